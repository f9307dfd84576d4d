/*
 * Checks gap filling in a DataSegment from either side, and notch detection by the two Peak
 * classes on a wave that starts at sample 0.
 */
package com.gardanex.ecg.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SignalUtilTest {

	/**
	 * Twelve samples with peaks of 80 at index 2 and 92 at index 8, and a dip down to -80 between
	 * them.
	 */
	private static final int[] SEGMENT = { 10, 40, 80, 40, -40, -80, -40, 40, 92, 40, 20, 10 };

	@Test
	void gapsBridgedFromPeakToPeakFromEitherSide() {
		DataSegment left = new DataSegment(SEGMENT, 0, SEGMENT.length - 1, "LEFT");
		left.fillLeftGaps();
		DataSegment right = new DataSegment(SEGMENT, 0, SEGMENT.length - 1, "RIGHT");
		right.fillRightGaps();
		// Indices 3 to 7 are replaced by a straight line from 80 to 92, a step of (92 - 80) / 6 =
		// 2, giving 82, 84, 86, 88 and 90; filling from the right gives the same values.
		assertArrayEquals(new int[] { 10, 40, 80, 82, 84, 86, 88, 90, 92, 40, 20, 10 }, left.getSegmentData());
		assertArrayEquals(right.getSegmentData(), left.getSegmentData());
	}

	// a notched wave from sample 0: peaks 100 at 4 and 120 at 10, trough 20 at 7
	private static final int[] NOTCHED = { 0, 30, 60, 90, 100, 90, 40, 20, 40, 90, 120, 100, 60, 30, 10, 0, 0, 0, 0, 0, 0 };

	@Test
	void notchFoundFromTheFirstSample() {
		Peak peak = new Peak(NOTCHED, 0, NOTCHED.length - 1, "P");
		assertTrue(peak.testForNotch(NOTCHED, 0, NOTCHED.length - 1, 3, 50, 60, 10, 10));
		// The notch is the trough of 20 at index 7, between the peaks at 4 and 10.
		assertEquals(7, peak.getNotchLocation());
		assertEquals(4, peak.getPreNotchPeakLocation());
		assertEquals(10, peak.getPostNotchPeakLocation());

		com.gardanex.math.Peak mpeak = new com.gardanex.math.Peak(NOTCHED, 0, NOTCHED.length - 1, "P");
		// The Peak class in the math package must find the same notch and peak locations.
		assertTrue(mpeak.testForNotch(NOTCHED, 0, NOTCHED.length - 1, 3, 50, 60, 10, 10));
		assertEquals(7, mpeak.getNotchLocation());
		assertEquals(4, mpeak.getPreNotchPeakLocation());
		assertEquals(10, mpeak.getPostNotchPeakLocation());
	}
}

package com.gardanex.ecg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BeatAnnotationListTest {

	@Test
	void rrIntervalsOfBeatTimes() throws Exception {
		BeatAnnotationList beats = new BeatAnnotationList(new int[] { 100, 900, 1700, 2600 });
		assertArrayEquals(new int[] { 800, 800, 900 }, beats.getRRIntervals());
		assertEquals(833, beats.getMeanRRInterval());
	}
}

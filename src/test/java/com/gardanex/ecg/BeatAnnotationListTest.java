/*
 * Checks the derived views of a BeatAnnotationList: RR intervals taken as differences of
 * successive beat times, their mean cut to an int, the normal-to-normal series once an ectopic
 * beat is added, nearest-beat lookup, and reading or removing annotations by label. Each test
 * builds its list from an int array of beat times, which the assertions treat as NORMAL beats.
 */
package com.gardanex.ecg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BeatAnnotationListTest {

	@Test
	void rrIntervalsOfBeatTimes() throws Exception {
		BeatAnnotationList beats = new BeatAnnotationList(new int[] { 100, 900, 1700, 2600 });
		// Intervals 900-100, 1700-900 and 2600-1700 give 800, 800 and 900; their mean of 2500/3 =
		// 833.33 is cut to 833.
		assertArrayEquals(new int[] { 800, 800, 900 }, beats.getRRIntervals());
		assertEquals(833, beats.getMeanRRInterval());
		// a marker that is no beat adds no interval, an ectopic beat ends a normal-to-normal run
		beats.add(new BeatAnnotation(1300, 0));
		assertArrayEquals(new int[] { 800, 800, 900 }, beats.getRRIntervals());
		assertEquals(833, beats.getMeanRRInterval());
		// The PVC at 2200 falls between the beats at 1700 and 2600, so the 900 interval no longer
		// joins two normal beats; 800 and 800 remain, with a mean of 800.
		beats.add(new BeatAnnotation(2200, "PVC"));
		assertArrayEquals(new int[] { 800, 800 }, beats.getNormalRRSeries());
		assertEquals(800, beats.getMeanNormalRRInterval());
	}

	@Test
	void closestBeat() {
		BeatAnnotationList beats = new BeatAnnotationList(new int[] { 100, 300, 500 });
		// 299 lies 1 from 300 and 199 from 100, and 450 lies 50 from 500 but 150 from 300; times
		// before the first beat or after the last give the end beat, and an empty list gives null.
		assertEquals(300, beats.getClosestBeat(299).getBeatTime());
		assertEquals(300, beats.getClosestBeat(300).getBeatTime());
		assertEquals(500, beats.getClosestBeat(450).getBeatTime());
		assertEquals(100, beats.getClosestBeat(0).getBeatTime());
		assertEquals(500, beats.getClosestBeat(9000).getBeatTime());
		assertNull(new BeatAnnotationList().getClosestBeat(10));
	}

	@Test
	void annotationsByName() {
		BeatAnnotationList beats = new BeatAnnotationList(new int[] { 100, 300 });
		beats.add(new BeatAnnotation(200, "PVC"));
		assertArrayEquals(new long[] { 100, 300 }, beats.getBeatTimesOf("NORMAL"));
		assertArrayEquals(new long[] { 200 }, beats.getBeatTimesOf("PVC"));
		beats.removeAnnotations("PVC");
		assertArrayEquals(new long[] { 100, 300 }, beats.getBeatTimes());
		// Once the label has no annotations left, getBeatTimesOf gives null rather than an empty
		// array.
		assertNull(beats.getBeatTimesOf("PVC"));
	}
}

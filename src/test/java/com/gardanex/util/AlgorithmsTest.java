/*
 * Checks the com.gardanex.util Algorithms against the matching com.gardanex.math methods on the
 * same inputs, plus the medians of a DoubleBuffer. The expected values come either from
 * Arrays.sort or from small signals built by hand.
 */
package com.gardanex.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.ecg.util.IEcgMatchInfo;

import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

class AlgorithmsTest {

	@Test
	void quickSortOfALargeRandomArray() {
		// Seed 5 makes the 10000 values the same on every run; drawn from [-1000, 1000), many are
		// equal.
		int[] data = new Random(5).ints(10000, -1000, 1000).toArray();
		int[] sorted = data.clone();
		Arrays.sort(sorted);
		assertArrayEquals(sorted, Algorithms.quickSort(data));
		assertArrayEquals(sorted, com.gardanex.math.Algorithms.quickSort(data));
		int[][] rows = new int[10000][];
		for (int i = 0; i < rows.length; i++) rows[i] = new int[] { i, data[i] };
		// Both sorts use column 1, the value; the util version sorts descending and the math
		// version ascending.
		int[][] byKey = Algorithms.quickSort(rows, 1, "DESCEND");
		int[][] byKeyMath = com.gardanex.math.Algorithms.quickSort(rows, 1);
		for (int i = 0; i < rows.length; i++) {
			// Only the key column is compared, because rows with equal values may come out in any
			// order.
			assertEquals(sorted[rows.length - 1 - i], byKey[i][1]);
			assertEquals(sorted[i], byKeyMath[i][1]);
		}
	}

	@Test
	void axisOfTwoComponents() {
		int[] x = { 0, 10, 0 };
		int[] y = { 0, 10, 0 };
		// Sample 1 has equal x and y components, so the axis is about 45 degrees within 0.5.
		assertEquals(45.0, Algorithms.getAxis(x, y), 0.5);
		assertEquals(45.0, com.gardanex.math.Algorithms.getAxis(x, y), 0.5);
	}

	@Test
	void inflatedSignalKeepsItsLastSample() {
		int[][] signal = { { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90 } };
		int[] inflated = Algorithms.inflateSignal(signal, 20)[0];
		// Ten samples spread over twenty points give values halfway between neighbours; near the
		// end, 85 is followed by 90 twice, so the last sample is repeated rather than extended.
		assertArrayEquals(new int[] { 0, 5, 10, 15 }, Arrays.copyOf(inflated, 4));
		assertArrayEquals(new int[] { 85, 90, 90 }, Arrays.copyOfRange(inflated, 17, 20));
		assertArrayEquals(inflated, com.gardanex.math.Algorithms.inflateSignal(signal, 20)[0]);
	}

	@Test
	void beatAlignedAtItsShiftAndOffset() {
		int[] rbeat = new int[40];
		// A triangle peaking at 100 at index 15 and falling 20 per sample, reaching 0 at indexes
		// 10 and 20.
		for (int i = 10; i <= 20; i++) rbeat[i] = 100 - 20 * Math.abs(i - 15);
		IEcgMatchInfo same = Algorithms.SpiralAlignBeat(rbeat, rbeat);
		assertEquals(0.0, same.getMatchLevel());
		assertEquals(0, same.getMatchOffset());
		int[] testbeat = new int[40];
		// The same beat delayed 3 samples and lowered by 20, so an exact match is expected at
		// offset -3 and vertical offset 20.
		for (int i = 0; i < 40; i++) testbeat[i] = (i < 3 ? 0 : rbeat[i - 3]) - 20;
		IEcgMatchInfo shifted = Algorithms.SpiralAlignBeat(rbeat, testbeat);
		assertEquals(0.0, shifted.getMatchLevel());
		assertEquals(-3, shifted.getMatchOffset());
		assertEquals(20, shifted.getMatchVOffset());
	}

	@Test
	void medianLeavesTheBufferAlone() {
		DoubleBuffer buf = new DoubleBuffer(5);
		// The median of 9, 1, 7, 3, 5 is 5, and the buffer must keep its insertion order
		// afterwards.
		for (double v : new double[] { 9, 1, 7, 3, 5 }) buf.add(v);
		assertEquals(5.0, buf.doubleMedian());
		assertEquals(5, buf.integerMedian());
		assertArrayEquals(new double[] { 9, 1, 7, 3, 5 }, buf.doubleArray());
	}
}

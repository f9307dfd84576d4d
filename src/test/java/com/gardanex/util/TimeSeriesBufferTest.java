/*
 * Fills a TimeSeriesBuffer with timestamped integers and checks which samples subSample keeps,
 * across a gap in time and within a time range.
 */
package com.gardanex.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

class TimeSeriesBufferTest {

	private static final long T0 = 1_700_000_000_000L;

	@Test
	void subSampleAcrossAGap() {
		// 100 Hz for 1 s, a gap of 2 s, 100 Hz for 1 s
		TimeSeriesBuffer buf = new TimeSeriesBuffer(200, new Date(T0), -1);
		// Samples 10 ms apart from a fixed start time; the second run begins 3000 ms after it.
		for (int i = 0; i < 100; i++) buf.add(new Date(T0 + i * 10), i);
		for (int i = 0; i < 100; i++) buf.add(new Date(T0 + 3000 + i * 10), 1000 + i);
		int[] values = buf.subSample(4).integerArray(); // one point each 250 ms
		// Four points per second: 0, 25, 50, 75 from the first second, none from the empty two
		// seconds, then the same steps from the second run.
		assertArrayEquals(new int[] { 0, 25, 50, 75, 1000, 1025, 1050, 1075 }, values);
	}

	@Test
	void subSampleOfARangeEveryFiveSeconds() {
		TimeSeriesBuffer buf = new TimeSeriesBuffer(30, new Date(T0), -1);
		for (int i = 0; i < 30; i++) buf.add(new Date(T0 + i * 1000L), i); // 1 Hz
		ITimeSeriesBuffer sub = buf.subSample(new Date(T0 + 2000), new Date(T0 + 20000), 5);
		// From 2 s to 20 s in 5-second steps gives 2, 7, 12 and 17; the next step, 22, is past the
		// range end.
		assertArrayEquals(new int[] { 2, 7, 12, 17 }, sub.integerArray());
	}
}

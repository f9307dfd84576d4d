/*
 * Round-trip checks: each encoding of each compressor must decode back to exactly the input
 * samples.
 */
package com.gardanex.ecg.compression;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class CompressorTest {

	/**
	 * The samples mix small steps, sign changes and jumps of several thousand, for example 4000 -
	 * (-130) = 4130 and -2047 - 3990 = -6037, so large negative and positive differences are
	 * covered.
	 */
	private static final int[] SIGNAL = { 0, 12, 250, -130, 4000, 3990, -2047, 7 };

	@Test
	void diffCompressionRoundTrips() {
		ECGDiffCompressor comp = new ECGDiffCompressor();
		// The same separator must be passed to the encoder and to the decoder.
		assertArrayEquals(SIGNAL, comp.getDecompressString(comp.getCompressedString(SIGNAL, ","), ","));
		assertArrayEquals(SIGNAL, comp.getDecompressHexString(comp.getCompressedHexString(SIGNAL, ","), ","));
		assertArrayEquals(SIGNAL, comp.getDecompressInt(comp.getCompressedIntValue(SIGNAL)));
	}

	@Test
	void fullCompressionRoundTrips() {
		ECGFullCompressor comp = new ECGFullCompressor();
		assertArrayEquals(SIGNAL, comp.getDecompressString(comp.getCompressedString(SIGNAL, ","), ","));
		assertArrayEquals(SIGNAL, comp.getDecompressHexString(comp.getCompressedHexString(SIGNAL, ","), ","));
	}
}

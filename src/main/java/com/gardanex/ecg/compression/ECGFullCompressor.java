/*
 * Writes an integer signal with no transformation, each sample stored whole, under the same
 * interface as the diff compressor. The text forms just join samples with a delimiter, the hex
 * form keeps the first sample decimal and writes the rest in hex, and each decoder parses the
 * tokens back in the same way. The int-array methods make a new copy of the array. The byte-array
 * methods return null.
 */
package com.gardanex.ecg.compression;

import com.gardanex.util.TextUtil;

import java.util.List;
import java.util.Properties;

public class ECGFullCompressor 
implements IECGCompression, IEcgSignalCompressionFormatConstants
{



	//---------------------------------------------------------------------
	//   CONSTRUCTORS
	//---------------------------------------------------------------------

	/** 
	 * Constructor
	 */
	public ECGFullCompressor()
	{
		super();
	}


	/**
	 * Sets up the compressor with the specified properties
	 */
	public void setProperties(Properties properties)
	throws IllegalArgumentException
	{
		// No properties are used
	}


	//---------------------------------------------------------------------
	//   INFO METHODS
	//---------------------------------------------------------------------


	/**
	 * Returns the compression format name
	 */
	public String getCompressionFormat() {
		// Reports the full format so stored data can be routed to this decoder.
		return(ECGCOMP_FULL);
	}


	//---------------------------------------------------------------------
	//   COMPRESSION METHODS
	//---------------------------------------------------------------------


	/**
	 * Not implemented; always returns null.
	 */
	public byte[] getCompressedBytes(int[] data)
	throws IllegalArgumentException
	{
		// No null check; any input, null included, yields null.
		return(null);
	}

	/**
	 * Gets the compressed signal data as a delimited
	 * string.
	 */
	public String getCompressedString(int[] data, String delimiter) 
	throws IllegalArgumentException
	{
		if(data == null) throw new IllegalArgumentException("ECGFullCompressor::getCompressedString - null data");
		if(delimiter == null) throw new IllegalArgumentException("ECGFullCompressor::getCompressedString - null delimiter");

		StringBuffer sdata = new StringBuffer(data.length * 5);
		// An empty array throws ArrayIndexOutOfBoundsException here, since the first sample is
		// read before the loop.
		sdata.append(data[0] + "");
		for(int i=1; i<data.length; i++) {
			// Samples are written as they are: {0, 100, 200} becomes "0,100,200".
			sdata.append(delimiter + "" + (data[i]));
		}

		return(sdata.toString());
	}


	/**
	 * Gets the compressed signal data as a delimited
	 * string; the first value is decimal, the rest are hex.
	 */
	public String getCompressedHexString(int[] data, String delimiter) 
	throws IllegalArgumentException
	{
		if(data == null) throw new IllegalArgumentException("ECGFullCompressor::getCompressedHexString - null data");
		if(delimiter == null) throw new IllegalArgumentException("ECGFullCompressor::getCompressedHexString - null delimiter");

		StringBuffer sdata = new StringBuffer(data.length*5);
		sdata.append(data[0] + "");

		for(int i=1; i<data.length; i++) {
			// Negative samples come out in two's complement, so -5 becomes "fffffffb"; the decoder
			// reads them back with parseUnsignedInt.
			sdata.append(delimiter + "" + Integer.toHexString(data[i]));
		}

		return(sdata.toString());
	}

	/**
	 * Gets the compressed signal data as an integer array.
	 */
	public int[] getCompressedIntValue(int[] data)
	throws IllegalArgumentException
	{
		if(data == null) throw new IllegalArgumentException("ECGFullCompressor::getCompressedIntValue - null data");

		// A new array is filled, so changes to the result leave the caller's input as it was.
		int[] newdata = new int[data.length];
		for(int i=0; i<data.length; i++) {
			newdata[i] = data[i];
		}

		return(newdata);
	}



	//---------------------------------------------------------------------
	//   DECOMPRESSION METHODS
	//---------------------------------------------------------------------

	/** 
	 * Not implemented; always returns null for non-null data.
	 */
	public int[] getDecompressBytes(byte[] compdata)
	throws IllegalArgumentException
	{
		if(compdata == null) throw new IllegalArgumentException("ECGDiffCompressor::getDecompressBytes - null data");
		// Non-null input is accepted but never decoded.
		return(null);
	}



	/** 
	 * Uncompresses delimited data back into the
	 * original integer array format.
	 */
	public int[] getDecompressString(String compdata, String delimiter)
	throws IllegalArgumentException
	{
		if(compdata == null) throw new IllegalArgumentException("ECGDiffCompressor::getDecompressString - null data");
		if(delimiter == null) throw new IllegalArgumentException("ECGDiffCompressor::getDecompressString - null delimiter");

		List<String> parts = TextUtil.parseString(compdata, delimiter);
		// A null or empty token list gives null, not an empty array.
		if(parts == null || parts.size() == 0) return(null);

		int[] data = new int[parts.size()];

		for(int i=0; i<parts.size();i++) {
			try {
				// Every token is a full sample, so no running sum is needed, unlike the diff
				// decoder.
				data[i] = Integer.parseInt(parts.get(i));
			}
			catch(Exception e) {
				throw new IllegalArgumentException("ECGDiffCompressor::getDecompressString - invalid data format [" + i + "] " 
						+ parts.get(i));
			}
		}

		parts = null;

		return(data);

	}



	/** 
	 * Uncompresses delimited hex data back into the
	 * original integer array format.
	 */
	public int[] getDecompressHexString(String compdata, String delimiter)
	throws IllegalArgumentException
	{
		if(compdata == null) throw new IllegalArgumentException("ECGDiffCompressor::getDecompressHexString - null data");
		if(delimiter == null) throw new IllegalArgumentException("ECGDiffCompressor::getDecompressHexString - null delimiter");

		List<String> parts = TextUtil.parseString(compdata, delimiter);
		if(parts == null || parts.size() == 0) return(null);

		int[] data = new int[parts.size()];

		for(int i=0; i<parts.size();i++) {
			try {
				// The first value is decimal, the rest come from Integer.toHexString
				data[i] = (i == 0) ? Integer.parseInt(parts.get(i)) : Integer.parseUnsignedInt(parts.get(i), 16);
			}
			catch(Exception e) {
				throw new IllegalArgumentException("ECGDiffCompressor::getDecompressHexString - invalid data format [" + i + "] " 
						+ parts.get(i));
			}
		}

		parts = null;

		return(data);

	}

	/**
	 * Uncompresses an integer array back to the original.
	 */
	public int[] getDecompressInt(int[] compdata)
	throws IllegalArgumentException
	{
		if(compdata == null) throw new IllegalArgumentException("ECGDiffCompressor::getDecompressInt - null data");

		// Decoding is the same element-by-element copy as encoding.
		int[] data = new int[compdata.length];

		for(int i=0; i<compdata.length; i++) {
			data[i] = compdata[i];
		}

		return(data);
	}


	//--------------------------------------------------------------------
	//   MAIN TEST CHECK
	//--------------------------------------------------------------------


	public static void main(String[] args) 
	{

		try {
			// Round-trips 0, 100, 200, 300, 400: the text form should read "0,100,200,300,400" and
			// the hex form "0,64,c8,12c,190".
			ECGFullCompressor comp = new ECGFullCompressor();

			int[] data = new int[5];
			for(int i=0; i<5; i++) {
				data[i] = i*100;
			}

			String compstr = comp.getCompressedString(data, ",");
			System.out.println("IntString [" + compstr + "]");
			int[] ddata = comp.getDecompressString(compstr,",");
			for(int i=0; i<ddata.length; i++) {
				System.out.println("[" + i + "] " + ddata[i]);
			}

			String comphexstr = comp.getCompressedHexString(data, ",");
			System.out.println("IntString [" + comphexstr + "]");
			ddata = comp.getDecompressHexString(comphexstr,",");
			for(int i=0; i<ddata.length; i++) {
				System.out.println("Hex [" + i + "] " + ddata[i]);
			}

		}
		catch(Exception e) {
			// Any failure is printed to standard output, not thrown.
			e.printStackTrace(System.out);
		}

	}

}

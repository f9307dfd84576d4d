package com.gardanex.ecg.compression;

import java.util.Properties;

/**
 * Defines the methods needed to handle compressing data and 
 * content for ECG format.
 */
public interface IECGCompression
{
	
	/**
	 * Sets up the compressor with the specified properties
	 */
	public void setProperties(Properties sys_prop)
	throws IllegalArgumentException;
	
	
	/**
	 * Returns the compression format name
	 */
	public String getCompressionFormat();
	
	
	//=========================================================================
	//   COMPRESSION METHODS
	//=========================================================================
	
	/**
	 * Gets the compressed signal data as a list of bytes
	 */
	public byte[] getCompressedBytes(int[] data)
	throws IllegalArgumentException;
	
	/**
	 * Gets the compressed signal data as a delimited
	 * string.
	 */
	public String getCompressedString(int[] data, String delimiter) 
	throws IllegalArgumentException;
	
	
	/**
	 * Gets the compressed signal data as a delimited
	 * hex string.
	 */
	public String getCompressedHexString(int[] data, String delimiter) 
	throws IllegalArgumentException;
	
	
	/**
	 * Gets the compressed signal data as an integer array.
	 */
	public int[] getCompressedIntValue(int[] data)
	throws IllegalArgumentException;

	
	
	
	//=========================================================================
	//   DECOMPRESSION METHODS
	//=========================================================================
	
	/** 
	 * Uncompresses a byte[] block of data into the
	 * original integer array format.
	 */
	public int[] getDecompressBytes(byte[] compdata)
	throws IllegalArgumentException;
	
	
	
	/** 
	 * Uncompresses delimited data back into the
	 * original integer array format.
	 */
	public int[] getDecompressString(String compdata, String delimiter)
	throws IllegalArgumentException;
	
	
	/** 
	 * Uncompresses delimited hex data back into the
	 * original integer array format.
	 */
	public int[] getDecompressHexString(String compdata, String delimiter)
	throws IllegalArgumentException;
	
	
	/**
	 * Uncompresses an integer array back to the original.
	 */
	public int[] getDecompressInt(int[] compdata)
	throws IllegalArgumentException;
	
}

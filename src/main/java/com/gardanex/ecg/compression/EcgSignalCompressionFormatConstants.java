/*
 * Lists the names of the signal compression formats as class constants, with the same values as
 * IEcgSignalCompressionFormatConstants.
 */
package com.gardanex.ecg.compression;

/**
 * Constants for ECG signal compression formats
 */
public class EcgSignalCompressionFormatConstants
{
	
	// Compressor format values
	public static final String ECGCOMP_DEFAULT = "DEFAULT";
	
	/**
	 * These values must stay equal to the interface constants.
	 */
	public static final String ECGCOMP_FULL    = "FULL";
	public static final String ECGCOMP_DIFF    = "DIFF";
	public static final String ECGCOMP_GZIP    = "GZIP";
	
	public static final String ECGCOMP_JPEG 
		= "JPEG"; 
	
	public static final String ECGCOMP_MPEG 
		= "MPEG"; 
	
	public static final String ECGCOMP_PNG 
		= "PNG"; 
	
	public static final String ECGCOMP_GIF 
		= "GIF"; 
	
	
	/**
	 * The private constructor blocks instances.
	 */
	private EcgSignalCompressionFormatConstants() {}

}

package com.gardanex.ecg.analysis;

/**
 * <p><b>Description:</b><br /> Defines the keys for various ecg measurement dataitems.
 * </p>
 */
public interface ICaliperConstants {
	
	/** Lead data set containing reference to IEcgSignalSet object */
	static public final String ECG_RECORD = "caliper.ecg.record";
	
	/** List of label names associated with the lead data set */
	static public final String ECG_LEAD_LABELSET = "caliper.ecg.lead.label.set";
	
	/** Prefix for name associated with each lead data element list */
	static public final String ECG_LEAD_LABEL = "caliper.ecg.lead.label";
	
	/** Prefix for each lead's EcgSegments list */
	static public final String ECG_LEAD_DATA = "caliper.ecg.lead.data";

}

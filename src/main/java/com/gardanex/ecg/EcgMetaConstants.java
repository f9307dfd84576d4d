package com.gardanex.ecg;

//=============================================================================
//File:     EcgMetaConstants.java
//Package:  com.gardanex.ecg
//
/**
 * 
 * Constants defining various meta-data aspects of an Ecg.
 * 
 */
//=============================================================================
public class EcgMetaConstants {

	/**
	 * These are meta-data keys. All of them share the "meta.ecg." or "meta.device." prefix, so a
	 * look-up must use the full key.
	 */
	public static final String META_EDITOR_ID 		= "meta.ecg.editor.id";		// string that defines the ID of the editor of the ECG
	public static final String META_EDITOR_DATE		= "meta.ecg.editor.date";		// date when the ECG was edited
	public static final String META_ECGWFM_FORMAT 	= "meta.ecg.waveform.format";	// string that defines the format of the ECG waveform data
	/**
	 * The four waveform keys below share one prefix and differ only in the last segment: version,
	 * format, calibration and filters.
	 */
	public static final String META_TMECGWFM_VERSION = "meta.ecg.tracemaster.waveform.version";   // version of TraceMaster waveform data
	public static final String META_TMECGWFM_FORMAT  = "meta.ecg.tracemaster.waveform.format";    // Tracemaster waveform format
	public static final String META_TMECGWFM_CAL 	= "meta.ecg.tracemaster.waveform.calibration"; // Tracemaster ECG calibration
	public static final String META_TMECGWFM_FILTERS  = "meta.ecg.tracemaster.waveform.filters";   // Tracemaster ECG filters
	/**
	 * These meta keys are separate from the "ecg.signal." keys in ECGSignalConstants. A value
	 * stored under one is not found under the other.
	 */
	public static final String META_ECG_SAMPLERATE  = "meta.ecg.samplerate";	  // meta ecg samplerate
	public static final String META_ECG_SAMPLERATE_UNITS  = "meta.ecg.samplerate.units";	// meta ecg samplerate units
	public static final String META_ECG_RESOLUTION  = "meta.ecg.resolution";	  // meta ecg resolution
	public static final String META_ECG_RESOLUTION_UNITS  = "meta.ecg.resolution.units";	// meta ecg resolution units
	public static final String META_ECG_DATE        = "meta.ecg.date";              // meta ecg meas time
	public static final String META_PREV_ECG		= "meta.ecg.previous";			// string that defines the chain of previous ECG
	public static final String META_VERSION			= "meta.ecg.version";			// string that defines the version of the ECG source
	public static final String META_CRITERIA		= "meta.ecg.analysis.criteria";	// string that defines ECG analysis criteria
	public static final String META_SEVERITY		= "meta.ecg.analysis.severity";	// string that defines the ECG analysis severity
	/**
	 * The device serial number, model and version live under "meta.device.", not under
	 * "meta.ecg.".
	 */
	public static final String META_DEVICE_SN		= "meta.device.sn";
	public static final String META_DEVICE_MODEL	= "meta.device.model";
	public static final String META_DEVICE_VERSION	= "meta.device.version";

	/** default and all-leads values */
	public static final String META_DX_DEFAULT		= "DEFAULT";
	/**
	 * This has the same value as META_DX_DEFAULT, so a stored "DEFAULT" cannot tell the two apart.
	 */
	public static final String META_MMX_DEFAULT 	= "DEFAULT";
	/**
	 * The value contains a space, so it must be compared as the whole string "ALL LEADS".
	 */
	public static final String META_MMX_ALLLEADS 	= "ALL LEADS";

	//== CONSTRUCTORS ==========================================================

	/** private constructor */
	//--------------------------------------------------------------------------
	private EcgMetaConstants() { super(); }

}

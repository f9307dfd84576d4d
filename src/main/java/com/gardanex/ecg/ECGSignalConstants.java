package com.gardanex.ecg;

//=============================================================================
//File:     ECGSignalConstants.java
//Package:  com.gardanex.ecg
//
/**
 *
 *  Definitions of properties unique to the 
 *  analysis and processing of Electrocardiogram 
 *  data. These definitions include definitions
 *  for standard algorithms, defaults, etc.
 *
 */
//=============================================================================
public class ECGSignalConstants {

	// string that identifies a property defining the samplerate of this signal
	public static final String SIGNAL_SAMPLERATE_PROPERTY   = "ecg.signal.samplerate";

	// string that identifies a property defining the units of the samplerate of this signal
	public static final String SIGNAL_SAMPLERATE_UNITS_PROPERTY   = "ecg.signal.samplerate.units";

	// string that identifies a property defining the resolution of this signal
	public static final String SIGNAL_RESOLUTION_PROPERTY   = "ecg.signal.resolution";

	// string that identifies a property defining the units of the resolution of this signal
	public static final String SIGNAL_RESOLUTION_UNITS_PROPERTY   = "ecg.signal.resolution.units";

	/** default values for samplerate and resolution of an ECG data signal */
	public static final String DEFAULT_SAMPLERATE = "500";
	/**
	 * Samples per second, so the default of 500 gives 2 ms between samples.
	 */
	public static final String DEFAULT_SAMPLERATE_UNITS = "sps";

	/**
	 * At 5 uV per LSB, a raw sample of 200 is 1000 uV, or 1 mV. The defaults are strings, so a
	 * caller must parse them before doing arithmetic.
	 */
	public static final String DEFAULT_RESOLUTION = "5";
	public static final String DEFAULT_RESOLUTION_UNITS = "uV/LSB";

	/** string that identifies compression properties */
	public static final String COMPRESSOR_PROPERTY	= "ecg.compression.service.classname.";

	/** string that identifies analysis properties */
	public static final String ANALYSIS_PROPERTY	= "ecg.analysis.service.classname.";

	/**
	 * These are service name keys. The multilead and singlelead variants extend the base name with
	 * a dotted suffix.
	 */
	public static final String QA_SERVICE			= "qa.estimator",
	                           PACE_MASK_SERVICE    = "pace.mask",
	                           QRS_DETECTOR_SERVICE = "qrs.detector",
							   QRS_MDETECTOR_SERVICE = "qrs.detector.multilead",
							   QRS_SDETECTOR_SERVICE = "qrs.detector.singlelead",
	                           QRS_CLASSIFIER_SERVICE = "qrs.classifier",
							   QRS_MCLASSIFIER_SERVICE = "qrs.classifier.multilead",
							   QRS_SCLASSIFIER_SERVICE = "qrs.classifier.singlelead";

	/**
	 * This is the global QA key. The keys below extend the same "ecg.signal.qa" prefix with
	 * strength, trend and length entries.
	 */
	public static final String ECG_QA_PROPERTY					= "ecg.signal.qa.global";

	/** string defining property for signal strength in ECG data */
	public static final String ECG_STRENGTH_PROPERTY			= "ecg.signal.qa.strength";
	/**
	 * The trend keys share their stems with the strength keys. Look-ups must use the full key,
	 * because "strength" is a prefix of "strength.hifreq" and of "strength.trend".
	 */
	public static final String ECG_HIFREQ_STRENGTH_PROPERTY		= "ecg.signal.qa.strength.hifreq";
	public static final String ECG_HIFREQ_TREND_PROPERTY		= "ecg.signal.qa.strength.hifreq.trend";
	public static final String ECG_STRENGTH_TREND_PROPERTY		= "ecg.signal.qa.strength.trend";
	public static final String ECG_BLWANDER_TREND_PROPERTY		= "ecg.signal.qa.blwander.trend";
	public static final String ECG_SNR_TREND_PROPERTY			= "ecg.signal.qa.snr.trend";
	/**
	 * Trend length and its units are stored under separate keys, so one is read together with the
	 * other.
	 */
	public static final String ECG_TREND_LEN_PROPERTY			= "ecg.signal.qa.trend.length";
	public static final String ECG_TREND_UNITS_PROPERTY			= "ecg.signal.qa.trend.units";

	//==========================================================================
	/** private constructor */
	//--------------------------------------------------------------------------
	private ECGSignalConstants() {}

}

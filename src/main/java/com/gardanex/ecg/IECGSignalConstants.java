/*
 * Collects string constants shared by ECG components: property keys for signal sample rate and
 * resolution with their defaults, prefixes for compression and analysis service class names,
 * identifiers for detection and classification services, and keys for signal quality values and
 * trends.
 */
package com.gardanex.ecg;

public interface IECGSignalConstants {
    
    // meta data property names:
    
    String SIGNAL_SAMPLERATE_PROPERTY = "ecg.signal.samplerate";
    String SIGNAL_SAMPLERATE_UNITS_PROPERTY = "ecg.signal.samplerate.units";
    String SIGNAL_RESOLUTION_PROPERTY = "ecg.signal.resolution";
    String SIGNAL_RESOLUTION_UNITS_PROPERTY = "ecg.signal.resolution.units";
    
    // default values:
    
    String DEFAULT_SAMPLERATE = "500";             // samples per second
    String DEFAULT_SAMPLERATE_UNITS = "sps";       
    String DEFAULT_RESOLUTION = "5";               
    String DEFAULT_RESOLUTION_UNITS = "uV/LSB";
    
    /**
     * Both keys end in a dot, so appending a service identifier such as QA_SERVICE yields a full
     * key like ecg.analysis.service.classname.qa.estimator.
     */
    String COMPRESSOR_PROPERTY = "ecg.compression.service.classname.";
    String ANALYSIS_PROPERTY = "ecg.analysis.service.classname.";
    String QA_SERVICE = "qa.estimator";
    String PACE_MASK_SERVICE = "pace.mask";
    
    
    /**
     * Each detector and classifier has a general identifier, a multilead identifier and a
     * single-lead identifier.
     */
    String QRS_DETECTOR_SERVICE = "qrs.detector";
    String QRS_MDETECTOR_SERVICE = "qrs.detector.multilead";
    String QRS_SDETECTOR_SERVICE = "qrs.detector.singlelead";
    String QRS_CLASSIFIER_SERVICE = "qrs.classifier";
    String QRS_MCLASSIFIER_SERVICE = "qrs.classifier.multilead";
    String QRS_SCLASSIFIER_SERVICE = "qrs.classifier.singlelead";
    String ECG_QA_PROPERTY = "ecg.signal.qa.global";
    String ECG_STRENGTH_PROPERTY = "ecg.signal.qa.strength";
    String ECG_HIFREQ_STRENGTH_PROPERTY = "ecg.signal.qa.strength.hifreq";
    String ECG_HIFREQ_TREND_PROPERTY = "ecg.signal.qa.strength.hifreq.trend";
    String ECG_STRENGTH_TREND_PROPERTY = "ecg.signal.qa.strength.trend";
    String ECG_BLWANDER_TREND_PROPERTY = "ecg.signal.qa.blwander.trend";
    String ECG_SNR_TREND_PROPERTY = "ecg.signal.qa.snr.trend";
    String ECG_TREND_LEN_PROPERTY = "ecg.signal.qa.trend.length";
    String ECG_TREND_UNITS_PROPERTY = "ecg.signal.qa.trend.units";
     
}

package com.gardanex.ecg;

/**
 * Metadata keys. Every key starts with "meta." to mark it as a meta property.
 */
public interface IEcgMetaConstants {
    
    // property starts with meta to indicae it'a a meta property
    
    String META_EDITOR_ID = "meta.ecg.editor.id";
    String META_EDITOR_DATE = "meta.ecg.editor.date";
    String META_ECGWFM_FORMAT = "meta.ecg.waveform.format";
    String META_TMECGWFM_VERSION = "meta.ecg.tracemaster.waveform.version";
    String META_TMECGWFM_FORMAT = "meta.ecg.tracemaster.waveform.format";
    String META_TMECGWFM_CAL = "meta.ecg.tracemaster.waveform.calibration";
    String META_TMECGWFM_FILTERS = "meta.ecg.tracemaster.waveform.filters";
    String META_ECG_SAMPLERATE = "meta.ecg.samplerate";
    String META_ECG_SAMPLERATE_UNITS = "meta.ecg.samplerate.units";
    String META_ECG_RESOLUTION = "meta.ecg.resolution";
    String META_ECG_RESOLUTION_UNITS = "meta.ecg.resolution.units";
    String META_ECG_DATE = "meta.ecg.date";
    String META_PREV_ECG = "meta.ecg.previous";
    String META_VERSION = "meta.ecg.version";
    String META_CRITERIA = "meta.ecg.analysis.criteria";
    String META_SEVERITY = "meta.ecg.analysis.severity";
    
    /**
     * Both the diagnosis and the measurement default share the value "DEFAULT". Any measurement
     * key other than DEFAULT or ALL LEADS is a lead label.
     */
    String META_DX_DEFAULT = "DEFAULT";     // this is the default
    String META_MMX_DEFAULT = "DEFAULT";    // this is the default
    String META_MMX_ALLLEADS = "ALL LEADS"; // if not ALL LEADS it is lead label
    
}

package com.gardanex.ecg.analysis;

/**
 * <p><b>Description:</b><br />
 * Defines the keys for various ecg analysis services.
 * </p>
 */
public interface IAlgorithmServicesConstants {
	
	/**
	 * Prefix for property names. Appending a name X gives "ims.analysis.services.X".
	 */
	static public final String SERVICE_PROPERTY_PREFIX = "ims.analysis.services.";
	
	//***Data Keys***\\
	static public final String RESULT_DATA = "service.data.results";
	
	/**
	 * Data keys all share the "service.data.type." namespace, apart from RESULT_DATA, which uses
	 * "service.data.results".
	 */
	static public final String DATA_ECG = "service.data.type.ecg";
	
	static public final String DATA_ECG_LEAD = "service.data.type.lead";
	
	static public final String DATA_SIGNAL = "service.data.type.signal";
	
	static public final String DATA_PACER_ANNOTATIONS = "service.data.type.annotations.pacer";
	
	static public final String DATA_PACER_LOCATION = "service.data.type.location.pacer";
	
	static public final String DATA_QRS_ANNOTATIONS = "service.data.type.annotations.qrs";
	
	static public final String DATA_QRS_LOCATION = "service.data.type.location.qrs";
	
	static public final String DATA_QRS_MEASUREMENTS = "service.data.type.qrs.measurements";
	
	
	//***Service Types***\\
	static public final String SERVICE_CALIPER = "service.type.caliper";
	
	/**
	 * Service type values sit under "service.type."; the provider names below use separate strings
	 * and must not be mixed with them.
	 */
	static public final String SERVICE_ALGORITHM = "service.type.algorithm";
	
	// signal processer algorithm....
	static public final String SERVICE_SIGNALPROCESS = "service.type.signal.process";
	
	
	//***Algorithm Provider Service Types***\\
	// signal processor algorithm produces...
	static public final String SERVICE_SIGNALPROCESSING = "service.signal.processing";
	/**
	 * Provider names are compared as exact strings, so changing a value breaks every lookup made
	 * with the old text.
	 */
	static public final String SERVICE_NOISEESTIMATOR = "ecg.noise.estimator";
	
	// pacemaker detector...
	static public final String SERVICE_PACEMASK = "pace.mask";
	/**
	 * Shares the "pace." start with SERVICE_PACEMASK but is a separate name.
	 */
	static public final String SERVICE_PACEDETECTOR = "pace.detector";
	
	// qrs detector...
	static public final String SERVICE_QRSDETECTOR = "qrs.detector";
	
	// qrs arrhtyhmia classifier...
	static public final String SERVICE_QRSCLASSIFIER = "qrs.classifier";
	/**
	 * Shares the "qrs." start with the other qrs providers; the match is exact, not by prefix.
	 */
	static public final String SERVICE_QRSSAECG = "qrs.saecg";
	
	// qrs / twave definition detector ...
	static public final String SERVICE_QRSONSETOFFSET = "qrs.detector.onset_offset";

	// amplitude / duration / interval 'caliper' algorithms...
	static public final String SERVICE_QRSTMEASUREMENTS = "qrs.measurements";

	// basic T-wave characterization algorithms...
	static public final String SERVICE_TWAVEMEASUREMENTS = "twave.measurements";

	// acute mi measurement package...
	static public final String SERVICE_AMIMEASUREMENTS = "ami.measurements";
	
	// vcg transformation matrix algorithm...
	static public final String SERVICE_VCGTRANSFORM = "vcg.transform";
	
	// lead-specific qrst feature selection algoritm...
	static public final String SERVICE_LEADSELECTOR = "qrs.lead.selector";

}

/*
 * String constants shared by the analysis services: the property prefix that
 * AlgorithmLookupService strips from configuration keys, names for data items, service-type names
 * and service names. Service names are plain strings that AlgorithmService.isProviderOf compares
 * exactly with SERVICE and that become registry keys once the prefix is removed. The private
 * constructor keeps the class from being instantiated.
 */
package com.gardanex.ecg.analysis;

public class AlgorithmServicesConstants
{
  /**
   * Property file prefix
   */
  public static final String SERVICE_PROPERTY_PREFIX = "ims.analysis.services.";

  /**
   * Key under which service results are identified.
   */
  public static final String RESULT_DATA = "service.data.results";

  /**
   * All DATA_ values start with "service.data.type."; the axis pairs below differ only in a final
   * "fp" or "hp" segment.
   */
  public static final String DATA_ECG = "service.data.type.ecg";

  public static final String DATA_ECG_LEAD = "service.data.type.lead";

  public static final String DATA_SIGNAL = "service.data.type.signal";

  public static final String DATA_PACER_ANNOTATIONS = "service.data.type.annotations.pacer";

  public static final String DATA_PACER_LOCATION = "service.data.type.location.pacer";

  public static final String DATA_QRS_ANNOTATIONS = "service.data.type.annotations.qrs";

  public static final String DATA_QRS_LOCATION = "service.data.type.location.qrs";

  public static final String DATA_QRS_MEASUREMENTS = "service.data.type.qrs.measurements";

  public static final String DATA_P_FPAXIS = "service.data.type.p.axis.fp";

  public static final String DATA_P_HPAXIS = "service.data.type.p.axis.hp";

  public static final String DATA_QRS_FPAXIS = "service.data.type.qrs.axis.fp";

  public static final String DATA_QRS_HPAXIS = "service.data.type.qrs.axis.hp";

  public static final String DATA_ST_FPAXIS = "service.data.type.st.axis.fp";

  public static final String DATA_ST_HPAXIS = "service.data.type.st.axis.hp";

  public static final String DATA_T_FPAXIS = "service.data.type.t.axis.fp";

  public static final String DATA_T_HPAXIS = "service.data.type.t.axis.hp";

  /**
   * SERVICE_CALIPER, SERVICE_ALGORITHM and SERVICE_SIGNALPROCESS share the "service.type." form,
   * unlike the service names that follow.
   */
  public static final String SERVICE_CALIPER = "service.type.caliper";

  /**
   * Algorithm type service
   */
  public static final String SERVICE_ALGORITHM = "service.type.algorithm";

  public static final String SERVICE_SIGNALPROCESS = "service.type.signal.process";

  /**
   * Signal Processing service
   */
  public static final String SERVICE_SIGNALPROCESSING = "service.signal.processing";

  /**
   * From here on, values are service names; for example, a property
   * "ims.analysis.services.pace.detector" registers its classes under "pace.detector", matching
   * SERVICE_PACEDETECTOR.
   */
  public static final String SERVICE_NOISEESTIMATOR = "ecg.noise.estimator";

  /**
   * Pacemask service
   */
  public static final String SERVICE_PACEMASK = "pace.mask";

  public static final String SERVICE_PACEDETECTOR = "pace.detector";

  /**
   * QrsDetector service
   */
  public static final String SERVICE_QRSDETECTOR = "qrs.detector";

  public static final String SERVICE_QRSCLASSIFIER = "qrs.classifier";

  public static final String SERVICE_QRSSAECG = "qrs.saecg";

  /**
   * Names are compared whole, so "qrs.detector.onset_offset" does not match "qrs.detector" even
   * though it starts with it.
   */
  public static final String SERVICE_QRSONSETOFFSET = "qrs.detector.onset_offset";

  public static final String SERVICE_QRSTMEASUREMENTS = "qrs.measurements";

  public static final String SERVICE_PFPAXIS = "p.axis.fp";

  public static final String SERVICE_PHPAXIS = "p.axis.hp";

  public static final String SERVICE_QRSFPAXIS = "qrs.axis.fp";

  public static final String SERVICE_QRSHPAXIS = "qrs.axis.hp";

  public static final String SERVICE_STFPAXIS = "st.axis.fp";

  public static final String SERVICE_STHPAXIS = "st.axis.hp";

  public static final String SERVICE_TFPAXIS = "t.axis.fp";

  public static final String SERVICE_THPAXIS = "t.axis.hp";

  public static final String SERVICE_PWAVEMEASUREMENTS = "pwave.measurements";

  public static final String SERVICE_TWAVEMEASUREMENTS = "twave.measurements";

  public static final String SERVICE_VENT_RHYTHM = "rhythm.ventricular";

  public static final String SERVICE_ATRIAL_RHYTHM = "rhythm.atrial";

  public static final String SERVICE_AMIMEASUREMENTS = "ami.measurements";

  public static final String SERVICE_VCGTRANSFORM = "vcg.transform";

  public static final String SERVICE_LEADSELECTOR = "qrs.lead.selector";

  /**
   * Private so the class is used only through its static fields.
   */
  private AlgorithmServicesConstants()
  {}
}

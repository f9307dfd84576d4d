package com.gardanex.hospitals;

/**
 * This interface defines hospital information constants.  It defines
 * constant string values that are used as IDs for hospital
 * information data elements.
 */
public interface IHospitalInfoConstants 
{
	/** ID for the patient's medical record number */
	public static final  String HOSPITAL_PATIENT_MRN = "hospital.patient.mrn";
	/** ID for the hospital's ID of the ECG */
	public static final  String HOSPITAL_ECG_ID = "hospital.ecg.id";
	/** ID for the name of the physician requesting the ECG */
	public static final  String HOSPITAL_ECG_REQUESTING_PHYSICIAN_NAME = "hospital.ecg.requesting.physician.name";
}

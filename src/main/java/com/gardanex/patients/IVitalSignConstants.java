package com.gardanex.patients;

/**
 * This interface defines patient vital sign constants.  It defines
 * constant string values that are used as IDs for patient
 * vital sign data elements.
 */
public interface IVitalSignConstants 
{

	// basic information
	/** ID for Age Vital Sign Data Element */
	public static final  String AGE = "vital.age";
	/** ID for Date of Birth Vital Sign Data Element */
	public static final  String DATE_OF_BIRTH = "vital.date_of_birth";
	/** ID for Year of Birth Vital Sign Data Element */
	public static final  String YEAR_OF_BIRTH = "vital.year_of_birth";
	/** ID for Gender Vital Sign Data Element */
	public static final  String GENDER = "vital.gender";
	/** Male Gender Vital Sign Data Element String Value */
	public static final String GENDER_MALE = "M";
	/** Female Gender Vital Sign Data Element String Value */
	public static final String GENDER_FEMALE = "F";
	/** Unknown Gender Vital Sign Data Element String Value */
	public static final String GENDER_UNKNOWN = "X";
	/** ID for Race Vital Sign Data Element */
	public static final  String RACE = "vital.race";
	/** Caucasian Race Vital Sign Data Element String Value */
	public static final String RACE_CAUCASIAN = "CAUCASIAN";
	/** White Race Vital Sign Data Element String Value */
	public static final String RACE_WHITE = "WHITE";
	/** African American Race Vital Sign Data Element String Value */
	public static final String RACE_AFRICAN_AMERICAN = "AFRICAN AMERICAN";
	/** Black Race Vital Sign Data Element String Value */
	public static final String RACE_BLACK = "BLACK";
	/** Hispanic Race Vital Sign Data Element String Value */
	public static final String RACE_HISPANIC = "HISPANIC";
	/** Asian Race Vital Sign Data Element String Value */
	public static final String RACE_ASIAN = "ASIAN";
	/** Pacific Islander Race Vital Sign Data Element String Value */
	public static final String RACE_PACIFIC_ISLANDER = "PACIFIC ISLANDER";
	/** Hawaiian Race Vital Sign Data Element String Value */
	public static final String RACE_HAWAIIAN = "HAWAIIAN";
	/** American Indian Race Vital Sign Data Element String Value */
	public static final String RACE_AMERICAN_INDIAN = "AMERICAN INDIAN";
	/** Aluetian Race Vital Sign Data Element String Value */
	public static final String RACE_ALUETIAN = "ALUETIAN";
	/** Eskimo Race Vital Sign Data Element String Value */
	public static final String RACE_ESKIMO = "ESKIMO";
	/** Other Race Vital Sign Data Element String Value */
	public static final String RACE_OTHER = "OTHER";
	/** Unknown Race Vital Sign Data Element String Value */
	public static final String RACE_UNKNOWN = "UNKNOWN";
	
	// physical measurements
	/** ID for Systolic Blood Pressure Vital Sign Data Element */
	public static final  String SYSTOLIC_BP = "vital.bloodpressure.systolic";
	/** ID for Diastolic Blood Pressure Vital Sign Data Element */
	public static final  String DIASTOLIC_BP = "vital.bloodpressure.diastolic";
	/** ID for Weight Vital Sign Data Element */
	public static final  String WEIGHT = "vital.weight";
	/** ID for Height Vital Sign Data Element */
	public static final  String HEIGHT = "vital.height";

	// chest pain assessment
	/** ID for Chest Pain Vital Sign Data Element */
	public static final  String CHEST_PAIN_STATUS = "vital.chestpain.status";
	/** Primary Chest Pain Status Vital Sign Data Element String Value */
	public static final String CHEST_PAIN_STATUS_PRIMARY = "PRIMARY";
	/** Secondary Chest Pain Status Vital Sign Data Element String Value */
	public static final String CHEST_PAIN_STATUS_SECONDARY = "SECONDARY";
	/** None Chest Pain Status Vital Sign Data Element String Value */
	public static final String CHEST_PAIN_STATUS_NONE = "NONE";
	/** Unknown Chest Pain Status Vital Sign Data Element String Value */
	public static final String CHEST_PAIN_STATUS_UNKNOWN = "UNKNOWN";
	/** ID for Time Since Chest Pain Symptom Onset Vital Sign Data Element */
	public static final  String TIME_SINCE_CHEST_PAIN = "vital.chestpain.symptoms.onset.time";
	
	// cardiac data
	/** ID for Heart Rate Vital Sign Data Element */
	public static final  String HEART_RATE = "vital.ecg.heartrate";
	/** ID for Time Since ECG Reperfusion Vital Sign Data Element */
	public static final String TIME_ECG_TO_REPERFUSION = "vital.ecg.to.reperfusion.time";

}

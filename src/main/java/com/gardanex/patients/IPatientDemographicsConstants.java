package com.gardanex.patients;

/**
 * This interface defines patient demographic constants.  It defines
 * constant string values that are used as IDs for patient
 * demographic data elements.
 */
public interface IPatientDemographicsConstants 
{
	/** ID for Patient Name Demographic Data Element */
	public static final  String DEM_NAME = "demographics.patient.name";
	/** ID for Patient Last Name Demographic Data Element */
	public static final  String DEM_LASTNAME = "demographics.patient.name.last";
	/** ID for Patient First Name Demographic Data Element */
	public static final  String DEM_FIRSTNAME = "demographics.patient.name.first";
	/** ID for Patient Middle Initial Demographic Data Element */
	public static final  String DEM_MINAME = "demographics.patient.name.mi";
	/** ID for Patient Address Demographic Data Element */
	public static final  String DEM_ADDRESS = "demographics.patient.address";
	/** ID for Patient Address Line 1 Demographic Data Element */
	public static final  String DEM_ADDRESS_L1 = "demographics.patient.address.line1";
	/** ID for Patient Address Line 2 Demographic Data Element */
	public static final  String DEM_ADDRESS_L2 = "demographics.patient.address.line2";
	/** ID for Patient Address City Demographic Data Element */
	public static final  String DEM_ADDRESS_CITY = "demographics.patient.address.city";
	/** ID for Patient Address State Demographic Data Element */
	public static final  String DEM_ADDRESS_STATE = "demographics.patient.address.state";
	/** ID for Patient Address Country Demographic Data Element */
	public static final  String DEM_ADDRESS_COUNTRY = "demographics.patient.address.country";
	/** ID for Patient Address Zipcode Demographic Data Element */
	public static final  String DEM_ADDRESS_ZIPCODE = "demographics.patient.address.zipcode";
	
}

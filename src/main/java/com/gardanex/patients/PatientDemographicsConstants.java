/*
 * Dotted string keys for patient demographic fields. Each name and address key appends a suffix to
 * a shared base key, so DEM_LASTNAME is "demographics.patient.name.last" and every address key
 * starts with DEM_ADDRESS.
 */
package com.gardanex.patients;

public class PatientDemographicsConstants {

    /**
     * The private constructor leaves the static fields as the only way to use this class.
     */
    private PatientDemographicsConstants(){ }

    public static final String DEM_NAME = "demographics.patient.name";

    public static final String DEM_LASTNAME = DEM_NAME + ".last";
    public static final String DEM_FIRSTNAME = DEM_NAME + ".first";
    public static final String DEM_MINAME = DEM_NAME + ".mi";


    public static final String DEM_ADDRESS = "demographics.patient.address";
    public static final String DEM_ADDRESS_L1 = DEM_ADDRESS + ".line1";
    public static final String DEM_ADDRESS_L2 = DEM_ADDRESS + ".line2";
    public static final String DEM_ADDRESS_CITY = DEM_ADDRESS + ".city";
    public static final String DEM_ADDRESS_STATE = DEM_ADDRESS + ".state";
    public static final String DEM_ADDRESS_COUNTRY = DEM_ADDRESS + ".country";
    public static final String DEM_ADDRESS_ZIPCODE = DEM_ADDRESS + ".zipcode";
}

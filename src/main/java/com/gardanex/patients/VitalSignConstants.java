/*
 * String keys for vital-sign and clinical fields, each beginning with "vital.", along with the
 * code values expected under the gender, race and chest-pain status keys. Related keys share a
 * dotted prefix, such as "vital.bloodpressure." or "vital.ecg.".
 */
package com.gardanex.patients;

public class VitalSignConstants {

    /**
     * Being protected, the constructor lets subclasses or same-package code create instances, and
     * a subclass inherits the constants.
     */
    protected VitalSignConstants() {
        super();
    }

    public static final String AGE = "vital.age";

    public static final String DATE_OF_BIRTH = "vital.date_of_birth";

    public static final String YEAR_OF_BIRTH = "vital.year_of_birth";

    public static final String GENDER = "vital.gender";
    /**
     * Single-letter codes for the value stored under GENDER.
     */
    public static final String GENDER_MALE = "M";
    public static final String GENDER_FEMALE = "F";
    public static final String GENDER_UNKNOWN = "X";

    public static final String RACE = "vital.race";
    /**
     * Race values are upper case and may contain spaces. Pairs such as CAUCASIAN and WHITE are
     * separate strings, so an equality test treats them as different values.
     */
    public static final String RACE_CAUCASIAN = "CAUCASIAN";
    public static final String RACE_WHITE = "WHITE";
    public static final String RACE_AFRICAN_AMERICAN = "AFRICAN AMERICAN";
    public static final String RACE_BLACK = "BLACK";
    public static final String RACE_HISPANIC = "HISPANIC";
    public static final String RACE_ASIAN = "ASIAN";
    public static final String RACE_PACIFIC_ISLANDER = "PACIFIC ISLANDER";
    public static final String RACE_HAWAIIAN = "HAWAIIAN";
    public static final String RACE_AMERICAN_INDIAN = "AMERICAN INDIAN";
    public static final String RACE_ASIAN_INDIAN = "ASIAN INDIAN";
    public static final String RACE_ALUETIAN = "ALUETIAN";
    public static final String RACE_ESKIMO = "ESKIMO";
    public static final String RACE_OTHER = "OTHER";
    public static final String RACE_UNKNOWN = "UNKNOWN";

    /**
     * Both readings share the "vital.bloodpressure." prefix.
     */
    public static final String SYSTOLIC_BP = "vital.bloodpressure.systolic";
    public static final String DIASTOLIC_BP = "vital.bloodpressure.diastolic";

    public static final String WEIGHT = "vital.weight";
    public static final String HEIGHT = "vital.height";
    public static final String PRESENTINGSX = "vital.presenting.sx";

    public static final String CHEST_PAIN_STATUS = "vital.chestpain.status";
    /**
     * Values for the CHEST_PAIN_STATUS key.
     */
    public static final String CHEST_PAIN_STATUS_PRIMARY = "PRIMARY";
    public static final String CHEST_PAIN_STATUS_SECONDARY = "SECONDARY";
    public static final String CHEST_PAIN_STATUS_NONE = "NONE";
    public static final String CHEST_PAIN_STATUS_UNKNOWN = "UNKNOWN";
    public static final String TIME_SINCE_CHEST_PAIN = "vital.chestpain.symptoms.onset.time";

    public static final String HEART_RATE = "vital.ecg.heartrate";
    public static final String RHYTHM_PVCS = "vital.ecg.rhythm.pvcs";
    public static final String RHYTHM_NSR = "vital.ecg.rhythm.nsr";

    public static final String PACE_MAKER = "vital.pace.maker";
    /**
     * Not under the "vital.ecg." prefix, even though its name mentions ECG.
     */
    public static final String TIME_ECG_TO_REPERFUSION = "vital.ecg.to.reperfusion.time";

}

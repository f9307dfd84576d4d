/*
 * Holds only string keys for service criteria settings: a base weight, data vendor and type,
 * gender and race, and low/high pairs for age, sensitivity, specificity and positive and negative
 * predictive value. Each value is a dotted lower-case name, so two constants must never share a
 * value or their settings would collide.
 */
package com.gardanex.ecg.analysis;

/**
 * Only static constants are declared here, so the class is used by name and never as an object.
 */
public class ServiceCriteriaConstants
{


	public static final String SERVICE_CRIT_BASE_WEIGHT 
		= "service.criteria.base.weight";


	public static final String SERVICE_CRIT_DATA_VENDOR 
		= "service.criteria.data.vendor";


	public static final String SERVICE_CRIT_DATA_TYPE 
		= "service.criteria.data.type";


	/**
	 * Each bound comes as a LOW and a HIGH key with the same prefix; keep new range keys in that
	 * paired form.
	 */
	public static final String SERVICE_CRIT_AGE_LOW 
		= "service.criteria.age.low";


	public static final String SERVICE_CRIT_AGE_HIGH 
		= "service.criteria.age.high";


	public static final String SERVICE_CRIT_GENDER 
		= "service.criteria.gender";


	public static final String SERVICE_CRIT_RACE 
		= "service.criteria.race";


	public static final String SERVICE_CRIT_SENSITIVITY_LOW 
		= "service.criteria.sensitivity.low";


	public static final String SERVICE_CRIT_SENSITIVITY_HIGH
		= "service.criteria.sensitivity.high";


	public static final String SERVICE_CRIT_SPECIFICITY_LOW
		= "service.criteria.specificity.low";


	public static final String SERVICE_CRIT_SPECIFICITY_HIGH
		= "service.criteria.specificity.high";


	public static final String SERVICE_CRIT_POSPREDVALUE_LOW
		= "service.criteria.predictivevalue.positive.low";


	public static final String SERVICE_CRIT_POSPREDVALUE_HIGH
		= "service.criteria.predictivevalue.positive.high";


	public static final String SERVICE_CRIT_NEGPREDVALUE_LOW
		= "service.criteria.predictivevalue.negative.low";


	public static final String SERVICE_CRIT_NEGPREDVALUE_HIGH
		= "service.criteria.predictivevalue.negative.high";


	//----------------------------------------------------------------------
	//   CONSTRUCTORS
	//----------------------------------------------------------------------


	private ServiceCriteriaConstants() {
		// The private constructor blocks instances; nothing else runs.
		super();
	}


}

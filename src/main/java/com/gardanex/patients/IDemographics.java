package com.gardanex.patients;

import com.gardanex.util.IDataElement;

import java.io.PrintStream;
import java.util.Map;

/**
 * IDemographics.java
 * 
 * This interface defines the methods a class must implement to 
 * represent patient demographics.
 */
public interface IDemographics 
{

	/**
	 * Returns a reference to the patient demographics data.
	 * 
	 * @return Map - reference to patient demographics data
	 */
	public Map<String, IDataElement> getDemographics();
	
	
	/**
	 * Returns a reference to the specified patient demographic data element.
	 * 
	 * @param id - patient demographics data element ID
	 * @return IDataElement - reference to the specified patient demographics data element
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 */
	public IDataElement getDemographics(String id) throws IllegalArgumentException; 
	
	
	/**
	 * Sets the demographics data element with the specified object reference.
	 * 
	 * @param id - demographics data element data ID 
	 * @param data - demographics data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	public void setDemographics(String id, String data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the demographics data element with the specified primitive integer.
	 * 
	 * @param id - demographics data element ID 
	 * @param data - demographics data element primitive integer
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	public void setDemographics(String id, int data) throws IllegalArgumentException;

	
	/**
	 * Sets the demographics data element with the specified primitive double.
	 * 
	 * @param id - demographics data element ID 
	 * @param data - demographics data element primitive double
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	public void setDemographics(String id, double data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the demographics data element with the specified primitive float.
	 * 
	 * @param id - demographics data element ID 
	 * @param data - demographics data element primitive float
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	public void setDemographics(String id, float data) throws IllegalArgumentException;

	
	/**
	 * Sets the demographics data element with the specified primitive boolean.
	 * 
	 * @param id - demographics data element ID 
	 * @param data - demographics data element primitive boolean
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	public void setDemographics(String id, boolean data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the demographics data element with the specified object reference.
	 * 
	 * @param id - demographics data element data ID 
	 * @param data - demographics data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #getDemographics(String)
	 */
	public void setDemographics(String id, Object data) throws IllegalArgumentException;
	
	
	/**
	 * Returns a reference to the hospital information.
	 * 
	 * @return Map - reference to the hospital information
	 * @see Map
	 */
	public Map<String, IDataElement> getHospitalInfo();
	
	
	/**
	 * Returns a reference to the specified hospital information data element.
	 * 
	 * @param id - hospital information data element ID
	 * @return IDataElement - reference to the specified hospital information data element
	 * @exception IllegalArgumentException - id is null
	 * @see #setHospitalInfo(String, String)
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #setHospitalInfo(String, Object)
	 */
	public IDataElement getHospitalInfo(String id) throws IllegalArgumentException;

	
	/**
	 * Sets the hospital information data element with the specified object reference.
	 * 
	 * @param id - hospital information data element data ID 
	 * @param data - hospital information data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #setHospitalInfo(String, Object)
	 * @see #getHospitalInfo(String)
	 */
	public void setHospitalInfo(String id, String data) throws IllegalArgumentException;

	
	/**
	 * Sets the hospital information data element with the specified primitive integer.
	 * 
	 * @param id - hospital information data element ID 
	 * @param data - hospital information data element primitive integer
	 * @exception IllegalArgumentException - id is null
	 * @see #setHospitalInfo(String, String)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #setHospitalInfo(String, Object)
	 * @see #getHospitalInfo(String)
	 */
	public void setHospitalInfo(String id, int data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the hospital information data element with the specified primitive double.
	 * 
	 * @param id - hospital information data element ID 
	 * @param data - hospital information data element primitive double
	 * @exception IllegalArgumentException - id is null
	 * @see #setHospitalInfo(String, String)
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #setHospitalInfo(String, Object)
	 * @see #getHospitalInfo(String)
	 */
	public void setHospitalInfo(String id, double data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the hospital information data element with the specified primitive float.
	 * 
	 * @param id - hospital information data element ID 
	 * @param data - hospital information data element primitive float
	 * @exception IllegalArgumentException - id is null
	 * @see #setHospitalInfo(String, String)
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #setHospitalInfo(String, Object)
	 * @see #getHospitalInfo(String)
	 */
	public void setHospitalInfo(String id, float data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the hospital information data element with the specified primitive boolean.
	 * 
	 * @param id - hospital information data element ID 
	 * @param data - hospital information data element primitive boolean
	 * @exception IllegalArgumentException - id is null
	 * @see #setHospitalInfo(String, String)
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, Object)
	 * @see #getHospitalInfo(String)
	 */
	public void setHospitalInfo(String id, boolean data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the hospital information data element with the specified object reference.
	 * 
	 * @param id - hospital information data element data ID 
	 * @param data - hospital information data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setHospitalInfo(String, String)
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #getHospitalInfo(String)
	 */
	public void setHospitalInfo(String id, Object data) throws IllegalArgumentException;
	
	
	/**
	 * Removes the specified data element from the hospital information.
	 * 
	 * @param id - hospital information data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	public void removeHospitalInfo(String id) throws IllegalArgumentException;
	
	
	/**
	 * Returns a reference to the patient vital signs.
	 * 
	 * @return Map - reference to the patient vital signs
	 */
	public Map<String, IDataElement> getVitalSign(); 
	
	
	/**
	 * Returns a reference to the specified patient vital sign data element.
	 * 
	 * @param id - vital sign data element ID
	 * @return IDataElement - reference to the specified vital sign data element
	 * @exception IllegalArgumentException - id is null
	 * @see #setVitalSign(String, String)
	 * @see #setVitalSign(String, int)
	 * @see #setVitalSign(String, double)
	 * @see #setVitalSign(String, float)
	 * @see #setVitalSign(String, boolean)
	 * @see #setVitalSign(String, Object)
	 */
	public IDataElement getVitalSign(String id) throws IllegalArgumentException; 
	
	
	/**
	 * Sets the vital sign data element with the specified object reference.
	 * 
	 * @param id - vital sign data element data ID 
	 * @param data - vital sign data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setVitalSign(String, int)
	 * @see #setVitalSign(String, double)
	 * @see #setVitalSign(String, float)
	 * @see #setVitalSign(String, boolean)
	 * @see #setVitalSign(String, Object)
	 * @see #getVitalSign(String)
	 */
	public void setVitalSign(String id, String data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the vital sign data element with the specified primitive integer.
	 * 
	 * @param id - vital sign data element ID 
	 * @param data - vital sign data element primitive integer
	 * @exception IllegalArgumentException - id is null
	 * @see #setVitalSign(String, String)
	 * @see #setVitalSign(String, double)
	 * @see #setVitalSign(String, float)
	 * @see #setVitalSign(String, boolean)
	 * @see #setVitalSign(String, Object)
	 * @see #getVitalSign(String)
	 */
	public void setVitalSign(String id, int data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the vital sign data element with the specified primitive double.
	 * 
	 * @param id - vital sign data element ID 
	 * @param data - vital sign data element primitive double
	 * @exception IllegalArgumentException - id is null
	 * @see #setVitalSign(String, String)
	 * @see #setVitalSign(String, int)
	 * @see #setVitalSign(String, float)
	 * @see #setVitalSign(String, boolean)
	 * @see #setVitalSign(String, Object)
	 * @see #getVitalSign(String)
	 */
	public void setVitalSign(String id, double data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the vital sign data element with the specified primitive float.
	 * 
	 * @param id - vital sign data element ID 
	 * @param data - vital sign data element primitive float
	 * @exception IllegalArgumentException - id is null
	 * @see #setVitalSign(String, String)
	 * @see #setVitalSign(String, int)
	 * @see #setVitalSign(String, double)
	 * @see #setVitalSign(String, boolean)
	 * @see #setVitalSign(String, Object)
	 * @see #getVitalSign(String)
	 */
	public void setVitalSign(String id, float data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the vital sign data element with the specified primitive boolean.
	 * 
	 * @param id - vital sign data element ID 
	 * @param data - vital sign data element primitive boolean
	 * @exception IllegalArgumentException - id is null
	 * @see #setVitalSign(String, String)
	 * @see #setVitalSign(String, int)
	 * @see #setVitalSign(String, double)
	 * @see #setVitalSign(String, float)
	 * @see #setVitalSign(String, Object)
	 * @see #getVitalSign(String)
	 */
	public void setVitalSign(String id, boolean data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the vital sign data element with the specified object reference.
	 * 
	 * @param id - vital sign data element data ID 
	 * @param data - vital sign data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setVitalSign(String, String)
	 * @see #setVitalSign(String, int)
	 * @see #setVitalSign(String, double)
	 * @see #setVitalSign(String, float)
	 * @see #setVitalSign(String, boolean)
	 * @see #getVitalSign(String)
	 */
	public void setVitalSign(String id, Object data) throws IllegalArgumentException;
	
	
	/**
	 * Removes the specified data element from the patient vital sign information.
	 * 
	 * @param id - vital sign data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	public void removeVitalSign(String id) throws IllegalArgumentException;
	
	
	/**
	 * Returns a reference to the patient history data.
	 * 
	 * @return Map - reference to patient history data
	 */
	public Map<String, IDataElement> getHistory(); 
	
	
	/**
	 * Returns a reference to the specified patient history data element.
	 * 
	 * @param id - patient history data element ID
	 * @return IDataElement - reference to the specified patient history data element
	 * @exception IllegalArgumentException - id is null
	 * @see #setHistory(String, String)
	 * @see #setHistory(String, int)
	 * @see #setHistory(String, double)
	 * @see #setHistory(String, float)
	 * @see #setHistory(String, boolean)
	 * @see #setHistory(String, Object)
	 */
	public IDataElement getHistory(String id) throws IllegalArgumentException; 
	
	
	/**
	 * Sets the patient history data element with the specified object reference.
	 * 
	 * @param id - patient history data element data ID 
	 * @param data - patient history data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setHistory(String, int)
	 * @see #setHistory(String, double)
	 * @see #setHistory(String, float)
	 * @see #setHistory(String, boolean)
	 * @see #setHistory(String, Object)
	 * @see #getHistory(String)
	 */
	public void setHistory(String id, String data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient history data element with the specified primitive integer.
	 * 
	 * @param id - patient history data element ID 
	 * @param data - patient history data element primitive integer
	 * @exception IllegalArgumentException - id is null
	 * @see #setHistory(String, String)
	 * @see #setHistory(String, double)
	 * @see #setHistory(String, float)
	 * @see #setHistory(String, boolean)
	 * @see #setHistory(String, Object)
	 * @see #getHistory(String)
	 */
	public void setHistory(String id, int data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient history data element with the specified primitive double.
	 * 
	 * @param id - patient history data element ID 
	 * @param data - patient history data element primitive double
	 * @exception IllegalArgumentException - id is null
	 * @see #setHistory(String, String)
	 * @see #setHistory(String, int)
	 * @see #setHistory(String, float)
	 * @see #setHistory(String, boolean)
	 * @see #setHistory(String, Object)
	 * @see #getHistory(String)
	 */
	public void setHistory(String id, double data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient history data element with the specified primitive float.
	 * 
	 * @param id - patient history data element ID 
	 * @param data - patient history data element primitive float
	 * @exception IllegalArgumentException - id is null
	 * @see #setHistory(String, String)
	 * @see #setHistory(String, int)
	 * @see #setHistory(String, double)
	 * @see #setHistory(String, boolean)
	 * @see #setHistory(String, Object)
	 * @see #getHistory(String)
	 */
	public void setHistory(String id, float data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient history data element with the specified primitive boolean.
	 * 
	 * @param id - patient history data element ID 
	 * @param data - patient history data element primitive boolean
	 * @exception IllegalArgumentException - id is null
	 * @see #setHistory(String, String)
	 * @see #setHistory(String, int)
	 * @see #setHistory(String, double)
	 * @see #setHistory(String, float)
	 * @see #setHistory(String, Object)
	 * @see #getHistory(String)
	 */
	public void setHistory(String id, boolean data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient history data element with the specified object reference.
	 * 
	 * @param id - patient history data element ID 
	 * @param data - patient history data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setHistory(String, String)
	 * @see #setHistory(String, int)
	 * @see #setHistory(String, double)
	 * @see #setHistory(String, float)
	 * @see #setHistory(String, boolean)
	 * @see #getHistory(String)
	 */
	public void setHistory(String id, Object data) throws IllegalArgumentException;
	
	
	/**
	 * Removes the specified data element from the patient's history .
	 * 
	 * @param id - patient history data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	public void removeHistory(String id) throws IllegalArgumentException;
	
	
	/**
	 * Returns a reference to the patient medication data.
	 * 
	 * @return Map - reference to patient medication data
	 */
	public Map<String, IDataElement> getMedication(); 
	
	
	/**
	 * Returns a reference to the specified patient medication data element.
	 * 
	 * @param id - patient medication data element ID
	 * @return IDataElement - reference to the specified patient medication data element
	 * @exception IllegalArgumentException - id is null
	 * @see #setMedication(String, String)
	 * @see #setMedication(String, int)
	 * @see #setMedication(String, double)
	 * @see #setMedication(String, float)
	 * @see #setMedication(String, boolean)
	 * @see #setMedication(String, Object)
	 */
	public IDataElement getMedication(String id) throws IllegalArgumentException; 
	
	
	/**
	 * Sets the patient medication data element with the specified object reference.
	 * 
	 * @param id - patient medication data element data ID 
	 * @param data - patient medication data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setMedication(String, int)
	 * @see #setMedication(String, double)
	 * @see #setMedication(String, float)
	 * @see #setMedication(String, boolean)
	 * @see #setMedication(String, Object)
	 * @see #getMedication(String)
	 */
	public void setMedication(String id, String data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient medication data element with the specified primitive integer.
	 * 
	 * @param id - patient medication data element ID 
	 * @param data - patient medication data element primitive integer
	 * @exception IllegalArgumentException - id is null
	 * @see #setMedication(String, String)
	 * @see #setMedication(String, double)
	 * @see #setMedication(String, float)
	 * @see #setMedication(String, boolean)
	 * @see #setMedication(String, Object)
	 * @see #getMedication(String)
	 */
	public void setMedication(String id, int data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient medication data element with the specified primitive double.
	 * 
	 * @param id - patient medication data element ID 
	 * @param data - patient medication data element primitive double
	 * @exception IllegalArgumentException - id is null
	 * @see #setMedication(String, String)
	 * @see #setMedication(String, int)
	 * @see #setMedication(String, float)
	 * @see #setMedication(String, boolean)
	 * @see #setMedication(String, Object)
	 * @see #getMedication(String)
	 */
	public void setMedication(String id, double data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient medication data element with the specified primitive float.
	 * 
	 * @param id - patient medication data element ID 
	 * @param data - patient medication data element primitive float
	 * @exception IllegalArgumentException - id is null
	 * @see #setMedication(String, String)
	 * @see #setMedication(String, int)
	 * @see #setMedication(String, double)
	 * @see #setMedication(String, boolean)
	 * @see #setMedication(String, Object)
	 * @see #getMedication(String)
	 */
	public void setMedication(String id, float data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient medication data element with the specified primitive boolean.
	 * 
	 * @param id - patient medication data element ID 
	 * @param data - patient medication data element primitive boolean
	 * @exception IllegalArgumentException - id is null
	 * @see #setMedication(String, String)
	 * @see #setMedication(String, int)
	 * @see #setMedication(String, double)
	 * @see #setMedication(String, float)
	 * @see #setMedication(String, Object)
	 * @see #getMedication(String)
	 */
	public void setMedication(String id, boolean data) throws IllegalArgumentException;
	
	
	/**
	 * Sets the patient medication data element with the specified object reference.
	 * 
	 * @param id - patient medication data element ID 
	 * @param data - patient medication data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setMedication(String, String)
	 * @see #setMedication(String, int)
	 * @see #setMedication(String, double)
	 * @see #setMedication(String, float)
	 * @see #setMedication(String, boolean)
	 * @see #getMedication(String)
	 */
	public void setMedication(String id, Object data) throws IllegalArgumentException;
	
	
	/**
	 * Removes the specified data element from the patient's medication .
	 * 
	 * @param id - patient medication data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	public void removeMedication(String id) throws IllegalArgumentException;
	
		
	
	/**
	 * A convenience method to display the patient demographics,
	 * vital signs, and hospital information to standard output
	 */
	public void list();
	
	
	/**
	 * A convenience method to display the patient demographics,
	 * vital signs, and hospital information on the specified 
	 * PrintStream
	 */
	public void list(PrintStream out) throws IllegalArgumentException;
}

package com.gardanex.ecg;

import com.gardanex.ecg.diagnosis.IDiagnosis;
import com.gardanex.ecg.diagnosis.IDxStatement;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.util.IDataElement;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface specifying a minimum set of methods to be implemented when creating a
 * class which represents an ECG object, including annotations and signals which
 * be rendered.
 * 
 * Care should be used when creating ECG objects to use this interface and handle
 * them as objects to be persisted rather than temporary copies of the data. That
 * is, the contents of this interface shall be manipulated as an Object that will
 * be used to hold information for an undefined period of time. The reason why this
 * interface requires special consideration is because of its functionality to hold
 * large amounts of global data. A common implementation of this object should be able
 * to persist the logic of selecting, organizing and interacting between large amounts
 * of signal data objects.
 *
 * @see IEcgBeat
 * @see IEcgLead
 * @see IEcgAnnotation
 * @see IBeatAnnotationList
 * @see IQrstFeatureList
 * 
 */
public interface IPatientEcg extends IEcg {

	/**
	 * Sets meta data in the ECG given a value and key identifier. The
	 * meta data will override any existing data with the same key.
	 * 
	 * @param key identifier of the meta data
	 * @param value to be assigned to the meta data
	 * @throws IllegalArgumentException if key specified is <code>null</code>
	 */
	public void setMetaData(String key, String value)
			throws IllegalArgumentException;

	/**
	 * Gets meta data based on key identifier.
	 * 
	 * @param key to the meta data
	 * @return the meta data value
	 * @throws IllegalArgumentException if key specified is <code>null</code>
	 */
	public String getMetaData(String key)
			throws IllegalArgumentException;
	
	/**
	 * Removes meta data based on key identifier.
	 * 
	 * @param key to the meta data
	 * @throws IllegalArgumentException if key is <code>null</code>
	 */
	public void removeMetaData(String key)
			throws IllegalArgumentException;

	/**
	 * Returns the meta data entries mapped by key.
	 * 
	 * @return meta data list
	 */
	public Map<String, IDataElement> getMetaData();
	
	/**
	 * Gets a list of all lead IDs in the ECG.
	 * 
	 * @return lead id list
	 */
	public List<String> getLeadIDs();

	/**
	 * Sets editor information including the editors user identification.
	 * 
	 * @param id user identification of editor
	 * @throws IllegalArgumentException if id is <code>null</code>
	 */
	public void setEditorID(String id)
			throws IllegalArgumentException;

	/**
	 * Sets edited date.
	 * 
	 * @param date edit date
	 * @throws IllegalArgumentException if date specified is <code>null</code>
	 */
	public void setEditedDate(Date date)
			throws IllegalArgumentException;

	/**
	 * Sets edited date to the current date.
	 */
	public void setEditedDate();

	/**
	 * Sets edit information including the editors user identification
	 * and date reference. This methods expects a user login name to
	 * be specified and will assign the current date by default.
	 * 
	 * @param name identification of editor
	 * @throws IllegalArgumentException if name is <code>null</code>
	 */
	public void markEdited(String name)
			throws IllegalArgumentException;

	/**
	 * Sets edit information including the editors user identification
	 * and date reference.
	 * 
	 * @param name identification of editor
	 * @param date of reference
	 * @throws IllegalArgumentException if name or date are <code>null</code>
	 */
	public void markEdited(String name, Date date)
			throws IllegalArgumentException;

	/**
	 * Get the diagnosis for the ECG.
	 * 
	 * @return the diagnosis
	 */
	public IDiagnosis getDiagnosis()
			throws IllegalArgumentException;

	/**
	 * Get the diagnosis by key identification for the ECG.
	 * 
	 * @return the diagnosis
	 * @throws IllegalArgumentException if key is <code>null</code>
	 */
	public IDiagnosis getDiagnosis(String key)
			throws IllegalArgumentException;

	/**
	 * Add a single diagnosis to the ECG.
	 * 
	 * @param diagnosis to add
	 * @throws IllegalArgumentException if diagnosis is <code>null</code>
	 */
	public void addDiagnosis(IDiagnosis diagnosis)
			throws IllegalArgumentException;

	/**
	 * Add a single diagnosis to the ECG.
	 * 
	 * @param key to identify the diagnosis
	 * @param diagnosis to add
	 * @throws IllegalArgumentException if diagnosis or key is <code>null</code>
	 */
	public void addDiagnosis(String key, IDiagnosis diagnosis)
			throws IllegalArgumentException;

	/**
	 * Add a list of diagnosis to the ECG.
	 * 
	 * @param diagnosis to add
	 * @throws IllegalArgumentException if diagnosis is <code>null</code>
	 */
	public void addDiagnosis(List<IDiagnosis> diagnosis)
			throws IllegalArgumentException;

	/**
	 * Add a list of diagnosis to the ECG.
	 * 
	 * @param key to identify the diagnosis
	 * @param diagnosis to add
	 * @throws IllegalArgumentException if diagnosis or key is <code>null</code>
	 */
	public void addDiagnosis(String key,
			List<IDiagnosis> diagnosis)
			throws IllegalArgumentException;

	/**
	 * Remove all diagnosis.
	 */
	public void removeDiagnosis()
			throws IllegalArgumentException;

	/**
	 * Remove all diagnosis entries which match by key identification.
	 * 
	 * @param key to identify the diagnosis
	 * @throws IllegalArgumentException if key is <code>null</code>
	 */
	public void removeDiagnosis(String key)
			throws IllegalArgumentException;
	
	/**
	 * Remove diagnosis statements that match a diagnosis statement.
	 * 
	 * @param statement to remove
	 * @throws IllegalArgumentException if statement is <code>null</code>
	 */
	public void removeDiagnosis(IDxStatement statement)
			throws IllegalArgumentException;

	/**
	 * Remove diagnosis statements that match a diagnosis statement and a
	 * key reference.
	 * 
	 * @param key to identify the diagnosis
	 * @param statement to remove
	 * @throws IllegalArgumentException if key or statement is <code>null</code>
	 */
	public void removeDiagnosis(String key, IDxStatement statement)
			throws IllegalArgumentException;
	
	/**
	 * Gets the list of diagnosis criteria for the ECG.
	 * 
	 * @return the criteria list
	 */
	public List<String> getCriteriaList();

	/**
	 * Sets the pacer spike signal annotations for the whole ECG.
	 * 
	 * @param annotations
	 * @throws IllegalArgumentException if annotations is <code>null</code>
	 */
	public void setPacerAnnotations(IBeatAnnotationList annotations)
			throws IllegalArgumentException;

	/**
	 * Sets the beat annotations for the ECG.
	 * 
	 * @param annotations
	 * @throws IllegalArgumentException if annotations is <code>null</code>
	 */
	public void setBeatAnnotations(IBeatAnnotationList annotations)
			throws IllegalArgumentException;

	/**
	 * Gets the data for a signal lead.
	 * 
	 * @param id of signal lead
	 * @return the signal data
	 * @throws IllegalArgumentException if ID is <code>null</code>
	 * @throws ECGDataNotAvailableException if signal does not contain lead
	 */
	public int[] getSignalData(String id)
			throws ECGDataNotAvailableException, IllegalArgumentException;

	/**
	 * Sets the data for a signal lead.
	 * 
	 * @param id of signal lead
	 * @param data with which to set lead
	 * @throws IllegalArgumentException if ID or data are <code>null</code>
	 * @throws ECGDataNotAvailableException if signal does not contain lead
	 */
	public void setSignalData(String id, int[] data)
			throws ECGDataNotAvailableException, IllegalArgumentException;

	/**
	 * Sets the lead signal.
	 * 
	 * @param lead to set signal
	 * @throws IllegalArgumentException if lead is <code>null</code>
	 * @throws ECGDataNotAvailableException if signal does not contain lead
	 */
	public void setLead(IEcgLead lead)
			throws ECGDataNotAvailableException, IllegalArgumentException;
	
	/**
	 * Gets as a portrait album domain for the signal lead.
	 * 
	 * @param id of signal lead
	 * @return the album domain
	 * @throws IllegalArgumentException if ID is <code>null</code>
	 * @throws ECGDataNotAvailableException if signal does not contain lead
	 */
	public IFamilyAlbum getLeadAlbum(String id)
			throws ECGDataNotAvailableException,IllegalArgumentException;

	/**
	 * Sets the ECG date.
	 * 
	 * @param date of the ECG
	 * @throws IllegalArgumentException if date is <code>null</code>
	 */
	public void setDate(Date date)
			throws IllegalArgumentException;

	/**
	 * Get the ECG date.
	 * 
	 * @return the date of the ECG
	 */
	public Date getDate();

	/**
	 * Sets the ECG first name of the patient.
	 * 
	 * @param name of the patient
	 * @throws IllegalArgumentException if string is <code>null</code>
	 */
	public void setFirstName(String name)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG last name of the patient.
	 * 
	 * @param name of the patient
	 * @throws IllegalArgumentException if string is <code>null</code>
	 */
	public void setLastName(String name)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG first and last name of the patient.
	 * 
	 * @param first name of the patient
	 * @param last name of the patient
	 * @throws IllegalArgumentException if strings are <code>null</code>
	 */
	public void setName(String first, String last)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient identification.
	 * 
	 * @param id of the patient
	 * @throws IllegalArgumentException if string is <code>null</code>
	 */
	public void setID(String id)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient gender to male or female.
	 * 
	 * @param gender to set
	 * @throws IllegalArgumentException if string expression is not 'male'
	 * 			or 'female'
	 */
	public void setGender(String gender)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient age in decades (rounded).
	 * 
	 * @param age in decades
	 * @throws IllegalArgumentException if age less than 0
	 */
	public void setAge(int age)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient age in decades.
	 * 
	 * @param age in decades
	 * @throws IllegalArgumentException if age less than 0
	 */
	public void setAge(double age)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient weight in pounds (rounded).
	 * 
	 * @param lbs weight
	 * @throws IllegalArgumentException if weight less than 0
	 */
	public void setWeight(int lbs)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient weight in pounds.
	 * 
	 * @param lbs weight
	 * @throws IllegalArgumentException if weight less than 0
	 */
	public void setWeight(double lbs)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient height in inches.
	 * 
	 * @param inches height
	 * @throws IllegalArgumentException if height less than 0
	 */
	public void setHeight(int inches)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient height in inches.
	 * 
	 * @param inches height
	 * @throws IllegalArgumentException if height less than 0
	 */
	public void setHeight(double inches)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG patient race.
	 * 
	 * @param race of the patient
	 * @throws IllegalArgumentException if string is <code>null</code>
	 */
	public void setRace(String race)
			throws IllegalArgumentException;

	/**
	 * Sets the ECG physician information.
	 * 
	 * @param name of the physician
	 * @throws IllegalArgumentException if name is <code>null</code>
	 */
	public void setPhysician(String name)
			throws IllegalArgumentException;

	/**
	 * Get a vital sign by type.
	 * 
	 * @param type of vital sign
	 * @return vital sign
	 */
	public IDataElement getVitalSign(String type)
			throws IllegalArgumentException;
	/**
	 * Get the list of all vital signs.
	 * 
	 * @return vital signs
	 */
	public Map<String, IDataElement> getVitalSign();
	
	/**
	 * Sets an integer as the value of a vital sign.
	 * 
	 * @param type of vital sign
	 * @param value of vital sign
	 * @throws IllegalArgumentException if parameters are <code>null</code>
	 */
	public void setVitalSign(String type, int value)
			throws IllegalArgumentException;

	/**
	 * Sets a double as the value of a vital sign.
	 * 
	 * @param type of vital sign
	 * @param value of vital sign
	 * @throws IllegalArgumentException if parameters are <code>null</code>
	 */
	public void setVitalSign(String type, double value)
			throws IllegalArgumentException;

	/**
	 * Sets a boolean as the value of a vital sign.
	 * 
	 * @param type of vital sign
	 * @param value of vital sign
	 * @throws IllegalArgumentException if parameters are <code>null</code>
	 */
	public void setVitalSign(String type, boolean value)
			throws IllegalArgumentException;

	/**
	 * Sets an object as the value of a vital sign.
	 * 
	 * @param type of vital sign
	 * @param value of vital sign
	 * @throws IllegalArgumentException if parameters are <code>null</code>
	 */
	public void setVitalSign(String type, Object value)
			throws IllegalArgumentException;

	/**
	 * Removes a vital sign based on name.
	 * 
	 * @param type of vital sign
	 * @throws IllegalArgumentException if parameter is <code>null</code>
	 */
	public void removeVitalSign(String type)
			throws IllegalArgumentException;

	/**
	 * Get list of all hospital information or empty list if none are defined.
	 * 
	 * @return list of approved information
	 */
	public Map<String, IDataElement> getHospitalInfo();
	
	/**
	 * Get a hospital information item by type.
	 * 
	 * @param type of hospital information
	 * @return hospital information item
	 */
	public IDataElement getHospitalInfo(String type)
			throws IllegalArgumentException;
	

	/**
	 * Sets an integer as the value of a hospital information item identified by name.
	 * 
	 * @param type name of value
	 * @param value to assign
	 * @throws IllegalArgumentException if value type is invalid
	 */
	public void setHospitalInfo(String type, int value)
			throws IllegalArgumentException;

	/**
	 * Sets a double as the value of a hospital information item identified by name.
	 * 
	 * @param type name of value
	 * @param value to assign
	 * @throws IllegalArgumentException if value type is invalid
	 */
	public void setHospitalInfo(String type, double value)
			throws IllegalArgumentException;

	/**
	 * Sets a boolean as the value of a hospital information item identified by name.
	 * 
	 * @param type name of value
	 * @param value to assign
	 * @throws IllegalArgumentException if value type is invalid
	 */
	public void setHospitalInfo(String type, boolean value)
			throws IllegalArgumentException;

	/**
	 * Sets an object as the value of a hospital information item identified by name.
	 * 
	 * @param type name of value
	 * @param value to assign
	 * @throws IllegalArgumentException if value type is invalid
	 */
	public void setHospitalInfo(String type, Object value)
			throws IllegalArgumentException;

	/**
	 * Removes a hospital information item identified by name.
	 * 
	 * @param type name of value to remove
	 * @throws IllegalArgumentException if value not available
	 */
	public void removeHospitalInfo(String type)
			throws IllegalArgumentException;

	/**
	 * Get list of any patient history or empty list if none are defined.
	 * 
	 * @return list of patient history
	 */
	public Map<String, IDataElement> getHistory();
	
	/**
	 * Get history information as data element by name.
	 * 
	 * @param type of element
	 * @return data element
	 * @throws IllegalArgumentException if parameter is <code>null</code>
	 */
	public IDataElement getHistory(String type)
			throws IllegalArgumentException;
	

	/**
	 * Sets history information as integer to hold given value.
	 * 
	 * @param type name of the history information
	 * @param value to set
	 * @throws IllegalArgumentException if value invalid or parameters are <code>null</code>
	 */
	public void setHistory(String type, int value)
			throws IllegalArgumentException;

	/**
	 * Sets history information as double to hold given value.
	 * 
	 * @param type name of the history information
	 * @param value to set
	 * @throws IllegalArgumentException if value invalid or parameters are <code>null</code>
	 */
	public void setHistory(String type, double value)
			throws IllegalArgumentException;

	/**
	 * Sets history information as boolean to hold given value.
	 * 
	 * @param type name of the history information
	 * @param value to set
	 * @throws IllegalArgumentException if parameters are <code>null</code>
	 */
	public void setHistory(String type, boolean value)
			throws IllegalArgumentException;

	/**
	 * Removes a history information item.
	 * 
	 * @param type name of the history information
	 * @throws IllegalArgumentException if name parameter is <code>null</code>
	 */
	public void removeHistory(String type)
			throws IllegalArgumentException;

	/**
	 * Gets the list of medication information.
	 * 
	 * @return list of medication information
	 */
	public Map<String, IDataElement> getMedication();
	
	/**
	 * Gets medication information by key.
	 * 
	 * @param type identification of the medication
	 * @return the information
	 */
	public IDataElement getMedication(String type)
			throws IllegalArgumentException;
	

	/**
	 * Sets medication information to an integer value.
	 * 
	 * @param type identification of the medication
	 * @param value value to assign
	 * @throws IllegalArgumentException if key or value are <code>null</code>
	 */
	public void setMedication(String type, int value)
			throws IllegalArgumentException;

	/**
	 * Sets medication information to a double value.
	 * 
	 * @param type identification of the medication
	 * @param value value to assign
	 * @throws IllegalArgumentException if key or value are <code>null</code>
	 */
	public void setMedication(String type, double value)
			throws IllegalArgumentException;

	/**
	 * Sets medication information to a boolean value.
	 * 
	 * @param type identification of the medication
	 * @param value value to assign
	 * @throws IllegalArgumentException if key or value are <code>null</code>
	 */
	public void setMedication(String type, boolean value)
			throws IllegalArgumentException;

	/**
	 * Removes medication information based on key identifer.
	 * 
	 * @param key of medication
	 * @throws IllegalArgumentException if key is <code>null</code>
	 */
	public void removeMedication(String key)
			throws IllegalArgumentException;

	/**
	 * Gets the list of measurements for the ECG across all signal leads.
	 * 
	 * @return measurement list
	 */
	public IQrstFeatureList getMeasurements();

	/**
	 * Gets the list of measurements for a signal lead.
	 * 
	 * @param id of the signal lead
	 * @return measurement list
	 * @throws IllegalArgumentException if ID is <code>null</code>
	 */
	public IQrstFeatureList getMeasurements(String id)
			throws IllegalArgumentException;

	/**
	 * Adds a list of measurements for the ECG across all signal leads.
	 * 
	 * @param measurements to add
	 * @throws IllegalArgumentException if measurement is <code>null</code>
	 */
	public void addMeasurement(IQrstFeatureList measurements)
			throws IllegalArgumentException;
	
	/**
	 * Adds as a measurement for the ECG across all signal leads.
	 * 
	 * @param measurement to add
	 * @throws IllegalArgumentException if measurement is <code>null</code>
	 */
	public void addMeasurement(IQrstFeature measurement)
			throws IllegalArgumentException;

	/**
	 * Adds measurements to the set of measurements for a signal lead.
	 * 
	 * @param id of the signal lead
	 * @param measurements to be added
	 * @throws IllegalArgumentException if ID or parameters are <code>null</code>
	 */
	public void addMeasurement(String id, IQrstFeatureList measurements)
			throws IllegalArgumentException;

	/**
	 * Adds a measurement to the set of measurements for a signal lead.
	 * 
	 * @param id of the signal lead
	 * @param measurement to be added
	 * @throws IllegalArgumentException if ID or parameters are <code>null</code>
	 */
	public void addMeasurement(String id, IQrstFeature measurement)
			throws IllegalArgumentException;

	/**
	 * Removes measurements from a signal lead.
	 * 
	 * @param id of the signal lead
	 * @throws IllegalArgumentException if ID parameter is <code>null</code>
	 */
	public void removeMeasurementSet(String id)
			throws IllegalArgumentException;

	/**
	 * Removes a measurement.
	 * 
	 * @param measurement to remove
	 * @throws IllegalArgumentException if measurement is <code>null</code>
	 */
	public void removeMeasurement(IQrstFeature measurement)
			throws IllegalArgumentException;

	/**
	 * Removes a measurement from a signal lead.
	 * 
	 * @param id of the signal lead
	 * @param measurement to remove
	 * @throws IllegalArgumentException if ID or parameters are <code>null</code>
	 */
	public void removeMeasurement(String id, IQrstFeature measurement)
			throws IllegalArgumentException;

}

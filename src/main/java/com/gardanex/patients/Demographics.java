package com.gardanex.patients;

import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * This class stores demographics information for a patient.
 */
public class Demographics implements IDemographics, Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The five maps are plain HashMaps with no locking here, so callers sharing one instance
	 * across threads must synchronize externally.
	 */
	private Map<String, IDataElement> demographics_ = new HashMap<String, IDataElement>();
	private Map<String, IDataElement> vitals_ = new HashMap<String, IDataElement>();
	private Map<String, IDataElement> hospital_info_ = new HashMap<String, IDataElement>();
	private Map<String, IDataElement> history_ = new HashMap<String, IDataElement>();
	/**
	 * Serialization writes all five maps with their elements, so it succeeds only if every stored
	 * element is itself serializable.
	 */
	private Map<String, IDataElement> medication_ = new HashMap<String, IDataElement>();
	
	/**
	 * Returns a reference to the demographics data.
	 * 
	 * @return Map - reference to the demographics data
	 * @see Map
	 */
	@Override
	public Map<String, IDataElement> getDemographics()
	{
		// Returns the live map, not a copy, so puts and removes made by the caller change this
		// object directly and skip the setters' null checks.
		return this.demographics_;
	}
	
	
	/**
	 * Returns a reference to the specified demographics data element.
	 * 
	 * @param id - demographics data element ID
	 * @return IDataElement - reference to the specified demographics data element
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 */
	@Override
	public IDataElement getDemographics(String id) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::getDemographics - null demographics id");
		
		// Returns null when no element has this ID, so a null result means "not set" rather than
		// an error.
		return this.demographics_.get(id);
	}
	
	
	/**
	 * Sets the demographics data element with the specified object reference.
	 * 
	 * @param id - data element ID 
	 * @param data - demographics data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	@Override
	public void setDemographics(String id, String data) throws IllegalArgumentException
	{
		// A null ID is rejected up front, since HashMap would otherwise accept null as an ordinary
		// key.
		if (id == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics id");
		// A null String is refused before any element is built, so this method never stores an
		// element made from a null String.
		if (data == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics data");
		
		// An existing element with the same ID is replaced, not merged, and the previous element
		// is dropped.
		this.demographics_.put(id, new DataElement(data));
	}
	
	
	/**
	 * Sets the demographics data element with the specified primitive integer.
	 * 
	 * @param id - data element ID 
	 * @param data - demographics data element primitive integer
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	@Override
	public void setDemographics(String id, int data) throws IllegalArgumentException
	{
		// Only the ID needs checking because a primitive cannot be null. The overload is chosen by
		// static type, so byte, short and char arguments widen to this int version, while a boxed
		// Integer goes to the Object version.
		if (id == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics id");
		
		this.demographics_.put(id, new DataElement(data));
	}

	
	/**
	 * Sets the demographics data element with the specified primitive double.
	 * 
	 * @param id - data element ID 
	 * @param data - demographics data element primitive double
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	@Override
	public void setDemographics(String id, double data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics id");
		
		// A double argument lands here, but a float argument picks the float version because float
		// is the more specific widening target.
		this.demographics_.put(id, new DataElement(data));
	}
	
	
	/**
	 * Sets the demographics data element with the specified primitive float.
	 * 
	 * @param id - data element ID 
	 * @param data - demographics data element primitive float
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, boolean)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	@Override
	public void setDemographics(String id, float data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics id");
		
		// A long argument resolves to this float version, the most specific widening from long, so
		// 16777217L is stored as 16777216.0f.
		this.demographics_.put(id, new DataElement(data));
	}

	
	/**
	 * Sets the demographics data element with the specified primitive boolean.
	 * 
	 * @param id - data element ID 
	 * @param data - demographics data element primitive boolean
	 * @exception IllegalArgumentException - id is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, Object)
	 * @see #getDemographics(String)
	 */
	@Override
	public void setDemographics(String id, boolean data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics id");
		
		// A boxed Boolean does not reach this version. It resolves to the Object version, because
		// unboxing is only tried when no overload matches without it.
		this.demographics_.put(id, new DataElement(data));
	}
	
	
	/**
	 * Sets the demographics data element with the specified object reference.
	 * 
	 * @param id - data element ID 
	 * @param data - demographics data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setDemographics(String, String)
	 * @see #setDemographics(String, int)
	 * @see #setDemographics(String, double)
	 * @see #setDemographics(String, float)
	 * @see #setDemographics(String, boolean)
	 * @see #getDemographics(String)
	 * @see DataElement#setValue(Object)
	 */
	@Override
	public void setDemographics(String id, Object data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setDemographics - null demographics data");
		
		// The element is built empty and filled through setValue, so DataElement decides how the
		// value is typed, not this class.
		IDataElement v = new DataElement();
		v.setValue(data);
		// The put comes after setValue, so if setValue throws, any previous element under this ID
		// is left unchanged.
		this.demographics_.put(id, v);
	}

	
	/**
	 * Returns a reference to the hospital information.
	 * 
	 * @return Map - reference to the hospital information
	 * @see Map
	 */
	@Override
	public Map<String, IDataElement> getHospitalInfo()
	{
		// Returns the live hospital information map, and changes made through it bypass the checks
		// in the setters.
		return this.hospital_info_;
	}
	
	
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
	@Override
	public IDataElement getHospitalInfo(String id) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::getHospitalInfo - null hospital info id");
		
		// Returns null when the ID has no element.
		return this.hospital_info_.get(id);
	}
	
	
	/**
	 * Sets the hospital information data element with the specified object reference.
	 * 
	 * @param id - hospital information data element ID 
	 * @param data - hospital information data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #setHospitalInfo(String, Object)
	 * @see #getHospitalInfo(String)
	 */
	@Override
	public void setHospitalInfo(String id, String data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info data");
		
		// An element already stored under this ID is replaced.
		this.hospital_info_.put(id, new DataElement(data));
	}
	
	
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
	@Override
	public void setHospitalInfo(String id, int data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info id");
		
		// Only the ID is checked because a primitive cannot be null.
		this.hospital_info_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setHospitalInfo(String id, double data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info id");
		
		this.hospital_info_.put(id, new DataElement(data));
	}	
	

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
	@Override
	public void setHospitalInfo(String id, float data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info id");
		
		this.hospital_info_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setHospitalInfo(String id, boolean data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info id");
		
		this.hospital_info_.put(id, new DataElement(data));
	}	
	
	
	/**
	 * Sets the hospital information data element with the specified object reference.
	 * 
	 * @param id - hospital information data element ID 
	 * @param data - hospital information data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setHospitalInfo(String, String)
	 * @see #setHospitalInfo(String, int)
	 * @see #setHospitalInfo(String, double)
	 * @see #setHospitalInfo(String, float)
	 * @see #setHospitalInfo(String, boolean)
	 * @see #getHospitalInfo(String)
	 * @see DataElement#setValue(Object)
	 */
	@Override
	public void setHospitalInfo(String id, Object data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setHospitalInfo - null hospital info object");
		
		IDataElement v = new DataElement();
		v.setValue(data);
		// The put comes after setValue, so a failing setValue leaves the earlier element for this
		// ID in place.
		this.hospital_info_.put(id, v);
	}
	
	
	/**
	 * Removes the specified data element from the hospital information.
	 * 
	 * @param id - hospital information data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	@Override
	public void removeHospitalInfo(String id) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::removeHospitalInfo - null hospital info id");
		
		// Removing an ID that is not present does nothing and raises no error.
		this.hospital_info_.remove(id);
	}
	
	
	/**
	 * Returns a reference to the vital signs for the patient.
	 * 
	 * @return Map - reference to the patient vital signs
	 * @see Map
	 */
	@Override
	public Map<String, IDataElement> getVitalSign()
	{
		// Returns the live vital sign map, not a copy.
		return this.vitals_;
	}
	
	
	/**
	 * Returns a reference to the specified patient data element.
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
	@Override
	public IDataElement getVitalSign(String id) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::getVitalSign - null vital sign id");
		
		// Returns null when the ID has no element.
		return this.vitals_.get(id);
	}
	
	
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
	@Override
	public void setVitalSign(String id, String data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign data");
		
		// An element already stored under this ID is replaced.
		this.vitals_.put(id, new DataElement(data));
	}
	
	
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
	@Override
	public void setVitalSign(String id, int data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign id");
		
		this.vitals_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setVitalSign(String id, double data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign id");
		
		this.vitals_.put(id, new DataElement(data));
	}	
	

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
	@Override
	public void setVitalSign(String id, float data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign id");
		
		this.vitals_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setVitalSign(String id, boolean data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign id");
		
		this.vitals_.put(id, new DataElement(data));
	}	
	
	
	/**
	 * Sets the vital sign data element with the specified object reference.
	 * 
	 * @param id - vital sign data element ID 
	 * @param data - vital sign data element object reference
	 * @exception IllegalArgumentException - id is null, data is null
	 * @see #setVitalSign(String, String)
	 * @see #setVitalSign(String, int)
	 * @see #setVitalSign(String, double)
	 * @see #setVitalSign(String, float)
	 * @see #setVitalSign(String, boolean)
	 * @see #getVitalSign(String)
	 * @see DataElement#setValue(Object)
	 */
	@Override
	public void setVitalSign(String id, Object data) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setVitalSign - null vital sign data object");
		
		IDataElement v = new DataElement();
		v.setValue(data);
		// The put comes after setValue, so a failing setValue leaves the earlier element for this
		// ID in place.
		this.vitals_.put(id, v);
	}
	
	
	/**
	 * Removes the specified data element from the patient vital sign information.
	 * 
	 * @param id - vital sign data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	@Override
	public void removeVitalSign(String id) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::removeVitalSign - null vital sign id");
		
		// Removing an absent ID is a silent no-op.
		this.vitals_.remove(id);
	}
	
	
	/**
	 * Returns a reference to the patient history data.
	 * 
	 * @return Map - reference to patient history data
	 */
	@Override
	public Map<String, IDataElement> getHistory() 
	{
		// Returns the live history map, not a copy.
		return this.history_;
	}
	
	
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
	@Override
	public IDataElement getHistory(String id) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::getHistory - null history id");
		
		// Returns null when the ID has no element.
		return this.history_.get(id);
	}
	
	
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
	@Override
	public void setHistory(String id, String data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history data");
		
		// An element already stored under this ID is replaced.
		this.history_.put(id, new DataElement(data));
	}
	
	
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
	@Override
	public void setHistory(String id, int data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history id");
		
		this.history_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setHistory(String id, double data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history id");
		
		this.history_.put(id, new DataElement(data));
	}	
	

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
	@Override
	public void setHistory(String id, float data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history id");
		
		this.history_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setHistory(String id, boolean data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history id");
		
		this.history_.put(id, new DataElement(data));
	}	
	
	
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
	 * @see DataElement#setValue(Object)
	 */
	@Override
	public void setHistory(String id, Object data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setHistory - null history data");
		
		IDataElement v = new DataElement();
		v.setValue(data);
		// The put comes after setValue, so a failing setValue leaves the earlier element for this
		// ID in place.
		this.history_.put(id, v);
	}
	
	
	/**
	 * Removes the specified data element from the patient's history .
	 * 
	 * @param id - patient history data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	@Override
	public void removeHistory(String id) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::removeHistory - null history id");
		
		// Removing an absent ID is a silent no-op.
		this.history_.remove(id);
	}
	
	
	/**
	 * Returns a reference to the patient medication data.
	 * 
	 * @return Map - reference to patient medication data
	 */
	@Override
	public Map<String, IDataElement> getMedication() 
	{
		// Returns the live medication map, not a copy.
		return this.medication_;
	}
	
	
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
	@Override
	public IDataElement getMedication(String id) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::getMedication - null medication id");
		
		// Returns null when the ID has no element.
		return this.medication_.get(id);
	}
	
	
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
	@Override
	public void setMedication(String id, String data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication data");
		
		// An element already stored under this ID is replaced.
		this.medication_.put(id, new DataElement(data));
	}
	
	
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
	@Override
	public void setMedication(String id, int data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication id");
		
		this.medication_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setMedication(String id, double data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication id");
		
		this.medication_.put(id, new DataElement(data));
	}	
	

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
	@Override
	public void setMedication(String id, float data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication id");
		
		this.medication_.put(id, new DataElement(data));
	}	

	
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
	@Override
	public void setMedication(String id, boolean data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication id");
		
		this.medication_.put(id, new DataElement(data));
	}	
	
	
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
	 * @see DataElement#setValue(Object)
	 */
	@Override
	public void setMedication(String id, Object data) throws IllegalArgumentException 
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication id");
		if (data == null)
			throw new IllegalArgumentException("Demographics::setMedication - null medication data");
		
		IDataElement v = new DataElement();
		v.setValue(data);
		// The put comes after setValue, so a failing setValue leaves the earlier element for this
		// ID in place.
		this.medication_.put(id, v);
	}
	
	
	/**
	 * Removes the specified data element from the patient's medication .
	 * 
	 * @param id - patient medication data element ID
	 * @exception IllegalArgumentException - id is null
	 */
	@Override
	public void removeMedication(String id) throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException("Demographics::removeMedication - null medication id");
		
		// Removing an absent ID is a silent no-op.
		this.medication_.remove(id);
	}
	
	
	/**
	 * A convenience method to display the patient demographics,
	 * vital signs, and hospital information to standard output
	 */
	@Override
	public void list()
	{
		// Any exception from list(PrintStream), such as one thrown by an element's toString, is
		// swallowed and replaced by a single message, and sections printed before the failure stay
		// on the stream.
		try
		{
			this.list(System.out);
		}
		catch(Exception e)
		{
			System.out.println("Demographics::list() - error listing demographics data");
		}
	}


	/**
	 * A convenience method to display the patient demographics,
	 * vital signs, and hospital information to an output stream
	 */
	@Override	
	public void list(PrintStream out) throws IllegalArgumentException
	{
		// The stream is checked before anything is written, so a null stream produces no partial
		// output.
		if (out == null)
			throw new IllegalArgumentException("Demographics::list(PrintStream) - null out");
		
		// demographics
		if ((this.demographics_ != null) && (this.demographics_.size() != 0))
		{
			// A null or empty map prints one "No ... available" line in place of the header and
			// entries.
			out.println("Demographics:");
			// Entries print in HashMap iteration order, which is unspecified and can differ from
			// insertion order. Each line is two spaces, the ID in brackets, then the element's
			// toString text.
			for (Entry<String, IDataElement> entry : this.demographics_.entrySet())
				out.println("  [" + entry.getKey() +"] " + entry.getValue());
			// This blank line separates the section from the next one.
			out.println("");
		}
		else
		{
			// The embedded "\n" plus the line end from println leaves one blank line, matching the
			// empty println after a listed section.
			out.println("No demographics available\n");
		}
		
		// patient vital signs
		if ((this.vitals_ != null) && (this.vitals_.size() != 0))
		{
			// Sections always print in this fixed order: demographics, vital signs, hospital
			// information, history, medication.
			out.println("Vital Signs:");
			// This iterates the live map, so a change made from another thread during printing can
			// throw ConcurrentModificationException, which list() would swallow.
			for (Entry<String, IDataElement> entry : this.vitals_.entrySet())
				out.println("  [" + entry.getKey() +"] " + entry.getValue());
			out.println("");
		}
		else
		{
			out.println("No vital signs available\n");
		}
		
		// hospital information
		if ((this.hospital_info_ != null) && (this.hospital_info_.size() != 0))
		{
			out.println("Hospital Information:");
			// This uses the same layout as the other sections: two-space indent, ID in brackets,
			// then the element text.
			for (Entry<String, IDataElement> entry : this.hospital_info_.entrySet())
				out.println("  [" + entry.getKey() + "] " + entry.getValue());
			out.println("");
		}
		else
		{
			out.println("No hospital information available\n");
		}
		
		// patient history
		if ((this.history_ != null) && (this.history_.size() != 0))
		{
			out.println("Patient History:");
			for (Entry<String, IDataElement> entry : this.history_.entrySet())
				out.println("  [" + entry.getKey() +"] " + entry.getValue());
			out.println("");
		}
		else
		{
			out.println("No patient history available\n");
		}
		
		// patient medication
		if ((this.medication_ != null) && (this.medication_.size() != 0))
		{
			out.println("Patient Medication:");
			for (Entry<String, IDataElement> entry : this.medication_.entrySet())
				out.println("  [" + entry.getKey() +"] " + entry.getValue());
			out.println("");
		}
		else
		{
			// Like the other empty-section messages, this ends with a blank line, so the output
			// always closes with an empty line.
			out.println("No patient medication available\n");
		}
	}
}

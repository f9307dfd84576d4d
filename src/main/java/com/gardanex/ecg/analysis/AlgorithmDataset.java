package com.gardanex.ecg.analysis;

import com.gardanex.ecg.IEcgLead;
import com.gardanex.ecg.IEcgSignal;
import com.gardanex.ecg.IPatientEcg;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.util.DataElement;
import com.gardanex.util.DataMap;
import com.gardanex.util.IDataElement;

/**
 * The memory for passing results between algorithm objects in a pipeline.
 * An implementation of the IAlgorithmDataset interface.
 */
public class AlgorithmDataset extends DataMap implements IAlgorithmDataset
{
	/** Serial UID version */
	private static final long serialVersionUID = 1L;

	/** 
	 * Checks the existence of an object by ID number.
	 * @param id An ID (key) value unique to the object.
	 * @return true if the data object exists, false otherwise.
	 * @throws IllegalArgumentException if id parameter is null.
	 */
	public boolean contains(String id)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::contains() - null ID value");
		}
		// True only when a non-null element is stored under id.
		if(super.get(id) != null)
			return true;
		else
			return false;
	}

	/**
	 * Add a specific string object to the dataset.
	 * @param id An ID (key) value unique to the object.
	 * @param value A String value associated with the ID key.
	 * @throws IllegalArgumentException If any argument is null.
	 */
	public void add(String id, String value)
		throws IllegalArgumentException
	{
		// Scalar values go to the DataMap put overload for their type. The typed getters below
		// read them back through intValue, doubleValue or booleanValue.
		super.put(id, value);
	}

	/**
	 * Add a specific int to the dataset.
	 * @param id An ID (key) value unique to the object.
	 * @param value A int value associated with the ID key.
	 * @throws IllegalArgumentException If the id argument is null.
	 */
	public void add(String id, int value)
		throws IllegalArgumentException
	{
		super.put(id, value);
	}

	/**
	 * Add a specific double to the dataset.
	 * @param id An ID (key) value unique to the object.
	 * @param value A double value associated with the ID key.
	 * @throws IllegalArgumentException If the id argument is null.
	 */
	public void add(String id, double value)
		throws IllegalArgumentException
	{
		super.put(id, value);
	}

	/**
	 * Add a specific boolean to the dataset.
	 * @param id An ID (key) value unique to the object.
	 * @param value A boolean value associated with the ID key.
	 * @throws IllegalArgumentException If the id argument is null.
	 */
	public void add(String id, boolean value)
		throws IllegalArgumentException
	{
		super.put(id, value);
	}

	/**
	 * Add a specific IQrstFeature to the dataset.
	 * @param id An ID (key) value unique to the object.
	 * @param feat The object associated with the ID key.
	 * @throws IllegalArgumentException If the id argument is null.
	 */
	public void add(String id, IQrstFeature feat)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::add(IQrstFeature) - null ID value");
		}
		// Object values are wrapped in a DataElement, and the typed getters unwrap them through
		// getDataObject(). Java picks the overload by the argument's static type, so a String
		// passed as Object lands in the Object overload and is wrapped, not in add(String,
		// String).
		IDataElement v = new DataElement();
		v.setValue(feat);
		super.put(id, v);
	}

	/**
	 * Add a specific IQrstFeaturelist object to the dataset.
	 * @param id An ID (key) value unique to the object.
	 * @param measurements The object associated with the ID key.
	 * @throws IllegalArgumentException If the id argument is null.
	 */
	public void add(String id, IQrstFeatureList measurements)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::add(IQrstFeatureList) - null ID value");
		}
		IDataElement v = new DataElement();
		v.setValue(measurements);
		super.put(id, v);
	}

	/**
	 * Add a generic Java object to the dataset.
	 * @param id An ID (key) value unique to the object.
	 * @param component The Java object associated with the ID key.
	 * @throws IllegalArgumentException If the id argument is null.
	 */
	public void add(String id, Object component)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::add(IQrstFeatureList) - null ID value");
		}
		IDataElement v = new DataElement();
		v.setValue(component);
		super.put(id, v);
	}

	/**
	 * Retrieves a string value given an ID value.
	 * @param id The ID of the string value element in the dataset.
	 * @return String The object associated with the id tag, or an empty string if none.
	 * @throws IllegalArgumentException If id is null.
	 */
	public String getValue(String id)
		throws IllegalArgumentException
	{
		// A missing key returns the empty string.
		return getValue(id, "");
	}

	/**
	 * Retrieves a string value given an ID value.
	 * @param id The ID of the string value element in the dataset.
	 * @param defaultv A default string value to return if the value in the dataset is null.
	 * @return String The value object associated with the id tag, or the defaultv value if 
	 * none.
	 * @throws IllegalArgumentException If id is null.
	 */
	public String getValue(String id, String defaultv)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getValue() - null ID value");
		}
		// Whatever is stored is rendered through its toString(), whichever add overload stored it.
		if(super.get(id) == null)
			return defaultv;
		return super.get(id).toString();
	}

	/**
	 * Retrieves a integer value given an ID value.
	 * @param id The ID of the integer value element in the dataset.
	 * @return int The object associated with the id tag.
	 * @throws IllegalArgumentException If id is null.
	 */
	public int getIntValue(String id)
		throws IllegalArgumentException
	{
		// A missing key returns 0, which reads the same as a stored 0. Use the two-argument form
		// with a distinct default to tell them apart.
		return getIntValue(id, 0);
	}

	/**
	 * Retrieves a integer value given an ID value.
	 * @param id The ID of the integer value element in the dataset.
	 * @param defaultv A default value to return if the value in the dataset is null.
	 * @return int The value object associated with the id tag.
	 * @throws IllegalArgumentException If id is null or the value in the dataset cannot be
	 * converted to the requested type.
	 */
	public int getIntValue(String id, int defaultv)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getIntValue() - null ID value");
		}
		// A missing key returns the default. A stored element that cannot produce an int is
		// reported as IllegalArgumentException, and the original exception is not kept as its
		// cause.
		if(super.get(id) == null)
			return defaultv;
		try {
			return super.get(id).intValue();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getIntValue() - value is not an integer type");
		}
	}

	/**
	 * Retrieves a double value given an ID value.
	 * @param id The ID of the double value element in the dataset.
	 * @return double The object associated with the id tag.
	 * @throws IllegalArgumentException If id is null.
	 */
	public double getDoubleValue(String id)
		throws IllegalArgumentException
	{
		// A missing key returns 0.0, the same as a stored 0.0.
		return getDoubleValue(id, 0.0d);
	}

	/**
	 * Retrieves a double value given an ID value.
	 * @param id The ID of the double value element in the dataset.
	 * @param defaultv A default double value to return if the value in the dataset is null.
	 * @return double The value object associated with the id tag.
	 * @throws IllegalArgumentException If id is null or the value in the dataset cannot be
	 * converted to the requested type.
	 */
	public double getDoubleValue(String id, double defaultv)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getDoubleValue() - null ID value");
		}
		if(super.get(id) == null)
			return defaultv;
		try {
			return super.get(id).doubleValue();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getDoubleValue() - value is not an double type");
		}
	}

	/**
	 * Retrieves a boolean value given an ID value.
	 * @param id The ID of the boolean value element in the dataset.
	 * @return boolean The object associated with the id tag.
	 * @throws IllegalArgumentException If id is null.
	 */
	public boolean getBooleanValue(String id)
		throws IllegalArgumentException
	{
		// A missing key returns false, the same as a stored false.
		return getBooleanValue(id, false);
	}

	/**
	 * Retrieves a boolean value given an ID value.
	 * @param id The ID of the boolean value element in the dataset.
	 * @param defaultv A default boolean value to return if the value in the dataset is null.
	 * @return boolean The value object associated with the id tag.
	 * @throws IllegalArgumentException If id is null or the value in the dataset cannot be
	 * converted to the requested type.
	 */
	public boolean getBooleanValue(String id, boolean defaultv)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getBooleanValue() - null ID value");
		}
		if(super.get(id) == null)
			return defaultv;
		try {
			return super.get(id).booleanValue();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getBooleanValue() - value is not an boolean type");
		}
	}

	/**
	 * Retrieves a IQrstFeature object given an ID value.
	 * @param id The ID key of the IQrstFeature object element in the dataset.
	 * @return IQrstFeature The object associated with the id tag, or null if there is none.
	 * @throws IllegalArgumentException The id is null or the value could not be cast to the 
	 * requested type.
	 */
	public IQrstFeature getQrstFeature(String id)
	    throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getQrstFeature() - null ID value");
		}
		// A missing key returns null. An element whose object is null also casts without error and
		// returns null.
		if(super.get(id) == null)
			return null;
		try {
			// Storing the wrong type under id raises ClassCastException, which is reported as
			// IllegalArgumentException.
			return (IQrstFeature)super.get(id).getDataObject();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getQrstFeature() - value is not an IQrstFeature type");
		}
	}

	/**
	 * Retrieves a IQrstFeatureList object given an ID value.
	 * @param id The ID key of the IQrstFeatureList object element in the dataset.
	 * @return IQrstFeaturelist The object associated with the id tag, or null if there is none.
	 * @throws IllegalArgumentException The id is null or the value could not be cast to the 
	 * requested type.
	 */
	public IQrstFeatureList getQrstFeatureList(String id)
	    throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getQrstFeatureList() - null ID value");
		}
		// Same lookup and cast rules as getQrstFeature.
		if(super.get(id) == null)
			return null;
		try {
			return (IQrstFeatureList)super.get(id).getDataObject();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getQrstFeatureList() - value is not an IQrstFeatureList type");
		}
	}

	/**
	 * Retrieves a IPatientEcg object given an ID value.
	 * @param id The ID key of the IPatientEcg object element in the dataset.
	 * @return IPatientEcg The object associated with the id tag, or null if there is none.
	 * @throws IllegalArgumentException The id is null or the value could not be cast to the 
	 * requested type.
	 */
	public IPatientEcg getECG(String id)
	    throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getECG() - null ID value");
		}
		// Same lookup and cast rules as getQrstFeature.
		if(super.get(id) == null)
			return null;
		try {
			return (IPatientEcg)super.get(id).getDataObject();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getECG() - value is not an IPatientEcg type");
		}
	}

	/**
	 * Retrieves a IEcgLead object given an ID value.
	 * @param id The ID key of the IEcgLead object element in the dataset.
	 * @return IEcgLead The object associated with the id tag, or null if there is none.
	 * @throws IllegalArgumentException The id is null or the value could not be cast to the 
	 * requested type.
	 */
	public IEcgLead getECGLead(String id)
	    throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getECGLead() - null ID value");
		}
		// Same lookup and cast rules as getQrstFeature.
		if(super.get(id) == null)
			return null;
		try {
			return (IEcgLead)super.get(id).getDataObject();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getECGLead() - value is not an IEcgLead type");
		}
	}

	/**
	 * Retrieves a IEcgSignal object given an ID value.
	 * @param id The ID key of the IEcgSignal object element in the dataset.
	 * @return IEcgSignal The object associated with the id tag, or null if there is none.
	 * @throws IllegalArgumentException The id is null or the value could not be cast to the 
	 * requested type.
	 */
	public IEcgSignal getECGSignal(String id)
	    throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("AlgorithmDataset::getECGSignal() - null ID value");
		}
		// Same lookup and cast rules as getQrstFeature.
		if(super.get(id) == null)
			return null;
		try {
			return (IEcgSignal)super.get(id).getDataObject();
		}
		catch(Exception err) {
			throw new IllegalArgumentException("AlgorithmDataset::getECGSignal() - value is not an IEcgSignal type");
		}
	}
}

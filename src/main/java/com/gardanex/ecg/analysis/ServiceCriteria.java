package com.gardanex.ecg.analysis;

import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

/**
 * Implementation of the IServiceCriteria used as the basis to
 * select services
 */
public class ServiceCriteria implements IServiceCriteria
{ 

	//----------------------------------------------------------------------
	//   MEMBER VARIABLES
	//----------------------------------------------------------------------

	private String name_ = null;
	/**
	 * Every constructor assigns a data element, so data_ is never null after construction and the
	 * value accessors use it without a null check.
	 */
	private IDataElement data_ = null;
	/**
	 * Weights are stored as given. No range is enforced, so negative, zero or NaN weights are
	 * accepted here and in setWeight.
	 */
	private double weight_ = 1.0;

	//----------------------------------------------------------------------
	//   CONSTRUCTORS
	//----------------------------------------------------------------------

	/**
	 * Create a ServiceCriteria with the specified name, integer
	 * data value and weight.
	 */
	public ServiceCriteria(String name, int data, double weight)
	throws IllegalArgumentException
	{
		super();
		if(name == null) throw new IllegalArgumentException("ServiceCriteria::constructor - null name");
		name_ = name;
		data_ = new DataElement(data);
		weight_ = weight;
	}

	/**
	 * Create a ServiceCriteria with the specified name, double
	 * data value and weight.
	 */
	public ServiceCriteria(String name, double data, double weight)
	throws IllegalArgumentException
	{
		super();
		if(name == null) throw new IllegalArgumentException("ServiceCriteria::constructor - null name");
		name_ = name;
		data_ = new DataElement(data);
		weight_ = weight;
	}

	/**
	 * Create a ServiceCriteria with the specified name, boolean
	 * data value and weight.
	 */
	public ServiceCriteria(String name, boolean data, double weight)
	throws IllegalArgumentException
	{
		super();
		if(name == null) throw new IllegalArgumentException("ServiceCriteria::constructor - null name");
		name_ = name;
		data_ = new DataElement(data);
		weight_ = weight;
	}

	/**
	 * Create a ServiceCriteria with the specified name, String
	 * data value and weight.
	 */
	public ServiceCriteria(String name, String data, double weight)
	throws IllegalArgumentException
	{
		super();
		if(name == null) throw new IllegalArgumentException("ServiceCriteria::constructor - null name");
		// Unlike the primitive overloads, String and Object data are rejected when null.
		if(data == null) throw new IllegalArgumentException("ServiceCriteria::constructor - null criteria data");
		name_ = name;
		data_ = new DataElement(data);
		weight_ = weight;
	}

	/**
	 * Create a ServiceCriteria with the specified name, object
	 * data value and weight.
	 */
	public ServiceCriteria(String name, Object data, double weight)
	throws IllegalArgumentException
	{
		super();
		if(name == null) throw new IllegalArgumentException("ServiceCriteria::constructor - null name");
		if(data == null) throw new IllegalArgumentException("ServiceCriteria::constructor - null criteria data");
		name_ = name;
		// Object data goes through setValue on an empty element rather than a typed constructor. A
		// boxed value such as an Integer binds to this overload, not the int one, because Java
		// prefers a subtype match over unboxing.
		data_ = new DataElement();
		data_.setValue(data);
		weight_ = weight;
	}

	/**
	 * Create a ServiceCriteria with the specified name, integer
	 * data value and a default weight value of 1.0.
	 */
	public ServiceCriteria(String name, int data)
	throws IllegalArgumentException
	{
		// Delegates to the three-argument form, so the null-name check still applies; the String
		// and Object forms below also keep their null-data check this way.
		this(name, data, 1.0);
	}

	/**
	 * Create a ServiceCriteria with the specified name, double
	 * data value and a default weight value of 1.0.
	 */
	public ServiceCriteria(String name, double data)
	throws IllegalArgumentException
	{
		this(name, data, 1.0);
	}

	/**
	 * Create a ServiceCriteria with the specified name, boolean
	 * data value and a default weight value of 1.0.
	 */
	public ServiceCriteria(String name, boolean data)
	throws IllegalArgumentException
	{
		this(name, data, 1.0);
	}

	/**
	 * Create a ServiceCriteria with the specified name, String
	 * data value and a default weight value of 1.0.
	 */
	public ServiceCriteria(String name, String data)
	throws IllegalArgumentException
	{
		this(name, data, 1.0);
	}

	/**
	 * Create a ServiceCriteria with the specified name, Object
	 * data value and a default weight value of 1.0.
	 */
	public ServiceCriteria(String name, Object data)
	throws IllegalArgumentException
	{
		this(name, data, 1.0);
	}

	/**
	 * Create a ServiceCriteria with the specified name,
	 * a double data value of 0.0 and a default weight value of 1.0.
	 */
	public ServiceCriteria(String name)
	throws IllegalArgumentException
	{
		// The literal 0.0 selects the double overload, so the default value is a double zero.
		this(name, 0.0, 1.0);
	}


	//----------------------------------------------------------------------
	//   DATA METHODS
	//----------------------------------------------------------------------

	/**
	 * Get the name associated with this service criteria.
	 * @return the String name of this service criteria.
	 */
	public String getName() {
		return(name_);
	}

	/**
	 * Sets the integer data value associated with this
	 * service criteria.
	 * @param data the integer value to associate
	 */
	public void setData(int data) {
		// Each setter swaps in a new element rather than changing the old one. An IDataElement
		// taken earlier from getData keeps its previous value.
		data_ = new DataElement(data);
	}

	/**
	 * Sets the double data value associated with this
	 * service criteria
	 * @param data the double value
	 */
	public void setData(double data) {
		data_ = new DataElement(data);
	}

	/**
	 * Sets the boolean data value associated with this
	 * service criteria.
	 * @param data the boolean data
	 */
	public void setData(boolean data) {
		data_ = new DataElement(data);
	}

	/**
	 * Sets the String data value associated with this
	 * service criteria.
	 * @param data the String data.
	 */
	public void setData(String data)
	throws IllegalArgumentException
	{
		if(data == null) throw new IllegalArgumentException("ServiceCriteria::setData - null String data");
		data_ = new DataElement(data);
	}

	/**
	 * Sets the data object associated with this
	 * service criteria.
	 * @param data the data
	 */
	public void setData(Object data)
	throws IllegalArgumentException
	{
		if(data == null) throw new IllegalArgumentException("ServiceCriteria::setData - null String data");
		data_ = new DataElement();
		data_.setValue(data);
	}

	/**
	 * Return the data value associated with this
	 * service criteria.
	 *
	 * @return the data element
	 */
	public IDataElement getData() {
		return(data_);
	}

	/**
	 * Gets the integer value for this criteria
	 * @return the integer descriptor of this criteria
	 */
	public int intValue() {
		// Any failure converting the stored value yields 0. A 0 result therefore cannot tell a
		// stored zero from a value that does not convert. The double and boolean accessors fall
		// back to 0.0 and false the same way.
		try {
			return(data_.intValue());
		}
		catch(Exception err) {
			return(0);
		}
	}

	/**
	 * Gets the double value for this criteria
	 * @return the double descriptor of this criteria
	 */
	public double doubleValue() {
		try {
			return(data_.doubleValue());
		}
		catch(Exception err) {
			return(0.0);
		}
	}

	/**
	 * Gets the boolean value for this criteria
	 * @return the boolean descriptor of this criteria
	 */
	public boolean booleanValue() {
		try {
			return(data_.booleanValue());
		}
		catch(Exception err) {
			return(false);
		}
	}

	/**
	 * Gets the value of this criteria as a String.
	 * @return the String value of the data.
	 */
	public String toString() {
		// Returns the data as text, not the criteria name; getName gives the name.
		return(data_.toString());
	}

	/**
	 * Gets the value of this criteria as an Object.
	 * @return the Object value of the data
	 */
	public Object getDataObject() {
		return(data_.getDataObject());
	}

	/**
	 * Sets the criteria weight value.
	 */
	public void setWeight(double weight) {
		weight_ = weight;
	}

	/**
	 * Gets the criteria weight value.
	 */
	public double getWeight() {
		return(weight_);
	}

}

package com.gardanex.measurements;

import java.util.Date;

/** 
  * <p>
  * Feature object
  * </p>
  *
**/
public class Feature implements IFeature
{
	// ****************************************
	// Protected Data Members
	protected Object data_;			// object data 
	
	/**
	  * <p>
	  * Create an instance of Feature
	  * </p>
	  **/
	public Feature() {
		data_ = null;
	}
    
    /**
	  * <p>
	  * Create an instance of Feature, with specified Object data
	  * </p>
	  * 
	  * @param data <b>Object</b> <i>object data</i>
	  * @throws <b>IllegalArgumentException</b> exception
      * 
	  */
    
	public Feature(Object data) throws IllegalArgumentException {
		
		// Check for NULL argument specified 
		if (data == null) {
			// Only this constructor rejects null. The no-argument constructor and setValue(Object)
			// both allow null data.
			throw new IllegalArgumentException("CCSI:Feature constructure - NULL Arguement");
        }
		
		// Save pointer
		data_ = data;
	}
	
	/**
	  * Create a feature with as int
	  * @param data Initial value as int
	*/
	
	public Feature(int data) {
		
		// Save pointer
		data_ = Integer.valueOf(data);
	}
	
	/**
	  * Create a feature with as float
	  * @param data Initial value as float
	*/
	
	public Feature(float data) {
		
		// Save pointer
		data_ = Float.valueOf(data);
	}
	
	/**
	  * Create a feature with as double
	  * @param data Initial value as double
	*/
	
	public Feature(double data) {
		
		// Save pointer
		data_ = Double.valueOf(data);
	}
	
	/**
	  * Create a feature with as boolean
	  * @param data Initial value as boolean
	*/
	
	public Feature(boolean data) {
		
		// Save pointer
		data_ = Boolean.valueOf(data);
	}	
	
	/**
	  * <p>
	  * Create an instance of Feature based upon another IFeature object.
	  * </p>
	  *
	  * @param data <b>IFeature</b> <i>feature to copy into current object</i>
	  * @throws <b>IllegalArgumentException</b> exception
      * 
	  **/
	public Feature(IFeature data) throws IllegalArgumentException {
		
		// Check Feature User passed in
		try {
		   // A null argument or any exception from getDataObject() is reported as the same
		   // IllegalArgumentException. A null data object returned by it is accepted.
		   data_ = data.getDataObject();
		} catch ( Exception e ) {
			throw new IllegalArgumentException("CCSI:Feature constructure - NULL Arguement");
		}
	}


		
	/**
	  * <p>
	  * Indicates whether data is a numeric value
	  * </p>
	  *
	  * @return <b>true</b> feature is a numeric value 
      * @return <b>false</b> otherwise
	  **/
	public boolean isNumeric()
	{
		if (data_ == null) {
			return false;
		}
		// Matches on the exact class name, so Short, Byte or any other Number type reports false.
		// A short given to setValue(short) is stored as an Integer, so it counts as numeric.
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer") ||
			class_type.equals("java.lang.Float") ||
			class_type.equals("java.lang.Long") ||
			class_type.equals("java.lang.Double")) {
			return true;
		}
		return false;
	}
	
	
	/**
	  * <p>
	  * Indicates whether data is a string value
	  * </p>
	  * <b>true</b> feature is a string
      * <b>false</b> otherwise
	  **/
	public boolean isString()
	{
		if (data_ == null) {
			return false;
		}
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.String")) {
			return true;
		}
		return false;
	}
	
	/**
	  * <p>
	  * Return the current data object as an int
	  * </p>
	  *
	  **/
	public int intValue() {
		
		// data_ must be non-null here: getClass() on null throws NullPointerException. A feature
		// from the no-argument constructor or setValue(null) fails in every converter below.
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")) {
			return ((Integer)data_).intValue();
		}else if (class_type.equals("java.lang.Float")) {
			// Float and Double are truncated toward zero; for example 2.9 gives 2 and -2.9 gives
			// -2.
			return ((Float)data_).intValue();
		}else if (class_type.equals("java.lang.Double")) {
			return ((Double)data_).intValue();
		}else if (class_type.equals("java.lang.Long")) {
			return ((Long)data_).intValue();
		}else if (class_type.equals("java.util.Date")) {
			// The millisecond time is narrowed to int, keeping only its low 32 bits. java.sql.Date
			// is listed separately because the exact name match does not see subclasses. String,
			// Boolean and any other type give 0.
			return (int)((Date)data_).getTime();
		}else if (class_type.equals("java.sql.Date")) {
			return (int)((Date)data_).getTime();
		}
		return 0;
	}
	
	
	
	/**
	  * <p>
	  * Return the current data object as a long
	  * </p>
	  *
	  **/
	public long longValue() {
		
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")) {
			return ((Integer)data_).longValue();
		}else if (class_type.equals("java.lang.Float")) {
			return ((Float)data_).longValue();
		}else if (class_type.equals("java.lang.Long"))    {
			return ((Long)data_).longValue();
		}else if (class_type.equals("java.lang.Double")) {
			return ((Double)data_).longValue();
		}else if (class_type.equals("java.util.Date")) {
			return ((Date)data_).getTime();
		}else if (class_type.equals("java.sql.Date")) {
			return ((Date)data_).getTime();
		}
		return 0L;
	}
	
	/**
	  * <p>
	  * Return the current data object as a float 
	  * </p>
	  *
	  **/
	public float floatValue() {
		
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")) {
			return ((Integer)data_).floatValue();
		}else if  (class_type.equals("java.lang.Float")) {
			return ((Float)data_).floatValue();
		}else if (class_type.equals("java.lang.Long")) {
			return ((Long)data_).floatValue();
		}else if (class_type.equals("java.lang.Double")) {
			return ((Double)data_).floatValue();
		}else if  (class_type.equals("java.util.Date")) {
			return ((Date)data_).getTime();
		}else if (class_type.equals("java.sql.Date")) {
			return ((Date)data_).getTime();
		}
		return 0.0f;
	}
	
	
	/**
	  * <p>
	  * Return the current data object as a double
	  * </p>
	  *
      **/
	public double doubleValue() {
		
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")) {
			return ((Integer)data_).doubleValue();
		}else if (class_type.equals("java.lang.Float")) {
			return ((Float)data_).doubleValue();
		}else if (class_type.equals("java.lang.Long")) {
			return ((Long)data_).doubleValue();
		}else if (class_type.equals("java.lang.Double")) {
			return ((Double)data_).doubleValue();
		}else if (class_type.equals("java.util.Date")) {
			return ((Date)data_).getTime();
		}else if (class_type.equals("java.sql.Date")) {
			return ((Date)data_).getTime();
		}
		return 0.0;
	}
	
	/**
	  * <p>
	  * Return the current data object as a boolean
	  * </p>
	  *
      **/
	public boolean booleanValue() {
		
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")) {
			// Floating and long values are first narrowed to int, so 0.5 gives false, and
			// 4294967296L (2^32) also gives false because its low 32 bits are zero. Types other
			// than numbers and Boolean give false.
			if (((Integer)data_).intValue() != 0) {
				return true;
			}
			return false;
		}else if (class_type.equals("java.lang.Float")) {
			if (((Float)data_).intValue() != 0) {
				return true;
			}
			return false;
		}else if (class_type.equals("java.lang.Double")) {
			if (((Double)data_).intValue() != 0) {
				return true;
			}
			return false;
		}else if (class_type.equals("java.lang.Long")) {
			if (((Long)data_).intValue() != 0) {
				return true;
			}
			return false;
		}else if (class_type.equals("java.lang.Boolean")) {
			return ((Boolean)data_).booleanValue() ;
		}
		return false;
	}
	
	
	/**
	  * <p>
	  * return the current data object as a String
	  * </p>
	  *
      **/
	public String toString() {
		// Returns null both for null data and for any type not listed below, so callers must
		// handle null.
		if (data_ == null) {
			return null;
		}
		
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")) {
			return ((Integer)data_).toString();
		}else if (class_type.equals("java.lang.Float")) {
			return ((Float)data_).toString();
		}else if (class_type.equals("java.lang.Double")) {
			return ((Double)data_).toString();
		}else if (class_type.equals("java.lang.Long")) {
			return ((Long)data_).toString();
		}else if (class_type.equals("java.lang.Boolean")) {
			return ((Boolean)data_).toString();
		}else if (class_type.equals("java.lang.String")) {
			return (String)data_;
		}else if (class_type.equals("java.util.Date")) {
			return ((Date)data_).toString();
		}else if (class_type.equals("java.sql.Date")) {
			return ((java.sql.Date)data_).toString();
		}
	    return null;
	}
	
	
	/**
	  * <p>
	  * Return the embedded object
	  * </p>
	  *
      **/
	public Object getDataObject()
	{
		return data_;
	}
	
	/**
	  * <p>
	  * Return the class name
	  * </p>
	  *
      **/
	public String getClassName() {
		// Requires non-null data, otherwise NullPointerException.
		return data_.getClass().getName();
	}
	
	/**
	  * <p>
	  * Set/change the current value of this object to int specified
	  * </p>
	  *
	  * @param data <b>int</b> <i>value</i>
      **/
	public void setValue(int data) {
		data_ = Integer.valueOf(data);
	}
	
	/**
	  * <p>
	  * Set/change the current value of this object to short specified
	  * </p>
	  *
	  * @param data <b>Short</b> <i>value</i>
      **/
	public void setValue(short data) {
		// The short is widened and boxed as Integer so that isNumeric and the converters recognise
		// it.
		data_ = Integer.valueOf((int)data);
	}
	
	
	/**
	  * <p>
	  * Set/change the current value of this object to float specified
	  * </p>
	  *
	  * @param data <b>float</b> <i>value</i>
      **/
	public void setValue(float data) {
		data_ = Float.valueOf(data);
	}
	
	
	/**
	  * <p>
	  * Set/change the current value of this object to double specified
	  * </p>
	  *
	  * @param data <b>double</b> <i>value</i>
      **/
	public void setValue(double data) {
		data_ = Double.valueOf(data);
	}
	
	
	
	
	/**
	  * <p>
	  * Set/change the current value of this object to Object specified
	  * </p>
	  *
	  * @param data <b>Object</b> <i>value</i>
      **/
	public void setValue(Object data) {
		data_ = data;
	}
}

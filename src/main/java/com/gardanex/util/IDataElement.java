package com.gardanex.util;

import java.io.Serializable;

/**
 * Interface for a data element holding data of variable type: String, int,
 * double, Date, java.sql.Date, List or Map.
 */
public interface IDataElement extends Serializable {

	/** Returns true if the data is of a numeric type */
	public boolean isNumeric();

	/** Returns true if the data is of boolean type */
	public boolean isBoolean();

	/** Returns true if the data is a String */
	public boolean isString();

	/** Returns true if the data is a List of something */
	public boolean isList();

	/** Returns true if the data is a Map */
	public boolean isMap();

	/** Returns the data value as an int */
	public int intValue() throws NumberFormatException;

	/** Returns the absolute int value of the data */
	public int absIntValue() throws NumberFormatException;

	/** Returns the data value as a long */
	public long longValue() throws NumberFormatException;

	/** Returns the absolute long value of the data */
	public long absLongValue() throws NumberFormatException;

	/** Returns the data value as a float */
	public float floatValue() throws NumberFormatException;

	/** Returns the absolute float value of the data */
	public float absFloatValue() throws NumberFormatException;

	/** Returns the data value as a double */
	public double doubleValue() throws NumberFormatException;

	/** Returns the absolute double value of the data */
	public double absDoubleValue() throws NumberFormatException;

	/** Returns the data value as a boolean */
	public boolean booleanValue() throws NumberFormatException;

	/** Returns the actual object being wrapped */
	public Object getDataObject();

	/** Returns the class name of the data as a String */
	public String getClassName();

	/** Sets the data to the int value */
	public void setValue(int data);

	/** Sets the data to the short value */
	public void setValue(short data);

	/** Sets the data to the float value */
	public void setValue(float data);

	/** Sets the data to the double value */
	public void setValue(double data);

	/** Sets the data to wrap the object */
	public void setValue(Object data) throws IllegalArgumentException;
}

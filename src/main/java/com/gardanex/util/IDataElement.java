package com.gardanex.util;

import java.io.Serializable;

/**
 * Interface for a data element holding data of variable type: String, int,
 * double, Date, java.sql.Date, List or Map.
 */
public interface IDataElement extends Serializable {

	/** Returns the data value as an int */
	public int intValue() throws NumberFormatException;

	/** Returns the data value as a double */
	public double doubleValue() throws NumberFormatException;

	/** Returns the data value as a boolean */
	public boolean booleanValue() throws NumberFormatException;

	/** Returns the actual object being wrapped */
	public Object getDataObject();

	/** Sets the data to wrap the object */
	public void setValue(Object data) throws IllegalArgumentException;
}

package com.gardanex.measurements;

/** 
* <p>
* Abstract object holder
 * </p>
 *
 */
public interface IFeature {

		/**
		 * <p>
		 * Indicates whether data is a numeric value
			 * </p>
			 *
				 * @return <i>true</i> feature is a numeric value <br />
		 * <i>false</i> otherwise
	 */
	boolean isNumeric();

	/**
	 * <p>
	 * Indicates whether data is a string value
	 * </p>
	 */
	boolean isString();

	/**
	 * <p>
	 * Return the current data object as an int
	 * </p>
	 *
	 **/
	int intValue();

	/**
	 * <p>
	 * Return the current data object as a long
	 * </p>
	 *
	 **/
	long longValue();

	/**
	 * <p>
	 * Return the current data object as a float
	 * </p>
	 *
	 **/
	float floatValue();

	/**
	 * <p>
	 * Return the current data object as a double
	 * </p>
	 *
	 **/
	double doubleValue();

	/**
	 * <p>
	 * Return the current data object as a boolean
	 * </p>
	 *
	 **/
	boolean booleanValue();

	/**
	 * <p>
	 * return the current data object as a String
	 * </p>
	 *
	 **/
	String toString();

	/**
	 * <p>
	 * Return the embedded object
	 * </p>
	 *
	 **/
	Object getDataObject();

	/**
	 * <p>
	 * Return the class name
	 * </p>
	 *
	 **/
	String getClassName();

}

package com.gardanex.util;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

/**
 * A class for holding data of variable type: String, int, double, Date,
 * java.sql.Date
 */
public class DataElement implements IDataElement, Cloneable {

	/**
	 * Generic wrapper for the data element
	 */
	protected Object data_;

	/**
	 * Constructs an empty data element
	 * 
	 */
	public DataElement() {
		// data_ stays null until setValue is called, and until then the type tests, conversions
		// and toString throw NullPointerException.
		data_ = null;
	}

	/**
	 * Constructs an data element from the data object passed as an argument
	 * 
	 * @param data
	 * @exception IllegalArgumentException
	 *                thrown if the data is null
	 */
	public DataElement(Object data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
					"DataElement::constructor - null data");
		}
		data_ = data;
	}

	/**
	 * Constructs an data element which has a List as it's data object and which
	 * contains the elements in the list argument
	 * 
	 * @param data
	 */
	public DataElement(List<String> data) {
		// The list is stored as given, not copied, so later changes the caller makes to it show
		// through this element.
		data_ = data;
	}

	/**
	 * Constructs a data element of String type initialized to the value of the
	 * String argument.
	 * 
	 * @param data
	 */
	public DataElement(String data) {
		data_ = data;
	}

	/**
	 * Construct a data element of int type
	 * 
	 * @param data
	 */
	public DataElement(int data) {
		data_ = Integer.valueOf(data);
	}

	/**
	 * Construct a data element of long type
	 * 
	 * @param data
	 */
	public DataElement(long data) {
		data_ = Long.valueOf(data);
	}

	/**
	 * Construct a data element of float type
	 * 
	 * @param data
	 */
	public DataElement(float data) {
		data_ = Float.valueOf(data);
	}

	/**
	 * Construct a data element of double type
	 * 
	 * @param data
	 */
	public DataElement(double data) {
		data_ = Double.valueOf(data);
	}

	/**
	 * Constructs a data element of boolean type
	 * 
	 * @param data
	 */
	public DataElement(boolean data) {
		data_ = Boolean.valueOf(data);
	}

	/**
	 * Constructs a data element from a IDataElement
	 * 
	 * @param data
	 * @exception IllegalArgumentException
	 *                thrown if the data is null
	 */
	public DataElement(IDataElement data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
					"DataElement::constructor - null IDataElement");
		}
		// The wrapped object is shared with the argument, not copied.
		data_ = data.getDataObject();
	}

	/**
	 * Clone the data element by creating a new object instance with the same
	 * data values
	 * 
	 */
	public Object clone() {
		try {
			// Object.clone is shallow: the copy wraps the very same data object, so a mutable
			// List, Map or Date is shared by both elements.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot happen because the class implements Cloneable.
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Returns true if the data is of a numeric type, false otherwise
	 * 
	 */
	public boolean isNumeric() {
		// The test is on exact class names, so other Number types such as Short, Byte or
		// BigDecimal report false here.
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")
				|| class_type.equals("java.lang.Float")
				|| class_type.equals("java.lang.Long")
				|| class_type.equals("java.lang.Double")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the data is of boolean type, false otherwise
	 */
	public boolean isBoolean() {
		String class_type = data_.getClass().getName();
		return class_type.equals("java.lang.Boolean");
	}

	/**
	 * Returns true if the data is a String, false otherwise
	 * 
	 */
	public boolean isString() {
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.String")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the data is a List of something
	 */
	public boolean isList() {
		String class_type = data_.getClass().getName();
		if (data_ instanceof List
				|| class_type.equals("java.util.ArrayList")) {
			return true;
		}
		return false;
	}

	public boolean isMap() {
		String class_type = data_.getClass().getName();
		if (data_ instanceof java.util.Map
				|| class_type.equals("java.util.HashMap")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the data value as an int. All non-numeric data types are coverted
	 * before being returned. It is the user's responsibility to ensure that an
	 * appropriate int value is derived from the data.
	 * 
	 * @exception NumberFormatException
	 *                thrown if the data is not numeric in form
	 */
	public int intValue() throws NumberFormatException {
		try {
			NumberFormat fmt = NumberFormat.getInstance();
			// Number data converts directly. Anything else is parsed from its toString() with the
			// default locale's NumberFormat, which reads the longest leading number: in an English
			// locale "12abc" gives 12, "1,234" gives 1234 and "3.7" gives 3 after truncation.
			Number num = data_ instanceof Number ? (Number) data_ : fmt.parse(data_.toString());
			return num.intValue();
		} catch (Exception err) {
			throw new NumberFormatException(
					"DataElement::intValue() - not a numeric data object "
							+ data_.getClass().getName());
		}
	}

	/**
	 * Returns the absolute value of the data element; assumes the data is
	 * numeric by nature.
	 */
	public int absIntValue() throws NumberFormatException {
		// Math.abs(Integer.MIN_VALUE) returns Integer.MIN_VALUE, which is still negative.
		return Math.abs(intValue());
	}

	/**
	 * Returns the data value as a long. All non-numeric data types are coverted
	 * before being returned. It is the user's responsibility to ensure that an
	 * appropriate long value is derived from the data.
	 */
	public long longValue() throws NumberFormatException {
		try {
			NumberFormat fmt = NumberFormat.getInstance();
			Number num = data_ instanceof Number ? (Number) data_ : fmt.parse(data_.toString());
			return num.longValue();
		} catch (Exception err) {
			throw new NumberFormatException(
					"DataElement::longValue() - not a numeric data object "
							+ data_.getClass().getName());
		}
	}

	/**
	 * Returns the absolute value of the data element; assumes the data is
	 * numeric by nature.
	 */
	public long absLongValue() throws NumberFormatException {
		// Math.abs(Long.MIN_VALUE) returns Long.MIN_VALUE, which is still negative.
		return Math.abs(longValue());
	}

	/**
	 * Returns the data value as a float. All non-numeric data types are coverted
	 * before being returned. It is the user's responsibility to ensure that an
	 * appropriate float value is derived from the data.
	 */
	public float floatValue() throws NumberFormatException {
		try {
			NumberFormat fmt = NumberFormat.getInstance();
			// Conversion to float keeps about 7 significant digits, so a long such as 123456789
			// comes back as 123456792.
			Number num = data_ instanceof Number ? (Number) data_ : fmt.parse(data_.toString());
			return num.floatValue();
		} catch (Exception err) {
			throw new NumberFormatException(
					"DataElement::floatValue() - not a numeric data object "
							+ data_.getClass().getName());
		}
	}

	/**
	 * Returns the absolute value of the data element; assumes the data is
	 * numeric by nature and of the form of a float or can be represented as a
	 * float.
	 */
	public float absFloatValue() throws NumberFormatException {
		return Math.abs(floatValue());
	}

	/**
	 * Returns the data value as a double. All non-numeric data types are
	 * coverted before being returned. It is the user's responsibility to ensure
	 * that an appropriate double value is derived from the data.
	 */
	public double doubleValue() throws NumberFormatException {
		try {
			NumberFormat fmt = NumberFormat.getInstance();
			Number num = data_ instanceof Number ? (Number) data_ : fmt.parse(data_.toString());
			return num.doubleValue();
		} catch (Exception err) {
			throw new NumberFormatException(
					"DataElement::doubleValue() - not a numeric data object "
							+ data_.getClass().getName());
		}
	}

	/**
	 * Returns the absolute value of the data element; assumes the data is
	 * numeric by nature and of the form of a double or can be represented as a
	 * double.
	 */
	public double absDoubleValue() throws NumberFormatException {
		return Math.abs(doubleValue());
	}

	/**
	 * Returns the data value as a boolean. Strings equal to "TRUE", "YES", "Y"
	 * or "POSITIVE" in any case, or equal to "1", are true; Boolean data returns
	 * its own value; all numeric values other than zero are true.
	 */
	public boolean booleanValue() throws NumberFormatException {
		String class_type = data_.getClass().getName();
		// "1" must match exactly, while the words match in any case; every other string, including
		// "0", "no" and "", is false rather than an error.
		if (class_type.equals("java.lang.String")) {
			if (((String) data_).toUpperCase().equals("TRUE")) {
				return true;
			} else if (((String) data_).equals("1")) {
				return true;
			} else if (((String) data_).toUpperCase().equals("YES")) {
				return true;
			} else if (((String) data_).toUpperCase().equals("Y")) {
				return true;
			} else if (((String) data_).toUpperCase().equals("POSITIVE")) {
				return true;
			} else {
				return false;
			}
		} else if (class_type.equals("java.lang.Boolean")) {
			return ((Boolean) data_).booleanValue();
		} else {
			// Any other type is parsed from its toString(), so any nonzero number is true (0.5 is
			// true), and a Date or List throws NumberFormatException.
			try {
				NumberFormat fmt = NumberFormat.getInstance();
				Number num = fmt.parse(data_.toString());
				if (num.doubleValue() != 0.0) {
					return true;
				}
				return false;
			} catch (Exception err) {
				throw new NumberFormatException(
						"DataElement::booleanValue() - not a boolean object "
								+ data_.getClass().getName());
			}
		}
	}

	/**
	 * Returns a String representation of the data; all numeric data is put into
	 * a String format, if applicable; else "toString()" is called to get a
	 * representation.
	 */
	public String toString() {
		// Each branch gives the same text as data_.toString(); a String is returned unchanged.
		String class_type = data_.getClass().getName();
		if (class_type.equals("java.lang.Integer")) {
			return ((Integer) data_).toString();
		}
		if (class_type.equals("java.lang.Float")) {
			return ((Float) data_).toString();
		}
		if (class_type.equals("java.lang.Double")) {
			return ((Double) data_).toString();
		}
		if (class_type.equals("java.lang.Long")) {
			return ((Long) data_).toString();
		}
		if (class_type.equals("java.lang.Boolean")) {
			return ((Boolean) data_).toString();
		}
		if (class_type.equals("java.lang.String")) {
			return (String) data_;
		}
		if (class_type.equals("java.util.Date")) {
			return ((Date) data_).toString();
		}
		if (class_type.equals("java.sql.Date")) {
			return ((java.sql.Date) data_).toString();
		}
		if (class_type.equals("java.lang.List")
				|| class_type.equals("java.util.ArrayList")) {
			return data_.toString();
		}
		if (class_type.equals("java.lang.Map")
				|| class_type.equals("java.util.HashMap")) {
			return data_.toString();
		}
		return data_.toString();
	}

	/**
	 * Returns the actual object being wrapped
	 */
	public Object getDataObject() {
		return data_;
	}

	/**
	 * Returns the class name as a String
	 */
	public String getClassName() {
		return data_.getClass().getName();
	}

	/**
	 * Set the data element to have the data value sent in
	 * 
	 * @param data
	 */
	public void setValue(int data) {
		data_ = Integer.valueOf(data);
	}

	/**
	 * Set the data element value to the data value sent in
	 * 
	 * @param data
	 */
	public void setValue(short data) {
		// The short is widened and stored as an Integer, so getClassName() reports
		// java.lang.Integer.
		data_ = Integer.valueOf(data);
	}

	/**
	 * Set the data element value to the data value sent in
	 * 
	 * @param data
	 */
	public void setValue(float data) {
		data_ = Float.valueOf(data);
	}

	/**
	 * Set the data element value to the data value sent in
	 * 
	 * @param data
	 */
	public void setValue(double data) {
		data_ = Double.valueOf(data);
	}

	/**
	 * Set the data element to wrap the object sent in
	 * 
	 * @param data
	 * @exception IllegalArgumentException
	 *                thrown if the data is null
	 */
	public void setValue(Object data) throws IllegalArgumentException {
		// Rejecting null here keeps data_ non-null after any call to this overload.
		if (data == null) {
			throw new IllegalArgumentException(
					"DataElement::setValue - null data");
		}
		data_ = data;
	}

	public static void main(String[] args) {
		try {
			DataElement d1 = new DataElement("data 1");
			DataElement d2 = (DataElement) d1.clone();
			System.out.println("D1 " + d1.toString() + " D2 " + d2.toString());
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
}

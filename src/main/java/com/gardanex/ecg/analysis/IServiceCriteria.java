package com.gardanex.ecg.analysis;

import com.gardanex.util.IDataElement;

/**
 * <p><b>Description:</b>
 * Specifies method signatures used for retrieving name-value criteria pairs.
 * </p>
 */
public interface IServiceCriteria {

	/**
	 * Gets the known criteria name (identifier).
	 */
	public String getName();
	
	/**
	 * The numeric and boolean setters declare no exception. Values are read back through intValue,
	 * doubleValue or booleanValue.
	 */
	public void setData( int vale );
	
	/**
	 * A value stored here is read back by doubleValue, which per its contract gives 0.0d when
	 * there is no double form.
	 */
	public void setData( double value );
	
	/**
	 * A value stored here is read back by booleanValue, which gives false when there is no boolean
	 * form.
	 */
	public void setData( boolean value );
	
	/**
	 * Only the String setter declares IllegalArgumentException, so it is the one that may reject
	 * its input.
	 */
	public void setData( String value )
	 throws IllegalArgumentException;
	
	/**
	 * Gets the data object for this service criteria instance.
	 */
	public IDataElement getData();
	
	/**
	 * Gets an int representation of the criteria data or 0.
	 */
	public int intValue();
	
	/**
	 * Gets a double representation of the criteria data, or 0.0d.
	 */
	public double doubleValue();
	
	/**
	 * Gets an boolean representation of the criteria, or false.
	 */
	public boolean booleanValue();
	
	/**
	 * Gets the String form of the criteria data, or null.
	 */
	public String toString();
	
	/**
	 * Sets the weight associated with this criterion instance.
	 * This weight number represents the overall strength or fidelity
	 * of the criterion numbers.  For a simple example let's assume
	 * an accuracy criterion actually arrived via an average of 10
	 * the sum of ten different study samples.  If one of the ten study
	 * samples was ten times the size of the other studies, then we
	 * would want to decrease the relative weight of this example by a
	 * factor of ten.
	 */
	public void setWeight(double weight);
	
	/**
	 * Gets the weight associated with this criterion instance.
	 * This weight number represents the overall strength or fidelity
	 * of the criterion numbers.  For a simple example let's assume
	 * an accuracy criterion actually arrived via an average of 10
	 * the sum of ten different study samples.  If one of the ten study
	 * samples was ten times the size of the other studies, then we
	 * would want to decrease the relative weight of this example by a
	 * factor of ten.
	 */
	public double getWeight();
}

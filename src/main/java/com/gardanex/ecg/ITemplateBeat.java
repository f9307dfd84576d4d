package com.gardanex.ecg;

/**
 * Interface specifying a minimum set of methods to be implemented
 * when creating a class which represents a template beat for an ECG.
 */
public interface ITemplateBeat {

	/**
	 * Sets the data for the beat template.
	 * 
	 * @param data
	 * @throws IllegalArgumentException if data is <code>null</code>
	 */
	public void setData(int[] data) throws IllegalArgumentException;

	/**
	 * Gets the data for the beat template.
	 * 
	 * @return the data
	 */
	public int[] getData();

	/**
	 * Sets the amount of wiggle to use for AOD testing.
	 * 
	 * @param w wiggle for AOD testing
	 * @throws IllegalArgumentException if w is less than 0
	 */
	public void setAODWidth(int w) throws IllegalArgumentException;

	/**
	 * Gets the wiggle amount used for AOD testing.
	 * 
	 * @return the wiggle amount
	 */
	public int getAODWidth();

	/**
	 * Sets the test template width to be used for testing portrait
	 * signals against templates.
	 * 
	 * @param w
	 * @throws IllegalArgumentException if w is less than 0
	 */
	public void setAdjustWidth(int w) throws IllegalArgumentException;

	/**
	 * Gets the test template width to be used for testing portrait
	 * signals against templates.
	 * 
	 * @return the test template width
	 */
	public int getAdjustWidth();

}

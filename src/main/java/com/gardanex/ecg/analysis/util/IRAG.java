package com.gardanex.ecg.analysis.util;

/**
 * Defines a set of methods for tweaking threshold values
 * by rules for race, age, and gender.
 *
 * This set of tools is focused on value adjustments, not rankings/ratings,
 * so all adjustments are based on single multipliers.
 *
 * Amplitude adjustment is based on race/gender and decreases with age.
 * Duration adjustment is based on race/gender.
 *
 *
 * @see RAGAdjust
 */
public interface IRAG
{
	
	/** 
	 * Sets the race to the specified value.
	 * 
	 * @throws IllegalArgumentException if the specified
	 * race is null.
	 */
	public void setRace(String race)
	throws IllegalArgumentException;
	
	/** 
	 * Gets the current race.
	 */
	public String getRace();
	
	
	/** 
	 * Sets the race to caucasian.
	 */
	public void setCaucasian();
	
	/** 
	 * Sets the race to african american
	 */
	public void setAfricanAm();

	/** 
	 * Sets the race to hispanic.
	 */
	public void setHispanic();


	/** 
	 * Sets the age to the specified value.
	 */
	public void setAge(double age);
	
	/** 
	 * Gets the current age.
	 */
	public double getAge();
	
	
	/** 
	 * Sets the gender to the specified value.
	 * 
	 * @throws IllegalArgumentException if the specified
	 * gender is null
	 */
	public void setGender(String gender)
	throws IllegalArgumentException;
	
	
	/** 
	 * Gets the current gender.
	 */
	public String getGender();
	
	
	/** 
	 * Sets the gender to male.
	 */
	public void setMale();
	
	/** 
	 * Sets the gender to female.
	 */
	public void setFemale();
	
	
	/** 
	 * Gets the amplitude adjustment multiplier ratio.
	 */
	public double getAmpAdjustment();
	
	/** 
	 * Gets the duration adjustment multiplier ratio
	 */
	public double getDurAdjustment();
	
	
	/** 
	 * Gets the amplitude threshold value with
	 * current settings.
	 */
	public int getAmpThreshold(int threshold);
	
	/** 
	 * Gets the amplitude threshold value with
	 * current settings.
	 */
	public double getAmpThreshold(double threshold);
	
	
	/** 
	 * Gets the duration threshold value with
	 * current settings.
	 */
	public int getDurThreshold(int threshold);
	
	/** 
	 * Gets the duration threshold value with
	 * current settings.
	 */
	public double getDurThreshold(double threshold);


}

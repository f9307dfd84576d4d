package com.gardanex.ecg.analysis.util;

/**
 * Keeps the amplitude and duration multipliers in step with race, gender and age. Every setter
 * recomputes both, so the getters never return stale values.
 */
public class RAGAdjust implements IRAG
{

	//----------------------------------------------------------------------
	//   MEMBER VARIABLES
	//----------------------------------------------------------------------

	private double age_ = -1.0;

	/**
	 * With the default gender X, race UNKNOWN and age -1, both multipliers stay at 1.0.
	 */
	private String gender_ = "X";

	private String race_ = "UNKNOWN";

	private double dur_adj_ = 1.0;
	private double amp_adj_ = 1.0;




	//----------------------------------------------------------------------
	//   CONSTRUCTOR
	//----------------------------------------------------------------------


	public RAGAdjust()
	{
		super();
		
		// The values are private and can only be set through the
		// interface methods, which then recalculate the adjustments.
	}



	//----------------------------------------------------------------------
	//   RACE METHODS
	//----------------------------------------------------------------------


	/** 
	 * Sets the race to the specified value.
	 * 
	 * @throws IllegalArgumentException if the specified
	 * race is null.
	 */
	public void setRace(String race)
	throws IllegalArgumentException
	{
		if(race == null) throw new IllegalArgumentException("RAGAdjust::setRace - null race");
		race_ = race;
		updateAdjustments();
	}


	/** 
	 * Gets the current race.
	 */
	public String getRace() {
		return(race_);
	}


	/** 
	 * Sets the race to caucasian.
	 */
	public void setCaucasian()
	{
		race_ = "CAUCASIAN";
		updateAdjustments();
	}


	/** 
	 * Sets the race to african american
	 */
	public void setAfricanAm()
	{
		race_ = "AFRICAN AMERICAN";
		updateAdjustments();
	}


	/** 
	 * Sets the race to hispanic.
	 */
	public void setHispanic()
	{
		race_ = "HISPANIC";
		updateAdjustments();
	}


	//----------------------------------------------------------------------
	//   AGE METHODS
	//----------------------------------------------------------------------


	/** 
	 * Sets the age to the specified value.
	 */
	public void setAge(double age)
	{
		age_ = age;
		updateAdjustments();
	}


	/** 
	 * Gets the current age.
	 */
	public double getAge() {
		return(age_);
	}


	//----------------------------------------------------------------------
	//   GENDER METHODS
	//----------------------------------------------------------------------


	/** 
	 * Sets the gender to the specified value.
	 * 
	 * @throws IllegalArgumentException if the specified
	 * gender is null
	 */
	public void setGender(String gender)
	throws IllegalArgumentException
	{
		if(gender == null) throw new IllegalArgumentException("RAGAdjust::setGender - null gender");
		gender_ = gender;
		updateAdjustments();
	}


	/** 
	 * Gets the current gender.
	 */
	public String getGender() {
		return(gender_);
	}


	/** 
	 * Sets the gender to male.
	 */
	public void setMale()
	{
		gender_ = "M";
		updateAdjustments();
	}

	/** 
	 * Sets the gender to female.
	 */
	public void setFemale()
	{
		gender_ = "F";
		updateAdjustments();
	}


	//----------------------------------------------------------------------
	//   METHODS
	//----------------------------------------------------------------------


	/** 
	 * Update all the adjustments based on the new settings
	 */
	protected void updateAdjustments()
	{
		// Both multipliers are reset before the rules run, so repeated calls do not compound
		// earlier adjustments.
		amp_adj_ = 1.0;
		dur_adj_ = 1.0;

		// Matching is exact and case-sensitive. Any other race falls through to the gender-only
		// rule or to no change.
		if(race_.equals("AFRICAN AMERICAN") || race_.equals("BLACK")) {
			// Base changes on gender
			dur_adj_ = 0.90;
			// Any gender other than M, including the default X, takes the other branch here:
			// duration 0.80, amplitude 1.0.
			if(gender_.equals("M")) {
				amp_adj_ = 1.2;
			}
			else {
				// Females get a larger duration reduction
				dur_adj_ -= 0.1;
			}	
		}
		else if(gender_.equals("F")) {
			amp_adj_ = 0.8;
			dur_adj_ = 0.9;
		}

		// Amplitude threshold is lowered with age
		if(age_ > 0) {
			// Age lowers amplitude only above 55, by 0.01 per year up to 70, so by at most 0.15. A
			// male African American aged 65 gets 1.2 - 0.10 = 1.1. Any other female aged 80 gets
			// 0.8 - 0.15 = 0.65. A non-positive age skips this step.
			double age = age_;

			// Ages past 70 are treated as 70
			if(age > 70) age = 70;

			// Reduce the amplitude threshold
			if(age > 55) amp_adj_ -= (age - 55)/100;

		}

	}



	/** 
	 * Gets the amplitude adjustment multiplier ratio.
	 */
	public double getAmpAdjustment() {
		return(amp_adj_);
	}


	/** 
	 * Gets the duration adjustment multiplier ratio
	 */
	public double getDurAdjustment() {
		return(dur_adj_);
	}

	/** 
	 * Gets the amplitude threshold value with
	 * current settings.
	 */
	public int getAmpThreshold(int threshold) {
		// Math.round rounds half up to a long, which is then narrowed to int; for example 0.8 *
		// 120 gives 96.
		return((int) Math.round(amp_adj_ * threshold));
	}

	/** 
	 * Gets the amplitude threshold value with
	 * current settings.
	 */
	public double getAmpThreshold(double threshold) {
		return(amp_adj_ * threshold);
	}


	/** 
	 * Gets the duration threshold value with
	 * current settings.
	 */
	public int getDurThreshold(int threshold) {
		return((int) Math.round(dur_adj_ * threshold));
	}

	/** 
	 * Gets the duration threshold value with
	 * current settings.
	 */
	public double getDurThreshold(double threshold) {
		return(dur_adj_ * threshold);
	}

}

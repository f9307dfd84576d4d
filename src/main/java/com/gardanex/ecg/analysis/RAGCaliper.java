/*
 * Adds patient demographics to the caliper chain so they can scale amplitude and duration
 * thresholds. The constructor loads an IRAG implementation by class name. Each demographic setter
 * stores the value locally and forwards it to that object, and the protected threshold helpers
 * delegate to it unless adjustments are turned off. execute reads age, gender and race from the
 * dataset, then returns an empty list.
 */
package com.gardanex.ecg.analysis;

import com.gardanex.ecg.analysis.util.IRAG;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.measurements.QrstFeatureList;

import java.lang.reflect.Constructor;

/**
 * <p><b>Description:</b><br /> An abstract caliper class whose job
 *  it is to measure and report various qrs, st, and t-wave features.
 * </p>
 */
public abstract class RAGCaliper extends Caliper {
	
	// external property keys
	public static final String AGE_PROPERTY = "caliper.rag.age";
	
	public static final String GENDER_PROPERTY = "caliper.rag.gender";
	
	public static final String RACE_PROPERTY = "caliper.rag.race";
	
	/**
	 * Sentinel that isValid checks for; isValid returns false only for exactly this value.
	 */
	public static final int INVALID_MEAS = 32767;
	
	//***Attributes***\\
	protected final String DEFAULT_RAGE_CLASS = "com.gardanex.ecg.analysis.util.RAGAdjust";
	
	/**
	 * Stays -1.0 until set; setPatientAge rejects negatives, so a negative value means no age was
	 * given.
	 */
	protected double pt_age_;
	
	/**
	 * Holds "M", "F" or "X".
	 */
	protected String pt_gender_;
	
	protected String pt_race_;

	/**
	 * When false, each threshold helper returns its input unchanged.
	 */
	protected boolean enable_rag_;
	
	/**
	 * Stays null if the reflective construction fails. The setters and adjustment getters
	 * dereference it without a check.
	 */
	protected IRAG rag_;

	
	//***Constructors***\\
	public RAGCaliper() {
		super();
		id_ = "RAGCaliper";	// just a way to distinguish between objects...
		pt_age_ = -1.0d;
		pt_gender_ = "X";
		pt_race_ = "UNKNOWN";
		enable_rag_ = true;
		rag_ = null;
		// attempt to instantiate default rag adjust class....
		try{
			// Loaded by name and built with the public no-argument constructor. Any failure,
			// including a failed cast to IRAG, is caught and printed.
			Class<?> rag_class = Class.forName( DEFAULT_RAGE_CLASS );
			Constructor<?> con = rag_class.getConstructor();
			Object o_rag = con.newInstance();
			rag_ = (IRAG)o_rag;
		} catch (Exception err) {
			System.out.println( "RAGCaliper::constructor - error instantiating default RAG class " + DEFAULT_RAGE_CLASS );
		}
	}
	
	
	//***Methods***\\	
	public void setPatientAge( double age )
	 throws IllegalArgumentException {
		if (age < 0.0d) {
			throw new IllegalArgumentException( "RAGCaliper::setPatientAge - age must be > 0.0 years" );
		}
		// The field is set before rag_ is called, so it keeps the new age even if that call
		// throws.
		pt_age_ = age;
		rag_.setAge( age );
	}
	
	public double getPatientAge() {
		return pt_age_;
	}
	
	public void setPatientRace( String race_desc )
	 throws IllegalArgumentException {
		if (race_desc == null) {
			throw new IllegalArgumentException( "RAGCaliper::setPatientRace - specified race is null" );
		}
		pt_race_ = race_desc;
		rag_.setRace( race_desc );
	}
	
	public String getPatientRace() {
		return pt_race_;
	}
	
	public void setGenderMale() {
		pt_gender_ = "M";
		rag_.setMale();
	}
	
	public boolean isGenderMale() {
		return pt_gender_.equals( "M" );
	}
	
	public void setGenderFemale() {
		pt_gender_ = "F";
		rag_.setFemale();
	}
	
	public boolean isGenderFemale() {
		return pt_gender_.equals( "F" );
	}
	
	public void setGenderUnknown() {
		pt_gender_ = "X";
		rag_.setGender( pt_gender_ );
	}
	
	public boolean isGenderUnknown() {
		// Any value other than "M" or "F" counts as unknown.
		if (isGenderMale() || isGenderFemale()) return false;
		return true;
	}
	
	public void enableAdjustments( boolean flag ) {
		enable_rag_ = flag;
	}
	
	public double getAmpAdjustment() {
		return rag_.getAmpAdjustment();
	}
		
	public double getDurAdjustment() {
		return rag_.getDurAdjustment();
	}
	
	protected void initializeRAG( IAlgorithmDataset dataset ) {
		loadPatientDemographics( dataset );
	}
	
	protected int getAmpThreshold( int value ) {
		// With adjustments off, getAmpThreshold(100) returns 100.
		if (!enable_rag_) return value;
		return rag_.getAmpThreshold( value );
	}
	
	protected double getAmpThreshold( double value ) {
		if (!enable_rag_) return value;
		return rag_.getAmpThreshold( value );
	}
	
	protected int getDurThreshold( int value ) {
		if (!enable_rag_) return value;
		return rag_.getDurThreshold( value );
	}
	
	protected double getDurThreshold( double value ) {
		if (!enable_rag_) return value;
		return rag_.getDurThreshold( value );
	}

	
	//***Static Methods***\\
	public static boolean isValid( int meas ) {
		if (meas != INVALID_MEAS) return true;
		return false;
	}
	
	protected void loadPatientDemographics( IAlgorithmDataset dataset ) {
		try{
			// Each field is read in its own try block. A missing or bad age does not stop gender
			// and race from loading, and a failed read keeps the earlier value.
			double age = dataset.getDoubleValue( "vital.age" );
			setPatientAge( age );
		}catch (Exception e) {}
		
		try{
			String gender = dataset.getValue( "vital.gender" );
			if (gender == null) gender = "X";
			// The match is case-sensitive: "MALE" maps to male, but "male" falls through to
			// unknown.
			if (gender.equals( "M" ) || gender.equals( "MALE" ) || gender.equals( "M" )) {
				setGenderMale();
			} else if (gender.equals( "F" ) || gender.equals( "FEMALE" ) || gender.equals( "F" )) {
				setGenderFemale();
			} else {
				setGenderUnknown();
			}
		}catch (Exception e) {}
		
		try{
			String race = dataset.getValue( "vital.race" );
			// A null race is skipped, so the earlier race is kept.
			if (race != null) setPatientRace( race );
		}catch (Exception e) {}
	}
	
	//***Acutal algorithm method(s)***\\
	public IQrstFeatureList execute( IAlgorithmDataset dataset, IQrstFeatureList measurements ) throws IllegalArgumentException{
		// Ignores the measurements passed in and returns a new, empty list after loading
		// demographics.
		IQrstFeatureList list = null;
		loadPatientDemographics( dataset );
		list = new QrstFeatureList();
		return list;
	}
	
}

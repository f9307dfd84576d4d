/*
 * Declares a diagnosis criterion: identifying text (id, code, statement, severity, modifiers,
 * version), demographic setters for age, gender and race, and three meetsCriteria overloads that
 * test a patient ECG, a patient ECG with a code set string, or a measurement list, with
 * getReasoning returning a list of strings.
 */
package com.gardanex.ecg.analysis;

import com.gardanex.ecg.IPatientEcg;
import com.gardanex.measurements.IQrstFeatureList;

import java.util.List;

/**
 * <p><b>Description:</b><br />
 * Interface describing a patient diagnosis criteria
 * </p>
 */
public interface IDxCriteria {

	public String getID();
	
	public String getCode();
	
	public String getStatement();
	
	public String getFullStatement();
	
	public String getSeverity();
	
	public String getModifiers();
	
	public String getVersion();
	
	public void setVerbose( boolean verbose );
	
	public void setAge( int years );
				
	public void setGender( String male_female );
	
	public void setRace( String race );
	
	public boolean meetsCriteria( IPatientEcg patient )
	 throws IllegalArgumentException;
	
	public boolean meetsCriteria( IPatientEcg patient, String codeset )
	 throws IllegalArgumentException;

	public boolean meetsCriteria( IQrstFeatureList measurements )
	 throws IllegalArgumentException;

	public List<String> getReasoning();
	
}

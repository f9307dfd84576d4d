package com.gardanex.ecg.diagnosis;

import java.util.List;

/**
 * Defines the diagnosis interface for any diagnostic criteria system
 * 
 *
 */
public interface IDiagnosis
{
    /************************************************************************************************
     * 
     * READ FUNCTIONS
     * 
     */
    
	/**
	 * Returns the identification information associated 
	 * with the criteria used to generate this diagnosis
	 */
	public String getCriteriaID();
	
    /** 
     * Returns a list of all ECG diagnostic statements that
     * are not deleted
     */
    public List<IDxStatement> getDiagnosisStatements();
    
    /**
     * Returns a list of all ECG diagnostic statements, including 
     * added and deleted statements
     */
    public List<IDxStatement> getAllDiagnosisStatements();
    
    /**
     * Returns true or false if the supplied ECG diagnostic code is found
     */
    public boolean containsDiagnosis(String dx_code) throws IllegalArgumentException;
    
    /**
     * Returns true or false if the supplied ECG diagnostic code appears
     * within any ECG diagnostic code found.  For example AN would return true 
     * if either ANT or IAN is found within the criteria.
     */
    public boolean containsLikeDiagnosis(String dx_code) throws IllegalArgumentException;
    
    /**
     * Returns an IDxStatement object associated with the specified index
     */
    public IDxStatement getDiagnosis(int idx) throws IllegalArgumentException;
    
    /**
     * Returns an IDxStatement object associated with the specified code
     */
    public IDxStatement getDiagnosis(String dx_code) throws IllegalArgumentException;
    
    
    /****************************************************************************
     * 
     * MUTATORS
     */
    
    /**
     * Adds a diagnosis statement object to this object's dx array list
     */
    public void addDiagnosis(IDxStatement dx) throws IllegalArgumentException;
    
    /**
     * Marks the indexed diagnosis statement as deleted
     */
    public void deleteDiagnosis(int idx) throws IllegalArgumentException;
    
    /**
     * Removes the diagnosis statement with the supplied code
     */
    public void deleteDiagnosis(String code) throws IllegalArgumentException;
    
    /**
     * Returns the number of diagnosis statements
     */
    public int getNumberOfDiagnosis();

    /*****************************************************
     * 
     * TESTING/DIAGNOSTICS
     * 
     */
    
    /**
     * Diagnostic function that prints the contents
     * of the diagnosis object to the console. 
     * 
     * This function is good for testing and development
     */
    public void list();
}

package com.gardanex.ecg.diagnosis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines the implementation of an IDiagnosis interface.  This class
 * can be used wherever an IDiagnosis object is required.
 * 
 */
public class Diagnosis implements IDiagnosis, Serializable
{   
	private static final long serialVersionUID = 1L;
	
	/** Contains all ECG diagnostic statements */
    private List<IDxStatement> dx_;
    
    /** Contains the id of the criteria used to generate the diagnosis */
    private String criteria_;
    
    /**
     * Constructs a diagnosis object
     */
    public Diagnosis(String id) throws IllegalArgumentException
    {
    	// The criteria id is required; getCriteriaID never returns null.
    	if(id == null)
    		throw new IllegalArgumentException("Diagnosis::constructor - null id");

    	criteria_ = id;
        // Initial capacity only; the list grows as statements are added.
        dx_ = new ArrayList<IDxStatement>(20);
    }
    
    /**
     * Returns the identification information associated 
     * with the criteria used to generate this diagnosis
     */
    public String getCriteriaID()
    {
    	return(criteria_);
    }
    
    /** 
     * Returns a list of all ECG diagnostic statements that
     * are not deleted
     */
    public List<IDxStatement> getDiagnosisStatements()
    {
        // Builds a new list on each call, so callers may change it without affecting this
        // diagnosis.
        List<IDxStatement> dx = new ArrayList<IDxStatement>(dx_.size()+1);
        for(int i=0; i<dx_.size(); i++)
        {
        	IDxStatement stmt = (IDxStatement) dx_.get(i);
        	if(!(stmt.isDeleted()))
        		dx.add(stmt);
        }
        return(dx);
    }
    
    /**
     * Returns a list of all ECG diagnostic statements, including 
     * added and deleted statements
     */
    public List<IDxStatement> getAllDiagnosisStatements()
    {
        // Returns the internal list itself, so caller changes alter this diagnosis. Deleted
        // statements stay in it.
        return(dx_);
    }
    
    /**
     * Returns true -OR- false if the supplied ECG diagnostic code is found
     */
    public boolean containsDiagnosis(String dx_code)
        throws IllegalArgumentException
    {
        /* if there are no diagnoses, return */
        if(dx_.size() == 0)
            return(false);
        
        /* error checking, can not be null */
        if(dx_code == null)
        	throw new IllegalArgumentException("Diagnosis::containsDiagnosis - null dx code");
        
        /* loop through list and return true on a match */
        for(int i=0; i<dx_.size(); i++)
        {
            // A null code gets here only on a non-empty list; with no statements, false is
            // returned before the null check. Deleted statements also match.
            IDxStatement stmt = (IDxStatement) dx_.get(i);
            if(dx_code.equals(stmt.getCode()))
                return(true);
        }
        
        /* testing array not matched - return */
        return(false);
    }
    
    /**
     * Returns true -OR- false if the supplied ECG diagnostic code appears
     * within any ECG diagnostic code found.  For example AN would return true 
     * if either ANT or IAN is found within the criteria.
     */
    public boolean containsLikeDiagnosis(String dx_code)
        throws IllegalArgumentException
    {
        /* if there are no diagnoses, return */
        if(dx_.size() == 0)
            return(false);
        
        /* error checking, can not be null */
        if(dx_code == null)
        	throw new IllegalArgumentException("Diagnosis::containsDiagnosis - null dx code");
        
        /* loop through list and return true on a match */
        for(int i=0; i<dx_.size(); i++)
        {
            IDxStatement stmt = (IDxStatement) dx_.get(i);
            // Throws NullPointerException if a stored statement has a null code.
            if(stmt.getCode().indexOf(dx_code) >= 0)
                return(true);
        }
        
        /* testing array not matched - return */
        return(false);
    }
    
    /**
     * Returns a IDxStatement object associated with the specified index
     */
    public IDxStatement getDiagnosis(int idx)
        throws IllegalArgumentException
    {
        /* error checking, index can not be invalid */
        if(!isValidIndex(idx))
            throw new IllegalArgumentException("Diagnosis::getDiagnosis - invalid index " + idx);
        
        /* get list element */
        return((IDxStatement)dx_.get(idx));
    }
    
    /**
     * Returns a IDxStatement object associated with the specified code
     */
    public IDxStatement getDiagnosis(String dx_code)
        throws IllegalArgumentException
    {
        /* error checking, can not be null */
        if(dx_code == null)
        	throw new IllegalArgumentException("Diagnosis::getDiagnosis - null dx code");
    
        /* search array and return matched object */
        for(int i=0; i<dx_.size(); i++)
        {
            // Returns the first exact match, even if it is marked deleted.
            IDxStatement stmt = (IDxStatement) dx_.get(i);
            if(dx_code.equals(stmt.getCode()))
                return((IDxStatement) dx_.get(i));
        }
        
        /* no match found */
        return(null);
    }
    
    /**
     * Adds a diagnosis statement object to this object's dx array list
     */
    public void addDiagnosis(IDxStatement dx)
        throws IllegalArgumentException
    {
        /* error checking, parameter can not be null */
        if(dx == null)
        	throw new IllegalArgumentException("Diagnosis::addDiagnosis - null dx");
        
        /* remove exact match */
        if(containsDiagnosis(dx.getCode()))
            deleteDiagnosis(dx.getCode());
        
        /* add dx */
        dx_.add(dx);
    }
    
    /**
     * Marks the indexed diagnosis statement as deleted
     */
    public void deleteDiagnosis(int idx)
        throws IllegalArgumentException
    {
        /* error checking, index can not be invalid */
        if(!isValidIndex(idx))
            throw new IllegalArgumentException("Diagnosis::deleteDiagnosis - invalid index " + idx);
        
        /* get list element */
        IDxStatement stmt = (IDxStatement) dx_.get(idx);
        // Only marks the statement; it stays in the list and keeps its index, unlike
        // deleteDiagnosis(String).
        stmt.markDeleted();
    }
    
    /**
     * Removes the ECG diagnosis with the supplied ECG diagnosis code
     */
    public void deleteDiagnosis(String code)
        throws IllegalArgumentException
    {
        /* error checking, can not be null */
        if(code == null)
        	throw new IllegalArgumentException("Diagnosis::deleteDiagnosis - null dx code");
        
        /* see if exists in array, 
         * remove if matched */
        if(containsDiagnosis(code))
        {
            // Physically removes every statement with this code. addDiagnosis relies on this to
            // keep one entry per exact code before appending the new one at the end.
            for(int i=0; i<dx_.size(); i++)
            {
                // The i-- rechecks the element that shifted into this slot, so adjacent duplicates
                // are all removed. Later indices shift down.
                if(((IDxStatement)dx_.get(i)).getCode().equals(code))
                    dx_.remove(i--);
            }
        }
    }
    
    /**
     * Returns the number of ECG diagnoses found
     */
    public int getNumberOfDiagnosis()
    {
        // Counts deleted statements too.
        return(this.dx_.size());
    }

    /** 
     * private wrapper for testing array index.
     */
    private boolean isValidIndex(int idx)
    {
        if(idx < 0 || idx >= dx_.size())
            return(false);
        return(true);
    }
    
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
    public void list()
    {
        System.out.println("Criteria: " + this.getCriteriaID());
        // The count and the listing include statements marked deleted.
        System.out.println(this.getNumberOfDiagnosis() + " statements");
        for(int i=0; i<dx_.size(); i++)
        {
            IDxStatement dxstmt = this.getDiagnosis(i);
            System.out.print(dxstmt.getFullStatement());
            if(dxstmt.getSeverity() != null)
                System.out.println(" [" + dxstmt.getSeverity() + "]");
            else
                System.out.println("");
        }
    }
}

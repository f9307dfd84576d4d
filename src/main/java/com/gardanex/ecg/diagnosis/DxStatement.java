package com.gardanex.ecg.diagnosis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines a basic implementation of a diagnostic statement
 * with no associated evidence. Implements the IDxStatement interface.  Can be
 * used wherever an IDxStatement object
 * is required.
 * 
 */
public class DxStatement implements IDxStatement, IDxStatementConstants, Serializable
{   
	/** Version ID */
	private static final long serialVersionUID = 1L;
	
	/** Defines the diagnostic statement state, i.e added, deleted, edited, etc */
    protected String state_;
	
    /** Defines the diagnostic statement code */
    protected String code_;
    
    /** Defines the diagnostic statement severity */
    protected String severity_code_;
    
    /** Defines the diagnostic statement text (without reason text) */
    protected String statement_;
    
    /** Defines the diagnostic reason text */
    protected String reasons_;
    
    /** Defines the modifier associates with this statement (e.g. "Consider" or "Cannot exclude" or "Probable") */
    protected String modifier_;
    
    /** Defines the statement wave form origin values */
    protected List<Double> stmt_values_;
    
    /** Defines the reason wave form origin values */
    protected List<Double> reas_values_;
    
    /** Defines a user entered note about this statement */
    protected String user_note_;
    
    
    /**
     * Constructs a diagnostic statement object with a system specified code, statement, and reason
     */
    public DxStatement(String code, String stmt, String reas)
    {
        // Codes, statements and reasons are trimmed, so " LVH " is stored as "LVH" and matches
        // exact-code lookups.
        if(code != null)
        	code_ = code.trim();
        else
        	code_ = null;
		if(stmt != null)
			statement_ = stmt.trim();
		else
			statement_ = null;
        if(reas!= null)
        	reasons_ = reas.trim();
        else
        	reasons_ = null;
        // The modifier starts empty, never null, so getModifiedStatement and the copy constructor
        // can concatenate or copy it.
        this.modifier_ = "";
        // Each new statement starts as ORIGINAL; isOriginal relies on state_ never being null.
        this.state_ = DX_STATE_ORIGINAL;
        this.user_note_ = null;
    }
    
    /**
     * Creates a new instance from the specified existing DxStatement
     */
    public DxStatement(IDxStatement dx)
    {
    	// If several flags are set, the first wins in this order: added, deleted, edited.
    	if(dx.isAdded())
    		this.state_ = DX_STATE_ADDED;
    	else if(dx.isDeleted())
    		this.state_ = DX_STATE_DELETED;
    	else if(dx.isEdited())
    		this.state_ = DX_STATE_EDITED;
    	else
    		this.state_ = DX_STATE_ORIGINAL;
        // Code, statement and modifier must be non-null here or a NullPointerException is thrown;
        // reasons, value lists and note may be null.
        this.code_ = new String(dx.getCode());
        this.statement_ = new String(dx.getStatement());
        this.reasons_ = dx.getReasons() == null ? null : new String(dx.getReasons());
        this.modifier_ = new String(dx.getModifier());
        // Value lists are copied, so later changes to the source's lists do not reach this copy.
        this.stmt_values_ = dx.getStatementValues() == null ? null : new ArrayList<Double>(dx.getStatementValues());
        this.reas_values_ = dx.getReasonValues() == null ? null : new ArrayList<Double>(dx.getReasonValues());
        this.user_note_ = dx.getNote() == null ? null : new String(dx.getNote());
        this.severity_code_ = dx.getSeverity();
    }
    
    /**
     * Sets the list of ECG origin values associated with this statement
     */
    public void setStatmentValues(List<Double> values) throws IllegalArgumentException
    {
    	if(values == null)
    		throw new IllegalArgumentException("DxStatement::setStatmentValues - null values");
    	
    	// Stores the caller's list itself; later changes to it, or to values added here, are
    	// shared.
    	this.stmt_values_ = values;
    }
    
    /**
     * Adds an ECG origin values to the list of values associated with this statement
     */
    public void addStatementValue(double value)
    {
    	// The list stays null until the first value is added, so getStatementValues can return
    	// null.
    	if(this.stmt_values_ == null)
    		this.stmt_values_ = new ArrayList<Double>(10);
    	this.stmt_values_.add(Double.valueOf(value));
    }
    
    /**
     * Returns the list of the ECG statement origin values
     * or null if none
     */
    public List<Double> getStatementValues()
    {
    	return this.stmt_values_;
    }
    
    /**
     * Sets the list of ECG reason origin values associated with this statement
     */
    public void setReasonValues(List<Double> values) throws IllegalArgumentException
    {
    	if(values == null)
    		throw new IllegalArgumentException("DxStatement::setReasonValues - null values");
    	
    	this.reas_values_ = values;
    }
    
    /**
     * Adds an ECG reason values to the list of values associated with this statement
     */
    public void addReasonValue(double value)
    {
    	if(this.reas_values_ == null)
    		this.reas_values_ = new ArrayList<Double>(10);
    	this.reas_values_.add(Double.valueOf(value));
    }
    
    /**
     * Returns the list of the ECG reason origin values
     * or null if none
     */
    public List<Double> getReasonValues()
    {
    	return this.reas_values_;
    }
    
    /**
     * Returns true if the statement is an original statement and
     * hasn't been change by a user
     */
    public boolean isOriginal()
    {
    	if(this.state_.equals(DX_STATE_ORIGINAL))
    		return true;
    	
    	return false;
    }
    
    /**
     * Returns true if the statement is an added statement or false if the
     * statement was an original system provided statement
     */
    public boolean isAdded()
    {
    	if(this.state_.equals(DX_STATE_ADDED))
    		return true;
    	
    	return false;
    }
    
    /**
     *  Marks the statement as an added statement
     */
    public void markAdded()
    {
    	this.state_ = DX_STATE_ADDED;
    }
    
    /**
     * Returns true if the statement is an edited statement or false if the
     * statement was an original system provided statement
     */
    public boolean isEdited()
    {
    	if(this.state_.equals(DX_STATE_EDITED))
    		return true;
    	
    	return false;
    }
    
    /**
     *  Marks the statement as an edited statement
     */
    public void markEdited()
    {
    	this.state_ = DX_STATE_EDITED;
    	// Appends "*" only once, so repeated edits give "LVH*", not "LVH**". After this, Diagnosis
    	// exact-code lookups for "LVH" no longer find the statement. A null code throws here.
    	if(!this.code_.endsWith("*"))
    	{
    		this.code_ += "*";
    	}
    }
    
    /**
     * Returns true if the statement is an deleted statement or false if the
     * statement was an original system provided statement
     */
    public boolean isDeleted()
    {
    	if(this.state_.equals(DX_STATE_DELETED))
    		return true;
    	
    	return false;
    }
    
    /**
     *  Marks the statement as an deleted statement
     */
    public void markDeleted()
    {
    	this.state_ = DX_STATE_DELETED;
    }
    
    /**
     * Returns diagnostics statement object's state
     */
    public String getState()
    {
    	return(this.state_);
    }
    
    /**
     * Returns the code associated with this statement
     */
    public String getCode()
    {
        return(this.code_);
    }
    
    /**
     * Returns the severity code associated with this
     * statement or null if none
     */
    public String getSeverity()
    {
        return(this.severity_code_);
    }
    
    /**
     * Applies a severity code to this statement
     */
    public void setSeverity(String code) throws IllegalArgumentException
    {
        if(code == null)
        	throw new IllegalArgumentException("DxStatement::setSeverity - null severity code");
        
        this.severity_code_ = code;
    }
    
    /**
     * Applies a diagnostic criteria statement string to this
     * diagnostics statement (e.g. "Probable recent inferior infarct")
     */
    public void setStatement(String dx) throws IllegalArgumentException
    {
        if(dx == null)
        	throw new IllegalArgumentException("DxStatement::setStatement - null dx statement");
        
        this.statement_ = dx;
    }
    
    /**
     * Returns the diagnostic criteria statement string associated
     * with this statement object (e.g. "Probable recent inferior infarct")
     */
    public String getStatement()
    {
        return(this.statement_);
    }
    
    /**
     * Returns the diagnostic criteria statement string associated
     * with this statement object (e.g. "Probable recent inferior infarct") including any
     * modifiers, such as "Consider".
     * 
     * NOTE: If you need the state of the diagnosis statement (i.e. user modified or original)
     *       acquire the value from getCode()
     */
    public String getModifiedStatement()
    {
        // With the default empty modifier the result has a leading space: "" and "Sinus rhythm"
        // give " Sinus rhythm"; "Consider" gives "Consider Sinus rhythm".
        return(this.modifier_ + " " + this.statement_);
    }
    
    /**
     * Returns the reasons string associated with this statement
     * (e.g. "Q waves leads II, III, aVF")
     */
    public String getReasons()
    {
        return(this.reasons_);
    }
    
    /**
     * Returns the criteria created modifier for this statement
     * (e.g. "Cannot exclude").  If no modifiers, returns an empty string.
     */
    public String getModifier()
    {
    	return( this.modifier_ );
    }
    
    /**
     * Applies a modifier for this statement statement
     * (e.g. "Consider").  
     * @throws IllegalArgumentException
     */
    public void setModifier(String modifier) throws IllegalArgumentException
    {
    	if(modifier == null)
    		throw new IllegalArgumentException("DxStatement::setModifiers - null modifier");
    	this.modifier_ = modifier;
    }
    
    /**
     * Returns the diagnostic criteria code and diagnostic statement
     * (e.g. "(INF) Probable recent inferior infarct")
     */
    public String getBriefStatement()
    {
       // A null statement gets placeholder text, so a code of "INF" gives "(INF) No Statement
       // Text".
       if(this.statement_ == null)
           return("(" + this.code_ + ") No Statement Text");
        return("(" + this.code_ + ") " + getStatement());
    }
    
    /**
     * Returns the full diagnostic criteria statement as a single string
     * concatenating 
     *  (Criteria Code) (Criteria Statement) (Criteria Reason)
     *  into a single string 
     *  (e.g. "(INF) Probable recent inferior infarct Q waves leads II, III, aVF")
     */
    public String getFullStatement()
    {
        if(this.reasons_ == null)
            return(getBriefStatement());
        // A single space joins the brief statement and the reasons, e.g. "(INF) Probable recent
        // inferior infarct Q waves leads II, III, aVF".
        return(getBriefStatement() + " " + this.reasons_);
    }
    
    /******************************************************************************************************
     * 
     * USER EDITING
     * 
     ******************************************************************************************************/

	/**
     * Provides a mechanism for the user to enter a note on
     * a diagnostic statement
     */
    public void setNote(String note) throws IllegalArgumentException
    {
        if(note == null)
        	throw new IllegalArgumentException("DxStatement::setNote - null note");
        this.user_note_ = note;
    }
    
    /**
     * Returns the note the user may have associated with the
     * diagnostic statement
     */
    public String getNote()
    {
        return(this.user_note_);
    }
}

/*
 * Contract for one diagnostic statement: its code, text, modifier, reasons, severity, note,
 * numeric waveform values and an edit state that Diagnosis and the GE12SL lookup helpers read.
 */
package com.gardanex.ecg.diagnosis;

import java.util.List;

/**
 * Defines the diagnosis statement interface for any diagnostic criteria system
 * 
 *
 */
public interface IDxStatement
{   
    /**
     * DxStatement rejects a null list here but keeps the given list itself rather than a copy.
     */
    public void setStatmentValues(List<Double> values) throws IllegalArgumentException;
    public void addStatementValue(double value);
    public List<Double> getStatementValues();
    
    public void setReasonValues(List<Double> values) throws IllegalArgumentException;
    public void addReasonValue(double value);
    public List<Double> getReasonValues();
    
    public boolean isOriginal();
    public boolean isAdded();
    public void markAdded();
    public boolean isEdited();
    /**
     * In DxStatement, marking edited also appends "*" to the code once, so exact code lookups in
     * Diagnosis stop matching the plain code.
     */
    public void markEdited();
    public boolean isDeleted();
    public void markDeleted();
    public String getState();
	public String getCode();
	public String getSeverity();
	public void setSeverity(String code) throws IllegalArgumentException;
	public void setStatement(String dx) throws IllegalArgumentException;
	public String getStatement();
	public void setModifier(String modifier) throws IllegalArgumentException;
	public String getModifier();
	public String getModifiedStatement();
	public String getReasons();
	public String getFullStatement();
	public void setNote(String note) throws IllegalArgumentException;
	public String getNote();
}

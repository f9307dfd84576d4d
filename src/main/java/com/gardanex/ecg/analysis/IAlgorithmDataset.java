package com.gardanex.ecg.analysis;

import com.gardanex.ecg.IEcgLead;
import com.gardanex.ecg.IEcgSignal;
import com.gardanex.ecg.IPatientEcg;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;

/**
 * <p><b>Description:</b><br />
 * Interface describing behavior of a class used to map an analysis dataset/groupset.
 * </p>
 */
public interface IAlgorithmDataset {

	/**
	 * <p><b>Description:</b><br />
	 * Determines if the specified key is contained in this dataset.
	 * </p>
	 * @param key The key to identify the object.
	 * @return Whether the key is present in the dataset.
	 */
	public boolean contains( String key ) throws IllegalArgumentException;

	/**
	 * <p><b>Description:</b><br />
	 * Adds String data to the dataset.
	 * </p>
	 * @param id
	 * @param data
	 */
	public void add( String id, String data )
	 throws IllegalArgumentException;

	/**
	 * 	Adds int data to the dataset.
	 */
	public void add( String id, int data )
	 throws IllegalArgumentException;
	
	/**
	 * 	Adds double precision data to the dataset.
	 */
	public void add( String id, double data )
	 throws IllegalArgumentException;
	
	/**
	 * 	Adds boolean data to the dataset.
	 */
	public void add( String id, boolean data )
	 throws IllegalArgumentException;
	
	/**
	 * 	Adds an QRST Feature to the dataset.
	 */
	public void add( String id, IQrstFeature data )
	 throws IllegalArgumentException;
	
	/**
	 * 	Adds an QRST Feature List to the dataset.
	 */
	public void add( String id, IQrstFeatureList data )
	 throws IllegalArgumentException;

	/** 	
	 * 	Adds an object to the dataset.
	 */
	public void add( String id, Object data )
	 throws IllegalArgumentException;
	
	/**
	 * 	Gets an String data value from the dataset.
	 * @exception throws IllegalArgumentException if specified value isn't present, or of wrong data type.
	 *			may also thrown if key isn't specified, containing an id to look up.
	 */
	public String getValue( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an String data value from the dataset, or specified default value.
	 */
	public String getValue( String key, String defalt )
	 throws IllegalArgumentException;
	
	/**
	 * 	Gets an int data value from the dataset.
	 */
	public int getIntValue( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an int data value from the dataset.
	 */
	public int getIntValue( String key, int defalt )
	 throws IllegalArgumentException;
	
	/**
	 * 	Gets an double precision data value from the dataset.
	 */
	public double getDoubleValue( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an double precision data value from the dataset.
	 */
	public double getDoubleValue( String key, double defalt )
	 throws IllegalArgumentException;
	
	/**
	 * 	Gets an boolean data value from the dataset.
	 */
	public boolean getBooleanValue( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an boolean data value from the dataset.
	 */
	public boolean getBooleanValue( String key, boolean defalt )
	 throws IllegalArgumentException;
	
	/**
	 * 	Gets an QRST Feature object from the dataset.
	 */
	public IQrstFeature getQrstFeature( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an QRST Feature List object from the dataset.
	 */	
	public IQrstFeatureList getQrstFeatureList( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an iMS PatientECG (family) object from the dataset.
	 */	
	public IPatientEcg getECG( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an iMS ECG Lead object from the dataset.
	 */
	public IEcgLead getECGLead( String key ) throws IllegalArgumentException;
	
	/**
	 * 	Gets an iMS ECG Signal object from the dataset.
	 */
	public IEcgSignal getECGSignal( String key ) throws IllegalArgumentException;

}

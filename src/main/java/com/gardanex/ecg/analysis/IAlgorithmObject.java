package com.gardanex.ecg.analysis;

import com.gardanex.measurements.IQrstFeatureList;

/**
 * <p><b>Description:</b><br />
 * Interface description for a general algorithm object.
 * </p>
 */
public interface IAlgorithmObject {
	
	/**
	 * <p><b>Description:</b><br />
	 * Get a human readable identifier for this algorithm object.
	 * @return id String that identifies this object.
	 */
	public String getID();	// just a way to distinguish between objects...
	
	/**
	 * <p><b>Description:</b><br />
	 * Determines wheter or not this algorithm object provides the specified measurement algorithm service.
	 * </p>
	 * @param meas_name the identifier of the measurement algorithm service to test on.
	 */
	public boolean isProviderOf( String meas_name ) throws IllegalArgumentException;

	/**
	 * <p><b>Description:</b><br />
	 * Public entry level method for chaining algorithm objects.  This method is responsible
	 * 	for the logic by which algorithm objects chain.
	 * </p>
	 * @param dataset is the dataset that the algorithms will analyse
	 */
	public IQrstFeatureList getMeasurement( IAlgorithmDataset dataset, IAlgorithmEngine engine, IQrstFeatureList init_meas ) throws IllegalArgumentException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Actual algorithm execution, called from getMeasurement method after chaining algorithms
	 * 	have successfully executed.  This method can be considered the actual algorithm that
	 *  yields this objects measurement data.
	 * </p>
	 */
	public IQrstFeatureList execute( IAlgorithmDataset dataset, IQrstFeatureList measurements ) throws IllegalArgumentException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Actual algorithm execution, called from getMeasurement method after chaining algorithms
	 * 	have successfully executed.  This method can be considered the actual algorithm that
	 *  yields this objects measurement data.
	 * </p>
	 */
	public IQrstFeatureList execute( IQrstFeatureList measurements ) throws IllegalArgumentException;

}

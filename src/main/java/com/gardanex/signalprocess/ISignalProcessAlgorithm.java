package com.gardanex.signalprocess;

import com.gardanex.util.IDataElement;

import java.util.Map;

/**
 * Interface for a signal processing algorithm: it is set up through its
 * integer properties and run on a signal, and returns its results by ID.
 */
public interface ISignalProcessAlgorithm {

	/**
	 * Sets an integer property of the algorithm
	 * 
	 * @param id - property ID
	 * @param value - property value
	 */
	public void setProperty(String id, int value);

	/**
	 * Runs the algorithm on the signal
	 * 
	 * @param signal - signal samples
	 * @return Map - the results by ID
	 */
	public Map<String, IDataElement> execute(int[] signal);
}

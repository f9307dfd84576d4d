package com.gardanex.ecg.analysis;

/**
 * <p><b>Description:</b><br />
 * Interface describing services provided by an algorithm engine to a running algorithm.
 * </p>
 */
public interface IAlgorithmEngine {

	/**
	 * <p><b>Description:</b><br />
	 * Method syntax not final don't code against this interface.
	 * </p>
	 * @param data
	 * @param val
	 * @throws IllegalArgumentException
	 */
	public void put( String data, String val ) throws IllegalArgumentException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Adds a new algorithm object to the data set.
	 * </p>
	 * @param alg is the algorithm to add to set.
	 * @exception IllegalArgumentException if data object instance is null.
	 */
	public void addAlgorithm( IAlgorithmObject alg )
	 throws IllegalArgumentException;

	/**
	 * <p><b>Description:</b><br />
	 * Add a new algorithm object to the data set.
	 * </p>
	 * @param id is the algorithm identifier.
	 * @param className is the algorithm's Java class name in fully-qualified form.
	 */
	public void addAlgorithm( String id, String className ) throws IllegalArgumentException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Gets an algorithm object instance with specified identifier.
	 * </p>
	 * @param id of algorithm to return.
	 * @return IAlgorithmObject instance, or null if no algorithm
	 *  having specified name is present.
	 */
	public IAlgorithmObject getAlgorithm( String id );
	
	/**
	 * <p><b>Description:</b><br />
	 * Gets an algorithm object instance with specified identifier.
	 * 	Method signature not final.
	 * </p>
	 * @param id of algorithm to return.
	 * @return IAlgorithmObject instance, or null if no algorithm
	 *  having specified name is present.
	 */
	public IAlgorithmObject get( String id );

}

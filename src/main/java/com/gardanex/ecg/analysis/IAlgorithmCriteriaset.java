package com.gardanex.ecg.analysis;

/**
 * <p><b>Description:</b><br />
 * Interface that defines a collection of Criteria objects for use by an algorithm.
 * </p>
 */
public interface IAlgorithmCriteriaset {

	/**
	 * Registers a criterion by name only; its data is reached through getCriteria.
	 */
	public void add( String name ) throws IllegalArgumentException;
 
	public boolean containsCriteria( String name ) throws IllegalArgumentException;
	
	public IServiceCriteria getCriteria( String name ) throws IllegalArgumentException;

}

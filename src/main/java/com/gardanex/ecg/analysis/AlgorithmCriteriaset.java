package com.gardanex.ecg.analysis;

import java.util.HashMap;
import java.util.Map;

public class AlgorithmCriteriaset implements IAlgorithmCriteriaset
{
	/**
	 * Keyed by criteria name. add() never stores a null value, so a null from get means the name
	 * is absent.
	 */
	protected Map<String, IServiceCriteria> data_ = new HashMap<String, IServiceCriteria>() ;

	/**
	 * Default class constructor.  
	 */
	public AlgorithmCriteriaset()
	{
		
	}

	/**
	 * Adds a criteria (identifier) to the data definition.  This operation
	 * adds the parameter with a weighting of 0 and a priority of 1 as 
	 * defaults so that the data definition is not empty.  The caller
	 * may set the priority and weighting values at any time after doing
	 * the add.
	 * @param param_name The identifier of the data definition.  
	 * @throws IllegalArgumentException If param_name is null.
	 */
	public void add(String param_name)
		throws IllegalArgumentException
	{
		if(param_name == null) {
			throw new IllegalArgumentException("AlgorithmCriteriaset::add - null criteria");
		}
		// Adding a name that is already present replaces its criteria, resetting weighting and
		// priority to the defaults.
		ServiceCriteria sc = new ServiceCriteria(param_name, 0.0d, 1.0d);
		data_.put(param_name, sc);	
	}

	/**
	 * Returns a flag signaling whether or not a criteria (identifier) is 
	 * contained in the criteriaset.
	 * @param param_name The identifier of the parameter.
	 * @return boolean True if the criteria identifier exists in the criteriaset,
	 * false otherwise.
	 */
	public boolean containsCriteria(String param_name)
		throws IllegalArgumentException
	{
		if(param_name == null) {
			throw new IllegalArgumentException("AlgorithmCriteriaset::containsCriteria - null criteria");
		}

		// Same result as containsKey, because the map never holds null values.
		if(data_.get(param_name) != null) return true;
		return false;
	}

	/**
	 * Retrieves a criteria definition from the criteria set.
	 * @param param_name The identifier of the parameter.
	 * @return IServiceCriteria The criteria object.
	 * @throws IllegalArgumentException If the criteria is null.
	 */
	public IServiceCriteria getCriteria(String param_name)
		throws IllegalArgumentException
	{
		if(param_name == null) {
			throw new IllegalArgumentException("AlgorithmCriteriaset::getCriteria - null criteria");
		}

		// Returns null for a name that was never added.
		return data_.get(param_name);
	}
}

package com.gardanex.ecg.analysis;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The implementing class that represents an algorithm library. The 
 * identifiers for such libraries are implementation dependent and presumed to
 * be String/String combinations, although no restriction beyond the HashMap 
 * class constraints are used at this time.
 *
 * This object provides the link between a data pipeline object 
 * identifier and the class that implements a particular object 
 * for that pipeline.  
 */
public class AlgorithmEngine implements IAlgorithmEngine {
	/**
	 * Algorithm identifiers mapped to the names of their implementing classes.
	 */
	private Map<String, String> algorithms_ = new HashMap<String, String>();

	/**
	 * The default constructor.
	 */
	public AlgorithmEngine() { }

	/**
	 * Constructor.
	 * @param initsize The size to allocate for the internal structure
	 * supporting the list of algorithms.
	 */
	public AlgorithmEngine(int initsize)
	{
		// HashMap throws IllegalArgumentException for a negative initsize.
		algorithms_ = new HashMap<String, String>(initsize);
	}

	/**
	 * Stores an algorithm. The two arguments provided are presumed to be Java Strings.
	 * This provides the child class type for retrieval by the 'get' method.  
	 * @param algorithm_id A symbolic reference that represents the algorithm
	 * (e.g., 'LVMASS' for left ventricular mass).
	 * @param algorithm_classname The name of the class that implements the
	 * algorithm.
	 * @throws IllegalArgumentException If either parameter is null.
	 */
	public void put(String algorithm_id, String algorithm_classname)
		throws IllegalArgumentException
	{
		if(algorithm_id == null) {
			throw new IllegalArgumentException("AlgorithmEngine::put - Null algorithm idenifier");
		}
		if(algorithm_classname == null) {
			throw new IllegalArgumentException("AlgorithmEngine::put - Null algorithm classname");
		}

		// A repeated algorithm_id replaces the class name stored earlier.
		algorithms_.put(algorithm_id, algorithm_classname);
	}

	/**
	 * Stores an algorithm object. The type of object needed to be provided, 
	 * rather than the two arguments above is recognized by the IAlgorithmObject
	 * interface provider string and the Java classname of the IAlgorithmObject object.  
	 * @param alglet The algorithm object to store.
	 * @throws IllegalArgumentException If the object is null.
	 */
	public void addAlgorithm(IAlgorithmObject alglet)
		throws IllegalArgumentException
	{
		if(alglet == null) {
			throw new IllegalArgumentException("AlgorithmEngine::put - Null algorithm object");
		}
		// Only the class name is kept, not alglet itself. Later lookups build a new object, so the
		// class needs a public no-argument constructor, and any state set on alglet is not carried
		// over.
		algorithms_.put(alglet.getID(), alglet.getClass().getName());
	}

	/**
	 * Stores an algorithm. The two arguments provided are presumed to be Java Strings.
	 * This provides the child class type for retrieval by the 'get' method.  
	 * This is the same as put(), but without its null checks.
	 * @param algorithm_id A symbolic reference that represents the algorithm
	 * (e.g., 'LVMASS' for left ventricular mass).
	 * @param algorithm_classname The name of the class that implements the
	 * algorithm.
	 */
	public void addAlgorithm(String algorithm_id, String algorithm_classname)
		throws IllegalArgumentException
	{
		// Null arguments go straight into the HashMap, which accepts null keys and values.
		algorithms_.put(algorithm_id, algorithm_classname);
	}

	/**
	 * Retrieve an alglet.
	 * @return IAlgorithmObject The instance of the requested class that represents
	 * the id parameter.  If there is no algorithm associated with the
	 * id value, null is returned.  
	 */
	public IAlgorithmObject getAlgorithm(String id)
	{
		// Every failure returns null: an unknown id (the null name makes Class.forName throw), a
		// missing class, no public no-argument constructor, or a class that is not an
		// IAlgorithmObject. Each call builds a new instance.
		try {
			// Get the class name of the processing object.
			String algo_name = algorithms_.get(id);

			// Instantiate the class registered under that ID.
			Class<?> algoclass = Class.forName(algo_name);
			return (IAlgorithmObject)algoclass.getConstructor().newInstance();
		} 
		catch (Exception err) {
			return null;
		}
	}

	/**
	 * Retrieve an alglet from the pipeline. The id provided can be the 
	 * ID specified in the AlgorithmEngine table, or the IAlgorithmObject's 
	 * provider string used in the pipeline construction file.  
	 * @param tag The ID used to identify the algorithm object in the library 
	 * (table lookup), or the pipeline 'xref to binary and id' value of the 
	 * algorithm (IAlgorithmObject provider string).  Must not be null. 
	 * @return IAlgorithmObject The instance of the requested class that represents
	 * the id parameter.  If there is no algorithm associated with the
	 * id value, null is returned. If no match to the criteria is found, 
	 * a null is returned.  
	 */
	public IAlgorithmObject get(String tag)
	{
		try {
			// Get the class name of the processing object given the ID or provider string value.
			String algo_name = algorithms_.get(tag);

			// Can the algorithm be found?  If not, cycle through the IAlgorithmObjects in the system
			// and see if any is a provider of the tag.  If so, return the instance.
			if(algo_name == null) {
				// Instantiates every registered class in HashMap order, which is unspecified, and
				// returns the first one that provides tag. Instances that are not providers are
				// discarded.
				Iterator iterator = algorithms_.values().iterator();
				while (iterator.hasNext()) {
					String cname = (String)iterator.next();
					// An exception from any single class ends the whole search with null, even if
					// a later class would have matched.
					IAlgorithmObject algolet = (IAlgorithmObject)Class.forName(cname).getConstructor().newInstance();
					if(algolet.isProviderOf(tag)) {
						return algolet;
					} 
				}
			}
			else {
				return (IAlgorithmObject)Class.forName(algo_name).getConstructor().newInstance();
			}
		} 
		catch (Exception e) {
			// The stack trace is printed to standard output before null is returned.
			e.printStackTrace(System.out);
			return null;
		} 
		return null;
	}

	/**
	 * Retrieve an alglet.
	 * @return Object The instance of the requested class that represents
	 * the tag parameter or null if there is no algorithm associated with the
	 * tag value or the parameter is not a String type.
	 */
	public Object get(Object tag)
	{
		// Nothing to find in an empty library; only String tags are supported.
		if(algorithms_.isEmpty()) return (Object)null;
		// A null tag throws NullPointerException here unless the library is empty. Because String
		// is final, this exact class-name test matches the same tags as instanceof String.
		if(tag.getClass().getName().compareTo("java.lang.String") != 0)
			return (Object)null;
		return get((String)tag);
	}
}

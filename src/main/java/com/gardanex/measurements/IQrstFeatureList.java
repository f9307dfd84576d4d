package com.gardanex.measurements;

import java.util.List;

/**
 * An ID-keyed set of features. MeasurementsEditor.add walks getIDs() and calls get(id).getID() on
 * each entry, so every listed ID must map to a non-null feature, otherwise that add fails with
 * NullPointerException.
 */
public interface IQrstFeatureList {
   
    
    /**
     * Number of stored features.
     */
    int size();
	 
	 
		 /**
		  * <p>
		  * Add feature
		  * </p>
		  *
			  *
			   * @param feat New feature to add
		  *
			   * @throws IllegalArgumentException
		  *
		  */
	 
	 public void add(IQrstFeature feat) throws IllegalArgumentException;
	 
	 
		 /**
		  * <p>
		  * Add a collection of features
		  * </p>
		  *
			  *
			   * @param mmx New collection of measurements to add
		  *
			   * @throws IllegalArgumentException
		  *
		  */
    public void add(IQrstFeatureList mmx) throws IllegalArgumentException;
	 
	 
	 /**
      * <p>
      * Remove all stored features. 
      * </p>
      **/
	 
	void clear();
	
	
	/**
      * <p>
      * Remove specified IQrstFeature id 
      * </p>
	  *
	  * @param id <b>String</b> <i>IQrstFeatre id</i>
      *
	  * @throws <b>IllegalArgumentException</b> <I>Null argument</I>
      */
	void remove(String id) throws IllegalArgumentException;

	
	/**
      * <p>
      * Remove specified IQrstFeature object
      * </p>
	  * 
      *
	  * @param feat <b>IQrstFeature</b> <i>Feature to remove</i>
      * 
	  * @throws <b>IllegalArgumentException</b> <I>Null argument</I>
      **/
	void remove(IQrstFeature feat) throws IllegalArgumentException;
	
	/**
	  * <p>
	  * Remove specified IQrstFeatureList 
	  * </p>
	  *
	  * @param mmx <b>IQrstFeatureList</b> <i>Feature to remove</i>
	  * 
	  * @throws <b>IllegalArgumentException</b> <I>Null argument</I>
	  */
	void remove(IQrstFeatureList mmx) throws IllegalArgumentException;
	
	
	 /**
      * <p>
      * Remove specfied caliper label
      * </p>
	  * 
      *
	  *
	  * @param name <b>String</b> <i>caliper name of the features to remove</i>
	  *
	  * @throws <b>IllegalArgumentException</b> <I>Null argument</I>
      **/
	void removeByCaliperName(String name) throws IllegalArgumentException;
	
	
	/**
	  * <p>
	  * Return feature with specified id
	  * </p>
	  *
	  * @param id <b>String</b> <i>feature id</i>
	  *
	  * @throws <b>IllegaArgumentException</b> <i>Null argument</i>
      **/
   IQrstFeature get(String id);
	
	/**
      * <p>
      * Indicates whether the specified Feature id exists
      * </p>
	  *
      * @param id <b>String</b> <i>id</i> 
      * @return <b>true</b> Feature exists 
      * <b>false</b> otherwise
	  *
	  * @throws <b>IllegaArgumentException</b> <i>Null argument</i>
      **/
	boolean featureExists(String id);
	
	/**
      * <p>
      * Indicates whether the specified Feature id exists and is true
      * </p>
	  *
      * @param id <b>String</b> <i>id</i> 
      * @return <b>true</b> Feature exists and is true
      * <b>false</b> otherwise
	  *
	  * @throws <b>IllegaArgumentException</b> <i>Null argument</i>
      */
   
	boolean featureValueTrue(String id);
	
	/**
	  * <p>
	  * Returns list of IDs for all features
	  * </p>
	  *
	  * @return <b>List</b> <i>id list</i>
      **/

	List<String> getIDs();
	
	/**
	  * <p>
	  * Lists contents
	  * </p>
	  *
      **/
	void list();
}

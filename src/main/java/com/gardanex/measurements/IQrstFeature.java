package com.gardanex.measurements;

import com.gardanex.util.IDataElement;

/**
 * A single measurement keyed by its ID. equals(String) and compareTo(String) compare against an ID
 * rather than another feature. MeasurementsEditor stores each feature under getID() and filters by
 * getCaliperName().
 */
public interface IQrstFeature extends IDataElement {
   
      /**
      * <p>
      * Compare this object to specified feature id
      * </p>
      *
      * @param feat_id <b>String</b> <i>feature id to compare this one to</i>
      **/

    int compareTo ( String feat_id ) throws IllegalArgumentException;

    /**
      * Equality comparison.
      * @param id <b>String</b> <i>id to compare to.</i>
      **/

    boolean equals ( String id ) throws IllegalArgumentException;


	 
	 /**
      * <p>
      * return caliper id for this calibrated measurement
      * </p>
      * 
      * @return id <b>String</b> <i>caliper (id) for this feature</i>
      **/
    
    String getID( );
	 
	 
	 /**
      * <p>
      * return caliper name
      * </p>
      * 
      * @return name <b>String</b> <i>name of caliper used to make this measurement</i>
      **/
	 
	 String getCaliperName( );
	 
	 
	 /**
      * <p>
      * Set units used to describe measurement value
      * </p>
      * 
      * @param units <b>String</b> <i>measurement units</i>
      **/
    
    void setUnits( String units ) throws IllegalArgumentException;
	 
	 
	 /**
      * <p>
      * Get units used to describe measurement set
      * </p>
      * 
      * @return String <b>String</b> <i>measurement units</i>
      **/
    
    String getUnits( );

}  
//end interface IQrstFeature

package com.gardanex.measurements;

import java.util.List;

/**
 
  * <p>
  * Measurements interface
  * </p>
 */

public interface IMeasurements
{  
    

    
    /**
     * <p>
     * Add specified qrst measurement into this collection
     *
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    void addMeasurement (IQrstFeatureList mmx) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified qrst measurement into this collection
     * with an optional id
     *
     * @param id <b>String</b> <i>id</i>
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    void addMeasurement (String id, IQrstFeatureList mmx) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified global qrst measurement
     *
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    void addGlobalMeasurement(IQrstFeatureList mmx) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified global qrst measurement
     *
     * @param id <b>String</b> <i>id</i>
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    void addGlobalMeasurement (String id, IQrstFeatureList mmx) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified lead qrst measurements
     *
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    void addLeadMeasurement (IQrstFeatureList mmx) throws IllegalArgumentException;
    
    
     /**
     * <p>
     * Add specified lead qrst measurements
     *
     * @param lead_id <b>String</b> <i>associated lead id</i>
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    void addLeadMeasurement (String lead_id, IQrstFeatureList mmx) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified lead qrst measurements
     *
     * @param lead_id <b>String</b> <i>associated lead id</i>
     * @param id <b>String</b> <i>id</i>
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    void addLeadMeasurement (String lead_id, String id, IQrstFeatureList mmx) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add a single specified qrst feat to this collection
     *
     * @param feat <b>IQrstFeature</b> <i>feat</i>
     **/
    
    void addMeasurement (IQrstFeature feat) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add a single specified qrst feat to this collection
     * with an optional id
     *
     * @param id <b>String</b> <i>id</i>
     * @param feat <b>IQrstFeature</b> <i>feat</i>
     **/
    
    void addMeasurement (String id, IQrstFeature feat) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified global measurement
     *
     * @param feat <b>IQrstFeature</b> <i>feat</i>
     **/
    
    void addGlobalMeasurement(IQrstFeature feat) throws IllegalArgumentException;
    
    /**
     * <p>
     * Add specified global measurement with an optional id
     *
     * @param id <b>String</b> <i>id</i>
     * @param feat <b>IQrstFeature</b> <i>feat</i>
     **/
    
    void addGlobalMeasurement(String id, IQrstFeature feat) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified lead measurement to this collection
     *
     * @param feat <b>IQrstFeature</b> <i>feat</i>
     **/
    
    void addLeadMeasurement(IQrstFeature feat) throws IllegalArgumentException;
    
    
     /**
     * <p>
     * Add specified lead measurement to this collection
     *
     * @param lead_id <b>String</b> <i>associated lead id</i>
     * @param feat <b>IQrstFeature</b> <i>feat</i>
     **/
    
    void addLeadMeasurement(String lead_id, IQrstFeature feat) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Add specified lead measurement to this collection
     *
     * @param lead_id <b>String</b> <i>associated lead id</i>
     * @param id <b>String</b> <i>id</i>
     * @param feat <b>IQrstFeature</b> <i>feat</i>
     **/
    
    void addLeadMeasurement(String lead_id, String id, IQrstFeature feat) throws IllegalArgumentException;
        
    
    /**
     * <p>
     * Return the specified measurement. Measurements are differentiated by ECG leads or alignment data
     *
     * @param id <b>String</b> <i>id for mmx object requested</i>
     * 
     * @return feat <b>IQrstFeature</b> <i>requested mmx object, else NULL</i>
     **/
    
    IQrstFeature getMeasurement( String id ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Returned the specifed feature
     * 
     * @param caliper <b>String</b> <i>relevant caliper label</i>
     * @param id <b>String</b> <i>id</i>
     *
     * @return feat <b>IQrstFeature</b> <i>measurement</i>
     **/
    
    IQrstFeature getMeasurement( String caliper, String id ) throws IllegalArgumentException;    
    
    
     /**
     * <p>
     * Return specified global measurement
     * 
     * @param id <b>String</b> <i>id for mmx object requested</i>
     * 
     * @return feat <b>IQrstFeature</b> <i> measurement feature</i>
     **/
    
    IQrstFeature getGlobalMeasurement( String id ) throws IllegalArgumentException;
    
    
    /**
    * <p>
    * Return specified global measurement object
    * 
    * @param caliper  <b>String</b> <i>relevant caliper label</i>
    * @param id <b>String</b> <i>id for mmx object requested</i>
    * 
    * @return feat <b>IQrstFeature</b> <i>measurnet feature</i>
    */
    
    IQrstFeature getGlobalMeasurement( String caliper, String id ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Return specified lead measurement object
     * 
     * @param lead_id <b>String</b> <i>lead identification label</i>
     * 
     * @return feat <b>IQrstFeature</b> <i>lead measurement feature</i>
     **/
    
    IQrstFeature getLeadMeasurement( String lead_id ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Return specified lead measurement object
     * 
     * @param lead_id <b>String</b> <i>lead identification label</i>
     * @param id      <b>String</b> <i>specific feature id</i>
     * 
     * @return feat <b>IQrstFeature</b> <i>lead measurement feature</i>
     **/
    
    IQrstFeature getLeadMeasurement( String lead_id, String id ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Return specified lead measurement object
     * 
     * @param lead_id <b>String</b> <i>lead identification label</i>
     * @param caliper <b>String</b> <i>relevant caliper label</i>
     * @param id      <b>String</b> <i>specific feature id</i>
     * 
     * @return feat <b>IQrstFeature</b> <i>lead measurement feature</i>
     **/
    
    IQrstFeature getLeadMeasurement( String lead_id, String caliper, String id ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Get all measurements assoicated with this container
     * 
     * @return mmx <b>IQrstFeatureList</b> <i>measurements</i>
     **/
    
    IQrstFeatureList getMeasurements( );
    
    
     /**
     * <p>
     * Get all measurements for specificed relevant caliper label
     *
     * @return mmx <b>IQrstFeatureList</b> <i>measurements</i>
     **/
    
    IQrstFeatureList getMeasurements( String caliper ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Get all measurements assoicated with this container
     * 
     * @return mmx <b>IQrstFeatureList</b> <i>global measurements</i>
     **/
    
    IQrstFeatureList getGlobalMeasurements( );
    
    
     /**
     * <p>
     * Get all measurements for specificed relevant caliper label
     *
     * @return mmx <b>IQrstFeatureList</b> <i>global measurement</i>
     **/
    
    IQrstFeatureList getGlobalMeasurements( String caliper ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Get all measurements associated with the set of leads
     * 
     * @return mmx <b>IQrstFeatureList</b> <i>lead measurements</i>
     **/
    
    IQrstFeatureList getLeadMeasurements();
    
    
    /**
     * <p>
     * Get lead measurement features
     *
     * @param lead_id <b>String</b> <i>lead identification label</i>
     *
     * @return mmx <b>IQrstFeatureList</b> <i>lead measurements</i>
     **/
    
    IQrstFeatureList getLeadMeasurements( String lead_id ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Get lead measurement features
     *
     * @param lead_id <b>String</b> <i>lead identification label</i>
     *
     * @return mmx <b>IQrstFeatureList</b> <i>lead measurements</i>
     **/
    
    IQrstFeatureList getLeadMeasurements( String lead_id, String caliper ) throws IllegalArgumentException;
    
    
     /**
     * <p>
     * Remove all temporal measurements assoicated with this container
     **/
    
    void removeMeasurements( ) throws IllegalArgumentException;
    
    
     /**
     * <p>
     * remove all measurements for specified caliper label
     *
     * @param caliper <b>String</b> <i>relevant caliper label</i>
     **/
    
    void removeMeasurements(String caliper ) throws IllegalArgumentException;
                              

    
    /**
     * <p>
     * Remove all globalmeasurements assoicated with this container
     **/
    
    void removeGlobalMeasurements( ) throws IllegalArgumentException;
    
    
    
     /**
     * <p>
     * remove all global measurements for specified caliper label
     *
     * @param caliper <b>String</b> <i>relevant caliper label</i>
     **/
    
    void removeGlobalMeasurements(String caliper ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Remove all lead measurements associated with the set of leads found in this container
     **/
    
    void removeLeadMeasurements( ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Remove all measurements associated with the specified lead
     **/
    
    void removeLeadMeasurements(String lead_id ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Remove specified feature
     * 
     * @param feat <b>IQrstFeature</b> <i>feature to remove</i>
     **/
    
    void removeMeasurement( IQrstFeature feat ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Remove specified feature
     * 
     * @param caliper <b>String</b> <i>relevant caliper label</i>
     * @param feat    <b>IQrstFeature</b> <i>feature to remove</i>
     *
     **/
    
    void removeMeasurement( String caliper, IQrstFeature feat ) throws IllegalArgumentException;
    
    
    /**
     * <p>
     * Return list of feature ids
     *
     * @return list <b>List<String></b> <i>ids</i>
     **/
    
    List<String> getIDs( );           
}

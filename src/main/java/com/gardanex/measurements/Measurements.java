package com.gardanex.measurements;

import com.gardanex.datamodels.DataModel;

import java.util.ArrayList;
import java.util.List;

public class Measurements extends DataModel {

    private String id_;	// data set identifier
    
    /**
     * <p>
     * create an instance of measurements and the associated editor
     * </p>
     **/
    
    public Measurements( ) {
        // The editor is installed here, before any add can run. The casts below depend on it being
        // an IMeasurementsEditor.
        setEditor( new MeasurementsEditor( ) );
        // Default identifier until setID is called. setID rejects null, so getID never returns
        // null.
        id_ = "CCSI MMx VERSION: $Revision: 2 $";
    }
    
    
    /**
     * <p>
     * Set relevant data set identifier of this object
     * </p>
     *
     * @param id <b>String</b> <i>id</i>
     * 
     * @throws <b>IllegalArgumentException</b> <i>Null argument</i>
     **/
    
    
    public void setID( String id ) throws IllegalArgumentException {
        if ( id == null ) {
            throw new IllegalArgumentException("Measurements::setID - null id");
        }
        id_ = id;
    }

	 
	 
	 /**
      * <p>
      * Get the ID for the current data set
      * </p>
      *      
      * @return id <b>String</b> <i>id</i>
      **/
	 
	 public String getID() {return id_;}
	 
	 /**
      * <p>
      * Add specified measurement into this collection
      *
	  * @param feat <b>IQrstFeature</b> <i>measurement</i>
      *
	  * @throws <b>Exception</b> <i>editor not available</i>
	  * @throws <b>IllegalArgumentException</b> <i>Null Argument</i>
      **/

	 public void addMeasurement (IQrstFeature feat) 
		 throws IllegalArgumentException, Exception {
		 
		 // check for null data set
		 if ( feat == null ) {
			 throw new IllegalArgumentException("Measurements::addMeasurement - null measurement");
		 }
		 
		 // add to repository
		 try {
			 ((IMeasurementsEditor)editor_).add(feat);
		 } catch ( Exception e ) {
			 // Any failure inside the editor is rethrown with this message, including its own
			 // IllegalArgumentException or a ClassCastException, and the original cause is not
			 // kept.
			 throw new Exception
				 ("Measurements::addMeasurement - measurements editor not available");
		 }
	 }
	 
	 /**
      * <p>
      * Add specified set of measurement into this collection
      *
      *
	  * @param mmx <b>IQrstFeatureList</b> <i>list of measurements to add</i>
      *
	  * @throws <b>Exception</b> <i>editor not available</i>
	  * @throws <b>IllegalArgumentException</b> <i>Null Argument</i>
      **/
	 
	 public void addMeasurement (IQrstFeatureList mmx) 
		 throws IllegalArgumentException, Exception {
	  
		 // check for null collection
		 if ( mmx == null ) {
			 throw new IllegalArgumentException("Measurements::addMeasurement - null measurement list");
		 }
		 
		 // add to repository
		 try {
			 ((IMeasurementsEditor)editor_).add(mmx);
		 } catch ( Exception e ) {
			 // As above, every editor failure becomes this generic Exception without its cause.
			 throw new Exception("Measurements::addMeasurement - measurements editor not available");
		 }
		 
	 }
    
    /**
      * <p>
      * Get the list of mmx object holder ids.
      * </p>
      *
	  * @return <b>List</b> <i>list of IDs, empty if the editor is not available</i>
      **/
    
    public List<String> getIDs( ) {
        // Never throws: any failure yields a new empty list.
        try {
            return ((IMeasurementsEditor)editor_).getIDs(); }
        catch ( Exception e ) {
            return new ArrayList<String>();
        }
    }
}

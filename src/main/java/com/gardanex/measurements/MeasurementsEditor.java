package com.gardanex.measurements;

import com.gardanex.datamodels.DataModelEditor;

import java.util.ArrayList;
import java.util.List;

public class MeasurementsEditor extends DataModelEditor implements IMeasurementsEditor {

	private static final long serialVersionUID = 1L;
    
    /**
     * <p>
     * Add specified set of qrst measures into this collection
     *
     * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
     **/
    
    public void add(IQrstFeatureList mmx) throws IllegalArgumentException {
        
        // check for null measurement list
        if ( (mmx == null ) ) {
            throw new IllegalArgumentException("MeasurementsEditor::add - null mmx data object");
        }
        
        // add feat object
        for (String id : mmx.getIDs()) {
			  IQrstFeature feat = mmx.get(id);
			  // Stored under feat.getID(), not under the list's key, so two features with the same
			  // getID() overwrite each other and the last one wins. A null entry from mmx.get
			  // throws NullPointerException.
			  this.setData(feat.getID(), feat);
        }
    }
    
    

    
    /**
     * <p>
     * Add a single specified qrst feat to this collection
     *
     * @param feat <b>IQrstFeature</b> <i>feat data set object</i>
     **/
    
    public void add (IQrstFeature feat) throws IllegalArgumentException {
        
        // check for null feature
        if ( (feat == null ) ) {
            throw new IllegalArgumentException("MeasurementsEditor::add - null feat data object");
        }
        
        // add feat object
        this.setData( feat.getID(), feat);
    }
    
	 /**
	  * <p>
	  * Add this caliper measure to the container
	  * </p>
	  *
	  * @param caliper_name <b>String</b> <i>caliper name</i>
	  * @param id					<b>String</b> <i>measurement indtification</i>
	  * @param value				<b>int</b>	<i>measurement value</i>
	  **/
	 
	 public void add(String caliper_name, String id, int value) throws IllegalArgumentException {
		 // Stored under the id argument, which may differ from the new feature's own ID.
		 this.setData(id,new QrstFeature(caliper_name, id, value));
	 }
	 

	 

    /**
     * <p>
     * Return the specified measurement. Measurements are differentiated by Ecg leads or alignment data
     *
     * @param id <b>String</b> <i>id for mmx object requested</i>
     * 
     * @return data <b>IQrstFeature</b> <i>requested mmx object, else NULL</i>
     **/
    
    public IQrstFeature get (String id) throws IllegalArgumentException {
        
        try {
            // A missing id, a failure in getData or a stored object that is not an IQrstFeature
            // all surface as IllegalArgumentException, with the id and cause text.
            return (IQrstFeature)this.getData( id);
        } catch ( Exception e ) {
            throw new IllegalArgumentException("MeasurementsEditor::get - error retrieving measurement " + id  + " : " + e.toString());
        }
    }
    

	 public void remove(String id) throws IllegalArgumentException {
		 data_model_.remove(id);
	 }

	  
	  /**
      * <p>
      * Return all measurements for specified lead
      *
      * @param lead_id <b>String</b> <i>lead identification label</i>
      *
      * @return mmx <b>List<IQrstFeature></b> <i>lead measurements</i>
      **/
      
      public List<IQrstFeature> getByLead( String lead_id ) throws IllegalArgumentException {     
		    
		    IQrstFeature meas;
		    
		    if ( lead_id == null ) {
			    throw new IllegalArgumentException("MeasurementsEditor::getByLead() - lead id is null");
		    }
		    
		    List<IQrstFeature> measlist = new ArrayList<IQrstFeature>();
		    for ( String id : getIDs() ) {
			    // An ID belongs to a lead only if it starts with the lead ID followed by a space.
			    // For example, lead "V1" matches "V1 QRS" but not "V10 QRS".
			    if ( id.startsWith(lead_id+" ") ) {
				    // Unlike getByCaliper, a stored object that is not an IQrstFeature ends the
				    // call with ClassCastException.
				    meas = (IQrstFeature)data_model_.get(id).getDataObject();
				    measlist.add(meas);
			    }
		    }
		    return measlist;
      }

	 
	 
	 /**
      * <p>
      * Get measurements for specified relevant caliper label
      *
      * @param caliper <b>String</b> <i>relevant caliper label</i>
      *
      * @return mmx <b>List<IQrstFeature></b> <i>measurements</i>
      **/

	 public List<IQrstFeature> getByCaliper ( String caliper ) throws IllegalArgumentException {
		 
		 IQrstFeature meas = null;
		 
		 if ( caliper == null ) {
			 throw new IllegalArgumentException("MeasurementsEditor::getByCaliper() - caliper id is null");
		 }
		 
		 // extract specified measurements from the collection
		 List<IQrstFeature> measlist = new ArrayList<IQrstFeature>(30);
		 // The caliper name must match exactly, including case. Entries that are not IQrstFeature,
		 // or that have a null caliper name, are skipped.
		 for ( String id : getIDs() ) {
			 try {
				 meas = (IQrstFeature)data_model_.get(id).getDataObject();
				 if ( meas.getCaliperName().equals(caliper) ) {
					 measlist.add(meas);
				 }
			 } catch ( Exception e ) {
				 // skip entries that are not usable measurements
			 }
		 }
		 return measlist;
	 }

	 /**
      * <p>
      * remove all measurements for specified caliper label
      *
      * @param caliper <b>String</b> <i>relevant caliper label</i>
      **/

	 public void removeByCaliper(String caliper) throws IllegalArgumentException {

		 IQrstFeature meas;		 
		 		 
		 if ( caliper == null ) {
			 throw new IllegalArgumentException("MeasurementsEditor::removeByCaliper() - caliper id is null");
		 }
		 
		 // Same matching and skipping rules as getByCaliper.
		 for ( String id : getIDs() ) {
			 try {
				 meas = (IQrstFeature)data_model_.get(id).getDataObject();
				 if ( meas.getCaliperName().equals(caliper) ) {
					 data_model_.remove(id);
				 }
			 } catch ( Exception e ) {
				 // skip entries that are not usable measurements
			 }
		 }
	 }

	  /**
	  * <p>
	  * Remove all measurements associated with specified lead
	  *
	  * @param lead_id <b>String</b> <i>lead identification label</i>
	  **/

	  public void removeByLead(String lead_id) throws IllegalArgumentException {
		 if ( lead_id == null ) {
			 throw new IllegalArgumentException("MeasurementsEditor::removeByLead() - lead id is null");
		 }
		 
		 for ( String id : getIDs() ) {
			 // Same "lead ID plus space" prefix rule as getByLead. Entries are removed whatever
			 // type of object they hold.
			 if ( id.startsWith(lead_id+" ") ) {
				 data_model_.remove(id);
			 }
		 }	  
	  }
}

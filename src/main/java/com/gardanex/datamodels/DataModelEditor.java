/*
 * Keeps the model as a map from string IDs to IDataElement wrappers. The setData overloads wrap
 * each value in a DataElement and store it under its ID. The getters look the ID up and ask the
 * element for a typed value. An absent ID, or any exception from the element, comes back as
 * NoSuchElementException. Lookups by Properties only check for null and then always throw.
 * getDataObject returns the live map and setDataObject swaps in a whole new one, so either route
 * sees the other's changes.
 */
package com.gardanex.datamodels;

import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

public class DataModelEditor implements Serializable, IDataModelEditor {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty HashMap and is replaced wholesale by setDataObject.
	 */
	protected Map<String, IDataElement> data_model_;
    
    // constructor
    //
    public DataModelEditor() {
        data_model_ = new HashMap<String, IDataElement>();
    }
    
    // return data model type
    //
    public String getDataType() {
        // Reported as a fixed string, whatever map class was passed to setDataObject.
        return "java.util.Map";     
    }
    
    public Object getDataObject() {
        // The live map is returned, not a copy, so changes made through it show up in every getter
        // here.
        return data_model_;
    }
    
    public void setDataObject(Object data) throws IllegalArgumentException {
        try {
            // Because of erasure, this cast checks only that the object is a Map. A
            // Map<String,Integer>, for example, passes here and fails only when the getters read
            // its values as IDataElement.
            data_model_ = (Map <String, IDataElement>) data;
        } catch(Exception e) {
            throw new IllegalArgumentException("DataModelEditor::setDataObject - data object is not a java.util.Map type"); 
        }
    }
    
    // get data
    //
    public Object getData(String id) throws IllegalArgumentException, NoSuchElementException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::getData() - data id is null");
        } else {
            // An unknown ID gives null here. The call below then throws NullPointerException,
            // which the catch turns into NoSuchElementException.
            IDataElement data = data_model_.get(id);
            try {
                return data.getDataObject();
            } catch(Exception e) {
                throw new NoSuchElementException("DataModelEditor::get() - data referenced by " + id + " does not exist");
            }
        }
    }
    
    public int intValue(String id) throws IllegalArgumentException, NoSuchElementException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::intValue() - data id is null");
        } else {
            IDataElement data = data_model_.get(id);
            try {
                // The same lookup pattern applies: a missing ID, or any exception the element
                // throws while converting, is reported as missing data.
                return data.intValue();
            } catch(Exception e) {
                throw new NoSuchElementException("DataModelEditor::intValue() - data referenced by " + id + " does not exist");
            }
        }
    }
    
    public double doubleValue(String id) throws IllegalArgumentException, NoSuchElementException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::doubleValue() - data id is null");
        } else {
            IDataElement data = data_model_.get(id);
            try {
                // A missing ID or any failure in the element's conversion ends as
                // NoSuchElementException.
                return data.doubleValue();
            } catch(Exception e) {
                throw new NoSuchElementException("DataModelEditor::doubleValue() - data referenced by " + id + " does not exist");
            }
        }
    }
    public boolean booleanValue(String id) throws IllegalArgumentException, NoSuchElementException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::booleanValue() - data id is null");
        } else {
            IDataElement data = data_model_.get(id);
            try {
                // Failures are handled here the same way as in intValue and doubleValue.
                return data.booleanValue();
            } catch(Exception e) {
                throw new NoSuchElementException("DataModelEditor::booleanValue() - data referenced by " + id + " does not exist");
            }
        }
    }
    
    public String toString(String id) throws IllegalArgumentException, NoSuchElementException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::toString() - data id is null");
        } else {
            IDataElement data = data_model_.get(id);
            try {
                // The element's own string form is returned, not a lookup of the map.
                return data.toString();
            } catch(Exception e) {
                throw new NoSuchElementException("DataModelEditor::toString() - data referenced by " + id + " does not exist");
            }
        }
    }
    
    // search by properties (not supported)
    //
    public Object getData(Properties searchprop) throws IllegalArgumentException, NoSuchElementException {
        if(searchprop == null) {
            throw new IllegalArgumentException("DataModelEditor::getData() - search properties is null");
        } else {
            // Every non-null argument reaches this branch, so searching by properties never
            // returns a value.
            throw new NoSuchElementException("DataModelEditor::getData() - by search parameter not supported");
        }
    }
    
    public int intValue(Properties searchprop) throws IllegalArgumentException, NoSuchElementException {
        if(searchprop == null) {
            throw new IllegalArgumentException("DataModelEditor::intValue() - search properties is null");
        } else {
            throw new NoSuchElementException("DataModelEditor::intValue() - by search parameter not supported");
        }
    }
    
    public double doubleValue(Properties searchprop) throws IllegalArgumentException, NoSuchElementException {
        if(searchprop == null) {
            throw new IllegalArgumentException("DataModelEditor::doubleValue() - search properties is null");
        } else {
            throw new NoSuchElementException("DataModelEditor::doubleValue() - by search parameter not supported");
        }
    }
    
    
    public boolean booleanValue(Properties searchprop) throws IllegalArgumentException, NoSuchElementException {
        if(searchprop == null) {
            throw new IllegalArgumentException("DataModelEditor::booleanValue() - search properties is null");
        } else {
            throw new NoSuchElementException("DataModelEditor::booleanValue() - by search parameter not supported");
        }
    }
    
    public String toString(Properties searchprop) throws IllegalArgumentException, NoSuchElementException {
        if(searchprop == null) {
            throw new IllegalArgumentException("DataModelEditor::searchprop() - search properties is null");
        } else {
            throw new NoSuchElementException("DataModelEditor::toString() - by search parameter not supported");
        }
    }
    
    // set data
    //
    public void setData(String id, Object data) throws IllegalArgumentException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::setData() - data id is null");
        } else if(data == null) {
            throw new IllegalArgumentException("DataModelEditor::setData() - data is null");
        } else { 
            // Object values are wrapped through setValue, while the primitive overloads below use
            // DataElement constructors and need no null check on the value. In every overload, put
            // replaces any element already stored under the same ID.
            IDataElement v = new DataElement();
            (v).setValue(data);
            data_model_.put(id, v);
        }
    }
    
    public void setData(String id, int data) throws IllegalArgumentException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::setData() - data id is null");
        } else { 
            // Any int is accepted, and an existing entry under this ID is overwritten.
            data_model_.put(id, new DataElement(data));
        }
    }
    
    public void setData(String id, double data) throws IllegalArgumentException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::setData() - data id is null");
        } else { 
            data_model_.put(id, new DataElement(data));
        }
    }
    
    public void setData(String id, boolean data) throws IllegalArgumentException {
        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::setData() - data id is null");
        } else { 
            data_model_.put(id, new DataElement(data));
        }
    }
        
    // remove data
    //
    public void removeData(String id) throws IllegalArgumentException {

        if(id == null) {
            throw new IllegalArgumentException("DataModelEditor::removeData() - data id is null");
        } else if(data_model_.containsKey(id)) {
            data_model_.remove(id);
        }
    }

    // data indexes
    //
    public List<String> getIDs() {

        // Keys are copied into a fresh list, so the caller can edit it without touching the map.
        // The order is whatever the key set yields, which for the default HashMap is not insertion
        // order.
        List<String> ids = new ArrayList<String>();
        Iterator<String> keys = data_model_.keySet().iterator(); 
        while( keys.hasNext() ) {
            ids.add( keys.next() ); 
        }
        return ids;
    }

}

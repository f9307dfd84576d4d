package com.gardanex.datamodels;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Id-keyed access to one data model. DataModelEditor keeps it in a Map and reports "java.util.Map"
 * as its type.
 */
public interface IDataModelEditor {
    
    /**
     * Returns the underlying/supported data model class type.
     */
    public String getDataType();
    
    /**
     * Get data model as an object
     */
    public Object getDataObject();
    
    /**
     * Set the underlying data model object
     * @param data
     */
    public void setDataObject(Object data) throws IllegalArgumentException;
    
    /**
     * Get data by id.
     * @param id 
     */
    public Object getData(String id) throws IllegalArgumentException, NoSuchElementException;
    /**
     * Typed views of the same entry. DataModelEditor gives IllegalArgumentException for a null id
     * and NoSuchElementException for an unknown id or an element that cannot supply the value.
     */
    public int intValue(String id) throws IllegalArgumentException, NoSuchElementException;
    public double doubleValue(String id) throws IllegalArgumentException, NoSuchElementException;
    public boolean booleanValue(String id) throws IllegalArgumentException, NoSuchElementException;
    public String toString(String id) throws IllegalArgumentException, NoSuchElementException;
    
    /**
     * Get data by search parameter.
     * @param searchprop
     */
    public Object getData(Properties searchprop) throws IllegalArgumentException, NoSuchElementException;
    /**
     * DataModelEditor does not support search and throws NoSuchElementException for any non-null
     * properties.
     */
    public int intValue(Properties searchprop) throws IllegalArgumentException, NoSuchElementException;
    public double doubleValue(Properties searchprop) throws IllegalArgumentException, NoSuchElementException;
    public boolean booleanValue(Properties searchprop) throws IllegalArgumentException, NoSuchElementException;
    public String toString(Properties searchprop) throws IllegalArgumentException, NoSuchElementException;
    
    /**
     * Create or modify a value in the data model
     * @param id - string lookup key
     * @param obj - value to store
     * @throws IllegalArgumentException
     */
    public void setData(String id, Object obj) throws IllegalArgumentException;
   
    /**
     * Create or modify a value in the data model
     * @param id - string lookup key
     * @param value - value to store
     * @throws IllegalArgumentException
     */
    public void setData(String id, int value) throws IllegalArgumentException;
    
    /**
     * Create or modify a value in the data model
     * @param id - string lookup key
     * @param value - value to store
     * @throws IllegalArgumentException
     */
    public void setData(String id, double value) throws IllegalArgumentException;
    
    /**
     * Create or modify a value in the data model
     * @param id - string lookup key
     * @param value - value to store
     * @throws IllegalArgumentException
     */
    public void setData(String id, boolean value) throws IllegalArgumentException;
    
    /**
     * Delete a value from the data model
     * @param id
     */
    public void removeData(String id) throws IllegalArgumentException;

    /**
     * Returns a list of underlying data model indices.
     */
    public List<String> getIDs();

    
}

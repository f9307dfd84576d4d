package com.gardanex.util;

import java.util.HashMap;
import java.util.List;

/**
 * Maps names to IDataElement values. Each typed put wraps its value in a new DataElement and
 * rejects a null id, although the inherited HashMap.put accepts one.
 */
public class DataMap extends HashMap<String, IDataElement> implements IDataMap {
	
	private final static long serialVersionUID = 1L; 
	
    /**
     * Put a positive, negative or zero int value in the map.
     * 
	 * @param id
	 * @param data
     * @exception IllegalArgumentException
     *            thrown if the id is null
	 */
	public void put(String id, int data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(String) - null ID value");
		}
		// As with HashMap.put, an existing element under the same id is replaced.
		super.put(id, new DataElement(data));
	}

    /**
     * Put a positive, negative or zero long value in the map.
     * 
	 * @param id
	 * @param data
     * @exception IllegalArgumentException
     *            thrown if the id is null
	 */
	public void put(String id, long data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(String) - null ID value");
		}
		super.put(id, new DataElement(data));
	}

    /**
     * Put a positive, negative or zero float value in the map.
     * 
	 * @param id
	 * @param data
     * @exception IllegalArgumentException
     *            thrown if the id is null
	 */
	public void put(String id, float data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(String) - null ID value");
		}
		super.put(id, new DataElement(data));
	}

    /**
     * Put a positive, negative or zero double value in the map.
     * 
	 * @param id
	 * @param data
     * @exception IllegalArgumentException
     *            thrown if the id is null
	 */
	public void put(String id, double data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(String) - null ID value");
		}
		super.put(id, new DataElement(data));
	}

    /**
     * Put a boolean value in the map.
     * 
	 * @param id
	 * @param data
     * @exception IllegalArgumentException
     *            thrown if the id is null
	 */
	public void put(String id, boolean data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(String) - null ID value");
		}
		super.put(id, new DataElement(data));
	}

    /**
     * Put a positive, negative or zero short value in the map.
     * 
	 * @param id
	 * @param data
     * @exception IllegalArgumentException
     *            thrown if the id is null
	 */
	public void put(String id, short data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(String) - null ID value");
		}
		// No short constructor exists, so the value widens to int and is stored as an Integer.
		super.put(id, new DataElement(data));
	}

    /**
     * Put a String in the map.
     * 
	 * @param id
	 * @param data
     * @exception IllegalArgumentException
     *            thrown if args are null
	 */
	public void put(String id, String data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(String) - null ID value");
		}
		if(data == null) {
			throw new IllegalArgumentException("DataList::add(String) - null String value");
		}
		super.put(id, new DataElement(data));
	}

	/**
	 * Extend the interface to put a list in mapped by ID value
	 * 
	 */
	public void put(String id, List<String> data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(java.util.List<String>) - null ID value");
		}
		if(data == null) {
			throw new IllegalArgumentException("DataList::add(java.util.List<String>) - null List value");
		}
		IDataElement v = new DataElement();
		v.setValue(data);
		super.put(id, v);
	}

	/**
	 * Extend the interface to put any object in mapped by ID value
	 * 
	 */
	public void put(String id, Object data)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DataList::add(java.util.List<String>) - null ID value");
		}
		if(data == null) {
			throw new IllegalArgumentException("DataList::add(java.util.List<String>) - null List value");
		}
		IDataElement v = new DataElement();
		v.setValue(data);
		super.put(id, v);
	}
		
}

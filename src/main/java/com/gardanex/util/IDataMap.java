package com.gardanex.util;

import java.util.List;
import java.util.Map;

/**
 * Interface for a map of data elements keyed by ID.
 */
public interface IDataMap extends Map<String, IDataElement> {

	public void put(String id, int data) throws IllegalArgumentException;

	public void put(String id, long data) throws IllegalArgumentException;

	public void put(String id, float data) throws IllegalArgumentException;

	public void put(String id, double data) throws IllegalArgumentException;

	public void put(String id, boolean data) throws IllegalArgumentException;

	public void put(String id, short data) throws IllegalArgumentException;

	public void put(String id, String data) throws IllegalArgumentException;

	public void put(String id, List<String> data) throws IllegalArgumentException;

	public void put(String id, Object data) throws IllegalArgumentException;
}

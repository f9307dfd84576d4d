package com.gardanex.database;

import java.util.Date;
import java.util.List;

/**
 * A record of a database table: values mapped by key, each a String, a
 * Date, a list of Strings or a DbList.
 */
public interface IDbRecord {

	/**
	 * Returns the value mapped to the key in string form (dates as
	 * "yyyy-MM-dd HH:mm:ss", lists joined with ","), or null if absent
	 */
	public String get(String key);

	/** Returns true if a value is mapped to the key */
	public boolean valueExists(String key);

	/** Maps the String to the key; a null value removes the key */
	public void set(String key, String value);

	/** Maps the Date to the key; a null value removes the key */
	public void set(String key, Date value);

	/** Maps the list of Strings to the key; a null value removes the key */
	public void set(String key, List<String> value);

	/** Maps the DbList to the key; a null value removes the key */
	public void set(String key, DbList value);

	/** Returns the Date mapped to the key, or null if absent or not a date */
	public Date getDate(String key);

	/** Returns the value mapped to the key as a DbList, or null if absent */
	public DbList getDbList(String key);

	/** Returns the value mapped to the key as a list of Strings, or null if absent */
	public List<String> getList(String key);

	/** Returns the value mapped to the key as a list joined with ",", or null if absent */
	public String getListToString(String key);

	/** Maps the list of the ","-separated items of the String to the key */
	public void setStringToList(String key, String value);

	/** Removes the value mapped to the key */
	public void remove(String key);
}

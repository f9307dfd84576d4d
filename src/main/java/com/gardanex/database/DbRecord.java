/*
 * Holds one table record as values keyed by name in insertion order, each a String, a Date, a
 * copied list of Strings or a DbList. All four setters go through put, where a null value removes
 * the key, so the map never holds null. Readers convert on demand: get renders dates in
 * DATE_FORMAT and lists joined with ",", while getDate, getList and getDbList turn stored text
 * back into a date or into items split by DbList.
 */
package com.gardanex.database;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A record of a database table: values mapped by key.
 */
public class DbRecord implements IDbRecord, Serializable {

	private static final long serialVersionUID = 1L;

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private final Map<String, Object> values_ = new LinkedHashMap<String, Object>();

	public String get(String key) {
		Object v = values_.get(key);
		if (v == null) return null;
		if (v instanceof Date) return new SimpleDateFormat(DATE_FORMAT).format((Date) v);
		if (v instanceof List) return getListToString(key);
		return v.toString();
	}

	public boolean valueExists(String key) {
		// True exactly when the key is mapped, since put never stores a null value.
		return get(key) != null;
	}

	private void put(String key, Object value) {
		if (key == null) throw new IllegalArgumentException("DbRecord::set - null key");
		if (value == null) values_.remove(key);
		else values_.put(key, value);
	}

	public void set(String key, String value) {
		put(key, value);
	}

	public void set(String key, Date value) {
		put(key, value);
	}

	public void set(String key, List<String> value) {
		// Copies the list so that later changes to the caller's list leave the record unchanged.
		put(key, value == null ? null : new ArrayList<String>(value));
	}

	public void set(String key, DbList value) {
		put(key, value);
	}

	public Date getDate(String key) {
		Object v = values_.get(key);
		if (v instanceof Date) return (Date) v;
		if (v == null) return null;
		// Stored text is parsed with DATE_FORMAT; text that does not parse gives null rather than
		// an exception.
		try {
			return new SimpleDateFormat(DATE_FORMAT).parse(v.toString());
		} catch (Exception err) {
			return null;
		}
	}

	public DbList getDbList(String key) {
		Object v = values_.get(key);
		if (v == null) return null;
		if (v instanceof DbList) return (DbList) v;
		return new DbList(get(key));
	}

	@SuppressWarnings("unchecked")
	public List<String> getList(String key) {
		Object v = values_.get(key);
		if (v == null) return null;
		if (v instanceof List) return new ArrayList<String>((List<String>) v);
		// Text is split on commas, trimmed and stripped of empty items: "a, b,,c" gives [a, b, c].
		return new DbList(get(key)).getList();
	}

	public String getListToString(String key) {
		Object v = values_.get(key);
		if (v == null) return null;
		// Both stored lists and stored text end up joined without spaces: the text "a, b" gives
		// "a,b".
		return String.join(",", getList(key));
	}

	public void setStringToList(String key, String value) {
		put(key, value == null ? null : new DbList(value).getList());
	}

	public void remove(String key) {
		values_.remove(key);
	}

	public String toString() {
		StringBuilder out = new StringBuilder("{");
		for (String key : values_.keySet()) {
			if (out.length() > 1) out.append(", ");
			out.append(key).append("=").append(get(key));
		}
		return out.append("}").toString();
	}
}

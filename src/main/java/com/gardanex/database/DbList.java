package com.gardanex.database;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of values as it is stored in one column of a database table: the
 * items separated by ",".
 */
public class DbList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String value_;

	public DbList(String value) {
		if (value == null) throw new IllegalArgumentException("DbList::constructor - null value");
		value_ = value;
	}

	/**
	 * Returns the items of the list, trimmed
	 */
	public List<String> getList() {
		List<String> items = new ArrayList<String>();
		// split drops trailing empty items and blank items are skipped. So "a, ,b," gives [a, b],
		// and "" gives an empty list.
		for (String item : value_.split(",")) {
			if (item.trim().length() > 0) items.add(item.trim());
		}
		return items;
	}

	/**
	 * Returns the stored string
	 */
	public String toString() {
		return value_;
	}
}

package com.gardanex.util;

/**
 * Interface for an element that is sorted by its integer value.
 */
public interface ISortable {

	/**
	 * The integer the element is ordered by.
	 */
	public int getValue();
}

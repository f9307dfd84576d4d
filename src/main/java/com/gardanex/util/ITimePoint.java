package com.gardanex.util;

import java.util.Date;

/**
 * Interface for a value taken at a point in time.
 */
public interface ITimePoint {

	/**
	 * The value as an int or a double, with its time from getDate or getMS.
	 */
	public int intValue();

	public double doubleValue();

	public Date getDate();

	/** Milliseconds since the Unix epoch */
	public long getMS();
}

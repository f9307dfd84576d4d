/*
 * Holds one timestamped sample: a Date together with a value stored as a Double. The int
 * constructor widens its value to double, and the no-argument constructor uses the current time
 * and 0.
 */
package com.gardanex.util;

import java.io.Serializable;
import java.util.Date;

public class TimePoint implements ITimePoint, Serializable {
  private static final long serialVersionUID = 1L;
  private Double value_ = null;
  private Date date_ = null;

  public TimePoint() {
    this(new Date(), 0);
  }

  public TimePoint(Date d, int v) {
    date_ = d;
    value_ = v * 1.0d;
  }

  public TimePoint(Date d, double v) {
    date_ = d;
    value_ = v;
  }

	public int intValue() {
    // Narrowing truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
    return value_.intValue();
  }

	public double doubleValue() {
    return value_;
  }

	public Date getDate() {
    return date_;
  }

	public long getMS() {
    return date_.getTime();  // ms since Unix epoch
  }

	public String toString() {
    return "[" + getMS() + "] " + getDate() + " " + doubleValue();
  }
}

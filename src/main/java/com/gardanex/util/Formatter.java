package com.gardanex.util;

import com.gardanex.security.SecureID;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Formatting of numbers and dates, parsing of dates and generation of
 * unique IDs.
 */
public class Formatter {

	/**
	 * Shared by all threads. incrementAndGet gives each call a distinct count.
	 */
	private static final AtomicLong uid_count_ = new AtomicLong();

	private Formatter() {
	}

	/**
	 * Formats a number.  The pattern "*.*" gives the number with no padding
	 * and no fixed precision; any other pattern is a DecimalFormat pattern.
	 * 
	 * @param v - the number
	 * @param pattern - the pattern
	 * @return String - the formatted number
	 */
	public static String format(double v, String pattern) {
		// Checked first: BigDecimal.valueOf throws NumberFormatException for NaN and infinity.
		if (Double.isNaN(v) || Double.isInfinite(v)) return Double.toString(v);
		// Examples: 2.50 gives "2.5", 100.0 gives "100". toPlainString avoids the "1E+2" that the
		// stripped value would print.
		if ("*.*".equals(pattern)) return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
		return new DecimalFormat(pattern).format(v);
	}

	/**
	 * Formats a date with a SimpleDateFormat pattern
	 * 
	 * @param pattern - the pattern, e.g. "yyyy-MM-dd HH:mm:ss"
	 * @param d - the date (may be null)
	 * @return String - the formatted date, or "" for a null date
	 */
	public static String formatDate(String pattern, Date d) {
		if (d == null) return "";
		return new SimpleDateFormat(pattern).format(d);
	}

	/**
	 * Parses a date with a SimpleDateFormat pattern; text after the part that
	 * the pattern reads, such as the ".0" of a JDBC DATETIME, is ignored.
	 * 
	 * @param pattern - the pattern, e.g. "yyyy-MM-dd H:m:s"
	 * @param text - the date text
	 * @return Date - the date, or null if the text is null or not a date
	 */
	public static Date stringToDate(String pattern, String text) {
		if (text == null) return null;
		try {
			// Trimmed so surrounding spaces do not fail the parse. parse reads from the start and
			// ignores what follows.
			return new SimpleDateFormat(pattern).parse(text.trim());
		} catch (ParseException err) {
			return null;
		}
	}

	/**
	 * Generates a unique ID from the data: letters and digits only, so that
	 * it can serve as an HTML element ID.
	 * 
	 * @param data - the data the ID is derived from
	 * @return String - the unique ID
	 */
	public static String genUID(List<String> data) {
		String[] sdata = new String[data.size() + 2];
		for (int i = 0; i < data.size(); i++) sdata[i] = String.valueOf(data.get(i));
		// Time and counter make equal data give different IDs. The counter separates calls in the
		// same nanosecond.
		sdata[data.size()] = String.valueOf(System.nanoTime());
		sdata[data.size() + 1] = String.valueOf(uid_count_.incrementAndGet());
		try {
			// Checked errors of SecureID become unchecked. A null data list fails earlier, at
			// data.size().
			return "U" + new SecureID().getHexID(sdata);
		} catch (Exception err) {
			throw new IllegalStateException("Formatter::genUID - " + err.getMessage());
		}
	}
}

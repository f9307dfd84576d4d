/*
 * Orders Date values by their millisecond time for sorted collections such as TreeMap. The
 * no-argument constructor, or any order string starting with ASCEN in any case, puts the earliest
 * first; one starting with DESCEN puts the latest first. Dates with equal times compare as equal,
 * so a TreeMap keeps only one entry for them. The main method inserts seven dates a year apart out
 * of order and prints them back in ascending order.
 */
package com.gardanex.util;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Orders Date objects by time; ascending by default, or descending
 */
public class DateComparator implements Comparator<Date> {
	
	/**
	 * 0 means ascending and 1 descending; only the constructor sets it.
	 */
	private int order_ = 0;
	
	public DateComparator() {
	}

	/**
	 * Construct a Comparator and set the ordering
	 * 
	 * @param order one of ASCENDING|ascending|ascen or DESCENDING|descending|descen
	 * @exception IllegalArgumentException
	 */
	public DateComparator(String order)
		throws IllegalArgumentException
	{
		if(order == null) {
			throw new IllegalArgumentException("LongComparator::constructor - null order indicator");
		}
		if(order.toUpperCase().startsWith("ASCEN")) {
			order_ = 0;
		}
		else if(order.toUpperCase().startsWith("DESCEN")) {
			order_ = 1;
		}
		else {
			throw new IllegalArgumentException("LongComparator::constructor - invalid order indicator " + order);
		}
	}
	
	public int compare(Date time1, Date time2) {
		// The long difference is reduced to -1, 0 or 1 rather than cast to int, which could
		// overflow. For example, time1=5 and time2=9 give ldiff 4 and diff 1, and ascending
		// returns -1, so time1 sorts first.
		long ldiff = time2.getTime() - time1.getTime();
		int diff = 0;
		if(ldiff > 0) {
			diff = 1;
		}
		else if(ldiff < 0) {
			diff = -1;
		}
		if(order_ == 0) {
			return -diff;
		}
		return diff;
	}
	
	public static void main(String[] args) {
		try {
			TreeMap<Date, String> beatlist = new TreeMap<Date, String>(new DateComparator());
			Calendar cal = new GregorianCalendar();
			cal.set(Calendar.YEAR, 1990);
			Date d1 = new Date(cal.getTime().getTime());
			cal.add(Calendar.YEAR, 1);
			Date d2 = new Date(cal.getTime().getTime());
			cal.add(Calendar.YEAR, 1);
			Date d3 = new Date(cal.getTime().getTime());
			cal.add(Calendar.YEAR, 1);
			Date d4 = new Date(cal.getTime().getTime());
			cal.add(Calendar.YEAR, 1);
			Date d5 = new Date(cal.getTime().getTime());
			cal.add(Calendar.YEAR, 1);
			Date d6 = new Date(cal.getTime().getTime());
			cal.add(Calendar.YEAR, 1);
			Date d7 = new Date(cal.getTime().getTime());
			beatlist.put(d2, "b");
			beatlist.put(d3, "c");
			beatlist.put(d4, "d");
			beatlist.put(d1, "A");
			beatlist.put(d6, "f");
			beatlist.put(d5, "e");
			beatlist.put(d7, "bb");
			System.out.println("List size " + beatlist.size());
			Set<Map.Entry<Date, String>> set = beatlist.entrySet();
			for(Map.Entry<Date, String> me : set) {
				System.out.println("[" + me.getKey() + "] " + me.getValue());
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.out);
		}
	}
}

package com.gardanex.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Sort key in map order from least recent (smallest value; lowest index) to most
 * recent (largest value; highest index)
 */
public class DoubleComparator implements Comparator<Double>, Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 0 means ascending and 1 descending; the no-argument constructor keeps ascending.
	 */
	private int order_ = 0;
	
	public DoubleComparator() {
	}

	/**
	 * Construct a Comparator and set the ordering
	 * 
	 * @param order one of ASCENDING|ascending|ascen or DESCENDING|descending|descen
	 * @exception IllegalArgumentException
	 */
	public DoubleComparator(String order)
		throws IllegalArgumentException
	{
		if(order == null) {
			throw new IllegalArgumentException("DoubleComparator::constructor - null order indicator");
		}
		if(order.toUpperCase().startsWith("ASCEN")) {
			order_ = 0;
		}
		else if(order.toUpperCase().startsWith("DESCEN")) {
			order_ = 1;
		}
		else {
			throw new IllegalArgumentException("DoubleComparator::constructor - invalid order indicator " + order);
		}
	}
	
	public int compare(Double time1, Double time2) {
		// Null arguments throw NullPointerException on unboxing. A NaN operand makes ddiff NaN,
		// which is neither above nor below zero, so the result is 0.
		double ddiff = time2 - time1;
		int diff = 0;
		if(ddiff > 0) {
			diff = 1;
		}
		else if(ddiff < 0) {
			diff = -1;
		}
		// diff is +1 when time1 is smaller, so ascending order negates it.
		if(order_ == 0) {
			return -diff;
		}
		return diff;
	}
	
	public static void main(String[] args) {
		try {
			// args[0] is the order word; without it, the exception is caught and printed.
			TreeMap<Double, String> beatlist = new TreeMap<Double, String>(new DoubleComparator(args[0]));
			beatlist.put(2.0, "b");
			beatlist.put(3.0, "c");
			beatlist.put(4.0, "d");
			beatlist.put(1.0, "A");
			beatlist.put(6.0, "f");
			beatlist.put(5.0, "e");
			beatlist.put(2.0, "bb");  // Overrides "b" since both keys are 2.0
			beatlist.put(2.0, "xxx"); // Override 'bb' since this has the key 2.0
			Set<Map.Entry<Double, String>> set = beatlist.entrySet();
			for(Map.Entry<Double, String> me : set) {
				System.out.println("[" + me.getKey() + "] " + me.getValue());
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.out);
		}
	}
}

/*
 * Orders IDbRecord objects by the String each one maps to a single field ID, in natural String
 * order. The order is ascending by default, or reversed when the order string starts with DESCEN
 * in any case. Each call to compare prints both records to standard output, then treats a missing
 * value as "-". Records with equal field values compare as equal, so a TreeMap keyed by them keeps
 * one entry. The main method sorts five records keyed "1" to "5" using its first argument as the
 * order. It then puts the same records in a TreeMap keyed by their field value, with a
 * StringComparator built from that argument.
 */
package com.gardanex.util;

import com.gardanex.database.DbRecord;
import com.gardanex.database.IDbRecord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Take a an ID memeber of an IDbRecord and order a list by the value mapped to the ID
 */
public class DbRecordComparator implements Comparator<IDbRecord> {
	
	/**
	 * 0 means ascending and 1 descending; the one-argument constructor leaves it ascending.
	 */
	private int order_ = 0;
	
	private String id_ = null;
	
	/**
	 * 
	 * @param id
	 * @exception IllegalArgumentException
	 */
	public DbRecordComparator(String id)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DbRecordComparator::constructor - null record feature ID");
		}
		setID(id);
	}

	/**
	 * Construct a Comparator and set the ordering
	 * 
	 * @param order one of ASCENDING|ascending|ascen or DESCENDING|descending|descen
	 * @exception IllegalArgumentException
	 */
	public DbRecordComparator(String id, String order)
		throws IllegalArgumentException
	{
		if(id == null) {
			throw new IllegalArgumentException("DbRecordComparator::constructor - null record feature ID");
		}
		if(order == null) {
			throw new IllegalArgumentException("DbRecordComparator::constructor - null order indicator");
		}
		setID(id);
		if(order.toUpperCase().startsWith("ASCEN")) {
			order_ = 0;
		}
		else if(order.toUpperCase().startsWith("DESCEN")) {
			order_ = 1;
		}
		else {
			throw new IllegalArgumentException("DbRecordComparator::constructor - invalid order indicator " + order);
		}
	}

	public void setID(String id) {
		id_ = id;
	}

	public String getID() {
		return id_;
	}
	
	/**
	 * Compare the values the two records map to the ID; missing values count as "-".
	 * 
	 */
	public int compare(IDbRecord dbrec1, IDbRecord dbrec2) {
		System.out.println("dbrec1 - " + dbrec1);
		System.out.println("dbrec2 - " + dbrec2);
		// Values are compared as text, so "10" sorts before "9". A null value becomes "-", which
		// sorts before digits and letters.
		String s1 = dbrec1.get(getID()) == null ? "-" : dbrec1.get(getID());
		String s2 = dbrec2.get(getID()) == null ? "-" : dbrec2.get(getID());
		if(order_ == 0) {
			return s1.compareTo(s2);
		}
		return -s1.compareTo(s2);
	}
	
	public static void main(String[] args) {
		try {
			// args[0] must hold an order string; without it, the ArrayIndexOutOfBoundsException is
			// caught below and printed.
			TreeMap<IDbRecord, String> dblist = new TreeMap<IDbRecord, String>(new DbRecordComparator("KEY", args[0]));
			IDbRecord r1 = new DbRecord();
			r1.set("KEY", "1");
			dblist.put(r1, r1.get("KEY"));
			IDbRecord r2 = new DbRecord();
			r2.set("KEY", "2");
			dblist.put(r2, r2.get("KEY"));
			IDbRecord r3 = new DbRecord();
			r3.set("KEY", "3");
			dblist.put(r3, r3.get("KEY"));
			IDbRecord r4 = new DbRecord();
			r4.set("KEY", "4");
			dblist.put(r4, r4.get("KEY"));
			IDbRecord r5 = new DbRecord();
			r5.set("KEY", "5");
			dblist.put(r5, r5.get("KEY"));
			Set<Map.Entry<IDbRecord, String>> set = dblist.entrySet();
			for(Map.Entry<IDbRecord, String> me : set) {
				System.out.println("[" + me.getKey() + "] " + me.getValue());
			}
			TreeMap<String, IDbRecord> sdblist = new TreeMap<String, IDbRecord>(new StringComparator(args[0]));
			sdblist.put(r1.get("KEY"), r1);
			sdblist.put(r2.get("KEY"), r2);
			sdblist.put(r3.get("KEY"), r3);
			sdblist.put(r4.get("KEY"), r4);
			sdblist.put(r5.get("KEY"), r5);
			for(IDbRecord r : new ArrayList<IDbRecord>(sdblist.values())) {
				System.out.println("sdb " + r);
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.out);
		}
	}
}

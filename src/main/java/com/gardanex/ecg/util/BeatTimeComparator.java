package com.gardanex.ecg.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Implements sorting in ascending or descending order on the key (beat time)
 * of an element within a Map.
 */
public class BeatTimeComparator implements Comparator<Long>, Serializable
{
  private static final long serialVersionUID = 1L;
  
  private final int ASCEND = 0;
  private final int DESCEND = 1;
  
  private int order_ = ASCEND;

  /**
   * Default constructor. Sorts in ascending order, by default.
   */
  public BeatTimeComparator() {
    order_ = ASCEND;
  }
  
  /**
   * Constructor for defining ascending or descending sort order explicitly.
   * 
   * @param order
   *    string indicating whether the list should be sorted in ascending 
   *    (enter "ASCEN") or descending (enter "DESCEN") order.
   * @throws IllegalArgumentException
   *    if the order indicator is null or invalid
   */
  public BeatTimeComparator(String order)
  throws IllegalArgumentException {
    if (order == null) {
      throw new IllegalArgumentException("BeatTimeComparator::constructor - " + 
      "null order indicator");
    }
    
    // Only the prefix is checked, and case is ignored, so "ascending" and "Descend" are both
    // accepted.
    if (order.toUpperCase().startsWith("ASCEN")) {
      order_ = ASCEND;
    } else if (order.toUpperCase().startsWith("DESCEN")) {
      order_ = DESCEND;
    } else {
      throw new IllegalArgumentException("BeatTimeComparator::constructor - " +
          "invalid order indicator " + order);
    }
  }
  
  /**
   * Provides a comparison method for the beat times contained in a sorted map.
   * Comparison will always be performed in the numerical order of arrival times.
   * If a descending order is set, then it reverses the normal ascending order 
   * and returns a compare result greater than 0 if the second time is greater
   * than the first.
   */
  public int compare(Long beat_time1, Long beat_time2) {
    // The result is always -1, 0 or 1. For example, compare(2, 5) gives ldiff 3 and diff 1, so
    // ascending returns -1 and 2 sorts first. Equal times return 0, so a TreeMap built with this
    // comparator keeps one entry per beat time and a second put replaces the value.
    long ldiff = (beat_time2 - beat_time1);
    
    int diff = 0;
    if (ldiff > 0) {
      diff = 1;
    } else if (ldiff < 0) {
      diff = -1;
    }
    if (order_ == ASCEND) {
      return -diff;
    }
    return diff;
  }  

  /**
   * Demo only. Without an argument, the ArrayIndexOutOfBoundsException from args[0] is caught and
   * printed.
   */
  public static void main(String[] args) {
    try {
      TreeMap<Long, String> beatlist = new TreeMap<Long, String>(
          new BeatTimeComparator(args[0]));
      beatlist.put(Long.valueOf(2), "b");
      beatlist.put(Long.valueOf(3), "c");
      beatlist.put(Long.valueOf(4), "d");
      beatlist.put(Long.valueOf(1), "A");
      beatlist.put(Long.valueOf(6), "f");
      beatlist.put(Long.valueOf(5), "e");
      
      Set<Map.Entry<Long, String>> set = beatlist.entrySet();
      
      for (Map.Entry<Long, String> me : set) {
        System.out.println("[" + me.getKey() + "] " + me.getValue());
      }
      
    } catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }
}

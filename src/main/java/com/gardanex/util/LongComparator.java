/*
 * Orders Long keys for sorted collections such as TreeMap, ascending by default or descending when
 * constructed with an order word starting with "DESCEN". The constructor sets order_ once, and
 * compare reads it on every call. main fills a TreeMap built with the word in args[0] and prints
 * its entries in the resulting order.
 */
package com.gardanex.util;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LongComparator implements Comparator<Long> {
  /**
   * 0 means ascending and 1 means descending; the no-argument constructor leaves it at 0.
   */
  private int order_ = 0;

  public LongComparator() {
  }

  public LongComparator(String order) throws IllegalArgumentException {
    if (order == null) {
      throw new IllegalArgumentException("LongComparator::constructor - null order indicator");
    }
    // The match is a case-insensitive prefix test, so "ascending" and "Ascend" both select
    // ascending; any other word throws.
    if (order.toUpperCase().startsWith("ASCEN")) {
      order_ = 0;
    }
    else if (order.toUpperCase().startsWith("DESCEN")) {
      order_ = 1;
    }
    else {
      throw new IllegalArgumentException("LongComparator::constructor - invalid order indicator " + order);
    }
  }

  public int compare(Long time1, Long time2) {
    // The sign of time2 - time1 is reduced to -1, 0 or 1. For compare(1, 2), ldiff is 1 and diff
    // is 1; ascending returns -1, so 1 sorts first.
    long ldiff = time2 - time1;
    int diff = 0;
    if (ldiff > 0L) {
      diff = 1;
    }
    else if (ldiff < 0L) {
      diff = -1;
    }
    if (order_ == 0) {
      return 0 - diff;
    }
    return diff;
  }

  public static void main (String[] args) {
    try {
      // Default sorting is ascending
      TreeMap<Long, String> beatlist = new TreeMap<Long, String>(new LongComparator(args[0]));
      beatlist.put(2L, "b");
      beatlist.put(3L, "c");
      beatlist.put(4L, "d");
      beatlist.put(1L, "A");
      beatlist.put(6L, "f");
      beatlist.put(5L, "e");
      beatlist.put(2L, "bb");  // will overwrite first entry with 'b'
      beatlist.put(2L, "xxx"); // will also overwrite first entry
      
      Set<Map.Entry<Long, String>> set = beatlist.entrySet();
      for (Map.Entry<Long, String> me : set) {
        System.out.println("[" + me.getKey() + "] " + me.getValue());
      }
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }
}

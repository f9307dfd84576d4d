/*
 * Orders String keys by String.compareTo, ascending by default or reversed when constructed with
 * an order word starting with "DESCEN". A null key is compared as the text "null", so a TreeMap
 * using this comparator accepts null keys. main shows this with a null key among single-letter
 * keys.
 */
package com.gardanex.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StringComparator implements Comparator<String>, Serializable {
  private static final long serialVersionUID = 1L;
  private int order_ = 0;

  public StringComparator() {
  }

  public StringComparator(String order) throws IllegalArgumentException {
    if (order == null) {
      throw new IllegalArgumentException("StringComparator::constructor - null order indicator");
    }
    // The match is a case-insensitive prefix test; any word that starts with neither prefix
    // throws.
    if (order.toUpperCase().startsWith("ASCEN")) {
      order_ = 0;
    }
    else if (order.toUpperCase().startsWith("DESCEN")) {
      order_ = 1;
    }
    else {
      throw new IllegalArgumentException("StringComparator::constructor - invalid order indicator " + order);
    }
  }

  public static final long serialVersionUID() {
    return 0L;
  }

  public int compare(String o1, String o2) {
    // Because null becomes "null", a null key and the string "null" compare equal and map to one
    // TreeMap entry. In ascending order null sorts after "f", since 'n' > 'f'.
    String s1 = o1 == null ? "null" : o1.toString();
    String s2 = o2 == null ? "null" : o2.toString();;

    if (order_ == 0) {
      // compareTo compares UTF-16 code units, so uppercase "A" sorts before lowercase "b".
      return s1.compareTo(s2);
    }
    return -s1.compareTo(s2);
  }

  public static void main (String[] args) {
    try {
      // Default sorting is ascending
      TreeMap<String, String> beatlist = new TreeMap<String, String>(new StringComparator(args[0]));
      beatlist.put("b", "b");
      beatlist.put("c", "c");
      beatlist.put("d", "d");
      beatlist.put("A", "A");
      beatlist.put("f", "f");
      // This key is accepted only because the comparator handles null; it prints as "[null] e".
      beatlist.put(null, "e");
      
      Set<Map.Entry<String, String>> set = beatlist.entrySet();
      for (Map.Entry<String, String> me : set) {
        System.out.println("[" + me.getKey() + "] " + me.getValue());
      }
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }
}

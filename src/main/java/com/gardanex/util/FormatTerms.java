package com.gardanex.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Ultility code to deal with term files
 */
public final class FormatTerms {

	/**
	 * Disable constructor
	 */
	private FormatTerms() {
	}

	/**
	 * Read in a file of terms, put them in a TreeMap to sort (and make terms
	 * unique); pass back an alphabetized list; maintain the original case.
	 * 
	 * @param fname
	 *            file name
	 * @param prepend
	 *            string to precede each term
	 * @param append
	 *            string to follow each term
	 * @exception IOException
	 */
	public static List<String> sortTerms(String fname, String prepend,
			String append) throws IOException {
		// FileReader decodes with the platform default charset.
		BufferedReader inf = new BufferedReader(new FileReader(fname));
		TreeMap<String, String> slist = new TreeMap<String, String>(
				new StringComparator("DESCEN"));
		String newline;
		while ((newline = inf.readLine()) != null) {
			// Only the first occurrence of each line is kept, where duplicates are decided by the
			// comparator; an empty line counts as a term.
			if (slist.get(newline) == null) {
				slist.put(newline, prepend + newline + append);
			}
		}
		inf.close();
		// The values come out in the comparator's key order, each already carrying the prepend and
		// append strings.
		List<String> results = new ArrayList<String>();
		for (String v : slist.values()) {
			results.add(v);
		}
		return results;
	}

	public static void main(String args[]) {
		try {
			// Each term gets a pipe followed by a single backslash appended.
			List<String> results = sortTerms(args[0], "", "|\\");
			for (String r : results) {
				System.out.println(r);
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
}

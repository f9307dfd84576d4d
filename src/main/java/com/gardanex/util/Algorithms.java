package com.gardanex.util;

import com.gardanex.ecg.util.ECGUtil;
import com.gardanex.ecg.util.EcgMatchInfo;
import com.gardanex.ecg.util.IEcgMatchInfo;
import com.gardanex.ecg.util.Peak;
import com.gardanex.math.MathFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base set of algorithms shared across many other classes.  These include sorting, averaging, and other methods.
 * 
 * All methods are static.
 */
public class Algorithms {

	/**
	 * All members are static, so instances are never needed.
	 */
	private Algorithms() {
	}

	/**
	 * Non-recursive quick sort for lists of integers.  Pending partitions are kept
	 * on a fixed stack of 12 entries.
	 * 
	 * This implementation sorts in ascending order.
	 * 
	 * @param indata Unsorted list of integers.
	 * @return Sorted ascending copy of the list of integers.
	 * @throws IllegalArgumentException
	 */
	public static int[] quickSort(int[] indata) throws IllegalArgumentException {
		// Any order string other than exactly "DESCEND" sorts ascending.
		return quickSort(indata, "ASCEND");		// ascending by default
	}

	/**
	 * Non-recursive quick sort for lists of integers.  Pending partitions are kept
	 * on a fixed stack of 12 entries.
	 * 
	 * @param indata Unsorted list of integers.
	 * @param order The Default is "ASCEND" otherwise "DESCEND".
	 * @return Sorted copy of the list of integers.
	 * @throws IllegalArgumentException
	 */
	public static int[] quickSort(int[] indata, String order) throws IllegalArgumentException {

		if (indata == null)
			throw new IllegalArgumentException("Algorithms::quickSort - null data list");

		// The sort works on a copy, so the caller's array keeps its order.
		int data[] = indata.clone();

		boolean ascend_sort = true;
		// The match is exact and case-sensitive. null, "descend" or any other text gives an
		// ascending sort.
		if (order != null && order.compareTo("DESCEND") == 0)
			ascend_sort = false;

		// stack_l / stack_r hold the left and right bounds of partitions still to be sorted
		int i, j, l, r, w, x, mid, s, M = indata.length + 1;

		int n = data.length;
		// An empty input returns the empty copy before any stack access.
		if (n == 0)
			return data;

		// ++++++ quick sort implementation

		s = 0;
		// Pending ranges are disjoint right-hand parts of at least two elements each, so length +
		// 1 slots always cover them.
		int[] stack_l = new int[M];
		int[] stack_r = new int[M];

		stack_l[s] = 0;
		stack_r[s] = n - 1;

		do {
			l = stack_l[s];
			r = stack_r[s];
			s--;

			do {
				// x keeps the pivot value rather than its index, so a swap that moves the pivot
				// element leaves the comparison value unchanged.
				x = data[mid = (l + r) / 2];
				i = l; j = r;
				do {
					if (ascend_sort) {
						// These scans need no bounds test. The pivot value lies inside [l, r], and
						// each swap leaves a value that stops the opposite scan.
						while (data[i] < x) { i++; }
						while (x < data[j]) { j--; }
					} else {
						while (data[i] > x) { i++; }
						while (x > data[j]) { j--; }
					}

					if (i <= j) {
						w = data[i];
						data[i] = data[j];
						data[j] = w;
						i++; j--;
					}
				} while (i <= j);

				// Push the right part [i, r] and keep working on the left part [l, j] in this
				// loop. A range of one element is never pushed.
				if (i < r) {
					s++	;
					stack_l[s] = i;
					stack_r[s] = r;
				}
				r = j;
			} while (l < r);
		} while (s >= 0);

		stack_l = stack_r = null;

		return(data);
	}

	/**
	 * <b>quickSort</b><i>(int[][] indata, int keyi)</i><br><br>
	 * Sorts the rows of a 2 dimensional array in ascending order by the value in column keyi.
	 * 
	 * @param indata rows to be sorted
	 * @param keyi index of the key column
	 * @return Array of rows sorted by the key column.
	 * @throws IllegalArgumentException
	 */
	public static int[][] quickSort(int[][] indata, int keyi) throws IllegalArgumentException {
		return quickSort(indata,keyi,"ASCEND");
	}

	/**
	 * <b>quickSort</b><i>(int[][] indata, int keyi, String order)</i><br><br>
	 * Sorts the rows of a 2 dimensional array by the value in column keyi.
	 *
	 * @param indata rows to be sorted
	 * @param keyi index of the key column
	 * @param order "ASCEND" (default) or "DESCEND"
	 * @return Array of rows sorted by the key column.
	 * @throws IllegalArgumentException
	 */
	public static int[][] quickSort(int[][] indata, int keyi, String order) throws IllegalArgumentException {

		if (indata == null)
			throw new IllegalArgumentException("Algorithms::quickSort - null data list");

		// clone() copies only the outer array. Rows that are never swapped remain the same int[]
		// objects as in indata, so writing to them changes the caller's data.
		int data[][] = indata.clone();
		int[] w;

		boolean ascend_sort = true;
		if (order != null && order.compareTo("DESCEND") == 0)
			ascend_sort = false;

		// stack_l / stack_r hold the left and right bounds of partitions still to be sorted
		int s, M = indata.length + 1;
		int n, i, j, l, r, x, mid;

		n = data.length;
		if (n == 0)
			return data;

		/*
		 * do the quick sort here
		 */
		s = 0;
		int[] stack_l = new int[M];
		int[] stack_r = new int[M];

		stack_l[s] = 0;
		stack_r[s] = n - 1;

		do {
			// l is left or low; r is right or high
			l = stack_l[s];
			r = stack_r[s];
			s--;

			do {
				// Only column keyi is compared. Every row must have at least keyi + 1 entries.
				x = data[mid = (l + r) / 2][keyi];
				i = l; j = r;

				do {
					if (ascend_sort) {
						while (data[i][keyi] < x) { i++; }
						while (x < data[j][keyi]) { j--; }
					} else {
						while (data[i][keyi] > x) { i++; }
						while (x > data[j][keyi]) { j--; }
					}
					if (i <= j) {
						// A swap stores copies of the rows, so the two rows at i and j become new
						// arrays that no longer share storage with indata.
						w = (int[])data[i].clone();

						data[i] = (int[])data[j].clone();

						data[j] = (int[])w.clone();
						i++; j--;
					}
				} while (i <= j);

				if (i < r) {
					s++;
					stack_l[s] = i;
					stack_r[s] = r;
				}

				r = j;
			} while (l < r);
		} while (s >= 0);

		w = null;
		stack_l = stack_r = null;

		return(data);

	}

	/**
	 * A Generic sort for typed List.
	 * 
	 * @param indata Unsorted List of Sortable elements..
	 * @return Sorted list of Sortable elements.
	 * @throws IllegalArgumentException
	 */
	public static List<ISortable> quickSort(List<ISortable> indata) throws IllegalArgumentException {
		return quickSort(indata, "ASCEND");
	}

	/**
	 * Sort List of Sortable elements by their value.
	 * 
	 * @param sortable_elements List of Sortable elements to be sorted.
	 * @param order "ASCEND" (default) or "DESCEND"
	 * @return Sorted copy of the list.
	 * @throws IllegalArgumentException
	 */
	public static List<ISortable> quickSort(List<ISortable> sortable_elements, String order) throws IllegalArgumentException {
		
		if (sortable_elements == null)
			throw new IllegalArgumentException("Algorithms::quickSort - null data list");
		
		// The new list holds the same element references. The caller's list keeps its order, but
		// the elements themselves are shared.
		List<ISortable> data = new ArrayList<>(sortable_elements.size());
		for(int i=0; i < sortable_elements.size(); i++) {
			data.add(sortable_elements.get(i));
		}

		boolean ascend_sort = true;
		if (order != null && order.compareTo("DESCEND") == 0)
			ascend_sort = false;

		int s, M = sortable_elements.size() + 1;
		int n, i, j, l, r, x, mid;

		n = data.size();
		if (n == 0)
			return data;

		/*
		 * do the quick sort here
		 */
		s = 0;
		int[] stack_l = new int[M];
		int[] stack_r = new int[M];

		stack_l[s] = 0;
		stack_r[s] = n - 1;

		do {
			// l is left or low; r is right or high
			l = stack_l[s];
			r = stack_r[s];
			s--;

			do {
				x = data.get(mid = (l + r) / 2).getValue();
				i = l; j = r;

				do {
					if (ascend_sort) {
						// getValue() is called on every comparison, so it must return the same
						// value for the whole sort.
						while (data.get(i).getValue() < x) { i++; }
						while (x < data.get(j).getValue()) { j--; }
					} else {
						while (data.get(i).getValue() > x) { i++; }
						while (x > data.get(j).getValue()) { j--; }
					}
					if (i <= j) {
						ISortable w = data.get(i);
						data.set(i, data.get(j));
						data.set(j, w);
						i++; j--;
					}
				} while (i <= j);

				if (i < r) {
					s++;
					stack_l[s] = i;
					stack_r[s] = r;
				}

				r = j;
			} while (l < r);
		} while (s >= 0);

		stack_l = stack_r = null;

		return(data);
	}

	/**
	 * <b>findKSort</b>(int[] data, int k)<br><br>
	 * This method is a partial sort. It orders a list so that the K'th Element
	 * is in its correct place relative to the complete sort: every element above k is >= a[k],
	 * all elements below are <= a[k]. The elements below or above K are not necessarily sorted.
	 *
	 * @param data list of data values to be partitioned around the K'th value.
	 * @param k The index of the value which will be the fixed point.
	 * @return A copy of the input parameter list partitioned around k.
	 * @throws IllegalArgumentException
	 * @throws IndexOutOfBoundsException
	 */
	public static int[] findKSort(int[] data, int k) throws IllegalArgumentException, IndexOutOfBoundsException {
		if (data == null)
			throw new IllegalArgumentException("Algorithms::findKSort - null data list");

		if (k < 0 || k >= data.length)
			throw new IndexOutOfBoundsException("Algorithms::findKSort - K index out of bounds " + k);

		int[] a = (int[])data.clone();

		int i,j,l,r,w,x;
		// A one-element array is returned as an unchanged copy, since it is already partitioned.
		if (k >= 0 && k <= a.length && a.length >= 2) {
			l = 0;
			r = a.length - 1;
			while (l < r) {
				x = a[k];
				i = l;
				j = r;

				do {
					while ((a[i] < x) && (i < a.length)) { i++; }
					while ((x < a[j]) && (j >= 0)) { j--; }
					if (i <= j) {
						w = a[i]; 
						a[i] = a[j]; 
						a[j] = w;
						i++; j--;
					}
				} while (i <= j);

				// After a pass, [l..j] <= x <= [i..r], and only the side that holds k is kept. If
				// j < k < i, both tests fire, l > r, and the loop ends with a[k] in place.
				// Example: {5,1,4,2,3} with k = 2 ends with a[2] = 3.
				if (j < k) { l = i; }
				if (k < i) { r = j; }
			}	//       while L < R
		}

		return a;
	}

	/**
	 * <b>findKSort</b>(double[] data, int k)<br><br>
	 * This method is a partial sort. It orders a list so that the K'th Element
	 * is in its correct place relative to the complete sort: every element above k is >= a[k],
	 * all elements below are <= a[k]. The elements below or above K are not necessarily sorted.
	 *
	 * @param data list of data values to be partitioned around the K'th value.
	 * @param k The index of the value which will be the fixed point.
	 * @return A copy of the input parameter list partitioned around k.
	 * @throws IllegalArgumentException
	 * @throws IndexOutOfBoundsException
	 */
	public static double[] findKSort(double[] data, int k) throws IllegalArgumentException, IndexOutOfBoundsException {
		if (data == null)
			throw new IllegalArgumentException("Algorithms::findKSort - null data list");

		if (k < 0 || k >= data.length)
			throw new IndexOutOfBoundsException("Algorithms::findKSort - K index out of bounds " + k);

		double[] a = (double[]) data.clone();

		int i,j,l,r;
		double w,x;
		if (k >= 0 && k <= a.length && a.length >= 2) {
			l = 0;
			r = a.length-1;
			while (l < r) {
				x = a[k];
				i = l;
				j = r;

				do {
					while ((a[i] < x) && (i < a.length)) { i++; }
					while ((x < a[j]) && (j >= 0)) { j--; }
					if (i <= j) {
						w = a[i]; 
						a[i] = a[j]; 
						a[j] = w;
						i++; j--;
					}
				} while (i <= j);

				// Same narrowing rule as the int version: when k lies strictly between j and i, l
				// passes r and the search stops.
				if (j < k) { l = i; }
				if (k < i) { r = j; }
			}	//       while L < R
		}

		return a;
	}

	/**
	 * <b>findKthMember</b>(*data, k)<br><br>
	 * Get the K'th Element from an array which represents the k'th smallest element of the sorted array.
	 * The values are converted to doubles and passed to {@link #findKthMember(double[], int)}.
	 *
	 * @param a the list of values from which the value of interest is to be found.
	 * @param k the index of the value in sorted order.
	 * @return The value at the kth position, rounded
	 * @throws IllegalArgumentException
	 * @throws IndexOutOfBoundsException
	 */
	public static int findKthMember(int[] a, int k) throws IllegalArgumentException, IndexOutOfBoundsException {
		if (a == null)
			throw new IllegalArgumentException("Algorithms::findKthMember - null data list");

		double[] ddata = new double[a.length];
		for (int i=0; i<a.length; i++)
			ddata[i] = (double)a[i];

		// The doubles hold the ints exactly, so the rounding gives back one of the input values.
		return (int) Math.round(findKthMember(ddata, k));
	}

	/**
	 * <b>findKthMember</b>(*data, k)<br><br>
	 * Get the K'th Element from an array which represents the k'th smallest element of the sorted array.
	 * This is accomplished through an in-place partial sort (partitioning) of the given array.
	 *
	 * @param a the list of values from which the value of interest is to be found; it is reordered.
	 * @param k the index of the value in sorted order.
	 * @return The value at the k'th position as x[k], or 0 when the list has fewer than 2 values.
	 * @throws IllegalArgumentException
	 * @throws IndexOutOfBoundsException
	 */
	public static double findKthMember(double[] a, int k) throws IllegalArgumentException, IndexOutOfBoundsException {
		// Unlike findKSort, this version partitions the caller's array in place, so its order
		// changes.
		if (a == null)
			throw new IllegalArgumentException("Algorithms::findKthMember - null data list");

		if (k < 0 || k >= a.length)
			throw new IndexOutOfBoundsException("Algorithms::findKthMember - K index out of bounds " + k);

		// k has already been checked, so the early return below can fire only for a one-element
		// list. That case yields 0, not a[0].
		int i,j,l,r;
		double w,x;

		// ++++++ findkthmember implementation

		if (k > a.length || k < 0 || a.length < 2)
			return 0;

		l = 0;
		r = a.length - 1;

		while(l < r) {
			x = a[k];
			i = l; j = r;

			do {
				while ((a[i] < x) && (i < a.length)) { i++; }
				while ((x < a[j]) && (j >=0)) { j--; }

				if (i <= j) {
					w = a[i];
					a[i] = a[j];
					a[j] = w;
					i++; j--;
				}
			} while (i <= j);

			if (j < k) { l = i; }
			if (k < i) { r = j; }
		} // while L < R

		double result = (double) a[k];
		return(result);
	}

	/**
	 * <b>AtmAverage</b>(list, trim_level)<br><br>
	 * Returns TRIMMED MEAN of a list trimming half of trim_level percent from each end of the list.  
	 * If trim_level is not between 0 and 100 (exclusive) the median is returned.
	 *		
	 * @param list a list of values to be trimmed and averaged
	 * @param trim_level the total percentage of samples to be removed
	 *        This value is between 0 and 100
	 * @return integer value estimated center of list
	 */
	public static int AtmAverage(int[] list, int trim_level) throws IllegalArgumentException {
		// The total trim is split evenly between the two ends. For example, 40 becomes 20 from the
		// bottom and 20 from the top, and an odd 25 becomes 12 and 12.
		if (trim_level <= 0 || trim_level >= 100)
			return MathFunctions.getMedian(list);
		return AtmAverage(list, trim_level/2, trim_level/2);
	}

	/**
	 * <b>AtmAverage</b>(int[] list, trim_lo, trim_hi)<br><br>
	 * Returns a mean of values excluding the extremes (alpha trimmed mean).
	 * 
	 * The means of the lower and upper halves of the list are compared first. If they are
	 * equal, or the list has fewer than 7 values, the median is returned. If the lower half
	 * mean is zero the plain mean of the list is returned. Otherwise the trimmed mean is returned.
	 *		
	 * @param list a list of values to be trimmed and averaged
	 * @param trim_lo the percentage (0-100) of samples to be removed from lower end
	 * @param trim_hi the percentage (0-100) of samples to be removed from upper end
	 * @return an integer representing the center of the trimmed list
	 */
	public static int AtmAverage(int[] list, int trim_lo, int trim_hi) throws IllegalArgumentException {

		if (list == null)
			throw new IllegalArgumentException("Algorithms::AtmAverage - null list data");

		// Only a single value is handled here. Every other length goes through the half-mean test
		// below.
		if (list.length == 1)
			return list[0];

		int sum_l50 = 0;
		int sum_u50 = 0;

		// For 8 values, idx_l50 = 4: the lower half is indexes 0..3 and the upper half is 4..7.
		// For 7 values, the upper half gets the extra element (3..6).
		int idx_l50 = (int)list.length/2;
		// findKSort returns a partitioned copy, so the caller's array is not changed. Reassigning
		// list only rebinds the local name.
		list = findKSort(list, idx_l50);

		for (int i=0; i < idx_l50; i++)
			sum_l50 += list[i];

		// Integer division. Two halves whose means differ only in the fraction count as equal
		// here, which leads to the median.
		int mean_l50 = sum_l50 / idx_l50;

		for (int i=idx_l50; i < list.length; i++)
			sum_u50 += list[i];

		int mean_u50 = sum_u50 / (list.length - idx_l50);

		// if the half means differ AND there's enough data then compute the trimmed mean
		if (mean_l50 != mean_u50 && list.length >= 7) {

			// a zero lower half mean falls back to the plain mean of the list
			if (mean_l50 == 0) {
				// Plain mean over every value with no trimming, truncated toward zero.
				return (sum_l50 + sum_u50) / list.length;

			} else {
				//    Compute the Alpha Trimmed Mean by finding indexes for dropping % lowest
				//    values and % highest values
				//    NOTE: The trim lo and hi values are a percent of the data set size.

				int idx_l20 = (int) Math.round( ((double)list.length * (double)trim_lo / 100.0));
				// At least the lowest value is always dropped, even when trim_lo rounds to 0.
				if (idx_l20 <= 0)
					idx_l20 = 1;

				list = findKSort(list, idx_l20);

				// Example with 10 values and trim 20/20: idx_l20 = round(2.0) = 2 and idx_u20 =
				// round(9 - 2.0) = 7, so indexes 2..7 (6 values) are averaged.
				int idx_u20 = (int) Math.round(((double)list.length - 1.0) - ((double)list.length * (double)trim_hi / 100.0));
				// This can only happen with a negative trim_hi. The upper bound then moves to the
				// second-to-last position.
				if (idx_u20 >= list.length)
					idx_u20 = (int)list.length - 2;

				list = findKSort(list, idx_u20);

				// now that we have computed the sort index average sub-set... 
				int sum_x = 0;
				for (int i=idx_l20; i <= idx_u20; i++)
					sum_x += list[i];

				// The divisor counts the inclusive range idx_l20..idx_u20, and the result is
				// truncated toward zero.
				return sum_x / ((idx_u20 - idx_l20) + 1);
			}

		} else {	// median
			// For an even length this is the upper of the two middle values, because idx_l50 =
			// length / 2.
			return list[idx_l50];
		}
	}

	/**
	* @see #AtmAverage(int[], int)
	*/
	public static double AtmAverage(double[] list, int trim_level) throws IllegalArgumentException {
		// Splits the total trim evenly between the ends, as the int version does.
		if (trim_level <= 0 || trim_level >= 100)
			return MathFunctions.getMedian(list);
		return AtmAverage(list, trim_level/2, trim_level/2);
	}

	/**
	 * <b>AtmAverage</b>(double[] list, trim_lo, trim_hi)<br><br>
	 * Returns a mean of values excluding the extremes (alpha trimmed mean).
	 * 
	 * The means of the lower and upper halves of the list are compared first. If they are
	 * equal, or the list has fewer than 7 values, the median is returned. If the lower half
	 * mean is zero the plain mean of the list is returned. Otherwise the trimmed mean is returned.
	 * 
	 * @param list a list of values to be trimmed and averaged
	 * @param trim_lo the percentage (0-100) of samples to be removed from lower end
	 * @param trim_hi the percentage (0-100) of samples to be removed from upper end
	 * @return a double-precision floating point number representing the center of the trimmed list
	 */
	public static double AtmAverage(double[] list, int trim_lo, int trim_hi) throws IllegalArgumentException {

		if (list == null)
			throw new IllegalArgumentException("Algorithms::AtmAverage - null list data");

		if (list.length == 1)
			return list[0];

		double sum_l50 = 0;
		double sum_u50 = 0;

		int idx_l50 = (int)list.length/2;
		// Works on a partitioned copy. The caller's array keeps its order.
		list = findKSort(list, idx_l50);

		for (int i=0; i < idx_l50; i++)
			sum_l50 += list[i];

		// Floating-point means, so any difference between the halves leads to the trimmed branch.
		double mean_l50 = sum_l50 / (double) idx_l50;

		for (int i=idx_l50; i < list.length; i++)
			sum_u50 += list[i];

		double mean_u50 = sum_u50 / (double) (list.length - idx_l50);

		// if the half means differ AND there's enough data go ahead and calculate the ATM mean
		if (mean_l50 != mean_u50 && list.length >= 7) {

			// a zero lower half mean falls back to the plain mean of the list
			if (mean_l50 == 0){
				return (sum_l50 + sum_u50) / (double) list.length;

			} else {

				//    Compute the Alpha Trimmed Mean by finding indexes for dropping % lowest
				//    values and % highest values
				//    NOTE: The trim lo and hi values are a percent of the data set size.

				int idx_l20 = (int) Math.round(((double)list.length * (double)trim_lo / 100.0));
				// At least the lowest value is always dropped.
				if (idx_l20 <= 0)
					idx_l20 = 1;

				list = findKSort(list, idx_l20);

				// Rounded like the int version. 10 values with trim_hi 20 gives index 7.
				int idx_u20 = (int) Math.round(((double)list.length - 1.0) - ((double)list.length * (double)trim_hi / 100.0));
				if (idx_u20 >= list.length)
					idx_u20 = (int)list.length - 2;

				list = findKSort(list, idx_u20);

				// now that we have computed the sort index average sub-set... 
				double sum_x = 0;
				for (int i=idx_l20; i <= idx_u20; i++)
					sum_x += list[i];

				return sum_x / ((double)(idx_u20 - idx_l20) + 1.0);
			}

		} else {	// median
			// Upper middle value for even lengths.
			return list[idx_l50];
		}
	}

	/**
	 * <b>AtmDistribution</b>(list, trim_low, trim_hi)<br><br>
	 * Returns the mean of the lower half of the list, the mean of the upper half of the list
	 * and the TRIMMED MEAN of the list trimming a percentage from each end of the list.
	 * 
	 * @param list a list of values to be trimmed and averaged
	 * @param trim_lo the percentage (0-100) of samples to be removed from lower end
	 * @param trim_hi the percentage (0-100) of samples to be removed from upper end
	 * @return a double array [mean of lower half, mean of upper half, mean of trimmed list]
	 */
	public static double[] AtmDistribution(double[] list, int trim_lo, int trim_hi) throws IllegalArgumentException {

		if (list == null)
			throw new IllegalArgumentException("Algorithms::AtmDistribution - null list data");

		// A single value returns {0, 0, 0}, not the value itself.
		if (list.length == 1)
			return new double[3];

		double sum_l50 = 0;
		double sum_u50 = 0;

		// There is no minimum-length or equal-means test here. The trimmed mean is always
		// computed.
		int idx_l50 = (int)list.length/2;
		list = findKSort(list, idx_l50);

		for (int i=0; i < idx_l50; i++)
			sum_l50 += list[i];

		double mean_l50 = sum_l50 / idx_l50;

		for (int i=idx_l50; i < list.length; i++)
			sum_u50 += list[i];

		double mean_u50 = sum_u50 / (list.length - idx_l50);

		//    Compute the Alpha Trimmed Mean by finding indexes for dropping % lowest
		//    values and % highest values
		//    NOTE: The trim lo and hi values are a percent of the data set size.

		int idx_l20 = list.length * trim_lo / 100;
		// Integer arithmetic truncates where AtmAverage rounds. With 10 values and trim_lo 25 this
		// gives 2, while AtmAverage gives round(2.5) = 3. At least the lowest value is always
		// dropped.
		if (idx_l20 <= 0)
			idx_l20 = 1;

		list = findKSort(list, idx_l20);

		// With 10 values and trim_hi 25: 9 - 2 = 7.
		int idx_u20 = (int)list.length - 1 - (list.length * trim_hi / 100);
		if (idx_u20 >= list.length)
			idx_u20 = (int)list.length - 2;

		list = findKSort(list, idx_u20);

		// now that we have computed the sort index average sub-set... 
		double sum_x = 0;
		for (int i=idx_l20; i <= idx_u20; i++)
			sum_x += list[i];

		double distribution[] = new double[3];
		distribution[0] = mean_l50;
		distribution[1] = mean_u50;
		distribution[2] = sum_x / ((idx_u20 - idx_l20) + 1);

		return distribution;
	}

	/**
	 * <b>getOrderedValueByPercent</b>(int[] list, percent)<br><br>
	 * Extract a value from a list based on an order preserving percentage (of percentiles).
	 * Locates the x[k] value for the list. This is one convenient way to get percentiles.
	 *		
	 * @param list a list of values
	 * @param percent the percentage (1-100) of samples in the set
	 * @return integer value
	 */
	public static int getOrderedValueByPercent(int[] list, int percent) throws IllegalArgumentException {
		// Integer index. For example, 10 values at 50 percent give idx 5, the sixth smallest. At
		// 100 percent idx equals the length and getOrderedValue's end case applies.
		int idx = list.length * percent/100;
		return getOrderedValue(list, idx);
	}

	/**
	 * <b>getOrderedValueByPercent</b>(int[] data, int starti, int stopi, int percent)<br><br>
	 * Extract a value from a list based on an order preserving percentage (of percentiles).
	 * Locates the x[k] value for the list. This is one convenient way to get percentiles. This
	 * includes the indexes to permit working with a sub (continuous) set.
	 * 
	 * @param data a list of values
	 * @param starti the index where the sub set of the list starts
	 * @param stopi the index where the sub set of the list ends
	 * @param percent the percentage (1-100) of samples in the set
	 * @return integer value
	 * @throws IllegalArgumentException
	 */
	public static int getOrderedValueByPercent(int[] data, int starti, int stopi, int percent) throws IllegalArgumentException {
		// test the data range parameters for validity
		if (stopi < starti)
			throw new IllegalArgumentException("Algorithms::getOrderedValueByPercent - illegal start and stop index");

		// copy out the sub set of the signal
		int[] list = new int[(stopi - starti) + 1];
		// stopi is inclusive, and the range is copied, so data is never reordered.
		for (int i=starti; i <= stopi; i++)
			list[i-starti] = data[i];

		int idx = list.length * percent/100;

		return getOrderedValue(list, idx);		
	}

	/**
	 * getOrderedValue(int[] list, idx)
	 * 
	 * Find the x[k] value of a list in sorted order using a partial sort, so only
	 * the value at idx is guaranteed to be in its sorted place. Indexes below 0 return
	 * the first element and indexes past the end return the last element of the list.
	 *		
	 * @param list a list of values
	 * @param idx the index of the value in sorted order
	 * @return integer value
	 */
	public static int getOrderedValue(int[] list, int idx) throws IllegalArgumentException {
		if (list == null)
			throw new IllegalArgumentException("Algorithms::getOrderedValue - null list data");

		if (list.length == 1)
			return list[0];

		// Indexes outside the list return the element stored at that end without partitioning. A
		// negative index gives list[0].
		if (idx < 0)
			return list[0];
		else if (idx >= list.length)
			return list[list.length-1];
		else {
			// findKSort works on a copy, so the caller's list is not reordered.
			int[] sorted_list = findKSort(list, idx);
			return sorted_list[idx];
		}
	}

	/**
	 * <b>getAreaOfDifference</b>(testbeat, rbeat ref_area, beatlen)<br><br>
	 * The area of difference is normalized to 100 with the given reference area.   
	 * Used for template match of reference beat segment and a test segment.
	 * 
	 * @param testbeat data to be matched
	 * @param rbeat reference data to be matched against
	 * @param ref_area reference area used for normalization
	 * @param beatlen Length of input data to be matched
	 * @return 100 times the sum of absolute differences divided by ref_area, or 0 if ref_area is 0 or beatlen <= 0
	 */
	public static int getAreaOfDifference(int[] testbeat, int[] rbeat, int ref_area, int beatlen) {

		if (ref_area == 0 || beatlen <= 0)
			return 0;

		int i;
		int diff_sum = 0;

		// beatlen must not exceed the length of either array.
		for (i=0; i < beatlen; i++) {
			diff_sum += Math.abs((testbeat[i] - rbeat[i]));
		}

		// Integer result, truncated. A summed difference of 30 against a reference area of 200
		// gives 15.
		return 100 * diff_sum / ref_area;
	}

	/**
	 * <b>getAreaOfDifference</b>(testbeat, rbeat, ref_area) throws IllegalArgumentException<br><br>
	 * The area of difference is normalized to 100 with the given reference area.   
	 * Used for template match of reference beat segment and a test segment.
	 * Only the length of the shorter of the two segments is compared.
	 * 
	 * @param testbeat data to be matched
	 * @param rbeat reference data to be matched against
	 * @param ref_area reference area used for normalization
	 * @return 100 times the sum of absolute differences divided by ref_area
	 */
	public static int getAreaOfDifference(int[] testbeat, int[] rbeat, int ref_area) throws IllegalArgumentException {

		if (rbeat == null) {
			throw new IllegalArgumentException("Algorithms::getAreaOfDifference - null ref beat data");
		}
		else if (testbeat == null) {
			throw new IllegalArgumentException("Algorithms::getAreaOfDifference - null test beat data");
		}
		int l1 = testbeat.length;
		int l2 = rbeat.length;

		// Comparing over the shorter length keeps both index ranges valid.
		if (l1 < l2)	// use the smallest value for loop control!
			return getAreaOfDifference(testbeat, rbeat, ref_area, l1);
		else
			return getAreaOfDifference(testbeat, rbeat, ref_area, l2);			
	}

	/**
	 * <b>AODAlignBeat</b>(int[] rbeat, int[] testbeat)<br><br>
	 * Builds an EcgMatchInfo object - Area of Difference,
	 * Align (index) and offset value for the current test beat.
	 * 
	 * @param rbeat Reference data
	 * @param testbeat data to be aligned -- Note: this must be at least as long as rbeat!
	 * 
	 * @return Info about the alignment and the level of difference between
	 *         the two data sets, or null when either is null or the reference has no area.
	 */
	public static IEcgMatchInfo AODAlignBeat(int[] rbeat, int[] testbeat) {

		if (rbeat == null || testbeat == null)
			return null;
		
		int sumdiff;
		int toffset = 0;

		int[] sub_tstdata = new int[rbeat.length];
		int[] refbeat = new int[rbeat.length];
		// Starting value for the minimum search. Any window scoring below it replaces it.
		int aodv = 32000;
		int aodi = 0;

		int ref_sum = 0;
		for (int i=0; i < rbeat.length; i++) {
			// The reference is shifted so that its first sample is 0. Each test window below gets
			// the same shift, so the sweep compares shape rather than level.
			refbeat[i] = rbeat[i] - rbeat[0];
			ref_sum += Math.abs(refbeat[i]);
		}
		if (ref_sum == 0) {
			System.out.println("ERROR: reference beat is NULL area: ref len " + refbeat.length + "\n");
			return null;
		}

		// Sweep the current data chunk searching for a location to align reference to and determine how well it does.
		for (int i=0; i < testbeat.length-refbeat.length+1; i++) {
			for (int j=0; j < refbeat.length; j++) {
				sub_tstdata[j] = testbeat[toffset+j] - testbeat[toffset];
			}

			int x = getAreaOfDifference(refbeat,sub_tstdata,ref_sum);
			// The strict < keeps the earliest window among equal scores.
			if (x < aodv) {
				aodv = x;	// save beat area correlation and segment index
				aodi = i;
			}
			toffset++;
		}

		// Having found the smallest area of difference, the value differences to the reference are averaged.
		sumdiff = 0;
		for (int i=0; i < refbeat.length; i++) {
			// The test samples are not shifted here, so aodo also absorbs the level of the chosen
			// test window relative to the zero-based reference.
			sumdiff += (refbeat[i] - testbeat[i+aodi]);
		}

		int aodo = sumdiff / refbeat.length;
		for (int i=0; i < refbeat.length; i++) {
			sub_tstdata[i] = testbeat[i+aodi] + aodo;
		}
		// The returned area is recomputed after the level offset is applied, so it can differ from
		// the minimum found in the sweep.
		aodv = getAreaOfDifference(refbeat,sub_tstdata,ref_sum);

		return new EcgMatchInfo((int)aodv, (int)aodi, (int)aodo);
	}

	/**
	 * <b>SpiralAlignBeat</b>(int[] rbeat, int[] testbeat)<br><br>
	 * Builds an EcgMatchInfo object - Area of Difference,
	 * Align (index) and offset value for the current test beat.
	 * 
	 * The search walks the perimeters of growing rectangles of index and value
	 * offsets around the peak index difference and the median value difference.
	 * 
	 * @param rbeat Reference data
	 * @param testbeat data to be aligned starting at the 1st index 
	 * 
	 * @return Info about the alignment and the level of difference between the two data sets.
	 */
	public static IEcgMatchInfo SpiralAlignBeat(int[] rbeat, int[] testbeat) {

		if (rbeat == null || testbeat == null)
			return null;

		int v_diff, i_diff;

		int[] refmaxpk = MathFunctions.getAbsMax(rbeat);
		int[] testmaxpk = MathFunctions.getAbsMax(testbeat);

		int ref_med = MathFunctions.getMedian(rbeat);
		int test_med = MathFunctions.getMedian(testbeat);
		v_diff = Math.abs(ref_med - test_med);

		i_diff = Math.abs(refmaxpk[1] - testmaxpk[1]);

		System.out.println("SpiralAlignBeat:: rbeat len " + rbeat.length + " test len " + testbeat.length);
		System.out.println("SpiralAlignBeat:: v diff " + v_diff + " i diff " + (refmaxpk[1] - testmaxpk[1]));

		// Unlike AODAlignBeat, the area uses the raw reference values. If it is 0, every
		// comparison scores 0 and the first candidate (x0, y0) is kept.
		int ref_sum = 0;
		for(int i=0; i < rbeat.length; i++) {
			ref_sum += Math.abs(rbeat[i]);
		}

		int aodv = 32000;
		int aodi = 0;
		int aodo = 0;
		int x;
		// Starting x0 makes sample n of the reference line up with test sample n + x0, which puts
		// the two peak indexes on top of each other. Ref peak 40 and test peak 55 give x0 = 15, so
		// n = 40 reads testbeat[55].
		int x0 = testmaxpk[1] - refmaxpk[1];	// index between the two maximum peak locations relative to beginning of each
		// Adding y0 to the test samples moves the test median onto the reference median.
		int xadj, xbase, yadj, ybase, y0 = ref_med - test_med;
		int n;

		int[] tstdata = new int[rbeat.length];

		// Search the perimeter of a rectangle around (x0, y0) for the index and value offset
		// giving the lowest area of difference
		for (xadj = 0; xadj <= i_diff; xadj++) {		// i_diff bounds the index shifts searched
			for (yadj = 0; yadj <= v_diff; yadj++) {	// v_diff bounds the value offsets searched

				xbase = (x0 - xadj);
				ybase = (y0 - yadj);

				// left edge: fixed index, sweep the value offsets
				while (ybase <= (y0 + yadj)) {

					for (n = 0; n < rbeat.length; n++) {
						// Positions before the start or past the end of the test beat repeat its
						// first or last sample.
						if ((xbase + n) < 0)
							tstdata[n] = testbeat[0] + ybase;						
						else if ((xbase+n) >= testbeat.length)
							tstdata[n] = testbeat[testbeat.length - 1] + ybase;
						else
							tstdata[n] = testbeat[xbase+n] + ybase;
					}

					x = getAreaOfDifference(rbeat, tstdata, ref_sum);
					if (x < aodv) {
						aodv = x;	// area of difference stored in aodv
						aodi = xbase;	// index offset
						aodo = ybase;	// value offset
					}

					ybase++;
				}

				ybase = y0 + yadj;
				xbase = (x0 - xadj);

				// and the top edge
				while (xbase <= (x0 + xadj)) {
					for(n = 0; n < rbeat.length; n++) {
						if ((xbase + n) < 0)
							tstdata[n] = testbeat[0] + ybase;						
						else if ((xbase+n) >= testbeat.length)
							tstdata[n] = testbeat[testbeat.length - 1] + ybase;
						else
							tstdata[n] = testbeat[xbase+n] + ybase;
					}

					x = getAreaOfDifference(rbeat, tstdata, ref_sum);
					if (x < aodv) {
						aodv = x;	// area of difference stored in aodv
						aodi = xbase;	// index offset
						aodo = ybase;	// value offset
					}

					xbase++;
				}

				xbase = (x0 + xadj);
				ybase = (y0 - yadj);

				// and the right edge
				while (ybase <= (y0 + yadj)) {
					for(n = 0; n < rbeat.length; n++) {
						if ((xbase+n) < 0)
							tstdata[n] = testbeat[0] + ybase;						
						else if ((xbase+n) >= testbeat.length)
							tstdata[n] = testbeat[testbeat.length - 1] + ybase;
						else
							tstdata[n] = testbeat[xbase+n] + ybase;
					}

					x = getAreaOfDifference(rbeat, tstdata, ref_sum);
					if (x < aodv) {
						aodv = x;	// area of difference stored in aodv
						aodi = xbase;	// index offset
						aodo = ybase;	// value offset
					}

					ybase++;
				}

				xbase = (x0 - xadj);
				ybase = (y0 - yadj);

				// and the bottom edge -- sweep left to right
				while (xbase <= (x0 + xadj)) {
					for(n = 0; n < rbeat.length; n++) {
						if ((xbase+n) < 0)
							tstdata[n] = testbeat[0] + ybase;						
						else if ((xbase+n) >= testbeat.length)
							tstdata[n] = testbeat[testbeat.length - 1] + ybase;
						else
							tstdata[n] = testbeat[xbase+n] + ybase;
					}
					x = getAreaOfDifference(rbeat, tstdata, ref_sum);
					if (x < aodv) {
						aodv = x;	// area of difference stored in aodv
						aodi = xbase;	// index offset
						aodo = ybase;	// value offset
					}

					xbase++;
				}
			}	// end y adjustment
		}	// end x adjustment

		// The index offset is returned negated, as a shift of the test beat relative to the
		// reference.
		return new EcgMatchInfo(aodv, -aodi, aodo);
	}   

	/**
	 * <b>columnAverage</b>(int[][] matrix_data, String mode)<br><br>
	 * Performs a simple or trimmed average on each column, leaving the same number of output columns.
	 * 
	 * @param matrix_data int two dimensional array with same number of elements on each row
	 * @param mode "MEDIAN", "ATM10", "ATM20", "ATM30"; anything else (or null) gives the mean
	 * @return average of values in column j for all rows 0 to i
	 * @throws IllegalArgumentException
	 */
	public static int[] columnAverage(int[][] matrix_data, String mode) throws IllegalArgumentException {

		// TODO -- should this check for identical length row lists?
		if (matrix_data == null)
			throw new IllegalArgumentException("Algorithms::columnAverage - null matrix data");

		int rows = matrix_data.length;
		// The column count is taken from row 0, so every row needs at least that many entries.
		int cols = matrix_data[0].length;
		int[] result = new int[cols];

		// A single row is copied as it is, whatever the mode.
		if (rows == 1) {	// can't average one value.
			for (int i=0; i < cols; i++)
				result[i] = matrix_data[0][i];
			return result;
		}

		int[] data = new int[rows];
		for (int coli=0; coli < cols; coli++) {
			
			for (int rowi = 0; rowi < rows; rowi++) {
				data[rowi] = matrix_data[rowi][coli];				
			}
			
			// Mode names are exact and case-sensitive. null or an unknown name gives the mean.
			if (mode == null)
				result[coli] = MathFunctions.getMean(data);
			else if (mode.equals("MEDIAN"))
				result[coli] = MathFunctions.getMedian(data);
			else if (mode.equals("ATM20"))
				result[coli] = Algorithms.AtmAverage(data, 20, 20);
			else if (mode.equals("ATM30"))
				result[coli] = Algorithms.AtmAverage(data, 30, 30);
			else if (mode.equals("ATM10"))
				result[coli] = Algorithms.AtmAverage(data, 10, 10);
			else
				result[coli] = MathFunctions.getMean(data);
		}
	
		return result;
	}
	
	/** 
	 * <b>getLineVariance</b>(int[] data, int start, int stop) throws IllegalArgumentException, IndexOutOfBoundsException<br><br>
	 * 
	 * Calculate the variance of a set of points around a straight line.
	 * The line runs between the means of the points neighboring the start and stop
	 * indexes, and the variance is taken over the differences of the signal from that line.
	 * 
	 * @param data array of samples
	 * @param starti start index
	 * @param stopi end index
	 * @return variance of the signal
	 * @throws IllegalArgumentException, IndexOutOfBoundsException
	 * 
	 */
    public static double getLineVariance(int[] data, int starti, int stopi) throws IllegalArgumentException, IndexOutOfBoundsException {
        if (starti < 0)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() start index < 0");
        if (starti >= data.length)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() start index > data length");
        if (stopi < 0)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() stop index < 0");
        if (stopi >= data.length)
            throw new IndexOutOfBoundsException("Algorithms::getLineVariance() stop index > data length");

        // Establish the end points of the line
        double pt1; 		// starting point for the linear model of the signal
        double pt2;      	// end point for the linear model of the signal
        
    	// At the first sample, the endpoint mean uses the following points instead of points on
    	// both sides. At the last sample, it uses the preceding points.
    	if (starti == 0)    // at the start of the data use the following points
            pt1 = MathFunctions.getMean(data, starti, starti + 2);
        else
            pt1 = MathFunctions.getMean(data, starti - 1, starti + 1);

        if (stopi == data.length - 1)
            pt2 = MathFunctions.getMean(data, stopi - 2, stopi);
        else
            pt2 = MathFunctions.getMean(data, stopi - 1, stopi + 1);

        // slope of the line per sample
        double ldelta;
        // Equal endpoints give a flat line.
        if (pt1 == pt2)
            ldelta = 0.0;
        else
            ldelta = (pt2 - pt1) / (double)(stopi - starti);

        // Subtract the line model from the signal to get an array of difference values representing the noise
        double line = pt1;
        // The residual array covers starti..stopi inclusive.
        double[] ldata = new double[stopi - starti + 1];
        for (int j = starti; j <= stopi; j++) {
            ldata[j - starti] = (double) data[j] - line;
            line += ldelta;
        }
        
        return MathFunctions.getVariance(ldata);
    }

    /**
     * <b>getLineStandardDeviation</b>(int[] data, int starti, int stopi) throws IllegalArgumentException, IndexOutOfBoundsException<br><br>
     * Calculates the square root of the line variance.
     * 
     * @param data array of samples
     * @param starti start index
     * @param stopi end index
     * @return the line standard deviation
     * @throws IllegalArgumentException
     * @throws IndexOutOfBoundsException
     */
    public static double getLineStandardDeviation(int[] data, int starti, int stopi) throws IllegalArgumentException, IndexOutOfBoundsException {
    	double variance = getLineVariance(data, starti, stopi);
    	if (variance == 0.0)
    		return 0.0;

    	return Math.sqrt(variance);
    }

    /**
     * <b>getVCGMagnitude</b>(x, y, z) throws IllegalArgumentException<br><br>
     * Calculate the magnitude for each sample of the three vectors used to compute the
     * vector cardiogram.
     * 
     * @param x vector one array
     * @param y vector two array
     * @param z vector three array
     * @return vector cardiogram magnitude
     * @throws IllegalArgumentException
     */
	public static int[] getVCGMagnitude(int[] x, int[] y, int[] z) throws IllegalArgumentException {
		
		if (x == null || y == null || z == null)
			throw new IllegalArgumentException("Algorithms::getVCGMagnitude - null x, y, or z data");
		
		int[] vcgmag = new int[x.length];
	    for(int i=0; i < x.length; i++)
	      vcgmag[i] = (int) Math.round(Math.sqrt((double)(x[i]*x[i]) + (y[i]*y[i]) + (z[i]*z[i])));
	    
	    return vcgmag;
	}
	
	/**
	 * <b>getLineCrossings</b>(int[] data)<br><br>
	 * Determines indices of sign changes where list intersects the zero axis.
	 * The indices are stored in a list which begins at index zero and always
	 * ends with the last index of the data.
	 * 
	 * @param data array of data elements
	 * @return List of line crossings
	 */
	public static List<Integer> getLineCrossings(int[] data) {
		List<Integer> crossings = new ArrayList<>();
		crossings.add(0);
		// The recorded index is the sample just before the sign change. Moving from nonzero to 0
		// counts, but leaving 0 does not. Example: {3, 1, -2, -4, 5} gives [0, 1, 3, 4].
		for (int i=0; i < data.length-1; i++) {
			if (MathFunctions.sign(data[i]) != MathFunctions.sign(data[i+1]) &&				
				MathFunctions.sign(data[i]) != 0)
				crossings.add(i);
		}
		crossings.add(data.length-1);
		return crossings;
	}
	
	/**
	 * <b>getSignalPeaks</b>(int[] data, int start, int stop) throws IllegalArgumentException<br>
	 * Locates the peaks between zero crossings in the part of the signal between the start and stop indexes.
	 * The indexes of the returned peaks refer to the whole signal.
	 * 
	 * Basically this takes a portion of the signal and calls getSignalPeaks(int[], String, String).
	 *
	 * @param data signal stored in an array of elements
	 * @param start starting index
	 * @param stop end index, must be > start or an IllegalArgumentException will be thrown.
	 * @return List of Peak objects
	 * @throws IllegalArgumentException
	 */
	public static List<Peak> getSignalPeaks(int[] data, int start, int stop) throws IllegalArgumentException {

		if (start == stop)
			throw new IllegalArgumentException("Algorithms::getSignalPeaks - index error, start == stop");
		else if (start > stop)
			throw new IllegalArgumentException("Algorithms::getSignalPeaks - index error, start > stop");
		else if (start < 0)
			throw new IllegalArgumentException("Algorithms::getSignalPeaks - index error, start < 0");
		else if (stop > data.length-1) {
			throw new IllegalArgumentException("Algorithms::getSignalPeaks - index error, stop out of bounds");
		}

		// stop is inclusive, and the range is copied.
		int[] sdata = new int[stop-start+1];
		for (int i=start; i <= stop; i++) {
			sdata[i-start] = data[i];
		}

		List<Peak> peaks = Algorithms.getSignalPeaks(sdata, "P", "N");
		// Peak indexes come back relative to the copied range, so start is added to refer them to
		// the whole signal.
		for (int i=0; i<peaks.size(); i++) {
			Peak peak = peaks.get(i);
			int idx;

			idx = peak.getPeakStartIndex();
			peak.setPeakStartIndex(idx+start);

			idx = peak.getPeakStopIndex();
			peak.setPeakStopIndex(idx+start);

			idx = peak.getPeakLocation();
			peak.setPeakLocation(idx+start);
		}

		return peaks;
	}

	/**
	 * <b>getSignalPeaks</b>(int[] data)<br><br>
	 * 
	 * Locates the largest peak between each pair of zero crossings from getLineCrossings.
	 * @see #getLineCrossings(int[])
	 * @param data a signal
	 * @return List of Peak objects
	 */
	public static List<Peak> getSignalPeaks(int[] data) throws IllegalArgumentException {
		return getSignalPeaks(data, "P","N");
	}

	/**
	 * <b>getSignalPeaks</b>(int[] data, String pk_label) throws IllegalArgumentException<br><br>
	 * Locates the largest peak between each pair of zero crossings from getLineCrossings.
	 * @see #getLineCrossings(int[])
	 * 
	 * @param data signal in which peaks are to be extracted
	 * @param pk_label label for both positive and negative peaks
	 * @return List of Peak objects
	 */
	public static List<Peak> getSignalPeaks(int[] data, String pk_label) throws IllegalArgumentException {
		return getSignalPeaks(data, pk_label, pk_label);
	}

	/**
	 * <b>getSignalPeaks</b>(int[] data, String pos_label, String neg_label) throws  IllegalArgumentException<br><br>
	 * 
	 * Locates the largest peak between each pair of zero crossings from getLineCrossings.
	 * @see #getLineCrossings(int[])
	 * 
	 * @param data signal in which peaks are to extracted
	 * @param pos_label label for positive peaks
	 * @param neg_label label for negative peaks
	 * @return List of Peak objects
	 */
	public static List<Peak> getSignalPeaks(int[] data, String pos_label, String neg_label) throws IllegalArgumentException {
		List<Integer> crossings = getLineCrossings(data);
		return getSignalPeaks(data, crossings, pos_label, neg_label);
	}

	/**
	 * <b>getSignalPeaks</b>(int[] data, List<Integer> crossings) throws IllegalArgumentException<br><br>
	 * 
	 * Locates the largest peak between each pair of the given line crossings.
	 * @see #getLineCrossings(int[])
	 * @param data sampled signal in which peaks to be extracted
	 * @param crossings location as index of line crossings
	 * @return List of Peak objects
	 */
	
	public static List<Peak> getSignalPeaks(int[] data, List<Integer> crossings) throws IllegalArgumentException {
		return getSignalPeaks(data, crossings, "P", "N");
	}

	/**
	 * <b>getSignalPeaks</b>(int[] data, List<Integer> crossings, String pk_label) throws  IllegalArgumentException<br><br>
	 * Locates the largest peak between each pair of the given line crossings.
	 * @see #getLineCrossings(int[])
	 * @param data sampled signal in which peaks to be extracted
	 * @param crossings location as index of line crossings
	 * @param pk_label label for both positive and negative peaks
	 * @return List of Peak objects
	 */

	public static List<Peak> getSignalPeaks(int[] data, List<Integer> crossings, String pk_label) throws IllegalArgumentException {
		return getSignalPeaks(data, crossings, pk_label, pk_label);
	}

	/**
	 * <b>getSignalPeaks</b>(int[] data, List<Integer> crossings, String pos_label, String neg_label) throws IllegalArgumentException<br><br>
	 * Locates the largest peak between each pair of the given line crossings.
	 * @see #getLineCrossings(int[])
	 * @param data sampled signal in which peaks to be extracted
	 * @param crossings location as index of line crossings
	 * @param pos_label label for positive peaks
	 * @param neg_label label for negative peaks
	 * @return List of Peak objects
	 */

	public static List<Peak> getSignalPeaks(int[] data, List<Integer> crossings, String pos_label, String neg_label) throws IllegalArgumentException {
		if (crossings == null)
			throw new IllegalArgumentException("Algorithms::getSignalPeaks - null crossing data");

		if (data == null)
			throw new IllegalArgumentException("Algorithms::getSignalPeaks - null signal data");

		List<Peak> peaks = new ArrayList<Peak>();
		// Consecutive crossings bound each segment, so neighbouring peaks share a boundary index
		// and there are crossings.size() - 1 peaks.
		for (int i=0; i < crossings.size()-1; i++) {
			// Iterate through each pair of crossings
			Integer cross1 = crossings.get(i);
			Integer cross2 = crossings.get(i+1);

			int[] max_loc =  MathFunctions.getMax(data, cross1.intValue(), cross2.intValue());
			int[] min_loc =  MathFunctions.getMin(data, cross1.intValue(), cross2.intValue());

			// Upper peak
			if (max_loc[0] > -min_loc[0])
				peaks.add(new Peak(max_loc[0], max_loc[1]+cross1.intValue(), cross1.intValue(), cross2.intValue(), pos_label));
			else
				peaks.add(new Peak(min_loc[0], min_loc[1]+cross1.intValue(), cross1.intValue(), cross2.intValue(), neg_label));


		}
		return peaks;
	}

	/**
	 * <b>getAxis</b>(int[] x, int[] y)<br><br>
	 * Calculate the axis of a waveform from two dimensional components.
	 * 
	 * @param x first component
	 * @param y second component
	 * @return axis angle in degrees
	 */
	public static double getAxis(int[] x, int[] y) {
		return getAxis(x, y, 0, x.length - 1);
	}

	/**
	 * <b>getAxis</b>(int[] x, int[] y, int starti, int stopi)<br><br>
	 * Calculate the axis of a waveform from two dimensional components,
	 * using the sum of the positive maximum and negative minimum of each component.
	 *	 
	 * @param x first component
	 * @param y second component
	 * @param starti start index
	 * @param stopi stop index
	 * @return axis angle in degrees
	 */
	public static double getAxis(int[] x, int[] y, int starti, int stopi) {

		int max,min;
		int x_val, y_val;

		int[] x_max = MathFunctions.getMax(x, starti, stopi);
		int[] x_min = MathFunctions.getMin(x, starti, stopi);
		int[] y_max = MathFunctions.getMax(y, starti, stopi);
		int[] y_min = MathFunctions.getMin(y, starti, stopi);

		// The maximum is clamped at no less than 0 and the minimum at no more than 0, so each
		// component is its positive peak plus its negative peak. For example, x 8/-3 gives 5 and y
		// 2/-7 gives -5, so the axis is -45 degrees.
		max=0;
		if (x_max[0] > max)
			max = x_max[0];

		min=0;
		if (x_min[0] < min)
			min = x_min[0];

		x_val = max + min;

		max = 0;
		if (y_max[0] > max)
			max = y_max[0];

		min = 0;
		if (y_min[0] < min)
			min = y_min[0];

		y_val = max + min;

		// atan2 gives (-180, 180] degrees. When both sums are 0 the result is 0.
		return 180.0 * Math.atan2(y_val, x_val) / Math.PI;
	}

	/**
	 * <b>qtinterval</b>(rr)<br><br>
	 * Calculates the predicted QT interval for an R-R interval.
	 * 
	 * For R-R <= 0 seconds QT is 0.234, for R-R > 2 seconds QT is 0.5.
	 * For R-R intervals below 0.336 seconds:
	 * QT = (2 + 375 * RR) / 500
	 * 
	 * Otherwise:
	 * QT = 0.14 + 0.42 * RR - 0.11 * RR^2
	 * 
	 * @param rr double-precision floating point representation of the R-R interval in seconds
	 * @return double-precision floating point representation of the predicted QT interval in seconds
	 */
	public static double qtinterval(double rr) {

		double qt;
		// Worked values: rr = 0.2 gives 0.154, and rr = 1.0 gives 0.45. At the 0.336 boundary the
		// low formula gives 0.256 and the high one about 0.2687. At 2.0 the formula gives 0.54
		// while anything above gives 0.5.
		if (rr <= 0.0)
			qt = 0.234;
		else if (rr > 2.0)
			qt = 0.50;
		else if (rr < 0.336)
			qt = (2.0 + (375.0 * rr))/500.0;
		else
			qt = .140 + .42 * rr - .11 * rr * rr;

		return qt;
	}

	/**
	 * <b>qtinterval</b>(rr, sample_rate)<br><br>
	 * Calculates the predicted QT interval in samples for an R-R interval in samples.
	 * The interval is converted to seconds, the predicted QT is computed and
	 * converted back to samples.
	 * 
	 * @param rr R-R interval in samples
	 * @param sample_rate sampling frequency
	 * @return predicted QT interval in samples
	 */
	public static int qtinterval(int rr, int sample_rate) {
		// Example: 500 samples at 500 Hz is 1.0 s, which predicts 0.45 s and rounds to 225
		// samples.
		double drr = (double) rr / (double) sample_rate;
		double qt = qtinterval(drr);
		return (int) Math.round(qt * (double) sample_rate);
	}

	/**
	 * <b>qtc</b>(qt, rr)<br><br>
	 * Calculates the QT interval corrected for rate
	 * with the Bazett method: QTc =  QT / SQRT(RR)
	 *  
	 * @param qt double-precision floating point representation of the observed QT interval
	 * @param rr double-precision floating point representation of the R-R interval in seconds
	 * @return double-precision floating point representation of the heart-rate corrected QT interval
	 */
	public static double qtc(double qt, double rr) {
		// rr is in seconds, and the result keeps the unit of qt. rr = 0 gives Infinity and a
		// negative rr gives NaN.
		return qt / Math.sqrt(rr);
	}

	/**
	 * <b>qtc</b>(qt, rr, sample_rate)<br><br>
	 * Calculates the QT interval corrected for rate using samples,
	 * with the Bazett method: QTc =  QT / SQRT(RR)
	 * 
	 * @param qt QT interval in samples
	 * @param rr rr interval in samples
	 * @param sample_rate sampling rate in Hertz
	 * @return heart-rate corrected QT interval in samples
	 */
	public static int qtc(int qt, int rr, int sample_rate) {
		// qt is converted to milliseconds and rr to seconds. Example at 500 Hz: qt 200 samples is
		// 400 ms, and rr 250 samples is 0.5 s, giving about 565.7 ms, rounded to 566 before
		// conversion back to samples.
		double qtc_ms = qtc((double) (1000 * qt) / (double) sample_rate, (double) rr / (double) sample_rate);
		return ECGUtil.ms2Samples((int) Math.round(qtc_ms), sample_rate);
	}

	/**
	 * <b>qtcF</b>(qt, rr)<br><br>
	 * Calculates the QT interval corrected for rate with the cube root method:
	 * QTc =  QT / RR^(1/3)
	 *		
	 * @param qt double-precision floating point representation of the observed QT interval
	 * @param rr double-precision floating point representation of the RR interval in seconds
	 * @return double-precision floating point representation of the heart-rate corrected QT interval
	 */
	public static double qtcF(double qt, double rr) {
		// Example: qt 0.4 and rr 0.512 give a cube root of 0.8 and a result of 0.5. A negative rr
		// gives NaN.
		return qt / Math.pow(rr, 1.0/3.0);
	}

	/**
	 * <b>qtcF</b>(qt, rr, sample_rate)<br><br>
	 * Calculates the QT interval in samples corrected for rate with the cube root method:
	 * QTc =  QT / RR^(1/3)
	 *		
	 * @param qt integer sample interval
	 * @param rr integer rr interval in samples
	 * @param sample_rate sampling rate in Hertz
	 * @return heart-rate corrected integer sample interval
	 */
	public static int qtcF(int qt, int rr, int sample_rate) {
		// The same unit handling as qtc: milliseconds for qt and seconds for rr, rounded to whole
		// milliseconds.
		double qtc_ms = qtcF((double) (1000 * qt) / (double) sample_rate, (double) rr / (double) sample_rate);
		return ECGUtil.ms2Samples((int) Math.round(qtc_ms), sample_rate);
	}

	/**
	 * <b>rr2HR</b>(int rr, int sample_rate)<br><br>
	 * Calculate HR from R-R interval in samples.
	 * 
	 * @param rr integer representation of the R-R interval in samples
	 * @param sample_rate integer representation of the sampling rate in Hertz
	 * @return integer beats per minute, or -1 if rr <= 0
	 */
	public static int rr2HR(int rr, int sample_rate) {
		if (rr <= 0) {
			return -1;
		}
		// Integer division truncates. At 500 Hz, rr 400 gives 75, and rr 700 gives 42 (from
		// 42.86).
		return 60 * sample_rate / rr;
	}

	/**
	 * <b>rr2HR</b>(double rr, int sample_rate)<br><br>
	 * Calculates heart rate in beats per minute from R-R interval in samples.
	 * 
	 * @param rr floating point representation of the R-R interval in samples
	 * @param sample_rate integer representation of the sampling rate in Hertz
	 * @return double-precision floating point heartbeats per minute, or -1 if rr <= 0
	 */
	public static double rr2HR(double rr, int sample_rate) {
		if (rr <= 0.0)
			return -1.0;
		return 60.0 * sample_rate / rr;
	}

	/**
	 * <b>HR2rr</b>(int bpm, int sample_rate)<br><br>
	 * Find the R-R interval of a heartbeat from the heart rate
	 * 
	 * @param bpm integer beat per minute rate
	 * @param sample_rate integer sample frequency
	 * @return R-R interval between beats in samples, or -1 if bpm <= 0.
	 */
	public static int HR2rr(int bpm, int sample_rate) {
		if (bpm <= 0)
			return -1;
		// Truncated. 75 bpm at 500 Hz gives 400 samples.
		return (60 * sample_rate / bpm);
	}

	/**
	 * <b>HR2rr</b>(double bpm, int sample_rate)<br><br>
	 * Find the R-R interval of a heartbeat from the heart rate
	 * 
	 * @param bpm floating point beat per minute rate
	 * @param sample_rate integer sample frequency
	 * @return floating point R-R interval between beats in samples, or -1 if bpm <= 0.
	 */
	public static double HR2rr(double bpm, int sample_rate) {
		if (bpm <= 0.0)
			return -1.0;
		return (60.0 * sample_rate / bpm);
	}

	/**
	 * <b>inflateSignal</b>(int[][] signal, int target_size) throws IllegalArgumentException<br><br>
	 * Stretches each signal to the target size by linear interpolation between samples,
	 * using an integer factor of target_size / signal length.
	 *     
	 * @param signal Array buffers which are to be inflated, the first dimension implies a [0..n] list
	 * @param target_size size of buffer after inflation
	 * @return array with the new number of elements
	 * @throws IllegalArgumentException
	 */
	public static int[][] inflateSignal(int[][] signal, int target_size) throws IllegalArgumentException {

		if (signal == null)
			throw new IllegalArgumentException("Algorithms::inflateSignal - null signal to inflate");

		if (signal[0].length > target_size)
			throw new IllegalArgumentException("Algorithms::inflateSignal - signal is already bigger than target");

		// Equal sizes return the caller's own array, not a copy.
		if (signal[0].length == target_size)
			return signal;

		// Integer factor. Stretching 10 samples to 35 gives a divisor of 3: positions 0..26 are
		// interpolated and 27..34 repeat the last sample.
		int divisor = target_size / signal[0].length;
		int[][] infsignal = new int[signal.length][target_size];
		double inc = 0.0;

		for (int i=0; i<signal.length; i++) {
			// Every row is assumed to have the length of row 0.
			for (int j=0; j < signal[i].length-1; j++) {
				inc = (double)(signal[i][j+1] - signal[i][j]) / (double)divisor;
				for (int k=0; k<divisor; k++) {
					// k runs from 0 to divisor-1, so each segment stops one step short of the next
					// sample, which then starts the next segment.
					infsignal[i][(divisor*j) + k] = (int)Math.round((double)signal[i][j]+k*inc);
				}
			}
			for (int k = divisor*(signal[i].length-1); k < target_size; k++) infsignal[i][k] = signal[i][signal[i].length-1];
		}
		return infsignal;
	}


	/**
	 * <b>arrayCompare</b>(byte[] a, byte[] b)<br><br>
	 * Convenience function to compare two byte arrays.  
	 * 
	 * Returns true if every element of a equals the element at the same index of b,
	 * i.e. a is a prefix of b (b may be longer). Two null references are also considered equal.
	 * 
	 * @param a one array to be tested
	 * @param b the other array to be tested
	 * @return true if a matches the start of b
	 */
	public static boolean arrayCompare(byte[] a, byte[] b) {

		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;

		int len = a.length;
		// A longer a can never be a prefix of b.
		if (len > b.length)
			return false;

		for (int i=0; i<len; i++) {
			if (a[i] != b[i]) {
				return false;
			}
		}

		return true;
	}

	
	/**
	 * <b>linearFit</b>(int[] v)<br><br>
	 * Line fitting convenience function taking an array of y values over the 0-length x range.
	 * @param v y values
	 * @return [a, b, sigmaa, sigmab], see {@link #linearFit(double[], double[])}
	 */
	public static double[] linearFit(int[] v) {
		double[] x = new double[v.length];
		double[] y = new double[v.length];
		
		for (int i=0; i < v.length; i++) {
			// x is the sample position 0..n-1.
			x[i] = i;
			y[i] = (double) v[i];
		}
	
		return linearFit(x,y);
	}

	/**
	* <b>linearFit</b>(double[] x, double[] y)
	* 
	* <p>
	* Least squares fit of a straight line.
	*     
	* @param x - Independent variable, ie, the abscissa of the cartesian pair
	* @param y -Dependent variable, ie, the ordinate of the cartesian pair
	* @return [a, b, sigmaa, sigmab], or null when either array is null or empty
	* 
	* where
   		a: Intercept of the line (Fitted)
   		b: Slope of the line (Fitted)
   		sigmaa: Standard deviation for the intercept
   		sigmab: Standard deviation for the slope
	*/
	public static double[] linearFit(double[] x, double[] y) {
		
		if (x == null || x.length == 0 || y == null || y.length == 0)
			return null;
		
		// Building block:
		double Sx = 0.0;
		double Sy = 0.0;	// sum of x series and y series
		// Only x.length is used, so y must be at least as long as x.
		double ss = (double)(x.length);		// number of points
		
		for (int i=0; i < x.length; i++ ){	// for each point at i index
			Sx = Sx + x[i];
			Sy = Sy + y[i];
		}
		
		double sxoss = Sx / ss;
		
		double st2 = 0.0;
		double a = 0.0;
		double b = 0.0;
		
		for (int i=0; i < x.length; i++ ){
			// Working with x centred on its mean gives the slope as sum(t*y)/sum(t*t). Example: x
			// = {0, 1, 2} and y = {1, 3, 5} give t = {-1, 0, 1}, st2 = 2, b = 2 and a = 1.
			double t = x[i] - sxoss;
			st2 = st2 + t*t;
			b = b + t*y[i];
		}
		
		// If every x is equal, including a single point, st2 is 0 and the slope becomes NaN or
		// infinite.
		b = b/st2;
		a = (Sy - (Sx*b))/ss;

		// These deviations take each y error as 1. They depend only on the x values, not on how
		// well the line fits.
		double sigmaa = Math.sqrt((1.0 + (Sx*Sx)/(ss * st2))/ss);
		double sigmab = Math.sqrt(1.0/st2);		
		
		double[] results = { a, b, sigmaa, sigmab };
		
		return results;
	}
	
	/**
	 * <b>getBEV</b>(int[] v, int[] idx)<br>
	 * 
	 * Best estimate values: fits a line to the values of v over their indexes and
	 * returns the fitted line evaluated at the given indexes.
	 * 
	 * @param v values to be fitted
	 * @param idx indexes at which the fitted line is evaluated
	 * @return estimated values at the given indexes
	 */
	public static int[] getBEV(int[] v, int[] idx) {
		double[] x = new double[v.length];
		double[] y = new double[v.length];
		for (int i=0; i < v.length; i++) {
			x[i] = i;
			y[i] = (double) v[i];
		}
		// The line is fitted over positions 0..n-1 of v.
		double[] results = Algorithms.linearFit(x,y);
		double acoeff = results[0];
		double bcoeff = results[1];
		
		int[] estv = new int[idx.length];
		for(int i=0; i < idx.length; i++) {
			// idx may lie outside 0..n-1, and then the line is extrapolated. Example: v = {1, 3,
			// 5} and idx {4} give 9.
			estv[i] = (int) Math.round((double) acoeff + (bcoeff * (double) idx[i]));
		}
		
		return estv;
	}
}

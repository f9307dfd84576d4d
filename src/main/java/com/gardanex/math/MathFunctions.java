/*
 * Static helpers that summarise int, float and double arrays, with geometric and statistical
 * routines alongside: point distance, 2D cross products and triangle areas, ROC curves and their
 * area, matrix multiplication and a least-squares line. Most index-range overloads check starti
 * and stopi, copy that inclusive slice into a new array and delegate to the whole-array overload,
 * so any index they return is relative to the slice. Threshold variants first filter into a prefix
 * buffer. List<Object> overloads convert through getDoubleData. The ROC routines chain getROC,
 * getSensitivity, getSpecificity, getROCArea and getArea. No state is shared between calls.
 */
package com.gardanex.math;

import com.gardanex.util.DataElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; every method works only on its arguments and the arrays it allocates.
 */
public final class MathFunctions {

	/**
	 * Private so the class cannot be instantiated; all access goes through the static methods.
	 */
	private MathFunctions() {
	}

	/**
	 * Takes absolute values, keeps only those strictly greater than threshold, and returns the
	 * median of the kept values, or 0 when none pass. Example: {-8, 2, 5, -1} with threshold 2
	 * keeps 8 and 5; 2 itself is dropped because the test is strict.
	 */
	public static int getAbsMedianAboveValue(int[] list, int threshold)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMedianAboveValue - null data list");
		}

		// Sized to the whole input so no second pass is needed; only the first count slots are
		// filled and the rest stay 0.
		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (Math.abs(list[i]) > threshold) {
				nlist[count] = Math.abs(list[i]);
				count++;
			}
		}
		// Returning 0 here also covers an empty input array, so getMedian never receives an empty
		// range from this method.
		if (count == 0) {
			return 0;
		}

		// Passing 0..count-1 makes getMedian copy just the filled prefix, so the unused zero slots
		// past count do not drag the median down.
		int result = getMedian(nlist, 0, count - 1);
		nlist = null;

		return result;
	}

	/**
	 * Converts each element through getDoubleData, which throws IllegalArgumentException for a
	 * null list or for any element that cannot be turned into a double.
	 */
	public static double getAbsMedianAboveValue(List<Object> data,
			double threshold) throws IllegalArgumentException,
			IndexOutOfBoundsException {

		return getAbsMedianAboveValue(getDoubleData(data), threshold);
	}

	/**
	 * Same filter-then-median steps as the int overload, on doubles; NaN elements fail the > test
	 * and are skipped.
	 */
	public static double getAbsMedianAboveValue(double[] list, double threshold)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMedianAboveValue - null data list");
		}

		double[] nlist = new double[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (Math.abs(list[i]) > threshold) {
				nlist[count] = Math.abs(list[i]);
				count++;
			}
		}
		// An empty or fully filtered list gives 0.0 rather than an exception.
		if (count == 0) {
			return 0;
		}

		// The prefix range keeps the zero padding out of the median, as in the int overload.
		double result = getMedian(nlist, 0, count - 1);
		nlist = null;

		return result;
	}

	/**
	 * Keeps signed values strictly above threshold, with no absolute value taken, then takes the
	 * median of that prefix; {-4, 3, 9} with threshold 0 keeps {3, 9}. Returns 0 when nothing
	 * passes.
	 */
	public static int getMedianAboveValue(int[] list, int threshold)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMedianAboveValue - null data list");
		}

		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (list[i] > threshold) {
				nlist[count] = list[i];
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		int result = getMedian(nlist, 0, count - 1);
		nlist = null;
		return result;
	}

	/**
	 * Like getAbsMedianAboveValue, but keeps absolute values strictly below threshold; {-1, 6, 2}
	 * with threshold 3 keeps 1 and 2. Returns 0 when nothing passes.
	 */
	public static int getAbsMedianBelowValue(int[] list, int threshold)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMedianBelowValue - null data list");
		}

		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (Math.abs(list[i]) < threshold) {
				nlist[count] = Math.abs(list[i]);
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		int result = getMedian(nlist, 0, count - 1);
		nlist = null;

		return result;
	}

	/**
	 * Signed counterpart: keeps values strictly below threshold, so negative numbers pass freely;
	 * {-5, 0, 7} with threshold 1 keeps {-5, 0}.
	 */
	public static int getMedianBelowValue(int[] list, int threshold)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMedianBelowValue - null data list");
		}

		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (list[i] < threshold) {
				nlist[count] = list[i];
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		int result = getMedian(nlist, 0, count - 1);
		nlist = null;
		return result;
	}

	/**
	 * List form: converts through getDoubleData, then uses the whole-array median.
	 */
	public static double getMedian(List<Object> data) throws IllegalArgumentException,
	IndexOutOfBoundsException {
		return getMedian(getDoubleData(data));
	}
	/**
	 * Delegates to Algorithms.findKthMember with k = length / 2 on a clone, so the caller's own
	 * array is not passed on. Five elements give k = 2, and four elements also give k = 2. A
	 * one-element array returns its value directly.
	 */
	public static double getMedian(double[] data) throws IllegalArgumentException,
	IndexOutOfBoundsException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMedian - null data list");
		}

		if (data.length == 1) {
			return data[0];
		}

		return Algorithms.findKthMember(data.clone(), data.length / 2);
	}
	/**
	 * Validates the inclusive range starti..stopi, copies it into x and takes its median. A
	 * one-element data array returns data[0] before any index check, so starti and stopi are then
	 * ignored.
	 */
	public static double getMedian(double[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (data == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMedian - null data list");
		}

		if (data.length == 1) {
			return data[0];
		}

		// Order of checks: an inverted range is reported before an out-of-bounds stop, and a
		// negative start is checked last.
		if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getMedian - start index must be less than or equal to stop index");
		} else if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		}
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - negative start index " + starti);
		}

		// The range is inclusive, so the length is stopi - starti + 1; starti 2 and stopi 4 copy
		// three elements.
		double[] x = new double[stopi - starti + 1];

		for (int i = 0, len = stopi - starti + 1; i < len; i++) {
			x[i] = data[starti + i];
		}

		double result = getMedian(x);
		x = null;

		return result;
	}

	/**
	 * Integer median via Algorithms.findKthMember at k = length / 2, with the one-element shortcut
	 * taken first.
	 */
	public static int getMedian(int[] data) throws IllegalArgumentException,
			IndexOutOfBoundsException {
		if (data == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMedian - null data list");
		}

		if (data.length == 1) {
			return data[0];
		}
		return Algorithms.findKthMember(data, data.length / 2);
	}
	/**
	 * Median of the first len elements only; a len at or past the array length falls back to the
	 * whole array. Example: len 3 on {9, 1, 5, 7} uses {9, 1, 5}.
	 */
	public static int getMedian(int[] data, int len)
	throws IllegalArgumentException, IndexOutOfBoundsException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMedian - null data list");
		}

		if (data.length == 1) {
			return data[0];
		}
		if (len >= data.length) {
			return getMedian(data);
		}

		// A copy keeps the elements past len out of the selection.
		int[] x = new int[len];
		for (int i = 0; i < len; i++) {
			x[i] = data[i];
		}

		int result = getMedian(x);
		x = null;

		return result;        
	}
	/**
	 * Int twin of the double range median, with the same check order, the same one-element
	 * shortcut and the same inclusive copy before delegating.
	 */
	public static int getMedian(int[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (data == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMedian - null data list");
		}

		if (data.length == 1) {
			return data[0];
		}

		if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getMedian - start index must be less than or equal to stop index");
		} else if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		}
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - negative start index " + starti);
		}

		int[] x = new int[stopi - starti + 1];

		for (int i = 0, len = stopi - starti + 1; i < len; i++) {
			x[i] = data[starti + i];
		}

		int result = getMedian(x);
		x = null;

		return result;
	}

	/**
	 * Returns max minus min found in one pass; {4, -2, 9} gives 11. A one-element array gives 0,
	 * and an empty one throws ArrayIndexOutOfBoundsException at list[0]. The subtraction is plain
	 * int arithmetic, so a spread wider than the int range wraps.
	 */
	public static int getRange(int[] list) throws IllegalArgumentException {

		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - null data list");
		}
		if (list.length == 1) {
			return 0;
		}

		// Seeding both bounds with the first element avoids sentinel values; the loop then
		// re-checks index 0 with no effect.
		int maxv = list[0];
		int minv = list[0];

		for (int i = 0; i < list.length; i++) {
			if (list[i] > maxv) {
				maxv = list[i];
			}
			if (list[i] < minv) {
				minv = list[i];
			}
		}

		return (maxv - minv);
	}

	/**
	 * Double version of the range. NaN elements never win the > or < tests, so they are ignored
	 * unless list[0] is NaN, in which case the result is NaN.
	 */
	public static double getRange(double[] list) throws IllegalArgumentException {

		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - null data list");
		}
		if (list.length == 1) {
			return 0;
		}

		double maxv = list[0];
		double minv = list[0];

		for (int i = 0; i < list.length; i++) {
			if (list[i] > maxv) {
				maxv = list[i];
			}
			if (list[i] < minv) {
				minv = list[i];
			}
		}

		return (maxv - minv);
	}

	/**
	 * Checks starti, stopi and their order and returns 0 when they are equal; otherwise it copies
	 * the inclusive slice and takes its range. A one-element list returns 0 before the indices are
	 * checked.
	 */
	public static int getRange(int[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - null data list");
		}
		if (list.length == 1) {
			return 0;
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			return 0;
		}

		int[] list2 = new int[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		int result = getRange(list2);
		list2 = null;

		return result;
	}

	/**
	 * Double counterpart, with identical checks and early returns.
	 */
	public static double getRange(double[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - null data list");
		}
		if (list.length == 1) {
			return 0;
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			return 0;
		}

		double[] list2 = new double[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		double result = getRange(list2);
		list2 = null;

		return result;
	}
	/**
	 * Returns the middle of the three absolute values by testing which value lies between the
	 * other two; on ties the first matching test wins. Example: (-5, 2, 3) gives a = 5, b = 2, c =
	 * 3. Neither b nor a lies between the others, but c does (5 >= 3 >= 2), so 3 is returned.
	 */
	public static int getAbs3Median(int d1, int d2, int d3) {
		int a = Math.abs(d1);
		int b = Math.abs(d2);
		int c = Math.abs(d3);
		if (((a <= b) && (b <= c)) || ((a >= b) && (b >= c))) {
			return b;
		} else {
			if (((b <= a) && (a <= c)) || ((b >= a) && (a >= c))) {
				return a;
			} else {
				if (((a <= c) && (c <= b)) || ((a >= c) && (c >= b))) {
					return c;
				} else {
					return 0;
				}
			}
		}

	}
	/**
	 * Filters absolute values strictly above threshold into a prefix buffer and returns their
	 * integer mean, truncated toward zero; 0 when none pass. Example: {-7, 1, 4} with threshold 2
	 * keeps 7 and 4, sum 11, mean 5.
	 */
	public static int getAbsMeanAboveValue(int[] list, int threshold)
			throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMeanAboveValue - null data list");
		}

		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (Math.abs(list[i]) > threshold) {
				nlist[count] = Math.abs(list[i]);
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		// The 0..count-1 range excludes the zero padding, which would otherwise lower the mean.
		int result = getMean(nlist, 0, count - 1);
		nlist = null;

		return result;
	}

	/**
	 * List form, converted by getDoubleData before filtering.
	 */
	public static double getAbsMeanAboveValue(List<Object> data, double threshold)
			throws IllegalArgumentException {
		return getAbsMeanAboveValue(getDoubleData(data), threshold);
	}
	/**
	 * Double version with the same absolute filter, but the mean is not truncated; {-7, 1, 4} with
	 * threshold 2 gives 5.5.
	 */
	public static double getAbsMeanAboveValue(double[] list, double threshold)
			throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getAbsMeanAboveValue - null data list");
		}

		double[] nlist = new double[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (Math.abs(list[i]) > threshold) {
				nlist[count] = Math.abs(list[i]);
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		double result = getMean(nlist, 0, count - 1);
		nlist = null;

		return result;
	}

	/**
	 * Signed filter strictly above threshold, then the integer mean of the kept values; 0 when
	 * none pass.
	 */
	public static int getMeanAboveValue(int[] list, int threshold)
			throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMeanAboveValue - null data list");
		}

		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (list[i] > threshold) {
				nlist[count] = list[i];
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		int result = getMean(nlist, 0, count - 1);
		nlist = null;
		return result;
	}

	/**
	 * Absolute values strictly below threshold, integer mean; {-1, 9, -3} with threshold 5 keeps 1
	 * and 3 and returns 2.
	 */
	public static int getAbsMeanBelowValue(int[] list, int threshold)
			throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMeanBelowValue - null data list");
		}

		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (Math.abs(list[i]) < threshold) {
				nlist[count] = Math.abs(list[i]);
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		int result = getMean(nlist, 0, count - 1);
		nlist = null;

		return result;
	}

	/**
	 * Signed values strictly below threshold, integer mean truncated toward zero; {-3, -2, 8} with
	 * threshold 0 keeps a sum of -5 over 2 values and returns -2.
	 */
	public static int getMeanBelowValue(int[] list, int threshold)
			throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMeanBelowValue - null data list");
		}

		int[] nlist = new int[list.length];
		int count = 0;

		for (int i = 0; i < list.length; i++) {
			if (list[i] < threshold) {
				nlist[count] = list[i];
				count++;
			}
		}
		if (count == 0) {
			return 0;
		}

		int result = getMean(nlist, 0, count - 1);
		nlist = null;

		return result;
	}

	/**
	 * Mean of absolute values over the inclusive range; a single-element list, or starti equal to
	 * stopi, returns that element's absolute value directly. Example: {-4, 2, -6} over 0..2 gives
	 * sum 12 and mean 4.
	 */
	public static int getAbsMean(int[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMean - null data list");
		}
		if (list.length == 1) {
			return Math.abs(list[0]);
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMean - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			return Math.abs(list[starti]);
		}

		// Absolute values are taken during the copy, so getMean sees only the magnitudes.
		int[] list2 = new int[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = Math.abs(list[i]);
		}

		int result = getMean(list2);
		list2 = null;

		return result;
	}

	/**
	 * Double counterpart; the mean keeps its fraction, so {-1, 2} over 0..1 gives 1.5.
	 */
	public static double getAbsMean(double[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMean - null data list");
		}
		if (list.length == 1) {
			return Math.abs(list[0]);
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMean - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			return Math.abs(list[starti]);
		}

		double[] list2 = new double[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = Math.abs(list[i]);
		}

		double result = getMean(list2);
		list2 = null;

		return result;
	}

	/**
	 * Converts the list with getDoubleData and returns the arithmetic mean.
	 */
	public static double getMean(List<Object> data) throws IllegalArgumentException {
		return getMean(getDoubleData(data));
	}
	/**
	 * Sums in double and divides by the length; an empty array gives 0.0 / 0, which is NaN, rather
	 * than an exception.
	 */
	public static double getMean(double[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMean - null data list");
		}
		if (list.length == 1) {
			return list[0];
		}

		double sumx = 0;

		for (int i = 0; i < list.length; i++) {
			sumx += list[i];
		}

		return (sumx / list.length);
	}	
	/**
	 * Range mean: validates the indices and returns the single element when they coincide;
	 * otherwise it copies the inclusive slice and averages it.
	 */
	public static double getMean(double[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMean - null data list");
		}
		if (list.length == 1) {
			return list[0];
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMean - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			return list[starti];
		}

		double[] list2 = new double[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		double result = getMean(list2);
		list2 = null;

		return result;
	}
	/**
	 * Integer mean built on getSum, so the division truncates toward zero: {1, 2} gives 1 and {-1,
	 * -2} gives -1. An empty array makes getSum return 0, and the int division by 0 throws
	 * ArithmeticException.
	 */
	public static int getMean(int[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMean - null data list");
		}
		if (list.length == 1) {
			return list[0];
		}

		return (getSum(list) / (list.length));
	}
	/**
	 * Int range mean, with the same index checks as the other range overloads.
	 */
	public static int getMean(int[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMean - null data list");
		}
		if (list.length == 1) {
			return list[0];
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMean - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getRange - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getRange - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			return list[starti];
		}

		int[] list2 = new int[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		int result = getMean(list2);
		list2 = null;

		return result;
	}

	/**
	 * Accumulates in a long so the running total can exceed the int range, but the final cast
	 * keeps only the low 32 bits. An empty array returns 0.
	 */
	public static int getSum(int[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getSum - null data list");
		}
		if (list.length == 1) {
			return list[0];
		}

		long sumx = 0;

		for (int i = 0; i < list.length; i++) {
			sumx += list[i];
		}

		return (int) (sumx);
	}

	/**
	 * Range sum: checks the indices and returns the lone element when starti equals stopi;
	 * otherwise it copies the inclusive slice and sums it.
	 */
	public static int getSum(int[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getSum - null data list");
		}
		if (list.length == 1) {
			return list[0];
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getSum - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getSum - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getSum - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			return list[starti];
		}

		int[] list2 = new int[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		int result = getSum(list2);
		list2 = null;

		return result;
	}

	/**
	 * Returns a pair {largest value, its index}. The strict > keeps the first index on ties, so
	 * {3, 8, 8} gives {8, 1}. An empty array throws at list[0].
	 */
	public static int[] getMax(int[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMax - null data list");
		}
		if (list.length == 1) {
			int[] r = { list[0], 0 };
			return r;
		}

		int maxi = 0;
		int maxv = list[0];

		for (int i = 0; i < list.length; i++) {
			if (list[i] > maxv) {
				maxv = list[i];
				maxi = i;
			}
		}

		int[] result = { maxv, maxi };

		return result;
	}
	/**
	 * Same as the int version, but the index comes back as a double in slot 1, so it must be cast
	 * to int before indexing.
	 */
	public static double[] getMax(double[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMax - null data list");
		}
		if (list.length == 1) {
			double[] r = {list[0], 0};
			return r;
		}

		double maxi = 0;
		double maxv = list[0];

		for (int i = 0; i < list.length; i++) {
			if (list[i] > maxv) {
				maxv = list[i];
				maxi = i;
			}
		}

		double[] result = {maxv,maxi};

		return result;
	}

	/**
	 * Float version; the loop starts at 1 because list[0] already seeds maxv. The index is stored
	 * as a float in slot 1.
	 */
	public static float[] getMax(float[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMax - null data list");
		}
		if (list.length == 1) {
			float[] r = {list[0], 0};
			return r;
		}

		int maxi = 0;
		float maxv = list[0];

		for (int i = 1; i < list.length; i++) {
			if (list[i] > maxv) {
				maxv = list[i];
				maxi = i;
			}
		}

		float[] result = {maxv,maxi};

		return result;
	}

	/**
	 * Maximum over the inclusive range starti..stopi. The returned index is relative to the slice,
	 * so 0 means position starti. Example: {1, 9, 4} over 1..2 copies {9, 4} and returns {9, 0}.
	 */
	public static int[] getMax(int[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMax - null data list");
		}
		if (list.length == 1) {
			int[] r = { list[0], 0 };
			return r;
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMax - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMax - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getMax - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			// When starti equals stopi the index is 0, matching the slice-relative indexing of the
			// delegated path.
			int[] r = { list[starti], 0 };
			return r;
		}

		int[] list2 = new int[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		int[] result = getMax(list2);
		list2 = null;

		return result;
	}
	/**
	 * Double counterpart of the range maximum, with the same relative index.
	 */
	public static double[] getMax(double[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMax - null data list");
		}
		if (list.length == 1) {
			double[] r = {list[0], 0};
			return r;
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getMax - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getMax - stop index exceeds data length "
			+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
			"MathFunctions::getMax - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			double[] r = {list[starti], 0};
			return r;
		}

		double[] list2 = new double[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		double[] result = getMax(list2);
		list2 = null;

		return result;
	}

	/**
	 * Float counterpart of the range maximum, with the same relative index.
	 */
	public static float[] getMax(float[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMax - null data list");
		}
		if (list.length == 1) {
			float[] r = {list[0], 0};
			return r;
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getMax - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getMax - stop index exceeds data length "
			+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
			"MathFunctions::getMax - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			float[] r = {list[starti], 0};
			return r;
		}

		float[] list2 = new float[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		float[] result = getMax(list2);
		list2 = null;

		return result;
	}
	/**
	 * Returns {largest absolute value, its index}. Negatives are flipped before comparing, and
	 * ties keep the first index. Example: {3, -7, 5} gives {7, 1}.
	 */
	public static int[] getAbsMax(int[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMax - null data list");
		}
		if (list.length == 1) {
			int[] r = { list[0], 0 };
			return r;
		}

		int maxi = 0;
		int maxv = list[0];
		// Negating by hand leaves Integer.MIN_VALUE unchanged, just as Math.abs would.
		if (maxv < 0) {
			maxv = -maxv;
		}

		for (int i = 1; i < list.length; i++) {
			int datapoint = list[i];
			if (datapoint < 0) {
				datapoint = -datapoint;
			}
			if (datapoint > maxv) {
				maxv = datapoint;
				maxi = i;
			}
		}

		int[] result = { maxv, maxi };

		return result;
	}
	/**
	 * Double version; the index is stored as a double in slot 1.
	 */
	public static double[] getAbsMax(double[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getAbsMax - null data list");
		}
		if (list.length == 1) {
			double[] r = {list[0], 0};
			return r;
		}

		int maxi = 0;
		double maxv = list[0];
		if (maxv < 0) {
			maxv = -maxv;
		}

		for (int i = 1; i < list.length; i++) {
			double datapoint = list[i];
			if (datapoint < 0) {
				datapoint = -datapoint;
			}
			if (datapoint > maxv) {
				maxv = datapoint;
				maxi = i;
			}
		}

		double[] result = {maxv,maxi};

		return result;
	}

	/**
	 * Float version; the index is stored as a float in slot 1.
	 */
	public static float[] getAbsMax(float[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getAbsMax - null data list");
		}
		if (list.length == 1) {
			float[] r = {list[0], 0};
			return r;
		}

		int maxi = 0;
		float maxv = list[0];
		if (maxv < 0) {
			maxv = -maxv;
		}

		for (int i = 1; i < list.length; i++) {
			float datapoint = list[i];
			if (datapoint < 0) {
				datapoint = -datapoint;
			}
			if (datapoint > maxv) {
				maxv = datapoint;
				maxi = i;
			}
		}

		float[] result = {maxv,maxi};

		return result;
	}
	/**
	 * List form: converts with getDoubleData and returns {largest absolute value, index}.
	 */
	public static double[] getAbsMax(List<Object> data) throws IllegalArgumentException {
		return getAbsMax(getDoubleData(data));
	}
	/**
	 * Each element goes through a new DataElement and its doubleValue. Any exception thrown while
	 * reading or converting an element is replaced by an IllegalArgumentException with a fixed
	 * message. The result keeps the list's length and order.
	 */
	public static double[] getDoubleData(List<Object> data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getDoubleData - null data list");
		}
		
		double[] dlist = new double[data.size()];
		DataElement d;
		// The try covers the whole loop, so the first bad element ends the conversion and no
		// partial array is returned.
		try {
			for (int i = 0; i < data.size(); i++) {
				d = new DataElement(data.get(i));
				dlist[i] = d.doubleValue();
			}
			d = null;
		} catch (Exception e) {
			throw new IllegalArgumentException(
			"MathFunctions::getDoubleData - data list does not contain numeric data");
		}
		
		return dlist;
		
		
	}
	/**
	 * Unboxes each Double in order; a null element throws NullPointerException, which is not
	 * caught here.
	 */
	public static double[] getDoubleArray(List<Double> data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getDoubleArray - null data list");
		}
		
		double[] dlist = new double[data.size()];
		
		for (int i = 0; i < data.size(); i++) {
			dlist[i] = data.get(i).doubleValue();
		}
		
		return dlist;
		
		
	}

	/**
	 * Unboxes each Integer in order; a null element throws NullPointerException.
	 */
	public static int[] getIntegerArray(List<Integer> data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getIntegerArray - null data list");
		}
		
		int[] dlist = new int[data.size()];
		
		for (int i = 0; i < data.size(); i++) {
			dlist[i] = data.get(i).intValue();
		}
		
		return dlist;
		
		
	}
	/**
	 * Unboxes each Long in order; a null element throws NullPointerException.
	 */
	public static long[] getLongArray(List<Long> data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getLongArray - null data list");
		}
		
		long[] dlist = new long[data.size()];
		
		for (int i = 0; i < data.size(); i++) {
			dlist[i] = data.get(i).longValue();
		}
		
		return dlist;
		
		
	}
	/**
	 * Absolute maximum over the inclusive range, with the index relative to the slice. Example:
	 * {5, -9, 2} over 1..2 copies {-9, 2} and returns {9, 0}.
	 */
	public static int[] getAbsMax(int[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMax - null data list");
		}
		if (list.length == 1) {
			int[] r = { list[0], 0 };
			return r;
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getAbsMax - negative start index "
							+ starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getAbsMax - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbsMax - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			int[] r = { list[starti], 0 };
			return r;
		}

		int[] list2 = new int[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		int[] result = getAbsMax(list2);
		list2 = null;

		return result;
	}

	/**
	 * Finds the largest absolute step between neighbours and returns it as {value, index}, where
	 * index i is the step from list[i] to list[i + 1]. Example: {2, 5, 1, 4} gives steps {3, -4,
	 * 3} and returns {4, 1}.
	 */
	public static int[] getMaxAbsDiff(int[] list)
			throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMaxAbsDiff - null data list");
		}
		// One element has no step, so the pair is {0, 0}.
		if (list.length == 1) {
			int[] r = new int[2];
			return r;
		}
		// Two elements have a single step, which is handled directly without building a diff
		// array.
		if (list.length == 2) {
			int diff = list[1] - list[0];
			if (diff < 0) {
				diff = -diff;
			}
			int[] r = { diff, 0 };
			return r;
		}

		int[] diff = new int[list.length - 1];

		for (int i = 1; i < list.length; i++) {
			diff[i - 1] = list[i] - list[i - 1]; 
		}

		int[] result = getAbsMax(diff);
		diff = null;

		return result;
	}

	/**
	 * Returns {smallest value, its index}. The strict < keeps the first index on ties, so {4, 1,
	 * 1} gives {1, 1}.
	 */
	public static int[] getMin(int[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMin - null data list");
		}
		if (list.length == 1) {
			int[] r = { list[0], 0 };
			return r;
		}

		int mini = 0;
		int minv = list[0];

		for (int i = 1; i < list.length; i++) {
			if (list[i] < minv) {
				minv = list[i];
				mini = i;
			}
		}

		int[] result = { minv, mini };

		return result;
	}

	/**
	 * Float version; the index is stored as a float in slot 1.
	 */
	public static float[] getMin(float[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMin - null data list");
		}
		if (list.length == 1) {
			float[] r = {list[0], 0};
			return r;
		}

		int mini = 0;
		float minv = list[0];

		for (int i = 1; i < list.length; i++) {
			if (list[i] < minv) {
				minv = list[i];
				mini = i;
			}
		}

		float[] result = {minv, mini};

		return result;
	}

	/**
	 * Double version; the index is stored as a double in slot 1.
	 */
	public static double[] getMin(double[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getMin - null data list");
		}
		if (list.length == 1) {
			double[] r = {list[0], 0};
			return r;
		}

		int mini = 0;
		double minv = list[0];

		for (int i = 1; i < list.length; i++) {
			if (list[i] < minv) {
				minv = list[i];
				mini = i;
			}
		}

		double[] result = {minv, mini};

		return result;
	}	
	/**
	 * Minimum over the inclusive range, with the index relative to the slice; {6, 2, 8} over 1..2
	 * returns {2, 0}.
	 */
	public static int[] getMin(int[] list, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getMin - null data list");
		}
		if (list.length == 1) {
			int[] r = { list[0], 0 };
			return r;
		}

		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMin - negative start index " + starti);
		} else if (stopi >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getMin - stop index exceeds data length "
							+ stopi);
		} else if (stopi < starti) {
			throw new IllegalArgumentException(
					"MathFunctions::getMin - start index must be less than or equal to stop index");
		} else if (stopi == starti) {
			int[] r = { list[starti], 0 };
			return r;
		}

		int[] list2 = new int[stopi - starti + 1];

		for (int i = starti; i <= stopi; i++) {
			list2[i - starti] = list[i];
		}

		int[] result = getMin(list2);
		list2 = null;

		return result;
	}

	/**
	 * Successive differences over the inclusive range start..stop, which must span at least two
	 * elements; the result has stop - start entries. Example: {1, 4, 9, 16} over 1..3 gives {5,
	 * 7}.
	 */
	public static int[] getDiff(int[] list, int start, int stop)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getDiff - null data list");
		}
		if (list.length == 1) {
			throw new IllegalArgumentException(
					"MathFunctions::getDiff - data list must have more than one element");
		}

		if (start < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getDiff - negative start index " + start);
		} else if (stop >= list.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getDiff - stop index exceeds data length "
							+ stop);
		} else if (stop < start) {
			throw new IllegalArgumentException(
					"MathFunctions::getDiff - start index must be less than or equal to stop index");
		} else if (stop == start) {
			// Equal start and stop leave no pair to subtract, so this case throws too.
			throw new IllegalArgumentException(
					"MathFunctions::getDiff - start index must be less than or equal to stop index");
		}

		int[] data = new int[stop - start + 1];
		for (int i = start; i <= stop; i++) {
			data[i - start] = list[i];
		}

		return getDiff(data);

	}

	/**
	 * Returns list[i] - list[i - 1] for each i from 1, so the result is one shorter than the
	 * input; {1, 4, 9} gives {3, 5}. An empty array reaches new int[-1] and throws
	 * NegativeArraySizeException.
	 */
	public static int[] getDiff(int[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getDiff - null data list");
		}
		if (list.length == 1) {
			throw new IllegalArgumentException(
					"MathFunctions::getDiff - data list must have more than one element");
		}

		int[] diff = new int[list.length - 1];

		for (int i = 1; i < list.length; i++) {
			diff[i - 1] = list[i] - list[i - 1];
		}

		return diff;
	}

	/**
	 * Applies Math.abs to each element into a new array; Math.abs(Integer.MIN_VALUE) stays
	 * negative.
	 */
	public static int[] getAbs(int[] list) throws IllegalArgumentException {
		if (list == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getAbs - null data list");
		}

		int[] adata = new int[list.length];
		for (int i = 0; i < list.length; i++) {
			adata[i] = Math.abs(list[i]);
		}

		return adata;
	}

	/**
	 * Widening to long before multiplying keeps ms * samplerate from overflowing int; 250 ms at
	 * 44100 Hz gives 11025 samples. The division truncates toward zero.
	 */
	public static int msToSamples(int ms, int samplerate) {
		return (int) ((long) ms * samplerate / 1000);
	}

	/**
	 * Uses long arithmetic as well; 11025 samples at 44100 Hz gives 250 ms. A samplerate of 0
	 * throws ArithmeticException.
	 */
	public static int samplesToMS(int samples, int samplerate) {
		return (int) ((long) samples * 1000 / samplerate);
	}

	/**
	 * Population variance over the inclusive range: each index is bounded first, then the slice is
	 * widened to doubles. A null data throws NullPointerException at data.length. If stopi equals
	 * starti - 1 the slice is empty and the result is 0; a stopi lower than that gives a negative
	 * array size.
	 */
	public static double getVariance(int[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() start index < 0");
		}
		if (starti >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() start index > data length");
		}
		if (stopi < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() stop index < 0");
		}
		if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() stop index > data length");
		}

		double[] ddata = new double[stopi - starti + 1];
		for (int i = starti; i <= stopi; i++) {
			ddata[i - starti] = data[i];
		}
		return getVariance(ddata);
	}
	/**
	 * Float counterpart, with the same checks; each float is widened to double.
	 */
	public static double getVariance(float[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() start index < 0");
		}
		if (starti >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() start index > data length");
		}
		if (stopi < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() stop index < 0");
		}
		if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getVariance() stop index > data length");
		}

		double[] ddata = new double[stopi - starti + 1];
		for (int i = starti; i <= stopi; i++) {
			ddata[i - starti] = data[i];
		}
		return getVariance(ddata);
	}
	/**
	 * Double counterpart; the slice copy lets getVariance work on just the range.
	 */
	public static double getVariance(double[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getVariance() start index < 0");
		}
		if (starti >= data.length) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getVariance() start index > data length");
		}
		if (stopi < 0) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getVariance() stop index < 0");
		}
		if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getVariance() stop index > data length");
		}

		double[] ddata = new double[stopi - starti + 1];
		for (int i = starti; i <= stopi; i++) {
			ddata[i - starti] = data[i];
		}
		return getVariance(ddata);
	}

	/**
	 * Widens to double and delegates; arrays of length 0 or 1 return 0.
	 */
	public static double getVariance(int[] data)
			throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
					"MathFunctions::getVariance() NULL data");
		}
		if (data.length <= 1) {
			return 0;
		}

		double[] ddata = new double[data.length];
		for (int i = 0; i < data.length; i++) {
			ddata[i] = data[i];
		}

		return getVariance(ddata);
	}

	/**
	 * Float counterpart; length 0 or 1 returns 0.
	 */
	public static double getVariance(float[] data)
			throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getVariance() NULL data");
		}
		if (data.length <= 1) {
			return 0;
		}

		double[] ddata = new double[data.length];
		for (int i = 0; i < data.length; i++) {
			ddata[i] = data[i];
		}

		return getVariance(ddata);
	}
	/**
	 * Population variance: the mean of the squared deviations, dividing by n rather than n - 1.
	 * Example: {2, 4, 6} has mean 4 and squared deviations 4, 0 and 4, whose sum 8 gives a
	 * variance of 8 / 3 ≈ 2.667.
	 */
	public static double getVariance(double[] data)
			throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException(
			"MathFunctions::getVariance() NULL data");
		}
		if (data.length <= 1) {
			return 0;
		}

		// The mean is computed first in a separate pass, so every squared deviation uses the same
		// double mean.
		double meanv = getMean(data);

		double sumx = 0;

		for (int i = 0; i < data.length; i++) {
			double x = data[i] - meanv;
			sumx += x * x;
		}

		return (sumx / data.length);
	}

	/**
	 * Square root of the population variance over the inclusive range, after the same index checks
	 * as getVariance.
	 */
	public static double getStandardDeviation(int[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() start index < 0");
		}
		if (starti >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() start index > data length");
		}
		if (stopi < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() stop index < 0");
		}
		if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() stop index > data length");
		}

		double[] ddata = new double[stopi - starti + 1];
		for (int i = starti; i <= stopi; i++) {
			ddata[i - starti] = data[i];
		}

		return getStandardDeviation(ddata);
	}
	/**
	 * Float range counterpart.
	 */
	public static double getStandardDeviation(float[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() start index < 0");
		}
		if (starti >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() start index > data length");
		}
		if (stopi < 0) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() stop index < 0");
		}
		if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
					"MathFunctions::getStandardDeviation() stop index > data length");
		}

		double[] ddata = new double[stopi - starti + 1];
		for (int i = starti; i <= stopi; i++) {
			ddata[i - starti] = data[i];
		}

		return getStandardDeviation(ddata);
	}
	/**
	 * Double range counterpart.
	 */
	public static double getStandardDeviation(double[] data, int starti, int stopi)
			throws IllegalArgumentException, IndexOutOfBoundsException {
		if (starti < 0) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getStandardDeviation() start index < 0");
		}
		if (starti >= data.length) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getStandardDeviation() start index > data length");
		}
		if (stopi < 0) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getStandardDeviation() stop index < 0");
		}
		if (stopi >= data.length) {
			throw new IndexOutOfBoundsException(
			"MathFunctions::getStandardDeviation() stop index > data length");
		}

		double[] ddata = new double[stopi - starti + 1];
		for (int i = starti; i <= stopi; i++) {
			ddata[i - starti] = data[i];
		}

		return getStandardDeviation(ddata);
	}
	/**
	 * Square root of getVariance; {2, 4, 6} gives sqrt(2.667) ≈ 1.633.
	 */
	public static double getStandardDeviation(int[] data)
			throws IllegalArgumentException {
		double variance = getVariance(data);

		// Zero variance, which includes arrays of length 0 or 1, returns 0 without calling sqrt.
		if (variance == 0) {
			return 0;
		}

		return (Math.sqrt(variance));
	}

	/**
	 * Float counterpart.
	 */
	public static double getStandardDeviation(float[] data)
			throws IllegalArgumentException {
		double variance = getVariance(data);

		if (variance == 0) {
			return 0;
		}

		return (Math.sqrt(variance));
	}

	/**
	 * Double counterpart.
	 */
	public static double getStandardDeviation(double[] data)
			throws IllegalArgumentException {
		double variance = getVariance(data);

		if (variance == 0) {
			return 0;
		}

		return (Math.sqrt(variance));
	}

	/**
	 * Returns 1, -1 or 0 according to the sign.
	 */
	public static int sign(int data) {
		if (data > 0) {
			return 1;
		} else if (data < 0) {
			return -1;
		}

		return 0;
	}
	/**
	 * NaN fails both comparisons and so returns 0, as does -0.0f.
	 */
	public static float sign(float data) {
		if (data > 0) {
			return 1;
		} else if (data < 0) {
			return -1;
		}

		return 0;
	}
	/**
	 * Euclidean distance in 3D, the square root of the summed squared coordinate differences;
	 * (0,0,0) to (1,2,2) gives 3.
	 */
	public static double distance2Points(IPoint3D x1, IPoint3D x2)
			throws IllegalArgumentException {
		if ((x1 == null) || (x2 == null)) {
			throw new IllegalArgumentException(
					"MathFunctions::distance2Points  - null data");
		}

		double x = x1.getX() - x2.getX();
		double y = x1.getY() - x2.getY();
		double z = x1.getZ() - x2.getZ();

		double result = x * x + y * y + z * z;

		return Math.sqrt(result);
	}

	/**
	 * Returns the z component of the cross product, treating both points as vectors from the
	 * origin. (1,0) and (0,1) give 1, and swapping them gives -1, so the sign tells which side of
	 * p1 the point p2 lies on.
	 */
	public static double crossProduct(java.awt.geom.Point2D p1,
			java.awt.geom.Point2D p2) throws IllegalArgumentException {
		if ((p1 == null) || (p2 == null)) {
			throw new IllegalArgumentException(
					"MathFunctions::crossProduct  - null data");
		}
		return p1.getX() * p2.getY() - p2.getX() * p1.getY();
	}
	/**
	 * Same cross product, with both vectors measured from ref. It is positive when p2 is
	 * counterclockwise from p1 around ref in standard axes, and zero when the three points are
	 * collinear.
	 */
	public static double crossProduct(java.awt.geom.Point2D ref,
			java.awt.geom.Point2D p1,
			java.awt.geom.Point2D p2) throws IllegalArgumentException {
		if ((ref == null)||(p1 == null) || (p2 == null)) {
			throw new IllegalArgumentException(
					"MathFunctions::crossProduct  - null data");
		}
		return (p1.getX()-ref.getX()) * (p2.getY()-ref.getY()) - 
		       (p2.getX()-ref.getX()) * (p1.getY()-ref.getY());
	}
	/**
	 * Area of the triangle with corners at the origin, p1 and p2, computed as half the absolute
	 * cross product; (2,0) and (0,3) give 3.
	 */
	public static double triangleArea(java.awt.geom.Point2D p1,
			java.awt.geom.Point2D p2) throws IllegalArgumentException {
		if ((p1 == null) || (p2 == null)) {
			throw new IllegalArgumentException(
					"MathFunctions::triangleArea  - null data");
		}
		return Math.abs(p1.getX() * p2.getY() - p2.getX() * p1.getY()) / 2.0;
	}
	/**
	 * Triangle area with corners ref, p1 and p2, via the cross product measured from ref.
	 */
	public static double triangleArea(java.awt.geom.Point2D ref, java.awt.geom.Point2D p1,
			java.awt.geom.Point2D p2) throws IllegalArgumentException {
		if ((ref == null) || (p1 == null) || (p2 == null)) {
			throw new IllegalArgumentException(
					"MathFunctions::triangleArea  - null data");
		}
		return Math.abs((p1.getX()-ref.getX()) * (p2.getY()-ref.getY()) - 
				(p2.getX()-ref.getX()) * (p1.getY()-ref.getY())) / 2.0;
	}
	/**
	 * return the ROC curve for the two data groups (positive/true and negative/false)
	 * increments 100 times from data point minimum to maximum with 102 points total
	 * in the ROC curve
	 * @throws IllegalArgumentException
	 */
	public static List<java.awt.geom.Point2D.Double>getROC(double[] positive_group, double[] negative_group) 
	throws IllegalArgumentException {
		return getROC(positive_group, negative_group, 100);
	}
	/**
	 * return the ROC curve for the two data groups (positive/true and negative/false)
	 * increments 'intervals' times from data point minimum to maximum with intervals
	 * +2 points in the ROC curve
	 * @throws IllegalArgumentException
	 */
	public static List<java.awt.geom.Point2D.Double>getROC(double[] positive_group, 
			double[] negative_group,
			int intervals)
			throws IllegalArgumentException {
		// Empty groups are rejected along with nulls, because the min and max below seed from
		// element 0.
		if ((positive_group == null) || 
			(negative_group == null)||
			(positive_group.length == 0) ||
			(negative_group.length == 0)) {
			throw new IllegalArgumentException(
			"MathFunctions::getROC  - null data");
		}
		// The threshold sweep covers the joint value range of both groups.
		double minv = positive_group[0];
		double maxv = positive_group[0];
		for (int i=0; i<positive_group.length; i++) {
			if (minv > positive_group[i]) {
				minv = positive_group[i];
			}
			if (maxv < positive_group[i]) {
				maxv = positive_group[i];
			}
			
		}
		for (int i=0; i<negative_group.length; i++) {
			if (minv > negative_group[i]) {
				minv = negative_group[i];
			}
			if (maxv < negative_group[i]) {
				maxv = negative_group[i];
			}
			
		}
		// Step between thresholds. With intervals of 0 the double division gives infinity or NaN
		// without throwing, the loop below is skipped, and only the two end points are returned.
		double delta = ((maxv-minv)/intervals);
		double threshold = minv;
		
		List<java.awt.geom.Point2D.Double>roc_curve = new ArrayList<java.awt.geom.Point2D.Double>();
		
		// Fixed start point at specificity 0 and sensitivity 100, in percent.
		roc_curve.add(new java.awt.geom.Point2D.Double(0,100));
		
		// Thresholds run minv, minv + delta, and so on up to minv + (intervals - 1) * delta, so
		// maxv itself is not tested. Each point is (specificity, sensitivity). Example: positives
		// {3, 4} and negatives {1, 2} with intervals 2 give delta 1.5. Thresholds 1 and 2.5 then
		// give the points (0, 100) and (100, 100).
		for (int i=0; i<intervals; i++) {
			double sens = getSensitivity(positive_group, negative_group, threshold);
			double spec = getSpecificity(positive_group, negative_group, threshold);
			java.awt.geom.Point2D.Double roc_point =  new java.awt.geom.Point2D.Double(spec,sens);
			roc_curve.add(roc_point);
			threshold += delta;
		}
		
		// Fixed end point at specificity 100 and sensitivity 0.
		roc_curve.add(new java.awt.geom.Point2D.Double(100,0));
				
		return roc_curve;
		
	}
	/**
	 * Builds the curve with the given number of intervals and integrates it; units are percent
	 * squared, and the two-group example in getROC sums to 100 * 100 = 10000.
	 */
	public static double getROCArea(double[] positive_group, double[] negative_group, int intervals) 
	throws IllegalArgumentException {
		
		return getROCArea(MathFunctions.getROC(positive_group,negative_group,intervals));
		
	}
	/**
	 * Splits the points into x (specificity) and y (sensitivity) arrays in list order, then
	 * integrates them.
	 */
	public static double getROCArea(List<java.awt.geom.Point2D.Double> roc) 
	throws IllegalArgumentException {
		if (roc == null) {
			throw new IllegalArgumentException("MathFunctions::getROCArea  - null ROC data");
		}
		double[]spec = new double[roc.size()];
		double[]sens = new double[roc.size()];
		for (int i=0; i< roc.size(); i++) {
			java.awt.geom.Point2D.Double roc_point = roc.get(i);
			spec[i] = roc_point.getX();
			sens[i] = roc_point.getY();
			
		}
		return getROCArea(spec,sens);
		
		
	}
	/**
	 * Sums getArea over each consecutive pair of points in array order; a single point gives 0.
	 */
	public static double getROCArea(double[] spec, double[] sens) 
	throws IllegalArgumentException {
		if ((spec == null) ||
			(sens == null) ||
			(spec.length == 0) ||
			(sens.length == 0)||
			(spec.length != sens.length)) {
			throw new IllegalArgumentException("MathFunctions::getROCArea  - null or invalid ROC data");
		}
		
		double x1 = spec[0];
		double y1 = sens[0];
		
		double rocarea = 0;
		
		for (int i=1; i<sens.length; i++) {
			double x2 = spec[i];
			double y2 = sens[i];
			
			rocarea += MathFunctions.getArea(x1, y1, x2, y2);
			
			x1 = x2;
			y1 = y2;
		}
		return rocarea;
		
	}
	/**
	 * Trapezoid area between two points and the x axis: a rectangle under the lower y plus a
	 * triangle for the difference. The width uses the absolute x gap, so the result is not
	 * negative for non-negative y. Example: (0, 50) to (20, 70) gives 20 * 50 + 0.5 * 20 * 20 =
	 * 1200, the same as 20 * (50 + 70) / 2.
	 */
	public static double getArea(double x1, double y1, double x2, double y2) {
		
		double width = Math.abs(x2-x1);
		double y = y1;
		if (y > y2) y = y2;
		
		return (width * y) + (0.5 * (width * Math.abs(y2 - y1)));
		
	}
	/**
	 * Percentage of positive_group at or above threshold, so values equal to the threshold count
	 * as positive calls. The denominator is the size of positive_group, which cannot be 0 after
	 * the check. Example: positives {3, 4} at threshold 3.5 give 50.0.
	 */
	public static double getSensitivity(double[] positive_group, double[] negative_group, double threshold)
	throws IllegalArgumentException {
		if ((positive_group == null) || 
			(negative_group == null)||
			(positive_group.length == 0) ||
			(negative_group.length == 0)) {
			throw new IllegalArgumentException(
			"MathFunctions::getSensitivity  - null data");
		}
		int tp_count = 0;
		int tn_count = 0;
		int fp_count = 0;
		int fn_count = 0;
		// The counting matches getSpecificity; the two methods differ only in which ratio they
		// return.
		for (int i=0; i<negative_group.length; i++) {
			if (negative_group[i] >= threshold) {
				fp_count++;
			}
			else {
				tn_count++;
			}
		}
		for (int i=0; i<positive_group.length; i++) {
			if (positive_group[i] >= threshold) {
				tp_count++;
			}
			else {
				fn_count++;
			}
		}
		
		// Multiplying by 100.0 first forces double division, so 1 of 3 gives 33.33 rather than 0.
		return 100.0 * tp_count/(tp_count+fn_count);
	}
	/**
	 * Percentage of negative_group strictly below threshold; the denominator is the size of
	 * negative_group. Example: negatives {1, 2} at threshold 1.5 give 50.0.
	 */
	public static double getSpecificity(double[] positive_group, double[] negative_group, double threshold)
	throws IllegalArgumentException {
		if ((positive_group == null) || 
			(negative_group == null)||
			(positive_group.length == 0) ||
			(negative_group.length == 0)) {
			throw new IllegalArgumentException(
			"MathFunctions::getSensitivity  - null data");
		}
		int tp_count = 0;
		int tn_count = 0;
		int fp_count = 0;
		int fn_count = 0;
		for (int i=0; i<negative_group.length; i++) {
			if (negative_group[i] >= threshold) {
				fp_count++;
			}
			else {
				tn_count++;
			}
		}
		for (int i=0; i<positive_group.length; i++) {
			if (positive_group[i] >= threshold) {
				tp_count++;
			}
			else {
				fn_count++;
			}
		}
		
		// Same double-division order as getSensitivity, with tn_count + fp_count equal to the size
		// of negative_group.
		return 100.0 * tn_count/(tn_count+fp_count);
	}
	/**
	 * Matrix product: cell (i, j) is the dot product of row i of mx1 and column j of mx2, so a 2x3
	 * times a 3x4 yields 2x4 cells, each a sum of 3 products. A null matrix throws
	 * NullPointerException at the size check.
	 */
	public static MatrixDouble multiply(MatrixDouble mx1, MatrixDouble mx2) throws IllegalArgumentException {
		
		if (mx1.getNColumns() != mx2.getNRows()) {
			throw new IllegalArgumentException("The number of columns ("
					+mx1.getNColumns()+") in Matrix 1 must be the same as the number of rows ("+
					mx2.getNRows()+") in Matrix 2");
		}
		
		// Starts from a default MatrixDouble and fills each (i, j) cell through setCell, working
		// column by column.
		MatrixDouble mx = new MatrixDouble();
		
	    for (int j = 0; j < mx2.getNColumns(); j++) {
	        for (int i = 0; i < mx1.getNRows(); i++) {
	            double sumx = 0;
	            for (int n = 0; n < mx1.getNColumns(); n++) {
	                double v = mx1.getCellValue(i,n) * mx2.getCellValue(n,j);
	                sumx += v;
	            }
	            mx.setCell(i, j, sumx);
	        }
	    }
	
	    return mx;
	}
	/**
	 * Least-squares line y = a + b x built from four running sums; returns {a, b} with the
	 * intercept in slot 0 and the slope in slot 1, or null for a null list or fewer than two
	 * points.
	 */
	public static double[] calculateRegressionLine(List<IPoint2D>dataset) {
		if ((dataset == null) || (dataset.size() < 2)) return null;
		
		double sum_x = 0;
		double sum_y = 0;
		double sum_x2 = 0;
		double sum_xy = 0;
		
		double n = dataset.size();
		
		for (IPoint2D p: dataset) {
			sum_x += p.getX();
			sum_y += p.getY();
			sum_x2 += p.getX() * p.getX();
			sum_xy += p.getX() * p.getY(); 
		}
		double[] rline = new double[2];
		
		// Example: (0,1), (1,3), (2,5) give n 3, sum_x 3, sum_y 9, sum_x2 5 and sum_xy 13. The
		// denominator is then 15 - 9 = 6, the intercept (45 - 39) / 6 = 1 and the slope (39 - 27)
		// / 6 = 2. If every x is equal, the denominator is 0 and the double division yields
		// infinity or NaN.
		rline[0] = (sum_y * sum_x2 - sum_x*sum_xy) /(n*sum_x2 - sum_x*sum_x);
		rline[1] = (n * sum_xy - sum_x*sum_y)/(n*sum_x2-sum_x*sum_x);
		
		return rline;
	}

}

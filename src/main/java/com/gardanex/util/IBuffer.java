/*
 * Declares a circular buffer of numbers that takes doubles or ints and returns them as arrays or
 * as a mean, median and standard deviation, with a default value for each type.
 */
package com.gardanex.util;

/**
 * Interface for a circular buffer of numeric values.
 */
public interface IBuffer {

	public int size();

	public double doubleDefault();

	public int integerDefault();

	public void add(double v);

	public void add(int v);

	public void clear();

	public void fill(double v);

	public void fill(int v);

	public int index();

	public int lastIndex();

	public double[] doubleArray();

	public int[] integerArray();

	public double doubleMean();

	public int integerMean();

	public double doubleMedian();

	public int integerMedian();

	public double standardDeviation();

	public void list();
}

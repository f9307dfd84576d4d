package com.gardanex.util;

import com.gardanex.math.MathFunctions;

import java.io.Serializable;

/**
 * IBuffer implementation of a double
 */
public class DoubleBuffer implements IBuffer, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a fixed-size ring. buffer_idx_ is the slot the next add writes, which is also the
	 * oldest entry once the ring has wrapped.
	 */
	private double[] buffer_;
	
	private int buffer_idx_ = 0;
	
	private double init_value_ = 0.0;

	/**
	 * Construct a buffer with double value entries
	 * 
	 * @param n buffer size
	 */
	public DoubleBuffer(int n) {
		this(n, 0.0);
	}
	
	/**
	 * Construct a buffer with double value entries
	 * 
	 * @param n buffer size
	 * @param initv initial value of every entry
	 */
	public DoubleBuffer(int n, double initv) {
		// With n of zero, add() throws on the empty array; a negative n throws
		// NegativeArraySizeException.
		buffer_ = new double[n];
		for(int i=0;i<buffer_.length;i++) {
			buffer_[i] = initv;
		}
		init_value_ = initv;
	}
	
	/**
	 * Return the size of the buffer
	 */
	public int size() {
		return buffer_.length;
	}
	
	/**
	 * Return the value used to intialize/default the buffer contents.
	 */
	public double doubleDefault() {
		return init_value_;
	}
	
	/**
	 * Return the value used to intialize/default the buffer contents.
	 */
	public int integerDefault() {
		// Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
		return (int)Math.round(init_value_);
	}
	
	/**
	 * Add an entry to the buffer; line up the indexes to always start at zero
	 * and keep going to (size - 1), then start over
	 * 
	 * @param v
	 */
	public void add(double v) {
		buffer_[buffer_idx_] = v;
		// With size 3, the index runs 0, 1, 2 and back to 0, so the fourth add overwrites the
		// first value.
		buffer_idx_ = (buffer_idx_ + 1) % buffer_.length;	
	}
	
	/**
	 * Add an entry to the buffer; line up the indexes to always start at zero
	 * and keep going to (size - 1), then start over
	 * 
	 * @param v
	 */
	public void add(int v) {
		add((double)v);
	}
	
	/**
	 * Clear the buffer
	 * 
	 */
	public void clear() {
		for(int i=0;i<buffer_.length;i++) {
			buffer_[i] = init_value_;
		}
		buffer_idx_ = 0;
	}
	
	/**
	 * Fill the whole buffer with the given value
	 * 
	 * @param v
	 */
	public void fill(double v) {
		for(int i=0;i<buffer_.length;i++) {
			buffer_[i] = v;
		}
		// The index is reset, so the next add overwrites slot 0.
		buffer_idx_ = 0;
	}
	
	/**
	 * Fill the whole buffer with the given value
	 * 
	 * @param v
	 */
	public void fill(int v) {
		fill((double)v);
	}
	
	/**
	 * Return the current index (within the range 0..(size - 1)
	 */
	public int index() {
		return buffer_idx_;
	}
	
	/**
	 * Return the last-added value index (within the range 0..(size - 1)
	 */
	public int lastIndex() {
		// Length is added before subtracting 1 because Java's % keeps the sign: with size 4 and
		// index 0 this gives 3, not -1.
		return (buffer_idx_ + buffer_.length - 1) % buffer_.length;
	}
	
	/**
	 * Return the points in the buffer as an ordered array
	 */
	public double[] doubleArray() {
		double[] data = new double[buffer_.length];
		for(int i=0;i<buffer_.length;i++) {
			// Reading starts at the oldest slot, so the result runs oldest to newest. With size 4,
			// initial value 0 and adds of 5 and 6, the result is [0, 0, 5, 6].
			data[i] = buffer_[(buffer_idx_ + i) % buffer_.length];
		}
		return data;
	}
	
	/**
	 * Return the points in the buffer as an ordered array
	 */
	public int[] integerArray() {
		int[] data = new int[buffer_.length];
		for(int i=0;i<buffer_.length;i++) {
			data[i] = (int)Math.round(buffer_[(buffer_idx_ + i) % buffer_.length]);
		}
		return data;
	}
	
	/**
	 * Return the mean of the values in the buffer as a double
	 */
	public double doubleMean() {
		// All slots count, so entries never written still hold the initial value and pull the mean
		// toward it.
		return MathFunctions.getMean(buffer_);
	}
	
	/**
	 * Return the mean of the values in the buffer as an integer
	 */
	public int integerMean() {
		return (int)Math.round(MathFunctions.getMean(buffer_));
	}
	
	/**
	 * Return the median of the values in the buffer as a double
	 */
	public double doubleMedian() {
		return MathFunctions.getMedian(buffer_);
	}
	
	/**
	 * Return the median of the values in the buffer as an integer
	 */
	public int integerMedian() {
		return (int)Math.round(MathFunctions.getMedian(buffer_));
	}
	
	/**
	 * Return the standard deviation value of the values in the buffer
	 */
	public double standardDeviation() {
		return MathFunctions.getStandardDeviation(buffer_);
	}
	
	/**
	 * List all the values in the buffer
	 */
	public void list() {
		for(int i=0;i<buffer_.length;i++) {
			System.out.println("[" + ((buffer_idx_ + i) % buffer_.length) + "] " + buffer_[(buffer_idx_ + i) % buffer_.length]);
		}
	}
	
}

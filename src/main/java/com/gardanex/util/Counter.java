/*
 * Keeps an int count that starts at a set value and moves by a fixed step through inc and dec, or
 * by any amount through add and dec(int), with no overflow check.
 */
package com.gardanex.util;

public class Counter {
	
	private int initv_ = 0;
	
	private int count_ = 0;
	
	private int delta_ = 1;
	
	public Counter() {
		this(0, 1);
	}
	
	public Counter(int initv) {
		this(initv, 1);
	}

	public Counter(int initv, int incv) {
		initv_ = initv;
		count_ = initv;
		delta_ = incv;
	}
	
	public void add(int v) {
		count_ += v;
	}

	public void inc() {
		count_ += delta_;
	}
	
	public void dec() {
		count_ -= delta_;
	}

	public void dec(int v) {
		count_ -= v;
	}
	
	public int getCount() {
		return count_;
	}
	
	public boolean isPositive() {
		if(count_ > 0) {
			return true;
		}
		return false;
	}

	public boolean isZero() {
		if(count_ == 0) {
			return true;
		}
		return false;
	}
	
	public boolean isNegative() {
		if(count_ < 0) {
			return true;
		}
		return false;
	}
	
	public void resetCounter() {
		resetCounter(initv_);
	}
	
	/**
	 * Changes only the count; the no-argument reset still restores the start value given to the
	 * constructor.
	 */
	public void resetCounter(int initv) {
		count_ = initv;
	}
}

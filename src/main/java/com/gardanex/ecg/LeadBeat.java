package com.gardanex.ecg;

import com.gardanex.math.MathFunctions;

/**
 * Class which stores per lead information about a beat
 */
public class LeadBeat {

	/**
	 * Signal for this beat
	 */
	private int[] signal_;

	/**
	 * ID for this beat
	 */
	private String id_;

	/**
	 * quality measure
	 */
	private int total_qa_;

	/**
	 * Signal strength quality measure
	 */
	private int signal_strength_;

	/**
	 * Constructor
	 */
	public LeadBeat(String id, int[] signal) {

		this(id, signal, 0, 0);
	}

	/**
	 * Constructor
	 */
	public LeadBeat(String id, int[] signal, int tqa, int strength) {

		this.id_ = id;
		// Copies the samples, so later changes to the caller's array do not reach this beat. A
		// null signal throws NullPointerException.
		this.signal_ = new int[signal.length];

		for (int i = 0; i < signal.length; i++)
			this.signal_[i] = signal[i];

		this.total_qa_ = tqa;
		this.signal_strength_ = strength;
	}

	/**
	 * Constructor
	 */
	public LeadBeat(String id, int[] signal, double tqa, double strength) {

		// Math.round rounds half up before narrowing to int: 2.5 gives 3 and -2.5 gives -2.
		this(id, signal, (int) Math.round(tqa), (int) Math.round(strength));
	}

	/**
	 * Gets the signal for this beat
	 * 
	 * @return value
	 */
	public int[] getSignal() {

		// Returns the stored array itself, not a copy. adjustBaseline changes it in place, so
		// holders of this array see the shift.
		return signal_;
	}

	/**
	 * Gets a copy of the signal for this beat with absolute values
	 * 
	 * @return value
	 */
	public int[] getAbsSignal() {

		int[] abs_signal = new int[this.signal_.length];

		for (int i = 0; i < this.signal_.length; i++)
			abs_signal[i] = Math.abs(this.signal_[i]);

		return abs_signal;
	}

	/**
	 * Gets ID of this beat
	 * 
	 * @return value
	 */
	public String getID() {

		return id_;
	}

	/**
	 * Gets total qa metric for this beat
	 * 
	 * @return value
	 */
	public int getTotalQA() {

		return total_qa_;
	}

	/**
	 * Gets signal strength metric for this beat
	 * 
	 * @return value
	 */
	public int getSignalStrength() {

		return signal_strength_;
	}

	/**
	 * Adjusts baseline for the beat
	 * 
	 * @param adj amount to shift
	 */
	public void adjustBaseline(int adj) {

		for (int i = 0; i < this.signal_.length; i++)
			this.signal_[i] -= adj;
	}

	/**
	 * Gets a segment of the signal for this beat
	 * 
	 * @param starti starting index
	 * @param stopi ending index (inclusive)
	 * @return segment
	 */
	public int[] getSegment(int starti, int stopi) {

		// stopi is inclusive, so 10..14 gives 5 samples. A starti equal to stopi + 1 gives an
		// empty segment.
		int[] segment = new int[stopi - starti + 1];

		for (int i = 0; i < segment.length; i++)
			segment[i] = this.signal_[i + starti];

		return segment;
	}

	/**
	 * 
	 * @param starti starting index
	 * @param stopi ending index
	 * @return mean distance below and above the mean
	 */
	public int[] getNoiseRange(int starti, int stopi) {

		int[] segment = getSegment(starti, stopi);

		int mean_val = MathFunctions.getMean(segment);

		int sum_pos = 0;
		int pos_count = 0;
		int sum_neg = 0;
		int neg_count = 0;

		for (int i = 0; i < segment.length; i++) {

			int diff = segment[i] - mean_val;

			// Samples equal to the mean count on the upper side, which pulls the upper average
			// down.
			if (diff >= 0) {

				sum_pos += diff;
				pos_count++;
			} else {

				sum_neg += -diff;
				neg_count++;
			}
		}

		int[] range = new int[2];

		// Guards against dividing by zero when no sample falls on a side. Integer division
		// truncates, so 5 over 2 samples gives 2.
		if (neg_count > 0)
			range[0] = sum_neg / neg_count;
		else
			range[0] = 0;

		if (pos_count > 0)
			range[1] = sum_pos / pos_count;
		else
			range[1] = 0;

		return range;
	}

	/**
	 * 
	 * @param starti starting index
	 * @param stopi ending index
	 * @return minimum and maximum values in range
	 */
	public int[] getSignalRange(int starti, int stopi) {

		int[] segment = getSegment(starti, stopi);

		int[] max_val = MathFunctions.getMax(segment);
		int[] min_val = MathFunctions.getMin(segment);

		int[] range = new int[2];
		range[0] = min_val[0];
		range[1] = max_val[0];

		return range;
	}

}

package com.gardanex.ecg;

/**
 * A default implementation of IPacerSpike specifying the
 * details associated with a known pacing pulse in an ECG.
 */
public class PacerSpike implements IPacerSpike
{
	/**
	 * Null when the spike is built through the constructor that takes no ID.
	 */
	private String id_;
	/**
	 * onset_, peak_ and offset_ are 0-based sample indices; peak_value_ is a deviation, not an
	 * index.
	 */
	private int onset_;
	private int offset_;
	private int peak_;
	private int peak_value_;

	/**
	 * Load the pacer spike information, without an ID.
	 * @param onset Beginning of the pacing pulse deflection (0-based index into input signal)
	 * @param peak Maximum deflection of the pacing pulse signal (0-based index into input signal)
	 * @param peak_value maximum deviation of the pacing pulse
	 * @param offset End of the pacing pulse deflection (0-based index into input signal)
	 * @throws IllegalArgumentException If any of the timing values are negative
	 */
	public PacerSpike(int onset, int peak, int peak_value, int offset)
		throws IllegalArgumentException
	{
		// Delegates with a null ID, so getID() returns null for spikes built this way.
		this(null, onset, peak, peak_value, offset);
	}

	/**
	 * Load the pacer spike information.
	 * @param id ID (key) value that should be associated with the pacing pulse
	 * @param onset Beginning of the pacing pulse deflection (0-based index into input signal)
	 * @param peak Maximum deflection of the pacing pulse signal (0-based index into input signal)
	 * @param peak_value maximum deviation of the pacing pulse
	 * @param offset End of the pacing pulse deflection (0-based index into input signal)
	 * @throws IllegalArgumentException If any of the timing values are negative
	 */
	public PacerSpike(String id, int onset, int peak, int peak_value, int offset)
		throws IllegalArgumentException
	{
		// Only the three indices are checked against zero; peak_value is not, and may be negative.
		// The order of onset, peak and offset relative to each other is not checked.
		if(onset < 0)
			throw new IllegalArgumentException("PacerSpike::constructor - onset index less than 0 [" + onset + "]");
		if(peak < 0)
			throw new IllegalArgumentException("PacerSpike::constructor - peak index less than 0 [" + peak + "]");
		if(offset < 0)
			throw new IllegalArgumentException("PacerSpike::constructor - offset index less than 0 [" + offset + "]");
		id_ = id;
		onset_ = onset;
		peak_ = peak;
		peak_value_ = peak_value;
		offset_ = offset;
	}

	/**
	 * @see com.gardanex.ecg.IPacerSpike#getID()
	 */
	public String getID()
	{
		return id_;
	}

	/**
	 * @see com.gardanex.ecg.IPacerSpike#getOnset()
	 */
	public int getOnset()
	{
		return onset_;
	}

	/**
	 * @see com.gardanex.ecg.IPacerSpike#getPeak()
	 */
	public int getPeak()
	{
		return peak_;
	}

	/**
	 * @see com.gardanex.ecg.IPacerSpike#getPeakValue()
	 */
	public int getPeakValue()
	{
		return peak_value_;
	}

	/**
	 * @see com.gardanex.ecg.IPacerSpike#getOffset()
	 */
	public int getOffset()
	{
		return offset_;
	}

	/**
	 * @see com.gardanex.ecg.IPacerSpike#getWidth()
	 */
	public int getWidth()
	{
		// Width counts both end samples, so onset 10 and offset 14 give 5. If offset comes before
		// onset, the result is zero or negative.
		return offset_ - onset_ + 1;
	}
}

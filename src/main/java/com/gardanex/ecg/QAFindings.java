package com.gardanex.ecg;

import java.io.Serializable;
import java.util.List;

/**
 * Result object of Qa algorithm.
 */
public class QAFindings implements IQA, Serializable
{

	/** Serial UID version */
	private static final long serialVersionUID = 1L;

	/**
	 * The scalar results default to 0.0, so an unset value reads the same as a computed zero. The
	 * arrays stay null until their setter receives a non-empty list.
	 */
	protected double global_qa_ = 0.0d;
	protected double signal_strength_ = 0.0d;
	protected double hifreq_strength_ = 0.0d;
	protected double[] high_frequency_qa_;
	protected double[] signal_energy_;
	protected double[] baseline_wander_qa_;
	protected double[] snr_qa_;

	public QAFindings()
	{
	}

	/**
	 * Reports only the three scalar values; the arrays are left out.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("QA: ");
		sb.append(global_qa_);
		sb.append(" sig ");
		sb.append(signal_strength_);
		sb.append(" hifreq ");
		sb.append(hifreq_strength_);
		return sb.toString();
	}

	/**
	 * Set the total of the QA calculation.
	 * @param v A non-negative number between 0 and 100.
	 */
	public void setTotalQA(Double v)
	{
		// A null argument leaves the stored value as it was rather than resetting it to 0.
		if (v != null) {
			setTotalQA(v.doubleValue());
		}
	}

	/**
	 * Set the total QA calculation.
	 * @param v A non-negative number between 0 and 100.
	 */
	public void setTotalQA(double v)
	{
		// The 0 to 100 range is the caller's responsibility; any double, including NaN, is stored
		// as given.
		global_qa_ = v;
	}

	/**
	 * Returns the total of the QA calculation.
	 * @return double  The total QA value, 0 if none was set.
	 */
	public double getTotalQA()
	{
		return global_qa_;
	}

	/**
	 * Set the general signal strength.
	 * @param v A non-negative number between 0 and 100.
	 */
	public void setSignalStrength(Double v)
	{
		if (v != null) {
			setSignalStrength(v.doubleValue());
		}
	}

	/**
	 * Set the general signal strength.
	 * @param v A non-negative number between 0 and 100.
	 */
	public void setSignalStrength(double v)
	{
		signal_strength_ = v;
	}

	/**
	 * Returns the general signal strength.
	 * @return double  The signal strength.
	 */
	public double getSignalStrength()
	{
		return signal_strength_;
	}

	/**
	 * Set the general high frequency strength.
	 * @param v A non-negative number between 0 and 100.
	 */
	public void setHiFreqStrength(Double v)
	{
		if (v != null) {
			setHiFreqStrength(v.doubleValue());
		}
	}

	/**
	 * Set the general high frequency strength.
	 * @param v A non-negative number between 0 and 100.
	 */
	public void setHiFreqStrength(double v)
	{
		hifreq_strength_ = v;
	}

	/**
	 * Returns the general high frequency strength.
	 * @return double  The high frequency strength.
	 */
	public double getHiFreqStrength()
	{
		return hifreq_strength_;
	}

	/**
	 * Sets the signal energy values of the calculation.
	 * @param v List of values representing the signal energy values of the
	 * calculation.  A null or empty list leaves the current values unchanged.
	 * Each value must be between 0 and 100.
	 */
	public void setSignalEnergy(List<Double> v)
	{
		// The list is copied into a new array, so later changes to the list do not reach this
		// object. A null element fails with NullPointerException when it is unboxed into the
		// array.
		if(v == null || v.size() <= 0) return;

		signal_energy_ = new double[v.size()];
		for(int i=0; i<v.size(); i++) {
			signal_energy_[i] = v.get(i);
		}
	}

	/**
	 * Returns the signal energy values of the calculation.
	 * @return double[]  The signal energy values of the calculation.  Can be null if 
	 * signal energy is not calculated.
	 */
	public double[] getSignalEnergy()
	{
		// Returns the stored array itself, so changes the caller makes to it show up in this
		// object.
		return signal_energy_;
	}

	/**
	 * Sets the general high frequency noise values of the high frequency noise 
	 * calculation.
	 * @param v List of values representing the high frequency noise values of the
	 * high frequency noise calculation.  A null or empty list leaves the current
	 * values unchanged.  Each value must be between 0 and 100.
	 */
	public void setHighFrequencyNoise(List<Double> v)
	{
		// Same copy rules and same empty-list behaviour as setSignalEnergy.
		if(v == null || v.size() <= 0) return;

		high_frequency_qa_ = new double[v.size()];
		for(int i=0; i<v.size(); i++) {
			high_frequency_qa_[i] = v.get(i);
		}
	}

	/**
	 * Returns the general high frequency noise values of the high frequency noise 
	 * calculation.
	 * @return double[]  The general high frequency noise values of the high frequency noise 
	 * calculation.
	 */
	public double[] getHighFrequencyNoise()
	{
		return high_frequency_qa_;
	}

	/**
	 * Sets the signal-to-noise ratio values of the calculation.
	 * @param v List of values representing the signal-to-noise ratio values of the
	 * calculation.  A null or empty list leaves the current values unchanged.
	 * Each value must be between 0 and 100.
	 */
	public void setSNR(List<Double> v)
	{
		if(v == null || v.size() <= 0) return;

		snr_qa_ = new double[v.size()];
		for(int i=0; i<v.size(); i++) {
			snr_qa_[i] = v.get(i);
		}
	}

	/**
	 * Returns the signal-to-noise ratio values of the calculation.
	 * @return double[]  The signal-to-noise ratio values of the calculation.  Can be null if signal-to-noise ratio 
	 * is not calculated.
	 */
	public double[] getSNR()
	{
		return snr_qa_;
	}

	/**
	 * Sets the baseline wander percentage values of the calculation.
	 * @param v List of values representing the baseline wander percentage values of
	 * the calculation.  A null or empty list leaves the current values unchanged.
	 * Each value must be between 0 and 100.
	 */
	public void setBaselineWander(List<Double> v)
	{
		if(v == null || v.size() <= 0) return;

		baseline_wander_qa_ = new double[v.size()];
		for(int i=0; i<v.size(); i++) {
			baseline_wander_qa_[i] = v.get(i);
		}
	}

	/**
	 * Returns the baseline wander percentage values of the calculation.
	 * @return double[]  The baseline wander percentage values of the calculation.  Can be null if baseline 
	 * wander qa is not calculated.
	 */
	public double[] getBaselineWander()
	{
		return baseline_wander_qa_;
	}
}

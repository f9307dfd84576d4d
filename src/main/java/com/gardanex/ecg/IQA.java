package com.gardanex.ecg;

import java.util.List;

/**
 * Interface specifying a minimum set of methods to be implemented when creating a class
 * which represents a set of QA metrics for an IEcgBeat.
 * 
 */
public interface IQA {

	/**
	 * Sets the overall quality assessment metric.
	 *  
	 * @param value the metric
	 */
	public void setTotalQA(double value);

	/**
	 * Sets the overall quality assessment metric.
	 *  
	 * @param value the metric
	 */
	public void setTotalQA(Double value);

	/**
	 * Gets the overall quality assessment metric.
	 * 
	 * @return the metric
	 */
	public double getTotalQA();

	/**
	 * Sets the signal strength of the beat.
	 *  
	 * @param value the metric
	 */
	public void setSignalStrength(double value);

	/**
	 * Sets the signal strength of the beat.
	 *  
	 * @param value the metric
	 */
	public void setSignalStrength(Double value);

	/**
	 * Gets the signal strength of the beat.
	 * 
	 * @return the metric
	 */
	public double getSignalStrength();

	/**
	 * Sets the high frequency strength of the beat (low-quality).
	 *  
	 * @param value the metric
	 */
	public void setHiFreqStrength(double value);

	/**
	 * Sets the high frequency strength of the beat (low-quality).
	 *  
	 * @param value the metric
	 */
	public void setHiFreqStrength(Double value);

	/**
	 * Gets the high frequency strength of the beat (low-quality).
	 * 
	 * @return the metric
	 */
	public double getHiFreqStrength();

	/**
	 * Sets the signal energy of each beat channel.
	 * 
	 * @param values
	 */
	public void setSignalEnergy(List<Double> values);

	/**
	 * Gets the signal energy of each beat channel.
	 * 
	 * @return values
	 */
	public double[] getSignalEnergy();

	/**
	 * Sets the high frequency noise of each beat channel.
	 * 
	 * @param values
	 */
	public void setHighFrequencyNoise(List<Double> values);

	/**
	 * Gets the high frequency noise of each beat channel.
	 * 
	 * @return values
	 */
	public double[] getHighFrequencyNoise();

	/**
	 * Sets the signal-to-noise ratio of each beat channel.
	 * 
	 * @param values
	 */
	public void setSNR(List<Double> values);

	/**
	 * Gets the signal-to-noise ratio of each beat channel.
	 * 
	 * @return values
	 */
	public double[] getSNR();

	/**
	 * Sets the baseline wander for each beat channel.
	 * 
	 * @param values
	 */
	public void setBaselineWander(List<Double> values);

	/**
	 * Gets the baseline wander for each beat channel.
	 * 
	 * @return values
	 */
	public double[] getBaselineWander();

}

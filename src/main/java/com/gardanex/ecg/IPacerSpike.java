package com.gardanex.ecg;

/**
 * Interface defining properties of a pacer spike.
 */
public interface IPacerSpike {

	/**
	 * Gets the identifier of the spike.
	 * 
	 * @return the identifier
	 */
	public String getID();

	/**
	 * Start sample of the spike. Together with getOffset it bounds the spike, whose length
	 * getWidth gives in samples.
	 */
	public int getOnset();
	
	public int getPeak();
	
	public int getPeakValue();

	/**
	 * Gets the x sample for the end of the spike in MIT format where each sample
	 * is celled like a spreadsheet starting from the top left cell as (1,1).
	 * 
	 * @return the end sample
	 */
	public int getOffset();

	/**
	 * Gets the width of the pacemaker spike in number of samples.
	 * 
	 * @return the width in samples
	 */
	public int getWidth();

}

package com.gardanex.ecg;

import com.gardanex.ecg.analysis.IAlgorithmService;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;

/**
 * Interface specifying a minimum set of methods to be implemented
 * when creating a class which represents an ECG signal.
 */
public interface IEcgSignal {

	/**
	 * Get ECG signal resolution in uV/LSB.
	 * 
	 * @return the resolution
	 */
	public int getResolution();

	/**
	 * Get ECG  signal sample rate in Hz.
	 * 
	 * @return sample rate
	 */
	public int getSampleRate();

	/**
	 * Get number of samples for the signal.
	 * 
	 * @return number of samples
	 * @throws ECGDataNotAvailableException if the signal is empty or undefined
	 */
	public int getNumberOfSamples() throws ECGDataNotAvailableException;

	/**
	 * Get duration of the signal as a normalized time in milliseconds. The duration is
	 * always a number rounded down to the closest largest integer. If the rate results
	 * in a remainder, the remainder is truncated.
	 * 
	 * @return duration in milliseconds
	 * @throws ECGDataNotAvailableException if the signal is empty or undefined
	 */
	public long getDurationInMS() throws ECGDataNotAvailableException;

	/**
	 * Get the first data sample in the signal.
	 * 
	 * @return first sample
	 * @throws ECGDataNotAvailableException if the signal is empty or undefined
	 */
	public int getFirstSample() throws ECGDataNotAvailableException;

	/**
	 * Get the last data sample in the signal.
	 * 
	 * @return last sample
	 * @throws ECGDataNotAvailableException if the signal is empty or undefined
	 */
	public int getLastSample() throws ECGDataNotAvailableException;

	/**
	 * Get the data sample by index in the signal.
	 * 
	 * @param index of the signal
	 * @return sample value
	 * @throws ECGDataNotAvailableException if the signal is empty or undefined
	 * @throws IndexOutOfBoundsException if the index specified is not inside the
	 * 			bounds of the signal
	 */
	public int getIndexedDataSample(int index) throws ECGDataNotAvailableException,
			IndexOutOfBoundsException;

	/**
	 * Get a beat at a specified position in the signal between start and stop indices,
	 * including any special pacemaker or XYZ triggers if they are present.
	 * 
	 * @param start index of beat
	 * @param stop index of beat
	 * @return array containing all signals including triggers if any
	 * @throws ECGDataNotAvailableException if the signal is empty or undefined
	 * @throws IllegalArgumentException if the start index is greater than the stop index
	 * @throws IndexOutOfBoundsException if the indices specified are not in the
	 * 			range of the signal
	 */
	public int[] getBeatAt(int start, int stop) throws ECGDataNotAvailableException,
			IllegalArgumentException, IndexOutOfBoundsException;
	
	/**
	 * Get a beat at a specified position in the signal between start and stop indices,
	 * including any special pacemaker or XYZ triggers if they are present. If
	 * the required segment falls out the range of the signal, the signal is auto
	 * filled by replicating the start and the end of the signal.
	 * 
	 * @param start index of beat
	 * @param stop index of beat
	 * @return array containing all signals including triggers if any
	 * @throws ECGDataNotAvailableException if the signal is empty or undefined
	 * @throws IllegalArgumentException if the start index is greater than the stop index
	 */
	public int[] getAutoFillBeatAt(int start, int stop)
			throws ECGDataNotAvailableException, IllegalArgumentException;
			
	/**
	 * Function to get a copy of the signal data
	 * @return signal data 
	 * @throws ECGDataNotAvailableException
	 */
	public int[] getCopySignalData() throws ECGDataNotAvailableException;
	
	/**
	 * Unlike getCopySignalData, this method's contract does not promise a copy. Callers that
	 * change the returned samples should use getCopySignalData instead. Like the other accessors,
	 * it throws ECGDataNotAvailableException when there is no signal to return.
	 */
	public int[] getSignalData() throws ECGDataNotAvailableException;

	/**
	 * Remove pacer spike from defined location.
	 * 
	 * @param start position of pacer spike
	 * @param stop position of pacer spike
	 * @param template_width in number of samples of the signal that represent a pacer spike
	 * @param service algorithm service used for the removal
	 * @throws ECGDataNotAvailableException if the signal is not available
	 * @throws IndexOutOfBoundsException if the specified range is out of range
	 * @throws IllegalArgumentException if the template is too wide, or the range size is less
	 * than 2.
	 * @throws AlgorithmExecutionException if the algorithm contains an unexpected error
	 */
	public void removePacerSpike(int start, int stop, int template_width,
			IAlgorithmService service) throws ECGDataNotAvailableException,
			IndexOutOfBoundsException, IllegalArgumentException,
			AlgorithmExecutionException;
}

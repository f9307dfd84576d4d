/*
 * Holds one lead's raw integer samples together with their resolution and sample rate, and hands
 * out views of them: single samples, fixed windows that fail when they run past the data, windows
 * padded with edge samples, and the stored array itself or a copy of it. The three-argument
 * constructor and the setters reject a resolution or rate below 1, while the no-argument and
 * one-argument constructors leave both at 0, so getDurationInMS works with whatever rate is
 * stored. removePacerSpike hands this object and a spike description to an algorithm service and
 * runs it. Subclasses read signal_ directly.
 */
package com.gardanex.ecg;

import com.gardanex.ecg.analysis.IAlgorithmService;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.math.Conversions;

//=============================================================================
//File:     EcgData.java
//Package:  com.gardanex.ecg
//
/**
 * An implementation of a single ECG lead signal and its
 * associated properties.
 * Parent class of an EcgLead (contains more information for a single ecg lead)
 */
//=============================================================================

public class EcgData implements IEcgSignal {
	
	//== VARIABLES =============================================================

	// ecg lead data
	protected int[] signal_;
	
	// ecg resolution
	protected int resolution_;
	
	// ecg samplerate
	protected int sample_rate_;

	//== CONSTRUCTORS ==========================================================

	/** constructor */
	//--------------------------------------------------------------------------
	public EcgData() {
		super();
		// The signal starts as null, so every method that reads samples throws
		// ECGDataNotAvailableException until setSignalData supplies an array.
		this.signal_ = null;
		this.resolution_ = 0;
		this.sample_rate_ = 0;
	}

	/** constructor */
	//--------------------------------------------------------------------------
	public EcgData(final int[] ecg_data) throws IllegalArgumentException  {
		super();
		if (ecg_data == null) throw new IllegalArgumentException("EcgData::constructor - NULL ecg data");
		// The caller's array is kept rather than copied, so later writes the caller makes to it
		// change this signal too.
		this.signal_ = ecg_data;
		this.resolution_ = 0;
		this.sample_rate_ = 0;
	}

	/** constructor */
	//--------------------------------------------------------------------------
	public EcgData(final int[] data, final int resolution, final int sample_rate) throws IllegalArgumentException {
		super();
		if (data == null) throw new IllegalArgumentException("EcgData::constructor - NULL ecg data");
		// Both resolution and sample rate must be at least 1; zero and negative values are
		// rejected before any field is assigned.
		if (resolution <= 0) 
			throw new IllegalArgumentException("EcgData::constructor - invalid signal resolution [" + resolution + "]");
		if (sample_rate <= 0) 
			throw new IllegalArgumentException("EcgData::constructor - invalid signal samplerate [" + sample_rate + "]");
		this.signal_ = data;
		this.resolution_ = resolution;
		this.sample_rate_ = sample_rate;
	}

	//== IMPLEMENTATION ========================================================

	/** 
	 * @see com.gardanex.ecg.IEcgSignal#getResolution()
	 */
	//--------------------------------------------------------------------------
	public int getResolution() { return this.resolution_; }

	/** 
	 * @see com.gardanex.ecg.IEcgSignal#getSampleRate()
	 */
	//--------------------------------------------------------------------------
	public int getSampleRate() {
		return this.sample_rate_;
	}

	/**
	 * @see com.gardanex.ecg.IEcgSignal#getNumberOfSamples()
	 */
	public int getNumberOfSamples() throws ECGDataNotAvailableException {
		if (this.signal_ == null) throw new ECGDataNotAvailableException("EcgData::getNumberOfSamples - NULL ecg signal");
		return this.signal_.length;
	}
	
	/**
	 * @see com.gardanex.ecg.IEcgSignal#getDurationInMS()
	 */
	public long getDurationInMS() throws ECGDataNotAvailableException {
		if (this.signal_ == null) throw new ECGDataNotAvailableException("EcgData::getNumberOfSamples - NULL ecg signal");
		// The sample count is converted to milliseconds at the stored rate, and the result is
		// rounded to the nearest whole millisecond.
		return Math.round(Conversions.samplesToMs(this.signal_.length, this.getSampleRate()));
	}
	
	/**
	 * @see com.gardanex.ecg.IEcgSignal#getFirstSample()
	 */
	public int getFirstSample() throws ECGDataNotAvailableException {
		if ((this.signal_==null) || (this.signal_.length == 0)) 
			throw new ECGDataNotAvailableException("EcgData::firstSample - NULL ecg signal");
		return this.signal_[0];
	}

	/**
	 * @see com.gardanex.ecg.IEcgSignal#getLastSample()
	 */
	public int getLastSample() throws ECGDataNotAvailableException {
		if ((this.signal_==null) || (this.signal_.length == 0)) 
			throw new ECGDataNotAvailableException("EcgData::lastSample - NULL ecg signal");
		return this.signal_[this.signal_.length - 1];
	}

	/** 
	 * @see com.gardanex.ecg.IEcgSignal#getIndexedDataSample(int)
	 */
	//--------------------------------------------------------------------------
	public int getIndexedDataSample(final int index) throws ECGDataNotAvailableException, IndexOutOfBoundsException {
		if ((this.signal_==null) || (this.signal_.length == 0)) 
			throw new ECGDataNotAvailableException("EcgData::getIndexedDataSample - NULL ecg signal");
		// Any failure from indexing, including a negative index, is rethrown as
		// IndexOutOfBoundsException with the bad index in the message.
		try {
			return this.signal_[index];
		} catch (Exception ex) {
			throw new IndexOutOfBoundsException("EcgData::getIndexedDataSample - index error [" + index + "]");
		}
	}

	/**
	 * @see com.gardanex.ecg.IEcgSignal#getBeatAt(int, int)
	 */
	//--------------------------------------------------------------------------
	public int[] getBeatAt(final int offset, final int number_of_samples) 
	throws ECGDataNotAvailableException, IllegalArgumentException, IndexOutOfBoundsException {
		if ((signal_==null)||(signal_.length==0)) 
			throw new ECGDataNotAvailableException("EcgData::getBeatAt - NULL ecg signal");
		if (number_of_samples <= 0) 
			throw new IllegalArgumentException("EcgData::getBeatAt - number of samples must be > 0");
		// The window must lie wholly inside the signal; for example, offset 10 with 5 samples
		// copies indices 10 to 14. If any index falls outside, the whole call fails with the
		// attempted range in the message, and no partial window is returned.
		try {
			int[] beat = new int[number_of_samples];
			for (int i = 0; i < number_of_samples; i++) beat[i] = signal_[offset + i];
			return beat;
		} catch (Exception ex) {
			throw new IndexOutOfBoundsException("EcgData::getBeatAt - error in index [" + 
				offset + " to " + (offset + number_of_samples - 1) + "]");
		}
	}

	/**
	 * @see com.gardanex.ecg.IEcgSignal#getAutoFillBeatAt(int, int)
	 */
	//--------------------------------------------------------------------------
	public int[] getAutoFillBeatAt(final int offset, final int number_of_samples) 
	throws ECGDataNotAvailableException, IllegalArgumentException {
		if ((signal_==null)||(signal_.length==0)) 
			throw new ECGDataNotAvailableException("EcgData::getAutoFillBeatAt - NULL ecg signal");
		if (number_of_samples <= 0) 
			throw new IllegalArgumentException("EcgData::getBeatAt - number of samples must be > 0");
		int[] beat = new int[number_of_samples];
		// samples outside the signal are filled with the first or last sample
		for (int i = 0; i < number_of_samples; i++) {
			// Out-of-range positions repeat the nearest edge sample, so this never throws for an
			// index. For a 100-sample signal, offset -2 with 5 samples gives s0, s0, s0, s1, s2,
			// and offset 98 with 5 samples gives s98, s99, s99, s99, s99.
			if ((offset + i) < 0) beat[i] = signal_[0];
			else if ((offset + i) >= signal_.length) beat[i] = signal_[signal_.length - 1];
			else beat[i] = signal_[offset + i];
		}
		return beat;
	}

	/** 
	 * @see com.gardanex.ecg.IEcgSignal#getSignalData()
	 */
	//--------------------------------------------------------------------------
	public int[] getSignalData() throws ECGDataNotAvailableException {
		if (this.signal_ == null || this.signal_.length == 0) 
			throw new ECGDataNotAvailableException("EcgData::getSignalData - NULL ecg signal");
		// This returns the stored array itself, so writes by the caller change this signal; use
		// getCopySignalData for an independent array.
		return this.signal_;
	}

	/** 
	 * @see com.gardanex.ecg.IEcgSignal#getCopySignalData()
	 */
	//--------------------------------------------------------------------------
	public int[] getCopySignalData() throws ECGDataNotAvailableException {
		if (this.signal_ == null || this.signal_.length == 0) 
			throw new ECGDataNotAvailableException("EcgData::getCopySignalData - NULL ecg signal");
		
		// The copy is made element by element into a new array, so the caller can change the
		// result without touching signal_.
		final int[] result = new int[this.signal_.length];
		for (int i = 0; i < this.signal_.length; i++) {
			result[i] = this.signal_[i];
		}
		return result;
	}

	/**
	 * Sets the signal data.
	 */
	//--------------------------------------------------------------------------
	public void setSignalData(int[] ecg_data) 
	throws IllegalArgumentException  {
		// Only the array is replaced; resolution and sample rate keep their previous values. An
		// empty array is accepted here, but the sample accessors such as getFirstSample and
		// getBeatAt then throw.
		if (ecg_data == null) throw new IllegalArgumentException("EcgData::setSignalData - NULL ecg signal");
		this.signal_ = ecg_data;
	}

	/**
	 * Sets the signal data and its samplerate.
	 */
	//--------------------------------------------------------------------------
	public void setSignalData(final int[] ecg_data, final int sample_rate) 
	throws IllegalArgumentException  {
		if (ecg_data == null) throw new IllegalArgumentException("EcgData::setSignalData - NULL ecg signal");
		// The rate is validated before either field is assigned, so a rejected call leaves both
		// the old data and the old rate in place.
		if (sample_rate <= 0) throw new IllegalArgumentException("EcgData::setSignalData - samplerate must be > 0 [" + sample_rate + "]");
		this.signal_ = ecg_data;
		this.sample_rate_ = sample_rate;
	}

	/**
	 * Sets the signal resolution.
	 */
	//--------------------------------------------------------------------------
	public void setResolution(int resolution) 
	throws IllegalArgumentException {
		if (resolution <= 0) throw new IllegalArgumentException("EcgData::setResolution - signal resolution must be > 0 ["+resolution+"]");
		this.resolution_ = resolution;
	}

	/**
	 * Sets the signal samplerate.
	 */
	//--------------------------------------------------------------------------
	public void setSampleRate(final int sample_rate) 
	throws IllegalArgumentException {
		if (sample_rate <= 0) throw new IllegalArgumentException("EcgData::setSampleRate - samplerate must be > 0 ["+sample_rate+"]");
		this.sample_rate_ = sample_rate;
	}

	/**
	 * Uses the given service provider to process the signal to remove a pacemaker
	 * spike identified by start, stop and peak.
	 * @param start
	 * @param peak
	 * @param stop
	 * @param handler
	 * @throws ECGDataNotAvailableException
	 * @throws IndexOutOfBoundsException
	 * @throws IllegalArgumentException
	 * @throws AlgorithmExecutionException
	 */
	public void removePacerSpike(final int start, final int peak, final int stop, final IAlgorithmService handler)
	throws ECGDataNotAvailableException, IndexOutOfBoundsException, IllegalArgumentException, AlgorithmExecutionException {

		// The spike must satisfy 0 <= start <= stop < length. peak is not range-checked here, but
		// it is used directly as an index into signal_ when the spike is built, so it must also
		// lie inside the array.
		if ((this.signal_==null)||(this.signal_.length==0)) 
			throw new ECGDataNotAvailableException("EcgData::removePacerSpike - NULL ecg signal");
		
		if (start < 0)
			throw new IndexOutOfBoundsException("EcgData::removePacerSpike - negative start index "+start);
		
		if (stop >= signal_.length)
			throw new IndexOutOfBoundsException("EcgData::removePacerSpike - stop index exceeds data length "+stop);
		
		if (stop < start)
			throw new IllegalArgumentException("EcgData::removePacerSpike - start index must be less than or equal to stop index");
		
		// The service gets this object under "ecg.data" and, under "spikes.single", a PacerSpike
		// holding the start index, the peak index, the sample value at the peak and the stop
		// index. Both are set before service() is called.
		handler.setData("ecg.data", this);
		handler.setData("spikes.single", new PacerSpike(start, peak, signal_[peak], stop));
		
		try {
			handler.service();
		} catch (InsufficientDataException ide) {
			// Only InsufficientDataException is translated here, into an
			// AlgorithmExecutionException that carries the handler's ID; other exceptions from the
			// service propagate unchanged.
			throw new AlgorithmExecutionException(handler.getID(), ide.toString());
		}
		
		return;
	}
	
}

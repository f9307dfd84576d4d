package com.gardanex.ecg;

import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;

//=============================================================================
//File:     EcgBeat.java
//Package:  com.gardanex.ecg
//
/**
 * An implemenentation of an ecg beat. An ECG beat captures
 * a small section of the ecg signal (typically one or two beats)
 * together with an ID and the position of the fiducial point.
 */
//=============================================================================
public class EcgBeat extends EcgData implements IEcgBeat {

	//== VARIABLES ================================================================
	private int id_;

	/** location (in samples) of the fiducial point in the beat */
	private int fiducial_;

	//== CONSTRUCTORS ==========================================================

	/**
	 * Constructor; the fiducial point is placed in the middle of the beat
	 * @param id
	 * @param beat
	 * @param resolution
	 * @param sample_rate
	 * @throws IllegalArgumentException
	 */
	public EcgBeat(int id, int[] beat, int resolution, int sample_rate) throws IllegalArgumentException {
		super(beat, resolution, sample_rate);
		this.id_ = id;

		// The super constructor already rejects a null beat. A 9-sample beat puts the fiducial at
		// 4, and a 10-sample beat puts it at 5, just right of the centre.
		if (beat == null) this.fiducial_ = 0;
		else              this.fiducial_ = beat.length / 2;
	}

	/**
	 * Constructor
	 * @param id
	 * @param beat
	 * @param resolution
	 * @param sample_rate
	 * @param fiducial
	 * @throws IllegalArgumentException
	 */
	public EcgBeat(int id, int[] beat, int resolution, int sample_rate, int fiducial) throws IllegalArgumentException {
		super(beat, resolution, sample_rate);
		this.id_ = id;
		// The fiducial is stored as given and is not checked against the beat length. getTemplate
		// pads any part of its window that falls outside the signal.
		this.fiducial_ = fiducial;
	}

	//== IMPLEMENTATION ========================================================

	/**
	 * @see com.gardanex.ecg.IEcgBeat#getID()
	 */
	public int getID() {  return this.id_; }

	/**
	 * @see com.gardanex.ecg.IEcgBeat#setID(int)
	 */
	public void setID(int id) {  this.id_ = id; }
	
	/**
	 * @see com.gardanex.ecg.IEcgBeat#setFiducial(int)
	 */
	public void setFiducial(int fiducial) {
		this.fiducial_ = fiducial;
	}

	/** 
	 * @see com.gardanex.ecg.IEcgBeat#getFiducial()
	 */
	public int getFiducial() {
		return this.fiducial_;
	}
	
	/**
	 * @see com.gardanex.ecg.IEcgBeat#getTemplate(int)
	 */
	public int[] getTemplate(int span)	throws ECGDataNotAvailableException, IllegalArgumentException, IndexOutOfBoundsException {

		// The window is 2*span+1 samples centred on the fiducial. With fiducial 10 and span 3 it
		// covers samples 7..13.
		int starti = this.fiducial_ - span;
		int stopi = this.fiducial_ + span + 1;
		
		// if the requested window extends beyond the current signal buffer, create a new
		// buffer and fill it with 0's
		if ((starti < 0) || (stopi > this.signal_.length)) {
			// Positions before 0 or past the end are padded with 0. The returned template
			// therefore always has 2*span+1 entries, even near the edges.
			final int[] data = new int[stopi - starti];
			for (int i = starti; i < stopi; i++) {
				if ((i >= 0) && (i < this.signal_.length)) {
					data[i-starti] = this.signal_[i];
				} else { 
					data[i-starti] = 0; 
				}
			}
			return data;
		} else {
		    // The window lies fully inside the signal, so a plain copy through getBeatAt is
		    // enough.
		    return getBeatAt(this.fiducial_ - span, 2 * span + 1);
		}
	}

}

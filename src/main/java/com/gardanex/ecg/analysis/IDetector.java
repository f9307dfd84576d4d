package com.gardanex.ecg.analysis;

import com.gardanex.ecg.IBeatAnnotationList;
import com.gardanex.ecg.IEcgSignal;
import com.gardanex.ecg.IPatientEcg;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;

/**
 * <p><b>Description:</b><br />
 * Defines methods that any detectors of signal elements
 * needs to implement to allow use by various state machine system algorithms.
 * </p>
 */
public interface IDetector {
	
	/**
	 * <p><b>Description:</b><br />
	 * Find signal element locations, and place in
	 * 	a locations object.
	 * </p>
	 * @param signal the signal within which to detect beats
	 */
	long[] findBeats(int[] signal) throws IllegalArgumentException;
	/**
	 * May throw ECGDataNotAvailableException when the signal cannot supply its samples.
	 */
	long[] findBeats(IEcgSignal signal) throws IllegalArgumentException, ECGDataNotAvailableException;
	/**
	 * Same search, with the sample count and sampling rate given by the caller.
	 */
	long[] findBeats(int[] signal, int number_samples, int sampling_rate) throws IllegalArgumentException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Find signal element locations, and place in
	 * 	a beat annotation list.
	 * </p>
	 * @param signal the signal within which to detect beats
	 */
	IBeatAnnotationList findBeatAnnotations(IPatientEcg patient) throws IllegalArgumentException, ECGDataNotAvailableException;
	/**
	 * Annotation form of findBeats(int[]).
	 */
	IBeatAnnotationList findBeatAnnotations(int[] signal) throws IllegalArgumentException;
	/**
	 * Annotation form of findBeats(IEcgSignal); carries the same data exception.
	 */
	IBeatAnnotationList findBeatAnnotations(IEcgSignal signal) throws IllegalArgumentException, ECGDataNotAvailableException;
	/**
	 * Annotation form with caller-given sample count and rate.
	 */
	IBeatAnnotationList findBeatAnnotations(int[] signal, int number_samples, int sampling_rate) throws IllegalArgumentException;

}

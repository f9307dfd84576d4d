package com.gardanex.ecg.analysis;

import com.gardanex.ecg.IBeatAnnotationList;
import com.gardanex.ecg.IFamilyAlbum;
import com.gardanex.ecg.IPatientEcg;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;

/**
 * <p><b>Description:</b><br />
 * Provides functionality for classifying elements of a particular IFamilyAlbum object.
 * </p>
 */
public interface IClassifier {
	
	/**
	 * <p><b>Description:</b><br />
	 * Classify the beats contained in the specified IPatientEcg.
	 * </p>
	 * @param patient The current patient ECG data.
	 * @param beats The existing beat annotatiosn for patient's data.
	 * @param lookup A lookup service from which to aquire
	 *  any algorithms not provided in the external
	 *  dataset.
	 */
	IBeatAnnotationList classify(IPatientEcg patient, IBeatAnnotationList beats, IAlgorithmLookupService lookup) throws IllegalArgumentException, AlgorithmExecutionException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Classify the set of supplied beat annotations.
	 * </p>
	 * @param beats The existing beat annotations to classify.
	 */
	IBeatAnnotationList classify(IBeatAnnotationList beats) throws IllegalArgumentException, AlgorithmExecutionException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Classify the beats of the supplied family album.
	 * </p>
	 * @param family all of the ECG segments for a ecg family.
	 */
	IBeatAnnotationList classify(IFamilyAlbum family) throws IllegalArgumentException, AlgorithmExecutionException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Classify the beats of the supplied family album.
	 * </p>
	 * @param patient The current patient ECG data.
	 * @param family all of the ECG segments for a ecg family.
	 */
	IBeatAnnotationList classify(IPatientEcg patient, IFamilyAlbum family) throws IllegalArgumentException, AlgorithmExecutionException;

}

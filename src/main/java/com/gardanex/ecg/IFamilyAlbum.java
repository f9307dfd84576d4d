package com.gardanex.ecg;

import com.gardanex.ecg.analysis.IAlgorithmLookupService;
import com.gardanex.ecg.analysis.IAlgorithmObject;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.IncompleteServiceException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;

import java.util.Iterator;

/**
 * Interface specifying a minimum set of methods to be implemented
 * when creating a class which represents a collection of PortraitFamilies
 * from the same lead measurement.
 */
public interface IFamilyAlbum {

	/**
	 * Adjust to global isoelectric lines by determining the isoelectric
	 * level of each of the portraits and adjusting all to that level.
	 */
	public void adjustToGlobalIsoelectric();

	/**
	 * Gets the number of families in a portrait album.
	 * 
	 * @return number of families
	 */
	public int numberOfFamilies();

	/**
	 * Adds a parent as a family portrait.
	 * 
	 * @param portrait the family portrait to add
	 * @throws IllegalArgumentException if portrait is <code>null</code>
	 */
	public void addPortrait(IFamilyPortrait portrait) throws IllegalArgumentException;

	/**
	 * Get the first family portrait in the album.
	 * 
	 * @return the first family
	 */
	public IFamilyPortrait firstPortrait();

	/**
	 * Returns an iterator which iterates the portraits of album as an ordered list.
	 * Portraits are returned in the same order as they were added into the album.
	 * 
	 * @return portrait iterator
	 */
	public Iterator<IFamilyPortrait> portraitIterator();

	/**
	 * Clears the families in the album.
	 */
	public void clearFamilies();

	/**
	 * Adds measurement to the signal feature list.
	 * 
	 * @param measurement to add
	 * @throws IllegalArgumentException if measurement is <code>null</code>
	 */
	public void addMeasurement(IQrstFeature measurement)
			throws IllegalArgumentException;

	/**
	 * Adds measurements to the signal feature list.
	 * 
	 * @param measurements to add
	 * @throws IllegalArgumentException if measurements are <code>null</code>
	 */
	public void addMeasurement(IQrstFeatureList measurements)
			throws IllegalArgumentException;

	/**
	 * Removes measurement from the signal feature list.
	 * 
	 * @param measurement to remove
	 * @throws IllegalArgumentException if measurement is <code>null</code>
	 */
	public void removeMeasurement(IQrstFeature measurement)
			throws IllegalArgumentException;

	/**
	 * Removes measurements from the signal feature list.
	 * 
	 * @param measurements to remove
	 * @throws IllegalArgumentException if measurements are <code>null</code>
	 */
	public void removeMeasurement(IQrstFeatureList measurements)
			throws IllegalArgumentException;

	/**
	 * Returns the list of signal features measured.
	 * 
	 * @return feature list
	 */
	public IQrstFeatureList getMeasurements();

	/**
	 * Returns the dominant measurements for the signal.
	 * 
	 * @return measurements
	 */
	public IQrstFeatureList getDominantMeasurements();

	/**
	 * Applies analysis to the signal given an algorithm lookup service, which
	 * will locate the best algorithm object based when matching an algorithm
	 * for the signal.
	 * 
	 * @param service for matching algorithm
	 * @throws IllegalArgumentException if service is <code>null</code>
	 * @throws IncompleteServiceException if matched algorithm is not complete
	 * @throws InsufficientDataException if not enough data available to compute result
	 * @throws AlgorithmExecutionException if algorithm cannot run algorithm
	 */
	public void applyAnalysis(IAlgorithmLookupService service)
			throws IllegalArgumentException, InsufficientDataException,
			IncompleteServiceException, AlgorithmExecutionException;

	/**
	 * Applies analysis to signal of a specified gender given an algorithm lookup
	 * service. The gender is defined as a numeric constant with values 0 for Unknown,
	 * 1 for Female and 2 for Male. The constant will request an algorithm to do analysis
	 * based on the gender referenced. If the lookup service does not find an algorithm
	 * defined for the specified gender, a search for an algorithm for unknown gender is
	 * done instead.
	 * 
	 * @param service for matching algorithm
	 * @param gender for which algorithm will analyze
	 * @throws IllegalArgumentException if service is <code>null</code>
	 * @throws IncompleteServiceException if matched algorithm is not complete
	 * @throws InsufficientDataException if not enough data available to compute result
	 * @throws AlgorithmExecutionException if algorithm cannot run algorithm
	 */
	public void applyAnalysis(IAlgorithmLookupService service, int gender)
			throws IllegalArgumentException, InsufficientDataException,
			IncompleteServiceException, AlgorithmExecutionException;

	/**
	 * Apply to the signal the algorithm specified by the character id. The
	 * user specifies what algorithm to be applied in the form of a character
	 * id.
	 * 
	 * @param service for looking up the algorithm
	 * @param id algorithm ID to use for analysis
	 * @throws IllegalArgumentException if ID is zero
	 * @throws IncompleteServiceException if matched algorithm is not complete
	 * @throws InsufficientDataException if not enough data available to compute result
	 * @throws AlgorithmExecutionException if algorithm cannot run algorithm
	 */
	public void applyAnalysis(IAlgorithmLookupService service, char id)
			throws IllegalArgumentException, InsufficientDataException,
			IncompleteServiceException, AlgorithmExecutionException;

	/**
	 * Apply the algorithm for analysis. The type parameter is an algorithm
	 * name and can be any name determined by the algorithm itself. A
	 * typical scenario includes the wrapping of an algorithm into a proxy which
	 * will expect a specific type of algorithm.
	 * 
	 * @param algorithm
	 * @param type
	 * @throws IllegalArgumentException
	 * @throws InsufficientDataException
	 * @throws IncompleteServiceException
	 * @throws AlgorithmExecutionException
	 */
	public void applyAnalysis(IAlgorithmObject algorithm, String type)
			throws IllegalArgumentException, InsufficientDataException,
			IncompleteServiceException, AlgorithmExecutionException;

	/**
	 * Get the beat annotations for the signal.
	 * 
	 * @return beat annotations.
	 */
	public IBeatAnnotationList getBeatAnnotations();

}

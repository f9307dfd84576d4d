package com.gardanex.ecg;

import com.gardanex.ecg.analysis.IAlgorithmLookupService;
import com.gardanex.ecg.analysis.IAlgorithmObject;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.ecg.exceptions.IncompleteServiceException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.ecg.util.IEcgMatchInfo;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;

/**
 * Interface specifying a minimum set of methods to be implemented when creating a
 * class which represents a collection of beats from which a template beat is derived.
 */
public interface IFamilyPortrait extends IEcgSignal {

	/**
	 * Sets beat annotation for family.
	 * 
	 * @param annotation
	 */
	public void setFamilyAnnotation(int annotation);

	/**
	 * Returns beat annotation for family.
	 * 
	 * @return beat annotation code
	 */
	public int getFamilyAnnotation();

	/**
	 * Returns the name of the family beat annotation.
	 * 
	 * @return the annotation name
	 */
	public String getFamilyAnnotationName();

	/**
	 * Get family annotation as a symbol label for the specified standard.
	 * 
	 * @return the family annotation symbol label.
	 */
	public char getFamilyAnnotationLabel();

	/**
	 * Adjusts the portrait to 0 global isoelectric line.
	 */
	public void adjustToGlobalIsoelectric();

	/**
	 * Returns measurements performed on the portrait.
	 * 
	 * @return measurements of portrait
	 */
	public IQrstFeatureList getMeasurements();

	/**
	 * Clears all measurements performed on the portrait.
	 */
	public void clearMeasurements();

	/**
	 * Add a set of measurements to the portrait.
	 * 
	 * @param measurements to add
	 * @throws IllegalArgumentException if measurements are <code>null</code>
	 */
	public void addMeasurement(IQrstFeatureList measurements)
			throws IllegalArgumentException;

	/**
	 * Add a measurement to the portrait.
	 * 
	 * @param measurement to add
	 * @throws IllegalArgumentException if measurement is <code>null</code>
	 */
	public void addMeasurement(IQrstFeature measurement)
			throws IllegalArgumentException;

	/**
	 * Remove a set of measurements from the portrait.
	 * 
	 * @param measurements to remove
	 * @throws IllegalArgumentException is measurements are <code>null</code>
	 */
	public void removeMeasurement(IQrstFeatureList measurements)
			throws IllegalArgumentException;

	/**
	 * Removes a measurement from the portrait.
	 * 
	 * @param measurement to remove
	 * @throws IllegalArgumentException if measurement is <code>null</code>
	 */
	public void removeMeasurement(IQrstFeature measurement)
			throws IllegalArgumentException;

	/**
	 * Removes a measurement specified by name from the portrait.
	 * 
	 * @param name of measurement to remove
	 * @throws IllegalArgumentException if measurement is not found in the list
	 */
	public void removeMeasurement(String name)
			throws IllegalArgumentException;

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
	 * Applies analysis to the signal given an algorithm object.
	 * 
	 * @param algorithm for analysis
	 * @throws IllegalArgumentException if algorithm is <code>null</code>
	 * @throws IncompleteServiceException if matched algorithm is not complete
	 * @throws InsufficientDataException if not enough data available to compute result
	 * @throws AlgorithmExecutionException if algorithm cannot run algorithm
	 */
	public void applyAnalysis(IAlgorithmObject algorithm)
			throws IllegalArgumentException, InsufficientDataException,
			IncompleteServiceException, AlgorithmExecutionException;

	/**
	 * Add a child beat to the family portrait. If the child is already in the list
	 * of children, the child is not added and false is returned.
	 * 
	 * @param ptr to child beat
	 * @return true if added, otherwise false
	 */
	public boolean addChild(long ptr);

	/**
	 * Gets list of children for the beat.
	 * 
	 * @return children beat ids
	 */
	public long[] getChildrenList();

	/**
	 * Adds a list of children to the beat.
	 * 
	 * @param children to add
	 * @throws IllegalArgumentException if list of children is <code>null</code>
	 */
	public void addChildrenList(int[] children) throws IllegalArgumentException;

	/**
	 * Adds a list of children to the beat.
	 * 
	 * @param children to add
	 * @throws IllegalArgumentException if list of children is <code>null</code>
	 */
	public void addChildrenList(long[] children) throws IllegalArgumentException;

	/**
	 * Removes all children from the beat.
	 */
	public void removeChildren();

	/**
	 * Gets the number of children in the beat.
	 * 
	 * @return number of children
	 */
	public int numberOfChildren();

	/**
	 * Returns the most representative beat of the family. Typically this
	 * is the source beat when the beat creates a new family instead of
	 * being added to an existing one.
	 * 
	 * @return family most representative beat
	 */
	public int getFiducial();

	/**
	 * Returns the template for the portrait.  The template is a signal created
	 * from the means and standard deviation for each sample of the beats comprising
	 * the portrait.
	 * 
	 * @return portrait template
	 * @throws ECGDataNotAvailableException if trying to retrieve template from
	 * 			a portrait with no beats
	 */
	public int[] getTemplate() throws ECGDataNotAvailableException;

	/**
	 * Returns the width of the test template which a beat signal will compare against.
	 * 
	 * @return the test template width
	 */
	public int getTestTemplateWidth();

	/**
	 * Returns the recommended wiggle for the portrait.
	 * 
	 * @return recommended wiggle for portrait
	 */
	public int getTestTemplateWiggle();


	/**
	 * Compare a beat to the portrait and identify the match information. The match
	 * information contains a confidence and a recommended annotation for the beat.
	 * 
	 * @param beat to compare
	 * @return the match information
	 * @throws IllegalArgumentException if beat is <code>null</code>
	 * @throws ECGDataNotAvailableException if portrait does not contain data
	 */
	public IEcgMatchInfo compareTo(IEcgBeat beat)
			throws IllegalArgumentException, ECGDataNotAvailableException;

	/**
	 * Updates the portrait with the signal specified. This will add the
	 * specified signal to the portrait signal and update the portrait
	 * template and measurements.
	 * 
	 * @param signal to update from
	 * @throws ECGDataNotAvailableException if portrait does not contain data
	 * @throws IllegalArgumentException if signal is <code>null</code>
	 */
	public void updatePortrait(IEcgSignal signal)
			throws ECGDataNotAvailableException, IllegalArgumentException;

	/**
	 * Sets up the parameters required for updating the portrait with test templates.
	 * This function is only necessary when updates will take place with the signal
	 * portrait, otherwise it is not strictly required to be called.
	 * 
	 * @param test_width
	 * @param wiggle
	 * @throws ECGDataNotAvailableException if not enough data is available, usually
	 * 			caused when a beat is not part of a multiple of beats set
	 */
	public void setupParameters(int test_width, int wiggle)
			throws ECGDataNotAvailableException;

}

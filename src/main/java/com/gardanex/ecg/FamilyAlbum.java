package com.gardanex.ecg;

import com.gardanex.ecg.analysis.IAlgorithmLookupService;
import com.gardanex.ecg.analysis.IAlgorithmObject;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.IncompleteServiceException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.ecg.util.BeatTimeComparator;
import com.gardanex.ecg.util.FamilyPortraitComparator;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.measurements.QrstFeatureList;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Holds the family portraits and the album-level measurements.
 */
public class FamilyAlbum implements IFamilyAlbum
{
	private TreeSet<IFamilyPortrait> portraits_;
	
	// ECG measurements held by the album itself
	private IQrstFeatureList measurements_;
	
		
	/**
	 * Constructor
	 */
	public FamilyAlbum() 
	{	
		// Portraits are ordered by the "DOMINANT" comparator, and firstPortrait returns the head
		// of that order. A portrait that compares equal to one already held is not added, so
		// numberOfFamilies counts portraits that are distinct under the comparator.
		portraits_ = new TreeSet<IFamilyPortrait>(new FamilyPortraitComparator("DOMINANT"));
		measurements_ = new QrstFeatureList();
	}
	
	
	/**
	 * Constructor
	 * @param portraits
	 * @throws IllegalArgumentException
	 */
	public FamilyAlbum(TreeSet<IFamilyPortrait> portraits) throws IllegalArgumentException
	{
		if (portraits == null)
			throw new IllegalArgumentException("FamilyAlbum::constructor - null portrait list");
		
		// The caller's set is kept, not copied. Later changes the caller makes show up here, and
		// its comparator decides the order and the first portrait.
		this.portraits_ = portraits;
		this.measurements_ = new QrstFeatureList();
	}
	
	
	/**
	 * Gets the number of unique families present
	 * @return int
	 */
	public int numberOfFamilies()
	{
		return portraits_.size();
	}
	
	
	/**
	 * Replaces the portraits with the given list
	 * @param portraits
	 * @throws IllegalArgumentException
	 */
	public void addPortrait(TreeSet<IFamilyPortrait> portraits) throws IllegalArgumentException {
		
		if (portraits == null)
			throw new IllegalArgumentException("FamilyAlbum::addPortrait - null portraits");
		// This replaces rather than merges. The set is kept as given and uses its own comparator.
		portraits_ = portraits;
	}
	
	
	/**
	 * Adds single portrait
	 * @param portrait
	 * @throws IllegalArgumentException
	 */
	public void addPortrait(IFamilyPortrait portrait) throws IllegalArgumentException
	{	
		if (portrait == null)
			throw new IllegalArgumentException("FamilyAlbum::addPortrait - null family");
		// This has no effect if the set already holds a portrait the comparator treats as equal.
		portraits_.add(portrait);
	}
	
	
	/**
	 * Retrieves all portraits
	 * @return Iterator<IFamilyPortrait>
	 */
	public Iterator<IFamilyPortrait> portraitIterator() {
		
		return portraits_.iterator();
	}
	
	
	/**
	 * Gets first portrait
	 * @return IFamilyPortrait
	 */
	public IFamilyPortrait firstPortrait()
	{
		if (portraits_.size() == 0) return null;
		return portraits_.first();
	}
	
	
	/**
	 * Deletes all families
	 * 
	 */	
	public void clearFamilies() 
	{
		// The default ordering is restored even if a caller-supplied set used another comparator.
		portraits_ = new TreeSet<IFamilyPortrait>(new FamilyPortraitComparator("DOMINANT"));
	}		
	
	
	/**
	 * Adds ECG features list to the measurement list
	 * @param features
	 * @throws IllegalArgumentException
	 */
	public void addMeasurement(IQrstFeatureList features) throws IllegalArgumentException
	{
		if (features == null)
			throw new IllegalArgumentException("FamilyAlbum::addMeasurement - null feature");		
		
		measurements_.add(features);
	}
	
	
	/**
	 * Adds ECG feature to the measurement list
	 * @param feature
	 * @throws IllegalArgumentException
	 */
	public void addMeasurement(IQrstFeature feature) throws IllegalArgumentException
	{
		if (feature == null)
			throw new IllegalArgumentException("FamilyAlbum::addMeasurement - null feature");		
		
		measurements_.add(feature);
	}
	
	
	/**
	 * Removes a measurement
	 * @param feature
	 * @throws IllegalArgumentException
	 */
	public void removeMeasurement(IQrstFeature feature) throws IllegalArgumentException
	{
		if (feature == null)
			throw new IllegalArgumentException("FamilyAlbum::removeMeasurement - null feature");
		
		measurements_.remove(feature);
	}
	
	
	/**
	 * Removes measurement
	 * @param features
	 * @throws IllegalArgumentException
	 */
	public void removeMeasurement(IQrstFeatureList features) throws IllegalArgumentException
	{
		if (features == null)
			throw new IllegalArgumentException("FamilyAlbum::removeMeasurement - null feature");
		
		measurements_.remove(features);
	}
	

	/**
	 * Retrieves measurement list
	 * @return IQrstFeatureList
	 */
	public IQrstFeatureList getMeasurements()
	{
		return measurements_;
	}
	
	
	/**
	 * Retrieves the dominant family measurement list followed by the album measurement list
	 * @return IQrstFeatureList
	 */
	public IQrstFeatureList getDominantMeasurements()
	{		
		try {
			
			IQrstFeatureList mmx = new QrstFeatureList();
			// The dominant portrait's measurements come first and the album's own follow. With no
			// portraits, only the album's are included.
			IFamilyPortrait lead_portrait = firstPortrait();
			if (lead_portrait != null)
				mmx.add(lead_portrait.getMeasurements());
			
			mmx.add(getMeasurements());
			return mmx;
			
		} catch (Exception e) {
			
			e.printStackTrace(System.out);
			System.out.println("FamilyAlbum::getDominantMeasurements:: Error " + e.toString());
			
			// On any failure the album's own list is returned as is, without the dominant
			// portrait's measurements.
			return measurements_;
		}
	}
	
	
	/**
	 * Adjusts isoelectric for all portraits to global isoelectric line
	 */
	public void adjustToGlobalIsoelectric() 
	{
		for (IFamilyPortrait afamily: portraits_)
			afamily.adjustToGlobalIsoelectric();
	}
	
	
	/**
	 * Perform full analysis for all portraits
	 * @param serviceprovider
	 * @throws IllegalArgumentException
	 * @throws InsufficientDataException
	 * @throws IncompleteServiceException
	 * @throws AlgorithmExecutionException
	 */
	public void applyAnalysis(IAlgorithmLookupService serviceprovider) throws IllegalArgumentException, 
	InsufficientDataException, IncompleteServiceException, AlgorithmExecutionException
	{
		if (serviceprovider == null)
			throw new IllegalArgumentException("FamilyAlbum::applyAnalysis - null service provider");	
		
		// An exception from one portrait stops the loop. Portraits earlier in the order keep their
		// analysis, and later ones are skipped.
		for (IFamilyPortrait afamily: portraits_)
			afamily.applyAnalysis(serviceprovider);		
	}
	
	
	/**
	 * Performs analysis on one portrait selected by family index
	 * @param serviceprovider
	 * @param family_index
	 * @throws IllegalArgumentException
	 * @throws InsufficientDataException
	 * @throws IncompleteServiceException
	 * @throws AlgorithmExecutionException
	 */
	public void applyAnalysis(IAlgorithmLookupService serviceprovider, int family_index) 
	throws IllegalArgumentException, InsufficientDataException, IncompleteServiceException, AlgorithmExecutionException
	{
		if (serviceprovider == null)
			throw new IllegalArgumentException("FamilyAlbum::applyAnalysis - null service provider");
		// The index counts positions in comparator order, not insertion order. For example, index
		// 0 is the first portrait. Finding it takes a linear walk.
		if (family_index < 0 || family_index >= portraits_.size())
			throw new IllegalArgumentException("FamilyAlbum::applyAnalysis - family index error");
		
		int count = 0;
		for (IFamilyPortrait afamily: portraits_)
		{
			if (count == family_index)
			{
				afamily.applyAnalysis(serviceprovider);
				return;
			}
			count ++;
		}
	}
	
	/**
	 * Performs analysis on one or more families with selected label
	 * @param serviceprovider
	 * @param annotation
	 * @throws IllegalArgumentException
	 * @throws InsufficientDataException
	 * @throws IncompleteServiceException
	 * @throws AlgorithmExecutionException
	 */
	public void applyAnalysis(IAlgorithmLookupService serviceprovider, char annotation)
	throws IllegalArgumentException, InsufficientDataException, 
	IncompleteServiceException, AlgorithmExecutionException
	{
		if (serviceprovider == null)
			throw new IllegalArgumentException("FamilyAlbum::applyAnalysis - null service provider");
		
		for (IFamilyPortrait afamily: portraits_)
		{
			// The match is an exact char comparison. If no family has this label, nothing runs.
			if (afamily.getFamilyAnnotationLabel() == annotation)
				afamily.applyAnalysis(serviceprovider);
		}
	}
	
	
	/**
	 * Performs family measurements with the given algorithm object on only those
	 * families that have the selected annotation name
	 * @param caliper
	 * @param annotation
	 * @throws IllegalArgumentException
	 * @throws InsufficientDataException
	 * @throws IncompleteServiceException
	 * @throws AlgorithmExecutionException
	 */
	public void applyAnalysis(IAlgorithmObject caliper, String annotation)
	throws IllegalArgumentException, InsufficientDataException, 
	IncompleteServiceException, AlgorithmExecutionException
	{
		if (caliper == null)
			throw new IllegalArgumentException("FamilyAlbum::applyAnalysis - null caliper");
		if (annotation == null)
			throw new IllegalArgumentException("FamilyAlbum::applyAnalysis - null service provider");
		
		for (IFamilyPortrait afamily: portraits_)
		{
			// The match is an exact, case-sensitive equals on the annotation name.
			if (afamily.getFamilyAnnotationName().equals(annotation))
				afamily.applyAnalysis(caliper);
		}
	}
	
	
	/**
	 * Generates beat annotations from all portraits
	 * @return IBeatAnnotationList, or null when there are no families
	 */
	public IBeatAnnotationList getBeatAnnotations()
	{
		// Returns null, not an empty list, when there are no families. If families exist but have
		// no children, the result is an empty list.
		if (numberOfFamilies() == 0) 
			return null;
		
		IBeatAnnotationList annotations = new BeatAnnotationList();
		// Beats are keyed by time. If two families list the same time, the portrait later in
		// iteration order replaces the earlier annotation.
		TreeMap<Long, IBeatAnnotation> beat_list = new TreeMap<Long, IBeatAnnotation>(new BeatTimeComparator());
		for (IFamilyPortrait afamily: portraits_)
		{
			long[] child_list = afamily.getChildrenList();
			for (int j = 0; j < child_list.length; j ++)
			{
				IBeatAnnotation beat_annot = new BeatAnnotation(child_list[j], afamily.getFamilyAnnotation());
				beat_list.put(child_list[j], beat_annot);
			}
		}
		
		// beats sorted by time
		for (IBeatAnnotation beat: beat_list.values())
			annotations.add(beat);
		
		return annotations;
	}
}

package com.gardanex.ecg;

import com.gardanex.ecg.analysis.AlgorithmDataset;
import com.gardanex.ecg.analysis.IAlgorithmDataset;
import com.gardanex.ecg.analysis.IAlgorithmLookupService;
import com.gardanex.ecg.analysis.IAlgorithmObject;
import com.gardanex.ecg.analysis.IAlgorithmService;
import com.gardanex.ecg.analysis.IAlgorithmServicesConstants;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.ecg.exceptions.IncompleteServiceException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.ecg.util.IEcgMatchInfo;
import com.gardanex.math.MathFunctions;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.measurements.QrstFeature;
import com.gardanex.measurements.QrstFeatureList;
import com.gardanex.util.Algorithms;
import com.gardanex.util.LongComparator;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * A family of beats represented by one portrait signal. It keeps a template cut around the
 * fiducial point, the set of child beat times, and a list of measurements. Child times are kept in
 * a TreeSet ordered by LongComparator.
 */
public class FamilyPortrait extends EcgData 
implements IMITAnnotationConstants, IAlgorithmServicesConstants, IFamilyPortrait {

    /**
     * Half-width of the template in samples. The template holds 2*AOD_WINDOW_+1 samples centred on
     * fiducial_.
     */
    private int AOD_WINDOW_;
    /**
     * Extra radius in samples added on each side of a tested beat's template so the own template
     * can slide inside it.
     */
    private int WIGGLE_;
    private int EPSILON_;

    private int[] template_;
    private TreeSet<Long> children_;
    private int fiducial_;
    private int annotation_code_;
    
    private IQrstFeatureList measurements_;
    
    
    /**Data Constructor
     * @param signal ECG singlal data.
     * @param resolution amplitude resolution in uV/LBS.
     * @param sample_rate sampling frequency in Hz.
     * @param fiducial fiducial point, index of dominant peak in beat (allows multiple peaks).
     * @throws ECGDataNotAvailableException.
     * @throws IllegalArgumentException.
     */
    public FamilyPortrait(int[] signal, int resolution, int sample_rate, int fiducial) 
    throws ECGDataNotAvailableException, IllegalArgumentException {
        super(signal, resolution, sample_rate);
        
        // fiducial_ must be set first. initMeasurements records it, and the parameter clamping and
        // template cut both read it.
        fiducial_ = fiducial;
        initMeasurements();
        
        // Parameters come before setupTemplate because the template length depends on AOD_WINDOW_.
        setupDefaultParameters();
        setupTemplate();
        
        children_ = new TreeSet<Long>(new LongComparator());
        annotation_code_ = 1;
    }
    
    
    /**
     * <p>Data Constructor.</p>
     * @param signal ECG singlal data.
     * @param resolution amplitude resolution in uV/LBS.
     * @param sample_rate sampling frequency in Hz.
     * @param fiducial fiducial point, index of dominant peak in beat (allows multiple peaks)..
     * @param aod_window used in beat template
     * @param wiggle wiggle window in samples.
     * @throws ECGDataNotAvailableException.
     * @throws IllegalArgumentException.
     */
    public FamilyPortrait(int[] signal, int resolution, int sample_rate, 
            int fiducial, int aod_window, int wiggle) 
    throws ECGDataNotAvailableException, IllegalArgumentException {
        super(signal, resolution, sample_rate);
        
        fiducial_ = fiducial;
        initMeasurements();
        
        setupParameters(aod_window, wiggle);
        setupTemplate();
        
        children_ = new TreeSet<Long>(new LongComparator());
        annotation_code_ = 1;
    }
    
    
    /** 
     * <p>Convenience constructor that builds a family portrait from a beat.
     * The beat is also added to the children list.</p>
     * @param beat original beat.
     * @throws ECGDataNotAvailableException.
     * @throws IllegalArgumentException.
     */
    public FamilyPortrait(IEcgBeat beat) throws ECGDataNotAvailableException, IllegalArgumentException {
        if (beat == null)
            throw new IllegalArgumentException("FamilyPortrait::constructor - null beat data");
        
        // Signal data comes from the beat through the setters rather than a super constructor
        // call. Signal data is set before the fiducial, measurements and template that depend on
        // it.
        super.setSignalData(beat.getSignalData(), beat.getSampleRate());
        super.setResolution(beat.getResolution());
        fiducial_ = beat.getFiducial();
        initMeasurements();
        
        setupDefaultParameters();
        // For an empty beat no template is cut, so template_ stays null.
        if (getNumberOfSamples() > 0) setupTemplate();
        
        children_ = new TreeSet<Long>(new LongComparator());
        // The source beat's ID becomes the first child.
        children_.add(Long.valueOf(beat.getID()));
        
        annotation_code_ = 1;
    }
    
    
    /**
     * <p>Sets the annotation value for family.</p>
     * @param annotation_code beat annotation code defining family type.
     */
    @Override
    public void setFamilyAnnotation(int annotation_code) {
        // Codes are clamped into range: below 0 becomes 0, and 49 or more becomes 13. For example,
        // -5 gives 0, 60 gives 13, and 48 is kept.
        if (annotation_code < 0) {
            annotation_code_ = 0;
        } else if (annotation_code >= 49) {
            annotation_code_ = 13;
        } else {
            annotation_code_ = annotation_code;
        }
    }
    
    
    /**
     * <p>Gets the family annotation code.</p>
     * @return the small integer code used on the MIT/TraceMaster beat annotation system.
     */
    @Override
    public int getFamilyAnnotation() {
        return annotation_code_;
    }
    
    
    /**
     * <p>Adjusts the family portrait to a global isoelectric baseline.</p>
     * <p>The global isoelectric reference is the average signal amplitude
     * over the 40 ms preceding the global QRS onset.</p>
     */
    @Override
    public void adjustToGlobalIsoelectric() {
        
        //check qrs measurements
        if (measurements_.size() == 0) return;
        // Without a "GLOBAL QRSONSET" measurement nothing is adjusted.
        IQrstFeature feat = measurements_.get("GLOBAL QRSONSET");
        if (feat == null) return;
        
        int stopi = feat.intValue();
        // The 40 ms window converted to samples. If this gives 20, the window runs from onset-20
        // to onset inclusive, which is 21 samples.
        int DELTA40 = MathFunctions.msToSamples(40, getSampleRate());
        
        int starti = stopi-DELTA40;
        // If the window would fall outside the signal, the portrait is left unchanged.
        if (starti > stopi ||
                starti < 0 || stopi >= signal_.length) return;
        
        int iso = 0;
        if (starti != stopi) {
            for (int i=starti; i<=stopi; i++) {
                iso += signal_[i];
            }
            // Integer division truncates the mean. A window sum of 105 over 21 samples gives 5.
            iso /= stopi-starti+1;
        } else {
            iso = signal_[starti];
        }
                
        //adjust baseline
        for (int i=0; i<signal_.length; i++) {
            // The same offset is removed from signal_ and template_. The template is a separate
            // copy, so it would otherwise drift out of step with the signal.
            signal_[i] -= iso;
        }
            
        //adjust template
        for (int i=0; i<template_.length; i++) {
            template_[i] -= iso;
        }
    }
    
    
    //------------------------- IMeasurements Implementation ------------------
    
    
    /** 
     * <p>Gets a list of measurements (see com.gardanex.measurements.MMXConstants
     * for the list of possible measurements).</p>
     * @return a non-null QrstFeatureList. Note that some measurements might not be available
     * depending on what analysis services have been applied to the data..
     */
    @Override
    public IQrstFeatureList getMeasurements() {
        return measurements_;
    }
    
    
    /**
     * <p>Automatically replaces any measurement with the same id.</p>
     * @param measurements the measurement package with the data to add.
     * @throws IllegalArgumentException for null measurements.
     */
    @Override
    public void addMeasurement(IQrstFeatureList measurements) 
    throws IllegalArgumentException {
        if (measurements == null)
            throw new IllegalArgumentException("FamilyPortrait::addMeasurement - null measurements");
        
        measurements_.add(measurements);
    }
    
    
    /**
     * <p>Automatically replaces any measurement with the same id.</p>
     * @param feature the measurement to add.
     * @throws IllegalArgumentException for a null feature.
     */
    @Override
    public void addMeasurement(IQrstFeature feature) 
    throws IllegalArgumentException {
        if (feature == null)
            throw new IllegalArgumentException("FamilyPortrait::addMeasurement - null feature");
        
        measurements_.add(feature);
    }
    
    
    /**
     * <p>Removes a specific measurement.</p>
     * @param id measurement id to remove.
     * @throws IllegalArgumentException
     */
    @Override
    public void removeMeasurement(String id)
    throws IllegalArgumentException {
        if (id == null)
            throw new IllegalArgumentException("FamilyPortrait::removeMeasurement - null measurement id");
        
        measurements_.remove(id);
    }
    
    
    /**
     * <p>Removes measurements from the current list.</p>
     * @param measurements the measurements to remove.
     * @throws IllegalArgumentException for null measurements.
     */
    @Override
    public void removeMeasurement(IQrstFeatureList measurements)
    throws IllegalArgumentException {
        if (measurements == null)
            throw new IllegalArgumentException("FamilyPortrait::removeMeasurement - null measurements");
        
        measurements_.remove(measurements);
    }
    
    
    /**
     * <p>Removes a measurement from the current list.</p>
     * @param feature the measurement to remove.
     * @throws IllegalArgumentException for a null feature.
     */
    @Override
    public void removeMeasurement(IQrstFeature feature) 
    throws IllegalArgumentException {
        if (feature == null)
            throw new IllegalArgumentException("FamilyPortrait::removeMeasurement - null feature");
        
        measurements_.remove(feature);
    }
    
    
    /**
     * <p>Clears the measurements list.</p>
     */
    @Override
    public void clearMeasurements() {
        // Clearing reseeds the list with GLOBAL FIDUCIAL and possibly GLOBAL PORTRAITLEN, so it is
        // not left empty.
        initMeasurements();
    }
    
    
    /** 
     * <p>Allows the application of a query lookup service to be applied to the measurements list.
     * The service will specify what other services are needed.</p>
     * @param serviceprovider The lookup service.
     * @throws IllegalArgumentException if the service is missing or fails.
     */
    @Override
    public void applyAnalysis(IAlgorithmLookupService serviceprovider)
    throws IllegalArgumentException, InsufficientDataException, 
           IncompleteServiceException, AlgorithmExecutionException {
        
        if (serviceprovider == null)
            throw new IllegalArgumentException("FamilyPortrait::applyAnalysis - null service provider");
        
        //get service
        IAlgorithmService algolet = serviceprovider.getService("service.type.caliper.qrs.measurements");
        if (algolet == null)
            throw new IllegalArgumentException("FamilyPortrait::applyAnalysis - cannot find QRS measurements service");
        
        //apply service to this data and possibly existing measurements
        algolet.setData("service.data.type.signal", this);
        if (!algolet.service(serviceprovider))
            throw new IllegalArgumentException("FamilyPortrait::applyAnalysis - Error executing QRS measurements service");
        
        // The RESULT_DATA object is cast to IQrstFeatureList. Any other type fails with
        // ClassCastException.
        IQrstFeatureList resultsmmx = (IQrstFeatureList) algolet.getResults(RESULT_DATA).getDataObject();
        measurements_.add(resultsmmx);
    }
    
    
    /** 
     * <p>Applies the input caliper to the measurements list.</p>
     * @param caliper The algorithm in a suitable wrapper.
     * @throws IllegalArgumentException for a null caliper.
     */
    @Override
    public void applyAnalysis(IAlgorithmObject caliper)
    throws IllegalArgumentException, InsufficientDataException,
           IncompleteServiceException, AlgorithmExecutionException {
        
        if (caliper == null)
            throw new IllegalArgumentException("FamilyPortrait::applyAnalysis - null caliper");
        
        IAlgorithmDataset dataset = new AlgorithmDataset();
        dataset.add("service.data.type.signal", this);
        // The caliper receives the current measurements as input, and its output is merged back,
        // replacing entries with the same id.
        IQrstFeatureList resultmmx = caliper.execute(dataset, measurements_);
        measurements_.add(resultmmx);
    }
    
    
    //-------------- IFamilyPortrait Implementation ---------------
    
    
    /**
     * <p>Returns the family name.</p>
     */
    @Override
    public String getFamilyAnnotationName() {
        // An out-of-range code falls back to ANNOT_NAMES[0], just as getFamilyAnnotationLabel
        // falls back to 'X'.
        if (annotation_code_ >= 0 &&
            annotation_code_ < ANNOT_NAMES.length) {
            return ANNOT_NAMES[annotation_code_];
        } else {
            return ANNOT_NAMES[0];
        }
    }
    
    
    /**
     * <p>Returns the annotation character code.</p>
     */
    @Override
    public char getFamilyAnnotationLabel() {
        if (annotation_code_ >= 0 &&
            annotation_code_ < ANNOT_LABELS.length) {
            return ANNOT_LABELS[annotation_code_];
        } else {
            return 'X';
        }
    }
    
    
    /**
     * <p>Adds a beat to the children of this portrait.</p>
     * @param child_id beat time.
     * @return always true; an existing child is not added twice.
     */
    @Override
    public boolean addChild(long child_id) {
        // The TreeSet drops duplicates as judged by LongComparator, yet true is returned either
        // way.
        children_.add(child_id);
        return true;
    }
    
    
    /** 
     * <p>Returns a list of children (beat times).</p>
     * @return an array of beat times which are assumed to be chronologically sorted,
     * or null if there are no children.
     */
    @Override
    public long[] getChildrenList() {
        
        // With no children this returns null, not an empty array.
        if (children_.size() == 0) return null;
        
        long[] rlist = new long[children_.size()];
        int idx = 0;
        // The array follows the TreeSet order given by LongComparator.
        for (Iterator<Long> it=children_.iterator();it.hasNext();) {
            Long ctime = it.next();
            rlist[idx] = ctime.longValue();
            idx++;
        }
        
        return rlist;
    }
    
    
    /**
     * <p>Adds a list of beats as children. Previous children are left intact. Duplicates
     * are not added.</p>
     * @param children array of child beat times.
     * @throws IllegalArgumentException.
     */
    @Override
    public void addChildrenList(int[] children) throws IllegalArgumentException {
        if (children == null)
            throw new IllegalArgumentException("FamilyPortrait::addChildList - null children list");
        
        // int times are widened to long before being added.
        for (int i=0; i<children.length; i++) addChild(children[i]);
    }
    
    
    /**
     * <p>Adds a list of beats as children. Previous children are left intact. Duplicates
     * are not added.</p>
     * @param children array of child beat times.
     * @throws IllegalArgumentException.
     */
    @Override
    public void addChildrenList(long[] children) throws IllegalArgumentException {
        if (children == null)
            throw new IllegalArgumentException("FamilyPortrait::addChildList - null children list");
        
        for (int i=0; i<children.length; i++) addChild(children[i]);
    }
    
    
    /**
     * <p>Releses all children. The children list is left intact but empty.</p>
     */
    @Override
    public void removeChildren() {
        
        if (children_.size() == 0) return;
        children_.clear();
    }
    
    
    //returns number of children
    @Override
    public int numberOfChildren() {
        return children_.size();
    }
    
    
    // <p>Returns the fiducial point of this portrait.</p>
    // @return position in samples.
    @Override
    public int getFiducial() {
        return fiducial_;
    }
    
    
    // @return the portrait's template.
    @Override
    public int[] getTemplate() {
        return template_;
    }
    
    
    // @return width of beat templates to be tested.
    @Override
    public int getTestTemplateWidth() {
        // Matches the radius passed to beat.getTemplate in compareTo.
        return AOD_WINDOW_ + WIGGLE_;
    }
    
    
    // @return wiggle for the search around a given location.
    // This value is used to extract templates.
    @Override
    public int getTestTemplateWiggle() {
        return WIGGLE_;
    }
    
    
    /**
     * <p>Biased check: uses own template as reference.</p>
     * @param beat beat to be tested.
     * @return match info object or null if failed to match.
     * @throws IllegalArgumentException.
     * @throws ECGDataNotAvailableException.
     */
    @Override
    public IEcgMatchInfo compareTo(IEcgBeat beat)
    throws IllegalArgumentException, ECGDataNotAvailableException {
        System.out.println(new StringBuilder("FamilyPortrait::compareTo - AOD ").append(AOD_WINDOW_).append(" WIGGLE_ ").append(WIGGLE_).toString());
        if (beat == null)
            throw new IllegalArgumentException("FamilyPortrait::compareTo - null beat");
        
        // The beat template is requested with radius AOD_WINDOW_+WIGGLE_. It therefore reaches
        // WIGGLE_ samples past the own template on each side, which gives AODAlignBeat room to
        // slide.
        int[] beat_template = beat.getTemplate(AOD_WINDOW_+WIGGLE_);
        if (beat_template == null) return null;
        System.out.println("ck 1");
        IEcgMatchInfo result = Algorithms.AODAlignBeat(template_, beat_template);
        // A null from the alignment is passed on as a null match.
        if (result == null) return null;
        
        //adjust offset to full wiggle value
        if (WIGGLE_ > 0) result.adjustMatchOffset(WIGGLE_);
        
        return result;
    }
    
    
    /**
     * Rebuilds the portrait as the column average of all child beats taken from the lead. With 0
     * or 1 child nothing changes. fiducial_, AOD_WINDOW_ and WIGGLE_ are kept, and only the signal
     * and template are replaced.
     */
    @Override
    public void updatePortrait(IEcgSignal lead) throws ECGDataNotAvailableException, IllegalArgumentException {
        if (lead == null)
            throw new IllegalArgumentException("FamilyPortrait::updatePortrait - null lead");
        
        //compute average
        if (children_.size() > 1) {
            int[][] beat_array = new int[children_.size()][];
            int childi = 0;
            for (Iterator<Long> it=children_.iterator();it.hasNext();) {
                Long child_id = it.next();

                // Each child is cut so that its time lands on fiducial_, with the same length as
                // the portrait. The long time is narrowed by intValue().
                int[] beat = lead.getAutoFillBeatAt(child_id.intValue()-fiducial_, getNumberOfSamples());
                
                //beat full baseline adjustment
                int beat_offset = MathFunctions.getMean(beat, 
                        fiducial_-AOD_WINDOW_, fiducial_+AOD_WINDOW_);
                for (int i=0; i<beat.length; i++) beat[i] -= beat_offset;
                
                beat_array[childi] = beat;
                
                childi++;
            }

            int[] new_portrait = Algorithms.columnAverage(beat_array, "ATM30");
            setSignalData(new_portrait);
            // The template must be recut, or it would still hold the old portrait's samples.
            setupTemplate();
        }
    }
    
    
    //Defaults: 80 ms AOD window and 15 ms wiggle, with the AOD window
    //shrunk to fit before and after the fiducial point.
    private void setupDefaultParameters() throws ECGDataNotAvailableException {
        
        // Integer ms-to-samples arithmetic. At 500 Hz this gives AOD_WINDOW_ 40 and WIGGLE_ 7,
        // since 7.5 truncates.
        AOD_WINDOW_ = 80*getSampleRate()/1000;
        WIGGLE_ = 15*getSampleRate()/1000;

        int post_window = getNumberOfSamples() - fiducial_;
        // After these two lines AOD_WINDOW_+WIGGLE_ is below both fiducial_ and the post-fiducial
        // length. For example, with fiducial 30 and 300 samples, 47 >= 30 gives AOD 30-7-1=22, and
        // the post window of 270 needs no change. Only AOD_WINDOW_ shrinks and WIGGLE_ is never
        // changed.
        if (AOD_WINDOW_ + WIGGLE_ >= fiducial_) AOD_WINDOW_ = fiducial_ - WIGGLE_ - 1;
        if (AOD_WINDOW_ + WIGGLE_ >= post_window) AOD_WINDOW_ = post_window - WIGGLE_ - 1;
    }
    
    
    /**
     * <p>Sets up AOD alignment related parameters. The AOD window is shrunk
     * if it does not fit before and after the fiducial point.</p>
     * @param aod_window AOD window size in samples.
     * @param wiggle wiggle window in samples.
     * @throws ECGDataNotAvailableException.
     */
    @Override
    public void setupParameters(int aod_window, int wiggle)
    throws ECGDataNotAvailableException {

        AOD_WINDOW_ = aod_window;
        WIGGLE_ = wiggle;
        
        //check pre and post windows
        int post_window = getNumberOfSamples() - fiducial_;
        // The same clamping as setupDefaultParameters, applied to the caller's values.
        if (AOD_WINDOW_ + WIGGLE_ >= fiducial_) AOD_WINDOW_ = fiducial_ - WIGGLE_ - 1;
        if (AOD_WINDOW_ + WIGGLE_ >= post_window) AOD_WINDOW_ = post_window - WIGGLE_ - 1;
    }
    
    
    //Extracts signal around the fiducial point by AOD_WINDOW_ before and after;
    private void setupTemplate() {
        
        // The template is a copy of signal_ from fiducial_-AOD_WINDOW_ to fiducial_+AOD_WINDOW_
        // inclusive. Later changes to signal_ do not reach it unless it is recut.
        template_ = new int[2*AOD_WINDOW_+1];
        int j=0;
        for (int i=fiducial_-AOD_WINDOW_;i<fiducial_+AOD_WINDOW_+1; i++) {
            template_[j++] = signal_[i];
        }
    }
    
    
    /**
     * Starts a new list seeded with the fiducial and the portrait length. Any exception while
     * reading the length is swallowed, and the length entry is then absent.
     */
    private void initMeasurements() {
        measurements_ = new QrstFeatureList();
        IQrstFeature feat = new QrstFeature("GLOBAL FIDUCIAL", fiducial_);
        measurements_.add(feat);
        try {
            feat = new QrstFeature("GLOBAL PORTRAITLEN", getNumberOfSamples());
            measurements_.add(feat);
        } catch (Exception e) { }
    }
}

package com.gardanex.ecg;

import com.gardanex.ecg.diagnosis.IDiagnosis;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.util.IDataElement;

import java.util.Date;
import java.util.List;

/**
 * Full ECG record access covering editors, diagnoses, pacer and beat annotations, leads,
 * measurements, patient data, clinical data and signal parameters.
 */
public interface IEcg {
    
    // ----------------------------
    // <editors
    // ----------------------------
    
    boolean isEdited();
    
    Date    getEditedDate();
    
    String  getEditorID();
    
    // ----------------------------
    // <diagnoses: IDiagnosis
    // ----------------------------
    
    /** Default diagnosis.
     * @return a non-null diagnosis.
     * @throws IllegalArgumentException
     */
    IDiagnosis getDiagnosis() throws IllegalArgumentException;
    
    /** Diagnosis by name.
     * @param name non-null name to be found.
     * @return a non-null diagnosis.
     * @throws IllegalArgumentException
     */
    IDiagnosis getDiagnosis(String name) throws IllegalArgumentException;
    
    // ----------------------------
    // <pacer
    // ----------------------------
    
    /**
     * @return true if pacer annotations are present and available, false otherwise.
     */
    boolean isPacerPresent();
    
    /**
     * <p>Provides a list of pacer annotations.</p>
     * <p>Keeping pacer annotations separate from the beat annotations simplifies
     * the beat list and keeps it consistent with existing code.
     * Old code can then continue to operate on the beat list and pacer heuristics
     * can be applied to the beats-only data. New code can use pacer data to
     * distribute pacer beats among pacer types.</p>
     * <p>Note that there is no functional distinction between paced and non-paced
     * morphologies
     * or rhythms. The distinction is introduced by the fact that paced beats can have
     * anomalous, effectively random intervals (ie different from the normal pattern
     * for the corresponding rhythm). This has a direct impact on rhythm classification
     * due to the fact that multiple rhythms depend on consensus among intervals.
     * Rather than have subjective rules to include pacer beat classifications into
     * rhythm annotations (the rhythm annotator is morphology agnostic), we
     * disqualify a rhythm assessment if it includes anomalous intervals caused by
     * the pacer induction of beats.</p>
     * @return a non-null list of beat annotations used to indicate pacer detection or null.
     */
    IBeatAnnotationList getPacerAnnotations();
    
    
    // ----------------------------
    // <beats
    // ----------------------------
    
    /**
     * <p>Provides list of beat annotations.</p>
     * <p>Beats that are defined as pacer areeliminated from the data because
     * they are misleading in the context of regular beat data.</p>
     * @return a non-null list of beat annotations.
     */
    IBeatAnnotationList getBeatAnnotations();
    
    // ----------------------------
    // <leads
    // ----------------------------
    
    /** Gets the list of lead IDs for which valid leads are available.
     * @return a list of non-null lead ID strings.
     */
    List<String> getLeadIds();
    
    /** Gets the signal for a specific lead.
     * @param leadId one of the lead labels returned by getLeadIds().
     * @return a non-null lead object.
     * @throws ECGDataNotAvailableException.
     * @throws IllegalArgumentException.
     */
    IEcgLead getLead( String leadId ) throws ECGDataNotAvailableException, IllegalArgumentException;
    
    /** The dominant portrait for the specified lead.
     * @return the dominant family portrait for the specified lead.
     */
    IFamilyPortrait getDominantPortrait( String leadId ) throws ECGDataNotAvailableException, IllegalArgumentException;
    
    // ----------------------------
    // <Measurements: getters
    // ----------------------------
    
    IQrstFeatureList getMeasurements();
    
    /**
     * Measurements for a single lead, selected by its label.
     */
    IQrstFeatureList getMeasurements(String leadLabel) throws IllegalArgumentException;
    
    
    // ----------------------------
    // <annotation
    // ----------------------------
    
    /** A human readable string of id information from the Ecg.
     * @return a non-null identifier for display, possibly de-identified.
     */
    String getSummaryIdInfo();
    
    // ----------------------------
    // <personal
    // ----------------------------
    
    /** (Study) date when the Ecg was taken.
     * @return a studt date or null if not available.
     */
    Date getDate();
    
    /** Patient first name.
     * @return a possibly null, possibly empty patient first name.
     */
    String getFirstName();
    
    /** Patient last name.
     * @return a possibly null, possibly empty patient last name.
     */
    String getLastName();
    
    /** Patient name.
     * @return a possibly null, possibly empty patient name.
     */
    String getName();
    
    /** A patient identifier usually from an Electronic Health Record (EHR).
     * @return a possibly null, possibly empty patient ID.
     */
    String getID();
    
    /** An individual file identifier.
     * @return a possibly null, possibly empty identifier for this individual file.
     */
    String getECGID();
    
    /** Patient Gender
     * @return F female, M male, otherwise U unknown.
     */
    String  getGender();
    
    /**
     * These follow getGender, which returns F, M, or U for anything else.
     */
    boolean isMale();
    boolean isFemale();
    boolean isGenderUnknown();
    
    /** Patient age in years.
     * @return a non-negative double, 0 if not specified and possibly fractional
     *         if specified (eg 6.5y <=> 6y6m). May be -1.0 for not specified.
     */
    double getAge();
    
    /** Patient Weight in kilograms.
     * @return Weight in kilograms or -1.0 double if unknown.
     */
    double getWeight();
    
    /** Patient Weight in pounds.
     * @return Weight in pounds or -1.0 double if unknown.
     */
    double getWeightLbs();
    
    /** Patient Height in centimeters.
     * @return Height in centimeters or -1.0 double if unknown.
     */
    double getHeight();
    
    /** Patient Height in meters.
     * @return Height in meters or -1.0 double if unknown.
     */
    double getHeightMeter();
    
    /** Patient Height in inches.
     * @return Height in inches or -1.0 double if unknown.
     */
    double getHeightInch();
    
    /** Patient Height in feet.
     * @return Height in feet or -1.0 double if unknown.
     */
    double getHeightFeet();
    
    /** Patient self-declared racial background.
     * @return a string describing the patients self-declared background.
     */
    public String getRace();
    
    /** Patient physician (either name or a unique ID)
     * @return a non-null, non-empty identifier.
     */
    public String getPhysician();
    
    // ----------------------------
    // <clinical
    // ----------------------------
    
    IDataElement getVitalSign(String name) throws IllegalArgumentException;
    
    /**
     * Clinical items are fetched by name, and the lookup declares IllegalArgumentException.
     */
    IDataElement getHospitalInfo(String name) throws IllegalArgumentException;
    
    IDataElement getHistory(String name) throws IllegalArgumentException;
    
    IDataElement getMedication(String name) throws IllegalArgumentException;
    
    // ----------------------------
    // <signal
    // ----------------------------
    
    /** Number of leads available.
     * @return the maximum lead ID permissible becomes numberOfLeads() - 1.
     */
    int numberOfLeads();
    
    /** Sample rate of the ECG signal.
     * @return the minimum sampling rate for the ECG signal (samples per second).
     * @throws ECGDataNotAvailableException if the sample rate is not set or unknown.
     */
    int getSampleRate() throws ECGDataNotAvailableException;
    
    /** Amplitude resolution for the ECG signal.
     * @return the amplitude resolution set for the ECG signal (uV/LSB).
     * @throws ECGDataNotAvailableException.
     */
    int getResolution() throws ECGDataNotAvailableException;
    
}

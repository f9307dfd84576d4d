package com.gardanex.ecg;

import com.gardanex.ecg.analysis.IAlgorithmService;
import com.gardanex.ecg.analysis.IAlgorithmServicesConstants;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.ecg.util.LeadPositionLookup;
import com.gardanex.math.IPoint3D;
import com.gardanex.math.Point3D;

import java.util.Map;
import java.util.Properties;

//=============================================================================
//File:     EcgLead.java
//Package:  com.gardanex.ecg
//
/**
 * An implemenentation of a single ECG lead. The lead stores the "raw" ecg
 * data together with its label, position and QA metrics, and provides an
 * accessor to a family album that outlines the signal as families of
 * similar beats. The family album is generated on demand.
 */
//=============================================================================
public class EcgLead
    extends EcgData
    implements IEcgLead,IECGSignalConstants, IAlgorithmServicesConstants, IMITAnnotationConstants {

  private Map<String, String> service_providers_; //list of available Ecg service providers

  private String label_; // string defining the lead label

  private IPoint3D position_; // position of this lead in space - relative to all other leads

  private IEcgQA qa_; // QA metrics for this lead

  private IFamilyAlbum album_; // family album consisting of heart beat types in this lead

  /**
   * Constructor of a lead with no signal data
   */
  public EcgLead() {
    super();
    // A lead built this way has the label "-", an empty position, and no QA, signal or album.
    this.label_ = "-";
    this.position_ = new Point3D();
  }

  /**
   * Constructor of a lead with data
   */
  public EcgLead(final String label, final int[] data) throws IllegalArgumentException {
    super(data);
    if (label == null) {throw new IllegalArgumentException("EcgLead::constructor - NULL lead label");}
    this.label_ = label;
    this.position_ = LeadPositionLookup.lookupLeadPosition(this.label_);

    try {
      // With no sample rate given, QA is computed at 500, which matches DEFAULT_SAMPLERATE. If QA
      // fails it is ignored and getLeadQA returns null.
      this.qa_ = new EcgQA(data, 500);
    }
    catch (Exception ex) {}
  }

  /**
   * Constructor of a lead with data, resolution and samplerate
   */
  public EcgLead(final String label, final int[] data, final int resolution, final int sample_rate) throws
      IllegalArgumentException {
    super(data, resolution, sample_rate);
    if (label == null) {throw new IllegalArgumentException("EcgLead::constructor - NULL lead label");}
    this.label_ = label;
    this.position_ = LeadPositionLookup.lookupLeadPosition(this.label_);

    try {
      // Any failure building QA is swallowed, so the lead is still created and qa_ stays null.
      this.qa_ = new EcgQA(data, sample_rate);
    }
    catch (Exception ex) {}
  }

  /**
   * @see com.gardanex.ecg.IEcgLead#getLeadPosition()
   */
  public IPoint3D getLeadPosition() {return this.position_;}

  /**
   * @see com.gardanex.ecg.IEcgLead#getLeadQA()
   */
  public IEcgQA getLeadQA() {return this.qa_;}

  /**
   * @see com.gardanex.ecg.IEcgLead#getLeadLabel()
   */
  public String getLeadLabel() {return this.label_;}

  /**
   * @see com.gardanex.ecg.IEcgLead#getLeadDescription()
   */
  public String getLeadDescription() {
    // The result reads like "II samplerate 500 resolution 5". A lead made without rate or
    // resolution shows 0 for both.
    return this.label_ + " samplerate " + super.getSampleRate() + " resolution " + super.getResolution();
  }

  /**
   * @see com.gardanex.ecg.IEcgLead#buildFamilyAlbum(IAlgorithmService,IBeatAnnotationList)
   */
  public void buildFamilyAlbum(final IAlgorithmService album_generator,
                               final IBeatAnnotationList annotations) throws IllegalArgumentException,
      AlgorithmExecutionException, InsufficientDataException {

    if (album_generator == null) {
      throw new IllegalArgumentException("EcgLead::buildFamilyAlbum - null album generator");
    }
    if (annotations == null) {throw new IllegalArgumentException("EcgLead::buildFamilyAlbum - null annotations");}
    // Data is set before the properties are merged and service() runs, so the generator sees this
    // lead and its annotations.
    album_generator.setData("service.data.type.lead", this);
    album_generator.setData("service.data.type.annotations.qrs", annotations);
    album_generator.setData("ims.analysis.services.saecg.classified", "CLASSIFIED");
    Properties prop = album_generator.getProperties();
    if (prop == null) {prop = new Properties();}
    // The beat code is added to the generator's existing properties. A new set is created only
    // when it has none.
    prop.put("ims.analysis.services.saecg.beat.code", "1");
    album_generator.setProperties(prop);
    // On failure album_ keeps its previous value and the caller gets an IllegalArgumentException.
    if (album_generator.service()) {
      this.album_ = (IFamilyAlbum) album_generator.getResults(RESULT_DATA).getDataObject();
    }
    else {
      throw new IllegalArgumentException("EcgLead::buildFamilyAlbum - Error building Family Album");
    }
  }

  /**
   * @see com.gardanex.ecg.IEcgLead#buildFamilyAlbum(IAlgorithmService,IBeatAnnotationList,Properties)
   */
  public void buildFamilyAlbum(final IAlgorithmService album_generator, final IBeatAnnotationList annotations,
                               final Properties prop) throws IllegalArgumentException, AlgorithmExecutionException,
      InsufficientDataException {
    if (album_generator == null) {
      throw new IllegalArgumentException("EcgLead::buildFamilyAlbum - null album generator");
    }
    if (annotations == null) {throw new IllegalArgumentException("EcgLead::buildFamilyAlbum - null annotations");}
    album_generator.setData("service.data.type.lead", this);
    album_generator.setData("service.data.type.annotations.qrs", annotations);
    // Missing entries fall back to "CLASSIFIED" and a minimum peak-to-peak of "250", the same
    // defaults as the two-argument overload.
    if (prop != null && prop.getProperty("ims.analysis.services.saecg.classified") != null) {
      album_generator.setData("ims.analysis.services.saecg.classified",
                              prop.getProperty("ims.analysis.services.saecg.classified"));
    }
    else {
      album_generator.setData("ims.analysis.services.saecg.classified", "CLASSIFIED");
    }
    if (prop != null && prop.getProperty("ims.analysis.services.saecg.min.pkpk") != null) {
      album_generator.setData("ims.analysis.services.saecg.min.pkpk",
                              prop.getProperty("ims.analysis.services.saecg.min.pkpk"));
    }
    else {
      album_generator.setData("ims.analysis.services.saecg.min.pkpk", "250");
    }
    // The generator's properties are replaced only when a set is supplied. Otherwise its current
    // properties stay in effect.
    if (prop != null) {album_generator.setProperties(prop);}
    if (album_generator.service()) {
      this.album_ = (IFamilyAlbum) album_generator.getResults(RESULT_DATA).getDataObject();
    }
    else {
      throw new IllegalArgumentException("EcgLead::buildFamilyAlbum - Error building Family Album");
    }

  }

  /**
   * (IEcgLead.getAlbum) Getter method for the beat family album associated with
   * this lead. Returns an {@link IFamilyAlbum}
   */
  public IFamilyAlbum getAlbum() {return this.album_;}

  /**
   * @see com.gardanex.ecg.IEcgLead#setAlbum(IFamilyAlbum)
   */
  public void setAlbum(IFamilyAlbum album) {
    // A null is ignored, so an album once set cannot be cleared through this method.
    if (album == null) return;
    this.album_ = album;
  }

}

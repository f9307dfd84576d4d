/*
 * Holds everything recorded for one ECG: per-lead signals, beat and pacer annotations, patient
 * demographics, free-form metadata, named measurement sets and named diagnosis sets. Each part
 * lives in its own map keyed by a string id, and most setters reject a null id or null value with
 * IllegalArgumentException before storing anything. Patient, hospital, vital-sign, history and
 * medication values go to one Demographics object under fixed keys such as "vital.age" or
 * "hospital.patient.mrn". Sample rate and resolution flow from the metadata into each lead that
 * setSignalData builds, so those metadata entries must be set before signals are added.
 * Measurement and diagnosis calls that take no set id use the sets named by MMX_DEFAULT and
 * DX_DEFAULT.
 */
package com.gardanex.ecg;

import com.gardanex.ecg.diagnosis.Diagnosis;
import com.gardanex.ecg.diagnosis.IDiagnosis;
import com.gardanex.ecg.diagnosis.IDxStatement;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.hospitals.IHospitalInfoConstants;
import com.gardanex.measurements.IQrstFeature;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.measurements.QrstFeatureList;
import com.gardanex.patients.Demographics;
import com.gardanex.patients.IDemographics;
import com.gardanex.patients.IHistoryConstants;
import com.gardanex.patients.IPatientDemographicsConstants;
import com.gardanex.patients.IVitalSignConstants;
import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides IPatientEcg it mixes in several constant interfaces, yet the accessors below spell their
 * keys as string literals such as "vital.gender" and "meta.ecg.date".
 */
public class EcgProcedure implements IPatientEcg, IEcgMetaConstants, IVitalSignConstants, IHistoryConstants,
				IHospitalInfoConstants, IPatientDemographicsConstants, IECGLeadIDConstants, Serializable 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * DX_DEFAULT and MMX_DEFAULT share the text "DEFAULT" but key different maps, dx_analysis_ and
	 * mmx_, so they never collide.
	 */
	public static String DX_DEFAULT = "DEFAULT";
	public static String MMX_DEFAULT = "DEFAULT";
	/**
	 * A lookup with this id never returns a stored entry: getMeasurements treats it as a request
	 * to assemble a combined list from the default set plus every lead's dominant-portrait
	 * measurements.
	 */
	public static String MMX_ALLLEADS = "ALL LEADS";
	
	/**
	 * Keys this class reads or writes include "meta.ecg.samplerate", "meta.ecg.resolution",
	 * "meta.ecg.date", "meta.ecg.editor.id" and "meta.ecg.editor.date".
	 */
	private Map<String, IDataElement> meta_data_;
	/**
	 * Both annotation lists stay null until their setters run; the getters return null in that
	 * state and isPacerPresent treats null like an empty list.
	 */
	private IBeatAnnotationList pace_annotations_;
	private IBeatAnnotationList annotations_;
	private IDemographics demographics_;
	/**
	 * Diagnosis sets are keyed by criteria id and measurement sets by set id; each is created on
	 * first add.
	 */
	private Map<String, IDiagnosis> dx_analysis_;
	private Map<String, IQrstFeatureList> mmx_;
	/**
	 * Keyed by lead label, so a second lead with the same label replaces the first.
	 */
	private Map<String, IEcgLead> leads_;
	
	public EcgProcedure()
	{
		initialize();
	}
	
	/**
	 * Gives each map a fresh empty instance and creates a new Demographics, so no accessor below
	 * meets a null map; only the two annotation lists start as null.
	 */
	private void initialize()
	{
		meta_data_ = new HashMap<String, IDataElement>();
		pace_annotations_ = null;
		annotations_ = null;
		demographics_ = new Demographics();
		dx_analysis_ = new HashMap<String, IDiagnosis>();
		mmx_ = new HashMap<String, IQrstFeatureList>();
		leads_ = new HashMap<String, IEcgLead>();
	}
	
	/* ---------------------- API Implementation ----------------------- */
	
	public void setMetaData(String id, String data) throws IllegalArgumentException
	{
		if (id == null) throw new IllegalArgumentException ("EcgProcedure::setMetaData - null id");
		if (data == null) throw new IllegalArgumentException ("EcgProcedure::setMeta - null data");
		
		// Wraps the string in a DataElement; an entry already stored under the same id is
		// overwritten.
		meta_data_.put(id, new DataElement(data));
	}
	
	public Map<String, IDataElement> getMetaData()
	{
		// Returns the live map, not a copy, so changes made by the caller go straight into this
		// procedure's metadata.
		return meta_data_;
	}
	
	public String getMetaData(String id)
	throws IllegalArgumentException
	{
		if (id == null) 
			throw new IllegalArgumentException ("EcgProcedure::getMetaData - null id");
		
		// A missing id yields null instead of an exception; otherwise the stored element's
		// toString form is returned.
		if (meta_data_.get(id) == null) return null;
		return meta_data_.get(id).toString();
	}
	
	public void removeMetaData(String id)
	throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException ("EcgProcedure::removeMetaData - null id");
		
		meta_data_.remove(id);
	}
	
	public List<String> getLeadIDs()
	{
		// Builds a new list on each call, so editing it does not add or remove leads; its order
		// follows HashMap iteration and is not fixed.
		return new ArrayList<String>(leads_.keySet());
	}
	
	
	public void setEditorID(String id) throws IllegalArgumentException 
	{
		if (id == null) throw new IllegalArgumentException ("EcgProcedure::setEditorID - null id");
		
		// Sets only the editor id; isEdited stays false until an editor date is also stored.
		meta_data_.put("meta.ecg.editor.id", new DataElement(id));
	}
	
	public boolean isEdited() 
	{
		// Editing is judged only by whether the editor date entry exists, whatever the editor id
		// holds.
		if (meta_data_.get("meta.ecg.editor.date") != null) return true;
		else return false;
	}
	
	public Date getEditedDate() 
	{
		// With no editor date stored the lookup returns null and the call throws
		// NullPointerException, so callers check isEdited first. Every setter here stores a Date
		// under this key, which the cast relies on.
		return (Date)meta_data_.get("meta.ecg.editor.date").getDataObject();
	}
	
	public void setEditedDate() 
	{
		// Stamps the current time; pair it with setEditorID when the edit time should be now.
		meta_data_.put("meta.ecg.editor.date", new DataElement(new Date()));
	}
	
	public String getEditorID() 
	{
		if (meta_data_.get("meta.ecg.editor.id") == null)  return null;
		
		return meta_data_.get("meta.ecg.editor.id").toString();
	}
	
	public void markEdited(String id) 
	throws IllegalArgumentException 
	{
		// Uses the current time, so markEdited(id) stores the same pair as markEdited(id, new
		// Date()).
		markEdited(id, new Date());
	}
	
	public void markEdited(String id, Date date) 
	throws IllegalArgumentException 
	{
		// Both checks run before either put, so a null argument leaves the previous editor id and
		// date unchanged.
		if (id == null) throw new IllegalArgumentException ("EcgProcedure::markEdited - null editor id");
		if (date == null) throw new IllegalArgumentException ("EcgProcedure::markEdited - null edit date");
		meta_data_.put("meta.ecg.editor.id", new DataElement(id));
		meta_data_.put("meta.ecg.editor.date", new DataElement(date));
	}
	
	public void setEditedDate(Date date) 
	throws IllegalArgumentException 
	{
		if (date == null) throw new IllegalArgumentException ("EcgProcedure::setEditedDate - null edit date");
		meta_data_.put("meta.ecg.editor.date", new DataElement(date));
	}
	
	public IEcgLead getLead(String leadid) 
	throws ECGDataNotAvailableException, IllegalArgumentException 
	{
		if (leadid == null) throw new IllegalArgumentException ("EcgProcedure::getLead - null lead id");
		// Returns null for an unknown label instead of throwing, unlike getSignalData and
		// getLeadAlbum.
		return leads_.get(leadid);
	}
	
	public boolean isPacerPresent() 
	{
		// True only for a non-null list with at least one entry; an empty list passed to
		// setPacerAnnotations still reports no pacer.
		if (pace_annotations_ != null 
		    && pace_annotations_.size() > 0) return true;
		else return false;
	}
	
	public IBeatAnnotationList getPacerAnnotations() 
	{
		return pace_annotations_;
	}
	
	public IBeatAnnotationList getBeatAnnotations() 
	{
		return annotations_;
	}
	
	public void setPacerAnnotations(IBeatAnnotationList annot) 
	throws IllegalArgumentException 
	{
		if (annot == null)  
			throw new IllegalArgumentException ("EcgProcedure::setPacerAnnotations - null pace annotations");
		
		// Keeps the caller's list reference, so later changes to that list show through
		// getPacerAnnotations.
		pace_annotations_ = annot;
	}
	
	public void setBeatAnnotations(IBeatAnnotationList annot) 
	throws IllegalArgumentException 
	{
		if (annot == null) 
			throw new IllegalArgumentException ("EcgProcedure::setBeatAnnotations - null qrs annotations");
		
		annotations_ = annot;
	}
	
	public int[] getSignalData(String leadid) 
	throws ECGDataNotAvailableException, IllegalArgumentException 
	{
		if (leadid == null) 
			throw new IllegalArgumentException ("EcgProcedure::getSignalData - null lead id");
		
		IEcgLead lead = leads_.get(leadid);
		// An unknown label is reported as ECGDataNotAvailableException rather than as null.
		if (lead == null) 
			throw new ECGDataNotAvailableException ("EcgProcedure::getSignalData - cannot find lead " + leadid);
		
		return lead.getSignalData();
	}
	
	public void setSignalData (String leadid, int[] signal) 
	throws ECGDataNotAvailableException, IllegalArgumentException 
	{
		if (leadid == null)  throw new IllegalArgumentException ("EcgProcedure::setSignalData - null lead id");
		if (signal == null)  throw new IllegalArgumentException ("EcgProcedure::setSignalData - null lead signal");
		// The default of 500 applies whenever the metadata entry is missing (the null lookup
		// throws and the catch takes over) or cannot be read as an int; for example, with no
		// "meta.ecg.samplerate" entry the new lead gets a rate of 500.
		int samplerate = 500;
		try 
		{
			samplerate = this.meta_data_.get("meta.ecg.samplerate").intValue();
		}
		catch (Exception e) 
		{
			samplerate = 500;
		}
		
		int resolution = 5;
		try 
		{
			// Same fallback as the sample rate, here to 5; both values are read at this moment, so
			// later metadata changes do not alter leads already built.
			resolution = this.meta_data_.get("meta.ecg.resolution").intValue();
		}
		catch (Exception e) 
		{
			resolution = 5;
		}
		IEcgLead lead = new EcgLead (leadid, signal, resolution, samplerate);
		// Replaces any lead with the same label, including that lead's album and portraits.
		leads_.put(leadid, lead);
	}
	
	public void setLead(IEcgLead lead) 
	throws ECGDataNotAvailableException, IllegalArgumentException 
	{
		if (lead == null) throw new IllegalArgumentException ("EcgProcedure::setLead - null lead");
		// Keyed by getLeadLabel(), so this method and setSignalData share one namespace, and
		// either one replaces a lead of the same label.
		leads_.put(lead.getLeadLabel(), lead);
	}
	
	public IFamilyAlbum getLeadAlbum(String leadid) 
	throws ECGDataNotAvailableException, IllegalArgumentException 
	{
		if (leadid == null) throw new IllegalArgumentException ("EcgProcedure::setLead - null lead id");
		IEcgLead lead = leads_.get(leadid);
		if (lead == null) 
			throw new ECGDataNotAvailableException ("EcgProcedure::getLeadAlbum - null lead " + leadid);
		
		// Returns the album exactly as the lead holds it, which may be null; getDominantPortrait
		// throws in that case instead.
		return lead.getAlbum();
	}
	
	public IFamilyPortrait getDominantPortrait(String leadid) 
	throws ECGDataNotAvailableException, IllegalArgumentException 
	{
		if (leadid == null) throw new IllegalArgumentException ("EcgProcedure::setLead - null lead id");
		IEcgLead lead = leads_.get(leadid);
		if (lead == null) 
			throw new ECGDataNotAvailableException ("EcgProcedure::getDominantPortrait - null lead " + leadid);
		
		IFamilyAlbum album = lead.getAlbum();
		if (album == null) 
			throw new ECGDataNotAvailableException ("EcgProcedure::getDominantPortrait - null family album on lead " 
					+ leadid);
		
		// The album's first portrait is the one returned as dominant.
		return album.firstPortrait();
	}
	
	public IQrstFeatureList  getMeasurements()
	{
		// Returns null when no measurement set exists at all; when only other sets exist, the map
		// lookup for the default set also gives null.
		if (mmx_.size() == 0) return null;
		return mmx_.get(MMX_DEFAULT);
	}

	public IQrstFeatureList  getMeasurements(String mxid) 
	throws IllegalArgumentException 
	{
		if (mxid == null) throw new IllegalArgumentException ("EcgProcedure::getMeasurements - null mmx id");
		System.out.println("in getMeasurements on mxid " + mxid);
		// Ordinary ids resolve straight from the map; for MMX_ALLLEADS this value is replaced
		// below.
		IQrstFeatureList mmx = mmx_.get(mxid);
		
		if (mxid.equals(MMX_ALLLEADS))
		{
			// A new list is built on every ALL LEADS call, so changes to the returned list never
			// reach the stored sets.
			mmx = new QrstFeatureList();
			// The default set goes in first, then one list per lead in HashMap iteration order.
			if (mmx_.get(MMX_DEFAULT) != null) mmx.add(mmx_.get(MMX_DEFAULT));
			
			IFamilyAlbum album = null;
			IFamilyPortrait portrait = null;
			IQrstFeatureList lead_mmx = null; 
			
			for (IEcgLead lead : leads_.values())
			{
				System.out.println("getting lead " + lead.getLeadLabel() + " meas ");
				
				// A lead without an album or portrait makes the next dereference throw
				// NullPointerException; the catch logs it and moves on, so a bad lead drops only
				// its own measurements. For example, with three leads of which one has a null
				// album, the result holds the default set plus two lead lists.
				try
				{
					album = lead.getAlbum();
					if (album == null) System.out.println(" ===> null album");
					
					portrait = album.firstPortrait();
					if (portrait == null) System.out.println(" ===> null portrait");
					
					lead_mmx = portrait.getMeasurements();
					if (lead_mmx == null) System.out.println(" ===> null lead mmx");
					else System.out.println(" ===> got lead mmx " + lead_mmx.size());
					
					mmx.add(lead_mmx);
				}
				catch (Exception err)
				{
					System.out.println("EcgProcedure::getMeasurements(" + mxid + ") - " +
							"error obtaning lead " + lead.getLeadLabel() + " measurements " +
							err.toString());
					err.printStackTrace(System.out);
				}
			}
			
			return mmx;
		}
		
		return mmx;
	}
	
	public void addMeasurement(IQrstFeatureList mmx) 
	throws IllegalArgumentException 
	{
		if (mmx == null) 
			throw new IllegalArgumentException ("EcgProcedure::addMeasurement - null mmx data");
		
		// Fetches the default set, or creates and registers it on first use; the new list goes
		// into mmx_ before the add so later calls reuse the same list.
		IQrstFeatureList mmx0 = getMeasurements(MMX_DEFAULT);
		if (mmx0 == null) 
		{
			mmx0 = new QrstFeatureList();
			mmx_.put(MMX_DEFAULT, mmx0);
		}
		
		// The given list is added into the default set rather than stored as a set of its own.
		mmx0.add(mmx);
	}

	public void addMeasurement(IQrstFeature meas) 
	throws IllegalArgumentException 
	{
		if (meas == null) 
			throw new IllegalArgumentException ("EcgProcedure::addMeasurement - null meas data");
		
		// Same create-on-first-use as the list overload, but adds a single feature.
		IQrstFeatureList mmx0 = getMeasurements(MMX_DEFAULT);
		if (mmx0 == null) 
		{
			mmx0 = new QrstFeatureList();
			mmx_.put(MMX_DEFAULT, mmx0);
		}
		
		mmx0.add(meas);
	}

	public void addMeasurement(String measset_id, IQrstFeatureList mmx) 
	throws IllegalArgumentException 
	{
		if (measset_id == null) 
			throw new IllegalArgumentException ("EcgProcedure::addMeasurement - null mmx set id");
		
		if (mmx == null) 
			throw new IllegalArgumentException ("EcgProcedure::addMeasurement - null mmx data");
		
		// Any set id is accepted; its set is created empty and registered the first time it is
		// used.
		IQrstFeatureList mmx0 = getMeasurements(measset_id);
		if (mmx0 == null) 
		{
			mmx0 = new QrstFeatureList();
			mmx_.put(measset_id, mmx0);
		}
		
		mmx0.add(mmx);
	}

	public void addMeasurement(String measset_id, IQrstFeature meas) 
	throws IllegalArgumentException 
	{
		if (measset_id == null) 
			throw new IllegalArgumentException ("EcgProcedure::addMeasurement - null mmx set id");
		
		if (meas == null) 
			throw new IllegalArgumentException ("EcgProcedure::addMeasurement - null meas data");
		
		IQrstFeatureList mmx0 = getMeasurements(measset_id);
		if (mmx0 == null) 
		{
			mmx0 = new QrstFeatureList();
			mmx_.put(measset_id, mmx0);
		}
		
		mmx0.add(meas);
	}

	public void removeMeasurementSet(String measset_id) 
	throws IllegalArgumentException 
	{
		if (measset_id == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeMeasurementSet - null mmx set id");
		
		// Drops the whole set; HashMap.remove ignores unknown ids.
		mmx_.remove(measset_id);
	}

	public void removeMeasurement(IQrstFeature feature) 
	throws IllegalArgumentException 
	{
		if (feature == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeMeasurement - null meas feature");
		
		IQrstFeatureList mmx0 = getMeasurements(MMX_DEFAULT);
		// With no default set there is nothing to remove, so the call returns quietly.
		if (mmx0 == null) return;
		
		mmx0.remove(feature);
	}

	public void removeMeasurement(String measset_id, IQrstFeature feature) 
	throws IllegalArgumentException 
	{
		if (measset_id == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeMeasurement - null mmx set id");
		
		if (feature == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeMeasurement - null meas feature");
		
		IQrstFeatureList mmx0 = getMeasurements(measset_id);
		// An unknown set id is also a silent no-op.
		if (mmx0 == null) return;
		
		mmx0.remove(feature);
	}

	public String getSummaryIdInfo() 
	{
		// No toString override appears in this class, so this yields Object's class-name-and-hash
		// text.
		return this.toString();
	}
	
	public void setDate (Date ecgdate) 
	throws IllegalArgumentException
	{
		if (ecgdate == null)
			throw new IllegalArgumentException ("EcgProcedure::setDate - null ECG Date");
		
		// Stored as a DataElement wrapping the Date; getDate unwraps it and casts it back.
		meta_data_.put("meta.ecg.date", new DataElement(ecgdate));
	}
	
	public Date getDate() 
	{
		IDataElement date = meta_data_.get("meta.ecg.date");
		// A missing date gives null; unlike getEditedDate, this path checks for absence first.
		if (date == null) return null;
		return (Date)date.getDataObject();
	}
	
	public String getFirstName() 
	{
		try
		{
			// Any failure, including a missing entry whose null result is dereferenced, makes the
			// method return null.
			return this.demographics_.getDemographics("demographics.patient.name.first").toString();
		}
		catch (Exception e) { return null; }
	}
	
	public void setFirstName(String first) 
	throws IllegalArgumentException 
	{
		if (first == null) 
			throw new IllegalArgumentException ("EcgProcedure::setFirstName - null first name");
		
		this.demographics_.setDemographics("demographics.patient.name.first", first);
	}
	
	public String getLastName() 
	{
		try
		{
			return this.demographics_.getDemographics("demographics.patient.name.last").toString();
		}
		catch (Exception e) { return null; }
	}
	
	public void setLastName(String last) 
	throws IllegalArgumentException 
	{
		if (last == null) 
			throw new IllegalArgumentException ("EcgProcedure::setLastName - null last name");
		
		this.demographics_.setDemographics("demographics.patient.name.last", last);
	}
	
	public String getName()
	{
		// Builds "Last, First": last "Alpha" and first "Beta" give "Alpha, Beta"; with only one
		// part present no comma is added.
		StringBuffer name = new StringBuffer(64);
		if (this.demographics_.getDemographics("demographics.patient.name.last") != null)
		{
			try
			{
				name.append(this.demographics_.getDemographics("demographics.patient.name.last").toString());
			}
			catch (Exception e) { return null; }
		}
		if (this.demographics_.getDemographics("demographics.patient.name.first") != null)
		{
			// The separator goes in only when a last name was already appended.
			if (name.length() > 0) name.append(", ");
			try
			{
				name.append(this.demographics_.getDemographics("demographics.patient.name.first").toString());
			}
			catch (Exception e) { return null; }
		}
		
		// The single full-name entry is a fallback used only when neither part produced text; with
		// nothing stored at all the result is the empty string, not null.
		if (name.length() == 0 
				&& this.demographics_.getDemographics("demographics.patient.name") != null)
		{
			try
			{
				name.append(this.demographics_.getDemographics("demographics.patient.name").toString());
			}
			catch (Exception e) { return null; }
		}
		
		return name.toString();
	}
	
	public void setName(String first, String last) 
	throws IllegalArgumentException 
	{
		if (first == null) throw new IllegalArgumentException ("EcgProcedure::setName - null first name");
		if (last == null) throw new IllegalArgumentException ("EcgProcedure::setName - null last name");
		
		// Both names are checked before either is written, so a null argument leaves both stored
		// names unchanged.
		this.demographics_.setDemographics("demographics.patient.name.first", first);
		this.demographics_.setDemographics("demographics.patient.name.last", last);
	}
	
	public String getID() 
	{
		try
		{
			// The patient id is the MRN kept in hospital info, not a metadata entry.
			return this.demographics_.getHospitalInfo("hospital.patient.mrn").toString();
		}
		catch (Exception e) { return null; }
	}
	
	public void setID(String id) 
	throws IllegalArgumentException 
	{
		if (id == null) 
			throw new IllegalArgumentException ("EcgProcedure::setID - null patient id/mrn");
		
		this.demographics_.setHospitalInfo("hospital.patient.mrn", id);
	}
	
	public String getECGID() 
	{
		try
		{
			// The ECG id is also hospital info, kept apart from the "meta.ecg.*" metadata.
			return this.demographics_.getHospitalInfo("hospital.ecg.id").toString();
		}
		catch (Exception e) { return null; }
	}
	
	public void setECGID (String id) 
	throws IllegalArgumentException 	
	{
		if (id == null) 
			throw new IllegalArgumentException ("EcgProcedure::setECGID - null ecg id");
		
		this.demographics_.setHospitalInfo("hospital.ecg.id", id);		
	}
	
	public String getGender() 
	{
		try
		{
			return this.demographics_.getVitalSign("vital.gender").toString();
		}
		catch (Exception e) { return null; }
	}
	
	
	public boolean isMale() 
	{
		try
		{
			// A case-insensitive match on "MALE" or "M": "m" counts, "Male " with a trailing space
			// does not. A missing gender makes getGender return null, toUpperCase then throws, and
			// the catch answers false.
			if (getGender().toUpperCase().equals("MALE") ||
			    getGender().toUpperCase().equals("M")) return true;
			else return false;
		}
		catch (Exception e) { return false; }
	}
	
	public boolean isFemale() 
	{
		try
		{
			// Mirrors isMale for the spellings "FEMALE" and "F".
			if (getGender().toUpperCase().equals("FEMALE") ||
			    getGender().toUpperCase().equals("F")) return true;
			else return false;
		}
		catch (Exception e) { return false; }
	}
	
	public boolean isGenderUnknown() 
	{
		// True for a missing gender and for any text other than the four accepted spellings, such
		// as "U" or "other".
		if (!isMale() && !isFemale()) return true;
		return false;
	}
	
	public void setGender(String gender) 
	throws IllegalArgumentException 
	{
		if (gender == null) 
			throw new IllegalArgumentException ("EcgProcedure::setGender - null gender");
		
		// Stored as given; case and spelling matter only later, when isMale and isFemale read it.
		this.demographics_.setVitalSign("vital.gender", gender);
	}
	
	
	public double getAge()
	{
		try
		{
			// A missing or non-numeric age reads as 0.0, so a result of 0 cannot tell an absent
			// age from a recorded zero.
			return this.demographics_.getVitalSign("vital.age").doubleValue();
		}
		catch (Exception e) { return (double)0.0; }
	}
	
	public void setAge(int age) 
	throws IllegalArgumentException
	{
		// The int and double overloads need no null check because primitives cannot be null; all
		// three overloads write "vital.age" and overwrite one another.
		this.demographics_.setVitalSign("vital.age", age);
	}
	
	public void setAge (Object age)
	throws IllegalArgumentException
	{
		if (age == null)
			throw new IllegalArgumentException ("EcgProcedure::setAge - null age data");
		
		this.demographics_.setVitalSign("vital.age", age);
	}
	
	public void setAge(double age) 
	throws IllegalArgumentException
	{
		this.demographics_.setVitalSign("vital.age", age);
	}
		
	public double getWeight()
	{
		try
		{
			return this.demographics_.getVitalSign("vital.weight").doubleValue();
		}
		catch (Exception e) { return (double)0.0; }
	}

	public double getWeightLbs()
	{
		try
		{
			// The factor is pounds per kilogram, so the stored weight is taken as kilograms: 70
			// gives 154.322. A missing weight gives 0.0, as in getWeight.
			return this.demographics_.getVitalSign("vital.weight").doubleValue() * 2.2046;
		}
		catch (Exception e) { return (double)0.0; }
	}

	
	public void setWeight(int weight) 
	throws IllegalArgumentException
	{
		this.demographics_.setVitalSign("vital.weight", weight);
	}
	
	public void setWeight (Object weight)
	throws IllegalArgumentException
	{
		if (weight == null)
			throw new IllegalArgumentException ("EcgProcedure::setWeight - null weight data");
		
		this.demographics_.setVitalSign("vital.weight", weight);
	}
	
	public void setWeight(double weight) 
	throws IllegalArgumentException
	{
		this.demographics_.setVitalSign("vital.weight", weight);
	}
			
	public double getHeight()
	{
		try
		{
			return this.demographics_.getVitalSign("vital.height").doubleValue();
		}
		catch (Exception e) { return (double)0.0; }
	}
	
	public double getHeightMeter()
	{
		try
		{
			// Dividing by 100 treats the stored height as centimetres: 180 gives 1.8.
			return this.demographics_.getVitalSign("vital.height").doubleValue() / 100.0;
		}
		catch (Exception e) { return (double)0.0; }
	}

	public double getHeightInch()
	{
		try
		{
			// Applies 39.37 inches per metre to the centimetre value divided by 100: 180 gives
			// 70.866 inches.
			return (double)39.37 * (double)this.demographics_.getVitalSign("vital.height").doubleValue() / (double)100.0;
		}
		catch (Exception e) { return (double)0.0; }
	}

	public double getHeightFeet()
	{
		// Inherits the 0.0 fallback from getHeightInch; 180 cm gives 70.866 / 12, about 5.9055
		// feet.
		return getHeightInch() / (double)12.0;
	}

	
	public void setHeight(int height) 
	throws IllegalArgumentException
	{
		this.demographics_.setVitalSign("vital.height", height);
	}
	
	public void setHeight (Object height)
	throws IllegalArgumentException
	{
		if (height == null)
			throw new IllegalArgumentException ("EcgProcedure::setHeight - null height data");
		
		this.demographics_.setVitalSign("vital.height", height);
	}
	
	public void setHeight(double height) 
	throws IllegalArgumentException
	{
		this.demographics_.setVitalSign("vital.height", height);
	}
	
	public void setRace(String race)
	throws IllegalArgumentException 
	{
		if (race == null) 
			throw new IllegalArgumentException ("EcgProcedure::setRace - null race data");
		
		this.demographics_.setVitalSign("vital.race", race);
	}
	
	public String getRace()
	{
		try
		{
			// Unlike the other string getters, a missing or unreadable race falls back to
			// "UNKNOWN" rather than null.
			return this.demographics_.getVitalSign("vital.race").toString();
		}
		catch (Exception ex) { return "UNKNOWN"; }
	}
	
	public String getPhysician() 
	{
		try
		{
			// The requesting physician is held in hospital info under its own key.
			return this.demographics_.getHospitalInfo("hospital.ecg.requesting.physician.name").toString();
		}
		catch (Exception e) { return null; }
	}
	
	public void setPhysician(String physician) 
	throws IllegalArgumentException 
	{
		if (physician == null) 
			throw new IllegalArgumentException ("EcgProcedure::setPhysician - null physician data");
		
		this.demographics_.setHospitalInfo("hospital.ecg.requesting.physician.name", physician);		
	}
	
	public Map<String, IDataElement> getVitalSign()
	{
		// Passes through whatever map Demographics returns; whether it is live or a copy is
		// decided there.
		return this.demographics_.getVitalSign();
	}
	
	public IDataElement getVitalSign(String vital) 
	throws IllegalArgumentException
	{
		if (vital == null) 
			throw new IllegalArgumentException ("EcgProcedure::getVitalSign - null vital id");
		
		return this.demographics_.getVitalSign(vital);
	}
	
	public void setVitalSign(String vital_name, int data)
	throws IllegalArgumentException
	{
		// All four overloads share the vital id check; only the Object overload can also reject
		// null data.
		if (vital_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::getVitalSign - null vital id");
		
		this.demographics_.setVitalSign(vital_name, data);
	}

	public void setVitalSign(String vital_name, Object data)
	throws IllegalArgumentException 
	{
		if (vital_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::getVitalSign - null vital id");
		
		if (data == null) 
			throw new IllegalArgumentException ("EcgProcedure::getVitalSign - null vital data");
	
		this.demographics_.setVitalSign(vital_name, data);
	}

	public void setVitalSign(String vital_name, boolean data)
	throws IllegalArgumentException
	{
		if (vital_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::getVitalSign - null vital id");
		
		this.demographics_.setVitalSign(vital_name, data);
	}

	public void setVitalSign(String vital_name, double data) 
	throws IllegalArgumentException
	{
		if (vital_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::getVitalSign - null vital id");
		
		this.demographics_.setVitalSign(vital_name, data);
	}
	
	public void removeVitalSign(String vital_name)
	throws IllegalArgumentException
	{
		if (vital_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeVitalSign - null vital id");
		
		this.demographics_.removeVitalSign(vital_name);
	}
	
	
	public Map<String, IDataElement> getHospitalInfo()
	{
		return demographics_.getHospitalInfo();
	}
	
	public IDataElement getHospitalInfo(String info)
	throws IllegalArgumentException
	{
		if (info == null) 
			throw new IllegalArgumentException("EcgProcedure::getHospitalInfo - null hospital info id");
		
		return demographics_.getHospitalInfo(info);
	}
		
	public void setHospitalInfo(String info_name, int data)
	throws IllegalArgumentException 
	{
		// Hospital info follows the same pattern as vital signs: the id is always checked, and the
		// data only in the Object overload.
		if (info_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHospitalInfo - null hospital info id");
		
		this.demographics_.setHospitalInfo(info_name, data);
	}

	public void setHospitalInfo(String info_name, Object data) 
	throws IllegalArgumentException 
	{
		if (info_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHospitalInfo - null hospital info id");
		
		if (data == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHospitalInfo - null hospital info data");
		
		this.demographics_.setHospitalInfo(info_name, data);
	}

	public void setHospitalInfo(String info_name, boolean data) 
	throws IllegalArgumentException 
	{
		if (info_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHospitalInfo - null hospital info id");
		
		this.demographics_.setHospitalInfo(info_name, data);
	}

	public void setHospitalInfo(String info_name, double data) 
	throws IllegalArgumentException 
	{
		if (info_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHospitalInfo - null hospital info id");
		
		this.demographics_.setHospitalInfo(info_name, data);
	}
	
	public void removeHospitalInfo(String id)
	throws IllegalArgumentException
	{
		if (id == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeHospitalInfo - null hospital info id");
		
		this.demographics_.removeHospitalInfo(id);
	}
	
	
	
	public Map<String, IDataElement> getHistory()
	{
		return demographics_.getHistory();
	}
	
	public IDataElement getHistory(String hx)
	throws IllegalArgumentException 
	{
		if (hx == null) 
			throw new IllegalArgumentException ("EcgProcedure::getHistory - null history id");
		
		return demographics_.getHistory(hx);
	}
	
	public void setHistory(String hx_name, int data)
	throws IllegalArgumentException 
	{
		// History values follow the same check-then-delegate pattern.
		if (hx_name == null) throw new IllegalArgumentException ("EcgProcedure::setHistory - null history id");
		
		this.demographics_.setHistory(hx_name, data);
	}
	
	public void setHistory(String hx_name, Object data)
	throws IllegalArgumentException 
	{
		if (hx_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHistory - null history id");
		
		if (data == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHistory - null history data");
		
		this.demographics_.setHistory(hx_name, data);
	}
	
	
	public void setHistory(String hx_name, boolean data) 
	throws IllegalArgumentException 
	{
		if (hx_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHistory - null history id");
		
		this.demographics_.setHistory(hx_name, data);
	}
	
	public void setHistory(String hx_name, double data) 
	throws IllegalArgumentException 
	{
		if (hx_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setHistory - null history id");
		
		this.demographics_.setHistory(hx_name, data);
	}
	
	public void removeHistory(String id)
	throws IllegalArgumentException
	{
		if (id == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeHistory - null hospital history id");
		
		this.demographics_.removeHistory(id);
	}
	
	public Map<String, IDataElement> getMedication()
	{
		return demographics_.getMedication();
	}
	
	public IDataElement getMedication(String rx)
	throws IllegalArgumentException
	{
		if (rx == null) 
			throw new IllegalArgumentException ("EcgProcedure::getMedication - null medication id");
		
		return demographics_.getMedication(rx);
	}
	
	public void setMedication(String rx_name, int data) 
	throws IllegalArgumentException
	{
		if (rx_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setMedication - null medication id");
		
		this.demographics_.setMedication(rx_name, data);
	}
	
	public void setMedication(String rx_name, Object data) 
	throws IllegalArgumentException
	{
		// Medication entries follow the same pattern, keyed by the given medication id.
		if (rx_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setMedication - null medication id");
		
		if (data == null) 
			throw new IllegalArgumentException ("EcgProcedure::setMedication - null medication data");
		
		this.demographics_.setMedication(rx_name, data);
	}
	
	
	public void setMedication(String rx_name, boolean data) 
	throws IllegalArgumentException
	{
		if (rx_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setMedication - null medication id");
		
		this.demographics_.setMedication(rx_name, data);
	}
	
	public void setMedication(String rx_name, double data) 
	throws IllegalArgumentException
	{
		if (rx_name == null) 
			throw new IllegalArgumentException ("EcgProcedure::setMedication - null medication id");
		
		this.demographics_.setMedication(rx_name, data);
	}
	
	public void removeMedication(String id)
	throws IllegalArgumentException
	{
		if (id == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeMedication - null medication id");
		
		this.demographics_.removeMedication(id);
	}
	
	public int numberOfLeads() 
	{ 
		// Counts distinct lead labels, since leads_ holds one lead per label.
		return leads_.size(); 
	}

	public int getSampleRate() 
	throws ECGDataNotAvailableException 
	{
		IEcgLead lead = null;
		// With leads present, the rate comes from whichever lead the HashMap's values list first,
		// an order that is not defined; the metadata value is read only when there are no leads.
		if (leads_.size() > 0)
		{
			List<IEcgLead> leads = new ArrayList<IEcgLead>(leads_.values());
			lead = leads.get(0);
			return lead.getSampleRate();
		}
		
		try
		{
			// Missing or unreadable metadata gives 0 here, not the 500 default that setSignalData
			// uses.
			return this.meta_data_.get("meta.ecg.samplerate").intValue();
		}
		catch (Exception err) { return 0; }
	}

	public int getResolution() 
	throws ECGDataNotAvailableException 
	{
		IEcgLead lead = null;
		if (leads_.size() > 0)
		{
			List<IEcgLead> leads = new ArrayList<IEcgLead>(leads_.values());
			lead = leads.get(0);
			return lead.getResolution();
		}
		
		try
		{
			// Same as getSampleRate: the fallback here is 0, while setSignalData uses 5.
			return this.meta_data_.get("meta.ecg.resolution").intValue();
		}
		catch (Exception err) { return 0; }
	}
	
	public IDiagnosis getDiagnosis() 
	throws IllegalArgumentException 
	{
		// Returns null until something has been added under DX_DEFAULT.
		return getDiagnosis(DX_DEFAULT);
	}

	public IDiagnosis getDiagnosis(String criteria) 
	throws IllegalArgumentException 
	{
		if (criteria == null) 
			throw new IllegalArgumentException ("EcgProcedure::getDiagnosis - null dx criteria id");
		
		// An unknown criteria id gives null rather than an exception.
		return dx_analysis_.get(criteria);
	}
	
	public List<String> getCriteriaList() 
	{
		if (dx_analysis_ == null) return null;
		// Returns a new list of criteria ids in HashMap order; editing it does not change the
		// stored diagnoses.
		return new ArrayList<String>(dx_analysis_.keySet());
	}

	public List<String> getLeadIds() 
	{
		return new ArrayList<String>(leads_.keySet());
	}

	public void removeDiagnosis(IDxStatement dx) 
	throws IllegalArgumentException 
	{
		removeDiagnosis(DX_DEFAULT, dx);
	}

	public void removeDiagnosis(String criteria, IDxStatement dx) 
	throws IllegalArgumentException 
	{
		if (criteria == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeDiagnosis - null dx criteria id");
		
		if (dx == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeDiagnosis - null dx to be removed");
		
		IDiagnosis diag = getDiagnosis(criteria);
		// An unknown criteria id makes removal a no-op.
		if (diag == null) return;
		// Deletion is keyed by dx.getCode(), not by the object passed in.
		diag.deleteDiagnosis(dx.getCode());
	}

	public void removeDiagnosis(String criteria) 
	throws IllegalArgumentException 
	{
		if (criteria == null) 
			throw new IllegalArgumentException ("EcgProcedure::removeDiagnosis - null dx criteria id");
		
		// Drops the whole criteria set with all its statements.
		dx_analysis_.remove(criteria);
	}

	public void removeDiagnosis() 
	throws IllegalArgumentException 
	{
		removeDiagnosis(DX_DEFAULT);
	}

	public void addDiagnosis(List<IDiagnosis> dx) 
	throws IllegalArgumentException 
	{
		addDiagnosis(DX_DEFAULT, dx);
	}

	public void addDiagnosis(String criteria, List<IDiagnosis> dx) 
	throws IllegalArgumentException 
	{
		if (criteria == null) 
			throw new IllegalArgumentException ("EcgProcedure::addDiagnosis - null dx criteria id");
		
		if (dx == null) 
			throw new IllegalArgumentException ("EcgProcedure::addDiagnosis - null dx to be removed");
		
		IDiagnosis diag= getDiagnosis(criteria);
		if (diag == null)
		{
			// A new Diagnosis named after the criteria is registered before copying, so it stays
			// in the map even if the copy below fails partway.
			diag = new Diagnosis(criteria);
			dx_analysis_.put(criteria, diag);
		}
		
		try
		{
			// Copies statements one by one from each IDiagnosis in list order; two diagnoses
			// holding 2 and 3 statements add 5 statements.
			for (int i=0; i<dx.size(); i++) for (int j=0; j<dx.get(i).getNumberOfDiagnosis(); j++) diag.addDiagnosis(dx.get(i).getDiagnosis(j));
		}
		catch (Exception e)
		{
			// Any failure during the copy, including a null list element, is rethrown as
			// IllegalArgumentException naming the criteria; statements already copied remain in
			// the set.
			throw new IllegalArgumentException ("EcgProcedure::addDiagnosis - " + 
					"Error adding diagnosis to criteria " + criteria + 
					" : " + e.toString());
		}
	}

	public void addDiagnosis(IDiagnosis dx) 
	throws IllegalArgumentException 
	{
		addDiagnosis(DX_DEFAULT, dx);
	}

	public void addDiagnosis(String criteria, IDiagnosis dx) 
	throws IllegalArgumentException 
	{
		if (criteria == null) 
			throw new IllegalArgumentException ("EcgProcedure::addDiagnosis - null dx criteria id");
		
		if (dx == null) 
			throw new IllegalArgumentException ("EcgProcedure::addDiagnosis - null dx to be removed");
		
		
		IDiagnosis diag = getDiagnosis(criteria);
		if (diag == null)
		{
			// With no existing set, the passed object itself becomes the stored set, so the
			// caller's later edits to it show here.
			dx_analysis_.put(criteria, dx);
		}
		else
		{
			// Otherwise its statements are copied into the existing set, and the passed object
			// itself is not stored.
			for(int i=0; i<dx.getNumberOfDiagnosis(); i++) diag.addDiagnosis(dx.getDiagnosis(i));
		}
	}
}

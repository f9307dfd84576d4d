/*
 * Tests the plug-in path for beat families: the lead passes a caller's album service, and the
 * album that service stores under RESULT_DATA gives the lead one family. applyAnalysis on the
 * first portrait then finds QrsService through a lookup keyed by service type name, and QrsService
 * turns the signal in its results into a feature list. The test finds the lead's measurements in
 * the procedure's ALL LEADS set. Both services read their inputs with getResults under fixed data
 * keys and return their output with setData.
 */
package com.gardanex.ecg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.ecg.analysis.AlgorithmLookupService;
import com.gardanex.ecg.analysis.AlgorithmService;
import com.gardanex.ecg.analysis.IAlgorithmCriteriaset;
import com.gardanex.ecg.analysis.IAlgorithmLookupService;
import com.gardanex.ecg.analysis.IAlgorithmServicesConstants;
import com.gardanex.examples.EcgExample;
import com.gardanex.measurements.QrstFeature;
import com.gardanex.measurements.QrstFeatureList;
import com.gardanex.util.IDataElement;

import org.junit.jupiter.api.Test;

/**
 * Beat families built by a caller's album service, measured by a caller's measurement service.
 */
class BeatFamilyTest {

	/** Builds one family from the first annotated beat of the lead */
	public static class AlbumService extends AlgorithmService {
		public AlbumService() { initializeService("album", "family.album", "builder", "1", "com.gardanex.ecg.IFamilyAlbum"); }
		public boolean service() {
			try {
				// The lead and its QRS annotations are read under these exact keys, so the caller
				// must have stored them there before service() runs.
				IEcgLead lead = (IEcgLead) getResults("service.data.type.lead").getDataObject();
				IBeatAnnotationList beats = (IBeatAnnotationList) getResults("service.data.type.annotations.qrs").getDataObject();
				// The first annotated beat is the fiducial point; with beats at 300, 700 and 1100
				// it is 300.
				int fiducial = (int) beats.getFirstBeat().getBeatTime();
				FamilyAlbum album = new FamilyAlbum();
				// The beat is taken starting 150 samples before the fiducial, so for the fiducial
				// at 300 the window begins at sample 150.
				album.addPortrait(new FamilyPortrait(lead.getBeatAt(fiducial - 150, 400), 5, 500, 150));
				setData(IAlgorithmServicesConstants.RESULT_DATA, album);
				return true;
			} catch (Exception err) {
				// service() declares no checked exceptions, so a failure is rethrown unchecked and
				// fails the test instead of turning into a quiet false result.
				throw new IllegalStateException(err);
			}
		}
		/**
		 * This variant delegates to service(), so the album is built the same way whichever entry
		 * point the lead calls.
		 */
		public boolean service(IAlgorithmLookupService lookup) { return service(); }
		public IDataElement execute() { return null; }
		public IDataElement execute(IAlgorithmLookupService lookup) { return null; }
		public double getMatchLevel(IAlgorithmCriteriaset criteria) { return 1.0; }
	}

	/** Measures the QRS peak of a portrait */
	public static class QrsService extends AlgorithmService {
		public QrsService() { initializeService("qrs", "service.type.caliper.qrs.measurements", "caliper", "1", "x"); }
		public boolean service(IAlgorithmLookupService lookup) {
			try {
				IEcgSignal beat = (IEcgSignal) getResults("service.data.type.signal").getDataObject();
				// The maximum starts at Integer.MIN_VALUE so that the first sample always replaces
				// it.
				int max = Integer.MIN_VALUE;
				for (int v : beat.getSignalData()) max = Math.max(max, v);
				QrstFeatureList mmx = new QrstFeatureList();
				// RAMP is the peak sample times the signal resolution, stored as text; the test
				// expects "1000" for a 200 unit wave, so 200 * 5 = 1000.
				mmx.add(new QrstFeature("RAMP", String.valueOf(max * beat.getResolution())));
				setData(IAlgorithmServicesConstants.RESULT_DATA, mmx);
				return true;
			} catch (Exception err) {
				throw new IllegalStateException(err);
			}
		}
		/**
		 * Without a lookup this service does nothing and reports false; it is meant to run only
		 * through the lookup path.
		 */
		public boolean service() { return false; }
		public IDataElement execute() { return null; }
		public IDataElement execute(IAlgorithmLookupService lookup) { return null; }
		public double getMatchLevel(IAlgorithmCriteriaset criteria) { return 1.0; }
	}

	@Test
	void albumFromAServiceThenMeasuredAcrossLeads() throws Exception {
		int[] beats = { 300, 700, 1100 };
		EcgProcedure ecg = new EcgProcedure();
		// A 1500-sample train with a 200 unit wave at each of the three beat times.
		ecg.setSignalData("II", EcgExample.beatTrain(1500, beats, 200, 0, 1));
		IEcgLead lead = ecg.getLead("II");
		lead.buildFamilyAlbum(new AlbumService(), new BeatAnnotationList(beats, false));
		// Exactly one family, because the album service adds exactly one portrait.
		assertEquals(1, lead.getAlbum().numberOfFamilies());

		AlgorithmLookupService lookup = new AlgorithmLookupService();
		// The class name is registered under the service type name that QrsService gives in its
		// constructor, so the lookup can create the service itself.
		lookup.addService("service.type.caliper.qrs.measurements", QrsService.class.getName());
		lead.getAlbum().firstPortrait().applyAnalysis(lookup);
		// no DEFAULT measurement set: the lead's measurements alone
		assertEquals("1000", ecg.getMeasurements("ALL LEADS").get("RAMP").toString());
		ecg.addMeasurement(new QrstFeature("HR", "75"));
		// A measurement added straight to the procedure also shows up in the ALL LEADS set.
		assertTrue(ecg.getMeasurements("ALL LEADS").featureExists("HR"));
	}
}

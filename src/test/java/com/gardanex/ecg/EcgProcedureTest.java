/*
 * Checks the signal quality figures the bundled estimator gives for each lead of synthetic beat
 * trains, and the procedure's patient fields and merged diagnoses.
 */
package com.gardanex.ecg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.ecg.diagnosis.Diagnosis;
import com.gardanex.ecg.diagnosis.DxStatement;
import com.gardanex.ecg.diagnosis.IDiagnosis;
import com.gardanex.examples.EcgExample;

import java.util.List;

import org.junit.jupiter.api.Test;

class EcgProcedureTest {

	/**
	 * Twelve beats 400 samples apart, all inside the 5000-sample trains built below.
	 */
	private static final int[] BEATS = { 100, 500, 900, 1300, 1700, 2100, 2500, 2900, 3300, 3700, 4100, 4500 };

	@Test
	void leadQAFromTheBundledEstimatorTellsCleanFromNoisy() throws Exception {
		EcgProcedure ecg = new EcgProcedure();
		ecg.setSignalData("II", EcgExample.beatTrain(5000, BEATS, 200, 1.0, 7));
		// Both leads carry the same beats and wave and differ only in the fourth argument, 1.0
		// against 30.0; the assertions treat V1 as the noisy lead.
		ecg.setSignalData("V1", EcgExample.beatTrain(5000, BEATS, 200, 30.0, 7));
		IEcgQA clean = ecg.getLead("II").getLeadQA();
		IEcgQA noisy = ecg.getLead("V1").getLeadQA();
		// Each per-interval QA array holds ten entries for this 5000-sample record.
		assertEquals(10, clean.getSNR().length);
		assertEquals(10, noisy.getBaselineWander().length);
		// strength of a 200 unit (1000 uV) wave, high frequency at the resolution floor
		assertTrue(clean.getSignalStrength() > 900 && clean.getSignalStrength() < 1300, "" + clean.getSignalStrength());
		assertTrue(clean.getHiFreqStrength() <= 5, "" + clean.getHiFreqStrength());
		assertTrue(noisy.getHiFreqStrength() > 100, "" + noisy.getHiFreqStrength());
		// The clean lead must score more than 10 points above the noisy one, and its total must
		// lie in the range above 0 and up to 100.
		assertTrue(clean.getTotalQA() > noisy.getTotalQA() + 10, clean.getTotalQA() + " vs " + noisy.getTotalQA());
		assertTrue(clean.getTotalQA() > 0 && clean.getTotalQA() <= 100);
	}

	@Test
	void patientDataAndDiagnoses() {
		EcgProcedure ecg = new EcgProcedure();
		ecg.setName("John", "Smith");
		ecg.setID("MRN-1");
		ecg.setWeight(100.0);
		assertEquals("MRN-1", ecg.getID());
		// 100 kg times 2.20462 lb per kg gives 220.46 lb, checked to within 0.01.
		assertEquals(220.46, ecg.getWeightLbs(), 0.01);

		Diagnosis a = new Diagnosis("GE 12SL");
		a.addDiagnosis(new DxStatement("SR", "SINUS RHYTHM", null));
		Diagnosis b = new Diagnosis("GE 12SL");
		b.addDiagnosis(new DxStatement("LVH", "LEFT VENTRICULAR HYPERTROPHY", null));
		// Two diagnosis objects given under one source name are merged into one diagnosis that
		// holds both statements.
		ecg.addDiagnosis("GE 12SL", List.<IDiagnosis>of(a, b));
		assertEquals(2, ecg.getDiagnosis("GE 12SL").getNumberOfDiagnosis());
		assertTrue(ecg.getDiagnosis("GE 12SL").containsDiagnosis("LVH"));
	}
}

/*
 * Checks that deleting by code removes every matching statement, and what the copy constructor of
 * a statement keeps.
 */
package com.gardanex.ecg.diagnosis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class DiagnosisTest {

	@Test
	void deleteRemovesEveryStatementWithTheCode() {
		Diagnosis dx = new Diagnosis("GE 12SL");
		dx.addDiagnosis(new DxStatement("SR", "SINUS RHYTHM", null));
		dx.addDiagnosis(new DxStatement("PVC", "WITH PREMATURE VENTRICULAR COMPLEXES", null));
		dx.addDiagnosis(new DxStatement("PVC", "WITH PREMATURE VENTRICULAR COMPLEXES", "FREQUENT"));
		dx.addDiagnosis(new DxStatement("LVH", "LEFT VENTRICULAR HYPERTROPHY", null));
		// Both PVC statements go even though their third arguments differ; the later statements
		// shift down, so LVH moves from index 3 to index 1.
		dx.deleteDiagnosis("PVC");
		assertEquals(2, dx.getNumberOfDiagnosis());
		assertFalse(dx.containsDiagnosis("PVC"));
		assertEquals("LVH", dx.getDiagnosis(1).getCode());
	}

	@Test
	void copyOfAStatementWithoutReasonsOrNote() {
		DxStatement dx = new DxStatement("SR", "SINUS RHYTHM", null);
		dx.setSeverity("NORMAL");
		// The copy keeps statement text and severity; reasons and note stay null because the
		// source had none.
		DxStatement copy = new DxStatement(dx);
		assertEquals("SINUS RHYTHM", copy.getStatement());
		assertEquals("NORMAL", copy.getSeverity());
		assertNull(copy.getReasons());
		assertNull(copy.getNote());
	}
}

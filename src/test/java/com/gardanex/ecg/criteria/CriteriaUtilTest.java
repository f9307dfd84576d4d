/*
 * Checks the criteria helpers on a procedure that holds a single diagnosis statement, through both
 * the overloads with a source name and those without, and the parsing of numeric scores out of
 * statement text.
 */
package com.gardanex.ecg.criteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.ecg.EcgProcedure;
import com.gardanex.ecg.diagnosis.Diagnosis;
import com.gardanex.ecg.diagnosis.DxStatement;

import org.junit.jupiter.api.Test;

class CriteriaUtilTest {

	/**
	 * Builds a procedure with one statement from one fixed source, so the overloads with and
	 * without the source name see the same data.
	 */
	private static EcgProcedure ecgWith(String code, String statement) {
		EcgProcedure ecg = new EcgProcedure();
		Diagnosis dx = new Diagnosis("GE 12SL");
		dx.addDiagnosis(new DxStatement(code, statement, null));
		ecg.addDiagnosis("GE 12SL", dx);
		return ecg;
	}

	@Test
	void checksOnADiagnosis() {
		// One combined code satisfies both the RVH and the RBBB checks, but neither the LBBB check
		// nor the LVH code check.
		EcgProcedure ecg = ecgWith("RBBBRVH", "RBBB OR RVH");
		assertTrue(CriteriaUtil.isRVH(ecg));
		assertTrue(CriteriaUtil.isRVH(ecg, "GE 12SL"));
		assertTrue(CriteriaUtil.isRBBB(ecg));
		assertFalse(CriteriaUtil.isLBBB(ecg));
		assertTrue(GE12SLCriteriaUtil.DXCodeContainsRBBB(ecg));
		assertFalse(GE12SLCriteriaUtil.DXCodeContainsLVH(ecg));
	}

	@Test
	void earlyRepolarizationByStatement() {
		// The code carries no meaning here, so early repolarization must be found by its statement
		// text.
		EcgProcedure ecg = ecgWith("X1", "EARLY REPOLARIZATION");
		assertTrue(CriteriaUtil.isEarlyRepol(ecg));
		assertTrue(CriteriaUtil.isEarlyRepol(ecg, "GE 12SL"));
		assertFalse(CriteriaUtil.isPericarditis(ecg));
	}

	@Test
	void scoresParsedFromStatements() {
		// The score before the slash is read whatever text comes before it, so both statement
		// layouts give 1.25.
		assertEquals(1.25, CriteriaUtil.getTPIWOScore("ACUTE MI .. 1.25 / 0 .. flags"));
		assertEquals(1.25, CriteriaUtil.getTPIWOScore("ACUTE MI 48 Hrs 1.25 / 0"));
		assertEquals(23.7, CriteriaUtil.getTPIScore("ACUTE MI .. 23.7% .. flags"));
		// getTPIScore takes the first percentage and getTPIWScore the one after the slash; with no
		// score the result is -1.
		assertEquals(25.2, CriteriaUtil.getTPIWScore("ACUTE MI .. 23.7% / 25.2% .. flags"));
		assertEquals(-1, CriteriaUtil.getTPIScore("NO SCORE HERE"));
	}
}

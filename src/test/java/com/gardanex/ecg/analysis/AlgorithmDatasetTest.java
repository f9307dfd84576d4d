/*
 * Checks that an AlgorithmDataset returns each value by key in the type it was stored in, and how
 * feature lists and single features read as booleans.
 */
package com.gardanex.ecg.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.measurements.Feature;
import com.gardanex.measurements.QrstFeature;
import com.gardanex.measurements.QrstFeatureList;
import com.gardanex.util.DataElement;

import org.junit.jupiter.api.Test;

class AlgorithmDatasetTest {

	@Test
	void featuresStoredAndReadBack() {
		AlgorithmDataset data = new AlgorithmDataset();
		QrstFeature qrsd = new QrstFeature("QRSD", "96");
		data.add("qrsd", qrsd);
		data.add("rate", 72);
		assertEquals(qrsd, data.getQrstFeature("qrsd"));
		// An int stored under a key is read back with getIntValue.
		assertEquals(72, data.getIntValue("rate"));
	}

	@Test
	void booleanFeatures() {
		QrstFeatureList mmx = new QrstFeatureList();
		mmx.add(new QrstFeature("NOTCHED", new DataElement(true)));
		mmx.add(new QrstFeature("PACED", new DataElement(false)));
		mmx.add(new QrstFeature("WIDE", "YES"));
		assertTrue(mmx.featureValueTrue("NOTCHED"));
		assertFalse(mmx.featureValueTrue("PACED"));
		// The text YES counts as true, like a DataElement that holds true.
		assertTrue(mmx.featureValueTrue("WIDE"));
		// A feature that is not in the list reads as false and does not throw.
		assertFalse(mmx.featureValueTrue("ABSENT"));
		assertTrue(new Feature(1).booleanValue());
		// A numeric feature reads as true when it is nonzero: 1 is true and 0.0 is false.
		assertFalse(new Feature(0.0).booleanValue());
	}
}

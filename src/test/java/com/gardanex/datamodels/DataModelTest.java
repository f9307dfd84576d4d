/*
 * Checks that data models survive a write to a file and a read back. One test sets typed values in
 * an editor and round-trips them through the model's writer and reader; the other round-trips a
 * measurement list through a bare writer and reader. Each test writes under a JUnit temporary
 * directory, so no file outlives the run.
 */
package com.gardanex.datamodels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.measurements.IMeasurementsEditor;
import com.gardanex.measurements.Measurements;
import com.gardanex.measurements.QrstFeature;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataModelTest {

	@Test
	void writtenAndReadBack(@TempDir Path dir) throws Exception {
		DataModelEditor editor = new DataModelEditor();
		editor.setData("rate", 72);
		editor.setData("ok", true);
		editor.setData("name", "John");
		DataModel model = new DataModel();
		model.setEditor(editor);
		model.setWriter(new DataModelWriter());
		model.setReader(new DataModelReader());
		// The path names a subdirectory that does not exist yet, so the asserted write must
		// succeed even then.
		String fname = dir.resolve("sub/model.ser").toString();
		assertTrue(model.getWriter().write(editor.getDataObject(), fname));

		DataModelEditor back = new DataModelEditor();
		back.setDataObject(model.getReader().read(fname));
		assertEquals(72, back.intValue("rate"));
		assertTrue(back.booleanValue("ok"));
		assertEquals("John", back.toString("name"));
	}

	@Test
	void measurementsWrittenAndReadBack(@TempDir Path dir) throws Exception {
		Measurements mmx = new Measurements();
		mmx.addMeasurement(new QrstFeature("QRSD", "96"));
		String fname = dir.resolve("mmx.ser").toString();
		new DataModelWriter().write(mmx.getEditor().getDataObject(), fname);

		Measurements back = new Measurements();
		back.getEditor().setDataObject(new DataModelReader().read(fname));
		// The value read back keeps its text form, and only one ID is restored.
		assertEquals("96", ((IMeasurementsEditor) back.getEditor()).get("QRSD").toString());
		assertEquals(1, back.getIDs().size());
	}
}

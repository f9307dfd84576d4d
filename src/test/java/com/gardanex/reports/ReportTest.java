/*
 * Builds an Apache POI workbook through BaseReport, saves it, reopens it from file and reads back
 * a text, a date and a number cell; a second test checks the percentages Statistics derives from
 * counts.
 */
package com.gardanex.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.gardanex.reports.msexcel.BaseReport;
import com.gardanex.reports.msexcel.ReportSheet;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportTest {

	@Test
	void excelReportSavedReopenedAndRead(@TempDir Path dir) throws Exception {
		Date when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-01-31 13:05:00");
		BaseReport report = new BaseReport();
		assertNotNull(report.getErrorStyle());
		ReportSheet sheet = report.getSheet("Results", true, true);
		sheet.setCell("patient 1", report.getDataStyle(), true);
		// The date and number cells are made directly through POI on the sheet's current row,
		// beside the text cell at index 0.
		Cell date = sheet.getRow().createCell(1);
		CellStyle datestyle = report.getWorkbook().createCellStyle();
		// The date gets a date format style so that it is stored as a date cell that getCellDate
		// can read back.
		datestyle.setDataFormat(report.getWorkbook().getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd hh:mm"));
		date.setCellStyle(datestyle);
		date.setCellValue(when);
		sheet.getRow().createCell(2).setCellValue(12.5);
		String fname = dir.resolve("report.xlsx").toString();
		report.saveReport(fname);

		ReportSheet back = new BaseReport(fname).getSheet("Results", true, false);
		// Reading starts at row 1, where the data row was written.
		back.setRowIdx(1);
		assertEquals("patient 1", back.getCellValue(0));
		// With the third argument true the date is returned as yyyy-MM-dd HH:mm:ss text, seconds
		// included, even though the cell style shows only minutes.
		assertEquals("2026-01-31 13:05:00", back.getCellValue(1, "", true));
		assertEquals(when, back.getCellDate(1));
		// The numeric cell is read back as the text 12.5.
		assertEquals("12.5", back.getCellValue(2));
		// Column 7 was never written, so the given default comes back.
		assertEquals("none", back.getCellValue(7, "none"));
	}

	@Test
	void statistics() {
		Statistics stats = new Statistics();
		stats.incStatistic("A");
		stats.incStatistic("A");
		stats.incStatistic("B");
		stats.setDenominator(4);
		assertEquals(2, stats.getStatistic("A").getNumerator());
		// The percentage is numerator over denominator times 100: 2/4 gives 50 and 1/4 gives 25.
		assertEquals(50.0, stats.getStatistic("A").getPercent());
		assertEquals(25.0, stats.getStatistic("B").getPercent());
	}
}

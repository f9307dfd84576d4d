/*
 * Builds spreadsheet reports on an Apache POI workbook. The constructors open a new .xlsx
 * workbook, load one from a file, or wrap a given one. Each then builds five cell styles and a
 * creation helper once for reuse. Callers get per-sheet ReportSheet cursors through getSheet,
 * which caches them by name, write cells using the styles from the getters, and finish with
 * saveReport.
 */
package com.gardanex.reports.msexcel;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class BaseReport {

	/**
	 * The styles and fonts below are all created inside this workbook, and each cached ReportSheet
	 * is handed the same workbook and helper.
	 */
	protected Workbook wb_ = null;
	protected Map<String, ReportSheet> sheets_ = null;
	protected CellStyle title_style_ = null;
	protected CellStyle data_style_ = null;
	protected CellStyle altdata_style_ = null;
	protected CellStyle summary_style_ = null;
	protected CellStyle error_style_ = null;
	protected CreationHelper wbhelper_ = null;
	
	public BaseReport() {
		// A fresh XSSFWorkbook uses the .xlsx format and starts with no sheets, so sheets must
		// first be requested with autocreate true.
		this(new XSSFWorkbook());
	}
	public BaseReport(String excel_fname) throws IOException, InvalidFormatException {
		// WorkbookFactory detects from the stream whether the file is .xls or .xlsx and returns
		// the matching workbook type.
		this(WorkbookFactory.create(new FileInputStream(excel_fname)));
	}
	public BaseReport(Workbook wb) {
		wb_ = wb;
		// These builders are protected and overridable, so a subclass override is what runs here,
		// before that subclass's own fields are initialised.
		title_style_ = getTitleStyle(wb_, getTitleFont(wb_));
		// getDataFont is called separately for the data, alternate and error styles, so the
		// workbook gains three identical font records.
		data_style_ = getDataStyle(wb_, getDataFont(wb_));
		altdata_style_ = getAltDataStyle(wb_, getDataFont(wb_));
		summary_style_ = getSummaryStyle(wb_, getSummaryFont(wb_));
		error_style_ = getErrorStyle(wb_, getDataFont(wb_));
		wbhelper_ = wb_.getCreationHelper();
		sheets_ = new HashMap<String, ReportSheet>();
	}
	public Workbook getWorkbook() { return wb_; }
	public ReportSheet getSheet(String sheetname) {
		// Looks up an existing sheet with no header row and never adds a sheet to the workbook.
		return getSheet(sheetname, false, false);
	}
	/**
	 * The flags matter only on the first request for a name: later calls return the cached sheet
	 * whatever flags they pass. With autocreate false and no such sheet, the cached ReportSheet
	 * holds a null Sheet.
	 */
	public ReportSheet getSheet(String sheetname, boolean has_header, boolean autocreate) {
		if (sheets_.get(sheetname) == null) {
			sheets_.put(sheetname, new ReportSheet(getWorkbook(), wbhelper_, sheetname, has_header, autocreate));
		}
		return sheets_.get(sheetname);
	}	

	public void saveReport(String exeloutfname) throws IOException {
		// Opening the stream truncates any existing file at that path before the workbook is
		// written.
		FileOutputStream fileOut = new FileOutputStream(exeloutfname);
		getWorkbook().write(fileOut);
		fileOut.close();
	}

	public CellStyle getRowStyle(int rowidx) {
		// Even indices get the white data style and odd ones get the grey alternate, so rows 4 and
		// 5 come out white then grey. A negative odd index leaves -1 here and also maps to grey.
		if ((rowidx % 2) == 0) { return data_style_; }
		else { return altdata_style_; }
	}

	// Style Formatting
	protected Font getTitleFont() { return getTitleFont(wb_); }
	protected Font getTitleFont(Workbook wb) {
		// Title fonts
		Font title_font = wb.createFont();
		// 11-point bold black title text, shown over the pale blue fill of the title style.
		title_font.setFontHeightInPoints((short) 11);
		title_font.setFontName("Tahoma");
		title_font.setBoldweight(Font.BOLDWEIGHT_BOLD);
		title_font.setColor(IndexedColors.BLACK.getIndex());
		title_font.setItalic(false);
		title_font.setStrikeout(false);

		return title_font;
	}

	protected Font getDataFont() { return getDataFont(wb_); }
	protected Font getDataFont(Workbook wb) {
		// Data fonts
		Font data_font = wb.createFont();
		// Data rows use a smaller 8-point normal weight, and the data, alternate and error styles
		// all share these settings.
		data_font.setFontHeightInPoints((short) 8);
		data_font.setFontName("Tahoma");
		data_font.setBoldweight(Font.BOLDWEIGHT_NORMAL);
		data_font.setColor(IndexedColors.BLACK.getIndex());
		data_font.setItalic(false);
		data_font.setStrikeout(false);

		return data_font;
	}

	protected Font getSummaryFont() { return getSummaryFont(wb_); }
	protected Font getSummaryFont(Workbook wb) {
		// Summary fonts
		Font data_font = wb.createFont();
		data_font.setFontHeightInPoints((short) 10);
		data_font.setFontName("Tahoma");
		data_font.setBoldweight(Font.BOLDWEIGHT_NORMAL);
		// White text contrasts with the dark blue fill of the summary style.
		data_font.setColor(IndexedColors.WHITE.getIndex());
		data_font.setItalic(false);
		data_font.setStrikeout(false);

		return data_font;
	}

	public CellStyle getTitleStyle() { return title_style_; }
	/**
	 * The one-argument overloads build a new style in this report's workbook from any font,
	 * leaving title_style_ untouched.
	 */
	protected CellStyle getTitleStyle(Font data_font) { return getTitleStyle(wb_, data_font); }
	protected CellStyle getTitleStyle(Workbook wb, Font title_font) {
		// Basic title style
		CellStyle title_style = wb.createCellStyle();
		title_style.setAlignment(CellStyle.ALIGN_LEFT);
		title_style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
		title_style.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		// A solid fill pattern is what makes the foreground colour visible, and wrap text lets
		// long titles grow downward.
		title_style.setFillPattern(CellStyle.SOLID_FOREGROUND);
		title_style.setWrapText(true);
		title_style.setFont(title_font);
		
		return title_style;
	}

	public CellStyle getDataStyle() { return data_style_; }
	protected CellStyle getDataStyle(Font data_font) { return getDataStyle(wb_, data_font); }
	protected CellStyle getDataStyle(Workbook wb, Font data_font) {
		// Basic data style
		CellStyle data_style = wb.createCellStyle();
		data_style.setAlignment(CellStyle.ALIGN_LEFT);
		data_style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
		data_style.setFillForegroundColor(IndexedColors.WHITE.getIndex());
		data_style.setFillPattern(CellStyle.SOLID_FOREGROUND);
		data_style.setWrapText(true);
		data_style.setFont(data_font);
		
		return data_style;
	}

	public CellStyle getAltDataStyle() { return altdata_style_; }
	protected CellStyle getAltDataStyle(Font data_font) { return getAltDataStyle(wb_, data_font); }
	protected CellStyle getAltDataStyle(Workbook wb, Font data_font) {
		// Alternate row data style
		CellStyle data_style = wb.createCellStyle();
		data_style.setAlignment(CellStyle.ALIGN_LEFT);
		data_style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
		data_style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		data_style.setFillPattern(CellStyle.SOLID_FOREGROUND);
		data_style.setWrapText(true);
		data_style.setFont(data_font);

		return data_style;
	}

	public CellStyle getErrorStyle() { return error_style_; }
	protected CellStyle getErrorStyle(Font data_font) { return getErrorStyle(wb_, data_font); }
	protected CellStyle getErrorStyle(Workbook wb, Font data_font) {
		// Basic error style
		CellStyle data_style = wb.createCellStyle();
		data_style.setAlignment(CellStyle.ALIGN_LEFT);
		data_style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
		data_style.setFillForegroundColor(IndexedColors.WHITE.getIndex());
		data_style.setFillPattern(CellStyle.SOLID_FOREGROUND);
		data_style.setWrapText(true);
		data_style.setFont(data_font);

		return data_style;
	}

	public CellStyle getSummaryStyle() { return summary_style_; }
	protected CellStyle getSummaryStyle(Font data_font) { return getSummaryStyle(wb_, data_font); }
	protected CellStyle getSummaryStyle(Workbook wb, Font data_font) {
		// Basic summary style
		CellStyle data_style = wb.createCellStyle();
		data_style.setAlignment(CellStyle.ALIGN_LEFT);
		data_style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
		// A dark blue fill with the white summary font sets summary rows apart from the banded
		// data rows.
		data_style.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
		data_style.setFillPattern(CellStyle.SOLID_FOREGROUND);
		data_style.setWrapText(true);
		data_style.setFont(data_font);
		
		return data_style;
	}

} // class - BaseReport

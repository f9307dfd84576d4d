/*
 * Wraps one POI sheet with a row and column cursor, so report code can write string cells in
 * sequence and read values back as text or dates. When a header row is declared, the row index
 * starts at 1, leaving row 0 free. Moving the row cursor fetches or creates that row and resets
 * the column to 0. The cursor-based reads and writes act on the row at the current index.
 */
package com.gardanex.reports.msexcel;

import com.gardanex.util.Formatter;

import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ReportSheet {
	
	protected Workbook wb_ = null;
	protected CreationHelper wbhelper_ = null;
	protected String sheet_name_ = null;
	protected Sheet sheet_ = null;
	protected Row row_ = null;
	protected boolean has_header_row_ = false;
	protected int rowidx_ = 0;
	protected int colidx_ = 0;
	
	protected ReportSheet(Workbook wb, CreationHelper wbhelper, String sname, boolean has_header, boolean autocreate) {
		wb_ = wb;
		wbhelper_ = wbhelper;
		sheet_name_ = sname;
		has_header_row_ = has_header;
		
		if (has_header) { rowidx_ = 1; }
		
		// Setup sheet
		if (!autocreate) { sheet_ = wb_.getSheet(sname); }
		else {
			try {
				sheet_ = wb_.getSheet(sname);
				if (sheet_ == null) { sheet_ = wb_.createSheet(sname); }
			}
			catch (Exception err) {
				sheet_ = wb_.createSheet(sname);
			}
		}
	}

	protected ReportSheet(Workbook wb, CreationHelper wbhelper, String sname, Sheet sheet, boolean has_header) {
		wb_ = wb;
		wbhelper_ = wbhelper;
		sheet_name_ = sname;
		sheet_ = sheet;
		has_header_row_ = has_header;
		
		if (has_header) { rowidx_ = 1; }
	}

	// Getters
	public Workbook getWorkbook() { return wb_; }
	public Sheet getSheet() { return sheet_; }
	public String getSheetName() { return sheet_name_; }
	
	// General
	public void setRowIdx(int i) { rowidx_ = i; createRow(); }
	public int getRowIdx() { return rowidx_; }
	/**
	 * Moving the row through incRowIdx or setRowIdx also resets the column to 0, but resetRowIdx
	 * does not.
	 */
	public void incRowIdx() { rowidx_++; createRow(); }
	public void resetRowIdx() { 
		if (has_header_row_) { rowidx_ = 1; } else { rowidx_ = 0; }
		row_ = getRow();
	}
	public void setColIdx(int i) { colidx_ = i; }
	public int getColIdx() { return colidx_; }
	public void incColIdx() { colidx_++; }
	public void resetColIdx() { colidx_ = 0; }
	
	public Row createRow() {
		row_ = getRow();
		resetColIdx();
		return row_;
	}

	/**
	 * Re-reads the row at the current index from the sheet on every call rather than trusting
	 * row_. It creates the row when the sheet has none there and stores the result in row_.
	 */
	public Row getRow() {
		try { row_ = sheet_.getRow(getRowIdx()); }
		catch (Exception err) { row_ = null; }

		if (row_ == null) {
			System.out.println("cur row idx " + getRowIdx());
			if (sheet_ == null) { System.out.println("NULL sheet"); }
			row_ = sheet_.createRow(getRowIdx());
		}
		
		if (row_ == null) { System.out.println("getRow() - null row"); }
		return row_;
	}
	
	// Cell formatters
	public void setCell(String v, CellStyle cellstyle, boolean autoinc) {
		// Writes at the current column of the current row. With autoinc true the column then
		// advances, for example from 0 to 1 after one call.
		setCell(v, getWorkbook(), getRow(), getColIdx(), cellstyle, wbhelper_);
		if (autoinc) { incColIdx(); }
	}

	public void setCell(String v, Workbook wb, Row row, int column, CellStyle cellstyle,  CreationHelper wbhelper) {
		Cell cell = row.createCell((short) column);
		cell.setCellType(Cell.CELL_TYPE_STRING);
		cell.setCellValue(wbhelper.createRichTextString(v));
		cell.setCellStyle(cellstyle);
	}
	
	// Cell value getters
	public String getCellValue(int cidx) { return getCellValue(cidx, ""); }
	public String getCellValue(int cidx, String defaultv) { return getCellValue(cidx,defaultv,false); }
	/**
	 * Returns defaultv when the cell is absent or any read throws, because cv changes only after a
	 * successful read. A numeric cell read without isdate gives Java's double text, so 3 becomes
	 * "3.0". Booleans are tested before isdate, so a boolean cell is never date-formatted.
	 */
	public String getCellValue(int cidx, String defaultv, boolean isdate) {
		String cv = defaultv;
		try {
			Cell cell = null;
			cell = getRow().getCell(cidx);
			if (cell == null) { return cv; }
			if (cell.getCellType() == Cell.CELL_TYPE_BLANK) {
				cv = "";
			}
			else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC && !isdate) {
				cv = cell.getNumericCellValue() + "";
			} else if (cell.getCellType() == Cell.CELL_TYPE_BOOLEAN) {
				cv = cell.getBooleanCellValue() + "";
			} else if (isdate) {
				java.util.Date d = cell.getDateCellValue();
				cv = Formatter.formatDate("yyyy-MM-dd HH:mm:ss",d);
			} else {
				cv = cell.getStringCellValue();
			}
		}
		catch (Exception merr) {
			merr.printStackTrace();
		}
		return cv;
	}
	/**
	 * Returns null when the cell is absent or its value cannot be read as a date. Errors are
	 * printed, not thrown.
	 */
	public Date getCellDate(int cidx) {
		Date cv = null;
		try {
			Cell cell = null;
			cell = getRow().getCell(cidx);
			if (cell == null) { return cv; }
			cv = cell.getDateCellValue();
		}
		catch (Exception merr) {
			merr.printStackTrace();
		}
		return cv;
	}

}

package com.gardanex.math;

import com.gardanex.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple class for tracking rectangular
 * int valued matrices. The class is designed with limited use in
 * mind such as viewing matrix data. Simple results
 * such as transposing the matrix can be accomplished,
 * but for serious mathematical work refer the well known
 * Java Matrix implementation.
 */
public class MatrixInteger
{
  /**
   * The data in the matrix. The string builds
   * keys to the hashmap based on its row-column locations.
   */
  private Map<String,Integer> matrix_ = null;
  
  /**
   * The value to use for non-existent cell locations.
   * Defaults to zero.
   */
  private int default_cell_value_ = 0;
  
  /**
   * Constructor initializes the empty matrix with
   * default cell value of zero.
   */
  public MatrixInteger() {
    // Delegates so that the empty matrix gets a default value of 0.
    this(0); 
  }
  
    /**
   * Constructor initializes the matrix from
   * the input string of values in the rows/columns
   * and uses a default cell value of zero.
   *
   * @param mxstr The formatted string for the matrix data.
   * @throws IllegalArgumentException If there is something wrong
   * with the matrix format data string.
   */
  public MatrixInteger(String mxstr) throws IllegalArgumentException {
    this(mxstr, 0); 
  }
  
  /**
   * Constructor initializes the empty matrix with
   * specified cell value.
   *
   * @param defaultv The value that non-existent cells should
   *                 have when queried.
   */
  public MatrixInteger(int defaultv) {
    clearMatrix();
    setDefaultCellValue(defaultv);
  }

  /**
   * Constructor initializes the matrix from
   * the input string of values in the rows/columns.
   *
   * @param mxstr The formatted string for the matrix data.
   * @param defaultv The value that non-existent cells should
   *                 have when queried.
   * @throws IllegalArgumentException If there is something wrong
   * with the matrix format data string.
   */
  public MatrixInteger(String mxstr, int defaultv) throws IllegalArgumentException {
    // A null string is rejected first. Non-integer cells such as "1.5" throw
    // NumberFormatException, which is an IllegalArgumentException.
    if (mxstr == null)
      throw new IllegalArgumentException("Matrix:: null input formatted string to parse");
    clearMatrix();
    // The default must be set here as well, since this constructor does not chain to the int one.
    setDefaultCellValue(defaultv);
    String rowvals[] = null;
    String colvals[] = null;
    int rowidx = 0;
    int colidx = 0;
    rowvals = TextUtil.parseString(mxstr,"|").toArray(new String[0]);
    for (String rstr : rowvals) {
      colvals = TextUtil.parseString(rstr, ",").toArray(new String[0]);
      colidx = 0;
      for (String c : colvals) {
        // Parsing "1,2|3" stores 1, 2 and 3 and leaves [1,1] absent.
        setCell(rowidx, colidx, Integer.parseInt(c));
        colidx++;
      }
      rowidx++;
    }
  }
  
  /**
   * Sets the default cell value for non-existent cells
   * that gets returned when queried.
   *
   * @param d The value to return for non-existent cells.
   */
  public void setDefaultCellValue(int d) {
    default_cell_value_ = d;
  }
  
  /**
   * Returns the default cell value for non-existent cells
   * that gets returned when queried.
   *
   * @return value to return for non-existent cells.
   */
  public int getDefaultCellValue() {
    return default_cell_value_;
  }
  
  /**
   * Clears the matrix.
   */
  public void clearMatrix() {
    // Clearing replaces the map but keeps the default cell value.
    matrix_ = new HashMap<>();
  }
  
  /**
   * Sets the value of cell [r][c].
   *
   * @param r The row location.
   * @param c The column location.
   * @param v The new value of the cell, if it exists.
   */
  public void setCell(int r, int c, String v) {
    // A non-integer string throws NumberFormatException and leaves the cell unchanged.
    matrix_.put(r+","+c, Integer.parseInt(v));
  }
  
  /**
   * Sets the value of cell [r][c].
   *
   * @param r The row location.
   * @param c The column location.
   * @param v The new value of the cell, if it exists.
   */
  public void setCell(int r, int c, boolean v) {
    // True is stored as 1 and false as 0.
    if (v)
      matrix_.put(r+","+c, 1);
    else
      matrix_.put(r+","+c, 0);
  }
  
  /**
   * Sets the value of cell [r][c].
   *
   * @param r The row location.
   * @param c The column location.
   * @param v The new value of the cell, if it exists.
   */
  public void setCell(int r, int c, int v) {
    // Keys follow the "r,c" form that getNRows and getNColumns parse back.
    matrix_.put(r+","+c, v);
  }
  
  /**
   * Returns the value of cell [r][c].
   *
   * @param r The row location.
   * @param c The column location.
   *
   * @return The cell value, else null if cell does not exist.
   */
  public Integer getCell(int r, int c) {
    // Returns null for absent cells. Use getCellValue to get the default instead.
    return matrix_.get(r+","+c);
  }
  
  /**
   * Returns the value of cell [r][c].
   *
   * @param r The row location.
   * @param c The column location.
   *
   * @return The cell value, else the default value if cell does not exist.
   */
  public int getCellValue(int r, int c) {
    // The default is returned but never stored, so reading absent cells does not change the matrix
    // size.
    if (!cellExists(r,c))
      return getDefaultCellValue();
    // Unboxing cannot meet null here, since the existence check above rejects null entries.
    return matrix_.get(r+","+c);
  }
  
  /**
   * Returns if the cell [r,c] exists in the matrix.
   *
   * @param r The row location.
   * @param c The column location.
   *
   * @return True if the cell exists in the matrix.
   */
  public boolean cellExists(int r, int c) {
    if (matrix_.get(r+","+c) != null)
      return true;
    return false;
  }
  
  /**
   * Returns the number of rows in the matrix, taken
   * as the largest row index plus one.
   *
   * @return The number of rows in the matrix.
   */
  public int getNRows() {
    // Starts at -1 so an empty matrix reports 0 rows. The size is the largest row index plus one.
    int rsize = -1;
    int ridx = -1;
    for (String coord : matrix_.keySet()) {
      ridx = Integer.parseInt(coord.substring(0,coord.indexOf(",")));
      if (ridx > rsize)
        rsize = ridx;
    }
    return rsize+1;
  }
  
  /**
   * Returns the number of columns in the matrix, taken
   * as the largest column index plus one.
   *
   * @return The number of columns in the matrix.
   */
  public int getNColumns() {
    // Starts at -1 so an empty matrix reports 0 columns. The size is the largest column index plus
    // one.
    int csize = -1;
    int cidx = -1;
    for (String coord : matrix_.keySet()) {
      cidx = Integer.parseInt(coord.substring(coord.indexOf(",")+1));
      if (cidx > csize)
        csize = cidx;
    }
    return csize+1;
  }
  
  /**
   * Performs the matrix transpose operation.
   */
  public void transpose() {
    if (matrix_.size() == 0)
      return;
    Map<String,Integer> tmx = new HashMap<>();
    // The bounds are read from the old map on each pass. Absent cells stay absent after the
    // transpose.
    for (int i = 0; i < getNRows(); i++) {
      for (int j = 0; j < getNColumns(); j++) {
        if (matrix_.get(i+","+j) != null)
          tmx.put(j+","+i, matrix_.get(i+","+j));
      }
    }
    // The map is swapped only after copying, so the loops above always read the original layout.
    matrix_ = tmx;
  }

  /**
   * Returns the matrix data in a string
   * formatted for viewing.
   *
   * @return The string representation of the matrix.
   */
  @Override
  public String toString() {
    // An empty matrix prints "M[0,0]", which differs from Matrix's "M[]".
    if (matrix_.size() == 0)
      return "M[0,0]";
    StringBuffer mstr = new StringBuffer("M["+getNRows()+","+getNColumns()+"] "+"N Cells "+matrix_.size()+"\n");
    for (int i = 0; i < getNRows(); i++) {
      for (int j = 0; j < getNColumns(); j++) {
        // Absent cells print the default value.
        mstr.append("M["+i+","+j+":"+getCellValue(i,j)+"] ");
      }
      mstr.append("\n");
    }
    return mstr.toString();
  }
}

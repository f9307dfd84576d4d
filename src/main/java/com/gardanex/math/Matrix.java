package com.gardanex.math;

import com.gardanex.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple class for tracking rectangular
 * matrices. The class is designed with limited use in
 * mind such as viewing matrix data. Simple results
 * such as transposing the matrix can be accomplished,
 * but for serious mathematical work refer the well known
 * Java Matrix implementation.
 */
public class Matrix
{
  /**
   * The data in the matrix. The string builds
   * keys to the hashmap based on its row-column locations.
   */
  private Map<String,String> matrix_ = null;
  
  /**
   * Constructor initializes the empty matrix.
   */
  public Matrix()  {
    // Every constructor must create the map before any cell is set.
    clearMatrix(); 
  }
  
  /**
   * Constructor initializes the matrix from
   * the input string of values in the rows/columns.
   *
   * @param mxstr The formatted string for the matrix data.
   * @throws IllegalArgumentException If there is something wrong
   * with the matrix format data string.
   */
  public Matrix(String mxstr) throws IllegalArgumentException {
    if (mxstr == null)
      throw new IllegalArgumentException("Matrix:: null input formatted string to parse");
    clearMatrix();
    String rowvals[] = null;
    String colvals[] = null;
    int rowidx = 0;
    int colidx = 0;
    // Each piece between "|" becomes a row and each piece between "," a cell, so "a,b|c" fills
    // [0,0], [0,1] and [1,0].
    rowvals = TextUtil.parseString(mxstr,"|").toArray(new String[0]);
    for (String rstr : rowvals) {
      colvals = TextUtil.parseString(rstr, ",").toArray(new String[0]);
      // The column index restarts on each row, so rows may differ in length and short rows leave
      // absent cells.
      colidx = 0;
      for (String c : colvals) {
        setCell(rowidx, colidx, c);
        colidx++;
      }
      rowidx++;
    }
  }
  
  /**
   * Clears the matrix.
   */
  public void clearMatrix() {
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
    // Keys are "r,c" strings. getNRows and getNColumns parse this exact form back, so the key
    // format must stay the same everywhere.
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
  public String getCell(int r, int c) {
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
    // A cell stored with a null value reports as absent here, though its key still counts toward
    // the row and column sizes.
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
    // Starting at -1 makes an empty matrix report 0 rows. Sizes come from the largest index, not
    // the cell count: a matrix holding only [4,0] has 5 rows.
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
    Map<String,String> tmx = new HashMap<>();
    // The bounds are re-read from the old map on every pass, since the new map is only swapped in
    // after the loops.
    for (int i = 0; i < getNRows(); i++) {
      for (int j = 0; j < getNColumns(); j++) {
        if (matrix_.get(i+","+j) != null)
          tmx.put(j+","+i, matrix_.get(i+","+j));
      }
    }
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
    if (matrix_.size() == 0)
      return "M[]";
    // The header reports sizes from the largest indices and the true number of stored cells, which
    // differ for sparse data.
    StringBuffer mstr = new StringBuffer("M["+getNRows()+","+getNColumns()+"] "+"N Cells "+matrix_.size()+"\n");
    for (int i = 0; i < getNRows(); i++) {
      for (int j = 0; j < getNColumns(); j++) {
        // Absent cells print as "null".
        mstr.append("M["+i+","+j+":"+getCell(i,j)+"] ");
      }
      mstr.append("\n");
    }
    return mstr.toString();
  }
}

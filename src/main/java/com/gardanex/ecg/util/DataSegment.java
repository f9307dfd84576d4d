/*
 * Holds its own copy of a slice of integer samples and measures it against the straight chord
 * drawn from its first sample to its last. The area methods sum how far the samples dip below that
 * chord. The corner methods return the index where the deviation peaks, then adjust it using
 * secondary peaks, troughs or local activity. The fill methods overwrite samples in place, so
 * calling them before a corner or area method changes what those methods see. The face direction
 * given at construction picks the left or right corner variant.
 */
package com.gardanex.ecg.util;

import com.gardanex.math.MathFunctions;
import com.gardanex.util.Algorithms;

import java.util.List;

public class DataSegment {
  
  /**
   * Private copy of the requested slice; the fill methods rewrite it and getSegmentData hands it
   * out directly.
   */
  private int[] data_;
  /**
   * Chooses between the left and right corner variants in getPositiveCornerLocation and
   * getCornerLocation.
   */
  private boolean face_left_;
  
  public DataSegment(int[] data, 
      int starti, 
      int stopi, 
      String face_dir)
  throws IllegalArgumentException {
    
    // All bounds are checked before anything is copied; for example starti=2, stopi=5 copies four
    // samples.
    if (stopi < starti) {
      throw new IllegalArgumentException("stop index less than start index");
    }
    if (data == null) {
      throw new IllegalArgumentException("null input data");
    }
    if (stopi >= data.length) {
      throw new IllegalArgumentException("stop index greater than " +
      	    "data length");
    }
    if (starti < 0) {
      throw new IllegalArgumentException("start index less than 0");
    }
    
    data_ = new int[stopi - starti + 1];
    for (int i = starti; i <= stopi; i++) {
      data_[i - starti] = data[i];
    }
    // The match is exact and case-sensitive, so "left" or any other string selects the
    // right-facing variants.
    if (face_dir.equals("LEFT")) {
      face_left_ = true;
    } else {
      face_left_ = false;
    }
  }

  /**
   * Returns the internal array itself, so caller edits and later fill calls are visible to each
   * other.
   */
  public int[] getSegmentData() {      
    return data_;
  }

  /**
   * For data {0,-2,4} the chord is 0,2,4 and the positive gaps are 0,4,0, giving an area of 4.
   */
  public double getArea() {
    int start = 0;
    int stop = data_.length - 1;
    int len = stop - start + 1;
    double delta = (double) (data_[stop] - data_[start])/(len - 1);
    double area = 0D;
    double base = (double) data_[start];
    for (int i = 0; i < len; i++) {
      // Only samples lying below the chord add to the area; samples above it contribute nothing.
      double idelta = i * delta + base - data_[i + start];
      if (idelta > 0) {
        area += idelta;
      }
    }
    return area;
  }
  
  public int getAreaPercent() {
    double area = getArea();
    // Compared against the rectangle of endpoint span times length; for {0,-2,4} that is |4*3|=12,
    // so 100*4/12 rounds to 33.
    double fullarea = Math.abs((data_[data_.length-1] - data_[0])*data_.length);
    // Equal first and last samples make the rectangle zero, and this returns 0 rather than
    // dividing by it.
    if (fullarea == 0) {
      return 0;
    }
    return (int) Math.round(100*area/fullarea);
  }

  public void fillRightGaps() {
    int sdata[] = new int[data_.length];
    // Shifts a copy down by a quarter of the first sample (integer division, so 10 gives 2) before
    // the peak search; data_ itself is not shifted.
    int q_peak = data_[0]/4;
    for (int i = 0; i < sdata.length; i++) {
      sdata[i] = data_[i] - q_peak;
    }
    List<Peak> peaks =
    Algorithms.getSignalPeaks(sdata, "P", "N");
    // Without at least three peaks there is no "P","N","P" triple, so the data is left unchanged.
    if (peaks.size() < 3) {
      System.out.println("qpeak of " + q_peak + " " + peaks.size() + " peaks");
      return;
    }
    // The peak list is not recomputed, so a span interpolated earlier in this pass can supply the
    // start value of a later span.
    for (int i = 1; i < peaks.size()-1; i++) {
      Peak prev_peak = peaks.get(i-1);
      Peak peak = peaks.get(i);
      Peak next_peak = peaks.get(i+1);
      if (peak.getPeakType().equals("N")) {
        if (prev_peak.getPeakType().equals("P")
            && next_peak.getPeakType().equals("P")) {
          // When both neighbouring "P" peaks sit strictly inside their own start/stop range, the
          // stretch between their locations is replaced by a straight line.
          if (prev_peak.getPeakLocation() > prev_peak.getPeakStartIndex() 
              && prev_peak.getPeakLocation() < prev_peak.getPeakStopIndex()
              && next_peak.getPeakLocation() > next_peak.getPeakStartIndex() 
              && next_peak.getPeakLocation() < next_peak.getPeakStopIndex()) {
            int starti = prev_peak.getPeakLocation();
            int stopi = next_peak.getPeakLocation();
            // For example, 10 at starti=2 and 16 at stopi=5 give delta 2, so indices 2 to 5 become
            // 10,12,14,16.
            double delta = (double) (data_[stopi] - data_[starti])/(stopi - starti);
            double adjv = (double) data_[starti];
            for (int k = starti; k <= stopi; k++) {
              data_[k] = (int) Math.round(adjv);
              adjv += delta;
            }
          } else if (prev_peak.getPeakLocation() == prev_peak.getPeakStartIndex() 
              && next_peak.getPeakLocation() > next_peak.getPeakStartIndex() 
              && next_peak.getPeakLocation() < next_peak.getPeakStopIndex()) {
            // When the preceding "P" peak sits at its own start index, the line starts from that
            // peak's stop index instead of its location.
            int starti = prev_peak.getPeakStopIndex();
            int stopi = next_peak.getPeakLocation();
            double delta = (double) (data_[stopi] - data_[starti])/(stopi - starti);
            double adjv = (double) data_[starti];
            for (int k = starti; k <= stopi; k++) {
              data_[k] = (int) Math.round(adjv);
              adjv += delta;
            }
          }
        }
      }
    }
  }

  public void fillLeftGaps() {
    int sdata[] = new int[data_.length];
    // Mirrors fillRightGaps, taking the shift from the last sample.
    int q_peak = data_[data_.length- 1]/4;
    for (int i = 0; i < sdata.length; i++) {
      sdata[i] = data_[i] - q_peak;
    }
    List<Peak> peaks =
    Algorithms.getSignalPeaks(sdata, "P", "N");
    if (peaks.size() < 3) {
      System.out.println("fillLeftGaps qpeak of " + q_peak + " " + peaks.size() + " peaks");
      return;
    }
    // Walks interior peaks from right to left, and only the middle and following peaks' types are
    // tested.
    for (int i = peaks.size()-2; i > 0; i--) {
      Peak prev_peak = peaks.get(i-1);
      Peak peak = peaks.get(i);
      Peak next_peak = peaks.get(i+1);
      if (peak.getPeakType().equals("N")
          && next_peak.getPeakType().equals("P")
          && next_peak.getPeakLocation() > next_peak.getPeakStartIndex() 
          && next_peak.getPeakLocation() < next_peak.getPeakStopIndex()  ) {
        int starti = prev_peak.getPeakLocation();
        int stopi = next_peak.getPeakLocation();
        double delta = (double) (data_[stopi] - data_[starti])/(stopi - starti);
        double adjv = (double) data_[starti];
        for (int k = starti; k <= stopi; k++) {
          data_[k] = (int) Math.round(adjv);
          adjv += delta;
        }
      }
    }
  }

  public void fillGaps(String start_from) {
    // A null value, or any string other than "LEFT" or "RIGHT", leaves the data untouched.
    if (start_from == null) {
      return;
    }
    
    if (start_from.equals("LEFT")) {
      int val = data_[0];
      for (int i = 0; i < data_.length; i++) {
        // A sample below the running level is raised to it, and the level then decays by a quarter
        // of the gap. For example, level 20 then sample 8 sets the sample to 20 and the level to
        // 17. A following sample of 10 is set to 17 and the level drops by -7/4, which is -1.
        if (data_[i] < val) {
          int delta;
          if (val - data_[i] < 4) {
            delta = 0;
          } else {
            // Uses the sample before it is overwritten; Java integer division truncates toward
            // zero. Gaps under 4 do not decay the level.
            delta = (data_[i] - val)/4;
          }
          data_[i] = val;
          val += delta;
        } else {
          val = data_[i];
        }
      }
      
    } else if (start_from.equals("RIGHT")) {
      // Same raise-and-decay scan, run from the last sample toward the first.
      int val = data_[data_.length - 1];
      for (int i = data_.length - 1; i >= 0; i--) {
        if (data_[i] < val) {
          int delta;
          if (val - data_[i] < 4) {
            delta = 0;
          } else {
            delta = (data_[i] - val)/4;
          }
          data_[i] = val;
          val += delta;
        } else {
          val = data_[i];
        }
      }
    }
  }

  public int getPositiveCornerLocation() {
    if (face_left_) {
      return getLeftPositiveFaceCornerLocation();
    } else {
      return getRightPositiveFaceCornerLocation();
    }
  }

  /**
   * Takes the largest chord-above-data gap as the first onset, then keeps shrinking the window
   * past troughs found by checkLeftTroughs and re-measures the gap inside the narrowed window.
   */
  public int getLeftFilledCornerLocation() {
    int start = 0;
    int stop = data_.length - 1;
    int len = stop - start + 1;
    double delta = (double) (data_[stop] - data_[start])/(len - 1);
    double diff[] = new double[len];
    double base = (double) data_[start];
    for (int i = 0; i < len; i++) {
      double idelta = i * delta + base - data_[i + start];
      if (idelta > 0) {
        diff[i] = idelta;
      } else {
        diff[i] = 0;
      }
    }
    // getMax is read as {value, index} here; for the ranged calls below, the index is treated as
    // an offset from the range start.
    double corner[] = MathFunctions.getMax(diff);
    int onseti = (int) corner[1];
    // repeatedly check and adjust detected onset to reduce 'troughs'
    int bounds[] = null;
    int adj_start = start;
    int adj_stop = stop;
    while ((bounds = checkLeftTroughs(data_, adj_start, adj_stop)) != null) {
      int maxloc[] = MathFunctions.getMax(data_, bounds[0], bounds[1]);
      // A trough peak before the first onset moves the window start up to it; one at or after that
      // onset cuts the window end just before it.
      if (bounds[0] + maxloc[1] < onseti) {
        // Math.max makes adj_start advance by at least one sample each pass, so this branch cannot
        // stall.
        adj_start = Math.max(bounds[0] + maxloc[1] - 1, adj_start + 1);
      } else {
        adj_stop = bounds[0] + maxloc[1] - 1;
      }
      if (adj_start >= adj_stop) {
        break;
      }
    }
    // The gap is re-measured only if the window actually narrowed and still holds two or more
    // samples; otherwise the unadjusted onset is returned.
    if (adj_start < adj_stop && (adj_start != start || adj_stop != stop)) {
      len = adj_stop - adj_start + 1;
      delta = (double) (data_[adj_stop] - data_[adj_start])/(len - 1);
      diff = new double[len];
      base = (double) data_[adj_start];
      for (int i = 0; i < len; i++) {
        double idelta = i * delta + base - data_[i + adj_start];
        if (idelta > 0) {
          diff[i] = idelta;
        } else {
          diff[i] = 0;
        }
      }
      corner = MathFunctions.getMax(diff);
      return adj_start + (int) corner[1];
    }
    return onseti;
  }
  
  /**
   * Same procedure as getLeftFilledCornerLocation, but troughs are located by checkRightTroughs,
   * which searches from the window start.
   */
  public int getRightFilledCornerLocation() {
    int start = 0;
    int stop = data_.length - 1;
    int len = stop - start + 1;
    double delta = (double) (data_[stop] - data_[start])/(len - 1);
    double diff[] = new double[len];
    double base = (double) data_[start];
    for (int i = 0; i < len; i++) {
      double idelta = i * delta + base - data_[i + start];
      if (idelta > 0) {
        diff[i] = idelta;
      } else {
        diff[i] = 0;
      }
    }
    double corner[] = MathFunctions.getMax(diff);
    int offseti = (int) corner[1];
    // repeatedly check and adjust detected offset to reduce 'troughs'
    int bounds[] = null;
    int adj_start = start;
    int adj_stop = stop;
    while ((bounds = checkRightTroughs(data_, adj_start, adj_stop)) != null) {
      int maxloc[] = MathFunctions.getMax(data_, bounds[0], bounds[1]);
      if (bounds[0] + maxloc[1] < offseti) {
        adj_start = Math.max(bounds[0] + maxloc[1] - 1, adj_start + 1);
      } else {
        adj_stop = bounds[0] + maxloc[1] - 1;
      }
      if (adj_start >= adj_stop) {
        break;
      }
    }
    if (adj_start < adj_stop && (adj_start != start || adj_stop != stop)) {
      len = adj_stop - adj_start + 1;
      delta = (double) (data_[adj_stop] - data_[adj_start])/(len - 1);
      diff = new double[len];
      base = (double) data_[adj_start];
      for (int i = 0; i < len; i++) {
        double idelta = i * delta + base - data_[i + adj_start];
        if (idelta > 0) {
          diff[i] = idelta;
        } else {
          diff[i] = 0;
        }
      }
      corner = MathFunctions.getMax(diff);
      return adj_start + (int) corner[1];
    }    
    return offseti;
  }
  
  /**
   * Checks whether a trough segment bounded by onset and offset locations 
   * may exist within the signal starting at the specified onset and ending 
   * at the specified offset.
   * The search runs from the end of the sub-segment towards its start. If a 
   * trough is detected then return the associated index array, else return
   * null.
   * 
   * @param data to check the troughs
   * @param start onset of the sub-segment
   * @param stop offset of the sub-segment
   * @return the trough bounds {onset, offset}, or null if none was found
   */
  private int[] checkLeftTroughs(int[] data, int start, int stop) {

    // A window needs at least two samples for the chord slope below.
    if (stop <= start) {
      return null;
    }
    // compute deflection vector for specified start/stop
    int len = stop - start + 1;
    // Unlike the corner methods, diff is not clipped here: it is positive where the chord lies
    // above the data and negative where the data rises above it.
    double delta = (double) (data[stop] - data[start])/(len - 1);
    double[] diff = new double[len];
    double base = (double) data[start];
    for (int i = 0; i < len; i++) {
      diff[i] = i * delta + base - data[start + i];
    }
    
    // check for an offset corner
    int pkoff = -1;
    int pkon = -1;
    int idx = len - 1;
    // Stops at idx 1. At index 0, diff is always zero because the chord starts at data[start].
    while (pkoff < 0 && idx > 0) {
      if (diff[idx] < 0) {
        pkoff = start + idx;
      }
      idx--;
    }
    if (pkoff < 0) {
      return null; // no trough without an offset
    }
    
    // check for an onset before the offset corner
    while (pkon < 0 && idx > 0) { // continue search using idx from prev loop
      // Resumes one sample before the offset, because idx was decremented after pkoff was set.
      if (diff[idx] >= 0) {
        pkon = start + idx;
      }
      idx--;
    }
    if (pkon < 0) {
      pkon = start + 1; // otherwise defaulting onset to data start point
    }
    
    // short-circuit for no trough bounded between onset/offset corners
    if (pkon >= pkoff) {
      // Equality arises only when the offset is start+1 and the onset took its default.
      return null;
    }
    
    // Found next trough, packaging bounds
    int bounds[] = new int[2];
    bounds[0] = pkon;
    bounds[1] = pkoff;
    return bounds;    
  } 
  
  private int[] checkRightTroughs(int[] data, int start, int stop) {

    // short-circuit for no trough bounded between stop/start points 
    if (stop <= start) {
      return null;
    }
    // compute deflection vector for specified start/stop
    int len = stop - start + 1;
    double delta = (double) (data[stop] - data[start])/(len - 1);
    double[] diff = new double[len];
    double base = (double) data[start];
    for (int i = 0; i < len; i++) {
      diff[i] = i * delta + base - data[start + i];
    }
    
    // check for an onset corner
    int pkoff = -1;
    int pkon = -1;
    int idx = 0;
    // Stops before the last index, where the chord meets data[stop] and diff is zero up to
    // rounding.
    while (pkon < 0 && idx < diff.length - 1) {
      if (diff[idx] < 0) {
        pkon = start + idx;
      }
      idx++;
    }
    if (pkon < 0) {
      return null; // no trough without an onset
    }
    
    // check for an offset following the onset corner
    while (pkoff < 0 && idx < diff.length - 1) { // continue search using idx from previous loop
      // Resumes one sample after the onset, because idx was incremented after pkon was set.
      if (diff[idx] >= 0) {
        pkoff = start + idx;
      }
      idx++;
    }
    if (pkoff < 0) {
      pkoff = stop; // otherwise defaulting offset to data end point
    }
    
    // short-circuit for no trough bounded between onset/offset corners
    if (pkon >= pkoff) {
      return null;
    }
    
    // Found next trough, packaging bounds
    int bounds[] = new int[2];
    bounds[0] = pkon;
    bounds[1] = pkoff;
    return bounds;  
  }
  
  /**
   * For example, a main gap of 40 at index 20 and an earlier best of 32 at index 10 give 32>30 and
   * 20-10>5, so index 10 is returned.
   */
  public int getLeftPositiveFaceCornerLocation() {
    int len = data_.length;
    double delta = (double) (data_[len-1] - data_[0])/(len - 1);
    double diff[] = new double[len];
    double base = (double) data_[0];
    for (int i = 0; i < len; i++) {
      double idelta = i * delta + base - data_[i];
      if (idelta > 0) {
        diff[i] = idelta;
      } else {
        diff[i] = 0;
      }
    }
    double corner[] = MathFunctions.getMax(diff);
    int onseti = (int) corner[1];
    // Requires an index of at least 2, so the earlier search range [0, onseti-1] holds two or more
    // samples.
    if (corner[1] > 1) {
      double corner2[] = MathFunctions.getMax(diff, 0, onseti - 1);
      // if corner 2 lies more than 5 pts before corner 1 and is > 3/4 of
      // corner 1 height, use it
      if (corner2[0] > 0.75*corner[0] && corner[1] - corner2[1] > 5) {
        onseti = (int) corner2[1];
      }
    }

    return onseti;
  }

  public int getRightPositiveFaceCornerLocation() {
    int len = data_.length;
    // The slope is negated and then subtracted below, so the chord is the same one the left
    // variant uses.
    double delta = (double) (data_[0] - data_[len-1])/(len - 1);
    double diff[] = new double[len];
    int absdiff[] = new int[len];
    double base = (double) data_[0];
    for (int i = 0; i < len; i++) {
      double idelta = base - i * delta - data_[i];
      if (idelta > 0) {
        diff[i] = idelta;
      } else {
        diff[i] = 0;
      }
      if (i > 0) {
        // absdiff[i] is the size of the step into sample i, which is used to measure activity on
        // each side of the corner.
        absdiff[i] = Math.abs(data_[i] - data_[i-1]);
      } else {
        absdiff[i] = 0;
      }
    }
    double corner[] = MathFunctions.getMax(diff);
    int idx = (int) corner[1];
    // check to see if we are in a relative plateau at the end of segment and
    // extend the offset corner if we are.
    if (idx < len - 4) {
      // The window start is clamped at 0 for corners near the beginning of the segment.
      int starti = idx - 4;
      if (starti < 0) {
        starti = 0;
      }
      int stopi = idx;
      int pre_delta = MathFunctions.getSum(absdiff, starti, stopi);
      starti = idx;
      stopi = idx + 4;
      if (stopi >= absdiff.length) {
        stopi = absdiff.length - 1;
      }
      int pst_delta = MathFunctions.getSum(absdiff, starti, stopi);
      // The corner steps right while activity before it exceeds twice the activity after it, for
      // example pre 30 and post 10. It stops once the following activity drops to 2 or less, or
      // five samples from the end.
      while (idx < len - 5 
          && pre_delta > 2 * pst_delta
          && pst_delta > 2) {
        idx++;
        starti = idx - 4;
        if (starti < 0) {
          starti = 0;
        }
        stopi = idx;
        pre_delta = MathFunctions.getSum(absdiff, starti, stopi);
        starti = idx;
        stopi = idx + 4;
        if (stopi >= absdiff.length) {
          stopi = absdiff.length - 1;
        }
        pst_delta = MathFunctions.getSum(absdiff, starti, stopi);
      }
    }
    
    return idx;
  }

  public int getCornerLocation() {
    if (face_left_) {
      return getLeftFaceCornerLocation();
    } else {
      return getRightFaceCornerLocation();
    }
  }
  
  /**
   * Uses absolute deviation, so the corner can lie above or below the chord; otherwise it follows
   * getLeftPositiveFaceCornerLocation.
   */
  public int getLeftFaceCornerLocation() {
    int len = data_.length;
    double delta = (double) (data_[len-1] - data_[0])/(len - 1);
    double diff[] = new double[len];
    double base = (double) data_[0];
    for (int i = 0; i < len; i++) {
      diff[i] = Math.abs(i * delta + base - data_[i]);
    }
    double corner[] = MathFunctions.getMax(diff);
    int onseti = (int) corner[1];
    if (corner[1] > 1) {
      double corner2[] = MathFunctions.getMax(diff, 0, onseti - 1);
      // if corner 2 lies more than 5 pts before corner 1 and is > 3/4 of
      // corner 1 height, use it
      if (corner2[0] > 0.75*corner[0] && corner[1] - corner2[1] > 5) {
        onseti = (int) corner2[1];
      }
    }

    return onseti;
  }

  public int getRightFaceCornerLocation() {
    int len = data_.length;
    double delta = (double) (data_[0] - data_[len-1])/(len - 1);
    double diff[] = new double[len];
    int absdiff[] = new int[len];
    double base = (double) data_[0];
    for (int i = 0; i < len; i++) {
      diff[i] = Math.abs(base - i * delta - data_[i]);
      if (i > 0) {
        absdiff[i] = Math.abs(data_[i] - data_[i-1]);
      } else {
        absdiff[i] = 0;
      }
    }
    double corner[] = MathFunctions.getMax(diff);
    int idx = (int) corner[1];
    // check to see if we are in a relative plateau at the end of segment and
    // extend the offset corner if we are.
    if (idx < len - 4 && idx > 4) {
      // The guard idx in (4, len-4) keeps both windows inside the array without clamping.
      int pre_delta = MathFunctions.getSum(absdiff, idx - 4, idx);
      int pst_delta = MathFunctions.getSum(absdiff, idx, idx + 4);
      // Matches the positive variant, but requires following activity above 8 instead of above 2.
      while (idx < len - 5 
          && pre_delta > 2 * pst_delta
          && pst_delta > 8) {
        idx++;
        pre_delta = MathFunctions.getSum(absdiff, idx - 4, idx);
        pst_delta = MathFunctions.getSum(absdiff, idx, idx + 4);
      }
    }
    if (idx > len - 4) {
      idx = (int) corner[1];
    }
    return idx;
  }

}

package com.gardanex.math;

/**
 * Used to record the location and value of peaks in signal data.
 * Typically used when segmenting beat data into individual waves.
 */
public class Peak
{
  /**
   * The value of the peak (maximum sample value in segment).
   */
  private int peak_value_ = 0;
  /**
   * The array index location of the peak value.
   */
  private int peak_loc_ = 0;
  /**
   * The array index location of where the peak wave segment begins.
   */
  private int wave_starti_ = 0;
  /**
   * The array index location of where the peak wave segment ends.
   */
  private int wave_stopi_ = 0;
  /**
   * Indicates type of peak (if known).
   */
  private String type_ = null;
  
  /**
   * The location and value of a wave notch (if located).
   */
  private int notch_[] = new int[2];
  /**
   * The location and value of pre-notch top peak (if located).
   */
  private int pre_notch_[] = new int[2];
  /**
   * The location and value of post-notch top peak (if located).
   */
  private int post_notch_[] = new int[2];

  /**
   * The sample rate of the data.
   */
  private int samplerate_ = 500;
  /**
   * The resolution of the data in physical units per lsb
   * eg. if resolution is 5 uV/lsb then set to 5.
   */
  private int resolution_ = 5;
  
  /**
   * Creates a new peak from the passed parameters.
   *
   * @param peakv The value of the peak.
   * @param peaki The array index location of the peak.
   * @param starti The array index of the start of the peak segment.
   * @param stopi The array index of the end of the peak segment.
   * @param type The optional type indicator (ie P, Q, R, S, T).
   */
  public Peak(int peakv, int peaki, int starti, int stopi, String type) {
   // Values are stored as given. Start, stop and peak location are not checked against each other.
   peak_value_ = peakv;
   peak_loc_ = peaki;
   wave_starti_ = starti;
   wave_stopi_ = stopi;
   type_ = type;
 }
  
  /**
   * Creates a new peak from the passed parameters.
   * Wave parameters are used to find the peak.
   *
   * @param starti The array index of the start of the peak segment.
   * @param stopi The array index of the end of the peak segment.
   * @param type The optional type indicator (ie P, Q, R, S, T).
   */
  public Peak(int starti, int stopi, String type) {
   // Peak value and location stay 0 until set through setPeakValue and setPeakLocation.
   this(0,0,starti,stopi,type);
  } 

  /**
   * Creates a new peak from the passed parameters.
   * Wave parameters used to find peak from an entire beat
   * segment of which this wave is a part.
   *
   * @param beatdata The array of sample data representing one beat.
   * @param starti The array index of the start of the peak segment.
   * @param stopi The array index of the end of the peak segment.
   * @param type The optional type indicator (ie P, Q, R, S, T).
   */
  public Peak(int[] beatdata, int starti, int stopi, String type) {
    this(0,0,starti,stopi,type);
    // The peak is resolved before the notch test, and both use the segment bounds given here.
    int[] peakloc = findPeakLocation(beatdata, starti, stopi);
    // [0] is the signed sample value and [1] is its index into beatdata.
    peak_value_ = peakloc[0];
    peak_loc_ = peakloc[1];
    // Check for a notch in the peak data
    testForNotch(beatdata, starti, stopi);
  }
  
  /**
   * Creates a new peak from the passed parameters.
   * The complete beat segment of data is used to resolve
   * the array indices of the peak.
   *
   * @param beatdata The array of sample data representing one beat.
   * @param peakv The value of the peak.
   * @param peaki The array index location of the peak.
   * @param starti The array index of the start of the peak segment.
   * @param stopi The array index of the end of the peak segment.
   * @param type The optional type indicator (ie P, Q, R, S, T).
   */
  public Peak(int[] beatdata, int peakv, int peaki, int starti, int stopi, String type) {
   // The given peak value and location are kept as is. Only the notch fields are computed from
   // beatdata.
   this(peakv, peaki, starti, stopi, type);
   // This runs during construction, so it always uses the 500 sps rate, the resolution of 5 and
   // the default thresholds, whatever the setters later change.
   testForNotch(beatdata, starti, stopi);
  }
  
  /**
   * Finds the maximum absolute value in the beat data segment defined with
   * the wave start/stop indices.
   *
   * @param beatdata The array of sample data representing one beat.
   * @param starti The array index of the start of the peak segment.
   * @param stopi The array index of the end of the peak segment.
   * @return Array containing the value and location of the peak. [0] - peak value, [1] - peak location.
   */
  private int[] findPeakLocation(int[] beatdata, int starti, int stopi) {
    int[] max_loc = MathFunctions.getMax(beatdata, starti, stopi);
    int[] min_loc = MathFunctions.getMin(beatdata, starti, stopi);
    // getMax and getMin are relative to the starti
    // need to adjust to relative to the beatdata[]
    max_loc[1] += starti;
    min_loc[1] += starti;
    // chose maximal amplitude of the positive and negative values
    if (max_loc[0] > -min_loc[0]) {
      return max_loc;
    }
    return min_loc;
  }
    
  /**
   * Default threshold in ms for declaring a notch.
   * The minimum width of the wave segment that
   * may contain a notch.
   */
  private int min_width_thresh_ = 20;
  /**
   * Default minimum trough below baseline in CAN bus counts for declaring a notch.
   * The minimum depth of the notch from a hypothetical baseline through the
   * local peak values that identifies a notch in CAN bus counts.
   */
  private int min_trough_thresh_ = 1000;
  /**
   * Default minimum trough/peak percentage for declaring a notch from 0 to 100%.
   * Typical value is 90%.
   */
  private int min_trough_pthresh_ = 90;
  /**
   * Default minimum preamplitude above trough in CAN bus counts for declaring a notch.
   * The minimum preamplitude above the notch trough value to be considered a notch.
   */
  private int min_prepeak_thresh_ = 50;
  /**
   * Default minimum postamplitude above trough in CAN bus counts for declaring a notch.
   * The minimum postamplitude above the notch trough value to be considered a notch.
   */
  private int min_postpeak_thresh_ = 50;

  /**
   * Tests if this peak is actually composed of a main peak and
   * a much smaller opposed polarity peak (notch) just prior to
   * and immediately following the peak. The function attempts to
   * find a small peak that is significantly distanced from
   * the main peak of approximatley the opposite polarity as the main peak.
   * Uses the default threshold parameters.
   *
   * @param beatdata The array of sample data representing one beat.
   * @return True if the wave contains only one minor notch of opposite polarity than the main peak.
   */
  public boolean testForNotch(int[] beatdata) {
    // Uses the stored segment bounds together with the default thresholds.
    return testForNotch(beatdata, wave_starti_, wave_stopi_, min_width_thresh_, min_trough_thresh_, min_trough_pthresh_, min_prepeak_thresh_, min_postpeak_thresh_);
  }

  /**
   * Tests if this peak is actually composed of a main peak and
   * a much smaller opposed polarity peak (notch) just prior to
   * and immediately following the peak. The function attempts to
   * find a small peak that is significantly distanced from
   * the main peak of approximatley the opposite polarity as the main peak.
   * Uses the default threshold parameters.
   *
   * @param beatdata The array of sample data representing one beat.
   * @param starti The index of the wave segment.
   * @param stopi The index of the end of the wave segment.
   * @return True if the wave contains only one minor notch of opposite polarity than the main peak.
   */
  public boolean testForNotch(int[] beatdata, int starti, int stopi) {
    // Uses the given bounds with the default thresholds, which are fields with no setters.
    return testForNotch(beatdata, starti, stopi, min_width_thresh_, min_trough_thresh_, min_trough_pthresh_, min_prepeak_thresh_, min_postpeak_thresh_);
  }

  /**
   * Tests if this peak is actually composed of a main peak and
   * a much smaller opposed polarity peak (notch) just prior to
   * and immediately following the peak. The function attempts to
   * find a small peak that is significantly distanced from
   * the main peak of approximatley the opposite polarity as the main peak.
   *
   * @param beatdata The array of sample data representing one beat.
   * @param starti The index of the wave segment.
   * @param stopi The index of the end of the wave segment.
   * @param min_width Minimum width of the wave segment in ms.
   * @param min_trough Minimum trough below baseline for notch in CAN bus counts.
   * @param min_trough_percent Minimum percent trough/peak amplitude for declaring a notch.
   * @param min_prepeak Minimum pre-peak amplitude for notch detection in CAN bus counts.
   * @param min_postpeak Minimum post-peak amplitude for notch detection in CAN bus counts.
   * @return True if the wave contains only one minor notch of opposite polarity than the main peak.
   */
  public boolean testForNotch(int[] beatdata, int starti, int stopi, int min_width, int min_trough, int min_trough_percent, int min_prepeak, int min_postpeak) {
    // This early return leaves any earlier notch results untouched. Later rejections leave them
    // zeroed.
    if (beatdata == null || starti < 00 || stopi >= beatdata.length)
      return false;
    // Local threshold values.
    int DELTA4 = MathFunctions.msToSamples(4, samplerate_);
    // Widths in ms are turned into samples at the current sample rate.
    int min_peak_width_thresh = MathFunctions.msToSamples(min_width, samplerate_);  // minimum segment width in samples
    // E.g. the default 1000 counts at 5 counts/lsb gives 200 lsb. The resolution must not be zero,
    // or these divisions throw ArithmeticException.
    int min_trough_thresh = min_trough / resolution_; // minimum trough amplitude in lsb
    // A threshold of -1 turns the check off. A positive value smaller than the resolution also
    // gives 0, e.g. 4/5, which turns it off too, because the checks below need a value above 0.
    int min_preamp_thresh = -1; // no thresholding if negative
    if (min_prepeak > 0)
      min_preamp_thresh = min_prepeak / resolution_;
    int min_postamp_thresh = -1; // no thresholding if negative
    if (min_postpeak > 0)
      min_postamp_thresh = min_postpeak / resolution_;
    // initialize (or clear) the notch, pre-notch, and post-notch data
    notch_[0] = 0;
    notch_[1] = 0;
    pre_notch_[0] = 0;
    pre_notch_[1] = 0;
    post_notch_[0] = 0;
    post_notch_[1] = 0;
    // Segments narrower than the minimum width in samples cannot hold a notch.
    if (stopi-starti+1 < min_peak_width_thresh)
      return false;
    // Both arrays are indexed from 0 at starti.
    int[] abs_segment = new int[stopi - starti + 1];
    int[] diff_segment = new int[stopi - starti + 1];
    for (int i = starti; i <= stopi; i++) {
      abs_segment[i-starti] = Math.abs(beatdata[i]);
      // Entry 0 compares against beatdata[starti-1], or against itself, which gives 0, when starti
      // is 0.
      diff_segment[i-starti] = beatdata[i] - beatdata[Math.max(i-1, 0)];
    }
    // Scan the diff array starting from min delta-4 time index.
    // Find the location of 1st local max. / minimum.
    int left_idx = DELTA4;  // start the search DELTA4 samples into diff_segment[]
    // Skips the flat run at DELTA4 so that the sign of the first nonzero slope is what gets
    // tracked.
    int last_sign = MathFunctions.sign(diff_segment[left_idx]);
    while (left_idx < diff_segment.length - 1 && diff_segment[left_idx] == 0) {
      // skip over zero differences
      left_idx++; // increment search index
      last_sign = MathFunctions.sign(diff_segment[left_idx]); // set last sign
    }
    // Scan for change of sign (or constant)
    while (left_idx < diff_segment.length - 1) {
        // while last sign same or still zero
      if (MathFunctions.sign(diff_segment[left_idx]) == last_sign || diff_segment[left_idx] == 0) {
        // Zero slopes count as continuing the current trend, so the scan stops only at a real sign
        // change, which is the first turning point.
        left_idx++;
      }
      else {
        break;
      }
    }
    // Find the location of the last local max. (from end of segment)
    int right_idx = diff_segment.length - DELTA4;
    // backtrack on constant diff values to find valid start index
    last_sign = MathFunctions.sign(diff_segment[right_idx]);
    // Mirrors the left scan from the end of the segment, stopping above index 1.
    while (right_idx > 1 && diff_segment[right_idx] == 0) {
      right_idx--; // decrement search index
      last_sign = MathFunctions.sign(diff_segment[right_idx]); // set last sign
    }
    // Scan for change of sign (or constant)
    while (right_idx > 1) {
        // while last sign same or still zero
      if (MathFunctions.sign(diff_segment[right_idx]) == last_sign || diff_segment[right_idx] == 0) {
        right_idx--;
      }
      else {
        break;
      }
    }
    // The two turning points must be at least DELTA4 samples apart to leave room for a trough
    // between them.
    if (right_idx <= left_idx || right_idx - left_idx < DELTA4)
      return false;  // right at or past the left --> no room for a notch
    // Now "left_idx" and "right_idx" are indices to point before and after potential notch.
    // Find the minimum in the region.
    left_idx--;
    // The window is widened by one sample on each side and clamped to the array bounds.
    if (left_idx < 0) // bound left at 0 for array access below
      left_idx = 0;
    right_idx++;
    if (right_idx >= abs_segment.length-1) // bound right at last index for array access below
      right_idx = abs_segment.length-1;
    // The minimum of the absolute values is the sample closest to zero. Its offset is relative to
    // left_idx.
    int[] min_loc = MathFunctions.getMin(abs_segment, left_idx, right_idx);
    // A minimum at the window's first or last position is an edge, not an interior trough.
    if (min_loc[1] == 0 || min_loc[1] >= right_idx - left_idx) {
      return false; // no min found
    }
    // The minimum in the region is the potential notch.
    // Now find first peak prior to notch
    min_loc[1] = min_loc[1] + left_idx; // make min_loc[1] an index into abs_segment[]
    // Search prior to notch for abs max.
    int[] premax_loc = MathFunctions.getMax(abs_segment, 1, min_loc[1] - 1);
    // Search post notch for abs max.
    int[] postmax_loc = MathFunctions.getMax(abs_segment, min_loc[1] + 1, abs_segment.length - 1);
    // now, make sure pre/post peak locations same sign
    // if not then return false.
    if (MathFunctions.sign(beatdata[premax_loc[1] + starti + 1]) != MathFunctions.sign(beatdata[postmax_loc[1] + starti + min_loc[1] + 1])) {
      // Pre and post peaks on opposite sides of zero mean the trough is a zero crossing, not a
      // notch.
      return false; // pre/post staddle 0
    }
    // check against get ratio of min. to pre- and post-peaks - if small enough -> no notch
    // if no pre- and post-thresholds given then min_trough_percent needs to be greater than zero
    boolean valid_trough = false;
    // The trough must be below the percent of either neighbouring peak, e.g. a trough of 40 beside
    // a peak of 100 is 40%, which passes a 90% limit. A percent of zero or less turns this test
    // off.
    if (min_trough_percent > 0) {
      if (((100 * min_loc[0]) / premax_loc[0]) < min_trough_percent)
        valid_trough = true;
    }
    if (min_trough_percent > 0) {
      if (((100 * min_loc[0]) / postmax_loc[0]) < min_trough_percent)
        valid_trough = true;
    }
    // now see if pre/post amps satisfy the thresholds
    boolean valid_preamp = false; // pre- check
    // A turned-off threshold (zero or less) never sets its flag.
    if (min_preamp_thresh > 0) {
      // only check if thresh greater than zero
      if (premax_loc[0] - min_loc[0] > min_preamp_thresh) {
        valid_preamp = true;
      }
    }
    boolean valid_postamp = false; // post- check
    if (min_postamp_thresh > 0) {
      // only check if thresh greater than zero
      if (postmax_loc[0] - min_loc[0] > min_postamp_thresh) {
        valid_postamp = true;
      }
    }
    boolean valid_amps = false; // flag is TRUE if valid pre-, and post-amplitudes
    // When both thresholds apply, both must pass. When one applies, that one decides. When neither
    // applies, both flags are false, so no notch is ever reported.
    if(min_preamp_thresh > 0 && min_postamp_thresh > 0) {
      valid_amps = valid_preamp & valid_postamp; // if BOTH thresholds APPLY
    }
    else {
      valid_amps = valid_preamp | valid_postamp; // if either (only one applies) threshold(s) APPLY
    }
    // see if minimum below thresh and pre/post amp are both above thresh - if so then indicate notch
    if (min_loc[0] < min_trough_thresh || valid_trough) {
      // The trough passes if it is below the lsb threshold or passes the ratio test, but the
      // amplitude test is always required.
      if (valid_amps) {
        // If the peak to trough is above threshold
        // and min value is less than threshold, denote a notch
        notch_[0] = min_loc[0];
        // The stored locations are turned into beatdata indices by adding starti.
        notch_[1] = min_loc[1] + starti;
        pre_notch_[0] = premax_loc[0];
        pre_notch_[1] = premax_loc[1] + starti + 1;
        post_notch_[0] = postmax_loc[0];
        post_notch_[1] = postmax_loc[1] + starti + min_loc[1] + 1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets the sample rate for tracking waveform info.
   * Initialized to 500 sps default.
   *
   * @param sps The sampling rate in samples per second.
   */
  public void setSampleRate(int sps) {
    // Only affects later testForNotch calls. Notch results already stored are not recomputed.
    samplerate_ = sps;
  }
  
  /**
   * Sets the data resolution in units/lsb.
   * Typically, CAN bus counts/lsb.
   * Initialized to a typical default of 5 units per lsb.
   *
   * @param lsb The resolution in unit counts per lsb.
   */
  public void setResolution(int lsb) {
    // Must be nonzero, since testForNotch divides the count thresholds by it.
    resolution_ = lsb;
  }
  
  /**
   * Returns if this peak represents a waveform segment
   * containing a notch (opposite polarity secondary peak closely preceeding
   * and following the current peak).
   *
   * @return True if a notch was located in the beat data for this peak.
   */
  public boolean isNotched() {
    // if the notch time is non-zero then it is positive.
    // if no notch was detected, then the time is zero.
    if (notch_[1] > 0) {
      // A notch found at beatdata index 0 reads as not notched, because the test needs a location
      // above 0.
      return true;
    }
    return false;
  }

  /**
   * Returns the array index location of the notch
   * if it exists in the peak segment.
   *
   * @return The notch location, else zero if no notch.
   */
  public int getNotchLocation() {
    return notch_[1];
  }

  /**
   * Returns the peak value of the notch
   * if it exists in the peak segment.
   *
   * @return The notch value, else zero if no notch.
   */
  public int getNotchValue() {
    return notch_[0];
  }
  
  /**
   * Returns the array index location of the pre-notch peak
   * if it exists in the peak segment.
   *
   * @return The pre-notch peak location, else zero if no notch.
   */
  public int getPreNotchPeakLocation() {
    return pre_notch_[1];
  }

  /**
   * Returns the peak value of the pre-notch
   * if it exists in the peak segment.
   *
   * @return The pre-notch value, else zero if no notch.
   */
  public int getPreNotchPeakValue() {
    return pre_notch_[0];
  }

  /**
   * Returns the array index location of the post-notch peak
   * if it exists in the peak segment.
   *
   * @return The post-notch peak location, else zero if no notch.
   */
  public int getPostNotchPeakLocation() {
    return post_notch_[1];
  }

  /**
   * Returns the peak value of the post-notch
   * if it exists in the peak segment.
   *
   * @return The post-notch value, else zero if no notch.
   */
  public int getPostNotchPeakValue() {
    return post_notch_[0];
  }

  /**
   * Sets the array index of the of the notch data.
   *
   * @param loc The value for notch location in the array.
   */
  public void setNotchLocation(int loc) {
    // Setting a positive location makes isNotched return true without any notch test.
    notch_[1] = loc;
  }

  /**
   * Returns the array index location of the peak.
   *
   * @return The peak location.
   */
  public int getPeakLocation() {
    return peak_loc_;
  }

  /**
   * Returns the peak height value of the wave segment.
   *
   * @return The peak value.
   */
  public int getPeakValue() {
    return peak_value_;
  }

  /**
   * Sets the peak height value of the wave segment.
   *
   * @param v The new peak value.
   */
  public void setPeakValue(int v) {
    peak_value_ = v;
  }

  /**
   * Returns the absolute value of the peak height of the wave segment.
   *
   * @return The absolute amplitude of the peak.
   */
  public int getAbsPeakValue() {
    return Math.abs(peak_value_);
  }
  
  /**
   * Returns the array index of the start of the peak segment.
   *
   * @return The start of the peak segment.
   */
  public int getPeakStartIndex() {
    return wave_starti_;
  }

  /**
   * Returns the array index of the end of the peak segment.
   *
   * @return The end of the peak segment.
   */
  public int getPeakStopIndex() {
    return wave_stopi_;
  }


  /**
   * Returns the duration in samples of the peak segment.
   *
   * @return The duration of the peak segment in samples.
   */
  public int getPeakDuration() {
    // Bounds are inclusive, so 10 to 14 gives 5 samples. A single-sample segment (start equal to
    // stop) gives 0.
    if (wave_stopi_ - wave_starti_ <= 0)
      return 0;
    return wave_stopi_ - wave_starti_ + 1;
  }
  
  /**
   * Returns the type indicator of the peak segment.
   *
   * @return The type indication (eg R, P, T ...)
   */
  public String getPeakType() {
    return type_;
  }
  
  /**
   * Sets the array index of the of the peak data.
   *
   * @param loc The value for peak location in the array.
   */
  public void setPeakLocation(int loc) {
    peak_loc_ = loc;
  }

  /**
   * Sets the array index of the of the peak segment start.
   *
   * @param idx The value start of the peak segment in the array.
   */
  public void setPeakStartIndex(int idx) {
    wave_starti_ = idx;
  }

  /**
   * Sets the array index of the of the peak segment end.
   *
   * @param idx The value end of the peak segment in the array.
   */
  public void setPeakStopIndex(int idx) {
    wave_stopi_ = idx;
  }

  /**
   * Sets the type indicator of the peak data.
   *
   * @param type The new type indicator of the peak data.
   */
  public void setPeakType(String type) {
    type_ = type;
  }
  
  /**
   * Calculates the area beneath the wave segment peak.
   * Sums all the samples of the peak segment with their
   * sign (ie positive and negative areas cancel).
   *
   * @param beatdata The array of sample data representing one beat.
   * @return The net area beneath the peak segment.
   */
  public int getPeakArea(int[] beatdata) {
    // Bounds are inclusive and must lie within beatdata, or the loop throws
    // ArrayIndexOutOfBoundsException.
    if (wave_stopi_ < wave_starti_) // invalid wave specified
      return 0;
    int area = 0;
    for (int i = wave_starti_; i <= wave_stopi_; i++) {
      area += beatdata[i];
    }
    return area;
  }

  /**
   * Calculates the absolute area beneath the wave segment peak.
   * Sums magnitudes of all the samples of the peak segment regardless
   * of sign (ie positive and negative areas do not cancel).
   *
   * @param beatdata The array of sample data representing one beat.
   * @return The area beneath the peak segment ignoring waveform polarity.
   */
  public int getAbsPeakArea(int[] beatdata) {
    // Bounds are inclusive and must lie within beatdata, or the loop throws
    // ArrayIndexOutOfBoundsException.
    if (wave_stopi_ < wave_starti_) // invalid wave specified
      return 0;
    int area = 0;
    for (int i = wave_starti_; i <= wave_stopi_; i++) {
      // E.g. samples 3, -2 and 1 sum to 6 here, against a net area of 2.
      area += Math.abs(beatdata[i]);
    }
    return area;
  }

}

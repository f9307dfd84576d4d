package com.gardanex.ecg.util;

import com.gardanex.math.MathFunctions;

/**
 * One wave in a beat: its peak value and index, start/stop indexes inclusive, a type string, and
 * an optional notch with the peaks on either side.
 */
public class Peak {
    
    private int peak_value_;
    private int peak_loc_;
    private int wave_starti_; 
    private int wave_stopi_;
    private String type_; 
    private int[] notch_;
    private int[] pre_notch_;
    private int[] post_notch_;
    
    private int samplerate_;
    private int resolution_;

    public  Peak(int peakv, int peaki, int starti, int stopi, String type) {
        peak_value_ = 0;
        peak_loc_ = 0;
        wave_starti_ = 0;
        wave_stopi_ = 0;
        type_ = null;
        notch_ = new int[2];
        pre_notch_ = new int[2];
        post_notch_ = new int[2];
        // Defaults of 500 sps and 5 uV/LSB. The beatdata constructors run the notch test before
        // setSampleRate or setResolution can change them.
        samplerate_ = 500;
        resolution_ = 5;
        peak_value_ = peakv;
        peak_loc_ = peaki;
        wave_starti_ = starti;
        wave_stopi_ = stopi;
        type_ = type;
    }
    
     public  Peak(int starti, int stopi, String type) {
         this(0, 0, starti, stopi, type);
    }
    
    public  Peak(int[] beatdata, int starti, int stopi, String type) {
        this(0, 0, starti, stopi, type);
        // The peak is whichever extreme has the larger magnitude. On a tie the negative extreme
        // wins.
        int[] peakloc = findPeakLocation(beatdata, starti, stopi);
        peak_value_ = peakloc[0];
        peak_loc_ = peakloc[1];
        testForNotch(beatdata, starti, stopi);
     }
    
    public Peak(int[] beatdata, int peakv, int peaki, int starti, int stopi, String type) {
         this(peakv, peaki, starti, stopi, type);
         testForNotch(beatdata, starti, stopi);
    }
    
    private int[] findPeakLocation(int[] beatdata, int starti, int stopi) {
        int[] max_loc = MathFunctions.getMax(beatdata, starti, stopi);
        int[] min_loc = MathFunctions.getMin(beatdata, starti, stopi);
        // Indexes come back relative to starti and are shifted to positions in beatdata.
        max_loc[1] = max_loc[1] + starti;
        min_loc[1] = min_loc[1] + starti;
        if (max_loc[0]>(-min_loc[0])) return max_loc;
        else return min_loc;
    }
    
    /**
     * Thresholds: 20 ms, 1000 uV and 90 percent for the trough, and 50 uV for each side peak; e.g.
     * at 5 uV/LSB, 1000 uV is 200 LSB and 50 uV is 10 LSB.
     */
    private int min_width_thresh_ = 20;
    private int min_trough_thresh_ = 1000;
    private int min_trough_pthresh_ = 90;
    private int min_prepeak_thresh_ = 50;
    private int min_postpeak_thresh_ = 50;
    
    public boolean testForNotch(int[] beatdata) {
        return testForNotch(beatdata, wave_starti_, wave_stopi_, min_width_thresh_, min_trough_thresh_, 
                                min_trough_pthresh_, min_prepeak_thresh_, min_postpeak_thresh_);
    }
    
    public boolean testForNotch(int[] beatdata, int starti, int stopi) {
        return testForNotch(beatdata, starti, stopi, min_width_thresh_, min_trough_thresh_, min_trough_pthresh_, min_prepeak_thresh_, min_postpeak_thresh_);
    }
    
    /**
     * Looks for a dip in |signal| between the first and last slope reversals of the wave.
     * Amplitude thresholds are in uV and width thresholds in ms, converted with the current
     * resolution and sample rate.
     */
    public boolean testForNotch(int[] beatdata, int starti, int stopi, int min_width, int min_trough, int min_trough_percent, int min_preamp, int min_postamp) {
        if (beatdata==null || starti < 0 ||  stopi >= beatdata.length) return false;
        final int DELTA4 = MathFunctions.msToSamples(4,samplerate_);
        int min_peak_width_thresh = MathFunctions.msToSamples(min_width,samplerate_);
        int min_trough_thresh = min_trough/(int)resolution_;
        int min_preamp_thresh = -1;
        if (min_preamp>0) min_preamp_thresh = min_preamp/resolution_;
        int min_postamp_thresh = -1;
        if (min_postamp>0) min_postamp_thresh = min_postamp/resolution_;
        // The results are cleared before any early return, so a failed test leaves isNotched
        // false.
        notch_[0] = 0;
        notch_[1] = 0;
        pre_notch_[0] = 0;
        pre_notch_[1] = 0;
        post_notch_[0] = 0;
        post_notch_[1] = 0;
        if ((stopi-starti+1)<min_peak_width_thresh) return false;
        int[] abs_segment = new int[stopi-starti+1];
        int[] diff_segment = new int[stopi-starti+1];
        for (int i=starti; i<=stopi; i++) {
            abs_segment[i-starti] = Math.abs(beatdata[i]);
            // At beatdata index 0 the difference is taken against itself and is 0.
            diff_segment[i-starti] = beatdata[i] - beatdata[Math.max(i-1, 0)];
        }
        // find first and last pos/neg slope stop points
        int left_idx = DELTA4;
        int last_sign = MathFunctions.sign(diff_segment[left_idx]);
        // skip past initial 0 slope section if present
        while (left_idx<diff_segment.length-1 && diff_segment[left_idx]==0) {
            left_idx++;
            last_sign = MathFunctions.sign(diff_segment[left_idx]);
        }
        // find first stop point of signed slope only
        while (left_idx<diff_segment.length-1  && 
              (MathFunctions.sign(diff_segment[left_idx])==last_sign || diff_segment[left_idx]==0)) {
            left_idx++;
        }
        int right_idx = diff_segment.length-DELTA4;
        last_sign = MathFunctions.sign(diff_segment[right_idx]);
        // skip past initial 0 slope section if present
        while (right_idx>1 && diff_segment[right_idx]==0) {
            right_idx--;
            last_sign = MathFunctions.sign(diff_segment[right_idx]);
        }
        // find last stop point of signed slope only
        while (right_idx>1  && 
               (MathFunctions.sign(diff_segment[right_idx])==last_sign || diff_segment[right_idx]==0)) {
            right_idx--;
        }
        
        // wave must have signal on both sides of turn point so look for trough
        if ((right_idx<=left_idx) || ((right_idx-left_idx)<DELTA4)) return false;
        // resize peak segment to be just inclusive of start/stop turn points
        left_idx--;
        if (left_idx<0) left_idx = 0;
        right_idx++;
        if (right_idx>=(abs_segment.length-1)) right_idx = abs_segment.length-1;
        // find location of minimum in abs(x) within resized peak turning points
        int[] min_loc = MathFunctions.getMin(abs_segment, left_idx, right_idx);
        // A minimum at either end of the trimmed range is a slope, not a trough.
        if (min_loc[1]==0 || min_loc[1]>=(right_idx-left_idx)) return false;     // trough peak must exist between turning points
        // need to adjust min_loc for offset of signal to zero paring
        min_loc[1] += left_idx;
        // need to find the max values on each side of the trough minimum 
        int[] premax_loc = MathFunctions.getMax(abs_segment, 1, min_loc[1]-1);
        int[] postmax_loc = MathFunctions.getMax(abs_segment, min_loc[1]+1, abs_segment.length-1);
        // make sure both peaks on each side of trough are in same direction (same sign)
        if (MathFunctions.sign(beatdata[premax_loc[1]+starti+1]) != MathFunctions.sign(beatdata[postmax_loc[1]+starti+min_loc[1]+1])) return false;
        // trough must be some threshold amount smaller than starting or ending peak on both sides;
        // a vertical displacement trough can be just as low as peaks on each side, so that means make sure that:
        // a. each side has a big enough peak, i.e. each side is directionally pure
        boolean flag1 = false;
        // Either side passing the ratio sets flag1; e.g. trough 30 with side peak 40 gives 75
        // percent, below 90.
        if (min_trough_percent>0 && 100*min_loc[0]/premax_loc[0] < min_trough_percent) flag1 = true;
        if (min_trough_percent>0 && 100*min_loc[0]/postmax_loc[0] < min_trough_percent) flag1 = true;
        // b. trough is minimally far enough away from peaks on each side 
        boolean flag2 = false;
        if (min_preamp_thresh>0 && (premax_loc[0]-min_loc[0]) > min_preamp_thresh) flag2 = true;
        boolean flag3 = false;
        if (min_postamp_thresh>0 && (postmax_loc[0]-min_loc[0]) > min_postamp_thresh) flag3 = true;
        // With both side thresholds enabled both sides must clear them. With one enabled only that
        // side counts. With neither enabled no notch is ever reported.
        boolean flag4 = false;
        if (min_preamp_thresh>0 && min_postamp_thresh>0) flag4 = flag2 & flag3;
        else flag4 = flag2 | flag3;
        if ((min_loc[0] < min_trough_thresh || flag1) && flag4) {
            notch_[0] = min_loc[0];
            // Stored locations are absolute indexes in beatdata.
            notch_[1] = min_loc[1] + starti;
            pre_notch_[0] = premax_loc[0];
            pre_notch_[1] = premax_loc[1] + starti + 1;
            post_notch_[0] = postmax_loc[0];
            post_notch_[1] = postmax_loc[1] + starti + min_loc[1] + 1;
            return true;
        } else return false;
    }
    
    public void setSampleRate(int sps) {
        samplerate_ = sps;
    }
    
    public void setResolution(int lsb) {
        resolution_ = lsb;
    }
    
    public boolean isNotched() {
        // A notch at index 0 reads as not notched.
        if (notch_[1]>0) return true;
        else return false;
    }
    
    public int getNotchLocation() {
        return notch_[1];
    }
    
    public int getNotchValue() {
        return notch_[0];
    }
    
    public int getPreNotchPeakLocation() {
        return pre_notch_[1];
    }
    
    public int getPreNotchPeakValue() {
        return pre_notch_[0];
    }
    
    public int getPostNotchPeakLocation() {
        return post_notch_[1];
    }
    
    public int getPostNotchPeakValue() {
        return post_notch_[0];
    }
    
    public void setNotchLocation(int loc) {
        notch_[1] = loc;
    }
    
    public int getPeakLocation() {
        return peak_loc_;
    }
    
    public int getPeakValue() {
        return peak_value_;
    }

    public void setPeakValue(int v) {
        peak_value_ = v;
    }

    public int getAbsPeakValue() {
        return Math.abs(peak_value_);
    }

    public int getPeakStartIndex() {
        return wave_starti_;
    }

    public int getPeakStopIndex() {
        return wave_stopi_;
    }

    public int getPeakDuration() {
        // A single-sample wave (start == stop) reports 0, not 1.
        if ((wave_stopi_-wave_starti_)<=0) return 0;
        else return wave_stopi_-wave_starti_+1;
    }

    public String getPeakType() {
        return type_;
    }

    public  void setPeakLocation(int loc) {
        peak_loc_ = loc;
    }
    
    public  void setPeakStartIndex(int idx) {
        wave_starti_ = idx;
    }

    public void setPeakStopIndex(int idx) {
        wave_stopi_ = idx;
    }

    public void setPeakType(String type) {
        type_ = type;
    }
    
    /**
     * Inclusive int sum over the stored start/stop indexes, which must lie within beatdata.
     */
    public int getPeakArea(int[] beatdata) {
        if (wave_stopi_<wave_starti_) return 0;
        int area = 0;
        for (int i=wave_starti_; i<=wave_stopi_; i++) area += beatdata[i];
        return area;
    }
    
    public int getAbsPeakArea(int[] beatdata) {
        if (wave_stopi_<wave_starti_) return 0;
        int area = 0;
        for (int i=wave_starti_; i<=wave_stopi_; i++) area += Math.abs(beatdata[i]);
        return area;
    }
}

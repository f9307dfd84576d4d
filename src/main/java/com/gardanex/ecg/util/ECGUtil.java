package com.gardanex.ecg.util;

public class ECGUtil {

    private ECGUtil() {

    }

    /**
     * convert index in the ECG signal buffer (e.g. 0-5000) to milliseconds for
     * use in ECG codes, etc.
     *
     * @param index
     *                index into ECG signal
     * @param samplerate
     *                samples per second conversion factor (e.g. -s value);
     *                samplerate must be greater than 0
     *
     * @return the int value of the index expressed in milliseconds
     *
     * @throws IllegalArgumentException
     */
    public static int sample2MS(int index, int samplerate) throws IllegalArgumentException {
        // samplerate <= 0 is rejected here because it is the divisor below.
        if (samplerate <= 0) {
            throw new IllegalArgumentException("ECGUtil::sample2MS - invalid sample rate");
        }
        // Integer arithmetic, so the result truncates toward zero before Math.round sees it; e.g.
        // index 1 at 300 sps gives 1000/300 = 3 ms, and index 2500 at 500 sps gives 5000 ms.
        // index*1000 overflows int once index exceeds about 2.1 million.
        return Math.round(index * 1000 / samplerate);
    }

    /**
     * convert milliseconds to a signal index (number of samples)
     *
     * @param ms
     *                incoming number of milliseconds
     * @param samplerate
     *                samples per second conversion factor (e.g. 500 for 500
     *                sps); samplerate must be greater than 0
     *
     * @return the integer number of array indexes spanning ms amount of time
     *
     * @throws IllegalArgumentException
     */
    public static int ms2Samples(int ms, int samplerate) throws IllegalArgumentException {
        // samplerate <= 0 is rejected because a zero or negative rate has no meaning here.
        if (samplerate <= 0) {
            throw new IllegalArgumentException("ECGUtil::ms2Samples - invalid sample rate");
        }
        // Integer arithmetic truncates toward zero; e.g. 10 ms at 500 sps gives 5 samples, while 3
        // ms at 500 sps gives 1500/1000 = 1.
        return Math.round(ms * samplerate / 1000);
    }

    /**
     * convert a 1 lsb sample value to raw microvolt value
     * 
     * @param samplev
     *                the integer valued signal value to convert to uV (e.g.
     *                the sample value at an array index)
     * @param resolution
     *                the conversion factor in uV/LSB where samplev is
     *                multiplied (e.g. 5 for 5uV/LSB); resolution must be
     *                greater than 0
     * 
     * @return the integer value of samplev expressed in uV
     *
     * @throws IllegalArgumentException
     */
    public static int sample2uV(int samplev, int resolution) throws IllegalArgumentException {
        // resolution <= 0 is rejected here, matching uV2Sample.
        if (resolution <= 0) {
            throw new IllegalArgumentException("ECGUtil::sample2uV - invalid signal resolution (uV/LSB)");
        }
        // Plain int product; e.g. sample 40 at 5 uV/LSB gives 200 uV.
        return Math.round(samplev * resolution);
    }

    /**
     * convert a raw microvolt value to a 1 lsb sample value 
     * 
     * @param uV
     *                the integer value expressed in uV to convert to a
     *                sample value
     * @param resolution
     *                the conversion factor in uV/LSB by which uV is
     *                divided (e.g. 5 for 5uV/LSB); resolution must be
     *                greater than 0
     * 
     * @return the integer valued signal (e.g. the sample value at an array
     *         index)
     *
     * @throws IllegalArgumentException
     */
    public static int uV2Sample(int uV, int resolution) throws IllegalArgumentException {
        // resolution <= 0 is rejected because it is the divisor below.
        if (resolution <= 0) {
            throw new IllegalArgumentException("ECGUtil::sample2uV - invalid signal resolution (uV/LSB)");
        }
        // Integer division truncates toward zero; e.g. 12 uV at 5 uV/LSB gives 2, and -12 gives
        // -2.
        return Math.round(uV / resolution);
    }

    /**
     * upsample a data series using linear interpolation
     *
     * @param signal
     *                the incoming array of data values to be upsampled
     * @param samplerate
     *                the original sample rate of signal
     * @param upsamplerate
     *                the desired sample rate of the upsampled signal,
     *                upsamplerate >= samplerate (note)
     *
     * @note upsamplerate should be greater than or equal to samplerate.
     *
     * @return an int array of upsampled data
     */
    public static int[] upSample(int[] signal, int samplerate, int upsamplerate) {
        // samplerate must be nonzero and signal must hold at least two values, since signal[1] is
        // read before the loop.
        double scalef = (double)upsamplerate / (double)samplerate;
        // The length is one more than the scaled length; e.g. 4 samples from 500 to 1000 sps gives
        // round(2*4)+1 = 9 slots.
        int[] upsignal = new int[(int) Math.round(scalef * signal.length) + 1];
        double upinc = 1.0 / upsamplerate;
        double inc = 1.0 / samplerate;
        double uploc = 0.0;
        double loc = 0.0;
        int idx = 0;
        int upidx = 0;
        // Slope is change per second, so it is multiplied by elapsed seconds (uploc - loc) below,
        // not by an index.
        double slope = (double) (signal[idx + 1] - signal[idx]) / inc;
        double intercept = signal[idx];
        upsignal[upidx] = signal[idx];
        uploc += upinc;
        upidx++;
        while (idx < signal.length - 1) {
            // compute upsample value on straight line determined by line
            // equation for the portion of the signal between idx and idx+1
            upsignal[upidx] = (int) Math.round(slope * (uploc - loc) + intercept);
            uploc += upinc;
            upidx++;
            // Once the output time passes the next input sample time, move to the next segment.
            // The last segment's line is kept when idx reaches the end.
            if (uploc >= loc + inc) {
                // we've hit the next signal point boundary, increment
                // signal sample and get the next line equation parameters
                idx++;
                loc += inc;
                if (idx < signal.length - 1) {
                    slope = (double) (signal[idx + 1] - signal[idx]) / inc;
                    intercept = signal[idx];
                }
            }
        }
        // fill end of upsignal with the last signal value
        for (;upidx<upsignal.length; upidx++) upsignal[upidx] = signal[signal.length-1];
        return upsignal;
    }

    /**
     * Maps each output index back to a fractional input index and interpolates between its floor
     * and ceiling. Unlike upSample, there is no extra trailing slot: 4 samples from 500 to 1000
     * sps give 8 values.
     */
    public static int[] upSampleCGPT4(int[] signal, int samplerate, int upsamplerate) {
        int slen = signal.length;
        int uplen = (int)Math.round((double)slen * upsamplerate / samplerate);
        int[] upsignal = new int[uplen];

        for (int i = 0; i < uplen; i++) {
            // e.g. slen 4, uplen 8: i = 3 gives idx 1.5, halfway between signal[1] and signal[2].
            double idx = (double)i * slen / uplen;
            int lidx = (int)Math.floor(idx);
            int uidx = (int)Math.ceil(idx);
            double delta = idx - lidx;

            // Only the tail hits this branch; e.g. i = 7 above gives idx 3.5, and uidx 4 is past
            // the end, so signal[3] is repeated.
            if (uidx >= slen) {
                upsignal[i] = signal[lidx]; // Edge case
            } else {
                upsignal[i] = (int)Math.round(delta * (signal[uidx] - signal[lidx]) + signal[lidx]);
            }
        }

        return upsignal;
    }

}

package com.gardanex.ecg.signalprocess;

import com.gardanex.ecg.IECGSignalConstants;
import com.gardanex.math.MathFunctions;
import com.gardanex.signalprocess.ISignalProcessAlgorithm;
import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The QA estimator bundled with the ECG package (EcgQA's default
 * "qa.estimator" service): estimates the quality of one lead's signal.
 * <p>
 * Properties (setProperty): "ecg.signal.samplerate" in samples per second
 * (default 500) and "ecg.signal.resolution" in uV per unit (default 5).
 * <p>
 * The signal is cut into windows of one second (the last one may be
 * shorter). For each window:
 * <ul>
 * <li>baseline wander (ECG_BLWANDER_TREND_PROPERTY): the range, in uV, of
 * the baseline, a moving average of the signal over one second;</li>
 * <li>signal strength (ECG_STRENGTH_TREND_PROPERTY): the peak-to-peak
 * amplitude, in uV, of the signal less its baseline;</li>
 * <li>high-frequency strength (ECG_HIFREQ_TREND_PROPERTY): the median of the
 * absolute sample-to-sample differences, in uV: the noise floor between
 * the waves;</li>
 * <li>SNR (ECG_SNR_TREND_PROPERTY): 20 log10 of the signal strength over the
 * noise, the high-frequency strength (at least one unit of resolution) plus
 * the baseline wander, in dB.</li>
 * </ul>
 * The lead's values: signal strength (ECG_STRENGTH_PROPERTY) and
 * high-frequency strength (ECG_HIFREQ_STRENGTH_PROPERTY) are the medians of
 * their windows, in uV; the global QA (ECG_QA_PROPERTY) is twice the median
 * SNR in dB, held between 0 (no usable signal) and 100 (an SNR of 50 dB or
 * more).
 */
public class ECGNoiseEstimator implements ISignalProcessAlgorithm, IECGSignalConstants {

	private int sample_rate_ = 500;

	private int resolution_ = 5;

	public ECGNoiseEstimator() {
	}

	public void setProperty(String id, int value) {
		// Values of zero or less are ignored. A sample rate of zero would stop the window loop
		// from advancing.
		if (SIGNAL_SAMPLERATE_PROPERTY.equals(id) && value > 0) sample_rate_ = value;
		else if (SIGNAL_RESOLUTION_PROPERTY.equals(id) && value > 0) resolution_ = value;
	}

	public Map<String, IDataElement> execute(int[] signal) {
		if (signal == null || signal.length == 0)
			throw new IllegalArgumentException("ECGNoiseEstimator::execute - empty signal");

		// baseline: moving average over one second, centred on each sample
		double[] baseline = new double[signal.length];
		double[] detrended = new double[signal.length];
		// long sums so many int samples cannot overflow. sums[i] is the total of the first i
		// samples, so any window sum is one subtraction.
		long[] sums = new long[signal.length + 1];
		for (int i = 0; i < signal.length; i++) sums[i + 1] = sums[i] + signal[i];
		// At 500 Hz half is 250, a centred window of 501 samples. Near the ends the window is cut
		// and averaged over the samples it has.
		int half = sample_rate_ / 2;
		for (int i = 0; i < signal.length; i++) {
			int from = Math.max(0, i - half);
			int to = Math.min(signal.length, i + half + 1);
			baseline[i] = (double) (sums[to] - sums[from]) / (to - from);
			detrended[i] = signal[i] - baseline[i];
		}

		List<Double> strength = new ArrayList<Double>();
		List<Double> hifreq = new ArrayList<Double>();
		List<Double> blwander = new ArrayList<Double>();
		List<Double> snr = new ArrayList<Double>();
		for (int start = 0; start < signal.length; start += sample_rate_) {
			// stop is inclusive. Example: 1200 samples at 500 Hz give windows 0-499, 500-999 and
			// 1000-1199.
			int stop = Math.min(signal.length, start + sample_rate_) - 1;
			double s = MathFunctions.getRange(detrended, start, stop) * resolution_;
			double b = MathFunctions.getRange(baseline, start, stop) * resolution_;
			double h = 0.0;
			// A one-sample window has no differences, so h stays 0.
			if (stop > start) {
				h = MathFunctions.getMedian(MathFunctions.getAbs(MathFunctions.getDiff(signal, start, stop))) * resolution_;
			}
			strength.add(s);
			hifreq.add(h);
			blwander.add(b);
			// The noise is at least one resolution unit, so a flat window does not divide by zero.
			// Example: s 1000, h 5, b 45 gives 20 log10(1000/50) = 26 dB. s of 0 gives 0 dB rather
			// than log of zero.
			snr.add(s > 0 ? 20.0 * Math.log10(s / (Math.max(h, resolution_) + b)) : 0.0);
		}

		// Example: a median SNR of 26 dB gives QA 52. A negative SNR gives 0.
		double qa = Math.max(0.0, Math.min(100.0, 2.0 * median(snr)));

		Map<String, IDataElement> results = new HashMap<String, IDataElement>();
		results.put(ECG_QA_PROPERTY, new DataElement(Double.valueOf(qa)));
		results.put(ECG_STRENGTH_PROPERTY, new DataElement(Double.valueOf(median(strength))));
		results.put(ECG_HIFREQ_STRENGTH_PROPERTY, new DataElement(Double.valueOf(median(hifreq))));
		// The cast passes the list to the constructor taking Object.
		results.put(ECG_STRENGTH_TREND_PROPERTY, new DataElement((Object) strength));
		results.put(ECG_HIFREQ_TREND_PROPERTY, new DataElement((Object) hifreq));
		results.put(ECG_BLWANDER_TREND_PROPERTY, new DataElement((Object) blwander));
		results.put(ECG_SNR_TREND_PROPERTY, new DataElement((Object) snr));
		return results;
	}

	private static double median(List<Double> values) {
		return MathFunctions.getMedian(MathFunctions.getDoubleArray(values));
	}
}

package com.gardanex.examples;

import com.gardanex.ecg.BeatAnnotationList;
import com.gardanex.ecg.EcgProcedure;
import com.gardanex.ecg.IEcgQA;
import com.gardanex.ecg.compression.ECGDiffCompressor;
import com.gardanex.ecg.criteria.CriteriaUtil;
import com.gardanex.ecg.criteria.GE12SLCriteriaUtil;
import com.gardanex.ecg.diagnosis.Diagnosis;
import com.gardanex.ecg.diagnosis.DxStatement;
import com.gardanex.measurements.QrstFeature;
import com.gardanex.measurements.QrstFeatureList;

import java.util.Arrays;
import java.util.Random;

/**
 * The library's example: what a caller of the ECG library does, end to end.
 * It builds an ECG record from synthetic signals (a beat train at 500 Hz),
 * sets patient and meta data, reads each lead's QA, annotates the beats and
 * prints the RR statistics, adds a diagnosis and checks it with the criteria
 * utilities, adds measurements, and compresses and restores one lead.
 * <p>
 * Run: java -cp "target/classes:target/dependency/*" com.gardanex.examples.EcgExample
 */
public class EcgExample {

	/** Sample rate (samples per second) and resolution (uV per unit) of the synthetic signals */
	public static final int SAMPLE_RATE = 500;
	public static final int RESOLUTION = 5;

	/**
	 * A beat train: a triangular QRS of the given amplitude (units) at each beat
	 * time (samples) and a rounded T wave a third of its size 150 ms later, plus
	 * Gaussian noise of the given standard deviation (units).
	 */
	public static int[] beatTrain(int nsamples, int[] beats, int amplitude, double noise, long seed) {
		double[] x = new double[nsamples];
		for (int b : beats) {
			for (int k = -20; k <= 20; k++) {
				// Peak of amplitude at the beat, falling linearly to 0 at 20 samples (40 ms at 500
				// Hz) either side. Parts outside the signal are cut.
				if (b + k >= 0 && b + k < nsamples) x[b + k] += amplitude * (20 - Math.abs(k)) / 20.0;
			}
			for (int k = 0; k < 100; k++) {
				// Starts 75 samples (150 ms) after the beat: half a sine over 100 samples (200
				// ms), peaking at a third of the amplitude.
				if (b + 75 + k < nsamples) x[b + 75 + k] += amplitude / 3.0 * Math.sin(Math.PI * k / 100);
			}
		}
		// Fixed seed, so every run builds the same signals.
		Random rnd = new Random(seed);
		int[] signal = new int[nsamples];
		// Rounded to whole units. Noise is in units: 25.0 at 5 uV per unit is 125 uV.
		for (int i = 0; i < nsamples; i++) signal[i] = (int) Math.round(x[i] + noise * rnd.nextGaussian());
		return signal;
	}

	public static void main(String[] args) throws Exception {
		// beats every 800 ms (400 samples), one of them early, over 10 seconds
		int[] beats = { 100, 500, 900, 1300, 1600, 2100, 2500, 2900, 3300, 3700, 4100, 4500, 4900 };

		EcgProcedure ecg = new EcgProcedure();
		ecg.setMetaData("meta.ecg.samplerate", String.valueOf(SAMPLE_RATE));
		ecg.setMetaData("meta.ecg.resolution", String.valueOf(RESOLUTION));
		ecg.setSignalData("I", beatTrain(5000, beats, 160, 1.0, 1));
		ecg.setSignalData("II", beatTrain(5000, beats, 240, 1.0, 2));
		// Negative amplitude inverts the waves, and the high noise should give this lead the
		// lowest QA.
		ecg.setSignalData("V1", beatTrain(5000, beats, -120, 25.0, 3)); // a noisy lead

		ecg.setName("John", "Smith");
		ecg.setID("MRN-000123");
		ecg.setGender("MALE");
		ecg.setAge(54);
		ecg.setWeight(80.0);
		ecg.setPhysician("Dr. Who");
		System.out.println("Patient " + ecg.getName() + " (" + ecg.getID() + "), age " + ecg.getAge()
				+ ", weight " + ecg.getWeight() + " kg = " + Math.round(ecg.getWeightLbs()) + " lbs, physician "
				+ ecg.getPhysician());

		for (String id : new String[] { "I", "II", "V1" }) {
			IEcgQA qa = ecg.getLead(id).getLeadQA();
			System.out.println("Lead " + id + ": QA " + qa.getTotalQA() + ", strength " + qa.getSignalStrength()
					+ " uV, high frequency " + qa.getHiFreqStrength() + " uV, SNR per second "
					+ Arrays.toString(qa.getSNR()));
		}

		// beat annotations in ms
		int[] times = new int[beats.length];
		// Samples to ms: 1600 × 1000 / 500 = 3200. The division is exact at 500 Hz.
		for (int i = 0; i < beats.length; i++) times[i] = beats[i] * 1000 / SAMPLE_RATE;
		BeatAnnotationList annotations = new BeatAnnotationList(times);
		ecg.setBeatAnnotations(annotations);
		// The beats nearest 3000 ms are at 2600 and 3200 ms.
		System.out.println("RR intervals (ms) " + Arrays.toString(annotations.getRRIntervals()) + ", mean "
				+ annotations.getMeanRRInterval() + " ms, beat closest to 3000 ms at "
				+ annotations.getClosestBeat(3000).getBeatTime() + " ms");

		Diagnosis dx = new Diagnosis("GE 12SL");
		dx.addDiagnosis(new DxStatement("SR", "SINUS RHYTHM", null));
		dx.addDiagnosis(new DxStatement("RBBBRVH", "RIGHT BUNDLE BRANCH BLOCK -OR- RIGHT VENTRICULAR HYPERTROPHY", null));
		ecg.addDiagnosis("GE 12SL", dx);
		System.out.println("Diagnosis: RBBB " + CriteriaUtil.isRBBB(ecg) + ", RVH " + CriteriaUtil.isRVH(ecg)
				+ ", LBBB " + CriteriaUtil.isLBBB(ecg) + ", 12SL code RBBB " + GE12SLCriteriaUtil.DXCodeContainsRBBB(ecg));
		System.out.println("TPI score of \"ACUTE MI .. 23.7% .. flags\": "
				+ CriteriaUtil.getTPIScore("ACUTE MI .. 23.7% .. flags"));

		QrstFeatureList mmx = new QrstFeatureList();
		// The beat times span 9600 ms over 12 intervals, a mean of 800 ms, so 60000 / 800 = 75
		// bpm.
		mmx.add(new QrstFeature("HR", String.valueOf(60000 / annotations.getMeanRRInterval())));
		mmx.add(new QrstFeature("QRSD", "80"));
		ecg.addMeasurement(mmx);
		System.out.println("Measurements: HR " + ecg.getMeasurements().get("HR") + " bpm, QRSD "
				+ ecg.getMeasurements().get("QRSD") + " ms");

		ECGDiffCompressor compressor = new ECGDiffCompressor();
		int[] signal = ecg.getSignalData("II");
		String packed = compressor.getCompressedString(signal, ",");
		// Decompressing must give back every sample, or the line below prints WITH ERRORS.
		int[] restored = compressor.getDecompressString(packed, ",");
		System.out.println("Lead II compressed to " + packed.length() + " characters, restored "
				+ (Arrays.equals(signal, restored) ? "exactly" : "WITH ERRORS"));
	}
}

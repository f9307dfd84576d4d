package com.gardanex.math;

/**
 * Contains static functions to convert the units of various
 * duration measurements.
 */
public class Conversions
{
  /**
   * Private construct to prevent instantiation.
   */
  private Conversions() {
  }
  
  /**
   * Given a length of millisecond time, calculates how
   * many discrete samples of data that time interval represents
   * at the given sample rate, rounded to the nearest sample.
   *
   * @param ms The input in ms to convert to samples.
   * @param sample_rate The number of samples per second for conversion.
   *
   * @return The number of samples for that ms interval.
   */
  public static int msToSamples(double ms, int sample_rate) {
    // A zero or negative rate gives 0 samples for any ms value, including negative ones.
    if (sample_rate <= 0)
      return 0;
    // Rounds to the nearest sample, e.g. 2.5 ms at 500 sps is 1.25, which gives 1, and 3 ms at 500
    // sps is 1.5, which gives 2.
    return (int)Math.round(ms * (double)sample_rate/1000.0);
  }
  
  /**
   * Given a length of millisecond time, calculates how
   * many discrete samples of data that time interval represents
   * at the given sample rate.
   *
   * @param ms The input in ms to convert to samples.
   * @param sample_rate The number of samples per second for conversion.
   *
   * @return The number of samples for that ms interval.
   */
  public static int msToSamples(int ms, int sample_rate) {
    if (sample_rate <= 0)
      return 0;
    // Widening to long keeps ms times rate from overflowing int. Division truncates, e.g. 3 ms at
    // 500 sps is 1500/1000, which gives 1.
    return (int)((long)ms * sample_rate / 1000);
  }
  
  /**
   * Given a number of samples and a sampling rate, converts
   * to ms time duration.
   *
   * @param samples The total number of samples.
   * @param sample_rate The sampling rate in samples/sec.
   *
   * @return The size of the data in ms.
   */
  public static double samplesToMs(int samples, int sample_rate) {
    // Guards the division below, so a zero or negative rate gives 0.0 ms.
    if (sample_rate <= 0)
      return 0.0;
    // E.g. 250 samples at 500 sps is 500.0 ms.
    return 1000.0*(double)samples / (double)sample_rate;
  }
}

/*
 * Keeps a fixed number of timestamped points in a ring. Each add overwrites the slot at
 * buffer_idx_ and advances it with wraparound, so that index always names the oldest point. The
 * constructors fill every slot first, so reads never meet an empty slot. doubleArray and
 * integerArray return values oldest first, and the statistics methods pass those arrays to
 * MathFunctions. Both subSample methods walk the ring oldest to newest and copy the chosen points
 * into a new buffer sized to fit them.
 */
package com.gardanex.util;

import com.gardanex.math.MathFunctions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TimeSeriesBuffer implements ITimeSeriesBuffer, Serializable {
  private static final long serialVersionUID = 1L;
  private ITimePoint[] buffer_;
  /**
   * The next slot to write; once the ring has wrapped, this is also the oldest entry.
   */
  private int buffer_idx_ = 0;
  private double init_value_ = 0.0d;
  private Date init_date_ = null;

  public TimeSeriesBuffer(int n) {
    this(n, new Date(), 0);
  }

  public TimeSeriesBuffer(int n, Date startdate, int initv) {
    buffer_ = new ITimePoint[n];
    // Prefilling means every slot holds a point. With n == 0, a later add fails on % 0.
    fill(startdate, initv);
    init_value_ = initv * 1.0d;
    init_date_ = startdate;
  }

  public TimeSeriesBuffer(int n, Date startdate, double initv) {
    buffer_ = new ITimePoint[n];
    fill(startdate, initv);
    init_value_ = initv;
    init_date_ = startdate;
  }

	public int size() {
    return buffer_.length;
  }

  public double doubleDefault() {
    return init_value_;
  }

  public int integerDefault() {
    return (int)init_value_;
  }

  public Date startDate() {
    return init_date_;
  }

	public void add(Date d, double v) {
    add(new TimePoint(d, v));
  }

	public void add(Date d, int v) {
    add(new TimePoint(d, v));
  }

	public void add(double v) {
    add(new TimePoint(new Date(), v));
  }

	public void add(int v) {
    add(new TimePoint(new Date(), v));
  }

	public void add(ITimePoint tp) {
    buffer_[buffer_idx_] = tp;
    // Wraps to the start. With length 3, index 2 advances to 0.
    buffer_idx_ = (buffer_idx_ + 1) % buffer_.length;
  }

  public void clear() {
    for (int i = 0; i < buffer_.length; i++) {
      // integerDefault truncates, so a default of 2.7 is stored back as 2.0, and every slot shares
      // the same start Date object.
      buffer_[i] = new TimePoint(startDate(), integerDefault());
    }
    buffer_idx_ = 0;
  }

  public void fill(double v) {
    fill(new Date(), v);
  }

	public void fill(Date d, double v) {
    fill(new TimePoint(d, v));
  }

  public void fill(int v) {
    fill(new Date(), v);
  }

	public void fill(Date d, int v) {
    fill(new TimePoint(d, v));
  }

	public void fill(ITimePoint tp) {
    for (int i = 0; i < buffer_.length; i++) {
      // Each slot gets its own TimePoint carrying the date and value of tp.
      buffer_[i] = new TimePoint(tp.getDate(), tp.doubleValue());
    }
    buffer_idx_ = 0;
  }

	public int index() {
    return buffer_idx_;
  }

	public int lastIndex() {
    // The slot written most recently. With length 5 and buffer_idx_ 0, this is 4.
    return (buffer_idx_ + buffer_.length - 1) % buffer_.length;
  }

  public Date getLastDate() {
    return buffer_[lastIndex()].getDate();
  }

	public double[] doubleArray() {
    double[] data = new double[buffer_.length];
    for (int i = 0; i < buffer_.length; i++) {
      // Reads oldest first. With length 4 and buffer_idx_ 1, the order is slots 1, 2, 3, 0.
      data[i] = buffer_[(buffer_idx_ + i) % buffer_.length].doubleValue();
    }
    return data;
  }

	public int[] integerArray() {
    int[] data = new int[buffer_.length];
    for (int i = 0; i < buffer_.length; i++) {
      data[i] = buffer_[(buffer_idx_ + i) % buffer_.length].intValue();
    }
    return data;
  }

	public ITimeSeriesBuffer subSample(int samplerate) {
    List<ITimePoint> tpoints = new ArrayList<ITimePoint>();
    // Integer division, so a rate of 125 gives 8 ms windows.
    int delta_ms = 1000 / samplerate;
    // start of the current window: the first sample at or after it is taken, then the window moves on
    long wstart = buffer_[buffer_idx_].getMS();

    int bidx = buffer_idx_;
    do {
      long ms = buffer_[bidx].getMS();
      if (ms >= wstart + delta_ms) {
        // With wstart 0, delta_ms 8 and a point at 27 ms, wstart moves to 27/8*8 = 24; the point
        // is taken and wstart becomes 32.
        wstart += (ms - wstart) / delta_ms * delta_ms;  // skip the windows of a gap
      }
      if (ms >= wstart) {
        tpoints.add(buffer_[bidx]);
        wstart += delta_ms;
      }
      bidx = (bidx + 1) % buffer_.length;
    } while (bidx != buffer_idx_);

    if (tpoints.size() == 0) return null;

    // The new buffer is prefilled with the first point, and the adds overwrite its slots in order,
    // ending with the index at 0 so that oldest-first order is kept.
    ITimeSeriesBuffer subbuf = new TimeSeriesBuffer(tpoints.size(),
                                                    tpoints.get(0).getDate(),
                                                    tpoints.get(0).intValue());
    for (ITimePoint tp : tpoints) {
      subbuf.add(tp);
    }
    return subbuf;
  }

	public ITimeSeriesBuffer subSample(Date fromd, Date tod, int sample_sec) {
    List<ITimePoint> tpoints = new ArrayList<ITimePoint>();
    // The first eligible time is the oldest point's time; after each point is taken, it moves to
    // that point's time plus sample_sec seconds.
    Calendar scal = new GregorianCalendar();
    scal.setTime(buffer_[buffer_idx_].getDate());

    int bidx = buffer_idx_;
    do {
      // Only points in the half-open range from fromd up to, but not including, tod are
      // considered.
      if (buffer_[bidx].getDate().getTime() >= fromd.getTime() && buffer_[bidx].getDate().getTime() < tod.getTime()) {
        if (buffer_[bidx].getDate().getTime() >= scal.getTime().getTime()) {
          tpoints.add(buffer_[bidx]);
          scal.setTimeInMillis(buffer_[bidx].getMS() + sample_sec * 1000L);
        }
      }
      else if (buffer_[bidx].getDate().getTime() >= tod.getTime()) {
        // The walk stops at the first point at or after tod, so no later slot is examined.
        break;
      }
      bidx = (bidx + 1) % buffer_.length;
    } while (bidx != buffer_idx_);

    if (tpoints.size() == 0) return null;

    ITimeSeriesBuffer subbuf = new TimeSeriesBuffer(tpoints.size(),
                                                    tpoints.get(0).getDate(),
                                                    tpoints.get(0).intValue());
    for (ITimePoint tp : tpoints) {
      subbuf.add(tp);
    }
    return subbuf;
  }

	public double doubleMean() {
    return MathFunctions.getMean(doubleArray());
  }

	public int integerMean() {
    // The mean is taken over truncated int values, not the stored doubles.
    return MathFunctions.getMean(integerArray());
  }

	public double doubleMedian() {
    return MathFunctions.getMedian(doubleArray());
  }

	public int integerMedian() {
    return MathFunctions.getMedian(integerArray());
  }

	public double standardDeviation() {
    return MathFunctions.getStandardDeviation(doubleArray());
  }

	public void list() {
    for (int i = 0; i < buffer_.length; i++) {
      System.out.println("[" + ((buffer_idx_ + i) % buffer_.length)
                         + "] " + buffer_[(buffer_idx_ + i) % buffer_.length].toString());
    }
  }

  public static void main (String[] args) {
    Calendar bcal = new GregorianCalendar();
    // 5500 points 2 ms apart overwrite every -1 slot. With 8 ms windows every fourth point is
    // kept, which gives 1375 points.
    TimeSeriesBuffer tbuf = new TimeSeriesBuffer(5500, bcal.getTime(), -1);
    for (int i = 0; i < 5500; i++) {
      tbuf.add(bcal.getTime(), i);
      bcal.add(Calendar.MILLISECOND, 2);
    }
    tbuf.subSample(125).list(); // 8ms samples
  }
}

/*
 * Extends the numeric buffer so that each value carries a date, adding start and last dates and
 * sub-sampling either by a rate or by a date range and step.
 */
package com.gardanex.util;

import java.util.Date;

/**
 * Interface for a circular buffer of time points.
 */
public interface ITimeSeriesBuffer extends IBuffer {

	public Date startDate();

	public void add(Date d, double v);

	public void add(Date d, int v);

	public void add(ITimePoint tp);

	public void fill(Date d, double v);

	public void fill(Date d, int v);

	public void fill(ITimePoint tp);

	public Date getLastDate();

	public ITimeSeriesBuffer subSample(int samplerate);

	public ITimeSeriesBuffer subSample(Date fromd, Date tod, int sample_sec);
}

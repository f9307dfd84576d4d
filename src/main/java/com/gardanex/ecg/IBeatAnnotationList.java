/*
 * Declares an ordered, cloneable collection of beat annotations. It supports lookups by index and
 * by time, filtering of beat times by code or name, a switch between sample and millisecond time
 * units, and RR-interval and beat-count statistics that may throw InsufficientDataException.
 */
package com.gardanex.ecg;

import com.gardanex.ecg.exceptions.InsufficientDataException;

import java.util.List;

public interface IBeatAnnotationList {
    
    void add(IBeatAnnotation beat) throws IllegalArgumentException;
    
    void add(IBeatAnnotationList beats) throws IllegalArgumentException;
    
    void clear();
    
    Object clone();
    
    boolean contains(IBeatAnnotation beat) throws IllegalArgumentException;
    
    IBeatAnnotation getFirstBeat();

    IBeatAnnotation getLastBeat();
    
    IBeatAnnotation getBeat(long time);
    
    IBeatAnnotation getClosestBeat(long time);
    
    int indexOf(IBeatAnnotation beat) throws IllegalArgumentException;
    
    IBeatAnnotation remove(int index);
    
    IBeatAnnotation remove(IBeatAnnotation beat) throws IllegalArgumentException;
    
    IBeatAnnotation removeFirstBeat();

    IBeatAnnotation removeLastBeat();

    /**
     * The three removal overloads select annotations by numeric code, single-character label or
     * name, matching the three forms that IBeatAnnotation exposes.
     */
    void removeAnnotations(int code);

    void removeAnnotations(char label);

    void removeAnnotations(String name) throws IllegalArgumentException;
    
    int size();
    
    /**
     * These pair with isTimeInSamples and isTimeInMS below, which report the unit that these two
     * setters select.
     */
    void setTimeUnitsInSamples();
    
    void setTimeUnitsInMS();
    
    boolean isTimeInSamples();
    
    boolean isTimeInMS();
    
    long[] getBeatTimes();
    
    List<IBeatAnnotation> getAnnotationList();
    
    long[] getBeatTimesOf(String name) throws IllegalArgumentException;

    long[] getBeatTimesOf(int code) throws IllegalArgumentException;

    int getIndexOfBeatTime(long time) throws IllegalArgumentException;
    
    /**
     * Every statistic from here through numberOfEctopics declares InsufficientDataException, so
     * callers must be ready to handle it on any list.
     */
    int getMeanRRInterval() throws InsufficientDataException;
    
    int getMeanNormalRRInterval() throws InsufficientDataException;
    
    int[] getNormalRRSeries() throws InsufficientDataException;
    
    int[] getRRIntervals() throws InsufficientDataException;
    
    int getNormalPreRRInterval() throws InsufficientDataException;
    
    int getNormalPostRRInterval() throws InsufficientDataException;
    
    /**
     * Unlike the statistics above, these two take a beat time and declare no checked exception.
     */
    long getPreRRInterval(long time);
    
    long getPostRRInterval(long time);
    
    int getNumberOfNormals() throws InsufficientDataException;
    
    int numberOfEctopics() throws InsufficientDataException;
    
    /** Development / DEBUG function. */
    void print();
    
}

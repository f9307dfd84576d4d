package com.gardanex.ecg.util;

/**
 * Match result contract implemented by EcgMatchInfo. The offsets are indexes into the reference
 * ECG, and the level comparisons act on getMatchLevel.
 */
public interface IEcgMatchInfo {

    /**
     * Tags the match with the reference it was found in. The value is caller-defined.
     */
    void setReferenceID(int ref);
    
    /**
     * EcgMatchInfo returns -1 until setReferenceID is called.
     */
    int getReferenceID();
    
    /**
     * return the match level value
     *
     * @return the match level (see constructor)
     */
    double getMatchLevel();

    /**
     * return the offset into the reference ecg of the match
     *
     * @return the offset to the best match in the reference ecg
     */
    int getMatchOffset();

    /**
     * adjust the match offset value
     *
     * @param adjust the amount to subtract from the computed offset for the reference wave
     */
    void adjustMatchOffset(int adjust);

    /**
     * return the vertical offset into the reference ecg of the match
     *
     * @return the vertical offset into the reference ecg of the best match
     */
    int getMatchVOffset();

    /**
     * Tests if this element's match level is greater than the specified
     * match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is greater than
     *          the  specified match level otherwise false.
     */
    boolean isGreater(double match_level);

    /**
     * Tests if this element's match level is less than the specified
     * match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is less than
     *          the specified match level otherwise false.
     */
    boolean isLess(double match_level);

    /**
     * Tests if this element's match level is greater than or equal to the 
     * specified match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is greater than
     *          or equal to the specified match level otherwise false.
     */
    boolean isGreaterEqual(double match_level);

    /**
     * Tests if this element's match level is less than or equal to the
     * specified match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is less than or equal to
     *          the specified match level otherwise false
     */
    boolean isLessEqual(double match_level);

    /**
     * Tests if this element's match level is equal to the specified match
     * level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is equal to the
     *          specified match level value otherwise false.
     */
    boolean isEqual(double match_level);

    /**
      * print out the match level info to stdout
      */
    void print();
}

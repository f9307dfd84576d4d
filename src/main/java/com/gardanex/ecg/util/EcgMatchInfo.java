package com.gardanex.ecg.util;

/**
 * Holds one match result: level, horizontal offset, vertical offset and an optional reference id.
 */
public class EcgMatchInfo implements IEcgMatchInfo {

    private double match_level_;
    private int match_voffset_;
    private int match_offset_;
    /**
     * -1 means no reference id has been set.
     */
    private int match_reference_;

    /**
     * The int level is stored as a double, so both constructors share one comparison path.
     */
    public EcgMatchInfo(int match, int offset, int voffset) {
        match_level_ = match;
        match_offset_ = offset;
        match_voffset_ = voffset;
        match_reference_ = -1;
    }

    public EcgMatchInfo(float match, int offset, int voffset) {
        match_level_ = (double) match;
        match_offset_ = offset;
        match_voffset_ = voffset;
        match_reference_ = -1;
    }

    public void setReferenceID(int ref) {
        match_reference_ = ref;
    }
    
    public int getReferenceID() {
        return match_reference_;
    }
    
    public  double getMatchLevel() {
        return match_level_;
    }

    public int getMatchOffset() {
        return match_offset_;
    }

    /**
     * Subtracts, so a positive adjust moves the offset earlier.
     */
    public void adjustMatchOffset(int adjust) {
        match_offset_ -= adjust;
    }

    public int getMatchVOffset() {
        return match_voffset_;
    }
    
    /**
     * Tests if this element's match level is greater than the specified
     * match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is greater than
     *          the  specified match level otherwise false.
     */
    public boolean isGreater(double match_level) {
        if (match_level_>match_level) return true;
        else return false;
    }

    /**
     * Tests if this element's match level is less than the specified
     * match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is less than
     *          the specified match level otherwise false.
     */
    public boolean isLess(double match_level) {
        if (match_level_<match_level) return true;
        else return false;
    }

    /**
     * Tests if this element's match level is greater than or equal to the 
     * specified match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is greater than
     *          or equal to the specified match level otherwise false.
     */
    public boolean isGreaterEqual(double match_level) {
        if (match_level_>=match_level) return true;
        else return false;
    }

    /**
     * Tests if this element's match level is less than or equal to the
     * specified match level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is less than or equal to
     *          the specified match level otherwise false
     */
    public boolean isLessEqual(double match_level) {
        if (match_level_<=match_level) return true;
        else return false;
    }

    /**
     * Tests if this element's match level is equal to the specified match
     * level value
     *
     * @param match_level the match level value to be compared.
     * @return true if this element's match level is equal to the
     *          specified match level value otherwise false.
     */
    public boolean isEqual(double match_level) {
        // Exact double equality, so a level computed by arithmetic may not equal a literal that
        // looks the same.
        if (match_level_==match_level) return true;
        else return false;
    }

    public void print() {
            System.out.println(" level " + match_level_ + " offset " + match_offset_ 
                               + " voffset " + match_voffset_);
    }
}

/*
 * A named ratio: an integer numerator and denominator plus a derived percent. It also keeps two
 * ordered lists of ids without duplicates, read through getReferences and getBaseReferences.
 * Decrements stop at zero, while increments and setters have no such floor. toString and
 * toCSVString show only the getReferences list, never the base list. The class is Serializable, so
 * both lists and the counts travel with it.
 */
package com.gardanex.reports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Statistic implements Serializable{

    private static final long serialVersionUID = 5290513399890478030L;

    private String name_ = null;
    private int    numerator_ = 0;
    private int    denominator_ = 0;
    /**
     * Filled only by addBaseReference and setBaseReferences, and returned directly by
     * getBaseReferences, so a caller's edits change this object.
     */
    private List<String> d_references_ = new ArrayList<String>();
    /**
     * Filled only by addReference and setReferences, and returned directly by getReferences.
     */
    private List<String> n_references_ = new ArrayList<String>();

    public Statistic(String name){
        super();
        setName(name);
    }
    public Statistic(String name, int numerator, int denominator){
        this(name);
        setNumerator(numerator);
        setDenominator(denominator);
    }
    /**
     * The references are added one at a time, so duplicates in the list are stored once and a null
     * or empty list adds nothing.
     */
    public Statistic(String name, int numerator, int denominator, List<String> references){
        this(name, numerator, denominator);
        setReferences(references);
    }

    public void setName(String name){ name_ = name; }
    public String getName(){ return name_; }

    public void setNumerator(int numerator){ numerator_ = numerator; }
    public int getNumerator(){ return numerator_; }
    public void incNumerator(){ incNumerator(1); }
    public void incNumerator(int inc){ numerator_ += inc; }
    public void decNumerator(){ decNumerator(1); }
    /**
     * The result is floored at zero. For example, a numerator of 3 after decNumerator(5) is 0, not
     * -2.
     */
    public void decNumerator(int decby){
        numerator_ -= decby;
        if(numerator_ < 0){
            numerator_ = 0;
        }
    }

    public void setDenominator(int denominator){ denominator_ = denominator; }
    public int getDenominator(){ return denominator_; }
    public void incDenominator(){ denominator_++; }
    public void incDenominator(int inc){ denominator_ += inc; }
    public void decDenominator(){
        denominator_--;
        if(denominator_ < 0){
            denominator_ = 0;
        }
    }
    /**
     * A denominator of zero or below returns 0 instead of dividing. Otherwise 100D comes first,
     * which forces floating-point division, so 3 of 8 gives 37.5 rather than 0.
     */
    public double getPercent(){
        if(getDenominator() <= 0){
            return 0D;
        }
        return (100D * getNumerator() / getDenominator());
    }

    /**
     * The contains check keeps ids unique in first-insertion order, and costs a linear scan per
     * add.
     */
    public void addReference(String refid){
        if(!n_references_.contains(refid)){
            n_references_.add(refid);
        }
    }
    public void setReferences(List<String> references){
        if(references == null || references.size() == 0){ return; }
        for(String id: references){
            addReference(id);
        }
    }
    public List<String> getReferences(){ return n_references_; }
    public String referecesToString(){
        return referecesToString(",");
    }
    /**
     * Places the delimiter only between items, so ["a","b"] gives "a,b", and an empty list gives
     * "".
     */
    public String referecesToString(String delimiter){
        if(n_references_ == null || n_references_.size() == 0){ return ""; }
        StringBuffer rstr = new StringBuffer();
        for(String r : n_references_){
            if(rstr.length() > 0){
                rstr.append(delimiter);
            }
            rstr.append(r);
        }
        return rstr.toString();
    }

    public void addBaseReference(String refid){
        if(!d_references_.contains(refid)){
            d_references_.add(refid);
        }
    }
    public void setBaseReferences(List<String> references){
        if(references == null || references.size() == 0){ return; }
        for(String id: references){
            addBaseReference(id);
        }
    }
    public List<String> getBaseReferences(){ return d_references_; }
    public String baseReferecesToString(){
        return baseReferecesToString(",");
    }
    public String baseReferecesToString(String delimiter){
        if(d_references_ == null || d_references_.size() == 0){ return ""; }
        StringBuffer rstr = new StringBuffer();
        for(String r : d_references_){
            if(rstr.length() > 0){
                rstr.append(delimiter);
            }
            rstr.append(r);
        }
        return rstr.toString();
    }

    /**
     * Multi-line dump for reading. Base references are not included.
     */
    @Override
    public String toString(){
        StringBuffer info = new StringBuffer();
        info.append("Name: " + getName() + "\n");
        info.append("N = " + getNumerator() + "\nD = " + getDenominator() + "\n");
        info.append("Percent = " + getPercent() + "%\n");
        info.append("References: " + referecesToString() + "\n");
        return info.toString();
    }
    /**
     * The name is quoted only when it contains a comma. References are joined with commas, so each
     * one becomes its own trailing column. For example, "A,B" with N 1 and D 4 and no references
     * gives "\"A,B\",1,4,25.0%,".
     */
    public String toCSVString(){
        StringBuffer info = new StringBuffer();
        if(getName().indexOf(",") >= 0){
            info.append("\"" + getName() + "\"");
        } else {
            info.append(getName());
        }
        info.append("," + getNumerator());
        info.append("," + getDenominator());
        info.append("," + getPercent() + "%");
        info.append("," + referecesToString());
        return info.toString();
    }
}

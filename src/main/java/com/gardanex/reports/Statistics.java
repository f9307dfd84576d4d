/*
 * Collects Statistic objects keyed by name in a TreeMap ordered by a StringComparator built from
 * the order string, which defaults to "DESCEN". The inc, dec and addReference helpers create a
 * missing statistic on first use. Names can be listed in map order, or ranked by numerator through
 * a temporary map ordered by DoubleComparator. setDenominator only touches statistics that exist
 * when it is called, so later additions keep a denominator of 0 and report 0 percent.
 */
package com.gardanex.reports;

import com.gardanex.util.DoubleComparator;
import com.gardanex.util.StringComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Statistics implements Serializable {

    private static final long serialVersionUID = -140913097901025633L;

    /**
     * Passed to both StringComparator and DoubleComparator. What each value means is decided by
     * those classes.
     */
    protected String sort_order_ = "DESCEN";
    /**
     * Because the comparator decides key equality, adding a statistic whose name it ranks equal to
     * an existing key replaces that entry.
     */
    protected TreeMap<String, Statistic> dataset_ = null;

    public Statistics(){
        this("DESCEN");
    }
    public Statistics(String order){
        super();
        sort_order_ = order;
        dataset_ = new TreeMap<String, Statistic>(new StringComparator(sort_order_));
    }

    /**
     * Follows the name order of dataset_, not the numerators.
     */
    public List<String> getNames(){
        List<String> names = new ArrayList<String>();
        for(Statistic s : dataset_.values()){
            names.add(s.getName());
        }
        return names;
    }
    public List<String> getNamesByNumerator(){
        return getNamesByNumerator(sort_order_);
    }
    public List<String> getNamesByNumerator(String order){
        // Keys are numerator + position/size, with position taken in map iteration order. Three
        // statistics that all have numerator 2 get 2.0, 2.333… and 2.666…, so ties keep their name
        // order. No key reaches the next integer, so a numerator of 3 still ranks apart.
        TreeMap<Double, Statistic> slist = new TreeMap<Double, Statistic>(new DoubleComparator(order));
        double count = 0;
        for(Statistic s : dataset_.values()){
            // a fractional offset below 1 keeps equal numerators from sharing a key
            slist.put((double)s.getNumerator() + (count / dataset_.size()), s);
            count += 1;
        }
        List<String> names = new ArrayList<String>();
        for(Statistic s : slist.values()){
            names.add(s.getName());
        }
        return names;
    }

    public void addStatistic(String name){
        addStatistic(new Statistic(name));
    }
    public void addStatistic(Statistic stat){
        dataset_.put(stat.getName(), stat);
    }
    public void incStatistic(String name){
        incStatistic(name, null);
    }
    public void incStatistic(String name, String refid){
        incStatistic(name, 1, refid);
    }
    public void incStatistic(String name, int inc){
        incStatistic(name, inc, null);
    }
    /**
     * A missing name is first added with zero counts and then looked up again, so the increment
     * always lands on the stored object. A null refid adds the count without adding a reference.
     */
    public void incStatistic(String name, int inc, String refid){
        Statistic stat = getStatistic(name);
        if(stat == null){
            addStatistic(name);
            stat = getStatistic(name);
        }
        stat.incNumerator(inc);
        if(refid != null){
            stat.addReference(refid);
        }
    }
    public void decStatistic(String name){
        decStatistic(name, 1);
    }
    /**
     * A statistic created here stays at 0, because decNumerator floors at zero.
     */
    public void decStatistic(String name, int decby){
        Statistic stat = getStatistic(name);
        if(stat == null){
            addStatistic(name);
            stat = getStatistic(name);
        }
        stat.decNumerator(decby);
    }
    public boolean containsStatistic(String name){
        if(getStatistic(name) != null){
            return true;
        }
        return false;
    }
    public Statistic getStatistic(String name){
        return dataset_.get(name);
    }
    public void setDenominator(int denominator){
        for(Statistic s : dataset_.values()){ s.setDenominator(denominator); }
    }

    /**
     * Creates the statistic if needed but leaves its numerator unchanged.
     */
    public void addReference(String name, String refid){
        Statistic stat = getStatistic(name);
        if(stat == null){
            addStatistic(name);
            stat = getStatistic(name);
        }
        stat.addReference(refid);
    }
    @Override
    public String toString(){
        StringBuffer info = new StringBuffer();
        for(Statistic s : dataset_.values()){
            info.append(s.toString() + "\n");
        }
        return info.toString();
    }


    /**
     * Sample run: T2 has numerator 1 and T1 has 0. It prints the names in map order, then ranked
     * by numerator.
     */
    public static void main(String[] args){
        try {
            Statistics stats = new Statistics();
            Statistic s1 = new Statistic("T1");
            Statistic s2 = new Statistic("T2");
            s2.incNumerator();
            stats.addStatistic(s1);
            stats.addStatistic(s2);
            System.out.println("N "  + stats.getNames());
            System.out.println("Num "  + stats.getNamesByNumerator());
        } catch (Exception e){
            e.printStackTrace(System.out);
        }
    }
}

/*
 * Keeps features in a hash map keyed by each feature's ID, so adding a feature whose ID is already
 * stored replaces the earlier one. Features come in one at a time or by copying every entry of
 * another list. They leave by ID, by feature, by another list's IDs, or by caliper name. Lookups
 * by an unknown ID give null, and featureValueTrue reports false both for a missing feature and
 * for a failed boolean read. Iteration follows HashMap order, so getIDs and list give no fixed
 * order.
 */
package com.gardanex.measurements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QrstFeatureList 
implements IQrstFeatureList,
Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Features keyed by their ID
     */
    private Map<String,IQrstFeature> data_;
    
    public QrstFeatureList()
    {
        data_ = new HashMap<String,IQrstFeature>();
    }
    
    /**
     * @param feature_list
     * @throws IllegalArgumentException 
     */
    public QrstFeatureList(
            IQrstFeatureList feature_list
            ) throws IllegalArgumentException
    {
        data_ = new HashMap<String,IQrstFeature>();
        // The copy goes through add(IQrstFeatureList), so a null source throws
        // IllegalArgumentException and an empty one leaves this list empty.
        this.add(feature_list);
    }
    
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#add(com.gardanex.measurements.IQrstFeature)
     */
    public void add(IQrstFeature feature) throws IllegalArgumentException {
        if ( feature == null )
            throw new IllegalArgumentException("QrstFeatureList::add - Null feature");
        // A null ID is accepted, because HashMap allows one null key.
        data_.put(feature.getID(),feature); 
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#add(com.gardanex.measurements.IQrstFeatureList)
     */
    public void add(IQrstFeatureList feature_list) throws IllegalArgumentException
    {
        if ( feature_list == null ) 
            throw new IllegalArgumentException("QrstFeatureList::put - Null or empty feature list");
        if ( feature_list.size() == 0 ) return;
        // Keys come from the source's IDs rather than from each feature's getID, and they
        // overwrite any entries here with the same keys.
        for ( String id : feature_list.getIDs() ) {
            IQrstFeature feat = feature_list.get(id);
            data_.put(id,feat);
        }
    }

    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#getIDs()
     */
    public List<String> getIDs() {
        // Builds a new list, so callers can change it without touching the map.
        List<String> ids = new ArrayList<String>();
        for ( String id : data_.keySet() ) {
            ids.add(id);
        }
        return ids;
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#clear()
     */
    public void clear() {
        data_.clear();
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#remove(java.lang.String)
     */
    public void remove(String id) throws IllegalArgumentException {
        if ( id == null )
            throw(new IllegalArgumentException("QrstFeatureList::remove - Null feature id"));
        data_.remove(id);
    }

    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#remove(com.gardanex.measurements.IQrstFeature)
     */
    public void remove(IQrstFeature feature) throws IllegalArgumentException {
        if ( feature == null )
            throw(new IllegalArgumentException("QrstFeatureList::remove - Null feature object"));
        // Removal goes by ID, so a stored feature with the same ID is dropped even if it is a
        // different object.
        this.remove(feature.getID());
    }

    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#remove(com.gardanex.measurements.IQrstFeatureList)
     */
    public void remove(IQrstFeatureList feature_list) throws IllegalArgumentException
    {
        if ( feature_list == null ) 
            throw new IllegalArgumentException("QrstFeatureList::remove - Null or empty feature list");
        if ( feature_list.size() == 0 ) return;
        // Only the IDs matter here, and IDs that are not stored are ignored.
        for ( String id : feature_list.getIDs() ) {
            data_.remove(id);
        }
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#removeByCaliperName(java.lang.String)
     */
    public void removeByCaliperName(String caliper_name) throws IllegalArgumentException
    {
        if ( caliper_name == null )
            throw(new IllegalArgumentException("QrstFeatureList::removeByCaliperName - " +
                    "Null caliper name"));
        IQrstFeature feat;
        // Matching IDs are collected first and removed in a second pass, because removing from
        // data_ while iterating its keySet would throw ConcurrentModificationException.
        List<String> remove_list = new ArrayList<String>();
        for ( String id : data_.keySet() ) {
            feat = data_.get(id);
            // Matching is exact and case-sensitive, so "DEFAULT" does not match "default".
            if ( feat.getCaliperName().equals(caliper_name) )
                remove_list.add(id);
        }
        if ( remove_list.size() == 0 ) return;
        for ( String id : remove_list ) {
            data_.remove(id);
        }
    }
    

    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#get(java.lang.String)
     */
    public IQrstFeature get(String tag) {
        // Gives null when no feature has the tag, so callers should check featureExists first or
        // test for null.
        return( data_.get(tag) );
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#featureExists(java.lang.String)
     */
    public boolean featureExists(String tag) {
        return data_.containsKey(tag);
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#featureValueTrue(java.lang.String)
     */
    public boolean featureValueTrue(String tag) {
        // A missing tag gives false, and so does a feature whose booleanValue throws. Callers
        // therefore cannot tell a false value from an absent or non-boolean feature.
        if ( ! featureExists(tag) ) return false;
        IQrstFeature feat = get(tag);
        try { 
            if ( feat.booleanValue() ) return true;
            else return false;
        }
        catch ( Exception unk ) {
            return false;
        }
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#size()
     */
    public int size() { return data_.size(); }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeatureList#list()
     */
    public void list() 
    {
        // Each line pairs the ID with the feature's toString, printed in map order.
        if ( size() == 0 ) { System.out.println("No features in list"); return; }
        IQrstFeature feat;
        for ( String id : data_.keySet() ) {
            feat = data_.get(id);
            System.out.println("Feature[" + feat.getID() + "][" + feat.toString() + "]");
        }
    }
  
}

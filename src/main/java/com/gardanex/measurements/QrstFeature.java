package com.gardanex.measurements;

import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

import java.io.Serializable;

/**
 * Information about characteristics of QRST waveforms
*/
public class QrstFeature 
extends DataElement 
implements IQrstFeature,
Serializable
{
    /**
     * Changing this makes instances serialized under the current value unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
	 * Name of caliper or NULL
	 */
	private String caliper_name_ = "Northwind Devices 2012";
	/**
	 * Label/Name of feature
	 */
	private String label_;
    /**
	 * Units of feature value
	 */
	private String units_;
    
	/**
	 * The caliper name keeps its field initializer; the label is empty, and the value and units
	 * are null.
	 */
	public QrstFeature()
	{
		super();
		data_ = null;
		label_= "";
		units_ = null;
	}
	
	/**
	 * @param caliper_name   the name of the caliper that measured this feature
	 * @throws IllegalArgumentException 
	 */
	public QrstFeature(
			String caliper_name
			) throws IllegalArgumentException
	{
		// Sets only the caliper name; the value is left as DataElement's no-argument constructor
		// leaves it and units stay null.
		super();
		if ( caliper_name == null ) 
			throw new IllegalArgumentException("QrstFeature::constructor - null caliper name");
		caliper_name_ = caliper_name;
		label_ = "";
	}
	
    /**
	 * @param tag_name       name/ID of the feature
	 * @param feature_value  value of the feature (IDataElement) 
     * @throws IllegalArgumentException 
	 */
	public QrstFeature(
			String tag_name,
			IDataElement feature_value
			) throws IllegalArgumentException
	{
		// Resolves to the (String, IDataElement, String) overload, so the caliper name keeps its
		// field initializer rather than becoming DEFAULT.
		this(tag_name,feature_value,null);
	}
    
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (IDataElement) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            IDataElement feature_value,
            String units
            ) throws IllegalArgumentException
    {
        super(feature_value);
        if ( tag_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null tag name");
        label_ = tag_name;
        units_ = units;
    }
	
    /**
	 * @param tag_name       name/ID of the feature
	 * @param feature_value  value of the feature (String) 
     * @throws IllegalArgumentException 
	 */
	public QrstFeature(
			String tag_name,
			String feature_value
			) throws IllegalArgumentException
	{
		// String-valued features built without a caliper name get DEFAULT, unlike the
		// IDataElement, boolean, int, float and double forms, which keep the field initializer.
		this("DEFAULT",tag_name,feature_value,null);
	}
	
    /**
	 * @param caliper_name   the name of the caliper that measured this feature
	 * @param tag_name       name/ID of the feature
	 * @param feature_value  value of the feature (String) 
     * @throws IllegalArgumentException 
	 */
	public QrstFeature(
            String caliper_name,
			String tag_name,
			String feature_value
			) throws IllegalArgumentException
	{
		// A null caliper name becomes DEFAULT in the target constructor instead of throwing as the
		// other caliper overloads do.
		this(caliper_name,tag_name,feature_value,null);
	}
    
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (String)
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            String feature_value,
            String units
            ) throws IllegalArgumentException
    {
        // super must come first, so the value is stored before the tag check; a null tag still
        // throws and no object is returned.
        super(feature_value);
        if ( tag_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null tag name");
        if ( caliper_name == null )
            caliper_name_ = "DEFAULT";
        else
            caliper_name_ = caliper_name;
        label_ = tag_name;
        units_ = units;
    }
	
    /**
	 * @param caliper_name   the name of the caliper that measured this feature
	 * @param tag_name       name/ID of the feature
	 * @param feature_value  value of the feature (IDataElement) 
     * @throws IllegalArgumentException 
	 */
	public QrstFeature(
            String caliper_name,
			String tag_name,
			IDataElement feature_value
			) throws IllegalArgumentException
	{
		this(caliper_name,tag_name,feature_value,null);
	}
	
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (IDataElement)
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            IDataElement feature_value,
            String units
            ) throws IllegalArgumentException
    {
        // Chains through the two-argument form, so a null tag is reported before a null caliper;
        // units are assigned again because that chain passes null.
        this(tag_name,feature_value);
        if ( caliper_name == null )
            throw new IllegalArgumentException("QrstFeature::constructor - null caliper name");
        caliper_name_ = caliper_name;
        units_ = units;
    }
	
    /**
	 * @param tag_name       name/ID of the feature
	 * @param feature_value  value of the feature (boolean) 
     * @throws IllegalArgumentException 
	 */
	public QrstFeature(
			String tag_name,
			boolean feature_value
			) throws IllegalArgumentException
	{
		this(tag_name,feature_value,null);
	}
	
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (boolean) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            boolean feature_value,
            String units
            ) throws IllegalArgumentException
    {
        super(feature_value);
        if ( tag_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null tag name");
        label_ = tag_name;
        units_ = units;
    }
	
    /**
	 * @param caliper_name   the name of the caliper that measured this feature
	 * @param tag_name       name/ID of the feature
	 * @param feature_value  value of the feature (boolean) 
     * @throws IllegalArgumentException 
	 */
	public QrstFeature(
			String caliper_name,
			String tag_name,
			boolean feature_value
			) throws IllegalArgumentException
	{
		this(caliper_name,tag_name,feature_value,null);
	}
	
	/**
	 * @param caliper_name   the name of the caliper that measured this feature
	 * @param tag_name       name/ID of the feature
	 * @param feature_value  value of the feature (boolean) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
	 */
	public QrstFeature(
            String caliper_name,
			String tag_name,
			boolean feature_value,
            String units
			) throws IllegalArgumentException
	{
		// Same order as the IDataElement form: tag checked first, then caliper, then units
		// overwrite the null passed down the chain.
		this(tag_name,feature_value);
		if ( caliper_name == null ) 
			throw new IllegalArgumentException("QrstFeature::constructor - null caliper name");
		caliper_name_ = caliper_name;
        units_ = units;
	}
	
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (int) 
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            int feature_value
            ) throws IllegalArgumentException
    {
        // With a null third argument, the int overload is the most specific match among the int,
        // float and double forms, so the value is not widened.
        this(tag_name,feature_value,null);
    }
    
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (int) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            int feature_value,
            String units
            ) throws IllegalArgumentException
    {
        super(feature_value);
        if ( tag_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null tag name");
        label_ = tag_name;
        units_ = units;
    }
    
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (int) 
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            int feature_value
            ) throws IllegalArgumentException
    {
        this(caliper_name,tag_name,feature_value,(String)null);
    }
    
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (int) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            int feature_value,
            String units
            ) throws IllegalArgumentException
    {
        this(tag_name,feature_value);
        if ( caliper_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null caliper name");
        caliper_name_ = caliper_name;
        units_ = units;
    }
    
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (float) 
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            float feature_value
            ) throws IllegalArgumentException
    {
        this(tag_name,feature_value,(String)null);
    }
    
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (float) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            float feature_value,
            String units
            ) throws IllegalArgumentException
    {
        super(feature_value);
        if ( tag_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null tag name");
        label_ = tag_name;
        units_ = units;
    }
    
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (float) 
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            float feature_value
            ) throws IllegalArgumentException
    {
        this(caliper_name,tag_name,feature_value,(String)null);
    }
    
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (float) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            float feature_value,
            String units
            ) throws IllegalArgumentException
    {
        this(tag_name,feature_value);
        if ( caliper_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null caliper name");
        caliper_name_ = caliper_name;
        units_ = units;
    }
    
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (double) 
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            double feature_value
            ) throws IllegalArgumentException
    {
        this(tag_name,feature_value,(String)null);
    }
    
    /**
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (double) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String tag_name,
            double feature_value,
            String units
            ) throws IllegalArgumentException
    {
        super(feature_value);
        if ( tag_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null tag name");
        label_= tag_name;
        units_ = units;
    }
    
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (double) 
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            double feature_value
            ) throws IllegalArgumentException
    {
        this(caliper_name,tag_name,feature_value,(String)null);
    }
    
    /**
     * @param caliper_name   the name of the caliper that measured this feature
     * @param tag_name       name/ID of the feature
     * @param feature_value  value of the feature (double) 
     * @param units          feature measurement units
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            String caliper_name,
            String tag_name,
            double feature_value,
            String units
            ) throws IllegalArgumentException
    {
        this(tag_name,feature_value);
        if ( caliper_name == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null caliper name");
        caliper_name_ = caliper_name;
        units_ = units;
    }
    
    /**
     * @param feat   IQrstFeature: copy constructor
     * @throws IllegalArgumentException 
     */
    public QrstFeature(
            IQrstFeature feat
            ) throws IllegalArgumentException
    {
        // Copies ID, caliper name and units exactly as feat returns them, without the null checks
        // the other constructors apply; the value is whatever getDataObject returns, passed to
        // setValue.
        super();
        if ( feat == null ) 
            throw new IllegalArgumentException("QrstFeature::constructor - null feature data");
        setValue(feat.getDataObject());
        label_ = feat.getID();
        caliper_name_ = feat.getCaliperName();
        units_ = feat.getUnits();
    }
	
	/* (non-Javadoc)
	 * @see com.gardanex.measurements.IQrstFeature#compareTo(java.lang.String)
	 */
	public int compareTo(String id) throws IllegalArgumentException {
		// Orders by label only, using String's case-sensitive natural order: "QT" against "QTc"
		// gives a negative result. Caliper name and value are ignored.
		if ( id == null ) 
			throw new IllegalArgumentException("QrstFeature::compareTo - null id");
		return( label_.compareTo(id) );
	}

	/* (non-Javadoc)
	 * @see com.gardanex.measurements.IQrstFeature#equals(java.lang.String)
	 */
	public boolean equals(String id) throws IllegalArgumentException {
		// Overloads rather than overrides Object.equals, so collections that call equals(Object)
		// never reach it; it matches the label exactly, case included.
		if ( id == null ) 
			throw new IllegalArgumentException("QrstFeature::equals - null id");
		return( label_.equals(id) );
	}

	/* (non-Javadoc)
	 * @see com.gardanex.measurements.IQrstFeature#getID()
	 */
	public String getID() { return (label_); }
	
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeature#getCaliperName()
     */
    public String getCaliperName() { return (caliper_name_); }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeature#setUnits(java.lang.String)
     */
    public void setUnits(String units) throws IllegalArgumentException
    {
        // Null is rejected here although every constructor accepts null units, so getUnits may
        // still return null.
        if ( units == null )
            throw new IllegalArgumentException("QrstFeature::setUnits - null units");
        units_ = units;
    }
    
    /* (non-Javadoc)
     * @see com.gardanex.measurements.IQrstFeature#getUnits()
     */
    public String getUnits() { return units_; }
    
}

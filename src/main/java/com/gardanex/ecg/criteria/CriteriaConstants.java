package com.gardanex.ecg.criteria;

/**
 * Defines constant values for diagnostic criteria
 *
 */
public class CriteriaConstants
{
    /** Defines the root property string for diagnostic criteria */
    public static final String CRIT_DEF_PROPERTY = "ecg.criteria.";
    
    /** Defines constant values for available diagnostic criteria */
    public static final String ACITIPI_CRIT_PROPERTY = "criteria.acitipi.dx";
    /**
     * These keys do not include the CRIT_DEF_PROPERTY root value.
     */
    public static final String TPI_CRIT_PROPERTY = "criteria.tpi.dx";
    public static final String ADULT_CRIT_PROPERTY = "criteria.adult.dx";
    public static final String PED_CRIT_PROPERTY = "criteria.pediatric.dx";
    public static final String DEFAULT_CRIT_PROPERTY = "criteria.default.dx";
    
    /** Specifies the algorithm element */
    public static final String CRITERIA_ALGORITHM = "criteria.algorithm";
    
    /** Specifies the dignostic criteria code element */
    public static final String CRITERIA_CODE = "criteria.code";
    
    /** Specifies the dignostic criteria index element */
    public static final String CRITERIA_INDEX = "criteria.index";
    
    /** Specifies the dignostic criteria severity/priority element */
    public static final String CRITERIA_SEVERITY = "criteria.severity";
    
    /** Specifies the dignostic criteria statement element */
    public static final String CRITERIA_STATEMENT = "criteria.statement";
    
    /** Specifies the dignostic criteria reason element */
    public static final String CRITERIA_REASON = "criteria.reason";
    
    
    /**
     * Private to prevent instantiation
     */
    private CriteriaConstants()
    {
    }
}

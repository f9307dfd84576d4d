package com.gardanex.ecg;

//=============================================================================
//File:     ECGLeadIDConstants.java
//Package:  com.gardanex.ecg
//
/**
 *
 *  Defines string and constants that ID ECG lead labels and
 *  coordinate lables for the VCG signals.
 *
 */
//=============================================================================

public class ECGLeadIDConstants {
	
	/** String defining the label for the 'I' lead */
	public static final String LD_I	  		=  "I";
	/** String defining the label for the 'II' lead */
	public static final String LD_II	  	=  "II";
	/** String defining the label for the 'III' lead */
	public static final String LD_III	  	=  "III";
	/** String defining the label for the augumented lead aVR */
	public static final String LD_aVR	  	=  "aVR";
	/** String defining the label for the augumented lead aVL  */
	public static final String LD_aVL	  	=  "aVL";
	/** String defining the label for the augumented lead aVF  */
	public static final String LD_aVF	  	=  "aVF";
	/** String defining the label for the 'V1' lead */
	public static final String LD_V1	  	=  "V1";
	/** String defining the label for the 'V2' lead */
	public static final String LD_V2	  	=  "V2";
	/** String defining the label for the 'V3' lead */
	public static final String LD_V3	  	=  "V3";
	/** String defining the label for the 'V4' lead */
	public static final String LD_V4	  	=  "V4";
	/** String defining the label for the 'V5' lead */
	public static final String LD_V5	  	=  "V5";
	/** String defining the label for the 'V6' lead */
	public static final String LD_V6	  	=  "V6";
	/** String defining the label for the 'VX1' lead */
	public static final String LD_VX1	  	=  "VX1";
	/** String defining the label for the 'VX2' lead */
	public static final String LD_VX2	  	=  "VX2";
	/** String defining the label for the 'VX3' lead */
	public static final String LD_VX3	  	=  "VX3";
	/** String defining the label for the 'VX4' lead */
	public static final String LD_VX4	  	=  "VX4";
	/** String defining the label for the 'V4R' lead */
	public static final String LD_V4R	  	=  "V4R";
	/** String defining the label for the 'V8R' lead */
	public static final String LD_V8R	  	=  "V8R";
	/** String defining the label for the 'V8' lead */
	public static final String LD_V8	  	=  "V8";
	/** String defining the label for the 'VRS' lead */
	public static final String LD_VRS       =  "VRS";
	/** String defining the label for the 'X' signal of VCG */
	public static final String LD_X 		=  "X";
	/** String defining the label for the 'Y' signal of VCG */
	public static final String LD_Y  		=  "Y"; 
	/** String defining the label for the 'Z' signal of VCG */
	public static final String LD_Z  		=  "Z";  
	/** String defining the label for the VCG magnitude signal  */
	public static final String LD_VCGMAG    = "VCGMAG";
	
	/** Index of each lead within the lead data of an ECG */
	public static final int I 		= 0;
	/**
	 * These indices follow the order of LEAD_STD12L_LABELS, so LEAD_STD12L_LABELS[AVR] is "aVR".
	 * They do not match the panoramic or limb arrays: LEAD_PANORAMIC12L_LABELS[I] is "aVL".
	 */
	public static final int II 		= 1;
	public static final int III 	= 2;
	public static final int AVR   	= 3;
	public static final int AVL   	= 4;
	public static final int AVF   	= 5;
	public static final int V1 		= 6;
	public static final int V2 		= 7;
	public static final int V3   	= 8;
	public static final int V4   	= 9;
	public static final int V5   	= 10;
	public static final int V6   	= 11;
	public static final int VX1     = 12;
	public static final int VX2   	= 13;
	public static final int VX3   	= 14;
	public static final int VX4   	= 15;
	/**
	 * V4R..VRS reuse indices 12-15 from VX1..VX4. A 16-lead set holds one group or the other in
	 * those slots, as LEAD_STD16L_LABELS and LEAD_RS16L_LABELS show, so the index alone does not
	 * say which lead it is.
	 */
	public static final int V4R   	= 12;
	public static final int V8R   	= 13;
	public static final int V8   	= 14;
	public static final int VRS 	= 15;
	
	/** VCG axis */
    public static final int X       = 0;
    /**
     * Axis indices match the order of LEAD_VCG_LABELS: X=0, Y=1, Z=2.
     */
    public static final int Y       = 1;
    public static final int Z       = 2;

	/** Caller needs to define individual lead labels in same order as ECG data. */
	public static final String[] LEAD_PANORAMIC12L_LABELS = { 
		LD_aVL, 
		LD_I, 
		LD_aVR, 
		LD_II, 
		LD_aVF, 
		LD_III, 
		LD_V1,
		LD_V2,
		LD_V3,
		LD_V4,
		LD_V5,
		LD_V6 
		};

	/**
	 * Uses the same limb order as the first six panoramic labels, not the standard I, II, III
	 * order. Position 0 is aVL here.
	 */
	public static final String[] LEAD_LIMB_LABELS = { 
		LD_aVL, 
		LD_I, 
		LD_aVR, 
		LD_II, 
		LD_aVF, 
		LD_III
		};

	/**
	 * These are the six chest leads in V1..V6 order. They match positions 6-11 of the 12- and
	 * 16-lead arrays, so V1 - 6 gives the index in this array.
	 */
	public static final String[] LEAD_PRECORDIAL_LABELS = { 
		LD_V1,
		LD_V2,
		LD_V3,
		LD_V4,
		LD_V5,
		LD_V6
		};

	/**
	 * Standard order. It is the only 12-lead array whose positions agree with the index constants
	 * I..V6.
	 */
	public static final String[] LEAD_STD12L_LABELS = { 
		LD_I, 
		LD_II, 
		LD_III, 
		LD_aVR, 
		LD_aVL, 
		LD_aVF, 
		LD_V1,
		LD_V2,
		LD_V3,
		LD_V4,
		LD_V5,
		LD_V6 
		};
	
	/**
	 * The first 12 entries are identical to LEAD_STD12L_LABELS. Positions 12-15 carry VX1..VX4.
	 */
	public static final String[] LEAD_STD16L_LABELS = { 
		LD_I, 
		LD_II, 
		LD_III, 
		LD_aVR, 
		LD_aVL, 
		LD_aVF, 
		LD_V1,
		LD_V2,
		LD_V3,
		LD_V4,
		LD_V5,
		LD_V6,
		LD_VX1,
		LD_VX2,
		LD_VX3,
		LD_VX4 
		};

	/**
	 * Positions 12-15 carry V4R, V8R, V8 and VRS, which is why those index constants repeat 12-15.
	 */
	public static final String[] LEAD_RS16L_LABELS = { 
		LD_I, 
		LD_II, 
		LD_III, 
		LD_aVR, 
		LD_aVL, 
		LD_aVF, 
		LD_V1,
		LD_V2,
		LD_V3,
		LD_V4,
		LD_V5,
		LD_V6,
		LD_V4R,
		LD_V8R,
		LD_V8,
		LD_VRS
		};
	
	/**
	 * This array has no VCGMAG entry, so its length is 3 and matches only the X, Y and Z indices.
	 */
	public static final String[] LEAD_VCG_LABELS = { 
	    LD_X,
	    LD_Y,
	    LD_Z
	    };
	
	/** private constructor */
	private ECGLeadIDConstants() {
	}
}

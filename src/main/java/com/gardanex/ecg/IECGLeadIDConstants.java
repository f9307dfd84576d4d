package com.gardanex.ecg;

//=============================================================================
//File:     IECGLeadIDConstants.java
//Package:  com.gardanex.ecg
//
/**
 *
 *  Interface twin of ECGLeadIDConstants: the strings and constants that ID
 *  ECG lead labels and coordinate labels for the VCG signals.
 *
 */
//=============================================================================

public interface IECGLeadIDConstants {

	
	/** String defining the label for the 'I' lead */
	String LD_I	  		=  "I";
	/** String defining the label for the 'II' lead */
	String LD_II	  	=  "II";
	/** String defining the label for the 'III' lead */
	String LD_III	  	=  "III";
	/** String defining the label for the augumented lead aVR */
	String LD_aVR	  	=  "aVR";
	/** String defining the label for the augumented lead aVL  */
	String LD_aVL	  	=  "aVL";
	/** String defining the label for the augumented lead aVF  */
	String LD_aVF	  	=  "aVF";
	/** String defining the label for the 'V1' lead */
	String LD_V1	  	=  "V1";
	/** String defining the label for the 'V2' lead */
	String LD_V2	  	=  "V2";
	/** String defining the label for the 'V3' lead */
	String LD_V3	  	=  "V3";
	/** String defining the label for the 'V4' lead */
	String LD_V4	  	=  "V4";
	/** String defining the label for the 'V5' lead */
	String LD_V5	  	=  "V5";
	/** String defining the label for the 'V6' lead */
	String LD_V6	  	=  "V6";
	/** String defining the label for the 'VX1' lead */
	String LD_VX1	  	=  "VX1";
	/** String defining the label for the 'VX2' lead */
	String LD_VX2	  	=  "VX2";
	/** String defining the label for the 'VX3' lead */
	String LD_VX3	  	=  "VX3";
	/** String defining the label for the 'VX4' lead */
	String LD_VX4	  	=  "VX4";
	/** String defining the label for the 'V4R' lead */
	String LD_V4R	  	=  "V4R";
	/** String defining the label for the 'V8R' lead */
	String LD_V8R	  	=  "V8R";
	/** String defining the label for the 'V8' lead */
	String LD_V8	  	=  "V8";
	/** String defining the label for the 'VRS' lead */
	String LD_VRS       =  "VRS";
	/** String defining the label for the 'X' signal of VCG */
	String LD_X 		=  "X";
	/** String defining the label for the 'Y' signal of VCG */
	String LD_Y  		=  "Y"; 
	/** String defining the label for the 'Z' signal of VCG */
	String LD_Z  		=  "Z";  
	/** String defining the label for the VCG magnitude signal  */
	String LD_VCGMAG    = "VCGMAG";
	
	/** Index of each lead within the lead data of an ECG */
	int I 		= 0;
	int II 		= 1;
	int III 	= 2;
	int AVR   	= 3;
	int AVL   	= 4;
	int AVF   	= 5;
	int V1 		= 6;
	int V2 		= 7;
	int V3   	= 8;
	int V4   	= 9;
	int V5   	= 10;
	int V6   	= 11;
	int VX1     = 12;
	int VX2   	= 13;
	int VX3   	= 14;
	int VX4   	= 15;
	int V4R   	= 12;
	int V8R   	= 13;
	int V8   	= 14;
	int VRS 	= 15;
	
	/** VCG axis */
    int X       = 0;
    int Y       = 1;
    int Z       = 2;

	/** Caller needs to define individual lead labels in same order as ECG data. */
	String[] LEAD_PANORAMIC12L_LABELS = { 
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

	String[] LEAD_LIMB_LABELS = { 
		LD_aVL, 
		LD_I, 
		LD_aVR, 
		LD_II, 
		LD_aVF, 
		LD_III
		};

	String[] LEAD_PRECORDIAL_LABELS = { 
		LD_V1,
		LD_V2,
		LD_V3,
		LD_V4,
		LD_V5,
		LD_V6
		};

	String[] LEAD_STD12L_LABELS = { 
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
	
	String[] LEAD_STD16L_LABELS = { 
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

	String[] LEAD_RS16L_LABELS = { 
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
	
	String[] LEAD_VCG_LABELS = { 
	    LD_X,
	    LD_Y,
	    LD_Z
	    };
}

package com.gardanex.ecg;

/**
 * Beat annotation codes, with their one-character labels and printable names. A code is also the
 * index of its entry in ANNOT_LABELS and ANNOT_NAMES, so the constants and both tables must keep
 * the same order.
 */
public interface IMITAnnotationConstants {

	/* Annotation constants AHA and MIT ecg_constants */
	
	public final int NOTQRS = 0;			/* not-QRS (not an annotation) */
	public final int NORMAL = 1;			/* normal beat */
	public final int LBBB   = 2;			/* left bundle branch block beat */
	public final int RBBB   = 3; 		/* right bundle branch block beat */
	public final int ABERR  = 4;			/* aberrated atrial premature beat */  
	public final int PVC    = 5;			/* premature ventricular contraction */
	public final int FUSION = 6; 		/* fusion of ventricular and normal beat */
	public final int NPC    = 7;			/* nodal (junctional) premature beat */
	public final int APC    = 8;			/* atrial premature contraction */
	public final int SVPB   = 9;			/* premature or ectopic supraventricular beat */
	public final int VESC   = 10;		/* ventricular escape beat */
	public final int NESC   = 11;		/* nodal (junctional) escape beat */
	public final int PACE   = 12;		/* paced beat */
	public final int UNKNOWN= 13;		/* unclassifiable beat */
	public final int NOISE  = 14;		/* signal quality change */
	public final int CODE15 = 15;		/* unused */
	public final int ARFCT  = 16;		/* isolated QRS-like artifact */
	public final int CODE17 = 17;		/* unused */
	public final int STCH   = 18;		/* ST change */
	public final int TCH    = 19;		/* T-wave change */
	public final int SYSTOLE= 20;		/* systole */
	public final int DIASTOLE=21;		/* diastole */
	public final int NOTE   = 22;		/* comment annotation */
	public final int MEASURE= 23;		/* measurement annotation */
	public final int CODE24 = 24;		/* unused */
	public final int BBB    = 25;		/* bundle branch block beat (unspecified type) */
	/**
	 * Described as a paced beat like PACE, but it is a distinct code, 26, with its own label '^'.
	 * A test for paced beats by code has to allow for both.
	 */
	public final int PACESP = 26;		/* paced beat */
	public final int CODE27 = 27;		/* unused */
	public final int RHYTHM = 28;		/* rhythm change */
	public final int CODE29 = 29;		/* unused */
	public final int LEARN  = 30;		/* learning*/
	public final int FLWAV  = 31;		/* ventricular flutter wave */
	public final int VFON   = 32;		/* start of ventricular flutter/fibrillation */
	public final int VFOFF  = 33;		/* end of ventricular flutter/fibrillation */
	public final int AESC   = 34;		/* atrial escape beat */
	public final int SVESC  = 35;		/* supraventricular escape beat */
	public final int CODE36 = 36;		/* unused */
	/**
	 * Same description as NPC, but it is a distinct code, 37, with label 'p' instead of 'J'.
	 */
	public final int NAPC   = 37;		/* nodal (junctional) premature beat */
	public final int PFUS   = 38;		/* paced fusion beat */
	public final int PQ     = 39;		/* PR segment annotation */
	public final int JPT    = 40;		/* J (J-point) segment annotation */
	public final int RONT   = 41;		/* R on T premature ventricular contraction */
	public final int CODE42 = 42;		/* unused */
	/**
	 * PACEON reuses code 42, so it cannot sit beside CODE42 as a case label in one switch. A
	 * lookup of 42 yields '<' and "PACEON", not the unused entries.
	 */
	public final int PACEON = 42;		/* shares the code of CODE42 */
	public final int CODE43 = 43;		/* unused */
	/**
	 * PACEOFF reuses code 43 in the same way, so a lookup of 43 yields '>' and "PACEOFF".
	 */
	public final int PACEOFF = 43;		/* shares the code of CODE43 */
	public final int CODE44 = 44;		/* unused */
	public final int CODE45 = 45;		/* unused */
	public final int CODE46 = 46;		/* unused */
	public final int CODE47 = 47;		/* unused */
	public final int CODE48 = 48;		/* unused */
	/**
	 * Number of codes. Both tables hold 49 entries, so valid codes run from 0 to 48. A negative
	 * code, or one at ACMAX or above, throws ArrayIndexOutOfBoundsException on lookup. Appending a
	 * code means raising this value and adding an entry to both tables.
	 */
	public final int ACMAX  = 49;		/* should equal one plus the code of the last
							   entry in the table ecg_constants */

	public final char LABEL_NOTQRS	= 'X';		/* not-QRS (not an annotation) */
	public final char LABEL_NORMAL 	= 'N';		/* normal beat */
	public final char LABEL_LBBB  	= 'L';		/* left bundle branch block beat */
 	public final char LABEL_RBBB	 	= 'R';		/* right bundle branch block beat */
	public final char LABEL_ABERR  	= 'a';		/* aberrated atrial premature beat */ 
	public final char LABEL_PVC    	= 'V';		/* premature ventricular contraction */
	public final char LABEL_FUSION 	= 'F';		/* fusion of ventricular and normal beat */
	public final char LABEL_NPC    	= 'J';		/* nodal (junctional) premature beat */
	public final char LABEL_APC    	= 'A';		/* atrial premature contraction */
	public final char LABEL_SVPB   	= 'S';		/* premature or ectopic supraventricular beat */
	public final char LABEL_VESC   	= 'E';		/* ventricular escape beat */
	public final char LABEL_NESC   	= 'j';		/* nodal (junctional) escape beat */
	public final char LABEL_PACE   	= 'P';		/* paced beat */
	public final char LABEL_UNKNOWN	= 'Q';		/* unclassifiable beat */
	public final char LABEL_NOISE  	= '~';		/* signal quality change */
	/**
	 * Every unused code shares the label 'x', so looking up 'x' does not lead back to a single
	 * code.
	 */
	public final char LABEL_CODE15 	= 'x';		/* unused */
	public final char LABEL_ARFCT  	= '|';		/* isolated QRS-like artifact */
	public final char LABEL_CODE17 	= 'x';		/* unused */
	public final char LABEL_STCH   	= 's';		/* ST change */
	public final char LABEL_TCH    	= 't';		/* T-wave change */
	public final char LABEL_SYSTOLE	= '{';		/* systole */
	public final char LABEL_DIASTOLE	= '}';		/* diastole */
	public final char LABEL_NOTE   	= '\'';		/* comment annotation */
	public final char LABEL_MEASURE	= '*';		/* measurement annotation */
	public final char LABEL_CODE24 	= 'x';		/* unused */
	public final char LABEL_BBB    	= 'B';		/* bundle branch block beat (unspecified type) */
	public final char LABEL_PACESP 	= '^';		/* paced beat */
	public final char LABEL_CODE27 	= 'x';		/* unused */
	public final char LABEL_RHYTHM 	= '+';		/* rhythm change */
	public final char LABEL_CODE29 	= 'x';		/* unused */
	public final char LABEL_LEARN  	= '?';		/* learning*/
	public final char LABEL_FLWAV  	= '!';		/* ventricular flutter wave */
	public final char LABEL_VFON   	= '[';		/* start of ventricular flutter/fibrillation */
	public final char LABEL_VFOFF  	= ']';		/* end of ventricular flutter/fibrillation */
	public final char LABEL_AESC   	= 'e';		/* atrial escape beat */
	public final char LABEL_SVESC  	= 'n';		/* supraventricular escape beat */
	public final char LABEL_CODE36 	= 'x';		/* unused */
	public final char LABEL_NAPC   	= 'p';		/* nodal (junctional) premature beat */
	public final char LABEL_PFUS   	= 'f';		/* paced fusion beat */
	public final char LABEL_PQ     	= '`';		/* PR segment annotation */
	public final char LABEL_JPT    	= '&';		/* J (J-point) segment annotation */
	public final char LABEL_RONT   	= 'r';		/* R on T premature ventricular contraction */
	public final char LABEL_PACEON  	= '<';		/* pacing on */
	/**
	 * Not placed in ANNOT_LABELS; index 42 holds LABEL_PACEON instead.
	 */
	public final char LABEL_CODE42 	= 'x';		/* unused */
	public final char LABEL_PACEOFF  	= '>';		/* pacing off */
	/**
	 * Not placed in ANNOT_LABELS; index 43 holds LABEL_PACEOFF instead.
	 */
	public final char LABEL_CODE43	= 'x';		/* unused */
	public final char LABEL_CODE44	= 'x';		/* unused */
	public final char LABEL_CODE45	= 'x';		/* unused */
	public final char LABEL_CODE46	= 'x';		/* unused */
	public final char LABEL_CODE47	= 'x';		/* unused */
	public final char LABEL_CODE48 	= 'x';		/* unused */

	// Labels indexed by annotation code
	public final char ANNOT_LABELS[] = 
	{ 	LABEL_NOTQRS, LABEL_NORMAL, LABEL_LBBB, LABEL_RBBB, LABEL_ABERR, LABEL_PVC, 
	   	LABEL_FUSION, LABEL_NPC, LABEL_APC, LABEL_SVPB, LABEL_VESC, 
	   	LABEL_NESC, LABEL_PACE, LABEL_UNKNOWN, LABEL_NOISE, LABEL_CODE15,
		LABEL_ARFCT, LABEL_CODE17, LABEL_STCH, LABEL_TCH, LABEL_SYSTOLE, 
		LABEL_DIASTOLE, LABEL_NOTE, LABEL_MEASURE, LABEL_CODE24, LABEL_BBB, 
		LABEL_PACESP, LABEL_CODE27, LABEL_RHYTHM, LABEL_CODE29, LABEL_LEARN, 
		LABEL_FLWAV, LABEL_VFON, LABEL_VFOFF, LABEL_AESC, LABEL_SVESC, 
		LABEL_CODE36, LABEL_NAPC, LABEL_PFUS, LABEL_PQ, LABEL_JPT,
		LABEL_RONT, LABEL_PACEON, LABEL_PACEOFF, LABEL_CODE44, LABEL_CODE45,
		LABEL_CODE46, LABEL_CODE47, LABEL_CODE48
	};
	
	/**
	 * Names indexed by annotation code, in the same order as ANNOT_LABELS. Index 0 reads "NOT QRS"
	 * with a space, unlike the constant name NOTQRS.
	 */
	public final String ANNOT_NAMES[] = 
	{ 
		"NOT QRS","NORMAL","LBBB", "RBBB","ABERR",
	    "PVC","FUSION","NPC","APC","SVPB",
	    "VESC","NESC","PACE","UNKNOWN","NOISE",
	    "CODE15","ARFCT","CODE17","STCH","TCH", 
	    "SYSTOLE","DIASTOLE","NOTE","MEASURE","CODE24", 
	    "BBB","PACESP","CODE27","RHYTHM","CODE29",
	    "LEARN","FLWAV","VFON","VFOFF","AESC", 
	    "SVESC","CODE36","NAPC","PFUS","PQ", 
	    "JPT", "RONT", "PACEON","PACEOFF", "CODE44",
	    "CODE45", "CODE46", "CODE47", "CODE48"
	};
}

package com.gardanex.ecg;

/**
 * MIT annotation codes, together with their single-character labels
 * and their names.
 */
public class MITAnnotationConstants{
	/**
	 * Each code below is also the index of its entry in ANNOT_LABELS and ANNOT_NAMES, so a code
	 * must stay equal to its array position. Codes run from 0 up to ACMAX - 1.
	 */
	public static final int NOTQRS     =  0;             // not-QRS (not a getann/putann code)  
	public static final int NORMAL     =  1;             // normal beat                         
	public static final int LBBB       =  2;             // left bundle branch block beat       
	public static final int RBBB       =  3;             // right bundle branch block beat      
	public static final int ABERR      =  4;             // aberrated atrial premature beat     
	public static final int PVC        =  5;             // premature ventricular contraction   
	public static final int FUSION     =  6;             // fusion of ventricular and normal beat
	public static final int NPC        =  7;             // nodal (junctional) premature beat     
	public static final int APC        =  8;             // atrial premature contraction        
	public static final int SVPB       =  9;             // premature or ectopic supraventricular beat
	public static final int VESC       =  10;            // ventricular escape beat             
	public static final int NESC       =  11;            // nodal (junctional) escape beat        
	public static final int PACE       =  12;            // paced beat                          
	public static final int UNKNOWN    =  13;            // unclassifiable beat                   
	public static final int NOISE      =  14;            // signal quality change               
	/**
	 * Unassigned codes such as CODE15 keep their slot so that every later code still lines up with
	 * its array index.
	 */
	public static final int CODE15     =  15;            // unassigned                          
	public static final int ARFCT      =  16;            // isolated QRS-like artifact          
	public static final int CODE17     =  17;            // unassigned                          
	public static final int STCH       =  18;            // ST change                           
	public static final int TCH        =  19;            // T-wave change                       
	public static final int SYSTOLE    =  20;            // systole                             
	public static final int DIASTOLE   =  21;            // diastole                            
	public static final int NOTE       =  22;            // comment annotation                  
	public static final int MEASURE    =  23;            // measurement annotation              
	public static final int CODE24     =  24;            // unassigned                          
	public static final int BBB        =  25;            // bundle branch block beat
	public static final int PACESP     =  26;            // pacer spike
	public static final int CODE27     =  27;            // unassigned                          
	public static final int RHYTHM     =  28;            // rhythm change                         
	public static final int CODE29     =  29;            // unassigned                          
	public static final int LEARN      =  30;            // learning                              
	public static final int FLWAV      =  31;            // ventricular flutter wave              
	public static final int VFON       =  32;            // start of ventricular flutter/fibrillation 
	public static final int VFOFF      =  33;            // end of ventricular flutter/fibrillation  
	public static final int AESC       =  34;            // atrial escape beat                  
	public static final int SVESC      =  35;            // supraventricular escape beat (atrial or nodal)          
	public static final int CODE36     =  36;            // unassigned                          
	public static final int NAPC       =  37;            // non-conducted atrial premature beat
	public static final int PFUS       =  38;            // ventricular pre-fusion beat        
	public static final int PQ         =  39;            // PQ junction (beginning of QRS)      
	public static final int JPT        =  40;            // J point (end of QRS)                 
	public static final int RONT       =  41;            // R-on-T premature ventricular contraction

	/**
	 * CODE42 and CODE43 have the same values as PACEON and PACEOFF below, 42 and 43. Comparing
	 * codes cannot tell them apart, and a switch that lists both names for one value will not
	 * compile.
	 */
	public static final int CODE42     =  42;            // unassigned                         
	public static final int CODE43     =  43;            // unassigned                         
	public static final int PACEON     =  42;            // sets pacing toggle on
	public static final int PACEOFF    =  43;            // sets pacing toggle off
	public static final int CODE44     =  44;            // unassigned                         
	public static final int CODE45     =  45;            // unassigned                         
	public static final int CODE46     =  46;            // unassigned                         
	public static final int CODE47     =  47;            // unassigned                         
	public static final int CODE48     =  48;            // unassigned                         
	/**
	 * One past the highest code, and equal to the length of both tables, 49. A valid code c
	 * satisfies 0 <= c < ACMAX.
	 */
	public static final int ACMAX      =  49;            // Maximum value for an annotation code 

	/**
	 * Every unassigned code uses lowercase 'x', so mapping a label back to a code is not
	 * one-to-one; 'x' can stand for any of them. NOTQRS uses uppercase 'X', which is a separate
	 * label.
	 */
	public static final char LABEL_NOTQRS     =  'X';             // not-QRS
	public static final char LABEL_NORMAL     =  'N';             // normal beat
	public static final char LABEL_LBBB       =  'L';             // left bundle branch block beat
	public static final char LABEL_RBBB       =  'R';             // right bundle branch block beat
	public static final char LABEL_ABERR      =  'a';             // aberrated atrial premature beat
	public static final char LABEL_PVC        =  'V';             // premature ventricular contraction
	public static final char LABEL_FUSION     =  'F';             // fusion of ventricular and normal beat
	public static final char LABEL_NPC        =  'J';             // nodal (junctional) premature beat
	public static final char LABEL_APC        =  'A';             // atrial premature contraction
	public static final char LABEL_SVPB       =  'S';             // premature or ectopic supraventricular beat
	public static final char LABEL_VESC       =  'E';             // ventricular escape beat
	public static final char LABEL_NESC       =  'j';             // nodal (junctional) escape beat
	public static final char LABEL_PACE       =  'P';             // paced beat
	public static final char LABEL_UNKNOWN    =  'Q';             // unclassifiable beat
	public static final char LABEL_NOISE      =  '~';             // signal quality change
	public static final char LABEL_CODE15     =  'x';             // unassigned
	public static final char LABEL_ARFCT      =  '|';             // isolated QRS-like artifact
	public static final char LABEL_CODE17     =  'x';             // unassigned
	public static final char LABEL_STCH       =  's';             // ST change
	public static final char LABEL_TCH        =  't';             // T-wave change
	public static final char LABEL_SYSTOLE    =  '{';             // systole
	public static final char LABEL_DIASTOLE   =  '}';             // diastole
	/**
	 * The label is a single quote character, escaped for the char literal.
	 */
	public static final char LABEL_NOTE       =  '\'';            // comment annotation
	public static final char LABEL_MEASURE    =  '*';             // measurement annotation
	public static final char LABEL_CODE24     =  'x';             // unassigned
	public static final char LABEL_BBB        =  'B';             // bundle branch block beat
	public static final char LABEL_PACESP     =  '^';             // pacer spike
	public static final char LABEL_CODE27     =  'x';             // unassigned
	public static final char LABEL_RHYTHM     =  '+';             // rhythm change
	public static final char LABEL_CODE29     =  'x';             // unassigned
	public static final char LABEL_LEARN      =  '?';             // learning
	public static final char LABEL_FLWAV      =  '!';             // ventricular flutter wave
	public static final char LABEL_VFON       =  '[';             // start of ventricular flutter/fibrillation
	public static final char LABEL_VFOFF      =  ']';             // end of ventricular flutter/fibrillation
	public static final char LABEL_AESC       =  'e';             // atrial escape beat
	public static final char LABEL_SVESC      =  'n';             // supraventricular escape beat (atrial or nodal)
	public static final char LABEL_CODE36     =  'x';             // unassigned      
	public static final char LABEL_NAPC       =  'p';             // non-conducted atrial premature beat
	public static final char LABEL_PFUS       =  'f';             // ventricular pre-fusion beat
	public static final char LABEL_PQ         =  '`';             // PQ junction (beginning of QRS)
	public static final char LABEL_JPT        =  '&';             // J point (end of QRS)
	public static final char LABEL_RONT       =  'r';             // R-on-T premature ventricular contraction
	/**
	 * The pacing labels are declared between the CODE42 and CODE43 labels, but only the table
	 * order below decides which label a code gets.
	 */
	public static final char LABEL_PACEON     =  '<'; 			  // set pacing lead marker for the start of all analysis leads
	public static final char LABEL_CODE42     =  'x';             // unassigned
	public static final char LABEL_PACEOFF    =  '>'; 			  // set pacing lead marker for the end of all analysis leads
	public static final char LABEL_CODE43     =  'x';             // unassigned
	public static final char LABEL_CODE44     =  'x';             // unassigned
	public static final char LABEL_CODE45     =  'x';             // unassigned
	public static final char LABEL_CODE46     =  'x';             // unassigned
	public static final char LABEL_CODE47     =  'x';             // unassigned
	public static final char LABEL_CODE48     =  'x';             // unassigned


	/**
	 * Indexed by annotation code, so entries must follow the code values exactly. For example,
	 * ANNOT_LABELS[PVC] is ANNOT_LABELS[5], which is 'V'. Slots 42 and 43 hold the PACEON and
	 * PACEOFF labels. Being final fixes only the array reference; any caller can still assign an
	 * entry, and every reader then sees the change.
	 */
	public static final char[] ANNOT_LABELS = {
		LABEL_NOTQRS,
		LABEL_NORMAL,
		LABEL_LBBB,
		LABEL_RBBB,
		LABEL_ABERR,
		LABEL_PVC,
		LABEL_FUSION,
		LABEL_NPC,
		LABEL_APC,
		LABEL_SVPB,
		LABEL_VESC,
		LABEL_NESC,
		LABEL_PACE,
		LABEL_UNKNOWN,
		LABEL_NOISE,
		LABEL_CODE15,
		LABEL_ARFCT,
		LABEL_CODE17,
		LABEL_STCH,
		LABEL_TCH,
		LABEL_SYSTOLE,
		LABEL_DIASTOLE,
		LABEL_NOTE,
		LABEL_MEASURE,
		LABEL_CODE24,
		LABEL_BBB,
		LABEL_PACESP,
		LABEL_CODE27,
		LABEL_RHYTHM,
		LABEL_CODE29,
		LABEL_LEARN,
		LABEL_FLWAV,
		LABEL_VFON,
		LABEL_VFOFF,
		LABEL_AESC,
		LABEL_SVESC,
		LABEL_CODE36,
		LABEL_NAPC,
		LABEL_PFUS,
		LABEL_PQ,
		LABEL_JPT,
		LABEL_RONT,
		LABEL_PACEON,
		LABEL_PACEOFF,
		LABEL_CODE45,
		LABEL_CODE45,
		LABEL_CODE46,
		LABEL_CODE47,
		LABEL_CODE48
	};

	/**
	 * Parallel to ANNOT_LABELS and indexed the same way: ANNOT_NAMES[PVC] is "PVC". Code 0 is
	 * named "NOT QRS" with a space, so this name differs from the constant's identifier. Slots 42
	 * and 43 carry the pacing names rather than CODE42 and CODE43.
	 */
	public static final String[] ANNOT_NAMES = {
		"NOT QRS",
		"NORMAL",
		"LBBB",
		"RBBB",
		"ABERR",
		"PVC",
		"FUSION",
		"NPC",
		"APC",
		"SVPB",
		"VESC",
		"NESC",
		"PACE",
		"UNKNOWN",
		"NOISE",
		"CODE15",
		"ARFCT",
		"CODE17",
		"STCH",
		"TCH",
		"SYSTOLE",
		"DIASTOLE",
		"NOTE",
		"MEASURE",
		"CODE24",
		"BBB",
		"PACESP",
		"CODE27",
		"RHYTHM",
		"CODE29",
		"LEARN",
		"FLWAV",
		"VFON",
		"VFOFF",
		"AESC",
		"SVESC",
		"CODE36",
		"NAPC",
		"PFUS",
		"PQ",
		"JPT",
		"RONT",
		"PACEON",
		"PACEOFF",
		"CODE44",
		"CODE45",
		"CODE46",
		"CODE47",
		"CODE48"
	};

	/**
	 * Private so that the class is used only as a holder of static constants.
	 */
	private MITAnnotationConstants()
	{
		// constants only, not instantiable
	}
}

/*
 * Holds one beat annotation: a non-negative time offset, an integer annotation code and an
 * optional free-text note. The constructors and both setBeatCode overloads validate their input,
 * and a string label is turned into a code by searching ANNOT_NAMES. The getters turn the code
 * back into a name or a one-character label through ANNOT_NAMES and ANNOT_LABELS. Three predicates
 * test for codes 1, 0 and 5.
 */
package com.gardanex.ecg;

import java.io.Serializable;

public class BeatAnnotation 
	implements IMITAnnotationConstants, IBeatAnnotation, Serializable, Cloneable 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Time offset of the beat. The constructors reject negative values, and no setter changes it
	 * after construction.
	 */
	private long time_mark_;	
	private int annotation_code_;
	/**
	 * Optional note. The two-argument constructors leave it null, and the others store it as
	 * given, null included.
	 */
	private String note_;
	
	public BeatAnnotation(long offset, String beat_label) 
		throws IllegalArgumentException 
	{
		if (offset < 0)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
					"beat offset must be >= 0 [" + offset + "]");
		if (beat_label == null)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
				"null beat label");
		
		time_mark_ = offset; 
		// setBeatCode repeats the null check. A label not found in ANNOT_NAMES leaves code 0
		// rather than failing.
		setBeatCode(beat_label);
	}
	
	public BeatAnnotation(long offset, int code) 
		throws IllegalArgumentException 
	{
		if (offset < 0)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
					"beat offset must be >= 0 [" + offset + "]");
		if (code < 0)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
					"beat code must be >= 0 [" + code + "]");
		
		time_mark_ = offset; 		
		setBeatCode(code);
	}	
	
	public BeatAnnotation(long offset, String beat_label, String note) 
		throws IllegalArgumentException 
	{
		if (offset < 0)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
					"beat offset must be >= 0 [" + offset + "]");
		if (beat_label == null)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
				"null beat label");
		
		time_mark_ = offset; 		
		setBeatCode(beat_label);
		note_ = note;
	}
	
	public BeatAnnotation(long offset, int code, String note) 
		throws IllegalArgumentException 
	{
		if (offset < 0)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
					"beat offset must be >= 0 [" + offset + "]");
		if (code < 0)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
					"beat code must be >= 0 [" + code + "]");
		
		time_mark_ = offset; 		
		setBeatCode(code);
		note_ = note;
	}

	public IBeatAnnotation clone()
	{
		try {
			// Shallow copy through Object.clone, so the note String reference is shared; that is
			// harmless because String is immutable. The catch can't run because the class
			// implements Cloneable.
			return (IBeatAnnotation)super.clone();
		} 
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}	
	/**
	 * Sets the code from the annotation name; unknown names map to code 0.
	 */
	public void setBeatCode(String beat_label)
	throws IllegalArgumentException
	{
		if (beat_label == null)
			throw new IllegalArgumentException ("BeatAnnotation:: setBeatCode - " +
				"null beat code");		

		annotation_code_ = 0;
		// Linear search. If a name appears more than once, the break keeps the first matching
		// index.
		for (int i=0; i<ANNOT_NAMES.length; i++)
			if (ANNOT_NAMES[i].equals(beat_label)) {
				annotation_code_ = i;
				break;
			}
	}	

	public void setBeatCode(int code)
	throws IllegalArgumentException
	{
		if (code < 0)
			throw new IllegalArgumentException ("BeatAnnotation:: constructor - " +
					"beat code must be >= 0 [" + code + "]");
		
		annotation_code_ = code;
	}

	public int getBeatCode()
	{
		return annotation_code_;
	}

	public char getBeatLabel()
	{
		// Any code of 49 or more falls back to 'x'. setBeatCode(int) accepts such codes, so this
		// check keeps ANNOT_LABELS from being indexed with them.
		if (annotation_code_ < 0 || annotation_code_ >= 49)
			return 'x';
		else
			return ANNOT_LABELS[annotation_code_];
	}

	public String getBeatLabelString()
	{
		if (annotation_code_ < 0 || annotation_code_ >= 49) {
			return new String("x");
		}
		else {
			char[] outstr = new char[1];
			outstr[0] = ANNOT_LABELS[annotation_code_];
			return new String(outstr);
		}			
	}		

	public String getBeatName()
	{
		if (annotation_code_ < 0 || annotation_code_ >= 49)
			return "x";
		else
			return ANNOT_NAMES[annotation_code_];
	}

	public long getBeatTime()
	{
		return time_mark_;
	}

	public int getIntBeatTime()
	{
		// The narrowing cast keeps only the low 32 bits, so offsets above Integer.MAX_VALUE come
		// back wrapped and possibly negative.
		return (int)time_mark_;
	}

	public String getBeatNote()
	{
		return note_;
	}

	public boolean isMITNormal()
	{
		if (annotation_code_ == 1)
			return true;
		else
			return false;
	}

	public boolean isMITNotQrs()
	{
		if (annotation_code_ == 0)
			return true;
		else
			return false;
	}

	public boolean isMITPVC()
	{
		if (annotation_code_ == 5)
			return true;
		else
			return false;
	}

	public void print ()
	{
		System.out.println ("Beat: " + getBeatTime()  + " " + getBeatName());
	}
}

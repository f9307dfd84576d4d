/*
 * Keeps beat annotations in a TreeMap keyed by beat time and ordered by BeatTimeComparator, so
 * every walk over entrySet visits beats in that key order. Adding, looking up and removing go
 * through the map, and index-based operations find their position by a linear walk in the same
 * order. The RR statistics pair each beat with the last preceding beat whose code isn't 0,
 * skipping code-0 entries entirely, and differ only in which end of the pair must have code 1. A
 * units flag records whether times are samples or milliseconds, but no value is ever converted
 * with it.
 */
package com.gardanex.ecg;

import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.ecg.util.BeatTimeComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

public class BeatAnnotationList extends TreeMap<Long, IBeatAnnotation> 
			implements IBeatAnnotationList, Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These are instance constants rather than static ones; they serve only as the two values of
	 * time_units_.
	 */
	final int UNITS_SAMPLE = 0;
	final int UNITS_MS = 1;

	private int time_units_;

	public BeatAnnotationList ()
	{
		// The no-argument form starts empty with times marked as samples.
		super (new BeatTimeComparator ());
		time_units_ = UNITS_SAMPLE;
	}

	public BeatAnnotationList (int[] times)
		throws IllegalArgumentException
	{
		this (times, false);
	}

	public BeatAnnotationList (int[] times, boolean tunits_in_ms)
		throws IllegalArgumentException
	{
		super (new BeatTimeComparator ());
		
		if (times == null)
			throw new IllegalArgumentException ("BeatAnnotationList:: constructor -" + 
				" NULL beat times array");		
		if (tunits_in_ms == true)
			time_units_ = UNITS_MS;
		else
			time_units_ = UNITS_SAMPLE;		

		// Each time becomes an annotation labelled "NORMAL", whose code is the index ANNOT_NAMES
		// gives that name, or 0 if the name is absent. A negative time throws from the
		// BeatAnnotation constructor, and the times added before it stay in the list. Equal times
		// collapse into one entry.
		for (int i=0; i<times.length; i++)
			add (new BeatAnnotation(times[i], "NORMAL"));
	}

	public void setTimeUnitsInSamples()
	{
		time_units_ = UNITS_SAMPLE;
	}

	public void setTimeUnitsInMS()
	{
		time_units_ = UNITS_MS;
	}

	public boolean isTimeInSamples()
	{
		if (time_units_ == this.UNITS_SAMPLE)
			return true;
		else
			return false;
	}

	public boolean isTimeInMS()
	{
		if (time_units_ == this.UNITS_MS)
			return true;
		else
			return false;
	}	

	public void add(IBeatAnnotation beat)
		throws IllegalArgumentException
	{
		if (beat == null)
			throw new IllegalArgumentException ("BeatAnnotationList::add - " +
				"NULL beat annotation");
		// put replaces any annotation whose time the comparator deems equal to this one, so at
		// most one beat is kept per time and the later add wins.
		this.put (beat.getBeatTime(), beat);
	}

	public void add(IBeatAnnotationList beatlist)
		throws IllegalArgumentException
	{
		if (beatlist == null)
			throw new IllegalArgumentException ("BeatAnnotationList::add - " +
				"null beat list");
		
		// getBeatTimes returns null for an empty list
		long[] times = beatlist.getBeatTimes();
		if (times == null)
			return;
		
		// This adds the objects that beatlist returns, not clones, so both lists then hold the
		// same annotations.
		for (long l : times)
			add(beatlist.getBeat(l));
		
	}

	public void clear() {
		super.clear();
	}
	/**
	 * Creates a new list and populates it with the beat annotations
	 * in the current object. The beat annotations are themselves
	 * cloned, that is, different objects pointing at the same list aren't
	 * created; the lists themselves are different.
	 */
	public Object clone()
	{
		IBeatAnnotationList newlist = new BeatAnnotationList();
		
		// The units flag is copied first. time_units_ only ever holds one of the two values, so
		// exactly one branch applies.
		if (this.isTimeInSamples())
			newlist.setTimeUnitsInSamples();
		else if (this.isTimeInMS())
			newlist.setTimeUnitsInMS();

		IBeatAnnotation beat = null;

		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			beat = it.getValue();
			// Each beat is cloned, so replacing a beat in one list leaves the other untouched. For
			// BeatAnnotation the clone is shallow.
			newlist.add(beat.clone());			
		}		
		
		
		return (Object)newlist;
	}

	public boolean contains(IBeatAnnotation beat)
		throws IllegalArgumentException
	{
		if (beat == null)
			throw new IllegalArgumentException ("BeatAnnotationList::contains - " +
				"null beat");
		
		// containsValue compares with the annotation's equals. BeatAnnotation doesn't override it,
		// so for that class only the same object matches, not one with equal time and code.
		return super.containsValue(beat);
	}

	public IBeatAnnotation getFirstBeat()
	{
		// firstKey throws NoSuchElementException on an empty map, and getLastBeat's lastKey does
		// the same.
		Long btime = firstKey();
		
		return this.get(btime);
	}

	public IBeatAnnotation getLastBeat()
	{
		Long btime = lastKey();
		
		return this.get(btime);
	}

	public IBeatAnnotation getBeat(long btime)
	{
		return this.get(btime);
	}

	public IBeatAnnotation getClosestBeat(long btime)
	{
		Entry<Long, IBeatAnnotation> before = floorEntry(btime), after = ceilingEntry(btime);
		// floorEntry and ceilingEntry bracket btime. The ceiling beat wins only when it is
		// strictly closer, so a tie goes to the floor beat, and an empty list yields null. With a
		// floor beat at 10, a ceiling beat at 20 and btime 15, both are 5 away, so the beat at 10
		// is returned.
		if (before == null || (after != null && after.getKey() - btime < btime - before.getKey()))
			return after == null ? null : after.getValue();
		return before.getValue();

	}

	public int indexOf(IBeatAnnotation beat)
		throws IllegalArgumentException
	{
		if (beat == null)
			throw new IllegalArgumentException ("BeatAnnotationList::add - " +
				"null beat");
				
		// Membership is checked through contains first. The position is then found by matching
		// beat time, which is unique per key.
		if (this.contains(beat) == false) {
			return -1;
		}

		int idx = 0;
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			IBeatAnnotation lbeat = it.getValue();
			if (lbeat.getBeatTime() == beat.getBeatTime())
				return idx;
			idx++;
		}
		
		return -1;
	}

	public IBeatAnnotation remove(int idx)
	{
			
		int btidx = 0;
		// Walks to position idx. A negative or too-large idx matches nothing and returns null, so
		// remove(beat) on an absent beat, where indexOf gives -1, also returns null.
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			IBeatAnnotation lbeat = it.getValue();
			if (btidx == idx) {
				super.remove(lbeat.getBeatTime());
				return lbeat;
			}
			btidx++;
		}
		
		return null;
	}

	public IBeatAnnotation remove(IBeatAnnotation beat)
		throws IllegalArgumentException
	{
		if (beat == null)
			throw new IllegalArgumentException ("BeatAnnotationList::add - " +
				"null beat");
				
		int idx = indexOf(beat);
		return remove(idx);
	}

	public IBeatAnnotation removeFirstBeat()
	{
		return remove(0);
	}

	public IBeatAnnotation removeLastBeat()
	{
		// On an empty list this asks for index -1 and returns null.
		return remove(size()-1);
	}

	public void removeAnnotations(int code)
	{
		List<IBeatAnnotation> removelist = new ArrayList<IBeatAnnotation>();
		IBeatAnnotation annot = null;

		// Matches are collected first and removed after the walk, because removing from a TreeMap
		// while iterating its entrySet throws ConcurrentModificationException. The label and name
		// overloads use the same two-pass pattern.
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			if (annot.getBeatCode() == code)
	 			removelist.add(annot);
		}		
		
		if (removelist.size() == 0)
			return;
		else {
			for (IBeatAnnotation bt : removelist) {
				remove(bt);
			}
			removelist = null;
		}
	}

	public void removeAnnotations(char label)
	{
		List<IBeatAnnotation> removelist = new ArrayList<IBeatAnnotation>();
		IBeatAnnotation annot = null;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			if (annot.getBeatLabel() == label)
	 			removelist.add(annot);
		}		
		
		if (removelist.size() == 0)
			return;
		else {
			for (IBeatAnnotation bt : removelist) {
				remove(bt);
			}
			removelist = null;
		}
	}

	public void removeAnnotations(String name)
		throws IllegalArgumentException
	{
		if (name == null)
			throw new IllegalArgumentException ("BeatAnnotationList::removeAnnotations - " +
				"null annotation name");
		
		List<IBeatAnnotation> removelist = new ArrayList<IBeatAnnotation>();
		IBeatAnnotation annot = null;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			if (annot.getBeatName().equals(name))
	 			removelist.add(annot);
		}		
		
		if (removelist.size() == 0)
			return;
		else {
			for (IBeatAnnotation bt : removelist) {
				remove(bt);
			}			
			
			removelist = null;
		}
	}

	public int size()
	{
		return super.size();
	}

	public long[] getBeatTimes()
	{
		// An empty list gives null rather than an empty array, and add(IBeatAnnotationList) checks
		// for that.
		if (size() == 0)
			return null;
		
		long [] btlist = new long[size()];
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			IBeatAnnotation annot = it.getValue();
			btlist[count] = annot.getBeatTime();
			count++;
		}		
		
		return btlist; 
	}

	public long[] getBeatTimesOf(String id)
		throws IllegalArgumentException
	{
		if (id == null)
			throw new IllegalArgumentException ("BeatAnnotationList::getBeatTimesOf - " +
				"NULL beat label");
		if (size() == 0)
			return null;
				
		// A temporary map with the same comparator collects the matching times, so the result
		// comes out in the list's key order. The label strings stored as values are never read.
		TreeMap<Long, String> btlist = new TreeMap<Long, String> (this.comparator());
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			IBeatAnnotation annot = it.getValue();
			
			if (annot.getBeatName().equals(id)) {
				btlist.put(annot.getBeatTime(), annot.getBeatLabelString());
			}			
		}		
		
		if (btlist.size() == 0) {
			return null;
		}
		else {
			long [] times = new long [btlist.size()];
			
			int idx = 0;			
			for (Entry<Long, String> it : btlist.entrySet()) {
				Long key = (Long) it.getKey();
				times[idx] = (long)key;
				idx++;
			}
			
			btlist = null;
			
			return times; 
		}
	}

	public long[] getBeatTimesOf(int code)
		throws IllegalArgumentException
	{
		// Returns null both for an empty list and when no beat has the code.
		if (code < 0)
			throw new IllegalArgumentException ("BeatAnnotationList::getBeatTimesOf - " +
					"beat code must be >= 0 [" + code + "]");
		
		if (size() == 0)
			return null;		
			
		TreeMap<Long, String> btlist = new TreeMap<Long, String> (this.comparator());
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			IBeatAnnotation annot = it.getValue();
			
			if (annot.getBeatCode() == code)
				btlist.put(annot.getBeatTime(), annot.getBeatLabelString());
		}		
		
		if (btlist.size() == 0) {
			return null;
		}
		else {
			long [] times = new long [btlist.size()];
			
			int idx = 0;
			for (Entry<Long, String> it : btlist.entrySet()) {
				Long key = (Long) it.getKey();
				times[idx] = (long)key;
				idx++;
			}
			
			btlist = null;
			
			return times;
		}
	}
	/**
	 * Search the annotation list for a beat time close to "btime"
	 * and return the index in the list of that beat.
	 */
	public int getIndexOfBeatTime(long btime)
		throws IllegalArgumentException
	{
		if (btime < 0)
			throw new IllegalArgumentException ("BeatAnnotationList::getIndexOfBeatTime - " +
					"negative beat time [" + btime + "]");
			
		IBeatAnnotation annot = null;
		IBeatAnnotation closest_beat = null;
		// The first beat overwrites the starting value of diff, so that value sets no limit on
		// distance. An empty list returns 0.
		int closest_idx = 0;
		long diff = 10000;
		int idx = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			if (closest_beat == null) {
				diff = Math.abs(btime - annot.getBeatTime());
				closest_beat = annot;
				closest_idx = idx;
			}
			else {
				if (Math.abs(btime - annot.getBeatTime()) < diff) {
					diff = Math.abs(btime - annot.getBeatTime());
					closest_beat = annot;
					closest_idx = idx;
				}
			}
			// The walk stops after the first beat later than btime, without advancing idx, so that
			// beat keeps the index it was compared at. With times 10, 20, 30 and btime 22, 10
			// gives diff 12 and 20 gives diff 2. 30 gives 8, which isn't smaller, and since 30 >
			// 22 the walk ends and returns index 1.
			if (annot.getBeatTime() > btime)
				break;
			else
				idx++;			
		}		
		
		return closest_idx;
	}
	
	public int getMeanRRInterval()
	throws InsufficientDataException
	{
		if (size() <= 1)
			throw new InsufficientDataException ("BeatAnnotationList::getMeanRRInterval - " +
					 "calculations requires 2 or more beats");
		
		IBeatAnnotation last_annot = null;		
		IBeatAnnotation annot = null;		
		long sumrr = 0;
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();			
			
			// Code-0 entries neither add an interval nor become the previous beat, so an interval
			// spans across them. The sum is a long, and the mean truncates through integer
			// division: intervals 10, 10 and 11 give 10.
			if (last_annot != null && !annot.isMITNotQrs()) {
				sumrr += annot.getBeatTime() - last_annot.getBeatTime();
				count++;
			}
			if (!annot.isMITNotQrs())
				last_annot = annot;	
		}		

		// Reached when the list has two or more entries but fewer than two of them have a nonzero
		// code.
		if (count == 0)
			throw new InsufficientDataException ("BeatAnnotationList::getMeanRRInterval - " +
					 "calculations requires 2 or more beats");

		return (int)(sumrr/count);
	}

	public int getMeanNormalRRInterval()
		throws InsufficientDataException
	{
		if (size() <= 1)
			throw new InsufficientDataException ("BeatAnnotationList::getMeanNormalRRInterval - " +
					 "calculations requires 2 or more beats");
		
		IBeatAnnotation last_annot = null;		
		IBeatAnnotation annot = null;		
		long sumrr = 0;
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			// Both ends must be code 1, but last_annot moves to every nonzero-code beat. So a
			// code-1 beat after a beat of another code doesn't pair with an earlier code-1 beat:
			// codes 1, 2, 1 at 10, 20, 30 yield no interval and throw.
			if (last_annot !=null && last_annot.isMITNormal() && annot.isMITNormal()) {
				sumrr += annot.getBeatTime() - last_annot.getBeatTime();
				count++;
			}
			
			if (!annot.isMITNotQrs())
				last_annot = annot;		
		}		
		
		if (count == 0)
			throw new InsufficientDataException ("BeatAnnotationList::getMeanNormalRRInterval - " +
					 "does not contain 2 consecutive normal beats");
		
		return (int)(sumrr/count);
	}	
	/**
	 * Returns a list of the normal-to-normal RR intervals 
	 * in the list.
	 */
	public int[] getNormalRRSeries()
		throws InsufficientDataException
	{
		if (size() <= 1)
			throw new InsufficientDataException ("BeatAnnotationList::getNormalRRSeries - " +
					 "calculations requires 2 or more beats");
		
		IBeatAnnotation last_annot = null;		
		IBeatAnnotation annot = null;		
		int count = 0;
		// Sized to size(), which bounds the count, then copied down to the count found.
		int rr_list[] = new int [this.size()];
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			if (last_annot !=null && last_annot.isMITNormal() && annot.isMITNormal()) {
				// Each difference is cast to int, so an interval beyond the int range wraps.
				rr_list[count] = (int)(annot.getBeatTime() - last_annot.getBeatTime());
				count++;
			}
			if (!annot.isMITNotQrs())
				last_annot = annot;			
		}		
		
		if (count == 0)
			throw new InsufficientDataException ("BeatAnnotationList::getNormalRRSeries - " +
					 "does not contain 2 consecutive normal beats");
		
		int[] result = new int[count];
		for (int i=0; i<count; i++)
			result[i] = rr_list[i];
		
		rr_list = null;
		
		return result;
	}

	public int[] getRRIntervals()
		throws InsufficientDataException
	{
		if (size() <= 1)
			throw new InsufficientDataException ("BeatAnnotationList::getRRIntervals - " +
					 "calculations requires 2 or more beats");

		IBeatAnnotation last_annot = null;		
		IBeatAnnotation annot = null;		
		int count = 0;
		// size()-1 is enough because the first nonzero-code beat never yields an interval.
		int rr_list[] = new int [this.size() - 1];
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			if (last_annot !=null && !annot.isMITNotQrs()) {
				rr_list[count] = (int)(annot.getBeatTime() - last_annot.getBeatTime());
				count++;
			}

			if (!annot.isMITNotQrs())			
				last_annot = annot;	
		}		
		
		if (count == 0)
			throw new InsufficientDataException ("BeatAnnotationList::getRRIntervals - " +
					 "does not contain 2 consecutive normal beats");
		
		return Arrays.copyOf(rr_list, count);		
	}	
	/**
	 * Average RR interval preceding each normal beat; the
	 * previous beat may be any QRS beat.
	 */
	public int getNormalPreRRInterval()
		throws InsufficientDataException
	{
		if (size() <= 1)
			throw new InsufficientDataException ("BeatAnnotationList::getNormalPreRRInterval - " +
					 "calculations requires 2 or more beats");
		
		IBeatAnnotation last_annot = null;		
		IBeatAnnotation annot = null;		
		long sumrr = 0;
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			// Only the current beat needs code 1; the preceding nonzero-code beat may have any
			// code. In main, codes 2, 1, 2, 1, 2 at times 10 to 50 give intervals of 10 before
			// both code-1 beats, so the result is 10.
			if (last_annot !=null && annot.isMITNormal()) {
				sumrr += annot.getBeatTime() - last_annot.getBeatTime();
				count++;
			}
			
			if (!annot.isMITNotQrs())
				last_annot = annot;			
		}		
		
		if (count == 0)
			throw new InsufficientDataException ("BeatAnnotationList::getNormalPreRRInterval - " +
					 "does not contain 2 consecutive normal beats");
		
		return (int)(sumrr/count);		
	}
	/**
	 * RR interval preceding the QRS beat nearest to "btime".
	 */
	public long getPreRRInterval(long btime)
	{
		IBeatAnnotation last_annot = null;
		IBeatAnnotation annot = null;
		long prev_rr = 0;
		
		for (Entry<Long, IBeatAnnotation> et : this.entrySet()) {
			annot = et.getValue();
			
			// Only nonzero-code beats count. At the first one later than btime, the nearer of it
			// and the previous beat is chosen, with ties going to the previous beat, and the
			// interval ending at the chosen beat is returned. With beats 10, 20, 35 and btime 24,
			// 20 is nearer and 20-10=10 is returned; with btime 29, 35 is nearer and 15 is
			// returned.
			if (!annot.isMITNotQrs()) {
				if (annot.getBeatTime() > btime) {
					if (last_annot == null) {
						// When no earlier beat exists, the later beat's own time is returned
						// rather than an interval.
						return annot.getBeatTime();	
					}
					else {
						if (annot.getBeatTime() - btime < btime - last_annot.getBeatTime())
							return annot.getBeatTime() - last_annot.getBeatTime();
						else
							return prev_rr; 
					}
				}
				if (last_annot != null)
					prev_rr = annot.getBeatTime() - last_annot.getBeatTime();
				last_annot = annot;
			}			
		}		
		
		
		// Reached only when no nonzero-code beat is later than btime. It then returns the last
		// interval, or 0 if there was none.
		return prev_rr;
	}	
	
	/**
	 * Builds a new ArrayList in key order, so changes to the list don't affect the map, though the
	 * annotations themselves are shared.
	 */
	public List<IBeatAnnotation> getAnnotationList() {
		List<IBeatAnnotation> annotations = new ArrayList<IBeatAnnotation>();
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annotations.add(it.getValue());			
		}		
		
		return annotations;
	}
	
	/**
	 * RR interval following the QRS beat nearest to "btime".
	 */
	public long getPostRRInterval(long btime)
	{
		IBeatAnnotation last_annot = null;
		IBeatAnnotation next_annot = null;
		IBeatAnnotation annot = null;
		List<IBeatAnnotation> annotations = getAnnotationList();
		
		for (int i=0; i<annotations.size(); i++) {
			annot = annotations.get(i);
			
			// Chooses the nearest nonzero-code beat as getPreRRInterval does and returns the
			// interval from it to the next nonzero-code beat. With beats 10, 20, 35, btime 24
			// picks 20 and returns 15. btime 33 picks 35, which has no successor, so the outer
			// loop finds no further nonzero-code beat and 0 is returned.
			if (!annot.isMITNotQrs()) {
				if (annot.getBeatTime() > btime) {
					if (last_annot == null) {
						// look into next beat
						for (int post_i=i+1; post_i<annotations.size(); post_i++) {
							next_annot = annotations.get(post_i);
							if (!next_annot.isMITNotQrs())
								return next_annot.getBeatTime() - annot.getBeatTime();								
						}
						// The first beat past btime has no later beat with a nonzero code.
						return 0;	
					}
					else {
						if (annot.getBeatTime() - btime < btime - last_annot.getBeatTime()) {
							// New RR becomes pre RR
							for (int post_i=i+1; post_i<annotations.size(); post_i++) {
								next_annot = annotations.get(post_i);
								if (!next_annot.isMITNotQrs())
									return next_annot.getBeatTime() - annot.getBeatTime();								
							}							
						}
						else {
							// Old RR is still the pre RR
							return annot.getBeatTime() - last_annot.getBeatTime();
						}
					}
				}

				last_annot = annot;
			}
		}
		
		// Also reached when btime is at or past every nonzero-code beat, since the last beat has
		// no following interval.
		return 0;
	}	

	public int getNormalPostRRInterval()
		throws InsufficientDataException
	{
		if (size() <= 1)
			throw new InsufficientDataException ("BeatAnnotationList::getNormalPostRRInterval - " +
					 "calculations requires 2 or more beats");
		
		IBeatAnnotation last_annot = null;		
		IBeatAnnotation annot = null;		
		long sumrr = 0;
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			// Each interval starts at a code-1 beat and ends at the next nonzero-code beat of any
			// code.
			if (last_annot !=null && last_annot.isMITNormal() && !annot.isMITNotQrs()) {
				sumrr += annot.getBeatTime() - last_annot.getBeatTime();
				count++;
			}
			if (!annot.isMITNotQrs()) {
				last_annot = annot;					
			}			
		}		
		
		if (count == 0)
			throw new InsufficientDataException ("BeatAnnotationList::getNormalPostRRInterval - " +
					 "does not contain 2 consecutive normal beats");
		
		return (int)(sumrr/count);		
	}

	public int getNumberOfNormals()
		throws InsufficientDataException
	{
		// Unlike the RR methods, a single beat is enough here; only an empty list throws.
		if (size() == 0)
			throw new InsufficientDataException ("BeatAnnotationList::getNumberOfNormals - " +
					 "empty list");
		
		IBeatAnnotation annot = null;
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			if (annot.isMITNormal())
				count++;				
		}		
		
		return count;		
	}	

	public int numberOfEctopics()
		throws InsufficientDataException
	{
		if (size() == 0)
			throw new InsufficientDataException ("BeatAnnotationList::numberOfEctopics - " +
					 "empty list");
		
		IBeatAnnotation annot = null;
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			// Counts only code-5 beats, the code that isMITPVC tests.
			if (annot.isMITPVC())
				count++;				
		}		
		
		return count;		
	}	

	public void print ()
	{
		if (size() == 0) {
			System.out.println("No beats");
			return;
		}

		IBeatAnnotation annot = null;
		int count = 0;
		
		for (Entry<Long, IBeatAnnotation> it : this.entrySet()) {
			annot = it.getValue();
			
			System.out.println("Beat[" + count + "] " + annot.getBeatTime() + " " + annot.getBeatName());
			count++;	
		}				
	}	
	
	public static void main(String[] args) {
		try {
			BeatAnnotationList annotations = new BeatAnnotationList();
			
			// Demo data: times 10 to 50 with codes 2, 1, 2, 1, 2, so every RR interval is 10 and
			// no beat has code 5.
			for (long i=10; i<60; i+=10)
				annotations.add(new BeatAnnotation(i, (int)((i/10) % 2)+1));
			
			annotations.print();
			
		    System.out.println("Mean RR " + annotations.getMeanRRInterval());
		    System.out.println("Mean Pre RR " + annotations.getNormalPreRRInterval());
		    System.out.println("N PVCs " + annotations.numberOfEctopics());
		    int [] rr = annotations.getRRIntervals();
		    for (int i=0; i<rr.length; i++)
		    	System.out.println("RR[" + i + "] " + rr[i]);
		    
		    // Time 41 is a new key, so this adds a sixth beat rather than replacing one.
		    annotations.add(new BeatAnnotation(41, 1));
		    
		    annotations.print();
		    
		}
		catch(Exception e) {
			e.printStackTrace(System.out);
		}
	}
}

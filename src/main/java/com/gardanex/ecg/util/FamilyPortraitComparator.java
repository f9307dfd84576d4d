package com.gardanex.ecg.util;

import com.gardanex.ecg.IFamilyPortrait;
import com.gardanex.ecg.IMITAnnotationConstants;

import java.io.Serializable;
import java.util.Comparator;

/**
 * FamilyPortraitComparator compares segment families by their family annotation
 * code, ordered using a DOMINANT or NONDOMINANT rule.
 * <p> Families without an annotation (code 0) are ranked as code 9999.
 * If families have the same annotation code, the number of children decides,
 * and if that is equal too, the largest child value of each family is used
 * as tiebreaker.
 */
public class FamilyPortraitComparator implements Comparator<IFamilyPortrait>,IMITAnnotationConstants,Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * DOMINANT sorts annotation codes ascending, more children first, then larger child value
	 * first. NONDOMINANT reverses all three.
	 */
	private final int NONDOMINANT = 0;
    private final int DOMINANT = 1;
    private int order_ = NONDOMINANT;

    /**
     * The no-argument form uses DOMINANT order.
     */
    public FamilyPortraitComparator() {
        order_ = DOMINANT;
    }

    public FamilyPortraitComparator(String order) throws IllegalArgumentException {
        if (order==null) throw new IllegalArgumentException("FamilyPortraitComparator::constructor - null order indicator");
        // The prefix match ignores case, so "dominant" or "Dominant-x" are accepted too.
        if (order.toUpperCase().startsWith("NONDOMINANT")) order_ = NONDOMINANT;
        else if (order.toUpperCase().startsWith("DOMINANT")) order_ = DOMINANT;
        else throw new IllegalArgumentException("FamilyPortraitComparator::constructor - invalid order indicator "+order);
    }

    public int compare(IFamilyPortrait family1, IFamilyPortrait family2) {
        // denote unfound types as 9999 so they rank at the end of the list
        int code1 = family1.getFamilyAnnotation();
        // In DOMINANT order this puts unannotated families after all coded ones. In NONDOMINANT
        // order they come first.
        if (code1==0) code1 = 9999; // always reassign unfound types to endpoint (0 means unfound)
        int code2 = family2.getFamilyAnnotation();
        if (code2==0) code2 = 9999; // always reassign unfound types to endpoint (0 means unfound)
        if (code1 == code2) {
            int diff = 0;
            int ldiff = family2.numberOfChildren() - family1.numberOfChildren();
            // Two childless families with the same code compare equal without reading the children
            // lists.
            if (ldiff==0 && family1.numberOfChildren()==0) return 0;
            if (ldiff==0) {
                // use age of families as tie breaker
                long[] children = family1.getChildrenList();
                long oldest1 = children[0];
                for (int i=1; i<children.length; i++) {
                    if (children[i]>oldest1) oldest1 = children[i];
                }
                children = family2.getChildrenList();
                long oldest2 = children[0];
                for (int i=1; i<children.length; i++) {
                    if (children[i]>oldest2) oldest2 = children[i];
                }
                ldiff = (int) (oldest2 - oldest1);
                if (ldiff>0) diff = 1;
                else if (ldiff<0) diff = -1;
            }
            else if (ldiff>0) diff = 1;
            else if (ldiff<0) diff = -1;
            if (order_==NONDOMINANT) return -diff; // reverse order
            else return diff;  // minimum at start of collection
        }
        else {
            // e.g. codes 3 and 7 give diff 4. DOMINANT returns -4, so code 3 sorts first.
            int diff = code2 - code1;
            if (order_==DOMINANT) return -diff;
            else return diff;  // minimum at start of collection
        }
    }
    
    public static void main(String[] args) {
    }
}

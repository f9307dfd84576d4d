package com.gardanex.ecg.criteria;

import com.gardanex.ecg.IPatientEcg;
import com.gardanex.ecg.diagnosis.IDiagnosis;
import com.gardanex.ecg.diagnosis.IDxStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a small set of useful static functions for performing
 * simple diagnostic criteria operations on GE12SL diagnostic criteria
 * stored on IPatientEcg objects
 * 
 *
 */
public final class GE12SLCriteriaUtil extends CriteriaUtil
{
	
	/**
	 * Private to prevent instantiation
	 */
	private GE12SLCriteriaUtil()
    {
    }
    
    /**
     * Returns a string containing all diagnosis statements with the "|" as a
     * delimiter -OR- null on error
     */
    public static String dumpStatements(IPatientEcg ecg)
    {
        // Delegates with "|" as the delimiter, so two statements come back as "A|B".
        return dumpStatements(ecg, "|");
    }
    
    /**
     * Returns a string containing all diagnosis statements with the specified
     * delimiter -OR- null on error
     */
    public static String dumpStatements(IPatientEcg ecg, String delimiter)
    {
        try
        {
            // Any exception, such as a null ecg, falls to the catch below and yields null.
            IDiagnosis dx = (IDiagnosis) ecg.getDiagnosis("GE 12SL");
            // With no GE 12SL diagnosis the buffer stays empty, so the result is "", not null.
            StringBuffer dxtxt = new StringBuffer(128);
            if(dx != null)
            {
                // Takes every statement, including ones marked deleted, so deleted text is dumped
                // too.
                List<IDxStatement> dxstmts = dx.getAllDiagnosisStatements();
                for(int i=0; i<dxstmts.size(); i++)
                {
                    // Puts the delimiter only between entries, never before the first or after the
                    // last.
                    if(dxtxt.length() > 0)
                    {
                        dxtxt.append(delimiter);
                    }
                    IDxStatement dxstmt = (IDxStatement) dxstmts.get(i);
                    dxtxt.append(dxstmt.getFullStatement());
                }
            }
            return(dxtxt.toString());
        }
        catch(Exception e)
        {
        }
        return(null);
    }
    
    /**
     * Returns true if the ecg contains the specified diagnostic code
     */
    public static boolean DXCodeContains(IPatientEcg ecg, String dxcode)
    {
        try
        {
            // A null ecg, null code or null dxcode throws here or in the loop and ends the whole
            // search with false.
            IDiagnosis dx = (IDiagnosis) ecg.getDiagnosis("GE 12SL");
            if(dx != null)
            {
                List<IDxStatement> dxstmts = dx.getAllDiagnosisStatements();
                for(int i=0; i<dxstmts.size(); i++)
                {
                    IDxStatement dxstmt = (IDxStatement) dxstmts.get(i);
                    String code = dxstmt.getCode();
                    // Substring match, not equality: "LVH" also matches "LVH2" and an edited
                    // "LVH*". Deleted statements are searched as well.
                    if(code.indexOf(dxcode) >= 0)
                    {
                        return(true);
                    }
                }
            }
        }
        catch(Exception e)
        {
        }
        return(false);
    }
    
    /**
     * Returns true if the ecg contains LVH
     */
    public static boolean DXCodeContainsLVH(IPatientEcg ecg)
    {
    	// Because matching is by substring, this is true for "LVH2" and "LVH3" too, but not for
    	// "BIVH".
    	return(DXCodeContains(ecg, "LVH"));
    }
    
    /**
     * Returns true if the ecg contains RBBB
     */
    public static boolean DXCodeContainsRBBB(IPatientEcg ecg)
    {
    	// Substring match also accepts "IRBBB" and "RBBBRVH".
    	return(DXCodeContains(ecg, "RBBB"));
    }
    
    /**
     * Returns true if the ecg contains LBBB
     */
    public static boolean DXCodeContainsLBBB(IPatientEcg ecg)
    {
    	// Substring match also accepts "ILBBB".
    	return(DXCodeContains(ecg, "LBBB"));
    }
    
    /**
     * Returns true if the ecg contains any occurance of the
     * diagnostic codes in the provided code list
     */
    public static boolean hasDXCodes(IPatientEcg ecg,
    		List<String> dxcodes)
    {
    	
    	// With no statement list, only exact code matches count.
    	return(hasDXCodes(ecg, dxcodes, null));
    }
    
    /**
     * Returns true if the ecg contains any occurance of the
     * diagnostic codes in the provided code list or any diagnostic
     * statement in the provided statement list
     */
    public static boolean hasDXCodes(IPatientEcg ecg,
    		List<String> dxcodes,
    		List<String> stmts)
    {
        try
        {
            // A null dxcodes or ecg throws and is caught, so the result is false rather than an
            // exception.
            IDiagnosis dx = (IDiagnosis) ecg.getDiagnosis("GE 12SL");
            if(dx != null)
            {
            	// check for codes
                List<IDxStatement> dxstmts = dx.getAllDiagnosisStatements();
                for(int i=0; i<dxstmts.size(); i++)
                {
                    IDxStatement dxstmt = (IDxStatement) dxstmts.get(i);
                    String code = dxstmt.getCode();
                    // Exact equality through List.contains, so an edited code carrying a trailing
                    // "*" does not match. Deleted statements still count.
                    if(dxcodes.contains(code))
                    {
                        return(true);
                    }
                }
                
                // check for statements
                if(stmts != null && stmts.size() > 0)
                {
	                // Runs only after no code matched, so a code hit returns before any statement
	                // text is scanned.
	                for(int i=0; i<dxstmts.size(); i++)
	                {
	                    IDxStatement dxstmt = (IDxStatement) dxstmts.get(i);
	                    String fullstmt = dxstmt.getFullStatement();
	                    for(int n=0; n<stmts.size(); n++)
	                    {
	                    	// Case-sensitive substring search of the full statement, which
	                    	// includes the "(code)" prefix and the reasons text.
	                    	if(fullstmt.indexOf(stmts.get(n)) >= 0)
	                    	{
	                    		return(true);
	                    	}
	                    }
	                }
                }
            }
        }
        catch(Exception e)
        {
        }
        return(false);
    }
    
    /**
     * Returns true if the ecg contains bad quality criteria
     */
    public static boolean hasBadQuality(IPatientEcg ecg)
    {
    	// Matching here is exact, unlike DXCodeContains, so only these listed codes count.
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("ARM");
    	dxcodes.add("QCERR");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains electornic pacemaker criteria
     */
    public static boolean hasElectronicPacemaker(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("DPCK");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains RBBB criteria
     */
    public static boolean hasRBBB(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("RBBB");
    	dxcodes.add("RBBBRVH");
    	dxcodes.add("IRBBB");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains LBBB criteria
     */
    public static boolean hasLBBB(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("LBBB");
    	dxcodes.add("ILBBB");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains LVH criteria
     */
    public static boolean hasLVH(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("LVH");
    	dxcodes.add("LVH2");
    	dxcodes.add("LVH3");
    	dxcodes.add("BIVH");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains early repolarization criteria
     */
    public static boolean hasEarlyRepolarization(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("SERYR1");
    	dxcodes.add("SERYR2");
    	dxcodes.add("REPOL");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains pericarditis criteria
     */
    public static boolean hasPericarditis(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	// SERYR1 is also listed in hasEarlyRepolarization, so a statement with that code makes
    	// both methods return true.
    	dxcodes.add("SERYR1");
    	dxcodes.add("PCARD");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains AMI criteria
     */
    public static boolean hasAMI(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("ACUMI");
    	dxcodes.add("IIOHAI");
    	dxcodes.add("AIOHAI");
    	dxcodes.add("LIOHAI");
    	dxcodes.add("ALIHAI");
    	dxcodes.add("ILIHAI");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains ischemia criteria
     */
    public static boolean hasIschemia(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("LT");
    	dxcodes.add("IT");
    	dxcodes.add("ALT");
    	dxcodes.add("ILT");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains antero-septral MI criteria
     */
    public static boolean hasAnteroSeptalMI(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	// The result comes from finding this text inside a full statement, as in the other
    	// statement-based checks below.
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Anteroseptal infarct");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains anterior MI criteria
     */
    public static boolean hasAnteriorMI(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Anterior infarct");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains inferior MI criteria
     */
    public static boolean hasInferiorMI(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Inferior infarct");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains lateral MI criteria
     */
    public static boolean hasLateralMI(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Lateral infarct");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains posterior MI criteria
     */
    public static boolean hasPosteriorMI(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Posterior infarct");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains NSR criteria
     */
    public static boolean hasNSR(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("NSR");
    	return(hasDXCodes(ecg, dxcodes));
    }
    
    /**
     * Returns true if the ecg contains atrial fibrillation criteria
     */
    public static boolean hasAtrialFib(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Atrial fibrillation");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains atrial flutter criteria
     */
    public static boolean hasAtrialFlutter(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Atrial flutter");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains SVT criteria
     */
    public static boolean hasSVT(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	stmts.add("Sinus tachycardia");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
    
    /**
     * Returns true if the ecg contains AMI suspected criteria
     */
    public static boolean hasAMISuspected(IPatientEcg ecg)
    {
    	List<String> dxcodes = new ArrayList<String>();
    	dxcodes.add("XXX");
    	List<String> stmts = new ArrayList<String>();
    	// The asterisks are part of the search text and must appear literally in the statement.
    	stmts.add("*** ACUTE MI SUSPECTED ***");
    	return(hasDXCodes(ecg, dxcodes, stmts));
    }
}

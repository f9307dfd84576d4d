package com.gardanex.ecg.criteria;

import com.gardanex.ecg.IPatientEcg;
import com.gardanex.ecg.diagnosis.IDiagnosis;
import com.gardanex.ecg.diagnosis.IDxStatement;
import com.gardanex.util.TextUtil;

import java.util.List;
import java.util.Properties;

/**
 * Provides querying methods to interpret ECG diagnostic statements and to look up the criteria ids
 * used to find them.
 *
 * <p>Diagnostic statements are objects as defined in {@link IDxStatement}. Some of them contain
 * information such as an ACI-TIPI or TPI score, which can be parsed from the diagnostic string.
 */
public class CriteriaUtil {

	/**
	 * All members are static. The protected constructor blocks instances from other packages but
	 * still allows subclasses.
	 */
	protected CriteriaUtil() {
	}

	/**
	 * <p>Retrieves the set of diagnosis criteria stored under the given key. The value of the key is
	 * expected to be a comma separated list of criteria ids.
	 *
	 * @param cid     Criteria id to lookup.
	 * @param properties Properties to search for the criteria (values should be comma
	 *                   seperated).
	 * @return          The list of criteria associated with the key. If a null properties object is
	 *                   given or the key is not found, the default standard criteria are returned.
	 */
	public static String[] getCriteriaIDs(String cid, Properties properties) {
		// Use the configured list when the property is set
		if (properties != null && properties.getProperty(cid) != null) {
			// Get the key/value
			List<String> critlist = TextUtil.parseString(properties.getProperty(cid), ",");
			// Keeps the configured order, which lookups such as getACITIPIScore treat as priority.
			// A key that is not set falls back to the standard defaults whatever the key. The
			// category methods check their key first, so they never reach that fallback.
			String[] crit = new String[critlist.size()];
			for (int i = 0; i < critlist.size(); i++) {
				crit[i] = critlist.get(i);
			}

			return crit;
		} else {
			// Just return a static value
			return getDefaultStandardCriteriaIDs();
		}
	}

	/**
	 * Returns the criteria ids that should be searched for an ACI-TIPI score.
	 *
	 * <p>For this method (and the other similar methods that lookup criteria ids), it uses the default
	 * system properties to search for criteria. If you have a custom property object you
	 * should call {@link #getACITIPICriteriaIDs(Properties)} for explicit lookup.
	 *
	 * @return The criteria ids to use to lookup ACI-TIPI diagnostic statements from.
	 */
	public static String[] getACITIPICriteriaIDs() {
		// Reads the live JVM system properties on every call, so a property changed at runtime
		// affects the next lookup.
		return getACITIPICriteriaIDs(System.getProperties());
	}

	/**
	 * Same method as {@link #getACITIPICriteriaIDs()} except allows you to specify the properties
	 * object to use for explit lookup.
	 *
	 * @param properties Properties to search for custom criteria values.
	 * @return          The criteria ids found, or the defaults if none are configured.
	 */
	public static String[] getACITIPICriteriaIDs(Properties properties) {
		// Use the configured list when the property is set
		if (properties != null && properties.getProperty("criteria.acitipi.dx") != null) {
			// The key was just found, so getCriteriaIDs always takes the configured list here and
			// never its standard fallback.
			return getCriteriaIDs("criteria.acitipi.dx", properties);
		} else {
			return getDefaultACITIPICriteriaIDs();
		}
	}

	/**
	 * A new array is built on every call, so callers may modify it. Order is lookup priority in
	 * getACITIPIScore.
	 */
	public static String[] getDefaultACITIPICriteriaIDs() {
		String[] criteria_ids = new String[]{
				"HP TraceMaster",
				"HP ECLST6",
				"HP ECLST0",
				"HP ECLST8",
				"HP ECLST9",
				"GE 12SL",
				"PYRAMIS",
				"CCSI ACITIPI"
		};
		return criteria_ids;
	}

	/**
	 * Returns the criteria ids that should be searched for a TPI score.
	 *
	 * @return  The criteria ids.
	 */
	public static String[] getTPICriteriaIDs() {
		return getTPICriteriaIDs(System.getProperties());
	}

	public static String[] getTPICriteriaIDs(Properties properties) {
		// Use the configured list when the property is set
		if (properties != null && properties.getProperty("criteria.tpi.dx") != null) {
			return getCriteriaIDs("criteria.tpi.dx", properties);
		} else {
			return getDefaultTPICriteriaIDs();
		}
	}

	/**
	 * A new array is built on every call, so callers may modify the result.
	 */
	public static String[] getDefaultTPICriteriaIDs() {
		String[] criteria_ids = new String[]{
				"HP TraceMaster",
				"HP ECLSH0",
				"HP ECLSH8",
				"HP ECLSH9",
				"GE 12SL",
				"CCSI TPI"
		};
		return criteria_ids;
	}

	/**
	 * Returns all retrievable criteria ids for adult information from either default or custom values.
	 * Note that if default values are being used, as opposed to custom criteria values in the
	 * underlying system properties, only HP, PYRAMIS and GE criteria are used and CCSI criteria are
	 * not included.
	 *
	 * @return          Criteria ids defined from the system properties.
	 */
	public static String[] getAdultCriteriaIDs() {
		return getAdultCriteriaIDs(System.getProperties());
	}

	/**
	 * Returns all retrievable criteria ids for adult information from either default or custom values.
	 * Note that if default values are being used, as opposed to custom criteria values in the
	 * underlying properties, only HP, PYRAMIS and GE criteria are used and CCSI criteria are not
	 * included.
	 *
	 * @param properties Properties to search.
	 * @return          The criteria ids found.
	 */
	public static String[] getAdultCriteriaIDs(Properties properties) {
		// Use the configured list when the property is set
		if (properties != null && properties.getProperty("criteria.adult.dx") != null) {
			return getCriteriaIDs("criteria.adult.dx", properties);
		} else {
			return getDefaultAdultCriteriaIDs();
		}
	}

	/**
	 * Order matters: the isDx and isDxStmt overloads without a criteria id use the first of these
	 * that has any statements. These defaults are used even when "criteria.adult.dx" is set.
	 */
	public static String[] getDefaultAdultCriteriaIDs() {
		String[] criteria_ids = new String[]{
				"HP TraceMaster",
				"HP ECLS08",
				"HP ECLS09",
				"PYRAMIS",
				"GE 12SL"
		};
		return criteria_ids;
	}

	/**
	 * Returns all retrievable criteria ids for pediatric information from either default or custom values.
	 * Note that if default values are being used, as opposed to custom criteria values in the
	 * underlying system properties, only HP is used for pediatric ecg criteria.
	 *
	 * @return          Criteria ids defined from the system properties.
	 */
	public static String[] getPediatricCriteriaIDs() {
		return getPediatricCriteriaIDs(System.getProperties());
	}

	/**
	 * Returns all retrievable criteria ids for pediatric information from custom values. Note that
	 * if default values are being used, as opposed to custom criteria values in the underlying
	 * properties, only HP is used for pediatric ecg criteria.
	 *
	 * @param properties Custom properties for finding pediatric criteria values
	 * @return          Criteria ids defined from the given Properties reference.
	 */
	public static String[] getPediatricCriteriaIDs(Properties properties) {
		// Use the configured list when the property is set
		if (properties != null && properties.getProperty("criteria.pediatric.dx") != null) {
			return getCriteriaIDs("criteria.pediatric.dx", properties);
		} else {
			return getDefaultPediatricCriteriaIDs();
		}
	}

	public static String[] getDefaultPediatricCriteriaIDs() {
		String[] criteria_ids = new String[]{
				"HP TraceMaster",
				"HP ECLSP4"
		};
		return criteria_ids;
	}

	/**
	 * Returns all retrievable criteria ids for standard information from either default or custom values.
	 * The default standard criteria are the HP adult and pediatric criteria and GE 12SL.
	 *
	 * @return          Criteria ids defined from the system properties.
	 */
	public static String[] getStandardCriteriaIDs() {
		return getStandardCriteriaIDs(System.getProperties());
	}

	public static String[] getStandardCriteriaIDs(Properties properties) {
		// Use the configured list when the property is set
		if (properties != null && properties.getProperty("criteria.default.dx") != null) {
			return getCriteriaIDs("criteria.default.dx", properties);
		} else {
			return getDefaultStandardCriteriaIDs();
		}
	}

	/**
	 * This is also the fallback of getCriteriaIDs for any key that is not set.
	 */
	public static String[] getDefaultStandardCriteriaIDs() {
		String[] criteria_ids = new String[]{
				"HP TraceMaster",
				"HP ECLS08",
				"HP ECLS09",
				"HP ECLSP4",
				"GE 12SL"
		};
		return criteria_ids;
	}

	/**
	 * Returns the standard, ACI-TIPI and TPI criteria identifiers from the system properties or the
	 * default values.
	 *
	 * @return          The array of criteria ids.
	 */
	public static String[] getAllCriteriaIDs() {
		return getAllCriteriaIDs(System.getProperties());
	}

	/**
	 * Explicitly searches the standard, ACI-TIPI and TPI criteria ids from the given properties
	 * object rather than the system properties.
	 *
	 * @param properties Properties to search for criteria.
	 * @return          Identifiers available in the given properties.
	 */
	public static String[] getAllCriteriaIDs(Properties properties) {
		String[] std_ids = getStandardCriteriaIDs(properties);
		String[] aci_ids = getACITIPICriteriaIDs(properties);
		String[] tpi_ids = getTPICriteriaIDs(properties);
		int count = 0;
		// Concatenates standard, ACI-TIPI and TPI ids in that order with no de-duplication. With
		// all defaults this is 5 + 8 + 6 = 19 entries, and "HP TraceMaster" and "GE 12SL" each
		// appear three times.
		String[] cids = new String[std_ids.length + aci_ids.length + tpi_ids.length];
		for (int i = 0; i < std_ids.length; i++) {
			cids[count] = std_ids[i];
			count++;
		}
		for (int i = 0; i < aci_ids.length; i++) {
			cids[count] = aci_ids[i];
			count++;
		}
		for (int i = 0; i < tpi_ids.length; i++) {
			cids[count] = tpi_ids[i];
			count++;
		}
		return cids;
	}


	/**
	 * Loops through the ACI-TIPI specific criteria ids and takes the diagnosis of the first criteria
	 * found on the ECG, from which the ACI-TIPI score is parsed.
	 *
	 * @param ecg       The ECG to analyze.
	 * @return          The ACI-TIPI score or -1 if none found.
	 * @throws java.lang.IllegalArgumentException
	 *                   Thrown if null ECG given.
	 */
	public static double getACITIPIScore(IPatientEcg ecg) throws IllegalArgumentException {
		return getACITIPIScore(ecg, -1);
	}

	/**
	 * Loops through a custom set of ACI-TIPI specific criteria ids and takes the diagnosis of the
	 * first criteria found on the ECG, from which the ACI-TIPI score is parsed.
	 *
	 * @param ecg       The ECG to analyze.
	 * @param properties Properties to search for criteria.
	 * @return          The ACI-TIPI score or -1 if none found.
	 * @throws java.lang.IllegalArgumentException
	 *                   Thrown if null ECG given.
	 */
	public static double getACITIPIScore(IPatientEcg ecg, Properties properties) throws IllegalArgumentException {
		return getACITIPIScore(ecg, -1, properties);
	}

	/**
	 * Loops through the ACI-TIPI specific criteria ids and takes the diagnosis of the first criteria
	 * found on the ECG, from which the ACI-TIPI score is parsed.
	 *
	 * @param ecg       The ECG to analyze.
	 * @param default_v The default ACI-TIPI score to use if none found.
	 * @return          The ACI-TIPI score or the default if none found.
	 * @throws java.lang.IllegalArgumentException
	 *                   Thrown if null ECG given.
	 */
	public static double getACITIPIScore(IPatientEcg ecg, double default_v) throws IllegalArgumentException {
		return getACITIPIScore(ecg, default_v, System.getProperties());
	}

	/**
	 * Loops through a custom set of ACI-TIPI specific criteria ids and takes the diagnosis of the
	 * first criteria found on the ECG, from which the ACI-TIPI score is parsed.
	 *
	 * @param ecg       The ECG to analyze.
	 * @param default_v The default ACI-TIPI score to use if none found.
	 * @param properties Properties to search for criteria.
	 * @return          The ACI-TIPI score or the default if none found.
	 * @throws java.lang.IllegalArgumentException
	 *                   Thrown if null ECG given.
	 */
	public static double getACITIPIScore(IPatientEcg ecg, double default_v, Properties properties) throws IllegalArgumentException {
		String[] criteria_ids = getACITIPICriteriaIDs(properties);
		return getACITIPIScore(ecg, criteria_ids, default_v);
	}

	/**
	 * True when any criteria listed on the ECG has at least one statement. A null or empty
	 * criteria list gives false, and a null ECG throws IllegalArgumentException.
	 */
	public static boolean has12LDiagnosis(IPatientEcg ecg) throws IllegalArgumentException {
		if (ecg == null) {
			throw new IllegalArgumentException("CriteriaUtil::getACITIPIScore - null ECG");
		} else {
			List<String> critids = ecg.getCriteriaList();
			if (critids == null || critids.size() == 0) {
				return false;
			} else {
				int max_stmts = 0;
				IDiagnosis dx = null;
				for (int i = 0; i < critids.size(); i++) {
					dx = ecg.getDiagnosis(critids.get(i));
					if (dx != null && dx.getNumberOfDiagnosis() > max_stmts) {
						max_stmts = dx.getNumberOfDiagnosis();
					}
				}
				if (max_stmts > 0)
					return true;
				else
					return false;
			}
		}
	}

	/**
	 * Loops a custom set of ACI-TIPI specific criteria ids and takes the diagnosis of the first
	 * criteria found on the ECG. The score is parsed from the statement with the "TIPI" code or,
	 * failing that, from the first statement containing an ACI-TIPI phrase.
	 *
	 * @param ecg       The ECG to analyze.
	 * @param criteria_ids The criteria ids to search.
	 * @param default_v The default ACI-TIPI score to use if none found.
	 * @return          The ACI-TIPI score or the default if none found.
	 * @throws java.lang.IllegalArgumentException
	 *                   Thrown if null ECG given.
	 */
	public static double getACITIPIScore(IPatientEcg ecg, String[] criteria_ids, double default_v) throws IllegalArgumentException {
		if (ecg == null) {
			throw new IllegalArgumentException("CriteriaUtil::getACITIPIScore - null ECG");
		} else {
			// Any exception during lookup or parsing gives default_v. This includes a null
			// criteria_ids array and a statement with a null code or text. Only a null ECG throws.
			try {
				IDiagnosis dx = null;
				// Criteria order sets priority. The first id whose diagnosis is non-null is used
				// even if it has no statements. Later ids are then not tried, and the result is
				// default_v.
				for (int i = 0; i < criteria_ids.length; i++) {
					dx = ecg.getDiagnosis(criteria_ids[i]);
					if (dx != null) {
						break;
					}
				}

				if (dx == null) {
					return default_v;
				} else {
					// First look for the "TIPI" code and use that value
					List<IDxStatement> dxstmts = dx.getAllDiagnosisStatements();
					if (dxstmts != null && dxstmts.size() > 0) {
						for (int i = 0; i < dxstmts.size(); i++) {
							IDxStatement dxstmt = dxstmts.get(i);
							// A statement with the exact code "TIPI" wins over the phrase search
							// below, even when a phrase statement comes earlier in the list.
							if (dxstmt.getCode().equals("TIPI")) {
								// The one-argument overload is used here, so an unparsable
								// statement gives -1 and not default_v.
								return CriteriaUtil.getACITIPIScore(dxstmt.getStatement());
							}
						}

						// IF this is still not found, then the statement might just
						// contain the phrase ACI-TIPI, TIPI= or HP=
						for (int i = 0; i < dxstmts.size(); i++) {
							IDxStatement dxstmt = dxstmts.get(i);
							// Reached only when no statement has the "TIPI" code. The first
							// statement containing any of these phrases is parsed, and later
							// matches are ignored.
							if (dxstmt.getStatement().indexOf("ACI-TIPI") >= 0 ||
									dxstmt.getStatement().indexOf("TIPI=") >= 0 ||
									dxstmt.getStatement().indexOf("TIPI =") >= 0 ||
									dxstmt.getStatement().indexOf("HP=") >= 0 ||
									dxstmt.getStatement().indexOf("HP =") >= 0) {
								return CriteriaUtil.getACITIPIScore(dxstmt.getStatement());
							}
						}
						return default_v;
					} else {
						return default_v;
					}
				}
			} catch (Exception err) {
				return default_v;
			}
		}
	}

	/**
	 * Returns -1 when no score can be parsed. A null statement throws IllegalArgumentException.
	 */
	public static double getACITIPIScore(String dxstmt) throws IllegalArgumentException {
		return getACITIPIScore(dxstmt, -1);
	}

	/**
	 * To get the ACI-TIPI score we must parse the the acitipi value from the diagnostic statement
	 *
	 * @param dxstmt The diagnostic statement.
	 * @param default_v The value to return if no score can be parsed.
	 * @return The acitipi score.
	 */
	public static double getACITIPIScore(String dxstmt, double default_v) throws IllegalArgumentException {
		if (dxstmt == null) {
			throw new IllegalArgumentException("CriteriaUtil::getACITIPIScore - null Dx statement");
		} else {
			// The acitipi score is listed as: XXXX=36.1% or ACI-TIPI=36.1%, so it is right
			// after the equal sign up to the %.
			int idx = dxstmt.indexOf("=");
			// Only the first "=" in the statement is used, so an earlier "=" in unrelated text
			// moves the start of the parsed range.
			if (idx < 0) {
				return default_v;
			} else {
				// Find the ending % after the equal sign
				int idx2 = dxstmt.indexOf("%", idx);
				try {
					// Parses the text between the first "=" and the next "%" after it. For
					// example, "..HP=36.1%......9 6 LEAD" yields "36.1", which gives 36.1. If no
					// "%" follows the "=", indexOf returns -1 and substring throws. That
					// exception, or non-numeric text between the two markers, is caught and gives
					// default_v.
					return Double.parseDouble(dxstmt.substring(idx + 1, idx2).trim());
				} catch (Exception err) {
					return default_v;
				}
			}
		}
	}

	/**
	 * The ACI-TIPI diagnostic statement can contain some standard codes position at the end of the
	 * reading noted in parentheses. Here is a sample statement:
	 *
	 * MILD DEPRESSION PROBABLY DUE TO LVH OR OTHER CAUSES CONSIDER ST CHANGE REQUIRING TREATMENT (6g)
	 * ..HP=36.1%......9 6 LEAD ST (1 2 8 9) / AGE(1) / Q(1) / SM% &gt; 0.1 mV (1) / ST/T (1)
	 *
	 * This method parses the space separated codes inside the last pair of parentheses and
	 * returns them in a list of strings. If no codes are found a null value is returned.
	 *
	 * @param dxstmt The diagnostic statement.
	 * @return The parsed list of returned codes or null if none found.
	 */
	public static List<String> getACITIPICodes(String dxstmt) throws IllegalArgumentException {
		if (dxstmt == null) {
			throw new IllegalArgumentException("CriteriaUtil::getACITIPICodes - null Dx statement");
		} else {
			// Find the starting point for where the code starts. The code is in the last parentheses
			// of the diagnostic statement
			int idx1 = dxstmt.lastIndexOf("(");
			if (idx1 < 0) {
				return null;
			} else {
				// Find the end of the code for this
				int idx2 = dxstmt.lastIndexOf(")");
				// A "(" after the final ")" means there is no closed pair at the end, so no codes
				// are returned.
				if (idx2 < 0 || idx2 < idx1) {
					return null;
				} else {
					// Uses the last "(" and the last ")". In the sample statement only "1" from
					// "ST/T (1)" is returned, not the earlier codes.
					String tmpv = dxstmt.substring(idx1 + 1, idx2);
					return TextUtil.parseString(tmpv, " ");
				}
			}
		}
	}

	/**
	 * To get the TPIWO score we must parse the the tpiwo value from the diagnostic statement
	 *
	 * @param dxstmt The diagnostic statement.
	 * @return The tpiwo score.
	 */
	public static double getTPIWOScore(String dxstmt) throws IllegalArgumentException {
		if (dxstmt == null) {
			throw new IllegalArgumentException("CriteriaUtil::getTPIWOScore - null Dx statement");
		} else {
			// The tpiwo score is listed as: XXXX .. 1.25 / 0 .. flags
			int idx1 = dxstmt.indexOf(".. ");
			if (idx1 < 0) {
				// fall back to the "48 Hrs" marker
				idx1 = dxstmt.lastIndexOf("48 Hrs");
				// The 3 added here plus the 3 added below skip all six characters of "48 Hrs", so
				// parsing starts right after the marker.
				if (idx1 > 0)
					idx1 += 3;
			}
			if (idx1 < 0) {
				return -1;
			} else {
				// The last " / " ends the value, so the score must be the final slash-separated
				// field that follows the start marker.
				int idx2 = dxstmt.lastIndexOf(" / ");
				if (idx2 < 0 || idx2 < idx1) {
					return -1;
				} else {
					// The start offset skips the three characters of ".. ". For "XXXX .. 1.25 / 0
					// .. flags" the text up to the last " / " is "1.25", which gives 1.25. Only a
					// missing marker returns -1. Text that does not parse throws
					// NumberFormatException to the caller.
					String tmpv = dxstmt.substring(idx1 + 3, idx2).trim();
					return Double.parseDouble(tmpv);
				}
			}
		}
	}

	/**
	 * To get the TPIW score we must parse the the tpiw value from the diagnostic statement
	 *
	 * @param dxstmt The diagnostic statement.
	 * @return The tpiw score.
	 */
	public static double getTPIWScore(String dxstmt) throws IllegalArgumentException {
		if (dxstmt == null) {
			throw new IllegalArgumentException("CriteriaUtil::getTPIWScore - null Dx statement");
		} else {
			// The tpiw score is listed as: XXXX .. 23.7% / 25.2% .. flags
			int idx1 = dxstmt.lastIndexOf(" / ");
			if (idx1 < 0) {
				return -1;
			} else {
				int idx2 = dxstmt.lastIndexOf("%");
				// Returns -1 when there is no "%" or when the last "%" comes before the last " /
				// ".
				if (idx2 < 0 || idx2 < idx1) {
					return -1;
				} else {
					// The value runs from the last " / " to the last "%". For "XXXX .. 23.7% /
					// 25.2% .. flags" that is "25.2", giving 25.2. Text that does not parse throws
					// NumberFormatException rather than returning -1.
					String tmpv = dxstmt.substring(idx1 + 3, idx2).trim();
					return Double.parseDouble(tmpv);
				}
			}
		}
	}

	/**
	 * To get the TPI score we must parse the the tpi value from the diagnostic statement
	 *
	 * @param dxstmt The diagnostic statement.
	 * @return The tpi score.
	 */
	public static double getTPIScore(String dxstmt) throws IllegalArgumentException {
		if (dxstmt == null) {
			throw new IllegalArgumentException("CriteriaUtil::getTPIScore - null Dx statement");
		} else {
			// The tpi score is listed as: XXXX .. 23.7% .. flags
			int idx1 = dxstmt.indexOf(".. ");
			if (idx1 < 0) {
				return -1;
			} else {
				int idx2 = dxstmt.lastIndexOf("%");
				if (idx2 < 0 || idx2 < idx1) {
					return -1;
				} else {
					// The value runs from the first ".. " to the last "%". For "XXXX .. 23.7% ..
					// flags" that gives 23.7. A statement with a later second "%", as in the TPIW
					// form, yields "23.7% / 25.2", and parseDouble throws NumberFormatException.
					String tmpv = dxstmt.substring(idx1 + 3, idx2).trim();
					return Double.parseDouble(tmpv);
				}
			}
		}
	}

	/**
	 * True if either a code or a statement prefix matches, with codes tried first. Both checks use
	 * the first default adult criteria that has statements.
	 */
	public static boolean isSTEMI(IPatientEcg ecg) {
		String[] dxids = new String[]{"IIOHAI", "AIOHAI", "LIOHAI", "ALIHAI", "ILIHAI"};
		String[] dxstmts = new String[]{
				"ST ELEVATION CONSIDER INFERIOR INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER ANTERIOR INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER LATERAL INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER ANTEROLATERAL INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER INFEROLATERAL INJURY OR ACUTE INFARCT"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	/**
	 * Same check limited to the given criteria id. A null or empty diagnosis for that id gives
	 * false.
	 */
	public static boolean isSTEMI(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"IIOHAI", "AIOHAI", "LIOHAI", "ALIHAI", "ILIHAI"};
		String[] dxstmts = new String[]{
				"ST ELEVATION CONSIDER INFERIOR INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER ANTERIOR INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER LATERAL INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER ANTEROLATERAL INJURY OR ACUTE INFARCT",
				"ST ELEVATION CONSIDER INFEROLATERAL INJURY OR ACUTE INFARCT"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isPacemaker(IPatientEcg ecg) {
		String[] dxids = new String[]{"DPCK", "PCK", "APCK", "AVPCK"};
		String[] dxstmts = new String[]{"DEMAND PACEMAKER; INTERPRETATION IS BASED ON INTRINSIC RHYTHM",
				"DEMAND PACEMAKER, INTERPRETATION IS BASED ON INTRINSIC RHYTHM",
				"ELECTRONIC VENTRICULAR PACEMAKER",
				"ELECTRONIC ATRIAL PACEMAKER",
				"AV SEQUENTIAL OR DUAL CHAMBER ELECTRONIC PACEMAKER"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isPacemaker(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"DPCK", "PCK", "APCK", "AVPCK"};
		String[] dxstmts = new String[]{"DEMAND PACEMAKER; INTERPRETATION IS BASED ON INTRINSIC RHYTHM",
				"ELECTRONIC VENTRICULAR PACEMAKER",
				"ELECTRONIC ATRIAL PACEMAKER",
				"AV SEQUENTIAL OR DUAL CHAMBER ELECTRONIC PACEMAKER"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isRBBB(IPatientEcg ecg) {
		String[] dxids = new String[]{"RBBB", "RBBBRVH", "IRBBB"};
		String[] dxstmts = new String[]{"RIGHT BUNDLE BRANCH BLOCK",
				"RIGHT BUNDLE BRANCH BLOCK -OR- RIGHT VENTRICULAR HYPERTROPHY",
				"INCOMPLETE RIGHT BUNDLE BRANCH BLOCK"
		};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isRBBB(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"RBBB", "RBBBRVH", "IRBBB"};
		String[] dxstmts = new String[]{"RIGHT BUNDLE BRANCH BLOCK",
				"RIGHT BUNDLE BRANCH BLOCK -OR- RIGHT VENTRICULAR HYPERTROPHY",
				"INCOMPLETE RIGHT BUNDLE BRANCH BLOCK"
		};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isLBBB(IPatientEcg ecg) {
		String[] dxids = new String[]{"LBBB", "ILBBB"};
		String[] dxstmts = new String[]{"LEFT BUNDLE BRANCH BLOCK", "INCOMPLETE LEFT BUNDLE BRANCH BLOCK"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isLBBB(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"LBBB", "ILBBB"};
		String[] dxstmts = new String[]{"LEFT BUNDLE BRANCH BLOCK", "INCOMPLETE LEFT BUNDLE BRANCH BLOCK"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isLVH(IPatientEcg ecg) {
		String[] dxids = new String[]{"LVH", "LVH2", "LVH3", "BIVH"};
		String[] dxstmts = new String[]{
				"VOLTAGE CRITERIA FOR LEFT VENTRICULAR HYPERTROPHY",
				"LEFT VENTRICULAR HYPERTROPHY",
				"MODERATE VOLTAGE CRITERIA FOR LVH, MAY BE NORMAL VARIANT",
				"BIVENTRICULAR HYPERTROPHY"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isLVH(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"LVH", "LVH2", "LVH3", "BIVH"};
		String[] dxstmts = new String[]{
				"VOLTAGE CRITERIA FOR LEFT VENTRICULAR HYPERTROPHY",
				"LEFT VENTRICULAR HYPERTROPHY",
				"MODERATE VOLTAGE CRITERIA FOR LVH, MAY BE NORMAL VARIANT",
				"BIVENTRICULAR HYPERTROPHY"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	/**
	 * RBBBRVH and its statement also make isRBBB true, so one reading can report both.
	 */
	public static boolean isRVH(IPatientEcg ecg) {
		String[] dxids = new String[]{"S1S2S3", "RBBBRVH", "RVH"};
		String[] dxstmts = new String[]{
				"S1-S2-S3 PATTERN, CONSIDER PULMONARY DISEASE, RVH, OR NORMAL VARIANT",
				"RIGHT BUNDLE BRANCH BLOCK -OR- RIGHT VENTRICULAR HYPERTROPHY",
				"RIGHT VENTRICULAR HYPERTROPHY"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isRVH(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"S1S2S3", "RBBBRVH", "RVH"};
		String[] dxstmts = new String[]{
				"S1-S2-S3 PATTERN, CONSIDER PULMONARY DISEASE, RVH, OR NORMAL VARIANT",
				"RIGHT BUNDLE BRANCH BLOCK -OR- RIGHT VENTRICULAR HYPERTROPHY",
				"RIGHT VENTRICULAR HYPERTROPHY"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isLAFB(IPatientEcg ecg) {
		String[] dxids = new String[]{"AFB"};
		String[] dxstmts = new String[]{"LEFT ANTERIOR FASCICULAR BLOCK"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isLAFB(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"AFB"};
		String[] dxstmts = new String[]{"LEFT ANTERIOR FASCICULAR BLOCK"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isPFB(IPatientEcg ecg) {
		String[] dxids = new String[]{"PFB"};
		String[] dxstmts = new String[]{"LEFT POSTERIOR FASCICULAR BLOCK"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isPFB(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"PFB"};
		String[] dxstmts = new String[]{"LEFT POSTERIOR FASCICULAR BLOCK"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isWPW(IPatientEcg ecg) {
		String[] dxids = new String[]{"WPWA", "WPWB", "ALTWPW", "WPW"};
		String[] dxstmts = new String[]{"VENTRICULAR PRE-EXCITATION, WPW PATTERN TYPE A",
				"VENTRICULAR PRE-EXCITATION, WPW PATTERN TYPE B",
				"WITH FUSION OR INTERMITTENT VENTRICULAR PRE-EXCITATION (WPW)",
				"WOLFF-PARKINSON-WHITE"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isWPW(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"WPWA", "WPWB", "ALTWPW", "WPW"};
		String[] dxstmts = new String[]{"VENTRICULAR PRE-EXCITATION, WPW PATTERN TYPE A",
				"VENTRICULAR PRE-EXCITATION, WPW PATTERN TYPE B",
				"WITH FUSION OR INTERMITTENT VENTRICULAR PRE-EXCITATION (WPW)",
				"WOLFF-PARKINSON-WHITE"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isNSR(IPatientEcg ecg) {
		String[] dxids = new String[]{"NSR"};
		String[] dxstmts = new String[]{"NORMAL SINUS RHYTHM"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isNSR(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"NSR"};
		String[] dxstmts = new String[]{"NORMAL SINUS RHYTHM"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	public static boolean isAFIB(IPatientEcg ecg) {
		String[] dxids = new String[]{"AFIB"};
		String[] dxstmts = new String[]{"ATRIAL FIBRILLATION"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isAFIB(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"AFIB"};
		String[] dxstmts = new String[]{"ATRIAL FIBRILLATION"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	/**
	 * The second statement is a prefix of the first, so either text matches it.
	 */
	public static boolean isEarlyRepol(IPatientEcg ecg) {
		String[] dxids = new String[]{"SERYR1", "SERYR2", "REPOL"};
		String[] dxstmts = new String[]{
				"ST ELEVATION, CONSIDER EARLY REPOLARIZATION, PERICARDITIS, OR INJURY",
				"ST ELEVATION, CONSIDER EARLY REPOLARIZATION",
				"EARLY REPOLARIZATION"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isEarlyRepol(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"SERYR1", "SERYR2", "REPOL"};
		String[] dxstmts = new String[]{
				"ST ELEVATION, CONSIDER EARLY REPOLARIZATION, PERICARDITIS, OR INJURY",
				"ST ELEVATION, CONSIDER EARLY REPOLARIZATION",
				"EARLY REPOLARIZATION"};
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}

	/**
	 * SERYR1 and its statement are shared with isEarlyRepol, so one reading makes both return
	 * true.
	 */
	public static boolean isPericarditis(IPatientEcg ecg) {
		String[] dxids = new String[]{"PCARD", "SERYR1"};
		String[] dxstmts = new String[]{
				"ACUTE PERICARDITIS",
				"ST ELEVATION, CONSIDER EARLY REPOLARIZATION, PERICARDITIS, OR INJURY" };
		// Match the dx codes, then the statement text
		if (!isDx(ecg, dxids))
			if (!isDxStmt(ecg, dxstmts))
				return false;
		return true;
	}

	public static boolean isPericarditis(IPatientEcg ecg, String criteriaid) {
		String[] dxids = new String[]{"PCARD", "SERYR1"};
		String[] dxstmts = new String[]{
				"ACUTE PERICARDITIS",
				"ST ELEVATION, CONSIDER EARLY REPOLARIZATION, PERICARDITIS, OR INJURY" };
		// Match the dx codes, then the statement text
		if (!isDx(ecg, criteriaid, dxids))
			if (!isDxStmt(ecg, criteriaid, dxstmts))
				return false;
		return true;
	}


	/**
	 * Ignores system properties and always tries the default adult list in order. Only the first
	 * criteria whose diagnosis has at least one statement is checked. A null ECG throws
	 * NullPointerException.
	 */
	public static boolean isDx(IPatientEcg ecg, String[] dxids) {
		String criteria_id = null;
		String[] criteria = getDefaultAdultCriteriaIDs();
		IDiagnosis dx = null;
		// Use the first default adult criteria that has any statements
		for(int i = 0; i < criteria.length; i++) {
			dx = ecg.getDiagnosis(criteria[i]);
			if(dx != null && dx.getNumberOfDiagnosis() > 0) {
				criteria_id = criteria[i];
				break;
			}
		}
		// If the loop finds nothing, dx is the last criteria's diagnosis, which is then null or
		// empty, so this returns false. Otherwise criteria_id has been set.
		if(dx == null || dx.getNumberOfDiagnosis() <= 0)
			return false;
		else
			return isDx(ecg, criteria_id, dxids);
	}

	public static boolean isDx(IPatientEcg ecg, String criteriaid, String[] dxids) {
		// Test each statement of the criteria's diagnosis
		IDiagnosis dx = ecg.getDiagnosis(criteriaid);
		// A diagnosis that is null or has no statements gives false without looking at the codes.
		if (dx != null && dx.getNumberOfDiagnosis() > 0) {
			for (int i = 0; i < dx.getNumberOfDiagnosis(); i++) {
				IDxStatement stmt = dx.getDiagnosis(i);
				for (int j = 0; j < dxids.length; j++) {
					// Match on the exact code
					if (stmt.getCode().equals(dxids[j])) {
						return true;
					}
				}
			}
			return false;
		} else {
			return false;
		}

	}

	/**
	 * Picks the criteria the same way as isDx(IPatientEcg, String[]): default adult list only,
	 * first one with statements.
	 */
	public static boolean isDxStmt(IPatientEcg ecg, String[] dxids) {
		String criteria_id = null;
		String[] criteria = getDefaultAdultCriteriaIDs();
		IDiagnosis dx = null;
		// Use the first default adult criteria that has any statements
		for(int i = 0; i < criteria.length; i++) {
			dx = ecg.getDiagnosis(criteria[i]);
			if(dx != null && dx.getNumberOfDiagnosis() > 0) {
				criteria_id = criteria[i];
				break;
			}
		}
		if(dx == null || dx.getNumberOfDiagnosis() <= 0)
			return false;
		else
			return isDxStmt(ecg, criteria_id, dxids);
	}

	public static boolean isDxStmt(IPatientEcg ecg, String criteriaid, String[] dxids) {
		// Test each statement of the criteria's diagnosis
		IDiagnosis dx = ecg.getDiagnosis(criteriaid);
		if (dx != null && dx.getNumberOfDiagnosis() > 0) {
			for (int i = 0; i < dx.getNumberOfDiagnosis(); i++) {
				IDxStatement stmt = dx.getDiagnosis(i);
				for (int j = 0; j < dxids.length; j++) {
					// Match on the statement prefix, ignoring case
					if (stmt.getStatement().toUpperCase().startsWith(dxids[j].toUpperCase())) {
						return true;
					}
				}
			}
			return false;
		} else {
			return false;
		}

	}
}

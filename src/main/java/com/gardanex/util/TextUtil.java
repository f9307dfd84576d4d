package com.gardanex.util;

import com.gardanex.reports.Statistics;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

public final class TextUtil {
	public static final String EMAIL_PATTERN = 
		"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	private TextUtil(){
	}
	
	/**
	 * this method parses a string into a list of tokens that are
	 * delimited by the provided delimiter
	 * 
	 * @param data_str
	 * @param delimiter
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static List<String> parseString(String data_str, String delimiter)
			throws IllegalArgumentException {
		return parseString(data_str, delimiter, false);
	}//end of parseString method
	
	/**
	 * this method parses a string into a list of tokens that are
	 * delimited by the provided delimiter
	 * 
	 * @param data_str
	 * @param delimiter
	 * @param return_delims
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static List<String> parseString(String data_str, String delimiter, boolean return_delims)
	throws IllegalArgumentException{
		if ((data_str == null) || (delimiter == null)){
			throw new IllegalArgumentException("TextUtil::parseString() Null parameter(s)");
		}
		List<String> pieces = new ArrayList<String>();
		StringTokenizer parser = new StringTokenizer(data_str, delimiter, return_delims);
		try {
			while (parser.hasMoreTokens()) {
				pieces.add(parser.nextToken().trim());
			}
		} catch (NoSuchElementException nse) {
			pieces = null;
		}
		return pieces;
	}//end of parseString overload method
	
	/**
	 * this method parses a string into a list of tokens that are no trimmed 
	 * and delimited by the provided delimiter
	 * 
	 * @param data_str
	 * @param delimiter
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static List<String> parseStringNoTrim(String data_str, String delimiter)
	throws IllegalArgumentException{
		return parseStringNoTrim(data_str, delimiter, false); 
	}//end of parseStringNoTrim method
	
	/**
	 * this method parses a string into a list of tokens that are
	 * delimited by the provided delimiter
	 * 
	 * @param data_str
	 * @param delimiter
	 * @param return_delims
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static List<String> parseStringNoTrim(String data_str, String delimiter, boolean return_delims)
		throws IllegalArgumentException{
		if ((data_str == null) || (delimiter == null)){
			throw new IllegalArgumentException("TextUtil::parseString() Null parameter(s)");
		}
		List<String> pieces = new ArrayList<String>();
		StringTokenizer parser = new StringTokenizer(data_str, delimiter, return_delims);
		try {
			while (parser.hasMoreTokens()) {
				pieces.add(parser.nextToken());
			}
		} catch (NoSuchElementException nse) {
			pieces = null;
		}
		return pieces;
	}//end of parseStringNoTrim overload method
	
	/**
	 * returns a formatted string based on the items in the provided list using
	 * a default comma delimiter
	 * 
	 * @param datalist
	 * @return
	 */
	public static String getFormattedString(List<String> datalist) {
		return getFormattedString(datalist, ",", null);
	}//end of getFormattedString method

	/**
	 * returns a formatted string based on the items in the provided list using
	 * the delimiter provided
	 * 
	 * @param datalist
	 * @param delimiter
	 * @return
	 */
	public static String getFormattedString(List<String> datalist, String delimiter) {
		if (delimiter == null){
			// no delimeter passed in, use comma delimeter
			return getFormattedString(datalist, ",", null);
		}
		return getFormattedString(datalist, delimiter, null);
	}//end of getFormattedString method

	/**
	 * returns a formatted string based on the items in the
	 * provided list delimited by the delimiter provided
	 * 
	 * @param datalist
	 * @param delimiter
	 * @param emptystr
	 * @return
	 */
	public static String getFormattedString(List<String> datalist, String delimiter, String emptystr) {
		if ((datalist == null) || (datalist.size() == 0)) {
			return emptystr;
		}
		StringBuffer datastr = new StringBuffer("");
		int cnt = 0;
		for (String d : datalist) {
			if (cnt > 0) {
				datastr.append(delimiter + d.toString());
			} else {
				datastr.append(d.toString());
			}
			cnt++;
		}
		return datastr.toString();
	}//end of getFormattedString method
	
	/**
	 * <p>This method removes a specific string entry inside of another string and returns
	 * a new string
	 * </p>
	 * 
	 * @param data
	 * @param removestr
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String removeString(String data, String removestr)
			throws IllegalArgumentException {
		if (data == null){
			throw new IllegalArgumentException("TextUtil::removeString() Null data string");
		}
		if (removestr == null){
			throw new IllegalArgumentException("TextUtil::removeString() Null remove string");
		}
		StringBuffer sdata = new StringBuffer(data.length());
		int starti = 0;
		int idx = data.indexOf(removestr, starti);
		while (idx >= 0) {
			// found occurance
			if (idx > 0) {
				// occuance starts after first pos
				sdata.append(data.substring(starti, idx));
			}
			starti = idx + removestr.length();
			if (starti >= data.length()){
				// we are at the end of the data
				idx = -1;
			}else{
				idx = data.indexOf(removestr, starti);
			}
		}//end of while loop
		if (starti < data.length()){
			sdata.append(data.substring(starti, data.length()));
		}
		return sdata.toString();
	}//end of removeString method
	
	/**
	 * replaces a specific string entry inside of another string and returns
	 * a new string.
	 * 
	 * @param datastring the data string to be modified
	 * @param targetstr the target string to be replace within the data string
	 * @param replacestr the replacement string 
	 * @return
	 * @exception IllegalArgumentException
	 */
	public static String replaceString(String datastring, String targetstr, String replacestr)
					throws IllegalArgumentException {
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::replaceString - null data string");
		}
		if (targetstr == null){
			throw new IllegalArgumentException("TextUtil::replaceString - null target string");
		}
		if (replacestr == null){
			throw new IllegalArgumentException("TextUtil::replaceString - null target string");
		}
		StringBuffer sbuf = new StringBuffer(datastring.length() + 64);
		int starti = 0;
		int idx = -1;
		int targetlen = targetstr.length();
		while ((idx = datastring.indexOf(targetstr, starti)) >= 0) {
			// found targetstr
			if (idx > 0) {
				// if the target exists after first pos
				// then add the string from the current pos to the replacement target
				sbuf.append(datastring.substring(starti, idx));
			}
			sbuf.append(replacestr);
			starti = idx + targetlen;
		}
		if (starti < datastring.length()) {
			sbuf.append(datastring.substring(starti, datastring.length()));
		}
		return sbuf.toString();
	}//end of replaceString method
	

	/**
	 * this method compresses an input string by removing all series of 2 or more 
	 * contiguous blank characters (spaces) with a single occurance of a blank character
	 * 
	 * @param datastring the target string that is to be compressed
	 * @return the compressed string
	 * @exception IllegalArgumentException
	 * @throws IllegalArgumentException 
	 */
	public static String compressString(String datastring) throws IllegalArgumentException{
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::compressString - null data string");
		}
		return compressString(datastring.getBytes(), (byte)' ');
	}//end of compressString method

	/**
	 * this method compresses an input string by removing all 2 or more 
	 * contiguous occurrences of a specific provied "compression" character 
	 * with a single occurrance of the specified compression character
	 * 
	 * @param datastring the target string that is to be compressed
	 * @param compchar this the compression character that if occuring in contiguious
	 * occurrances of 2 or more is to be compressed into a single occurrance. Use a blank
	 * character (' ') for white spaces compression character.
	 * 
	 * @return the compressed string
	 * @exception IllegalArgumentException
	 */
	public static String compressString(String datastring, String compchar) throws IllegalArgumentException{
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::compressString - null data string");
		}
		if (compchar == null){
			throw new IllegalArgumentException("TextUtil::compressString - null compression char");
		}
		byte[] tmpbuf = compchar.getBytes();
		return compressString(datastring.getBytes(), tmpbuf[0]);
	}//end of compressString method
	
	/**
	 * this method compresses an input byte array by removing all 2 or more 
	 * contiguous occurrences of a specific provied "compression" character 
	 * with a single occurrance of the specified compression character
	 * 
	 * @param buffer the target byte buffer that is to be compressed
	 * @param compbyte this the compression character that if occuring in contiguious
	 * occurrances of 2 or more is to be compressed into a single occurrance. Use a blank
	 * character (' ') for white spaces compression character.
	 * 
	 * @return the compressed string
	 * @exception IllegalArgumentException
	 */
	public static String compressString(byte[] buffer, byte compbyte) throws IllegalArgumentException{
		if (buffer == null){
			throw new IllegalArgumentException("TextUtil::compressString - null data buffer");
		}
		if (buffer.length == 0){
			return "";
		}
		for (int i=0;i<buffer.length-1;i++){
			while (((buffer[i] == compbyte) && (buffer[i+1] == compbyte))){
				for (int j=i+1;j<buffer.length-1;j++){
					buffer[j] = buffer[j+1];
				}
				buffer[buffer.length-1] = 0x20;
				if (i >= buffer.length-2){
					// end of the buffer
					break;
				}
				// check content
				int c = 0;
				for (int j=i+1;j<buffer.length;j++){
					if (buffer[j] != 0x20){
						c++;
					}
				}
				if (c == 0){
					break;
				}
			}
		}
		String compstr = new String(buffer);
		return compstr.trim();
	}//end of compressString method

	/**
	 * this method parses the parameter/value pairs in an input http url and returns a properties
	 * file containing the found parameter value pairs
	 * 
	 * @param href
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static Properties getHREFParameters(String href) throws IllegalArgumentException{
		if (href == null){
			throw new IllegalArgumentException("TextUtil::getHREFParameters - null href");
		}
		Properties href_params = new Properties();
		int idx = href.indexOf("?");
		if (idx > 0) {
			// we have pairs of parameter-values in the http string
			List<String> params = parseString(href.substring(idx + 1, href.length()), "&");
			for (int i = 0; i < params.size(); i++) {
				String tmpstr = params.get(i);
				idx = tmpstr.indexOf("=");
				if (idx > 0) {
					String key = tmpstr.substring(0, idx).trim();
					String value = tmpstr.substring(idx + 1, tmpstr.length()).trim();
					href_params.put(key,value);
				}
			}
		}
		return href_params;
	}//end of getHREFParameters

	/**
	 * this method trims padding characters from the beginning of the data. The 
	 * returned string contains a user specified amount of padding characters.
	 * 
	 * @param datastr
	 * @param padstr
	 * @param keeper
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String trimPadding(String datastr, String padstr, int keeper) throws IllegalArgumentException{
		if (datastr == null){
			throw new IllegalArgumentException("TextUtil::trimPadding - null data string to trim");
		}
		if (padstr == null){
			throw new IllegalArgumentException("TextUtil::trimPadding - null pad string to trim");
		}
		int idx = 0;
		while(datastr.indexOf(padstr, idx) == idx){
			idx = idx + padstr.length();
		}
		if ((idx > datastr.length()-1) || (idx <= keeper)){
			// to much trimming
			return datastr;
		}
		return datastr.substring(idx-keeper, datastr.length());
	}//end of trimPadding

	/**
	 * returns a truncated string 
	 * @param name
	 * @param maxlen
	 * @param padstr
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String truncateLongNames(String name, int maxlen, String padstr)
	throws IllegalArgumentException{
		if (name == null){
			throw new IllegalArgumentException("TextUtil::truncateLongNames - null name to check");
		}
		if (padstr == null){
			throw new IllegalArgumentException("TextUtil::truncateLongNames - null pad string");
		}
		if (name.length() <= maxlen){
			return name;
		}
		if (maxlen > padstr.length()){
			return padstr + name.substring(name.length()-maxlen+padstr.length(),name.length()); 
		}
		return padstr + name.substring(name.length()-maxlen,name.length());
	}//end of truncateLongNames method

	/**
	 * this method attempts to match a user value string to a specified
	 * reference string which can contain wildcard character "?"
	 * 
	 * @param ref
	 * @param value
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static boolean match(String ref, String value)
	throws IllegalArgumentException{
		if (ref == null){
			throw new IllegalArgumentException("TextUtil::match - null reference string");
		}
		if (value == null){
			throw new IllegalArgumentException("TextUtil::match - null data string");
		}
		StringBuffer v = new StringBuffer(value);
		int idx = 0;
		int starti = 0;
		while (starti >= 0) {
			idx = ref.indexOf("?", starti);
			if ((idx < 0) || (idx >= v.length())) {
				break;
			}
			v.setCharAt(idx, '?');
			starti = idx + 1;
		}
		if (ref.equals(v.toString()) == true) {
			return true;
		}
		return false;
	}//end of match method

	/**
	 * this method attempts to match a user value string to a specified
	 * reference string which can contain wildcard strings
	 * 
	 * @param ref
	 * @param value
	 * @param wildcard
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static boolean match(String ref, String value, String wildcard)
	throws IllegalArgumentException{
		if (ref == null){
			throw new IllegalArgumentException("TextUtil::match - null reference string");
		}
		if (value == null){
			throw new IllegalArgumentException("TextUtil::match - null data string");
		}
		if (ref.indexOf(wildcard) < 0){
			// no wildcard existing in reference string
			return TextUtil.match(ref, value);
		}
		// let's parse the reference
		List<String> parts = parseStringNoTrim(ref, wildcard);
		int count = 0;
		int offseti = 0;
		for (int i=0;i<parts.size();i++){
			if (value.indexOf(parts.get(i),offseti) < 0){
				break;
			}
			offseti = value.indexOf(parts.get(i),offseti)+parts.get(i).length();
			count++;
		}
		if (parts.size() == count){
			// all wildcard parts were matched in the right order
			return true;
		}
		return false;
	}//end of match method
	
	/**
	 * this method remove all non (0x20-0x7E) byte valid characters from the input data String
	 * @param str the data string to be cleansed
	 * @return the input data String cleansed of all non (0x20-0x7E) byte valid characters
	 */
	public static String removeInvalidCharacters(String str)
	throws IllegalArgumentException{
		return removeInvalidCharacters(str, (byte)0x20, (byte)0x7E, (byte)0x20);
	}//end of method removeInvalidCharacters
	
	/**
	 * this method remove all byte characters outside of the lov-hiv range from the input data String
	 * @param str the data string to be cleansed
	 * @param lov the low byte value in the range of valid characters
	 * @param hiv the high byte value in the range of valid characters
	 * @param defaultv the default value for any byte values not in the range of the specified
	 * lov and hiv validation range
	 * @return the input data String cleansed of all byte characters outside of the valid range
	 */
	public static String removeInvalidCharacters(String str, byte lov, byte hiv, byte defaultv)
	throws IllegalArgumentException{
		if (str == null){
			throw new IllegalArgumentException("TextUtil::removeInvalidCharacters - null string");
		}
		byte[] bytes = str.getBytes();
		StringBuffer cleanstr = new StringBuffer();
		byte[] b = new byte[1];
		String strb = null;
		for (int i=0;i<bytes.length;i++){
			if ((bytes[i] >= lov) && (bytes[i] <= hiv)){
				b[0] = bytes[i];
				strb = new String(b);
				cleanstr.append(strb);
			}else{
				if (defaultv > 0){
					b[0] = defaultv;
					strb = new String(b);
					cleanstr.append(strb);
				}
			}
		}
		return cleanstr.toString();
	}//end of removeInvalidCharacters

	/**
	 * this method parses an input string using a default '|' character delimiter
	 * 
	 * @param linestr
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static List<String> parseDelimitedLine(String linestr)
	throws IllegalArgumentException {
		return parseDelimitedLine(linestr, "|", "-");
	}//end of parseDelimitedLine method
	
	/**
	 * this method parses an input string using the user specified delimiter
	 * 
	 * @param linestr
	 * @param delimiter
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static List<String> parseDelimitedLine(String linestr, String delimiter)
		throws IllegalArgumentException {
		return parseDelimitedLine(linestr, delimiter, "-");
	}//end of parseDelimitedLine method
	
	/**
	 * this method parses a delimited input string into a list. The delimiter must be a 
	 * single character since the parse will look for said character in its continuous
	 * form ("||"). Multiple character delimiters cannot be handled. An IllegalArgumentException 
	 * is thrown if the provided line string is null, the delimiter null, the emptystr is null
	 * 
	 * @param linestr the string to be parsed into a list of substrings
	 * @param delimiter a single character delimiter. No multiple characters delimiters!
	 * @param emptystr the substitute default string to use for any empty substrings
	 * @return a list containing the parse substrings
	 */
	public static List<String> parseDelimitedLine(String linestr, String delimiter, String emptystr)
	throws IllegalArgumentException {
		if (linestr == null){
			// error case
			throw new IllegalArgumentException("TextUtil::parseDelimitedLine - null line to parse");
		}
		if (delimiter == null){
			throw new IllegalArgumentException("TextUtil::parseDelimitedLine - null delimiter");
		}
		if (emptystr == null){
			throw new IllegalArgumentException("TextUtil::parseDelimitedLine - null default empty string");
		}
		
		String tmpstr = new String(linestr);
		if (tmpstr.startsWith(delimiter)){
			// this is a delimiter after a blank first field
			tmpstr = emptystr + tmpstr;
		}
		while (tmpstr.indexOf(delimiter+delimiter) >= 0){
			// let's add the empty string in the empty sequences
			tmpstr = replaceString(tmpstr, delimiter+delimiter, delimiter+emptystr+delimiter);
		}
		if (tmpstr.endsWith(delimiter)){
			// this is a delimiter for a blank field
			tmpstr = tmpstr + emptystr;
		}
		List<String> parts = parseString(tmpstr, delimiter);
		List<String> fields = new ArrayList<String>(parts.size());
		for (int i=0;i<parts.size();i++){
			tmpstr = parts.get(i);
			fields.add(tmpstr.replace('"',' ').trim());
		}
		return fields;
	}//end of parseDelimitedLine method

	/**
	 * this method parses a name string into a list containing the 
	 * family name, given name and middle name
	 * 
	 * @param name
	 * @return a list containing family name, given name and middle name
	 */
	public static List<String> parseName(String name){
		List<String> nameparts = new ArrayList<String>(3);
		if (name.indexOf(",") > 0) {
			// this name is of the style family, given-name middle name
			List<String> parts = parseString(name, ",");
			nameparts.add(parts.get(0).trim());
			String tmpstr = parts.get(1);
			parts = parseString(tmpstr, " ");
			for (int i = 0; i < parts.size(); i++) {
				nameparts.add(parts.get(i));
			}
		} else {
			// this name is of the style:
			// given-name, middle name and family
			List<String> parts = parseString(name, " ");
			if (parts.size() == 1){
				nameparts.add(parts.get(0));
			}else{
				if (parts.size() == 2){
					nameparts.add(parts.get(1));
					nameparts.add(parts.get(0));
				}else{
					// parts size is 3 or more
					if (parts.get(1).length() == 1){
						nameparts.add(parts.get(2));
						nameparts.add(parts.get(0));
						nameparts.add(parts.get(1));
					}else{
						nameparts.add(parts.get(2));
						nameparts.add(parts.get(0));
						nameparts.add(parts.get(1));
					}
				}
			}
		}
		return nameparts;
	}//end of parseName method

	/**
	 * this method parses a key-value map string into a HashMap
	 * implementation of id keyed to value strings. The input
	 * map string is a ';' delimited string containing a series 
	 * of '=' delimiter key value pairings:<br/>
	 * ID1=V1;ID2=V2;...;IDn=Vn;
	 * <br/>
	 * If this map has no keys in it, for some rease, nothing
	 * will parsed out and a empty HashMap will be returned.
	 * @param mapstr the map string to be parse
	 * @return a map containing id keyed of value mapEntries
	 * @throws IllegalArgumentException an parsing error will throw
	 * a IllegalArgumentException
	 */
	public static Map<String, String> parseMap(String mapstr)
		throws IllegalArgumentException {
		return parseMap(mapstr, ";", "=");
	}//end of parseMap method

	/**
	 * this method parses a key-value map string into a HashMap
	 * implementation of id keyed to value strings. The input
	 * map string is a user specified delimited string containing a series 
	 * of user specified delimiter key-value pairings:<br/>
	 * ID1(value_delim)V1(map_delim)ID2(value_delim)V2(map_delim);...
	 * <br/>
	 * If this map has no keys in it, for some reason, nothing
	 * will parsed out and a empty HashMap will be returned.
	 * 
	 * @param mapstr the map string to be parse
	 * @param map_delim delimiter for complete key-value pairings
	 * @param value_delim delimiter for the key-value pairings within the mapstr
	 * @return a map containing id key of value mapEntries
	 * @throws IllegalArgumentException an parsing error will throw
	 * a IllegalArgumentException
	 */
	public static Map<String, String> parseMap(String mapstr, String map_delim, String value_delim)
		throws IllegalArgumentException {
		List<String> parts = parseString(mapstr, map_delim);
		Map<String, String> idmap = new HashMap<String, String>();
		String tmpstr = null;
		try {
			for (int i = 0; i < parts.size(); i++) {
				tmpstr = parts.get(i);
				// this is the index for the value delimiter
				// within the map delimited parts
				int idx = tmpstr.indexOf(value_delim);
				String id = tmpstr.substring(0, idx);
				String v = tmpstr.substring(idx + 1, tmpstr.length());
				idmap.put(id, v);
			}
		} catch (Exception perr) {
			perr.printStackTrace();
			throw new IllegalArgumentException("TextUtil::parseMap - error parsing map entry " + 
											   tmpstr + ":" + perr.toString());
		}
		return idmap;
	}//end of parseMap overload method
	
	/**
	 * this method parses a TxID map string into a HashMap
	 * implementation of TxID or TxID.XXX keyed to value strings. 
	 * The input TX map string is a '|' delimited string containing a series 
	 * of ':' delimiter key value pairings:<br/>
	 * ID1@DESC:V1|ID2:V2|...|IDn@DESC:Vn
	 * <br/>
	 * If this map has no keys in it, for some rease, nothing
	 * will parsed out and a empty HashMap will be returned.
	 * @param mapstr the TxID map string to be parse
	 * @return a map containing id keyed of value mapEntries
	 * @throws IllegalArgumentException an parsing error will throw
	 * a IllegalArgumentException
	 */
	public static Map<String, String> parseTxMap(String mapstr){
		return parseTxMap(mapstr, "|", ":");
	}//end of parseTxMap method
	
	/**
	 * this method parses a tx map string into a HashMap
	 * implementation of tx id or tx.id keyed to value strings. The input
	 * map string is a user specified delimited string containing a series 
	 * of user specified delimiter key-value pairings:<br/>
	 * ID1(value_delim)V1(map_delim)ID2(value_delim)V2(map_delim);...
	 * <br/>
	 * If this map has no keys in it, for some reason, nothing
	 * will parsed out and a empty HashMap will be returned.
	 * 
	 * @param mapstr the map string to be parse
	 * @param map_delim delimiter for complete key-value pairings
	 * @param value_delim delimiter for the key-value pairings within the mapstr
	 * @return a map containing id key of value mapEntries
	 * @throws IllegalArgumentException an parsing error will throw
	 * a IllegalArgumentException
	 */
	public static Map<String, String> parseTxMap(String mapstr, String map_delim, String value_delim){
		Map<String, String> parsedmap = new HashMap<String, String>(); 
		Map<String, String> txmap = parseMap(mapstr, map_delim, value_delim);
		for (String txname:txmap.keySet()){
			String txvalue = txmap.get(txname);
			List<String> txparts = parseString(txname,"@");
			if (txparts.size() > 1){
				// txname contains a @ delimiter, second part is the description
				parsedmap.put(txparts.get(0)+".DESC", txparts.get(1));
			}
			txname = txparts.get(0);
			List<String> txcomp = parseString(txvalue,",");
			StringBuffer details = new StringBuffer();
			for (int i=0;i<txcomp.size();i++){
				txparts = parseString(txcomp.get(i),"@");
				if (txparts.size() > 1){
					parsedmap.put(txname+"."+txparts.get(0)+".DESC", txparts.get(1));
				}
				if (details.length() > 0){
					details.append(",");
				}
				details.append(txparts.get(0));
			}
			parsedmap.put(txname, details.toString());
		}
		return parsedmap;
	}//end of parseTxMap overload method
	
	/**
	 * this method parses a key-value map string into a ArrayList
	 * implementation of id keyed to value strings. The input
	 * map string is a '|' delimited string containing a series 
	 * of ':' delimiter key value pairings:<br/>
	 * ID1:V1|ID2:V2|...|IDn:Vn
	 * <br/>
	 * If this map has no keys in it, for some rease, nothing
	 * will parsed out and a empty ArrayList will be returned.
	 * @param mapstr the map string to be parse
	 * @return a list of id keys
	 * @throws IllegalArgumentException an parsing error will throw
	 * a IllegalArgumentException
	 */
	public static List<String> getMapKeys(String mapstr){
		return getMapKeys(mapstr,"|",":");
	}//end of getMapKeys method
	
	/**
	 * this method parses a key-value map string into a ArrayList
	 * implementation of id keyed to value strings. The input
	 * map string is a '|' delimited string containing a series 
	 * of ':' delimiter key value pairings:<br/>
	 * ID1:V1|ID2:V2|...|IDn:Vn
	 * <br/>
	 * If this map has no keys in it, for some rease, nothing
	 * will parsed out and a empty ArrayList will be returned.
	 * @param mapstr the map string to be parse
	 * @param map_delim delimiter for complete key-value pairings
	 * @param value_delim delimiter for the key-value pairings within the mapstr
	 * @return a list of id keys
	 * @throws IllegalArgumentException an parsing error will throw
	 * a IllegalArgumentException
	 */
	public static List<String> getMapKeys(String mapstr, String map_delim, String value_delim){
		List<String> keys = new ArrayList<String>();
		List<String> tmplist = parseString(mapstr, map_delim);
		for (int i=0;i<tmplist.size();i++){
			List<String> idparts = parseString(tmplist.get(i), value_delim);
			keys.add(idparts.get(0));
		}
		return keys;
	}//end of getMapKeys overloaded method
	
	/**
	 * this method simply print out the provided map
	 * to System.out
	 * 
	 * @param m
	 */
	public static void printMap(Map<Object,Object> m){
		printMap(null,m,System.out);
	}//end of PrintMap method
	
	/**
	 * this method simply print out the provided map
	 * to System.out
	 * 
	 * @param id
	 * @param m
	 */
	public static void printMap(String id, Map<Object,Object> m){
		printMap(id,m,System.out);
	}//end of PrintMap method
	
	/**
	 * this method simply print out the provided map
	 * to PrintStream pout. The id is a tag used 
	 * to identify the content being printed. This 
	 * method can handle a null id. 
	 * 
	 * @param id a tag identifying the context for the map
	 * printout or message, can be null
	 * @param m the map to print
	 * @param pout the PrintStream to use to print the map
	 */
	public static void printMap(String id, Map<Object,Object> m, PrintStream pout){
		if ((m == null) || (m.size() == 0)){
			pout.println(id + ": Null or zero content map");
			if (m == null){
				return;
			}
		}
		int count = 0;
		if (id != null){
			pout.println("MapID: " + id);
		}
		Object v = null;
		for (Object k:m.keySet()){
			v = m.get(k);
			pout.print("["+count+"] " + k.toString());
			if (v == null){
				pout.println(" v " + "**NULL**");
			}else{
				pout.println(" v " + v.toString());
			}
			count++;
		}
	}//end of PrintMap method
	
	/**
	 * this method simply print out the provided map
	 * to System.out
	 * 
	 * @param m
	 */
	public static void printSortedMap(Map<Object,Object> m){
		printSortedMap(null,m,System.out);
	}//end of printSortedMap method
	
	/**
	 * this method simply print out the provided map
	 * to System.out
	 * 
	 * @param id
	 * @param m
	 */
	public static void printSortedMap(String id, Map<Object,Object> m){
		printSortedMap(id,m,System.out);
	}//end of printSortedMap method
	
	/**
	 * this method simply print out the provided map
	 * to PrintStream pout. The id is a tag used 
	 * to identify the context for the map print
	 * out. 
	 * 
	 * @param id
	 * @param m
	 * @param pout
	 */
	public static void printSortedMap(String id, Map<Object,Object> m, PrintStream pout){
		if ((m == null) || (m.size() == 0)){
			pout.println(id + ": Null or zero content map");
			if (m == null){
				return;
			}
		}
		int count = 0;
		if (id != null){
			pout.println("MapID: " + id);
		}
		Object v = null;
		TreeMap<String,String> sortedlist = new TreeMap<String,String>(new StringComparator());
		for (Object k:m.keySet()){
			v = m.get(k);
			if (v == null){
				sortedlist.put(k.toString(), " v " + "**NULL**");
			}else{
				sortedlist.put(k.toString(), " v " + v.toString());
			}
			count++;
		}
		count = 0;
		for (Object k:sortedlist.keySet()){
			v = sortedlist.get(k);
			pout.println("["+count+"] " + k.toString() + " v " +  v.toString());
			count++;
		}
	}//end of printSortedMap method
	
	/**
	 * this method simply converts a provided value into a 
	 * text string using the provides conversion map
	 * 
	 * @param v
	 * @param cmap
	 * @return
	 */
	public static String convert2Text(String v, Map<String,String> cmap){
		String t = cmap.get(v);
		if (t == null){
			t = v.substring(0,1) + v.substring(1).toLowerCase();
		}
		return t;
	}//end of convert2Text method
	
	/**
	 * this method converts a list of data objects into a "|" delimited string
	 * 
	 * @param l the list of data objects to be converted into "|" delimited string
	 * 
	 * @return the "|" delimites string
	 */
	public static String convertList2DelimitedString(List<Object> l){
		return convertList2DelimitedString(l, "|");
	}//end of convertList2DelimitedString method
	
	/**
	 * this method converts a list of data objects into a delimited string using
	 * the user-specified delimiter string
	 * 
	 * @param l the list of data objects to be converted into a delimited string
	 * @param delim the delimiter for element of to be formed into a delimited string
	 * 
	 * @return the delimited string
	 */
	public static String convertList2DelimitedString(List<Object> l, String delim){
		if ((l == null) || (l.size() == 0)){
			return null;
		}
		StringBuffer tmp = new StringBuffer();
		for (int i=0;i<l.size();i++){
			if (i > 0){
				tmp.append(delim);
			}
			tmp.append(l.get(i).toString());
		}
		return tmp.toString();
	}
	
	/**
	 * this method converts a list of String data objects into a delimited string using
	 * the user-specified delimiter string. No quote marks
	 * 
	 * @param l the list of data objects to be converted into a delimited string
	 * @param delim the delimiter for element of to be formed into a delimited string
	 * 
	 * @return the delimited string
	 */
	public static String listToString(List<String> l, String delim){
		return listToString(l, delim, "");
	}
	
	/**
	 * this method converts a list of String data objects into a delimited string using
	 * the user-specified delimiter string and quote mark
	 * 
	 * @param l the list of data objects to be converted into a delimited string
	 * @param delim the delimiter for element of to be formed into a delimited string
	 * @param mark
	 * 
	 * @return the delimited string
	 */
	public static String listToString(List<String> l, String delim, String mark){
		if ((l == null) || (l.size() == 0)){
			return null;
		}
		StringBuffer tmp = new StringBuffer();
		for (int i=0;i<l.size();i++){
			if (i > 0){
				tmp.append(delim);
			}
			tmp.append(mark+l.get(i)+mark);
		}
		return tmp.toString();
	}
	
	public static String intListToString(int[] l, String delim){
		if ((l == null) || (l.length == 0)){
			return null;
		}
		StringBuffer tmp = new StringBuffer();
		for (int v:l){
			if (tmp.length() > 0){
				tmp.append(delim);
			}
			tmp.append(v);
		}
		return tmp.toString();
	}
	
	/**
	 * this method compares a provided string against a list o strings
	 * 
	 * @param idlist
	 * @param id
	 * @return
	 */
	public static int indexOf(List<String> idlist, String id){
		if ((idlist == null) || (idlist.size() == 0)){
			return 1;
		}
		for (int i=0;i<idlist.size();i++){
			if (id.equals(idlist.get(i))){
				return i;
			}
		}
		return idlist.size();
	}//end of indexOf method
	

	/**
	 * this method adds the id to a "," delimited string listing values using, using the default 
	 * behavior of making the list contain unique values
	 * 
	 * @param liststr the string of "," delimited values
	 * @param item the value to be added to the list string
	 * @return a new string containing the added value
	 */
	public static String addToList(String liststr, String item){
		System.out.println("addToList list "+liststr+" login "+item);
		return addToList(liststr,item,",",true);
	}//end of addToList method
	
	/**
	 * this method adds the id to a list of user specified delimited string, using the user
	 * specified unique behavior
	 * 
	 * @param liststr
	 * @param item
	 * @param delimiter
	 * @param unique
	 * @return
	 */
	public static String addToList(String liststr, String item, String delimiter, boolean unique){
		if (liststr == null){
			return item;
		}
		List<String> listv = parseString(liststr, delimiter);
		if (addToList(listv, item, unique)){
			StringBuffer newliststr = new StringBuffer();
			for (int i=0;i<listv.size();i++){
				if (i > 0){
					newliststr.append(delimiter);
				}
				newliststr.append(listv.get(i));
			}
			return newliststr.toString();
		}else{
			// no change
			return liststr;
		}
	}//end of addToList method
	
	/**
	 * this method attempts to add the item to the provided list of strings
	 * 
	 * @param listv
	 * @param item
	 * @param unique
	 * @return
	 */
	public static boolean addToList(List<String> listv, String item, boolean unique){
		if (listv == null){
			listv = new ArrayList<String>();
			listv.add(item);
			return true;
		}
		if (unique && (listv.contains(item) == false)){
			listv.add(item);
			return true;
		}else{
			if (unique == false){
				// can duplicate
				listv.add(item);
				return true;
			}
		}
		return false;
	}//end of addToList method
	
	/**
	 * this method capitalizes a name 
	 * 
	 * @param name
	 * @return
	 */
	public static String formatName(String name){
		if (name == null){
			return null;
		}
		if (name.trim().length() == 0){
			return "";
		}
		byte[] buf = name.trim().toLowerCase().getBytes();
		if ((buf[0] >= 0x61) && (buf[0] <= 0x7A)){
			// we are dealing with lower case letters
			buf[0] = (byte)(buf[0] - 0x20); 
		}
		return new String(buf);
	}//end of formatName method
	
	/**
	 * this method formats a set of first and last names
	 * 
	 * @param fname
	 * @param lname
	 * @return
	 */
	public static String formatName(String fname, String lname){
		return formatName(fname,lname,"-na-");
	}//end of formatName method
	
	/**
	 * this method formats a set of first and last names, returning
	 * the default name if neither is provided
	 * 
	 * @param fname
	 * @param lname
	 * @param defaultfn
	 * @return
	 */
	public static String formatName(String fname, String lname, String defaultfn){
		StringBuffer fullname = new StringBuffer();
		if ((fname != null) && (fname.trim().length() > 0)){
			fullname.append(formatName(fname));
		}
		if (fullname.length() > 0){
			fullname.append(" ");
		}
		if ((lname != null) && (lname.trim().length() > 0)){
			// at least the first or last fname has to yield the fullname string
			fullname.append(formatName(lname));
		}
		if (fullname.length() > 0){
			return fullname.toString();
		}
		return defaultfn;
	}//end of formatName method
	
	/**
	 * this method formats a user text or value by 
	 * trimming it. If the supplied value
	 * is null or empty then the default value is returned
	 * 
	 * @param v
	 * @param defaultv
	 * @return
	 */
	public static String formatText(String v, String defaultv){
		if ((v != null) && (v.trim().length() > 0)){
			return v.trim();
		}
		return defaultv;
	}//end of formatText method
	
	/**
	 * this method cleanses a string of invalid characters and returns the
	 * cleansed string
	 * 
	 * @param s the string to be cleansed
	 * 
	 * @return the cleansed string
	 */
	public static String cleanString(String s){
		return cleanString(s,null);
	}//end of cleanString method
	
	/**
	 * this method cleanses a string. All invalid control character and control codes
	 * are deleted from the string s. If a filler is given, it replaces each
	 * deleted character
	 * 
	 * @param s the string to be cleansed
	 * @param filler the optional filler string that will act as a substitute for any cleansed
	 * characters
	 * 
	 * @return the cleansed string
	 */
	public static String cleanString(String s, String filler){
		if (s == null){
			return null;
		}
		byte[] blist = s.getBytes();
		StringBuffer resultstr = new StringBuffer();
		byte[] tmpb = new byte[1];
		byte bv = 0;
		for (int i=0;i<blist.length;i++){
			bv = blist[i];
			if (bv <= 0x0A){
				// replace any control chars with the filler
				if ((filler != null) && (filler.length() > 0)){
					resultstr.append(filler);
				}
			}else{
				if ((bv >= 0x20) && (bv <= 0x7E)){
					// these are valid ascii standard text characters
					tmpb[0] = bv;
					resultstr.append(new String(tmpb));
				}else{
					if ((filler != null) && (filler.length() > 0)){
						resultstr.append(filler);
					}
				}
			}
		}
		return resultstr.toString();
	}//end of cleanString method
	
	/**
	 * this method converts a glyphs string intoy a valid 
	 * syntax html string return the html glyphs code string,
	 * also know as &#[0-9]+; format.
	 * 
	 * @param glyphs the string to be converted to html characters
	 * @return the html converted string
	 */
	public static String getGlyph2HTMLCode(String glyphs){
		if (glyphs == null){
			return null;
		}
		char[] clist = glyphs.toCharArray();
		byte[] blist = new byte[clist.length];
		for (int j=0;j<clist.length;j++){
			// one entry per char, non-ascii chars are marked with 0x7F
			blist[j] = (clist[j] <= 0x7E) ? (byte)clist[j] : (byte)0x7F;
		}
		StringBuffer resultstr = new StringBuffer();
		byte[] tmpb = new byte[1];
		char cv = 0;
		byte bv = 0;
		for (int i=0;(i<blist.length) && (i<=(clist.length-1));i++){
			bv = blist[i];
			cv = clist[i];
			if (bv <= 0x0A){
				// control characters are dropped
			}else{
				if ((cv >= 0x20) && (cv <= 0x7E)){
					// these are valid ascii standard text characters
					if (bv == 0x22){
						// double quotes character
						resultstr.append("&#34;");
					}else{
						if ((bv == 0x26) && ((i == blist.length) || (i<blist.length-1)) && blist[i+1] != 0x23){
							// ampersand not followed by '#'
							resultstr.append("&#38;");
						}else{
							if ((bv == 0x26) && (blist.length == 1)){
								// input string consists on a single ampersand
								resultstr.append("&#38;");
							}else{
								if (bv == 0x27){
									// single quotes character
									resultstr.append("&#39;");
								}else{
									if (bv == 0x3C){
										// less than character
										resultstr.append("&#60;");
									}else{
										if (bv == 0x3E){
											// greater than character
											resultstr.append("&#62;");
										}else{
											tmpb[0] = bv;
											resultstr.append(new String(tmpb));
										}
									}
								}
							}
						}
					}
				}else{
					// these are utf code representations
					resultstr.append("&#"+(int)cv+";");
				}
			}
		}
		return resultstr.toString();
	}//end of getGlyph2HTMLCode method

	/**
	 * this method converts a glyphs char to valid syntax html string return the 
	 * html glyphs code string, also know as &#[0-9]+; format.
	 * 
	 * @param glyph the character to be converted to html characters
	 * @return the html converted string
	 */
	public static String getGlyph2HTMLCode(char glyph){
		return getGlyph2HTMLCode(glyph, true);
	}//end of getGlyph2HTMLCode method
	
	/**
	 * this method converts a glyphs char to valid syntax html string return the 
	 * html glyphs code string, also know as &#[0-9]+; format.
	 * 
	 * @param glyph
	 * @param codeall
	 * @return
	 */
	public static String getGlyph2HTMLCode(char glyph, boolean codeall){
		if (glyph == 0x22){
			// double quotes character
			return "&quot;";
		}
		if (glyph == 0x26){
			// ampersand symbol
			return "-X38-";
		}
		if (glyph == 0x3C){
			// less than character
			return "&lt;";
		}
		if (glyph == 0x3E){
			// greater than character
			return "&gt;";
		}
		if (glyph == 0x96){
			// en dash 
			return "&ndash;";
		}
		if (glyph == 0x97){
			// em dash
			return "&mdash;";
		}
		if (glyph == 0xA0){
			// non-breaking space
			return "&nbsp;";
		}
		if (glyph == 0xA1){
			// inverted exclamation mark
			return "&iexcl;";
		}
		if (glyph == 0xA2){
			// cent sign
			return "&cent;";
		}
		if (glyph == 0xA3){
			// pound sign
			return "&pound;";
		}
		if (glyph == 0xA4){
			// currency sign
			return "&curren;";
		}
		if (glyph == 0xA5){
			// yen sign
			return "&yen;";
		}
		if (glyph == 0xA6){
			// broken vertical bar
			return "&brvbar;";
		}
		if (glyph == 0xA7){
			// section sign
			return "&sect;";
		}
		if (glyph == 0xA8){
			// spacing diaeresis
			return "&uml;";
		}
		if (glyph == 0xA9){
			// copyright
			return "&copy;";
		}
		if (glyph == 0xAA){
			// feminine ordinal indicator
			return "&ordf;";
		}
		if (glyph == 0xAB){
			// left-pointing double angle quotation mark
			return "&laquo;";
		}
		if (glyph == 0xAC){
			// not sign
			return "&not;";
		}
		if (glyph == 0xAD){
			// soft  hyphen
			return "&shy;";
		}
		if (glyph == 0xAE){
			// registered sign
			return "&reg;";
		}
		if (glyph == 0xAF){
			// spacing macron
			return "&macr;";
		}
		if (glyph == 0xB0){
			// degree sign
			return "&deg;";
		}
		if (glyph == 0xB1){
			// plus-minus sign 
			return "&plusmn;";
		}
		if (glyph == 0xB2){
			// superscript two
			return "&sup2;";
		}		
		if (glyph == 0xB3){
			// superscript three
			return "&sup3;";
		}
		if (glyph == 0xB4){
			// spacing acute
			return "&acute;";
		}
		if (glyph == 0xB5){
			// micro sign
			return "&micro;";
		}
		if (glyph == 0xB6){
			// pilcrow (paragraph sign)
			return "&para;";
		}
		if (glyph == 0xB7){
			// middle dot 
			return "&middot;";
		}
		if (glyph == 0xB8){
			// spacing cedilla
			return "&cedil;";
		}		
		if (glyph == 0xB9){
			// superscript one
			return "&sup1;";
		}
		if (glyph == 0xBA){
			// masculine ordinal indicator
			return "&ordm;";
		}
		if (glyph == 0xBB){
			// right-pointing double angle quotation mark
			return "&raquo;";
		}
		if (glyph == 0xBC){
			// vulgar fraction one quarter
			return "&frac14;";
		}
		if (glyph == 0xBD){
			// vulgar fraction one half
			return "&frac12;";
		}
		if (glyph == 0xBE){
			// vulgar fraction three quarters
			return "&frac34;";
		}
		if (glyph == 0xBF){
			// inverted question mark 
			return "&iquest;";
		}
		if (glyph == 0xC0){
			// 'A' grave 
			return "&Agrave;";
		}
		if (glyph == 0xC1){
			// 'A' acute
			return "&Aacute;";
		}
		if (glyph == 0xC2){
			// 'A' circumflex
			return "&Acirc;";
		}
		if (codeall == true){
			// these are utf code representations
			return "&#"+(int)glyph+";";
		}else{
			if ((glyph >= 0x30) && (glyph <= 0x39) ||
				(glyph >= 0x41) && (glyph <= 0x5a) ||
				(glyph >= 0x61) && (glyph <= 0x7a)){
				char[] tbuf = new char[1];
				tbuf[0] = glyph;
				return new String(tbuf);
			}else{
				// these are utf code representations
				return "&#"+(int)glyph+";";
			}
		}
	}//end of getGlyph2HTMLCode method

	/**
	 * this method replaces a set of special literal characters in a datastring.
	 * Look at the actual method code to look at the character mappings
	 * @param datastring
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String replaceLiterals(String datastring)
	throws IllegalArgumentException{
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::replaceLiterals - null data string");
		}
		String tmpstr = TextUtil.replaceLiterals(datastring, "%", "-0x37-");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "&", "-0x38-");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "\"", "-0x34-");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "'", "-0x39-");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "<", "-0x60-");
		tmpstr = TextUtil.replaceLiterals(tmpstr, ">", "-0x62-");
		return tmpstr;
	}//end of replaceLiterals method
	
	/**
	 * this method restores the special literal characters back to their
	 * original character
	 * @param datastring
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String restoreLiterals(String datastring)
	throws IllegalArgumentException{
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::restoreLiterals - null data string");
		}
		String tmpstr = TextUtil.replaceLiterals(datastring, "-0x37-", "%");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X37-", "%");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x38-", "&");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X38-", "&");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x34-", "\"");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X34-", "\"");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x36-", "$");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X36-", "$");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x38-", "&");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X38-", "&");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x39-", "'");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X39-", "'");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x43-", "+");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X43-", "+");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x44-", ",");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X44-", ",");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x60-", "<");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X60-", "<");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x62-", ">");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X62-", ">");
		return tmpstr;
	}//end of restoreLiterals method
	
	/**
	 * this method replaces special html literals in the input data string
	 * @param datastring
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String replaceHTMLLiterals(String datastring)
	throws IllegalArgumentException{
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::replaceLiterals - null data string");
		}
		String tmpstr = TextUtil.replaceLiterals(datastring, "&", "&amp;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "\"", "&quot;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "'", "&#39;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "<", "&lt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, ">", "&gt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "%", "&#37;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "+", "&#43;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "$", "&#36;");
		return tmpstr;
	}//end of replaceHTMLLiterals method
	
	/**
	 * this method restores special html literals in the input data string
	 * @param datastring
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String restoreHTMLLiterals(String datastring)
	throws IllegalArgumentException{
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::restoreHTMLLiterals - null data string");
		}
		String tmpstr = TextUtil.replaceLiterals(datastring, "-0x37-", "%");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X37-", "%");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x34-", "&quot;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X34-", "&quot;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "0X34", "&quot;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x39-", "&#39;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X39-", "&#39;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x62-", "&gt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X62-", "&gt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "0X62", "&gt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x60-", "&lt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X60-", "&lt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "0X60", "&lt;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x38-", "&amp;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X38-", "&amp;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x44-", "&#44;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X44-", "&#44;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x43-", "&#43;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X43-", "&#43;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x66-", "&#66;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X66-", "&#66;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0x36-", "&#36;");
		tmpstr = TextUtil.replaceLiterals(tmpstr, "-0X36-", "&#36;");
		return tmpstr;
	}//end of restoreHTMLLiterals method
	
	/**
	 * this method replaces a literal character in a string with a valid
	 * target string character
	 * @param datastring the data string to be modified
	 * @param targetstr the target escaped literal string
	 * @param replacestr the literal to be substituted into the data string
	 * @return with the escaped substituted with the literal 
	 * @throws IllegalArgumentException
	 */
	public static String replaceLiterals(String datastring, String targetstr, String replacestr)
	throws IllegalArgumentException{
		if (datastring == null){
			throw new IllegalArgumentException("TextUtil::replaceLiterals - null data string");
		}
		if (targetstr == null){
			throw new IllegalArgumentException("TextUtil::replaceLiterals - null target string");
		}
		if (replacestr == null){
			throw new IllegalArgumentException("TextUtil::replaceLiterals - null target string");
		}
		StringBuffer sbuf = new StringBuffer(datastring.length() + 64);
		int idx = -1;
		int targetlen = targetstr.length();
		int starti = 0;
		while ((idx = datastring.indexOf(targetstr, starti)) >= 0){
			// found targetstr
			if (idx > 0) {
				// if the target exists after first pos
				// then add the string from the current pos to the replacement target
				sbuf.append(datastring.substring(starti, idx));
			}
			sbuf.append(replacestr);
			starti = idx + targetlen;
		}
		if (starti < datastring.length()){
			sbuf.append(datastring.substring(starti, datastring.length()));
		}	
		return sbuf.toString();
	}//end of replaceLiterals method

	/**
	 * this method returns a map containing the specified search terms from the input search
	 * string
	 * 
	 * @param mapstr
	 * @return
	 */
	public static Map<String, List<String>> getSearchTerms(String mapstr) {
		List<String> tmpl = Arrays.asList(mapstr.concat(";;").split(";", -1));
		Map<String, List<String>> terms = new HashMap<String, List<String>>();
		List<String> tmpl2 = parseString(tmpl.get(0),",");
		terms.put("TERMS", tmpl2);
		tmpl2 = parseString(tmpl.get(1),",");
		terms.put("POS", tmpl2);
		tmpl2 = parseString(tmpl.get(2),",");
		terms.put("NEG", tmpl2);
		return terms;
	}
	/**
	 * simply counts the number of occurrences of the character, 
	 * target, in the input string
	 * 
	 * @param tmpstr
	 * @param target
	 * @return the count
	 */
	public static int countChar(String tmpstr, char target) {
		char[] buf = tmpstr.toCharArray();
		int count = 0;
		for (int i=0;i<buf.length;i++){
			if (buf[i] == target){
				count++;
			}
		}
		return count;
	}//end of countChar method
	
	/**
	 * returns a list containing only the unique keywords in the input string
	 * sorted in reverse alphabetical order
	 * 
	 * @param str
	 * @return
	 */
	public static List<String> getKeyWords(String str) {
		return getKeyWords(str,0,"DESCEN");
	}//end of getKeyWords method
	
	/**
	 * returns a list containing only the unique keywords in the input string
	 * sorted in reverse alphabetical order
	 * 
	 * @param str
	 * @param min_word_len
	 * @return
	 */
	public static List<String> getKeyWords(String str, int min_word_len) {
		return getKeyWords(str,min_word_len,"DESCEN");
	}//end of getKeyWords method
	
	/**
	 * returns a list containing the unique keywords in the input string
	 * 
	 * @param str
	 * @param min_word_len
	 * @param sort_order
	 * @return
	 */
	public static List<String> getKeyWords(String str, int min_word_len, String sort_order) {
		byte[] blist = str.getBytes();
		StringBuffer resultstr = new StringBuffer();
		byte[] tmpb = new byte[1];
		byte bv = 0;
		for (int i=0;i<blist.length;i++){
			bv = blist[i];
			if (((bv >= 0x30) && (bv <= 0x39)) ||
			 	((bv >= 0x41) && (bv <= 0x5A)) ||
			 	((bv >= 0x61) && (bv <= 0x7A))){
				tmpb[0] = bv;
				resultstr.append(new String(tmpb));
			}else{
				resultstr.append(" ");
			}
		}
		return sortStrings(parseString(resultstr.toString()," "), min_word_len, sort_order);
	}//end of getKeyWords method
	
	/**
	 * returns a sorted list of strings using a default reverse aldhabetical order
	 * 
	 * @param l
	 * @return sorted list of strings using a default reverse aldhabetical order
	 */
	public static List<String> sortStrings(List<String> l){
		return sortStrings(l,0,"DESCEN");
	}//end of sortStrings
	
	/**
	 * returns a sorted list of strings using the given sort order
	 * 
	 * @param l
	 * @param sort_order
	 * @return sorted list of strings
	 */
	public static List<String> sortStrings(List<String> l, String sort_order){
		return sortStrings(l,0,sort_order);
	}//end of sortStrings
	
	/**
	 * returns a sorted list of strings
	 * 
	 * @param l
	 * @param min_word_len
	 * @param sort_order
	 * @return
	 */
	public static List<String> sortStrings(List<String> l, int min_word_len, String sort_order){
		TreeMap<String, String> tmap = new TreeMap<String, String>(new StringComparator(sort_order));
		String tstr = null;
		for (String s:l){
			tstr = s.trim().toUpperCase();
			if ((tstr.length() > min_word_len) && (tmap.get(tstr) == null)){
				// both trimmed and uppercased string are stored in tmap
				tmap.put(tstr, tstr);
			}
		}
		List<String> sl = new ArrayList<String>();
		for (String v:tmap.values()){
			sl.add(v);
		}
		return sl;
	}//end of sortStrings method
	
	/**
	 * creates a "," separated string list containing embedded single quote
	 * characters ('v1','v2',...'vn')
	 * 
	 * @param data
	 * @return formatted set of single quote chars
	 */
	public static String formSQLSet(List<String> data){
		return formSQLSet(data, true);
	}//end of formSQLSet method
	
	/**
	 * creates a "," separated string list containing embedded single quote
	 * characters ('v1','v2',...'vn')
	 * 
	 * @param data
	 * @param is_text
	 * @return formatted set of single quote chars
	 */
	public static String formSQLSet(List<String> data, boolean is_text){
		return formSQLSet(data, ",", is_text);
	}//end of formSQLSet method
	
	/**
	 * creates a delimiter separated string list containing embedded single quote
	 * characters ('v1','v2',...'vn')
	 * 
	 * @param data
	 * @param delim
	 * @param is_text
	 * @return formatted set of single quote chars
	 */
	public static String formSQLSet(List<String> data, String delim, boolean is_text){
		StringBuffer sqlbuf = new StringBuffer();
		String markers = "";
		if (is_text){
			markers = "'";
		}
		for (String c:data){
			if (sqlbuf.length() > 0){
				sqlbuf.append(delim);
			}
			if (c.startsWith(markers) && c.endsWith(markers)){
				// already has the postfix and prefix markers
				sqlbuf.append(c);
			}else{
				sqlbuf.append(markers+c.replace("'", "''")+markers);
			}
		}
		return sqlbuf.toString();
	}//end of formSQLSet method
	
	/**
	 * creates a "," separated string list of the numbers
	 * (v1,v2,...vn)
	 * 
	 * @param data
	 * @return formatted set of numbers, empty string on no data
	 */
	public static String formSQLNumberSet(List<Integer> data){
		StringBuffer sqlbuf = new StringBuffer();
		for (Integer d:data){
			if (sqlbuf.length() > 0){
				sqlbuf.append(",");
			}
			sqlbuf.append(d.intValue()+"");
		}
		return sqlbuf.toString();
	}//end of formSQLNumberSet method
	
	/**
	 * this method extracts a text substring matching the provided regex pattern
	 * from the input string
	 * 
	 * @param regex_pattern the regec pattern defining teget substring within the 
	 * provided input data
	 * @param datastr
	 * @return the extracted test substring
	 * @throws IllegalArgumentException
	 */
	public static String extractText(String regex_pattern, String datastr)
	throws IllegalArgumentException{
		if (regex_pattern == null){
			throw new IllegalArgumentException("TextUtil::extractText - null regex pattern");
		}
		if (datastr == null){
			throw new IllegalArgumentException("TextUtil::extractText - null data");
		}
		Pattern pattern = Pattern.compile(regex_pattern);
		Matcher matcher = pattern.matcher(datastr);
		String target = null;
		if (matcher.find()){
			target = matcher.group(1);
		}
		return target;
	}//end of extractText method
	

	/**
	 * this method strips the text string of all space and special
	 * characters and returns it all in uppercase
	 * 
	 * @param t
	 * @return bare string
	 * @throws IllegalArgumentException
	 */
	public static String bareString(String t)
	throws IllegalArgumentException{
		if (t == null){
			throw new IllegalArgumentException("TextUtil::bareString - null string");
		}
		byte[] bt = t.trim().toUpperCase().getBytes();
		byte[] tbuf = new byte[1];
		StringBuffer sbuf = new StringBuffer();
		for (byte b:bt){
			if ((b >= 0x41) && (b <= 0x5A)){
				tbuf[0] = b;
				sbuf.append(new String(tbuf));
			}
		}
		return sbuf.toString();
	}//end of bareString
	
	/**
	 * this method strips the text string of all special characters,
	 * collapses repeated spaces and returns it all in uppercase
	 * 
	 * @param t
	 * @return bare string
	 * @throws IllegalArgumentException
	 */
	public static String bareWords(String t)
	throws IllegalArgumentException{
		if (t == null){
			throw new IllegalArgumentException("TextUtil::bareWords - null string");
		}
		byte[] bt = t.trim().toUpperCase().getBytes();
		byte[] tbuf = new byte[1];
		StringBuffer sbuf = new StringBuffer();
		for (byte b:bt){
			if ((b == 0x20) || ((b >= 0x41) && (b <= 0x5A))){
				tbuf[0] = b;
				sbuf.append(new String(tbuf));
			}
		}
		bt = sbuf.toString().getBytes();
		sbuf = new StringBuffer();
		byte last_b = 0;
		for (byte b:bt){
			if (((b == 0x20) && (last_b != b)) || ((b >= 0x41) && (b <= 0x5A))){
				tbuf[0] = b;
				last_b = b;
				sbuf.append(new String(tbuf));
			}
		}
		return sbuf.toString();
	}//end of bareWords
	
	/**
	 * this method strips the text string of all special characters,
	 * collapses repeated spaces and returns it all in uppercase
	 * 
	 * @param t
	 * @return bare string
	 * @throws IllegalArgumentException
	 */
	public static String bareTerms(String t)
	throws IllegalArgumentException{
		if (t == null){
			throw new IllegalArgumentException("TextUtil::bareTerms - null string");
		}
		byte[] bt = t.trim().toUpperCase().getBytes();
		byte[] tbuf = new byte[1];
		StringBuffer sbuf = new StringBuffer();
		for (byte b:bt){
			if ((b == 0x20) || (b == 0x2F) || ((b >= 0x41) && (b <= 0x5A))){
				// we are also looking at the space character, and the /
				tbuf[0] = b;
				sbuf.append(new String(tbuf));
			}
		}
		bt = sbuf.toString().getBytes();
		sbuf = new StringBuffer();
		byte last_b = 0;
		for (byte b:bt){
			if (((b == 0x20) && (last_b != b)) || (b == 0x2F) || ((b >= 0x41) && (b <= 0x5A))){
				tbuf[0] = b;
				last_b = b;
				sbuf.append(new String(tbuf));
			}
		}
		return sbuf.toString();
	}//end of bareTerms
	
	/**
	 * this method strips the text string of all characters
	 * except digits and '-'
	 * 
	 * @param t
	 * @return bare string
	 * @throws IllegalArgumentException
	 */
	public static String bareNumberString(String t)
	throws IllegalArgumentException{
		if (t == null){
			throw new IllegalArgumentException("TextUtil::bareNumberString - null string");
		}
		byte[] bt = t.trim().toUpperCase().getBytes();
		byte[] tbuf = new byte[1];
		StringBuffer sbuf = new StringBuffer();
		for (byte b:bt){
			if ((b == 0x2D) || ((b >= 0x30) && (b <= 0x39))){
				tbuf[0] = b;
				sbuf.append(new String(tbuf));
			}
		}
		return sbuf.toString();
	}//end of bareNumberString
	
	/**
	 * this method compares two input strings for byte to byte equivalence using
	 * the byte order distance (AOD) method which test for equivalence with wildcard
	 * handling and length discrepancy handling. This method tests the AOD for 
	 * two strings whose minimum length is 10 and minimum number of words is 2
	 * @param t1
	 * @param t2
	 * @return AOD value
	 * @throws IllegalArgumentException
	 */
	public static int[] matchAOD(String t1, String t2)
			throws IllegalArgumentException {
		return matchAOD(t1, t2, 10, 2);
	}//end of matchAOD method
	
	/**
	 * this method compares two input strings for byte to byte equivalence using
	 * the byte order distance (AOD) method which test for equivalence with wildcard
	 * handling and length discrepancy handling. This method tests the AOD for 
	 * the minimum length and minimum number of words for the two input strings
	 * @param t1
	 * @param t2
	 * @param min_len
	 * @param min_words
	 * @return AOD value
	 * @throws IllegalArgumentException
	 */
	public static int[] matchAOD(String t1, String t2, int min_len, int min_words)
			throws IllegalArgumentException {
		return matchAOD(t1, t2, 0, min_len, min_words);
	}//end of matchAOD method
	
	/**
	 * this method compares two input strings for byte to byte equivalence using
	 * the byte order distance (AOD) method which test for equivalence with wildcard
	 * handling and length discrepancy handling. This method tests the AOD for 
	 * the minimum length and minimum number of words for the two input strings
	 * @param t1
	 * @param t2
	 * @param basis the bae byte value to use as a basis to compute th einput byte distances
	 * @param min_len
	 * @param min_words
	 * @return AOD value
	 * @throws IllegalArgumentException
	 */
	public static int[] matchAOD(String t1, String t2, int basis, int min_len, int min_words)
			throws IllegalArgumentException {
		if ((t1.trim().length() < min_len) || (t2.trim().length() < min_len) ||
			(TextUtil.parseString(t1.trim(), " ").size() < min_words) || (TextUtil.parseString(t2.trim(), " ").size() < min_words)){
			int[] findings = new int[3];
			return findings;
		}
		return matchAOD(bareString(t1),bareString(t2),basis);
	}//end of matchAOD method
	
	/**
	 * this method compares two input numeric strings for byte to byte equivalence using
	 * the byte order distance (AOD) method which test for equivalence with wildcard
	 * handling and length discrepancy handling. This method tests the AOD for 
	 * two strings whose minimum length is 10 and minimum number of words is 2.
	 * This method ignores invalid numeric characters.
	 * 
	 * @param t1
	 * @param t2
	 * @return AOD value
	 * @throws IllegalArgumentException
	 */
	public static int[] matchNumericAOD(String t1, String t2)
			throws IllegalArgumentException {
		return matchNumericAOD(t1, t2, 0, 10, 2);
	}//end of matchNumericAOD method
	
	/**
	 * this method compares two input numeric strings for byte to byte equivalence using
	 * the byte order distance (AOD) method which test for equivalence with wildcard
	 * handling and length discrepancy handling. This method tests the AOD for 
	 * the minimum length and minimum number of words for the two input strings.
	 * This method ignores invalid numeric characters.
	 * @param t1
	 * @param t2
	 * @param min_len
	 * @param min_words
	 * @return AOD value
	 * @throws IllegalArgumentException
	 */
	public static int[] matchNumericAOD(String t1, String t2, int min_len, int min_words)
		throws IllegalArgumentException {
		return matchNumericAOD(t1, t2, 0, min_len, min_words);
	}//end of matchNumericAOD method
	
	/**
	 * this method compares two input numeric strings for byte to byte equivalence using
	 * the byte order distance (AOD) method which test for equivalence with wildcard
	 * handling and length discrepancy handling. This method tests the AOD for 
	 * the minimum length and minimum number of words for the two input strings.
	 * This method ignores invalid numeric characters.
	 * @param t1
	 * @param t2
	 * @param basis the bae byte value to use as a basis to compute th einput byte distances
	 * @param min_len
	 * @param min_words
	 * @return AOD value
	 * @throws IllegalArgumentException
	 */
	public static int[] matchNumericAOD(String t1, String t2, int basis, int min_len, int min_words)
			throws IllegalArgumentException {
		if ((t1.trim().length() < min_len) || (t2.trim().length() < min_len) ||
			(TextUtil.parseString(t1.trim(), " ").size() < min_words) || (TextUtil.parseString(t2.trim(), " ").size() < min_words)){
			int[] findings = new int[3];
			System.out.println("TextUtil::matchNumericAOD("+t1+","+t2+") - did not meet minimum requirements");
			return findings;
		}
		return matchAOD(bareNumberString(t1),bareNumberString(t2),basis);
	}//end of matchNumericAOD method
	
	/**
	 * this method compares two input strings for byte to byte equivalence using
	 * the byte order distance (AOD) method which test for equivalence with wildcard
	 * handling and length discrepancy handling.
	 * @param t1
	 * @param t2
	 * @param basis
	 * @return the findings: best AOD value, the matching offset and 1 when
	 * the strings were swapped
	 * @throws IllegalArgumentException
	 */
	public static int[] matchAOD(String t1, String t2, int basis)
	throws IllegalArgumentException{
		if ((t1 == null) || (t1.trim().length() == 0)){
			throw new IllegalArgumentException("TextUtil::matchAOD - null test string 1");
		}
		if ((t2 == null) || (t2.trim().length() == 0)){
			throw new IllegalArgumentException("TextUtil::matchAOD - null test string 2");
		}
		int[] findings = new int[3];
		if (t1.equals(t2)){
			// full Equal match
			findings[0] = 100;
			findings[1] = 0;
			return findings;
		}
		if ((t1.trim().length() == 0) || (t2.trim().length() == 0)){
			return findings;
		}
		if (t1.equals(t2)){
			findings[0] = 100;
			findings[1] = 0;
			return findings;
		}
		String refs = t1;
		String tests = t2;
		// let's establish the right length order for the parts
		if (t1.length() > t2.length()) {
			refs = t2;
			tests = t1;
			findings[2] = 1;
		}
		byte[] bt1 = refs.getBytes();
		byte[] bt2 = tests.getBytes();
		int refsum = 0;
		for (int i = 0; i < refs.length(); i++) {
			refsum = refsum + (bt1[i]-basis);
		}
		int match_idx = -1;
		int best_match = 0;
		int niterations = 1;
		if (Math.abs(tests.length() - refs.length()) > 0) {
			niterations = Math.abs(tests.length() - refs.length()) + 1;
		}
		for (int i = 0; i < niterations; i++) {
			int sdiff = 0;
			for (int n = 0; n < refs.length(); n++) {
				sdiff = sdiff + Math.abs(bt1[n] - bt2[n + i]);
			}
			int aod = 100 - ((100 * sdiff) / refsum);
			if ((match_idx < 0) || (best_match < aod)) {
				match_idx = i;
				best_match = aod;
				if (aod == 100){
					// 100% match found
					break;
				}
			}
		}
		findings[0] = best_match;
		findings[1] = match_idx;
		return findings;
	}//end of matchAOD method
	
	
	/**
	 * this method test the input String to verify that it is a syntactically
	 * correct email address
	 * @param em the email address to validate
	 * @return true when the email address is a valid email address, otherwise
	 * false is returned
	 */
	public static boolean isEMailValid(String em){
		if ((em == null) || (em.indexOf("@") < 0) || 
			(em.indexOf(".") < 0) || (em.trim().length() < 3)){
			return false;
		}
		// Compile regular expression
		Pattern pattern = Pattern.compile(TextUtil.EMAIL_PATTERN);
		// Match the given string with the pattern
		Matcher matcher = pattern.matcher(em);
		// Check whether match is found
		boolean matchFound = matcher.matches();
		return matchFound;
	}//end of isEMailValid method
	
	
	/**
	 * this method decodes a Base64 encoded string
	 * 
	 * @param endata the Base64 encoded string
	 * @return the string decoded from the provided encoded data
	 */
	public static String decodeBase64(String endata){
		byte[] byteArray = Base64.decodeBase64(endata.getBytes());
		for (int i=2;i<byteArray.length;i+=2){
			System.out.println("decodeBase64["+i+"] "+byteArray[i-1]+" "+byteArray[i]);
		}
		String decodedString = new String(byteArray);
		return decodedString;
	}//end of decodeBase64 method
	
	/**
	 * this method encodes a string into Base64
	 * 
	 * @param data the string to be encoded
	 * @return the Base64 encoded string
	 */
	public static String encodeBase64(String data){
		byte[] byteArray = Base64.encodeBase64(data.getBytes());
		String encodedString = new String(byteArray);
		return encodedString;
	}//end of encodeBase64 method
	
	/**
	 * this method decodes a Base64 encoded string representing 
	 * two byte ampliture numerical hex 4 character pair values 
	 * into a list of integer values
	 * 
	 * @param endata the Base64 encoded string
	 * 
	 * @return the list of integer values found in the encoded string
	 */
	public static int[] decodeBase64Integers(String endata){
		byte[] ba = Base64.decodeBase64(endata.getBytes());
		int[] signal = new int[ba.length/2];
		double lowint = 0;
		for (int i=2;i<ba.length;i+=2){
			lowint = ba[i] & 0xFF;
			if (ba[i-1] < 0){
				signal[(i/2)-1] = (-1)*(int)lowint;
			}else{
				if (ba[i-1] == (byte)0x7F){
					signal[(i/2)-1] = (int)lowint;
				}else{
					if (ba[i-1] < 1){
						signal[(i/2)-1] = (int)lowint;
					}else{
						lowint = ba[i-1]*256 + lowint;
						signal[(i/2)-1] = (int)lowint;
					}
				}
			}
			System.out.println("decodeBase64Integers["+i+"] "+ba[i-1]+" "+ba[i]+" "+signal[(i/2)-1]);
		}
		return signal;
	}//end of decodeBase64Integers method
	
	public static boolean isNumber(String sv){
		try{
			Double.parseDouble(sv.trim());
			return true;
		}catch(Exception err){}
		return false;
	}//end of isNumber
	
	public static double deriveNumber(String sv, double devaultv){
		try{
			if (isNumber(sv)){
				return Double.parseDouble(sv.trim());
			}
			if (sv.indexOf("-") > 0){
				List<String> nparts = parseString(sv, "-");
				if ((nparts.size() == 2) && isNumber(nparts.get(0)) && isNumber(nparts.get(1))){
					double lv = Double.parseDouble(nparts.get(0).trim());
					double hv = Double.parseDouble(nparts.get(1).trim());
					return (lv+hv)/2;
				}
				// cannot derive the numerical valure
				return devaultv;
			}
			// check for >, <, and >=, <
			String sb = replaceString(sv,">","");
			sb = replaceString(sb,"<","");
			sb = replaceString(sb,"=","");
			if (isNumber(sb) == false){
				return devaultv; 
			}
			return Double.parseDouble(sb.trim());
		}catch(Exception e){}
		return devaultv;
	}//end of deriveNumber
	
	public static boolean isFormattedNumber(String sv){
		try{
			if (isNumber(sv)){
				return true;
			}
			if (sv.indexOf("-") > 0){
				List<String> nparts = parseString(sv, "-");
				if ((nparts.size() == 2) && isNumber(nparts.get(0)) && isNumber(nparts.get(1))){
					Double.parseDouble(nparts.get(0).trim());
					Double.parseDouble(nparts.get(1).trim());
					return true;
				}
				// cannot derive the numerical valure
				return false;
			}
			// check for >, <, and >=, <
			String sb = replaceString(sv,">","");
			sb = replaceString(sb,"<","");
			sb = replaceString(sb,"=","");
			if (isNumber(sb) == false){
				return false;
			}
			return true;
		}catch(Exception e){}
		return false;
	}//end of isFormattedNumber
	
	public static void dumpStats(String dumpfname, Statistics stats) throws IOException{
		if ((dumpfname == null) || (stats == null)){
			// we could not generate the stats file
			System.out.println("no stats or target filename to write to");
			return;
		}
		PrintWriter sout = new PrintWriter(new File(dumpfname));
		for (String sid: stats.getNamesByNumerator()) {
			sout.println(stats.getStatistic(sid));
		}
		sout.flush();
		sout.close();
	}//end of dumpStats
	
	
	public static void dumpCSVStats(String dumpfname, Statistics stats) throws IOException{
		if ((dumpfname == null) || (stats == null)){
			// we could not generate the stats file
			System.out.println("no stats or target filename to write to");
			return;
		}
		PrintWriter sout = new PrintWriter(new File(dumpfname));
		sout.println("Name,Numerator,Denominator,Percent");
		for (String sid : stats.getNamesByNumerator()) {
			sout.println(sid + "," + stats.getStatistic(sid).getNumerator()+","
							+ stats.getStatistic(sid).getDenominator()+","
							+ stats.getStatistic(sid).getPercent());
		}
		sout.flush();
		sout.close();
	}//end of dumpCSVStats
	
	public static void main(String[] args){
		try{
			System.out.println("["+args[0]+"] >> is number? "+isNumber(args[0]));
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
	}//end of main method
}//end of class descriptor

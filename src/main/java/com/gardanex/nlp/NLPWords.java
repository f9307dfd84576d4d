package com.gardanex.nlp;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.reports.Statistics;
import com.gardanex.util.DoubleComparator;
import com.gardanex.util.TextUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * General class for analyzing medical clinical notes (critical care nursing
 * notes, discharge summarys, RN assessments, etc.) </br>
 * 
 * Functions for determining key terms and phrases and tagging them for
 * later analyses are defined.
 *   
*/
public class NLPWords {

  
    /**
     * Minimum length of words 
     */
    protected int MIN_WORD_LEN = 4;
	/**
	 * Property name for ignore words
	 */
	protected String NLP_IGNORE_PROP = "ims.nlp.ignore.words";
	/**
	 * Property name for subterm markers
	 */
	protected String NLP_MARKS_PROP = "ims.nlp.marks";
	/**
	 * Property name for marker endpoints
	 */
	protected String NLP_ENDMARKS_PROP = "ims.nlp.marks.ends";
    /**
     * Set of textual markers that precede real textual content in 
     * clinical notes and other documents
     */
    protected List<String> marks_;
	/**
	 * Set of end markers
	 */
	protected List<String> endmarks_;
    /**
     * Set of words and/or terms to be ignored when analyzing text.
     */
    protected List<String> ignorewords_;
    /**
     * Properties for this object
     */
    protected Properties properties_;
	/**
	 * Statistics for a single word
	 */
	protected Statistics stats_;
	/**
	 * Statistics for a phrase: pairs
	 */
	protected Statistics stats2w_;
	/**
	 * Statistics for a phrase: triples
	 */
	protected Statistics stats3w_;
    
    /**
     * Default Constructor
     */
    public NLPWords() 
    {
        marks_ = new ArrayList<String>();
		endmarks_ = new ArrayList<String>();
        ignorewords_ = new ArrayList<String>();
        properties_  = null;
		clearStats();
    }
    
    /**
     * @param properties   Properties object for this parser
     */
    public NLPWords(
            Properties properties
            ) 
    {
        // this() runs first so the lists exist even when the properties lack a key; setProperties
        // replaces only lists whose property is present.
        this();
        setProperties(properties);
    }
    
    /**
     * @param properties   Properties object for this parser
     */
    public void setProperties(
            Properties properties
            )
    {
        properties_ = properties;
        // Markers and end markers are split on "|", ignore words on ",".
        if ( properties_.getProperty(NLP_MARKS_PROP) != null )
            marks_ = TextUtil.parseString(properties.getProperty(NLP_MARKS_PROP),"|");
        if ( properties_.getProperty(NLP_ENDMARKS_PROP) != null )
            endmarks_ = TextUtil.parseString(properties.getProperty(NLP_ENDMARKS_PROP),"|");
        if ( properties_.getProperty(NLP_IGNORE_PROP) != null )
            ignorewords_ = TextUtil.parseString(properties.getProperty(NLP_IGNORE_PROP),",");
    }
    
    /**
     * @return Properties for this object
     */
    public Properties getProperties() { return properties_; }
    
    /**
     * @param m   List<String> of markers
     */
    public void setMarkers(List<String> m) { marks_ = m; }
    
    /**
     * @return List<String> of markers
     */
    public List<String> getMarkers() { return marks_; }
    
	/**
     * @param m   List<String> of end markers
     */
    public void setEndMarkers(List<String> m) { endmarks_ = m; }
    
    /**
     * @return List<String> of endmarkers
     */
    public List<String> getEndMarkers() { return endmarks_; }
	
    /**
     * @param w   List<String> of ignore words
     */
    public void setIgnoreWords(List<String> w) { ignorewords_ = w; }
    
    /**
     * @return List<String> of ignore words
     */
    public List<String> getIgnoreWords() { return ignorewords_; }
	
    /**
	 * Return subset of input text delimited by endmarks_
	 * @param  target   String to search for
	 * @param  rawtext  Text to search for terget text within
	 * @return Upper-cased text from the target up to the nearest end marker,
	 *         or null if the target is not found
	 */
	public String parseText(
		String target,
		String rawtext
		) 
	{
		// Only the text is upper-cased, so target and end markers must already be upper case to
		// match. Only the first occurrence of target is used.
		String note = rawtext.toUpperCase();
		if ( note.indexOf(target) < 0 ) return null;
		int start_idx = -1;
		int end_idx   = -1;
		String textseg = null;
		start_idx = note.indexOf(target);
		end_idx   = -1;
		for ( String em : getEndMarkers() ) {
			// End markers are searched only after the target, and the nearest one wins. Example:
			// "HX: COUGH. PLAN: REST" with target "HX:" and end marker "PLAN:" gives "HX: COUGH.
			// ".
			if ( note.indexOf(em,start_idx+target.length()) > 0 ) {
				if ( end_idx < 0 || 
                        note.indexOf(em,start_idx+target.length()) < end_idx ) {
					end_idx = note.indexOf(em,start_idx+target.length());
				}
			}
		}
		// The segment starts with the target and excludes the end marker; with no end marker it
		// runs to the end of the text.
		if ( end_idx > 0 ) textseg = note.substring(start_idx,end_idx);
		else               textseg = note.substring(start_idx);
		return textseg;
	}
    

    /**
     * @param  tagid   A tag id to assign to all tags created iteratively 
     *                 within the raw text
     * @param  rawtxt  String containing raw text
     * @return Annotated plain text using the XML annotation structure 
     * as follows:</br></br>
     *        <tag class="note" id="note_chief_complaint">
     *        </br>Patient is ...
     */
    public String tagText(
        String tagid,
        String rawtxt
        ) 
    {
        String taggedtxt = rawtxt;
        for ( String m : getMarkers() ) {
            // Markers containing "[n]" are tried with 0 through 9; markers without it give the
            // same text for every i.
            for ( int i = 0;i < 10;i++ ) {
                String src_mark = TextUtil.replaceString(m.trim(),"[n]",""+i);
                // The marker must be surrounded by single spaces, so one at the very start or end
                // of the text is not tagged.
                if ( taggedtxt.indexOf(" "+src_mark+" ") >= 0 ) {
                    // For i above 0 the id is tagid plus the index, such as note_3; index 0 and
                    // plain markers take the id from the marker text.
                    if ( i == 0 ) {  // Generate an id for the tag
                        // Builds the id from the marker text: "CHIEF COMPLAINT:" with tagid "note"
                        // gives "note_chief_complaint". " - " is removed before " -" and "-",
                        // otherwise "A - B" would become "a__b" instead of "ab".
                        String taggedid = TextUtil.replaceString(src_mark.toLowerCase(),":","");
                        taggedid = TextUtil.replaceString(taggedid," - ","");
                        taggedid = TextUtil.replaceString(taggedid," -","");
                        taggedid = TextUtil.replaceString(taggedid,"-","");
                        taggedid = TextUtil.replaceString(taggedid," ","_");
                        taggedid = TextUtil.replaceString(taggedid,"/","_");
                        taggedid = TextUtil.replaceString(taggedid,".","");
                        // The marker and its surrounding spaces become a newline and an opening
                        // tag; no closing tag is written.
                        taggedtxt = TextUtil.replaceString
                            (taggedtxt," "+src_mark+" ","\n<tag class=\""+tagid+"\" " +
                                                                   "id=\""+tagid+"_"+taggedid+"\">");
                    }
                    else
                        taggedtxt = TextUtil.replaceString
                            (taggedtxt," "+src_mark+" ","\n<tag class=\""+tagid+"\" " +
                                                                   "id=\""+tagid+"_"+i+"\">");
                }
                // Optimization - trap cases where the marker has no enumerative component
                else { 
                    // Plain markers stop after the first try. Numbered markers may skip a missing
                    // 0 but stop at the first missing index from 1 up, so with 1 and 3 present, 3
                    // is never tagged.
                    if ( i > 0 || m.indexOf("[n]") < 0 ) break; 
                }
            }
        }
        return taggedtxt;
    }

	/**
	 * Reset the word, pair and triple statistics
	 */
	public void clearStats() {
		stats_ = new Statistics();
		stats2w_ = new Statistics();
		stats3w_ = new Statistics();
	}
	
	/**
	 * Count single words, word pairs and word triples in the dataset
	 */
	public void analyze(List<String> dataset) 
	{
		int n_words = 0;
		int n_2words = 0;
		int n_3words = 0;
		// Each document is split separately, so pairs and triples never span two documents.
		// Example: "chest pain radiating left" gives 2 single words (chest, radiating), 3 pairs
		// and 2 triples.
		for ( String d : dataset ) {
			List<String> tmpl = TextUtil.parseString(TextUtil.bareTerms(d)," ");
			List<String> words = new ArrayList<String>();
			for ( String w : tmpl ) {
				// Ignore words match case-insensitively; pairs and triples are built after
				// removal, so words on either side of a removed word become adjacent.
				if ( getIgnoreWords().stream().noneMatch(w::equalsIgnoreCase) ) words.add(w);
			}
			for ( String w : words ) {
				// Strictly greater than MIN_WORD_LEN: with 4, "pain" is not counted and "fever"
				// is. Pairs and triples below use all kept words, short ones included.
				if ( w.length() > MIN_WORD_LEN ) {
					n_words++;
					stats_.incStatistic(w);
				}
			}
			for ( int i = 1;i < words.size();i++ ) { 
				stats2w_.incStatistic( words.get(i-1)+" "+words.get(i) );
				n_2words++;
			}
			for ( int i = 2;i < words.size();i++ ) { 
				stats3w_.incStatistic( words.get(i-2)+" "+words.get(i-1)+" "+words.get(i) );
				n_3words++;
			}
		}		
		stats_.setDenominator(n_words);
		stats2w_.setDenominator(n_2words);
		stats3w_.setDenominator(n_3words);
	}
	
	/**
	 * Print terms whose percentage is at least the threshold, highest first
	 */
	public void printStats(double threshold) 
	{
		// Keyed by percentage, so terms with equal percentages, whether words, pairs or triples,
		// are merged into one comma-joined line.
		TreeMap<Double,String> features = new TreeMap<Double,String>( new DoubleComparator("DESCEN") );
		for ( String n : stats_.getNames() ) {
			// The threshold is inclusive.
			if ( stats_.getStatistic(n).getPercent() >= threshold ) 
				features.merge( stats_.getStatistic(n).getPercent(),n,(a,b) -> a+", "+b );
		}
		for ( String n : stats2w_.getNames() ) {
			if ( stats2w_.getStatistic(n).getPercent() >= threshold ) 
				features.merge( stats2w_.getStatistic(n).getPercent(),n,(a,b) -> a+", "+b );
		}
		for ( String n : stats3w_.getNames() ) {
			if ( stats3w_.getStatistic(n).getPercent() >= threshold ) 
				features.merge( stats3w_.getStatistic(n).getPercent(),n,(a,b) -> a+", "+b );
		}
		for ( Map.Entry<Double,String> f : features.entrySet() ) {
			System.out.println("Term ["+f.getKey()+"%] "+f.getValue());
		}
	}
    
    /**
     * Simple test method for trial and error of components of this class
     */
    public static void main(String[] args) 
    {
        try {
            ConfigurationManager cfg_mgr = ConfigurationManager.getInstance(args[0]);
            Properties properties = cfg_mgr.getProperties();
            
            NLPWords handler = new NLPWords(properties);
            
            List<String> notes = new ArrayList<String>();
            // args[0] names the configuration; each further argument is a note file read whole.
            // Any failure, including a missing args[0], is printed and main returns normally.
            for ( int i = 1;i < args.length;i++ ) notes.add( Files.readString(Path.of(args[i])) );
            handler.analyze(notes);
            handler.printStats(1.0);
        }
        catch ( Exception err ) {
            err.printStackTrace();
        }
    }
    
}

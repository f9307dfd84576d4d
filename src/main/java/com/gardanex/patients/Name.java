/*
 * Holds a person's name as five separately settable parts (prefix, first, middle initial, last,
 * suffix) and builds display strings from them. setName fills only the last and first parts, from
 * the list that TextUtil.parseName returns. Each of the four builders appends only the non-null
 * parts in its own fixed order, and puts a single space before a part only when earlier text
 * exists. As a result, missing parts leave no leading or doubled separators. The formal builders
 * put the last name first and join the first name with ", " only when a last name is present.
 */
package com.gardanex.patients;

import com.gardanex.util.TextUtil;

import java.util.List;

public class Name {

    private String prefix_ = null;
    private String suffix_ = null;
    private String first_  = null;
    private String last_   = null;
    private String mi_     = null;

    public Name(){
        super();
    }

    /**
     * A null argument changes nothing. Otherwise element 0 of the parsed list becomes the last
     * name and element 1, if any, becomes the first name. Further elements are ignored, and
     * prefix, middle initial and suffix keep whatever values they already had.
     */
    public void setName(String name){
        if(name == null){ return; }
        List<String> parts = TextUtil.parseName(name);
        setLast( parts.get(0) );
        if (parts.size() > 1) {
        setFirst( parts.get(1) ); }
    }
    public String getPrefix(){ return prefix_; }
    public void setPrefix(String prefix){ prefix_ = prefix; }

    public String getSuffix(){ return suffix_; }
    public void setSuffix(String suffix){ suffix_ = suffix; }

    public String getFirst(){ return first_; }
    public void setFirst(String first){ first_ = first; }

    public String getLast(){ return last_; }
    public void setLast(String last){ last_ = last; }

    public String getMI(){ return mi_; }
    public void setMI(String mi){ mi_ = mi; }

    /**
     * Order is prefix, first, MI, last, suffix. For example, prefix "Dr", first "Ann", last "Lee"
     * and the rest null gives "Dr Ann Lee". All parts null gives "".
     */
    public String getFullname(){
        StringBuffer name = new StringBuffer(128);
        if(prefix_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(prefix_);
        }
        if(first_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(first_);
        }
        if(mi_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(mi_);
        }
        if(last_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(last_);
        }
        if(suffix_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(suffix_);
        }
        return name.toString();
    }
    /**
     * Order is prefix, last, first, MI, suffix. For example, "Dr", "Lee", "Ann", "B", "Jr" gives
     * "Dr Lee, Ann B Jr".
     */
    public String getFormalFullname(){
        StringBuffer name = new StringBuffer(128);
        if(prefix_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(prefix_);
        }
        if(last_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(last_);
        }
        if(first_ != null){
            if(name.length() > 0){
                // Without a last name there is nothing for the comma to follow, so prefix "Dr" and
                // first "Ann" give "Dr Ann".
                if(last_ == null){
                    name.append(" ");
                } else {
                    name.append(", ");
                }
            }
            name.append(first_);
        }
        if(mi_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(mi_);
        }
        if(suffix_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(suffix_);
        }
        return name.toString();
    }
    /**
     * Uses only first and last, so prefix, MI and suffix never appear here.
     */
    public String getShortFullname(){
        StringBuffer name = new StringBuffer(128);
        if(first_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(first_);
        }
        if(last_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(last_);
        }
        return name.toString();
    }
    /**
     * Last "Lee" and first "Ann" give "Lee, Ann". With no last name the buffer is still empty when
     * the first name is reached, so the result is just "Ann".
     */
    public String getShortFormalFullname(){
        StringBuffer name = new StringBuffer(128);
        if(last_ != null){
            if(name.length() > 0){
                name.append(" ");
            }
            name.append(last_);
        }
        if(first_ != null){
            if(name.length() > 0){
                if(last_ == null){
                    name.append(" ");
                } else {
                    name.append(", ");
                }
            }
            name.append(first_);
        }
        return name.toString();
    }
}

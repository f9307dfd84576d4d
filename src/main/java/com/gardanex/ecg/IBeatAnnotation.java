/*
 * Declares a cloneable beat annotation that exposes its code as a number, a character, a string
 * and a name, along with its time, a note and three MIT-type checks.
 */
package com.gardanex.ecg;

public interface IBeatAnnotation {
    
    IBeatAnnotation clone();
    
    void setBeatCode(String code) throws IllegalArgumentException;
    
    void setBeatCode(int code) throws IllegalArgumentException;
    
    int getBeatCode();
    
    char getBeatLabel();

    String getBeatLabelString();

    String getBeatName();
    
    long getBeatTime();
    
    int getIntBeatTime();
    
    String getBeatNote();
    
    boolean isMITNormal();
    
    boolean isMITNotQrs();
    
    boolean isMITPVC();
    
}

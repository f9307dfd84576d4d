/*
 * Declares an ECG signal that also carries a text label and a fiducial index.
 */
package com.gardanex.ecg;

public interface IAveragedBeat extends IEcgSignal {

    void setLabel(String label) throws IllegalArgumentException;
    String getLabel();

    void setFiducial(int fiducial);
    int getFiducial();
}

package com.gardanex.ecg;

import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;

/**
 * A single beat whose ID is its sample time in the lead's signal. The fiducial is the reference
 * point used to centre templates.
 */
public interface IEcgBeat extends IEcgSignal {
    
    /** A beat identifier.
     * @return the sample time in the lead's signal for the beat.
     */
    int getID();
    
    /** Sets a beat ID.
     * @param id beat ID to set.
     */
    void setID(int id);
    
    /** The fiducial point of the beat.
     * @param fiducial beat fiducial point.
     */
    void setFiducial(int fiducial);
    
    /**
     * Reference time for beat (R-axis position for normal beats, jucntional if not).
     */
    int getFiducial();
    
    
    //----------------------------------------------------------
    
    
    /**
     * <p>Provides a pattern template for alignment, centered
     * around the fiducial point.</p>
     * @param pre_post_radius radius for automatic fill.
     * @throws ECGDataNotAvailableException.
     * @throws IndexOutOfBoundsException. 
     * @return integer template.
     */
    int[] getTemplate(int pre_post_radius)
            throws ECGDataNotAvailableException, IllegalArgumentException, IndexOutOfBoundsException;
    
    
}

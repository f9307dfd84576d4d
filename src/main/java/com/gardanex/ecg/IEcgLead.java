package com.gardanex.ecg;

import com.gardanex.ecg.analysis.IAlgorithmService;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.math.IPoint3D;

import java.util.Properties;

/**
 * One lead with its position, QA record and label, plus the beat album built for it. getAlbum
 * returns null until buildFamilyAlbum or setAlbum has run.
 */
public interface IEcgLead extends IEcgSignal {
    
    /** Provides physical position of the lead.
     *  The lead can be part of an electric axis computation, vector plot, vector
     *  loop, or physical projection in either on a 2D plane or in 3D space depending on
     *  the type of lead this is.
     *  @return a 3D point object.
     */
    IPoint3D getLeadPosition();
    
    /** Lead Analysis history and QA information.
     * @return a lead analysis quality assurance object.
     */
    IEcgQA getLeadQA();
    
    /** Gets the lead label.
     * @return a non-null and non-empty string. Examples: I, II, V1 ...
     */
    String getLeadLabel();
    
    
    /** Gets the lead description.
     * @return a non-null, possibly empty string. Examples: Lead I, Right Arm ...
     */
    String getLeadDescription();
    
    
    /** Builds the family album of beats.
     * @param hero service building the album
     * @param annotations beat annotations to be put in album
     * @throws AlgorithmExecutionException.
     * @throws InsufficientDataException.
     * @throws IllegalArgumentException.
     */
    void buildFamilyAlbum(IAlgorithmService hero, IBeatAnnotationList annotations)
    throws IllegalArgumentException, AlgorithmExecutionException, InsufficientDataException;
    
    
    /** Overloaded buildFamilyAlbum, supply properties to album hero.
     */
    void buildFamilyAlbum(IAlgorithmService hero, 
                          IBeatAnnotationList annotations, 
                          Properties properties)
    throws IllegalArgumentException, AlgorithmExecutionException, InsufficientDataException;
    
    /** Gets the family album.
     * @return the album if previously built by buildFamilyAlbum(), null if not yet built.
     */
    IFamilyAlbum getAlbum();
    
    
    /** Sets the family album.
     * @param beat_album to be set.
     */
    void setAlbum(IFamilyAlbum beat_album);
    
}

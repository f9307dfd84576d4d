package com.gardanex.ecg.analysis;

import com.gardanex.ecg.IBeatAnnotationList;
import com.gardanex.ecg.IEcgLead;
import com.gardanex.ecg.IFamilyAlbum;
import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.ecg.exceptions.InsufficientDataException;

import java.util.Properties;

/**
 * <p><b>Description:</b><br />
 * Interface describing the services provided by an SAECG analysis algorithm.
 * </p>
 */
public interface ISAECG {
	
	/**
	 * <p><b>Description:</b><br />
	 * Sets the specified property to the specified value.
	 * </p>
	 * @param id The name of the property.
	 * @param value The new value of the property.
	 */
	public void setProperty( String id, String value )
	 throws IllegalArgumentException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Sets the property values specified in the supplied properties object.
	 * </p>
	 * @param props Properties object containing the settings
	 */
	public void setProperties( Properties props )
	 throws IllegalArgumentException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Using target lead signal and beat annotations, produce
	 * 	a Family Album instance.
	 * </p>
	 * @param lead The target lead upon which to utilize various
	 * 	 transformation formulas, minimums/maximums etc.
	 * @param annotations The beat annotations
	 * @param px_name The patients identifier
	 */
	public IFamilyAlbum makeFamilyAlbum(IEcgLead lead, IBeatAnnotationList annotations, String px_name)
	throws IllegalArgumentException, ECGDataNotAvailableException, InsufficientDataException;
	
	/**
	 * <p><b>Description:</b><br />
	 * Using target lead signal and beat annotations, produce
	 * 	a Family Album instance.
	 * </p>
	 * @param lead The target lead upon which to utilize various
	 * 	 transformation formulas, minimums/maximums etc.
	 * @param annotations The beat annotations
	 */
	public IFamilyAlbum makeFamilyAlbum(IEcgLead lead, IBeatAnnotationList annotations)
	throws IllegalArgumentException, ECGDataNotAvailableException, InsufficientDataException;

	/**
	 * <p><b>Description:</b><br />
	 * Using target lead signal and beat annotations, produce
	 * 	a Family Album consisting of local normals.
	 * </p>
	 * @param lead The target lead upon which to utilize various
	 * 	 transformation formulas, minimums/maximums etc.
	 * @param annotations The beat annotations
	 */
	public IFamilyAlbum formNormalFamily(IEcgLead lead, IBeatAnnotationList annotations)
	throws IllegalArgumentException, ECGDataNotAvailableException, InsufficientDataException;

}

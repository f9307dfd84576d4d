package com.gardanex.ecg.analysis;

import com.gardanex.ecg.exceptions.IncompleteServiceException;

import java.io.PrintStream;

/**
 * <p><b>Description:</b><br />
 * Interface describing the serivces provided by an algorithm lookup service.
 * </p>
 */
public interface IAlgorithmLookupService {

	/**
	 * <p><b>Description:</b><br />
	 * Add IAlgorithmService object to this lookup service.
	 * </p>
	 * @param service is the IAlgorithmService object to add.
	 * @throws IllegalArgumentException if service is null, or not added.
	 */
	public void addService( IAlgorithmService service )
	 throws IllegalArgumentException;

	/**
	 * <p><b>Description:</b><br />
	 * Add a IAlgorithmService object to this lookup service
	 * </p>
	 * @param id is the object identifier.
	 * @param className is the services Java class name, fully qualified.
	 */
	public void addService( String id, String className ) throws IllegalArgumentException;

	/**
	 * <p><b>Description:</b><br /> Gets reference to named service object.
	 * </p>
	 * @param id_or_name is the name or id of the object.
	 * @return Instance of service object, or null if no such object available.
	 */
	public IAlgorithmService getService( String id_or_name ) throws IncompleteServiceException;
	
	/**
	 * <p><b>Description:</b><br /> Gets reference to named service object.
	 * </p>
	 * @param id_or_name is the name or id of the object.
	 * @param criteria is a set of criteria against which each possible match is judged.
	 * @return Instance of service object, or null if no such object available.
	 */
	public IAlgorithmService getService( String id_or_name, IAlgorithmCriteriaset criteria )
	 throws IncompleteServiceException;

	/**
	 * <p><b>Description:</b><br />
	 * List services currently registered to output stream.
	 * </p>
	 * @param out specifies stream to use.
	 */
	public void listServices( PrintStream out ) throws IllegalArgumentException;

}

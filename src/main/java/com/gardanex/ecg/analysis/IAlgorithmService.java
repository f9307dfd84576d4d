package com.gardanex.ecg.analysis;

import com.gardanex.ecg.IBeatAnnotationList;
import com.gardanex.ecg.IEcgLead;
import com.gardanex.ecg.IEcgSignal;
import com.gardanex.ecg.IFamilyAlbum;
import com.gardanex.ecg.IFamilyPortrait;
import com.gardanex.ecg.IPacerSpike;
import com.gardanex.ecg.IPatientEcg;
import com.gardanex.ecg.exceptions.AlgorithmExecutionException;
import com.gardanex.ecg.exceptions.InsufficientDataException;
import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.util.IDataElement;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * An interface for accessing metadata contained within an AutoID
 * xml definition, and for executing the corresponding algorithm.
 * The following demonstrates how an IAlgorithmService is
 * typically constructed and executed:<pre>
 *	<code>
 *	IAlgorithmService obj = new MyAlgorithmService();
 *	obj.setData("data.id.foo", new MyEcgLead());
 *	obj.setData("data.id.bar", new MyFamilyAlbum());
 *	obj.service();
 *	IHeartTroubleService res = (IHeartTroubleService)obj.getResults("result.id");
 *	boolean x = res.isLikely();
 *	</code>
 * </pre></p>
 * For a deeper understanding of how these classes are used, also look at the
 * <code>IDataElement</code> interface.
 */
public interface IAlgorithmService {

    /**
     * Identifier of this service instance.
     */
    public String getID();

    /**
     * Revision string reported by the service; returned as given, not parsed here.
     */
    public String getRevision();

    /**
     * Gets the match level, between zero and one, of how well this
     * algorithm service can be used in compliance with the
     * specified criteria.
     */
    public double getMatchLevel(IAlgorithmCriteriaset criteria);

    /*
     * Does this algorithm service provide the specified
     * measurement algorithm ?
     */
    public boolean isProviderOf(String meas_name) throws IllegalArgumentException;
    
    /**
     * Does this algorithm service provide the specified
     * measurement algorithm / service ?
     */
    public boolean isProviderOf( String meas_name, IServiceRequirement requirement ) throws IllegalArgumentException;

    /**
     * Gets the service type demonstrated by this algorithm.  In
     * the simple example described in the interface class the
     * return value would be "HeartTroubleService".
     */
    public String getServiceType();

    /**
     * Gets a list of services provided by this
     * algorithm service.  The items in this list
     * are identical to the elements depicted in
     * the provides section of the AutoID xml.
     */
    public List<String> getProvidedServices();

    /**
     * Gets a list of services required by this
     * algorithm service.  The items in this list
     * are identical to the elements depicted in
     * the requires section of the AutoID xml.
     */
    public List<String> getRequiredServices();

    /**
     * Gets the class name of the result data
     * produced by calling either execute() or
     * service().  This corresponds to the AutoID
     * xml provides=[...].  In the simple example
     * this would be "HeartTroubleResults".
     */
    public String getExecuteResultClassName();

    /**
     * Sets data to be accessed by the service
     * using the specified dataID.  For example:<pre>
     *	{@code
     *	MyAlgorithmService as = new MyAlgorithmService();
     *	as.setData("data.id.foo", new MyEcgLead());
     *	as.setData("data.id.bar", new MyFamilyAlbum());
     *  }
     * </pre>
     * @param dataID the name of the data to be accessed.
     * @param value the actual value of the data.
     */
    public void setData(String dataID, String value) throws IllegalArgumentException;

    /**
     * Sets data to be accessed by the service
     * using the specified dataID.  For example:<pre>
     *	{@code
     *	MyAlgorithmService as = new MyAlgorithmService();
     *	as.setData("data.id.foo", new MyEcgLead());
     *	as.setData("data.id.bar", new MyFamilyAlbum());
     *	}
     * </pre>
     * @param dataID the name of the data to be accessed.
     * @param value the actual value of the data.
     */
    public void setData(String dataID, IDataElement value) throws IllegalArgumentException;

    /**
     * Stores a signal under dataID, in the same way as the String and IDataElement forms above.
     * Because many setData overloads take reference types, a call with a literal null value
     * matches several of them with none more specific. It does not compile unless the argument is
     * cast.
     */
    public void setData(String dataID, IEcgSignal value) throws IllegalArgumentException;

    /**
     * Stores a single ECG lead under dataID. An object that implements more than one of these
     * parameter types must be cast to pick the overload.
     */
    public void setData(String dataID, IEcgLead value) throws IllegalArgumentException;

    /**
     * Stores a family portrait under dataID for the service to read.
     */
    public void setData(String dataID, IFamilyPortrait value) throws IllegalArgumentException;

    /**
     * Stores a family album under dataID for the service to read.
     */
    public void setData(String dataID, IFamilyAlbum value) throws IllegalArgumentException;
    
    /**
     * Stores a pacer spike under dataID for the service to read.
     */
    public void setData(String dataID, IPacerSpike value) throws IllegalArgumentException;
    
    /**
     * Stores beat annotations under dataID for the service to read.
     */
    public void setData(String dataID, IBeatAnnotationList value) throws IllegalArgumentException;
    
    /**
     * Stores a QRST feature list under dataID for the service to read.
     */
    public void setData(String dataID, IQrstFeatureList value) throws IllegalArgumentException;
    
    /**
     * Stores a whole patient ECG under dataID for the service to read.
     */
    public void setData(String dataID, IPatientEcg value) throws IllegalArgumentException;

    /**
     * Gets the list of results associated
     * with this service.  In the simple example
     * there would only be one element returned,
     * having a data id of "HeartTroubleResults".
     */
    public List<IDataElement> getResults();

    /**
     * Gets the service result having the
     * specified dataID.  In the simple example
     * a dataID of "HeartTroubleResults" will
     * return successfully, where as any other
     * ID value will return null.
     */
    public IDataElement getResults(String dataID);

    /**
     * Gets a Map of both the String based
     * results, as well as the IDataElement
     * based results associated with this
     * service.
     */
    public Map<String, IDataElement> getResultsData();

    /**
     * Sets the specified property to the
     * specified value.
     * @param name the name of the property
     * @param value the new value of the property
     */
    public void setProperty(String name, String value) throws IllegalArgumentException;

    /**
     * Sets the property values specified in
     * the supplied properties object.
     */
    public void setProperties(Properties props) throws IllegalArgumentException;

    /**
     * Gets the value of the specified property.
     */
    public String getProperty(String name) throws IllegalArgumentException;

    /**
     * Gets the properties contained in the
     * internal properties object.  This reference
     * will be for a new properties object,
     * containing copies of the properties
     * associated with this object, it will not
     * contain references to the properties
     * themselves.
     */
    public Properties getProperties();

    /**
     * Executes the algorithm specified by
     * the algorithm xml.  If a lookup service
     * has not been registered, or an invalid
     * lookup service is specified, an exception
     * will be raised.  The lookup service needs
     * to support the <b>getService()</b> method
     * defined in the IAlgorithmLookupService interface.
     * Returns true if the service successfully
     * executed the algorithm.
     * @return boolean inidicating whether the algorithm executed successfully.
     */
    public boolean service() throws InsufficientDataException, AlgorithmExecutionException;

    /**
     * Executes the algorithm using the
     * lookup service object specified in the
     * call.  The lookup service needs
     * to support the <b>getService()</b> method
     * defined in the IAlgorithmLookupService interface.
     * Returns true if the service successfully
     * executed the algorithm.
     * @param lookup the lookup service to use to locate
     *  additional algorithm services.
     * @return boolean inidicating whether the algorithm executed successfully.
     */
    public boolean service(IAlgorithmLookupService lookup) throws InsufficientDataException, AlgorithmExecutionException;

    /**
     * Executes the algorithm specified by the
     * algorithm xml.  If a lookup service has
     * not been registered, or an invalid lookup
     * service is specified, an exception will be
     * raised.  The lookup service needs to
     * support the <b>getService()</b> method
     * defined in the IAlgorithmLookupService interface.
     * This method returns the result data object
     * produced by the algoirthm.
     * @return IDataElement The result data produced by the analysis
     */
    public IDataElement execute() throws InsufficientDataException, AlgorithmExecutionException;

    /**
     * Executes the algorithm specified by the
     * algorithm xml using the specified IAlgorithmLookupService object
     * to locate any required sub-algorithms.
     * @param lookup the lookup service to use to locate
     *  additional algorithm services.
     * @return IDataElement The result data produced by the analysis
     */
    public IDataElement execute(IAlgorithmLookupService lookup) throws InsufficientDataException, AlgorithmExecutionException;

}

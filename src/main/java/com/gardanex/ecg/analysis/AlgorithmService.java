/*
 * Abstract base for algorithm services that holds descriptive strings, a Properties set and a map
 * of named data elements. The descriptive strings are an id, the one provided service name, a
 * type, a revision and a result class name; subclasses change them through initializeService.
 * Every setData overload rejects a null id or value, wraps the value in a DataElement and stores
 * it under the id, replacing any earlier entry. getResults reads that same map, so inputs and
 * results share one store. Provider matching compares a requested name only with SERVICE, and
 * subclasses implement service and execute, each with and without a lookup argument.
 */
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
import com.gardanex.util.DataElement;
import com.gardanex.util.IDataElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Title: AlgorithmService
 * Description: Ecg Algorithm agent
 */
public abstract class AlgorithmService implements IAlgorithmService
{
  /**
   * Reported by getID joined with the runtime class name.
   */
  protected String SERVICE_ID = "IMS Base Service";

  /**
   * The only name isProviderOf accepts and the single entry getProvidedServices returns.
   */
  protected String SERVICE = "base";

  protected String SERVICE_TYPE = "base.type";

  protected String REVISION = "Rev $Revision: 5 $";

  protected String RESULT_CLASS = "java.lang.Object";

  /**
   * One map holds both supplied inputs and results; a later put under the same id overwrites the
   * earlier value.
   */
  protected Map<String,IDataElement> data_ = new HashMap<>();

  /**
   * Replaced as a whole by setProperties, not merged.
   */
  protected Properties properties_ = new Properties();

  /**
   * The lookup service builds instances through the public no-argument constructor and then calls
   * getID, isProviderOf and getRequiredServices on them, so values set here only after
   * construction are not seen by those lookups.
   */
  protected void initializeService(String service_id,String service,String service_type,String revision,String result_classname)
  {
    SERVICE_ID = service_id;
    SERVICE = service;
    SERVICE_TYPE = service_type;
    REVISION = revision;
    RESULT_CLASS = result_classname;
  }

  public void setProperty(String prop_id,String value)
    throws IllegalArgumentException
  {
    if(prop_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setProperty - null property name"); }
    if(value == null)
    { throw new IllegalArgumentException("AlgorithmService::setProperty - null property value"); }
    properties_.put(prop_id,value);
  }

  /**
   * Example: SERVICE_ID "IMS Base Service" in class com.x.Foo yields "IMS Base Service com.x.Foo".
   */
  public String getID()
  { return(SERVICE_ID+" "+getClass().getName()); }

  /**
   * A new list on each call, holding just SERVICE, so a caller editing it does not change this
   * service.
   */
  public List<String> getProvidedServices()
  {
    List<String> services = new ArrayList<>();
    services.add(SERVICE);
    return(services);
  }

  public String getRevision()
  {
    return(REVISION);
  }

  /**
   * Null means no requirements; the lookup service treats null as always satisfied.
   */
  public List<String> getRequiredServices()
  { return(null); }

  public boolean isProviderOf(String service_name)
    throws IllegalArgumentException
  { return(isProviderOf(service_name,null)); }

  /**
   * The requirement argument is ignored here; the match is an exact, case-sensitive equals on
   * SERVICE.
   */
  public boolean isProviderOf(String service_name,IServiceRequirement service_req)
    throws IllegalArgumentException
  {
    if(service_name == null)
    { throw new IllegalArgumentException("AlgorithmService::isProviderOf - null service name"); }

    return(service_name.equals(SERVICE));
  }

  public String getServiceType()
  { return (SERVICE_TYPE); }

  public String getExecuteResultClassName()
  { return(RESULT_CLASS); }

  /**
   * Returns the live object, so a caller's changes affect this service.
   */
  public Properties getProperties()
  { return(properties_); }

  public void setProperties(Properties sys_prop)
    throws IllegalArgumentException
  {
    if(sys_prop == null)
    { throw new IllegalArgumentException("AlgorithmService::setProperties - null properties"); }
    // Stores the caller's reference; later changes made through either side are visible to both.
    properties_ = sys_prop;
  }

  public String getProperty(String prop_id)
    throws IllegalArgumentException
  {
    if(prop_id == null)
    { throw new IllegalArgumentException("AlgorithmService::getProperty - null property name"); }
    // Null when the key is absent, per Properties.getProperty.
    return(properties_.getProperty(prop_id));
  }

  public void setData(String data_id,String data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }
    // A plain string goes through the DataElement(String) constructor; the typed overloads below
    // use setValue on an empty DataElement instead.
    data_.put(data_id,new DataElement(data));
  }

  public void setData(String data_id,IDataElement data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }
    data_.put(data_id,data);
  }

  public void setData(String data_id,IEcgSignal data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }

    // Same pattern for each typed overload: validate both arguments, wrap with setValue, store
    // under data_id.
    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public void setData(String data_id,IEcgLead data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }

    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public void setData(String data_id,IFamilyPortrait data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }
    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public void setData(String data_id,IFamilyAlbum data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }
    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public void setData(String data_id,IPacerSpike data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }
    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public void setData(String data_id,IBeatAnnotationList data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }

    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public void setData(String data_id,IQrstFeatureList data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }
    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public void setData(String data_id,IPatientEcg data)
    throws IllegalArgumentException
  {
    if(data_id == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data id"); }
    if(data == null)
    { throw new IllegalArgumentException("AlgorithmService::setData - null data value"); }
    IDataElement v = new DataElement();
    v.setValue(data);
    data_.put(data_id,v);
  }

  public List<IDataElement> getResults()
  {
    // Copies values into a new list in HashMap order; the ids are not kept, so use
    // getResults(String) or getResultsData when the key matters.
    List<IDataElement> l = new ArrayList<>();
    for(IDataElement d:data_.values())
      l.add(d);
    return(l);
  }

  /**
   * Returns null for an unknown id.
   */
  public IDataElement getResults(String id)
  { return(data_.get(id)); }

  /**
   * The live map, not a copy.
   */
  public Map<String,IDataElement> getResultsData()
  { return(data_); }

  /**
   * Subclasses implement both forms; the overloads taking a lookup receive an
   * IAlgorithmLookupService and declare the same exceptions.
   */
  abstract public boolean service()
          throws InsufficientDataException, AlgorithmExecutionException;

  abstract public IDataElement execute(IAlgorithmLookupService lookup)
    throws InsufficientDataException, AlgorithmExecutionException;

  public abstract boolean service(IAlgorithmLookupService lookup)
    throws InsufficientDataException, AlgorithmExecutionException;

  public abstract IDataElement execute()
    throws InsufficientDataException, AlgorithmExecutionException;
}

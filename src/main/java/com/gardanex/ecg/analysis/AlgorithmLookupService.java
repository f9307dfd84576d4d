/*
 * Keeps a registry from service identifiers to lists of implementation class names, filled from
 * properties whose names start with the service prefix or through addService. getService finds
 * candidates for an id by creating fresh instances by reflection through each class's public
 * no-argument constructor, and keeps only those whose required services some registered class
 * provides. A registered id is resolved from its own list, optionally ranked by match level
 * against criteria. An unregistered id falls back to scanning every class for one that declares it
 * provides that id; in that path an unmet requirement raises IncompleteServiceException. Classes
 * that fail to load or construct are logged and skipped, and nothing is cached between calls.
 */
package com.gardanex.ecg.analysis;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.ecg.exceptions.IncompleteServiceException;
import com.gardanex.util.DoubleComparator;
import com.gardanex.util.TextUtil;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class AlgorithmLookupService implements IAlgorithmLookupService, IAlgorithmServicesConstants
{
  /**
   * Key is the service id; the value keeps class names in the order they were added, duplicates
   * included, and that order decides which candidate is tried first when no criteria are given.
   */
  private Map<String, List<String>> registry_;

  /**
   * Gates only logMsg; the System.out.println calls in getMatchByCriteria print regardless of this
   * flag.
   */
  private boolean DEBUG = true;

  public AlgorithmLookupService()
  { registry_ = new HashMap<>();}

  public AlgorithmLookupService(int initsize)
  { registry_ = new HashMap<>(initsize);}

  /**
   * Example: a property "ims.analysis.services.qrs.detector" with value "a.B;c.D" registers both
   * a.B and c.D, in that order, under the key "qrs.detector".
   */
  public AlgorithmLookupService(Properties sys_prop)
  {
    if(sys_prop == null)
      return;

    registry_ = new HashMap<>();
    for(Object pn:sys_prop.keySet())
    {
      // The cast assumes every key is a String; a non-String key throws ClassCastException out of
      // the constructor.
      String prop_name = (String)pn;
      if(prop_name.startsWith(AlgorithmServicesConstants.SERVICE_PROPERTY_PREFIX) == true)
      {
        String service_name = new String(prop_name.substring(AlgorithmServicesConstants.SERVICE_PROPERTY_PREFIX.length(),prop_name.length()));
        List<String> services = registry_.get(service_name);
        if(services == null)
        {
          services = new ArrayList<>();
          registry_.put(service_name,services);
        }
        // Entries are appended to any list already present for this id, so existing names are
        // kept.
        List<String> cs_list = TextUtil.parseString(sys_prop.getProperty(prop_name),";");
        for(String cname:cs_list)
        { services.add(cname); }
      }
    }
  }

  /**
   * No duplicate check is made, so a class name added twice is instantiated and tried twice.
   */
  public void addService(String service_id,String service_classname)
    throws IllegalArgumentException
  {
    if(service_id == null)
    { throw new IllegalArgumentException("AlgorithmLookupService::put - Null service idenifier"); }
    if(service_classname == null)
    { throw new IllegalArgumentException("AlgorithmLookupService::put - Null service classname"); }

    List<String> services = registry_.get(service_id);
    if(services == null)
    {
      services = new ArrayList<>();
      registry_.put(service_id,services);
    }
    services.add(service_classname);
  }

  /**
   * Only the class name is stored under the object's own getID(); the instance is dropped, and
   * later lookups build new instances, so its properties and data are not kept.
   */
  public void addService(IAlgorithmService algolet)
    throws IllegalArgumentException
  {
    if(algolet == null)
    { throw new IllegalArgumentException("AlgorithmLookupService::put - Null algorithm object"); }

    addService(algolet.getID(),algolet.getClass().getName());
  }

  public IAlgorithmService getService(String id)
    throws IncompleteServiceException
  { return(getService(id,null)); }

  /**
   * With null criteria the first usable class in registration order wins; a null id returns null
   * without touching the registry.
   */
  public IAlgorithmService getService(String id,IAlgorithmCriteriaset service_criteria)
    throws IncompleteServiceException
  {
    if(id == null)
    { return(null); }

    List<String> services = registry_.get(id);
    // An id with no registry entry is treated as a provided-service name and searched across all
    // categories.
    if(services == null)
    { return(getMatchByProduct(id)); }

    return(getMatchByCriteria(services,service_criteria));
  }

  /**
   * Without criteria, candidates are tried in list order; with criteria, every candidate is first
   * grouped by match level, then the levels are walked in comparator order and the first candidate
   * whose requirements are met is returned; null if none qualifies.
   */
  protected IAlgorithmService getMatchByCriteria(List<String> services,IAlgorithmCriteriaset service_criteria)
    throws IncompleteServiceException
  {
    System.out.println("AlgorithmLookupService::getMatchByCriteria - services "+services.size());
    if(service_criteria == null)
    {
      for(String cname:services)
      {
        try
        {
          IAlgorithmService algolet = (IAlgorithmService)(Class.forName(cname).getConstructor().newInstance());
          // Passing false makes a candidate with a missing requirement be skipped instead of
          // aborting the lookup.
          if(requiredServicesAvailable(algolet,false) == false)
            continue;
          return(algolet);
        }
        catch(ClassNotFoundException cerr)
        { logMsg("AlgorithmLookupService::getMatchByCriteria - class not found error on "+cname); }
        catch(InstantiationException ierr)
        { logMsg("AlgorithmLookupService::getMatchByCriteria - class instantiation error on "+cname); }
        catch(IllegalAccessException iaerr)
        { logMsg("AlgorithmLookupService::getMatchByCriteria - illegal access error on "+cname); }
        catch(Exception err)
        { logMsg("AlgorithmLookupService::getMatchByCriteria - error on "+cname); }
      }
      return(null);
    }

    System.out.println("Scanning services based on match level");
    // Keys are ordered by the comparator built with "DESCENDING"; candidates with an equal match
    // level share one list in their original order.
    TreeMap<Double,List<String>> matchlist = new TreeMap<>(new DoubleComparator("DESCENDING"));
    for(String cname:services)
    {
      try
      {
        IAlgorithmService algolet = (IAlgorithmService)(Class.forName(cname).getConstructor().newInstance());
        System.out.println("   >> Service: "+cname+" match level "+algolet.getMatchLevel(service_criteria));
        // Classes that fail to instantiate here never enter matchlist and so are never returned.
        matchlist.computeIfAbsent(algolet.getMatchLevel(service_criteria),k -> new ArrayList<>()).add(cname);
      }
      catch(ClassNotFoundException cerr)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - class not found error on "+cname); }
      catch(InstantiationException ierr)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - class instantiation error on "+cname); }
      catch(IllegalAccessException iaerr)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - illegal access error on "+cname); }
      catch(Exception err)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - error on "+cname); }
    }

    for(List<String> level:matchlist.values())
    for(String cname:level)
    {
      try
      {
        // A second, fresh instance is created for the requirement check, so the ranking instance
        // is not the one returned.
        IAlgorithmService algolet = (IAlgorithmService)(Class.forName(cname).getConstructor().newInstance());
        if(requiredServicesAvailable(algolet,false) == false)
          continue;
        return(algolet);
      }
      catch(ClassNotFoundException cerr)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - class not found error on "+cname); }
      catch(InstantiationException ierr)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - class instantiation error on "+cname); }
      catch(IllegalAccessException iaerr)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - illegal access error on "+cname); }
      catch(Exception err)
      { logMsg("AlgorithmLookupService::getMatchByCriteria - error on "+cname); }
    }

    return(null);
  }

  /**
   * Registry values come from a HashMap, so when several classes provide the id, which is found
   * first does not follow registration order.
   */
  protected IAlgorithmService getMatchByProduct(String id)
    throws IncompleteServiceException
  {
    try
    {
      for(List<String> services:registry_.values())
      {
        for(String cname:services)
        {
          try
          {
            IAlgorithmService algolet = (IAlgorithmService)(Class.forName(cname).getConstructor().newInstance());
            if(algolet.isProviderOf(id) == true)
            {
              // Passing true makes the first provider with an unmet requirement throw
              // IncompleteServiceException rather than letting the scan try another provider.
              if(requiredServicesAvailable(algolet,true) == true)
                return(algolet);
            }
          }
          catch(ClassNotFoundException cerr)
          { logMsg("AlgorithmLookupService::getMatchByProduct - class not found error on "+cname); }
          catch(InstantiationException ierr)
          { logMsg("AlgorithmLookupService::getMatchByProduct - class instantiation error on "+cname); }
        }
      }
      return(null);
    }
    catch(IncompleteServiceException ise)
    { throw ise; }
    catch(Exception e)
    {
      // Exceptions not caught inside the loop, such as a missing no-argument constructor, land
      // here and end the whole scan with null.
      e.printStackTrace(System.out);
      return(null);
    }
  }

  /**
   * A null requirement list means there is nothing to check; otherwise the first requirement with
   * no provider decides: exception when required is true, false otherwise.
   */
  protected boolean requiredServicesAvailable(IAlgorithmService algolet,boolean required)
    throws IncompleteServiceException
  {
    List<String> req_services = algolet.getRequiredServices();
    if(req_services == null)
      return(true);

    for(int i = 0;i < req_services.size();i++)
    {
      if(requiredServicesAvailable(req_services.get(i)) == false)
      {
        if(required == true)
          throw new IncompleteServiceException(algolet.getID(),req_services.get(i));
        else
          return(false);
      }
    }
    return(true);
  }

  /**
   * True as soon as any class in any category reports isProviderOf(id); only that provider's
   * existence is checked, not its own requirements.
   */
  protected boolean requiredServicesAvailable(String id)
  {
    for(List<String> services:registry_.values())
    {
      for(String cname:services)
      {
        try
        {
          IAlgorithmService algolet = (IAlgorithmService)(Class.forName(cname).getConstructor().newInstance());
          if(algolet.isProviderOf(id) == false)
            continue;
          return(true);
        }
        catch(ClassNotFoundException cerr)
        { logMsg("AlgorithmLookupService::requiredServicesAvailable - class not found error on "+cname); }
        catch(InstantiationException ierr)
        { logMsg("AlgorithmLookupService::requiredServicesAvailable - class instantiation error on "+cname); }
        catch(IllegalAccessException iaerr)
        { logMsg("AlgorithmLookupService::requiredServicesAvailable - illegal access error on "+cname); }
        catch(Exception err)
        { logMsg("AlgorithmLookupService::requiredServicesAvailable - error on "+cname); }
      }
    }
    return(false);
  }

  public void listServices(PrintStream out)
    throws IllegalArgumentException
  {
    if(out == null)
    { throw new IllegalArgumentException("AlgorithmLookupService::listServices - null out stream"); }

    // Categories print in HashMap key order.
    out.println("Services Registry: "+registry_.size()+" Categories");
    for(String sname:registry_.keySet())
    {
      List<String> services = registry_.get(sname);
      out.println("Service: "+sname);
      for(String s:services)
      { out.println("    "+s); }
    }
    out.println("");
  }

  private void logMsg(String msg)
  {
    if(DEBUG == false)
      return;

    System.out.println("["+(new Date()).toString()+"] "+msg);
  }

  /**
   * args[0] is handed to ConfigurationManager.getInstance and the optional args[1] is a service
   * id; a missing args[0] raises ArrayIndexOutOfBoundsException, which the catch below prints.
   */
  public static void main(String[] args)
  {
    try
    {
      ConfigurationManager config_mgr = ConfigurationManager.getInstance(args[0]);
      AlgorithmLookupService lookup = new AlgorithmLookupService(config_mgr.getProperties());

      lookup.listServices(System.out);

      if(args.length > 1)
      {
        // Looks up without criteria, so the first usable candidate is reported.
        IAlgorithmService service = lookup.getService(args[1]);
        if(service == null)
          System.out.println("Cannot find service for "+args[1]);
        else
          System.out.println("Found service "+service.getID()+" class "+service.getProvidedServices());
      }
    }
    catch(Exception e)
    { e.printStackTrace(System.out); }
  }
}

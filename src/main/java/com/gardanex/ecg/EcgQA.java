/*
 * Runs a quality-assessment algorithm over one array of ECG samples and stores the scores in
 * fields inherited from QAFindings. A map from service id to class name selects the algorithm.
 * setDefaultServiceProviders fills that map and must run before analyze, because the lookup reads
 * it. analyze resets the previous results, and then generateLeadQA loads the class by reflection,
 * sets the sample rate and resolution, executes it, and copies three scalar scores and four trend
 * lists out of the returned map. Calling addServiceProvider with the estimator id before analyze
 * swaps in a different algorithm.
 */
package com.gardanex.ecg;

import com.gardanex.ecg.exceptions.ECGDataNotAvailableException;
import com.gardanex.signalprocess.ISignalProcessAlgorithm;
import com.gardanex.util.IDataElement;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcgQA extends QAFindings implements  IEcgQA, 
IECGSignalConstants, Serializable
{					 		
	private static final long serialVersionUID = 1L;
	/**
	 * Keys are service ids and values are fully qualified class names; each call to
	 * setDefaultServiceProviders builds a new map, so any entries added before it are lost.
	 */
	private Map<String, String> service_providers_;
	
	
	/**
	 * Constructor
	 */
	public EcgQA() {
		// Without this the map stays null, and addServiceProvider, getServiceProvider and analyze
		// would all throw NullPointerException.
		setDefaultServiceProviders();
	}
	
	
	/**
	 * Constructor
	 * 
	 * @param signal_data
	 * @param sample_rate
	 * @throws ECGDataNotAvailableException
	 * @throws IllegalArgumentException
	 */
	public EcgQA(int[] signal_data, int sample_rate) throws ECGDataNotAvailableException, IllegalArgumentException
	{
		// Null input fails here with IllegalArgumentException, while an empty array passes this
		// check and is rejected inside analyze with ECGDataNotAvailableException.
		if (signal_data == null)
			throw new IllegalArgumentException("EcgQA::constructor - NULL signal data");
		if (sample_rate <= 0)
			throw new IllegalArgumentException("EcgQA::constructor - invalid sample rate " + sample_rate);	
		
		// The providers must be registered before analyze looks up the estimator class.
		setDefaultServiceProviders();
		analyze(signal_data, sample_rate);
	}
	
	
	/**
	 * Perform signal analysis
	 * 
	 * @param signal_data
	 * @param sample_rate
	 * @throws ECGDataNotAvailableException
	 */
	public void analyze(int[] signal_data, int sample_rate) throws ECGDataNotAvailableException {
		
		// Rejecting the input before the reset below means a call with bad input keeps the
		// previous findings.
		if (signal_data == null || signal_data.length <= 0)
			throw new ECGDataNotAvailableException("EcgQA::getEcgQA - Empty signal data");
		
		try {					
			// clear previous QA data
			global_qa_ = 0;
			signal_strength_ = 0;
			hifreq_strength_ = 0;
							
			high_frequency_qa_ = null;
		    signal_energy_ = null;
			baseline_wander_qa_ = null;
			snr_qa_ = null;
		
			// If no estimator id is registered, the lookup returns null, and generateLeadQA prints
			// a message and returns, leaving every field at its cleared value.
			generateLeadQA(getServiceProvider("ecg.analysis.service.classname.qa.estimator"), signal_data, sample_rate); 			
			
		} catch (ClassNotFoundException e) {
			// The failure is only printed and then swallowed, so the caller gets no exception and
			// the findings stay cleared.
			System.out.println("EcgQA::analyze - cannot find service provider class " +
					getServiceProvider("ecg.analysis.service.classname.qa.estimator"));		
			return;
		}
	}
	
	
	/**
	 * Run the QA algorithms
	 * @param qa_classname
	 * @param signal_data
	 * @param sample_rate
	 * @throws ClassNotFoundException
	 * @throws ECGDataNotAvailableException
	 */
	private void generateLeadQA(String qa_classname, int[] signal_data, int sample_rate)
	throws ClassNotFoundException, ECGDataNotAvailableException 
	{					
		if (qa_classname == null)
		{
			System.out.println("No QA algorithm available - returning");
			return;
		}				
		
		ISignalProcessAlgorithm alg = null;				
		try {
			// The class needs a public no-argument constructor; any failure here, including a
			// class that does not implement ISignalProcessAlgorithm, is rethrown as
			// ClassNotFoundException.
			alg = (ISignalProcessAlgorithm) Class.forName(qa_classname).getConstructor().newInstance();			
		} catch (Exception err) {
			throw new ClassNotFoundException("EcgLead::generateLeadQA - QA algorithm instantiation error " + qa_classname);			
		}
			
		alg.setProperty("ecg.signal.samplerate", sample_rate);
		alg.setProperty("ecg.signal.resolution", 5);
		
		Map<String, IDataElement> qa = alg.execute(signal_data);
		alg = null;
				
		// Each key must be present and must hold a Double, or a NullPointerException or
		// ClassCastException escapes analyze uncaught; intValue truncates, so 87.9 is stored as
		// 87.
		Double qadata = (Double) qa.get("ecg.signal.qa.global").getDataObject();
		global_qa_ = qadata.intValue();
		
		qadata = (Double) qa.get("ecg.signal.qa.strength").getDataObject();
		signal_strength_ = qadata.intValue();		
			
		qadata = (Double) qa.get("ecg.signal.qa.strength.hifreq").getDataObject();
		hifreq_strength_ = qadata.intValue();		
		
		List<Double> trenddata = (List<Double>) qa.get("ecg.signal.qa.strength.trend").getDataObject();
		// Each array is sized to its list, so an empty list gives an empty array; values are
		// truncated before they are stored, so 3.7 becomes 3.0.
		signal_energy_ = new double[trenddata.size()];
		for (int l = 0; l < trenddata.size(); l++)
		{
			qadata = trenddata.get(l);
			signal_energy_[l] = qadata.intValue();		
		}
		
		trenddata = (List<Double>) qa.get("ecg.signal.qa.strength.hifreq.trend").getDataObject();
		high_frequency_qa_ = new double[trenddata.size()];
		for (int l = 0; l < trenddata.size(); l++)
		{
			qadata = trenddata.get(l);
			high_frequency_qa_[l] = qadata.intValue();		
		}
		
		trenddata = (List<Double>) qa.get("ecg.signal.qa.blwander.trend").getDataObject();
		baseline_wander_qa_ = new double[trenddata.size()];
		for (int l = 0; l < trenddata.size(); l++)
		{
			qadata = trenddata.get(l);
			baseline_wander_qa_[l] = qadata.intValue();		
		}
		
		trenddata = (List<Double>) qa.get("ecg.signal.qa.snr.trend").getDataObject();
		snr_qa_ = new double[trenddata.size()];
		for (int l = 0; l < trenddata.size(); l++)
		{
			qadata = trenddata.get(l);
			snr_qa_[l] = qadata.intValue();		
		}		
	}
	
	
	/**
     * Sets default service providers - those that are bundled with the ECG package
     */
    protected void setDefaultServiceProviders() 
    {
    	// A new map replaces the old one, so suppliers added earlier through addServiceProvider
    	// are dropped.
    	service_providers_ = new HashMap<String, String>(5);    	   
    	addServiceProvider("ecg.analysis.service.classname.qa.estimator",
    			"com.gardanex.ecg.signalprocess.ECGNoiseEstimator");    	   
    }
    
    
    /**
     * Adds supplementary service provider
     * 
     * @param id - id unique to the service 
     * @param classname - full class name of the service provider
     * @throws IllegalArgumentException
     */
    public void addServiceProvider(String id, String classname) throws IllegalArgumentException
    {
    	if (id == null)
    		throw new IllegalArgumentException("EcgLead::addServiceProvider - null service provider id");
    	if (classname == null)
    		throw new IllegalArgumentException("EcgLead::addServiceProvider - null service provider classname");
    	
    	// Adding an id that already exists overwrites its class name, which is how the default
    	// estimator can be replaced.
    	service_providers_.put(id, classname);
    }
    
    
    /**
     * Makes sure service provider is available
     * 
     * @param id - service provider id
     * @return boolean 
     * @throws IllegalArgumentException
     */
    public boolean serviceProviderAvailable(String id) throws IllegalArgumentException
    {
    	if (id == null)
    		throw new IllegalArgumentException("EcgLead::serviceProviderAvailable - null service provider id");
    	
    	// This checks only that the id is registered, not that its class can be loaded.
    	return service_providers_.containsKey(id);
    }
    
    
    /**
     * Returns service provider classname for the given id
     * @param id
     * @return classname 
     */
    public String getServiceProvider(String id) throws IllegalArgumentException
    {
    	if (id == null)
    		throw new IllegalArgumentException("EcgLead::serviceProviderAvailable - null service provider id");
    	
    	// Returns null for an id that was never registered.
    	return service_providers_.get(id);
    }	
}

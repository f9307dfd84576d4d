package com.gardanex.measurements;

import com.gardanex.datamodels.IDataModelEditor;

import java.util.List;

/** 
* <p>
* Measurements Editor interface
* </p>
**/

public interface IMeasurementsEditor extends IDataModelEditor {
   

		/**
		 * <p>
		 * Add specified set of qrst measures into this collection
		 *
			 * @param mmx <b>IQrstFeatureList</b> <i>set of temporary measurements</i>
	 **/
	void add(IQrstFeatureList mmx) 
			throws IllegalArgumentException;




	/**
	 * <p>
	 * Add a single specified qrst feat to this collection
	 *
		 * @param feat <b>IQrstFeature</b> <i>mmx object</i>
	 **/
	void add (IQrstFeature feat)
			throws IllegalArgumentException;




	/**
	 * <p>
	 * Return the specified measurement. Measurements are differentiated by Ecg leads or alignment data
	 *
		 * @param id <b>String</b> <i>id for mmx object requested</i>
	 *
		 * @return mmx <b>IQrstFeature</b> <i>requested mmx object, else NULL</i>
	 **/
	IQrstFeature get (String id) 
			throws IllegalArgumentException;


	/**
	 * <p>
	 * Remove specified measurement id/feat
	 *
		 * @param id <b>String</b> <i>id</i>
	 **/
	void remove(String id)
			throws IllegalArgumentException;


	/**
	 * <p>
	 * Return all measurements for specified lead
	 *
		 * @param lead_id <b>String</b> <i>lead identification label</i>
	 *
		 * @return mmx <b>List<IQrstFeature></b> <i>lead measurements</i>
	 **/
	List<IQrstFeature> getByLead(String lead_id) 
			throws IllegalArgumentException;

	/**
	 * <p>
	 * Get measurements for specified relevant caliper label
	 *
		 * @param caliper <b>String</b> <i>relevant caliper label</i>
	 *
		 * @return mmx <b>List<IQrstFeature></b> <i>measurements</i>
	 **/
	List<IQrstFeature> getByCaliper(String caliper) 
			throws IllegalArgumentException;


	/**
	 * <p>
	 * remove all measurements for specified caliper label
	 *
		 * @param caliper <b>String</b> <i>relevant caliper label</i>
	 **/
	void removeByCaliper(String caliper) 
			throws IllegalArgumentException;

	/**
	 * <p>
	 * Remove all measurements associated with specified lead
	 *
		 * @param lead_id <b>String</b> <i>lead identification label</i>
	 **/
	void removeByLead(String lead_id) 
			throws IllegalArgumentException;
}

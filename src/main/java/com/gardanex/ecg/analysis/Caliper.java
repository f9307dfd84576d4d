package com.gardanex.ecg.analysis;

import com.gardanex.measurements.IQrstFeatureList;
import com.gardanex.measurements.QrstFeatureList;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 *	Abstract base class for iMS service objects that "calculate" measurement objects. IE, a measurement caliper.
 */
public abstract class Caliper implements IAlgorithmObject {
	
	//***Attributes***\\
	/** Human readble id or name of this algorithm */
	protected String id_;
	
	/** Quick list of measurements this object needs from other algorithms */
	protected List<String> meas_needs_;
	
	/** Quick list of measurement algorithms this object produces */
	protected List<String> meas_products_;

	/**
	 * When false, logMsg prints nothing, whichever stream is set.
	 */
	protected boolean verbose_;
	
	/**
	 * A null stream here makes logMsg print to System.out instead.
	 */
	protected PrintStream db_output_;
	
	//***Constructors***\\
	public Caliper() {
		id_ = "Caliper";
		verbose_ = false;
		db_output_ = null;
		// Both lists start empty. With no needs, getMeasurement goes straight to execute with no
		// dependency lookup.
		meas_needs_ = new ArrayList<String>(10);
		meas_products_ = new ArrayList<String>(10);
	}

	
	//***Set Methods***\\
	public void setOutput( PrintStream out ) throws IllegalArgumentException{
		// A null stream is never accepted, so once a stream is set there is no way back to
		// System.out through this method.
		if (out == null) {
			throw new IllegalArgumentException( "Caliper::setOutput - null output PrintStream" );
		}
		db_output_ = out;
	}
	
	public void setVerbose( boolean flag ) {
		verbose_ = flag;
	}
	
	//***Get Methods***\\
	/* (non-Javadoc)
	 * @see com.gardanex.ecg.analysis.IAlgorithmObject#getID()
	 */
	public String getID() {
		return id_;
	}

	/* (non-Javadoc)
	 * @see com.gardanex.ecg.analysis.IAlgorithmObject#isProviderOf(java.lang.String)
	 */
	public boolean isProviderOf( String meas_name ) throws IllegalArgumentException {
		if (meas_name == null) {
			throw new IllegalArgumentException( "Caliper::isProviderOf - null meas name" );
		}
		// Exact, case-sensitive match against the product names.
		return meas_products_.contains( meas_name );
	}
	
	
	//***Behavior Methods***\\	
	/* (non-Javadoc)
	 * @see com.gardanex.ecg.analysis.IAlgorithmObject#getMeasurement(com.gardanex.ecg.analysis.IAlgorithmDataset, com.gardanex.ecg.analysis.IAlgorithmEngine, com.gardanex.measurements.IQrstFeatureList)
	 */
	public IQrstFeatureList getMeasurement( IAlgorithmDataset dataset, IAlgorithmEngine engine, IQrstFeatureList init_meas )
	throws IllegalArgumentException {
		IQrstFeatureList measurements;
		// Work on a new QrstFeatureList built from init_meas; a null init_meas starts from an
		// empty list.
		if (init_meas == null) {
			measurements = new QrstFeatureList();
		} else {
			measurements = new QrstFeatureList( init_meas );
		}
		// Without a dataset only the one-argument execute runs; without an engine, needs are not
		// resolved.
		if (dataset == null) {
			IQrstFeatureList mmx = execute( measurements );
			return mmx;
		}
		if (engine == null) {
			IQrstFeatureList mmx = execute( dataset, measurements );
			return mmx;
		}
		if (meas_needs_.size() > 0) {
			// Needs are fetched in list order, and each provider gets the measurements gathered so
			// far, so later needs can use earlier results.
			for ( String feature_id : meas_needs_ ) {
				// only execute the algorithm if this caliper still needs it
				if (measurements.get( feature_id ) == null) {
					IAlgorithmObject algorithm = engine.getAlgorithm( feature_id );
					// A need with no registered algorithm is skipped, so execute must cope with
					// that feature being absent.
					if (algorithm != null) {
						IQrstFeatureList req_mmx = algorithm.getMeasurement( dataset, engine, measurements );
						measurements.add( req_mmx );
					}
				}
			}
			IQrstFeatureList req_mmx = null;
			Object o = null;
		}
		IQrstFeatureList mmx = execute( dataset, measurements );
		return mmx;
	}

	
	//***Acutal algorithm method(s)***\\
	public abstract IQrstFeatureList execute( IAlgorithmDataset dataset, IQrstFeatureList measurements ) throws IllegalArgumentException;
	
	public abstract IQrstFeatureList execute( IQrstFeatureList measurements ) throws IllegalArgumentException;

	
	//***Utility Methods***\\
	protected void logMsg( String msg ) {
		if (db_output_ == null) {
			logMsg( System.out, msg );
		} else {
			logMsg( db_output_, msg );
		}
	}
	
	protected void logMsg( PrintStream out, String msg ) {
		if (!verbose_) return;
		out.println( msg );
	}
}

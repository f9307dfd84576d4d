package com.gardanex.servlets;

import com.gardanex.configuration.ConfigurationManager;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * The base IMSDbaseServlet exists to provide some common functionality for all
 * IMS SRS servlets that require a database connection.
 * 
 */
public abstract class IMSDbaseServlet extends IMSServlet
{
	private static final long serialVersionUID = 1L;

	/**
	 * This Id is used to identify the database connection pool that will be
	 * used to make database requests on behalf of this servlet.
	 */
	protected String dbid_ = "imssrsdbp";

	protected Connection con_ = null;
	
	/**
	 * This init() function loads the application specific properties files and
	 * extracts values associated with common property keys.
	 */
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);

		System.out.println("IMSDbaseServlet::init()");

		//+-- Load the servlet properties manually.
		try
		{
			ConfigurationManager cfg_mgr = ConfigurationManager.getInstance(config_path_ + config_fname_);
			Properties properties = cfg_mgr.getProperties();

			if (properties.getProperty(DATASOURCE_PROPERTY) != null)
			{
				dbid_ = properties.getProperty(DATASOURCE_PROPERTY);
			}

		} catch (Exception err)
		{
			err.printStackTrace();
			System.out.println("IMSDbaseServlet::init() Error loading " + DATASOURCE_PROPERTY
					+ " property - using default " + dbid_);
		}

	
		try
		{
			con_ = getConnection();
		} catch (Exception err)
		{
			err.printStackTrace(System.out);
		}
		
	}

	protected synchronized Connection getConnection() throws SQLException
	{
		if (con_ == null || !con_.isValid(5))
		{
			try 
			{
				javax.naming.Context initCtx = new javax.naming.InitialContext();
				javax.naming.Context envCtx = (javax.naming.Context) initCtx.lookup("java:comp/env");
	 
				javax.sql.DataSource ds = (DataSource) initCtx.lookup("java:comp/env/jdbc/" + dbid_);

				System.out.println("IMSDbaseServlet::init getting data source from " + dbid_);
				con_ = ds.getConnection();
			} 
			catch (Exception err) 
			{
				err.printStackTrace(System.out);
			}
		}

		return(con_);
	}
	
	
}

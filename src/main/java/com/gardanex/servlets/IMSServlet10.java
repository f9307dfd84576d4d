package com.gardanex.servlets;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.database.IDbRecord;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.jsp.JspFactory;
import jakarta.servlet.jsp.PageContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The base IMSServlet10 exists to provide some common functionality for all IMS SRS servlets.  
 *  
 * 
 */
public abstract class IMSServlet10 extends HttpServlet 
{
	private static final long serialVersionUID = 1L;

	protected final String USER_SESSION     = "ims.srs.user.session";

	protected final String CFG_ACTIVATION   = "imssrs.activation";
	protected final String CFG_MYPROFILE    = "imssrs.myprofile";

	//+-- Site identification property key.
	protected final String SITE_ID_PROPERTY = "imssrs.site.name";

	protected final String SITE_CONFIGURATION   = "ims.srs.site.configuration";
	protected final String USER_PREFERENCE      = "ims.srs.user.preference";


	//+-- Configuration properties used by the EMS Servlet
	protected final String DATASOURCE_PROPERTY = "database.servlet.dbid";
	protected final String SESSIONROOT_PROPERTY = "session.path";

	protected String config_path_ = null;
	protected String config_fname_ = null;
	protected String config_datafname_ = null;
	
	protected int    max_session_hrs_ = 4;
	
	
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	/**
	 * This init() function reads the configuration root and file names
	 * from the JNDI environment.
	 */
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		System.out.println("IMSServlet10::init()");
		
		//+-- Load the servlet properties manually.
		try
		{
			Context initCtx = new InitialContext();
			Context envCtx = (Context) initCtx.lookup("java:comp/env");
 
			config_path_ = (String) envCtx.lookup("root.properties");
			config_fname_ = (String) envCtx.lookup("rt.properties");
			config_datafname_ = (String) envCtx.lookup("rtdata.properties");
			
			System.out.println("IMSServlet10::init() - root " + config_path_ + " cfg " + config_fname_);
		} 
		catch (Exception err) 
		{
			err.printStackTrace(System.out);
		}

	}

	protected String getConfigRoot()
	{
		return(config_path_);
	}
	
	protected String getConfigFilename()
	{
		return(config_fname_);
	}
	
	protected String getConfigDataFilename()
	{
		return(config_datafname_);
	}
	
	/**
	 * The doPost() implementation of the generic servlet will dispatch to the abstract method
	 * handleRequest() once the properties files have been loaded and the session has been
	 * validated.  The request is expected to carry these query parameters: 
	 *    domain     - the EMS installation (DEFAULT or name of site) that will be utilized for this request. 
	 *    login      - the user login
	 *    sessionid  - the unique session id that uniquely identifies a user/session 
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException
	{
		System.out.println("IMSServlet10::doPost ck 1");

		String domain = req.getParameter("domain");

		Properties properties = loadProperties(domain);
		Properties app_properties = loadDataProperties(domain);

		try
		{
			//+-- Any request must contain a valid session id!
			handleSessionRequest(req, res, properties, app_properties);
		} 
		catch (Exception err)
		{
			res.setContentType("text/html");
			res.getWriter().write("DATABASE ERROR VALIDATING USER SESSION");
		}
	}

	//+-- Dispatches to handleRequest() once the session of the request's domain, login and sessionid is validated.
	protected void handleSessionRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) throws IOException, NamingException, SQLException
	{
		if (!isValidSession(req.getParameter("domain"), req.getParameter("login"), req.getParameter("sessionid"), req, res, properties, app_properties))
		{
			res.setContentType("text/html");
			res.getWriter().write("INVALID SESSION");
		}
		else
		{
			handleRequest(req, res, properties, app_properties);
		}
	}

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException
	{
		res.setContentType("text/html");
		PrintWriter out = res.getWriter();
		out.println("<html>");
		out.println("<head>");
		out.println("<title>Core EMS Servlet</title>");
		out.println("</head>");
		out.println("<body>");
		out.println("<h1>Core EMS Servlet</h1>");
		out.println("</body>");
		out.println("</html>");
		return;
	}

	protected String getSiteName(Properties properties)
	{
		return(properties.getProperty(SITE_ID_PROPERTY));
	}
	
	protected String getDataSourceID(Properties properties)
	{
		return(properties.getProperty(DATASOURCE_PROPERTY));
	}

	protected void setSessionMaxHrs(int hrs)
	{
		max_session_hrs_ = hrs;
	}

	protected int getSessionMaxHrs()
	{
		return(max_session_hrs_);
	}
	
	//+====================================================================================================
	//|
	//| protected methods that perform common tasks performed by all EMS servlets. 
	//|
	//+====================================================================
	
	//+------------------------------------------------------------
	//|
	//|  Load site/installation specific configuration properties
	//|
	//+===========================================================
	protected Properties loadProperties(String domain) throws java.io.IOException
	{
		String config_path = getConfigRoot();
		String config_fname = getConfigFilename();

		ConfigurationManager cfgmgr = null;

		if (domain.equals("DEFAULT"))
		{
			System.out.println("IMSServlet10::loadProperties - config file from " + config_path + config_fname);
			cfgmgr = ConfigurationManager.getInstance(config_path + config_fname);
		} 
		else
		{
			checkSiteName(domain);
			System.out.println("IMSServlet10::loadProperties - config file from " + config_path + "sites/" + domain + "/"
					+ config_fname);
			cfgmgr = ConfigurationManager.getInstance(config_path + "sites/" + domain + "/" + config_fname);
		}

		Properties properties = cfgmgr.getProperties();
		return(properties);
	}

	//+----------------------------------------------------------------
	//|
	//|   Load site/installation specific data properties 
	//|
	// +================================================
	protected Properties loadDataProperties(String domain) throws java.io.IOException
	{
		String config_path = getConfigRoot();
		String config_datafname = getConfigDataFilename();

		ConfigurationManager datacfgmgr = null;

		if (domain.equals("DEFAULT"))
		{
			System.out.println("IMSServlet10::loadDataProperties - config file from " + config_path + config_datafname);
			datacfgmgr = ConfigurationManager.getInstance(config_path + config_datafname);
		} 
		else
		{
			checkSiteName(domain);
			System.out.println("IMSServlet10::loadDataProperties - config file from " + config_path + "sites/" + domain + "/"
					+ config_datafname);
			datacfgmgr = ConfigurationManager.getInstance(config_path + "sites/" + domain + "/" + config_datafname);
		}
		
		Properties app_properties = datacfgmgr.getProperties();
		
		return(app_properties);
	}

	//+-- A site name must name a single folder directly below the sites folder.
	private static void checkSiteName(String domain) throws java.io.IOException
	{
		if (domain.indexOf('/') >= 0 || domain.indexOf('\\') >= 0 || domain.indexOf('\0') >= 0
				|| domain.equals(".") || domain.equals(".."))
		{
			throw new java.io.IOException("Invalid site name " + domain);
		}
	}

	//+-- Decodes the names and values of query parameters split before decoding.
	protected static Map<String, String> decodeEntries(Map<String, String> raw) throws IOException
	{
		Map<String, String> decoded = new HashMap<String, String>();
		for (Map.Entry<String, String> e : raw.entrySet()) {
			decoded.put(URLDecoder.decode(e.getKey(), "UTF-8"), e.getValue() == null ? null : URLDecoder.decode(e.getValue(), "UTF-8"));
		}
		return decoded;
	}

	//+-- Escapes a value for use in HTML text or a quoted attribute.
	protected static String escapeHtml(Object value)
	{
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	//+-- Escapes a value for use in a single-quoted script string inside an HTML attribute.
	protected static String escapeJsAttr(Object value)
	{
		return escapeHtml(String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r"));
	}
	
	
	//+----------------------------------------------------------------------
	//|
	//|  Check the user session for validity based on ID's and user account
	//|
	// +=====================================================================
	protected boolean isValidSession(String domain, String login, String sessionid, HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) throws java.io.IOException
	{
		System.out.println("IMSServlet10::isValidSession domain " + domain + " login " + login);
		PageContext pageContext = _jspxFactory.getPageContext(this, req, res, null, true, 8192, true);
		HttpSession session = pageContext.getSession();
		System.out.println("IMSServlet10::isValidSession got session");

		//+-- EMS Servlet requests will pass a parameter containing the 
		//    unique session identifier.
		IDbRecord acct = (IDbRecord) session.getAttribute(CFG_MYPROFILE);
		if (acct == null) return (false);

		String user_sessionid = (String) session.getAttribute(USER_SESSION);
		System.out.println("IMSServlet10::isValidSession user account " + acct.toString());

		System.out.println("IMSServlet10::isValidSession user_sessionid matches param sid " + Objects.equals(user_sessionid, sessionid));
		System.out.println("IMSServlet10::isValidSession acct sid matches param sid " + Objects.equals(acct.get("SESSIONID"), sessionid));

		if (domain.toUpperCase().equals(acct.get("useraccount.domain").toUpperCase())
				&& login.toUpperCase().equals(acct.get("useraccount.userlogin").toUpperCase())
				&& sessionid.equals(acct.get("SESSIONID")))
		{
			return (true);
		} 
		else
		{
			return (false);
		}

	}
	
	//+====================================================================================================
	//|
	//| protected methods to be implemented by derived classes.
	//|
	//+================================================================
	protected abstract void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) throws IOException, NamingException, SQLException;
	
}

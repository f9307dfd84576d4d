/*
 * Applies a partial profile update for the calling user and refreshes the profile cached in their
 * HTTP session. doGet requires sessionid, domain and login, then hands off to the inherited
 * handleSessionRequest, and writes ERROR - MISSING otherwise. handleRequest builds a record from
 * only the non-blank query fields and role flags, drops the cached profile, and asks
 * AccountManager.updateProfile to apply the record to the caller's own domain and login. On a
 * non-null result it stores the returned account, without its password and tagged with the session
 * id, back in the session. Replies are text lines starting with SUCCESS or ERROR, or an HTML error
 * page from doGet.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.DbRecord;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.jsp.JspFactory;
import jakarta.servlet.jsp.PageContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Servlet implementation class UpdateProfile.
 */
public class UpdateProfile extends IMSDbaseServlet10 {
    /** global serial-version-uid for serializable */   
    private static final long serialVersionUID = 1L;

    /**
     * Session attribute name under which the account record is cached; handleRequest removes it
     * before each update and sets it again only on success.
     */
    private static final String CFG_MYPROFILE   = "imssrs.myprofile";

    /**
     * Fetched once at class load; handleRequest uses it only to reach the HttpSession through a
     * PageContext.
     */
    private static final JspFactory pageContextFactory   = JspFactory.getDefaultFactory();
    
	/**
	 * @see IMSDbaseServlet10#IMSDbaseServlet10()
	 */
	public UpdateProfile() {
		super();
	}

	/**
	 * @see IMSDbaseServlet10#doGet(HttpServletRequest, HttpServletResponse)
	 */
	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
      String domain = null;
      String sessionid = null;
      String login = null;
      
      sessionid = req.getParameter("sessionid");
      domain = req.getParameter("domain");
      login = req.getParameter("login");
      
      System.out.println( "UpdateProfile::doGet  domain = "+domain+" sessionid = "+sessionid+" login = "+login );

      // load our application properties
      Properties properties = loadProperties( "DEFAULT" );
      Properties app_properties = loadDataProperties( "DEFAULT" );

      // handle the input
      try {

          // Only the three identity values are required; every profile field and role flag is
          // optional.
          if ((domain != null) && (sessionid != null) && (login != null)) {
              handleSessionRequest(req, res, properties, app_properties);
          } else {
              res.setContentType("text/html");
              PrintWriter out = res.getWriter();

              out.println("ERROR - MISSING");
              out.flush();
          }
      } catch (Exception err) {
          // basic servlet error output
          res.setContentType("text/html");
          PrintWriter out = res.getWriter();

          out.println("<html>");
          out.println("<head>");
          out.println("<title>Update Profile Servlet</title>");
          out.println("</head>");
          out.println("<body>");
          out.println("<h1>Update Profile Servlet</h1>");
          out.println("Servlet Error: " + err.toString());
          out.println("</body>");
          out.println("</html>");
          out.flush();
      }
	}

    /**
     * Profile update handler method. This method processes the profile update request
     *  
     * @param req
     *            HTTP Request
     * @param res
     *            HTTP Response
     * @param properties
     *            Application properties
     * @param app_properties
     *            data properties
     *            
     * @throws IOException IO Error
     * @throws NamingException 
     * @throws SQLException 
     * 
     */
	@Override
    protected void handleRequest(HttpServletRequest req, HttpServletResponse res,
                                      Properties properties, Properties app_properties) throws IOException, NamingException, SQLException {
      // The account updated is always the caller's own domain and login; there is no edit_
      // parameter that would select another user.
      String domain = null;
      String sessionid = null;
      String login = null;
      
      sessionid = req.getParameter("sessionid");
      domain = req.getParameter("domain");
      login = req.getParameter("login");
      
      System.out.println( "UpdateProfile::handleRequest  domain = "+domain+" sessionid = "+sessionid+" login = "+login  );

      // Profile fields come from the query string split on "&" and "=" and passed through
      // decodeEntries, so values in a POST body are not seen. The three log lines that follow
      // print the raw, the fully URL-decoded and the parsed forms.
      Map<String, String> req_parameters = null;
      req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));
      
      System.out.println( "UpdateProfile::handleRequest  getQueryString = "+req.getQueryString() );
      
      System.out.println( "UpdateProfile::handleRequest  decode = "+URLDecoder.decode(req.getQueryString(), "UTF-8") );
      
      System.out.println( "UpdateProfile::handleRequest  req_parameters = "+req_parameters  );
      
      // Each field is copied only when present and non-blank after trimming, and the trimmed value
      // is what gets stored. Example: firstname=" Ann " with lastname="" leaves only
      // useraccount.firstname, set to "Ann"; blank or missing fields are simply absent from the
      // record.
      IDbRecord myprofile = new DbRecord();
      String tmpstr = null;
      
      tmpstr = req_parameters.get("firstname");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.firstname", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("mi");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.middleinitial", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("lastname");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.lastname", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("email");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.email", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("address");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.address", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("city");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.city", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("state");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.state", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("zipcode");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.zipcode", tmpstr.trim());
      }
      
      tmpstr = req_parameters.get("country");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) ) {
          // pull the provided info
          myprofile.set("useraccount.country", tmpstr.trim());
      }
      
      // A role flag counts only when its trimmed value is exactly "true", case-sensitive, so
      // "TRUE", "1" or "yes" add nothing. Roles are appended in the fixed order ADMIN, LEAD,
      // CONTRIBUTOR, PUBLIC. Example: rolelead=true&rolepub=TRUE gives [LEAD].
      List<String> roles = new ArrayList<String>();
      
      tmpstr = req_parameters.get("roleadmin");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) && tmpstr.trim().equals("true") ) {
          // pull the provided info
          roles.add("ADMIN");
      }
      
      tmpstr = req_parameters.get("rolelead");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) && tmpstr.trim().equals("true") ) {
          // pull the provided info
          roles.add("LEAD");
      }
      
      tmpstr = req_parameters.get("rolecont");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) && tmpstr.trim().equals("true") ) {
          // pull the provided info
          roles.add("CONTRIBUTOR");
      }
      
      tmpstr = req_parameters.get("rolepub");
      if ( (tmpstr != null) && (tmpstr.trim().length() > 0) && tmpstr.trim().equals("true") ) {
          // pull the provided info
          roles.add("PUBLIC");
      }

      // The roles key is set only when at least one flag was true, so a request with no true flags
      // carries no roles entry at all rather than an empty list.
      if ( roles.size() > 0 ) {
          // pull the provided roles
          myprofile.set("useraccount.roles", roles);
      }

      // retrieve the current session
      PageContext pageContext = pageContextFactory.getPageContext(this, req, res, null, true, 8192, true);

      // getPageContext was called with needsSession true, an 8192-byte buffer and autoflush, so a
      // session exists here even if the request had none. The cached profile is removed before the
      // update runs, so a failed update leaves no cached profile at all instead of a stale one.
      HttpSession session = pageContext.getSession();
      // clean up session data
      session.removeAttribute(CFG_MYPROFILE);
      
      // now update the account with the modified profile information
      AccountManager acctmgr = new AccountManager();
      // The manager must have its connection and properties set before updateProfile is called.
      acctmgr.setConnection( getConnection() );
      acctmgr.setProperties( properties );

      // The content type and writer are set up before the update so that both outcomes write
      // through the same writer.
      res.setContentType("text/html");
      PrintWriter out = res.getWriter();
      
      // Only the keys collected above are passed; a null return is the single failure signal this
      // method checks.
      IDbRecord acct = acctmgr.updateProfile( domain, login, myprofile );
      
      System.out.println( "UpdateProfile::handleRequest acct="+acct);
      
      // On success the account returned by updateProfile is cached, not myprofile, so the session
      // holds the full stored record rather than just the fields sent.
      if ( acct != null  ) {
          out.println("SUCCESS - Profile updated");
          
          // store our profile in the session
          acct.remove("useraccount.password");
          // SESSIONID is copied from the session attribute named by the inherited USER_SESSION
          // constant; if that attribute is absent, the cast passes null to set.
          acct.set("SESSIONID", (String) session.getAttribute(USER_SESSION));
          session.setAttribute(CFG_MYPROFILE, acct);
      } else {
          // On this path the cached profile stays removed, because it was cleared before the
          // update.
          System.out.println("UpdateProfile:: null returned account");
          out.println("ERROR - unable to update profile");
      }
      
      out.flush();
    }

}

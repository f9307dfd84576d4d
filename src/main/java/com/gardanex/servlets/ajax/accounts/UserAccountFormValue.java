/*
 * Returns one field of a user account as plain text for a form. doGet requires the caller's
 * sessionid, domain and login plus the target edit_domain, edit_login and fieldid, then passes to
 * the inherited handleSessionRequest, and writes ERROR otherwise. handleRequest loads the target
 * account and applies the read-permission rule. It then writes the field's value, "-" when the
 * record lacks that field, or INVALID when access is denied or any step throws.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Servlet implementation class UserAccountFormValue.
 */
public class UserAccountFormValue extends IMSDbaseServlet10 {
    /** global serial-version-uid for serializable */   
    private static final long serialVersionUID = 1L;

    /**
     * Placeholder written when the record has no value under fieldid, so the client still receives
     * a line.
     */
    private final String DEFAULT_VALUE = "-";
    
	/**
	 * @see IMSDbaseServlet10#IMSDbaseServlet10()
	 */
	public UserAccountFormValue() {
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
      String edit_domain = null;
      String edit_login = null;
      String fieldid = null;
      
      sessionid = req.getParameter("sessionid");
      domain = req.getParameter("domain");
      login = req.getParameter("login");
      edit_domain = req.getParameter("edit_domain");
      
      // edit_login and fieldid are read from the decoded query map, while the other four values
      // come from getParameter.
      Map<String, String> req_parameters = null;
      req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));

      edit_login = req_parameters.get("edit_login");
      fieldid = req_parameters.get("fieldid");
      
      
      System.out.println( "UserAccountFormValue::doGet  domain = "+domain+" sessionid = "+sessionid+" login = "+login
                                                                   +" edit_domain = "+edit_domain+" edit_login = "+edit_login+" fieldid = "+fieldid );

      // load our application properties
      Properties properties = loadProperties( "DEFAULT" );
      Properties app_properties = loadDataProperties( "DEFAULT" );

      // handle the input
      try {

          // All six values must be non-null; a missing fieldid yields ERROR, not the "-"
          // placeholder.
          if ((domain != null) && (sessionid != null) && (login != null) && (edit_domain != null) && (edit_login != null) && (fieldid != null)) {
              handleSessionRequest(req, res, properties, app_properties);
          } else {
              res.setContentType("text/html");
              PrintWriter out = res.getWriter();

              out.println("ERROR");
              out.flush();
          }
      } catch (Exception err) {
          // basic servlet error output
          res.setContentType("text/html");
          PrintWriter out = res.getWriter();

          out.println("<html>");
          out.println("<head>");
          out.println("<title>User Account Form Value Servlet</title>");
          out.println("</head>");
          out.println("<body>");
          out.println("<h1>User Account Form Value Servlet</h1>");
          out.println("Servlet Error: " + err.toString());
          out.println("</body>");
          out.println("</html>");
          out.flush();
      }
	}

    /**
     * Form value handler method. This method writes the requested field of a user account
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
      // As in the other handlers, the hook does not receive the parsed inputs, so they are read
      // again here.
      String domain = null;
      String sessionid = null;
      String login = null;
      String edit_domain = null;
      String edit_login = null;
      String fieldid = null;
      
      sessionid = req.getParameter("sessionid");
      domain = req.getParameter("domain");
      login = req.getParameter("login");
      edit_domain = req.getParameter("edit_domain");
      
      Map<String, String> req_parameters = null;
      req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));

      edit_login = req_parameters.get("edit_login");
      fieldid = req_parameters.get("fieldid");
      
      
      
      System.out.println( "UserAccountFormValue::handleRequest  domain = "+domain+" sessionid = "+sessionid+" login = "+login
                                                                        +" edit_domain = "+edit_domain+" edit_login = "+edit_login+" fieldid = "+fieldid );
      AccountManager acctmgr = new AccountManager();
      acctmgr.setConnection( getConnection() );
      acctmgr.setProperties( properties );

      // Unlike the text/html replies elsewhere, this reply is declared UTF-8 plain text, so
      // non-ASCII field values are written as UTF-8.
      res.setContentType("text/plain;charset=utf-8");
      PrintWriter out = res.getWriter();

      try {
          // The lookup runs before the permission test, and both sit inside the try. A lookup
          // exception, or a null record that reaches valueExists, therefore ends in the catch and
          // prints INVALID. Example: domain "acme", login "Bob", edit_domain "ACME", edit_login
          // "bob" passes the self-access clause, which ignores case. The admin-role clause
          // compares domains with equals and would not match "acme" to "ACME".
          IDbRecord usrrec = acctmgr.getUser( edit_domain, edit_login );
          
          // a user reads their own account, an admin the accounts of their domain
          if ( !( ( domain.equalsIgnoreCase(edit_domain) && login.equalsIgnoreCase(edit_login) ) || domain.equals(properties.getProperty("host.domain.id.admin"))
                  || ( domain.equals(edit_domain) && ( acctmgr.hasRole(domain, login, "ADMIN") || acctmgr.hasRole(domain, login, "SUPERADMIN") ) ) ) ) {
              out.println("INVALID");
          } else if (usrrec.valueExists(fieldid)) {
              // fieldid is used unchanged as the record key.
              out.println(usrrec.get(fieldid));
          } else {
              out.println(DEFAULT_VALUE);
          }
      } catch ( Exception err ) {
          // The stack trace goes to standard error, while the client gets the same INVALID token
          // as for a denied read, so the two cases look alike in the response.
          err.printStackTrace();
          out.println("INVALID");
      }
      
      out.flush();
    }

}

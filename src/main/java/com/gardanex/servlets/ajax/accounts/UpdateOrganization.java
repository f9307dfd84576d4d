/*
 * Handles an AJAX request that rewrites an organization's name, description, contact name and
 * contact email, and answers with a short text token. doGet reads the caller's sessionid, domain
 * and login plus the target edit_domain and edit_name. Only when all five are present does it pass
 * control to the inherited handleSessionRequest; otherwise it writes ERROR. handleRequest, the
 * overriding hook, reads the same inputs again, checks that the caller may edit the target domain,
 * copies the fields into a record and hands it to the organization store, then writes VALID or
 * INVALID. Any exception escaping doGet's call becomes a small HTML error page.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.DbRecord;
import com.gardanex.database.IDbRecord;
import com.gardanex.database.accounts.OrganizationDbImpl;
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
 * Servlet implementation class UpdateOrganization.
 */
public class UpdateOrganization extends IMSDbaseServlet10 {
    /** global serial-version-uid for serializable */   
    private static final long serialVersionUID = 1L;

	/**
	 * @see IMSDbaseServlet10#IMSDbaseServlet10()
	 */
	public UpdateOrganization() {
		super();
	}

	/**
	 * @see IMSDbaseServlet10#doGet(HttpServletRequest, HttpServletResponse)
	 */
	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
      // The first four values come from the container's parameter lookup. edit_name comes from the
      // query string split on "&" and "=" and passed through decodeEntries, so it is read only
      // from the URL query, never from a posted body.
      String domain = null;
      String sessionid = null;
      String login = null;
      String edit_domain = null;
      String organization = null;
      
      sessionid = req.getParameter("sessionid");
      domain = req.getParameter("domain");
      login = req.getParameter("login");
      edit_domain = req.getParameter("edit_domain");
      
      Map<String, String> req_parameters = null;
      req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));

      organization = req_parameters.get("edit_name");
      
      
      System.out.println( "UpdateOrganization::doGet  domain = "+domain+" sessionid = "+sessionid+" login = "+login+" edit_domain = "+edit_domain+" organization = "+organization );

      
      // load our application properties
      Properties properties = loadProperties( "DEFAULT" );
      Properties app_properties = loadDataProperties( "DEFAULT" );

      // handle the input
      try {

          // Only null is rejected here, so a parameter sent with no value, such as "domain=",
          // arrives as an empty string from getParameter and still passes.
          if ((domain != null) && (sessionid != null) && (login != null) && (edit_domain != null) && (organization != null)) {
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
          out.println("<title>Update Organization Servlet</title>");
          out.println("</head>");
          out.println("<body>");
          out.println("<h1>Update Organization Servlet</h1>");
          out.println("Servlet Error: " + err.toString());
          out.println("</body>");
          out.println("</html>");
          out.flush();
      }
	}

    /**
     * Organization update handler method. This method processes the organization update request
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
      // The hook receives only the request, response and the two property sets, so every input is
      // read again here. edit_desc, edit_contact and edit_email are never checked and may reach
      // the record as null.
      String domain = null;
      String sessionid = null;
      String login = null;
      String edit_domain = null;
      String organization = null;
      String org_desc = null;
      String contact = null;
      String email = null;
      
      sessionid = req.getParameter("sessionid");
      domain = req.getParameter("domain");
      login = req.getParameter("login");
      edit_domain = req.getParameter("edit_domain");
      
      Map<String, String> req_parameters = null;
      req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));

      organization = req_parameters.get("edit_name");
      org_desc = req_parameters.get("edit_desc");
      contact = req_parameters.get("edit_contact");
      email = req_parameters.get("edit_email");
      
      System.out.println( "UpdateOrganization::handleRequest  domain = "+domain+" sessionid = "+sessionid+" login = "+login
                                                                           +" edit_domain = "+edit_domain
              +" organization = "+organization
              +" org_desc = "+org_desc
              +" contact = "+contact
              +" email = "+email
      );

      // Both helpers need a connection from getConnection() and the same properties before use;
      // the account manager is used only for the role lookups below.
      OrganizationDbImpl orgsvr = new OrganizationDbImpl();
      orgsvr.setConnection(getConnection());
      orgsvr.setProperties(properties);

      AccountManager acctmgr = new AccountManager();
      acctmgr.setConnection(getConnection());
      acctmgr.setProperties(properties);

	  res.setContentType("text/html");
	  PrintWriter out = res.getWriter();

      // A caller whose domain equals the configured host.domain.id.admin may edit any
      // organization. Any other caller must belong to edit_domain and hold ADMIN or SUPERADMIN
      // there. Example: domain "north", edit_domain "north" and a login holding only LEAD make
      // both hasRole calls false, so INVALID is written. All domain comparisons are
      // case-sensitive.
      if ( !( domain.equals(properties.getProperty("host.domain.id.admin")) || ( domain.equals(edit_domain) && ( acctmgr.hasRole(domain, login, "ADMIN") || acctmgr.hasRole(domain, login, "SUPERADMIN") ) ) ) ) {
          out.println("INVALID");
          out.flush();
          return;
      }

      try {
          // The record carries the target domain alongside the four editable fields. Any failure
          // while building or writing it, including one from updateTable, is logged with its stack
          // trace and reported as INVALID instead of being thrown to doGet.
          IDbRecord orgrec = new DbRecord();
          
          orgrec.set("organization.domain", edit_domain);
          orgrec.set("organization.name", organization);
          orgrec.set("organization.description", org_desc);
          orgrec.set("organization.contactname", contact);
          orgrec.set("organization.contactemail", email);
          
          System.out.println("UpdateOrganization::handleRequest Update org record "+orgrec.toString());
          
          orgsvr.updateTable(orgrec);
          
          out.println("VALID");
      } catch ( Exception err ) {
          err.printStackTrace();
          out.println("INVALID");
      }
      
      // A single flush covers both the VALID and the catch branch; the permission branch above
      // flushes on its own before returning.
      out.flush();
	}

}

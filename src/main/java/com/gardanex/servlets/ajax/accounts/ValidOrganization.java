/*
 * Answers an AJAX check of whether an organization exists within a given domain by writing VALID
 * or INVALID as plain text. doGet requires sessionid, domain, login, check_domain and
 * check_organization, and writes INVALID without any lookup when any of them is missing. Otherwise
 * handleRequest asks a freshly configured AccountManager about the domain and organization pair.
 * An exception from that path is turned into an HTML error page instead of the one-word answer.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.servlets.IMSDbaseServlet10;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.PrintWriter;
import java.util.Properties;

/**
 * Servlet implementation class ValidOrganization
 */
public class ValidOrganization extends IMSDbaseServlet10 { // NO_UCD
	private static final long serialVersionUID = 1L;

	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public ValidOrganization() {
		super();
	}

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException {
		String sessionid = req.getParameter("sessionid");
		String domain = req.getParameter("domain");
		String login = req.getParameter("login");
		String check_domain = req.getParameter("check_domain");
	    String check_organization = req.getParameter("check_organization");
		System.out.println("ValidOrganization::doGet  sessionid = " + (sessionid == null ? null : "********") + " domain = " + domain +
				" login = " + login + " check_domain = " + check_domain + " check_organization = " +
				check_organization);        
		Properties properties = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");
		try {
			// All five parameters must be present; for example a request without
			// check_organization gets INVALID, the same reply as an organization that does not
			// exist.
			if (domain != null
					&& sessionid != null
					&& login != null
					&& check_domain != null
					&& check_organization != null) {
				handleRequest(req,res,properties,app_properties);
			} else {
				res.setContentType("text/html");
				// stream the html to the output
				PrintWriter out = res.getWriter();
				out.println("INVALID");
				out.flush();
			}
		} catch (Exception err) {
			// Inform the client by returning status
			// print the html page with an exception error
			res.setContentType("text/html");
			// stream the html to the output
			PrintWriter out = res.getWriter();
			// display the html in case there is a browser fetch this page
			out.println("<html>");
			out.println("<head>");
			out.println("<title>Valid Organization Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>Valid Organization Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
		}
	}
    
	/**
	 * Reads the parameters again instead of taking them from doGet; its declared exceptions are
	 * caught by doGet.
	 */
	protected void handleRequest(HttpServletRequest req,
			HttpServletResponse res,Properties properties,Properties app_properties) throws java.io.IOException,
	javax.naming.NamingException, java.sql.SQLException {	    
		String sessionid = req.getParameter("sessionid");
		String domain = req.getParameter("domain");
		String login = req.getParameter("login");
		String check_domain = req.getParameter("check_domain");
        String check_organization = req.getParameter("check_organization");
		System.out.println("ValidOrganization::handleRequest  domain = " + domain + " sessionid = " + (sessionid == null ? null : "********") +
				" login = " + login + " check_domain " + check_domain + " check_organization " + check_organization);
		// The manager must have its connection and properties set before organizationExists is
		// called.
		AccountManager acctmgr = new AccountManager();
		// set the connection
		acctmgr.setConnection(getConnection());
		acctmgr.setProperties(properties);
		// set the output type
		res.setContentType("text/html");
		// stream the html to the output
		PrintWriter out = res.getWriter();
		// check if organization exists
		if (acctmgr.organizationExists(check_domain,check_organization)) {
			System.out.println("ValidDomain::handleRequest organization [" + check_domain + "][" +
					check_organization + "] exists");			
			// println adds a line separator, so the caller receives VALID or INVALID followed by a
			// newline.
			out.println("VALID");
		} else {
			System.out.println("ValidDomain::handleRequest organization [" + check_domain + "][" +
					check_organization + "] does not exist");
			out.println("INVALID");
		}
		out.flush();
	} // end of handleRequest
}

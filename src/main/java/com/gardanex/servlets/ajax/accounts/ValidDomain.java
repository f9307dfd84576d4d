package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.servlets.IMSDbaseServlet10;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.PrintWriter;
import java.util.Properties;

/**
 * Servlet implementation class ValidDomain
 */
public class ValidDomain extends IMSDbaseServlet10 { // NO_UCD
	private static final long serialVersionUID = 1L;

	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public ValidDomain() {
		super();
	}

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException {
		// All four parameters are required by the check in the try block below.
		String sessionid = req.getParameter("sessionid");
		String domain = req.getParameter("domain");
		String login = req.getParameter("login");
		String check_domain = req.getParameter("check_domain");
		System.out.println("ValidDomain::doGet  sessionid = " + (sessionid == null ? null : "********") + " domain = " + domain +
				" login = " + login + " check_domain = " + check_domain);        
		Properties properties = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");
		// Exceptions become an HTML error page, so the body is then neither VALID nor INVALID.
		try {
			// A missing parameter gives the same INVALID body as an unknown domain, so callers
			// cannot tell the two apart.
			if (domain != null
					&& sessionid != null
					&& login != null
					&& check_domain != null) {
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
			out.println("<title>Valid Domain Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>Valid Domain Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
		}
	}
    
	/**
	 * The response body is exactly one token, VALID or INVALID, followed by a line separator.
	 */
	protected void handleRequest(HttpServletRequest req,
			HttpServletResponse res,Properties properties,Properties app_properties) throws java.io.IOException,
	javax.naming.NamingException, java.sql.SQLException {	    
		// Parameters are read again; when called from doGet, all four are already known to be
		// non-null.
		String sessionid = req.getParameter("sessionid");
		String domain = req.getParameter("domain");
		String login = req.getParameter("login");
		String check_domain = req.getParameter("check_domain");
		System.out.println("ValidDomain::handleRequest  domain = " + domain + " sessionid = " + (sessionid == null ? null : "********") +
				" login = " + login + " check_domain " + check_domain);
		// A new AccountManager with its own connection is created for each request.
		AccountManager acctmgr = new AccountManager();
		// set the connection
		acctmgr.setConnection(getConnection());
		acctmgr.setProperties(properties);
		// set the output type
		res.setContentType("text/html");
		// stream the html to the output
		PrintWriter out = res.getWriter();
		// check if domain exists
		if (acctmgr.domainExists(check_domain)) {
			System.out.println("ValidDomain::handleRequest domain " + check_domain + " exists");			
			out.println("VALID");
		} else {
			System.out.println("ValidDomain::handleRequest domain " + check_domain + " does not exist");
			out.println("INVALID");
		}
		out.flush();
	} // end of handleRequest
}

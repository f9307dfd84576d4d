/*
 * Answers whether a login is already registered. It prints VALID when at least one account row has
 * that login and INVALID otherwise. doGet requires sessionid and login and turns exceptions into
 * an HTML error page. handleRequest runs a count query through the account manager's connection
 * and table.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.servlets.IMSDbaseServlet10;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.NamingException;

public class CheckLogin extends IMSDbaseServlet10 {

	private static final long serialVersionUID = 1L;

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
		
		String sessionid = req.getParameter("sessionid");
		String login = req.getParameter("login");
		System.out.println("CheckLogin::doGet " + " sessionid = " + sessionid + " login = " + login );
		
		Properties properties = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");

		try {
			// Only presence is checked. An empty login still reaches the query and matches only
			// rows whose UserLogin is empty.
			if ( (sessionid == null) || (login == null) ) {
				res.setContentType("text/html");
				PrintWriter out = res.getWriter();
				out.println("ERROR");
				out.flush();
			} else {
				handleRequest( req, res, properties, app_properties );
			}
		} catch (Exception err) {
			res.setContentType("text/html");
			PrintWriter out = res.getWriter();
			out.println("<html>");
			out.println("<head>");
			out.println("<title>Check Login Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>Check Login Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
		}
	}
	
	protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) throws IOException, NamingException, SQLException {

		String sessionid = req.getParameter("sessionid");
		String login = req.getParameter("login");
		System.out.println("CheckLogin::handleRequest " + " sessionid = " + sessionid + " login = " + login );
		
		AccountManager acctmgr = new AccountManager();
		acctmgr.setConnection(getConnection());
		acctmgr.setProperties(properties);

		res.setContentType("text/html");
		PrintWriter out = res.getWriter();

		// quotes are doubled so the login stays inside the SQL string literal
		ResultSet rs = acctmgr.queryDbase("SELECT COUNT(UserLogin) FROM "+acctmgr.getTablename()+" WHERE UserLogin = '"+login.trim().toUpperCase().replace("'", "''")+"'");
		// COUNT returns a single row, so rs.next() is true once the query runs. Any count of 1 or
		// more gives VALID; for example, 2 duplicate rows still give VALID.
		if ( rs.next() && (rs.getInt(1) > 0) ) {
			out.println("VALID");
		} else {
			out.println("INVALID");
		}
		out.flush();
	}
}

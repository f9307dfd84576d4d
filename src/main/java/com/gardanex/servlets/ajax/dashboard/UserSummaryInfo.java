package com.gardanex.servlets.ajax.dashboard;

import com.gardanex.database.accounts.UserAccountDbImpl;
import com.gardanex.servlets.IMSDbaseServlet10;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Servlet implementation class UserSummaryInfo
 */
public class UserSummaryInfo extends IMSDbaseServlet10 {
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor. 
	 */
	public UserSummaryInfo() {
		super();
	}

	/**
	 * Receives a GET call to return the necessary data to display the user information 
	 * of a particular Domain 
	 * 
	 * @see jakarta.servlet.http.HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
		//-- fetch request parameters
		String sessionid   = req.getParameter("sessionid");
		String domain      = req.getParameter("domain");
		String login       = req.getParameter("login");
		
		//-- fetch properties
		Properties properties = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");
		
		try {
			if (domain != null && sessionid != null && login != null) {
				handleSessionRequest(req, res, properties, app_properties);
			}
			else {
				res.setContentType("text/html");
				PrintWriter out = res.getWriter();
				out.println("INVALID");
				out.flush();
			}
		}
		catch (Exception err) {
			res.setContentType("text/html");
			PrintWriter out = res.getWriter();
			out.println("<html>");
			out.println("<head>");
			out.println("<title>User Summary Info Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>User Summary Info Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
		}
		
	}

	/*
	 * Handles the request to retrieve all user information for a particular domain
	 *  
	 */
	@Override
	protected void handleRequest(HttpServletRequest req, HttpServletResponse res, 
		Properties properties, Properties app_properties) throws IOException, NamingException, SQLException {

		//-- fetch request parameters
		String sessionid = req.getParameter("sessionid");
		String domain    = req.getParameter("domain");
		String login     = req.getParameter("login");
		System.out.println("UserSummaryInfo::handleRequest  domain = " + domain + " sessionid = " + sessionid + " login = " + login);
		//-- initialize the user account data server for getting data
		UserAccountDbImpl usersvr = new UserAccountDbImpl();
		usersvr.setConnection(getConnection());
		usersvr.setProperties(properties);
		
		//-- organize the domains
		List<String> domains = new ArrayList<String>();
		ResultSet rs = null;
		
		//-- check first if the domain has admin rights to get user data for all domains
		if (domain.equals(properties.getProperty("host.domain.id.admin"))) {
			//-- fetch all available domains
			rs = usersvr.queryDbase("SELECT DISTINCT Domain" + 
					" FROM " + usersvr.getTablename() + 
					" WHERE Domain NOT IN ('IMSSRSADMIN')" +
					" ORDER BY Domain");
			while (rs.next()) {
				domains.add(rs.getString(1));
			}
		}
		else {
			domains.add(domain);
		}
		
		// -- organize the users per domain
		Map<String, List<String>> users = new HashMap<String,List<String>>();
		for (String d : domains) {
			List<String> usrlist = new ArrayList<String>();
			rs = usersvr.queryDbase("SELECT DISTINCT UserLogin" + 
					" FROM " + usersvr.getTablename() + 
					" WHERE Domain = '" + escapeSql(d) + "'" +
					" ORDER BY UserLogin");
			while (rs.next()) {
				usrlist.add(rs.getString(1));
			}
			// -- save user list for this domain
			users.put(d, usrlist);

			// -- organize the users that are active
			usrlist = new ArrayList<String>();
			rs = usersvr.queryDbase("SELECT DISTINCT UserLogin" + 
					" FROM " + usersvr.getTablename() + 
					" WHERE Domain = '" + escapeSql(d) + "'" +
					" AND UserStatus = 'ACTIVE'" +
					" ORDER BY UserLogin");
			while (rs.next()) {
				usrlist.add(rs.getString(1));
			}
			// -- save active user list for this domain
			users.put(d + "." + "ACTIVE", usrlist);
			
			// -- organize the users that are marked for review/pending
			usrlist = new ArrayList<String>();
			rs = usersvr.queryDbase("SELECT DISTINCT UserLogin" + 
					" FROM " + usersvr.getTablename() + 
					" WHERE Domain = '" + escapeSql(d) + "'" +
					" AND UserStatus = 'PENDING'" +
					" ORDER BY UserLogin");
			while (rs.next()) {
				usrlist.add(rs.getString(1));
			}
			// -- save pending user list for this domain
			users.put(d + "." + "PENDING", usrlist);
			
			// -- organize the users that are marked as deactivated
			usrlist = new ArrayList<String>();
			rs = usersvr.queryDbase("SELECT DISTINCT UserLogin" + 
					" FROM " + usersvr.getTablename() + 
					" WHERE Domain = '" + escapeSql(d) + "'" +
					" AND UserStatus = 'DEACTIVATED'" +
					" ORDER BY UserLogin");
			while (rs.next()) {
				usrlist.add(rs.getString(1));
			}
			// -- save deactivated user list for this domain
			users.put(d + "." + "DEACTIVATED", usrlist);
			
			// -- organize the users that are marked as suspended
			usrlist = new ArrayList<String>();
			rs = usersvr.queryDbase("SELECT DISTINCT UserLogin" + 
					" FROM " + usersvr.getTablename() + 
					" WHERE Domain = '" + escapeSql(d) + "'" +
					" AND UserStatus = 'SUSPENDED'" +
					" ORDER BY UserLogin");
			while (rs.next()) {
				usrlist.add(rs.getString(1));
			}
			// -- save suspended user list for this domain
			users.put(d + "." + "SUSPENDED", usrlist);
		}
		
		//-- set response contents
		res.setContentType("text/html");
		PrintWriter out = res.getWriter();
		
		out.append("<table id=\"summary_table\">\n");
		
		// -- check if we are to show a certain domain iff admin domain user
		if (domain.equals(properties.getProperty("host.domain.id.admin"))) {
			out.append("    <tr class=\"admin_header\">\n");
			out.append("        <td colspan=\"3\">\n");
			out.append("        " + domains.size() + " Domain");
			
			if (domains.size() > 1) {
				out.append("s registered\n");
			}
			else {
				out.append(" registered\n");
			}

			out.append("        </td>\n");
			out.append("    </tr>\n");
		}
		
		// -- show the user information per domain
		for (String d : domains) {
			out.append("    <tr class=\"header\">\n");
			out.append("        <td colspan=\"3\">\n");
			out.append("        Domain: " + escapeHtml(d) + "\n");
			out.append("        </td>\n");
			out.append("    </tr>\n");
			
			// -- ACTIVE
			List<String> usrlist = users.get(d);
			if (usrlist != null && usrlist.size() > 0) {
				out.append("    <tr class=\"altrow0\">\n");
				usrlist = users.get(d + "." + "ACTIVE");
				if (usrlist != null && usrlist.size() > 0) {
					// -- show the total number of active users for this row
					out.append("        <td class=\"data\">\n");
					out.append("        " + usrlist.size() + "\n");
					out.append("        </td>\n");
					
					// -- show the description of this row
					out.append("        <td class=\"desc\">\n");
					out.append("        Active\n");
					out.append("        </td>\n");
					
					// -- show the action button to view/manage users's info
					out.append("        <td class=\"control\">\n");
					out.append("        <img id=\"manage_active_users\" " + 
							"src=\"images/shared/icons/application_go.png\" border=\"0\" " +  
							"onclick=\"manageUsers('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(d) + 
							"','" + "ACTIVE" + "')\">\n");
					out.append("        <div data-dojo-type=\"dijit/Tooltip\" " + 
							"data-dojo-props=\"connectId:'manage_active_users',position:['below']\">\n");
					out.append("            Click to view/mannage active users for domain " + escapeHtml(d) + "\n");
					out.append("        </div>\n");
					out.append("        </td>\n");
					
				}
				else {
					// -- show the default no data message for this row
					out.append("        <td class=\"nodata\" colspan=\"3\">\n");
					out.append("        No users are active for this domain\n");
					out.append("        </td>\n");
				}
				out.append("    </tr>\n");
				
				// -- PENDING ACCOUNTS
				out.append("    <tr class=\"altrow1\">\n");
				usrlist = users.get(d + "." + "PENDING");
				if (usrlist != null && usrlist.size() > 0) {
					// -- show the total number of pending users for this row
					out.append("        <td class=\"data\">\n");
					out.append("        " + usrlist.size() + "\n");
					out.append("        </td>\n");
					
					// -- show the description of this row
					out.append("        <td class=\"desc\">\n");
					out.append("        Pending Review\n");
					out.append("        </td>\n");
					
					// -- show the action button to view/manage users's info
					out.append("        <td class=\"control\">\n");
					out.append("        <img id=\"manage_pending_users\" " + 
							"src=\"images/shared/icons/application_go.png\" border=\"0\" " + 
							"onclick=\"manageUsers('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(d) + 
							"','" + "PENDING" + "')\">\n");
					out.append("        <div data-dojo-type=\"dijit/Tooltip\" " + 
							"data-dojo-props=\"connectId:'manage_pending_users',position:['below']\">\n");
					out.append("            Click to view/mannage pending users for domain " + escapeHtml(d) + "\n");
					out.append("        </div>\n");
					out.append("        </td>\n");
					
				}
				else {
					// -- show the default no data message for this row
					out.append("        <td class=\"nodata\" colspan=\"3\">\n");
					out.append("        No users marked for review for this domain\n");
					out.append("        </td>\n");
				}
				out.append("    </tr>\n");
				
				// -- DEACTIVATED ACCOUNTS
				out.append("    <tr class=\"altrow0\">\n");
				usrlist = users.get(d + "." + "DEACTIVATED");
				if (usrlist != null && usrlist.size() > 0) {
					// -- show the total number of deactivated users for this row
					out.append("        <td class=\"data\">\n");
					out.append("        " + usrlist.size() + "\n");
					out.append("        </td>\n");
					
					// -- show the description of this row
					out.append("        <td class=\"desc\">\n");
					out.append("        Deactivated account\n");
					out.append("        </td>\n");
					
					// -- show the action button to view/manage users's info
					out.append("        <td class=\"control\">\n");
					out.append("        <img id=\"manage_deactivated_users\" " + 
							"src=\"images/shared/icons/application_go.png\" border=\"0\" " + 
							"onclick=\"manageUsers('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(d) + 
							"','" + "DEACTIVATED" + "')\">\n");
					out.append("        <div data-dojo-type=\"dijit/Tooltip\" " + 
							"data-dojo-props=\"connectId:'manage_deactivated_users',position:['below']\">\n");
					out.append("            Click to view/mannage deactivated users for domain " + escapeHtml(d) + "\n");
					out.append("        </div>\n");
					out.append("        </td>\n");
					
				}
				else {
					// -- show the default no data message for this row
					out.append("        <td class=\"nodata\" colspan=\"3\">\n");
					out.append("        No users marked as deactivated for this domain\n");
					out.append("        </td>\n");
				}
				out.append("    </tr>\n");
				
				// -- SUSPENDED ACCOUNTS
				out.append("    <tr class=\"altrow1\">\n");
				usrlist = users.get(d + "." + "SUSPENDED");
				if (usrlist != null && usrlist.size() > 0) {
					// -- show the total number of suspended users for this row
					out.append("        <td class=\"data\">\n");
					out.append("        " + usrlist.size() + "\n");
					out.append("        </td>\n");
					
					// -- show the description of this row
					out.append("        <td class=\"desc\">\n");
					out.append("        Suspended account\n");
					out.append("        </td>\n");
					
					// -- show the action button to view/manage users's info
					out.append("        <td class=\"control\">\n");
					out.append("        <img id=\"manage_suspended_users\" " + 
							"src=\"images/shared/icons/application_go.png\" border=\"0\" " +
							"onclick=\"manageUsers('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(d) + 
							"','" + "SUSPENDED" + "')\">\n");
					out.append("        <div data-dojo-type=\"dijit/Tooltip\" " + 
							"data-dojo-props=\"connectId:'manage_suspended_users',position:['below']\">\n");
					out.append("            Click to view/mannage suspended users for domain " + escapeHtml(d) + "\n");
					out.append("        </div>\n");
					out.append("        </td>\n");
					
				}
				else {
					// -- show the default no data message for this row
					out.append("        <td class=\"nodata\" colspan=\"3\">\n");
					out.append("        No users marked as suspended for this domain\n");
					out.append("        </td>\n");
				}
				out.append("    </tr>\n");
			}
			else {
				// -- show the default no data message for this row
				out.append("    <tr class=\"altrow0\">\n");
				out.append("        <td class=\"nodata\" colspan=\"3\">\n");
				out.append("        No users registered under this domain\n");
				out.append("        </td>\n");
				out.append("    </tr>\n");
			}
		}
		
		//-- close the table used for container all user information
		out.append("</table>\n");
		
		out.flush();
	}

	// -- doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}

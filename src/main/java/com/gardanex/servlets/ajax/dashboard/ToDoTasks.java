/*
 * Builds the HTML to-do fragment listing pending registration requests, each with controls to
 * accept, reject or request more information by e-mail. doGet forwards to the inherited
 * handleSessionRequest only when sessionid, domain and login are all present. Otherwise it answers
 * INVALID, and it writes an HTML error page if anything throws. handleRequest overrides the base
 * servlet's hook: it asks an AccountManager for pending records and writes them as table rows
 * straight to the response. Only a caller whose domain matches the host.domain.id.admin property
 * gets the pending-organization section. The pending-user section is built for any caller from
 * getPendingUsers for its own domain, and each section renders at most MAX_TODO_LEN requests.
 */
package com.gardanex.servlets.ajax.dashboard;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;

public class ToDoTasks extends IMSDbaseServlet10
{
	private static final long serialVersionUID = 1L;
	/**
	 * Caps how many requests each section renders. The loops stop once this many have been
	 * written, and a longer list gets a [More...] row instead of further rows.
	 */
	private final int         MAX_TODO_LEN     = 5;
	
	/**
	 * Creates the servlet.
	 */
	public ToDoTasks()
	{
		super();
	}	/** ToDoTasks::ToDoTasks */

	/**
	 * Called by the server via the service method to allow a servlet to handle a
	 * GET request.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException
	{
		String          sessionid, domain, login;

		/* initialise */
		sessionid = req.getParameter("sessionid");
		domain    = req.getParameter("domain");
		login     = req.getParameter("login");

		/* load configuration */
		Properties properties     = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");

		/* process the request */
		try
			{
			// All three parameters must be non-null; empty strings still pass.
			if ((domain != null) && (sessionid != null) && (login != null))
				{
				handleSessionRequest(req, res, properties, app_properties);
				}
			else
				{
              	res.setContentType("text/html");
				PrintWriter out = res.getWriter();

				out.println("INVALID");
				out.flush();
				}
			}
		catch (Exception err)
			{
        	// Any exception thrown while handling, including SQL and naming failures, is caught
        	// here and reported as a small HTML page showing the exception text.
        	res.setContentType("text/html");
      		PrintWriter out = res.getWriter();

			out.println("<html>");
			out.println("<head>");
			out.println("<title>To Do Tasks Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>To Do Tasks Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
			}
	}	/** ToDoTasks::doGet */

	/**
	 * Handle the request.
	 * 
	 * @param req - the request
	 * @param res - the response
	 * @param properties - the startup configuration
	 * @param app_properties - the application configuration
	 */
	@Override
	protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) throws IOException, NamingException, SQLException
	{
		String          sessionid, domain, login;

		/* initialise */
		sessionid = req.getParameter("sessionid");
		domain    = req.getParameter("domain");
		login     = req.getParameter("login");

		System.out.println("ToDoTasks::handleRequest  domain = " + domain + 
				                                     " sessionid = " + sessionid  + 
				                                     " login = " + login);

		/* create the account manager */
		AccountManager acctmgr = new AccountManager();
		acctmgr.setConnection(getConnection());
		acctmgr.setProperties(properties);

		/* process the request */
		int n_pending = 0;

        res.setContentType("text/html");
        PrintWriter out = res.getWriter();

        /* if admin then check for pending organizations */
        if (domain.equals(properties.getProperty("host.domain.id.admin")))
	        {
		    // Organizations are requested with the admin domain itself as the argument; a null
		    // result is treated the same as an empty list.
		    List<IDbRecord> pending_orgs = acctmgr.getPendingOrganizations(domain);

		    if ((pending_orgs != null) && (pending_orgs.size() > 0))
		        {
				out.append("<table id=\"todo_table\">\n");
				out.append("    <tr class=\"header\">\n");
				out.append("        <td colspan=\"2\">Pending Organization");
		        // The header is pluralised by count: one record gives Pending Organization, two or
		        // more give Pending Organizations.
		        if (pending_orgs.size() > 1) out.append("s");
		        out.append("</td>\n");
				out.append("    </tr>\n");

		        for (IDbRecord org : pending_orgs)
			        {		
					// Both rows of one request share the altrow class taken from n_pending's
					// parity, so requests alternate as pairs: the first request is altrow0, the
					// second altrow1, the third altrow0 again. The same n_pending suffix keeps ids
					// such as pending_org0, reject_org0 and accept_org0 unique per request, and
					// each tooltip's connectId must repeat its image's id.
					out.append("    <tr class=\"altrow" + (n_pending % 2) + "\">\n");
					out.append("        <td class=\"name\">\n");
					out.append("        " + escapeHtml(org.get("organization.name")) + 
					           " <img id=\"pending_org" + n_pending + "\" src=\"images/shared/icons/information.png\" border=\"0\"");
					// The alt attribute is added only when a description exists, whereas the
					// tooltip below writes the description field unconditionally.
					if (org.valueExists("organization.description"))
					   out.append(" alt=\"" + escapeHtml(org.get("organization.description")) + "\"");
					out.append(">\n");
			    	out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'pending_org" + n_pending + "',position:['below']\">\n");
			    	out.append("            <strong>Name:</strong> " + escapeHtml(org.get("organization.name")) + "<br/>\n");
			    	out.append("            <strong>Domain:</strong> " + escapeHtml(org.get("organization.domain")) + "<br/>\n");
			    	out.append("            <strong>Desc:</strong> " + escapeHtml(org.get("organization.description")) + "<br/>\n");
			    	out.append("            <strong>Contact:</strong> " + escapeHtml(org.get("organization.contactname")) + "<br/>\n");
			    	out.append("            <strong>E-mail:</strong> " + escapeHtml(org.get("organization.contactemail")) + "<br/>\n");
			    	out.append("        </div>\n");
					out.append("        </td>\n");

					out.append("        <td class=\"control\">\n");
					// The handler gets the caller's domain and login first, then the
					// organization's own domain and name. Values go through escapeJsAttr because
					// they sit in single-quoted JavaScript strings inside a double-quoted onclick
					// attribute.
					out.append("        <img id=\"reject_org" + n_pending + "\" src=\"images/shared/icons/cross.png\" border=\"0\" onclick=\"rejectPendingOrg('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(org.get("organization.domain")) + "','" + escapeJsAttr(org.get("organization.name")) + "')\">\n");
			    	out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'reject_org" + n_pending + "',position:['below']\">\n");
			    	out.append("            Click to <strong>REJECT</strong> organization registration request for " + escapeHtml(org.get("organization.name")) + "<br/>\n");
			    	out.append("        </div>\n");
					out.append("        </td>\n");
					out.append("    </tr>\n");

					out.append("    <tr class=\"altrow" + (n_pending % 2) + "\">\n");
					out.append("        <td class=\"control\" colspan=\"2\">\n");
			        // This one cell carries two controls: accept, and sendEmail, whose extra
			        // arguments are the contact address and a fixed subject text.
			        out.append("        <img id=\"accept_org" + n_pending + "\" src=\"images/shared/icons/accept.png\" border=\"0\" onclick=\"acceptPendingOrg('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(org.get("organization.domain")) + "','" + escapeJsAttr(org.get("organization.name")) + "')\">" + 
			                   " <img id=\"moreinfo_org" + n_pending + "\" src=\"images/shared/icons/email.png\" border=\"0\" onclick=\"sendEmail('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(org.get("organization.domain")) + "','" + escapeJsAttr(org.get("organization.name")) + "','" + escapeJsAttr(org.get("organization.contactemail")) + "','Organization Registration Request')\">\n");
			        out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'accept_org" + n_pending + "',position:['below']\">\n");
			        out.append("            Click to <strong>ACCEPT</strong> organization registration request for " + escapeHtml(org.get("organization.name")) + "<br/>\n");
			        out.append("        </div>\n");
			        out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'moreinfo_org" + n_pending + "',position:['below']\">\n");
			        out.append("            Click to <strong>REQUEST MORE INFO</strong> for organization registration request for " + escapeHtml(org.get("organization.name")) + "<br/>\n");
			        out.append("        </div>\n");
					out.append("        </td>\n");
					out.append("    </tr>\n");
					n_pending++;

					// The cap is tested after the increment, so at most MAX_TODO_LEN requests are
					// written. With seven pending, requests 0 to 4 appear and the loop exits when
					// n_pending reaches 5.
					if (n_pending >= MAX_TODO_LEN) break; /* sanity check */
			        }

		        // This compares the full list size, not the number written: seven pending adds
		        // [More...], while exactly five does not.
		        if (pending_orgs.size() > MAX_TODO_LEN)
		            {		
					out.append("    <tr class=\"more\">\n");
					out.append("        <td colspan=\"2\">\n");
					out.append("        [More...]\n");
					out.append("        </td>\n");
					out.append("    </tr>\n");
		            }
		        }

			out.append("</table>\n");
	        }

	    /* check for users that need processing */
	    List<IDbRecord> pending_users = acctmgr.getPendingUsers(domain);

	    // This section runs for admin and non-admin callers alike and uses the caller's domain.
	    if ((pending_users != null) && (pending_users.size() > 0))
	        {
	    	// Resetting the counter restarts the alternating classes and the id suffixes for
	    	// users. The user ids use different prefixes, so pending_user0 cannot clash with
	    	// pending_org0.
	    	n_pending = 0;

			// The line break and horizontal rule separate the user table from anything written
			// before it.
			out.append("<BR/>\n");
			out.append("<HR WIDTH=\"90%\"/>\n");

			out.append("<table id=\"todo_table\">\n");
			out.append("    <tr class=\"header\">\n");
			out.append("        <td colspan=\"2\">Pending User");
	        if (pending_users.size() > 1) out.append("s");
	        out.append("</td>\n");
			out.append("    </tr>\n");

	        for (IDbRecord user : pending_users)
		        {		
				out.append("    <tr class=\"altrow" + (n_pending % 2) + "\">\n");
				out.append("        <td class=\"name\">\n");
				out.append("        " + escapeHtml(user.get("useraccount.userlogin")) + 
				           " <img id=\"pending_user" + n_pending + "\" src=\"images/shared/icons/information.png\" border=\"0\"");
				out.append(">\n");
		    	out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'pending_user" + n_pending + "',position:['below']\">\n");
		    	out.append("            <strong>User Account:</strong> " + escapeHtml(user.get("useraccount.userlogin")) + "<br/>\n");
		    	out.append("            <strong>Domain:</strong> " + escapeHtml(user.get("useraccount.domain")) + "<br/>\n");
		    	// The organizations field is a list, so getListToString flattens it to text before
		    	// escaping.
		    	out.append("            <strong>Organization(s):</strong> " + escapeHtml(user.getListToString("useraccount.organizations")) + "<br/>\n");
				out.append("            <strong>Name:</strong> " + escapeHtml(user.get("useraccount.firstname")) + " " + escapeHtml(user.get("useraccount.lastname")) + "<br/>\n");
		    	out.append("            <strong>Street:</strong> " + escapeHtml(user.get("useraccount.address")) + "<br/>\n");
		    	out.append("            <strong>City:</strong> " + escapeHtml(user.get("useraccount.city")) + "<br/>\n");
		    	out.append("            <strong>State:</strong> " + escapeHtml(user.get("useraccount.state")) + "<br/>\n");
		    	out.append("            <strong>E-mail:</strong> " + escapeHtml(user.get("useraccount.email")) + "<br/>\n");
		    	out.append("            <strong>Phone:</strong> " + escapeHtml(user.get("useraccount.phone")) + "<br/>\n");
		    	out.append("        </div>\n");
				out.append("        </td>\n");

				out.append("        <td class=\"control\">\n");
				// As with organizations, the caller's domain and login come first, then the user's
				// domain and login.
				out.append("        <img id=\"reject_user" + n_pending + "\" src=\"images/shared/icons/cross.png\" border=\"0\" onclick=\"rejectPendingUser('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(user.get("useraccount.domain")) + "','" + escapeJsAttr(user.get("useraccount.userlogin")) + "')\">\n");
		    	out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'reject_user" + n_pending + "',position:['below']\">\n");
		    	out.append("            Click to <strong>REJECT</strong> account request by " + escapeHtml(user.get("useraccount.userlogin")) + "<br/>\n");
		    	out.append("        </div>\n");
				out.append("        </td>\n");
				out.append("    </tr>\n");

				out.append("    <tr class=\"altrow" + (n_pending % 2) + "\">\n");
				out.append("        <td class=\"control\" colspan=\"2\">\n");
		        // sendEmail here takes the user's e-mail address and the fixed subject User
		        // Account Request as its last two arguments.
		        out.append("        <img id=\"accept_user" + n_pending + "\" src=\"images/shared/icons/accept.png\" border=\"0\" onclick=\"acceptPendingUser('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(user.get("useraccount.domain")) + "','" + escapeJsAttr(user.get("useraccount.userlogin")) + "')\">" + 
		                   " <img id=\"moreinfo_user" + n_pending + "\" src=\"images/shared/icons/email.png\" border=\"0\" onclick=\"sendEmail('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(user.get("useraccount.domain")) + "','" + escapeJsAttr(user.get("useraccount.userlogin")) + "','" + escapeJsAttr(user.get("useraccount.email")) + "','User Account Request')\">\n");
		        out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'accept_user" + n_pending + "',position:['below']\">\n");
		        out.append("            Click to <strong>ACCEPT</strong> user account request for " + escapeHtml(user.get("useraccount.userlogin")) + "<br/>\n");
		        out.append("        </div>\n");
		        out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'moreinfo_user" + n_pending + "',position:['below']\">\n");
		        out.append("            Click to <strong>REQUEST MORE INFO</strong> for user account request for " + escapeHtml(user.get("useraccount.userlogin")) + "<br/>\n");
		        out.append("        </div>\n");
				out.append("        </td>\n");
				out.append("    </tr>\n");
				n_pending++;

				// This is the same cap as for organizations, so at most five users are written,
				// numbered 0 to 4.
				if (n_pending >= MAX_TODO_LEN) break; /* sanity check */
		        }

	        // As above, the full pending list size decides whether the [More...] row appears.
	        if (pending_users.size() > MAX_TODO_LEN)
	            {		
				out.append("    <tr class=\"more\">\n");
				out.append("        <td colspan=\"2\">\n");
				out.append("        [More...]\n");
				out.append("        </td>\n");
				out.append("    </tr>\n");
	            }
	        }

		out.append("</table>\n");
		out.flush();
	}	/** ToDoTasks::handleRequest */
}	/** ToDoTasks */

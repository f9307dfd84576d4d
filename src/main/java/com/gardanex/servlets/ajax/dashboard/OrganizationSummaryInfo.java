/*
 * Builds an HTML table fragment that summarises organizations per domain, with counts of active
 * and pending organizations. doGet forwards to the inherited handleSessionRequest only when
 * sessionid, domain and login are all present. Otherwise it answers with the plain text INVALID,
 * and it writes an HTML error page if anything throws. handleRequest overrides the base servlet's
 * hook and works in two passes: it first runs every query into a map keyed by domain and by domain
 * plus status, then renders the table from that map. A caller whose domain matches the
 * host.domain.id.admin property sees every domain found in the organization table except
 * IMSSRSADMIN; any other caller sees only its own domain.
 */
package com.gardanex.servlets.ajax.dashboard;

import com.gardanex.database.accounts.OrganizationDbImpl;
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

public class OrganizationSummaryInfo extends IMSDbaseServlet10
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the servlet.
	 */
	public OrganizationSummaryInfo()
	{
		super();
	}	/** OrganizationSummaryInfo::OrganizationSummaryInfo */

	/**
	 * Called by the server via the service method to allow a servlet to handle a
	 * GET request.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException
	{
		String								sessionid, domain, login;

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
			// All three parameters must be non-null; an empty string still passes this check.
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
			out.println("<title>Organization Summary Info Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>Organization Summary Info Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
			}
	}	/** OrganizationSummaryInfo::doGet */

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
		String								sessionid, domain, login;

		/* initialise */
		sessionid = req.getParameter("sessionid");
		domain    = req.getParameter("domain");
		login     = req.getParameter("login");

		System.out.println("OrganizationSummaryInfo::handleRequest  domain = " + domain + 
				                                                   " sessionid = " + sessionid  + 
				                                                   " login = " + login);

		/* create the organization manager */
		OrganizationDbImpl orgsvr = new OrganizationDbImpl();
		orgsvr.setConnection(getConnection());
		orgsvr.setProperties(properties);

		/* retrieve the domain(s) */
		List<String> domains = new ArrayList<String>();
		ResultSet rs = null;

		// domain is dereferenced directly, so it must be non-null here. For the admin domain, each
		// distinct Domain value other than IMSSRSADMIN is collected in alphabetical order.
		// Otherwise the list holds only the caller's domain, so a non-admin caller never gets rows
		// for other domains.
		if (domain.equals(properties.getProperty("host.domain.id.admin")))
			{
			rs = orgsvr.queryDbase(
						         "SELECT DISTINCT " + "Domain" +
						         " FROM " + orgsvr.getTablename() +
						         " WHERE " + "Domain" + " NOT IN ('IMSSRSADMIN')" + 
						         " ORDER BY " + "Domain");

			while (rs.next())
				domains.add(rs.getString(1));
			}
		else
			domains.add(domain.toString());

		/* retrieve the organizations for the domain */
		Map<String, List<String>> organizations = new HashMap<String, List<String>>();

		// Three queries run for each domain and their results go under three keys; for domain acme
		// the keys are acme (all names), acme.ACTIVE and acme.PENDING. A name whose Status is
		// neither ACTIVE nor PENDING counts only toward the first list.
		for (String d : domains)
			{
			List<String> orglist = new ArrayList<String>();

			/* quote-escaped domain for use inside SQL literals */
			String sqldomain = String.valueOf(d).replace("'", "''");

			rs = orgsvr.queryDbase(
					         "SELECT DISTINCT " + "Name" + 
					         " FROM " + orgsvr.getTablename() +
					         " WHERE " + "Domain" + " = '" + sqldomain + "'" + 
					         " ORDER BY " + "Name");

			while (rs.next())
				orglist.add(rs.getString(1));
			organizations.put(d, orglist);

			orglist = new ArrayList<String>();

			rs = orgsvr.queryDbase(
			         "SELECT DISTINCT " + "Name" + 
			         " FROM " + orgsvr.getTablename() +
			         " WHERE " + "Domain" + " = '" + sqldomain + "'" + 
			         " AND " + "Status" + " = '" + "ACTIVE" + "'" + 
			         " ORDER BY " + "Name");

			while (rs.next())
				orglist.add(rs.getString(1));
			organizations.put(d + "." + "ACTIVE", orglist);

			orglist = new ArrayList<String>();

			rs = orgsvr.queryDbase(
			         "SELECT DISTINCT " + "Name" + 
			         " FROM " + orgsvr.getTablename() +
			         " WHERE " + "Domain" + " = '" + sqldomain + "'" + 
			         " AND " + "Status" + " = '" + "PENDING" + "'" + 
			         " ORDER BY " + "Name");

			while (rs.next())
				orglist.add(rs.getString(1));
			organizations.put(d + "." + "PENDING", orglist);
			}

        res.setContentType("text/html");
        PrintWriter out = res.getWriter();

		out.append("<table id=\"summary_table\">\n");
        // The count line appears only in the admin view. One domain gives 1 Domain registered,
        // three give 3 Domains registered, and zero gives 0 Domain registered, because only counts
        // above one take the plural.
        if (domain.equals(properties.getProperty("host.domain.id.admin")))
	        {
			out.append("    <tr class=\"admin_header\">\n");
			out.append("        <td colspan=\"3\">\n");
			out.append("        " + domains.size() + " Domain");
	        if (domains.size() > 1) 
	        	out.append("s registered\n");
	        else
	        	out.append(" registered\n");
			out.append("        </td>\n");
			out.append("    </tr>\n");
	        }

		/* loop through all the domains */
		for (String d : domains)
			{	
			out.append("    <tr class=\"header\">\n");
			out.append("        <td colspan=\"3\">\n");
			out.append("        Domain: " + escapeHtml(d) + "\n");
			out.append("        </td>\n");
			out.append("    </tr>\n");

			// A domain with no organizations at all gets one no-data row, and continue skips both
			// of its status rows.
			List<String> orglist = organizations.get(d);

	        if ((orglist == null) || (orglist.size() <= 0))
		        {
				out.append("    <tr class=\"altrow0\">\n");
				out.append("        <td class=\"nodata\" colspan=\"3\">\n");
				out.append("        No organizations registered under this domain\n");
				out.append("        </td>\n");
				out.append("    </tr>\n");
		        continue;
		        }

			out.append("    <tr class=\"altrow0\">\n");
	        // The Active and Pending rows are decided independently. A domain with only pending
	        // organizations therefore shows the no-active message in this row and a count in the
	        // next.
	        orglist = organizations.get(d + "." + "ACTIVE");
	        if ((orglist != null) && (orglist.size() > 0))
	            {
				out.append("        <td class=\"data\">\n");
				out.append("        " + orglist.size() + "\n");
				out.append("        </td>\n");

				out.append("        <td class=\"desc\">\n");
				out.append("        Active\n");
				out.append("        </td>\n");

				out.append("        <td class=\"control\">\n");
				// manageOrganizations receives the caller's domain and login first, then the
				// listed domain d and the status, so an admin acting on another domain still sends
				// its own domain. Each value goes through escapeJsAttr because it sits in a
				// single-quoted JavaScript string inside the double-quoted onclick attribute.
				out.append("        <img id=\"manage_active_orgs\" src=\"images/shared/icons/application_go.png\" border=\"0\" onclick=\"manageOrganizations('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(d) + "','" + "ACTIVE" + "')\">\n");
		    	// The Dojo tooltip attaches to the image through connectId, which has to match the
		    	// img id written just above.
		    	out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'manage_active_orgs',position:['below']\">\n");
		    	out.append("            Click to view/mannage active organizations for domain " + escapeHtml(d) + "\n");
		    	out.append("        </div>\n");
				out.append("        </td>\n");
	            }
	        else
		        {
				out.append("        <td class=\"nodata\" colspan=\"3\">\n");
				out.append("        No organizations are active for this domain\n");
				out.append("        </td>\n");
		        }
			out.append("    </tr>\n");

			out.append("    <tr class=\"altrow1\">\n");
	        orglist = organizations.get(d + "." + "PENDING");
	        if ((orglist != null) && (orglist.size() > 0))
	            {
				out.append("        <td class=\"data\">\n");
				out.append("        " + orglist.size() + "\n");
				out.append("        </td>\n");

				out.append("        <td class=\"desc\">\n");
				out.append("        Pending Review\n");
				out.append("        </td>\n");

				out.append("        <td class=\"control\">\n");
				// This is the same call as in the active row, with PENDING as the status argument.
				out.append("        <img id=\"manage_pending_orgs\" src=\"images/shared/icons/application_go.png\" border=\"0\" onclick=\"manageOrganizations('" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(d) + "','" + "PENDING" + "')\">\n");
		    	out.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'manage_pending_orgs',position:['below']\">\n");
		    	out.append("            Click to view/mannage pending review organizations for domain " + escapeHtml(d) + "\n");
		    	out.append("        </div>\n");
				out.append("        </td>\n");
	            }
	        else
		        {
				out.append("        <td class=\"nodata\" colspan=\"3\">\n");
				out.append("        No organizations marked for review for this domain\n");
				out.append("        </td>\n");
		        }
			out.append("    </tr>\n");
			}

		// The table is closed only after every domain section has been written, and flush sends
		// the fragment.
		out.append("</table>\n");
		out.flush();
	}	/** OrganizationSummaryInfo::handleRequest */
}	/** OrganizationSummaryInfo */

/*
 * Renders an HTML fragment listing the user accounts of one organization in one account domain,
 * for an AJAX caller. doGet checks that sessionid, domain, login and acct_domain are all present,
 * then hands off to handleRequest. Any exception from handleRequest becomes a small HTML error
 * page. handleRequest builds the whole fragment in a buffer from AccountManager lookups and writes
 * it in one go. The formatCell and formatDateCell helpers each return one table cell, with class
 * data1 or nodata1 (datax or nodatax in one overload) depending on whether the record holds a
 * value for the field.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.Formatter;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Servlet implementation class UserList
 */
public class UserList extends IMSDbaseServlet10 { // NO_UCD
	private static final long serialVersionUID = 1L;
	/**
	 * Value given to tbformat in handleRequest when the request has no format parameter.
	 */
	private final String FORMAT_FULL = "FULL";
	private final String FORMAT_SUMMARY = "SUMMARY";    

	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public UserList() {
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
		String acct_domain = req.getParameter("acct_domain");
		String status = req.getParameter("status");
		Map<String, String> req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(),
				"&", "="));
		String organization = req_parameters.get("organization");        
		// The session id is logged only as asterisks, or as null when absent, so its value never
		// reaches the log.
		System.out.println("UserList::doGet  sessionid = " + (sessionid == null ? null : "********") + " domain = " + domain +
				" login = " + login + " acct_domain = " + acct_domain + " organization = " + organization +
				" status = " + status);        
		// Both loads run before the try, so an exception from them leaves doGet instead of
		// producing the error page.
		Properties properties = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");
		try {
			// Only these four parameters are required; status and organization may be missing and
			// are handled in handleRequest.
			if (domain != null
					&& sessionid != null
					&& login != null
					&& acct_domain != null) {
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
			out.println("<title>User List Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>User List Servlet</h1>");
			// err.toString() gives the exception class name followed by its message, if there is
			// one.
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
		}
	}
    
	/**
	 * Reads the parameters again rather than taking them from doGet; every checked exception it
	 * declares is caught by doGet and shown as the error page.
	 */
	protected void handleRequest(HttpServletRequest req,
			HttpServletResponse res,Properties properties,Properties app_properties) throws java.io.IOException,
	javax.naming.NamingException, java.sql.SQLException {	    
		String sessionid = req.getParameter("sessionid");
		String domain = req.getParameter("domain");
		String login = req.getParameter("login");
		String acct_domain = req.getParameter("acct_domain");
		String status = req.getParameter("status");
		String tbformat = req.getParameter("format");
		Map<String, String> req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(),
				"&", "="));
		String organization = req_parameters.get("organization");    
		System.out.println("UserList::doGet  sessionid = " + (sessionid == null ? null : "********") + " domain = " + domain +
				" login = " + login + " acct_domain = " + acct_domain + " organization = " + organization +
				" status = " + status + " tbformat = " + tbformat);        
		if (tbformat == null) {
			// DEFAULT to FULL format
			tbformat = FORMAT_FULL;
		}
		// A new AccountManager is made for each request and given a connection and the properties
		// before any lookup is made.
		AccountManager acctmgr = new AccountManager();
		// set the connection
		acctmgr.setConnection(getConnection());
		acctmgr.setProperties(properties);
		// set the output type
		res.setContentType("text/html");
		// stream the html to the output
		PrintWriter out = res.getWriter();
		// Markup is collected here and written only at the end, so an exception partway through
		// sends none of the table and doGet's error page is the only output.
		StringBuffer htmlout = new StringBuffer();
		// With no organization, or the placeholder value SELECT, nothing is appended and the
		// response is just an empty line.
		if ((organization != null) && !organization.equals("SELECT")) {
            // set DEFAULT status to any status IF status is null
            if (status == null) {
    			// A missing status becomes ANY and is passed to getUsers as the status filter.
    			status = "ANY";
			}
            IDbRecord orgrec = acctmgr.getOrganization(acct_domain,organization);
			htmlout.append("<h2>");
			// The heading shows the organization description when the record has one, and falls
			// back to its name otherwise.
			if (orgrec.valueExists("organization.description")) {
			    htmlout.append(orgrec.get("organization.description"));
			} else {
				htmlout.append(orgrec.get("organization.name"));
			}
			htmlout.append("</h2><br/>\n");
			htmlout.append("<table id=\"user_table\">\n");
			java.util.List<IDbRecord> users = acctmgr.getUsers(acct_domain,organization,status);
			// A null or empty list gives one no_data row naming the escaped domain and
			// organization instead of a header row and user rows.
			if ((users != null) && (users.size() != 0)) {
				htmlout.append("    <tr class=\"header\">\n");
				htmlout.append("        <td>\n");
				htmlout.append("        Login\n");
				htmlout.append("        </td>\n");
				htmlout.append("        <td>\n");
				htmlout.append("        Name\n");
				htmlout.append("        </td>\n");
				htmlout.append("        <td>\n");
				htmlout.append("        Status\n");
				htmlout.append("        </td>\n");
				htmlout.append("        <td>\n");
				htmlout.append("        Last Update\n");
				htmlout.append("        </td>\n");
				htmlout.append("        <td>\n");
				htmlout.append("        Reset PW\n");				
				htmlout.append("        </td>\n");
				htmlout.append("        <td>\n");
				htmlout.append("        Manage\n");				
				htmlout.append("        </td>\n");
				htmlout.append("    </tr>\n");
				int o_idx = 0;
				for (IDbRecord urec : users) {
                    // Rows alternate between altrow0 and altrow1; for example the third user, with
                    // o_idx 2, gets altrow0.
                    htmlout.append("    <tr class=\"altrow" + (o_idx % 2) + "\">\n");
                    // user login
                    htmlout.append(formatCell(urec,"useraccount.userlogin","!ERROR"));
                    // One cell holds the first and last name together and, when an email exists, a
                    // mailto link.
                    htmlout.append(formatCell(urec,"useraccount.firstname","useraccount.lastname","useraccount.email","-"));
                    // status
                    htmlout.append(formatCell(urec,"useraccount.userstatus","!ERROR"));
                    // last update
                    htmlout.append(formatDateCell(urec,"useraccount.updatedate","!ERROR"));                    
					// reset password button
					htmlout.append("        <td class=\"controls\">\n");
					// Only ACTIVE users get a reset-password button; every other status gets an
					// empty cell.
					if (urec.get("useraccount.userstatus").equals("ACTIVE")) {
					    // o_idx is appended to every id and name, so each row's controls stay
					    // distinct, for example resetPWUserButton0 and resetPWUserButton1.
					    htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"resetPWUserButton" + o_idx + "\" name=\"resetpw_user" +
   					         o_idx + "\" value=\"resetpw_user" + o_idx + "\" onclick=\"resetUserPW('" + escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + 
					         urec.get("useraccount.domain") + "','" + urec.get("useraccount.userlogin") + "')\"><img src=\"images/shared/icons/user_pw.png\" id=\"resetpw" + o_idx + "\" border=\"0\">\n");						
					    htmlout.append("        </button>\n");					
					} else {
					    htmlout.append("        &nbsp;\n");
					}
				    htmlout.append("        </td>\n");
				    // admin buttons
					htmlout.append("        <td class=\"controls\">\n");					
					// manage button always shows
					htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"editUserButton" + o_idx + "\" name=\"edit_user" +
							         o_idx + "\" value=\"edit_user" + o_idx + "\" onclick=\"editUser('" + escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + 
							         urec.get("useraccount.domain") + "','" + urec.get("useraccount.userlogin") + "')\"><img src=\"images/shared/icons/user_edit.png\" id=\"edit" + o_idx + "\" border=\"0\">\n");						
                    // The edit button is written for every status; the buttons after it depend on
                    // the status.
                    htmlout.append("        </button>\n");
                    // add
 					if (urec.get("useraccount.userstatus").equals("PENDING") || urec.get("useraccount.userstatus").equals("SUSPENDED")  || 
 					        urec.get("useraccount.userstatus").equals("DEACTIVATED") || urec.get("useraccount.userstatus").equals("REJECTED")) {
                            // Approve appears only for PENDING, SUSPENDED, DEACTIVATED or REJECTED
                            // users; an ACTIVE user gets edit, suspend and remove instead.
                            htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"approveUserButton" + o_idx + "\" name=\"approve_user" +
                                 o_idx + "\" value=\"approve_user" + o_idx + "\" onclick=\"approveUser('" + escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + 
                                 urec.get("useraccount.domain") + "','" + urec.get("useraccount.userlogin") + "')\"><img src=\"images/shared/icons/user_add.png\" id=\"add" + o_idx + "\" border=\"0\">\n");                                                    
						htmlout.append("        </button>\n");
 					}                    
 					// suspend (orange X)
					if (urec.get("useraccount.userstatus").equals("ACTIVE")) {
                        // Suspend appears only for ACTIVE users.
                        htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"deactivateUserButton" + o_idx + "\" name=\"deact_user" +
                            o_idx + "\" value=\"deact_user" + o_idx + "\" onclick=\"suspendUser('" + escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + 
                            urec.get("useraccount.domain") + "','" + urec.get("useraccount.userlogin") + "')\"><img src=\"images/shared/icons/user_delete.png\" id=\"reject" + o_idx + "\" border=\"0\">\n");                                                    
						htmlout.append("        </button>\n");	
					}
					// remove (red X)
					if (!urec.get("useraccount.userstatus").equals("REJECTED")) {
	                    // Remove appears for every status except REJECTED, so a REJECTED user has
	                    // only edit and approve.
	                    htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"removeUserButton" + o_idx + "\" name=\"remove_user" +
	                        o_idx + "\" value=\"remove_user" + o_idx + "\" onclick=\"removeUser('" + escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + 
	                        urec.get("useraccount.domain") + "','" + urec.get("useraccount.userlogin") + "')\"><img src=\"images/shared/icons/cross.png\" id=\"delete" + o_idx + "\" border=\"0\">\n");                                                    
	                    htmlout.append("        </button>\n");						
					}
					htmlout.append("        </td>\n");										
					htmlout.append("    </tr>\n");
					// The index moves on only after a whole row is written, so all ids in one row
					// share the same number.
					o_idx++;
				}
			} else {
				htmlout.append("    <tr class=\"no_data\">\n");
				htmlout.append("        <td>\n");
				htmlout.append("        No users found associated with domain " + escapeHtml(acct_domain) + " and organization " + escapeHtml(organization) + "\n");
				htmlout.append("        </td>\n");
				htmlout.append("    </tr>\n");
			}
			htmlout.append("</table>\n");
		}
		out.println(htmlout.toString());
		out.flush();
	} // end of handleRequest

	/**
	 * Single-field cell; the value passes through TextUtil.formatText with defaultv (for example
	 * !ERROR for login and status) and is HTML-escaped.
	 */
	protected String formatCell(IDbRecord o, String fieldid, String defaultv) {
		StringBuffer htmlout = new StringBuffer();
		if (o.valueExists(fieldid)) {
			htmlout.append("        <td class=\"data1\">\n");
		} else {
			htmlout.append("        <td class=\"nodata1\">\n");
		}
		htmlout.append("        " + escapeHtml(TextUtil.formatText(o.get(fieldid), defaultv)) + "\n");
		htmlout.append("        </td>\n");
		return (htmlout.toString());		
	}
	
	/**
	 * The class is data1 when either name part exists; the email only decides whether the mailto
	 * link follows a line break.
	 */
	protected String formatCell(IDbRecord o, String fnameid, String lnameid, String emailid, String defaultv) {
		StringBuffer htmlout = new StringBuffer();
		if (o.valueExists(fnameid) || o.valueExists(lnameid)) {
			htmlout.append("        <td class=\"data1\">\n");
		} else {
			htmlout.append("        <td class=\"nodata1\">\n");
		}
		htmlout.append("        " + escapeHtml(TextUtil.formatName(o.get(fnameid),o.get(lnameid),defaultv)));
		if (o.valueExists(emailid)) {
			htmlout.append("<br/>\n");
			htmlout.append("        <a href=\"mailto:" + escapeHtml(o.get(emailid)) + "?Subject=IMS SRS Manage User Account\"><img src=\"images/shared/icons/email_go.png\" border=\"0\"></a>\n");
		} else {
			htmlout.append("\n");
		}
		htmlout.append("        </td>\n");
		return (htmlout.toString());		
	}
	
	/**
	 * Cell class is data or nodata, followed by x when status equals REJECT and by 1 otherwise;
	 * for example a present field with status REJECT gives datax.
	 */
	protected String formatCell(IDbRecord o, String fieldid, String contactname_id, String contactemail_id, String defaultv, String status) {
		StringBuffer htmlout = new StringBuffer();
		if (o.valueExists(fieldid)) {
			htmlout.append("        <td class=\"data");
			// test for REJECTED status
			if (status.equals("REJECT")) {
				htmlout.append("x");
			} else {
				htmlout.append("1");
			}
			htmlout.append("\">\n");
		} else {
			htmlout.append("        <td class=\"nodata");
			// test for REJECTED status
			if (status.equals("REJECT")) {
				htmlout.append("x");
			} else {
				htmlout.append("1");
			}
			htmlout.append("\">\n");
		}
		htmlout.append("        " + escapeHtml(TextUtil.formatText(o.get(fieldid), defaultv)) + "\n");
		// contact data
		if (o.valueExists(contactname_id) || o.valueExists(contactemail_id)) {
			// One line break separates the main value from the contact icon and the mail link, and
			// it appears only when at least one of them follows.
			htmlout.append("        <br/>\n");			
		}
		if (o.valueExists(contactname_id)) {
			List<String> d = new ArrayList<String>();
			d.add(o.get("organization.domain"));
			d.add(o.get("organization.name"));
			d.add(o.get(contactname_id));
			// The current time in milliseconds joins the domain, organization name and contact
			// name as input to genUID, and the result is used as the icon id that the tooltip's
			// connectId points at.
			java.util.Date today = new java.util.Date();
			d.add(String.valueOf(today.getTime()));
			String uid = Formatter.genUID(d);
			htmlout.append("        <img id=\"" + uid + "\" src=\"images/shared/icons/user.png\" border=\"0\" alt=\"" + escapeHtml(o.get(contactname_id)) + "\">\n");
			htmlout.append("        <div data-dojo-type=\"dijit/Tooltip\" data-dojo-props=\"connectId:'" + uid + "',position:['below']\">\n");
			htmlout.append("        Primary Contact: " + escapeHtml(o.get(contactname_id)) + "\n");				
			htmlout.append("        </div>\n");
		}
		if (o.valueExists(contactemail_id)) {	
			htmlout.append("        <a href=\"mailto:" + escapeHtml(o.get(contactemail_id)) + "?Subject=IMS SRS Manage Organization\"><img src=\"images/shared/icons/email_go.png\" border=\"0\"></a>\n");
		}
		htmlout.append("        </td>\n");
		return (htmlout.toString());		
	}

	/**
	 * The cell class follows the same rule as formatCell, and the date is written with the pattern
	 * MMM d, yyyy instead of through defaultv.
	 */
	protected String formatDateCell(IDbRecord o, String fieldid, String defaultv) {
		StringBuffer htmlout = new StringBuffer();
		if (o.valueExists(fieldid)) {
			htmlout.append("        <td class=\"data1\">\n");
		} else {
			htmlout.append("        <td class=\"nodata1\">\n");
		}
		htmlout.append("        " + Formatter.formatDate("MMM d, yyyy",o.getDate(fieldid)) + "\n");
		htmlout.append("        </td>\n");
		return (htmlout.toString());		
	}
    
}

/*
 * Registers a pending member account from a sign-up form sent as a GET request, and can create a
 * new organization in the same step. doGet answers ERROR - MISSING unless sessionid, organization,
 * login and the decoded pw, fn and ln are present, and turns any exception into an HTML error
 * page. handleRequest builds the profile record, clears the cached profile from the session,
 * inserts the organization when the bracket form is used, then inserts and updates the account.
 * The organization row is inserted before the account row.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.DbList;
import com.gardanex.database.DbRecord;
import com.gardanex.database.IDbRecord;
import com.gardanex.database.accounts.OrganizationDbImpl;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.jsp.JspFactory;
import jakarta.servlet.jsp.PageContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

public class ApplyForAccount extends IMSDbaseServlet10 {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared JSP factory, used to get a page context and from it the HTTP session outside a JSP
	 * page.
	 */
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
		
		String sessionid = req.getParameter("sessionid");
		String organization = req.getParameter("organization");
		String login = req.getParameter("login");
		Map<String, String> req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));
		String pw = req_parameters.get("pw");
		String fn = req_parameters.get("fn");
		String ln = req_parameters.get("ln");
		System.out.println("ApplyForAccount::doGet " + " domain = " + organization + " sessionid = " + sessionid + " login = " + login );
		
		Properties properties = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");

		try {
			if ( (sessionid == null) || (organization == null) || (login == null) || (pw == null) || (fn == null) || (ln == null) ) {
				res.setContentType("text/html");
				PrintWriter out = res.getWriter();
				out.println("ERROR - MISSING");
				out.flush();
			} else {
				handleRequest( req, res, properties, app_properties );
			}
		} catch (Exception err) {
			res.setContentType("text/html");
			PrintWriter out = res.getWriter();
			out.println("<html>");
			out.println("<head>");
			out.println("<title>Apply For Account Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>Apply For Account Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
		}

	}
	
	protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) throws IOException, NamingException, SQLException {

		req.getParameter("sessionid");
		String organization = req.getParameter("organization");
		String login = req.getParameter("login");
		Map<String, String> req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));
		String pw = req_parameters.get("pw");
		String fn = req_parameters.get("fn");
		String ln = req_parameters.get("ln");
		
		// "[domain] name" creates a new organization with the given domain
		String domain = organization;
		String orgname = organization;
		// Example: "[acme] Acme Corp" gives domain acme and orgname Acme Corp. The index must
		// exceed 1 so that at least one character sits between the brackets. "[] Acme" or a plain
		// name leaves both domain and orgname as the full organization string.
		if ( organization.startsWith("[") && (organization.indexOf("] ") > 1) ) {
			domain = organization.substring(1, organization.indexOf("] "));
			orgname = organization.substring(organization.indexOf("] ")+2);
		}
		
		IDbRecord myprofile = new DbRecord();
		myprofile.set("useraccount.userstatus", "PENDING");
		myprofile.set("useraccount.domain", domain);
		myprofile.setStringToList("useraccount.organizations", orgname);
		myprofile.set("useraccount.userlogin", login);
		myprofile.set("useraccount.password", pw);
		// The login doubles as the account's email address.
		myprofile.set("useraccount.email", login);
		myprofile.set("useraccount.firstname", req_parameters.get("fn"));
		myprofile.set("useraccount.lastname", req_parameters.get("ln"));
		
		// Optional fields are set only when present and not blank, and are stored trimmed. A blank
		// field stays unset rather than being stored empty.
		String tmpstr = req_parameters.get("mi");
		if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
			myprofile.set("useraccount.middleinitial", tmpstr.trim());
		}

		tmpstr = req_parameters.get("phone");
		if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
			myprofile.set("useraccount.phone", tmpstr.trim());
		}

		tmpstr = req_parameters.get("address");
		if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
			myprofile.set("useraccount.address", tmpstr.trim());
		}

		tmpstr = req_parameters.get("city");
		if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
			myprofile.set("useraccount.city", tmpstr.trim());
		}

		tmpstr = req_parameters.get("state");
		if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
			myprofile.set("useraccount.state", tmpstr.trim());
		}

		tmpstr = req_parameters.get("zipcode");
		if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
			myprofile.set("useraccount.zipcode", tmpstr.trim());
		}
		
		tmpstr = req_parameters.get("country");
		if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
			myprofile.set("useraccount.country", tmpstr.trim());
		}
		
		// New applicants always start as MEMBER with PERTX billing, plus the PENDING status set
		// above.
		myprofile.set("useraccount.roles", "MEMBER");
		myprofile.set("useraccount.billingtype", "PERTX");
		// The expiry is one day and one hour from now, rounded down to the hour. At 14:37:22 on
		// the 5th it becomes 15:00:00 on the 6th, with milliseconds left as they were. Adding the
		// hour at 23:xx rolls the day over first, and the extra day then follows.
		Calendar cal = new GregorianCalendar();
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.add(Calendar.HOUR_OF_DAY, 1);
		cal.add(Calendar.DAY_OF_MONTH, 1);
		myprofile.set("useraccount.expiredate", cal.getTime());

		// With needsSession true, the page context creates a session if none exists, so removing
		// the cached imssrs.myprofile attribute always has a session to act on.
		PageContext pageContext = _jspxFactory.getPageContext(this, req, res, null, true, 8192, true);
		HttpSession session = pageContext.getSession();
		session.removeAttribute("imssrs.myprofile");
		
		AccountManager acctmgr = new AccountManager();
		acctmgr.setConnection(getConnection());
		acctmgr.setProperties(properties);
		
		// This is the same bracket test as above, so the organization is created only when domain
		// and orgname were split out.
		if ( organization.startsWith("[") && (organization.indexOf("] ") > 1) ) {
			OrganizationDbImpl orgsvr = new OrganizationDbImpl();
			orgsvr.setProperties(properties);
			orgsvr.setConnection(getConnection());

			DbRecord orgrec = new DbRecord();
			orgrec.set("organization.domain", domain);
			orgrec.set("organization.name", orgname);
			tmpstr = req_parameters.get("orgdesc");
			if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
				orgrec.set("organization.description", tmpstr.trim());
			}

			orgrec.set("organization.contactname", fn + " " + ln);
			orgrec.set("organization.contactemail", login);

			tmpstr = req_parameters.get("orgemails");
			if ( tmpstr != null && tmpstr.trim().length() > 0 ) {
				orgrec.set("organization.emailextension", new DbList(tmpstr.trim()));
			}
			orgsvr.insertIntoTable(orgrec);
		}

		res.setContentType("text/html");
		PrintWriter out = res.getWriter();

		// The profile is inserted first and then passed to updateProfile with the same domain and
		// login. Only a null result from updateProfile is reported as an error; failures in either
		// call throw to doGet.
		acctmgr.insertIntoTable(myprofile);
		IDbRecord acct = acctmgr.updateProfile(domain, login, myprofile);
		System.out.println("ApplyForAccount::handleRequest acct=" + acct );
		if ( acct != null ) {
			out.println("SUCCESS - Profile updated");
		} else {
			System.out.println("ApplyForAccount:: null returned account");
			out.println("ERROR - unable to update profile");
		}
		
		out.flush();
	}
}

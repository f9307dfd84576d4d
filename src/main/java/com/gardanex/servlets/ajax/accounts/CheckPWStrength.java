/*
 * Rates a password against four rules. It answers MET when all of them hold, or NOTMET followed by
 * a pipe and a four-digit code showing which rules failed. doGet answers MISSING when domain,
 * sessionid, login or pw is absent, and turns exceptions into an HTML error page; handleRequest
 * computes the code. Unlike the other handlers here, it extends IMSServlet10 and opens no database
 * connection.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.servlets.IMSServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.jsp.JspFactory;
import jakarta.servlet.jsp.PageContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

public class CheckPWStrength extends IMSServlet10 {

	private static final long serialVersionUID = 1L;
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
		
		String sessionid = req.getParameter("sessionid");
		String domain = req.getParameter("domain");
		String login = req.getParameter("login");
		String password = req.getParameter("pw");
		System.out.println("CheckPWStrength::doGet " + " domain = " + domain + " sessionid = " + sessionid + " login = " + login );
		
		Properties properties = loadProperties("DEFAULT");
		Properties app_properties = loadDataProperties("DEFAULT");

		try {
			if ( (domain == null) || (sessionid == null) || (login == null) || (password == null) ) {
				res.setContentType("text/html");
				PrintWriter out = res.getWriter();
				out.println("MISSING");
				out.flush();
			} else {
				handleRequest( req, res, properties, app_properties );
			}
		} catch (Exception err) {
			res.setContentType("text/html");
			PrintWriter out = res.getWriter();
			out.println("<html>");
			out.println("<head>");
			out.println("<title>Check PW Strength Servlet</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<h1>Check PW Strength Servlet</h1>");
			out.println("Servlet Error: " + err.toString());
			out.println("</body>");
			out.println("</html>");
			out.flush();
		}

	}
	
	protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) throws IOException, NamingException, SQLException {

		String sessionid = req.getParameter("sessionid");
		String domain = req.getParameter("domain");
		String login = req.getParameter("login");
		System.out.println("CheckPWStrength::handleRequest " + " domain = " + domain + " sessionid = " + sessionid + " login = " + login );
		
		Map<String, String> req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "="));
		// The password checked here comes from the decoded query-string map, while doGet only
		// tested the getParameter value for null.
		String password = req_parameters.get("pw");

		PageContext pageContext = _jspxFactory.getPageContext(this, req, res, null, true, 8192, true);
		HttpSession session = pageContext.getSession();
		session.getId();
		
		// one digit each: capital, special char, number, length >= 8
		StringBuffer metcode = new StringBuffer();
		
		// A password made only of whitespace scores 0000 whatever its length. The length rule
		// below counts untrimmed characters, so "   abcdefgh" scores 0001.
		if ( password.trim().length() == 0 ){
			metcode.append("0000");
		} else {
			boolean has_cap = false;
			boolean has_special = false;
			boolean has_number = false;
			// Bytes come from the platform default charset. Every test compares against ASCII
			// ranges, so only ASCII letters, digits and symbols can set a flag.
			for ( byte b : password.getBytes() ) {
				if ( !has_cap && (b >= 'A') && (b <= 'Z') ) {
					has_cap = true;
				}
				// Special characters are the two ASCII ranges ! through / and [ through _. Symbols
				// such as @, ? or ~ do not count.
				if ( !has_special && (b >= '!') && (b <= '/') ) {
					has_special = true;
				}
				if ( !has_special && (b >= '[') && (b <= '_') ) {
					has_special = true;
				}
				if ( !has_number && (b >= '0') && (b <= '9') ) {
					has_number = true;
				}
			}
			
			if ( has_cap ) {
				metcode.append("1");
			} else {
				metcode.append("0");
			}
				
			if ( has_special ) {
				metcode.append("1");
			} else {
				metcode.append("0");
			}
				
			if ( has_number ) {
				metcode.append("1");
			} else {
				metcode.append("0");
			}
				
			if ( password.length() < 8 ) {
				metcode.append("0");
			} else {
				metcode.append("1");
			}
		}

		res.setContentType("text/html");
		PrintWriter out = res.getWriter();

		// Example: Passw0rd has a capital, a digit and eight characters but no counted symbol,
		// giving NOTMET|1011. Pass_w0rd gives MET.
		if ( metcode.toString().equals("1111") ) {
			out.println("MET");
		} else {
			out.println("NOTMET|"+metcode.toString());
		}
		out.flush();
	}
}

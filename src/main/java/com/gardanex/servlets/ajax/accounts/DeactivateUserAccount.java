/*
 * Suspends one user account in a domain on an AJAX request and replies with ERROR, SUCCESS or
 * INVALID as plain text. doGet requires domain, sessionid and login and then hands off to the
 * inherited handleSessionRequest; acct_domain and acct_login are not checked at that point.
 * handleRequest builds an AccountManager on the servlet's connection and properties, checks that
 * the caller may act on the target domain, and then calls suspendUserAccount. Exceptions raised
 * inside the try in doGet become an HTML error page.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.servlets.IMSDbaseServlet10;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * <p/>
 * Servlet implementation class DeactivateUserAccount
 * <p/>
 * This servlet is used to suspend a user account within a domain.
 * Only the admin host domain, or ADMIN or SUPERADMIN in the
 * account's domain, can do this.
 */
public class DeactivateUserAccount extends IMSDbaseServlet10 {
    private static final long serialVersionUID = 1L;

    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        String sessionid = req.getParameter("sessionid");
        String domain = req.getParameter("domain");
        String login = req.getParameter("login");
 String	 acct_domain = req.getParameter("acct_domain");
 String	 acct_login = req.getParameter("acct_login");
     System.out.println("DeactivateUserAccount::doGet "
          +" domain = "+domain
          +" sessionid = "+sessionid
          +" login = "+login
          +" acct_domain = "+acct_domain
          +" acct_login = "+acct_login
       );
        Properties properties = loadProperties("DEFAULT");
        Properties app_properties = loadDataProperties("DEFAULT");

        try {
            if ( domain != null && sessionid != null & login != null  ) {
                handleSessionRequest(req, res, properties, app_properties);
            }
            else {
                res.setContentType("text/html");
                PrintWriter out = res.getWriter();
                out.println("ERROR"); 
                out.flush();
            }
        }
        catch (Exception err) {
            // Any exception, such as a SQLException from the role lookups, is shown through
            // err.toString() in an HTML page rather than as a token.
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html>");
            out.println("<head>");
            out.println("<title>Deactivate User Account Servlet</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h1>Deactivate User Account Servlet</h1>");
            out.println("Servlet Error: " + err.toString());
            out.println("</body>");
            out.println("</html>");
            out.flush();
        }
    }


    protected void handleRequest(HttpServletRequest req, HttpServletResponse res,
                               Properties properties, Properties app_properties)
              throws IOException,NamingException,SQLException {
        // The parameters are read again here instead of being passed in from doGet.
        String sessionid = req.getParameter("sessionid");
        String domain = req.getParameter("domain");
        String login = req.getParameter("login");
        String acct_domain = req.getParameter("acct_domain");
        String acct_login = req.getParameter("acct_login");

        System.out.println("DeactivateUserAccount::handleRequest "
             +" domain = "+domain
             +" sessionid = "+sessionid
             +" login = "+login
             +" acct_domain = "+acct_domain
             +" acct_login "+acct_login
        );

        AccountManager acctmgr = new AccountManager();
        acctmgr.setConnection(getConnection());
        acctmgr.setProperties(properties);

        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
		
        // The caller is allowed if its domain is the host admin domain, or if it equals
        // acct_domain and login holds ADMIN or SUPERADMIN. The role is looked up in domain, which
        // on that branch has the same value as acct_domain. A missing acct_domain makes equals
        // false and leaves only the host admin path. Example: domain=x, acct_domain=x and a
        // SUPERADMIN login lead to a suspension and SUCCESS; domain=x, acct_domain=y gives INVALID
        // unless x is the admin host domain.
        if ( domain.equals(properties.getProperty("host.domain.id.admin"))
             ||
             ( domain.equals(acct_domain)
               &&
               ( acctmgr.hasRole(domain,login,"ADMIN") || acctmgr.hasRole(domain,login,"SUPERADMIN"))
             )
           ) {
           // SUCCESS is printed only after suspendUserAccount returns, so a failure there produces
           // the HTML error page instead.
           acctmgr.suspendUserAccount(acct_domain,acct_login);
           out.println("SUCCESS");
        }
        else {
           // INVALID marks a refused caller, and no account is touched.
           out.println("INVALID"); 
        }
		
        out.flush();
    }

}

/*
 * Handles an Ajax GET that registers a new organization under an account domain and answers with a
 * single word. doGet requires the caller's domain, sessionid and login, plus non-blank acct_domain
 * and organization, and then hands off to handleRequest, which reads the same parameters again.
 * handleRequest binds an AccountManager to a connection and the DEFAULT properties. It then either
 * answers INVALID for an existing pair or registers the pair and answers VALID. Any exception
 * raised below doGet becomes a small HTML error page rather than reaching the container.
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
 * Servlet implementation class CreateDomainOrganization
 * <p/>
 * This servlet is used to create an organization within a domain.
 * It answers INVALID if the organization already exists in that domain.
 */
public class CreateDomainOrganization extends IMSDbaseServlet10 {
    private static final long serialVersionUID = 1L;

    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        String sessionid = req.getParameter("sessionid");
        String domain = req.getParameter("domain");
        String login = req.getParameter("login");
 String	 acct_domain = req.getParameter("acct_domain");
 String	 organization = req.getParameter("organization");
     System.out.println("CreaateDomainOrganization::doGet "
          +" sessionid = "+sessionid
          +" domain = "+domain
          +" login = "+login
          +" acct_domain = "+acct_domain
          +" organization = "+organization
      );
        // Both property sets are loaded before validation, so they are read even for a request
        // that is then rejected; app_properties is passed along but handleRequest never reads it.
        Properties properties = loadProperties("DEFAULT");
        Properties app_properties = loadDataProperties("DEFAULT");

        try {
            // Whitespace-only values count as missing, e.g. organization="  " trims to length 0
            // and answers INVALID, the same word used for an existing organization; domain,
            // sessionid and login only need to be present.
            if ( domain != null && sessionid != null & login != null  
                && acct_domain != null && acct_domain.trim().length() != 0
                && organization != null && organization.trim().length() != 0 ) {
                handleRequest(req,res,properties,app_properties);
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
            out.println("<title>Creaate Domain Organization Servlet</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h1>Creaate Domain Organization Servlet</h1>");
            out.println("Servlet Error: " + err.toString());
            out.println("</body>");
            out.println("</html>");
            out.flush();
        }
    }

    protected void handleRequest(HttpServletRequest req, HttpServletResponse res,
                               Properties properties, Properties app_properties)
              throws IOException,NamingException,SQLException {
        String sessionid = req.getParameter("sessionid");
        String domain = req.getParameter("domain");
        String login = req.getParameter("login");
        String acct_domain = req.getParameter("acct_domain");
        String organization = req.getParameter("organization");

        System.out.println("CreaateDomainOrganization::handleRequest "
             +" domain = "+domain
             +" sessionid = "+sessionid
             +" login = "+login
             +" acct_domain "+acct_domain
             +" organization "+organization
           );

        // The manager needs its connection and properties set before the existence check and the
        // registration below use it.
        AccountManager acctmgr = new AccountManager();
        acctmgr.setConnection(getConnection());
        acctmgr.setProperties(properties);

        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
		// does organization exist ?
		if ( acctmgr.organizationExists(acct_domain,organization) ) {
            System.out.println("CreateDomainOrganization::handleRequest "
                               +"organization ["+acct_domain+"]"
                               +"["+organization+"]"
                               +" already exists");
			out.println("INVALID");
		}
		else {
			// Registration happens before VALID is printed, so a failure here reaches doGet's
			// catch and the client gets the error page instead of VALID.
			acctmgr.registerNewOrganization(acct_domain,organization);
            System.out.println("CreateDomainOrganization::handleRequest "
                               +"organization ["+acct_domain+"]"
                               +"["+organization+"]"
                               +" does not exist, time to create one");
            out.println("VALID");
		}
		
        out.flush();

    }

}

/*
 * Rejects one user account, named by acct_domain and acct_login, for a logged-in caller, and
 * answers with a text status. doGet requires the caller's domain, session id and login. It answers
 * ERROR when any is missing, and otherwise passes the request with the DEFAULT properties to the
 * inherited handleSessionRequest. handleRequest reads the parameters again, opens an
 * AccountManager on a new connection, applies the admin-domain-or-domain-admin check, and calls
 * rejectUserAccount. Exceptions that escape are shown as an HTML error page by doGet.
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

//////////////////////////////////////////////////// 
// RejectUserAccount
////////////////////////////////////////////////////
public class RejectUserAccount extends IMSDbaseServlet10 {

  private static final long serialVersionUID = 1L;
  
//---------------------------------------------------------------
// RejectUserAccount
//---------------------------------------------------------------
  public RejectUserAccount() { super(); } 

  ////////////////////////////////////////////////////
  // doGet - validate the arguments
  ////////////////////////////////////////////////////
  public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException 
  {
    String domain;
    String sessionid;
    String login;
    String acct_domain;
    String acct_login;
    
    domain = req.getParameter("domain");
    sessionid = req.getParameter("sessionid");
    login = req.getParameter("login");
    acct_domain = req.getParameter("acct_domain");
    acct_login = req.getParameter("acct_login");

    System.out.println("RejectUserAccount::doGet" +
                       "  domain = " + domain +
                       " sessionid = " + sessionid +
                       " login = " +  login +
                       " acct_domain = " +  acct_domain +
                       " acct_login = " + acct_login);
    
    Properties properties = loadProperties("DEFAULT");
    Properties app_properties = loadDataProperties("DEFAULT");

    try 
    {
      // acct_domain and acct_login are not required here; a null acct_domain fails the domain
      // comparison and yields INVALID for callers outside the admin domain.
      if (domain == null || sessionid == null || login == null)
      {
        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        out.println("ERROR");
        out.flush();
      }
      else
        handleSessionRequest(req,res,properties,app_properties);
    }
    catch (Exception err) 
    {
      // Covers every Exception, including one thrown by rejectUserAccount, which therefore never
      // reaches the SUCCESS line.
      res.setContentType("text/html");
      PrintWriter out = res.getWriter();
      out.println("<html>");
      out.println("<head>");
      out.println("<title>Reject User Account Servlet</title>");
      out.println("</head>");
      out.println("<body>");
      out.println("<h1>Reject User Account Servlet</h1>");
      out.println("Servlet Error: " + err.toString());
      out.println("</body>");
      out.println("</html>");
      out.flush();
    }
  }

  ///////////////////////////////////////////////////////////////////////
  // handleRequest
  ///////////////////////////////////////////////////////////////////////
  protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) 
  throws IOException, NamingException, SQLException
  {
    String domain;
    String sessionid;
    String login;
    String acct_domain;
    String acct_login;
    
    domain = req.getParameter("domain");
    sessionid = req.getParameter("sessionid");
    login = req.getParameter("login");
    acct_domain = req.getParameter("acct_domain");
    acct_login = req.getParameter("acct_login");

    System.out.println("RejectUserAccount::handleRequest" +
                       "  domain = " + domain +
                       " sessionid = " + sessionid +
                       " login = " +  login +
                       " acct_domain = " +  acct_domain +
                       " acct_login " + acct_login);
    
    AccountManager acctmgr = new AccountManager();
    acctmgr.setConnection(getConnection());
    acctmgr.setProperties(properties);
        
    res.setContentType("text/html");
    PrintWriter out = res.getWriter();
    
    // Access is granted when domain equals the host.domain.id.admin property, or when domain
    // equals acct_domain and login is ADMIN or SUPERADMIN in domain. Roles are looked up in
    // domain, which on that path equals acct_domain. Example: domain "d1", acct_domain "d1" and
    // login lacking both roles give INVALID. If the property is not set, getProperty returns null,
    // equals fails, and only the role path can grant access.
    if (!domain.equals(properties.getProperty("host.domain.id.admin")) && 
        (!domain.equals(acct_domain) || !(acctmgr.hasRole(domain,login, "ADMIN") || acctmgr.hasRole(domain, login, "SUPERADMIN"))))
    {
      out.println("INVALID");
    }
    else
    {
      // The target account comes only from acct_domain and acct_login, never from the caller's own
      // login.
      acctmgr.rejectUserAccount(acct_domain,acct_login);
      out.println("SUCCESS");
    }

    out.flush();
  }
}

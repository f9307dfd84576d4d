/*
 * Changes the password of the user who is currently logged in, and only when the request matches
 * that user's HTTP session. doPost forwards to doGet. doGet reads the password only on POST,
 * answers MISSING when any value is absent, and otherwise calls handleRequest directly rather than
 * handleSessionRequest. handleRequest checks the session itself: domain, login and sessionid must
 * match the stored user and the container's session id. It then calls
 * AccountManager.changePassword and answers VALID or an INVALID reason. Errors from the change are
 * answered inside handleRequest; other exceptions reach doGet's HTML error page.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.servlets.IMSDbaseServlet10;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.jsp.JspFactory;
import jakarta.servlet.jsp.PageContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.NamingException;

//////////////////////////////////////////////////// 
// ResetPW
////////////////////////////////////////////////////
public class ResetPW extends IMSDbaseServlet10 {

  private static final long serialVersionUID = 1L;
  /**
   * One factory is shared by all requests and is used only to reach the HttpSession through a
   * PageContext.
   */
  private static final JspFactory pageContextFactory = JspFactory.getDefaultFactory();
  
//---------------------------------------------------------------
// ResetPW
//---------------------------------------------------------------
  public ResetPW() { super(); } 

  ////////////////////////////////////////////////////
  // doGet - accept arguments
  ////////////////////////////////////////////////////
  public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException 
  {
    String domain = req.getParameter("domain");
    String sessionid = req.getParameter("sessionid");
    String login = req.getParameter("login");
    // the new password travels in the body of a POST, never in the URL of a GET
    String password = "POST".equals(req.getMethod()) ? req.getParameter("pw") : null;

    // The password is left out of this log line.
    System.out.println("ResetPW::doGet" +
                       "  domain = " + domain +
                       " sessionid = " + sessionid +
                       " login = " +  login);
    
    Properties properties = loadProperties("DEFAULT");
    Properties app_properties = loadDataProperties("DEFAULT");

    try 
    {
      // On GET the password is always null, so a GET request always ends in MISSING.
      if (domain == null || sessionid == null || login == null || password == null)
      {
        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        out.println("MISSING");
        out.flush();
      }
      else
        handleRequest(req,res,properties,app_properties);
    }
    catch (Exception err) 
    {
      res.setContentType("text/html");
      PrintWriter out = res.getWriter();
      out.println("<html>");
      out.println("<head>");
      out.println("<title>Reset PW Servlet</title>");
      out.println("</head>");
      out.println("<body>");
      out.println("<h1>Reset PW Servlet</h1>");
      out.println("Servlet Error: " + err.toString());
      out.println("</body>");
      out.println("</html>");
      out.flush();
    }
  }

  ////////////////////////////////////////////////////
  // doPost - accept arguments, the password in the body
  ////////////////////////////////////////////////////
  public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException 
  {
    // doGet checks the request method, so pw is read only because this call arrives as a POST.
    doGet(req, res);
  }

  ///////////////////////////////////////////////////////////////////////
  // handleRequest
  ///////////////////////////////////////////////////////////////////////
  protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) 
  throws IOException, NamingException, SQLException
  {
    String domain = req.getParameter("domain");
    String sessionid = req.getParameter("sessionid");
    String login = req.getParameter("login");

     System.out.println("ResetPW::handleRequest" +
                       "  domain = " + domain +
                       " sessionid = " + sessionid +
                       " login = " +  login);
    
    // get the password 
    String password = req.getParameter("pw");
        
    // need to validate the session before the reset password
    PageContext pageContext = pageContextFactory.getPageContext(this, req, res, null, true, 8192, true);
    // The page context was requested with needsSession true, so a request without a session gets a
    // new one. A new session has no user attributes, which makes the check below fail.
    HttpSession session = pageContext.getSession();
    String session_id = session.getId();
    
    AccountManager acctmgr = new AccountManager();
    acctmgr.setConnection(getConnection());
    acctmgr.setProperties(properties);
    
    res.setContentType("text/html");
    PrintWriter out = res.getWriter();

    // Both values are cast to String and are null when the session holds no logged-in user.
    String sdomain = (String)session.getAttribute("ims.userinfo.domain");
    String slogin =(String)session.getAttribute("ims.userinfo.login");
    
    // Example: domain "d1", login "u1", sessionid equal to session.getId(), and a session holding
    // d1 and u1 lead to changePassword. Any mismatch, including a new session, answers "session
    // may have expired". domain and login are non-null because doGet checked them.
    if (domain.equals(sdomain) && login.equals(slogin) && session_id.equals(sessionid))
    {
      try {
        // A false return and a thrown exception both answer INVALID. The exception case appends
        // its text and prints its stack trace, so it never reaches doGet's error page.
        if (acctmgr.changePassword(domain, login, password))
          out.println("VALID");
        else
          out.println("INVALID - pw change failed");
      }
      catch (Exception pwerr)
      {
        pwerr.printStackTrace();
        out.println("INVALID - pw change failed, " + pwerr.toString());
      }
    }
    else
      out.println("INVALID - session may have expired");
    out.flush();
  }
}

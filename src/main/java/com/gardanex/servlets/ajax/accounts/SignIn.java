/*
 * Handles an AJAX sign-in. doGet checks that the domain, sessionid, login and password parameters
 * are all present, then handleRequest reads them again and asks AccountManager to authenticate
 * against the database. The result goes back as one status word. When sign-in succeeds, the HTTP
 * session is filled with the user's domain, login, roles, display name, a copy of the account
 * record without the password, and a rotated session id. The possible responses are MISSING,
 * INVALID, EXPIRED, VALID, or NEAREXPIRED with a day count, while any exception thrown from
 * handleRequest becomes a small HTML error page instead.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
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

/**
 * Servlet implementation class SignIn.
 */
public class SignIn extends IMSDbaseServlet10 {
    /** global serial-version-uid for serializable */   
    private static final long serialVersionUID = 1L;
    
    /**
     * Shared JSP factory used on each request to obtain a PageContext, and through it the
     * HttpSession.
     */
    private static final JspFactory pageContextFactory   = JspFactory.getDefaultFactory();

	/**
	 * @see IMSDbaseServlet10#IMSDbaseServlet10()
	 */
	public SignIn() {
		super();
	}

	/**
	 * @see IMSDbaseServlet10#doGet(HttpServletRequest, HttpServletResponse)
	 */
	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
      String domain = null;
      String sessionid = null;
      String login = null;
      String password = null;
      
      sessionid = req.getParameter("sessionid");
      domain = req.getParameter("domain");
      login = req.getParameter("login");
      password = req.getParameter("password");
      
      // The password is read above but is not part of this log line.
      System.out.println( "SignIn::doGet  domain = "+domain+" sessionid = "+sessionid+" login = "+login );

      // load our application properties
      Properties properties = loadProperties( "DEFAULT" );
      // Both property sets are loaded before the parameters are checked; handleRequest passes
      // properties to AccountManager and does not read app_properties.
      Properties app_properties = loadDataProperties( "DEFAULT" );

      // handle the input
      try {

          // All four parameters must be non-null, but an empty string still passes, so blank
          // values reach AccountManager.signIn.
          if ((domain != null) && (sessionid != null) && (login != null) && (password != null)) {
              handleRequest(req, res, properties, app_properties);
          } else {
              res.setContentType("text/html");
              PrintWriter out = res.getWriter();

              out.println("MISSING");
              out.flush();
          }
      } catch (Exception err) {
          // basic servlet error output
          res.setContentType("text/html");
          PrintWriter out = res.getWriter();

          out.println("<html>");
          out.println("<head>");
          out.println("<title>SignIn Servlet</title>");
          out.println("</head>");
          out.println("<body>");
          out.println("<h1>SignIn Servlet</h1>");
          // Only the exception's toString reaches the client, inside an HTML page instead of one
          // of the one-word status replies.
          out.println("Servlet Error: " + err.toString());
          out.println("</body>");
          out.println("</html>");
          out.flush();
      }
	}

    /**
     * Sign-in handler method. This method processes the sign-in request
     *  
     * @param req
     *            HTTP Request
     * @param res
     *            HTTP Response
     * @param properties
     *            Application properties
     * @param app_properties
     *            data properties
     *            
     * @throws IOException IO Error
     * @throws NamingException 
     * @throws SQLException 
     * 
     */
	@Override
    protected void handleRequest(HttpServletRequest req, HttpServletResponse res,
                                      Properties properties, Properties app_properties) throws IOException, NamingException, SQLException {
		String domain = null;
	      String sessionid = null;
	      String login = null;
	      String ip_address = null;
	      
	      sessionid = req.getParameter("sessionid");
	      domain = req.getParameter("domain");
	      login = req.getParameter("login");
	      
	      // The client address comes from the X-Forwarded-For header as sent, which can hold a
	      // comma-separated list when proxies are chained. Only when the header is absent is the
	      // socket peer address used. The result is passed to signIn.
	      ip_address = req.getHeader("X-FORWARDED-FOR");
	      if (ip_address == null) {
	          ip_address = req.getRemoteAddr();
	      }
	      
	      
	      System.out.println( "SignIn::handleRequest  domain = "+domain+" sessionid = "+sessionid+" login = "+login+" client ip "+ip_address );

          String password = null;

          password = req.getParameter("password");

          // preload our user preference and userinfo session data
          PageContext pageContext = pageContextFactory.getPageContext(this, req, res, null, true, 8192, true);

          // The PageContext is requested with needsSession true, so getSession creates a session
          // when the request has none; 8192 is the page buffer size and the last true turns on
          // autoflush.
          HttpSession session = pageContext.getSession();
          // clean up session data
          session.removeAttribute("ims.srs.site.configuration");
          session.removeAttribute("ims.srs.user.preference");
          session.removeAttribute("imssrs.activation");
          session.removeAttribute("imssrs.myprofile");
          
	      // The site configuration, preference, activation and profile attributes are removed
	      // above before authentication. As a result, a failed, expired or erroring sign-in leaves
	      // the session without the profile from any earlier sign-in.
	      AccountManager acctmgr = new AccountManager();
	      acctmgr.setConnection( getConnection() );
	      acctmgr.setProperties( properties );

          // Every branch below overwrites this default, so the reply always reflects the outcome
          // of signIn.
          String response_msg = "VALID";

	      IDbRecord acct = acctmgr.signIn( domain, login, password, ip_address );
		      
          System.out.println( "SignIn::handleRequest acct="+acct);

	      // An account that authenticates but has expired yields EXPIRED and, unlike the next
	      // branch, writes nothing into the session.
	      if ( (acct != null) && acctmgr.hasExpired(domain, login) ) {
              response_msg = "EXPIRED";
	      } else if ( acct != null ) {
              // The display name joins whichever name parts exist: firstname "First" and lastname
              // "Last" give "First Last", lastname alone gives "Last", and neither gives an empty
              // string.
              StringBuffer username = new StringBuffer(64);

              if ( acct.get("useraccount.firstname") != null ) {
                  username.append(acct.get("useraccount.firstname"));
              }
              if ( acct.get("useraccount.lastname") != null ) {
                  if ( username.length() > 0 ) {
                      username.append(" ");
                  }
                  username.append(acct.get("useraccount.lastname"));
              }
              
              session.setAttribute("ims.userinfo.domain", domain);
              session.setAttribute("ims.userinfo.login", login);
              session.setAttribute("ims.userinfo.type", acct.get("useraccount.roles"));

              session.setAttribute("ims.userinfo.name", username.toString());
              
              // Accounts within 15 days of expiry are still signed in fully but get a warning;
              // with 7 days left the reply is "NEAREXPIRED 7 days".
              if ( acctmgr.isNearExpiration(domain, login, 15) ) {
                  response_msg = "NEAREXPIRED "+acctmgr.daysUntilExpiration( domain, login )+" days";
              } else {
                  response_msg = "VALID";
              }
              
              session.setAttribute("ims.srs.user.preference.IMSSRSSET", 0);
              session.setAttribute("ims.srs.user.preference.IMSSRSSET.SIZE", 4);
              
              // The session id is rotated after the user attributes are set. The same HttpSession
              // object keeps them, and getId then returns the new id, which no longer matches the
              // sessionid request parameter.
              req.changeSessionId();
              String new_sessionid = session.getId();
              
              // store our profile in the session
              acct.remove("useraccount.password");
              // The password field is removed from the record before the record is cached in the
              // session; the record carries the rotated id under SESSIONID, and the same id is
              // also stored under ims.srs.user.session.
              acct.set("SESSIONID", new_sessionid);
              
              System.out.println("SignIn::load initial sid " + sessionid + " curr sid " + new_sessionid);
              session.setAttribute("imssrs.myprofile", acct);
              session.setAttribute("ims.srs.user.session",new_sessionid);
              System.out.println("SignIn:: done");
	      } else {
              System.out.println("SignIn:: account is invalid");

	    	  response_msg = "INVALID";
	      }
	      
	      res.setContentType("text/html");
	      PrintWriter out = res.getWriter();
	      
	      System.out.println("SignIn:: "+response_msg);
	      // This single status line is the whole response body.
	      out.println( response_msg );
	      out.flush();
    }

}

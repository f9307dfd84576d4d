/*
 * Begins a self-registration by writing the requested login and password into the HTTP session
 * under domain PUBLIC and answering VALID; no database connection is opened. doGet requires
 * domain, sessionid, login and password, and answers MISSING otherwise. handleRequest first clears
 * session attributes left by earlier site-configuration, preference, activation or profile use. It
 * then sets the ims.userinfo.* attributes for the new registration.
 */
package com.gardanex.servlets.ajax.accounts;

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
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * <p/>
 * Servlet implementation class NewUser
 * <p/>
 * This servlet starts a self-registration for domain PUBLIC by
 * storing the login and password in the session.  It does not
 * put them into an organization.
 * It does not e-mail an activation link to the user.
 */
public class NewUser extends IMSDbaseServlet10 {
    private static final long serialVersionUID = 1L;
    /**
     * One shared factory supplies the PageContext that handleRequest uses only to reach the
     * session.
     */
    private static final JspFactory pageContextFactory = JspFactory.getDefaultFactory();

    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        String sessionid = req.getParameter("sessionid");
        String domain = req.getParameter("domain");
        String login = req.getParameter("login");
        String	 password = req.getParameter("password");
     // The password is read for the presence check but kept out of this log line.
     System.out.println("NewUser::doGet "
          +" domain = "+domain
          +" sessionid = "+sessionid
          +" login = "+login
      );
        Properties properties = loadProperties("DEFAULT");
        Properties app_properties = loadDataProperties("DEFAULT");

        try {
            if ( domain != null && sessionid != null & login != null && password != null) {
                handleRequest(req,res,properties,app_properties);
            }
            else {
              res.setContentType("text/html");
              PrintWriter out = res.getWriter();
              out.println("MISSING"); 
              out.flush();
            }
        }
        catch (Exception err) {
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html>");
            out.println("<head>");
            out.println("<title>New User Servlet</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h1>New User Servlet</h1>");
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
        String login = req.getParameter("login");
        // The client address prefers the X-FORWARDED-FOR header and falls back to the socket peer
        // address when the header is absent; it is only written to the log.
        String	 ip_address = req.getHeader("X-FORWARDED-FOR");  
        if (ip_address == null) {  
           ip_address = req.getRemoteAddr(); 
           }

        System.out.println("NewUser::handleRequest "
             +" sessionid = "+sessionid
             +" login = "+login
             +" client ip "+ip_address
           );

		// The stored password comes from the raw query string through TextUtil.parseMap and
		// decodeEntries, not from getParameter, which doGet used only for the presence check.
		Map<String,String>	 req_parameters =  decodeEntries(TextUtil.parseMap(req.getQueryString(),"&","="));
		String	 password = req_parameters.get("password");
		
        // With needsSession set to true the page context creates a session when the request has
        // none, so getSession has a session to write into; 8192 and the final true are the buffer
        // size and autoflush arguments.
        PageContext pageContext = pageContextFactory.getPageContext(this,
                                        req, res, null, true, 8192, true);
        HttpSession session = pageContext.getSession();

        // Clearing these first keeps values from a previous use of the same session from mixing
        // with the new registration.
        session.removeAttribute("ims.srs.site.configuration");
        session.removeAttribute("ims.srs.user.preference");
        session.removeAttribute("imssrs.activation");
        session.removeAttribute("imssrs.myprofile");

        // The domain is fixed to PUBLIC whatever domain parameter was sent, and type and name
        // start as empty strings.
        session.setAttribute("ims.userinfo.domain","PUBLIC");
        session.setAttribute("ims.userinfo.login",login);
        session.setAttribute("ims.userinfo.login.pw",password);
        session.setAttribute("ims.userinfo.type",""); 
        session.setAttribute("ims.userinfo.name",""); 

        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        out.println("VALID"); 
        out.flush();

    }

}

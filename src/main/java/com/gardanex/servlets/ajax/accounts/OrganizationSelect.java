/*
 * Serves an AJAX request by returning an HTML fragment holding a Dojo form with one drop-down list
 * of an account domain's organizations. doGet checks the four session parameters and passes
 * control to handleRequest, which reads the same parameters again from the request instead of
 * taking them as arguments. handleRequest loads the organizations through an AccountManager and
 * builds the markup in a buffer. Choosing an option runs the client-side getUserList with the
 * session values and the chosen organization name. Invalid input and failures return plain marker
 * text or a short HTML error page instead of the list.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * 
 * Returns a drop-down list of organization record options to be displayed as selection list
 * 
 *
 */
public class OrganizationSelect extends IMSDbaseServlet10
{ 
    
    private static final long serialVersionUID = 1L;
    
    public OrganizationSelect()
    {
        super();
    }
    
    
    /*
    *   Supported Parameters:
    *
    *       sessionid - [required] Session tracking ID
    *       domain - [required] Host domain
    *       login - [required] User login ID
    *       acct_domain - [required] Account domain of user login
    */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws java.io.IOException
    {
        // Pull in HTTP req variables
        String sessionid = req.getParameter("sessionid") ;
        String domain = req.getParameter("domain") ;
        String login = req.getParameter("login") ;
        String acct_domain = req.getParameter("acct_domain") ;
        
        System.out.println("OrganizationSelect::doGet  domain = " + domain + " login = " + login + 
            " acct_domain = " + acct_domain) ;
        
        // Init properties
        Properties properties = loadProperties("DEFAULT") ;
        Properties app_properties = loadDataProperties("DEFAULT") ;
        
        try
        {
            // The database is reached only when all four parameters are present; the format of
            // their values is not checked here, only that they are non-null.
            if (sessionid != null && domain != null && login != null && 
                    acct_domain != null)
            {
                handleRequest(req, res, properties, app_properties) ;
            }
            else
            {
                // A missing parameter gives the single word INVALID as the whole body, which the
                // calling script must tell apart from a real fragment.
                res.setContentType("text/html"); 
                java.io.PrintWriter out = res.getWriter(); 
                out.println("INVALID") ;
                out.flush() ;    
            }
        }
        catch (Exception err)
        {
            // Any exception thrown from handleRequest, such as NamingException or SQLException
            // from the connection or the query, ends up here and is reported as an HTML page with
            // the exception text.
            res.setContentType("text/html"); 
            java.io.PrintWriter out = res.getWriter(); 
            out.println("<html>");
            out.println("<head>");
            out.println("<title>Organizaton Select Servlet</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h1>Organizaton Select Servlet</h1>");
            out.println("Servlet Error: " + err.toString());
            out.println("</body>");
            out.println("</html>");
            out.flush() ;  
        }        
    }


    /**
     * 
     * Executes organization search request
     *
     * @param    req    [in]    HTTP servlet request object
     * @param    res    [in]    HTTP servlet response object
     * @param    properties    [in]    initialization properties
     * @param    app_properties    [in]    application properties
     * 
     * @return    none
     */
    protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, 
            Properties app_properties)
        throws java.io.IOException, NamingException, SQLException 
    {     
        // Pull in HTTP req variables
        String sessionid = req.getParameter("sessionid") ;
        String domain = req.getParameter("domain") ;
        String login = req.getParameter("login") ;
        String acct_domain = req.getParameter("acct_domain") ;
        
        System.out.println("OrganizationSelect::doGet  domain = " + domain + " login = " + login + 
            " acct_domain = " + acct_domain) ;
        
        // The manager gets its connection and properties before getOrganizations is called at 735,
        // since it is created fresh for each request.
        AccountManager acctmgr = new AccountManager() ;
        acctmgr.setConnection(getConnection()) ;
        acctmgr.setProperties(properties) ;       
        
        // Prep HTTP response method and writer
        res.setContentType("text/html"); 
        java.io.PrintWriter out = res.getWriter(); 
        
        // Generate HTML version of drop-down selection list
        StringBuffer htmlout = new StringBuffer() ;
        
        htmlout.append("<div data-dojo-type=\"dijit/form/Form\" id=\"manageUserForm\" " + 
            "data-dojo-id=\"manageUserForm\" encType=\"multipart/form-data\" action=\"#\" method=\"#\">\n") ;
        htmlout.append("<H2>Organization</H2><BR/>\n") ;
        // The onchange handler receives the session values escaped for a JavaScript string inside
        // an attribute, plus this.value, which is either an organization name or the placeholder
        // SELECT.
        htmlout.append("<select id=\"manage_user_org\" name=\"manage_user_org\" " + 
            "data-dojo-type=\"dijit/form/Select\" onchange=\"getUserList('" +
            escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(acct_domain) +
            "',this.value)\">\n") ;
        // The placeholder option is selected first, so no organization is chosen until the user
        // picks one.
        htmlout.append("    <option value=\"SELECT\" selected=\"selected\">Select</option>\n") ;
        
        // ANY is passed as the status filter, so the list is not narrowed by status here.
        List<IDbRecord> orgs = acctmgr.getOrganizations(acct_domain, "ANY") ; 
        Iterator<IDbRecord> org_itr = orgs.iterator() ;
        while (org_itr.hasNext()) 
        {            
            IDbRecord orec = org_itr.next() ;

            // The option value is always the organization name, while the label prefers the
            // description; for example name ACME with description Acme Labs shows Acme Labs but
            // sends ACME to getUserList.
            htmlout.append("    <option value=\"" + TextUtil.replaceHTMLLiterals(orec.get("organization.name")) + "\">") ; 
            if (orec.valueExists("organization.description"))
                htmlout.append(TextUtil.replaceHTMLLiterals(orec.get("organization.description")) +  "</option>\n") ;
            else
                htmlout.append(TextUtil.replaceHTMLLiterals(orec.get("organization.name")) +  "</option>\n") ;
        }
        htmlout.append("</select>\n") ;
        htmlout.append("</div>\n") ;
        htmlout.append("<p/>\n") ;      
        
        // The whole fragment is written in one call only after every option is built, so an
        // exception while looping writes none of it.
        out.println(htmlout.toString()) ;
        out.flush() ;    
    }
}

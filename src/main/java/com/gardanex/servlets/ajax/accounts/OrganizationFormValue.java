package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * 
 * Web Servlet method returns specified field in organization edit form
 *   prefilled with existing values from organization record
 * 
 *
 */
public class OrganizationFormValue extends IMSDbaseServlet10
{
    
    private static final long serialVersionUID = 1L;
    private final String DEFAULT_VALUE = "-" ;
    
    
    public OrganizationFormValue()
    {
        super();
    }
    
    
    /*
    *   Supported Parameters:
    *
    *       sessionid - [required] Session tracking ID
    *       domain - [required] Host domain
    *       login - [required] User login ID
    *       edit_domain - [required] Domain to which organization belongs
    *       organization - [required] Organization for which we want data
    *       fieldid - [required] Field for which we want the value    
    */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws java.io.IOException
    {
        // Pull in HTTP req variables
        String sessionid = req.getParameter("sessionid") ;
        String domain = req.getParameter("domain") ;
        String login = req.getParameter("login") ;
        String edit_domain= req.getParameter("edit_domain") ;
        Map<String, String> req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "=")) ;
        String organization = req_parameters.get("organization") ;
        String fieldid = req_parameters.get("fieldid") ;
        
        System.out.println("OrganizationFormValue::doGet  domain = " + 
            domain + " login = " + 
            login + " edit_domain = " + edit_domain +
            " organization = " + organization +
            " fieldid = " + fieldid) ;
        
        // Init properties
        Properties properties = loadProperties("DEFAULT") ;
        Properties app_properties = loadDataProperties("DEFAULT") ;
        
        try
        {
            if (sessionid != null && domain != null && login != null 
                    && edit_domain != null && organization != null && fieldid != null)
                handleRequest(req, res, properties, app_properties) ;
            else
            {
                res.setContentType("text/html"); 
                java.io.PrintWriter out = res.getWriter(); 
                out.println("ERROR") ;
                out.flush() ;    
            }
        }
        catch (Exception err)
        {
            res.setContentType("text/html"); 
            java.io.PrintWriter out = res.getWriter(); 
            out.println("<html>");
            out.println("<head>");
            out.println("<title>Organization Form Value Servlet</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h1>Organization Form Value Servlet</h1>");
            out.println("Servlet Error: " + err.toString());
            out.println("</body>");
            out.println("</html>");
            out.flush() ;  
        }
    }
    
    
    /**
     * 
     * Returns the value of the requested organization record field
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
        String edit_domain= req.getParameter("edit_domain") ;
        Map<String, String> req_parameters = decodeEntries(TextUtil.parseMap(req.getQueryString(), "&", "=")) ;
        String organization = req_parameters.get("organization") ;
        String fieldid = req_parameters.get("fieldid") ;        
        
        System.out.println("OrganizationFormValue::handleRequest  domain = " + 
            domain + " login = " + 
            login + " edit_domain = " + edit_domain + 
            " organization = " + organization +
            " fieldid = " + fieldid) ;
            
        AccountManager acctmgr = new AccountManager() ;
        acctmgr.setConnection(getConnection()) ;
        acctmgr.setProperties(properties) ;       
        
        // Prep HTTP response method and writer
        res.setContentType("text/plain;charset=utf-8"); 
        java.io.PrintWriter out = res.getWriter(); 
        
        try
        {
            // Output the organization data value for the specified field
            IDbRecord orgrec = acctmgr.getOrganization(edit_domain, organization) ;
            if (orgrec.valueExists(fieldid))
                out.println(orgrec.get(fieldid)) ;
            else
                out.println("-") ;
        }
        catch (Exception err)
        {          
            err.printStackTrace() ;
            out.println("INVALID") ;
        }

        out.flush() ;    
    }
}

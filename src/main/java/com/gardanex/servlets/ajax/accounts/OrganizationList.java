package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.Formatter;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * This servlet returns an HTML table of the organizations of an account domain and positions status and
 *   action icons as appropriate
 *
 */
public class OrganizationList extends IMSDbaseServlet10
{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Only the exact string FULL adds the contact columns. SUMMARY, lowercase "full" or any other
     * value gives the shorter table.
     */
    private final String FORMAT_FULL = "FULL" ;
    private final String FORMAT_SUMMARY = "SUMMARY" ;
    
    
    public OrganizationList()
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
    *       status - [required] Status filter of organization records
    *       format - [optional] Summary or full table output
    */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws java.io.IOException
    {
        // Pull in HTTP req variables
        String sessionid = req.getParameter("sessionid") ;
        String domain = req.getParameter("domain") ;
        String login = req.getParameter("login") ;
        String acct_domain = req.getParameter("acct_domain") ;
        String status = req.getParameter("status") ;
        
        System.out.println("OrganizationList::doGet  domain = " + domain + " login = " + login + 
            " acct_domain = " + acct_domain + 
            " status = " + status) ;
        
        // Init properties
        Properties properties = loadProperties("DEFAULT") ;
        Properties app_properties = loadDataProperties("DEFAULT") ;
        
        try
        {
            // format is optional and not checked. The other five must all be present, otherwise
            // the body is just INVALID.
            if (sessionid != null && domain != null && login != null && 
                    acct_domain != null && status != null)
                handleRequest(req, res, properties, app_properties) ;
            else
            {
                res.setContentType("text/html"); 
                java.io.PrintWriter out = res.getWriter(); 
                out.println("INVALID") ;
                out.flush() ;    
            }
        }
        catch (Exception err)
        {
            res.setContentType("text/html"); 
            java.io.PrintWriter out = res.getWriter(); 
            out.println("<html>");
            out.println("<head>");
            out.println("<title>Organization List Servlet</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h1>Organization List Servlet</h1>");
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
        String status = req.getParameter("status") ;  
        String tbformat = req.getParameter("format") ;
        
        System.out.println("OrganizationList::doGet  domain = " + domain + " login = " + login + 
            " acct_domain = " + acct_domain + " status = " + status + 
            " tbformat = " + tbformat) ;
        
        // A missing format gives the full table with the Admin/Contact and E-mail columns.
        if (tbformat == null)
            tbformat = FORMAT_FULL ;  // default to full format
            
        AccountManager acctmgr = new AccountManager() ;
        acctmgr.setConnection(getConnection()) ;
        acctmgr.setProperties(properties) ;
        
        // A failure here is thrown to doGet, which answers with its HTML error page.
        List<IDbRecord> organizations = acctmgr.getOrganizations(acct_domain, status) ;
        
        // Prep HTTP response method and writer
        res.setContentType("text/html"); 
        java.io.PrintWriter out = res.getWriter(); 
        
        // Generate HTML table of organizations
        StringBuffer htmlout = new StringBuffer() ;
        
        htmlout.append("<table id=\"organization_table\">\n") ;
        
        // Null and empty results both produce one no_data row. The table element and its closing
        // tag are still written.
        if (organizations == null || organizations.size() == 0)
        {
            htmlout.append("    <tr class=\"no_data\">\n") ;
            htmlout.append("        <td>\n") ;
            // acct_domain comes straight from the request, so it is escaped before it goes into
            // the markup.
            htmlout.append("        No organizations found associated with domain " + escapeHtml(acct_domain) + "\n") ;
            htmlout.append("        </td>\n") ;
            htmlout.append("    </tr>\n") ;
        }
        else
        {
            htmlout.append("    <tr class=\"header\">\n") ;
            // The Domain column appears only when the listed domain equals the
            // host.domain.id.admin property. The same test guards each row below, so header and
            // rows keep the same column count.
            if (acct_domain.equals(properties.getProperty("host.domain.id.admin")))
            {
                htmlout.append("        <td>\n") ;  
                htmlout.append("        Domain\n") ;
                htmlout.append("        </td>\n") ;
            }                  
            htmlout.append("        <td>\n") ;
            htmlout.append("        Organization\n") ;
            htmlout.append("        </td>\n") ;
            htmlout.append("        <td>\n") ;
            htmlout.append("        Description\n") ;
            htmlout.append("        </td>\n") ;
            // Must stay the same test as the per-row check below, or the contact cells shift under
            // the wrong headers.
            if (tbformat.equals(FORMAT_FULL))
            {
                htmlout.append("        <td>\n") ;
                htmlout.append("        Admin/Contact\n") ;
                htmlout.append("        </td>\n") ;            
                htmlout.append("        <td>\n") ;
                htmlout.append("        E-mail\n") ;
                htmlout.append("        </td>\n") ;           
            }
            htmlout.append("        <td>\n") ;
            htmlout.append("        Status\n") ;
            htmlout.append("        </td>\n") ;        
            htmlout.append("        <td>\n") ;
            htmlout.append("        Last Update\n") ;
            htmlout.append("        </td>\n") ;        
            htmlout.append("        <td>\n") ;
            htmlout.append("        Manage\n") ;
            htmlout.append("        </td>\n") ;
            htmlout.append("    </tr>\n") ;
            
            // The index drives row striping and button ids. For example, the third organization
            // gets altrow0 and editOrgButton2, and the fourth gets altrow1 and editOrgButton3.
            int o_idx = 0 ;
            // Report output
            Iterator<IDbRecord> o_itr = organizations.iterator() ;
            while (o_itr.hasNext())
            {                
                IDbRecord o = o_itr.next() ;
                
                // One table row per organization
                htmlout.append("    <tr class=\"altrow" + (o_idx % 2) + "\">\n") ;
                if (acct_domain.equals(properties.getProperty("host.domain.id.admin")))
                {
                    htmlout.append("        <td class=\"data0\">\n") ;  
                    htmlout.append("        " + escapeHtml(o.get("organization.domain")) + "\n") ;
                    htmlout.append("        </td>\n") ;
                }                   
                // The name cell uses the six-argument formatCell, which adds the contact tooltip
                // and mail link. The row status selects the REJECT styling.
                htmlout.append(formatCell(o, "organization.name", "organization.contactname", 
                        "organization.contactemail", "!ERROR", 
                        o.get("organization.status"))) ;
                htmlout.append(formatCell(o, "organization.description", "-")) ;  
                if (tbformat.equals(FORMAT_FULL))
                {
                    htmlout.append(formatCell(o, "organization.contactname", "-")) ;
                    htmlout.append(formatCell(o, "organization.contactemail", "-")) ;
                } 
                htmlout.append(formatCell(o, "organization.status", "!ERROR")) ;         
                htmlout.append(formatDateCell(o, "organization.updatedate", "!ERROR")) ;
                
                htmlout.append("        <td class=\"controls\">\n") ;
                // Each value sits inside a quoted JavaScript string inside an HTML attribute, so
                // every one goes through escapeJsAttr. This covers the request values and the
                // record values.
                htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"editOrgButton" + o_idx + 
                    "\" name=\"edit_org" + o_idx + "\" value=\"edit_org" + o_idx + "\" onclick=\"editOrganization('" + 
                    escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(o.get("organization.domain")) + "','" +
                    escapeJsAttr(o.get("organization.name")) + "')\">" + 
                    "<img src=\"images/shared/icons/report_edit.png\" border=\"0\"></button>\n") ;
                htmlout.append("        </button>\n") ; 
                // Approve is offered for PENDING, DEACTIVATED and REJECT, suspend only for ACTIVE,
                // and remove for every status except REJECT. A REJECT row therefore shows only
                // edit and approve.
                if (o.get("organization.status").equals("PENDING") ||
                    o.get("organization.status").equals("DEACTIVATED") ||
                    o.get("organization.status").equals("REJECT")) 
                {
                    htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"approveOrgButton" + o_idx + 
                    "\" name=\"approve_org" + o_idx + "\" value=\"approve_org" + o_idx + "\" onclick=\"approveOrganization('" + 
                    escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(o.get("organization.domain")) + "','" +
                    escapeJsAttr(o.get("organization.name")) + "')\">" + 
                    "<img src=\"images/shared/icons/report_add.png\" border=\"0\"></button>\n") ;
                    htmlout.append("        </button>\n") ; 
                }
                if (o.get("organization.status").equals("ACTIVE"))
                {
                    htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"deactivateOrgButton" + o_idx + 
                        "\" name=\"deact_org" + o_idx + "\" value=\"deact_org" + o_idx + "\" onclick=\"suspendOrganization('" + 
                        escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(o.get("organization.domain")) + "','" +
                        escapeJsAttr(o.get("organization.name")) + "')\">" + 
                        "<img src=\"images/shared/icons/report_delete.png\" border=\"0\"></button>\n") ;
                }
                if (!o.get("organization.status").equals("REJECT")) 
                {                
                    htmlout.append("        <button data-dojo-type=\"dijit.form.Button\" type=\"button\" id=\"removeOrgButton" + o_idx + 
                        "\" name=\"remove_org" + o_idx + "\" value=\"remove_org" + o_idx + "\" onclick=\"removeOrganization('" + 
                        escapeJsAttr(sessionid) + "','" + escapeJsAttr(domain) + "','" + escapeJsAttr(login) + "','" + escapeJsAttr(o.get("organization.domain")) + "','" +
                        escapeJsAttr(o.get("organization.name")) + "')\">" + 
                        "<img src=\"images/shared/icons/cross.png\" border=\"0\"></button>\n") ;
                }
                htmlout.append("        </button>\n") ;  
                htmlout.append("        </td>\n") ;              
                htmlout.append("    </tr>\n") ; 

                // increment org index
                o_idx++ ;                
            }
        }
        
        htmlout.append("</table>\n") ;
        
        // The table is built completely in the buffer before anything is written. An exception
        // while building it leaves no partial table ahead of doGet's error page.
        out.println(htmlout.toString()) ;
        out.flush() ; 
    }
    
    
    /**
     * 
     * Formats organization detail table cell for one organization field 
     *   with content or report default value
     *
     * @param    o   [required]    DB record storing organization data
     * @param    fieldid   [required] ID of data field to be formatted
     * @param    defaultv   [required] Default value for field if content does not exist
     * 
     * @return    String    HTML containing formatted HTML table cell
     */
    protected String formatCell(IDbRecord o, String fieldid, String defaultv)
    {
        StringBuffer htmlout = new StringBuffer() ;
        
        // An absent field only changes the class to nodata1. The text itself comes from
        // TextUtil.formatText with defaultv.
        if (o.valueExists(fieldid))
        {
            htmlout.append("        <td class=\"data1\">\n") ;
        }
        else
        {
            htmlout.append("        <td class=\"nodata1\">\n") ;    
        }
        
        // Record values are escaped because they are placed into HTML.
        htmlout.append("        " + escapeHtml(TextUtil.formatText(o.get(fieldid), defaultv)) + "\n") ;            
        htmlout.append("        </td>\n") ;       
        
        return htmlout.toString() ;        
    }  
    
    
    /**
     * 
     * Formats organization detail table cell for one organization field 
     *   with content or report default value
     *
     * @param    o   [required]    DB record storing organization data
     * @param    fieldid   [required] ID of data field to be formatted
     * @param    defaultv   [required] Default value for field if content does not exist
     * @param    status   [required] Organization status; REJECT selects the rejected cell style
     * 
     * @return    String    HTML containing formatted HTML table cell
     */
    protected String formatCell(IDbRecord o, String fieldid, String defaultv, String status)
    {
        StringBuffer htmlout = new StringBuffer() ;
        
        if (o.valueExists(fieldid))
        {
            htmlout.append("        <td class=\"data");
            // REJECT rows get the x variant (datax or nodatax), all others data1 or nodata1.
            // status must not be null here.
            if (status.equals("REJECT"))
                htmlout.append("x");
            else
                htmlout.append("1");
            htmlout.append("\">\n") ;
        }
        else
        {
            htmlout.append("        <td class=\"nodata");
            if (status.equals("REJECT"))
                htmlout.append("x");
            else
                htmlout.append("1");
            htmlout.append("\">\n") ; 
        }
        
        htmlout.append("        " + escapeHtml(TextUtil.formatText(o.get(fieldid), defaultv)) + "\n") ;            
        htmlout.append("        </td>\n") ;       
        
        return htmlout.toString() ;        
    }  
    
    
    /**
     * 
     * Formats organization detail table cell for one field followed by contact name tooltip
     *   and contact e-mail link icons
     * 
     * @param    o   [required]    DB record storing organization data
     * @param    fieldid   [required] ID of data field to be formatted
     * @param    contactname_id   [required] ID of contact name data field to be formatted
     * @param    contactemail_id   [required] ID of contact email data field to be formatted
     * @param    defaultv   [required] Default value for field if content does not exist
     * @param    status   [required] Organization status; REJECT selects the rejected cell style
     * 
     * @return    String    HTML containing formatted HTML table cell
     */
    protected String formatCell(IDbRecord o, String fieldid, String contactname_id, String contactemail_id, 
            String defaultv, String status)
    {
        StringBuffer htmlout = new StringBuffer() ;
        
        if (o.valueExists(fieldid))
        {
            htmlout.append("        <td class=\"data");
            if (status.equals("REJECT"))
                htmlout.append("x");
            else
                htmlout.append("1");
            htmlout.append("\">\n") ;
        }
        else
        {
            htmlout.append("        <td class=\"nodata");
            if (status.equals("REJECT"))
                htmlout.append("x");
            else
                htmlout.append("1");
            htmlout.append("\">\n") ; 
        }
        
        htmlout.append("        " + escapeHtml(TextUtil.formatText(o.get(fieldid), defaultv)) + "\n") ;
        
        // Generate tool tips
        if (o.valueExists(contactname_id) || o.valueExists(contactemail_id))
             htmlout.append("        <br/>\n");
        if (o.valueExists(contactname_id))
        {
            List<String> d = new ArrayList<String>() ;
            d.add(o.get("organization.domain")) ;
            d.add(o.get("organization.name")) ;
            d.add(o.get(contactname_id)) ;
            // The current time in milliseconds goes into genUID together with domain, name and
            // contact name, so the input differs on every request.
            java.util.Date today = new java.util.Date() ;
            d.add(today.getTime() + "") ;
            String uid = Formatter.genUID(d) ;

            htmlout.append("        <img id=\"" + uid + "\" " +
                "src=\"images/shared/icons/user.png\" border=\"0\" alt=\"" + 
                escapeHtml(o.get(contactname_id)) + "\">\n") ;            
            // connectId must equal the img id written just above, or the tooltip has nothing to
            // attach to.
            htmlout.append("        <div data-dojo-type=\"dijit/Tooltip\" " + 
                "data-dojo-props=\"connectId:'" + uid + "',position:['below']\">\n") ;
            htmlout.append("        Primary Contact: " + escapeHtml(o.get(contactname_id)) + "\n") ;                              
            htmlout.append("        </div>\n") ; 
        }  
        
        // Generate E-mail link 
        if (o.valueExists(contactemail_id))
        {
            // The address is HTML-escaped inside the mailto href. The subject is fixed text.
            htmlout.append("        <a href=\"mailto:" + escapeHtml(o.get(contactemail_id)) + "?Subject=IMS SRS Manage Organization\">" + 
                "<img src=\"images/shared/icons/email_go.png\" border=\"0\"></a>\n") ;
        }  

        htmlout.append("        </td>\n") ;       
        
        return htmlout.toString() ;        
    }      
    

    /**
     * 
     * Formats organization detail table cell for one organization date field
     *
     * @param    o   [required]    DB record storing organization data
     * @param    fieldid   [required] ID of data field to be formatted
     * @param    defaultv   [required] Default value for field (not used)
     * 
     * @return    String    HTML containing formatted HTML table cell
     */
    protected String formatDateCell(IDbRecord o, String fieldid, String defaultv)
    {
        StringBuffer htmlout = new StringBuffer() ;
        
        if (o.valueExists(fieldid))
        {
            htmlout.append("        <td class=\"data1\">\n") ;
        }
        else
        {
            htmlout.append("        <td class=\"nodata1\">\n") ;    
        }
        
        // defaultv is not used. A missing date only gets the nodata1 class, and its text is
        // whatever Formatter.formatDate returns for the getDate result.
        htmlout.append("        " + Formatter.formatDate("MMM d, yyyy", o.getDate(fieldid)) 
            + "\n") ;            
        htmlout.append("        </td>\n") ;       
        
        return htmlout.toString() ;        
    }      
    }

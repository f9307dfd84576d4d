/*
 * Answers an AJAX lookup that suggests existing organizations from a typed organization name or
 * from one or more e-mail addresses. doGet checks that a session id and at least one search term
 * are present, then hands off to handleRequest. handleRequest reads the parameters again, queries
 * organizations by name prefix and by e-mail extension, and drops repeated domain/name pairs. It
 * writes an HTML fragment of clickable icons, or an empty line when nothing matched. Exceptions
 * thrown inside handleRequest are caught in doGet and reported as a small HTML error page.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.database.IDbRecord;
import com.gardanex.database.accounts.OrganizationDbImpl;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;

//////////////////////////////////////////////////// 
// OrganizationSuggestionList
////////////////////////////////////////////////////
public class OrganizationSuggestionList extends IMSDbaseServlet10 {

  private static final long serialVersionUID = 1L;
  
//---------------------------------------------------------------
// OrganizationSuggestionList
//---------------------------------------------------------------
  public OrganizationSuggestionList() 
  { 
    super(); 
  } 

  ////////////////////////////////////////////////////
  // doGet - validate the arguments
  ////////////////////////////////////////////////////
  public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException 
  {
    String sessionid;
    String organization;
    String email;
    
    sessionid = req.getParameter("sessionid")   ;
    organization = req.getParameter("organization");
    email = req.getParameter("email");
    System.out.println("OrganizationSuggestionList::doGet" +
                       "  sessionid = " + sessionid +
                       " organization = " + organization +
                       " email = " + email);
    
    Properties properties = loadProperties("DEFAULT");
    Properties app_properties = loadDataProperties("DEFAULT");

    try 
    {
      // Either organization or email alone is enough to continue; only a missing session id, or
      // both terms missing, gives the single word INVALID.
      if (sessionid == null || (organization==null && email == null))
      {
        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        out.println("INVALID");
        out.flush();
      }
      else
        handleRequest(req,res,properties,app_properties); // process the request
    }
    catch (Exception err) 
    {
      // SQL, naming and I/O errors from handleRequest end up here, and err.toString() (class name
      // plus message) is shown in the page body.
      res.setContentType("text/html");
      PrintWriter out = res.getWriter();
      out.println("<html>");
      out.println("<head>");
      out.println("<title>Organization Suggestion List Servlet</title>");
      out.println("</head>");
      out.println("<body>");
      out.println("<h1>Organization Suggestion List Servlet</h1>");
      out.println("Servlet Error: " + err.toString());
      out.println("</body>");
      out.println("</html>");
      out.flush();
    }
  }

  ///////////////////////////////////////////////////////////////////////
  // handleRequest - list organizations matching the name or e-mail extension
  ///////////////////////////////////////////////////////////////////////
  protected void handleRequest(HttpServletRequest req, HttpServletResponse res, Properties properties, Properties app_properties) 
  throws IOException, NamingException, SQLException
  {
    String sessionid;
    String organization;
    String email;
    
    sessionid = req.getParameter("sessionid")   ;
    organization = req.getParameter("organization");
    email = req.getParameter("email");

    System.out.println("OrganizationSuggestionList::handleRequest" +
                       "  sessionid = " + sessionid +
                       " organization = " + organization +
                       " email = " + email);
    
    res.setContentType("text/html");
    PrintWriter out = res.getWriter();
    
    StringBuffer htmlout = new StringBuffer();
    
    // Terms that are present but blank pass doGet's null check, so this second test is needed;
    // organization="  " with no email returns just an empty line.
    if ((organization == null || organization.trim().length() == 0) && (email == null || email.trim().length() == 0))
    {
      out.println(htmlout.toString());
      out.flush();      
      return;
    }
  
    // Will get passed the organization name or email
    // Return a list of suggestions with icons that fill the name and domain automatically
    
    OrganizationDbImpl orgsvr = new OrganizationDbImpl();
    // The connection comes from the servlet base class and must be set before the first
    // findByCondition call below.
    orgsvr.setConnection(getConnection());
    orgsvr.setProperties(properties);
    
    List<IDbRecord> organizations = new ArrayList<IDbRecord>(); 
    // An empty organization string still takes this branch, and its pattern then becomes just '%',
    // which matches every row.
    if (organization != null)
    {
      // Single quotes are doubled so the term stays inside the SQL string literal; the trailing %
      // makes this a prefix match, so "Acme" finds "Acme Corp".
      for (IDbRecord r : orgsvr.findByCondition("Name LIKE '" + organization.replace("'", "''") + "%'"))
        organizations.add(r); // will get duplicates here will need to filter out
    }
    
    // indexOf("@") > 0 only requires some @ after the first character of the whole value; with a
    // comma list, only the position of the first @ is tested here.
    if (email != null && email.indexOf("@") > 0 && email.length() > 2)
    {
      // TextUtil.parseString is given a comma separator, and each piece it returns is matched on
      // its own, so one request can run several extension queries.
      for (String em : TextUtil.parseString(email, ","))
      {
        String ext;
        if (em.indexOf("@") > 1)
          ext = em.substring(em.indexOf("@"));
        else 
          ext = em;
        System.out.println("OrganizationSuggestionList::handleRequest" +
                           " ext " + ext);
        // The extension may appear anywhere in EMailExtension because % is on both sides; quotes
        // are doubled the same way as in the name search.
        for (IDbRecord r : orgsvr.findByCondition("EMailExtension LIKE '%" + ext.replace("'", "''") + "%'"))
          organizations.add(r); // will get duplicates here will need to filter out        
      }
    }
    
    System.out.println("OrganizationSuggestionList::handleRequest got " + organizations.size() + " records");
    
    if (organizations.size() > 0)
    {
      // orgnames holds the domain:name keys already written, so an organization found by both
      // searches, or by several e-mail pieces, is listed once.
      List<String> orgnames = new ArrayList<String>();
      
      htmlout.append("Are you a member of one of these organization? Click on the icon to select<br/>");
      for (IDbRecord r : organizations)
      {
        if (!orgnames.contains(r.get("organization.domain") + ":" + r.get("organization.name")))
        {
          orgnames.add(r.get("organization.domain") + ":" + r.get("organization.name"));
          
          // htmlout already holds the header line by now, so this test always passes and a comma
          // is written before every icon, including the first.
          if (htmlout.length() > 0)
            htmlout.append(",");
          
          // Each icon calls the page's selectOrganization with domain, name and description, each
          // passed through escapeJsAttr; the visible label goes through escapeHtml.
          htmlout.append("<img src=\"images/shared/nav/domain_icon.png\" border=\"0\" onclick=\"selectOrganization('" + 
              escapeJsAttr(r.get("organization.domain")) + 
              "','" + escapeJsAttr(r.get("organization.name")) +
              "','" + escapeJsAttr(r.get("organization.description")) + "')\"> " + 
              escapeHtml(r.get("organization.name")) + "<br/>");
        }
      }
    }
    
    // println adds a line break, so even the no-match case sends one empty line rather than an
    // empty body.
    out.println(htmlout.toString());
    System.out.println("OrganizationSuggestionList = html " + htmlout.toString());
    out.flush();
  }
  }

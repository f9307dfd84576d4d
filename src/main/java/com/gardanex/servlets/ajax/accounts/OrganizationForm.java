/*
 * Builds an HTML fragment holding a Dojo form for editing one organization's description, contact
 * name and contact e-mail, and writes it as the Ajax response. doGet requires domain, sessionid,
 * login and organization, reading organization from the query string through TextUtil.parseMap and
 * decodeEntries, then calls handleRequest. handleRequest loads the organization record through an
 * AccountManager and answers INVALID if the lookup throws. Otherwise it pre-fills the form fields
 * from the record. The generated onSubmit script passes the caller's identity and the organization
 * key to the client-side updateOrganization function, because the form itself is never posted.
 */
package com.gardanex.servlets.ajax.accounts;

import com.gardanex.accounts.AccountManager;
import com.gardanex.database.IDbRecord;
import com.gardanex.servlets.IMSDbaseServlet10;
import com.gardanex.util.TextUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * <p/>
 * Servlet implementation class OrganizationForm
 * <p/>
 * This servlet is used to create the edit form to edit an organization
 * in the edit_domain.  It does not check for permission to touch
 * that organization.
 */
public class OrganizationForm extends IMSDbaseServlet10 {
    private static final long serialVersionUID = 1L;

    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        String sessionid = req.getParameter("sessionid");
        String domain = req.getParameter("domain");
        String login = req.getParameter("login");
        String acct_domain = req.getParameter("acct_domain");
		// organization comes from the parsed query string, not getParameter, and handleRequest
		// parses it the same way, so both reads yield the same value.
		Map<String,String>	 req_parameters =  decodeEntries(TextUtil.parseMap(req.getQueryString(),"&","="));
		String	 organization = req_parameters.get("organization");
     System.out.println("OrganizationForm::doGet "
          +" domain = "+domain
          +" sessionid = "+sessionid
          +" login = "+login
          +" acct_domain = "+acct_domain
          +" organization = "+organization
       );
        Properties properties = loadProperties("DEFAULT");
        Properties app_properties = loadDataProperties("DEFAULT");

        try {
            // acct_domain is not checked here and reaches the record lookup as edit_domain.
            if ( domain != null && sessionid != null && login != null && organization != null) {
                handleRequest(req, res, properties, app_properties);
            }
            else {
                res.setContentType("text/html");
                PrintWriter out = res.getWriter();
                out.println("ERROR"); 
                out.flush();
            }
        }
        catch (Exception err) {
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html>");
            out.println("<head>");
            out.println("<title>Organization Form Servlet</title>");
            out.println("</head>");
            out.println("<body>");
            out.println("<h1>Organization Form Servlet</h1>");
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
        // edit_domain names the domain that owns the organization; the hidden input called
        // edit_domain further down holds domain, not this value.
        String edit_domain = req.getParameter("acct_domain");
		Map<String,String>	 req_parameters =  decodeEntries(TextUtil.parseMap(req.getQueryString(),"&","="));
		String	 organization = req_parameters.get("organization");

        System.out.println("OrganizationForm::handleRequest "
             +" domain = "+domain
             +" sessionid = "+sessionid
             +" login = "+login
             +" edit_domain = "+edit_domain
             +" organization = "+organization
           );

		AccountManager acctmgr = new AccountManager();
        acctmgr.setConnection(getConnection());
        acctmgr.setProperties(properties);

        res.setContentType("text/html");
        PrintWriter out = res.getWriter();

        IDbRecord orgrec = null;
		// The whole fragment is assembled in this buffer and written with a single println at the
		// end, after every field has been built.
		StringBuffer htmlout = new StringBuffer();
       // A failed lookup is printed to the error stream and answered with INVALID, and the method
       // returns before any form markup is written.
       try {
	      orgrec = acctmgr.getOrganization(edit_domain,organization);
       }
       catch (Exception err) {
           err.printStackTrace();
		   out.println("INVALID");
		   out.flush();
		   return;
       }

        // The form has no action, and the onSubmit script validates the Dojo widgets and always
        // returns false. The browser therefore never posts it, and the update goes through
        // updateOrganization with the completion and error callbacks named below.
        htmlout.append("        <form data-dojo-type=\"dijit/form/Form\" method=\"post\">\n");
		htmlout.append("        <script type=\"dojo/method\" event=\"onSubmit\">\n");
        htmlout.append("            if (this.validate()) {\n");
        htmlout.append("                alert(\"valid org edit - \"+dijit.byId(\"orgContactName\").value);\n");
        // Values placed inside single-quoted JavaScript strings go through escapeJs, while values
        // in HTML text and attributes go through escapeHtml, because each context needs its own
        // escaping.
        htmlout.append("                updateOrganization('"+escapeJs(sessionid)+"','"+escapeJs(domain)+"','"+escapeJs(login)+"',\n");
        htmlout.append("                           '"+escapeJs(edit_domain)+"','"+escapeJs(organization)+"',\n");
	    // The edited values are read from the widgets at submit time and URI-encoded in the
	    // browser before they are handed to updateOrganization.
	    htmlout.append("                           encodeURIComponent(dijit.byId(\"orgDesc\").value),\n");
	    htmlout.append("                           encodeURIComponent(dijit.byId(\"orgContactName\").value),\n");
	    htmlout.append("                           encodeURIComponent(dijit.byId(\"orgContactEmail\").value),\n");
	    htmlout.append("                           editOrganizationComplete,editOrganizationError);\n");
        htmlout.append("            } else {\n");
        htmlout.append("                alert('Form contains invalid data.  Please correct first');\n");
        htmlout.append("            };  // end if\n");
        htmlout.append("            return false;\n");
        htmlout.append("        </script>\n");

		// edit is done via an Ajax call - so we dont have a form context	
		// so we need to pass parameters from this form to the ajax updateOrganization via javascript
        htmlout.append("        <input type=\"hidden\" id=\"edit_sessionid\" name=\"edit_sessionid\" value=\""+escapeHtml(sessionid)+"\">\n");
        htmlout.append("        <input type=\"hidden\" id=\"edit_domain\" name=\"edit_domain\" value=\""+escapeHtml(domain)+"\">\n");
        htmlout.append("        <input type=\"hidden\" id=\"edit_login\" name=\"edit_login\" value=\""+escapeHtml(login)+"\">\n");
		
        htmlout.append("        <strong>Domain: </strong>"+escapeHtml(edit_domain)+"<br/>\n");
        htmlout.append("        <strong>Organization Name: </strong>"+escapeHtml(organization)+"<p/>\n");
        htmlout.append("        <strong>Organization Description: </strong> <input type=\"text\" required=\"true\" name=\"orgDesc\" id=\"orgDesc\" MAXLENGTH=\"80\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
		// Each value attribute is emitted only when the record holds that column, so a missing
		// description leaves the box empty, and its required flag fails validation until one is
		// entered.
		if ( orgrec.valueExists("organization.description") ) {
            htmlout.append("                                                     value=\""+escapeHtml(orgrec.get("organization.description"))+"\"\n");
		}
        htmlout.append("                                                     data-dojo-props=\"placeholder:'Description',\n");
        htmlout.append("                                                                      promptMessage:'Enter Organization Description',\n");
        htmlout.append("                                                                      style:'width: 300px'\" /><p/>\n");
        htmlout.append("        <strong>Contact Name: </strong> <input type=\"text\" required=\"true\" name=\"orgContactName\" id=\"orgContactName\" MAXLENGTH=\"40\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
		if ( orgrec.valueExists("organization.contactname") ) {
            htmlout.append("                                                     value=\""+escapeHtml(orgrec.get("organization.contactname"))+"\"\n");
		}
        htmlout.append("                                         data-dojo-props=\"placeholder:'Primary Contact Name',\n");
        htmlout.append("                                                          promptMessage:'Enter Primary Contact Name',\n");
        htmlout.append("                                                          style:'width: 300px'\" /><p/>\n");
        htmlout.append("        <strong>Contact E-mail: </strong> <input type=\"text\" required=\"true\" name=\"orgContactEmail\" id=\"orgContactEmail\" MAXLENGTH=\"40\" data-dojo-type=\"dijit/form/ValidationTextBox\"\n");
		if ( orgrec.valueExists("organization.contactemail") ) {
            htmlout.append("                                                     value=\""+escapeHtml(orgrec.get("organization.contactemail"))+"\"\n");
		}
        // The e-mail box validates with dojox.validate.isEmailAddress, so the validate() call in
        // onSubmit rejects a malformed address before updateOrganization is reached.
        htmlout.append("                                           data-dojo-props=\"validator:dojox.validate.isEmailAddress,\n");
        htmlout.append("                                                            invalidMessage:'Invalid E-mail address, please correct',\n");
        htmlout.append("                                                            placeholder:'Primary Contact E-mail',\n");
        htmlout.append("                                                            promptMessage:'Enter Primary Contact E-mail address',\n");
        htmlout.append("                                                            style:'width: 300px'\" /><p/>\n");
        htmlout.append("        <p/>\n");
        htmlout.append("        <p/>\n");
        htmlout.append("        <button data-dojo-type=\"dijit/form/Button\" type=\"submit\" name=\"submitEditOrgButton\">Submit\n");
		htmlout.append("        <script type=\"dojo/method\" event=\"onClick\" args=\"evt\">\n");
		htmlout.append("        </script>\n");
		htmlout.append("        </button>\n");
        // Close only hides the EditOrganizationDialog widget, and nothing is saved.
        htmlout.append("        <button id=\"closeEditOrgButton\" data-dojo-type=\"dijit.form.Button\">Close\n");
		htmlout.append("        <script type=\"dojo/method\" event=\"onClick\" args=\"evt\">\n");
		htmlout.append("        dijit.byId(\"EditOrganizationDialog\").hide();\n");
		htmlout.append("        </script>\n");
		htmlout.append("        </button>\n");
        htmlout.append("        </form>\n");
        
        out.println(htmlout.toString());
        out.flush();

    }

    // escapes a value for use inside a quoted javascript string within a script tag
    private static String escapeJs(Object value) {
        // String.valueOf turns null into the text null, so a missing parameter is embedded as that
        // word instead of throwing.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        // Each character is handled on its own: backslash and both quote marks get a backslash
        // prefix, angle brackets become hex escapes, and line breaks become \n and \r. E.g.
        // O'Brien</script> becomes O\'Brien\x3c/script\x3e, which cannot close the surrounding
        // script tag.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '<': sb.append("\\x3c"); break;
                case '>': sb.append("\\x3e"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}

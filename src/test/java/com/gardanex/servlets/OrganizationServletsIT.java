/*
 * Integration tests that drive the organization and dashboard servlets through WebClient over HTTP
 * and compare their trimmed answers. The BeforeAll step resets the tables, seeds a superadmin, a
 * GLOBEX admin and a GLOBEX member, and signs in a client for each. As the superadmin it then
 * creates SALES, LABS and LEGAL in GLOBEX, which start as PENDING. The tests share that state:
 * LEGAL is used for the status changes, LABS for the updates, and SALES is accepted for the lists.
 * The field helper reads stored values through the superadmin.
 */
package com.gardanex.servlets;

import static com.gardanex.servlets.WebClient.ADMIN_DOMAIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The organization and dashboard jobs of the web application, over HTTP against the running Jetty and MariaDB.
 */
class OrganizationServletsIT {

	/** Signed in as the system admin, GLOBEX's admin and a GLOBEX member */
	private static WebClient sysadmin, globexAdmin, globexMember;

	/**
	 * A client that is not signed in; its calls pass sessionid 1 by hand.
	 */
	private final WebClient web = new WebClient();

	@BeforeAll
	static void freshDatabase() throws Exception {
		WebClient.resetDatabase();
		WebClient.addAccount(ADMIN_DOMAIN, "ROOT@IMS.ORG", "Root#Pass1", "SUPERADMIN", "IMS", 90);
		WebClient.addAccount("GLOBEX", "HANK@GLOBEX.COM", "Hank#Pass1", "ADMIN", "SALES", 90);
		WebClient.addAccount("GLOBEX", "MARGE@GLOBEX.COM", "Marge#Pass1", "MEMBER", "SALES", 90);
		sysadmin = WebClient.signedIn(ADMIN_DOMAIN, "ROOT@IMS.ORG", "Root#Pass1");
		globexAdmin = WebClient.signedIn("GLOBEX", "HANK@GLOBEX.COM", "Hank#Pass1");
		globexMember = WebClient.signedIn("GLOBEX", "MARGE@GLOBEX.COM", "Marge#Pass1");
		// CreateDomainOrganization takes the target domain in acct_domain, not in the caller's own
		// domain parameter.
		for (String org : new String[] { "SALES", "LABS", "LEGAL" }) {
			sysadmin.call("CreateDomainOrganization", "acct_domain", "GLOBEX", "organization", org);
		}
	}

	private String field(String org, String fieldid) throws Exception {
		// Reads one stored column, named by fieldid, of a GLOBEX organization; an unknown
		// organization reads INVALID.
		return sysadmin.call("OrganizationFormValue", "edit_domain", "GLOBEX", "organization", org, "fieldid", fieldid);
	}

	@Test
	void createAndCheckOrganizations() throws Exception {
		assertEquals("VALID", sysadmin.call("CreateDomainOrganization", "acct_domain", "INITECH", "organization", "RND"));
		// Creating the same domain and organization twice is refused.
		assertEquals("INVALID", sysadmin.call("CreateDomainOrganization", "acct_domain", "INITECH", "organization", "RND"));
		assertEquals("PENDING", sysadmin.call("OrganizationFormValue",
				"edit_domain", "INITECH", "organization", "RND", "fieldid", "organization.status"));
		// INITECH counts as a valid domain once it has an organization; NOPE was never created.
		assertEquals("VALID", sysadmin.call("ValidDomain", "check_domain", "INITECH"));
		assertEquals("INVALID", sysadmin.call("ValidDomain", "check_domain", "NOPE"));
		assertEquals("VALID", sysadmin.call("ValidOrganization", "check_domain", "GLOBEX", "check_organization", "LABS"));
		assertEquals("INVALID", sysadmin.call("ValidOrganization", "check_domain", "GLOBEX", "check_organization", "NOPE"));
	}

	@Test
	void organizationStatusServletsNeedAnAdmin() throws Exception {
		// Before any status changes, each servlet refuses an unsigned caller that only names the
		// superadmin, a member, and an admin acting on another domain.
		for (String servlet : new String[] { "AcceptOrganization", "RejectOrganization", "DeactivateOrganization" }) {
			assertEquals("INVALID SESSION", web.get(servlet, "sessionid", "1", "domain", ADMIN_DOMAIN, "login", "ROOT@IMS.ORG",
					"acct_domain", "GLOBEX", "organization", "LEGAL"), servlet);
			assertEquals("INVALID", globexMember.call(servlet, "acct_domain", "GLOBEX", "organization", "LEGAL"));
			assertEquals("INVALID", globexAdmin.call(servlet, "acct_domain", "OTHER", "organization", "LEGAL"));
		}
		// LEGAL goes PENDING, ACTIVE, DEACTIVATED, then REJECT, with the GLOBEX admin and the
		// superadmin taking turns. A rejected organization reads REJECT, where a rejected account
		// reads REJECTED.
		assertEquals("PENDING", field("LEGAL", "organization.status"));
		assertEquals("SUCCESS", globexAdmin.call("AcceptOrganization", "acct_domain", "GLOBEX", "organization", "LEGAL"));
		assertEquals("ACTIVE", field("LEGAL", "organization.status"));
		assertEquals("SUCCESS", sysadmin.call("DeactivateOrganization", "acct_domain", "GLOBEX", "organization", "LEGAL"));
		assertEquals("DEACTIVATED", field("LEGAL", "organization.status"));
		assertEquals("SUCCESS", globexAdmin.call("RejectOrganization", "acct_domain", "GLOBEX", "organization", "LEGAL"));
		assertEquals("REJECT", field("LEGAL", "organization.status"));
	}

	@Test
	void updateOrganizationAndItsForm() throws Exception {
		// Updates take the domain and organization as edit_domain and edit_name, together with the
		// new description, contact and email.
		assertEquals("VALID", sysadmin.call("UpdateOrganization", "edit_domain", "GLOBEX", "edit_name", "LABS",
				"edit_desc", "Research Labs", "edit_contact", "Frink", "edit_email", "frink@globex.com"));
		assertEquals("Research Labs", field("LABS", "organization.description"));
		assertEquals("frink@globex.com", field("LABS", "organization.contactemail"));
		// a member may not change the organization
		assertEquals("INVALID", globexMember.call("UpdateOrganization", "edit_domain", "GLOBEX", "edit_name", "LABS",
				"edit_desc", "Marge's", "edit_contact", "Marge", "edit_email", "marge@globex.com"));
		// The description is unchanged after the member's refused update.
		assertEquals("Research Labs", field("LABS", "organization.description"));
		// the stored value is answered as text, not as a page
		assertTrue(web.contentType("OrganizationFormValue", "sessionid", "1", "domain", "GLOBEX", "login", "X",
				"edit_domain", "GLOBEX", "organization", "LABS", "fieldid", "organization.description").startsWith("text/plain"));
		// The edit form carries the stored description as an input value.
		String form = sysadmin.call("OrganizationForm", "acct_domain", "GLOBEX", "organization", "LABS");
		assertTrue(form.contains("value=\"Research Labs\""), form);
		// an organization that does not exist
		assertEquals("INVALID", sysadmin.call("UpdateOrganization", "edit_domain", "GLOBEX", "edit_name", "NOPE",
				"edit_desc", "x", "edit_contact", "x", "edit_email", "x"));
		assertEquals("INVALID", sysadmin.call("OrganizationForm", "acct_domain", "GLOBEX", "organization", "NOPE"));
		assertEquals("INVALID", field("NOPE", "organization.status"));
	}

	@Test
	void listsAndSelectBox() throws Exception {
		// Accepting SALES leaves LABS pending, so an ACTIVE filter separates the two.
		sysadmin.call("AcceptOrganization", "acct_domain", "GLOBEX", "organization", "SALES");
		String active = globexAdmin.call("OrganizationList", "acct_domain", "GLOBEX", "status", "ACTIVE", "format", "SUMMARY");
		assertTrue(active.contains("SALES") && !active.contains("LABS"), active);
		// The SUMMARY format leaves out the Admin/Contact column, which the default format
		// includes.
		assertFalse(active.contains("Admin/Contact"), active);
		String any = globexAdmin.call("OrganizationList", "acct_domain", "GLOBEX", "status", "ANY");
		assertTrue(any.contains("SALES") && any.contains("LABS") && any.contains("Admin/Contact"), any);
		// the admin domain lists every domain's organizations, with their domain
		String all = sysadmin.call("OrganizationList", "acct_domain", ADMIN_DOMAIN, "status", "PENDING");
		// SALES is absent because it was accepted above and no longer matches PENDING.
		assertTrue(all.contains("GLOBEX") && all.contains("LABS") && !all.contains("SALES"), all);
		String unknown = globexAdmin.call("OrganizationList", "acct_domain", "GLOBEX", "status", "BOGUS");
		// An unknown status gives the empty-list message rather than an error.
		assertTrue(unknown.contains("No organizations found"), unknown);
		String select = globexAdmin.call("OrganizationSelect", "acct_domain", "GLOBEX");
		// The select box offers each of the domain's organizations as an option.
		assertTrue(select.contains("<option value=\"LABS\">") && select.contains("<option value=\"SALES\">"), select);
	}

	@Test
	void applyingWithANewOrganizationCreatesItAndSuggestsIt() throws Exception {
		// The bracketed part names the domain and the rest names the organization, so this
		// application creates BIOLAB in UMBRELLA. The orgemails value is what lets the email
		// suggestion below match.
		assertEquals("SUCCESS - Profile updated", web.get("ApplyForAccount", "sessionid", "1", "organization",
				"[UMBRELLA] BIOLAB", "login", "ALICE@UMBRELLA.COM", "pw", "Alice#Pass1", "fn", "Alice", "ln", "Abernathy",
				"orgdesc", "Bio Lab", "orgemails", "@umbrella.com"));
		assertEquals("VALID", sysadmin.call("ValidOrganization", "check_domain", "UMBRELLA", "check_organization", "BIOLAB"));
		String byName = web.get("OrganizationSuggestionList", "sessionid", "1", "organization", "BIO");
		// A name prefix suggests the organization as a selectOrganization call with its domain,
		// name and description.
		assertTrue(byName.contains("selectOrganization('UMBRELLA','BIOLAB','Bio Lab')"), byName);
		String byMail = web.get("OrganizationSuggestionList", "sessionid", "1", "email", "bob@umbrella.com");
		assertTrue(byMail.contains("BIOLAB"), byMail);
		// A prefix that matches nothing gives an empty body.
		assertEquals("", web.get("OrganizationSuggestionList", "sessionid", "1", "organization", "ZZZ"));
	}

	@Test
	void dashboards() throws Exception {
		// INITECH gives the superadmin's summary a second domain, and Bart's application gives
		// both to-do lists a pending account.
		WebClient.addAccount("INITECH", "PETER@INITECH.COM", "Peter#Pass1", "MEMBER", "TPS", 90);
		web.get("ApplyForAccount", "sessionid", "1", "organization", "GLOBEX", "login", "BART@GLOBEX.COM",
				"pw", "Bart#Pass1", "fn", "Bart", "ln", "S");
		String mine = globexAdmin.call("UserSummaryInfo");
		// The domain admin's summary is limited to GLOBEX, while the superadmin's covers every
		// domain.
		assertTrue(mine.contains("Domain: GLOBEX") && !mine.contains("INITECH"), mine);
		String all = sysadmin.call("UserSummaryInfo");
		assertTrue(all.contains("Domain: GLOBEX") && all.contains("Domain: INITECH"), all);
		String orgs = sysadmin.call("OrganizationSummaryInfo");
		assertTrue(orgs.contains("GLOBEX"), orgs);
		String todo = globexAdmin.call("ToDoTasks");
		assertTrue(todo.contains("BART@GLOBEX.COM"), todo);
		String admintodo = sysadmin.call("ToDoTasks");
		// The superadmin's to-do list also shows LABS, which is still a pending organization.
		assertTrue(admintodo.contains("BART@GLOBEX.COM") && admintodo.contains("LABS"), admintodo);
	}
}

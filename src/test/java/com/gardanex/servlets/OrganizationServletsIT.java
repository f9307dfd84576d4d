/*
 * Runs the organization and dashboard servlets over HTTP through a WebClient and compares each
 * trimmed reply with what the page expects. A one-time setup empties the database, stores three
 * accounts and creates the GLOBEX organizations SALES, LABS and LEGAL, and every test works on
 * these same rows. Several tests change them: SALES is accepted, LEGAL moves through its statuses
 * and LABS gets new details but stays PENDING. Each call sends a caller's sessionid, domain and
 * login pairs, merged with the servlet's own parameters by with().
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

	/**
	 * Caller pairs for the SUPERADMIN account that freshDatabase stores in the admin domain.
	 */
	private static final String[] SYSADMIN = { "sessionid", "1", "domain", ADMIN_DOMAIN, "login", "ROOT@IMS.ORG" };
	/**
	 * Caller pairs for the GLOBEX account stored with the ADMIN role.
	 */
	private static final String[] GLOBEX_ADMIN = { "sessionid", "1", "domain", "GLOBEX", "login", "HANK@GLOBEX.COM" };
	/**
	 * Caller pairs for the GLOBEX account stored with only the MEMBER role, which the status
	 * servlets must refuse.
	 */
	private static final String[] GLOBEX_MEMBER = { "sessionid", "1", "domain", "GLOBEX", "login", "MARGE@GLOBEX.COM" };

	/**
	 * JUnit Jupiter makes a new instance for each test method by default, so each test gets its
	 * own client and cookie store.
	 */
	private final WebClient web = new WebClient();

	@BeforeAll
	static void freshDatabase() throws Exception {
		// Dropping and recreating the tables first means earlier runs leave no rows that could
		// change the expected replies.
		WebClient.resetDatabase();
		WebClient.addAccount(ADMIN_DOMAIN, "ROOT@IMS.ORG", "Root#Pass1", "SUPERADMIN", "IMS", 90);
		WebClient.addAccount("GLOBEX", "HANK@GLOBEX.COM", "Hank#Pass1", "ADMIN", "SALES", 90);
		WebClient.addAccount("GLOBEX", "MARGE@GLOBEX.COM", "Marge#Pass1", "MEMBER", "SALES", 90);
		WebClient web = new WebClient();
		for (String org : new String[] { "SALES", "LABS", "LEGAL" }) {
			// The replies are not checked here, but later tests rely on all three organizations
			// existing in PENDING state.
			web.get("CreateDomainOrganization", with(SYSADMIN, "acct_domain", "GLOBEX", "organization", org));
		}
	}

	/**
	 * Joins the caller's name/value pairs with the extra pairs, caller first; for example,
	 * SYSADMIN's 6 entries plus 4 more give 10, still alternating name and value for WebClient's
	 * query string.
	 */
	private static String[] with(String[] who, String... more) {
		String[] all = new String[who.length + more.length];
		System.arraycopy(who, 0, all, 0, who.length);
		System.arraycopy(more, 0, all, who.length, more.length);
		return all;
	}

	/**
	 * Reads one field of a GLOBEX organization as the superadmin; the reply is the bare value,
	 * such as "PENDING", or "INVALID" for an organization that does not exist.
	 */
	private String field(String org, String fieldid) throws Exception {
		return web.get("OrganizationFormValue",
				with(SYSADMIN, "edit_domain", "GLOBEX", "organization", org, "fieldid", fieldid));
	}

	@Test
	void createAndCheckOrganizations() throws Exception {
		// A first create succeeds, the same name again is refused, and the new organization starts
		// PENDING.
		assertEquals("VALID", web.get("CreateDomainOrganization", with(SYSADMIN, "acct_domain", "INITECH", "organization", "RND")));
		assertEquals("INVALID", web.get("CreateDomainOrganization", with(SYSADMIN, "acct_domain", "INITECH", "organization", "RND")));
		assertEquals("PENDING", web.get("OrganizationFormValue",
				with(SYSADMIN, "edit_domain", "INITECH", "organization", "RND", "fieldid", "organization.status")));
		// INITECH holds the organization just created, while NOPE has no rows at all.
		assertEquals("VALID", web.get("ValidDomain", with(SYSADMIN, "check_domain", "INITECH")));
		assertEquals("INVALID", web.get("ValidDomain", with(SYSADMIN, "check_domain", "NOPE")));
		assertEquals("VALID", web.get("ValidOrganization", with(SYSADMIN, "check_domain", "GLOBEX", "check_organization", "LABS")));
		assertEquals("INVALID", web.get("ValidOrganization", with(SYSADMIN, "check_domain", "GLOBEX", "check_organization", "NOPE")));
	}

	@Test
	void organizationStatusServletsNeedAnAdmin() throws Exception {
		// A plain member of the domain and an admin acting on another domain are both refused by
		// all three servlets, and LEGAL must still be PENDING afterwards.
		for (String servlet : new String[] { "AcceptOrganization", "RejectOrganization", "DeactivateOrganization" }) {
			assertEquals("INVALID", web.get(servlet, with(GLOBEX_MEMBER, "acct_domain", "GLOBEX", "organization", "LEGAL")));
			assertEquals("INVALID", web.get(servlet, with(GLOBEX_ADMIN, "acct_domain", "OTHER", "organization", "LEGAL")));
		}
		assertEquals("PENDING", field("LEGAL", "organization.status"));
		// From here each step depends on the status the step before it left: PENDING to ACTIVE by
		// the domain admin, then DEACTIVATED by the superadmin, then REJECT.
		assertEquals("SUCCESS", web.get("AcceptOrganization", with(GLOBEX_ADMIN, "acct_domain", "GLOBEX", "organization", "LEGAL")));
		assertEquals("ACTIVE", field("LEGAL", "organization.status"));
		assertEquals("SUCCESS", web.get("DeactivateOrganization", with(SYSADMIN, "acct_domain", "GLOBEX", "organization", "LEGAL")));
		assertEquals("DEACTIVATED", field("LEGAL", "organization.status"));
		assertEquals("SUCCESS", web.get("RejectOrganization", with(GLOBEX_ADMIN, "acct_domain", "GLOBEX", "organization", "LEGAL")));
		assertEquals("REJECT", field("LEGAL", "organization.status"));
	}

	@Test
	void updateOrganizationAndItsForm() throws Exception {
		// The edit_ parameters name the domain and organization; the new description and email are
		// read back field by field and in the rendered form.
		assertEquals("VALID", web.get("UpdateOrganization", with(SYSADMIN, "edit_domain", "GLOBEX", "edit_name", "LABS",
				"edit_desc", "Research Labs", "edit_contact", "Frink", "edit_email", "frink@globex.com")));
		assertEquals("Research Labs", field("LABS", "organization.description"));
		assertEquals("frink@globex.com", field("LABS", "organization.contactemail"));
		String form = web.get("OrganizationForm", with(SYSADMIN, "acct_domain", "GLOBEX", "organization", "LABS"));
		assertTrue(form.contains("value=\"Research Labs\""), form);
		// an organization that does not exist
		assertEquals("INVALID", web.get("UpdateOrganization", with(SYSADMIN, "edit_domain", "GLOBEX", "edit_name", "NOPE",
				"edit_desc", "x", "edit_contact", "x", "edit_email", "x")));
		// An unknown organization gives INVALID from the form servlet and from the single-field
		// servlet alike.
		assertEquals("INVALID", web.get("OrganizationForm", with(SYSADMIN, "acct_domain", "GLOBEX", "organization", "NOPE")));
		assertEquals("INVALID", field("NOPE", "organization.status"));
	}

	@Test
	void listsAndSelectBox() throws Exception {
		// Accepts SALES so the ACTIVE filter can show SALES and not LABS, which stays PENDING; the
		// reply is ignored.
		web.get("AcceptOrganization", with(SYSADMIN, "acct_domain", "GLOBEX", "organization", "SALES"));
		String active = web.get("OrganizationList", with(GLOBEX_ADMIN, "acct_domain", "GLOBEX", "status", "ACTIVE", "format", "SUMMARY"));
		assertTrue(active.contains("SALES") && !active.contains("LABS"), active);
		// The SUMMARY format leaves out the Admin/Contact column that the default format shows at
		// the next check.
		assertFalse(active.contains("Admin/Contact"), active);
		String any = web.get("OrganizationList", with(GLOBEX_ADMIN, "acct_domain", "GLOBEX", "status", "ANY"));
		assertTrue(any.contains("SALES") && any.contains("LABS") && any.contains("Admin/Contact"), any);
		// the admin domain lists every domain's organizations, with their domain
		String all = web.get("OrganizationList", with(SYSADMIN, "acct_domain", ADMIN_DOMAIN, "status", "PENDING"));
		// Listed from the admin domain, the rows carry their domain; SALES is absent because it
		// was accepted above.
		assertTrue(all.contains("GLOBEX") && all.contains("LABS") && !all.contains("SALES"), all);
		String unknown = web.get("OrganizationList", with(GLOBEX_ADMIN, "acct_domain", "GLOBEX", "status", "BOGUS"));
		// A status name the servlet does not know gives the empty-list message, not an error.
		assertTrue(unknown.contains("No organizations found"), unknown);
		String select = web.get("OrganizationSelect", with(GLOBEX_ADMIN, "acct_domain", "GLOBEX"));
		// Each option's value is the organization name.
		assertTrue(select.contains("<option value=\"LABS\">") && select.contains("<option value=\"SALES\">"), select);
	}

	@Test
	void applyingWithANewOrganizationCreatesItAndSuggestsIt() throws Exception {
		// No caller pairs here, only a sessionid; "[UMBRELLA] BIOLAB" names the domain in brackets
		// and then the organization, as the next check shows, and orgemails is what the email
		// lookup below matches on.
		assertEquals("SUCCESS - Profile updated", web.get("ApplyForAccount", "sessionid", "1", "organization",
				"[UMBRELLA] BIOLAB", "login", "ALICE@UMBRELLA.COM", "pw", "Alice#Pass1", "fn", "Alice", "ln", "Abernathy",
				"orgdesc", "Bio Lab", "orgemails", "@umbrella.com"));
		assertEquals("VALID", web.get("ValidOrganization", with(SYSADMIN, "check_domain", "UMBRELLA", "check_organization", "BIOLAB")));
		String byName = web.get("OrganizationSuggestionList", "sessionid", "1", "organization", "BIO");
		// A suggestion is a selectOrganization call with the domain, the name and the orgdesc
		// given at application.
		assertTrue(byName.contains("selectOrganization('UMBRELLA','BIOLAB','Bio Lab')"), byName);
		String byMail = web.get("OrganizationSuggestionList", "sessionid", "1", "email", "bob@umbrella.com");
		assertTrue(byMail.contains("BIOLAB"), byMail);
		// No match gives an empty body.
		assertEquals("", web.get("OrganizationSuggestionList", "sessionid", "1", "organization", "ZZZ"));
	}

	@Test
	void dashboards() throws Exception {
		// Adds a second domain so the summaries can show whether other domains are left out.
		WebClient.addAccount("INITECH", "PETER@INITECH.COM", "Peter#Pass1", "MEMBER", "TPS", 90);
		// Bart's application into GLOBEX is what both to-do lists below are expected to show.
		web.get("ApplyForAccount", "sessionid", "1", "organization", "GLOBEX", "login", "BART@GLOBEX.COM",
				"pw", "Bart#Pass1", "fn", "Bart", "ln", "S");
		String mine = web.get("UserSummaryInfo", GLOBEX_ADMIN);
		// A domain admin sees only their own domain's counts; the superadmin sees every domain.
		assertTrue(mine.contains("Domain: GLOBEX") && !mine.contains("INITECH"), mine);
		String all = web.get("UserSummaryInfo", SYSADMIN);
		assertTrue(all.contains("Domain: GLOBEX") && all.contains("Domain: INITECH"), all);
		String orgs = web.get("OrganizationSummaryInfo", SYSADMIN);
		assertTrue(orgs.contains("GLOBEX"), orgs);
		String todo = web.get("ToDoTasks", GLOBEX_ADMIN);
		assertTrue(todo.contains("BART@GLOBEX.COM"), todo);
		String admintodo = web.get("ToDoTasks", SYSADMIN);
		// The superadmin's to-do list also holds LABS, which no test accepts.
		assertTrue(admintodo.contains("BART@GLOBEX.COM") && admintodo.contains("LABS"), admintodo);
	}
}

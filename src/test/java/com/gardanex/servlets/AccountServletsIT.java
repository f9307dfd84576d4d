/*
 * Integration tests that drive the account servlets over HTTP through WebClient, each call naming
 * a servlet followed by parameter name and value pairs and comparing the plain-text reply. The
 * database is reset once before all tests and seeded with three accounts that all tests share.
 * Tests that change a password or a status do so on accounts they add themselves, so the seeded
 * accounts keep their passwords and status for the other tests. Signing in goes through NewUser
 * and then SignIn, and later calls rely on the session id the client holds after that.
 */
package com.gardanex.servlets;

import static com.gardanex.servlets.WebClient.ADMIN_DOMAIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The account jobs of the web application, over HTTP against the running Jetty and MariaDB.
 */
class AccountServletsIT {

	@BeforeAll
	static void freshDatabase() throws Exception {
		WebClient.resetDatabase();
		// The admin-domain account with the SUPERADMIN role acts as system admin, and the second
		// account holds ADMIN in its own domain; both are needed by the status tests.
		WebClient.addAccount(ADMIN_DOMAIN, "ROOT@IMS.ORG", "Root#Pass1", "SUPERADMIN", "IMS", 90);
		WebClient.addAccount("ACME", "BOSS@ACME.COM", "Boss#Pass1", "MEMBER,ADMIN", "LABS", 90);
		// The negative last argument leaves this account already expired, which signInRules relies
		// on.
		WebClient.addAccount("ACME", "OLD@ACME.COM", "Old#Pass1", "MEMBER", "LABS", -2);
	}

	/**
	 * NewUser first sets up a session for the login; SignIn then passes the session id the client
	 * holds after that call.
	 */
	private static String signIn(WebClient web, String domain, String login, String pw) throws Exception {
		web.get("NewUser", "sessionid", "-", "domain", "PUBLIC", "login", login, "password", pw);
		return web.get("SignIn", "domain", domain, "login", login, "password", pw, "sessionid", web.sessionId());
	}

	@Test
	void applySignInAndCheckLogin() throws Exception {
		WebClient web = new WebClient();
		// Before anyone applies, the login is unknown and comes back INVALID.
		assertEquals("INVALID", web.get("CheckLogin", "sessionid", "1", "login", "NEW@ACME.COM"));
		assertEquals("SUCCESS - Profile updated", web.get("ApplyForAccount", "sessionid", "1", "organization", "ACME",
				"login", "NEW@ACME.COM", "pw", "New#Pass1", "fn", "Nina", "ln", "Newman", "city", "Boston"));
		// The lower-case login is still found, so CheckLogin does not depend on case.
		assertEquals("VALID", web.get("CheckLogin", "sessionid", "1", "login", "new@acme.com"));
		// the applied account expires within a day
		assertEquals("NEAREXPIRED 1 days", signIn(web, "ACME", "NEW@ACME.COM", "New#Pass1"));
		// A freshly applied account stays PENDING even though it can already sign in with an
		// expiry warning.
		assertEquals("PENDING", web.get("UserAccountFormValue", "domain", "ACME", "login", "NEW@ACME.COM", "sessionid",
				"1", "edit_domain", "ACME", "edit_login", "NEW@ACME.COM", "fieldid", "useraccount.userstatus"));
	}

	@Test
	void signInRules() throws Exception {
		WebClient web = new WebClient();
		assertEquals("VALID", signIn(web, "ACME", "BOSS@ACME.COM", "Boss#Pass1"));
		// signing in again gives the session a new id
		String sid = web.sessionId();
		assertEquals("VALID", signIn(web, "ACME", "BOSS@ACME.COM", "Boss#Pass1"));
		assertNotEquals(sid, web.sessionId());
		// a password may hold the characters that separate query parameters
		WebClient.addAccount("ACME", "AMP@ACME.COM", "R&D=Pass1", "MEMBER", "LABS", 90);
		assertEquals("VALID", signIn(web, "ACME", "AMP@ACME.COM", "R&D=Pass1"));
		// A wrong password and a domain the account is not in both give INVALID.
		assertEquals("INVALID", signIn(web, "ACME", "BOSS@ACME.COM", "wrong"));
		assertEquals("INVALID", signIn(web, "OTHER", "BOSS@ACME.COM", "Boss#Pass1"));
		// an expired account stays out
		assertEquals("INVALID", signIn(web, "ACME", "OLD@ACME.COM", "Old#Pass1"));
		// A SignIn without a password gives MISSING, not INVALID.
		assertEquals("MISSING", web.get("SignIn", "domain", "ACME", "login", "BOSS@ACME.COM", "sessionid", "1"));
	}

	@Test
	void passwordStrengthAndNewUser() throws Exception {
		WebClient web = new WebClient();
		assertEquals("MET", web.get("CheckPWStrength", "sessionid", "1", "domain", "ACME", "login", "X", "pw", "Abc#1234"));
		// A weak password gives NOTMET followed by a code after the bar, and a strong one gives
		// MET.
		assertEquals("NOTMET|0010", web.get("CheckPWStrength", "sessionid", "1", "domain", "ACME", "login", "X", "pw", "abc1"));
		assertEquals("VALID", web.get("NewUser", "sessionid", "1", "domain", "PUBLIC", "login", "X", "password", "p"));
		// NewUser without a domain gives MISSING.
		assertEquals("MISSING", web.get("NewUser", "sessionid", "1", "login", "X", "password", "p"));
	}

	@Test
	void resetOwnPasswordNeedsTheContainersSession() throws Exception {
		WebClient.addAccount("ACME", "PW@ACME.COM", "Pw#Pass11", "MEMBER", "LABS", 90);
		WebClient web = new WebClient();
		assertEquals("VALID", signIn(web, "ACME", "PW@ACME.COM", "Pw#Pass11"));
		// ResetPW accepts only the session id the client got when signing in; any other value is
		// refused with the expiry message.
		assertEquals("INVALID - session may have expired",
				web.get("ResetPW", "domain", "ACME", "login", "PW@ACME.COM", "sessionid", "other", "pw", "Pw#Pass22"));
		assertEquals("VALID",
				web.get("ResetPW", "domain", "ACME", "login", "PW@ACME.COM", "sessionid", web.sessionId(), "pw", "Pw#Pass22"));
		// Fresh clients with no earlier session prove that the old password no longer works and
		// the new one does.
		assertEquals("INVALID", signIn(new WebClient(), "ACME", "PW@ACME.COM", "Pw#Pass11"));
		assertEquals("VALID", signIn(new WebClient(), "ACME", "PW@ACME.COM", "Pw#Pass22"));
	}

	@Test
	void postPathChecksTheSessionThenUpdatesProfile() throws Exception {
		// a POST loads the configuration of the site named by its domain: DEFAULT is config/ itself
		WebClient.addAccount("DEFAULT", "PRO@ACME.COM", "Pro#Pass1", "MEMBER", "LABS", 90);
		WebClient web = new WebClient();
		String[] me = { "domain", "DEFAULT", "login", "PRO@ACME.COM" };
		// no profile in the session yet
		assertEquals("DATABASE ERROR VALIDATING USER SESSION",
				web.post("UpdateProfile", me[0], me[1], me[2], me[3], "sessionid", "s1", "city", "Paris"));
		assertEquals("VALID", signIn(web, "DEFAULT", "PRO@ACME.COM", "Pro#Pass1"));
		String sid = web.sessionId();
		// Even after signing in, a forged session id is refused; only the id from the sign-in
		// passes.
		assertEquals("INVALID SESSION", web.post("UpdateProfile", me[0], me[1], me[2], me[3], "sessionid", "forged", "city", "Paris"));
		assertEquals("SUCCESS - Profile updated",
				web.post("UpdateProfile", me[0], me[1], me[2], me[3], "sessionid", sid, "city", "Paris"));
		// the session still holds the profile with its session id: the next POST passes
		assertEquals("Paris", web.post("UserAccountFormValue", me[0], me[1], me[2], me[3], "sessionid", sid,
				"edit_domain", "DEFAULT", "edit_login", "PRO@ACME.COM", "fieldid", "useraccount.city"));
	}

	@Test
	void userListFindsMembersOfAnOrganizationInTheMiddle() throws Exception {
		// LABS sits in the middle of the organization list, so the user list must match an
		// organization inside a comma list and not only at its start or end.
		WebClient.addAccount("ACME", "MID@ACME.COM", "Mid#Pass1", "MEMBER", "ALPHA,LABS,ZETA", 90);
		WebClient web = new WebClient();
		// The system admin first creates the LABS organization in the domain so that the list has
		// an organization to query.
		web.get("CreateDomainOrganization", "sessionid", "1", "domain", ADMIN_DOMAIN, "login", "ROOT@IMS.ORG",
				"acct_domain", "ACME", "organization", "LABS");
		String list = web.get("UserList", "sessionid", "1", "domain", "ACME", "login", "BOSS@ACME.COM",
				"acct_domain", "ACME", "organization", "LABS");
		assertTrue(list.contains("MID@ACME.COM"), list);
		// Both the member with LABS in the middle and the admin whose only organization is LABS
		// must be listed.
		assertTrue(list.contains("BOSS@ACME.COM"), list);
	}

	@Test
	void userStatusServletsNeedAnAdmin() throws Exception {
		WebClient.addAccount("ACME", "U1@ACME.COM", "U1#Pass11", "MEMBER", "LABS", 90);
		WebClient web = new WebClient();
		// The target account is shared by every call; the acting account's domain and login pairs
		// are put in front of it with concat.
		String[] target = { "sessionid", "1", "acct_domain", "ACME", "acct_login", "U1@ACME.COM" };
		String[] member = { "domain", "ACME", "login", "OLD@ACME.COM" };
		String[] otherAdmin = { "domain", "OTHER", "login", "BOSS@ACME.COM" };
		String[] domainAdmin = { "domain", "ACME", "login", "BOSS@ACME.COM" };
		String[] sysAdmin = { "domain", ADMIN_DOMAIN, "login", "ROOT@IMS.ORG" };
		// Each of the four status servlets refuses a plain member and an admin named under another
		// domain.
		for (String servlet : new String[] { "AcceptUserAccount", "RejectUserAccount", "DeactivateUserAccount",
				"ResetPWUserAccount" }) {
			assertEquals("INVALID", web.get(servlet, concat(member, target)), servlet);
			assertEquals("INVALID", web.get(servlet, concat(otherAdmin, target)), servlet);
		}
		// A domain admin and the system admin may both change status, and the chain moves the
		// account through REJECTED, ACTIVE, SUSPENDED and PWRESET.
		assertEquals("SUCCESS", web.get("RejectUserAccount", concat(domainAdmin, target)));
		assertEquals("REJECTED", status("U1@ACME.COM"));
		assertEquals("SUCCESS", web.get("AcceptUserAccount", concat(sysAdmin, target)));
		assertEquals("ACTIVE", status("U1@ACME.COM"));
		assertEquals("SUCCESS", web.get("DeactivateUserAccount", concat(domainAdmin, target)));
		assertEquals("SUSPENDED", status("U1@ACME.COM"));
		assertEquals("SUCCESS", web.get("ResetPWUserAccount", concat(sysAdmin, target)));
		assertEquals("PWRESET", status("U1@ACME.COM"));
		// After a password reset by an admin, the old password no longer signs in.
		assertEquals("INVALID", signIn(new WebClient(), "ACME", "U1@ACME.COM", "U1#Pass11"));
	}

	/**
	 * Reads the status field through UserAccountFormValue with a new client and session id 1, as
	 * the other read-only requests here do.
	 */
	private static String status(String login) throws Exception {
		return new WebClient().get("UserAccountFormValue", "domain", "ACME", "login", login, "sessionid", "1",
				"edit_domain", "ACME", "edit_login", login, "fieldid", "useraccount.userstatus");
	}

	/**
	 * Joins two arrays of name and value pairs in order, so the acting account comes before the
	 * target's parameters.
	 */
	private static String[] concat(String[] a, String[] b) {
		String[] all = new String[a.length + b.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}
}

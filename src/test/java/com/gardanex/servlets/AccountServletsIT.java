/*
 * Integration tests that drive the account servlets through WebClient over HTTP and compare their
 * trimmed plain-text answers, such as VALID, INVALID, MISSING or SUCCESS. The BeforeAll step
 * resets both tables once for the class and seeds a superadmin in the admin domain, an ACME admin
 * and an already expired ACME member. The tests then share that database, and each adds its own
 * accounts under logins no other test uses, so their results do not depend on run order. Sessions
 * come from WebClient.signIn or signedIn, which read the container's session cookie.
 */
package com.gardanex.servlets;

import static com.gardanex.servlets.WebClient.ADMIN_DOMAIN;
import static com.gardanex.servlets.WebClient.concat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.database.accounts.UserAccountDbImpl;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The account jobs of the web application, over HTTP against the running Jetty and MariaDB.
 */
class AccountServletsIT {

	@BeforeAll
	static void freshDatabase() throws Exception {
		WebClient.resetDatabase();
		WebClient.addAccount(ADMIN_DOMAIN, "ROOT@IMS.ORG", "Root#Pass1", "SUPERADMIN", "IMS", 90);
		WebClient.addAccount("ACME", "BOSS@ACME.COM", "Boss#Pass1", "MEMBER,ADMIN", "LABS", 90);
		// Minus two days puts the expiry date in the past, so signInRules expects this account to
		// be refused.
		WebClient.addAccount("ACME", "OLD@ACME.COM", "Old#Pass1", "MEMBER", "LABS", -2);
	}

	@Test
	void applySignInAndCheckLogin() throws Exception {
		WebClient web = new WebClient();
		// An unknown login is INVALID; after the application the same login, typed in lower case,
		// is VALID, so the check ignores case.
		assertEquals("INVALID", web.get("CheckLogin", "sessionid", "1", "login", "NEW@ACME.COM"));
		assertEquals("SUCCESS - Profile updated", web.get("ApplyForAccount", "sessionid", "1", "organization", "ACME",
				"login", "NEW@ACME.COM", "pw", "New#Pass1", "fn", "Nina", "ln", "Newman", "city", "Boston"));
		assertEquals("VALID", web.get("CheckLogin", "sessionid", "1", "login", "new@acme.com"));
		// the applied account expires within a day
		assertEquals("NEAREXPIRED 1 days", web.signIn("ACME", "NEW@ACME.COM", "New#Pass1"));
		// Sign-in worked, yet the stored status of an applied account reads PENDING rather than
		// ACTIVE.
		assertEquals("PENDING", web.get("UserAccountFormValue", "domain", "ACME", "login", "NEW@ACME.COM", "sessionid",
				web.sessionId(), "edit_domain", "ACME", "edit_login", "NEW@ACME.COM", "fieldid", "useraccount.userstatus"));
	}

	@Test
	void signInRules() throws Exception {
		WebClient web = new WebClient();
		assertEquals("VALID", web.signIn("ACME", "BOSS@ACME.COM", "Boss#Pass1"));
		// signing in again gives the session a new id
		String sid = web.sessionId();
		assertEquals("VALID", web.signIn("ACME", "BOSS@ACME.COM", "Boss#Pass1"));
		assertNotEquals(sid, web.sessionId());
		// a password may hold the characters that separate query parameters
		WebClient.addAccount("ACME", "AMP@ACME.COM", "R&D=Pass1", "MEMBER", "LABS", 90);
		assertEquals("VALID", web.signIn("ACME", "AMP@ACME.COM", "R&D=Pass1"));
		assertEquals("INVALID", web.signIn("ACME", "BOSS@ACME.COM", "wrong"));
		// the stored, secured value is no password
		assertEquals("INVALID", web.signIn("ACME", "BOSS@ACME.COM", UserAccountDbImpl.securePassword("ACME", "BOSS@ACME.COM", "Boss#Pass1")));
		// The right login and password under another domain is refused, so the domain is part of
		// the account's key.
		assertEquals("INVALID", web.signIn("OTHER", "BOSS@ACME.COM", "Boss#Pass1"));
		// an expired account stays out
		assertEquals("INVALID", web.signIn("ACME", "OLD@ACME.COM", "Old#Pass1"));
		// A request that leaves out the password gets MISSING, which is distinct from INVALID for
		// a wrong one.
		assertEquals("MISSING", web.get("SignIn", "domain", "ACME", "login", "BOSS@ACME.COM", "sessionid", "1"));
	}

	@Test
	void passwordStrengthAndNewUser() throws Exception {
		WebClient web = new WebClient();
		assertEquals("MET", web.get("CheckPWStrength", "sessionid", "1", "domain", "ACME", "login", "X", "pw", "Abc#1234"));
		// A weak password gets NOTMET with a flag string after the bar; the test only compares
		// that string literally.
		assertEquals("NOTMET|0010", web.get("CheckPWStrength", "sessionid", "1", "domain", "ACME", "login", "X", "pw", "abc1"));
		assertEquals("VALID", web.get("NewUser", "sessionid", "1", "domain", "PUBLIC", "login", "X", "password", "p"));
		// Without a domain parameter NewUser answers MISSING. WebClient.signIn calls it with
		// PUBLIC only to open the session.
		assertEquals("MISSING", web.get("NewUser", "sessionid", "1", "login", "X", "password", "p"));
	}

	@Test
	void resetOwnPasswordNeedsTheContainersSession() throws Exception {
		WebClient.addAccount("ACME", "PW@ACME.COM", "Pw#Pass11", "MEMBER", "LABS", 90);
		WebClient web = new WebClient();
		assertEquals("VALID", web.signIn("ACME", "PW@ACME.COM", "Pw#Pass11"));
		// Form-posted, but with a sessionid that is not the container's, so the reset is refused
		// and the account keeps its old password.
		assertEquals("INVALID - session may have expired",
				web.postForm("ResetPW", "domain", "ACME", "login", "PW@ACME.COM", "sessionid", "other", "pw", "Pw#Pass22"));
		// the new password is not taken from a URL
		assertEquals("MISSING",
				web.get("ResetPW", "domain", "ACME", "login", "PW@ACME.COM", "sessionid", web.sessionId(), "pw", "Pw#Pass22"));
		assertEquals("VALID",
				web.postForm("ResetPW", "domain", "ACME", "login", "PW@ACME.COM", "sessionid", web.sessionId(), "pw", "Pw#Pass22"));
		// Fresh clients carry no cookie from web, so these sign-ins test only the stored password:
		// the old one fails and the new one works.
		assertEquals("INVALID", new WebClient().signIn("ACME", "PW@ACME.COM", "Pw#Pass11"));
		assertEquals("VALID", new WebClient().signIn("ACME", "PW@ACME.COM", "Pw#Pass22"));
	}

	@Test
	void postPathChecksTheSessionThenUpdatesProfile() throws Exception {
		// a POST loads the configuration of the site named by its domain: DEFAULT is config/ itself
		WebClient.addAccount("DEFAULT", "PRO@ACME.COM", "Pro#Pass1", "MEMBER", "LABS", 90);
		WebClient web = new WebClient();
		String[] me = { "domain", "DEFAULT", "login", "PRO@ACME.COM" };
		// no profile in the session yet
		assertEquals("INVALID SESSION",
				web.post("UpdateProfile", me[0], me[1], me[2], me[3], "sessionid", "s1", "city", "Paris"));
		assertEquals("VALID", web.signIn("DEFAULT", "PRO@ACME.COM", "Pro#Pass1"));
		String sid = web.sessionId();
		// After sign-in a sessionid that differs from the container's is still refused.
		assertEquals("INVALID SESSION", web.post("UpdateProfile", me[0], me[1], me[2], me[3], "sessionid", "forged", "city", "Paris"));
		assertEquals("SUCCESS - Profile updated",
				web.post("UpdateProfile", me[0], me[1], me[2], me[3], "sessionid", sid, "city", "Paris"));
		// the session still holds the profile with its session id: the next POST passes
		assertEquals("Paris", web.post("UserAccountFormValue", me[0], me[1], me[2], me[3], "sessionid", sid,
				"edit_domain", "DEFAULT", "edit_login", "PRO@ACME.COM", "fieldid", "useraccount.city"));
	}

	@Test
	void userListFindsMembersOfAnOrganizationInTheMiddle() throws Exception {
		// LABS sits in the middle of the comma list, so UserList must match an organization at any
		// position, not only the first or last; BOSS has LABS alone.
		WebClient.addAccount("ACME", "MID@ACME.COM", "Mid#Pass1", "MEMBER", "ALPHA,LABS,ZETA", 90);
		WebClient web = new WebClient();
		// The answer of this call is not checked.
		web.get("CreateDomainOrganization", "sessionid", "1", "domain", ADMIN_DOMAIN, "login", "ROOT@IMS.ORG",
				"acct_domain", "ACME", "organization", "LABS");
		String list = web.get("UserList", "sessionid", "1", "domain", "ACME", "login", "BOSS@ACME.COM",
				"acct_domain", "ACME", "organization", "LABS");
		assertTrue(list.contains("MID@ACME.COM"), list);
		assertTrue(list.contains("BOSS@ACME.COM"), list);
	}

	@Test
	void userStatusServletsNeedAnAdminsSession() throws Exception {
		WebClient.addAccount("ACME", "U1@ACME.COM", "U1#Pass11", "MEMBER", "LABS", 90);
		WebClient.addAccount("ACME", "U2@ACME.COM", "U2#Pass11", "MEMBER", "LABS", 90);
		// Three clients with different roles; signedIn throws if any of these sign-ins does not
		// answer VALID.
		WebClient member = WebClient.signedIn("ACME", "U2@ACME.COM", "U2#Pass11");
		WebClient domainAdmin = WebClient.signedIn("ACME", "BOSS@ACME.COM", "Boss#Pass1");
		WebClient sysAdmin = WebClient.signedIn(ADMIN_DOMAIN, "ROOT@IMS.ORG", "Root#Pass1");
		String[] target = { "acct_domain", "ACME", "acct_login", "U1@ACME.COM" };
		// Each of the four servlets is refused in four ways before any status changes, so U1 is
		// still ACTIVE when the sequence below starts.
		for (String servlet : new String[] { "AcceptUserAccount", "RejectUserAccount", "DeactivateUserAccount",
				"ResetPWUserAccount" }) {
			// naming the admin domain or an admin is not enough: the session must be theirs
			assertEquals("INVALID SESSION", new WebClient().get(servlet, concat(new String[] { "sessionid", "1",
					"domain", ADMIN_DOMAIN, "login", "ROOT@IMS.ORG" }, target)), servlet);
			// The domain admin's own session id does not help when the request names the admin
			// domain, because the domain and login must match the signed-in account.
			assertEquals("INVALID SESSION", domainAdmin.get(servlet, concat(new String[] { "sessionid",
					domainAdmin.sessionId(), "domain", ADMIN_DOMAIN, "login", "BOSS@ACME.COM" }, target)), servlet);
			// A member's valid session is refused, and so is an admin acting on a domain other
			// than their own.
			assertEquals("INVALID", member.call(servlet, target), servlet);
			assertEquals("INVALID", domainAdmin.call(servlet, "acct_domain", "OTHER", "acct_login", "U1@ACME.COM"), servlet);
		}
		// The domain admin and the superadmin take turns, so each status change is shown to work
		// for both: REJECTED, then ACTIVE, SUSPENDED and PWRESET.
		assertEquals("SUCCESS", domainAdmin.call("RejectUserAccount", target));
		assertEquals("REJECTED", status(sysAdmin, "U1@ACME.COM"));
		assertEquals("SUCCESS", sysAdmin.call("AcceptUserAccount", target));
		assertEquals("ACTIVE", status(domainAdmin, "U1@ACME.COM"));
		assertEquals("SUCCESS", domainAdmin.call("DeactivateUserAccount", target));
		assertEquals("SUSPENDED", status(sysAdmin, "U1@ACME.COM"));
		assertEquals("SUCCESS", sysAdmin.call("ResetPWUserAccount", target));
		assertEquals("PWRESET", status(sysAdmin, "U1@ACME.COM"));
		// Once the status is PWRESET the old password no longer signs in.
		assertEquals("INVALID", new WebClient().signIn("ACME", "U1@ACME.COM", "U1#Pass11"));
		// a member reads no other account, and no one reads without a session
		assertEquals("INVALID", status(member, "U1@ACME.COM"));
		assertEquals("INVALID SESSION", new WebClient().get("UserAccountFormValue", "sessionid", "1", "domain", "ACME",
				"login", "U1@ACME.COM", "edit_domain", "ACME", "edit_login", "U1@ACME.COM", "fieldid", "useraccount.password"));
	}

	/**
	 * Reads an ACME account's status as the given signed-in client; for a plain member this
	 * returns INVALID.
	 */
	private static String status(WebClient who, String login) throws Exception {
		return who.call("UserAccountFormValue", "edit_domain", "ACME", "edit_login", login, "fieldid", "useraccount.userstatus");
	}
}

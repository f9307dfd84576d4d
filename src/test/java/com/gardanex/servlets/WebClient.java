package com.gardanex.servlets;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.database.DbRecord;
import com.gardanex.database.IDbRecord;
import com.gardanex.database.accounts.OrganizationDbImpl;
import com.gardanex.database.accounts.UserAccountDbImpl;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Properties;

/**
 * A browser of the running web application (started by the build before the *IT tests): it keeps the session
 * cookie. Also resets the database with the project's own table tools and stores accounts for the tests.
 */
public class WebClient {

	public static final String CONFIG = "config/rt.properties";
	public static final String ADMIN_DOMAIN = "IMSSRSADMIN";

	private final CookieManager cookies_ = new CookieManager();
	private final HttpClient http_ = HttpClient.newBuilder().cookieHandler(cookies_).build();
	private String[] me_ = {};
	private final String base_ = "http://localhost:" + System.getProperty("jetty.port", "8080") + "/";

	/** GETs the servlet with the parameters "name", "value", ... and returns the trimmed body */
	public String get(String servlet, String... params) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(base_ + servlet + "?" + query(params))).GET());
	}

	/** POSTs to the servlet with the parameters in the query string, as the pages do */
	public String post(String servlet, String... params) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(base_ + servlet + "?" + query(params)))
				.POST(HttpRequest.BodyPublishers.noBody()));
	}

	/** POSTs the parameters as a form in the request body */
	public String postForm(String servlet, String... params) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(base_ + servlet)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(query(params))));
	}

	/** The content type of the servlet's answer to a GET */
	public String contentType(String servlet, String... params) throws Exception {
		return http_.send(HttpRequest.newBuilder(URI.create(base_ + servlet + "?" + query(params))).build(),
				HttpResponse.BodyHandlers.discarding()).headers().firstValue("Content-Type").orElse("");
	}

	/** Signs in as the pages do: a first request opens the session, SignIn is given its id */
	public String signIn(String domain, String login, String pw) throws Exception {
		get("NewUser", "sessionid", "-", "domain", "PUBLIC", "login", login, "password", pw);
		return get("SignIn", "domain", domain, "login", login, "password", pw, "sessionid", sessionId());
	}

	/** A client signed in to the account: its call() carries the account's sessionid, domain and login */
	public static WebClient signedIn(String domain, String login, String pw) throws Exception {
		WebClient web = new WebClient();
		String answer = web.signIn(domain, login, pw);
		if (!answer.equals("VALID")) throw new IllegalStateException(login + ": " + answer);
		web.me_ = new String[] { "sessionid", web.sessionId(), "domain", domain, "login", login };
		return web;
	}

	/** GETs the servlet as the signed-in account, with more parameters */
	public String call(String servlet, String... more) throws Exception {
		return get(servlet, concat(me_, more));
	}

	/** The parameters of a followed by those of b */
	public static String[] concat(String[] a, String[] b) {
		String[] all = new String[a.length + b.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	private String send(HttpRequest.Builder req) throws Exception {
		return http_.send(req.build(), HttpResponse.BodyHandlers.ofString()).body().trim();
	}

	private static String query(String... params) {
		StringBuilder q = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			if (q.length() > 0) q.append('&');
			q.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
		}
		return q.toString();
	}

	/** The container's id of this client's session (the cookie without its node suffix), after a first request */
	public String sessionId() {
		for (HttpCookie c : cookies_.getCookieStore().getCookies()) {
			if (c.getName().equals("JSESSIONID")) return c.getValue().replaceFirst("\\.[^.]*$", "");
		}
		throw new IllegalStateException("no session cookie");
	}

	/** Drops and creates both tables with the project's command-line tools */
	public static void resetDatabase() {
		UserAccountDbImpl.main(new String[] { CONFIG });
		OrganizationDbImpl.main(new String[] { CONFIG });
	}

	/** Stores an account that expires in the given number of days */
	public static void addAccount(String domain, String login, String pw, String roles, String organizations,
			int expire_days) throws Exception {
		Properties props = ConfigurationManager.getInstance(CONFIG).getProperties();
		UserAccountDbImpl db = new UserAccountDbImpl();
		db.openConnection(props);
		try {
			IDbRecord rec = new DbRecord();
			rec.set("useraccount.domain", domain);
			rec.set("useraccount.userlogin", login);
			rec.set("useraccount.password", pw);
			rec.setStringToList("useraccount.organizations", organizations);
			rec.set("useraccount.firstname", "First");
			rec.set("useraccount.lastname", login);
			rec.set("useraccount.roles", roles);
			rec.set("useraccount.billingtype", "PERTX");
			rec.set("useraccount.userstatus", "ACTIVE");
			rec.set("useraccount.expiredate", new Date(System.currentTimeMillis() + expire_days * 86400000L));
			db.insertIntoTable(rec);
		} finally {
			db.close();
		}
	}
}

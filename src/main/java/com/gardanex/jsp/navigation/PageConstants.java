/*
 * Names the string codes that pages pass around: page identifiers, CRUD actions, subscription
 * status and lookup results, user profile actions and an access result. The class only holds
 * constants, and its private constructor prevents instances.
 */
package com.gardanex.jsp.navigation;

/**
 * HTML page title definitions (actions)
 */
public class PageConstants {
    /**
     * DOMAIN_DEFAULT names a domain rather than a page, although it sits with the page codes.
     */
    public static final String DOMAIN_DEFAULT = "DEFAULT";
    /**
     * Each value is the constant name with its group prefix removed; for example, PAGE_PROJECT_MGR
     * holds "PROJECT_MGR" and ACCOUNTS_NEAREXPIRED holds "NEAREXPIRED".
     */
    public static final String PAGE_LOGIN = "LOGIN";
    public static final String PAGE_HOME = "HOME";
    public static final String PAGE_SPLASH = "SPLASH";
    public static final String PAGE_DASHBOARD = "DASHBOARD";
    public static final String PAGE_PROJECT_MGR = "PROJECT_MGR";
    public static final String PAGE_ORGANIZATION_MGR = "ORGANIZATION_MGR";
    public static final String PAGE_SCREENING = "SCREENING";
    public static final String PAGE_SEARCH = "SEARCH";
    public static final String PAGE_EF_EDITOR = "EF_EDITOR";
    public static final String PAGE_REPORTS = "REPORTS";
    public static final String PAGE_ABSTRACTION = "ABSTRACTION";
    public static final String PAGE_ACCOUNT = "ACCOUNT";
    public static final String PAGE_REGISTER = "REGISTER";
    public static final String PAGE_HELP = "HELP";
    public static final String PAGE_CONTACTUS = "CONTACTUS";

    /***
     * HTML page action definitions
     * (Mainly used for CRUD screens)
     */
    public static final String ACTION_NEW = "NEW";
    public static final String ACTION_EDIT = "EDIT";
    public static final String ACTION_LIST = "LIST";
    public static final String ACTION_VIEW = "VIEW";

    /**
     * Subscription accounts (status code)
     */
    public static final String ACCOUNTS_SUCCESS = "SUCCESS";
    public static final String ACCOUNTS_ERROR = "ERROR";

    public static final String ACCOUNTS_MISSING = "MISSING";
    /**
     * return accounts status (when looking for one particular)
     */

    public static final String ACCOUNTS_VALID = "VALID";
    /**
     * NEAREXPIRED is a separate code between VALID and EXPIRED, so a check for validity that only
     * tests VALID will not accept it.
     */
    public static final String ACCOUNTS_NEAREXPIRED = "NEAREXPIRED";
    public static final String ACCOUNTS_EXPIRED = "EXPIRED";
    /**
     * ACCOUNTS_INVALID and ACCESS_INVALID both hold "INVALID", so a test against the string value
     * cannot tell an account status from an access result.
     */
    public static final String ACCOUNTS_INVALID = "INVALID";

    /**
     * User profile actions (status code)
     */
    public static final String MYACCOUNTS_PROFILE = "PROFILE";
    public static final String MYACCOUNTS_CHANGEPW = "CHANGEPW";
    public static final String MYACCOUNTS_NOTIFICATIONS = "NOTIFICATIONS";

    /**
     * Accounts validations
     */
    public static final String ACCESS_INVALID = "INVALID";

    /**
     * private constructor (constants holder)
     */
    private PageConstants() {
    }
}

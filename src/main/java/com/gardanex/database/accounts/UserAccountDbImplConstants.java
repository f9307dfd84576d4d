/*
 * Holds the default table name, a configuration key following the ccsi.database.tablename pattern,
 * and the column names for a user account table, laid out like the organization constants.
 */
package com.gardanex.database.accounts;

public class UserAccountDbImplConstants {

  /**
   * Default table name.
   */
  public static final String DB_USERACCOUNT = "UserAccount";

  /**
   * Configuration key under which a different table name can be given.
   */
  public static final String CFG_USERACCOUNT = "ccsi.database.tablename.useraccount";

  public static final String CN_USERLOGIN = "UserLogin";
  /**
   * Has the same name and value as OrganizationDbImplConstants.CN_DOMAIN, so static-importing both
   * classes into one file would make unqualified CN_DOMAIN ambiguous.
   */
  public static final String CN_DOMAIN = "Domain";
  public static final String CN_ORGANIZATIONS = "Organizations";
  public static final String CN_LASTNAME = "LastName";
  public static final String CN_FIRSTNAME = "FirstName";
  public static final String CN_MIDDLEINITIAL = "MiddleInitial";
  public static final String CN_EMAIL = "EMail";
  public static final String CN_ADDRESS = "Address";
  public static final String CN_CITY = "City";
  public static final String CN_STATE = "State";
  public static final String CN_ZIPCODE = "ZipCode";
  public static final String CN_COUNTRY = "Country";
  public static final String CN_PHONE = "Phone";
  public static final String CN_PASSWORD = "Password";
  public static final String CN_HINT1 = "Hint1";
  public static final String CN_HINT2 = "Hint2";
  public static final String CN_HINT3 = "Hint3";
  public static final String CN_ROLES = "Roles";
  public static final String CN_BILLINGTYPE = "BillingType";
  public static final String CN_USERSTATUS = "UserStatus";
  public static final String CN_PIN = "PIN";
  public static final String CN_LASTIP = "LastIP";
  public static final String CN_EXPIREDATE = "ExpireDate";
  public static final String CN_LASTLOGIN = "LastLogin";
  public static final String CN_LASTLOGOUT = "LastLogout";
  /**
   * Shares its name with OrganizationDbImplConstants.CN_UPDATEDATE, so the same ambiguity applies
   * to it.
   */
  public static final String CN_UPDATEDATE = "UpdateDate";

  /**
   * A private constructor prevents instances; the values are meant for static import.
   */
  private UserAccountDbImplConstants() { }

}

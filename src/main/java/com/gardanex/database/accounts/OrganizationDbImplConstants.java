/*
 * Holds the default table name, the configuration key and the column names used to build
 * OrganizationDbImpl's SQL.
 */
package com.gardanex.database.accounts;

public class OrganizationDbImplConstants {

  /**
   * Used by getTablename when no name is configured.
   */
  public static final String DB_ORGANIZATION = "Organization";

  /**
   * Key that setProperties reads to override the default table name.
   */
  public static final String CFG_ORGANIZATION = "ccsi.database.tablename.organization";

  /**
   * Domain and Name together form the primary key created by createTable.
   */
  public static final String CN_DOMAIN = "Domain";
  public static final String CN_NAME = "Name";
  public static final String CN_DESCRIPTION = "Description";
  public static final String CN_CONTACTNAME = "ContactName";
  public static final String CN_CONTACTEMAIL = "ContactEMail";
  public static final String CN_EMAILEXTENSION = "EMailExtension";
  public static final String CN_STATUS = "Status";
  public static final String CN_UPDATEDATE = "UpdateDate";

  /**
   * A private constructor prevents instances; the values are used through a static import.
   */
  private OrganizationDbImplConstants() { }

}

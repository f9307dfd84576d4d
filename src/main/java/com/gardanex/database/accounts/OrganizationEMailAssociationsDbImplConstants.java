/*
 * Holds the default table name, a configuration key and two lower-case column names for an
 * association table between an organization name and an email extension.
 */
package com.gardanex.database.accounts;

public class OrganizationEMailAssociationsDbImplConstants {

  public static final String DB_ORGANIZATIONEMAILASSOCIATIONS = "organizationemailassociation";

  public static final String CFG_ORGANIZATIONEMAILASSOCIATIONS = "ccsi.database.tablename.organizationemailassociations";

  public static final String CN_NAME = "name";
  public static final String CN_EMAILEXTENSION = "emailextension";

  /**
   * A private constructor prevents instances of this holder of constants.
   */
  private OrganizationEMailAssociationsDbImplConstants() { }

}

/*
 * Stores organization records in one table whose name comes from configuration, mapping IDbRecord
 * keys that start with "organization." onto the columns named in OrganizationDbImplConstants.
 * Writes go through insertIntoTable, which looks for a row with the same domain and name and hands
 * off to updateTable when one exists. Both insertIntoTable and updateTable bind optional fields in
 * a fixed column order. Reads build a SELECT of all eight columns in an order that loadNextRecord
 * reads by position, and findByCondition does skip/max paging in Java. The table name lives in
 * properties_ and getTablename fills in its default lazily, while connections, statement execution
 * and close helpers come from DatabaseImpl.
 */
package com.gardanex.database.accounts;

import static com.gardanex.database.accounts.OrganizationDbImplConstants.*;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.database.DatabaseImpl;
import com.gardanex.database.DbList;
import com.gardanex.database.DbRecord;
import com.gardanex.database.IDatabaseServices;
import com.gardanex.database.IDbRecord;
import com.gardanex.util.Formatter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class OrganizationDbImpl extends DatabaseImpl
    implements IDatabaseServices
{

  /**
   * Passed to Formatter.stringToDate with the UpdateDate column text in loadNextRecord; single H,
   * m and s letters allow unpadded hour, minute and second fields.
   */
  public static final String DEFAULT_FORMAT = "yyyy-MM-dd H:m:s";

  /**
   * Holds only the table-name setting under CFG_ORGANIZATION and stays null until setProperties,
   * setTablename or getTablename creates it.
   */
  protected Properties properties_ = null;

  /**
   * Set once by the constructor.
   */
  private boolean debug_ = false;

  public OrganizationDbImpl() {
     // Becomes true only when the JVM system property "debug" is exactly "1"; an absent property
     // or any other value leaves it false.
     Properties prop = System.getProperties();
     if ((prop.getProperty("debug") != null) &&
         prop.getProperty("debug").equals("1"))
       debug_ = true;
  }

  /**
   * Escapes a value for use inside a single-quoted SQL literal.
   */
  private static String escapeSql(String value) {
     // A null value comes back as null instead of an escaped string.
     if (value == null) return null;
     // Backslashes are doubled first, then each single quote becomes two, so O'Brien\ turns into
     // O''Brien\\ and the value cannot close the surrounding quotes.
     return value.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Sets the system properties for configuration parameters
   * A valid system property is:
   *    ccsi.database.tablename.organization=Organization
   */
  public void setProperties(Properties sys_prop)
      throws IllegalArgumentException {
     // The base class sees the full property set first, and this class then copies only the
     // table-name key.
     super.setProperties(sys_prop);
     String tablename = sys_prop.getProperty(CFG_ORGANIZATION);
     // Without the key, any name already set or the default from getTablename stays in effect.
     if (tablename == null) return;

     try {
        // When properties_ is still null this call throws, and the catch creates the Properties
        // object and stores the name.
        properties_.setProperty(CFG_ORGANIZATION, tablename);
     } catch (Exception err) {
        // properties_ not yet created
        properties_ = new Properties();
        properties_.setProperty(CFG_ORGANIZATION, tablename);
     }
  }

  public void setTablename(String tablename) throws IllegalArgumentException {
     // Unlike setProperties, which ignores a missing name, a null here is rejected.
     if (tablename == null) throw new IllegalArgumentException("OrganizationDbImpl::setTableName(): Null tablename to set");
     try {
        properties_.setProperty(CFG_ORGANIZATION, tablename);
     } catch (Exception err) {
        properties_ = new Properties();
        properties_.setProperty(CFG_ORGANIZATION, tablename);
     }
  }

  public String getTablename() {
     // Creating the Properties here lets the lines below store the default without a null check.
     if (properties_ == null) properties_ = new Properties();
     String tablename = properties_.getProperty(CFG_ORGANIZATION);
     if (tablename == null) {
        // The default is written back, so later calls and setTablename see "Organization" already
        // present.
        properties_.put(CFG_ORGANIZATION, DB_ORGANIZATION);
        tablename = DB_ORGANIZATION;
     }

     return tablename;
  }

  public void createTable() throws SQLException {
     // getConnection is checked only so the error is clear; executeUpdate runs the actual
     // statement.
     if (getConnection() == null) throw new SQLException("OrganizationDbImpl::createTable(): Null connection object");
     StringBuilder cmdstr = new StringBuilder("CREATE TABLE ");
     // Domain plus Name form the composite primary key, and Status and UpdateDate are NOT NULL,
     // which is why insertIntoTable always supplies both; COLLATE utf8_unicode_ci is MySQL syntax.
     cmdstr.append(getTablename())
           .append(" (")
           .append(CN_DOMAIN).append(" VARCHAR(128) COLLATE utf8_unicode_ci NOT NULL, ")
           .append(CN_NAME).append(" VARCHAR(255) COLLATE utf8_unicode_ci NOT NULL, ")
           .append(CN_DESCRIPTION).append(" MEDIUMTEXT COLLATE utf8_unicode_ci, ")
           .append(CN_CONTACTNAME).append(" VARCHAR(255) COLLATE utf8_unicode_ci DEFAULT NULL, ")
           .append(CN_CONTACTEMAIL).append(" VARCHAR(255) COLLATE utf8_unicode_ci DEFAULT NULL, ")
           .append(CN_EMAILEXTENSION).append(" VARCHAR(255) COLLATE utf8_unicode_ci DEFAULT NULL, ")
           .append(CN_STATUS).append(" VARCHAR(128) NOT NULL, ")
           .append(CN_UPDATEDATE).append(" DATETIME NOT NULL, ")
           .append("primary key(").append(CN_DOMAIN).append(",").append(CN_NAME).append("))");
     executeUpdate(cmdstr.toString());
  }

  public void dropTable() throws SQLException {
     if (getConnection() == null) throw new SQLException("OrganizationDbImpl::dropTable(): Null connection object");
     StringBuilder cmdstr = new StringBuilder("DROP TABLE ");
     cmdstr.append(getTablename());
     executeUpdate(cmdstr.toString());
  }

  /**
   * Acts as an upsert: a row with the same domain and name is updated instead of inserted.
   */
  public void insertIntoTable(IDbRecord data)
      throws IllegalArgumentException, SQLException {
     if (data == null) throw new IllegalArgumentException("OrganizationDBImpl::insertIntoTable - null data");
     // Both key parts must be present because they are NOT NULL and identify the row.
     if (!data.valueExists("organization.domain") ||
         !data.valueExists("organization.name"))
       throw new IllegalArgumentException("OrganizationDbImpl::insertIntoTable - null primary key DOMAIN, NAME");

     StringBuilder tmpstr = new StringBuilder();
     // Builds a literal WHERE expression, for example domain acme and name O'Neil give Domain =
     // 'acme' AND Name = 'O''Neil'.
     tmpstr.append(CN_DOMAIN).append(" = '").append(escapeSql(data.get("organization.domain"))).append("'")
           .append(" AND ").append(CN_NAME).append(" = '").append(escapeSql(data.get("organization.name"))).append("'");
     // The existence check and the INSERT are separate statements.
     if (recordExist(tmpstr.toString())) {
        updateTable(data);
        return;
     }

     Connection con = null;
     PreparedStatement ps = null;

     con = getConnection();
     if (con == null) throw new SQLException("OrganizationDbimpl::insertIntoTable - Null connection object");
     // The column list and the placeholder list grow in lockstep, and the binding block below must
     // test the same keys in the same order so each ? gets the right value.
     StringBuffer params = new StringBuffer(128);
     StringBuffer values = new StringBuffer(128);
     params.append("("); values.append("VALUES (");
     params.append(CN_DOMAIN); values.append("?");
     params.append(", ").append(CN_NAME); values.append(", ?");
     if (data.valueExists("organization.description")) {
        params.append(", ").append(CN_DESCRIPTION); values.append(", ?");
     }
     if (data.valueExists("organization.contactname")) {
        params.append(", ").append(CN_CONTACTNAME); values.append(", ?");
     }
     if (data.valueExists("organization.contactemail")) {
        params.append(", ").append(CN_CONTACTEMAIL); values.append(", ?");
     }
     if (data.valueExists("organization.emailextension")) {
        params.append(", ").append(CN_EMAILEXTENSION); values.append(", ?");
     }
     // Status is always listed because the column is NOT NULL; the bound value defaults further
     // down.
     params.append(", ").append(CN_STATUS); values.append(", ?");

     // params already holds "(Domain, Name" here, so the separator is always added.
     if (params.length() > 1) { params.append(", "); values.append(", "); }
     // UpdateDate is written into the VALUES text from toDate rather than bound; with only a
     // description present the result reads (Domain, Name, Description, Status,  UpdateDate)
     // VALUES (?, ?, ?, ?,  <date>).
     params.append(" ").append(CN_UPDATEDATE); values.append(" ").append(toDate(new Date()));
     params.append(")"); values.append(")");

     tmpstr = new StringBuilder("INSERT INTO ");
     tmpstr.append(getTablename()).append(" ")
           .append(params.toString()).append(" ")
           .append(values.toString());
     String sql_stmt = tmpstr.toString();
     ps = con.prepareStatement(sql_stmt);
     // JDBC parameter indexes start at 1, and param_count always points at the next unbound
     // placeholder.
     int param_count = 1;
     ps.setString(param_count, data.get("organization.domain")); param_count++;
     ps.setString(param_count, data.get("organization.name")); param_count++;
     if (data.valueExists("organization.description")) {
        ps.setString(param_count, data.get("organization.description")); param_count++;
     }
     if (data.valueExists("organization.contactname")) {
        ps.setString(param_count, data.get("organization.contactname")); param_count++;
     }
     if (data.valueExists("organization.contactemail")) {
        ps.setString(param_count, data.get("organization.contactemail")); param_count++;
     }
     if (data.valueExists("organization.emailextension")) {
        // The extension list is stored as its DbList toString text, which loadNextRecord turns
        // back into a DbList.
        ps.setString(param_count, data.getDbList("organization.emailextension").toString()); param_count++;
     }

     // A record without a status is inserted as "PENDING".
     if (data.valueExists("organization.status")) {
        ps.setString(param_count, data.get("organization.status"));
     } else ps.setString(param_count, "PENDING");
     param_count++;

     ps.executeUpdate();

     ps.close();
  }

  /**
   * Unlike insertIntoTable, this requires the row to exist already and throws SQLException when it
   * does not.
   */
  public void updateTable(IDbRecord data)
      throws IllegalArgumentException, SQLException {
     if (data == null) throw new IllegalArgumentException("OrganizationDbImpl::updateTable - null data");
     if (!data.valueExists("organization.domain") ||
         !data.valueExists("organization.name"))
       throw new IllegalArgumentException("OrganizationDbImpl::insertIntoTable - null primary key DOMAIN, NAME");

     StringBuilder tmpstr = new StringBuilder();
     tmpstr.append(CN_DOMAIN).append(" = '").append(escapeSql(data.get("organization.domain"))).append("'")
           .append(" AND ").append(CN_NAME).append(" = '").append(escapeSql(data.get("organization.name"))).append("'");
     if (recordExist(tmpstr.toString()) == false)
       throw new SQLException("OrganizationDbImpl::updateTable - no such record for primary key " +
                               data.get("organization.domain") + ", " +
                               data.get("organization.name"));

     Connection con = null;
     PreparedStatement ps = null;

     con = getConnection();
     if (con == null) throw new SQLException("OrganizationDbImpl::updateTable - Null connection object");
     // Only fields present in the record get a SET clause, each joined with a comma; Domain and
     // Name are never changed because they select the row.
     StringBuffer params = new StringBuffer(128);
     if (data.valueExists("organization.description")) {
        if (params.length() > 0) params.append(",");
        params.append("Description = ?");
     }
     if (data.valueExists("organization.contactname")) {
        if (params.length() > 0) params.append(",");
        params.append("ContactName = ?");
     }
     if (data.valueExists("organization.contactemail")) {
        if (params.length() > 0) params.append(",");
        params.append("ContactEMail = ?");
     }
     if (data.valueExists("organization.emailextension")) {
        if (params.length() > 0) params.append(",");
        params.append("EMailExtension = ?");
     }
     if (data.valueExists("organization.status")) {
        if (params.length() > 0) params.append(",");
        params.append("Status = ?");
     }
     // UpdateDate is always refreshed to the current time as literal SQL text, so it uses no
     // placeholder.
     if (params.length() > 0) params.append(",");
     params.append(CN_UPDATEDATE).append(" = ").append(toDate(new Date()));
     if (params.length() == 0) return;

     tmpstr = new StringBuilder("UPDATE ");
     // For example, with only a status this gives UPDATE Organization SET Status = ?,UpdateDate =
     // <date> WHERE Domain = 'acme' AND Name = 'x'.
     tmpstr.append(getTablename()).append(" SET ")
           .append(params.toString()).append(" WHERE ")
           .append(CN_DOMAIN).append(" = '").append(escapeSql(data.get("organization.domain"))).append("'")
           .append(" AND ")
           .append(CN_NAME).append(" = '").append(escapeSql(data.get("organization.name"))).append("'");
     String sql_stmt = tmpstr.toString();
     ps = con.prepareStatement(sql_stmt);
     // Values are bound in the same order as the SET clauses were built above.
     int param_count = 1;
     if (data.get("organization.description") != null) {
        ps.setString(param_count, data.get("organization.description"));
        param_count++;
     }
     if (data.get("organization.contactname") != null) {
        ps.setString(param_count, data.get("organization.contactname"));
        param_count++;
     }
     if (data.get("organization.contactemail") != null) {
        ps.setString(param_count, data.get("organization.contactemail"));
        param_count++;
     }
     if (data.getList("organization.emailextension") != null) {
        ps.setString(param_count, data.getDbList("organization.emailextension").toString());
        param_count++;
     }
     if (data.get("organization.status") != null) {
        ps.setString(param_count, data.get("organization.status"));
        param_count++;
     }

     ps.executeUpdate();

     close(ps);
  }

  /**
   * The condition is a complete WHERE expression inserted as is, so literals in it must already be
   * quoted and escaped, as insertIntoTable does with escapeSql.
   */
  public void deleteFromTable(String condition)
      throws SQLException, IllegalArgumentException {
     if (condition == null) throw new IllegalArgumentException("OrganizationDbImpl::deleteFromTable(): Null condition");
     if (getConnection() == null) throw new SQLException("OrganizationDbImpl::deleteFromTable - Null connection object");

     StringBuilder tmpstr = new StringBuilder("DELETE FROM ");
     tmpstr.append(getTablename()).append(" WHERE ")
           .append(condition);
     String sql_stmt = tmpstr.toString();
     executeUpdate(sql_stmt);
  }


  /**
   * Returns true when at least one row matches; only Domain is selected because the row contents
   * are not needed.
   */
  public boolean recordExist(String condition)
      throws IllegalArgumentException, SQLException {
     if (condition == null) throw new IllegalArgumentException("OrganizationDbImpl::recordExist - null condition");

     StringBuilder spare_cmd = new StringBuilder("SELECT ");
     spare_cmd.append(CN_DOMAIN)
              .append(" FROM ")
              .append(getTablename()).append(" WHERE ")
              .append(condition);

     String sql_cmd = spare_cmd.toString();

     ResultSet rs = queryDbase(sql_cmd);
     boolean exists = rs.next();
     // The result set is closed before returning so the query does not stay open.
     close(rs);

     return exists;
  }

  /**
   * Matches on Domain alone, so when a domain has several names this returns the first row the
   * query yields.
   */
  public IDbRecord findByPrimaryKey(String pk)
      throws IllegalArgumentException, SQLException {
     if (pk == null) throw new IllegalArgumentException("OrganizationDbImpl::findByPrimaryKey - null primary key");

     StringBuffer spare_cmd = new StringBuffer("");
     // The key is escaped and quoted, for example acme becomes Domain = 'acme'.
     spare_cmd.append(CN_DOMAIN).append(" = '").append(escapeSql(pk)).append("'");

     List<IDbRecord> results = findByCondition(spare_cmd.toString());
     if (results == null) return null;
     if (results.size() == 0) return null;
     return results.get(0);
  }

  public List<IDbRecord> findByCondition(String condition)
      throws IllegalArgumentException, SQLException {
     if (condition == null) throw new IllegalArgumentException("OrganizationDbImpl::findByCondition - null condition");
     // A skip of 0 and a max of -1 return every matching row.
     return findByCondition(condition, 0, -1);
  }

  /**
   * Paging happens in Java: skipped rows are still read and thrown away, and a max_count of zero
   * or less means no limit.
   */
  public List<IDbRecord> findByCondition(String condition,
                                         int skip_count, int max_count)
      throws IllegalArgumentException, SQLException {
     Connection con = null;
     PreparedStatement ps = null;

     con = getConnection();
     if (con == null) throw new SQLException("OrganizationDbImpl::findByCondition - Null connection");
     StringBuilder tmpstr = new StringBuilder("");
     tmpstr.append("SELECT ");
     // This column order is what loadNextRecord relies on when it reads by position.
     tmpstr.append(CN_DOMAIN).append(", ")
           .append(CN_NAME).append(", ")
           .append(CN_DESCRIPTION).append(", ")
           .append(CN_CONTACTNAME).append(", ")
           .append(CN_CONTACTEMAIL).append(", ")
           .append(CN_EMAILEXTENSION).append(", ")
           .append(CN_STATUS).append(", ")
           .append(CN_UPDATEDATE);
     tmpstr.append(" FROM ");
     tmpstr.append(getTablename()).append(" WHERE ")
           .append(condition);
     String select_stmt = tmpstr.toString();
     ps = con.prepareStatement(select_stmt);
     ResultSet rs = ps.executeQuery();

     List<IDbRecord> results = new ArrayList<IDbRecord>(20);
     int rec_count = 0;
     // With skip 10 and max 5, rows 0 to 9 are passed over, rows 10 to 14 are added, and the loop
     // stops when rec_count reaches 15.
     while (rs.next()) {
        if (rec_count >= skip_count)
          results.add(loadNextRecord(rs));
        rec_count++;
        if (max_count > 0 && rec_count >= max_count + skip_count) break;
     }

     close(rs);
     close(ps);

     return results;
  }


  /**
   * Reads the current row of a result set from findByCondition by position, columns 1 to 8; a NULL
   * column leaves its key unset, so valueExists is false for it later.
   */
  public IDbRecord loadNextRecord(ResultSet rs)
      throws SQLException {
     int rs_index = 0; String tmpstr = null;

     IDbRecord record = new DbRecord();

     /*
      *    CN_DOMAIN, CN_NAME, CN_DESCRIPTION, CN_CONTACTNAME,
      *    CN_CONTACTEMAIL, CN_EMAILEXTENSION, CN_STATUS, CN_UPDATEDATE
      */

     rs_index++; tmpstr = rs.getString(rs_index);
     if (tmpstr != null) record.set("organization.domain", tmpstr);

     rs_index++; tmpstr = rs.getString(rs_index);
     if (tmpstr != null) record.set("organization.name", tmpstr);

     rs_index++; tmpstr = rs.getString(rs_index);
     if (tmpstr != null) record.set("organization.description", tmpstr);

     rs_index++; tmpstr = rs.getString(rs_index);
     if (tmpstr != null) record.set("organization.contactname", tmpstr);

     rs_index++; tmpstr = rs.getString(rs_index);
     if (tmpstr != null) record.set("organization.contactemail", tmpstr);

     rs_index++; tmpstr = rs.getString(rs_index);
     // Extension text is wrapped in a DbList, matching how insertIntoTable and updateTable store
     // getDbList(...).toString().
     if (tmpstr != null) record.set("organization.emailextension", new DbList(tmpstr));

     rs_index++; tmpstr = rs.getString(rs_index);
     if (tmpstr != null) record.set("organization.status", tmpstr);

     rs_index++; tmpstr = rs.getString(rs_index);
     // UpdateDate text is turned back into a Date using DEFAULT_FORMAT.
     if (tmpstr != null) record.set("organization.updatedate",
                                    Formatter.stringToDate(DEFAULT_FORMAT, tmpstr));

     return record;
  }

  /**
   * The condition is placed after WHERE as is, like in findByCondition.
   */
  public long getNEntriesByCondition(String condition)
      throws IllegalArgumentException, SQLException {
     Connection con = null;
     PreparedStatement ps = null;

     con = getConnection();
     if (con == null) throw new SQLException("OrganizationDbImpl::getNEntriesByCondition - Null connection");
     StringBuilder tmpstr = new StringBuilder("");
     tmpstr.append("SELECT ");
     // COUNT(Domain) counts non-null domains, and Domain is NOT NULL, so the result equals the
     // number of matching rows.
     tmpstr.append("COUNT(").append(CN_DOMAIN).append(")");
     tmpstr.append(" FROM ");
     tmpstr.append(getTablename()).append(" WHERE ")
           .append(condition);
     String select_stmt = tmpstr.toString();
     ps = con.prepareStatement(select_stmt);
     ResultSet rs = ps.executeQuery();

     long num = 0;
     boolean res = rs.next();
     if (res) {
        try {
           // The count is read as a string and parsed; a parse failure closes both resources and
           // becomes an SQLException.
           num = Long.parseLong(rs.getString(1));
        } catch (Exception err) {
           close(rs); close(ps);
           throw new SQLException("OrganizationDbImpl::getNEntriesByCondition - Error parsing return count");
        }
     } else num = 0;
     close(rs);
     close(ps);

     return num;
  }

  /**
   * Takes a configuration name in args[0], opens a connection, then drops and recreates the table.
   */
  public static void main(String[] args) {
     try {
        ConfigurationManager cfg_mgr = ConfigurationManager.getInstance(args[0]);
        Properties sys_prop = cfg_mgr.getProperties();


        IDatabaseServices server = new OrganizationDbImpl();
        server.openConnection(sys_prop);

        try {
           // Each step catches and prints its own failure, so createTable still runs when the
           // table did not exist and the drop failed.
           server.dropTable();
        } catch (Exception dberr) {
           dberr.printStackTrace(System.out);
        }
        try {
           server.createTable();
        } catch (Exception dberr) {
           dberr.printStackTrace(System.out);
        }

        // Closes the connection opened by openConnection after both steps.
        server.close();
     } catch (Exception e) {
        e.printStackTrace(System.out);
     }
  }

}

/*
 * Stores user accounts in a single relational table and provides table creation and removal,
 * inserts that fall back to updates, lookups by raw SQL condition with paging, counts, credential
 * checks and login/logout time stamps. Records travel as IDbRecord maps whose keys are
 * "useraccount." plus a field name. Insert and update turn the keys that are present into column
 * lists with JDBC placeholders, while date fields are written inline as text from the inherited
 * toDate. Reads select all 26 columns in one fixed order, and loadNextRecord relies on that order
 * by position. Passwords are stored as the domain, a dot and a hex ID from SecureID, and
 * getProfile compares against that same form. The table name is kept in properties_ with
 * "UserAccount" as the default, and the connection comes from inherited methods, so main calls
 * openConnection before using the table.
 */
package com.gardanex.database.accounts;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.database.DatabaseImpl;
import com.gardanex.database.DbRecord;
import com.gardanex.database.IDatabaseServices;
import com.gardanex.database.IDbRecord;
import com.gardanex.security.SecureID;
import com.gardanex.util.Formatter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**********************************************************************
FILE	: UserAccountDbImpl.java

DESCRIPTION 

	Provides the necessary methods to create a table on a Db, and
	store user accounts.  This class stores the password of the
	user (hashed), and checks for validity of the user account


ASSUMPTIONS
==

	- Database is up and running

**********************************************************************/
public class UserAccountDbImpl extends DatabaseImpl
	implements IDatabaseServices
{
     /**
      * Pattern handed to Formatter.stringToDate when loadNextRecord turns the four DATETIME
      * columns, which it reads back as strings, into Date values.
      */
     public final static String DEFAULT_FORMAT="yyyy-MM-dd H:m:s";

     /**
      * Holds only the table-name key "ccsi.database.tablename.useraccount". It stays null until
      * setProperties, setTablename or getTablename creates it, so each of those methods handles
      * the null case itself.
      */
     protected Properties properties_ = null;
	private boolean debug_ = false;
	
	/**********************************************************************

	UserAccountDbImpl

	- Constructor
	
	**********************************************************************/
	public UserAccountDbImpl()
	{
		// Check for debugging
		Properties prop = System.getProperties();

		// The debug flag is set only when the JVM system property "debug" is exactly "1"; if the
		// property is absent or has any other value, the flag stays false. The null test runs
		// first so that equals is never called on a missing value.
		if(prop.getProperty("debug")!=null)
			if(prop.getProperty("debug").equals("1"))
				this.debug_ = true;
	}

	/**********************************************************************

	setProperties

	- Sets a properties list for the object.
		This sets the following properties:

		ccsi.database.tablename.useraccount	: name of the table

	
	**********************************************************************/
	@Override
	public void setProperties(Properties sys_prop)
		throws IllegalArgumentException
	{
		// The superclass receives the full property set first. This method then copies only the
		// table-name key into properties_, and returns without touching properties_ when that key
		// is absent, so an earlier table name survives.
		super.setProperties(sys_prop);

		String tablename = sys_prop.getProperty("ccsi.database.tablename.useraccount");
		if(tablename==null)return;

		// properties_ may still be null here. In that case setProperty throws, and the catch
		// creates a fresh Properties object before storing the name again.
		try{
			this.properties_.setProperty("ccsi.database.tablename.useraccount",tablename);
			}
		catch(Exception e){
			this.properties_ = new Properties();
			this.properties_.setProperty("ccsi.database.tablename.useraccount",tablename);
			}
	}
	
	/**********************************************************************

	setTablename

	- Sets the system wide tablename
	
	**********************************************************************/
	@Override
	public void setTablename(String tablename)
		throws IllegalArgumentException
	{
		// Null is refused up front because a Properties object cannot hold a null value; the
		// caller gets an IllegalArgumentException instead of a NullPointerException.
		if(tablename==null)
			throw new IllegalArgumentException("UserAccountDbImpl::setTableName(): Null tablename to set");

		// This uses the same lazy creation as setProperties: when properties_ is null, setProperty
		// throws, and the catch builds the object and then stores the name.
		try{
			this.properties_.setProperty("ccsi.database.tablename.useraccount",tablename);
			}
		catch(Exception e){
			this.properties_ = new Properties();
			this.properties_.setProperty("ccsi.database.tablename.useraccount",tablename);
			}
	}

	/**********************************************************************

	getTablename

	- Returns the tablename, defaulting to UserAccount if none is set

	**********************************************************************/		
	@Override
	public String getTablename()
	{
		// properties_ is created here on demand, so the lookup below works even when no setter ran
		// first.
		if(this.properties_==null)this.properties_ = new Properties();

		String tablename = this.properties_.getProperty("ccsi.database.tablename.useraccount");

		// With no name configured, the default "UserAccount" is written back into properties_, so
		// later calls return it without taking this branch. Every SQL statement in the class gets
		// its table name from this method.
		if(tablename==null){
			this.properties_.put("ccsi.database.tablename.useraccount","UserAccount");
			tablename = "UserAccount";
			}

		return tablename;
	}

	/**********************************************************************

	createTable

	- Attempts to create a Table in the supplied Db object.  This method
		requires that the Db object was constructed with the database name
		to place the table in.

	**********************************************************************/
	@Override
	public void createTable()
		throws SQLException
	{
		// The DDL defines 26 columns with UserLogin as the sole primary key, so one login can
		// exist only once across all domains. The COLLATE utf8_unicode_ci clauses are MySQL
		// syntax; Password, BillingType and LastIP use the table's default collation. Password is
		// VARCHAR(255) and must hold the domain, a dot and the hex ID built by securePassword.
		if(getConnection()==null)
			throw new SQLException("UserAccountDbImpl::createTable(): Null connection object");

		/* Create the statement for creating the table */
		executeUpdate(new StringBuilder(128).append("CREATE TABLE ").append(this.getTablename()).append(" (")
			.append("UserLogin").append(" VARCHAR(128) COLLATE utf8_unicode_ci NOT NULL, ")
			.append("Domain").append(" VARCHAR(128) COLLATE utf8_unicode_ci NOT NULL, ")
			.append("Organizations").append(" VARCHAR(255) COLLATE utf8_unicode_ci NOT NULL, ")
			.append("LastName").append(" VARCHAR(128) COLLATE utf8_unicode_ci NOT NULL, ")
			.append("FirstName").append(" VARCHAR(128) COLLATE utf8_unicode_ci NOT NULL, ")
			.append("MiddleInitial").append(" CHAR(1) COLLATE utf8_unicode_ci, ")
			.append("EMail").append(" VARCHAR(128) COLLATE utf8_unicode_ci, ")
			.append("Address").append(" VARCHAR(255) COLLATE utf8_unicode_ci, ")
			.append("City").append(" VARCHAR(128) COLLATE utf8_unicode_ci, ")
			.append("State").append(" VARCHAR(64) COLLATE utf8_unicode_ci, ")
			.append("ZipCode").append(" VARCHAR(10) COLLATE utf8_unicode_ci, ")
			.append("Country").append(" VARCHAR(128) COLLATE utf8_unicode_ci, ")
			.append("Phone").append(" VARCHAR(128) COLLATE utf8_unicode_ci, ")
			.append("Password").append(" VARCHAR(255) NOT NULL, ")
			.append("Hint1").append(" VARCHAR(255) COLLATE utf8_unicode_ci DEFAULT NULL, ")
			.append("Hint2").append(" VARCHAR(255) COLLATE utf8_unicode_ci DEFAULT NULL, ")
			.append("Hint3").append(" VARCHAR(255) COLLATE utf8_unicode_ci DEFAULT NULL, ")
			.append("Roles").append(" VARCHAR(255) COLLATE utf8_unicode_ci NOT NULL, ")
			.append("BillingType").append(" VARCHAR(64) NOT NULL, ")
			.append("UserStatus").append(" VARCHAR(64) COLLATE utf8_unicode_ci NOT NULL, ")
			.append("PIN").append(" VARCHAR(6) COLLATE utf8_unicode_ci DEFAULT NULL, ")
			.append("LastIP").append(" VARCHAR(128) DEFAULT NULL, ")
			.append("ExpireDate").append(" DATETIME NOT NULL, ")
			.append("LastLogin").append(" DATETIME, ")
			.append("LastLogout").append(" DATETIME, ")
			.append("UpdateDate").append(" DATETIME NOT NULL, ")
			.append("primary key(").append("UserLogin").append("))").toString());
	}

	/**********************************************************************

	dropTable

	- Attempts to drop the UserAccount table in the Db

	**********************************************************************/
	@Override
	public void dropTable()
		throws SQLException
	{
		// This drops whatever table getTablename names. main calls it before createTable and only
		// prints the error if the drop fails.
		if(getConnection()==null)
			throw new SQLException("UserAccountDbImpl::dropTable(): Null connection object");

		/* Create the statement for removing table */
		executeUpdate(new StringBuilder("DROP TABLE ").append(this.getTablename()).toString());
	}

	/**********************************************************************

	securePassword

	- Hashes the plain text password for the user account.
		This function uses the SecureID object to form a hex ID from
		the domain, login and password, prefixes it with the domain,
		and returns the entire 'password' as the return object...
	
	**********************************************************************/
	public static String securePassword(IDbRecord data)
		throws IllegalArgumentException
	{
		// Reads the domain, login and plain password under their useraccount keys and passes them
		// to the string overload. Its null checks raise IllegalArgumentException for any value
		// that comes back null.
		return securePassword(data.get("useraccount.domain"),data.get("useraccount.userlogin"),data.get("useraccount.password"));
	}

	/**********************************************************************

	securePassword

	**********************************************************************/		
	public static String securePassword(String domain, String login, String pw)
		throws IllegalArgumentException
	{
		// All three inputs are mandatory, and each missing one gets its own message so the caller
		// can see which value was absent.
		if(domain==null)
			throw new IllegalArgumentException("UserAccountDbImpl::securePassword - missing DOMAIN");
		if(login==null)
			throw new IllegalArgumentException("UserAccountDbImpl::securePassword - missing User Login");
		if(pw==null)
			throw new IllegalArgumentException("UserAccountDbImpl::securePassword - missing password");

		try{
			/* Calculate the secure ID */
			SecureID secureid = new SecureID();
			// The array order (domain, login, password) and the case rules below decide the hex
			// ID. Changing either one gives different IDs for the same credentials, so rows stored
			// earlier would no longer match getProfile.
			String[] sdata = new String[3];
			// Domain and password are trimmed and lowercased; the login is trimmed and uppercased.
			// Example: domain "North", login " bob", password "Secret " becomes ["north", "BOB",
			// "secret"], so "SECRET" and "secret" produce the same ID.
			sdata[0]=domain.trim().toLowerCase();
			sdata[1]=login.trim().toUpperCase();
			sdata[2]=pw.trim().toLowerCase();

			// The prefix uses the domain exactly as passed, not the trimmed lowercase copy: domain
			// "North" gives "North." followed by the hex ID. insertIntoTable and updateTable test
			// for exactly this prefix to decide whether a password is already hashed.
			return new StringBuilder(128).append(domain).append(".").append(secureid.getHexID(sdata)).toString();

			}
		catch(Exception err){
			// Any failure inside SecureID, checked or unchecked, is rethrown as
			// IllegalArgumentException carrying the original exception's text, so callers only
			// ever see the declared exception type.
			throw new IllegalArgumentException(new StringBuilder(128).append("UserAccountDbImpl::securePassword - Error calculating ID ").append(err.toString()).toString());
			}
	}
			
		
		
	/**********************************************************************

	insertIntoTable

	- Inserts a new row into the table from the keys and values defined
		in the IDbRecord.  If a row already exists for the primary key,
		then the row is updated instead.

	- NOTE: This method assumes that the primary key (UserLogin),
		value is a string.  Also, if the password supplied in the record
		does not seem previously encrypted, then it encrypts it, otherwise
		it leaves it alone.
		
	**********************************************************************/
	@Override
	public void insertIntoTable(IDbRecord data)
		throws IllegalArgumentException, SQLException
	{
		if(data==null)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null data");

		// UserLogin is the primary key and the first column of the INSERT. Without it no row can
		// be checked for or written.
		String primarykey = data.get("useraccount.userlogin");
		if(primarykey==null)
			throw new IllegalArgumentException("UserAccountDbImpl::insertIntoTable - null primary key USERLOGIN");

		// Check to see if a record already exist
		// for this primary key
		if(recordExist(new StringBuilder(64).append("UserLogin").append(" = '").append(checkCharMode(primarykey)).append("'").toString())){
			// If a row already exists for this login, the call becomes an update and returns, so
			// callers can use insertIntoTable both to create and to change accounts. The existence
			// check quotes the login after passing it through checkCharMode.
			updateTable(data);
			return;
			}

		Connection con = null;
		PreparedStatement ps = null;

		con = getConnection();
		if(con==null)
			throw new SQLException("UserAccountDbimpl::insertIntoTable - Null connection object");

		// params collects the column list and values the VALUES list. Both grow in step, so the
		// Nth column lines up with the Nth value or placeholder.
		StringBuffer params = new StringBuffer(128);
		StringBuffer values = new StringBuffer(128);

		// params already holds "(UserLogin" before any other column is added, so every later
		// length()>1 test is true and each column gets a leading comma, giving "(UserLogin,
		// Domain, ...".
		params.append("("+"UserLogin");
		values.append("VALUES ("+"?");

		Date date = new Date();

		// Required fields are domain, organizations, last and first name, password, roles, billing
		// type, user status and expire date, which match the NOT NULL columns of createTable. Each
		// one throws IllegalArgumentException when absent. These checks run only for new rows,
		// because an existing login has already been sent to updateTable.
		if(data.valueExists("useraccount.domain")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null DOMAIN data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" Domain");
		values.append(" ?");
				
		if(data.valueExists("useraccount.organizations")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null ORGANIZATIONS data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" Organizations");
		values.append(" ?");
				
		if(data.valueExists("useraccount.lastname")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null LASTNAME data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" LastName");
		values.append(" ?");
				
		if(data.valueExists("useraccount.firstname")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null FIRSTNAME data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" FirstName");
		values.append(" ?");

		// From here to LastIP, optional columns are appended with a placeholder only when the
		// record holds a value. Omitted columns take their SQL default or stay NULL.
		if(data.valueExists("useraccount.middleinitial")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" MiddleInitial");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.email")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" EMail");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.address")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" Address");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.city")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" City");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.state")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" State");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.zipcode")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" ZipCode");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.country")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" Country");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.phone")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" Phone");
			values.append(" ?");
			}
			
		// Password is required for a new row. Whether it gets hashed is decided later, when the
		// value is bound.
		if(data.valueExists("useraccount.password")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null PASSWORD data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" Password");
		values.append(" ?");
				
		if(data.valueExists("useraccount.hint1")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" Hint1");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.hint2")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" Hint2");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.hint3")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" Hint3");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.roles")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null ROLES data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" Roles");
		values.append(" ?");
				
		if(data.valueExists("useraccount.billingtype")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null BILLINGTYPE data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" BillingType");
		values.append(" ?");
				
		if(data.valueExists("useraccount.userstatus")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null USERSTATUS data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" UserStatus");
		values.append(" ?");
				
		if(data.valueExists("useraccount.pin")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" PIN");
			values.append(" ?");
			}
			
		if(data.valueExists("useraccount.lastip")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" LastIP");
			values.append(" ?");
			}
			
		// Date columns get no placeholder: toDate renders each value and the text is spliced
		// directly into the VALUES list. That is why the binding sequence below has no step for
		// ExpireDate, LastLogin, LastLogout or UpdateDate.
		if(data.valueExists("useraccount.expiredate")==false)
			throw new IllegalArgumentException("UserAccountDBImpl::insertIntoTable - null EXPIREDATE data");
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" ExpireDate");
		date = data.getDate("useraccount.expiredate");
		values.append(new StringBuilder(64).append(" ").append(toDate(date)).toString());
				
		if(data.valueExists("useraccount.lastlogin")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" LastLogin");
			date = data.getDate("useraccount.lastlogin");
			values.append(new StringBuilder(64).append(" ").append(toDate(date)).toString());
			}
			
		if(data.valueExists("useraccount.lastlogout")==true){
			if(params.length()>1){params.append(",");values.append(",");}
			params.append(" LastLogout");
			date = data.getDate("useraccount.lastlogout");
			values.append(new StringBuilder(64).append(" ").append(toDate(date)).toString());
			}
			

		// UpdateDate is always set to the current time, so every new row records when it was
		// written.
		if(params.length()>1){params.append(",");values.append(",");}
		params.append(" UpdateDate");
		values.append(new StringBuilder(64).append(" ").append(toDate(new Date())).toString());

		params.append(")");
		values.append(")");

		// Example: a record with only the required fields gives "INSERT INTO UserAccount
		// (UserLogin, Domain, Organizations, LastName, FirstName, Password, Roles, BillingType,
		// UserStatus, ExpireDate, UpdateDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, <expire>,
		// <now>)", which has nine placeholders to bind.
		String sql_stmt = new StringBuilder(255).append("INSERT INTO ").append(this.getTablename()).append(" ").append(params.toString()).append(" ").append(values.toString()).toString();
		
		ps = con.prepareStatement(sql_stmt);

		// JDBC numbers parameters from 1, and each bound value advances the counter. This sequence
		// must therefore test the same keys in the same order as the column list above, or values
		// land in the wrong columns.
		int param_count = 0+1;

		if(data.valueExists("useraccount.userlogin")==true){
			ps.setString(param_count,data.get("useraccount.userlogin"));
			param_count++;
			}
			 
		if(data.valueExists("useraccount.domain")==true){
			ps.setString(param_count,data.get("useraccount.domain"));
			param_count++;
			}

		if(data.valueExists("useraccount.organizations")==true){
			// Organizations is stored as one string built by getListToString; loadNextRecord turns
			// it back into a list with setStringToList.
			ps.setString(param_count,data.getListToString("useraccount.organizations"));
			param_count++;
			}

		if(data.valueExists("useraccount.lastname")==true){
			ps.setString(param_count,data.get("useraccount.lastname"));
			param_count++;
			}

		if(data.valueExists("useraccount.firstname")==true){
			ps.setString(param_count,data.get("useraccount.firstname"));
			param_count++;
			}

		if(data.valueExists("useraccount.middleinitial")==true){
			ps.setString(param_count,data.get("useraccount.middleinitial"));
			param_count++;
			}

		if(data.valueExists("useraccount.email")==true){
			ps.setString(param_count,data.get("useraccount.email"));
			param_count++;
			}

		if(data.valueExists("useraccount.address")==true){
			ps.setString(param_count,data.get("useraccount.address"));
			param_count++;
			}

		if(data.valueExists("useraccount.city")==true){
			ps.setString(param_count,data.get("useraccount.city"));
			param_count++;
			}

		if(data.valueExists("useraccount.state")==true){
			ps.setString(param_count,data.get("useraccount.state"));
			param_count++;
			}

		if(data.valueExists("useraccount.zipcode")==true){
			ps.setString(param_count,data.get("useraccount.zipcode"));
			param_count++;
			}

		if(data.valueExists("useraccount.country")==true){
			ps.setString(param_count,data.get("useraccount.country"));
			param_count++;
			}

		if(data.valueExists("useraccount.phone")==true){
			ps.setString(param_count,data.get("useraccount.phone"));
			param_count++;
			}

		if(data.valueExists("useraccount.password")==true){
			// A password that already starts with the domain and a dot is treated as a stored hash
			// and written as given; any other value goes through securePassword first. With domain
			// "North", "North.<hex>" is kept while "secret" is hashed.
			if(data.get("useraccount.password").startsWith(new StringBuilder(64).append(data.get("useraccount.domain")).append(".").toString())){
				ps.setString(param_count,data.get("useraccount.password"));
				}
			else{
				// Encrypt the password before storing it
				ps.setString(param_count,securePassword(data));
				}

			param_count++;
			}

		if(data.valueExists("useraccount.hint1")==true){
			ps.setString(param_count,data.get("useraccount.hint1"));
			param_count++;
			}

		if(data.valueExists("useraccount.hint2")==true){
			ps.setString(param_count,data.get("useraccount.hint2"));
			param_count++;
			}

		if(data.valueExists("useraccount.hint3")==true){
			ps.setString(param_count,data.get("useraccount.hint3"));
			param_count++;
			}
			 
		if(data.valueExists("useraccount.roles")==true){
			ps.setString(param_count,data.get("useraccount.roles"));
			param_count++;
			}

		if(data.valueExists("useraccount.billingtype")==true){
			ps.setString(param_count,data.get("useraccount.billingtype"));
			param_count++;
			}
			 
		if(data.valueExists("useraccount.userstatus")==true){
			ps.setString(param_count,data.get("useraccount.userstatus"));
			param_count++;
			}

		if(data.valueExists("useraccount.pin")==true){
			ps.setString(param_count,data.get("useraccount.pin"));
			param_count++;
			}
			 
		if(data.valueExists("useraccount.lastip")==true){
			ps.setString(param_count,data.get("useraccount.lastip"));
			param_count++;
			}
			
		// Runs the single INSERT and then closes the statement directly, whereas the other methods
		// use the inherited close.
		ps.executeUpdate();

		ps.close();
	}

	/**********************************************************************

	updateTable

	- Updates a row in the table from the keys and values defined in
		the IDbRecord object.  If the row does not exist, then the method
		throws an SQLException.

	- If the password in the record show that is has not been encrypted,
		then it encrypts the password before storing the password
		for the account.
		
	**********************************************************************/
	@Override
	public void updateTable(IDbRecord data)
		throws IllegalArgumentException, SQLException
	{
		if(data==null)
			throw new IllegalArgumentException("UserAccountDbImpl::updateTable - null data");

		// The login is used twice: in the existence check and as the final bound parameter for the
		// WHERE clause. It is never part of the SET list, so this method cannot change an
		// account's login.
		String primarykey = data.get("useraccount.userlogin");
		if(primarykey==null)
			throw new IllegalArgumentException("UserAccountDbImpl::updateTable - null primary key USERLOGIN");

		// Unlike insertIntoTable, a missing row is an error here rather than a reason to insert
		// one.
		if(recordExist(new StringBuilder(64).append("UserLogin").append(" = '").append(checkCharMode(primarykey)).append("'").toString())==false)
			throw new SQLException(new StringBuilder(64).append("UserAccountDbImpl::updateTable - no such record for primary key ").append(primarykey).toString());

		Connection con = null;
		PreparedStatement ps = null;

		con = getConnection();
		if(con==null)
			throw new SQLException("UserAccountDbImpl::updateTable - Null connection object");

		// params collects "Column = ?" pieces in a fixed column order. Only keys present in the
		// record are updated, so fields that are absent keep their stored values.
		StringBuffer params = new StringBuffer(64);
		Date date = new Date();


		if(data.valueExists("useraccount.domain")==true){
			if(params.length()>0)params.append(",");
			params.append("Domain = ?");
			}
		if(data.valueExists("useraccount.organizations")==true){
			if(params.length()>0)params.append(",");
			params.append("Organizations = ?");
			}
		if(data.valueExists("useraccount.lastname")==true){
			if(params.length()>0)params.append(",");
			params.append("LastName = ?");
			}
		if(data.valueExists("useraccount.firstname")==true){
			if(params.length()>0)params.append(",");
			params.append("FirstName = ?");
			}
		if(data.valueExists("useraccount.middleinitial")==true){
			if(params.length()>0)params.append(",");
			params.append("MiddleInitial = ?");
			}
		if(data.valueExists("useraccount.email")==true){
			if(params.length()>0)params.append(",");
			params.append("EMail = ?");
			}
		if(data.valueExists("useraccount.address")==true){
			if(params.length()>0)params.append(",");
			params.append("Address = ?");
			}
		if(data.valueExists("useraccount.city")==true){
			if(params.length()>0)params.append(",");
			params.append("City = ?");
			}
		if(data.valueExists("useraccount.state")==true){
			if(params.length()>0)params.append(",");
			params.append("State = ?");
			}
		if(data.valueExists("useraccount.zipcode")==true){
			if(params.length()>0)params.append(",");
			params.append("ZipCode = ?");
			}
		if(data.valueExists("useraccount.country")==true){
			if(params.length()>0)params.append(",");
			params.append("Country = ?");
			}
		if(data.valueExists("useraccount.phone")==true){
			if(params.length()>0)params.append(",");
			params.append("Phone = ?");
			}
		if(data.valueExists("useraccount.password")==true){
			if(params.length()>0)params.append(",");
			params.append("Password = ?");
			}
		if(data.valueExists("useraccount.hint1")==true){
			if(params.length()>0)params.append(",");
			params.append("Hint1 = ?");
			}
		if(data.valueExists("useraccount.hint2")==true){
			if(params.length()>0)params.append(",");
			params.append("Hint2 = ?");
			}
		if(data.valueExists("useraccount.hint3")==true){
			if(params.length()>0)params.append(",");
			params.append("Hint3 = ?");
			}
		if(data.valueExists("useraccount.roles")==true){
			if(params.length()>0)params.append(",");
			params.append("Roles = ?");
			}
		if(data.valueExists("useraccount.billingtype")==true){
			if(params.length()>0)params.append(",");
			params.append("BillingType = ?");
			}
		if(data.valueExists("useraccount.userstatus")==true){
			if(params.length()>0)params.append(",");
			params.append("UserStatus = ?");
			}
		if(data.valueExists("useraccount.pin")==true){
			if(params.length()>0)params.append(",");
			params.append("PIN = ?");
			}
		if(data.valueExists("useraccount.lastip")==true){
			if(params.length()>0)params.append(",");
			params.append("LastIP = ?");
			}
		// As in insertIntoTable, date columns are written as literal text from toDate rather than
		// as placeholders, so they take no part in the binding sequence below.
		if(data.valueExists("useraccount.expiredate")==true){
			if(params.length()>0)params.append(",");
			date = data.getDate("useraccount.expiredate");
			params.append(new StringBuilder(64).append("ExpireDate").append(" = ").append(toDate(date)).toString());
			}
		if(data.valueExists("useraccount.lastlogin")==true){
			if(params.length()>0)params.append(",");
			date = data.getDate("useraccount.lastlogin");
			params.append(new StringBuilder(64).append("LastLogin").append(" = ").append(toDate(date)).toString());
			}
		if(data.valueExists("useraccount.lastlogout")==true){
			if(params.length()>0)params.append(",");
			date = data.getDate("useraccount.lastlogout");
			params.append(new StringBuilder(64).append("LastLogout").append(" = ").append(toDate(date)).toString());
			}

		// UpdateDate is refreshed to the current time on every update, even when the record
		// carries no other field besides the login.
		if(params.length()>0)params.append(",");
		params.append(new StringBuilder(64).append("UpdateDate").append(" = ").append(toDate(new Date())).toString());

		if(params.length()==0)return;

		// Example: a record with login "bob" plus email and roles gives "UPDATE UserAccount SET
		// EMail = ?,Roles = ?,UpdateDate = <now> WHERE UserLogin = ?", with email bound as
		// parameter 1, roles as 2 and the login as 3.
		String sql_stmt = new StringBuilder(255).append("UPDATE ").append(this.getTablename()).append(" SET ").append(params.toString()).append(" WHERE ").append("UserLogin").append(" = ?").toString();

		ps = con.prepareStatement(sql_stmt);

		// Bindings follow the same column order as the SET list, counting from 1, and the login is
		// bound last for the WHERE placeholder.
		int param_count = 0+1;

		if(data.get("useraccount.domain") != null){
			ps.setString(param_count,data.get("useraccount.domain"));
			param_count++;
			}
		if(data.get("useraccount.organizations") != null){
			ps.setString(param_count,data.getListToString("useraccount.organizations"));
			param_count++;
			}
		if(data.get("useraccount.lastname") != null){
			ps.setString(param_count,data.get("useraccount.lastname"));
			param_count++;
			}
		if(data.get("useraccount.firstname") != null){
			ps.setString(param_count,data.get("useraccount.firstname"));
			param_count++;
			}
		if(data.get("useraccount.middleinitial") != null){
			ps.setString(param_count,data.get("useraccount.middleinitial"));
			param_count++;
			}
		if(data.get("useraccount.email") != null){
			ps.setString(param_count,data.get("useraccount.email"));
			param_count++;
			}
		if(data.get("useraccount.address") != null){
			ps.setString(param_count,data.get("useraccount.address"));
			param_count++;
			}
		if(data.get("useraccount.city") != null){
			ps.setString(param_count,data.get("useraccount.city"));
			param_count++;
			}
		if(data.get("useraccount.state") != null){
			ps.setString(param_count,data.get("useraccount.state"));
			param_count++;
			}
		if(data.get("useraccount.zipcode") != null){
			ps.setString(param_count,data.get("useraccount.zipcode"));
			param_count++;
			}
		if(data.get("useraccount.country") != null){
			ps.setString(param_count,data.get("useraccount.country"));
			param_count++;
			}
		if(data.get("useraccount.phone") != null){
			ps.setString(param_count,data.get("useraccount.phone"));
			param_count++;
			}
		if(data.get("useraccount.password") != null){
			// Same hashing rule as insertIntoTable: a value starting with the record's domain and
			// a dot is kept as is, and anything else goes through securePassword, which reads the
			// domain and login from the same record.
			if(data.get("useraccount.password").startsWith(new StringBuilder(64).append(data.get("useraccount.domain")).append(".").toString())){
				ps.setString(param_count,data.get("useraccount.password"));
				}
			else{
				ps.setString(param_count,securePassword(data));
				}
			param_count++;
			}
		if(data.get("useraccount.hint1") != null){
			ps.setString(param_count,data.get("useraccount.hint1"));
			param_count++;
			}
		if(data.get("useraccount.hint2") != null){
			ps.setString(param_count,data.get("useraccount.hint2"));
			param_count++;
			}
		if(data.get("useraccount.hint3") != null){
			ps.setString(param_count,data.get("useraccount.hint3"));
			param_count++;
			}
		if(data.get("useraccount.roles") != null){
			ps.setString(param_count,data.get("useraccount.roles"));
			param_count++;
			}
		if(data.get("useraccount.billingtype") != null){
			ps.setString(param_count,data.get("useraccount.billingtype"));
			param_count++;
			}
		if(data.get("useraccount.userstatus") != null){
			ps.setString(param_count,data.get("useraccount.userstatus"));
			param_count++;
			}
		if(data.get("useraccount.pin") != null){
			ps.setString(param_count,data.get("useraccount.pin"));
			param_count++;
			}
		if(data.get("useraccount.lastip") != null){
			ps.setString(param_count,data.get("useraccount.lastip"));
			param_count++;
			}

		// Primary key for the WHERE clause
		ps.setString(param_count,primarykey);

		ps.executeUpdate();

		// The statement is released through the inherited close once the single-row update has
		// run.
		this.close(ps);

	}

	/**********************************************************************

	deleteFromTable

	**********************************************************************/		
	@Override
	public void deleteFromTable(String condition)
		throws SQLException, IllegalArgumentException
	{
		// The condition is placed after WHERE exactly as given, so it must be a complete SQL
		// expression such as "UserLogin = 'bob'", and every row it matches is deleted.
		if(condition==null)
			throw new IllegalArgumentException("UserAccountDbImpl::deleteFromTable(): Null condition");

		if(getConnection()==null)
			throw new SQLException("UserAccountDbImpl::deleteFromTable - Null connection object");

		String sql_stmt = new StringBuilder(255).append("DELETE FROM ").append(this.getTablename()).append(" WHERE ").append(condition).toString();

		executeUpdate(sql_stmt);
	}

	/**********************************************************************

	recordExist

	- Checks the presence of the a profile for a user

	**********************************************************************/		
	@Override
	public boolean recordExist(String condition)
		throws IllegalArgumentException, SQLException
	{
		if(condition==null)
			throw new IllegalArgumentException("UserAccountDbImpl::recordExist - null condition");

		// Only UserLogin is selected, because the method needs to know whether a row exists, not
		// what it contains. As in deleteFromTable, the condition is spliced in as raw SQL text.
		String sql_cmd = new StringBuilder(255).append("SELECT ").append("UserLogin").append(" FROM ").append(this.getTablename()).append(" WHERE ").append(condition).toString();
		
		ResultSet rs = this.queryDbase(sql_cmd);
		// A single call to next answers the question: true if at least one row matches, false if
		// none does. The result set is closed before returning.
		boolean exists = rs.next();

		this.close(rs);

		return exists;
	}

	/**********************************************************************

	findByPrimaryKey

	- Finds a particular record

	**********************************************************************/		
	@Override
	public IDbRecord findByPrimaryKey(String pk)
		throws IllegalArgumentException, SQLException
	{
		if(pk==null)
		throw new IllegalArgumentException("UserAccountDbImpl::findByPrimaryKey - null primary key");

		// The key is quoted after checkCharMode and compared with UserLogin. Because UserLogin is
		// the primary key, at most one row comes back, and null stands for no match.
		List<IDbRecord> results = findByCondition(new StringBuilder(64).append("UserLogin").append(" = '").append(checkCharMode(pk)).append("'").toString());
		if(results==null)return null;
		if(results.size()==0)return null;

		return results.get(0);
	}

	/**********************************************************************

	findByCondition

	- Finds all records that meet the supplied condition string.

	- REMEMBER: This method gets ALL of the entries that match the condition

	**********************************************************************/		
	@Override
	public List<IDbRecord> findByCondition(String condition)
		throws IllegalArgumentException, SQLException
	{
		if(condition==null)
			throw new IllegalArgumentException("UserAccountDbImpl::findByCondition - null condition");

		// A skip of 0 with a maximum of -1 means nothing is skipped and there is no limit, so
		// every matching row is loaded into memory.
		return findByCondition(condition,0,-1);
	}

	/**********************************************************************

	findByCondition

	- Finds RECORDS for the supplied conditions.  This method also
		accepts the maximum number of responses to return for this
		query..  If no maximum is set, then entire return set is
		returned.

	- NOTE: if a 0 or negative integer is supplied for MAX COUNT,
		then the max number of responses is unlimited, and only the
		first skip count records are left out

	**********************************************************************/		
	@Override
	public List<IDbRecord> findByCondition(String condition, int skip_count, int max_count)
		throws IllegalArgumentException, SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;

		con = getConnection();

		if(con==null)
			throw new SQLException("UserAccountDbImpl::findByCondition - Null connection");

		// The column order in this SELECT is the order loadNextRecord reads by position, so
		// adding, removing or moving a column here needs the same change there.
		String select_stmt = new StringBuilder(255).append("SELECT ").append("UserLogin").append(", ")
				.append("Domain").append(", ")
				.append("Organizations").append(", ")
				.append("LastName").append(", ")
				.append("FirstName").append(", ")
				.append("MiddleInitial").append(", ")
				.append("EMail").append(", ")
				.append("Address").append(", ")
				.append("City").append(", ")
				.append("State").append(", ")
				.append("ZipCode").append(", ")
				.append("Country").append(", ")
				.append("Phone").append(", ")
				.append("Password").append(", ")
				.append("Hint1").append(", ")
				.append("Hint2").append(", ")
				.append("Hint3").append(", ")
				.append("Roles").append(", ")
				.append("BillingType").append(", ")
				.append("UserStatus").append(", ")
				.append("PIN").append(", ")
				.append("LastIP").append(", ")
				.append("ExpireDate").append(", ")
				.append("LastLogin").append(", ")
				.append("LastLogout").append(", ")
				.append("UpdateDate").append(" FROM ").append(this.getTablename())
			.append(" WHERE ").append(condition).toString();

		ps = con.prepareStatement(select_stmt);		
		ResultSet rs = ps.executeQuery();

		// Walk through the returning result set and get the results from
		// the tables
		List<IDbRecord> results = new ArrayList<IDbRecord>(20);

		int rec_count = 0;
		while(rs.next()){
			// Paging happens in Java while walking the result set: rows before skip_count are read
			// but not loaded, and the loop stops once skip_count plus max_count rows have been
			// seen. Example: skip 2 and max 3 over 10 rows loads rows 3, 4 and 5 and stops after
			// the fifth. With max 0 or less, every row after the first two is loaded.
			if(rec_count >= skip_count)
				results.add(this.loadNextRecord(rs));
			rec_count++;
			if((max_count > 0)&&(rec_count >= (max_count+skip_count)))break;
			}

		// The result set and the statement are both closed before returning. An empty list, not
		// null, means nothing matched.
		this.close(rs);
		this.close(ps);

		return results;
	}

	/**********************************************************************

	loadNextRecord

	- Loads the current row from the result set and returns it as a IDbRecord

	**********************************************************************/
	public IDbRecord loadNextRecord(ResultSet rs)
		throws SQLException
	{
		// rs_index is incremented before each read, so columns are read from 1 to 26 in the SELECT
		// order of findByCondition.
		int rs_index = 0;
		String tmpstr = null;

		IDbRecord record = new DbRecord();

		tmpstr = rs.getString(++rs_index);
		// A column that is SQL NULL leaves its key unset in the record rather than storing a null
		// value.
		if(tmpstr!=null)
			record.set("useraccount.userlogin",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.domain",tmpstr);

		tmpstr = rs.getString(++rs_index);
		// setStringToList reverses the getListToString conversion used when Organizations was
		// written.
		if(tmpstr!=null)
			record.setStringToList("useraccount.organizations",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.lastname",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.firstname",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.middleinitial",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.email",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.address",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.city",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.state",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.zipcode",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.country",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.phone",tmpstr);

		tmpstr = rs.getString(++rs_index);
		// The password is returned in its stored, hashed form. Since the domain is loaded too,
		// passing this record back to updateTable keeps the hash unchanged, because it starts with
		// the domain and a dot.
		if(tmpstr!=null)
			record.set("useraccount.password",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.hint1",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.hint2",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.hint3",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.roles",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.billingtype",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.userstatus",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.pin",tmpstr);

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.lastip",tmpstr);

		tmpstr = rs.getString(++rs_index);
		// The four DATETIME columns are read as strings and parsed with DEFAULT_FORMAT. UpdateDate
		// is loaded under "useraccount.updatedate", a key that insert and update never read, since
		// they always write the current time.
		if(tmpstr!=null)
			record.set("useraccount.expiredate",Formatter.stringToDate(DEFAULT_FORMAT,tmpstr));

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.lastlogin",Formatter.stringToDate(DEFAULT_FORMAT,tmpstr));

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.lastlogout",Formatter.stringToDate(DEFAULT_FORMAT,tmpstr));

		tmpstr = rs.getString(++rs_index);
		if(tmpstr!=null)
			record.set("useraccount.updatedate",Formatter.stringToDate(DEFAULT_FORMAT,tmpstr));


		return record;
	}

	/**********************************************************************

	getNEntriesByCondition

	- Counts the records that meet the supplied condition string

	**********************************************************************/		
	public long getNEntriesByCondition(String condition)
		throws IllegalArgumentException, SQLException
	{
		Connection con = null;
		PreparedStatement ps = null;

		con = getConnection();

		if(con==null)
			throw new SQLException("UserAccountDbImpl::getNEntriesByCondition - Null connection");

		// Counts matching logins with COUNT over UserLogin, with the condition spliced in as raw
		// SQL text. The query returns one row holding the number.
		String select_stmt = new StringBuilder(128).append("SELECT COUNT(").append("UserLogin").append(") FROM ").append(this.getTablename()).append(" WHERE ").append(condition).toString();

		ps = con.prepareStatement(select_stmt);		
		ResultSet rs = ps.executeQuery();

		long num = 0;

		// The count is read as a string and parsed to a long. A value that does not parse closes
		// both resources and becomes an SQLException; a result with no row gives 0.
		if(rs.next()){
			try{num = Long.parseLong(rs.getString(1));}
			catch(Exception err){
				this.close(rs);
				this.close(ps);
				throw new SQLException("UserAccountDbImpl::getNEntriesByCondition - Error parsing return count");
				}
			}
		else{
			num = 0;
			}

		this.close(rs);
		this.close(ps);

		return num;
		
	}

	/**********************************************************************

	getProfile

	- Locates the user profile if the supplied user domain, login
		and the secure password hint matches what is stored
		in the database.  The latter is obtained as a hash of
		plain text password passed as an argument
		
	**********************************************************************/		
	public IDbRecord getProfile(String domain, String login, String pw)
		throws SQLException, IllegalArgumentException
	{
		if(domain==null)
			throw new IllegalArgumentException("UserAccountDbImpl::getProfile(): Null user domain");
		if(login==null)
			throw new IllegalArgumentException("UserAccountDbImpl::getProfile(): Null user login");
		if(pw==null)
			throw new IllegalArgumentException("UserAccountDbImpl::getProfile(): Null user password");

		// The condition matches the domain, the login and the password hashed with securePassword,
		// each quoted after checkCharMode. The domain must be given in the same letter case used
		// when the account was stored, because the hash prefix copies it unchanged. Example:
		// domain "North", login "bob", password "Secret" matches only a row whose Password equals
		// securePassword("North", "bob", "Secret").
		List<IDbRecord> results = findByCondition(new StringBuilder(128).append("Domain").append(" = '").append(checkCharMode(domain)).append("'").append(" AND ").append("UserLogin").append(" = '").append(checkCharMode(login)).append("'").append(" AND ").append("Password").append(" = '").append(checkCharMode(securePassword(domain,login,pw))).append("'").toString());
		// The first matching row is returned; null means the domain, login and password did not
		// match together.
		if(results==null)return null;

		if(results.size()==0)return null;

		return results.get(0);
	}
	

	/**********************************************************************

	validAccount

	- Determines whether an account exists for the supplied domain,
		login and password

	**********************************************************************/		
	public boolean validAccount(String domain, String login, String pw)
		throws SQLException, IllegalArgumentException
	{
		if(domain==null)
			throw new IllegalArgumentException("UserAccountDbImpl::validAccount(): Null user domain");
		if(login==null)
			throw new IllegalArgumentException("UserAccountDbImpl::validAccount(): Null user login");
		if(pw==null)
			throw new IllegalArgumentException("UserAccountDbImpl::validAccount(): Null user password");

		// Returns true exactly when getProfile finds a row. An SQLException during the lookup
		// propagates rather than turning into false.
		if(getProfile(domain,login,pw)!=null)
			return true;
		else
			return false;

	}

	/**********************************************************************

	markLogin

	- Marks the time stamp and IP address of a particular user login
		
	**********************************************************************/		
	public void markLogin(String domain, String login, String ip)
		throws SQLException, IllegalArgumentException
	{
		if(domain==null)
			throw new IllegalArgumentException("UserAccountDbImpl::validAccount(): Null user domain");
		if(login==null)
			throw new IllegalArgumentException("UserAccountDbImpl::validAccount(): Null user login");

		// A null IP becomes an empty string, so LastIP is still overwritten when no address is
		// known.
		String last_ip = ip;
		if(last_ip==null)
			last_ip = new String("");

		Connection con = getConnection();
		if(con==null)
			throw new SQLException("UserAccountDbImpl::markLogin - Null connection object");

		// LastLogin gets the current time as text from toDate, while the IP, domain and login are
		// bound as parameters 1 to 3. A domain and login with no matching row updates nothing and
		// raises no error.
		PreparedStatement ps = con.prepareStatement(new StringBuilder(128).append("UPDATE ").append(this.getTablename()).append(" SET ").append("LastLogin").append(" = ").append(toDate(new Date())).append(",").append("LastIP").append(" = ?").append(" WHERE ").append("Domain").append(" = ?").append(" AND ").append("UserLogin").append(" = ?").toString());
		ps.setString(1,last_ip);
		ps.setString(2,domain);
		ps.setString(3,login);
		ps.executeUpdate();

		this.close(ps);
		
	}

	/**********************************************************************

	markLogout

	- Marks the time stamp of a particular user logout
		
	**********************************************************************/		
	public void markLogout(String domain, String login)
		throws SQLException, IllegalArgumentException
	{
		if(domain==null)
			throw new IllegalArgumentException("UserAccountDbImpl::validAccount(): Null user domain");
		if(login==null)
			throw new IllegalArgumentException("UserAccountDbImpl::validAccount(): Null user login");

		Connection con = getConnection();
		if(con==null)
			throw new SQLException("UserAccountDbImpl::markLogout - Null connection object");

		// Same pattern as markLogin, but only LastLogout is set; domain and login are bound as
		// parameters 1 and 2, and a missing row is not reported.
		PreparedStatement ps = con.prepareStatement(new StringBuilder(128).append("UPDATE ").append(this.getTablename()).append(" SET ").append("LastLogout").append(" = ").append(toDate(new Date())).append(" WHERE ").append("Domain").append(" = ?").append(" AND ").append("UserLogin").append(" = ?").toString());
		ps.setString(1,domain);
		ps.setString(2,login);
		ps.executeUpdate();

		this.close(ps);
	}


	/**************************************************************

	main

	- Drops and recreates the table, using the configuration
		named by the first argument

	**************************************************************/
	public static void main(String args[])
	{
		try{
			// args[0] names the configuration passed to ConfigurationManager. If it is absent, the
			// index error is caught by the outer handler and printed.
			ConfigurationManager cfg_mgr = ConfigurationManager.getInstance(args[0]);
			Properties sys_prop = cfg_mgr.getProperties();

			IDatabaseServices server = new UserAccountDbImpl();
			server.openConnection(sys_prop);


			/* Use the server */
			try{
				// Drop and create each have their own handler, so a failed drop, for example when
				// the table does not exist yet, still lets createTable run.
				server.dropTable();
				}
			catch(Exception dberr){dberr.printStackTrace(System.out);}

			try{
				server.createTable();
				}
			catch(Exception dberr){dberr.printStackTrace(System.out);}


			// This is reached even when the drop or create failed, because their errors are caught
			// inside. An exception from openConnection skips it.
			server.close();
		}
		catch(Exception e){e.printStackTrace(System.out);}
	}
}

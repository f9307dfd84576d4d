package com.gardanex.accounts;

import com.gardanex.configuration.ConfigurationManager;
import com.gardanex.database.DbRecord;
import com.gardanex.database.IDbRecord;
import com.gardanex.database.accounts.OrganizationDbImpl;
import com.gardanex.database.accounts.UserAccountDbImpl;
import com.gardanex.util.Formatter;

import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

/**
 *   Account manager for assisting with account administration tasks.
 */
public class AccountManager extends UserAccountDbImpl {
    
    /**
     * Any organization.
     */
    public static final String ORGANIZATION_ANY = "ANY";
    
    /**
     * Any organization status.
     */
    public static final String ORGANIZATION_STATUS_ANY = "ANY";
    
    /**
     * Any user status.
     */
    public static final String USER_STATUS_ANY = "ANY";
    
    /**
     * Any user role.
     */
    public static final String USER_ROLES_ANY = "ANY";
    
    /** Default password expire length (days) */
    private final int DEFAULT_PW_EXPIRE_LEN = 90; // days
    
    
    /**
     *  Escapes single quotes so a value can be placed inside an SQL string literal.
     *
     *  @param value value to escape (may be null)
     *
     *  @return the escaped value, or null if value is null
     */
    private static String escapeSql(String value) {
        if (value == null) return null;
        return value.replace("'", "''");
    }
    
    
    /**
     *  Sets the properties used for initialization.  Contents are system dependent.
     *
     *  @param sys_prop list of system dependent properties
     *
     *  @throws IllegalArgumentException the properties are null
     */
    @Override
    public void setProperties(Properties sys_prop) throws IllegalArgumentException {
        if (sys_prop == null) throw new IllegalArgumentException("AccountManager::setProperties(): Null properties to set");
        properties_ = new Properties();
        properties_.putAll(sys_prop);
        
        String tablename = sys_prop.getProperty("ccsi.database.tablename.useraccount");
        if (tablename == null)  return;
        else properties_.setProperty("ccsi.database.tablename.useraccount", tablename);
    }
    

     
    /**
     *  Is account valid.
     *
     *  @param  domain    domain
     *  @param  userlogin user login
     *  @param  pw        pw
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public boolean isValid(String domain, String userlogin, String pw) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::isValid(): Null account domain");
        if (userlogin == null) throw new IllegalArgumentException("AccountManager::isValid(): Null account login");
        if (pw == null) throw new IllegalArgumentException("AccountManager::isValid(): Null account password");
        
        Date today = new Date();
        
        List<IDbRecord> tmplist = null;
        // The given password is always secured before it is compared
        System.out.println("AccountManager::isValid "+
                           "Domain = '"+domain+"'"+
                           " AND UserLogin = '"+userlogin+"'"+
                           " AND Password = '****'"+
                           " AND ExpireDate >= "+toDate(today));
        tmplist = findByCondition(
                          "Domain = '"+escapeSql(domain)+"'"+
                          " AND UserLogin = '"+escapeSql(userlogin)+"'"+
                          " AND Password = '"+escapeSql(securePassword(domain,userlogin,pw))+"'"+
                          " AND ExpireDate >= "+toDate(today));
                              
        if (tmplist == null || tmplist.size() <= 0) return false;
        else return true;
    }
    
     
    /**
     *  Has the account expired?
     *
     *  @param  domain    domain
     *  @param  userlogin user login
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public boolean hasExpired(String domain, String userlogin) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::hasExpired(): Null account domain");
        if (userlogin == null) throw new IllegalArgumentException("UserProfileDbImpl::hasExpired(): Null account login");
        
        Date today = new Date();
        
        List<IDbRecord> tmplist = findByCondition(
                              "Domain = '"+escapeSql(domain)+"'"+
                              " AND UserLogin = '"+escapeSql(userlogin)+"'"+
                              " AND ExpireDate >= "+toDate(today));
        
        if (tmplist == null || tmplist.size() == 0) return true;
        else return false;
    }
    
   
    
    /**
     *  Sign in to domain using the given login and password.
     *
     *  @param  domain  domain for the account
     *  @param  login   login name for account
     *  @param  password  password for login
     *  @param  ip  ip address
     *
     *  @return the account information, or null if no account was found
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public IDbRecord signIn(String domain, String login, String password, String ip) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::signIn(): Null account domain");
        if (login == null) throw new IllegalArgumentException("UserProfileDbImpl::signIn(): Null account login");
        if (password == null) throw new IllegalArgumentException("UserProfileDbImpl::signIn(): Null account password");
        
        Date today = new Date();
        
        List<IDbRecord> tmplist = null;
        // The given password is always secured before it is compared
        System.out.println("UserProfileDbImpl::signIn(): "+
                           "Domain = '"+domain+"'"+
                           " AND UserLogin = '"+login+"'"+
                           " AND Password = '****'"+
                           " AND ExpireDate >= "+toDate(today));
        tmplist = findByCondition(
                          "Domain = '"+escapeSql(domain)+"'"+
                          " AND UserLogin = '"+escapeSql(login)+"'"+
                          " AND Password = '"+escapeSql(securePassword(domain,login,password))+"'"+
                          " AND ExpireDate >= "+toDate(today));
                              
        if (tmplist == null || tmplist.size() != 1) {
            System.out.println("No account found");
            return null; // failed sign in
        }
        
        IDbRecord acct = tmplist.get(0);
        
        // Mark the time of login
        markLogin(acct.get("useraccount.domain"), acct.get("useraccount.userlogin"), ip);
        
        // Make sure that all fields exists
        if (!acct.valueExists("useraccount.firstname"))  acct.set("useraccount.firstname","");
        if (!acct.valueExists("useraccount.middleinitial"))  acct.set("useraccount.middleinitial","");
        if (!acct.valueExists("useraccount.lastname"))  acct.set("useraccount.lastname","");
        if (!acct.valueExists("useraccount.address"))  acct.set("useraccount.address","");
        if (!acct.valueExists("useraccount.city"))  acct.set("useraccount.city","");
        if (!acct.valueExists("useraccount.state"))  acct.set("useraccount.state","");
        if (!acct.valueExists("useraccount.zipcode"))  acct.set("useraccount.zipcode","");
        if (!acct.valueExists("useraccount.country"))  acct.set("useraccount.country","");
        
        return acct;
    }
    
    
    
    /**
     *  Update user profile information.
     *
     *  @param  domain  domain for the account being updated
     *  @param  login   login name for account being updated
     *  @param  myprofile  user profile to udpate (note the identifiers are lost if present)
     *
     *  @return the updated account information, or null if there was nothing to update
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public IDbRecord updateProfile(String domain, String login, IDbRecord myprofile) 
            throws IllegalArgumentException,SQLException {
        StringBuffer sqlcmd = new StringBuffer();
        
        if (myprofile.valueExists("useraccount.firstname")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            sqlcmd.append("FirstName = '"+escapeSql(myprofile.get("useraccount.firstname"))+"'");
        }
        if (myprofile.valueExists("useraccount.middleinitial")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            if (myprofile.get("useraccount.middleinitial").length() > 1) {
                sqlcmd.append("MiddleInitial = '"+escapeSql(myprofile.get("useraccount.middleinitial").substring(0,1))+"'");
            } else {
                sqlcmd.append("MiddleInitial = '"+escapeSql(myprofile.get("useraccount.middleinitial"))+"'");
            }
        }
        if (myprofile.valueExists("useraccount.lastname")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            sqlcmd.append("LastName = '"+escapeSql(myprofile.get("useraccount.lastname"))+"'");
        }
        if (myprofile.valueExists("useraccount.address")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            sqlcmd.append("Address = '"+escapeSql(myprofile.get("useraccount.address"))+"'");
        }
        if (myprofile.valueExists("useraccount.city")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            sqlcmd.append("City = '"+escapeSql(myprofile.get("useraccount.city"))+"'");
        }
        if (myprofile.valueExists("useraccount.state")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            sqlcmd.append("State = '"+escapeSql(myprofile.get("useraccount.state"))+"'");
        }
        if (myprofile.valueExists("useraccount.zipcode")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            sqlcmd.append("ZipCode = '"+escapeSql(myprofile.get("useraccount.zipcode"))+"'");
        }
        if (myprofile.valueExists("useraccount.country")) {
            if (sqlcmd.length() > 0) sqlcmd.append(",");
            sqlcmd.append("Country = '"+escapeSql(myprofile.get("useraccount.country"))+"'");
        }
        
        if (sqlcmd.length() > 0) {
            executeUpdate("UPDATE "+getTablename()+
                          " SET "+sqlcmd.toString()+
                          ",UpdateDate = "+toDate(new Date())+
                          " WHERE Domain = '"+escapeSql(domain)+"'"+
                          " AND UserLogin = '"+escapeSql(login)+"'");

            List<IDbRecord> tmplist = findByCondition(
                              "Domain = '"+escapeSql(domain)+"'"+
                              " AND UserLogin = '"+escapeSql(login)+"'");
        
            return tmplist.get(0);
        } else return null;
    }
    
    
        

    /**
     *  Is the account near expiration?
     *
     *  @param  domain    domain
     *  @param  login login name
     *  @param  days  number of days
     *
     *  @return true if near expiration (or not found), false otherwise
     *  
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public boolean isNearExpiration(String domain, String login, int days) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::isNearExpiration(): Null account domain");
        if (login == null) throw new IllegalArgumentException("UserProfileDbImpl::isNearExpiration(): Null account login");
        
        List<IDbRecord> tmplist = findByCondition(
                              "Domain = '"+escapeSql(domain)+"'"+
                              " AND UserLogin = '"+escapeSql(login)+"'");
                              
        if (tmplist == null || tmplist.size() != 1) return true;

        IDbRecord acct = tmplist.get(0);
        Calendar exp_date = new GregorianCalendar();
        exp_date.setTime(acct.getDate("useraccount.expiredate"));
        exp_date.add(Calendar.DATE, days*-1);
        Date today = new Date();
        if (today.getTime() > exp_date.getTime().getTime()) return true;
        else return false;
    }
    
        
    
    /**
     *  Days until expiration.
     *
     *  @param  domain    domain
     *  @param  login login name
     *
     *  @return the number of days from today until expiration (or less than 0 if account not found)
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public int daysUntilExpiration(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::daysUntilExpiration(): Null account domain");
        if (login == null) throw new IllegalArgumentException("UserProfileDbImpl::daysUntilExpiration(): Null account login");

        List<IDbRecord> tmplist = findByCondition(
                              "Domain = '"+escapeSql(domain)+"'"+
                              " AND UserLogin = '"+escapeSql(login)+"'");
                              
        if (tmplist == null || tmplist.size() != 1) return -1;
        
        IDbRecord acct = tmplist.get(0);
        Calendar exp_date = new GregorianCalendar();
        exp_date.setTime(acct.getDate("useraccount.expiredate"));
        Date today = new Date();
        return (int)((exp_date.getTime().getTime() - today.getTime())/(24*60*60*1000L));
    }
    
        
    
    /**
     *  Change password using the given account information.  The user account changes are effectively immediate.  If account does not 
     *  exist or if the stored password is not valid then the change password is not succesful.
     *
     *  @param  domain  domain for the account 
     *  @param  login   login name for account 
     *  @param  newpw   new password
     *
     *  @return true if successful password change, false if password failure or account does not exist
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws NoSuchAlgorithmException cannot use algorithm
     *  @throws SQLException a DB execution system error
     */
    public boolean changePassword(String domain, String login, String newpw) 
            throws IllegalArgumentException, NoSuchAlgorithmException, SQLException {
        if (!hasExpired(domain, login)) {
            Date today = new Date();
            int expire_len = 0;

            if (properties_.getProperty("imssrs.accounts.password.expire.length."+domain) != null) {
                try { expire_len = Integer.parseInt(properties_.getProperty("imssrs.accounts.password.expire.length."+domain)); } 
                catch (Exception e) {}
            } else if (properties_.getProperty("imssrs.accounts.password.expire.length") != null) {
                try { expire_len = Integer.parseInt(properties_.getProperty("imssrs.accounts.password.expire.length")); } 
                catch (Exception e) {}
            }
            if (expire_len == 0) expire_len = DEFAULT_PW_EXPIRE_LEN;

            GregorianCalendar expcal = new GregorianCalendar();
            expcal.set(Calendar.HOUR_OF_DAY, 0);
            expcal.set(Calendar.MINUTE, 0);
            expcal.set(Calendar.SECOND, 0);
            expcal.add(Calendar.DATE, expire_len+1);
            executeUpdate("UPDATE "+getTablename()+
                          " SET Password = '"+escapeSql(securePassword(domain,login,newpw))+"'"+
                          ",ExpireDate = "+toDate(expcal.getTime())+
                          ",UpdateDate = "+toDate(today)+
                          " WHERE Domain = '"+escapeSql(domain)+"'"+
                          " AND UserLogin = '"+escapeSql(login)+"'");
            return true;
        } else return false;
    }
    
    
        
    /**
     *  Does domain exist?
     *
     *  @param  domain    domain
     *
     *  @return true if it exists, false otherwise
     *  
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException DB execution error
     */
    public boolean domainExists(String domain) 
            throws IllegalArgumentException, SQLException { 
        if (domain == null) throw new IllegalArgumentException("AccountManager::domainExists(): Null domain");
        
        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());

        ResultSet rs = orgsvr.queryDbase("SELECT COUNT(Domain) FROM "+orgsvr.getTablename()+
                                         " WHERE Domain = '"+escapeSql(domain)+"'");
        if (rs.next() && rs.getInt(1) > 0) return true;
        else return false;
    }
    
    /**
     *  Get list of domains - does not include the administrative domain.
     *
     *  @return list of domains
     *  
     *  @throws SQLException DB execution error
     */
    public List<String> getDomains()
            throws SQLException { 
        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());
        
        List<String> domains = new ArrayList<String>();
        ResultSet rs = orgsvr.queryDbase("SELECT DISTINCT Domain FROM "+orgsvr.getTablename()+
                                         " WHERE Domain NOT IN ('"+properties_.getProperty("host.domain.id.admin")+"')"+
                                         " ORDER BY Domain");
        while (rs.next()) domains.add(rs.getString(1));
        return domains;
    }
    
    
        
    /**
     *  Does organization exist?
     *
     *  @param  domain    domain
     *  @param  organization organization
     *
     *  @return true if it exists, false otherwise
     *  
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException DB execution error
     */
    public boolean organizationExists(String domain, String organization) 
            throws IllegalArgumentException, SQLException { 
        if (domain == null) throw new IllegalArgumentException("AccountManager::organizationExists(): Null domain");
        if (organization == null) throw new IllegalArgumentException("AccountManager::organizationExists(): Null organization");
        
        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());

        ResultSet rs = orgsvr.queryDbase("SELECT COUNT(Domain) FROM "+orgsvr.getTablename()+
                                         " WHERE Domain = '"+escapeSql(domain)+"'"+
                                         " AND Name = '"+escapeSql(organization)+"'");
        if (rs.next() && rs.getInt(1) > 0) return true;
        else return false;
    }
    
    
    /**
     *  Get organization.
     *
     *  @param  domain    domain
     *  @param  organization organization
     *  @return the organization record.
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined or the organization does not exist
     *  @throws SQLException
     */
    public IDbRecord getOrganization(String domain, String organization) 
            throws IllegalArgumentException, SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::getOrganization(): Null domain");
        if (organization == null) throw new IllegalArgumentException("AccountManager::getOrganization(): Null organization");
        
        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());
        
        List<IDbRecord> records = orgsvr.findByCondition("Domain = '"+escapeSql(domain)+"'"+
                                                         " AND Name = '"+escapeSql(organization)+"'");
        if (records == null || records.size() == 0) {
            throw new IllegalArgumentException("AccountManager::getOrganization(): Domain "+domain+", Organization "+organization+" does not exist");
        } else return records.get(0);
    }
    
        

    /**
     *  Get list of organizations for domain.  If domain is the system admin domain then
     *  get list of organizations for all domains.
     *
     *  @param  domain    domain
     *  @return list of organization names
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException query problem
     */
    public List<String> getOrganizations(String domain) 
            throws IllegalArgumentException, SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::getOrganizations(): Null domain");
        
        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());
        
        List<String> names = new ArrayList<String>();
        ResultSet rs = null;
        if (domain.equals(properties_.getProperty("host.domain.id.admin"))) {
            rs = orgsvr.queryDbase("SELECT DISTINCT Name,Domain"
                    +" FROM "+orgsvr.getTablename()+
                                  " WHERE Domain NOT IN ('"+properties_.getProperty("host.domain.id.admin")+"')"+
                                  " ORDER BY Domain,Name");
            while (rs.next()) {
                names.add(rs.getString(1)+" ["+rs.getString(2)+"]");
            }
            
            return names;
        } else {
            rs = orgsvr.queryDbase("SELECT DISTINCT Name FROM "+orgsvr.getTablename()+
                                  " WHERE Domain = '"+escapeSql(domain)+"'"+
                                  " ORDER BY Name");
            while (rs.next()) {
                names.add(rs.getString(1));
            }
            
            return names;
        }
    }
    
    /**
     *  Get list of pending organizations for a domain.  If domain is the system administrator domain then 
     *  get all pending organizations for all domains.
     *
     *  @param  domain    domain
     *  @return list of pending organization records
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException query problem
     */
    public List<IDbRecord> getPendingOrganizations(String domain) 
            throws IllegalArgumentException, SQLException {
        return getOrganizations(domain, "PENDING");
    }
    
    /**
     *  Get list of active organizations for a domain.  If domain is the system administrator domain then
     *  get all active organizations for all domains.
     *
     *  @param  domain    domain
     *  @return list of active organization records
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException query problem
     */
    public List<IDbRecord> getActiveOrganizations(String domain) 
            throws IllegalArgumentException, SQLException {
        return getOrganizations(domain, "ACTIVE");
    }
    
    /**
     *  Get list of deactivated organizations for a domain.  If domain is the system administrator domain then 
     *  get all deactivated organizations for all domains.
     *
     *  @param  domain    domain
     *
     *  @return list of deactivated organization records
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException query problem
     */
    public List<IDbRecord> getDeactivatedOrganizations(String domain) 
            throws IllegalArgumentException, SQLException {
        return getOrganizations(domain, "DEACTIVATED");
    }
    
        
    /**
     *  Get list of organizations with a particular status.
     *
     *  @param  domain    domain
     *  @param  status    status of interest (or ANY)
     *
     *  @return list of organization records
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException query problem
     */
    public List<IDbRecord> getOrganizations(String domain, String status) 
            throws IllegalArgumentException, SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::getOrganiztions(): Null domain");
        if (status != null && status.equals(ORGANIZATION_STATUS_ANY)) status = null;
        
        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());
        
        if (domain.equals(properties_.getProperty("host.domain.id.admin"))) {
            if (status == null) {
                return orgsvr.findByCondition("Domain IS NOT NULL ORDER BY Domain,Name");
            } else {
                return orgsvr.findByCondition("Status = '"+escapeSql(status)+"'"+
                                              " ORDER BY Domain,Name");
            }
        } else {
            if (status == null) {
                return orgsvr.findByCondition("Domain = '"+escapeSql(domain)+"'"+
                                              " ORDER BY Name");
            } else {
                return orgsvr.findByCondition("Status = '"+escapeSql(status)+"'"+
                                              " AND Domain = '"+escapeSql(domain)+"'"+
                                              " ORDER BY Name");
            }
        }
    }
    
    
    
    /**
     *  Change organization's status to active.
     *
     *  @param  domain    domain
     *  @param  organization organization
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public void acceptOrganization(String domain, String organization) 
            throws IllegalArgumentException, SQLException {
        changeOrganizationStatus(domain, organization, "ACTIVE");
    }

    
    /**
     *  Change organization's status to pending.
     *
     *  @param  domain    domain
     *  @param  organization organization
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public void pendingOrganization(String domain, String organization) 
            throws IllegalArgumentException, SQLException {
        changeOrganizationStatus(domain, organization, "PENDING");
    }

    
    /**
     *  Change organization's status to reject. 
     *
     *  @param  domain    domain
     *  @param  organization organization
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public void rejectOrganization(String domain, String organization) 
            throws IllegalArgumentException, SQLException {
        changeOrganizationStatus(domain, organization, "REJECT");
    }

    
    /**
     *  Change organization's status to deactivated.
     *
     *  @param  domain    domain
     *  @param  organization organization
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public void deactivateOrganization(String domain, String organization) 
            throws IllegalArgumentException, SQLException {
        changeOrganizationStatus(domain, organization, "DEACTIVATED");
    }
    
    /**
     *  Change organization's status.
     *
     *  @param  domain    domain
     *  @param  organization organization
     *  @param  status organization's new status
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    protected void changeOrganizationStatus(String domain, String organization, String status) 
            throws IllegalArgumentException, SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::changeOrganizationStatus(): Null domain");
        if (organization == null) throw new IllegalArgumentException("AccountManager::changeOrganizationStatus(): Null organization");
        if (status == null) throw new IllegalArgumentException("AccountManager::changeOrganizationStatus(): Null status");

        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());

        System.out.println("AccountManager::changeOrganizationStatus "+
                           "UPDATE "+orgsvr.getTablename()+
                           " SET Status = '"+status+"'"+
                           " WHERE Domain = '"+domain+"'"+
                           " AND Name = '"+organization+"'");
        orgsvr.executeUpdate("UPDATE "+orgsvr.getTablename()+
                             " SET Status = '"+escapeSql(status)+"'"+
                             " WHERE Domain = '"+escapeSql(domain)+"'"+
                             " AND Name = '"+escapeSql(organization)+"'");
    }
    
    
    
    /**
     *  Register new pending organization.
     *
     *  @param  domain    domain
     *  @param  organization organization
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public void registerNewOrganization(String domain, String organization) 
            throws IllegalArgumentException, SQLException { 
        if (domain == null) throw new IllegalArgumentException("AccountManager::registerNewOrganization(): Null domain");
        if (organization == null) throw new IllegalArgumentException("AccountManager::registerNewOrganization(): Null organization");

        OrganizationDbImpl orgsvr = new OrganizationDbImpl();
        orgsvr.setProperties(properties_);
        orgsvr.setConnection(getConnection());

        IDbRecord neworg = new DbRecord();
        neworg.set("organization.domain", domain.trim().toUpperCase());
        neworg.set("organization.name", organization.trim().toUpperCase());
        neworg.set("organization.status", "PENDING");

        System.out.println("AccountManager::registerNewOrganization("+domain+","+organization+"): before "+neworg.toString());
        orgsvr.insertIntoTable(neworg);
        System.out.println("AccountManager::registerNewOrganization("+domain+","+organization+"): after "+neworg.toString());
    }
    
        
    /**
     *  Get user.
     *
     *  @param  domain    domain
     *  @param  login user login
     *
     *  @return The user record, or null if not found
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public IDbRecord getUser(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::getUser(): Null domain");
        if (login == null) throw new IllegalArgumentException("AccountManager::getUser(): Null login");
        
        List<IDbRecord> ulist = findByCondition(
                              "Domain = '"+escapeSql(domain)+"'"+
                              " AND UserLogin = '"+escapeSql(login)+"'");

        if (ulist == null || ulist.size() == 0) return null;
        else return ulist.get(0);
    }
    
    
    
    /**
     *  Gets list of accounts for a domain.
     *
     *  @param  domain    domain
     *  @param  organization organization name (or ANY)
     *  @param  status    user account status (or ANY)
     *  @return list of user accounts
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException
     */
    public List<IDbRecord> getUsers(String domain, String organization, String status) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::getUsers(): Null domain");
        
        StringBuffer sqlcmd = new StringBuffer("Domain = '"+escapeSql(domain)+"'");
        
        if (organization != null &&
            !organization.equals(USER_ROLES_ANY)) {
            sqlcmd.append(" AND (Organizations = '"+escapeSql(organization)+"'"+
                          " OR Organizations LIKE '"+escapeSql(organization)+",%'"+
                          " OR Organizations LIKE '%,"+escapeSql(organization)+"'"+
                          " OR Organizations LIKE '%,"+escapeSql(organization)+",%')");
        }
        if (status != null &&
            !status.equals(USER_STATUS_ANY)) {
            sqlcmd.append(" AND UserStatus = '"+escapeSql(status)+"'");
        }
        
        StringBuffer orderby = new StringBuffer();
        if (organization != null &&
            !organization.equals(USER_ROLES_ANY)) {
            orderby.append(" ORDER BY Organizations");
        }
        if (status != null &&
            !status.equals(USER_STATUS_ANY)) {
            if (orderby.length() > 0) orderby.append(",UserStatus");
            else orderby.append(" ORDER BY UserStatus");
        }
        
        return findByCondition(sqlcmd.toString()+" "+orderby.toString());
    }

    /**
     *  Gets list of pending user accounts for a domain.  If domain is the system administrator domain then
     *  get all pending user accounts for all domains.
     *
     *  @param  domain    domain
     *
     *  @return list of user accounts with pending status
     * 
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public List<IDbRecord> getPendingUsers(String domain) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::getPendingOrganiztions(): Null domain");
        
        if (domain.equals(properties_.getProperty("host.domain.id.admin"))) {
            return findByCondition("UserStatus = 'PENDING' ORDER BY Domain,UserLogin");
        } else {
            return findByCondition("UserStatus = 'PENDING'"+
                                   " AND Domain = '"+escapeSql(domain)+"'"+
                                   " ORDER BY UserLogin");
        }
    }
    
    
    /**
     *  Change the status of a user account to pending for this domain.
     *
     *  @param  domain    domain
     *  @param  login user login
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public void pendingUserAccount(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        changeUserStatus(domain, login, "PENDING");
    }
    
    
    /**
     *  Change the status of a user account to active for this domain.
     *
     *  @param  domain    domain
     *  @param  login user login
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException 
     */
    public void acceptUserAccount(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        changeUserStatus(domain, login, "ACTIVE");
    }
    
    /**
     *  Change the status of a user account to reject for this domain.
     *
     *  @param  domain    domain
     *  @param  login user login
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException 
     */
    public void rejectUserAccount(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        changeUserStatus(domain, login, "REJECTED");
    }
    
    /**
     *  Change the status of a user account to suspended for this domain.
     *
     *  @param  domain    domain
     *  @param  login user login
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException 
     */
    public void suspendUserAccount(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        changeUserStatus(domain, login, "SUSPENDED");
    }
    
    
    /**
     *  Change the status of a user account to deactivated for this domain.
     *
     *  @param  domain    domain
     *  @param  login user login
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException 
     */
    public void deactivateUserAccount(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        changeUserStatus(domain, login, "DEACTIVATED");
    }
    
        
    /**
     *  Reset password.
     *
     *  @param  domain    domain
     *  @param  login user login
     *
     *  @throws IllegalArgumentException a required parameter has not been defined or the account does not exist
     *  @throws SQLException 
     */
    public void resetPWUserAccount(String domain, String login) 
            throws IllegalArgumentException,SQLException {
        changeUserStatus(domain, login, "PWRESET");

        IDbRecord urec = getUser(domain, login);
        if (urec == null) {
            throw new IllegalArgumentException("AccountManager::resetPWUserAccount(): account does not exist "+domain+" "+login);
        }
        
        List<String> d = new ArrayList<String>();
        d.add(domain);
        d.add(login);
        Date today = new Date();
        d.add(today.getTime()+"");
        // set password to UID
        String uid = Formatter.genUID(d);
        
        Calendar expdate = new GregorianCalendar();
        expdate.add(Calendar.DATE, 1);
        
        super.executeUpdate("UPDATE "+super.getTablename()+
                            " SET Password = '"+escapeSql(uid)+"'"+
                            ",ExpireDate = "+super.toDate(expdate.getTime())+
                            " WHERE Domain = '"+escapeSql(domain)+"'"+
                            " AND UserLogin = '"+escapeSql(login)+"'");
    }
    
    
    
    
    /**
     *  Changes user account status for this domain.
     *
     *  @param  domain    domain
     *  @param  login user login
     *  @param  status new status of the account
     *
     *  @throws IllegalArgumentException a required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    protected void changeUserStatus(String domain, String login, String status) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::changeUserStatus(): Null domain");
        if (login == null) throw new IllegalArgumentException("AccountManager::changeUserStatus(): Null login");
        if (status == null) throw new IllegalArgumentException("AccountManager::changeUserStatus(): Null status");
        
        executeUpdate("UPDATE "+getTablename()+
                      " SET UserStatus = '"+escapeSql(status)+"'"+
                      ",UpdateDate = "+toDate(new Date())+
                      " WHERE Domain = '"+escapeSql(domain)+"'"+
                      " AND UserLogin = '"+escapeSql(login)+"'");
    }
    
    
    /**
     *  Does user have this role?
     *
     *  @param  domain    domain (cannot be null) 
     *  @param  login login name (cannot be null)
     *  @param  role  role definition (cannot be null)
     *  @return true if user has the role, false otherwise (not found or has some other role)
     * 
     *  @throws IllegalArgumentException required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public boolean hasRole(String domain, String login, String role) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::hasRole(): Null domain");
        if (login == null) throw new IllegalArgumentException("AccountManager::hasRole(): Null login");
        if (role == null) throw new IllegalArgumentException("AccountManager::hasRole(): Null role");
        
        ResultSet rs = queryDbase("SELECT COUNT(UserLogin) FROM "+getTablename()+
                        " WHERE Domain = '"+escapeSql(domain)+"'"+
                        " AND UserLogin = '"+escapeSql(login)+"'"+
                        " AND (Roles = '"+escapeSql(role)+"'"+
                         " OR Roles LIKE '"+escapeSql(role)+",%'"+
                         " OR Roles LIKE '%,"+escapeSql(role)+"'"+
                         " OR Roles LIKE '%,"+escapeSql(role)+",%')");
        if (rs.next() && rs.getInt(1) > 0) return true;
        else return false;
    }
            
        
    /**
     *  Is user a member of this organization?
     *
     *  @param  domain    domain
     *  @param  login user login
     *  @param  organization organization
     *  @return true if user is a member, false otherwise (not found or is not a member)
     * 
     *  @throws IllegalArgumentException required parameter has not been defined
     *  @throws SQLException a DB execution system error
     */
    public boolean memberOfOrganization(String domain, String login, String organization) 
            throws IllegalArgumentException,SQLException {
        if (domain == null) throw new IllegalArgumentException("AccountManager::memberOfOrganization(): Null domain");
        if (login == null) throw new IllegalArgumentException("AccountManager::memberOfOrganization(): Null login");
        if (organization == null) throw new IllegalArgumentException("AccountManager::memberOfOrganization(): Null organization");
        
        ResultSet rs = queryDbase("SELECT COUNT(UserLogin) FROM "+getTablename()+
                        " WHERE Domain = '"+escapeSql(domain)+"'"+
                        " AND UserLogin = '"+escapeSql(login)+"'"+
                        " AND (Organizations = '"+escapeSql(organization)+"'"+
                         " OR Organizations LIKE '"+escapeSql(organization)+",%'"+
                         " OR Organizations LIKE '%,"+escapeSql(organization)+"'"+
                         " OR Organizations LIKE '%,"+escapeSql(organization)+",%')");
        if (rs.next() && rs.getInt(1) > 0) return true;
        else return false;
    }
            
        
    /**
     *  Main entry point.
     *
     * <UL>
     *  <LI>  command line arguments : properties filename, domain, login, password, ip address
     * </UL>
     */
    public static void main (String[] argv) {
        try {
            ConfigurationManager cfg_mgr = ConfigurationManager.getInstance(argv[0]);
            Properties properties = cfg_mgr.getProperties();

            AccountManager server = new AccountManager();
            server.openConnection(properties);
            server.setProperties(properties);
            System.out.println("...tablename "+server.getTablename());

            System.out.println("Is account valid "+server.isValid(argv[1],argv[2],argv[3]));
            IDbRecord acct = server.signIn(argv[1],argv[2],argv[3],argv[4]);
            System.out.println("account rec "+acct);
            
            server.close();
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }
}

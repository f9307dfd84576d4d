package com.gardanex.database;

import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

/**
 * The services of a database table: its creation, the storing of records
 * in it and the finding of them.
 */
public interface IDatabaseServices {

	/** Sets the properties: the table name and, for openConnection, the connection keys */
	public void setProperties(Properties sys_prop) throws IllegalArgumentException;

	/** Opens a connection to the database named by the properties */
	public void openConnection(Properties sys_prop) throws IllegalArgumentException, SQLException;

	/** Closes the connection */
	public void close() throws SQLException;

	public void setTablename(String tablename) throws IllegalArgumentException;

	public String getTablename();

	public void createTable() throws SQLException;

	public void dropTable() throws SQLException;

	public void insertIntoTable(IDbRecord data) throws IllegalArgumentException, SQLException;

	public void updateTable(IDbRecord data) throws IllegalArgumentException, SQLException;

	/**
	 * Values quoted into a condition can be escaped with DatabaseImpl.checkCharMode, and dates
	 * written with DatabaseImpl.toDate.
	 */
	public void deleteFromTable(String condition) throws SQLException, IllegalArgumentException;

	public boolean recordExist(String condition) throws IllegalArgumentException, SQLException;

	public IDbRecord findByPrimaryKey(String pk) throws IllegalArgumentException, SQLException;

	public List<IDbRecord> findByCondition(String condition) throws IllegalArgumentException, SQLException;

	/**
	 * Overload that also takes skip_count and max_count besides the condition.
	 */
	public List<IDbRecord> findByCondition(String condition, int skip_count, int max_count)
		throws IllegalArgumentException, SQLException;
}

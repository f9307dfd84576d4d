package com.gardanex.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Base of the database table implementations: holds the connection and runs
 * SQL on it.
 *
 * The command-line tools open their connection with openConnection(Properties),
 * which reads the keys:
 *    database.jdbc.url       JDBC URL, e.g. jdbc:mariadb://localhost:3306/imssrs
 *    database.jdbc.user      database user
 *    database.jdbc.password  password of the user
 */
public abstract class DatabaseImpl {

	public static final String CFG_JDBC_URL = "database.jdbc.url";
	public static final String CFG_JDBC_USER = "database.jdbc.user";
	public static final String CFG_JDBC_PASSWORD = "database.jdbc.password";

	private Connection connection_ = null;

	/**
	 * Checks the properties (the implementations keep the keys they read); the connection is kept.
	 */
	public void setProperties(Properties sys_prop) throws IllegalArgumentException {
		if (sys_prop == null) throw new IllegalArgumentException("DatabaseImpl::setProperties - null properties");
	}

	/**
	 * Sets the properties and opens a connection to the database that they name.
	 */
	public void openConnection(Properties sys_prop) throws IllegalArgumentException, SQLException {
		// Runs first so a null sys_prop fails with IllegalArgumentException before getProperty is
		// called on it.
		setProperties(sys_prop);
		String url = sys_prop.getProperty(CFG_JDBC_URL);
		if (url == null) throw new IllegalArgumentException("DatabaseImpl::openConnection - missing " + CFG_JDBC_URL);
		// The url is checked before this, so a missing url keeps the current connection. Otherwise
		// the old one is closed before being replaced.
		close();
		// User and password are passed as read, null where their keys are absent.
		connection_ = DriverManager.getConnection(url, sys_prop.getProperty(CFG_JDBC_USER),
				sys_prop.getProperty(CFG_JDBC_PASSWORD));
	}

	/**
	 * Closes the connection.
	 */
	public void close() throws SQLException {
		if (connection_ != null) connection_.close();
		connection_ = null;
	}

	/**
	 * The current connection is not closed here. The caller keeps ownership of both the old and
	 * the new one.
	 */
	public void setConnection(Connection con) {
		connection_ = con;
	}

	public Connection getConnection() {
		return connection_;
	}

	/**
	 * Runs the query and returns its open result set: close it with close(ResultSet).
	 */
	public ResultSet queryDbase(String sql) throws SQLException {
		if (connection_ == null) throw new SQLException("DatabaseImpl::queryDbase - Null connection object");
		// The statement stays open with the result set. close(ResultSet) closes both.
		return connection_.createStatement().executeQuery(sql);
	}

	/**
	 * Runs the update and returns the number of rows it changed.
	 */
	public int executeUpdate(String sql) throws SQLException {
		if (connection_ == null) throw new SQLException("DatabaseImpl::executeUpdate - Null connection object");
		try (Statement st = connection_.createStatement()) {
			return st.executeUpdate(sql);
		}
	}

	/**
	 * Closes the result set and its statement.
	 */
	public void close(ResultSet rs) {
		if (rs == null) return;
		try {
			// Taken before rs.close(): JDBC allows getStatement to throw on a closed result set.
			Statement st = rs.getStatement();
			rs.close();
			if (st != null) st.close();
		} catch (SQLException err) {
			// Errors are printed, not thrown, so this can be called from a finally block.
			System.out.println("DatabaseImpl::close - " + err.getMessage());
		}
	}

	public void close(PreparedStatement ps) {
		if (ps == null) return;
		try {
			ps.close();
		} catch (SQLException err) {
			System.out.println("DatabaseImpl::close - " + err.getMessage());
		}
	}

	/**
	 * Returns the date as a quoted SQL literal, e.g. '2026-01-31 13:05:00'.
	 */
	public String toDate(Date d) {
		// A new format for each call, since a SimpleDateFormat must not be shared between threads.
		// Uses the default time zone, as DbRecord does.
		return "'" + new SimpleDateFormat(DbRecord.DATE_FORMAT).format(d) + "'";
	}

	/**
	 * Returns the value made safe for use inside a single-quoted SQL literal.
	 */
	public String checkCharMode(String value) {
		if (value == null) return null;
		// Examples: it's becomes it''s, and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
}

package com.gardanex.datamodels;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * DataModelReader reports "java.util.Map", the same string DataModelEditor gives as its data type.
 */
public interface IDataModelReader {
   
    /**
     * Returns the data model type supported. 
     */
    public String getReaderType();
    
    /**
     * Read a data model from a file, optionally named by a filename or property set.
     * @param prop set of properties
     * @param filename
     * @throws IOException
     */
    public Object read() throws IOException;
    /**
     * These overloads set the path and filename, then read from them. The values stay set for
     * later calls.
     */
    public Object read(Properties prop) throws IOException;
    public Object read(String filename) throws IOException, IllegalArgumentException;
    public Object read(String filename, Properties prop) throws IOException, IllegalArgumentException;
    
    /**
     * Read a data model from a JDBC Connection 
     * @param sqlcon
     * @throws SQLException
     * @throws IllegalArgumentException
     */
    public Object read(Connection sqlcon) throws SQLException, IllegalArgumentException;
    /**
     * DataModelReader always throws SQLException for both database overloads.
     */
    public Object read(Connection sqlcon, Properties prop) throws SQLException, IllegalArgumentException;
    
}

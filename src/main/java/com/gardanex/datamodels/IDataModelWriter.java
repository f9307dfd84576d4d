package com.gardanex.datamodels;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * DataModelWriter reports "java.util.Map", the same string DataModelEditor gives as its data type.
 */
public interface IDataModelWriter {
   
    /**
     * Returns the data model type supported. 
     */
    public String getWriterType();
    
    /**
     * Write out a data model to a file, optionally named by a filename or property set.
     * @param datamodel
     * @param prop set of properties
     * @param filename
     * @throws IOException
     */
    public boolean write(Object datamodel) throws IOException, IllegalArgumentException;
    /**
     * These overloads set the path and filename, then write to them. The values stay set for later
     * calls. DataModelWriter returns true or throws.
     */
    public boolean write(Object datamodel, Properties prop) throws IOException, IllegalArgumentException;
    public boolean write(Object datamodel, String filename) throws IOException, IllegalArgumentException;
    public boolean write(Object datamodel, String filename, Properties prop) throws IOException, IllegalArgumentException;
    
    /**
     * Write out a data model to a JDBC Connection 
     * @param datamodel
     * @param sqlcon
     * @throws SQLException
     * @throws IllegalArgumentException
     */
    public boolean write(Object datamodel, Connection sqlcon) throws SQLException, IllegalArgumentException;
    /**
     * DataModelWriter rejects a null model with IllegalArgumentException and otherwise always
     * throws SQLException.
     */
    public boolean write(Object datamodel, Connection sqlcon, Properties prop) throws SQLException, IllegalArgumentException;

}

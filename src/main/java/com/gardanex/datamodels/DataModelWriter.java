package com.gardanex.datamodels;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Writes one object with Java serialization. The path and filename set by any call stay in this
 * object and are reused by later writes.
 */
public class DataModelWriter implements IDataModelWriter {

    /**
     * These are the same keys DataModelReader uses, so one Properties set can point both at the
     * same file.
     */
    final String PATH_PROPERTY  = "ims.default.datamode.write.file.path";
    final String NAME_PROPERTY  = "ims.default.datamode.write.file.name";
    
    private String path_ = null;
    private String filename_ = null;
    
    // constructor
    //
    public DataModelWriter() {
    }
    
    // set and get output file path
    //
    public void setFilePath(String path) throws IllegalArgumentException {
       if(path == null) {
           throw new IllegalArgumentException("DataModelWriter::setFilename - filename is null"); 
       } else {
           path_ = path; 
       }
    }
    public String getFilePath() {
        return path_; 
    }
    
    // set and get output filename
    //
    public void setFilename(String filename) throws IllegalArgumentException {
       if(filename == null) {
           throw new IllegalArgumentException("DataModelWriter::setFilename - filename is null"); 
       } else {
           filename_ = filename; 
       }
    }
    public String getFilename() {
        return filename_; 
    }
    /**
     * The path is joined without adding a separator, so it must end with one. write(Object,
     * String) keeps it: "out/m.ser" gives path "out/" and filename "m.ser".
     */
    public String getFullFilename() {
        if( path_ == null) {
            return filename_; 
        } else {
            return (path_ + filename_);
        }
    }
    
    // return data model type
    // supports writing models defined as a Map 
    //
    public String getWriterType() {
        return "java.util.Map";     
    }
    
    // write data model to the stored path and filename
    //
    public boolean write(Object datamodel) throws IOException, IllegalArgumentException {

        // check parameter
        if(datamodel == null){
            throw new IllegalArgumentException("DataModelWriter::write - data object is null");
        }

        // do we have an output filename specified 
        if(getFilename() == null) {
            throw new IOException("DataModelWriter::write - no output filename specified");
        }
        
        // construct full filename/path
        String dest_filename = null;
        if( path_ != null) {
            // make sure destination path exists
            File dst = new File( path_ );
            // Creates every missing parent directory. If mkdirs returns false, the write stops
            // before any file is opened.
            if( ! dst.exists() ) {
                // need to create the destination path
                if( ! dst.mkdirs() ) {
                    throw new IOException("DataModelWriter::write - error creating destination directory " + path_);
                }
            }
            dst = null;
            dest_filename = (path_ + filename_);
        } else {
            dest_filename = filename_;
        }
        // Truncates an existing file of the same name. The object must be serializable, otherwise
        // writeObject throws NotSerializableException, which is an IOException.
        ObjectOutputStream fout = new ObjectOutputStream( new FileOutputStream(dest_filename) );
        fout.writeObject(datamodel);
        fout.flush();
        fout.close();
        fout = null;
        // Success always returns true; every failure is thrown instead.
        return true;
    }
    
    // write data model to path and filename specified by properties
    //
    public boolean write(Object datamodel, Properties prop) throws IOException, IllegalArgumentException {
        // check parameter
        if(prop == null){
            throw new IllegalArgumentException("DataModelWriter::write - properties is null");
        }
        // Absent properties leave earlier values in place. If no filename was ever set, write
        // fails with IOException.
        String prop_data = prop.getProperty(PATH_PROPERTY);
        if(prop_data != null) {
            setFilePath(prop_data); 
        }
        prop_data = prop.getProperty(NAME_PROPERTY);
        if(prop_data != null) {
            setFilename(prop_data); 
        }
        return write(datamodel);
    }
    
    // write data model to supplied filename 
    //
    public boolean write(Object datamodel, String filename) throws IOException, IllegalArgumentException {
        // check filename
        if(filename == null){
            throw new IllegalArgumentException("DataModelWriter::write - output filename is null");
        }
        
        // check for directory specification in filename
        int idx = filename.lastIndexOf("\\");
        // Backslash takes precedence: the slash is searched for only when there is no backslash.
        if (idx < 0) {
            idx = filename.lastIndexOf("/");    
        }
        if(idx >= 0) {
            setFilePath(filename.substring(0,idx+1));
            setFilename(filename.substring(idx+1,filename.length()));
        } else {
            // A bare filename keeps any path set by an earlier call.
            setFilename(filename);
        }
        return write(datamodel);
    }
    
    // write data model to supplied filename 
    // properties can be used for a filepath and it will be ignored if
    // the filename contains a directory path
    //
    public boolean write(Object datamodel, String filename, Properties prop) throws IOException, IllegalArgumentException {
        // check filename
        if(filename == null){
            throw new IllegalArgumentException("DataModelWriter::write - output filename is null");
        }
        
        // check for directory specification in filename
        int idx = filename.lastIndexOf("\\");
        if (idx < 0) {
            idx = filename.lastIndexOf("/");    
        }
        if(idx >= 0) {
            setFilePath(filename.substring(0,idx+1));
            setFilename(filename.substring(idx+1,filename.length()));
        } else {
            // check parameter
            if(prop != null){
                String prop_data = prop.getProperty(PATH_PROPERTY);
                if(prop_data != null) {
                   setFilePath(prop_data); 
                }
            }
            setFilename(filename);
        }
        return write(datamodel);
    }
    
    // write data model to a JDBC database (not supported)
    //
    public boolean write(Object datamodel, Connection sqlcon) throws SQLException, IllegalArgumentException {
        
        // check parameter
        if(datamodel == null){
            throw new IllegalArgumentException("DataModelWriter::write - data object is null");
        }
        throw new SQLException("DataModelWriter::write - does not support database output");
    }
    
    // write data model to a JDBC database (not supported)
    //
    public boolean write(Object datamodel, Connection sqlcon, Properties prop) throws SQLException, IllegalArgumentException {
        
        // check parameter
        if(datamodel == null){
            throw new IllegalArgumentException("DataModelWriter::write - data object is null");
        }
        throw new SQLException("DataModelWriter::write - does not support database output");
    }
        
}

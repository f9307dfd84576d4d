package com.gardanex.datamodels;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Reads one serialized object from a file. The path and filename set by any call stay in this
 * object and are reused by later calls.
 */
public class DataModelReader implements IDataModelReader {

    /**
     * These are the same keys DataModelWriter uses, so one Properties set can point both at the
     * same file.
     */
    final String PATH_PROPERTY  = "ims.default.datamode.write.file.path";
    final String NAME_PROPERTY  = "ims.default.datamode.write.file.name";

    private String path_ = null;
    private String filename_ = null;
    
    // constructor
    //
    public DataModelReader() {
    }
    
    // set and get input file path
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

    // set and get input filename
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
     * The path is joined without adding a separator, so it must end with one. read(String) keeps
     * the trailing separator: "models/m.ser" gives path "models/" and filename "m.ser".
     */
    public String getFullFilename() {
        if( path_ == null) {
            return filename_; 
        } else {
            return (path_ + filename_);
        }
    }
    
    // return data model reader type
    // supports reading of models defined as a Map 
    //
    public String getReaderType() {
        return "java.util.Map";     
    }
    
    // read data model from the stored path and filename
    //
    public Object read() throws IOException {

        // do we have an input filename specified 
        if(filename_ == null) {
            throw new IOException("DataModelReader::read - no input filename specified");
        }

        // construct full filename
        String src_filename = null;
        if( path_ != null) {
            src_filename = (path_ + filename_);
        } else {
            src_filename = filename_;
        }
        
        // A missing or unreadable file fails here with an IOException before anything is read.
        ObjectInputStream fin = new ObjectInputStream( new FileInputStream(src_filename) );
        Object data = null;

        // read data object
        try {
            // Any deserialization failure, including an unknown class, closes the stream and is
            // rethrown as IOException. The object read is returned without checking its type.
            data = (Object) fin.readObject();
        } catch(Exception e) {
            fin.close();
            throw new IOException("DataModelReader::read - data object is not a java.util.Map type"); 
        }
        fin.close();
        return data;
    }
    
    // read data model from path and filename stored in properties
    //
    public Object read(Properties prop) throws IOException {
        // check parameter
        if(prop == null){
            throw new IllegalArgumentException("DataModelReader::read - properties is null");
        }
        // A property that is absent leaves the value from an earlier call in place.
        String prop_data = prop.getProperty(PATH_PROPERTY);
        if(prop_data != null) {
            setFilePath(prop_data); 
        }
        prop_data = prop.getProperty(NAME_PROPERTY);
        if(prop_data != null) {
            setFilename(prop_data); 
        }
        return read();
    }
    
    // read data model from supplied filename 
    //
    public Object read(String filename) throws IOException, IllegalArgumentException {
        // check filename
        if(filename == null){
            throw new IllegalArgumentException("DataModelReader::read - input filename is null");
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
            // A bare filename keeps any path set by an earlier call.
            setFilename(filename);
        }
        return read();
    }
    
    // read data model from supplied filename 
    // properties can be used for a filepath and it will be ignored if
    // the filename contains a directory path
    //
    public Object read(String filename, Properties prop) throws IOException, IllegalArgumentException {
        // check filename
        if(filename == null){
            throw new IllegalArgumentException("DataModelReader::read - input filename is null");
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
        return read();
    }
    
    // read data model from a JDBC database (not supported)
    //
    public Object read(Connection sqlcon) throws SQLException, IllegalArgumentException {
        // Database input always fails with SQLException.
        throw new SQLException("DataModelReader::read - does not support database input");
    }
    
    // read data model from a JDBC database (not supported)
    //
    public Object read(Connection sqlcon, Properties prop) throws SQLException, IllegalArgumentException {
        throw new SQLException("DataModelReader::read - does not support database input");
    }
}

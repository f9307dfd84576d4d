/*
 * Groups a reader, a writer and an editor behind one IDataModel and hands every data operation to
 * the editor. The reader and writer are only stored and handed back; no method here calls them.
 * The data type, the data object and the ID list all come from editor_, so setEditor must be
 * called before these are used. Without an editor, getDataType falls back to "UNKNOWN" and
 * getDataObject to null.
 */
package com.gardanex.datamodels;

import java.util.List;

public class DataModel implements IDataModel {

    /**
     * All three start null and are filled only through the setters below, which reject null, so
     * once set through them they stay non-null.
     */
    protected IDataModelReader reader_;
    protected IDataModelWriter writer_;
    protected IDataModelEditor editor_;
    
    // constructor
    //
    public DataModel() {
    }
    
    public DataModel(Object data) {
    }
    
    // return data model type
    //
    public String getDataType() {
        // A model with no editor reports "UNKNOWN" instead of failing.
        if(editor_ == null) {
            return "UNKNOWN";
        } else {
            return editor_.getDataType(); 
        }
    }
    
    // get and set readers
    //
    public void setReader(IDataModelReader reader) throws IllegalArgumentException {
        if(reader == null) {
            throw new IllegalArgumentException("DataModel::setReader - NULL data reader");
        } else {
            reader_ = reader; 
        }
    }
    public boolean isReaderAvailable() {
        if(reader_ == null) {
            return false;
        } else {
            return true;
        }
    }
    public IDataModelReader getReader() {
        return reader_;
    }

    // get and set writers
    //
    public void setWriter(IDataModelWriter writer) throws IllegalArgumentException {
        if(writer == null) {
            throw new IllegalArgumentException("DataModel::setWriter - NULL data writer");
        } else {
            writer_ = writer; 
        }
    }
    public boolean isWriterAvailable() {
        if(writer_ == null) {
            return false;
        } else {
            return true;
        }
    }
    public IDataModelWriter getWriter() {
        return writer_;
    }

    // get and set editor
    //
    public void setEditor(IDataModelEditor editor) throws IllegalArgumentException {
        if(editor == null) {
            throw new IllegalArgumentException("DataModel::setEditor - NULL data editor");
        } else {
            editor_ = editor; 
        }
    }
    public boolean isEditorAvailable() {
        if(editor_ == null) {
            return false;
        } else {
            return true;
        }
    }
    public IDataModelEditor getEditor() {
        return editor_;
    }
    
    // data object
    //
    public Object getDataObject() {
        // Any exception, including the NullPointerException thrown when no editor is set, is
        // turned into a null return.
        try {
            return editor_.getDataObject();
        } catch(Exception e) {
            return null; 
        } 
    }
    public void setDataObject(Object data) throws IllegalArgumentException {
        if(data == null) {
            throw new IllegalArgumentException("DataModel::setDataObject - NULL data");
        } else {
            // With no editor set, the NullPointerException lands in the catch below as well, so
            // the call returns quietly and nothing is stored.
            try {
                editor_.setDataObject(data);
            } catch(Exception e) {
                // editor failures are ignored
            }   
        } 
    }

    // data indices
    //
    public List<String> getIDs() {
        // There is no guard here, so this call needs an editor to be set first.
        return editor_.getIDs(); 
    }

}

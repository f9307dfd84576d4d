package com.gardanex.datamodels;

import java.util.List;

/**
 * Pairs one data model with its reader, writer and editor. Data access goes through the editor.
 */
public interface IDataModel {
        
    /**
     * Returns the underlying/supported data model class type.
     */
    public String getDataType();
    
    /**
     * Set and get data model reader
     * @param reader
     */
    public void setReader(IDataModelReader reader) throws IllegalArgumentException;
    /**
     * True once the matching setter has been called. Setters refuse null, so it then stays true.
     */
    public boolean isReaderAvailable();
    public IDataModelReader getReader();
    
    /**
     * Set and get data model writer
     * @param writer
     */
    public void setWriter(IDataModelWriter writer)  throws IllegalArgumentException;
    public boolean isWriterAvailable();
    public IDataModelWriter getWriter();
   
    /**
     * Set and get data model editor
     * @param editor
     */
    public void setEditor(IDataModelEditor editor) throws IllegalArgumentException;
    public boolean isEditorAvailable();
    public IDataModelEditor getEditor();
    
    /**
     * Get data model as an object
     */
    public Object getDataObject();
    
    /**
     * Set the underlying data model object
     * @param data
     */
    public void setDataObject(Object data) throws IllegalArgumentException;
    
    /**
     * Returns the ids of the entries held by the editor.
     */
    public List<String> getIDs();
    
}

package com.gardanex.xml.datamodel;

import com.gardanex.renderers.html.IHTMLRenderer;

import java.io.IOException;

/**
 * This interface represents an object backed by an XML document.
 * 
 */
public interface IDataModel {

	/**
	 * Render the data model to a String.
	 * 
	 * @return String The data model as a String.
	 */
	public String toString();
	
	/**
	 * Render the data model as HTML.
	 * 
	 * @param renderer The renderer to use.
	 * 
	 * @return String The HTML representation of the data model.
	 */
	public String toHTML(IHTMLRenderer renderer);
	
	/**
	 * Save the data model to the filename.
	 * 
	 * @param filename The filename to save the data model to.
	 * 
	 * @throws IOException If there are IO problems saving to the file.
	 */
	public void save(String filename) throws IOException;
	
	/**
	 * Save the data model to the filename optionally persisting the filename for future saves.
	 * 
	 * @param filename The filename to save the data model to.
	 * @param persist_filename Whether to save the filename as the default save file for this data model.
	 * 
	 * @throws IOException If there are IO problems saving to the file.
	 */
	public void save(String filename, boolean persist_filename) throws IOException;
	
	/**
	 * Save the data model to the location it was previously saved to.
	 * 
	 * @throws IOException The data model has not been previously saved (no filename).
	 */
	public void save() throws IOException;
	
	/**
	 * Get the XML filename.
	 * 
	 * @return String The filename of the data model, if it has been previously saved.
	 */
	public String getXMLFilename();
	
	/**
	 * Set the filename for this data model, for the next save.
	 * 
	 * @param filename The filename.
	 * 
	 * @throws IllegalArgumentException If the filename is null.
	 */
	public void setXMLFilename(String filename) throws IllegalArgumentException;
	
}

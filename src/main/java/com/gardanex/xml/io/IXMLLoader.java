package com.gardanex.xml.io;

import com.gardanex.xml.IXMLEditor;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * This interface supports parsing XML from various sources, creating a useable
 * DOM tree.
 *
 */
public interface IXMLLoader extends IXMLEditor {

	/**
	 * Set validating to true or false.
	 * 
	 * @param validating The new XM Validation setting.
	 */
	public void setValidating(boolean validating);
	
	/**
	 * If the loader is validating.
	 * 
	 * @return boolean True if the XMLLoader is set to validate documents that it loads.
	 */
	public boolean isValidating();
	
	/**
	 * Load a DOM Document for the given filename.
	 * 
	 * @param xml_filename The XML filename.
	 * 
	 * @return Document The loaded document, if a Document is already loaded this operation
	 * should reload the file and return the new document.
	 * 
	 * @throws IOException If there are problems accessing the file.
	 * @throws SAXNotSupportedException If SAX parsing is not supported.
	 * @throws SAXException If there are problems parsing the document.
	 * @throws SAXNotRecognizedException If there are problems parsing the document.
	 * @throws ParserConfigurationException If the parser is not properly configured.
	 */
	public Document load(String xml_filename) throws IOException, SAXNotSupportedException, 
	SAXException, SAXNotRecognizedException, ParserConfigurationException;

	/**
	 * Load a DOM Document for the given filename.
	 * 
	 * @param xml_filename The XML filename.
	 * @param validate If the document should be validated.
	 * 
	 * @return Document The loaded document.
	 * 
	 * @throws IOException If there are problems accessing the file.
	 * @throws SAXNotSupportedException If SAX parsing is not supported.
	 * @throws SAXException If there are problems parsing the document.
	 * @throws SAXNotRecognizedException If there are problems parsing the document.
	 * @throws ParserConfigurationException If the parser is not properly configured.
	 */
	public Document load(String xml_filename, boolean validate) throws IOException,
			SAXNotSupportedException, SAXException, SAXNotRecognizedException,
			ParserConfigurationException;

	/**
	 * Load the document from an input stream.
	 * 
	 * @param input The InputStream to load the XML document from.
	 * @param file_path The file name of the document.
	 * 
	 * @throws IOException If there are IO problems with the access.
	 * @throws SAXNotSupportedException If the parser does not support the feature.
	 * @throws SAXException If SAXException is thrown while parsing.
	 * @throws SAXNotRecognizedException If the Parser does not understand the feature or property.
	 */
	public Document load(InputStream input, String file_path) throws IOException, SAXNotSupportedException, 
	SAXException, SAXNotRecognizedException;

	/**
	 * Load the document from an input stream, with optional validation.
	 * 
	 * @param is The InputStream to load the XML document from.
	 * @param xml_filename The file name of the document.
	 * @param validate If the document should be validated.
	 * 
	 * @throws IOException If there are IO problems with the access.
	 * @throws SAXNotSupportedException If the parser does not support the feature.
	 * @throws SAXException If SAXException is thrown while parsing.
	 * @throws SAXNotRecognizedException If the Parser does not understand the feature or property.
	 */
	public Document load(InputStream is, String xml_filename, boolean validate) throws IOException,
			SAXNotSupportedException, SAXException, SAXNotRecognizedException;

}

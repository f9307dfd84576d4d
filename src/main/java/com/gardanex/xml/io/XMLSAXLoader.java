package com.gardanex.xml.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Base class for SAX XML File loader classes.  These are lightweight classes for loading
 * large XML files.
 * 
 *
 */
public class XMLSAXLoader {

	/**
	 * The current content handler.
	 */
	private ContentHandler handler_;
	/**
	 * The current error handler.
	 */
	private ErrorHandler errhandler_;
	
	/**
	 * Specify the content handler.
	 * 
	 * @param handler The content handler
	 * 
	 * @throws IllegalArgumentException If the handler is null.
	 */
	public void setContentHandler(ContentHandler handler) throws IllegalArgumentException {
		if (handler == null) {
			throw new IllegalArgumentException("XMLSAXLoader::setContentHandler - null handler");
		}
		handler_ = handler;
	}
	
	/**
	 * Get the content handler.
	 * 
	 * @return  ContentHandler The content handler, if not set this will return null.
	 */
	public ContentHandler getContentHandler() {
		return handler_;
	}
	
	/**
	 * Set the error handler.
	 *
	 * @param handler The error handler.
	 * 
	 * @throws IllegalArgumentException If the handler is null.
	 */
	public void setErrorHandler(ErrorHandler handler) throws IllegalArgumentException {
		if (handler == null) {
			throw new IllegalArgumentException("XMLSAXLoader::setErrorHandler - null handler");
		}
		errhandler_ = handler;
	}
	
	/**
	 * Get the error handler.
	 * 
	 * @return ErrorHandler The error handler.
	 */
	public ErrorHandler getErrorHandler() {
		return errhandler_;
	}

	/**
	 * Load the specified file.
	 * 
	 * @param path The path to the file.
	 * @param filename The filename of the file to load.
	 * 
	 * @throws IllegalArgumentException If the filename is null.
	 * @throws IOException If the file cannot be loaded for some reason.
	 * @throws SAXException If the content handler is not set or parsing fails.
	 */
	public void load(String path, String filename) throws IllegalArgumentException, IOException, SAXException {
		// A null path means the filename is used unchanged. Otherwise the two are concatenated
		// directly, so the path must end with a separator.
		if (path == null) {
			load(filename);
		} else {
			load(path + filename);
		}
	}
	
	/**
	 * Load the specified file.
	 * 
	 * @param filename The filename to load, optionally prepended with file:///.  Files ending
	 * in .xml.gz are read as GZIP.
	 * 
	 * @throws IllegalArgumentException If the filename is null.
	 * @throws IOException If the file cannot be loaded for some reason.
	 * @throws SAXException If the content handler is not set or parsing fails.
	 */
	public void load(String filename) throws IllegalArgumentException, IOException, SAXException {
		if (filename == null) {
			throw new IllegalArgumentException("XMLSAXLoader::load - null filename to load");
		}
		String fname = filename;
		if (filename.startsWith("file:///")) {
			fname = fname.substring(8);
		}
		// Case-insensitive check. Only ".xml.gz" names are decompressed; a plain ".gz" name is
		// read as uncompressed XML.
		if (fname.toUpperCase().endsWith(".XML.GZ")) {
			load(new GZIPInputStream(new FileInputStream(fname)));
		} else {
			load(new FileInputStream(fname));
		}
	}

	/**
	 * Load from the specified inputstream.
	 * 
	 * @param xmlin The inputstream.
	 * 
	 * @throws IllegalArgumentException If the input stream is null.
	 * @throws SAXException If the content handler is not set or parsing fails.
	 */
	public void load(InputStream xmlin) throws IllegalArgumentException, 
												IOException, SAXException {
		if (xmlin == null) {
			throw new IllegalArgumentException("XMLSAXLoader::load - null input stream");
		}
		// A content handler is required, but the error handler is optional. Without one, the
		// parser keeps its default SAX behaviour: only fatal errors throw.
		if (handler_ == null) {
			throw new SAXException("XMLSAXLoader::load - content handler not specified");
		}
		// A new parser is built for each load, so the current handlers are applied on every call.
		XMLReader parser = new SAXParser();
		// Do not resolve external entities
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setContentHandler(handler_);
		if (errhandler_ != null) {
			parser.setErrorHandler(errhandler_);
		}
		parser.parse(new InputSource(xmlin));
	}

	/**
	 * Unit testing only.
	 * 
	 * @param args The filename to load.
	 */
	public static void main(String[] args) {
		try {
			XMLSAXLoader loader = new XMLSAXLoader();
			loader.load(args[0]);
		} catch (Exception e) {
			System.out.println("Error " + e.toString());
			e.printStackTrace(System.out);
		}
	}

}

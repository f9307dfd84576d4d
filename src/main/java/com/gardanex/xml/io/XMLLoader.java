package com.gardanex.xml.io;

import com.gardanex.xml.XMLEditor;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;

/**
 * This class loads XML and creates DOM tree instances.
 * 
 * It can be useful to have these methods in a separate class, in case the XML parsers need to be switched.
 * 
 * [NOTE] This class should throw exceptions.  ALL problems should be reported by throwing exceptions.
 *
 */
public class XMLLoader extends XMLEditor implements IXMLLoader, ErrorHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * If setting this property, the noNamespaceSchemaLocation property should be set in the properties object,
	 * this is used to create a DOMParser from which XML without Namespace validation can be parsed.
	 */
	public final static String NO_NSP_LOC_PROP = "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation";
	
	/**
	 * The XML properties.
	 */
	private Properties properties_ = null;
	/**
	 * If the loader is validating XML.
	 */
	private boolean validating_ = true;
	
	/**
	 * Constructor.
	 * 
	 * @throws ParserConfigurationException If the editor cannot be created.
	 */
	public XMLLoader() throws ParserConfigurationException {
		super();
		// Only NO_NSP_LOC_PROP is read from these properties when loading.
		properties_ = new Properties();
	}

	/**
	 * Set validating to true or false.
	 * 
	 * @param validating The new XM Validation setting.
	 */
	public void setValidating(boolean validating) {
		validating_ = validating;
	}
	
	/**
	 * If the loader is validating.
	 * 
	 * @return boolean True if the XMLLoader is set to validate documents that it loads.
	 */
	public boolean isValidating() {
		return validating_;
	}
	
	/**
	 * Set an DOMParser property.
	 * 
	 * More information about valid property names and appropriate property values can be found at http://xml.apache.org
	 * 
	 * @param prop_name The property name.
	 * @param prop_value The property value.
	 * 
	 * @throws IllegalArgumentException If the property name or value is null.
	 */
	public void setProperty(String prop_name, String prop_value) throws IllegalArgumentException {
		if (prop_name == null || prop_value == null) {
			throw new IllegalArgumentException("XMLLoader::setProperty - null property name or value");
		}
		properties_.put(prop_name, prop_value);
	}

	/**
	 * Load a DOM Document for the given filename.
	 * 
	 * @param xml_filename The file to load the document from.
	 * 
	 * @return Document The loaded document.
	 * 
	 * @throws IOException If there are problems accessing the file.
	 * @throws SAXNotSupportedException 
	 * @throws SAXException 
	 * @throws SAXNotRecognizedException 
	 * @throws ParserConfigurationException 
	 */
	public Document load(String xml_filename) throws IOException, SAXNotSupportedException, SAXException,
			SAXNotRecognizedException, ParserConfigurationException {
		// Uses the loader's current flag, which is true unless changed with setValidating.
		return load(xml_filename, isValidating());
	}

	/**
	 * Load a DOM Document for the given filename.
	 * 
	 * @param xml_filename The file to load the document from.
	 * @param validate Whether to validate the document.
	 * @return Document The loaded document.
	 * 
	 * @throws IOException If there are problems accessing the file.
	 */
	public Document load(String xml_filename, boolean validate) throws IOException, SAXNotSupportedException, 
				SAXException, SAXNotRecognizedException, ParserConfigurationException {
		BufferedInputStream is = new BufferedInputStream(new FileInputStream(xml_filename));
		// The parsed document becomes the loader's current document as well as the return value.
		setDocument(load(is, xml_filename, validate));
		is.close();
		is = null;
		return getDocument();
	}
	
	/**
	 * Load an xml document.
	 * 
	 * @param bdata The XML as a byte[].
	 * @param file_path The file name of the document.
	 * 
	 * @return Document The loaded document.
	 * 
	 * @throws SAXException If a SAX error occurs during parsing.
	 * @throws SAXNotRecognizedException If the document is not recognized (protocol).
	 * @throws SAXNotSupportedException If the document is not supported.
	 * @throws IOException If there is an IO problem.
	 */
	public Document load(byte[] bdata, String file_path) throws IOException, SAXNotSupportedException, SAXException,
															SAXNotRecognizedException {
		return load(bdata, file_path, isValidating());
	}
	
	/**
	 * Load an xml document.
	 * 
	 * @param bdata The XML as a byte[].
	 * @param file_path The file name of the document.
	 * @param validating If the document should be validated.
	 * 
	 * @return Document The loaded document.
	 * 
	 * @throws SAXException If a SAX error occurs during parsing.
	 * @throws SAXNotRecognizedException If the document is not recognized (protocol).
	 * @throws SAXNotSupportedException If the document is not supported.
	 * @throws IOException If there is an IO problem.
	 */
	public Document load(byte[] bdata, String file_path, boolean validating) throws IOException, SAXNotSupportedException, 
				SAXException, SAXNotRecognizedException {
		// The whole byte array is parsed; nothing needs closing for an in-memory stream.
		ByteArrayInputStream is = new ByteArrayInputStream(bdata);
		setDocument(load(is, file_path, validating));
		return getDocument();
	}

	/**
	 * Load document from InputStream.
	 * 
	 * @param input The input stream to load the initial document from.
	 * @param file_path The file name of the document.
	 * 
	 * @throws SAXNotSupportedException 
	 * @throws SAXException 
	 * @throws SAXNotRecognizedException 
	 * 
	 * @throws IOException If the document cannot be loaded or parsed for some reason.
	 */
	public Document load(InputStream input, String file_path) throws IOException, SAXNotSupportedException, 
				SAXException, SAXNotRecognizedException {
		return load(input, file_path, isValidating());
	}

	/**
	 * Load document from InputStream.
	 * 
	 * @param is The input stream to load the initial document from.
	 * @param file_path The file name of the document.
	 * @param validate Whether to validate the document.
	 * 
	 * @throws SAXNotSupportedException 
	 * @throws SAXException 
	 * @throws SAXNotRecognizedException 
	 * 
	 * @throws IOException If the input stream is null or the document cannot be loaded.
	 */
	public Document load(InputStream is, String file_path, boolean validate) throws IOException, 
				SAXNotSupportedException, SAXException, SAXNotRecognizedException {
		if (is == null) {
			throw new IOException("XMLLoader::load - null input stream");
		}
		DOMParser parser = new DOMParser();
		// A new parser is built for every load, so features and the schema location are applied
		// fresh each call and nothing carries over from earlier loads.
		parser.setFeature("http://xml.org/sax/features/validation", validate);
		// Do not resolve external entities
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Setting the no-namespace schema location turns on namespace processing and schema
		// validation, even when validate is false. Schema processing needs namespaces enabled.
		if (properties_.getProperty(NO_NSP_LOC_PROP) != null) {
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://apache.org/xml/features/validation/schema", true);
			parser.setProperty(NO_NSP_LOC_PROP, properties_.getProperty(NO_NSP_LOC_PROP));
		} else {
			// With namespaces off, prefixed names are kept as plain qualified names.
			parser.setFeature("http://xml.org/sax/features/namespaces", false);
		}
		parser.parse(new InputSource(is));
		setDocument(parser.getDocument());
		parser = null;
		return getDocument();
	}

    /** Warning. */
    public void warning(SAXParseException ex) {
        // Warnings and errors are only printed; parsing continues past them.
        System.err.println("XMLLoader::[Warning] "+
                           getLocationString(ex)+": "+
                           ex.getMessage());
    }

    /** Error. */
    public void error(SAXParseException ex) {
        System.err.println("XMLLoader::[Error] "+
                           getLocationString(ex)+": "+
                           ex.getMessage());
    }

    /** Fatal error. */
    public void fatalError(SAXParseException ex) throws SAXException {
        System.err.println("XMLLoader::[Fatal Error] "+
                           getLocationString(ex)+": "+
                           ex.getMessage());
        // Rethrowing stops the parse, so fatal errors reach the caller of load.
        throw ex;
    }

    /** Returns a string of the location. */
    private String getLocationString(SAXParseException ex) {
        StringBuffer buffer = new StringBuffer();
        String systemId = ex.getSystemId();
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index+1);
            }
            buffer.append(systemId);
        }
        buffer.append(':');
        buffer.append(ex.getLineNumber());
        buffer.append(':');
        buffer.append(ex.getColumnNumber());
        return buffer.toString();
    }

    /** Main program entry point. */
    public static void main(String argv[]) {
        // check command line arguments
        if (argv.length < 3) {
            System.out.println("Usage: com.gardanex.xml.io.XMLLoader <path> <xml filename> <tag name> [<schema loc>]");
            return;
        }

        // parse file
        try {
            // Path and filename are joined as-is, so the path argument needs its trailing
            // separator. The optional fourth argument is the no-namespace schema location.
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(
            		argv[0] + argv[1]));
            XMLLoader loader = new XMLLoader();
            if (argv.length > 3) {
            	loader.setProperty(NO_NSP_LOC_PROP, argv[3]);
            }
            Document doc = loader.load(is, argv[1]);
            is.close();
            if (doc == null) {
            	System.out.println("NULL doc");
            }
            System.out.println("Public ID: " + loader.getPublicID());
            System.out.println("System ID: " + loader.getSystemID());
            
            System.out.println("Doc name " + doc.getNodeName());
            // Root element
            Element root = loader.getRoot();
            System.out.println("Root name " + root.getNodeName());
            root = loader.getElement(argv[2]);
            if (root == null) {
            	System.out.println("Cannot find root tag");
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    
    } // main(String[]):void

}

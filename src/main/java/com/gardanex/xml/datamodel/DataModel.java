package com.gardanex.xml.datamodel;

import com.gardanex.renderers.html.IHTMLRenderer;
import com.gardanex.util.Formatter;
import com.gardanex.xml.XMLEditor;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class contains the core functionality for manipulating data model Java Beans.
 * 
 * Data model beans are created from XML files that describe the data.  The Java bean encapsulates 
 * the data, providing type safety, and prevents users from creating illegal data.
 * 
 */
public abstract class DataModel extends XMLEditor implements IDataModel {

	private static final long serialVersionUID = 1L;
	/**
	 * The date format in the model.
	 */
	protected final static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * The model attributes.
	 */
	protected java.util.List<String> attributes_ = null;
	/** 
	 * The model elements
	 */
	protected java.util.List<String> elements_ = null;
	/**
	 * The required data model attributes.
	 */
	protected java.util.List<String> required_attributes_ = null;
	/** 
	 * The required data model elements.
	 */
	protected java.util.List<String> required_elements_ = null;
	/** 
	 * The default attribute value, blank by default.
	 */
	protected String default_attr_ = "";
	/**
	 * The last file the document was saved to.
	 */
	protected String last_xmlfname_ = null;
	
	/**
	 * Default constructor.
	 * 
	 */
	public DataModel() throws ParserConfigurationException {
		// This constructor does not call initialize(), so the model lists stay null until a
		// subclass calls it. addNewElement and setData both read elements_ and need it set first.
		super();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param doc The XML document.
	 */
	public DataModel(Document doc) throws ParserConfigurationException {
		super(doc);
		initialize();
	}

	/**
	 * Constructor.
	 * 
	 * @param doc The XML document owner of this tree.
	 * @param root_name The data model root element name.
	 */
	public DataModel(Document doc, String root_name) throws IllegalArgumentException {
		super(doc, doc.createElement(root_name));
		initialize();
	}

	/**
	 * Constructor.
	 * 
	 * This operation is for when the editor is used with a pre-existing document.
	 * 
	 * @param doc The DOM Tree to edit.
	 * @param root The root node.
	 * 
	 * @throws IllegalArgumentException If tree or root is null.
	 */
	public DataModel(Document doc, Element root) throws IllegalArgumentException {
		super(doc, root);
		initialize();
	}
	
	/**
	 * Constructor.
	 * 
	 * Create the data model from a root element instance.
	 * 
	 * @param root The root element.
	 */
	public DataModel(Element root) throws IllegalArgumentException, ParserConfigurationException {
		super(root);
		initialize();
	}
	
	/**
	 * Constructor.
	 * 
	 * Create the data model root element instance.
	 * 
	 * @param rootname The root element name.
	 */
	public DataModel(String rootname) throws IllegalArgumentException, ParserConfigurationException {
		super(rootname);
		initialize();
	}
	
	/**
	 * Initialize the data model.
	 * 
	 */
	protected void initialize() {
		// Runs from the constructors, after the XMLEditor constructor but before any subclass
		// field initializers. The factory methods must not depend on subclass instance fields. The
		// lists are fetched before initializeStructure because it reads the required lists and,
		// through addNewElement, elements_.
		attributes_ = getModelAttributeList();
		elements_ = getModelElementList();
		required_attributes_ = getModelRequiredAttributeList();
		required_elements_ = getModelRequiredElementList();
		initializeStructure();
	}
	
	/**
	 * Initialize the data model structure.
	 * 
	 * This operation ensures that all of the required attributes and elements are set.  Derived classes
	 * may add code that sets attributes/elements with non-blank defaults.
	 * 
	 */
	protected void initializeStructure() {
		// A null list means nothing is required. Attributes that already have a value are kept;
		// missing ones get getDefaultAttr(). A subclass that calls setDefaultAttr in its own
		// constructor does so after this has already run.
		if (required_attributes_ != null) {
			for (String attr_name : required_attributes_) {
				if (getRootAttributeValue(attr_name, false) == null) {
					addRootAttribute(attr_name, getDefaultAttr());
				}
			}
		}
		if (required_elements_ != null) {
			for (String element_name : required_elements_) {
				// Missing required elements go in empty through addNewElement so they land in
				// their elements_ position. Every required element name must also appear in
				// elements_, or addNewElement throws during construction.
				if (getChildElement(getRoot(), element_name) == null) {
					getDocument().createElement(element_name);
					this.addNewElement(getDocument().createElement(element_name));
				}
			}
		}
	}
	
	/**
	 * Set the default attribute value.
	 * 
	 * @param attr The new default attribute value.
	 */
	public void setDefaultAttr(String attr) {
		default_attr_ = attr;
	}
	
	/**
	 * Get the default attribute value.
	 * 
	 * @return String The default attribute value.
	 */
	public String getDefaultAttr() {
		return default_attr_;
	}
	
	/**
	 * Add a new model element.
	 * 
	 * Properly add a new element to the data model.  The new element replaces an existing 
	 * one of the same name if it exists.
	 * 
	 * @param newnode The new node to add.  The node name is used to identify the node.
	 * 
	 * @throws IllegalArgumentException If the node is null or its name is not part of the element list.
	 */
	public void addNewElement(Element newnode) throws IllegalArgumentException {
		if (newnode == null) {
			throw new IllegalArgumentException("DataModel::addNewElement - null node to add");
		}
		String nodename = newnode.getNodeName();
		if (!elements_.contains(nodename)) {
			throw new IllegalArgumentException("DataModel::addNewElement - Node " + nodename + 
					" is not part of the element list");
		}
		
		// Only the first direct child with the same name is replaced, keeping its position; later
		// duplicates stay untouched.
		Node child = getRoot().getFirstChild();
		Element existing = null;
		while (child != null) {
			if (child.getNodeType() == Node.ELEMENT_NODE && nodename.equals(((Element) child).getNodeName())) {
				existing = (Element) child;
				getRoot().replaceChild(newnode, existing);
				return;
			}
			child = child.getNextSibling();
		}
		// The list elements_ is ordered; the new node is placed according to its position in it
		
		int node_idx = -1;
		// The contains check above guarantees a match, so node_idx always ends in range. If a name
		// appears twice in elements_, the first occurrence sets the position.
		for (String name : elements_) { // Find the index of the first name that matches
			++node_idx;
			if (name.equals(nodename)) {
				break;
			}
		}
		if (node_idx == 0) {
			// First in the list, insert before the current first element
			if (firstElement() == null) {
				getRoot().appendChild(newnode);
				return;
			} else {
				insertElementBefore(getRoot(), firstElement(), newnode);
				return;
			}
		} else if (node_idx == elements_.size() - 1) { // Last element, just append
			getRoot().appendChild(newnode);
			return;
		} else {
			// Node must be inserted before some element name following it in elements_ list
			Element before_node = null;
			// Scans the names after this one for the first that is already present and inserts
			// before it. With elements_ [a, b, c, d] and only d present, adding b puts it before
			// d. If none of c or d is present, it is appended.
			for (int i = node_idx + 1; i < elements_.size(); ++i) {
				before_node = getChildElement(elements_.get(i));
				if (before_node != null) {
					break;
				}
			}
			if (before_node == null) {
				getRoot().appendChild(newnode);
			} else {
				insertElementBefore(getRoot(), before_node, newnode);
			}
			return;
		}
	}
	
	/**
	 * Set the data for the data model.
	 * 
	 * This convenience method facilitates creating simple data models.
	 * 
	 * @param nodename The name of the node to set new data for.
	 * @param data The data for the node.
	 * 
	 * @throws IllegalArgumentException If the data is null or the node name is not part of the element list.
	 */
	protected void setData(String nodename, String data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException("DataModel::setData(" + nodename + ") - null data");
		}
		if (!elements_.contains(nodename)) {
			throw new IllegalArgumentException("DataModel::setData(" + nodename + ") - Node " + nodename + 
			" is not part of the element list");
		}
		Element node = null;
		Node child = getRoot().getFirstChild();
		while (child != null) {
			if (child.getNodeType() == Node.ELEMENT_NODE && nodename.equals(((Element) child).getNodeName())) {
				node = (Element) child;
				break;
			}
			child = child.getNextSibling();
		}
		if (node != null) { // Exists
			// An existing element keeps its position; only its text is added or replaced.
			if (getTextElementValue(node, false) == null) {
				addTextElement(node, data);
			} else {
				replaceTextElement(node, data);
			}
			return;
		}
		// Insert new
		Element new_node = doc_.createElement(nodename);
		addTextElement(new_node, data);
		int node_idx = -1;
		for (String name : elements_) { // Find the index of the first name that matches
			++node_idx;
			if (name.equals(nodename)) {
				break;
			}
		}
		if (node_idx == 0) {
			// First in the list, insert before the current first element
			if (firstElement() == null) {
				getRoot().appendChild(new_node);
			} else {
				insertElementBefore(getRoot(), firstElement(), new_node);
			}
			return;
		} else if (node_idx == elements_.size() - 1) { // Last element, just append
			getRoot().appendChild(new_node);
			return;
		} else {
			// Node must be inserted before some element name following it in elements_ list
			Element before_node = null;
			for (int i = node_idx + 1; i < elements_.size(); ++i) {
				before_node = getChildElement(elements_.get(i));
				if (before_node != null) {
					break;
				}
			}
			if (before_node == null) {
				getRoot().appendChild(new_node);
			} else {
				insertElementBefore(getRoot(), before_node, new_node);
			}
			return;
		}
	}

	/**
	 * Get the data from a data model element.
	 * 
	 * This convenience method get data for subclasses with simple data values.
	 * 
	 * @param nodename The name of the node to get data for.
	 * 
	 * @return String The text value in the node, or null if the node does not exist.
	 * 
	 */
	protected String getData(String nodename) {
		Element node = getChildElement(getRoot(), nodename);
		if (node == null) {
			return null;
		} else {
			return super.getTextElementValue(node, true);
		}
	}
	
	/**
	 * Set data from a java.util.Date.
	 * 
	 * @param nodename The elementname.
	 * @param data The Date data.
	 * 
	 * @throws IllegalArgumentException If the date is null.
	 */
	protected void setData(String nodename, java.util.Date data) throws IllegalArgumentException {
		if (data == null) {
			throw new IllegalArgumentException("DataModel::setData(" + nodename + ") - null date data");
		}
		// Stored with DATE_FORMAT so getDateData can parse it back with the same pattern.
		setData(nodename, Formatter.formatDate(DATE_FORMAT, data));
	}
	
	/**
	 * Get date data from the specified node.
	 * 
	 * @param nodename The name of the tag containing the data.
	 * 
	 * @return Date The date data from the tag, or null if the tag does not exist or the data is invalid.
	 */
	protected java.util.Date getDateData(String nodename) {
		Element node = getChildElement(getRoot(), nodename);
		if (node == null) {
			return null;
		} else {
			try {
				// Any parse failure, including missing text, gives null, the same as an absent
				// element. Callers cannot tell the two apart.
				return Formatter.stringToDate(DATE_FORMAT, super.getTextElementValue(node, true));
			} catch (Exception perr) {
				return null;
			}
		}
	}

	/**
	 * Save the DOM tree and remember the save location.
	 * 
	 * @param xmlfname The document filename.
	 * 
	 * @throws IOException If the document cannot be written to the file.
	 */
	public void save(String xmlfname) throws IOException {
		save (xmlfname, true);
	}

	/**
	 * Save to the specified filename optionally persisting the save location.
	 * 
	 * @param xmlfname The document filename.
	 * @param persist_location Whether the save operation should remember the filename and use 
	 * it for subsequent save's.
	 * 
	 * @throws IOException If the document cannot be written to the file.
	 */
	public void save(String xmlfname, boolean persist_location) throws IOException {
		// The location is remembered only after serializeDocument returns. If writing throws, the
		// previous save location stays in place.
		serializeDocument(xmlfname);
		if (persist_location) {
			setSaveLocation(xmlfname);
		}
	}
	
	/**
	 * Save the current document using the last filename.
	 * 
	 * @throws IOException If the document has not been previously saved or cannot be written.
	 */
	public void save() throws IOException {
		System.out.println("DataModel::save - getXMLFilename() " + getXMLFilename());
		// Null until save(name) with persisting, or setXMLFilename, has run.
		if (getXMLFilename() == null) {
			throw new IOException("Document has not been previously saved");
		}
		save(getXMLFilename());
	}
	
	/**
	 * Set the last file that the document was saved to.
	 * 
	 * @param filename The filename.
	 */
	protected void setSaveLocation(String filename) {
		last_xmlfname_ = filename;
	}
	
	/**
	 * Get the last filename that this document was saved to.
	 * 
	 * @return String The filename, if the document have never been saved then null.
	 */
	public String getXMLFilename() {
		return last_xmlfname_;
	}

	/**
	 * Set the filename of the document.
	 * 
	 * @param filename The new document filename.
	 * 
	 * @throws IllegalArgumentException If the filename is null.
	 */
	public void setXMLFilename(String filename) throws IllegalArgumentException {
		if (filename == null) {
			throw new IllegalArgumentException("DataModel::setXMLFilename() - null XML filename");
		}
		// Shares the field that save() writes to, so the next save() goes to this name.
		setSaveLocation(filename);
	}
	
	/**
	 * Factory method to return the model Attributes.
	 * 
	 * @return java.util.List The List of attributes allowed by this version of the data model.
	 */
	abstract protected java.util.List<String> getModelAttributeList();
	
	/**
	 * Factory method to return the model elments.
	 * 
	 * @return java.util.List The ordered List of elements allowed by this version of the data model.
	 */
	abstract protected java.util.List<String> getModelElementList();

	/**
	 * Factory method to return the required model Attributes.
	 * 
	 * @return java.util.List The List of attributes required by this version of the data model.
	 */
	abstract protected java.util.List<String> getModelRequiredAttributeList();
	
	/**
	 * Factory method to return the required model elments.
	 * 
	 * @return java.util.List The List of elements required by this version of the data model.
	 */
	abstract protected java.util.List<String> getModelRequiredElementList();
	
	/**
	 * Convert to a string representation.
	 * 
	 * @return String A data model representation.
	 */
	public abstract String toString();
	
	/**
	 * Convert to HTML.
	 * 
	 * @param renderer The renderer to use.
	 * 
	 * @return String The HTML representation of the data model.
	 */
	public abstract String toHTML(IHTMLRenderer renderer);
}

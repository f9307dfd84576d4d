/*
 * Wraps a DOM Document and a chosen root element so callers can build, search, edit and write XML
 * by element name. The editor holds the document in doc_ and an optional root_ that may differ
 * from the document element. getRoot returns root_ when it is set and otherwise falls back to the
 * document element, and every overload that takes no element starts from it. Name lookups use the
 * static depth-first getElement or the direct-child getChildElement, and the insert, attribute and
 * text helpers then act on the element found, creating new nodes through doc_ so they belong to
 * the same document. Public and system identifiers are kept outside the tree: setDocument reads
 * them from an existing doctype and getDoctype uses them. Output goes one of three ways: a string
 * through DOM Load and Save, Java object serialization to a file, or a file written by XMLWriter.
 */
package com.gardanex.xml;

import com.gardanex.xml.io.XMLWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xerces.dom.DocumentTypeImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

/* 
 Filename:    XMLEditor.java
 Description: XMLEditor class definition
*/

/**
 * This class provides utilities to manage XML documents
 */
public class XMLEditor implements IXMLEditor, Serializable
{
  /**
   * Fixed version number so objects written by serializeObject stay readable while the serialized
   * field layout is unchanged.
   */
  private static final long serialVersionUID = 1L;

  // properties designations
  public static final String NSURL_PROPERTY = "ims.xml.namespace";
  /**
   * Key looked up by getXSDURL in the given Properties; when it is absent, DEFAULT_XSDURL is used
   * instead.
   */
  public static final String XSDURL_PROPERTY = "xmlns:xs";
  public static final String DEFAULT_NSURL = "http://xmlns.example";
  public static final String DEFAULT_XSDURL = "http://xmlns.example/xml-xsd/";
  /**
   * Document that owns every node this editor creates; createElement, createTextNode and
   * importNode are all called on it.
   */
  protected Document doc_;
  /**
   * Working root for the no-element overloads; when null, getRoot falls back to the document
   * element of doc_.
   */
  protected Element root_;
  /**
   * Public and system identifiers are held here, not in the tree. setDocument or the setters fill
   * them, and getDoctype reads them.
   */
  protected String public_id_;
  protected String system_id_;

  /**
   * Starts with an empty document and no root, so getRoot returns null and the no-element helpers
   * such as addElement(String) throw IllegalArgumentException until a root is set.
   */
  public XMLEditor() throws ParserConfigurationException 
  {
    this.doc_ = createDocument();
    this.root_ = null;
  }

  /**
   * Creates an empty document, appends an element with the given name as its document element, and
   * makes that element the working root.
   */
  public XMLEditor(String rootname) throws IllegalArgumentException,ParserConfigurationException 
  {
    this();
    doc_.appendChild(doc_.createElement(rootname));
    setRoot(doc_.getDocumentElement());
  }

  /**
   * Adopts the document that owns the given element; the element becomes root_ even when it is not
   * the document element.
   */
  public XMLEditor(Element root) throws IllegalArgumentException,ParserConfigurationException 
  {
    if (root == null)
      throw new IllegalArgumentException("XMLEditor::constructor - null root element");
    doc_ = root.getOwnerDocument();
    setRoot(root);
  }

  /**
   *
   * @param doc a non-null DOM Document
   */
  public XMLEditor(Document doc) throws IllegalArgumentException 
  {
    if (doc == null)
      throw new IllegalArgumentException("XMLEditor::constructor - null document");
    // Goes through setDocument so that identifiers from an existing doctype are copied; an empty
    // document leaves root_ null.
    setDocument(doc);
    if (doc_.getDocumentElement() != null)
      setRoot(doc_.getDocumentElement());
  }

  public XMLEditor(Document doc,String rootname) throws IllegalArgumentException 
  {
    if (doc == null)
      throw new IllegalArgumentException("XMLEditor::constructor - null document");
    if (rootname == null)
      throw new IllegalArgumentException("XMLEditor::constructor - null root name");
    setDocument(doc);
    // Per the DOM rules a document may hold only one element child, so a document that already has
    // a document element is refused here with a DOMException.
    doc_.appendChild(doc_.createElement(rootname));
    setRoot(doc_.getDocumentElement());
  }

  public XMLEditor(Document doc,Element root) throws IllegalArgumentException 
  {
    if (doc == null)
      throw new IllegalArgumentException("XMLEditor::constructor - null document");
    if (root == null)
      throw new IllegalArgumentException("XMLEditor::constructor - null root node");
    // The given root is not checked against doc; helpers that create nodes through doc_ and append
    // them to a root from another document are refused by the DOM.
    setDocument(doc);
    setRoot(root);
  }

  /**
   *
   * Obtain the URL for the location of the schema definition files
   *
   * @return application XSD reference root URL if the property is not set, the default value is used
   */
  public static String getXSDURL() {
    // Reads from the JVM system properties. For example, when the key is unset this returns
    // DEFAULT_XSDURL, and main appends a schema file name to it.
    return XMLEditor.getXSDURL(System.getProperties());
  }

  /**
   *
   * Obtain the URL for the location of the schema definition files
   *
   * @param prop a java.util.Properties instance
   * @return application XSD reference root URL if the property is not set, the default value is used
   */
  public static String getXSDURL(Properties prop) {
    // A null Properties is treated like one without the key and yields the default.
    if (prop == null) {
      return DEFAULT_XSDURL;
    }
    String ccsi_url = prop.getProperty(XSDURL_PROPERTY);
    if (ccsi_url == null) {
      ccsi_url = DEFAULT_XSDURL;
    }
    return ccsi_url;
  }

  /**
   *
   * Obtain the namespace URL
   *
   * @return application namespace URL if the property is not set, the default value is used
   */
  public static String getNameSpaceURL() {
    // Reads from the JVM system properties and falls back to DEFAULT_NSURL in the same way as
    // getXSDURL.
    return getNameSpaceURL(System.getProperties());
  }

  /**
   *
   * Obtain the namespace URL
   *
   * @param prop a java.util.Properties instance
   * @return application namespace URL if the property is not set, the default value is used
   */
  public static String getNameSpaceURL(Properties prop) {
    if (prop == null) {
      return DEFAULT_NSURL;
    }
    String ccsi_url = prop.getProperty(NSURL_PROPERTY);
    if (ccsi_url == null) {
      ccsi_url = DEFAULT_NSURL;
    }
    return ccsi_url;
  }

  /**
   * Builds an empty document from a namespace-aware, validating factory. These flags govern
   * parsing, and this builder is only asked for a new, empty document.
   */
  public Document createDocument() throws IllegalArgumentException,ParserConfigurationException 
  {
    // create a document builder
    DocumentBuilderFactory xmlfactory = DocumentBuilderFactory.newInstance();

    // turn on the validation mode
    xmlfactory.setValidating(true);

    // turn on the namespace sensitivity mode
    xmlfactory.setNamespaceAware(true);

    DocumentBuilder bldr = xmlfactory.newDocumentBuilder();
    return(bldr.newDocument());
  }

  /**
   * Null is refused, so once an identifier is set it stays non-null until set again.
   */
  public void setPublicID(String id) throws IllegalArgumentException 
  {
    if ((id == null))
      throw new IllegalArgumentException("XMLEditor::setPublicID - null id");
    public_id_ = id;
  }

  public String getPublicID()
  {return(public_id_);}

  public void setSystemID(String id) throws IllegalArgumentException 
  {
    if ((id == null))
      throw new IllegalArgumentException("XMLEditor::setSystemID - null id");
    system_id_ = id;
  }

  public String getSystemID()
  {return(system_id_);}

  /**
   * Builds a new doctype whose name is the document element's node name and whose identifiers come
   * from the fields. It is returned without being added to doc_, and it is null while the document
   * has no element.
   */
  public DocumentType getDoctype()
  {
    Element root = doc_.getDocumentElement();
    if (root == null)
      return(null);
    return(new DocumentTypeImpl(null,root.getNodeName(),public_id_,system_id_));
  }

  public Document getDocument()
  {return(doc_);}

  /**
   * Replaces doc_ but leaves root_ unchanged. Identifiers are overwritten only when the new
   * document has a doctype; otherwise the earlier values stay.
   */
  public void setDocument(Document doc) throws IllegalArgumentException 
  {
    if (doc == null)
      throw new IllegalArgumentException("XMLEditor::setDocument - null document");
    doc_ = doc;
    DocumentType doctype = doc_.getDoctype();
    if (doctype != null) 
    {
      public_id_ = doctype.getPublicId();
      system_id_ = doctype.getSystemId();
    }
  }

  /**
   * root_ wins over the document element, so after setRoot(Element) on a nested element, every
   * no-element overload works inside that element.
   */
  public Element getRoot()
  {
    if (root_ != null)
      return(root_);
    if (doc_ != null)
      return(doc_.getDocumentElement());
    return(null);
  }

  /**
   * Creates a new element each time. It is attached only when the document has no document element
   * yet; otherwise it becomes root_ while staying outside the tree.
   */
  public void setRoot(String rootname) throws IllegalArgumentException 
  {
    if (rootname == null)
      throw new IllegalArgumentException("XMLEditor::setRoot - null root name");
    if (doc_ == null)
      throw new IllegalArgumentException("XMLEditor::setRoot - null document");
    Element root = doc_.createElement(rootname);
    if (doc_.getDocumentElement() == null)
      doc_.appendChild(root);
    setRoot(root);
  }

  public void setRoot(Element root) throws IllegalArgumentException 
  {
    if (root == null)
      throw new IllegalArgumentException("XMLEditor::setRoot - null root element");
    root_ = root;
  }

  /**
   * Imports a deep copy of the given element into doc_, so elements from other documents are
   * accepted. The copy replaces the current document element, or is appended when there is none,
   * and root_ is then reset to it.
   */
  public void replaceDocumentRoot(Element root) throws IllegalArgumentException 
  {
    if (root == null)
      throw new IllegalArgumentException("XMLEditor::replaceDocumentRoot - null root node");
    Element old_root = doc_.getDocumentElement();
    if (old_root == null)
      doc_.appendChild(doc_.importNode(root,true));
    else
      doc_.replaceChild(doc_.importNode(root,true),old_root);
    root_ = doc_.getDocumentElement();
  }

  /**
   * Searches the whole subtree under getRoot, which may be null; the static overload needs a
   * non-null element.
   */
  public Element getElement(String node_name)
  {return(XMLEditor.getElement(getRoot(),node_name));}

  /**
   *
   * Obtain a desired node by searching depth-first from the given element
   *
   * @param node an Element from which the search is to begin
   * @param node_name String the desired node to obtain (for example, "AAA", "CCC:DDD")
   * @return Element desired node or null 
   */
  public static Element getElement(Element node,String node_name) 
  {
    // Pre-order depth-first search: the starting element is tested first, then each element child
    // is searched fully before its next sibling. The name compared is the node name, prefix
    // included, so "CCC:DDD" matches only an element written with that prefix.
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE: 
      if (node.getNodeName().equals(node_name))
        return(node);
      break;
    }
    for(Node child=node.getFirstChild();child!=null;child=child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        Element target_node = XMLEditor.getElement((Element)child,node_name);
        if (target_node != null)
          return(target_node);
      }
    }
    return(null);
  }

  public Element getChildElement(String node_name)
  {return(getChildElement(getRoot(),node_name));}

  /**
   * Looks only at direct element children and returns the first whose node name matches; deeper
   * descendants are not searched, unlike getElement.
   */
  public Element getChildElement(Element node,String node_name) 
  {
    NodeList child_list = node.getChildNodes();
    for (int i=0; i<child_list.getLength(); ++i)
    {
      Node target_node = child_list.item(i);
      switch (target_node.getNodeType())
      {
        case Node.ELEMENT_NODE: 
        if (node_name.equals(target_node.getNodeName()))
          return((Element)target_node);
        break;
      }
    }
    return(null);
  }

  public void removeChildNodes() {removeChildNodes(getRoot());}

  /**
   * Removes the first child again and again until none is left, so text, comments and elements
   * under the node all go.
   */
  public void removeChildNodes(Element node) throws IllegalArgumentException 
  {
    if (node == null)
      throw new IllegalArgumentException("XMLEditor::removeChildNodes - null node");
    while(node.hasChildNodes())
      node.removeChild(node.getFirstChild());
  }

  public Element addElement(String name) throws IllegalArgumentException 
  {return(addElement(getRoot(),name));}

  /**
   * The new element is appended as the last child of rootnode, after any existing children.
   */
  public Element addElement(Element rootnode,String name) throws IllegalArgumentException 
  {
    if ((rootnode == null) || (name == null))
      throw new IllegalArgumentException("XMLEditor::addElement - null node or element name");
    Element node = doc_.createElement(name);
    rootnode.appendChild(node);
    return(node);
  }

  public Element createElement(String name) throws IllegalArgumentException 
  {
    if (name == null)
      throw new IllegalArgumentException("XMLEditor::createElement - null element name");
    return(doc_.createElement(name));
  }

  /**
   * The target is found depth-first from getRoot. When no element has that name, the null reaches
   * the next overload, which throws IllegalArgumentException.
   */
  public Element insertElementBefore(String target_name,String name) throws IllegalArgumentException 
  {
    if (name == null)
      throw new IllegalArgumentException("XMLEditor::insertElementBefore - null new node name");
    return(insertElementBefore(getElement(target_name),name));
  }

  public Element insertElementBefore(Element targetnode,String name) throws IllegalArgumentException 
  {
    if (targetnode == null)
      throw new IllegalArgumentException("XMLEditor::insertElementBefore - null target node");
    // Uses the target's parent as the insertion point, so the new element becomes the target's
    // preceding sibling.
    return(insertElementBefore((Element)targetnode.getParentNode(),targetnode,name));
  }

  public Element insertElementBefore(Element parentnode,Element targetnode,String name) throws IllegalArgumentException 
  {
    if ((parentnode == null) || (targetnode == null) || (name == null))
      throw new IllegalArgumentException("XMLEditor::insertElementBefore - null data");
    Element node = doc_.createElement(name);
    insertElementBefore(parentnode,targetnode,node);
    return(node);
  }

  public void insertElementBefore(Element parentnode,Element targetnode,Element node) throws IllegalArgumentException 
  {
    if ((parentnode == null) || (targetnode == null) || (node == null))
      throw new IllegalArgumentException("XMLEditor::insertElementBefore - null data");
    // The DOM moves a node that already sits elsewhere in the tree, so passing an attached element
    // relocates it rather than copying it.
    parentnode.insertBefore(node,targetnode);
  }

  public Element insertElementAfter(String target_name,String name) throws IllegalArgumentException 
  {
    if (name == null)
      throw new IllegalArgumentException("XMLEditor::insertElementAfter - null new node name");
    // An unknown target name reaches the next overload as null and gives IllegalArgumentException.
    return(insertElementAfter(getElement(target_name),name));
  }

  public Element insertElementAfter(Element targetnode,String name) throws IllegalArgumentException 
  {
    if (targetnode == null)
      throw new IllegalArgumentException("XMLEditor::insertElementAfter - null target node");
    return(insertElementAfter((Element)targetnode.getParentNode(),targetnode,name));
  }

  public Element insertElementAfter(Element parentnode,Element targetnode,String name) throws IllegalArgumentException 
  {
    if ((parentnode == null) || (targetnode == null) || (name == null))
      throw new IllegalArgumentException("XMLEditor::insertElementAfter - null data");
    Element node = doc_.createElement(name);
    insertElementAfter(parentnode,targetnode,node);
    return(node);
  }

  public void insertElementAfter(Element parentnode,Element targetnode,Element node) throws IllegalArgumentException 
  {
    if ((parentnode == null) || (targetnode == null) || (node == null))
      throw new IllegalArgumentException("XMLEditor::insertElementAfter - null data");
    // With no next sibling the node is appended at the end; otherwise it goes in front of that
    // sibling. For example, with children a, b, c and target b, the node is placed before c.
    Node sib = targetnode.getNextSibling();
    if (sib == null)
      parentnode.appendChild(node);
    else
      parentnode.insertBefore(node,sib);
  }

  public Element removeElement(String name) throws IllegalArgumentException 
  {return(removeElement(getRoot(),name));}

  /**
   * Only a direct child is removed, the first whose name matches, and it is returned detached;
   * null means no such child existed.
   */
  public Element removeElement(Element rootnode,String name) throws IllegalArgumentException 
  {
    if ((rootnode == null) || (name == null))
      throw new IllegalArgumentException("XMLEditor::addElement - null node or element name");
    Element node = getChildElement(rootnode,name);
    if (node == null) return(null);
    rootnode.removeChild(node);
    return(node);
  }

  public void addRootAttribute(String attr_name,String attr_value) throws IllegalArgumentException 
  {addAttribute(getRoot(),attr_name,attr_value);}

  public void addAttribute(String node_name,String attr_name,String attr_value) throws IllegalArgumentException 
  {
    if (node_name == null)
      throw new IllegalArgumentException("XMLEditor::addAttribute - null new node name");
    // Depth-first lookup from getRoot, so the first matching element in document order gets the
    // attribute.
    Element node = getElement(node_name);
    if (node == null)
      throw new IllegalArgumentException("XMLEditor::addAttribute - node "+node_name+" does not exist");
    addAttribute(node,attr_name,attr_value);
  }

  public void addAttribute(Element node,String attr_name,String attr_value) throws IllegalArgumentException 
  {
    if ((node == null) || (attr_name == null) || (attr_value == null))
      throw new IllegalArgumentException("XMLEditor::addAttribute - null data");
    // setAttribute overwrites any existing value for the same name.
    node.setAttribute(attr_name,attr_value);
  }

  public String getRootAttributeValue(String attr_name) throws IllegalArgumentException 
  {return(getRootAttributeValue(attr_name,true));}

  /**
   * With required false, a missing name or attribute yields null instead of an exception.
   */
  public String getRootAttributeValue(String attr_name,boolean required) throws IllegalArgumentException 
  {
    if (attr_name == null) 
    {
      if (required) 
      {
        throw new IllegalArgumentException("XMLEditor::getRootAttributeValue - null attribute name");
      }
      else 
      {
        return null;
      }
    }
    // Passes the flag on, so a missing root or attribute follows the same required rule.
    return(getAttributeValue(getRoot(),attr_name,required));
  }

  public String getAttributeValue(String node_name,String attr_name) throws IllegalArgumentException 
  {return(getAttributeValue(node_name,attr_name,true));}

  public String getAttributeValue(String node_name,String attr_name,boolean required) throws IllegalArgumentException 
  {
    if ((node_name == null) || (attr_name == null))
    {
      if (required)
        throw new IllegalArgumentException("XMLEditor::getAttributeValue - null node or attribute name");
      return(null);
    }
    // A name that matches no element gives a null node, and the next overload then throws or
    // returns null according to required.
    Element node = getElement(node_name);
    return(getAttributeValue(node,attr_name,required));
  }

  public String getAttributeValue(Element node,String attr_name) throws IllegalArgumentException,DOMException 
  {return(getAttributeValue(node,attr_name,true));}

  public String getAttributeValue(Element node,String attr_name,boolean required) throws IllegalArgumentException,DOMException 
  {
    if ((node == null) || (attr_name == null))
    {
      if (required)
      {
        throw new IllegalArgumentException("XMLEditor::getAttributeValue - null node or attribute name");
      }
      return(null);
    }
    // getAttributeNode returns null for an absent attribute, so getValue fails, and the catch
    // below turns that into DOMException NOT_FOUND_ERR or null, depending on required.
    Attr attr = node.getAttributeNode(attr_name);
    try
    {
      return(attr.getValue());
    }
    catch(Exception e)
    {
      if (required)
        throw new DOMException(DOMException.NOT_FOUND_ERR,"XMLEditor::getAttributeValue - error obtaining attribute value on "+attr_name);
      return(null);
    }
  }

  public void addTextElement(String txvalue) throws IllegalArgumentException 
  {addTextElement(getRoot(),txvalue);}

  public void addTextElement(String nodename,String txvalue) throws IllegalArgumentException 
  {
    if (nodename == null)
      throw new IllegalArgumentException("XMLEditor::addTextElement - null target node name");
    addTextElement(getElement(nodename),txvalue);
  }

  /**
   * Appends a new text node after any existing children; adjacent text nodes are not merged here.
   */
  public void addTextElement(Element rootnode,String txvalue) throws IllegalArgumentException 
  {
    if ((rootnode == null) || (txvalue == null))
      throw new IllegalArgumentException("XMLEditor::addTextElement - null node or text value");
    rootnode.appendChild(doc_.createTextNode(txvalue));
  }

  /**
   *
   * Obtain the Text element of the root Element of this XMLEditor 
   *
   * @return a Text element
   */
  public Text getTextElement() throws IllegalArgumentException 
  {
    return(getTextElement(getRoot(),true));
  }

  /**
   *
   * Obtain the Text element of the specified Element 
   *
   * @param rootnode Element the element containing the Text element
   * @return a Text element
   */
  public Text getTextElement(Element rootnode) throws IllegalArgumentException 
  {
    return(getTextElement(rootnode,true));
  }

  /**
   *
   * Obtain the Text element of the specified Element 
   *
   * @param rootnode Element the element containing the Text element
   * @return a Text element
   */
  public Text getTextElement(Element rootnode,boolean required) throws IllegalArgumentException 
  {
    if (rootnode == null)
    {
      if (required)
        throw new IllegalArgumentException("XMLEditor::getTextElement - null node or text value");
      return(null);
    }
    for(Node child=rootnode.getFirstChild();child!=null;child=child.getNextSibling())
    {
      if (child.getNodeType() == Node.TEXT_NODE)
        return((Text)child);
    }
    return(null);
  }

  /**
   *
   * Remove the Text element of the root Element of this XMLEditor 
   *
   */
  public void removeTextElement() throws IllegalArgumentException 
  {
    removeTextElement(getRoot());
  }

  /**
   *
   * Remove the Text element of the specified Element 
   *
   * @param rootnode Element the element containing the Text element
   */
  public void removeTextElement(Element rootnode) throws IllegalArgumentException 
  {
    if (rootnode == null)
      throw new IllegalArgumentException("XMLEditor::removeTextElement - null node or text value");
    Text text = getTextElement(rootnode);
    if (text == null)
      return;
    rootnode.removeChild(text);
  }

  /**
   *
   * Replace the data in the Text element of the root Element of this XMLEditor 
   *
   * @param txtvalue the new data
   */
  public void replaceTextElement(String txtvalue) throws IllegalArgumentException 
  {
    replaceTextElement(getRoot(),txtvalue);
  }

  /**
   *
   * Replace the data in the Text element of the specified Element
   *
   * @param rootnode Element the element containing the Text element
   * @param txtvalue the new data
   */
  public void replaceTextElement(Element rootnode,String txtvalue) throws IllegalArgumentException 
  {
    if (rootnode == null)
      throw new IllegalArgumentException("XMLEditor::replaceTextElement - null node");
    if (txtvalue == null)
      throw new IllegalArgumentException("XMLEditor::replaceTextElement - null text value");
    Text text = getTextElement(rootnode);
    if (text == null)
    {
      rootnode.appendChild(doc_.createTextNode(txtvalue));
    }
    else
    {
      rootnode.replaceChild(doc_.createTextNode(txtvalue),text);
    }
  }

  public String getTextElementValue() throws IllegalArgumentException 
  {return(getTextElementValue(getRoot()));}

  public String getTextElementValue(String node_name) throws IllegalArgumentException 
  {return(XMLEditor.this.getTextElementValue(node_name,true));}

  /**
   * The node is found depth-first from getRoot, and an unknown name then follows the required rule
   * of the element overload.
   */
  public String getTextElementValue(String node_name,boolean required) throws IllegalArgumentException 
  {
    if (node_name == null)
    {
      if (required)
        throw new IllegalArgumentException("XMLEditor::getTextElementValue - null node name");
      return(null);
    }
    return(getTextElementValue(getElement(node_name),required));
  }

  /**
   *
   * Obtain the data in a Text element of the specified node 
   *
   * @param node an Element containing a Text element
   * @throws IllegalArgumentException
   * @throws DOMException
   * @return String a Text element
   */
  public String getTextElementValue(Element node) throws IllegalArgumentException,DOMException 
  {
    return(getTextElementValue(node,true));
  }

  /**
   *
   * Obtain the data in a Text element of the specified node 
   *
   * @param node an Element containing a Text element
   * @param required flag to indicate if an exception can be thrown 
   * @throws IllegalArgumentException
   * @throws DOMException
   * @return String a Text element
   */
  public String getTextElementValue(Element node,boolean required) throws IllegalArgumentException,DOMException 
  {
    if (node == null)
    {
      if (required)
        throw new IllegalArgumentException("XMLEditor::getTextElementValue - null node");
      return(null);
    }
    try
    {
      for(Node child=node.getFirstChild();child!=null;child=child.getNextSibling())
      {
        if (child.getNodeType() == Node.TEXT_NODE)
          return(((Text)child).getData());
      }
    }
    catch(Exception e)
    {
      e.printStackTrace(System.out);
      throw new DOMException(DOMException.NOT_FOUND_ERR,"XMLEditor::getTextElementValue - error getting Text data "+e.toString());
    }
    return(null);
  }

  /**
   * Joins the direct text children with the first text of each direct element child, one level
   * deep. For example, <a>x<b>y<c>z</c>w</b>v</a> gives "x" + "y" + "v" = "xyv"; "z" and "w" are
   * not reached.
   */
  public String getText(Element node)
  {
    StringBuffer sbuf = new StringBuffer();
    for(Node child=node.getFirstChild();child!=null;child=child.getNextSibling())
    {
      if (child.getNodeType() == Node.TEXT_NODE)
        sbuf.append(((Text)child).getData());
      else if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        String value = getTextElementValue((Element)child);
        if (value != null)
          sbuf.append(value);
      }
    }
    return(sbuf.toString());
  }

  public List<Element> getElements() {return(XMLEditor.this.getElements(getRoot()));}

  /**
   * Collects the direct element children in document order into a new list; text and other node
   * types are skipped.
   */
  public List<Element> getElements(Node startnode) {
    List<Element> enodes = new ArrayList<Element>();
    for(Node child=startnode.getFirstChild(); child!=null; child=child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
        enodes.add((Element)child);
    }
    return(enodes);
  }

  public Element firstElement() {return(firstElement(getRoot()));}

  /**
   * Returns the first direct element child, skipping leading whitespace text, or null when there
   * is none.
   */
  public Element firstElement(Node startnode) 
  {
    for(Node child=startnode.getFirstChild(); child!=null; child=child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
        return((Element)child);
    }
    return(null);
  }

  /**
   *
   * Return the String representation of this object
   *
   * @return String a serialized String from the DOM tree
   * @throws IOException
   */
  public String getSerializedString() throws IOException
  {
    // get the "input"
    if (getDocument()==null) return(null);
    Element root = getRoot();
    if (root == null) return(null);

    // get an output stream    
    StringWriter stringWriter = new StringWriter();

    String subscrXML = null;

    try
    {
      /*
       *  Obtain an LSSerializer from a registry
       **/
      DOMImplementationRegistry registry = DOMImplementationRegistry.newInstance();
      // Looks up a DOM Load and Save implementation in the registry and casts it. A failed lookup
      // or cast ends in one of the catches below and the method returns null.
      DOMImplementationLS impls =
         (DOMImplementationLS) registry.getDOMImplementation("LS");

      // create 'LSOutput' object
      LSOutput domOutput = impls.createLSOutput();
      domOutput.setEncoding(Charset.defaultCharset().name());
      domOutput.setCharacterStream(stringWriter);
      // The last encoding set is the one the serializer declares, and the text itself goes into
      // the StringWriter.
      domOutput.setEncoding("UTF-8");

      // create 'LSSerializer' object
      /*
       * Access the DOMConfiguration object encapsulated by the LSSerializer object and 
       * set boolean value "true" for the following parameters:
       **/
      LSSerializer domWriter = impls.createLSSerializer();
      DOMConfiguration domConfig = domWriter.getDomConfig();
      // Pretty printing indents the output, and each line ends with the CRLF set below.
      domConfig.setParameter("format-pretty-print", true);
      domConfig.setParameter("element-content-whitespace", true);
      domWriter.setNewLine("\r\n");
      domConfig.setParameter("cdata-sections", Boolean.TRUE);

      domWriter.write(getDocument(), domOutput);
      // The character stream is the StringWriter set above, so toString gives the full serialized
      // text.
      subscrXML = domOutput.getCharacterStream().toString();
    }
    catch(java.lang.ClassCastException e)
    {e.printStackTrace();}
    catch(java.lang.ClassNotFoundException e)
    {e.printStackTrace();}
    catch(java.lang.InstantiationException e)
    {e.printStackTrace();}
    catch(java.lang.IllegalAccessException e)
    {e.printStackTrace();}
    return(subscrXML);
  }

  /**
   * The two parts are joined as given, so root_path must end with a separator. For example, "out/"
   * and "a.ser" give "out/a.ser".
   */
  public void serializeObject(String root_path,String fname) throws IllegalArgumentException,IOException 
  {serializeObject(root_path+fname);}

  /**
   * Writes this editor, its document, root and identifiers included, with Java object
   * serialization. The stream is flushed and closed only when writeObject succeeds.
   */
  public void serializeObject(String fname) throws IllegalArgumentException,IOException 
  {
    if (fname == null)
      throw new IllegalArgumentException("XMLEditor::serializeObject - null filename");
    FileOutputStream f = new FileOutputStream(fname);
    ObjectOutputStream out = new ObjectOutputStream(f);
    out.writeObject(this);
    out.flush();
    out.close();
  }

  public void serializeDocument(String root_path,String fname) throws IllegalArgumentException,IOException 
  {serializeDocument(root_path+fname);}

  /**
   * Formatting and file writing are done by XMLWriter, which receives this editor and the file
   * name.
   */
  public void serializeDocument(String fname) throws IllegalArgumentException,IOException 
  {
    if (fname == null)
      throw new IllegalArgumentException("XMLEditor::serializeDocument - null filename");
    XMLWriter out = new XMLWriter();
    out.print(this,fname);
  }

  /**
   * Prints the element's name, then the node name of each direct child, including text nodes,
   * which the DOM names "#text".
   */
  protected void listElements(Element r)
  {
    System.out.println("XMLEditor::listElements("+r.getNodeName()+")");
    for(Node child=r.getFirstChild();child!=null;child=child.getNextSibling())
    {
      System.out.println(".... child "+child.getNodeName());
    }
  }

  /**
   * Sets the identifiers, creates the document element through setRoot on an empty document, adds
   * a text child and writes the file named by the first argument. Any failure, such as a missing
   * argument, is printed instead of thrown.
   */
  public static void main(String args[])
  {
    try
    {
      XMLEditor model = new XMLEditor();
      
      model.setPublicID("-//IMS//DTD IMS:xsrs//EN");
      model.setSystemID(getXSDURL()+"xsrs.xsd");
      model.setRoot("IMS:Project");
      model.addTextElement("P1");
      model.serializeDocument(args[0]);
    }
    catch(Exception e)
    {e.printStackTrace(System.out);}
  }
}

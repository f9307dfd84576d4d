/*
 * Declares an editor over a DOM Document with a root element. Elements can be addressed either by
 * name as a String or by an Element reference. The operations cover the doctype public and system
 * IDs, adding, inserting, removing and finding elements, setting and reading attributes, and
 * adding, reading and removing text nodes. Overloads that take a boolean named required, or
 * create, let the caller choose the outcome when the target is absent. Most methods declare
 * IllegalArgumentException, and the Element-based value getters also declare DOMException.
 */
package com.gardanex.xml;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public interface IXMLEditor {
  void setPublicID(String publicId) throws IllegalArgumentException;

  String getPublicID();

  void setSystemID(String systemId) throws IllegalArgumentException;

  String getSystemID();

  /**
   * In DOM, a DocumentType carries the public and system identifiers that the two setter/getter
   * pairs above name.
   */
  DocumentType getDoctype();

  Document getDocument();

  void setDocument(Document document) throws IllegalArgumentException;

  Element getRoot();

  /**
   * Declares ParserConfigurationException, which JAXP raises when a DocumentBuilder with the
   * requested configuration cannot be created.
   */
  void setRoot(String name) throws IllegalArgumentException, ParserConfigurationException;

  void setRoot(Element root) throws IllegalArgumentException, ParserConfigurationException;

  Element getElement(String name);

  Element getChildElement(String name);

  Element getChildElement(Element parent, String name);

  void removeChildNodes();

  void removeChildNodes(Element parent) throws IllegalArgumentException;

  Element addElement(String name) throws IllegalArgumentException;

  Element addElement(Element parent, String name) throws IllegalArgumentException;

  Element createElement(String name) throws IllegalArgumentException;

  /**
   * Three forms of insertion are declared: by name relative to a named reference, relative to a
   * reference Element, or with the parent given explicitly.
   */
  Element insertElementBefore(String name, String referenceName) throws IllegalArgumentException;

  Element insertElementBefore(Element reference, String name) throws IllegalArgumentException;

  Element insertElementBefore(Element parent, Element reference, String name) throws IllegalArgumentException;

  Element insertElementAfter(String name, String referenceName) throws IllegalArgumentException;

  Element insertElementAfter(Element reference, String name) throws IllegalArgumentException;

  Element insertElementAfter(Element parent, Element reference, String name) throws IllegalArgumentException;

  Element removeElement(String name) throws IllegalArgumentException;

  Element removeElement(Element parent, String name) throws IllegalArgumentException;

  void addRootAttribute(String name, String value) throws IllegalArgumentException;

  void addAttribute(String elementName, String attributeName, String value) throws IllegalArgumentException;

  void addAttribute(Element element, String attributeName, String value) throws IllegalArgumentException;

  String getRootAttributeValue(String name) throws IllegalArgumentException;

  /**
   * The boolean lets a caller mark the attribute as required, unlike the one-argument form.
   */
  String getRootAttributeValue(String name, boolean required) throws IllegalArgumentException;

  String getAttributeValue(String elementName, String attributeName) throws IllegalArgumentException;

  String getAttributeValue(String elementName, String attributeName, boolean required) throws IllegalArgumentException;

  String getAttributeValue(Element element, String attributeName) throws IllegalArgumentException, DOMException;

  String getAttributeValue(Element element, String attributeName, boolean required) throws IllegalArgumentException, DOMException;

  void addTextElement(String name) throws IllegalArgumentException;

  void addTextElement(String name, String text) throws IllegalArgumentException;

  void addTextElement(Element parent, String text) throws IllegalArgumentException;

  Text getTextElement() throws IllegalArgumentException;

  Text getTextElement(Element parent) throws IllegalArgumentException;

  /**
   * The create flag selects, per call, what happens when no text node is present.
   */
  Text getTextElement(Element parent, boolean create) throws IllegalArgumentException;

  void removeTextElement() throws IllegalArgumentException;

  void removeTextElement(Element parent) throws IllegalArgumentException;

  String getTextElementValue() throws IllegalArgumentException;

  String getTextElementValue(String name) throws IllegalArgumentException;

  String getTextElementValue(String name, boolean required) throws IllegalArgumentException;

  String getTextElementValue(Element parent) throws IllegalArgumentException, DOMException;

  /**
   * This overload matches the Element form above and adds the required flag.
   */
  String getTextElementValue(Element parent, boolean required) throws IllegalArgumentException, DOMException;
}

package com.gardanex.xml.io;

import com.gardanex.xml.IXMLEditor;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Writes the root element of an XML editor, and all below it, to a file as
 * an XML document, with a DOCTYPE where the editor has a public or system ID.
 */
public class XMLWriter {

	/**
	 * Writes the editor's root element to the file
	 * 
	 * @param editor - the editor whose root element is written
	 * @param fname - the file name
	 * @throws IllegalArgumentException - null editor, root or file name
	 * @throws IOException - the file cannot be written
	 */
	public void print(IXMLEditor editor, String fname) throws IllegalArgumentException, IOException {
		if (editor == null || editor.getRoot() == null)
			throw new IllegalArgumentException("XMLWriter::print - null editor or root element");
		if (fname == null)
			throw new IllegalArgumentException("XMLWriter::print - null filename");
		try {
			// the root may stand outside the editor's document: copy it into a document of its own
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// Deep copy: a node from another document cannot be appended directly. The editor's
			// own root is left unchanged.
			doc.appendChild(doc.importNode(editor.getRoot(), true));
			Transformer out = TransformerFactory.newInstance().newTransformer();
			out.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			out.setOutputProperty(OutputKeys.INDENT, "yes");
			// The DOCTYPE is written only with a system ID. A public ID alone would be ignored by
			// the transformer, so it is set only alongside one.
			if (editor.getSystemID() != null) {
				out.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, editor.getSystemID());
				if (editor.getPublicID() != null)
					out.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, editor.getPublicID());
			}
			out.transform(new DOMSource(doc), new StreamResult(new File(fname)));
		} catch (Exception err) {
			// Any failure, including parser or transformer setup, becomes an IOException with its
			// cause kept.
			throw new IOException("XMLWriter::print - error writing " + fname + ": " + err.getMessage(), err);
		}
	}
}

/*
 * Writes XML files into a JUnit temporary directory with XMLEditor and reads them back with the
 * DOM-based XMLLoader and with XMLSAXLoader. It also runs the XMLLoader and XMLEditor command-line
 * mains, capturing the loader's printed output to check its usage text and schema errors. Visit
 * shows how a DataModel subclass lists its attributes and elements and shares a loaded document's
 * elements.
 */
package com.gardanex.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.renderers.html.IHTMLRenderer;
import com.gardanex.xml.datamodel.DataModel;
import com.gardanex.xml.io.XMLLoader;
import com.gardanex.xml.io.XMLSAXLoader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class XMLTest {

	@TempDir
	Path dir;

	@Test
	void editedDocumentSavedAndLoadedAgain() throws Exception {
		XMLEditor editor = new XMLEditor();
		editor.setRoot("project");
		editor.addRootAttribute("id", "P1");
		// The ampersand must be escaped on write and come back unescaped on load.
		editor.addTextElement(editor.addElement("title"), "Heart & Lungs");
		editor.addElement("owner");
		String fname = dir.resolve("project.xml").toString();
		editor.serializeDocument(fname);

		XMLLoader loader = new XMLLoader();
		Document doc = loader.load(fname);
		assertEquals("project", doc.getDocumentElement().getNodeName());
		assertEquals("P1", loader.getRootAttributeValue("id"));
		assertEquals("Heart & Lungs", loader.getTextElementValue("title"));

		List<String> tags = new ArrayList<>();
		XMLSAXLoader sax = new XMLSAXLoader();
		// Records each element's qualified name in document order as the SAX parser reaches it.
		sax.setContentHandler(new DefaultHandler() {
			public void startElement(String uri, String local, String qname, Attributes attrs) { tags.add(qname); }
		});
		sax.load(fname);
		assertEquals(List.of("project", "title", "owner"), tags);
	}

	@Test
	void doctypeWrittenFromTheEditorsIds() throws Exception {
		XMLEditor editor = new XMLEditor("study");
		// The public and system ids set here must both appear in the written DOCTYPE line.
		editor.setPublicID("-//IMS//DTD study//EN");
		editor.setSystemID("study.dtd");
		String fname = dir.resolve("study.xml").toString();
		editor.serializeDocument(fname);
		String text = Files.readString(Path.of(fname));
		assertTrue(text.contains("<!DOCTYPE study PUBLIC \"-//IMS//DTD study//EN\" \"study.dtd\">"), text);
	}

	@Test
	void toolWritesItsDocument() throws Exception {
		Path out = dir.resolve("editor.xml");
		// Given one path, the editor's main writes a sample document there.
		XMLEditor.main(new String[] { out.toString() });
		String text = Files.readString(out);
		assertTrue(text.contains("<IMS:Project>P1</IMS:Project>"), text);
	}

	/**
	 * Swaps System.out and System.err for buffers while XMLLoader.main runs and restores them in
	 * finally, even if it throws, so later tests print normally; returns stdout then stderr.
	 */
	private static String[] runLoader(String... args) {
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		PrintStream stdout = System.out, stderr = System.err;
		System.setOut(new PrintStream(out));
		System.setErr(new PrintStream(err));
		try {
			XMLLoader.main(args);
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
		}
		return new String[] { out.toString(), err.toString() };
	}

	@Test
	void loaderToolNeedsTheTagItLooksFor() throws Exception {
		Files.writeString(dir.resolve("a.xml"), "<a><b/></a>");
		// The loader arguments are a directory ending in a slash, a file name, the tag to look for
		// and an optional schema URI.
		String base = dir.toString() + "/";
		String[] two = runLoader(base, "a.xml");
		// With only two arguments it must print its usage rather than fail with an exception.
		assertTrue(two[0].startsWith("Usage") && !two[0].contains("Exception"), two[0]);
		assertTrue(runLoader(base, "a.xml", "b")[0].contains("Root name a"));
	}

	@Test
	void loaderValidatesAgainstTheSchemaGiven() throws Exception {
		// The schema allows only an a element holding exactly one b, so good.xml passes and
		// bad.xml, with c in place of b, does not.
		Path xsd = Files.writeString(dir.resolve("a.xsd"), "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<xs:element name=\"a\"><xs:complexType><xs:sequence><xs:element name=\"b\"/></xs:sequence>"
				+ "</xs:complexType></xs:element></xs:schema>");
		Files.writeString(dir.resolve("good.xml"), "<a><b/></a>");
		Files.writeString(dir.resolve("bad.xml"), "<a><c/></a>");
		String base = dir.toString() + "/", schema = xsd.toUri().toString();
		// A valid file leaves stderr empty; the invalid one must produce a schema validator
		// message, whose codes begin with "cvc-".
		assertEquals("", runLoader(base, "good.xml", "b", schema)[1]);
		assertTrue(runLoader(base, "bad.xml", "b", schema)[1].contains("cvc-"));
	}

	/** A caller's XML-backed data model: a visit with a required date */
	static class Visit extends DataModel {
		/**
		 * Starts a new empty DOM document whose root is a visit element.
		 */
		Visit() throws Exception { super(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(), "visit"); }
		/**
		 * Wraps an element that already exists; the test at the end shows that edits through it
		 * reach the loader's document.
		 */
		Visit(Element root) throws Exception { super(root); }
		/**
		 * id is the only attribute and is required; date and note are the elements, and only date
		 * is required.
		 */
		protected List<String> getModelAttributeList() { return List.of("id"); }
		protected List<String> getModelElementList() { return List.of("date", "note"); }
		protected List<String> getModelRequiredAttributeList() { return List.of("id"); }
		protected List<String> getModelRequiredElementList() { return List.of("date"); }
		/**
		 * Shows the note text; the HTML form is the same text.
		 */
		public String toString() { return getData("note"); }
		public String toHTML(IHTMLRenderer renderer) { return toString(); }
		void setDate(Date d) { setData("date", d); }
		void setNote(String n) { setData("note", n); }
		Date getDate() { return getDateData("date"); }
	}

	@Test
	void xmlDataModelSavedAndReadBack() throws Exception {
		Visit visit = new Visit();
		Date when = new Date(1_700_000_000_000L);
		visit.setDate(when);
		String fname = dir.resolve("visit.xml").toString();
		visit.save(fname);
		assertEquals(fname, visit.getXMLFilename());
		XMLLoader loader = new XMLLoader();
		loader.load(fname);
		// The id attribute is never set, so it reads back as an empty string.
		assertEquals("", loader.getRootAttributeValue("id"));
		assertEquals(visit.getTextElementValue("date"), loader.getTextElementValue("date"));
		// The dates are compared in whole seconds only.
		assertEquals(when.getTime() / 1000, visit.getDate().getTime() / 1000);

		// Built on the loader's root, so setting the note here must show up when it is read
		// through the loader.
		Visit again = new Visit(loader.getRoot());
		again.setNote("follow-up");
		assertEquals("follow-up", loader.getTextElementValue("note"));
	}
}

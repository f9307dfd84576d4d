/*
 * Checks NLPWords both from its command line, which reads a properties file and note files, and by
 * direct calls; in each case standard output is captured and checked for upper-cased words and
 * phrases, with the configured ignore words left out.
 */
package com.gardanex.nlp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NLPWordsTest {

	@TempDir
	Path dir;

	@Test
	void toolAnalyzesTheNoteFiles() throws Exception {
		// main takes the properties file path first and then the note files to analyze.
		Path config = Files.writeString(dir.resolve("nlp.properties"), "ims.nlp.ignore.words=the\n");
		Path note1 = Files.writeString(dir.resolve("n1.txt"), "Patient has the fever");
		Path note2 = Files.writeString(dir.resolve("n2.txt"), "fever resolved");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Standard output is redirected to capture what is printed; the finally block restores the
		// console even if main throws.
		System.setOut(new PrintStream(out));
		try {
			NLPWords.main(new String[] { config.toString(), note1.toString(), note2.toString() });
		} finally {
			System.setOut(console);
		}
		// Words are reported upper-cased, so "fever" in the notes shows up as FEVER.
		assertTrue(out.toString().contains("FEVER"), out.toString());
	}

	@Test
	void wordStatisticsOfNotes() {
		Properties props = new Properties();
		props.setProperty("ims.nlp.ignore.words", "the,with");
		NLPWords nlp = new NLPWords(props);
		// Each string is one note; the ignore list comes from ims.nlp.ignore.words as
		// comma-separated words.
		nlp.analyze(List.of("Chest pain with the fever", "chest pain, mild fever"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out));
		try {
			nlp.printStats(1.0);
		} finally {
			System.setOut(console);
		}
		String text = out.toString();
		// CHEST, PAIN and FEVER share one percentage: all are printed
		assertTrue(text.contains("CHEST") && text.contains("PAIN") && text.contains("FEVER"), text);
		// The two-word phrase CHEST PAIN is reported as well as the single words.
		assertTrue(text.contains("CHEST PAIN"), text);
		// Ignored words never appear in the printed statistics.
		assertFalse(text.contains("THE") || text.contains("WITH"), text);
	}
}

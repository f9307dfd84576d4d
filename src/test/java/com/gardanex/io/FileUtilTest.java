/*
 * Checks the file helpers: copies that keep an existing target unless told to overwrite, gzip to
 * file and to bytes, moves, recursive file search and gzipped object serialisation, all inside a
 * JUnit temporary directory.
 */
package com.gardanex.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

	@TempDir
	Path dir;

	/**
	 * Creates parent folders first so that nested names work, and returns the path as a string
	 * because FileUtil takes string paths.
	 */
	private String file(String name, String text) throws Exception {
		Path p = dir.resolve(name);
		Files.createDirectories(p.getParent());
		Files.writeString(p, text);
		return p.toString();
	}

	@Test
	void copyKeepsAnExistingFileUnlessOverwriting() throws Exception {
		String src = file("a.txt", "new"), dst = file("b.txt", "old");
		// Without overwrite an existing target is left as it is and the call returns false.
		assertFalse(FileUtil.copyFile(src, dst, false));
		assertEquals("old", Files.readString(Path.of(dst)));
		assertTrue(FileUtil.copyFile(src, dst, true));
		assertEquals("new", Files.readString(Path.of(dst)));

		String gz = file("b.gz", "old");
		// The gzip copy and the write from gzip bytes to a file also refuse an existing target
		// when overwrite is false.
		assertFalse(FileUtil.copyToGZipFile(src, gz, false));
		assertFalse(FileUtil.gzipBytes2File(FileUtil.gzipBytes("x".getBytes()), dst, false));
		assertEquals("old", Files.readString(Path.of(gz)));
	}

	@Test
	void gzipMoveListFindAndSerialise() throws Exception {
		String src = file("notes/a.txt", "hello hello hello");
		String gz = dir.resolve("notes/a.txt.gz").toString();
		assertTrue(FileUtil.copyToGZipFile(src, gz, true));
		assertArrayEquals("hello hello hello".getBytes(), FileUtil.unGZipBytes(Files.readAllBytes(Path.of(gz))));
		// The gzip file on disk and the gzip bytes made in memory both decompress to the original
		// bytes.
		assertArrayEquals("hello hello hello".getBytes(), FileUtil.unGZipBytes(FileUtil.gzipFile2Bytes(src)));
		assertArrayEquals("abc".getBytes(), FileUtil.unGZipBytes(FileUtil.gzipBytes("abc".getBytes())));
		String moved = dir.resolve("notes/deep/b.txt").toString();
		Files.createDirectories(Path.of(moved).getParent());
		// The target folder is created first; after the move the source is gone.
		assertTrue(FileUtil.moveFile(src, moved));
		assertFalse(Files.exists(Path.of(src)));

		List<String> all = FileUtil.findFiles(dir.resolve("notes").toString(), true);
		// Recursion reaches the deep folder, so both a.txt.gz and deep/b.txt are found; only the
		// first ends in .gz.
		assertEquals(2, all.size());
		assertEquals(1, FileUtil.findFilesEndsWith(dir.resolve("notes").toString(), ".gz", true).size());

		String ser = dir.resolve("obj.gz").toString();
		assertTrue(FileUtil.serializeGZIPObject(ser, List.of(1, 2, 3)));
		// A list written through gzip serialisation reads back equal.
		assertEquals(List.of(1, 2, 3), FileUtil.deserializeGZIPObject(ser));
	}
}

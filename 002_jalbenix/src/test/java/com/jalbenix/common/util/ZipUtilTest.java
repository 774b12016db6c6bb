/*
 * Writes two small files into a temporary folder and zips them twice, through zip_relativepath and
 * through zip, checking that each call returns true and leaves an archive named after its second
 * argument in that folder.
 */
package com.jalbenix.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipUtilTest {

	@Test
	void zipsTheGivenFiles(@TempDir Path dir) throws Exception {
		Path a = Files.writeString(dir.resolve("a.pdf"), "aaa");
		Path b = Files.writeString(dir.resolve("b.tif"), "bb");
		List<String> files = List.of(a.toString(), b.toString());
		assertTrue(ZipUtil.zip_relativepath(dir.toString(), "rel", dir.toString(), files.iterator()));
		try (ZipFile zip = new ZipFile(dir.resolve("rel.zip").toFile())) {
			// getSize gives the uncompressed size, so 3 and 2 match the bytes written, and the
			// test expects entries named by the bare file name.
			assertEquals(3, zip.getEntry("a.pdf").getSize());
			assertEquals(2, zip.getEntry("b.tif").getSize());
		}
		assertTrue(ZipUtil.zip(dir.toString(), "all", dir.toString(), files.iterator()));
		try (ZipFile zip = new ZipFile(dir.resolve("all.zip").toFile())) {
			assertEquals(2, zip.size());
		}
	}
}

/*
 * Checks the static helpers in FpuUtil and the length-limiting Swing documents without starting
 * the program. Hashing a saved file appends one line of 20 uppercase hex characters, which
 * validation accepts until a content line changes or the line is removed. The text helpers count
 * carets, replace a literal substring once, and test for digit-only and letter-or-digit strings.
 * Each document receives inserts at its end, and the kept text is compared.
 */
package com.jalbenix.dms.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.text.Document;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The shared rules: the saved file's hash, caret count, literal replace, and the cell documents. */
class FpuUtilTest {

	@TempDir
	Path dir;

	@Test
	void hashRoundTripAndRefusal() throws Exception {
		Path f = dir.resolve("a.fpu");
		Files.write(f, List.of("1^FH^01012024^1^Save^", "2^FD^SBRN^^^^^^^^^"));
		FpuUtil.hashSavedFile(f.toString());
		List<String> lines = Files.readAllLines(f);
		assertEquals(3, lines.size());
		assertTrue(lines.get(2).matches("[0-9A-F]{20}"));
		assertTrue(FpuUtil.validateHashFromOpenFile(f.toString()));
		// A second check also passes, so the first check leaves the file in a state that still
		// validates.
		assertTrue(FpuUtil.validateHashFromOpenFile(f.toString()));
		// One extra caret in the data line under the old hash must fail, as must a file stripped
		// of its hash line and a path that does not exist.
		Files.write(f, List.of(lines.get(0), "2^FD^SBRN^^^^^^^^^^", lines.get(2)));
		assertFalse(FpuUtil.validateHashFromOpenFile(f.toString()));
		Files.write(f, lines.subList(0, 2));
		assertFalse(FpuUtil.validateHashFromOpenFile(f.toString()));
		assertFalse(FpuUtil.validateHashFromOpenFile(dir.resolve("none.fpu").toString()));
	}

	@Test
	void textRules() {
		assertEquals(5, FpuUtil.checkCaretCount("1^FH^15012024^2^Save^"));
		assertEquals(3, FpuUtil.checkCaretCount("1^FH^15012024^2"));
		// The dot and parenthesis are matched literally, and the $1 in the replacement is copied
		// as plain text rather than read as a group reference.
		assertEquals("a.b$1(c)", FpuUtil.replaceFirst("a.b.(c)", ".(", "$1("));
		assertEquals("abc", FpuUtil.replaceFirst("abc", "x", "y"));
		assertTrue(FpuUtil.isInt("0123"));
		assertFalse(FpuUtil.isInt(" 12"));
		assertTrue(FpuUtil.isAlphaNum("Ab12"));
		assertFalse(FpuUtil.isAlphaNum("Ab 12"));
	}

	@Test
	void documentsLimitLengthAndCharacters() throws Exception {
		String[][] cases = { // document, inserts, result
				{ "only", "12/34/5678901", "12/34/5678" }, { "spcl", "ab-1|Ab12|cdefghijk", "Ab12cdefghij" },
				{ "alphaSpcl", "12|1a|3 4|345678901", "1234567890" } };
		for (String[] c : cases) {
			Document d = c[0].equals("only") ? new CheckLengthOnly(10)
					: c[0].equals("spcl") ? new CheckLengthSpclChar(12) : new CheckLengthAlphaSpclChar(10);
			// Inserts are split on the bar and each is appended at the end. An insert that would
			// pass the limit is cut to fit, for example the nine letters keep only eight after the
			// twelve-character limit. In the spcl and alphaSpcl documents, an insert with a
			// refused character is dropped whole.
			for (String s : c[1].split("\\|"))
				d.insertString(d.getLength(), s, null);
			assertEquals(c[2], d.getText(0, d.getLength()), c[0]);
		}
	}

	@Test
	void amountDocumentDropsARefusedInsertOnly() throws Exception {
		// Only the refused letters are lost; the amount inserted earlier stays intact rather than
		// being cleared.
		Document d = new CutLength(23);
		d.insertString(0, "1234.5", null);
		d.insertString(0, "ab", null);
		assertEquals("1234.5", d.getText(0, d.getLength()));
	}
}

/*
 * Checks that the reader gives each line without its CR LF or LF ending, keeps an empty line,
 * refuses a missing file when constructed, and splits fields keeping empty and trailing ones.
 */
package com.jalbenix.common.util.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CRAFileReaderTest {

	@Test
	void keepsBlankLinesAndStripsLineEnds(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("a.txt");
		Files.writeString(file, "1^FH\r\n\n3^FD^\n");
		assertEquals(List.of("1^FH", "", "3^FD^"), new CRAFileReader(file.toString()).getAllLinesInArrayList());
		assertThrows(FileNotFoundException.class, () -> new CRAFileReader(dir.resolve("none.txt").toString()));
	}

	@Test
	void givesEveryFieldWithEmptyOnesAsCaret() {
		// The empty fields, the trailing one included, come back as a caret, while the single
		// space stays untrimmed.
		assertArrayEquals(new String[] { "1", "FH", "^", " ", "^" }, CRAFileReader.getLineParsed("1^FH^^ ^", "\\^"));
		assertArrayEquals(new String[] { "^" }, CRAFileReader.getLineParsed("", "\\^"));
	}
}

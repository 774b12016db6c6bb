package com.jalbenix.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 12 of 1.01: Exit with unsaved rows asks to save, then saves or quits as answered. */
class Fpu101ExitTest extends Fpu101Base {

	@TempDir
	Path dir;

	@Test
	void exitAsksToSave() throws Exception {
		trapExit(true);
		try {
			typeRow(0, "DDO Registration", "abc123", "05/06/2021", null, "r", "s.pdf");
			clickCell(0, 2, false);
			click("Exit");
			assertEquals("Do you want to save the changes you made?", answer("Yes"));
			choose(null); // cancel: no save, no exit
			assertNull(exitStatus);
			click("Exit");
			answer("No");
			assertEquals(0, exitStatus); // quits unsaved
			assertEquals(0, dir.toFile().list().length);
			exitStatus = null;
			click("Exit");
			answer("Yes");
			choose(dir.resolve("e1").toString());
			answer("OK");
			idle();
			assertEquals(0, exitStatus); // saved, then quits
			assertEquals("2^FD^DDOR^ABC123^20210605^^r^s.pdf^^^^", Files.readAllLines(dir.resolve("e1.fpu")).get(1));
		} finally {
			trapExit(false);
		}
	}
}

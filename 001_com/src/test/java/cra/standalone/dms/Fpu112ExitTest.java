/*
 * Drives the Exit button with process exit trapped. Answering Yes and then cancelling the chooser
 * keeps the program running. Answering No quits with status 0 and writes nothing. Answering Yes
 * with a chosen path saves the rows before quitting with status 0.
 */
package cra.standalone.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 12 of 1.12: Exit asks to save unsaved rows and does as answered. */
class Fpu112ExitTest extends Fpu112Base {

	@TempDir
	static Path dir;

	@Test
	void exitAsksToSaveAndDoesAsAnswered() throws Exception {
		// While trapped, exit records its status in exitStatus and the test keeps running; the
		// finally block restores normal exit even when an assertion fails.
		trapExit(true);
		try {
			typeRow(0, SBRN, PRAN, "15/01/2024");
			select(0, 2);
			click("Exit");
			assertEquals("Do you want to save the changes you made?", answer("Yes"));
			choose(null); // Save As cancelled: nothing saved, the program stays
			idle();
			assertNull(exitStatus);
			click("Exit");
			answer("No");
			idle();
			assertEquals(0, exitStatus); // quits unsaved
			assertEquals(0, dir.toFile().list().length);
			exitStatus = null;
			click("Exit");
			answer("Yes");
			Path f = dir.resolve("ex.fpu");
			choose(f.toString());
			assertTrue(answer("OK").startsWith("File saved at : "));
			idle();
			assertEquals(0, exitStatus);
			assertTrue(Files.readString(f).contains("^SBRN^" + PRAN + "^"));
		} finally {
			trapExit(false);
		}
	}
}

/*
 * Drives the file commands through the real menus and dialogs and checks what lands on disk in a
 * temporary folder. Each test types rows with typeRow, clicks a command, then answers the file
 * chooser with choose and each message with answer, in the order the program opens them; a message
 * left open fails the base class's after-each check. Saved data lines are compared as
 * caret-separated fields, and FpuUtil.validateHashFromOpenFile must accept each saved .fpu file.
 */
package com.jalbenix.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.jalbenix.dms.util.FpuHelper;
import com.jalbenix.dms.util.FpuUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 5-7 of 1.01 (Save, Save As, Open, Create File) and the row, hash and file-name rules they rest on. */
class Fpu101FileTest extends Fpu101Base {

	static final String DDO = "DDO Registration", SUB = "Subscriber Registration";
	/**
	 * Static, so JUnit makes one folder for the whole class and every test writes into it; that is
	 * why each test uses its own file names.
	 */
	@TempDir
	static Path dir;

	static String path(String name) {
		return dir.resolve(name).toString();
	}

	static List<String> lines(String name) throws Exception {
		return Files.readAllLines(dir.resolve(name));
	}

	/**
	 * Save As appends .fpu when the name has none (a2 becomes a2.fpu), with another success
	 * message than a typed extension gets; the data line holds ABC123 upper-cased and 05/06/2021
	 * written as 20210605.
	 */
	@Test
	void saveAndSaveAs() throws Exception {
		typeRow(0, DDO, "abc123", "05/06/2021", null, "first remark", "scan1.pdf");
		click("Save As");
		choose(path("a1.fpu"));
		assertTrue(answer("OK").startsWith("File saved at"));
		click("Save As");
		choose(path("a2"));
		assertTrue(answer("OK").startsWith("Files saved successfully"));
		for (String f : asList("a1.fpu", "a2.fpu")) {
			assertEquals("2^FD^DDOR^ABC123^20210605^^first remark^scan1.pdf^^^^", lines(f).get(1));
			assertTrue(FpuUtil.validateHashFromOpenFile(path(f)));
		}
		clickCell(0, 3, false);
		click("Delete"); // Edit menu: a blank date
		// No chooser follows: Save writes over a2.fpu, the last Save As target, which is why the
		// check reads that file.
		click("Save");
		answer("OK");
		assertEquals("2^FD^DDOR^ABC123^^^first remark^scan1.pdf^^^^", lines("a2.fpu").get(1));
		assertTrue(FpuUtil.validateHashFromOpenFile(path("a2.fpu")));
	}

	/**
	 * Open must refuse a file edited after saving ("first" changed to "frist" on its data line)
	 * and offer the chooser again, then load the untouched file into the table.
	 */
	@Test
	void open() throws Exception {
		typeRow(0, DDO, "abc123", "05/06/2021", null, "first remark", "scan1.pdf");
		typeRow(1, SUB, "110000000018", "01/02/2020", "12345678901234567", "second", "scan2.jpg", "Passport", "PAN Card", "Passport");
		click("Save As");
		choose(path("o1.fpu"));
		answer("OK");
		// Columns 1 to 9 of both rows as text, taken before blankRows clears the table, so the
		// later equality shows the rows came back from o1.fpu.
		String saved = asList(row(0).subList(1, 10), row(1).subList(1, 10)).toString().replace("null", ""); // null is saved as ""
		List<String> changed = lines("o1.fpu");
		changed.set(1, changed.get(1).replace("first", "frist"));
		Files.write(dir.resolve("o2.fpu"), changed);
		blankRows();
		click("Open");
		choose(path("o2.fpu"));
		assertEquals(path("o2.fpu") + " : File will not get opened as the data in the file has been changed from last saved file.", answer("OK"));
		choose(path("o1.fpu")); // the chooser comes again
		assertEquals("File opened successfully!", answer("OK"));
		assertEquals(saved, asList(row(0).subList(1, 10), row(1).subList(1, 10)).toString());
		click("Save"); // over the opened file
		assertTrue(answer("OK").startsWith("File saved at"));
		assertTrue(FpuUtil.validateHashFromOpenFile(path("o1.fpu")));
	}

	@Test
	void createFile() throws Exception {
		typeRow(1, DDO, "abc123", "05/06/2021", null, "first remark", "scan1.pdf");
		click("Create File");
		choose(path("up1.txt"));
		assertTrue(answer("OK").startsWith("File created successfully at :" + dir));
		assertEquals("2^FD^DDOR^ABC123^20210605^^first remark^scan1.pdf^^^", lines("up1.txt").get(1));
		// The .txt header is 1^FH^, eight digits, then ^1; its data line ends with one caret fewer
		// than the .fpu line of the same row.
		assertTrue(lines("up1.txt").get(0).matches("1\\^FH\\^\\d{8}\\^1"));
		// A second row at index 3 without an entity id fails the whole file: lines count from 1
		// (index 3 is lineNo 4), a second dialog reports the failure, and no up2.txt is left.
		typeRow(3, DDO, null, "05/06/2021", null, "r", "s.pdf");
		click("Create File");
		choose(path("up2"));
		assertEquals("Entity Id is mandatory for DDO Registration at lineNo 4", answer("OK"));
		assertEquals("File creation Failed", answer("OK"));
		assertFalse(Files.exists(dir.resolve("up2.txt")));
	}

	@Test
	void createFileRowChecks() {
		// Each case starts from a valid DDO row v and overrides columns given as column=value
		// pairs split on ';'; the last case, for example, sets v[0] to SUB, v[1] to 110000000018
		// and v[6] to Passport. An empty message after ' | ' means writeFile must succeed.
		String[] cases = { // column=value changes to a good DDO row | message
				"1=--Select-- | Mandatory fields missing at lineNo 1",
				"3= | Mandatory fields missing at lineNo 1",
				"1=" + SUB + ";2=123456789011 | PRAN is in incorrect format at lineNo 1",
				"1=" + SUB + ";2= | Either PRAN or Acknowledgement number is mandatory for " + SUB + " at lineNo 1",
				"1=" + SUB + ";2= ;4=123 | Acknowledgement Number is in incorrect format at lineNo 1",
				"1=Grievance Recieved in physical form | Token Number is mandatory for Grievance Recieved in physical form at lineNo 1",
				"1=Grievance Recieved in physical form;2= ;4=1234567 | Token Number is in incorrect format at lineNo 1",
				"2=ab c | Entity Id is in incorrect format at lineNo 1",
				"2= | Entity Id is mandatory for DDO Registration at lineNo 1",
				"4=123 | Acknowlegement Number and Token Number should not be filled for DDO Registration at lineNo 1",
				"8=PAN Card | Address Proof,Identity Proof and DOB Proof are applicable only for Subscriber Registration/Change of Subscriber's Photo/Signature document at lineNo 1",
				"1=" + SUB + ";2=110000000018;7=Passport | " };
		for (String c : cases) {
			String[] v = { DDO, "ABC1", "05/06/2021", null, "r", "s.pdf", "--Select--", "--Select--", "--Select--" };
			for (String kv : c.split(" \\| ")[0].split(";"))
				v[Integer.parseInt(kv.split("=")[0]) - 1] = kv.substring(kv.indexOf('=') + 1);
			// Values go straight into the model, so no cell editor check runs and only writeFile
			// judges the row.
			onEdt(() -> {
				for (int i = 0; i < 9; i++)
					fpu.panelSubDet.model.setValueAt(v[i], 0, i + 1);
			});
			boolean[] ok = new boolean[1];
			// When writeFile refuses a row it is still blocked in its modal message, so ok is
			// still false and the message is read through answer.
			later(() -> ok[0] = fpu.writeFile(path("rc"), "C", FpuHelper.getFilledRows(fpu.panelSubDet.model)));
			// The -1 limit keeps the last case's empty message; without it split drops it and
			// index 1 is out of range.
			assertEquals(c.split(" \\| ", -1)[1], ok[0] ? "" : answer("OK"), c);
			// Only the last case succeeds, so rc.txt exists only from then on; a passing case
			// placed earlier would leave the file behind for the failing ones.
			assertEquals(ok[0], Files.exists(dir.resolve("rc.txt")));
		}
	}

	@Test
	void fileNameRules() throws Exception {
		Path d = Files.createDirectory(dir.resolve("names"));
		String tooLong = "Invalid length of filename. \nFilename cannot be more than 8 characters";
		// Save As takes .fpu or no extension, Create File takes .txt; a name over 8 characters,
		// such as the 9 letters of abcdefghi, is refused by both, and nothing may appear in the
		// folder.
		String[][] saveAs = { { "a_b.fpu", "Invalid File Name " }, { "ab.txt", "Invalid File Name" },
				{ "abcdefghi", tooLong }, { "abcdefghi.fpu", tooLong } };
		for (String[] c : saveAs) {
			click("Save As");
			choose(d.resolve(c[0]).toString());
			assertEquals(c[1], answer("OK"), c[0]);
		}
		String[][] create = { { "a-b", "Please specify a valid file name" }, { "ab.fpu", "Invalid file extension." },
				{ "abcdefghi.txt", "Invalid length of filename. \nFilename cannot be more than 8 characters" } };
		for (String[] c : create) {
			click("Create File");
			choose(d.resolve(c[0]).toString());
			assertEquals(c[1], answer("OK"), c[0]);
		}
		assertEquals(0, d.toFile().list().length);
	}

	@Test
	void existingTargetAndFailedWrite() throws Exception {
		typeRow(0, DDO, "abc123", "05/06/2021", null, "r", "s.pdf");
		Files.writeString(dir.resolve("cx1.txt"), "old");
		Files.writeString(dir.resolve("sx1.fpu"), "old");
		click("Create File");
		choose(path("cx1")); // written as cx1.txt
		assertEquals("cx1 already exists. Do you want to replace the existing file?", answer("No"));
		click("Save As");
		choose(path("sx1")); // written as sx1.fpu
		assertEquals("sx1 already exists. Do you want to replace the existing file?", answer("No"));
		assertEquals(asList("old", "old"), asList(Files.readString(dir.resolve("cx1.txt")), Files.readString(dir.resolve("sx1.fpu"))));
		// A folder at the target path makes the write fail even after Yes is given to the replace
		// question.
		Files.createDirectory(dir.resolve("cx2.txt")); // a folder where the file would go
		click("Create File");
		choose(path("cx2"));
		answer("Yes");
		assertEquals("File creation Failed", answer("OK"));
	}

	@Test
	void importChooserCancelled() {
		// got starts non-null, so assertNull shows Cancel made the method return null though a
		// file was highlighted.
		java.io.File[] got = { new java.io.File("x") };
		later(() -> got[0] = fpu.funOpenDialogBoxFVU());
		javax.swing.JFileChooser fc = waitFor(javax.swing.JFileChooser.class);
		onEdt(() -> fc.setSelectedFile(new java.io.File(path("i1.fvu")))); // highlighted, then Cancel
		choose(null);
		idle();
		assertNull(got[0]);
	}
}

/*
 * Checks the validation rules behind data entry and file creation by driving row 0 of the shared
 * table, then checks that a created file passes DmsContrFileFormatValidator with no errors. enter
 * sets the type and then types one value, so each case pairs a value with its expected message or
 * null. A refused value leaves the cell null, and an accepted one stays in the cell. Create File
 * refusals and file-system failures are checked through writeFile and the choosers.
 */
package cra.standalone.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.jalbenix.dms.fvu.DmsContrFileFormatValidator;
import com.jalbenix.dms.util.FpuHelper;
import com.jalbenix.dms.util.FpuUtil;
import com.jalbenix.dms.vo.DmsContrErrorFileVO;

import cra.standalone.dms.util.FPUConstants;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on: entity id by type, receipt and reference numbers, Create File checks, the file against the validator. */
class Fpu112RulesTest extends Fpu112Base {

	@TempDir
	static Path dir;

	/** Types the value into the column of row 0 (of the given type) and returns the message shown, or null. */
	static String enter(int type, int col, String value) {
		type(t, 0, 1, TYPES[type]);
		type(t, 0, col, value);
		// When a dialog is showing, answer presses OK and its text becomes the result; with no
		// dialog the value was accepted.
		return dialogMessage() == null ? null : answer("OK");
	}

	@Test
	void entityIdByType() {
		Object[][] cases = { // type, value, message (null = accepted)
				{ 1, PRAN, null }, { 2, "110000000019", "Invalid PRAN " }, { 26, "11000000001", "Invalid PRAN : Length should be 12" },
				{ 4, "ABCDE12345", null }, { 5, "ABCDE1234", "Invalid Reg. No. : Length should be 10" },
				{ 6, REG7, null }, { 9, "1234565", "Invalid Reg. no " }, { 7, "123456", "Invalid Reg.No.: Length should be 7" },
				{ 10, "PFM001", null }, { 19, "BNK01", "Invalid Entity Id : Length should be 6" }, { 14, "ASP-01", "Reg. No. cannot have Special Characters" },
				{ 12, "PFMS0001", null }, { 17, "ASPS001", "Invalid Entity Id : Length should be 8" },
				{ 20, "FC001", null }, { 21, "FC0001", "Invalid Entity Id : Length should be 5" },
				{ 22, "ABC", " Entity Id or Reg. No. is not required for Grievance received in physical form" } };
		for (Object[] c : cases) {
			assertEquals(c[2], enter((Integer) c[0], 2, (String) c[1]), asList(c).toString());
			// An accepted value stays in the cell, and a refused one leaves it null.
			assertEquals(c[2] == null ? c[1] : null, cell(0, 2));
		}
	}

	@Test
	void receiptAndReferenceNumberByType() {
		for (int k = 1; k < TYPES.length; k++) {
			// Receipt numbers are accepted only for types 3, 23 and 24, and reference numbers only
			// for the odd types 5 through 21. For example, k = 7 takes a reference and refuses a
			// receipt, while k = 23 takes a receipt only.
			boolean receipt = k == 3 || k == 23 || k == 24, reference = k % 2 == 1 && k >= 5 && k <= 21;
			assertEquals(receipt, enter(k, 10, RCPT) == null, TYPES[k]);
			assertEquals(reference, enter(k, 11, "25") == null, TYPES[k]);
			assertEquals(receipt ? RCPT : null, cell(0, 10));
			assertEquals(reference ? "25" : null, cell(0, 11));
		}
		assertEquals("Invalid Receipt Number : Length should be 17", enter(23, 10, "1234567890123456"));
		assertEquals("Invalid Document Reference Number : Value should not be 0", enter(9, 11, "0"));
		// An empty reference is accepted without a dialog, commits as an empty string and closes
		// the editor. Ten nines is also accepted.
		assertNull(enter(5, 11, ""));
		assertEquals(asList("", false), asList(cell(0, 11), onEdt(t::isEditing)));
		assertNull(enter(5, 11, "9999999999"));
	}

	@Test
	void emptyGrievanceIdAndCorrectedDateClearTheErrorMark() {
		java.util.function.IntFunction<java.awt.Color> bg = c -> onEdt(() -> t.prepareRenderer(t.getCellRenderer(0, c), 0, c).getBackground());
		assertEquals(" Entity Id or Reg. No. is not required for Grievance received in physical form", enter(22, 2, "ABC"));
		assertEquals(java.awt.Color.red, bg.apply(2));
		// Entering an empty id for the grievance type clears the refused value and its red mark
		// together.
		assertNull(enter(22, 2, ""));
		assertEquals("", cell(0, 2));
		assertNotEquals(java.awt.Color.red, bg.apply(2));
		// A fresh date editor is used directly on row 0, column 3. An impossible February day
		// raises the format message and marks the cell red. The following valid date comes back as
		// the editor value and clears the mark.
		cra.standalone.dms.celleditor.SubTableCellEditorSName ed = new cra.standalone.dms.celleditor.SubTableCellEditorSName();
		Object[] got = new Object[1];
		for (String d : asList("31/02/2021", "28/02/2021")) {
			later(() -> {
				ed.getTableCellEditorComponent(t, d, false, 0, 3);
				got[0] = ed.getCellEditorValue();
			});
			if (d.startsWith("31"))
				assertEquals(asList(" Please Enter the date in the correct format", java.awt.Color.red), asList(answer("OK"), bg.apply(3)));
		}
		assertEquals("28/02/2021", got[0]);
		assertNotEquals(java.awt.Color.red, bg.apply(3));
	}

	@Test
	void pastedReferenceNumberByType() {
		typeRow(0, SBMD);
		typeRow(1, DDOM);
		// Two lines of 9 go down column 12. Row 0's type refuses a reference number and asks
		// whether to continue; Yes leaves row 0 empty and sets row 1.
		FpuUtil.setClipboard("9\r\n9\r\n");
		select(0, 11);
		click("Paste from Excel");
		assertEquals("Document Reference Number is not valid for this Type of Document at row : 1 and col : 12", answer("OK"));
		answer("Yes"); // continue with paste
		assertEquals(asList("", "9"), asList(cell(0, 11), cell(1, 11)));
	}

	@Test
	void createFileRefusesRowsAgainstTheirType() {
		// Each row passes the per-cell checks but breaks a rule that only Create File checks,
		// which reports the offending line number.
		Object[][] cases = { // row, message
				{ new String[] { SBMD, PRAN, "17/01/2024", ACK, null, "c3.pdf" }, " Receipt no. should be mandatory for " + SBMD + " at Line No 1" },
				{ new String[] { SBRN, null, "15/01/2024", null, null, "a1.pdf" }, "Either PRAN or Acknowledgement number  is mandatory for " + SBRN + " at Line No 1" },
				{ new String[] { GRVN, null, "18/01/2024", null, null, "d4.pdf" }, "Token Number is mandatory for " + GRVN + " at Line No 1" },
				{ new String[] { DDOM, "ABCDE12345", "16/01/2024", null, null, "b2.tif", "Passport" },
						"Address Proof,Identity Proof and DOB Proof are applicable only for Subscriber Registration/Change of Subscriber's Photo/Signature and Subscriber Modification document at Line No 1" },
				{ new String[] { SRT2, PRAN, "15/01/2024", null, null, "f1.pdf", "Passport", null, "Others", RCPT },
						"Address Proof,Identity Proof and DOB Proof are mandatory for Subscriber Tier I And II Registration document " } };
		for (Object[] c : cases) {
			blankRows();
			typeRow(0, (String[]) c[0]);
			boolean[] ok = { true };
			// writeFile runs later on the event thread because its message dialog waits for an
			// answer. ok keeps its false result.
			later(() -> ok[0] = fpu.writeFile(dir.resolve("bad").toString(), "C", FpuHelper.getFilledRows(fpu.panelSubDet.model)));
			assertEquals(c[1], answer("OK"));
			assertFalse(ok[0]);
		}
		// Writing to the base name bad would produce bad.txt, and no refused attempt leaves that
		// file behind.
		assertFalse(Files.exists(dir.resolve("bad.txt")));
	}

	@Test
	void createdFilePassesTheValidatorForEveryTypeAndProof() throws Exception {
		Path img = Files.createDirectories(dir.resolve("img"));
		// 26 rows, one for each type index 1 to 26, plus 23 more rows of type 1 that step through
		// the proof choices.
		int rows = 26 + 23;
		onEdt(() -> {
			fpu.panelSubDet.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(rows);
			for (int r = 0; r < rows; r++) {
				int k = r < 26 ? r + 1 : 1;
				// The entity id is picked by type index: empty for 22, the 12-digit number for 1
				// to 3 and 23 to 26, ten characters for 4 and 5, the 7-digit number for 6 to 9,
				// and five characters for 20 and 21. For 10 to 19, k % 4 > 1 selects six
				// characters and the rest get eight.
				String id = k == 22 ? "" : k < 4 || k > 22 ? PRAN : k < 6 ? "DDO0000001" : k < 10 ? REG7 : k > 19 ? "FC001" : k % 4 > 1 ? "ENT001" : "ENT00001";
				String ack = k == 22 || k == 25 ? "12345678" : k < 4 || k > 22 ? ACK : "";
				Object[] v = { TYPES[k], id, "15/01/2024", ack, "row " + r, "f" + r + ".pdf" };
				for (int c = 0; c < v.length; c++)
					fpu.panelSubDet.model.setValueAt(v[c], r, c + 1);
				if (k == 3 || k == 23 || k == 24)
					fpu.panelSubDet.model.setValueAt(RCPT, r, 10);
				if (k % 2 == 1 && k >= 5 && k <= 21)
					fpu.panelSubDet.model.setValueAt("7", r, 11);
				// Type 24 and the extra rows get all three proofs. p runs from 1 to 23 (type 24's
				// row also gets 1), the address index is capped at 22, and 1 + p % 7 cycles the
				// DOB index through 1 to 7.
				if (k == 24 || r >= 26) {
					int p = Math.max(1, r - 25);
					fpu.panelSubDet.model.setValueAt(FPUConstants.docAddProof[Math.min(p, 22)], r, 7);
					fpu.panelSubDet.model.setValueAt(FPUConstants.docIdentityProof[p], r, 8);
					fpu.panelSubDet.model.setValueAt(FPUConstants.docDobProof[1 + p % 7], r, 9);
				}
			}
		});
		for (int r = 0; r < rows; r++)
			Files.writeString(img.resolve("f" + r + ".pdf"), "scan");
		Path f = dir.resolve("all.txt");
		boolean[] ok = { false };
		later(() -> ok[0] = fpu.writeFile(f.toString(), "C", FpuHelper.getFilledRows(fpu.panelSubDet.model)));
		assertNull(dialogMessage());
		assertTrue(ok[0]);
		ArrayList<DmsContrErrorFileVO> errors = new ArrayList<>();
		DmsContrFileFormatValidator v = new DmsContrFileFormatValidator();
		v.readFile(f.toString(), errors, 0, img.toFile());
		// Mapping each error to its HTML text puts every message in a failure report; an empty
		// list prints as [].
		assertEquals("[]", errors.stream().map(DmsContrErrorFileVO::toHtml).toList().toString());
		// counts: SBRN SRT2 T2AR SBMD GRVN entity entity-modification CHGP SRFS OPPS
		assertTrue(v.getControlSheetBuffer().toString().endsWith("^49^24^1^1^1^1^9^9^1^1^1"), v.getControlSheetBuffer().toString());
	}

	@Test
	void existingTargetAndFailedWrite() throws Exception {
		Path d = Files.createDirectory(dir.resolve("ex"));
		Files.writeString(d.resolve("cx1.txt"), "old");
		Files.writeString(d.resolve("sx1.fpu"), "old");
		click("Create File");
		// Create File adds .txt and Save As adds .fpu to a bare name. Both ask before replacing an
		// existing file, and No keeps the old contents.
		choose(d.resolve("cx1").toString()); // written as cx1.txt
		assertEquals("cx1 already exists. Do you want to replace the existing file?", answer("No"));
		click("Save As");
		choose(d.resolve("sx1").toString()); // written as sx1.fpu
		assertEquals("sx1 already exists. Do you want to replace the existing file?", answer("No"));
		assertEquals(asList("old", "old"), asList(Files.readString(d.resolve("cx1.txt")), Files.readString(d.resolve("sx1.fpu"))));
		// A folder with the target file's name makes the write fail after Yes, which is reported
		// as a failure message.
		Files.createDirectory(d.resolve("cx2.txt")); // a folder where the file would go
		click("Create File");
		choose(d.resolve("cx2").toString());
		answer("Yes");
		assertEquals("File creation Failed", answer("OK"));
	}

	@Test
	void importChooserCancelled() {
		java.io.File[] got = { new java.io.File("x") };
		// The chooser is modal, so the call runs later. got starts non-null, so the final null
		// proves that a highlighted but cancelled file still returns nothing.
		later(() -> got[0] = fpu.funOpenDialogBoxFVU());
		javax.swing.JFileChooser fc = waitFor(javax.swing.JFileChooser.class);
		onEdt(() -> fc.setSelectedFile(dir.resolve("i1.fvu").toFile())); // highlighted, then Cancel
		choose(null);
		idle();
		assertNull(got[0]);
	}
}

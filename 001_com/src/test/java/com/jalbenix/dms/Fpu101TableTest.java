/*
 * Exercises the detail table along the paths a user takes: typing through cell editors, the Edit
 * menu and popup, key presses, the clipboard and the Find and Replace dialogs, then checks model
 * values, cell colours and exact dialog texts. Every test starts from the base class's five blank
 * rows and must answer each message it opens. Column 0 holds the row number and typed values start
 * at column 1; red marks a refused value, yellow the cell Find last found.
 */
package com.jalbenix.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.jalbenix.dms.celleditor.SubCellPasteValidations;
import com.jalbenix.dms.util.FPUHelp;
import com.jalbenix.dms.util.FpuUtil;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Jobs 1-4 and 8-11 of 1.01 (start, rows, cell editing, paste from Excel, find, help) and the checks they rest on. */
class Fpu101TableTest extends Fpu101Base {

	static final String DDO = "DDO Registration", SUB = "Subscriber Registration", GRV = "Grievance Recieved in physical form";

	@Test
	void start() {
		// Ten columns and the five rows blankRows adds; button throws AssertionError when one is
		// missing, so the second loop needs no assert.
		assertTrue(onEdt(fpu::isShowing));
		assertEquals(10, t.getColumnCount());
		assertEquals(5, t.getRowCount());
		for (String m : asList("File", "Edit", "Help"))
			assertNotNull(find(null, JMenu.class, x -> x.getText().equals(m)));
		for (String b : asList("Create File", "Add Rows", "Delete a Row"))
			button(null, b);
	}

	@Test
	void enterRow() {
		typeRow(0, DDO, "abc123", "05/06/2021", null, " first remark ", "scan1.pdf");
		// Editors upper-case the entity id and trim the remark; a proof column never typed still
		// reads --Select--.
		assertEquals(asList(DDO, "ABC123", "05/06/2021", null, "first remark", "scan1.pdf", "--Select--"), row(0).subList(1, 8));
		// 31 February is no real date: the refusal leaves the cell null and paints it red.
		type(t, 0, 3, "31/02/2021");
		assertEquals(" Please Enter the date in the correct format", answer("OK"));
		assertNull(cell(0, 3));
		assertEquals(Color.red, onEdt(() -> t.prepareRenderer(t.getCellRenderer(0, 3), 0, 3).getBackground()));
	}

	@Test
	void editorChecks() {
		String[][] cases = { // type, column, value, message (null = accepted)
				{ "--Select--", "2", "110000000018", " Please Select Type of Document" },
				{ SUB, "2", "12345", "Invalid PRAN : Length should be 12" },
				{ SUB, "2", "123456789011", "Invalid PRAN " },
				{ SUB, "2", "110000000018", null },
				{ SUB, "4", "1234", "Invalid Acknowledgement Number : Length should be 17" },
				{ SUB, "4", "12345678901234567", null },
				{ GRV, "4", "1234567", "Invalid Token Number : Length should be 8" },
				{ GRV, "4", "12345678", null },
				{ DDO, "4", "12345678", "This field is valid only for Subscriber Registration,Change of photo and Grievance form" },
				{ DDO, "3", "", "Date of Receipt of Document cannot be empty " },
				{ DDO, "3", "5/6/2021", "Date of Receipt of Document is not in correct format " },
				{ DDO, "3", "05/06/1999", "Date of Receipt of Document is not in correct format " },
				{ DDO, "3", "01/01/2999", "Date of Receipt of Document cannot be future date" },
				{ DDO, "5", "  ", "Remarks cannot be empty " },
				{ DDO, "6", "scan", "Scanned file name is not in correct format  " },
				{ DDO, "6", "", "Scanned file name cannot be empty " } };
		// Cases run in order on row 0, and each first sets the type in column 1, because the
		// checks on columns 2 and 4 depend on it; 123456789011 has the needed 12 digits yet is
		// refused, while 110000000018 passes. A null message means no dialog may be open.
		for (String[] c : cases) {
			type(t, 0, 1, c[0]);
			type(t, 0, Integer.parseInt(c[1]), c[2]);
			assertEquals(c[3], c[3] == null ? dialogMessage() : answer("OK"), asList(c).toString());
		}
	}

	@Test
	void refusedPranAndCorrectedDateSetTheErrorMark() {
		java.util.function.IntFunction<Color> bg = c -> onEdt(() -> t.prepareRenderer(t.getCellRenderer(0, c), 0, c).getBackground());
		for (String v : asList("123456789011", "ABCDEFGHIJKL")) { // fails the mod-11 check; not digits
			type(t, 0, 1, SUB);
			type(t, 0, 2, "110000000018");
			// A refused PRAN typed over an accepted one leaves null, not the earlier 110000000018.
			type(t, 0, 2, v);
			assertEquals("Invalid PRAN ", answer("OK"), v);
			assertEquals(asList(null, Color.red), asList(cell(0, 2), bg.apply(2)), v);
		}
		// A fresh date editor driven directly on cell (0, 3): a refused date shows its message and
		// paints the cell red, and a valid date given to the same editor afterwards is returned
		// and removes the red.
		com.jalbenix.dms.celleditor.SubTableCellEditorSName ed = new com.jalbenix.dms.celleditor.SubTableCellEditorSName();
		Object[] got = new Object[1];
		for (String d : asList("31/02/2021", "28/02/2021")) {
			later(() -> {
				ed.getTableCellEditorComponent(t, d, false, 0, 3);
				got[0] = ed.getCellEditorValue();
			});
			if (d.startsWith("31"))
				assertEquals(asList(" Please Enter the date in the correct format", Color.red), asList(answer("OK"), bg.apply(3)));
		}
		assertEquals("28/02/2021", got[0]);
		assertNotEquals(Color.red, bg.apply(3));
	}

	@Test
	void addRows() {
		click("Add Rows");
		// 5 + 3 = 8 rows; a second 3 would make 11, over the 10 allowed, so the count stays 8.
		answer("OK", "3");
		assertEquals(8, t.getRowCount());
		click("Add Rows");
		answer("OK", "3");
		assertEquals("More than 10 rows is not permitted", answer("OK"));
		assertEquals(8, t.getRowCount());
	}

	@Test
	void deleteRow() {
		typeRow(1, DDO);
		click("Delete a Row");
		// Row numbers are 1-based: 1 deletes index 0, and the DDO row from index 1 moves up and is
		// renumbered 1, leaving 4 rows.
		answer("OK", "1");
		assertEquals("Are you sure you want to delete Row : 1 ?", answer("Yes"));
		assertEquals(4, t.getRowCount());
		assertEquals(asList("1", DDO), row(0).subList(0, 2));
	}

	@Test
	void cutCopyPasteDelete() {
		typeRow(0, DDO, "abc123", null, null, "first remark");
		typeRow(1, DDO);
		clickCell(0, 5, false);
		click("Copy"); // Edit menu
		clickCell(1, 5, false);
		key(t, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals("first remark", cell(1, 5));
		// A right-click selects the row before the popup opens, so its Cut acts on (0, 2) and
		// leaves "" behind.
		clickCell(0, 2, true);
		assertEquals(0, onEdt(t::getSelectedRow));
		click(fpu.panelSubDet.menu, "Cut");
		clickCell(1, 2, false);
		key(t, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals(asList("", "ABC123"), asList(cell(0, 2), cell(1, 2)));
		key(t, KeyEvent.VK_DELETE, 0);
		clickCell(0, 5, false);
		click("Delete");
		assertEquals(asList("", ""), asList(cell(1, 2), cell(0, 5)));
	}

	@Test
	void pasteFromExcel() {
		FpuUtil.setClipboard(DDO + "\tabc9\t01/02/2020\r\n" + GRV + "\t\t02/02/2020\t12345678\tr2\ts2.pdf\r\n" + SUB + "\t123\r\n");
		clickCell(0, 1, false); // this opens the cell's list
		click("Paste from Excel");
		// Positions in the message are 1-based: the third clipboard row's 123 lands at index (2,
		// 2), reported as row 3 and col 3; after Yes that cell holds "", and an empty cell between
		// two tabs holds " ".
		assertEquals("Invalid PRAN at row : 3 and col : 3", answer("OK"));
		answer("Yes"); // continue with paste
		clickCell(4, 4, false);
		assertEquals(asList(DDO, "ABC9", "01/02/2020"), row(0).subList(1, 4));
		assertEquals(asList(GRV, " ", "02/02/2020", "12345678", "r2", "s2.pdf"), row(1).subList(1, 7));
		assertEquals(asList(SUB, ""), row(2).subList(1, 3));
	}

	@Test
	void findAndReplace() {
		typeRow(0, DDO, "abc123");
		typeRow(2, DDO, "xyz9");
		click("Find");
		// Find Next selects the cell holding XYZ, here XYZ9 at (2, 2) after the editor upper-cased
		// xyz9.
		JDialog d = (JDialog) window(waitFor(JTextField.class));
		onEdt(() -> field(d, 0).setText("XYZ"));
		click(d, "Find Next");
		assertEquals(asList(2, 2), asList(t.getSelectedRow(), t.getSelectedColumn()));
		closeWith(d, "Close");
		click("Replace");
		JDialog r = (JDialog) window(waitFor(JTextField.class));
		onEdt(() -> {
			field(r, 1).setText("XYZ9");
			field(r, 2).setText("KLM7");
		});
		click(r, "Find Next");
		click(r, "Replace");
		closeWith(r, "Close");
		assertEquals(asList("ABC123", "KLM7"), asList(cell(0, 2), cell(2, 2)));
	}

	@Test
	void replacePartOfCells() {
		typeRow(0, DDO, null, "15/03/2020", null, null, "scan4.tif");
		typeRow(3, DDO, null, "16/03/2020");
		click("Replace");
		JDialog r = (JDialog) window(waitFor(JTextField.class));
		// Replace swaps only the matched part of a cell (scan4.tif to scan5.tif); Replace All then
		// changes 2020 in both date cells and is the step that reports completion.
		for (String[] x : new String[][] { { "scan4", "scan5", "Replace" }, { "2020", "2021", "Replace All" } }) {
			onEdt(() -> {
				field(r, 1).setText(x[0]);
				field(r, 2).setText(x[1]);
			});
			click(r, "Find Next");
			click(r, x[2]);
		}
		assertEquals("FPU has completed its search and made all replacements! ", answer("OK"));
		closeWith(r, "Close");
		assertEquals(asList("15/03/2021", "scan5.tif", "16/03/2021"), asList(cell(0, 3), cell(0, 6), cell(3, 3)));
	}

	@Test
	void replaceAtTheSelectedMatch() {
		typeRow(0, DDO, null, null, null, "abc");
		typeRow(1, DDO, null, null, null, "abc def");
		click("Replace");
		JDialog r = (JDialog) window(waitFor(JTextField.class));
		onEdt(() -> {
			field(r, 1).setText("abc");
			field(r, 2).setText("xyz");
		});
		// The second Find Next moves past row 0's abc to row 1, and Replace acts on that last
		// match only.
		click(r, "Find Next");
		click(r, "Find Next");
		click(r, "Replace");
		closeWith(r, "Close");
		assertEquals(asList("abc", "xyz def"), asList(cell(0, 5), cell(1, 5)));
	}

	@Test
	void replaceInSelectedArea() {
		String[] d = { "15/03/2020", "16/03/2020", "17/03/2020", "18/03/2020" };
		for (int i = 0; i < d.length; i++)
			typeRow(i, DDO, null, d[i]);
		onEdt(() -> { // rows 0 to 2, anchored at row 0
			t.changeSelection(0, 3, false, false);
			t.changeSelection(2, 3, false, true);
		});
		click("Replace");
		JDialog r = (JDialog) window(waitFor(JTextField.class));
		onEdt(() -> {
			field(r, 1).setText("16/03");
			field(r, 2).setText("16/04");
		});
		// With several cells selected the search stays inside them: 16/03 is only in row 1 of rows
		// 0 to 2, and the second pass changes 2020 in rows 3 and 1 but not in rows 0 and 2.
		click(r, "Find Next");
		click(r, "Replace");
		onEdt(() -> { // rows 3 and 1, picked with ctrl-click
			t.changeSelection(3, 3, false, false);
			t.changeSelection(1, 3, true, false);
			field(r, 1).setText("2020");
			field(r, 2).setText("2021");
		});
		click(r, "Find Next");
		click(r, "Replace All");
		assertEquals("FPU has completed its search and made all replacements! ", answer("OK"));
		closeWith(r, "Close");
		assertEquals(asList("15/03/2020", "16/04/2021", "17/03/2020", "18/03/2021"), asList(cell(0, 3), cell(1, 3), cell(2, 3), cell(3, 3)));
	}

	@Test
	void replaceAfterRefusedValue() {
		typeRow(0, DDO, null, "15/03/2020");
		typeRow(1, DDO, null, "16/03/2020");
		typeRow(3, DDO, null, "17/03/2020");
		click("Replace");
		JDialog r = (JDialog) window(waitFor(JTextField.class));
		onEdt(() -> {
			field(r, 1).setText("2020");
			field(r, 2).setText("x");
		});
		click(r, "Find Next");
		click(r, "Replace");
		// 15/03/x is no date, so index (0, 3) is reported as row 1 col 4 and left null; the next
		// Replace with 2021 acts on the following match in row 1.
		assertEquals("Invalid Date Of Reciept at row : 1 and col : 4", answer("OK"));
		onEdt(() -> field(r, 2).setText("2021"));
		click(r, "Replace");
		onEdt(() -> { // a new find text, not searched for
			field(r, 1).setText("16/");
			field(r, 2).setText("19/");
		});
		// Replace All uses the new find text 16/ though Find Next was not pressed, so 16/03/2021
		// becomes 19/03/2021 and 17/03/2020 is untouched.
		click(r, "Replace All");
		assertEquals("FPU has completed its search and made all replacements! ", answer("OK"));
		closeWith(r, "Close");
		assertEquals(asList(null, "19/03/2021", "17/03/2020"), asList(cell(0, 3), cell(1, 3), cell(3, 3)));
	}

	@Test
	void replaceAllWithEmptyText() {
		typeRow(0, DDO, null, null, null, "x1", "x1scan.pdf");
		click("Replace");
		JDialog r = (JDialog) window(waitFor(JTextField.class));
		// The Replace with field stays empty, so matches are deleted: x1 becomes "" and x1scan.pdf
		// becomes scan.pdf. Text in the type column, 1-based column 2, is refused and stays DDO.
		for (String[] x : new String[][] { { "x1", "FPU has completed its search and made all replacements! " },
				{ "Registration", "Data in Column No.(2),(8),(9)&(10) cannot be replaced" } }) {
			onEdt(() -> field(r, 1).setText(x[0]));
			click(r, "Find Next");
			click(r, "Replace All");
			assertEquals(x[1], answer("OK"));
		}
		closeWith(r, "Close");
		assertEquals(asList(DDO, "", "scan.pdf"), asList(cell(0, 1), cell(0, 5), cell(0, 6)));
	}

	@Test
	void closeBoxClearsFoundCell() {
		typeRow(0, DDO, null, "15/03/2020");
		typeRow(1, DDO, null, "16/03/2020");
		onEdt(() -> t.changeSelection(0, 3, false, true));
		click("Find");
		JDialog d = (JDialog) window(waitFor(JTextField.class));
		onEdt(() -> field(d, 0).setText("16/"));
		click(d, "Find Next");
		assertEquals(Color.yellow, onEdt(() -> t.prepareRenderer(t.getCellRenderer(1, 3), 1, 3).getBackground()));
		// Closing through a window-closing event, not the Close button, must also drop the found
		// cell's yellow mark.
		later(() -> d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		assertFalse(onEdt(d::isShowing));
		assertNotEquals(Color.yellow, onEdt(() -> t.prepareRenderer(t.getCellRenderer(1, 3), 1, 3).getBackground()));
	}

	// FindReplace's text fields: 0 Find what (Find tab), 1 Find what and 2 Replace with (Replace tab).
	static JTextField field(JDialog d, int i) {
		return (JTextField) all(d).stream().filter(x -> x instanceof JTextField).toArray()[i];
	}

	@Test
	void help() {
		click("Help");
		JTextArea a = find(null, JTextArea.class, x -> SwingUtilities.getWindowAncestor(x) instanceof FPUHelp);
		assertTrue(a.getText().contains("Remarks(6) : Enter Remarks about the Document\n"));
		closeWith(a, "Close");
		assertFalse(onEdt(a::isShowing));
	}

	@Test
	void pasteChecks() {
		Object[][] cases = { // column, value, message (null = accepted)
				{ 1, GRV, null }, { 1, "Grievance", "Invalid Type of Document at row : 1 and col : 2" },
				{ 7, "Property Tax Assessment Order", null }, { 8, "Document signed by Gazetted Officer", null },
				{ 9, "Others", null }, { 7, "PAN Card", "Invalid Type of Address Proof at row : 1 and col : 8" },
				{ 3, "01/02/2020", null }, { 3, "2020-02-01", "Invalid Date Of Reciept at row : 1 and col : 4" } };
		for (Object[] c : cases) {
			boolean[] ok = new boolean[1];
			// Arguments are the value, row index 0 and the column; later is used since a refusal
			// opens a modal message, whose positions are 1-based (column 7 is col 8).
			later(() -> ok[0] = SubCellPasteValidations.Validate_Field(c[1], 0, (Integer) c[0]));
			assertEquals(c[2], ok[0] ? null : answer("OK"), asList(c).toString());
		}
	}

	@Test
	void pasteEmptyCellsAndRows() {
		// two empty cells side by side keep their columns
		FpuUtil.setClipboard(GRV + "\t\t02/02/2020\t\t\ts2.pdf\n");
		onEdt(() -> t.changeSelection(0, 1, false, false));
		click("Paste from Excel");
		assertEquals(asList(GRV, " ", "02/02/2020", " ", " ", "s2.pdf"), row(0).subList(1, 7));
		// a row of empty cells is pasted as an empty row, and a row starting with empty cells keeps its columns
		for (int r = 1; r < 4; r++)
			typeRow(r, GRV, null, null, null, "old");
		// Pasting at (1, 4): row 1 gets 12345678 and r2 in columns 4 and 5, and row 3's two
		// leading tabs push s4.pdf to column 6.
		FpuUtil.setClipboard("12345678\tr2\n\t\n\t\ts4.pdf\n");
		onEdt(() -> t.changeSelection(1, 4, false, false));
		click("Paste from Excel");
		assertEquals(asList("12345678", "r2"), row(1).subList(4, 6));
		assertEquals(asList("", ""), row(2).subList(4, 6));
		assertEquals(asList(" ", " ", "s4.pdf"), row(3).subList(4, 7));
	}

	@Test
	void cutRowsOntoOverlap() {
		typeRow(0, DDO, "abc1", null, null, "first");
		typeRow(1, GRV, null, null, "12345678", "second");
		onEdt(() -> {
			// The selection spans all ten columns of rows 0 and 1; pasting at row 1 shifts both
			// rows down one, row 1's old content reaching row 2 intact, while row 0 is left with
			// --Select-- and "". Cells never typed stay null.
			t.changeSelection(0, 0, false, false);
			t.changeSelection(1, 9, false, true);
		});
		click("Cut"); // Edit menu
		onEdt(() -> t.changeSelection(1, 0, false, false));
		key(t, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals(asList("--Select--", "", "", "", ""), row(0).subList(1, 6));
		assertEquals(asList(DDO, "ABC1", null, null, "first"), row(1).subList(1, 6));
		assertEquals(asList(GRV, null, null, "12345678", "second"), row(2).subList(1, 6));
	}
}

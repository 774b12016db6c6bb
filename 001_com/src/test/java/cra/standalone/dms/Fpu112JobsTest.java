/*
 * Runs the started program through its user actions and asserts on cell values, cell shading,
 * dialog texts and written files. Each test types rows through the cell editors, triggers a menu
 * item, button or key, and then answers the dialogs that action raises. The calls to answer and
 * choose must therefore follow the order in which the program asks. Files go to one temporary
 * folder shared by the class. Red shading marks a refused value and yellow marks a found one.
 */
package cra.standalone.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.jalbenix.dms.util.FPUHelp;
import com.jalbenix.dms.util.FpuUtil;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1-11 of 1.12, each driven through the program's own menu items, buttons and keys. */
class Fpu112JobsTest extends Fpu112Base {

	@TempDir
	static Path dir;

	/**
	 * Renders the cell the way the table would paint it and returns that background, reading it on
	 * the event thread like every other Swing read here.
	 */
	static Color shade(int r, int c) {
		return onEdt(() -> t.prepareRenderer(t.getCellRenderer(r, c), r, c).getBackground());
	}

	@Test
	void start() {
		assertTrue(onEdt(fpu::isShowing));
		assertEquals("File Preparation Utility 1.12", fpu.getTitle());
		assertEquals(12, t.getColumnCount());
		// Columns count from 0, so the last two headers are at indexes 10 and 11 of the 12
		// columns.
		assertEquals(asList("Receipt No.(11)", "Document Reference No.(12)"), asList(t.getColumnName(10), t.getColumnName(11)));
		assertEquals(5, t.getRowCount());
		// The renderer for an empty cell carries the column's hint as its tooltip.
		assertEquals("Enter Document Reference No.", onEdt(() -> ((JComponent) t.prepareRenderer(t.getCellRenderer(0, 11), 0, 11)).getToolTipText()));
		for (String m : asList("File", "Edit", "Help"))
			assertNotNull(find(null, JMenu.class, x -> x.getText().equals(m)));
		for (String b : asList("Create File", "Add Rows", "Delete a Row"))
			button(null, b);
	}

	@Test
	void enterRows() {
		// Leading and trailing spaces in the remark are trimmed on commit, and the twelfth column
		// stays null because nothing was typed into it.
		typeRow(0, SBMD, PRAN2, "17/01/2024", ACK, " third ", "c3.pdf", "Passport", "PAN Card", "Others", RCPT);
		assertEquals(asList(SBMD, PRAN2, "17/01/2024", ACK, "third", "c3.pdf", "Passport", "PAN Card", "Others", RCPT, null), row(0).subList(1, 12));
		// Each case sets the type in row 1 and types one refused value, then expects the message,
		// a null cell and red shading. A row whose type is still --Select-- refuses any other
		// column.
		String[][] cases = { // type, column, value, message
				{ "--Select--", "4", ACK, " Please Select Type of Document" },
				{ SBMD, "3", "31/02/2021", " Please Enter the date in the correct format" },
				{ SBMD, "3", "01/01/2999", "Date of Receipt of Document cannot be future date" },
				{ SBMD, "4", "1234", "Invalid Acknowledgement Number : Length should be 17" },
				{ GRVN, "4", "1234567", "Invalid Token Number : Length should be 8" },
				{ SBMD, "6", "scan", "Scanned file name is not in correct format  " } };
		for (String[] c : cases) {
			int col = Integer.parseInt(c[1]);
			type(t, 1, 1, c[0]);
			type(t, 1, col, c[2]);
			assertEquals(c[3], answer("OK"), asList(c).toString());
			assertNull(cell(1, col));
			assertEquals(Color.red, shade(1, col));
		}
		// Setting a caret straight into the open editor, without keystrokes, still raises the
		// warning, and committing leaves an empty string. The saved lines use the caret as their
		// field separator.
		onEdt(() -> t.editCellAt(0, 5));
		JTextField ed = onEdt(() -> (JTextField) t.getEditorComponent());
		later(() -> ed.setText("^"));
		assertEquals("Special Character : '^' Not Allowed", answer("OK"));
		onEdt(() -> t.getCellEditor().stopCellEditing());
		assertEquals("", cell(0, 5));
	}

	@Test
	void addRows() {
		click("Add Rows");
		// Answering 3 grows the table from 5 to 8 rows; 11 is over the limit of 10, so the count
		// stays at 8.
		answer("OK", "3");
		assertEquals(8, t.getRowCount());
		click("Add Rows");
		answer("OK", "11");
		assertEquals("Please enter maximum of 10 at a time.", answer("OK"));
		assertEquals(8, t.getRowCount());
	}

	@Test
	void deleteRow() {
		typeRow(1, DDOM);
		click("Delete a Row");
		answer("OK", "1");
		// Deleting row 1 of 5 leaves 4 rows and renumbers the row that held the typed type, so it
		// now reads 1 in the first column.
		assertEquals("Are you sure you want to delete Row : 1 ?", answer("Yes"));
		assertEquals(4, t.getRowCount());
		assertEquals(asList("1", DDOM), row(0).subList(0, 2));
	}

	@Test
	void saveAsThenSave() throws Exception {
		typeRow(0, SBRN, PRAN, "15/01/2024", null, "first");
		typeRow(1, DDOM, "ABCDE12345", "16/01/2024");
		select(1, 3);
		// Delete on the selected date cell blanks it, so that row's date field is written empty.
		key(t, KeyEvent.VK_DELETE, 0); // a blank date
		click("Save As");
		Path f = dir.resolve("s1.fpu");
		choose(f.toString());
		assertTrue(answer("OK").startsWith("File saved at : "));
		// The header holds the sequence 1, FH, today's date as ddMMyyyy, the row count 2 and Save.
		// Each data row holds its sequence number, FD and then the columns, with a dd/MM/yyyy
		// entry written as yyyyMMdd. Empty fields stay as empty caret-separated slots.
		assertEquals(asList("1^FH^" + today() + "^2^Save^", "2^FD^SBRN^" + PRAN + "^20240115^^first^^^^^^^",
				"3^FD^DDOM^ABCDE12345^^^^^^^^^^"), Files.readAllLines(f).subList(0, 3));
		type(t, 0, 5, "changed");
		// Ctrl+S writes over the file chosen by Save As without opening the chooser again, and the
		// rewritten file still carries a valid hash.
		key(t, KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
		assertTrue(answer("OK").startsWith("File saved at : "));
		assertTrue(Files.readAllLines(f).get(1).contains("^changed^"));
		assertTrue(FpuUtil.validateHashFromOpenFile(f.toString()));
	}

	@Test
	void open() throws Exception {
		typeRow(0, SBRN, PRAN, "15/01/2024", null, "first", "a1.pdf", "Passport");
		typeRow(1, DDOM, "ABCDE12345", "16/01/2024", null, null, "b2.tif", null, null, null, null, "25");
		Path f = dir.resolve("o1.fpu");
		// writeFile in mode S writes the save format with no chooser. blankRows then empties the
		// table, so the rows seen after Open are exactly what the file held.
		onEdt(() -> fpu.writeFile(f.toString(), "S", null));
		blankRows();
		click("Open");
		choose(f.toString());
		assertEquals("File opened successfully!", answer("OK"));
		assertEquals(2, t.getRowCount());
		// Reopened rows show empty strings for blank text cells and --Select-- for proof choices
		// never set. The table shrinks to the two saved rows.
		assertEquals(asList("1", SBRN, PRAN, "15/01/2024", "", "first", "a1.pdf", "Passport", "--Select--", "--Select--", "", ""), row(0));
		assertEquals(asList("2", DDOM, "ABCDE12345", "16/01/2024", "", "", "b2.tif", "--Select--", "--Select--", "--Select--", "", "25"), row(1));
		// Changing a data field without updating the hash line makes Open refuse the file. The
		// chooser then reappears, and cancelling it leaves the earlier table unchanged.
		Files.writeString(f, Files.readString(f).replace("first", "frist"));
		click("Open");
		choose(f.toString());
		assertTrue(answer("OK").endsWith(" : File will not get opened as the data in the file has been changed from last saved file."));
		choose(null); // the chooser comes back; cancel
		assertEquals("first", cell(0, 5));
	}

	@Test
	void createFile() throws Exception {
		typeRow(0, SBRN, PRAN, "15/01/2024", null, "first", "a1.pdf", "Passport"); // no identity proof
		typeRow(2, DDOM, "ABCDE12345", "16/01/2024", null, null, "b2.tif", null, null, null, null, "25");
		typeRow(3, SBMD, PRAN2, "17/01/2024", ACK, null, "c3.pdf", null, null, null, RCPT);
		typeRow(4, GRVN, null, "18/01/2024", "12345678", null, "d4.pdf");
		click("Create File");
		Path f = dir.resolve("up1.txt");
		choose(f.toString());
		assertTrue(answer("OK").startsWith("File created successfully at :"));
		// The create format differs from Save. The header drops the Save field and counts only the
		// 4 filled rows. The blank table row 1 is skipped, so the sequence numbers stay
		// consecutive. A proof choice is written as a numeric code rather than its text.
		assertEquals(asList("1^FH^" + today() + "^4", "2^FD^SBRN^" + PRAN + "^20240115^^first^a1.pdf^103^^^^",
				"3^FD^DDOM^ABCDE12345^20240116^^^b2.tif^^^^^25", "4^FD^SBMD^" + PRAN2 + "^20240117^" + ACK + "^^c3.pdf^^^^" + RCPT + "^",
				"5^FD^GRVN^^20240118^12345678^^d4.pdf^^^^^"), Files.readAllLines(f));
	}

	@Test
	void cutCopyPasteDelete() {
		typeRow(0, DDOM, "ABCDE12345", null, null, "first remark");
		typeRow(1, DDOM);
		select(0, 5);
		// Copy comes from the Edit menu, and Ctrl+V then pastes the copied remark into row 1.
		click("Copy"); // Edit menu
		select(1, 5);
		key(t, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals("first remark", cell(1, 5));
		Rectangle r = onEdt(() -> t.getCellRect(0, 2, true));
		// Clicking inside row 0 selects that row, so Cut from the panel's own menu empties row 0's
		// second column.
		clickAt(t, r.x + 2, r.y + 2, true);
		assertEquals(0, onEdt(t::getSelectedRow));
		click(fpu.panelSubDet.menu, "Cut");
		select(1, 2);
		key(t, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals(asList("", "ABCDE12345"), asList(cell(0, 2), cell(1, 2)));
		// The Delete key clears the pasted id in row 1, and the Delete menu item then clears row
		// 0's remark.
		key(t, KeyEvent.VK_DELETE, 0);
		select(0, 5);
		click("Delete");
		assertEquals(asList("", ""), asList(cell(1, 2), cell(0, 5)));
	}

	@Test
	void pasteFromExcel() {
		// Tab-separated cells with one line per row, in the form spreadsheets copy. Each line
		// fills one row rightwards from the selected column, and CRLF line endings are accepted.
		FpuUtil.setClipboard(SRT2 + "\t" + PRAN + "\t15/01/2024\t" + ACK + "\tr1\tf1.pdf\tPassport\tPAN Card\tOthers\t" + RCPT + "\r\n"
				+ GRVN + "\tfpu\t18/01/2024\t12345678\r\n");
		select(0, 1);
		click("Paste from Excel");
		assertEquals(asList(SRT2, PRAN, "15/01/2024", ACK, "r1", "f1.pdf", "Passport", "PAN Card", "Others", RCPT), row(0).subList(1, 11));
		// The grievance line's second value becomes an empty cell because that type takes no
		// entity id, matching the refusal checked in the rules tests.
		assertEquals(asList(GRVN, "", "18/01/2024", "12345678"), row(1).subList(1, 5));
	}

	@Test
	void pasteEmptyCellsAndRows() {
		// two empty cells side by side keep their columns
		FpuUtil.setClipboard(GRVN + "\t\t18/01/2024\t\t\tf1.pdf\n");
		select(0, 1);
		click("Paste from Excel");
		// Each empty clipboard cell is stored as a single space, which keeps the later values in
		// their own columns.
		assertEquals(asList(GRVN, " ", "18/01/2024", " ", " ", "f1.pdf"), row(0).subList(1, 7));
		// a row of empty cells is pasted as an empty row, and a row starting with empty cells keeps its columns
		for (int r = 1; r < 4; r++)
			typeRow(r, GRVN, null, null, null, "old");
		// Pasting from column 4, the middle line holds only empty cells and clears row 2's cells
		// to empty strings rather than spaces. Row 3's two leading empty cells become spaces, and
		// its third value lands in column 6.
		FpuUtil.setClipboard("12345678\tr2\n\t\n\t\tf4.pdf\n");
		select(1, 4);
		click("Paste from Excel");
		assertEquals(asList("12345678", "r2"), row(1).subList(4, 6));
		assertEquals(asList("", ""), row(2).subList(4, 6));
		assertEquals(asList(" ", " ", "f4.pdf"), row(3).subList(4, 7));
	}

	@Test
	void cutRowsOntoOverlap() {
		typeRow(0, DDOM, "ABCDE12345", null, null, "first");
		typeRow(1, GRVN, null, null, "12345678", "second");
		// Selects every column of rows 0 and 1 by extending from the first cell, so Cut takes both
		// whole rows.
		onEdt(() -> {
			t.changeSelection(0, 0, false, false);
			t.changeSelection(1, 11, false, true);
		});
		click("Cut"); // Edit menu
		select(1, 0);
		// Pasting at row 1 overlaps the cut block. Row 0 is left blank with --Select--, and the
		// two cut rows move down one, keeping null where nothing was typed.
		key(t, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals(asList("--Select--", "", "", "", ""), row(0).subList(1, 6));
		assertEquals(asList(DDOM, "ABCDE12345", null, null, "first"), row(1).subList(1, 6));
		assertEquals(asList(GRVN, null, null, "12345678", "second"), row(2).subList(1, 6));
	}

	@Test
	void findAndReplace() {
		typeRow(0, DDOM, "ABCDE12345");
		typeRow(2, DDOM, "XYZAB12345");
		click("Find");
		JTextField f = waitFor(JTextField.class);
		onEdt(() -> f.setText("XYZ"));
		JDialog d = (JDialog) SwingUtilities.getWindowAncestor(f);
		click(d, "Find Next");
		// Find Next selects the matching cell at row 2, column 2, and passes over row 0, whose id
		// does not match.
		assertEquals(asList(2, 2), asList(t.getSelectedRow(), t.getSelectedColumn()));
		click(d, "Close");
		click("Replace");
		JDialog rd = (JDialog) SwingUtilities.getWindowAncestor(waitFor(JTextField.class));
		// The Replace dialog shows two text fields. The first one found is taken as the find text
		// and the other as the replacement, and the rest of the test relies on that order.
		JTextField rf = find(rd, JTextField.class, JTextField::isShowing);
		onEdt(() -> {
			rf.setText("XYZAB12345");
			find(rd, JTextField.class, x -> x.isShowing() && x != rf).setText("KLMNO12345");
		});
		click(rd, "Find Next");
		click(rd, "Replace");
		click(rd, "Close");
		// Only the matched cell changes, and row 0's different id stays as typed.
		assertEquals(asList("ABCDE12345", "KLMNO12345"), asList(cell(0, 2), cell(2, 2)));
	}

	@Test
	void replacePartOfCells() {
		typeRow(0, DDOM, null, "15/03/2020", null, null, "scan4.tif");
		typeRow(3, DDOM, null, "16/03/2020");
		click("Replace");
		JDialog rd = (JDialog) SwingUtilities.getWindowAncestor(waitFor(JTextField.class));
		JTextField rf = find(rd, JTextField.class, JTextField::isShowing);
		// The first pass does a single Replace inside the file name, and the second does Replace
		// All on the year. Only Replace All raises the completion message asserted after the loop.
		for (String[] x : new String[][] { { "scan4", "scan5", "Replace" }, { "2020", "2021", "Replace All" } }) {
			onEdt(() -> {
				rf.setText(x[0]);
				find(rd, JTextField.class, y -> y.isShowing() && y != rf).setText(x[1]);
			});
			click(rd, "Find Next");
			click(rd, x[2]);
		}
		assertEquals("FPU has completed its search and made all replacements! ", answer("OK"));
		click(rd, "Close");
		// Only the found substring is replaced, and the rest of each cell is kept.
		assertEquals(asList("15/03/2021", "scan5.tif", "16/03/2021"), asList(cell(0, 3), cell(0, 6), cell(3, 3)));
	}

	@Test
	void replaceAtTheSelectedMatch() {
		typeRow(0, DDOM, null, null, null, "abc");
		typeRow(1, DDOM, null, null, null, "abc def");
		click("Replace");
		JDialog rd = (JDialog) SwingUtilities.getWindowAncestor(waitFor(JTextField.class));
		JTextField rf = find(rd, JTextField.class, JTextField::isShowing);
		onEdt(() -> {
			rf.setText("abc");
			find(rd, JTextField.class, y -> y.isShowing() && y != rf).setText("xyz");
		});
		// The second Find Next moves the match from row 0 to row 1, so Replace acts on that
		// selected match and row 0 keeps abc.
		click(rd, "Find Next");
		click(rd, "Find Next");
		click(rd, "Replace");
		click(rd, "Close");
		assertEquals(asList("abc", "xyz def"), asList(cell(0, 5), cell(1, 5)));
	}

	@Test
	void replaceInSelectedArea() {
		String[] d = { "15/03/2020", "16/03/2020", "17/03/2020", "18/03/2020" };
		for (int i = 0; i < d.length; i++)
			typeRow(i, DDOM, null, d[i]);
		// The shift-extended block limits the search to rows 0 through 2 of column 3.
		onEdt(() -> { // rows 0 to 2, anchored at row 0
			t.changeSelection(0, 3, false, false);
			t.changeSelection(2, 3, false, true);
		});
		click("Replace");
		JDialog rd = (JDialog) SwingUtilities.getWindowAncestor(waitFor(JTextField.class));
		JTextField rf = find(rd, JTextField.class, JTextField::isShowing);
		JTextField rw = find(rd, JTextField.class, y -> y.isShowing() && y != rf);
		onEdt(() -> {
			rf.setText("16/03/2020");
			rw.setText("16/13/2020");
		});
		click(rd, "Find Next");
		click(rd, "Replace");
		// The replacement would make an invalid month, so the value is refused. It is reported
		// with 1-based numbers, row 2 and col 4 for table row 1 and column 3, and the cell ends
		// null.
		assertEquals("Invalid Date Of Reciept at row : 2 and col : 4", answer("OK"));
		// Ctrl-click adds row 1 to row 3 instead of forming a block, so Replace All touches only
		// those two rows. Row 1 is already null, so only row 3 changes.
		onEdt(() -> { // rows 3 and 1, picked with ctrl-click
			t.changeSelection(3, 3, false, false);
			t.changeSelection(1, 3, true, false);
			rf.setText("2020");
			rw.setText("2021");
		});
		click(rd, "Find Next");
		click(rd, "Replace All");
		assertEquals("FPU has completed its search and made all replacements! ", answer("OK"));
		click(rd, "Close");
		assertEquals(asList("15/03/2020", null, "17/03/2020", "18/03/2021"), asList(cell(0, 3), cell(1, 3), cell(2, 3), cell(3, 3)));
	}

	@Test
	void replaceAfterRefusedValue() {
		typeRow(0, DDOM, null, "15/03/2020");
		typeRow(1, DDOM, null, "16/03/2020");
		typeRow(3, DDOM, null, "17/03/2020");
		click("Replace");
		JDialog rd = (JDialog) SwingUtilities.getWindowAncestor(waitFor(JTextField.class));
		JTextField rf = find(rd, JTextField.class, JTextField::isShowing);
		JTextField rw = find(rd, JTextField.class, y -> y.isShowing() && y != rf);
		onEdt(() -> {
			rf.setText("2020");
			rw.setText("x");
		});
		click(rd, "Find Next");
		click(rd, "Replace");
		assertEquals("Invalid Date Of Reciept at row : 1 and col : 4", answer("OK"));
		onEdt(() -> rw.setText("2021"));
		// With a valid replacement, Replace moves on to the next match, row 1, rather than
		// retrying row 0, which was emptied by the refusal.
		click(rd, "Replace");
		onEdt(() -> { // a new find text, not searched for
			rf.setText("16/");
			rw.setText("19/");
		});
		click(rd, "Replace All");
		assertEquals("FPU has completed its search and made all replacements! ", answer("OK"));
		click(rd, "Close");
		// Row 3 still holds its year, which shows that Replace All used the new find text even
		// though it was never searched for.
		assertEquals(asList(null, "19/03/2021", "17/03/2020"), asList(cell(0, 3), cell(1, 3), cell(3, 3)));
	}

	@Test
	void replaceAllWithEmptyText() {
		typeRow(0, DDOM, null, null, null, "x1", "x1scan.pdf");
		click("Replace");
		JDialog rd = (JDialog) SwingUtilities.getWindowAncestor(waitFor(JTextField.class));
		JTextField rf = find(rd, JTextField.class, JTextField::isShowing);
		for (String[] x : new String[][] { { "x1", "FPU has completed its search and made all replacements! " },
				{ "Modification", "Data in Column No.(2),(8),(9)&(10) cannot be replaced" } }) {
			onEdt(() -> rf.setText(x[0]));
			click(rd, "Find Next");
			// An empty replacement removes the text from both the remark and the file name. The
			// second find text is refused with the message naming the protected columns, and the
			// type cell stays unchanged.
			click(rd, "Replace All");
			assertEquals(x[1], answer("OK"));
		}
		click(rd, "Close");
		assertEquals(asList(DDOM, "", "scan.pdf"), asList(cell(0, 1), cell(0, 5), cell(0, 6)));
	}

	@Test
	void closeBoxClearsFoundCell() {
		typeRow(0, DDOM, null, "15/03/2020");
		typeRow(1, DDOM, null, "16/03/2020");
		onEdt(() -> t.changeSelection(0, 3, false, true));
		click("Find");
		JTextField f = waitFor(JTextField.class);
		JDialog d = (JDialog) SwingUtilities.getWindowAncestor(f);
		onEdt(() -> f.setText("16/"));
		click(d, "Find Next");
		// The found cell is painted yellow. Closing the dialog through a window-closing event, not
		// the Close button, must also clear that mark.
		assertEquals(Color.yellow, shade(1, 3));
		later(() -> d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		assertFalse(onEdt(d::isShowing));
		assertNotEquals(Color.yellow, shade(1, 3));
	}

	@Test
	void help() {
		click("Help");
		JTextArea a = find(null, JTextArea.class, x -> SwingUtilities.getWindowAncestor(x) instanceof FPUHelp);
		// The help text ends with one line for each of the last two columns: the header, then its
		// tooltip text.
		assertTrue(a.getText().endsWith("Receipt No.(11) : Enter Receipt No.\nDocument Reference No.(12) : Enter Document Reference No.\n"));
		click(SwingUtilities.getWindowAncestor(a), "Close");
		assertFalse(onEdt(a::isShowing));
	}

	/**
	 * Today's date in the ddMMyyyy form that the header lines carry.
	 */
	static String today() {
		return new SimpleDateFormat("ddMMyyyy").format(new Date());
	}
}

/*
 * Shows a table of document entries, at most ten rows through addBlankRows, in a scroll pane, and
 * handles copy, cut, paste, tab-separated clipboard paste, clearing and field checks for it. After
 * a constructor creates the table, initializeComponent adds the ten columns with their editors and
 * renderers, the blank rows and the popup menu listeners. copyOrCut keeps cloned rows in
 * selectedData for paste, which checks each cell with SubCellPasteValidations; pasteXL first
 * reshapes the clipboard text through returnXLRows and its helpers. The validate_ methods report
 * through pointToCell, which scrolls with scrollToVisible. The table sits in a static field shared
 * by every instance.
 */
package com.jalbenix.dms.panel;

import com.jalbenix.dms.celleditor.SubCellPasteValidations;
import com.jalbenix.dms.celleditor.SubTableCellEditorAckNo;
import com.jalbenix.dms.celleditor.SubTableCellEditorDtOfRcpt;
import com.jalbenix.dms.celleditor.SubTableCellEditorPRAN;
import com.jalbenix.dms.celleditor.SubTableCellEditorRemarks;
import com.jalbenix.dms.celleditor.SubTableCellEditorScannedFileName;
import com.jalbenix.dms.celleditor.SubTableCellRenderer;
import com.jalbenix.dms.celleditor.SubTableModel;
import com.jalbenix.dms.listener.SubPopUpItemListner;
import com.jalbenix.dms.listener.SubPopUpListner;
import com.jalbenix.dms.util.FPUConstants;
import com.jalbenix.dms.util.FindReplace;
import com.jalbenix.dms.util.FpuUtil;
import com.jalbenix.common.util.encrypt.NCRMod11Algorithm;
import com.ralrizo.FPU;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SubPanel extends JScrollPane {

	public SubTableModel model;
	/**
	 * Static, so the SubPanel() and SubPanel(Component) constructors replace the table that every
	 * SubPanel instance reads; the two scroll-policy constructors leave it as it is.
	 */
	public static JTable jTableSubDetails;
	public JViewport viewport;
	/**
	 * Taken from the viewport border bounds in initializeComponent and then reused by
	 * scrollToVisible as a scratch rectangle, so it is null until initializeComponent has run.
	 */
	public Rectangle rect;
	public Rectangle rect1;
	/**
	 * View position read once in initializeComponent; scrollToVisible subtracts it from each
	 * target, and nothing here updates it later.
	 */
	public Point pt;
	public JPopupMenu menu;
	public JMenuItem cutItem = new JMenuItem("Cut");
	public JMenuItem copyItem = new JMenuItem("Copy");
	public JMenuItem pasteItem = new JMenuItem("Paste");
	public JMenuItem pasteFromExcelItem = new JMenuItem("Paste from Excel");
	public JMenuItem deleteItem = new JMenuItem("Delete");
	Font font;
	Font TblHdrFont = new Font("ARIAL", Font.BOLD, 12);
	Font TblCellFont = new Font("ARIAL", Font.PLAIN, 12);
	FPU fpu = null;
	/**
	 * Recomputed by findDDOs as the number of rows with a document type chosen in column 1.
	 */
	public int susc_number = 0;
	public int selRow, selCol;
	/**
	 * True when column 0 was part of the selection at copy or cut time; paste then treats the
	 * snapshot as whole rows instead of single cells.
	 */
	public boolean isRowSelected = false;
	/**
	 * Set by copyOrCut and cleared at the end of a paste that passes its checks, so only the first
	 * such paste after a cut clears the source cells.
	 */
	public boolean isCutSelected = false;
	// To store Selected Row indexes
	public int[] selectedRows;
	// To store Selected Column indexes
	public int[] selectedCols;
	// To store Count of Rows
	public int selectedRowCount;
	// To store Count of Columns
	public int selectedColCount;
	/**
	 * Empty array given to selectedCols in row mode, so selectedCols is not null after a
	 * copyOrCut.
	 */
	public int[] NULL_INT_ARRAY = new int[0];
	// To store Selected Data
	public Vector selectedData = new Vector();
	public Vector row;
	public Vector data;
	
	public boolean rowIsSelected = false;
	/**
	 * Both focus fields stay -1 until saveFocus runs, and setFocus does nothing while either is
	 * negative.
	 */
	int selColFocus = -1;// Focus(Cursor) Column
	int selRowFocus = -1;// Focus(Cursor) Row
	/**
	 * Count of newline characters in the last clipboard text, set by returnEachXL_RowPos.
	 */
	public int totalLineCnt = 0;
	/**
	 * Reset to 0 by returnXLRows and raised by returnXLStr for each pair of tabs that sit next to
	 * each other.
	 */
	public int adjacentTabCount = 0;
	/**
	 * Index into the current row's tab positions that returnXLStr advances and hands on across its
	 * recursive calls.
	 */
	int recursiveCount = 0;
	/**
	 * Length of the array last built by getTABSpaceArr; 1 when the row had no tab.
	 */
	public int totalCnt = 0;
	//Flag which makes the code to differentiate either it is DELETE activity/not
	public boolean deleteFlag = false;
	public FindReplace fpuFindReplace = null;
	public int errRow = -1; // Row in which validation / error arised.
	public int errCol = -1; // Column in which validation/error arised.
	public int prevErrRow = -1; // Row in which validation/error arised.
	public int prevErrCol = -1; // Column in which validation/error arised.
	public int DDOCount = 0;
	/**
	 * Maps each column-1 value to a string of the form sum1^sum2^count, rebuilt by findDDOs.
	 */
	public HashMap MapDDOAmt = new HashMap();
	/**
	 * Sums of the amounts accepted from columns 4 and 5 over all counted rows, reset and rebuilt
	 * by findDDOs.
	 */
	public BigDecimal TotCtlAmt1 = new BigDecimal("0.00");
	public BigDecimal TotCtlAmt2 = new BigDecimal("0.00");
	public boolean subDetailsChanged = false;

	public StringSelection st;
	public Clipboard system;
	/**
	 * copyOrCut sets this to true and turns it false as soon as one row is copied, so it stays
	 * true only when the selection was empty.
	 */
	public boolean cut;

	/**
	 * Leaves model and the shared table as they are; another constructor must have created the
	 * table before initializeComponent is called.
	 */
	public SubPanel(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
	}

	/**
	 * The view must be a JTable whose model is a SubTableModel, since initializeComponent casts
	 * getModel() to that type; model stays null here until initializeComponent reads it.
	 */
	public SubPanel(Component view) {
		super(view);
		jTableSubDetails = (JTable) view;
	}

	public SubPanel(int vsbPolicy, int hsbPolicy) {
		super(vsbPolicy, hsbPolicy);
	}

	/**
	 * Creates the model and a table whose renderer preparation adds a tooltip, but does not put
	 * the table in the viewport; initializeComponent does that.
	 */
	public SubPanel() {
		model = new SubTableModel();

		jTableSubDetails = new JTable(model) {
			// This method is called before a cell is drawn
			public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
				Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);

				// Set ToolTip text for each cell
				if (c instanceof JComponent) {
					JComponent jc = (JComponent) c;
					// The tooltip depends only on the view column index, so every row of one
					// column shows the same text; a null text turns the tooltip off.
					jc.setToolTipText(cellTooltip(vColIndex));
				}
				return c;
			};
		};
	}

	/**
	 * Must be called after a constructor has set jTableSubDetails; later steps depend on the table
	 * being in the viewport, on the ten columns existing before editors and blank rows, and on the
	 * menu items being built before their listeners are added.
	 */
	public void initializeComponent(FPU fpu) {

		this.fpu = fpu;

		Color clr_light = new Color(255, 127, 255);
		Color clr_thick1 = new Color(127, 63, 127);
		menu = new JPopupMenu();

		// Preferred visible area of 500 by 70 pixels, enough for three full rows at the 20-pixel
		// row height set below.
		jTableSubDetails.setPreferredScrollableViewportSize(new Dimension(500, 70/*
																					 * 70 ->
																					 * Height
																					 */));
		jTableSubDetails.setGridColor(clr_light);

		jTableSubDetails.setRowHeight(20);

		// The table must be the viewport view before the getParent() cast below, otherwise its
		// parent would not be this pane's JViewport.
		setViewportView(jTableSubDetails);
		jTableSubDetails.getTableHeader().setReorderingAllowed(false);
		jTableSubDetails.getTableHeader().setFont(TblHdrFont);
		jTableSubDetails.getTableHeader().setForeground(clr_thick1);
		jTableSubDetails.setFont(TblCellFont);
		jTableSubDetails.setRowSelectionAllowed(true);
		jTableSubDetails.setColumnSelectionAllowed(true);
		jTableSubDetails.setCellSelectionEnabled(true);

		viewport = (JViewport) jTableSubDetails.getParent();
		rect = getViewportBorderBounds();
		pt = viewport.getViewPosition();

		jTableSubDetails.setOpaque(true);

		jTableSubDetails.setRowHeight(20);

		// Reads the model back from the table, so a table passed to SubPanel(Component) is used
		// with its own model; the cast fails if that model is not a SubTableModel.
		model = (SubTableModel) jTableSubDetails.getModel();
		// Columns are added in this order and addressed by index 0 to 9 everywhere else in the
		// class, so inserting or reordering one shifts every hard-coded index, such as the combo
		// columns 1, 7, 8 and 9.
		model.addColumn("Sr. No(1)");// 1
		model.addColumn("Type of Document(2)");// 2
		model.addColumn("Entity ID/PRAN ID(3)");// 3
		model.addColumn("Date of receipt of document(4)(dd/MM/yyyy)");//4
		model.addColumn("Acknowledgement number/Token Number(5)");//5
		model.addColumn("Remarks(6)");// 6
		model.addColumn("Scanned file name (7)");// 7
		model.addColumn("Document for Address Proof Attached (8)");//8
		model.addColumn("Document for Identity proof Attached (9)");//9
		model.addColumn("Document for DOB proof Attached (10)");//10

		// Each width is the header or widest cell width plus twice the margin; these calls run
		// before addBlankRows, so only rows already in the model are measured.
		packColumn(jTableSubDetails, 0, 15);
		packColumn(jTableSubDetails, 1, 60);
		packColumn(jTableSubDetails, 2, 60);
		packColumn(jTableSubDetails, 3, 120);
		packColumn(jTableSubDetails, 4, 120);
		packColumn(jTableSubDetails, 5, 75);
		packColumn(jTableSubDetails, 6, 75);
		packColumn(jTableSubDetails, 7, 120);
		packColumn(jTableSubDetails, 8, 120);
		packColumn(jTableSubDetails, 9, 120);

		menu.add(cutItem);
		menu.add(copyItem);
		menu.add(pasteItem);
		menu.add(deleteItem);
		menu.add(pasteFromExcelItem);

		// Without AUTO_RESIZE_OFF the table would stretch or shrink the packed widths to fit the
		// viewport instead of scrolling sideways.
		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumn srlNo=jTableSubDetails.getColumnModel().getColumn(0);		
		srlNo.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn TypeOfDoc = jTableSubDetails.getColumnModel().getColumn(1);
		TypeOfDoc.setCellRenderer(new SubTableCellRenderer());
		// Combo columns 1, 7, 8 and 9 take their items from FPUConstants arrays; the '--Select--'
		// text written into these columns elsewhere stands for no choice made.
		TypeOfDoc.setCellEditor(new MyComboBoxEditor(FPUConstants.strTypeOfDoc));
		
		TableColumn colPRAN=jTableSubDetails.getColumnModel().getColumn(2);
		colPRAN.setCellEditor(new SubTableCellEditorPRAN());
		colPRAN.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn dtOfRcpt=jTableSubDetails.getColumnModel().getColumn(3);
		dtOfRcpt.setCellEditor(new SubTableCellEditorDtOfRcpt());
		dtOfRcpt.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn colAckTkn=jTableSubDetails.getColumnModel().getColumn(4);
		colAckTkn.setCellEditor(new SubTableCellEditorAckNo());
		colAckTkn.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn colRemarks=jTableSubDetails.getColumnModel().getColumn(5);
		colRemarks.setCellEditor(new SubTableCellEditorRemarks());
		colRemarks.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn scannedFileName=jTableSubDetails.getColumnModel().getColumn(6);
		scannedFileName.setCellEditor(new SubTableCellEditorScannedFileName());
		scannedFileName.setCellRenderer(new SubTableCellRenderer());
		
		TableColumn documentforAddressProof=jTableSubDetails.getColumnModel().getColumn(7);
		documentforAddressProof.setCellRenderer(new SubTableCellRenderer());
		documentforAddressProof.setCellEditor(new MyComboBoxEditor(FPUConstants.docAddProof));
		
		TableColumn documentforIdentityproof=jTableSubDetails.getColumnModel().getColumn(8);
		documentforIdentityproof.setCellRenderer(new SubTableCellRenderer());
		documentforIdentityproof.setCellEditor(new MyComboBoxEditor(FPUConstants.docIdentityProof));
		
		TableColumn documentforDOBproof=jTableSubDetails.getColumnModel().getColumn(9);
		documentforDOBproof.setCellRenderer(new SubTableCellRenderer());
		documentforDOBproof.setCellEditor(new MyComboBoxEditor(FPUConstants.docDobProof));

		// Has to follow the column setup, because addBlankRows writes to columns 0, 1, 7, 8 and 9
		// of each new row.
		addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
		
		// Mouse clicks on the table go to SubPopUpListner, and all five menu items share one
		// SubPopUpItemListner; both receive this panel.
		jTableSubDetails.addMouseListener(new SubPopUpListner(this));
		SubPopUpItemListner SubPopItemListner = new SubPopUpItemListner(this);
		cutItem.addActionListener(SubPopItemListner);
		copyItem.addActionListener(SubPopItemListner);
		pasteItem.addActionListener(SubPopItemListner);
		pasteFromExcelItem.addActionListener(SubPopItemListner);
		deleteItem.addActionListener(SubPopItemListner);
	}

	/***********************************************************************************************
	 * Tooltip text to each cell for SUBSCRIBER panel
	 **********************************************************************************************/
	public String cellTooltip(int ColVal) {
		// Looks up the text by view column index in FPUConstants.CELL_TOOLTIP_TEXT; an index
		// larger than the array length gives null.
		if (ColVal > FPUConstants.CELL_TOOLTIP_TEXT.length) {
			return null;
		}
		return FPUConstants.CELL_TOOLTIP_TEXT[ColVal];

	}

	/**
	 * Sizes one column from its content: the header component's preferred size is fixed at 20 by
	 * 20 first, so the width starts at 20, then grows to the widest rendered cell, and twice the
	 * margin is added. For column 0 with margin 15 and all cells narrower than 20 pixels the width
	 * is 20 + 30 = 50. The column model must be a DefaultTableColumnModel and the header component
	 * a JLabel, or the casts fail.
	 */
	public void packColumn(JTable table, int vColIndex, int margin) {
		DefaultTableColumnModel colModel = (DefaultTableColumnModel) table.getColumnModel();
		TableColumn col = colModel.getColumn(vColIndex);
		int width = 0;

		// Get width of column header
		TableCellRenderer renderer = col.getHeaderRenderer();
		if (renderer == null) {
			renderer = table.getTableHeader().getDefaultRenderer();
		}
		Component comp = renderer.getTableCellRendererComponent(table, col.getHeaderValue(), false, false, 0, 0);
		JLabel jlab = (JLabel) comp;
		jlab.setPreferredSize(new Dimension(20, 20));

		width = comp.getPreferredSize().width;

		// Get maximum width of column data
		for (int r = 0; r < table.getRowCount(); r++) {
			renderer = table.getCellRenderer(r, vColIndex);
			comp = renderer.getTableCellRendererComponent(table, table.getValueAt(r, vColIndex), false, false, r, vColIndex);
			width = Math.max(width, comp.getPreferredSize().width);
		}

		// Add margin
		width += 2 * margin;

		// Set the width
		col.setPreferredWidth(width);

	}

	/**
	 * Cell editor backed by its own JComboBox over a fixed list of strings; each combo column in
	 * initializeComponent gets a separate instance.
	 */
	public class MyComboBoxEditor extends DefaultCellEditor {
		public MyComboBoxEditor(String[] items) {
			super(new JComboBox(items));
		}
	}

	/*************************************************************************************************************************
	 * Desc: Add Specified Number of Row to jTable
	 ***************************************************************************************************************************/
	public boolean addBlankRows(int rowCount) { //to add as many number of rows

		System.out.println("HEREEEEEEEEEEEEEEEE" + model.getRowCount());
		// All or nothing: the total may not pass 10, so with 7 rows present a request for 4 shows
		// the message and adds none, while a request for 3 adds three.
		if ((rowCount + model.getRowCount()) > 10) {
			FPU.getMessage("More than 10 rows is not permitted");
			return false;
		}
		for (int i = 0; i < rowCount; i++) {
			int getRowCnt = model.getRowCount();
			System.out.println("GETROWCOUNTTT" + getRowCnt);
			// Only column 0 gets a value from the row array; the four combo columns then get the
			// '--Select--' placeholder that the delete, cut and paste code also writes for an
			// empty choice.
			model.insertRow(getRowCnt, new Object[] { "" });
			model.setValueAt("--Select--", getRowCnt, 1);
			model.setValueAt("--Select--", getRowCnt, 7);
			model.setValueAt("--Select--", getRowCnt, 8);
			model.setValueAt("--Select--", getRowCnt, 9);
		}
		// Renumbers every row from 1 as text in column 0, so new rows follow on from the existing
		// ones, e.g. 8, 9 and 10 after seven existing rows.
		for(int i=0;i<model.getRowCount();i++){
			String rowNo=String.valueOf(i+1);
			model.setValueAt(rowNo, i, 0);
		}
		
		System.out.println("totsl row count" + model.getRowCount());
		return true;
	}

	// Counts the entries that are not -1
	public int actualRowsFilled(int[] filledrowNo)
	{
		// A null array throws NullPointerException on length; an empty one gives 0.
		int actualRowsAdded = 0;
		for (int i = 0; i < filledrowNo.length; i++) {
			if (filledrowNo[i] != -1) {
				actualRowsAdded++;
			}
		}
		return actualRowsAdded;
	}

	//Returns the current row on which cursor is focused
	public int returnRow() {
		// getSelectedRow gives -1 when nothing is selected, and that -1 is passed on; the 0
		// default is returned only if the call throws.
		int selectRow = 0;
		try {
			selectRow = jTableSubDetails.getSelectedRow();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return selectRow;
	}

	public int returnColumn() // Returns the current column on which cursor is in focus at that point
	{
		// As with returnRow, -1 means no selected column.
		int selectCol = 0;
		try {
			selectCol = jTableSubDetails.getSelectedColumn();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return selectCol;
	}

	/**
	 * Snapshots the selected rows for a later paste. Column 0 in the selection switches to row
	 * mode with no columns recorded; otherwise the selected column indexes are kept so paste can
	 * copy just those cells. Nothing is cleared here: for a cut, paste clears the source after
	 * copying.
	 */
	public void copyOrCut(boolean cutFlag) {
		isCutSelected = cutFlag;
		selectedRows = jTableSubDetails.getSelectedRows();
		selectedRowCount = jTableSubDetails.getSelectedRowCount();

		// Column 0 holds the serial number, so selecting it is taken to mean whole rows.
		if (jTableSubDetails.isColumnSelected(0)) {
			isRowSelected = true;
			selectedCols = NULL_INT_ARRAY;
			selectedColCount = 0;
		} else {

			isRowSelected = false;
			selectedCols = jTableSubDetails.getSelectedColumns();
			selectedColCount = jTableSubDetails.getSelectedColumnCount();
		}

		// The previous snapshot is discarded, so only the latest copy or cut can be pasted.
		selectedData.clear();
		data = model.getDataVector();
		cut = true;
		for (int i = 0; i < selectedRows.length; i++) {
			row = (Vector) data.elementAt(selectedRows[i]);
			// The row vector is cloned so that later edits to the table row, including paste
			// clearing a cut source, do not change the snapshot; the cell objects themselves are
			// shared.
			row = (Vector) row.clone();
			selectedData.addElement(row);
			System.out.println("Row selected is: " + row);
			cut = false;
		}
	}

	/**
	 * Writes the copyOrCut snapshot from the current selection, after checking that the selection
	 * matches the copied shape or is one cell and that enough rows and columns remain. Row mode
	 * copies columns 1 to 9 of each row; cell mode passes each copied value through
	 * SubCellPasteValidations.Validate_Field for its target cell. The vectors from getDataVector
	 * are edited in place and each changed row is followed by fireTableRowsUpdated.
	 */
	public void paste() // To Paste selected Column / selected Row /one only cell
	{
		FpuUtil.setClipboard(null);
		data = model.getDataVector();

		/***** Row to Rows / Row to CEll ********/
		if ( /* Check for the selcted area */
		(jTableSubDetails.getSelectedRowCount() == selectedRowCount && jTableSubDetails.getSelectedColumnCount() == selectedColCount) || (jTableSubDetails.getSelectedRowCount() == 1 && jTableSubDetails.getSelectedColumnCount() == 1)) {

			/***** selectedRowCount will hold numbers of rows cuted/copied *****/

			if (selectedRowCount > (model.getRowCount() - jTableSubDetails.getSelectedRow())) {
				// Reached when too few rows remain from the first selected row: 3 copied rows
				// pasted at row 8 of 10 fail because only 10 - 8 = 2 remain.
				FPU.getMessage("Not enough number of rows to paste... ");
				return;
			}

			// In row mode selectedColCount is 0, so this test cannot block; in cell mode 2 copied
			// columns pasted at column 9 fail because only 10 - 9 = 1 remains.
			if (selectedColCount > (model.getColumnCount() - jTableSubDetails.getSelectedColumn())) {
				FPU.getMessage("Not enough number of Columns to paste... ");
				return;
			}

			if (isRowSelected) {
				// getSelectedRow returns the lowest selected index, so pasting starts at the top
				// of the selection.
				int sRow = jTableSubDetails.getSelectedRow();
				System.out.println("selected rows" + sRow);
				Vector fromRow = null;
				Vector toRow = null;

				for (int i = 0; i < selectedData.size(); i++) {
					fromRow = (Vector) selectedData.elementAt(i);
					toRow = (Vector) data.elementAt(sRow + i);
					// Starting at 1 keeps the target row's own serial number in column 0.
					for (int j = 1; j < fromRow.size(); j++) {
						toRow.set(j, fromRow.get(j));
					}
					model.fireTableRowsUpdated(sRow + i, sRow + i);
				}
				if (isCutSelected) {

					// The cut source rows are reset after the copy: combo columns go back to
					// "--Select--" and the others to "". Source rows that were just pasted over are
					// kept.
					for (int i = 0; i < selectedRows.length; i++) {
						// E.g. rows 2 and 3 cut and pasted at row 3: row 3 now holds pasted data
						// and is kept, while row 2 is cleared.
						if (selectedRows[i] >= sRow && selectedRows[i] < sRow + selectedData.size()) {
							continue;
						}
						row = (Vector) data.elementAt(selectedRows[i]);
						// fromRow is the last snapshot row, whose size decides how many columns
						// are cleared from column 1 on.
						for (int k = 1; k < fromRow.size(); k++) {
							if (k != 1 && k != 7 && k != 8 && k != 9) {
								row.set(k, "");
							} else {
								row.set(k, "--Select--");
							}
						}
						model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
					}
				}

			}else {

				/*----- Paste Single Cell / Multiple Cells ----*/

				int sRow = jTableSubDetails.getSelectedRow();
				System.out.println("selected rows" + sRow);
				Vector fromRow = null;
				Vector toRow = null;

				int sCol = jTableSubDetails.getSelectedColumn();
				System.out.println("selected cols" + sCol);
				// Column 0 is the serial number and cannot receive pasted cells.
				if (sCol == 0) {
					FPU.getMessage("You cannot paste here.. ");
					return;
				}
				// Source cells are cleared before the write loop; the snapshot already holds their
				// values, and a target that overlaps the source ends with the pasted value because
				// it is written afterwards.
				if (isCutSelected) {
					System.out.println("selectedRows.length" + selectedRows.length);
					for (int i = 0; i < selectedRows.length; i++) {
						row = (Vector) data.elementAt(selectedRows[i]);
						for (int j = 0; j < selectedCols.length; j++) {
							if (selectedCols[j] != 1 && selectedCols[j] != 7 && selectedCols[j] != 8 && selectedCols[j] != 9) {
								row.set(selectedCols[j], "");
							} else {
								row.set(selectedCols[j], "--Select--");
							}
						}
						model.fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
					}
				}
				// The j-th copied column lands at sCol + j, so copied columns are packed side by
				// side from the selected column even when they were apart: columns 2 and 5 pasted
				// at column 3 land in 3 and 4.
				for (int i = 0; i < selectedData.size(); i++) {
					fromRow = (Vector) selectedData.elementAt(i);
					toRow = (Vector) data.elementAt(sRow + i);
					for (int j = 0; j < selectedCols.length; j++) {

						// Source column 0 is skipped, but j still advances, so the columns after
						// it keep their offsets.
						if (selectedCols[j] > 0) {
							// Validation is done for the target row and column, not the source; a
							// rejected value resets the target to '' or, in combo columns,
							// '--Select--'.
							if (SubCellPasteValidations.Validate_Field(fromRow.get(selectedCols[j]), sRow + i, sCol + j)) {
								System.out.println("The column is" + sCol);
								System.out.println("The value of J is" + j);
								System.out.println(fromRow.get(selectedCols[j]).toString());
								// Values landing in column 2 are upper-cased and trimmed.
								if (sCol + j == 2) {
									toRow.set(sCol + j, fromRow.get(selectedCols[j]).toString().toUpperCase().trim());
								} else {
									toRow.set(sCol + j, fromRow.get(selectedCols[j]));
								}
							} else {
								if (sCol + j != 1 && sCol + j != 7 && sCol + j != 8 && sCol + j != 9) {
									toRow.set(sCol + j, "");
								} else {
									toRow.set(sCol + j, "--Select--");
								}
							}
						}

					}

					model.fireTableRowsUpdated(sRow + i, sRow + i);
				}

			}

			// Cleared only by a paste that got this far, so an early return above leaves a pending
			// cut in place for another try.
			isCutSelected = false;
           
			
			
		} else {
			// E.g. 2 rows by 3 columns copied but 2 by 2 selected: neither the same-shape nor the
			// single-cell case matches.
			FPU.getMessage("Selection Area is not same as cut/copy area..." );
			return;
		}

	}

	/***********************************************************************************
	 * Pastes tab separated clipboard data (copied from Excel) into the table
	 ***********************************************************************************/
	public void pasteXL() {
		// Pastes tab-separated text from FpuUtil.getClipboard at the selected cell. returnXLRows
		// turns blank lines into 'grpuline' marker rows and pads some trailing empty cells; each
		// line is then split on tabs, the column count is taken from the first non-marker line and
		// checked, and every cell goes through SubCellPasteValidations.Validate_Field before
		// setValueAt. A failed size check shows a message before anything is written; a rejected
		// cell asks whether to go on.
		String excelStr = FpuUtil.getClipboard();
		System.out.println("Excel String is: " + excelStr);
		Vector cell_Vector[] = null;
		StringTokenizer getRow = null;
		StringTokenizer getElements = null;
		int rowCnt = 0;
		int colCnt = 0;
		int totalRowCount = 0;
		int totalCol_count = 0;
		int[] columnCnt_perRow = null;
		Vector rowsFrmXL = null;
		int[] Line_Pos = null;
		String newXLStr = "";

		try {
			// A null clipboard string throws NullPointerException here, which the handler at the
			// end reports as 'No data found for paste'.
			if (excelStr.equals(null) || excelStr.trim().equals("")) {
				FPU.getMessage("No data found for Paste.. ");
				return;
			}

			System.out.println("totalLineCnt: " + totalLineCnt);

			// Newline positions feed returnXLRows, which returns the lines rejoined with '\n' and
			// no final newline.
			Line_Pos = returnEachXL_RowPos(excelStr);
			newXLStr = returnXLRows(Line_Pos, excelStr);

			getRow = new StringTokenizer(newXLStr, "\n");
			
			// Counts every line, marker rows included; this count sizes the arrays and is used in
			// the row check below.
			totalRowCount = getRow.countTokens();
			System.out.println("totalRowCount: " + totalRowCount);
			rowsFrmXL = new Vector(totalRowCount);
			cell_Vector = new Vector[totalRowCount];

			for (int i = 0; i < cell_Vector.length; i++)
				cell_Vector[i] = new Vector();

			columnCnt_perRow = new int[totalRowCount];

			while (getRow.hasMoreTokens()) {

				String str = getRow.nextToken();
				System.out.println("str: " + str);
				// StringTokenizer drops empty tokens between two delimiters, so an empty cell
				// before a tab (at the start or between two tabs) is given a space to keep it as a
				// token. For example "a\t\t\tb" becomes "a\t \t \tb", which yields four cells
				// instead of two.
				rowsFrmXL.addElement(str.replaceAll("(?<=^|\t)(?=\t)", " "));

			}

			System.out.println("First rowsFrmXL.size(): " + rowsFrmXL.size());
			// Only the first line that is not a marker sets totalCol_count; marker rows later get
			// that many empty cells, while other lines may have a different count.
			for (int j = 0; j < rowsFrmXL.size(); j++) {
				if (rowsFrmXL.elementAt(j).toString().equals("grpuline")) {
					continue;
				}

				else {

					System.out.println("Inside if (!rowsFrmXL.elementAt(j).toString().equals(grpuline))");
					getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(), "\t");
					totalCol_count = getElements.countTokens();
					System.out.println("totalCol_count: " + totalCol_count);
					break;
				}

			}

			System.out.println("Column count is: " + totalCol_count);
			// At most 9 values per line, matching columns 1 to 9 beside the serial column; a line
			// of 10 values is refused.
			if (totalCol_count > 9) {
				FPU.getMessage("Not enough no of Columns to paste... ");
				return;

			}

			// E.g. 4 lines with row 7 of 10 selected: 10 - 7 = 3 rows remain, so the paste is
			// refused.
			if (totalRowCount > (model.getRowCount() - jTableSubDetails.getSelectedRow())) {
				FPU.getMessage("Not enough no of rows to paste... ");
				return;
			}

			System.out.println("Second rowsFrmXL.size(): " + rowsFrmXL.size());

			for (int j = 0; j < rowsFrmXL.size(); j++) {

				if (rowsFrmXL.elementAt(j).toString().equals("grpuline")) {
					System.out.println("Inside if (rowsFrmXL.elementAt(j).toString().equals(grpuline))");
					// A blank line becomes a row of empty strings, which clears that many cells
					// when pasted.
					columnCnt_perRow[rowCnt] = totalCol_count;
					System.out.println("totalCol_count: " + totalCol_count);
					for (int k = 0; k < totalCol_count; k++) {
						cell_Vector[rowCnt].add(k, "");
					}

				}

				else {
					getElements = new StringTokenizer(rowsFrmXL.elementAt(j).toString(), "\t");
					columnCnt_perRow[rowCnt] = getElements.countTokens();
					for (int i = 0; i < columnCnt_perRow.length; i++) {
						System.out.println("columnCnt_perRow: " + columnCnt_perRow[i]);
					}

					// setSize adds n nulls and each add(colCnt, ...) inserts in front of them, so
					// the tokens fill the first n slots and the nulls move behind: 'a\tb' gives
					// [a, b, null, null]. Only the first columnCnt_perRow entries are read later.
					cell_Vector[rowCnt].setSize(columnCnt_perRow[rowCnt]);
					while (getElements.hasMoreTokens()) {
						cell_Vector[rowCnt].add(colCnt, getElements.nextToken());
						colCnt++;
					}
				}

				colCnt = 0;
				getElements = null;
				rowCnt++;

				System.out.println("Incrementing row count: " + rowCnt);
			}

			for (int i = 0; i < totalRowCount; i++) {

				for (int j = 0; j < columnCnt_perRow[i]; j++) {

					// A cell whose whole text is 'fpu' is pasted as empty.
					if (cell_Vector[i].elementAt(j).equals("fpu")) {
						cell_Vector[i].set(j, "");
					}

				}

			}


			for (int i = 0; i < totalRowCount; i++) {
				// Each line must fit from the selected column: 5 values at column 6 of 10 are
				// refused since 10 - 6 = 4. This uses the column as selected, before the move from
				// 0 to 1 below.
				if ((columnCnt_perRow[i]) > (model.getColumnCount() - jTableSubDetails.getSelectedColumn())) {
					FPU.getMessage("Not enough no of Columns to paste... ");
					return;
				}
			}


			selRow = returnRow();
			selCol = returnColumn();
			// Values may not land in the serial column, so a paste at column 0 starts at column 1.
			if (selCol == 0) {
				selCol = 1;
			}
			/* Pasting the data */
			for (int i = 0; i < totalRowCount; i++) {
				for (int j = 0; j < columnCnt_perRow[i]; j++) {

					if (SubCellPasteValidations.Validate_Field(cell_Vector[i].elementAt(j), selRow + i, selCol + j)) {
						System.out.println("First selCol : " + selCol);
						System.out.println("First selCol + j: " + (selCol + j));
						// Values for column 2 are upper-cased before being set.
						if (selCol + j == 2) {
							model.setValueAt((cell_Vector[i].elementAt(j).toString().toUpperCase()), (selRow + i), (selCol + j));
						} else {
							System.out.println("cell_Vector[i].elementAt(j)" + cell_Vector[i].elementAt(j));
							model.setValueAt(cell_Vector[i].elementAt(j), (selRow + i), (selCol + j));
						}

					} else {
						System.out.println("Second selCol : " + selCol);
						System.out.println("Second selCol + j: " + (selCol + j));
						// A rejected value resets its cell to '' or, in combo columns 1, 7, 8 and
						// 9, to '--Select--' before the question.
						if ((selCol + j) != 1 && (selCol + j) != 7 && (selCol + j) != 8 && (selCol + j) != 9) {
							model.setValueAt("", (selRow + i), (selCol + j));
						} else {
							model.setValueAt("--Select--", (selRow + i), (selCol + j));

						}
						int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, "Continue with paste");

						// Only No stops the paste, leaving the cells already written in place;
						// Yes, Cancel or closing the dialog go on with the next cell.
						if (answer == JOptionPane.NO_OPTION) {
							return;
						}
					}

				}
			}

		} catch (ArrayIndexOutOfBoundsException e) {
			// Index errors while walking the cell vectors end the paste with this message; rows
			// already written stay changed.
			FPU.getMessage("Selection item out of bound.. ");
			return;
		} catch (OutOfMemoryError e) {
			// Memory errors and any other exception end the paste with no message.
			return;
		} catch (NullPointerException e) {
			FPU.getMessage("No data found for paste");
			return;
		} catch (Exception e) {
			return;
		}
	}

	/*
	 * method to return each XL_Row position
	 */
	public int[] returnEachXL_RowPos(String excelStr) {
		// Returns the index of each '\n' in order and sets totalLineCnt to their count; e.g.
		// 'a\nb\n' gives [1, 3]. Text without a newline gives an empty array. Any exception gives
		// null.
		try {
			int prvs_caretPos = 0;
			int nxt_caretPos = 0;

			int[] LinePos = null;

			totalLineCnt = 0;
			int i = 0;
			// First pass only counts, to size the array; the second pass below fills it.
			while ((nxt_caretPos = excelStr.indexOf("\n", prvs_caretPos)) >= 0) {
				prvs_caretPos = nxt_caretPos + 1;
				totalLineCnt++;
			}

			LinePos = new int[totalLineCnt];
			prvs_caretPos = 0;
			nxt_caretPos = 0;
			int lastCaretPos = excelStr.lastIndexOf("\n");
			if (lastCaretPos == -1) {
				return LinePos;
			}

			// The first newline is stored before the loop, which then runs while the search start
			// has not passed the last newline, so exactly totalLineCnt slots are filled.
			nxt_caretPos = excelStr.indexOf("\n", prvs_caretPos);
			LinePos[i] = nxt_caretPos;
			prvs_caretPos = nxt_caretPos + 1;
			i++;

			while (prvs_caretPos <= lastCaretPos) {
				nxt_caretPos = excelStr.indexOf("\n", prvs_caretPos);
				LinePos[i] = nxt_caretPos;
				prvs_caretPos = nxt_caretPos + 1;
				i++;
			}
			return LinePos;

		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		} catch (Exception e1) {
			return null;
		}
	}

	/*
	 * returnXLRows : to return XL_row Af checking Tab posn in eah row on a rowpos
	 * ref arrary
	 */
	public String returnXLRows(int[] RowPos, String excelRow) {

		// Puts a space into each empty line so it survives tokenising, marks blank lines as
		// 'grpuline', passes every other line through returnXLStr and joins the result with '\n',
		// dropping the final one. Resets the counters that returnXLStr carries across rows.
		// Returns null if any step throws.
		String subStr1_Line = "";
		String subStr2_Line = "";
		String emptyStr_Line = " ";
		String ExcelStr = excelRow;
		String New_XL_Str = "";
		recursiveCount = 0;
		adjacentTabCount = 0;
		int[] tabPos = null;
		int last_Slash_n_Pos = 0;
		try {
			// An empty line (a newline first, or two newlines in a row) is given a space, so that
			// the tokenizer below keeps it and it is marked as a blank row. Each space moves the
			// later newlines one place on.
			if (RowPos.length > 0 && RowPos[0] == 0) {
				ExcelStr = emptyStr_Line + ExcelStr;
			}
			for (int i = 0; i < RowPos.length && (i + 1) < RowPos.length; i++) {

				if (RowPos[i + 1] == (RowPos[i] + 1)) {

					// ExcelStr.length() - excelRow.length() is the number of spaces inserted so
					// far, which shifts later positions; for 'a\n\nb' RowPos is [1, 2], insertPos
					// is 2 and the text becomes 'a\n \nb'.
					int insertPos = RowPos[i + 1] + ExcelStr.length() - excelRow.length();
					subStr1_Line = ExcelStr.substring(0, insertPos);
					subStr2_Line = ExcelStr.substring(insertPos, ExcelStr.length());
					ExcelStr = subStr1_Line + emptyStr_Line + subStr2_Line;
				}

			}

			// The '\n' tokenizer skips empty lines, which is why the spaces were needed; a
			// space-only line then trims to blank and is marked below.
			StringTokenizer rowTokens = new StringTokenizer(ExcelStr, "\n");
			Vector xlRows = new Vector(rowTokens.countTokens());

			while (rowTokens.hasMoreTokens()) {
				xlRows.addElement(rowTokens.nextToken());
			}

			// Blank lines are marked so that they are pasted as empty rows
			for (int j = 0; j < xlRows.size(); j++) {
				if (xlRows.elementAt(j).toString().trim().equals("")) {
					xlRows.set(j, "grpuline");
				}
			}

			// Marker lines go through as they are; for the others the tab positions are found
			// first and handed to returnXLStr with the line.
			for (int j = 0; j < xlRows.size(); j++) {

				if (xlRows.elementAt(j).toString().equals("grpuline")) {
					New_XL_Str = New_XL_Str + xlRows.elementAt(j).toString() + "\n";
				} else {
					tabPos = getTABSpaceArr(xlRows.elementAt(j).toString());
					New_XL_Str = New_XL_Str + returnXLStr(tabPos, xlRows.elementAt(j).toString()) + "\n";
				}
			}

			// Removes the '\n' appended after the last line.
			last_Slash_n_Pos = New_XL_Str.lastIndexOf("\n");
			return (New_XL_Str.substring(0, last_Slash_n_Pos));
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}

	}

	// Returns the positions of all TAB characters in the given row
	public int[] getTABSpaceArr(String excelStr) {
		// Fills an array with the index of each tab, e.g. 'x\ty\t' gives [1, 3], and sets totalCnt
		// to its length; a row with no tab still gets a one-slot array holding 0.
		try {
			int prvs_caretPos = 0;
			int nxt_caretPos = 0;
			int[] tabPos = null;
			totalCnt = 0;
			int i = 0;

			int chkOnlyOneElemnt = excelStr.indexOf("\t", prvs_caretPos);

			if (chkOnlyOneElemnt >= 0) {
				while ((nxt_caretPos = excelStr.indexOf("\t", prvs_caretPos)) >= 0) {
					prvs_caretPos = nxt_caretPos + 1;
					totalCnt++;
				}
			} else {
				totalCnt = 1;
			}
			tabPos = new int[totalCnt];
			prvs_caretPos = 0;
			nxt_caretPos = 0;
			int lastCaretPos = excelStr.lastIndexOf("\t");
			if (lastCaretPos == -1) {
				return tabPos;
			}

			nxt_caretPos = 0;
			prvs_caretPos = 0;

			while ((nxt_caretPos = excelStr.indexOf("\t", prvs_caretPos)) >= 0) {
				tabPos[i] = nxt_caretPos;
				prvs_caretPos = nxt_caretPos + 1;
				i++;
			}

			return tabPos;
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		} catch (Exception e1) {
			return null;
		}

	}

	// Normalises the TAB separators of one row, recursing over consecutive TABs
	public String returnXLStr(int[] tabArr, String excelStr)
	{
		// The only change this can make is adding a tab just before the last tab when nothing but
		// blanks follows it, once the checks at the top let the row through: 'a\t' becomes
		// 'a\t\t', which pasteXL turns into 'a\t \t', two cells. The two recursive branches insert
		// the empty emptyStr, so they keep the text and only move recursiveCount on; at most one
		// tab is added per row.
		String subStr1 = "";
		String subStr2 = "";
		String emptyStr = "";
		String ExcelStr = excelStr;

		// i starts from recursiveCount, so a recursive call resumes at the tab after the one its
		// caller handled.
		int i = recursiveCount;
		
		try {
			StringTokenizer chkCount = new StringTokenizer(ExcelStr, "\t");
			// A row that already splits into 11 cells, or that has no tab (getTABSpaceArr then
			// gives a 0 that is not a tab), is returned unchanged.
			if (chkCount.countTokens() == 11 || ExcelStr.indexOf("\t") == -1) {
				return ExcelStr;
			}
			
			// Counts neighbouring tab pairs, e.g. 'a\t\tb' has tabs [1, 2] and adds one.
			for (int j = 0; j < (tabArr.length - 1); j++) {
				int k = j + 1;
				if (tabArr[k] == (tabArr[j] + 1)) {
					// adjacentTabCount is a field that only returnXLRows resets, so the count of adjacent
					// tab pairs carries over between the rows of one paste.
					adjacentTabCount++;
				}
			}

			// With no adjacent tabs counted so far, a row whose first tab is not at index 0 and is
			// followed by non-blank text is returned unchanged, e.g. 'a\tb\t'.
			if (adjacentTabCount == 0) {
				if (tabArr[0] != 0) {
					if (!(ExcelStr.substring(tabArr[0] + 1, ExcelStr.length()).trim().equals(""))) {
						return ExcelStr;
					}
				}
			}

			while (recursiveCount < tabArr.length && ((i + 1) <= tabArr.length)) {

				// At the last tab: if only blanks follow it, a second tab is put in front of it.
				// The double increment moves recursiveCount past the array so the loop ends.
				if ((i + 1) == tabArr.length) {

					subStr1 = ExcelStr.substring(0, tabArr[i]);
					subStr2 = ExcelStr.substring(tabArr[i], ExcelStr.length());
					if (ExcelStr.substring(tabArr[i] + 1, ExcelStr.length()).trim().equals("")) {
						ExcelStr = subStr1 + "\t" + emptyStr + subStr2;
					}
					recursiveCount++;
					recursiveCount++;
					i = recursiveCount;
					break;
				} else if (tabArr[i] == 0) {

					// emptyStr is empty, so the text is unchanged; the rescan and the recursive
					// call only move on past this tab.
					subStr1 = emptyStr;
					subStr2 = ExcelStr.substring(tabArr[i], ExcelStr.length());
					ExcelStr = subStr1 + subStr2;
					tabArr = getTABSpaceArr(ExcelStr);
					recursiveCount++;
					i = recursiveCount;
					ExcelStr = returnXLStr(tabArr, ExcelStr);
					break;
				} else if (tabArr[i + 1] == (tabArr[i] + 1)) {

					// As above for two neighbouring tabs: the text stays as it is and the
					// recursive call carries on from the next tab. The empty cell between them is
					// kept later by the space insertion in pasteXL.
					subStr1 = ExcelStr.substring(0, tabArr[i + 1]);
					subStr2 = ExcelStr.substring(tabArr[i + 1], ExcelStr.length());
					ExcelStr = subStr1 + emptyStr + subStr2;
					tabArr = getTABSpaceArr(ExcelStr);
					recursiveCount++;
					i = recursiveCount;
					ExcelStr = returnXLStr(tabArr, ExcelStr);
					break;

				} else {
					recursiveCount++;
					i = recursiveCount;
				}
			}
			// Reset so the next row starts from its first tab; the early returns above leave the
			// counter as it was.
			recursiveCount = 0;
			return ExcelStr;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**************************************************************************************************************************
	 * Description : Clear the Selected Cells / Rows
	 *************************************************************************************************************************/

	public void deleteCell() 
	{
		// Clears the selected cells. With column 0 as the first selected column, columns 1 to 9 of
		// every selected row are cleared; otherwise as many columns as are selected, from the
		// first selected one, are cleared in each selected row. Cleared combo columns 1, 7, 8 and
		// 9 get '--Select--', the rest ''. Exceptions are swallowed, so a failure leaves rows
		// partly cleared with no message.
		deleteFlag = true;
		try {
			if(jTableSubDetails.getSelectedRowCount()>=1){
				// Fills selectedData with one entry per selected row, which bounds the loop in the
				// cell branch; it also clears isCutSelected, so a pending cut no longer clears its
				// source.
				copyOrCut(false);
				int rowDeleted[] = jTableSubDetails.getSelectedRows();
				int ColDeleted[] = jTableSubDetails.getSelectedColumns();
				int selCol = jTableSubDetails.getSelectedColumn();
				// getSelectedColumn is the lowest selected column, so this branch needs column 0
				// itself in the selection.
				if(selCol == 0){
				for (int i = 0; i < rowDeleted.length; i++) {
					for (int j = 1; j < jTableSubDetails.getColumnCount(); j++) {
						model.setValueAt("", rowDeleted[i], j);
						// Every column is first set to '' and the combo columns then to
						// '--Select--'.
						if (j == 1 || j == 7 || j == 8 || j == 9) {
							model.setValueAt("--Select--", rowDeleted[i], j);
						}
					}
					model.fireTableRowsUpdated(rowDeleted[i], rowDeleted[i]);
				}
				}else{
					for(int i=0;i < selectedData.size() ; i++){
						// Counts columns on from selCol: columns 3 to 5 selected give selCol 3 and
						// three columns, so 3, 4 and 5 are cleared.
						for(int j=selCol;j < ColDeleted.length + selCol ; j++){
							if(j!=0){
								model.setValueAt("", rowDeleted[i], j);
								if (j == 1 || j == 7 || j == 8 || j == 9) {
									model.setValueAt("--Select--", rowDeleted[i], j);
								}
							}
						}
						model.fireTableRowsUpdated(rowDeleted[i], rowDeleted[i]);
					}
				}
			}
			// The snapshot is emptied, so after a delete paste has nothing to write until the next
			// copy or cut.
			selectedData.clear();
			
		}catch(NullPointerException e){
		}catch (Exception e1) {
			
		}

	}

	/**************************************************************************************************************************
	 * Description : Set focus to a particular Row & Column
	 *************************************************************************************************************************/
	public void setFocus()//Cursor focus to cell loc
	{
		// Does nothing until saveFocus has stored a cell.
		if (selColFocus >= 0 && selRowFocus >= 0) {
			if (selRowFocus < jTableSubDetails.getRowCount() && selColFocus < jTableSubDetails.getColumnCount()) { // Not informed to user about the unavailibilty of row
				jTableSubDetails.changeSelection(selRowFocus, selColFocus, false, false);
				jTableSubDetails.requestFocus();
	
			} else { // InValid location...
				
				// If the stored cell lies outside the current table size, focus goes to whatever
				// component sits at (0, 0) of the table instead.
				jTableSubDetails.getComponentAt(0, 0).requestFocus();
				
			}
		}
	}

	/**************************************************************************************************************************
	 * Description : Saving the cursor location
	 *************************************************************************************************************************/
	public void saveFocus() //stores current selected cell focus
	{
		// Stores the first selected row and column for setFocus; both are -1 when nothing is
		// selected, which leaves setFocus inactive.
		selColFocus = jTableSubDetails.getSelectedColumn();
		selRowFocus = jTableSubDetails.getSelectedRow();
	}

	/*
	 * Finding total No of DDOs entered in Subscriber
	 */	
	public void findDDOs( int[] filledRws) {
		// Rebuilds TotCtlAmt1, TotCtlAmt2, MapDDOAmt and susc_number from the table. Rows are
		// tested by index i, but their values are read from row filledRws[i], so filledRws must
		// hold a valid row index at each position whose row has a type in column 1.
		String DDO = "";
		DDOCount = 0;
		BigDecimal subAmt1 = new BigDecimal("0");
		BigDecimal subAmt2 = new BigDecimal("0");
		BigDecimal ddoAmt1 = new BigDecimal("0");
		BigDecimal ddoAmt2 = new BigDecimal("0");
		int subCnt = 0;
		TotCtlAmt1 = new BigDecimal("0");
		TotCtlAmt2 = new BigDecimal("0");
		MapDDOAmt.clear();
		int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
		System.out.println("Inside SUBPANEL filledNO:"+filledNo);
		int rowCount = model.getRowCount();
		System.out.println("t is"+rowCount);
		System.out.println("filledRws.length="+filledRws.length);
		// Leaves susc_number at 0 before the count below.
		for(int i=0;i<rowCount;i++){
			susc_number = 0;
		}
		// susc_number counts rows whose column 1 is neither blank nor "--Select--". Rows without a
		// type in column 1 have that cell reset to "--Select--".
		for (int i = 0; i < rowCount; i++) {
			if (model.getValueAt(i, 1) != null && !model.getValueAt(i, 1).toString().trim().equals("") && !model.getValueAt(i, 1).toString().trim().equals("--Select--")) {
				susc_number ++;
				if (model.getValueAt(filledRws[i], 1) != null && !model.getValueAt(filledRws[i], 1).toString().trim().equals("")) {
					DDO = (String)model.getValueAt(filledRws[i], 1);
					subAmt1 = new BigDecimal("0");
					subAmt2 = new BigDecimal("0");
					// Columns 4 and 5 must hold String values. Only values that isCorrectAmt
					// accepts are added; others, such as free-text remarks, add nothing.
					if (model.getValueAt(filledRws[i], 4) != null && isCorrectAmt((String)model.getValueAt(filledRws[i], 4))) {
						TotCtlAmt1 = TotCtlAmt1.add(new BigDecimal((String)model.getValueAt(filledRws[i], 4)));
						subAmt1 = subAmt1.add(new BigDecimal((String)model.getValueAt(filledRws[i], 4)));
					}
					if (model.getValueAt(filledRws[i], 5) != null && isCorrectAmt((String)model.getValueAt(filledRws[i], 5))) {
						TotCtlAmt2 = TotCtlAmt2.add(new BigDecimal((String)model.getValueAt(filledRws[i], 5)));
						subAmt2 = subAmt2.add(new BigDecimal((String)model.getValueAt(filledRws[i], 5)));
					}
					// Values per key have the form sum1^sum2^count. E.g. two rows of type X with
					// column 4 '10.50' and '2' and column 5 '' and '3' store '10.50^0^1' and then
					// '12.50^3^2', while TotCtlAmt1 becomes 12.50 and TotCtlAmt2 3.
					if (MapDDOAmt.containsKey(DDO)) {
						String ddoInfo = (String)MapDDOAmt.get(DDO);
						StringTokenizer infoTok = new StringTokenizer(ddoInfo, "^");
						// A stored value that does not split into three parts is left as it is and
						// this row is not added to it.
						if(infoTok.countTokens() == 3){
							ddoAmt1 = new BigDecimal(infoTok.nextToken());
							ddoAmt1 = ddoAmt1.add(subAmt1);
							ddoAmt2 = new BigDecimal(infoTok.nextToken());
							ddoAmt2 = ddoAmt2.add(subAmt2);
							subCnt = Integer.parseInt(infoTok.nextToken());
							subCnt++;
							MapDDOAmt.put(DDO, ddoAmt1.toString() + "^" + ddoAmt2.toString() + "^" + subCnt);
						}
					} else {
						MapDDOAmt.put(DDO, subAmt1.toString() + "^" + subAmt2.toString() + "^" + 1);
					}
				}
			} else {
				model.setValueAt("--Select--", i, 1);
			}
		}
	}

	/**************************************************************************************************************************
	 * Description : Remember the Error Cell position
	 *************************************************************************************************************************/

	public void setErrorAt(int row, int col) 
	{
		// Moves the current error cell into prevErrRow and prevErrCol before storing the new one.
		System.out.println("Row & Column are: " + row + " " + col);
		prevErrRow = errRow;
		prevErrCol = errCol;
		errRow = row;
		errCol = col;

		System.out.println("come here1..");
		if (prevErrRow != -1 && prevErrCol != -1) {
			System.out.println("come here2..");
			System.out.println("come here3..");
		}
		System.out.println("come here4..");
	}

	public void setNoErrorAt(int row, int col) 
	{
		// Clears the error only when the given cell is the one recorded; any other cell leaves it.
		if (errRow == row && errCol == col) {
			errRow = -1;
			errCol = -1;
		}
	}

	//Validate Tan for Masters Panel
	public boolean validate_TAN(Object tabval, String Typ, int tabrow, int tabcol) {
		// Checks only when Typ is 'O' after trimming: null or a value checkTan rejects shows a
		// message, records the error through FPU.fpu and returns false. Any other Typ, or a valid
		// TAN, clears the error for that cell through FPU.fpu and returns true.
		String tan = "";
		boolean tanInvalid = true;
		// The column argument is replaced, so messages and error marks go to column 1 whatever the
		// caller passed; the other validate_ methods fix their column the same way.
		tabcol = 1;
		if (Typ.trim().equals("O")) {
			if (tabval == null) {
				pointToCell("TAN must Not be NULL", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow, tabcol);
				return false;
			}
			tan = tabval.toString().trim();
			tanInvalid = checkTan(tan);
			if (tanInvalid) {
				pointToCell("Invalid TAN", tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow, tabcol);
				return false;
			}
		}
		FPU.fpu.setNoErrorAt(tabrow, tabcol);

		return true;
	}

	/**************************************************************************
	 * Method : Validate_PRAN Desc : Validating PRAN in T-1
	 *************************************************************************/

	public boolean validate_PRAN(Object tabval, int tabrow, int tabcol) {
		// Null, blank or a value checkPRAN rejects fails with a message and an error mark in
		// column 2; on success any recorded error is left as it is, unlike validate_TAN.
		String pran = "";
		String Err1 = "Invalid PRAN";
		String Err2 = "PRAN must Not be NULL";
		tabcol = 2;
		if (tabval == null || tabval.toString().trim().equals("")) {
			pointToCell(Err2, tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}
		pran = tabval.toString().trim();
		if (!checkPRAN(pran)) {
			pointToCell(Err1, tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}
		return true;
	}

	/**************************************************************************
	 * Method : Validate_ContAmt Desc : Validating Cont.Amounts
	 *************************************************************************/
	public boolean validate_ContAmt(Object tabval, int tabrow, int tabcol, int tier) {
		// For any tier but 2 the value must pass isCorrectAmt; for tier 2 it must be blank, so
		// '100' there fails with the tier-2 message. A null value throws NullPointerException.
		// Errors go to column 5.
		String Err1 = "Invalid Amount";
		String Err2 = "Invalid Tier2 Amount";
		tabcol = 5;
		if (tier != 2) {
			if (!isCorrectAmt(tabval.toString())) {
				pointToCell(Err1, tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow, tabcol);
				return false;
			}

		} else if (tabval.toString().trim() != null && !tabval.toString().trim().equals("")) {
			pointToCell(Err2, tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}
		return true;
	}

	/**************************************************************************
	 * Method : Validate_PayMonth, validate_PayYear,
	 * validate_ContType Desc : Validating Cont Details for every subscriber
	 *************************************************************************/
	public boolean validate_PayMonth(Object tabval, int tabrow, int tabcol) {
		// Blank or the '--Select--' placeholder fails and any other text passes; errors go to
		// column 6, and a null value throws.
		String Err1 = "Invalid Pay Month";
		tabcol = 6;
		if (tabval.toString().trim() == null || tabval.toString().trim().equals("") || tabval.toString().trim().equals("--Select--")) {
			pointToCell(Err1, tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}

		return true;
	}

	/**
	 * Same rule as validate_PayMonth, with errors in column 7.
	 */
	public boolean validate_PayYear(Object tabval, int tabrow, int tabcol) {
		String Err1 = "Invalid Pay Year";
		tabcol = 7;
		if (tabval.toString().trim() == null || tabval.toString().trim().equals("") || tabval.toString().trim().equals("--Select--")) {
			pointToCell(Err1, tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}

		return true;
	}

	public boolean validate_ContType(Object tabval, int tabrow, int tabcol) {
		String Err1 = "Invalid Contribution Type";
		tabcol = 8;
		// Only 'REGULAR' or 'ARREARS', in that exact case after trimming, pass; errors go to
		// column 8.
		if (tabval.toString().trim() == null || !(tabval.toString().trim().equals("REGULAR") || tabval.toString().trim().equals("ARREARS"))) {
			pointToCell(Err1, tabrow, tabcol);
			FPU.fpu.setErrorAt(tabrow, tabcol);
			return false;
		}
		return true;
	}

	public boolean validate_Remarks(Object tabval, int tabrow, int tabcol, Object contType) {
		String Err1 = "Remarks Column cannot be empty";
		tabcol = 9;
		System.out.println("Contribution Type is: " + contType.toString());
		// Remarks are required only for contribution type 'ARREARS'; for other types any text
		// passes. Errors go to column 9.
		if (contType.toString() != null && contType.toString().trim().equals("ARREARS")) {
			if (tabval.toString().trim() == null || tabval.toString().trim().equals("")) {
				pointToCell(Err1, tabrow, tabcol);
				FPU.fpu.setErrorAt(tabrow, tabcol);
				return false;
			}
		}

		return true;
	}

	public void pointToCell(String msg, int tabrow, int tabcol) {
		// The row is shown 1-based and the column as given. The scroll target is one row less, and
		// scrollToVisible adds it back when setting errRow: tabrow 4 shows 'row : 5', scrolls with
		// rowIndex 3 and leaves errRow at 4.
		String message = msg + " at row : " + (tabrow + 1) + " and col : " + tabcol;
		FPU.TabFPU.setSelectedIndex(1);
		FPU.getMessage(message);
		scrollToVisible(jTableSubDetails, tabrow - 1, tabcol);

	}

	/**************************************************************************
	 * Description : Automatic Roller : Whenever Validation fails, this will
	 * point that particular error cell
	 *************************************************************************/
	public void scrollToVisible(JTable table, int rowIndex, int vColIndex) 
	{

		// Scrolls in two steps: first to a rectangle far above and left of the table, which brings
		// the view to its top-left corner, then to an estimated cell position. Columns below 7 are
		// placed at 77 pixels each and rows at 20.25; columns 7 and up use an x far to the right
		// so the view goes to its right end. E.g. row 3, column 2 aims at about (154, 60.75), less
		// the view position saved at setup.
		try {
			rect.setFrame(-1000000, -1000000, -3, -3);
			viewport.scrollRectToVisible(rect);

			if (vColIndex < 7) {
				rect.setFrame(vColIndex * 77, rowIndex * 20.25, -3, -3);
			} else {
				rect.setFrame(vColIndex * 100000, rowIndex * 20.25, -3, -3);
			}

			rect.setLocation(rect.x - pt.x, rect.y - pt.y);
			viewport.scrollRectToVisible(rect);
			// Records the cell as the current error, with the row raised by one to undo the offset
			// from pointToCell.
			errRow = rowIndex + 1;
			errCol = vColIndex;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*********************************************************************************************************************************************************************************
	 * Description : Validation of TAN format (returns true when the TAN is invalid)
	 ********************************************************************************************************************************************************************************/
	public boolean checkTan(String tan) {
		// Returns true when the TAN is invalid, the reverse of the other check methods. After
		// upper-casing it needs 10 characters: the first three listed in FPUConstants.TBAF_TAN_RCC
		// and within A to Z, the fourth a letter A to Z or a digit, the fifth to ninth digits, and
		// the tenth a letter set by those five digits mod 7.
		tan = tan.toUpperCase();
		if (tan.trim() == "tan") {
			return false;
		}
		// The trimmed length decides, but the substrings below index the untrimmed text.
		if (tan.trim().length() != 10) {
			return true;
		}
		String subtan = tan.substring(0, 3);
		String midSubtan = tan.substring(4, 9);

		String endSubtan = tan.substring(9, 10);
		int rccFlag = 0;
		for (int rccIndex = 0; rccIndex < FPUConstants.TBAF_TAN_RCC.length; rccIndex++) {
			if (subtan.equals(FPUConstants.TBAF_TAN_RCC[rccIndex])) {
				rccFlag = 1;
				break;
			}
		}
		if (rccFlag == 0) {
			return true;
		}
		for (int i = 0; i < 3; i++) {

			// Codes 65 to 90 are 'A' to 'Z'.
			if (!((subtan.charAt(i) > 64) && (subtan.charAt(i) < 91))) {
				return true;
			}
		}

		if (!(Character.isLetterOrDigit(tan.charAt(3)))) {
			return true;
		}
		if (Character.isLetter(tan.charAt(3))) {
			if (!((tan.charAt(3) > 64) && (tan.charAt(3) < 91))) {
				return true;
			}
		}
		for (int i = 0; i < 5; i++) {
			// Codes 48 to 57 are '0' to '9'.
			if (!((midSubtan.charAt(i) > 47) && (midSubtan.charAt(i) < 58))) {
				return true;
			}
		}

		// Remainders 0 to 6 call for 'A' to 'G'; e.g. digits 12345 give 12345 % 7 = 4, so the
		// tenth character must be 'E'.
		int checkBit = Integer.parseInt(midSubtan) % 7;
		if (checkBit == 0 && endSubtan.charAt(0) != 'A') {
			return true;

		} else if (checkBit == 1 && endSubtan.charAt(0) != 'B') {
			return true;
		}

		else if (checkBit == 2 && endSubtan.charAt(0) != 'C') {
			return true;
		} else if (checkBit == 3 && endSubtan.charAt(0) != 'D') {
			return true;
		} else if (checkBit == 4 && endSubtan.charAt(0) != 'E') {
			return true;
		} else if (checkBit == 5 && endSubtan.charAt(0) != 'F') {
			return true;
		} else if (checkBit == 6 && endSubtan.charAt(0) != 'G') {
			return true;
		}

		return false;
	}

	/*********************************************************************************************************************************************************************************
	 * Description : Validation of PRAN format
	 ********************************************************************************************************************************************************************************/

	public boolean checkPRAN(String pran) {
		// Needs exactly 12 characters after trimming and then a pass from
		// NCRMod11Algorithm.isValidNumber, which receives the untrimmed value.
		if (pran.trim().length() != 12) {
			return false;
		}
		if (!NCRMod11Algorithm.isValidNumber(pran)) {
			return false;
		}
		return true;
	}

	/*********************************************************************************************************************************************************************************
	 * Date format (dd/MM/yyyy)
	 ********************************************************************************************************************************************************************************/
	/**Date on or before current system date */
	public boolean checkDate(String date) {
		int year;
		// Requires exactly 10 characters and a year from index 6 between 2000 and 9999, then a
		// strict dd/MM/yyyy parse, so '31/02/2020' fails instead of rolling over into March and
		// '15/08/1999' fails on the year.
		if (date.length() != 10) {
			return false;
		}

		int startYear = 2000;
		int endYear = 9999;
		year = 0;

		String yearEntered = date.substring(6);

		try {
			year = Integer.parseInt(yearEntered);
		} catch (NumberFormatException nfe) {
			return false;
		}
		if ((year < startYear) || (year > endYear)) {
			return false;
		}

		SimpleDateFormat sdf4 = new SimpleDateFormat();
		Date sysdate = new Date();

		sdf4.applyPattern("dd/MM/yyyy");
		sdf4.setLenient(false);
		try {
			System.out.println("Date:" + sdf4.parse(date).toString());
			// The parsed date is at midnight, so today's date is not after the current time and
			// passes; any later date fails.
			if (sdf4.parse(date).compareTo(sysdate) <= 0) {
				return true;
			} else {
				System.out.println("SYSDATE" + sysdate);
				return false;
			}

		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	/*********************************************************************************************************************************************************************************
	 * Method : checkEntity
	 ********************************************************************************************************************************************************************************/
	/*
	 * Entity ID: alphanumeric only, Max length = 12.
	 */
	public boolean checkEntity(String field) {
		// Allows up to 12 characters after trimming, but the loop checks the untrimmed text, so
		// any space fails; only ASCII letters and digits pass, and an empty string passes.
		if (field.trim().length() > 12) {
			return false;
		}
		for (int i = 0; i < field.length(); i++) {
			if (!((field.charAt(i) > 47) && (field.charAt(i) < 58)) && !((field.charAt(i) > 64) && (field.charAt(i) < 91)) && !((field.charAt(i) > 96) && (field.charAt(i) < 123))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Length of narration cannot be greater than 255 characters
	 */
	public boolean checkRemarks(String remarks) {
		// Any text up to 255 characters after trimming passes, empty included.
		if (remarks.trim().length() > 255) {
			return false;
		}
		return true;
	}

	/*********************************************************************************************************************************************************************************
	 * Method : checkAckNo
	 ********************************************************************************************************************************************************************************/
	/*
	 * Acknowledgment number should be 17 digit in length; an empty value is accepted
	 */
	public boolean checkAckNo(String ackno) {
		System.out.println(ackno);
		// Only the exact empty string counts as empty; ' ' trims to length 0 and fails the length
		// test.
		if ("".equals(ackno)) {
			return true;
		}
		if (ackno.trim().length() != 17) {
			System.out.println("Inside length");
			return false;
		}
		// Digits are checked on the untrimmed text, so 17 digits with a trailing space fail here
		// even though the trimmed length matched.
		for (int i = 0; i < ackno.length(); i++) {
			if (((ackno.charAt(i)) <= 47) || ((ackno.charAt(i)) >= 58)) {
				System.out.println("inside ascii failure");
				return false;
			}
		}
		return true;
	}

	/*********************************************************************************************************************************************************************************
	 * Method : checkTokenNo
	 ********************************************************************************************************************************************************************************/
	/*
	 * Token numbers should be 8 digit in length; an empty value is accepted
	 */
	public boolean checkTokenNo(String tokenNo) {
		// Same rules as checkAckNo with 8 digits: '' and '12345678' pass, '12345678 ' fails on the
		// space and '1234567' on the length.
		if ("".equals(tokenNo)) {
			return true;
		}
		System.out.println(tokenNo.trim().length());
		if ((tokenNo.trim().length() != 8)) {
			return false;
		}
		for (int i = 0; i < tokenNo.length(); i++) {
			if (((tokenNo.charAt(i)) <= 47) || ((tokenNo.charAt(i)) >= 58)) {
				return false;
			}
		}
		return true;
	}

	/************************************************************************************************************************/
	/**                           DESCRIPTION: VALIDATION OF A NON-NEGATIVE AMOUNT STRING
	 **/
	/************************************************************************************************************************/

	public boolean isCorrectAmt(String field) 
	{
		// Accepts digits with an optional point and one or two decimals, with no sign or spaces:
		// '5', '5.5', '5.55' and '.5' pass; '5.', '5.555', '-5', '5 ' and blank fail.
		if ((field.trim() == "" || field.trim().length() == 0)) {
			return false;
		} else {
			for (int i = 0; i < field.length(); i++) {
				if (((field.charAt(i) > 47) && (field.charAt(i) < 58)) || field.charAt(i) == '.') {
					if (field.charAt(i) == '.') {
						boolean flag = true;
						try {
							// Any character three places after the point fails the amount, e.g.
							// '1.234'.
							if ((field.charAt(i + 3) > 47) || (field.charAt(i + 3) < 58)) {
								flag = false;
							}
						} catch (Exception e) {
							flag = true;
						}
						try {
							// One or two decimal digits: the first must be a digit, and so must a
							// second one if there is one.
							if (flag && (!((field.charAt(i + 1) > 47) && (field.charAt(i + 1) < 58)) || (i + 2 < field.length() && !((field.charAt(i + 2) > 47) && (field.charAt(i + 2) < 58))))) {
								flag = false;
							}
						} catch (Exception e) {
							flag = false;
						}
						// The result is decided at the first point, so the parse below is reached
						// only by strings made of digits alone.
						return flag;
					}
				} else {

					return false;

				}
			}
			try {
				if (!(Float.parseFloat(field.trim()) < 0.0f)) {
					return true;
				}
				return false;
			} catch (NumberFormatException nfe) {

				return false;
			}
		}

	}

	/************************************************************************************************************************
	 * DESCRIPTION: VALIDATION OF THE SCANNED FILE NAME (max 25 characters, must contain an extension)
	 ***********************************************************************************************************************/
	public boolean checkFileName(String scannedFileName) 
	{
		// Up to 25 characters after trimming and at least one '.' anywhere: 'scan.pdf' and '.pdf'
		// pass, 'scan' fails.
		if (scannedFileName.trim().length() > 25) {
			return false;
		}

		if((scannedFileName.trim().indexOf('.')) == -1)
		{
			return false;
		}
		return true;
	}
}

/*
 * Runs a modal Find and Replace dialog over a JTable and its DefaultTableModel. The first Find
 * Next for a given text scans the table and stores the matching cells in pos_Found, with count as
 * their number, then selects the first. It scans from column 1 onward, or only the selected cells
 * when more than one row or column is selected. Later presses step FindIndex through the stored
 * cells and wrap back to the start. Replace rewrites one matching cell, either its whole value or
 * the matched part, after a per-column check from SubCellPasteValidations that clears the cell
 * when it fails; Replace All rewrites the stored matches in one pass, so both depend on a list
 * built by Find Next first. count, FindIndex, isFindClk, isSelArea, FindRow and FindCol are
 * static, so every instance shares them; the constructor and Close reset them, among other places.
 */
package com.jalbenix.dms.util;

import com.jalbenix.dms.celleditor.SubCellPasteValidations;
import com.ralrizo.FPU;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

/**
 * The dialog's state is split between per-instance fields (widgets, pos_Found, prev_FindData) and
 * static fields shared by all instances, so a second dialog sees the match count and position the
 * first one left unless the constructor or a reset clears them.
 */
public class FindReplace extends JDialog {

	private JTabbedPane jTabbedPane_FindReplace;

	private JButton jButton_close;
	private JButton jButton2_FindNext;
	private JButton jButton3_Replace;
	private JButton jButton4_ReplaceAll;

	private JPanel contentPane;

	private JLabel jLabel_Find;
	private JLabel jLabel_replaceFind;
	private JLabel jLabel_Replace;

	private JTextField jTextField_Find;
	private JTextField jTextField_replaceFind;
	private JTextField jTextField_Replace;

	private JPanel jPanel_Find;

	/**
	 * Compared with KeyEvent.VK_F and KeyEvent.VK_R to pick the opening tab; at -1 it matches
	 * neither, and mouse_whichTab decides instead.
	 */
	private static int whichTab = -1;

	// used to record the tab being clicked onto in replace button, on
	// clicked...
	public static String mouse_whichTab = "";

	private JPanel jPanel_Replace;
	/**
	 * Every Find Next appends the current search text here, and only the last two entries are
	 * compared to tell whether the search text changed since the previous press.
	 */
	private Vector prev_FindData = new Vector();

	private DefaultTableModel model;

	private JTable jTableSubDetails;

	/**
	 * count, FindIndex and isFindClk are static, so every open instance shares the same match
	 * count and position. The constructor resets them.
	 */
	private static int count = 0;
	private static int FindIndex = 0;
	protected static boolean isFindClk = true;
	/**
	 * Matching cells in scan order; entries 0 to count - 1 are the ones FindIndex walks through.
	 */
	private Vector pos_Found = new Vector();

	/**
	 * Row and column of the match marked in area or row-selected mode; -1 in both means no match
	 * is marked.
	 */
	public static int FindRow = -1;
	public static int FindCol = -1;

	/**
	 * Filled from the table's selection by FindReplaceArea and read only there.
	 */
	private int[] selectedRows;
	private int[] selectedCols;
	private int selectedRowCount, selectedColCount;
	// to store the String which has to searched in cells not in area.
	private String srch_str = null;
	/**
	 * Set by FindReplaceArea and cleared only by a whole-table scan; it makes setFocusOnCell and
	 * Replace work through FindRow and FindCol instead of the table's plain selection.
	 */
	private static boolean isSelArea = false;
	String find_nothing = "FPU Could not find the data you are searching for...";

	/**
	 * Builds and shows the dialog without a table or model, so model and jTableSubDetails stay
	 * null for the handlers.
	 */
	public FindReplace() {
		super();
		initializeComponent();
		this.setVisible(true);
	}

	/**
	 * The table and model are assigned before setVisible because the dialog is modal, so
	 * setVisible does not return until the dialog closes, and every button handler runs during
	 * that call.
	 */
	public FindReplace(DefaultTableModel model, JTable jTableSubDetails) {

		// These statics may still hold the match state of an earlier dialog, so they are cleared
		// before any handler can read them.
		isFindClk = true;
		count = 0;
		FindIndex = 0;
		initializeComponent();
		this.model = model;
		this.jTableSubDetails = jTableSubDetails;
		this.setVisible(true);
	}

	/**
	 * Creates the widgets and wires their listeners, lays them out at fixed positions, centers the
	 * dialog, makes it modal and selects the starting tab; it is called once from each
	 * constructor, before setVisible.
	 */
	private void initializeComponent() {
		Toolkit.getDefaultToolkit().getImage(
				"icon/iconNSDL.gif");

		jTabbedPane_FindReplace = new JTabbedPane();

		jButton_close = new JButton();
		jButton2_FindNext = new JButton();
		jButton3_Replace = new JButton();
		jButton4_ReplaceAll = new JButton();

		contentPane = (JPanel) this.getContentPane();

		jLabel_Find = new JLabel();
		jLabel_replaceFind = new JLabel();
		jLabel_Replace = new JLabel();

		jTextField_Find = new JTextField();
		jTextField_Find.setDocument(new CheckLengthOnly(75));
		jTextField_replaceFind = new JTextField();
		jTextField_replaceFind.setDocument(new CheckLengthOnly(75));
		jTextField_Replace = new JTextField();
		jTextField_Replace.setDocument(new CheckLengthOnly(75));

		jPanel_Find = new JPanel();
		jPanel_Replace = new JPanel();

		jTabbedPane_FindReplace.addTab(" Find ", jPanel_Find);
		jTabbedPane_FindReplace.addTab(" Replace ", jPanel_Replace);

		// A tab switch copies the find text between the two tabs and sets which buttons are
		// enabled.
		jTabbedPane_FindReplace.addChangeListener(new ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
				jTabbedPane1_stateChanged(e);
			}
		});

		jButton_close.setText("Close");
		jButton_close.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jButton_close_actionPerformed(e);
			}
		});

		jButton2_FindNext.setText("Find Next");
		jButton2_FindNext.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jButton2_FindNext_actionPerformed(e);
			}
		});

		jButton3_Replace.setText("Replace");
		jButton3_Replace.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jButton3_Replace_actionPerformed(e);
			}
		});

		jButton4_ReplaceAll.setText("Replace All");
		jButton4_ReplaceAll.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jButton4_ReplaceAll_actionPerformed(e);
			}
		});

		// A null layout makes the bounds given through addComponent final; the dialog is made
		// non-resizable further down, so these positions hold.
		contentPane.setLayout(null);
		addComponent(contentPane, jTabbedPane_FindReplace, 5, 21, 460, 117);
		addComponent(contentPane, jButton_close, 360, 147, 83, 28);
		addComponent(contentPane, jButton2_FindNext, 244, 147, 91, 28);
		addComponent(contentPane, jButton3_Replace, 132, 147, 83, 28);
		addComponent(contentPane, jButton4_ReplaceAll, 11, 146, 102, 28);

		jLabel_Find.setText("Find what : ");

		jLabel_replaceFind.setText("Find what : ");
		jLabel_Replace.setText("Replace With : ");

		jTextField_Find.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				jTextField_Find_actionPerformed(e);
			}
		});

		// When the tab strip gains focus, the stored matches are dropped, so the next Find Next
		// rescans instead of stepping.
		jTabbedPane_FindReplace.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				setVisible(true);
				isFindClk = true;
				pos_Found.clear();
				count = 0;
				FindIndex = 0;
			}

			public void focusLost(FocusEvent e) {

			}
		});

		// Enter in any of the three text fields, the Replace With field included, presses Find
		// Next; Escape presses Close, which resets the search state.
		jTextField_Find.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					jButton_close.doClick();
				else if (e.getKeyCode() == KeyEvent.VK_ENTER)
					jButton2_FindNext.doClick();

			}
		});
		jTextField_replaceFind.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					jButton_close.doClick();
				else if (e.getKeyCode() == KeyEvent.VK_ENTER)
					jButton2_FindNext.doClick();
			}
		});
		jTextField_Replace.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					jButton_close.doClick();
				else if (e.getKeyCode() == KeyEvent.VK_ENTER)
					jButton2_FindNext.doClick();
			}
		});
		// With the tab strip focused, Ctrl+F selects the Find tab and Ctrl+R the Replace tab,
		// which fires the tab change handler.
		jTabbedPane_FindReplace.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					jButton_close.doClick();

				else if (e.isControlDown()) {
					if (e.getKeyCode() == KeyEvent.VK_F) {
						jTabbedPane_FindReplace.setSelectedIndex(0);
					} else if (e.getKeyCode() == KeyEvent.VK_R)
						jTabbedPane_FindReplace.setSelectedIndex(1);
				}

			}
		});
		// Each button is given its Escape key listener on its first focus; checking for existing
		// key listeners keeps later focus events from stacking more copies. Replace, Replace All
		// and Close follow the same pattern below.
		jButton2_FindNext.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				if (jButton2_FindNext.getKeyListeners().length > 0)
					return; // its Escape listener is already there
				jButton2_FindNext.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
							jButton_close.doClick();
					}
				});
			}
		});
		jButton3_Replace.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				if (jButton3_Replace.getKeyListeners().length > 0)
					return; // its Escape listener is already there
				jButton3_Replace.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
							jButton_close.doClick();
					}
				});
			}
		});
		jButton4_ReplaceAll.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				if (jButton4_ReplaceAll.getKeyListeners().length > 0)
					return; // its Escape listener is already there
				jButton4_ReplaceAll.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
							jButton_close.doClick();
					}
				});
			}
		});
		jButton_close.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				if (jButton_close.getKeyListeners().length > 0)
					return; // its Escape listener is already there
				jButton_close.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
							jButton_close.doClick();
					}
				});
			}
		});

		/**********************************************************************
		 * Find Panel
		 **********************************************************************/

		jPanel_Find.setLayout(null);
		jPanel_Find.setBorder(BorderFactory.createRaisedBevelBorder());
		addComponent(jPanel_Find, jLabel_Find, 7, 18, 75, 14);
		addComponent(jPanel_Find, jTextField_Find, 88, 18, 348, 22);

		/**********************************************************************
		 * Replace Panel
		 **********************************************************************/

		jPanel_Replace.setLayout(null);
		jPanel_Replace.setBorder(BorderFactory.createRaisedBevelBorder());

		addComponent(jPanel_Replace, jLabel_replaceFind, 7, 18, 75, 25);
		addComponent(jPanel_Replace, jTextField_replaceFind, 95, 18, 348, 22);

		addComponent(jPanel_Replace, jLabel_Replace, 7, 48, 85, 25);
		addComponent(jPanel_Replace, jTextField_Replace, 95, 48, 348, 22);

		/**********************************************************************
		 * Highlight the default selected Tab
		 **********************************************************************/
		jTabbedPane_FindReplace.setSelectedIndex(0);

		// Both replace buttons start disabled; they become enabled only on the Replace tab once
		// count is above zero.
		jButton3_Replace.setEnabled(false);
		jButton4_ReplaceAll.setEnabled(false);
		colorBlackFindReplace();

		this.setTitle("Find and Replace");
		this.setSize(new Dimension(473, 216));

		// Get the current screen size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Get the size of the dialog
		Dimension size = this.getSize();

		// Halving both sizes and subtracting centers the dialog: on a 1920 by 1080 screen the 473
		// by 216 dialog gives x = 960 - 236 = 724 and y = 540 - 108 = 432, with integer division
		// dropping the half pixel.
		screenSize.height = screenSize.height / 2;
		screenSize.width = screenSize.width / 2;
		size.height = size.height / 2;
		size.width = size.width / 2;

		int y = screenSize.height - size.height;
		int x = screenSize.width - size.width;

		// The key codes VK_F and VK_R in whichTab match the "F" and "R" tab codes.
		if (whichTab == KeyEvent.VK_F || mouse_whichTab.equals("F"))
			InitialFocusSetter.setInitialFocus(this, jTextField_Find);
		if (whichTab == KeyEvent.VK_R || mouse_whichTab.equals("R"))
			InitialFocusSetter.setInitialFocus(this, jTextField_replaceFind);

		// center the dialog on the screen
		this.setLocation(x, y);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// The close box clears the search and the highlight, as the Close button does.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				jButton_close.doClick();
			}
		});
		setResizable(false);
		// Being modal is what makes the constructor's setVisible call block until the dialog is
		// disposed.
		setModal(true);

		// Runs after the Find tab was selected above, so it changes the tab only when whichTab or
		// mouse_whichTab asks for Replace.
		showWhichTab();
	}

	/**
	 * Gives the three labels a foreground slightly darker than plain black.
	 */
	public void colorBlackFindReplace() {

		jLabel_Find.setForeground(Color.black.darker());
		jLabel_replaceFind.setForeground(Color.black.darker());
		jLabel_Replace.setForeground(Color.black.darker());
	}

	/**
	 * The VK_F or "F" case wins over the VK_R or "R" case; when neither holds, the tab and focus
	 * are left as they are.
	 */
	public void showWhichTab() {
		if (whichTab == KeyEvent.VK_F || mouse_whichTab.equals("F")) {

			this.jTabbedPane_FindReplace.setSelectedIndex(0);
			this.jTextField_Find.requestFocus();
		} else if (whichTab == KeyEvent.VK_R || mouse_whichTab.equals("R")) {

			this.jTabbedPane_FindReplace.setSelectedIndex(1);
			this.jTextField_replaceFind.requestFocus();
		}
	}

	/**
	 * Method for Find tab content
	 */
	public void showFindTAB() {

		jTabbedPane_FindReplace.setSelectedIndex(0);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jTextField_Find.requestFocus();
			}
		});
	}

	/**
	 * Method for Replace tab content
	 */
	public void showReplaceTAB() {

		jTabbedPane_FindReplace.setSelectedIndex(1);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jTextField_replaceFind.requestFocus();
			}
		});
	}

	/**
	 * Places a component at an absolute position, which works only because the containers here use
	 * a null layout.
	 */
	private void addComponent(Container container, Component c, int x, int y,
			int width, int height) {
		c.setBounds(x, y, width, height);
		container.add(c);
	}

	/**
	 * Copies the find text into the field of the newly selected tab, so both "Find what" fields
	 * hold the same search. Stored matches are kept across the switch, so coming back to Replace
	 * with count above zero makes the replace buttons usable without a new search.
	 */
	private void jTabbedPane1_stateChanged(javax.swing.event.ChangeEvent e) {

		if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			jTextField_Find.requestFocus();
			jTextField_Find.setText(jTextField_replaceFind.getText());
		} else {
			jTextField_replaceFind.setText(jTextField_Find.getText());
			jTextField_Replace.setText(jTextField_Replace.getText());
			jTextField_replaceFind.requestFocus();

			if (count > 0) {
				jButton3_Replace.setEnabled(true);
				jButton4_ReplaceAll.setEnabled(true);
			}
		}
	}

	/**
	 * Clears the shared match state, including FindRow and FindCol, before dispose, so the next
	 * dialog or anything reading these statics sees no search in progress.
	 */
	private void jButton_close_actionPerformed(java.awt.event.ActionEvent e) {
		isFindClk = true;
		pos_Found.clear();
		count = 0;
		FindIndex = 0;
		FindRow = -1;// removes the highlighted selection
		FindCol = -1;
		dispose();
	}

	/**
	 * The first press for a given text scans and shows match 0, then sets isFindClk false; each
	 * later press with the same text shows the next stored match. Searching "ab" with 3 matches
	 * shows index 0, 1, 2, then FindIndex becomes 3, which equals count, so setFocusOnCell wraps
	 * back to 0. Changing the text to "ac" makes the last two entries of prev_FindData differ,
	 * which resets the state and rescans.
	 */
	private void jButton2_FindNext_actionPerformed(
			java.awt.event.ActionEvent e) {

		if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {

			prev_FindData.addElement(jTextField_Find.getText());

		} else
			prev_FindData.addElement(jTextField_replaceFind.getText());

		// Only a change from the previous press resets; pressing again with the same text keeps
		// isFindClk false and steps on.
		if (prev_FindData.size() > 1
				&& !(prev_FindData
						.elementAt((prev_FindData.size() - 1)).toString())
						.equals((prev_FindData.elementAt(prev_FindData.size() - 2))
								.toString())) {
			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);

		}

		if (isFindClk) {

			// Column 0 is never scanned in the whole-table search because col starts at 1.
			int row = 0;
			int col = 1;
			System.out.println("I am here 2");

			if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
				srch_str = jTextField_Find.getText();

			} else {
				srch_str = jTextField_replaceFind.getText();

			}

			// whether selection is through click and ctrl or shift.
			selectedRowCount = jTableSubDetails.getSelectedRowCount();
			selectedColCount = jTableSubDetails.getSelectedColumnCount();

			// At most one selected row and one selected column counts as no area, so the whole
			// table is scanned; a larger selection limits the search to the selected cells.
			if ((selectedRowCount <= 1) && (selectedColCount <= 1)) {
				isSelArea = false;
				for (row = 0; row < jTableSubDetails.getRowCount(); row++) {
					for (col = 1; col < jTableSubDetails
							.getColumnCount(); col++) {
						// if the string to be searched is empty
						if (srch_str.equals("")) {
							// and if cell i empty, take it, else do not take
							if ((jTableSubDetails.getValueAt(row, col)) == null
									|| (jTableSubDetails.getValueAt(row, col))
											.toString().equals("")) {
								// count equals the number of cells added so far, so add(count,
								// ...) appends in row-then-column order.
								pos_Found.add(count, new cell(row, col));
								count++;
							}
						} else {

							// A non-null cell matches when its text equals srch_str or contains
							// it; both tests are case-sensitive.
							if (((jTableSubDetails.getValueAt(row,
									col)) != null)
									&& (((jTableSubDetails.getValueAt(row,
											col)).toString()
											.equals(srch_str)) || chk_substring(
											srch_str, row, col))) {
								pos_Found.add(count, new cell(row, col));
								count++;
							}
						}
					}
				}
			}// selection inside selected area.
			else {
				FindReplaceArea();

			}
			// On the Find tab the replace buttons stay off even when matches exist; on the Replace
			// tab they are enabled.
			if (count != 0) {
				if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
					jButton3_Replace.setEnabled(false);
					jButton4_ReplaceAll.setEnabled(false);
				} else {
					jButton3_Replace.setEnabled(true);
					jButton4_ReplaceAll.setEnabled(true);
				}

				setFocusOnCell(pos_Found, 0);
			} else if (count == 0) {

				// With no match, isFindClk stays true, so the next press scans again instead of
				// stepping through an empty list.
				FpuHelper.getMessageDlg(find_nothing);
				jButton3_Replace.setEnabled(false);
				jButton4_ReplaceAll.setEnabled(false);

				return;
			}
			// From here on, presses with the same text take the stepping branch below.
			isFindClk = false;
		} else {
			// FindIndex may reach count here; setFocusOnCell then wraps it back to 0.
			FindIndex++;
			setFocusOnCell(pos_Found, FindIndex);
		}
	}

	// true if the cell's text contains the search string.
	public boolean chk_substring(String srch_str, int row, int col) {
		String table_data = (jTableSubDetails.getValueAt(row, col))
				.toString();
		if (table_data.indexOf(srch_str) != -1)
			return true;
		else
			return false;
	}

	/**
	 * Finds str_find in the cell text ignoring case and returns the text FpuUtil.replaceFirst
	 * builds from the cell text, the matched span in its original case, and str_replace. For cell
	 * "Hello World" with find "world", the lower-case search gives position 6, so "World" is the
	 * span passed. When neither the lower-case nor the upper-case search finds the text,
	 * str_replace alone is returned and becomes the whole new value.
	 */
	public String return_NewString(String str_find, String str_replace,
			int row, int col) {

		String cellData = (jTableSubDetails.getValueAt(row, col))
				.toString();

		String cell_l = cellData.toLowerCase();
		String cell_u = cellData.toUpperCase();

		String find = str_find;
		String find_l = find.toLowerCase();
		String find_u = find.toUpperCase();

		int pos = cell_l.indexOf(find_l);
		int pos1 = cell_u.indexOf(find_u);
		if (pos >= 0) {
			if (cell_l.regionMatches(true, pos, find_l, 0, find_l.length())) {
				return FpuUtil.replaceFirst(cellData, cellData.substring(
						pos, pos + find.length()), str_replace);
			} else {
				return str_replace;
			}
		} else if (pos1 >= 0) {
			if (cell_u.regionMatches(true, pos1, find_u, 0, find_u.length())) {
				return FpuUtil.replaceFirst(cellData, cellData.substring(
						pos1, pos1 + find.length()), str_replace);
			} else {
				return str_replace;
			}
		} else {
			return str_replace;
		}
	}

	/**
	 * Shows foundCells[matchIndex] in one of three ways. In area mode it marks the match through
	 * FindRow and FindCol. When FPU.fpu.panelSubDet.rowIsSelected is true, it switches the table
	 * to cell selection and marks the match the same way. Otherwise it clears every mark and just
	 * selects the cell.
	 */
	public void setFocusOnCell(Vector foundCells, int matchIndex) {

		// Wraps stepping past the last match: with count 3, index 3 becomes 0, and FindIndex is
		// reset to match.
		if (matchIndex == count) {
			FindIndex = 0;
			matchIndex = FindIndex;
		}
		cell targetCell = (cell) foundCells.elementAt(matchIndex);
		if (isSelArea) {
			// With toggle and extend both true, JTable extends from the anchor instead of
			// replacing the selection, so the searched area stays selected while FindRow and
			// FindCol mark the match.
			jTableSubDetails.changeSelection(targetCell
					.getRow(targetCell), targetCell.getCol(targetCell),
					true, true);

			FindRow = targetCell.getRow(targetCell);
			FindCol = targetCell.getCol(targetCell);

			// Notifying the model of an update to that one cell makes the table redraw it with the
			// new FindRow and FindCol.
			model.fireTableCellUpdated(FindRow, FindCol);
			jTableSubDetails.repaint();
		} else if (FPU.fpu.panelSubDet.rowIsSelected) {

			// With toggle and extend false, the selection is replaced by this single cell, and
			// with autoscrolls on, the table scrolls to it.
			jTableSubDetails.changeSelection(targetCell
					.getRow(targetCell), targetCell.getCol(targetCell),
					false, false);

			jTableSubDetails.setRowSelectionAllowed(false);
			jTableSubDetails.setCellSelectionEnabled(true);

			FindRow = targetCell.getRow(targetCell);
			FindCol = targetCell.getCol(targetCell);

			model.fireTableCellUpdated(FindRow, FindCol);
			jTableSubDetails.repaint();
		} else {

			// In plain selection mode, the match marks and panelSubDet's errRow and errCol are all
			// set to -1, leaving the selection alone to show the match.
			FindRow = -1;
			FindCol = -1;
			FPU.fpu.panelSubDet.errRow = -1;
			FPU.fpu.panelSubDet.errCol = -1;
			jTableSubDetails.changeSelection(targetCell
					.getRow(targetCell), targetCell.getCol(targetCell),
					false, false);
		}
		jTableSubDetails.repaint();

	}

	/**
	 * Looks first at the current match, then at the stored cells, and acts on the first one whose
	 * value still equals or contains the replace-tab find text. An equal value is replaced whole
	 * and a partial one through return_NewString. It then calls the Find Next handler with the
	 * same text, which steps FindIndex to the next stored match.
	 */
	private void jButton3_Replace_actionPerformed(
			java.awt.event.ActionEvent e) {

		boolean isDataPresent = false;
		boolean isSubString = false;
		cell targetCell = null;

		// With no stored matches there is nothing to replace, so the state is reset and a message
		// is shown.
		if (count != 0) {

			for (int i = -1; i < pos_Found.size(); i++) {

				// The current match (the marked cell in an area, else the selected cell) is looked
				// at first, then the recorded cells in order.
				if (i < 0) {
					// In area mode the table's selection is the whole area, so the current match
					// comes from FindRow and FindCol instead; -1 there skips straight to the
					// stored cells.
					int curRow = isSelArea ? FindRow : jTableSubDetails.getSelectedRow();
					int curCol = isSelArea ? FindCol : jTableSubDetails.getSelectedColumn();
					if (curRow < 0 || curCol < 0)
						continue;
					targetCell = new cell(curRow, curCol);
				} else
					targetCell = ((cell) pos_Found.elementAt(i));

				String targetData = "";

				// Looks for the first of these cells whose value still equals or contains the
				// replace-tab find text. A null cell matches only an empty find text.
				if ((model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell))) == null) {

					if (!jTextField_replaceFind.getText().equals(""))
						continue;
				} else {
					targetData = (model.getValueAt(targetCell
							.getRow(targetCell), targetCell
							.getCol(targetCell))).toString();
				}

				if (targetData.equals(jTextField_replaceFind.getText())
						|| (chk_substring(
								jTextField_replaceFind.getText(),
								targetCell.getRow(targetCell), targetCell
										.getCol(targetCell)))) {

					// An exact match is replaced whole; a cell that only contains the text gets a
					// substring replacement. With find "12", cell "12" is replaced whole and cell
					// "AB12" only in part.
					if (!targetData.equals(jTextField_replaceFind.getText())
							&& (chk_substring(jTextField_replaceFind
									.getText(),
									targetCell.getRow(targetCell),
									targetCell.getCol(targetCell))))

					{
						System.out.println("I am here 4");
						isSubString = true;

					}
					isDataPresent = true;

					break;
				}

			}

			// isDataPresent is false when no cell still holds the text, for example after every
			// match was already replaced.
			if (isDataPresent) {
				System.out.println("i am here 5");
				jButton3_Replace.setEnabled(true);
				jButton4_ReplaceAll.setEnabled(true);
				// The replacement goes to the cell found above.
				if (isSelArea) {
					FindRow = targetCell.getRow(targetCell);
					FindCol = targetCell.getCol(targetCell);
				} else
					jTableSubDetails.changeSelection(targetCell.getRow(targetCell),
							targetCell.getCol(targetCell), false, false);

				// Whole-value branch: the replace text becomes the new value if the check for its
				// column accepts it.
				if (!isSubString) {

					// Area mode writes to the match that setFocusOnCell marked in FindRow and
					// FindCol; a value the field check refuses clears the cell.
					if (isSelArea) {
						int rowIndex = FindRow;
						int vColIndex = FindCol;
						System.out
								.println("column no: is 2" + vColIndex);

						boolean check = SubCellPasteValidations.Validate_Field(
								jTextField_Replace.getText(), rowIndex, vColIndex);
						jTableSubDetails.setValueAt(check ? jTextField_Replace
								.getText() : null, rowIndex, vColIndex);
					} else if (jTableSubDetails.getSelectedColumn() == 1
							|| jTableSubDetails.getSelectedColumn() == 7
							|| jTableSubDetails.getSelectedColumn() == 8
							|| jTableSubDetails.getSelectedColumn() == 9) {

						FpuHelper
								.getMessageDlg("Data in Column No.(2),(8),(9)&(10) cannot be replaced");
						return;
					} else {
						// Columns 2 to 6 each have their own check from SubCellPasteValidations,
						// and a refused value clears the cell. Any other column is left unchanged
						// but still steps on.
						if (jTableSubDetails.getSelectedColumn() == 2) {
							boolean test = SubCellPasteValidations
									.validatecell_PRAN(jTextField_Replace
											.getText(), jTableSubDetails
											.getSelectedRow(),
											jTableSubDetails
													.getSelectedColumn());
							if (test) {
								jTableSubDetails
										.setValueAt(
												jTextField_Replace.getText(),
												jTableSubDetails
														.getSelectedRow(),
												jTableSubDetails
														.getSelectedColumn());
							} else {
								jTableSubDetails.setValueAt(null,
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails
												.getSelectedColumn());
							}

						} else if (jTableSubDetails.getSelectedColumn() == 3) {
							boolean test = SubCellPasteValidations
									.validatecell_dtOfRcpt(
											jTextField_Replace.getText(),
											jTableSubDetails
													.getSelectedRow(),
											jTableSubDetails
													.getSelectedColumn());
							if (test) {
								jTableSubDetails
										.setValueAt(
												jTextField_Replace.getText(),
												jTableSubDetails
														.getSelectedRow(),
												jTableSubDetails
														.getSelectedColumn());

							} else {
								jTableSubDetails.setValueAt(null,
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails
												.getSelectedColumn());
							}

						} else if (jTableSubDetails.getSelectedColumn() == 4) {
							boolean test = SubCellPasteValidations
									.validatecell_AckNo(jTextField_Replace
											.getText(), jTableSubDetails
											.getSelectedRow(),
											jTableSubDetails
													.getSelectedColumn());

							if (test) {
								jTableSubDetails
										.setValueAt(
												jTextField_Replace.getText(),
												jTableSubDetails
														.getSelectedRow(),
												jTableSubDetails
														.getSelectedColumn());

							} else {
								jTableSubDetails.setValueAt(null,
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails
												.getSelectedColumn());
							}

						} else if (jTableSubDetails.getSelectedColumn() == 5) {
							boolean test = SubCellPasteValidations
									.validatecell_Remarks(
											jTextField_Replace.getText(),
											jTableSubDetails
													.getSelectedRow(),
											jTableSubDetails
													.getSelectedColumn());

							if (test) {
								jTableSubDetails
										.setValueAt(
												jTextField_Replace.getText(),
												jTableSubDetails
														.getSelectedRow(),
												jTableSubDetails
														.getSelectedColumn());

							} else {
								jTableSubDetails.setValueAt(null,
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails
												.getSelectedColumn());
							}
						} else if (jTableSubDetails.getSelectedColumn() == 6) {
							boolean test = SubCellPasteValidations
									.validatecell_scannedFileName(
											jTextField_Replace.getText(),
											jTableSubDetails
													.getSelectedRow(),
											jTableSubDetails
													.getSelectedColumn());

							if (test) {
								jTableSubDetails
										.setValueAt(
												jTextField_Replace.getText(),
												jTableSubDetails
														.getSelectedRow(),
												jTableSubDetails
														.getSelectedColumn());

							} else {
								jTableSubDetails.setValueAt(null,
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails
												.getSelectedColumn());
							}
						}

						System.out.println("I am here 7");

						System.out.println("jTableSubDetails.getSelectedColumn()"
								+ jTableSubDetails.getSelectedColumn());
					}

					// With the search text unchanged, the Find Next handler takes its stepping
					// branch and shows the next stored match.
					jButton2_FindNext_actionPerformed(e);

				} else {
					// to replace sub string

					// area search: the match that setFocusOnCell marked.
					if (isSelArea) {
						int rowIndex = FindRow;
						int vColIndex = FindCol;
						System.out
								.println("column no: is 1" + vColIndex);

						// The match test above is case-sensitive, but return_NewString locates the
						// text ignoring case.
						String newStr = return_NewString(
								jTextField_replaceFind.getText(),
								jTextField_Replace.getText(), rowIndex,
								vColIndex);
						boolean check = SubCellPasteValidations.Validate_Field(
								newStr, rowIndex, vColIndex);
						jTableSubDetails.setValueAt(check ? newStr : null, rowIndex,
								vColIndex);

					} else {

						// The same columns are refused as in the whole-value branch, again without
						// stepping on.
						if (jTableSubDetails.getSelectedColumn() == 1
								|| jTableSubDetails.getSelectedColumn() == 7
								|| jTableSubDetails.getSelectedColumn() == 8
								|| jTableSubDetails.getSelectedColumn() == 9) {

							FpuHelper
									.getMessageDlg("Data in Column No.(2),(8),(9)&(10) cannot be replaced");
							return;
						} else {
							System.out.println("i am here 6");
							System.out
									.println("jTextField_replaceFind.getText().toString()"
											+ jTextField_Replace.getText());

							String newStr = return_NewString(
								jTextField_replaceFind.getText(), jTextField_Replace
										.getText(), jTableSubDetails
										.getSelectedRow(), jTableSubDetails
										.getSelectedColumn());
							// The new cell text is validated; if it fails, the whole cell is set to null.
							boolean check = SubCellPasteValidations.Validate_Field(newStr,jTableSubDetails.getSelectedRow(),jTableSubDetails.getSelectedColumn());
							System.out.println("check="+check);
							if (check)
								{
								jTableSubDetails.setValueAt(newStr,
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
								}
							else
							{jTableSubDetails.setValueAt(null,jTableSubDetails.getSelectedRow(),jTableSubDetails.getSelectedColumn());}
							
						}
					}

					// Steps to the next stored match, as after a whole-value replacement.
					jButton2_FindNext_actionPerformed(e);
				}
				isSubString = false;
			} else {
				isFindClk = true;
				pos_Found.clear();
				count = 0;
				FindIndex = 0;
				jButton3_Replace.setEnabled(false);
				jButton4_ReplaceAll.setEnabled(false);
				FpuHelper
						.getMessageDlg("FPU could not find a match ! ");
			}

		} else {
			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			FpuHelper.getMessageDlg("FPU cannot find any match ! ");
			return;
		}

		return;

	}

	/**
	 * Works on the cells Find Next stored in pos_Found, so it does nothing useful before a search.
	 * The two text fields pick the branch: both empty, or only the find text empty, gives a
	 * message; both filled rewrites with per-column checks; a find text with an empty replace text
	 * deletes the found text. The rewrite branches end by resetting the search state, so the next
	 * Find Next rescans.
	 */
	private void jButton4_ReplaceAll_actionPerformed(
			java.awt.event.ActionEvent e) {
		cell targetCell = null;
		boolean stringReplaced = false;
		// Counts cells whose write step ran, whether it wrote new text or cleared the cell; only
		// whether it is above zero is used.
		int counter = 0;
		int index = 0;
		// Set when a match lies in a refused column; its message is shown only if nothing was
		// written.
		boolean comboBoxColumnFound = false;
		// JTable's editCellAt first asks an active cell editor to stop before starting an edit at
		// cell (0,0), so a pending edit is ended before cells are rewritten.
		jTableSubDetails.editCellAt(0, 0);
		if (jTextField_replaceFind.getText().equals("")
				&& jTextField_Replace.getText().equals("")) {

			// This branch, unlike the others, leaves the stored matches in place.
			FpuHelper
					.getMessageDlg("FPU cannot find the data you are looking for ! ");

		} else if (jTextField_replaceFind.getText().equals("")
				&& !jTextField_Replace.getText().equals("")) {
			FpuHelper
					.getMessageDlg("FPU cannot find the data you are looking for ! ");
			return;
		} else if (!jTextField_replaceFind.getText().equals("")
				&& !jTextField_Replace.getText().equals("")) {

			int i = 0;
			int k = 0;
			String replace = "";
			String replacefind = "";
			String str1 = "";
			String str2 = "";

			for (i = 0; i < pos_Found.size(); i++) {
				targetCell = ((cell) pos_Found.elementAt(i));
				if (model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell)) == null)
					continue; // emptied by a refused Replace
				String finalstr = "";
				String target = (model.getValueAt(targetCell
						.getRow(targetCell), targetCell.getCol(targetCell)))
						.toString();
				replace = jTextField_Replace.getText();
				replacefind = jTextField_replaceFind.getText();
				// len starts as the cell's full length and bounds the pass loop below.
				int len = target.length();
				System.out.println("len=" + len);
				System.out.println("index=" + index);
				// Each pass cuts the first remaining occurrence out of target and appends the text
				// before it plus the replacement to finalstr. For "a-b-c" with find "-" and
				// replace "+": pass one writes "a+b-c", pass two writes "a+b+c", and later passes
				// find nothing and write nothing. len shrinks by the cut prefix each pass, which
				// bounds the loop.
				for (k = index; k < len; k++) {
					int index_replace = target.indexOf(replacefind);

					if (index_replace != -1) {
						str1 = target.substring(0, target
								.indexOf(replacefind));

						finalstr = finalstr + str1 + replace;
						str2 = target.substring(target
								.indexOf(replacefind)
								+ replacefind.length(), target.length());
						index = 0;
						len = len - str1.length();

						target = str2;

					}// End of if
					// In this branch only column 1 is refused; columns with no check below, such
					// as 7 to 9, are left unchanged.
					if (index_replace != -1) {
						if (targetCell.getCol(targetCell) == 1) {

							stringReplaced = false;
							comboBoxColumnFound = true;
						} else {
							System.out.println("here");
							if (targetCell.getCol(targetCell) == 2) {
								// Each pass checks and writes the whole current value: the
								// rewritten prefix finalstr followed by the untouched rest str2.
								boolean test = SubCellPasteValidations
										.validatecell_PRAN(
												finalstr + str2,
												targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr
											+ str2, targetCell
											.getRow(targetCell),
											targetCell
													.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
									// After a refused value clears the cell, setting k to len ends
									// the passes, so the cleared cell is not written again.
									k = len;
								}

							} else if (targetCell.getCol(targetCell) == 3) {
								boolean test = SubCellPasteValidations
										.validatecell_dtOfRcpt(
												finalstr + str2,
												targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr
											+ str2, targetCell
											.getRow(targetCell),
											targetCell
													.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
									k = len;
								}
							} else if (targetCell.getCol(targetCell) == 4) {
								boolean test = SubCellPasteValidations
										.validatecell_AckNo(
												finalstr + str2,
												targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr
											+ str2, targetCell
											.getRow(targetCell),
											targetCell
													.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;
								}
							} else if (targetCell.getCol(targetCell) == 5) {
								boolean test = SubCellPasteValidations
										.validatecell_Remarks(
												finalstr + str2,
												targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr
											+ str2, targetCell
											.getRow(targetCell),
											targetCell
													.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;
								}
							} else if (targetCell.getCol(targetCell) == 6) {
								boolean test = SubCellPasteValidations
										.validatecell_scannedFileName(
												finalstr + str2,
												targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr
											+ str2, targetCell
											.getRow(targetCell),
											targetCell
													.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;
								}
							}

						}

					}

				}// End of for loop k

				if (stringReplaced)
					counter++;

			}// End of for loop i

			// The column message appears only when no cell was written and a match lay in column
			// 1.
			if (counter > 0)
				FpuHelper
						.getMessageDlg("FPU has completed its search and made all replacements! ");
			else if (comboBoxColumnFound)
				FpuHelper
						.getMessageDlg("Data in Column No.(1) cannot be replaced");
			// The stored cells no longer hold the old text, so the search state is cleared to
			// force a fresh scan.
			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			return;
		} else if (!jTextField_replaceFind.getText().equals("")
				&& jTextField_Replace.getText().equals("")) {

			// Deletes the found text: the replace text is empty, so each pass drops one
			// occurrence.
			int i = 0;
			int k = 0;
			String replace = "";
			String replacefind = "";
			String str1 = "";
			String str2 = "";
			for (i = 0; i < pos_Found.size(); i++) {
				targetCell = ((cell) pos_Found.elementAt(i));
				if (model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell)) == null)
					continue; // emptied by a refused Replace
				String finalstr = "";
				String target = (model.getValueAt(targetCell
						.getRow(targetCell), targetCell.getCol(targetCell)))
						.toString();
				replace = jTextField_Replace.getText();
				replacefind = jTextField_replaceFind.getText();
				int len = target.length();
				// Each pass cuts the first remaining occurrence out of target and appends the text
				// before it to finalstr, so the cell is rewritten after every pass that finds one.
				// For "a-b-c" with find "-": pass one writes "ab-c", pass two writes "abc", and
				// later passes find nothing and write nothing. A cell equal to the find text ends
				// empty.
				for (k = index; k < len; k++) {
					int index_replace = target.indexOf(replacefind);

					if (index_replace != -1) {
						str1 = target.substring(0, target
								.indexOf(replacefind));
						finalstr = finalstr + str1 + replace;
						str2 = target.substring(target
								.indexOf(replacefind)
								+ replacefind.length(), target.length());

						index = 0;
						len = len - str1.length();

						target = str2;
					}// End of if
					if (index_replace != -1) {

						// With an empty replace text, columns 1, 7, 8 and 9 are skipped, as by
						// Replace. The message below numbers them from one as (2), (8), (9) and
						// (10). The others are checked as Replace checks them.
						if ((targetCell.getCol(targetCell) == 1)
								|| (targetCell.getCol(targetCell) == 7)
								|| (targetCell.getCol(targetCell) == 8)
								|| (targetCell.getCol(targetCell) == 9)) {
							stringReplaced = false;
							comboBoxColumnFound = true;
						} else if (SubCellPasteValidations.Validate_Field(finalstr + str2,
								targetCell.getRow(targetCell),
								targetCell.getCol(targetCell))) {
							// The shortened value passed Validate_Field and is written at once, so
							// each pass that finds an occurrence rewrites the cell.
							jTableSubDetails.setValueAt(finalstr + str2,
									targetCell.getRow(targetCell),
									targetCell.getCol(targetCell));

							stringReplaced = true;
						} else {
							jTableSubDetails.setValueAt(null,
									targetCell.getRow(targetCell),
									targetCell.getCol(targetCell));
							stringReplaced = true;
							// A refused value clears the cell and ends the passes for it.
							k = len;
						}

					}

				}// End of for loop k
				if (stringReplaced)
					counter++;
			}// End of for loop i
			// The column message appears only when nothing was written and a match lay in a
			// refused column.
			if (counter > 0)
				FpuHelper
						.getMessageDlg("FPU has completed its search and made all replacements! ");
			else if (comboBoxColumnFound)
				FpuHelper
						.getMessageDlg("Data in Column No.(2),(8),(9)&(10) cannot be replaced");

			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			return;
		}

		// Reached from the both-empty branch, which leaves the search state as it was.
		return;
	}

	/**
	 * Does nothing; Enter in this field already presses Find Next through its key listener.
	 */
	private void jTextField_Find_actionPerformed(
			java.awt.event.ActionEvent e) {
	}

	// class to store data of the selected cell on the table
	class cell {
		int row;
		int col;

		cell(int r, int c) {
			row = r;
			col = c;
		}

		int getRow(cell c) {
			return c.row;
		}

		int getCol(cell c) {
			return c.col;
		}

	}// cell

	/**
	 * Sets area mode and appends every selected cell that matches to pos_Found, growing count, so
	 * Find Next's count check covers area results too. Unlike the whole-table scan, column 0 is
	 * searched when it is selected.
	 */
	private void FindReplaceArea() {
		isSelArea = true;

		String findStr = "";
		selectedRows = jTableSubDetails.getSelectedRows();
		selectedRowCount = jTableSubDetails.getSelectedRowCount();

		selectedCols = jTableSubDetails.getSelectedColumns();
		selectedColCount = jTableSubDetails.getSelectedColumnCount();
		if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
			findStr = jTextField_Find.getText();

		} else {
			findStr = jTextField_replaceFind.getText();

		}

		// Scans each selected row at each selected column, so cells picked with ctrl-click are
		// searched and the cells between them are not. Rows 3 and 5 with columns 2 and 4 give
		// cells (3,2), (3,4), (5,2) and (5,4). Non-empty matching uses srch_str, so the caller
		// must set it first.
		for (int row = 0; row < selectedRowCount; row++) {
			for (int col = 0; col < selectedColCount; col++) {
				// An empty find text matches only cells that are null or empty, as in the
				// whole-table scan.
				if (findStr.equals("")) {
					if (((jTableSubDetails.getValueAt(selectedRows[row],
							selectedCols[col])) == null)
							|| (jTableSubDetails.getValueAt(
									selectedRows[row], selectedCols[col])).toString().equals(
									""))

					{
						pos_Found.add(count, new cell(selectedRows[row], selectedCols[col]));

						count++;
					}
				} else {
					if (((jTableSubDetails.getValueAt(selectedRows[row],
							selectedCols[col])) != null)
							&& (((jTableSubDetails.getValueAt(
									selectedRows[row], selectedCols[col])).toString()
									.equals(srch_str)) || chk_substring(
									srch_str, selectedRows[row],
									selectedCols[col]))) {

						pos_Found.add(count, new cell(selectedRows[row], selectedCols[col]));

						count++;
					}

				}

			}// for col

		}// for row

	}

}

/*
 * Runs a modal find-and-replace dialog over a JTable and its DefaultTableModel. Find Next scans
 * either the whole table from column index 1 onward or, when more than one row or column is
 * selected, only the selected cells. It stores the matching positions in pos_Found and steps
 * through them, wrapping back to the first. Replace rewrites the current match and then calls Find
 * Next to move on, while Replace All walks the stored list, so both depend on an earlier Find
 * Next. Each new value is first checked by a SubCellPasteValidations method, and a refused value
 * empties the cell instead. The match count, current index, rescan flag and marked cell are
 * static, and Close, a changed search text and a finished Replace All reset them.
 */
package cra.standalone.dms.util;

import com.jalbenix.dms.util.CheckLengthOnly;
import com.jalbenix.dms.util.FpuHelper;
import com.jalbenix.dms.util.FpuUtil;
import com.jalbenix.dms.util.InitialFocusSetter;

import cra.standalone.dms.FPU;
import cra.standalone.dms.celleditor.SubCellPasteValidations;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

/**
 * A modal dialog bound to one table. The search state it keeps is partly static, so it survives
 * from one instance to the next unless Close or another reset clears it.
 */
public class FindReplace
		extends JDialog {

	private JTabbedPane jTabbedPane_FindReplace;
	private JButton jButton_close;
	private JButton jButton2_FindNext;
	private JButton jButton3_Replace;
	private JButton jButton4_ReplaceAll;
	private JPanel contentPane;
	private JLabel jLabel_Find;
	private JLabel jLabel_replaceFind;
	private JLabel jLabel_Replace;
	/**
	 * The Find tab and the Replace tab each have their own find field. Switching tabs copies the
	 * text across, so a search typed on one tab carries over to the other.
	 */
	private JTextField jTextField_Find;
	private JTextField jTextField_replaceFind;
	private JTextField jTextField_Replace;
	private JPanel jPanel_Find;
	/**
	 * Compared with KeyEvent.VK_F and VK_R to choose which tab opens and which field gets the
	 * first focus.
	 */
	private static int whichTab = -1;
	/**
	 * The value "F" or "R" selects the Find or Replace tab when the dialog is built. Any other
	 * value leaves the choice to whichTab.
	 */
	public static String mouse_whichTab = "";
	private JPanel jPanel_Replace;
	/**
	 * Every Find Next appends the current find text to this list. Comparing the last two entries
	 * is how a changed search text is detected. The list only grows while the dialog lives.
	 */
	private Vector prev_FindData = new Vector();
	/**
	 * Replace and Replace All read cell values through this model, but they write through the
	 * table.
	 */
	private DefaultTableModel model;
	private JTable jTableSubDetails;
	/**
	 * The number of matches held in pos_Found. Replace and Replace All do nothing useful while it
	 * is zero, and the tab listener enables their buttons only when it is above zero.
	 */
	private static int count = 0;
	/**
	 * The position in pos_Found of the current match. setFocusOnCell puts it back to 0 once it
	 * reaches count.
	 */
	private static int FindIndex = 0;
	/**
	 * True means the next Find Next rebuilds the match list instead of stepping through it. It is
	 * set false only after a scan that found something.
	 */
	protected static boolean isFindClk = false;
	/**
	 * Holds cell objects in scan order, row by row and left to right within a row.
	 */
	private Vector pos_Found = new Vector();
	/**
	 * FindRow and FindCol give the marked cell in area or row-selection mode. They are -1 when no
	 * cell is marked.
	 */
	public static int FindRow = -1;
	public static int FindCol = -1;

	private int[] selectedRows;
	private int[] selectedCols;
	private int selectedRowCount;
	private int selectedColCount;
	/**
	 * Both scans use this text. FindReplaceArea compares cells against it, and its empty-text
	 * check uses findStr, which is read from the same field.
	 */
	private String srch_str = null;
	/**
	 * True when the last scan covered only a multi-cell selection. In that case the current match
	 * is tracked in FindRow and FindCol rather than by the table selection.
	 */
	private static boolean isSelArea = false;
	String find_nothing = "FPU Could not find the data you are searching for...";

	/**
	 * .@category Find and Replace Constructor
	 */
	public FindReplace() {
		// setModal(true) runs inside initializeComponent, so this setVisible call blocks until the
		// dialog is disposed.
		initializeComponent();
		setVisible(true);
	}

	/**
	 * .@category Find and Replace Constructor
	 */
	public FindReplace(DefaultTableModel model, JTable table) {
		// The match list is static; a new dialog starts a new search.
		isFindClk = true;
		count = 0;
		FindIndex = 0;
		// model and the table must be assigned before setVisible. That call blocks and runs the
		// button handlers, and those handlers use both fields.
		initializeComponent();
		this.model = model;
		jTableSubDetails = table;
		setVisible(true);
	}

	/**
	 * .@category Find and Replace While Init Components
	 */
	private void initializeComponent() {
		Toolkit.getDefaultToolkit().getImage("icon/iconNSDL.gif");
		this.jTabbedPane_FindReplace = new JTabbedPane();
		this.jButton_close = new JButton();
		this.jButton2_FindNext = new JButton();
		this.jButton3_Replace = new JButton();
		this.jButton4_ReplaceAll = new JButton();
		this.contentPane = (JPanel) this.getContentPane();
		this.jLabel_Find = new JLabel();
		this.jLabel_replaceFind = new JLabel();
		this.jLabel_Replace = new JLabel();
		this.jTextField_Find = new JTextField();
		// Each of the three fields gets its own CheckLengthOnly document built with 75.
		this.jTextField_Find.setDocument(new CheckLengthOnly(75));
		this.jTextField_replaceFind = new JTextField();
		this.jTextField_replaceFind.setDocument(new CheckLengthOnly(75));
		this.jTextField_Replace = new JTextField();
		this.jTextField_Replace.setDocument(new CheckLengthOnly(75));
		this.jPanel_Find = new JPanel();
		this.jPanel_Replace = new JPanel();

		this.jTabbedPane_FindReplace.addTab(" Find ", jPanel_Find);
		this.jTabbedPane_FindReplace.addTab(" Replace ", jPanel_Replace);
		// Keeps the two find fields in step and sets the Replace buttons whenever the selected tab
		// changes.
		jTabbedPane_FindReplace
				.addChangeListener(new ChangeListener() {
					@Override
					public void stateChanged(ChangeEvent e) {
						jTabbedPane1_stateChanged(e);
					}
				});

		this.jButton_close.setText("Close");
		jButton_close.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jButton_close_actionPerformed(e);
			}
		});

		this.jButton2_FindNext.setText("Find Next");
		jButton2_FindNext.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jButton2_FindNext_actionPerformed(e);
			}
		});

		this.jButton3_Replace.setText("Replace");
		jButton3_Replace.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jButton3_Replace_actionPerformed(e);
			}
		});

		this.jButton4_ReplaceAll.setText("Replace All");
		jButton4_ReplaceAll.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jButton4_ReplaceAll_actionPerformed(e);
			}
		});
		// Null layouts are used here and in both tab panels, so every component is placed by the
		// fixed bounds passed to addComponent.
		this.contentPane.setLayout(null);
		this.addComponent(this.contentPane, this.jTabbedPane_FindReplace,
				5, 21, 460, 117);
		this.addComponent(this.contentPane, this.jButton_close,
				360, 147, 83, 28);
		this.addComponent(this.contentPane, this.jButton2_FindNext,
				244, 147, 91, 28);
		this.addComponent(this.contentPane, this.jButton3_Replace,
				132, 147, 83, 28);
		this.addComponent(this.contentPane, this.jButton4_ReplaceAll,
				11, 146, 102, 28);

		this.jLabel_Find.setText("Find what : ");
		this.jLabel_replaceFind.setText("Find what : ");
		this.jLabel_Replace.setText("Replace With : ");
		this.jTextField_Find.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jTextField_Find_actionPerformed(e);
			}
		});

		// Gaining focus on the tab pane discards the current matches. The next Find Next then
		// rescans from scratch instead of stepping on.
		this.jTabbedPane_FindReplace.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				setVisible(true);
				isFindClk = true;
				pos_Found.clear();
				count = 0;
				FindIndex = 0;
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
		// Escape in a text field presses Close and Enter presses Find Next. In the replacement
		// field Enter also runs Find Next, not Replace.
		this.jTextField_Find.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					jButton_close.doClick();
				}

				else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					jButton2_FindNext.doClick();
				}
			}
		});
		this.jTextField_replaceFind.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					jButton_close.doClick();
				}

				else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					jButton2_FindNext.doClick();
				}
			}
		});

		this.jTextField_Replace.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					jButton_close.doClick();
				}

				else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					jButton2_FindNext.doClick();
				}
			}
		});

		// Ctrl+F and Ctrl+R switch between the Find and Replace tabs, but only while the tab pane
		// itself holds key focus.
		this.jTabbedPane_FindReplace.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					jButton_close.doClick();
				}

				else if (e.isControlDown()) {
					if (e.getKeyCode() == KeyEvent.VK_F) {
						jTabbedPane_FindReplace.setSelectedIndex(0);
					} else if (e.getKeyCode() == KeyEvent.VK_R) {
						jTabbedPane_FindReplace.setSelectedIndex(1);
					}
				}

			}
		});

		// The Escape listener is added the first time the button gains focus. The guard treats any
		// key listener already on the button as that one, so later focus gains add nothing.
		this.jButton2_FindNext.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e1) {
				if (jButton2_FindNext.getKeyListeners().length > 0) {
					return; // its Escape listener is already there
				}
				jButton2_FindNext.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
							jButton_close.doClick();
						}
					}
				});

			}

			@Override
			public void focusLost(FocusEvent e1) {
			}
		});

		this.jButton3_Replace.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e1) {
				if (jButton3_Replace.getKeyListeners().length > 0) {
					return; // its Escape listener is already there
				}
				jButton3_Replace.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
							jButton_close.doClick();
						}
					}
				});

			}

			@Override
			public void focusLost(FocusEvent e1) {
			}
		});

		this.jButton4_ReplaceAll.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e1) {
				if (jButton4_ReplaceAll.getKeyListeners().length > 0) {
					return; // its Escape listener is already there
				}
				jButton4_ReplaceAll.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
							jButton_close.doClick();
						}
					}
				});

			}

			@Override
			public void focusLost(FocusEvent e1) {
			}
		});

		this.jButton_close.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e1) {
				if (jButton_close.getKeyListeners().length > 0) {
					return; // its Escape listener is already there
				}
				jButton_close.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
							jButton_close.doClick();
						}
					}
				});

			}

			@Override
			public void focusLost(FocusEvent e1) {
			}
		});
		/* Escape key handling code ends here */

		this.jPanel_Find.setLayout(null);
		// The raised bevel border sets each tab's panel apart inside the tab pane.
		this.jPanel_Find.setBorder(BorderFactory.createRaisedBevelBorder());
		this.addComponent(this.jPanel_Find, this.jLabel_Find, 7, 18, 75, 14);
		this.addComponent(this.jPanel_Find, this.jTextField_Find,
				88, 18, 348, 22);

		this.jPanel_Replace.setLayout(null);
		this.jPanel_Replace.setBorder(BorderFactory.createRaisedBevelBorder());
		this.addComponent(this.jPanel_Replace, this.jLabel_replaceFind,
				7, 18, 75, 25);
		this.addComponent(this.jPanel_Replace, this.jTextField_replaceFind,
				95, 18, 348, 22);

		this.addComponent(this.jPanel_Replace, this.jLabel_Replace,
				7, 48, 85, 25);
		this.addComponent(this.jPanel_Replace, this.jTextField_Replace,
				95, 48, 348, 22);

		// The dialog starts on the Find tab with both Replace buttons disabled. They are enabled
		// only on the Replace tab once count is above zero.
		jTabbedPane_FindReplace.setSelectedIndex(0);
		jButton3_Replace.setEnabled(false);
		jButton4_ReplaceAll.setEnabled(false);
		colorBlackFindReplace();
		this.setTitle("Find and Replace");
		// Centres the window. For a 1920x1080 screen the halves are 960 and 540, and the 473x216
		// window gives 236 and 108, so the window lands at x 724 and y 432.
		this.setSize(new Dimension(473, 216));
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension winSize = this.getSize();
		scrSize.height = scrSize.height / 2;
		scrSize.width = scrSize.width / 2;
		winSize.height = winSize.height / 2;
		winSize.width = winSize.width / 2;
		int y = scrSize.height - winSize.height;
		int x = scrSize.width - winSize.width;
		// The first focus goes to the field on the tab that showWhichTab will select.
		if ((whichTab == KeyEvent.VK_F) || (mouse_whichTab.equals("F"))) {
			InitialFocusSetter.setInitialFocus(this, jTextField_Find);
		}
		if ((whichTab == KeyEvent.VK_R) || (mouse_whichTab.equals("R"))) {
			InitialFocusSetter.setInitialFocus(this, jTextField_replaceFind);
		}
		this.setLocation(x, y);
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// The close box clears the search and the highlight, as the Close button does.
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				jButton_close.doClick();
			}
		});
		this.setResizable(false);
		// setModal is called here, before either constructor calls setVisible, so that showing the
		// dialog blocks the caller.
		this.setModal(true);

		showWhichTab();
	}

	/**
	 * .@category Find and Replace All Color black
	 */
	public void colorBlackFindReplace() {
		jLabel_Find.setForeground(Color.black.darker());
		jLabel_replaceFind.setForeground(Color.black.darker());
		jLabel_Replace.setForeground(Color.black.darker());
	}

	/**
	 * .@category Find and Replace All Function
	 */
	public void showWhichTab() {
		// The Find condition is tested first, so it wins if both apply. If neither applies, the
		// Find tab selected earlier stays.
		if ((whichTab == KeyEvent.VK_F) || (mouse_whichTab.equals("F"))) {
			// show find tab
			this.jTabbedPane_FindReplace.setSelectedIndex(0);
			this.jTextField_Find.requestFocus();
		} else if ((whichTab == KeyEvent.VK_R) || (mouse_whichTab.equals("R"))) {
			// show replace tab
			this.jTabbedPane_FindReplace.setSelectedIndex(1);
			this.jTextField_replaceFind.requestFocus();
		}
	}

	/**
	 * .@category Find and Replace All Function
	 */
	public void showFindTAB() {
		this.jTabbedPane_FindReplace.setSelectedIndex(0);
		// The focus request is queued with invokeLater so it runs after the events already posted
		// by the tab switch.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				jTextField_Find.requestFocus();
			}
		});
	}

	/**
	 * .@category Find and Replace All Function
	 */
	public void showReplaceTAB() {
		this.jTabbedPane_FindReplace.setSelectedIndex(1);
		// Deferred for the same reason as in showFindTAB.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				jTextField_replaceFind.requestFocus();
			}
		});
	}

	/**
	 * Helper method for adding Components to its Containers along with the
	 * setBounds
	 * 
	 * @param container
	 * @param c
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	private void addComponent(Container container, Component c, int x, int y,
			int width, int height) {
		// Setting the bounds is essential here because every container this helper fills uses a
		// null layout.
		c.setBounds(x, y, width, height);
		container.add(c);
	}

	/**
	 * .@category Find and Replace All Syncs the fields and buttons when the
	 * selected tab changes
	 */
	private void jTabbedPane1_stateChanged(ChangeEvent e) {
		// Leaving for the Find tab disables the Replace buttons and copies the Replace tab's find
		// text into the Find field.
		if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			jTextField_Find.requestFocus();
			jTextField_Find.setText(jTextField_replaceFind.getText());
		} else {
			jTextField_replaceFind.setText(jTextField_Find.getText());
			jTextField_Replace.setText(jTextField_Replace.getText());
			jTextField_replaceFind.requestFocus();
			// The Replace buttons return only if a previous Find Next left matches in the list.
			if (count > 0) {
				{
					jButton3_Replace.setEnabled(true);
					jButton4_ReplaceAll.setEnabled(true);
				}

			}
		}
	}

	/**
	 * .@category Find and Replace All To close the window
	 * 
	 * @param e
	 */
	private void jButton_close_actionPerformed(ActionEvent e) {
		// These values are static and outlive the dialog. Clearing them before dispose gives the
		// next dialog a fresh search with no marked cell.
		isFindClk = true;
		pos_Found.clear();
		count = 0;
		FindIndex = 0;
		FindRow = -1;
		FindCol = -1;
		dispose();
	}

	/**
	 * .@category For finding the next cell and changing the Selection and
	 * setting the boolean value IsFindClk to false
	 * 
	 * @param e
	 */
	private void jButton2_FindNext_actionPerformed(ActionEvent e) {
		// The text is recorded from whichever tab is showing, then compared with the previous
		// press.
		if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
			prev_FindData.addElement(jTextField_Find.getText());
		} else {
			prev_FindData.addElement(jTextField_replaceFind.getText());
		}
		// A different text from the last press drops the old matches and forces a rescan. For
		// example, "abc" followed by "abd" resets, while "abc" twice only steps forward. On the
		// first press there is nothing to compare.
		if ((prev_FindData.size() > 1)
				&& !(prev_FindData.elementAt(prev_FindData.size() - 1)
						.toString()).equals(prev_FindData.elementAt(
						prev_FindData.size() - 2).toString())) {
			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
		}
		if (isFindClk) {
			int row = 0;
			// The whole-table scan starts at column index 1, so column 0 is never searched in this
			// mode.
			int col = 1;
			System.out.println("I am here 2");
			if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
				srch_str = jTextField_Find.getText();// search
			} else {
				srch_str = jTextField_replaceFind.getText();// search
			}
			selectedRowCount = jTableSubDetails.getSelectedRowCount();
			selectedColCount = jTableSubDetails.getSelectedColumnCount();
			// A selection of more than one row or more than one column limits the scan to the
			// selected cells. A single cell, or no selection, searches the whole table.
			if (selectedRowCount > 1 || selectedColCount > 1) {
				FindReplaceArea();
			} else {
				isSelArea = false;
				for (row = 0; row < jTableSubDetails.getRowCount(); row++) {
					for (col = 1; col < jTableSubDetails.getColumnCount(); col++) {
						// An empty find text matches cells that are null or hold an empty string.
						// Any other text matches a non-null cell that contains it, with case
						// counted.
						if (srch_str.equals("")) {
							if (jTableSubDetails.getValueAt(row, col) == null
									|| jTableSubDetails.getValueAt(row, col)
											.toString().equals("")) {
								// Every reset clears pos_Found and count together, so count equals
								// the list size here and adding at count appends.
								pos_Found.add(count, new cell(row, col));
								count++;
							}
						} else if (jTableSubDetails.getValueAt(row, col) != null
								&& (jTableSubDetails.getValueAt(row, col)
										.toString().equals(srch_str) || chk_substring(
										srch_str, row, col))) {
							pos_Found.add(count, new cell(row, col));
							count++;
						}
					}
				}
			}
			// A match found from the Find tab never enables Replace. From the Replace tab both
			// buttons are enabled, and the selection jumps to the first match.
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
				FpuHelper.getMessageDlg(find_nothing);
				jButton3_Replace.setEnabled(false);
				jButton4_ReplaceAll.setEnabled(false);
				return;
			}
			// From now on each press steps through the stored list until a reset sets the flag
			// again.
			isFindClk = false;
		} else {
			// Steps to the next match. With count 3 the presses visit indices 0, 1 and 2, and the
			// fourth press reaches 3, which setFocusOnCell turns back into 0.
			FindIndex++;
			setFocusOnCell(pos_Found, FindIndex);
		}
	}

	// To find the substring
	/**
	 * function to check the sub string existing in the cell
	 * 
	 * @param srch_str
	 * @param row
	 * @param col
	 * @return true if matches or else false
	 */
	public boolean chk_substring(String srch_str, int row, int col) {
		// The cell must not be null, because toString is called on it. The search is
		// case-sensitive. An empty srch_str matches any non-null cell, since indexOf of "" is 0.
		String table_data = jTableSubDetails.getValueAt(row, col).toString();
		if (table_data.indexOf(srch_str) != -1) {
			return true;
		}
		return false;
	}

	/**
	 * function to return new string
	 * 
	 * @param str_find
	 * @param str_replace
	 * @param row
	 * @param col
	 * @return substring if matches or else replace string
	 */
	// To find a substring and replace it with user entered input
	public String return_NewString(String str_find, String str_replace, int row, int col) {
		// The first occurrence is found with case ignored, by searching the lower-cased copies.
		String cellData = jTableSubDetails.getValueAt(row, col).toString();
		String cell_l = cellData.toLowerCase();
		String cell_u = cellData.toUpperCase();
		String find = str_find;
		String find_l = find.toLowerCase();
		String find_u = find.toUpperCase();

		int pos = cell_l.indexOf(find_l);
		int pos1 = cell_u.indexOf(find_u);

		// The original-case text of the found region is cut out of cellData and passed with the
		// replacement to FpuUtil.replaceFirst. For cell "Hello World" and find "world", pos is 6
		// and the cut text is "World".
		if (pos >= 0) {
			if (cell_l.regionMatches(true, pos, find_l, 0, find_l.length())) {
				return FpuUtil.replaceFirst(cellData,
						cellData.substring((pos), (pos + find.length())),
						str_replace);
			} else {
				return str_replace;
			}
		} else if (pos1 >= 0) {
			if (cell_u.regionMatches(true, pos1, find_u, 0, find_u.length())) {
				return FpuUtil.replaceFirst(cellData,
						cellData.substring((pos1), (pos1 + find.length())),
						str_replace);
			} else {
				return str_replace;
			}
		}
		// When neither copy contains the find text, the whole replacement is returned, so the
		// caller would write it over the entire cell.
		return str_replace;
	}

	/**
	 * Function to Change the selection and validated the cell and sets the
	 * selection
	 * 
	 * @param foundCells
	 * @param matchIndex
	 */
	public void setFocusOnCell(Vector foundCells, int matchIndex) {// To change
															// selection
		if (matchIndex == count) {
			FindIndex = 0;
			matchIndex = FindIndex;
		}
		cell targetCell = (cell) foundCells.elementAt(matchIndex);
		// Area mode passes true for toggle and extend, so the existing multi-cell selection is not
		// cleared down to one cell. The match is marked through FindRow and FindCol instead, and
		// the cell update event repaints it.
		if (isSelArea) {
			jTableSubDetails.changeSelection(targetCell.getRow(targetCell),
					targetCell.getCol(targetCell), true, true);
			FindRow = targetCell.getRow(targetCell);
			FindCol = targetCell.getCol(targetCell);
			model.fireTableCellUpdated(FindRow, FindCol);
			jTableSubDetails.repaint();
		} else if (FPU.fpu.panelSubDet.rowIsSelected) {
			jTableSubDetails.changeSelection(targetCell.getRow(targetCell),
					targetCell.getCol(targetCell), false, false);
			jTableSubDetails.setRowSelectionAllowed(false);
			jTableSubDetails.setCellSelectionEnabled(true);
			FindRow = targetCell.getRow(targetCell);
			FindCol = targetCell.getCol(targetCell);
			model.fireTableCellUpdated(FindRow, FindCol);
			jTableSubDetails.repaint();
		} else {
			// In plain cell mode no cell is marked. The other panel's errRow and errCol are also
			// cleared before the cell is selected.
			FindRow = -1;
			FindCol = -1;
			FPU.fpu.panelSubDet.errRow = -1;
			FPU.fpu.panelSubDet.errCol = -1;
			jTableSubDetails.changeSelection(targetCell.getRow(targetCell),
					targetCell.getCol(targetCell), false, false);
		}
		jTableSubDetails.repaint();
	}

	/**
	 * Replace the selected cell that contains exact user entered string
	 * 
	 * @param e
	 */
	private void jButton3_Replace_actionPerformed(ActionEvent e) {
		boolean isDataPresent = false;
		boolean isSubString = false;
		cell targetCell = null;
		String targetData = null;
		// Replace works only on matches from an earlier Find Next. With none it resets the search
		// and reports that nothing was found.
		if (count != 0) {
			// Stops at the first match whose cell still holds the find text, looking at the
			// current match (the marked cell in an area, else the selected cell) before the listed
			// ones; a null cell matches only an empty find text. isSubString marks a partial match
			// rather than an equal one.
			for (int i = -1; i < pos_Found.size(); i++) {
				if (i < 0) {
					int curRow = isSelArea ? FindRow : jTableSubDetails.getSelectedRow();
					int curCol = isSelArea ? FindCol : jTableSubDetails.getSelectedColumn();
					if (curRow < 0 || curCol < 0)
						continue;
					targetCell = new cell(curRow, curCol);
				} else
					targetCell = (cell) pos_Found.elementAt(i);
				// This resets the text from the previous candidate so that a null cell is not
				// judged by a neighbour's value.
				targetData = "";
				if (model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell)) != null) {
					targetData = model.getValueAt(targetCell.getRow(targetCell),
							targetCell.getCol(targetCell)).toString();
					if (targetData.equals(jTextField_replaceFind.getText())
							|| chk_substring(jTextField_replaceFind.getText(),
									targetCell.getRow(targetCell),
									targetCell.getCol(targetCell))) {
						if (!targetData.equals(jTextField_replaceFind.getText())
								&& chk_substring(jTextField_replaceFind
										.getText(),
										targetCell.getRow(targetCell),
										targetCell.getCol(targetCell))) {
							System.out.println("I am here 4");
							isSubString = true;
						}
						isDataPresent = true;
						break;
					}

				} else if (jTextField_replaceFind.getText().equals("")) {
					isDataPresent = true;
					break;
				}
			}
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
				if (isSubString) {

					// Partial matches are replaced in the cell found above: the area's match in
					// FindRow and FindCol, or else the selected cell. A value the field check
					// refuses clears the cell.
					if (isSelArea) {
						int rowIndex = FindRow;
						int vColIndex = FindCol;
						System.out.println("column no: is 1" + vColIndex);
						String newStr = return_NewString(jTextField_replaceFind
								.getText(), jTextField_Replace
								.getText(), rowIndex, vColIndex);
						boolean check = SubCellPasteValidations.Validate_Field(
								newStr, rowIndex, vColIndex);
						jTableSubDetails.setValueAt(check ? newStr : null,
								rowIndex, vColIndex);
					}

					else {

						// Indices 1, 7, 8 and 9 are refused. The message names them one higher, as
						// 2, 8, 9 and 10. Returning here leaves the match list and the current
						// position unchanged.
						if (jTableSubDetails.getSelectedColumn() == 1
								|| jTableSubDetails.getSelectedColumn() == 7
								|| jTableSubDetails.getSelectedColumn() == 8
								|| jTableSubDetails.getSelectedColumn() == 9) {

							FpuHelper
									.getMessageDlg("Data in Column No.(2),(8),(9)&(10) cannot be replaced");
							return;
						} else {

							System.out.println("i am here 6");
							System.out.println("jTextField_replaceFind.getText().toString()"
									+ jTextField_Replace.getText());

							String newStr = return_NewString(
									jTextField_replaceFind.getText(),
									jTextField_Replace.getText(),
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
							// The new cell text is validated, not the replace text alone.
							boolean check = SubCellPasteValidations
									.Validate_Field(newStr, jTableSubDetails
											.getSelectedRow(),
											jTableSubDetails.getSelectedColumn());

							System.out.println("check=" + check);
							if (check) {
								jTableSubDetails.setValueAt(newStr,
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails.getSelectedColumn());
							} else {
								jTableSubDetails.setValueAt(
										null,
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails.getSelectedColumn());
							}
						}

					}
				} else if (isSelArea) {
					// In area mode a whole-cell match is replaced by the replacement text alone,
					// checked by the general field validator.
					int rowIndex = FindRow;
					int vColIndex = FindCol;
					System.out.println("column no: is 2" + vColIndex);
					boolean check = SubCellPasteValidations.Validate_Field(
							jTextField_Replace.getText(), rowIndex, vColIndex);
					jTableSubDetails.setValueAt(check ? jTextField_Replace.getText()
							: null, rowIndex, vColIndex);
				} else {
					// Outside area mode each replaceable column has its own validator, which
					// checks the replacement text alone. Columns not listed below are left
					// unchanged.
					if (jTableSubDetails.getSelectedColumn() == 1
							|| jTableSubDetails.getSelectedColumn() == 7
							|| jTableSubDetails.getSelectedColumn() == 8
							|| jTableSubDetails.getSelectedColumn() == 9) {
						FpuHelper
								.getMessageDlg("Data in Column No.(2),(8),(9)&(10) cannot be replaced");
						return;
					} else if (jTableSubDetails.getSelectedColumn() == 2) {
						boolean test = SubCellPasteValidations
								.validatecell_PRAN(
										jTextField_Replace.getText(),
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails.getSelectedColumn());
						if (test) {
							jTableSubDetails.setValueAt(
									jTextField_Replace.getText(),
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());

						} else {
							jTableSubDetails.setValueAt(null,
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
						}
					}

					else if (jTableSubDetails.getSelectedColumn() == 3) {
						boolean test = SubCellPasteValidations
								.validatecell_dtOfRcpt(
										jTextField_Replace.getText(),
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails.getSelectedColumn());
						if (test) {
							jTableSubDetails.setValueAt(
									jTextField_Replace.getText(),
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());

						} else {
							jTableSubDetails.setValueAt(null,
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
						}
					} else if (jTableSubDetails.getSelectedColumn() == 4) {
						boolean test = SubCellPasteValidations
								.validatecell_AckNo(jTextField_Replace.getText(),
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails.getSelectedColumn());
						if (test) {
							jTableSubDetails.setValueAt(
									jTextField_Replace.getText(),
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());

						} else {
							jTableSubDetails.setValueAt(null,
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
						}
					} else if (jTableSubDetails.getSelectedColumn() == 5) {
						boolean test = SubCellPasteValidations
								.validatecell_Remarks(
										jTextField_Replace.getText(),
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails.getSelectedColumn());
						if (test) {
							jTableSubDetails.setValueAt(
									jTextField_Replace.getText(),
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());

						} else {
							jTableSubDetails.setValueAt(null,
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
						}
					}

					else if (jTableSubDetails.getSelectedColumn() == 6) {
						boolean test = SubCellPasteValidations
								.validatecell_scannedFileName(
										jTextField_Replace.getText(),
										jTableSubDetails.getSelectedRow(),
										jTableSubDetails.getSelectedColumn());
						if (test) {
							jTableSubDetails.setValueAt(
									jTextField_Replace.getText(),
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());

						} else {
							jTableSubDetails.setValueAt(null,
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
						}
					}

					else if (jTableSubDetails.getSelectedColumn() == 10) {
						boolean test = SubCellPasteValidations
								.validatecell_RcptNo(jTextField_Replace
										.getText(), jTableSubDetails
										.getSelectedRow(), jTableSubDetails
										.getSelectedColumn());
						if (test) {
							jTableSubDetails.setValueAt(
									jTextField_Replace.getText(),
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());

						} else {
							jTableSubDetails.setValueAt(null,
									jTableSubDetails.getSelectedRow(),
									jTableSubDetails.getSelectedColumn());
						}
					}

					System.out.println("I am here 7");
					System.out.println("jTableSubDetails.getSelectedColumn()"
							+ jTableSubDetails.getSelectedColumn());
				}

				// Moves on to the next match. The search text is unchanged, so this steps forward
				// rather than rescanning, and cells already replaced stay in the list until the
				// loop above passes them over.
				jButton2_FindNext_actionPerformed(e);
				isSubString = false;
				return;
			} else {
				// None of the stored cells still contains the find text, so the search is dropped
				// and must be run again.
				isFindClk = true;
				pos_Found.clear();
				count = 0;
				FindIndex = 0;
				jButton3_Replace.setEnabled(false);
				jButton4_ReplaceAll.setEnabled(false);
				FpuHelper.getMessageDlg("FPU could not find a match ! ");
				return;
			}

		} else {
			// The same reset is used when no Find Next has stored any match.
			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			FpuHelper.getMessageDlg("FPU cannot find any match ! ");
			return;
		}
	}

	/**
	 * Replace all the instances with user string
	 * 
	 * @param e
	 */
	private void jButton4_ReplaceAll_actionPerformed(ActionEvent e) {
		cell targetCell = null;
		String replace;
		String replacefind;
		String str1;
		String str2;
		boolean stringReplaced = false;
		int counter = 0;
		int index = 0;
		String targetData = null;
		boolean comboBoxColumnFound = false;
		jTableSubDetails.editCellAt(0, 0);

		// When both fields are empty only the message is shown, and the search state is kept.
		if (jTextField_replaceFind.getText().equals("")
				&& jTextField_Replace.getText().equals("")) {

			FpuHelper
					.getMessageDlg("FPU cannot find the data you are looking for ! ");
		}

		else if (jTextField_replaceFind.getText().equals("")
				&& !jTextField_Replace.getText().equals("")) {

			FpuHelper
					.getMessageDlg("FPU cannot find the data you are looking for ! ");
			return;
		}

		else if (!jTextField_replaceFind.getText().equals("")
				&& !jTextField_Replace.getText().equals("")) {

			String finalstr = "";
			replace = "";
			replacefind = "";
			str1 = "";
			str2 = "";
			targetData = "";
			int len;
			// Only cells stored by the last Find Next are visited. If the list is empty, nothing
			// is written and no message appears.
			for (int i = 0; i < pos_Found.size(); i++) {
				targetCell = (cell) pos_Found.elementAt(i);
				if (model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell)) == null) {
					continue; // emptied by a refused Replace
				}

				finalstr = "";
				targetData = model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell)).toString();

				replace = jTextField_Replace.getText();
				replacefind = jTextField_replaceFind.getText();
				int k;
				len = targetData.length();
				System.out.println("len=" + len);
				System.out.println("index=" + index);
				// Each pass cuts the first remaining occurrence: finalstr collects the text before
				// it plus the replacement, str2 keeps the rest. For "a-b-c" with "-" and "+", pass
				// one gives finalstr "a+" and str2 "b-c", pass two gives "a+b+" and "c", so the
				// cell ends as "a+b+c". The cell is written after every pass that finds one, and
				// the last write holds the full result.
				for (k = index; k < len; k++) {
					// Each pass cuts out the first occurrence, builds the new text and then
					// validates and writes it for the cell's column.
					int index_replace = targetData.indexOf(replacefind);
					if (index_replace != -1) {
						str1 = targetData.substring(0, targetData
								.indexOf(replacefind));
						finalstr = finalstr + str1 + replace;
						str2 = targetData.substring(targetData
								.indexOf(replacefind)
								+ replacefind.length(), targetData.length());

						// replace the first occurrence and go on with the rest
						index = 0;
						len = len - str1.length();
						targetData = str2;
					}

					// The value checked on each pass still holds the later occurrences, so every
					// partly replaced text must pass the validator. One refusal empties the cell.
					if (index_replace != -1) {
						// Column index 1 is never written. The flag only chooses the message shown
						// when nothing else was replaced.
						if (targetCell.getCol(targetCell) == 1) {

							stringReplaced = false;
							comboBoxColumnFound = true;

						} else {
							System.out.println("here");
							if (targetCell.getCol(targetCell) == 2) {
								boolean test = SubCellPasteValidations
										.validatecell_PRAN(finalstr
												+ str2, targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr + str2,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									// Setting k to len ends this cell's loop. Without it a later
									// pass would write a value over the null that was just set.
									k = len;
									stringReplaced = true;

								}

							}

							else if (targetCell.getCol(targetCell) == 3) {
								boolean test = SubCellPasteValidations
										.validatecell_dtOfRcpt(finalstr
												+ str2, targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr + str2,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;

								}

							}

							else if (targetCell.getCol(targetCell) == 4) {
								boolean test = SubCellPasteValidations
										.validatecell_AckNo(finalstr
												+ str2, targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr + str2,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;

								}

							}

							else if (targetCell.getCol(targetCell) == 5) {
								boolean test = SubCellPasteValidations
										.validatecell_Remarks(finalstr
												+ str2, targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr + str2,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;

								}

							}

							else if (targetCell.getCol(targetCell) == 6) {
								boolean test = SubCellPasteValidations
										.validatecell_scannedFileName(finalstr
												+ str2, targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr + str2,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;

								}

							}

							if (targetCell.getCol(targetCell) == 10) {
								boolean test = SubCellPasteValidations
										.validatecell_RcptNo(finalstr
												+ str2, targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));
								if (test) {
									jTableSubDetails.setValueAt(finalstr + str2,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									k = len;
									stringReplaced = true;

								}

							}

							if (targetCell.getCol(targetCell) == 11) {
								boolean test = SubCellPasteValidations
										.validatecell_DocRefNo(finalstr
												+ str2, targetCell.getRow(targetCell),
												targetCell.getCol(targetCell));

								if (test) {
									jTableSubDetails.setValueAt(finalstr + str2,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
								} else {
									jTableSubDetails.setValueAt(null,
											targetCell.getRow(targetCell),
											targetCell.getCol(targetCell));
									stringReplaced = true;
									k = len;
								}

							}
						}
					}

				}

				// stringReplaced first becomes true right after a write, so counter above zero
				// means at least one cell was written.
				if (stringReplaced) {
					counter++;
				}

			}

			// Either message is followed by a full reset, so a new Find Next is needed before
			// replacing again.
			if (counter > 0) {
				FpuHelper
						.getMessageDlg("FPU has completed its search and made all replacements! ");
			} else if (comboBoxColumnFound) {
				FpuHelper
						.getMessageDlg("Data in Column No.(1) cannot be replaced");
			}
			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			return;
		}

		else if (!jTextField_replaceFind.getText().equals("")
				&& jTextField_Replace.getText().equals("")) {

			// An empty replacement deletes every occurrence; a cell equal to the find text ends
			// empty. Indices 1, 7, 8 and 9 are left untouched and counted as refused columns, as
			// by Replace; the others are checked as Replace checks them.
			String finalstr = "";
			replace = "";
			replacefind = "";
			str1 = "";
			str2 = "";
			targetData = "";
			int len;
			for (int i = 0; i < pos_Found.size(); i++) {
				targetCell = (cell) pos_Found.elementAt(i);
				if (model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell)) == null) {
					continue; // emptied by a refused Replace
				}

				finalstr = "";
				targetData = model.getValueAt(targetCell.getRow(targetCell),
						targetCell.getCol(targetCell)).toString();

				replace = jTextField_Replace.getText();
				replacefind = jTextField_replaceFind.getText();
				int k;
				len = targetData.length();

				// This is the same cut-and-rebuild loop as the branch above, with an empty
				// replacement.
				for (k = index; k < len; k++) {
					int index_replace = targetData.indexOf(replacefind);
					if (index_replace != -1) {
						str1 = targetData.substring(0, targetData
								.indexOf(replacefind));
						finalstr = finalstr + str1 + replace;
						str2 = targetData.substring(targetData
								.indexOf(replacefind)
								+ replacefind.length(), targetData.length());

						// remove the first occurrence and go on with the rest
						index = 0;
						len = len - str1.length();
						targetData = str2;
					}

					if (index_replace != -1) {
						if (targetCell.getCol(targetCell) == 1
								|| targetCell.getCol(targetCell) == 7
								|| targetCell.getCol(targetCell) == 8
								|| targetCell.getCol(targetCell) == 9) {

							stringReplaced = false;
							comboBoxColumnFound = true;

						} else if (SubCellPasteValidations.Validate_Field(finalstr
								+ str2, targetCell.getRow(targetCell),
								targetCell.getCol(targetCell))) {
							jTableSubDetails.setValueAt(finalstr + str2,
									targetCell.getRow(targetCell),
									targetCell.getCol(targetCell));
							stringReplaced = true;
						} else {
							jTableSubDetails.setValueAt(null,
									targetCell.getRow(targetCell),
									targetCell.getCol(targetCell));
							// This stops the loop so that the cleared cell is not written again.
							k = len;
							stringReplaced = true;
						}
					}

				}

				if (stringReplaced) {
					counter++;
				}
			}

			// The refused-column message appears only when no cell at all was written.
			if (counter > 0) {
				FpuHelper
						.getMessageDlg("FPU has completed its search and made all replacements! ");
			} else if (comboBoxColumnFound) {
				FpuHelper
						.getMessageDlg("Data in Column No.(2),(8),(9)&(10) cannot be replaced");
			}
			isFindClk = true;
			pos_Found.clear();
			count = 0;
			FindIndex = 0;
			jButton3_Replace.setEnabled(false);
			jButton4_ReplaceAll.setEnabled(false);
			return;
		}

	}

	/**
	 * Enter in the Find field is already handled by its key listener, which presses Find Next.
	 */
	private void jTextField_Find_actionPerformed(ActionEvent e) {
	}

	/**
	 * Cell class is used to get the targeted cell and all its details
	 * 
	 */
	class cell {

		/**
		 * The row and column are stored exactly as the scan read them from the table. Replace and
		 * Replace All later use them both for table writes and for model reads.
		 */
		int row;
		int col;

		cell(int r, int c) {
			row = r;
			col = c;
		}

		/**
		 * Both getters return the fields of the cell passed in, not this one. Every call here
		 * passes the same object.
		 */
		int getRow(cell c) {
			return c.row;
		}

		int getCol(cell c) {
			return c.col;
		}
	}

	/**
	 * Function to find cell in a selected area
	 */
	private void FindReplaceArea() {
		// The area flag is set before the scan so that setFocusOnCell and Replace treat matches as
		// area matches.
		isSelArea = true;
		String findStr = "";
		// The selection is read again here rather than taken from the caller's counts, because
		// this scan also needs the index arrays.
		selectedRows = jTableSubDetails.getSelectedRows();
		selectedRowCount = jTableSubDetails.getSelectedRowCount();
		selectedCols = jTableSubDetails.getSelectedColumns();
		selectedColCount = jTableSubDetails.getSelectedColumnCount();
		if (jTabbedPane_FindReplace.getSelectedIndex() == 0) {
			findStr = jTextField_Find.getText();
		} else {
			findStr = jTextField_replaceFind.getText();
		}
		// The scan covers each selected row at each selected column, so cells picked with
		// ctrl-click are searched and the cells between them are not.
		for (int row = 0; row < selectedRowCount; row++) {
			for (int col = 0; col < selectedColCount; col++) {
				// As in the whole-table scan, an empty find text matches null or empty cells. Here
				// column 0 is searched too if it is part of the selection.
				if (findStr.equals("")) {
					if (jTableSubDetails.getValueAt(selectedRows[row], selectedCols[col]) == null
							|| jTableSubDetails
									.getValueAt(selectedRows[row], selectedCols[col])
									.toString().equals("")) {
						pos_Found.add(count, new cell(selectedRows[row], selectedCols[col]));
						count++;
					}
				} else if (jTableSubDetails
						.getValueAt(selectedRows[row], selectedCols[col]) != null
						&& (jTableSubDetails
								.getValueAt(selectedRows[row], selectedCols[col])
								.toString().equals(srch_str) || chk_substring(
								srch_str, selectedRows[row], selectedCols[col]))) {
					pos_Found.add(count, new cell(selectedRows[row], selectedCols[col]));
					count++;
				}
			}
		}
	}
}

/*
 * Runs a Swing window whose table, held by panelSubDet.model, holds one row per document; the
 * frame checks those rows, writes them as caret-separated lines and reads such lines back.
 * writeFile with "S" produces the .fpu format and passes the finished file to FpuUtil for a hash
 * step, while "C" first checks the filled rows and produces the .txt format without that step.
 * importOrOpenFile checks a hash first and rebuilds table rows from the FD lines. The open, save,
 * save-as and exit handlers coordinate through static fields and the instance fields saveflg and
 * aPreSelectedFile, so the order in which the user opens and saves decides which file a later Save
 * or exit prompt targets. getFileName must run before FPU.path and FPU.fileName are read, since it
 * is what sets them.
 */
package com.ralrizo;

import com.jalbenix.dms.panel.ButtonPanel;
import com.jalbenix.dms.panel.DDOPanel;
import com.jalbenix.dms.panel.DMSPanel;
import com.jalbenix.dms.panel.MenuPanel;
import com.jalbenix.dms.panel.SubPanel;
import com.jalbenix.dms.util.CheckFileName;
import com.jalbenix.dms.util.FPUConstants;
import com.jalbenix.dms.util.FPUHelp;
import com.jalbenix.dms.util.FpuHelper;
import com.jalbenix.dms.util.FpuUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Scanner;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * Most state here is static, so the handlers read the one frame built by createFPU through
 * FPU.fpu, and a second instance would share the same flags, file references and tab pane. The
 * save, open and exit handlers assume initializeComponent has already built panelSubDet.
 */
public class FPU extends JFrame {
	String FPU_TITLE = "File Preparation Utility 1.01";
	static String maxFPUVersion = "FPU 1.01";
	/**
	 * The icon path is relative, so it is resolved against the working directory of the process;
	 * Toolkit.getImage loads lazily and does not throw when the file is missing.
	 */
	Image FPULogo = Toolkit.getDefaultToolkit().getImage("icon/iconNSDL.gif");
	public static String con = null;
	/**
	 * Set by createFPU only after the constructor returns. writeFile, the save handlers and the
	 * exit handler reach the table through FPU.fpu.panelSubDet, so they need createFPU to have
	 * finished first.
	 */
	public static FPU fpu = null;
	public JFrame import_fileFrame;
	/**
	 * Parent window for the message and confirm dialogs in this class; with a null parent
	 * JOptionPane centers the dialog on the screen.
	 */
	public static JFrame JdialogFrame;
	public static JTabbedPane TabFPU;
	private JPanel contentFPU;
	private JPanel panelTAB2;
	public DMSPanel panelPAODet;
	public DDOPanel panelDDODet;
	public SubPanel panelSubDet;
	public MenuPanel panelMenu;
	public ButtonPanel panelButton;
	private JPanel jPanel15;
	public JViewport viewport;
	public Rectangle rect;
	public Rectangle rect1;
	public Point pt;
	Font font;
	public static Font plainFontLabel = new Font("ARIAL", Font.PLAIN, 12);
	public FPUHelp fpuHelp;
	/**
	 * Index of the tab last selected. TabFPU_stateChanged updates it and passes it to the button
	 * and menu panels; initializeComponent seeds it once the Document Details tab has been added.
	 */
	public static int selTAB = 1;

	public static boolean isRowSelected = false;
	public static boolean isCutSelected = false;
	/**
	 * Set by getSavedIntermediateFile to true when the open dialog ended with a file and to false
	 * when it did not; fileitemexit_actionPerformed reads it together with fileCreated to pick its
	 * branch.
	 */
	public static boolean isOpened = false;
	/**
	 * fileSaved is set after a Save that rewrote an existing target, and fileSaveAs after a Save
	 * As wrote a chosen file; the exit handler uses either flag to decide that a known file can be
	 * rewritten from its prompt.
	 */
	public static boolean fileSaved = false;
	public static boolean fileSaveAs = false;
	/**
	 * Full path of the file picked in Save As or Open, kept as typed, so it may lack the .fpu
	 * suffix; menuItemSaveActionPerformed deletes the file at this path before it writes again.
	 */
	public static String saveaspath;
	protected static String name;
	/**
	 * File picked through the Open menu. selectedFile holds the latest file from either Open or
	 * Save As, and most exit prompts name that one.
	 */
	public static File selFile;
	public int getRowCnt;
	private static String fileNameInLowerCase;
	/**
	 * getFileName stores the name without its .txt or .fpu suffix here and the containing
	 * directory in path; callers then build target paths as path + separator + fileName + ".fpu".
	 */
	public static String fileName;
	public static String path;
	/**
	 * Shared line counter: writeFile resets it to 0 and getLineNo increments it before returning,
	 * so the header line gets 1 and the rows follow as 2, 3 and so on.
	 */
	public static int lineNo = 0;
	public static boolean fileCreated = false;
	public static File selectedFile;
	public static File createdFile;
	static String FVUVersioninFile = "";
	static double FVUVerFile = 0.0;
	static double maxFVUVersion = 1.0;
	public static int copyRow;
	public static int pos;
	public static boolean rowIsSelected = false;
	/**
	 * True once a Save As or an Open has given the window a target file;
	 * menuItemSaveActionPerformed then writes straight to that target instead of opening the Save
	 * As dialog. Nothing in this class sets it back to false.
	 */
	public boolean saveflg = false;
	/**
	 * Last file chosen for this window's data, set by Open and Save As; the exit handler uses it
	 * as the save target and to tell whether any target exists yet.
	 */
	public File aPreSelectedFile;
	public String exitMessage;

	/**
	 * Builds the whole window and shows it before returning. Because createFPU stores the instance
	 * in FPU.fpu only afterwards, anything run during construction that reads FPU.fpu sees null.
	 */
	public FPU() throws HeadlessException {

		initializeComponent();
		this.setVisible(true);

	}

	/**
	 * Creates the frame on the first call and returns the same frame on later calls; main calls it
	 * once, after the look and feel and fonts have been set.
	 */
	public static FPU createFPU() {
		if (fpu == null) {
			fpu = new FPU();
		}
		return fpu;
	}

	/**
	 * Lays out the content pane as a BorderLayout with the menu panel at the top, the tab pane in
	 * the center and the button panel at the bottom, and puts panelSubDet inside the Document
	 * Details tab. The SubPanel has to exist before MenuPanel is initialized, because the menu
	 * panel receives it as its argument.
	 */
	private void initializeComponent() {

		contentFPU = (JPanel) this.getContentPane();
		contentFPU.setBorder(BorderFactory.createEtchedBorder());
		font = new Font("ARIAL", Font.BOLD, 12);
		TabFPU = new JTabbedPane();
		TabFPU.setFont(font);
		// Document Details Panel
		panelTAB2 = new JPanel();

		TabFPU.addTab("Document Details", panelTAB2);

		panelButton = new ButtonPanel();
		// On the first construction FPU.fpu is still null here, because createFPU assigns it only
		// after the constructor returns. The panels therefore receive null, not this frame. The
		// same holds for panelSubDet below.
		panelButton.initializeComponent(fpu);
		colorFPU();
		TabFPU.setVisible(true);

		this.getContentPane().enableInputMethods(false);
		jPanel15 = new JPanel();
		jPanel15.setLayout(new BorderLayout());

		contentFPU.setLayout(new BorderLayout());
		panelSubDet = new SubPanel();

		panelSubDet.initializeComponent(fpu);
		panelMenu = new MenuPanel(new BorderLayout());
		panelMenu.initializeComponent(panelSubDet);

		addComponent(panelMenu, panelMenu.menuBar, 0, 0, 0, 0);
		contentFPU.add(jPanel15, BorderLayout.AFTER_LINE_ENDS);
		contentFPU.add(new JPanel(), BorderLayout.AFTER_LINE_ENDS);

		// These bounds do not last, since the content pane's BorderLayout sets the menu panel's
		// bounds again each time it lays the pane out.
		panelMenu.setBounds(0, 0, 800, 20);
		contentFPU.add(panelMenu, BorderLayout.NORTH);
		contentFPU.add(panelMenu);
		contentFPU.add(TabFPU, BorderLayout.CENTER);

		contentFPU.add(panelButton, BorderLayout.SOUTH);

		this.setTitle(FPU_TITLE);
		// With setResizable(false) below, the window stays at this 1000 by 700 size, so the panels
		// have to fit inside it.
		this.setSize(1000, 700);
		this.setIconImage(FPULogo);

		// Closing the window does nothing by itself. The listener added below routes the close to
		// fileitemexit_actionPerformed, which ends the program only through System.exit, so a
		// Cancel answer in its prompts keeps the window open.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		this.setResizable(false);

		// Puts an empty string on the system clipboard at startup, replacing whatever had been
		// copied before the program started.
		this.setClipboard("");

		GridBagConstraints gbc;
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;

		panelTAB2.setLayout(new GridBagLayout());

		// The first gridx, gridy and weight values are replaced before any add, so only the second
		// set is used. panelSubDet sits at gridy 1 with weightx 1.0 and weighty 0.8, and as the
		// only child with fill BOTH it takes all the space in the tab.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.2;

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.8;

		panelTAB2.add(panelSubDet, gbc);

		this.addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);

		// Re-adding moves panelMenu back into the NORTH slot. The earlier add has no constraint, so
		// it took the menu out of NORTH, because AWT removes a component from its current position
		// before adding it again.
		contentFPU.add(panelMenu, BorderLayout.NORTH);

		// Only one tab exists at this point, so this stores index 0.
		selTAB = TabFPU.getSelectedIndex();
		System.out.println("selected TAB" + selTAB);
		// Each tab switch rereads the table and refreshes the totals, the buttons and the menu
		// through TabFPU_stateChanged.
		TabFPU.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				TabFPU_stateChanged(e);
			}
		});

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				fileitemexit_actionPerformed();
			}
		});

	}

	public static void main(String[] args) {

		// A failure to install the cross-platform look and feel is ignored, and the default look
		// and feel stays in place.
		try {
			String crossLF;
			crossLF = UIManager.getCrossPlatformLookAndFeelClassName();
			UIManager.setLookAndFeel(crossLF);
		} catch (Exception e) {
		}

		// UIManager defaults only affect components created after they are put, so the font
		// overrides come before createFPU builds the window. The combo box keeps the family and
		// size of the installed look and feel and is only made plain.
		Font font = UIManager.getFont("ComboBox.font");
		Font plainFont = new Font(font.getName(), Font.PLAIN, font.getSize());
		UIManager.put("ComboBox.font", plainFont);

		UIManager.put("Label.font", plainFontLabel);
		Font TextFieldFont = new Font("Dialog", Font.PLAIN, 12);

		UIManager.put("TextField.font", TextFieldFont);

		Font ButtonFont = new Font("Dialog", Font.BOLD, 12);

		UIManager.put("Button.font", ButtonFont);


		createFPU();

	}

	public void colorFPU() {
		contentFPU.setBackground(Color.getHSBColor(255, 8, 255));

	}

	/**
	 * Replaces the system clipboard contents with the given text and registers no owner to be told
	 * when the contents change again.
	 */
	public void setClipboard(String str) {
		StringSelection ss = new StringSelection(str);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

	/**
	 * Clears the error mark only when it sits on exactly the given cell. With errRow 3 and errCol
	 * 1, a call with (3, 1) sets both to -1, while (3, 2) leaves them as they are. No table event
	 * is fired here.
	 */
	public void setNoErrorAt(int rowNo, int colNo) {
		System.out.println("set No error at");
		// remove the error at row and col
		if (panelSubDet.errRow == rowNo && panelSubDet.errCol == colNo) {
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;
		}
	}

	public boolean chkMthYrClipboard(String[] MthYrArray, int rowN) {
		return true;
	}

	/**
	 * Blocks in a modal dialog until the user dismisses it; writeFile depends on this to show one
	 * message for the failed row before it returns false.
	 */
	public static void getMessage(String msg) {
		JOptionPane.showMessageDialog(FPU.JdialogFrame, msg);
	}

	private void addBlankRows(int noOfRows) {

	}

	/**
	 * Moves the error mark: the old cell goes into prevErrRow and prevErrCol and the new one into
	 * errRow and errCol. Only the old cell gets fireTableCellUpdated, and only when it held a
	 * mark. Marking (5, 2) after (3, 1) refreshes cell (3, 1), while the first mark after a reset
	 * to -1 refreshes nothing.
	 */
	public void setErrorAt(int rowNo, int colNo)
	{
		// error at row and col

		panelSubDet.prevErrRow = panelSubDet.errRow;
		panelSubDet.prevErrCol = panelSubDet.errCol;
		panelSubDet.errRow = rowNo;
		panelSubDet.errCol = colNo;
		if (panelSubDet.prevErrRow != -1 && panelSubDet.prevErrCol != -1) {
			panelSubDet.model.fireTableCellUpdated(panelSubDet.prevErrRow,
					panelSubDet.prevErrCol);

		}

	}

	/**
	 * Sets the bounds and adds with no layout constraint, so the container's layout manager
	 * decides where the component ends up and can override these bounds.
	 */
	private void addComponent(Container container, Component c, int x, int y,
			int width, int height) {
		c.setBounds(x, y, width, height);
		container.add(c);

	}

	/**
	 * Shows a save dialog with a .txt filter and returns the chosen file exactly as picked,
	 * without adding an extension; Cancel and an error both give null.
	 */
	public File getTXTFileToCreate() {
		JFileChooser fc = new JFileChooser();
		fc.setPreferredSize(new Dimension(500, 326));
		File selFile = null;
		fc.addChoosableFileFilter(new MyFilterTXT());

		int result = fc.showSaveDialog(this.import_fileFrame);

		switch (result) {
		case JFileChooser.APPROVE_OPTION:

			selFile = fc.getSelectedFile();
			break;
		case JFileChooser.CANCEL_OPTION:
			selFile = null;
			break;
		case JFileChooser.ERROR_OPTION:
			selFile = null;
			break;
		}
		return selFile;

	}

	/**
	 * The test is on the exact ending of the name, so "batch.FPU" does not match; the chooser
	 * still offers its All Files filter alongside this one.
	 */
	class MyFilterFPU extends FileFilter {

		@Override
		public boolean accept(File file) {

			String filename = file.getName();
			return filename.endsWith(".fpu");
		}

		@Override
		public String getDescription() {

			return "*.fpu";
		}
	}

	/**
	 * Same exact, case-sensitive suffix test as MyFilterFPU, applied to .txt names.
	 */
	class MyFilterTXT extends FileFilter {

		@Override
		public boolean accept(File file) {
			String filename = file.getName();
			return filename.endsWith(".txt");
		}

		@Override
		public String getDescription() {

			return "*.txt";
		}
	}

	/**
	 * @param nameOfTheFile
	 *            it checks for invalid characters in the given name
	 */
	public static boolean checkFileName(String nameOfTheFile) {
		// Scans the name from left to right and returns false at the first forbidden character.
		// The dot is allowed, so "batch1.fpu" passes, while "batch 1.fpu" fails on the space and
		// "batch_1.fpu" on the underscore. An empty name passes, and a null name makes length()
		// throw NullPointerException.
		for (int i = 0; i < nameOfTheFile.length(); i++) {

			if (nameOfTheFile.charAt(i) == '/'
					|| nameOfTheFile.charAt(i) == ':'
					|| nameOfTheFile.charAt(i) == '*'
					|| nameOfTheFile.charAt(i) == '?'
					|| nameOfTheFile.charAt(i) == '"'
					|| nameOfTheFile.charAt(i) == '<'
					|| nameOfTheFile.charAt(i) == '>'
					|| nameOfTheFile.charAt(i) == '|'
					|| nameOfTheFile.charAt(i) == '\\'
					|| nameOfTheFile.charAt(i) == ' '
					|| nameOfTheFile.charAt(i) == '_'
					|| nameOfTheFile.charAt(i) == '^') {

				return false;
			}
		}
		return true;

	}

	/**
	 * @param file
	 *            name of the file created
	 * @param fileSelected
	 * @return fileName returns the filename
	 */
	public static String getFileName(String file, File fileSelected) {
		// Looks for the suffixes in a lower-cased copy but cuts the original, so "Batch1.TXT" in
		// directory <dir> gives fileName "Batch1" and path "<dir>". indexOf finds the first
		// occurrence and .txt is tested first, so "a.txt.fpu" gives "a". When neither suffix is
		// present, the name comes back unchanged and fileName and path keep their earlier values.
		fileNameInLowerCase = file.toLowerCase();
		int index_of_txt = fileNameInLowerCase.indexOf(".txt");
		int index_of_fpu = fileNameInLowerCase.indexOf(".fpu");
		if (index_of_txt != -1) {
			fileName = file.substring(0, index_of_txt);
			// path is the absolute path up to the last separator.
			path = fileSelected.getAbsolutePath();
			path = path.substring(0, path.lastIndexOf(File.separatorChar));

			// The value returned here is the String object stored in FPU.fileName. Callers rely on
			// this when they compare the result with == against FPU.fileName: the comparison holds
			// when a suffix was found and fails when the name is returned unchanged.
			return fileName;
		}

		else if (index_of_fpu != -1) {
			fileName = file.substring(0, index_of_fpu);
			path = fileSelected.getAbsolutePath();
			path = path.substring(0, path.lastIndexOf(File.separatorChar));
			return fileName;

		} else

			return file;
	}

	/**
	 * "S" writes the save format (.fpu, trailing carets, hash step) without row checks. "C"
	 * validates rows first, then writes the create format (.txt, no trailing caret). A
	 * validation failure or a failed write returns false.
	 */
	public boolean writeFile(String filepath, String actiontype,
			int[] filledrowNo) {
		// Rows are read from panelSubDet.model with fixed column meanings. Column 1 holds the
		// document type, 2 the PRAN or Entity Id, 3 the date, 4 the acknowledgement or token
		// number, 5 and 6 further required text, and 7 to 9 the address, identity and
		// date-of-birth proofs.
		File file = null;
		FileWriter newFile = null;
		BufferedWriter BuffWriter = null;
		String gFH = "";
		Vector gVectorFH = new Vector();
		String gSD = "";
		Vector gVectorSD = new Vector();

		int getLineNum = 0;
		lineNo = 0;

		// this is to avoid multiple error messages
		boolean errorShown = false;


		String typeOfDoc = null;
		String typeOfDocInFile = null;

		// for Subscriber details

		String typeOfAddProof = null;
		String typeOfIdentityProof = null;
		String typeOfDOBProof = null;

		// Shows the tab that holds the table before any row message can appear.
		FPU.TabFPU.setSelectedIndex(0);

		int filledNo1 = 0;
		int[] filledRws1;

		ArrayList<Integer> arraySave = new ArrayList<Integer>();
		 // Entries of -1 mean unfilled and are dropped. The remaining values serve as model row
		 // indices for the validation loop and for the "S" writer, while the "C" writer walks the
		 // filledrowNo argument by position instead.
		 filledRws1 = FpuHelper.getFilledRows(FPU.fpu.panelSubDet.model);
		 
		for (int i = 0; i < filledRws1.length; i++) {
			if (filledRws1[i] != -1) {
				arraySave.add(filledRws1[i]);
			}
		}

		System.out.println(arraySave.size());
		for (int i : arraySave) {
			System.out.println("Rows which are filled are " + i);
		}

		// The count of filled rows goes into the fourth field of the header line in both formats.
		filledNo1 = panelSubDet.actualRowsFilled(filledRws1);
		System.out.println("filledNo1" + filledNo1);

		if (filledRws1 != null) {
			filledNo1 = FPU.fpu.panelSubDet.actualRowsFilled(filledRws1);
		}

		// Rows are validated only for "C"; saving with "S" writes the rows without these checks.
		// The filled rows are checked in model order. The first failure shows one message
		// and returns false before any file is opened.
		for (int z : arraySave) {
			if (errorShown) {
				continue;
			}
			if (actiontype.equals("C")) {
				// A row whose type is still "--Select--" fails first, so getValueAt(z, 1) must not
				// be null here. Next, columns 3, 5 and 6 are required for every type, and a null
				// or blank value in any of them fails the row with the same mandatory-fields
				// message.
				if (panelSubDet.model.getValueAt(z, 1).toString().trim()
						.equals("--Select--")) {
					this.panelSubDet.setErrorAt(z, 1);
					this.getMessage("Mandatory fields missing at lineNo "
							+ (z + 1));
					this.panelSubDet.setNoErrorAt(z, 1);
					errorShown = true;
					return false;

				} else if ((panelSubDet.model.getValueAt(z, 3) == null)
						|| (panelSubDet.model.getValueAt(z, 3).toString()
								.trim().equals(""))
						|| (panelSubDet.model.getValueAt(z, 5) == null)
						|| (panelSubDet.model.getValueAt(z, 5).toString()
								.trim().equals(""))
						|| (panelSubDet.model.getValueAt(z, 6) == null)
						|| (panelSubDet.model.getValueAt(z, 6).toString()
								.trim().equals(""))) {

					this.panelSubDet.setErrorAt(z, 1);
					this.getMessage("Mandatory fields missing at lineNo "
							+ (z + 1));
					this.panelSubDet.setNoErrorAt(z, 1);
					errorShown = true;
					return false;
				} else if (panelSubDet.model.getValueAt(z, 1).toString().trim()
						.equals(FPUConstants.strTypeOfDoc[1])
						|| panelSubDet.model.getValueAt(z, 1).toString().trim()
								.equals(FPUConstants.strTypeOfDoc[2])) {
					// For the types at strTypeOfDoc[1] and [2], a filled column 2 must pass
					// checkPRAN, and column 4 is then not examined. With column 2 blank, column 4
					// becomes required and must pass checkAckNo, so a blank PRAN together with a
					// blank column 4 fails with the either-or message.
					if (panelSubDet.model.getValueAt(z, 2) != null
							&& !panelSubDet.model.getValueAt(z, 2).toString()
									.trim().equals("")) {

						if (!this.panelSubDet.checkPRAN(panelSubDet.model
								.getValueAt(z, 2).toString()))
						{
							this.getMessage("PRAN is in incorrect format at lineNo "
									+ (z + 1));
							errorShown = true;
							return false;
						}
					} else if (panelSubDet.model.getValueAt(z, 4) == null
							|| panelSubDet.model.getValueAt(z, 4).toString()
									.trim().equals("")) {
						this.getMessage("Either PRAN or Acknowledgement number is mandatory for "
								+ panelSubDet.model.getValueAt(z, 1).toString()
										.trim()
								+ " at lineNo "
								+ (z + 1));
						errorShown = true;
						return false;
					} else if (!this.panelSubDet.checkAckNo(panelSubDet.model
							.getValueAt(z, 4).toString())) {
						this.getMessage("Acknowledgement Number is in incorrect format at lineNo "
								+ (z + 1));
						errorShown = true;
						return false;
					}
				}

				// For strTypeOfDoc[12], column 4 is required in every case. With column 2 filled,
				// column 2 must pass checkEntity and column 4 is only checked for presence; with
				// column 2 blank, column 4 must also pass checkTokenNo.
				if (panelSubDet.model.getValueAt(z, 1).toString().trim()
						.equals(FPUConstants.strTypeOfDoc[12])) {
					if (panelSubDet.model.getValueAt(z, 2) != null
							&& !panelSubDet.model.getValueAt(z, 2).toString()
									.trim().equals("")) {

						if (!this.panelSubDet.checkEntity(panelSubDet.model
								.getValueAt(z, 2).toString())) {
							this.getMessage("Entity Id is in incorrect format at lineNo "
									+ (z + 1));
							errorShown = true;
							return false;
						} else if (panelSubDet.model.getValueAt(z, 4) == null
								|| panelSubDet.model.getValueAt(z, 4)
										.toString().trim().equals("")) {
							this.getMessage("Token Number is mandatory for "
									+ panelSubDet.model.getValueAt(z, 1)
											.toString().trim() + " at lineNo "
									+ (z + 1));
							errorShown = true;
							return false;
						}
					} else if (panelSubDet.model.getValueAt(z, 4) == null
							|| panelSubDet.model.getValueAt(z, 4).toString()
									.trim().equals("")) {
						this.getMessage("Token Number is mandatory for "
								+ panelSubDet.model.getValueAt(z, 1).toString()
										.trim() + " at lineNo " + (z + 1));
						errorShown = true;
						return false;
					} else {
						if (!this.panelSubDet.checkTokenNo(panelSubDet.model
								.getValueAt(z, 4).toString())) {
							this.getMessage("Token Number is in incorrect format at lineNo "
									+ (z + 1));
							errorShown = true;
							return false;
						}
					}
				}
				// Every other type needs a valid Entity Id in column 2 and an empty column 4. For
				// example, a row of type strTypeOfDoc[3] with a valid Entity Id and "X" in column
				// 4 fails.
				if (!panelSubDet.model.getValueAt(z, 1).toString().trim()
						.equals(FPUConstants.strTypeOfDoc[12])
						&& !panelSubDet.model.getValueAt(z, 1).toString()
								.trim()
								.equals(FPUConstants.strTypeOfDoc[1])
						&& !panelSubDet.model.getValueAt(z, 1).toString()
								.trim().equals(FPUConstants.strTypeOfDoc[2])) {
					if (panelSubDet.model.getValueAt(z, 2) == null
							|| panelSubDet.model.getValueAt(z, 2).toString()
									.trim().equals("")) {
						this.getMessage("Entity Id is mandatory for "
								+ panelSubDet.model.getValueAt(z, 1).toString()
										.trim() + " at lineNo " + (z + 1));
						errorShown = true;
						return false;
					} else {
						if (!this.panelSubDet.checkEntity(panelSubDet.model
								.getValueAt(z, 2).toString())) {
							this.getMessage("Entity Id is in incorrect format at lineNo "
									+ (z + 1));
							errorShown = true;
							return false;
						} else if (panelSubDet.model.getValueAt(z, 4) != null
								&& !panelSubDet.model.getValueAt(z, 4)
										.toString().trim().equals("")) {
							this.getMessage("Acknowlegement Number and Token Number should not be filled for "
									+ panelSubDet.model.getValueAt(z, 1)
											.toString().trim()
									+ " at lineNo " + (z + 1));
							errorShown = true;
							return false;
						}
					}

				}

				// Outside types [1] and [2], all three proof columns must still show the first
				// entry of their lists, so choosing any real proof on such a row fails the whole
				// file. Rows of types [1] and [2] get no proof check here.
				if (!panelSubDet.model.getValueAt(z, 1).toString().trim()
						.equals(FPUConstants.strTypeOfDoc[1])
						&& !panelSubDet.model.getValueAt(z, 1).toString()
								.trim().equals(FPUConstants.strTypeOfDoc[2])) {
					if (!((panelSubDet.model.getValueAt(z, 7).toString().trim()
							.equals(FPUConstants.docAddProof[0]))
							&& (panelSubDet.model.getValueAt(z, 8).toString()
									.trim()
									.equals(FPUConstants.docIdentityProof[0])) && (panelSubDet.model
							.getValueAt(z, 9).toString().trim()
							.equals(FPUConstants.docDobProof[0])))) {
						this.getMessage("Address Proof,Identity Proof and DOB Proof are applicable only for Subscriber Registration/Change of Subscriber's Photo/Signature document"
								+ " at lineNo " + (z + 1));
						errorShown = true;
						return false;
					}
				}
			}

		}

		if (!errorShown) {

			try {
				if (actiontype.trim().equals("S")) {

					// FileWriter truncates an existing file of the same name. The suffix test is
					// case-sensitive, so "out" becomes "out.fpu" and "out.fpu" stays as it is,
					// while "out.FPU" becomes "out.FPU.fpu".
					if (!(filepath.endsWith(".fpu"))) {

						file = new File(filepath + ".fpu");
						newFile = new FileWriter(file);

						BuffWriter = new BufferedWriter(newFile);
					} else {
						file = new File(filepath);
						newFile = new FileWriter(file);

						BuffWriter = new BufferedWriter(newFile);
					}

				} else if (actiontype.trim().equals("C")) {

					if (!(filepath.endsWith(".txt"))) {
						file = new File(filepath + ".txt");
						newFile = new FileWriter(file);
						BuffWriter = new BufferedWriter(newFile);
					}

					else {
						file = new File(filepath);
						newFile = new FileWriter(file);
						BuffWriter = new BufferedWriter(newFile);
					}

				}

				if (actiontype.trim().equals("S")) {
					System.out.println("Inside save");

					// The save header has five fields and a trailing caret: the line number, FH,
					// the current date as ddMMyyyy in the default time zone, the filled-row count
					// and the word Save. For three rows this gives "1^FH^<ddMMyyyy>^3^Save^",
					// whose caret count is what importOrOpenFile checks when it reads an FH line.
					getLineNum = getLineNo();
					gVectorFH.addElement(String.valueOf(getLineNum));
					gVectorFH.addElement("FH");
					Calendar cal = Calendar
							.getInstance(TimeZone.getDefault());
					String date = "ddMMyyyy";
					SimpleDateFormat sdf = new SimpleDateFormat(date);
					sdf.setTimeZone(TimeZone.getDefault());
					gVectorFH.addElement(sdf.format(cal.getTime()));
					gVectorFH.addElement(String.valueOf(filledNo1));
					gVectorFH.addElement("Save");

					// getCaretLine empties the vector as it joins it, which is why gVectorSD can
					// be refilled for every row without being cleared.
					gFH = getCaretLine(gVectorFH);
					BuffWriter.write(gFH);
					BuffWriter.newLine();
					System.out.println("File header complete");

					
					
					for (int i : arraySave) {
						getLineNum = getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("FD");

						// for save

						typeOfDoc = panelSubDet.model.getValueAt(i, 1)
								.toString().trim();

						// Each type is written as the fixed four-letter code listed here.
						// getComboTypDocValues maps codes back through strTypeOfDocSCut, so that
						// array must hold the same codes in the same order. The "--Select--" entry
						// is written as an empty field.
						if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])) {
							typeOfDocInFile = "SBRN";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2])) {
							typeOfDocInFile = "CHGP";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3])) {
							typeOfDocInFile = "DDOR";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[4])) {
							typeOfDocInFile = "PAOR";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[5])) {
							typeOfDocInFile = "PRAO";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[6])) {
							typeOfDocInFile = "PFMR";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[7])) {
							typeOfDocInFile = "PFMS";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[8])) {
							typeOfDocInFile = "ASPR";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[9])) {
							typeOfDocInFile = "ASPS";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[10])) {
							typeOfDocInFile = "BNKR";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[11])) {
							typeOfDocInFile = "FCRN";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[12])) {
							typeOfDocInFile = "GRVN";
						} else if (typeOfDoc
								.equalsIgnoreCase(FPUConstants.strTypeOfDoc[0])) {
							// for the case --select--
							typeOfDocInFile = "";
						}

						gVectorSD.addElement(typeOfDocInFile);

						// Column 2 is written upper-cased. A null cell becomes an empty field, so
						// the row keeps its field count.
						if (panelSubDet.model.getValueAt(i, 2) != null) {
							String strPRAN = panelSubDet.model.getValueAt(i, 2)
									.toString().trim().toUpperCase();
							gVectorSD.addElement(strPRAN);

						} else {
							gVectorSD.addElement("");

						}
						String dateOfRcpt;
						String dateOfRcptInFile = null;
						if (panelSubDet.model.getValueAt(i, 3) != null && !"".equals(panelSubDet.model.getValueAt(i, 3))) {
							dateOfRcpt = panelSubDet.model.getValueAt(i, 3)
									.toString().trim();

							// Rebuilds a dd/MM/yyyy cell as yyyyMMdd from fixed positions:
							// "dd/MM/yyyy" becomes "yyyyMMdd". An empty cell is written as "".
							// getDate reverses this on reading.
							dateOfRcptInFile = dateOfRcpt.substring(6, 10)
									+ dateOfRcpt.substring(3, 5)
									+ dateOfRcpt.substring(0, 2);

							gVectorSD.addElement(dateOfRcptInFile);

						} else {
							gVectorSD.addElement("");

						}
						if (panelSubDet.model.getValueAt(i, 4) != null) {
							String strAckNo = panelSubDet.model.getValueAt(i, 4)
									.toString().trim();
							gVectorSD.addElement(strAckNo);

						} else {
							gVectorSD.addElement("");

						}
						if (panelSubDet.model.getValueAt(i, 5) != null) {
							String strRemarks = panelSubDet.model.getValueAt(i,
									5).toString().trim();
							gVectorSD.addElement(strRemarks);

						} else {
							gVectorSD.addElement("");

						}
						if (panelSubDet.model.getValueAt(i, 6) != null) {
							String strScanedFileNAme = panelSubDet.model
									.getValueAt(i, 6).toString().trim();
							gVectorSD.addElement(strScanedFileNAme);

						} else {
							gVectorSD.addElement("");

						}
						if (panelSubDet.model.getValueAt(i, 7) != null) {
							String documentAddressProof = panelSubDet.model
									.getValueAt(i, 7).toString().trim();
							// Each list position is written as the three-digit code shown.
							// getComboAddProofValues turns the same codes back into the same
							// positions, so a change to either table has to be made in both. The
							// first entry becomes an empty field.
							if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[1])) {
								typeOfAddProof = "101";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[2])) {
								typeOfAddProof = "102";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[3])) {
								typeOfAddProof = "103";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[4])) {
								typeOfAddProof = "104";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[5])) {
								typeOfAddProof = "105";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[6])) {
								typeOfAddProof = "106";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[7])) {
								typeOfAddProof = "107";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[8])) {
								typeOfAddProof = "108";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[9])) {
								typeOfAddProof = "109";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[10])) {
								typeOfAddProof = "110";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[11])) {
								typeOfAddProof = "111";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[12])) {
								typeOfAddProof = "112";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[13])) {
								typeOfAddProof = "113";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[14])) {
								typeOfAddProof = "114";
							} else if (documentAddressProof
									.equalsIgnoreCase(FPUConstants.docAddProof[0])) {
								typeOfAddProof = "";// for select
							}

							gVectorSD.addElement(typeOfAddProof);

						} else {
							gVectorSD.addElement("");

						}
						if (panelSubDet.model.getValueAt(i, 8) != null) {
							String documentIdentityproof = panelSubDet.model
									.getValueAt(i, 8).toString().trim();

							// The identity codes do not follow the list order, so this table and
							// getComboIdentityProofValues have to stay exact mirrors; the DOB
							// table below pairs with getComboDOBProofValues in the same way.
							if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[1])) {
								typeOfIdentityProof = "104";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[2])) {
								typeOfIdentityProof = "119";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[3])) {
								typeOfIdentityProof = "103";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[4])) {
								typeOfIdentityProof = "107";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[5])) {
								typeOfIdentityProof = "115";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[6])) {
								typeOfIdentityProof = "116";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[7])) {
								typeOfIdentityProof = "117";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[8])) {
								typeOfIdentityProof = "106";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[9])) {
								typeOfIdentityProof = "105";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[10])) {
								typeOfIdentityProof = "122";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[11])) {
								typeOfIdentityProof = "118";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[12])) {
								typeOfIdentityProof = "108";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[13])) {
								typeOfIdentityProof = "113";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[14])) {
								typeOfIdentityProof = "114";
							} else if (documentIdentityproof
									.equalsIgnoreCase(FPUConstants.docIdentityProof[0])) {
								typeOfIdentityProof = "";// for select
							}

							gVectorSD.addElement(typeOfIdentityProof);

						} else {
							gVectorSD.addElement("");

						}
						if (panelSubDet.model.getValueAt(i, 9) != null) {
							String documentDOBproof = panelSubDet.model
									.getValueAt(i, 9).toString().trim();
							if (documentDOBproof
									.equalsIgnoreCase(FPUConstants.docDobProof[1])) {
								typeOfDOBProof = "104";
							} else if (documentDOBproof
									.equalsIgnoreCase(FPUConstants.docDobProof[2])) {
								typeOfDOBProof = "119";
							} else if (documentDOBproof
									.equalsIgnoreCase(FPUConstants.docDobProof[3])) {
								typeOfDOBProof = "103";
							} else if (documentDOBproof
									.equalsIgnoreCase(FPUConstants.docDobProof[4])) {
								typeOfDOBProof = "107";
							} else if (documentDOBproof
									.equalsIgnoreCase(FPUConstants.docDobProof[5])) {
								typeOfDOBProof = "120";
							} else if (documentDOBproof
									.equalsIgnoreCase(FPUConstants.docDobProof[6])) {
								typeOfDOBProof = "121";
							} else if (documentDOBproof
									.equalsIgnoreCase(FPUConstants.docDobProof[0])) {
								typeOfDOBProof = "";// for select
							}

							gVectorSD.addElement(typeOfDOBProof);

						} else {
							gVectorSD.addElement("");

						}

						// Each FD line carries eleven fields and a trailing caret: line number,
						// FD, type code, column 2, the date as yyyyMMdd, columns 4, 5 and 6, then
						// the three proof codes. importOrOpenFile reads them back by these
						// positions, 0 to 10.
						gSD = getCaretLine(gVectorSD);
						BuffWriter.write(gSD);
						BuffWriter.newLine();
					}

					// The writer is closed before hashSavedFile runs, so everything written is on
					// disk when the hash step reads the file. Only the save format gets this step;
					// files written with "C" do not.
					BuffWriter.flush();
					BuffWriter.close();
					FpuUtil.hashSavedFile(file.getPath());
					return true;
				} else if (actiontype.trim().equals("C")) {
					System.out.println("write file started");

					getLineNum = getLineNo();
					gVectorFH.addElement(String.valueOf(getLineNum));
					gVectorFH.addElement("FH");
					Calendar cal = Calendar
							.getInstance(TimeZone.getDefault());
					String date = "ddMMyyyy";

					SimpleDateFormat sdf = new SimpleDateFormat(date);
					sdf.setTimeZone(TimeZone.getDefault());
					gVectorFH.addElement(sdf.format(cal.getTime()));
					gVectorFH.addElement(String.valueOf(filledNo1));

					// The create format drops the trailing caret and the word Save, so three rows
					// give a header "1^FH^<ddMMyyyy>^3" with four fields.
					gFH = getCaretLineForCrtFile(gVectorFH);
					BuffWriter.write(gFH);
					BuffWriter.newLine();

					// Model row i is written whenever filledrowNo[i] is zero or more. The entry's
					// value is not used as a row index, so the array has to line up position by
					// position with the model rows.
					for (int i = 0; i < filledrowNo.length; i++) {

						if (filledrowNo[i] >= 0) {

							getLineNum = getLineNo();
							gVectorSD.addElement(String.valueOf(getLineNum));
							gVectorSD.addElement("FD");

							typeOfDoc = panelSubDet.model.getValueAt(i, 1)
									.toString().trim();

							// Unlike the save path, "--Select--" has no mapping here; validation
							// has already rejected such rows among those in arraySave.
							if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])) {
								typeOfDocInFile = "SBRN";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2])) {
								typeOfDocInFile = "CHGP";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3])) {
								typeOfDocInFile = "DDOR";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[4])) {
								typeOfDocInFile = "PAOR";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[5])) {
								typeOfDocInFile = "PRAO";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[6])) {
								typeOfDocInFile = "PFMR";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[7])) {
								typeOfDocInFile = "PFMS";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[8])) {
								typeOfDocInFile = "ASPR";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[9])) {
								typeOfDocInFile = "ASPS";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[10])) {
								typeOfDocInFile = "BNKR";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[11])) {
								typeOfDocInFile = "FCRN";
							} else if (typeOfDoc
									.equalsIgnoreCase(FPUConstants.strTypeOfDoc[12])) {
								typeOfDocInFile = "GRVN";
							}

							gVectorSD.addElement(typeOfDocInFile);

							if (panelSubDet.model.getValueAt(i, 2) != null) {
								String strPRAN = panelSubDet.model
										.getValueAt(i, 2).toString().trim()
										.toUpperCase();
								gVectorSD.addElement(strPRAN);

							} else {
								gVectorSD.addElement("");

							}
							String dateOfRcpt;
							String dateOfRcptInFile = null;
							// Validation has made sure the date cell is not blank, but the fixed
							// substrings still need at least ten characters. A shorter value
							// throws StringIndexOutOfBoundsException, which the catch below turns
							// into a false result.
							if (panelSubDet.model.getValueAt(i, 3) != null) {
								dateOfRcpt = panelSubDet.model.getValueAt(i, 3)
										.toString().trim();

								dateOfRcptInFile = dateOfRcpt.substring(6, 10)
										+ dateOfRcpt.substring(3, 5)
										+ dateOfRcpt.substring(0, 2);

							}
							gVectorSD.addElement(dateOfRcptInFile);

							if (panelSubDet.model.getValueAt(i, 4) != null) {
								String strAckNo = panelSubDet.model.getValueAt(
										i, 4).toString().trim();
								gVectorSD.addElement(strAckNo);

							} else {
								gVectorSD.addElement("");

							}
							if (panelSubDet.model.getValueAt(i, 5) != null) {
								String strRemarks = panelSubDet.model
										.getValueAt(i, 5).toString().trim();
								gVectorSD.addElement(strRemarks);

							} else {
								gVectorSD.addElement("");

							}
							if (panelSubDet.model.getValueAt(i, 6) != null) {
								String strScanedFileNAme = panelSubDet.model
										.getValueAt(i, 6).toString().trim();
								gVectorSD.addElement(strScanedFileNAme);

							} else {
								gVectorSD.addElement("");

							}
							if (panelSubDet.model.getValueAt(i, 7) != null) {
								String documentAddressProof = panelSubDet.model
										.getValueAt(i, 7).toString().trim();
								if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[1])) {
									typeOfAddProof = "101";
								} else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[2])) {
									typeOfAddProof = "102";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[3])) {
									typeOfAddProof = "103";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[4])) {
									typeOfAddProof = "104";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[5])) {
									typeOfAddProof = "105";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[6])) {
									typeOfAddProof = "106";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[7])) {
									typeOfAddProof = "107";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[8])) {
									typeOfAddProof = "108";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[9])) {
									typeOfAddProof = "109";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[10])) {
									typeOfAddProof = "110";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[11])) {
									typeOfAddProof = "111";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[12])) {
									typeOfAddProof = "112";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[13])) {
									typeOfAddProof = "113";
								} else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[14])) {
									typeOfAddProof = "114";
								}else if (documentAddressProof
										.equalsIgnoreCase(FPUConstants.docAddProof[0])) {
									typeOfAddProof = ""; // for select
								}
								
								gVectorSD.addElement(typeOfAddProof);
								
							} else {
								gVectorSD.addElement("");

							}
							if (panelSubDet.model.getValueAt(i, 8) != null) {
								String documentIdentityproof = panelSubDet.model
										.getValueAt(i, 8).toString().trim();
								if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[1])) {
									typeOfIdentityProof = "104";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[2])) {
									typeOfIdentityProof = "119";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[3])) {
									typeOfIdentityProof = "103";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[4])) {
									typeOfIdentityProof = "107";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[5])) {
									typeOfIdentityProof = "115";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[6])) {
									typeOfIdentityProof = "116";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[7])) {
									typeOfIdentityProof = "117";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[8])) {
									typeOfIdentityProof = "106";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[9])) {
									typeOfIdentityProof = "105";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[10])) {
									typeOfIdentityProof = "122";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[11])) {
									typeOfIdentityProof = "118";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[12])) {
									typeOfIdentityProof = "108";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[13])) {
									typeOfIdentityProof = "113";
								} else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[14])) {
									typeOfIdentityProof = "114";
								}else if (documentIdentityproof
										.equalsIgnoreCase(FPUConstants.docIdentityProof[0])) {
									typeOfIdentityProof = "";
								}
								
								
								gVectorSD.addElement(typeOfIdentityProof);
								
							} else {
								gVectorSD.addElement("");

							}
							if (panelSubDet.model.getValueAt(i, 9) != null) {
								String documentDOBproof = panelSubDet.model
										.getValueAt(i, 9).toString().trim();
								if (documentDOBproof
										.equalsIgnoreCase(FPUConstants.docDobProof[1])) {
									typeOfDOBProof = "104";
								} else if (documentDOBproof
										.equalsIgnoreCase(FPUConstants.docDobProof[2])) {
									typeOfDOBProof = "119";
								}else if (documentDOBproof
										.equalsIgnoreCase(FPUConstants.docDobProof[3])) {
									typeOfDOBProof = "103";
								}else if (documentDOBproof
										.equalsIgnoreCase(FPUConstants.docDobProof[4])) {
									typeOfDOBProof = "107";
								}else if (documentDOBproof
										.equalsIgnoreCase(FPUConstants.docDobProof[5])) {
									typeOfDOBProof = "120";
								}else if (documentDOBproof
										.equalsIgnoreCase(FPUConstants.docDobProof[6])) {
									typeOfDOBProof = "121";
								}else if (documentDOBproof
										.equalsIgnoreCase(FPUConstants.docDobProof[0])) {
									typeOfDOBProof = "";
								}
								gVectorSD.addElement(typeOfDOBProof);
								
							} else {
								gVectorSD.addElement("");

							}

							// Fields are joined without a trailing caret, so each row line ends
							// with the DOB proof code, or with a caret when that code is empty.
							gSD = getCaretLineForCrtFile(gVectorSD);
							BuffWriter.write(gSD);
							BuffWriter.newLine();
						}
					}

					BuffWriter.flush();
					BuffWriter.close();

					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A failed write releases the file and reports false, as a failed validation does.
				try {
					if (BuffWriter != null)
						BuffWriter.close();
				} catch (Exception e2) {
				}
				return false;
			}
		}
		// Reached only for an action type other than "S" and "C", which writes nothing.
		return true;

	}

	/**
	 * 
	 * @return lineNo
	 */

	public static int getLineNo() {
		// Pre-increments the shared counter: after writeFile resets it to 0, the first call
		// returns 1 and the next returns 2.
		lineNo++;
		return lineNo;

	}

	/**
	 * @param getVector
	 *            gets the string value of each line
	 * @return newStr string value
	 */

	private static String getCaretLine(Vector getVector) {
		// Removes each element from the front and appends it followed by a caret, so ["1", "FH",
		// "x"] becomes "1^FH^x^" and the vector is left empty. An empty vector gives "", and a
		// null element is written as the text "null".
		String newStr = "";

		while (!getVector.isEmpty()) {
			newStr = newStr + getVector.remove(0) + "^";

		}
		return newStr;

	}

	// joins the fields with "^" but leaves no "^" after the last field
	private static String getCaretLineForCrtFile(Vector getVector) {
		String newStr = "";

		// size counts the elements already taken and sizeOfVector is fixed before the loop, so
		// only the last element skips the caret: ["1", "FH", "x", "3"] gives "1^FH^x^3". A single
		// element comes back on its own, an empty vector gives "", and the vector is left empty
		// either way.
		int size = 0;
		int sizeOfVector = getVector.size();
		while (!getVector.isEmpty()) {
			System.out.println("size of vector" + getVector.size());
			System.out.println("size in loop" + size);
			if (size == sizeOfVector - 1) {
				newStr = newStr + getVector.remove(0);
			} else {
				newStr = newStr + getVector.remove(0) + "^";
			}
			size++;
		}

		return newStr;

	}

	public void currentAOData() {
		// Snapshots seven PAO panel values into paoData in a fixed order: file type, file
		// sequence, previous number, file year, AIN, PAO name and designation. checkAODetails
		// compares against the same positions, so this has to run first to give it a baseline.
		this.panelPAODet.paoData[0] = this.panelPAODet.jComboBox_TypOfFile
				.getSelectedItem().toString();
		this.panelPAODet.paoData[1] = this.panelPAODet.jText_FileSeq.getText();
		this.panelPAODet.paoData[2] = this.panelPAODet.jText_PrevRRRNo
				.getText();
		this.panelPAODet.paoData[3] = this.panelPAODet.jText_FileYear.getText();
		this.panelPAODet.paoData[4] = this.panelPAODet.jText_AIN.getText();
		this.panelPAODet.paoData[5] = this.panelPAODet.jText_PAOName.getText();
		this.panelPAODet.paoData[6] = this.panelPAODet.jText_AuthContPersonDesgn
				.getText();
	}

	public boolean checkInitialAODetails() {
		// Positions 1 to 3 here hold the previous number, AIN and PAO name, which differ from what
		// checkAODetails stores at the same positions, so the two methods overwrite each other's
		// paoModData contents.
		this.panelPAODet.paoModData[0] = this.panelPAODet.jComboBox_TypOfFile
				.getSelectedItem().toString();
		this.panelPAODet.paoModData[1] = this.panelPAODet.jText_PrevRRRNo
				.getText();
		this.panelPAODet.paoModData[2] = this.panelPAODet.jText_AIN.getText();
		this.panelPAODet.paoModData[3] = this.panelPAODet.jText_PAOName
				.getText();

		boolean notModified = false;
		// notModified ends true only when all three text fields are empty, and the first non-empty
		// field breaks out with false. Three blank fields give true, while a filled AIN alone
		// gives false. Position 0, the combo value, is stored but not checked.
		for (int i = 1; i < 4; i++) {
			if (this.panelPAODet.paoModData[i].equals("")) {
				notModified = true;
			} else {
				notModified = false;

				break;

			}

		}
		if (notModified)

		{
			return true;
		} else {
			return false;

		}

	}

	public boolean checkAODetails() {
		this.panelPAODet.paoModData[0] = this.panelPAODet.jComboBox_TypOfFile
				.getSelectedItem().toString();
		this.panelPAODet.paoModData[1] = this.panelPAODet.jText_FileSeq
				.getText();
		this.panelPAODet.paoModData[2] = this.panelPAODet.jText_PrevRRRNo
				.getText();
		this.panelPAODet.paoModData[3] = this.panelPAODet.jText_FileYear
				.getText();
		this.panelPAODet.paoModData[4] = this.panelPAODet.jText_AIN.getText();
		this.panelPAODet.paoModData[5] = this.panelPAODet.jText_PAOName
				.getText();
		this.panelPAODet.paoModData[6] = this.panelPAODet.jText_AuthContPersonDesgn
				.getText();

		boolean notModified = false;
		// Compares all seven values with the snapshot from currentAOData and stops at the first
		// mismatch. equals is exact, so even an added trailing space counts as a change and gives
		// false.
		for (int i = 0; i < 7; i++) {
			if (this.panelPAODet.paoModData[i]
					.equals(this.panelPAODet.paoData[i])) {
				notModified = true;
			} else {
				notModified = false;

				break;
			}

		}
		if (notModified)

		{
			return true;
		} else {

			return false;
		}

	}

	public File funOpenDialogBoxFVU() {
		// The chooser starts in the directory named by the separator plus tmp. If that directory
		// is missing, JFileChooser walks up to a parent directory it can show.
		String filename = File.separator;
		filename = filename + "tmp";
		JFileChooser fc = new JFileChooser(new File(filename));
		fc.setPreferredSize(new Dimension(500, 326));
		File selFile = null;

		fc.addChoosableFileFilter(new MyFilterOpenFVU());
		// Only an approved choice is returned; Cancel, closing the dialog or an error give null.
		if (fc.showOpenDialog(this.import_fileFrame) == JFileChooser.APPROVE_OPTION) {
			selFile = fc.getSelectedFile();
		}
		return selFile;
	}

	class MyFilterOpenFVU extends FileFilter {
		@Override
		public boolean accept(File file) {
			String filename = file.getName();
			return filename.endsWith(".fvu");
		}

		@Override
		public String getDescription() {
			return "*.fvu";
		}
	}

	/**
	 * Loads an .fpu or .fvu file into panelSubDet's table. The file's hash is checked first
	 * through FpuUtil. Each line is then sorted by its second caret field: FH lines are checked
	 * for their caret count, FD lines become table rows, and other lines are ignored.
	 */
	public void importOrOpenFile(File selFile)
	{
		String str = "";
		int caretPos = 0;
		int nxtCaretPos = 0;
		boolean gFVUVersionOk = false;
		boolean gSuccessFlag = true;
		boolean gHashFlag = true;

		String typOfHeader = "";
		String fileExtsn = "";
		String selFileName = "";

		String[] RegFH = new String[17];

		int rowNum = 0;
		Vector DtlforRow = new Vector();
		String AbsoluteFilePath = "";
		BufferedReader in = null;

		try {
			// reset any previous error highlighting
			panelSubDet.prevErrRow = -1;
			panelSubDet.prevErrCol = -1;
			panelSubDet.errRow = -1;
			panelSubDet.errCol = -1;
			AbsoluteFilePath = selFile.getAbsolutePath();
			selFileName = selFile.getName();
			// The extension runs from the last dot to the end, dot included, so "x.fpu" gives
			// ".fpu" and "a.b.fvu" gives ".fvu". A name with no dot makes substring throw, and the
			// outer catch only prints the trace.
			fileExtsn = selFileName.substring(selFileName.lastIndexOf("."),
					selFileName.length());
			if (fileExtsn.equals(".fvu")) {
				// A failed check shows its message and sets gHashFlag to false, which later stops
				// the read loop before any line is used.
				if (!FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath)) {
					getMessage(AbsoluteFilePath
							+ " : This is not the file you created. "
							+ "\nSome data has been tampered.Could not IMPORT File. ");
					gHashFlag = false;
				} else
					gHashFlag = true;
			}

			if (fileExtsn.equals(".fpu")) {
				System.out
						.println("!selFile.getAbsoluteFile().exists()"
								+ !selFile.getAbsoluteFile().exists());
				if (!FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)) {
					getMessage(AbsoluteFilePath
							+ " : File will not get opened as the data in the file has been "
							+ "changed from last saved file.");
					gHashFlag = false;
				} else
					gHashFlag = true;
			}

			// Only an .fpu that passes the hash check clears the existing rows before reading; an
			// .fvu import appends its rows to whatever the table already holds.
			if (fileExtsn.equals(".fpu") && gHashFlag) {
				if (panelSubDet.model.getRowCount() > 0)
				{
					this.panelSubDet.model.getDataVector().clear();
				}

			}
			if ((selFile != null)
					&& (fileExtsn.equals(".fvu") || (fileExtsn.equals(".fpu")))) {
				in = new BufferedReader(new FileReader(selFile));

				while ((str = in.readLine()) != null) {

					// A failed hash check ends the loop on the first line read, so no rows are
					// added and no success message appears.
					if (!gHashFlag) {
						gSuccessFlag = false;
						break;
					}

					// A line of exactly 20 characters is skipped before any field is read.
					if (str.length() == 20)
						continue;
					else {
						caretPos = 0;
						nxtCaretPos = 0;
						// The search starts at index 1, so typOfHeader is the text between the
						// first and second carets: "2^FD^x" gives caretPos 1, nxtCaretPos 4 and
						// "FD". A line with fewer than two carets makes substring throw, and that
						// ends the whole read in the outer catch.
						caretPos = str.indexOf("^", caretPos + 1);
						nxtCaretPos = str.indexOf("^", caretPos + 1);

						typOfHeader = str.substring(caretPos + 1, nxtCaretPos);

					}
					// Reading FH starts
					if (typOfHeader.equals("FH")) {

						int NumOfCaret = 0;
						// validate number of carets

						NumOfCaret = FpuUtil.checkCaretCount(str);
						System.out.println("NC" + NumOfCaret);

						// FpuUtil.checkCaretCount has to report 5 for the header to be accepted.
						// The save header written by writeFile, "1^FH^<ddMMyyyy>^3^Save^",
						// contains five carets; the create-format header contains three.
						if (NumOfCaret != 5)// Conversion Format has 5 values
											// separated by caret(^) sign.
						{
							this.getError("Incorrect File");
							gSuccessFlag = false;
							break;
						} else if (fileExtsn.equals(".fvu")) {

							FPU.FVUVersioninFile = RegFH[8].trim();

							try {
								FPU.FVUVersioninFile = FPU.FVUVersioninFile
										.substring(4, 9).trim();
								FPU.FVUVerFile = Double
										.parseDouble(FPU.FVUVersioninFile
												.trim());
								gFVUVersionOk = FPU.FVUVerFile >= FPU.maxFVUVersion;
							} catch (Exception et) {
								gSuccessFlag = false;
								break;
							}

							if (!gFVUVersionOk) {
								this.getError("Incorrect File : FVU Version incorrect");
								gSuccessFlag = false;
								break;
							}
						}

					}// Reading FH ends

					// Reading FD starts

					if (typOfHeader.equals("FD")) {
						// rowNum counts FD lines in this file only, so rows appended by an import
						// are numbered from 1 again in column 0.
						rowNum++;

						ArrayList<String> docDetails = new ArrayList<String>();
						// Fields are read back by the positions writeFile uses: 2 the type code, 3
						// column 2, 4 the date, 5 to 7 columns 4 to 6, and 8 to 10 the proof
						// codes. A line with too few fields makes get throw
						// IndexOutOfBoundsException, which ends the read in the outer catch.
						Scanner scnTok = new Scanner(str);
						scnTok.useDelimiter("\\^");
						while (scnTok.hasNext()) {
							docDetails.add(scnTok.next());
						}

						for (String aString : docDetails) {
							System.out.println(aString);
						}

						// The row vector mirrors the model columns: index 0 holds the running row
						// number and indexes 1 to 9 hold the nine data columns.
						DtlforRow.addElement(String.valueOf(rowNum));
						System.out.println("outside if" + docDetails.get(2));
						if ((docDetails.get(2) != null)
								&& !(docDetails.get(2).equalsIgnoreCase(""))) {
							// An empty type code becomes the "--Select--" entry, and an unknown
							// code becomes an empty string from getComboTypDocValues.
							DtlforRow
									.addElement(getComboTypDocValues(docDetails
											.get(2)));
						} else {
							System.out.println("inside if"
									+ docDetails.get(2));
							DtlforRow.addElement(FPUConstants.strTypeOfDoc[0]);
						}
						DtlforRow.addElement(docDetails.get(3));
						if ((docDetails.get(4) != null)
								&& !(docDetails.get(4).equalsIgnoreCase(""))) {
							DtlforRow.addElement(getDate(docDetails.get(4)));
						} else
							DtlforRow.addElement(docDetails.get(4));
						DtlforRow.addElement(docDetails.get(5));

						DtlforRow.addElement(docDetails.get(6));
						DtlforRow.addElement(docDetails.get(7));

						if ((docDetails.get(8) != null)
								&& !(docDetails.get(8).equalsIgnoreCase(""))) {
							DtlforRow.addElement(getComboAddProofValues(docDetails.get(8)));
						} else {
							System.out.println("inside if"
									+ docDetails.get(8));
							DtlforRow.addElement(FPUConstants.docAddProof[0]);
						}
						if ((docDetails.get(9) != null)
								&& !(docDetails.get(9).equalsIgnoreCase(""))) {
							DtlforRow
									.addElement(getComboIdentityProofValues(docDetails
											.get(9)));
						} else {
							System.out.println("inside if"
									+ docDetails.get(9));
							DtlforRow
									.addElement(FPUConstants.docIdentityProof[0]);
						}
						if ((docDetails.get(10) != null)
								&& !(docDetails.get(10).equalsIgnoreCase(""))) {
							DtlforRow.addElement(getComboDOBProofValues(docDetails.get(10)));
						} else {
							System.out.println("inside if"
									+ docDetails.get(10));
							DtlforRow.addElement(FPUConstants.docDobProof[0]);
						}
						
						// Rows go straight into the model's data vector, which fires no event per
						// row; fireTableDataChanged after the loop tells the table about all of
						// them at once. A fresh Vector is started next because the model now holds
						// this one.
						this.panelSubDet.model.getDataVector().addElement(
								DtlforRow);

						DtlforRow = new Vector();
					}// Reading FD Ends
				}// End of While

				this.panelSubDet.model.fireTableDataChanged();

				in.close();
				// The message depends on the extension: an .fpu that passed its hash check reports
				// opened, and an .fvu reports imported.
				if (gSuccessFlag) {
					if (fileExtsn.equals(".fpu") && gHashFlag)
						this.getMessage("File opened successfully!");
					else if (gHashFlag)
						this.getMessage("File imported successfully!");
				}
			} else if (selFile == null) {
				this.getMessage("The file is empty!");
			} else if (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu")) {
				this.getMessage("File not imported!");
			} else {
				this.getMessage("This is not an FVU or saved FPU file!");
			}

		} catch (Exception e) {
			// An exception while reading ends the load with a printed trace and no message to the
			// user, and any rows already added stay in the data vector.
			e.printStackTrace();
			try {
				if (in != null)
					in.close();
			} catch (Exception e2) {
			}
		}
	}
	
	private String getDate(String value) {
		// Reverses the writer's date layout by fixed positions: "12345678" gives "78/56/1234",
		// that is characters 6 onward, then 4 to 5, then 0 to 3. A value shorter than six
		// characters throws StringIndexOutOfBoundsException.
		String retDate	=	value.substring(6)+"/"+value.substring(4, 6)+"/"+value.substring(0, 4);
		System.out.println(retDate);
		return retDate;
	}
	private static String getComboTypDocValues(String value) {
		// Maps strTypeOfDocSCut[k] to strTypeOfDoc[k + 1] for k from 0 to 11, ignoring case; any
		// other code returns "".
		String retvalue = "";
		
		if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[0])) {
			retvalue = FPUConstants.strTypeOfDoc[1];	
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[1])) {
			retvalue = FPUConstants.strTypeOfDoc[2];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[2])) {
			retvalue = FPUConstants.strTypeOfDoc[3];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[3])) {
			retvalue = FPUConstants.strTypeOfDoc[4];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[4])) {
			retvalue = FPUConstants.strTypeOfDoc[5];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[5])) {
			retvalue = FPUConstants.strTypeOfDoc[6];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[6])) {
			retvalue = FPUConstants.strTypeOfDoc[7];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[7])) {
			retvalue = FPUConstants.strTypeOfDoc[8];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[8])) {
			retvalue = FPUConstants.strTypeOfDoc[9];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[9])) {
			retvalue = FPUConstants.strTypeOfDoc[10];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[10])) {
			retvalue = FPUConstants.strTypeOfDoc[11];
		}else if(value.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[11])) {
			retvalue = FPUConstants.strTypeOfDoc[12];
		}
		return retvalue;
	}
	
	private static String getComboAddProofValues(String value) {
		// Codes "101" to "114" map in order to docAddProof positions 1 to 14. Anything else
		// returns "" rather than the first list entry.
		String retvalue = "";
		
		if(value.equalsIgnoreCase("101")) {
			retvalue = FPUConstants.docAddProof[1];	
		}else if(value.equalsIgnoreCase("102")) {
			retvalue = FPUConstants.docAddProof[2];
		}else if(value.equalsIgnoreCase("103")) {
			retvalue = FPUConstants.docAddProof[3];
		}else if(value.equalsIgnoreCase("104")) {
			retvalue = FPUConstants.docAddProof[4];
		}else if(value.equalsIgnoreCase("105")) {
			retvalue = FPUConstants.docAddProof[5];
		}else if(value.equalsIgnoreCase("106")) {
			retvalue = FPUConstants.docAddProof[6];
		}else if(value.equalsIgnoreCase("107")) {
			retvalue = FPUConstants.docAddProof[7];
		}else if(value.equalsIgnoreCase("108")) {
			retvalue = FPUConstants.docAddProof[8];
		}else if(value.equalsIgnoreCase("109")) {
			retvalue = FPUConstants.docAddProof[9];
		}else if(value.equalsIgnoreCase("110")) {
			retvalue = FPUConstants.docAddProof[10];
		}else if(value.equalsIgnoreCase("111")) {
			retvalue = FPUConstants.docAddProof[11];
		}else if(value.equalsIgnoreCase("112")) {
			retvalue = FPUConstants.docAddProof[12];
		}else if(value.equalsIgnoreCase("113")) {
			retvalue = FPUConstants.docAddProof[13];
		}else if(value.equalsIgnoreCase("114")) {
			retvalue = FPUConstants.docAddProof[14];
		}
		return retvalue;
	}
	
	private static String getComboIdentityProofValues(String value){
		// Mirror of the identity table in writeFile, so for example "119" returns
		// docIdentityProof[2]; unmatched codes return "".
		String retvalue = "";
		
		if(value.equalsIgnoreCase("104")) {
			retvalue = FPUConstants.docIdentityProof[1];	
		}else if(value.equalsIgnoreCase("119")) {
			retvalue = FPUConstants.docIdentityProof[2];
		}else if(value.equalsIgnoreCase("103")) {
			retvalue = FPUConstants.docIdentityProof[3];
		}else if(value.equalsIgnoreCase("107")) {
			retvalue = FPUConstants.docIdentityProof[4];
		}else if(value.equalsIgnoreCase("115")) {
			retvalue = FPUConstants.docIdentityProof[5];
		}else if(value.equalsIgnoreCase("116")) {
			retvalue = FPUConstants.docIdentityProof[6];
		}else if(value.equalsIgnoreCase("117")) {
			retvalue = FPUConstants.docIdentityProof[7];
		}else if(value.equalsIgnoreCase("106")) {
			retvalue = FPUConstants.docIdentityProof[8];
		}else if(value.equalsIgnoreCase("105")) {
			retvalue = FPUConstants.docIdentityProof[9];
		}else if(value.equalsIgnoreCase("122")) {
			retvalue = FPUConstants.docIdentityProof[10];
		}else if(value.equalsIgnoreCase("118")) {
			retvalue = FPUConstants.docIdentityProof[11];
		}else if(value.equalsIgnoreCase("108")) {
			retvalue = FPUConstants.docIdentityProof[12];
		}else if(value.equalsIgnoreCase("113")) {
			retvalue = FPUConstants.docIdentityProof[13];
		}else if(value.equalsIgnoreCase("114")) {
			retvalue = FPUConstants.docIdentityProof[14];
		}
		return retvalue;
	}
	
	private static String getComboDOBProofValues(String value){
		// Mirror of the DOB table in writeFile: "120" and "121" return positions 5 and 6, and
		// unmatched codes return "".
		String retvalue = "";
		
		if(value.equalsIgnoreCase("104")) {
			retvalue = FPUConstants.docDobProof[1];	
		}else if(value.equalsIgnoreCase("119")) {
			retvalue = FPUConstants.docDobProof[2];
		}else if(value.equalsIgnoreCase("103")) {
			retvalue = FPUConstants.docDobProof[3];
		}else if(value.equalsIgnoreCase("107")) {
			retvalue = FPUConstants.docDobProof[4];
		}else if(value.equalsIgnoreCase("120")) {
			retvalue = FPUConstants.docDobProof[5];
		}else if(value.equalsIgnoreCase("121")) {
			retvalue = FPUConstants.docDobProof[6];
		}
		return retvalue;
	}

	public void getError(String errType) {
		// Shows the same dialog as getMessage; prefixing "" turns a null argument into the text
		// "null". fpu.JdialogFrame reads a static field, so it does not throw while fpu is still
		// null.
		errType = "" + errType;
		JOptionPane.showMessageDialog(fpu.JdialogFrame, errType);
	}

	// Called when tab changes
	private void TabFPU_stateChanged(ChangeEvent e) {
		panelPAODet.jComboBox_TypOfFile.getSelectedItem();
		selTAB = TabFPU.getSelectedIndex();
		int[] filledRws = FpuHelper.getFilledRows(this.panelSubDet.model);
		// Tab index 1 triggers a full recount: findDDOs rebuilds the per-DDO data from the filled
		// rows before the combo and the totals fields are refreshed from it.
		if (selTAB == 1) {

			this.panelSubDet.findDDOs(filledRws);
			// The current choice is saved before removeAllItems empties the combo and is restored
			// after the keys are added back; objDDO, not the combo's final selection, decides
			// which values the fields below show.
			Object objDDO = panelDDODet.jComboBox_DDOList.getSelectedItem();
			panelDDODet.jComboBox_DDOList.removeAllItems();
			panelDDODet.jComboBox_DDOList.addItem("--All--");
			Set keySet = panelSubDet.MapDDOAmt.keySet();
			Iterator iter = keySet.iterator();
			while (iter.hasNext()) {
				panelDDODet.jComboBox_DDOList.addItem(iter.next());
			}
			panelDDODet.jComboBox_DDOList.setSelectedItem(objDDO);
			if (objDDO.toString().equals("--All--")) {
				panelDDODet.jText_DDOAmt1
						.setText(panelSubDet.TotCtlAmt1.toString());
				panelDDODet.jText_DDOAmt2
						.setText(panelSubDet.TotCtlAmt2.toString());
				panelDDODet.jText_SubInDDO
						.setText(String.valueOf(fpu.panelSubDet.susc_number));
			} else if (panelSubDet.MapDDOAmt.get(objDDO) != null) {
				// Each map value holds three caret-separated parts shown as two amounts and a
				// subscriber count, so "100^200^3" fills the fields with 100, 200 and 3.
				// StringTokenizer skips empty parts, so "100^^3" yields two tokens and clears all
				// three fields.
				String value = (String) panelSubDet.MapDDOAmt.get(objDDO);

				StringTokenizer valTok = new StringTokenizer(value, "^");
				if (valTok.countTokens() == 3) {
					panelDDODet.jText_DDOAmt1.setText(valTok.nextToken());
					panelDDODet.jText_DDOAmt2.setText(valTok.nextToken());
					panelDDODet.jText_SubInDDO.setText(valTok.nextToken());
				} else {// error condition

					panelDDODet.jText_SubInDDO.setText("");
					panelDDODet.jText_DDOAmt1.setText("");
					panelDDODet.jText_DDOAmt2.setText("");

				}

			}

			else {

				panelDDODet.jText_SubInDDO.setText("");
				panelDDODet.jText_DDOAmt1.setText("");
				panelDDODet.jText_DDOAmt2.setText("");

			}
			panelPAODet.jText_DDOCnt.setText(panelSubDet.MapDDOAmt.size() + "");
			panelPAODet.jText_CntofSubscribers
					.setText(String.valueOf(fpu.panelSubDet.susc_number));
			panelPAODet.jText_TotAmt1.setText(panelSubDet.TotCtlAmt1
					.toString());
			panelPAODet.jText_TotAmt2.setText(panelSubDet.TotCtlAmt2
					.toString());
			this.setBackground(Color.white);

			panelSubDet.saveFocus();
		}

		else if (selTAB == 0) {
			panelSubDet.setFocus();
			this.setBackground(Color.white);

		}
		// The buttons and the menu are updated on every tab change, whichever index was selected.
		panelButton.enableButtons(selTAB);
		panelMenu.setMenuForTabChanged(selTAB);
	}

	/**
	 * @param evt
	 *            when save option is used in the menu bar
	 */
	public void menuItemSaveActionPerformed(ActionEvent evt) {

		try {
			// editCellAt first stops the current cell editor, which commits the typed value into
			// the model so getFilledRows sees it, and then asks to edit cell (0, 0).
			if (SubPanel.jTableSubDetails.isEditing()
					&& SubPanel.jTableSubDetails.getEditingRow() >= 0) {
				SubPanel.jTableSubDetails.editCellAt(0, 0);
			}

			int[] filledrowNo = FpuHelper
					.getFilledRows(fpu.panelSubDet.model);

			// Without a target from an earlier Save As or Open, Save turns into Save As.
			if (saveflg) {

				// The file at saveaspath is deleted first, and writeFile then creates its target
				// afresh.
				File file3 = new File(FPU.saveaspath);
				file3.delete();
				// fileSaveAs selects which file reference to use: selectedFile after a Save As,
				// selFile after an Open. When that reference is null, aPreSelectedFile fills it
				// in.
				if (FPU.fileSaveAs == true) {
					if (FPU.selectedFile == null) {
						FPU.selectedFile = this.aPreSelectedFile;

						// Java evaluates the left operand first, so getFileName resets FPU.path
						// and FPU.fileName before FPU.fileName is read. When the name contains
						// .txt or .fpu, the write therefore goes to path + separator + fileName +
						// ".fpu"; otherwise saveaspath is written and writeFile adds .fpu if it is
						// missing.
						if (FPU.getFileName(aPreSelectedFile.getName(),
								this.aPreSelectedFile) == FPU.fileName) {
							System.out.println("1");
							writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
									"S", filledrowNo);
							this.getMessage("File saved at :" + FPU.path
									+ "\\" + FPU.fileName + ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						} else {
							System.out.println("2");
							writeFile(FPU.saveaspath, "S", filledrowNo);
							this.getMessage("File saved at : "
									+ FPU.saveaspath
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility  ");
						}

					} else {

						if (FPU.getFileName(FPU.selectedFile.getName(),
								FPU.selectedFile) == FPU.fileName) {
							System.out.println("3");
							writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
									"S", filledrowNo);
							this.getMessage("File saved at : " + FPU.path
									+ "\\" + FPU.fileName + ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						} else {
							System.out.println("4");
							writeFile(FPU.saveaspath, "S", filledrowNo);
							this.getMessage("File saved at : "
									+ FPU.saveaspath
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility  ");

						}
					}
					this.aPreSelectedFile = FPU.selectedFile;
				} else {
					if (FPU.selFile == null) {
						FPU.selFile = this.aPreSelectedFile;

						if (FPU.getFileName(aPreSelectedFile.getName(),
								this.aPreSelectedFile) == FPU.fileName) {
							System.out.println("5");
							writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
									"S", filledrowNo);

							this.getMessage("File saved at : " + FPU.path
									+ "\\" + FPU.fileName + ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						} else {
							System.out.println("6");
							writeFile(FPU.saveaspath, "S", filledrowNo);
							this.getMessage("File saved at : "
									+ FPU.saveaspath
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility  ");
						}

					} else {

						if (FPU.getFileName(FPU.selFile.getName(),
								FPU.selFile) == FPU.fileName) {
							System.out.println("7");
							writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
									"S", filledrowNo);

							this.getMessage("File saved at : " + FPU.path
									+ "\\" + FPU.fileName + ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");

						} else {
							System.out.println("8");
							writeFile(FPU.saveaspath, "S", filledrowNo);
							this.getMessage("File saved at : "
									+ FPU.saveaspath
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility  ");

						}

					}
					this.aPreSelectedFile = FPU.selFile;
				}

				FPU.fileSaved = true;
			} else {

				fileitemsaveas_actionPerformed();

			}
			this.aPreSelectedFile = FPU.selFile;

		} catch (Exception exception) {

			// Any exception, for example a null aPreSelectedFile reaching getName, is reported
			// only as File not Saved.
			this.getMessage("File not Saved");
		}
	}

	/**
	 * Gives the save as option when clicked in the menu bar.
	 */
	public boolean fileitemsaveas_actionPerformed()
	{

		

		try {
			System.out.println(")))))))))))))))INSIDE SAVE AS(((((((((");
			if (SubPanel.jTableSubDetails.isEditing()
					&& SubPanel.jTableSubDetails.getEditingRow() >= 0) {
				SubPanel.jTableSubDetails.editCellAt(0, 0);
			}

			int[] filledrowNo = FpuHelper
					.getFilledRows(fpu.panelSubDet.model);

			// The name checks below run in order, and the first failure shows a message and saves
			// nothing: CheckFileName, a .txt suffix, any other suffix, the length without .fpu,
			// the length minus the extension length, then the character test. "data.csv" stops at
			// the other-suffix check and "my_file.fpu" at the character test, provided
			// CheckFileName accepts them.
			File selFile = getFPUFileToSave(); // File Selection Dialog

			if (selFile == null) {
				// Cancel in the dialog returns false without writing anything.
				return false;
			} else if (!(new CheckFileName().checkname(selFile.getName()))) {
				this.getMessage("Invalid File Name ");
			}

			else if (selFile.getName().toLowerCase().endsWith(".txt")) {

				this.getMessage("Invalid File Name");
			} else if (!selFile.getName().toLowerCase().endsWith(".fpu")
					&& selFile.getName().contains(".")) {

				this.getMessage("Invalid File Name");
			} else if (!selFile.getName().toLowerCase().endsWith(".fpu")
					&& selFile.getName().length() > FPUConstants.FILE_LEN_TXT) {
				this.getMessage("Invalid length of filename. \n"
						+ "Filename cannot be more than "
						+ FPUConstants.FILE_LEN_TXT + " characters");

			} else if (selFile.getName().toLowerCase().length()
					- FPUConstants.FILE_EXTN_LEN_GRPU > FPUConstants.FILE_LEN_TXT) {
				this.getMessage("Invalid length of filename. \n"
						+ "Filename cannot be more than "
						+ FPUConstants.FILE_LEN_TXT + " characters");

			} else if (!FPU.checkFileName(selFile.getName())) {

				this.getMessage("Invalid File Name.\n"
						+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");

			} else {
				System.out.println("selFile.getAbsoluteFile()"
						+ selFile.getAbsoluteFile());
				// The existence test adds .fpu when the typed name lacks it, matching the file
				// writeFile will create. Yes overwrites, while No or Cancel leaves both the file
				// and saveflg as they were.
				if (new File(selFile.getAbsolutePath()
						+ (selFile.getName().toLowerCase().endsWith(".fpu") ? "" : ".fpu")).exists()) {
					String msg = selFile.getName()
							+ " already exists. Do you want to replace the existing file?";

					int answer = JOptionPane.showConfirmDialog(
							FPU.JdialogFrame, msg);

					if (JOptionPane.YES_OPTION == answer) {

						this.saveflg = true;
						FPU.saveaspath = String.valueOf(selFile);
						// As in the Save handler, the == holds when the name contains .txt or
						// .fpu, and the write then goes to FPU.path plus FPU.fileName plus .fpu; a
						// bare name is written as its absolute path plus .fpu.
						if (FPU.getFileName(selFile.getName(), selFile) == FPU.fileName) {
							writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
									"S", filledrowNo);
							this.getMessage("File saved at : "
									+ FPU.path
									+ "\\"
									+ FPU.fileName
									+ ".fpu"
									+ " .\nThis file can be opened again "
									+ "for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						} else {
							writeFile(
									selFile.getAbsolutePath()
											+ ".fpu", "S", filledrowNo);
							this.getMessage("Files saved successfully at :"
									+ selFile.getAbsolutePath()
									+ ".fpu"
									+ " .\nThis file can be opened again "
									+ "for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						}

						// From here on Save writes to this file without asking, and the exit
						// handler names it in its prompt.
						FPU.fileSaveAs = true;
						FPU.selectedFile = selFile;
						this.aPreSelectedFile = FPU.selectedFile;
					}

				}

				else if (selFile.getParentFile().exists()) {
					// A new name is accepted only when its directory already exists; otherwise the
					// File not found message is shown and nothing is written.
					this.saveflg = true;
					System.out.println("String.valueOf(selFile)"
							+ String.valueOf(selFile));
					FPU.saveaspath = String.valueOf(selFile);

					if (FPU.getFileName(selFile.getName(), selFile) == FPU.fileName) {
						writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
								"S", filledrowNo);
						this.getMessage("File saved at : "
								+ FPU.path
								+ "\\"
								+ FPU.fileName
								+ ".fpu"
								+ " .\nThis file can be opened again "
								+ "for modifications by using the File Menu --> "
								+ "Open Option in this File Preparation Utility");
					} else {
						writeFile(selFile.getAbsolutePath()
								+ ".fpu", "S", filledrowNo);
						this.getMessage("Files saved successfully at :"
								+ selFile.getAbsolutePath()
								+ ".fpu"
								+ " .\nThis file can be opened again "
								+ "for modifications by using the File Menu --> "
								+ "Open Option in this File Preparation Utility");
					}

					this.aPreSelectedFile = selFile;
					FPU.fileSaveAs = true;
					FPU.selectedFile = selFile;

				}

				else {

					this.getMessage(selFile.getAbsolutePath()
							+ " File not found");
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		if (this.saveflg == true) {
			return true;
		} else {

			return false;
		}
	}

	private File getFPUFileToSave() {

		// Opens in the directory named by the separator plus tmp, with the .fpu filter offered;
		// Cancel, an error and any other result all give null.
		String tmpdirectory = File.separator + "tmp";
		JFileChooser fc = new JFileChooser(new File(tmpdirectory));

		fc.setPreferredSize(new Dimension(500, 326));
		File selFile = null;
		fc.addChoosableFileFilter(new MyFilterFPU());
		int result = fc.showSaveDialog(this.import_fileFrame);

		switch (result) {
		case JFileChooser.APPROVE_OPTION:

			selFile = fc.getSelectedFile();
			break;
		case JFileChooser.CANCEL_OPTION:
			selFile = null;
			break;
		case JFileChooser.ERROR_OPTION:
			selFile = null;
			break;
		default:
			break;
		}
		return selFile;

	}

	/**
	 * @param evt
	 *            when open option is clicked on the menu bar
	 */
	public void menuItemOpenActionPerformed(ActionEvent evt) {

		try {

			if (SubPanel.jTableSubDetails.isEditing()
					&& SubPanel.jTableSubDetails.getEditingRow() >= 0) {

				SubPanel.jTableSubDetails.editCellAt(0, 0);
			}
			// getSavedIntermediateFile has already checked the hash, length and characters of .fpu
			// names, and it also sets isOpened and selectedFile.
			selFile = getSavedIntermediateFile();

			if (selFile != null) {
				if (!FPU.checkFileName(selFile.getName())) {

					this.getMessage("Invalid File Name.\n"
							+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
				}

				else if (selFile.getAbsoluteFile().exists()
						&& selFile.getParentFile().exists()) {

					// Only a path ending in lower-case .fpu is opened; any other extension the
					// chooser returned gets the message below.
					if (selFile.getAbsolutePath().endsWith(".fpu")) {

						importOrOpenFile(selFile);
						this.aPreSelectedFile = selFile;
						this.saveflg = true;
						// saveflg and saveaspath make the next Save overwrite the opened file in
						// place.
						FPU.saveaspath = String.valueOf(selFile);
					}

					else {
						this.getMessage("For OPENING a File "
								+ ", Please select a valid .fpu file");

					}
				}

				else {

					this.getMessage(selFile.getAbsolutePath()
							+ ". File not found");

				}
			}
		} catch (Exception exception) {
			// Any exception from the dialog step, such as a chosen name with no dot, ends here
			// with this message.
			this.getMessage("Please Select a .fpu File");
		}
	}

	private File getSavedIntermediateFile() {

		JFileChooser fc = new JFileChooser();
		fc.setPreferredSize(new Dimension(500, 326));
		File selFile = null;
		fc.addChoosableFileFilter(new MyFilterFPU());
		int result = fc.showOpenDialog(this.import_fileFrame);
		switch (result) {
		case JFileChooser.APPROVE_OPTION:

			selFile = fc.getSelectedFile();
			// The extension is taken from the last dot, so a name without a dot throws to the
			// caller's catch. Names that do not end in .fpu skip every check below and are
			// returned as chosen.
			String fileExtsn = selFile.getName().substring(
					selFile.getName().lastIndexOf("."),
					selFile.getName().length());
			String AbsoluteFilePath = selFile.getAbsolutePath();
			if (fileExtsn.equals(".fpu")) {
				System.out.println("selFile.getName()" + selFile.getName());
				if (!selFile.getAbsoluteFile().exists()) {
					this.getMessage("File does not exist");
					selFile = null;
					break;
				} else if (selFile.getName().length() > 12) {
					this.getMessage("File name is greater than 8 characters");
					selFile = this.setSelectedFile(fc);
					break;
				}

				else if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)
						&& FPU.checkFileName(selFile.getName())) {
					selFile = fc.getSelectedFile();

					this.aPreSelectedFile = selFile;
					break;
				}
				else {
					System.out.println("HASH INVALID");

					if (!FpuUtil.validateHashFromOpenFile(AbsoluteFilePath))
						this.getMessage(AbsoluteFilePath
								+ " : File will not get opened as the data in the file has been "
								+ "changed from last saved file.");
					else
						this.getMessage("Invalid File Name.\n"
								+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
					selFile = this.setSelectedFile(fc);
				}
			}
			break;
		case JFileChooser.CANCEL_OPTION:
			selFile = null;
			break;
		case JFileChooser.ERROR_OPTION:
			selFile = null;
			break;
		default:
			break;
		}

		// Unless an exception escapes, isOpened and selectedFile reflect this dialog's outcome, so
		// cancelling the Open dialog also clears selectedFile.
		if (selFile == null) {
			FPU.isOpened = false;
		} else
			FPU.isOpened = true;

		FPU.selectedFile = selFile;

		return selFile;

	}

	/**
	 * Gives the option of exit from the menu bar.
	 */

	public void fileitemexit_actionPerformed() {

		// Decides how to leave the program from the table state and the file flags. In most
		// branches No exits at once and Yes saves the table and then exits; the branch without any
		// target runs Save As and exits only when it reports true.
		int rowFocused = SubPanel.jTableSubDetails.getSelectedRow();
		int colFocused = SubPanel.jTableSubDetails.getSelectedColumn();

		// With JTable's default row selection, a selected row makes isCellSelected true, so a
		// selected cell alone marks the details as changed and leads to a prompt rather than a
		// quiet exit.
		if (rowFocused != -1 && colFocused != -1) {

			if (SubPanel.jTableSubDetails.isEditing()) {

				this.panelSubDet.subDetailsChanged = true;
			}

			else if (SubPanel.jTableSubDetails.isCellSelected(rowFocused,
					colFocused)) {
				this.panelSubDet.subDetailsChanged = true;

			}
		}
		// An empty table with no recorded change exits at once. The branches after it are chosen
		// by isOpened and fileCreated: neither set, created only, both set, or opened only.
		if ((panelSubDet.actualRowsFilled(FpuHelper
				.getFilledRows(FPU.fpu.panelSubDet.model)) == 0)
				&& (!this.panelSubDet.subDetailsChanged)) {
			System.exit(0);
		}

		else if (FPU.isOpened == false && FPU.fileCreated == false) {

			// A non-null aPreSelectedFile means an earlier Save As or Open gave a target, so the
			// prompt names it and Yes writes there; without one, Yes runs the Save As dialog.
			if (this.aPreSelectedFile != null) {

				try {

					if (!this.panelSubDet.subDetailsChanged) {
						System.exit(0);

					}

					if ((FPU.fileSaveAs == false) && (FPU.fileSaved == false)) {
						if (!this.panelSubDet.subDetailsChanged) {
							System.exit(0);
						} else {
							// The == relies on getFileName returning FPU.fileName itself when the
							// name contains .txt or .fpu; in that case the prompt and the write
							// use the stripped name and FPU.path.
							if (FPU.getFileName(aPreSelectedFile.getName(),
									this.aPreSelectedFile) == FPU.fileName) {
								System.out.println("2");
								this.exitMessage = "Do you want to save the changes you made to "
										+ FPU.fileName + ".fpu?";
							} else {
								System.out.println("3");
								this.exitMessage = "Do you want to save the changes you made to "
										+ aPreSelectedFile.getName() + ".fpu?";
							}
							int answer = JOptionPane.showConfirmDialog(
									FPU.JdialogFrame, this.exitMessage);
							if (JOptionPane.YES_OPTION == answer) {
								int[] newdataAdded = FpuHelper
										.getFilledRows(FPU.fpu.panelSubDet.model);

								if (FPU.getFileName(aPreSelectedFile.getName(),
										this.aPreSelectedFile) == FPU.fileName) {

									writeFile(FPU.path + File.separator + FPU.fileName
											+ ".fpu", "S", newdataAdded);
									this.getMessage("File saved at : "
											+ FPU.path
											+ "\\"
											+ FPU.fileName
											+ ".fpu"
											+ " .\n This file can be opened again "
											+ " for modifications by using the File Menu --> "
											+ "Open Option in this File Preparation Utility");
									System.exit(0);
								}

								else {

									// A name without a suffix is written as its absolute path plus
									// .fpu.
									writeFile(
											this.aPreSelectedFile
													.getAbsolutePath()
													+ ".fpu", "S",
											newdataAdded);
									this.getMessage("File saved at : "
											+ this.aPreSelectedFile
													.getAbsolutePath()
											+ ".fpu"
											+ " .\n This file can be opened again "
											+ " for modifications by using the File Menu --> "
											+ "Open Option in this File Preparation Utility");
									System.exit(0);
								}
							} else if (JOptionPane.NO_OPTION == answer) {
								System.exit(0);
							}

						}// end of blank file check

					}// end of if

					else if (FPU.fileSaveAs == true || FPU.fileSaved == true) {

						if (!this.panelSubDet.subDetailsChanged) {
							System.exit(0);
						}

						else if (this.panelSubDet.subDetailsChanged) {
							if (FPU.getFileName(aPreSelectedFile.getName(),
									this.aPreSelectedFile) == FPU.fileName) {
								System.out.println("1");
								this.exitMessage = "Do you want to save the changes you made to "
										+ FPU.fileName + ".fpu?";
							} else {
								this.exitMessage = "Do you want to Exit ?";

							}

							int answer = JOptionPane.showConfirmDialog(
									FPU.JdialogFrame, this.exitMessage);

							if (JOptionPane.YES_OPTION == answer) {
								int[] newdataAdded = FpuHelper
										.getFilledRows(FPU.fpu.panelSubDet.model);

								if (FPU.getFileName(aPreSelectedFile.getName(),
										this.aPreSelectedFile) == FPU.fileName) {
									writeFile(FPU.path + File.separator + FPU.fileName
											+ ".fpu", "S", newdataAdded);
									this.getMessage("File saved at : "
											+ FPU.path
											+ "\\"
											+ FPU.fileName
											+ ".fpu"
											+ " .\n This file can be opened again "
											+ " for modifications by using the File Menu --> "
											+ "Open Option in this File Preparation Utility");
									System.exit(0);

								}

								else {

									writeFile(
											this.aPreSelectedFile
													.getAbsolutePath()
													+ ".fpu", "S",
											newdataAdded);
									this.getMessage("File saved at : "
											+ this.aPreSelectedFile
													.getAbsolutePath()
											+ ".fpu"
											+ " .\n This file can be opened again "
											+ " for modifications by using the File Menu --> "
											+ "Open Option in this File Preparation Utility");
									System.exit(0);

								}
							}

							else if (JOptionPane.NO_OPTION == answer) {

								System.exit(0);

							}
						}// end of changed

					}// end of else if
				}

				catch (Exception e1) {

					e1.printStackTrace();

				}
			}

			else {

				if ((panelSubDet.actualRowsFilled(FpuHelper
						.getFilledRows(FPU.fpu.panelSubDet.model)) == 0)
						&& (!this.panelSubDet.subDetailsChanged)) {
					System.exit(0);

				}

				else if ((FPU.fileSaveAs == false) && (FPU.fileSaved == false)) {
					System.out.println("4.5");
					System.out.println("panelSubDet.subDetailsChanged"
							+ this.panelSubDet.subDetailsChanged);
					if (!this.panelSubDet.subDetailsChanged) {
						System.exit(0);
					} else {
						this.exitMessage = "Do you want to save the changes you made?";
						int userOption = JOptionPane.showConfirmDialog(
								FPU.JdialogFrame, this.exitMessage);
						if (JOptionPane.YES_OPTION == userOption) {
							// Exits only when Save As reports true, so cancelling its file dialog
							// returns to the window.
							if (fileitemsaveas_actionPerformed()) {
								System.exit(0);
							}
						} else if (JOptionPane.NO_OPTION == userOption) {
							System.exit(0);
						}
					}

				}

				else if (!this.panelSubDet.subDetailsChanged) {
					System.exit(0);
				}

				else {
					// The prompt here uses selectedFile from the last Save As or Open. When its
					// name carries a suffix the question reads just Exit, yet Yes still saves
					// before exiting.
					if (FPU.getFileName(FPU.selectedFile.getName(),
							FPU.selectedFile) == FPU.fileName) {
						this.exitMessage = "Exit";
					} else {
						System.out.println("4");
						this.exitMessage = "Do you want to save the changes you made to "
								+ FPU.selectedFile.getName() + ".fpu?";
					}

					int answer = JOptionPane.showConfirmDialog(
							FPU.JdialogFrame, this.exitMessage);
					if (JOptionPane.YES_OPTION == answer) {
						int[] dataAdd = FpuHelper
								.getFilledRows(FPU.fpu.panelSubDet.model);
						if (FPU.getFileName(
								FPU.selectedFile.getName(),
								FPU.selectedFile) == FPU.fileName) {
							writeFile(FPU.path + File.separator + FPU.fileName
									+ ".fpu", "S", dataAdd);
							this.getMessage("File saved at : "
									+ FPU.path
									+ "\\"
									+ FPU.fileName
									+ ".fpu"
									+ " .\nThis file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
							System.exit(0);
						} else {

							// writeFile receives the absolute path without .fpu here and adds the
							// suffix itself.
							writeFile(FPU.selectedFile.getAbsolutePath(),
									"S", dataAdd);
							this.getMessage("File saved at : "
									+ FPU.selectedFile.getAbsolutePath()
									+ ".fpu"
									+ " .\nThis file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility  ");

							System.exit(0);
						}

					}

					else if (JOptionPane.NO_OPTION == answer) {

						System.exit(0);

					}

				}
			}

		} else if (FPU.fileCreated == true && FPU.isOpened == false) {

			// For a created file, a table that is neither being edited nor marked changed exits
			// without a prompt. Otherwise the prompt names createdFile, or selectedFile once a
			// save has set one of the save flags.
			if ((!SubPanel.jTableSubDetails.isEditing())
					&& (!this.panelSubDet.subDetailsChanged)) {
				System.exit(0);
			} else {
				if (FPU.fileSaveAs == false && FPU.fileSaved == false) {
					if (FPU.getFileName(FPU.createdFile.getName(),
							FPU.createdFile) == FPU.fileName) {
						System.out.println("5");
						this.exitMessage = "Do you want to save the changes you made to "
								+ FPU.fileName + ".fpu?";
					} else {
						System.out.println("6");
						this.exitMessage = "Do you want to save the changes you made to "
								+ FPU.createdFile.getName() + ".fpu?";
					}
					int answer = JOptionPane.showConfirmDialog(
							FPU.JdialogFrame, this.exitMessage);

					if (JOptionPane.YES_OPTION == answer) {
						int[] newdataAdded = FpuHelper
								.getFilledRows(FPU.fpu.panelSubDet.model);

						if (FPU.getFileName(FPU.createdFile.getName(),
								FPU.createdFile) == FPU.fileName) {

							writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
									"S", newdataAdded);
							this.getMessage("File saved at : "
									+ FPU.path
									+ "\\"
									+ FPU.fileName
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						}

						else {

							writeFile(
									FPU.createdFile
											.getAbsolutePath() + ".fpu",
									"S", newdataAdded);
							this.getMessage("File saved at : "
									+ FPU.createdFile.getAbsolutePath()
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");

						}
						System.exit(0);
					} else if (JOptionPane.NO_OPTION == answer) {
						System.exit(0);
					}

				}// end of if

				else if (FPU.fileSaveAs == true || FPU.fileSaved == true) {

					if (!this.panelSubDet.subDetailsChanged) {
						System.exit(0);
					}

					else {
						if (FPU.getFileName(FPU.selectedFile.getName(),
								FPU.selectedFile) == FPU.fileName) {
							System.out.println("7");
							this.exitMessage = "Do you want to save the changes you made to "
									+ FPU.fileName + ".fpu?";
						} else {
							System.out.println("8");
							this.exitMessage = "Do you want to save the changes you made to "
									+ FPU.selectedFile.getName() + ".fpu?";
						}
					}

					int answer = JOptionPane.showConfirmDialog(
							FPU.JdialogFrame, this.exitMessage);
					if (JOptionPane.YES_OPTION == answer) {
						int[] newdataAdded = FpuHelper
								.getFilledRows(FPU.fpu.panelSubDet.model);

						if (FPU.getFileName(FPU.selectedFile.getName(),
								FPU.selectedFile) == FPU.fileName) {
							writeFile(FPU.path + File.separator + FPU.fileName + ".fpu",
									"S", newdataAdded);
							this.getMessage("File saved at : "
									+ FPU.path
									+ "\\"
									+ FPU.fileName
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						} else {
							writeFile(
									FPU.selectedFile
											.getAbsolutePath() + ".fpu",
									"S", newdataAdded);
							this.getMessage("File saved at : "
									+ FPU.selectedFile.getAbsolutePath()
									+ ".fpu"
									+ " .\n This file can be opened again "
									+ " for modifications by using the File Menu --> "
									+ "Open Option in this File Preparation Utility");
						}
						System.exit(0);
					} else if (JOptionPane.NO_OPTION == answer) {
						System.exit(0);
					}
				}// end of else if

			}

		} else if (FPU.isOpened == true && FPU.fileCreated == true) {
			// With both isOpened and fileCreated set, the prompt appears even when nothing
			// changed.
			if (FPU.getFileName(FPU.selectedFile.getName(), FPU.selectedFile) == FPU.fileName) {
				System.out.println("9");
				this.exitMessage = "Do you want to save the changes you made to "
						+ FPU.fileName + ".fpu?";
			} else {
				System.out.println("10");
				this.exitMessage = "Do you want to save the changes you made to "
						+ FPU.selectedFile.getName() + ".fpu?";
			}
			int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame,
					this.exitMessage);
			if (JOptionPane.YES_OPTION == answer) {
				int[] newdataAdded = FpuHelper
						.getFilledRows(FPU.fpu.panelSubDet.model);

				if (FPU.getFileName(FPU.selectedFile.getName(),
						FPU.selectedFile) == FPU.fileName) {
					writeFile(FPU.path + File.separator + FPU.fileName + ".fpu", "S",
							newdataAdded);
					this.getMessage("File saved at : " + FPU.path + "\\"
							+ FPU.fileName + ".fpu"
							+ " .\n This file can be opened again "
							+ " for modifications by using the File Menu --> "
							+ "Open Option in this File Preparation Utility");
				} else {
					writeFile(
							FPU.selectedFile.getAbsolutePath()
									+ ".fpu", "S", newdataAdded);
					this.getMessage("File saved at : "
							+ FPU.selectedFile.getAbsolutePath()
							+ ".fpu"
							+ " .\n This file can be opened again "
							+ " for modifications by using the File Menu --> "
							+ "Open Option in this File Preparation Utility");
				}
				System.exit(0);
			} else if (JOptionPane.NO_OPTION == answer) {
				System.exit(0);
			}
		}

		else if (FPU.isOpened == true) {
			try {

				// An opened file with no recorded change exits at once; otherwise the prompt names
				// selectedFile and Yes rewrites it.
				if (!this.panelSubDet.subDetailsChanged) {
					System.exit(0);
				}

				if ((FPU.fileSaveAs == false) && (FPU.fileSaved == false)) {
					if (FPU.fileSaveAs == false || FPU.fileSaved == false) {
						if (!this.panelSubDet.subDetailsChanged) {
							System.exit(0);
						}

						else {
							if (FPU.getFileName(FPU.selectedFile.getName(),
									FPU.selectedFile) == FPU.fileName) {
								System.out.println("13");
								this.exitMessage = "Do you want to save the changes you made to "
										+ FPU.fileName + ".fpu?";
							} else {
								System.out.println("14");
								this.exitMessage = "Do you want to save the changes you made to "
										+ FPU.selectedFile.getName() + ".fpu?";
							}

							int answer = JOptionPane.showConfirmDialog(
									FPU.JdialogFrame, this.exitMessage);

							if (JOptionPane.YES_OPTION == answer) {
								int[] newdataAdded = FpuHelper
										.getFilledRows(FPU.fpu.panelSubDet.model);

								if (FPU.getFileName(
										FPU.selectedFile.getName(),
										FPU.selectedFile) == FPU.fileName) {

									writeFile(FPU.path + File.separator + FPU.fileName
											+ ".fpu", "S", newdataAdded);
									this.getMessage("File saved at : "
											+ FPU.path
											+ "\\"
											+ FPU.fileName
											+ ".fpu"
											+ " .\n This file can be opened again "
											+ " for modifications by using the File Menu --> "
											+ "Open Option in this File Preparation Utility");
									System.exit(0);

								}

								else {

									writeFile(
											FPU.selectedFile
													.getAbsolutePath()
													+ ".fpu", "S",
											newdataAdded);
									this.getMessage("File saved at : "
											+ FPU.selectedFile
													.getAbsolutePath()
											+ ".fpu"
											+ " .\n This file can be opened again "
											+ " for modifications by using the File Menu --> "
											+ "Open Option in this File Preparation Utility");

									System.exit(0);

								}

							} else if (JOptionPane.NO_OPTION == answer) {
								System.exit(0);
							}

						}// end of changed
					}// end of if
				}

				else if ((FPU.fileSaveAs == true) || (FPU.fileSaved == true)) {
					if (!this.panelSubDet.subDetailsChanged) {
						System.exit(0);
					}

					else if (this.panelSubDet.subDetailsChanged) {

						if (FPU.getFileName(FPU.selectedFile.getName(),
								FPU.selectedFile) == FPU.fileName) {
							System.out.println("11");
							this.exitMessage = "Do you want to save the changes you made to "
									+ FPU.fileName + ".fpu?";
						} else {
							System.out.println("12");
							this.exitMessage = "Do you want to save the changes you made to "
									+ FPU.selectedFile.getName() + ".fpu?";

						}
						int answer = JOptionPane.showConfirmDialog(
								FPU.JdialogFrame, this.exitMessage);
						if (JOptionPane.YES_OPTION == answer) {
							int[] newdataAdded = FpuHelper
									.getFilledRows(FPU.fpu.panelSubDet.model);

							if (FPU.getFileName(FPU.selectedFile.getName(),
									FPU.selectedFile) == FPU.fileName) {
								writeFile(FPU.path + File.separator + FPU.fileName
										+ ".fpu", "S", newdataAdded);

								this.getMessage("File saved at : "
										+ FPU.path
										+ "\\"
										+ FPU.fileName
										+ ".fpu"
										+ " .\n This file can be opened again "
										+ " for modifications by using the File Menu --> "
										+ "Open Option in this File Preparation Utility");
								System.exit(0);
							}

							else {
								writeFile(
										FPU.selectedFile
												.getAbsolutePath()
												+ ".fpu", "S", newdataAdded);
								this.getMessage("File saved at : "
										+ FPU.selectedFile.getAbsolutePath()
										+ ".fpu"
										+ " .\n This file can be opened again "
										+ " for modifications by using the File Menu --> "
										+ "Open Option in this File Preparation Utility");
								System.exit(0);

							}
						} else if (JOptionPane.NO_OPTION == answer) {
							System.exit(0);
						}
					}// end of changed

				}// end of else if

			}

			catch (Exception e1) {

				// An exception in these branches is only printed, and the window stays open.
				e1.printStackTrace();

			}

		}

	}

	private File setSelectedFile(JFileChooser theFileChooser) {

		// Reopens the same chooser and applies the checks of getSavedIntermediateFile again,
		// calling itself after each rejection. It returns an accepted .fpu file, a file with
		// another extension as chosen, or null on cancel or error, unless a name without a dot
		// throws. Each rejection adds one level of recursion.
		int aResult = theFileChooser.showOpenDialog(this.import_fileFrame);
		File aFile = theFileChooser.getSelectedFile();

		switch (aResult) {

		case JFileChooser.APPROVE_OPTION:

			String fileExtsn = aFile.getName().substring(
					aFile.getName().lastIndexOf("."), aFile.getName().length());

			String AbsoluteFilePath = aFile.getAbsolutePath();
			if (fileExtsn.equals(".fpu")) {

				if (!aFile.getAbsoluteFile().exists()) {
					this.getMessage("File does not exist");
					aFile = null;
					break;
				}

				else if (aFile.getName().length() > 12) {
					this.getMessage("File name is greater than 8 characters");
					aFile = this.setSelectedFile(theFileChooser);
					break;
				}

				else if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)
						&& FPU.checkFileName(aFile.getName())) {
					aFile = theFileChooser.getSelectedFile();

					this.aPreSelectedFile = aFile;
					break;
				}
				else {
					if (!FpuUtil.validateHashFromOpenFile(AbsoluteFilePath))
						this.getMessage(AbsoluteFilePath
								+ " : File will not get opened as the data in the file has been "
								+ "changed from last saved file.");
					else
						this.getMessage("Invalid File Name.\n"
								+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
					aFile = this.setSelectedFile(theFileChooser);
				}
			}
			break;

		case JFileChooser.CANCEL_OPTION:
			aFile = null;
			break;
		case JFileChooser.ERROR_OPTION:
			aFile = null;
			break;
		}
		return aFile;
	}

	public void processOpenFile() {

	}

	public void getMessage()
	{
	}
}

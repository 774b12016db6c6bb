/*
 * Runs a Swing window where document rows are entered in a table model, checked, written to
 * caret-separated files and read back. writeFile turns the filled rows of panelSubDet.model into a
 * header line and one detail line per row, mapping each display label to a short code.
 * importOrOpenFile reverses that mapping and appends parsed rows to the same model. The save, Save
 * As, open and exit handlers pick target paths through getFileName, which fills the static
 * fileName and path, and they share static flags and File fields that record what was opened or
 * saved. Closing the window runs only the exit handler.
 */
package cra.standalone.dms;

import cra.standalone.dms.panel.ButtonPanel;
import cra.standalone.dms.panel.DDOPanel;
import com.jalbenix.dms.panel.DMSPanel;
import cra.standalone.dms.panel.MenuPanel;
import cra.standalone.dms.panel.SubPanel;
import com.jalbenix.dms.util.CheckFileName;
import cra.standalone.dms.util.FPUConstants;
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
 * Main Frame of the Application, on top of which
 * all the panels and tabs are added.
 */
public class FPU extends JFrame {

    /**
     * Shown as the window title; initializeComponent passes it to setTitle.
     */
    String FPU_TITLE = "File Preparation Utility 1.12";
    static String maxFPUVersion = "FPU 1.12";
    /**
     * Loaded through the default Toolkit from a path relative to the working directory, then set
     * as the frame icon during initializeComponent.
     */
    Image FPULogo = Toolkit.getDefaultToolkit().getImage("icon/iconNSDL.gif");
    public static String con = null;
    /**
     * The one shared window, assigned by createFPU. writeFile and the validation steps reach the
     * table panel both through this field and through the instance's own fields, so the code
     * treats this and the running instance as the same window.
     */
    public static FPU fpu = null;
    public JFrame import_fileFrame;
    /**
     * Parent passed to every JOptionPane message and confirm dialog raised by this class.
     */
    public static JFrame JdialogFrame;
    /**
     * Static tabbed pane holding the table tab. writeFile selects index 0 through it before
     * checking rows, and its change listener keeps selTAB current.
     */
    public static JTabbedPane TabFPU;
    private JPanel contentFPU;
    private JPanel panelTAB2;
    public DMSPanel panelPAODet;
    public DDOPanel panelDDODet;
    /**
     * Table panel whose model holds the document rows that writeFile reads and importOrOpenFile
     * fills; its errRow and errCol fields record the cell marked by a failed check.
     */
    public SubPanel panelSubDet;
    public MenuPanel panelMenu;
    public ButtonPanel panelButton;
    private JPanel jPanel15;
    public JViewport viewport;
    public Rectangle rect;
    public Rectangle rect1;
    public Point pt;
    Font font;
    /**
     * Label font that main installs into UIManager before any component is built, so every label
     * created later uses it.
     */
    public static Font plainFontLabel = new Font("ARIAL", Font.PLAIN, 12);
    public FPUHelp fpuHelp;
    /**
     * Index of the selected tab, refreshed by TabFPU_stateChanged and passed to the button and
     * menu panels so they can match their actions to that tab.
     */
    public static int selTAB = 1;
    public static boolean isRowSelected = false;
    public static boolean isCutSelected = false;
    /**
     * True when the last Open dialog returned a file, false when it returned null. The exit
     * handler combines it with fileCreated to choose which prompt to show.
     */
    public static boolean isOpened = false;
    /**
     * Set by the Save action after it has written to a target chosen earlier; the exit handler
     * treats it like fileSaveAs when deciding whether to prompt.
     */
    public static boolean fileSaved = false;
    /**
     * Set when Save As has written a file. While it is true, Save writes to selectedFile or
     * aPreSelectedFile instead of the static selFile.
     */
    public static boolean fileSaveAs = false;
    /**
     * Path string of the file last chosen by Save As or Open, kept as chosen, with or without the
     * .fpu extension. Save deletes this path and then writes again.
     */
    public static String saveaspath;
    protected static String name;
    /**
     * File returned by the Open dialog. Several methods declare a local selFile that hides this
     * field, so only the open and save handlers change it.
     */
    public static File selFile;
    public int getRowCnt;
    /**
     * Lower-cased copy that getFileName searches, so the extension is found in any letter case.
     */
    private static String fileNameInLowerCase;
    /**
     * Name without its extension, set only by getFileName and joined with path when a save
     * rebuilds its target.
     */
    public static String fileName;
    public static String path;
    /**
     * Running line number handed out by getLineNo. writeFile resets it to 0, so every written file
     * numbers its lines from 1.
     */
    public static int lineNo = 0;
    public static boolean fileCreated = false;
    public static File selectedFile;
    public static File createdFile;
    /**
     * Version text read from a header during import and its numeric value; maxFVUVersion is the
     * lowest value importOrOpenFile accepts.
     */
    static String FVUVersioninFile = "";
    static double FVUVerFile = 0;
    static double maxFVUVersion = 1.0;
    public static int copyRow;
    public static int pos;
    public static boolean rowIsSelected = false;
    /**
     * True once Save As or Open has picked a target. Until then the Save action falls back to Save
     * As.
     */
    public boolean saveflg = false;
    /**
     * Last file written or opened. The exit handler names it in its prompt and saves back to it.
     */
    public File aPreSelectedFile;
    /**
     * Prompt text built by the exit handler before each confirm dialog.
     */
    public String exitMessage;

    /**
     * Builds every component and shows the frame at once. createFPU wraps this so that only one
     * window is made and kept in fpu.
     */
    public FPU() throws HeadlessException {
        super();
        initializeComponent();
        this.setVisible(true);
    }

    /**
     * Returns the stored window, creating and showing it only on the first call; later calls
     * return the same object.
     */
    public static FPU createFPU() {
        if (fpu == null) {
            fpu = new FPU();
        }
        return fpu;
    }

    /**
     * Lays out the frame: the menu panel at the top, the tabbed pane with the table tab in the
     * centre and the button panel at the bottom, then installs the tab listener and the
     * window-closing listener.
     */
    private void initializeComponent() {

        contentFPU = (JPanel) getContentPane();
        contentFPU.setBorder(BorderFactory.createEtchedBorder());
        font = new Font("ARIAL", Font.BOLD, 12);

        // Only one tab is added here; its panel later receives the table panel through a
        // GridBagLayout.
        TabFPU = new JTabbedPane();
        TabFPU.setFont(font);
        panelTAB2 = new JPanel();
        TabFPU.addTab("Document Details", panelTAB2);
        panelButton = new ButtonPanel();
        panelButton.initializeComponent(fpu);

        colorFPU();

        TabFPU.setVisible(true);
        getContentPane().enableInputMethods(false);
        jPanel15 = new JPanel();
        jPanel15.setLayout(new BorderLayout());
        contentFPU.setLayout(new BorderLayout());

        panelSubDet = new SubPanel();
        // The table panel is built before the menu panel, because the menu panel is initialised
        // with it.
        panelSubDet.initializeComponent(fpu);

        panelMenu = new MenuPanel(new BorderLayout());
        panelMenu.initializeComponent(panelSubDet);
        // Places the menu bar inside the menu panel with zero bounds; the menu panel has a
        // BorderLayout, which sets the real size and ignores these bounds.
        addComponent(panelMenu, panelMenu.menuBar, 0, 0, 0, 0);
        contentFPU.add(jPanel15, BorderLayout.AFTER_LINE_ENDS);
        contentFPU.add(new JPanel(), BorderLayout.AFTER_LINE_ENDS);
        panelMenu.setBounds(0, 0, 800, 20);
        contentFPU.add(panelMenu, BorderLayout.NORTH);
        contentFPU.add(panelMenu);
        // The tabbed pane takes the centre slot of the content pane's BorderLayout, so it fills
        // the space left between the menu and the buttons.
        contentFPU.add(TabFPU, BorderLayout.CENTER);
        contentFPU.add(panelButton, BorderLayout.SOUTH);

        setTitle(FPU_TITLE);
        // Fixed 1000 by 700 window; setResizable(false) below keeps that size.
        setSize(1000, 700);

        setIconImage(FPULogo);
        // Closing the window does nothing by itself. The window listener added at the end sends
        // the close to fileitemexit_actionPerformed, which decides whether to prompt, save or
        // exit.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        setResizable(false);
        // Empties the system clipboard while the window is being built.
        setClipboard("");

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;

        // panelTAB2 receives a single component. The first gridx, gridy and weight values are
        // replaced before the add, so only the second set applies, and with fill BOTH and non-zero
        // weights the table panel covers the whole tab.
        panelTAB2.setLayout(new GridBagLayout());
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.2;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.8;
        panelTAB2.add(panelSubDet, gbc);

        addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
        // Adding the menu panel again at NORTH gives it a layout slot. The earlier add without a
        // constraint moved it to the centre, and the tabbed pane then took the centre, which left
        // the menu panel with no slot.
        contentFPU.add(panelMenu, BorderLayout.NORTH);

        // selTAB starts at 0, the table tab, since it is the only tab at this point.
        selTAB = TabFPU.getSelectedIndex();

        System.out.println("selected TAB" + selTAB);
        // Every tab change goes through TabFPU_stateChanged, which refreshes the summary fields
        // and the button and menu states.
        TabFPU.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                TabFPU_stateChanged(e);
            }
        });


        // windowClosing is the only closing hook, because the default close operation was set to
        // do nothing.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent w) {
                fileitemexit_actionPerformed();
            }
        });

    }

    /**
     * Sets the look and feel and default fonts, then creates the window. The UIManager changes
     * must come first, because Swing components read these defaults when they are created.
     */
    public static void main(String[] args) {
        /**
         * Sets the cross platform (Metal) LookAndFeel.
         */
        try {
            // A failure to set the cross-platform look and feel is ignored, and the default one
            // stays in use.
            String crossLF = UIManager.getCrossPlatformLookAndFeelClassName();
            UIManager.setLookAndFeel(crossLF);
        } catch (Exception e) {
        }

        /**
         * Changes the default fonts of the components.
         */
        Font font = UIManager.getFont("ComboBox.font");
        // Keeps the combo box font's name and size but drops any bold or italic style.
        Font plainFont = new Font(font.getName(), Font.PLAIN, font.getSize());
        UIManager.put("ComboBox.font", plainFont);
        UIManager.put("Label.font", plainFontLabel);
        Font TextFieldFont = new Font("Dialog", Font.PLAIN, 12);
        UIManager.put("TextField.font", TextFieldFont);
        Font ButtonFont = new Font("Dialog", Font.BOLD, 12);
        UIManager.put("Button.font", ButtonFont);
        // Creates and shows the single window once the defaults above are in place.
        createFPU();

    }

    public void colorFPU() {
        contentFPU.setBackground(Color.getHSBColor(255, 8, 255));
    }

    /**
     * Replaces the system clipboard contents with the given text. Passing null as owner means no
     * notice is sent when another program later takes the clipboard.
     */
    public void setClipboard(String text) {

        StringSelection ss = new StringSelection(text);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss,
                null);

    }


    /**
     * Clears the stored error cell only when the given cell is the one marked; a call for any
     * other cell changes nothing. No table update is fired here, so the old highlight is redrawn
     * only when something else repaints that cell.
     */
    public void setNoErrorAt(int row, int col) {
        System.out.println("set No error at");
        if (panelSubDet.errRow == row && panelSubDet.errCol == col) {
            panelSubDet.errRow = -1;
            panelSubDet.errCol = -1;
        }

    }

    public boolean chkMthYrClipboard(String[] MthYrArray, int rowN) {
        return true;
    }

    /**
     * Shows a modal information dialog and blocks until the user closes it; every validation
     * failure in writeFile reports through here.
     */
    public static void getMessage(String message)
    {
        JOptionPane.showMessageDialog(JdialogFrame, message);
    }

    private void addBlankRows(int rowCount) {
    }

    /**
     * Moves the current error cell into prevErrRow and prevErrCol, stores the new one, and fires
     * an update for the previous cell so it is drawn again. With the mark at row 3, column 4,
     * setErrorAt(5, 2) records (3, 4) as previous, marks (5, 2) and refreshes (3, 4). When the
     * previous row or column is -1, as after a reset, nothing is fired.
     */
    public void setErrorAt(int row, int col) {
        panelSubDet.prevErrRow = panelSubDet.errRow;
        panelSubDet.prevErrCol = panelSubDet.errCol;
        panelSubDet.errRow = row;
        panelSubDet.errCol = col;
        if (panelSubDet.prevErrRow != -1 && panelSubDet.prevErrCol != -1) {
            panelSubDet.model.fireTableCellUpdated(panelSubDet.prevErrRow,
                    panelSubDet.prevErrCol);
        }
    }

    /**
     * Sets explicit bounds before adding; the bounds take effect only in a container without a
     * layout manager.
     */
    private void addComponent(Container container, Component c, int x, int y,
                              int width, int height) {
        c.setBounds(x, y, width, height);
        container.add(c);

    }

    /**
     * Shows a Save dialog with a .txt filter and returns the chosen file, or null for Cancel,
     * closing the dialog or an error. The file is not checked here for existence or extension.
     */
    public File getTXTFileToCreate() {
        JFileChooser fc = new JFileChooser();
        fc.setPreferredSize(new Dimension(500, 326));
        File selFile = null;

        fc.addChoosableFileFilter(new MyFilterTXT());
        int result = fc.showSaveDialog(this.import_fileFrame);
        switch (result) {
            case JFileChooser.CANCEL_OPTION:
                selFile = null;
                break;
            case JFileChooser.APPROVE_OPTION:
                selFile = fc.getSelectedFile();
                break;
            case JFileChooser.ERROR_OPTION:
                selFile = null;
                break;
        }

        return selFile;
    }


    /**
     * Chooser filter for saved files. The suffix test is case-sensitive, so a name ending in .FPU
     * is not listed while this filter is selected.
     */
    class MyFilterFPU extends FileFilter {
        public boolean accept(File file) {
            String filename = file.getName();
            return filename.endsWith(".fpu");
        }

        public String getDescription() {
            return "*.fpu";
        }
    }


    /**
     * The same kind of filter for .txt names, used by getTXTFileToCreate.
     */
    class MyFilterTXT extends FileFilter {
        public boolean accept(File file) {
            String filename = file.getName();
            return filename.endsWith(".txt");
        }

        public String getDescription() {
            return "*.txt";
        }
    }


    /**
     * Check String of File Name for valid characters.
     *
     * @param nameOfTheFile Name of the File to be checked
     * @return true if name does not include invalid characters
     * or false otherwise.
     */
    public static boolean checkFileName(String nameOfTheFile) {
        // Scans each character and fails at the first one from the forbidden set, which holds
        // space, underscore and caret as well as the usual path characters. "ab_c.fpu" gives false
        // and "abc.fpu" gives true. An empty name gives true because the loop never runs. The
        // caller must not pass null, since length() is read at once.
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
                    || nameOfTheFile.charAt(i) == '^')
                return false;
        }
        return true;
    }

    /**
     * Cuts the name at the first ".txt" or ".fpu" found anywhere in its lower-cased form, with
     * ".txt" checked first, and keeps the original case of the part before it. "Abc.FPU" gives
     * "Abc" and "a.txt.fpu" gives "a". As a side effect it sets the static fileName, and sets path
     * to the absolute path up to its last separator: a path ending /work/Abc.fpu gives one ending
     * /work. When neither extension is present, fileName and path keep their previous values and
     * the argument comes back unchanged. Callers compare the result with fileName by reference and
     * depend on this.
     */
    public static String getFileName(String file, File fileSelected) {
        fileNameInLowerCase = file.toLowerCase();
        int index_of_txt = fileNameInLowerCase.indexOf(".txt");
        int index_of_fpu = fileNameInLowerCase.indexOf(".fpu");

        if (index_of_txt != -1) {
            fileName = file.substring(0, index_of_txt);
            path = fileSelected.getAbsolutePath();
            path = path.substring(0, path.lastIndexOf(File.separatorChar));
            return fileName;
        } else if (index_of_fpu != -1) {
            fileName = file.substring(0, index_of_fpu);
            path = fileSelected.getAbsolutePath();
            path = path.substring(0, path.lastIndexOf(File.separatorChar));
            return fileName;

        } else {
            return file;
        }

    }


    /**
     * With actiontype "C" every filled row is validated first and then a .txt file is written;
     * with "S" the rows are written to a .fpu file without checks, and the file is then hashed. It
     * returns false at the first failed rule or when writing throws, and true after a write. The
     * "S" path takes its rows from FpuHelper.getFilledRows itself. Only the "C" path uses
     * filledrowNo: it writes model row i wherever filledrowNo[i] is zero or more, so the array is
     * read as one entry per model row.
     */
    public boolean writeFile(String filepath, String actiontype,
                             int[] filledrowNo) {
        File file = null;
        FileWriter newFile = null;
        BufferedWriter BuffWriter = null;
        String gFH = "";
        Vector gVectorFH = new Vector();
        String gSD = "";
        Vector gVectorSD = new Vector();
        int getLineNum = 0;
        lineNo = 0;
        boolean errorShown = false;


        String typeOfDoc = null;
        String typeOfDocInFile = null;
        String typeOfAddProof = null;
        String typeOfIdentityProof = null;
        String typeOfDOBProof = null;

        // Switches to the table tab before any check; when another tab was showing, this fires
        // TabFPU_stateChanged.
        TabFPU.setSelectedIndex(0);

        ArrayList<Integer> arraySave = new ArrayList<Integer>();
        int filledNo1 = 0;

        // Entries of -1 stand for rows that are not filled and are dropped just below, so
        // arraySave ends up holding filled row indices in model order.
        int[] filledRws1 = FpuHelper.getFilledRows(FPU.fpu.panelSubDet.model);


        for (int i = 0; i < filledRws1.length; i++) {
            if (filledRws1[i] != -1)
                arraySave.add(filledRws1[i]);

        }

        System.out.println(arraySave.size());
        Iterator<Integer> itr = arraySave.iterator();
        while (itr.hasNext()) {
            int i = itr.next();
            System.out.println("Rows which are filled are " + i);
        }

        // filledNo1 is the row count written in the header.
        filledNo1 = panelSubDet.actualRowsFilled(filledRws1);
        System.out.println("filledNo1" + filledNo1);

        if ((filledRws1 != null))
        {
            // Computes the same count again through the shared window; the value left here goes
            // into the header's row-count field.
            filledNo1 = FPU.fpu.panelSubDet.actualRowsFilled(filledRws1);
        }

        // Validation runs before the try block further down, so an exception from a null cell in
        // these checks leaves writeFile instead of returning false. Columns are read as: 1
        // document type, 2 PRAN, entity id or registration number, 3 receipt date, 4
        // acknowledgement or token number, 5 remarks, 6 scanned file name, 7 to 9 address,
        // identity and date-of-birth proof, 10 receipt number and 11 reference number.
        for (int z : arraySave) {
            // Validation runs only when actiontype is "C"; a "S" save writes whatever the rows
            // hold. The loop covers the filled rows in model order. Each check shows
            // one message and returns false at the first failing rule of the first failing row.
            // The order of the checks below therefore decides which message the user sees.
            if (actiontype.equals("C"))     //in case of file creation validation is done on all rows
            {
                System.out.println("inside file creation");
                // A type cell still holding "--Select--" means no type was chosen. The cell is
                // marked through the table panel before the modal message and unmarked after the
                // message closes.
                if (panelSubDet.model.getValueAt(z, 1).toString().trim().equals("--Select--")) {
                    panelSubDet.setErrorAt(z, 1);
                    getMessage("Mandatory fields missing at Line No " + (z + 1));
                    panelSubDet.setNoErrorAt(z, 1);

                    errorShown = true;
                    return false;
                }
                else if ((panelSubDet.model.getValueAt(z, 6) == null) || (panelSubDet.model.getValueAt(z, 6).toString().trim().equals(""))) {
                    // A missing scanned file name is reported against column 1, the same cell that
                    // the three basic checks all mark.
                    panelSubDet.setErrorAt(z, 1);
                    getMessage("Scanned file name is empty at Line No " + (z + 1));
                    panelSubDet.setNoErrorAt(z, 1);

                    errorShown = true;
                    return false;

                } else if ((panelSubDet.model.getValueAt(z, 3) == null) || (panelSubDet.model.getValueAt(z, 3).toString().trim().equals(""))) {
                    // The receipt date is required for every type. Only emptiness is tested here,
                    // not the dd/MM/yyyy form that the writing step relies on.
                    panelSubDet.setErrorAt(z, 1);
                    getMessage("Date of Receipt of Document is empty at Line No " + (z + 1));
                    panelSubDet.setNoErrorAt(z, 1);

                    errorShown = true;
                    return false;
                }

                // For the types at indexes 1, 2 and 24, either a PRAN or an acknowledgement number
                // is needed. A present PRAN is checked with checkPRAN and the acknowledgement cell
                // is then ignored; the acknowledgement is checked with checkAckNo only when PRAN
                // is empty.
                if (

                        (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[1]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[2]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[24]))

                        ) {
                    // Both column 2 and column 4 empty is the failing case for these three types.
                    if (((panelSubDet.model.getValueAt(z, 2) == null) || (panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))) {
                        if ((panelSubDet.model.getValueAt(z, 4) == null) || (panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))) {
                            getMessage("Either PRAN or Acknowledgement number  is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                            errorShown = true;
                            return false;
                        } else if (!fpu.panelSubDet.checkAckNo(panelSubDet.model.getValueAt(z, 4).toString())) {
                            getMessage("Acknowledgement Number is in incorrect format at Line No " + (z + 1));
                            errorShown = true;
                            return false;
                        }
                    } else {

                        // A filled PRAN decides the outcome alone, so a badly formed
                        // acknowledgement in the same row is not reported.
                        if (!fpu.panelSubDet.checkPRAN((panelSubDet.model.getValueAt(z, 2)).toString())) {
                            getMessage("PRAN is in incorrect format at Line No " + (z + 1));
                            errorShown = true;
                            return false;
                        }
                    }
                }


                // Types 25 and 26 need PRAN, receipt date and acknowledgement number together.
                // When all three are empty one combined message is shown; otherwise the first
                // missing field is reported in the order date, acknowledgement, PRAN, and only
                // then are the formats checked.
                if (

                        (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[25]))
                                ||
                                (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[26]))


                        ) {


                    if (((panelSubDet.model.getValueAt(z, 2) == null) || (panelSubDet.model.getValueAt(z, 2).toString().trim().equals(""))) &&
                            ((panelSubDet.model.getValueAt(z, 4) == null) || (panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))) &&
                            ((panelSubDet.model.getValueAt(z, 3) == null) || (panelSubDet.model.getValueAt(z, 3).toString().trim().equals(""))))

                    {
                        getMessage("PRAN, Receipt Date and Acknowledgement number  is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }


                    // This date check repeats the general one above for these two types, with a
                    // message that names the type.
                    if (((panelSubDet.model.getValueAt(z, 3) == null) || (panelSubDet.model.getValueAt(z, 3).toString().trim().equals(""))))
                                {
                        getMessage("Receipt Date is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }

                    if (((panelSubDet.model.getValueAt(z, 4) == null) || (panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))))
                                {
                        getMessage("Acknowledgement number is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }

                    if (((panelSubDet.model.getValueAt(z, 2) == null) || (panelSubDet.model.getValueAt(z, 2).toString().trim().equals(""))))
                                {
                        getMessage("PRAN number is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }
                    // For type 25 the acknowledgement passes when either checkAckNPSNo or
                    // checkAckNo accepts it; type 26 must pass checkAckNo.
                    if (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[25])) {
                        if (!fpu.panelSubDet.checkAckNPSNo(panelSubDet.model.getValueAt(z, 4).toString()) && !fpu.panelSubDet.checkAckNo(panelSubDet.model.getValueAt(z, 4).toString()))
                                    {
                            getMessage("Acknowledgement Number can be 8 or 17 Digit " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                            errorShown = true;
                            return false;
                        }

                    }

                    else if (!fpu.panelSubDet.checkAckNo(panelSubDet.model.getValueAt(z, 4).toString())) {
                        getMessage("Acknowledgement Number is in incorrect format at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }

                    // The PRAN format is tested last for these types, after both acknowledgement
                    // checks.
                    if (!fpu.panelSubDet.checkPRAN((panelSubDet.model.getValueAt(z, 2)).toString())) {
                        getMessage("PRAN is in incorrect format at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }

                }

                // For types 4 and 5, a filled column 2 must be exactly 10 characters after
                // trimming; "AB1234" fails with length 6. An empty column 2 passes here and is
                // caught by the mandatory check further down.
                if (
                                (((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[4])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[5]))))
                                        && (panelSubDet.model.getValueAt(z, 2) != null && (!panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))
                                        && panelSubDet.model.getValueAt(z, 2).toString().trim().length() != 10) {
                    getMessage("Reg. No. is in incorrect format at Line No " + (z + 1));
                    errorShown = true;
                    return false;
                }


                // Types 6 to 9 check a filled column 2 with checkRegno1 instead of a fixed length.
                if (
                        ((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[6]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[7]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[8]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[9])))
                                && (panelSubDet.model.getValueAt(z, 2) != null && (!panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))
                                && (!fpu.panelSubDet.checkRegno1(panelSubDet.model.getValueAt(z, 2).toString()))) {
                    getMessage("Reg. No. is in incorrect format at Line No " + (z + 1));
                    errorShown = true;
                    return false;
                }


                // Entity id lengths depend on type: 6 characters for indexes 10, 11, 14, 15, 18
                // and 19, 8 for 12, 13, 16 and 17, and 5 for 20 and 21. Each rule applies only
                // when column 2 is filled; all these types must also pass checkEntity in the
                // general block below.
                if (
                        ((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[10])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[11]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[14])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[15]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[18])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[19])))
                                && (panelSubDet.model.getValueAt(z, 2) != null && (!panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))
                                && panelSubDet.model.getValueAt(z, 2).toString().trim().length() != 6) {
                    getMessage("Entity Id. is in incorrect format at Line No " + (z + 1));
                    errorShown = true;
                    return false;
                }


                if (
                        ((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[12])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[13]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[16])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[17])))
                                && (panelSubDet.model.getValueAt(z, 2) != null && (!panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))
                                && panelSubDet.model.getValueAt(z, 2).toString().trim().length() != 8) {
                    getMessage("Entity Id. is in incorrect format at Line No " + (z + 1));
                    errorShown = true;
                    return false;
                }


                // "12345" passes for types 20 and 21, while "1234" or "123456" shows the entity id
                // message.
                if (
                        ((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[20])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[21])))
                                && (panelSubDet.model.getValueAt(z, 2) != null && (!panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))
                                && panelSubDet.model.getValueAt(z, 2).toString().trim().length() != 5) {
                    getMessage("Entity Id. is in incorrect format at Line No " + (z + 1));
                    errorShown = true;
                    return false;
                }


                // subscriber modification / tier 2 validation
                if (

                        (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[3]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[23]))
                                || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[24]))

                        ) {


                    // For types 3, 23 and 24 the receipt number in column 10 is mandatory. The
                    // mark set on that cell through fpu.setErrorAt stays in place after the
                    // message.
                    if (((panelSubDet.model.getValueAt(z, 10) == null) || (panelSubDet.model.getValueAt(z, 10).toString().trim().equals(""))))
                                {
                        getMessage(" Receipt no. should be mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                        fpu.setErrorAt(z, 10);
                        errorShown = true;
                        return false;
                    }

                    // Types 3 and 23 continue here: with an entity id in column 2, it must pass
                    // checkEntity and column 4 must be filled; without one, column 4 must be
                    // filled and pass checkTokenNo. Type 24 needs only the receipt number in this
                    // block.
                    if (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[3]) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[23]))) {
                        // The presence of column 2 decides which of the two rule sets applies.
                        if (((panelSubDet.model.getValueAt(z, 2) != null) && (!panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))) {
                            if (!fpu.panelSubDet.checkEntity((panelSubDet.model.getValueAt(z, 2)).toString())) {
                                getMessage("Entity Id is in incorrect format at Line No " + (z + 1));
                                errorShown = true;
                                return false;
                            }

                            if (
                                    ((panelSubDet.model.getValueAt(z, 4) == null) || (panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))))
                                        {
                                getMessage("PRAN No.,Ack. No.and Receipt No. should be mandatory for Subscriber Modification/Tier 2 Account Registration at Line No " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                                fpu.setErrorAt(z, 4);
                                errorShown = true;
                                return false;
                            }
                        } else {

                            // With no entity id, column 4 is required and its format is then
                            // checked as a token number.
                            if (
                                    ((panelSubDet.model.getValueAt(z, 4) == null) || (panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))))
                                        {
                                getMessage("Acknowlegment No.  is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                                errorShown = true;
                                return false;
                            }
                            if (!fpu.panelSubDet.checkTokenNo((panelSubDet.model.getValueAt(z, 4)).toString())) {
                                getMessage(" PRAN ,Ack. No.and Receipt No. should be mandatory for Subscriber Modification/Tier 2 Account Registration at Line No " + (z + 1));
                                fpu.setErrorAt(z, 2);
                                errorShown = true;
                                return false;
                            }


                        }
                    }

                }
                // Type 22 follows the same pattern with a token number in column 4: with an entity
                // id, checkEntity passes and column 4 is filled; without one, column 4 is filled
                // and passes checkTokenNo.
                if ((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[22]))) {
                    if (((panelSubDet.model.getValueAt(z, 2) != null) && (!panelSubDet.model.getValueAt(z, 2).toString().trim().equals("")))) {
                        if (!fpu.panelSubDet.checkEntity((panelSubDet.model.getValueAt(z, 2)).toString())) {
                            getMessage("Entity Id is in incorrect format at Line No " + (z + 1));
                            errorShown = true;
                            return false;
                        }
                        if (
                                ((panelSubDet.model.getValueAt(z, 4) == null) || (panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))))
                                    {
                            getMessage("Token Number is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                            errorShown = true;
                            return false;
                        }
                    } else {
                        // Both branches report an empty column 4 with the same message, but the
                        // format check runs only when column 2 is empty.
                        if (
                                ((panelSubDet.model.getValueAt(z, 4) == null) || (panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))))
                                    {
                            getMessage("Token Number is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                            errorShown = true;
                            return false;
                        }

                        if (!fpu.panelSubDet.checkTokenNo((panelSubDet.model.getValueAt(z, 4)).toString())) {
                            getMessage("Token Number is in incorrect format at Line No " + (z + 1));
                            fpu.setErrorAt(z, 4);
                            errorShown = true;
                            return false;
                        }
                    }
                }

                // Every type not listed here, that is indexes 4 to 21 and any other label, needs
                // an entity id or registration number in column 2 that passes checkEntity. Column
                // 4 must stay empty, and all three proof columns must keep their first, default
                // entries.
                if (!((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[22])))
                        && !((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[1])))
                        && !((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[2])))
                        && !((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[26])))
                        && !(panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[3]))
                        && !(panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[23]))
                        && !(panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[24]))
                        && !(panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[25])))
                        {
                    // The mark goes on column 4 even though the message is about column 2.
                    if (((panelSubDet.model.getValueAt(z, 2) == null) || (panelSubDet.model.getValueAt(z, 2).toString().trim().equals(""))))
                                {
                        System.out.println("inside else of entity id is incorrect");
                        getMessage("Entity Id or Reg. No. is mandatory for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                        fpu.setErrorAt(z, 4);
                        errorShown = true;
                        return false;
                    }

                    if (!fpu.panelSubDet.checkEntity((panelSubDet.model.getValueAt(z, 2)).toString())) {
                        System.out.println("inside entity id is incorrect");
                        getMessage("Entity Id is in incorrect format at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }
                    // Any text in column 4 is rejected for these types, whatever its form.
                    if (panelSubDet.model.getValueAt(z, 4) != null && (!panelSubDet.model.getValueAt(z, 4).toString().trim().equals(""))) {
                        getMessage("Acknowledgement Number and Token Number should not be filled for " + panelSubDet.model.getValueAt(z, 1).toString().trim() + " at Line No " + (z + 1));
                        errorShown = true;
                        return false;
                    }
                    // The four types tested in these nested conditions are already excluded by the
                    // enclosing condition, so the proof check runs for every row that reaches this
                    // block.
                    if ((!panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[1]))) {
                        if (!(panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[2]))) {
                            if (!(panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[3]))) {
                                if (!(panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[24]))) {
                                    // A single proof column that differs from its list's first
                                    // entry is enough to reject the row.
                                    if (!(panelSubDet.model.getValueAt(z, 7).toString().trim().equals(FPUConstants.docAddProof[0])) || !(panelSubDet.model.getValueAt(z, 8).toString().trim().equals(FPUConstants.docIdentityProof[0])) || !(panelSubDet.model.getValueAt(z, 9).toString().trim().equals(FPUConstants.docDobProof[0]))) {
                                        getMessage("Address Proof,Identity Proof and DOB Proof are applicable only for Subscriber Registration/Change of Subscriber's Photo/Signature and Subscriber Modification document at Line No " + (z + 1));
                                        errorShown = true;
                                        return false;
                                    }
                                }

                            }
                        }
                    }

                }


                // Type 24 is the opposite case: all three proofs are required, and a cell that is
                // null, empty or "--Select--" fails.
                if (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[24])) {
                    if (("--Select--".equals(panelSubDet.model.getValueAt(z, 7))) || (panelSubDet.model.getValueAt(z, 7) == null) || (panelSubDet.model.getValueAt(z, 7).toString().trim().equals("")) || ("--Select--".equals(panelSubDet.model.getValueAt(z, 8))) || (panelSubDet.model.getValueAt(z, 8) == null)

                            || (panelSubDet.model.getValueAt(z, 8).toString().trim().equals("")) ||
                            ("--Select--".equals(panelSubDet.model.getValueAt(z, 9))) || (panelSubDet.model.getValueAt(z, 9) == null) ||
                            (panelSubDet.model.getValueAt(z, 9).toString().trim().equals(""))
                            ) {
                        getMessage("Address Proof,Identity Proof and DOB Proof are mandatory for Subscriber Tier I And II Registration document ");
                        errorShown = true;
                        return false;
                    }
                }

                // Types 25 and 26 may carry no proof at all; one proof column set to a real choice
                // is enough to reject the row.
                if (
                        (((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[25])) || (panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[26]))))
                                &&
                                (((!(panelSubDet.model.getValueAt(z, 7).equals("--Select--")) && !(panelSubDet.model.getValueAt(z, 7) == null) && (!(panelSubDet.model.getValueAt(z, 7).toString().trim().equals(""))))
                                        || (!(panelSubDet.model.getValueAt(z, 8).equals("--Select--")) && !(panelSubDet.model.getValueAt(z, 8) == null) && (!(panelSubDet.model.getValueAt(z, 8).toString().trim().equals(""))))
                                        || (!(panelSubDet.model.getValueAt(z, 9).equals("--Select--")) && !(panelSubDet.model.getValueAt(z, 9) == null) && (!(panelSubDet.model.getValueAt(z, 9).toString().trim().equals ("")))))))

                        {
                    getMessage("Address proof ,Identity proof and DOB proof are not allowed for " + FPUConstants.strTypeOfDoc[25] + "/" + FPUConstants.strTypeOfDoc[26]);
                    errorShown = true;
                    return false;
                }
                // Type 22 must keep all three proof columns at their first, default entries.
                if (
                        (((panelSubDet.model.getValueAt(z, 1).toString().trim().equals(FPUConstants.strTypeOfDoc[22]))))
                                &&
                                ((!(panelSubDet.model.getValueAt(z, 7).toString().trim().equals(FPUConstants.docAddProof[0])))
                                        || (!(panelSubDet.model.getValueAt(z, 8).toString().trim().equals(FPUConstants.docIdentityProof[0])))
                                        || (!(panelSubDet.model.getValueAt(z, 9).toString().trim().equals(FPUConstants.docDobProof[0])))))

                        {
                    getMessage("Address proof ,Identity proof and DOB proof are not allowed for Subscriber Registration/Change of Subscriber's Photo/Signature and Subscriber Modification document at Line No " + (z + 1));
                    errorShown = true;
                    return false;
                }


            }

        }


        // Every branch that sets errorShown returns at once, so this test passes whenever it is
        // reached.
        if (errorShown == false) {
            try {
                // The target gets .fpu appended unless it already ends in lower-case .fpu:
                // "/work/a" becomes "/work/a.fpu", and "/work/A.FPU" becomes "/work/A.FPU.fpu".
                // FileWriter replaces any existing content of the target.
                if (actiontype.trim().equals("S")) {
                    if (!filepath.endsWith(".fpu")) {

                        file = new File(filepath + ".fpu");
                        newFile = new FileWriter(file);
                        BuffWriter = new BufferedWriter(newFile);

                    } else {
                        file = new File(filepath);
                        newFile = new FileWriter(file);
                        BuffWriter = new BufferedWriter(newFile);

                    }
                }
                else if (actiontype.trim().equals("C")) {
                    // The create path does the same with .txt, so "/work/out" is written as
                    // "/work/out.txt".
                    if (!filepath.endsWith(".txt")) {
                        file = new File(filepath + ".txt");
                        newFile = new FileWriter(file);
                        BuffWriter = new BufferedWriter(newFile);
                    } else {
                        file = new File(filepath);
                        newFile = new FileWriter(file);
                        BuffWriter = new BufferedWriter(newFile);
                    }

                }

                // The save header has five fields, each followed by a caret: the line number,
                // "FH", today's date as ddMMyyyy in the default time zone, the filled row count
                // and "Save". With three filled rows it reads 1^FH^ddMMyyyy^3^Save^, with the real
                // date in place of the pattern.
                if (actiontype.trim().equals("S")) {
                    System.out.println("Inside save");
                    getLineNum = getLineNo();
                    gVectorFH.addElement(String.valueOf(getLineNum));
                    gVectorFH.addElement("FH");
                    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                    String date = "ddMMyyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(date);
                    sdf.setTimeZone(TimeZone.getDefault());
                    // The date field is always eight digits, day first, matching the "ddMMyyyy"
                    // pattern above.
                    gVectorFH.addElement(sdf.format(cal.getTime()));
                    gVectorFH.addElement(String.valueOf(filledNo1));
                    gVectorFH.addElement("Save");
                    gFH = getCaretLine(gVectorFH);
                    BuffWriter.write(gFH);
                    BuffWriter.newLine();
                    System.out.println("File header complete");
                    // One detail line per filled row, in model order. getCaretLine empties
                    // gVectorSD each time, so the same vector can be reused for the next row.
                    Iterator<Integer> it = arraySave.iterator();
                    while (it.hasNext()) {
                        int i = it.next();
                        System.out.println("************" + arraySave);

                        getLineNum = getLineNo();
                        gVectorSD.addElement(String.valueOf(getLineNum));
                        gVectorSD.addElement("FD");
                        // map the document type to its four-letter code
                        typeOfDoc = panelSubDet.model.getValueAt(i, 1).toString().trim();

                        // Matches the type label, ignoring case, against each strTypeOfDoc entry
                        // and stores its four-letter code. importOrOpenFile maps codes back
                        // through strTypeOfDocSCut, so a reopened file shows the same label only
                        // when that array holds these codes in the same order.
                        if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])) {
                            typeOfDocInFile = "SBRN";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2])) {
                            typeOfDocInFile = "CHGP";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3])) {
                            typeOfDocInFile = "SBMD";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[4])) {
                            typeOfDocInFile = "DDOR";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[5])) {
                            typeOfDocInFile = "DDOM";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[6])) {
                            typeOfDocInFile = "PAOR";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[7])) {
                            typeOfDocInFile = "PAOM";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[8])) {
                            typeOfDocInFile = "PRAO";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[9])) {
                            typeOfDocInFile = "PROM";
                        }
                        else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[10])) {
                            typeOfDocInFile = "PFMR";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[11])) {
                            typeOfDocInFile = "PFMM";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[12])) {
                            typeOfDocInFile = "PFMS";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[13])) {
                            typeOfDocInFile = "PFSM";
                        }
                        else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[14])) {
                            typeOfDocInFile = "ASPR";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[15])) {
                            typeOfDocInFile = "ASPM";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[16])) {
                            typeOfDocInFile = "ASPS";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[17])) {
                            typeOfDocInFile = "ASSM";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[18])) {
                            typeOfDocInFile = "BNKR";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[19])) {
                            typeOfDocInFile = "BNKM";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[20])) {
                            typeOfDocInFile = "FCRN";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[21])) {
                            typeOfDocInFile = "FCMN";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[22])) {
                            typeOfDocInFile = "GRVN";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[23])) {
                            typeOfDocInFile = "T2AR";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24])) {
                            typeOfDocInFile = "SRT2";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25])) {
                            typeOfDocInFile = "SRFS";
                        } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[26])) {
                            typeOfDocInFile = "OPPS";
                        }

                        else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[0])) {
                            typeOfDocInFile = "";
                        }

                        // Each cell adds exactly one element, an empty string when the cell is
                        // null, so every detail line keeps the same field positions.
                        gVectorSD.addElement(typeOfDocInFile);

                        // PRAN or entity id is stored upper-cased; "ab12" is written as "AB12".
                        if (panelSubDet.model.getValueAt(i, 2) != null) {
                            String strPRAN = panelSubDet.model.getValueAt(i, 2)
                                    .toString().trim().toUpperCase();
                            gVectorSD.addElement(strPRAN);
                        } else {
                            gVectorSD.addElement("");
                        }

                        String dateOfRcptInFile = null;
                        if (panelSubDet.model.getValueAt(i, 3) != null && !"".equals(panelSubDet.model.getValueAt(i, 3))) {
                            String dateOfRcpt = panelSubDet.model.getValueAt(i,
                                    3).toString().trim();
                            // Column 3 must be in dd/MM/yyyy form. Characters 6–9 are the year,
                            // 3–4 the month and 0–1 the day, and they are joined as yyyyMMdd. An
                            // empty cell is written as "". A shorter value makes substring throw,
                            // and the catch at the end of writeFile stops the write at that row
                            // and returns false.
                            dateOfRcptInFile = dateOfRcpt.substring(6, 10)
                                    + dateOfRcpt.substring(3, 5)
                                    + dateOfRcpt.substring(0, 2);

                            gVectorSD.addElement(dateOfRcptInFile);
                        } else {
                            gVectorSD.addElement("");
                        }
                        // Acknowledgement number, remarks and scanned file name are written
                        // trimmed but otherwise as typed.
                        if (panelSubDet.model.getValueAt(i, 4) != null) {
                            String strAckNo = panelSubDet.model
                                    .getValueAt(i, 4).toString().trim();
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
                        // Address proof labels map to numeric codes. getComboAddProofValues holds
                        // the exact inverse of this table, so a saved proof reopens as the same
                        // entry, and a change here must be made there too. The first entry maps to
                        // an empty field.
                        if (panelSubDet.model.getValueAt(i, 7) != null ) {
                            String documentAddressProof = panelSubDet.model.getValueAt(i, 7).toString().trim();

                            if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[1])) {
                                typeOfAddProof = "101";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[2])) {
                                typeOfAddProof = "102";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[3])) {
                                typeOfAddProof = "103";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[4])) {
                                typeOfAddProof = "104";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[5])) {
                                typeOfAddProof = "105";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[6])) {
                                typeOfAddProof = "107";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[7])) {
                                typeOfAddProof = "108";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[8])) {
                                typeOfAddProof = "109";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[9])) {
                                typeOfAddProof = "113";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[10])) {
                                typeOfAddProof = "114";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[11])) {
                                typeOfAddProof = "123";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[12])) {
                                typeOfAddProof = "124";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[13])) {
                                typeOfAddProof = "125";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[14])) {
                                typeOfAddProof = "126";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[15])) {
                                typeOfAddProof = "127";
                            }  else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[16])) {
                                typeOfAddProof = "151";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[17])) {
                                typeOfAddProof = "153";
                            }
                            else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[18])) {
                                typeOfAddProof = "106";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[19])) {
                                typeOfAddProof = "110";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[20])) {
                                typeOfAddProof = "111";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[21])) {
                                typeOfAddProof = "112";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[22])) {
                                typeOfAddProof = "121";
                            } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[0])) {
                                typeOfAddProof = "";
                            }
                            gVectorSD.addElement(typeOfAddProof);
                        } else {
                            gVectorSD.addElement("");
                        }
                        // Identity proof codes, mirrored entry for entry by
                        // getComboIdentityProofValues.
                        if (  panelSubDet.model.getValueAt(i, 8) != null ) {
                            String documentIdentityproof = panelSubDet.model.getValueAt(i, 8).toString().trim();

                            if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[1])) {
                                typeOfIdentityProof = "104";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[2])) {
                                typeOfIdentityProof = "119";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[3])) {
                                typeOfIdentityProof = "103";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[4])) {
                                typeOfIdentityProof = "107";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[5])) {
                                typeOfIdentityProof = "105";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[6])) {
                                typeOfIdentityProof = "122";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[7])) {
                                typeOfIdentityProof = "108";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[8])) {
                                typeOfIdentityProof = "123";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[9])) {
                                typeOfIdentityProof = "124";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[10])) {
                                typeOfIdentityProof = "125";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[11])) {
                                typeOfIdentityProof = "126";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[12])) {
                                typeOfIdentityProof = "127";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[13])) {
                                typeOfIdentityProof = "151";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[14])) {
                                typeOfIdentityProof = "153";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[15])) {
                                typeOfIdentityProof = "154";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[16])) {
                                typeOfIdentityProof = "113";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[17])) {
                                typeOfIdentityProof = "114";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[18])) {
                                typeOfIdentityProof = "115";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[19])) {
                                typeOfIdentityProof = "116";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[20])) {
                                typeOfIdentityProof = "117";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[21])) {
                                typeOfIdentityProof = "118";
                            }
                            else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[22])) {
                                typeOfIdentityProof = "106";
                            }

                            else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[23])) {
                                typeOfIdentityProof = "121";
                            } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[0])) {
                                typeOfIdentityProof = "";
                            }
                            gVectorSD.addElement(typeOfIdentityProof);
                        } else {
                            gVectorSD.addElement("");
                        }
                        // Date-of-birth proof codes, mirrored entry for entry by
                        // getComboDOBProofValues.
                        if (
                                (panelSubDet.model.getValueAt(i, 9) != null)

                                ) {
                            String documentDOBproof = panelSubDet.model.getValueAt(i, 9).toString().trim();

                            if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[1])) {
                                typeOfDOBProof = "104";
                            } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[2])) {
                                typeOfDOBProof = "119";
                            } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[3])) {
                                typeOfDOBProof = "103";
                            } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[4])) {
                                typeOfDOBProof = "107";
                            } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[5])) {
                                typeOfDOBProof = "120";
                            } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[6])) {
                                typeOfDOBProof = "123";
                            } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[7])) {
                                typeOfDOBProof = "121";
                            } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[0])) {
                                typeOfDOBProof = "";
                            }
                            gVectorSD.addElement(typeOfDOBProof);
                        } else {
                            gVectorSD.addElement("");
                        }

                        // Receipt number and reference number close the line, so they become
                        // fields 11 and 12.
                        if (panelSubDet.model.getValueAt(i, 10) != null) {
                            String strRcptNo = panelSubDet.model.getValueAt(i, 10).toString().trim();
                            gVectorSD.addElement(strRcptNo);
                        } else {
                            gVectorSD.addElement("");
                        }


                        if (
                                (panelSubDet.model.getValueAt(i, 11) != null)

                                ) {
                            String docRefNo = panelSubDet.model.getValueAt(i, 11).toString().trim();
                            gVectorSD.addElement(docRefNo);
                        } else {
                            gVectorSD.addElement("");
                        }

                        // Each detail line has 13 fields, each followed by a caret: line number,
                        // "FD", type code, PRAN, date, acknowledgement, remarks, scanned file
                        // name, the three proof codes, receipt number and reference number.
                        // importOrOpenFile reads them back by these positions.
                        gSD = getCaretLine(gVectorSD);
                        BuffWriter.write(gSD);
                        BuffWriter.newLine();
                    }

                    // The writer is closed before hashing, so the hash covers the complete file.
                    // Opening the file later checks it with validateHashFromOpenFile.
                    BuffWriter.flush();
                    BuffWriter.close();
                    System.out.println("---------before hashing");
                    // An exception thrown while hashing reaches the catch below, and the method
                    // returns false although the file has already been written.
                    FpuUtil.hashSavedFile(file.getPath());

                    return true;
                } else if (actiontype.trim().equals("C")) {

                    // The create path writes a .txt file in a slightly different line format from
                    // the save path.
                    System.out.println("write file started");

                    // file header at top of every txt file created
                    getLineNum = getLineNo();
                    gVectorFH.addElement(String.valueOf(getLineNum));
                    gVectorFH.addElement("FH");
                    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                    String date = "ddMMyyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(date);
                    sdf.setTimeZone(TimeZone.getDefault());
                    gVectorFH.addElement(sdf.format(cal.getTime()));
                    gVectorFH.addElement(String.valueOf(filledNo1));

                    // The create header has four fields, with no "Save" field and no trailing
                    // caret: three rows give 1^FH^ddMMyyyy^3 with the real date in place of the
                    // pattern.
                    gFH = getCaretLineForCrtFile(gVectorFH);
                    BuffWriter.write(gFH);
                    BuffWriter.newLine();
                    // i is the model row itself, and filledrowNo[i] only says whether that row is
                    // written.
                    for (int i = 0; i < filledrowNo.length; i++) {
                        if (filledrowNo[i] >= 0) {

                            getLineNum = getLineNo();
                            gVectorSD.addElement(String.valueOf(getLineNum));
                            gVectorSD.addElement("FD");
                            // map the document type to its four-letter code
                            typeOfDoc = panelSubDet.model.getValueAt(i, 1).toString().trim();

                            // The same type-to-code table as in the save path; both copies must
                            // change together.
                            if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])) {
                                typeOfDocInFile = "SBRN";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2])) {
                                typeOfDocInFile = "CHGP";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3])) {
                                typeOfDocInFile = "SBMD";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[4])) {
                                typeOfDocInFile = "DDOR";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[5])) {
                                typeOfDocInFile = "DDOM";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[6])) {
                                typeOfDocInFile = "PAOR";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[7])) {
                                typeOfDocInFile = "PAOM";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[8])) {
                                typeOfDocInFile = "PRAO";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[9])) {
                                typeOfDocInFile = "PROM";
                            }
                            else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[10])) {
                                typeOfDocInFile = "PFMR";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[11])) {
                                typeOfDocInFile = "PFMM";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[12])) {
                                typeOfDocInFile = "PFMS";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[13])) {
                                typeOfDocInFile = "PFSM";
                            }
                            else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[14])) {
                                typeOfDocInFile = "ASPR";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[15])) {
                                typeOfDocInFile = "ASPM";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[16])) {
                                typeOfDocInFile = "ASPS";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[17])) {
                                typeOfDocInFile = "ASSM";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[18])) {
                                typeOfDocInFile = "BNKR";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[19])) {
                                typeOfDocInFile = "BNKM";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[20])) {
                                typeOfDocInFile = "FCRN";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[21])) {
                                typeOfDocInFile = "FCMN";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[22])) {
                                typeOfDocInFile = "GRVN";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[23])) {
                                typeOfDocInFile = "T2AR";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24])) {
                                typeOfDocInFile = "SRT2";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25])) {
                                typeOfDocInFile = "SRFS";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[26])) {
                                typeOfDocInFile = "OPPS";
                            } else if (typeOfDoc.equalsIgnoreCase(FPUConstants.strTypeOfDoc[0])) {
                                typeOfDocInFile = "";
                            }
                            gVectorSD.addElement(typeOfDocInFile);
                            // The field order matches the save path, so both formats carry the
                            // same 13 fields.
                            if (panelSubDet.model.getValueAt(i, 2) != null) {
                                String strPRAN = panelSubDet.model.getValueAt(i, 2)
                                        .toString().trim().toUpperCase();
                                gVectorSD.addElement(strPRAN);
                            } else {
                                gVectorSD.addElement("");
                            }

                            String dateOfRcptInFile = null;
                            // Only null counts as empty here. Validation required a non-empty date
                            // on the rows it checked but not its form, so a value shorter than 10
                            // characters makes substring throw, and the catch returns false.
                            if (panelSubDet.model.getValueAt(i, 3) != null) {
                                String dateOfRcpt = panelSubDet.model.getValueAt(i,
                                        3).toString().trim();
                                dateOfRcptInFile = dateOfRcpt.substring(6, 10)
                                        + dateOfRcpt.substring(3, 5)
                                        + dateOfRcpt.substring(0, 2);
                            }
                            gVectorSD.addElement(dateOfRcptInFile);
                            if (panelSubDet.model.getValueAt(i, 4) != null) {
                                String strAckNo = panelSubDet.model
                                        .getValueAt(i, 4).toString().trim();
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
                            }else {
                                gVectorSD.addElement("");
                            }

                            // Unlike the save path, a "--Select--" cell is written as an empty
                            // field here without being looked up.
                            if ( panelSubDet.model.getValueAt(i, 7) != null
                                 && !"--Select--".equals(panelSubDet.model.getValueAt(i, 7))) {

                                String documentAddressProof = panelSubDet.model.getValueAt(i, 7).toString().trim();
                                if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[1])) {
                                    typeOfAddProof = "101";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[2])) {
                                    typeOfAddProof = "102";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[3])) {
                                    typeOfAddProof = "103";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[4])) {
                                    typeOfAddProof = "104";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[5])) {
                                    typeOfAddProof = "105";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[6])) {
                                    typeOfAddProof = "107";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[7])) {
                                    typeOfAddProof = "108";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[8])) {
                                    typeOfAddProof = "109";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[9])) {
                                    typeOfAddProof = "113";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[10])) {
                                    typeOfAddProof = "114";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[11])) {
                                    typeOfAddProof = "123";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[12])) {
                                    typeOfAddProof = "124";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[13])) {
                                    typeOfAddProof = "125";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[14])) {
                                    typeOfAddProof = "126";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[15])) {
                                    typeOfAddProof = "127";
                                }
                                else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[16])) {
                                    typeOfAddProof = "151";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[17])) {
                                    typeOfAddProof = "153";
                                }
                                else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[18])) {
                                    typeOfAddProof = "106";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[19])) {
                                    typeOfAddProof = "110";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[20])) {
                                    typeOfAddProof = "111";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[21])) {
                                    typeOfAddProof = "112";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[22])) {
                                    typeOfAddProof = "121";
                                } else if (documentAddressProof.equalsIgnoreCase(FPUConstants.docAddProof[0])) {
                                    typeOfAddProof = "";
                                }
                                gVectorSD.addElement(typeOfAddProof);
                            } else {
                                gVectorSD.addElement("");
                            }
                            if ( panelSubDet.model.getValueAt(i, 8) != null
                                   && !"--Select--".equals(panelSubDet.model.getValueAt(i, 8))) {
                                String documentIdentityproof = panelSubDet.model.getValueAt(i, 8).toString().trim();

                                if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[1])) {
                                    typeOfIdentityProof = "104";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[2])) {
                                    typeOfIdentityProof = "119";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[3])) {
                                    typeOfIdentityProof = "103";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[4])) {
                                    typeOfIdentityProof = "107";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[5])) {
                                    typeOfIdentityProof = "105";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[6])) {
                                    typeOfIdentityProof = "122";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[7])) {
                                    typeOfIdentityProof = "108";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[8])) {
                                    typeOfIdentityProof = "123";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[9])) {
                                    typeOfIdentityProof = "124";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[10])) {
                                    typeOfIdentityProof = "125";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[11])) {
                                    typeOfIdentityProof = "126";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[12])) {
                                    typeOfIdentityProof = "127";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[13])) {
                                    typeOfIdentityProof = "151";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[14])) {
                                    typeOfIdentityProof = "153";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[15])) {
                                    typeOfIdentityProof = "154";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[16])) {
                                    typeOfIdentityProof = "113";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[17])) {
                                    typeOfIdentityProof = "114";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[18])) {
                                    typeOfIdentityProof = "115";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[19])) {
                                    typeOfIdentityProof = "116";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[20])) {
                                    typeOfIdentityProof = "117";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[21])) {
                                    typeOfIdentityProof = "118";
                                }
                                else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[22])) {
                                    typeOfIdentityProof = "106";
                                }
                                else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[23])) {
                                    typeOfIdentityProof = "121";
                                } else if (documentIdentityproof.equalsIgnoreCase(FPUConstants.docIdentityProof[0])) {
                                    typeOfIdentityProof = "";
                                }
                                gVectorSD.addElement(typeOfIdentityProof);
                            } else {
                                gVectorSD.addElement("");
                            }
                            if (
                                   panelSubDet.model.getValueAt(i, 9) != null
                                   && !"--Select--".equals(panelSubDet.model.getValueAt(i, 9))){
                                String documentDOBproof = panelSubDet.model.getValueAt(i, 9).toString().trim();
                                if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[1])) {
                                    typeOfDOBProof = "104";
                                } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[2])) {
                                    typeOfDOBProof = "119";
                                } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[3])) {
                                    typeOfDOBProof = "103";
                                } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[4])) {
                                    typeOfDOBProof = "107";
                                } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[5])) {
                                    typeOfDOBProof = "120";
                                } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[6])) {
                                    typeOfDOBProof = "123";
                                } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[7])) {
                                    typeOfDOBProof = "121";
                                } else if (documentDOBproof.equalsIgnoreCase(FPUConstants.docDobProof[0])) {
                                    typeOfDOBProof = "";
                                }
                                gVectorSD.addElement(typeOfDOBProof);
                            } else {
                                gVectorSD.addElement("");
                            }

                            if (panelSubDet.model.getValueAt(i, 10) != null) {
                                String strRcptNo = panelSubDet.model.getValueAt(i, 10).toString().trim();
                                gVectorSD.addElement(strRcptNo);
                            } else {
                                gVectorSD.addElement("");
                            }


                            if (
                                    (panelSubDet.model.getValueAt(i, 11) != null)

                                    ) {
                                String docRefNo = panelSubDet.model.getValueAt(i, 11).toString().trim();
                                gVectorSD.addElement(docRefNo);
                            } else {
                                gVectorSD.addElement("");
                            }
                            // Fields are joined without a trailing caret, so a detail line of 13
                            // fields holds 12 carets.
                            gSD = getCaretLineForCrtFile(gVectorSD);
                            BuffWriter.write(gSD);
                            BuffWriter.newLine();
                        }
                    }
                    // No hash is computed for the created .txt file.
                    BuffWriter.flush();
                    BuffWriter.close();

                    return true;
                }

            } catch (Exception e2) {
                e2.printStackTrace();
                // A failed write releases the file and reports false, as a failed validation does.
                try {
                    if (BuffWriter != null)
                        BuffWriter.close();
                } catch (Exception e3) {
                }
                return false;
            }

        }
        // Reached only for an actiontype other than "S" and "C", which writes nothing.
        return true;

    }


    /**
     * Increments and returns the shared counter, so the first call after writeFile resets it
     * returns 1.
     */
    public static int getLineNo() {
        lineNo++;
        return lineNo;
    }


    /**
     * Joins the elements in order, each followed by a caret, and removes them from the vector
     * while doing so: ["1", "FH"] gives "1^FH^" and leaves the vector empty. An empty vector gives
     * an empty string.
     */
    private static String getCaretLine(Vector getVector) {     //to add Caret At the end of each field
        String newStr = "";
        while (!getVector.isEmpty()) {
            newStr = newStr + getVector.remove(0) + "^";
        }

        return newStr;

    }


    /**
     * Works like getCaretLine but leaves the caret off the last element: ["2", "FD", "SBRN"] gives
     * "2^FD^SBRN". The vector is emptied here too.
     */
    private static String getCaretLineForCrtFile(Vector getVector) {     //joins the fields with Caret, without one after the last field
        String newStr = "";
        int size = 0;
        int sizeOfVector = getVector.size();
        while (!getVector.isEmpty()) {
            System.out.println("size of vector" + getVector.size());
            System.out.println("size in loop" + size);
            // sizeOfVector is taken before anything is removed, so size reaches sizeOfVector - 1
            // exactly at the last element.
            if (size == (sizeOfVector - 1)) {
                newStr = newStr + getVector.remove(0);
            } else {
                newStr = newStr + getVector.remove(0) + "^";
            }
            size++;
        }

        return newStr;

    }


    /**
     * Copies seven fields of panelPAODet into paoData as a snapshot, so checkAODetails can later
     * tell whether any of them has changed.
     */
    public void currentAOData() {
        panelPAODet.paoData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
        panelPAODet.paoData[1] = panelPAODet.jText_FileSeq.getText();
        panelPAODet.paoData[2] = panelPAODet.jText_PrevRRRNo.getText();
        panelPAODet.paoData[3] = panelPAODet.jText_FileYear.getText();
        panelPAODet.paoData[4] = panelPAODet.jText_AIN.getText();
        panelPAODet.paoData[5] = panelPAODet.jText_PAOName.getText();
        panelPAODet.paoData[6] = panelPAODet.jText_AuthContPersonDesgn.getText();

    }


    /**
     * Returns true only when fields 1 to 3 (the previous RRR number, AIN and PAO name texts) are
     * all empty; field 0 is stored but never tested.
     */
    public boolean checkInitialAODetails() {
        panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
        panelPAODet.paoModData[1] = panelPAODet.jText_PrevRRRNo.getText();
        panelPAODet.paoModData[2] = panelPAODet.jText_AIN.getText();
        panelPAODet.paoModData[3] = panelPAODet.jText_PAOName.getText();
        boolean notModified = false;

        // The loop stops at the first non-empty field: "", "", "x" ends with false, and "", "", ""
        // ends with true.
        for (int i = 1; i < 4; i++) {
            if (!panelPAODet.paoModData[i].equals(""))
            {
                notModified = false;
                break;
            } else {
                notModified = true;
            }
        }
        if (notModified == false) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Copies the current seven values into paoModData and returns true only when every one equals
     * the snapshot that currentAOData took in paoData; the first difference gives false.
     * currentAOData must run first, or the comparison is made against whatever paoData held
     * before.
     */
    public boolean checkAODetails() {
        panelPAODet.paoModData[0] = panelPAODet.jComboBox_TypOfFile.getSelectedItem().toString();
        panelPAODet.paoModData[1] = panelPAODet.jText_FileSeq.getText();
        panelPAODet.paoModData[2] = panelPAODet.jText_PrevRRRNo.getText();
        panelPAODet.paoModData[3] = panelPAODet.jText_FileYear.getText();
        panelPAODet.paoModData[4] = panelPAODet.jText_AIN.getText();
        panelPAODet.paoModData[5] = panelPAODet.jText_PAOName.getText();
        panelPAODet.paoModData[6] = panelPAODet.jText_AuthContPersonDesgn.getText();
        boolean notModified = false;
        for (int i = 0; i < 7; i++) {
            if (!panelPAODet.paoModData[i].equals(panelPAODet.paoData[i])) {
                notModified = false;
                break;
            } else {
                notModified = true;
            }
        }
        if (notModified == false) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Open dialog for .fvu files, starting in the tmp folder at the root of the current file
     * system.
     */
    public File funOpenDialogBoxFVU() {
        String filename = File.separator + "tmp";
        JFileChooser fc = new JFileChooser(new File(filename));
        fc.setPreferredSize(new Dimension(500, 326));

        fc.addChoosableFileFilter(new MyFilterOpenFVU());
        int selected = fc.showOpenDialog(import_fileFrame);
        // Only an approved choice is returned; Cancel, closing the dialog or an error give null.
        File selFile = null;
        if (selected == JFileChooser.APPROVE_OPTION) {
            selFile = fc.getSelectedFile();
        }

        return selFile;
    }


    /**
     * Case-sensitive suffix filter for the .fvu files offered by funOpenDialogBoxFVU.
     */
    class MyFilterOpenFVU extends FileFilter {

        public boolean accept(File file) {
            String filename = file.getName();
            return filename.endsWith(".fvu");
        }

        public String getDescription() {
            return "*.fvu";
        }
    }


    /**
     * Reads an .fvu or .fpu file into the table. A .fpu is loaded only when its stored hash
     * matches, and the table is cleared first; a .fvu is checked with ReadHashFromImportedFile,
     * and its rows are added after the rows already shown. Each "FD" line becomes one row, while
     * "FH" lines are only checked. Exceptions are printed and end the read without a message.
     */
    public void importOrOpenFile(File selFile) {
        String line = "";
        int caretPos = 0, nxtCaretPos = 0;
        boolean gFVUVersionOk = false;
        boolean gSuccessFlag = true;
        boolean gHashFlag = true;
        String typOfHeader = "", fileExtsn = "", selFileName = "";
        String[] RegFH = new String[17];
        int rowNum = 0;

        // Collects one row's cell values in column order; a new vector replaces it after each row
        // is added.
        Vector DtlforRow = new Vector();
        String AbsoluteFilePath = "";
        BufferedReader in = null;

        try {

            // Clears any error marks so that no stale highlight applies to the rows being loaded.
            panelSubDet.prevErrRow = -1;

            panelSubDet.prevErrCol = -1;
            panelSubDet.errRow = -1;
            panelSubDet.errCol = -1;

            AbsoluteFilePath = selFile.getAbsolutePath();
            selFileName = selFile.getName();
            // The extension is taken from the last dot. A name without a dot makes substring
            // throw, and the catch at the end only prints the trace.
            fileExtsn = selFileName.substring(selFileName.lastIndexOf("."),
                    selFileName.length());
            // A rejected hash sets gHashFlag to false, which stops the read loop before any row is
            // added.
            if (fileExtsn.equals(".fvu")) {
                if (!FpuUtil.ReadHashFromImportedFile(AbsoluteFilePath)) {
                    JOptionPane
                            .showMessageDialog(
                                    JdialogFrame,
                                    AbsoluteFilePath
                                            + " : This is not the file you created. "
                                            + "\nSome data has been tampered.Could not IMPORT File. ");
                    gHashFlag = false;
                } else {
                    gHashFlag = true;
                }
            }

            if (fileExtsn.equals(".fpu")) {
                System.out.println("!selFile.getAbsoluteFile().exists()"
                        + !selFile.getAbsoluteFile().exists());
                // A saved file must still match the hash written after its last save. A mismatch
                // leaves the table as it was, because clearing happens only with a valid hash.
                if (!FpuUtil.validateHashFromOpenFile(AbsoluteFilePath)) {
                    JOptionPane
                            .showMessageDialog(
                                    JdialogFrame,
                                    AbsoluteFilePath
                                            + " : File will not get opened as the data in the file has been "
                                            + "changed from last saved file.");
                    gHashFlag = false;
                } else {
                    gHashFlag = true;
                }
            }

            // Only a verified .fpu replaces the rows; an import keeps them and adds to them.
            if (fileExtsn.equals(".fpu") && gHashFlag == true) {
                if (panelSubDet.model.getRowCount() > 0)
                    panelSubDet.model.getDataVector().clear();
            }
            if ((selFile != null)
                    && (fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu"))) {
                in = new BufferedReader(new FileReader(selFile));
                // With a failed hash check, the first line read ends the loop, so nothing is
                // loaded and no success message appears.
                while ((line = in.readLine()) != null) {
                    if (gHashFlag == false) {
                        gSuccessFlag = false;
                        break;
                    }
                    // Lines exactly 20 characters long are skipped without parsing.
                    if (line.length() != 20) {
                        caretPos = 0;
                        nxtCaretPos = 0;
                        // The record type is the text between the first and second carets: for
                        // "2^FD^SBRN^..." the carets are at 1 and 4, giving "FD". A line with
                        // fewer than two carets makes substring throw and ends the import through
                        // the outer catch, before the model is told of any rows.
                        caretPos = line.indexOf("^", caretPos + 1);
                        nxtCaretPos = line.indexOf("^", caretPos + 1);

                        typOfHeader = line.substring(caretPos + 1, nxtCaretPos);

                        if (typOfHeader.equals("FH")) {
                            // checkCaretCount must give 5 for a header, the number of carets in
                            // the save header; otherwise an error is shown and reading stops.
                            int NumOfCaret = FpuUtil.checkCaretCount(line);
                            System.out.println("NC" + NumOfCaret);
                            if (NumOfCaret != 5) {
                                getError("Incorrect File");
                                gSuccessFlag = false;
                                break;
                            }
                            if (fileExtsn.equals(".fvu")) {
                                FVUVersioninFile = RegFH[8].trim();

                                try {
                                    // Characters 4 to 8 of the version text are parsed as a number
                                    // and must be at least maxFVUVersion. A parse failure stops
                                    // reading without a message.
                                    FVUVersioninFile = FVUVersioninFile
                                            .substring(4, 9).trim();
                                    FVUVerFile = Double
                                            .parseDouble(FVUVersioninFile);
                                    if (FVUVerFile >= maxFVUVersion) {
                                        gFVUVersionOk = true;
                                    } else {
                                        gFVUVersionOk = false;
                                    }
                                }
                                catch (Exception e2) {
                                    gSuccessFlag = false;
                                    break;
                                }
                                if (gFVUVersionOk == false) {
                                    getError("Incorrect File : FVU Version incorrect");
                                    gSuccessFlag = false;
                                    break;
                                }
                            }
                        }

                        if (typOfHeader.equals("FD")) {
                            rowNum = rowNum + 1;
                            // The line is split on carets. get(2) to get(12) below need at least
                            // 13 tokens; a shorter line makes get throw and ends the import.
                            ArrayList<String> docDetails = new ArrayList<String>();
                            Scanner scnTok = new Scanner(line);
                            scnTok.useDelimiter("\\^");
                            while (scnTok.hasNext())
                                docDetails.add(scnTok.next());

                            for (String s : docDetails) {
                                System.out.println(s);
                            }

                            // Column 0 receives the running count of detail lines, so rows are
                            // numbered from 1 in file order, also when an import adds them after
                            // existing rows.
                            DtlforRow.addElement(String.valueOf(rowNum));
                            // An empty type code becomes the first strTypeOfDoc entry; any other
                            // code is looked up in getComboTypDocValues, which gives an empty
                            // string for an unknown code.
                            if ((docDetails.get(2) != null) && !((docDetails.get(2)).equalsIgnoreCase("")))
                                DtlforRow.addElement(getComboTypDocValues(docDetails.get(2)));
                            else
                                DtlforRow.addElement(FPUConstants.strTypeOfDoc[0]);
                            DtlforRow.addElement(docDetails.get(3));
                            // A stored yyyyMMdd date is shown again as dd/MM/yyyy through getDate;
                            // an empty field stays empty.
                            if ((docDetails.get(4) != null) && !((docDetails.get(4)).equalsIgnoreCase(""))) DtlforRow.addElement(getDate(docDetails.get(4)));
                            else
                                DtlforRow.addElement(docDetails.get(4));
                            DtlforRow.addElement(docDetails.get(5));
                            DtlforRow.addElement(docDetails.get(6));
                            DtlforRow.addElement(docDetails.get(7));
                            // Proof codes map back to labels, and an empty code becomes the first,
                            // default entry of its list.
                            if ((docDetails.get(8) != null) && !((docDetails.get(8)).equalsIgnoreCase("")))
                                DtlforRow.addElement(getComboAddProofValues(docDetails.get(8)));
                            else {
                                System.out.println("inside if" + docDetails.get(8));
                                DtlforRow.addElement(FPUConstants.docAddProof[0]);
                            }
                            if ((docDetails.get(9) != null) && !((docDetails.get(9)).equalsIgnoreCase(""))) {
                                System.out.println("inside if");
                                DtlforRow.addElement(getComboIdentityProofValues(docDetails.get(9)));
                            } else {
                                System.out.println("inside if" + docDetails.get(9));
                                DtlforRow.addElement(FPUConstants.docIdentityProof[0]);
                            }

                            if ((docDetails.get(10) != null) && !((docDetails.get(10)).equalsIgnoreCase(""))) {
                                DtlforRow.addElement(getComboDOBProofValues(docDetails.get(10)));
                            } else {
                                System.out.println("inside if" + docDetails.get(10));
                                DtlforRow.addElement(FPUConstants.docDobProof[0]);
                            }
                            DtlforRow.addElement(docDetails.get(11));
                            DtlforRow.addElement(docDetails.get(12));

                            // The row vector is added by reference, so a new one is made for the
                            // next line. The model is told of all new rows at once after the loop.
                            panelSubDet.model.getDataVector().addElement(DtlforRow);
                            DtlforRow = new Vector();

                        }

                    }
                }

                // One data-changed event redraws the table after rows were added straight to the
                // data vector.
                panelSubDet.model.fireTableDataChanged();
                in.close();
                // The success message depends on the extension: "opened" for .fpu, "imported" for
                // .fvu.
                if (gSuccessFlag == true) {
                    {
                        if (fileExtsn.equals(".fpu") && gHashFlag == true) {
                            JOptionPane.showMessageDialog(JdialogFrame,
                                    "File opened successfully!");
                        } else if (gHashFlag == true) {
                            JOptionPane.showMessageDialog(JdialogFrame,
                                    "File imported successfully!");
                        }
                    }
                }
            } else if (selFile == null) {
                JOptionPane.showMessageDialog(JdialogFrame,
                        "The file is empty!");
            }
            else if ((fileExtsn.equals(".fvu") || fileExtsn.equals(".fpu"))) {
                JOptionPane.showMessageDialog(JdialogFrame,
                        "File not imported!");
            } else {
                // Files with any other extension are refused without being read.
                JOptionPane.showMessageDialog(JdialogFrame,
                        "This is not an FVU or saved FPU file!");
            }
        }
        catch (Exception e1) {
            e1.printStackTrace();
            try {
                if (in != null)
                    in.close();
            } catch (Exception e2) {
            }
        }

    }


    /**
     * Rebuilds dd/MM/yyyy from yyyyMMdd: "YYYYMMDD" gives "DD/MM/YYYY". Everything from index 6 on
     * becomes the day, so longer input keeps its extra characters there, and input shorter than 6
     * characters throws.
     */
    private String getDate(String dateText) {

        String retDate = dateText.substring(6) + "/"
                + dateText.substring(4, 6) + "/" + dateText.substring(0, 4);
        System.out.println(retDate);
        return retDate;

    }


    /**
     * Maps entry k of strTypeOfDocSCut to entry k + 1 of strTypeOfDoc, skipping the first,
     * unselected label, and ignores case. An unknown code gives an empty string.
     */
    private static String getComboTypDocValues(String code) {

        String retvalue = "";
        if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[0])) {
            retvalue = FPUConstants.strTypeOfDoc[1];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[1])) {
            retvalue = FPUConstants.strTypeOfDoc[2];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[2])) {
            retvalue = FPUConstants.strTypeOfDoc[3];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[3])) {
            retvalue = FPUConstants.strTypeOfDoc[4];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[4])) {
            retvalue = FPUConstants.strTypeOfDoc[5];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[5])) {
            retvalue = FPUConstants.strTypeOfDoc[6];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[6])) {
            retvalue = FPUConstants.strTypeOfDoc[7];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[7])) {
            retvalue = FPUConstants.strTypeOfDoc[8];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[8])) {
            retvalue = FPUConstants.strTypeOfDoc[9];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[9])) {
            retvalue = FPUConstants.strTypeOfDoc[10];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[10])) {
            retvalue = FPUConstants.strTypeOfDoc[11];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[11])) {
            retvalue = FPUConstants.strTypeOfDoc[12];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[12])) {
            retvalue = FPUConstants.strTypeOfDoc[13];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[13])) {
            retvalue = FPUConstants.strTypeOfDoc[14];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[14])) {
            retvalue = FPUConstants.strTypeOfDoc[15];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[15])) {
            retvalue = FPUConstants.strTypeOfDoc[16];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[16])) {
            retvalue = FPUConstants.strTypeOfDoc[17];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[17])) {
            retvalue = FPUConstants.strTypeOfDoc[18];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[18])) {
            retvalue = FPUConstants.strTypeOfDoc[19];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[19])) {
            retvalue = FPUConstants.strTypeOfDoc[20];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[20])) {
            retvalue = FPUConstants.strTypeOfDoc[21];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[21])) {
            retvalue = FPUConstants.strTypeOfDoc[22];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[22])) {
            retvalue = FPUConstants.strTypeOfDoc[23];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[23])) {
            retvalue = FPUConstants.strTypeOfDoc[24];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[24])) {
            retvalue = FPUConstants.strTypeOfDoc[25];
        } else if (code.equalsIgnoreCase(FPUConstants.strTypeOfDocSCut[25])) {
            retvalue = FPUConstants.strTypeOfDoc[26];
        }

        return retvalue;
    }


    /**
     * Inverse of the address-proof table in writeFile: each numeric code gives the label at the
     * same position, and an unknown code gives an empty string.
     */
    private static String getComboAddProofValues(String code) {

        String retvalue = "";
        if (code.equalsIgnoreCase("101")) {
            retvalue = FPUConstants.docAddProof[1];
        } else if (code.equalsIgnoreCase("102")) {
            retvalue = FPUConstants.docAddProof[2];
        } else if (code.equalsIgnoreCase("103")) {
            retvalue = FPUConstants.docAddProof[3];
        } else if (code.equalsIgnoreCase("104")) {
            retvalue = FPUConstants.docAddProof[4];
        } else if (code.equalsIgnoreCase("105")) {
            retvalue = FPUConstants.docAddProof[5];
        } else if (code.equalsIgnoreCase("107")) {
            retvalue = FPUConstants.docAddProof[6];
        } else if (code.equalsIgnoreCase("108")) {
            retvalue = FPUConstants.docAddProof[7];
        } else if (code.equalsIgnoreCase("109")) {
            retvalue = FPUConstants.docAddProof[8];
        } else if (code.equalsIgnoreCase("113")) {
            retvalue = FPUConstants.docAddProof[9];
        } else if (code.equalsIgnoreCase("114")) {
            retvalue = FPUConstants.docAddProof[10];
        } else if (code.equalsIgnoreCase("123")) {
            retvalue = FPUConstants.docAddProof[11];
        } else if (code.equalsIgnoreCase("124")) {
            retvalue = FPUConstants.docAddProof[12];
        } else if (code.equalsIgnoreCase("125")) {
            retvalue = FPUConstants.docAddProof[13];
        } else if (code.equalsIgnoreCase("126")) {
            retvalue = FPUConstants.docAddProof[14];
        } else if (code.equalsIgnoreCase("127")) {
            retvalue = FPUConstants.docAddProof[15];
        } else if (code.equalsIgnoreCase("151")) {
            retvalue = FPUConstants.docAddProof[16];
        } else if (code.equalsIgnoreCase("153")) {
            retvalue = FPUConstants.docAddProof[17];
        } else if (code.equalsIgnoreCase("106")) {
            retvalue = FPUConstants.docAddProof[18];
        } else if (code.equalsIgnoreCase("110")) {
            retvalue = FPUConstants.docAddProof[19];
        } else if (code.equalsIgnoreCase("111")) {
            retvalue = FPUConstants.docAddProof[20];
        } else if (code.equalsIgnoreCase("112")) {
            retvalue = FPUConstants.docAddProof[21];
        } else if (code.equalsIgnoreCase("121")) {
            retvalue = FPUConstants.docAddProof[22];
        }

        return retvalue;
    }

    /**
     * Inverse of the identity-proof table in writeFile; an unknown code gives an empty string.
     */
    private static String getComboIdentityProofValues(String code) {

        String retvalue = "";
        if (code.equalsIgnoreCase("104")) {
            retvalue = FPUConstants.docIdentityProof[1];
        } else if (code.equalsIgnoreCase("119")) {
            retvalue = FPUConstants.docIdentityProof[2];
        } else if (code.equalsIgnoreCase("103")) {
            retvalue = FPUConstants.docIdentityProof[3];
        } else if (code.equalsIgnoreCase("107")) {
            retvalue = FPUConstants.docIdentityProof[4];
        } else if (code.equalsIgnoreCase("105")) {
            retvalue = FPUConstants.docIdentityProof[5];
        } else if (code.equalsIgnoreCase("122")) {
            retvalue = FPUConstants.docIdentityProof[6];
        } else if (code.equalsIgnoreCase("108")) {
            retvalue = FPUConstants.docIdentityProof[7];
        } else if (code.equalsIgnoreCase("123")) {
            retvalue = FPUConstants.docIdentityProof[8];
        } else if (code.equalsIgnoreCase("124")) {
            retvalue = FPUConstants.docIdentityProof[9];
        } else if (code.equalsIgnoreCase("125")) {
            retvalue = FPUConstants.docIdentityProof[10];
        } else if (code.equalsIgnoreCase("126")) {
            retvalue = FPUConstants.docIdentityProof[11];
        } else if (code.equalsIgnoreCase("127")) {
            retvalue = FPUConstants.docIdentityProof[12];
        } else if (code.equalsIgnoreCase("151")) {
            retvalue = FPUConstants.docIdentityProof[13];
        } else if (code.equalsIgnoreCase("153")) {
            retvalue = FPUConstants.docIdentityProof[14];
        } else if (code.equalsIgnoreCase("154")) {
            retvalue = FPUConstants.docIdentityProof[15];
        } else if (code.equalsIgnoreCase("113")) {
            retvalue = FPUConstants.docIdentityProof[16];
        } else if (code.equalsIgnoreCase("114")) {
            retvalue = FPUConstants.docIdentityProof[17];
        } else if (code.equalsIgnoreCase("115")) {
            retvalue = FPUConstants.docIdentityProof[18];
        } else if (code.equalsIgnoreCase("116")) {
            retvalue = FPUConstants.docIdentityProof[19];
        } else if (code.equalsIgnoreCase("117")) {
            retvalue = FPUConstants.docIdentityProof[20];
        } else if (code.equalsIgnoreCase("118")) {
            retvalue = FPUConstants.docIdentityProof[21];
        } else if (code.equalsIgnoreCase("106")) {
            retvalue = FPUConstants.docIdentityProof[22];
        } else if (code.equalsIgnoreCase("121")) {
            retvalue = FPUConstants.docIdentityProof[23];
        }

        return retvalue;
    }


    /**
     * Inverse of the date-of-birth proof table in writeFile; an unknown code gives an empty
     * string.
     */
    private static String getComboDOBProofValues(String code) {

        String retvalue = "";
        if (code.equalsIgnoreCase("104")) {
            retvalue = FPUConstants.docDobProof[1];
        } else if (code.equalsIgnoreCase("119")) {
            retvalue = FPUConstants.docDobProof[2];
        } else if (code.equalsIgnoreCase("103")) {
            retvalue = FPUConstants.docDobProof[3];
        } else if (code.equalsIgnoreCase("107")) {
            retvalue = FPUConstants.docDobProof[4];
        } else if (code.equalsIgnoreCase("120")) {
            retvalue = FPUConstants.docDobProof[5];
        } else if (code.equalsIgnoreCase("123")) {
            retvalue = FPUConstants.docDobProof[6];
        } else if (code.equalsIgnoreCase("121")) {
            retvalue = FPUConstants.docDobProof[7];
        }

        return retvalue;
    }


    /**
     * Shows the given text in a modal dialog; importOrOpenFile reports format errors through it.
     */
    public void getError(String errType) {
        errType = "" + errType;
        JOptionPane.showMessageDialog(JdialogFrame, errType);
    }

    /**
     * Runs on every tab change. On tab 1 it recomputes the per-DDO and total figures from the
     * filled rows and refreshes the summary fields; on tab 0 it returns focus to the table. In
     * both cases the button and menu panels are told the new tab.
     */
    private void TabFPU_stateChanged(ChangeEvent e) {

        panelPAODet.jComboBox_TypOfFile.getSelectedItem();

        // The new index is stored first, because the button and menu panels receive selTAB at the
        // end.
        selTAB = TabFPU.getSelectedIndex();

        int[] filledRws = FpuHelper.getFilledRows(panelSubDet.model);
        if (selTAB == 1) {

            // findDDOs fills MapDDOAmt and the totals read below, so it must run before the combo
            // box and text fields are refreshed.
            panelSubDet.findDDOs(filledRws);

            // The current choice is saved before the list is rebuilt and selected again
            // afterwards, so the user keeps the DDO they were viewing.
            Object objDDO = panelDDODet.jComboBox_DDOList.getSelectedItem();
            panelDDODet.jComboBox_DDOList.removeAllItems();
            panelDDODet.jComboBox_DDOList.addItem("--All--");
            // The keys of MapDDOAmt become the list entries after "--All--", in the map's own
            // iteration order.
            Set keySet = panelSubDet.MapDDOAmt.keySet();
            Iterator iter = keySet.iterator();
            while (iter.hasNext())
                panelDDODet.jComboBox_DDOList.addItem(iter.next());
            panelDDODet.jComboBox_DDOList.setSelectedItem(objDDO);


            // "--All--" shows the overall totals and subscriber count; a single DDO shows the
            // values stored for it in MapDDOAmt.
            if (objDDO.toString().equals("--All--")) {
                panelDDODet.jText_DDOAmt1.setText(panelSubDet.TotCtlAmt1.toString());
                panelDDODet.jText_DDOAmt2.setText(panelSubDet.TotCtlAmt2.toString());
                panelDDODet.jText_SubInDDO.setText(String.valueOf(fpu.panelSubDet.susc_number));
            } else if ((panelSubDet.MapDDOAmt).get(objDDO) != null) {
                String value = (String) ((panelSubDet.MapDDOAmt).get(objDDO));
                // Each map value holds two amounts and a subscriber count separated by carets, so
                // "100^200^5" fills the three fields. Any other token count blanks them.
                StringTokenizer valTok = new StringTokenizer(value, "^");
                if (valTok.countTokens() == 3) {
                    panelDDODet.jText_DDOAmt1.setText(valTok.nextToken());
                    panelDDODet.jText_DDOAmt2.setText(valTok.nextToken());
                    panelDDODet.jText_SubInDDO.setText(valTok.nextToken());
                } else {
                    panelDDODet.jText_SubInDDO.setText("");
                    panelDDODet.jText_DDOAmt1.setText("");
                    panelDDODet.jText_DDOAmt2.setText("");
                }
            } else {
                panelDDODet.jText_SubInDDO.setText("");
                panelDDODet.jText_DDOAmt1.setText("");
                panelDDODet.jText_DDOAmt2.setText("");
            }

            // The DDO count is the number of keys in MapDDOAmt.
            panelPAODet.jText_DDOCnt.setText(String.valueOf(panelSubDet.MapDDOAmt.size()));

            panelPAODet.jText_CntofSubscribers.setText(String.valueOf(fpu.panelSubDet.susc_number));
            panelPAODet.jText_TotAmt1.setText(panelSubDet.TotCtlAmt1.toString());
            panelPAODet.jText_TotAmt2.setText(panelSubDet.TotCtlAmt2.toString());

            setBackground(Color.white);

            // saveFocus here pairs with setFocus when the user returns to tab 0.
            panelSubDet.saveFocus();

        } else if (selTAB == 0) {
            panelSubDet.setFocus(); //to ensure focus on last selected cell when user goes back to table tab

            setBackground(Color.white);
        }
        // Runs for every tab, so buttons and menus always match selTAB.
        panelButton.enableButtons(selTAB);
        panelMenu.setMenuForTabChanged(selTAB);
    }

    /**
     * Saves to the file chosen earlier by Save As or Open, or runs Save As when none has been
     * chosen. When the chosen name has an extension, the target is rebuilt from getFileName's path
     * and fileName; otherwise saveaspath is passed, and writeFile adds .fpu. Any exception shows
     * "File not Saved".
     */
    public void menuItemSaveActionPerformed(ActionEvent e) {
        try {

            // editCellAt first stops the active editor, which commits the value being typed into
            // the model before the rows are read.
            if ((SubPanel.jTableSubDetails.isEditing()) && (SubPanel.jTableSubDetails.getEditingRow() >= 0)) {
                SubPanel.jTableSubDetails.editCellAt(0, 0);
            }
            int[] filledrowNo = FpuHelper.getFilledRows(panelSubDet.model);
        // saveflg is set only by Save As and Open, so a first Save goes to the else branch below.
        if (saveflg == true) {
            // saveaspath is the path as chosen, so when it lacks .fpu this deletes that name
            // rather than the .fpu file; FileWriter in writeFile replaces the target's content
            // either way.
            new File(saveaspath).delete();
            if (fileSaveAs == true) {

                if (selectedFile == null) {

                    selectedFile = aPreSelectedFile;

                    // The reference test is true only when getFileName found .txt or .fpu and
                    // returned the string it stored in fileName. For "a.fpu" in /work the target
                    // becomes /work/a.fpu. For "a" the name comes back unchanged, and saveaspath
                    // is written, with .fpu added by writeFile.
                    if (FPU.getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
                        System.out.println("1");
                        // path, the separator and fileName rebuild the absolute path that
                        // getFileName split apart.
                        writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                        // The message joins path and name with a backslash, whatever the platform
                        // separator.
                        getMessage("File saved at :" + path + "\\" + fileName + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility");
                    } else {
                        System.out.println("2");
                        writeFile(saveaspath, "S", filledrowNo);

                        getMessage("File saved at : " + saveaspath + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility  ");
                    }

                } else {

                    if (FPU.getFileName(selectedFile.getName(), selectedFile) == fileName) {


                        System.out.println("3");
                        writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                        getMessage("File saved at : " + path + "\\" + fileName + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility");
                    } else {

                        System.out.println("4");
                        writeFile(saveaspath, "S", filledrowNo);
                        getMessage("File saved at : " + saveaspath + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility  ");

                    }

                }


                aPreSelectedFile = selectedFile;

            }
            else {
                // Without a Save As, the target comes from the static selFile set by Open, or from
                // aPreSelectedFile when that is null.
                if (selFile == null) {
                    selFile = aPreSelectedFile;

                    if (FPU.getFileName(aPreSelectedFile.getName(), aPreSelectedFile) == fileName) {
                        System.out.println("5");
                        writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                        getMessage("File saved at : " + path + "\\" + fileName + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility");

                    } else {
                        System.out.println("6");
                        writeFile(saveaspath, "S", filledrowNo);  //contains absolute path not only file name
                        getMessage("File saved at : " + saveaspath + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility  ");
                    }
                } else {
                    if (FPU.getFileName(selFile.getName(), selFile) == fileName) {
                        System.out.println("7");
                        writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                        getMessage("File saved at : " + path + "\\" + fileName + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility");

                    } else {
                        System.out.println("8");
                        writeFile(saveaspath, "S", filledrowNo);  //contains absolute path not only file name
                        getMessage("File saved at : " + saveaspath + ".fpu" + " .\n This file can be opened again " +
                                " for modifications by using the File Menu --> " +
                                "Open Option in this File Preparation Utility  ");
                    }

                }
                aPreSelectedFile = selFile;
            }

            // Recorded for the exit handler, which then treats the data as saved once.
            fileSaved = true;

        } else {
            // No target yet, so Save behaves as Save As.
            fileitemsaveas_actionPerformed();

        }
        // Runs after either branch and sets aPreSelectedFile to the static selFile, replacing the
        // value the Save As branch assigned.
        aPreSelectedFile = selFile;
        } catch (Exception e1) {
            // Any exception ends here, for example a null aPreSelectedFile when neither file field
            // is set.
            getMessage("File not Saved");
        }

    }

    /**
     * Asks for an .fpu target, checks the name, then writes. It returns true only when this call
     * wrote the file; a cancelled chooser, a refused name or a NO to the replace prompt give false.
     * fileitemexit_actionPerformed exits whenever this returns true.
     */
    public boolean fileitemsaveas_actionPerformed() {
        boolean saved = false;
        try {
            System.out.println(")))))))))))))))INSIDE SAVE AS(((((((((");
            if ((SubPanel.jTableSubDetails.isEditing()) && (SubPanel.jTableSubDetails.getEditingRow() >= 0)) {
                SubPanel.jTableSubDetails.editCellAt(0, 0);
            }
            int[] filledrowNo = FpuHelper.getFilledRows(panelSubDet.model);
            // A local selFile hides the static field here, so Save As leaves the static one
            // unchanged.
            File selFile = getFPUFileToSave();

            // A cancelled or failed chooser gives null and returns false.
            if (selFile == null) {
                return false;
            }

            CheckFileName checker = new CheckFileName();
            // The name checks run in order, and the first failure shows its message and writes
            // nothing, leaving saved false. A .txt name, or any extension other than .fpu, is
            // refused.
            if (!checker.checkname(selFile.getName())) {
                getMessage("Invalid File Name ");
            } else if (selFile.getName().toLowerCase().endsWith(".txt")) {
                getMessage("Invalid File Name");
            } else if (!selFile.getName().toLowerCase().endsWith(".fpu") && selFile.getName().contains(".")) {
                getMessage("Invalid File Name");
            } else if (selFile.getName().toLowerCase().endsWith(".fpu") == false && selFile.getName().length() > FPUConstants.FILE_LEN_TXT) {
                // Length limits differ: a name without .fpu is measured whole, and a name with
                // .fpu is measured after subtracting FILE_EXTN_LEN_GRPU.
                getMessage("Invalid length of filename. \nFilename cannot be more than " + FPUConstants.FILE_LEN_TXT + " characters");
            } else if (((selFile.getName().toLowerCase().length() - FPUConstants.FILE_EXTN_LEN_GRPU) > FPUConstants.FILE_LEN_TXT)) {
                getMessage("Invalid length of filename. \nFilename cannot be more than " + FPUConstants.FILE_LEN_TXT + " characters");
            } else if (!checkFileName(selFile.getName())) {
                getMessage("Invalid File Name.\n"
                        + "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
            } else {
                System.out.println("selFile.getAbsoluteFile()" + selFile.getAbsoluteFile());
                // Existence is tested on the name the file will end up with: "/work/a" is checked
                // as "/work/a.fpu", and "/work/a.fpu" as itself.
                if (new File(selFile.getAbsolutePath() + (selFile.getName().toLowerCase().endsWith(".fpu") ? "" : ".fpu")).exists()) {
                    System.out.println("-----------inside first ifffff");

                    String msg = selFile.getName()
                            + " already exists. Do you want to replace the existing file?";
                    int answer = JOptionPane
                            .showConfirmDialog(JdialogFrame, msg);
                    // Only YES overwrites; NO, Cancel or closing the dialog return false without
                    // writing.
                    if (answer == JOptionPane.YES_OPTION) {
                        System.out.println("-----------************"
                                + answer);
                        // saveflg and saveaspath are set before writing, so a later Save reuses
                        // this target.
                        saveflg = true;
                        saveaspath = String.valueOf(selFile);
                        // The same reference test as in the Save action: a name ending in .fpu is
                        // rebuilt from path and fileName, and a name without it gets .fpu
                        // appended.
                        if (FPU.getFileName(selFile.getName(), selFile) == fileName) {
                            writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                            getMessage("File saved at : " + path + "\\" + fileName + ".fpu" +
                                    " .\nThis file can be opened again for modifications by using the " +
                                    "File Menu --> Open Option in this File Preparation Utility");
                        } else {
                            writeFile(selFile.getAbsolutePath()
                                    + ".fpu", "S", filledrowNo);
                            getMessage("Files saved successfully at :"
                                    + selFile.getAbsolutePath()
                                    + ".fpu" + " .\nThis file can be opened again for modifications by using the " +
                                    "File Menu --> Open Option in this File Preparation Utility");
                        }

                        fileSaveAs = true;
                        selectedFile = selFile;
                        aPreSelectedFile = selectedFile;
                        saved = true;
                    }

                } else if (selFile.getParentFile().exists()) {

                    // A new file is written only when its parent folder exists; the same target
                    // bookkeeping follows as for a replaced file.
                    saveflg = true;
                    System.out.println("String.valueOf(selFile)"
                            + String.valueOf(selFile));


                    saveaspath = String.valueOf(selFile);

                    if (FPU.getFileName(selFile.getName(), selFile) == fileName) {

                        writeFile(path + File.separator + fileName + ".fpu", "S", filledrowNo);
                        getMessage("File saved at : " + path + "\\" + fileName + ".fpu" +
                                " .\nThis file can be opened again for modifications by using the " +
                                "File Menu --> Open Option in this File Preparation Utility");

                    } else {
                        writeFile(selFile.getAbsolutePath() + ".fpu", "S", filledrowNo);
                        getMessage("Files saved successfully at :"
                                + selFile.getAbsolutePath()
                                + ".fpu" + " .\nThis file can be opened again for modifications by using the " +
                                "File Menu --> Open Option in this File Preparation Utility");
                    }
                    aPreSelectedFile = selFile;
                    fileSaveAs = true;
                    selectedFile = selFile;
                    saved = true;
                } else {
                    // A missing parent folder shows this message, and nothing is written.
                    getMessage(selFile.getAbsolutePath()
                            + " File not found");

                }
            }
        } catch (Exception e1) {
            // An exception is printed, and the method returns false unless saved was already set.
            e1.printStackTrace();
        }
        if (saved) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Save dialog for .fpu names, starting in the tmp folder at the root of the current file
     * system; it gives null for Cancel, closing the dialog or an error.
     */
    private File getFPUFileToSave() {
        String filename = File.separator + "tmp";
        JFileChooser fc = new JFileChooser(new File(filename));
        fc.setPreferredSize(new Dimension(500, 326));
        File selFile = null;
        fc.addChoosableFileFilter(new MyFilterFPU());
        int result = fc.showSaveDialog(import_fileFrame);
        switch (result) {
            case JFileChooser.CANCEL_OPTION:
                selFile = null;
                break;
            case JFileChooser.APPROVE_OPTION:
                selFile = fc.getSelectedFile();
                break;
            case JFileChooser.ERROR_OPTION:
                selFile = null;
                break;
        }
        return selFile;
    }


    /**
     * Asks for a saved .fpu file, checks its name and existence again, and loads it into the
     * table. After a load, Save writes back to the same file through saveaspath. Cancelling the
     * dialog shows no message.
     */
    public void menuItemOpenActionPerformed(ActionEvent e) {

        try {
            if ((SubPanel.jTableSubDetails.isEditing()) && (SubPanel.jTableSubDetails.getEditingRow() >= 0)) {
                SubPanel.jTableSubDetails.editCellAt(0, 0);
            }
            // For a .fpu pick, getSavedIntermediateFile has already checked the hash and the name;
            // it also sets selectedFile and isOpened.
            selFile = getSavedIntermediateFile();
            if (selFile != null) {
                // The name is checked again because a non-.fpu pick comes back from the chooser
                // unchecked.
                if (!checkFileName(selFile.getName())) {
                    getMessage("Invalid File Name.\n"
                            + "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
                } else if (!selFile.getAbsoluteFile().exists() || !selFile.getParentFile().exists()) {

                    getMessage( selFile.getAbsolutePath() + ". File not found");
                } else if (selFile.getAbsolutePath().endsWith(".fpu") == true) {

                    importOrOpenFile(selFile);
                    // saveaspath ends in .fpu here, so a later Save rebuilds the target from path
                    // and fileName and writes to the opened file.
                    aPreSelectedFile = selFile;
                    saveflg = true;
                    saveaspath = String.valueOf(selFile);


                } else {
                    getMessage("For OPENING a File , Please select a valid .fpu file");
                }
            }    // no message if the user does not select a file

        } catch (Exception e1) {
            // Any exception, such as a chosen name without a dot, ends with this message.
            getMessage("Please Select a .fpu File");

        }
    }

    /**
     * Shows an Open dialog and, for a .fpu pick, checks existence, name length, stored hash and
     * characters. A failing name or hash shows a message and reopens the same chooser through
     * setSelectedFile until a file passes or the user cancels. Other extensions are returned
     * unchecked for the caller to refuse. The result is also stored in selectedFile and decides
     * isOpened.
     */
    private File getSavedIntermediateFile() {

        JFileChooser fc = new JFileChooser();
        fc.setPreferredSize(new Dimension(500, 326));
        File selFile = null;

        fc.addChoosableFileFilter(new MyFilterFPU());
        int result = fc.showOpenDialog(import_fileFrame);
        switch (result) {
            case JFileChooser.CANCEL_OPTION:
                selFile = null;
                break;



            case JFileChooser.APPROVE_OPTION:
                selFile = fc.getSelectedFile();

                // A name without a dot makes substring throw, and the exception reaches the
                // caller's catch.
                String fileExtsn = selFile.getName().substring(selFile.getName().lastIndexOf("."), selFile.getName().length());
                String AbsoluteFilePath = selFile.getAbsolutePath();
                if (fileExtsn.equals(".fpu")) {
                    System.out.println("selFile.getName()" + selFile.getName());
                    if (!selFile.getAbsoluteFile().exists()) {
                        getMessage("File does not exist");
                        selFile = null;
                    } else if (selFile.getName().length() > 12) {
                        // Names over 12 characters are refused: "abcdefgh.fpu" (12) passes and
                        // "abcdefghi.fpu" (13) does not.
                        getMessage("File name is greater than 8 characters");
                        selFile = setSelectedFile(fc);
                    } else if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) && checkFileName(selFile.getName())) {
                        // An accepted file also becomes aPreSelectedFile, the file the exit
                        // handler saves back to.
                        selFile = fc.getSelectedFile();
                        aPreSelectedFile = selFile;
                    } else {
                        System.out.println("HASH INVALID");


                        // The hash is computed again to choose the message, so a hash mismatch is
                        // reported before a bad name.
                        if (!FpuUtil.validateHashFromOpenFile(AbsoluteFilePath))
                            getMessage(AbsoluteFilePath +
                                    " : File will not get opened as the data in the file has been " +
                                    "changed from last saved file.");
                        else
                            getMessage("Invalid File Name.\n"
                                    + "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
                        selFile = setSelectedFile(fc);
                    }

                }
                break;


            case JFileChooser.ERROR_OPTION:
                selFile = null;
                break;
        }

        // isOpened follows the returned file only, whether or not it is later loaded.
        if (selFile == null) {
            isOpened = false;
        } else {
            isOpened = true;

        }

        // selectedFile is shared with the save and exit handlers, which name it in prompts and
        // write to it.
        selectedFile = selFile;
        return selFile;

    }

    public void getMessage() {

    }

    /**
     * Decides what closing the window does from the state flags: it exits at once when there is
     * nothing to keep, and otherwise asks whether to save. YES writes the file and exits, NO exits
     * without writing, and Cancel or closing the dialog keeps the application open. Which file is
     * written depends on isOpened, fileCreated, aPreSelectedFile and whether Save or Save As has
     * run.
     */
    public void fileitemexit_actionPerformed() {

        // A selected or editing cell is treated as a change below, even when nothing was typed.
        int rowFocused = SubPanel.jTableSubDetails.getSelectedRow();
        int colFocused = SubPanel.jTableSubDetails.getSelectedColumn();

        if ((rowFocused != -1) && (colFocused != -1)) {
            if ((SubPanel.jTableSubDetails.isEditing()) || (SubPanel.jTableSubDetails.isCellSelected(rowFocused, colFocused))) {
                panelSubDet.subDetailsChanged = true;

            }
        }
        // No filled rows and no change: exit without asking.
        if ((panelSubDet.actualRowsFilled(FpuHelper
                .getFilledRows(panelSubDet.model)) == 0) &&
                (panelSubDet.subDetailsChanged == false)) {

            System.exit(0);
        } else if ((FPU.isOpened == false) && (FPU.fileCreated == false)) {
            // Neither opened nor created. When an earlier Save As left aPreSelectedFile, the
            // prompt and the save go to that file; otherwise the user may be sent to Save As.
            if (aPreSelectedFile != null) {
                try {
                    // Unchanged data exits here before any prompt.
                    if (panelSubDet.subDetailsChanged == false) {

                        System.exit(0);
                    }

                    if (FPU.fileSaveAs == false && FPU.fileSaved == false) {
                        if (FPU.fileSaveAs == false || FPU.fileSaved == false) {
                            if (panelSubDet.subDetailsChanged == false) {
                                System.exit(0);
                            } else {

                                // The same reference test as in the save handlers: a name with
                                // .txt or .fpu is rebuilt from path and fileName, and otherwise
                                // the absolute path gets .fpu added.
                                if (FPU.getFileName(aPreSelectedFile.getName(),
                                        aPreSelectedFile) == FPU.fileName) {
                                    System.out.println("2");
                                    exitMessage = "Do you want to save the changes you made to "
                                            + FPU.fileName + ".fpu?";
                                } else {
                                    System.out.println("3");
                                    exitMessage = "Do you want to save the changes you made to "
                                            + aPreSelectedFile.getName() + ".fpu?";
                                }

                                int answer = JOptionPane.showConfirmDialog(
                                        this.JdialogFrame, exitMessage);

                                // YES writes to the file named in the prompt and then exits.
                                if (answer == JOptionPane.YES_OPTION) {

                                    int[] newdataAdded = FpuHelper
                                            .getFilledRows(panelSubDet.model);

                                    if (FPU.getFileName(
                                            aPreSelectedFile.getName(),
                                            aPreSelectedFile) == FPU.fileName) {

                                        writeFile(FPU.path + File.separator
                                                + FPU.fileName + ".fpu", "S",
                                                newdataAdded);

                                        getMessage("File saved at : "
                                                + FPU.path
                                                + "\\"
                                                + FPU.fileName
                                                + ".fpu"
                                                + " .\n This file can be opened again "
                                                + " for modifications by using the File Menu --> "
                                                + "Open Option in this File Preparation Utility");
                                        System.exit(0);
                                    } else {

                                        writeFile(aPreSelectedFile
                                                        .getAbsolutePath() + ".fpu", "S",
                                                newdataAdded);
                                        getMessage("File saved at : "
                                                + aPreSelectedFile
                                                .getAbsolutePath()
                                                + ".fpu"
                                                + " .\n This file can be opened again "
                                                + " for modifications by using the File Menu --> "
                                                + "Open Option in this File Preparation Utility");
                                        System.exit(0);

                                    }

                                } else if (answer == JOptionPane.NO_OPTION) {
                                    System.exit(0);
                                }

                            }
                        }

                    }
                    else if (panelSubDet.subDetailsChanged == false) {
                        System.exit(0);
                    } else if (panelSubDet.subDetailsChanged == true) {

                        if (FPU.getFileName(aPreSelectedFile.getName(),
                                aPreSelectedFile) == FPU.fileName) {
                            System.out.println("1");
                            exitMessage = "Do you want to save the changes you made to "
                                    + FPU.fileName + ".fpu?";

                        } else {
                            // When the name has no extension, the prompt asks only whether to
                            // exit; YES still writes the file before exiting.
                            exitMessage = "Do you want to Exit ?";
                        }
                        int answer = JOptionPane.showConfirmDialog(
                                this.JdialogFrame, exitMessage);

                        if (answer == JOptionPane.YES_OPTION) {

                            int[] newdataAdded = FpuHelper
                                    .getFilledRows(panelSubDet.model);

                            if (FPU.getFileName(aPreSelectedFile.getName(),
                                    aPreSelectedFile) == FPU.fileName) {

                                writeFile(FPU.path + File.separator
                                        + FPU.fileName + ".fpu", "S",
                                        newdataAdded);
                                getMessage("File saved at : " + FPU.path
                                        + "\\" + FPU.fileName + ".fpu"
                                        + " .\n This file can be opened again "
                                        + " for modifications by using the File Menu --> "
                                        + "Open Option in this File Preparation Utility");
                                System.exit(0);
                            } else {

                                writeFile(aPreSelectedFile.getAbsolutePath()
                                                + ".fpu", "S",
                                        newdataAdded);
                                getMessage("File saved at : "
                                        + aPreSelectedFile
                                        .getAbsolutePath()
                                        + ".fpu"
                                        + " .\n This file can be opened again "
                                        + " for modifications by using the File Menu --> "
                                        + "Open Option in this File Preparation Utility");
                                System.exit(0);
                            }

                        }
                        else if (answer == JOptionPane.NO_OPTION) {
                            System.exit(0);
                        }

                    }
                }
                catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
            else {
                // Reached when no file has been chosen or written yet; whether rows exist and
                // subDetailsChanged decide between exiting and asking.
                if ((panelSubDet.actualRowsFilled(FpuHelper
                        .getFilledRows(panelSubDet.model)) == 0) &&
                        (panelSubDet.subDetailsChanged == false)) {
                    System.exit(0);
                } else if (FPU.fileSaveAs == false && FPU.fileSaved == false) {

                    if (FPU.fileSaveAs == false || FPU.fileSaved == false) {

                        System.out.println("4.5");
                        System.out.println("panelSubDet.subDetailsChanged"
                                + panelSubDet.subDetailsChanged);
                        if (panelSubDet.subDetailsChanged == false) {
                            System.exit(0);
                        } else {

                            // The prompt names no file, because none has been chosen; the file
                            // name is asked for by Save As.
                            exitMessage = "Do you want to save the changes you made?";
                            int userOption = JOptionPane.showConfirmDialog(
                                    this.JdialogFrame, exitMessage);
                            if (userOption == JOptionPane.YES_OPTION) {
                                // Exits only when Save As returns true, that is when it wrote
                                // the file.
                                if (fileitemsaveas_actionPerformed()) {
                                    System.exit(0);
                                }
                            } else {
                                if (userOption == JOptionPane.NO_OPTION) {
                                    System.exit(0);
                                }
                            }

                        }
                    }
                } else if (panelSubDet.subDetailsChanged == false) {
                    System.exit(0);
                } else {
                    // A file was written earlier through Save or Save As, so the prompt names
                    // selectedFile. With an extension the prompt reads only "Exit", and YES writes
                    // back to path and fileName.
                    if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                        exitMessage = "Exit";
                    } else {
                        System.out.println("4");
                        exitMessage = "Do you want to save the changes you made to "
                                + selectedFile.getName() + ".fpu?";
                    }
                    int answer = JOptionPane.showConfirmDialog(
                            this.JdialogFrame, exitMessage);

                    if (answer == JOptionPane.YES_OPTION) {
                        int[] dataAdd = FpuHelper
                                .getFilledRows(panelSubDet.model);

                        if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                            writeFile(FPU.path + File.separator + FPU.fileName
                                    + ".fpu", "S", dataAdd);
                            getMessage("File saved at : " + FPU.path + "\\"
                                    + FPU.fileName + ".fpu" + " .\nThis file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility");
                            System.exit(0);
                        } else {
                            // selectedFile is passed without .fpu added; writeFile appends it when
                            // missing.
                            writeFile(selectedFile.getAbsolutePath(), "S",
                                    dataAdd);
                            getMessage("File saved at : "
                                    + selectedFile.getAbsolutePath() + ".fpu"
                                    + " .\nThis file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility  ");
                            System.exit(0);
                        }
                    } else if (answer == JOptionPane.NO_OPTION) {
                        System.exit(0);
                    }
                }
            }

        } else if ((FPU.fileCreated == true) && (FPU.isOpened == false)) {

            // A created file that was not opened: exit when no cell is being edited and nothing
            // changed, and otherwise prompt.
            if ((SubPanel.jTableSubDetails.isEditing() == false)
                    && (panelSubDet.subDetailsChanged == false)) {
                System.exit(0);
            } else {
                // Before any save the prompt and target use createdFile; once Save or Save As has
                // run they use selectedFile.
                if (FPU.fileSaveAs == false && FPU.fileSaved == false) {

                    if (FPU.getFileName(createdFile.getName(), createdFile) == FPU.fileName) {
                        System.out.println("5");
                        exitMessage = "Do you want to save the changes you made to "
                                + FPU.fileName + ".fpu?";

                    } else {
                        System.out.println("6");
                        exitMessage = "Do you want to save the changes you made to "
                                + createdFile.getName() + ".fpu?";
                    }

                    int answer = JOptionPane.showConfirmDialog(
                            this.JdialogFrame, exitMessage);

                    if (answer == JOptionPane.YES_OPTION) {

                        int[] newdataAdded = FpuHelper
                                .getFilledRows(panelSubDet.model);

                        if (FPU.getFileName(createdFile.getName(), createdFile) == FPU.fileName) {
                            writeFile(FPU.path + File.separator + FPU.fileName
                                    + ".fpu", "S", newdataAdded);
                            getMessage("File saved at : " + FPU.path + "\\"
                                    + FPU.fileName + ".fpu" + " .\n This file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility");

                        } else {
                            writeFile(createdFile.getAbsolutePath() + ".fpu", "S",
                                    newdataAdded);
                            getMessage("File saved at : "
                                    + createdFile.getAbsolutePath() + ".fpu"
                                    + " .\n This file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility");
                        }
                        System.exit(0);
                    } else if (answer == JOptionPane.NO_OPTION) {
                        System.exit(0);
                    }
                } else if ((FPU.fileSaveAs == true) || (FPU.fileSaved == true)) {

                    // Unchanged data exits here before the prompt below is shown.
                    if (panelSubDet.subDetailsChanged == false) {
                        System.exit(0);
                    } else {
                        if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                            System.out.println("7");
                            exitMessage = "Do you want to save the changes you made to "
                                    + FPU.fileName + ".fpu?";

                        } else {
                            System.out.println("8");
                            exitMessage = "Do you want to save the changes you made to "
                                    + selectedFile.getName() + ".fpu?";
                        }
                    }
                    int answer = JOptionPane.showConfirmDialog(
                            this.JdialogFrame, exitMessage);

                    if (answer == JOptionPane.YES_OPTION) {

                        int[] newdataAdded = FpuHelper.getFilledRows(panelSubDet.model);

                        if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                            writeFile(FPU.path + File.separator + FPU.fileName
                                    + ".fpu", "S", newdataAdded);
                            getMessage("File saved at : " + FPU.path + "\\"
                                    + FPU.fileName + ".fpu" + " .\n This file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility");

                        } else {
                            writeFile(selectedFile.getAbsolutePath() + ".fpu", "S",
                                    newdataAdded);
                            getMessage("File saved at : "
                                    + selectedFile.getAbsolutePath() + ".fpu"
                                    + " .\n This file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility");
                        }
                        System.exit(0);
                    } else if (answer == JOptionPane.NO_OPTION) {
                        System.exit(0);
                    }
                }
            }
        } else if (FPU.isOpened == true && FPU.fileCreated == true) {
            // Both opened and created: the prompt is always shown, naming selectedFile, and YES
            // writes back to it.
            if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                System.out.println("9");
                exitMessage = "Do you want to save the changes you made to "
                        + FPU.fileName + ".fpu?";

            } else {
                System.out.println("10");
                exitMessage = "Do you want to save the changes you made to "
                        + selectedFile.getName() + ".fpu?";
            }

            int answer = JOptionPane.showConfirmDialog(this.JdialogFrame,
                    exitMessage);


            if (answer == JOptionPane.YES_OPTION) {
                int[] newdataAdded = FpuHelper
                        .getFilledRows(panelSubDet.model);

                if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                    writeFile(FPU.path + File.separator + FPU.fileName + ".fpu", "S",
                            newdataAdded);
                    getMessage("File saved at : " + FPU.path + "\\"
                            + FPU.fileName + ".fpu"
                            + " .\n This file can be opened again "
                            + " for modifications by using the File Menu --> "
                            + "Open Option in this File Preparation Utility");

                } else {
                    writeFile(selectedFile.getAbsolutePath() + ".fpu", "S",
                            newdataAdded);
                    getMessage("File saved at : "
                            + selectedFile.getAbsolutePath()
                            + ".fpu"
                            + " .\n This file can be opened again "
                            + " for modifications by using the File Menu --> "
                            + "Open Option in this File Preparation Utility");

                }
                System.exit(0);

            } else if (answer == JOptionPane.NO_OPTION) {
                System.exit(0);
            }
        } else if (FPU.isOpened == true) {

            try {

                // An opened file with unchanged data exits at once.
                if (panelSubDet.subDetailsChanged == false) {
                    System.exit(0);
                }


                // Before any Save or Save As, the prompt names the opened selectedFile; after one,
                // the branch further down asks the same question.
                if (FPU.fileSaveAs == false && FPU.fileSaved == false) {
                    if (FPU.fileSaveAs == false || FPU.fileSaved == false) {
                        if (panelSubDet.subDetailsChanged == false) {
                            System.exit(0);
                        } else
                        {

                            if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                                System.out.println("13");
                                exitMessage = "Do you want to save the changes you made to "
                                        + FPU.fileName + ".fpu?";

                            } else {
                                System.out.println("14");
                                exitMessage = "Do you want to save the changes you made to "
                                        + selectedFile.getName() + ".fpu?";
                            }
                            int answer = JOptionPane.showConfirmDialog(
                                    this.JdialogFrame, exitMessage);


                            if (answer == JOptionPane.YES_OPTION) {
                                int[] newdataAdded = FpuHelper
                                        .getFilledRows(panelSubDet.model);

                                if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                                    writeFile(FPU.path + File.separator
                                            + FPU.fileName + ".fpu", "S", newdataAdded);
                                    getMessage("File saved at : "
                                            + FPU.path
                                            + "\\"
                                            + FPU.fileName
                                            + ".fpu"
                                            + " .\n This file can be opened again "
                                            + " for modifications by using the File Menu --> "
                                            + "Open Option in this File Preparation Utility");
                                    System.exit(0);

                                } else {
                                    writeFile(
                                            selectedFile.getAbsolutePath()
                                                    + ".fpu", "S",
                                            newdataAdded);
                                    getMessage("File saved at : "
                                            + selectedFile.getAbsolutePath()
                                            + ".fpu"
                                            + " .\n This file can be opened again "
                                            + " for modifications by using the File Menu --> "
                                            + "Open Option in this File Preparation Utility");
                                    System.exit(0);

                                }

                            } else if (answer == JOptionPane.NO_OPTION) {
                                System.exit(0);
                            }

                        }

                    }
                }
                else if (panelSubDet.subDetailsChanged == false) {
                    System.exit(0);
                } else if (panelSubDet.subDetailsChanged == true) {
                    // With an extension the prompt names fileName, otherwise the file's own name;
                    // both lead to the same write on YES.
                    if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                        System.out.println("11");
                        exitMessage = "Do you want to save the changes you made to "
                                + FPU.fileName + ".fpu?";

                    } else {
                        System.out.println("12");
                        exitMessage = "Do you want to save the changes you made to "
                                + selectedFile.getName() + ".fpu?";
                    }
                    int answer = JOptionPane.showConfirmDialog(
                            this.JdialogFrame, exitMessage);


                    if (answer == JOptionPane.YES_OPTION) {
                        int[] newdataAdded = FpuHelper
                                .getFilledRows(panelSubDet.model);

                        if (FPU.getFileName(selectedFile.getName(), selectedFile) == FPU.fileName) {
                            writeFile(FPU.path + File.separator
                                    + FPU.fileName + ".fpu", "S", newdataAdded);
                            getMessage("File saved at : "
                                    + FPU.path
                                    + "\\"
                                    + FPU.fileName
                                    + ".fpu"
                                    + " .\n This file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility");
                            System.exit(0);

                        } else {
                            writeFile(selectedFile.getAbsolutePath()
                                    + ".fpu", "S", newdataAdded);
                            getMessage("File saved at : "
                                    + selectedFile.getAbsolutePath()
                                    + ".fpu"
                                    + " .\n This file can be opened again "
                                    + " for modifications by using the File Menu --> "
                                    + "Open Option in this File Preparation Utility");
                            System.exit(0);
                        }
                    } else if (answer == JOptionPane.NO_OPTION) {
                        System.exit(0);
                    }
                }

            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }
    }


    /**
     * Reopens the given chooser and applies the same checks as getSavedIntermediateFile. Each
     * rejected .fpu pick shows a message and calls this method again, so the dialog returns until
     * a file passes or the user cancels. A non-.fpu pick is returned unchecked, and any other
     * dialog result keeps the chooser's selected file.
     */
    private File setSelectedFile(JFileChooser theFileChooser) {
        int aResult = theFileChooser.showOpenDialog(import_fileFrame);
        File aFile = theFileChooser.getSelectedFile();
        switch (aResult) {
            case JFileChooser.CANCEL_OPTION:
                aFile = null;
                break;



            case JFileChooser.APPROVE_OPTION:
                // A name without a dot makes substring throw to the caller.
                String fileExtsn = aFile.getName().substring(aFile.getName().lastIndexOf("."), aFile.getName().length());
                String AbsoluteFilePath = aFile.getAbsolutePath();

                if (fileExtsn.equals(".fpu")) {
                    // A missing file ends the loop with null instead of reopening the chooser.
                    if (!aFile.getAbsoluteFile().exists()) {
                        getMessage("File does not exist");
                        aFile = null;
                    } else if (aFile.getName().length() > 12) {
                        // The same 12-character limit as in getSavedIntermediateFile; the chooser
                        // opens again.
                        getMessage("File name is greater than 8 characters");
                        aFile = setSelectedFile(theFileChooser);
                    } else if (FpuUtil.validateHashFromOpenFile(AbsoluteFilePath) && checkFileName(aFile.getName()))
                    {

                        aFile = theFileChooser.getSelectedFile();
                        // An accepted file is also recorded as aPreSelectedFile.
                        aPreSelectedFile = aFile;
                    } else {
                        if (!FpuUtil.validateHashFromOpenFile(AbsoluteFilePath))
                            getMessage(AbsoluteFilePath +
                                    " : File will not get opened as the data in the file has been " +
                                    "changed from last saved file.");
                        else
                            getMessage("Invalid File Name.\n"
                                    + "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
                        aFile = setSelectedFile(theFileChooser);
                    }

                }
                break;


            case JFileChooser.ERROR_OPTION:
                aFile = null;
                break;
            // Any other dialog result returns whatever file the chooser holds as selected.
            default:
                break;
        }

        return aFile;
    }


    public void processOpenFile() {

    }

}

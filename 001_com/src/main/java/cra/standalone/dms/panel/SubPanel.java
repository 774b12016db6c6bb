/*
 * Holds the Swing table where document rows are entered, twelve columns per row, and gives it cut,
 * copy, paste, delete, Excel-text paste, scrolling to error cells and per-field format checks. The
 * no-argument constructor builds the table and its model, and initializeComponent must run next to
 * add the columns, editors, popup menu, listeners and first blank rows. copyOrCut snapshots the
 * selected rows into selectedData and records the selection shape; paste and deleteCell then read
 * that snapshot. pasteXL passes clipboard text through returnEachXL_RowPos, returnXLRows,
 * getTABSpaceArr and returnXLStr, which mark blank lines and pad empty cells, before splitting it
 * and checking each cell. The table sits in a static field, so every instance works on whichever
 * table was assigned last.
 */
package cra.standalone.dms.panel;

import com.jalbenix.common.util.encrypt.Mod7Algorithm;
import com.jalbenix.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.dms.FPU;
import cra.standalone.dms.celleditor.SubCellPasteValidations;
import cra.standalone.dms.celleditor.SubTableCellEditorAckNo;
import cra.standalone.dms.celleditor.SubTableCellEditorDocRefNo;
import cra.standalone.dms.celleditor.SubTableCellEditorDtOfRcpt;
import cra.standalone.dms.celleditor.SubTableCellEditorPRAN;
import cra.standalone.dms.celleditor.SubTableCellEditorRcptNo;
import cra.standalone.dms.celleditor.SubTableCellEditorRemarks;
import cra.standalone.dms.celleditor.SubTableCellEditorScannedFileName;
import cra.standalone.dms.celleditor.SubTableCellRenderer;
import com.jalbenix.dms.celleditor.SubTableModel;
import cra.standalone.dms.listener.SubPopUpItemListner;
import cra.standalone.dms.listener.SubPopUpListner;
import cra.standalone.dms.util.FPUConstants;
import cra.standalone.dms.util.FindReplace;
import com.jalbenix.dms.util.FpuUtil;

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

public class SubPanel extends JScrollPane
{

    /**
     * Only the no-argument constructor creates this model; initializeComponent reads it back from
     * the table, and every row, clearing and paste operation goes through it.
     */
    public SubTableModel model;
    /**
     * Static, so it is shared by every SubPanel: the no-argument constructor and the Component
     * constructor each replace the table that all instances, and all static callers, then use.
     */
    public static JTable jTableSubDetails=null;
    /**
     * viewport, rect and pt are captured once by initializeComponent and reused by
     * scrollToVisible; before that call they are null.
     */
    public JViewport viewport;
    public Rectangle rect;
    public Rectangle rect1;
    public Point pt;
    public JPopupMenu menu;
    /**
     * The five popup items share one SubPopUpItemListner, attached at the end of
     * initializeComponent.
     */
    public JMenuItem cutItem=new JMenuItem("Cut");
    public JMenuItem copyItem=new JMenuItem("Copy");
    public JMenuItem pasteItem=new JMenuItem("Paste");
    public JMenuItem pasteFromExcelItem=new JMenuItem("Paste from Excel");
    public JMenuItem deleteItem=new JMenuItem("Delete");
    Font font;
    Font TblHdrFont = new Font("ARIAL", Font.BOLD, 12);
    Font TblCellFont = new Font("ARIAL", Font.PLAIN, 12);
    /**
     * Set by initializeComponent; pointToCell uses it for the tabbed pane and pasteXL for the
     * owner of its confirm dialog.
     */
    FPU fpu=null;
    /**
     * Recounted by findDDOs as the number of rows whose column 1 holds a real choice.
     */
    public int susc_number=0;

    /**
     * Anchor cell of the last pasteXL, read from the current table selection.
     */
    public int selRow,selCol;
    /**
     * Set by copyOrCut when column 0 is in the selection; paste then copies whole rows instead of
     * single cells.
     */
    public boolean isRowSelected=false;
    /**
     * True between a cut and the paste that uses it; paste clears the source cells only while it
     * is set.
     */
    public boolean isCutSelected=false;
    /**
     * Selection shape at the time of copyOrCut; paste compares the current selection with these
     * counts.
     */
    public int []selectedRows;
    public int []selectedCols;
    public int selectedRowCount,selectedColCount;
    /**
     * Empty array used as selectedCols in whole-row mode, so selectedCols is not null there.
     */
    public int[] NULL_INT_ARRAY=new int[0];
    /**
     * Cloned row Vectors from the last copyOrCut, one per selected row, in selection order;
     * deleteCell empties it when done.
     */
    public Vector selectedData=new Vector();
    public Vector row;
    public Vector data;
    public boolean rowIsSelected=false;
    /**
     * Cell saved by saveFocus and restored by setFocus; -1 means nothing has been saved.
     */
    int selColFocus=-1;
    int selRowFocus=-1;
    //For Paste from Excel- START
    public int totalLineCnt=0,adjacentTabCount=0;
    /**
     * Index of the next tab for returnXLStr, carried into its nested calls and set back to 0
     * before each call returns.
     */
    int recursiveCount=0;
    /**
     * Tab count found by the last getTABSpaceArr, 1 for a row with no tab.
     */
    public int totalCnt = 0;
    public boolean deleteFlag=false;
    //For Paste from Excel- END
    public FindReplace fpuFindReplace = null;
    /**
     * Current and previous error cells kept by setErrorAt, setNoErrorAt and scrollToVisible; -1
     * marks no error.
     */
    public int errRow = -1;
    public int errCol = -1;
    public int prevErrRow = -1;
    public int prevErrCol = -1;
    public int DDOCount = 0;
    /**
     * Filled by findDDOs: the key is a column-1 value, the value is the text amount1^amount2^count
     * for the rows with that value.
     */
    public HashMap MapDDOAmt = new HashMap();

    // Total amount is kept in two parts: Ctl1 and Ctl2
    public BigDecimal TotCtlAmt1 = new BigDecimal("0.00");
    public BigDecimal TotCtlAmt2 = new BigDecimal("0.00");

    public boolean subDetailsChanged=false;

	public StringSelection st ;
	public Clipboard system ;
	/**
	 * Set by copyOrCut: true when the selection held no rows, false once any row was copied.
	 */
	public boolean cut ;

    /**
     * Builds only the scroll pane; the table, model and viewport fields are left as they were.
     */
    public SubPanel(Component component,int vsbPolicy, int hsbPolicy){

        super(component,vsbPolicy,hsbPolicy);
    }

    /**
     * The component must be a JTable, since it is cast and stored as the shared table; model is
     * not set here.
     */
    public SubPanel(Component component){

        super(component);
    jTableSubDetails=(JTable)component;

    }

    public SubPanel(int vsbPolicy, int hsbPolicy){

        super(vsbPolicy,hsbPolicy);
    }

    /**
     * Creates the model and the shared table, whose cells take their tooltip from cellTooltip by
     * view column; initializeComponent must be called afterwards to set up columns and rows.
     */
    public SubPanel() {
        model = new SubTableModel();
        jTableSubDetails = new JTable(model){

        public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex)
        {
            // The renderer is prepared as usual and only the tooltip is added; header reordering
            // is turned off in initializeComponent, so the view column equals the model column.
            Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);

            if (c instanceof JComponent) {
                JComponent jc = (JComponent) c;

                jc.setToolTipText(cellTooltip(vColIndex));
            }
            return c;
        }
            };
        }

        /**
         * Lays the table out in this pane and configures it. Order matters: the table is put in
         * the viewport before the viewport is read back, the twelve columns exist before they are
         * sized and given editors, and the blank rows come after that because they write into
         * columns 1, 7, 8 and 9. Listeners are attached last.
         */
        public void initializeComponent(FPU newFpu)
        {
            fpu = newFpu;

            Color clr_light = new Color(255, 127, 255);
            Color clr_thick = new Color(127, 63, 127);

            menu=new JPopupMenu();
            // Preferred visible area of 500 by 70 pixels; rows are 20 pixels high.
            jTableSubDetails.setPreferredScrollableViewportSize(new Dimension(500, 70));
            jTableSubDetails.setGridColor(clr_light);
            jTableSubDetails.setRowHeight(20);
            this.setViewportView(jTableSubDetails);

            jTableSubDetails.getTableHeader().setReorderingAllowed(false);
            jTableSubDetails.getTableHeader().setFont(TblHdrFont);
            jTableSubDetails.getTableHeader().setForeground(clr_thick);
            jTableSubDetails.setFont(TblCellFont);
            jTableSubDetails.setRowSelectionAllowed(true);
            jTableSubDetails.setColumnSelectionAllowed(true);
            jTableSubDetails.setCellSelectionEnabled(true);
            // The table's parent is this pane's viewport only after setViewportView above.
            viewport = (JViewport) jTableSubDetails.getParent();

            // Bounds and view position are taken once here; scrollToVisible later offsets its
            // target by this pt.
            rect = this.getViewportBorderBounds();
            pt = viewport.getViewPosition();

            jTableSubDetails.setOpaque(true);
            jTableSubDetails.setRowHeight(20);
            model = (SubTableModel) jTableSubDetails.getModel();

            // Columns 0 to 11 are referred to by number across the class: 0 holds the serial
            // number, 1, 7, 8 and 9 are combo columns whose empty value is "--Select--", and 2
            // holds the ID that paste trims and pasteXL upper-cases.
            model.addColumn("Sr. No(1)");
            model.addColumn("Type of Document(2)");
            model.addColumn("Entity ID/Reg. No./PRAN ID(3)");
            model.addColumn("Date of receipt of document(4)(dd/MM/yyyy)");
            model.addColumn("Acknowledgement number/Token Number(5)");
            model.addColumn("Remarks(6)");
            model.addColumn("Scanned file name (7)");
            model.addColumn("Document for Address Proof Attached (8)");
            model.addColumn("Document for Identity proof Attached (9)");
            model.addColumn("Document for DOB proof Attached (10)");
            model.addColumn("Receipt No.(11)");
            model.addColumn("Document Reference No.(12)");

            // Pack the columns
            packColumn(jTableSubDetails, 0, 15);
            packColumn(jTableSubDetails, 1, 60);
            packColumn(jTableSubDetails, 2, 75);
            packColumn(jTableSubDetails, 3, 120);
            packColumn(jTableSubDetails, 4, 120);
            packColumn(jTableSubDetails, 5, 75);
            packColumn(jTableSubDetails, 6, 75);
            packColumn(jTableSubDetails, 7, 120);
            packColumn(jTableSubDetails, 8, 120);
            packColumn(jTableSubDetails, 9, 120);
            packColumn(jTableSubDetails, 10, 120);
            packColumn(jTableSubDetails, 11, 120);

            // Menu order is Cut, Copy, Paste, Delete, Paste from Excel.
            menu.add(cutItem);
            menu.add(copyItem);
            menu.add(pasteItem);

            menu.add(deleteItem);
            
            menu.add(pasteFromExcelItem);

           // With auto-resize off the preferred widths set above are kept and the table can grow
           // wider than the viewport, which then scrolls sideways.
           jTableSubDetails.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

            // Every column uses SubTableCellRenderer; columns 1, 7, 8 and 9 edit through combo
            // boxes over lists from FPUConstants, the rest through their own editor classes.
            TableColumn srlNo=jTableSubDetails.getColumnModel().getColumn( 0);
            srlNo.setCellRenderer( new SubTableCellRenderer());

            TableColumn TypeOfDoc = jTableSubDetails.getColumnModel().getColumn(1);
            TypeOfDoc.setCellRenderer( new SubTableCellRenderer());
			TypeOfDoc.setCellEditor(new MyComboBoxEditor(FPUConstants.strTypeOfDoc));

            TableColumn colPRAN = jTableSubDetails.getColumnModel().getColumn( 2);
            colPRAN.setCellEditor(new SubTableCellEditorPRAN());
			colPRAN.setCellRenderer( new SubTableCellRenderer());

            TableColumn dtOfRcpt = jTableSubDetails.getColumnModel().getColumn(3);
            dtOfRcpt.setCellEditor(new SubTableCellEditorDtOfRcpt());
            dtOfRcpt.setCellRenderer( new SubTableCellRenderer());

            TableColumn colAckTkn = jTableSubDetails.getColumnModel().getColumn(4);
            colAckTkn.setCellEditor(new SubTableCellEditorAckNo());
            colAckTkn.setCellRenderer( new SubTableCellRenderer());

            TableColumn colRemarks = jTableSubDetails.getColumnModel().getColumn(5);
             colRemarks.setCellEditor(new SubTableCellEditorRemarks());
             colRemarks.setCellRenderer( new SubTableCellRenderer());
            TableColumn scannedFileName = jTableSubDetails.getColumnModel().getColumn(6);
             scannedFileName.setCellEditor(new SubTableCellEditorScannedFileName());
             scannedFileName.setCellRenderer( new SubTableCellRenderer());

             TableColumn documentforAddressProof= jTableSubDetails.getColumnModel().getColumn( 7);
             documentforAddressProof.setCellRenderer( new SubTableCellRenderer());
             documentforAddressProof.setCellEditor(new MyComboBoxEditor(FPUConstants.docAddProof));

             TableColumn documentforIdentityproof= jTableSubDetails.getColumnModel().getColumn( 8);
             documentforIdentityproof.setCellRenderer( new SubTableCellRenderer());
             documentforIdentityproof.setCellEditor(new MyComboBoxEditor(FPUConstants.docIdentityProof));

             TableColumn documentforDOBproof= jTableSubDetails.getColumnModel().getColumn( 9);
             documentforDOBproof.setCellRenderer( new SubTableCellRenderer());
             documentforDOBproof.setCellEditor(new MyComboBoxEditor(FPUConstants.docDobProof));

             TableColumn Rcptno= jTableSubDetails.getColumnModel().getColumn( 10);
             Rcptno.setCellEditor(new SubTableCellEditorRcptNo());
             Rcptno.setCellRenderer( new SubTableCellRenderer());
             
             TableColumn DocRefNo= jTableSubDetails.getColumnModel().getColumn(11);
             DocRefNo.setCellEditor(new SubTableCellEditorDocRefNo());
             DocRefNo.setCellRenderer( new SubTableCellRenderer());

            // Starts the table with DEFAULT_ROWS_COUNT rows; addBlankRows refuses counts that
            // would take the table past 500 rows.
            addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);

            // Mouse events on the table reach SubPopUpListner, and all five menu items report to
            // one SubPopUpItemListner; both are given this panel.
            jTableSubDetails.addMouseListener(new SubPopUpListner(this));
            SubPopUpItemListner SubPopItemListner=new SubPopUpItemListner(this);

            cutItem.addActionListener(SubPopItemListner);
            copyItem.addActionListener(SubPopItemListner);

            pasteItem.addActionListener(SubPopItemListner);
            pasteFromExcelItem.addActionListener(SubPopItemListner);

            deleteItem.addActionListener(SubPopItemListner);

        }
		/**
		 * Looks up the tooltip for a view column in CELL_TOOLTIP_TEXT; indexes above the array
		 * length give null.
		 */
		public String cellTooltip( int ColVal){
			if(ColVal > FPUConstants.CELL_TOOLTIP_TEXT.length){
				return null;
			}
			return FPUConstants.CELL_TOOLTIP_TEXT[ColVal];
		}
    /**
     * Sets a column's preferred width to the widest of its header and its current cells, plus the
     * margin on each side. The header component's preferred size is fixed at 20 by 20 first, so
     * the header counts as 20 pixels.
     */
    public void packColumn( JTable table, int vColIndex, int margin ) {
        DefaultTableColumnModel colModel = (DefaultTableColumnModel)table.getColumnModel();
        TableColumn col = colModel.getColumn(vColIndex);
        int width = 0;

        // Get width of column header
        TableCellRenderer renderer = col.getHeaderRenderer();
        if (renderer == null) {
            renderer = table.getTableHeader().getDefaultRenderer();
        }
        Component comp = renderer.getTableCellRendererComponent(
            table, col.getHeaderValue(), false, false, 0, 0);
        // The cast relies on the header renderer component being a JLabel.
        JLabel jlab = (JLabel)comp;
        jlab.setPreferredSize(new Dimension(20,20));
        width = comp.getPreferredSize().width;

        //	 Get maximum width of column data
        for (int r=0; r<table.getRowCount(); r++) {
            renderer = table.getCellRenderer(r, vColIndex);
            comp = renderer.getTableCellRendererComponent(
                table, table.getValueAt(r, vColIndex), false, false, r, vColIndex);
            width = Math.max(width, comp.getPreferredSize().width);
        }

        // Add margin
        width += 2*margin;

        col.setPreferredWidth(width);
    }

    /**
     * Cell editor over a JComboBox built from the given items; the cell receives the chosen item.
     */
    public class MyComboBoxEditor extends DefaultCellEditor
    {
        public MyComboBoxEditor(String[] items)
        {
            super(new JComboBox(items));

        }
    }


    /**
     * Appends rowCount rows and renumbers the whole serial column. The limit is checked before
     * anything is added, so a refused call adds nothing: with 490 rows, asking for 20 gives 510 >
     * 500, shows a message and returns false, while 480 + 20 = 500 is allowed.
     */
    public boolean addBlankRows(int rowCount)
    {
        System.out.println("HEREEEEEEEEEEEEEEEE"+model.getRowCount());
        if((rowCount + model.getRowCount())>500)
        {
        	FPU.getMessage("More than 500 rows is not permitted");
        	return false;
        }
        for(int i=0; i<rowCount; i++)
        {
            // Each row goes at the current end, and its combo columns start at "--Select--", the
            // same value paste and delete reset them to.
            int getRowCnt = model.getRowCount(); // first time first row added will be 0
            System.out.println("GETROWCOUNTTT"+getRowCnt);
            model.insertRow(getRowCnt,new Object[]{""});
            model.setValueAt("--Select--",getRowCnt,1);
            model.setValueAt("--Select--",getRowCnt,7);
			model.setValueAt("--Select--",getRowCnt,8);
			model.setValueAt("--Select--",getRowCnt,9);
        }
        // Renumber the serial number column
        for(int i=0; i<model.getRowCount(); i++)
        {
            String rowNo = String.valueOf(i+1); // first time first row added will be 1
            model.setValueAt(rowNo,i,0);
        }
        System.out.println("totsl row count"+model.getRowCount());
        return true;

    }

    /**
     * Counts entries that are not -1; {0, 1, -1, 3} gives 3.
     */
    public int actualRowsFilled(int []filledrowNo)
    {

        int actualRowsAdded=0;
        for(int i=0;i<filledrowNo.length;i++)
            if(filledrowNo[i]!=-1)
                actualRowsAdded++;
        return actualRowsAdded;
    }



    /**
     * Index of the first selected row, -1 when none is selected; 0 only if the call throws.
     */
    public int returnRow()
    {
        int selectRow=0;
        try
        {
            selectRow = jTableSubDetails.getSelectedRow();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return selectRow;
    }

    /**
     * First selected column, -1 when none is selected; 0 only if the call throws.
     */
    public int returnColumn()
    {
        int selectCol=0;
        try
        {
            selectCol = jTableSubDetails.getSelectedColumn();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return selectCol;
    }

    /**
     * Snapshots the current selection for a later paste or delete. Column 0 in the selection means
     * whole rows with no column list; otherwise the selected columns are recorded. Each selected
     * row is cloned, so clearing or overwriting the source during a paste does not change what
     * gets pasted.
     */
    public void copyOrCut(boolean cutFlag)
    {
        isCutSelected=cutFlag;
        selectedRows=jTableSubDetails.getSelectedRows();
        selectedRowCount=jTableSubDetails.getSelectedRowCount();

        if(jTableSubDetails.isColumnSelected(0))
        {
            isRowSelected=true;
            selectedCols=NULL_INT_ARRAY;
            selectedColCount=0;
        }
        else
        {
            isRowSelected=false;
            selectedCols=jTableSubDetails.getSelectedColumns();
            selectedColCount=jTableSubDetails.getSelectedColumnCount();
        }

        // The previous snapshot is dropped even when nothing is selected now.
        selectedData.clear();
        data=model.getDataVector();
		cut = true ;
		for(int i=0;i<selectedRows.length;i++)
        {
            row=(Vector)data.elementAt(selectedRows[i]);
            // The clone matters because a cut paste in cell mode clears the source cells before
            // writing; the clone still holds the old values.
            row=(Vector)row.clone();
            selectedData.addElement(row);
            System.out.println("Row selected is: "+row);
			cut = false ;
		}


    }
    /**
     * Writes the last copyOrCut snapshot at the selected cell, so copyOrCut must run first. The
     * selection must have the copied shape or be a single cell, and the target must have room:
     * with 3 copied rows, 10 table rows and row 8 selected, 3 > 10 - 8 = 2 and the paste is
     * refused.
     */
    public void paste()
    {
		FpuUtil.setClipboard(null) ;
		data=model.getDataVector();

        // && binds tighter than ||, so this reads as same shape as the copy, or one row and one
        // column.
        if(jTableSubDetails.getSelectedRowCount()==selectedRowCount && jTableSubDetails.getSelectedColumnCount()==selectedColCount ||
                jTableSubDetails.getSelectedRowCount()==1 && jTableSubDetails.getSelectedColumnCount()==1 )
        {
            if(selectedRowCount>model.getRowCount()-jTableSubDetails.getSelectedRow())
            {
            FPU.getMessage("Not enough number of rows to paste... ");
			return ;
            }
            if(selectedColCount>model.getColumnCount()-jTableSubDetails.getSelectedColumn())
            {
            FPU.getMessage("Not enough number of Columns to paste... ");
			return ;
            }
            // Whole-row mode: columns 1 onward of each copied row go into consecutive rows from
            // the selected one; column 0 keeps the target's serial number.
            if(isRowSelected)
            {
                int sRow=jTableSubDetails.getSelectedRow();
                System.out.println("selected rows"+sRow);
                Vector fromRow=null;
                Vector toRow=null;
                for(int i=0;i<selectedData.size();i++)
                {
                    fromRow=(Vector)selectedData.elementAt(i);
                    toRow=(Vector)data.elementAt(sRow+i);
                    for(int j=1;j<fromRow.size();j++)
                    {
                            toRow.set(j,fromRow.get(j));
                    }
                    model.fireTableRowsUpdated(sRow+i,sRow+i);
                }
                // In whole-row mode the source rows are cleared after the paste, with the combo
                // columns reset to "--Select--"; source rows just pasted over are kept.
                if(isCutSelected)
                {
                    // Example: rows 2 and 3 cut and pasted at row 3 write rows 3 and 4, so only
                    // row 2 is cleared here. fromRow is the last copied row, used only for its
                    // column count.
                    for(int i=0;i<selectedRows.length;i++)
                    {
                        if(selectedRows[i]>=sRow&&selectedRows[i]<sRow+selectedData.size())
                            continue;
                        row=(Vector)data.elementAt(selectedRows[i]);
                        for(int k=1;k<fromRow.size();k++)
                        {
                            if((k==1)||(k==7)||(k==8)||(k==9))
                                row.set(k,"--Select--");
                             else
                                row.set(k,"");
                        }
                        model.fireTableRowsUpdated(selectedRows[i],selectedRows[i]);
                    }

                }
            }
            else
            {
                // Cell mode: the j-th copied column lands at sCol + j, so copied columns {4, 5}
                // pasted at column 3 fill columns 3 and 4.
                int sRow=jTableSubDetails.getSelectedRow();
                System.out.println("selected rows"+sRow);
                Vector fromRow=null;
                Vector toRow=null;
                int sCol=jTableSubDetails.getSelectedColumn();
                System.out.println("selected cols"+sCol);
                // Column 0 holds the serial number and never takes pasted cells.
                if(sCol==0)
                {
                FPU.getMessage("You cannot paste here.. ");
				return ;
                }
                // A cut clears its source cells first, so where source and target overlap the
                // pasted values win; the cloned snapshot still holds the old values.
                if(isCutSelected)
                {
                    System.out.println("selectedRows.length"+selectedRows.length);
                    for(int i=0;i<selectedRows.length;i++)
                    {
                        row=(Vector)data.elementAt(selectedRows[i]);
                        for(int j=0;j<selectedCols.length;j++)
                        {
                            if((selectedCols[j]==1)||(selectedCols[j]==7)||(selectedCols[j]==8)||(selectedCols[j]==9))
                                row.set(selectedCols[j],"--Select--");
                             else
                                row.set(selectedCols[j],"");
                        }
                        model.fireTableRowsUpdated(selectedRows[i],selectedRows[i]);
                   }
                }


                for(int i=0;i<selectedData.size();i++)
                {
                    fromRow=(Vector)selectedData.elementAt(i);
                    toRow=(Vector)data.elementAt(sRow+i);
                    for(int j=0;j<selectedCols.length;j++)
                    {
                        if(selectedCols[j]>0)
                        {
                            // Validate_Field gets the value and its target cell; a value it
                            // rejects leaves the target at its empty value, "--Select--" for combo
                            // columns and "" for the rest.
                            if(SubCellPasteValidations.Validate_Field(fromRow.get(selectedCols[j]),sRow + i,sCol+j))
                            
                                {

                                System.out.println("The column is"+sCol);
                                System.out.println("The value of J is"+j);
                                System.out.println(fromRow.get(selectedCols[j]).toString());
                                // Values landing in column 2 are trimmed.
                                if(sCol+j==2)
                                toRow.set(sCol+j,fromRow.get(selectedCols[j]).toString().trim());
                                else
                                
                                toRow.set(sCol+j,fromRow.get(selectedCols[j]));
                            }
                            else
                            {
                                if((sCol + j==1)||(sCol + j==7)||(sCol + j==8)||(sCol + j==9))
                                    toRow.set(sCol+j,"--Select--");
                                else
                                    toRow.set(sCol+j,"");
                            }
                        }
                    }
                    model.fireTableRowsUpdated(sRow+i,sRow+i);
                }
            }
            // Cleared after any paste in this branch, so pasting the same snapshot again copies it
            // but no longer clears the source.
            isCutSelected=false;
        }
        else
        FPU.getMessage("Selection Area is not same as cut/copy area...");

    }

    /**
     * Pastes tab-separated clipboard text starting at the selected cell. Blank lines become rows
     * of empty cells, "fpu" tokens become empty, and more than 11 columns are refused. Every cell
     * goes through Validate_Field; cells already written stay written when the paste stops early.
     */
    public void pasteXL()
    {
		// Clipboard text from FpuUtil; a null value makes the check below throw
		// NullPointerException, which the handler at the end turns into the "No data found"
		// message.
		String excelStr = FpuUtil.getClipboard() ;
        System.out.println("Excel String is: "+excelStr);

        Vector[] cell_Vector = null;
        StringTokenizer getRow=null, getElements=null;
        int  rowCnt=0, colCnt=0, totalRowCount=0, totalCol_count=0,j=0,k=0;
        int []columnCnt_perRow=null;

		Vector rowsFrmXL = null;

        //For Paste From Excel- START
		int []Line_Pos=null;
		String newXLStr="";
		try
		{
			if(!excelStr.equals(null)&&!excelStr.trim().equals(""))
			{
				System.out.println("totalLineCnt: "+totalLineCnt);
				// Normalizes the text first: newline positions are found, blank lines become
				// "grpuline" and rows ending in an empty cell get an extra tab. Example:
				// "a\n\nb\n" becomes "a\ngrpuline\nb".
				Line_Pos=returnEachXL_RowPos(excelStr);
				newXLStr=returnXLRows(Line_Pos,excelStr);

				getRow=new StringTokenizer(newXLStr,"\n");
				//Count total no of rows
				totalRowCount=getRow.countTokens();
				System.out.println("totalRowCount: "+totalRowCount);
				rowsFrmXL = new Vector(totalRowCount);

				// One Vector of cells and one cell count per row, indexed in the order the rows
				// appear.
				cell_Vector=new Vector[totalRowCount];
				for(int i=0;i < cell_Vector.length;i++)
				{
					cell_Vector[i]=new Vector();
				}
				columnCnt_perRow = new int[totalRowCount];

				while(getRow.hasMoreTokens())
				{
					String str = getRow.nextToken();
					System.out.println("str: "+str);
					// StringTokenizer skips empty tokens, so a space is put before each tab that
					// starts the row or follows another tab, to keep the empty cell in its column:
					// "a\t\t\tb" becomes "a\t \t \tb".
					rowsFrmXL.addElement (str.replaceAll("(?<=^|\t)(?=\t)"," "));
				}
				System.out.println("First rowsFrmXL.size(): "+rowsFrmXL.size());
				// Column count is taken from the first non-blank row
				for(j=0;j<rowsFrmXL.size();j++)
				{
					if(rowsFrmXL.elementAt(j).toString().equals("grpuline"))
					{
						continue;
					}
					else
					{
						System.out.println("Inside if (!rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						getElements= new StringTokenizer(rowsFrmXL.elementAt(j).toString(),"\t");
						totalCol_count=getElements.countTokens();
						System.out.println("totalCol_count: "+totalCol_count);
						break;
					}
				}
				System.out.println("Column count is: "+totalCol_count);
				//For Paste From Excel- END

				//No paste if more than 11 columns are pasted
				if(totalCol_count>11)
				{
					FPU.getMessage("Not enough no of Columns to paste... ");
					return ;
				}
				//Check whether no of rows to be pasted is greater than the no of
				//remaining rows in jTable, if enough rows to paste
				if(totalRowCount>model.getRowCount()-jTableSubDetails.getSelectedRow())
				{
                    FPU.getMessage("Not enough no of rows to paste... ");
					return ;
				}
				System.out.println("Second rowsFrmXL.size(): "+rowsFrmXL.size());
				for(j=0;j<rowsFrmXL.size();j++)
				{
					if(rowsFrmXL.elementAt(j).toString().equals("grpuline"))
					{
						System.out.println("Inside if (rowsFrmXL.elementAt(j).toString().equals(grpuline))");
						// A blank line becomes totalCol_count empty cells, so it clears that many
						// columns in its target row.
						columnCnt_perRow[rowCnt] = totalCol_count;
						System.out.println("totalCol_count: "+totalCol_count);
						for(k=0;k < totalCol_count ;k++)
						{
							cell_Vector[rowCnt].add(k,"");

						}
					}
					else
					{
						getElements= new StringTokenizer(rowsFrmXL.elementAt(j).toString(),"\t");
						//Get column count of each row
						columnCnt_perRow[rowCnt]=getElements.countTokens();
						for(int i=0;i<columnCnt_perRow.length;i++)
						{
							System.out.println("columnCnt_perRow: "+columnCnt_perRow[i]);
						}

						// setSize fills the Vector with nulls and each add inserts before them, so
						// the first columnCnt_perRow entries are the tokens in order and the nulls
						// trail; later loops read only those first entries.
						cell_Vector[rowCnt].setSize(columnCnt_perRow[rowCnt]);

						while (getElements.hasMoreTokens())
						{
							cell_Vector[rowCnt].add(colCnt,getElements.nextToken() );
							colCnt++;
						}
					}

					colCnt=0;
					getElements=null;
					rowCnt++;
					System.out.println("Incrementing row count: "+rowCnt);
				}
				// "fpu" marks an empty cell
                for(int i=0;i<totalRowCount;i++)
				{
					for(j=0;j<columnCnt_perRow[i];j++)
					{
						if(cell_Vector[i].elementAt(j).equals("fpu"))
							cell_Vector[i].set(j,"");
					}
				}
				// Every row must fit between the selected column and the last column, or nothing
				// at all is written.
				for(int i=0;i<totalRowCount;i++)
				{
				    if(columnCnt_perRow[i]>model.getColumnCount()-jTableSubDetails.getSelectedColumn())
					{
				        FPU.getMessage("Not enough no of Columns to paste... ");
						return ;
					}
				}

				 selRow=returnRow();
				 selCol=returnColumn();
				// An anchor in column 0 moves to column 1, so the serial column is never written:
				// three cells pasted from column 0 go to columns 1, 2 and 3.
				if(selCol == 0 )
				{
					selCol =1;					
				}
				
				for(int i=0;i<totalRowCount;i++)
				{
					for(j=0;j<columnCnt_perRow[i];j++)
					{
						// Cells are written one by one straight into the model; column 2 values
						// are upper-cased here, while paste only trims them.
						if(SubCellPasteValidations.Validate_Field(cell_Vector[i].elementAt(j),selRow+i,selCol+j))
                        {
							System.out.println("First selCol : "+selCol);
							System.out.println("First selCol + j: "+(selCol+j));
							if(selCol + j==2)
							model.setValueAt(cell_Vector[i].elementAt(j).toString().toUpperCase(),selRow+i,selCol+j);
							else
							{
								System.out.println("cell_Vector[i].elementAt(j)"+cell_Vector[i].elementAt(j));
							model.setValueAt(cell_Vector[i].elementAt(j),selRow+i,selCol+j);
							}
						}
						else
						{
							System.out.println("Second selCol : "+selCol);
							System.out.println("Second selCol + j: "+(selCol+j));
							// A rejected cell gets its empty value and the user is asked; only No
							// stops, leaving earlier cells written, while Yes or Cancel goes on.
							if((selCol + j==1)||(selCol + j==7)||(selCol + j==8)||(selCol + j==9))
								model.setValueAt("--Select--",selRow+i,selCol+j);
							else
								model.setValueAt("",selRow+i,selCol+j);
							int answer = JOptionPane.showConfirmDialog
													  (fpu.JdialogFrame ,"Continue with paste" );
							if(answer == JOptionPane.NO_OPTION)
							{
								return;
							}
						}

					}
				}

			}
			else
			{
				FPU.getMessage("No data found for Paste.. ");
				return ;
			}
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
            FPU.getMessage("Selection item out of bound.. ");
			return ;
		}
		catch(OutOfMemoryError e)
		{
			return ;
		}
		catch(NullPointerException e)
		{
            FPU.getMessage("No data found for paste");
			return ;
		}
		catch(Exception e)
		{
			return ;
		}
    }


    /**
     * Returns the index of every newline in excelStr, in order, and stores their count in
     * totalLineCnt. Example: "a\n\nb\n" gives {1, 2, 4}. Text without a newline gives an empty
     * array; any exception gives null.
     */
    public int [] returnEachXL_RowPos(String excelStr)
	{
		try
		{
			int caretPos=0, nxtCaretPos=0,i=0,lastCaretPos=0;
			int []LinePos=null;
			totalLineCnt=0;
			//To count total number of lines
			while((nxtCaretPos = excelStr.indexOf("\n",caretPos)) >= 0)
			{
				caretPos = nxtCaretPos+1;
				totalLineCnt++;
			}
			LinePos=new int[totalLineCnt];
			caretPos=0;
			nxtCaretPos=0;

			//To get character position of line(\n) separator of all lines
			//Note: Not in last line of excelStr
			lastCaretPos=excelStr.lastIndexOf("\n");
			// With no newline the array has length 0 and is returned as it is.
			if(lastCaretPos==-1)
			{
				return LinePos;
			}
			else
			{
				// The first newline is stored before the loop, which then runs while further
				// newlines start at or before the last one.
				nxtCaretPos=excelStr.indexOf("\n",caretPos);
				LinePos[i]=nxtCaretPos;
				caretPos=nxtCaretPos+1;
				i++;
				while(caretPos<=lastCaretPos)
				{
					nxtCaretPos=excelStr.indexOf("\n",caretPos);
					LinePos[i]=nxtCaretPos;
					caretPos=nxtCaretPos+1;
					i++;
				}
			}
			return LinePos;
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			return null;
		}
		catch(Exception e1)
		{
			return null;
		}
	}

	/**
	 * Turns raw clipboard text into newline-joined rows: blank lines become "grpuline" and every
	 * other row goes through returnXLStr, and the final newline is dropped. Example: "a\n\nb\n"
	 * with positions {1, 2, 4} gets a space between its two newlines, splits into "a", " ", "b",
	 * and comes back as "a\ngrpuline\nb". Any exception prints its trace and returns null.
	 */
	public String returnXLRows(int[] RowPos,String excelRow)
	{
		String subStr1_Line = "";
		String subStr2_Line = "";
		String emptyStr_Line = " ";
		String ExcelStr = excelRow;
		String New_XL_Str = "";
		int i=0,j=0;
		// Both counters are reset once per paste text here; returnXLStr only reads and updates
		// them.
		recursiveCount=0;
		adjacentTabCount=0;
		int []tabPos=null;
		try
		{
			// An empty line (a newline first, or two newlines in a row) is given a space, so that
			// StringTokenizer, which drops empty lines, keeps it for the blank-line check below.
			// Each space moves the later newlines one place on.
			if(RowPos.length>0&&RowPos[0]==0)
			{
				ExcelStr= emptyStr_Line + ExcelStr;
			}
			for(i=0;i<RowPos.length&&i+1<RowPos.length;i++)
			{
				if(RowPos[i+1] == RowPos[i]+1)
				{
					// ExcelStr.length() - excelRow.length() is the number of spaces already
					// inserted, which shifts the stored positions: after one leading space, a
					// newline stored at 5 now sits at 6.
					int insertPos = RowPos[i+1] + ExcelStr.length() - excelRow.length();
					subStr1_Line = ExcelStr.substring(0, insertPos);
					subStr2_Line = ExcelStr.substring(insertPos, ExcelStr.length());
					ExcelStr= subStr1_Line + emptyStr_Line + subStr2_Line;
				}
			}
			StringTokenizer rowTokens=new StringTokenizer(ExcelStr,"\n");
			Vector xlRows=new Vector(rowTokens.countTokens());
			while(rowTokens.hasMoreTokens())
			{
				xlRows.addElement(rowTokens.nextToken());
			}
			// Blank lines are marked with "grpuline"
			for(j=0;j<xlRows.size();j++)
			{
				// Lines holding only whitespace count as blank and become "grpuline" too.
				if(xlRows.elementAt(j).toString().trim().equals(""))
					xlRows.set(j,"grpuline");
			}
			for(j=0;j<xlRows.size();j++)
			{
				if(!xlRows.elementAt(j).toString().equals("grpuline"))
				{
					// Each non-blank row gets its tab positions and then goes through returnXLStr;
					// marker rows pass through unchanged.
					tabPos=getTABSpaceArr(xlRows.elementAt(j).toString());
					New_XL_Str=New_XL_Str+ returnXLStr(tabPos,xlRows.elementAt(j).toString())+ "\n";
				}
				else
				{
					New_XL_Str=New_XL_Str+xlRows.elementAt(j).toString()+"\n";
				}
			}
			int last_Slash_n_Pos=(New_XL_Str.lastIndexOf("\n"));
			return New_XL_Str.substring(0,last_Slash_n_Pos);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			return null;
		}

	}

	//Gets all tab character positions
	public int [] getTABSpaceArr(String excelStr)
	{
		// Returns the tab indexes in order and stores their count in totalCnt; "a\t\tb" gives {1,
		// 2}. A row with no tab gives {0} with totalCnt 1, a 0 that is not a tab position.
		// Exceptions give null.
		try
		{
			int caretPos=0, nxtCaretPos=0;
			int []tabPos=null;
			totalCnt=0;
			int i=0;
			int chkOnlyOneElemnt = excelStr.indexOf("\t",caretPos);
			if(chkOnlyOneElemnt>=0)
			{
				while((nxtCaretPos=excelStr.indexOf("\t",caretPos))>=0){
					caretPos=nxtCaretPos+1;
					totalCnt++;
				}
			}
			else
			{
				totalCnt=1;
			}
			tabPos=new int[totalCnt];
			caretPos=0;
			nxtCaretPos=0;

			int lastCaretPos=excelStr.lastIndexOf("\t");
			if(lastCaretPos!=-1){
				caretPos=0;
				nxtCaretPos=0;


				while((nxtCaretPos=excelStr.indexOf("\t",caretPos))>=0){
					tabPos[i]=nxtCaretPos;
					caretPos=nxtCaretPos+1;
					i++;
				}

			}
			return tabPos;
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			return null;
		}
		catch(Exception e1)
		{
			return null;
		}
	}


	/**
	 * State is kept in the fields recursiveCount and adjacentTabCount across recursive calls.
	 * recursiveCount is reset at the end, but adjacentTabCount only in returnXLRows, so it adds up over
	 * all rows of one paste.
	 */
	public String returnXLStr(int[] tabArr,String excelStr)
	{
		// Walks the tabs of one row starting at index recursiveCount. On reaching the last tab
		// with only blank text after it, one more tab is inserted so a trailing empty cell
		// survives tokenizing: "a\t" becomes "a\t\t", which pasteXL spaces to "a\t \t", two cells
		// where "a\t" would give one. Leading and adjacent tabs are handled by nested calls that
		// continue from the next tab.
		String subStr1 = "";
		String subStr2 = "";
		String emptyStr = "";
		String ExcelStr = excelStr;
		int i=recursiveCount;
		try
		{
			StringTokenizer chkCount=new StringTokenizer(ExcelStr,"\t");
			//A row with 11 tokens, or with no tab (getTABSpaceArr then gives a 0 that is not a
			//tab), is returned unchanged
			if(chkCount.countTokens()==11||ExcelStr.indexOf("\t")==-1){
				return ExcelStr;
			}else{
				// Adds this row's adjacent tab pairs to the field, on top of what earlier rows of
				// the paste added.
				for(int j=0;j<tabArr.length-1;j++)
				{
					int k=j+1;
					if(tabArr[k]==tabArr[j]+1)
					{
						adjacentTabCount++;
					}

				}
				// With no adjacent tabs counted so far, no leading tab and text after the first
				// tab, the row is returned as it is.
				if(adjacentTabCount==0&&tabArr[0]!=0)
				{
					if(!ExcelStr.substring((tabArr[0]+1), ExcelStr.length()).trim().equals(""))
					{
						return ExcelStr;
					}
				}
					while(recursiveCount<tabArr.length&&(i+1)<=tabArr.length)
					{
						// Last tab reached: "a\t" has tabArr {1}, the text after index 1 is blank,
						// and the result is "a" + "\t" + "\t" = "a\t\t". Adding 2 to
						// recursiveCount pushes it past the array.
						if((i+1)==tabArr.length)
						{
							subStr1 = ExcelStr.substring(0, tabArr[i]);
							subStr2 = ExcelStr.substring(tabArr[i], ExcelStr.length());

							if(ExcelStr.substring(tabArr[i]+1, ExcelStr.length()).trim().equals(""))
							{
								ExcelStr= subStr1 +"\t"+ emptyStr + subStr2;
							}
							else
							{
								ExcelStr= subStr1 + subStr2;
							}

							recursiveCount=recursiveCount+2;
							i=recursiveCount;
							break;
						}
						else
						{
							// Leading tab: the row is rebuilt with emptyStr, its tab positions are
							// read again, and a nested call continues from the next tab; that
							// call's result becomes the row.
							if(tabArr[i]==0)
							{
								subStr1 = emptyStr;
								subStr2 = ExcelStr.substring(tabArr[i], ExcelStr.length());
								ExcelStr= subStr1 + subStr2;
								tabArr=getTABSpaceArr(ExcelStr);
								recursiveCount++;
								i=recursiveCount;
								ExcelStr=returnXLStr(tabArr,ExcelStr);
								break;
							}
							else
							{
								// Adjacent tabs are handled the same way, rebuilding around the
								// second one and continuing in a nested call.
								if(tabArr[i+1]==tabArr[i]+1)
								{

									subStr1 = ExcelStr.substring(0, tabArr[i+1]);
									subStr2 = ExcelStr.substring(tabArr[i+1], ExcelStr.length());
									ExcelStr= subStr1 + emptyStr + subStr2;
									tabArr=getTABSpaceArr(ExcelStr);
									recursiveCount++;
									i=recursiveCount;
									ExcelStr=returnXLStr(tabArr,ExcelStr);
									break;
								}
								else
								{
									// A tab with no neighbour just moves on to the next index in
									// this loop.
									recursiveCount++;
									i=recursiveCount;
								}
							}
						}
					}
				// Reset so the next row starts from its first tab; nested calls reset it too
				// before they return.
				recursiveCount=0;
				return ExcelStr;
			}

		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			return null;
		}
	}

    /**
     * Clears the selected cells. copyOrCut(false) takes a fresh snapshot that sizes the loop and
     * also cancels a pending cut. With column 0 selected, every column but the serial number is
     * cleared in each selected row; otherwise as many columns as are selected are cleared,
     * starting at the first selected one. Exceptions are swallowed.
     */
    public void deleteCell()
    {
        deleteFlag=true;
        try
        {
            int i;
            if(jTableSubDetails.getSelectedRowCount() >= 1)
            {
                copyOrCut(false);
                int []rowDeleted=jTableSubDetails.getSelectedRows();
                int []ColDeleted=jTableSubDetails.getSelectedColumns();
                // getSelectedColumn is the first selected column, so 0 here means column 0 is part
                // of the selection.
                int selCol=jTableSubDetails.getSelectedColumn();
                if(selCol==0)
                {
                    for(i=0;i<rowDeleted.length;i++)
                    {
                        for(int j=1;j<jTableSubDetails.getColumnCount();j++)
                        {
                            model.setValueAt("",rowDeleted[i],j);
                            if((j==1)||(j==7)||(j==8)||(j==9))
                                model.setValueAt("--Select--",rowDeleted[i],j);
                        }
                        model.fireTableRowsUpdated(rowDeleted[i],rowDeleted[i]);
                    }
                }
                else
                {
                    // Example: columns 3 to 5 selected give j = 3, 4, 5, one contiguous run from
                    // the first selected column; combo columns get "--Select--" right after the
                    // blank.
                    for(i=0;i<selectedData.size();i++)
                    {
                        for(int j=selCol;j<ColDeleted.length+selCol;j++)
                        {
                            if(j!=0)
                            {
                                model.setValueAt("",rowDeleted[i],j);
                                if((j==1)||(j==7)||(j==8)||(j==9))
                                    model.setValueAt("--Select--",rowDeleted[i],j);
                            }
                        }
                        model.fireTableRowsUpdated(rowDeleted[i],rowDeleted[i]);
                    }
                }
            }
            // The snapshot is emptied, so a paste right after a delete has no rows to write.
            selectedData.clear();
        }
        catch(NullPointerException e)
        {

        }
        catch(Exception e)
        {

        }
    }
    /**
     * Restores the cell saved by saveFocus if it still lies inside the table; does nothing before
     * the first save or if nothing was selected at that save.
     */
    public void setFocus(){
        if(selColFocus>=0&&selRowFocus>=0)
        {
            if(selRowFocus<jTableSubDetails.getRowCount()&&selColFocus<jTableSubDetails.getColumnCount())
            {
                jTableSubDetails.changeSelection(selRowFocus,selColFocus,false,false);
                jTableSubDetails.requestFocus();

            }
            else
            {

                jTableSubDetails.getComponentAt(0,0).requestFocus();
            }
        }
    }

    /**
     * Records the first selected cell; the -1 values given when nothing is selected make setFocus
     * do nothing.
     */
    public void saveFocus(){

        selColFocus=jTableSubDetails.getSelectedColumn();
        selRowFocus=jTableSubDetails.getSelectedRow();
    }

    /**
     * Totals columns 4 and 5 over the rows listed in filledRws into TotCtlAmt1/TotCtlAmt2, and per
     * column-1 value into MapDDOAmt. filledRws is indexed by model row, so it needs at least as
     * many entries as the model has rows. Amount cells must be Strings; only values that
     * isCorrectAmt accepts are added, so free text such as remarks adds nothing.
     */
    public void findDDOs(int []filledRws)
    {

     //filledRws is rows that are not empty and contains values for a subscriber
        String DDO = "";
        DDOCount = 0;
        BigDecimal subAmt1 = new BigDecimal("0");
        BigDecimal subAmt2 = new BigDecimal("0");

        BigDecimal ddoAmt1 = new BigDecimal("0");
        BigDecimal ddoAmt2 = new BigDecimal("0");

        int subCnt=0;
        TotCtlAmt1 = new BigDecimal("0");
        TotCtlAmt2 = new BigDecimal("0");

        MapDDOAmt.clear();

        int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
        System.out.println("Inside SUBPANEL filledNO:"+filledNo);
        int rowCount=model.getRowCount();
        System.out.println("t is" +rowCount);
        System.out.println("filledRws.length="+filledRws.length);

        for(int i=0;i<rowCount;i++)
        {
            susc_number = 0;
        }

        for(int i=0;i<rowCount;i++)
        {
            // susc_number counts rows whose column 1 is neither blank nor "--Select--"; the others
            // have column 1 reset to "--Select--".
            if(!(model.getValueAt(i,1)==null)&&!(model.getValueAt(i,1).toString().trim().equals(""))&&!(model.getValueAt(i,1).toString().trim().equals("--Select--")))
            {
            susc_number++;
            if (!(model.getValueAt(filledRws[i], 1) == null) && !(model.getValueAt(filledRws[i], 1).toString().trim().equals("")))
            {
                // Example: two rows with column 1 "X", column 4 "100.50" and "50" and column 5
                // blank give TotCtlAmt1 150.50 and the map entry "150.50^0^2".
                DDO = (String) model.getValueAt(filledRws[i], 1);
                subAmt1 = new BigDecimal("0");
                subAmt2 = new BigDecimal("0");
                if (!(model.getValueAt(filledRws[i], 4) == null) && isCorrectAmt((String) model.getValueAt(filledRws[i], 4))) {
                    TotCtlAmt1 = TotCtlAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i], 4)));
                    subAmt1 = subAmt1.add(new BigDecimal((String) model.getValueAt(filledRws[i], 4)));
                }
                if (!(model.getValueAt(filledRws[i], 5) == null) && isCorrectAmt((String) model.getValueAt(filledRws[i], 5))) {
                    TotCtlAmt2 = TotCtlAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i], 5)));
                    subAmt2 = subAmt2.add(new BigDecimal((String) model.getValueAt(filledRws[i], 5)));

                }

                    // Map value format: amount1^amount2^count
                    if (MapDDOAmt.containsKey(DDO)) {
                        String ddoInfo = (String)MapDDOAmt.get(DDO);
                        StringTokenizer infoTok = new StringTokenizer(ddoInfo, "^");


                        // An entry that does not split into exactly three parts is left unchanged.
                        if(infoTok.countTokens() == 3)
                        {
                            ddoAmt1 = new BigDecimal(infoTok.nextToken());
                            ddoAmt1 = ddoAmt1.add(subAmt1);

                            ddoAmt2 = new BigDecimal(infoTok.nextToken());
                            ddoAmt2 = ddoAmt2.add(subAmt2);

                            subCnt = Integer.parseInt(infoTok.nextToken());
                            subCnt++;
                            MapDDOAmt.put(DDO,(ddoAmt1.toString()+"^"+ ddoAmt2.toString() +"^"+subCnt));
                        }
                    }
                    else
                    {
                        MapDDOAmt.put(DDO, subAmt1.toString() +"^"+subAmt2.toString() +"^"+1);

                    }
                }
            }
            else
            {
                model.setValueAt("--Select--",i,1);
            }
        }
    }

	/**
	 * Moves the current error cell into prevErrRow and prevErrCol and records the new one; nothing
	 * is shown or repainted here.
	 */
	public void setErrorAt(int row,int col)
	{
		System.out.println("Row & Column are: "+row+" "+col);
		prevErrRow = errRow ;
		prevErrCol = errCol ;
		errRow = row ;
		errCol = col ;
		System.out.println("come here1..");
		if((prevErrRow != -1) && (prevErrCol != -1))
		{
			System.out.println("come here2..");
			System.out.println("come here3..");
		}
		System.out.println("come here4..");

	}
	/**
	 * Clears the error only if it is at the given cell; an error at another cell stays.
	 */
	public void setNoErrorAt(int row,int col)
	{
		if((errRow == row)&&(errCol == col))
	{
	errRow = -1;
	errCol = -1;

        }
	}
    ///////////////////////////////////////////////////////////////////
    //cell validations
    ////////////////////////////////////////////////////////////////////


    public boolean validate_TAN(Object tabval, String Typ, int tabrow,int tabcol)
    {
        // Checks a TAN only when Typ is "O"; any other type passes and clears the error. The
        // column is reported as 1 whatever tabcol was passed, and a failure shows its message
        // through pointToCell and marks the cell on FPU.fpu.
        String tan = "" ;
        boolean tanInvalid=true;
        tabcol=1;
		if(Typ.trim().equals("O"))
		{
			if(tabval == null)
			{
				pointToCell("TAN must Not be NULL",tabrow,tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false ;
			}
			tan = tabval.toString().trim();
			tanInvalid= checkTan(tan);
			if(tanInvalid)
			{
				pointToCell("Invalid TAN",tabrow,tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false ;
			}

		}
        FPU.fpu.setNoErrorAt(tabrow,tabcol);
		return true ;
	}

    public boolean validate_PRAN(Object tabval,int tabrow,int tabcol)
	{
		// Reports column 2 whatever was passed; null or blank fails before checkPRAN is tried.
		String pran = "" ;
        tabcol=2;
		if((tabval == null)|| tabval.toString().trim().equals(""))
		{
			pointToCell("PRAN must Not be NULL",tabrow,tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false ;
		}
		pran = tabval.toString().trim();
		if(!checkPRAN(pran))
		{
			pointToCell("Invalid PRAN",tabrow,tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false ;
		}
		return true ;
	}

	public boolean validate_ContAmt(Object tabval,int tabrow,int tabcol,int tier)
	{
		 // Reports column 5. Tier 2 requires a blank value; any other tier requires a value
		 // isCorrectAmt accepts.
		 tabcol=5;
		if(tier != 2){
		if(!isCorrectAmt(tabval.toString()))
		{
			pointToCell("Invalid Amount",tabrow,tabcol);
			FPU.fpu.setErrorAt(tabrow,tabcol);
			return false ;
				}
	}
		//For Tier2 value should Be Null
		else
		{

			if(!(tabval.toString().trim()==null)&&!(tabval.toString().trim().equals("")))
			{
				pointToCell("Invalid Tier2 Amount",tabrow,tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false ;
			}
		}
		return true ;
	}


	public boolean validate_PayMonth(Object tabval,int tabrow,int tabcol)
	{
        // Blank or "--Select--" fails at column 6; validate_PayYear below applies the same rule at
        // column 7.
        tabcol=6;
		if(            ((tabval.toString().trim()==null)||(tabval.toString().trim().equals("")))
        || (tabval.toString().trim().equals("--Select--"))
         )
		{
				pointToCell("Invalid Pay Month",tabrow,tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false ;
			}
		return true ;
	}
	public boolean validate_PayYear(Object tabval,int tabrow,int tabcol)
	{
        tabcol=7;
		if(((tabval.toString().trim()==null)||(tabval.toString().trim().equals("")))
        || (tabval.toString().trim().equals("--Select--"))
         )
			{
				pointToCell("Invalid Pay Year",tabrow,tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false ;
			}
		return true ;
	}

	public boolean validate_ContType(Object tabval,int tabrow,int tabcol)
	{
       // Only "REGULAR" or "ARREARS", after trimming, pass; anything else is reported at column 8.
       tabcol=8;
		if(!(tabval.toString().trim()==null))
		{
			if(tabval.toString().trim().equals("REGULAR")
			|| tabval.toString().trim().equals("ARREARS"))
			{
					return true ;
			}
				pointToCell("Invalid Contribution Type",tabrow,tabcol);
				FPU.fpu.setErrorAt(tabrow,tabcol);
				return false ;
		}
		return true ;
	}
	public boolean validate_Remarks(Object tabval,int tabrow,int tabcol,Object contType)
	{
       // Remarks must be non-blank only when the contribution type is "ARREARS"; column 9 is
       // reported.
       tabcol=9;
	   System.out.println("Contribution Type is: "+contType.toString());
		if(!(contType.toString()==null))
		{
			if(contType.toString().trim().equals("ARREARS"))
			{
				if(((tabval.toString().trim()==null)||(tabval.toString().trim().equals(""))))
				{
					pointToCell("Remarks Column cannot be empty",tabrow,tabcol);
					FPU.fpu.setErrorAt(tabrow,tabcol);
					return false ;
				}
			}
		}
		return true ;
	}

	/**
	 * Shows the message with a 1-based row, switches fpu.TabFPU to index 1 and scrolls to tabrow -
	 * 1; scrollToVisible then sets errRow back to tabrow. Example: tabrow 4 reads "at row : 5",
	 * scrolls to row 3 and leaves errRow at 4.
	 */
	public void pointToCell(String msg,int tabrow,int tabcol)
	{
		String message = msg + " at row : "  + (tabrow+1) + " and col : " + tabcol ;
		fpu.TabFPU.setSelectedIndex(1);
		FPU.getMessage(message);
		scrollToVisible(jTableSubDetails,tabrow-1,tabcol);
	}

    /**
     * Scrolls the viewport toward a cell using fixed sizes rather than the column model: 77 pixels
     * per column below column 7, and a huge x from column 7 up, which lands at the right edge. The
     * target is then offset by the view position pt saved in initializeComponent. Example: column
     * 3, row 10 aims at about (231, 202).
     */
    public void scrollToVisible(javax.swing.JTable table, int rowIndex, int vColIndex) {

        try{

        // reset the view to the top left corner first
        rect.setFrame(-1000*1000, -1000*1000, -3, -3);
        viewport.scrollRectToVisible(rect);
        if (vColIndex < 7)
        {
            rect.setFrame(vColIndex *   77     ,  rowIndex * 20.25            , -3, -3);
        }
        else
        {
            rect.setFrame(vColIndex *   1000 *   100,  rowIndex * 20.25            , -3, -3);
        }

        rect.setLocation( (rect.x - pt.x)  , (rect.y - pt.y));

        viewport.scrollRectToVisible(rect);

        // Records the scrolled-to cell as the error cell, with the row stored one higher than
        // rowIndex.
        errRow= rowIndex+1 ;
        errCol = vColIndex;
        }
        catch(Exception e)
        {
            e.printStackTrace();

        }


    }

	// Returns true when the TAN is invalid
	public boolean checkTan(String tan)
    {
        // Upper-cases first, so lower-case input is judged as upper case. Rules, in order: 10
        // characters, the first three found in TBAF_TAN_RCC and all A-Z, the fourth an A-Z letter
        // or a digit, the next five digits, and the last a check letter.
        String subtan,midSubtan, endSubtan;
        int rccFlag=0;
        int checkBit;
        int i;
        tan=tan.toUpperCase();
        if(tan.trim()=="tan") //if tan is "tan"

            return false;

        if(tan.trim().length()!=10) //if tan length is other than 10

            return true;

        subtan=tan.substring(0,3); //check for tan rcc parameters
        midSubtan = tan.substring(4,9);
        endSubtan = tan.substring(9,10);

        for(int rccIndex=0;rccIndex<FPUConstants.TBAF_TAN_RCC.length;rccIndex++)
        {
            if(subtan.equals(FPUConstants.TBAF_TAN_RCC[rccIndex] ))
            {
                rccFlag=1;
                break;
            }
        }
        if(rccFlag==0)
            return true;

        for(i=0;i<3;i++)
        {
            if((subtan.charAt(i)>64)&&(subtan.charAt(i)<91))
                continue;
            else
                return true;
        }

        if(!(Character.isLetterOrDigit(tan.charAt(3))))
            return true;

        if((Character.isLetter(tan.charAt(3)))&&(((tan.charAt(3))<=64)||((tan.charAt(3))>=91)))
            return true;

        for(i=0;i<5;i++)
        {
            if((midSubtan.charAt(i)>47)&&(midSubtan.charAt(i)<58))
                continue;
            else
                return true;
        }

        // The five digits mod 7 pick the last letter, 0 to A through 6 to G: 12345 % 7 = 4, so the
        // TAN must end in E.
        checkBit=(Integer.parseInt(midSubtan))%7;

        if((checkBit==0)&&(endSubtan.charAt(0)!='A'))
        {
            return true;
        }
        if((checkBit==1)&&(endSubtan.charAt(0)!='B'))
            return true;
        if((checkBit==2)&&(endSubtan.charAt(0)!='C'))
            return true;
        if((checkBit==3)&&(endSubtan.charAt(0)!='D'))
            return true;
        if((checkBit==4)&&(endSubtan.charAt(0)!='E'))
            return true;
        if((checkBit==5)&&(endSubtan.charAt(0)!='F'))
            return true;
        if((checkBit==6)&&(endSubtan.charAt(0)!='G'))
            return true;

        return false;
    }

    /**
     * Needs exactly 12 characters after trimming; the untrimmed string then goes to
     * NCRMod11Algorithm.isValidNumber.
     */
    public boolean checkPRAN(String pran)
    {
        if(pran.trim().length()!=12)  //if pran length is other than 12
            return false;
        //Mod 11 check

        if(!NCRMod11Algorithm.isValidNumber(pran))
            return false;

        return true;
    }

	 /**
	  * Must parse as a long, be 7 characters after trimming and pass Mod7Algorithm.isValidNumber;
	  * any exception means false.
	  */
	 public boolean checkRegno1(String regno)
    {
        try
        {
            Long.parseLong(regno.trim());

            if(regno.trim().length()!= 7)
                return false;
			//Mod 7 check
			if(!Mod7Algorithm.isValidNumber(regno))
			{
			return false;
			}
            return true;
        }
        catch(Exception e)
        {
        return false;
        }
    }

	/**
	 * Exactly 10 characters after trimming, each an ASCII letter or digit as checked by
	 * checkEntity.
	 */
	public boolean checkRegno2(String regno)
    {
	   if(regno.trim().length()!=10)  //if length is other than 10
            return false;
	   if(!checkEntity(regno))
		   return false;
	   return true;

    }

    /**
     * Accepts only a strict dd/MM/yyyy date from year 2000 on that is not later than now.
     * Non-lenient parsing rejects 31/02/2020, 15/08/1999 fails the year check and a date after
     * today fails the compare; the parsed date is midnight, so today passes.
     */
    public boolean checkDate(String date)
    {
        int year = 0;
        if(date.length()!=10) //if length is other than 10
            return false;

        String yearEntered = date.substring(6);
        try
        {
            year = Integer.parseInt(yearEntered);
        }
        catch (NumberFormatException e)
        {
             return false;
        }
        if (year < 2000 || year > 9999)
        {
             return false;
        }

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        Date sysdate =  new Date();
        sdf4.applyPattern("dd/MM/yyyy"); // Date Validation and format
        sdf4.setLenient(false);
        try
        {
            System.out.println("Date:" +sdf4.parse(date));
            if( sdf4.parse(date).compareTo(sysdate) <= 0)
			{
                return true;
			}
			else
			{
				System.out.println("SYSDATE" +sysdate);
				return false;
			}
        }
        catch (ParseException pe)
        {
            pe.printStackTrace() ;
            return false;
        }



    }

    /**
     * At most 12 characters after trimming, and every character, untrimmed, must be A-Z, a-z or
     * 0-9, so spaces fail; an empty string passes.
     */
    public boolean checkEntity(String field)
    {
        if(field.trim().length()> 12)  //if entity length is more than 12
            return false;

        for(int i=0;i<field.length();i++)
        {
            if((field.charAt(i)>47)&&(field.charAt(i)<58))
            continue;
            else if((field.charAt(i)>64)&&(field.charAt(i)<91))
            continue;
            else if((field.charAt(i)>96)&&(field.charAt(i)<123))
            continue;
            else
                return false;
        }
        return true;
    }

	/**
	 * Up to 255 characters after trimming.
	 */
	public boolean checkRemarks(String remarks)
	{
	   if(remarks.trim().length()>255)
	   {
		   return false;
	   }

	   return true;
	}

	/**
	 * Exactly 17 characters after trimming, all ASCII digits; leading or trailing spaces fail the
	 * digit loop.
	 */
	public boolean checkAckNo(String ackno)
	{System.out.println(ackno);
	if(ackno=="")
	return true;
	   if(ackno.trim().length()!=17)
	   {System.out.println("Inside length");
		   return false;
	   }

	   for(int i=0;i<ackno.length();i++)
        {
            if((ackno.charAt(i)>47)&&(ackno.charAt(i)<58))
                continue;
            else {
				System.out.println("inside ascii failure");
                return false;}
        }

         return true;
	}

	/**
	 * Same rule as checkAckNo with 8 digits.
	 */
	public boolean checkAckNPSNo(String ackno)
	{System.out.println(ackno);
	if(ackno=="")
	return true;
	   if(ackno.trim().length()!=8)
	   {System.out.println("Inside length");
		   return false;
	   }

	   for(int i=0;i<ackno.length();i++)
        {
				if((ackno.charAt(i)>47)&&(ackno.charAt(i)<58))
                continue;
            else {
                return false;}
        }

         return true;
	}

	/**
	 * Same rule as checkAckNo: 17 ASCII digits.
	 */
	public boolean checkRcptNo(String rcptno)
	{System.out.println(rcptno);
	if(rcptno=="")
	return true;
	   if(rcptno.trim().length()!=17)
	   {System.out.println("Inside length");
		   return false;
	   }

	   for(int i=0;i<rcptno.length();i++)
        {
            if((rcptno.charAt(i)>47)&&(rcptno.charAt(i)<58))
                continue;
            else {
				System.out.println("inside ascii failure");
                return false;}
        }

         return true;
	}

       /**
        * Up to 10 ASCII digits; an empty string passes, since neither check rejects it.
        */
       public boolean checkDocRefNo(String docRefNo)
	{System.out.println(docRefNo);
	if(docRefNo=="")
	return true;
	   if(docRefNo.trim().length()>10)
	   {System.out.println("Inside length");
		   return false;
	   }

	   for(int i=0;i<docRefNo.length();i++)
        {
            if((docRefNo.charAt(i)>47)&&(docRefNo.charAt(i)<58))
                continue;
            else {
				System.out.println("inside ascii failure");
                return false;}
        }

         return true;
	}
	/**
	 * One or more ASCII digits and nothing else; whitespace such as "  " fails the length check.
	 */
	public boolean checkScanPg(String scanpg)
	{
            System.out.println(scanpg);
            if(scanpg=="")
            return true;
            if(scanpg.trim().length()<=0)
            {
		System.out.println("Inside length");
		return false;
            }

            for(int i=0;i<scanpg.length();i++)
            {
                if((scanpg.charAt(i)>47)&&(scanpg.charAt(i)<58))
                continue;
                else {
                        System.out.println("inside ascii failure");
                return false;}
            }
            return true;
	}

	/**
	 * Exactly 8 ASCII digits.
	 */
	public boolean checkTokenNo(String tokenNo)
	{
			if(tokenNo=="")
			return true;
			System.out.println(tokenNo.trim().length());
			if(tokenNo.trim().length()!=8)
			return false;
			for(int i=0;i<tokenNo.length();i++)
	        {
	            if((tokenNo.charAt(i)>47)&&(tokenNo.charAt(i)<58))
	                continue;
	            else {
	                return false;}
	        }

	         return true;

	}
    /**
     * Accepts a non-negative amount of digits with at most one decimal point followed by one or
     * two digits. At the first '.' the method returns at once: a third character after it fails,
     * and the one or two after it must be digits. Examples: "50" and "100.50" pass, while
     * "12.505", "12." and "1.2.3" fail.
     */
    public boolean isCorrectAmt(String field)
    {
        if ((field.trim()=="") || (field.trim().length() == 0))
        {
            return false;
        }
        for(int i=0;i<field.length();i++)
        {
            if ((field.charAt(i)>47 && field.charAt(i)<58) || (field.charAt(i)=='.'))
            {
                if(field.charAt(i)=='.')
                {
                    boolean flag=true;
                    try
                    {
                        if(field.charAt(i+3)>47 || field.charAt(i+3)<58)
                        {
                            flag = false;
                        }

                    }
                    catch(Exception e)
                    {
                        flag = true;
                    }
                    try
                    {
                        if(flag==true)
                        {
                            // One or two decimal digits: the first must be a digit, and so must a
                            // second one if there is one.
                            if (!(field.charAt(i+1)>47 && field.charAt(i+1)<58) || (i+2<field.length() && !(field.charAt(i+2)>47 && field.charAt(i+2)<58)))
                            {
                                flag = false;
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        flag = false;
                    }
                    return flag;
                }
                continue;
            }
            else
            {
                return false;
            }
        }
        // Reached only when there is no decimal point; a string of digits parses to zero or more.
        try
        {
            if (Float.parseFloat(field.trim()) < 0)
            {
                return false;
            }
            else
            {
                return true;
            }

        }
        catch ( NumberFormatException nfe)
        {
            return false;
        }
    }


    /**
     * Up to 25 characters after trimming and at least one '.'.
     */
    public boolean checkFileName(String scannedFileName)
    {
        if(scannedFileName.trim().length()>25)
           return false;
       if(scannedFileName.trim().indexOf('.') == -1 )
           return false;
       return true;
   }
   
}

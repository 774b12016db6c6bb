/*
 * Checks the receipt number typed into a table cell against the document type held in column 1 of
 * the same row. getTableCellEditorComponent installs a length-limited document, loads the value
 * and records the row, column and table; getCellEditorValue reads that state, so it must follow.
 * Only types 3, 23 and 24 accept a value, and the text must be 17 characters after trimming. A
 * rejected value shows a message, flags the cell and returns null.
 */
package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CheckLengthAlphaSpclChar;
import cra.standalone.dms.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 *  Editor for the receipt number field; accepts a receipt number of
 *  exactly 17 characters for the supported document types.
 */

public class SubTableCellEditorRcptNo extends AbstractCellEditor implements
    TableCellEditor {

    JComponent component = new JTextField();

    int rowTable = 0;

    int colTable = 0;
    JTable celltable;

    /**
     * A new CheckLengthAlphaSpclChar(17) document is installed before setText on every call, so
     * the loaded value goes into a fresh document.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,

        boolean isSelected, int rowIndex, int vColIndex) {
        ((JTextField) component)
            .setDocument(new CheckLengthAlphaSpclChar(17));
        if (value == null) {

            ((JTextField) component).setText(null);

        } else {

            ((JTextField) component).setText((String) value);

        }

        rowTable = rowIndex;

        colTable = vColIndex;
        celltable = table;

        return component;

    }

    // This method is called when editing is completed.

    public Object getCellEditorValue() {
        // Column 1 must hold a non-null String, since the type is cast and compared with
        // equalsIgnoreCase.
        String typStmt = (String) celltable.getValueAt(rowTable, 1);
        System.out.println(typStmt);

        if (typStmt.equalsIgnoreCase("--Select--")) {
            FPU.getMessage(" Please Select Type of Document");
            FPU.fpu.setErrorAt(rowTable, colTable);
            return null;

        } else if (typStmt
            .equalsIgnoreCase(FPUConstants.strTypeOfDoc[3])
            || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[23])
            || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24])) {
            if ((((JTextField) component).getText().toString().trim()
                .length() == 17)) {
                FPU.fpu.setNoErrorAt(rowTable, colTable);
                System.out.println("((JTextField)component).getText().toString().trim()"
                    + ((JTextField) component).getText().toString().trim());

                return ((JTextField) component).getText();

            } // end of 1st if (17 characters)
            else {
                FPU.getMessage("Invalid Receipt Number : Length should be 17");
                FPU.fpu.setErrorAt(rowTable, colTable);
                return null;
            }
        } else {

            System.out.println("In else of rest");

            // Every other type is rejected whatever the text, even an empty field.
            FPU.getMessage(" Receipt No. is valid only for Subscriber Modification/Tier 2 Account Registration/Subscriber (Tier I & Tier II) Registration");
            FPU.fpu.setErrorAt(rowTable, colTable);
            return null;

        }

    }

    @Override
    public boolean isCellEditable(EventObject evt) {

        if (evt instanceof MouseEvent) {
            final int clickCount = 2;
            if (((MouseEvent) evt).getClickCount() >= clickCount) { return true; }
            return false;
        }

        return true;

    }

}

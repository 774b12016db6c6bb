package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CutLength;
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
 * Remarks editor whose check reads column 8 of FPU.fpu.panelSubDet.model, not the table being
 * edited, and flags errors on that panel.
 */
public class SubTableCellEditorRem extends AbstractCellEditor implements
    TableCellEditor {

    JComponent component = new JTextField();

    int rowTable = 0;

    int colTable = 0;

    // This method is called when a cell value is edited by the user.

    public Component getTableCellEditorComponent(JTable table, Object value,

        boolean isSelected, int rowIndex, int vColIndex) {

        ((JTextField) component).setDocument(new CutLength(75));

        // The 75-character document is set just above, before this text. Replacing the document
        // afterwards would discard the value.
        if (value == null) {

            ((JTextField) component).setText("");

        } else {

            ((JTextField) component).setText((String) value);

        }

        rowTable = rowIndex;

        colTable = vColIndex;

        return component;

    }

    // This method is called when editing is completed.

    // It must return the new value to be stored in the cell.

    public Object getCellEditorValue() {

        // Column 8 must hold a non-null String. Remarks are required only when it equals
        // strContType[2], and then whitespace-only text also fails.
        if (((String) FPU.fpu.panelSubDet.model.getValueAt(rowTable, 8))
            .equals(FPUConstants.strContType[2])
            && ((JTextField) component).getText().toString().trim().length() == 0) {

            FPU.getMessage("Remarks cannot be empty when Cont. Type is Arrears ");

            FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
            // On rejection this returns "" rather than null, so the cell keeps an empty string.
            return "";

        } else {

            FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
            return ((JTextField) component).getText();

        }

    }
    //this checks whether the cell is editable or not

    @Override
    public boolean isCellEditable(EventObject evt) {

        if (evt instanceof MouseEvent) {

            final int clickCount = 2;

            if (((MouseEvent) evt).getClickCount() >= clickCount) {

                return true;

            }

            return false;

        }

        return true;

    }

}

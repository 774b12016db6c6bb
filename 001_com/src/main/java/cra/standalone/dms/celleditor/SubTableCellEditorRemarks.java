package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 *  Editor for the remarks field; input is cut to 255 characters and the
 *  trimmed text is returned.
 */

public class SubTableCellEditorRemarks extends AbstractCellEditor implements
    TableCellEditor {

    JComponent component = new JTextField();

    int rowTable = 0;

    int colTable = 0;

    // This method is called when a cell value is edited by the user.

    public Component getTableCellEditorComponent(JTable table, Object value,

        boolean isSelected, int rowIndex, int vColIndex) {

        ((JTextField) component).setDocument(new CutLength(255));

        // The 255-character document is installed before the text is set. Setting the text first
        // would lose it when the document is replaced.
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

        // This editor never rejects input: any text, including empty text, clears the cell's error
        // mark and is stored trimmed.
        FPU.fpu.setNoErrorAt(rowTable, colTable);
        return ((JTextField) component).getText().toString().trim();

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

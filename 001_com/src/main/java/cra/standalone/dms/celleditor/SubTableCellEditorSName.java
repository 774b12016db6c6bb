package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CheckLengthOnly;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 *  Editor that accepts up to 10 characters and checks that the value is a
 *  date in dd/MM/yyyy format.
 * @see javax.swing.table.TableModel
 */

public class SubTableCellEditorSName extends AbstractCellEditor implements
    TableCellEditor {

    JComponent component = new JTextField();

    int rowTable = 0;

    int colTable = 0;

    // This method is called when a cell value is edited by the user.

    public Component getTableCellEditorComponent(JTable table, Object value,

        boolean isSelected, int rowIndex, int vColIndex) {

        ((JTextField) component).setDocument(new CheckLengthOnly(10));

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
        // With setLenient(false), an out-of-range day or month, such as day 32 or month 13, throws
        // instead of rolling over into the next month.
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        sdf4.applyPattern("dd/MM/yyyy");
        sdf4.setLenient(false);
        // Empty text fails here too, which flags the cell and stores null. On success the parsed
        // date is only printed, the cell's error flag is cleared, and the cell keeps the text
        // exactly as typed.
        try {
            System.out.println("Date:"
                + sdf4.parse(((JTextField) component).getText()));
        } catch (ParseException e) {
            e.printStackTrace();
            FPU.getMessage(" Please Enter the date in the correct format");
            FPU.fpu.setErrorAt(rowTable, colTable);
            return null;
        }
        FPU.fpu.setNoErrorAt(rowTable, colTable);
        return ((JTextField) component).getText();

    }

    //this checks whether the cell is editable or not

    @Override
    public boolean isCellEditable(EventObject evt) {

        // Mouse editing needs a double click, while other edit requests start at once.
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

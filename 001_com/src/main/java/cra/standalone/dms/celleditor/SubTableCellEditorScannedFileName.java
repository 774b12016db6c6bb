/*
 * Edits the scanned-file-name cell of the table in a single text field.
 * getTableCellEditorComponent loads the cell's text and remembers the cell's row and column.
 * getCellEditorValue refuses a blank name or one without a dot: it shows a message, marks the
 * remembered cell as the error cell and returns null. A name that passes clears the error mark and
 * is returned trimmed; a mouse starts editing only on a double click.
 */
package cra.standalone.dms.celleditor;

import com.jalbenix.dms.util.CutLength;

import cra.standalone.dms.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorScannedFileName extends AbstractCellEditor
							  implements TableCellEditor
{

    JComponent component = new JTextField();
	int rowTable=0;
    int colTable =0;
	public Component getTableCellEditorComponent( JTable table,
												 Object value,
												 boolean isSelected,
												 int rowIndex	,
												 int vColIndex )
	{
		((JTextField) component).setDocument(new CutLength(25));
		// A null cell opens as an empty field rather than the text "null".
		if (value == null) {
			((JTextField) component).setText("" );
		} else {
			((JTextField) component).setText( (String) value );
		}
		// Kept so getCellEditorValue, which gets no row or column, can mark or clear the right
		// cell.
		rowTable=rowIndex;
		colTable=vColIndex;
		return component;
	}

	public Object getCellEditorValue() {
		// Checked after trimming, so a name of only spaces, such as "   ", is refused like an
		// empty one.
		if(((JTextField) component).getText().toString().trim().length()==0) {
			FPU.getMessage( "Scanned file name cannot be empty " );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		// The file name must carry an extension
		if( ((JTextField) component).getText().toString().trim().indexOf(".")==-1 ) {
			FPU.getMessage( "Scanned file name is not in correct format  " );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		// A good name clears the error mark and is stored trimmed, so " s.pdf " becomes "s.pdf".
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		return ((JTextField) component).getText().toString().trim();
	}

	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			// A single click only selects the cell; a key press or a call with no event opens the
			// editor at once.
			int clickCount=2;
			return ((MouseEvent) evt).getClickCount() >=clickCount;
		}
		return true;
	}

}

/*
 * Edits a TAN cell checked by trimmed length 10 and by panelSubDet.checkTan. Failures flag the
 * cell on FPU.fpu and return null; success clears the flag and returns the text uppercased.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CheckLengthOnly;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorTAN extends AbstractCellEditor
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
		((JTextField) component).setDocument(new CheckLengthOnly(10));
		if (value == null) {
			((JTextField) component).setText(null);
		} else {
			((JTextField) component).setText( (String) value );
		}
		rowTable=rowIndex;
		colTable=vColIndex;
		return component;
	}

	public Object getCellEditorValue() {
		// Text equal to "tan" in any case returns null at once, with no message and no change to
		// the error flag.
		if((((JTextField) component).getText().toString().trim()).equalsIgnoreCase("tan")) {
			return null;
		}
		if(((JTextField) component).getText().toString().trim().length()!=10)
		{
			FPU.getMessage( "Invalid TAN : Length should be 10" );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		// A true result from checkTan is treated as invalid.
		if(FPU.fpu.panelSubDet.checkTan( ((JTextField) component).getText().toString().trim() )) {
			FPU.getMessage("Invalid TAN" );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		// The returned value is the untrimmed text uppercased, e.g. "abcde1234f" becomes
		// "ABCDE1234F".
		return ((JTextField) component).getText().toUpperCase();
	}

	/**
	 * Double click for mouse, immediate for other events.
	 */
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			int clickCount=2;
			return ((MouseEvent) evt).getClickCount() >=clickCount;
		}
		return true;
	}
}

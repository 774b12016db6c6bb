/*
 * Edits a mandatory free-text cell up to the CutLength limit. Blank text is flagged on FPU.fpu and
 * yields null; otherwise the flag is cleared and the text is returned trimmed.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CutLength;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorRemarks extends AbstractCellEditor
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
		((JTextField) component).setDocument(new CutLength(255));
		if (value == null) {
			((JTextField) component).setText("" );
		} else {
			((JTextField) component).setText( (String) value );
		}
		// Kept so the error flag lands on the cell that was opened.
		rowTable=rowIndex;
		colTable=vColIndex;
		return component;
	}

	public Object getCellEditorValue() {
		// Whitespace-only text counts as empty, e.g. "   " fails.
		if (((JTextField) component).getText().toString().trim().length() == 0) {
			FPU.getMessage( "Remarks cannot be empty " );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		// Trimming means "  paid late " is stored as "paid late".
		return ((JTextField) component).getText().toString().trim();
	}

	/**
	 * Mouse needs two clicks; other events start editing immediately.
	 */
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			int clickCount=2;
			return ((MouseEvent) evt).getClickCount() >=clickCount;
		}
		return true;
	}

}

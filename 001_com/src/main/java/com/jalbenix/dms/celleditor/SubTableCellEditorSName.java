/*
 * Edits a cell that must hold a date parsable as dd/MM/yyyy. When parsing fails it flags the cell
 * through FPU.fpu and returns null; otherwise it clears the flag. There are no length, year-range
 * or future-date checks.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CheckLengthOnly;
import com.ralrizo.FPU;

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

public class SubTableCellEditorSName extends AbstractCellEditor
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
			((JTextField) component).setText("" );
		} else {
			((JTextField) component).setText( (String) value );
		}
		rowTable=rowIndex;
		colTable=vColIndex;
		return component;
	}

	/**
	 * There is no separate empty check, because empty text fails the parse. A parse failure sets
	 * the error flag and a parsed date clears it.
	 */
	public Object getCellEditorValue() {
		SimpleDateFormat sdf4 = new SimpleDateFormat();
		sdf4.applyPattern("dd/MM/yyyy");
		// Strict mode rejects out-of-range fields such as day 32 or month 13.
		sdf4.setLenient(false);
		try {
			// parse(String) reads from the start and may ignore trailing characters, so text after
			// a valid date can still pass.
			System.out.println("Date:"+sdf4.parse( ((JTextField) component).getText() ));
		} catch (ParseException e) {
			e.printStackTrace();
			FPU.getMessage( " Please Enter the date in the correct format" );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		
		// The stored value is the typed text, not the parsed Date.
		return ((JTextField) component).getText();
	}

	/**
	 * Two clicks for mouse, at once for anything else.
	 */
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			int clickCount=2;
			return ((MouseEvent) evt).getClickCount() >=clickCount;
		}
		return true;
	}

}

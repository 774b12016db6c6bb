/*
 * Validates a dd/MM/yyyy date cell in a Swing table. The editor records which cell it opened, and
 * getCellEditorValue checks the text in a fixed order. At the first failure it flags that cell
 * through FPU.fpu and returns null; otherwise it clears the flag and returns the text as typed.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CheckLengthOnly;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorDtOfRcpt extends AbstractCellEditor
							  implements TableCellEditor
{

    /**
     * One text field is reused for every cell this editor opens.
     */
    JComponent component = new JTextField();
	/**
	 * Row and column from the last edit start. getCellEditorValue reports errors against them, so
	 * it relies on getTableCellEditorComponent having run first.
	 */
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

	public Object getCellEditorValue() {
		
		// Empty text is tested first so it gets its own message rather than the format one.
		if ( ((JTextField) component).getText().toString().trim().length() == 0) {
			FPU.getMessage( "Date of Receipt of Document cannot be empty " );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		
		if(((JTextField) component).getText().toString().trim().length()!=10)
		{
			FPU.getMessage( "Date of Receipt of Document is not in correct format " );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		
		int year = 0;
		String dateEntered = ((JTextField) component).getText();
		// With ten characters, index 6 onward is the year, e.g. "15/08/2023" gives "2023".
		dateEntered = dateEntered.substring(6);
		try {
			year = Integer.parseInt(dateEntered);
		} catch ( NumberFormatException e) {
			FPU.getMessage( "Date of Receipt of Document is not in correct format " );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		if ( !(year >= 2000 && year <= 9999)) {
			FPU.getMessage( "Date of Receipt of Document is not in correct format " );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
		
		SimpleDateFormat sdf4 = new SimpleDateFormat();
		sdf4.applyPattern("dd/MM/yyyy");
		// Strict parsing rejects impossible days such as "31/02/2023" instead of rolling them into
		// March.
		sdf4.setLenient(false);
		
		Date sysdate = new Date();
		try {
			System.out.println("Date:"+sdf4.parse( ((JTextField) component).getText() ));
			// The parsed date is midnight of that day, so today's date is not after now and
			// passes; only later days fail.
			if((sdf4.parse( ((JTextField) component).getText() )).compareTo(sysdate)> 0){
				System.out.println("SYSDATE"+sysdate);
				FPU.getMessage( "Date of Receipt of Document cannot be future date" );
				FPU.fpu.setErrorAt(rowTable, colTable);
				return null;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			FPU.getMessage( " Please Enter the date in the correct format" );
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}
				
		
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		return ((JTextField) component).getText();
	}

	/**
	 * A mouse start needs at least two clicks. Keyboard and other events, or null, start editing
	 * at once.
	 */
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			int clickCount=2;
			return ((MouseEvent) evt).getClickCount() >=clickCount;
		}
		return true;
	}

}

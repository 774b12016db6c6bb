/*
 * Edits a PRAN cell whose rules depend on the document type in column 1 of the same row. Only for
 * types strTypeOfDoc[1] and [2] is the text checked for length 12, digits and a valid
 * NCRMod11Algorithm check. Other types accept any text. Failures show a message, flag the cell
 * through FPU.fpu and return null.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CheckLengthSpclChar;
import com.jalbenix.dms.util.FPUConstants;
import com.jalbenix.common.util.encrypt.NCRMod11Algorithm;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorPRAN  extends AbstractCellEditor
							  implements TableCellEditor
{

    JComponent component = new JTextField();
	int rowTable=0;
    int colTable =0;
    /**
     * Table passed at edit start, kept so getCellEditorValue can read the row's document type.
     */
    JTable celltable;
	public Component getTableCellEditorComponent( JTable table,
												 Object value,
												 boolean isSelected,
												 int rowIndex	,
												 int vColIndex )
	{
		((JTextField) component).setDocument(new CheckLengthSpclChar(12));
		if (value == null) {
			((JTextField) component).setText(null);
		} else {
			((JTextField) component).setText( (String) value );
		}
		rowTable=rowIndex;
		colTable=vColIndex;
		celltable = table;
		return component;
	}

	public Object getCellEditorValue() {
		try{
		// A null or non-string value here throws, and the outer catch returns null without
		// touching the error flags.
		String typStmt = (String)celltable.getValueAt(rowTable,1);
		System.out.println(1);
		System.out.println(typStmt);
		
		if (typStmt.equalsIgnoreCase("--Select--")) {
			FPU.getMessage( " Please Select Type of Document");
			System.out.println(2);
			FPU.fpu.setErrorAt(rowTable, colTable);
			System.out.println(3);
			return null;
		}
		// For any other document type the text is accepted unchecked and returned uppercased.
		if(!(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])))
		{
			FPU.fpu.setNoErrorAt(rowTable, colTable);
			return ((JTextField) component).getText().toUpperCase();
		}
		else
		{
			System.out.println(3);
	
			if(((JTextField) component).getText().toString().trim().length()!=12)
			{
		
				FPU.getMessage( "Invalid PRAN : Length should be 12"  );
				System.out.println(4);
				FPU.fpu.setErrorAt(rowTable, colTable);
				return null;
			}
								
			try {
				System.out.println(5);
				// Used only to reject non-numeric text. The NumberFormatException lands in the
				// inner catch with the PRAN message.
				Long.parseLong(((JTextField) component).getText().toString().trim());
				System.out.println(6);
				
				System.out.println("((JTextField)component).getText().toString().trim()" + ((JTextField) component).getText().toString().trim());
			
				if(NCRMod11Algorithm.isValidNumber(((JTextField) component).getText().toString().trim()))
				{
					System.out.println(7);
					FPU.fpu.setNoErrorAt(rowTable, colTable);
					System.out.println(8);
					// Checks use the trimmed text, but the stored value is the untrimmed field
					// text uppercased.
					return ((JTextField) component).getText().toUpperCase();
				}
				else
				{
					System.out.println(9);
					FPU.getMessage("Invalid PRAN " );
					System.out.println(10);
					FPU.fpu.setErrorAt(rowTable, colTable);
					return null;
				}
			}
			catch (Exception e) {
				FPU.getMessage("Invalid PRAN " );
				FPU.fpu.setErrorAt(rowTable, colTable);
				return null;
			}
		}
		
	}
	catch (Exception e) {
		e.printStackTrace();
		return null;
	}
	}

	/**
	 * Two or more mouse clicks start editing; any non-mouse event starts it at once.
	 */
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			int clickCount=2;
			return ((MouseEvent) evt).getClickCount() >=clickCount;
		}
		return true;
	}

}

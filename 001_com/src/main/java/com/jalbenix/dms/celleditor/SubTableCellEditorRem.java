/*
 * Edits a remarks cell up to the CutLength limit. Whether it may be empty depends on column 8 of
 * the same row in FPU.fpu.panelSubDet.model. Error flags go through panelSubDet rather than
 * FPU.fpu.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CutLength;
import com.jalbenix.dms.util.FPUConstants;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorRem extends AbstractCellEditor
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
		((JTextField) component).setDocument(new CutLength(75));
		if (value == null) {
			((JTextField) component).setText("" );
		} else {
			((JTextField) component).setText( (String) value );
		}
		// The row stored here is also the row whose column 8 is read later.
		rowTable=rowIndex;
		colTable=vColIndex;
		return component;
	}

	public Object getCellEditorValue() {
		// Remarks are mandatory only for the Arrears contribution type (column 8)
		if(((String) FPU.fpu.panelSubDet.model.getValueAt( rowTable, 8 )).equals(FPUConstants.strContType[2]))
		{
			if (((JTextField) component).getText().toString().trim().length() == 0) {
				FPU.getMessage( "Remarks cannot be empty when Cont. Type is Arrears " );
				FPU.fpu.panelSubDet.setErrorAt( rowTable, colTable );
				// On this failure the editor returns an empty string, not null.
				return "";
			}
		}
		// Reached when column 8 holds another type, so empty text is accepted there.
		FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
		return ((JTextField) component).getText();
	}

	/**
	 * Double click for mouse events, immediate start for any other event.
	 */
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			int clickCount=2;
			return ((MouseEvent) evt).getClickCount() >=clickCount;
		}
		return true;
	}

}

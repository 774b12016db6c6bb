/*
 * Table model where column 0 is read-only and every other cell is editable.
 */
package com.jalbenix.dms.celleditor;

import javax.swing.table.DefaultTableModel;

public class SubTableModel extends DefaultTableModel
{
	public boolean isCellEditable (int rowIndex, int mColIndex)
	{
		if(mColIndex==0)
			return false;
		return true;
	}
}

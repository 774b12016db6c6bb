package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import cra.standalone.dms.util.FindReplace;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints the cell's text; the error cell (errRow, errCol) in red, the cell Find found in yellow.
 * The first paint comes before FPU.fpu is set, hence the null check.
 */
public class SubTableCellRenderer extends DefaultTableCellRenderer{

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if(FPU.fpu!=null && row==FPU.fpu.panelSubDet.errRow && column==FPU.fpu.panelSubDet.errCol)
			setBackground(Color.red);
		else if(row==FindReplace.FindRow && column==FindReplace.FindCol)
			setBackground(Color.yellow);
		else
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}
}

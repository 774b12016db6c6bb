package cra.standalone.dms.celleditor;

import cra.standalone.dms.panel.SubPanel;
import cra.standalone.dms.util.FindReplace;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints a cell's text, the cell marked as an error in pink and the cell found by FindReplace in
 * yellow. The SubPanel is looked up from the table, since the first paint can come before FPU.fpu
 * is set.
 */
public class SubTableCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
												   boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value == null ? "" : value.toString(), isSelected, hasFocus, row, column);
		SubPanel panel = (SubPanel) SwingUtilities.getAncestorOfClass(SubPanel.class, table);
		if (panel != null && row == panel.errRow && column == panel.errCol)
			setBackground(Color.pink);
		else if (row == FindReplace.FindRow && column == FindReplace.FindCol)
			setBackground(Color.yellow);
		else
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}
}

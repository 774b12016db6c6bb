package cra.standalone.dms.listener;

import cra.standalone.dms.panel.SubPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Shows the SubPanel's popup menu on the table. The popup trigger comes on press on some
 * systems and on release on others, so both are checked. A right click outside the selection
 * first selects the clicked cell, since the menu items act on the selection.
 */
public class SubPopUpListner extends MouseAdapter
{
	SubPanel panel;

	public SubPopUpListner(SubPanel panel)
	{
		this.panel = panel;
	}

	public void mousePressed(MouseEvent e)
	{
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		showPopup(e);
	}

	private void showPopup(MouseEvent e)
	{
		if (!e.isPopupTrigger())
			return;
		JTable table = SubPanel.jTableSubDetails;
		int row = table.rowAtPoint(e.getPoint());
		int col = table.columnAtPoint(e.getPoint());
		if (row >= 0 && col >= 0 && !table.isCellSelected(row, col))
			table.changeSelection(row, col, false, false);
		panel.menu.show(e.getComponent(), e.getX(), e.getY());
	}
}

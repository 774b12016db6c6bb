package cra.standalone.dms.listener;

import cra.standalone.dms.panel.SubPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Shows the table's right-click menu. The popup trigger comes on press on Linux and on release
 * elsewhere, so both are checked.
 */
public class SubPopUpListner extends MouseAdapter{

	SubPanel panel;

	public SubPopUpListner(SubPanel panel){
		this.panel=panel;
	}

	public void mousePressed(MouseEvent e){
		showMenu(e);
	}

	public void mouseReleased(MouseEvent e){
		showMenu(e);
	}

	// A right click does not select, so the clicked cell is selected unless it is already part of
	// the selection; the menu items act on the selection.
	private void showMenu(MouseEvent e){
		if(!e.isPopupTrigger())
			return;
		JTable table = (JTable)e.getComponent();
		int row = table.rowAtPoint(e.getPoint());
		int col = table.columnAtPoint(e.getPoint());
		if(row>=0 && col>=0 && !table.isCellSelected(row, col))
			table.changeSelection(row, col, false, false);
		panel.menu.show(table, e.getX(), e.getY());
	}
}

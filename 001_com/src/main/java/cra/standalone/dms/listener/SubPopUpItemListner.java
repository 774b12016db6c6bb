package cra.standalone.dms.listener;

import cra.standalone.dms.panel.SubPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Right-click menu items: Cut, Copy, Paste, Paste from Excel, Delete, as the keys do.
 */
public class SubPopUpItemListner implements ActionListener{

	SubPanel panel;

	public SubPopUpItemListner(SubPanel panel){
		this.panel=panel;
	}

	public void actionPerformed(ActionEvent e){
		Object src = e.getSource();
		// An open cell editor would write its value back over what the item changes: end it first.
		if(SubPanel.jTableSubDetails.isEditing())
			SubPanel.jTableSubDetails.getCellEditor().stopCellEditing();
		if(src==panel.cutItem)
			panel.copyOrCut(true);
		else if(src==panel.copyItem)
			panel.copyOrCut(false);
		else if(src==panel.pasteItem)
			panel.paste();
		else if(src==panel.pasteFromExcelItem)
			panel.pasteXL();
		else if(src==panel.deleteItem)
			panel.deleteCell();
	}
}

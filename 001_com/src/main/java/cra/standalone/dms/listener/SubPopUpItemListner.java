package cra.standalone.dms.listener;

import cra.standalone.dms.panel.SubPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the popup menu items: Cut, Copy, Paste, Paste from Excel and Delete.
 */
public class SubPopUpItemListner implements ActionListener
{
	SubPanel panel;

	public SubPopUpItemListner(SubPanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == panel.item1)
			panel.copyOrCut(true);
		else if (source == panel.item2)
			panel.copyOrCut(false);
		else if (source == panel.item3)
			panel.paste();
		else if (source == panel.item4)
			panel.pasteXL();
		else if (source == panel.item5)
			panel.deleteCell();
	}
}

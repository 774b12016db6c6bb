package cra.standalone.dms.listener;

import com.jalbenix.dms.util.FPUHelp;

import cra.standalone.dms.FPU;
import cra.standalone.dms.panel.MenuPanel;
import cra.standalone.dms.panel.SubPanel;
import cra.standalone.dms.util.FPUConstants;
import cra.standalone.dms.util.FindReplace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the File, Edit and Help menu items that MenuPanel does not handle itself. It is built
 * while the frame is built, before FPU.fpu is set, so FPU.fpu is read only when an item fires.
 */
public class MenuItemListener implements ActionListener
{
	MenuPanel menuPanel;
	SubPanel panelSub;

	public MenuItemListener(MenuPanel menuPanel, SubPanel panelSub)
	{
		this.menuPanel = menuPanel;
		this.panelSub = panelSub;
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == menuPanel.fileitemopen)
			FPU.fpu.menuItemOpenActionPerformed(e);
		else if (source == menuPanel.fileitemsave)
			FPU.fpu.menuItemSaveActionPerformed(e);
		else if (source == menuPanel.fileitemsaveas)
			FPU.fpu.fileitemsaveas_actionPerformed();
		else if (source == menuPanel.fileitemexit)
			FPU.fpu.fileitemexit_actionPerformed();
		else if (source == menuPanel.deletemenu)
			panelSub.deleteCell();
		else if (source == menuPanel.pastefromexcel)
			panelSub.pasteXL();
		else if (source == menuPanel.findmenu || source == menuPanel.replacemenu)
		{
			// The dialog is modal; the constructor returns when it is closed.
			FindReplace.mouse_whichTab = (source == menuPanel.findmenu) ? "F" : "R";
			panelSub.fpuFindReplace = new FindReplace(panelSub.model, SubPanel.jTableSubDetails);
		}
		else if (source == menuPanel.helpItem)
		{
			if (FPU.fpu.fpuHelp == null)
				FPU.fpu.fpuHelp = new FPUHelp(FPU.fpu, SubPanel.jTableSubDetails, FPUConstants.CELL_TOOLTIP_TEXT);
			FPU.fpu.fpuHelp.setVisible(true);
		}
	}
}

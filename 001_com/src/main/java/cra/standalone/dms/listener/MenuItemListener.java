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
 * Sends each menu item to its method. It is built inside FPU's constructor, while FPU.fpu is still
 * null, so FPU.fpu is read only when an item is chosen.
 */
public class MenuItemListener implements ActionListener{

	MenuPanel menuPanel;
	SubPanel panelSub;

	public MenuItemListener(MenuPanel menuPanel, SubPanel panelSub){
		this.menuPanel=menuPanel;
		this.panelSub=panelSub;
	}

	public void actionPerformed(ActionEvent e){
		Object src = e.getSource();
		// An open cell editor would write its value back over what the item changes: end it first.
		if(SubPanel.jTableSubDetails.isEditing())
			SubPanel.jTableSubDetails.getCellEditor().stopCellEditing();
		if(src==menuPanel.fileitemopen)
			FPU.fpu.menuItemOpenActionPerformed(e);
		else if(src==menuPanel.fileitemsave)
			FPU.fpu.menuItemSaveActionPerformed(e);
		else if(src==menuPanel.fileitemsaveas)
			FPU.fpu.fileitemsaveas_actionPerformed();
		else if(src==menuPanel.fileitemexit)
			FPU.fpu.fileitemexit_actionPerformed();
		else if(src==menuPanel.deletemenu)
			panelSub.deleteCell();
		else if(src==menuPanel.findmenu || src==menuPanel.replacemenu){
			// The dialog is modal: this returns when it is closed.
			FindReplace.mouse_whichTab = src==menuPanel.findmenu ? "F" : "R";
			panelSub.fpuFindReplace = new FindReplace(panelSub.model, SubPanel.jTableSubDetails);
		}
		else if(src==menuPanel.pastefromexcel)
			panelSub.pasteXL();
		else if(src==menuPanel.helpItem){
			if(FPU.fpu.fpuHelp==null)
				FPU.fpu.fpuHelp = new FPUHelp(FPU.fpu, SubPanel.jTableSubDetails, FPUConstants.CELL_TOOLTIP_TEXT);
			FPU.fpu.fpuHelp.setVisible(true);
		}
	}
}

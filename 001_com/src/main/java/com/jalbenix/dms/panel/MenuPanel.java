/*
 * Builds the menu bar with File, Edit and Help menus and wires its items, plus a key listener on
 * the SubPanel table, to a SubPanel. After construction, initializeComponent must be called with
 * the SubPanel. It creates every item, sets fonts, icons and accelerators, adds the bar to this
 * panel, and routes each action either straight to a SubPanel edit method or to one shared
 * MenuItemListener. Copy, cut and paste from the menu run only when FPU.selTAB is 0.
 * setMenuForTabChanged later switches Edit items on and off by their position in that menu.
 */
package com.jalbenix.dms.panel;

import com.jalbenix.dms.listener.MenuItemListener;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

public class MenuPanel extends JPanel{

	/**
	 * Public fields, each null until initializeComponent runs.
	 */
	public JMenuBar menuBar;
	public JMenu filemenu;
	public JMenu editmenu;
	public JMenu helpMenu;
	public JMenuItem fileitemopen;
	public JMenuItem fileitemsave;
	public JMenuItem fileitemsaveas;
	public JMenuItem fileitemexit;	
	public JMenuItem cutmenu,copymenu,pastemenu,deletemenu,findmenu,replacemenu,pastefromexcel, pastecolfromexcel;
	public JMenuItem helpItem;
	SubPanel panelSub;


	/**
	 * Constructor
	 */
	public MenuPanel() 
	{
	}
	
	public MenuPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public MenuPanel(LayoutManager layout) {
		super(layout);
	}

	public MenuPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * Call once, after SubPanel.jTableSubDetails exists, because a key listener is attached to
	 * that static table; a second call would build another menu bar and add another listener.
	 */
	public void initializeComponent(SubPanel panelSubArg){
		panelSub=panelSubArg;
		
		Font menuFont=new Font("ARIAL",Font.BOLD,13);
		Font itemFont=new Font("ARIAL",Font.BOLD,12);

		menuBar=new JMenuBar();
		menuBar.setFont(menuFont);
		
		filemenu=new JMenu("File");
		filemenu.setFont(menuFont);
		filemenu.setMnemonic(KeyEvent.VK_F);
		
		editmenu=new JMenu("Edit");
		editmenu.setMnemonic(KeyEvent.VK_E);
		editmenu.setFont(menuFont);
		
		helpMenu=new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);
		helpMenu.setFont(menuFont);

		menuBar.add(filemenu);
		menuBar.add(editmenu);
		menuBar.add(helpMenu);
		
		menuBar.setBorderPainted(true);
		menuBar.setFont(menuFont);
		
		// Icons are read from paths relative to the working directory; a missing file gives an
		// icon with no image rather than an exception.
		Icon openicon=new ImageIcon("icon/open.gif");
		Icon saveicon=new ImageIcon("icon/Save.gif");
		Icon saveasicon=new ImageIcon("icon/Saveas.gif");
		Icon exiticon=new ImageIcon("icon/exit.gif");
		Icon cuticon=new ImageIcon("icon/cut.gif");
		Icon copyicon=new ImageIcon("icon/copy.gif");
		Icon pasteicon=new ImageIcon("icon/paste.gif");
		Icon findicon=new ImageIcon("icon/find.gif");
		Icon Abouticon=new ImageIcon("icon/smallNSDL.gif");
		

		fileitemopen=new JMenuItem("Open",openicon);
		fileitemopen.setFont(itemFont);
	
		fileitemsave=new JMenuItem("Save",saveicon);
		fileitemsave.setFont(itemFont);
		
		fileitemsaveas=new JMenuItem("Save As",saveasicon);
		fileitemsaveas.setFont(itemFont);

		fileitemexit=new JMenuItem("Exit",exiticon);
		fileitemexit.setFont(itemFont);		
		
		cutmenu=new JMenuItem("Cut",cuticon);
		cutmenu.setFont(itemFont);

		copymenu=new JMenuItem("Copy",copyicon);
		copymenu.setFont(itemFont);

		pastemenu=new JMenuItem("Paste",pasteicon);
		pastemenu.setFont(itemFont);

		// The leading spaces indent these labels, which have no icon.
		deletemenu=new JMenuItem("       Delete",null);
		deletemenu.setFont(itemFont);

		findmenu=new JMenuItem("Find", findicon);
		findmenu.setFont(itemFont);

		replacemenu=new JMenuItem("       Replace",null);
		replacemenu.setFont(itemFont);

		pastefromexcel=new JMenuItem("Paste from Excel",pasteicon);
		pastefromexcel.setFont(itemFont);

		pastecolfromexcel=new JMenuItem("Paste Column from Excel",pasteicon);
		pastecolfromexcel.setFont(itemFont);
		
		helpItem= new JMenuItem ("Help",Abouticon);
		helpItem.setFont(itemFont);

		filemenu.add(fileitemopen);
		filemenu.add(new JSeparator());
		filemenu.add(fileitemsave);
		filemenu.add(new JSeparator());
		filemenu.add(fileitemsaveas);
		filemenu.add(new JSeparator());
		filemenu.add(fileitemexit);	

		// Each separator is itself a menu component, so items sit at even indexes: cut 0, copy 2,
		// paste 4, delete 6, find 8, replace 10, paste from Excel 12. The getMenuComponent calls
		// below and in setMenuForTabChanged rely on this order, and adding or removing anything
		// here shifts them.
		editmenu.add(cutmenu);
		editmenu.add(new JSeparator());
		editmenu.add(copymenu);
		editmenu.add(new JSeparator());
		editmenu.add(pastemenu);
		editmenu.add(new JSeparator());
		editmenu.add(deletemenu);
		editmenu.add(new JSeparator());
		editmenu.add(findmenu);
		editmenu.add(new JSeparator());
		editmenu.add(replacemenu);
		editmenu.add(new JSeparator());
		editmenu.add(pastefromexcel);

		helpMenu.add(helpItem);

		// Delete, Find, Replace and Paste from Excel start enabled, the same state tab 0 restores.
		editmenu.getMenuComponent(6).setEnabled(true);
		editmenu.getMenuComponent(8).setEnabled(true);
		editmenu.getMenuComponent(10).setEnabled(true);
		editmenu.getMenuComponent(12).setEnabled(true);
		
		fileitemopen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_DOWN_MASK));
		fileitemsave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK));
		fileitemexit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_DOWN_MASK));
		cutmenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_DOWN_MASK));
		copymenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK));
		pastemenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK));
		findmenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_DOWN_MASK));
		replacemenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK));

		// Bounds of width 0 and height 30 only hold if this panel's layout manager does not
		// reposition its children.
		addComponent(menuBar,0,0,0,30);
		
		SubPanel.jTableSubDetails.addKeyListener(new KeyAdapter() {
		@Override
		public void keyPressed(KeyEvent e) {
			if ( SubPanel.jTableSubDetails.getSelectedColumn() >0 && ((e.getKeyChar() >= '\u0020' && (e.getKeyChar() < '\u007f')) || e.getKeyChar()== '\b' /*is a BACKSPACE*/ )){
				panelSub.model.setValueAt("", SubPanel.jTableSubDetails.getSelectedRow(), SubPanel.jTableSubDetails.getSelectedColumn());
			}
			
			// Ctrl+C copies, Ctrl+V pastes, Ctrl+X cuts and Ctrl+Space calls pasteXL, without the
			// FPU.selTAB check the menu actions make.
			if (e.isControlDown()){//CTRL shortcuts
				if(e.getKeyCode() == KeyEvent.VK_C){
					copy();
				}else if(e.getKeyCode() == KeyEvent.VK_V){
					panelSub.paste();
				}
				else if(e.getKeyCode() == KeyEvent.VK_X){
					cut();
				}
				else if(e.getKeyCode() == KeyEvent.VK_SPACE){
					panelSub.pasteXL();
				}			
			}
			
			if(e.getKeyCode() == KeyEvent.VK_DELETE){
				panelSub.deleteCell();
			}
			
		}
		});
		
		// One shared instance, given this panel and the SubPanel, serves every item below that has
		// no anonymous handler.
		MenuItemListener menuItemListener=new MenuItemListener(this, panelSub);
		copymenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Copy, cut and paste from the menu act only when FPU.selTAB is 0; any other value
				// leaves the click with no effect here.
				if(FPU.selTAB==0)				
					copy();
			}
		});
		cutmenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(FPU.selTAB==0)				
					panelSub.copyOrCut(true);
			}
		});
		pastemenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(FPU.selTAB==0)				
					panelSub.paste();
			}
		});
		pastefromexcel.addActionListener(menuItemListener);

		deletemenu.addActionListener(menuItemListener);
		findmenu.addActionListener(menuItemListener);
		replacemenu.addActionListener(menuItemListener);
		helpItem.addActionListener(menuItemListener);
		fileitemsave.addActionListener(menuItemListener);
		fileitemopen.addActionListener(menuItemListener);
		fileitemsaveas.addActionListener(menuItemListener);
		fileitemexit.addActionListener(menuItemListener);
		
	}
	
	/**
	 * copyOrCut takes true for a cut and false for a plain copy, as these two wrappers show.
	 */
	private void cut(){
		panelSub.copyOrCut(true);
	}
	
	private void copy(){
		panelSub.copyOrCut(false);
	}

	/**
	 * Sets the bounds of the component and adds it to this panel.
	 */
	private void addComponent(Component c,int x,int y, int width , int height){
		c.setBounds(x,y,width,height);
		add(c);
	}
	
	/**
	 * Enables or disables the edit menu items for the selected tab.
	 * @param selTAB index of the selected tab
	 */
	public void setMenuForTabChanged(int selTAB){
					
		// Tab 1 enables cut, copy and paste and disables the other four items. Tab 0 re-enables
		// those four but leaves cut, copy and paste as they were. Any other index changes nothing.
		if(selTAB==1){
			editmenu.getMenuComponent(0).setEnabled(true);
			editmenu.getMenuComponent(2).setEnabled(true);
			editmenu.getMenuComponent(4).setEnabled(true);
			editmenu.getMenuComponent(6).setEnabled(false);
			editmenu.getMenuComponent(8).setEnabled(false);
			editmenu.getMenuComponent(10).setEnabled(false);
			editmenu.getMenuComponent(12).setEnabled(false);
		}
		else if(selTAB==0){
		editmenu.getMenuComponent(6).setEnabled(true);
		editmenu.getMenuComponent(8).setEnabled(true);
		editmenu.getMenuComponent(10).setEnabled(true);
		editmenu.getMenuComponent(12).setEnabled(true);
		}		
	}

}

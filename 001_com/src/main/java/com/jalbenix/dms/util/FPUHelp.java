/*
 * Shows a help dialog listing the table's columns beside their hints. Close only hides it, so the
 * one instance that MenuItemListener keeps can be shown again.
 */
package com.jalbenix.dms.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * The Help window: each column header of the table with its hint, hints[i] for column i.
 */
public class FPUHelp extends JDialog{

	public FPUHelp(Frame owner, JTable table, String[] hints){
		// Non-modal: the table stays usable while Help is open.
		super(owner, "Help", false);
		JTextArea text = new JTextArea();
		text.setEditable(false);
		// A column past the end of hints gets an empty hint, so a short hints array is never
		// overrun; extra hints are ignored.
		for(int i=0;i<table.getColumnCount();i++)
			text.append(table.getColumnName(i) + " : " + (i<hints.length ? hints[i] : "") + "\n");
		JButton close = new JButton("Close");
		close.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setVisible(false);
			}
		});
		getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		getContentPane().add(close, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}
}

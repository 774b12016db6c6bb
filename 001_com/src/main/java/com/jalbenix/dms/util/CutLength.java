/*
 * Caps a text document at maxSize characters by truncating each insert, then may undo the insert.
 * With a limit of 23 only digits and '.' survive, and a "^" insert is removed with a message shown
 * over the static JdialogFrame.
 */
package com.jalbenix.dms.util;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CutLength extends PlainDocument{
	
	private int maxSize;
	public static JFrame JdialogFrame;
	
	public CutLength(int limit){
		maxSize=limit;	
	}

	/**
	 * maxSize stays 0 here, so inserts then keep no characters.
	 */
	public CutLength(AbstractDocument.Content content) {
		super(content);
	}
	
	/**
	 * Keeps as many leading characters of str as fit; e.g. with maxSize 10, length 8 and str
	 * "abcd", totLen is 12 and "ab" is inserted.
	 */
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException{

		int totLen=0;
		
		totLen=getLength() + str.length();
		
		if(maxSize==23){
			String tmp="";	
			
			if(totLen<=maxSize){
				super.insertString(offs, str, a);
			}else{ tmp =str.substring(0,str.length()-(totLen-maxSize));
				super.insertString(offs,tmp, a);
			}			
		}else{
			String tmp="";	
			
			if(totLen<=maxSize){
				super.insertString(offs, str, a);
			}else{ tmp =str.substring(0,str.length()-(totLen-maxSize));
				super.insertString(offs,tmp, a);
			} 
		}
	}
	
	/**
	 * With maxSize 23, any inserted character other than a digit or '.' removes the whole inserted
	 * run, once. An insert that trims to exactly "^" is removed (if still there) and reported in a
	 * dialog. Exceptions are ignored.
	 */
	public void insertUpdate(DefaultDocumentEvent event, AttributeSet attributes)
	{
		int off = event.getOffset();
		int len = event.getLength();
		// Records whether the run was already removed, so the '^' check does not remove the same
		// range twice.
		boolean stillInserted = true;

		try{				
			String str = event.getDocument().getText(off, len);
			
			if(maxSize==23){
				for(int i=0;i<len;i++){
					System.out.println("len="+len);
					if((str.charAt(i)<=47 || str.charAt(i)>=58) && str.charAt(i)!=46){
						event.getDocument().remove(off, len);
						stillInserted = false;
						break;
					}				
				}	
			}
				
			if(str.trim().equals("^")){
				if(stillInserted)
					event.getDocument().remove(off, len);
				String message="Special Character : '^' Not Allowed";
							
				JOptionPane.showMessageDialog(CutLength.JdialogFrame,message);					
			}				
			}
		catch(Exception ex){}
	}
}

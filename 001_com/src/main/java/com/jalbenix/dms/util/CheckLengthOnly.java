/*
 * A text document that holds at most the limit given to its constructor; the digit-only and
 * letter-or-digit documents build on it and pass accepted inserts here.
 */
package com.jalbenix.dms.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CheckLengthOnly extends PlainDocument{

	private int maxSize;

	public CheckLengthOnly(int limit){
		maxSize=limit;
	}

	/**
	 * Cuts the inserted text so the document never exceeds maxSize characters.
	 */
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException{
		// Limit 8 with 5 characters held gives room 3, so inserting "ABCDEF" keeps "ABC".
		int room = maxSize - getLength();
		if(str==null || room<=0)
			return;
		if(str.length()>room)
			str = str.substring(0, room);
		super.insertString(offs, str, a);
	}
}

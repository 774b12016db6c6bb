package com.jalbenix.dms.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class CheckLengthSpclChar extends CheckLengthOnly{

	public CheckLengthSpclChar(int limit){
		super(limit);
	}

	/**
	 * Letters and digits only: an insert holding any other character is refused whole.
	 */
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException{
		if(str!=null && str.matches("[A-Za-z0-9]*"))
			super.insertString(offs, str, a);
	}
}

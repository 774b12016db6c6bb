package com.jalbenix.dms.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class CheckLengthAlphaSpclChar extends CheckLengthOnly{

	public CheckLengthAlphaSpclChar(int limit){
		super(limit);
	}

	/**
	 * Digits only (no letters, no special characters): an insert holding any other character is
	 * refused whole.
	 */
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException{
		if(str!=null && str.matches("[0-9]*"))
			super.insertString(offs, str, a);
	}
}

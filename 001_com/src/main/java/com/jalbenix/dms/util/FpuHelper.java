/*
 * Static checks for table input: ASCII letter-and-digit and non-negative integer tests, a scan for
 * rows that hold data, and a message dialog. The private constructor keeps the class from being
 * instantiated.
 */
package com.jalbenix.dms.util;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

@SuppressWarnings("all")
public class FpuHelper {
		
	private static JFrame JdialogFrame;
	
	public static boolean isAlphaNumeric(String field){
		boolean allAlphaNum = true;
		// Blank input is rejected, and the loop then checks the untrimmed text, so any space makes
		// the result false.
		if(field.trim()=="" || field.trim().length() ==0)
			return false;
		for(int i=0;i<field.length();i++){
			if((field.charAt(i)>47 && field.charAt(i)<58) ||(field.charAt(i)>64 && field.charAt(i) <91) 
					||(field.charAt(i)>96 && field.charAt(i) <123)){
			}
			else{
				allAlphaNum = false;
				break;
			}								
		}			
		return allAlphaNum;
	}	
	
	private FpuHelper(){}

	/**
	 * Checks that the field holds only digits and parses as a non-negative long.
	 */
	public static boolean isInt(String field){
		if(field.trim()=="" || field.trim().length() ==0)
			return false;
		for(int i=0;i<field.length();i++){
			if(field.charAt(i)>47 && field.charAt(i)<58){					
			}
			else
				return false;
		}
			// A digits-only string can still fail to parse when it exceeds Long.MAX_VALUE, e.g.
			// twenty nines, and then returns false.
			try{
				Long.parseLong(field.trim());
			}
				catch(Exception e){
					return false;
				}
			if(Long.parseLong(field.trim())<0)
				return false;
			
		return true;
	}
	
	/**
	 * Returns one slot per model row, holding the row's own index if any column from 1 on is
	 * filled, else -1. Columns 1, 7, 8 and 9 count as filled when not "--Select--", others when
	 * not empty; e.g. rows empty, filled, empty give {-1, 1, -1}.
	 */
	public static int[] getFilledRows(DefaultTableModel model){
		int []arrayRow = new int[model.getRowCount()];
		Object obj = null;
		System.out.println("model.getRowCount()"+model.getRowCount());
		System.out.println("arrayRow.length"+arrayRow.length);

		for(int i=0;i<arrayRow.length;i++)
			arrayRow[i]=-1;
		
		for(int i=0;i<model.getRowCount();i++){
			for(int col=1;col<model.getColumnCount();col++){
				obj = model.getValueAt(i, col);
				
				if(col==1 || col==7 || col==8 || col==9){
					if(obj!=null && !obj.toString().trim().equals("--Select--")){
							arrayRow[i] = i;
							break;
						}
				}
				else{
				if(obj!=null && !obj.toString().equals("")){
					
					arrayRow[i] = i;
					break;
				}
				}
			}
		}

		return arrayRow;
	}
	public static void getMessageDlg(String message)
	{
		  JOptionPane.showMessageDialog(JdialogFrame,message);
					
	}
}

/*
 * Validates a document reference number typed into a table cell against the type-of-document value
 * in column 1 of the same row. getTableCellEditorComponent installs a 10-character document, loads
 * the text and records the table, row and column that getCellEditorValue reads back. Only the type
 * indices listed there accept a value. Every other type, including "--Select--", flags the cell
 * with FPU.fpu.setErrorAt, shows a message and returns null.
 */
package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CheckLengthAlphaSpclChar;
import cra.standalone.dms.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * One text field is kept here, along with the last edited cell, between the two editor calls.
 */
public class SubTableCellEditorDocRefNo
	extends AbstractCellEditor
	implements TableCellEditor
	{
	JComponent component = new JTextField();
	int rowTable=0;
	int colTable=0;
    JTable celltable;

    public Component getTableCellEditorComponent(JTable table, Object  value, boolean isSelected, int rowindex,    int vColIndex){
     ((JTextField)component).setDocument(new CheckLengthAlphaSpclChar(10));
     if(value==null){
      ((JTextField)component).setText(null);
     }else{
       ((JTextField)component).setText((String)value);
       }
     rowTable=rowindex;
     colTable=vColIndex;
     celltable=table;
     
     return component;
    }
	public Object getCellEditorValue(){

     	// View column 1 of the edited row must hold the type as a String.
     	String typStmt=(String)celltable.getValueAt(rowTable,1);
     	System.out.println(typStmt);
     	if(typStmt.equalsIgnoreCase("--Select--")){
       		FPU.getMessage(" Please Select Type of Document");
       		FPU.fpu.setErrorAt(rowTable, colTable);
       	
       		return null;
     	} 
     	// Only the odd-indexed types from 5 to 21 take a reference number. It must be at most 10
     	// characters after trimming and must not be numerically zero, so "0000" is rejected; an
     	// empty one is accepted.
     	if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[5]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[7]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[9]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[11]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[13]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[15]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[17]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[19])||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[21])){
      
     	// The length is taken after trimming, so "  12345  " counts as 5 and passes.
     	if(((JTextField)component).getText().toString().trim().length()>10){
      		FPU.getMessage("Invalid Document Reference Number : Length should not  be greater than 10");
      		FPU.fpu.setErrorAt(rowTable, colTable);
      		return null;
     	}

   		else if(((JTextField)component).getText().toString().trim().length()>0 && Long.parseLong(((JTextField)component).getText().toString().trim())==0){
      		FPU.getMessage("Invalid Document Reference Number : Value should not be 0");
      		FPU.fpu.setErrorAt(rowTable, colTable);
      		return null;
    	}
     	else{
      		// On success the error flag is cleared and the untrimmed text is returned.
      		FPU.fpu.setNoErrorAt(rowTable,colTable);
      		System.out.println("((JTextField)component).getText().toString().trim()"+((JTextField)component).getText().toString().trim());
     	 	return ( (JTextField) component).getText();
     	} 
     }

      else if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25]) ||
        	typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[26])){
       // Types 25 and 26 get a message naming those two types, unlike the general rejection below.
       FPU.getMessage("Document Reference Number is not valid "+FPUConstants.strTypeOfDoc[25]+"/"+FPUConstants.strTypeOfDoc[26]);
       FPU.fpu.setErrorAt(rowTable, colTable);
       return null;
      }
     
      else {
   
       System.out.println("In else of rest");
       FPU.getMessage("Document Reference Number is not valid for this Type of Document");
       FPU.fpu.setErrorAt(rowTable, colTable);
       return null;
      }
    }
    /**
     * A mouse needs a double click to start editing; other events start it immediately.
     */
    public boolean isCellEditable(EventObject evt) {
         if (evt instanceof MouseEvent) {
         	int clickCount=2;
             return ( (MouseEvent) evt).getClickCount() >= clickCount;
         }
         else
            	return true;

     }

}

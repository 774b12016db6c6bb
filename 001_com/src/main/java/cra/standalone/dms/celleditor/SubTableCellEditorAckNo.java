/*
 * Validates an acknowledgement or token number typed into a table cell, with the required length
 * chosen by the type-of-document value in column 1 of the same row. getTableCellEditorComponent
 * loads the cell text into a shared text field and records the table, row and column, and
 * getCellEditorValue later reads those fields, so it depends on that call coming first. Each check
 * either flags the cell through FPU.fpu.setErrorAt, shows a message and returns null, or clears
 * the flag and returns the typed text.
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

/* This class is used as Cell Editor for Acknowledgement Number column
 * Edit the value of Acknowledgement Number column manually for row for which value is added to the table
 * Input is limited to 17 characters; the required length depends on the Type of Document
 * */

public class SubTableCellEditorAckNo
	extends AbstractCellEditor
	implements TableCellEditor
	{
	/**
	 * One text field is reused for every cell this editor opens, and rowTable, colTable and
	 * celltable describe the cell of the latest edit.
	 */
	JComponent component = new JTextField();
	int rowTable=0;
	int colTable=0;
    JTable celltable;
    /**
     * The length-limited document goes in before the text is set, because replacing the document
     * drops any text already in the field; a null value leaves the field empty.
     */
    public Component getTableCellEditorComponent(JTable table, Object  value, boolean isSelected, int rowindex,    int vColIndex){
     ((JTextField)component).setDocument(new CheckLengthAlphaSpclChar(17));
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
      // The type comes from view column 1 of the edited row, so that column must hold the document
      // type as a String.
      String typStmt=(String)celltable.getValueAt(rowTable,1);
      System.out.println(typStmt);
      if(typStmt.equalsIgnoreCase("--Select--")){
       	FPU.getMessage(" Please Select Type of Document");
       	FPU.fpu.setErrorAt(rowTable, colTable);
       	return null;
      }
      
      // Types at indices 1, 2, 3, 23, 24, 25 and 26 take an acknowledgement number; lengths are
      // measured after trimming, but the untrimmed text is what gets returned.
      if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1]) ||
       	 typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2]) ||
       	 typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3]) ||
       	 typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[23]) ||
       	 typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24]) ||
       	 typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25]) ||
         typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[26])){
      
      	if(!typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25]) 
      			&& ((JTextField)component).getText().toString().trim().length()!=17){
      		FPU.getMessage("Invalid Acknowledgement Number : Length should be 17");
      		FPU.fpu.setErrorAt(rowTable, colTable);
      		return null;
      		
      	}
      	else{
      	// This is reached only when the type is index 25 or the length is already 17. Index 25
      	// also allows 8 characters, so "12345678" passes for index 25 but is rejected for index 1.
      	if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25]) 
      			&& (((JTextField)component).getText().toString().trim().length()!=8 
              && ((JTextField)component).getText().toString().trim().length()!=17)){
       		FPU.getMessage("Invalid Acknowledgement Number : Length can be 8 or 17 Digit");
       		FPU.fpu.setErrorAt(rowTable, colTable);
       		return null;
       		
       	}
      	else{
      	FPU.fpu.setNoErrorAt(rowTable,colTable);
      	System.out.println("((JTextField)component).getText().toString().trim()"+((JTextField)component).getText().toString().trim());
      	return ( (JTextField) component).getText();
      	}
      }
   }    
      else if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[22])) {
    	  // Index 22 takes a token number of exactly 8 trimmed characters instead.
    	  if(((JTextField)component).getText().toString().trim().length()!=8){
        		FPU.getMessage("Invalid Token Number : Length should be 8");
        		FPU.fpu.setErrorAt(rowTable, colTable);
        		return null;
        	} else {
        		FPU.fpu.setNoErrorAt(rowTable,colTable);
          		System.out.println("((JTextField)component).getText().toString().trim()"+((JTextField)component).getText().toString().trim());
          		return ( (JTextField) component).getText();
        	}
      }
      else{
   
       	// Any type not listed above is rejected, whatever was typed.
       	System.out.println("In else of rest");
       	FPU.getMessage("Ack. no./token no. is valid only for Subscriber Registration,"
       			+ "Change of photo,Subscriber Modification and Grievance form");
       	FPU.fpu.setErrorAt(rowTable, colTable);
       	return null;
      }
    
    }
    /**
     * A mouse needs a double click to start editing, while any other event, such as a key press,
     * starts it at once.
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

/*
 * Edits the acknowledgement-number cell of a Swing table and checks the text when the edit is
 * committed. getTableCellEditorComponent loads the shared text field and records the table, row
 * and column. getCellEditorValue then reads the document type from column 1 of that row and
 * requires a trimmed length of 17 for type indices 1 and 2, or 8 for index 12, and refuses every
 * other type. A failure shows a message, marks the cell with FPU.fpu.setErrorAt and returns null.
 * A mouse event starts editing only on a double click.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CheckLengthAlphaSpclChar;
import com.jalbenix.dms.util.FPUConstants;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorAckNo extends AbstractCellEditor implements TableCellEditor
{
  /**
   * One text field is reused for every edit and is reloaded each time editing starts.
   */
  JComponent component = new JTextField();
  int rowTable=0;
  int colTable=0;
  /**
   * Holds the table of the current edit and stays null until getTableCellEditorComponent runs,
   * which must happen before getCellEditorValue.
   */
  JTable celltable;
  public Component getTableCellEditorComponent(JTable table, Object value,
          boolean isSelected, int rowIndex, int vColIndex)
  {
      
      ((JTextField)component).setDocument(new CheckLengthAlphaSpclChar(17));
      // A null cell value shows as an empty field.
      if(value == null)
      {
          ((JTextField)component).setText(null);
      }
      else
      {
          ((JTextField)component).setText((String)value);
      }
          rowTable = rowIndex;
          colTable = vColIndex;
          celltable=table;
      return component;
  }
  
  /**
   * Validation happens on commit. When null is returned, JTable stores null in the cell in place
   * of the typed text.
   */
  public Object getCellEditorValue()
  {
      String typStmt="";
        typStmt=(String)(celltable.getValueAt(rowTable, 1));
       System.out.println(typStmt);
       
            if(typStmt.equalsIgnoreCase("--Select--"))
            {
                FPU.getMessage(" Please Select Type of Document");
                FPU.fpu.setErrorAt(rowTable,colTable);
                return null;
            }
            
            else if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])||typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2]))
            {
            // Types 1 and 2 need exactly 17 characters after trimming, so a 16-character entry
            // fails.
            if( ((JTextField)component).getText().toString().trim().length() != 17)
            {
                FPU.getMessage("Invalid Acknowledgement Number : Length should be 17");
                FPU.fpu.setErrorAt(rowTable,colTable);
                return null;
            }
       
            FPU.fpu.setNoErrorAt(rowTable,colTable);
            System.out.println("((JTextField)component).getText().toString().trim()"+((JTextField)component).getText().toString().trim());
            // The untrimmed text is returned, so surrounding spaces stay in the cell.
            return ((JTextField)component).getText();
            }
            else if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[12]))
            {
                // Type 12 needs exactly 8 characters after trimming.
                if( ((JTextField)component).getText().toString().trim().length() != 8)
                {
                    FPU.getMessage("Invalid Token Number : Length should be 8");
                    FPU.fpu.setErrorAt(rowTable,colTable);
                    return null;
                }
                FPU.fpu.setNoErrorAt(rowTable,colTable);
                System.out.println("((JTextField)component).getText().toString().trim()"+((JTextField)component).getText().toString().trim());
                return ((JTextField)component).getText();

            }
            else{
            System.out.println("In else of rest");
            FPU.getMessage("This field is valid only for Subscriber Registration,Change of photo and Grievance form");
                FPU.fpu.setErrorAt(rowTable,colTable);
                return null;
            }
       
  }
 /**
  * An edit started by the mouse needs at least two clicks; keyboard and other events start editing
  * at once.
  */
 @Override
 public boolean isCellEditable(EventObject evt)
 {
     if(evt instanceof MouseEvent)
     {
         int clickCount= 2;
         if(((MouseEvent)evt).getClickCount()>= clickCount)
         {
         return true;
         }
         else
         {
         return false;
         }
     }
     else 
     {
         return true;
     }
 }
  
}

/*
 * Edits a contribution amount cell and turns accepted whole numbers into two-decimal text. On
 * commit, getCellEditorValue refuses blank text and anything panelSubDet.isCorrectAmt rejects.
 * When the paired column, 5 for column 4 or 4 for column 5, holds a value, it requires numeric
 * equality with that value. Failures show a message, mark the cell through panelSubDet.setErrorAt
 * and return null, which JTable stores in the cell. The row and column are recorded by
 * getTableCellEditorComponent, so it must run before the value is read.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.util.CheckLengthOnly;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContAmt extends AbstractCellEditor implements TableCellEditor
{
  JComponent component = new JTextField();
  /**
   * These hold the row and column of the current edit and are used for the error marks and the
   * paired-column lookup.
   */
  int rowTable=0;
  int colTable=0;
  public Component getTableCellEditorComponent(JTable table, Object value,
          boolean isSelected, int rowIndex, int vColIndex)
  {
      ((JTextField)component).setDocument(new CheckLengthOnly(17));
      if(value == null)
      {
          ((JTextField)component).setText("");
      }
      else
      {
          ((JTextField)component).setText((String)value);
      }
      rowTable = rowIndex;
      colTable = vColIndex;      
      return component;
  }
  
  public Object getCellEditorValue()
  {
      // Blank input is refused before any parsing.
      if(((JTextField)component).getText().toString().trim().length()==0)
        {
          FPU.getMessage("Contribution Amount cannot be NULL ");
          FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
          return null;
        }

        if( !FPU.fpu.panelSubDet.isCorrectAmt(((JTextField)component).getText().toString().trim()))
        {
          FPU.getMessage("Contribution Amount should be valid.For e.g. 1000.00");
          FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
          return null;
        }
                
        String str = "";
        // Columns 4 and 5 are paired. A null or empty partner skips the equality check.
        if(colTable == 4)
        {
          str = (String)(FPU.fpu.panelSubDet.model.getValueAt(rowTable,5));
        }
        else if(colTable == 5)
        {
          str = (String)(FPU.fpu.panelSubDet.model.getValueAt(rowTable,4));    
        }        
        if(str != null && !(str.equals("")))
        {
            // BigDecimal.compareTo ignores scale, so "1000" and "1000.00" count as equal here.
            BigDecimal amt1 = new BigDecimal(((JTextField)component).getText().toString().trim());
            BigDecimal amt2 = new BigDecimal(str);
            System.out.println("amt1:"+amt1);            
            System.out.println("amt2:"+amt2);
            
            if(amt1.compareTo(amt2)!=0)
            {
                FPU.getMessage("Both Contributions should be equal.");
                FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
                return null;
            }
        }
        FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
        
        // Trimmed whole-number text of up to 18 characters gets ".00" appended, so "1000" becomes
        // "1000.00". Text BigInteger cannot parse, such as "1000.50", is returned unchanged by the
        // catch.
        try
        {
             BigInteger amount=new BigInteger(((JTextField)component).getText().toString().trim());
            System.out.println("amount"+amount);
            String amt=((JTextField)component).getText().toString().trim();
            System.out.println("amt.length()"+amt.length());
            if(amt.length()<=18)
            {
                return amt+".00";
            }
            else
            {
                // A whole number longer than 18 characters is reported through FPU.fpu.getError,
                // and null is returned for the cell.
                FPU.fpu.getError("Contribution Amount should not exceed 18 digits and 2 digits of fractional part.");
                return null;
            }
        }
            catch(Exception e)
            {
                System.out.println(e.toString());
                return ((JTextField)component).getText();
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

/*
 * Validates a date of receipt typed into a table cell. getTableCellEditorComponent installs a
 * 10-character document, loads the text and records the row and column. getCellEditorValue then
 * checks, in order, that the trimmed text is non-empty and exactly 10 characters, that the
 * characters from index 6 form a year from 2000 to 9999, that the text parses strictly as
 * dd/MM/yyyy, and that the date is not after the current moment. A failure flags the cell with
 * FPU.fpu.setErrorAt, shows a message and returns null; success clears the flag and returns the
 * text.
 */
package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CheckLengthOnly;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/* This class is used as Cell Editor for Date of Receipt of Document column
 * Edit the value of Date of Recpt. column manually for row for which value is added to the table
 * Accepts a date in dd/MM/yyyy format which should not be later than current system date
 * */

public class SubTableCellEditorDtOfRcpt
	extends AbstractCellEditor
	implements TableCellEditor
	{
	JComponent component = new JTextField();
	int rowTable=0;
	int colTable=0;

    public Component getTableCellEditorComponent(JTable table, Object  value, boolean isSelected, int rowindex,    int vColIndex){
     ((JTextField)component).setDocument(new CheckLengthOnly(10));
     if(value==null){
      ((JTextField)component).setText("");
     }else{
       ((JTextField)component).setText((String)value);
       }
     rowTable=rowindex;
     colTable=vColIndex;
     return component;
    }
    
    public Object getCellEditorValue(){
     
      if(((JTextField)component).getText().toString().trim().length()==0){
       	FPU.getMessage("Date of Receipt of Document cannot be empty ");
       	FPU.fpu.setErrorAt(rowTable,colTable);
       	return null;
      }
      
      if(((JTextField)component).getText().toString().trim().length()!=10){
       	FPU.getMessage("Date of Receipt of Document is not in correct format ");
       	FPU.fpu.setErrorAt(rowTable,colTable);
       	return null;
      }
      int year=0;
      String dateEntered=((JTextField)component).getText();
      // For text in dd/MM/yyyy form, substring(6) leaves the four year digits, and anything
      // non-numeric there fails the parse below.
      dateEntered=dateEntered.substring(6);
      
      try{
       	year=Integer.parseInt(dateEntered);
      }catch(NumberFormatException e){
       	
       	FPU.getMessage("Date of Receipt of Document is not in correct format ");
       	FPU.fpu.setErrorAt(rowTable,colTable);
       	return null;
      }
      
      if(year<2000 || year>9999){
      	FPU.getMessage("Date of Receipt of Document is not in correct format ");
      	FPU.fpu.setErrorAt(rowTable,colTable);
      	return null;
      }else{
          SimpleDateFormat dateFormat = new SimpleDateFormat();
         	dateFormat.applyPattern("dd/MM/yyyy");
         	// Strict parsing rejects values such as day 31 in a 30-day month or month 13, rather
         	// than rolling them into a later date.
         	dateFormat.setLenient(false);
         	Date sysdate=new Date(); 
         	try{
         		System.out.println("Date:"+dateFormat.parse(((JTextField)component).getText()));
       	 		// The parsed date falls at midnight, so the current day compares earlier than new
       	 		// Date() and is accepted; only a later day is refused.
       	 		if(dateFormat.parse(((JTextField)component).getText()).compareTo(sysdate)>0){
      	 			System.out.println("SYSDATE"+sysdate);
      				FPU.getMessage("Date of Receipt of Document cannot be future date");
      				FPU.fpu.setErrorAt(rowTable,colTable);
      				return null;
         		}
      	 
       } catch (ParseException pe)
      {
       pe.printStackTrace();
       FPU.getMessage(" Please Enter the date in the correct format");
       FPU.fpu.setErrorAt(rowTable, colTable);
       return null;

      }

      FPU.fpu.setNoErrorAt(rowTable, colTable);
      return ( (JTextField) component).getText();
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

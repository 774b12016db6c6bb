/*
 * Validates a contribution amount typed into a table cell and turns whole numbers into two-decimal
 * form. getTableCellEditorComponent loads the text and records the row and column, which
 * getCellEditorValue uses for error marks on FPU.fpu.panelSubDet and to find the partner amount.
 * The checks run in order: not empty, accepted by panelSubDet.isCorrectAmt, equal to the other
 * contribution column when that one is filled, and then formatting.
 */
package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CheckLengthOnly;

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

/* This class is used as Cell Editor for Contribution Amount column
 * Edit the value of Contribution Amount column manually for row for which value is added to the table
 * Allows only a valid amount which should not be greater than 17 characters in length
 * */
public class SubTableCellEditorContAmt
	extends AbstractCellEditor
	implements TableCellEditor
	{
	/**
	 * One shared text field, plus the row and column of the latest edit, which getCellEditorValue
	 * reads back.
	 */
	JComponent component = new JTextField();
	int rowTable=0;
	int colTable=0;

    /**
     * A null value becomes an empty string, so the emptiness check later sees length zero.
     */
    public Component getTableCellEditorComponent(JTable table, Object  value, boolean isSelected, int rowindex,    int vColIndex){
     ((JTextField)component).setDocument(new CheckLengthOnly(17));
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
       	FPU.getMessage("Contribution Amount cannot be NULL ");
       	FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
       	return null;
      }
      if(!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField)component).getText().toString().trim())){
       	FPU.getMessage("Contribution Amount should be valid.For e.g. 1000.00");
       	FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
       	return null;
      }
      
        // columns 4 and 5 hold the two contributions, which must match
        String otherAmt="";
        // The partner amount is read from the model at fixed columns 4 and 5 using the recorded
        // row. For any other column otherAmt stays empty and the comparison is skipped.
        if(colTable==4){
          otherAmt=(String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,5);
        }
        else if(colTable==5){
            otherAmt=(String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,4);
        }
        if(otherAmt ==null || otherAmt.equals("")){
        }else{
		BigDecimal amt1=new BigDecimal(((JTextField)component).getText().toString().trim());
		BigDecimal amt2=new BigDecimal(otherAmt);
        System.out.println("amt1:"+amt1);
        System.out.println("amt2:"+amt2);
        
             // BigDecimal.compareTo ignores scale, so "1000" and "1000.00" count as equal, where
             // equals would not.
             if(amt1.compareTo(amt2)!=0){
             	FPU.getMessage("Both Contributions should be equal.");
             	FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
             	return null;
		     }
        }
      
      FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
      try{
	    // Only plain integers parse as BigInteger. "1000" comes back as "1000.00", while "1000.50"
	    // throws, is caught below and is returned unchanged.
	    BigInteger amount = new BigInteger(((JTextField)component).getText().toString());	
	    System.out.println("amount"+amount);
	    String amt = ((JTextField)component).getText().toString();
	     System.out.println("amt.length()"+amt.length());
	    if(amt.length()<=18)
	    	return amt+".00";
	    else {
	  	  FPU.fpu.getError("Contribution Amount should not exceed 18 digits and 2 digits of fractional part.");
	  	  return null;
	    }
	    
      }catch(Exception e){
       	System.out.println(e.toString());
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

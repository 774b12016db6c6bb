/*
 * Checks values pasted into cells of the details table in SubPanel, one cell at a time, and
 * reports each failure as a message giving the 1-based row and column. Validate_Field sends
 * columns 1 to 9 to a check for that column. Most text checks trim the value, pass it to a checker
 * on FPU.fpu.panelSubDet, and clear the cell's error mark with FPU.fpu.setNoErrorAt only when the
 * checker accepts it. The PRAN and acknowledgement checks read the document type already in column
 * 1 of SubPanel.jTableSubDetails, so that cell must be filled before those cells are checked.
 * List-type cells are matched against FPUConstants arrays, ignoring case, and "--Select--" is
 * refused.
 */
package com.jalbenix.dms.celleditor;

import com.jalbenix.dms.panel.SubPanel;
import com.jalbenix.dms.util.FPUConstants;
import com.jalbenix.dms.util.FpuUtil;
import com.ralrizo.FPU;

import java.math.BigInteger;
import java.util.StringTokenizer;

/**
 * Holds only static methods and no fields, so each check depends only on its arguments and on
 * state reached through FPU and SubPanel.
 */
public class SubCellPasteValidations
{

    /**
     * Column indices are zero-based, as errPaste shows by adding 1. Columns 1 to 9 return the
     * result of their own check, and any other index, including 0, passes with true and no
     * message. For example, tabcol 2 runs the PRAN check, whose rule depends on the type in column
     * 1 of the same row.
     */
    public static boolean Validate_Field( Object tabval, int tabrow, int tabcol)
    {
            switch (tabcol)
            {
                case 1:
                    if( !validatecell_typeOfDoc(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;
                case 2:
                    if( !validatecell_PRAN(tabval,tabrow,tabcol) )
                    return false;
                    else
                    return true;
                case 3:
                    if( !validatecell_dtOfRcpt(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;
                case 4:
                    if( !validatecell_AckNo(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;
                case 5:
                    if( !validatecell_Remarks(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;
                case 6:
                    if( !validatecell_scannedFileName(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;

                case 7:
                    if( !validatecell_AddProofDoc(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;
                case 8:
                    if( !validatecell_IdProofDoc(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;
                case 9:
                    if( !validatecell_DOBProofDoc(tabval,tabrow,tabcol) )
                        return false;
                    else
                        return true;
            }
        return true;
    }
     
        /**
         * Null fails with its own message. Otherwise the trimmed text goes to
         * panelSubDet.checkFileName, and an empty string is not caught here but left to that
         * checker.
         */
        public static boolean validatecell_scannedFileName( Object tabval, int tabrow, int tabcol)
    {
       if(tabval==null)
        {
        errPaste("scanned File name must not be empty",tabrow,tabcol);
        return false;
        }
        boolean statusFileName=false;
        String scannedFileName="";
        scannedFileName = tabval.toString().trim();
        statusFileName=FPU.fpu.panelSubDet.checkFileName(scannedFileName);
        if(!statusFileName)
        {
            errPaste("Invalid Scanned File Name",  tabrow,  tabcol) ;
            return false;
        }
        FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
        return true;
    }
    /**
     * Follows the same pattern as the scanned file name check, using panelSubDet.checkRemarks. The
     * lowercase validatecell_remarks below applies a different, contribution-type rule.
     */
    public static boolean validatecell_Remarks( Object tabval, int tabrow, int tabcol)
    {
        
        if(tabval==null)
        {
            errPaste("Remarks must not be empty",tabrow,tabcol);
            return false;
        }
        boolean statusRem=false;
        String rem="";
        rem= tabval.toString().trim();
        statusRem=FPU.fpu.panelSubDet.checkRemarks(rem);
        if(!statusRem)
        {
            errPaste("Invalid Remarks",  tabrow,  tabcol) ;
            return false;
        }
        FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
        return true;
    }
 
  public static boolean validatecell_TANTD( Object tabval, int tabrow, int tabcol)
    {   
        String tan="";
        boolean gStatusTAN=true;
        // A null value returns false without showing any message.
        if(tabval==null)
        {
        return false;
        }
        tan= tabval.toString().trim();
        gStatusTAN=FPU.fpu.panelSubDet.checkTan(tan);
        if(gStatusTAN)
        {
            errPaste("Invalid TAN",  tabrow,  tabcol) ;
            return false;
        }
        FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
        return true;
    }
    
    /**
     * The rule is chosen from the document type in column 1 of SubPanel.jTableSubDetails for the
     * same row. A null paste becomes an empty string and is handed to the chosen checker rather
     * than refused at once.
     */
    public static boolean validatecell_PRAN( Object tabval, int tabrow, int tabcol)
    {   
        String entt="";
        boolean gStatausEnnt=true;
        String typStmt="";
        typStmt=(String)(SubPanel.jTableSubDetails.getValueAt(tabrow, 1));
        System.out.println("value in colunm 1 is"+typStmt);
        if(tabval==null)
        {
            tabval="";
        }
                
                // With no type chosen, the error points at the type column and not at this cell:
                // for row 0 the message ends "at row : 1 and col : 2".
                if(typStmt.equalsIgnoreCase("--Select--"))
                {
                    
                    errPaste("Please Select Type of Document", tabrow, 1);
                        return false;
                }
                else if( (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2])) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1]) )
                   {
                    // Types at indices 1 and 2 of FPUConstants.strTypeOfDoc take a PRAN, judged by
                    // panelSubDet.checkPRAN.
                    String pran = tabval.toString().trim();
                    boolean gStatusPRAN=FPU.fpu.panelSubDet.checkPRAN(pran);
                    
                    if(!gStatusPRAN)
                    {
                        errPaste("Invalid PRAN",  tabrow,  tabcol) ;
                        return false;
                    }
                }
                else
                {
                    // Every other chosen type is judged as an entity value by
                    // panelSubDet.checkEntity.
                    entt=tabval.toString().trim();
                    gStatausEnnt=FPU.fpu.panelSubDet.checkEntity(entt);
                    
                    if(!gStatausEnnt)
                    {
                        errPaste("Invalid Entitty",  tabrow,  tabcol) ;
                        return false;
                    }
               }
               FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
               return true;
    }
    
    
    /**
     * Also keyed on the column 1 type. Indices 1 and 2 need an acknowledgement number, index 12
     * needs a token number, and any other chosen type refuses the cell outright, even when it is
     * empty.
     */
    public static boolean validatecell_AckNo( Object tabval, int tabrow, int tabcol)
    {   
        String tok="";
        boolean gStatausTok=true;
        String typStmt="";
        typStmt=(String)(SubPanel.jTableSubDetails.getValueAt(tabrow, 1));
        System.out.println("value in colunm 1 is"+typStmt);
        if(tabval==null)
        {
            tabval="";
        }
                if(typStmt.equalsIgnoreCase("--Select--"))
                {
                    errPaste("Please Select Type of Document", tabrow, 1);
                    return false;
                }
                else if( (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])) || (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2])) )
                {
                    String ack = tabval.toString().trim();
                    boolean gStatusAck=FPU.fpu.panelSubDet.checkAckNo(ack);
                    
                    if(!gStatusAck)
                    {
                        errPaste("Invalid Acknowledgement number",  tabrow,  tabcol) ;
                        return false;
                    }
                }
                else if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[12]))
                {
                    // Token numbers go through panelSubDet.checkTokenNo instead of checkAckNo.
                    tok=tabval.toString().trim();
                    System.out.println(tok);
                    gStatausTok=FPU.fpu.panelSubDet.checkTokenNo(tok);
                    
                    if(!gStatausTok)
                    {
                        errPaste("Invalid Token number",  tabrow,  tabcol) ;
                        return false;
                    }
               }
                  else
                {
                   System.out.println("In else of rest");
                   errPaste("This field is valid only for Subscriber Registration,Change of photo and Grievance form",  tabrow,  tabcol) ;
                   return false;
                   
               }
      FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
    return true;
    }
   
   public static boolean validatecell_dtOfRcpt( Object tabval, int tabrow, int tabcol)
   {      
       String dtOfRcpt="";
        boolean gStatusdtOfRcpt=true;
        // Null fails. Otherwise the trimmed text must pass panelSubDet.checkDate, which decides
        // the accepted date format.
        if(tabval==null)
        {
         errPaste("Date of reciept of document must not be null",  tabrow,  tabcol);
         return false;
        }
        dtOfRcpt=tabval.toString().trim();
        gStatusdtOfRcpt=FPU.fpu.panelSubDet.checkDate(dtOfRcpt);
        if(!gStatusdtOfRcpt)
        {
            errPaste("Invalid Date Of Reciept",  tabrow,  tabcol) ;
            return false;
        }
        FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
        return true;
    }
   
   
    /**
     * Accepts any value, null included. It only clears the cell's error mark and returns true.
     */
    public static boolean validatecell_NameTD( Object tabval, int tabrow, int tabcol)
    {   
        String Name = "";
        if(tabval != null)
        {
            Name = tabval.toString().trim();
        }
        else if( Name.length() >= 30)
        {
            tabval = tabval.toString().substring(0,30);
        }
        FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
        return true;
    }

    /**
     * Checks run in order and stop at the first failure: null or blank, then FpuUtil.isInt, then
     * at most 12 characters, then no dot. For example, "1234567890123" has 13 characters and fails
     * the length rule.
     */
    public static boolean validatecell_TaxAmountTD( Object tabval, int tabrow, int tabcol)
    {        
        boolean gtaxAmt =  true;
        String taxAmtTD = "";
        if(tabval != null)
        {
            taxAmtTD = tabval.toString().trim();        
        }
        if(tabval == null || tabval.toString().trim().equals(""))
        {
            errPaste("Tax Amount must Not be NULL",tabrow,tabcol);
            return false;
        }
        else
        {
                gtaxAmt = FpuUtil.isInt(taxAmtTD);
                                
                if(!gtaxAmt)
                {
                    errPaste("Invalid Tax Amount",  tabrow,  tabcol) ;
                    return false;
                }
                else if( taxAmtTD.length() >= 13)
                {
                    errPaste("Length of Tax Amount should be less than or equal to 12",tabrow,tabcol);
                    return false;
                }
                else if( taxAmtTD.indexOf(".")!= -1)
                {
                    errPaste("Tax amount should not be decimal value ",tabrow,tabcol);
                    return false;
                }
                
            FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
            return true;
        }        
    }

    /**
     * Checks run in order and stop at the first failure: blank, panelSubDet.isCorrectAmt, a
     * 21-character limit, equality with the paired contribution column, and an 18-character limit
     * for whole numbers.
     */
    public static boolean validatecell_contAmt( Object tabval, int tabrow, int tabcol)
    {        
        boolean gContAmt =  true;
        String contAmt = "";
        if(tabval != null)
        {
            contAmt = tabval.toString().trim();        
        }
        if(tabval == null || tabval.toString().trim().equals(""))
        {
            errPaste("Cont. Amount must Not be NULL",tabrow,tabcol);
            return false;
        }
        else
        {
            gContAmt =  FPU.fpu.panelSubDet.isCorrectAmt(contAmt);
            System.out.println("gContAmt"+gContAmt);
            if(!gContAmt)
            {
                errPaste("Invalid Cont. Amount",  tabrow,  tabcol) ;
                return false;
            }
            else if(contAmt.length() > 21)
            {
                // This message goes straight to FPU.getMessage and not through errPaste, so it
                // carries no row or column.
                FPU.getMessage("Length of Cont. Amount should not exceed 20 characters and 2"+
                "decimal places");
                return false;
            } 
            {
                String str = "";
                // Columns 4 and 5 hold the two contributions, and each is compared with the other
                // in panelSubDet.model. A null or empty partner skips the comparison.
                if(tabcol == 4)
                {
                    str = (String)(FPU.fpu.panelSubDet.model.getValueAt(tabrow,5));
                }
                else if(tabcol == 5)
                {
                    str = (String)(FPU.fpu.panelSubDet.model.getValueAt(tabrow,4));    
                }                        
                if(str != null && !(str.equals("")))
                {
                    // The comparison uses the raw pasted text, so "1000" and "1000.00" count as
                    // different values here.
                    if( !(tabval.toString().equals(str)))
                    {
                        errPaste("Both Contributions should be equal.",tabrow,tabcol);    
                        return false;
                    }    
                }                
                
            }          
                        try
                        {
                            // The BigInteger parse only decides which path follows; the parsed
                            // value is just logged. For example, "1234567890123456789" (19 digits)
                            // parses and then fails with "Invalid contribution".
                            BigInteger amount=new BigInteger(contAmt);
                            System.out.println("amount"+amount);
                            if(contAmt.length()>18)
                            {
                                errPaste("Invalid contribution",  tabrow,  tabcol);
                                return false;
                            }
                        }
                        catch (Exception ex)
                        {
                            // non-integer amounts are accepted as they are
                            FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
                            return true;
                        }
                        
                        // Reached only for whole-number amounts. Decimal amounts return earlier,
                        // and their error mark is cleared there.
                        FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
                        return true;
            }        
        }

        public static boolean validatecell_payMonth( Object tabval, int tabrow, int tabcol)
       {
        // Null and "--Select--" fail. Otherwise the trimmed text must match an
        // FPUConstants.strPayMonth entry, ignoring case, and a match returns true without touching
        // the error mark.
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
         {
             errPaste("Invalid Month of Payment",tabrow,tabcol);
              return false;
         }
         else
         {
         for( int i=0; i<FPUConstants.strPayMonth.length; i++)
            {
                    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayMonth[i]))
                    {
                        tabval = FPUConstants.strPayMonth[i];
                            return true;
                    }                
            }
        }
        errPaste("Invalid Month of Payment",tabrow,tabcol);
        return false;        
    }
    public static boolean validatecell_typeOfDoc( Object tabval, int tabrow, int tabcol)
       {
        // "--Select--" is refused before the loop, so it fails even if FPUConstants.strTypeOfDoc
        // contains it. The PRAN and acknowledgement checks rely on column 1 holding one of these
        // entries.
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
         {
             errPaste("Invalid Type of Document",tabrow,tabcol);
              return false;
         }
         else
         {
         for( int i=0; i<FPUConstants.strTypeOfDoc.length; i++)
            {
                    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strTypeOfDoc[i]))
                    {
                            return true;
                    }                
            }
        }
        errPaste("Invalid Type of Document",tabrow,tabcol);
        return false;        
    }
    /**
     * Uses the same list-match rule as the document type, against FPUConstants.docAddProof.
     */
    public static boolean validatecell_AddProofDoc (Object tabval, int tabrow, int tabcol)
       {
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
         {
             errPaste("Invalid Type of Address Proof",tabrow,tabcol);
              return false;
         }
         else
         {
         for( int i=0; i<FPUConstants.docAddProof.length; i++)
            {
                    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.docAddProof[i]))
                    {
                            return true;
                    }                
            }
        }
        errPaste("Invalid Type of Address Proof",tabrow,tabcol);
        return false;        
    }
    /**
     * Uses the same list-match rule, against FPUConstants.docIdentityProof.
     */
    public static boolean validatecell_IdProofDoc(Object tabval, int tabrow, int tabcol)
       {
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
         {
             errPaste("Invalid Type of Identity Proof",tabrow,tabcol);
              return false;
         }
         else
         {
         for( int i=0; i<FPUConstants.docIdentityProof.length; i++)
            {
                    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.docIdentityProof[i]))
                    {
                            return true;
                    }                
            }
        }
        errPaste("Invalid Type of Identity Proof",tabrow,tabcol);
        return false;        
    }
    /**
     * Uses the same list-match rule, against FPUConstants.docDobProof.
     */
    public static boolean validatecell_DOBProofDoc(Object tabval, int tabrow, int tabcol)
       {
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
         {
             errPaste("Invalid Type of DOB Proof",tabrow,tabcol);
              return false;
         }
         else
         {
         for( int i=0; i<FPUConstants.docDobProof.length; i++)
            {
                    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.docDobProof[i]))
                    {
                            return true;
                    }                
            }
        }
        errPaste("Invalid Type of DOB Proof",tabrow,tabcol);
        return false;        
    }
        
        /**
         * Uses the same list-match rule, against FPUConstants.strPayYear.
         */
        public static boolean validatecell_payYear( Object tabval, int tabrow, int tabcol)
       {
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
         {
             errPaste("Invalid Year of Payment",tabrow,tabcol);
              return false;
         }
         else
         {
         for( int i=0; i<FPUConstants.strPayYear.length; i++)
            {
                    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayYear[i]))
                    {
                        tabval = FPUConstants.strPayYear[i];
                            return true;
                    }                
            }
        }
        errPaste("Invalid Year of Payment",tabrow,tabcol);
        return false;        
    }
        /**
         * Uses the same list-match rule, against FPUConstants.strContType.
         */
        public static boolean validatecell_contType( Object tabval, int tabrow, int tabcol)
       {
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
         {
             errPaste("Invalid Cont. Type",tabrow,tabcol);
              return false;
         }
         else
         {
         for( int i=0; i<FPUConstants.strContType.length; i++)
            {
                    if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContType[i]) )
                    {
                        tabval = FPUConstants.strContType[i];
                            return true;
                    }                
            }
        }
        errPaste("Invalid Cont. Type",tabrow,tabcol);
        return false;        
    }
    
    /**
     * Reads the contribution type from the column just left of tabcol in panelSubDet.model. A
     * failure returns false with no message, so any report is left to the caller. Any other type,
     * or a null one, passes.
     */
    public static boolean validatecell_remarks( Object tabval, int tabrow, int tabcol)
    {
        String str = "";
        str = (String)(FPU.fpu.panelSubDet.model.getValueAt(tabrow,tabcol-1));
        // remarks are mandatory for the third contribution type
        if(str != null && str.equals(FPUConstants.strContType[2]) )
        {
            if(tabval == null || tabval.toString().trim().equals(""))
            {
                return false;
            }    
        }
        return true;       
    }
    
    /**
     * Needs exactly two space-separated tokens, kept in MthYrArray, and then lets
     * FPU.fpu.chkMthYrClipboard judge them together with the row. For example, "x y" gives two
     * tokens and goes on, while "x" alone gives a count of 1 and fails.
     */
    private static boolean validatecell_MthYrTD( Object tabval, int tabrow, int tabcol)
    {
        String MthYrArray[] = new String[2];
        StringTokenizer parser;
        int i=0,parseCount=0;                 
        String MthYrStr = "";
        
        if(tabval == null || tabval.toString().trim().equals("--Select--"))
        {
            errPaste("Invalid Month & Year of Payment",tabrow,tabcol);
            return false;
        }
        if(tabval != null)
            MthYrStr = tabval.toString().trim();        
        if(MthYrStr.equals("--Select--"))
        {
            FPU.fpu.setNoErrorAt(tabrow, tabcol) ;
            return true;
        }
        parser = new StringTokenizer(MthYrStr," ");
        // The token count is taken before the loop uses up the tokenizer.
        parseCount = parser.countTokens();
        while(parser.hasMoreTokens())
        {
            MthYrArray[i++]= parser.nextToken().toString().trim();
        }
                        
        if(parseCount != 2)
        {
            errPaste("Invalid Month & Year of Payment",tabrow,tabcol);
            return false;
        }
                        
        if( !FPU.fpu.chkMthYrClipboard(MthYrArray,tabrow) )
        {
            errPaste("Invalid Month & Year of Payment",tabrow,tabcol);
            return false;
        }
        
        return true;
    }
    
    /**
     * Converts zero-based indices into the numbers users see: r 4 and c 2 give "... at row : 5 and
     * col : 3". It only shows the message; setting an error mark is left to the callers.
     */
    public static void errPaste(String msg,int r,int c)
    {
        String message =msg+" at row : "+(r+1)+" and col : "+(c+1);
        FPU.getMessage(message);
    }
}

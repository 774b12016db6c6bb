/*
 * Validates values pasted into cells of the subscriber details table, one cell at a time.
 * Validate_Field maps column indexes 1 to 11 to a validator. Each validator trims the cell value
 * and checks it, either through a check method on FPU.fpu.panelSubDet or by a case-insensitive
 * match against a list in FPUConstants. A failure is reported through errPaste, which shows a
 * message naming the 1-based row and column. Many validators read the type of document in column 1
 * of the same row of SubPanel.jTableSubDetails, so that cell must hold a String before those
 * columns are checked. The amount, month, year and contribution-type validators are not reached
 * from Validate_Field.
 */
package cra.standalone.dms.celleditor;

import cra.standalone.dms.FPU;
import cra.standalone.dms.panel.SubPanel;
import cra.standalone.dms.util.FPUConstants;
import com.jalbenix.dms.util.FpuUtil;

import java.math.BigInteger;
import java.util.StringTokenizer;

public class SubCellPasteValidations {
	/**
	 * Returns false only when the column's validator rejects the value. Any column outside 1 to
	 * 11, including 0 and negative indexes, falls through the empty default and is accepted with
	 * no check and no change to the cell's error mark.
	 */
	public static boolean Validate_Field(Object tabval,int tabrow,int tabcol)
	{
		switch(tabcol)
		{
		// Column 1 is checked first in column order, and columns 2, 4, 10 and 11 branch on its
		// value. A pasted row is therefore judged against the document type already present in the
		// table at that row.
		case 1:	//TypeOfDoc
				if(!validatecell_typeOfDoc(tabval,tabrow,tabcol))
				return false;
				return true;
		case 2: 	//PRAN
			if(!validatecell_PRAN(tabval,tabrow,tabcol))

				return false;
			return true;

		case 3: //Date of receipt
			if(!validatecell_dtOfRcpt(tabval,tabrow,tabcol))

				return false;
			return true;

		case 4: 	//AckNo
			if(!validatecell_AckNo(tabval,tabrow,tabcol))

				return false;
			return true;

		case 5: 	//RemarkS
			if(!validatecell_Remarks(tabval,tabrow,tabcol))

				return false;
			return true;

		case 6: 	//ScannedFileName
			if(!validatecell_scannedFileName(tabval,tabrow,tabcol))

				return false;
			return true;
		case 7: 	//AddProofDoc
			if(!validatecell_AddProofDoc(tabval,tabrow,tabcol))

				return false;
			return true;
		case 8: 	//IdProofDoc
			if(!validatecell_IdProofDoc(tabval,tabrow,tabcol))

				return false;
			return true;
		case 9: 	//DOBProofDoc
			if(!validatecell_DOBProofDoc(tabval,tabrow,tabcol))

				return false;
			return true;
		case 10: 	//RcptNo
			if(!validatecell_RcptNo(tabval,tabrow,tabcol))

				return false;
			return true;
		case 11: 	//DocRefNo
			if(!validatecell_DocRefNo(tabval,tabrow,tabcol))

				return false;
			return true;
		default:

		}
		return true;

	}

	/**
	 * A null value is rejected, but an empty or blank string passes through to checkFileName,
	 * which alone decides whether it is valid.
	 */
	public static boolean validatecell_scannedFileName(Object tabval,int tabrow,int tabcol)
	{
			String scannedFileName ="";

			if (tabval != null)
				scannedFileName = tabval.toString().trim();
			else
			{
				errPaste("scanned File name must not be empty", tabrow, tabcol);
				return false;
			}
			boolean statusFileName = false;

			// FPU.fpu is a static instance shared with the rest of the program, so every validator
			// here works against the same panel and error state.
			statusFileName = FPU.fpu.panelSubDet.checkFileName(scannedFileName);

			if (!statusFileName)
			{
				errPaste("Invalid Scanned File Name", tabrow, tabcol);
				return false;
			}

			// Success is reported for the same row and column that errPaste would have named on
			// failure.
			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}

	/**
	 * Works like the scanned file name check: null is refused with its own message, while blank
	 * text is left for checkRemarks to judge.
	 */
	public static boolean validatecell_Remarks(Object tabval,int tabrow,int tabcol)
	{
		String rem = "";
			if (tabval != null)
				rem = tabval.toString().trim();
			else
			{
				errPaste("Remarks must not be empty", tabrow, tabcol);
				return false;
			}
			boolean statusRem = false;

			statusRem = FPU.fpu.panelSubDet.checkRemarks(rem);
			if (!statusRem)
			{
				errPaste("Invalid Remarks", tabrow, tabcol);
				return false;
			}

			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}

	/**
	 * A null value returns false without showing any message. Otherwise a true result from
	 * checkTan is reported as "Invalid TAN" and returns false, and a false result marks the cell
	 * as having no error.
	 */
	public static boolean validatecell_TANTD(Object tabval,int tabrow,int tabcol)
	{
			String tan = "";
			boolean gStatusTAN = true;

			if (tabval == null)
				return false;

			tan = tabval.toString().trim();
			gStatusTAN = FPU.fpu.panelSubDet.checkTan(tan);
			if (gStatusTAN)
			{
				errPaste("Invalid TAN", tabrow, tabcol);
				return false;
			}
			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}
	/**
	 * Picks a check from the document type in column 1 of this row. Indexes 1, 2, 3, 23, 24, 25
	 * and 26 use checkPRAN, 4 and 5 use checkRegno2, 6 to 9 use checkRegno1, and any other type
	 * uses checkEntity. The index groups do not overlap, so the order of the else-if tests does
	 * not change the outcome.
	 */
	public static boolean validatecell_PRAN(Object tabval,int tabrow,int tabcol)
	{
			String entt = "";
			boolean gStatausEnnt = true;
			// Column 1 of the same row must hold a non-null String, because typStmt is
			// dereferenced below without a null test.
			String typStmt=(String) SubPanel.jTableSubDetails.getValueAt(tabrow,1);
			 System.out.println("value in colunm 1 is"+typStmt);


			// A null value becomes an empty string, so each branch checks "" instead of failing on
			// toString.
			if(tabval==null)
			tabval="";

			if(typStmt.equalsIgnoreCase("--Select--"))
			{
				// The error names column 1 instead of tabcol, which points the user at the
				// document type cell. For example, row 0 is reported as "at row : 1 and col : 2".
				errPaste("Please Select Type of Document", tabrow, 1);
				return false;
			}
			else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[26]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[23])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25]))
			{
				String pran=tabval.toString().trim();
				boolean gStatusPRAN=FPU.fpu.panelSubDet.checkPRAN(pran);
				if(!gStatusPRAN)
				{
					errPaste("Invalid PRAN", tabrow, tabcol);
					return false;
				}
			}
			else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[4]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[5]))
			{
				String regno=tabval.toString().trim();
				System.out.println("REGNO  is "+regno);

				// Any exception thrown by checkRegno2 is treated the same as a false result, so a
				// bad registration number never aborts the paste.
				try {
					boolean gStatusRegno=FPU.fpu.panelSubDet.checkRegno2(regno);
					if(!gStatusRegno)
					{
						errPaste("Invalid Reg. No.", tabrow, tabcol);
						return false;
					}
				}catch(Exception e) {
					errPaste("Invalid Reg. No.", tabrow, tabcol);
					return false;
				}
			}
			else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[6]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[7]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[8]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[9]))
			{
				String regno=tabval.toString().trim();
				boolean gStatusRegno=FPU.fpu.panelSubDet.checkRegno1(regno);
				if(!gStatusRegno)
				{
					errPaste("Invalid Reg. No.", tabrow, tabcol);
					return false;
				}
			}
			else
			{
				entt = tabval.toString().trim();
				gStatausEnnt = FPU.fpu.panelSubDet.checkEntity (entt);
				if (!gStatausEnnt)
				{
					errPaste("Invalid Entity Id / Reg. No ", tabrow, tabcol);
					return false;
				}
			}


			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}

	/**
	 * Picks a check from the document type in column 1. Indexes 1, 2, 3, 23, 24 and 26 need a
	 * valid acknowledgement number, 25 accepts either of two formats, and 22 needs a token number.
	 * Every other type, including one that is unrecognised, is rejected whatever the cell holds,
	 * even if it is empty.
	 */
	public static boolean validatecell_AckNo(Object tabval,int tabrow,int tabcol)
	{
			String tok = "";
			boolean gNPSStatusAck = true;
			String typStmt=(String) SubPanel.jTableSubDetails.getValueAt(tabrow,1);
			 System.out.println("value in colunm 1 is"+typStmt);


			if(tabval==null)
			tabval="";

			if(typStmt.equalsIgnoreCase("--Select--"))
			{
				errPaste("Please Select Type of Document", tabrow, 1);
				return false;
			}
			else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[1]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[2]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[23])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[26]))
			{
				String ack=tabval.toString().trim();
				boolean gStatusAck=FPU.fpu.panelSubDet.checkAckNo(ack);
				if(!gStatusAck)
				{
					errPaste("Invalid Acknowledgement number", tabrow, tabcol);
					return false;
				}
			}
			else if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[25]))
			{
				String ack=tabval.toString().trim();
				// Both checks always run, and the value is rejected only when both fail. This lets
				// one column take either acknowledgement format for type index 25.
				gNPSStatusAck=FPU.fpu.panelSubDet.checkAckNPSNo(ack);
				boolean gStatusAck=FPU.fpu.panelSubDet.checkAckNo(ack);
				if(!gStatusAck && !gNPSStatusAck)
				{
					errPaste("Invalid Acknowledgement Number : Length can be 8 or 17 Digit", tabrow, tabcol);
					return false;
				}
			}
			else if(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[22]))
			{
				tok=tabval.toString().trim();
				System.out.println(tok);
				boolean gStatausTok=FPU.fpu.panelSubDet.checkTokenNo(tok);
				if(!gStatausTok)
				{
					errPaste("Invalid Token number", tabrow, tabcol);
					return false;
				}
			}
			else
			{
				System.out.println("In else of rest");
				errPaste("This field is valid only for Subscriber Registration,Change of photo,Subscriber Modification and Grievance form", tabrow, tabcol);
				return false;

			}

			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}

	/**
	 * Null is refused with a message. Whether the text is a date in an accepted form is decided
	 * entirely by checkDate.
	 */
	public static boolean validatecell_dtOfRcpt(Object tabval,int tabrow,int tabcol)
	{
			String dtOfRcpt = "";
			boolean gStatusdtOfRcpt = true;


			if (tabval == null)
			{
				errPaste("Date of reciept of document must not be null", tabrow, tabcol);
				return false;
			}

			dtOfRcpt = tabval.toString().trim();
			gStatusdtOfRcpt = FPU.fpu.panelSubDet.checkDate(dtOfRcpt);
			if (!gStatusdtOfRcpt)
			{
				errPaste("Invalid Date Of Reciept", tabrow, tabcol);
				return false;
			}
			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}
	/**
	 * Every call ends by marking the cell error-free and returning true. When tabval is null, Name
	 * stays empty, so the length test is false and the substring line is not reached.
	 */
	public static boolean validatecell_NameTD(Object tabval,int tabrow,int tabcol)
	{
			String Name = "" ;
			if (tabval != null)
				Name = tabval.toString().trim();
			else if(Name.length() >= 30 )
			{
				tabval = tabval.toString().substring(0,30);
			}

			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}

	/**
	 * Checks run in order: the value must not be blank, it must pass FpuUtil.isInt, it must be 12
	 * characters or fewer, and it must contain no '.'. For example, "1234567890123" has 13
	 * characters and is rejected, while "123456789012" passes the length test.
	 */
	public static boolean validatecell_TaxAmountTD(Object tabval,int tabrow,int tabcol)
	{
			boolean gtaxAmt = true;
			String taxAmtTD = "";
			if (tabval != null)
				taxAmtTD = tabval.toString().trim();

			if(tabval==null || tabval.toString().trim().equals("") )
			{
				errPaste("Tax Amount must Not be NULL", tabrow, tabcol);
				return false;
			}
			else
				{
					gtaxAmt = FpuUtil.isInt(taxAmtTD);

					if (!gtaxAmt)
					{
						errPaste("Invalid Tax Amount", tabrow, tabcol);
						return false;
					}

					if (taxAmtTD.length() >= 13)
					{
						errPaste("Length of Tax Amount should be less than or equal to 12",tabrow,tabcol);
						return false;
					}
					if (taxAmtTD.indexOf(".") != -1)
					{
						errPaste("Tax amount should not be decimal value ", tabrow, tabcol);
						return false;
					}

					FPU.fpu.setNoErrorAt(tabrow,tabcol);
					return true;
				}
		}

	/**
	 * Checks run in order: the value must not be blank, it must pass isCorrectAmt, it must be at
	 * most 21 characters, and it must equal the paired contribution column. Integer text longer
	 * than 18 characters is then rejected.
	 */
	public static boolean validatecell_contAmt(Object tabval,int tabrow,int tabcol)
	{
		boolean gContAmt = true;
		String contAmt = "";
		if (tabval != null)
			contAmt = tabval.toString().trim();

		if(tabval==null || tabval.toString().trim().equals("") )
		{
			errPaste("Cont. Amount must Not be NULL", tabrow, tabcol);
			return false;
		}

		gContAmt = FPU.fpu.panelSubDet.isCorrectAmt(contAmt);

		System.out.println("gContAmt"+gContAmt); //debug

		if (!gContAmt)
		{
			errPaste("Invalid Cont. Amount", tabrow, tabcol);
			return false;
		}

		// This message goes straight to FPU.getMessage, so unlike the other failures it names no
		// row or column. A 21-character value passes this test.
		if (contAmt.length() > 21)
		{
		FPU.getMessage("Length of Cont. Amount should not exceed 20 characters and 2decimal places");
		return false;
		}
		 // compare contribution amount of the 2 columns
		String str = "";
		// Columns 4 and 5 hold a pair of contribution amounts, and each is compared with the other
		// in the table model. The comparison uses the untrimmed pasted text and plain string
		// equality, so "100" and "100.00" count as different and are rejected, while a null or
		// empty partner skips the test.
		if (tabcol == 4)
			str = (String)FPU.fpu.panelSubDet.model.getValueAt(tabrow,5);
		else if (tabcol == 5)
			str = (String)FPU.fpu.panelSubDet.model.getValueAt(tabrow,4);

		if (str != null && !str.equals("") && !tabval.toString().equals(str))
		{
			errPaste("Both Contributions should be equal.", tabrow, tabcol);
			return false;
		}
		// Integer amounts longer than 18 digits are rejected. A value BigInteger cannot parse,
		// such as one with a decimal point, returns true from the catch after clearing the error
		// mark.
		try {
			BigInteger amount = new BigInteger(contAmt);
			System.out.println("amount"+amount);
		if (contAmt.length() > 18)
		{
			errPaste("Invalid contribution",tabrow,tabcol);
			return false;
		}
		}catch (Exception e)
		{
			FPU.fpu.setNoErrorAt(tabrow,tabcol);
			return true;
		}

		FPU.fpu.setNoErrorAt(tabrow,tabcol);
		return true;
	}

	/**
	 * "--Select--" is refused before the loop even if the list contains it. A case-insensitive
	 * match against strPayMonth returns true without calling setNoErrorAt.
	 */
	public static boolean validatecell_payMonth(Object tabval,int tabrow,int tabcol)
	{
		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Month of Payment", tabrow, tabcol);
			return false;
		}
		for (int i=0;i<FPUConstants.strPayMonth.length;i++)
		{
			if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayMonth[i]))
			{
				tabval = FPUConstants.strPayMonth[i];
				return true;
			}
		}
		errPaste("Invalid Month of Payment", tabrow, tabcol);
		return false;
	}

	/**
	 * Refuses null and "--Select--", then accepts any trimmed value that matches an entry of
	 * strTypeOfDoc ignoring case. As with the other list checks, a match returns without calling
	 * setNoErrorAt.
	 */
	public static boolean validatecell_typeOfDoc(Object tabval,int tabrow,int tabcol)
	{
		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Type of Document", tabrow, tabcol);
			return false;
		}

		for (int i=0;i<FPUConstants.strTypeOfDoc.length;i++)
		{
			if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strTypeOfDoc[i]))
			{
				tabval = FPUConstants.strTypeOfDoc[i];
				return true;
			}
		}
		errPaste("Invalid Type of Document", tabrow, tabcol);
		return false;
	}


	/**
	 * Uses the same list-match pattern as the document type check, against docAddProof.
	 */
	public static boolean validatecell_AddProofDoc(Object tabval,int tabrow,int tabcol)
	{
		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Type of Address Proof", tabrow, tabcol);
			return false;
		}

		for (int i=0;i<FPUConstants.docAddProof.length;i++)
		{
			if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.docAddProof[i]))
			{
				tabval = FPUConstants.docAddProof[i];
				return true;
			}
		}
		errPaste("Invalid Type of Address Proof", tabrow, tabcol);
		return false;
	}


	/**
	 * Uses the same list-match pattern, against docIdentityProof.
	 */
	public static boolean validatecell_IdProofDoc(Object tabval,int tabrow,int tabcol)
	{
		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Type of Identity Proof", tabrow, tabcol);
			return false;
		}

		for (int i=0;i<FPUConstants.docIdentityProof.length;i++)
		{
			if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.docIdentityProof[i]))
			{
				tabval = FPUConstants.docIdentityProof[i];
				return true;
			}
		}
		errPaste("Invalid Type of Identity Proof", tabrow, tabcol);
		return false;
	}
	/**
	 * Uses the same list-match pattern, against docDobProof.
	 */
	public static boolean validatecell_DOBProofDoc(Object tabval,int tabrow,int tabcol)
	{
		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Type of DOB Proof", tabrow, tabcol);
			return false;
		}

		for (int i=0;i<FPUConstants.docDobProof.length;i++)
		{
			if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.docDobProof[i]))
			{
				tabval = FPUConstants.docDobProof[i];
				return true;
			}
		}
		errPaste("Invalid Type of DOB Proof", tabrow, tabcol);
		return false;
	}
	/**
	 * Only document type indexes 3, 23 and 24 allow a receipt number, and all three are checked
	 * with checkRcptNo. Every other type is rejected, even when the cell is empty.
	 */
	public static boolean validatecell_RcptNo(Object tabval,int tabrow,int tabcol)
	{
		String typStmt=(String) SubPanel.jTableSubDetails.getValueAt(tabrow,1);
		 System.out.println("value in colunm 1 is"+typStmt);


		if(tabval==null)
		tabval="";

		if(typStmt.equalsIgnoreCase("--Select--"))
		{
			errPaste("Please Select Type of Document", tabrow, 1);
			return false;
		}
		else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[3]))
		{
			String Rcpt=tabval.toString().trim();
			boolean gStatusRcpt=FPU.fpu.panelSubDet.checkRcptNo(Rcpt);
			if(!gStatusRcpt)
			{
				errPaste("Invalid Receipt no.", tabrow, tabcol);
				return false;
			}
		}
		else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[23]))
		{
			String Rcpt=tabval.toString().trim();
			boolean gStatusRcpt=FPU.fpu.panelSubDet.checkRcptNo(Rcpt);
			if(!gStatusRcpt)
			{
				errPaste("Invalid Receipt no.", tabrow, tabcol);
				return false;
			}
		}
		else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24]))
		{
			String Rcpt=tabval.toString().trim();
			boolean gStatusRcpt=FPU.fpu.panelSubDet.checkRcptNo(Rcpt);
			if(!gStatusRcpt)
			{
				errPaste("Invalid Receipt no.", tabrow, tabcol);
				return false;
			}
		}
		else
		{
			System.out.println("In else of rest");
			errPaste("Receipt no. is valid only for Subscriber Modification/Tier 2 Account Registration and Subscriber (Tier I & Tier II) Registration ", tabrow, tabcol);
			return false;

		}

		FPU.fpu.setNoErrorAt(tabrow,tabcol);
		return true;
	}
	/**
	 * Only the odd document type indexes from 5 to 21 allow a document reference number, which is
	 * checked with checkDocRefNo. Every other type is rejected whatever the cell holds.
	 */
	public static boolean validatecell_DocRefNo(Object tabval,int tabrow,int tabcol)
	{
		String typStmt=(String) SubPanel.jTableSubDetails.getValueAt(tabrow,1);
		 System.out.println("value in colunm 1 is"+typStmt);


		if(tabval==null)
		tabval="";

		if(typStmt.equalsIgnoreCase("--Select--"))
		{
			errPaste("Please Select Type of Document", tabrow, 1);
			return false;
		}
		else if (typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[5]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[7]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[9])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[11]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[13]) || typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[15])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[17])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[19])|| typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[21]))
		{
			String docRefNo=tabval.toString().trim();
			boolean gStatusDocRefNo=FPU.fpu.panelSubDet.checkDocRefNo(docRefNo);
			if(!gStatusDocRefNo)
			{
				errPaste("Invalid Document Reference Number.", tabrow, tabcol);
				return false;
			}
		}
		else
		{
			System.out.println("In else of rest");
			errPaste("Document Reference Number is not valid for this Type of Document", tabrow, tabcol);
			return false;

		}

		FPU.fpu.setNoErrorAt(tabrow,tabcol);
		return true;

	}
	/**
	 * Null is refused with a message. Whether a non-null value is an acceptable page count is left
	 * to checkScanPg.
	 */
	public static boolean validatecell_ScanPg(Object tabval,int tabrow,int tabcol)
	{
		String noscanpg = "" ;
		boolean gStatusscanpg = true;
		if (tabval == null)
		{
			errPaste("No. of Scanned Page must not be null", tabrow, tabcol);
			return false;
		}

		noscanpg = tabval.toString().trim();
		gStatusscanpg = FPU.fpu.panelSubDet.checkScanPg(noscanpg);
		if (!gStatusscanpg)
		{
			errPaste("Invalid No. of Scanned Page", tabrow, tabcol);
			return false;
		}
		FPU.fpu.setNoErrorAt(tabrow,tabcol);
		return true;

	}

	/**
	 * Uses the same list-match pattern, against strPayYear.
	 */
	public static boolean validatecell_payYear(Object tabval,int tabrow,int tabcol)
	{
		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Year of Payment", tabrow, tabcol);
			return false;
		}

		for (int i=0;i<FPUConstants.strPayYear.length;i++)
		{
			if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayYear[i]))
			{
				tabval = FPUConstants.strPayYear[i];
				return true;
			}
		}

		errPaste("Invalid Year of Payment", tabrow, tabcol);
		return false;
	}

	/**
	 * Uses the same list-match pattern, against strContType.
	 */
	public static boolean validatecell_contType(Object tabval,int tabrow,int tabcol)
	{
		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Cont. Type", tabrow, tabcol);
			return false;
		}

		for (int i=0;i<FPUConstants.strContType.length;i++)
		{
			if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContType[i]))
			{
				tabval = FPUConstants.strContType[i];
				return true;
			}
		}

		errPaste("Invalid Cont. Type", tabrow, tabcol);
		return false;
	}

	/**
	 * Reads the cell to the left, so tabcol must be at least 1. The method returns false, with no
	 * message, only when that cell equals strContType[2] and this cell is null or blank. In every
	 * other case it returns true.
	 */
	public static boolean validatecell_remarks(Object tabval,int tabrow,int tabcol)
	{
		String str = "";
		str = (String)FPU.fpu.panelSubDet.model.getValueAt(tabrow,tabcol-1);

		if (str != null && str.equals(FPUConstants.strContType[2]) && (tabval == null || tabval.toString().trim().equals("")))
			return false;

		return true;
	}

	/**
	 * The value must split on spaces into exactly two words, and those two words plus the row are
	 * checked by FPU.fpu.chkMthYrClipboard. A null value or "--Select--" is refused before the
	 * split.
	 */
	private static boolean validatecell_MthYrTD(Object tabval,int tabrow,int tabcol)
	{
		String[] MthYrArray = new String[2];
		int i=0, parseCount=0;
		String MthYrStr = "";


		if(tabval==null || tabval.toString().trim().equals("--Select--") )
		{
			errPaste("Invalid Month & Year of Payment", tabrow, tabcol);
			return false;
		}
			if (tabval != null)
				MthYrStr = tabval.toString().trim();

			if(!MthYrStr.equals("--Select--"))
			{
				StringTokenizer parser = new StringTokenizer(MthYrStr," ");

				parseCount = parser.countTokens();
				while(parser.hasMoreTokens())
				{
					MthYrArray[i] = parser.nextToken().toString().trim();
					i++;
				}
				if(parseCount != 2)
				{
					errPaste("Invalid Month & Year of Payment", tabrow, tabcol);
					return false;
				}

				if(!FPU.fpu.chkMthYrClipboard(MthYrArray,tabrow))
				{
					errPaste("Invalid Month & Year of Payment", tabrow, tabcol);
					return false;
				}
				return true;

			}
			else
			{
				FPU.fpu.setNoErrorAt(tabrow,tabcol);
				return true;
			}

	}
	/**
	 * Converts the 0-based table indexes to 1-based for the user. For example, tabrow 4 and tabcol
	 * 2 give "at row : 5 and col : 3".
	 */
	public static void errPaste(String msg,int tabrow,int tabcol)
	{
		String message = msg + " at row : " + (tabrow+1) + " and col : " + (tabcol+1);
		FPU.getMessage(message);

	}
}

/*
 * Checks the fields of a contribution file's header line and records a DmsContrErrorFileVO code
 * for each failing field. fhFieldValidator copies the parsed header fields into the
 * DmsContrFileFormatValidator passed in and into its static record count. It then checks the line
 * number, record type, creation date, record count and, at utility level 1, the version. Each
 * field goes through an else-if chain that reports only its first failure. The creation date and
 * record count are appended to the shared control sheet buffer in that order, and several rejected
 * values are replaced by "-" so later steps can skip them.
 */
package com.jalbenix.dms.fvu;

import com.jalbenix.common.util.CommonValidation;
import com.jalbenix.dms.util.DmsFvuConstants;
import com.jalbenix.dms.vo.DmsContrErrorFileVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileHeaderValidator {

	/**
	 * 	This particular function gets all the fields of the file header
	 *  and validates them.
	 * @param objReadFH validator holding the header fields
	 * @param lineCountP counts the current line
	 * @param fhRecord string array for parsed data
	 * @param listErrorVO collection to store errors
	 * @param utilitylevel utility level of the file
	 */
	void fhFieldValidator(DmsContrFileFormatValidator objReadFH, int lineCountP,String[] fhRecord,
			 ArrayList<DmsContrErrorFileVO> listErrorVO,int utilitylevel) {
		 
		System.out.println(objReadFH.lineNo.length()); 
		System.out.println(objReadFH.lineNo.trim().length());
		// When readFile found the wrong number of separators on the header, nothing here runs: the
		// static record count is not updated and nothing is appended to the control sheet.
		if(!objReadFH.inValidFhCaretCount)
		{
	        // The index order fixes the header layout: line number, record type, creation date,
	        // record count, then the version at level 1.
	        objReadFH.lineNo=fhRecord[0];
	        objReadFH.recType=fhRecord[1];
	    	objReadFH.creationdate= fhRecord[2];
	    	
	    	DmsContrFileFormatValidator.totnumberofrecordsfile = fhRecord[3];
	    	if(utilitylevel == 1){
	    	objReadFH.fvuversioninfile =fhRecord[4];
	    	}
			
		// A missing line number gets 931001 and becomes "-", so later errors carry "-". More than
		// nine characters, raw or trimmed, gives 931005.
		if (objReadFH.lineNo == DmsFvuConstants.FIELD_NULL || objReadFH.lineNo.equals("^")) {
			listErrorVO.add(new DmsContrErrorFileVO(931001,"-","-"));
			
			objReadFH.lineNo = "-";
		}else if(objReadFH.lineNo.trim().length() > 9 || objReadFH.lineNo.length() > 9)
		{
			listErrorVO.add(new DmsContrErrorFileVO(931005,objReadFH.lineNo,"-"));
			
		}else if (objReadFH.lineNo.length() <= 9) {
			System.out.println("length less than 9");
			// An error is raised when CommonValidation.isInt returns true, so parseInt runs only
			// on values it returned false for. The number must then equal lineCountP, which is 1,
			// or 931004 is added; any leading or trailing whitespace gives 931003.
			if (CommonValidation.isInt(objReadFH.lineNo) ) {
				listErrorVO.add(new DmsContrErrorFileVO(931002,objReadFH.lineNo,"-"));				
			}
			else if(Integer.parseInt(objReadFH.lineNo.trim()) != lineCountP)
			{
				listErrorVO.add(new DmsContrErrorFileVO(931004,objReadFH.lineNo,"-"));	
				
			}
			else if(objReadFH.lineNo.trim().length() != objReadFH.lineNo.length())
			{	
				listErrorVO.add(new DmsContrErrorFileVO(931003,objReadFH.lineNo,"-"));				
						
			}
		}
		
		if (objReadFH.recType == DmsFvuConstants.FIELD_NULL || objReadFH.recType.equals("^")) {
			listErrorVO.add(new DmsContrErrorFileVO(931020,objReadFH.lineNo,"-"));			
		}
		else
		{
			// Any record type other than FH_REC gives 931006, and a missing one gives 931020.
			if( !objReadFH.recType.equals(DmsFvuConstants.FH_REC))
			{
				listErrorVO.add(new DmsContrErrorFileVO(931006,objReadFH.lineNo,"-"));				
			}
			
		}		
		
		if (objReadFH.creationdate == DmsFvuConstants.FIELD_NULL ||  objReadFH.creationdate.equals("^")) {
			listErrorVO.add(new DmsContrErrorFileVO(931021,objReadFH.lineNo,"-"));
		} 
		else
		{
			// The date must be exactly 8 characters. After that, checkTabSpaces, isInt and isDate
			// each give an error when they return true, checked in that order.
			if(objReadFH.creationdate.trim().length()!=8 || objReadFH.creationdate.length()!=8)
			{
				listErrorVO.add(new DmsContrErrorFileVO(931022,objReadFH.lineNo,"-"));				
			}
			else{
				
				if(CommonValidation.checkTabSpaces(objReadFH.creationdate))
				{
					listErrorVO.add(new DmsContrErrorFileVO(931023,objReadFH.lineNo,"-"));					
				}
				else{
					if(CommonValidation.isInt(objReadFH.creationdate))
					{
						listErrorVO.add(new DmsContrErrorFileVO(931024,objReadFH.lineNo,"-"));					
					}
					else{
						if(CommonValidation.isDate(objReadFH.creationdate))
						{
							listErrorVO.add(new DmsContrErrorFileVO(931025,objReadFH.lineNo,"-"));	
						}
						else
						{
							    //Instantiating the SimpleDateFormat class
							    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
							    Date dateFromFile;
							    Date sysDate = new Date();
							    
							  //Parsing the given String to Date
							    try {
									// ddMMyyyy reads day, month and four-digit year.
									// SimpleDateFormat is lenient by default, so an out-of-range
									// day or month rolls over instead of failing.
									dateFromFile = sdf.parse(objReadFH.creationdate);
								
									// The parsed date falls at midnight, so today's date passes
									// and only a later day gives 931026, which also clears the
									// date to "-".
									if (dateFromFile.compareTo(sysDate) >0)
									{
										listErrorVO.add(new DmsContrErrorFileVO(931026,objReadFH.lineNo,"-"));		
										objReadFH.creationdate = "-";
									}
								} catch (ParseException e) {
									// A parse failure is only printed, and the unparsed date is
									// still stored and appended below.
									System.out.println("Parse Exception while Parsing date: " + e.toString());
								}
							
							// This point is reached only when the format checks above pass. After
							// a future date it stores and appends "-"; after any earlier date
							// error nothing is appended, so the control sheet lacks the date
							// field.
							System.out.println("settingdate");
							// maintaining file creation date 
							DmsContrFileFormatValidator.Filecreationdate = objReadFH.creationdate;
							
							
							//appending creation date to Control Sheet buffer
							DmsContrFileFormatValidator.controlSheetBuffer.append(objReadFH.creationdate+"^");
						}
						
					}
					
				}
				
			}
		}
		
		// A missing count gives 931027. Each failure in this chain sets the static count to "-",
		// which makes readFile skip its line count comparison.
		if (DmsContrFileFormatValidator.totnumberofrecordsfile == DmsFvuConstants.FIELD_NULL|| DmsContrFileFormatValidator.totnumberofrecordsfile
				.equalsIgnoreCase("^")) {
			listErrorVO.add(new DmsContrErrorFileVO(931027,objReadFH.lineNo,"-"));	
			
			DmsContrFileFormatValidator.totnumberofrecordsfile = "-";
		} else
		{
			if(DmsContrFileFormatValidator.totnumberofrecordsfile.length() > 9)
			{
				listErrorVO.add(new DmsContrErrorFileVO(931028,objReadFH.lineNo,"-"));	
				
				DmsContrFileFormatValidator.totnumberofrecordsfile = "-";
			}
			else
			{
				if (DmsContrFileFormatValidator.totnumberofrecordsfile.length() <= 9) {
				
				// Again the error is raised when isInt returns true. After that, a count above 500
				// gives 931036 and surrounding whitespace gives 931031; the trim lets a padded
				// count reach that check.
				if (CommonValidation.isInt(DmsContrFileFormatValidator.totnumberofrecordsfile)) {
					listErrorVO.add(new DmsContrErrorFileVO(931029,objReadFH.lineNo,"-"));	
					
					DmsContrFileFormatValidator.totnumberofrecordsfile = "-";
				} 
				
				else if(Integer.parseInt(DmsContrFileFormatValidator.totnumberofrecordsfile.trim())>500)
				{
					listErrorVO.add(new DmsContrErrorFileVO(931036,objReadFH.lineNo,"-"));	
					DmsContrFileFormatValidator.totnumberofrecordsfile = "-";
				}
				else if(DmsContrFileFormatValidator.totnumberofrecordsfile.trim().length() != DmsContrFileFormatValidator.totnumberofrecordsfile.length())
				{
					listErrorVO.add(new DmsContrErrorFileVO(931031,objReadFH.lineNo,"-"));
					DmsContrFileFormatValidator.totnumberofrecordsfile = "-";
				}
				
				else
				{
					// The value is appended as a parsed int, so leading zeros go: "0012" becomes
					// "12^".
					DmsContrFileFormatValidator.controlSheetBuffer.append(Integer.parseInt(DmsContrFileFormatValidator.totnumberofrecordsfile)+"^");					
				}
			}
			}
		}
	
	if(utilitylevel == 1){
		
		// The version is checked only at level 1 and is not appended to the control sheet. A
		// missing version gives 931032, isDecimalNumber returning true gives 931034, and
		// surrounding whitespace gives 931035.
		if (objReadFH.fvuversioninfile == DmsFvuConstants.FIELD_NULL || objReadFH.fvuversioninfile
				.equalsIgnoreCase("^")) {
			listErrorVO.add(new DmsContrErrorFileVO(931032,objReadFH.lineNo,"-"));
			
		} else
		{
			if(objReadFH.fvuversioninfile.length() != 4)
			{
				// error if length of FVU version is not 4
				listErrorVO.add(new DmsContrErrorFileVO(931033,objReadFH.lineNo,"-"));
			}else
			{
				if (CommonValidation.isDecimalNumber(objReadFH.fvuversioninfile)) {
					listErrorVO.add(new DmsContrErrorFileVO(931034,objReadFH.lineNo,"-"));
					
				} 
				else if(objReadFH.fvuversioninfile.trim().length() != objReadFH.fvuversioninfile.length())
				{
					listErrorVO.add(new DmsContrErrorFileVO(931035,objReadFH.lineNo,"-"));
				}
			
		}
		
	  }
	}
	}
	}
	
}

/*
 * Reads a caret-separated contribution file line by line, checks its structure, and hands each
 * line to a field validator, collecting every problem as a DmsContrErrorFileVO code in the
 * caller's list. The first line goes to FileHeaderValidator with the parsed fields, and later
 * lines go to FieldRecordValidator as raw text. Both validators receive this instance and read or
 * write its public fields. Static fields carry the header's creation date, the record count and
 * the control sheet buffer, so they are shared with FileHeaderValidator and across all instances.
 * After the loop, the header's record count is checked against the lines read and the form
 * counters are appended to the control sheet.
 */
package com.jalbenix.dms.fvu;

import com.jalbenix.common.util.file.CRAFileReader;
import com.jalbenix.dms.util.DmsFvuConstants;
import com.jalbenix.dms.vo.DmsContrErrorFileVO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

public class DmsContrFileFormatValidator {

	// O/P ApplRecord(Header)
	public static String Filecreationdate = "-";
	/**
	 * Record count from the header as text, or "-" when it was missing or rejected. It is static
	 * and readFile does not reset it, so a file whose header checks are skipped keeps the previous
	 * file's value.
	 */
	public static String totnumberofrecordsfile = "-";

	/**
	 * Number of lines in the file, header included. It is set before the loop, so a break does not
	 * change it.
	 */
	public int totnumberofrecords = 0;
	
	private int lineCount = 0;
	
	public String lineNo = null;	
	public String recType = null;	
	public String creationdate = null;
	public String DocType = null;
	public String Entitypranid = null;
	public String Acknotokenno = null;
	public String remarks = null;
	public String Rcptno = null;
	public String DocRefNo = null;
	public String filenameofdoc = null;
	public String docAddProof = null;
	public String docIdentityProof = null;
	public String docDOBProof = null;
	public String doccreationdate = null;
	public String fvuversioninfile= null; 
	
	//Model Level
	public String totalFDrecords=null;
	//end here

	//hash code count field for indexxml Model level
	public Set imghashset=new HashSet();
	public int imghashkey=0;
	public int totnumofimages =0; // total number of images
	//hash code count field ends for indexxml Model level

	// to keep total number of SUB form(s) transaction
	public int totalSUBforms = 0;
	public int totalSUBchangeForms = 0;
	public int totalSUBmodforms = 0;
	public int totalEntityforms = 0;
	public int totalEntitymodforms = 0;
	public int totalgrvforms = 0;
	
	public int totalSUBformsT2 = 0;
	public int totalT2ACCreg = 0;
	
	public int totalSubFrmStorage = 0;
	
	public int totalOnlPhtSig = 0;
	
	public boolean invalidTotalContributionInBatch = false;
	public boolean inValidFhCaretCount = false;
	public boolean inValidBhCaretCount = false;
	public boolean invalidRecord = false;
	public boolean  invalidDdoCaretCount= false;
	public boolean invalidSdCaretCount = false; 
	
	public boolean inValidContributionAmt = false;
	public boolean invalidTotalContributionInDDO = false;
	
	//ended model level
	
	// Added for Indexing of Scanned Control Sheet.
	public static StringBuffer controlSheetBuffer = new StringBuffer();
	
	
	public void readFile(String inputFileName,ArrayList<DmsContrErrorFileVO> listErrorVO,int utilityLevel ,File imgdir ) {
		
		FileHeaderValidator objFHVal = new FileHeaderValidator();
		FieldRecordValidator objFdVal = new FieldRecordValidator();
		// Model Level
		int len=controlSheetBuffer.length();
		System.out.println("intial length of control sheet information"+len);
		controlSheetBuffer.delete(0,len);
		
		System.out.println("initial control sheet buffer"+controlSheetBuffer);
		//end here
		
		try {
			CRAFileReader objCraFileReader=new CRAFileReader(inputFileName);			
			ArrayList<String> fileData = objCraFileReader.getAllLinesInArrayList();
			ArrayList<String[]> parsedValues=new ArrayList<String[]>();
			
				String line=null;
				String[]data=null;			
				int localFieldCount;
				String token=null;	
				
				int recordCaretCount;
				totnumberofrecords = fileData.size();
				for(int i=0 ;i<fileData.size();i++){
				
				line=fileData.get(i);
				lineCount++;				
				// Parsed arrays are kept per line, so data holds index i; only the header
				// validator uses them.
				parsedValues.add(CRAFileReader.getLineParsed(line,"\\^"));
											
				data=parsedValues.get(i);
				
				
				// A blank or whitespace-only line stops the whole read with 935004 and no line
				// number. Lines after it are not checked, but the count check below still runs.
				if (line.trim().length() == 0) {
					invalidRecord = true;
					listErrorVO.add(new DmsContrErrorFileVO(935004,"-","-"));
					break;
						
				}

				// Set the local field counter so that to know the
				// different fields
				localFieldCount = 1;
				recordCaretCount = 0;
				recType = null;

				// Separators are returned as tokens so they can be counted. Two separators in a
				// row give no empty token, so an empty field shifts later ones down; for example,
				// an empty first field makes the second field become lineNo.
				StringTokenizer objTokenizer = new StringTokenizer(
							line, DmsFvuConstants.FIELD_SEPERATOR, true);
				// Read each field of the record
				while (objTokenizer.hasMoreTokens()) {
						token = objTokenizer.nextToken();
						if (token.equals(DmsFvuConstants.FIELD_SEPERATOR)) {
							recordCaretCount++;
							continue;
						}

						switch (localFieldCount) {
						case 1:
							lineNo = token;
							break;
						case 2:
							recType = token;
							break;
						}
					localFieldCount++;
				}
				
				
				// header line must have the expected number of carets
				if(utilityLevel==0){
					// Level 0 headers need exactly 3 separators and level 1 headers need 5.
					if(!invalidRecord)
						if(lineCount==1 && recordCaretCount!=3){
						inValidFhCaretCount=true; 
						listErrorVO.add(new DmsContrErrorFileVO(931000,lineCount+"","-"));
						}
				}else if(utilityLevel==1 ){
					if(!invalidRecord)
					if(lineCount==1 && recordCaretCount!=5){
						inValidFhCaretCount=true; 
						listErrorVO.add(new DmsContrErrorFileVO(931000,lineCount+"","-"));
						}
				}
				
				

				// The header is validated even after a caret count error, though
				// FileHeaderValidator then skips all its checks.
				if (lineCount == 1) {
					objFHVal.fhFieldValidator(this, lineCount, data,listErrorVO,utilityLevel);
				} 
				else { 
					// an FH record is only allowed on the first line
					if(!inValidFhCaretCount && lineCount!=1 && DmsFvuConstants.FH_REC.equals(recType)){
						// A repeated FH record ends the read. This test is skipped when the
						// header's caret count was wrong.
						invalidRecord = true;
						listErrorVO.add(new DmsContrErrorFileVO(935001,lineCount+"","-"));					
						break;
						
					}
					
					objFdVal.fdFieldValidator(this, lineCount, line,
								listErrorVO,imgdir);
						
				}
			}
						
				System.out.println("linecount "+(lineCount-1));
						
						System.out.println("DmsContrFileFormatValidator.totnumberofrecordsfile:"+totnumberofrecordsfile);
				
				// Example: a header count of 3 matches a file of 4 lines, since the header is
				// excluded. With 5 lines, 935007 is added with lineCount, the last line read.
				if(!totnumberofrecordsfile.equalsIgnoreCase("-"))
	    		{
		    		//checking totnumberofrecordsfrominfile and totnumberofrecordstakenfrom FH
					if (totnumberofrecords - 1 != Integer.parseInt(totnumberofrecordsfile)) {
					System.out.println("tot number rec"	+ Integer.parseInt(totnumberofrecordsfile));
					listErrorVO.add(new DmsContrErrorFileVO(935007,lineCount + "", "-"));
				
			}
				}
			
				
		// Appends ten counters joined by carets after whatever the header validator appended: the
		// creation date and the record count, each with a trailing caret when it passed its
		// checks.
		controlSheetBuffer.append(totalSUBforms+"^"+totalSUBformsT2+"^"+totalT2ACCreg+"^"+totalSUBmodforms+"^"+totalgrvforms+"^"+totalEntityforms+"^"+totalEntitymodforms+"^"+totalSUBchangeForms+"^"+totalSubFrmStorage+"^"+totalOnlPhtSig);
		
		System.out.println(controlSheetBuffer);
		setControlSheetBuffer(controlSheetBuffer);
		
		} catch (FileNotFoundException fex) {
			System.out.println("File not found exception in readFile method in SubContrFileFormatValidator"); 
			listErrorVO.add(new DmsContrErrorFileVO(935000,"-","-"));
		} catch (IOException ioex) {
			System.out.println("IOException in readFile method in SubContrFileFormatValidator");
			listErrorVO.add(new DmsContrErrorFileVO(935000,"-","-"));
		}
	}
	
	public StringBuffer getControlSheetBuffer()
	{
		return controlSheetBuffer;
	}
	/**
	 * Replaces the static buffer, so the change is seen by every instance and by
	 * FileHeaderValidator.
	 */
	public void setControlSheetBuffer(StringBuffer sheetBuffer)
	{
		controlSheetBuffer=sheetBuffer;
	}
	
	
	public String getTotalFDRecords()
	{
		return totalFDrecords;
	}
	
	public void setTotalFDRecords(String FDRecords) {
		this.totalFDrecords=FDRecords;
	}
	
	public Set getImghashset() {
		return imghashset;
	}
	public void setImghashset(Set imghashset) {
		this.imghashset = imghashset;
	}
	
}

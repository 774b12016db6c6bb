/*
 * Validates one detail record of an upload file and reports every rule it breaks. The line is
 * split on DmsFvuConstants.FIELD_SEPERATOR into up to 13 slots stored on the
 * DmsContrFileFormatValidator passed in. The separator count is checked first, and only then are
 * the fields checked. Each failure appends a DmsContrErrorFileVO holding an error code, the
 * caller's line number and the image name to the caller's list, and the rules mostly depend on the
 * document type in slot 3. The same shared object also carries per-type document counters, an
 * image count, a set of image keys used to spot repeats, and a flag for a bad separator count. For
 * those to add up, every record of one file must go through the same instance, and the static file
 * creation date on DmsContrFileFormatValidator must be set before records are checked.
 */
package com.jalbenix.dms.fvu;

import com.jalbenix.common.util.CommonValidation;
import com.jalbenix.common.util.encrypt.Mod7Algorithm;
import com.jalbenix.common.util.encrypt.NCRMod11Algorithm;
import com.jalbenix.dms.util.DmsFvuConstants;
import com.jalbenix.dms.vo.DmsContrErrorFileVO;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Instances hold nothing that fdFieldValidator reads: parsed slots, counters and the set of image
 * keys all live on the DmsContrFileFormatValidator argument, so one instance can check every
 * record of a file.
 */
public class FieldRecordValidator {
	
	public String totalCountOfSubscribers =null;
	
	
	/**
	 * Parses one detail line into the slots of objReadDH and checks them. lineCountP is the line
	 * number the record must declare and the number written into each error entry. listErrorVO
	 * collects errors in the order the checks run, and imgdir is the folder where slot 8 must name
	 * an image. Nothing is returned, one record can add many errors, and later checks still run
	 * after an earlier one fails.
	 */
	void fdFieldValidator(DmsContrFileFormatValidator objReadDH,int lineCountP,String data,ArrayList<DmsContrErrorFileVO> listErrorVO,File imgdir){
		
		// fieldFound marks the current token as a value to store. carretFound remembers that the
		// previous token was a separator, which is how an empty field between two adjacent
		// separators is detected.
		boolean fieldFound=false;
		boolean carretFound=false;
		// Stays "-" until slot 8 is read. Every later error entry carries it, so a failure can be
		// matched to its image.
		String imagename="-";
		// caretCounter counts separator tokens up to where the loop stops. localFieldCount is the
		// 1-based slot the next stored value goes into.
		int caretCounter=0;
		int localFieldCount=1;
		// Only line number and record type are cleared here. Other slots keep the previous
		// record's values unless this line overwrites them; the proof, receipt and reference slots
		// are nulled at the end of a checked record instead.
		objReadDH.lineNo="";
		objReadDH.recType="";
		
		// The third argument makes each separator come back as its own token. Without it, adjacent
		// separators would merge, and an empty field would shift every later field one slot to the
		// left.
		StringTokenizer StrTokenizerFD = new StringTokenizer(data,DmsFvuConstants.FIELD_SEPERATOR,true);
		while (StrTokenizerFD.hasMoreTokens()) 
			
		{

			String value = StrTokenizerFD.nextToken();
			
			fieldFound=false;
			
			
			
			// A separator that follows another separator stands for an empty field and is itself
			// stored as the value. With S as the separator, "aSSb" fills three slots with "a", S
			// and "b". A whitespace-only token is stored as it is.
			if ((value.equals(DmsFvuConstants.FIELD_SEPERATOR) && carretFound) || value.trim().length()==0 ) {

				fieldFound=true;
			
			
			}
			if (value.equals(DmsFvuConstants.FIELD_SEPERATOR)) {
					
				
				carretFound = true;
				// A line that begins with a separator has an empty first field. Slot 1 is set to
				// the empty string and skipped, so with S as the separator, "SxS..." stores x as
				// the record type.
				if(caretCounter==0 && localFieldCount==1){
					
					objReadDH.lineNo="";
					
					localFieldCount++;
				}
				caretCounter++;
		}
			else{
			
				carretFound = false;
				// Any token that is not a separator is a real value and is stored.
				fieldFound=true;}
				
				// This test runs after caretCounter is updated, so once 13 slots are filled the
				// next token ends the loop. If that token is a separator it has already been
				// counted, so a trailing separator after the 13th field gives a count of 13 and
				// fails the check below.
				if(localFieldCount>13){
					
					break;
				}
				
				if(fieldFound){
					// Slot numbers follow the field order in the line. Slot 14 and above never
					// reach this switch because of the break above.
					switch (localFieldCount) {
					case 1:
						objReadDH.lineNo =value;
						
						break;
					case 2:
						objReadDH.recType =value;
						
						
						break;
						
					case 3:
						objReadDH.DocType=value;
						
						break;
					
					case 4:
						objReadDH.Entitypranid=value;
					
						break;
					
					case 5:
						objReadDH.doccreationdate=value;
						
						break;
						
						
					case 6:
						objReadDH.Acknotokenno=value;
						
						
						break;
					
					
					case 7:
						objReadDH.remarks=value;
					
						break;
						
					case 8:
						
						objReadDH.filenameofdoc=value;
						
						// imagename takes slot 8 as read, which is the separator token itself when
						// the field is empty.
						if(value!=null) {
							 imagename=value;
						}
						
						break;
					case 9:
						 objReadDH.docAddProof=value;
						 
						 break;
	
					case 10:
						objReadDH.docIdentityProof=value;
						
						break;
						
					 case 11:
						 
						 objReadDH.docDOBProof=value;
						 
						 break;
					 case 12:
						
						 objReadDH.Rcptno=value;
						break;
						
					 case 13:
						 objReadDH.DocRefNo=value;
						break;
					
						
					default:

					}
					
					
					// Advances only when a value was stored, so a single separator between two
					// values uses no slot.
					localFieldCount++;
			
				}
				
			
		}
		
		// The parsed slots are printed for every record before any check runs.
		System.out.println("line number"+objReadDH.lineNo);
		System.out.println("record"+objReadDH.recType);
		System.out.println("doumnet"+objReadDH.DocType);
		System.out.println("entity pranid"+objReadDH.Entitypranid);
		System.out.println("documnet creation date"+objReadDH.doccreationdate);
		System.out.println("remarks"+objReadDH.remarks);
		System.out.println("file name of the doc"+objReadDH.filenameofdoc);
		System.out.println("Address Proof:" + objReadDH.docAddProof);
		System.out.println("Identity Proof:" + objReadDH.docIdentityProof);
		System.out.println("DOB Proof:" + objReadDH.docDOBProof);
		System.out.println("Receipt no."+objReadDH.Rcptno);
		System.out.println("Document Reference No." + objReadDH.DocRefNo);
		
		 // Thirteen fields need exactly 12 separators. Any other count, whether from missing
		 // fields, extra fields or a trailing separator, is reported with "-" as the image name
		 // and marks the record through the shared flag.
		 if(caretCounter!=12){
				objReadDH.invalidDdoCaretCount=true;
				
				listErrorVO.add(new DmsContrErrorFileVO(
						932000,
						String.valueOf(lineCountP), "-"));

				
			}
		
		 						// Every field check below runs only while the shared flag is
		 						// false. This method sets the flag but never clears it.
		 						if(objReadDH.invalidDdoCaretCount==false){
			
			/*
			 * Header Line number validation
			 */
			
		 if (objReadDH.lineNo ==DmsFvuConstants.FIELD_NULL || objReadDH.lineNo.equals("^")) {
				
					// An empty line number is reported, and the slot is replaced by "-".
					listErrorVO.add(new DmsContrErrorFileVO(
							932028,
							String.valueOf(lineCountP), imagename));
					objReadDH.lineNo="-";
			
		}
		
			else if(objReadDH.lineNo.trim().length()<=19 && objReadDH.lineNo.length()<=19){
		
			if (objReadDH.lineNo.length()<=19 ) {
				
				try {
					if (Integer.parseInt(objReadDH.lineNo.trim()) != lineCountP) {
						listErrorVO.add(new DmsContrErrorFileVO(932002,
								String.valueOf(lineCountP), imagename));
					}

				} catch (Exception e) {
					listErrorVO.add(new DmsContrErrorFileVO(935013,
							String.valueOf(lineCountP), imagename));
				}
				
			
			}
			
			else if(objReadDH.lineNo.trim().length()!= objReadDH.lineNo.length()){
				
				listErrorVO.add(new DmsContrErrorFileVO(932003,
						String.valueOf(lineCountP), imagename));
			}
			
			
			else{
				
				if(CommonValidation.isInt(objReadDH.lineNo.trim())){				
					listErrorVO.add(new DmsContrErrorFileVO(932031,
							String.valueOf(lineCountP), imagename));
		}
			}}
			else{
				// Reached only when the value is longer than 19 characters, trimmed or not.
				listErrorVO.add(new DmsContrErrorFileVO(932001,
						String.valueOf(lineCountP), imagename));
				
				}
			
		
		
			 /*
			  * Rec Type validation
			  */
			
			 if (objReadDH.recType ==DmsFvuConstants.FIELD_NULL || objReadDH.recType.equals("^")) {
					
					listErrorVO.add((new DmsContrErrorFileVO(
							932004,
							String.valueOf(lineCountP), imagename)));
			 }else{
				 // Any non-empty record type other than DmsFvuConstants.FD_REC is rejected.
				 if (!objReadDH.recType.equals(DmsFvuConstants.FD_REC)) {
				 listErrorVO.add((new DmsContrErrorFileVO(
							932005,
							String.valueOf(lineCountP), imagename)));}
							
			 
			
			 
			 }
		
			 /*
			  * Document Type validation
			  */
			 if (objReadDH.DocType ==DmsFvuConstants.FIELD_NULL || objReadDH.DocType.equals("^")) {
					
				 listErrorVO.add((new DmsContrErrorFileVO(
							932006,
							String.valueOf(lineCountP), imagename)));
				 	
			 }
			 
			 
			 else{
				 // The type must exactly match one of the listed four-character codes. An unknown
				 // type is reported here, and because it appears in none of the later type lists,
				 // most type-specific checks pass over it.
				 if (!objReadDH.DocType.equals("ASPR")
							&& !objReadDH.DocType.equals("ASPS")
							&& !objReadDH.DocType.equals("ASSM")
							&& !objReadDH.DocType.equals("BNKR")
							&& !objReadDH.DocType.equals("FCRN")
							&& !objReadDH.DocType.equals("DDOR")
							&& !objReadDH.DocType.equals("PAOR")
							&& !objReadDH.DocType.equals("PRAO")
							&& !objReadDH.DocType.equals("PFMR")
							&& !objReadDH.DocType.equals("PFMS")
							&& !objReadDH.DocType.equals("GRVN")
							&& !objReadDH.DocType.equals("SBRN")
							&& !objReadDH.DocType.equals("CHGP")
							&& !objReadDH.DocType.equals("OPPS")
							&& !objReadDH.DocType.equals("SBMD")
							&& !objReadDH.DocType.equals("DDOM")
							&& !objReadDH.DocType.equals("PAOM")
							&& !objReadDH.DocType.equals("PROM")
							&& !objReadDH.DocType.equals("PFMM")
							&& !objReadDH.DocType.equals("FCMN")
							&& !objReadDH.DocType.equals("ASPM")
							&& !objReadDH.DocType.equals("BNKM")
							&& !objReadDH.DocType.equals("PFSM")
							&& !objReadDH.DocType
									.equals("T2AR")
							&& !objReadDH.DocType
									.equals("SRT2")
									&& !objReadDH.DocType
											.equals("SRFS")) {
					  listErrorVO.add((new DmsContrErrorFileVO(
								932007,
								String.valueOf(lineCountP), imagename)));
				 }
				 
			 }
			 
			 

			 
			 /*
			  * PRAN validation
			  */
			 if (objReadDH.Entitypranid ==DmsFvuConstants.FIELD_NULL || objReadDH.Entitypranid.equals("^")) {
					// Rules for a missing entity id: SBMD and T2AR always fail. CHGP, OPPS, SBRN,
					// SRT2 and SRFS fail only when the acknowledgement slot is empty too. The
					// entity types listed below always fail, and GRVN and unknown types pass.
					if (!objReadDH.DocType.equals("SBMD")
							&& !objReadDH.DocType.equals("T2AR")) {
						// && binds tighter than ||, so this reads as "none of these five types" or
						// "acknowledgement present". The else below is therefore one of the five
						// types with no acknowledgement.
						if(!objReadDH.DocType.equals("CHGP")
								&& !objReadDH.DocType.equals("OPPS")
								&& !objReadDH.DocType.equals("SBRN")
								&&!objReadDH.DocType.equals("SRT2")
								&&!objReadDH.DocType
								.equals("SRFS")
								|| !objReadDH.Acknotokenno.equals(DmsFvuConstants.FIELD_NULL)
								&& !objReadDH.Acknotokenno.equals("^")){
							
							// entity documents must carry an entity id
							if (objReadDH.DocType.equals("ASPR") || objReadDH.DocType.equals("ASPM")
									|| objReadDH.DocType.equals("ASPS") || objReadDH.DocType.equals("ASSM")
									|| objReadDH.DocType.equals("BNKR") || objReadDH.DocType.equals("BNKM")
									|| objReadDH.DocType.equals("FCRN") || objReadDH.DocType.equals("FCMN")
									|| objReadDH.DocType.equals("DDOR") || objReadDH.DocType.equals("DDOM")
									|| objReadDH.DocType.equals("PAOR") || objReadDH.DocType.equals("PAOM")
									|| objReadDH.DocType.equals("PRAO") || objReadDH.DocType.equals("PROM")
									|| objReadDH.DocType.equals("PFMR") || objReadDH.DocType.equals("PFMM")
									|| objReadDH.DocType.equals("PFMS") || objReadDH.DocType.equals("PFSM")) {
								listErrorVO.add((new DmsContrErrorFileVO(
										932029,
										String.valueOf(lineCountP), imagename)));
							}
						}
						else{
							listErrorVO.add((new DmsContrErrorFileVO(
									932029,
									String.valueOf(lineCountP), imagename)));
						}
					}
					else{
						listErrorVO.add((new DmsContrErrorFileVO(
								932029,
								String.valueOf(lineCountP), imagename)));
					}
					
			 }
					
					else{
			
					
					// A present id is checked per type in two steps. CommonValidation.isAlphaNum
					// reporting true for the trimmed id is one error; otherwise the trimmed length
					// must match the type, which is 6 for ASPR and ASPM.
					if(objReadDH.DocType.equals("ASPR")
					  || objReadDH.DocType.equals("ASPM")
					  ){
								
						 if(CommonValidation.isAlphaNum(objReadDH.Entitypranid.trim())){
						 
						 	listErrorVO.add((new DmsContrErrorFileVO(
								932010,
								String.valueOf(lineCountP), imagename)));
						 	
						 	
						 }else{
							//check for length
							 
							 	if (objReadDH.Entitypranid.trim().length() !=6 ){
							 		listErrorVO.add(new DmsContrErrorFileVO(
										932038,
										String.valueOf(lineCountP), imagename));
							 
							 		
							 	}
							 	
							 		
							 }
						
					}
					
					
					else if(objReadDH.DocType.equals("ASPS") ||objReadDH.DocType.equals("ASSM")){
						
					
						
						
												 
						 // ASPS and ASSM need 8 characters and share their length error code with
						 // PFMS and PFSM.
						 if(CommonValidation.isAlphaNum(objReadDH.Entitypranid.trim())){
						 
						 	listErrorVO.add((new DmsContrErrorFileVO(
								932010,
								String.valueOf(lineCountP), imagename)));
						 	
						 	
						 }else{
							//check for length
							 
							 	if (objReadDH.Entitypranid.trim().length() !=8 ){
							 		listErrorVO.add(new DmsContrErrorFileVO(
										932036,
										String.valueOf(lineCountP), imagename));
							 
							 		
							 	}
						 
					
						 }
						 		
						
						
					}
					 else if(objReadDH.DocType.equals("BNKR") ||objReadDH.DocType.equals("BNKM") ){
							
												
						
						 // BNKR and BNKM need 6 characters, the same length and code as ASPR and
						 // ASPM.
						 if(CommonValidation.isAlphaNum(objReadDH.Entitypranid.trim())){
						 
						 	listErrorVO.add((new DmsContrErrorFileVO(
								932010,
								String.valueOf(lineCountP), imagename)));
						 	
						 	
						 }else{
							//check for length
							 
							 	if (objReadDH.Entitypranid.trim().length() !=6 ){
							 		listErrorVO.add(new DmsContrErrorFileVO(
										932038,
										String.valueOf(lineCountP), imagename));
							 
							 		
							 	}
							 	
							 		
							 }
						 
						
					
							
							
					}
					 else if(objReadDH.DocType.equals("FCRN") ||objReadDH.DocType.equals("FCMN")){
							
						
						
						
						 // FCRN and FCMN need 5 characters and have their own length error code.
						 if(CommonValidation.isAlphaNum(objReadDH.Entitypranid.trim())){
						 
						 	listErrorVO.add((new DmsContrErrorFileVO(
								932010,
								String.valueOf(lineCountP), imagename)));
						 	
						 	
						 }else{
							//check for length
							 
							 	if (objReadDH.Entitypranid.trim().length() !=5 ){
							 		listErrorVO.add(new DmsContrErrorFileVO(
										932039,
										String.valueOf(lineCountP), imagename));
							 
							 		
							 	}
							 	
							 		
							 }
						 
						
					
							
							
					}
					
					 else if(objReadDH.DocType.equals("PFMR") ||objReadDH.DocType.equals("PFMM") ){
							
						
						
						 // PFMR and PFMM need 6 characters.
						 if(CommonValidation.isAlphaNum(objReadDH.Entitypranid.trim())){
						 
						 	listErrorVO.add((new DmsContrErrorFileVO(
								932010,
								String.valueOf(lineCountP), imagename)));
						 	
						 	
						 }else{
							//check for length
							 
							 	if (objReadDH.Entitypranid.trim().length() !=6 ){
							 		listErrorVO.add(new DmsContrErrorFileVO(
										932038,
										String.valueOf(lineCountP), imagename));
							 
							 		
							 	}
							 	
							 		
							 }
						 
						
					
							
							
					}
					else if(objReadDH.DocType.equals("PFMS") ||objReadDH.DocType.equals("PFSM") ){
					
				
				
				
				 // PFMS and PFSM need 8 characters.
				 if(CommonValidation.isAlphaNum(objReadDH.Entitypranid.trim())){
				 
				 	listErrorVO.add((new DmsContrErrorFileVO(
						932010,
						String.valueOf(lineCountP), imagename)));
				 	
				 	
				 }else{
					//check for length
					 
					 	if (objReadDH.Entitypranid.trim().length() !=8 ){
					 		listErrorVO.add(new DmsContrErrorFileVO(
								932036,
								String.valueOf(lineCountP), imagename));
					 
					 		
					 	}
					 	
					 		
					 }
				 
				
			
					
					
			}
					
					
					
					
					else if(objReadDH.DocType.equals("DDOR")||objReadDH.DocType.equals("DDOM")){
						
						
						
						
						 // DDOR and DDOM use the same two steps with a length of 10, but report
						 // under their own pair of codes.
						 if(CommonValidation.isAlphaNum(objReadDH.Entitypranid.trim())){
						 
						 	listErrorVO.add((new DmsContrErrorFileVO(
								932034,
								String.valueOf(lineCountP), imagename)));
						 	
						 	
						 }else{
							//check for length
							 
							 	if (objReadDH.Entitypranid.trim().length() !=10 ){
							 		listErrorVO.add(new DmsContrErrorFileVO(
										932035,
										String.valueOf(lineCountP), imagename));
							 
							 		
							 	}
				 
						 }		
					}
					
					
					
					else if(objReadDH.DocType
							.equals("PAOR") || objReadDH.DocType
							.equals("PAOM")){
						
						// For PAOR and PAOM the trimmed id must be 7 characters. The untrimmed
						// value must then parse as a long and pass Mod7Algorithm.isValidNumber. A
						// parse failure and a failed check share one code, so "1234567 " (7
						// characters after trimming) is rejected by the parse because of its
						// trailing space.
						if(objReadDH.Entitypranid.trim().length()==7)
						
						{ 
							
							try{
							
								Long.parseLong(objReadDH.Entitypranid);
								
								
								if((!(Mod7Algorithm.isValidNumber(objReadDH.Entitypranid)))){
									
									listErrorVO.add(new DmsContrErrorFileVO(932056,
											String.valueOf(lineCountP), imagename));
									
									
									
									
								}
								
								
							}catch(Exception e){
								listErrorVO.add(new DmsContrErrorFileVO(932056,
										String.valueOf(lineCountP), imagename));
								
							}
							
						}
						
						else{
							
							// Any other trimmed length gets the length error instead.
							listErrorVO.add((new DmsContrErrorFileVO(
									932037,
									String.valueOf(lineCountP), imagename)));
							
							
						}
						
					}
					
					
					
					
					else if(objReadDH.DocType
							.equals("PRAO") || objReadDH.DocType
							.equals("PROM")){
						
						// PRAO and PROM follow the same 7-character Mod7Algorithm rule, with the
						// same codes as PAOR and PAOM.
						if(objReadDH.Entitypranid.trim().length()==7)
							
						{ 
							
							try{
							
								Long.parseLong(objReadDH.Entitypranid);
								
								
								if((!(Mod7Algorithm.isValidNumber(objReadDH.Entitypranid)))){
									
									listErrorVO.add(new DmsContrErrorFileVO(932056,
											String.valueOf(lineCountP), imagename));
									
									
									
									
								}
								
								
							}catch(Exception e){
								listErrorVO.add(new DmsContrErrorFileVO(932056,
										String.valueOf(lineCountP), imagename));
								
							}
							
						}
						
						else{
							
							listErrorVO.add((new DmsContrErrorFileVO(
									932037,
									String.valueOf(lineCountP), imagename)));
							
							
						}
						
					}
					
					
					
					
					else if((objReadDH.DocType.equals("SBRN")
									|| objReadDH.DocType
											.equals("CHGP")
									|| objReadDH.DocType
											.equals("OPPS")
									|| objReadDH.DocType
											.equals("SBMD")
									|| objReadDH.DocType
											.equals("T2AR")
											|| objReadDH.DocType
											.equals("SRT2")
											|| objReadDH.DocType
											.equals("SRFS"))
									&& !objReadDH.Entitypranid.equals(DmsFvuConstants.FIELD_NULL)){
	
						
						// The id must be exactly 12 characters, counted without trimming, must
						// parse as a long and must pass NCRMod11Algorithm.isValidNumber. A wrong
						// length, a parse failure and a failed check all report the same code.
						if (objReadDH.Entitypranid.length() == 12) {
							System.out.println("inside pran validation");
							try {
								 System.out.println("inside try");
								Long.parseLong(objReadDH.Entitypranid);
								if (!NCRMod11Algorithm
										.isValidNumber(objReadDH.Entitypranid)) {
									listErrorVO.add(new DmsContrErrorFileVO(
											932009, String.valueOf(lineCountP), imagename));
								}
							} catch (Exception e) {
								listErrorVO.add(new DmsContrErrorFileVO(
										932009, String.valueOf(lineCountP), imagename));
							}}
							
									else{		
																
								listErrorVO.add((new DmsContrErrorFileVO(
										932009,
										String.valueOf(lineCountP), imagename)));
							}
	
					}

			}
			
			/*
			 * Document Creation Date Validation
			 */
			
			 if (objReadDH.doccreationdate ==DmsFvuConstants.FIELD_NULL || objReadDH.doccreationdate.equals("^")) {
					
					// An empty creation date is reported, and the remaining date checks are
					// skipped.
					listErrorVO.add(new DmsContrErrorFileVO(
							932012,String.valueOf(lineCountP), imagename));
		}
					
					else if(objReadDH.doccreationdate.trim().length()!=8 || objReadDH.doccreationdate.length()!=8){
						
						// Both the raw and the trimmed value must be 8 characters, which also
						// rules out leading or trailing spaces.
						listErrorVO.add(new DmsContrErrorFileVO(
								932013,String.valueOf(lineCountP), imagename));
					}else{
						 // Three CommonValidation checks run in order, and the first one that
						 // returns true reports its own error. Only a value that gets past all
						 // three is parsed.
						 if(CommonValidation.checkTabSpaces(objReadDH.doccreationdate)){
						 	listErrorVO.add(new DmsContrErrorFileVO(
								932014,String.valueOf(lineCountP), imagename));
						 	
						 }else if (CommonValidation.isInt(objReadDH.doccreationdate)) {
								listErrorVO.add(new DmsContrErrorFileVO(
										932015,String.valueOf(lineCountP), imagename));
							}
						
						 
						 else if(CommonValidation.isDate_yyyymmdd(objReadDH.doccreationdate)){//date format validation
							 
							 listErrorVO.add(new DmsContrErrorFileVO(
										932016,String.valueOf(lineCountP), imagename));
							 
						 }
						 
						 
						 else{
							 
							 //converting doc creationdate to dateformat
							    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
							    // sdf reads the yyyyMMdd value from the file. sdf1 reads ddMMyyyy,
							    // the order used for the stored file creation date.
							    SimpleDateFormat sdf1 = new SimpleDateFormat("ddMMyyyy");
							    Date dateFromFile;
							 	Date sysDate = new Date();
								Date fileCreationDate;
							 	
							    try {
							      // The parsed date is at midnight and is compared with the
							      // current time, so today's date passes and only a future date is
							      // reported.
							      dateFromFile = sdf.parse(objReadDH.doccreationdate);
							      System.out.println("doc creation date "+dateFromFile);
							    
							    if (dateFromFile.compareTo(sysDate)>0){
							      listErrorVO.add(new DmsContrErrorFileVO(932017,String.valueOf(lineCountP), imagename));
							      }//date greater than sys date

							     else{
								    
								     // Characters 7-8, 5-6 and 1-4 are joined, turning a value of
								     // the form YYYYMMDD into DDMMYYYY so the same day can be read
								     // with sdf1.
								     String docCreationDateDdMMyyyy=objReadDH.doccreationdate.substring(6,8)+objReadDH.doccreationdate.substring(4,6)+objReadDH.doccreationdate.substring(0,4);
								    
								     System.out.println("testing---->"+docCreationDateDdMMyyyy);
								      dateFromFile = sdf1.parse(docCreationDateDdMMyyyy);
								      System.out.println("datefromfile"+dateFromFile);
								   
								   // The static DmsContrFileFormatValidator.Filecreationdate is
								   // parsed with the ddMMyyyy pattern, so it must already be set,
								   // in that order. A document dated later than it is reported,
								   // while the same day passes.
								   fileCreationDate=sdf1.parse(DmsContrFileFormatValidator.Filecreationdate);
								   
								   System.out.println("filecreationdate"+fileCreationDate);
								   if(dateFromFile.compareTo(fileCreationDate)>0){
								    	 
								    	 listErrorVO.add(new DmsContrErrorFileVO(935014,String.valueOf(lineCountP), imagename));
								     }
								    	 }  
		 }
				    
				     catch (ParseException pe) {
				      // A ParseException is only printed, and no error entry is added for the
				      // record in that case.
				      System.out.println("Parse Exception while Parsing date: " + pe.toString());
				     }
					}

		}
			
			
			/*
			 * Acknowledgement No/Token No validation 
			 */
			
			 if (objReadDH.Acknotokenno == null || objReadDH.Acknotokenno.equals("^")) {
					
				 
				 // When the acknowledgement is missing, GRVN, SBMD and T2AR always fail. CHGP,
				 // OPPS, SRT2, SRFS and SBRN fail only if the entity id is empty too, matching the
				 // entity-id rule above that one of the two must be present. Entity types and
				 // unknown types pass.
				 if(!objReadDH.DocType.equals("GRVN")
						 && !objReadDH.DocType.equals("SBMD") && !objReadDH.DocType
							.equals("T2AR") ){
					
					if((objReadDH.DocType.equals("CHGP")||objReadDH.DocType.equals("OPPS")||
							objReadDH.DocType.equals("T2AR")||
							objReadDH.DocType.equals("SRT2") ||objReadDH.DocType.equals("SRFS")||objReadDH.DocType.equals("SBRN"))
							&& (objReadDH.Entitypranid.equals(DmsFvuConstants.FIELD_NULL)
							|| objReadDH.Entitypranid.equals("^"))){
						
						listErrorVO.add((new DmsContrErrorFileVO(
								932030,
								String.valueOf(lineCountP), imagename)));
							
						}
					
				}else{
					
					listErrorVO.add((new DmsContrErrorFileVO(
							932030,
							String.valueOf(lineCountP), imagename)));
					
				}
		}
					
					else if(objReadDH.DocType.equals("CHGP") || objReadDH.DocType.equals("SBRN")
							|| objReadDH.DocType.equals("SBMD") || objReadDH.DocType.equals("SRT2")
							|| objReadDH.DocType.equals("T2AR") || objReadDH.DocType.equals("OPPS")){
						
						 // CHGP, SBRN, SBMD, SRT2, T2AR and OPPS need exactly 17 characters,
						 // counted without trimming. A 17-character value is then rejected when
						 // CommonValidation.isInt reports true for its trimmed form.
						 if (objReadDH.Acknotokenno.length() !=17) {
								listErrorVO.add(new DmsContrErrorFileVO(
										932018,
										String.valueOf(lineCountP), imagename));}
								
							else{
						
							
							 if (CommonValidation.isInt(objReadDH.Acknotokenno.trim())) {// isInt condition
									listErrorVO.add(new DmsContrErrorFileVO(
											932019,
											String.valueOf(lineCountP), imagename));
								}
		}
		}       else if(objReadDH.DocType.equals("SRFS"))
		{
			
			// SRFS accepts either 17 or 8 characters, then runs the same isInt check.
			if (objReadDH.Acknotokenno.length() != 17 && objReadDH.Acknotokenno.length() != 8) {
				listErrorVO.add(new DmsContrErrorFileVO(960012,
						String.valueOf(lineCountP), imagename));}
				
			else{
		
		
		if (CommonValidation.isInt(objReadDH.Acknotokenno.trim())) {
			listErrorVO.add(new DmsContrErrorFileVO(932019, String.valueOf(lineCountP), imagename));
		}
		
	
			
			
		}
			
		}
		
           
				else if(objReadDH.DocType.equals("GRVN")){
									
			
			
			
			// GRVN needs exactly 8 characters, then an isInt check with its own error code.
			if (objReadDH.Acknotokenno.length() != 8) {
				listErrorVO.add(new DmsContrErrorFileVO(
						932020, String.valueOf(lineCountP), imagename));
			}
				
			
			
			else{
		
		
		if (CommonValidation.isInt(objReadDH.Acknotokenno.trim())) {
			listErrorVO.add(new DmsContrErrorFileVO(
					932021, String.valueOf(lineCountP), imagename));
		}
		
	
			
			
		}
						
							}
		else if(!objReadDH.DocType.equals("ASPR")
				&& !objReadDH.DocType.equals("ASPM")
				&& !objReadDH.DocType.equals("ASPS")
				&& !objReadDH.DocType.equals("ASSM")
				&& !objReadDH.DocType.equals("BNKR")
				&& !objReadDH.DocType.equals("BNKM")
				&& !objReadDH.DocType.equals("FCRN")
				&& !objReadDH.DocType.equals("FCMN")
				&& !objReadDH.DocType.equals("DDOR")
				&& !objReadDH.DocType.equals("DDOM")
				&& !objReadDH.DocType.equals("PAOR")
				&& !objReadDH.DocType.equals("PAOM")
				&& !objReadDH.DocType.equals("PRAO")
				&& !objReadDH.DocType.equals("PROM")
				&& !objReadDH.DocType.equals("PFMR")
				&& !objReadDH.DocType.equals("PFMM")
				&& !objReadDH.DocType.equals("PFMS")
				&& !objReadDH.DocType.equals("PFSM")) {
					
					// Reached only for types that match none of the lists above, such as an
					// unrecognised code.
					if (objReadDH.Acknotokenno == DmsFvuConstants.FIELD_NULL || objReadDH.Acknotokenno.equals("^")) {
						listErrorVO.add(new DmsContrErrorFileVO(
								932030,
								String.valueOf(lineCountP), imagename));
					}}
		else{
			// entity documents must not carry an acknowledgement number
			listErrorVO.add(new DmsContrErrorFileVO(
					932022,
					String.valueOf(lineCountP), imagename));
		}
			
			
			/*
			 * Remarks Validation
			 */
			if (objReadDH.remarks.length() > 255) {
				// The limit is 255 characters as read. An empty remarks field is stored as the
				// one-character separator and passes.
				listErrorVO.add(new DmsContrErrorFileVO(932024,
						String.valueOf(lineCountP), imagename));
			}
			/*
			 * fileName of doc validation
			 */
			// 25 an
			if (objReadDH.filenameofdoc == null || objReadDH.filenameofdoc.equals("^")) {
				// A missing image name is reported. Otherwise the name must be at most 25
				// characters and have no leading or trailing whitespace before the image folder is
				// consulted.
				listErrorVO.add(new DmsContrErrorFileVO(
						932025,
						String.valueOf(lineCountP), imagename));
			}else{
				if (objReadDH.filenameofdoc.length() > 25) {
					listErrorVO.add(new DmsContrErrorFileVO(
							932026,
							String.valueOf(lineCountP), imagename));
				}

				else if(objReadDH.filenameofdoc.trim().length()!= objReadDH.filenameofdoc.length()){
					listErrorVO.add(new DmsContrErrorFileVO(932033,
							String.valueOf(lineCountP), imagename));
					
				}
				else{
			
				
				// The file is looked up directly under imgdir using the name exactly as given.
				File f = new File(imgdir.toString() + File.separator + objReadDH.filenameofdoc);

				if (f.exists() && !f.isDirectory()) {
					System.out.println("Dir exists :::");
					long lengthCount = f.length();
					System.out.println("Length ::" + lengthCount);
					System.out.println("File Name  ::" + f.getName());
					// An existing regular file of zero bytes is reported. A missing file gives no
					// error here and is left to the checkFileName call below.
					if (lengthCount < 1) {
						listErrorVO.add(new DmsContrErrorFileVO(932063,
								String.valueOf(lineCountP), imagename));
					}
				}
				
				
				
				
				// When CommonValidation.checkFileName returns false, the image goes on to the
				// duplicate check. When it returns true, a different error is reported and nothing
				// is added to the set.
				if(!CommonValidation.checkFileName(imgdir,objReadDH.filenameofdoc.trim())){
				
				  System.out.println(imgdir.getAbsolutePath()+ objReadDH.filenameofdoc);
				  
				  // a second reference to the same image file is a duplicate
				  if(!(objReadDH.imghashset.add(imgdir.getAbsolutePath().replaceAll("\\\\","\\\\\\\\")
						  + "\\" +objReadDH.filenameofdoc))){
					  
					  
					  // The key is the absolute image-folder path with every backslash doubled by
					  // replaceAll, then one backslash, then the untrimmed name. Because the key
					  // is built the same way on every call, a name repeated on a later line of
					  // the same file makes add report an existing entry, and only that later line
					  // is flagged.
					  listErrorVO.add(new DmsContrErrorFileVO(932027,
								String.valueOf(lineCountP), imagename));
				  }
				
				
			          }
				
			          else{
			        	  
			        	  
			        	  listErrorVO.add(new DmsContrErrorFileVO(932032,
									String.valueOf(lineCountP), imagename));
			          }
			}
			}
			
			
			/*
			 * Document counters per type
			 */
			if (objReadDH.DocType.equals("ASPR") || objReadDH.DocType.equals("ASPS")
					|| objReadDH.DocType.equals("BNKR")
					|| objReadDH.DocType.equals("FCRN") || objReadDH.DocType.equals("DDOR")
					|| objReadDH.DocType.equals("PAOR") || objReadDH.DocType.equals("PRAO")
					|| objReadDH.DocType.equals("PFMR") || objReadDH.DocType.equals("PFMS")) {
				// Counters advance for every record that passed the separator check, even if field
				// checks failed. Each of the two entity-type groups feeds one counter, every other
				// known type has its own counter, and unknown types are not counted.
				objReadDH.totalEntityforms++;
			}
			else if (objReadDH.DocType.equals("ASPM") || objReadDH.DocType.equals("ASSM")
					|| objReadDH.DocType.equals("BNKM") || objReadDH.DocType.equals("FCMN")
					|| objReadDH.DocType.equals("DDOM") || objReadDH.DocType.equals("PAOM")
					|| objReadDH.DocType.equals("PROM") || objReadDH.DocType.equals("PFMM")
					|| objReadDH.DocType.equals("PFSM")) {
				objReadDH.totalEntitymodforms++;
			}
			else if (objReadDH.DocType.equals("SBRN")) {
				objReadDH.totalSUBforms++;
			}
			else if (objReadDH.DocType.equals("CHGP")) {
				objReadDH.totalSUBchangeForms++;
			}
			else if (objReadDH.DocType.equals("GRVN")) {
				objReadDH.totalgrvforms++;
			}
			else if (objReadDH.DocType.equals("SBMD")) {
				objReadDH.totalSUBmodforms++;
			}
			else if (objReadDH.DocType.equals("SRT2")) {
				objReadDH.totalSUBformsT2++;
			}
			else if (objReadDH.DocType.equals("SRFS")) {
				objReadDH.totalSubFrmStorage++;
			}
			else if (objReadDH.DocType.equals("OPPS")) {
				objReadDH.totalOnlPhtSig++;
			}
			else if (objReadDH.DocType.equals("T2AR")) {
				objReadDH.totalT2ACCreg++;
			}
			
			
			/*
			 * Address Proof Validation
			 */
			if (objReadDH.docAddProof != null && !objReadDH.docAddProof.equals("^")
					&& (objReadDH.DocType.equals("DDOR") || objReadDH.DocType.equals("DDOM")
					|| objReadDH.DocType.equals("PAOR") || objReadDH.DocType.equals("PAOM")
					|| objReadDH.DocType.equals("PRAO") || objReadDH.DocType.equals("PROM")
					|| objReadDH.DocType.equals("PFMR") || objReadDH.DocType.equals("PFMM")
					|| objReadDH.DocType.equals("PFMS") || objReadDH.DocType.equals("PFSM")
					|| objReadDH.DocType.equals("ASPR") || objReadDH.DocType.equals("ASPM")
					|| objReadDH.DocType.equals("ASPS") || objReadDH.DocType.equals("ASSM")
					|| objReadDH.DocType.equals("BNKR") || objReadDH.DocType.equals("BNKM")
					|| objReadDH.DocType.equals("FCRN") || objReadDH.DocType.equals("FCMN")
					|| objReadDH.DocType.equals("GRVN"))) {
				// Entity types and GRVN must leave address proof empty, so any value other than
				// null or "^" is reported. SRFS appears in none of the three address-proof checks,
				// so its value is not examined.
				listErrorVO.add(new DmsContrErrorFileVO(932040,
						String.valueOf(lineCountP), imagename));
			}
			
			// For these six types address proof is optional. A present value is rejected when
			// CommonValidation.isInt reports true for it trimmed; otherwise it must exactly equal
			// one of the listed codes, with no trimming.
			if ((objReadDH.DocType.equals("CHGP") || objReadDH.DocType.equals("OPPS")
					|| objReadDH.DocType.equals("SBRN") || objReadDH.DocType.equals("SBMD")
					|| objReadDH.DocType.equals("T2AR") || objReadDH.DocType.equals("SRT2"))
					&& objReadDH.docAddProof != DmsFvuConstants.FIELD_NULL && !objReadDH.docAddProof.equals("^")) {
				if (CommonValidation.isInt(objReadDH.docAddProof.trim())) {
					listErrorVO.add(new DmsContrErrorFileVO(932049,
							String.valueOf(lineCountP), imagename));
				}
				else if (!objReadDH.docAddProof.equals("101") && !objReadDH.docAddProof.equals("102")
						&& !objReadDH.docAddProof.equals("103") && !objReadDH.docAddProof.equals("104")
						&& !objReadDH.docAddProof.equals("105") && !objReadDH.docAddProof.equals("107")
						&& !objReadDH.docAddProof.equals("108") && !objReadDH.docAddProof.equals("109")
						&& !objReadDH.docAddProof.equals("113") && !objReadDH.docAddProof.equals("114")
						&& !objReadDH.docAddProof.equals("123") && !objReadDH.docAddProof.equals("124")
						&& !objReadDH.docAddProof.equals("125") && !objReadDH.docAddProof.equals("126")
						&& !objReadDH.docAddProof.equals("127") && !objReadDH.docAddProof.equals("151")
						&& !objReadDH.docAddProof.equals("121") && !objReadDH.docAddProof.equals("153")
						&& !objReadDH.docAddProof.equals("106") && !objReadDH.docAddProof.equals("110")
						&& !objReadDH.docAddProof.equals("111") && !objReadDH.docAddProof.equals("112")) {
					listErrorVO.add(new DmsContrErrorFileVO(932046,
							String.valueOf(lineCountP), imagename));
				}
			}
			
			// SRT2 also makes address proof mandatory, then applies the same two checks.
			if (objReadDH.DocType.equals("SRT2")) {
				if (objReadDH.docAddProof == DmsFvuConstants.FIELD_NULL || objReadDH.docAddProof.equals("^")) {
					listErrorVO.add(new DmsContrErrorFileVO(932043,
							String.valueOf(lineCountP), imagename));
				}
				else if (CommonValidation.isInt(objReadDH.docAddProof.trim())) {
					listErrorVO.add(new DmsContrErrorFileVO(932049,
							String.valueOf(lineCountP), imagename));
				}
				else if (!objReadDH.docAddProof.equals("101") && !objReadDH.docAddProof.equals("102")
						&& !objReadDH.docAddProof.equals("103") && !objReadDH.docAddProof.equals("104")
						&& !objReadDH.docAddProof.equals("105") && !objReadDH.docAddProof.equals("107")
						&& !objReadDH.docAddProof.equals("108") && !objReadDH.docAddProof.equals("109")
						&& !objReadDH.docAddProof.equals("113") && !objReadDH.docAddProof.equals("114")
						&& !objReadDH.docAddProof.equals("123") && !objReadDH.docAddProof.equals("124")
						&& !objReadDH.docAddProof.equals("125") && !objReadDH.docAddProof.equals("126")
						&& !objReadDH.docAddProof.equals("127") && !objReadDH.docAddProof.equals("151")
						&& !objReadDH.docAddProof.equals("121") && !objReadDH.docAddProof.equals("153")
						&& !objReadDH.docAddProof.equals("106") && !objReadDH.docAddProof.equals("110")
						&& !objReadDH.docAddProof.equals("111") && !objReadDH.docAddProof.equals("112")) {
					listErrorVO.add(new DmsContrErrorFileVO(932046,
							String.valueOf(lineCountP), imagename));
				}
			}
			
			
			/*
			 * Identity Proof Validation
			 */
			if (objReadDH.docIdentityProof != null && !objReadDH.docIdentityProof.equals("^")
					&& (objReadDH.DocType.equals("DDOR") || objReadDH.DocType.equals("DDOM")
					|| objReadDH.DocType.equals("PAOR") || objReadDH.DocType.equals("PAOM")
					|| objReadDH.DocType.equals("PRAO") || objReadDH.DocType.equals("PROM")
					|| objReadDH.DocType.equals("PFMR") || objReadDH.DocType.equals("PFMM")
					|| objReadDH.DocType.equals("PFMS") || objReadDH.DocType.equals("PFSM")
					|| objReadDH.DocType.equals("ASPR") || objReadDH.DocType.equals("ASPM")
					|| objReadDH.DocType.equals("ASPS") || objReadDH.DocType.equals("ASSM")
					|| objReadDH.DocType.equals("BNKR") || objReadDH.DocType.equals("BNKM")
					|| objReadDH.DocType.equals("FCRN") || objReadDH.DocType.equals("FCMN")
					|| objReadDH.DocType.equals("GRVN"))) {
				// Identity proof follows the address-proof pattern: entity types and GRVN must
				// leave it empty.
				listErrorVO.add(new DmsContrErrorFileVO(932041,
						String.valueOf(lineCountP), imagename));
			}
			
			// For the same six types it is optional, checked with isInt and then against its own
			// code list.
			if ((objReadDH.DocType.equals("CHGP") || objReadDH.DocType.equals("OPPS")
					|| objReadDH.DocType.equals("SBRN") || objReadDH.DocType.equals("SBMD")
					|| objReadDH.DocType.equals("T2AR") || objReadDH.DocType.equals("SRT2"))
					&& objReadDH.docIdentityProof != DmsFvuConstants.FIELD_NULL
					&& !objReadDH.docIdentityProof.equals("^")) {
				if (CommonValidation.isInt(objReadDH.docIdentityProof.trim())) {
					listErrorVO.add(new DmsContrErrorFileVO(932050,
							String.valueOf(lineCountP), imagename));
				}
				else if (!objReadDH.docIdentityProof.equals("104") && !objReadDH.docIdentityProof.equals("119")
						&& !objReadDH.docIdentityProof.equals("103") && !objReadDH.docIdentityProof.equals("107")
						&& !objReadDH.docIdentityProof.equals("105") && !objReadDH.docIdentityProof.equals("122")
						&& !objReadDH.docIdentityProof.equals("108") && !objReadDH.docIdentityProof.equals("123")
						&& !objReadDH.docIdentityProof.equals("124") && !objReadDH.docIdentityProof.equals("125")
						&& !objReadDH.docIdentityProof.equals("126") && !objReadDH.docIdentityProof.equals("127")
						&& !objReadDH.docIdentityProof.equals("151") && !objReadDH.docIdentityProof.equals("153")
						&& !objReadDH.docIdentityProof.equals("154") && !objReadDH.docIdentityProof.equals("121")
						&& !objReadDH.docIdentityProof.equals("113") && !objReadDH.docIdentityProof.equals("114")
						&& !objReadDH.docIdentityProof.equals("115") && !objReadDH.docIdentityProof.equals("116")
						&& !objReadDH.docIdentityProof.equals("117") && !objReadDH.docIdentityProof.equals("118")
						&& !objReadDH.docIdentityProof.equals("106")) {
					listErrorVO.add(new DmsContrErrorFileVO(932047,
							String.valueOf(lineCountP), imagename));
				}
			}
			
			// For SRT2 identity proof is mandatory and gets the same checks.
			if (objReadDH.DocType.equals("SRT2")) {
				if (objReadDH.docIdentityProof == DmsFvuConstants.FIELD_NULL || objReadDH.docIdentityProof.equals("^")) {
					listErrorVO.add(new DmsContrErrorFileVO(932044,
							String.valueOf(lineCountP), imagename));
				}
				else if (CommonValidation.isInt(objReadDH.docIdentityProof.trim())) {
					listErrorVO.add(new DmsContrErrorFileVO(932050,
							String.valueOf(lineCountP), imagename));
				}
				else if (!objReadDH.docIdentityProof.equals("104") && !objReadDH.docIdentityProof.equals("119")
						&& !objReadDH.docIdentityProof.equals("103") && !objReadDH.docIdentityProof.equals("107")
						&& !objReadDH.docIdentityProof.equals("105") && !objReadDH.docIdentityProof.equals("122")
						&& !objReadDH.docIdentityProof.equals("108") && !objReadDH.docIdentityProof.equals("123")
						&& !objReadDH.docIdentityProof.equals("124") && !objReadDH.docIdentityProof.equals("125")
						&& !objReadDH.docIdentityProof.equals("126") && !objReadDH.docIdentityProof.equals("127")
						&& !objReadDH.docIdentityProof.equals("151") && !objReadDH.docIdentityProof.equals("153")
						&& !objReadDH.docIdentityProof.equals("154") && !objReadDH.docIdentityProof.equals("121")
						&& !objReadDH.docIdentityProof.equals("113") && !objReadDH.docIdentityProof.equals("114")
						&& !objReadDH.docIdentityProof.equals("115") && !objReadDH.docIdentityProof.equals("116")
						&& !objReadDH.docIdentityProof.equals("117") && !objReadDH.docIdentityProof.equals("118")
						&& !objReadDH.docIdentityProof.equals("106")) {
					listErrorVO.add(new DmsContrErrorFileVO(932047,
							String.valueOf(lineCountP), imagename));
				}
			}
			
			
			/*
			 * Date of Birth Proof Validation
			 */
			if (objReadDH.docDOBProof != null && !objReadDH.docDOBProof.equals("^")
					&& (objReadDH.DocType.equals("DDOR") || objReadDH.DocType.equals("DDOM")
					|| objReadDH.DocType.equals("PAOR") || objReadDH.DocType.equals("PAOM")
					|| objReadDH.DocType.equals("PRAO") || objReadDH.DocType.equals("PROM")
					|| objReadDH.DocType.equals("PFMR") || objReadDH.DocType.equals("PFMM")
					|| objReadDH.DocType.equals("PFMS") || objReadDH.DocType.equals("PFSM")
					|| objReadDH.DocType.equals("ASPR") || objReadDH.DocType.equals("ASPM")
					|| objReadDH.DocType.equals("ASPS") || objReadDH.DocType.equals("ASSM")
					|| objReadDH.DocType.equals("BNKR") || objReadDH.DocType.equals("BNKM")
					|| objReadDH.DocType.equals("FCRN") || objReadDH.DocType.equals("FCMN")
					|| objReadDH.DocType.equals("GRVN"))) {
				// Date-of-birth proof likewise must be empty for entity types and GRVN.
				listErrorVO.add(new DmsContrErrorFileVO(932042,
						String.valueOf(lineCountP), imagename));
			}
			
			// For the six types it is optional and checked against a shorter code list.
			if ((objReadDH.DocType.equals("CHGP") || objReadDH.DocType.equals("OPPS")
					|| objReadDH.DocType.equals("SBRN") || objReadDH.DocType.equals("SBMD")
					|| objReadDH.DocType.equals("T2AR") || objReadDH.DocType.equals("SRT2"))
					&& objReadDH.docDOBProof != DmsFvuConstants.FIELD_NULL && !objReadDH.docDOBProof.equals("^")) {
				if (CommonValidation.isInt(objReadDH.docDOBProof.trim())) {
					listErrorVO.add(new DmsContrErrorFileVO(932051,
							String.valueOf(lineCountP), imagename));
				}
				else if (!objReadDH.docDOBProof.equals("104") && !objReadDH.docDOBProof.equals("119")
						&& !objReadDH.docDOBProof.equals("103") && !objReadDH.docDOBProof.equals("107")
						&& !objReadDH.docDOBProof.equals("120") && !objReadDH.docDOBProof.equals("123")
						&& !objReadDH.docDOBProof.equals("121")) {
					listErrorVO.add(new DmsContrErrorFileVO(932048,
							String.valueOf(lineCountP), imagename));
				}
			}
			
			// For SRT2 date-of-birth proof is mandatory.
			if (objReadDH.DocType.equals("SRT2")) {
				if (objReadDH.docDOBProof == DmsFvuConstants.FIELD_NULL || objReadDH.docDOBProof.equals("^")) {
					listErrorVO.add(new DmsContrErrorFileVO(932045,
							String.valueOf(lineCountP), imagename));
				}
				else if (CommonValidation.isInt(objReadDH.docDOBProof.trim())) {
					listErrorVO.add(new DmsContrErrorFileVO(932051,
							String.valueOf(lineCountP), imagename));
				}
				else if (!objReadDH.docDOBProof.equals("104") && !objReadDH.docDOBProof.equals("119")
						&& !objReadDH.docDOBProof.equals("103") && !objReadDH.docDOBProof.equals("107")
						&& !objReadDH.docDOBProof.equals("120") && !objReadDH.docDOBProof.equals("123")
						&& !objReadDH.docDOBProof.equals("121")) {
					listErrorVO.add(new DmsContrErrorFileVO(932048,
							String.valueOf(lineCountP), imagename));
				}
			}
			
			
			/*
			 * Receipt No validation
			 */
			System.out.println("Rcpt no-->" + objReadDH.Rcptno + "<---");
			// A missing receipt number is an error only for SBMD, T2AR and SRT2.
			if (objReadDH.Rcptno == null || objReadDH.Rcptno.equals("^")) {
				if (objReadDH.DocType.equals("SBMD") || objReadDH.DocType.equals("T2AR")
						|| objReadDH.DocType.equals("SRT2")) {
					listErrorVO.add(new DmsContrErrorFileVO(932052,
							String.valueOf(lineCountP), imagename));
				}
			}
			else if (objReadDH.DocType.equals("SBMD") || objReadDH.DocType.equals("T2AR")
					|| objReadDH.DocType.equals("SRT2")) {
				// For those three types the raw value must be 17 characters. It is then rejected
				// when isInt reports true for it trimmed.
				if (objReadDH.Rcptno.length() != 17) {
					listErrorVO.add(new DmsContrErrorFileVO(932053,
							String.valueOf(lineCountP), imagename));
				}
				else if (CommonValidation.isInt(objReadDH.Rcptno.trim())) {
					listErrorVO.add(new DmsContrErrorFileVO(932054,
							String.valueOf(lineCountP), imagename));
				}
			}
			else if (objReadDH.DocType.equals("SBRN") || objReadDH.DocType.equals("OPPS")
					|| objReadDH.DocType.equals("CHGP") || objReadDH.DocType.equals("ASPR")
					|| objReadDH.DocType.equals("ASPM") || objReadDH.DocType.equals("ASPS")
					|| objReadDH.DocType.equals("ASSM") || objReadDH.DocType.equals("BNKR")
					|| objReadDH.DocType.equals("BNKM") || objReadDH.DocType.equals("FCRN")
					|| objReadDH.DocType.equals("FCMN") || objReadDH.DocType.equals("DDOR")
					|| objReadDH.DocType.equals("DDOM") || objReadDH.DocType.equals("PAOR")
					|| objReadDH.DocType.equals("PAOM") || objReadDH.DocType.equals("PRAO")
					|| objReadDH.DocType.equals("PROM") || objReadDH.DocType.equals("PFMR")
					|| objReadDH.DocType.equals("PFMM") || objReadDH.DocType.equals("PFMS")
					|| objReadDH.DocType.equals("PFSM")) {
				// SBRN, OPPS, CHGP and every entity type must leave the receipt number empty, so
				// any value is reported.
				listErrorVO.add(new DmsContrErrorFileVO(932055,
						String.valueOf(lineCountP), imagename));
			}
			else if (objReadDH.Rcptno == DmsFvuConstants.FIELD_NULL || objReadDH.Rcptno.equals("^")) {
				listErrorVO.add(new DmsContrErrorFileVO(932052,
						String.valueOf(lineCountP), imagename));
			}
			
			
			/*
			 * Document Reference No validation
			 */
			System.out.println("Document Refrence No.-->" + objReadDH.DocRefNo + "<---");
			// An empty reference number is accepted for every type.
			if (objReadDH.DocRefNo == null || objReadDH.DocRefNo.equals("^")) {
				System.out.println("Inside If " + objReadDH.DocRefNo);
			}
			else {
				System.out.println("Inside else " + objReadDH.DocRefNo);
				// only modification documents may carry a reference number
				if (!objReadDH.DocType.equals("DDOM") && !objReadDH.DocType.equals("PAOM")
						&& !objReadDH.DocType.equals("PROM") && !objReadDH.DocType.equals("PFMM")
						&& !objReadDH.DocType.equals("PFSM") && !objReadDH.DocType.equals("ASPM")
						&& !objReadDH.DocType.equals("ASSM") && !objReadDH.DocType.equals("BNKM")
						&& !objReadDH.DocType.equals("FCMN")) {
					System.out.println("Inside  if of else 4 " + objReadDH.DocRefNo);
					// A reference number on any type outside the nine listed is reported.
					listErrorVO.add(new DmsContrErrorFileVO(935018,
							String.valueOf(lineCountP), imagename));
				}
				else {
					System.out.println("Inside  if of else " + objReadDH.DocRefNo);
					// For the listed types the value may be at most 10 characters.
					if (objReadDH.DocRefNo.length() > 10) {
						System.out.println("Inside  if of else 1" + objReadDH.DocRefNo);
						listErrorVO.add(new DmsContrErrorFileVO(935016,
								String.valueOf(lineCountP), imagename));
					}
					else {
						System.out.println("Inside  if of else 2 " + objReadDH.DocRefNo);
						// If isInt reports false, a value that parses to zero, such as
						// "0000000000", gets its own error.
						if (CommonValidation.isInt(objReadDH.DocRefNo.trim())) {
							System.out.println("Inside  if of else 3 " + objReadDH.DocRefNo);
							listErrorVO.add(new DmsContrErrorFileVO(935017,
									String.valueOf(lineCountP), imagename));
						}
						else if (Long.parseLong(objReadDH.DocRefNo.trim()) == 0) {
							listErrorVO.add(new DmsContrErrorFileVO(935019,
									String.valueOf(lineCountP), imagename));
						}
					}
				}
			}
			
			// These five fields are cleared after each validated record, so the next record's
			// checks for them start from null.
			objReadDH.docAddProof = null;
			objReadDH.docIdentityProof = null;
			objReadDH.docDOBProof = null;
			objReadDH.Rcptno = null;
			objReadDH.DocRefNo = null;
			// Counts only records that passed the separator check, since this line sits inside
			// that block.
			objReadDH.totnumofimages++;
	}
	}
	
	
	 
		
	
	
}

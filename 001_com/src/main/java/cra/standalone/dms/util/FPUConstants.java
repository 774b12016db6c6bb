/*
 * Shared static tables for the editing screen: size limits, a list of three-letter codes, one hint
 * per table column and the choices of its combo boxes. MenuItemListener passes CELL_TOOLTIP_TEXT
 * to the Help dialog, which shows hint i beside column i. The 26 document types after the
 * placeholder pair one to one with the 26 codes of strTypeOfDocSCut, so index 4, DDO Registration,
 * maps to code index 3, DDOR.
 */
package cra.standalone.dms.util;

/**
 * Constants of version 1.12: table column hints, combo-box choices and file name limits.
 */
public class FPUConstants {
	
	/**
	 * These five limits are static but not final, so an assignment anywhere changes them for every
	 * later reader.
	 */
	public static int DEFAULT_ROWS_COUNT	= 5;
	public static int MAX_ROWADD_BLOCK		= 10;
	public static int FILE_LEN_TXT			= 8;
	public static int FILE_EXTN_LEN_GRPU	= 4;
	public static int FILE_EXTN_LEN_TXT		= 4;
	/**
	 * 36 entries; final fixes only the array reference, so its elements can still be reassigned.
	 */
	public static final String[] TBAF_TAN_RCC = 
		{"AGR","AHM","ALD","AMR","BBN","BLR","BPL","BRD","CAL","CHE",
		"CHN","CMB","DEL","HYD","JBP","JDH","JLD","JPR","KLP","KNP",
		"LKN","MRI","MRT","MUM","NGP","NSK","PNE","PTL","PTN","RCH",
		"RKT","RTK","SHL","SRT","TVD","VPN"};
	
	/**
	 * One tooltip per table column, by column index: 12 entries.
	 */
	public static final String[] CELL_TOOLTIP_TEXT = 
		{"Serial No","Select Type of Document","Enter EntityId/PRANID","Enter Date Of Reciept of Document(dd/MM/yyyy) ","Enter Acknowledgement Number/Token No","Enter Remarks about the Document",
		"Enter Scanned File Name","Select Document for Address proof Attached ","Select Document for Identity proof Attached",
		"Select Document for DOB proof Attached","Enter Receipt No.","Enter Document Reference No."};
	
	/**
	 * Index 1 is REGULAR and 2 is ARREARS; 0 means nothing chosen.
	 */
	public static final	 String[] strContType={"--Select--","REGULAR","ARREARS"};
	/**
	 * The placeholder at 0 makes each month's index its calendar number, January 1 to December 12.
	 */
	public static final String[] strPayMonth={"--Select--","JANUARY","FEBRUARY","MARCH","APRIL","MAY","JUNE","JULY","AUGUST","SEPTEMBER","OCTOBER","NOVEMBER","DECEMBER"};
	/**
	 * Years 2004 to 2012 in order, so index n is year 2003+n; index 9 is 2012.
	 */
	public static final String[] strPayYear={"--Select--","2004","2005","2006","2007","2008","2009","2010","2011","2012"};
		
	/**
	 * Index 0 of each choice array is the "--Select--" placeholder. The position of every entry is
	 * fixed by FPU.writeFile, which maps it to its code, and by the getCombo...Values methods,
	 * which map the code back.
	 */
	public static final String[] strTypeOfDoc={"--Select--","Subscriber Registration","Change of Subscriber's Photo/Signature","Subscriber Modification",
		"DDO Registration","DDO Modification","PAO Registration","PAO Modification","PrAO Registration","PrAO Modification",
		"PFM Registration","PFM Modification","PFM-Scheme Registration","PFM-Scheme Modification","ASP Registration","ASP Modification",
		"ASP-Scheme Registration","ASP-Scheme Modification","Bank Registration","Bank Modification","FC Registration","FC Modification",
		"Grievance Recieved in physical form","Tier 2 Account Registration","Subscriber (Tier I & Tier II) Registration","Subscriber Form Storage",
		"Online Photo/Signature Change"};
	/**
	 * One code per strTypeOfDoc entry, without the placeholder: strTypeOfDoc index i maps to index
	 * i-1 here.
	 */
	public static final String[] strTypeOfDocSCut={"SBRN","CHGP","SBMD","DDOR","DDOM","PAOR","PAOM","PRAO","PROM","PFMR","PFMM","PFMS","PFSM",
		"ASPR","ASPM","ASPS","ASSM","BNKR","BNKM","FCRN","FCMN","GRVN","T2AR","SRT2","SRFS","OPPS"};
	/**
	 * Lists do not share positions: index 1 is Telephone Bill here but Driving License in the
	 * identity and DOB lists, and Others sits last, at 22.
	 */
	public static final String[] docAddProof={"--Select--","Telephone Bill","Electricity Bill","Passport","Driving License","Bank Account Statement / Passbook",
		"Voter's Identity Card","Ration card","Registered Lease/Sale Agreement of residence","Property Tax Assessment Order","Document signed by Gazetted Officer",
		"Aadhar Card","Job Card","Photo ID Card","Ex-Serviceman Card","Certificate of Identity","Certificate of POP","ID Card issued by Central/State Government",
		"Depository Account Statement","Rent Receipt","Credit Card Statement","Employer Certificate","Others"};
	/**
	 * 24 entries; Others is last, at index 23.
	 */
	public static final String[] docIdentityProof={"--Select--","Driving License","PAN Card","Passport","Voter's Identity Card","Bank Account Statement / Passbook",
		"Credit Card","Ration card","Aadhar Card","Job Card","Photo ID Card","Ex-Serviceman Card","Certificate of Identity","Certificate of POP",
		"ID Card issued by Central/State Government","ID Card Defense PA","Property Tax Assessment Order","Document signed by Gazetted Officer",
		"School Leaving Certificate","Matriculation Certificate","Degree of Recognized Educational Institution","Water Bill","Depository Account Statement","Others"};
	/**
	 * 8 entries; Others is last, at index 7.
	 */
	public static final String[] docDobProof={"--Select--","Driving License","PAN Card","Passport","Voter's Identity Card","High School Mark Sheet","Aadhar Card","Others"};
}

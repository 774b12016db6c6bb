/*
 * Holds shared static limits and lookup tables: row and file-name lengths, tooltip texts, and
 * combo-box option lists. Each option list starts with the "--Select--" placeholder, which
 * FpuHelper.getFilledRows treats as unfilled in its combo columns. Document-proof codes are kept
 * as String constants, and address-proof labels also sit in an Integer-keyed map.
 */
package com.jalbenix.dms.util;

import java.util.HashMap;

public class FPUConstants {
	
	/**
	 * These six limits are not final, so any code can reassign them at run time and every later
	 * reader sees the new value.
	 */
	public static int DEFAULT_ROWS_COUNT	= 5;
	public static int MAX_ROWADD_BLOCK		= 10;
	public static int FILE_LEN_GRPU			= 8;
	public static int FILE_LEN_TXT			= 8;
	public static int FILE_EXTN_LEN_GRPU	= 4;
	public static int FILE_EXTN_LEN_TXT		= 4;
	/**
	 * Thirty-six three-letter codes in alphabetical order.
	 */
	public static final String[] TBAF_TAN_RCC = 
		{"AGR","AHM","ALD","AMR","BBN","BLR","BPL","BRD","CAL","CHE",
		"CHN","CMB","DEL","HYD","JBP","JDH","JLD","JPR","KLP","KNP",
		"LKN","MRI","MRT","MUM","NGP","NSK","PNE","PTL","PTN","RCH",
		"RKT","RTK","SHL","SRT","TVD","VPN"};
	
	/**
	 * Eleven cell tooltips; positions 1, 7, 8 and 9 are the combo-box prompts, the same columns
	 * getFilledRows checks against "--Select--".
	 */
	public static final String[] CELL_TOOLTIP_TEXT = 
		{"Serial No","Select Type of Document","Enter EntityId/PRANID","Enter Date Of Reciept of Document(dd/MM/yyyy) ","Enter Acknowledgement Number/Token No","Enter Remarks about the Document",
		"Enter Scanned File Name","Select Document for Address proof Attached ","Select Document for Identity proof Attached",
		"Select Document for DOB proof Attached"," "};
	public static final String[] COLUMN_HEADER_TOOLTIP_TEXT = 
		{"Serial No.","Batch Number","Revision Mode","Old Serial no. ","TAN","Name","Address Line 1","Address Line 2","Address Line 3","Address Line 4","City","Address State","Address PIN","Tax Amount","Month & year of payment"};
	
	public static final	 String[] strContType={"--Select--","REGULAR","ARREARS"};
	public static final String[] strPayMonth={"--Select--","JANUARY","FEBRUARY","MARCH","APRIL","MAY","JUNE","JULY","AUGUST","SEPTEMBER","OCTOBER","NOVEMBER","DECEMBER"};
	/**
	 * Years are fixed literals, so a year outside this list cannot be picked.
	 */
	public static final String[] strPayYear={"--Select--","2004","2005","2006","2007","2008","2009","2010","2011","2012"};
		
	public static final String[] strTypeOfDoc={"--Select--","Subscriber Registration","Change of Subscriber's Photo/Signature","DDO Registration","PAO Registration","PrAO Registration","PFM Registration","PFM-Scheme Registration","ASP Registration","ASP-Scheme Registration","Bank Registration","FC Registration","Grievance Recieved in physical form"};
	/**
	 * strTypeOfDoc has 13 entries and this array 12, lined up with the names after the
	 * placeholder. Name index i+1 pairs with code index i, e.g. 1 "Subscriber Registration" with 0
	 * "SBRN".
	 */
	public static final String[] strTypeOfDocSCut={"SBRN","CHGP","DDOR","PAOR","PRAO","PFMR","PFMS","ASPR","ASPS","BNKR","FCRN","GRVN"};
	public static final int maxRowsCnt = 10;
	public static final String[] docAddProof={"--Select--","Telephone Bill","Electricity Bill","Passport","Driving License","Bank Account Statement / Passbook","Depository Account Statement","Voter's Identity Card","Ration card","Registered Lease/Sale Agreement of residence","Rent Receipt","Credit Card Statement","Employer Certificate","Property Tax Assessment Order","Document signed by Gazetted Officer"};
	/**
	 * Codes run as Strings from "101" to "122". Add_Proof below is keyed by Integer 101 to 112, so
	 * looking one of these up needs Integer.parseInt, and the text it returns is the map's own
	 * label.
	 */
	public static final String Telephone_Bill = "101";
	public static final String Electricity_Bill = "102";
	public static final String Passport = "103";
	public static final String Driving_License = "104";
	public static final String Bank_Account_Passbook = "105";
	public static final String Demat_Account_Statement = "106";
	public static final String Voters_Identity_Card = "107";
	public static final String Ration_card = "108";
	public static final String Registered_Lease_residence = "109";
	public static final String Rent_Receipt = "110";
	public static final String Credit_card_statement = "111";
	public static final String Employer_certificate = "112";
	public static final String Property_tax_order = "113";
	public static final String Document_signed_gazzete = "114";
	public static final String School_leaving_cert = "115";
	public static final String Matriculation_cert = "116";
	public static final String Degree_education_insti = "117";
	public static final String Water_bill = "118";
	public static final String PAN_Card = "119";
	public static final String High_School_Marksheet = "120";
	public static final String other_proof = "121";
	public static final String Credit_card = "122";
		
	public static final String[] docIdentityProof={"--Select--","Driving License","PAN Card","Passport","Voter's Identity Card","School Leaving Certificate","Matriculation Certificate","Degree of Recognized Educational Institution","Depository Account Statement","Bank Account Statement / Passbook","Credit Card","Water Bill","Ration card","Property Tax Assessment Order","Document signed by Gazetted Officer"};
	public static final String[] docDobProof={"--Select--","Driving License","PAN Card","Passport","Voter's Identity Card","High School Mark Sheet","Others"};
	
	
	/**
	 * Filled by an instance initializer on an anonymous HashMap subclass; final fixes only the
	 * reference, so entries can still be added or replaced.
	 */
	public static final HashMap<Integer,String> Add_Proof = new HashMap<Integer,String>() {{
		put(101, "Latest Telephone Bill");
		put(102, "Latest Electricity Bill");
		put(103, "Passport");
		put(104, "Driving License");
		put(105, "Latest Bank Passbook");
		put(106, "Latest Bank Acount Statement");
		put(107, "Latest Demat Account Statement");
		put(108, "Voter Identity Card");
		put(109, "Ration card");
		put(110, "Registered Lease/Sale Agreement of residence");
		put(111, "Rent Agreement");
		put(112, "Any other proof of address document");
		}};
}

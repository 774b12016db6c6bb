/*
 * Holds the fixed values that checks of uploaded DMS files compare against and build messages
 * from. It covers four-character record-type codes, three-digit document-type codes, a version
 * string, the caret field separator with its record markers, uploader and file-type flags,
 * error-text fragments built from the separator, field-label arrays and integer error codes.
 * Interface fields are implicitly public, static and final, so a class can implement this
 * interface or import it statically and use the names directly. The String and int values are
 * compile-time constants that Java inlines into the classes that use them, so after a value
 * changes, those classes must be recompiled or they keep the old value.
 */
package com.jalbenix.dms.util;

/**
 * This Interface define constants for DMS file upload fvu checks
 */
public interface DmsFvuConstants {
	
	//Entity Registration Records
	public static final String SUB_REG                       	= "SBRN"; 
	/**
	 * A record's type field matches one of these codes only through exact String.equals, with case
	 * and length counted, so "sbrn" or "SBRN " with a trailing space matches none of them.
	 */
	public static final String SUB_PHOTO_SIG            		= "CHGP";
	public static final String DDO_REG                       	= "DDOR";
	public static final String PAO_REG                       	= "PAOR";
	public static final String PRAO_REG                       	= "PRAO";
	public static final String PFM_REG                  		= "PFMR";
	public static final String PFM_SCHEME                  		= "PFMS";
	public static final String ASP_REG                  		= "ASPR";
	public static final String ASP_SCHEME                  		= "ASPS";
	public static final String BANK_REG                  		= "BNKR";
	public static final String FC_REG                  			= "FCRN";
	
	/**
	 * Every record-type code in this interface is distinct, so a type field maps to at most one
	 * constant; for example PRAO_REG is "PRAO" while PRAO_MOD is "PROM", and GREV ("GRVN")
	 * overlaps with no registration or modification code.
	 */
	public static final String GREV                   			= "GRVN";
	public static final String SUB_MOD                   		= "SBMD";
	public static final String DDO_MOD                   		= "DDOM";
	public static final String PAO_MOD                   		= "PAOM";
	public static final String PRAO_MOD                         = "PROM";
	public static final String PFM_MOD                   		= "PFMM";
	public static final String PFM_SCHEME_MOD                   = "PFSM";
	public static final String ASP_MOD                   		= "ASPM";
	public static final String ASP_SCHEME_MOD                   = "ASSM";
	public static final String BANK_MOD                   		= "BNKM";
	public static final String FC_MOD                   		= "FCMN";
	
	//Tier2 Account Records	
	public static final String T2_ACC_REG                   	= "T2AR";
	/**
	 * These Tier2 codes follow the same four-character, exact-match rule and share no value with
	 * the entity registration and modification codes above.
	 */
	public static final String SUB_REG_T2                       = "SRT2";
	public static final String SUB_FRM_STRG                     = "SRFS";
	public static final String ONL_PHOTO_SIG           		    = "OPPS";
	
    /**
     * Document-type codes are Strings, not ints, so a check must compare text: "101" matches
     * Telephone_Bill, but "0101" or " 101" does not.
     */
    public static final String Telephone_Bill                   = "101";
    public static final String Electricity_Bill                 = "102";
    public static final String Passport                         = "103";
    public static final String Driving_License                  = "104";
    public static final String Bank_Account_Passbook            = "105";
    public static final String Demat_Account_Statement          = "106";
    public static final String Voters_Identity_Card             = "107";
    public static final String Ration_card                      = "108";
    public static final String Registered_Lease_residence       = "109";
    public static final String Rent_Receipt                     = "110";
    public static final String Credit_card_statement            = "111";
    public static final String Employer_certificate             = "112";
    public static final String Property_tax_order               = "113";
    public static final String Document_signed_gazzete          = "114";
    public static final String School_leaving_cert              = "115";
    public static final String Matriculation_cert               = "116";
    public static final String Degree_education_insti           = "117";
    public static final String Water_bill                       = "118";
    public static final String PAN_Card                         = "119";
    public static final String High_School_Marksheet            = "120";
    public static final String other_proof                      = "121";
    public static final String Credit_card                      = "122";
    public static final String Aadhar_Card                      = "123";
    public static final String Job_Card                         = "124";
    public static final String Photo_ID_Card                    = "125";
    public static final String Ex_Service_Man_Card              = "126";
    public static final String Cert_of_identity                 = "127";
    /**
     * The codes are consecutive from "101" to "127" and then jump to "151", "153" and "154", so a
     * value such as "128" or "152" matches none of these names.
     */
    public static final String Cert_of_POP                      = "151";
    public static final String ID_Card_CG_SG                    = "153";
    public static final String ID_Card_Defense_PA               = "154";
    /**
     * The version is held as text, so it matches only the exact string "1.14"; "1.140" or "1.14.0"
     * would not compare equal.
     */
    public static final String DMSFVUVersion               		= "1.14";
    
    /**
     * String.split takes a regular expression, and the caret is a metacharacter there, so
     * splitting a line on this separator needs it quoted (for example with Pattern.quote) rather
     * than passed as it is.
     */
    public static final String FIELD_SEPERATOR        			= "^";
    /**
     * Unlike the other Strings this value is null and not a compile-time constant, so calling a
     * method on it throws NullPointerException, and concatenating it into text yields the four
     * letters "null".
     */
    public static final String FIELD_NULL        				= null;
    /**
     * These two-letter markers are compared against a line's Record Type field, which the label
     * arrays below place second, after Line Number.
     */
    public static final String FH_REC        					= "FH";
    public static final String BH_REC        					= "BH";
    public static final String FD_REC        					= "FD";
    public static final String SD_REC        					= "SD";

    /**
     * Single-letter flags that tell which kind of office uploaded the file; a check must test the
     * exact uppercase letter.
     */
    public static final String UPLOADED_BY_FC                   = "F";
    public static final String UPLOADED_BY_AO                   = "P";

    /**
     * CORR_CONTRIBUTION_FILE and CONTRIBUTION_TYPE_REGULAR below both equal "C", so a bare "C" is
     * only meaningful once the code knows which field it came from.
     */
    public static final String REG_CONTRIBUTION_FILE        	= "R";
    public static final String CORR_CONTRIBUTION_FILE       	= "C";

    /**
     * These contribution-type letters form their own set, apart from the file-kind letters above,
     * even though "C" appears in both sets.
     */
    public static final String CONTRIBUTION_TYPE_REGULAR       	= "C";
    public static final String CONTRIBUTION_TYPE_ARREAR        	= "A";

    /**
     * Each fragment is built from the caret at compile time: ERR_SEP_ALL is "^^^", BH_ERR_SEP is
     * "^1^^" and ERR_SEP is "^", so changing FIELD_SEPERATOR changes all three together.
     */
    public static final String ERR_SEP_ALL 						= FIELD_SEPERATOR + FIELD_SEPERATOR + FIELD_SEPERATOR;
    public static final String BH_ERR_SEP 						= FIELD_SEPERATOR + "1" + FIELD_SEPERATOR + FIELD_SEPERATOR;
    public static final String ERR_SEP 							= FIELD_SEPERATOR;
    /**
     * Evaluates to "Hashing Error^", so any text appended to it is already separated from the
     * prefix by one caret.
     */
    public static final String HSHREC 							= "Hashing Error" + FIELD_SEPERATOR;
    /**
     * Readable record-type names used in messages; they are plain text and are not compared
     * against the FH, BH, SD or FD markers.
     */
    public static final String RECTYPE_FHREC 					= "File Header Record";
    public static final String RECTYPE_BHREC 					= "Batch Header Record";
    public static final String RECTYPE_SDREC 					= "Subscriber Detail Record";
    public static final String RECTYPE_FD 						= "File Detail Record";
    /**
     * Readable names for the two kinds of file, used in place of the single letters R and C when
     * text is shown.
     */
    public static final String REGULAR_FILE						= "Original";
    public static final String CORRECTION_FILE					= "Correction";
    
    /**
     * Index 0 is empty so that array[n] is field n: DMS_FH_FIELD[3] is "File Creation Date(3)".
     * The array has length 5, so valid field numbers are 1 to 4, and index 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] DMS_FH_FIELD = {
		/* field type alignments */            	 
    	"" , //placeholder so that field numbers match array indices
		/* Header File Specification Details */     
    	"Line Number(1)", //   1
        "Record Type(2)", //   2
        "File Creation Date(3)", //   3
        "Total Number of Records(4)" //   4
    	
   };
    
 /**
  * Same numbering rule with length 10: DMS_REC_FIELD[9] is "File Name of scanned Document(9)", and
  * valid field numbers are 1 to 9.
  */
 public static final String[] DMS_REC_FIELD = {
		/* field type alignments */            	 
    	"" , //placeholder so that field numbers match array indices
		/* fields of document record */                  
       "Line Number(1)", //       1
       "Record Type(2)", //       2
       "Type of Document(3)", //       3
       "Enity/PRAN Id (4)", //       4
       "Date of Receipt of Document(5)", //5
       "Remarks (6)",	//6
       "Acknowledge number /Token Number (7)",	//		7
       "Remarks (8)",	//		8
       "File Name of scanned Document(9)"  //       9
    	
   };
 
/**
 * Length 11, so field numbers 1 to 10 index directly; PAO_DDO_FIELD[10] is "DDO Record Hash(10)"
 * and PAO_DDO_FIELD[6] is "Count of Subscriber Detail Records(6)".
 */
public static final String[] PAO_DDO_FIELD = {
		/* field type alignments */            	 
    	"" , //placeholder so that field numbers match array indices
		/* fields of DDO record */                  			
        "Line Number(1)", //       1
        "Record Type(2)", //       2
        "Batch Number(3)", //       3
        "DDO Serial Number(4)", //       4
        "DDO ID(5)", //       5
        "Count of Subscriber Detail Records(6)", //       6
        "Control Total for Government's Contribution(7)", //       7    	
        "Control Total for Subscriber's mandatory contribution(8)", //       8
        "Filler(9)", //		 9
        "DDO Record Hash(10)"  				//		 10
    	
   };
    	
    /**
     * Each of these ints equals 930000 plus its numeric suffix, so PEF_1000 is 931000 and PEF_1036
     * is 931036. No two error-code values anywhere in this interface are equal, so an int compared
     * with == identifies one constant.
     */
    public static final int PEF_1000									= 931000;
	public static final int PEF_1001									= 931001;
	public static final int PEF_1002									= 931002;
	public static final int PEF_1003									= 931003;
	public static final int PEF_1004									= 931004;
	public static final int PEF_1005									= 931005;
	public static final int PEF_1006									= 931006;
	public static final int PEF_1007									= 931007;
	public static final int PEF_1008									= 931008;
	public static final int PEF_1009									= 931009;
	public static final int PEF_1010									= 931010;
	public static final int PEF_1011									= 931011;
	public static final int PEF_1012									= 931012;
	public static final int PEF_1013									= 931013;
	public static final int PEF_1014									= 931014;
	public static final int PEF_1015									= 931015;
	public static final int PEF_1016									= 931016;
	public static final int PEF_1017									= 931017;
	public static final int PEF_1018									= 931018;
	public static final int PEF_1019									= 931019;
	public static final int PEF_1020									= 931020;
	public static final int PEF_1021									= 931021;
	public static final int PEF_1022									= 931022;
	public static final int PEF_1023									= 931023;
	public static final int PEF_1024									= 931024;
	public static final int PEF_1025									= 931025;
	public static final int PEF_1026									= 931026;
	public static final int PEF_1027									= 931027;
	public static final int PEF_1028                                    = 931028;
	public static final int PEF_1029                                    = 931029;
	public static final int PEF_1030                                    = 931030;
	public static final int PEF_1031                                    = 931031;
	public static final int PEF_1032                                    = 931032;
	public static final int PEF_1033                                    = 931033;
	public static final int PEF_1034                                    = 931034;
	public static final int PEF_1035                                    = 931035;
	public static final int PEF_1036                                    = 931036;
	
	/**
	 * The same rule holds here: PEF_2000 through PEF_2056 equal 932000 through 932056, so PEF_2039
	 * is 932039.
	 */
	public static final int PEF_2000                                    = 932000;
	public static final int PEF_2001                                    = 932001;
	public static final int PEF_2002                                    = 932002;
	public static final int PEF_2003                                    = 932003;
	public static final int PEF_2004                                    = 932004;
	public static final int PEF_2005                                    = 932005;
	public static final int PEF_2006                                    = 932006;
	public static final int PEF_2007                                    = 932007;
	public static final int PEF_2008                                    = 932008;
	public static final int PEF_2009                                    = 932009;
	public static final int PEF_2010                                    = 932010;
	public static final int PEF_2011                                    = 932011;
	public static final int PEF_2012                                    = 932012;
	public static final int PEF_2013                                    = 932013;
	public static final int PEF_2014                                    = 932014;
	public static final int PEF_2015                                    = 932015;
	public static final int PEF_2016                                    = 932016;
	public static final int PEF_2017                                    = 932017;
	public static final int PEF_2018                                    = 932018;
	public static final int PEF_2019                                    = 932019;
	public static final int PEF_2020                                    = 932020;
	public static final int PEF_2021                                    = 932021;
	public static final int PEF_2022                                    = 932022;
	public static final int PEF_2023                                    = 932023;
	public static final int PEF_2024                                    = 932024;
	public static final int PEF_2025                                    = 932025;
	public static final int PEF_2026                                    = 932026;
	public static final int PEF_2027                                    = 932027;
	public static final int PEF_2028                                    = 932028;
	public static final int PEF_2029                                    = 932029;
	public static final int PEF_2030                                    = 932030;
	public static final int PEF_2031                                    = 932031;
	public static final int PEF_2032                                    = 932032;
	public static final int PEF_2033                                    = 932033;
	public static final int PEF_2034                                    = 932034;
	public static final int PEF_2035                                    = 932035;
	public static final int PEF_2036                                    = 932036;
	public static final int PEF_2037                                    = 932037;
	public static final int PEF_2038                                    = 932038;
	public static final int PEF_2039                                    = 932039;
	
	public static final int PEF_2040                                    = 932040;
	public static final int PEF_2041                                    = 932041;
	public static final int PEF_2042                                    = 932042;
	public static final int PEF_2043                                    = 932043;
	public static final int PEF_2044                                    = 932044;
	
	public static final int PEF_2045                                    = 932045;
	public static final int PEF_2046                                    = 932046;
	public static final int PEF_2047                                    = 932047;
	public static final int PEF_2048                                    = 932048;	
	public static final int PEF_2049                                    = 932049;
	public static final int PEF_2050                                    = 932050;
	
	public static final int PEF_2051                                    = 932051;
	public static final int PEF_2052                                    = 932052;
	public static final int PEF_2053                                    = 932053;
	public static final int PEF_2054                                    = 932054;
	public static final int PEF_2055                                    = 932055;
	public static final int PEF_2056                                    = 932056;
	/**
	 * The series resumes at 2062 and 2063, giving 932062 and 932063, and no PEF_2057 to PEF_2061
	 * constant takes a value in the 9320xx range.
	 */
	public static final int PEF_2062                                    = 932062;
	public static final int PEF_2063                                    = 932063;

	/**
	 * PEF_5013 and PEF_5014 are 935013 and 935014. The next five names, PEF_2057 to PEF_2061, take
	 * the following values 935015 to 935019, so for them the value does not equal 930000 plus the
	 * suffix.
	 */
	public static final int PEF_5013									= 935013;
	public static final int PEF_5014									= 935014;
	public static final int PEF_2057                                    = 935015;
	public static final int PEF_2058                                    = 935016;
	public static final int PEF_2059                                    = 935017;
	public static final int PEF_2060                                    = 935018;
	public static final int PEF_2061                                    = 935019;
	
	/**
	 * PEF_5001 to PEF_5012 equal 935001 to 935012; with the lines above they fill 935001 through
	 * 935019 without a gap or a repeat.
	 */
	public static final int PEF_5001                                    = 935001;
	public static final int PEF_5002                                    = 935002;
	public static final int PEF_5003                                    = 935003;
	public static final int PEF_5004                                    = 935004;
	public static final int PEF_5005                                    = 935005;
	public static final int PEF_5006                                    = 935006;
	public static final int PEF_5007                                    = 935007;
	public static final int PEF_5008                                    = 935008;
	public static final int PEF_5009                                    = 935009;
	public static final int PEF_5010                                    = 935010;
	public static final int PEF_5011                                    = 935011;
	public static final int PEF_5012                                    = 935012;
	
	/**
	 * This code is 960012 and lies outside every other range here, so it does not follow the
	 * 930000-plus-suffix rule.
	 */
	public static final int PEF_0012									= 960012;
}

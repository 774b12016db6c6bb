package com.jalbenix.dms.vo;

import java.io.Serializable;

/**
 * Statistics of an uploaded DMS file.
 */
public class DmsFileStatisticsVO implements Serializable {

    /**
     * Derived from String.hashCode of the class name, which Java fixes for a given string, so the
     * value is the same on every build. Changing the literal changes the UID, and instances
     * serialized earlier no longer deserialize.
     */
    private static final long serialVersionUID = "com.jalbenix.dms.vo.DmsFileStatisticsVO".hashCode();
    /**
     * Every statistic is a string defaulting to "-", so an unset count reads "-" rather than 0 or
     * null. Check for "-" before converting a count with Integer.parseInt, or it throws
     * NumberFormatException.
     */
    private String totalnumSUB		="-";
    private String totalnumCHGSUB	="-";
    private String totalnumSUBMOD	="-";
    private String totalnumGRV	    ="-";    
    private String totalentityRecords	="-";
    private String totalentitymodRecords	="-";
    private String noOfLines	="-";	
    private String fvuVersion	="-";
    private String fpuFileCreatedDate	="-";    
    private String totalnumSUBregT2 =  "-";
    private String totalnumT2ACCreg	="-";
    private String totalSubFrmStorage	="-";
    private String totalOnlPhtSig	="-";
    private String lineNumber	    ="-";
    /**
     * Spelled imagname here but imagename in DmsContrErrorFileVO; each class's accessors follow
     * its own spelling.
     */
    private String imagname    ="-";
    private String status    ="-";
    private String errorDescription    ="-";
    
    
	/**
	 * @return the totalSubFrmStorage
	 */
	public String getTotalSubFrmStorage() {
		return totalSubFrmStorage;
	}
	/**
	 * @param totalSubFrmStorage the totalSubFrmStorage to set
	 */
	public void setTotalSubFrmStorage(String totalSubFrmStorage) {
		// Setters store the value as given; null replaces the "-" default.
		this.totalSubFrmStorage = totalSubFrmStorage;
	}
	/**
	 * @return the totalOnlPhtSig
	 */
	public String getTotalOnlPhtSig() {
		return totalOnlPhtSig;
	}
	/**
	 * @param totalOnlPhtSig the totalOnlPhtSig to set
	 */
	public void setTotalOnlPhtSig(String totalOnlPhtSig) {
		this.totalOnlPhtSig = totalOnlPhtSig;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialVersionUID() {
		// Static accessor returning the class-wide UID, not state of any instance.
		return serialVersionUID;
	}
	/**
	 * @return the errorDescription
	 */
	public String getErrorDescription() {
		return errorDescription;
	}
	/**
	 * @param errorDescription the errorDescription to set
	 */
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	/**
	 * @return the fpuFileCreatedDate
	 */
	public String getFpuFileCreatedDate() {
		return fpuFileCreatedDate;
	}
	/**
	 * @param fpuFileCreatedDate the fpuFileCreatedDate to set
	 */
	public void setFpuFileCreatedDate(String fpuFileCreatedDate) {
		this.fpuFileCreatedDate = fpuFileCreatedDate;
	}
	/**
	 * @return the fvuVersion
	 */
	public String getFvuVersion() {
		return fvuVersion;
	}
	/**
	 * @param fvuVersion the fvuVersion to set
	 */
	public void setFvuVersion(String fvuVersion) {
		this.fvuVersion = fvuVersion;
	}
	/**
	 * @return the imagname
	 */
	public String getImagname() {
		return imagname;
	}
	/**
	 * @param imagname the imagname to set
	 */
	public void setImagname(String imagname) {
		this.imagname = imagname;
	}
	/**
	 * @return the lineNumber
	 */
	public String getLineNumber() {
		return lineNumber;
	}
	/**
	 * @param lineNumber the lineNumber to set
	 */
	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}
	/**
	 * @return the noOfLines
	 */
	public String getNoOfLines() {
		return noOfLines;
	}
	/**
	 * @param noOfLines the noOfLines to set
	 */
	public void setNoOfLines(String noOfLines) {
		this.noOfLines = noOfLines;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the totalentityRecords
	 */
	public String getTotalentityRecords() {
		return totalentityRecords;
	}
	/**
	 * @param totalentityRecords the totalentityRecords to set
	 */
	public void setTotalentityRecords(String totalentityRecords) {
		this.totalentityRecords = totalentityRecords;
	}
	/**
	 * @return the totalentitymodRecords
	 */
	public String getTotalentitymodRecords() {
		return totalentitymodRecords;
	}
	/**
	 * @param totalentitymodRecords the totalentitymodRecords to set
	 */
	public void setTotalentitymodRecords(String totalentitymodRecords) {
		this.totalentitymodRecords = totalentitymodRecords;
	}
	/**
	 * @return the totalnumCHGSUB
	 */
	public String getTotalnumCHGSUB() {
		return totalnumCHGSUB;
	}
	/**
	 * @param totalnumCHGSUB the totalnumCHGSUB to set
	 */
	public void setTotalnumCHGSUB(String totalnumCHGSUB) {
		this.totalnumCHGSUB = totalnumCHGSUB;
	}
	/**
	 * @return the totalnumSUBMOD
	 */
	public String getTotalnumSUBMOD() {
		return totalnumSUBMOD;
	}
	/**
	 * @param totalnumSUBMOD the totalnumSUBMOD to set
	 */
	public void setTotalnumSUBMOD(String totalnumSUBMOD) {
		this.totalnumSUBMOD = totalnumSUBMOD;
	}	
	/**
	 * @return the totalnumGRV
	 */
	public String getTotalnumGRV() {
		return totalnumGRV;
	}
	/**
	 * @param totalnumGRV the totalnumGRV to set
	 */
	public void setTotalnumGRV(String totalnumGRV) {
		this.totalnumGRV = totalnumGRV;
	}
	/**
	 * @return the totalnumSUB
	 */
	public String getTotalnumSUB() {
		return totalnumSUB;
	}
	/**
	 * @param totalnumSUB the totalnumSUB to set
	 */
	public void setTotalnumSUB(String totalnumSUB) {
		this.totalnumSUB = totalnumSUB;
	}
    /**
     * method to get totalnumSUBregT2.
     * @return the totalnumSUBregT2
     */	
    public String gettotalnumSUBregT2() {
        // Unlike the other accessors, the letter after get or set is lowercase here and in the
        // three methods below. Callers and any reflective lookup must use this exact spelling.
        return totalnumSUBregT2;
    }
    /**
     * method to set totalnumSUBregT2.
     * @param totalnumSUBT2 the totalnumSUBregT2 to set
     */		
    public void settotalnumSUBregT2(String totalnumSUBT2) {
        // The parameter is named totalnumSUBT2 but is stored in totalnumSUBregT2.
        this.totalnumSUBregT2= totalnumSUBT2;
    }	
    /**
     * method to get totalnumT2ACCreg.
     * @return the totalnumT2ACCreg
     */	
    public String gettotalnumT2ACCreg() {
        return totalnumT2ACCreg;
    }
    /**
     * method to set totalnumT2ACCreg.
     * @param totalnumACCT2 the totalnumT2ACCreg to set
     */		
    public void settotalnumT2ACCreg(String totalnumACCT2) {
        // The parameter totalnumACCT2 is stored in totalnumT2ACCreg.
        this.totalnumT2ACCreg= totalnumACCT2;
    }    
		
	
	
}

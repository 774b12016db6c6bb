package com.jalbenix.dms.vo;

import com.jalbenix.framework.vo.BaseErrorFileVO;

import java.text.MessageFormat;

/**
 * The Error File VO, CONTAINS THE METHODS FOR COLLECTING 
 * THE ERRORS IN TO A VO FOR DISPLAYING IN THE FILE UPLOAD SUMMARY
 */
public class DmsContrErrorFileVO extends BaseErrorFileVO {

    /**
     * UID
     */
    private static final long serialVersionUID = "com.jalbenix.dms.vo.DmsContrErrorFileVO".hashCode();

    /**
     * Error file's line number
     */
    private String lineNumber = "-";

    /**
     * Error file's imagename
     */
    private String imagename = "-";

    /**
     * Error file entry line html element
     */
    private final String errorEntrySkeleton = "<TR class=tabledetails>"+"<TD ALIGN=RIGHT WIDTH=70>" + "{0}</TD>"+"<TD ALIGN=LEFT WIDTH=85>" + "{1}</TD>"+"<TD ALIGN=LEFT WIDTH=50>" + "{2}</TD>"+"<TD ALIGN=LEFT WIDTH=85>" + "{3}</TD>" + "\t</TR>";

    /**
     * Instantiates a new Error File VO.
     * 
     * @param errorCode Error code of the message
     * @param lineNumber Line number of the messages
     * @param imagename Name of the image the error belongs to
     */
    public DmsContrErrorFileVO(int errorCode, String lineNumber, String imagename) {
        super(errorCode);
        // Stores the arguments as given; null replaces the "-" default.
        this.lineNumber = lineNumber;
        this.imagename = imagename;
    }

    /**
     * Gives html element of this error.
     * 
     * @return Html element of this error
     */
    public String toHtml() {

        // Arguments fill {0} to {3} in order: line number, image name, error description, then the
        // fixed status "Rejected". A null argument is printed by MessageFormat as the text null.
        // The skeleton must stay free of apostrophes, since MessageFormat treats one as a quote
        // character.
        return MessageFormat.format(errorEntrySkeleton, escapeHtml(lineNumber), escapeHtml(imagename), getErrorDescription(), "Rejected");
    }

    /**
     * Encodes a plain text value for use inside an html element.
     * 
     * @param value Text to encode
     * @return Encoded text, or null if the value is null
     */
    private static String escapeHtml(String value) {
        // Null is returned as null, not as an empty string.
        if (value == null) {
            return null;
        }
        // Each character is visited once, so nothing is escaped twice within one call: "a<b"
        // becomes "a&lt;b" and "&lt;" becomes "&amp;lt;". The builder starts at the input length
        // and grows when entities make the text longer.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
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
	 * @return the imagename
	 */
	public String getImagename() {
		return imagename;
	}

	/**
	 * @param imagename the imagename to set
	 */
	public void setImagename(String imagename) {
		this.imagename = imagename;
	}

    
   
}

package com.jalbenix.framework.vo;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/*
 * An error of an uploaded file: its code and the code's description,
 * read from ErrorDescriptions.properties beside this class.
 */
public class BaseErrorFileVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Properties DESCRIPTIONS = new Properties();

	static {
		try (InputStream in = BaseErrorFileVO.class.getResourceAsStream("ErrorDescriptions.properties")) {
			DESCRIPTIONS.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private int errorCode;

	public BaseErrorFileVO(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return DESCRIPTIONS.getProperty(String.valueOf(errorCode), "Error " + errorCode);
	}
}

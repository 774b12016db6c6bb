package com.jalbenix.common.util;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/*
 * Field checks of the upload file validators. Every method returns true when the value is bad.
 */
public class CommonValidation {

	/* true unless the trimmed value is one or more ASCII digits (any length) */
	public static boolean isInt(String s) {
		return s == null || !s.trim().matches("[0-9]+");
	}

	/* true when the value holds a space or a tab */
	public static boolean checkTabSpaces(String s) {
		return s.indexOf(' ') >= 0 || s.indexOf('\t') >= 0;
	}

	/* true unless the value is a real ddMMyyyy date */
	public static boolean isDate(String s) {
		return isNotDate(s, "ddMMyyyy");
	}

	/* true unless the value is a real yyyyMMdd date */
	public static boolean isDate_yyyymmdd(String s) {
		return isNotDate(s, "yyyyMMdd");
	}

	private static boolean isNotDate(String s, String pattern) {
		if (s == null || !s.matches("[0-9]{8}")) {
			return true;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			format.parse(s);
			return false;
		} catch (ParseException e) {
			return true;
		}
	}

	/* true unless the trimmed value is a decimal number such as 1.14 */
	public static boolean isDecimalNumber(String s) {
		return s == null || !s.trim().matches("[0-9]+(\\.[0-9]+)?");
	}

	/* true unless the value is one or more ASCII letters or digits */
	public static boolean isAlphaNum(String s) {
		return s == null || !s.matches("[A-Za-z0-9]+");
	}

	/* true when no regular file of exactly this name lies directly in imgdir */
	public static boolean checkFileName(File imgdir, String name) {
		String[] names = imgdir == null ? null : imgdir.list();
		if (names == null || name == null) {
			return true;
		}
		for (String each : names) {
			if (each.equals(name) && new File(imgdir, each).isFile()) {
				return false;
			}
		}
		return true;
	}
}

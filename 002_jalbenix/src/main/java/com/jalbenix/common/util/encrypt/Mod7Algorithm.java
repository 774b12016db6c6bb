package com.jalbenix.common.util.encrypt;

/*
 * Check digit test for a 7 digit number (PAO / PrAO registration number).
 * The 7th digit equals the number formed by the first six digits, mod 7.
 */
public class Mod7Algorithm {

	/*
	 * Returns true when the trimmed value is exactly 7 ASCII digits with a valid check digit;
	 * false for anything else, never an exception.
	 */
	public static boolean isValidNumber(String number) {
		if (number == null || !number.trim().matches("[0-9]{7}")) {
			return false;
		}
		String digits = number.trim();
		return Integer.parseInt(digits.substring(0, 6)) % 7 == digits.charAt(6) - '0';
	}
}

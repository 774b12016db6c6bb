package com.jalbenix.common.util.encrypt;

/*
 * Check digit test for a 12 digit number (PRAN).
 * The 12th digit is a modulus 11 check digit over the first 11 digits: the digits are
 * weighted 2, 3, 4, ... 12 from the 11th digit leftwards, and check = (11 - sum mod 11) mod 11.
 * A number whose check comes out as 10 has no single check digit and is invalid.
 */
public class NCRMod11Algorithm {

	/*
	 * Returns true when the trimmed value is exactly 12 ASCII digits with a valid check digit;
	 * false for anything else, never an exception.
	 */
	public static boolean isValidNumber(String number) {
		if (number == null || !number.trim().matches("[0-9]{12}")) {
			return false;
		}
		String digits = number.trim();
		int sum = 0;
		for (int i = 0; i < 11; i++) {
			sum += (digits.charAt(10 - i) - '0') * (i + 2);
		}
		int check = (11 - sum % 11) % 11;
		return check < 10 && check == digits.charAt(11) - '0';
	}
}

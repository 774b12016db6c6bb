/*
 * Tries both check digit tests on valid, wrong, padded, signed, overlong and null input, and
 * checks that a password comes back unchanged from encrypt then decrypt with the same seed.
 */
package com.jalbenix.common.util.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class CheckDigitTest {

	@Test
	void mod11TakesTwelveDigitsWithTheirCheckDigit() {
		// The first eleven digits hold 1s in the first, second and eleventh places, with weights
		// 12, 11 and 2, so the sum is 25, 25 mod 11 is 3 and the check is 11 - 3 = 8.
		assertTrue(NCRMod11Algorithm.isValidNumber("110000000018"));
		// The spaces show the input is trimmed; the sum over 12345678901 is 302, 302 mod 11 is 5,
		// so the check is 6.
		assertTrue(NCRMod11Algorithm.isValidNumber(" 123456789016 "));
		assertFalse(NCRMod11Algorithm.isValidNumber("123456789017"));
		// the check of 11000000000 comes out as 10: no last digit makes it valid
		for (char last = '0'; last <= '9'; last++) {
			// Here the sum is only 12 + 11 = 23, 23 mod 11 is 1, and (11 - 1) mod 11 gives 10.
			assertFalse(NCRMod11Algorithm.isValidNumber("11000000000" + last));
		}
		assertFalse(NCRMod11Algorithm.isValidNumber("+10000000018"));
		assertFalse(NCRMod11Algorithm.isValidNumber("1100000000180"));
		assertFalse(NCRMod11Algorithm.isValidNumber(null));
	}

	@Test
	void mod7TakesSevenDigitsWithTheirCheckDigit() {
		// 123456 mod 7 is 4, so only 4 passes as the last digit.
		assertTrue(Mod7Algorithm.isValidNumber("1234564"));
		assertFalse(Mod7Algorithm.isValidNumber("1234565"));
		assertFalse(Mod7Algorithm.isValidNumber("-123456"));
		assertFalse(Mod7Algorithm.isValidNumber("123456"));
		assertFalse(Mod7Algorithm.isValidNumber(null));
	}

	@Test
	void passwordComesBackFromItsEncryption() throws Exception {
		String encrypted = PasswordEncryptDecrypt.encrypt("PASSWORD", "SEED_PLACEHOLDER");
		assertEquals("PASSWORD", PasswordEncryptDecrypt.decrypt(encrypted, "SEED_PLACEHOLDER"));
		// Run with no arguments only to show it completes without throwing.
		PasswordEncryptDecrypt.main(new String[0]);
		// lengths that are not whole DES blocks
		assertEquals("secret", PasswordEncryptDecrypt.decrypt(PasswordEncryptDecrypt.encrypt("secret", "SEED_PLACEHOLDER"), "SEED_PLACEHOLDER"));
		assertEquals("PASSWORD12", PasswordEncryptDecrypt.decrypt(PasswordEncryptDecrypt.encrypt("PASSWORD12", "SEED_PLACEHOLDER"), "SEED_PLACEHOLDER"));
		assertThrows(IOException.class, () -> PasswordEncryptDecrypt.decrypt("AAAAAAA=", "SEED_PLACEHOLDER"));
	}
}

/*
 * Turns a password into Base64 text by DES encryption in ECB mode without padding, and turns it
 * back again, with the key built from the bytes of a seed string. encrypt zero-fills the UTF-8
 * bytes to whole 8-byte blocks before encrypting. decrypt relies on trim to drop those zeros after
 * decoding, so both sides must use the same seed. Both go through generateSecretKey, and main runs
 * one round trip and prints the results.
 */
package com.jalbenix.common.util.encrypt;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.DESKeySpec;

import java.util.Arrays;
import java.util.Base64;

/*
 * This Java Source Code is Encrypt password Using Base64Encoded and DES algm
 */
public class PasswordEncryptDecrypt{
  
	/*
	    * Java method to get decrypted String
	    * 
	    * @param toBeDecrypted
	    * @param Seed
	    * @return String
	    */
	public static String decrypt(String toBeDecrypted, String Seed) throws InvalidKeyException, InvalidKeySpecException, NoSuchAlgorithmException, IOException {
				
		// The MIME decoder skips the line breaks that the MIME encoder in encrypt inserts every 76
		// characters. The output buffer matches the decoded length because a block cipher without
		// padding keeps the length.
		byte[] dec = Base64.getMimeDecoder().decode(toBeDecrypted);
		int len = dec.length;
		byte[] decrypted = new byte[len];
		SecretKey myKey = generateSecretKey(Seed);
				
	    try {
	        Cipher c=Cipher.getInstance("DES/ECB/NoPadding");
	        c.init(Cipher.DECRYPT_MODE, myKey);
	        c.update(dec, 0, len, decrypted);
	        // If the decoded length is not a multiple of 8, doFinal throws
	        // IllegalBlockSizeException, which the generic handler rethrows as IOException. The
	        // handlers above it only print, leaving the buffer as zeros.
	        c.doFinal();
	        
	    } catch (NoSuchAlgorithmException e) {
	    	System.out.println("NoSuchAlgorithmException "+e);
		}catch (NoSuchPaddingException e) {
			System.out.println("NoSuchPaddingException "+e);
		}catch (InvalidKeyException e) {
			System.out.println("InvalidKeyException "+e);
		}catch (ShortBufferException e) {
			System.out.println("ShortBufferException "+e);
		}catch (IllegalStateException e) {
			System.out.println("IllegalStateException "+e);
		}catch (Exception e) {
			 e.printStackTrace();
			 System.out.println("Exception "+e);
			 throw new IOException(e);
		}
	    // trim removes every leading and trailing character at or below U+0020, which drops the
	    // zero fill from encrypt, but a password that began or ended with spaces also comes back
	    // without them.
	    return new String(decrypted, "UTF8").trim();
	}
	
	/*
	    * Java method To encrypt plain String
	    * 
	    * @param Password
	    * @param Seed
	    * @return String
	    */
	public static String encrypt(String Password,String Seed) throws InvalidKeyException, InvalidKeySpecException, NoSuchAlgorithmException, UnsupportedEncodingException  {
				
		byte[] toBeEncrypt = Password.getBytes("UTF8");
		// zero filled to whole DES blocks; decrypt trims the zeros
		int len = (toBeEncrypt.length + 7) / 8 * 8;
		// copyOf appends zero bytes up to len. A 9-byte password gives (9+7)/8*8 = 16, so 7 zeros
		// are added; 8 bytes stay 8; an empty password gives 0 and an empty result.
		toBeEncrypt = Arrays.copyOf(toBeEncrypt, len);
		byte[] encrypted = new byte[len];
		SecretKey myKey = generateSecretKey(Seed);
		try {
			Cipher cipher=Cipher.getInstance("DES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, myKey);
			cipher.update(toBeEncrypt, 0, len, encrypted);
		    cipher.doFinal();
		    
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException "+e);
		}catch (NoSuchPaddingException e) {
			System.out.println("NoSuchPaddingException "+e);
		}catch (InvalidKeyException e) {
			System.out.println("InvalidKeyException "+e);
		}catch (ShortBufferException e) {
			System.out.println("ShortBufferException "+e);
		}catch (IllegalStateException e) {
			System.out.println("IllegalStateException "+e);
		}catch (Exception e) {
			e.printStackTrace();
			// Failures in this block are only printed, so the zero-filled encrypted array is still
			// encoded and returned.
			System.out.println("Exception "+e);
		}
		
		return Base64.getMimeEncoder().encodeToString(encrypted);
	}
	
	/*
	    * Method to generate Secrete Key 
	    * 
	    * @param seed
	    */	
	private static SecretKey generateSecretKey(String Seed) throws InvalidKeyException, 
	InvalidKeySpecException, NoSuchAlgorithmException {
		// DESKeySpec uses the first 8 bytes of the seed in the platform default charset and throws
		// InvalidKeyException when there are fewer, so later bytes do not change the key.
		KeySpec keySpec = new DESKeySpec(Seed.getBytes());
	  	return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
	  
	}
	
	/*
	    * Java Main Method for Testing Purpose
	    * 
	    * @param args
	    */
	public static void main(String args[]) {
		try {
			
			String Password="PASSWORD";
			String Seed="SEED_PLACEHOLDER";
			
			
			/**
			 * For Encrypting password using DES and Base64Encoded
			 *  
			 */
			String Base64Encoded=encrypt(Password,Seed);
			
			/**
			 * For Decrypting Base64Encoded password
			 */
			System.out.println("length is : "+Base64Encoded.length());
			System.out.println("encrypted is :"+Base64Encoded);
			// PASSWORD is 8 bytes, so one block of ciphertext is made and the printed Base64
			// length is 12. The extra trim here has no effect after decrypt's own trim.
			String Base64Decoded=decrypt(Base64Encoded,Seed).trim();
			System.out.println("decrypted is :"+Base64Decoded);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package com.jalbenix.dms.util;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Static helpers for the saved file's hash, the clipboard and a few text checks. None of them
 * throws a checked exception.
 */
public class FpuUtil {

	private FpuUtil(){}

	/**
	 * Appends the hash of the file's lines as one last line of 20 characters. The reader skips
	 * lines of exactly 20 characters, so this line never reaches the table.
	 */
	public static void hashSavedFile(String filepath){
		try{
			String hash = hash(readLines(filepath));
			BufferedWriter out = new BufferedWriter(new FileWriter(filepath, true));
			out.write(hash);
			out.newLine();
			out.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * True only when the last line of the file is the hash of the lines before it, so a file
	 * changed by hand, or one without the hash line, is refused.
	 */
	public static boolean validateHashFromOpenFile(String filepath){
		try{
			ArrayList<String> lines = readLines(filepath);
			String last = lines.remove(lines.size()-1);
			return last.equals(hash(lines));
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * The hash of an imported .fvu is written by another program whose rule is unknown here, so
	 * this is the same check as validateHashFromOpenFile.
	 */
	public static boolean ReadHashFromImportedFile(String filepath){
		return validateHashFromOpenFile(filepath);
	}

	/** Number of '^' characters in the line. */
	public static int checkCaretCount(String line){
		int count=0;
		for(int i=0;i<line.length();i++)
			if(line.charAt(i)=='^')
				count++;
		return count;
	}

	/** Puts the text on the system clipboard; null clears it. */
	public static void setClipboard(String str){
		try{
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(str==null ? "" : str), null);
		}catch(IllegalStateException e){
			e.printStackTrace();
		}
	}

	/**
	 * The clipboard's text with line ends turned to "\n", or null when it holds no text.
	 */
	public static String getClipboard(){
		try{
			String str = (String)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			return str.replace("\r\n", "\n").replace('\r', '\n');
		}catch(Exception e){
			return null;
		}
	}

	/** Replaces the first occurrence of target, taken literally (not as a regular expression). */
	public static String replaceFirst(String text, String target, String repl){
		int pos = text.indexOf(target);
		if(pos<0)
			return text;
		return text.substring(0, pos) + repl + text.substring(pos + target.length());
	}

	public static boolean isInt(String field){
		return FpuHelper.isInt(field);
	}

	public static boolean isAlphaNum(String field){
		return FpuHelper.isAlphaNumeric(field);
	}

	private static ArrayList<String> readLines(String filepath) throws Exception{
		ArrayList<String> lines = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new FileReader(filepath));
		String str;
		while((str = in.readLine())!=null)
			lines.add(str);
		in.close();
		return lines;
	}

	// SHA-256 of the lines joined by "\n", as hex, first 20 characters.
	private static String hash(ArrayList<String> lines) throws Exception{
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.join("\n", lines).getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for(int i=0;i<10;i++)
			hex.append(String.format("%02X", digest[i]));
		return hex.toString();
	}
}

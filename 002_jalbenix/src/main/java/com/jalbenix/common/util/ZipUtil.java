/*
 * Packs a sequence of files into one new zip archive named destfold, the platform separator,
 * zipfilename and ".zip". Each path from the iterator is opened in turn and copied in 2048-byte
 * chunks. The copy goes through a ZipOutputStream layered over a buffer and an Adler-32 checksum
 * stream, whose final value is printed once the archive is closed. The two methods differ only in
 * how each entry name is cut from the path. Both print the stack trace and return false on any
 * exception, and return true otherwise.
 */
package com.jalbenix.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
	 static final int BUFFER = 2048;
	   
	 public static boolean zip(String imgdirec,String zipfilename, String destfold,Iterator it ) {
		 
		try{
			// For example, destfold "out" and zipfilename "batch" give out/batch.zip where the
			// separator is "/", and the FileOutputStream overwrites any existing file there.
			File zipfile = new File(destfold+System.getProperty("file.separator")+zipfilename+".zip");
			zipfile.createNewFile();
		      BufferedInputStream origin = null;
		      FileOutputStream dest = new FileOutputStream(zipfile);
		      // The checksum wraps the file stream beneath the zip layers, so it covers the
		      // compressed archive bytes as written, not the input files.
		      CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
		      ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
		        checksum));
		      System.out.println("start2");
		
		      byte data[] = new byte[BUFFER];
		      
		      while (it.hasNext()) {
	    		    String filePath = it.next().toString();
	    		    System.out.println(filePath);
	    		    FileInputStream fi = new FileInputStream(filePath);
	    		    origin = new BufferedInputStream(fi, BUFFER);
	    		    // Keeps the text after the last backslash, so C:\img\a.tif becomes a.tif. With
	    		    // no backslash, lastIndexOf gives -1, so the whole path, forward slashes
	    		    // included, becomes the entry name.
	    		    ZipEntry entry = new ZipEntry(filePath.substring(filePath.lastIndexOf("\\")+1));
	    		    
	    		    out.putNextEntry(entry);
	    		    int count;
	    		    // read returns -1 only at end of file, and the last chunk may be shorter than
	    		    // BUFFER, so only count bytes are written.
	    		    while ((count = origin.read(data, 0, BUFFER)) != -1) {
	    		        out.write(data, 0, count);
	    		      }
	    		    origin.close();
		      }
		      
		      // Closing the zip stream writes the archive's directory and flushes through the
		      // buffer, so the checksum read next covers the whole archive.
		      out.close();
		      System.out.println("checksum: " + checksum.getChecksum().getValue());
			  
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		     return true;
	 }
	 
	 public static boolean zip_relativepath(String imgdirec,String zipfilename, String destfold,Iterator it ) {
		 
		try{
			File zipfile = new File(destfold+System.getProperty("file.separator")+zipfilename+".zip");
			zipfile.createNewFile();
		      BufferedInputStream origin = null;
		      FileOutputStream dest = new FileOutputStream(zipfile);
		      CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
		      ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
		        checksum));
		      System.out.println("start2");
		
		      byte data[] = new byte[BUFFER];
		      
		      while (it.hasNext()) {
	    		    String filePath = it.next().toString();
	    		    System.out.println(filePath);
	    		    // For example, img/scans/a.tif gives a.tif, while a path with no forward
	    		    // slash, such as one using backslashes, is kept whole.
	    		    String[] splitDir = filePath.split("\\/");	//splitting path using "/" delimiter
			        String inputPath = splitDir[splitDir.length-1]; //taking only the last part of the split path
	    		    
	    		    FileInputStream fi = new FileInputStream(filePath);
	    		    origin = new BufferedInputStream(fi, BUFFER);
	    		    ZipEntry entry = new ZipEntry(inputPath);
	    		    
	    		    out.putNextEntry(entry);
	    		    int count;
	    		    while ((count = origin.read(data, 0, BUFFER)) != -1) {
	    		        out.write(data, 0, count);
	    		      }
	    		    origin.close();
		      }
		      
		      out.close();
		      System.out.println("checksum: " + checksum.getChecksum().getValue());
			  
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		     return true;
	 }
	  
	}

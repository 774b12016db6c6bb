package com.jalbenix.common.util.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/*
 * Reads a caret separated upload file line by line.
 */
public class CRAFileReader {

	private File file;

	public CRAFileReader(String fileName) throws FileNotFoundException {
		file = new File(fileName);
		if (!file.isFile()) {
			throw new FileNotFoundException(fileName);
		}
	}

	/*
	 * Every line of the file without its line end; blank lines are kept.
	 */
	public ArrayList<String> getAllLinesInArrayList() throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		}
		return lines;
	}

	/*
	 * Splits the line on the regex, keeping every field (trailing ones too);
	 * an empty field is given back as "^".
	 */
	public static String[] getLineParsed(String line, String regex) {
		String[] fields = line.split(regex, -1);
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].length() == 0) {
				fields[i] = "^";
			}
		}
		return fields;
	}
}

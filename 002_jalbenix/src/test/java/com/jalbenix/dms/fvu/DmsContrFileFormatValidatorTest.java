/*
 * Runs the upload file validator over small caret separated files in a temporary folder, which
 * also serves as the image folder, and compares the reported error codes, in order, with expected
 * lists. Each test writes a header record and detail records through validate, then checks the
 * codes, the control sheet or an HTML row.
 */
package com.jalbenix.dms.fvu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalbenix.dms.vo.DmsContrErrorFileVO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DmsContrFileFormatValidatorTest {

	/**
	 * Valid detail records whose eighth field names an image that images() creates; SBRN carries a
	 * 17 digit value in its sixth field.
	 */
	static final String DDOR = "2^FD^DDOR^DDO0000001^20231215^^^ddo1.pdf^^^^^";
	static final String SBRN = "3^FD^SBRN^^20231220^12345678901234567^new subscriber^sub1.tif^101^104^104^^";

	@TempDir
	Path dir;

	@BeforeEach
	void images() throws Exception {
		Files.writeString(dir.resolve("ddo1.pdf"), "x");
		Files.writeString(dir.resolve("sub1.tif"), "y");
		// the header figures are static and outlive a file whose header is not read
		DmsContrFileFormatValidator.totnumberofrecordsfile = "-";
	}

	ArrayList<DmsContrErrorFileVO> errors;
	DmsContrFileFormatValidator validator;

	/**
	 * A new error list and validator on each call keep the errors and validator fields tied to the
	 * latest run.
	 */
	List<Integer> validate(int level, String... lines) throws Exception {
		Path file = dir.resolve("upload.txt");
		Files.write(file, List.of(lines));
		errors = new ArrayList<DmsContrErrorFileVO>();
		validator = new DmsContrFileFormatValidator();
		validator.readFile(file.toString(), errors, level, dir.toFile());
		return errors.stream().map(DmsContrErrorFileVO::getErrorCode).collect(Collectors.toList());
	}

	@Test
	void validFileGivesNoErrorAndTheControlSheet() throws Exception {
		assertEquals(List.of(), validate(0, "1^FH^01012024^2", DDOR, SBRN));
		// The sheet begins with the header date and record count; two of the ten figures after
		// them read 1, matching one DDOR and one SBRN record.
		assertEquals("01012024^2^1^0^0^0^0^1^0^0^0^0", validator.getControlSheetBuffer().toString());
		// At level 1 the header adds a decimal fifth field and a trailing empty field.
		assertEquals(List.of(), validate(1, "1^FH^01012024^2^1.14^", DDOR, SBRN));
	}

	@Test
	void fileWithMistakesGivesEachError() throws Exception {
		// The header count of 4 exceeds the three detail lines, which bring a non alphanumeric
		// entity number, month 13 and an image absent from the folder among other faults.
		assertEquals(List.of(932034, 932040, 932029, 932016, 932030, 932046, 932055, 932002, 932020, 932032, 935007),
				validate(0, "1^FH^01012024^4", "2^FD^DDOR^DDO-01^20231215^^^ddo1.pdf^101^^^^",
						"3^FD^SBRN^^20231320^^^sub1.tif^999^^^12345678901234567^",
						"7^FD^GRVN^^20231201^1234567^^missing.pdf^^^^^"));
	}

	@Test
	void errorRendersAsHtmlRow() throws Exception {
		validate(0, "1^FH^01012024^1", "2^FD^GRVN^^20231201^12345678^^<b>.pdf^^^^^");
		// The angle brackets of the file name are escaped, and the description comes from the
		// error code.
		assertEquals("<TR class=tabledetails><TD ALIGN=RIGHT WIDTH=70>2</TD><TD ALIGN=LEFT WIDTH=85>&lt;b&gt;.pdf</TD>"
				+ "<TD ALIGN=LEFT WIDTH=50>Scanned image not found in the image folder</TD>"
				+ "<TD ALIGN=LEFT WIDTH=85>Rejected</TD>\t</TR>", errors.get(0).toHtml());
	}

	@Test
	void missingFileGivesAnError() {
		errors = new ArrayList<DmsContrErrorFileVO>();
		// A missing upload file ends up as an entry in the list, not as an exception from
		// readFile.
		new DmsContrFileFormatValidator().readFile(dir.resolve("none.txt").toString(), errors, 0, dir.toFile());
		assertEquals("Upload file is missing or cannot be read", errors.get(0).getErrorDescription());
	}

	@Test
	void headerChecks() throws Exception {
		// Each line spoils one header field: record number, leading space, record type, date
		// characters, 31 February, a future year, a trailing space in the count, an extra field, a
		// non decimal at level 1, a blank line.
		assertEquals(List.of(931001), validate(0, "^FH^01012024^0"));
		assertEquals(List.of(931003), validate(0, " 1^FH^01012024^0"));
		assertEquals(List.of(931006), validate(0, "1^FX^01012024^0"));
		assertEquals(List.of(931023), validate(0, "1^FH^01 12024^0"));
		assertEquals(List.of(931025), validate(0, "1^FH^31022024^0"));
		assertEquals(List.of(931026), validate(0, "1^FH^01012999^0"));
		assertEquals(List.of(931031), validate(0, "1^FH^01012024^1 ", DDOR));
		assertEquals(List.of(931000), validate(0, "1^FH^01012024^0^"));
		assertEquals(List.of(931034), validate(1, "1^FH^01012024^0^1.1x^"));
		assertEquals(List.of(935004), validate(0, "1^FH^01012024^2", "", DDOR));
	}

	@Test
	void entityAndSubscriberNumberChecks() throws Exception {
		String head = "1^FH^01012024^1";
		// 1234564 passes the mod 7 check and 1234565 fails; the later lines each carry one bad
		// number or date.
		assertEquals(List.of(), validate(0, head, "2^FD^PAOR^1234564^20231215^^^ddo1.pdf^^^^^"));
		assertEquals(List.of(932056), validate(0, head, "2^FD^PAOR^1234565^20231215^^^ddo1.pdf^^^^^"));
		assertEquals(List.of(932037), validate(0, head, "2^FD^PRAO^123456^20231215^^^ddo1.pdf^^^^^"));
		assertEquals(List.of(), validate(0, head, "2^FD^SBRN^110000000018^20231215^^^sub1.tif^^^^^"));
		assertEquals(List.of(932009), validate(0, head, "2^FD^SBRN^110000000019^20231215^^^sub1.tif^^^^^"));
		assertEquals(List.of(932038), validate(0, head, "2^FD^BNKR^BNK01^20231215^^^ddo1.pdf^^^^^"));
		assertEquals(List.of(932017), validate(0, head, "2^FD^GRVN^^29991215^12345678^^ddo1.pdf^^^^^"));
		assertEquals(List.of(935014), validate(0, head, "2^FD^GRVN^^20240102^12345678^^ddo1.pdf^^^^^"));
	}

	@Test
	void detailFieldRules() throws Exception {
		String head = "1^FH^01012024^1";
		// An SRFS sixth field needs 8 digits here, and the last field gives 935018 for DDOR with
		// 12 and 935019 for DDOM with 0.
		assertEquals(List.of(960012), validate(0, head, "2^FD^SRFS^^20231215^123^^sub1.tif^^^^^"));
		assertEquals(List.of(), validate(0, head, "2^FD^SRFS^^20231215^12345678^^sub1.tif^^^^^"));
		assertEquals(List.of(932052), validate(0, head, "2^FD^SBMD^110000000018^20231215^12345678901234567^^sub1.tif^^^^^"));
		assertEquals(List.of(935018), validate(0, head, "2^FD^DDOR^DDO0000001^20231215^^^ddo1.pdf^^^^^12"));
		assertEquals(List.of(935019), validate(0, head, "2^FD^DDOM^DDO0000001^20231215^^^ddo1.pdf^^^^^0"));
		assertEquals(List.of(), validate(0, head, "2^FD^DDOM^DDO0000001^20231215^^^ddo1.pdf^^^^^9999999999"));
		assertEquals(List.of(932043, 932044, 932045),
				validate(0, head, "2^FD^SRT2^110000000018^20231215^^^sub1.tif^^^^12345678901234567^"));
	}

	@Test
	void imageRules() throws Exception {
		Files.writeString(dir.resolve("empty.pdf"), "");
		// A zero byte image and one image named by two records each give one code.
		assertEquals(List.of(932063), validate(0, "1^FH^01012024^1", "2^FD^GRVN^^20231201^12345678^^empty.pdf^^^^^"));
		assertEquals(List.of(932027), validate(0, "1^FH^01012024^2", "2^FD^GRVN^^20231201^12345678^^ddo1.pdf^^^^^",
				"3^FD^GRVN^^20231201^12345679^^ddo1.pdf^^^^^"));
	}

	@Test
	void referenceNumberDoesNotCarryIntoTheNextRecord() throws Exception {
		// The 12 ending the DDOM record must not affect the following SBRN record.
		assertEquals(List.of(), validate(0, "1^FH^01012024^2", "2^FD^DDOM^DDO0000001^20231215^^^ddo1.pdf^^^^^12",
				SBRN));
	}
}

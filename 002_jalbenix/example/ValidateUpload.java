import com.jalbenix.dms.fvu.DmsContrFileFormatValidator;
import com.jalbenix.dms.vo.DmsContrErrorFileVO;

import java.io.File;
import java.util.ArrayList;

/*
 * Validates an upload file at level 0 and prints its errors as HTML rows, then the control sheet.
 * Run: java -cp 002_jalbenix/target/classes 002_jalbenix/example/ValidateUpload.java upload.txt imagedir
 */
public class ValidateUpload {

	public static void main(String[] args) {
		ArrayList<DmsContrErrorFileVO> errors = new ArrayList<DmsContrErrorFileVO>();
		DmsContrFileFormatValidator validator = new DmsContrFileFormatValidator();
		validator.readFile(args[0], errors, 0, new File(args[1]));
		System.out.println("<TABLE>");
		for (DmsContrErrorFileVO error : errors) {
			System.out.println(error.toHtml());
		}
		System.out.println("</TABLE>");
		System.out.println(errors.size() + " error(s); control sheet: " + validator.getControlSheetBuffer());
	}
}

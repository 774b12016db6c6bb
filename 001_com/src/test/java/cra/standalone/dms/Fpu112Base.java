package cra.standalone.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static org.junit.jupiter.api.Assertions.assertNull;

import cra.standalone.dms.panel.SubPanel;
import cra.standalone.dms.util.FPUConstants;

import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts 1.12 once per test class (each class runs in its own JVM); each test gets 5 blank rows. */
abstract class Fpu112Base {

	static final String[] TYPES = FPUConstants.strTypeOfDoc;
	static final String SBRN = TYPES[1], SBMD = TYPES[3], DDOM = TYPES[5], PAOR = TYPES[6], GRVN = TYPES[22], SRT2 = TYPES[24];
	// 12-digit PRANs and a 7-digit number that pass NCRMod11Algorithm and Mod7Algorithm
	static final String PRAN = "110000000018", PRAN2 = "123456789016", REG7 = "1234564";
	static final String ACK = "12345678901234567", RCPT = "76543210987654321";

	static FPU fpu;
	static JTable t;

	@BeforeAll
	static void startProgram() {
		FPU.main(new String[0]);
		idle();
		fpu = FPU.fpu;
		t = SubPanel.jTableSubDetails;
	}

	@BeforeEach
	void blankRows() {
		onEdt(() -> {
			if (t.isEditing()) // left open by a refused commit
				t.getCellEditor().cancelCellEditing();
			fpu.panelSubDet.model.setRowCount(0);
			fpu.panelSubDet.addBlankRows(5);
			fpu.setErrorAt(-1, -1);
		});
	}

	@AfterEach
	void noDialogLeft() {
		assertNull(dialogMessage());
	}

	static Object cell(int r, int c) {
		return onEdt(() -> t.getValueAt(r, c));
	}

	static List<?> row(int r) {
		return onEdt(() -> new Vector<Object>((Vector<?>) fpu.panelSubDet.model.getDataVector().get(r)));
	}

	/** Types v[i] into column i+1 of row r through the editors, skipping nulls. */
	static void typeRow(int r, String... v) {
		for (int i = 0; i < v.length; i++)
			if (v[i] != null)
				type(t, r, i + 1, v[i]);
	}

	static void select(int r, int c) {
		onEdt(() -> t.changeSelection(r, c, false, false));
	}
}

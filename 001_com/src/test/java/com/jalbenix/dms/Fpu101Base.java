package com.jalbenix.dms;

import static com.jalbenix.dms.GuiTestHelper.*;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jalbenix.dms.panel.SubPanel;
import com.ralrizo.FPU;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts 1.01 once per test class (each class runs in its own JVM); each test gets 5 blank rows. */
abstract class Fpu101Base {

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

	static Vector<?> row(int r) {
		return onEdt(() -> (Vector<?>) fpu.panelSubDet.model.getDataVector().get(r));
	}

	/** Types v[i] into column i+1 of row r through the editors, skipping nulls. */
	static void typeRow(int r, String... v) {
		for (int i = 0; i < v.length; i++)
			if (v[i] != null)
				type(t, r, i + 1, v[i]);
	}

	/** A mouse click on the cell (right = the popup menu's button). */
	static void clickCell(int r, int c, boolean right) {
		Rectangle x = onEdt(() -> t.getCellRect(r, c, true));
		clickAt(t, x.x + 2, x.y + 2, right);
	}
}

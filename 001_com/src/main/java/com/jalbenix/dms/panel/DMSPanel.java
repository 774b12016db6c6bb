package com.jalbenix.dms.panel;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The AO details panel. FPU declares a field of this type but never builds it.
 */
public class DMSPanel extends JPanel{

	public JComboBox<String> jComboBox_TypOfFile;
	public JTextField jText_FileSeq, jText_PrevRRRNo, jText_FileYear, jText_AIN, jText_PAOName, jText_AuthContPersonDesgn;
	public JTextField jText_DDOCnt, jText_CntofSubscribers, jText_TotAmt1, jText_TotAmt2;
	public String[] paoData, paoModData;
}

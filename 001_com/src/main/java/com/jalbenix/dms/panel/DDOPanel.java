/*
 * Shows DDO contribution totals for the subscriber rows. A combo box lists "--All--" plus each DDO
 * id, and three read-only fields show the govt amount, the self amount and the subscriber count.
 * Choosing an item makes FPU.fpu.panelSubDet recompute its DDO map from the filled rows. The list
 * is then rebuilt from that map's keys and the previous choice restored. The fields are filled
 * from panelSubDet's totals or from that DDO's map entry. initializeComponent must run first,
 * since it creates the fields and combo box the handler uses.
 */
package com.jalbenix.dms.panel;

import com.jalbenix.dms.util.FpuHelper;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DDOPanel extends JPanel
{
	/**
	 * Set only by the FPU constructor; the handler reads the static FPU.fpu instead.
	 */
	FPU fpu=null;
	
	private JLabel jLabel_DDODet = new JLabel("DDO Contribution Details");

	private JLabel jLabel_DDOCount = new JLabel("Select DDO Id");

	private JLabel jLabel_SubInDDO = new JLabel("Subscriber Records in DDO");

	private JLabel jLabel_DDOAmt1 = new JLabel("DDO Tier1 Amount (Govt)");

	private JLabel jLabel_DDOAmt2 = new JLabel("DDO Tier1 Amount (Self)");

	public JTextField jText_SubInDDO;

	public JTextField jText_DDOAmt1;

	public JTextField jText_DDOAmt2;

	public JComboBox jComboBox_DDOList;

	Font font;

	Font labelFont;

	Font textFont;

	Font comboFont;

	public DDOPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public DDOPanel(LayoutManager layout) {
		super(layout);
	}

	public DDOPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public DDOPanel(FPU fpu) {
		this.fpu=fpu;
		
		setVisible(true);
	}

	public void initializeComponent() {

		font = new Font("ARIAL", Font.BOLD, 12);
		labelFont = new Font("ARIAL", Font.PLAIN, 12);
		textFont = new Font("ARIAL", Font.PLAIN, 12);
		comboFont = new Font("ARIAL", Font.PLAIN, 12);
		jText_SubInDDO = new JTextField();
		jText_DDOAmt1 = new JTextField();
		jText_DDOAmt2 = new JTextField();
		// Starts with only "--All--". DDO ids appear only after a selection event rebuilds the
		// list.
		jComboBox_DDOList= new JComboBox(new String[] {"--All--"});
		
		jText_SubInDDO.setEditable(false);
		jText_DDOAmt1.setEditable(false);
		jText_DDOAmt2.setEditable(false);

		// The null layout lets the bounds given in addComponent place each component absolutely.
		setLayout(null);

		addComponent(jLabel_DDOCount, 50, 20, 220, 20);
		addComponent(jLabel_SubInDDO, 500, 20, 220, 20);
		addComponent(jLabel_DDOAmt1, 50, 50, 220, 20);
		addComponent(jLabel_DDOAmt2, 500, 50, 220, 20);
		addComponent(jComboBox_DDOList, 300, 20, 150, 20);
		addComponent(jText_SubInDDO, 680, 20, 150, 20);
		addComponent(jText_DDOAmt1, 300, 50, 150, 20);
		addComponent(jText_DDOAmt2, 680, 50, 150, 20);
		
		jLabel_DDODet.setFont(font);
		
		jComboBox_DDOList.addActionListener( new ActionListener( ) {
			public void actionPerformed(final ActionEvent e) {
				System.out.println("jComboBox_DDOList action performed...");
				DDOPanel.this.jComboBox_DDOCount_actionPerformed(e);
			}
		});
		
	}

	// to add component to DDO panel
	private void addComponent(final Component c, final int x, final int y, final int width,
			final int height) {
		c.setBounds(x, y, width, height);
		add(c);
	}

	public void jComboBox_DDOCount_actionPerformed(final ActionEvent e) {
		System.out.println("Inside jComboBox_DDOCount_actionPerformed...");
		int filledNo=0;
		// Nothing changes when there are no filled rows or the filled count is 0, and the fields
		// keep their previous values.
		int[] filledRws= FpuHelper.getFilledRows(FPU.fpu.panelSubDet.model);
		if(filledRws!=null)
		{
			filledNo=FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
			System.out.println("filled no: is "+filledNo);
			if(filledNo!=0)
			{
				// Recomputes MapDDOAmt and the totals read below, so it must run before the list
				// is rebuilt from the map's keys.
				FPU.fpu.panelSubDet.findDDOs(filledRws);
				// Repopulate the DDO list, keeping the current selection.
				Object objDDO;
				// Saved before removeAllItems clears the selection.
				objDDO = jComboBox_DDOList.getSelectedItem();
				jComboBox_DDOList.removeAllItems();
				
				
				jComboBox_DDOList.addItem("--All--");				
				final Set keySet = FPU.fpu.panelSubDet.MapDDOAmt.keySet();
				final Iterator iter = keySet.iterator();
				
				while (iter.hasNext()) {
					jComboBox_DDOList.addItem(iter.next());
				}
				
				if(objDDO!=null)
				{
					// A DDO no longer in the rows is not in the list, so the selection stays at
					// "--All--"; the fields follow what the list shows.
					jComboBox_DDOList.setSelectedItem(objDDO);
					objDDO = jComboBox_DDOList.getSelectedItem();
				}
				else
				{
					jComboBox_DDOList.setSelectedItem("--All--");
					objDDO = jComboBox_DDOList.getSelectedItem();
				}
				
				// For "--All--" the fields show panelSubDet's overall totals and subscriber count.
				if (objDDO.toString().equals("--All--")) {
					
					jText_DDOAmt1.setText(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
					jText_DDOAmt2.setText(FPU.fpu.panelSubDet.TotCtlAmt2.toString());
					jText_SubInDDO.setText(String.valueOf(FPU.fpu.panelSubDet.susc_number));
				}
				else
				{
					// stored as "govtAmount^selfAmount^subscriberCount"
					final String value = (String) FPU.fpu.panelSubDet.MapDDOAmt.get(objDDO);
					final StringTokenizer valTok = new StringTokenizer(value, "^");
					
					// An entry of "1200^800^4" fills govt 1200, self 800 and 4 subscribers. Any
					// other token count clears all three fields.
					if(valTok.countTokens()==3)
					{
						jText_DDOAmt1.setText(valTok.nextToken());
						jText_DDOAmt2.setText(valTok.nextToken());
						jText_SubInDDO.setText(valTok.nextToken());
					}
					else
					{
						
						jText_SubInDDO.setText("");
						jText_DDOAmt1.setText("");
						jText_DDOAmt2.setText("");
					}
				}
				
				
			}
		}
		
		
	}
}

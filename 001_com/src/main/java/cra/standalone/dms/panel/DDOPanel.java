/*
 * Shows DDO contribution figures: a combo box to pick a DDO id and read-only fields for the Govt
 * amount, the Self amount and the subscriber count. Choosing an entry rebuilds the combo from
 * panelSubDet.MapDDOAmt after findDDOs has run over the filled rows. It then fills the fields from
 * the overall totals for "--All--" or from that DDO's map entry. The fields and combo are created
 * in initializeComponent, so it must run before the panel is used.
 */
package cra.standalone.dms.panel;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.FpuHelper;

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

	FPU fpu=null; 
	
	private JLabel jLabel_DDODet = new JLabel("DDO Contribution Details");
	private JLabel jLabel_DDOCount = new JLabel("Select DDO Id");
	private JLabel jLabel_SubInDDO = new JLabel("Subscriber Records in DDO");
	private JLabel jLabel_DDOAmt1 = new JLabel("DDO Tier1 Amount (Govt)");
	private JLabel jLabel_DDOAmt2 = new JLabel("DDO Tier1 Amount (Self)");
	
	
	public JTextField jText_SubInDDO;
	public JTextField jText_DDOAmt1;
	public  JTextField jText_DDOAmt2;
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
	/**
	 * Keeps the given FPU, but the combo handler reads the static FPU.fpu instead.
	 */
	public DDOPanel(FPU fpu) {
		this.fpu=fpu;
		setVisible(true);
		
	}
	
	/**
	 * Sets a null layout so the fixed bounds apply: labels sit at x=50 and x=500, controls at
	 * x=300 and x=680, on rows y=20 and y=50.
	 */
	public void initializeComponent()
	{
    	font = new Font("ARIAL", Font.BOLD, 12);
        labelFont = new Font("ARIAL", Font.PLAIN, 12);
        textFont = new Font("ARIAL", Font.PLAIN, 12);
        comboFont = new Font("ARIAL", Font.PLAIN, 12);
    	
        jText_SubInDDO = new JTextField();
        jText_DDOAmt1 = new JTextField();
        jText_DDOAmt2 = new JTextField();
        jComboBox_DDOList = new JComboBox(new String[] { "--All--"});
    	
    	// Only code sets the three fields; the user cannot type into them.
    	jText_SubInDDO.setEditable(false);
   
	jText_DDOAmt1.setEditable(false);
	
	jText_DDOAmt2.setEditable(false);

	this.setLayout(null);
	
    addComponent(jLabel_DDOCount, 50, 20, 220,20);		
	addComponent(jLabel_SubInDDO, 500, 20, 220,20);
	addComponent(jLabel_DDOAmt1, 50, 50, 220,20);
	addComponent(jLabel_DDOAmt2, 500, 50, 220,20);
	
	addComponent(jComboBox_DDOList, 300, 20, 150,20);
	addComponent(jText_SubInDDO, 680, 20, 150,20);
	
	addComponent(jText_DDOAmt1,300, 50, 150,20);
	addComponent(jText_DDOAmt2,680, 50, 150,20);
	jLabel_DDODet.setFont(font);   
    
    jComboBox_DDOList.addActionListener(new ActionListener(){
	 	public void actionPerformed(ActionEvent e){
	 		System.out.println("jComboBox_DDOList action performed...");
	 		jComboBox_DDOCount_actionPerformed(e);
	 	}
	 	});
	}
	private void addComponent(Component c, int x, int y, int width, int height)
	{
		c.setBounds(x, y, width, height);
		add(c);
	}
    
    public void jComboBox_DDOCount_actionPerformed(ActionEvent e)
	{
    	System.out.println("Inside jComboBox_DDOCount_actionPerformed...");
    	    
    	    // When getFilledRows returns null, or no rows are counted as filled, the combo and
    	    // fields keep their current contents.
    	    int[] filledRws = FpuHelper.getFilledRows(FPU.fpu.panelSubDet.model);
    		if(filledRws != null)
    		{
    			int filledNo = FPU.fpu.panelSubDet.actualRowsFilled(filledRws);
    		System.out.println("filled no: is "+filledNo);
    		if(filledNo != 0)
    		{
				
				// Called before MapDDOAmt, TotCtlAmt1, TotCtlAmt2 and susc_number are read below.
				FPU.fpu.panelSubDet.findDDOs(filledRws);
				// Saves the current choice before the list is cleared so it can be selected again
				// afterwards.
				Object objDDO = jComboBox_DDOList.getSelectedItem();
				jComboBox_DDOList.removeAllItems();
				jComboBox_DDOList.addItem("--All--");
				// The DDO ids appear in the key iteration order of MapDDOAmt, after "--All--".
				Set keySet = FPU.fpu.panelSubDet.MapDDOAmt.keySet();
				Iterator iter = keySet.iterator();
				while(iter.hasNext())
				{
					jComboBox_DDOList.addItem(iter.next());
				}
				// Restores the earlier choice. A non-editable combo ignores a value that is not in
				// the list, so the selection stays at "--All--" and the fields follow it.
				if(objDDO != null)
				{
					jComboBox_DDOList.setSelectedItem(objDDO);
					objDDO = jComboBox_DDOList.getSelectedItem();
				}
				else 
					{
						jComboBox_DDOList.setSelectedItem("--All--");
						objDDO = jComboBox_DDOList.getSelectedItem();
					}
				if(objDDO.toString().equals("--All--"))
				{
					jText_DDOAmt1.setText(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
					jText_DDOAmt2.setText(FPU.fpu.panelSubDet.TotCtlAmt2.toString());
					jText_SubInDDO.setText(String.valueOf(FPU.fpu.panelSubDet.susc_number));
				}
				else//Particular Ddo is selected
				{
					// value holds "amount1^amount2^subscriberCount"
					String value = (String)FPU.fpu.panelSubDet.MapDDOAmt.get(objDDO);
					StringTokenizer valTok = new StringTokenizer(value, "^");
					// "1200^300^4" gives Govt 1200, Self 300 and count 4; a value with any other
					// number of tokens clears all three fields.
					if(valTok.countTokens() == 3)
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

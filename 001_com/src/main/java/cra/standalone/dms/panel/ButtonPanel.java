/*
 * Provides the three buttons that act on the subscriber table held by FPU.fpu.panelSubDet: adding
 * blank rows, deleting one row by its 1-based number, and writing the filled rows to a text file.
 * Each handler asks for input through JOptionPane dialogs parented to FPU.JdialogFrame and reports
 * results through FPU.getMessage. The buttons exist only after initializeComponent has run, so
 * enableButtons must not be called before it. Create File reads static FPU state (selFile,
 * isOpened, fileName, path) and afterwards updates fileCreated and either selectedFile or
 * createdFile.
 */
package cra.standalone.dms.panel;

import cra.standalone.dms.FPU;
import com.jalbenix.dms.util.CheckFileName;
import cra.standalone.dms.util.FPUConstants;
import com.jalbenix.dms.util.FpuHelper;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel
{

	private JButton jButton_crtFile;
	protected JButton jButton_addRow;
	private JButton  jButton_delRow;
	/**
	 * Replaced by a new empty set on every Create File click; nothing in this class adds to it.
	 */
	public HashSet hashTanMthYr;
	public ButtonPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public ButtonPanel(LayoutManager layout) {
		super(layout);
	}

	public ButtonPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public ButtonPanel() {
		super();
	}

	/**
	 * Creates the buttons, places them with fixed bounds and wires each to its handler; the bounds
	 * take effect only when the panel's layout manager is null.
	 */
	public void initializeComponent(FPU fpu) {

		jButton_crtFile = new JButton("   Create File    ");
		jButton_addRow = new JButton("  Add Rows  ");
		jButton_delRow = new JButton("Delete a Row");

		addComponent(jButton_crtFile, 90, 500, 150, 45);
		addComponent(jButton_addRow, 120, 500, 150, 45);
		addComponent(jButton_delRow, 150, 500, 150, 45);
		jButton_addRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_addRow_actionPerformed(e);
			}
		});
		jButton_delRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_delRow_actionPerformed(e);
			}
		});
		jButton_crtFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createFileActionPerformed(e);
			}
		});

	}

	private void addComponent(Component c, int x, int y, int width, int height) {
		c.setBounds(x, y, width, height);
		add(c);
	}

	/**
	 * Accepts only a whole number from 1 to FPUConstants.MAX_ROWADD_BLOCK, after trimming, so " 5
	 * " adds five blank rows. Cancelling the dialog returns null and ends the handler without a
	 * message.
	 */
	private void jButton_addRow_actionPerformed(ActionEvent e) {

		String message = "Enter number of Rows : ";
		String text = JOptionPane.showInputDialog(FPU.JdialogFrame, message);

		if (text == null)
			return;
		try {
			int rowCount = Integer.parseInt(text.trim());

			if (rowCount < 0)
				FPU.getMessage("Number of Rows cannot be Negative.");
			else if (rowCount == 0)
				FPU.getMessage("Please enter a value greater than 0");
			else if (rowCount > FPUConstants.MAX_ROWADD_BLOCK)
				FPU.getMessage("Please enter maximum of " + FPUConstants.MAX_ROWADD_BLOCK + " at a time.");
			else
				FPU.fpu.panelSubDet.addBlankRows(rowCount);

		}
		catch (NumberFormatException ex) {
			FPU.getMessage("Invalid Number of Rows");

		}
		catch (java.lang.OutOfMemoryError ex) {
			// An OutOfMemoryError raised while adding rows gets the same message as bad input.
			FPU.getMessage("Invalid Number of Rows");
		}
		catch (Exception ex) {
			FPU.getMessage("Row Number entered should be Numeric");

		}

	}

	 /**
	  * Deletes a single row chosen by its 1-based number after a Yes confirmation, then renumbers
	  * the serial column so it stays 1..n.
	  */
	 private void jButton_delRow_actionPerformed(ActionEvent e) {

		try
		{

			// if currently editing
			if (FPU.fpu.panelSubDet.jTableSubDetails.isEditing() && FPU.fpu.panelSubDet.jTableSubDetails.getEditingRow() >= 0)
			{
				// JTable.editCellAt stops the active editor before it starts a new one, so a
				// pending cell edit is committed before the row count is read.
				FPU.fpu.panelSubDet.jTableSubDetails.editCellAt(0, 0);
			} // end if

			int getRowCnt = FPU.fpu.panelSubDet.model.getRowCount();
			if (getRowCnt != 0)
			{
				String message = "Enter the Row Number : ";
				String text = JOptionPane.showInputDialog(FPU.JdialogFrame, message);

				// Cancelling returns null; trim then throws a NullPointerException, which the
				// generic catch below swallows silently.
				int rowNo = Integer.parseInt(text.trim());
				if (rowNo > getRowCnt)
				{
					message = "Row Number entered is greater than Total Number of Rows";
					JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
				}
				else
				{
					if (rowNo < 0)
					{
						message = " Row Number cannot be negative";
						JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
					}
					if (rowNo == 0)
					{
						message = "Please enter a value greater than 0";
						JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
					}
				}
				// Only a number from 1 to the row count reaches the confirmation; values out of
				// range have already produced a message above.
				if ((rowNo > 0) && (rowNo <= getRowCnt))
				{

					String message1 = "Are you sure you want to delete Row : " + text + " ?";
					int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, message1);
					// OK_OPTION and YES_OPTION share the value 0, so answering Yes confirms the
					// deletion.
					if (answer == JOptionPane.OK_OPTION)// 0
					{
						// The model is 0-based, so with four rows an entry of 2 removes index 1
						// and leaves three rows.
						FPU.fpu.panelSubDet.model.removeRow(rowNo - 1);
						getRowCnt--;
						FPU.fpu.setErrorAt(-1,-1);
					}
				}
			}
			else
			{
				String message = "There are no rows to delete";
				JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
				FPU.TabFPU.setSelectedIndex(1);
			}

			// renumber the serial number column
			for (int i = 0; i < getRowCnt; i++)
			{
				FPU.fpu.panelSubDet.model.setValueAt(String.valueOf(i + 1), i, 0);
			}

		}
		catch (NumberFormatException ex)
		{
			FPU.getMessage("Invalid Number of Rows");
		}
		catch (Exception ex)
		{
			return;
		}

	}

	/**
	 * Checks the chosen file name, asks before replacing an existing .txt file, then writes the
	 * filled table rows through FPU.fpu.writeFile and reports success or failure.
	 */
	private void createFileActionPerformed(ActionEvent e)
	{
		System.out.println("createFileActionPerformed(ActionEvent e)");

		hashTanMthYr = new HashSet();
		try
		{
			boolean valid = true;

			if (FPU.fpu.panelSubDet.jTableSubDetails.isEditing() && FPU.fpu.panelSubDet.jTableSubDetails.getEditingRow() >= 0)

				FPU.fpu.panelSubDet.jTableSubDetails.editCellAt(0, 0);
			
			// Indexes of the filled model rows; these are passed unchanged to every writeFile call
			// below.
			int[] filledrowNo = FpuHelper.getFilledRows(FPU.fpu.panelSubDet.model);
			System.out.println("No of rows is"+filledrowNo.length);
			for(int i=0;i<filledrowNo.length;i++)
			{
				System.out.println("filledrowNo"+filledrowNo[i]);
			}
			
			if (valid)
			{
				// A null result ends the handler without any message.
				FPU.selFile = FPU.fpu.getTXTFileToCreate();

				if (FPU.selFile != null)
				{

					// The name checks run in order and the first one that fails stops the handler:
					// "report.fpu" fails the extension check, "report.csv" fails because it
					// contains a dot but does not end in .txt, and a name without .txt longer than
					// FILE_LEN_TXT fails the length check.
					if (!(new CheckFileName().checkname(FPU.selFile.getName())))
					{
						FPU.getMessage("Please specify a valid file name");
						return;
					}

					if(FPU.selFile.getName().toLowerCase().endsWith(".fpu") )
					{
						FPU.getMessage("Invalid file extension.");
						return;
					}
					if(!(FPU.selFile.getName().toLowerCase().endsWith(".txt")) && FPU.selFile.getName().contains(".") )
					{
						FPU.getMessage("Invalid File Name");
						return;
					}
					if(!(FPU.selFile.getName().toLowerCase().endsWith(".txt")) && (FPU.selFile.getName().length() > FPUConstants.FILE_LEN_TXT))
					{
						FPU.getMessage("Invalid length of filename. \nFilename cannot be more than " + FPUConstants.FILE_LEN_TXT +" characters");
						return;
					}

					// Removes FILE_EXTN_LEN_TXT from the full name length, so a name ending in
					// .txt is measured without its extension.
					if((FPU.selFile.getName().toLowerCase().length() - FPUConstants.FILE_EXTN_LEN_TXT) > FPUConstants.FILE_LEN_TXT)
					{
						FPU.getMessage("Invalid length of filename. \nFilename cannot be more than " + FPUConstants.FILE_LEN_TXT +" characters");
						return;
					}
					
					if(!FPU.checkFileName(FPU.selFile.getName()))
					{
						FPU.getMessage("Invalid File Name." +"\n  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space, not allowed in File Name.");
						FPU.getMessage("File creation failed");
						return;
					}

				

					// The target folder must already exist; if it does not, both failure messages
					// are shown and nothing is written.
					if (FPU.selFile.getParentFile().exists())
					{
						System.out.println("FPU.selFile.getParentFile().exists()");
						if(FPU.isOpened == false)//Not opened file
						{
							System.out.println("FPU.isOpened == false");
							System.out.println("FPU.selFile.getAbsoluteFile()"+FPU.selFile.getAbsoluteFile());
							// Appends ".txt" for the existence check unless the name already ends
							// with it, so choosing "report" checks for "report.txt".
							if(new File(FPU.selFile.getAbsolutePath() + (FPU.selFile.getName().toLowerCase().endsWith(".txt") ? "" : ".txt")).exists())
								{
								System.out.println("FPU.selFile.getAbsoluteFile().exists()");
								String msg = FPU.selFile.getName() + " already exists. Do you want to replace the existing file?";
								int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, msg);

								if(answer == JOptionPane.OK_OPTION)
								{
									// When getFileName returns the same String object as
									// FPU.fileName, the target is built from FPU.path and
									// FPU.fileName; otherwise ".txt" is appended to the selected
									// absolute path.
									if(FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName)
									{
										// writeFile returns whether the write succeeded, and that
										// result alone chooses the message shown.
										boolean validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName + ".txt" ,"C",filledrowNo);

										if(validate)
										{
											FPU.getMessage("File created successfully at :" + FPU.path + "\\" + FPU.fileName +".txt \n"); 

										}
										else
										{
											FPU.getMessage("File creation Failed");

										}
									}

									else
									{
										boolean validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath() +".txt","C",filledrowNo);
										if(validate)
										{
											FPU.getMessage("File created successfully at :" + FPU.selFile.getAbsolutePath() +".txt \n ");

										}
										else
										{
											FPU.getMessage("File creation Failed");

										}
									}
								}
							}
							else
								{
								if(FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName)
								{
									System.out.println("In FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName");
									boolean validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName + ".txt" ,"C",filledrowNo);
									System.out.println("validate in If"+validate);
									if(validate)
									{
										FPU.getMessage("File created successfully at :" + FPU.path + "\\" + FPU.fileName +".txt \n ");

									}
									else
									{
										FPU.getMessage("File creation Failed");

									}
								}

								else
								{
									System.out.println("In else");
									boolean validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath() +".txt","C",filledrowNo);
									System.out.println("In else validateis"+validate);
									if(validate)
									{
										FPU.getMessage("File created successfully at :" + FPU.selFile.getAbsolutePath() +".txt  \n");

									}
									else
									{
										FPU.getMessage("File creation Failed");

									}
								}
							}
							FPU.fileCreated = true;
							// For a file that was not opened, the chosen file is stored as
							// selectedFile once a save or save-as has happened, and as createdFile
							// otherwise.
							if(FPU.fileSaved || FPU.fileSaveAs )
							{
								FPU.selectedFile = FPU.selFile;
							}
							else
							{
								FPU.createdFile = FPU.selFile;
							}
						}
						else if(FPU.isOpened == true)//opened file
						{
							System.out.println("FPU.isOpened == true");
							System.out.println("FPU.selFile.getAbsoluteFile()"+FPU.selFile.getAbsoluteFile());
							if(new File(FPU.selFile.getAbsolutePath() + (FPU.selFile.getName().toLowerCase().endsWith(".txt") ? "" : ".txt")).exists())
							{
								System.out.println("FPU.selFile.getAbsoluteFile().exists()");
								String msg = FPU.selFile.getName() + " already exists. Do you want to replace the existing file?";
								int answer = JOptionPane.showConfirmDialog(FPU.JdialogFrame, msg);

								if(answer == JOptionPane.OK_OPTION)
								{
									if(FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName)
									{
										boolean validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName + ".txt" ,"C",filledrowNo);

										if(validate)
										{
											FPU.getMessage("File created successfully at :" + FPU.path + "\\" + FPU.fileName +".txt \n"); 

										}
										else
										{
											FPU.getMessage("File creation Failed");

										}
									}

									else
									{
										boolean validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath() +".txt","C",filledrowNo);
										if(validate)
										{
											FPU.getMessage("File created successfully at :" + FPU.selFile.getAbsolutePath() +".txt \n ");

										}
										else
										{
											FPU.getMessage("File creation Failed");

										}
									}
								}
							}
							else
							{
								if(FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName)
								{
									boolean validate = FPU.fpu.writeFile(FPU.path + "/" + FPU.fileName + ".txt" ,"C",filledrowNo);
									if(validate)
									{
										FPU.getMessage("File created successfully at :" + FPU.path + "\\" + FPU.fileName +".txt \n ");

									}
									else
									{
										FPU.getMessage("File creation Failed");

									}
								}

								else
								{

									boolean validate = FPU.fpu.writeFile(FPU.selFile.getAbsolutePath() +".txt","C",filledrowNo);
									if(validate)
									{
										FPU.getMessage("File created successfully at :" + FPU.selFile.getAbsolutePath() +".txt \n ");

									}
									else
									{
										FPU.getMessage("File creation Failed");

									}
								}
							}
							FPU.fileCreated = true;
						}

					}
					else
					{
						FPU.getMessage(FPU.selFile.getAbsolutePath()+" File not found");
						FPU.getMessage("File creation failed");
					}
				}
			}
			else
			{
				FPU.getMessage("File creation failed");
			}


		}catch(Exception ex)
		{
			// Any exception, including one thrown from writeFile, prints its stack trace and shows
			// a single failure message.
			ex.printStackTrace();
			FPU.getMessage("File creation failed");
		}

	}

	/**
	 * Tab 0 enables Add and Delete; any other index disables both. Create File is never changed
	 * here.
	 */
	public void enableButtons(int selTAB)
	{
		if (selTAB == 0)
		{
			jButton_addRow.setEnabled(true);
			jButton_delRow.setEnabled(true);

		} else
		{
			jButton_addRow.setEnabled(false);
			jButton_delRow.setEnabled(false);
		}
	}

	public void CreateFileButtonClicked() {

	}
}

/*
 * Builds the row of action buttons for the subscriber table and handles their clicks. Add Rows and
 * Delete a Row read a count or a 1-based row number from an input dialog, check it, and change the
 * table model held by FPU.fpu.panelSubDet. Deleting then renumbers the serial column. Create File
 * checks the chosen file name and asks before replacing an existing .txt file. It then passes the
 * filled row indexes to FPU.fpu.writeFile and updates FPU's static file flags. initializeComponent
 * must run before enableButtons, since the buttons are created there.
 */
package com.jalbenix.dms.panel;

import com.jalbenix.dms.util.CheckFileName;
import com.jalbenix.dms.util.FPUConstants;
import com.jalbenix.dms.util.FpuHelper;
import com.ralrizo.FPU;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel {
	private JButton jButton_crtFile;

	protected JButton jButton_addRow;

	private JButton jButton_delRow;

	/**
	 * Replaced with a new empty set at the start of every Create File press; nothing in this panel
	 * adds to it.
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
	}

	/**
	 * Each call creates three new buttons, adds them to the panel and points the fields at them,
	 * then wires each button to its handler.
	 */
	public void initializeComponent(FPU fpu) {

		jButton_crtFile = new JButton("   Create File    ");
		jButton_addRow = new JButton("  Add Rows  ");
		jButton_delRow = new JButton("Delete a Row");

		addComponent(jButton_crtFile, 90, 500, 150, 45);
		addComponent(jButton_addRow, 120, 500, 150, 45);
		addComponent(jButton_delRow, 150, 500, 150, 45);

		jButton_addRow.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {

				jButton_addRow_actionPerformed(e);

			}
		});

		jButton_delRow.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {

				jButton_delRow_actionPerformed(e);

			}
		});

		/**
		 * Action performed for create File Button
		 */
		jButton_crtFile.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				createFileActionPerformed(e);

			}
		});
	}

	// to add component to this panel
	private void addComponent(final Component c, final int x, final int y,
			final int width, final int height) {
		// Bounds are honored only when the panel's layout manager is null; under a layout manager
		// the manager decides position and size.
		c.setBounds(x, y, width, height);

		add(c);
	}

	/**
	 * Method called on pressing add row button
	 * 
	 * @param e -
	 *            object of ActionEvent
	 */
	private void jButton_addRow_actionPerformed(final ActionEvent e) {

		final String message = "Enter number of Rows : ";
		final String text = JOptionPane.showInputDialog(FPU.JdialogFrame,
				message);
		// A null result means the dialog was cancelled, so nothing happens.
		if (text == null)
			return;
		try {
			// Surrounding spaces are trimmed, so " 3 " adds 3 rows. Only values from 1 to
			// MAX_ROWADD_BLOCK inclusive reach addBlankRows.
			final int rowCount = Integer.parseInt(text.trim());
			if (rowCount < 0) {
				FPU.getMessage("Number of Rows cannot be Negative.");
			} else if (rowCount == 0) {
				FPU.getMessage("Please enter a value greater than 0");
			} else if (rowCount > FPUConstants.MAX_ROWADD_BLOCK) {
				FPU.getMessage("Please enter maximum of "
						+ FPUConstants.MAX_ROWADD_BLOCK + " at a time.");
			} else {
				FPU.fpu.panelSubDet.addBlankRows(rowCount);
			}

		} catch (final NumberFormatException e2) {
			// Non-numeric text and numbers beyond int range both arrive here as
			// NumberFormatException.
			FPU.getMessage("Invalid Number of Rows");
		} catch (final OutOfMemoryError e2) {
			FPU.getMessage("Invalid Number of Rows");
		} catch (final Exception e2) {
			FPU.getMessage("Row Number entered should be Numeric");
		}
	}

	/**
	 * Method called on pressing delete row button
	 * 
	 * @param e
	 *            object of ActionEvent
	 */
	private void jButton_delRow_actionPerformed(final ActionEvent e) {

		try {
			// move the editor off the row being edited
			if (FPU.fpu.panelSubDet.jTableSubDetails.isEditing()) {
				if (FPU.fpu.panelSubDet.jTableSubDetails.getEditingRow() >= 0) {

					FPU.fpu.panelSubDet.jTableSubDetails.editCellAt(0, 0);
				}
			}
			// The row count is read after the editor has moved and before the dialog opens.
			int getRowCnt = FPU.fpu.panelSubDet.model.getRowCount();
			// chk for no of rows
			if (getRowCnt != 0) {
				String message = "Enter the Row Number : ";
				String text = JOptionPane.showInputDialog(
						FPU.JdialogFrame, message);
				// The user enters a 1-based number. A value of 0, a negative value or one above
				// the row count only shows a message and falls through to the renumbering below.
				int rowNo = Integer.parseInt(text.trim());
				if (rowNo > getRowCnt) {
					message = "Row Number entered is greater than Total Number of Rows";

					JOptionPane.showMessageDialog(FPU.JdialogFrame,
							message);
				} else {
					if (rowNo < 0) {
						message = " Row Number cannot be negative";

						JOptionPane.showMessageDialog(
								FPU.JdialogFrame, message);
					}
					if (rowNo == 0) {
						message = "Please enter a value greater than 0";

						JOptionPane.showMessageDialog(
								FPU.JdialogFrame, message);

					}
				}

				if (rowNo > 0 && rowNo <= getRowCnt) {
					final String message1 = "Are you sure you want to delete Row : "
							+ text + " ?";
					final int answer = JOptionPane.showConfirmDialog(
							FPU.JdialogFrame, message1);
				
					if (answer == JOptionPane.YES_OPTION) {
						// Converts to the model's 0-based index, so entering 3 removes index 2.
						// The local count is then lowered so renumbering covers only the remaining
						// rows.
						FPU.fpu.panelSubDet.model.removeRow(rowNo - 1);
						getRowCnt--;
						FPU.fpu.setErrorAt(-1, -1);
					}
				}
			} else {
				String message = "There are no rows to delete";
				JOptionPane.showMessageDialog(FPU.JdialogFrame, message);
				// With no rows to delete, the tabbed pane switches to index 1 after the message.
				FPU.TabFPU.setSelectedIndex(1);
			}

			// renumber the serial number column
			for (int i = 0; i < getRowCnt; i++) {
				// Column 0 holds the serial number as a string, and rewriting it closes the gap a
				// removal leaves: 5 rows less row 2 become 1 to 4. It also runs when nothing was
				// removed.
				FPU.fpu.panelSubDet.model.setValueAt(String.valueOf(i + 1), i, 0);
			}
		} catch (final NumberFormatException e2) {
			// Reached when the entered row number cannot be parsed as an int.
			FPU.getMessage("Invalid Number of Rows");
		} catch (final Exception e1) {
		}

	}

	/**
	 * Method called on pressing Create File button
	 * 
	 * @param e -
	 *            object of ActionEvent
	 */
	private void createFileActionPerformed(final ActionEvent e) {
		System.out.println("createFileActionPerformed(ActionEvent e)");
		final int[] filledrowNo;
		// A fresh set on each press discards whatever the previous press left.
		hashTanMthYr = new HashSet();
		try {
			// move the editor off the row being edited
			if (FPU.fpu.panelSubDet.jTableSubDetails.isEditing())
				if (FPU.fpu.panelSubDet.jTableSubDetails
						.getEditingRow() >= 0)
					FPU.fpu.panelSubDet.jTableSubDetails
							.editCellAt(0, 0);

			final boolean valfile;
			// Indexes of the rows FpuHelper treats as filled. The same array goes to every
			// writeFile call below, each with mode "C".
			filledrowNo = FpuHelper
					.getFilledRows(FPU.fpu.panelSubDet.model);
			System.out.println("No of rows is" + filledrowNo.length);
			for (int i = 0; i < filledrowNo.length; i++) {
				System.out.println("filledrowNo" + filledrowNo[i]);
			}
			valfile = true;
			if (valfile) {
				FPU.selFile = FPU.fpu.getTXTFileToCreate();

				// A null target file ends the handler without any message.
				if (FPU.selFile != null) {
					// Name checks run in this order, and the first failure shows its message and
					// returns. They cover the general name check, a .fpu extension, any other
					// dotted extension ("data.csv" fails, "data" and "data.txt" pass), the two
					// length limits, then FPU.checkFileName.
					if (!(new CheckFileName().checkname(FPU.selFile
							.getName()))) {
						FPU.getMessage("Please specify a valid file name");
						return;

					} else if (FPU.selFile.getName().toLowerCase()
							.endsWith(".fpu")) {
						FPU.getMessage("Invalid file extension.");
						return;

					} else if (!FPU.selFile.getName().toLowerCase()
							.endsWith(".txt")
							&& FPU.selFile.getName().contains(".")) {

						FPU.getMessage("Invalid File Name");
						return;
					} else if (!FPU.selFile.getName().toLowerCase()
							.endsWith(".txt")
							&& FPU.selFile.getName().length() > FPUConstants.FILE_LEN_TXT) {
						FPU.getMessage("Invalid length of filename."
								+ " \nFilename cannot be more than "
								+ FPUConstants.FILE_LEN_TXT + " characters");
						return;

					} else if ((FPU.selFile.getName().toLowerCase()
							.length())
							- FPUConstants.FILE_EXTN_LEN_TXT > FPUConstants.FILE_LEN_TXT) {
						FPU.getMessage("Invalid length of filename."
								+ " \nFilename cannot be more than "
								+ FPUConstants.FILE_LEN_TXT + " characters");
						return;

					} else if (!FPU.checkFileName(FPU.selFile.getName())) {
						FPU
								.getMessage("Invalid File Name.\n"

								+ "  :  /  ?  >  <  *  \"  |  \\  ^  _ or Space"
										+ ", not allowed in File Name.");

						FPU.getMessage("File creation failed");
						return;
					}

					// The parent directory must already exist. Otherwise two failure messages are
					// shown and nothing is written.
					if (FPU.selFile.getParentFile().exists()) {
						System.out
								.println("FPU.selFile.getParentFile().exists()");

						// The not-opened and opened branches check, confirm and write the same
						// way. Only this branch also records selFile in selectedFile or
						// createdFile.
						if (!FPU.isOpened) {
							System.out.println("FPU.isOpened == false");

							System.out.println("FPU.selFile.getAbsoluteFile()"
									+ FPU.selFile.getAbsoluteFile());
							boolean validate;
							
							// Existence is tested on the name with .txt appended unless it already
							// ends in .txt, so "report" tests report.txt and "report.txt" tests
							// itself.
							if (new File(FPU.selFile.getAbsolutePath()
									+ (FPU.selFile.getName().toLowerCase().endsWith(".txt") ? "" : ".txt")).exists()) {
								System.out
										.println("FPU.selFile.getAbsoluteFile().exists()");

								final String msg = FPU.selFile.getName()
										+ " "
										+ "already exists. Do you want to replace the existing file?";

								final int answer = JOptionPane
										.showConfirmDialog(
												FPU.JdialogFrame, msg);
								boolean status;

								// Only YES writes. No, or closing the dialog, writes nothing, yet
								// FPU.fileCreated is still set below.
								if (answer == JOptionPane.YES_OPTION) {
									// This compares references with ==, so it holds only when
									// getFileName returns the very object stored in FPU.fileName.
									// Then the path is built from FPU.path and FPU.fileName;
									// otherwise it is the selected file's absolute path plus
									// ".txt".
									if (FPU
											.getFileName(FPU.selFile
													.getName(),
													FPU.selFile) == FPU.fileName) {
										status = FPU.fpu.writeFile(
												FPU.path
														+ "/"
														+ FPU.fileName
														+ ".txt", "C",filledrowNo);

										if (status) {
											FPU .getMessage("File created successfully at :"
													+ FPU.path
													+ "\\"
													+ FPU.fileName
													+ ".txt \n");
										} else {
											FPU
													.getMessage("File creation Failed");
										}

									} else {

										status = FPU.fpu.writeFile(
												FPU.selFile.getAbsolutePath()
														+ ".txt",
														"C",filledrowNo);

										if (status) {
											FPU.getMessage("File created successfully at :"
															+ FPU.selFile
																	.getAbsolutePath()
															+ ".txt \n ");
										} else {
											FPU
													.getMessage("File creation Failed");
										}
									}
								}
							} else {
								if (FPU
										.getFileName(FPU.selFile
												.getName(),
												FPU.selFile) == FPU.fileName) {

									System.out
											.println("In FPU.getFileName(FPU.selFile.getName(), FPU.selFile) == FPU.fileName");
									validate = FPU.fpu.writeFile(FPU.path
											+ "/" + FPU.fileName
											+ ".txt","C", filledrowNo);
									System.out.println("validate in If"
											+ validate);
									if (validate) {
										FPU .getMessage("File created successfully at :"
												+ FPU.path
												+ "\\"
												+ FPU.fileName + ".txt \n ");
									} else {
										FPU.getMessage("File creation Failed");
									}

								} else {

									System.out.println("In else");
									validate = FPU.fpu.writeFile(FPU.selFile
											.getAbsolutePath()
											+ ".txt", "C",filledrowNo);
									System.out.println("In else validateis"
											+ validate);
									if (validate) {
										FPU .getMessage("File created successfully at :"
												+ FPU.selFile
														.getAbsolutePath()
												+ ".txt  \n");
									} else {
										FPU.getMessage("File creation Failed");
									}
								}
							}
							// Set whatever the dialog answer or write result. selFile goes to
							// selectedFile after a save or save-as, and to createdFile otherwise.
							FPU.fileCreated = true;
							if (FPU.fileSaved || FPU.fileSaveAs)
								FPU.selectedFile = FPU.selFile;
							else
								FPU.createdFile = FPU.selFile;
						}

						else if (FPU.isOpened) {
							System.out.println("FPU.isOpened == true");
							System.out.println("FPU.selFile.getAbsoluteFile()"
									+ FPU.selFile.getAbsoluteFile());
							boolean validate;
							if (new File(FPU.selFile.getAbsolutePath()
									+ (FPU.selFile.getName().toLowerCase().endsWith(".txt") ? "" : ".txt")).exists()) {
								System.out
										.println("FPU.selFile.getAbsoluteFile().exists()");

								final String msg = FPU.selFile.getName()
										+ " "
										+ "already exists. Do you want to replace the existing file?";

								final int answer = JOptionPane
										.showConfirmDialog(
												FPU.JdialogFrame, msg);
								boolean status;

								if (answer == JOptionPane.YES_OPTION) {
									if (FPU
											.getFileName(FPU.selFile
													.getName(),
													FPU.selFile) == FPU.fileName) {

										status = FPU.fpu.writeFile(
												FPU.path
														+ "/"
														+ FPU.fileName
														+ ".txt","C", filledrowNo);

										if (status) {
											FPU
													.getMessage("File created successfully at :"
															+ FPU.path
															+ "\\"
															+ FPU.fileName
															+ ".txt \n");
										} else {
											FPU
													.getMessage("File creation Failed");
										}

									} else {

										status = FPU.fpu.writeFile(
												FPU.selFile.getAbsolutePath()
														+ ".txt","C", filledrowNo);

										if (status) {
											FPU
													.getMessage("File created successfully at :"
															+ FPU.selFile
																	.getAbsolutePath()
															+ ".txt \n ");
										} else {
											FPU
													.getMessage("File creation Failed");
										}
									}
								}
							}
							else {
								if (FPU
										.getFileName(FPU.selFile
												.getName(),
												FPU.selFile) == FPU.fileName) {

									validate = FPU.fpu.writeFile(FPU.path
											+ "/" + FPU.fileName
											+ ".txt","C", filledrowNo);

									if (validate) {
										FPU .getMessage("File created successfully at :"
												+ FPU.path
												+ "\\"
												+ FPU.fileName
												+ ".txt \n ");
									} else {
										FPU.getMessage("File creation Failed");
									}

								} else {

									validate = FPU.fpu.writeFile(FPU.selFile
											.getAbsolutePath()
											+ ".txt","C", filledrowNo);

									if (validate) {
										FPU .getMessage("File created successfully at :"
												+ FPU.selFile
														.getAbsolutePath()
												+ ".txt \n ");
									} else {
										FPU.getMessage("File creation Failed");
									}
								}

							}
							// In the opened branch only the created flag is set; selectedFile and
							// createdFile stay as they were.
							FPU.fileCreated = true;

						}

					} else {
						FPU.getMessage(FPU.selFile.getAbsolutePath()
								+ " File not found");
						FPU.getMessage("File creation failed");
					}
				}

			} else {
				FPU.getMessage("File creation failed");
			}
		}
		catch (final Exception e2) {
			// Any exception from the table, the dialogs, the name checks or the writing ends here
			// with a stack trace and one failure message.
			e2.printStackTrace();
			FPU.getMessage("File creation failed");
		}

	}

	public void CreateFileButtonClicked() {
	}

	/**
	 * Tab 0 enables adding and deleting rows, and any other index disables both. Create File is
	 * left unchanged.
	 */
	public void enableButtons(final int selTAB) {
		if (selTAB == 0) {
			jButton_addRow.setEnabled(true);
			jButton_delRow.setEnabled(true);

		} else {
			jButton_addRow.setEnabled(false);
			jButton_delRow.setEnabled(false);
		}
	}

}

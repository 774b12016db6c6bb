/*
 * Validates an identifier typed into a Swing table cell against rules chosen by the document type
 * held in column 1 of the same row. getTableCellEditorComponent loads the cell's value into a
 * shared text field and records the row, column and table. getCellEditorValue then reads those
 * fields, so it depends on a prior call to getTableCellEditorComponent. On success it clears the
 * cell's error flag through FPU.fpu and returns the text; on failure it shows a message through
 * FPU.getMessage, flags the cell and returns null. isCellEditable requires a double click before a
 * mouse event can start editing.
 */
package cra.standalone.dms.celleditor;

import com.jalbenix.common.util.encrypt.Mod7Algorithm;
import com.jalbenix.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.dms.FPU;
import cra.standalone.dms.util.FPUConstants;
import com.jalbenix.dms.util.FpuUtil;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * One editor instance serves every cell it is installed on, so its fields always describe the most
 * recent cell handed to getTableCellEditorComponent.
 */
public class SubTableCellEditorPRAN extends AbstractCellEditor implements
    TableCellEditor {

    /**
     * The same text field is reused for each edit; every branch below casts it back to JTextField
     * to read what was typed.
     */
    JComponent component = new JTextField();

    /**
     * The row and column of the cell being edited, used to set or clear that cell's error flag
     * when the value is checked.
     */
    int rowTable = 0;

    int colTable = 0;

    /**
     * Kept so that getCellEditorValue can read the document type from column 1 of the edited row.
     */
    JTable celltable;

    // This method is called when a cell value is edited by the user.

    public Component getTableCellEditorComponent(JTable table, Object value,

        boolean isSelected, int rowIndex, int vColIndex) {

        // A null cell value empties the field; any other value is cast to String, so the cells
        // this editor serves must hold Strings or null.
        if (value == null)
        {

            ((JTextField) component).setText(null);

        }
        else
        {

            ((JTextField) component).setText((String) value);

        }

        // These three assignments are the state getCellEditorValue reads later, so they must
        // happen on every call, not just the first.
        rowTable = rowIndex;

        colTable = vColIndex;

        celltable = table;

        return component;

    }

    /**
     * Picks one rule set by matching the row's document type with equalsIgnoreCase, tries the
     * branches in order, and returns either the accepted text or null, after setting the cell's
     * error flag to match the result.
     */
    public Object getCellEditorValue() {
        // Column 1 must hold a non-null String, because the document type is cast and then
        // compared with equalsIgnoreCase.
        String typStmt = (String) celltable.getValueAt(rowTable, 1);
        System.out.println(1);

        // Empty input gets past this check only for types 22 and 24, and their own branches below
        // accept it.
        if ((((JTextField) component).getText().toString().trim().length() == 0)
            && !(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[22]))
            && !(typStmt.equalsIgnoreCase(FPUConstants.strTypeOfDoc[24])))
        {

            // The message is shown first, then the cell is flagged, and null tells the caller that
            // the input was rejected.
            FPU.getMessage("PRAN, Entity id or Reg.No. of Document cannot be empty ");
            FPU.fpu.setErrorAt(rowTable, colTable);
            return null;

        }

        else
        {

            // Any exception thrown while the type is matched or the text is checked reaches the
            // catch at the end, which returns null without showing a message or changing the
            // cell's error flag.
            try {

                // This check runs after the empty check, so an empty field in a row whose type is
                // still "--Select--" reports the empty-value message rather than this one.
                if ((typStmt.equalsIgnoreCase("--Select--")))
                {

                    FPU.getMessage(" Please Select Type of Document");
                    System.out.println(2);
                    FPU.fpu.setErrorAt(rowTable, colTable);
                    System.out.println(3);
                    return null;

                }
                else if ((typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[2]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[1]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[3]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[23]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[24]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[25]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[26])))
                {
                    System.out.println(3);
                    // Types 1, 2, 3, 23, 24, 25 and 26 need exactly 12 characters after trimming
                    // that parse as a long and pass NCRMod11Algorithm.isValidNumber. For example,
                    // 11 digits reach the length message below, and "12345678901A" fails the parse
                    // and reaches the catch.
                    if (((JTextField) component).getText().toString().trim()
                        .length() == 12)
                    {
                        // Twelve characters always fit in a long, which holds up to 19 digits. A
                        // parse failure therefore means the text is not a number; the catch below
                        // shows a message and flags the cell.
                        try {
                            // To determine if it is a valid possible pran number

                            Long.parseLong(((JTextField) component).getText()
                                .toString().trim());

                            System.out
                                .println("((JTextField)component).getText().toString().trim()"
                                    + ((JTextField) component).getText()
                                        .toString().trim());

                            // Long.parseLong also accepts a leading sign, so text such as
                            // "-12345678901" passes the parse and is judged only by this check.
                            if (NCRMod11Algorithm
                                .isValidNumber(((JTextField) component)
                                    .getText().toString().trim()))
                            {
                                System.out.println(7);
                                // The error flag is cleared before returning, so a cell flagged by
                                // an earlier failed edit is unflagged once a valid value is
                                // entered.
                                FPU.fpu.setNoErrorAt(rowTable, colTable);
                                System.out.println(8);
                                // Digits are unchanged by upper-casing. The text returned is the
                                // trimmed field text that was checked.
                                return ((JTextField) component).getText().trim()
                                    .toUpperCase();
                            }
                            else
                            {
                                System.out.println(9);
                                FPU.getMessage("Invalid PRAN ");
                                System.out.println(10);
                                FPU.fpu.setErrorAt(rowTable, colTable);
                                return null;
                            }

                        } catch (Exception e)
                        {

                            // Any exception from the parse or the check call produces the same
                            // message as a failed check.
                            FPU.getMessage("Invalid PRAN ");
                            FPU.fpu.setErrorAt(rowTable, colTable);
                            return null;
                        }

                    }

                    else if (((JTextField) component).getText().toString().trim()
                        .length() == 0)
                    {
                        // Only type 24 gets here with empty text, which it accepts.
                        FPU.fpu.setNoErrorAt(rowTable, colTable);
                        return "";
                    }

                    else
                    {
                        // Any other non-empty length ends here. For example, "1234567890123" has
                        // 13 characters and is rejected.
                        FPU.getMessage("Invalid PRAN : Length should be 12");
                        System.out.println(4);
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    }

                }

                else if ((typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[4]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[5])))
                {
                    // Types 4 and 5 must be alphanumeric and exactly 10 characters. Length is
                    // counted after trimming, and the value is stored trimmed and not
                    // upper-cased.
                    if (FpuUtil.isAlphaNum(((JTextField) component).getText()
                        .toString().trim())) // check whether alphabet or number
                    {
                        // The alphanumeric test runs before the length test. So "AB-DE12345" has
                        // the right length but gets the special-characters message, while
                        // "ABCDE1234" passes the first test and fails on length.
                        if (((JTextField) component).getText().toString()
                            .trim().length() == 10)

                        {
                            FPU.fpu.setNoErrorAt(rowTable, colTable);
                            System.out
                                .println("((JTextField)component).getText().toString().trim()"
                                    + ((JTextField) component).getText()
                                        .toString().trim());

                            return ((JTextField) component).getText().trim();

                        } // end 2nd if

                        else
                        {
                            FPU.getMessage("Invalid Reg. No. : Length should be 10");
                            FPU.fpu.setErrorAt(rowTable, colTable);
                            return null;
                        }
                    } // end 1st if
                    else
                    {

                        FPU.getMessage("Reg. No. cannot have Special Characters");
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    }

                }

                else if ((typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[6]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[7]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[8])) || (typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[9])))
                {
                    // Types 6, 7, 8 and 9 need exactly 7 characters after trimming that parse as a
                    // long and pass Mod7Algorithm.isValidNumber. For example, "12345AB" has the
                    // right length, fails the parse and reaches the catch with "Invalid Reg. no.
                    // ".
                    if (((JTextField) component).getText().toString().trim()
                        .length() == 7)
                    {
                        try {

                            // check reg.no corresponding to entity id should be numeric

                            Long.parseLong(((JTextField) component).getText()
                                .toString().trim());

                            System.out
                                .println("((JTextField)component).getText().toString().trim()"
                                    + ((JTextField) component).getText()
                                        .toString().trim());
                            // Only a value that passes this check clears the error flag. It is
                            // returned trimmed, and upper-casing leaves digits as they are.
                            if (Mod7Algorithm
                                .isValidNumber(((JTextField) component)
                                    .getText().toString().trim()))
                            {

                                FPU.fpu.setNoErrorAt(rowTable, colTable);
                                return ((JTextField) component).getText().trim()
                                    .toUpperCase();
                            }
                            else
                            {
                                FPU.getMessage("Invalid Reg. no ");
                                FPU.fpu.setErrorAt(rowTable, colTable);
                                return null;
                            }

                        }
                        catch (Exception e)
                        {

                            FPU.getMessage("Invalid Reg. no. ");
                            FPU.fpu.setErrorAt(rowTable, colTable);
                            return null;

                        }

                    } // end 1st if

                    else
                    {
                        FPU.getMessage("Invalid Reg.No.: Length should be 7");
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    }

                }

                else if ((typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[10]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[11]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[14]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[15]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[18]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[19])))
                {
                    // Types 10, 11, 14, 15, 18 and 19 must be alphanumeric and exactly 6
                    // characters, and are stored trimmed.
                    if (FpuUtil.isAlphaNum(((JTextField) component).getText()
                        .toString().trim()))
                    {
                        // Example: "AB12CD" passes both tests and is stored as typed, apart from
                        // the trimmed spaces. "AB12C" gets the length-6 message.
                        if (((JTextField) component).getText().toString()
                            .trim().length() == 6)
                        {

                            FPU.fpu.setNoErrorAt(rowTable, colTable);
                            System.out
                                .println("((JTextField)component).getText().toString().trim()"
                                    + ((JTextField) component).getText()
                                        .toString().trim());

                            return ((JTextField) component).getText().trim();
                        } // end 2nd if
                        else
                        {
                            FPU.getMessage("Invalid Entity Id : Length should be 6");
                            FPU.fpu.setErrorAt(rowTable, colTable);
                            return null;
                        }
                    } // end 1st if
                    else
                    {

                        FPU.getMessage("Reg. No. cannot have Special Characters");
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    }

                }

                else if ((typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[12]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[13]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[16]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[17])))
                {
                    // Types 12, 13, 16 and 17 follow the same two-step test, alphanumeric first
                    // and then an exact trimmed length, here 8.
                    if (FpuUtil.isAlphaNum(((JTextField) component).getText()
                        .toString().trim()))
                    {

                        if (((JTextField) component).getText().toString()
                            .trim().length() == 8)
                        {

                            FPU.fpu.setNoErrorAt(rowTable, colTable);
                            System.out
                                .println("((JTextField)component).getText().toString().trim()"
                                    + ((JTextField) component).getText()
                                        .toString().trim());

                            return ((JTextField) component).getText().trim();
                        } // end 2nd if
                        else
                        {
                            FPU.getMessage("Invalid Entity Id : Length should be 8");
                            FPU.fpu.setErrorAt(rowTable, colTable);
                            return null;
                        }
                    } // end 1st if
                    else
                    {

                        FPU.getMessage("Reg. No. cannot have Special Characters");
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    }

                }

                else if ((typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[20]))
                    || (typStmt
                        .equalsIgnoreCase(FPUConstants.strTypeOfDoc[21])))
                {
                    // Types 20 and 21 use the same two tests, here with an exact trimmed length of
                    // 5.
                    if (FpuUtil.isAlphaNum(((JTextField) component).getText()
                        .toString().trim()))
                    {
                        if (((JTextField) component).getText().toString()
                            .trim().length() == 5)
                        {

                            FPU.fpu.setNoErrorAt(rowTable, colTable);
                            System.out
                                .println("((JTextField)component).getText().toString().trim()"
                                    + ((JTextField) component).getText()
                                        .toString().trim());

                            return ((JTextField) component).getText().trim();
                        } // end 2nd if
                        else
                        {
                            FPU.getMessage("Invalid Entity Id : Length should be 5");
                            FPU.fpu.setErrorAt(rowTable, colTable);
                            return null;
                        }
                    } // end 1st if
                    else
                    {

                        FPU.getMessage("Reg. No. cannot have Special Characters");
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    }

                }

                else if ((typStmt
                    .equalsIgnoreCase(FPUConstants.strTypeOfDoc[22])))
                {
                    // Type 22 takes no value here: empty text is accepted, anything else flags
                    // the cell and returns null, and only the message differs.
                    if (((JTextField) component).getText().toString().trim().length() == 0)
                    {
                        FPU.fpu.setNoErrorAt(rowTable, colTable);
                        return "";
                    }
                    else if (FpuUtil.isAlphaNum(((JTextField) component).getText()
                        .toString().trim())) // check whether alphabet or number
                    {
                        // Even valid alphanumeric text is rejected for this type. Only the wording
                        // differs from the special-character case.
                        FPU.getMessage(" Entity Id or Reg. No. is not required for Grievance received in physical form");
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    } // end 1st if
                    else
                    {

                        FPU.getMessage("Entity Id or Reg. No. cannot have Special Characters.");
                        FPU.fpu.setErrorAt(rowTable, colTable);
                        return null;
                    } // end of else 

                } //end of If     	

                else
                {
                    // Any type not matched above is accepted without checks. The text is
                    // upper-cased but not trimmed, so " ab1 " is stored as " AB1 ", unlike every
                    // other accepting branch.
                    FPU.fpu.setNoErrorAt(rowTable, colTable);
                    return ((JTextField) component).getText().toUpperCase();
                }

            } //end of try for outer if/else

            catch (Exception e) {
                // The stack trace is printed and null is returned, but the cell's error flag stays
                // as it was.
                e.printStackTrace();
                return null;
            }

        } // end of outer else

    } // end of getCellEditorValue	

    /**
     * For a mouse event, editing starts only on a click count of 2 or more. Any other event, such
     * as a key press, starts editing at once.
     */
    @Override
    public boolean isCellEditable(EventObject evt) {
        if (evt instanceof MouseEvent)

        {

            // The number of clicks needed to start editing with the mouse.
            final int clickCount = 2;

            if (((MouseEvent) evt).getClickCount() >= clickCount) { return true; }

            return false;

        }

        return true;

    }

}

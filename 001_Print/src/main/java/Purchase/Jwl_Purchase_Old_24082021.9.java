package Purchase;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.PreparedStatement;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class Jwl_Purchase_Old_24082021 extends javax.swing.JPanel {

    DbConn con;
    String sql = "";
    boolean toggle = false;// change the state of selection when invoked
    boolean extend = false;//add current cellselection to present selectionS

    /**
     * Holds "Insert" or "Update" only while Save_SalesDetails runs. It is null before the first
     * save attempt and "" after each one, including when the user answers No.
     */
    String Insert_Update;
    private javax.swing.JButton btnDelete;
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnSave;
    private javax.swing.JComboBox cboCopyFrom;
    private javax.swing.JComboBox cboFormType;
    private javax.swing.JLabel lbl_BillNo;
    private javax.swing.JTabbedPane tab_Purchase;
    private javax.swing.JTable tbl_Purchase;
    private javax.swing.JTextField txt_BillNo;


    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The Edit button's enabled state is the mode flag: enabled means a new bill is being
            // entered and is inserted, disabled means an existing bill was opened through Edit and
            // is updated.
            if (btnEdit.isEnabled()) {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    Insert_Update = "Insert";
                    // Sales_BillNo runs before txt_BillNo is read, so Global_2.BILL_NO gets the
                    // text as it stands after that call.
                    Sales_BillNo();
                    Global_2.BILL_NO = txt_BillNo.getText().trim();
                    Save_SalesDetails();
                }
            } else if (!btnEdit.isEnabled()) {
                // In update mode nothing happens, and no message is shown, while lbl_BillNo is
                // empty.
                if (!lbl_BillNo.getText().isEmpty()) {
                    int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (Update_response == JOptionPane.YES_OPTION) {
                        Insert_Update = "Update";
                        String id = lbl_BillNo.getText();
                        Global_2.BILL_NO = txt_BillNo.getText();
                        Save_SalesDetails();
                    }
                }
            }
            Insert_Update = "";
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Error" + ex.getMessage());
        }

    }

    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            txt_BillNo.setVisible(true);
            txt_BillNo.setEnabled(true);
            txt_BillNo.requestFocus();
            // Copy-from is locked while an existing bill is being edited.
            cboCopyFrom.setEnabled(false);

            // Edit, Save, Delete and Print are set through Global_2 with the form id. Edit and
            // Save are passed false, Delete and Print true.
            Global_2.btn_Settings(btnEdit, "Edit", Global_2.P_FormId, false);
            Global_2.btn_Settings(btnSave, "Save", Global_2.P_FormId, false);
            Global_2.btn_Settings(btnDelete, "Delete", Global_2.P_FormId, true);
            Global_2.btn_Settings(btnPrint, "Print", Global_2.P_FormId, true);

            // The Save button's icon is swapped to the update image for edit mode.
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            // The event argument is unused by the action handler, so null is passed.
            btnResetActionPerformed(null);
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {
        try {

            btn_Reset();
            Reset_Sales();
            set_GlobalRate();
            // Tab titles are matched with their padding spaces, so they must equal the titles set
            // on tab_Purchase exactly.
            if (tab_Purchase.getTitleAt(tab_Purchase.getSelectedIndex()).equals("   Purchase   ")) {
                txt_BillNo.setEnabled(false);
                cboFormType.addItemListener(new Jwl_Purchase_Old_24082021.ItemChangeListener());
                DefaultTableModel model = (DefaultTableModel) tbl_Purchase.getModel();
                int tbl_rowCount = model.getRowCount();
                // Rows are removed from the last index down, so the indices still to be removed
                // stay valid after each removeRow.
                for (int i = tbl_rowCount - 1; i >= 0; i--) {
                    model.removeRow(i);
                }
                // This starter row has 27 cells to match the table columns: five empty strings,
                // then 1 in column 5 and zeros after it. Keep its length in step with the table
                // model.
                Object[] row1 = {"", "", "", "", "", 1, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0};
                model.addRow(row1);
                tbl_ColumnWidth();

            } else if (tab_Purchase.getTitleAt(tab_Purchase.getSelectedIndex()).equals("   Reports   ")) {

                btnExport.setEnabled(false);

            }
            tbl_ColumnWidth();

        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());

        }

    }

    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        try {

            if (!btnEdit.isEnabled() && !txt_BillNo.getText().isEmpty()) {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {

                    Global_2.BILL_NO = txt_BillNo.getText().trim();
                    // The delete is scoped to the current company and financial year, so the same
                    // bill number under another company or year is left alone. Ids are bound as
                    // strings.
                    sql = "DELETE FROM Purchase WHERE BillNo=? and CompanyId = ?  and FinYearID=? ";
                    int result;
                    try (PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql)) {
                        ps.setString(1, Global_2.BILL_NO);
                        ps.setString(2, String.valueOf(Global_2.COM_ID));
                        ps.setString(3, String.valueOf(Global_2.FIN_ID));
                        result = ps.executeUpdate();
                    }
                    // A count of zero means no row matched these three keys, and it is reported
                    // with the in-use message.
                    if (result > 0) {
                        JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                        btnResetActionPerformed(null);

                    } else {
                        JOptionPane.showMessageDialog(null, "Sorry Can't delete, its being used by another section....!", "Not Deleted", JOptionPane.ERROR_MESSAGE);
                    }

                }
            } else {
                JOptionPane.showMessageDialog(null, "Please Select Bill No", "Bill No", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (!txt_BillNo.getText().trim().isEmpty() && txt_BillNo.getText().trim() != null) {
                // Printing needs edit mode, so it only runs for a bill that was opened through
                // Edit. This block only places the bill number and form type id in Global_2.
                if (!btnEdit.isEnabled()) {
                    if (btnPrint.isEnabled()) {
                        Global_2.BILL_NO = txt_BillNo.getText();
                        // The cast expects cboFormType to hold ComboItem entries. If nothing is
                        // selected, getid fails and the error goes to the catch below.
                        ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                        Global_2.Prn_FormTypeId = FormType.getid();

                    }
                }
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }

    }

    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Export acts only on the Reports tab. The Reset handler also disables the button when
            // that tab is active.
            if (tab_Purchase.getTitleAt(tab_Purchase.getSelectedIndex()).equals("   Reports   ")) {
                Excel_Export exp = new Excel_Export();
                // A relative name, so the file resolves against the process working directory.
                File file = new File("Sales_Reports.xls");
                exp.exportTable(tbl_Purchase, file);
                System.out.println("file " + file);
                Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void tbl_PurchaseKeyReleased(java.awt.event.KeyEvent evt) {
        try {
            int row = tbl_Purchase.getSelectedRow();
            int col = tbl_Purchase.getSelectedColumn();
            System.out.println("SalesKeyReleased");
            // On Enter, columns 2 (barcode) and 4 (item) fill the row and jump to column 11. The
            // chain then runs 10→11, 11→12, 12→17, 14→15, 15→17 and 17→18. Columns 18, 20, 21 and
            // all others move to column 4 of the next row.
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

                //Barcode
                if (col == 2) {
                    Set_SalesTable_Barcode();
                    tbl_Purchase.editCellAt(row, 11);
                    tbl_Purchase.transferFocus();
                    // With toggle and extend both false, changeSelection clears the old selection
                    // and selects only the target cell.
                    tbl_Purchase.changeSelection(row, 11, toggle, extend);
                } else if (col == 4) {
                    Set_SalesTable();

                    tbl_Purchase.editCellAt(row, 11);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 11, toggle, extend);
                    //Jwellerly Calculations
                } else if (col == 10) {
                    cell_Functions(row, 10);
                    tbl_Purchase.editCellAt(row, 11);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 11, toggle, extend);
                } else if (col == 11) {
                    cell_Functions(row, 11);
                    tbl_Purchase.editCellAt(row, 12);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 12, toggle, extend);
                } else if (col == 12) {
                    cell_Functions(row, 12);
                    tbl_Purchase.editCellAt(row, 17);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 17, toggle, extend);
                } else if (col == 14) {
                    cell_Functions(row, 14);
                    tbl_Purchase.editCellAt(row, 15);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 15, toggle, extend);
                } else if (col == 15) {
                    cell_Functions(row, 15);
                    tbl_Purchase.editCellAt(row, 17);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 17, toggle, extend);
                } else if (col == 17) {
                    cell_Functions(row, 17);
                    tbl_Purchase.editCellAt(row, 18);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 18, toggle, extend);
                } else if (col == 18) {
                    cell_Functions(row, 18);
                    //Itemname
                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);

                } else if (col == 21) {
                    cell_Functions(row, 21);
                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);

                } else if (col == 20) {
                    cell_Functions(row, 20);
                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);
                } else {

                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);
                }

            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private void tbl_PurchaseKeyTyped(java.awt.event.KeyEvent evt) {
        int row = tbl_Purchase.getSelectedRow();
        int col = tbl_Purchase.getSelectedColumn();
        System.out.println("SalesKeyTyped row-" + row + " col-" + col);
    }

    private void tbl_Purchase_ItemWise_ReportsKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void tbl_Purchase_ItemWise_ReportsKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txt_BillNoKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void txt_BillNoKeyPressed(java.awt.event.KeyEvent evt) {
        try {
            // Enter in the bill number field loads that bill.
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                search_BillNo();
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void tbl_PurchaseReportsKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void tbl_PurchaseReportsKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txtPartyAddr1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPartyAddr1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtPartyAddr2KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txt_BillToActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txt_BillToKeyPressed(java.awt.event.KeyEvent evt) {
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                search_Customer();
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txtPartyMobActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPartyMobKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void cboCustTypeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cboBillTypeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cboFormTypeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cboCopyFromActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txt_AddDiscKeyReleased(java.awt.event.KeyEvent evt) {
        Disc_Cal();
    }

    private void txt_GTotalActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Standalone launcher that builds the panel on the Swing event thread. DISPOSE_ON_CLOSE
     * releases only this frame and does not call System.exit.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                JFrame f = new JFrame();
                Jwl_Purchase_Old_24082021 p = new Jwl_Purchase_Old_24082021();
                f.getContentPane().add(p);
                f.setSize(1085, 530);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
}

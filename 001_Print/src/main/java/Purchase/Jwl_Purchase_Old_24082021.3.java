package Purchase;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.ResultSet;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Purchase entry panel. Bill numbers come from the Purchase table, and the form's bill prefix
 * comes from FormType.
 */
public class Jwl_Purchase_Old_24082021 extends JPanel {

    DbConn con;
    String sql = "";
    /**
     * Starts as "3", the only form this panel loads into cboFormType. FormBill and the form type
     * listener overwrite it.
     */
    String FormTypeId = "3";
    /**
     * Prefix put in front of the bill number. FormBill sets it, and "" means no prefix.
     */
    String FormBillNo = "";
    String BillNo;
    String Disc;
    String BillTypeGetId = "";
    private JComboBox cboBillType;
    private JComboBox cboCopyFrom;
    private JComboBox cboCustType;
    private JComboBox cboFormType;
    private JComboBox cbo_PaperSize;
    private JXDatePicker dtp_SalesDate;
    private JLabel lbl_BillNo;
    private JTable tbl_Purchase;
    private JTextArea txtA_Narration;
    private JTextField txtPartyAddr1;
    private JTextField txtPartyAddr2;
    private JTextField txtPartyMob;
    private JTextField txt_AddDisc;
    private JTextField txt_BillNo;
    private JTextField txt_BillTo;
    private JTextField txt_CustomerId;
    private JTextField txt_GSTTotal;
    private JTextField txt_GTotal;
    private JTextField txt_NetTotal;
    private JTextField txt_SalesId;


/**
 * A column with min and max width both 0 stays in the model but is hidden. GST, GSTA and Disc are
 * all 0, so their column groups are hidden. Making one of them positive shows that group at that
 * fixed width.
 */
private void tbl_ColumnWidth1() {

        // getColumn throws if the model has fewer than 33 columns. The catch then shows the
        // message, and every column after the failing one keeps its old width and alignment.
        try {
            int minWidth = 80;
            int maxWidth = 150;

            int GST = 0;
            int GSTA = 0;
            int Disc = 0;

           
            tbl_Purchase.setRowHeight(25);
            tbl_Purchase.setFont(new Font("Serif", Font.PLAIN, 15));
            tbl_Purchase.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(0).setMaxWidth(40);

            tbl_Purchase.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(1).setMaxWidth(0);

            tbl_Purchase.getColumnModel().getColumn(2).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(2).setMaxWidth(40);

            tbl_Purchase.getColumnModel().getColumn(3).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(3).setMaxWidth(60);

            tbl_Purchase.getColumnModel().getColumn(4).setMinWidth(150);
            tbl_Purchase.getColumnModel().getColumn(5).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(5).setMaxWidth(40);

            tbl_Purchase.getColumnModel().getColumn(6).setMinWidth(GST);
            tbl_Purchase.getColumnModel().getColumn(6).setMaxWidth(GST);

            tbl_Purchase.getColumnModel().getColumn(7).setMinWidth(GST);
            tbl_Purchase.getColumnModel().getColumn(7).setMaxWidth(GST);

            tbl_Purchase.getColumnModel().getColumn(8).setMinWidth(GST);
            tbl_Purchase.getColumnModel().getColumn(8).setMaxWidth(GST);

            tbl_Purchase.getColumnModel().getColumn(11).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(11).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(11).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(11).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(12).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(12).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(13).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(13).setMaxWidth(maxWidth);

            tbl_Purchase.getColumnModel().getColumn(14).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(14).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(15).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(15).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(16).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(16).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(20).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(20).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(22).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(22).setMaxWidth(maxWidth);

            tbl_Purchase.getColumnModel().getColumn(21).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(21).setMaxWidth(maxWidth);

            if (Global_2.FormTypeId.matches("1")) {
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(0);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(0);

            } else {
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(0);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(0);
            }

            tbl_Purchase.getColumnModel().getColumn(24).setMinWidth(minWidth);

            tbl_Purchase.getColumnModel().getColumn(25).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(25).setMaxWidth(Disc);

            tbl_Purchase.getColumnModel().getColumn(26).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(26).setMaxWidth(Disc);

            tbl_Purchase.getColumnModel().getColumn(27).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(27).setMaxWidth(Disc);

            tbl_Purchase.getColumnModel().getColumn(28).setMinWidth(GSTA);
            tbl_Purchase.getColumnModel().getColumn(28).setMaxWidth(GSTA);

            tbl_Purchase.getColumnModel().getColumn(29).setMinWidth(GSTA);
            tbl_Purchase.getColumnModel().getColumn(29).setMaxWidth(GSTA);

            tbl_Purchase.getColumnModel().getColumn(30).setMinWidth(GSTA);
            tbl_Purchase.getColumnModel().getColumn(30).setMaxWidth(GSTA);

            tbl_Purchase.getColumnModel().getColumn(32).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(32).setMaxWidth(Disc);

            // JTable right align
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 11);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 12);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 13);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 14);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 15);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 16);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 5);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 20);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 22);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 21);

            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 23);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 24);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 25);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 26);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 27);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 28);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 29);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 30);

            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 32);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

     /**
      * Loads only FormID '3' for the current company, which matches the FormTypeId default and the
      * value Reset_Sales selects.
      */
     private void FormType_loadcombo() {
        try {
            // Cleared first so that calling this again does not add duplicate entries.
            cboFormType.removeAllItems();
            sql = "SELECT FormID,FormName FROM Formtype where FormID='3' and CompanyId='" + Global_2.COM_ID + "' ORDER BY FormID ASC";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                String id = rs.getString("FormID");
                String name = rs.getString("FormName");
                ComboItem comboItem = new ComboItem(id, name);
                cboFormType.addItem(comboItem);

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }

    // Bill Type combo source
    private void BillType_loadcombo() {
        try {
            cboBillType.removeAllItems();
            sql = "SELECT Id ,BillType FROM BillType ORDER BY Id ASC";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                String id = rs.getString("Id");
                String name = rs.getString("BillType");
                ComboItem comboItem = new ComboItem(id, name);
                cboBillType.addItem(comboItem);

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
    
    
     /**
      * Clears the panel for a new entry. The combos are set before Sales_BillNo because FormBill
      * reads the selected form type to pick the prefix.
      */
     private void Reset_Sales() {
        try {
            txt_CustomerId.setText(null);
            txt_BillTo.setText("");
            txt_SalesId.setText(null);
            txt_BillNo.setText("");
            lbl_BillNo.setText(null);
            txt_GSTTotal.setText("0.00");
            txt_AddDisc.setText("0.00");
            txt_GTotal.setText("0.00");
            txt_NetTotal.setText("0.00");
            txtA_Narration.setText(null);

            dtp_SalesDate.setDate(new Date());
            cboCopyFrom.setEnabled(true);
            InfineLib_2.setSelectedValue(cboBillType, Global_2.BillType);
            InfineLib_2.setSelectedValue(cboFormType, 3);
             InfineLib_2.setSelectedValue(cbo_PaperSize, Global_2.SalesType);
             InfineLib_2.setSelectedValue(cboCustType, 1);
            InfineLib_2.setSelectedValue(cboCopyFrom, 0);
            txtPartyMob.setText("");
            txtPartyAddr1.setText("");
            txtPartyAddr2.setText("");
            // Customer globals go back to 0, so nothing from the previous customer carries into
            // the next bill.
            Global_2.Customer_StateId=0;
            Global_2.CustomerId=0;
            tbl_Purchase.setRowHeight(25);
            tbl_Purchase.setFont(new Font("Arial", Font.PLAIN, 15));
            Sales_BillNo();
            Sales_Reports();
            Sales_ItemWise_Reports();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }
    
    // Form Type item change listener
    class ItemChangeListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent event) {

            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                // Both the shared global and this panel's copy are updated, so code that reads
                // either one sees the same form.
                Global_2.FormTypeId = FormTypeId = FormType.getid();

                sql = "SELECT COALESCE(MAX(cast(BillNo as int)), 0) as maxBillNo,'' as FormBillNo FROM Purchase where companyid='" + Global_2.COM_ID + "' and FinYearId= '" + Global_2.FIN_ID + "'";
                System.out.println(sql);
                // Cleared before the lookup, so a failed query leaves the field empty rather than
                // showing the previous form's number.
                lbl_BillNo.setText(null);
                txt_BillNo.setText(null);
                Sales_BillNo(sql);
                // Sales_BillNo(String) fires a structure change, which drops column sizing, so
                // sizing has to be applied again after it.
                tbl_ColumnWidth();
            }
        }
    }

    // Bill Type item change listener
    class BillTypeListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent event) {

            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem BillType = (ComboItem) cboBillType.getSelectedItem();
                BillTypeGetId = BillType.getid();
                System.out.println("BillTypeGetId" + BillTypeGetId);
            }
        }
    }

    /**
     * Next bill number = prefix + (highest numeric BillNo for this company and financial year +
     * 1). The query does not filter by form type. Example: highest 41 with prefix "P/" gives
     * "P/42". With no purchases, COALESCE gives 0 and the result is the prefix + "1".
     */
    private void Sales_BillNo() {
        int BillNo = 1;
        try {
            // Must run first, because it sets the FormBillNo used below.
            FormBill();
            // The cast makes MAX compare numbers rather than text, so "10" is treated as larger
            // than "9".
            sql = "SELECT COALESCE(MAX(cast(BillNo as int)), 0) as maxBillNo,'' as FormBillNo FROM Purchase where companyid='" + Global_2.COM_ID + "' and FinYearId= '" + Global_2.FIN_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
              int maxBillNo = Integer.parseInt(rs.getString("maxBillNo"));
                // BillNo acts as a floor of 1. When the maximum is 0, the else branch produces 1.
                if (BillNo <= maxBillNo) {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(maxBillNo + 1).toString());
                    txt_BillNo.setText(FormBillNo+ String.valueOf(maxBillNo + 1).toString());
                } else {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(BillNo).toString());
                    txt_BillNo.setText(FormBillNo+String.valueOf(BillNo).toString());
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
        /**
         * Same numbering as Sales_BillNo(), but with a caller-supplied query. It also resets the
         * item grid.
         */
        private void Sales_BillNo(String sql) {
        int BillNo = 1;
        try {
            FormBill();
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                int maxBillNo = Integer.parseInt(rs.getString("maxBillNo"));
                if (BillNo <= maxBillNo) {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(maxBillNo + 1).toString());
                    txt_BillNo.setText(FormBillNo +String.valueOf(maxBillNo + 1).toString());
                } else {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(BillNo).toString());
                    txt_BillNo.setText(FormBillNo+ String.valueOf(BillNo).toString());
                }
            }
            DefaultTableModel model = (DefaultTableModel) tbl_Purchase.getModel();
            // Clearing and then setting the count to 1 leaves exactly one blank row ready for the
            // first item.
            model.setRowCount(0);
            model.setRowCount(1);
            // A structure change makes the table rebuild its columns, so widths and renderers set
            // on the old columns are lost.
            model.fireTableStructureChanged();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Reads the selected form's bill prefix into FormBillNo. If nothing is selected, the cast
     * result is null, and the exception is shown in a dialog.
     */
    private void FormBill() {
        try {
            ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
            Global_2.FormTypeId = FormTypeId = FormType.getid();

            sql = "SELECT FormBillNo from FormType where FormId='" + FormTypeId + "'";
            System.out.println("sql- " + sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            // If no FormType row matches, FormBillNo keeps whatever value it already had.
            while (rs.next()) {
                FormBillNo = rs.getString("FormBillNo");
                System.out.println("FormBillNo" + FormBillNo);
                // A null or empty prefix becomes "", so the text "null" is never put in front of
                // the bill number.
                if (FormBillNo == null || FormBillNo.isEmpty()) {
                    FormBillNo = "";
                } else {
                    FormBillNo = FormBillNo;
                }
            }
            System.out.println("FormBillNo=" + FormBillNo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

}

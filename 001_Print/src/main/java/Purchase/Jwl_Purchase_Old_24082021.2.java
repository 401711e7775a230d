package Purchase;

import java.awt.Color;
import java.awt.Font;
import java.sql.ResultSet;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * This is a Swing panel for purchase entry. It has three tables (tbl_Purchase, the item-wise
 * reports and the purchase reports), bill total fields and party detail fields.
 */
public class Jwl_Purchase_Old_24082021 extends javax.swing.JPanel {

    /**
     * con.stmt is one shared Statement. Each executeQuery on it closes any ResultSet it returned
     * before.
     */
    InfineLib.DbConn con;
    java.awt.Color light_blue = Global.Global_2.light_blue;
    /**
     * This one field is overwritten by each query in turn, so it only ever holds the last
     * statement that was run.
     */
    String sql = "";

    /**
     * Holds one field per tbl_Purchase column, 0 to 32, filled from the tbl_0 to tbl_32 cells of
     * the tblId 7 row. These fields start at 0 until a row is read.
     */
    int Min_0 = 0, Min_1 = 0, Min_2 = 0, Min_3 = 0, Min_4 = 0, Min_5 = 0, Min_6 = 0, Min_7 = 0, Min_8 = 0, Min_9 = 0, Min_10 = 0, Min_11 = 0, Min_12 = 0, Min_13 = 0, Min_14 = 0, Min_15 = 0, Min_16 = 0, Min_17 = 0, Min_18 = 0, Min_19 = 0, Min_20 = 0, Min_21 = 0, Min_22 = 0, Min_23 = 0, Min_24 = 0, Min_25 = 0, Min_26 = 0, Min_27 = 0, Min_28 = 0, Min_29 = 0, Min_30 = 0, Min_31 = 0, Min_32 = 0;
    /**
     * Holds the maximum widths for the same 33 columns, filled from the tblId 8 row and applied
     * with the same index as the matching Min_ field.
     */
    int Max_0 = 0, Max_1 = 0, Max_2 = 0, Max_3 = 0, Max_4 = 0, Max_5 = 0, Max_6 = 0, Max_7 = 0, Max_8 = 0, Max_9 = 0, Max_10 = 0, Max_11 = 0, Max_12 = 0, Max_13 = 0, Max_14 = 0, Max_15 = 0, Max_16 = 0, Max_17 = 0, Max_18 = 0, Max_19 = 0, Max_20 = 0, Max_21 = 0, Max_22 = 0, Max_23 = 0, Max_24 = 0, Max_25 = 0, Max_26 = 0, Max_27 = 0, Max_28 = 0, Max_29 = 0, Max_30 = 0, Max_31 = 0, Max_32 = 0;
    /**
     * Applies the light_blue background, white scroll-pane borders, rounded field borders and bold
     * 15-point serif fonts for the bill number and totals. Only tbl_Purchase gets the custom
     * header from InfineLib_2; the two report tables get colours and borders only.
     */
    private void Style_Form() {
        jScrollPane1.getViewport().setBackground(light_blue);
        jScrollPane1.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
        tbl_Purchase.getTableHeader().setBackground(light_blue);
        tbl_Purchase.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
        tbl_Purchase_ItemWise_Reports.getTableHeader().setBackground(light_blue);
        tbl_Purchase_ItemWise_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
        tbl_PurchaseReports.getTableHeader().setBackground(light_blue);
        tbl_PurchaseReports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        txt_BillNo.setBorder(new InfineLib.RoundedCornerBorder());
        txt_BillNo.setFont(new Font("Serif", Font.BOLD, 15));
        txt_BillTo.setBorder(new InfineLib.RoundedCornerBorder());
        txt_AddDisc.setBorder(new InfineLib.RoundedCornerBorder());
        txt_GSTTotal.setBorder(new InfineLib.RoundedCornerBorder());
        txt_NetTotal.setBorder(new InfineLib.RoundedCornerBorder());
        txt_GTotal.setBorder(new InfineLib.RoundedCornerBorder());
        txtPartyMob.setBorder(new InfineLib.RoundedCornerBorder());
        txtPartyAddr1.setBorder(new InfineLib.RoundedCornerBorder());
        txtPartyAddr2.setBorder(new InfineLib.RoundedCornerBorder());
        txt_NetTotal.setFont(new Font("Serif", Font.BOLD, 15));
        txt_AddDisc.setFont(new Font("Serif", Font.BOLD, 15));
        txt_GSTTotal.setFont(new Font("Serif", Font.BOLD, 15));
        txt_GTotal.setFont(new Font("Serif", Font.BOLD, 15));
        lbl_BillTo.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_BillNo.setHorizontalAlignment(SwingConstants.CENTER);
        txt_AddDisc.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_GSTTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_NetTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_GTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        // Every listed panel shares the light_blue background, so the non-opaque buttons set up in
        // btnToolsTipText show that colour behind them.
        PanelAcHead.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel3.setBackground(light_blue);
        jPanel4.setBackground(light_blue);
        jPanel5.setBackground(light_blue);
        jPanel6.setBackground(light_blue);
        jPanel7.setBackground(light_blue);
        jPanel11.setBackground(light_blue);
        jPanel12.setBackground(light_blue);
        InfineLib.InfineLib_2.setNewTableHead(tbl_Purchase);

          
          InfineLib.InfineLib_2.HeaderRenderer_Align(tbl_Purchase);
          
        btnToolsTipText();
        
        // setColumns(20) sets the preferred width to 20 character columns. Wrapping is done at
        // word boundaries, so long narration text grows downward instead of widening the area.
        txtA_Narration.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 16));
        txtA_Narration.setColumns(20);
        txtA_Narration.setLineWrap(true);
        txtA_Narration.setWrapStyleWord(true);
    }

    /**
     * Sets tooltips and strips the painted chrome from the six action buttons. Swing renders a
     * tooltip that starts with "<html>" as HTML, which is how Save, Delete and Edit get coloured
     * bold text.
     */
    private void btnToolsTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");
        // With no border, no content fill, no focus rectangle and opaque set to false, only the
        // button's icon and text are drawn, over the parent panel's background.
        btnSave.setBorderPainted(false);
        btnSave.setContentAreaFilled(false);
        btnSave.setFocusPainted(false);
        btnSave.setOpaque(false);

        btnDelete.setBorderPainted(false);
        btnDelete.setContentAreaFilled(false);
        btnDelete.setFocusPainted(false);
        btnDelete.setOpaque(false);

        btnEdit.setBorderPainted(false);
        btnEdit.setContentAreaFilled(false);
        btnEdit.setFocusPainted(false);
        btnEdit.setOpaque(false);

        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);

        btnPrint.setBorderPainted(false);
        btnPrint.setContentAreaFilled(false);
        btnPrint.setFocusPainted(false);
        btnPrint.setOpaque(false);
        
        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false);
    }
    
    /**
     * Resets the state of the six action buttons through Global_2.btn_Settings and restores the
     * Save icon. Any exception is shown to the user instead of being thrown.
     */
    private void btn_Reset() {
        try {
            // Delete and Print are passed false while the other buttons are passed true. Each call
            // uses the form id in Global_2.P_FormId.
            Global.Global_2.btn_Settings(btnEdit, "Edit", Global.Global_2.P_FormId, true);
            Global.Global_2.btn_Settings(btnSave, "Save", Global.Global_2.P_FormId, true);
            Global.Global_2.btn_Settings(btnDelete, "Delete", Global.Global_2.P_FormId, false);
            Global.Global_2.btn_Settings(btnPrint, "Print", Global.Global_2.P_FormId, false);
            Global.Global_2.btn_Settings(btnExport, "Export to Excel", Global.Global_2.P_FormId, true);
            Global.Global_2.btn_Settings(btnReset, "Reset", Global.Global_2.P_FormId, true);
            // A missing resource makes getResource return null, and the ImageIcon constructor then
            // throws. That lands in the catch below. The icon is set after the btn_Settings calls,
            // so this icon is the one in effect after a reset.
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    // Loads the saved minimum (tblId 7) and maximum (tblId 8) column widths and applies them to tbl_Purchase.
    private void tbl_ColumnWidth() {
        try {
            System.out.println("***tbl_ColumnWidth***");

            // If no row has tblId '7', the Min_ fields keep their previous values, which are 0 on
            // the first call. A max of 0 with a min of 0 then collapses every column that reads
            // them.
            sql = "SELECT * FROM tbl_Width where tblId='7'";
            ResultSet rs = con.stmt.executeQuery(sql);
            if (rs.next()) {
                // Integer.parseInt throws NumberFormatException when a width cell is null, blank
                // or not a whole number. Control then jumps to the catch below: fields read before
                // the bad cell hold the new values, later ones keep their old values, and no width
                // is applied to the table.
                Min_0 = Integer.parseInt(rs.getString("tbl_0"));
                Min_1 = Integer.parseInt(rs.getString("tbl_1"));
                Min_2 = Integer.parseInt(rs.getString("tbl_2"));
                Min_3 = Integer.parseInt(rs.getString("tbl_3"));
                Min_4 = Integer.parseInt(rs.getString("tbl_4"));
                Min_5 = Integer.parseInt(rs.getString("tbl_5"));
                Min_6 = Integer.parseInt(rs.getString("tbl_6"));
                Min_7 = Integer.parseInt(rs.getString("tbl_7"));
                Min_8 = Integer.parseInt(rs.getString("tbl_8"));
                Min_9 = Integer.parseInt(rs.getString("tbl_9"));
                Min_10 = Integer.parseInt(rs.getString("tbl_10"));
                Min_11 = Integer.parseInt(rs.getString("tbl_11"));
                Min_12 = Integer.parseInt(rs.getString("tbl_12"));
                Min_13 = Integer.parseInt(rs.getString("tbl_13"));
                Min_14 = Integer.parseInt(rs.getString("tbl_14"));
                Min_15 = Integer.parseInt(rs.getString("tbl_15"));
                Min_16 = Integer.parseInt(rs.getString("tbl_16"));
                Min_17 = Integer.parseInt(rs.getString("tbl_17"));
                Min_18 = Integer.parseInt(rs.getString("tbl_18"));
                Min_19 = Integer.parseInt(rs.getString("tbl_19"));
                Min_20 = Integer.parseInt(rs.getString("tbl_20"));
                Min_21 = Integer.parseInt(rs.getString("tbl_21"));
                Min_22 = Integer.parseInt(rs.getString("tbl_22"));
                Min_23 = Integer.parseInt(rs.getString("tbl_23"));
                Min_24 = Integer.parseInt(rs.getString("tbl_24"));
                Min_25 = Integer.parseInt(rs.getString("tbl_25"));
                Min_26 = Integer.parseInt(rs.getString("tbl_26"));
                Min_27 = Integer.parseInt(rs.getString("tbl_27"));
                Min_28 = Integer.parseInt(rs.getString("tbl_28"));
                Min_29 = Integer.parseInt(rs.getString("tbl_29"));
                Min_30 = Integer.parseInt(rs.getString("tbl_30"));
                Min_31 = Integer.parseInt(rs.getString("tbl_31"));
                Min_32 = Integer.parseInt(rs.getString("tbl_32"));
            }

            // Running a new query on the same shared Statement closes the first ResultSet. All
            // reads from the tblId 7 row must therefore be finished before this line.
            sql = "SELECT * FROM tbl_Width where tblId='8'";
            rs = con.stmt.executeQuery(sql);
            if (rs.next()) {
                Max_0 = Integer.parseInt(rs.getString("tbl_0"));
                Max_1 = Integer.parseInt(rs.getString("tbl_1"));
                Max_2 = Integer.parseInt(rs.getString("tbl_2"));
                Max_3 = Integer.parseInt(rs.getString("tbl_3"));
                Max_4 = Integer.parseInt(rs.getString("tbl_4"));
                Max_5 = Integer.parseInt(rs.getString("tbl_5"));
                Max_6 = Integer.parseInt(rs.getString("tbl_6"));
                Max_7 = Integer.parseInt(rs.getString("tbl_7"));
                Max_8 = Integer.parseInt(rs.getString("tbl_8"));
                Max_9 = Integer.parseInt(rs.getString("tbl_9"));
                Max_10 = Integer.parseInt(rs.getString("tbl_10"));
                Max_11 = Integer.parseInt(rs.getString("tbl_11"));
                Max_12 = Integer.parseInt(rs.getString("tbl_12"));
                Max_13 = Integer.parseInt(rs.getString("tbl_13"));
                Max_14 = Integer.parseInt(rs.getString("tbl_14"));
                Max_15 = Integer.parseInt(rs.getString("tbl_15"));
                Max_16 = Integer.parseInt(rs.getString("tbl_16"));
                Max_17 = Integer.parseInt(rs.getString("tbl_17"));
                Max_18 = Integer.parseInt(rs.getString("tbl_18"));
                Max_19 = Integer.parseInt(rs.getString("tbl_19"));
                Max_20 = Integer.parseInt(rs.getString("tbl_20"));
                Max_21 = Integer.parseInt(rs.getString("tbl_21"));
                Max_22 = Integer.parseInt(rs.getString("tbl_22"));
                Max_23 = Integer.parseInt(rs.getString("tbl_23"));
                Max_24 = Integer.parseInt(rs.getString("tbl_24"));
                Max_25 = Integer.parseInt(rs.getString("tbl_25"));
                Max_26 = Integer.parseInt(rs.getString("tbl_26"));
                Max_27 = Integer.parseInt(rs.getString("tbl_27"));
                Max_28 = Integer.parseInt(rs.getString("tbl_28"));
                Max_29 = Integer.parseInt(rs.getString("tbl_29"));
                Max_30 = Integer.parseInt(rs.getString("tbl_30"));
                Max_31 = Integer.parseInt(rs.getString("tbl_31"));
                Max_32 = Integer.parseInt(rs.getString("tbl_32"));
            }

            // Each stored pair bounds a column's drag range. For example, if the tblId 7 row has
            // tbl_3 = "60" and the tblId 8 row has tbl_3 = "120", then column 3 can be resized
            // between 60 and 120 pixels. tbl_Purchase must have at least 33 columns, or
            // getColumn(32) throws and the remaining steps are skipped.
            tbl_Purchase.getColumnModel().getColumn(0).setMinWidth(Min_0);
            tbl_Purchase.getColumnModel().getColumn(0).setMaxWidth(Max_0);
            tbl_Purchase.getColumnModel().getColumn(1).setMinWidth(Min_1);
            tbl_Purchase.getColumnModel().getColumn(1).setMaxWidth(Max_1);
            tbl_Purchase.getColumnModel().getColumn(2).setMinWidth(Min_2);
            tbl_Purchase.getColumnModel().getColumn(2).setMaxWidth(Max_2);
            tbl_Purchase.getColumnModel().getColumn(3).setMinWidth(Min_3);
            tbl_Purchase.getColumnModel().getColumn(3).setMaxWidth(Max_3);
            tbl_Purchase.getColumnModel().getColumn(4).setMinWidth(Min_4);
            tbl_Purchase.getColumnModel().getColumn(4).setMaxWidth(Max_4);
            // Column 5 ignores its stored widths and is always collapsed to 0/0. It stays in the
            // model and column model, so code that reads it by index still works.
            tbl_Purchase.getColumnModel().getColumn(5).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(5).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(6).setMinWidth(Min_6);
            tbl_Purchase.getColumnModel().getColumn(6).setMaxWidth(Max_6);
            tbl_Purchase.getColumnModel().getColumn(7).setMinWidth(Min_7);
            tbl_Purchase.getColumnModel().getColumn(7).setMaxWidth(Max_7);
            tbl_Purchase.getColumnModel().getColumn(8).setMinWidth(Min_8);
            tbl_Purchase.getColumnModel().getColumn(8).setMaxWidth(Max_8);
            tbl_Purchase.getColumnModel().getColumn(9).setMinWidth(Min_9);
            tbl_Purchase.getColumnModel().getColumn(9).setMaxWidth(Max_9);
            // Columns 10 to 16 ignore their stored widths and are always collapsed to 0/0. They
            // remain in the model at the same indexes.
            tbl_Purchase.getColumnModel().getColumn(10).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(10).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(11).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(11).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(12).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(12).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(13).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(13).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(14).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(14).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(15).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(15).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(16).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(16).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(17).setMinWidth(Min_17);
            tbl_Purchase.getColumnModel().getColumn(17).setMaxWidth(Max_17);
            tbl_Purchase.getColumnModel().getColumn(18).setMinWidth(Min_18);
            tbl_Purchase.getColumnModel().getColumn(18).setMaxWidth(Max_18);
            tbl_Purchase.getColumnModel().getColumn(19).setMinWidth(Min_19);
            tbl_Purchase.getColumnModel().getColumn(19).setMaxWidth(Max_19);
            tbl_Purchase.getColumnModel().getColumn(20).setMinWidth(Min_20);
            tbl_Purchase.getColumnModel().getColumn(20).setMaxWidth(Max_20);
            tbl_Purchase.getColumnModel().getColumn(21).setMinWidth(Min_21);
            tbl_Purchase.getColumnModel().getColumn(21).setMaxWidth(Max_21);
            tbl_Purchase.getColumnModel().getColumn(22).setMinWidth(Min_22);
            tbl_Purchase.getColumnModel().getColumn(22).setMaxWidth(Max_22);
            // Column 23 is only shown for form type "1"
            if (Global.Global_2.FormTypeId.matches("1")) {
                // matches() compares the whole string as a regex, so only a FormTypeId of exactly
                // "1" shows the column. Max_23 is used for both limits, which pins the width; the
                // stored minimum is not applied.
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(Max_23);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(Max_23);
            } else {
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(0);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(0);
            }
            tbl_Purchase.getColumnModel().getColumn(24).setMinWidth(Min_24);
            tbl_Purchase.getColumnModel().getColumn(24).setMaxWidth(Max_24);
            tbl_Purchase.getColumnModel().getColumn(25).setMinWidth(Min_25);
            tbl_Purchase.getColumnModel().getColumn(25).setMaxWidth(Max_25);
            tbl_Purchase.getColumnModel().getColumn(26).setMinWidth(Min_26);
            tbl_Purchase.getColumnModel().getColumn(26).setMaxWidth(Max_26);
            tbl_Purchase.getColumnModel().getColumn(27).setMinWidth(Min_27);
            tbl_Purchase.getColumnModel().getColumn(27).setMaxWidth(Max_27);
            tbl_Purchase.getColumnModel().getColumn(28).setMinWidth(Min_28);
            tbl_Purchase.getColumnModel().getColumn(28).setMaxWidth(Max_28);
            tbl_Purchase.getColumnModel().getColumn(29).setMinWidth(Min_29);
            tbl_Purchase.getColumnModel().getColumn(29).setMaxWidth(Max_29);
            tbl_Purchase.getColumnModel().getColumn(30).setMinWidth(Min_30);
            tbl_Purchase.getColumnModel().getColumn(30).setMaxWidth(Max_30);
            tbl_Purchase.getColumnModel().getColumn(31).setMinWidth(Min_31);
            tbl_Purchase.getColumnModel().getColumn(31).setMaxWidth(Max_31);
            tbl_Purchase.getColumnModel().getColumn(32).setMinWidth(Min_32);
            tbl_Purchase.getColumnModel().getColumn(32).setMaxWidth(Max_32);
            
            
            
             // Columns 5 and 9 to 32 are right-aligned, including the ones collapsed above.
             // Columns 0 to 4 and 6 to 8 keep the table's default alignment.
             InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 28);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 29);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 30);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 9);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 5);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 10);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 11);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 12);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 13);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 14);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 15);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 16);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 17);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 18);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 19);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 20);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 22);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 21);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 23);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 24);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 25);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 26);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 27);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 31);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 32);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnDelete;
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btnSave;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JLabel lbl_BillTo;
    private javax.swing.JTable tbl_Purchase;
    private javax.swing.JTable tbl_PurchaseReports;
    private javax.swing.JTable tbl_Purchase_ItemWise_Reports;
    private javax.swing.JTextArea txtA_Narration;
    private javax.swing.JTextField txtPartyAddr1;
    private javax.swing.JTextField txtPartyAddr2;
    private javax.swing.JTextField txtPartyMob;
    private javax.swing.JTextField txt_AddDisc;
    private javax.swing.JTextField txt_BillNo;
    private javax.swing.JTextField txt_BillTo;
    private javax.swing.JTextField txt_GSTTotal;
    private javax.swing.JTextField txt_GTotal;
    private javax.swing.JTextField txt_NetTotal;

}

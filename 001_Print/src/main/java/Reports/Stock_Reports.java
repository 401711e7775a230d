/*
 * Shows stock figures from database views in a Swing panel with two tabs, net stock and old gold,
 * each with a row of filter fields above a table. Key events on the filter fields, and the Reset
 * button, call loader methods. Each loader reads the filter text and picks a WHERE clause from
 * which fields are non-empty. It then runs the query, replaces the table's rows and columns with
 * the result, and appends a footer row of per-column totals. The loaders share the query strings,
 * the filter-text fields and rowCount as scratch state, so each call overwrites what the previous
 * one left. Every query goes through the DbConn built in the constructor, and Export and Send
 * write a table to an .xls file and open it.
 */
package Reports;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * A JPanel, so it can sit inside any container; main shows it in a frame of its own. The four
 * SetTable methods are the only writers of table data, and each writes into either tbl_Stock or
 * tbl_OldStock.
 */
public class Stock_Reports extends javax.swing.JPanel {
    
    /**
     * Two-decimal pattern for the footer totals of SetTable_Stock_Batch_And_ItemWise and
     * SetTable_Old_Stock1. The 0 before the point forces a leading digit, so 0.5 prints as 0.50
     * and 12 as 12.00.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Three-decimal pattern for the footers of the two loaders that the constructor, Reset and the
     * key handlers use; 7.25 prints as 7.250 and 0 as 0.000. DecimalFormat rounds half-even by
     * default, so digits past the third are rounded rather than cut off.
     */
    DecimalFormat df_3dec = new DecimalFormat("##########0.000");
    /**
     * Created once in the constructor. Every loader reaches the database through its stmt, either
     * by calling executeQuery on it or by asking it for its Connection to prepare a statement.
     */
    DbConn con;
    /**
     * Read from Global_2 when the panel is built, so pointing Global_2.light_blue at another Color
     * later does not recolour this panel; Style_Form is what applies it.
     */
    Color light_blue = Global_2.light_blue;
    /**
     * Column positions counted from zero, with the serial-number column first.
     */
    final int SlNo_Field            =0;
    final int VoucherNo_Field       =1;
    final int Date_Field            =2;
    final int AcHead_Field          =3;
    final int AcGroupName_Field     =4;
    final int Cr_Field              =5;
    final int Dr_Field              =6;
    final int Narration_Field       =7;
    String Cr, Dr;
    float Diff_CrDr;
    float DrTotal, CrTotal;
    /**
     * The loaders declare locals named data and columnNames that hide these two fields inside
     * those methods, so loaded table contents are not kept here.
     */
    Vector data = new Vector();
    Vector<String> columnNames = new Vector<String>();
    /**
     * rowCount is the running serial number written into the first cell of each loaded row. Every
     * loader sets it to 1 before reading rows and back to 1 afterwards.
     */
    private int currentRow = 0;
    private int rowCount = 1;

    
    
    /**
     * Query text shared by all loaders: sql holds the base SELECT plus the clause, and sql2 holds
     * the WHERE clause. Each loader clears both on entry and again once the query has run, so no
     * text from one call carries into the next.
     */
    String sql = "";
    String sql1 = "";
    String sql2 = "";
    String sql3 = "";
    /**
     * Stock_Types starts as "0" and is only printed to the console by the loaders; the other names
     * on this line get no value anywhere in this class.
     */
    String GroupUnderId, From, To, BillNo, Stock_Types="0", CustomerId;
    /**
     * Written by three of the loaders, from the net-stock fields or from the old-gold fields
     * depending on the loader, so their values reflect whichever loader ran last.
     */
    String ItemName, Category, Brand;
    /**
     * OldItemName, OldCategory and OldBrand are filled only by SetTable_Old_Stock1. HUID is
     * written by both prepared-statement loaders, each from its own tab's HUID field.
     */
    String OldItemName, OldCategory, OldBrand,HUID;
    
    /**
     * Each loader declares its own local rs, which hides this field inside that method.
     */
    ResultSet rs;

    /**
     * Builds the widgets first, because everything after refers to them. It then points
     * InfineLib_2 at the Global_2 connection settings, opens con and loads both tabs once. Finally
     * it hides the id fields and applies tooltips and styling to the already filled tables.
     */
    public Stock_Reports() {
        initComponents();
        
        // The four settings are copied before DbConn is created a few lines down, so the
        // connection object is built while InfineLib_2 holds the current Global_2 values.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName= Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn(); System.out.println("aaaaaa");
        // First load of both tabs. The filter fields are still empty here, so each query takes its
        // no-filter branch and brings back every row of its view.
        SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise();
        SetTable_Old_Stock_Batch_And_ItemWise();System.out.println("bbbbb");
        // The three id fields keep their place in the toolbar layout but are not shown;
        // Reset_Stock still clears them.
        txt_ItemID.setVisible(false);
        txt_BrandId.setVisible(false);
        txt_CategoryId.setVisible(false);
        this.txt_ItemName.requestFocus();
        // Tooltips and flat button styling come after the first load, so a failed query dialog
        // appears before the buttons are styled.
        btnToolsTipText();
        Style_Form();
    }
    
    /**
     * Gives panels, the net-stock header and both scroll viewports the light_blue background, and
     * puts a RoundedCornerBorder on every text field, the hidden id fields included. Then turns
     * off column auto-resizing on both tables.
     */
    private void Style_Form(){
        jPanel5.setBackground(light_blue);
        jPanel6.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        tbl_Stock.getTableHeader().setBackground(light_blue);
        tbl_Stock.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        // The viewport background is what shows below the last row when a table is shorter than
        // its scroll pane, so it is coloured to match the panels.
        jScrollPane5.getViewport().setBackground(light_blue);
        jScrollPane5.setBorder(new LineBorder(Color.WHITE,1));
        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new LineBorder(Color.WHITE,1));
        txt_ItemID.setBorder(new RoundedCornerBorder());
        txt_ItemName.setBorder(new RoundedCornerBorder());
        txt_BrandId.setBorder(new RoundedCornerBorder());
        txt_BrandName.setBorder(new RoundedCornerBorder());
        txt_CategoryId.setBorder(new RoundedCornerBorder());
        txt_Category.setBorder(new RoundedCornerBorder());
        txt_HUID.setBorder(new RoundedCornerBorder());
        txt_OldBrandName.setBorder(new RoundedCornerBorder());
        txt_OldCategory.setBorder(new RoundedCornerBorder());
        txt_OldItemName.setBorder(new RoundedCornerBorder());
        txt_OldHUID.setBorder(new RoundedCornerBorder());
        PanelAcHead.setBackground(light_blue);
                DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
                rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

                DefaultTableCellRenderer LeftRenderer = new DefaultTableCellRenderer();
                LeftRenderer.setHorizontalAlignment(SwingConstants.LEFT);

                DefaultTableCellRenderer CenterRenderer = new DefaultTableCellRenderer();
                CenterRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        // With auto-resize off, each column keeps its own width and the scroll pane scrolls
        // sideways, instead of squeezing the many view columns into the visible width.
        tbl_Stock.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tbl_OldStock.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    
    
    /**
     * Each event reloads the old-gold table by running its loader twice in sequence. Every run
     * clears and rebuilds the table, so the table ends up holding the result of the second query.
     */
    class Reports_ActionListener implements ActionListener{

        @Override
        public void actionPerformed(ActionEvent ae) {
            SetTable_Old_Stock_Batch_And_ItemWise();
            SetTable_Old_Stock_Batch_And_ItemWise();
        }
    }

    /**
     * Sets tooltips on four buttons and gives all five toolbar buttons a flat, icon-only look.
     * btn_Send gets the flat look but no tooltip.
     */
    public void btnToolsTipText() {

        // Swing renders tooltip text that starts with <html> as HTML, so this one shows bold blue
        // text while the others are plain.
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");
        
        // Turning off the border, the content fill, the focus ring and opacity leaves only the
        // icon painted, so each button shows the toolbar panel's own background around it.
        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false);
        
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
        
        btn_Send.setBorderPainted(false);
        btn_Send.setContentAreaFilled(false);
        btn_Send.setFocusPainted(false);
        btn_Send.setOpaque(false);
    }
    /**
     * Runs at the end of every Reset. It re-enables Edit, which btnEditActionPerformed disables,
     * and disables Print.
     */
    private void Reset_Btn(){
        btnEdit.setEnabled(true);
        btnPrint.setEnabled(false);
    }
    /**
     * Empties every net-stock filter field, including the hidden id fields and HUID, and puts
     * focus back on the item name. It then reloads the old-gold table; btnResetActionPerformed
     * reloads the net-stock table itself after this returns.
     */
    private void Reset_Stock(){
        // setText(null) empties a JTextField, so the next getText() returns an empty string and
        // the loaders treat the field as unset.
        txt_ItemName.setText(null);
        txt_ItemID.setText(null);
        txt_BrandId.setText(null);
        txt_BrandName.setText(null);
        txt_Category.setText(null);
        txt_CategoryId.setText(null);
        txt_HUID.setText(null);
        txt_ItemName.requestFocus();
        SetTable_Old_Stock_Batch_And_ItemWise();
    }
    
    /**
     * Empties the four old-gold filter fields and refocuses the old item name. It then reloads
     * both tables, the old-gold one last, so the old-gold tab shows its full unfiltered view.
     */
    private void Reset_OldStock(){
        txt_OldItemName.setText(null);
        txt_OldBrandName.setText(null);
        txt_OldCategory.setText(null);
        txt_OldHUID.setText(null);
        txt_OldItemName.requestFocus();
        // Both loaders run here, and btnResetActionPerformed runs the old-gold loader once more
        // after this returns.
        SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise();
        SetTable_Old_Stock_Batch_And_ItemWise();
    }
    
    /**
     * Loads tbl_Stock from vw_stockview_all_GROUP_BY, filtered by item, category and brand, with
     * the typed text placed inside quoted LIKE patterns. After loading, it parses model columns 8
     * to 28 back out of the table cells, sums them and appends a row labelled TOTAL with
     * two-decimal totals. Any exception shows a dialog and leaves the table in whatever state it
     * had reached.
     */
    private void SetTable_Stock_Batch_And_ItemWise(){
        try {

            String ToDate = "";
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // Only the three name filters feed this query; HUID plays no part here.
            ItemName = this.txt_ItemName.getText();
            Category = this.txt_Category.getText();
            Brand   = this.txt_BrandName.getText();
            sql = "";
            sql2 = "";
            System.out.println("Global.Reports_Id "+Global_2.Reports_Id);
            System.out.println("Global.Com_Type_Id-"+Global_2.Com_Type_Id);
            System.out.println("Stock_Types - "+Stock_Types);
            sql = "select * from vw_stockview_all_GROUP_BY";
           
           // Three fields give seven non-empty combinations, and each has its own branch; the
           // final else is reached only when all three are empty and leaves the view unfiltered.
           // Example: Category "ring" with the other two empty gives " where Category LIKE
           // '%ring%' ".
           if(!ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty()){
               sql2 = " where ItemName like '%"+ItemName+"%' ";
           } else if(ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty()){
               sql2 = " where Category LIKE '%"+Category+"%' ";
           } else if(ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty()){
               sql2 = " where Brand LIKE '%"+Brand+"%' ";
           } else if(!ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty()){
               sql2 = " where ItemName like '%"+ItemName+"%' and Category like '%"+Category+"%' ";
           } else if(!ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty()){
               sql2 = " where ItemName like '%"+ItemName+"%' and Brand like '%"+Brand+"%' ";
           } else if(!ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty()){
               sql2 = " where ItemName like '%"+ItemName+"%' and Category like '%"+Category+"%' and Brand like '%"+Brand+"%'   ";
           }else if(ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty()){
               sql2 = " where Category  like '%"+Category+"%' and Brand  like '%"+Brand+"%'   ";
           }else{
               sql2 = " ";
           }
            // Every clause starts with a space and the base text has no trailing space, so the
            // view name and the clause never run together.
            sql = sql+sql2;
            sql2 ="";
            System.out.println("Stock- "+sql);
            // The result set is read to the end before any other query runs on con.stmt, which
            // matters because running a new query on a JDBC Statement closes its open result set.
            ResultSet rs = con.stmt.executeQuery(sql);      

            sql = "";
            sql2 = "";
            // Rows are removed from the last to the first, so the indexes of rows not yet removed
            // do not shift during the loop.
            DefaultTableModel dm = (DefaultTableModel) tbl_Stock.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            // The serial column goes first, so model column k holds JDBC column k for k from 1 up;
            // that is why the totals loop can use JDBC-style positions such as 8 directly.
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int  columnCount = md.getColumnCount();
            columnNames.add("Slno"); 
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add( md.getColumnName(column) );
            }
            
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                // The Vector is sized for cols entries but receives cols plus one because of the
                // serial number; Vector grows as needed.
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    // Values are kept as Strings from getString, and a SQL NULL becomes a null
                    // cell, so the totals loop below has to parse each cell and fails on nulls.
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            
            // setDataVector replaces both rows and column names and fires a structure change, so
            // the JTable rebuilds its columns and any per-column renderer set before is dropped.
            dm.setDataVector(data, columnNames);
            
            rowCount =1;
            float  OpenQty    = 0, SQty = 0, PQty = 0, SRQty = 0, PRQty = 0, EQty = 0, OSQty = 0, OEQty = 0;
            float  GoldOpeningStock  = 0, StoneOpeningStock  = 0, PGold = 0, PStone = 0, SGold = 0, SStone = 0, PRGold = 0, PRStone = 0, SRGold = 0, SRStone = 0, EGold = 0, EStone = 0, OLDEGold = 0, OLDEStone = 0, OLDSGold = 0, OLDSStone = 0;
            float BQty = 0, GoldBal  = 0, StoneBal  = 0;
            
            float  OpenQtyTot    = 0, SQtyTot = 0, PQtyTot = 0, SRQtyTot = 0, PRQtyTot = 0, EQtyTot = 0, OSQtyTot = 0, OEQtyTot = 0;
            float  GoldOpeningStockTot  = 0, StoneOpeningStockTot  = 0, PGoldTot = 0, PStoneTot = 0, SGoldTot = 0, SStoneTot = 0, PRGoldTot = 0, PRStoneTot = 0, SRGoldTot = 0, SRStoneTot = 0, EGoldTot = 0, EStoneTot = 0, OLDEGoldTot = 0, OLDEStoneTot = 0, OLDSGoldTot = 0, OLDSStoneTot = 0;
            float BQtyTot = 0, GoldBalTot  = 0, StoneBalTot  = 0;

            // The row count is taken before the footer is added, so the loop sums only data rows
            // and never adds the footer into its own totals.
            int tbl_RowCount = tbl_Stock.getRowCount();
            for(int i=0; i<tbl_RowCount;i++){
                 
                // A null cell makes toString throw, and non-numeric text makes parseFloat throw;
                // either jumps to the catch below, so no footer row is added.
                OpenQty = Float.parseFloat(tbl_Stock.getValueAt(i, 8).toString());
                SQty = Float.parseFloat(tbl_Stock.getValueAt(i, 9).toString());
                PQty = Float.parseFloat(tbl_Stock.getValueAt(i, 10).toString());
                SRQty = Float.parseFloat(tbl_Stock.getValueAt(i, 11).toString());
                PRQty = Float.parseFloat(tbl_Stock.getValueAt(i, 12).toString());
                EQty = Float.parseFloat(tbl_Stock.getValueAt(i, 13).toString());
                GoldOpeningStock = Float.parseFloat(tbl_Stock.getValueAt(i, 14).toString());
                StoneOpeningStock = Float.parseFloat(tbl_Stock.getValueAt(i, 15).toString());
                PGold = Float.parseFloat(tbl_Stock.getValueAt(i, 16).toString());
                PStone = Float.parseFloat(tbl_Stock.getValueAt(i, 17).toString());
                SGold = Float.parseFloat(tbl_Stock.getValueAt(i, 18).toString());
                SStone = Float.parseFloat(tbl_Stock.getValueAt(i, 19).toString());
                PRGold = Float.parseFloat(tbl_Stock.getValueAt(i, 20).toString());
                PRStone = Float.parseFloat(tbl_Stock.getValueAt(i, 21).toString());
                SRGold = Float.parseFloat(tbl_Stock.getValueAt(i, 22).toString());
                SRStone = Float.parseFloat(tbl_Stock.getValueAt(i, 23).toString());
                EGold = Float.parseFloat(tbl_Stock.getValueAt(i, 24).toString());
                EStone = Float.parseFloat(tbl_Stock.getValueAt(i, 25).toString());
                BQty = Float.parseFloat(tbl_Stock.getValueAt(i, 26).toString());
                GoldBal = Float.parseFloat(tbl_Stock.getValueAt(i, 27).toString());
                StoneBal = Float.parseFloat(tbl_Stock.getValueAt(i, 28).toString());
                
                // Totals add up in float. Two rows with OpenQty 2.5 and 1 give 3.5, which the
                // footer shows as 3.50.
                OpenQtyTot += OpenQty;
                SQtyTot    += SQty;
                PQtyTot    += PQty;
                SRQtyTot   += SRQty;
                PRQtyTot   += PRQty;
                EQtyTot   += EQty;
                OSQtyTot   += OSQty;
                OEQtyTot   += OEQty;
                GoldOpeningStockTot += GoldOpeningStock;
                StoneOpeningStockTot += StoneOpeningStock;
                PGoldTot    += PGold;
                PStoneTot    += PStone;
                SGoldTot    += SGold;
                SStoneTot    += SStone;
                PRGoldTot   += PRGold;
                PRStoneTot   += PRStone;
                SRGoldTot   += SRGold;
                SRStoneTot   += SRStone;
                EGoldTot   += EGold;
                EStoneTot   += EStone;
                OLDEGoldTot   += OLDEGold;
                OLDEStoneTot   += OLDEStone;
                OLDSGoldTot   += OLDSGold;
                OLDSStoneTot   += OLDSStone;
                BQtyTot   += BQty;
                GoldBalTot   += GoldBal;
                StoneBalTot   += StoneBal;
                 
                
                OpenQty = 0;
                SQty = 0;
                PQty = 0;
                SRQty = 0;
                PRQty = 0;
                EQty = 0;
                OSQty = 0;
                OEQty = 0;
                GoldOpeningStock = 0;
                StoneOpeningStock = 0;
                PGold = 0;
                PStone = 0;
                SGold = 0;
                SStone = 0;
                PRGold = 0;
                PRStone = 0;
                SRGold = 0;
                SRStone = 0;
                EGold = 0;
                EStone = 0;
                OLDEGold = 0;
                OLDEStone = 0;
                OLDSGold = 0;
                OLDSStone = 0;
                BQty = 0;
                GoldBal = 0;
                StoneBal = 0;
            }
            // Footer layout: six dashes, TOTAL in model column 6, one more dash, then 21 totals
            // filling model columns 8 to 28 in the same order the loop read them.
            dm.addRow(new Object[]{"-","-","-","-","-","-","TOTAL","-",df.format(OpenQtyTot),df.format(SQtyTot),df.format(PQtyTot),df.format(SRQtyTot),df.format(PRQtyTot),df.format(EQtyTot),df.format(GoldOpeningStockTot),df.format(StoneOpeningStockTot),df.format(PGoldTot),df.format(PStoneTot),df.format(SGoldTot),df.format(SStoneTot),df.format(PRGoldTot),df.format(PRStoneTot),df.format(SRGoldTot),df.format(SRStoneTot),df.format(EGoldTot),df.format(EStoneTot),df.format(BQtyTot),df.format(GoldBalTot),df.format(StoneBalTot)});

                DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
                rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

                DefaultTableCellRenderer LeftRenderer = new DefaultTableCellRenderer();
                LeftRenderer.setHorizontalAlignment(SwingConstants.LEFT);

                DefaultTableCellRenderer CenterRenderer = new DefaultTableCellRenderer();
                CenterRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                       
                // Header styling runs after setDataVector because that call made the table build
                // new columns.
                InfineLib_2.setNewTableHead(tbl_Stock);
                InfineLib_2.HeaderRenderer_Align(tbl_Stock);
                
        } catch (Exception e) {
            // Any failure, whether SQL, cast or parse, ends the method here, and the message goes
            // into a dialog owned by this panel.
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());

        }

    }

    /**
     * Loads tbl_OldStock from vw_stockview_Old_GSDP_GROUP_BY using the old-gold filter fields,
     * with the same seven-way clause choice and quoted LIKE patterns as
     * SetTable_Stock_Batch_And_ItemWise. It sums model columns 8 to 19 from the loaded cells and
     * appends a TOTAL row with two-decimal values.
     */
    private void SetTable_Old_Stock1(){
        try {

            String ToDate = "";
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // These go into the Old* fields rather than into ItemName, Category and Brand, so this
            // loader leaves the shared filter fields alone.
            OldItemName = this.txt_OldItemName.getText();
            OldCategory = this.txt_OldCategory.getText();
            OldBrand   = this.txt_OldBrandName.getText();
            sql = "";
            sql2 = "";
            System.out.println("Global.Reports_Id "+Global_2.Reports_Id);
            System.out.println("Global.Com_Type_Id-"+Global_2.Com_Type_Id);
            System.out.println("Stock_Types - "+Stock_Types);
            sql = "select * from vw_stockview_Old_GSDP_GROUP_BY";
           
           // Example: only OldBrand set to "k" gives " where Brand LIKE '%k%' ". With all three
           // empty, the else branch adds nothing but a space and every row of the view loads.
           if(!OldItemName.isEmpty() && OldCategory.isEmpty() && OldBrand.isEmpty()){
               sql2 = " where ItemName like '%"+OldItemName+"%' ";
           } else if(OldItemName.isEmpty() && !OldCategory.isEmpty() && OldBrand.isEmpty()){
               sql2 = " where Category LIKE '%"+OldCategory+"%' ";
           } else if(OldItemName.isEmpty() && OldCategory.isEmpty() && !OldBrand.isEmpty()){
               sql2 = " where Brand LIKE '%"+OldBrand+"%' ";
           } else if(!OldItemName.isEmpty() && !OldCategory.isEmpty() && OldBrand.isEmpty()){
               sql2 = " where ItemName like '%"+OldItemName+"%' and Category like '%"+OldCategory+"%' ";
           } else if(!OldItemName.isEmpty() && OldCategory.isEmpty() && !OldBrand.isEmpty()){
               sql2 = " where ItemName like '%"+OldItemName+"%' and Brand like '%"+OldBrand+"%' ";
           } else if(!OldItemName.isEmpty() && !OldCategory.isEmpty() && !OldBrand.isEmpty()){
               sql2 = " where ItemName like '%"+OldItemName+"%' and Category like '%"+OldCategory+"%' and Brand like '%"+OldBrand+"%'   ";
           }else if(OldItemName.isEmpty() && !OldCategory.isEmpty() && !OldBrand.isEmpty()){
               sql2 = " where Category  like '%"+OldCategory+"%' and Brand  like '%"+OldBrand+"%'   ";
           }else{
               sql2 = " ";
           }
            sql = sql+sql2;
            sql2 ="";
            System.out.println("old Stock- "+sql);
            // Runs on the same shared statement as the other string-built loader, so a result set
            // that loader left open is closed by this call.
            ResultSet rs = con.stmt.executeQuery(sql);      

            sql = "";
            sql2 = "";
            // Same clearing of rows from the end as in the net-stock loader, here on the old-gold
            // model.
            DefaultTableModel dm = (DefaultTableModel) tbl_OldStock.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int  columnCount = md.getColumnCount();
            columnNames.add("Slno"); 
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add( md.getColumnName(column) );
            }
            
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            
            dm.setDataVector(data, columnNames);
            
            rowCount =1;
            // Twelve per-row values read from model columns 8 to 19, with a matching total for
            // each.
            float  OSQty    = 0,  OEQty = 0, UsedQty = 0;
            float  OLDEGold = 0, OLDEStone = 0, OLDSGold = 0, OLDSStone = 0, UsedGold=0, UsedStone=0;
            float BQty = 0, GoldBal  = 0, StoneBal  = 0;
            
            float  OSQtyTot = 0, OEQtyTot = 0, UsedQtyTot = 0 ;
            float  OLDEGoldTot = 0, OLDEStoneTot = 0, OLDSGoldTot = 0, OLDSStoneTot = 0;
            float BQtyTot = 0, GoldBalTot  = 0, StoneBalTot  = 0;
            float UsedGoldTot  = 0, UsedStoneTot = 0;

            // Read after setDataVector and before the footer exists, so only data rows are
            // counted.
            int tbl_RowCount = tbl_OldStock.getRowCount();
            for(int i=0; i<tbl_RowCount;i++){
                 
                // Totals come from the table cells after loading, not from the result set, so a
                // null or non-numeric cell stops the method before the footer row is added.
                OSQty = Float.parseFloat(tbl_OldStock.getValueAt(i, 8).toString());
                OEQty = Float.parseFloat(tbl_OldStock.getValueAt(i, 9).toString());
                UsedQty   = Float.parseFloat(tbl_OldStock.getValueAt(i, 10).toString());
                OLDEGold = Float.parseFloat(tbl_OldStock.getValueAt(i, 11).toString());
                OLDEStone = Float.parseFloat(tbl_OldStock.getValueAt(i, 12).toString());
                OLDSGold = Float.parseFloat(tbl_OldStock.getValueAt(i, 13).toString());
                OLDSStone = Float.parseFloat(tbl_OldStock.getValueAt(i, 14).toString());
                UsedGold  = Float.parseFloat(tbl_OldStock.getValueAt(i, 15).toString());
                UsedStone  = Float.parseFloat(tbl_OldStock.getValueAt(i, 16).toString());
                BQty      = Float.parseFloat(tbl_OldStock.getValueAt(i, 17).toString());
                GoldBal   = Float.parseFloat(tbl_OldStock.getValueAt(i, 18).toString());
                StoneBal  = Float.parseFloat(tbl_OldStock.getValueAt(i, 19).toString());
            
                OSQtyTot   += OSQty;
                OEQtyTot   += OEQty;
                UsedQtyTot   += UsedQty;
                OLDEGoldTot   += OLDEGold;
                OLDEStoneTot   += OLDEStone;
                OLDSGoldTot   += OLDSGold;
                OLDSStoneTot   += OLDSStone;
                UsedGoldTot   += UsedGold;
                UsedStoneTot   += UsedStone;
                BQtyTot   += BQty;
                GoldBalTot   += GoldBal;
                StoneBalTot   += StoneBal;
                 
                OSQty = 0;
                OEQty = 0;
                UsedQty = 0;
                OLDEGold = 0;
                OLDEStone = 0;
                OLDSGold = 0;
                OLDSStone = 0;
                UsedGold  =0;
                UsedStone = 0;
                BQty = 0;
                GoldBal = 0;
                StoneBal = 0;
            }
            // Footer layout: eight placeholders with TOTAL in model column 6, then twelve totals
            // in model columns 8 to 19, matching the read order above.
            dm.addRow(new Object[]{"-","-","-","-","-","-","TOTAL","-",df.format(OSQtyTot),df.format(OEQtyTot),df.format(UsedQtyTot),df.format(OLDEGoldTot),df.format(OLDEStoneTot),df.format(OLDSGoldTot),df.format(OLDSStoneTot),df.format(UsedGoldTot),df.format(UsedStoneTot),df.format(BQtyTot),df.format(GoldBalTot),df.format(StoneBalTot)});

                DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
                rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

                DefaultTableCellRenderer LeftRenderer = new DefaultTableCellRenderer();
                LeftRenderer.setHorizontalAlignment(SwingConstants.LEFT);

                DefaultTableCellRenderer CenterRenderer = new DefaultTableCellRenderer();
                CenterRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                       
                InfineLib_2.setNewTableHead(tbl_OldStock);
                InfineLib_2.HeaderRenderer_Align(tbl_OldStock);
                
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());

        }

    }
    
    
    /**
     * Net-stock loader used by the constructor, Reset and the net-stock key-release handlers. It
     * builds a parameterised WHERE clause from item, category, brand and HUID, binds %value%
     * patterns, and sums 27 named columns while reading rows. It then fills tbl_Stock and appends
     * a three-decimal footer. After that it sets alignment, sizing, row height and font, and
     * styles the header.
     */
    private void SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise(){
        PreparedStatement ps = null;
        try {

            String ToDate = "";
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            ItemName = this.txt_ItemName.getText();
            Category = this.txt_Category.getText();
            Brand   = this.txt_BrandName.getText();
            // HUID joins the three name filters here, and all four values come from the net-stock
            // fields.
            HUID = this.txt_HUID.getText();
            sql = "";
            sql2 = "";
            System.out.println("Global.Reports_Id "+Global_2.Reports_Id);
            System.out.println("Global.Com_Type_Id-"+Global_2.Com_Type_Id);
            System.out.println("Stock_Types - "+Stock_Types);
            sql = "SELECT * FROM VW_JWL_STOCK_VIEW_WithOut_OldGold_GROUP_BY_AND_BAL_RPT";
           
           // Four fields give fifteen non-empty combinations, and eight have a branch: the seven
           // mixes of item, category and brand with HUID empty, plus HUID alone. Any other mix,
           // such as HUID together with an item name, reaches the else branch and loads the whole
           // view.
           if(!ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? ";
           } else if(ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where Category LIKE ? ";
           } else if(ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where Brand LIKE ? ";
           } else if(!ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? and Category like ? ";
           } else if(!ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? and Brand like ? ";
           } else if(!ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? and Category like ? and Brand like ?   ";
           }else if(ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where Category  like ? and Brand  like ?   ";
           }else if(ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && !HUID.isEmpty()){
               sql2 = " where HUID  like ?   ";
           }else{
               sql2 = " ";
           }
            sql = sql+sql2;
            // every filter clause above takes its non-empty values in this order
            List<String> params = new ArrayList<String>();
            // The else branch leaves a single space, which trims to empty, so no values are bound
            // when the clause has no placeholders. Example: item "ch" and brand "x" give the list
            // %ch%, %x% for " where ItemName like ? and Brand like ? ".
            if (!sql2.trim().isEmpty()) {
                for (String value : new String[]{ItemName, Category, Brand, HUID}) {
                    if (!value.isEmpty()) {
                        params.add("%" + value + "%");
                    }
                }
            }
            // sql2 is cleared only after the check above, because that check reads it to know
            // whether any clause was chosen.
            sql2 ="";
            System.out.println("Stock- "+sql);
            // The statement is prepared on the Connection behind con.stmt. It is closed after the
            // rows are read on success, and in the catch on failure.
            ps = con.stmt.getConnection().prepareStatement(sql);
            for (int p = 0; p < params.size(); p++) {
                // JDBC parameter indexes start at 1, hence p + 1.
                ps.setString(p + 1, params.get(p));
            }
            ResultSet rs = ps.executeQuery();

            sql = "";
            sql2 = "";
            // Old rows are removed from the last one back, so no remaining row's index shifts
            // mid-loop.
            DefaultTableModel dm = (DefaultTableModel) tbl_Stock.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            // The serial column goes first, so model column k again holds JDBC column k.
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int  columnCount = md.getColumnCount();
            columnNames.add("Slno"); 
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add( md.getColumnName(column) );
            }
            
            // Twenty-seven running totals in three groups of nine, with suffixes GWt, SWt and DWt,
            // each filled from the result-set column of the same name.
            float  OPGWt = 0, SGWt = 0, PGWt = 0, OGPGWt = 0,  BISD_GWt = 0,  BISR_GWt = 0,  SmithD_GWt = 0,  SmithR_GWt = 0,  BAL_GWt = 0;
            float  OPSWt = 0, SSWt = 0, PSWt = 0, OGPSWt = 0,  BISD_SWt = 0,  BISR_SWt = 0,  SmithD_SWt = 0,  SmithR_SWt = 0,  BAL_SWt = 0;
            float  OPDWt = 0, SDWt = 0, PDWt = 0, OGPDWt = 0, BISD_DWt = 0, BISR_DWt = 0, SmithD_DWt = 0, SmithR_DWt = 0, BAL_DWt = 0;
                        
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            // Each row is turned into table values and added to the totals in the same pass, so
            // the totals come from the result set and not from the table cells.
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                
                // Example: two rows with OPGWt 1.250 and 0.500 leave OPGWt at 1.75, which the
                // footer prints as 1.750. A SQL NULL here makes parseFloat throw, and because the
                // rows were already removed the table is left empty.
                OPGWt      += Float.parseFloat(rs.getString("OPGWt"));
                SGWt       += Float.parseFloat(rs.getString("SGWt"));
                PGWt       += Float.parseFloat(rs.getString("PGWt"));
                OGPGWt     += Float.parseFloat(rs.getString("OGPGWt"));
                BISD_GWt   += Float.parseFloat(rs.getString("BISD_GWt"));
                BISR_GWt   += Float.parseFloat(rs.getString("BISR_GWt"));
                SmithD_GWt += Float.parseFloat(rs.getString("SmithD_GWt"));
                SmithR_GWt += Float.parseFloat(rs.getString("SmithR_GWt"));
                BAL_GWt    += Float.parseFloat(rs.getString("BAL_GWt"));
                
                OPSWt      += Float.parseFloat(rs.getString("OPSWt"));
                SSWt       += Float.parseFloat(rs.getString("SSWt"));
                PSWt       += Float.parseFloat(rs.getString("PSWt"));
                OGPSWt     += Float.parseFloat(rs.getString("OGPSWt"));
                BISD_SWt   += Float.parseFloat(rs.getString("BISD_SWt"));
                BISR_SWt   += Float.parseFloat(rs.getString("BISR_SWt"));
                SmithD_SWt += Float.parseFloat(rs.getString("SmithD_SWt"));
                SmithR_SWt += Float.parseFloat(rs.getString("SmithR_SWt"));
                BAL_SWt    += Float.parseFloat(rs.getString("BAL_SWt"));
                
                OPDWt      += Float.parseFloat(rs.getString("OPDWt"));
                SDWt       += Float.parseFloat(rs.getString("SDWt"));
                PDWt       += Float.parseFloat(rs.getString("PDWt"));
                OGPDWt     += Float.parseFloat(rs.getString("OGPDWt"));
                BISD_DWt   += Float.parseFloat(rs.getString("BISD_DWt"));
                BISR_DWt   += Float.parseFloat(rs.getString("BISR_DWt"));
                SmithD_DWt += Float.parseFloat(rs.getString("SmithD_DWt"));
                SmithR_DWt += Float.parseFloat(rs.getString("SmithR_DWt"));
                BAL_DWt    += Float.parseFloat(rs.getString("BAL_DWt"));
                // The row joins data only after all 27 values parsed, and any failure skips
                // setDataVector, so a partial result is never shown.
                data.add(row);
                rowCount++;
            }
            // Closing the statement also closes its result set. Everything needed has already been
            // copied into data and columnNames, so the model no longer depends on either.
            ps.close();
            
            dm.setDataVector(data, columnNames);
            
            // The serial counter is returned to 1, ready for the next load.
            rowCount =1;
            
            System.out.println("BAL_GWt "+BAL_GWt);

            // Eight dashes, with no TOTAL label in this footer, then the 27 totals by position in
            // model columns 8 to 34. They sit under their own headers only while the view returns
            // those columns in this order straight after seven others.
            dm.addRow(new Object[]{"-","-","-","-","-","-","-","-",df_3dec.format(OPGWt),df_3dec.format(SGWt),df_3dec.format(PGWt),df_3dec.format(OGPGWt),df_3dec.format(BISD_GWt),df_3dec.format(BISR_GWt),df_3dec.format(SmithD_GWt),df_3dec.format(SmithR_GWt),df_3dec.format(BAL_GWt),df_3dec.format(OPSWt),df_3dec.format(SSWt),df_3dec.format(PSWt),df_3dec.format(OGPSWt),df_3dec.format(BISD_SWt),df_3dec.format(BISR_SWt),df_3dec.format(SmithD_SWt),df_3dec.format(SmithR_SWt),df_3dec.format(BAL_SWt),df_3dec.format(OPDWt),df_3dec.format(SDWt),df_3dec.format(PDWt),df_3dec.format(OGPDWt),df_3dec.format(BISD_DWt),df_3dec.format(BISR_DWt),df_3dec.format(SmithD_DWt),df_3dec.format(SmithR_DWt),df_3dec.format(BAL_DWt)});

               // Alignment has to be set again on every load because setDataVector rebuilt the
               // columns; only model columns 8 to 19 are right-aligned here.
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 8);
                InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 9);
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 10);
                InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 11);
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 12);
                  InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 13);
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 14);
                   InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 15);
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 16);
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 17);
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 18);
               InfineLib_2.tbl_Align_Column_Right(tbl_Stock, 19);

                tbl_Stock.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                // The preferred viewport size is set to the whole screen, so the scroll pane's
                // preferred width grows to screen width; its height stays fixed by the layout in
                // initComponents.
                tbl_Stock.setPreferredScrollableViewportSize(Toolkit.getDefaultToolkit().getScreenSize());

                // A 25-pixel row height fits the 15-point Serif font set next.
                tbl_Stock.setRowHeight(25);
                tbl_Stock.setFont(new Font("Serif", Font.PLAIN, 15));

                // Header styling comes last, after the columns exist in their final form.
                InfineLib_2.setNewTableHead(tbl_Stock);
                InfineLib_2.HeaderRenderer_Align(tbl_Stock);
                
        } catch (Exception e) {
            // The close failure is ignored, so the dialog shows the original error rather than one
            // from closing.
            try { if (ps != null) ps.close(); } catch (Exception ce) { }
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());

        }

    }
    
    
     /**
      * Old-gold loader used by the constructor, Reset, Reports_ActionListener and most key
      * handlers. It works exactly like the net-stock prepared loader but reads the txt_Old* fields
      * and VW_JWL_STOCK_VIEW_Old_Gold_GROUP_BY_AND_BAL_RPT, and writes into tbl_OldStock with the
      * same 27-column, three-decimal footer.
      */
     private void SetTable_Old_Stock_Batch_And_ItemWise(){
        PreparedStatement ps = null;
        try {

            String ToDate = "";
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // The old-gold text goes into the shared ItemName, Category, Brand and HUID fields, so
            // after this runs they hold the old-gold filters until a net-stock loader runs again.
            ItemName = this.txt_OldItemName.getText();
            Category = this.txt_OldCategory.getText();
            Brand   = this.txt_OldBrandName.getText();
            HUID = this.txt_OldHUID.getText();
            sql = "";
            sql2 = "";
            System.out.println("Global.Reports_Id "+Global_2.Reports_Id);
            System.out.println("Global.Com_Type_Id-"+Global_2.Com_Type_Id);
            System.out.println("Stock_Types - "+Stock_Types);
            // This base text ends with a space and every clause starts with one, so a double space
            // may appear, which SQL ignores.
            sql = "SELECT * FROM VW_JWL_STOCK_VIEW_Old_Gold_GROUP_BY_AND_BAL_RPT ";
          
           // Same eight branches as the net-stock loader. For example, old HUID "a1" alone gives "
           // where HUID  like ? " with %a1% bound, while HUID plus a brand falls to the else
           // branch and loads the whole view.
           if(!ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? ";
           } else if(ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where Category LIKE ? ";
           } else if(ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where Brand LIKE ? ";
           } else if(!ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? and Category like ? ";
           } else if(!ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? and Brand like ? ";
           } else if(!ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where ItemName like ? and Category like ? and Brand like ?   ";
           }else if(ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()){
               sql2 = " where Category  like ? and Brand  like ?   ";
           }else if(ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && !HUID.isEmpty()){
               sql2 = " where HUID  like ?   ";
           }else{
               sql2 = " ";
           }
            sql = sql+sql2;
            // every filter clause above takes its non-empty values in this order
            List<String> params = new ArrayList<String>();
            // The values are collected in the order item, category, brand, HUID, skipping empty
            // ones, which matches the order of the placeholders in every clause above.
            if (!sql2.trim().isEmpty()) {
                for (String value : new String[]{ItemName, Category, Brand, HUID}) {
                    if (!value.isEmpty()) {
                        params.add("%" + value + "%");
                    }
                }
            }
            // Cleared only after the check above, since that check reads it.
            sql2 ="";
            System.out.println("Stock- "+sql);
            // Prepared on the Connection behind con.stmt, and closed on success after reading or
            // in the catch on failure.
            ps = con.stmt.getConnection().prepareStatement(sql);
            for (int p = 0; p < params.size(); p++) {
                // JDBC numbers parameters from 1, so list position p binds to placeholder p + 1.
                ps.setString(p + 1, params.get(p));
            }
            ResultSet rs = ps.executeQuery();

            sql = "";
            sql2 = "";
            DefaultTableModel dm = (DefaultTableModel) tbl_OldStock.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int  columnCount = md.getColumnCount();
            columnNames.add("Slno"); 
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add( md.getColumnName(column) );
            }
            
            float  OPGWt = 0, SGWt = 0, PGWt = 0, OGPGWt = 0,  BISD_GWt = 0,  BISR_GWt = 0,  SmithD_GWt = 0,  SmithR_GWt = 0,  BAL_GWt = 0;
            float  OPSWt = 0, SSWt = 0, PSWt = 0, OGPSWt = 0,  BISD_SWt = 0,  BISR_SWt = 0,  SmithD_SWt = 0,  SmithR_SWt = 0,  BAL_SWt = 0;
            float  OPDWt = 0, SDWt = 0, PDWt = 0, OGPDWt = 0, BISD_DWt = 0, BISR_DWt = 0, SmithD_DWt = 0, SmithR_DWt = 0, BAL_DWt = 0;
                        
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            // Rows and totals are built in the same pass over the result set, exactly as in the
            // net-stock loader.
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                // Values parse from the named columns. A SQL NULL makes parseFloat throw, and with
                // the rows already removed the old-gold table is left empty.
                OPGWt      += Float.parseFloat(rs.getString("OPGWt"));
                SGWt       += Float.parseFloat(rs.getString("SGWt"));
                PGWt       += Float.parseFloat(rs.getString("PGWt"));
                OGPGWt     += Float.parseFloat(rs.getString("OGPGWt"));
                BISD_GWt   += Float.parseFloat(rs.getString("BISD_GWt"));
                BISR_GWt   += Float.parseFloat(rs.getString("BISR_GWt"));
                SmithD_GWt += Float.parseFloat(rs.getString("SmithD_GWt"));
                SmithR_GWt += Float.parseFloat(rs.getString("SmithR_GWt"));
                BAL_GWt    += Float.parseFloat(rs.getString("BAL_GWt"));
                
                OPSWt      += Float.parseFloat(rs.getString("OPSWt"));
                SSWt       += Float.parseFloat(rs.getString("SSWt"));
                PSWt       += Float.parseFloat(rs.getString("PSWt"));
                OGPSWt     += Float.parseFloat(rs.getString("OGPSWt"));
                BISD_SWt   += Float.parseFloat(rs.getString("BISD_SWt"));
                BISR_SWt   += Float.parseFloat(rs.getString("BISR_SWt"));
                SmithD_SWt += Float.parseFloat(rs.getString("SmithD_SWt"));
                SmithR_SWt += Float.parseFloat(rs.getString("SmithR_SWt"));
                BAL_SWt    += Float.parseFloat(rs.getString("BAL_SWt"));
                
                OPDWt      += Float.parseFloat(rs.getString("OPDWt"));
                SDWt       += Float.parseFloat(rs.getString("SDWt"));
                PDWt       += Float.parseFloat(rs.getString("PDWt"));
                OGPDWt     += Float.parseFloat(rs.getString("OGPDWt"));
                BISD_DWt   += Float.parseFloat(rs.getString("BISD_DWt"));
                BISR_DWt   += Float.parseFloat(rs.getString("BISR_DWt"));
                SmithD_DWt += Float.parseFloat(rs.getString("SmithD_DWt"));
                SmithR_DWt += Float.parseFloat(rs.getString("SmithR_DWt"));
                BAL_DWt    += Float.parseFloat(rs.getString("BAL_DWt"));
                data.add(row);
                rowCount++;
            }
            // The result set closes with the statement; data already holds copies of every value.
            ps.close();
            
            // The old placeholder columns give way to the view's columns with the serial column in
            // front.
            dm.setDataVector(data, columnNames);
            
            rowCount =1;
            
            System.out.println("BAL_GWt "+BAL_GWt);

            // The 27 totals land in model columns 8 to 34 by position after eight dashes, so they
            // line up only while the view lists the summed columns in this order after seven
            // others.
            dm.addRow(new Object[]{"-","-","-","-","-","-","-","-",df_3dec.format(OPGWt),df_3dec.format(SGWt),df_3dec.format(PGWt),df_3dec.format(OGPGWt),df_3dec.format(BISD_GWt),df_3dec.format(BISR_GWt),df_3dec.format(SmithD_GWt),df_3dec.format(SmithR_GWt),df_3dec.format(BAL_GWt),df_3dec.format(OPSWt),df_3dec.format(SSWt),df_3dec.format(PSWt),df_3dec.format(OGPSWt),df_3dec.format(BISD_SWt),df_3dec.format(BISR_SWt),df_3dec.format(SmithD_SWt),df_3dec.format(SmithR_SWt),df_3dec.format(BAL_SWt),df_3dec.format(OPDWt),df_3dec.format(SDWt),df_3dec.format(PDWt),df_3dec.format(OGPDWt),df_3dec.format(BISD_DWt),df_3dec.format(BISR_DWt),df_3dec.format(SmithD_DWt),df_3dec.format(SmithR_DWt),df_3dec.format(BAL_DWt)});

               // Redone on each load because the columns were just rebuilt; columns beyond 19 keep
               // whatever setDataVector gave them.
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 8);
                InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 9);
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 10);
                InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 11);
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 12);
                  InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 13);
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 14);
                   InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 15);
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 16);
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 17);
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 18);
               InfineLib_2.tbl_Align_Column_Right(tbl_OldStock, 19);

                // Auto-resize off and a screen-sized preferred viewport, as on the net-stock
                // table, so wide results scroll sideways.
                tbl_OldStock.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                tbl_OldStock.setPreferredScrollableViewportSize(Toolkit.getDefaultToolkit().getScreenSize());

                tbl_OldStock.setRowHeight(25);
                tbl_OldStock.setFont(new Font("Serif", Font.PLAIN, 15));

                InfineLib_2.setNewTableHead(tbl_OldStock);
                InfineLib_2.HeaderRenderer_Align(tbl_OldStock);
                
        } catch (Exception e) {
            // The close failure is swallowed, so the dialog reports the error that stopped the
            // load.
            try { if (ps != null) ps.close(); } catch (Exception ce) { }
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());

        }

    }

    /**
     * Builds the toolbar with five icon buttons and three hidden id fields, and a tabbed pane
     * whose two tabs each hold a filter row above a scrolling table. It also wires the button and
     * key listeners to the handler methods below.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        PanelAcHead = new javax.swing.JPanel();
        btnEdit = new javax.swing.JButton();
        btnReset = new javax.swing.JButton();
        btnExport = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        btn_Send = new javax.swing.JButton();
        txt_BrandId = new javax.swing.JTextField();
        txt_ItemID = new javax.swing.JTextField();
        txt_CategoryId = new javax.swing.JTextField();
        tab_Stock = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel47 = new javax.swing.JLabel();
        txt_ItemName = new javax.swing.JTextField();
        jLabel48 = new javax.swing.JLabel();
        txt_BrandName = new javax.swing.JTextField();
        jLabel49 = new javax.swing.JLabel();
        txt_Category = new javax.swing.JTextField();
        txt_HUID = new javax.swing.JTextField();
        jLabel54 = new javax.swing.JLabel();
        jScrollPane5 = new javax.swing.JScrollPane();
        tbl_Stock = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jLabel50 = new javax.swing.JLabel();
        txt_OldItemName = new javax.swing.JTextField();
        jLabel51 = new javax.swing.JLabel();
        txt_OldBrandName = new javax.swing.JTextField();
        jLabel52 = new javax.swing.JLabel();
        txt_OldCategory = new javax.swing.JTextField();
        jLabel53 = new javax.swing.JLabel();
        txt_OldHUID = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        tbl_OldStock = new javax.swing.JTable();

        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new java.awt.Dimension(35, 32767));

        // Icons come from the classpath under /Images; if a resource is missing, getResource
        // returns null and the ImageIcon constructor throws, so the panel cannot be built.
        btnEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // A mouse click on Reset reaches btnResetActionPerformed through this listener and through
        // the action listener below, so the reset work runs twice per click; the keyboard fires
        // only the action listener.
        btnReset.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnExport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setMaximumSize(new java.awt.Dimension(75, 23));
        btnPrint.setMinimumSize(new java.awt.Dimension(75, 23));

        btn_Send.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Email25x25.png"))); // NOI18N
        btn_Send.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });

        // The hidden id fields sit at the left, 15 to 17 pixels wide. A stretchable gap pushes the
        // five buttons to the right edge, each 27 to 33 pixels wide.
        javax.swing.GroupLayout PanelAcHeadLayout = new javax.swing.GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addComponent(txt_BrandId, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_ItemID, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_CategoryId, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnExport, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn_Send, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btnExport, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btn_Send, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(txt_ItemID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(txt_CategoryId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(txt_BrandId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        jPanel5.setMaximumSize(new java.awt.Dimension(32767, 40));

        jLabel47.setText("Item Name");

        // Each filter field calls one handler on key press and another on key release. On press
        // the typed character is not yet in the field; on release it is.
        txt_ItemName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_ItemNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_ItemNameKeyReleased(evt);
            }
        });

        jLabel48.setText("Brand");

        txt_BrandName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_BrandNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_BrandNameKeyReleased(evt);
            }
        });

        jLabel49.setText("Category");

        txt_Category.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_CategoryKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_CategoryKeyReleased(evt);
            }
        });

        txt_HUID.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_HUIDKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_HUIDKeyReleased(evt);
            }
        });

        jLabel54.setText("HUID");

        // Left to right the filter row reads Category, Brand, Item Name, HUID, with a wide
        // trailing gap that absorbs extra width.
        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel49)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_Category, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(46, 46, 46)
                .addComponent(jLabel48)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_BrandName, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(35, 35, 35)
                .addComponent(jLabel47)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_ItemName, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel54)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_HUID, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(473, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(0, 10, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txt_HUID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel54))
                    .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel49)
                        .addComponent(txt_Category, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel48)
                        .addComponent(txt_BrandName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel47)
                        .addComponent(txt_ItemName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(14, 14, 14))
        );

        // A four-by-four placeholder model; the first load replaces its rows and columns through
        // setDataVector but keeps this model object.
        tbl_Stock.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            // Editability is looked up in canEdit by column index, and all four entries are false.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbl_Stock.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The table goes inside jScrollPane5, whose viewport Style_Form colours and whose height
        // the layout below fixes at 391 pixels.
        jScrollPane5.setViewportView(tbl_Stock);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane5))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane5, javax.swing.GroupLayout.PREFERRED_SIZE, 391, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29))
        );

        // The title string, spaces included, is what btnResetActionPerformed and
        // btnExportActionPerformed compare against, so a change here has to be made there too.
        tab_Stock.addTab("   NET STOCK   ", jPanel1);

        jPanel6.setMaximumSize(new java.awt.Dimension(32767, 40));

        jLabel50.setText("Item Name");

        // The old-gold fields get the same press and release wiring as the net-stock ones, but
        // every old-gold handler calls the old-gold loader.
        txt_OldItemName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_OldItemNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_OldItemNameKeyReleased(evt);
            }
        });

        jLabel51.setText("Brand");

        txt_OldBrandName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_OldBrandNameKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_OldBrandNameKeyReleased(evt);
            }
        });

        jLabel52.setText("Category");

        txt_OldCategory.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_OldCategoryKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_OldCategoryKeyReleased(evt);
            }
        });

        jLabel53.setText("HUID");

        txt_OldHUID.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_OldHUIDKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_OldHUIDKeyReleased(evt);
            }
        });

        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel52)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_OldCategory, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(46, 46, 46)
                .addComponent(jLabel51)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_OldBrandName, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(35, 35, 35)
                .addComponent(jLabel50)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_OldItemName, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel53)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_OldHUID, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(481, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGap(0, 10, Short.MAX_VALUE)
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txt_OldHUID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel53))
                    .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel52)
                        .addComponent(txt_OldCategory, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel51)
                        .addComponent(txt_OldBrandName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel50)
                        .addComponent(txt_OldItemName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(14, 14, 14))
        );

        // Same non-editable four-by-four placeholder as the net-stock table, replaced in content
        // by the first old-gold load.
        tbl_OldStock.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbl_OldStock.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jScrollPane2.setViewportView(tbl_OldStock);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane2))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 390, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Compared verbatim, padding included, by the Reset and Export handlers.
        tab_Stock.addTab("   OLD GOLD   ", jPanel2);

        // Toolbar above tabs. The tabbed pane is fixed at 489 pixels high, and any extra vertical
        // space goes to the bottom gap.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tab_Stock))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tab_Stock, javax.swing.GroupLayout.PREFERRED_SIZE, 489, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Disables itself and enables Export and the item-name field. Only Reset_Btn turns Edit back
     * on.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            btnEdit.setEnabled(false);
            btnExport.setEnabled(true);
            System.out.println("   Stock Summery   ");
            txt_ItemName.setEnabled(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    /**
     * Passes null as the event; btnResetActionPerformed never reads its argument, so this is
     * enough to run the reset.
     */
    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Picks the work by the selected tab's title. Net stock: empty the table, reset its filters,
     * which reloads old gold, then reload net stock. Old gold: empty the table, reset its filters,
     * which reloads both, then reload old gold again. A title matching neither skips straight to
     * Reset_Btn.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            if (tab_Stock.getTitleAt(tab_Stock.getSelectedIndex()).equals("   NET STOCK   ")) {
                DefaultTableModel dm = (DefaultTableModel) (tbl_Stock.getModel());
                // Emptying the data vector directly sends no event from the model, so the
                // structure-change event is needed for the table to notice before the reload.
                dm.getDataVector().removeAllElements();
                dm.fireTableStructureChanged();
                
                Reset_Stock();
                SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise();

            } else if (tab_Stock.getTitleAt(tab_Stock.getSelectedIndex()).equals("   OLD GOLD   ")) {
             DefaultTableModel dm = (DefaultTableModel) (tbl_OldStock.getModel());
                dm.getDataVector().removeAllElements();
                dm.fireTableStructureChanged();
                
                Reset_OldStock();
                SetTable_Old_Stock_Batch_And_ItemWise();

            }
            // Runs after either branch, and also when the selected title matches neither branch.
            Reset_Btn();
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    /**
     * Exports only the selected tab's table, each tab to its own file name, and then opens that
     * file. A title matching neither tab does nothing.
     */
    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            if (tab_Stock.getTitleAt(tab_Stock.getSelectedIndex()).equals("   NET STOCK   ")) {
                Excel_Export exp = new Excel_Export();
                // A relative path, so the file lands in the process's working directory.
                File file = new File("Stock_Reports.xls");
                exp.exportTable(tbl_Stock, file);
                Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);
            } else if (tab_Stock.getTitleAt(tab_Stock.getSelectedIndex()).equals("   OLD GOLD   ")) {
                Excel_Export exp = new Excel_Export();
                File file = new File("Old_GSDP_Stock_Reports.xls");
                exp.exportTable(tbl_OldStock, file);
                Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);

            } 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnExportActionPerformed

    /**
     * Exports the net-stock table whatever tab is selected, opens the file, then shows two yes/no
     * dialogs one after the other, each waiting for an answer.
     */
    private void btn_SendActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_SendActionPerformed
        try {
                Excel_Export exp = new Excel_Export();
                File file = new File("Stock_Reports.xls");
                exp.exportTable(tbl_Stock, file);
                Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);
                // The dialogs have no parent component, so they centre on the screen rather than
                // on this panel.
                JOptionPane.showConfirmDialog(null, "Do you want to Create PDF ?", "PDF", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                JOptionPane.showConfirmDialog(null, "Do you want to Send Mail?", "Email", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);


        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btn_SendActionPerformed

    /**
     * On release the new character is already in the field, so the net-stock loader filters on the
     * updated category text.
     */
    private void txt_CategoryKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_CategoryKeyReleased
        try {
            SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_CategoryKeyReleased

    /**
     * On press the net-stock field has not changed yet; this reloads the old-gold table from the
     * old-gold fields, not from this field.
     */
    private void txt_CategoryKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_CategoryKeyPressed
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_CategoryKeyPressed

    /**
     * Reloads net stock with the brand text as it stands after the keystroke.
     */
    private void txt_BrandNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_BrandNameKeyReleased
        try {
            SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_BrandNameKeyReleased

    /**
     * Reloads the old-gold table using its own filter fields, whatever key was pressed here.
     */
    private void txt_BrandNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_BrandNameKeyPressed
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_BrandNameKeyPressed

    /**
     * Release is the point where getText already includes the typed key, so the item filter is
     * current.
     */
    private void txt_ItemNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_ItemNameKeyReleased
        try {
            SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_ItemNameKeyReleased

    /**
     * Like the other net-stock press handlers, this refreshes the old-gold tab instead of net
     * stock.
     */
    private void txt_ItemNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_ItemNameKeyPressed
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_ItemNameKeyPressed

    /**
     * On press getText does not yet include the new key, so this load uses the previous text; the
     * release handler loads again with the new one.
     */
    private void txt_OldItemNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldItemNameKeyPressed
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_OldItemNameKeyPressed

    /**
     * The load on release sees the finished edit, including deletions.
     */
    private void txt_OldItemNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldItemNameKeyReleased
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_OldItemNameKeyReleased

    /**
     * Press-time reload of the old-gold table with the brand text as it was before this key.
     */
    private void txt_OldBrandNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldBrandNameKeyPressed
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_OldBrandNameKeyPressed

    /**
     * Release-time reload, with the updated old brand text in the filter.
     */
    private void txt_OldBrandNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldBrandNameKeyReleased
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_OldBrandNameKeyReleased

    /**
     * Runs with the old category text from before the key takes effect.
     */
    private void txt_OldCategoryKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldCategoryKeyPressed
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_OldCategoryKeyPressed

    /**
     * Runs after the key has changed the old category field.
     */
    private void txt_OldCategoryKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldCategoryKeyReleased
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_OldCategoryKeyReleased

    /**
     * Pressing a key in the old HUID field triggers no load; only the release handler below does.
     */
    private void txt_OldHUIDKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldHUIDKeyPressed
    }//GEN-LAST:event_txt_OldHUIDKeyPressed

    /**
     * Reloads old gold once the key has changed the HUID text; HUID filters only when the other
     * three old fields are empty.
     */
    private void txt_OldHUIDKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_OldHUIDKeyReleased
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_OldHUIDKeyReleased

    /**
     * Fires before the key changes the net-stock HUID text, and refreshes the old-gold table.
     */
    private void txt_HUIDKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_HUIDKeyPressed
        try {
            SetTable_Old_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_HUIDKeyPressed

    /**
     * Reloads net stock after the key lands; as with the old tab, HUID filters only when item,
     * category and brand are all empty.
     */
    private void txt_HUIDKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_HUIDKeyReleased
        try {
            SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_txt_HUIDKeyReleased

    /**
     * Standalone launcher that builds the frame on the Swing event thread through invokeLater.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Only host and database name are copied here; the constructor copies these two
                // again along with user name and password.
                InfineLib_2.localhost =    Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();

                // The constructor runs both first loads, so the frame appears only after both
                // queries finish.
                Stock_Reports p = new Stock_Reports();
                f.getContentPane().add(p);
                final Dimension dim = Toolkit.
                        getDefaultToolkit().
                        getScreenSize();
                // Full screen width, 500 pixels high.
                f.setSize(dim.width, 500);
                // Closing disposes only this frame; the JVM can exit once no other window or
                // non-daemon thread remains.
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);

            }
        });
    }
    // <editor-fold defaultstate="collapsed" desc=" DECLARATION ">
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btn_Send;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JTabbedPane tab_Stock;
    /**
     * Filled by SetTable_Old_Stock_Batch_And_ItemWise and SetTable_Old_Stock1, and cleared
     * directly by Reset.
     */
    private javax.swing.JTable tbl_OldStock;
    /**
     * Filled by SetTable_WithOut_OldGold_Stock_Batch_And_ItemWise and
     * SetTable_Stock_Batch_And_ItemWise, and exported by both Export and Send.
     */
    private javax.swing.JTable tbl_Stock;
    /**
     * One of three id fields that the constructor hides and Reset_Stock clears.
     */
    private javax.swing.JTextField txt_BrandId;
    private javax.swing.JTextField txt_BrandName;
    private javax.swing.JTextField txt_Category;
    private javax.swing.JTextField txt_CategoryId;
    /**
     * Net-stock HUID filter, read only by the net-stock prepared loader.
     */
    private javax.swing.JTextField txt_HUID;
    private javax.swing.JTextField txt_ItemID;
    private javax.swing.JTextField txt_ItemName;
    private javax.swing.JTextField txt_OldBrandName;
    private javax.swing.JTextField txt_OldCategory;
    /**
     * Old-gold HUID filter; only its release handler triggers a load.
     */
    private javax.swing.JTextField txt_OldHUID;
    private javax.swing.JTextField txt_OldItemName;
    // End of variables declaration//GEN-END:variables
// </editor-fold>
}

/*
 * Shows a filterable stock table, read from the view VW_JWL_STOCK_VIEW_GROUP_BY_AND_BAL_RPT, in a
 * Swing panel with a totals row under the data. SetTable_Stock_Batch_And_ItemWise is the single
 * loading path. It reads the item, category, brand and HUID text fields, builds a WHERE clause
 * from whichever are filled, runs the query on the DbConn made in the constructor, and rebuilds
 * the table model. The constructor, keystrokes in the filter fields and the reset button all reach
 * that method. The fields sql, sql2 and rowCount are shared scratch state that the loader resets
 * around each run. Export and send hand the shown table to spreadsheet helpers.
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

public class Jwl_Old_Gold_Stock_Reports extends JPanel {

    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Formats each total in the last table row with three decimals. For example 12.375f prints as
     * 12.375 and 0.5f as 0.500; the leading # signs only allow more integer digits and never pad.
     */
    DecimalFormat df_3dec = new DecimalFormat("##########0.000");  //for 3 decimal point
    /**
     * Connection holder made once in the constructor; its connection field prepares the query of
     * every load.
     */
    DbConn con;
    Color light_blue = Global_2.light_blue;

    final int SlNo_Field = 0;
    final int VoucherNo_Field = 1;
    final int Date_Field = 2;
    final int AcHead_Field = 3;
    final int AcGroupName_Field = 4;
    final int Cr_Field = 5;
    final int Dr_Field = 6;
    final int Narration_Field = 7;

    String Cr;
    String Dr;
    float Diff_CrDr;
    float DrTotal;
    float CrTotal;
    Vector data = new Vector();
    Vector<String> columnNames = new Vector<String>();
    private int currentRow = 0;
    /**
     * Serial counter for the Slno column. The loader sets it to 1 before reading rows, so the
     * first row shows 1, and sets it back to 1 when the rows are done.
     */
    private int rowCount = 1;
    /**
     * Scratch SQL text reused by the loader. sql and sql2 are blanked before the query is built
     * and again after the statement is prepared, so no clause from one load carries into the next.
     */
    String sql = "", sql1 = "", sql2 = "", sql3 = "";
    String GroupUnderId;
    /**
     * Stock_Types is only printed by the loader. ItemName, Category, Brand and HUID hold the
     * filter text captured at the start of each load.
     */
    String From, To, BillNo, Stock_Types = "0", CustomerId, ItemName, Category, Brand, HUID, OldItemName, OldCategory, OldBrand;
    ResultSet rs;

    /**
     * Builds the widgets first, because the loader reads the text fields and the table. The
     * InfineLib_2 statics are set just before the DbConn is created. The first load runs while
     * every filter field is still empty, so it shows the whole view, and the three id fields are
     * hidden only after that load.
     */
    public Jwl_Old_Gold_Stock_Reports() {
        initComponents();
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;

        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        System.out.println("aaaaaa");
        SetTable_Stock_Batch_And_ItemWise();
        System.out.println("bbbbb");
        txt_ItemID.setVisible(false);
        txt_BrandId.setVisible(false);
        txt_CategoryId.setVisible(false);
        txt_ItemName.requestFocus();

        // Button and field styling runs after the first load has already filled the table.
        btnToolsTipText();
        Style_Form();

    }

    /**
     * Paints the panels, table header and scroll viewport in the shared light blue, and gives the
     * visible filter fields and the hidden id fields rounded borders.
     */
    private void Style_Form() {

        jPanel5.setBackground(light_blue);
        jPanel1.setBackground(light_blue);

        //====================Table Style========
        tbl_OldStock.getTableHeader().setBackground(light_blue);
        tbl_OldStock.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        // The viewport colour shows in the empty area below the last row when the table is shorter
        // than the scroll pane.
        jScrollPane5.getViewport().setBackground(light_blue);
        // A one pixel white line frames the scroll pane in place of its default border.
        jScrollPane5.setBorder(new LineBorder(Color.WHITE, 1));
        //==========================================

        //=============Top Button Style==================
        txt_ItemID.setBorder(new RoundedCornerBorder());
        txt_ItemName.setBorder(new RoundedCornerBorder());
        txt_BrandId.setBorder(new RoundedCornerBorder());
        txt_BrandName.setBorder(new RoundedCornerBorder());
        txt_CategoryId.setBorder(new RoundedCornerBorder());
        txt_Category.setBorder(new RoundedCornerBorder());
        txt_HUID.setBorder(new RoundedCornerBorder());

        PanelAcHead.setBackground(light_blue);
        //===============================================

        //=======================Table Cell Alignment===========================================
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

        DefaultTableCellRenderer LeftRenderer = new DefaultTableCellRenderer();
        LeftRenderer.setHorizontalAlignment(SwingConstants.LEFT);

        DefaultTableCellRenderer CenterRenderer = new DefaultTableCellRenderer();
        CenterRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        // With auto resize off, columns keep their own widths and the scroll pane shows a
        // horizontal bar, instead of squeezing the many weight columns into the view width. The
        // loader sets this again after each model rebuild.
        tbl_OldStock.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        //=====================================================================================
    }

    /**
     * Reloads the table on any action event it receives, using whatever the filter fields hold at
     * that moment.
     */
    class Reports_ActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
            SetTable_Stock_Batch_And_ItemWise();
        }
    }

    /**
     * Sets hover text on four of the toolbar buttons, the Edit one as HTML in bold blue. It also
     * strips border, fill, focus ring and opacity from all five toolbar buttons so only their
     * icons show.
     */
    public void btnToolsTipText() {
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");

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
     * Puts the toolbar back in its start state after a reset: Edit usable again, Print turned off.
     */
    private void Reset_Btn() {

        btnEdit.setEnabled(true);
        btnPrint.setEnabled(false);
    }

    /**
     * Clears the item, brand, category and HUID fields together with the hidden ids, then reloads.
     */
    private void Reset_Stock() {

        // Setting null text empties the field, so getText later returns an empty string and the
        // loader's isEmpty checks treat that filter as unset.
        txt_ItemName.setText(null);
        txt_ItemID.setText(null);
        txt_BrandId.setText(null);
        txt_BrandName.setText(null);
        txt_Category.setText(null);
        txt_CategoryId.setText(null);
        txt_HUID.setText(null);
        txt_ItemName.requestFocus();

        // Every filter is empty at this point, so this load falls through to the no-filter branch
        // and lists the full view.
        SetTable_Stock_Batch_And_ItemWise();
    }

    // Doubles single quotes so the text can sit inside a SQL string literal.
    private static String escapeSql(String value) {
        // For example O'Neil becomes O''Neil. Percent and underscore signs are left as they are,
        // so they still act as LIKE wildcards inside the pattern.
        return value.replace("'", "''");
    }

    /**
     * Runs the filtered query and replaces the table contents, then appends one totals row and
     * reapplies column alignment, font, row height and header styling. An SQL error, a null or
     * non-numeric weight value, or any other error ends in the catch, which shows the message. If
     * the error comes after the old rows are removed, the table is left empty.
     */
    private void SetTable_Stock_Batch_And_ItemWise() {

        try {
            String ToDate = "";
            new SimpleDateFormat("yyyy-MM-dd");

            // Filter text is read fresh from the fields on every call, so the result depends only
            // on what they hold now and not on earlier loads.
            ItemName = txt_ItemName.getText();
            Category = txt_Category.getText();
            Brand = txt_BrandName.getText();
            HUID = txt_HUID.getText();

            sql = "";
            sql2 = "";
            System.out.println("Global.Reports_Id " + Global_2.Reports_Id);
            System.out.println("Global.Com_Type_Id-" + Global_2.Com_Type_Id);
            System.out.println("Stock_Types - " + Stock_Types);

            sql = "SELECT * FROM VW_JWL_STOCK_VIEW_GROUP_BY_AND_BAL_RPT";
            // Holds the bind values for ? placeholders, in the same order the placeholders are
            // appended. Only the HUID branch adds any.
            Vector<String> values = new Vector<>();
            // Each combination of filled fields builds a WHERE clause; a HUID adds the other
            // filled fields to its own. With none filled, every row of the view shows. For example,
            // ItemName "ring" alone gives " where ItemName like '%ring%' ", which matches any item
            // name containing ring.
            if (!ItemName.isEmpty() && Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()) {
                // Each pattern wraps the text in % on both sides, so a match can fall anywhere in
                // the column value.
                sql2 = " where ItemName like '%" + escapeSql(ItemName) + "%' ";
            } else if (ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()) {
                sql2 = " where Category LIKE '%" + escapeSql(Category) + "%' ";
            } else if (ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()) {
                sql2 = " where Brand LIKE '%" + escapeSql(Brand) + "%' ";
            } else if (!ItemName.isEmpty() && !Category.isEmpty() && Brand.isEmpty() && HUID.isEmpty()) {
                sql2 = " where ItemName like '%" + escapeSql(ItemName) + "%' and Category like '%" + escapeSql(Category) + "%' ";
            } else if (!ItemName.isEmpty() && Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()) {
                sql2 = " where ItemName like '%" + escapeSql(ItemName) + "%' and Brand like '%" + escapeSql(Brand) + "%' ";
            } else if (!ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()) {
                sql2 = " where ItemName like '%" + escapeSql(ItemName) + "%' and Category like '%" + escapeSql(Category) + "%' and Brand like '%" + escapeSql(Brand) + "%'   ";
            } else if (ItemName.isEmpty() && !Category.isEmpty() && !Brand.isEmpty() && HUID.isEmpty()) {
                sql2 = " where Category  like '%" + escapeSql(Category) + "%' and Brand  like '%" + escapeSql(Brand) + "%'   ";
            } else if (!HUID.isEmpty()) {
                sql2 = " where HUID  like '%" + escapeSql(HUID) + "%'   ";
                // The loop visits item, category and brand in that fixed order, so the placeholder
                // numbers match the order of values. Each pattern is bound as a parameter, so
                // escapeSql is not applied to it.
                for (String[] filter : new String[][] {{"ItemName", ItemName}, {"Category", Category}, {"Brand", Brand}}) {
                    if (!filter[1].isEmpty()) {
                        sql2 += " and " + filter[0] + " like ? ";
                        values.add("%" + filter[1] + "%");
                    }
                }
            } else {
                // Reached only when all four fields are empty. The branches above cover the seven
                // non-empty mixes of item, category and brand, plus any HUID, so a blank adds
                // nothing to the query.
                sql2 = " ";
            }

            sql = sql + sql2;
            // sql2 is cleared right after joining, so the clause cannot leak into a later load
            // even if this one fails further down.
            sql2 = "";
            System.out.println("Stock- " + sql);

            PreparedStatement ps = con.connection.prepareStatement(sql);
            // JDBC numbers placeholders from 1, hence i + 1. In the non-HUID branches values is
            // empty and the loop does nothing.
            for (int i = 0; i < values.size(); i++) {
                ps.setString(i + 1, values.get(i));
            }
            // This local ResultSet hides the rs field, which this method never sets.
            ResultSet rs = ps.executeQuery();
            sql = "";
            sql2 = "";

            DefaultTableModel dm = (DefaultTableModel) tbl_OldStock.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Removing from the last index down keeps the remaining indices valid as rows go.
            // These removals happen before any result row is read, so a later failure leaves the
            // table empty.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }


            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            // A local vector that hides the columnNames field. The first header is Slno, followed
            // by each view column name in result order, so table column index k holds view column
            // k, counting view columns from 1.
            Vector<String> columnNames = new Vector();
            int columnCount = md.getColumnCount();
            columnNames.add("Slno");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            // Running sums for the 27 weight columns named below. They are kept as floats and
            // summed from the text of each row, and their names mirror the view's columns.
            float OPGWt = 0, SGWt = 0, PGWt = 0, OGPGWt = 0, BISD_GWt = 0, BISR_GWt = 0, SmithD_GWt = 0, SmithR_GWt = 0, BAL_GWt = 0;
            float OPSWt = 0, SSWt = 0, PSWt = 0, OGPSWt = 0, BISD_SWt = 0, BISR_SWt = 0, SmithD_SWt = 0, SmithR_SWt = 0, BAL_SWt = 0;
            float OPDWt = 0, SDWt = 0, PDWt = 0, OGPDWt = 0, BISD_DWt = 0, BISR_DWt = 0, SmithD_DWt = 0, SmithR_DWt = 0, BAL_DWt = 0;
            rowCount = 1;
            // A local vector that hides the data field; it collects the rows handed to the model
            // after the loop.
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();

            while (rs.next()) {
                // Each row starts with the serial number and then holds every column as text, so
                // it has cols + 1 entries. The capacity given is only a starting size.
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {

                    row.addElement(rs.getString(i));
                }
                // Each value is read as text and parsed. A null or non-numeric value in any of
                // these 27 columns throws, which ends the load in the catch before the table is
                // filled. For example, BAL_GWt values 10.250 and 2.125 on two rows sum to 12.375.
                OPGWt += Float.parseFloat(rs.getString("OPGWt"));
                SGWt += Float.parseFloat(rs.getString("SGWt"));
                PGWt += Float.parseFloat(rs.getString("PGWt"));
                OGPGWt += Float.parseFloat(rs.getString("OGPGWt"));
                BISD_GWt += Float.parseFloat(rs.getString("BISD_GWt"));
                BISR_GWt += Float.parseFloat(rs.getString("BISR_GWt"));
                SmithD_GWt += Float.parseFloat(rs.getString("SmithD_GWt"));
                SmithR_GWt += Float.parseFloat(rs.getString("SmithR_GWt"));
                BAL_GWt += Float.parseFloat(rs.getString("BAL_GWt"));
                OPSWt += Float.parseFloat(rs.getString("OPSWt"));
                SSWt += Float.parseFloat(rs.getString("SSWt"));
                PSWt += Float.parseFloat(rs.getString("PSWt"));
                OGPSWt += Float.parseFloat(rs.getString("OGPSWt"));
                BISD_SWt += Float.parseFloat(rs.getString("BISD_SWt"));
                BISR_SWt += Float.parseFloat(rs.getString("BISR_SWt"));
                SmithD_SWt += Float.parseFloat(rs.getString("SmithD_SWt"));
                SmithR_SWt += Float.parseFloat(rs.getString("SmithR_SWt"));
                BAL_SWt += Float.parseFloat(rs.getString("BAL_SWt"));
                OPDWt += Float.parseFloat(rs.getString("OPDWt"));
                SDWt += Float.parseFloat(rs.getString("SDWt"));
                PDWt += Float.parseFloat(rs.getString("PDWt"));
                OGPDWt += Float.parseFloat(rs.getString("OGPDWt"));
                BISD_DWt += Float.parseFloat(rs.getString("BISD_DWt"));
                BISR_DWt += Float.parseFloat(rs.getString("BISR_DWt"));
                SmithD_DWt += Float.parseFloat(rs.getString("SmithD_DWt"));
                SmithR_DWt += Float.parseFloat(rs.getString("SmithR_DWt"));
                BAL_DWt += Float.parseFloat(rs.getString("BAL_DWt"));

                data.add(row);
                rowCount++;
            }
            // Closing the statement also closes its result set under JDBC rules, so nothing is
            // read from rs after this line.
            ps.close();
            // setDataVector swaps in both rows and headers and fires a structure change, which
            // rebuilds the table's columns. That is why alignment, font and header styling are
            // applied only after this call. The model keeps its anonymous subclass, so every cell
            // stays read-only.
            dm.setDataVector(data, columnNames);

            rowCount = 1;
            System.out.println("BAL_GWt " + BAL_GWt);
            // The totals row is added after setDataVector, which would otherwise replace it. Its
            // eight dashes fill Slno and the first seven view columns. The 27 sums follow in the
            // order OP, S, P, OGP, BISD, BISR, SmithD, SmithR, BAL, first for GWt, then SWt, then
            // DWt, so the totals only line up if the view's weight columns sit at those positions.
            // DefaultTableModel pads or cuts the row to the current column count.
            dm.addRow(new Object[]{"-", "-", "-", "-", "-", "-", "-", "-"
                        , df_3dec.format(OPGWt), df_3dec.format(SGWt), df_3dec.format(PGWt), df_3dec.format(OGPGWt), df_3dec.format(BISD_GWt), df_3dec.format(BISR_GWt), df_3dec.format(SmithD_GWt), df_3dec.format(SmithR_GWt), df_3dec.format(BAL_GWt)
                        , df_3dec.format(OPSWt), df_3dec.format(SSWt), df_3dec.format(PSWt), df_3dec.format(OGPSWt), df_3dec.format(BISD_SWt), df_3dec.format(BISR_SWt), df_3dec.format(SmithD_SWt), df_3dec.format(SmithR_SWt), df_3dec.format(BAL_SWt)
                        , df_3dec.format(OPDWt), df_3dec.format(SDWt), df_3dec.format(PDWt), df_3dec.format(OGPDWt), df_3dec.format(BISD_DWt), df_3dec.format(BISR_DWt), df_3dec.format(SmithD_DWt), df_3dec.format(SmithR_DWt), df_3dec.format(BAL_DWt)});


            // Right alignment goes to table columns 8 through 19 by index, counting from 0 with
            // Slno at 0; it is applied through the library helper.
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
            tbl_OldStock.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Asks for a viewport as large as the screen, so the layout gives the table as much
            // room as it can; the scroll pane still scrolls when the columns are wider.
            tbl_OldStock.setPreferredScrollableViewportSize(Toolkit.getDefaultToolkit().getScreenSize());
            tbl_OldStock.setRowHeight(25);
            tbl_OldStock.setFont(new Font("Serif", Font.PLAIN, 15));
            InfineLib_2.setNewTableHead(tbl_OldStock);
            InfineLib_2.HeaderRenderer_Align(tbl_OldStock);

        } catch (Exception e) {
            // Every failure in the load ends only in this dialog and nothing is rethrown, so the
            // callers' own catch blocks never see a load error.
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }


    /**
     * Creates every widget and wires the button and key listeners to the handlers further down. It
     * then lays out three nested GroupLayouts: the toolbar strip on top, and below it a tab
     * holding the filter row above the scrolling table.
     */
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
        jLabel50 = new javax.swing.JLabel();
        jScrollPane5 = new javax.swing.JScrollPane();
        tbl_OldStock = new javax.swing.JTable();

        // The white background set here is replaced by light blue in Style_Form, which the
        // constructor runs later.
        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new java.awt.Dimension(35, 32767));

        btnEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // A mouse click on this button fires both this mouseClicked listener and the action
        // listener below, so both paths reach btnResetActionPerformed.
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

        // Print gets an icon and a fixed 75 by 23 size here; Reset_Btn later disables it.
        btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setMaximumSize(new java.awt.Dimension(75, 23));
        btnPrint.setMinimumSize(new java.awt.Dimension(75, 23));

        btn_Send.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Email25x25.png"))); // NOI18N
        btn_Send.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        // The three id fields sit at the left, 15 to 17 pixels wide, and a stretching gap pushes
        // the five buttons to the right edge.
        PanelAcHeadLayout.setHorizontalGroup(
                PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                                .addComponent(txt_BrandId, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txt_ItemID, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txt_CategoryId, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btn_Send, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
                PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btn_Send, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(txt_ItemID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txt_CategoryId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txt_BrandId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel5.setMaximumSize(new java.awt.Dimension(32767, 40));

        jLabel47.setText("Item Name");

        // Both key press and key release reload the table. For a typed character, the press
        // arrives before the character is in the field, so that load uses the old text and the
        // release load uses the new text. Each keystroke therefore runs the query twice.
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

        // HUID reloads on key release; its key-press handler has an empty body.
        txt_HUID.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_HUIDKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_HUIDKeyReleased(evt);
            }
        });

        jLabel50.setText("HUID");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel49)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txt_Category, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                .addGap(46, 46, 46)
                                .addComponent(jLabel48)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txt_BrandName, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                                .addGap(35, 35, 35)
                                .addComponent(jLabel47)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txt_ItemName, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                .addGap(35, 35, 35)
                                .addComponent(jLabel50)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txt_HUID, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(456, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGap(0, 10, Short.MAX_VALUE)
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel49)
                                        .addComponent(txt_Category, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel48)
                                        .addComponent(txt_BrandName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel47)
                                        .addComponent(txt_ItemName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txt_HUID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel50))
                                .addGap(14, 14, 14))
        );

        // The four placeholder rows and titles show only until the constructor's first load
        // replaces them. isCellEditable returns false for every cell, because all four flags are
        // false and any column index from 4 up fails the length check. This still holds after
        // setDataVector, because the same model object is kept.
        tbl_OldStock.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                    false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex < canEdit.length && canEdit[columnIndex];
            }
        });
        tbl_OldStock.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jScrollPane5.setViewportView(tbl_OldStock);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jScrollPane5))
                                .addContainerGap())
        );
        // The table's scroll pane starts at 340 pixels tall and takes any extra height, while the
        // filter row keeps its preferred height.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                                .addContainerGap())
        );

        tab_Stock.addTab("   Stock Reports   ", jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(tab_Stock))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tab_Stock)
                                .addContainerGap())
        );
    }

    /**
     * Turns Edit off and turns Export and the item name field on; Reset_Btn turns Edit back on.
     */
    private void btnEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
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
     * Runs the same reset as the button's action, passing null because that handler never reads
     * its event.
     */
    private void btnResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Empties the model's rows and fires a structure change, then clears the filters and reloads.
     * Reset_Stock already reloads with empty filters and the next line loads once more, so the
     * table ends up showing the full view with its totals row.
     */
    private void btnResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            DefaultTableModel dm = (DefaultTableModel) tbl_OldStock.getModel();
            dm.getDataVector().removeAllElements();
            dm.fireTableStructureChanged();
            Reset_Stock();
            SetTable_Stock_Batch_And_ItemWise();
            Reset_Btn();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    private void btnExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            // Hands the table, totals row included, to the shared export helper under a fixed file
            // name.
            Global_2.Export_to_Excel(tbl_OldStock, "Stock_Reports.xls");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnExportActionPerformed

    private void btn_SendActionPerformed(ActionEvent evt) {
        try {
            Excel_Export exp = new Excel_Export();
            // A relative name, so the file is resolved against the process working directory, and
            // each send overwrites the same file.
            File file = new File("Stock_Reports.xls");
            exp.exportTable(tbl_OldStock, file);
            Excel_Opener opn = new Excel_Opener();
            opn.openTable(file);
            JOptionPane.showConfirmDialog(null, "Do you want to Create PDF ?", "PDF", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            JOptionPane.showConfirmDialog(null, "Do you want to Send Mail?", "Email", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * The try here catches only what escapes the loader, which already shows its own errors in a
     * dialog. The brand, item name and HUID handlers below follow the same pattern.
     */
    private void txt_CategoryKeyReleased(KeyEvent evt) {
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txt_CategoryKeyPressed(KeyEvent evt) {
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txt_BrandNameKeyReleased(java.awt.event.KeyEvent evt) {
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txt_BrandNameKeyPressed(java.awt.event.KeyEvent evt) {
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txt_ItemNameKeyReleased(java.awt.event.KeyEvent evt) {
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txt_ItemNameKeyPressed(java.awt.event.KeyEvent evt) {
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txt_HUIDKeyPressed(KeyEvent evt) {

    }

    private void txt_HUIDKeyReleased(KeyEvent evt) {
        try {
            SetTable_Stock_Batch_And_ItemWise();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Starts the panel in its own window on the event thread. Only the host and database name are
     * copied here; the constructor copies them again, along with the user name and password,
     * before it connects. The window spans the screen width and is 500 pixels high, and closing it
     * disposes only that frame.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {

                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();
                Jwl_Old_Gold_Stock_Reports p = new Jwl_Old_Gold_Stock_Reports();
                f.getContentPane().add(p);
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                f.setSize(dim.width, 500);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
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
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JTabbedPane tab_Stock;
    /**
     * The one table that every load, export and send works on. Its model is the read-only
     * DefaultTableModel subclass made in initComponents.
     */
    private javax.swing.JTable tbl_OldStock;
    /**
     * txt_BrandId, txt_CategoryId and txt_ItemID are hidden in the constructor and cleared by
     * Reset_Stock. The loader filters only on the item name, category, brand and HUID text.
     */
    private javax.swing.JTextField txt_BrandId;
    private javax.swing.JTextField txt_BrandName;
    private javax.swing.JTextField txt_Category;
    private javax.swing.JTextField txt_CategoryId;
    private javax.swing.JTextField txt_HUID;
    private javax.swing.JTextField txt_ItemID;
    private javax.swing.JTextField txt_ItemName;
    // End of variables declaration
}

/*
 * Builds a two-tab Swing panel of GSTR-3B summaries: one tab totals sales and the other totals
 * purchases over a date range picked in that tab. The constructor sets up the database connection
 * and builds the components. It then runs both report loaders once and only afterwards registers
 * date listeners, so each later date change reloads just its own tab. Each loader runs four
 * grouped queries on the one connection statement, splitting rows by StateId and Type, and writes
 * them with marker rows into a single table model. The toolbar buttons swap button states, reset
 * dates and reload, or export the selected tab's table to a spreadsheet named after its date
 * range.
 */
package Reports;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.InfineLib_2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * JPanel holding both report tabs; it is shown inside another window or on its own through main.
 */
public class Jwl_GSTR_3B_Reports extends javax.swing.JPanel {

    /**
     * sql holds the SELECT part and sql1 the WHERE and GROUP BY part of the query about to run;
     * each loader sets sql once and reassigns sql1 before each of its four queries.
     */
    String sql = "", sql1 = "", sql2 = "";
    /**
     * Serial number for the next row of the section being read, shared by both loaders and put
     * back to 1 after every section, so each section numbers its rows from 1; three customer types
     * in one section get 1, 2 and 3.
     */
    int rowCount = 1;
    /**
     * Connection wrapper whose stmt runs every report query; one statement serves them all, so
     * each result set is read to its end before the next query runs.
     */
    DbConn con;

    /**
     * Order matters here: the connection settings are copied into InfineLib_2 before DbConn is
     * created, initComponents creates the pickers before their dates and formats are set, and the
     * date listeners are attached only after the first explicit load of both tabs.
     */
    public Jwl_GSTR_3B_Reports() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        initComponents();        
        // All four pickers start on today and display dd-MM-yyyy; the loaders reformat the same
        // dates to yyyy-MM-dd on their own, so this display format does not affect the queries.
        dtp_GSTR_3B_From.setDate(Calendar.getInstance().getTime());
        dtp_GSTR_3B_From.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});       
        dtp_GSTR_3B_To.setDate(Calendar.getInstance().getTime());
        dtp_GSTR_3B_To.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")}); 
        dtp_GSTR_3B_Pur_From.setDate(Calendar.getInstance().getTime());
        dtp_GSTR_3B_Pur_From.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});       
        dtp_GSTR_3B_Pur_To.setDate(Calendar.getInstance().getTime());
        dtp_GSTR_3B_Pur_To.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        Text_Style();
        btnToolsTipText();
        GSTR_3B_Sales_INTRA_Reports();
        GSTR_3B_Pur_INTRA_Reports();
        // Both ends of the sales range get the same listener type, so changing either From or To
        // reruns the whole sales report.
        dtp_GSTR_3B_To.addActionListener(new GSTR_3B_Sales_INTRA_Reports_Date_ActionListener());
        dtp_GSTR_3B_From.addActionListener(new GSTR_3B_Sales_INTRA_Reports_Date_ActionListener());
        dtp_GSTR_3B_Pur_From.addActionListener(new GSTR_3B_Pur_INTRA_Reports_Date_ActionListener());
        dtp_GSTR_3B_Pur_To.addActionListener(new GSTR_3B_Pur_INTRA_Reports_Date_ActionListener());
    }

    /**
     * Applies the shared light blue from Global_2 to both table headers, both scroll viewports and
     * the panels, so the empty area below a short table matches the rest of the panel.
     */
    private void Text_Style() {
        tbl_GSTR_3B_Sales_INTRA.getTableHeader().setBackground(Global_2.light_blue);
        tbl_GSTR_3B_Sales_INTRA.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane5.getViewport().setBackground(Global_2.light_blue);
        jScrollPane5.setBorder(new LineBorder(Color.WHITE,1));
        tbl_GSTR_3B_Pur_INTRA.getTableHeader().setBackground(Global_2.light_blue);
        tbl_GSTR_3B_Pur_INTRA.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        jScrollPane6.getViewport().setBackground(Global_2.light_blue);
        jScrollPane6.setBorder(new LineBorder(Color.WHITE,1));
        PanelAcHead.setBackground(Global_2.light_blue);
        jPanel1.setBackground(Global_2.light_blue);
        jPanel3.setBackground(Global_2.light_blue);
        jPanel4.setBackground(Global_2.light_blue);
        jPanel5.setBackground(Global_2.light_blue);
       
    }

    /**
     * Sets hover hints and makes the four toolbar buttons flat, showing only their icons without
     * border, fill or focus ring.
     */
    public void btnToolsTipText() {
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");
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
     * Returns the toolbar to its starting state (Edit enabled, Export disabled, all four pickers
     * on today); it does not reload the tables itself, btnResetActionPerformed does that right
     * after calling it.
     */
    private void Rest_Btn() {
        btnEdit.setEnabled(true);
        btnExport.setEnabled(false);
        dtp_GSTR_3B_From.setDate(new Date());
        dtp_GSTR_3B_To.setDate(new Date());
        dtp_GSTR_3B_Pur_From.setDate(new Date());
        dtp_GSTR_3B_Pur_To.setDate(new Date());    
    }
    
    /**
     * Reruns the sales loader each time a sales picker fires an action event.
     */
    class GSTR_3B_Sales_INTRA_Reports_Date_ActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            GSTR_3B_Sales_INTRA_Reports();
        }
    }     
    /**
     * Purchase counterpart: either purchase picker reruns only the purchase loader.
     */
    class GSTR_3B_Pur_INTRA_Reports_Date_ActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            GSTR_3B_Pur_INTRA_Reports();
        }
    }    
    
    /**
     * Fills the sales table from VW_SALES_BATCH_REPORTS in four sections, each grouped by customer
     * type with the taxable value, IGST, CGST and SGST summed. The first section has no marker
     * row; INTER-, UT- and EXPORT- markers precede the other three. Any exception, including
     * formatting a null picker date, stops the load, leaves the rows placed so far and shows the
     * message.
     */
    private void GSTR_3B_Sales_INTRA_Reports() {
        try {
            String dateS_From = "";
            String dateS_To = "";
            String FrmID = "";
            // yyyy-MM-dd strings sort in the same order as the dates they stand for, which lets
            // the text BETWEEN in each WHERE clause work as an inclusive date range test.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateS_From = dateFormat.format(dtp_GSTR_3B_From.getDate());
            dateS_To = dateFormat.format(dtp_GSTR_3B_To.getDate());  
            // Codes 1 to 4 become type labels and any other code an empty label; MAX yields that
            // single label per customer-type group. Each row's taxable value is rounded to two
            // places before summing, and Cess Amount is always an empty string.
            sql = "select  MAX(case CustomerType when 1 THEN 'Consumer' WHEN 2 THEN 'Regular' WHEN 3 THEN 'Composition' WHEN 4 THEN 'UnRegistered'  ELSE '' END) as 'Invoice Type',\n" +
                    "SUM(cast(ROUND(cast(TaxableValue as float),2)as numeric(36,2)) ) as 'Taxable Value',\n" +
                    "SUM(cast(IGSTA as float)) as IGST ,SUM(cast(CGSTA as float)) as CGST ,SUM(cast(SGSTA as float)) as SGST,MAX('') as 'Cess Amount'    "
                    + "from VW_SALES_BATCH_REPORTS ";
            // First section: rows whose StateId is 32 or null or empty. SalesDate is read with SQL
            // Server style 105 (dd-mm-yyyy) and rewritten as style 23 (yyyy-mm-dd) so it compares
            // as text against the picker dates.
            sql1 = "WHERE ISNULL(StateId,'')IN('',32) AND CONVERT(varchar(10),CONVERT(date, SalesDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType ";
            System.out.println("Sales  "+sql+sql1);
            // A SalesDate value the conversion cannot parse makes this query fail, and the catch
            // block shows the database's message.
            ResultSet rs = con.stmt.executeQuery(sql + sql1);
            DefaultTableModel dm = (DefaultTableModel) tbl_GSTR_3B_Sales_INTRA.getModel();
            int tbl_rowCount = dm.getRowCount(); //remove rows from table           
            int cols = dm.getColumnCount();
            // Removing from the last index down keeps the indices still to be removed valid as the
            // rows shrink.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
               dm.removeRow(i);
            }
            // Headers come from the query's column aliases with a leading Slno, so the designer
            // titles give way to Slno, Invoice Type, Taxable Value, IGST, CGST, SGST and Cess
            // Amount.
            ResultSetMetaData md = rs.getMetaData();
            int columns = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            columnNames.add("Slno");
            for (int column = 1; column <= columns; column++) {
                columnNames.add(md.getColumnName(column));
            }
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                // Each row is the serial number followed by every query column read as a string,
                // so the sums reach the table as text.
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            // Reset so the next section numbers its rows from 1 again.
            rowCount = 1;
            // DefaultTableModel keeps the vector it is given, so from here on addRow appends to
            // data itself and the next section's rows land after the marker row.
            dm.setDataVector(data, columnNames);
            
            // Marker row with seven cells, one for Slno plus one for each of the six query
            // columns.
            dm.addRow(new Object[] {"INTER-","-","-","-","-","-","-"});            
            // Second section: StateId set and not 32, with Type exactly 'STATE'.
            sql1 = "WHERE ISNULL(StateId,'')NOT IN('',32) and Type='STATE' AND CONVERT(varchar(10),CONVERT(date, SalesDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType ";
            System.out.println("STATE  "+sql+sql1);
            // Running a new query on con.stmt closes rs under JDBC rules; rs has already been read
            // to its end, so no rows are lost.
            ResultSet rs1 = con.stmt.executeQuery(sql + sql1);
            while (rs1.next()) {
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs1.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            // Handing the same vector back fires a structure change, so the table redraws with the
            // rows just appended to data.
            dm.setDataVector(data, columnNames);
            
            // Marker before the rows whose Type is exactly 'UT'.
            dm.addRow(new Object[] {"UT-","-","-","-","-","-","-"});            
            sql1 = "WHERE ISNULL(StateId,'')NOT IN('',32) and Type='UT' AND CONVERT(varchar(10),CONVERT(date, SalesDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType ";
            System.out.println("UT  "+sql+sql1);
            ResultSet rs2 = con.stmt.executeQuery(sql + sql1);
            while (rs2.next()) {
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs2.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            dm.setDataVector(data, columnNames);
            
            // Marker before the last section, which takes every remaining Type value.
            dm.addRow(new Object[] {"EXPORT-","-","-","-","-","-","-"});            
            // Last section: StateId set and not 32, with Type present but neither 'UT' nor
            // 'STATE'. Rows whose StateId is set and not 32 but whose Type is null or empty match
            // none of the four WHERE clauses and appear in no section.
            sql1 = "WHERE ISNULL(StateId,'') NOT IN ('',32) and ISNULL(Type,'') NOT IN('UT','STATE','') AND CONVERT(varchar(10),CONVERT(date, SalesDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType ";
            System.out.println("NOT IN UT,STATE,''  "+sql+sql1);
            ResultSet rs3 = con.stmt.executeQuery(sql + sql1);
            while (rs3.next()) {
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs3.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            dm.setDataVector(data, columnNames);
            
            // Each setDataVector makes the JTable rebuild its columns, so header styling and
            // alignment are applied only after the last one.
            InfineLib_2.setNewTableHead(tbl_GSTR_3B_Sales_INTRA);
            InfineLib_2.HeaderRenderer_Align(tbl_GSTR_3B_Sales_INTRA);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
 
    /**
     * Fills the purchase table from VW_PURCHASE_BATCH_REPORTS with the same four-way StateId and
     * Type split as the sales loader, filtered on PurchaseDate and the purchase pickers. Unlike
     * the sales loader it puts an INTRA- marker before the first section and labels the last one
     * IMPORT-, and Cess Amount comes back as the text 0.
     */
    private void GSTR_3B_Pur_INTRA_Reports() {
        try {
            String dateS_From = "";
            String dateS_To = "";
            String FrmID = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateS_From = dateFormat.format(dtp_GSTR_3B_Pur_From.getDate());
            dateS_To = dateFormat.format(dtp_GSTR_3B_Pur_To.getDate());     

            sql = " select  MAX(case C.CustomerType when 1 THEN 'Consumer' WHEN 2 THEN 'Regular' WHEN 3 THEN 'Composition' WHEN 4 THEN 'UnRegistered'  ELSE '' END) as 'Invoice Type',"
                    + "SUM(cast(ROUND(((Cast (sd.P_Rate as float)* cast(sd.Qty as float))-cast(sd.DiscRs as float)),2)as numeric(36,2)) )as 'Taxable Value',"
                    + "SUM(cast(sd.PIGSTRs as float)) as IGST ,SUM(cast(sd.PCGSTRs as float)) as CGST ,SUM(cast(sd.PSGSTRs as float)) as SGST,MAX('') as 'Cess Amount'    "
                    + "from PurchaseDetails SD INNER JOIN Purchase S ON S.BillNo=SD.BillNo  INNER JOIN Item I ON I.ItemId=SD.ItemId left join Customer C on C.CustomerId=S.PartyID left join State st on st.StateId=C.State left join Category CG on CG.CategoryId=I.Category left join Brand B on B.BrandId =I.BrandName   ";
            
            // The SELECT run for all four purchase sections; its grouping, label mapping and
            // rounding match the sales query.
            sql = "select  MAX(case CustomerType when 1 THEN 'Consumer' WHEN 2 THEN 'Regular' WHEN 3 THEN 'Composition' WHEN 4 THEN 'UnRegistered'  ELSE '' END) as 'Invoice Type',\n" +
                    "SUM(cast(ROUND(Cast (TaxableValue as float),2)as numeric(36,2)) )as 'Taxable Value',"
                    + "SUM(cast(IGSTA as float)) as IGST ,SUM(cast(CGSTA as float)) as CGST ,SUM(cast(SGSTA as float)) as SGST,MAX('0') as 'Cess Amount'    "
                    + "from VW_PURCHASE_BATCH_REPORTS ";
            
            sql1 = "WHERE ISNULL(StateId,'')IN('',32) AND CONVERT(varchar(10),CONVERT(date, PurchaseDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType  ";
            System.out.println("Purchase  "+sql+sql1);
            ResultSet rs = con.stmt.executeQuery(sql + sql1);
            DefaultTableModel dm = (DefaultTableModel) tbl_GSTR_3B_Pur_INTRA.getModel();
            int tbl_rowCount = dm.getRowCount(); //remove rows from table           
            int cols = dm.getColumnCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
               dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int columns = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            columnNames.add("Slno");
            for (int column = 1; column <= columns; column++) {
                columnNames.add(md.getColumnName(column));
            }
            
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            // The empty data vector is installed first so the INTRA- marker added next becomes its
            // first element and the first section's rows follow it.
            dm.setDataVector(data, columnNames);
            dm.addRow(new Object[] {"INTRA-","-","-","-","-","-","-"});            
            while (rs.next()) {
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            // Refresh so the marker and the first section show together; the later sections append
            // to the same vector.
            dm.setDataVector(data, columnNames);
            
            dm.addRow(new Object[] {"INTER-","-","-","-","-","-","-"});            
            // Same StateId and Type split as the sales loader's second section, with PurchaseDate
            // in place of SalesDate.
            sql1 = "WHERE ISNULL(StateId,'') NOT IN ('',32) and Type='STATE' AND CONVERT(varchar(10),CONVERT(date, PurchaseDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType ";
            System.out.println("STATE  "+sql+sql1);
            ResultSet rs1 = con.stmt.executeQuery(sql + sql1);
            while (rs1.next()) {
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs1.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            dm.setDataVector(data, columnNames);
            
            dm.addRow(new Object[] {"UT-","-","-","-","-","-","-"});            
            sql1 = "WHERE ISNULL(StateId,'') NOT IN ('',32) and Type='UT' AND CONVERT(varchar(10),CONVERT(date, PurchaseDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType ";
            System.out.println("UT  "+sql+sql1);
            ResultSet rs2 = con.stmt.executeQuery(sql + sql1);
            while (rs2.next()) {
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs2.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            dm.setDataVector(data, columnNames);
            
            dm.addRow(new Object[] {"IMPORT-","-","-","-","-","-","-"});            
            // Rows whose StateId is set and not 32 but whose Type is null or empty fall outside
            // all four purchase sections, as on the sales side.
            sql1 = "WHERE ISNULL(StateId,'') NOT IN ('',32) and ISNULL(Type,'') NOT IN('UT','STATE','') AND CONVERT(varchar(10),CONVERT(date, PurchaseDate,105),23) BETWEEN '" + dateS_From + "' and '" + dateS_To + "' group by  CustomerType ";
            System.out.println("NOT IN UT,STATE,''  "+sql+sql1);
            ResultSet rs3 = con.stmt.executeQuery(sql + sql1);
            while (rs3.next()) {
                Vector<Object> row = new Vector<Object>(columns);
                row.addElement(rowCount);
                for (int i = 1; i <= columns; i++) {
                    row.addElement(rs3.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            rowCount = 1;
            dm.setDataVector(data, columnNames);
            
            // Header styling comes after the final model refresh, for the same reason as in the
            // sales loader.
            InfineLib_2.setNewTableHead(tbl_GSTR_3B_Pur_INTRA);
            InfineLib_2.HeaderRenderer_Align(tbl_GSTR_3B_Pur_INTRA);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }    
    
    /**
     * Builds the toolbar row and the two tabs, each a date-range strip above a scrolling table. In
     * the GroupLayout calls, -1 is DEFAULT_SIZE and -2 is PREFERRED_SIZE, so a size triple such as
     * -2, 31, -2 fixes a button at 31 pixels.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelAcHead = new JPanel();
        btnEdit = new JButton();
        btnReset = new JButton();
        btnExport = new JButton();
        btnPrint = new JButton();
        tab_AuditReports = new JTabbedPane();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jLabel12 = new JLabel();
        dtp_GSTR_3B_From = new JXDatePicker();
        jLabel11 = new JLabel();
        dtp_GSTR_3B_To = new JXDatePicker();
        jScrollPane5 = new JScrollPane();
        tbl_GSTR_3B_Sales_INTRA = new JTable();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jLabel13 = new JLabel();
        dtp_GSTR_3B_Pur_From = new JXDatePicker();
        jLabel14 = new JLabel();
        dtp_GSTR_3B_Pur_To = new JXDatePicker();
        jScrollPane6 = new JScrollPane();
        tbl_GSTR_3B_Pur_INTRA = new JTable();

        PanelAcHead.setBackground(new Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new Dimension(35, 32767));

        // Icons load from /Images on the classpath; a missing file makes getResource return null
        // and the ImageIcon constructor throw, so the panel cannot be built.
        btnEdit.setIcon(new ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // Reset listens for both mouse clicks and actions. A mouse click fires both listeners, so
        // the reset and both reloads run twice per click; keyboard activation fires only the
        // action listener.
        btnReset.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnExport.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        // The leading container gap stretches, pushing the four buttons to the right with a fixed
        // 43 pixel right margin.
        PanelAcHeadLayout.setHorizontalGroup(PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(btnEdit, -2, 31, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnReset, -2, 31, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnExport, -2, 27, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnPrint, -2, 33, -2)
                .addGap(43, 43, 43))
        );
        PanelAcHeadLayout.setVerticalGroup(PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(btnEdit, -2, 31, -2)
            .addComponent(btnReset, -2, 31, -2)
            .addComponent(btnExport, -2, 31, -2)
            .addComponent(btnPrint, -2, 31, -2)
        );

        jLabel12.setText("From");

        jLabel11.setText("To");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The stretchable 754 pixel leading gap keeps the From and To labels and pickers against
        // the right edge of the strip.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap(754, Short.MAX_VALUE)
                .addComponent(jLabel12)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(dtp_GSTR_3B_From, -2, -1, -2)
                .addGap(18, 18, 18)
                .addComponent(jLabel11)
                .addGap(18, 18, 18)
                .addComponent(dtp_GSTR_3B_To, -2, -1, -2)
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(dtp_GSTR_3B_To, -2, -1, -2)
                    .addComponent(jLabel11)
                    .addComponent(dtp_GSTR_3B_From, -2, -1, -2)
                    .addComponent(jLabel12))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // Placeholder model with four empty rows under designer titles; the first sales load
        // replaces both rows and headers.
        tbl_GSTR_3B_Sales_INTRA.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null}
            },
            new String [] {
                "SLNo", "Nature of Supplies", "Total Taxable Value", "IGST", "CGST", "SGST", "CESS"
            }
        ));
        jScrollPane5.setViewportView(tbl_GSTR_3B_Sales_INTRA);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel3, -1, -1, Short.MAX_VALUE)
                    .addComponent(jScrollPane5))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, -2, -1, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane5, -1, 386, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Tab titles, padding spaces included, are compared character for character in
        // btnExportActionPerformed, so both places must change together or Export skips that tab.
        tab_AuditReports.addTab("   GSTR-3B (SALES INTRA STATE)   ", jPanel1);

        jLabel13.setText("From");

        jLabel14.setText("To");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap(754, Short.MAX_VALUE)
                .addComponent(jLabel13)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(dtp_GSTR_3B_Pur_From, -2, -1, -2)
                .addGap(18, 18, 18)
                .addComponent(jLabel14)
                .addGap(18, 18, 18)
                .addComponent(dtp_GSTR_3B_Pur_To, -2, -1, -2)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(dtp_GSTR_3B_Pur_To, -2, -1, -2)
                    .addComponent(jLabel14)
                    .addComponent(dtp_GSTR_3B_Pur_From, -2, -1, -2)
                    .addComponent(jLabel13))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // Purchase placeholder model, replaced by the first purchase load the same way.
        tbl_GSTR_3B_Pur_INTRA.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null}
            },
            new String [] {
                "SLNo", "Nature of Supplies", "Total Taxable Value", "IGST", "CGST", "SGST", "CESS"
            }
        ));
        jScrollPane6.setViewportView(tbl_GSTR_3B_Pur_INTRA);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel5, -1, -1, Short.MAX_VALUE)
                    .addComponent(jScrollPane6))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, -2, -1, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane6, -1, 386, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Purchase tab title, matched verbatim by the export handler.
        tab_AuditReports.addTab("   GSTR-3B (PURCHASE INTRA STATE)   ", jPanel4);

        // The toolbar stays at its preferred height above the tabs, and the tabs take the rest of
        // the panel.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(PanelAcHead, -1, -1, Short.MAX_VALUE)
                    .addComponent(tab_AuditReports, Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, -2, -1, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tab_AuditReports, -1, 486, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Edit only swaps button states, disabling itself and enabling Export; Rest_Btn swaps them
     * back.
     */
    private void btnEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            btnEdit.setEnabled(false);
            btnExport.setEnabled(true);
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", 0);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    /**
     * Mouse-click path of Reset; it passes null because btnResetActionPerformed never reads its
     * event.
     */
    private void btnResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", 0);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Resets buttons and dates, then reloads both tabs whichever one is selected; the title checks
     * only print to the console.
     */
    private void btnResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            if (this.tab_AuditReports.getTitleAt(this.tab_AuditReports.getSelectedIndex()).equals("   GST Reports   ")) {
                System.out.println("   Sales Reports   ");
            } else if (this.tab_AuditReports.getTitleAt(this.tab_AuditReports.getSelectedIndex()).equals("Purchase Reports")) {
                System.out.println("   Purchase Reports   ");
            }
            Rest_Btn();
            GSTR_3B_Sales_INTRA_Reports();
            GSTR_3B_Pur_INTRA_Reports();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    /**
     * Exports only the selected tab's table to a file named from its picker dates as
     * GSTR_3B_Sales_FROM_<from>_TO_<to>_Reports.xls or the PURCHASE equivalent, dates in
     * yyyy-MM-dd. A selected title that matches neither string exports nothing, and a null picker
     * date lands in the catch block.
     */
    private void btnExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            String FrmID = "", FrmName = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");            
            if (this.tab_AuditReports.getTitleAt(this.tab_AuditReports.getSelectedIndex()).equals("   GSTR-3B (SALES INTRA STATE)   ")) {
                String dateS_From = dateFormat.format(this.dtp_GSTR_3B_From.getDate());
                String dateS_To = dateFormat.format(this.dtp_GSTR_3B_To.getDate());
                new Excel_Export();
                FrmName = "GSTR_3B_Sales_FROM_" + dateS_From + "_TO_" + dateS_To + "_Reports.xls";
                // Global_2.Export_to_Excel receives the JTable itself and the file name built just
                // above.
                Global_2.Export_to_Excel(tbl_GSTR_3B_Sales_INTRA, FrmName);
            } else if (this.tab_AuditReports.getTitleAt(this.tab_AuditReports.getSelectedIndex()).equals("   GSTR-3B (PURCHASE INTRA STATE)   ")) {
                String dateS_From = dateFormat.format(this.dtp_GSTR_3B_Pur_From.getDate());
                String dateS_To = dateFormat.format(this.dtp_GSTR_3B_Pur_To.getDate());
                new Excel_Export();
                FrmName = "GSTR_3B_PURCHASE_FROM_" + dateS_From + "_TO_" + dateS_To + "_Reports.xls";
                Global_2.Export_to_Excel(tbl_GSTR_3B_Pur_INTRA, FrmName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnExportActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            // Standalone launcher: on the event thread it sets host and database name, then puts
            // the panel in a 1085 by 530 frame that is disposed on close. The panel's constructor
            // copies these again along with the user name and password.
            public void run() {
                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();
                Jwl_GSTR_3B_Reports p = new Jwl_GSTR_3B_Reports();
                f.getContentPane().add(p);
                f.setSize(1085, 530);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelAcHead;
    private JButton btnEdit;
    private JButton btnExport;
    private JButton btnPrint;
    private JButton btnReset;
    /**
     * Sales range start; it feeds the sales queries and the sales export file name, as does
     * dtp_GSTR_3B_To.
     */
    private JXDatePicker dtp_GSTR_3B_From;
    /**
     * Purchase range start; it feeds the purchase queries and the purchase export file name, as
     * does dtp_GSTR_3B_Pur_To.
     */
    private JXDatePicker dtp_GSTR_3B_Pur_From;
    private JXDatePicker dtp_GSTR_3B_Pur_To;
    private JXDatePicker dtp_GSTR_3B_To;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    /**
     * Tabbed pane whose selected title decides which table Export writes.
     */
    private JTabbedPane tab_AuditReports;
    /**
     * Purchase summary table whose model the purchase loader rebuilds on every load.
     */
    private JTable tbl_GSTR_3B_Pur_INTRA;
    /**
     * Sales summary table whose model the sales loader rebuilds on every load.
     */
    private JTable tbl_GSTR_3B_Sales_INTRA;
    // End of variables declaration//GEN-END:variables
}

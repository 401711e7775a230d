/*
 * Shows two tabbed lists of account holders whose ledger balance is not zero: creditors from
 * account group 32 and debitors from group 33, both read from the VW_Combined_Ledger view. Each
 * list has its own loader, which runs a grouped query, empties its JTable, adds one row per
 * customer with debit, credit, running balance and a pending or advance split, and then reads the
 * table back to fill the total labels. The loaders run at construction, on Reset, after an
 * Enter-key customer search, and on every key release in a name box, where the typed text becomes
 * a LIKE filter. Print and Export act on whichever tab is selected, matched by its padded title,
 * and Print stores query strings in Global_2 fields before calling the print form. The sql and
 * sql1 fields are shared scratch strings that every query builder overwrites.
 */
package Reports;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import Print.GST_A4_Jewellery_Deb_Cred_List;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

/**
 * A JPanel rather than a window, so a host frame can embed it; main wraps it in a JFrame for
 * standalone use.
 */
public class Debitor_Creditor_List extends javax.swing.JPanel {

    /**
     * Two fixed decimals and no grouping separator, so 1234.5 is written as 1234.50 and 7 as 7.00.
     * The totals loops parse these cell strings back with Float.parseFloat, which reads this plain
     * form; a grouping comma in the pattern would make those parses throw.
     */
    DecimalFormat df = new DecimalFormat("########0.00");

    /**
     * Created once in the constructor; its stmt field runs every query in this panel, including
     * the search queries and the loaders.
     */
    DbConn con;
    /**
     * Shared colour applied in Style_Form to both table headers, both scroll viewports, the
     * toolbar strip and the four content panels.
     */
    Color light_blue = Global_2.light_blue;
    // intialise column index for ledger Table 
    final int SlNo_Field = 0,
            VoucherNo_Field = 1,
            Date_Field = 2,
            AcHead_Field = 3,
            AcGroupName_Field = 4,
            Cr_Field = 5,
            Dr_Field = 6,
            Narration_Field = 7;
/**
 * Cred_Deb carries the account group picked by btnPrintActionPerformed, "32" or "33", or stays
 * empty when neither tab title matches, and print() puts it into its WHERE clause. The loaders
 * declare their own local Cr and Dr, which hide these two fields inside those methods.
 */
String Cr,Dr,Cred_Deb="";
float Diff_CrDr,DrTotal,CrTotal;
    Vector data = new Vector();
    Vector<String> columnNames = new Vector<>();
    private int currentRow = 0;
    private int rowCount = 1;
    /**
     * sql and sql1 are shared scratch strings: each loader and each Enter-key search overwrites
     * them, so their content is only meaningful inside the method that has just assigned it. The
     * creditor loader also reuses sql1 as the tail of the totals query it stores in Global_2.
     */
    String sql = "", sql1 = "", sql2 = "", sql3 = "";
    String ItemId, CategoryId, BrandId, GroupUnderId, From,
           To, BillNo, Stock_Types, CustomerId;

    ResultSet rs;

    /**
     * Builds the panel, opens the database connection, hides the controls this screen does not
     * use, styles both tables and fills both lists once with no filter.
     */
    public Debitor_Creditor_List() {
        // initComponents creates every component field used below; any of the following steps run
        // before it would hit null components.
        initComponents();
        // The host, database name, user and password held in Global_2 are copied into
        // InfineLib_2's static fields before the DbConn below is created.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        // The only connection object in this panel; both loaders, both searches and nothing else
        // use it.
        con = new DbConn();

        // The id boxes, the four date pickers and their labels, and the A/C Head controls on both
        // tabs stay hidden. The id boxes still receive the customer id picked by the Enter-key
        // search, and the loaders never read the dates, so hiding these controls does not change
        // the list content.
        txt_CustId_Creditor.setVisible(false);
        txt_CustId_Debitor.setVisible(false);
        txt_AC_HeadId.setVisible(false);
        dtp_Ldg_From_Creditor.setVisible(false);
        dtp_Ldg_To_Creditor.setVisible(false);
        dtp_Ldg_From_Debitor.setVisible(false);
        dtp_Ldg_To_Debitor.setVisible(false);
        jLabel9.setVisible(false);
        jLabel10.setVisible(false);
        jLabel16.setVisible(false);
        jLabel15.setVisible(false);

        jLabel13.setVisible(false); // A/c Head
        txt_AC_HeadId1.setVisible(false);
        txt_LgAC_Head1.setVisible(false);
        jLabel8.setVisible(false);
        txt_LgAC_Head.setVisible(false);

        // Tooltips and flat icon buttons are set up before Style_Form colours the strip behind
        // them.
        btnToolsTipText();
        Style_Form();

        //From date for ledger
        dtp_Ldg_From_Creditor.setDate(Calendar.getInstance().getTime());
        // Each picker starts at the current day and shows dates as two-digit day, two-digit month
        // and four-digit year separated by hyphens; the same pattern is set on all four pickers.
        dtp_Ldg_From_Creditor.setFormats(new SimpleDateFormat("dd-MM-yyyy"));

        //To date for ledger
        dtp_Ldg_To_Creditor.setDate(Calendar.getInstance().getTime());
        dtp_Ldg_To_Creditor.setFormats(new SimpleDateFormat("dd-MM-yyyy"));

        //From date for ledger
        dtp_Ldg_From_Debitor.setDate(Calendar.getInstance().getTime());
        dtp_Ldg_From_Debitor.setFormats(new SimpleDateFormat("dd-MM-yyyy"));

        //To date for ledger
        dtp_Ldg_To_Debitor.setDate(Calendar.getInstance().getTime());
        dtp_Ldg_To_Debitor.setFormats(new SimpleDateFormat("dd-MM-yyyy"));

        // First fill of both tables with no name filter. Each load starts by removing every
        // existing row, which here clears the four all-null placeholder rows the generated model
        // was created with.
        setTable_Ledger_New_Str_Creditor("", "");
        setTable_Ledger_New_Str_Debitor("", "");

        // From now on a date change on either picker of a tab reloads that tab's list without a
        // filter. Because the reload query takes no date, the listed customers and amounts do not
        // depend on the picked range.
        dtp_Ldg_From_Creditor.addActionListener(new dateReports_ActionListener_Creditor());
        dtp_Ldg_To_Creditor.addActionListener(new dateReports_ActionListener_Creditor());

        dtp_Ldg_From_Debitor.addActionListener(new dateReports_ActionListener_Debitor());
        dtp_Ldg_To_Debitor.addActionListener(new dateReports_ActionListener_Debitor());
    }

    /**
     * Gives both tables the same look: light blue header without border, fixed column widths and
     * right-aligned amount columns. Both tables must keep the ten-column model from
     * initComponents, since the width calls below reach columns 0 to 7 and the alignment calls
     * columns 5 to 9.
     */
    private void Style_Form() {
        tbl_Creditor.getTableHeader().setBackground(light_blue);
        tbl_Creditor.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        tbl_Debitor.getTableHeader().setBackground(light_blue);
        tbl_Debitor.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        // The viewport background shows below the last row, so a short list sits on light blue
        // instead of the default grey, framed by a one-pixel white line.
        jScrollPane6.getViewport().setBackground(light_blue);
        jScrollPane6.setBorder(new LineBorder(Color.WHITE, 1));

        jScrollPane7.getViewport().setBackground(light_blue);
        jScrollPane7.setBorder(new LineBorder(Color.WHITE, 1));

        // Rounded borders for the visible name boxes and the hidden A/C Head box of the creditor
        // tab.
        txt_Led_Name_Debitor.setBorder(new RoundedCornerBorder());
        txt_Led_Name_Creditor.setBorder(new RoundedCornerBorder());
        txt_LgAC_Head.setBorder(new RoundedCornerBorder());
        PanelAcHead.setBackground(light_blue);

        jPanel12.setBackground(light_blue);
        jPanel13.setBackground(light_blue);
        jPanel14.setBackground(light_blue);
        jPanel15.setBackground(light_blue);

        //ledger
        InfineLib_2.setNewTableHead(tbl_Creditor);
        // Header look and header alignment come from InfineLib_2 helpers applied to the whole
        // table before the per-column widths below.
        InfineLib_2.HeaderRenderer_Align(tbl_Creditor);

        // Setting both minimum and maximum to the same value pins the Slno column at 60 pixels so
        // the user cannot widen it.
        tbl_Creditor.getColumnModel().getColumn(SlNo_Field).setMinWidth(60);
        tbl_Creditor.getColumnModel().getColumn(SlNo_Field).setMaxWidth(60);

        // Zero minimum and maximum width hides Voucher No, Date and A/c Head (columns 1, 2 and 4)
        // while keeping them in the model, so the loaders can keep filling them with empty strings
        // and the column indexes 5 to 9 stay the same.
        tbl_Creditor.getColumnModel().getColumn(1).setMinWidth(0);
        tbl_Creditor.getColumnModel().getColumn(1).setMaxWidth(0);

        tbl_Creditor.getColumnModel().getColumn(2).setMinWidth(0);
        tbl_Creditor.getColumnModel().getColumn(2).setMaxWidth(0);

        // The Name column, which receives name plus first address line, may grow from 400 up to
        // 500 pixels; it is the only visible column with a range.
        tbl_Creditor.getColumnModel().getColumn(3).setMinWidth(400);
        tbl_Creditor.getColumnModel().getColumn(3).setMaxWidth(500);

        tbl_Creditor.getColumnModel().getColumn(4).setMinWidth(0);
        tbl_Creditor.getColumnModel().getColumn(4).setMaxWidth(0);

        // Debit, Credit and Cumulative Bal (columns 5, 6 and 7) are pinned at 150 pixels each;
        // Pending Amount and Adv Amount get no width limits here.
        tbl_Creditor.getColumnModel().getColumn(5).setMinWidth(150);
        tbl_Creditor.getColumnModel().getColumn(5).setMaxWidth(150);

        tbl_Creditor.getColumnModel().getColumn(6).setMinWidth(150);
        tbl_Creditor.getColumnModel().getColumn(6).setMaxWidth(150);

        tbl_Creditor.getColumnModel().getColumn(7).setMinWidth(150);  // 150
        tbl_Creditor.getColumnModel().getColumn(7).setMaxWidth(150);  //  150

        // Columns 5 to 9 are the five amount columns, Debit, Credit, Cumulative Bal, Pending
        // Amount and Adv Amount, each passed to the right-align helper on its own.
        InfineLib_2.tbl_Align_Column_Right(tbl_Creditor, 5);
        InfineLib_2.tbl_Align_Column_Right(tbl_Creditor, 6);
        InfineLib_2.tbl_Align_Column_Right(tbl_Creditor, 7);
        InfineLib_2.tbl_Align_Column_Right(tbl_Creditor, 8);
        InfineLib_2.tbl_Align_Column_Right(tbl_Creditor, 9);

        // The debitor table receives exactly the same header, width and alignment settings as the
        // creditor table above; keeping the two blocks identical keeps both tabs alike.
        InfineLib_2.setNewTableHead(tbl_Debitor);
        InfineLib_2.HeaderRenderer_Align(tbl_Debitor);

        tbl_Debitor.getColumnModel().getColumn(SlNo_Field).setMinWidth(60);
        tbl_Debitor.getColumnModel().getColumn(SlNo_Field).setMaxWidth(60);

        tbl_Debitor.getColumnModel().getColumn(1).setMinWidth(0);
        tbl_Debitor.getColumnModel().getColumn(1).setMaxWidth(0);

        tbl_Debitor.getColumnModel().getColumn(2).setMinWidth(0);
        tbl_Debitor.getColumnModel().getColumn(2).setMaxWidth(0);

        tbl_Debitor.getColumnModel().getColumn(3).setMinWidth(400);
        tbl_Debitor.getColumnModel().getColumn(3).setMaxWidth(500);

        tbl_Debitor.getColumnModel().getColumn(4).setMinWidth(0);
        tbl_Debitor.getColumnModel().getColumn(4).setMaxWidth(0);

        tbl_Debitor.getColumnModel().getColumn(5).setMinWidth(150);
        tbl_Debitor.getColumnModel().getColumn(5).setMaxWidth(150);

        tbl_Debitor.getColumnModel().getColumn(6).setMinWidth(150);
        tbl_Debitor.getColumnModel().getColumn(6).setMaxWidth(150);

        tbl_Debitor.getColumnModel().getColumn(7).setMinWidth(150);  // 150
        tbl_Debitor.getColumnModel().getColumn(7).setMaxWidth(150);  //  150

        InfineLib_2.tbl_Align_Column_Right(tbl_Debitor, 5);
        InfineLib_2.tbl_Align_Column_Right(tbl_Debitor, 6);
        InfineLib_2.tbl_Align_Column_Right(tbl_Debitor, 7);
        InfineLib_2.tbl_Align_Column_Right(tbl_Debitor, 8);
        InfineLib_2.tbl_Align_Column_Right(tbl_Debitor, 9);

    }

    /**
     * Sets tooltips on Print, Reset and Export (btn_Send gets none) and strips border, fill, focus
     * ring and opacity from all four buttons so only their icons show on the light blue strip.
     */
    public void btnToolsTipText() {
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");

        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false);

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

    // Clears the search fields and dates, used by the Refresh button
    private void Reset_Btn() {
        // Print is enabled again on each reset; no other code in this panel changes its enabled
        // state.
        btnPrint.setEnabled(true);  // to print Button 

        // Setting null text empties each box. The hidden id and A/C Head boxes are cleared as
        // well, so an id picked by an earlier Enter-key search does not remain after a reset.
        txt_Led_Name_Creditor.setText(null);
        txt_LgAC_Head.setText(null);
        txt_AC_HeadId.setText(null);
        txt_CustId_Creditor.setText(null);
        // The creditor dates go back to the current day, as in the constructor.
        dtp_Ldg_From_Creditor.setDate(new java.util.Date());
        dtp_Ldg_To_Creditor.setDate(new java.util.Date());

        // The debitor tab gets the same clearing; txt_AC_HeadId1 and txt_LgAC_Head1 are not
        // touched here.
        txt_Led_Name_Debitor.setText(null);
        txt_CustId_Debitor.setText(null);
        dtp_Ldg_From_Debitor.setDate(new java.util.Date());
        dtp_Ldg_To_Debitor.setDate(new java.util.Date());

    }

    /**
     * Fired by either debitor date picker; reloads only the debitor list, with an empty name, so
     * text typed in txt_Led_Name_Debitor does not filter this reload.
     */
    class dateReports_ActionListener_Debitor implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
            setTable_Ledger_New_Str_Debitor("", "");
        }
    }

    /**
     * Fired by either creditor date picker; reloads only the creditor list with an empty name
     * filter, leaving the debitor tab as it is.
     */
    class dateReports_ActionListener_Creditor implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
            setTable_Ledger_New_Str_Creditor("", "");
        }
    }

    /**
     * An ActionListener whose handler does nothing when invoked.
     */
    class Ledger_Reports_ActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
        }
    }

    /**
     * Item listener that reloads both lists without a filter when an item becomes selected.
     */
    class Ledger_Item_ChangeListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent event) {
            // Only SELECTED events count, so the DESELECTED event that a selection change also
            // produces does not trigger a second pair of reloads.
            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                setTable_Ledger_New_Str_Creditor("", "");
                setTable_Ledger_New_Str_Debitor("", "");
            }

        }
    }

    // Lists the debitors (account group 33) with a non-zero balance, optionally filtered by customer name
    private void setTable_Ledger_New_Str_Debitor(String Cust, String Group) {
        // Any failure in this method, from the query to an amount string that does not parse, ends
        // in a message dialog with the exception text. The table is then left as it was at that
        // moment, which can be unchanged, emptied, or partly refilled.
        try {

            SimpleDateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println("Cust-" + Cust);
            System.out.println("Cust.length()" + Cust.length());
            // Group is only printed to the console; it never enters the query, so the A/C Head
            // text has no effect on which debitors are listed. Both parameters must be non-null,
            // since length() is called on each.
            System.out.println("Group.length()" + Group.length());
// One result row per customer: dr and cr are cast to float, summed and rounded to whole units,
// while Diff subtracts the unrounded sums and rounds afterwards. For dr 0.6 and cr 0.4 the shown
// dr is 1 and cr 0, but Diff is round(0.2) = 0. Text columns go through max() because the query
// groups by CustomerId, and ISNULL turns a missing name into a single space. The trailing space
// keeps the view name apart from the WHERE clause appended next.
sql =  "select round(sum(cast(dr as float)),0) as dr,"
        + "round(sum(cast(cr as float)),0) as cr,"
        + "round((sum(cast(dr as float))-sum(cast(cr as float))),0) as Diff,"
        + "max(ISNULL(CustomerName,' ')) AS CustomerName,"
        + "max(Address1) as Address1,"
         + "max(Address2)  as Address2,"
         + "max(Pincode) as Pincode,"
        + "max(Mobile)  as Mobile,"
        + "max(VNo) as VNo,"
        + "max(Email) as Email "
        + "from VW_Combined_Ledger" 
        + " ";

            
// A non-empty name adds a LIKE filter with the text between percent signs, so it matches anywhere
// in CustomerName. Each single quote is doubled first, so ab'c is sent as ab''c and stays inside
// the string literal.
if (Cust.length() > 0) {

// Group 33 matches ledger rows directly in group 33 and rows whose GroupUnder is 33. HAVING drops
// customers whose rounded difference is zero, as with the 0.6 and 0.4 case above, and ORDER BY
// CustomerName fixes the order the running balance below is summed in.
sql1 = "where CustomerName like '%" + Cust.replace("'", "''") + "%' and  (GroupId='33' OR GroupUnder='33') "
                         + "Group By CustomerId having (round((sum(cast(dr as float))-sum(cast(cr as float))),0))!=0 order by CustomerName";

            } else {

// Without a name the same group, HAVING and order apply to every debitor.
sql1 = "where (GroupId='33' OR GroupUnder='33') Group By CustomerId having (round((sum(cast(dr as float))-sum(cast(cr as float))),0))!=0 order by CustomerName";

            }

            // Full statement is the select list plus the WHERE/GROUP BY/HAVING/ORDER BY tail just
            // chosen.
            sql = sql + sql1;
           
            System.out.println(sql);

            // Runs on the shared statement; the local rs hides the field of the same name.
            ResultSet rs = con.stmt.executeQuery(sql);
            // The cast holds because initComponents installs a DefaultTableModel subclass on
            // tbl_Debitor.
            DefaultTableModel dm = (DefaultTableModel) tbl_Debitor.getModel();
            int rowCount = dm.getRowCount();

            // Remove rows one by one from the end of the table
            for (int i = rowCount - 1; i >= 0; i--) {
                // Removing from the highest index down means no row still to be removed changes
                // position; counting up from 0 with the same index would skip every other row.
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();
            // Number of columns in the query, ten here, used only as the initial capacity of each
            // row vector.
            int cols = md.getColumnCount();
            // Serial numbers start at 1 and follow the query's name order.
            int rowSlno = 1;
            Vector row = new Vector(cols);
            float add = 0;
            // Running total of dr minus cr over the rows added so far. Customers with dr 1500, cr
            // 2000 and then dr 3000, cr 1000 get Cumulative Bal -500.00 and then 1500.00.
            float Balance = 0;
            
            while (rs.next()) {
                
                row = new Vector(cols);
                row.addElement(rowSlno);
                // Uses the rounded dr and cr columns, so the running balance is a sum of
                // whole-unit differences; a NULL dr or cr makes parseFloat throw and the catch
                // shows the error.
                add = Float.parseFloat(rs.getString("dr")) - Float.parseFloat(rs.getString("cr"));
                Balance += add;

                for (int i = 1; i <= cols; i++) {

                    // Columns 1 and 2 (Voucher No, Date) stay empty, column 3 gets the name and
                    // first address line joined by a comma and a space, column 4 (A/c Head) stays
                    // empty, then column 5 gets debit, 6 credit and 7 the running balance, each as
                    // a two-decimal string. A NULL Address1 is appended as the text null.
                    row.addElement("");
                    row.addElement("");
                    row.addElement(rs.getString("CUSTOMERNAME") + ", " + rs.getString("Address1"));
                    row.addElement("");
                    row.addElement(df.format(Float.parseFloat(rs.getString("dr"))));
                    row.addElement(df.format(Float.parseFloat(rs.getString("cr"))));
                    row.addElement(df.format(Balance));

                    // a negative difference is an advance, a positive one is pending
                    if (Float.parseFloat(rs.getString("Diff"))<0 )
                          {
                          // Pending Amount (column 8) and Adv Amount (column 9) always get one
                          // 0.00 and one positive value: Diff -500 gives 0.00 and 500.00, Diff 750
                          // gives 750.00 and 0.00. Diff cannot be zero here because the HAVING
                          // clause removes those customers.
                          row.addElement("0.00");
                        row.addElement(df.format(Math.abs((Float.parseFloat(rs.getString("Diff"))))));
                    } else {
                           row.addElement(df.format(Float.parseFloat(rs.getString("Diff"))));
                           row.addElement("0.00");
                    }
                     

                }
                
                // Adds the row at the end of the model, then the serial number moves on, so rows
                // read 1, 2, 3 in name order.
                dm.addRow(row);
                 rowSlno = rowSlno + 1;
             
            }
           
            // Totals are taken from the formatted table cells rather than from the result set, so
            // they match exactly what the user sees in columns 5, 6, 8 and 9.
            float  Cr = 0, Dr = 0,pend = 0,adv=0,totpend=0,totadv=0;
            float totalCr = 0, totalDr = 0, bal=0;

            for (int i = 0; i < tbl_Debitor.getRowCount(); i++) {
                // A null or empty cell counts as zero; all cells filled above hold df strings, so
                // this guard only matters for cells that are blank.
                if (tbl_Debitor.getValueAt(i, 5) != null && !(tbl_Debitor.getValueAt(i, 5).toString().isEmpty())) {
                    Dr = Float.parseFloat(tbl_Debitor.getValueAt(i, 5).toString());
                } else {
                    Dr = 0;
                }

                if (tbl_Debitor.getValueAt(i, 6) != null && !(tbl_Debitor.getValueAt(i, 6).toString().isEmpty())) {
                    Cr = Float.parseFloat(tbl_Debitor.getValueAt(i, 6).toString());
                } else {
                    Cr = 0;
                }
                if (tbl_Debitor.getValueAt(i, 8) != null && !(tbl_Debitor.getValueAt(i, 8).toString().isEmpty())) {
                    pend = Float.parseFloat(tbl_Debitor.getValueAt(i, 8).toString());
                } else {
                    pend = 0;
                }
                if (tbl_Debitor.getValueAt(i, 9) != null && !(tbl_Debitor.getValueAt(i, 9).toString().isEmpty())) {
                    adv = Float.parseFloat(tbl_Debitor.getValueAt(i, 9).toString());
                } else {
                    adv = 0;
                }
                
               
                // Column 5 holds debit and column 6 credit, so Dr and Cr here follow the cell
                // contents and feed totalDr and totalCr.
                totalCr = totalCr + Cr;
                totalDr = totalDr + Dr;
                totadv=totadv+adv;
                totpend=totpend+pend;
            }
                    
           
            // Balance equals total debit minus total credit, which is the same sum as the last
            // Cumulative Bal cell; totals of 4500 debit and 3000 credit give 1500.00.
            bal=totalDr-totalCr;

            // The labels are blanked and set to zero captions first, then overwritten with the
            // df-formatted totals; the pending and advance labels carry their caption inside the
            // label text.
            lbl_TotalCreditAmt_Debitor.setText(null);
            lbl_TotalDebitAmt_Debitor.setText(null);
            lbl_Balance_Debitor.setText(null);
            lbl_pend_debtor.setText("Pending Amount : 0.00");
            lbl_adv_debtor.setText("Adv Amount : 0.00");

            lbl_TotalCreditAmt_Debitor.setText(df.format(totalCr));
            lbl_TotalDebitAmt_Debitor.setText(df.format(totalDr));
            lbl_Balance_Debitor.setText(df.format(bal));
            lbl_pend_debtor.setText("Pending Amount :"+df.format(totpend));
            lbl_adv_debtor.setText("Adv Amount : "+df.format(totadv));

            totalCr = 0.00f;
            totalDr = 0.00f;
            bal = 0.00f;
            Cr = 0.00f;
            Dr = 0.00f;
            totadv=0.00f;adv=0.00f;totpend=0.00f;pend=0.00f;

            // clearBatch empties the statement's list of batched commands; it does not close the
            // result set read above.
            con.stmt.clearBatch();
            // 15-point plain Serif in 20-pixel rows, applied after every load.
            tbl_Debitor.setFont(new java.awt.Font("Serif", 0, 15));
            tbl_Debitor.setRowHeight(20);

        } catch (Exception e) {
            // The dialog shows only the exception message; for a NullPointerException this can be
            // empty or null.
            JOptionPane.showMessageDialog(this, e.getMessage());

        }
    }

    // Lists the creditors (account group 32) with a non-zero balance, optionally filtered by customer name
    private void setTable_Ledger_New_Str_Creditor(String Cust, String Group) {
        // Same flow as the debitor loader, but for account group 32, writing into tbl_Creditor and
        // the creditor labels, and it also stores a totals query in Global_2. Any failure ends in
        // a message dialog with the table left as it was at that moment.
        try {

            SimpleDateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd");

            System.out.println("Cust-" + Cust);
            System.out.println("Cust.length()" + Cust.length());
            // Group is only printed; the query never uses it, so the A/C Head text does not filter
            // creditors either.
            System.out.println("Group.length()" + Group.length());
            
// Identical select list to the debitor loader: whole-unit rounded dr and cr sums per customer,
// Diff rounded from the unrounded difference, text columns through max() because of the grouping
// by CustomerId.
sql =  "select round(sum(cast(dr as float)),0) as dr,"
        + "round(sum(cast(cr as float)),0) as cr,"
        + "round((sum(cast(dr as float))-sum(cast(cr as float))),0) as Diff,"
        + "max(ISNULL(CustomerName,' ')) AS CustomerName,"
        + "max(Address1) as Address1,"
         + "max(Address2)  as Address2,"
         + "max(Pincode) as Pincode,"
        + "max(Mobile)  as Mobile,"
        + "max(VNo) as VNo,"
        + "max(Email) as Email "
        + "from VW_Combined_Ledger" 
        + " ";

            
// The name filter is built the same way, with single quotes doubled inside the LIKE pattern.
if (Cust.length() > 0) {

// Group 32 is matched directly or through GroupUnder; customers with zero rounded difference are
// dropped and rows come sorted by name for the running balance.
sql1 = "where CustomerName like '%" + Cust.replace("'", "''") + "%' and  (GroupId='32' OR GroupUnder='32') "
                         + "Group By CustomerId having (round((sum(cast(dr as float))-sum(cast(cr as float))),0))!=0 order by CustomerName";

            } else {

sql1 = "where (GroupId='32' OR GroupUnder='32') Group By CustomerId having (round((sum(cast(dr as float))-sum(cast(cr as float))),0))!=0 order by CustomerName";

            }

            // Full statement is the select list plus the tail chosen above.
            sql = sql + sql1;
           
            System.out.println("Creditor" + sql);
            // Stores in Global_2.print_Salesdetails a totals query built on the same sql1 tail, so
            // it shares the group, name filter, HAVING and ordering; it rounds to two decimals
            // instead of whole units and sums without the float cast. print() assigns this same
            // global again before printing.
            Global_2.print_Salesdetails = "select round(SUM(dr),2) AS Dr,"
                    + "round(SUM(cr),2) AS Cr,"
                    + "round((SUM(dr) - SUM(cr)),2) AS Balance "
                    + "from VW_Combined_Ledger  " + sql1;
           

            ResultSet rs = con.stmt.executeQuery(sql);
            // The cast holds because initComponents installs a DefaultTableModel subclass on
            // tbl_Creditor.
            DefaultTableModel dm = (DefaultTableModel) tbl_Creditor.getModel();
            int rowCount = dm.getRowCount();

            // Remove rows one by one from the end of the table
            for (int i = rowCount - 1; i >= 0; i--) {
                // Deleting from the last index down keeps the indexes of rows still to be deleted
                // unchanged.
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            int rowSlno = 1;
            Vector row = new Vector(cols);
            float add = 0;
            // Running dr minus cr total in name order, exactly as in the debitor loader.
            float Balance = 0;
            
            while (rs.next()) {
               
                row = new Vector(cols);
                row.addElement(rowSlno);
                // Based on the rounded dr and cr columns; a NULL amount makes parseFloat throw
                // into the catch below.
                add = Float.parseFloat(rs.getString("dr")) - Float.parseFloat(rs.getString("cr"));
                Balance += add;

                for (int i = 1; i <= cols; i++) {

                    // Same column placement as the debitor rows: empty Voucher No, Date and A/c
                    // Head, name plus first address line in column 3, then debit, credit and
                    // running balance in columns 5 to 7.
                    row.addElement("");
                    row.addElement("");
                    row.addElement(rs.getString("CUSTOMERNAME") + ", " + rs.getString("Address1"));
                    row.addElement("");
                    row.addElement(df.format(Float.parseFloat(rs.getString("dr"))));
                    row.addElement(df.format(Float.parseFloat(rs.getString("cr"))));
                    row.addElement(df.format(Balance));

                    // a negative difference is an advance, a positive one is pending
                    if (Float.parseFloat(rs.getString("Diff"))<0 )
                          {
                          // One of Pending Amount and Adv Amount is 0.00 and the other the
                          // positive size of Diff; Diff -250 gives 0.00 and 250.00.
                          row.addElement("0.00");
                        row.addElement(df.format(Math.abs((Float.parseFloat(rs.getString("Diff"))))));
                    } else {
                           row.addElement(df.format(Float.parseFloat(rs.getString("Diff"))));
                           row.addElement("0.00");
                    }
                     

                }
                // Appends the row; serials run 1, 2, 3 in the order of the query.
                dm.addRow(row);
                rowSlno = rowSlno + 1;
              
            }
        
            // Local accumulators for the totals; the field Cr and Dr are hidden by these.
            float  Cr = 0, Dr = 0,totalCr = 0, totalDr = 0, bal=0,pend = 0,adv=0,totpend=0,totadv=0;
          

            for (int i = 0; i < tbl_Creditor.getRowCount(); i++) {
                // Reads column 5 as debit and column 6 as credit from the formatted cells,
                // treating null or empty cells as zero.
                if (tbl_Creditor.getValueAt(i, 5) != null && !(tbl_Creditor.getValueAt(i, 5).toString().isEmpty())) {
                    Dr = Float.parseFloat(tbl_Creditor.getValueAt(i, 5).toString());
                } else {
                    Dr = 0;
                }

                if (tbl_Creditor.getValueAt(i, 6) != null && !(tbl_Creditor.getValueAt(i, 6).toString().isEmpty())) {
                    Cr = Float.parseFloat(tbl_Creditor.getValueAt(i, 6).toString());
                } else {
                    Cr = 0;
                }
                
             // Pending and advance cells are summed the same way from columns 8 and 9.
             if (tbl_Creditor.getValueAt(i, 8) != null && !(tbl_Creditor.getValueAt(i, 8).toString().isEmpty())) {
                    pend = Float.parseFloat(tbl_Creditor.getValueAt(i, 8).toString());
                } else {
                    pend = 0;
                }
                if (tbl_Creditor.getValueAt(i, 9) != null && !(tbl_Creditor.getValueAt(i, 9).toString().isEmpty())) {
                    adv = Float.parseFloat(tbl_Creditor.getValueAt(i, 9).toString());
                } else {
                    adv = 0;
                }       
               
                totalCr = totalCr + Cr;
                totalDr = totalDr + Dr;
                
                totadv=totadv+adv;
                totpend=totpend+pend;
            }
                    
           
            // Creditor balance is total debit minus total credit, so creditors that were credited
            // more than debited give a negative balance.
            bal=totalDr-totalCr;

            lbl_TotalCreditAmt_Creditor.setText(null);
            lbl_TotalDebitAmt_Creditor.setText(null);
            lbl_Balance_Creditor.setText(null);
             lbl_pend_creditor.setText("Pending Amount : 0.00");
            lbl_adv_creditor.setText("Adv Amount : 0.00");
            // The pending and advance labels end up with the summed column 8 and column 9 values
            // behind their captions.
            lbl_pend_creditor.setText("Pending Amount :"+df.format(totpend));
            lbl_adv_creditor.setText("Adv Amount : "+df.format(totadv));

            // The debit, credit and balance labels show plain df-formatted numbers without
            // captions; their captions are separate labels in the footer panel.
            lbl_TotalCreditAmt_Creditor.setText(df.format(totalCr));
            lbl_TotalDebitAmt_Creditor.setText(df.format(totalDr));
            lbl_Balance_Creditor.setText(df.format(bal));
             

            totalCr = 0.00f;
            totalDr = 0.00f;
            bal = 0.00f;
            Cr = 0.00f;
            Dr = 0.00f;
             totadv=0.00f;adv=0.00f;totpend=0.00f;pend=0.00f;

            // Clears the statement's batch list only; the result set is not closed here.
            con.stmt.clearBatch();
            // Font and row height match the debitor table.
            tbl_Creditor.setFont(new java.awt.Font("Serif", 0, 15));
            tbl_Creditor.setRowHeight(20);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());

        }
    }

    /**
     * Prints the list for the group in Cred_Deb, so btnPrintActionPerformed has to set Cred_Deb
     * before calling it. All four query strings go into Global_2 fields first, then the print form
     * is created and Autoprint is called. No name filter is applied here, so printing covers every
     * customer of the group even when the screen shows a filtered subset.
     */
    private void print() {
        try {

 // Per-customer row for the printed list: name joined with the first address line, mobile,
 // whole-unit dr, cr and Diff, then AdvAmt when the rounded dr minus rounded cr is below zero and
 // PendingAmt when it is above, each as a positive value. ROW_NUMBER ordered by name gives SlNo 1,
 // 2, 3 in the same order as the on-screen serials. The group, HAVING and ordering match the
 // loaders.
 Global_2.print_Salesdetails = "select max(ISNULL(CustomerName,' '))+', '+max(Address1) AS CustomerName,"
         + "max(Mobile)  as Mobile,"
                     + "round(sum(cast(dr as float)),0) as dr,"
        + "round(sum(cast(cr as float)),0) as cr,"
        + "round((sum(cast(dr as float))-sum(cast(cr as float))),0) as Diff,\n"
                     +"CASE \n"
    +"     WHEN round((round(sum(cast(dr as float)),0)-round(sum(cast(cr as float)),0)),0)<0 THEN abs(round((round(sum(cast(dr as float)),0)-round(sum(cast(cr as float)),0)),0))\n"
    +"     ELSE '0.00'\n"
+"END as AdvAmt,\n"
+"CASE \n"
     +"     WHEN round((round(sum(cast(dr as float)),0)-round(sum(cast(cr as float)),0)),0)>0 THEN abs(round((round(sum(cast(dr as float)),0)-round(sum(cast(cr as float)),0)),0))\n"
     +"     ELSE '0.00'\n"
+"END as PendingAmt,"
         + "Row_number() OVER(order by max(ISNULL(CustomerName,' ')) ASC) as SlNo "
        + "from VW_Combined_Ledger" 
        + " where (GroupId='"+ Cred_Deb +"' OR GroupUnder='"+ Cred_Deb +"') "
        + "Group By CustomerId having (round((sum(cast(dr as float))-sum(cast(cr as float))),0))!=0 order by CustomerName";

            // print_Sales is emptied for this report.
            Global_2.print_Sales = "";
            // Company header query selects the company row whose CompanyId equals Global_2.COM_ID,
            // with its state name and code through a left join, so a company without a matching
            // state still returns a row.
            Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
            // Bank query picks the bank rows flagged DefaultBnk='1' for the same company id.
            Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";

            // The print form is created only after all four Global_2 strings above are set.
            GST_A4_Jewellery_Deb_Cred_List Frm8 = new GST_A4_Jewellery_Deb_Cred_List();

            Frm8.Autoprint();

        } catch (Exception ex) {
            // Any failure while building the strings or printing is shown as a message dialog and
            // nothing else changes.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the toolbar strip PanelAcHead with four icon buttons, then two tabs laid out the
        // same way: a search row, the table in a scroll pane, and a footer panel with the total
        // labels.
        PanelAcHead = new javax.swing.JPanel();
        btnReset = new javax.swing.JButton();
        btnExport = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        btn_Send = new javax.swing.JButton();
        Tab_deb_cred = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel12 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        txt_CustId_Creditor = new javax.swing.JTextField();
        txt_Led_Name_Creditor = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txt_AC_HeadId = new javax.swing.JTextField();
        txt_LgAC_Head = new javax.swing.JTextField();
        dtp_Ldg_To_Creditor = new org.jdesktop.swingx.JXDatePicker();
        jLabel10 = new javax.swing.JLabel();
        dtp_Ldg_From_Creditor = new org.jdesktop.swingx.JXDatePicker();
        jLabel9 = new javax.swing.JLabel();
        jScrollPane6 = new javax.swing.JScrollPane();
        tbl_Creditor = new javax.swing.JTable();
        jPanel13 = new javax.swing.JPanel();
        jLabel14 = new javax.swing.JLabel();
        lbl_TotalDebitAmt_Creditor = new javax.swing.JLabel();
        lbl_TotalCreditAmt_Creditor = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        lbl_Balance_Creditor = new javax.swing.JLabel();
        lbl_pend_creditor = new javax.swing.JLabel();
        lbl_adv_creditor = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel14 = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        txt_CustId_Debitor = new javax.swing.JTextField();
        txt_Led_Name_Debitor = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txt_AC_HeadId1 = new javax.swing.JTextField();
        txt_LgAC_Head1 = new javax.swing.JTextField();
        dtp_Ldg_To_Debitor = new org.jdesktop.swingx.JXDatePicker();
        jLabel15 = new javax.swing.JLabel();
        dtp_Ldg_From_Debitor = new org.jdesktop.swingx.JXDatePicker();
        jLabel16 = new javax.swing.JLabel();
        jScrollPane7 = new javax.swing.JScrollPane();
        tbl_Debitor = new javax.swing.JTable();
        jPanel15 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        lbl_TotalDebitAmt_Debitor = new javax.swing.JLabel();
        lbl_TotalCreditAmt_Debitor = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        lbl_Balance_Debitor = new javax.swing.JLabel();
        lbl_pend_debtor = new javax.swing.JLabel();
        lbl_adv_debtor = new javax.swing.JLabel();

        // The strip is given a 35-pixel maximum width; Style_Form later changes its background to
        // light blue.
        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new java.awt.Dimension(35, 32767));

        // Reset is wired twice, through mouseClicked and through actionPerformed, and both paths
        // end in btnResetActionPerformed.
        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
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
        btnPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        btn_Send.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Email25x25.png"))); // NOI18N
        btn_Send.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout PanelAcHeadLayout = new javax.swing.GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
            .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btnExport, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btn_Send, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jLabel7.setText("CustName");

        // Key presses handle the Enter search; key releases reload the creditor list filtered by
        // the box text.
        txt_Led_Name_Creditor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_Led_Name_CreditorKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_Led_Name_CreditorKeyReleased(evt);
            }
        });

        jLabel8.setText("A/C Head");

        txt_LgAC_Head.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_LgAC_HeadKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_LgAC_HeadKeyReleased(evt);
            }
        });

        jLabel10.setText("To Date");

        jLabel9.setText("From Date");

        // Ten columns in the order the loaders fill them; the four all-null starting rows are
        // removed by the first load in the constructor.
        tbl_Creditor.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Slno", "Voucher No", "Date", "Name", "A/c Head", "Debit", "Credit", "Cumulative Bal", "Pending Amount", "Adv Amount"
            }
        ) {
            // Only column 7, Cumulative Bal, accepts edits; the totals loop reads columns 5, 6, 8
            // and 9, and each load rebuilds every row, so an edit there changes neither the totals
            // nor the next load.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, true, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane6.setViewportView(tbl_Creditor);

        jLabel14.setText("Total Debit Amount:");

        lbl_TotalDebitAmt_Creditor.setText("0.00");

        lbl_TotalCreditAmt_Creditor.setText("0.00");

        jLabel17.setText("Total Credit Amount:");

        jLabel11.setText("Balance:");

        lbl_Balance_Creditor.setText("0.00");

        lbl_pend_creditor.setText("Pending Amount : 0.00");

        lbl_adv_creditor.setText("Adv Amount : 0.00");

        // Footer of the creditor tab: debit total, credit total, pending and advance labels, then
        // the balance pushed to the right by a stretching gap.
        javax.swing.GroupLayout jPanel13Layout = new javax.swing.GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel14)
                .addGap(18, 18, 18)
                .addComponent(lbl_TotalDebitAmt_Creditor)
                .addGap(72, 72, 72)
                .addComponent(jLabel17)
                .addGap(18, 18, 18)
                .addComponent(lbl_TotalCreditAmt_Creditor)
                .addGap(60, 60, 60)
                .addComponent(lbl_pend_creditor, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(67, 67, 67)
                .addComponent(lbl_adv_creditor, javax.swing.GroupLayout.PREFERRED_SIZE, 157, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel11)
                .addGap(18, 18, 18)
                .addComponent(lbl_Balance_Creditor)
                .addGap(39, 39, 39))
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel11)
                        .addComponent(lbl_Balance_Creditor))
                    .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lbl_pend_creditor)
                        .addComponent(lbl_adv_creditor))
                    .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel17)
                        .addComponent(lbl_TotalCreditAmt_Creditor))
                    .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel14)
                        .addComponent(lbl_TotalDebitAmt_Creditor)))
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel12Layout = new javax.swing.GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel12Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel12Layout.createSequentialGroup()
                        .addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_CustId_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_Led_Name_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_AC_HeadId, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_LgAC_Head, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 245, Short.MAX_VALUE)
                        .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dtp_Ldg_From_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dtp_Ldg_To_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane6)
                    .addComponent(jPanel13, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel12Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_Led_Name_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(txt_CustId_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8)
                    .addComponent(txt_LgAC_Head, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_AC_HeadId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel10)
                    .addComponent(dtp_Ldg_To_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtp_Ldg_From_Creditor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane6, javax.swing.GroupLayout.PREFERRED_SIZE, 278, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel13, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel12, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel12, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The title has three spaces on each side; btnExportActionPerformed and
        // btnPrintActionPerformed compare against this exact padded text, so a change here must be
        // made in those comparisons too. Creditor is tab 0.
        Tab_deb_cred.addTab("   Creditor   ", jPanel1);

        jLabel12.setText("CustName");

        // Same pair of key handlers as the creditor name box, acting on the debitor list.
        txt_Led_Name_Debitor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_Led_Name_DebitorKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_Led_Name_DebitorKeyReleased(evt);
            }
        });

        jLabel13.setText("A/C Head");

        txt_LgAC_Head1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_LgAC_Head1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_LgAC_Head1KeyReleased(evt);
            }
        });

        jLabel15.setText("To Date");

        jLabel16.setText("From Date");

        // Same ten-column model as the creditor table, with the four placeholder rows removed by
        // the first load.
        tbl_Debitor.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Slno", "Voucher No", "Date", "Name", "A/c Head", "Debit", "Credit", "Cumulative Bal", "Pending Amount", "Adv Amount"
            }
        ) {
            // Cumulative Bal is again the only editable column and is never read back by the
            // loaders.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, true, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane7.setViewportView(tbl_Debitor);

        jLabel18.setText("Total Debit Amount:");

        lbl_TotalDebitAmt_Debitor.setText("0.00");

        lbl_TotalCreditAmt_Debitor.setText("0.00");

        jLabel19.setText("Total Credit Amount:");

        jLabel20.setText("Balance:");

        lbl_Balance_Debitor.setText("0.00");

        lbl_pend_debtor.setText("Pending Amount : 0.00");

        lbl_adv_debtor.setText("Adv Amount : 0.00");

        // Footer of the debitor tab, with totals and pending on one baseline and balance and
        // advance on a second.
        javax.swing.GroupLayout jPanel15Layout = new javax.swing.GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel15Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel18)
                .addGap(38, 38, 38)
                .addComponent(lbl_TotalDebitAmt_Debitor)
                .addGap(29, 29, 29)
                .addComponent(jLabel19)
                .addGap(31, 31, 31)
                .addComponent(lbl_TotalCreditAmt_Debitor)
                .addGap(61, 61, 61)
                .addComponent(lbl_pend_debtor, javax.swing.GroupLayout.PREFERRED_SIZE, 169, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lbl_adv_debtor, javax.swing.GroupLayout.PREFERRED_SIZE, 169, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(66, 66, 66)
                .addComponent(jLabel20)
                .addGap(49, 49, 49)
                .addComponent(lbl_Balance_Debitor)
                .addGap(18, 18, 18))
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel15Layout.createSequentialGroup()
                .addContainerGap(18, Short.MAX_VALUE)
                .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel18)
                        .addComponent(lbl_TotalDebitAmt_Debitor)
                        .addComponent(jLabel19)
                        .addComponent(lbl_TotalCreditAmt_Debitor)
                        .addComponent(lbl_pend_debtor))
                    .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel20)
                        .addComponent(lbl_Balance_Debitor)
                        .addComponent(lbl_adv_debtor)))
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel14Layout = new javax.swing.GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel14Layout.createSequentialGroup()
                .addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_CustId_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_Led_Name_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_AC_HeadId1, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_LgAC_Head1, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 245, Short.MAX_VALUE)
                .addComponent(jLabel16, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dtp_Ldg_From_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel15, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dtp_Ldg_To_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel14Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane7)
                    .addComponent(jPanel15, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel14Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_Led_Name_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12)
                    .addComponent(txt_CustId_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13)
                    .addComponent(txt_LgAC_Head1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_AC_HeadId1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15)
                    .addComponent(dtp_Ldg_To_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtp_Ldg_From_Debitor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel16))
                .addGap(18, 18, 18)
                .addComponent(jScrollPane7, javax.swing.GroupLayout.PREFERRED_SIZE, 282, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel15, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel14, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel14, javax.swing.GroupLayout.PREFERRED_SIZE, 387, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Debitor is tab 1; its padded title is compared character for character by the export and
        // print handlers.
        Tab_deb_cred.addTab("   Debitor   ", jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Tab_deb_cred))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(Tab_deb_cred)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Delegates to the action handler with a null event, which that handler never reads.
     */
    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            this.btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
}//GEN-LAST:event_btnResetMouseClicked

    /**
     * Clears the boxes and dates, then reloads both lists with empty filters, which matches the
     * now-empty name boxes.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            Reset_Btn();
            System.out.println("ledger");

            setTable_Ledger_New_Str_Creditor("", "");
            setTable_Ledger_New_Str_Debitor("", "");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_btnResetActionPerformed

    /**
     * Exports the table of the selected tab to Creditor_Reports.xls or Debitor_Reports.xls, a
     * relative path resolved against the working directory, and then opens that file through
     * Excel_Opener. If the selected title matches neither padded string nothing happens, and any
     * failure is shown as a message.
     */
    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            System.out.println("ledger");
            Excel_Export exp = new Excel_Export();
            // The tab is identified by its title text, not its index, so the padded titles set in
            // initComponents must stay the same.
            if ((Tab_deb_cred.getTitleAt(Tab_deb_cred.getSelectedIndex())).equals("   Creditor   ")) {

                File file = new File("Creditor_Reports.xls");
                exp.exportTable(tbl_Creditor, file);
               Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);

            } else if ((Tab_deb_cred.getTitleAt(Tab_deb_cred.getSelectedIndex())).equals("   Debitor   ")) {
                File file = new File("Debitor_Reports.xls");
                exp.exportTable(tbl_Debitor, file);

                Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);

            }
           
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_btnExportActionPerformed

    /**
     * Shows a yes/no question about creating a PDF and then one about sending mail; with a null
     * parent each dialog is centred on the screen.
     */
    private void btn_SendActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_SendActionPerformed
        try {
             JOptionPane.showConfirmDialog(null,"Do you want to Create PDF ?","PDF",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
             JOptionPane.showConfirmDialog(null,"Do you want to Send Mail?","Email",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_btn_SendActionPerformed

    /**
     * On Enter, searches customers by name, lets the user pick one in SearchDlgForm, writes the
     * chosen id and name into the creditor boxes, and reloads the creditor list.
     */
    private void txt_Led_Name_CreditorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_Led_Name_CreditorKeyPressed
        try {

            // Only the Enter key starts the search; every other key press falls through with no
            // effect.
            if (evt.getKeyCode() == evt.VK_ENTER) {

                ResultSet rs;
                StringBuilder str = new StringBuilder();
                String strSearch = "";
                strSearch = txt_Led_Name_Creditor.getText();
                str.append(strSearch);
                strSearch = "";

                // One row per customer from VW_Inventory_Ledger joined to Customer whose name
                // contains the typed text, with single quotes doubled as in the loaders; max()
                // over each column gives a single value per group.
                sql = "select max(VW_IL.CustomerId) as CustomerId,max(V_Date) as V_date,"
                        + "max(VW_IL.CustomerName) as CustomerName,round(max(dr),2) as dr,"
                        + "round(max(cr),2) as cr,"
                        + "max(Voucher) as Voucher from VW_Inventory_Ledger VW_IL "
                        + "inner join Customer on Customer.CustomerId = VW_IL.CustomerId "
                        + "where VW_IL.CustomerName LIKE '%" + str.toString().replace("'", "''") + "%'  group by VW_IL.CustomerId ";
           
                // The dialog is built with a null owner and true as its second argument; the code
                // reads IdValue1 as soon as setVisible returns.
                SearchDlgForm sdf = new SearchDlgForm((JFrame) null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(100, 300);
                sdf.setSize(450, 150);
                sdf.setVisible(true);
               
                // A chosen id other than 0 continues; a value that is not a number makes parseInt
                // throw, which ends in the message dialog below.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                   
                    // Reads every ledger row of the chosen customer only to copy its id and name
                    // into the two boxes; with several rows the last one read sets the text.
                    sql = "select VNo,VW_IL.CustomerId, V_Date,"
                            + "VW_IL.CustomerName as CustomerName,Customer.CustomerId,dr,"
                            + "cr,Voucher,GroupName "
                            + " from VW_Inventory_Ledger VW_IL "
                            + "inner join Customer on Customer.CustomerId = VW_IL.CustomerId "
                            + " where VW_IL.CustomerId ='" + sdf.IdValue1 + "' ";
                   System.out.println(sql);

                    rs = con.stmt.executeQuery(sql);

                    while (rs.next()) {
                        txt_CustId_Creditor.setText(rs.getString("CustomerId"));
                        txt_Led_Name_Creditor.setText(rs.getString("CustomerName"));

                    }
                   
                    // The reload passes empty strings, so the list shown afterwards is unfiltered
                    // even though the name box now holds the chosen name.
                    setTable_Ledger_New_Str_Creditor("", "");
                    
                }
                // IdValue1 is put back to 0 after every Enter, whether or not a customer was
                // chosen.
                sdf.IdValue1 = "0";
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_Led_Name_CreditorKeyPressed

    /**
     * Reloads the creditor list on every key release, including arrows and Enter, using the box
     * text as the name filter; an empty box lists every creditor.
     */
    private void txt_Led_Name_CreditorKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_Led_Name_CreditorKeyReleased
        try {

            StringBuilder Group = new StringBuilder();
            String GroupSearch = txt_LgAC_Head.getText();

            Group.append(GroupSearch);

            StringBuilder Cust = new StringBuilder();

            String CustSearch = txt_Led_Name_Creditor.getText();

            Cust.append(CustSearch);
          
            // The A/C Head text travels as Group, which the loader only prints.
            setTable_Ledger_New_Str_Creditor(CustSearch, GroupSearch);

            GroupSearch = "";
            CustSearch = "";

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
}//GEN-LAST:event_txt_Led_Name_CreditorKeyReleased

    private void txt_LgAC_HeadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_LgAC_HeadKeyPressed
        
}//GEN-LAST:event_txt_LgAC_HeadKeyPressed

    private void txt_LgAC_HeadKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_LgAC_HeadKeyReleased
        
}//GEN-LAST:event_txt_LgAC_HeadKeyReleased

    private void txt_LgAC_Head1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_LgAC_Head1KeyReleased
    }//GEN-LAST:event_txt_LgAC_Head1KeyReleased

    private void txt_LgAC_Head1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_LgAC_Head1KeyPressed
    }//GEN-LAST:event_txt_LgAC_Head1KeyPressed

    /**
     * Reloads the debitor list on every key release with the debitor name box as filter; the A/C
     * Head text passed as Group is only printed by the loader.
     */
    private void txt_Led_Name_DebitorKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_Led_Name_DebitorKeyReleased
        try {

            StringBuilder Group = new StringBuilder();
            String GroupSearch = txt_LgAC_Head.getText();

            Group.append(GroupSearch);

            StringBuilder Cust = new StringBuilder();

            String CustSearch = txt_Led_Name_Debitor.getText();

            Cust.append(CustSearch);
           
            setTable_Ledger_New_Str_Debitor(CustSearch, GroupSearch);
          
            GroupSearch = "";
            CustSearch = "";

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
}//GEN-LAST:event_txt_Led_Name_DebitorKeyReleased

    /**
     * Enter-key customer search for the debitor tab; the same steps as the creditor search,
     * writing into the debitor boxes.
     */
    private void txt_Led_Name_DebitorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_Led_Name_DebitorKeyPressed
        try {
            if (evt.getKeyCode() == evt.VK_ENTER) {

                ResultSet rs;
                StringBuilder str = new StringBuilder();
                String strSearch = "";
                strSearch = txt_Led_Name_Debitor.getText();
                str.append(strSearch);
                strSearch = "";
              
                // Same customer search query as on the creditor tab, built from the debitor name
                // box with single quotes doubled.
                sql = "select max(VW_IL.CustomerId) as CustomerId,max(V_Date) as V_date,"
                        + "max(VW_IL.CustomerName) as CustomerName,round(max(dr),2) as dr,"
                        + "round(max(cr),2) as cr,"
                        + "max(Voucher) as Voucher from VW_Inventory_Ledger VW_IL "
                        + "inner join Customer on Customer.CustomerId = VW_IL.CustomerId "
                        + "where VW_IL.CustomerName LIKE '%" + str.toString().replace("'", "''") + "%'  group by VW_IL.CustomerId ";
              
                // IdValue1 is read right after setVisible returns; 0 means no customer was chosen.
                SearchDlgForm sdf = new SearchDlgForm((JFrame) null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(100, 300);
                sdf.setSize(450, 150);
                sdf.setVisible(true);
              
                // A non-numeric IdValue1 makes parseInt throw into the catch, which shows the
                // message.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                  
                    // Loads the chosen customer's ledger rows; the last row read sets the id and
                    // name boxes.
                    sql = "select VNo,VW_IL.CustomerId, V_Date,"
                            + "VW_IL.CustomerName as CustomerName,Customer.CustomerId,dr,"
                            + "cr,Voucher,GroupName "
                            + " from VW_Inventory_Ledger VW_IL "
                            + "inner join Customer on Customer.CustomerId = VW_IL.CustomerId "
                            + " where VW_IL.CustomerId ='" + sdf.IdValue1 + "' ";
                    System.out.println(sql);

                    rs = con.stmt.executeQuery(sql);

                    while (rs.next()) {
                        txt_CustId_Debitor.setText(rs.getString("CustomerId"));
                        txt_Led_Name_Debitor.setText(rs.getString("CustomerName"));

                    }
                   
                    // The debitor list is reloaded without a filter after a pick.
                    setTable_Ledger_New_Str_Debitor("", "");
                }
                // Reset to 0 after every Enter, chosen or not.
                sdf.IdValue1 = "0";
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
}//GEN-LAST:event_txt_Led_Name_DebitorKeyPressed

    /**
     * Picks the account group from the selected tab's padded title and prints that group's list.
     */
    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        // account group of the selected tab: 32 for creditors, 33 for debitors
        Cred_Deb="";
        // Matching by title means the strings here must equal those passed to addTab, spaces
        // included.
        if ((Tab_deb_cred.getTitleAt(Tab_deb_cred.getSelectedIndex())).equals("   Creditor   ")) {

            Cred_Deb="32";
        } else if ((Tab_deb_cred.getTitleAt(Tab_deb_cred.getSelectedIndex())).equals("   Debitor   ")) {
           
            Cred_Deb="33";
        }
        
        // print() reads Cred_Deb, so it is called only after the group has been set above.
        this.print();
    }//GEN-LAST:event_btnPrintActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JTabbedPane Tab_deb_cred;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btn_Send;
    private org.jdesktop.swingx.JXDatePicker dtp_Ldg_From_Creditor;
    private org.jdesktop.swingx.JXDatePicker dtp_Ldg_From_Debitor;
    private org.jdesktop.swingx.JXDatePicker dtp_Ldg_To_Creditor;
    private org.jdesktop.swingx.JXDatePicker dtp_Ldg_To_Debitor;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JLabel lbl_Balance_Creditor;
    private javax.swing.JLabel lbl_Balance_Debitor;
    private javax.swing.JLabel lbl_TotalCreditAmt_Creditor;
    private javax.swing.JLabel lbl_TotalCreditAmt_Debitor;
    private javax.swing.JLabel lbl_TotalDebitAmt_Creditor;
    private javax.swing.JLabel lbl_TotalDebitAmt_Debitor;
    private javax.swing.JLabel lbl_adv_creditor;
    private javax.swing.JLabel lbl_adv_debtor;
    private javax.swing.JLabel lbl_pend_creditor;
    private javax.swing.JLabel lbl_pend_debtor;
    private javax.swing.JTable tbl_Creditor;
    private javax.swing.JTable tbl_Debitor;
    private javax.swing.JTextField txt_AC_HeadId;
    private javax.swing.JTextField txt_AC_HeadId1;
    private javax.swing.JTextField txt_CustId_Creditor;
    private javax.swing.JTextField txt_CustId_Debitor;
    private javax.swing.JTextField txt_Led_Name_Creditor;
    private javax.swing.JTextField txt_Led_Name_Debitor;
    private javax.swing.JTextField txt_LgAC_Head;
    private javax.swing.JTextField txt_LgAC_Head1;
    // End of variables declaration//GEN-END:variables

    public static void main(String args[]) {

        // Standalone launch on the event dispatch thread; only host and database name are set
        // here, and the constructor copies the Global_2 settings into InfineLib_2 again anyway.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                InfineLib_2.localhost = Global_2.localhost;
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();

                Debitor_Creditor_List p = new Debitor_Creditor_List();
                f.getContentPane().add(p);

                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                // The frame spans the full screen width and is 500 pixels high.
                f.setSize(dim.width, 500);
                // Closing the frame disposes only that window.
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);

            }
        });

    }
}

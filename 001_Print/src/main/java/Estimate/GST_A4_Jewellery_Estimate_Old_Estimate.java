/*
 * Prints a one-page estimate on A4 through `java.awt.print`: `Autoprint` stores the SQL texts in
 * `Global_2`, builds a portrait page format and either prints directly or through the print
 * dialog. `print` then loads the sale, company, bank and customer data into fields. `header` draws
 * every part of the page from those fields plus its own queries: the items table, an optional "Old
 * Gold" section, the totals, the amount in words and the signature lines. Statements made along
 * the way are collected in `openStatements` and closed once drawing ends. The running totals and
 * row positions are fields shared by these methods, so `header` resets them before it uses them.
 */
package Estimate;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class GST_A4_Jewellery_Estimate_Old_Estimate implements Printable {

    private PrintService[] printService;
    private String text;
     SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Always gives two decimals, at least one integer digit and no grouping: 1234.5 gives
     * "1234.50" and 0.5 gives "0.50". Every amount and weight on the page goes through it.
     */
    DecimalFormat df = new DecimalFormat("########0.00");

    DbConn con;
    /**
     * Holds each statement opened by `prepare` or by `header`, so that `closeStatements` can close
     * them all after one page is drawn.
     */
    private final List<Statement> openStatements = new ArrayList<>();
    /**
     * Set to true by `header` when drawing throws; `print` reads it afterwards to answer
     * `NO_SUCH_PAGE` instead of `PAGE_EXISTS`.
     */
    private boolean drawFailed;
    int pageIndex;
    /**
     * `yAxisChar` is the baseline of the next text row, in page units after the translate in
     * `header`; it moves down 20 per table row and decides where the totals, separators and
     * signature lines land.
     */
    int yAxisChar = 0;
    int yAxisLine = 0;
    /**
     * Row counters kept by the two detail loops: `rowCount` for the estimate rows and `rowCount1`
     * for the old-estimate rows.
     */
    int rowCount = 1;
    int rowCount1 = 1;
    /**
     * Set to 1 when any estimate detail row has `BillTypeId` 1; it chooses the short
     * TOTAL/RECEIVED summary instead of the PREV BALANCE/BALANCE one.
     */
    float bill = 0;
//Company Information  
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
//Customer Information  
    String CustomerName = "";
    /**
     * The customer fields start as empty strings, and `header` draws them only when a customer id
     * other than "0" was found.
     */
    String custAddress1 = "";
    String custAddress2 = "";
    String custPinCode = "";
    String custMobile = "";
    String AadhaarNo = "";
    String PAN = "";
    String custGSTIN = "";
    String custDLNo = "";
    String custCSTNo = "";
    String custState = "";
    String custStateCode = "";
    String custEmail = "";
//Bank Information    
    String BankName = "";
    String Branch = "";
    String AcNo = "";
    String IFSC = "";

//Sales Information  
    String AddDiscount;
    String TaxableValue, Sdate, NetAmount, EstimateId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, EstimateDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category;
    String IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;
    String gtot = "";
    /**
     * Running totals and per-row scratch values used by the detail loops in `header`. They are
     * fields, so every print pass has to reset them before it sums again.
     */
    float disc_total = 0, disc = 0,qty_total=0,qty=0,total_total = 0,total_total1 = 0, grossamt = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, GST = 0, gross_total = 0, gross = 0;
    float MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, GSTPer_total = 0, GSTPer = 0;
    float GST_Total = 0, Gross_tot = 0;
    float prev_bal =0, paid = 0;
    float GrossWeight = 0, GrossWeight_total = 0;
    float GoldValue = 0, GoldValue_total = 0;
    float DiamondValue = 0, DiamondValue_total = 0;
    float SettingCharge = 0, SettingCharge_total = 0;

    /**
     * Copies the connection settings from `Global_2` into `InfineLib_2` before the `DbConn` is
     * created, loads the thank-you text, and caches the printers the system knows about.
     */
    public GST_A4_Jewellery_Estimate_Old_Estimate() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        // Runs on the new connection, so it has to come after `con` is assigned.
        privilege();
        // Looked up once here; `Autoprint` picks one entry by index when printing directly.
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * Reads the `Thankyou` column of `privilege` into `Global_2.ThankYou`. If there are several
     * rows the last one wins; on no rows the global is left unchanged. Any failure is only shown
     * in a dialog.
     */
    private void privilege() {

        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege " + InfineLib_2.sql);
            while (rs.next()) {
               Global_2.ThankYou=rs.getString("Thankyou"); 
            }                
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Prepares `sql` on the current connection, records the statement for `closeStatements`, and
     * binds each argument in order as a string through `String.valueOf`, so a null argument is
     * bound as the text "null". The number of arguments must match the `?` markers in the SQL.
     */
    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(sql);
        openStatements.add(ps);
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, String.valueOf(params[i]));
        }
        return ps;
    }

    /**
     * `PrinterJob` may call this more than once for page 0. Each call reloads the data and redraws
     * the whole page; any other index ends the job, so the output is always a single page.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {

        if (pageIndex > 0) {
            return (NO_SUCH_PAGE);

        } else {
            try {
                ResultSet rs_sales;
                // The arguments follow the marker order of the `print_Sales` text set in
                // `Autoprint`: bill number, financial year, company.
                rs_sales = prepare(Global_2.print_Sales, Global_2.BILL_NO, Global_2.FIN_ID, Global_2.COM_ID).executeQuery();
                System.out.println("print_Sales " + Global_2.print_Sales);
                // Only the first matching row is read. It supplies the date, the customer and
                // `AddDiscount`, which `header` later compares against "0" and "0.00".
                if (rs_sales.next()) {
                    System.out.println("date " + rs_sales.getString("EstimateDate"));
                    Sdate = rs_sales.getString("EstimateDate").toString();
                    CustomerName = rs_sales.getString("CustomerName");
                    CustomerId = rs_sales.getString("CustomerId");
                    AddDiscount = rs_sales.getString("Disc");                   
                }

                //Company Information
                System.out.println("print_head " + Global_2.print_head);
                ResultSet rs_Header = prepare(Global_2.print_head, Global_2.COM_ID).executeQuery();
                if (rs_Header.next()) {
                    ComName = rs_Header.getString("ComName");
                    Add1 = rs_Header.getString("Add1");
                    Add2 = rs_Header.getString("Add2");
                    Add3 = rs_Header.getString("Add3");
                    Pincode = rs_Header.getString("Pincode");
                    Email = rs_Header.getString("Email");
                    PhOff = rs_Header.getString("PhOff");
                    Mobile = rs_Header.getString("Mobile");
                    Website = rs_Header.getString("Website");
                    GSTIN = rs_Header.getString("GSTIN");
                    FSSAINo = rs_Header.getString("FSSAINo");
                    DLNo = rs_Header.getString("DLNo");
                    CSTNo = rs_Header.getString("CSTNo");
                    State = rs_Header.getString("SName");
                    // Prefixed here so that the label is part of the stored text.
                    StateCode = "Code : " + rs_Header.getString("SCode");
                }

                //Bank Information 
                System.out.println("print_Bank " + Global_2.print_Bank);
                // The bank query set in `Autoprint` keeps only the company's default bank; with no
                // row the bank fields keep their empty defaults.
                ResultSet rs_Bank = prepare(Global_2.print_Bank, Global_2.COM_ID).executeQuery();
                if (rs_Bank.next()) {
                    BankName = rs_Bank.getString("BankName");
                    Branch = rs_Bank.getString("Branch");
                    AcNo = rs_Bank.getString("AcNo");
                    IFSC = rs_Bank.getString("IFSC");
                }
                //Customer Information
                if (CustomerId != null && !"0".equals(CustomerId)) {
                    // A missing id or the id "0" skips this lookup, so the page then shows only
                    // the name taken from the sales row, and `header` skips the customer block.
                    String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,AadhaarNo ,GSTIN,PAN,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
                    System.out.println(CustomerSql);
                    ResultSet rs_Customer = prepare(CustomerSql, CustomerId).executeQuery();
                    if (rs_Customer.next()) {
                        CustomerName = rs_Customer.getString("CustomerName");
                        custAddress1 = rs_Customer.getString("Address1");
                        custAddress2 = rs_Customer.getString("Address2");
                        custPinCode = rs_Customer.getString("PinCode");
                        custMobile = rs_Customer.getString("Mobile");
                        AadhaarNo = rs_Customer.getString("AadhaarNo");
                        custGSTIN = rs_Customer.getString("GSTIN");
                        PAN = rs_Customer.getString("PAN");
                        custDLNo = rs_Customer.getString("DLNo");
                        custState = rs_Customer.getString("SName");
                        custStateCode = rs_Customer.getString("SCode");
                        custEmail = rs_Customer.getString("Email");
                    }
                }
                System.out.println("header");               

            } catch (Exception ex) {
                // A data failure ends the job with no page; the statements opened so far are
                // closed first, because the normal close further down is never reached.
                JOptionPane.showMessageDialog(null, ex.getMessage());
                closeStatements();
                return (NO_SUCH_PAGE);
            }
            
                // Cleared before each drawing pass so that a failure from an earlier call does not
                // suppress this page.
                drawFailed = false;
                header(g, pf);
                footer(g, pf);
                // Runs whether or not drawing failed, because `header` catches its own exceptions
                // and returns normally.
                closeStatements();
                if (drawFailed) {
                    return (NO_SUCH_PAGE);
                }
            
            // Reached only when the data loaded and `header` finished without an exception.
            return (PAGE_EXISTS);
        }
    }

    /**
     * Draws the whole page in one pass. It prints the top lines and the customer block, then the
     * estimate rows with their total. When `Old_Estimate` has rows for this bill it adds an "Old
     * Gold" table and the difference of the two totals. Last come the column lines, the summary
     * chosen by `bill`, the amount in words and the signature lines. Any exception is shown in a
     * dialog and sets `drawFailed`.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the printable corner; every coordinate below is relative to it.
            // `Autoprint` sets that corner at 0,0.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

//////HEADER
            Global_2.GST = 1;
            // `Global_2.GST` is set to 1 just before this line; that assignment and the logo load
            // that follows do not draw anything here.
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            imgicon.getImage();

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            // The gram rate comes straight from `Global_2.GoldRate`, which this class never sets.
            g.drawString("Gram Rate : " + Global_2.GoldRate, 20, 35);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Date :" + Sdate, 450, 35);
            g.drawString("Invoice No : " + Global_2.BILL_NO, 450, 50);

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));

            Global_2.FormName=" "+"ESTIMATE";
            // The title is drawn through `drawCenteredString` with 590 and 35 as arguments.
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 35, g);

//bill to
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Name & Address of customer  :", 23, 68);
     
            // The same test as in `print`, so the customer block appears only when the customer
            // lookup ran.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 23, 80);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
                 g.drawString(custAddress1, 23, 90);
                 g.drawString(custAddress2 +" - "+custPinCode, 23, 100);
                g.drawString("Mobile: " + custMobile, 23, 110);
                g.drawString("Email: " + custEmail, 23, 120);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            }

            // `max` with `group by` gives at most one row; with no row no figure is drawn next to
            // the label, and `prev_bal` keeps the value it had before.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATE_REPORTS VER where VER.BillNo =? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
           ResultSet rs = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("Previous Balance : ", 400, 80);
            // `Float.parseFloat` throws on a null or non-numeric `PrevBalance`, which ends the
            // drawing through the catch below.
            while (rs.next()) { 
            g.drawString(df.format(Float.parseFloat(rs.getString("PrevBalance"))), 500, 80);
             prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
           } 
                
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Rounded box around the customer area, from y 58 to 143. The table header lines
            // follow at y 147 and 177.
            g.drawRoundRect(17, 58, 554, 85, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            // The column headings use two text rows, at y 160 and 170. Their x positions match the
            // value columns drawn in the loops below.
            g.drawLine(17, 147, 571, 147);
            g.drawString("S.", 18, 160);
            g.drawString("N", 18, 170);
            g.drawString("Item Name", 60, 167);
            g.drawString("Nos", 281, 160);
            g.drawString("Item", 280, 170);
            g.drawString("Gross", 329, 160);
            g.drawString("Weight", 327, 170);
            g.drawString("Gold/Slvr", 370, 160);
            g.drawString("Value", 378, 170);
            g.drawString("Stone", 431, 160);
            g.drawString("Weight", 428, 170);
            g.drawString("Stone", 478, 160);
            g.drawString("Value", 479, 170);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Total", 527, 160);
            g.drawString("Amount", 523, 170);

            // This line closes the heading band; the first detail row's baseline is set to 190
            // further down.
            g.drawLine(17, 177, 571, 177);

            //print_Salesdetails
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // Prepared here with a scrollable result type and bound by hand rather than through
            // `prepare`, so it is added to `openStatements` explicitly.
            PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            openStatements.add(stmt);
            stmt.setString(1, String.valueOf(Global_2.BILL_NO));
            stmt.setString(2, String.valueOf(Global_2.FIN_ID));
            stmt.setString(3, String.valueOf(Global_2.COM_ID));
            ResultSet rslt = stmt.executeQuery();
            // The totals are zeroed here because `print` may run more than once on the same
            // object.
            int rowSize = 0;
            GrossWeight = 0;
            GrossWeight_total = 0;
            GoldValue = 0;
            GoldValue_total = 0;
            DiamondValue = 0;
            DiamondValue_total = 0;
            SettingCharge = 0;
            SettingCharge_total = 0;
            sgst_total = 0;
            cgst_total = 0;
            total_total = 0;
            gross_total = 0;
            disc_total = 0;
            // 190 is the first row baseline and 147 the top of the table, where the vertical
            // column lines start.
            yAxisChar = 190;
            yAxisLine = 147;
            rowCount = 1;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            // Each row draws serial, item name, unit text, gold weight, `DWt`, `GA`, `DA` and
            // `NetTotal`. Numbers are right-aligned by subtracting their measured width from a
            // column edge.
            while (rslt.next()) {
                // Any row with `BillTypeId` 1 switches the summary layout; the value must parse as
                // a number or the drawing fails.
                if (Float.parseFloat(rslt.getString("BillTypeId"))==1) {
                    bill=1;
                }
                //SL NO
                g.setFont(new Font("Serif", Font.PLAIN, 11));
                g.drawString(rslt.getString("SlNo"), 20, yAxisChar);

                g.drawString(" ", 55, yAxisChar);

                //ItemName
                String line1 = rslt.getString("ItemName").toString().toUpperCase();
                // Drawn through `InfineLib_2.drawString` with 180 as the last argument, which the
                // old-gold rows use too.
                InfineLib_2.drawString(g, line1, 31, yAxisChar, 180);

                //Item QTY
                g.drawString(rslt.getString("UnitName"), 285, yAxisChar);

                ///Gross WT              
                int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))));
                // Right-aligns at x 363: a string measuring 25 units wide is drawn from x 338, so
                // it ends at 363.
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))), 363 - intGWeight, yAxisChar);

                //DWt
                int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))), 460 - intSWeight, yAxisChar);
              
                //Gross weight calculation
                intGWeight = 0;
                intSWeight = 0;
                // `GrossWeight_total` sums `GWt + DWt` per row, with negative sums counted as 0;
                // the total is not printed and is reset after the tables.
                float GWeight = Float.parseFloat(rslt.getString("GWt").toString()) + Float.parseFloat(rslt.getString("DWt").toString());
                fm.stringWidth(String.valueOf(GWeight));
                // Negative row values are still printed, but each total below adds only positive
                // values: a `GA` of -5 shows "-5.00" and adds 0.
                if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                // The per-row scratch value is zeroed right after it is added, so each row starts
                // from zero.
                GrossWeight_total = GrossWeight_total + GrossWeight;
                GrossWeight = 0;
                int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("GA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("GA"))), 410 - intGoldValue, yAxisChar);
                // `GA` is parsed once for the width, once for drawing and twice here; a null value
                // throws and ends the drawing.
                if (Float.parseFloat(rslt.getString("GA")) > 0) {
                    GoldValue = Float.parseFloat(rslt.getString("GA"));
                } else {
                    GoldValue = 0;
                }
                GoldValue_total = GoldValue_total + GoldValue;
                GoldValue = 0;
                int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("DA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("DA"))), 505 - intDiamondValue, yAxisChar);

                if (Float.parseFloat(rslt.getString("DA")) > 0) {
                    DiamondValue = Float.parseFloat(rslt.getString("DA"));
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total = DiamondValue_total + DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -" + DiamondValue_total);
                fm.stringWidth(rslt.getString("MKgC"));

                // `MKgC` is summed into `SettingCharge_total` but not printed in this table.
                if (Float.parseFloat(rslt.getString("MKgC")) > 0) {
                    SettingCharge = Float.parseFloat(rslt.getString("MKgC"));
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total = SettingCharge_total + SettingCharge;
                SettingCharge = 0;

                System.out.println("SettingCharge_total - " + SettingCharge_total);

                System.out.println("sgst_total -" + sgst_total);

                //Total
                int intTotal = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("NetTotal"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("NetTotal"))), 564 - intTotal, yAxisChar);
                // `total_total` collects the positive `NetTotal` values; it is printed as the
                // TOTAL of the estimate table and is the figure old gold is subtracted from.
                if (Float.parseFloat(rslt.getString("NetTotal")) > 0) {
                    total = Float.parseFloat(rslt.getString("NetTotal"));
                } else {
                    total = 0;
                }
                total_total = total_total + total;
                System.out.println("total_total -" + total_total);
                total = 0;

//total disc
                fm.stringWidth(rslt.getString("Disc"));
                // `disc_total` sums the positive per-row `Disc` values and is used later for TOTAL
                // DISC.
                if (Float.parseFloat(rslt.getString("Disc")) > 0) {
                    disc = Float.parseFloat(rslt.getString("Disc"));
                } else {
                    disc = 0;
                }
                disc_total = disc_total + disc;
                disc = 0;
                System.out.println("disc_total" + disc_total);

                //GTotal
                fm.stringWidth(rslt.getString("GTotal"));
                // `gross_total` is summed but not printed; it is zeroed again before the old-gold
                // loop.
                if (Float.parseFloat(rslt.getString("GTotal")) > 0) {
                    gross = Float.parseFloat(rslt.getString("GTotal"));
                } else {
                    gross = 0;
                }
                gross_total = gross_total + gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;
                GST = 0;

                //Row Count Increment
                yAxisChar = yAxisChar + 20;
                // Rows are 20 units apart, so n rows move the baseline from 190 to 190 + 20n.
                yAxisLine = yAxisLine + 20;
                ///Row Increment
                rowCount++;
                System.out.println("aaaaa- " + rowCount);

            }

            //Total  
            InfineLib_2.drawString(g, "TOTAL", 31, yAxisChar, 180);
            // Right-aligned at 562, two units left of the row values.
            int inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 562 - inttotal_total, yAxisChar);
            yAxisChar = yAxisChar + 20;
            // Only the row count of this query is used; it decides whether the "Old Gold" section
            // appears at all.
            InfineLib_2.sql="select * from Old_Estimate where billno=? and CompanyId = ? and FinYearID=? ";
            rs = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            System.out.println("count-" + InfineLib_2.sql);
            int resultsCounter = 0;
                while(rs.next()) {
                    resultsCounter++;                    
                }
                 // With no old-estimate rows, `total_total1` is set to 0, so the net line below
                 // equals the estimate total.
                 if (resultsCounter!=0) {
                     fm.getHeight();

            // Has the same column list as the estimate details, but reads the old-estimate view;
            // its markers take bill number, financial year and company.
            InfineLib_2.sql = "select EstimateId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,EstimateDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,SWt,SR,SA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_Old_ESTIMATE_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId left join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE billno=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
            System.out.println("print old Estimatedetails " + InfineLib_2.sql);
            // The query runs on a fresh `DbConn`. Statements made on the earlier connection stay
            // in `openStatements`, and `closeStatements` ignores any `SQLException` when it later
            // closes them.
            con.connection.close();
            con = new DbConn();
            con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // `prepare` now uses the new connection, because `con` was reassigned just above.
            ResultSet rslt1 = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.FIN_ID, Global_2.COM_ID).executeQuery();
            // The totals are reset so that the old-gold section sums on its own; `total_total` is
            // kept for the net line.
            GrossWeight = 0;
            GrossWeight_total = 0;
            GoldValue = 0;
            GoldValue_total = 0;
            DiamondValue = 0;
            DiamondValue_total = 0;
            SettingCharge = 0;
            SettingCharge_total = 0;
            total_total1 = 0;
            gross_total = 0;
            // Leaves a blank row and then a bold "Old Gold" heading, 20 units lower.
            yAxisChar = yAxisChar + 20;
            yAxisLine = yAxisLine + 20;
            g.setFont(new Font("Serif", Font.BOLD, 12));
             InfineLib_2.drawString(g, "Old Gold", 31, yAxisChar, 180);
             yAxisChar = yAxisChar + 20;
             yAxisLine = yAxisLine + 20;
             g.setFont(new Font("Serif", Font.PLAIN, 11));                     
            int line = 0;
            // Has the same layout as the estimate loop, but the fourth and sixth columns come from
            // `SWt` and `SA` instead of `DWt` and `DA`.
            while (rslt1.next()) {

                g.setFont(new Font("Serif", Font.PLAIN, 11));
                //SL NO
                g.drawString(rslt1.getString("SlNo"), 20, yAxisChar);
                g.drawString(" ", 55, yAxisChar);
                //ItemName
                String line1 = rslt1.getString("ItemName").toString().toUpperCase();
                InfineLib_2.drawString(g, line1, 31, yAxisChar, 180);

                //Item QTY
                g.drawString(rslt1.getString("UnitName"), 285, yAxisChar);

                ///Gross WT              
                int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt1.getString("GWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt1.getString("GWt").toString()))), 363 - intGWeight, yAxisChar);

                //SWt
                int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt1.getString("SWt").toString()))));
                // `SWt` is right-aligned at x 460, under the "Stone Weight" heading.
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt1.getString("SWt").toString()))), 460 - intSWeight, yAxisChar);

                //Gross weight calculation
                float GWeight = Float.parseFloat(rslt1.getString("SWt").toString()) + Float.parseFloat(rslt1.getString("GWt").toString());
                // The combined `SWt + GWt` weight feeds `GrossWeight_total` only, which is never
                // drawn.
                fm.stringWidth(String.valueOf(GWeight));

                if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total = GrossWeight_total + GrossWeight;
                GrossWeight = 0;
                int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("GA"))));
                g.drawString(df.format(Float.parseFloat(rslt1.getString("GA"))), 410 - intGoldValue, yAxisChar);
                if (Float.parseFloat(rslt1.getString("GA")) > 0) {
                    GoldValue = Float.parseFloat(rslt1.getString("GA"));
                } else {
                    GoldValue = 0;
                }
                GoldValue_total = GoldValue_total + GoldValue;
                GoldValue = 0;
                int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("SA"))));
                // `SA` is right-aligned at x 505 and summed into `DiamondValue_total`.
                g.drawString(df.format(Float.parseFloat(rslt1.getString("SA"))), 505 - intDiamondValue, yAxisChar);

                if (Float.parseFloat(rslt1.getString("SA")) > 0) {
                    DiamondValue = Float.parseFloat(rslt1.getString("SA"));
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total = DiamondValue_total + DiamondValue;
                DiamondValue = 0;

                System.out.println("DiamondValue_total -" + DiamondValue_total);

                fm.stringWidth(rslt1.getString("MKgC"));

                if (Float.parseFloat(rslt1.getString("MKgC")) > 0) {
                    SettingCharge = Float.parseFloat(rslt1.getString("MKgC"));
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total = SettingCharge_total + SettingCharge;
                SettingCharge = 0;

                System.out.println("SettingCharge_total - " + SettingCharge_total);
               
                //Total
                int intTotal = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("NetTotal"))));
                g.drawString(df.format(Float.parseFloat(rslt1.getString("NetTotal"))), 564 - intTotal, yAxisChar);
                if (Float.parseFloat(rslt1.getString("NetTotal")) > 0) {
                    total = Float.parseFloat(rslt1.getString("NetTotal"));
                } else {
                    total = 0;
                }
                // Old-gold totals go into `total_total1`, kept apart from `total_total` so the two
                // can be subtracted.
                total_total1 = total_total1 + total;
                System.out.println("total_total -" + total_total);
                total = 0;

                //GTotal
                fm.stringWidth(rslt1.getString("GTotal"));
                if (Float.parseFloat(rslt1.getString("GTotal")) > 0) {
                    gross = Float.parseFloat(rslt1.getString("GTotal"));
                } else {
                    gross = 0;
                }
                gross_total = gross_total + gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;
                GST = 0;

                //Row Count Increment
                yAxisChar = yAxisChar + 20;
                yAxisLine = yAxisLine + 20;

                System.out.println("cvxvxvx00");

                System.out.println("aaaaa- " + rowCount);
                System.out.println("cvxvxvx00");
                System.out.println("total_total1" + total_total);
                
                 // Counts old-gold rows; `rowCount` is not advanced in this loop.
                 rowCount1++;
            }
            System.out.println("total_total1" + total_total);

                //Total                    
             InfineLib_2.drawString(g, "TOTAL", 31, yAxisChar, 180);
            // Right-aligned at 563 on the old-gold TOTAL row.
            inttotal_total = fm.stringWidth(df.format(total_total1));
            g.drawString(df.format(total_total1), 563 - inttotal_total, yAxisChar);

            System.out.println("cvxvxvx11");

                yAxisChar = yAxisChar + 20;
                 }else{
                     
                     total_total1=0;
                     System.out.println("cvxvxvx23");
                 }

                // The net figure is estimate total minus old-gold total, for example 50000.00 −
                // 12000.00 = 38000.00, drawn 5 units below the current row.
                inttotal_total = fm.stringWidth(df.format(total_total-total_total1));
                g.drawString(df.format(total_total-total_total1), 562 - inttotal_total, yAxisChar+5);
                
                
                System.out.println("cvxvxvx");
                
                
                System.out.println("total_total"+total_total);
                System.out.println("total_total1"+total_total1);
                // `Gross_tot` carries this net value into the summary; negative results are kept
                // as they are.
                Gross_tot=total_total-total_total1;
                System.out.println("Gross_tot"+Gross_tot);

            // The font and widths measured here are not used to draw anything.
            font = new Font("Serif", Font.PLAIN, 11);
        fm = g.getFontMetrics(font);
            fm.stringWidth(df.format(cgst_total));
            fm.stringWidth(df.format(sgst_total));

            //reset totals
            GrossWeight = 0;
            // The estimate totals are cleared after use; `disc_total` is kept for the summary
            // below.
            GrossWeight_total = 0;
            GoldValue = 0;
            GoldValue_total = 0;
            DiamondValue = 0;
            DiamondValue_total = 0;
            SettingCharge = 0;
            SettingCharge_total = 0;
            sgst_total = 0;
            cgst_total = 0;
            total_total = 0;

            // The bottom of the table sits 10 units below the last row used, and the column lines
            // are drawn to it.
            yAxisChar = yAxisChar + 10;

            //Border line printing
            g.drawLine(17, 147, 17, yAxisChar);

            //////////s.no////////////////
            g.drawLine(30, 147, 30, yAxisChar - 15);

            //////////Column separators////////////////
            g.drawLine(268, 147, 268, yAxisChar);
            // The column lines start at y 147 and divide the table at 268, 320, 369, 419, 468, 513
            // and 571; the heading positions above were placed inside these bounds.
            g.drawLine(320, 147, 320, yAxisChar);
            g.drawLine(369, 147, 369, yAxisChar);
            g.drawLine(419, 147, 419, yAxisChar);
            g.drawLine(468, 147, 468, yAxisChar);
            g.drawLine(513, 147, 513, yAxisChar);
            g.drawLine(571, 147, 571, yAxisChar);

            // These two lines frame the last row of the table; the serial-number line stops at the
            // upper one.
            g.drawLine(17, yAxisChar - 15, 571, yAxisChar - 15);
            g.drawLine(17, yAxisChar, 571, yAxisChar);

            //sales total
            yAxisChar = yAxisChar + 15;
         
            System.out.println("disc_totalsss" + disc_total);
            // Widths for the summary figures are measured in Serif 11 through `fm1`.
            Font font1 = new Font("Serif", Font.PLAIN, 11);
            FontMetrics fm1 = g.getFontMetrics(font1);

                System.out.println("disc_totalfsdfs" + disc_total);

            //Final table
            InfineLib_2.sql ="select MAX(isnull(VER.BillNo,'')) AS BillNo,max(VER.EstimateDate) as EstimateDate,MAX(VER.FormType) as FormTypeId,MAX(VER.BillTypeId) as BillTypeId,MAX(VER.CustomerId) as CustomerId,round(MAX(isnull(VER.V_Amt,'0')),0) AS V_Amt," +
                            "MAX(VER.CustomerName) as CustomerName,max(isnull(VER.PrevBalance,'0')) as PrevBalance," +
                            "round(SUM(CAST(ISNULL(VER.NetTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.NetTotal,'0') AS FLOAT)),0) AS NetTotal," +
                            "round(SUM(VER.Disc),0) AS Disc," +
                            "round(CAST(SUM((CAST(ISNULL(VER.GTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.GTotal,'0') AS FLOAT)+CAST(ISNULL(VER.PrevBalance,'0') AS FLOAT)-CAST(ISNULL(VER.V_Amt,'0') AS FLOAT))) AS FLOAT),0) AS 'GTotal'"
                            + " FROM VW_ESTIMATe_REPORTS VER LEFT JOIN VW_Old_ESTIMATE_REPORTS VOR ON VOR.BillNo=VER.BillNo "
                            + "where VER.BillNo =?"
                            + " and VER.CompanyId=?"
                            + " and VER.FinyearId=?"
                            + " group by VER.BillNo ";

            // The query nets estimate against old-estimate amounts and adds the previous balance.
            // Of its columns only `V_Amt` is read, and only in the branch where `bill` is not 1.
            System.out.println("VW_ESTIMATE_REPORTS VER LEFT JOIN VW_Old_ESTIMATE_REPORTS = " + InfineLib_2.sql);
            ResultSet rs_Final = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();

            // Keeps the baseline before any branch moves it; the amount in words is placed from
            // this value.
            int yAxisChar1 = yAxisChar;

            /////////Total////////
            if (bill == 1) {
                
                  // With `bill` 1 the summary shows TOTAL, an optional TOTAL DISC and RECEIVED =
                  // round(`Gross_tot` − `disc_total`). For example 10000.4 − 200 gives 9800, shown
                  // as "9800.00".
                  g.drawString("TOTAL", 401, yAxisChar);                
                g.drawString(":", 485, yAxisChar);

                int intGross_tot = fm1.stringWidth(df.format(Math.round(Gross_tot)));
                g.drawString(df.format(Math.round(Gross_tot)), 561 - intGross_tot, yAxisChar);

                // `AddDiscount` comes from the first sales row. Empty, "0" or "0.00" hides the
                // discount line and zeroes `disc_total`, so later arithmetic ignores the per-row
                // discounts. A null value throws here.
                if (!(AddDiscount.isEmpty() || AddDiscount.equalsIgnoreCase("0.00") || AddDiscount.equalsIgnoreCase("0"))) {
                    int intdisc_total = fm1.stringWidth(df.format(disc_total));
                    g.drawString(df.format(Math.round(disc_total)), 561 - intdisc_total, yAxisChar + 15);
                    g.drawString("TOTAL DISC", 401, yAxisChar + 15);
                    g.drawString(":", 485, yAxisChar + 15);
                } else {
                    disc_total = 0;
                }

                 g.drawString("RECEIVED", 401,  yAxisChar + 30);                 
                g.drawString(":", 485, yAxisChar + 30);
                // `Math.round` gives a whole number, so `df` always prints ".00" for it.
                int intgrs = fm1.stringWidth(df.format(Math.round(Gross_tot-disc_total)));
                g.drawString(df.format(Math.round(Gross_tot - disc_total)), 561 - intgrs, yAxisChar + 30);

                // `grossamt` is the figure later written in words for this layout.
                grossamt = Math.round(Gross_tot-disc_total);
               
                // Moves the baseline up 30, which raises the signature lines drawn further down,
                // since this layout has fewer summary rows.
                yAxisChar=yAxisChar -30;
                
                 }else{
                  // The other layout shows TOTAL, PREV BALANCE, an optional TOTAL DISC, RECEIVED
                  // from `V_Amt` and BALANCE, each 15 units below the last.
                  g.drawString("TOTAL", 401, yAxisChar);                
                g.drawString(":", 485, yAxisChar);

                int intGross_tot = fm1.stringWidth(df.format(Gross_tot));
                g.drawString(df.format(Math.round(Gross_tot)), 561 - intGross_tot, yAxisChar);

                // `prev_bal` is the value read near the top of this method. Its width is measured
                // on the rounded value, but the unrounded value is drawn.
                g.drawString("PREV BALANCE", 401, yAxisChar + 15);
                g.drawString(":", 485, yAxisChar + 15);
                int intprev_bal = fm1.stringWidth(df.format(Math.round(prev_bal)));
                g.drawString(df.format(prev_bal), 561 - intprev_bal, yAxisChar + 15);

                // Applies the same zero or empty test as the other branch, but writes the discount
                // on the third summary row.
                if (!(AddDiscount.isEmpty() || AddDiscount.equalsIgnoreCase("0.00") || AddDiscount.equalsIgnoreCase("0"))) {
                    int intdisc_total = fm1.stringWidth(df.format(Math.round(disc_total)));
                    g.drawString(df.format(Math.round(disc_total)), 561 - intdisc_total, yAxisChar + 30);
                    g.drawString("TOTAL DISC", 401, yAxisChar + 30);
                    g.drawString(":", 485, yAxisChar + 30);
                } else {
                    disc_total = 0;
                }

                g.drawString("RECEIVED", 401, yAxisChar + 45);                 
                g.drawString(":", 485, yAxisChar + 45);

                System.out.println("sql PRINT" + InfineLib_2.sql);
                // With no final row, nothing is drawn after RECEIVED and `paid` keeps its previous
                // value.
                if (rs_Final.next()) {
                   
                    int intV_Amt = fm1.stringWidth(df.format(Float.parseFloat(rs_Final.getString("V_Amt"))));
                    g.drawString(df.format(Math.round(Float.parseFloat(rs_Final.getString("V_Amt")))), 561 - intV_Amt, yAxisChar + 45);
                    // `paid` is the rounded `V_Amt` and is subtracted in the BALANCE line.
                    paid = Math.round(Float.parseFloat(rs_Final.getString("V_Amt")));
                }
                System.out.println("sql PRINT1" + InfineLib_2.sql);

                // Every receipt number that is not empty is drawn at the same left position on the
                // RECEIVED row.
                InfineLib_2.sql = "select V_No from v_receipt where BillNo=? and CompanyId=? and FinyearId=? ";
                rs = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
                while(rs.next()) {
                    if (!rs.getString("V_No").isEmpty()) {
                        g.drawString("Advance Receipt No : " + rs.getString("V_No"), 18, yAxisChar+45);
                    }
                }
                 
                g.setFont(new Font("Sans Serif", Font.BOLD, 11));
                g.drawString("BALANCE", 401, yAxisChar + 60);                
                g.drawString(":", 485, yAxisChar + 60);
                
                
                // BALANCE = round((`Gross_tot` + `prev_bal`) − (`paid` + `disc_total`)). For
                // example (9000 + 1000) − (5000 + 0) gives 5000.
                int intgross = fm1.stringWidth(df.format(Math.round((Gross_tot+prev_bal)-(paid+disc_total))));
                g.drawString(df.format(Math.round((Gross_tot+prev_bal)-(paid+disc_total))), 558 - intgross, yAxisChar + 60);

                grossamt = paid;
                // The balance replaces the `paid` value assigned just before, so the words
                // describe the balance.
                grossamt = Math.round((Gross_tot+prev_bal)-(paid+disc_total));

            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            // Placed from the baseline saved before the summary, so it lines up with the TOTAL
            // row.
            g.drawString("Amount in words : ", 18, yAxisChar1 + 5);

            System.out.println("grossamt" + grossamt);
            // The words describe |grossamt|, the RECEIVED or BALANCE printed, so the sign is
            // dropped. df always produces ".xx", so index 1 exists. 38000.05 gives rupees 38000
            // and paise 5.
            String amt = df.format(Math.abs(grossamt));

            // `gross_total` is cleared here; it plays no further part in this page.
            gross_total = 0;
            String str1 = "", str2 = "";

            numberToWord w = new numberToWord();
            int rupees;
            // Both branches store a rounded value in `grossamt`, so the decimal part is "00" and
            // the Paise clause below is skipped.
            rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise;
            paise = Integer.parseInt(amt.split("\\.")[1]);
            // A zero paise value leaves `str2` empty, so the text ends "… Rupees  Only".
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.ITALIC, 11));
            String line3 = str1 + str2 + " Only";
            // Drawn through `InfineLib_2.drawString` with 270 as the last argument, starting just
            // below the "Amount in words" label.
            InfineLib_2.drawString(g, line3, 19, yAxisChar1 + 20, 270);

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));

            fm1.stringWidth("For " + ComName);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            // The signature lines and the closing message are placed from the current baseline, so
            // they follow the summary layout that was chosen.
            g.drawString("Authorised Signatory", 470, yAxisChar + 90);
            g.drawString("(with Status & Seal)", 475, yAxisChar + 100);

            //footer
            Global_2.Terms = 1;
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            rowCount = (rowCount + rowCount1) * 10;
            // `rowCount` is scaled above, but nothing uses it after that.
            g.drawString("THANK YOU !!! VISIT AGAIN " , 230, yAxisChar + 120);
     
        } catch (Exception ex) {
            drawFailed = true;
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Has an empty body; `print` calls it after `header`, so all footer text is drawn by `header`.
     */
    public void footer(Graphics g, PageFormat pf) {
    }

    /**
     * Closes every recorded statement, and with it any result set the statement produced. A
     * failure is ignored so that the remaining statements still get closed.
     */
    private void closeStatements() {
        for (Statement s : openStatements) {
            try {
                s.close();
            } catch (SQLException ignored) {
            }
        }
        // Clearing the list means the next `print` call does not try to close the same statements
        // again.
        openStatements.clear();
    }

    /**
     * Sets the SQL texts that `print` and `header` read from `Global_2`, then sends this object to
     * a printer; `PrinterJob` then calls `print`.
     */
    public void Autoprint() {

        // Takes three markers in the order bill number, financial year, company, matching the
        // bindings in `header`. The view is the batch estimate view, while the old-gold query in
        // `header` uses its own view.
        Global_2.print_Salesdetails = "select EstimateId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,EstimateDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,SWt,SR,SA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_Estimate_Batch_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId left join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE BillNo=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
        Global_2.print_Sales = "select EstimateId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName, EstimateDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,SWt,SR,SA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_Estimate_Batch_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
        // The company and bank queries take only the company id.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
        // Only the bank flagged as default is selected; with none, the bank fields stay empty.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";

        //Paper size
        PrinterJob job = PrinterJob.getPrinterJob();
        // Portrait orientation on the default paper.
        PageFormat pageFormat = new PageFormat();
        pageFormat.setOrientation(PageFormat.PORTRAIT);      
        Paper pPaper = pageFormat.getPaper();
        // The printable area covers the whole sheet except its bottom 2 units, with its corner at
        // 0,0, which is why `header` can use fixed coordinates.
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2);
        pageFormat.setPaper(pPaper);
        // The job calls `print` with this format.
        job.setPrintable(this, pageFormat);


        // With `DirectPrint` 1 the page goes to the cached printer at `PrintServiceId` without a
        // dialog. An index outside `printService` throws `ArrayIndexOutOfBoundsException`, which
        // the catch here does not handle.
        if (Global_2.DirectPrint == 1) {
            try {
                job.setPrintService(printService[Global_2.PrintServiceId]);
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }

        } else {
            // A cancelled dialog returns false and nothing is printed.
            boolean ok = job.printDialog();
            if (ok) {
                try {
                    job.print();
                } catch (PrinterException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        }
    }

    /**
     * Turns off bold Metal fonts, sets a bill number and form type id in `Global_2`, and prints
     * that bill with the rest of the globals left as they are.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "E3";
        Global_2.Prn_FormTypeId = "12";
        GST_A4_Jewellery_Estimate_Old_Estimate Frm8 = new GST_A4_Jewellery_Estimate_Old_Estimate();
        Frm8.Autoprint();
    }

}

/*
 * Prints one sales bill as a GST tax invoice through java.awt.print, reading every figure from SQL
 * views and tables for the bill, form type, financial year and company held in Global_2. Autoprint
 * stores the queries in static fields, sets the whole paper as printable and opens the print
 * dialog; the print job then calls print once per page. For each page, print reloads the bill,
 * company, bank, customer, previous balance and old-purchase data into fields and draws the
 * header. Navigation then draws that page's item rows, the column totals and the HSN tax summary,
 * and footer draws the amount in words and the net payable. The float fields are shared state
 * between these steps: Navigation fills gross_total and footer reads it and then clears it, so the
 * three drawing calls must run in this order.
 */
package Sales;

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
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class GST_A4_Jewellery_HSN_Gold_Silver_and_No_Stone_Calc_GST_Invoice implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Reads and writes SalesDate as dd-MM-yyyy. Text that does not parse with this pattern makes
     * print throw, and print's catch shows the message.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Two decimals with no grouping, so 1234.5 becomes "1234.50". footer relies on this shape when
     * it splits the text on '.' into rupees and paise.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Three decimals for weights, so 10.5 becomes "10.500".
     */
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");
    /**
     * Replaced during printing: initTextLines swaps in a new DbConn, and Navigation closes the
     * current connection and then opens another before each page's queries.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    /**
     * Copied from the print job's page argument on every call. Navigation reads it to choose which
     * detail rows belong on the page.
     */
    int pageIndex;
    /**
     * Holds the row index where each page after the first begins. It stays null until the first
     * print call and is then reused for every later page, so the page count is fixed at
     * pageBreaks.length + 1.
     */
    int[] pageBreaks;
    int[] pageBreaks2;
    /**
     * Only the length of textLines is used. initTextLines sizes it to the number of detail rows,
     * and that count decides the page breaks and the end row of the last page.
     */
    String[] textLines, textLines2;
    int rowCount = 0;
    /**
     * The HSN grouping query. Autoprint fills it and Navigation runs it, so it stays empty until
     * Autoprint has run.
     */
    static String GroupBy_HSN = "";
    String ComName, Add1, Add2, Add3, District, Pincode, Email, PhOff, Mobile, Website,
            GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;

    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "",
            custtelOffice = "", AadhaarNo = "", PAN = "", custGSTIN = "", custDLNo = "", custCSTNo = "",
            custState = "", custStateCode = "", custEmail = "", TERMS_CONDITIONS = "";

    String BankName = "", Branch = "", AcNo = "", IFSC = "";

    String AddDiscount, Sdate, NetAmount, SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category,
            IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;

    /**
     * Kept as formatted text that starts at "0.00", so footer's Float.valueOf still works when the
     * bill has no linked old-purchase rows.
     */
    String OldGoldValue_Total = "0.00", OldGoldBillNo = "";

    /**
     * Most names come in pairs of a per-row value and a running total. For each row, Navigation
     * adds the row's value to the total, counting a negative or zero value as 0, and clears the
     * totals again once they are printed.
     */
    float disc_total = 0;
    float disc = 0;
    float qty_total = 0;
    float qty = 0;
    float total_total = 0;
    float total = 0;
    float sgst_total = 0;
    float sgst = 0;
    float Igst = 0;
    float Igst_total = 0;
    float cgst_total = 0;
    float cgst = 0;
    float kfc_total = 0;
    float kfc = 0;
    float GST = 0;
    float gross_total = 0;
    float gross = 0;
    float MRP_total = 0;
    float MRP = 0;
    float MRP_GTotal = 0;
    float SaleRate_total = 0;
    float SaleRate = 0;
    float GSTPer_total = 0;
    float GSTPer = 0;
    float GST_Total = 0;

    /**
     * Weight and value totals for the item table's TOTAL row at y 553. Net weight is the only one
     * summed without dropping negative values.
     */
    float GrossWeight = 0;
    float GrossWeight_total = 0;
    float GWeight_total = 0;
    float NetWeight_total = 0;
    float GoldValue = 0;
    float GoldValue_total = 0;
    float DiamondValue = 0;
    float DiamondValue_total = 0;
    float SWeight_total = 0;
    float StoneValue = 0;
    float StoneValue_total = 0;
    float SettingCharge = 0;
    float SettingCharge_total = 0;
    float VA = 0;
    float VA_total = 0;
    float TaxableValue = 0;
    float TaxableValue_total = 0;

    /**
     * Totals for the HSN summary. Each grouped row's taxable value and tax amounts are added here,
     * Gtotal holds one row's total tax, and G_total sums those. All of them are cleared after the
     * totals line at y 680.
     */
    float Total_Taxable_value = 0;
    float Taxable_value = 0;
    float Total_I_Amount = 0;
    float I_Amount = 0;
    float Total_C_Amount = 0;
    float C_Amount = 0;
    float Total_S_Amount = 0;
    float S_Amount = 0;
    float Gtotal = 0;
    float G_total = 0;
    /**
     * Set from the PrevBalance query's last row. If that query returns no row, it keeps its
     * earlier value, which is 0 on the first use.
     */
    float prev_bal = 0;

    /**
     * Every detail row of the bill as strings, indexed by the column's position in
     * print_Salesdetails. For example, arr[i][12] is ItemName, [13] HSNCode, [36] TaxableValue,
     * [40] GTotal and [47] HUID.
     */
    String[][] arr;

    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before the DbConn is built. It
     * then loads the thank-you line and the list of print services.
     */
    public GST_A4_Jewellery_HSN_Gold_Silver_and_No_Stone_Calc_GST_Invoice() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        metrics.getHeight();
        try {
            //Print_sales
            System.out.println("print_Sales "+Global_2.print_Sales);
            // print_Sales comes from Autoprint, and bindBill fills its four parameters in the
            // order the query's WHERE clause expects.
            PreparedStatement pst_Sales = con.connection.prepareStatement(Global_2.print_Sales);
            bindBill(pst_Sales);
            ResultSet rs_sales = pst_Sales.executeQuery();
            // Only the first row is read, and its date, customer, discount and bill type go to the
            // header. If the query returns no row, these fields keep their values from an earlier
            // call.
            if (rs_sales.next()) {
                System.out.println("sdf2.parse(rs_sales.getString(SalesDate)=" + sdf2.parse(rs_sales.getString("SalesDate")));
                // The date is parsed and then formatted again with the same dd-MM-yyyy pattern, so
                // Sdate always prints in that layout.
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("SalesDate")));
                System.out.println(ds2);
                Sdate = ds2;
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
                BillType = rs_sales.getString("BillType");
            }
            //Header
            System.out.println("print_head "+Global_2.print_head);
            // print_head is plain SQL supplied by the caller through Global_2. Only its first row
            // is used, for the company block, the state and the terms.
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                ComName = rs_Header.getString("ComName");
                Add1 = rs_Header.getString("Add1");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                District = rs_Header.getString("District");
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
                // The state code is stored with its label already attached, so the header prints
                // it after the state name with no further text.
                StateCode = "Code : " + rs_Header.getString("SCode");
                TERMS_CONDITIONS = rs_Header.getString("TERMS_CONDITIONS");
            }
            //Bank
            System.out.println("print_Bank "+Global_2.print_Bank);
            // Takes the first bank row from print_Bank, which the caller builds. If there is no
            // row, the bank fields stay empty strings.
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            //Customer
            if (CustomerId != null && !"0".equals(CustomerId)) {
                // ISNULL gives empty text instead of null for state, code, Aadhaar and PAN, which
                // header then tests with isEmpty. The other customer columns can still be null.
                String CustomerSql = "select CustomerName "
                        + ",Address1 "
                        + ",Address2 "
                        + ",PinCode "
                        + ",District "
                        + ",Email "
                        + ",Mobile "
                        + ",telOffice "
                        + ",GSTIN,CSTNO,DLNo"
                        + ",ISNULL(S.SName,' ') AS SName"
                        + ",ISNULL(S.SCode,' ') AS SCode, "
                        + "ISNULL(AadhaarNo,'') AS AadhaarNo,"
                        + "ISNULL(PAN,'') AS PAN from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
                System.out.println(CustomerSql);
                PreparedStatement pst_Customer = con.connection.prepareStatement(CustomerSql);
                pst_Customer.setString(1, CustomerId);
                ResultSet rs_Customer = pst_Customer.executeQuery();
                if (rs_Customer.next()) {

                    CustomerName = rs_Customer.getString("CustomerName");
                    custAddress1 = rs_Customer.getString("Address1");
                    custAddress2 = rs_Customer.getString("Address2");
                    custPinCode = rs_Customer.getString("PinCode");
                    custMobile = rs_Customer.getString("Mobile");
                    custtelOffice = rs_Customer.getString("telOffice");
                    custCSTNo = rs_Customer.getString("CSTNo");
                    custGSTIN = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                    custEmail = rs_Customer.getString("Email");
                    AadhaarNo = rs_Customer.getString("AadhaarNo");
                    PAN = rs_Customer.getString("PAN");
                }
            }
            //////////// Prev Balance
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATE_REPORTS VER "
                    + "where VER.BillNo =? and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";

            PreparedStatement pst_PrevBal = con.connection.prepareStatement(InfineLib_2.sql);
            pst_PrevBal.setString(1, String.valueOf(Global_2.BILL_NO));
            pst_PrevBal.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            pst_PrevBal.setString(3, String.valueOf(Global_2.COM_ID));
            pst_PrevBal.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = pst_PrevBal.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // The query filters on one BillNo and groups by BillNo, so it yields at most one row.
            // A null PrevBalance would make parseFloat throw, and print's catch would handle it.
            while (rs.next()) {
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }
            //OldGold
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal"
                    + " from VW_OLD_PURCHASE_REPORTS "
                    + "where "
                    + "SalesBillNo =? and FormType= '14' and CompanyId=? and FinyearId=? group by BillNo ";

            PreparedStatement pst_OldGold = con.connection.prepareStatement(InfineLib_2.sql);
            pst_OldGold.setString(1, String.valueOf(Global_2.BILL_NO));
            pst_OldGold.setString(2, String.valueOf(Global_2.COM_ID));
            pst_OldGold.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet OLDGOLD_Rs = pst_OldGold.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            float oldGoldSum = 0;
            // Adds the GTotal of every linked old bill, so rows of 1500 and 500 give "2000.00".
            // OldGoldBillNo ends up holding only the last row's BillNo.
            while (OLDGOLD_Rs.next()) {
                OldGoldBillNo = OLDGOLD_Rs.getString("BillNo").toString();
                oldGoldSum += Float.parseFloat(OLDGOLD_Rs.getString("GTotal"));
                OldGoldValue_Total = df.format(oldGoldSum);
            }

            // The header is drawn before the page-range check. For an index past the last page the
            // drawing is dropped, because print then returns NO_SUCH_PAGE.
            header(g, pf);
            
            System.out.println("header");
            // The breaks are worked out on the first call only. initTextLines fills textLines
            // before the loop below uses its length.
            if (pageBreaks == null) {

                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // 13 rows at 20 px from y=297 put the last baseline at 537. That is just above the
                // totals rule at y=543, so changing either number means moving the other. Grade
                // "1" pages take 9 rows so the tax summary at y 480-540 stays clear of item rows.
                int linesPerPage = "1".equals(Global_2.Grade) ? 9 : 13;
                // With 30 rows and 13 per page, (30-1)/13 = 2 breaks at 13 and 26, giving rows
                // 0-12, 13-25 and 26-29. Zero rows or up to 13 rows give no breaks and a single
                // page.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];

                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // Page indexes run from 0 to pageBreaks.length. Any higher index ends the job.
            if (pageIndex > pageBreaks.length) {
                return Printable.NO_SUCH_PAGE;
            }
            // Navigation must come before footer, because footer prints and then clears the
            // gross_total that Navigation sums.
            Navigation(g, pf);
            System.out.println("Navigation");
            footer(g, pf);

        } catch (Exception ex) {
            // Exceptions that Navigation rethrows as RuntimeException also arrive here and are
            // shown in the same dialog.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            // If the failure happened before the breaks existed, the job stops here instead of
            // printing an empty page.
            if (pageBreaks == null || pageIndex > pageBreaks.length) {
                return Printable.NO_SUCH_PAGE;
            }
        }

        // A caught exception above is shown in a dialog, and the page is still reported as
        // existing when it lies within the page layout.
        return Printable.PAGE_EXISTS;
    }

    /**
     * Loads the thank-you line that header centres near the foot. If the table has more than one
     * row, the last row's value wins.
     */
    private void privilege() {
        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege "+InfineLib_2.sql);
            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Binds BillNo, form type, financial year and company in that order. print_Sales,
     * print_Salesdetails and GroupBy_HSN all list their placeholders in this order.
     */
    private void bindBill(PreparedStatement pst) throws SQLException {
        pst.setString(1, String.valueOf(Global_2.BILL_NO));
        pst.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
        pst.setString(3, String.valueOf(Global_2.FIN_ID));
        pst.setString(4, String.valueOf(Global_2.COM_ID));
    }

    private void drawString(Graphics g, String text, int x, int y) {
        // Draws the text in chunks of 28 characters, one chunk per line

        y -= 10;
        // The \G lookbehind splits after every 28th character, so 60 characters give chunks of 28,
        // 28 and 4.
        for (String line : text.split("(?<=\\G.{28})")) {
            // Starting from y-10 and adding 7 before each draw puts the first chunk at y-3 and
            // each later chunk 7 points lower.
            y += 7;
            g.drawString(line, x, y);
        }

    }

    /**
     * Draws everything that is the same on every page: the company block, invoice details, buyer
     * box, item table headings and grid, bank box, terms and thank-you lines. Any exception ends
     * the drawing at that point and shows a dialog.
     */
    public void header(Graphics g, PageFormat pf) {
        try {

            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            // Move the origin to the printable area
            Graphics2D g2d = (Graphics2D) g;
            // This shifts the origin to the imageable area. Autoprint sets that area to start at
            // 0,0, so with its page format the shift is zero.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            // GST is set to 1 here, so in the GSTIN test below only the company GSTIN decides
            // whether the line is printed.
            Global_2.GST = 1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 80);
            g.drawString(Add2, 15, 90);
            g.drawString(District + ", Pin: " + Pincode, 15, 100);
            // Contact, email and website lines are each left out when their text is empty. A null
            // value throws here and skips the rest of the header.
            if (!PhOff.isEmpty()) {
                g.drawString("Contact  :" + PhOff, 15, 110);
            }
            if (!Email.isEmpty()) {
                g.drawString("Email  :" + Email, 15, 120);
            }
            if (!Website.isEmpty()) {
                g.drawString("Website  :" + Website, 15, 130);
            }
            g.drawString(State + " - " + StateCode, 15, 140);
            // The GSTIN line is drawn only when the GSTIN is neither empty nor "0".
            if (Global_2.GST == 1 && !GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {

                g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                g.drawString("GSTIN  :" + GSTIN, 15, 152);
            }

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            // Labels sit at x 420 and their values at x 500, one row every 12 points from y 120 to
            // y 156.
            g.drawString("Gram Rate ", 420, 120);
            g.drawString("Invoice No", 420, 132);
            g.drawString("Invoice Date", 420, 144);
            g.drawString("Payment Mode", 420, 156);

            g.drawString(": " + Global_2.GoldRate, 500, 120);
            g.drawString(": " + Global_2.BILL_NO, 500, 132);
            g.drawString(": " + Sdate, 500, 144);
            g.drawString(": " + BillType, 500, 156);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("TAXABLE INVOICE", 590, 275, g);
            // FormName is overwritten on every call, so the printed subtitle is always this fixed
            // text.
            Global_2.FormName = " CASH / CREDIT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 302, g);
            //CustomerDetails
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Buyer", 18, 178);

            // The buyer's details are printed only for a real customer id, which matches the test
            // used in print for the lookup.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Contact: " + custMobile, 18, 220);

                // An empty PAN or Aadhaar still prints its label, so the lines of the buyer box
                // keep their positions.
                if (!PAN.isEmpty()) {
                    g.drawString("PAN: " + PAN, 18, 230);
                } else {
                    g.drawString("PAN: ", 18, 230);
                }
                if (!AadhaarNo.isEmpty()) {
                    g.drawString("Aadhar No: " + AadhaarNo, 18, 240);
                } else {
                    g.drawString("Aadhar No: ", 18, 240);
                }

                g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                // The buyer's GSTIN is prefixed only when it is neither empty nor "0". Otherwise
                // only the state and code are printed.
                if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The buyer box spans x 12 to 566 and y 168 to 253, just above the item table, which
            // starts at y 257.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);
            //Table
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Each heading sits just right of the vertical rule drawn below for its column.
            // Navigation right-aligns the values against the next rule.
            g.drawString("S.", 13, 270);
            g.drawString("N", 13, 280);
            g.drawString("Item Name", 55, 277);

            g.drawString("HSN", 152, 270);
            g.drawString("Code", 151, 280);

            g.drawString("GST", 179, 270);
            g.drawString("%", 182, 280);

            g.drawString("Gross", 205, 270);
            g.drawString("Weight", 203, 280);

            g.drawString("Stone", 242, 270);
            g.drawString("Weight", 240, 280);

            g.drawString("Net", 283, 270);
            g.drawString("Weight", 279, 280);

            g.drawString("Rate", 322, 275);


            g.drawString("Stone", 361, 270);
            g.drawString("Price", 362, 280);

            g.drawString("V.A", 404, 275);
            g.drawString("Amount", 436, 275);

            g.drawString("Discount", 478, 275);

            g.drawString("Taxable", 524, 270);
            g.drawString("Value", 529, 280);
            g.drawLine(12, 287, 566, 287);
            // The item table frame runs from y 257 to 557 (257+300), with the header row closed by
            // the rule at y 287.
            g.drawRoundRect(12, 257, 554, 300, 10, 10);
            // The serial-number rule stops at the totals rule, y 543, so the TOTAL label can run
            // across that column in the last row.
            g.drawLine(25, 257, 25, 543);
            g.drawLine(150, 257, 150, 557);
            g.drawLine(177, 257, 177, 557);
            g.drawLine(200, 257, 200, 557);
            g.drawLine(237, 257, 237, 557);
            g.drawLine(275, 257, 275, 557);
            g.drawLine(315, 257, 315, 557);
            g.drawLine(355, 257, 355, 557);
            g.drawLine(395, 257, 395, 557);
            g.drawLine(432, 257, 432, 557);

            g.drawLine(476, 257, 476, 557);
            g.drawLine(520, 257, 520, 557);
            // Item rows must end above this rule at y 543. The TOTAL row is drawn at y 553,
            // between it and the frame's bottom edge.
            g.drawLine(12, 543, 566, 543);
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            fm.stringWidth("For " + ComName);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The signature lines and the bank box lower down use fixed positions that do not
            // depend on how many rows the page has.
            g.drawString("Authorised Signatory", 470, 750);
            g.drawString("(with Status & Seal)", 475, 762);
            
            
            // The bank box spans x 12 to 200 and y 690 to 755, below the HSN summary, which ends
            // at y 685.
            g.drawLine(12, 690, 200, 690);
            g.drawLine(12, 690, 12, 755);
            g.drawLine(200, 690, 200, 755);
            g.drawLine(12, 755, 200, 755);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("Company's Bank Details ", 18, 700);
            g.drawLine(18, 704, 136, 704);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Bank ", 18, 715);
            g.drawString("A/c No", 18, 730);
            g.drawString("IFS Code", 18, 745);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString(": "+BankName, 61, 715);
            g.drawString(": "+AcNo, 61, 730);
            g.drawString(": "+IFSC, 61, 745);
            // Terms is set to 1 just before the test, so only the length check below decides
            // whether the terms are printed.
            Global_2.Terms=1;
            if (Global_2.Terms == 1) {
            //Terms & Conditions
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            // Terms are printed only when the text is longer than 6 characters. A null value would
            // throw here and skip the thank-you lines.
            if (TERMS_CONDITIONS.length()>6) {
            g.drawString("TERMS & CONDITIONS ",18,768);
            g.setFont(new Font("Sans Serif", Font.BOLD,7));
            InfineLib_2.drawString(g, TERMS_CONDITIONS, 18, 778, 556);
            }
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            // The thank-you line, website and trade line are centred at y 1560 to 1600.
            InfineLib_2.drawCenteredString(Global_2.ThankYou, 590, 1560, g);
            InfineLib_2.drawCenteredString(Website, 590, 1580, g);
            InfineLib_2.drawCenteredString("GOLD - DIAMONDS - SILVER".toUpperCase(), 590, 1600, g);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Sizes textLines to the bill's detail row count, and only once, because it is guarded by the
     * null check. A scrollable result set is needed so that last() and getRow() can give the
     * count.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);
                con = new DbConn();

                PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                bindBill(stmt);
                ResultSet rslt = stmt.executeQuery();
                int rowSize = 0;

                // Moving to the last row makes getRow() return the row count. For an empty result
                // it returns 0, which leaves textLines empty and gives a single page.
                rslt.last();				// Move to last row
                rowSize = rslt.getRow();	// Get row id 
                rslt.beforeFirst();

                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Draws the item rows for pageIndex, the column totals at y 553, the optional tax lines for
     * grade "1" and the HSN summary. Every call loads all detail rows again. Any exception is
     * rethrown as RuntimeException for print to handle.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {

            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            fm.getHeight();

            System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);
            // With breaks [13, 26], page 1 covers rows 13 to 25 and page 2 covers rows 26 up to
            // the row count.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            // The connection used by the earlier queries is closed, and a new one serves this
            // page's detail and HSN queries.
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            bindBill(stmt);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;

            rslt.last();				// Move to last row
            rowSize = rslt.getRow();	// Get row id 
            rslt.beforeFirst();

            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            // Clears the sums that carry from earlier calls. Discount, stone weight and IGST
            // totals are cleared only at the end of this method.
            GrossWeight = 0;
            GrossWeight_total = 0;

            GoldValue = 0;
            GoldValue_total = 0;

            DiamondValue = 0;
            DiamondValue_total = 0;

            StoneValue = 0;
            StoneValue_total = 0;

            SettingCharge = 0;
            SettingCharge_total = 0;

            NetWeight_total = 0;

            VA = 0;
            VA_total = 0;

            sgst = 0;
            sgst_total = 0;

            cgst = 0;
            cgst_total = 0;

            kfc = 0;
            kfc_total = 0;

            total_total = 0;
            gross_total = 0;

            // Load all detail rows into the array
            arr = null;
            // All rows of the bill are loaded, not just this page's, because the gross total below
            // is summed over the whole bill.
            arr = new String[rowSize][columnSize];

            int i = 0, j = 0;
            while (rslt.next() && i < rowSize) {
                for (j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
                i = i + 1;
            }
            // The first item baseline is at y 297, and each row moves 20 points lower.
            int yAxisChar = 297;
            g.setFont(new Font("Serif", Font.PLAIN, 9));

            // Print the rows of the current page
            for (int line = start; line < end; line++) {

                // Column 9 is SlNo, printed as the serial number.
                g.drawString(arr[line][9], 15, yAxisChar);            //S.N

                // Column 47 is HUID. It is shown after the item name only when longer than 5
                // characters, so "ab12cd" adds " (UID=AB12CD)". A null HUID throws here.
                String HUID = arr[line][47].toString().toUpperCase();
                System.out.println("HUID="+HUID);
                if(HUID.length()>5)
                {
                    HUID=" (UID="+HUID+")";
                }else
                HUID="";
                
                String line1 = arr[line][12].toString().toUpperCase()+HUID ;
                InfineLib_2.drawString(g, line1, 27, yAxisChar, 124);
                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(arr[line][13], 152, yAxisChar);          //HSN Code
                // Column 18 is the IGST rate, printed under the "GST %" heading.
                g.drawString(arr[line][18], 178, yAxisChar);          //GST (%)


                // Gross weight is GWt (column 21) plus SWt (column 27). For example, 10.000 +
                // 0.500 prints "10.500", right-aligned to x 234, just left of the rule at 237.
                float GrossWeight = Float.parseFloat(arr[line][21].toString()) + Float.parseFloat(arr[line][27].toString());
                System.out.println("GrossWeight = "+GrossWeight);
                int intGrossWeight = fm.stringWidth(df_3Dec.format(GrossWeight));
               g.drawString(df_3Dec.format(GrossWeight), 234 - intGrossWeight, yAxisChar);   //Gross Weight
                if (GrossWeight > 0) {
                    GrossWeight = GrossWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                
                
                float SWeight = Float.parseFloat(arr[line][27].toString());
                System.out.println("SWeight = "+SWeight);
                int intSWeight = fm.stringWidth(df_3Dec.format(SWeight));
                g.drawString(df_3Dec.format(SWeight), 272 - intSWeight, yAxisChar);    //Stone Weight
                // Stone weight below zero is counted as 0 in the total, though the row still
                // prints the parsed value.
                if (Float.parseFloat(arr[line][27]) > 0) {
                    SWeight = Float.parseFloat(arr[line][27]);
                } else {
                    SWeight = 0;
                }
                SWeight_total += SWeight;

                float GWeight = Float.parseFloat(arr[line][21].toString()); 
                System.out.println("GWeight = "+GWeight);
                int intGWeight = fm.stringWidth(df_3Dec.format(GWeight));
                
                // Net weight is gross minus stone, which equals GWt. With the numbers above,
                // 10.500 - 0.500 gives 10.000, and it is added to the total even when negative.
                float NetWeight = GrossWeight - SWeight;
                System.out.println("NetWeight = "+NetWeight);
                GrossWeight = 0;
                int intNetWeight = fm.stringWidth(df_3Dec.format(NetWeight));
                g.drawString(df_3Dec.format(NetWeight), 312 - intNetWeight, yAxisChar);    //Net Weight
                NetWeight_total += NetWeight;

               if (NetWeight > 0) {
                    GrossWeight = NetWeight;
                } else {
                    GrossWeight = 0;
                }

                // Column 22 is GR, printed under Rate. GoldValue_total therefore sums the rates,
                // and the total row prints that sum under Rate.
                int intGoldRate = fm.stringWidth(df.format(Float.valueOf(arr[line][22].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][22].toString())), 352 - intGoldRate, yAxisChar);     //Gold Rate
                if (Float.parseFloat(arr[line][22]) > 0) {
                    GoldValue = Float.parseFloat(arr[line][22]);
                } else {
                    GoldValue = 0;
                }
                GoldValue_total += GoldValue;
                GoldValue = 0;

                // Column 26 is DA. It is only added to DiamondValue_total; this table has no
                // column for it.
                int intDiamondValue = fm.stringWidth(df.format(Float.valueOf(arr[line][26].toString())));
                if (Float.parseFloat(arr[line][26]) > 0) {
                    DiamondValue = Float.parseFloat(arr[line][26]);
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -" + DiamondValue_total);

                // Column 28 is SR, printed under Stone Price.
                int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line][28].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][28].toString())), 392 - intStoneRate, yAxisChar);     //StoneRate
                if (Float.parseFloat(arr[line][28]) > 0) {
                    StoneValue = Float.parseFloat(arr[line][28]);
                } else {
                    StoneValue = 0;
                }
                StoneValue_total += StoneValue;
                StoneValue = 0;
                System.out.println("StoneValue_total -" + StoneValue_total);

                // Column 31 is MkgC, printed under V.A.
                int intMkgCCharge = fm.stringWidth(df.format(Float.valueOf(arr[line][31])));
                g.drawString(df.format(Float.valueOf(arr[line][31])), 429 - intMkgCCharge, yAxisChar);     //VA
                if (Float.parseFloat(arr[line][31]) > 0) {
                    VA = Float.parseFloat(arr[line][31]);
                } else {
                    VA = 0;
                }
                VA_total += VA;
                VA = 0;
                System.out.println("VA_total - " + VA_total);

                //IGST Rate
                fm.stringWidth(df.format(Float.valueOf(arr[line][38].replaceAll("%", ""))));
                // Column 37 is IGSTA, so Igst_total adds up IGST amounts, not rates. Any '%' sign
                // is removed before parsing.
                if (Float.parseFloat(arr[line][37].replaceAll("%", "")) > 0) {
                    Igst = Float.parseFloat(arr[line][37].replaceAll("%", ""));
                } else {
                    Igst = 0;
                }
                Igst_total += Igst;
                Igst = 0;
                //CGST Rate                
                if (Float.parseFloat(arr[line][38].replaceAll("%", "")) > 0) {
                    cgst = Float.parseFloat(arr[line][38].replaceAll("%", ""));
                } else {
                    cgst = 0;
                }
                cgst_total += cgst;
                cgst = 0;
                System.out.println("cgst_total =" + cgst_total);

                int intSGST_Rate = fm.stringWidth(arr[line][39].replaceAll("%", ""));
                // Column 39 is SGSTA, the SGST amount for the row.
                if (Float.parseFloat(arr[line][39].replaceAll("%", "")) > 0) {
                    sgst = Float.parseFloat(arr[line][39].replaceAll("%", ""));
                } else {
                    sgst = 0;
                }
                sgst_total += sgst;
                sgst = 0;
                System.out.println("sgst_total -" + sgst_total);

                // Column 44 is CESSRs. kfc_total sums it for the grade "1" tax lines.
                if (Float.parseFloat(arr[line][44].replaceAll("%", "")) > 0) {
                    kfc = Float.parseFloat(arr[line][44].replaceAll("%", ""));
                } else {
                    kfc = 0;
                }
                kfc_total += kfc;
                kfc = 0;
                System.out.println("kfc_total =" + kfc_total);

                int intTotal = fm.stringWidth(df.format(Float.valueOf(arr[line][33])));
                // Column 33 is NetTotal, printed under Amount and right-aligned to x 473.
                g.drawString(df.format(Float.valueOf(arr[line][33])), 473 - intTotal, yAxisChar);     //Amount
                if (Float.parseFloat(arr[line][33]) > 0) {
                    total = Float.parseFloat(arr[line][33]);
                } else {
                    total = 0;
                }
                total_total += total;
                System.out.println("total_total -" + total_total);
                total = 0;

                int intDisc = fm.stringWidth(df.format(Float.valueOf(arr[line][35])));
                // Column 35 is Disc, printed under Discount and right-aligned to x 517.
                g.drawString(df.format(Float.valueOf(arr[line][35])), 517 - intDisc, yAxisChar);     //Discount
                if (Float.parseFloat(arr[line][35]) > 0) {
                    disc = Float.parseFloat(arr[line][35]);
                } else {
                    disc = 0;
                }
                disc_total += disc;
                disc = 0;

                int intTaxableValue = fm.stringWidth(df.format(Float.valueOf(arr[line][36])));
                // Column 36 is TaxableValue, right-aligned to x 560, just inside the frame's right
                // edge at 566.
                g.drawString(df.format(Float.valueOf(arr[line][36])), 560 - intTaxableValue, yAxisChar);     //Taxable Value
                if (Float.parseFloat(arr[line][36]) > 0) {
                    TaxableValue = Float.parseFloat(arr[line][36]);
                } else {
                    TaxableValue = 0;
                }
                TaxableValue_total += TaxableValue;
                TaxableValue = 0;

                fm.stringWidth(arr[line][40]);
                // GTotal rows feed gross_total, which footer uses for the sales amount, the amount
                // in words and the net amount. It is summed again over every row of the bill
                // after this loop.
                if (Float.parseFloat(arr[line][40]) > 0) {
                    gross = Float.parseFloat(arr[line][40]);
                } else {
                    gross = 0;
                }
                gross_total += gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;

                GST = 0;
                yAxisChar += 20;
                System.out.println("aaaaa- " + rowCount);

            }
            // The per-page sum is thrown away and rebuilt over every row, so every page's footer
            // shows the whole bill's GTotal.
            gross_total = 0;
            for (int k = 0; k < rowSize; k++) {
                if (Float.parseFloat(arr[k][40]) > 0) {
                    gross_total += Float.parseFloat(arr[k][40]);
                }
            }
            int intGrossWeight_total = fm.stringWidth(df.format(GrossWeight_total));
            // Each total is right-aligned a few points further left than its row values, on the
            // TOTAL line at y 553.
            g.drawString(df_3Dec.format(GrossWeight_total), 231 - intGrossWeight_total, 553);   //Gross Weight

            int intSWeight_total = fm.stringWidth(df.format(SWeight_total));
            g.drawString(df_3Dec.format(SWeight_total), 269 - intSWeight_total, 553);   //Stone Weight

              int intNetWeight_total = fm.stringWidth(df.format(NetWeight_total));
              g.drawString(df_3Dec.format(NetWeight_total), 309 - intNetWeight_total, 553);   //Net Weight

            int intGoldValue_total = fm.stringWidth(df.format(GoldValue_total));
            g.drawString(df.format(GoldValue_total), 352 - intGoldValue_total, 553);   //Rate

            int intStoneValue_total = fm.stringWidth(df.format(StoneValue_total));
            g.drawString(df.format(StoneValue_total), 392 - intStoneValue_total, 553);     //Stone Price

            int intVA_total = fm.stringWidth(df.format(VA_total));
            g.drawString(df.format(VA_total), 429 - intVA_total, 553);   //VA

            int inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 473 - inttotal_total, 553);   //Amount
            
            int intdisc_total = fm.stringWidth(df.format(disc_total));
            g.drawString(df.format(disc_total), 517 - intdisc_total, 553);          //Discount

            font = new Font("Serif", Font.BOLD, 10);
            fm = g.getFontMetrics(font);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            int intTaxableValue_total = fm.stringWidth(df.format(TaxableValue_total));
            g.drawString("TOTAL", 74, 553);
            g.drawString(":", 130, 553);
            g.drawString(df.format(TaxableValue_total), 560 - intTaxableValue_total, 553);
            
            
            // Only for grade "1", the CGST, SGST, IGST, cess and discount totals of this page are
            // printed between y 480 and 540. That area is kept free because grade "1" pages hold 9
            // rows.
            if(Global_2.Grade.matches("1")){
            g.drawString("CGST", 74, 480);
            g.drawString(":", 130, 480);
            g.drawString("SGST", 74, 495);
            g.drawString(":", 130, 495);
            g.drawString("IGST", 74, 510);
            g.drawString(":", 130, 510);
            g.drawString("DISCOUNT", 74, 540);
            g.drawString(":", 130, 540);

            int intcgst_total = fm.stringWidth(df.format(cgst_total));
            g.drawString(df.format(cgst_total), 566 - intcgst_total, 480);                               //CGST TOTAL

            int intsgst_total = fm.stringWidth(df.format(sgst_total));
            g.drawString(df.format(sgst_total), 566 - intsgst_total, 495);                             //SGST TOTAL

            int intIgst_total = fm.stringWidth(df.format(Igst_total));
            g.drawString(df.format(Igst_total), 566 - intIgst_total, 510);                              //IGST TOTAL

            int intkfc_total = fm.stringWidth(df.format(kfc_total));
            // The cess total sits at y 525, between the IGST and DISCOUNT lines.
            g.drawString(df.format(kfc_total), 566 - intkfc_total, 525);                                 //KFC TOTAL

            intdisc_total = fm.stringWidth(df.format(disc_total));
            g.drawString(df.format(disc_total), 566 - intdisc_total, 540);
            }
    
            // Everything summed for this page is cleared, so the next page's totals start from
            // zero.
            disc_total = 0;
            GrossWeight = 0;
            GoldValue = 0;
            DiamondValue = 0;
            StoneValue = 0;
            SettingCharge = 0;
            kfc = 0;
            GrossWeight_total = 0;
            SWeight_total = 0;
            NetWeight_total = 0;
            GoldValue_total = 0;
            DiamondValue_total = 0;
            StoneValue_total = 0;
            SettingCharge_total = 0;
            TaxableValue_total = 0;
            disc_total = 0;
            total_total = 0;
            Igst_total = 0;
            sgst_total = 0;
            cgst_total = 0;
            VA_total = 0;
            sgst_total = 0;
            cgst_total = 0;
            kfc_total = 0;
            total_total = 0;

            // HSN summary
            System.out.println("#   HSN   #");

            start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            // The HSN query runs on this page's new connection, and bindBill fills it the same way
            // as the detail query.
            PreparedStatement stmt1 = con.connection.prepareStatement(GroupBy_HSN, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            System.out.println("GroupBy_HSN " + GroupBy_HSN);
            bindBill(stmt1);
            ResultSet rs_HSN = stmt1.executeQuery();

            ResultSetMetaData rsmd_HSN = rs_HSN.getMetaData();
            columnSize = rsmd_HSN.getColumnCount();
            String[][] arr_HSN = new String[rowSize][columnSize];

            // rowSize now holds the HSN row count, replacing the detail row count.
            rs_HSN.last();				// Move to last row
            rowSize = rs_HSN.getRow();	// Get row id 
            rs_HSN.beforeFirst();

            // The summary grid spans x 12 to 416 and y 575 to 685. The tax sub-columns for rate
            // and amount begin below the rule at y 590.
            g.drawLine(12, 575, 416, 575);
            g.drawLine(140, 590, 350, 590);
            g.drawLine(12, 605, 416, 605);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("HSN/SAC", 25, 595);

            g.drawString("Taxable", 91, 588);
            g.drawString("value ", 96, 598);

            g.drawString("IGST", 165, 585);
            g.drawString("%", 147, 601);
            g.drawString("Amount", 170, 601);

            g.drawString("CGST", 235, 585);
            g.drawString("%", 217, 601);
            g.drawString("Amount", 240, 601);

            g.drawString("SGST", 305, 585);
            g.drawString("%", 287, 601);
            g.drawString("Amount", 310, 601);

            g.drawString("Total", 370, 588);
            g.drawString("Tax Amt", 365, 598);

            g.drawLine(12, 575, 12, 685);

            g.drawLine(80, 575, 80, 685);
            g.drawLine(140, 575, 140, 685);

            g.drawLine(165, 590, 165, 685);

            g.drawLine(210, 575, 210, 685);
            g.drawLine(235, 590, 235, 685);

            g.drawLine(280, 575, 280, 685);
            g.drawLine(305, 590, 305, 685);

            g.drawLine(350, 575, 350, 685);

            g.drawLine(416, 575, 416, 685);
            g.drawLine(12, 670, 416, 670);
            g.drawLine(12, 685, 416, 685);

            System.out.println("line = start; ");
            // HSN rows start at y 618, 10 points apart. Six rows (618 to 668) fit above the totals
            // rule at y 670.
            yAxisChar = 618;
            while (rs_HSN.next()) {

                //======= HSN Code 
                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(rs_HSN.getString("HSNCode"), 18, yAxisChar);
                System.out.println("rs_HSN.getString(HSNCode)"+ rs_HSN.getString("HSNCode"));

                //======= Taxable Value
                int intTax = fm.stringWidth(rs_HSN.getString("TaxableValue"));
                g.drawString(rs_HSN.getString("TaxableValue"), 140 - intTax, yAxisChar);
                // TaxableValue and the tax amounts come from SUMs over the grouped rows. A null
                // sum would make parseFloat throw.
                if (Float.parseFloat(rs_HSN.getString("TaxableValue")) > 0) {
                    Taxable_value = Float.parseFloat(rs_HSN.getString("TaxableValue").toString().trim());
                } else {
                    Taxable_value = 0;
                }

                Total_Taxable_value += Taxable_value;
                Taxable_value = 0;
                //======= IGST 
                int intI_Rate = fm.stringWidth(rs_HSN.getString("IGST"));
                g.drawString(rs_HSN.getString("IGST"), 165 - intI_Rate, yAxisChar);

                int intI_Amt = fm.stringWidth(rs_HSN.getString("IGSTA").toString().trim());
                g.drawString(rs_HSN.getString("IGSTA"), 210 - intI_Amt, yAxisChar);
                if (Float.parseFloat(rs_HSN.getString("IGSTA")) > 0) {
                    I_Amount = Float.parseFloat(rs_HSN.getString("IGSTA").toString().trim());
                } else {
                    I_Amount = 0;
                }
                Total_I_Amount += I_Amount;

                //======= CGST 
                int intC_Rate = fm.stringWidth(rs_HSN.getString("CGST"));
                g.drawString(rs_HSN.getString("CGST"), 235 - intC_Rate, yAxisChar);

                int intC_Amt = fm.stringWidth(rs_HSN.getString("CGSTA").toString().trim());
                g.drawString(rs_HSN.getString("CGSTA"), 280 - intC_Amt, yAxisChar);
                if (Float.parseFloat(rs_HSN.getString("CGSTA")) > 0) {
                    C_Amount = Float.parseFloat(rs_HSN.getString("CGSTA").toString().trim());
                } else {
                    C_Amount = 0;
                }
                Total_C_Amount += C_Amount;

                //======= SGST 
                int intS_Rate = fm.stringWidth(rs_HSN.getString("SGST"));
                g.drawString(rs_HSN.getString("SGST"), 305 - intS_Rate, yAxisChar);

                int intS_Amt = fm.stringWidth(rs_HSN.getString("SGSTA"));
                g.drawString(rs_HSN.getString("SGSTA"), 350 - intS_Amt, yAxisChar);
                if (Float.parseFloat(rs_HSN.getString("SGSTA").toString().trim()) > 0) {
                    S_Amount = Float.parseFloat(rs_HSN.getString("SGSTA"));
                } else {
                    S_Amount = 0;
                }
                Total_S_Amount += S_Amount;

                //======= Total tax amount
                if (I_Amount == 0) {
                    Gtotal = S_Amount + C_Amount;
                } else {
                    Gtotal = I_Amount;
                }

                I_Amount = 0;
                S_Amount = 0;
                C_Amount = 0;
                System.out.println("Gtotal=" + Gtotal);

                // String.valueOf gives the float's default form, so 90 prints as "90.0", not in
                // the two-decimal format of the other columns.
                int intGTotal = fm.stringWidth(String.valueOf(Gtotal).toString().trim());
                g.drawString(String.valueOf(Gtotal), 415 - intGTotal, yAxisChar);
                G_total += Gtotal;
                Gtotal = 0;

                yAxisChar += 10;

            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));

            yAxisChar = 0;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            System.out.println("HSN Footer Values");

            int intTaxable_Value = fm.stringWidth(df.format(Total_Taxable_value));
            // The summary totals go on the row at y 680, between the rules at 670 and 685.
            g.drawString(df.format(Total_Taxable_value), 140 - intTaxable_Value, 680);              // Taxable Value
            Total_Taxable_value = 0;

            int intTotal_I_Amount = fm.stringWidth(df.format(Total_I_Amount));
            g.drawString(df.format(Total_I_Amount), 210 - intTotal_I_Amount, 680);              // IGST Amount

            int intTotal_C_Amount = fm.stringWidth(df.format(Total_C_Amount));
            g.drawString(df.format(Total_C_Amount), 280 - intTotal_C_Amount, 680);              // CGST Amount

            int intTotal_S_Amount = fm.stringWidth(df.format(Total_S_Amount));
            g.drawString(df.format(Total_S_Amount), 350 - intTotal_S_Amount, 680);              // SGST Amount
            g.setFont(new Font("Serif", Font.PLAIN, 9));

            Total_I_Amount = 0;
            Total_C_Amount = 0;
            Total_S_Amount = 0;
          total_total=0;
           
                int intG_total = fm.stringWidth(df.format(G_total));
             g.drawString(df.format(G_total), 415 - intG_total, 680);              // Total Tax Amount
              G_total = 0;

        } catch (Exception ex) {
            // The message and cause are kept, and print's catch shows them in a dialog.
            throw new RuntimeException(ex.getMessage(), ex);
        }

    }

    /**
     * Draws the amount in words, sales amount, previous balance, optional old-purchase amount and
     * net payable on the right side of the page. It uses gross_total from Navigation and must run
     * after it.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.BOLD, 10);
            g.getFontMetrics(font);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            Font font1 = new Font("Serif", Font.PLAIN, 9);
            FontMetrics fm1 = g.getFontMetrics(font1);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Amount in words : ", 15, 568);
            // gross_total 1234.5 becomes "1234.50", which splits into 1234 rupees and 50 paise.
            String amt = df.format(gross_total);
            String str1 = "";
            String str2 = "";

            // Split the amount into rupees and paise
            numberToWord w = new numberToWord();

            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            // The paise part is added only when non-zero, so 1234.00 ends with "Rupees  Only".
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 100, 568, 455);
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("SALES AMOUNT", 420, 585);
            g.drawString(":", 500, 585);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            int intgross_total = fm1.stringWidth(df.format(gross_total));
            // The sales amount is gross_total, the GTotal of every row of the bill.
            g.drawString(df.format(gross_total), 560 - intgross_total, 585);        // Gross Amount

            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("PREV BALANCE", 420, 600);
            g.drawString(":", 500, 600);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            int intprev_bal = fm1.stringWidth(df.format(prev_bal));                 // Amount
            g.drawString(df.format(prev_bal), 560 - intprev_bal, 600);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            
            // for OLD purchase bill
            if(Float.valueOf(OldGoldValue_Total) > 0)
            {
                
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("OLD PUR. AMOUNT", 420,620);
            g.drawString(":", 500, 620);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            int intOGAmount_total = fm1.stringWidth(OldGoldValue_Total);                     // Amount
            g.drawString(OldGoldValue_Total, 560 - intOGAmount_total,620);
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            if(!OldGoldBillNo.isEmpty())
            {
               g.setFont(new Font("Sans Serif", Font.BOLD, 8)); 
               g.drawString("(Inv. No : "+OldGoldBillNo+")", 420,628);
            }

            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
             g.drawLine(510 ,635,566,635); 
           
            g.setFont(new Font("Sans Serif", Font.PLAIN, 12));
            g.drawString("NET AMOUNT", 420, 650); 
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            g.drawString("(Payable)", 433, 662); 
            g.drawString(":", 500, 650);
            System.out.println("prev_bal="+prev_bal+" gross_total="+gross_total+" OldGoldValue_Total="+OldGoldValue_Total);
            // Net payable is previous balance plus sales amount minus old-purchase amount. For
            // example, 500 + 10000 - 2000 gives 8500.00.
            float CurrentBalance = (prev_bal + gross_total)-Float.valueOf(OldGoldValue_Total);
            // Cleared after use. Navigation sums it again for the next page.
            gross_total = 0;
            int intCurrentBalance = fm1.stringWidth(df.format(CurrentBalance));
            g.drawString(df.format(CurrentBalance), 554 - intCurrentBalance, 650);

            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Sets the three queries that print depends on, with placeholders in bindBill's order, builds
     * a page format covering the whole paper, and prints after the dialog. Global_2.print_head and
     * print_Bank must already be set by the caller.
     */
    public void Autoprint() {
        // Groups the bill's view rows by HSN code, summing the taxable value and tax amounts and
        // taking the highest rate of each kind, ordered by IGST rate.
        GroupBy_HSN = " SELECT max(HSNCode ) as HSNCode,"
                + "max(IGST) as IGST,MAX(CGST) as CGST,MAX(SGST) as SGST,"
                + "sum(cast(TaxableValue as float) ) as TaxableValue,"
                + "sum(cast(IGSTA as float) ) as IGSTA,"
                + "sum(cast(CGSTA as float) ) as CGSTA,"
                + "sum(cast(SGSTA as float) ) as SGSTA "
                + "FROM VW_SALES_BATCH_No_Stone_Calc_REPORTS "
                + " where BillNo=?  and FormType= ?  and FinyearId=?  and CompanyId=? "
                + " GROUP BY HSNCode ORDER BY IGST asc ";

        // Column positions in this select list are the indexes Navigation uses in arr. Adding or
        // moving a column shifts every index after it.
        Global_2.print_Salesdetails = "select SalesId,BillNo,FormType,FormName,BillTypeId," 
                                    + "BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,"
                                    + "VSR.HSNCode AS HSNCode,UnitName,ISNULL(JC.Carat,0) AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,"
                                    + "IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,"
                                    + "SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId ,CESS,CESSRs,VSR.Roundoff,VSR.Narration,VSR.HUID,"
                                    + "c.State "
                                    + "from VW_SALES_BATCH_No_Stone_Calc_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  "
                                    + "inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                                    + "inner join jwl_Unit JU ON JU.UnitId=JI.Unit "
                                    + "left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                                    + "WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? "
                                    + "order by VSR.SlNo" ;

        // Only the first row's SalesDate, customer, Disc and BillType are read, so the ordering by
        // SlNo decides which row that is.
        Global_2.print_Sales ="select SalesId,BillNo,FormType,FormName,BillTypeId,BillType," 
                                    + "C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,ItemId,ItemCode,ItemName, "
                                    + "HSNCode,Brand,Category,"
                                    + "IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,"
                                    + "SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId,CESS,CESSRs,VSR.Roundoff,VSR.Narration "
                                    + "from VW_SALES_BATCH_No_Stone_Calc_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                                    + "WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? "
                                    + "order by VSR.SlNo " ;

        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // The dialog returns false when the user cancels, and then nothing is printed.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                // The job calls print for page 0, 1 and so on until print returns NO_SUCH_PAGE.
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Runs the invoice on its own for one fixed bill and form type. The company and year come from
     * whatever Global_2 holds.
     */
    public static void main(String[] args) {
        // Makes Swing's Metal look and feel use plain fonts, which affects the message dialogs.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        Global_2.BILL_NO = "GS/C5";
        Global_2.Prn_FormTypeId = "2";
        //Header
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode "
                + "from company C left join State S ON S.StateId=C.StateId where CompanyId='"+ Global_2.COM_ID + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
         
        GST_A4_Jewellery_HSN_Gold_Silver_and_No_Stone_Calc_GST_Invoice Frm8 = new GST_A4_Jewellery_HSN_Gold_Silver_and_No_Stone_Calc_GST_Invoice();
         Frm8.Autoprint();
    }
    
}

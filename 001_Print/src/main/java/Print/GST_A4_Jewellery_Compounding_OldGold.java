/*
 * Prints a purchase invoice for one bill through Java's printing API. Autoprint stores the SQL
 * texts in Global_2 and starts a PrinterJob, which calls print for each page index. print reads
 * the bill's first row, the company, the default bank and the customer, then splits the detail
 * rows into pages of 13. Each page is drawn by Navigation (rows, column totals and grid), then
 * footer (totals, grand total and amount in words), then header (company, buyer, column titles,
 * signatures and terms). These methods share state through fields: yAxisChar carries the y below
 * the rows, arr holds every row of the bill, and the discount and taxable totals pass from
 * Navigation to footer.
 */
package Print;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class GST_A4_Jewellery_Compounding_OldGold implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Two decimals with no grouping separator, so the text holds exactly one '.', which footer
     * relies on when it splits the grand total into rupees and paise.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Three decimals, used only for the gross-weight column total.
     */
    DecimalFormat df_3 = new DecimalFormat("########0.000");
    DbConn con;
    /**
     * Filled by Autoprint with a per-HSNCode summary query: taxable and tax amounts are summed,
     * rates are taken with max, and the bill keys are written straight into the text.
     */
    static String GroupBy_HSN = "";
    private PrintService[] printService;
    private String text;
    /**
     * Copy of the page index the PrinterJob passed to print; Navigation reads it to choose which
     * rows to draw.
     */
    int pageIndex;
    /**
     * Null until the first print call; after that it holds the first row index of every page after
     * the first, e.g. {13, 26} for 30 rows.
     */
    int[] pageBreaks;
    /**
     * Only its length is used, as the detail row count; its entries stay null.
     */
    String[] textLines;
    /**
     * Running y position: Navigation sets it to 297 and moves it below the rows, then footer and
     * header place their text relative to it.
     */
    int yAxisChar = 0, yAxisLine = 0, rowCount = 1, rowCount1 = 1;
    float bill = 0;
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo;
    String DLNo, CSTNo, State, StateCode, CustomerName = "", custAddress1 = "";
    String custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "";
    String custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "";
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    String AddDiscount, TaxableValue, Sdate, NetAmount, SalesId, BillNo, FormType, FormName, BillTypeId;
    String BillType, CustomerId, PurchaseDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category;
    String IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer;
    String Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total = 0, sgst_total = 0;
    float sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, GST = 0, gross_total = 0, gross = 0, MRP_total = 0;
    float MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, TxableValue = 0, GSTPer_total = 0, GSTPer = 0;
    float GST_Total = 0, GrossWeight = 0, GrossWeight_total = 0, GoldValue = 0;
    float GoldValue_total = 0, DiamondValue = 0, DiamondValue_total = 0, SettingCharge = 0, SettingCharge_total = 0;
    /**
     * Every detail row of the bill as strings, indexed by absolute row and by column position in
     * Global_2.print_Salesdetails; Navigation rebuilds it for each page and footer sums its GTotal
     * column.
     */
    String[][] arr;

    /**
     * Copies the database name, host, user and password from Global_2 into InfineLib_2 before
     * opening DbConn, so the connection uses Global_2's settings, then loads the thank-you text
     * that header prints at the foot.
     */
    public GST_A4_Jewellery_Compounding_OldGold() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * Runs for each page index the PrinterJob asks for, and may run more than once for the same
     * index; each call re-reads the header data, and the page split is computed only on the first
     * call.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {

        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        metrics.getHeight();

        try {

            System.out.println("print_Sales " + Global_2.print_Sales);
            // The bill row is read only for its date, customer, customer id and Disc; if no row
            // matches, these fields keep their previous values.
            ResultSet rs_sales = bindBillKeys(con.connection.prepareStatement(Global_2.print_Sales)).executeQuery();
            if (rs_sales.next()) {
                // PurchaseDate is parsed and re-formatted with the dd-MM-yyyy pattern; text the
                // pattern can't parse throws ParseException, which the catch below turns into a
                // message and no page.
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("PurchaseDate")));
                System.out.println(ds2);

                Sdate = ds2;
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");

              // AddDiscount decides in footer whether the TOTAL and TOTAL DISC lines are drawn.
              AddDiscount = rs_sales.getString("Disc");
            }

            System.out.println("print_head " + Global_2.print_head);
            PreparedStatement ps_Header = con.connection.prepareStatement(Global_2.print_head);
            // The company and bank queries take only the company id; the bill keys are not used
            // here.
            ps_Header.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Header = ps_Header.executeQuery();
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
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            System.out.println("print_Bank " + Global_2.print_Bank);
            PreparedStatement ps_Bank = con.connection.prepareStatement(Global_2.print_Bank);
            ps_Bank.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Bank = ps_Bank.executeQuery();
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            // A customer id of null or "0" skips the lookup, so the buyer fields keep their empty
            // defaults and header leaves the buyer box without details.
            if ((CustomerId != null) && (!"0".equals(CustomerId))) {
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
                System.out.println(CustomerSql);
                PreparedStatement ps_Customer = con.connection.prepareStatement(CustomerSql);
                ps_Customer.setString(1, CustomerId);
                ResultSet rs_Customer = ps_Customer.executeQuery();
                if (rs_Customer.next()) {
                    CustomerName = rs_Customer.getString("CustomerName");
                    custAddress1 = rs_Customer.getString("Address1");
                    custAddress2 = rs_Customer.getString("Address2");
                    custPinCode = rs_Customer.getString("PinCode");
                    custMobile = rs_Customer.getString("Mobile");
                    custtelOffice = rs_Customer.getString("telOffice");
                    custGSTIN = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                    custEmail = rs_Customer.getString("Email");

                }
            }
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // detail rows are split into pages of 13 lines
                int linesPerPage = 13;
                // With 30 rows, (30 - 1) / 13 = 2 breaks at 13 and 26, giving pages 0, 1 and 2;
                // with 13 rows it is 12 / 13 = 0, one page; with no rows Java's division gives -1
                // / 13 = 0, so one page with no rows is still printed.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // Index numBreaks is the last page, so any higher index ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Navigation must run before footer. Navigation fills disc_total and
            // TaxableValue_total from this page's rows and arr with every row of the bill; footer
            // prints those totals and the bill's grand total, then clears them.
            Navigation(g, pf);
            System.out.println("Navigation");
            footer(g, pf);
            // header runs last: its signatures and terms stand below this page's rows, where
            // Navigation leaves yAxisChar.
            header(g, pf);
            System.out.println("header");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Reads every row of privilege; when there are several, the last row's Thankyou is the one
     * left in Global_2.ThankYou.
     */
    private void privilege() {
        try {

            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege " + InfineLib_2.sql);
            while (rs.next()) {

                Global_2.ThankYou = rs.getString("Thankyou");

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Binds bill number, form type, financial year and company id as parameters 1 to 4, matching
     * the order of the WHERE clause in both print_Sales and print_Salesdetails; a query with a
     * different order would select other rows.
     */
    private PreparedStatement bindBillKeys(PreparedStatement ps) throws SQLException {
        ps.setString(1, String.valueOf(Global_2.BILL_NO));
        ps.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
        ps.setString(3, String.valueOf(Global_2.FIN_ID));
        ps.setString(4, String.valueOf(Global_2.COM_ID));
        return ps;
    }

    /**
     * Cuts text into pieces of 28 characters with the \G lookbehind and draws each 7 units lower,
     * the first at y - 3; a 60-character string gives pieces of 28, 28 and 4 at y - 3, y + 4 and y
     * + 11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws the parts of the page that do not depend on the rows (company block, logo, buyer box,
     * column titles) and the parts placed below them (signatures, terms and thank-you line) using
     * yAxisChar.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g;
            // Autoprint sets the imageable origin to 0,0, so this translation leaves coordinates
            // as paper coordinates.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            Global_2.GST = 1;
            g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 20));

            //logo
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            g.drawImage(img, 400, 60, null);

            g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 82);
            g.drawString(Add2, 15, 94);
            g.drawString("Pin- " + Pincode, 15, 106);
            g.drawString(State + " - " + StateCode, 15, 118);
            g.drawString("Email  :" + Email, 15, 130);
            g.drawString("Tel  :" + PhOff, 15, 142);

            // The company GSTIN line is drawn only when the value is neither empty nor "0".
            if (!(GSTIN.isEmpty())) {
                if (!GSTIN.equalsIgnoreCase("0")) {
                    g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 12));
                    g.drawString("GSTIN  :" + GSTIN, 15, 154);
                }

            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Gram Rate : " + Global_2.GoldRate, 450, 140);
            System.out.println("Global.GoldRate= " + Global_2.GoldRate);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Date :" + Sdate, 450, 152);
            g.drawString("Invoice No : " + Global_2.BILL_NO, 450, 164);

            g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 11));

            //centre
            g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 11));
            // The title is set here on each page before it is centred, so any FormName read from
            // the bill row is not what prints.
            Global_2.FormName = "PURCHASE INVOICE";
            // Centred in a width of 590 at y 302.
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 302, g);


            //customer Details
            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Buyer", 18, 178);
            // The same customer-id test as in print, so buyer details appear only when they were
            // loaded.
            if ((CustomerId != null) && (!"0".equals(CustomerId))) {
                g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 10));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Tel: " + custtelOffice, 18, 220);
                g.drawString("Mobile: " + custMobile, 18, 230);
                g.drawString("Email: " + custEmail, 18, 240);

                g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 8));
                // The buyer's GSTIN is shown only when present and not "0"; otherwise only the
                // state name and code are printed on that line.
                if (custGSTIN != null && !(custGSTIN.isEmpty()) && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);

                }

            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Box around the buyer details from y 168 to 253.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);

            //Details
            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 11));
            // Column titles; their x positions sit between the vertical lines that Navigation
            // draws from y 257, so moving a title means moving the matching line and value
            // position there.
            g.drawString("S.", 13, 270);
            g.drawString("N", 13, 280);
            g.drawString("Item Name", 55, 277);
            g.drawString("Nos", 153, 270);
            g.drawString("Item", 153, 280);
            g.drawString("Gross", 185, 270);
            g.drawString("Weight", 183, 280);
            g.drawString("Carat", 228, 277);
            g.drawString("Gold", 279, 270);
            g.drawString("Value", 277, 280);
            g.drawString("Diamond", 318, 270);
            g.drawString("Value", 324, 280);
            g.drawString("Setting", 374, 270);
            g.drawString("Charge", 373, 280);
            g.drawString("Value", 426, 277);
            g.drawString("Disc. Rs", 464, 277);
            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 11));

            g.drawString("Total", 522, 270);
            g.drawString("Amount", 518, 280);
            g.drawLine(12, 282, 566, 282);
            g.drawLine(12, 257, 566, 257);
            g.setFont(new java.awt.Font("Sans Serif", Font.ITALIC, 10));

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            fm.stringWidth("For " + ComName);

            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 10));
            // Placed relative to yAxisChar, so these follow the row table; with a full page of 13
            // rows yAxisChar is 582 and the signatory line lands at 690.
            g.drawString("Authorised Signatory", 470, yAxisChar + 108);
            g.drawString("(with Status & Seal)", 475, yAxisChar + 120);
            g.drawString("Customer Signature", 18, yAxisChar + 120);
            // Terms is set to 1 just before the test, so the terms block is drawn on every page.
            Global_2.Terms = 1;
            if (Global_2.Terms == 1) {
                g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 8));
                g.drawString("TERMS & CONDITIONS ", 18, yAxisChar + 145);
                g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 7));
                String line1 = "1. Interest @24% will be charged. It will remain up paid over 10 days after the delivery date. 2. Delivery Ex-Godown "
                        + ", Our risk and responsibility ceases after goods leave up godown. 3. We are not responsible for any loss or damage or "
                        + "leakage in travel as goods are dispatched on account and risk of the purchaser. 4. Any disputes against this subject to "
                        + "Ernakulum Jurisdiction only.";
                // InfineLib_2.drawString wraps the terms text within a width of 550 starting at
                // yAxisChar + 155.
                InfineLib_2.drawString(g, line1, 18, yAxisChar + 155, 550);

            }

            g.drawRoundRect(17, yAxisChar + 183, 533, 15, 10, 10);
            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 7));
            g.drawString("COMPOUNTED TAX PAYER. ", 19, yAxisChar + 193);
            g.drawString("COMPOUNTED TAX PAYER NOT ELIGIBLE TO COLLECT TAX", 345, yAxisChar + 193);
            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 9));
            g.drawString(Global_2.ThankYou, 19, yAxisChar + 210);
            // The website is right-aligned against x 560 by subtracting its measured width.
            int intWebsite = fm.stringWidth(Website);
            g.drawString(Website, 560 - intWebsite, yAxisChar + 210);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Counts the detail rows once; the count sizes textLines, and print's page split depends on
     * it.
     */
    private void initTextLines(Graphics g) {

        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                // The connection is closed and a new DbConn opened before the details query, and
                // Navigation does the same on every page.
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = bindBillKeys(con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
                ResultSet rslt = stmt.executeQuery();
                int rowSize = 0;
                // Needs the scroll-insensitive result set requested above: moving to the last row
                // gives the row count, and beforeFirst rewinds.
                rslt.last();
                rowSize = rslt.getRow();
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
     * Draws the rows of the current page, the page's column totals and the table grid, and leaves
     * yAxisChar just below the grid for footer and header.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {

            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            fm.getHeight();
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // The page's rows run from start up to but not including end; with pageBreaks {13,
            // 26}, page 1 covers rows 13 to 25 and page 2 covers row 26 to the last.
            int start = (pageIndex == 0) ? 0 : (pageBreaks[pageIndex - 1]);
            int end = (pageIndex == pageBreaks.length)
                    ? textLines.length : (pageBreaks[pageIndex]);
            con.connection.close();
            con = new DbConn();
            // The details query runs again on each page, so arr reflects the database at the time
            // each page is drawn.
            PreparedStatement stmt = bindBillKeys(con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            // Weight, gold, diamond, setting, tax and gross totals are cleared per page;
            // disc_total and TaxableValue_total are not, and footer clears them instead.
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

            // First row baseline, just under the column titles drawn by header at y 270 to 282.
            yAxisChar = 297;

            arr = null;
            arr = new String[rowSize][columnSize];
            // Copies every row of the bill, not just this page's, so footer can total the whole
            // bill.
            for (int i = 0; ((rslt.next()) && (i < rowSize)); i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            g.setFont(new java.awt.Font("Serif", Font.PLAIN, 9));
            for (int line = start; line < end; line++) {

                // Column positions follow the select list of print_Salesdetails: 9 SlNo, 12
                // ItemName, 46 Qty, 22 GWt, 28 SWt, 15 Carat, 24 GA, 27 DA, 32 MkgC, 37
                // TaxableValue, 36 Disc and 41 GTotal.
                g.drawString(arr[line][9], 15, yAxisChar);
                g.drawString(" ", 50, yAxisChar);
                String line1 = arr[line][12].toString().toUpperCase();

                // The item name is upper-cased and wrapped within width 180.
                InfineLib_2.drawString(g, line1, 27, yAxisChar, 180);

                g.setFont(new java.awt.Font("Serif", Font.PLAIN, 9));

                g.drawString(arr[line][46], 155, yAxisChar);

                // Gross weight is GWt plus SWt; for 5.25 and 0.5 the row shows 5.75 in Float's
                // default format, while the total uses three decimals.
                float GWeight = Float.parseFloat(arr[line][22].toString()) + Float.parseFloat(arr[line][28].toString());
                int intGrossWeight = fm.stringWidth(String.valueOf(GWeight));
                g.drawString(String.valueOf(GWeight), 203 - intGrossWeight, yAxisChar);
                // A negative or zero weight is still printed on the row but adds nothing to the
                // total; gold, diamond, setting, taxable, discount and gross values follow the
                // same rule.
                if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total = GrossWeight_total + GrossWeight;
                System.out.println("Grossweight_total -" + GrossWeight_total);
                GrossWeight = 0;
                g.drawString(arr[line][15], 235, yAxisChar);
                // Each value is right-aligned by subtracting its measured width from the column's
                // right edge, here x 308.
                int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(arr[line][24])));
                g.drawString(df.format(Float.parseFloat(arr[line][24])), 308 - intGoldValue, yAxisChar);
                if (Float.parseFloat(arr[line][24]) > 0) {
                    GoldValue = Float.parseFloat(arr[line][24]);
                } else {
                    GoldValue = 0;
                }
                GoldValue_total = GoldValue_total + GoldValue;
                System.out.println("gold_total -" + GoldValue_total);
                GoldValue = 0;
                int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(arr[line][27].trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][27].trim())), 358 - intDiamondValue, yAxisChar);
                if (Float.parseFloat(arr[line][27]) > 0) {
                    DiamondValue = Float.parseFloat(arr[line][27]);
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total = DiamondValue_total + DiamondValue;
                System.out.println("DiamondValue_total -" + DiamondValue_total);
                DiamondValue = 0;

                // The Setting Charge column prints MkgC from column 32.
                int intSettingCharge = fm.stringWidth(df.format(Float.parseFloat(arr[line][32].trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][32].trim())), 403 - intSettingCharge, yAxisChar);
                if (Float.parseFloat(arr[line][32]) > 0) {
                    SettingCharge = Float.parseFloat(arr[line][32]);
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total = SettingCharge_total + SettingCharge;
                System.out.println("setting charge -" + SettingCharge);
                System.out.println("SettingCharge_total - " + SettingCharge_total);
                SettingCharge = 0;


                // The '%' characters are removed before parsing, so a TaxableValue such as
                // "1200.00%" parses as 1200.00. Any other text that is not a number throws, and
                // print shows the error and ends the job.
                int intTaxableValue = fm.stringWidth(df.format(Float.parseFloat(arr[line][37].replaceAll("%", "").trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][37].replaceAll("%", "").trim())), 455 - intTaxableValue, yAxisChar);
                if (Float.parseFloat(arr[line][37].replaceAll("%", "")) > 0) {
                    TxableValue = Float.parseFloat(arr[line][37].replaceAll("%", ""));
                } else {
                    TxableValue = 0;
                }
                TaxableValue_total = TaxableValue_total + TxableValue;
                System.out.println("cgst=" + cgst);
                TxableValue = 0;
                // The Disc. Rs column; its page sum goes into disc_total, which footer prints.
                int intdisc = fm.stringWidth(df.format(Float.parseFloat(arr[line][36].replaceAll("%", "").trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][36].replaceAll("%", "").trim())), 500 - intdisc, yAxisChar);
                if (Float.parseFloat(arr[line][36].replaceAll("%", "")) > 0) {
                    disc = Float.parseFloat(arr[line][36].replaceAll("%", ""));
                } else {
                    disc = 0;
                }
                disc_total = disc_total + disc;
                disc = 0;
                System.out.println("sgst_total -" + sgst_total);
                // Total Amount shows GTotal from column 41; its page sum is gross_total.
                int intGT = fm.stringWidth(df.format(Float.parseFloat(arr[line][41].trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][41].trim())), 557 - intGT, yAxisChar);
                if (Float.parseFloat(arr[line][41]) > 0) {
                    gross = Float.parseFloat(arr[line][41]);
                } else {
                    gross = 0;
                }
                gross_total = gross_total + gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;

                GST = 0;

                // Rows are 20 units apart; 13 rows start at 297 and leave yAxisChar at 557, so the
                // totals are drawn at 562.
                yAxisChar = yAxisChar + 20;
                System.out.println("aaaaa- " + rowCount);
            }
            // column totals
            int intGrossWeight_total = fm.stringWidth(df_3.format(GrossWeight_total));
            // Totals cover only this page's rows.
            g.drawString(df_3.format(GrossWeight_total), 205 - intGrossWeight_total, yAxisChar + 5);
            int intGoldValue_total = fm.stringWidth(df.format(GoldValue_total));
            g.drawString(df.format(GoldValue_total), 310 - intGoldValue_total, yAxisChar + 5);
            int intDiamondValue_total = fm.stringWidth(df.format(DiamondValue_total));
            g.drawString(df.format(DiamondValue_total), 357 - intDiamondValue_total, yAxisChar + 5);
            int intSettingCharge_total = fm.stringWidth(df.format(SettingCharge_total));
            g.drawString(df.format(SettingCharge_total), 403 - intSettingCharge_total, yAxisChar + 5);


            int intTaxableValue_total = fm.stringWidth(df.format(TaxableValue_total));
            System.out.println("intTaxableValue_total =" + intTaxableValue_total);
            g.drawString(df.format(TaxableValue_total), 455 - intTaxableValue_total, yAxisChar + 5);
            int intdisc_total = fm.stringWidth(df.format(disc_total));
            g.drawString(df.format(disc_total), 500 - intdisc_total, yAxisChar + 5);
            int intgross_total = fm.stringWidth(df.format(gross_total));
            g.drawString(df.format(gross_total), 560 - intgross_total, yAxisChar + 5);

            font = new Font("Serif", Font.PLAIN, 10);
            fm = g.getFontMetrics(font);
            GrossWeight = 0;
            GrossWeight_total = 0;
            GoldValue = 0;
            GoldValue_total = 0;
            DiamondValue = 0;
            DiamondValue_total = 0;
            SettingCharge = 0;
            SettingCharge_total = 0;

            // Moves to the bottom of the grid; after a full page of 13 rows this is 567.
            yAxisChar = yAxisChar + 10;
            yAxisLine = yAxisLine + 10;
            // Vertical lines run from y 257 down to the grid bottom; the one at x 25 stops 15
            // above it, so the totals row has no S.N divider.
            g.drawLine(12, 257, 12, yAxisChar);
            g.drawLine(25, 257, 25, yAxisChar - 15);
            g.drawLine(150, 257, 150, yAxisChar);

            g.drawLine(177, 257, 177, yAxisChar);
            g.drawLine(222, 257, 222, yAxisChar);
            g.drawLine(263, 257, 263, yAxisChar);
            g.drawLine(315, 257, 315, yAxisChar);
            g.drawLine(364, 257, 364, yAxisChar);
            g.drawLine(414, 257, 414, yAxisChar);
            g.drawLine(462, 257, 462, yAxisChar);
            g.drawLine(508, 257, 508, yAxisChar);
            g.drawLine(25, yAxisChar, 566, yAxisChar);
            g.drawLine(566, 257, 566, yAxisChar);
            g.drawLine(12, yAxisChar - 15, 566, yAxisChar - 15);
            g.drawLine(12, yAxisChar, 566, yAxisChar);

            // Leaves yAxisChar 15 below the grid, 582 after a full page, as the base for footer
            // and header.
            yAxisChar = yAxisChar + 15;
            System.out.println("value of  yAxisChar=" + yAxisChar);

        } catch (Exception ex) {
            // Rethrows, unlike the other drawing methods, so print's catch shows the message and
            // returns NO_SUCH_PAGE, which ends the job.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Must run after Navigation, because it reads disc_total, TaxableValue_total and arr, and
     * yAxisChar as Navigation left it.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            System.out.println("Yaxix=" + yAxisChar);

            // The TOTAL and TOTAL DISC lines appear only when the bill's Disc is not empty, "0.00"
            // or "0"; a value such as "0.0" still shows them.
            if (!AddDiscount.isEmpty()) {
                if (!AddDiscount.equalsIgnoreCase("0.00")) {
                    if (!AddDiscount.equalsIgnoreCase("0")) {

                        int int_total = fm.stringWidth(df.format(TaxableValue_total));
                        g.drawString(df.format(TaxableValue_total), 559 - int_total, yAxisChar + 20);
                        g.drawString("TOTAL", 401, yAxisChar + 20);
                        g.drawString(":", 473, yAxisChar + 20);

                        int intdisc_total = fm.stringWidth(df.format(disc_total));
                        g.drawString(df.format(disc_total), 559 - intdisc_total, yAxisChar + 35);
                        g.drawString("TOTAL DISC", 401, yAxisChar + 35);
                        g.drawString(":", 473, yAxisChar + 35);
                    }
                }
            }

            // Cleared here so the next page's discount and taxable sums start from zero.
            disc_total = 0;
            TaxableValue_total = 0;


            g.setFont(new java.awt.Font("Sans Serif", Font.BOLD, 10));

            g.drawString("GRAND TOTAL", 401, yAxisChar + 50);
            g.drawString(":", 473, yAxisChar + 50);
            Font font1 = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm1 = g.getFontMetrics(font1);

            // The grand total sums GTotal over every row in arr, counting negatives as 0, so each
            // page shows the whole bill's total; rows of 1000.00, 250.50 and -20.00 give 1250.50.
            bill = 0;
            for (String[] row : arr) {
                bill += Math.max(Float.parseFloat(row[41].trim()), 0);
            }
            int intgross = fm1.stringWidth(df.format(bill));
            g.drawString(df.format(bill), 554 - intgross, yAxisChar + 50);

            g.setFont(new java.awt.Font("Sans Serif", Font.PLAIN, 11));

            g.drawString("Amount in words : ", 18, yAxisChar + 5);

            // df always gives two decimals, so splitting on '.' yields rupees and paise. For
            // example, "1234.50" gives 1234 rupees and 50 paise, printed as the words for 1234,
            // then " Rupees ", then " and " and the words for 50, then " Paise Only".
            String amt = df.format(bill);
            gross_total = 0;
            String str1;
            String str2 = "";

            numberToWord w = new numberToWord();
            // Rupees are the part before '.', and words are produced for them even when the value
            // is 0.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);

            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            // Paise are the two digits after '.'; 0 paise leaves str2 empty, so "1250.00" prints
            // the words for 1250, " Rupees " and " Only".
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new java.awt.Font("Sans Serif", Font.ITALIC, 10));
            String line3 = str1 + str2 + " Only";
            // The amount in words wraps within width 270, starting at yAxisChar + 15.
            InfineLib_2.drawString(g, line3, 19, yAxisChar + 15, 270);
            Graphics2D g2d = (Graphics2D) g;
            // With the imageable origin at 0,0 this translation does not move later drawing.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Sets up the query texts in Global_2, prepares a page over the whole paper, and prints after
     * the user confirms the print dialog.
     */
    public void Autoprint() {

        // The bill keys are placed in the SQL text directly here, unlike the other queries, which
        // bind them through bindBillKeys.
        GroupBy_HSN = " SELECT max(HSNCode ) as HSNCode,max(IGST) as IGST,MAX(CGST) as CGST,MAX(SGST) as SGST,sum(cast(TaxableValue as float) ) as TaxableValue,sum(cast(IGSTA as float) ) as IGSTA,sum(cast(CGSTA as float) ) as CGSTA,sum(cast(SGSTA as float) ) as SGSTA FROM VW_OLD_PURCHASE_REPORTS  where BillNo='" + Global_2.BILL_NO + "'  and FormType= '" + Global_2.Prn_FormTypeId + "'  and CompanyId='" + Global_2.COM_ID + "'  and FinyearId='" + Global_2.FIN_ID + "'  GROUP BY HSNCode ORDER BY IGST asc ";

        // Navigation and footer read this query's columns by position, so adding, removing or
        // moving a column shifts every index they use; the inner joins leave out rows whose item
        // or unit has no match.
        Global_2.print_Salesdetails = "select PurchaseId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,"
                + "PurchaseDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,VSR.HSNCode AS HSNCode,UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,"
                + "SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId ,CESS,CESSRs,VSR.Qty "
                + "from VW_OLD_PURCHASE_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId inner join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                + "WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";

        // Read by print for the first row's date, customer and Disc; it has the same four
        // placeholders in the same order as the details query.
        Global_2.print_Sales = "select PurchaseId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,"
                + "PurchaseDate,SlNo,ItemId,ItemCode,ItemName, HSNCode,Brand,Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,"
                + "SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId,CESS,CESSRs,VSR.Qty "
                + "from VW_OLD_PURCHASE_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";


        // Company header and state name and code, selected by company id only.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from "
                + "company C left join State S ON S.StateId=C.StateId where CompanyId=?";
        // Only the company's bank marked DefaultBnk '1' is read; print takes the first row.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";
        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // Nothing prints if the dialog is cancelled; print failures from the job are shown in a
        // message.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Sets the bill number and form type that bindBillKeys binds, leaves FIN_ID and COM_ID as
     * Global_2 holds them, and prints.
     */
    public static void main(String[] args) {
        // Turns off bold fonts in the Metal look and feel for the dialogs shown.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "OP1";
        Global_2.Prn_FormTypeId = "14";
        GST_A4_Jewellery_Compounding_OldGold Frm8 = new GST_A4_Jewellery_Compounding_OldGold();
        Frm8.Autoprint();
    }
}

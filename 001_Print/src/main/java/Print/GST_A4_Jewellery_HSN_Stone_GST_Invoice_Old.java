/*
 * Prints a jewellery GST invoice for one bill on A4 through the Java print system. Autoprint hands
 * this Printable to a PrinterJob, and each print call reloads the sales, company, bank and
 * customer rows from the SQL held in Global_2. It then draws the fixed header frame, the item rows
 * of that page and the footer totals. The first call counts the detail rows and caches page breaks
 * of 13 rows. Navigation rereads all rows on every call, draws only that page's slice and sums
 * taxes and totals over the whole bill into shared float fields, which footer prints and clears,
 * so Navigation must run before footer and the query strings must be set in Global_2 before
 * printing, as main shows.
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
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pattern used both to parse SalesDate and to display it.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Money format with at least one integer digit and exactly two decimals, e.g. 5 prints as
     * 5.00.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Weight format with three decimals, e.g. 10.25 prints as 10.250.
     */
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");
    /**
     * Closed and replaced by a new connection in initTextLines and in Navigation, so later queries
     * in print run on whichever connection was made last.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Starting row index of each page after the first; null until the first print call builds it,
     * then kept for the rest of the job.
     */
    int[] pageBreaks;
    /**
     * Only its length, the number of detail rows, is used, for the page-break arithmetic.
     */
    String[] textLines;
    int rowCount = 0;
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "";
    String BankName = "", Branch = "", AcNo = "", IFSC = "", AddDiscount, Sdate, NetAmount, SalesId;
    String BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category, IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;
    /**
     * Running sums shared between Navigation, which fills them, and footer, which prints
     * gross_total and disc_total and then zeroes them.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total = 0, sgst_total = 0,
            sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0,
            kfc_total = 0, kfc = 0, GST = 0, gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0,
            SaleRate_total = 0, SaleRate = 0, GSTPer_total = 0, GSTPer = 0, GST_Total = 0;
    float GrossWeight= 0, GrossWeight_total= 0, GoldValue= 0, GoldValue_total= 0, DiamondValue= 0, DiamondValue_total= 0, StoneValue= 0, StoneValue_total= 0, SettingCharge= 0, SettingCharge_total= 0, VA= 0, VA_total= 0, TaxableValue= 0, TaxableValue_total= 0;
    /**
     * Every detail row of the bill as text, with column j+1 of the query at index j; rebuilt on
     * each Navigation call.
     */
    String[][] arr;

    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before DbConn is created, so
     * Global_2 must hold them first. It then loads the thank-you text and lists the printers.
     */
    public GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * The print system may call this once or more for each page index, so everything is redrawn
     * from the database on every call; only the page breaks are computed once and kept. Any
     * exception, including the one Navigation rethrows, shows its message and returns
     * NO_SUCH_PAGE, which ends the job.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {

        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();

        try {
            ResultSet rs_sales, rs_Header, rs_Bank, rs_Customer;

            System.out.println("print_Sales " + Global_2.print_Sales);
            // The three lookups share con.stmt, and in JDBC a new query on a Statement closes its
            // earlier ResultSet, so each result is read before the next query runs. Only the first
            // sales row is used, for the date, the customer and the discount flag.
            rs_sales = con.stmt.executeQuery(Global_2.print_Sales);

            if (rs_sales.next()) {
                System.out.println("sdf2.parse(rs_sales.getString(SalesDate)=" + sdf2.parse(rs_sales.getString("SalesDate")));
                // SalesDate must be text in day-month-year order; it is parsed and formatted back
                // with the same pattern, and text that does not parse throws, which ends printing
                // through the catch below.
                String ds2 = sdf2.format((sdf2.parse(rs_sales.getString("SalesDate"))));
                System.out.println(ds2);
                Sdate = ds2;
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                // Kept as text; footer shows the discount line only when this is not empty, 0 or
                // 0.00.
                AddDiscount = rs_sales.getString("Disc");
            }

            System.out.println("print_head " + Global_2.print_head);
            rs_Header = con.stmt.executeQuery(Global_2.print_head);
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
                // The label is added here, so header draws the state name, a dash, then Code : and
                // the code.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }

            System.out.println("print_Bank " + Global_2.print_Bank);
            rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            // With a null CustomerId or one equal to 0, no customer row is read and header leaves
            // the buyer box empty apart from its label.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C"
                        + " LEFT JOIN State S ON C.State=S.StateId "
                        + " where CustomerId=?";

                System.out.println(CustomerSql);
                // The id is bound as a parameter, unlike the Global_2 queries, which arrive as
                // finished strings. The customer row's name replaces the one read from the sales
                // row.
                PreparedStatement ps_Customer = con.connection.prepareStatement(CustomerSql);
                ps_Customer.setString(1, CustomerId);
                rs_Customer = ps_Customer.executeQuery();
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

            // The header is drawn before the page-range check below, on every call.
            header(g, pf);
            System.out.println("header");
            // Page breaks are built only on the first call, after initTextLines has sized
            // textLines to the detail row count.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);

                // Thirteen rows fit the table: rows start at y 297 and step by 20, so the 13th
                // lands at 537, just above the rule at 543 that closes the row area.
                int linesPerPage = 13;
                // numBreaks counts the pages after the first. With 30 rows, (30-1)/13 = 2, giving
                // breaks at 13 and 26 and pages 0 to 2; with 13 rows, 12/13 = 0 and one page; with
                // no rows, -1/13 truncates to 0, so one page still prints.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // Page index n exists while n is at most the number of breaks; with breaks at 13 and
            // 26, index 3 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Order matters: Navigation fills gross_total and disc_total, and footer prints and
            // then zeroes them.
            Navigation(g, pf);
            System.out.println("Navigation");
            footer(g, pf);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Reads the thank-you line into Global_2.ThankYou for header. With several rows the last one
     * read wins, and a failure only shows its message.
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
     * Breaks the text into 28-character pieces drawn 7 units apart, the first one 3 units above y.
     * A 60-character text becomes pieces of 28, 28 and 4 characters, drawn at y-3, y+4 and y+11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;
        // The lookbehind with \G splits after every 28th character without dropping any, and the
        // last piece holds the remainder.
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws everything on the page that does not depend on the row slice: the company block, gold
     * rate, invoice number and date, the buyer box, the table frame with headings and separators,
     * the signature lines and the terms. An exception at any step shows its message and leaves the
     * rest of the frame undrawn.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the printable area, and every coordinate below is measured from
            // it; from Autoprint that origin is 0,0.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Set to 1 just before it is tested, so the company GSTIN line depends only on the
            // GSTIN value itself.
            Global_2.GST = 1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            //*******logo********
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);// path to the image
            Image img = imgicon.getImage();
            g.drawImage(img, 400, 60, null);
            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);

            //*******Company Address Start********
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 80);
            g.drawString(Add2, 15, 90);
            g.drawString(Add3 + ", " + Pincode, 15, 100);
            g.drawString(State + " - " + StateCode, 15, 110);

            g.drawString("Email  :" + Email, 15, 120);
            g.drawString("Website  :" + Website, 15, 130);
            g.drawString("Tel  :" + PhOff, 15, 140);
            if (Global_2.GST == 1) {
                // An empty GSTIN, or one equal to 0, leaves the line out.
                if (!GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                    g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                    g.drawString("GSTIN  :" + GSTIN, 15, 152);
                }
            }
             
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Gram Rate : " + Global_2.GoldRate , 448,140);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Invoice No: " + Global_2.BILL_NO, 448,152);
            g.drawString("Date          :" + Sdate, 448,164);
            


            //*******Company Address End********
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            Global_2.FormName = " CASH / CREDIT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 302, g);

            //           *************Buyer detail*****************
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Buyer", 18, 178);
            // Same test as the customer lookup in print, so buyer lines are drawn only when the
            // customer fields were loaded.
            if (CustomerId != null && !"0".equals(CustomerId)) {

                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);

                g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Tel: " + custtelOffice, 18, 220);
                g.drawString("Mobile: " + custMobile, 18, 230);
                g.drawString("Email: " + custEmail, 18, 240);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                // Without a usable customer GSTIN, only the state name and code are printed on
                // this line.
                if (custGSTIN != null && !custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                }else{
                    g.drawString( custState + "  " + custStateCode, 18, 250);
                }
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Buyer box from y 168 to 253; the item table box starts just below it at 257.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            // Column headings sit between y 257 and the rule at 287. Each heading lies inside a
            // column bounded by the separators drawn below, and Navigation right-aligns each row
            // value just left of the next separator.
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
            //       *************second Table detail*****************

            g.drawLine(12, 287, 566, 287);
            // The item table box spans y 257 to 557, and the strip from 543 to 557 under the row
            // area gets no values.
            g.drawRoundRect(12, 257, 554, 300, 10, 10);

//       *************Vertical column separators*****************
            g.drawLine(25, 257, 25, 543);
            // These separators run the full box height to 557, while the serial-number separator
            // stops at the 543 rule.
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

            // Closes the row area: 13 rows at 20-unit steps from 297 end at 537, above this rule.
            g.drawLine(12, 543, 566, 543);
            // *********************** Footer***********************************//
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            String ForComName = "For " + ComName;
            fm.stringWidth(ForComName);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            
          // Signature labels and terms sit below the footer figures, which end at y 650.
          g.drawString("Customer Signature",  18,670);
          g.drawString("Authorised Signatory", 270,672);
          g.drawString("(with Status & Seal)",275, 684);
            
            // Terms is forced to 1, so the terms block prints on every page whose header gets this
            // far.
            Global_2.Terms =1;
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                g.drawString("TERMS & CONDITIONS ",  18,690);
                g.setFont(new Font("Sans Serif", Font.BOLD, 7));
                String line1 = "1. Interest @24% will be charged. It will remain up paid over 10 days after the delivery date. 2. Delivery Ex-Godown , Our risk and responsibility ceases after goods leave up godown. 3. We are not responsible for any loss or damage or leakage in travel as goods are dispatched on account and risk of the purchaser. 4. Any disputes against this subject to Ernakulum Jurisdiction only.";
                InfineLib_2.drawString(g, line1, 18, 700, 550);
            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            // The thank-you text comes from privilege, which the constructor runs.
            InfineLib_2.drawCenteredString(Global_2.ThankYou, 590, 1500, g);
            InfineLib_2.drawCenteredString(Website, 590, 1520, g);
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Only sizes textLines to the number of detail rows for the page-break arithmetic; the entries
     * stay null. It closes the current connection and runs the detail query on a new one.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                con.connection.close();
                con = new DbConn();
                // last() and getRow() need a scrollable result set; on a forward-only one, last()
                // throws.
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                int rowSize = 0;
                rslt.last();    // moves cursor to the last row
                rowSize = rslt.getRow(); // get row id 
                rslt.beforeFirst();
                rslt.close();
                stmt.close();
                int numLines = rowSize;
                // If anything above throws, textLines stays null, and print then fails reading its
                // length, so its catch returns NO_SUCH_PAGE.
                textLines = new String[numLines];
                System.out.println("textLines-"+textLines);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws the item rows of the current page and the CGST, SGST, IGST and cess totals under the
     * table. It rereads every detail row into arr, draws rows start to end-1, and sums them into
     * the shared totals. It then adds the other pages' rows to the tax, discount and gross sums,
     * so the footer of each page shows figures for the whole bill. Errors are rethrown for print's
     * catch.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            int lineHeight = fm.getHeight();

            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // With breaks at 13 and 26, page 0 covers rows 0 to 12, page 1 covers rows 13 to 25,
            // and page 2 covers rows 26 up to textLines.length-1.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            // A new connection on every call; con keeps pointing at it, so the header queries of
            // the next print call run on it.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
            int rowSize = 0;
            rslt.last();    // moves cursor to the last row
            rowSize = rslt.getRow();;
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount(); // get column size 
            // The totals start from zero on each call because the same page can be printed more
            // than once. disc_total is not cleared here; footer clears it.
            GrossWeight= 0; GrossWeight_total= 0; GoldValue= 0; GoldValue_total= 0; DiamondValue= 0; DiamondValue_total= 0; StoneValue= 0; StoneValue_total= 0; SettingCharge= 0; SettingCharge_total= 0; VA= 0; VA_total= 0; sgst= 0; sgst_total = 0; cgst= 0; cgst_total= 0; Igst_total= 0; kfc= 0; kfc_total= 0; total_total = 0; 
            gross_total = 0;
            arr = null;
            arr = new String[rowSize][columnSize];
            int i = 0;
            while (rslt.next()) {
                // Stops at the count taken by last(), so the rows of arr are never overrun.
                if (i >= rowSize) {
                    break;
                }
                for (int j = 0; j < columnSize; j++) {
                    // The indexes used below follow the column order of the detail query in main:
                    // 9 SlNo, 12 ItemName, 13 HSNCode, 18 IGST, 21 GWt, 22 GR, 26 DA, 27 SWt, 28
                    // SR, 31 MkgC, 33 NetTotal, 35 Disc, 36 TaxableValue, 37 IGSTA, 38 CGSTA, 39
                    // SGSTA, 40 GTotal, 44 CESSRs.
                    arr[i][j] = rslt.getString(j + 1);
                }
                i++;
            }
            rslt.close();
            stmt.close();

            // Baseline of the first row, 10 units below the heading rule at 287.
            int yAxisChar = 297;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            for (int line = start; line < end; line++) {
                g.drawString(arr[line][9], 15, yAxisChar);
                String line1 = arr[line][12].toString().toUpperCase();
                InfineLib_2.drawString(g, line1, 27, yAxisChar, 180);
                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(arr[line][13], 152, yAxisChar); // Hsn
                // The GST % column shows column 18, which is the IGST field in the detail query.
                g.drawString(arr[line][18], 178, yAxisChar); // GST%
                // Gross weight is metal weight plus stone weight, e.g. 10.250 + 0.750 = 11.000.
                // This local variable shadows the GrossWeight field, which the loop leaves
                // untouched.
                float GrossWeight = Float.parseFloat(arr[line][21].toString()) + Float.parseFloat(arr[line][27].toString());
                System.out.println("GrossWeight = "+GrossWeight);
                int intGrossWeight = fm.stringWidth(df_3Dec.format(GrossWeight));
                // Numbers are right-aligned by subtracting their text width from an x just left of
                // the next separator, here 234 against the line at 237.
                g.drawString(df_3Dec.format(GrossWeight), 234 - intGrossWeight, yAxisChar);
                // Only positive gross weights reach GrossWeight_total; the same clamp to zero
                // applies to every summed value below except IGST.
                if (GrossWeight > 0) {
                    GrossWeight = GrossWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                
                float SWeight = Float.parseFloat(arr[line][27].toString());
                System.out.println("SWeight = "+SWeight);
                int intSWeight = fm.stringWidth(df_3Dec.format(SWeight));
                g.drawString(df_3Dec.format(SWeight), 272 - intSWeight, yAxisChar);
                float GWeight = Float.parseFloat(arr[line][21].toString());
                System.out.println("GWeight = "+GWeight);
                int intGWeight = fm.stringWidth(df_3Dec.format(GWeight));
               
                // Net weight is gross minus stone, which gives back the metal weight: 11.000 -
                // 0.750 = 10.250.
                float NetWeight = GrossWeight-SWeight;
                System.out.println("NetWeight = "+NetWeight);
                GrossWeight = 0;
                int intNetWeight = fm.stringWidth(df_3Dec.format(NetWeight));
                g.drawString(df_3Dec.format(NetWeight), 312  - intNetWeight, yAxisChar);
                if (NetWeight > 0) {
                    GrossWeight = NetWeight;
                } else {
                    GrossWeight = 0;
                }
                // The Rate column shows column 22 with two decimals, and the same value is summed
                // into GoldValue_total.
                int intGoldRate = fm.stringWidth(df.format(Float.valueOf(arr[line][22].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][22].toString())), 352 - intGoldRate, yAxisChar);
                if (Float.parseFloat(arr[line][22]) > 0) {
                    GoldValue = Float.parseFloat(arr[line][22]);
                } else {
                    GoldValue = 0;
                }
                GoldValue_total += GoldValue;
                GoldValue = 0;
                // The diamond amount is summed but not drawn, since the table has no diamond
                // column.
                int intDiamondRate = fm.stringWidth(df.format(Float.valueOf(arr[line][26].toString())));
                if (Float.parseFloat(arr[line][26]) > 0) {
                    DiamondValue = Float.parseFloat(arr[line][26]);
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -"+DiamondValue_total);
               
                
                System.out.println("Stone Rate = " + arr[line][28] + " Stone Amount = " + arr[line][29]);
                // The Stone Price column shows the stone rate from column 28.
                int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line][28].toString())));
        g.drawString(df.format(Float.valueOf(arr[line][28].toString())), 392 - intStoneRate, yAxisChar);
        if (Float.parseFloat(arr[line][28]) > 0) {
            StoneValue = Float.parseFloat(arr[line][28]);
        } else {
            StoneValue = 0;
        }
        StoneValue_total += StoneValue;
        StoneValue = 0;
        System.out.println("StoneValue_total -"+StoneValue_total);

                // The V.A column shows the making-charge text as stored, without reformatting.
                int intMkgCCharge = fm.stringWidth(arr[line][31]);
                g.drawString(arr[line][31], 429 - intMkgCCharge, yAxisChar);
                if (Float.parseFloat(arr[line][31]) > 0) {
                    VA = Float.parseFloat(arr[line][31]);
                } else {
                    VA = 0;
                }
                VA_total += VA;
                 VA = 0;
                System.out.println("VA_total - "+VA_total);
               

                // CGST, SGST and cess amounts may carry a % sign, which is stripped before
                // parsing; text that still is not a number throws, and print's catch then ends the
                // page.
                int intCGST = fm.stringWidth(df.format(Float.valueOf(arr[line][38].replaceAll("%", ""))));
                if (Float.parseFloat(arr[line][38].replaceAll("%", "")) > 0) {
                    cgst = Float.parseFloat(arr[line][38].replaceAll("%", ""));
                } else {
                    cgst = 0;
                }
                cgst_total += cgst;
                cgst = 0;
                System.out.println("cgst_total ="+cgst_total);
               

                int intSGST = fm.stringWidth(arr[line][39].replaceAll("%", ""));
                if (Float.parseFloat(arr[line][39].replaceAll("%", "")) > 0) {
                    sgst = Float.parseFloat(arr[line][39].replaceAll("%", ""));
                } else {
                    sgst = 0;
                }
                sgst_total += sgst;
                sgst = 0;
                System.out.println("sgst_total -"+sgst_total);
                // IGST is added as parsed, without the clamp to zero the other sums get, and the
                // second loop does the same.
                Igst_total += Float.parseFloat(arr[line][37]);
               

                if (Float.parseFloat(arr[line][44].replaceAll("%", "")) > 0) {
                    kfc = Float.parseFloat(arr[line][44].replaceAll("%", ""));
                } else {
                    kfc = 0;
                }
                kfc_total += kfc;
                kfc = 0;
                System.out.println("kfc_total ="+kfc_total);
               

                // The Amount column shows column 33 with two decimals, right-aligned at 473.
                int intTotal = fm.stringWidth(df.format(Float.valueOf(arr[line][33])));
                g.drawString(df.format(Float.valueOf(arr[line][33])), 473 - intTotal, yAxisChar);
                if (Float.parseFloat(arr[line][33]) > 0) {
                    total = Float.parseFloat(arr[line][33]);
                } else {
                    total = 0;
                }
                total_total += total;
                System.out.println("total_total -"+total_total);
                total = 0;

                // Discount and taxable value are drawn as stored and summed only when positive;
                // disc_total feeds the DISCOUNT line in footer.
                int intDisc = fm.stringWidth(arr[line][35]);
                g.drawString(arr[line][35], 517 - intDisc, yAxisChar);
                if (Float.parseFloat(arr[line][35]) > 0) {
                    disc = Float.parseFloat(arr[line][35]);
                } else {
                    disc = 0;
                }
                disc_total += disc;
                disc = 0;

                int intTaxableValue = fm.stringWidth(arr[line][36]);
                g.drawString(arr[line][36], 560 - intTaxableValue, yAxisChar);
                if (Float.parseFloat(arr[line][36]) > 0) {
                    TaxableValue = Float.parseFloat(arr[line][36]);
                } else {
                    TaxableValue = 0;
                }
                TaxableValue_total += TaxableValue;
                TaxableValue = 0;

                
                // The per-row grand total is not drawn in the table; its sum is the TOTAL that
                // footer prints and spells out.
                int intGross = fm.stringWidth(arr[line][40]);
                if (Float.parseFloat(arr[line][40]) > 0) {
                    gross = Float.parseFloat(arr[line][40]);
                } else {
                    gross = 0;
                }
                gross_total += gross;
                System.out.println("gross_total- "+gross_total);
               
                gross = 0;
                GST = 0;
                // The next row goes 20 units lower.
                yAxisChar += 20;
                System.out.println("aaaaa- "+rowCount);
            }
            // The tax sums, discount and total of the footer cover the rows of the other pages too.
            for (int line = 0; line < rowSize; line++) {
                // Rows already summed by the drawing loop are skipped, so no row is counted twice.
                if (line >= start && line < end) {
                    continue;
                }
                cgst_total += Math.max(Float.parseFloat(arr[line][38].replaceAll("%", "")), 0);
                sgst_total += Math.max(Float.parseFloat(arr[line][39].replaceAll("%", "")), 0);
                Igst_total += Float.parseFloat(arr[line][37]);
                kfc_total += Math.max(Float.parseFloat(arr[line][44].replaceAll("%", "")), 0);
                disc_total += Math.max(Float.parseFloat(arr[line][35]), 0);
                gross_total += Math.max(Float.parseFloat(arr[line][40]), 0);
            }
            font = new Font("Serif", Font.PLAIN, 10);
            fm = g.getFontMetrics(font);
            // Tax totals are right-aligned at 562 on the same baselines where footer draws the
            // CGST, SGST, IGST and K.F.C labels.
            int intcgst_total = fm.stringWidth(df.format(cgst_total));
            g.drawString(df.format(cgst_total), 562 - intcgst_total, 575);

            int intsgst_total = fm.stringWidth(df.format(sgst_total));
            g.drawString(df.format(sgst_total), 562 - intsgst_total, 590);

            int intIgst_total = fm.stringWidth(df.format(Igst_total));
            g.drawString(df.format(Igst_total), 562 - intIgst_total, 605);
            
            
            int intkfc_total = fm.stringWidth(df.format(kfc_total));
            g.drawString(df.format(kfc_total), 562 - intkfc_total, 620);
            
            // Clears the sums drawn above so the next call starts from zero; gross_total and
            // disc_total are kept for footer.
            GrossWeight= 0; GoldValue= 0; DiamondValue= 0; StoneValue= 0; SettingCharge= 0; kfc= 0; GrossWeight_total= 0; GoldValue_total= 0; DiamondValue_total= 0; StoneValue_total= 0; SettingCharge_total= 0; sgst_total = 0; cgst_total= 0; kfc_total= 0; total_total = 0;

        } catch (Exception ex) {
            // Wrapped so that print's catch reports it and returns NO_SUCH_PAGE.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Draws the tax labels, the optional discount line, the TOTAL and the amount in words from the
     * sums Navigation left behind, then zeroes disc_total and gross_total. An exception shows its
     * message and leaves the rest undrawn.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            // Set the text to be drawn
            g.drawString("CGST", 401, 575);
            // Labels start at x 401 with the colon at 455, on the baselines Navigation uses for
            // the matching totals.
            g.drawString(":", 455, 575);

            g.drawString("SGST", 401, 590);
            g.drawString(":", 455, 590);

            g.drawString("IGST", 401, 605);
            g.drawString(":", 455, 605);
            
            g.drawString("K.F.C", 401, 620);
            g.drawString(":", 455, 620);
            
            // AddDiscount is the Disc value of the first sales row; the line appears only when
            // that value is set and not zero, while the amount shown is disc_total over all rows.
            if (!AddDiscount.isEmpty() && !AddDiscount.equalsIgnoreCase("0.00") && !AddDiscount.equalsIgnoreCase("0")) {
                
                int intdisc_total = fm.stringWidth(df.format(disc_total));
                g.drawString(df.format(disc_total), 562 - intdisc_total, 635);
                g.drawString("DISCOUNT", 401, 635);
                g.drawString(":", 455, 635);
            }
             // Cleared whether or not it was drawn, since Navigation never resets it.
             disc_total = 0;

 
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("TOTAL", 401, 650);
            g.drawString(":", 455, 650);

            // Set the position and draw the gross total
            font = new Font("Serif", Font.PLAIN, 10);
            fm = g.getFontMetrics(font);
            int intgross = fm.stringWidth(df.format(gross_total));
            // TOTAL is aligned at 554, 8 units left of the tax figures at 562.
            g.drawString(df.format(gross_total), 554 - intgross, 650);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));

            g.drawString("Amount in words : ", 18, 575);
            
            // The two-decimal text drives the words, so the words match the printed figure after
            // rounding. gross_total is never negative, because every row adds at most zero when
            // its GTotal is negative.
            String amt = df.format(gross_total);
            gross_total = 0;
            String str1 = null;
            String str2 = "";
            numberToWord w = new numberToWord();
            // Rupees are the digits before the point: 1234.50 gives 1234, which
            // numberToWord.convert spells out.
            int rupees = (Integer.parseInt(amt.split("\\.")[0]));
            str1 = w.convert(rupees);
            str1 += " Rupees ";
            // Paise are the two digits after the point: 1234.50 gives 50. A value of 0 adds no
            // paise part, so the sentence ends with Rupees followed by Only.
            int paise = (Integer.parseInt(amt.split("\\.")[1]));
            
            
            if (paise != 0) {
                str2 += " and";
                str2 += " " + w.convert(paise);
                str2 += " Paise";

            }

            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            String line3 = str1 + str2 + " Only";
             // Drawn from y 590, under the Amount in words label at 575.
             InfineLib_2.drawString(g, line3, 19, 590, 270);

            Graphics2D g2d = (Graphics2D) g;
            // Shifts the origin by the printable-area offset once more; nothing is drawn after it
            // in this call.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opens the print dialog for this invoice on the default page, with the whole paper as the
     * printable area. If the user confirms, the print system calls print with page indexes from 0
     * until it returns NO_SUCH_PAGE.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // False when the dialog is cancelled, and then nothing prints.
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
     * Standalone run: copies the connection settings, fixes bill S6 of form type 2, builds the
     * four queries that print reads from Global_2, and prints. FIN_ID and COM_ID are used as they
     * stand in Global_2.
     */
    public static void main(String args[]) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        Global_2.BILL_NO = "S6";
        Global_2.Prn_FormTypeId = "2";

        // Navigation reads these columns by position, so the select list order and the indexes
        // there must change together. The bill values are pasted into the SQL text.
        Global_2.print_Salesdetails = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,VSR.HSNCode AS HSNCode,UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId ,CESS,CESSRs from VW_SALES_REPORTS VSR"
                + " LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                + " inner join jwl_Item JI ON JI.ItemId=VSR.ItemId"
                + " inner join jwl_Unit JU ON JU.UnitId=JI.Unit"
                + " left join jwl_Carat JC ON JC.CaratId=JI.Carat"
                + " WHERE BillNo='" + Global_2.BILL_NO + "' and FormType='" + Global_2.Prn_FormTypeId + "'"
                + " and VSR.FinYearId = '" + Global_2.FIN_ID + "' and VSR.Companyid = '" + Global_2.COM_ID + "' ";

        // The same sales view without the item joins; print uses only its first row, for the date,
        // the customer and the discount.
        Global_2.print_Sales = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,ItemId,ItemCode,ItemName, HSNCode,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId,CESS,CESSRs from VW_SALES_REPORTS VSR"
                + " LEFT join customer C ON C.CustomerId=VSR.CustomerId"
                + " WHERE BillNo='" + Global_2.BILL_NO + "' and FormType='" + Global_2.Prn_FormTypeId + "'"
                + " and VSR.FinYearId = '" + Global_2.FIN_ID + "' and VSR.Companyid = '" + Global_2.COM_ID + "' ";

        // Company row with its state name and code, for the header block.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C"
                + " left join State S ON S.StateId=C.StateId"
                + " where CompanyId='" + Global_2.COM_ID + "'";

        // The company's default bank; print reads it into the bank fields.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";

        // The constructor opens the connection and loads the thank-you text before Autoprint
        // starts the job.
        GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old Frm8 = new GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old();
        Frm8.Autoprint();

    }

}

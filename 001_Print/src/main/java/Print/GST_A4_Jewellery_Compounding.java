/*
 * Prints an A4 jewellery bill of supply for one bill through the Java print system, reading
 * everything it needs from the database each time a page is drawn. Autoprint stores four SQL
 * strings in Global_2 and opens the print dialog. The job then calls print for each page, which
 * loads the bill, company, default bank and customer rows and splits the detail rows into pages of
 * 13. Each page is drawn as Navigation (item rows and page totals), then footer (grand total and
 * amount in words), then header (letterhead, headings, signatures, terms). yAxisChar carries the
 * vertical position from Navigation to the parts drawn below the rows, and the bill is chosen by
 * Global_2.BILL_NO, Prn_FormTypeId, FIN_ID and COM_ID.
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

public class GST_A4_Jewellery_Compounding implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Always two decimals, at least one integer digit and no grouping: 0.5 gives "0.50" and 1234.5
     * gives "1234.50". footer relies on this shape when it splits the amount at the point.
     */
    DecimalFormat df = new DecimalFormat("########0.00");

    DbConn con;

    private PrintService[] printService;
    private String text;

    int pageIndex;
    /**
     * Index of the first detail row of each page after the first, e.g. {13, 26} for 30 rows. It is
     * null until the first call to print and is built only once per object.
     */
    int pageBreaks[];
    /**
     * Baseline of the next thing drawn below the item table. Navigation sets it from 297 downward,
     * and footer and header place their text at offsets from it.
     */
    int yAxisChar = 0;
    /**
     * Only its length is used, as the number of detail rows; its entries stay null.
     */
    String textLines[];
    int yAxisLine = 0;
    int rowCount = 1;
    int rowCount1 = 1;
    /**
     * Grand total of the whole bill, recomputed by footer on every page.
     */
    float bill = 0;

    /**
     * Letterhead values from the print_head row; StateCode is stored with a "Code : " prefix.
     */
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo,
            DLNo, CSTNo, State, StateCode;

    /**
     * These start as empty strings, so header has text to draw when no customer row is found;
     * afterwards they keep the last customer read by this object.
     */
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "",
            custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "",
            custState = "", custStateCode = "", custEmail = "";

    String BankName = "", Branch = "", AcNo = "", IFSC = "";

    //Table Variables
    String AddDiscount, TaxableValue, Sdate, NetAmount;

    String SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand,
            Category, IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA,
            GTotal, CompanyId, FinyearId;
    /**
     * Running totals for the item table. Navigation clears most of them at the start of a page,
     * and footer clears TaxableValue_total and disc_total after drawing them, so each call to
     * print starts from zero.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0,
            total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0,
            cgst_total = 0, cgst = 0, GST = 0, gross_total = 0, gross = 0,
            MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0,
            SaleRate = 0, TaxableValue_total = 0, TxableValue = 0,
            GSTPer_total = 0, GSTPer = 0, GST_Total = 0;

    float GrossWeight = 0, GrossWeight_total = 0, GoldValue = 0, GoldValue_total = 0,
            DiamondValue = 0, DiamondValue_total = 0, SettingCharge = 0,
            SettingCharge_total = 0;

    /**
     * Every detail row of the bill as strings, in the column order of print_Salesdetails.
     * Navigation rebuilds it on each page and footer reads it for the grand total.
     */
    String[][] arr;

    /**
     * Copies the connection settings from Global_2 into InfineLib_2, opens the connection, loads
     * the thank-you line and lists the available print services.
     */
    public GST_A4_Jewellery_Compounding() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        // Runs after con is set, since privilege queries through it.
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * Called by the printer job once or more per page index. Every call re-reads the bill,
     * letterhead, bank and customer rows, then draws the page if pIndex lies within the page count
     * fixed on the first call. Any failure is shown in a dialog and reported as NO_SUCH_PAGE,
     * which ends the job.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();
        try {

            System.out.println("print_Sales " + Global_2.print_Sales);
            // print_Sales selects item-level columns, but only its first row is read, for the
            // date, the customer and the bill's additional discount.
            PreparedStatement ps_Sales = con.connection.prepareStatement(Global_2.print_Sales);
            bindSalesParams(ps_Sales);
            ResultSet rs_sales = ps_Sales.executeQuery();

            if (rs_sales.next()) {
                // SalesDate is parsed and written again with the dd-MM-yyyy pattern for the Date
                // line in header.
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("SalesDate")));
                System.out.println(ds2);
                Sdate = ds2;

                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");

            }
            ps_Sales.close();
            System.out.println("print_head " + Global_2.print_head);
            PreparedStatement ps_Header = con.connection.prepareStatement(Global_2.print_head);
            // The letterhead is chosen by company id alone; a missing row leaves the fields as
            // they were.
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
            ps_Header.close();
            System.out.println("print_Bank " + Global_2.print_Bank);
            PreparedStatement ps_Bank = con.connection.prepareStatement(Global_2.print_Bank);
            ps_Bank.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Bank = ps_Bank.executeQuery();

            // Only the first default bank row of the company is kept.
            if (rs_Bank.next()) {

                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            ps_Bank.close();

            // The customer lookup and the buyer block in header both need an id that is neither
            // null nor "0". Otherwise the cust fields stay as they were, and only the name from
            // print_Sales is set.
            if (!(CustomerId == null) && !"0".equals(CustomerId)) {
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,"
                        + "Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,"
                        + "ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S "
                        + "ON C.State=S.StateId  where CustomerId=?";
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
                ps_Customer.close();

            }

            // Pages are fixed on the first call: with n detail rows there are (n - 1) / 13 breaks,
            // each a multiple of 13. For 30 rows that is 29 / 13 = 2 breaks, at 13 and 26, giving
            // pages of 13, 13 and 4 rows. 13 rows give 0 breaks and one page, and 0 rows give (-1)
            // / 13 = 0, as Java division truncates toward zero.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                int linesPerPage = 13;
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }

            }

            // With b breaks the valid indices are 0 to b, so index b + 1 ends the job.
            if (pageIndex > pageBreaks.length) {

                return NO_SUCH_PAGE;
            }
            // Navigation must run first: it loads arr, which footer reads, and sets yAxisChar,
            // which footer and header read.
            Navigation(g, pf);
            System.out.println("Navigation");

            footer(g, pf);
            // header runs last: its signatures and terms stand below this page's rows, where
            // Navigation leaves yAxisChar.
            header(g, pf);
            System.out.println("header");

        } catch (Exception ex) {
            // This also catches the RuntimeException that Navigation throws, so a bad detail row
            // stops printing after a message.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Reads the thank-you line that header prints at the foot of each page. A failure is only
     * shown in a dialog and leaves Global_2.ThankYou as it was.
     */
    private void privilege() {
        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege " + InfineLib_2.sql);
            // If the table has several rows, the last one read wins.
            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Binds the four placeholders shared by print_Sales and print_Salesdetails, in their order:
     * bill number, form type, financial year, company.
     */
    private void bindSalesParams(PreparedStatement ps) throws SQLException {
        ps.setString(1, String.valueOf(Global_2.BILL_NO));
        ps.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
        ps.setString(3, String.valueOf(Global_2.FIN_ID));
        ps.setString(4, String.valueOf(Global_2.COM_ID));
    }

    /**
     * Draws text in pieces of up to 28 characters, one below the other and 7 pixels apart, with
     * the first piece 3 pixels above y. A 60-character string is drawn as 28, 28 and 4 characters
     * at y - 3, y + 4 and y + 11.
     */
    private void drawString(Graphics g, String text, int x, int y) {

        y = y - 10;
        // The lookbehind on \G matches after each run of 28 characters, so split breaks the string
        // there without dropping any character.
        for (String line : text.split("(?<=\\G.{" + 28 + "})")) {
            y = y + 7;
            g.drawString(line, x, y);
        }
    }

    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;
            // This moves the origin to the imageable area; the coordinates in header are relative
            // to it, and Autoprint sets that area at the paper's corner.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            Global_2.GST = 1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();

            g.drawImage(img, 400, 60, null);

            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 82);
            g.drawString(Add2, 15, 94);
            g.drawString("Pin- " + Pincode, 15, 106);
            g.drawString(State + " - " + StateCode, 15, 118);
            g.drawString("Email  :" + Email, 15, 130);
            g.drawString("Tel  :" + PhOff, 15, 142);
            // The company GSTIN line appears only when the value is neither empty nor "0".
            if (!GSTIN.isEmpty() && !(GSTIN.equalsIgnoreCase("0"))) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                g.drawString("GSTIN  :" + GSTIN, 15, 154);
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Gram Rate : " + Global_2.GoldRate, 450, 140);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Date :" + Sdate, 450, 152);

            g.drawString("Invoice No : " + Global_2.BILL_NO, 450, 164);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            // The form name is fixed here, overwriting whatever Global_2.FormName held, and is
            // drawn centred through InfineLib_2.drawCenteredString.
            Global_2.FormName = "BILL OF SUPPLY";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 302, g);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.drawString("Buyer", 18, 178);
            // The buyer block is drawn only with a real customer id, matching the lookup in print;
            // the word Buyer is always drawn.
            if (!(CustomerId == null) && !"0".equals(CustomerId)) {

                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Tel: " + custtelOffice, 18, 220);
                g.drawString("Mobile: " + custMobile, 18, 230);
                g.drawString("Email: " + custEmail, 18, 240);

                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                // A customer GSTIN is printed only when present and not "0"; state and state code
                // are printed in both cases.
                if (custGSTIN != null && !(custGSTIN.isEmpty()) && !(custGSTIN.equalsIgnoreCase("0"))) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
            }

            // Rounded box from y 168 to 253 around the buyer block.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            // Heading x positions sit between the vertical rules that Navigation draws at 12, 25,
            // 150, 177, 222, 263, 315, 364, 414, 462, 508 and 566.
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

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Total", 522, 270);
            g.drawString("Amount", 518, 280);
            // The lines at 257 and 282 close the heading row. Navigation's vertical rules start at
            // 257, and its first item row lies at 297.
            g.drawLine(12, 282, 566, 282);
            g.drawLine(12, 257, 566, 257);
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int intFor = fm.stringWidth("For " + ComName);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Signatures, terms and the foot line follow yAxisChar, so they move down with the
            // number of rows on the page. After a full page of 13 rows yAxisChar is 582 here,
            // which puts the signatory at 690 and the thank-you line at 792.
            g.drawString("Authorised Signatory", 470, yAxisChar + 108);
            g.drawString("(with Status & Seal)", 475, yAxisChar + 120);
            g.drawString("Customer Signature", 18, yAxisChar + 120);
            // Terms is set to 1 just before the test, so the terms block is always printed.
            Global_2.Terms = 1;
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                g.drawString("TERMS & CONDITIONS ", 18, yAxisChar + 145);
                g.setFont(new Font("Sans Serif", Font.BOLD, 7));
                String line1 = "1. Interest @24% will be charged. It will remain up paid over 10 days after the delivery date. 2. Delivery Ex-Godown , Our risk and responsibility ceases after goods leave up godown. 3. We are not responsible for any loss or damage or leakage in travel as goods are dispatched on account and risk of the purchaser. 4. Any disputes against this subject to Ernakulum Jurisdiction only.";
                // The terms text is passed whole to InfineLib_2.drawString, starting 10 pixels
                // under its heading.
                InfineLib_2.drawString(g, line1, 18, yAxisChar + 155, 550);

            }
            // Strip 15 pixels high for the compounded-tax-payer notice, below the terms.
            g.drawRoundRect(17, yAxisChar + 183, 533, 15, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 7));
            g.drawString("COMPOUNTED TAX PAYER. ", 19, yAxisChar + 193);
            g.drawString("COMPOUNTED TAX PAYER NOT ELIGIBLE TO COLLECT TAX", 345, yAxisChar + 193);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString(Global_2.ThankYou, 19, yAxisChar + 210);

            // Website is right-aligned to end at x 560, measured with the Serif 10 metrics taken
            // at the top of header.
            int intWebsite = fm.stringWidth(Website);
            g.drawString(Website, (560 - intWebsite), yAxisChar + 210);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Counts the detail rows once per object and sizes textLines to that count; later calls do
     * nothing. A failure is shown in a dialog and leaves textLines null.
     */
    private void initTextLines(Graphics g) {
        try {

            int numLines;
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                // A closed connection is replaced before querying.
                if (con.connection.isClosed()) {
                    con = new DbConn();
                }
                PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                bindSalesParams(stmt);
                ResultSet rslt = stmt.executeQuery();
                int rowSize = 0;

                // The scrollable result lets last() and getRow() give the row count; with no rows,
                // getRow() returns 0.
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();
                stmt.close();
                numLines = rowSize;
                textLines = new String[numLines];

                System.out.println("textLines-" + textLines);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws one page's item rows with their page totals and the table rules. It re-runs
     * print_Salesdetails, copies every row into arr, and draws rows start to end - 1. It then
     * draws the totals row and rules and leaves yAxisChar 15 pixels under the table's bottom line
     * for footer and header. Any failure is rethrown as a RuntimeException.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            int lineHeight = fm.getHeight();
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // Rows of page k run from pageBreaks[k - 1] to pageBreaks[k], and the last page ends
            // at the row count. With breaks {13, 26} and 30 rows, page 1 covers rows 13 to 25 and
            // page 2 covers rows 26 to 29.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];

            if (con.connection.isClosed()) {
                con = new DbConn();
            }
            // The full detail set is loaded on every page, though only this page's slice is drawn,
            // because footer needs all rows in arr.
            PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            bindSalesParams(stmt);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;

            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            // Totals are per page: they restart here, so the totals row shows only the rows drawn
            // on this page.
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
            // Baseline of the first item row, 15 pixels under the heading row's bottom line at
            // 282.
            yAxisChar = 297;

            arr = null;
            // arr is sized from the row count and filled cell by cell with getString, so a SQL
            // NULL becomes a null entry.
            arr = new String[rowSize][columnSize];

            for (int i = 0; rslt.next() && i < rowSize; i++) {

                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            stmt.close();

            g.setFont(new Font("Serif", Font.PLAIN, 9));

            // Indices into arr follow the select list of print_Salesdetails in Autoprint: 9 SlNo,
            // 12 ItemName, 13 UnitName, 14 Carat, 20 GWt, 22 GA, 23 DWt, 25 DA, 27 MkgC, 29
            // NetTotal, 31 Disc and 36 GTotal. Adding or moving a column in that query shifts all
            // of them.
            for (int line = start; line < end; line++) {
                g.drawString((arr[line][9]), 15, yAxisChar);
                g.drawString(" ", 50, yAxisChar);
                // The item name is upper-cased and drawn through InfineLib_2.drawString from x 27.
                String line1 = arr[line][12].toString().toUpperCase();

                InfineLib_2.drawString(g, line1, 27, yAxisChar, 180);
                g.setFont(new Font("Serif", Font.PLAIN, 9));
                // UnitName goes under the Nos Item heading.
                g.drawString((arr[line][13]), 158, yAxisChar);
                // Gross weight is GWt plus DWt, printed unformatted (12.5 shows as "12.5"), while
                // the total uses two decimals. A null or non-numeric cell throws here or below;
                // print then shows the error and ends the job.
                float GWeight = Float.parseFloat(arr[line][20].toString()) + Float.parseFloat(arr[line][23].toString());
                // Numbers are right-aligned by subtracting their width, taken from the Serif 8
                // metrics, from the column's right edge, here 203.
                int intGrossWeight = fm.stringWidth(String.valueOf(GWeight));
                g.drawString(String.valueOf(GWeight), 203 - intGrossWeight, yAxisChar);
                // Negative values are still drawn but add nothing to the total, and the same rule
                // holds for each column below. A row with GWt -1 and DWt 0 shows -1.0 and leaves
                // the total unchanged.
                if (GWeight > 0) {

                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                System.out.println("Grossweight_total -" + GrossWeight_total);
                GrossWeight = 0;

                // Carat is drawn as stored, left-aligned at x 235.
                g.drawString((arr[line][14]), 235, yAxisChar);
                // GA fills the Gold Value column, with its right edge at 308.
                int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(arr[line][22])));
                g.drawString(df.format(Float.parseFloat(arr[line][22])), 308 - intGoldValue, yAxisChar);
                if (Float.parseFloat(arr[line][22]) > 0) {
                    GoldValue = Float.parseFloat(arr[line][22]);
                } else {
                    GoldValue = 0;
                }
                GoldValue_total += GoldValue;
                System.out.println("gold_total -" + GoldValue_total);
                GoldValue = 0;

                // DA fills the Diamond Value column, with its right edge at 358.
                int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(arr[line][25].trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][25].trim())), 358 - intDiamondValue, yAxisChar);
                if (Float.parseFloat(arr[line][25]) > 0) {
                    DiamondValue = Float.parseFloat(arr[line][25]);
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;
                System.out.println("DiamondValue_total -" + DiamondValue_total);
                DiamondValue = 0;

                // MkgC fills the Setting Charge column, with its right edge at 403.
                int intSettingCharge = fm.stringWidth(df.format(Float.parseFloat(arr[line][27].trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][27].trim())), 403 - intSettingCharge, yAxisChar);
                if (Float.parseFloat(arr[line][27]) > 0) {
                    SettingCharge = Float.parseFloat(arr[line][27]);
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total += SettingCharge;
                System.out.println("setting charge -" + SettingCharge);
                System.out.println("SettingCharge_total - " + SettingCharge_total);
                SettingCharge = 0;
                // NetTotal fills the Value column, with its right edge at 455, and feeds
                // TaxableValue_total; any % sign is stripped before parsing.
                int intTaxableValue = fm.stringWidth(df.format(Float.parseFloat(arr[line][29].replaceAll("%", "").trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][29].replaceAll("%", "").trim())), 455 - intTaxableValue, yAxisChar);
                if (Float.parseFloat(arr[line][29].replaceAll("%", "")) > 0) {
                    TxableValue = Float.parseFloat(arr[line][29].replaceAll("%", ""));

                } else {
                    TxableValue = 0;
                }
                TaxableValue_total += TxableValue;
                System.out.println("cgst=" + cgst);
                TxableValue = 0;

                // Disc fills the Disc. Rs column, with its right edge at 500, and feeds
                // disc_total, which footer shows.
                int intdisc = fm.stringWidth(df.format(Float.parseFloat(arr[line][31].replaceAll("%", "").trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][31].replaceAll("%", "").trim())), 500 - intdisc, yAxisChar);
                if (Float.parseFloat(arr[line][31].replaceAll("%", "")) > 0) {
                    disc = Float.parseFloat(arr[line][31].replaceAll("%", ""));
                } else {
                    disc = 0;
                }
                disc_total += disc;
                disc = 0;
                System.out.println("sgst_total -" + sgst_total);

                // GTotal fills the Total Amount column, with its right edge at 557.
                int intGT = fm.stringWidth(df.format(Float.parseFloat(arr[line][36].trim())));
                g.drawString(df.format(Float.parseFloat(arr[line][36].trim())), 557 - intGT, yAxisChar);

                if (Float.parseFloat(arr[line][36]) > 0) {
                    gross = Float.parseFloat(arr[line][36]);
                } else {
                    gross = 0;
                }
                gross_total += gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;
                GST = 0;
                // Rows are 20 pixels apart, so 13 rows sit at 297 to 537 and the next baseline is
                // 557.
                yAxisChar = yAxisChar + 20;
                System.out.println("aaaaa- " + rowCount);
            }
            // Page totals sit 5 pixels below the next free baseline, each under its column.
            int intGrossWeight_total = fm.stringWidth(df.format(GrossWeight_total));
            g.drawString(df.format(GrossWeight_total), 205 - intGrossWeight_total, yAxisChar + 5);
            int intGoldValue_total = fm.stringWidth(df.format(GoldValue_total));
            g.drawString(df.format(GoldValue_total), 310 - intGoldValue_total, yAxisChar + 5);
            int intDiamondValue_total = fm.stringWidth(df.format(DiamondValue_total));
            g.drawString(df.format(DiamondValue_total), 357 - intDiamondValue_total, yAxisChar + 5);
            int intSettingCharge_total = fm.stringWidth(df.format(SettingCharge_total));
            g.drawString(df.format(SettingCharge_total), 403 - intSettingCharge_total, yAxisChar + 5);
            int intTaxableValue_total = fm.stringWidth(df.format(TaxableValue_total));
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
            yAxisChar = yAxisChar + 10;

            yAxisLine += 10;

// For drawing Box Lines and Verticle Lines 
            g.drawLine(12, 257, 12, yAxisChar);
            // Vertical rules run from the heading top at 257 to the bottom line. The serial
            // column's rule at x 25 stops at the totals row, so the first two columns merge there.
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
            // footer and header take their positions from this value, which is 582 after a full
            // page of 13 rows.
            yAxisChar += 15;
            System.out.println("value of  yAxisChar=" + yAxisChar);

        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Draws the discount summary, the grand total and the amount in words under the table, all
     * placed from yAxisChar. It runs after Navigation, which fills arr and the page totals it
     * reads.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            System.out.println("Yaxix=" + yAxisChar);
            // The TOTAL and TOTAL DISC lines appear only when the bill's additional discount is
            // neither empty, "0.00" nor "0". They show this page's NetTotal and Disc sums.
            if (!(AddDiscount.isEmpty()) && !(AddDiscount.equalsIgnoreCase("0.00")) && !(AddDiscount.equalsIgnoreCase("0"))) {
                int int_total = fm.stringWidth(df.format(TaxableValue_total));
                g.drawString(df.format(TaxableValue_total), 559 - int_total, yAxisChar + 20);
                g.drawString("TOTAL", 401, yAxisChar + 20);
                g.drawString(":", 473, yAxisChar + 20);
                int intdisc_total = fm.stringWidth(df.format(disc_total));
                g.drawString(df.format(disc_total), 559 - intdisc_total, yAxisChar + 35);
                g.drawString("TOTAL DISC", 401, yAxisChar + 35);
                g.drawString(":", 473, yAxisChar + 35);
            }
            // These are cleared after drawing, since Navigation does not reset these two.
            disc_total = 0;
            TaxableValue_total = 0;

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("GRAND TOTAL", 401, yAxisChar + 50);
            g.drawString(":", 473, yAxisChar + 50);

            Font font1 = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm1 = g.getFontMetrics(font1);
            // Unlike the page totals, the grand total sums GTotal over every row in arr, with
            // negatives counted as 0, so each page shows the same bill total and the same words.
            bill = 0;
            for (String[] row : arr) {
                bill += Math.max(Float.parseFloat(row[36].trim()), 0);
            }
            int intgross = fm1.stringWidth(df.format(bill));
            g.drawString(df.format(bill), 554 - intgross, yAxisChar + 50);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Amount in words : ", 18, yAxisChar + 5);

            // The words are taken from the formatted total, so they match the printed figure to
            // the paise.
            String amt = df.format(bill);
            // gross_total is cleared once the amount is formatted; the grand total above and
            // the words both come from the same figure, bill.
            gross_total = 0;

            String str1, str2 = "";
            numberToWord w = new numberToWord();
            // Split at the point: 1234.50 gives rupees 1234 and paise 50, written as
            // w.convert(1234), " Rupees ", " and ", w.convert(50), " Paise" and " Only". With
            // 1234.00 the paise part is left out.
            String nums1[] = amt.split("\\.");
            int rupees = Integer.parseInt(nums1[0]);

            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";

            int paise = Integer.parseInt(nums1[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";

            }
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 19, yAxisChar + 15, 270);
            Graphics2D g2d = (Graphics2D) g;
            // The translation stays on g, so header's own translate adds to it. With the imageable
            // area at the paper corner, as Autoprint sets it, both offsets are zero.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Stores the SQL for the bill, its items, the letterhead and the default bank in Global_2,
     * where print reads it. It then shows the print dialog and prints with the whole paper as the
     * printable area; nothing prints if the dialog is cancelled.
     */
    public void Autoprint() {
        // Its select list fixes the column indices that Navigation and footer read from arr. A
        // bill without a matching customer gives CustomerId 0 and an empty name, and Carat is
        // empty when the item has none.
        Global_2.print_Salesdetails = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,"
                + "isnull(C.CustomerId,0) as CustomerId "
                + ",isnull(C.CustomerName,'') as CustomerName,SalesDate,SlNo,VSR.ItemId "
                + "AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,JU.UnitName,isnull(JC.Carat ,'')"
                + "AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC"
                + ",NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId"
                + ",VSR.FinyearId AS FinyearId  from VW_SALES_BATCH_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId"
                + "  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId inner join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC"
                + " ON JC.CaratId=JI.Carat WHERE BillNo=? and FormType=?"
                + " and VSR.FinYearId = ? and VSR.Companyid = ? ";
        // Uses the same bill filter and parameter order as the detail query, so bindSalesParams
        // serves both; here a bill without a matching customer returns a null CustomerId.
        Global_2.print_Sales = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,"
                + "C.CustomerId as CustomerId "
                + ",C.CustomerName as CustomerName,SalesDate,SlNo,ItemId,ItemCode"
                + ",ItemName,Brand,Category,IGST,CGST,SGST,GWt,"
                + "GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,"
                + "TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId "
                + "from VW_SALES_BATCH_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo="
                + "? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,"
                + "PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C"
                + " left join State S ON S.StateId=C.StateId where CompanyId=?";
        // Only the bank marked DefaultBnk = '1' for the company is read.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1' "
                + " and CompanyId=?";

        PrinterJob job = PrinterJob.getPrinterJob();

        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);

        // printDialog returns false when the dialog is cancelled, and the job is then dropped.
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
     * Prints a fixed bill with form type 2; FIN_ID, COM_ID and the database settings come from
     * Global_2 as they stand.
     */
    public static void main(String aa[]) {
        // Turns off bold fonts in the Metal look and feel for the dialogs shown.
        UIManager.put("swing.boldMetal", Boolean.FALSE);

        Global_2.BILL_NO = "GS/C1";
        Global_2.Prn_FormTypeId = "2";
        GST_A4_Jewellery_Compounding Frm8 = new GST_A4_Jewellery_Compounding();
        Frm8.Autoprint();

    }
}

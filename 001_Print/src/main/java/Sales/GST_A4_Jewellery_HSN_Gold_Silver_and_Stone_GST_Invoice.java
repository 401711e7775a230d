/*
 * Prints an A4 GST sales invoice for the bill given by Global_2.BILL_NO, form type, company and
 * financial year, through Java's Printable interface. Autoprint builds the SQL strings, sets the
 * whole paper as the printable area and hands this object to a PrinterJob, which then calls
 * print() once or more for each page index. Each print() call reads the bill, company, bank,
 * customer, previous-balance and old-gold data into fields and then draws header(). On the first
 * call it works out page breaks at 13 item rows per page. It then draws Navigation() (item rows,
 * page totals, HSN tax table) and footer() (amount in words, net payable). Navigation and footer
 * share running totals held in fields, so Navigation must run first, and most totals are zeroed
 * after they are drawn.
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
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The PrinterJob drives this class through print(). pageBreaks and textLines are filled on the
 * first print() call and never cleared, so one instance prints one bill; main creates a fresh
 * instance for its bill.
 */
public class GST_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * print() uses this to parse SalesDate and format it again, so the column text must read as
     * dd-MM-yyyy. Otherwise the ParseException reaches print()'s catch and the job gets
     * NO_SUCH_PAGE.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Money format with no grouping, at least one integer digit and two decimals: 1234.5 prints as
     * 1234.50. df_3Dec gives weights three decimals, so 10.5 prints as 10.500.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");
    /**
     * initTextLines and Navigation close this connection and replace it with a new DbConn, so
     * later queries in a print() call run on the newest one.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    /**
     * print() sets this at the start of each call, and Navigation reads it to pick its slice of
     * rows, so it must be stored before Navigation runs.
     */
    int pageIndex;
    /**
     * Holds the zero-based row index at which each page after the first begins. It is null until
     * the first print() call fills it and is never reset.
     */
    int[] pageBreaks, pageBreaks2;
    /**
     * Sized to the bill's detail row count. Its entries stay null; only its length is used, by the
     * page-break arithmetic and as the end of the last page.
     */
    String[] textLines, textLines2;
    int rowCount = 0;
    /**
     * Autoprint sets this. Being static, it holds the last query text written by any instance.
     */
    static String GroupBy_HSN = "";
    /**
     * Company block read from Global_2.print_head on every print() call. StateCode already carries
     * a "Code : " prefix.
     */
    String ComName, Add1, Add2, Add3, District, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    /**
     * Customer details, filled only when the bill has a CustomerId that is neither null nor "0".
     * header draws them under the same test.
     */
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", AadhaarNo = "", PAN = "",
            custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "";
    String TERMS_CONDITIONS = "", BankName = "", Branch = "", AcNo = "", IFSC = "";
    String AddDiscount, Sdate, NetAmount, SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category,
            IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;
    /**
     * Old-gold exchange linked to this bill. The total is kept as a df-formatted string and parsed
     * back in footer, so it must stay numeric; "0.00" means no exchange was found.
     */
    String OldGoldValue_Total = "0.00", OldGoldBillNo = "";
    /**
     * Each figure has a per-row value and a running _total. Navigation sets the row value to zero
     * when it is not positive, adds it to the total, then zeroes the row value.
     */
    float disc_total = 0, disc = 0;
    float qty_total = 0, qty = 0;
    float total_total = 0, total = 0;
    float sgst_total = 0, sgst = 0;
    float Igst = 0, Igst_total = 0;
    float cgst_total = 0, cgst = 0;
    float kfc_total = 0, kfc = 0;
    float GST = 0;

    float gross_total = 0, gross = 0;
    float MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, GSTPer_total = 0, GSTPer = 0, GST_Total = 0;

    float GrossWeight = 0, GrossWeight_total = 0, GWeight_total = 0, NetWeight_total = 0,
            GoldValue = 0, GoldValue_total = 0, DiamondValue = 0, DiamondValue_total = 0, SWeight_total = 0, StoneValue = 0, StoneValue_total = 0,
            SettingCharge = 0, SettingCharge_total = 0, VA = 0, VA_total = 0, TaxableValue = 0, TaxableValue_total = 0;
    /**
     * HSN table totals. Navigation zeroes each one after drawing it rather than before summing, so
     * that zeroing is what keeps a second print() call from adding on top of the first.
     */
    float Total_Taxable_value = 0, Taxable_value = 0, Total_I_Amount = 0, I_Amount = 0, Total_C_Amount = 0, C_Amount = 0, Total_S_Amount = 0, S_Amount = 0, Gtotal = 0, G_total = 0;
    /**
     * Taken from the last PrevBalance row read. It keeps its earlier value, 0 on a new instance,
     * when the query returns no row.
     */
    float prev_bal = 0;
    /**
     * Detail rows as text, indexed by row and by the zero-based position of each column in the
     * detail SELECT list.
     */
    String arr[][];

    /**
     * Copies the connection settings into InfineLib_2 and opens the first connection. It then
     * reads the thank-you line into Global_2.ThankYou and looks up the installed print services.
     */
    public GST_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // Queries through con, so it must follow the DbConn creation above.
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();
        try {

            System.out.println("print_Sales " + Global_2.print_Sales);
            // Only the first row, the lowest SlNo, is read; the bill date, customer, Disc and
            // BillType come from it. prepareBillQuery binds the bill number, form type, year and
            // company in the order this query's WHERE clause expects.
            ResultSet rs_sales = prepareBillQuery(Global_2.print_Sales).executeQuery();
            if (rs_sales.next()) {

                System.out.println("sdf2.parse(rs_sales.getString(SalesDate)=" + sdf2.parse(rs_sales.getString("SalesDate")));
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("SalesDate")));
                System.out.println(ds2);
                Sdate = ds2;

                // Comes from a LEFT JOIN, so JDBC returns null when no customer row matches. The
                // customer lookup below replaces it when a record is found.
                CustomerName = rs_sales.getString("CustomerName");

                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
                BillType = rs_sales.getString("BillType");

            }

            System.out.println("print_head " + Global_2.print_head);
            // Runs the company query the caller placed in Global_2 (main builds it with the
            // company id); only its first row is used.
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
                StateCode = "Code : " + rs_Header.getString("SCode");
                TERMS_CONDITIONS = rs_Header.getString("TERMS_CONDITIONS");


            }
            System.out.println("print_Bank " + Global_2.print_Bank);
            // Only the first bank row is read. The query built in main limits it to the company's
            // bank flagged as default.
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {

                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");

            }
            // A null or "0" CustomerId skips both this lookup and the customer block in header.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                // ISNULL turns a missing state, Aadhaar number or PAN into a blank or empty
                // string, which header then tests with isEmpty.
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode, ISNULL(AadhaarNo,'') AS AadhaarNo,ISNULL(PAN,'') AS PAN from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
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
            // InfineLib_2.sql is a shared static that holds each SQL text just before it is
            // prepared. Grouping by BillNo gives at most one row per bill number, and the loop
            // below keeps the last PrevBalance read.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATE_REPORTS VER where VER.BillNo =? and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
            PreparedStatement ps_PrevBalance = con.connection.prepareStatement(InfineLib_2.sql);
            ps_PrevBalance.setString(1, Global_2.BILL_NO);
            ps_PrevBalance.setString(2, Global_2.Prn_FormTypeId);
            ps_PrevBalance.setString(3, String.valueOf(Global_2.COM_ID));
            ps_PrevBalance.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = ps_PrevBalance.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            while (rs.next()) {
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }
            // Sums GTotal of the rows in VW_OLD_PURCHASE_REPORTS whose SalesBillNo is this bill,
            // filtered to FormType '14', giving one row per matching BillNo.
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal from VW_OLD_PURCHASE_REPORTS where SalesBillNo =? and FormType= '14' and CompanyId=? and FinyearId=? group by BillNo ";
            PreparedStatement ps_OldGold = con.connection.prepareStatement(InfineLib_2.sql);
            ps_OldGold.setString(1, Global_2.BILL_NO);
            ps_OldGold.setString(2, String.valueOf(Global_2.COM_ID));
            ps_OldGold.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet OLDGOLD_Rs = ps_OldGold.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // When several bill numbers match, each row overwrites the one before, so only the
            // last group's BillNo and total remain. With no row, both fields keep their earlier
            // values.
            while (OLDGOLD_Rs.next()) {
                OldGoldBillNo = OLDGOLD_Rs.getString("BillNo").toString();
                OldGoldValue_Total = df.format(Float.valueOf(OLDGOLD_Rs.getString("GTotal").toString()));
            }
            // header is drawn before the page count is known. What it draws on a call that returns
            // NO_SUCH_PAGE is not printed.
            header(g, pf);
            System.out.println("header");
            // Page breaks are worked out once, on the first call. With 30 rows, (30-1)/13 gives 2
            // breaks, at rows 13 and 26, so pages 0 to 2 print. With 13 rows there are no breaks
            // and one page. With 0 rows, -1/13 truncates to 0 in Java, which also gives one page.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // Thirteen rows fit the item box: rows start at y 297 and step 20, so the 13th
                // sits at 537, just above the totals rule at 543.
                int linesPerPage = 13;
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // n breaks mean n+1 pages, numbered 0 to n. The next index ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }

            // Navigation must come before footer because it fills gross_total, which footer turns
            // into words and the net amount.
            Navigation(g, pf);
            System.out.println("Navigation");
            footer(g, pf);

        } catch (Exception ex) {
            // Any failure lands here, including the RuntimeException that Navigation rethrows. Its
            // message is shown in a dialog and the job ends by reporting no such page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return Printable.NO_SUCH_PAGE;
        }
        return Printable.PAGE_EXISTS;


    }

    /**
     * Reads the Thankyou column of privilege into Global_2.ThankYou, which header centres near the
     * foot. With several rows the last one wins; with none, the global keeps its value.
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
     * Binds the four placeholders that every bill query here uses, in the order bill number, form
     * type, financial year, company, so each SQL text must list them in that order. The
     * scroll-insensitive type lets callers jump to last() to count rows and then return with
     * beforeFirst().
     */
    private PreparedStatement prepareBillQuery(String sql) throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, Global_2.BILL_NO);
        ps.setString(2, Global_2.Prn_FormTypeId);
        ps.setString(3, String.valueOf(Global_2.FIN_ID));
        ps.setString(4, String.valueOf(Global_2.COM_ID));
        return ps;
    }

    /**
     * Splits text into 28-character pieces with a regex that breaks after each run of 28 counted
     * from the previous match end. Each piece is drawn 7 units lower, starting 3 above y. A
     * 60-character text at y 100 is drawn as 28, 28 and 4 characters at 97, 104 and 111.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;

        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws the fixed parts of the page: the company block, invoice details, customer box, item
     * table grid and headings, bank box, terms and closing lines. It also moves the origin to the
     * imageable corner, and footer repeats that move at its end.
     */
    public void header(Graphics g, PageFormat pf) {
        try {

            Font font = new Font("Serif", Font.PLAIN, 10);

            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g;
            // Autoprint requests an imageable area starting at 0,0, so under that page format this
            // shift adds nothing.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            // Set here and tested just below, so the GSTIN line depends only on GSTIN being
            // non-empty and not "0".
            Global_2.GST = 1;

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.drawString(Add1, 15, 80);
            g.drawString(Add2, 15, 90);
            g.drawString((District + ", Pin: " + Pincode), 15, 100);
            // The contact, email and website lines are each skipped when empty; their slot stays
            // blank and later lines keep their fixed heights.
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

            if (Global_2.GST == 1) {
                if (!GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                    g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                    g.drawString("GSTIN  :" + GSTIN, 15, 152);
                }
            }
//sub header


            g.setFont(new Font("Sans Serif", Font.BOLD, 11));

            g.drawString("Gram Rate ", 420, 120);
            g.drawString("Invoice No", 420, 132);
            g.drawString("Invoice Date", 420, 144);
            g.drawString("Payment Mode", 420, 156);

            // The gold rate and invoice number come from Global_2, not from the queried bill rows.
            g.drawString(": " + Global_2.GoldRate, 500, 120);
            g.drawString(": " + Global_2.BILL_NO, 500, 132);
            g.drawString(": " + Sdate, 500, 144);
            g.drawString(": " + BillType, 500, 156);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("TAXABLE INVOICE", 590, 275, g);

            // Overwrites the global form name on every call, so this subtitle is always the same
            // text.
            Global_2.FormName = " CASH / CREDIT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 302, g);

//customer details


            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Buyer", 18, 178);


            if (CustomerId != null && !"0".equals(CustomerId)) {

                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
                g.drawString(custAddress1, 18, 200);

                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Contact: " + custMobile, 18, 220);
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
                // A customer without a GSTIN, or with "0", gets only the state name and code on
                // this line.
                if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
            }


            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawRoundRect(12, 168, 554, 85, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            // Headings sit between the vertical dividers drawn below, inside a box from x 12 to
            // 566. Navigation right-aligns values a few units left of each divider; for example it
            // aligns at 234 for the column that ends at 237.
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
            // The item table box runs from y 257 to 557. The heading rule is at 287 and the totals
            // rule at 543, leaving the 543 to 557 strip for the totals row drawn at 553.
            g.drawRoundRect(12, 257, 554, 300, 10, 10);
            // The divider at x 25 stops at the totals rule, so the totals row has no divider
            // there; the others run to the bottom of the box.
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

            g.drawLine(12, 543, 566, 543);


            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));


            g.setFont(new Font("Sans Serif", Font.BOLD, 10));

            int wdth = fm.stringWidth("For " + ComName);


            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));



            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Authorised Signatory", 470, 750);
            g.drawString("(with Status & Seal)", 475, 762);
            // The bank box spans x 12 to 200 and y 690 to 755. Labels sit at x 18 and values,
            // after a colon, at x 61.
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

            g.drawString(": " + BankName, 61, 715);
            g.drawString(": " + AcNo, 61, 730);
            g.drawString(": " + IFSC, 61, 745);

            // Set to 1 just before the test, so the terms block depends only on the length check
            // below.
            Global_2.Terms = 1;
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                // Terms of six characters or fewer are not printed at all, heading included; a
                // seven-character text prints.
                if (TERMS_CONDITIONS.length() > 6) {
                    g.drawString("TERMS & CONDITIONS ", 18, 768);
                    g.setFont(new Font("Sans Serif", Font.BOLD, 7));

                    InfineLib_2.drawString(g, TERMS_CONDITIONS, 18, 778, 556);

                }

            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            InfineLib_2.drawCenteredString(Global_2.ThankYou, 590, 1560, g);
            InfineLib_2.drawCenteredString(Website, 590, 1580, g);

            InfineLib_2.drawCenteredString("GOLD - DIAMONDS - SILVER".toUpperCase(), 590, 1600, g);


        } catch (Exception ex) {
            // Any exception here stops the rest of the header and shows its message, for example
            // String.isEmpty on a null company field. print() then carries on with the page check
            // and the rows.
            JOptionPane.showMessageDialog(null, ex.getMessage());

        }
    }

    /**
     * Counts the bill's detail rows by moving to the last row and reading its number, then sizes
     * textLines to that count. The body runs only while textLines is null, so the count is taken
     * once per instance.
     */
    private void initTextLines(Graphics g) {
        try {

            if (textLines == null) {

                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                // Closes the current connection and opens a new one before the detail query. From
                // here on, con refers to the new connection.
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = prepareBillQuery(Global_2.print_Salesdetails);
                ResultSet rslt = stmt.executeQuery();
                int rowSize = 0;

                // With no rows, last() leaves no current row and getRow() returns 0, so textLines
                // gets length 0.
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
     * Draws the current page's item rows, their totals row, an optional tax summary and the
     * bill-wide HSN table. Each call reloads the whole bill into arr and sums GTotal over every
     * row into gross_total for footer. The other figures are summed only over the rows drawn on
     * this page.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            int lineHeight = fm.getHeight();
            
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // Row slice for this page. With breaks at 13 and 26, page 0 draws rows 0 to 12, page 1
            // draws rows 13 to 25, and page 2 draws rows 26 to the last.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = prepareBillQuery(Global_2.print_Salesdetails);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            // arr is sized from this count and read at fixed positions that follow the detail
            // SELECT list in Autoprint.
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();


            int intdisc;
            // The row fields and most totals are zeroed before summing. SWeight_total, disc_total,
            // Igst_total and TaxableValue_total are not zeroed here; they rely on the zeroing done
            // after the totals are drawn.
            this.GrossWeight = 0;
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

            arr = null;
            arr = new String[rowSize][columnSize];

            // Copies every column of every row as text. The loop stops at rowSize or when the
            // result set runs out, whichever comes first.
            for (int i = 0; rslt.next() && i < rowSize; i++) {

                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);

                }
                // Only positive GTotal values are added, so rows of 5000, -100 and 2500 give 7500.
                if (Float.parseFloat(arr[i][40]) > 0) {
                    gross_total = gross_total + Float.parseFloat(arr[i][40]);
                }

            }
            int yAxisChar = 297;
            int intGoldRate, intI_Rate, intTotal, intGtotal, intTax, intC_Rate, intC_Amt, intS_Rate, intS_Amt, intGto, intI_Amt, intTaxableValue;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            // Only this page's rows are drawn, and every page total summed below covers these rows
            // alone.
            for (int line = start; line < end; line++) {
                
                // Positions follow the detail SELECT: 9 is SlNo, 12 ItemName, 13 HSNCode, and 18
                // the IGST rate, which is shown under GST %.
                g.drawString(arr[line][9], 15, yAxisChar);//S.N

                // A HUID longer than five characters is appended to the item name in brackets with
                // a UID= tag. A HUID of five characters or fewer is left out.
                String HUID = arr[line][45].toString().toUpperCase();
                System.out.println("HUID=" + HUID);
                if (HUID.length() > 5) {
                    HUID = " (UID=" + HUID + ")";

                } else {
                    HUID = "";
                }
                String line1 = arr[line][12].toString().toUpperCase() + HUID;

                InfineLib_2.drawString(g, line1, 27, yAxisChar, 124);//name

                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(arr[line][13], 152, yAxisChar);//hsn 13

                g.drawString(arr[line][18], 178, yAxisChar);//gst


                // Gross weight is GWt (21) plus SWt (27): 10.000 and 0.500 give 10.500, and the
                // net weight below is then 10.500 - 0.500 = 10.000. The gross value is drawn as it
                // is, but a value that is not positive adds zero to the total.
                float GrossWeight = Float.parseFloat(arr[line][21].toString()) + Float.parseFloat(arr[line][27].toString());
                System.out.println("GrossWeight = " + GrossWeight);
                intGoldRate = fm.stringWidth(String.valueOf(df_3Dec.format(GrossWeight)));
                g.drawString(String.valueOf(df_3Dec.format(GrossWeight)), 234 - intGoldRate, yAxisChar);
                if (GrossWeight > 0) {
                    GrossWeight = GrossWeight;
                } else {
                    GrossWeight = 0;
                }

                GrossWeight_total = GrossWeight_total + GrossWeight;

                float SWeight = Float.parseFloat(arr[line][27].toString());
                System.out.println("SWeight = " + SWeight);
                intGoldRate = fm.stringWidth(String.valueOf(df_3Dec.format(SWeight)));
                g.drawString(String.valueOf(df_3Dec.format(SWeight)), 272 - intGoldRate, yAxisChar);
                if (Float.parseFloat(arr[line][27]) > 0) {
                    SWeight = Float.parseFloat(arr[line][27]);
                } else {
                    SWeight = 0;
                }
                SWeight_total = SWeight_total + SWeight;
                float GWeight = Float.parseFloat(arr[line][21].toString());
                System.out.println("GWeight = " + GWeight);
                intGoldRate = fm.stringWidth(String.valueOf(df_3Dec.format(GWeight)));
                // NetWeight goes into NetWeight_total without the zero floor that the other totals
                // apply.
                float NetWeight = GrossWeight - SWeight;
                System.out.println("NetWeight = " + NetWeight);
                GrossWeight = 0;
                intGoldRate = fm.stringWidth(String.valueOf(df_3Dec.format(NetWeight)));
                g.drawString(String.valueOf(df_3Dec.format(NetWeight)), 312 - intGoldRate, yAxisChar);
                NetWeight_total = NetWeight_total + NetWeight;

                if (NetWeight > 0) {
                    GrossWeight = NetWeight;
                } else {
                    GrossWeight = 0;
                }

                // The Rate column shows GR (22) with two decimals; only positive values go into
                // GoldValue_total.
                intGoldRate = fm.stringWidth(String.valueOf(df.format(Float.valueOf((arr[line][22].toString())))));
                g.drawString(String.valueOf(df.format(Float.valueOf((arr[line][22].toString())))), 352 - intGoldRate, yAxisChar);

                if (Float.parseFloat(arr[line][22]) > 0) {
                    GoldValue = Float.parseFloat(arr[line][22]);
                } else {
                    GoldValue = 0;
                }

                GoldValue_total = GoldValue_total + GoldValue;
                GoldValue = 0;
                intGoldRate = fm.stringWidth(String.valueOf(df.format(Float.valueOf((arr[line][26].toString())))));



                if (Float.parseFloat(arr[line][26]) > 0) {
                    DiamondValue = Float.parseFloat(arr[line][26]);
                } else {
                    DiamondValue = 0;
                }

                DiamondValue_total = DiamondValue_total + DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -" + DiamondValue_total);

                // The Stone Price column shows SA (29).
                intGoldRate = fm.stringWidth(String.valueOf(df.format(Float.valueOf((arr[line][29].toString())))));
                g.drawString(String.valueOf(df.format(Float.valueOf((arr[line][29].toString())))), 392 - intGoldRate, yAxisChar);



                if (Float.parseFloat(arr[line][29]) > 0) {
                    StoneValue = Float.parseFloat(arr[line][29]);
                } else {
                    StoneValue = 0;
                }

                StoneValue_total = StoneValue_total + StoneValue;
                StoneValue = 0;
                System.out.println("StoneValue_total -" + StoneValue_total);

                // The V.A column shows MkgC (31).
                intGoldRate = fm.stringWidth(String.valueOf(df.format(Float.valueOf((arr[line][31])))));
                g.drawString(String.valueOf(df.format(Float.valueOf((arr[line][31])))), 429 - intGoldRate, yAxisChar);

                if (Float.parseFloat(arr[line][31]) > 0) {
                    VA = Float.parseFloat(arr[line][31]);
                } else {
                    VA = 0;
                }
                VA_total = VA_total + VA;
                VA = 0;
                System.out.println("VA_total - " + VA_total);
                intGoldRate = fm.stringWidth(String.valueOf(df.format(Float.valueOf(arr[line][38].replaceAll("%", "")))));

                // The tax totals sum the amount columns IGSTA (37), CGSTA (38) and SGSTA (39),
                // with any % sign removed before parsing. They feed the summary drawn when Grade
                // is "1".
                if (Float.parseFloat(arr[line][37].replaceAll("%", "")) > 0) {
                    Igst = Float.parseFloat(arr[line][37].replaceAll("%", ""));
                } else {
                    Igst = 0;
                }
                Igst_total = Igst_total + Igst;
                Igst = 0;

                if (Float.parseFloat(arr[line][38].replaceAll("%", "")) > 0) {
                    cgst = Float.parseFloat(arr[line][38].replaceAll("%", ""));
                } else {
                    cgst = 0;
                }
                cgst_total = cgst_total + cgst;
                cgst = 0;
                System.out.println("cgst_total =" + cgst_total);

                intGoldRate = fm.stringWidth(String.valueOf((arr[line][39].replaceAll("%", ""))));

                if (Float.parseFloat(arr[line][39].replaceAll("%", "")) > 0) {
                    sgst = Float.parseFloat(arr[line][39].replaceAll("%", ""));
                } else {
                    sgst = 0;
                }
                sgst_total = sgst_total + sgst;
                sgst = 0;
                System.out.println("sgst_total -" + sgst_total);

                // kfc_total sums CESSRs (44) and is printed on the unlabelled line at y 525 of
                // that summary.
                if (Float.parseFloat(arr[line][44].replaceAll("%", "")) > 0) {
                    kfc = Float.parseFloat(arr[line][44].replaceAll("%", ""));
                } else {
                    kfc = 0;
                }
                kfc_total = kfc_total + kfc;
                kfc = 0;
                System.out.println("kfc_total =" + kfc_total);

                // The Amount column shows NetTotal (33), Discount shows Disc (35), and Taxable
                // Value shows TaxableValue (36).
                intTotal = fm.stringWidth(String.valueOf(df.format(Float.valueOf((arr[line][33])))));
                g.drawString(String.valueOf(df.format(Float.valueOf((arr[line][33])))), 473 - intTotal, yAxisChar);

                if (Float.parseFloat(arr[line][33]) > 0) {
                    total = Float.parseFloat(arr[line][33]);
                } else {
                    total = 0;
                }
                total_total = total_total + total;
                System.out.println("total_total -" + total_total);

                total = 0;
                // discount
                intdisc = fm.stringWidth(String.valueOf(df.format(Float.valueOf(arr[line][35]))));
                g.drawString(String.valueOf(df.format(Float.valueOf(arr[line][35]))), 517 - intdisc, yAxisChar);

                if (Float.parseFloat(arr[line][35]) > 0) {
                    disc = Float.parseFloat(arr[line][35]);
                } else {
                    disc = 0;
                }
                disc_total = disc_total + disc;
                disc = 0;

                intTaxableValue = fm.stringWidth(String.valueOf(df.format(Float.valueOf(arr[line][36]))));
                g.drawString(String.valueOf(df.format(Float.valueOf(arr[line][36]))), 560 - intTaxableValue, yAxisChar);

                if (Float.parseFloat(arr[line][36]) > 0) {
                    TaxableValue = Float.parseFloat(arr[line][36]);
                } else {
                    TaxableValue = 0;
                }
                TaxableValue_total = TaxableValue_total + TaxableValue;
                TaxableValue = 0;

//GTOTAL
                intGtotal = fm.stringWidth(String.valueOf((arr[line][40])));

                // GTotal is not drawn per row. gross_total, summed above over every row of the bill,
                // gives footer the amount in words and the net payable.
                if (Float.parseFloat(arr[line][40]) > 0) {
                    gross = Float.parseFloat(arr[line][40]);
                } else {
                    gross = 0;
                }
                System.out.println("gross_total- " + gross_total);
                gross = 0;
                GST = 0;
                // Each row takes 20 units, which matches the 13-rows-per-page limit set in
                // print().
                yAxisChar+=20;
                System.out.println("aaaaa- "+rowCount);
            }

            // Page totals sit at y 553 in the strip under the totals rule, right-aligned three
            // units left of the row positions. The weights print with three decimals.
            int intGrossWeight_total = fm.stringWidth(String.valueOf(df.format(GrossWeight_total)));
            g.drawString(String.valueOf(df_3Dec.format(GrossWeight_total)), 231 - intGrossWeight_total, 553);
            int intSWeight_total = fm.stringWidth(String.valueOf(df.format(SWeight_total)));
            g.drawString(String.valueOf(df_3Dec.format(SWeight_total)), 269 - intSWeight_total, 553);
            int intNetWeight_total = fm.stringWidth(String.valueOf(df.format(NetWeight_total)));
            g.drawString(String.valueOf(df_3Dec.format(NetWeight_total)), 309 - intNetWeight_total, 553);
            int intGoldValue_total = fm.stringWidth(String.valueOf(df.format(GoldValue_total)));
            g.drawString(String.valueOf(df.format(GoldValue_total)), 352 - intGoldValue_total, 553);
            int intStoneValue_total = fm.stringWidth(String.valueOf(df.format(StoneValue_total)));
            g.drawString(String.valueOf(df.format(StoneValue_total)), 392 - intStoneValue_total, 553);
            int intVA_total = fm.stringWidth(String.valueOf(df.format(VA_total)));
            g.drawString(String.valueOf(df.format(VA_total)), 429 - intVA_total, 553);
            int inttotal_total = fm.stringWidth(String.valueOf(df.format(total_total)));
            g.drawString(String.valueOf(df.format(total_total)), 473 - inttotal_total, 553);
            int intdisc_total = fm.stringWidth(String.valueOf(df.format(disc_total)));
            g.drawString(String.valueOf(df.format(disc_total)), 517 - intdisc_total, 553);

            font = new Font("Serif", Font.BOLD, 10);

            fm = g.getFontMetrics(font);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            
            int intTaxableValue_total = fm.stringWidth(String.valueOf(df.format(TaxableValue_total)));
            g.drawString("TOTAL", 74, 553);
            g.drawString(":", 130, 553);
            g.drawString(String.valueOf(df.format(TaxableValue_total)), 560 - intTaxableValue_total, 553);

            // When Grade is "1", CGST, SGST and IGST totals are drawn with labels at the right
            // edge. The cess and discount totals follow beneath them at y 525 and 540, without
            // labels.
            if (Global_2.Grade.matches("1")) {
                g.drawString("CGST", 74, 480);
                g.drawString(":", 130, 480);
                g.drawString("SGST", 74, 495);
                g.drawString(":", 130, 495);
                g.drawString("IGST", 74, 510);

                g.drawString(":", 130, 510);

                int intcgst_total = fm.stringWidth(String.valueOf(df.format(cgst_total)));
                g.drawString(String.valueOf(df.format(cgst_total)), 566 - intcgst_total, 480);

                int intsgst_total = fm.stringWidth(String.valueOf(df.format(sgst_total)));
                g.drawString(String.valueOf(df.format(sgst_total)), 566 - intsgst_total, 495);
                int intIgst_total = fm.stringWidth(String.valueOf(df.format(Igst_total)));
                g.drawString(String.valueOf(df.format(Igst_total)), 566 - intIgst_total, 510);

                int intkfc_total = fm.stringWidth(String.valueOf(df.format(kfc_total)));
                g.drawString(String.valueOf(df.format(kfc_total)), 566 - intkfc_total, 525);

                intdisc_total = fm.stringWidth(String.valueOf(df.format(disc_total)));
                g.drawString(String.valueOf(df.format(disc_total)), 566 - intdisc_total, 540);
            }

            // PrinterJob may call print() more than once for the same page, so the page totals are
            // zeroed here. Without this, the totals that are not zeroed at the start of this
            // method would add up again on the repeat call.
            disc_total = 0;
            this.GrossWeight = 0;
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


            /*-----------------------HSN CODE----------------*/

            System.out.println("#   HSN   #");
            start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            // The HSN query is not limited to the page, so the same bill-wide table is drawn on
            // every page. GroupBy_HSN is set by Autoprint and takes the same four parameters in
            // the same order.
            PreparedStatement stmt1 = prepareBillQuery(GroupBy_HSN);
            System.out.println("GroupBy_HSN " + GroupBy_HSN);
            ResultSet rs_HSN = stmt1.executeQuery();
            ResultSetMetaData rsmd_HSN = rs_HSN.getMetaData();
            columnSize = rsmd_HSN.getColumnCount();
            String[][] arr_HSN = new String[rowSize][columnSize];
            rs_HSN.last();
            rowSize = rs_HSN.getRow();
            rs_HSN.beforeFirst();


            // The HSN table frame spans x 12 to 416 and y 575 to 685. The rule at 670 closes the
            // body and leaves the strip down to 685 for the totals at y 680.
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
            // Body rows start at 618 and step 10, so six codes fit above the 670 rule, at 618
            // through 668.
            yAxisChar = 618;
            // One row per HSN code, ordered by IGST rate ascending. Rates and amounts print as the
            // text returned by the query.
            while (rs_HSN.next()) {
                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(rs_HSN.getString("HSNCode"), 18, yAxisChar);

                System.out.println("rs_HSN.getString(HSNCode)" + rs_HSN.getString("HSNCode"));
                intTax = fm.stringWidth(rs_HSN.getString("TaxableValue"));
                g.drawString(rs_HSN.getString("TaxableValue"), 140 - intTax, yAxisChar);
                // Only positive values go into the column totals, as with the item rows.
                if (Float.parseFloat(rs_HSN.getString("TaxableValue")) > 0) {
                    Taxable_value = Float.parseFloat(rs_HSN.getString("TaxableValue").toString().trim());
                } else {
                    Taxable_value = 0;
                }
                Total_Taxable_value = Total_Taxable_value + Taxable_value;
                Taxable_value = 0;


                intI_Rate = fm.stringWidth(rs_HSN.getString("IGST"));
                g.drawString(rs_HSN.getString("IGST"), 165 - intI_Rate, yAxisChar);
                intI_Amt = fm.stringWidth(rs_HSN.getString("IGSTA").toString().trim());
                g.drawString(rs_HSN.getString("IGSTA"), 210 - intI_Amt, yAxisChar);
                if (Float.parseFloat(rs_HSN.getString("IGSTA")) > 0) {
                    I_Amount = Float.parseFloat(rs_HSN.getString("IGSTA").toString().trim());
                } else {
                    I_Amount = 0;
                }
                Total_I_Amount = Total_I_Amount + I_Amount;


                intC_Rate = fm.stringWidth(rs_HSN.getString("CGST"));
                g.drawString(rs_HSN.getString("CGST"), 235 - intC_Rate, yAxisChar);
                intC_Amt = fm.stringWidth(rs_HSN.getString("CGSTA").toString().trim());
                g.drawString(rs_HSN.getString("CGSTA"), 280 - intC_Amt, yAxisChar);
                if (Float.parseFloat(rs_HSN.getString("CGSTA")) > 0) {
                    C_Amount = Float.parseFloat(rs_HSN.getString("CGSTA").toString().trim());
                } else {
                    C_Amount = 0;
                }
                Total_C_Amount = Total_C_Amount + C_Amount;


                intS_Rate = fm.stringWidth(rs_HSN.getString("SGST"));
                g.drawString(rs_HSN.getString("SGST"), 305 - intS_Rate, yAxisChar);
                intS_Amt = fm.stringWidth(rs_HSN.getString("SGSTA"));
                g.drawString(rs_HSN.getString("SGSTA"), 350 - intS_Amt, yAxisChar);
                if (Float.parseFloat(rs_HSN.getString("SGSTA").toString().trim()) > 0) {
                    S_Amount = Float.parseFloat(rs_HSN.getString("SGSTA"));
                } else {
                    S_Amount = 0;
                }
                Total_S_Amount = Total_S_Amount + S_Amount;

                // The tax for each code is the IGST amount when it is positive, otherwise CGST
                // plus SGST: CGSTA 150 and SGSTA 150 with no IGST give 300. It prints through
                // String.valueOf, so 300 shows as 300.0, unlike the df-formatted totals.
                if (I_Amount == 0) {
                    Gtotal = S_Amount + C_Amount;
                } else {
                    Gtotal = I_Amount;
                }
                I_Amount = 0;
                S_Amount = 0;
                C_Amount = 0;
                System.out.println("Gtotal=" + Gtotal);
                intGto = fm.stringWidth(String.valueOf(Gtotal).toString().trim());
                g.drawString(String.valueOf(Gtotal), 415 - intGto, yAxisChar);
                G_total = G_total + Gtotal;
                Gtotal = 0;


                yAxisChar += 10;
            }

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));

            yAxisChar = 0;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            System.out.println("HSN Footer Values");

            // Column totals print at y 680. Each is zeroed right after use, because nothing zeroes
            // these totals before the loop.
            int intTaxable_Value = fm.stringWidth(String.valueOf(df.format(Total_Taxable_value)));
            g.drawString(String.valueOf(df.format(Total_Taxable_value)), 140 - intTaxable_Value, 680);
            Total_Taxable_value = 0;
            int intTotal_I_Amount = fm.stringWidth(String.valueOf(df.format(Total_I_Amount)));
            g.drawString(String.valueOf(df.format(Total_I_Amount)), 210 - intTotal_I_Amount, 680);
            int intTotal_C_Amount = fm.stringWidth(String.valueOf(df.format(Total_C_Amount)));
            g.drawString(String.valueOf(df.format(Total_C_Amount)), 280 - intTotal_C_Amount, 680);
            int intTotal_S_Amount = fm.stringWidth(String.valueOf(df.format(Total_S_Amount)));
            g.drawString(String.valueOf(df.format(Total_S_Amount)), 350 - intTotal_S_Amount, 680);

            g.setFont(new Font("Serif", Font.PLAIN, 9));
            Total_C_Amount = 0;
            Total_S_Amount = 0;
            Total_I_Amount = 0;
            total_total = 0;

            int intG_total = fm.stringWidth(String.valueOf(df.format(G_total)));
            g.drawString(String.valueOf(df.format(G_total)), 415 - intG_total, 680);
            G_total = 0;


        } catch (Exception ex) {
            // Unlike header and footer, this method rethrows its failures, so print()'s catch
            // shows them and ends the job.
            throw new RuntimeException(ex.getMessage(), ex);

        }
    }

    /**
     * Draws the amount in words and the right-hand money block: sales amount, previous balance and
     * net amount payable. It reads gross_total left by Navigation, and prev_bal and
     * OldGoldValue_Total left by print().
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
            // gross_total is never negative, because only positive GTotal values are added, so
            // both parts parse as non-negative integers. 12345.50 gives 12345 rupees and 50 paise;
            // 12345.05 gives 5 paise.
            String amt = df.format(gross_total);

            String str1 = "";
            String str2 = "";


            numberToWord w = new numberToWord();

            int rupees = Integer.parseInt(amt.split("\\.")[0]);


            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            // With zero paise the paise phrase is left out, so the text reads "... Rupees  Only".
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
            int intgross_total = fm1.stringWidth(String.valueOf(df.format(gross_total)));
            g.drawString(String.valueOf(df.format(gross_total)), 560 - intgross_total, 585);


            g.setFont(new Font("Sans Serif", Font.BOLD, 8));

            g.drawString("PREV BALANCE", 420, 600);
            g.drawString(":", 500, 600);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            int intprev_bal = fm1.stringWidth(String.valueOf(df.format(prev_bal)));
            // prev_bal comes from the PrevBalance query run in print(); it is 0 on a new instance
            // when that query finds no row.
            g.drawString(String.valueOf(df.format(prev_bal)), 560 - intprev_bal, 600);



            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            g.drawLine(510, 635, 566, 635);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 12));

            g.drawString("NET AMOUNT", 420, 650);
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            g.drawString("(Payable)", 433, 662);
            g.drawString(":", 500, 650);
            System.out.println("prev_bal=" + prev_bal + " gross_total=" + gross_total + " OldGoldValue_Total=" + OldGoldValue_Total);
            // net payable = previous balance + this sale - old gold taken in exchange
            float CurrentBalance = prev_bal + gross_total - Float.valueOf(OldGoldValue_Total);
            // A previous balance of 1000.00, sales of 50000.00 and old gold of 20000.00 give
            // 31000.00 payable. gross_total is zeroed after use, and Navigation rebuilds it on the
            // next call.
            gross_total = 0;
            int intCurrentBalance = fm1.stringWidth(String.valueOf(df.format(CurrentBalance)));
            g.drawString(String.valueOf(df.format(CurrentBalance)), 554 - intCurrentBalance, 650);

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin again by the imageable corner, as header did.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Builds the HSN, detail and bill queries, asks for a page whose printable area is the whole
     * paper, and starts the job once the user confirms the print dialog. The queries must be set
     * before job.print() because print() runs them on each call.
     */
    public void Autoprint() {
        // Groups the bill's lines by HSNCode, summing the taxable value and the three tax amounts.
        // The rates come through MAX within each group.
        GroupBy_HSN = " SELECT "
                + "max(HSNCode ) as HSNCode,"
                + "max(IGST) as IGST,"
                + "MAX(CGST) as CGST,"
                + "MAX(SGST) as SGST,"
                + "sum(cast(TaxableValue as float) ) as TaxableValue,"
                + "sum(cast(IGSTA as float) ) as IGSTA,"
                + "sum(cast(CGSTA as float) ) as CGSTA,"
                + "sum(cast(SGSTA as float) ) as SGSTA "
                + "FROM VW_SALES_REPORTS "
                + " where BillNo=? "
                + " and FormType= ? "
                + " and FinyearId=? "
                + " and CompanyId=? "
                + " GROUP BY HSNCode "
                + "ORDER BY IGST asc ";
        // Navigation reads this result by zero-based position, so the column order matters: 9
        // SlNo, 12 ItemName, 13 HSNCode, 18 IGST, 21 GWt, 22 GR, 26 DA, 27 SWt, 29 SA, 31 MkgC, 33
        // NetTotal, 35 Disc, 36 TaxableValue, 37 to 39 IGSTA, CGSTA and SGSTA, 40 GTotal, 44
        // CESSRs, 45 HUID. Adding or removing a column shifts every later index.
        Global_2.print_Salesdetails = "select SalesId,"
                + "BillNo,"
                + "FormType,"
                + "FormName,"
                + "BillTypeId,"
                + "BillType,"
                + "C.CustomerId as CustomerId ,"
                + "C.CustomerName as CustomerName,"
                + "SalesDate,"
                + "SlNo,"
                + "VSR.ItemId AS ItemId,"
                + "VSR.ItemCode AS ItemCode,"
                + "VSR.ItemName AS ItemName,"
                + "VSR.HSNCode AS HSNCode,"
                + "UnitName,"
                + "ISNULL(JC.Carat,0) AS Carat,"
                + "VSR.Brand AS Brand,"
                + "VSR.Category AS Category,"
                + "IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,"
                + "MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,"
                + "VSR.CompanyId AS CompanyId,"
                + "VSR.FinyearId AS FinyearId ,"
                + "CESS,CESSRs,"
                + "VSR.HUID "
                + " from VW_SALES_REPORTS VSR"
                + " LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                + " inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                + "inner join jwl_Unit JU ON JU.UnitId=JI.Unit "
                + "left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                + "WHERE BillNo=? and FormType=? "
                + "and VSR.FinYearId = ? "
                + "and VSR.Companyid = ? "
                + "order by VSR.SlNo";

        // print() reads only the first row of this query, by column name: SalesDate, CustomerId,
        // CustomerName, Disc and BillType.
        Global_2.print_Sales = "select SalesId,"
                + "BillNo,"
                + "FormType,"
                + "FormName,"
                + "BillTypeId,"
                + "BillType,"
                + "C.CustomerId as CustomerId ,"
                + "C.CustomerName as CustomerName,"
                + "SalesDate,"
                + "SlNo,"
                + "ItemId,"
                + "ItemCode,"
                + "ItemName, "
                + "HSNCode,"
                + "Brand,"
                + "Category,"
                + "IGST,"
                + "CGST,"
                + "SGST,"
                + "GWt,"
                + "GR,"
                + "GA,"
                + "DWt,"
                + "DR,DA,SWt,SR,SA,MkgPerGram,"
                + "MkgC,"
                + "CertC,"
                + "NetTotal,"
                + "DiscPer,"
                + "Disc,"
                + "TaxableValue,"
                + "IGSTA,"
                + "CGSTA,"
                + "SGSTA,"
                + "GTotal,"
                + "VSR.CompanyId AS CompanyId,"
                + "VSR.FinyearId AS FinyearId,"
                + "CESS,"
                + "CESSRs"
                + " from "
                + "VW_SALES_REPORTS VSR"
                + " LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                + "WHERE BillNo=? and FormType=? "
                + "and VSR.FinYearId = ? "
                + "and VSR.Companyid = ? "
                + "order by VSR.SlNo ";

        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        // This object is both the Printable and the holder of page state, so the job calls its
        // print() for page 0, 1 and so on until it returns NO_SUCH_PAGE.
        job.setPrintable(this, pageFormat);
        // A cancelled dialog returns false, and nothing prints.
        boolean ok = job.printDialog();
        if (ok) {
            try {

                // Prints synchronously, calling print() for each page; a PrinterException is shown
                // in a dialog.
                job.print();


            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Standalone entry that prints one bill. It sets the bill number, form type and the company
     * and bank queries that print() expects in Global_2, then creates an instance and calls
     * Autoprint.
     */
    public static void main(String[] args) {

        // Turns off bold fonts in Swing's Metal look and feel for the dialogs shown.
        UIManager.put("swing.boldMetal", Boolean.FALSE);

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        Global_2.BILL_NO = "GS/C1";

        Global_2.Prn_FormTypeId = "2";
        // The column names must match those print() reads from the company row, including SName
        // and SCode from the joined State table. COM_ID is concatenated into the text rather than
        // bound as a parameter.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode"
                + " from company C"
                + " left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";

        // Restricted to the company's bank with DefaultBnk='1'; print() reads only its first row.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";

        // The constructor opens the database connection, so it runs after the settings above;
        // Autoprint then fills the remaining queries and prints.
        GST_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice Frm8 = new GST_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice();
        Frm8.Autoprint();


    }
}

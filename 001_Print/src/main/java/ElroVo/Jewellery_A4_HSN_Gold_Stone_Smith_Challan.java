/*
 * Prints a delivery challan for goods issued to a job worker, laid out on one printed page format
 * through the Java printing API. Autoprint sets up the page, shows the print dialog and hands this
 * object to the printer job, which then calls print once or more for each page index. Each print
 * call reruns the sale, company, bank, customer, previous-balance and old-gold queries, draws the
 * fixed header frame, then calls Navigation to draw the item rows and column totals for that page,
 * and footer to write the amount in words. The page breaks and the row count are worked out on the
 * first call and kept in fields for later pages. Navigation must run before footer, because footer
 * reads the taxable total that Navigation leaves behind.
 */
package ElroVo;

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

public class Jewellery_A4_HSN_Gold_Stone_Smith_Challan implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Has no grouping separators, so 1234.5 formats as "1234.50"; footer relies on this when it
     * splits the amount at the dot and parses the rupee part as an integer.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Used for weights: 12.5 formats as "12.500", with no grouping separators.
     */
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");
    DbConn con;
    private PrintService[] printService;
    private String text;
    /**
     * Copy of the page index given to print; Navigation reads it to choose which rows belong on
     * this page.
     */
    int pageIndex;
    /**
     * Row index at which each page after the first begins. It stays null until the first print
     * call, is filled once, and is reused by every later call for the same challan.
     */
    int[] pageBreaks;
    int[] pageBreaks2;
    /**
     * Only the length of textLines is used. It equals the item row count and fixes the last row of
     * the last page; its entries stay null.
     */
    String[] textLines, textLines2;
    int rowCount = 0;
    static String GroupBy_HSN = "";
    
    //Header
    String ComName;
    String Add1;
    String Add2;
    String Add3;
    String District;
    String Pincode;
    String Email;
    String PhOff;
    String Mobile;
    String Website;
    String GSTIN;
    String FSSAINo;
    String DLNo;
    String CSTNo;
    String State;
    String StateCode;

    //Bill Details
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "";
    String TERMS_CONDITIONS = "", PAN = "", AadhaarNo = "";

    //BankDetails
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    String AddDiscount, Sdate, NetAmount, SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category, IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC,
            CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;
    String OldGoldValue_Total = "0.00", OldGoldBillNo = "";
    /**
     * Per-row values and per-page running totals. Navigation clears them, adds each row's clamped
     * value, draws some of them, and clears most of them again.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, kfc_total = 0, kfc = 0, GST = 0, gross_total = 0, gross = 0;
    float MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, GSTPer_total = 0, GSTPer = 0, GST_Total = 0, GrossWeight = 0, GrossWeight_total = 0, GWeight_total = 0, NetWeight_total = 0, GoldValue = 0, GoldValue_total = 0,
            DiamondValue = 0, DiamondValue_total = 0, SWeight_total = 0, StoneValue = 0, StoneValue_total = 0, SettingCharge = 0, SettingCharge_total = 0, VA = 0, VA_total = 0;

    float TaxableValue = 0, TaxableValue_total = 0, Total_Taxable_value = 0, Taxable_value = 0, Total_C_Amount = 0, C_Amount = 0, Total_S_Amount = 0, S_Amount = 0, Gtotal = 0, G_total = 0, prev_bal = 0;
    /**
     * Every row of the item query as strings, indexed by row and by zero-based column position in
     * the select list, so Navigation depends on the column order of Global_2.print_Salesdetails.
     */
    String arr[][];

    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before the DbConn is built,
     * then loads the thank-you text through privilege and stores the printers that are installed.
     */
    public Jewellery_A4_HSN_Gold_Stone_Smith_Challan()
    {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * Called by the printer job for each page index. It returns PAGE_EXISTS after drawing a page,
     * and NO_SUCH_PAGE when the index is past the last page or when any step throws.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException
    {
        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();
        try
        {
            //Sales Master Details
            System.out.println("print_Sales " + Global_2.print_Sales);
            // Only the first row of the sale query is read; it supplies the date, customer,
            // discount and bill type for the header.
            ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
            if (rs_sales.next()) {
                System.out.println("sdf2.parse(rs_sales.getString(ElroVoDate)=" + sdf2.parse(rs_sales.getString("ElroVoDate")));
                // The date is parsed and then formatted with the same day-month-year pattern, so
                // the value that is printed is the parsed date in a fixed form.
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("ElroVoDate")));
                System.out.println(ds2);
                Sdate = ds2;
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
                BillType = rs_sales.getString("BillType");

            }
            //CompanyDetails
            System.out.println("print_head " + Global_2.print_head);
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
                // The prefix is stored with the code, so header prints the state as, for example,
                // "StateName - Code : 32".
                StateCode = "Code : " + rs_Header.getString("SCode");
                TERMS_CONDITIONS = rs_Header.getString("TERMS_CONDITIONS");
            }

            //BankDetails
            System.out.println("print_Bank " + Global_2.print_Bank);
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }

            //customer
            if (!(CustomerId == null) && !CustomerId.equals("0")) {
                // ISNULL turns a null Mobile, PAN, CSTNO, SName or SCode into one space. Header's
                // PAN.isEmpty test is then false, and "PAN:  " is printed. AadhaarNo is not
                // wrapped, so header tests it for null.
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,AadhaarNo ,Email ,ISNULL(Mobile,' ') AS  Mobile ,ISNULL(PAN,' ') AS  PAN,GSTIN,ISNULL(CSTNO,' ') AS  CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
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
                    PAN = rs_Customer.getString("PAN");
                    AadhaarNo = rs_Customer.getString("AadhaarNo");
                    custGSTIN = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                    custEmail = rs_Customer.getString("Email");
                }
                ps_Customer.close();
            }
            //pre balance
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATION_REPORTS VER "
                    + "where VER.BillNo =? and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";

            // The bill number, form type, company and financial year come from Global_2 as bound
            // parameters. The grouping by BillNo gives at most one row, and the loop keeps the
            // last value it reads. A null PrevBalance makes parseFloat throw, which the outer
            // catch turns into a message dialog and NO_SUCH_PAGE.
            PreparedStatement ps_PrevBal = con.connection.prepareStatement(InfineLib_2.sql);
            ps_PrevBal.setString(1, String.valueOf(Global_2.BILL_NO));
            ps_PrevBal.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            ps_PrevBal.setString(3, String.valueOf(Global_2.COM_ID));
            ps_PrevBal.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = ps_PrevBal.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            while (rs.next()) {
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }
            ps_PrevBal.close();

            // Sums GTotal of the old-gold rows with form type 3 that are linked to this bill. If
            // more than one BillNo group comes back, the last group read sets OldGoldBillNo and
            // the total.
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal from VW_Old_GSDP_SALES_REPORTS "
                    + "where SalesBillNo =? and FormType= '3' and CompanyId=? and FinyearId=? group by BillNo ";

            PreparedStatement ps_OldGold = con.connection.prepareStatement(InfineLib_2.sql);
            ps_OldGold.setString(1, String.valueOf(Global_2.BILL_NO));
            ps_OldGold.setString(2, String.valueOf(Global_2.COM_ID));
            ps_OldGold.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet OLDGOLD_Rs = ps_OldGold.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            while (OLDGOLD_Rs.next()) {
                OldGoldBillNo = OLDGOLD_Rs.getString("BillNo").toString();
                OldGoldValue_Total = df.format(Float.valueOf(OLDGOLD_Rs.getString("GTotal").toString()));
            }
            ps_OldGold.close();

            //Header
            header(g, pf);
            System.out.println("header");

            // Breaks are computed once, at 13 rows per page. For 30 rows, numBreaks = 29 / 13 = 2
            // and pageBreaks = {13, 26}, which gives pages 0..2. For 13 rows, 12 / 13 = 0, so
            // there is one page. For 0 rows, -1 / 13 truncates to 0, so one empty page is printed.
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

            // With two breaks, indices 0, 1 and 2 exist and index 3 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            Navigation(g, pf);
            System.out.println("Navigation");

            //Footer
            footer(g, pf);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Reads the Thankyou column of the privilege table into Global_2.ThankYou; if several rows
     * exist, the last one wins. Header centres this text near the foot of the page.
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
     * Draws text in 28-character chunks, 7 points apart. The first chunk sits at y - 3 (y - 10 +
     * 7). For example, 60 characters at y = 100 become chunks of 28, 28 and 4 characters at 97,
     * 104 and 111.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y = y - 10;
        // split into chunks of 28 characters, one per line
        for (String line : text.split("(?<=\\G.{28})")) {
            y = y + 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws everything that is the same on every page: the company block, the logo, the issue
     * details, the titles, the consignee box, the empty item grid, the signature and bank boxes,
     * and the terms. It reads the fields that print has just loaded.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the imageable area. Under Autoprint's page format that area
            // starts at 0,0, so the coordinates below are measured from the paper corner.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // GST is forced to 1 here, so the company GSTIN line depends only on GSTIN being
            // non-empty and not "0".
            Global_2.GST = 1;

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            // The logo is drawn at its natural pixel size, with its top-left corner at 400,60.
            g.drawImage(img, 400, 60, null);

            g.setFont(new Font("Sans Serif", Font.BOLD, 15));
            g.drawString(ComName, 15, 55);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 70);
            g.drawString(Add2, 15, 80);
            g.drawString(District + ", Pin: " + Pincode, 15, 90);
            if (!PhOff.isEmpty()) {
                g.drawString("Contact  :" + PhOff, 15, 100);
            }
            if (!Email.isEmpty()) {
                g.drawString("Email  :" + Email, 15, 110);
            }
            if (!Website.isEmpty()) {
                g.drawString("Website  :" + Website, 15, 120);
            }
            g.drawString(State + " - " + StateCode, 15, 130);

            if (Global_2.GST == 1) {
                if (!GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                    g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                    g.drawString("GSTIN  :" + GSTIN, 15, 142);
                }
            }

            //bill details
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Issue No", 370, 102);
            g.drawString("Issue Date", 370, 114);
            g.drawString("Issue Type", 370, 126);
            // The issue number comes from Global_2.BILL_NO, not from the sale row, and the issue
            // type is always printed as JOB WORKER.
            g.drawString(": " + Global_2.BILL_NO, 450, 102);
            g.drawString(": " + Sdate, 450, 114);
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString(": JOB WORKER", 450, 126);

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));

//            Bill TypeName
            InfineLib_2.drawCenteredString("DELIVERY CHALLAN".toUpperCase(), 590, 298, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            Global_2.FormName = "ISSUED TO JOB WORKER (NOT AS SUPPLY)";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 317, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

//            Consignee
            g.drawString("Details Of Consignee", 18, 178);
            // The consignee details appear only when print found a customer id other than "0";
            // otherwise only the caption is drawn.
            if (!(CustomerId == null) && !CustomerId.equals("0")) {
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
                // AadhaarNo is not passed through ISNULL in the customer query, so it can be null
                // and is tested for null before use.
                if (AadhaarNo != null && !AadhaarNo.isEmpty()) {
                    g.drawString("Aadhar No: " + AadhaarNo, 18, 240);
                } else {
                    g.drawString("Aadhar No: ", 18, 240);
                }
                g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                // A GSTIN of "0" is treated as no GSTIN; only the state name and code are printed
                // then.
                if (custGSTIN != null && !custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            //Item details
            g.drawRoundRect(12, 168, 554, 85, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("S.", 13, 270);
            g.drawString("N", 13, 280);
            g.drawString("Item Name", 55, 277);
            g.drawString("HSN", 165, 270);
            g.drawString("Code", 164, 280);
            g.drawString("QTY", 217, 275);
            g.drawString("", 182, 280);
            g.drawString("Gross", 260, 270);
            g.drawString("Weight", 259, 280);
            g.drawString("Stone", 313, 270);
            g.drawString("Weight", 311, 280);
            g.drawString("Net", 366, 270);
            g.drawString("Weight", 361, 280);
            g.drawString("Rate", 415, 275);
            g.drawString("Stone", 463, 270);
            g.drawString("Price", 463, 280);
            g.drawString("Value", 521, 275);

            g.drawLine(12, 287, 566, 287);

            // Item grid from y 257 to 557. The dividers at 150 through 500 are 50 points apart,
            // and Navigation right-aligns each value 3 points left of the divider that follows it
            // (297, 347, 397, 447, 497, and 560 for the last column).
            g.drawRoundRect(12, 257, 554, 300, 10, 10);
            // The serial-number divider stops at 543, the line that separates the rows from the
            // TOTAL row, so the TOTAL label can run across that column.
            g.drawLine(25, 257, 25, 543);
            g.drawLine(150, 257, 150, 557);
            g.drawLine(200, 257, 200, 557);
            g.drawLine(250, 257, 250, 557);
            g.drawLine(300, 257, 300, 557);
            g.drawLine(350, 257, 350, 557);
            g.drawLine(400, 257, 400, 557);
            g.drawLine(450, 257, 450, 557);
            g.drawLine(500, 257, 500, 557);
            g.drawLine(12, 543, 566, 543);

            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            fm.stringWidth("For " + ComName);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Signature of Consignee", 270, 750);
            g.drawString("For " + Global_2.COM_Name, 450, 700);
            g.drawString("Authorised Signatory", 470, 750);
            g.drawString("(with Status & Seal)", 475, 762);
//Bank details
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
            

            // Terms is forced to 1, so terms print whenever the company text is longer than six
            // characters.
            Global_2.Terms = 1;
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                if (TERMS_CONDITIONS.length() > 6) {
                    g.drawString("TERMS & CONDITIONS ", 18, 768);
                    g.setFont(new Font("Sans Serif", Font.BOLD, 7));
                    // The terms are drawn by the library helper from x 18 with a width of 556,
                    // below the caption at 768.
                    InfineLib_2.drawString(g, TERMS_CONDITIONS, 18, 778, 556);
                }
            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            InfineLib_2.drawCenteredString(Global_2.ThankYou, 590, 1600, g);
            InfineLib_2.drawCenteredString(Website, 590, 1620, g);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Counts the item rows on the first call only, when textLines is still null. It opens a fresh
     * DbConn that replaces con, and uses a scrollable result so that last() and getRow() give the
     * row count. An empty result gives 0 rows.
     */
    private void initTextLines(Graphics g)
    {
        try
        {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                con = new DbConn();
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                int rowSize = 0;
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
     * Draws the item rows from start to end for the current page and writes the column totals in
     * the TOTAL row at y 553. Because the totals are cleared at the start and at the end, each
     * page shows the totals of its own rows only, not of the whole challan.
     */
    public void Navigation(Graphics g, PageFormat pf)
    {
        try
        {
            TaxableValue_total = 0;
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            int lineHeight = fm.getHeight();
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // With pageBreaks {13, 26}: page 0 draws rows 0 to 12, page 1 draws rows 13 to 25, and
            // page 2 draws rows 26 up to textLines.length.
            int start = pageIndex == 0 ? 0 : pageBreaks[pageIndex - 1];
            int end = pageIndex == pageBreaks.length ? textLines.length : pageBreaks[pageIndex];
            // The item query is run again for every page on a new connection. The end row comes
            // from the count taken on the first call, so arr must still hold at least that many
            // rows.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            this.GrossWeight = 0;
            this.GrossWeight_total = 0;

            this.GoldValue = 0;
            this.GoldValue_total = 0;

            this.DiamondValue = 0;
            this.DiamondValue_total = 0;

            this.StoneValue = 0;
            this.StoneValue_total = 0;

            this.SettingCharge = 0;
            this.SettingCharge_total = 0;

            this.NetWeight_total = 0;

            this.TaxableValue_total = 0;
            this.VA = 0;
            this.VA_total = 0;

            this.sgst = 0;
            this.sgst_total = 0;

            this.cgst = 0;
            this.cgst_total = 0;

            this.kfc = 0;
            this.kfc_total = 0;

            this.total_total = 0;
            this.gross_total = 0;
            arr = null;
            // The array is sized from the fresh row count and filled by column position, one
            // string per cell.
            arr = new String[rowSize][columnSize];

            for (int i = 0; rslt.next() && i < rowSize; i++)
            {
                for (int j = 0; j < columnSize; j++)
                {
                    arr[i][j] = rslt.getString(j + 1);

                }
            }

            stmt.close();

            // The first row's baseline is 297 and each row is 20 points lower, so 13 rows end at
            // 297 + 240 = 537, just above the total line at 543.
            int yAxisChar = 297;
            
            g.setFont(new Font(font.SERIF, Font.PLAIN, 9));

            for (int line = start; line < end; line++)
            {
                // With the query built in main, column 9 is SlNo, 12 is ItemName, 13 is HSNCode
                // and 45 is Qty.
                g.drawString(arr[line][9], 15, yAxisChar);
                String line1 = arr[line][12].toString().toUpperCase();
                 // The item name is uppercased and drawn by the library helper at x 27 with width
                 // 180. The font is then set again so the following columns keep Serif 9.
                 InfineLib_2.drawString(g, line1, 27, yAxisChar, 180 );
                g.setFont(new Font(font.SERIF, Font.PLAIN, 9));

                g.drawString(arr[line][13], 152, yAxisChar);
                g.drawString(arr[line][45], 202, yAxisChar);

                // With main's query, column 21 is GWt and column 27 is SWt, so the gross weight is
                // the metal weight plus the stone weight. For example, 10.000 + 0.500 gives
                // 10.500. Every column parsed below must hold a number: a null or non-numeric
                // value throws, and the catch at the end of this method rethrows it, so the page
                // is not printed.
                float GrossWeight = Float.parseFloat(arr[line][21].toString()) + Float.parseFloat(arr[line][27].toString());
                System.out.println("GrossWeight = " + GrossWeight);
                int intGrossWeight = fm.stringWidth(df_3Dec.format(GrossWeight));
                g.drawString(df_3Dec.format(GrossWeight), 297 - intGrossWeight, yAxisChar);
                // Only the total is clamped. A negative gross weight is still printed as it is,
                // but it adds 0 to GrossWeight_total.
                GrossWeight = GrossWeight > 0 ? GrossWeight : 0;
                GrossWeight_total += GrossWeight;
                
                //stone weight
                float SWeight = Float.parseFloat(arr[line][27].toString());
                System.out.println("SWeight = " + SWeight);
                int intSWeight = fm.stringWidth(df_3Dec.format(SWeight));
                g.drawString(df_3Dec.format(SWeight), 347 - intSWeight, yAxisChar);
                // As with gross weight, the printed stone weight is not clamped, but a negative
                // value adds 0 to the total.
                SWeight = Float.parseFloat(arr[line][27]) > 0 ? Float.parseFloat(arr[line][27]) : 0;
                SWeight_total += SWeight;
                
                //net weight
                float GWeight = Float.parseFloat(arr[line][21].toString());
                System.out.println("GWeight = " + GWeight);
                int intGWeight = fm.stringWidth(df_3Dec.format(GWeight));

                // Net weight is the clamped gross minus the clamped stone weight, so the example
                // above prints 10.500 - 0.500 = 10.000. It is added to the total without clamping.
                float NetWeight = GrossWeight - SWeight;
                System.out.println("NetWeight = " + NetWeight);
                
                GrossWeight = 0;
                int intNetWeight = fm.stringWidth(df_3Dec.format(NetWeight));
                g.drawString(df_3Dec.format(NetWeight), 397 - intNetWeight, yAxisChar);
                NetWeight_total += NetWeight;

                if(NetWeight>0)
                    GrossWeight=NetWeight;
                else 
                    GrossWeight=0;
                
                //gold rate
                int intGoldRate = fm.stringWidth(df.format(Float.valueOf(arr[line][22].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][22].toString())), 447 - intGoldRate, yAxisChar);

                //gold value
                GoldValue = Float.parseFloat(arr[line][22]) > 0 ? Float.parseFloat(arr[line][22]) : 0;
                GoldValue_total += GoldValue;
                GoldValue = 0;
                //Diamond rate
                int intDiamondRate = fm.stringWidth(df.format(Float.valueOf(arr[line][26].toString())));

                //Diamond value
                DiamondValue = Float.parseFloat(arr[line][26]) > 0 ? Float.parseFloat(arr[line][26]) : 0;
                DiamondValue_total += DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -" + DiamondValue_total);
                
                //stone rate
                int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line][28].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][28].toString())), 497 - intStoneRate, yAxisChar);
                
                //stone Value
                StoneValue = Float.parseFloat(arr[line][28]) > 0 ? Float.parseFloat(arr[line][28]) : 0;
                StoneValue_total += StoneValue;
                StoneValue = 0;
                System.out.println("StoneValue_total -" + StoneValue_total);

                int intVA = fm.stringWidth(arr[line][31]);
                VA = Float.parseFloat(arr[line][31])>0 ?Float.parseFloat(arr[line][31]): 0;
                VA_total += VA;
                VA = 0;
                System.out.println("VA_total - "+VA_total);
                
                int intCGST = fm.stringWidth(df.format(Float.valueOf(arr[line][38].replaceAll("%", ""))));
                // Percent signs are removed before parsing, so a value such as "9%" counts as 9.
                cgst = Float.parseFloat(arr[line][38].replaceAll("%", "")) > 0 ? Float.parseFloat(arr[line][38].replaceAll("%", "")) : 0;
                cgst_total += cgst;
                cgst = 0;
                System.out.println("cgst_total =" + cgst_total);

                int intSGST = fm.stringWidth(arr[line][39].replaceAll("%", ""));
                sgst = Float.parseFloat(arr[line][39].replaceAll("%", "")) > 0 ? Float.parseFloat(arr[line][39].replaceAll("%", "")) : 0;
                sgst_total += sgst;
                sgst = 0;
                System.out.println("sgst_total -" + sgst_total);

                kfc = Float.parseFloat(arr[line][44].replaceAll("%", "")) > 0 ? Float.parseFloat(arr[line][44].replaceAll("%", "")) : 0;
                kfc_total += kfc;
                kfc = 0;
                System.out.println("kfc_total =" + kfc_total);

                int intTotal = fm.stringWidth(df.format(Float.valueOf(arr[line][33])));
                total = Float.parseFloat(arr[line][33]) > 0 ? Float.parseFloat(arr[line][33]) : 0;
                total_total += total;
                System.out.println("total_total -" + total_total);
                total = 0;

                int intDisc = fm.stringWidth(arr[line][35]);
                disc = Float.parseFloat(arr[line][35]) > 0 ? Float.parseFloat(arr[line][35]) : 0;
                disc_total += disc;
                disc = 0;

                // The Value column shows column 36 (TaxableValue in main's query). Its page total
                // is what footer spells out in words.
                int intTaxableValue = fm.stringWidth(df.format(Float.valueOf(arr[line][36])));
                g.drawString(df.format(Float.valueOf(arr[line][36])), 560 - intTaxableValue, yAxisChar);
                TaxableValue = Float.parseFloat(arr[line][36]) > 0 ? Float.parseFloat(arr[line][36]) : 0;
                TaxableValue_total += TaxableValue;
                TaxableValue = 0;

                int intGross = fm.stringWidth(arr[line][40]);
                gross = Float.parseFloat(arr[line][40]) > 0 ? Float.parseFloat(arr[line][40]) : 0;
                gross_total += gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;
                GST = 0;
                yAxisChar += 20;
                System.out.println("aaaaa- " + rowCount);
            }
            // Each total is drawn in the TOTAL row at baseline 553, right-aligned to the same edge
            // as its column.
            int intGrossWeight_total = fm.stringWidth(df_3Dec.format(GrossWeight_total));
            g.drawString(df_3Dec.format(GrossWeight_total), 297 - intGrossWeight_total, 553);
            
            int intSWeight_total = fm.stringWidth(df_3Dec.format(SWeight_total));
            g.drawString(df_3Dec.format(SWeight_total), 347 - intSWeight_total, 553);
            

            int intNetWeight_total = fm.stringWidth(df_3Dec.format(NetWeight_total));
            g.drawString(df_3Dec.format(NetWeight_total), 397 - intNetWeight_total, 553);

            int intGoldValue_total = fm.stringWidth(df.format(GoldValue_total));
            g.drawString(df.format(GoldValue_total), 447 - intGoldValue_total, 553);

            int intStoneValue_total = fm.stringWidth(df.format(StoneValue_total));
            g.drawString(df.format(StoneValue_total), 497 - intStoneValue_total, 553);

            int intVA_total = fm.stringWidth(df.format(VA_total));
            
            int inttotal_total = fm.stringWidth(df.format(total_total));
            
            int intdisc_total = fm.stringWidth(df.format(disc_total));

            font = new Font("Serif", Font.BOLD, 10);
            fm = g.getFontMetrics(font);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int intTaxableValue_total = fm.stringWidth(df.format(TaxableValue_total));
            g.drawString(df.format(TaxableValue_total), 560 - intTaxableValue_total, 553);

            // TaxableValue_total is deliberately not cleared here, because footer, which runs
            // next, converts it to words. It is cleared at the start of the next Navigation call
            // instead.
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

            disc_total = 0;
            total_total = 0;

            sgst_total = 0;
            cgst_total = 0;
            VA_total = 0;
            sgst_total = 0;
            cgst_total = 0;
            kfc_total = 0;
            total_total = 0;
            Total_C_Amount = 0;
            Total_S_Amount = 0;
            total_total = 0;
            G_total = 0;
        } catch (Exception ex) {
            // Unlike header and footer, which catch their own errors, this method passes the
            // failure up, so print shows it and reports no page.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Writes the TOTAL label and spells out this page's taxable total. It has to run after
     * Navigation, which sets TaxableValue_total.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.BOLD, 10);
            FontMetrics fm = g.getFontMetrics(font);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("TOTAL", 74, 553);
            g.drawString(":", 130, 553);

            font = new Font("Serif", Font.PLAIN, 9);
            fm = g.getFontMetrics(font);

            int intGross_total = fm.stringWidth(df.format(gross_total));
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Amount in words : ", 15, 568);

            // The formatted amount is split at the dot. For 1234.5, df gives "1234.50", so rupees
            // = 1234 and paise = 50, and the line reads the words for 1234, then " Rupees ", then
            // " and" with the words for 50, then " Paise Only". This relies on the default locale
            // using a dot as the decimal separator; otherwise index 1 does not exist.
            String amt = df.format(TaxableValue_total);
            String str1 = "";
            String str2 = "";
            numberToWord w = new numberToWord();
            int rupees = Integer.parseInt(amt.split("\\.")[0]);

            str1 = w.convert(rupees);

            str1 = str1 + " Rupees ";

            int paise = Integer.parseInt(amt.split("\\.")[1]);

            // A whole-rupee amount such as "500.00" gives paise 0, and the paise phrase is left
            // out.
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 100, 568, 455);
            Graphics2D g2d = (Graphics2D) g;
            // Translates by the imageable origin, which is 0,0 under the page format that
            // Autoprint builds.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Builds the page format, then shows the print dialog. If the user cancels, printDialog
     * returns false and nothing is printed. Otherwise job.print calls print for index 0, 1 and so
     * on until it gets NO_SUCH_PAGE, and a PrinterException is shown in a message dialog.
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
     * Sets up a sample run: it turns off bold fonts in the Metal look, copies the connection
     * settings, fixes the bill number and form type, builds the four query strings from Global_2
     * values, and prints. FIN_ID and COM_ID are not set here, so the queries use whatever Global_2
     * already holds.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        Global_2.BILL_NO = "GS/B1";
        Global_2.Prn_FormTypeId = "1";

        // Navigation reads this query by column position (for example, 21 is GWt, 27 is SWt, 36 is
        // TaxableValue and 45 is Qty), so adding or reordering columns shifts every value on the
        // printed rows.
        Global_2.print_Salesdetails = "select ElroVoId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,ElroVoDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,VSR.HSNCode AS HSNCode,UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId ,CESS,CESSRs,VSR.Qty from VW_ElroVo_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId inner join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE BillNo='" + Global_2.BILL_NO + "' and FormType='" + Global_2.Prn_FormTypeId + "' and VSR.FinYearId = '"+ Global_2.FIN_ID +"' and VSR.Companyid = '"+ Global_2.COM_ID +"' order by VSR.SlNo";
        // print reads only the first row of this query, for the date, customer id and name,
        // discount and bill type.
        Global_2.print_Sales = "select ElroVoId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,ElroVoDate,SlNo,ItemId,ItemCode,ItemName, HSNCode,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId,CESS,CESSRs from VW_ElroVo_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo='" + Global_2.BILL_NO + "' and FormType='" + Global_2.Prn_FormTypeId + "' and VSR.FinYearId = '"+ Global_2.FIN_ID +"' and VSR.Companyid = '"+ Global_2.COM_ID +"' order by VSR.SlNo ";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        // Only the bank row marked as default for the company is used; if several rows match,
        // header prints the first one read.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
        Jewellery_A4_HSN_Gold_Stone_Smith_Challan Frm8 = new Jewellery_A4_HSN_Gold_Stone_Smith_Challan();
        Frm8.Autoprint();
      
    }
}

/*
 * Prints an A4 purchase invoice for old gold, silver and stone bought under one bill, through the
 * AWT printing API. Autoprint stores the SQL texts in Global_2 fields, widens the printable area
 * to the whole paper, shows the print dialog and starts the job, which then calls print for each
 * page index, possibly more than once. Every print call re-reads the bill, company, default bank,
 * supplier, previous balance and old-gold totals into fields, then draws the frame and header, the
 * rows of that page with Navigation, and the amount in words with footer. Page breaks are computed
 * on the first call from the detail row count and kept in fields. Footer reads the arr rows that
 * Navigation filled, so Navigation must run before footer on the same page.
 */
package Purchase;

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

public class Jewellery_A4_Old_Purchase_Invoice implements Printable {

    /**
     * sdf2 parses and re-formats the bill's PurchaseDate in day-month-year order. df gives two
     * decimals with no grouping separator, which footer relies on when it splits the amount on the
     * dot. df_3Dec gives the three-decimal weight figures.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");

    /**
     * Opened in the constructor. initTextLines, when it runs its query, and Navigation on every
     * call each close it and replace it with a fresh connection; the next print call's queries use
     * whichever connection is current.
     */
    DbConn con;

    private PrintService[] printService;
    private String text;
    /**
     * Copy of the page index given to print; Navigation reads this field to choose the rows of the
     * current page.
     */
    int pageIndex;

    /**
     * Null until the first print call, then holds the first row index of each page after the
     * first, so its length is the last valid page index.
     */
    int[] pageBreaks;      // array of page break line positions.
    int[] pageBreaks2;

    /**
     * Only its length is read: initTextLines sizes it to the number of detail rows, and print and
     * Navigation use that count for paging.
     */
    String[] textLines;
    String[] textLines2;
    int rowCount = 0;

    /**
     * Grouped-by-HSN tax summary query that Autoprint builds with the bill number, form type,
     * company and financial year written into the text; being static, it is shared by every
     * instance.
     */
    static String GroupBy_HSN = "";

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

    String CustomerName = "";
    String custAddress1 = "";
    String custAddress2 = "";
    String custPinCode = "";
    String custMobile = "";
    String custtelOffice = "";
    String custGSTIN = "";
    String custDLNo = "";
    String custCSTNo = "";
    String custState = "";
    String custStateCode = "";
    String custEmail = "";

    String TERMS_CONDITIONS = "";

    String BankName = "";
    String Branch = "";
    String AcNo = "";
    String IFSC = "";

    String AddDiscount;
    String Sdate;
    String NetAmount;

    String SalesId;
    String BillNo;

    String FormType;
    String FormName;

    String BillTypeId;
    String BillType;

    String CustomerId;

    String PurchaseDate;

    String SlNo;
    String ItemId;
    String ItemCode;
    String ItemName;
    String Brand;
    String Category;
    String IGST;
    String CGST;
    String SGST;
    String GWt;
    String GR;
    String GA;
    String DWt;
    String DR;
    String DA;
    String MkgPerGram;
    String MkgC;
    String CertC;
    String NetTotal;
    String DiscPer;
    String Disc;
    String IGSTA;
    String CGSTA;
    String SGSTA;
    String GTotal;
    String CompanyId;
    String FinyearId;
    /**
     * Keeps "0.00", and the bill number stays empty, when the old-gold query returns no rows,
     * because print only overwrites them inside its row loop.
     */
    String OldGoldValue_Total = "0.00";
    String OldGoldBillNo="";

    /**
     * Each pair is a per-row value and a running sum. Navigation adds a row's value to the sum
     * only when it is positive, and resets the sums at the start or end of each page, so they
     * cover one page.
     */
    float disc_total = 0, disc = 0;
    float qty_total = 0, qty = 0;

    float total_total = 0, total = 0;
    float sgst_total = 0, sgst = 0;
    float Igst = 0;
    float Igst_total = 0;
    float cgst_total = 0, cgst = 0;
    float kfc_total = 0, kfc = 0;
    float GST = 0;
    float gross_total = 0;
    float gross = 0;
    float MRP_total = 0, MRP = 0;
    float MRP_GTotal = 0;
    float SaleRate_total = 0, SaleRate = 0;
    float GSTPer_total = 0, GSTPer = 0;
    float GST_Total = 0;
    float GrossWeight = 0, GrossWeight_total = 0;
    float GWeight_total = 0;
    float NetWeight_total = 0;
    float GoldValue = 0, GoldValue_total = 0;
    float DiamondValue = 0, DiamondValue_total = 0;
    float SWeight_total = 0;
    float StoneValue = 0, StoneValue_total = 0;
    float SettingCharge = 0, SettingCharge_total = 0;
    float VA = 0, VA_total = 0;
    float TaxableValue = 0, TaxableValue_total = 0;
    float Total_Taxable_value = 0;
    float Taxable_value = 0, Total_C_Amount = 0, C_Amount = 0, Total_S_Amount = 0, S_Amount = 0, Gtotal = 0, G_total = 0;
    float prev_bal = 0;

    /**
     * Detail rows as strings, indexed [row][column] in the order of the detail select list. Every
     * Navigation call rebuilds it, and footer reads it for the whole-bill taxable sum.
     */
    String[][] arr;



    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before the DbConn is created,
     * loads the thank-you line through privilege, and looks up the installed print services.
     */
    public Jewellery_A4_Old_Purchase_Invoice() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws java.awt.print.PrinterException {
        // Navigation reads this field rather than a parameter, so it must be set before Navigation
        // is called.
        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);            // Get font metrics
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();
        try {
            System.out.println("print(Graphics g print_Sales " + Global_2.print_Sales);
            // Autoprint sets print_Sales to the same select list as the detail query. Only the
            // first row is read, for the bill-level date, supplier id, discount and bill type; if
            // no row comes back, these fields keep the values of any earlier call.
            PreparedStatement ps_Sales = con.connection.prepareStatement(Global_2.print_Sales);
            ps_Sales.setString(1, String.valueOf(Global_2.BILL_NO));
            ps_Sales.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            ResultSet rs_sales = ps_Sales.executeQuery();
            if (rs_sales.next()) {
                // The parsed date is only logged and re-formatted into ds2, and Sdate keeps the
                // raw string that header prints. A PurchaseDate that sdf2 cannot parse throws, and
                // the catch below shows its message.
                System.out.println("sdf2.parse(rs_sales.getString(PurchaseDate)=" + sdf2.parse(rs_sales.getString("PurchaseDate")));
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("PurchaseDate")));
                System.out.println(ds2);
                Sdate = rs_sales.getString("PurchaseDate").toString();
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
                BillType = rs_sales.getString("BillType");
            }
            ps_Sales.close();
            System.out.println("print_head " + Global_2.print_head);
            PreparedStatement ps_Header = con.connection.prepareStatement(Global_2.print_head);
            ps_Header.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Header = ps_Header.executeQuery();
            // Only the first company row is used. StateCode gets a "Code : " prefix here, so
            // header shows the state name, a dash and then that prefixed code.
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
            ps_Header.close();

            System.out.println("print_Bank " + Global_2.print_Bank);
            PreparedStatement ps_Bank = con.connection.prepareStatement(Global_2.print_Bank);
            ps_Bank.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Bank = ps_Bank.executeQuery();
            // Only the first bank row is used. With none, the bank fields keep their earlier
            // values, which are blank strings on the first call.
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            ps_Bank.close();

            // A null or "0" supplier id skips this lookup, and header then leaves the supplier box
            // empty except for its title. The ISNULL calls turn null columns into a single space,
            // so header's isEmpty checks treat them as present.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                String CustomerSql = "select CustomerName ,ISNULL(Address1,' ') as Address1 ,ISNULL(Address2,' ') as Address2 ,ISNULL(PinCode,' ') as PinCode ,ISNULL(District,' ') as District ,ISNULL(Email,' ') as Email, ISNULL(Mobile,' ') AS Mobile ,ISNULL(PAN,' ') AS PAN ,ISNULL(GSTIN,' ') AS GSTIN,ISNULL(AadhaarNo,' ') AS AadhaarNo,ISNULL(DLNo,' ') AS DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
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
                    // custtelOffice receives the PAN column and custCSTNo the AadhaarNo column;
                    // header prints them under those labels.
                    custtelOffice = rs_Customer.getString("PAN");
                    custCSTNo = rs_Customer.getString("AadhaarNo");
                    custGSTIN = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                    custEmail = rs_Customer.getString("Email");
                }
                ps_Customer.close();
            }

            // Takes the largest PrevBalance for this bill, form type, company and financial year.
            // The loop keeps the last group's value, and a null PrevBalance makes parseFloat throw
            // into the catch below.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATION_REPORTS VER where VER.BillNo =? and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
            PreparedStatement ps_PrevBalance = con.connection.prepareStatement(InfineLib_2.sql);
            ps_PrevBalance.setString(1, String.valueOf(Global_2.BILL_NO));
            ps_PrevBalance.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            ps_PrevBalance.setString(3, String.valueOf(Global_2.COM_ID));
            ps_PrevBalance.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = ps_PrevBalance.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));

            while (rs.next()) {
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }
            ps_PrevBalance.close();

            // Sums GTotal over rows whose SalesBillNo is this bill number with form type 3,
            // grouped by their own BillNo. With several groups, the loop keeps the bill number and
            // formatted total of the last one read.
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal from VW_Old_GSDP_SALES_REPORTS where SalesBillNo =? and FormType= '3' and CompanyId=? and FinyearId=? group by BillNo ";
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
            // The frame and header are drawn on every call before the page index is checked, so a
            // call past the last page still runs all the queries above.
            header(g, pf);
            System.out.println("header");
            // Paging is fixed on the first call and reused. Thirteen rows fit because rows start
            // at y 297, step 20 and must stay above the rule at y 543; the thirteenth row sits at
            // 537. With 30 rows, numBreaks is 29 / 13 = 2 and pageBreaks is {13, 26}, giving pages
            // 0 to 2. With no rows, (0 - 1) / 13 truncates to 0 and one page with an empty table
            // is printed.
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

            // A page index greater than the break count is past the last page; with breaks {13,
            // 26}, index 3 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }

            Navigation(g, pf);
            System.out.println("Navigation");

            footer(g, pf);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            if (pageBreaks == null) {
                return NO_SUCH_PAGE;
            }
        }

        return PAGE_EXISTS;
    }

    /**
     * Reads the Thankyou column of the privilege table into Global_2.ThankYou, which header draws
     * centred. With several rows the last one wins, and a failure only shows a dialog.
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

    // Draws the text in chunks of 28 characters, one chunk per line
    private void drawString(Graphics g, String text, int x, int y) {
        // Starting 10 above y and stepping 7 before each chunk puts the first chunk 3 points above
        // y. For a 60-character text, the \G lookbehind splits after every 28th character, giving
        // chunks of 28, 28 and 4 characters at y - 3, y + 4 and y + 11.
        y -= 10;
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws the parts of the page that do not depend on the rows: company block and logo, invoice
     * number, date and type, supplier box, the table grid with its column titles, bank box,
     * signature block, terms and thank-you lines. It reads the fields that print filled just
     * before, so it must run after those queries.
     */
    public void header(Graphics g, PageFormat pf) {
        try {

            Font font = new Font("Serif", Font.PLAIN, 10);           // Get font metrics

            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the corner of the printable area. Autoprint makes that corner
            // 0,0 on the paper, so every coordinate below is in points from the paper's top-left.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Forcing GST to 1 makes the GSTIN line below depend only on GSTIN being non-empty and
            // not "0".
            Global_2.GST = 1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            g.drawImage(img, 400, 60, null);

            g.setFont(new Font("Sans Serif", Font.BOLD, 15));
            g.drawString(ComName, 15, 55);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 70);
            g.drawString(Add2, 15, 80);
            g.drawString(District + ", Pin: " + Pincode, 15, 90);
            // The header columns are not null-guarded here. isEmpty on null throws, the catch
            // shows the message, and the rest of the header is not drawn.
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
            if (Global_2.GST == 1 && !GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                g.drawString("GSTIN  :" + GSTIN, 15, 142);
            }

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Invoice No", 370, 102);
            g.drawString("Invoice Date", 370, 114);
            g.drawString("Invoice Type", 370, 126);

            g.drawString(": " + Global_2.BILL_NO, 450, 102);
            g.drawString(": " + Sdate, 450, 114);
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString(": OLD GOLD/SILVER/STONE", 450, 126);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("PURCHASE INVOICE".toUpperCase(), 590, 298, g);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Details Of Supplier/Seller", 18, 178);

            // The supplier lines are drawn only when a supplier row was looked up; the round box
            // below is drawn either way.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Contact: " + custMobile, 18, 220);
                
                // The labels are drawn even when the PAN or Aadhaar value is empty, so the box
                // keeps the same lines.
                if (!custtelOffice.isEmpty()) {
                    g.drawString("PAN: " + custtelOffice, 18, 230);
                } else {
                    g.drawString("PAN: ", 18, 230);
                }
                if (!custCSTNo.isEmpty()) {
                    g.drawString("Aadhar No: " + custCSTNo, 18, 240);
                } else {
                    g.drawString("Aadhar No: ", 18, 240);
                }              
                g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                // A GSTIN of "0" counts as none, which leaves only the state name and code on the
                // last supplier line.
                if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
                
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawRoundRect(12, 168, 554, 85, 10, 10);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Column titles sit between the grid lines drawn below. Vertical lines every 50 points
            // from x 150 to 500 form the HSN, quantity, gross, stone, net, rate, stone price and
            // value columns. Navigation right-aligns its numbers 3 points left of the next line,
            // and the value column at 560.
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

            // The row area runs from this heading rule at y 287 to the rule at y 543. The strip
            // below it, down to the box bottom at 557, holds the totals row that Navigation and
            // footer draw at y 553.
            g.drawLine(12, 287, 566, 287);            // Horizontal
            g.drawRoundRect(12, 257, 554, 300, 10, 10);

            g.drawLine(25, 257, 25, 543);
            g.drawLine(150, 257, 150, 557);
            g.drawLine(200, 257, 200, 557);
            g.drawLine(250, 257, 250, 557);
            g.drawLine(300, 257, 300, 557);
            g.drawLine(350, 257, 350, 557);
            g.drawLine(400, 257, 400, 557);
            g.drawLine(450, 257, 450, 557);
            g.drawLine(500, 257, 500, 557);

            g.drawLine(12, 543, 566, 543);   // Horizontal

            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int intForCOM_Width = fm.stringWidth("For " + ComName);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The signature line takes the company name from Global_2.COM_Name, not from the
            // ComName read from the company row.
            g.drawString("For " + Global_2.COM_Name, 450, 700);

            g.drawString("Authorised Signatory", 470, 750);
            g.drawString("(with Status & Seal)", 475, 762);
            // A box from x 12 to 200 and y 690 to 755 frames the bank details, whose values start
            // at x 61 after their labels.
            g.drawLine(12, 690, 200, 690);   // Horizontal
            g.drawLine(12, 690, 12, 755);   // Vertical
            g.drawLine(200, 690, 200, 755);   // Vertical
            g.drawLine(12, 755, 200, 755);   // Horizontal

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

            // Forcing Terms to 1 makes the check below depend only on the text. Terms of six
            // characters or fewer are left off, and a null TERMS_CONDITIONS throws into the catch.
            Global_2.Terms = 1;
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));

                if (TERMS_CONDITIONS.length() > 6) {
                    g.drawString("TERMS & CONDITIONS ", 18, 768);
                    g.setFont(new Font("Sans Serif", Font.BOLD, 7));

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
     * Counts the detail rows once, while textLines is still null, by closing the current
     * connection, opening a new one and running the detail query with a scrollable cursor. It
     * reads the row number of the last row and allocates an array of that size. On failure
     * textLines stays null, so print's use of its length throws into print's catch, which returns
     * NO_SUCH_PAGE and prints nothing.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                stmt.setString(1, String.valueOf(Global_2.BILL_NO));
                stmt.setString(2, String.valueOf(Global_2.Prn_FormTypeId));

                ResultSet rslt = stmt.executeQuery();
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();

                final int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws the detail rows of the current page and the page totals row. It re-reads the whole
     * detail result into arr, draws rows start to end, and adds each row's positive values into
     * the total fields. Because those fields are zeroed around each page, the totals row shows
     * this page only, while footer's amount in words covers all rows. Any exception is rethrown
     * for print to catch.
     */
    public void Navigation(Graphics g, PageFormat pf) {

        try {

            int yAxisChar = 0;
            TaxableValue_total = 0;

            Font font = new Font("Serif", Font.PLAIN, 8);            // Get font metrics
            FontMetrics fm = g.getFontMetrics(font);
            int lineHeight = fm.getHeight();
            System.out.println("Navigation print_Salesdetails " + Global_2.print_Salesdetails);

            // Row range of this page, end exclusive. With 30 rows and breaks {13, 26}, page 0
            // draws rows 0 to 12, page 1 rows 13 to 25 and page 2 rows 26 to 29.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];

            // Each page call runs the detail query again and copies the rows into arr, because the
            // printing system may call print() more than once for the same page. Column indexes
            // below are positions in the select list of Global_2.print_Salesdetails as set in
            // Autoprint: 9 SlNo, 12 ItemName, 13 HSNCode, 21 GrossWt, 23 GR, 26 DR, 28 SWt, 29
            // SR, 31 MkgPerGram, 33 CertC, 35 DiscPer, 37 TaxableValue, 38 IGSTA, 39 CGSTA, 40
            // SGSTA, 44 CESS, 46 Qty. Reordering that select list shifts every value on the
            // invoice.
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            stmt.setString(1, String.valueOf(Global_2.BILL_NO));
            stmt.setString(2, String.valueOf(Global_2.Prn_FormTypeId));

            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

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
            TaxableValue_total = 0;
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
            // Sized from the scrollable cursor's row count; the loop stops at that size even if
            // more rows come back.
            arr = new String[rowSize][columnSize];
            for (int i = 0; rslt.next(); i++) {
                if (i >= rowSize) {
                    break;
                }
                for (int j = 0; j < columnSize; j++) {  // Loop the columns
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // The first row's baseline is 10 points below the heading rule at 287.
            yAxisChar = 297;
            g.setFont(new Font("Serif", Font.PLAIN, 9));

            for (int line1 = start; line1 < end; line1++) {
                g.drawString(arr[line1][9], 15, yAxisChar);
                String itm = arr[line1][12].toString().toUpperCase();
                InfineLib_2.drawString(g, itm, 27, yAxisChar, 180);
                g.setFont(new Font("Serif", Font.PLAIN, 9));

                // The HSN code and quantity are drawn as stored, left-aligned in their columns.
                g.drawString(arr[line1][13], 152, yAxisChar);
                g.drawString(arr[line1][46], 202, yAxisChar);
                // This local shadows the field GrossWeight; the clamping and reassignments below
                // change only the local. The printed gross is GrossWt plus SWt. For example,
                // GrossWt 10.500 and SWt 0.250 print gross 10.750, stone 0.250 and net 10.500.
                float GrossWeight = Float.parseFloat(arr[line1][21].toString()) + Float.parseFloat(arr[line1][28].toString());
                System.out.println("GrossWeight = " + GrossWeight);
                int intGrossWeight = fm.stringWidth(df_3Dec.format(GrossWeight));
                g.drawString(df_3Dec.format(GrossWeight), 297 - intGrossWeight, yAxisChar);
                // Each figure is printed as read, but only a positive value is added to its total;
                // a row with gross -1.000 prints -1.000 and adds 0.
                if (GrossWeight > 0) {
                    GrossWeight = GrossWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total = GrossWeight_total + GrossWeight;

                float SWeight = Float.parseFloat(arr[line1][28].toString());
                System.out.println("SWeight = " + SWeight);
                int intSWeight = fm.stringWidth(df_3Dec.format(SWeight));
                g.drawString(df_3Dec.format(SWeight), 347 - intSWeight, yAxisChar);
                // An SWt of 0 or less adds nothing to SWeight_total, which is zeroed only after
                // the totals row is drawn.
                if (Float.parseFloat(arr[line1][28]) > 0) {
                    SWeight = Float.parseFloat(arr[line1][28]);
                } else {
                    SWeight = 0;
                }
                SWeight_total = SWeight_total + SWeight;

                float GWeight = Float.parseFloat(arr[line1][21].toString());
                System.out.println("GWeight = " + GWeight);
                int intGWeight = fm.stringWidth(df_3Dec.format(GWeight));
                // Net weight uses the clamped gross and stone values, so a negative SWt does not
                // raise it.
                float NetWeight = GrossWeight - SWeight;
                System.out.println("NetWeight = " + NetWeight);
                GrossWeight = 0;
                int intNetWeight = fm.stringWidth(df_3Dec.format(NetWeight));
                g.drawString(df_3Dec.format(NetWeight), 397 - intNetWeight, yAxisChar);
                // Unlike the other totals, NetWeight is added without the positive check, so a
                // negative net lowers the net total.
                NetWeight_total = NetWeight_total + NetWeight;
                if (NetWeight > 0) {
                    GrossWeight = NetWeight;
                } else {
                    GrossWeight = 0;
                }
                // The Rate column shows GR. The total printed under it is GoldValue_total, a sum
                // of the positive rates on this page.
                int intGoldRate = fm.stringWidth(df.format(Float.valueOf(arr[line1][23].toString())));
                g.drawString(df.format(Float.valueOf(arr[line1][23].toString())), 447 - intGoldRate, yAxisChar);

                if (Float.parseFloat(arr[line1][23]) > 0) {
                    GoldValue = Float.parseFloat(arr[line1][23]);
                } else {
                    GoldValue = 0;
                }
                GoldValue_total = GoldValue_total + GoldValue;
                GoldValue = 0;
                int intDiamondRate = fm.stringWidth(df.format(Float.valueOf(arr[line1][26].toString())));
                if (Float.parseFloat(arr[line1][26]) > 0) {
                    DiamondValue = Float.parseFloat(arr[line1][26]);
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total = DiamondValue_total + DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -" + DiamondValue_total);

                int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line1][29].toString())));
                // The Stone Price column shows SR, right-aligned 3 points left of the line at 500.
                g.drawString(df.format(Float.valueOf(arr[line1][29].toString())), 497 - intStoneRate, yAxisChar); //StoneRate
                if (Float.parseFloat(arr[line1][29]) > 0) {
                    StoneValue = Float.parseFloat(arr[line1][29]);
                } else {
                    StoneValue = 0;
                }
                StoneValue_total = StoneValue_total + StoneValue;
                StoneValue = 0;
                System.out.println("StoneValue_total -" + StoneValue_total);

                int intVA = fm.stringWidth(arr[line1][31]);
                if (Float.parseFloat(arr[line1][31]) > 0) {
                    VA = Float.parseFloat(arr[line1][31]);
                } else {
                    VA = 0;
                }
                VA_total = VA_total + VA;
                VA = 0;
                System.out.println("VA_total - " + VA_total);

                // Any percent sign is stripped before parsing, so a value such as "1.5%" parses as
                // 1.5. The index 38 value goes to cgst and the index 39 value to sgst.
                int intCGST = fm.stringWidth(df.format(Float.valueOf(arr[line1][38].replaceAll("%", ""))));
                if (Float.parseFloat(arr[line1][38].replaceAll("%", "")) > 0) {
                    cgst = Float.parseFloat(arr[line1][38].replaceAll("%", ""));
                } else {
                    cgst = 0;
                }
                cgst_total = cgst_total + cgst;
                cgst = 0;
                System.out.println("cgst_total =" + cgst_total);

                int intSGST = fm.stringWidth(arr[line1][39].replaceAll("%", ""));

                if (Float.parseFloat(arr[line1][39].replaceAll("%", "")) > 0) {
                    sgst = Float.parseFloat(arr[line1][39].replaceAll("%", ""));
                } else {
                    sgst = 0;
                }
                sgst_total = sgst_total + sgst;
                sgst = 0;
                System.out.println("sgst_total -" + sgst_total);

                if (Float.parseFloat(arr[line1][44].replaceAll("%", "")) > 0) {
                    kfc = Float.parseFloat(arr[line1][44].replaceAll("%", ""));
                } else {
                    kfc = 0;
                }
                kfc_total = kfc_total + kfc;
                kfc = 0;
                System.out.println("kfc_total =" + kfc_total);

                int intTotal = fm.stringWidth(df.format(Float.valueOf(arr[line1][33])));
                if (Float.parseFloat(arr[line1][33]) > 0) {
                    total = Float.parseFloat(arr[line1][33]);
                } else {
                    total = 0;
                }
                total_total = total_total + total;
                System.out.println("total_total -" + total_total);
                total = 0;

                int intDisc = fm.stringWidth(arr[line1][35]);
                if (Float.parseFloat(arr[line1][35]) > 0) {
                    disc = Float.parseFloat(arr[line1][35]);
                } else {
                    disc = 0;
                }
                disc_total = disc_total + disc;
                disc = 0;

                // The Value column shows TaxableValue, right-aligned at x 560, 6 points inside the
                // box's right edge at 566.
                int intTaxableValue = fm.stringWidth(df.format(Float.valueOf(arr[line1][37])));
                g.drawString(df.format(Float.valueOf(arr[line1][37])), 560 - intTaxableValue, yAxisChar);

                if (Float.parseFloat(arr[line1][37]) > 0) {
                    TaxableValue = Float.parseFloat(arr[line1][37]);
                } else {
                    TaxableValue = 0;
                }
                TaxableValue_total = TaxableValue_total + TaxableValue;
                TaxableValue = 0;

                int intgross = fm.stringWidth(arr[line1][40]);

                if (Float.parseFloat(arr[line1][40]) > 0) {
                    gross = Float.parseFloat(arr[line1][40]);
                } else {
                    gross = 0;
                }
                gross_total = gross_total + gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;
                GST = 0;
                // Rows are 20 points apart, which is what limits a page to 13 rows.
                yAxisChar = yAxisChar + 20;
                System.out.println("aaaaa- " + rowCount);
            }

            // The totals row uses the same right edges as the cells above, at baseline 553 below
            // the rule at 543, and sums only this page's rows.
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

            int intCGST_total = fm.stringWidth(df.format(total_total));

            int intSGST_total = fm.stringWidth(df.format(disc_total));

            // The taxable total is drawn in bold, so its width is taken from bold metrics to keep
            // it right-aligned at 560.
            font = new Font("Serif", Font.BOLD, 10);
            fm = g.getFontMetrics(font);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int intTaxableValue_total = fm.stringWidth(df.format(TaxableValue_total));
            g.drawString(df.format(TaxableValue_total), 560 - intTaxableValue_total, 553); //TaxableValueTotal
            
            // Zeroing after drawing lets the next page, or a repeated call for the same page,
            // start its sums from nothing. SWeight_total and disc_total are reset only here.
            disc_total = 0;
            GrossWeight = 0;
            GoldValue = 0;
            DiamondValue = 0;
            StoneValue = 0;
            SettingCharge = 0;
            kfc = 0;
            GrossWeight_total =0;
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
            // Rethrown so that print's catch shows the message and decides the page result.
            throw new RuntimeException(ex.getMessage(), ex);
        }

    }

    /**
     * Draws the TOTAL label of the totals row and the bill amount in words below the table. It
     * reads arr, so Navigation must have filled it on the same call; its own errors only show a
     * dialog.
     */
    public void footer(Graphics g, PageFormat pf) {

        try {
            Font font = new Font("Serif", Font.BOLD, 10);            // Get font metrics
            FontMetrics fm = g.getFontMetrics(font);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            // The label and colon sit left of the totals that Navigation draws on the same
            // baseline, 553.
            g.drawString("TOTAL", 74, 553);
            g.drawString(":", 130, 553);

            Font font1 = new Font("Serif", Font.PLAIN, 9);
            FontMetrics fm1 = g.getFontMetrics(font1);

            int intGross_total = fm1.stringWidth(df.format(gross_total));
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Amount in words : ", 15, 568);

            // The amount in words is the taxable total of every row of the bill. df never adds
            // grouping separators, so splitting on "." gives whole rupees and two-digit paise. For
            // example, 1234.5 formats as "1234.50", which gives 1234 and 50.
            float billTaxable = 0;
            for (String[] row : arr) {
                // Negative taxable values count as zero, as in the page totals; for example, rows
                // of 1000.00, -50.00 and 234.50 give 1234.50.
                billTaxable += Math.max(Float.parseFloat(row[37]), 0);
            }
            String amt = df.format(billTaxable);
            String str1 = "";
            String str2 = "";
            numberToWord w = new numberToWord();

            // Integer.parseInt limits the whole-rupee part to the int range; a larger total
            // throws, and the dialog shows the message.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            // Zero paise leaves out the "and ... Paise" part, so 1234.00 ends with " Rupees
            // Only". 1234.50 adds " and", the words for 50 and " Paise".
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 100, 568, 455);

            // The origin moves again by the printable offset, which is zero with the paper that
            // Autoprint sets.
            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Sets the SQL texts that print and its helpers run, then prints this object as a Printable on
     * the default page with the whole paper as its printable area. The texts are stored in
     * Global_2 fields, so they must be set before job.print calls print.
     */
    public void Autoprint() {

        // Global_2's bill number, form type, company and financial year are concatenated into the
        // text in quotes. Rows are grouped by HSN code with the taxable and tax amounts summed,
        // ordered by IGST ascending.
        GroupBy_HSN = " SELECT max(HSNCode ) as HSNCode,max(IGST) as IGST,MAX(CGST) as CGST,MAX(SGST) as SGST,sum(cast(TaxableValue as float) ) as TaxableValue,sum(cast(IGSTA as float) ) as IGSTA,sum(cast(CGSTA as float) ) as CGSTA,sum(cast(SGSTA as float) ) as SGSTA"
                + " FROM VW_OLD_PURCHASE_REPORTS "
                + " where BillNo='" + Global_2.BILL_NO + "' "
                + " and FormType= '" + Global_2.Prn_FormTypeId + "' "
                + " and CompanyId='" + Global_2.COM_ID + "' "
                + " and FinyearId='" + Global_2.FIN_ID + "' "
                + " GROUP BY HSNCode ORDER BY IGST asc ";

        Global_2.print_Salesdetails = "select PurchaseId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,PurchaseDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,VSR.HSNCode AS HSNCode,UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId ,CESS,CESSRs,VSR.Qty from VW_OLD_PURCHASE_REPORTS VSR "
                + "LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                + " inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                + "inner join jwl_Unit JU ON JU.UnitId=JI.Unit "
                + "left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                + "WHERE BillNo=? and FormType=? and VSR.FinYearId = ? "
                + "and VSR.Companyid = ? ";

        // The detail query that initTextLines and Navigation run is the value set here; its two
        // placeholders take the bill number and form type.
        Global_2.print_Salesdetails = "select PurchaseId,BillNo,FormType,FormName,BillTypeId,BillType, CustomerId ,CustomerName as CustomerName,PurchaseDate,SlNo,ItemId AS ItemId,ItemCode AS ItemCode, ItemName,HSNCode AS HSNCode,UOM,'' AS Carat,Brand,Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,CompanyId AS CompanyId,FinyearId AS FinyearId ,CESS,CESSRs,Qty from VW_OLD_PURCHASE_BATCH_REPORTS "
                + "WHERE BillNo=? and FormType=? ";

        // Uses the same select list as the detail query; print reads only its first row, for the
        // bill-level fields.
        Global_2.print_Sales = "select PurchaseId,BillNo,FormType,FormName,BillTypeId,BillType, CustomerId ,CustomerName as CustomerName,PurchaseDate,SlNo,ItemId AS ItemId,ItemCode AS ItemCode, ItemName,HSNCode AS HSNCode,UOM,'' AS Carat,Brand,Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,CompanyId AS CompanyId,FinyearId AS FinyearId ,CESS,CESSRs,Qty from VW_OLD_PURCHASE_BATCH_REPORTS "
                + "WHERE BillNo=? and FormType=? ";

        // Reads the company header, joined to the state's name and code by state id. The left join
        // keeps the company row when no state matches, and print uses the first row.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";

        // Selects only banks flagged DefaultBnk '1' for the company; print uses the first match.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";

        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // A cancelled dialog returns false, and nothing is printed.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                // job.print calls print with page indexes 0, 1, 2 and so on until print returns
                // NO_SUCH_PAGE.
                job.print();
            } catch (PrinterException ex) {
                // The job did not successfully complete
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Standalone entry point. It turns off bold Metal fonts, copies the connection settings, fixes
     * a bill number and form type in Global_2, sets the company and bank queries, and runs
     * Autoprint on a new instance, which sets those two queries again with the same text.
     */
    public static void main(String[] args) {

        UIManager.put("swing.boldMetal", Boolean.FALSE);

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        Global_2.BILL_NO = "OP1";
        Global_2.Prn_FormTypeId = "14";

        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";

        Jewellery_A4_Old_Purchase_Invoice Frm8 = new Jewellery_A4_Old_Purchase_Invoice();
        Frm8.Autoprint();

    }

}

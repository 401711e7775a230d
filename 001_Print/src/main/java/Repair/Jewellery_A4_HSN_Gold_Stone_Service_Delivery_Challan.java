/*
 * Prints a service/repair delivery challan on A4, over one page or several, from database queries.
 * set_PrintSql builds the bill, detail, company and bank queries into Global_2 from the bill
 * number, series, financial year and company, and it must run before printing. The constructor
 * opens the connection, and Autoprint shows the print dialog and starts the job. For each page,
 * print re-runs the bill, company, bank, customer, balance and old-gold queries into fields and
 * has header draw the fixed layout. It sizes paging once through initTextLines at 13 rows a page,
 * then calls Navigation to draw that page's rows and subtotals and footer to write the taxable
 * total in words; Navigation passes that total to footer through the field TaxableValue_total.
 */
package Repair;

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

public class Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Two decimals with no grouping, e.g. 1234.5 formats as 1234.50; footer relies on there being
     * no grouping separators when it splits this text at the decimal point.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Three decimals for weights, e.g. 10.25 formats as 10.250.
     */
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");
    /**
     * Connection used for the queries in print; initTextLines and Navigation each replace it with
     * a new DbConn, so the next print call queries through whichever was opened last.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Row positions at which pages 1, 2 and so on begin, built once on the first print call and
     * null until then; with 30 detail rows they are 13 and 26.
     */
    int[] pageBreaks, pageBreaks2;
    /**
     * Only its length is read: initTextLines sizes it to the number of detail rows, and print and
     * Navigation use that count for paging.
     */
    String[] textLines;
    String[] textLines2;
    int rowCount = 0;
    static String GroupBy_HSN = "";
    /**
     * The company fields, from ComName to StateCode, start with no value and are filled from the
     * company query; the customer fields start empty and take the customer query's values, which
     * are null for SQL NULL.
     */
    String ComName, Add1, Add2, Add3, District, Pincode, Email, PhOff, Mobile, Website,
            GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode, CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custPAN = "", AadhaarNo = "",
            custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "",
            TERMS_CONDITIONS = "", BankName = "", Branch = "", AcNo = "", IFSC = "",
            AddDiscount, Sdate, NetAmount, SalesId, BillNo,
            FormType, FormName, BillTypeId, BillType,
            CustomerId, Repair_DeliveryDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category,
            IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA,
            MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal,
            CompanyId, FinyearId;
    /**
     * Keep 0.00 and an empty bill number when the old-gold query returns no row.
     */
    String OldGoldValue_Total = "0.00", OldGoldBillNo = "";
    /**
     * Per-row values and running sums; Navigation zeroes most of them before the rows and again
     * after the subtotals, so each page's sums start from zero.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0;
    float total_total = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0;
    float cgst_total = 0, cgst = 0, kfc_total = 0, kfc = 0, GST = 0, gross_total = 0, gross = 0;
    float MRP_total = 0, MRP = 0, MRP_GTotal = 0;
    float SaleRate_total = 0, SaleRate = 0,
            GSTPer_total = 0, GSTPer = 0,
            GST_Total = 0, GrossWeight = 0, GrossWeight_total = 0;
    float GWeight_total = 0, NetWeight_total = 0;
    float GoldValue = 0, GoldValue_total = 0, DiamondValue = 0, DiamondValue_total = 0,
            SWeight_total = 0, StoneValue = 0, StoneValue_total = 0,
            SettingCharge = 0, SettingCharge_total = 0;
    float VA = 0, VA_total = 0;
    float TaxableValue = 0, TaxableValue_total = 0;
    float Total_Taxable_value = 0, Taxable_value = 0;
    float Total_C_Amount = 0, C_Amount = 0;
    float Total_S_Amount = 0, S_Amount = 0;
    float Gtotal = 0, G_total = 0;
    float prev_bal = 0;
    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before the DbConn is created,
     * reads the thank-you text, and lists the available print services; Global_2's print queries
     * must already be built by set_PrintSql before print runs.
     */
    public Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();

        privilege();
        printService = PrinterJob.lookupPrintServices();

    }
    /**
     * Detail rows copied as strings, indexed by row and by column position in the
     * print_Salesdetails select list; Navigation rebuilds it on each call.
     */
    String[][] arr;

    /**
     * The print job calls this once or more for each page index from 0 until it returns
     * NO_SUCH_PAGE. Every call re-runs the queries, draws the header, then the page's rows and the
     * footer. Any exception shows its message and returns NO_SUCH_PAGE, which ends the job at that
     * page.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {

        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();

        try {
//Sales and Company Details
            System.out.println("print_Sales " + Global_2.print_Sales);
            // Only the first row is read, so its delivery date, customer, discount and bill type
            // stand for the whole bill.
            ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
            if (rs_sales.next()) {
                // Parsing with dd-MM-yyyy acts as a check: text this pattern can't parse throws
                // ParseException, and the catch shows it and the page is not printed. The date
                // drawn is the raw column text kept in Sdate.
                System.out.println("sdf2.parse(rs_sales.getString(Repair_DeliveryDate)=" + sdf2.parse(rs_sales.getString("Repair_DeliveryDate")));
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("Repair_DeliveryDate")));
                System.out.println(ds2);
                Sdate = rs_sales.getString("Repair_DeliveryDate").toString();
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
                BillType = rs_sales.getString("BillType");

            }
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
                // Stored with its label, so header prints it as it stands after the state name.
                StateCode = "Code : " + rs_Header.getString("SCode");
                TERMS_CONDITIONS = rs_Header.getString("TERMS_CONDITIONS");

            }
//Bank Details
            System.out.println("print_Bank " + Global_2.print_Bank);
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");

            }

//Customer Details
            if (CustomerId != null && !CustomerId.equals("0")) {
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,Email "
                        + ",Mobile ,AadhaarNo ,PAN,GSTIN,CSTNO,DLNo,"
                        + "ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode "
                        + "from Customer C LEFT JOIN State S ON C.State=S.StateId "
                        + " where CustomerId=?";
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
                    AadhaarNo = rs_Customer.getString("AadhaarNo");
                    custPAN = rs_Customer.getString("PAN");
                    custGSTIN = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                    custEmail = rs_Customer.getString("Email");
                }
                ps_Customer.close();
            }

//PreviousBalance Details 
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance "
                    + "FROM VW_ESTIMATION_REPORTS VER where VER.BillNo =? "
                    + "and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? "
                    + "group by VER.BillNo ";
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
            ps_PrevBalance.close();
//Old Gold Value
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal from VW_Old_GSDP_SALES_REPORTS where "
                    + "SalesBillNo =? "
                    + "and FormType= '3' and CompanyId=? and FinyearId=? "
                    + "group by BillNo ";
            PreparedStatement ps_OldGold = con.connection.prepareStatement(InfineLib_2.sql);
            ps_OldGold.setString(1, Global_2.BILL_NO);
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

            // The header is drawn before the page check below, so it is also drawn on the call
            // that returns NO_SUCH_PAGE, and that page is discarded.
            header(g, pf);
            System.out.println("header");
            if (pageBreaks == null) {
                // If initTextLines fails, textLines stays null and reading its length throws into
                // the catch, so nothing is printed.
                initTextLines(g);

                System.out.println("rowCount1-" + textLines.length);

                // Thirteen rows fit between the first row at y 297 and the totals line at 543:
                // with a 20-point step the 13th row lands at 537.
                int linesPerPage = 13;
                // Integer division gives the number of extra pages. 30 rows give 29/13 = 2 breaks,
                // at 13 and 26, so pages 0 to 2. 13 rows give 0 breaks and one page, and 0 rows
                // give -1/13 = 0, so one page with an empty table.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // Valid page indexes run from 0 to pageBreaks.length; with 30 rows, index 3 is the
            // first that returns NO_SUCH_PAGE.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }

            // Navigation must run before footer because it sets TaxableValue_total, which footer
            // writes out in words.
            Navigation(g, pf);

            System.out.println("Navigation");

            footer(g, pf);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    //******PRIVILEGE********//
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

    //****DRAWSTRING****//
    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;
        // The \G lookbehind splits after every 28 characters counted from the previous split, and
        // keeps all the characters.
        for (String line : text.split("(?<=\\G.{" + 28 + "})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

//******HEADER********//
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;
            // Autoprint's imageable area starts at 0,0, so this moves nothing there; with another
            // page format, the coordinates below become relative to its imageable corner.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Set on every call, so the company GSTIN test below depends only on GSTIN being
            // non-empty and not 0.
            Global_2.GST = 1;   //For GST Bill

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            //******LOGO********//
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            // Drawn at its own pixel size with its top-left corner at 400,60.
            g.drawImage(img, 400, 60, null);

            //******COMPANY NAME********//
            g.setFont(new Font("Sans Serif", Font.BOLD, 15));
            g.drawString(ComName, 15, 55);

            //******COMPANY ADDRESS********//
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 70);
            g.drawString(Add2, 15, 80);
            g.drawString(District + ", Pin: " + Pincode, 15, 90);

            //******COMPANY MOBILE********//
            if (!PhOff.isEmpty()) {
                g.drawString("Contact  :" + PhOff, 15, 100);
            }

            //******COMPANY EMAIL********//
            if (!Email.isEmpty()) {
                g.drawString("Email  :" + Email, 15, 110);
            }

            //******COMPANY WEBSITE********//
            if (!Website.isEmpty()) {
                g.drawString("Website  :" + Website, 15, 120);
            }
            //******COMPANY State********//
            g.drawString(State + " - " + StateCode, 15, 130);

            //******COMPANY GSTIN********//
            if (Global_2.GST == 1 && !GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                g.drawString("GSTIN  :" + GSTIN, 15, 142);
            }

            //******BILL DETAILS********//
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Delivery No", 370, 102);
            g.drawString("Delivery Date", 370, 114);
            g.drawString("Service Type", 370, 126);

            // The delivery number is Global_2.BILL_NO, the same value the queries filter on.
            g.drawString(": " + Global_2.BILL_NO, 450, 102);
            g.drawString(": " + Sdate, 450, 114);
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString(": SERVICE", 450, 126);

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));

            InfineLib_2.drawCenteredString("SERVICE / REPAIR ".toUpperCase(), 590, 298, g);
            InfineLib_2.drawCenteredString(" DELIVERY CHALLAN ".toUpperCase(), 590, 317, g);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
//********** BILL TO DETAILS ***************//
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Details Of Consignee", 18, 178);
            // Same test as in print: without a customer, only the caption is drawn inside the box.
            if (CustomerId != null && !CustomerId.equals("0")) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);

                g.drawString("Contact: " + custMobile, 18, 220);

                // The PAN and Aadhaar labels are drawn even when the value is empty, so the block
                // keeps the same rows.
                if (custPAN != null && !custPAN.isEmpty()) {
                    g.drawString("PAN: " + custPAN, 18, 230);
                } else {
                    g.drawString("PAN: ", 18, 230);
                }
                if (AadhaarNo != null && !AadhaarNo.isEmpty()) {
                    g.drawString("Aadhar No: " + AadhaarNo, 18, 240);
                } else {
                    g.drawString("Aadhar No: ", 18, 240);
                }

//******* CUSTOMER GST NUMBER *********//
                g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                // A customer GSTIN of 0 counts as none, as the company's does.
                if (custGSTIN != null && !custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
            }

//********** TABLE DETAILS ***************//
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            // Frame around the consignee block, from y 168 to 253, enclosing the lines drawn from
            // 178 to 250.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);

            //******TABLE HEADER ********//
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

            // Item table from y 257 to 557: the column titles sit above the line at 287, rows
            // start at 297, and the totals band lies between the line at 543 and the bottom.
            g.drawRoundRect(12, 257, 554, 300, 10, 10);
            g.drawLine(25, 257, 25, 543);
            // Columns are S.N 12-25, item 25-150, HSN 150-200 and qty 200-250, then 50-point
            // columns for gross, stone and net weight, rate and stone price, and value from 500 to
            // 566. Navigation right-aligns numbers 3 points inside each right edge, or 6 for
            // value.
            g.drawLine(150, 257, 150, 557);
            g.drawLine(200, 257, 200, 557);
            g.drawLine(250, 257, 250, 557);
            g.drawLine(300, 257, 300, 557);
            g.drawLine(350, 257, 350, 557);
            g.drawLine(400, 257, 400, 557);
            g.drawLine(450, 257, 450, 557);
            g.drawLine(500, 257, 500, 557);

            // The serial-number divider stops at this totals line, while the other dividers reach
            // the bottom so each subtotal at y 553 sits between its column lines.
            g.drawLine(12, 543, 566, 543);

            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int strwidth = fm.stringWidth("For " + ComName);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

//*************SIGNATURE*****************//
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Signature of Consignee", 270, 750);
            // The signing name comes from Global_2.COM_Name, not from the ComName read by the
            // company query.
            g.drawString("For " + Global_2.COM_Name, 450, 700);
            g.drawString("Authorised Signatory", 470, 750);
            g.drawString("(with Status & Seal)", 475, 762);

//*********************BANK DETAILS*********************//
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

//TERMS AND CONDITIONS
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
     * Counts the detail rows once: a scrollable result lets last and getRow give the count, e.g.
     * 30 rows make textLines 30 long. An empty result makes getRow return 0 and the array empty.
     * On an exception textLines stays null, and print's use of its length then falls into print's
     * catch.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                // Replaces con, so print's next queries use this connection until Navigation
                // replaces it.
                con = new DbConn();

                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                c1:
                {
                    ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                    int rowSize = 0;
                    rslt.last();
                    rowSize = rslt.getRow();
                    rslt.beforeFirst();
                    int numLines = rowSize;
                    textLines = new String[numLines];
                }
                System.out.println("textLines-" + textLines);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Reads every detail row into arr, draws this page's rows from y 297 at 20-point steps, and
     * draws the page's subtotals at y 553. The sums cover only this page's rows. Any exception,
     * such as a null or non-numeric amount, is rethrown as a RuntimeException that print catches.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {
            TaxableValue_total = 0;
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            fm.getHeight();
            int yAxisChar = 0;
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // Page p covers rows from pageBreaks[p-1] up to pageBreaks[p], and the last page runs
            // up to the row count; with breaks 13 and 26 and 30 rows, page 1 draws rows 13 to 25
            // and page 2 draws rows 26 to 29.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            // Closes the connection opened earlier and opens a new one for this call's query.
            con.connection.close();
            con = new DbConn();

            // Scroll-insensitive, so last, getRow and beforeFirst can size arr and then read it
            // again from the start.
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            c1:
            {
                ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();

                ResultSetMetaData rsmd = rslt.getMetaData();
                int columnSize = rsmd.getColumnCount();

                // Cleared before the rows because print can be called more than once for the same
                // page as well as once for each page.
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
                arr = new String[rowSize][columnSize];

                // Copies each row's columns by position; getString gives null for SQL NULL, which
                // the parses below can't read.
                for (int i = 0; rslt.next() && i < rowSize; i++) {
                    for (int j = 0; j < columnSize; j++) {
                        arr[i][j] = rslt.getString(j + 1);
                    }
                }
                yAxisChar = 297;

                g.setFont(new Font("Serif", Font.PLAIN, 9));
                // Column positions used: 9 SlNo, 12 ItemName, 13 HSNCode, 21 GWt with added gold,
                // 22 GR, 26 DA, 27 SWt, 28 SR, 31 MkgC, 33 NetTotal, 35 Disc, 36 TaxableValue, 38
                // CGSTA, 39 SGSTA, 40 GTotal, 44 CESSRs and 45 Qty, which is always 1.
                for (int line = start; line < end; line++) {

                    //*************SLNo********//
                    g.drawString(arr[line][9], 15, yAxisChar);
                    //***************ItemName*************//
                    String line1 = arr[line][12].toString().toUpperCase();
                    // The item name is upper-cased and starts at x 27, inside the item column.
                    InfineLib_2.drawString(g, line1, 27, yAxisChar, 180);

//********* HSN
                    g.setFont(new Font("Serif", Font.PLAIN, 9));
                    g.drawString(arr[line][13], 152, yAxisChar);

                    //*******QTY************//
                    g.drawString(arr[line][45], 202, yAxisChar);

                    //************GrossWeight***************// Gr Wt
                    float GrossWeight = Float.parseFloat(arr[line][21].toString()) + Float.parseFloat(arr[line][27].toString());
                    // The gross weight shown is GWt plus SWt, and SWt is selected as 0, so a GWt
                    // of 10.250 prints 10.250. Widths come from the 8-point Serif metrics in fm,
                    // and x = 297 minus the width puts the text's right end at 297.
                    System.out.println("GrossWeight = " + GrossWeight);
                    int intGrossWeight = fm.stringWidth(df_3Dec.format(GrossWeight));
                    g.drawString(df_3Dec.format(GrossWeight), 297 - intGrossWeight, yAxisChar);
                    // A negative gross weight is drawn as it is but adds 0 to the subtotal; the
                    // sums below follow the same rule and add only positive values.
                    GrossWeight = GrossWeight > 0 ? GrossWeight : 0;
                    GrossWeight_total = GrossWeight_total + GrossWeight;

                    //*********Stone Weight**********///
                    float SWeight = Float.parseFloat(arr[line][27].toString());
                    System.out.println("SWeight = " + SWeight);
                    int intSWeight = fm.stringWidth(df_3Dec.format(SWeight));
                    g.drawString(df_3Dec.format(SWeight), 347 - intSWeight, yAxisChar);
                    // The stone weight is clamped at zero, and the clamped value is both summed
                    // and taken off the gross weight below.
                    SWeight = Float.parseFloat(arr[line][27]) > 0 ? Float.parseFloat(arr[line][27]) : 0;
                    SWeight_total = SWeight_total + SWeight;

                    //*********Weight**********///
                    float GWeight = Float.parseFloat(arr[line][21].toString());
                    System.out.println("GWeight = " + GWeight);
                    int intGWeight = fm.stringWidth(df_3Dec.format(GWeight));
                    // Gr.WT - St.WT
                    //*********NetWeight**********///
                    float NetWeight = GrossWeight - SWeight;
                    // Net weight is the clamped gross weight less the clamped stone weight, e.g.
                    // 10.250 - 0.000 = 10.250. It is added to NetWeight_total before it is
                    // clamped, so a negative net weight lowers the subtotal.
                    System.out.println("NetWeight = " + NetWeight);
                    // This GrossWeight is the local variable declared above, which hides the field
                    // of the same name, so the field is not changed inside the loop.
                    GrossWeight = 0;
                    int intNetWeight = fm.stringWidth(df_3Dec.format(NetWeight));
                    g.drawString(df_3Dec.format(NetWeight), 397 - intNetWeight, yAxisChar);
                    NetWeight_total = NetWeight_total + NetWeight;
                    //********Gold Rate************//
                    NetWeight = NetWeight > 0 ? NetWeight : 0;
                    GrossWeight = NetWeight;
                    // The Rate column shows GR, and its subtotal, GoldValue_total, is the sum of
                    // the page's positive GR values.
                    int intGoldRate = fm.stringWidth(df.format(Float.valueOf(arr[line][22].toString())));
                    g.drawString(df.format(Float.valueOf(arr[line][22].toString())), 447 - intGoldRate, yAxisChar);

                    //*********Gold (Value)************//
                    GoldValue = Float.parseFloat(arr[line][22]) > 0 ? Float.parseFloat(arr[line][22]) : 0;
                    GoldValue_total = GoldValue_total + GoldValue;
                    GoldValue = 0;

                    int intDiamondValue = fm.stringWidth(df.format(Float.valueOf(arr[line][26].toString())));
                    DiamondValue = Float.parseFloat(arr[line][26]) > 0 ? Float.parseFloat(arr[line][26]) : 0;
                    DiamondValue_total = DiamondValue_total + DiamondValue;
                    DiamondValue = 0;
                    System.out.println("DiamondValue_total -" + DiamondValue_total);

                    //*********Stone Rate************//
                    int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line][28].toString())));
                    // The Stone Price column shows SR, which the query selects as 0, so each row
                    // prints 0.00 and the subtotal is 0.
                    g.drawString(df.format(Float.valueOf(arr[line][28].toString())), 497 - intStoneRate, yAxisChar);

                    //*********Stone************//
                    StoneValue = Float.parseFloat(arr[line][28]) > 0 ? Float.parseFloat(arr[line][28]) : 0;
                    StoneValue_total = StoneValue_total + StoneValue;
                    StoneValue = 0;
                    System.out.println("StoneValue_total -" + StoneValue_total);
                    //*********Extra Charge VAT************//
                    int intVA = fm.stringWidth(arr[line][31]);
                    // VA sums MkgC; the CGST, SGST and cess sums below parse their amount columns
                    // after stripping any % sign, so 9% reads as 9.
                    VA = Float.parseFloat(arr[line][31]) > 0 ? Float.parseFloat(arr[line][31]) : 0;
                    VA_total = VA_total + VA;
                    VA = 0;
                    System.out.println("VA_total - " + VA_total);
                    //*******CGSTPer*********//
                    int intcgstper = fm.stringWidth(df.format(Float.valueOf(arr[line][38].replaceAll("%", ""))));
                    cgst = Float.parseFloat(arr[line][38].replaceAll("%", "")) > 0 ? Float.parseFloat(arr[line][38].replaceAll("%", "")) : 0;
                    cgst_total = cgst_total + cgst;
                    cgst = 0;
                    System.out.println("cgst_total =" + cgst_total);

                    //*******SGSTPer*********//
                    int intsgstper = fm.stringWidth(arr[line][39].replaceAll("%", ""));
                    sgst = Float.parseFloat(arr[line][39].replaceAll("%", "")) > 0 ? Float.parseFloat(arr[line][39].replaceAll("%", "")) : 0;
                    sgst_total = sgst_total + sgst;
                    sgst = 0;
                    System.out.println("sgst_total -" + sgst_total);

                    //*******KFCPer*********//
                    kfc = Float.parseFloat(arr[line][44].replaceAll("%", "")) > 0 ? Float.parseFloat(arr[line][44].replaceAll("%", "")) : 0;
                    kfc_total = kfc_total + kfc;
                    kfc = 0;
                    System.out.println("kfc_total =" + kfc_total);

                    //******Total*******//
                    int intTotal = fm.stringWidth(df.format(Float.valueOf(arr[line][33])));
                    total = Float.parseFloat(arr[line][33]) > 0 ? Float.parseFloat(arr[line][33]) : 0;
                    total_total = total_total + total;
                    System.out.println("total_total -" + total_total);
                    total = 0;
                    //******Discount******//
                    int intdisc = fm.stringWidth(arr[line][35]);
                    disc = Float.parseFloat(arr[line][35]) > 0 ? Float.parseFloat(arr[line][35]) : 0;
                    disc_total = disc_total + disc;
                    disc = 0;

                    //******TaxableValue******//
                    int intTaxableValue = fm.stringWidth(df.format(Float.valueOf(arr[line][36])));
                    // The Value column shows TaxableValue right-aligned at 560; its positive
                    // values make TaxableValue_total, which footer writes out in words.
                    g.drawString(df.format(Float.valueOf(arr[line][36])), 560 - intTaxableValue, yAxisChar);

                    TaxableValue = Float.parseFloat(arr[line][36]) > 0 ? Float.parseFloat(arr[line][36]) : 0;
                    TaxableValue_total = TaxableValue_total + TaxableValue;
                    TaxableValue = 0;

                    //******GROSS******//
                    int intgross = fm.stringWidth(arr[line][40]);
                    gross = Float.parseFloat(arr[line][40]) > 0 ? Float.parseFloat(arr[line][40]) : 0;
                    gross_total = gross_total + gross;
                    System.out.println("gross_total- " + gross_total);
                    gross = 0;
                    GST = 0;

                    // Each row sits 20 points below the previous one; from 297, a page's 13th row
                    // is at 537.
                    yAxisChar = yAxisChar + 20;
                    System.out.println("aaaaa- " + rowCount);
                }
                // ******Sub Total *******//
                //******GROSSWEIGHT*****//
                int intGrossWeight_total = fm.stringWidth(df_3Dec.format(GrossWeight_total));
                // This page's subtotals are drawn at y 553 in the totals band, right-aligned at
                // the same edges as the row values: gross, stone and net weight, rate and stone
                // price.
                g.drawString(df_3Dec.format(GrossWeight_total), 297 - intGrossWeight_total, 553);
                //******Stone Weight*****//
                int intSWeight_total = fm.stringWidth(df_3Dec.format(SWeight_total));
                g.drawString(df_3Dec.format(SWeight_total), 347 - intSWeight_total, 553);

                //******NETWEIGHT*****//
                int intNetWeight_total = fm.stringWidth(df_3Dec.format(NetWeight_total));
                g.drawString(df_3Dec.format(NetWeight_total), 397 - intNetWeight_total, 553);
                //*****GoldValue*****//
                int intGoldValue_total = fm.stringWidth(df.format(GoldValue_total));
                g.drawString(df.format(GoldValue_total), 447 - intGoldValue_total, 553);
                //******StoneValue*****//
                int intStoneValue_total = fm.stringWidth(df.format(StoneValue_total));
                g.drawString(df.format(StoneValue_total), 497 - intStoneValue_total, 553);

                //******VA*****//
                int intVA_total = fm.stringWidth(df.format(VA_total));
                //******Total *****//
                int inttotal_total = fm.stringWidth(df.format(total_total));
                //******DISC*****//
                int intdisc_total = fm.stringWidth(df.format(disc_total));

                //******Taxable_Value*****//
                font = new Font("Serif", Font.BOLD, 10);
                // The taxable total is measured with 10-point bold Serif metrics and drawn in
                // 10-point bold, larger than the row values.
                fm = g.getFontMetrics(font);
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                int intTaxableValue_total = fm.stringWidth(df.format(TaxableValue_total));
                g.drawString(df.format(TaxableValue_total), 560 - intTaxableValue_total, 553);

                //****Clear Total Value****//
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
            }
        } catch (Exception ex) {
            // Rethrown instead of shown here, so print's catch shows the message and returns
            // NO_SUCH_PAGE.
            throw new RuntimeException(ex.getMessage(), ex);
        }

    }

    //******** FOOTER***********//
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.BOLD, 10);
            FontMetrics fm = g.getFontMetrics(font);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("TOTAL", 74, 553);

            g.drawString(":", 130, 553);
            Font font1 = new Font("Serif", Font.PLAIN, 9);
            FontMetrics fm1 = g.getFontMetrics(font1);

            int intgross_total = fm1.stringWidth(df.format(gross_total));

            //********Amount in words********//
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Amount in words : ", 15, 568);

            // Two-decimal text without grouping, so splitting at the point gives rupees and paise:
            // 12345.60 gives 12345 and 60, and the line reads the words for 12345, Rupees, and the
            // words for 60, Paise, Only. With 0 paise the and-part is left out, and a total beyond
            // the int range makes parseInt throw into the catch.
            String amt = df.format(TaxableValue_total);

            String str1 = "";
            String str2 = "";
            numberToWord w = new numberToWord();
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            // Paise are read as a number, so 05 becomes 5.
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            String line3 = (str1 + str2 + " Only");
            // Starts at x 100, after the "Amount in words :" label, on the same baseline 568.
            InfineLib_2.drawString(g, line3, 100, 568, 455);

            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

//***********Print_Autoprint********************
    public void Autoprint() {

        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to x = 566 and y = 762 from the paper's corner: the whole paper is
        // the printable area, less 2 points at the bottom, or the printer's margins cut off the
        // Value column, the total and the amount in words.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2);
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // Cancelling the dialog returns false and nothing is printed; otherwise job.print calls
        // print for pages 0, 1 and so on until it returns NO_SUCH_PAGE.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, (ex.getMessage()));
            }
        }
    }

    //***********Main***************//
    public static void main(String args[]) {

        // Turns off bold text in the Metal look and feel for the print dialog and message boxes.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        // Connection Details
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        // Fixed bill and series for a direct run; set_PrintSql must come after these assignments
        // because it builds them into the query text.
        Global_2.BILL_NO = "RD-1";
        Global_2.Prn_FormTypeId = "1";
        set_PrintSql();

        Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan Frm8 = new Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan();
        Frm8.Autoprint();

    }

    /**
     * The queries of the delivery Global_2.BILL_NO in the series Global_2.Prn_FormTypeId. The
     * lines come in the order Navigation reads them by position, 0 to 45; a delivery's gold
     * weight counts the added gold in, as its amounts do, and a repair has no stone or cess and
     * one piece a line.
     */
    public static void set_PrintSql() {
        // Shared filter of the two bill queries. Its leading and trailing spaces let it join
        // directly to the text before it and to ORDER BY after it, and each value goes into the
        // SQL inside quotes as text.
        String bill = " WHERE BillNo='" + Global_2.BILL_NO + "' and VSR.FormType='" + Global_2.Prn_FormTypeId + "' and VSR.FinYearId = '" + Global_2.FIN_ID + "' and VSR.Companyid = '" + Global_2.COM_ID + "' ";
        // Ordered by SlNo, which fixes the order of rows across pages; the constant columns fill
        // the positions Navigation reads. The inner joins to jwl_Item and jwl_Unit drop any line
        // whose item or unit has no match, while the left join keeps lines without a customer.
        Global_2.print_Salesdetails = "select DeliveryRepairId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,Repair_DeliveryDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,JI.HSNCode AS HSNCode,UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt+AddGWt AS GWt,GR,GA,DWt,DR,DA,0 AS SWt,0 AS SR,0 AS SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId,0 AS CESS,0 AS CESSRs,'1' AS Qty from VW_DeliveryRepair_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId inner join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat" + bill + "ORDER BY SlNo";
        // Same view and filter as the detail query, so it returns a row for each line; print reads
        // only the first.
        Global_2.print_Sales = "select BillNo,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,Repair_DeliveryDate,Disc,BillType from VW_DeliveryRepair_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId" + bill;
        // Company details with its state name and code; print reads the first row.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        // Bank marked as the default for the company; print reads the first row, and with none the
        // bank fields stay empty.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
    }
}

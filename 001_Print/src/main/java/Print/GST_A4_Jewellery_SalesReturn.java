/*
 * Prints a one-page sales-return invoice for a jewellery bill through the Java printing API.
 * Autoprint stores four SQL queries in shared Global_2 fields, sets up a portrait page and then
 * either prints straight to a chosen print service or shows the print dialog. The printing system
 * then calls print, which loads the return, company, default bank and customer rows into instance
 * fields. header then draws the customer box, the item table with its running totals, and the
 * rounded total in figures and in words. The bill number, financial year and company id are read
 * from Global_2 when each query runs, so they must be set before printing starts.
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

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * A PrinterJob calls print with this object as its Printable; totals, positions and text live in
 * instance fields shared by print and header, so header resets the totals it uses before each run.
 */
public class GST_A4_Jewellery_SalesReturn implements Printable {

    //<editor-fold defaultstate="collapsed" desc="Global Variable Declaration">
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Two decimals are always printed and no grouping separator is used, e.g. 1234.5 becomes
     * "1234.50"; the amount-in-words step depends on this exact form, with a single dot.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;

    /**
     * Filled in the constructor; when printing directly, Autoprint picks the service at index
     * Global_2.PrintServiceId in this array.
     */
    private PrintService[] printService;
    private String text;

    int pageIndex;

    /**
     * yAxisChar is the baseline of the current text row; header starts it at 190 and moves it 20
     * points down for each item row.
     */
    int yAxisChar = 0;
    int yAxisLine = 0;
    int rowCount = 1;
    int rowCount1 = 1;
    float bill = 0;
    /**
     * Set by header when drawing throws; print then answers NO_SUCH_PAGE instead of PAGE_EXISTS.
     */
    boolean headerFailed = false;

    String ComName;
    String Add1;
    String Add2;
    String Add3;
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

    /**
     * Customer details start empty and are only overwritten when print finds a customer row, so
     * header prints nothing from them for a walk-in return.
     */
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "";

    String BankName = "", Branch = "", AcNo = "", IFSC = "";

    String AddDiscount;
    String TaxableValue;
    String Sdate;
    String NetAmount;
    String SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category, IGST, CGST, SGST, GWt, GR, GA, DWt,
            DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;

    String gtot = "";

    float disc_total = 0;
    float disc = 0;
    float qty_total = 0;
    float qty = 0;
    float total_total = 0;
    float total_total1 = 0;
    float grossamt = 0;
    float total = 0;
    float sgst_total = 0;
    float sgst = 0;
    float Igst = 0;
    float Igst_total = 0;
    float cgst_total = 0;
    float cgst = 0;
    float GST = 0;
    float gross_total = 0;
    float gross = 0;
    float MRP_total = 0;
    float MRP = 0;
    float MRP_GTotal = 0;
    float SaleRate_total = 0;
    float SaleRate = 0;
    float TaxableValue_total = 0;
    float GSTPer_total = 0;
    float GSTPer = 0;

    float GST_Total = 0;
    float Gross_tot = 0;
    float prev_bal = 0;
    float paid = 0;
    float GrossWeight = 0;
    float GrossWeight_total = 0;
    float GoldValue = 0;
    float GoldValue_total = 0;
    float DiamondValue = 0;
    float DiamondValue_total = 0;
    float SettingCharge = 0;
    float SettingCharge_total = 0;
//</editor-fold>

    public GST_A4_Jewellery_SalesReturn() {

        // The connection settings are copied into InfineLib_2 before the DbConn below is
        // constructed.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        // Loads the thank-you text into Global_2 while the connection is fresh; failures there
        // show a dialog and do not stop construction.
        privilege();
        // Captures the print services known at construction time; a printer added later is not in
        // this array.
        printService = PrinterJob.lookupPrintServices();

    }

    /**
     * If the privilege table has several rows, the loop leaves the last row's Thankyou in
     * Global_2; an error shows its message and is otherwise ignored.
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
     * Binds the three placeholders in query order: bill number, financial year id, company id,
     * matching the "BillNo=? and FinYearId=? and Companyid=?" clause of both sales queries built
     * in Autoprint.
     */
    private void bindBill(PreparedStatement ps) throws SQLException {
        ps.setString(1, String.valueOf(Global_2.BILL_NO));
        ps.setString(2, String.valueOf(Global_2.FIN_ID));
        ps.setString(3, String.valueOf(Global_2.COM_ID));
    }

    /**
     * Keeps SQL NULL columns from reaching drawString or string concatenation, where they would
     * throw or print the word null.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Only page 0 exists, so the job ends after one page. The printing system may call print
        // more than once for page 0, and every call reruns all queries.
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        // A failure while loading shows a dialog and ends the job, so header() does not run.
        try {
            System.out.println("print_Sales " + Global_2.print_Sales);
            PreparedStatement ps_sales = con.connection.prepareStatement(Global_2.print_Sales);
            bindBill(ps_sales);
            ResultSet rs_sales = ps_sales.executeQuery();
            // Only the first row of the return is read here; date, customer id and discount come
            // from that row.
            if (rs_sales.next()) {

                System.out.println("date " + rs_sales.getString("SalesReturnDate"));
                System.out.println("sasa" + sdf1.parse(rs_sales.getString("SalesReturnDate")));
                // Parses the date, read as text, as year-month-day and reformats it as
                // day-month-year. Unparseable or null text throws and lands in the catch below.
                String ds2 = sdf2.format(sdf1.parse(rs_sales.getString("SalesReturnDate")));
                System.out.println("safasf" + ds2);
                Sdate = ds2;
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
            }
            rs_sales.close();
            ps_sales.close();
            System.out.println("print_head " + Global_2.print_head);
            PreparedStatement ps_Header = con.connection.prepareStatement(Global_2.print_head);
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
                // The state code is stored with its "Code : " label already attached.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            rs_Header.close();
            ps_Header.close();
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
            rs_Bank.close();
            ps_Bank.close();
            // The customer is looked up only for a real id. A null id, when the return has no rows
            // or the customer join finds nothing, and an id of "0" both skip the lookup.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                // ISNULL turns a missing state into a single space, so custState and custStateCode
                // are never null when a row is found.
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,"
                        + "telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C "
                        + "LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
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
                rs_Customer.close();
                ps_Customer.close();
            }

            System.out.println("header");

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        // header draws the whole invoice and may set headerFailed; footer currently draws nothing.
        header(g, pf);
        footer(g, pf);
        if (headerFailed) {
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Draws the invoice onto g, running its own detail query. Coordinates are in points from the
     * imageable origin. Exceptions are caught here and turned into headerFailed.
     */
    public void header(Graphics g, PageFormat pf) {

        headerFailed = false;
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;

            // Moves the origin to the imageable area; Autoprint sets that area to start at 0,0, so
            // the shift is zero for its jobs.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            Global_2.GST = 1;

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            Global_2.Logopath = "D:\\Logo\\orane.png";
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            imgicon.getImage();

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            // The gold rate is printed from Global_2 as it stands, with no formatting.
            g.drawString("Gram Rate : " + Global_2.GoldRate, 20, 35);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
           
            g.drawString("Date :" + Sdate, 450, 35);
            g.drawString("Invoice No : " + Global_2.BILL_NO, 450, 50);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            Global_2.FormName = " Sales Return ";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 35, g);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Name & Address of customer  :", 23, 68);
                
             // The customer block is drawn only for a real customer id, on rows 80 to 130, inside
             // the rounded box drawn below (y 58 to 143).
             if (CustomerId != null && !"0".equals(CustomerId)) {
                    g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                    g.drawString(orEmpty(CustomerName), 23, 80);
                    g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
                    g.drawString(orEmpty(custAddress1), 23, 90);
                    g.drawString(orEmpty(custAddress2) + " - " + orEmpty(custPinCode), 23, 100);
                    g.drawString("Tel: " + orEmpty(custtelOffice), 23, 110);
                    g.drawString("Mobile: " + orEmpty(custMobile), 23, 120);
                    g.drawString("Email: " + orEmpty(custEmail), 23, 130);
                    g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                }
            prev_bal = 0;

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Box from x 17 to 571 and y 58 to 143, around the customer block.
            g.drawRoundRect(17, 58, 554, 85, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));

            // Top edge of the item table at y 147; the vertical grid lines drawn later also start
            // at 147.
            g.drawLine(17, 147, 571, 147);

            // Each heading takes two lines, at y 160 and 170, and sits between the vertical lines
            // drawn after the rows at x 17, 30, 268, 320, 369, 419, 468, 513 and 571.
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

            g.drawLine(17, 177, 571, 177);
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // The detail result set is opened scrollable and read-only, but it is read only
            // forward with next().
            PreparedStatement stmt = con.connection.prepareStatement(Global_2.print_Salesdetails, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            bindBill(stmt);
            ResultSet rslt = stmt.executeQuery();

            // Totals and positions are reset so that a second call to print for the same page does
            // not add onto sums left by the first.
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
            yAxisChar = 190;
            yAxisLine = 147;
            rowCount = 1;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            while (rslt.next()) {
                // BillTypeId is compared as a number, so "1" and "1.0" both set the flag; a
                // non-numeric value throws and fails the whole page.
                if (Float.parseFloat(rslt.getString("BillTypeId")) == 1) {
                    bill = 1;
                }
                g.setFont(new Font("Serif", Font.PLAIN, 11));

               
                g.drawString(rslt.getString("SlNo"), 20, yAxisChar);
                g.drawString(" ", 55, yAxisChar);

                String line1 = rslt.getString("ItemName").toString().toUpperCase();
                InfineLib_2.drawString(g, line1, 31, yAxisChar, 180);

                // UnitName holds the quantity joined with the unit name, as built in the detail
                // query.
                g.drawString(rslt.getString("UnitName"), 280, yAxisChar);

                // Right-aligns the gross weight: the text starts at 363 minus its width, measured
                // with the Serif 10 metrics taken at the top, so it ends near x 363.
                int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))), 363 - intGWeight, yAxisChar);

                int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))), 460 - intSWeight, yAxisChar);

                // Gross weight is metal weight plus stone weight; a sum of zero or less counts as
                // 0 in GrossWeight_total.
                float GWeight = Float.parseFloat(rslt.getString("GWt").toString()) + Float.parseFloat(rslt.getString("DWt").toString());
                fm.stringWidth(String.valueOf(GWeight));
                if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                GrossWeight = 0;

                int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("GA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("GA"))), 410 - intGoldValue, yAxisChar);

                // Only positive gold values are added to the total; e.g. a GA of "-50" is still
                // printed but adds 0.
                if (Float.parseFloat(rslt.getString("GA")) > 0) {
                    GoldValue = Float.parseFloat(rslt.getString("GA"));
                } else {
                    GoldValue = 0;
                }
                GoldValue_total += GoldValue;
                GoldValue = 0;

                int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("DA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("DA"))), 505 - intDiamondValue, yAxisChar);

                if (Float.parseFloat(rslt.getString("DA")) > 0) {
                    DiamondValue = Float.parseFloat(rslt.getString("DA"));
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;

                System.out.println("DiamondValue_total -" + DiamondValue_total);
                DiamondValue = 0;

                fm.stringWidth(rslt.getString("MKgC"));
                // Positive making charges (MkgC) add to SettingCharge_total; zero or negative add
                // nothing.
                if (Float.parseFloat(rslt.getString("MKgC")) > 0) {
                    SettingCharge = Float.parseFloat(rslt.getString("MKgC"));
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total += SettingCharge;
                SettingCharge = 0;
                System.out.println("SettingCharge_total - " + SettingCharge_total);

                System.out.println("sgst_total -" + sgst_total);
                // NetTotal is right-aligned to end near x 564. Only positive values add to
                // total_total, which becomes the invoice total below.
                int intTotal = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("NetTotal"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("NetTotal"))), 564 - intTotal, yAxisChar);

                if (Float.parseFloat(rslt.getString("NetTotal")) > 0) {
                    total = Float.parseFloat(rslt.getString("NetTotal"));
                } else {
                    total = 0;
                }
                total_total += total;
                System.out.println("total_total -" + total_total);
                total = 0;
                
                

                fm.stringWidth(rslt.getString("Disc"));
                
                // Positive discounts add to disc_total; the TOTAL step further down sets
                // disc_total to 0 before it subtracts it.
                if (Float.parseFloat(rslt.getString("Disc")) > 0) {
                    disc = Float.parseFloat(rslt.getString("Disc"));
                } else {
                    disc = 0;
                }

                disc_total += disc;
                disc = 0;
                System.out.println("disc_total" + disc_total);
                fm.stringWidth(rslt.getString("GTotal"));
                 if (Float.parseFloat(rslt.getString("GTotal")) > 0) {
                    gross = Float.parseFloat(rslt.getString("GTotal"));
                } else {
                    gross = 0;
                }
                gross_total += gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;

                GST = 0;
                // Each row moves both positions down 20 points; with three rows yAxisChar goes
                // from 190 to 250, where the TOTAL row is written.
                yAxisChar += 20;
                yAxisLine += 20;
                rowCount++;
                System.out.println("aaaaa- " + rowCount);

            }
            rslt.close();
            stmt.close();
            // The TOTAL label goes on the row after the last item, with the summed NetTotal
            // right-aligned to end near x 562.
            InfineLib_2.drawString(g, "TOTAL", 31, yAxisChar, 180);
            
            int inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 562 - inttotal_total, yAxisChar);

            // The same sum is drawn again 25 points below the TOTAL label. With three rows: label
            // at 250, second figure at 275, then grid lines at 265 and 280 once yAxisChar gets 10
            // more.
            yAxisChar = yAxisChar + 20;
            inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 562 - inttotal_total, yAxisChar + 5);
            System.out.println("cvxvxvx");
            System.out.println("total_total" + total_total);
            System.out.println("total_total1" + total_total1);
            // The sum is kept in Gross_tot before total_total is reset below; everything after
            // this point uses Gross_tot.
            Gross_tot = total_total;
            System.out.println("Gross_tot" + Gross_tot);
            font = new Font("Serif", Font.PLAIN, 11);
            fm = g.getFontMetrics(font);

           
            fm.stringWidth(df.format(cgst_total));
           

            fm.stringWidth(df.format(sgst_total));
           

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
            // yAxisChar now marks the bottom edge of the table, 30 points below the TOTAL label
            // row.
            yAxisChar += 10;

            g.drawLine(17, 147, 17, yAxisChar);

            // The serial-number divider stops at yAxisChar - 15, so the last band below the TOTAL
            // row has no divider at x 30.
            g.drawLine(30, 147, 30, yAxisChar - 15);

            g.drawLine(268, 147, 268, yAxisChar);

            g.drawLine(320, 147, 320, yAxisChar);
         
            g.drawLine(369, 147, 369, yAxisChar);

            g.drawLine(419, 147, 419, yAxisChar);

            g.drawLine(468, 147, 468, yAxisChar);

            g.drawLine(513, 147, 513, yAxisChar);

            g.drawLine(571, 147, 571, yAxisChar);

            g.drawLine(17, yAxisChar - 15, 571, yAxisChar - 15);
            g.drawLine(17, yAxisChar, 571, yAxisChar);
            // Moves 15 points below the table bottom, e.g. from 280 to 295, as the base for the
            // closing section.
            yAxisChar += 15;
            System.out.println("disc_totalsss" + disc_total);
            Font font1 = new Font("Serif", Font.PLAIN, 11);
            FontMetrics fm1 = g.getFontMetrics(font1);
            System.out.println("disc_totalfsdfs" + disc_total);
            // Saves the position for the amount-in-words text, because the bill-type branch below
            // may move yAxisChar up.
            int yAxisChar1 = yAxisChar;
                // The flag is only ever set to 1 and stays 1 for the life of this object. It decides
                // where the TOTAL line goes; either way the words are of the rounded total printed,
                // e.g. 1234.56 becomes 1235.00.
                if (bill == 1) {
                
                // With disc_total at 0, the printed value is Gross_tot rounded to a whole number,
                // and grossamt keeps that value for the words.
                disc_total=0;
                g.drawString("TOTAL ", 401, yAxisChar + 15);
                g.drawString(":", 485, yAxisChar + 15);
                int intgrs = fm1.stringWidth(df.format(Math.round(Gross_tot-disc_total)));
                g.drawString(df.format(Math.round(Gross_tot - disc_total)), 561 - intgrs, yAxisChar + 15);
                grossamt = Math.round(Gross_tot - disc_total);
                yAxisChar -=30;
            } else {
                disc_total=0;
           
                System.out.println("sql PRINT1" + InfineLib_2.sql);
                g.setFont(new Font("Sans Serif",Font.BOLD,11));
                // In this branch TOTAL is drawn in bold, 30 points below the base, and yAxisChar
                // is left unchanged.
                g.drawString("TOTAL ", 401, yAxisChar + 30);
                g.drawString(":", 485, yAxisChar + 30);
                int intgross = fm1.stringWidth(df.format(Math.round(Gross_tot - disc_total)));
                g.drawString(df.format(Math.round(Gross_tot - disc_total)), 558 - intgross, yAxisChar + 30);
                grossamt = Math.round(Gross_tot - disc_total);
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Amount in words : ", 18, yAxisChar1 + 5);
            // The absolute value is used, so a negative total gives the same words as a positive
            // one; e.g. -1235 gives "1235.00".
            String amt = df.format(Math.abs(grossamt));
            gross_total = 0;
            String str2 = "";

            numberToWord w = new numberToWord();
            // Splits the two-decimal text at the dot; the part before it is converted to words.
            // The int from Math.round always fits Integer.parseInt.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            String str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";

            // Because grossamt comes from Math.round, the part after the dot reads 0 and no
            // "Paise" clause is added.
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0L) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }

            g.setFont(new Font("Sans Serif", Font.ITALIC, 11));
            String line3 = str1 + str2 + " Only";
            // The words start just below the "Amount in words" label; the library helper is given
            // 270 as its final argument.
            InfineLib_2.drawString(g, line3, 19, yAxisChar1 + 20, 270);

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            fm1.stringWidth("For " + ComName);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The signatory lines and the thank-you line follow yAxisChar, so they shift with the
            // TOTAL branch chosen above.
            g.drawString("Authorised Signatory", 470, yAxisChar + 70);
            g.drawString("(with Status & Seal)", 475, yAxisChar + 80);
            Global_2.Terms = 1;

            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            rowCount = (rowCount + rowCount1) * 10;

            g.drawString("THANK YOU !!! VISIT AGAIN ", 230, yAxisChar + 100);
            
        } catch (Exception ex) {
            // Any error while drawing shows its message and marks the page as failed, so print
            // reports NO_SUCH_PAGE.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            headerFailed = true;
        }
    }

    /**
     * Draws nothing; print calls it right after header.
     */
    public void footer(Graphics g, PageFormat pf) {

    }

    /**
     * Sets the shared queries, builds the page format and starts the job; this object is both the
     * Printable and the holder of the loaded data.
     */
    public void Autoprint() {

                                
        // Detail query: the return view joined to item, unit and carat tables. The inner join to
        // jwl_Item drops rows whose item is missing. UnitName is built as quantity plus unit name.
        Global_2.print_Salesdetails = "select SalesReturnId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId "
                    + ",C.CustomerName as CustomerName,SalesReturnDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,(VSR.qty+UnitName) as UnitName,"
                    + "JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,"
                    + "DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,"
                    + "VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from "
                    + "VW_SALESRETURN_REPORTS VSR "
                    + "LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                    + " inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                    + "left join jwl_Unit JU ON JU.UnitId=JI.Unit "
                    + "left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                    + "WHERE BillNo=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
                           
                    // Summary query on the same view and filters without the item joins; print
                    // reads only its first row.
                    Global_2.print_Sales = "select SalesReturnId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId "
                    + ",C.CustomerName as CustomerName,SalesReturnDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,"
                    + "CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,"
                    + "CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_SALESRETURN_REPORTS VSR "
                    + "LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                    + "WHERE BillNo=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
          

            // Company header query with a single placeholder bound to Global_2.COM_ID; the state
            // join is LEFT, so SName and SCode can be null.
            Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,"
                    + "CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId "
                    + "where CompanyId=?";
              
            // Only the bank flagged as default for the company is read; if several match, print
            // takes the first row returned.
            Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";
            PrinterJob job = PrinterJob.getPrinterJob();
            PageFormat pageFormat = new PageFormat();
            pageFormat.setOrientation(PageFormat.PORTRAIT);
            Paper pPaper = pageFormat.getPaper();
            // The imageable area covers the whole paper from 0,0, less 2 points at the bottom, so
            // header's coordinates are measured from the paper corner.
            pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2);

            pageFormat.setPaper(pPaper);
            job.setPrintable(this, pageFormat);
            // With DirectPrint set to 1, no dialog is shown. PrintServiceId must be a valid index
            // into the array found at construction; a bad index throws an exception that the catch
            // below does not handle.
            if (Global_2.DirectPrint == 1) {
                try {
                    job.setPrintService(printService[Global_2.PrintServiceId]);
                    job.print();
                } catch (java.awt.print.PrinterException ex) {
                    javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            } else {
                // printDialog returns false when the user cancels, and then nothing is printed.
                boolean ok = job.printDialog();
                if (ok) {
                    try {
                        job.print();
                    } catch (java.awt.print.PrinterException ex) {
                        javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                    }
                }

            }
    }

    /**
     * Stand-alone entry point: sets a bill number and form type in Global_2, then prints with the
     * financial year and company id already held there.
     */
    public static void main(String args[]) {

        // Turns off bold text in the Metal look and feel for the dialogs this class shows.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";
        
        

        GST_A4_Jewellery_SalesReturn Frm8 = new GST_A4_Jewellery_SalesReturn();
        Frm8.Autoprint();
    }

}

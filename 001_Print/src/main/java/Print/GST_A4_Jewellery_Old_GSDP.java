/*
 * Prints a one-page A4 "Old Gold" invoice for one bill through Java printing. Autoprint stores the
 * SQL texts in shared Global_2 fields, sets up the page and starts a printer job, with or without
 * a dialog. The job then calls print, which loads the sale date, company, bank and customer rows
 * into instance fields. header reads those fields and draws the title block, customer box and
 * column headings. It then queries the bill's item rows and draws one line per item with running
 * totals, the grand total, the amount in words and the signature lines. Every bill query is bound
 * to the bill number, form type, financial year and company read from Global_2, so those must be
 * set before printing.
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
 * Implements Printable so a PrinterJob can call print for each page; only page 0 exists here.
 */
public class GST_A4_Jewellery_Old_GSDP implements Printable {

    /**
     * Filled once at construction; Autoprint picks one entry by Global_2.PrintServiceId when
     * printing directly.
     */
    private PrintService[] printService;
    private String text;
    /**
     * sdf1 reads the database date form and sdf2 writes the printed form; together they turn
     * year-month-day into day-month-year.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Two fixed decimals and no grouping separators, so 3500.5 becomes "3500.50"; the
     * amount-in-words step splits this output at the period.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    int pageIndex;
    /**
     * yAxisChar is the baseline of the row being drawn and grows by 20 per item; yAxisLine moves
     * in step with it.
     */
    int yAxisChar = 0, yAxisLine = 0;
    int rowCount = 1, rowCount1 = 1;
    /**
     * Set to 1 when any item row has BillTypeId 1; header picks the layout of the final TOTAL line
     * from it, and nothing in this class sets it back to 0.
     */
    float bill = 0;
    /**
     * Set by header when drawing fails, so print can answer NO_SUCH_PAGE.
     */
    boolean headerFailed = false;
    /**
     * Filled by print from the sales, company, bank and customer queries; the customer strings
     * start empty so a new instance has values before any customer row is read.
     */
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN,
            FSSAINo, DLNo, CSTNo, State, StateCode,
            CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "",
            custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "",
            BankName = "", Branch = "", AcNo = "", IFSC = "",
            AddDiscount, TaxableValue, Sdate, NetAmount, SalesId,
            BillNo, FormType, FormName, BillTypeId, BillType, CustomerId,
            SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category,
            IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram,
            MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal,
            CompanyId, FinyearId;
    String gtot = "";
    /**
     * Running sums over the item rows; header zeroes the ones it uses both before and after the
     * item loop.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total_total1 = 0, grossamt = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0,
            Igst_total = 0, cgst_total = 0, cgst = 0, GST = 0, gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0,
            TaxableValue_total = 0, GSTPer_total = 0, GSTPer = 0, GST_Total = 0, Gross_tot = 0;
    float prev_bal = 0, paid = 0;
    float GrossWeight = 0, GrossWeight_total = 0, GoldValue = 0, GoldValue_total = 0, DiamondValue = 0, DiamondValue_total = 0, SettingCharge = 0, SettingCharge_total = 0;

    /**
     * Connection settings are copied from Global_2 into InfineLib_2 first, and DbConn is created
     * after them.
     */
    public GST_A4_Jewellery_Old_GSDP() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // privilege reads through con, so it must come after the connection is created.
        privilege();
        // The order of this array is the order that Global_2.PrintServiceId indexes in Autoprint.
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * Stores the Thankyou column in Global_2.ThankYou; with several rows the last one wins, with
     * none the global keeps its value, and errors only raise a dialog.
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

    //*************Invoice******************************
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Only page 0 is printed; any higher index ends the job. The printing system may call this
        // more than once for page 0, so the queries and drawing below rerun on each call.
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        } else {
            PreparedStatement salesStmt = null, headStmt = null, bankStmt = null, customerStmt = null;
            try {
                System.out.println("print_Sales "+Global_2.print_Sales);
                                // print_Sales is set in Autoprint; if it is still unset,
                                // prepareStatement fails, the dialog shows the error, and header
                                // still runs below.
                                salesStmt = con.connection.prepareStatement(Global_2.print_Sales);
                                setBillParameters(salesStmt);
                                ResultSet rs_sales = salesStmt.executeQuery();
                                // Only the first row is used. With no row, Sdate and the customer
                                // fields keep earlier values, so on a new instance the date prints
                                // as "Date :null".
                                if (rs_sales.next()) {
                                System.out.println("date "+rs_sales.getString("SalesDate"));
                                System.out.println("sasa"+sdf1.parse(rs_sales.getString("SalesDate")));
                                // parse reads from the start of the text, so a trailing time part
                                // after the year-month-day date does not stop it.
                                String ds2=sdf2.format(sdf1.parse(rs_sales.getString("SalesDate")));
                                System.out.println("safasf"+ds2);
                                Sdate=ds2;
                                CustomerName = rs_sales.getString("CustomerName");
                                CustomerId = rs_sales.getString("CustomerId");
                                AddDiscount = rs_sales.getString("Disc");
                            }
                System.out.println("print_head "+Global_2.print_head);
                headStmt = con.connection.prepareStatement(Global_2.print_head);
                // The company query has a single placeholder, the company id.
                headStmt.setString(1, String.valueOf(Global_2.COM_ID));
                ResultSet rs_Header = headStmt.executeQuery();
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
                    // StateCode is stored with its label already attached.
                    StateCode = "Code : " + rs_Header.getString("SCode");
                }
                System.out.println("print_Bank "+Global_2.print_Bank);
                bankStmt = con.connection.prepareStatement(Global_2.print_Bank);
                bankStmt.setString(1, String.valueOf(Global_2.COM_ID));
                ResultSet rs_Bank = bankStmt.executeQuery();
                if (rs_Bank.next()) {
                    BankName = rs_Bank.getString("BankName");
                    Branch = rs_Bank.getString("Branch");
                    AcNo = rs_Bank.getString("AcNo");
                    IFSC = rs_Bank.getString("IFSC");
                }
                // Customer details are read only for a non-null id other than "0"; otherwise the
                // fields keep their earlier values, which are empty on a new instance.
                if (CustomerId != null && !CustomerId.equals("0")) {
                    String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,"
                            + "CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C "
                            + "LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
System.out.println(CustomerSql);                    
                    customerStmt = con.connection.prepareStatement(CustomerSql);
                    customerStmt.setString(1, CustomerId);
ResultSet rs_Customer = customerStmt.executeQuery();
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

                System.out.println("header");
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            } finally {
                closeQuietly(salesStmt);
                closeQuietly(headStmt);
                closeQuietly(bankStmt);
                closeQuietly(customerStmt);
            }
        }
        // Drawing comes after loading because header reads the fields set above.
        header(g, pf);
        footer(g, pf);
        if (headerFailed) {
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    //*******************Header****************
    public void header(Graphics g, PageFormat pf) {
        // Cleared at the start so that only a failure in this call makes print drop the page.
        headerFailed = false;
        PreparedStatement stmt = null, summaryStmt = null;
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g; // cast to Graphics2D
            // Moves the origin to the imageable area, so every coordinate below is relative to it;
            // Autoprint puts that area at the paper corner.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            Global_2.GST = 1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            imgicon.getImage();
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Gram Rate : " + Global_2.GoldRate, 20, 35);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
        g.drawString("Date :"+Sdate, 450, 35);
        g.drawString("Invoice No : "+ Global_2.BILL_NO,450,50);
        
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            Global_2.FormName = " Old Gold ";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 35, g);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString("Name & Address of customer  :", 23, 68);
        // Same test as in print, so this block appears only when the customer row was looked up. A
        // null name or first address line from that row makes drawString throw, which ends the
        // page through the catch below; in the joined lines a null prints as "null".
        if (CustomerId != null && !CustomerId.equals("0")) {
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString(CustomerName, 23, 80);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(custAddress1, 23, 90);
            g.drawString(custAddress2 + " - " + custPinCode, 23, 100);

            g.drawString("Tel: " + custtelOffice, 23, 110);
            g.drawString("Mobile: " + custMobile, 23, 120);
            g.drawString("Email: " + custEmail, 23, 130);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        }
            prev_bal =0;
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Box around the customer block, from y 58 to 143, just above the heading rule at 147.
            g.drawRoundRect(17,58,554,85,10,10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawLine(17, 147, 571, 147);
            // Two-line column headings sit between the rules at 147 and 177; their x positions
            // match the vertical rules drawn after the items.
            g.drawString("S.", 18, 160);
            g.drawString("N", 18, 170);
            g.drawString("Item Name", 60,167);
            g.drawString("Nos", 281,160);
            g.drawString("Item", 280,170);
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
            System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);
            stmt = con.connection.prepareStatement(Global_2.print_Salesdetails,
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // Same four bind values, in the same order, as the sales query in print.
            setBillParameters(stmt);
           ResultSet rslt = stmt.executeQuery();

            int rowSize = 0;
            // Zeroed before the loop because print, and so this method, can run more than once on
            // the same instance.
            GrossWeight = 0;
            GrossWeight_total=0;
            GoldValue=0;
            GoldValue_total=0;
            DiamondValue=0;
            DiamondValue_total=0;
            SettingCharge=0;
            SettingCharge_total=0;
            sgst_total = 0;
            cgst_total = 0;
            total_total = 0;
            gross_total = 0;
            disc_total = 0;
            // The first item baseline is 190, 13 points below the heading rule at 177.
            yAxisChar = 190;
            yAxisLine = 147;
            rowCount = 1;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            while (rslt.next()) {
                // A null or non-numeric value in this or any numeric column below throws, and the
                // catch turns that into a dropped page.
                if (Float.parseFloat(rslt.getString("BillTypeId")) == 1) {
                    bill = 1;
                }
                g.setFont(new Font("Serif", Font.PLAIN, 11));
                g.drawString(rslt.getString("SlNo"), 20, yAxisChar);
                g.drawString(" ", 55, yAxisChar);
                
                String line1 = (rslt.getString("ItemName").toString().toUpperCase());
                InfineLib_2.drawString(g, line1, 31, yAxisChar, 180);
               
                // Here UnitName holds the quantity joined to the unit name by the detail query.
                g.drawString(rslt.getString("UnitName"), 280, yAxisChar);
                // Right alignment: the text starts at the column edge minus its width, so a width
                // of 30 starts the gross weight at 333 and ends it at 363.
                int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))), 363 - intGWeight, yAxisChar);
                int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))), 460 - intSWeight, yAxisChar);
                // Gold and stone weights add up to the row's gross weight; a sum of zero or less
                // counts as zero in the running total.
                float GWeight=  Float.parseFloat(rslt.getString("GWt").toString()) +  Float.parseFloat(rslt.getString("DWt").toString());
                fm.stringWidth(String.valueOf(GWeight));
                if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                GrossWeight = 0;
                    // The gold value prints as stored, but only a positive value joins
                    // GoldValue_total; the same rule holds for stone value, making charge, net
                    // total, discount and GTotal below.
                    int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("GA"))));
                    g.drawString(df.format(Float.parseFloat(rslt.getString("GA"))), 410 - intGoldValue, yAxisChar);
                    if (Float.parseFloat(rslt.getString("GA")) > 0) {
                        GoldValue = Float.parseFloat(rslt.getString("GA"));
                    } else {
                        GoldValue = 0;
                    }
                    GoldValue_total += GoldValue;
                    GoldValue = 0;
                int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("DA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("DA"))), 505 - intDiamondValue,yAxisChar);
                if (Float.parseFloat(rslt.getString("DA")) > 0) {
                    DiamondValue = Float.parseFloat(rslt.getString("DA"));
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -"+DiamondValue_total);
                fm.stringWidth(rslt.getString("MKgC"));
                if (Float.parseFloat(rslt.getString("MKgC")) > 0) {
                    SettingCharge = Float.parseFloat(rslt.getString("MKgC"));
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total += SettingCharge;
                SettingCharge = 0;
                System.out.println("SettingCharge_total - "+SettingCharge_total);
                System.out.println("sgst_total -"+sgst_total);
                // Net total is right-aligned at 564, and its running sum is the only one that
                // reaches the printout.
                int inttotal = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("NetTotal"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("NetTotal"))), 564 - inttotal, yAxisChar);
                if (Float.parseFloat(rslt.getString("NetTotal")) > 0) {
                    total = Float.parseFloat(rslt.getString("NetTotal"));
                } else {
                    total = 0;
                }
                total_total += total;
                System.out.println("total_total -"+total_total);
                total = 0;
                fm.stringWidth(rslt.getString("Disc"));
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
                // Each item takes 20 points, so two items leave yAxisChar at 230 for the TOTAL
                // row.
                yAxisChar = yAxisChar + 20;
                yAxisLine = yAxisLine + 20;
                rowCount++;
                System.out.println("aaaaa- " + rowCount);
            }
            // With item net totals 1500.50 and 2000.00, this row shows 3500.50 right-aligned at
            // 562.
            InfineLib_2.drawString(g, "TOTAL", 31, yAxisChar, 180);
            int inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 562 - inttotal_total, yAxisChar);
            // The same sum prints again 25 points lower, inside the closing row of the grid drawn
            // below.
            yAxisChar = yAxisChar + 20;
            inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 562 - inttotal_total, yAxisChar + 5);
            System.out.println("cvxvxvx");
            System.out.println("total_total" + total_total);
            System.out.println("total_total1" + total_total1);

            // Kept in Gross_tot because total_total is zeroed a few lines down.
            Gross_tot = total_total;

            System.out.println("Gross_tot" + Gross_tot);
            
            font = new Font("Serif", Font.PLAIN, 11);
            fm = g.getFontMetrics(font);
            fm.stringWidth(df.format(cgst_total));
            fm.stringWidth(df.format(sgst_total));

            GrossWeight = 0;
            GrossWeight_total=0;
            GoldValue=0;
            GoldValue_total=0;
            DiamondValue=0;
            DiamondValue_total=0;
            SettingCharge=0;
            SettingCharge_total=0;
            sgst_total = 0;
            cgst_total = 0;
            total_total = 0;
            // With two items yAxisChar reaches 260 here: the column rules run from 147 to 260, and
            // the rules at 245 and 260 frame the repeated total. The rule at x 30 stops at 245, so
            // the serial-number column ends above that row.
            yAxisChar = yAxisChar + 10;
            g.drawLine(17, 147, 17, yAxisChar);
            g.drawLine(30, 147, 30, yAxisChar-15);
            g.drawLine(268, 147, 268, yAxisChar);  
            g.drawLine(320, 147, 320, yAxisChar); 
            g.drawLine(369, 147, 369, yAxisChar);  
            g.drawLine(419, 147, 419, yAxisChar);  
            g.drawLine(468, 147, 468, yAxisChar);  
            g.drawLine(513, 147, 513, yAxisChar);  
            g.drawLine(571, 147, 571, yAxisChar); 
            g.drawLine(17, yAxisChar-15, 571, yAxisChar-15);
            g.drawLine(17, yAxisChar, 571, yAxisChar);
            // The closing block starts 15 points below the grid.
            yAxisChar = yAxisChar + 15;
            System.out.println("disc_totalsss" + disc_total);
            Font font1 = new Font("Serif", Font.PLAIN, 11);
            FontMetrics fm1 = g.getFontMetrics(font1);
            System.out.println("disc_totalfsdfs" + disc_total);
            InfineLib_2.sql = "select MAX(isnull(VER.BillNo,'')) AS BillNo,"
                    + "max(VER.SalesDate) as SalesDate,"
                    + "MAX(VER.FormType) as FormTypeId,"
                    + "MAX(VER.BillTypeId) as BillTypeId,"
                    + "MAX(VER.CustomerId) as CustomerId,"
                    + "MAX(VER.CustomerName) as CustomerName,"
                    + "'0.00' as PrevBalance,"
                    + "round(SUM(CAST(ISNULL(VER.NetTotal,'0') AS FLOAT)),0) AS NetTotal,"
                    + "round(SUM(VER.Disc),0) AS Disc,"
                    + "round(CAST(SUM((CAST(ISNULL(VER.GTotal,'0') AS FLOAT))) AS FLOAT),0) AS 'GTotal'"
                    + " FROM VW_Old_GSDP_SALES_REPORTS VER "
                    + " where VER.BillNo =?"
                    + " and VER.FormType=?"
                    + " and VER.CompanyId=?"
                    + " and VER.FinyearId=?"
                    + " group by VER.BillNo ";
            summaryStmt = con.connection.prepareStatement(InfineLib_2.sql);
            summaryStmt.setString(1, String.valueOf(Global_2.BILL_NO));
            summaryStmt.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            summaryStmt.setString(3, String.valueOf(Global_2.COM_ID));
            summaryStmt.setString(4, String.valueOf(Global_2.FIN_ID));
            summaryStmt.executeQuery();
            // Keeps the position before the branch below can move yAxisChar, so the amount in
            // words stays at a fixed place under the grid.
            int yAxisChar1 = yAxisChar;
            // Layout for bill 1 puts TOTAL 15 points down; the other layout puts it 30 points down
            // in bold. Both print Gross_tot rounded to a whole number, so 3500.50 shows as
            // 3501.00.
            if (bill == 1) {
                
                disc_total = 0;

                g.drawString("TOTAL ", 401, yAxisChar + 15);

                g.drawString(":", 485, yAxisChar + 15);

                int intgrs = fm1.stringWidth(df.format(Math.round(Gross_tot - disc_total)));
                g.drawString(df.format(Math.round(Gross_tot - disc_total)), 561 - intgrs, yAxisChar + 15);

                grossamt = Math.round(Gross_tot - disc_total);
                // Moving yAxisChar up by 30 brings the signature and thank-you lines closer to the
                // grid in this layout.
                yAxisChar = yAxisChar - 30;
            } else {
                disc_total = 0;
                System.out.println("sql PRINT1" + InfineLib_2.sql);
                g.setFont(new Font("Sans Serif", Font.BOLD, 11));
                g.drawString("TOTAL ", 401, yAxisChar + 30);
                g.drawString(":", 485, yAxisChar + 30);
                // prev_bal was zeroed earlier in this method, so this sum equals the one in the
                // other branch.
                int intgross = fm1.stringWidth(df.format(Math.round(Gross_tot + prev_bal - disc_total)));
                g.drawString(df.format(Math.round(Gross_tot + prev_bal - disc_total)), 558 - intgross, yAxisChar + 30);
                // The words spell the rounded TOTAL printed, as in the other branch.
                grossamt = Math.round(Gross_tot + prev_bal - disc_total);
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Amount in words : ", 18, yAxisChar1 + 5);
            String str1 = "";
            // Both branches round grossamt, so the fraction here is "00" and the paise clause
            // below is skipped; abs keeps the sign out of the word conversion.
            String amt = df.format(Math.abs(grossamt));
            gross_total = 0;

            String str2 = "";
            numberToWord w = new numberToWord();
            int rupees, paise = 0;

            // The text is split at the period, so "3501.00" gives 3501 rupees and 0 paise; this
            // needs df to use a period, which follows the default locale.
            rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";

            paise = Integer.parseInt(amt.split("\\.")[1]);
            // Paise words are added only for a non-zero fraction.
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.ITALIC, 11));
            // Joins the rupee words, the optional paise words and "Only" into one line, drawn from
            // x 19 at yAxisChar1 + 20.
            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 19, yAxisChar1 + 20, 270);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            fm1.stringWidth("For " + ComName);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The signature lines sit 70 and 80 points below yAxisChar, so they follow the layout
            // chosen above.
            g.drawString("Authorised Signatory", 470, yAxisChar + 70);
            g.drawString("(with Status & Seal)", 475, yAxisChar + 80);

            Global_2.Terms = 1;
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            rowCount = (rowCount + rowCount1) * 10;
            g.drawString("THANK YOU !!! VISIT AGAIN ", 230, yAxisChar+100);

        } catch (Exception ex) {
            // Any query or drawing failure raises a dialog and marks the page as failed for print.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            headerFailed = true;
        } finally {
            // Both statements are closed whether drawing finished or not.
            closeQuietly(stmt);
            closeQuietly(summaryStmt);
        }
    }

    public void footer(Graphics g, PageFormat pf) {

    }

    /**
     * Binds in the order BillNo, FormType, FinYearId, CompanyId, which is the placeholder order of
     * print_Sales and print_Salesdetails; any query passed here must use that order.
     */
    private void setBillParameters(PreparedStatement ps) throws SQLException {
        ps.setString(1, String.valueOf(Global_2.BILL_NO));
        ps.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
        ps.setString(3, String.valueOf(Global_2.FIN_ID));
        ps.setString(4, String.valueOf(Global_2.COM_ID));
    }

    /** Closes the statement, which also closes its open result set. */
    private void closeQuietly(Statement s) {
        if (s != null) {
            try {
                s.close();
            } catch (SQLException e) {
                // A close failure is only logged, so the remaining closeQuietly calls in a finally
                // block still run.
                System.out.println("close " + e.getMessage());
            }
        }
    }

    //**************************AutoPrint**************************
    public void Autoprint() {
            // The texts are stored in Global_2 before the job starts because print and header read
            // them; the detail query also joins the item, unit and carat tables for the unit name.
            Global_2.print_Salesdetails = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_Old_GSDP_SALES_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId left join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE BillNo=? and VSR.FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
            Global_2.print_Sales = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_Old_GSDP_SALES_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo=? and VSR.FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
            Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
            // Bank details come from the company's bank row flagged as default.
            Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";
        PrinterJob job = PrinterJob.getPrinterJob();
        PageFormat pageFormat = new PageFormat();
        pageFormat.setOrientation(PageFormat.PORTRAIT);
        Paper pPaper = pageFormat.getPaper();
        // The imageable area covers the full sheet width and all but the bottom 2 points, with its
        // origin at the corner, so header's coordinates are measured from the paper edge.
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2);
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // With DirectPrint 1 the job goes straight to the printer at index PrintServiceId in the
        // list found at construction; an index outside that list throws
        // ArrayIndexOutOfBoundsException, which this catch does not handle.
        if (Global_2.DirectPrint == 1) {
            try {
                job.setPrintService(printService[Global_2.PrintServiceId]);
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        } else {
            // Otherwise the user picks a printer; cancelling the dialog prints nothing.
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

    public static void main(String args[]) {
        // Turns off bold labels in the Metal look and feel used by the print dialog.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        // Sets a sample bill and form type; the company and financial year come from Global_2 as
        // they already stand.
        Global_2.BILL_NO = "B1";
        Global_2.Prn_FormTypeId = "1";
        GST_A4_Jewellery_Old_GSDP Frm8 = new GST_A4_Jewellery_Old_GSDP();
        Frm8.Autoprint();
    }
}

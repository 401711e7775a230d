/*
 * Prints a one-page A4 estimation for the bill, company and financial year held in Global_2.
 * Autoprint first stores the query texts in Global_2 and sets up the page. It then prints either
 * straight to a chosen service or after a dialog. The printing system calls print, which loads the
 * bill head, company header, default bank and customer details into instance fields and then calls
 * header. header draws the customer box, the new item rows, any old gold rows and a summary block.
 * Running totals built while rows are drawn decide the net, received and balance figures. Every
 * statement opened through executeBound is closed after drawing finishes.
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
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Implements Printable, so the printing system drives drawing through print. Its fields carry the
 * loaded data and running totals from print into header.
 */
public class GST_A4_Jewellery_New_Old_Estimation implements Printable {

    /**
     * Filled once in the constructor; Autoprint indexes it with Global_2.PrintServiceId when
     * direct printing is on.
     */
    private PrintService[] printService;
    private String text;
    /**
     * Parses estimate dates read as text in year-month-day order; sdf2 re-emits them as
     * day-month-year for the page.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Always two decimals with no grouping, e.g. 5 becomes "5.00" and 1234.567 becomes "1234.57".
     * The split into rupees and paise further down relies on this single decimal point.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    /**
     * Gathers every statement opened by executeBound until closeStatements releases the whole
     * batch at the end of print.
     */
    private final List<PreparedStatement> openStatements = new ArrayList<PreparedStatement>();
    
    /**
     * yAxisChar is the baseline of the next text row and yAxisLine follows it in step. rowCount
     * counts new item rows from 1 and rowCount1 counts old rows.
     */
    int pageIndex,yAxisChar = 0,yAxisLine = 0,rowCount=1,rowCount1=1;
    /**
     * Set to 1 when any detail row has BillTypeId 1, which picks the shorter TOTAL/DISC/RECEIVED
     * summary instead of the balance layout.
     */
    float bill=0;
    /**
     * Set by header when drawing throws; print then returns NO_SUCH_PAGE instead of PAGE_EXISTS.
     */
    boolean headerFailed = false;

    /**
     * Company fields are filled from print_head and bank fields from print_Bank. The customer
     * fields start as empty strings and are overwritten only when a customer row is found.
     */
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN,FSSAINo, DLNo, CSTNo, State, StateCode, CustomerName = "",
            custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "",
            custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "",
            BankName = "", Branch = "", AcNo = "", IFSC = "";
    /**
     * Sdate holds the estimate date already formatted as day-month-year for the header.
     */
    String TaxableValue, Sdate, NetAmount;
    
    String EstimateId,BillNo,FormType,FormName,BillTypeId,BillType,CustomerId,EstimateDate,SlNo,ItemId,ItemCode,
            ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,
            Disc,IGSTA,CGSTA,SGSTA,GTotal,CompanyId,FinyearId;
    String gtot = "";
    /**
     * Accumulators for the item loops; header resets the ones it sums before each section, so
     * repeated print calls do not add up twice.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total_total1 = 0;
    float grossamt = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0,
            GST = 0, gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0,
            SaleRate = 0, TaxableValue_total = 0;

    /**
     * Gross_tot is the new-items total minus the old-gold total. prev_bal and paid come from the
     * summary queries and feed the BALANCE line.
     */
    float GSTPer_total = 0, GSTPer = 0, GST_Total = 0, Gross_tot = 0, prev_bal = 0, paid = 0,GrossWeight=0,GrossWeight_total=0,
            GoldValue=0,GoldValue_total=0,DiamondValue=0,DiamondValue_total=0,SettingCharge=0,SettingCharge_total=0;
    /**
     * Copies the connection settings from Global_2 into InfineLib_2 and then opens DbConn.
     * privilege must follow because it queries through con.stmt.
     */
    public GST_A4_Jewellery_New_Old_Estimation() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        this.con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }
    /**
     * Reads the Thankyou column into Global_2.ThankYou. With several rows the last one wins, and
     * with none the global keeps its prior value. Any error is shown in a dialog and not rethrown.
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

    // Runs a query with bound string parameters on the current connection
    private ResultSet executeBound(String sql, String... params) throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(sql);
        openStatements.add(ps);
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps.executeQuery();
    }

    // Closes the statements opened by executeBound, along with their result sets
    private void closeStatements() {
        // Closing a JDBC statement also closes its result set. A failure on one statement is
        // printed and the loop moves on to the others.
        for (PreparedStatement ps : openStatements) {
            try {
                ps.close();
            } catch (SQLException e) {
                System.out.println(e.getMessage());
            }
        }
        // Emptying the list lets the next print call start a fresh batch.
        openStatements.clear();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        if (pageIndex > 0) {
            return (NO_SUCH_PAGE);
        }
        try {
            // Arguments go in the order bill number, financial year, company, matching the WHERE
            // clause of print_Sales set in Autoprint.
            ResultSet rs_sales = executeBound(Global_2.print_Sales, String.valueOf(Global_2.BILL_NO),
                    String.valueOf(Global_2.FIN_ID), String.valueOf(Global_2.COM_ID));
            System.out.println("print_Sales " + Global_2.print_Sales);
            // Only the first detail row is used, to read the date, customer name and customer id.
            // If the date text does not begin in year-month-day form, parse throws and the catch
            // below shows it. Drawing still goes ahead with Sdate unchanged.
            if (rs_sales.next()) {
                
                    System.out.println("date " + rs_sales.getString("EstimateDate"));
                    System.out.println("datee " + rs_sales.getDate("EstimateDate"));                    
                    System.out.println("sasa"+sdf1.parse(rs_sales.getString("EstimateDate")));
                    String ds2 = sdf2.format(sdf1.parse(rs_sales.getString("EstimateDate")));
                    System.out.println("safasf" + ds2);
                    Sdate = ds2;
                    CustomerName = rs_sales.getString("CustomerName");    
                    CustomerId = rs_sales.getString("CustomerId");  
                    
                
            }
            System.out.println("print_head " + Global_2.print_head);
            // print_head takes only the company id; if no row matches, the company fields keep
            // their earlier values.
            ResultSet rs_Header = executeBound(Global_2.print_head, String.valueOf(Global_2.COM_ID));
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
                FSSAINo= rs_Header.getString("FSSAINo");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                State = rs_Header.getString("SName");
                // The state code is stored already prefixed with its label, ready to draw.
                StateCode = "Code : " + rs_Header.getString("SCode");
                
            }
           //Bank Details pick
           System.out.println("print_Bank "+ Global_2.print_Bank);
           // print_Bank selects the company's bank marked as default; only the first row is read.
           ResultSet rs_Bank = executeBound(Global_2.print_Bank, String.valueOf(Global_2.COM_ID));
           if(rs_Bank.next()){
               BankName = rs_Bank.getString("BankName");
               Branch = rs_Bank.getString("Branch");
               AcNo = rs_Bank.getString("AcNo");
               IFSC = rs_Bank.getString("IFSC");
           }
            
            
            // A customer id of null or "0" skips this lookup, leaving the name from the bill row
            // and the address fields at their earlier values.
            if (CustomerId!=null && !"0".equals(CustomerId)) {
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,"
                        + "Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,"
                        + "ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S ON C.State=S.StateId "
                        + " where CustomerId=?";
                System.out.println(CustomerSql);
                ResultSet rs_Customer = executeBound(CustomerSql, CustomerId);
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
        }
        // header opens statements of its own, so closeStatements must come after drawing. The
        // failure flag it sets decides the return value.
        header(g, pf);
        footer(g, pf);
        closeStatements();
        if (headerFailed) {
            return NO_SUCH_PAGE;
        }
        return (PAGE_EXISTS);
    }

    /**
     * Draws the whole page in a fixed order: heading, customer box, item table, old gold table,
     * summary, amount in words and signature. Totals built by the earlier parts feed the later
     * ones, so that order must stay.
     */
    public void header(Graphics g, PageFormat pf) {
        headerFailed = false;
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            // These metrics give the text widths used to right-align figures: each value is drawn
            // at a column's right edge minus its own width.
            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g;
            // Shifts the origin to the imageable area, so every coordinate below is measured from
            // its corner.
            g2d.translate(pf.getImageableX(), pf.getImageableY());



            Global_2.GST = 1;//for GST
            // for Company name & date like Heading 
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            imgicon.getImage();
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            // Prints the rate held in Global_2.GoldRate as it stands; nothing in this method
            // changes it.
            g.drawString("Gram Rate : "+Global_2.GoldRate, 20,35);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Date :" + Sdate, 450, 35);
            g.drawString("Invoice No : " + Global_2.BILL_NO, 450, 50);

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            Global_2.FormName = " ESTIMATION";
           
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 35, g);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            
            g.drawString("Name & Address of customer  :", 23, 68);
            // Same test as in print: without a real customer, only the caption is drawn inside the
            // box.
            if (CustomerId!=null && !"0".equals(CustomerId)) {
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
               
            // Grouping by BillNo gives at most one row. The arguments go bill, company, year to
            // match the WHERE order here, which differs from the detail query.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATE_REPORTS VER "
                       + "where VER.BillNo =? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
                ResultSet rs = executeBound(InfineLib_2.sql, String.valueOf(Global_2.BILL_NO),
                        String.valueOf(Global_2.COM_ID), String.valueOf(Global_2.FIN_ID));
               
                System.out.println("prev balance "+InfineLib_2.sql);
               
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                
                // The label is always drawn, but the value and prev_bal are set only when a row
                // comes back. A null PrevBalance makes parseFloat throw, which ends the page
                // through the catch.
                g.drawString("Previous Balance : ", 400, 80);
                while (rs.next()) {
                    
                    g.drawString(df.format(Float.parseFloat(rs.getString("PrevBalance"))), 500, 80);
                    prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
                }
                
                
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Rounded box spanning the table width, from x 17 to 571, around the customer block.
            g.drawRoundRect(17, 58, 554, 85, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            
            // Top rule of the item table. Every vertical column line drawn later starts from this
            // same y of 147.
            g.drawLine(17, 147, 571, 147);
            
            g.drawString("S.", 18, 160);
            g.drawString("N", 18, 170);
            g.drawString("Item Name", 60, 167);
            
            g.drawString("Nos", 281, 160);
            g.drawString("Item",  280, 170);
            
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

            // Detail rows use the order bill, year, company, as Autoprint's print_Salesdetails
            // expects.
            ResultSet rslt = executeBound(Global_2.print_Salesdetails, String.valueOf(Global_2.BILL_NO),
                    String.valueOf(Global_2.FIN_ID), String.valueOf(Global_2.COM_ID));

            
            int rowSize = 0;
            
            // These totals are cleared here so that a second print call for the same page starts
            // from zero instead of adding onto the first pass.
            GrossWeight = 0;GrossWeight_total = 0;GoldValue=0;GoldValue_total = 0;DiamondValue=0;DiamondValue_total = 0;SettingCharge=0;SettingCharge_total=0;
            sgst_total = 0;
            cgst_total = 0;
            total_total = 0;
            gross_total = 0;
            disc_total = 0;
            // The first row's baseline is 190, which is 13 below the header rule at 177. yAxisLine
            // starts level with the table's top rule.
            yAxisChar = 190;
            yAxisLine = 147;
            rowCount=1;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            while (rslt.next()) {

              // BillTypeId is read as text and compared as a number, so both "1" and "1.0" select
              // the short summary layout.
              if(Float.parseFloat(rslt.getString("BillTypeId"))==1){
                    bill=1;
                }
                g.setFont(new Font("Serif", Font.PLAIN, 11));
                g.drawString(rslt.getString("SlNo"), 20, yAxisChar);//Sl.No
                
                g.drawString(" ", 55, yAxisChar);
                String line1 = rslt.getString("ItemName").toString().toUpperCase();
                // The upper-cased item name starts at x 31 with a width argument of 180, which
                // keeps it inside the column that ends at 268.
                InfineLib_2.drawString(g, line1, 31, yAxisChar, 180);
                g.drawString(rslt.getString("UnitName"), 285, yAxisChar);//Qty
                
                // Right-alignment example: if "12.50" measures w, it is drawn at 363 − w, so it
                // ends at 363, just left of the separator at 369.
                int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))));                
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))), 363-intGWeight, yAxisChar);
                
                int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))));                
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))), 460-intSWeight, yAxisChar);
                intGWeight=0;intSWeight=0;
                // The row weight is GWt plus DWt; a non-positive sum counts as 0 in
                // GrossWeight_total.
                float GWeight = Float.parseFloat(rslt.getString("GWt").toString())+ Float.parseFloat(rslt.getString("DWt").toString());
                intGWeight = fm.stringWidth(String.valueOf(GWeight));
                if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total = GrossWeight_total + GrossWeight;
                GrossWeight = 0;
                
                int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("GA"))));                
                g.drawString(df.format(Float.parseFloat(rslt.getString("GA"))), 410-intGoldValue, yAxisChar);
                // Each figure is printed as it comes, even when negative, but only positive values
                // are added to its running total.
                if (Float.parseFloat(rslt.getString("GA")) > 0) {
                    GoldValue = Float.parseFloat(rslt.getString("GA"));
                } else {
                    GoldValue = 0;
                }
                GoldValue_total = GoldValue_total+ GoldValue;
                GoldValue = 0;
                
                
                int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("DA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("DA"))), 505-intDiamondValue, yAxisChar);
                if (Float.parseFloat(rslt.getString("DA")) > 0) {
                    DiamondValue = Float.parseFloat(rslt.getString("DA"));
               } else {
                   DiamondValue = 0;
               }
               DiamondValue_total = DiamondValue_total + DiamondValue;
               DiamondValue = 0;     
               System.out.println("DiamondValue_total -"+DiamondValue_total);
               // The MKgC column is not printed; its positive values are only summed into
               // SettingCharge_total.
               intGoldValue = fm.stringWidth(rslt.getString("MKgC"));
               if (Float.parseFloat(rslt.getString("MKgC")) > 0) {
                   SettingCharge = Float.parseFloat(rslt.getString("MKgC"));
               } else {
                   SettingCharge =0;
               }
               SettingCharge_total = SettingCharge_total + SettingCharge;
               SettingCharge = 0;
               System.out.println("SettingCharge_total - "+SettingCharge_total);
               System.out.println("sgst_total -"+sgst_total);
                
                
                // NetTotal is right-aligned to 564. Its positive values build total_total, which
                // drives the TOTAL row and the net figure.
                int intTotal = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("NetTotal"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("NetTotal"))), 564-intTotal, yAxisChar);
                
                if (Float.parseFloat(rslt.getString("NetTotal")) > 0) {
                    total = Float.parseFloat(rslt.getString("NetTotal"));
                } else {
                    total = 0;
                }
                total_total = total_total + total;
                System.out.println("total_total -"+total_total);
                total = 0;

                // Disc is not printed per row; positive values build disc_total, which later
                // decides whether a TOTAL DISC line appears.
                intTotal = fm.stringWidth(rslt.getString("Disc"));
                if (Float.parseFloat(rslt.getString("Disc")) > 0) {
                    disc = Float.parseFloat(rslt.getString("Disc"));
                } else {
                    disc = 0;
                }
                disc_total = disc_total + disc;
                disc = 0;
                System.out.println("disc_total" + disc_total);


                // Positive GTotal values are summed into gross_total; this total is not printed in
                // this section.
                intTotal = fm.stringWidth(rslt.getString("GTotal"));
                if (Float.parseFloat(rslt.getString("GTotal")) > 0) {
                    gross = Float.parseFloat(rslt.getString("GTotal"));
                } else {
                    gross = 0;
                }
                gross_total = gross_total + gross;//Gross Amnt
                
                System.out.println("gross_total- " + gross_total);
                
                gross = 0;
                GST = 0;
                // Each row advances 20 points; both y trackers move together.
                yAxisChar = yAxisChar + 20;
                yAxisLine = yAxisLine + 20;
                rowCount = rowCount + 1;                
                System.out.println("aaaaa- " + rowCount);
            }
          
            
            // New-items TOTAL row on the next free baseline, with its figure right-aligned to 562.
            InfineLib_2.drawString(g, "TOTAL", 31, yAxisChar, 180);
            int inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 562-inttotal_total, yAxisChar);
            yAxisChar = yAxisChar + 20;
     
            /////// OLD ESTIMATION 
            InfineLib_2.sql = "select * from Old_Estimate where billno=? and CompanyId = ? and FinYearID=? ";  
            // Only counts rows to decide whether the old gold section appears; the arguments go
            // bill, company, year for this WHERE clause.
            rs = executeBound(InfineLib_2.sql, String.valueOf(Global_2.BILL_NO), String.valueOf(Global_2.COM_ID),
                    String.valueOf(Global_2.FIN_ID)); //checking whether old items exist
            System.out.println("count-"+InfineLib_2.sql);
            int resultsCounter = 0;
            while (rs.next()) {
                resultsCounter++;
            }
            // Without old rows, total_total1 is set to 0 in the else branch, so the net below
            // equals the new-items total.
            if (resultsCounter != 0) {
                int dis = 0, PREVBILAMT;
                int height = (fm.getHeight()) - 1;
                // Same column list and joins as the new-items detail query, but read from the old
                // estimate view.
                InfineLib_2.sql = "select EstimateId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,"
                        + "C.CustomerName as CustomerName,EstimateDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,"
                        + "VSR.ItemName AS ItemName,(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,"
                        + "VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,"
                        + "MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,"
                        + "VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_Old_GSDP_ESTIMATE_REPORTS VSR "
                        + "LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                        + "left join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                        + "WHERE billno=? and VSR.FinYearId = ? and VSR.Companyid = ? ";                
                System.out.println("print old Estimatedetails " + InfineLib_2.sql);
                // From here on, executeBound prepares statements on this new connection;
                // statements already in openStatements still belong to the earlier one.
                con = new DbConn();
                Statement stmt1 = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                        ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt1 = executeBound(InfineLib_2.sql, String.valueOf(Global_2.BILL_NO),
                        String.valueOf(Global_2.FIN_ID), String.valueOf(Global_2.COM_ID));
                // total_total is left alone here because the net after this section still needs
                // the new-items total.
                GrossWeight = 0;GrossWeight_total = 0;GoldValue=0;GoldValue_total = 0;DiamondValue=0;DiamondValue_total = 0;SettingCharge=0;SettingCharge_total=0;
                total_total1=0;gross_total = 0;
                
                // A 20-point gap, then the bold "Old Gold" heading, then another 20 points before
                // its first row.
                yAxisChar = yAxisChar + 20;
                yAxisLine = yAxisLine + 20;
                g.setFont(new Font("Serif", Font.BOLD, 12));
                InfineLib_2.drawString(g, "Old Gold" , 31, yAxisChar, 180);
                yAxisChar = yAxisChar + 20;
                yAxisLine = yAxisLine + 20;
                g.setFont(new Font("Serif", Font.PLAIN, 11));
                int line=0;
                // Old rows use the same columns and alignment as new rows. Their positive NetTotal
                // values build total_total1, which is subtracted from the new total.
                while (rslt1.next()) {
                    g.setFont(new Font("Serif", Font.PLAIN, 11));
                    g.drawString(rslt1.getString("SlNo"), 20, yAxisChar);//Sl.No
                    
                    g.drawString(" ", 55, yAxisChar);
                    String line1 = rslt1.getString("ItemName").toString().toUpperCase();
                    InfineLib_2.drawString(g, line1, 31, yAxisChar, 180);
                    g.drawString(rslt1.getString("UnitName"), 285, yAxisChar);//Qty
                    
                    int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt1.getString("GWt").toString()))));                
                    g.drawString(String.valueOf(df.format(Float.parseFloat(rslt1.getString("GWt").toString()))), 363-intGWeight, yAxisChar);
                    
                    int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt1.getString("DWt").toString()))));                
                    g.drawString(String.valueOf(df.format(Float.parseFloat(rslt1.getString("DWt").toString()))), 460-intSWeight, yAxisChar);
                    
                    float GWeight = Float.parseFloat(rslt1.getString("DWt").toString())+ Float.parseFloat(rslt1.getString("GWt").toString());
                    intGWeight = fm.stringWidth(String.valueOf(GWeight));
                    if (GWeight > 0) {
                        GrossWeight = GWeight;
                    } else {
                        GrossWeight = 0;
                    }
                    GrossWeight_total = GrossWeight_total + GrossWeight;
                    GrossWeight = 0;
                    
                    int intGoldValue = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("GA"))));                
                    g.drawString(df.format(Float.parseFloat(rslt1.getString("GA"))), 410-intGoldValue, yAxisChar);
                    if (Float.parseFloat(rslt1.getString("GA")) > 0) {
                        GoldValue = Float.parseFloat(rslt1.getString("GA"));
                    } else {
                        GoldValue = 0;
                    }
                    GoldValue_total = GoldValue_total+ GoldValue;
                    GoldValue = 0;
                    
                    
                    int intDiamondValue = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("DA"))));
                    g.drawString(df.format(Float.parseFloat(rslt1.getString("DA"))), 505-intDiamondValue, yAxisChar);
                    if (Float.parseFloat(rslt1.getString("DA")) > 0) {
                        DiamondValue = Float.parseFloat(rslt1.getString("DA"));
                   } else {
                       DiamondValue = 0;
                   }
                   DiamondValue_total = DiamondValue_total + DiamondValue;
                   DiamondValue = 0;     
                   System.out.println("DiamondValue_total -"+DiamondValue_total);
                   intGoldValue = fm.stringWidth(rslt1.getString("MKgC"));
                   if (Float.parseFloat(rslt1.getString("MKgC")) > 0) {
                       SettingCharge = Float.parseFloat(rslt1.getString("MKgC"));
                   } else {
                       SettingCharge =0;
                   }
                   SettingCharge_total = SettingCharge_total + SettingCharge;
                   SettingCharge = 0;
                   System.out.println("SettingCharge_total - "+SettingCharge_total);
                                      
                    int intTotal = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("NetTotal"))));
                    g.drawString(df.format(Float.parseFloat(rslt1.getString("NetTotal"))), 564-intTotal, yAxisChar);
                    
                    if (Float.parseFloat(rslt1.getString("NetTotal")) > 0) {
                        total = Float.parseFloat(rslt1.getString("NetTotal"));
                    } else {
                        total = 0;
                    }
                    total_total1 = total_total1 + total;
                    System.out.println("total_total -"+total_total);
                    total = 0;
    
                    intTotal = fm.stringWidth(rslt1.getString("GTotal"));
                    if (Float.parseFloat(rslt1.getString("GTotal")) > 0) {
                        gross = Float.parseFloat(rslt1.getString("GTotal"));
                    } else {
                        gross = 0;
                    }
                    gross_total = gross_total + gross;//Gross Amnt
                    
                    System.out.println("gross_total- " + gross_total);
                    
                    gross = 0;
                    GST = 0;
                    yAxisChar = yAxisChar + 20;
                    yAxisLine = yAxisLine + 20;
                    System.out.println("cvxvxvx00");                
                    System.out.println("aaaaa- " + rowCount);
                    System.out.println("cvxvxvx00");
                    System.out.println("total_total1"+total_total);
                    rowCount1 = rowCount1 + 1;
                    
                }
                System.out.println("total_total1"+total_total);
                // Old-gold TOTAL row, right-aligned to 563.
                InfineLib_2.drawString(g, "TOTAL", 31, yAxisChar, 180);
                
                inttotal_total = fm.stringWidth(df.format(total_total1));
                g.drawString(df.format(total_total1), 563-inttotal_total, yAxisChar);
                System.out.println("cvxvxvx11");
                yAxisChar = yAxisChar + 20;
            } 
            else
            {
                total_total1=0;
                System.out.println("cvxvxvx23");
            }
            // Net of the two sections, e.g. new 50000 and old 12000 give "38000.00". It is drawn 5
            // below the current baseline and kept in Gross_tot for the summary.
            inttotal_total = fm.stringWidth(df.format(total_total-total_total1));
            g.drawString(df.format(total_total-total_total1), 562-inttotal_total, yAxisChar+5);
            System.out.println("cvxvxvx");
            System.out.println("total_total"+total_total);
            System.out.println("total_total1"+total_total1);
            Gross_tot = (total_total-total_total1);
            System.out.println("Gross_tot"+Gross_tot);
            
            font = new Font("Serif", Font.PLAIN, 11);
            fm = g.getFontMetrics(font);
            
            int cgstclm = fm.stringWidth(df.format(cgst_total));
            int sgstclm = fm.stringWidth(df.format(sgst_total));
            // Totals are cleared again once the net is stored, so nothing stale carries into the
            // next call.
            GrossWeight = 0;GrossWeight_total = 0;GoldValue=0;GoldValue_total = 0;DiamondValue=0;DiamondValue_total = 0;SettingCharge=0;SettingCharge_total=0;
            sgst_total = 0;
            cgst_total = 0;
            total_total = 0;
            
             // The table bottom sits 10 below the baseline where the net figure was drawn 5 below.
             // So the net lies in a strip between the two rules drawn below, 15 apart.
             yAxisChar = yAxisChar + 10;
            g.drawLine(17, 147, 17, yAxisChar);
            // The serial-number separator stops at the top of that strip, leaving the net row open
            // across its first two columns.
            g.drawLine(30, 147, 30, yAxisChar - 15);
            g.drawLine(268, 147, 268, yAxisChar);
            g.drawLine(320, 147, 320, yAxisChar);
            g.drawLine(369, 147, 369, yAxisChar);
            g.drawLine(419, 147, 419, yAxisChar);
            
            g.drawLine(468, 147, 468, yAxisChar);
            
            g.drawLine(513, 147, 513, yAxisChar);
            
            g.drawLine(571, 147, 571, yAxisChar);
            
            
            g.drawLine(17, yAxisChar - 15, 571, yAxisChar - 15);//Horizontal Line(15)
            g.drawLine(17, yAxisChar , 571, yAxisChar);
            // The summary block starts 15 below the table's bottom rule.
            yAxisChar = yAxisChar + 15;
            System.out.println("disc_totalsss"+disc_total);
            Font font1 = new Font("Serif", Font.PLAIN, 11);
            FontMetrics fm1 = g.getFontMetrics(font1);
            //total value and discount amt and net amt     
            System.out.println("disc_totalfsdfs"+disc_total);
            // One grouped row per bill that combines the new and old views. Of its columns, only
            // V_Amt is read, and only in the balance layout.
            InfineLib_2.sql = "select MAX(isnull(VER.BillNo,'')) AS BillNo,max(VER.EstimateDate) as EstimateDate,MAX(VER.FormType) as FormTypeId,MAX(VER.BillTypeId) as BillTypeId,"
                    + "MAX(VER.CustomerId) as CustomerId,"
                    + "round(MAX(isnull(VER.V_Amt,'0')),0) AS V_Amt,MAX(VER.CustomerName) as CustomerName,max(isnull(VER.PrevBalance,'0')) as PrevBalance,round(SUM(CAST(ISNULL(VER.NetTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.NetTotal,'0') AS FLOAT)),0) AS NetTotal,"
                    + "round(SUM(VER.Disc),0) AS Disc,"                  
                    + "round(CAST(SUM((CAST(ISNULL(VER.GTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.GTotal,'0') AS FLOAT)+CAST(ISNULL(VER.PrevBalance,'0') AS FLOAT)-CAST(ISNULL(VER.V_Amt,'0') AS FLOAT))) AS FLOAT),0) AS 'GTotal'"
                    + " FROM VW_ESTIMATE_REPORTS VER LEFT JOIN VW_Old_ESTIMATE_REPORTS VOR ON VOR.BillNo=VER.BillNo "
                    + "where VER.BillNo =? "
                    + "and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
                ResultSet rs_Final = executeBound(InfineLib_2.sql, String.valueOf(Global_2.BILL_NO),
                        String.valueOf(Global_2.COM_ID), String.valueOf(Global_2.FIN_ID));
                    
                    int intgross1,intgross2,inttotal=0,prdTot = 0,intNetTotal,intdgst = 0;
                  
                
               // Remembers where the summary starts, because the first branch moves yAxisChar, and
               // the amount in words must align with the summary's first line.
               int yAxisChar1 = yAxisChar;
               // Short layout: TOTAL, TOTAL DISC when positive, then RECEIVED = round(Gross_tot −
               // disc_total), e.g. 38000.4 − 500 rounds to 37500. That result becomes grossamt for
               // the amount in words.
               if(bill==1){
                   g.drawString("TOTAL", 401, yAxisChar);
                   g.drawString(":", 485, yAxisChar);
                   int inttot = fm1.stringWidth(df.format(Math.round(Gross_tot)));
                   g.drawString(df.format(Math.round(Gross_tot)), 561-inttot, yAxisChar);
                   
                    // The discount line shows only when the item rows carry a positive discount
                    // total. Otherwise disc_total is zeroed so that it drops out of RECEIVED.
                    if(disc_total > 0){
                        int intdisc_total = fm1.stringWidth(df.format(disc_total));
                        g.drawString(df.format(Math.round(disc_total)), 561-intdisc_total, yAxisChar+15);
                        g.drawString("TOTAL DISC", 401, yAxisChar + 15);
                        g.drawString(":", 485, yAxisChar + 15);
                    }
                    else {
                        disc_total = 0;
                    }
                   
                   g.drawString("RECEIVED", 401, yAxisChar + 30);
                   g.drawString(":", 485, yAxisChar + 30);
                   int intgrs = fm1.stringWidth(df.format(Math.round(Gross_tot-disc_total)));
                   g.drawString(df.format(Math.round(Gross_tot-disc_total)), 561-intgrs, yAxisChar + 30);

                   grossamt = Math.round(Gross_tot-disc_total);
                   
                   // Moving the baseline back 30 lifts the signature and thank-you lines, which
                   // are placed relative to it, by 30 in this layout.
                   yAxisChar = (yAxisChar-30);
               }else{
                   // Balance layout: TOTAL, PREV BALANCE, optional TOTAL DISC, RECEIVED from the
                   // summary's V_Amt, then BALANCE.
                   g.drawString("TOTAL", 401, yAxisChar );
                   g.drawString(":", 485, yAxisChar);
                   inttotal_total = fm1.stringWidth(df.format(Gross_tot));
                   g.drawString(df.format(Math.round(Gross_tot)), 561-inttotal_total, yAxisChar);//Net Amt
                   g.drawString("PREV BALANCE", 401, yAxisChar+15);
                    g.drawString(":", 485, yAxisChar + 15);
                    int intprev_bal = fm1.stringWidth(df.format(Math.round(prev_bal)));
                    g.drawString(df.format(prev_bal), 561-intprev_bal, yAxisChar + 15);
                   if(disc_total > 0){
                       int intdisc_total = fm1.stringWidth(df.format(Math.round(disc_total)));
                       g.drawString(df.format(Math.round(disc_total)), 561-intdisc_total, yAxisChar+30);
                       g.drawString("TOTAL DISC", 401, yAxisChar + 30);
                       g.drawString(":", 485, yAxisChar + 30);
                   }
                   else {
                       disc_total = 0;
                   }
                   g.drawString("RECEIVED", 401, yAxisChar + 45);
                   g.drawString(":", 485, yAxisChar + 45);
                   System.out.println("sql PRINT"+InfineLib_2.sql);
                   // V_Amt is rounded to a whole number and stored in paid. If no row comes back,
                   // paid keeps its previous value.
                   if (rs_Final.next()) {                       
                       int intV_Amt = fm1.stringWidth(df.format(Float.parseFloat(rs_Final.getString("V_Amt"))));
                       g.drawString(df.format(Math.round(Float.parseFloat(rs_Final.getString("V_Amt")))),561-intV_Amt, yAxisChar + 45);
                       paid = Math.round(Float.parseFloat(rs_Final.getString("V_Amt")));
                   }
                   
                   System.out.println("sql PRINT1"+InfineLib_2.sql);
                   InfineLib_2.sql = "select V_No from v_receipt where BillNo=? and CompanyId=? and FinyearId=? ";
                   rs = executeBound(InfineLib_2.sql, String.valueOf(Global_2.BILL_NO),
                           String.valueOf(Global_2.COM_ID), String.valueOf(Global_2.FIN_ID));
                   // Every receipt number is drawn at the same spot, so when a bill has several,
                   // only the last one shows.
                   while (rs.next()) {
                      if(!rs.getString("V_No").isEmpty() || rs.getString("V_No")!=""){g.drawString ("Advance Receipt No : " + rs.getString("V_No"),  18, yAxisChar + 45);}
                   }

                   g.setFont(new Font("Sans Serif", Font.BOLD, 11));
                   g.drawString("BALANCE", 401, yAxisChar + 60);
                    g.drawString(":", 485, yAxisChar + 60);                   
                   // BALANCE = round(Gross_tot + prev_bal − paid − disc_total), e.g. 38000 + 2000
                   // − 30000 − 500 = 9500. Here grossamt takes paid, so the words describe the
                   // amount received.
                   int intgross = fm1.stringWidth(df.format(Math.round((Gross_tot+prev_bal)-paid-disc_total)));
                   g.drawString(df.format(Math.round((Gross_tot+prev_bal) - (paid+disc_total))), 558-intgross, yAxisChar + 60);
                   grossamt = paid;
               }
            
            //amount to words
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Amount in words : ", 18,yAxisChar1+5);
             // Math.abs lets a negative result still split into digits; df guarantees exactly one
             // "." with two digits after it.
             String amt = df.format(Math.abs(grossamt));
             
            gross_total = 0;
            String str1, str2 = "";
            numberToWord w = new numberToWord();
            
                // Example: 9500 formats to "9500.00", giving 9500 rupees and 0 paise, so only the
                // rupees phrase plus "Only" is printed.
                int rupees = Integer.parseInt(amt.split("\\.")[0]);
                str1 = w.convert(rupees);
                str1 = str1 + " Rupees ";
                
                int paise = Integer.parseInt(amt.split("\\.")[1]);
                if (paise != 0) {
                    str2 = str2 + " and";
                    str2 = w.convert(paise);
                    str2 = str2 + " Paise";
                }
                g.setFont(new Font("Sans Serif", Font.ITALIC, 11));
                String line3 = str1 + str2 + " Only";
                 // Italic text drawn from x 19, 15 below the caption, with a width argument of
                 // 270.
                 InfineLib_2.drawString(g, line3, 19, yAxisChar1+20, 270);
            

            
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int intComNamelen = fm1.stringWidth("For " + ComName);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
           // Signature lines sit 90 and 100 below the summary baseline, so their position depends
           // on which summary layout ran.
           g.drawString("Authorised Signatory", 470, yAxisChar+90);
            g.drawString("(with Status & Seal)", 475, yAxisChar+100);
            Global_2.Terms = 1;
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            // Folds the two row counters into one value; nothing later in this method reads it.
            rowCount = (rowCount+rowCount1) * 10;
            g.drawString("THANK YOU !!! VISIT AGAIN ",  230, yAxisChar+120);
             
        } catch (Exception ex) {
            // Any null or non-numeric column value in the parsing above throws. The catch then
            // stops the rest of the page, shows the message and ends the job.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            // Marks the page as failed so that print returns NO_SUCH_PAGE after closing
            // statements.
            headerFailed = true;
        }
    }

    /**
     * Draws nothing; print calls it after header, so anything added here is drawn on top of the
     * finished page.
     */
    public void footer(Graphics g, PageFormat pf) {
    }
    
    /**
     * Must run before the print system calls print, because print and header read these four query
     * texts from Global_2. The placeholder order in each text must match the arguments passed to
     * executeBound.
     */
    public void Autoprint() {

        Global_2.print_Salesdetails = "select EstimateId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,"
                + "C.CustomerName as CustomerName,EstimateDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,"
                + "VSR.ItemName AS ItemName,(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,"
                + "VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,"
                + "MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,"
                + "VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_ESTIMATE_REPORTS VSR "
                + "LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                + "left join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                + "WHERE BillNo=? and VSR.FinYearId = ? and VSR.Companyid = ? ";

        Global_2.print_Sales = "select EstimateId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,"
                + "C.CustomerName as CustomerName, EstimateDate,SlNo,ItemId,ItemCode,"
                + "ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,"
                + "TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_ESTIMATE_REPORTS VSR "
                + "LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                + "WHERE BillNo=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,"
                + "GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
        
        // Picks the bank row flagged as default for the company.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";

        PrinterJob job = PrinterJob.getPrinterJob();
        PageFormat pageFormat = new PageFormat();
        pageFormat.setOrientation(PageFormat.PORTRAIT);
        Paper pPaper = pageFormat.getPaper();
        // The imageable area covers the whole sheet except 2 units at the bottom, with its origin
        // at 0,0. header's translate therefore measures coordinates from the paper corner.
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2); // 1/72 inch
        pageFormat.setPaper(pPaper);
         
        job.setPrintable(this, pageFormat);
        // With DirectPrint 1, the job goes to the indexed service with no dialog; otherwise it
        // prints only if the user confirms the dialog.
        if (Global_2.DirectPrint == 1) {
            try {
                job.setPrintService(printService[Global_2.PrintServiceId]);
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }

        } else {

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

    public static void main(String arg[]) {
        // Makes Swing's Metal look and feel use plain rather than bold fonts in the dialogs this
        // class shows.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        // Fixed bill number for a standalone run; company and year come from whatever Global_2
        // already holds.
        Global_2.BILL_NO = "GS/C1";
        
        Global_2.Prn_FormTypeId = "2";
        GST_A4_Jewellery_New_Old_Estimation Frm8 = new GST_A4_Jewellery_New_Old_Estimation();
        Frm8.Autoprint();
    }
}

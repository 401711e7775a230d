/*
 * Prints one jewellery estimate bill, chosen by Global_2.BILL_NO, Prn_FormTypeId, FIN_ID and
 * COM_ID, through java.awt.print. Autoprint stores the SQL texts in Global_2, widens the printable
 * area to the whole paper and starts the job. The print system then calls print once per page
 * index. Each call reloads the sale, company, bank and customer rows into fields, then runs
 * header, Navigation and footer in that order. Navigation draws this page's slice of the new-item
 * rows and of the old-gold rows, and leaves the net total in Gross_tot and the discount in
 * disc_total. footer reads those fields, together with prev_bal from header, to draw the balance
 * and the amount in words.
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

/**
 * The page count comes from two sets of page breaks: new items at 13 rows a page and old gold at 4
 * rows a page. A page prints while either set still has rows left for it.
 */
public class GST_A4_Jewellery_New_Old implements Printable {

    /**
     * sdf1 parses SalesDate as year-month-day and sdf2 writes it back as day-month-year for the
     * header. parse reads only the leading date, so any time text after it is ignored.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Gives at least one integer digit, exactly two decimals and no grouping, so 42000 becomes
     * "42000.00" and 0.5 becomes "0.50". footer relies on the single dot to split rupees from
     * paise.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Opened in the constructor. initTextLines replaces it with a new DbConn on its first run, and
     * every later query goes through prepare on it.
     */
    DbConn con;

    private PrintService[] printService;

    private String text;
    
    /**
     * Copied from print's argument so that Navigation can pick the row slice for the page being
     * drawn.
     */
    int pageIndex;
    /**
     * Built once, on the first print call, and never reset, so a second bill printed with the same
     * instance reuses the first bill's breaks. Each entry is the first row index of the next page.
     */
    int[] pageBreaks;
    
     /**
      * Stays null until Navigation finds old-gold rows. It is rebuilt on every call to Navigation,
      * and print's stop test reads the value left by the previous page.
      */
     int[] pageBreaks1;
    /**
     * Only the array's length is used: the number of new-item rows, counted once. The elements
     * stay null.
     */
    String[] textLines;
    String[] textLines1;

    int rowCount = 0;
    
    
   /**
    * Filled from the print_head row on every print call. StateCode holds the "Code : " prefix
    * along with the code itself.
    */
   String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website,GSTIN,FSSAINo,DLNo,CSTNo,State,StateCode;

    String    CustomerName=""  ,custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="",custGSTIN  ="",custDLNo="" ,custCSTNo="" ,custState=""     ,custStateCode="" ,custEmail=""    ;
   String     BankName ="",Branch="" ,AcNo="",IFSC="";
    
   /**
    * Of these, only Sdate, AddDiscount and CustomerId are set and read in the shown code.
    * AddDiscount must be non-null by the time footer runs.
    */
   String AddDiscount,TaxableValue,Sdate,NetAmount,SalesId,BillNo,FormType,FormName,BillTypeId,BillType,CustomerId,SalesDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,IGSTA,CGSTA,SGSTA,GTotal,CompanyId,FinyearId;
  
    
    
    
    String gtot = "";
    /**
     * Most of these are per-row scratch values and running totals that Navigation resets.
     * Gross_tot, prev_bal, paid and disc_total carry values from one method to the next within a
     * single print call.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total_total1 = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, GST = 0, gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, GSTPer_total = 0, GSTPer = 0, GST_Total = 0, Gross_tot = 0, prev_bal = 0, paid = 0,GrossWeight=0,GrossWeight_total=0,GoldValue=0,GoldValue_total=0,DiamondValue=0,DiamondValue_total=0,SettingCharge=0,SettingCharge_total=0;

    /**
     * Holds every row of whichever table Navigation loaded last, as strings indexed [row][column].
     * The old-gold rows overwrite the new-item rows partway through Navigation.
     */
    String[][] arr;

    /**
     * The InfineLib_2 connection settings must be copied from Global_2 before DbConn is built,
     * because the new connection reads them. privilege then runs on that connection.
     */
    public GST_A4_Jewellery_New_Old() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
       
      
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        this.pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();

        try {
            System.out.println("print_Sales "+Global_2.print_Sales);
            // The four values bind in order to BillNo, FormType, FinYearId and CompanyId, matching
            // the placeholders in the print_Sales text that Autoprint sets.
            ResultSet rs_sales = prepare(Global_2.print_Sales, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.FIN_ID, Global_2.COM_ID).executeQuery();
            if (rs_sales.next()) {
                // An unparseable SalesDate throws ParseException here, which print's catch turns
                // into a dialog and NO_SUCH_PAGE.
                String ds2 = sdf2.format((sdf1.parse(rs_sales.getString("SalesDate"))));
                System.out.println(ds2);
                Sdate =ds2;
                
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                // Only the first matching row is read. The Disc value of that one item row decides
                // in footer whether the discount line is printed.
                AddDiscount = rs_sales.getString("Disc");
             
            }
            
            System.out.println("print_head "+Global_2.print_head);
            
            // print_head binds only the company id. A missing company row leaves the previous
            // values, or nulls on the first call.
            ResultSet rs_Header = prepare(Global_2.print_head, Global_2.COM_ID).executeQuery();
            if (rs_Header.next()) {
                ComName=rs_Header.getString("ComName");
        Add1=rs_Header.getString("Add1");
        Add2=rs_Header.getString("Add2");
        Add3=rs_Header.getString("Add3");
        Pincode=rs_Header.getString("Pincode");
        Email=rs_Header.getString("Email");
        PhOff=rs_Header.getString("PhOff");
        Mobile=rs_Header.getString("Mobile");
        Website=rs_Header.getString("Website");
        GSTIN=rs_Header.getString("GSTIN");
        FSSAINo=rs_Header.getString("FSSAINo");
        DLNo=rs_Header.getString("DLNo");
        CSTNo=rs_Header.getString("CSTNo");
        State=rs_Header.getString("SName");
        // The state name and this prefixed code are later joined with " - " as one line of the
        // company block.
        StateCode= "Code : " + rs_Header.getString("SCode");
            }
            
            System.out.println("print_Bank "+Global_2.print_Bank);
            ResultSet rs_Bank = prepare(Global_2.print_Bank, Global_2.COM_ID).executeQuery();
            if (rs_Bank.next()) {
              BankName =rs_Bank.getString("BankName");
               Branch=rs_Bank.getString("Branch");
               AcNo=rs_Bank.getString("AcNo");
               IFSC=rs_Bank.getString("IFSC");  
            }

            // A CustomerId of "0" or null means there is no customer record, so the customer query
            // is skipped and header leaves the address block empty.
            if (CustomerId != null && !CustomerId.equals("0")) {
                // ISNULL turns a missing state into a single space, so a customer without a state
                // still prints as blanks rather than "null".
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
                System.out.println(CustomerSql);
                 ResultSet rs_Customer = prepare(CustomerSql, CustomerId).executeQuery();
                if (rs_Customer.next()) {
                    CustomerName =rs_Customer.getString("CustomerName");
          custAddress1       =rs_Customer.getString("Address1");
         custAddress2       =rs_Customer.getString("Address2");
          custPinCode        =rs_Customer.getString("PinCode");
          custMobile         =rs_Customer.getString("Mobile");
          custtelOffice      =rs_Customer.getString("telOffice");
         custGSTIN          =rs_Customer.getString("GSTIN");
         custDLNo           =rs_Customer.getString("DLNo");
         custState          =rs_Customer.getString("SName");
         custStateCode      =rs_Customer.getString("SCode");
         custEmail          =rs_Customer.getString("Email");
         
            
                }

            }
            // header is drawn before the page-count test. When that test fails, the drawing is
            // discarded along with the page.
            header(g, pf);
            System.out.println("header");

            // Runs only on the first call, so the new-item row count and breaks are fixed for the
            // life of this instance.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                //determine the number of lines in each page 
                int linesPerPage = 13;
                //calculate the total pages required as a.Total/Lines Per Page
                int numBreaks = (textLines.length - 1) / linesPerPage;

                pageBreaks = new int[numBreaks];
                //Store the pagebreaks
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            //Execute If there are any pagebreaks
            if (pageIndex > pageBreaks.length && (pageBreaks1 == null || pageIndex > pageBreaks1.length)) {

                return NO_SUCH_PAGE;
            }
            // Navigation must run before footer, because footer prints Gross_tot and disc_total,
            // which Navigation computes.
            Navigation(g, pf);
            System.out.println("Navigation");

            footer(g, pf);
        } catch (Exception ex) {
            // Navigation rethrows its errors, so they land here too. header and footer catch their
            // own errors and do not stop the page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        // Any exception is shown in a dialog, and printing stops at that page.
        return PAGE_EXISTS;
    }

    /**
     * Reads the Thankyou column into Global_2.ThankYou, which header prints near the foot of the
     * page. An error shows a dialog, and construction carries on.
     */
    private void privilege() {
        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege "+InfineLib_2.sql);
            // Every row is read, so with several rows the last one wins. An empty table leaves
            // Global_2.ThankYou unchanged.
            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Binds each value as a string, in order, to placeholders 1 to n, so the values must be passed
     * in the order the placeholders appear in sql.
     */
    private PreparedStatement prepare(String sql, Object... values) throws SQLException {
        // A scroll-insensitive result is needed because callers count rows with last() and
        // getRow(), then rewind with beforeFirst().
        PreparedStatement ps = con.connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int k = 0; k < values.length; k++) {
            // String.valueOf turns a null value into the text "null", so a missing global does not
            // stop the query. It simply matches no rows.
            ps.setString(k + 1, String.valueOf(values[k]));
        }
        return ps;
    }

    /**
     * Draws text in 28-character chunks, 7 points apart, with the first chunk 3 points above y.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y=y-10;
        // \G anchors each split just after the previous match, cutting after every 28th character.
        // A 60-character text gives chunks of 28, 28 and 4, drawn at y-3, y+4 and y+11.
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws everything that does not depend on the item rows: the logo, the company block, the
     * date and invoice number, the customer box, the table headings and grid, the signature lines
     * and the terms. It also loads prev_bal for footer. Any exception shows a dialog and skips the
     * rest of the header.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g;
            // Autoprint sets the imageable area to start at 0,0, so this translation moves nothing
            // for jobs that Autoprint starts.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Set to 1 just before the test below, so the company GSTIN line is always considered.
            Global_2.GST = 1;
            /* Title */
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            // Overwrites Global_2.Logopath on every call, so any path set elsewhere is replaced
            // before the image loads.
            Global_2.Logopath="D:\\Logo\\orane.png";
            
            
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            g.drawImage(img, 400, 60, null);

            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.drawString(Add1, 15, 80);
            g.drawString(Add2, 15, 90);
            g.drawString(Add3+", "+Pincode, 15, 100);
            g.drawString(State+" - "+StateCode, 15, 110);
            g.drawString("Email  :"+ Email, 15, 120);
            g.drawString("Website  :"+ Website, 15, 130);
            g.drawString("Tel  :"+ PhOff, 15, 140);
            if (Global_2.GST == 1) {
                // A null GSTIN throws here, and that ends the header early. An empty GSTIN or "0"
                // just hides the line.
                if (!GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                    g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                    g.drawString("GSTIN  :"+ GSTIN, 15, 152);
                }

            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            
            // Global_2.GoldRate is not loaded in the shown code. It is printed as whatever the
            // global holds.
            g.drawString("Gram Rate : "+  Global_2.GoldRate , 450, 140);
             g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            
            g.drawString("Date :"+Sdate, 450, 152);
            g.drawString("Invoice No : "+Global_2.BILL_NO, 450, 164);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
           

            
            
           
             g.setFont(new Font("Sans Serif", Font.BOLD, 11));
    
     // The form title is fixed here, whatever FormName the sale row carries.
     Global_2.FormName=" ESTIMATION";
  
        InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase() , 590, 302, g);

           
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Name & Address of customer  :",18, 178);
            // The same "0" or null rule as in print: without a customer id, only the caption and
            // the empty box are drawn.
            if (CustomerId != null && !CustomerId.equals("0")) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));

                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Tel: " + custtelOffice, 18, 220);
                g.drawString("Mobile: "+      custMobile, 18, 230);
                g.drawString("Email: "+ custEmail, 18, 240);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                if (custGSTIN != null && !custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" +custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }

            }

            // The WHERE clause fixes one BillNo, so GROUP BY yields at most one row, and the loop
            // below draws and parses a single value.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATION_REPORTS VER where VER.BillNo =? and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
            ResultSet rs = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            System.out.println("prev balance "+ InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("Previous Balance : ", 400, 190);
            
            while (rs.next()) {
                g.drawString(rs.getString("PrevBalance"), 500, 190);
                // If the bill has no row here, prev_bal keeps its value from the previous call,
                // which footer then uses.
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The box runs from y 168 to 253 and frames the customer block drawn at y 178 to 250.
            g.drawRoundRect(12, 168, 554, 85,10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            
          
           // The two-line headings sit at y 270 and 280. Their x positions match the column lines
           // drawn below.
           g.drawString("S.", 13,270);
           g.drawString("N",13, 280);
           g.drawString("Item Name", 55, 277);
           g.drawString("Nos", 153,270);
           g.drawString("Item", 153, 280);
           
           g.drawString("Gross", 185,270);
           g.drawString("Weight", 183, 280);
           
           g.drawString("Carat",228, 277);
          
           g.drawString("Gold/Slvr", 266,270);
           g.drawString("Value", 275, 280);
           
           g.drawString("Stone", 323,270);
           g.drawString("Value", 324, 280);
           
           g.drawString("Making", 374,270);
           g.drawString("Charge", 373, 280);
           
           g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
           g.drawString("CGST", 426,270);
           g.drawString("1.5 %", 428, 280);
           
           g.drawString("SGST", 475,270);
           g.drawString("1.5 %", 476, 280);
           
           g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
           g.drawString("Total", 522,270);
           g.drawString("Amount", 518, 280);
          
            g.drawLine(12, 287, 566, 287);
              // The item table spans y 257 to 557. Row text starts at 297, just under the heading
              // rule at 287.
              g.drawRoundRect(12, 257, 554, 300,10, 10);
              
              
              // Only the serial-number line stops at 543. Every other column line runs to 557, so
              // the strip from 543 to 557 is open on the left for the net-total figure.
              g.drawLine(25, 257, 25, 543);
              g.drawLine(150, 257, 150, 557);
              g.drawLine(177, 257, 177, 557);
              
              g.drawLine(222, 257, 222, 557);
              g.drawLine(263, 257, 263, 557);
              g.drawLine(315, 257, 315, 557);
              g.drawLine(364, 257, 364, 557);
              
              g.drawLine(414, 257, 414, 557);
              g.drawLine(462, 257, 462, 557);
              g.drawLine(508, 257, 508, 557);
              // Separates the item rows from the bottom strip where Navigation prints the
              // new-items minus old-gold figure at y 553.
              g.drawLine(12, 543, 566, 543);

              
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int intComName = fm.stringWidth("For " + ComName);
      

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
           // The signature captions sit at y 658 to 670, below the footer's balance line at 630.
           g.drawString("Authorised Signatory", 470, 658);
           g.drawString("(with Status & Seal)", 475, 670);
           
           g.drawString("Customer Signature", 18, 670);
            
            // Forced to 1 just before the test, so the terms block is always drawn. The text wraps
            // through InfineLib_2.drawString within the width given there.
            Global_2.Terms=1; // Terms & condition
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                String str3 = "TERMS & CONDITIONS ";
                g.drawString(str3, 18, 690);
                g.setFont(new Font("Sans Serif", Font.BOLD, 7));
                String line1 = "1. Interest @24% will be charged. It will remain up paid over 10 days after the delivery date. 2. Delivery Ex-Godown , Our risk and responsibility ceases after goods leave up godown. 3. We are not responsible for any loss or damage or leakage in travel as goods are dispatched on account and risk of the purchaser. 4. Any disputes against this subject to Ernakulum Jurisdiction only.";
                InfineLib_2.drawString(g, line1, 18, 700, 550);
  
            }
           
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));

            // Uses the value that privilege loaded into Global_2.ThankYou in the constructor.
            InfineLib_2.drawCenteredString( Global_2.ThankYou, 590, 1500, g);
            InfineLib_2.drawCenteredString( Website, 590, 1520, g);

           
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Counts the new-item rows for the page-break calculation in print. It runs the same query and
     * parameters as Navigation, so the count matches the rows Navigation later loads.
     */
    private void initTextLines(Graphics g) {
        try {

            if (textLines == null) {
                System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);
               
                // Replaces the connection made in the constructor. All later queries in this
                // instance use this new one.
                con = new DbConn();
                ResultSet rslt = prepare(Global_2.print_Salesdetails, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.FIN_ID, Global_2.COM_ID).executeQuery();

                int rowSize = 0, columnSize = 0;
                // The row count is taken by jumping to the last row, reading its number and
                // rewinding. An empty result gives 0.
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();

                int numLines = rowSize;

                // The elements are never filled. Only the length matters, as the row count.
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    
     /**
      * Counts the old-gold rows for Navigation's second set of breaks. It runs every time it is
      * called, with no null guard, unlike initTextLines.
      */
     private void initTextLines1(Graphics g) {
        try {

                // Writes into the shared InfineLib_2.sql the same old-gold query that Navigation
                // runs right after this call returns.
                InfineLib_2.sql = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,"
           +"C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,"
           +"VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,"
           +"(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,"
            +"GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,"
           +"IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId "
           +"from VW_Old_GSDP_ESTIMATION_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
           +"inner join jwl_Unit JU ON JU.UnitId=JI.Unit "
           +"inner join jwl_Carat JC ON JC.CaratId=JI.Carat "
           +"WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
                
                System.out.println("print_Salesdetails "+InfineLib_2.sql);
                
                
                // Only replaces the connection when none exists, so it reuses the one from
                // initTextLines.
                if (con == null) { con = new DbConn(); }
                ResultSet rslt = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.FIN_ID, Global_2.COM_ID).executeQuery();

                int rowSize = 0, columnSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();

                int numLines = rowSize;

                // As with textLines, only the length is used, as the old-gold row count.
                textLines1 = new String[numLines];
                System.out.println("textLines-" + textLines1);
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Sums the positive values of one column over every row.
     */
    private float sumPositive(String[][] rows, int col) {
        float sum = 0;
        for (String[] row : rows) {
            // A null cell makes parseFloat throw NullPointerException, and a non-numeric one
            // NumberFormatException. For the values 500, -20 and 0 the sum is 500.
            float v = Float.parseFloat(row[col]);
            if (v > 0) {
                sum = sum + v;
            }
        }
        return sum;
    }

    /**
     * Draws this page's new-item rows and their TOTAL line, then the old-gold rows and their TOTAL
     * if the bill has any. It finishes by printing and storing the new-items minus old-gold net
     * figure. Errors are rethrown as RuntimeException so that print stops the job.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            int lineHeight = fm.getHeight();
            System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);

            // With breaks [13, 26] and 30 rows, page 1 covers rows 13 to 25, and page 2 covers
            // rows 26 to 29. Page 3 gets start = end = 30, so no item rows are drawn.
            int start = (pageIndex == 0) ? 0 : (pageIndex > pageBreaks.length) ? textLines.length : pageBreaks[pageIndex - 1];
            int end = (pageIndex >= pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];

            /* First_Table */
            if (con == null) { con = new DbConn(); }
            // The rows are fetched again on every call, and the column positions below assume the
            // column order of the print_Salesdetails text set in Autoprint.
            ResultSet rslt = prepare(Global_2.print_Salesdetails, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.FIN_ID, Global_2.COM_ID).executeQuery();
       

            int rowSize = 0, columnSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();

            columnSize = rsmd.getColumnCount();
          
            // Totals are reset on each call, so the TOTAL row covers only the rows drawn on this
            // page.
            GrossWeight=0;GrossWeight_total=0;GoldValue=0;GoldValue_total=0;DiamondValue=0;
      DiamondValue_total=0;SettingCharge=0;SettingCharge_total=0;sgst_total=0;cgst_total=0; total_total=0;gross_total=0;disc_total=0;
            
            arr = null;
            // Sized from this query's own row count and column count, not from textLines.
            arr = new String[rowSize][columnSize];
            int i = 0;
            int j = 0;

            // Copies every column as a string. Column 1 in JDBC is index 0 in arr.
            while (rslt.next()) {
                if (i < rowSize) {
                    for (j = 0; j < columnSize; j++) {
                        arr[i][j] = rslt.getString(j + 1);
                    }
                }
                i++;
            }

            // The first row's baseline is 297, just under the heading rule at 287.
            int yAxisChar = 297;
            g.setFont(new Font(Font.SERIF, Font.PLAIN, 9));
            // With the Autoprint query, column 9 is SlNo, 12 is ItemName, 14 is Carat, 20 is GWt,
            // 22 is GA, 23 is DWt, 25 is DA, 27 is MkgC, 29 is NetTotal, 31 is Disc, 34 is CGSTA,
            // 35 is SGSTA and 36 is GTotal.
            for (int line = start; line < end; line++) {
               
                g.drawString(arr[line][9], 15, yAxisChar);
               
                g.drawString(" ", 50, yAxisChar);
                
                String line1 = arr[line][12].toString().toUpperCase();
                InfineLib_2.drawString(g, line1, 27, yAxisChar, 180);
                
                
                
                g.setFont(new Font(Font.SERIF, Font.PLAIN, 9));
                 // Column 13 is the quantity joined to the unit name in SQL, so it prints as a
                 // single piece of text.
                 g.drawString(arr[line][13],156, yAxisChar); ///uom
                
                
                // Gross weight is GWt plus DWt, printed with Float's own formatting rather than
                // df. 10.5 and 0.25 show as 10.75; 10 and 0 show as 10.0. A null or non-numeric
                // cell makes parseFloat throw, and print shows the error and ends the job.
                float GWeight=Float.parseFloat(arr[line][20].toString())+Float.parseFloat(arr[line][23].toString());
                // The x position is 203 minus the string's width in fm's 8-point Serif metrics,
                // which right-aligns the figure against the 203 mark.
                int intGrossWeight = fm.stringWidth(String.valueOf(GWeight));
                g.drawString(String.valueOf(GWeight), 203 - intGrossWeight, yAxisChar);
                if(GWeight>0){
                    GrossWeight = GWeight;
                }else{
                    GrossWeight = 0;
                }
                GrossWeight_total=GrossWeight_total+GrossWeight;
                GrossWeight=0;
                
                // Carat prints left-aligned at a fixed x, without width measuring.
                g.drawString(arr[line][14], 235, yAxisChar);  ///Carat 
                
                int intGoldValue = fm.stringWidth(arr[line][22]);
                // Right-aligned like the gross weight, against x 308. The value itself is printed
                // as the query returned it.
                g.drawString(arr[line][22], 308 - intGoldValue, yAxisChar);  ///Gold Value
                 // Only positive values are added to the page totals, so zero or negative cells
                 // are shown but not summed.
                 if(Float.parseFloat(arr[line][22])>0){
                    GoldValue = Float.parseFloat(arr[line][22]);
                }else{
                    GoldValue = 0;
                }
                GoldValue_total=GoldValue_total+GoldValue;
                GoldValue=0;
                
                
                int intDiamondValue = fm.stringWidth(arr[line][25]);
                g.drawString(arr[line][25], 358 - intDiamondValue, yAxisChar);  ///diamond Value
                if(Float.parseFloat(arr[line][25])>0){
                    DiamondValue = Float.parseFloat(arr[line][25]);
                }else{
                    DiamondValue = 0;
                }
                DiamondValue_total=DiamondValue_total+DiamondValue;
                DiamondValue=0;
                System.out.println("DiamondValue_total -"+ DiamondValue_total);
                
                int intSettingCharge = fm.stringWidth(arr[line][27]);
                g.drawString(arr[line][27], 401 - intSettingCharge, yAxisChar);  ///Setting charge
                if(Float.parseFloat(arr[line][27])>0){
                    SettingCharge = Float.parseFloat(arr[line][27]);
                }else{
                    SettingCharge = 0;
                }
                SettingCharge_total=SettingCharge_total+SettingCharge;
                SettingCharge=0;
                System.out.println("SettingCharge_total - "+ SettingCharge_total);
                
                // A "%" is removed before both measuring and parsing. "1.5%" prints as 1.5 and
                // parses to 1.5, which a plain parseFloat would reject.
                int intCGST = fm.stringWidth((arr[line][34]).replaceAll("%", ""));
                g.drawString(arr[line][34].replaceAll("%", ""), 455 - intCGST, yAxisChar);  ///CGST
                if(Float.parseFloat(arr[line][34].replaceAll("%", ""))>0){
                    cgst = Float.parseFloat(arr[line][34].replaceAll("%", ""));
                }else{
                    cgst = 0;
                }
                
                cgst_total=cgst_total+cgst;
                cgst=0;
                
                
                int intSGST = fm.stringWidth((arr[line][35]).replaceAll("%", ""));
                g.drawString(arr[line][35].replaceAll("%", ""), 500 - intSGST, yAxisChar);   ///SGST
                if(Float.parseFloat(arr[line][35].replaceAll("%", ""))>0){
                    sgst = Float.parseFloat(arr[line][35].replaceAll("%", ""));
                }else{
                    sgst = 0;
                }
                sgst_total=sgst_total+sgst;
                sgst=0;
                System.out.println("sgst_total -"+ sgst_total);
                
                // NetTotal fills the Total Amount column, and only its positive values feed this
                // page's TOTAL line.
                int intTotal = fm.stringWidth((arr[line][29]));   ///total
                g.drawString(arr[line][29], 557 - intTotal, yAxisChar);  
                 if(Float.parseFloat(arr[line][29])>0){
                    total = Float.parseFloat(arr[line][29]);
                }else{
                    total= 0;
                }
                total_total=total_total+total;
                System.out.println("total_total -"+ total_total);
                total = 0;
                
                // Disc is summed but never drawn per row. Its page total is replaced after the
                // loop by the whole-bill sum that footer uses.
                int Discount = fm.stringWidth(arr[line][31]);    ///Disc
                 if(Float.parseFloat(arr[line][31])>0){
                    disc = Float.parseFloat(arr[line][31]);
                }else{
                    disc = 0;
                }
                disc_total = disc_total + disc;
                disc = 0;
                System.out.println("disc_total"+disc_total);
                
                // GTotal is summed into gross_total, which no later drawing in the shown code
                // reads.
                int gros = fm.stringWidth((arr[line][36]));    ///GTotal
                if(Float.parseFloat(arr[line][36])>0){
                    gross = Float.parseFloat(arr[line][36]);
                }else{
                    gross= 0;
                }
                gross_total = gross_total + gross;
                System.out.println("gross_total- "+ gross_total);
                gross = 0;
                
                GST = 0;
                // Rows are 20 points apart. The 13th row of a full page lands at 537, just above
                // the rule at 543.
                yAxisChar = yAxisChar + 20;
                
                 System.out.println("aaaaa- " + rowCount);
            }
            
            
            
            
            
            
             // The TOTAL line sits one row step below the last row. With 3 rows on the page, the
             // rows print at 297, 317 and 337 and TOTAL at 357. Its figure is only the positive
             // NetTotal of this page's rows.
             InfineLib_2.drawString(g, "TOTAL", 27, yAxisChar, 180);
             int inttotal_total = fm.stringWidth(df.format(total_total));
             g.drawString(df.format(total_total), 557 - inttotal_total, yAxisChar); 
             
             // After drawing, both totals are replaced with sums over every row of the bill, so
             // the net figure and the footer's discount cover the whole bill, not just this page.
             total_total = sumPositive(arr, 29);
             disc_total = sumPositive(arr, 31);
             /* SECOND_TABLE */
             
             InfineLib_2.sql = "select * from Old_GSDP_Estimation where Salesbillno=? and FormType=? and CompanyId = ? and FinYearID=? ";
           
            
            
            
          // Here the binding order is bill, form type, company, then financial year, matching this
          // query's own placeholder order.
          ResultSet rs = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            System.out.println("count-"+ InfineLib_2.sql);
            int resultsCounter = 0;
            while (rs.next()) {
               resultsCounter++;
            }
            // With no old-gold rows, the second table is skipped entirely and total_total1 is 0,
            // so the net figure equals the new-item total.
            if( resultsCounter!=0){
            font = new Font("Serif", Font.PLAIN, 8);
            fm = g.getFontMetrics(font);
            lineHeight = fm.getHeight();
            InfineLib_2.sql = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,"
           +"C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,"
           +"VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,"
           +"(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,"
            +"GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,"
           +"IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId "
           +"from VW_Old_GSDP_ESTIMATION_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
           +"inner join jwl_Unit JU ON JU.UnitId=JI.Unit "
           +"inner join jwl_Carat JC ON JC.CaratId=JI.Carat "
           +"WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
               
            System.out.println("print_Salesdetails "+InfineLib_2.sql);
            
            // initTextLines1 puts this same query back in InfineLib_2.sql, and rslt1 below runs it,
            // so the row count it stores matches arr.
            initTextLines1(g);
                // The old-gold page breaks are recomputed on every call to Navigation, unlike the
                // new-item breaks.
                System.out.println("rowCount1-" + textLines1.length);
                
                //determine the number of lines in each page 
                int linesPerPage = 4;
                //calculate the total pages required as a.Total/Lines Per Page
                int numBreaks1 = (textLines1.length - 1) / linesPerPage;

                pageBreaks1 = new int[numBreaks1];
                //Store the pagebreaks
                for (int b = 0; b < numBreaks1; b++) {
                    pageBreaks1[b] = (b + 1) * linesPerPage;
                }
            
            // Past the last old-gold page, start1 and end1 both equal the row count, so only the
            // "Old Gold" heading and a 0.00 TOTAL are drawn.
            int start1 = (pageIndex == 0) ? 0 : (pageIndex > pageBreaks1.length) ? textLines1.length : pageBreaks1[pageIndex - 1];
            int end1 = (pageIndex >= pageBreaks1.length) ? textLines1.length : pageBreaks1[pageIndex];

            /* Second_Table */
            if (con == null) { con = new DbConn(); }
            // InfineLib_2.sql still holds the old-gold query that initTextLines1 wrote, so this
            // fetch returns the same rows it counted.
            ResultSet rslt1 = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.FIN_ID, Global_2.COM_ID).executeQuery();

            rowSize = 0;columnSize=0;
            rslt1.last();
            rowSize = rslt1.getRow();
            rslt1.beforeFirst();
            ResultSetMetaData rsmd1 = rslt1.getMetaData();

            columnSize = rsmd1.getColumnCount();
          
            // cgst_total and sgst_total are not reset here, so they keep adding on top of the
            // new-item sums until the reset at the end of the method.
            GrossWeight=0;GrossWeight_total=0;GoldValue=0;GoldValue_total=0;DiamondValue=0;
            DiamondValue_total=0;SettingCharge=0;SettingCharge_total=0; total_total1=0;gross_total=0;
            arr = null;
            // The new-item rows are dropped here. From now on arr holds only old-gold rows, and
            // sumPositive below reads those.
            arr = new String[rowSize][columnSize];
             i = 0;
             j = 0;
    
            while (rslt1.next()) {
                if (i < rowSize) {
                    for (j = 0; j < columnSize; j++) {
                        arr[i][j] = rslt1.getString(j + 1);
                    }
                }
                i++;
           
            }     
          
            // The old-gold heading sits 50 points below the new-item TOTAL line, and its first row
            // another 20 below that.
            yAxisChar = yAxisChar + 50;
            g.setFont(new Font(Font.SERIF, Font.BOLD, 12));
            InfineLib_2.drawString(g, "Old Gold", 27, yAxisChar, 180);
            
            
            yAxisChar = yAxisChar + 20;
            g.setFont(new Font(Font.SERIF, Font.PLAIN, 9));

            int line=0;
            
            System.out.println("start1"+start1 );
            System.out.println("end1"+end1 );      
            
            
            
            
            // Uses the same column positions and x layout as the new-item loop, reading the
            // old-gold view, which has the same column list.
            for (line = start1; line < end1; line++) {
                
                g.drawString(arr[line][9], 15, yAxisChar);
                g.drawString(" ", 50, yAxisChar);
                
                String line1 = arr[line][12].toString().toUpperCase();
                InfineLib_2.drawString(g, line1, 27, yAxisChar, 180);
             
                g.setFont(new Font(Font.SERIF, Font.PLAIN, 9));
                
                g.drawString(arr[line][13],156, yAxisChar); ///uom
                
                
                float GWeight=Float.parseFloat(arr[line][20].toString())+Float.parseFloat(arr[line][23].toString());
                int intGrossWeight = fm.stringWidth(String.valueOf(GWeight));
                g.drawString(String.valueOf(GWeight), 203 - intGrossWeight, yAxisChar);
                if(GWeight>0){
                    GrossWeight = GWeight;
                }else{
                    GrossWeight = 0;
                }
                GrossWeight_total=GrossWeight_total+GrossWeight;
                GrossWeight=0;
                
                g.drawString(arr[line][14], 235, yAxisChar);  ///Carat 
                
                int intGoldValue = fm.stringWidth(arr[line][22]);
                g.drawString(arr[line][22], 308 - intGoldValue, yAxisChar);  ///Gold Value
                 if(Float.parseFloat(arr[line][22])>0){
                    GoldValue = Float.parseFloat(arr[line][22]);
                }else{
                    GoldValue = 0;
                }
                GoldValue_total=GoldValue_total+GoldValue;
                GoldValue=0;
                
                
                int intDiamondValue = fm.stringWidth(arr[line][25]);
                g.drawString(arr[line][25], 358 - intDiamondValue, yAxisChar);  ///diamond Value
                if(Float.parseFloat(arr[line][25])>0){
                    DiamondValue = Float.parseFloat(arr[line][25]);
                }else{
                    DiamondValue = 0;
                }
                DiamondValue_total=DiamondValue_total+DiamondValue;
                DiamondValue=0;
                System.out.println("DiamondValue_total -"+ DiamondValue_total);
                
                int intSettingCharge = fm.stringWidth(arr[line][27]);
                g.drawString(arr[line][27], 401 - intSettingCharge, yAxisChar);  ///Setting charge
                if(Float.parseFloat(arr[line][27])>0){
                    SettingCharge = Float.parseFloat(arr[line][27]);
                }else{
                    SettingCharge = 0;
                }
                SettingCharge_total=SettingCharge_total+SettingCharge;
                SettingCharge=0;
                System.out.println("SettingCharge_total - "+ SettingCharge_total);
                
                int intCGST = fm.stringWidth((arr[line][34]).replaceAll("%", ""));
                g.drawString(arr[line][34].replaceAll("%", ""), 455 - intCGST, yAxisChar);  ///CGST
                if(Float.parseFloat(arr[line][34].replaceAll("%", ""))>0){
                    cgst = Float.parseFloat(arr[line][34].replaceAll("%", ""));
                }else{
                    cgst = 0;
                }
                
                cgst_total=cgst_total+cgst;
                cgst=0;
                
                
                int intSGST = fm.stringWidth((arr[line][35]).replaceAll("%", ""));
                g.drawString(arr[line][35].replaceAll("%", ""), 500 - intSGST, yAxisChar);   ///SGST
                if(Float.parseFloat(arr[line][35].replaceAll("%", ""))>0){
                    sgst = Float.parseFloat(arr[line][35].replaceAll("%", ""));
                }else{
                    sgst = 0;
                }
                sgst_total=sgst_total+sgst;
                sgst=0;
                System.out.println("sgst_total -"+ sgst_total);
                
                int intTotal = fm.stringWidth((arr[line][29]));   ///total
                g.drawString(arr[line][29], 557 - intTotal, yAxisChar);  
                 if(Float.parseFloat(arr[line][29])>0){
                    total = Float.parseFloat(arr[line][29]);
                }else{
                    total= 0;
                }
                // The old-gold sum goes into total_total1 so that it stays apart from the new-item
                // total_total.
                total_total1=total_total1+total;
                System.out.println("total_total -"+ total_total);
                total = 0;
                
                int gros = fm.stringWidth((arr[line][36]));    ///GTotal
                if(Float.parseFloat(arr[line][36])>0){
                    gross = Float.parseFloat(arr[line][36]);
                }else{
                    gross= 0;
                }
                gross_total = gross_total + gross;
                System.out.println("gross_total- "+ gross_total);
                gross = 0;
                
                GST = 0;
                yAxisChar = yAxisChar + 20;
               System.out.println("cvxvxvx00");
                 System.out.println("aaaaa- " + rowCount);
                 System.out.println("cvxvxvx00");
                 System.out.println("total_total1"+total_total);
                 
                 }
            
               System.out.println("total_total1"+total_total); 
                  // Prints the page sum of old-gold NetTotal, then replaces it below with the sum
                  // over all old-gold rows for the net figure.
                  InfineLib_2.drawString(g, "TOTAL", 27, yAxisChar, 180);
                   inttotal_total = fm.stringWidth(df.format(total_total1));
                 g.drawString(df.format(total_total1), 557 - inttotal_total, yAxisChar); 
                 total_total1 = sumPositive(arr, 29);
           System.out.println("cvxvxvx11");
            }else{
                // No old-gold rows means nothing is subtracted from the new-item total.
                total_total1=0;
                System.out.println("cvxvxvx23");      
            }
            // Drawn in the bottom strip of the item box at y 553. With new items of 50000 and
            // 12000 and old gold of 20000, it prints "42000.00" with its right end at x 557.
            inttotal_total = fm.stringWidth(df.format(total_total-total_total1));
             g.drawString(df.format(total_total-total_total1), 557 - inttotal_total, 553); 
             System.out.println("cvxvxvx");
             System.out.println("total_total"+total_total);
              System.out.println("total_total1"+total_total1);
               // Kept for footer, which prints it as TOTAL and builds the balance from it.
               Gross_tot = total_total - total_total1;
               System.out.println("Gross_tot"+Gross_tot);
            
             
             
            font = new Font("Serif", Font.PLAIN, 10);
            
            fm = g.getFontMetrics(font);
            int intcgst_total = fm.stringWidth(df.format(cgst_total));
            int intsgst_total = fm.stringWidth(df.format(sgst_total));
            // Resets the running totals so the next call to Navigation starts from zero.
            // disc_total and Gross_tot are left for footer.
            GrossWeight=0;GrossWeight_total=0;GoldValue=0;GoldValue_total=0;DiamondValue=0;
            DiamondValue_total=0;SettingCharge=0;SettingCharge_total=0;sgst_total=0;
            cgst_total=0; total_total=0;
           
             
            
        } catch (Exception ex) {
            // Turns any error into an unchecked exception so that print's catch stops the job.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

      
    /**
     * Prints PAID, TOTAL, PREV BALANCE, the optional discount and the Balance on the right side,
     * with the amount in words on the left. It reads Gross_tot and disc_total from Navigation and
     * prev_bal from header. Any exception shows a dialog, but print still reports the page as
     * existing.
     */
    public void footer(Graphics g, PageFormat pf) {
       
        
        
        try {
            System.out.println("disc_totalsss" + disc_total);
            Font font1 = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm1 = g.getFontMetrics(font1);

            // A null AddDiscount throws here and skips the whole footer. "0", "0.00" or an empty
            // value hides the discount line and takes it out of the balance.
            if (!AddDiscount.isEmpty() && !AddDiscount.equalsIgnoreCase("0.00") && !AddDiscount.equalsIgnoreCase("0")) {

                int intdisc_total = fm1.stringWidth(df.format(disc_total));
                g.drawString(df.format(disc_total), 556 - intdisc_total, 615);
                g.drawString("TOTAL DISC", 401, 615);
                g.drawString(":", 470, 615);

            } else {
               // Zeroing it here keeps an undisplayed discount out of the Balance and the words.
               disc_total = 0;
            }
            System.out.println("disc_totalfsdfs" + disc_total);
       
            // Of the columns this query returns, only V_Amt is read, and it is taken as the amount
            // paid.
            InfineLib_2.sql = "select MAX(isnull(VER.BillNo,'')) AS BillNo,max(VER.SalesDate) as SalesDate,MAX(VER.FormType) as FormTypeId,MAX(VER.BillTypeId) as BillTypeId,MAX(VER.CustomerId) as CustomerId,MAX(isnull(VER.V_Amt,'0')) AS V_Amt,MAX(VER.CustomerName) as CustomerName,max(isnull(VER.PrevBalance,'0')) as PrevBalance,SUM(CAST(ISNULL(VER.NetTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.NetTotal,'0') AS FLOAT)) AS NetTotal,SUM(VER.Disc) AS Disc,SUM(CAST(ISNULL(VER.GTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.GTotal,'0') AS FLOAT)+CAST(ISNULL(VER.PrevBalance,'0') AS FLOAT)-CAST(ISNULL(VER.V_Amt,'0') AS FLOAT)) AS 'GTotal' FROM VW_ESTIMATION_REPORTS VER LEFT JOIN VW_Old_GSDP_ESTIMATION_REPORTS VOR ON VOR.BillNo=VER.BillNo  where VER.BillNo =? and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
            g.drawString("PAID", 401, 600);
            g.drawString(":", 470, 600);
            ResultSet rs_Final = prepare(InfineLib_2.sql, Global_2.BILL_NO, Global_2.Prn_FormTypeId, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            
            System.out.println("sql"+ InfineLib_2.sql);
            // If the bill has no row here, paid keeps its value from the previous call.
            if (rs_Final.next()) {

                int intV_Amt = fm1.stringWidth(df.format(Float.parseFloat(rs_Final.getString("V_Amt"))));
                g.drawString(df.format(Float.parseFloat(rs_Final.getString("V_Amt"))), 556 - intV_Amt, 600);
                paid = Float.parseFloat(rs_Final.getString("V_Amt"));
            }
            System.out.println("sql"+ InfineLib_2.sql);
       
  
                ///Total, Prev Balance, Balance
                g.drawString("TOTAL", 401, 570);
                g.drawString(":", 470, 570);
                // Figures in this block are right-aligned against x 556, using widths measured in
                // 10-point Serif.
                int intGross_tot = fm1.stringWidth(df.format(Gross_tot));
                g.drawString(df.format(Gross_tot), 556 - intGross_tot, 570);
                
                
                g.drawString("PREV BALANCE", 401, 585);
                g.drawString(":", 470, 585);
                int intprev_bal = fm1.stringWidth(df.format(prev_bal));
                // prev_bal was parsed in header from the same bill's previous-balance row.
                g.drawString(df.format(prev_bal), 556 - intprev_bal, 585);

                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString("Balance", 401, 630);
                g.drawString(":", 470, 630);
                // Balance is the net total plus previous balance, less paid and discount. Example:
                // 42000 + 1500 - 10000 - 500 prints "33000.00".
                int intgross = fm1.stringWidth(df.format(Gross_tot + prev_bal - paid - disc_total));
                g.drawString(df.format(Gross_tot + prev_bal - (paid + disc_total)), 552 - intgross, 630);

                //Amount in words.....................................//
                g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
                g.drawString("Amount in words : ", 18, 575);
                // The amount is formatted with df first, so the words match the two-decimal figure
                // printed for Balance.
                String amt = df.format(Gross_tot + prev_bal - paid - disc_total);
                gross_total=0;
                String str2 = "";
                numberToWord w = new numberToWord();

                //Split before and after of decimal point like xx and yy
                int rupees = Integer.parseInt(amt.split("\\.")[0]);
                String str1 = w.convert(rupees);
                str1 = str1 + " Rupees ";
                int paise = Integer.parseInt(amt.split("\\.")[1]);
                // Zero paise leaves str2 empty, so "33000.00" reads as the rupee words followed by
                // " Rupees  Only".
                if (paise != 0) {
                    str2 = str2 + " and";
                    str2 = str2 + " " + w.convert(paise);
                    str2 = str2 + " Paise";
                }

                g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
                String line3 = str1 + str2 + " Only";
                // The words wrap through InfineLib_2.drawString from x 19, y 590, within the width
                // given there.
                InfineLib_2.drawString(g, line3, 19, 590, 270);
                Graphics2D g2d = (Graphics2D) g;
                // With the imageable origin at 0,0, as Autoprint sets it, this translation moves
                // nothing.
                g2d.translate(pf.getImageableX(), pf.getImageableY());
          
        } catch (Exception ex) {
            // Only footer's own drawing stops here. print still returns PAGE_EXISTS for this page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

     /**
      * Stores the four SQL texts in Global_2 before printing, because print and Navigation read
      * them from there on every page.
      */
     public void Autoprint() {

        // Navigation reads this result by column position, so the select list must keep this
        // order. Inserting or removing a column shifts every index there.
        Global_2.print_Salesdetails = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,"
                +"C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,"
                +"VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,"
                +"(VSR.qty+UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,"
                       +"GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,"
                       +"IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId "
                       +"from VW_ESTIMATION_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                        +"inner join jwl_Unit JU ON JU.UnitId=JI.Unit "
                        +"inner join jwl_Carat JC ON JC.CaratId=JI.Carat "
                        +"WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";

        // Drives only the header fields in print: SalesDate, CustomerId, CustomerName and Disc
        // from the first row.
        Global_2.print_Sales = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,"
                + "SalesDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,"
                + "Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId "
                + "from VW_ESTIMATION_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo=? and FormType=? and VSR.FinYearId = ? and VSR.Companyid = ? ";

        // Selects the company row by id, with its state name and code joined in.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";

        // Takes the bank marked as default for the company. Only the first matching row is read.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId=?";

       
        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        // Sets the whole paper as the printable area, so the fixed x and y positions used by the
        // drawing are measured from the paper's top-left corner.
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // Printing happens only if the user confirms the dialog. Cancelling just returns.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                // Drives print page by page until it returns NO_SUCH_PAGE.
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }

    }
     
    /**
     * Prints bill 6 of form type 1. The financial year, company and database settings come from
     * whatever Global_2 already holds.
     */
    public static void main(String[] args) {
        // Turns off the bold default fonts of Swing's Metal look and feel for the dialogs shown
        // here.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        
        // These must be set before Autoprint, because every query binds them when print runs.
        Global_2.BILL_NO = "6";                /////Bill Number
        Global_2.Prn_FormTypeId = "1";          ////FormType
        GST_A4_Jewellery_New_Old Frm8 = new GST_A4_Jewellery_New_Old();
       Frm8.Autoprint();

    }

}

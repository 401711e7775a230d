/*
 * Prints a tax invoice for one sales bill of stone items through java.awt.print. On each page,
 * print reads the bill head, company, bank, customer, previous balance and old-gold values from
 * the database, then calls header, Navigation and footer in that order. Navigation loads the
 * detail rows into arr and computes the running totals; footer reads gross_total from them. All
 * state lives in instance fields and Global_2 statics, so the Global_2 SQL strings and GroupBy_HSN
 * must be set before printing, as main and Autoprint do. Detail rows are paged 13 to a page, while
 * the totals row, the HSN summary and the footer cover the whole bill on every page.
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
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The PrinterJob calls print one or more times per page index. Each call re-reads the bill and
 * redraws the whole page, so the numeric fields below are working state that the methods reset and
 * refill on every call, not values that carry over between pages.
 */
public class GST_A4_Jewellery_HSN_Stone_GST_Invoice implements Printable
{

  SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
   /**
    * Used by print to parse the sale date and format it again, so Sdate is always printed in the
    * dd-MM-yyyy pattern.
    */
   SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
   /**
    * Two decimals with no grouping, so 1234.5 becomes "1234.50". footer splits this output on the
    * dot into rupees and paise, so the pattern must keep exactly one dot and two digits after it.
    */
   DecimalFormat df = new DecimalFormat("########0.00");
   DecimalFormat df_3Dec = new DecimalFormat("########0.000");

   
   /**
    * Replaced by a new DbConn in initTextLines and again in Navigation, each after the old
    * connection is closed. Every later query in the same print call uses whichever connection is
    * current at that point.
    */
   DbConn con;
   private PrintService[] printService;
   private String text;
    /**
     * Copied from print's page argument so that Navigation can pick the slice of detail rows that
     * belongs to this page.
     */
    int pageIndex;
    /**
     * Holds the first row index of each page after the first. It stays null until the first print
     * call, is built once, and is reused for every later page index.
     */
    int [] pageBreaks;
    int [] pageBreaks2;
    /**
     * Only the length of this array is read, as the count of detail rows for pagination. Its
     * elements are never filled and stay null.
     */
    String[] textLines;
    String [] textLines2;
    int rowCount=0;
    /**
     * Static SQL with four parameters in this order: bill number, form type, company and financial
     * year. Autoprint assigns it and Navigation runs it for the HSN summary, so it must be set
     * before the first page prints.
     */
    static String GroupBy_HSN="";
    
    String  ComName;
    String  Add1;
    String  Add2;
    String  Add3;
    String  District;
    String  Pincode;
    String  Email;
    String  PhOff;
    String  Mobile;
    String  Website;
    String  GSTIN;
    String  FSSAINo;
    String  DLNo;
    String  CSTNo;
    String State;
    String StateCode;
    String  CustomerName="";
    String  custAddress1="";
    String  custAddress2="";
    String  custPinCode="";
    String  custMobile="";
    String  custtelOffice="";
     String AadhaarNo="";
      String PAN="";
    
    String  custGSTIN="";
    String  custDLNo="";
    String  custCSTNo="";
    String custState="";
    String custStateCode="";
    
    String custEmail="";
    String   TERMS_CONDITIONS="";
    
    String  BankName="";
    String  Branch="";
    String  AcNo="";
    String  IFSC="";
    
    String  AddDiscount;
   
    String  Sdate;
    String  NetAmount;
    String  SalesId;
    String  BillNo;
    String  FormType;
    String FormName;
    String  BillTypeId;
    String BillType;
    String  CustomerId;
    String  SalesDate;
    String SlNo;
    String ItemId;
    String ItemCode;
    String ItemName;
    String Brand;
    String Category;

    String IGST;
    String CGST;
    String SGST;


    String  GWt;
    String  GR;
    String  GA;
    String  DWt;
    String  DR;
    String  DA;

    String  MkgPerGram;
    String  MkgC;
    String  CertC;
    String  NetTotal;
    String  DiscPer;
    String  Disc;
    String IGSTA;
    String CGSTA;
    String SGSTA;
    /**
     * Navigation parses this with Float.valueOf in the Grade summary, so it must always hold
     * numeric text.
     */
    String  Roundoff="0.00";
    String  GTotal;
    String  CompanyId;
    String  FinyearId;  
    /**
     * Starts at "0.00" so that footer's subtraction still works when the bill has no old-gold row.
     * When a row exists, print stores the two-decimal sum here.
     */
    String OldGoldValue_Total="0.00";
    String OldGoldBillNo ="";    
    float disc_total=0;
    float disc=0;
    float qty_total=0;
    float qty=0;
    float total_total=0;
    float total=0;
    float sgst_total=0;
    float sgst=0;
    float Igst=0;
    float Igst_total=0;
    float cgst_total=0;
    float cgst=0;
    float kfc_total=0;
    float kfc=0;
    float GST=0;
    float gross_total=0;
    float gross=0;
    float MRP_total=0;
    float MRP=0;
    float MRP_GTotal=0;
    float SaleRate_total=0;
    float SaleRate=0;
    float GSTPer_total=0;
    float GSTPer=0;
    float GST_Total=0;
    float GrossWeight=0;
    float GrossWeight_total=0;
    float GWeight_total=0;
    float NetWeight_total=0;
    float GoldValue=0;
    float GoldValue_total=0;
    float DiamondValue=0;
    float DiamondValue_total=0;
    float SWeight_total=0;
    float StoneValue=0;
    float StoneValue_total=0;
    float SettingCharge=0;
    float SettingCharge_total=0;
    float VA=0;
    float VA_total=0;
    float TaxableValue=0;
    float TaxableValue_total=0;
    
    float Total_Taxable_value=0;
    float Taxable_value=0;
    float Total_I_Amount=0;
    float I_Amount=0;
    float Total_C_Amount=0;
    float C_Amount=0;
    float Total_S_Amount=0;
    float S_Amount=0;
    float Gtotal=0;
    float G_total=0;
    /**
     * Set from the previous-balance query. If that query returns no row, the field keeps its
     * earlier value, which is 0 on a new instance.
     */
    float prev_bal=0.00f;
    /**
     * Detail rows as strings: one row per record and one column per selected column, in the
     * query's select order. Navigation fills it and billTotals sums over it.
     */
    String[][] arr;
    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before the DbConn is
     * constructed. It then loads the thank-you text and lists the print services, so privilege
     * runs against the new connection.
     */
    public GST_A4_Jewellery_HSN_Stone_GST_Invoice()

   {
       InfineLib_2.DatabaseName = Global_2.DatabaseName;
       InfineLib_2.localhost = Global_2.localhost;
       InfineLib_2.DUName = Global_2.UName;
       InfineLib_2.DPwd = Global_2.UPwd;
       con = new DbConn();
       privilege();
       printService = PrinterJob.lookupPrintServices();
   }
   @Override
   public int print(Graphics g, PageFormat pf, int pIndex)
    throws PrinterException {

      // Stored before any drawing so that Navigation computes its row slice for the page the job
      // is asking for.
      pageIndex = pIndex;
      Font font = new Font("Serif", Font.PLAIN, 10);
      FontMetrics metrics = g.getFontMetrics(font);
      metrics.getHeight();
      // All queries and drawing share this one try. Any exception, including the RuntimeException
      // that Navigation rethrows, shows its message in a dialog and returns NO_SUCH_PAGE, which
      // ends the job at this page.
      try {
          System.out.println("print_Sales "+Global_2.print_Sales);
           // Only the first row is read, to supply the sale-level fields. If the query returns no
           // rows, those fields keep the values from the previous call.
           ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
           if(rs_sales.next()){
                System.out.println("sdf2.parse(rs_sales.getString(SalesDate)="+sdf2.parse(rs_sales.getString("SalesDate")));
                // The string is parsed and then formatted with the same dd-MM-yyyy pattern, so
                // Sdate always has that shape. A value the pattern cannot parse throws
                // ParseException, which the catch below reports.
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("SalesDate")));
                System.out.println(ds2);
                Sdate=ds2;
                CustomerName=rs_sales.getString("CustomerName");
                CustomerId=rs_sales.getString("CustomerId");
                AddDiscount=rs_sales.getString("Disc");
                  BillType=rs_sales.getString("BillType");

            }
           System.out.println("print_head "+Global_2.print_head);
           // Company header. The state name and code read here are compared with the customer's
           // state code later, to choose between intra-state and inter-state tax.
           ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
           if(rs_Header.next()){

                ComName=rs_Header.getString("ComName");
                Add1=rs_Header.getString("Add1");
                Add2=rs_Header.getString("Add2");
                Add3=rs_Header.getString("Add3");
                District=rs_Header.getString("District");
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
                StateCode=rs_Header.getString("SCode");
                TERMS_CONDITIONS=rs_Header.getString("TERMS_CONDITIONS");
            }
            System.out.println("print_Bank "+Global_2.print_Bank);
            // The bank query in main selects only the default bank. If it returns several rows,
            // only the first one is printed.
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if(rs_Bank.next()){
                BankName=rs_Bank.getString("BankName");
                Branch=rs_Bank.getString("Branch");
                AcNo=rs_Bank.getString("AcNo");
                IFSC=rs_Bank.getString("IFSC");
            }
            // The customer lookup runs only for a real customer id. print_Sales in main returns
            // C.CustomerId as it is, which is null when the LEFT JOIN finds no customer, so the
            // guard checks both null and "0". Otherwise the customer fields keep their earlier
            // values, which start as empty strings.
            if(CustomerId != null && !CustomerId.equals("0")){
              String  CustomerSql="select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,"
                        + "telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode, ISNULL(AadhaarNo,'') AS AadhaarNo,ISNULL(PAN,'') AS PAN "
                        + "from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
                System.out.println(CustomerSql);
               PreparedStatement ps_Customer = con.connection.prepareStatement(CustomerSql);
               // Bound as a parameter, so the customer id goes into the query without string
               // concatenation.
               ps_Customer.setString(1, CustomerId);
               ResultSet rs_Customer = ps_Customer.executeQuery();
                if(rs_Customer.next()){
                    CustomerName=rs_Customer.getString("CustomerName");
                    custAddress1=rs_Customer.getString("Address1");
                    custAddress2=rs_Customer.getString("Address2");
                    custPinCode=rs_Customer.getString("PinCode");
                    custMobile=rs_Customer.getString( "Mobile");
                    custtelOffice=rs_Customer.getString( "telOffice");
                    custCSTNo=rs_Customer.getString( "CSTNo");
                    custGSTIN=rs_Customer.getString( "GSTIN");
                    custDLNo=rs_Customer.getString( "DLNo");
                     custState=rs_Customer.getString( "SName");
                     custStateCode=rs_Customer.getString( "SCode");
                    custEmail=rs_Customer.getString("Email");
                     AadhaarNo =rs_Customer.getString("AadhaarNo");
                     PAN =rs_Customer.getString("PAN");
                }
                ps_Customer.close();
            }  
             // MAX with GROUP BY BillNo returns at most one row for the bill. The four parameters
             // follow the same order that GroupBy_HSN uses.
             InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATION_REPORTS VER"
                    + " where VER.BillNo =? and VER.FormType= ? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
            PreparedStatement ps_PrevBal = con.connection.prepareStatement(InfineLib_2.sql);
            ps_PrevBal.setString(1, Global_2.BILL_NO);
            ps_PrevBal.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            ps_PrevBal.setString(3, String.valueOf(Global_2.COM_ID));
            ps_PrevBal.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = ps_PrevBal.executeQuery();
            System.out.println("prev balance "+InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // Float.parseFloat throws NullPointerException when PrevBalance is null. The outer
            // catch then reports it and this page is not printed.
            while (rs.next()) {
                prev_bal=Float.parseFloat(rs.getString("PrevBalance"));  
            }
            ps_PrevBal.close();
            // Old-gold bills are matched to this sale through SalesBillNo, with FormType fixed at
            // '3'. GROUP BY BillNo gives one row per old-gold bill, and the loop keeps only the
            // last row's BillNo and sum. For example, with two old-gold bills only the second row
            // read survives.
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal "
                    + "from VW_Old_GSDP_SALES_REPORTS "
                    + "where SalesBillNo =? and FormType= '3' and CompanyId=? and FinyearId=? group by BillNo ";
            PreparedStatement ps_OldGold = con.connection.prepareStatement(InfineLib_2.sql);
            ps_OldGold.setString(1, Global_2.BILL_NO);
            ps_OldGold.setString(2, String.valueOf(Global_2.COM_ID));
            ps_OldGold.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet OLDGOLD_Rs = ps_OldGold.executeQuery();
            System.out.println("prev balance "+InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            while (OLDGOLD_Rs.next()) {
               OldGoldBillNo=OLDGOLD_Rs.getString("BillNo").toString();
               // The sum is stored as two-decimal text. footer parses it back with Float.valueOf
               // before subtracting it from the net amount.
               OldGoldValue_Total = df.format(Float.valueOf(OLDGOLD_Rs.getString("GTotal").toString()));
            }

            ps_OldGold.close();
            // The header is drawn on every page, before the page-range check below, so even an
            // out-of-range call draws it before returning NO_SUCH_PAGE.
            header(g, pf);System.out.println("header");

            // Pagination is worked out only on the first call. initTextLines counts the detail
            // rows, and later calls reuse pageBreaks.
            if (pageBreaks == null){
               initTextLines(g);
               System.out.println("rowCount1-" + textLines.length );   
                int linesPerPage = 13;
               
                // With 30 rows, numBreaks is 29/13 = 2, so pageBreaks is {13, 26} and there are
                // three pages. With 13 rows, 12/13 = 0 gives a single page. With 0 rows, -1/13
                // truncates to 0 in Java integer division, which also gives one page.
                int numBreaks = (textLines .length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // Valid page indexes run from 0 to pageBreaks.length, so a bill with breaks {13, 26}
            // prints pages 0, 1 and 2.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }


            // Navigation must run before footer, because it leaves gross_total holding the
            // whole-bill total that footer turns into words and the net amount.
            Navigation(g, pf);System.out.println("Navigation");
             footer(g, pf);

                  
           
        }
      catch (Exception ex) {
          JOptionPane.showMessageDialog(null, ex.getMessage());
          return NO_SUCH_PAGE;
      }

        return PAGE_EXISTS;
    }

    /**
     * Reads Thankyou from every row of privilege, so the last row read wins. The header prints
     * this text as its thank-you line.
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

    /**
     * Breaks text into pieces of 28 characters and draws them 7 points apart. The first piece
     * lands at y-3. For example, a 60-character string gives three lines at y-3, y+4 and y+11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;
        // The \G lookbehind splits after every 28th character. Text of 28 characters or fewer
        // yields a single piece, and an empty string yields one empty piece.
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);          
        }
    }    
    
     public void header(Graphics g, PageFormat pf)
    {
        try{
             Font font = new Font("Serif", Font.PLAIN, 10);
             
             FontMetrics fm = g.getFontMetrics(font);
           
            // Shifts the origin by the imageable position. Autoprint sets the imageable area to
            // start at 0,0, so with its page format the shift is zero. footer applies the same
            // translate at its end.
            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            // The flag is set to 1 just before the test below, so only the GSTIN value decides
            // whether the company GSTIN is printed.
            Global_2.GST=1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 80);
            g.drawString(Add2, 15, 90);
            g.drawString(District+", Pin: " + Pincode, 15, 100);
            // isEmpty is called directly on these database values, so they must not be null. A
            // null throws, the catch at the end of header shows the message, and the rest of the
            // header is not drawn.
            if(!PhOff.isEmpty())
                g.drawString("Contact  :"+PhOff, 15, 110);
            if(!Email.isEmpty())
                g.drawString("Email  :"+Email, 15, 120);
            if(!Website.isEmpty())
                g.drawString("Website  :"+Website, 15, 130);
            
            
            g.drawString(State +" -  Code : "+ StateCode, 15, 140);
            
            // The company GSTIN is printed only when it is non-empty and not "0".
            if (Global_2.GST == 1 && !GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                g.drawString("GSTIN  :"+GSTIN, 15, 152);
            }
          
            
            
            

            // The invoice details block sits on the right. Labels start at x 420 and values at x
            // 500, on baselines 132, 144 and 156.
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Invoice No", 420, 132);
            g.drawString("Invoice Date", 420,144);
            g.drawString("Payment Mode", 420, 156);

            
            g.drawString(": " + Global_2.BILL_NO, 500, 132);
            g.drawString(": " + Sdate, 500, 144);
             g.drawString(": " +BillType, 500, 156);
          
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            // The three title lines are centred by the library helper with the same 590 argument,
            // at descending baselines.
            InfineLib_2.drawCenteredString("TAXABLE INVOICE",590, 275, g);
            
            Global_2.FormName=" CASH / CREDIT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),590, 302, g);
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            InfineLib_2.drawCenteredString("(Stones)".toUpperCase(),590, 325, g);
           
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            
            g.drawString( "Buyer", 18, 178);

            
            // Uses the same guard as the customer lookup in print, so the buyer block is drawn
            // only when that lookup ran. Otherwise only the "Buyer" label appears inside the box.
            if(CustomerId != null && !CustomerId.equals("0")){
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName,18,190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
                g.drawString(custAddress1,18,200);
                g.drawString(custAddress2+" - "+custPinCode, 18, 210);
                
                g.drawString("Contact: "+custMobile, 18, 220);
                
                // The PAN and Aadhaar labels are always printed, and the value follows only when
                // it is non-empty. The customer query wraps both columns in ISNULL with '', so
                // they are never null here.
                if(!PAN.isEmpty())
                g.drawString("PAN: "+PAN, 18, 230);
                else  g.drawString("PAN: ", 18, 230);

                if(!AadhaarNo.isEmpty())
                g.drawString("Aadhar No: "+AadhaarNo, 18, 240);
                else    g.drawString("Aadhar No: ", 18, 240);
                g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                 // The GSTIN is printed before the state and code when it is present and not "0".
                 // Otherwise only the state name and code are printed.
                 if(!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0") )
                     g.drawString("GSTIN :"+custGSTIN+" "+custState +"  " + custStateCode, 18, 250);
                  else  g.drawString(custState +"  " + custStateCode, 18, 250);
            
            }
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The buyer box spans x 12 to 566 and y 168 to 253, which encloses the buyer lines
            // drawn at y 178 to 250.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);

               g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            
            // Each heading sits between two of the vertical lines drawn below. For example, QTY at
            // x 212 lies between the lines at 205 and 240, and TOTAL at x 528 lies between 520 and
            // the box edge at 566.
            g.drawString("S.", 13, 270);
            g.drawString("N", 13, 280);
            
            g.drawString("Item Name", 55, 277);
            
            g.drawString("HSN", 153, 270);
            g.drawString("Code", 152, 280);
            
             g.drawString("GST", 180, 270);
            g.drawString("%", 183, 280);
            
            
           
            g.drawString("", 205 , 270);
            g.drawString("QTY",212, 275);
            
           
            g.drawString("", 242, 270);
            g.drawString("UOM",246, 275);
            
            g.drawString("", 283, 270);
            g.drawString("Rate", 282, 275);
            
           
            g.drawString("Gross", 317,270);
            g.drawString("Value",317, 280);
           
            g.drawString("", 361, 270);
            g.drawString("Discount", 351, 275);
            
            g.drawString("Taxable", 392, 270);
            g.drawString("Value", 398, 280);

    

            g.drawString("CGST",  432, 275);
            g.drawString("SGST",  462, 275);
            g.drawString("IGST",  493, 275);
            g.drawString("TOTAL",  528, 275);
            
            
             
            g.drawLine(12, 287, 566, 287);
            
          
                // The item table box runs from y 257 to 557. Navigation draws its detail rows
                // inside it, and the horizontal line at 543 separates them from the totals row at
                // baseline 553.
                g.drawRoundRect(12, 257, 554, 300, 10, 10);

                // The serial-number divider alone stops at y 543, so the totals row at 553 can run
                // across that column. Every other divider runs down to 557.
                g.drawLine(25, 257, 25, 543);
                g.drawLine(150, 257, 150, 557);
                g.drawLine(177, 257, 177, 557);
                g.drawLine(205, 257, 205, 557);
                g.drawLine(240, 257, 240, 557);
                g.drawLine(275, 257, 275, 557);
                 g.drawLine(310, 257, 310, 557);
                g.drawLine(350, 257, 350, 557);
          
                g.drawLine(390, 257, 390, 557);
                  g.drawLine(430, 257, 430, 557);
                  g.drawLine(460, 257, 460, 557);
                  g.drawLine(490, 257, 490, 557);
                  g.drawLine(520, 257, 520, 557);
          
                g.drawLine(12, 543, 566, 543);
           
         
            
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            fm.stringWidth("For " + ComName);
           
            
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Authorised Signatory",470,750);
            g.drawString("(with Status & Seal)",475,762);

              // The bank details box spans x 12 to 200 and y 690 to 755. The labels sit at x 18
              // and their values at x 61.
              g.drawLine(12,690,200,690);
            g.drawLine(12, 690, 12, 755);
            g.drawLine(200, 690, 200, 755);
            g.drawLine(12,755,200,755);

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
             g.drawString("Company's Bank Details ",18,700);
              g.drawLine(18,704,136,704);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Bank ",18,715);
            g.drawString("A/c No",18,730);
            g.drawString("IFS Code",18,745);

             g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
             g.drawString(": "+BankName,61,715);
             g.drawString(": "+AcNo,61,730);
             g.drawString(": "+IFSC,61,745);

           
            // Terms is forced to 1, so the terms block depends only on TERMS_CONDITIONS having
            // more than six characters.
            Global_2.Terms=1;
            if(Global_2.Terms==1)
            {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                if(TERMS_CONDITIONS.length() > 6)
                {                   
                    g.drawString("TERMS & CONDITIONS ",18,768);
                    g.setFont(new Font("Sans Serif", Font.BOLD, 7));
                    InfineLib_2.drawString(g,TERMS_CONDITIONS,18,778, 556);
                }
            }
           g.setFont(new Font("Sans Serif",Font.PLAIN,9));
            // The thank-you text comes from privilege, and the website from the company header.
            InfineLib_2.drawCenteredString(Global_2.ThankYou,590,1560,g);
            InfineLib_2.drawCenteredString(Website, 590,1580, g);
            InfineLib_2.drawCenteredString("GOLD - DIAMONDS - SILVER".toUpperCase(),590,1600, g);
        }
       
catch(Exception ex){
           JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

     // Sizes the line array to the number of detail rows.
     private void initTextLines(Graphics g)
     {
         try{
          if (textLines == null){
            
             System.out. println("print_Salesdetails "+Global_2.print_Salesdetails);
             // The current connection is closed and a new DbConn opened before the count query.
             // From here on, con refers to the new connection for the rest of this print call.
             con.connection.close();
             con = new DbConn();
          // A scroll-insensitive result set is needed so that last() and getRow() can give the row
          // count. A forward-only set would not allow last().
          Statement stmt = con.connection.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
          ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
          int rowSize = 0;
          rslt.last();
          rowSize = rslt.getRow();
          rslt.beforeFirst();
          
          stmt.close();
          int numLines = rowSize;
        // The array length equals the detail row count, which print divides into pages. If
        // anything above throws, a dialog is shown and textLines stays null, and print's use of
        // textLines.length then throws into print's own catch.
        textLines = new String[numLines];
        System.out.println("textLines-"+textLines);
          }
         }
         catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
     }

     /**
      * Draws this page's detail rows, then the totals row for the whole bill, the optional Grade
      * summary, and the HSN tax summary. The detail rows are read into arr again on every call.
      * Any exception is rethrown to print.
      */
     public void Navigation(Graphics g, PageFormat pf)
     {
         try{
        Font font = new Font("Serif", Font.PLAIN, 8);
        FontMetrics fm = g.getFontMetrics(font);
       fm.getHeight();
       // The connection is closed here and a new one opened below. The detail query and the HSN
       // query both run on that new connection.
       con.connection.close();

        System.out. println("print_Salesdetails "+Global_2.print_Salesdetails);
                            
            // The page's slice of rows runs from start up to, but not including, end. With breaks
            // {13, 26}: page 0 gets rows 0 to 12, page 1 gets rows 13 to 25, and page 2 gets rows
            // 26 to the last row.
            int start = (pageIndex == 0) ?
                0 : pageBreaks[pageIndex - 1];
               int end = (pageIndex== pageBreaks.length)?
               textLines.length : pageBreaks[pageIndex];
               
            con = new DbConn();
          Statement stmt = con.connection.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
          ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
          int rowSize = 0;
          rslt.last();
          rowSize = rslt.getRow();
          rslt.beforeFirst();
          
           ResultSetMetaData rsmd = rslt.getMetaData();
           int columnSize = rsmd.getColumnCount();
       
           
           // The running totals are cleared so that this page's accumulation starts from zero.
           // billTotals later replaces them with whole-bill sums.
           disc=0;disc_total=0;
           TaxableValue=0;TaxableValue_total=0;
           GrossWeight=0;GrossWeight_total=0;
           GoldValue=0;GoldValue_total=0;
           DiamondValue=0;DiamondValue_total=0;
           StoneValue=0;StoneValue_total=0;
           SettingCharge=0;SettingCharge_total=0;
           NetWeight_total=0;VA=0;VA_total=0;
           sgst=0;sgst_total=0;
           cgst=0;cgst_total=0;
           kfc=0;kfc_total=0;
           total_total=0;gross_total=0;
           
        arr=null;
        // arr gets one row for every record in the bill, not just this page. The loop stops at
        // rowSize or when the results run out, whichever comes first.
        arr= new String[rowSize][columnSize];
          for (int i = 0; (rslt.next() && i < rowSize); i++)
          {
              for(int j=0;j<columnSize;j++)
                {
                  arr[i][j]=rslt.getString(j+1);
                }}
          stmt.close();
         
         // The first row's baseline is 297 and each row moves down 20. With 13 rows per page, the
         // last baseline is 297 + 12 × 20 = 537, just above the line at 543.
         int yAxisChar=297;
            g.setFont(new Font("Serif", Font.PLAIN, 9));

            int intCGST=0,intSGST=0,intIGST=0;
            String HUID="";
            
            for (int line = start; line < end; line++) {
                // The indices follow the select order of print_Salesdetails as built in main.
                // There, 9 is SlNo, 12 ItemName, 13 HSNCode, 14 UnitName, 18 IGST, 28 SWt, 29 SR,
                // 30 SA, 36 Disc, 37 TaxableValue, 38 to 40 IGSTA, CGSTA and SGSTA, 41 GTotal, 45
                // CESSRs and 47 HUID. Any detail query must keep these positions.
                g.drawString(arr[line][9], 15,  yAxisChar);
                // The HUID column must not be null. A value longer than five characters is
                // appended to the item name, so "AB12CD" adds " (UID=AB12CD)". Shorter values add
                // nothing.
                HUID=arr[line][47].toString().toUpperCase();
                System.out.println("HUID="+HUID);
                if (HUID.length() > 5)
                    {
                        HUID = " (UID=" + HUID + ")";
                    }
                    else
                    {
                        HUID = "";
                    }
                    String line1 = arr[line][12].toString().toUpperCase() + HUID;
                InfineLib_2.drawString(g, line1, 27, yAxisChar, 124);
                 
                g.setFont(new Font("Serif", Font.PLAIN, 7));
                g.drawString(arr[line][13], 151, yAxisChar);
                
                g.setFont(new Font("Serif", Font.PLAIN, 9));
                // Numbers are right-aligned by subtracting their width from the column's right
                // edge, here 202. The width is measured with fm, the 8-point Serif metrics taken
                // at the top of the method.
                int intGST = fm.stringWidth((arr[line][18]));
                g.drawString(arr[line][18], 202-intGST, yAxisChar);
                
                int intQty = fm.stringWidth(arr[line][28]);
                System.out.println("arr[line][28]= "+arr[line][28]);
                g.drawString(arr[line][28], 235-intQty,  yAxisChar);
               // Negative or zero values are printed as they are, but they add nothing to the
               // running total.
               if(Float.parseFloat(arr[line][28])>0)
                   qty=Float.parseFloat(arr[line][28]);
               else qty=0;
                qty_total+=qty;qty=0;

                fm.stringWidth((arr[line][14]));
                g.drawString(arr[line][14], 245,  yAxisChar);
               

                int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line][29])));
                g.drawString(df.format(Float.valueOf(arr[line][29])), 307- intStoneRate,  yAxisChar);

                
                int intStoneValue = fm.stringWidth(df.format(Float.valueOf(arr[line][30].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][30].toString())), 347- intStoneValue,  yAxisChar);
               if(Float.parseFloat(arr[line][30])>0)
                   StoneValue=Float.parseFloat(arr[line][30]);
               else StoneValue=0;
                StoneValue_total+=StoneValue;StoneValue=0;

                System.out.println("StoneValue_total -"+StoneValue_total);
                
                int intDisc = fm.stringWidth(df.format(Float.valueOf(arr[line][36])));
                g.drawString(df.format(Float.valueOf(arr[line][36])), 387- intDisc,  yAxisChar);
               if(Float.parseFloat(arr[line][36])>0)
                   disc=Float.parseFloat(arr[line][36]);
               else disc=0;
                disc_total+=disc;disc=0;

              
                int intTaxableValue = fm.stringWidth(df.format(Float.valueOf(arr[line][37])));
                g.drawString(df.format(Float.valueOf(arr[line][37])), 426-intTaxableValue,  yAxisChar);

                if(Float.parseFloat(arr[line][37])>0)
                   TaxableValue=Float.parseFloat(arr[line][37]);
               else  TaxableValue=0;
                TaxableValue_total+=TaxableValue;TaxableValue=0;

                System.out.println("sgst_total -"+sgst_total);
              
               // A percent sign is stripped before parsing, so "3%" is read as 3. Text that still
               // is not a number throws NumberFormatException, which ends in print's catch.
               if(Float.parseFloat(arr[line][45].replaceAll("%", ""))>0)
                   kfc=Float.parseFloat(arr[line][45].replaceAll("%", ""));
               else kfc=0;
                kfc_total +=kfc;kfc=0;

                 System.out.println("kfc_total ="+kfc_total);
               
                if(Float.parseFloat(arr[line][40].replaceAll("%", ""))>0)
                sgst= Float.parseFloat(arr[line][40].replaceAll("%", ""));
                else sgst=0;
                sgst_total += sgst;

                if(Float.parseFloat(arr[line][39].replaceAll("%", ""))>0)
                cgst= Float.parseFloat(arr[line][39].replaceAll("%", ""));
                else cgst=0;
                 cgst_total += cgst;

                 if(Float.parseFloat(arr[line][38].replaceAll("%", ""))>0)
                Igst= Float.parseFloat(arr[line][38].replaceAll("%", ""));
                else Igst=0;
                 Igst_total += Igst;

                System.out.println("Integer.valueOf(custStateCode)" +custStateCode+" StateCode="+StateCode);
                


                // String.matches treats StateCode as a regular expression that must match the
                // whole customer code. The same code, or a blank customer code, means intra-state:
                // IGST is zeroed and CGST and SGST are kept. Any other code zeroes CGST and SGST
                // instead.
                if(custStateCode.matches(StateCode) || custStateCode.trim().isEmpty())
                    {
                          Igst=0;Igst_total=0;

                    }
                else 
                    {
                        cgst=0;cgst_total=0;sgst=0;sgst_total=0;
                    }
                // The tax amounts are drawn after the state rule has zeroed one side, so the
                // suppressed columns show 0.00 on every row.
                intSGST =fm.stringWidth(df.format(sgst));
                g.drawString(df.format( sgst), 487-intSGST ,  yAxisChar);sgst=0;

                intCGST = fm.stringWidth(df.format( cgst));
                g.drawString(df.format( cgst), 457-intCGST ,  yAxisChar);cgst=0;

                intIGST = fm.stringWidth(df.format( Igst));
                g.drawString(df.format( Igst), 517-intIGST ,  yAxisChar);Igst=0;
                
                int intGross_total = fm.stringWidth(df.format(Float.valueOf(arr[line][41])));
                g.drawString(df.format(Float.valueOf(arr[line][41])), 561-intGross_total, yAxisChar);
                if(Float.parseFloat(arr[line][41])>0)
                   gross=Float.parseFloat(arr[line][41]);
               else gross=0;
                gross_total+=gross;
                 System.out.println("gross_total- " + gross_total);
                gross=0;
                GST=0;

                yAxisChar +=20;
                System.out.println("aaaaa- " + rowCount);
                
                   
                }
            
         // billTotals replaces the page-only sums with sums over every row in arr. As a result,
         // the totals row at baseline 553 shows the same whole-bill figures on every page.
         billTotals();
         int intqty_total =fm.stringWidth(df.format(qty_total));
         g.drawString(df.format(qty_total),234-intqty_total,553);
         
         int intStoneValue_total = fm.stringWidth(df.format(StoneValue_total));
         g.drawString(df.format(StoneValue_total), 347-intStoneValue_total,553);
         
         int intdisc_total =fm.stringWidth(df.format(disc_total));
         g.drawString(df.format(disc_total),387-intdisc_total,553);
         
          
         int intTaxableValue_total =fm.stringWidth(df.format(TaxableValue_total));
         g.drawString(df.format(TaxableValue_total),426-intTaxableValue_total,553);
         
          
         int intcgst_total =fm.stringWidth(df.format(cgst_total));
         g.drawString(df.format(cgst_total),457-intcgst_total,553);
            
         int intsgst_total =fm.stringWidth(df.format(sgst_total));
         g.drawString(df.format(sgst_total),487-intsgst_total,553);
         
         int intIgst_total =fm.stringWidth(df.format(Igst_total));
         g.drawString(df.format(Igst_total),517-intIgst_total,553);
        

          
          // fm is switched to 10-point bold Serif metrics. These are used for the gross total and
          // for every figure in the Grade summary below.
          font = new Font("Serif", Font.BOLD, 10);
          fm = g.getFontMetrics(font);

          g.setFont(new Font("Sans Serif", Font.BOLD, 9));
          int intgross = fm.stringWidth(df.format(gross_total));
          g.drawString(df.format(gross_total),566-intgross,553);

          
        font = new Font("Serif", Font.BOLD, 10);
        fm = g.getFontMetrics(font);
        g.setFont(new Font("Sans Serif", Font.BOLD, 9));
 intTaxableValue_total =fm.stringWidth(df.format(TaxableValue_total));
          
         g.drawString("TOTAL",74, 553);
        g.drawString(":",130,553);
          
         // The summary block is drawn only when Grade is "1". Global_2.Grade must not be null. Its
         // values are right-aligned to x 566.
         if(Global_2.Grade.matches("1"))
         {
             
          
              g.drawString("CGST",  74, 480);
        
        
           g.drawString(":",  130, 480);
        
          g.drawString("SGST",74, 495);
         g.drawString(":",  130, 495);
    
           g.drawString("IGST",74, 510);
         g.drawString(":",  130, 510);
          
         g.drawString("CESS", 74, 525);
         g.drawString(":",  130, 525);
         
           g.drawString("ROUND OFF", 74, 540);
         g.drawString(":",  130, 540);
          
            intcgst_total =fm.stringWidth(df.format(cgst_total));
        g.drawString(df.format(cgst_total),566-intcgst_total,480);
        
          intsgst_total =fm.stringWidth(df.format(sgst_total));
         g.drawString(df.format(sgst_total),566-intsgst_total,495);
         
         
          intIgst_total =fm.stringWidth(df.format(Igst_total));
         g.drawString(df.format(Igst_total),566-intIgst_total,510);
         
         int intkfc_total = fm.stringWidth(df.format(kfc_total));
         g.drawString(df.format(kfc_total), 566-intkfc_total,525);
         
         int intRoundoff = fm.stringWidth (df.format(Float.valueOf(Roundoff)));
         g.drawString (df.format(Float.valueOf(Roundoff)), 566-intRoundoff,540);
     }

            
            // Every total is cleared except gross_total, which footer still needs for the amount
            // in words and the net amount.
            GrossWeight =0;GoldValue=0;DiamondValue=0;StoneValue=0;SettingCharge=0;kfc=0;
            GrossWeight_total=0;SWeight_total=0;NetWeight_total=0;GoldValue_total=0;DiamondValue_total=0;
             StoneValue_total=0;SettingCharge_total=0;qty_total=0;TaxableValue_total=0;
            disc_total=0;total_total=0;sgst_total =0;cgst_total=0;Igst_total=0;
            VA_total=0;sgst_total=0;cgst_total=0;kfc_total=0;total_total=0;

            System.out.println("#   HSN   #");

            start = (pageIndex == 0) ?
                0 : pageBreaks[pageIndex - 1];
               end = (pageIndex== pageBreaks.length)?
               textLines.length : pageBreaks[pageIndex];

            // The four placeholders are bound in this order: bill number, form type, company and
            // financial year, matching the WHERE clause that Autoprint builds.
            PreparedStatement stmt1 = con.connection.prepareStatement(GroupBy_HSN,
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            stmt1.setString(1, Global_2.BILL_NO);
            stmt1.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            stmt1.setString(3, String.valueOf(Global_2.COM_ID));
            stmt1.setString(4, String.valueOf(Global_2.FIN_ID));
            
            System.out.println("GroupBy_HSN "+GroupBy_HSN);
            ResultSet rs_HSN = stmt1.executeQuery();
            ResultSetMetaData rsmd_HSN = rs_HSN.getMetaData();
           columnSize = rsmd_HSN.getColumnCount();

           String [][]arr_HSN=new String[rowSize][columnSize];
           // rowSize is reset to the number of HSN groups, so from here it no longer holds the
           // detail row count.
           rs_HSN.last();
           rowSize = rs_HSN.getRow();
           rs_HSN.beforeFirst();

      // The HSN grid spans x 12 to 416 and y 575 to 685. Its column dividers line up with the
      // right-alignment edges used below: 140, 210, 280, 350 and 415.
      g.drawLine(12, 575, 416,575 );
      g.drawLine(140,590,350,590);

       g.drawLine(12,605,416,605);
       g.setFont(new Font("Sans Serif", Font.BOLD, 10));
        g.drawString("HSN/SAC",25, 595);
        //value
        g.drawString("Taxable",  91, 588);
        g.drawString("value ", 96, 598);

        //Igst

        g.drawString("IGST",  165, 585);
        g.drawString("%",  147, 601);
        g.drawString("Amount",  170, 601);

        //Cgst

        g.drawString("CGST",  235, 585);
        g.drawString("%",  217, 601);
        g.drawString("Amount",  240, 601);

        //Sgst

        g.drawString("SGST",  305, 585);
        g.drawString("%",  287, 601);
        g.drawString("Amount",  310, 601);

         //g_total

        g.drawString("Total",  370, 588);        
        g.drawString("Tax Amt", 365, 598);

       
        



        //lines

        g.drawLine(12, 575, 12, 685);
        g.drawLine(80, 575, 80, 685);
        
        g.drawLine(140, 575, 140, 685);
         //igst

         g.drawLine(165, 590, 165, 685);
        g.drawLine(210, 575, 210, 685);
        
        //cgst
        g.drawLine(235, 590, 235, 685);
        g.drawLine(280, 575, 280, 685);
       
        
         //sgst
        g.drawLine(305, 590, 305, 685);
        
         //g_total
       
        g.drawLine(350, 575, 350, 685);
        g.drawLine(416, 575, 416, 685);
        

       g.drawLine(12, 670, 416, 670);
        g.drawLine(12,685,416,685);

        System.out.println("line = start; ");
         
        // HSN rows start at baseline 618 and step by 10, so six groups (618 to 668) fit above the
        // line at 670. The totals go on baseline 680.
        yAxisChar=618;
         int intI_Rate=0,intI_Amt=0,intC_Rate=0,intC_Amt=0,intS_Rate =0,intS_Amt=0,intGTotal=0;
          while (rs_HSN.next())
          {
               g.setFont(new Font("Serif", Font.PLAIN, 9));
               g.drawString(rs_HSN.getString("HSNCode"), 18,  yAxisChar);
               System.out.println("rs_HSN.getString(HSNCode)"+rs_HSN.getString("HSNCode"));
                // The database text is drawn as it comes, right-aligned, while the float form is
                // added to the column total.
                int intTax = fm.stringWidth(rs_HSN.getString("TaxableValue"));
                g.drawString(rs_HSN.getString("TaxableValue"), 140-intTax,  yAxisChar);
              if(Float.parseFloat(rs_HSN.getString("TaxableValue"))>0)
                   Taxable_value=Float.parseFloat(rs_HSN.getString("TaxableValue").toString().trim());
                else  Taxable_value=0;
                  Total_Taxable_value+=Taxable_value;
                  Taxable_value=0;
               
               
              
                
                 intI_Rate = fm.stringWidth(rs_HSN.getString("IGST"));
                g.drawString(rs_HSN.getString("IGST"), 165-intI_Rate,  yAxisChar);
               
                intI_Amt = fm.stringWidth(rs_HSN.getString("IGSTA").toString().trim());
                g.drawString(rs_HSN.getString("IGSTA"), 210-intI_Amt,  yAxisChar);
                 if(Float.parseFloat(rs_HSN.getString("IGSTA"))>0)
                   I_Amount=Float.parseFloat(rs_HSN.getString("IGSTA").toString().trim());
               else  I_Amount=0;
                 Total_I_Amount+=I_Amount;
                 
                intC_Rate = fm.stringWidth(rs_HSN.getString("CGST"));
                g.drawString(rs_HSN.getString("CGST"), 235-intC_Rate,  yAxisChar);
                
               intC_Amt = fm.stringWidth(rs_HSN.getString("CGSTA").toString().trim());
                g.drawString(rs_HSN.getString("CGSTA"), 280-intC_Amt,  yAxisChar);
                  if(Float.parseFloat(rs_HSN.getString("CGSTA"))>0)
                   C_Amount=Float.parseFloat(rs_HSN.getString("CGSTA").toString().trim());
               else  C_Amount=0;
                   Total_C_Amount+=C_Amount;
               
            
                
                intS_Rate = fm.stringWidth(rs_HSN.getString("SGST"));
                g.drawString(rs_HSN.getString("SGST"), 305-intS_Rate,  yAxisChar);
                
                intS_Amt = fm.stringWidth(rs_HSN.getString("SGSTA"));
                g.drawString(rs_HSN.getString("SGSTA"), 350-intS_Amt,  yAxisChar);
                if(Float.parseFloat(rs_HSN.getString("SGSTA").toString().trim())>0)
                   S_Amount=Float.parseFloat(rs_HSN.getString("SGSTA"));
               else  S_Amount=0;
                Total_S_Amount+=S_Amount;
                
                // Any non-zero IGST amount becomes the row's total tax. Otherwise the total is
                // CGST plus SGST. For example, CGSTA 150 and SGSTA 150 with IGSTA 0 give 300.
                if(I_Amount==0.0f)
                Gtotal=S_Amount + C_Amount;
                else
                 Gtotal=I_Amount;
                I_Amount=0f;S_Amount=0f;C_Amount=0f;
                
                System.out.println("Gtotal="+Gtotal);
                intGTotal = fm.stringWidth(String.valueOf(Gtotal).toString().trim());
                // String.valueOf prints the float in its default form, such as 300.0, while the
                // totals row below uses the two-decimal df form.
                g.drawString(String.valueOf(Gtotal), 415-intGTotal, yAxisChar);
                G_total+=Gtotal;
                Gtotal=0f;
               
                yAxisChar += 10;
               
          
          }

          g.setFont(new Font("Sans Serif", Font.BOLD, 10));
          yAxisChar=0;
          g.setFont(new Font("Serif", Font.PLAIN, 9));
          System.out.println("HSN Footer Values");
                
                 int intTaxable_Value=fm.stringWidth(df.format(Total_Taxable_value));
              
                 // Each HSN total is drawn and then reset. The HSN query runs on every page, so
                 // the next call must start from zero.
                 g.drawString( df.format(Total_Taxable_value), 140-intTaxable_Value,680);
                 Total_Taxable_value=0f;
                 
                 int intTotal_I_Amount= fm.stringWidth(df.format(Total_I_Amount));
             
                 g.drawString( df.format(Total_I_Amount), 210-intTotal_I_Amount,680);
                int intTotal_C_Amount=fm.stringWidth(df.format(Total_C_Amount));
                
                 g.drawString( df.format(Total_C_Amount), 280-intTotal_C_Amount,680);
                int intTotal_S_Amount=fm.stringWidth(df.format(Total_S_Amount));
              
                 g.drawString(df.format(Total_S_Amount), 350-intTotal_S_Amount,680);
            g.setFont(new Font("Serif", Font.PLAIN, 9));
                 
                 
                
                 Total_C_Amount=0f; Total_S_Amount=0f;Total_I_Amount=0f;
                 total_total=0f;
                 
                int intG_total = fm.stringWidth(df.format(G_total));
                 g.drawString(df.format(G_total),415-intG_total,680);
                 G_total=0f;

         }
         
              catch(Exception ex)
            {
           // The exception is wrapped and rethrown. print's catch(Exception) catches it, shows the
           // message and returns NO_SUCH_PAGE.
           throw new RuntimeException(ex.getMessage(), ex);
        }
     }

     /**
      * Sums every row of arr, not just the current page, and counts each negative value as 0
      * through Math.max. For example, a Disc of -5 adds nothing. It then applies the same state
      * rule as Navigation. arr must already be filled, and every summed column must hold numeric
      * text, or the exception reaches Navigation's catch.
      */
     private void billTotals() {
         qty_total=0;StoneValue_total=0;disc_total=0;TaxableValue_total=0;
         kfc_total=0;sgst_total=0;cgst_total=0;Igst_total=0;gross_total=0;
         for (String[] r : arr) {
             qty_total += Math.max(0, Float.parseFloat(r[28]));
             StoneValue_total += Math.max(0, Float.parseFloat(r[30]));
             disc_total += Math.max(0, Float.parseFloat(r[36]));
             TaxableValue_total += Math.max(0, Float.parseFloat(r[37]));
             kfc_total += Math.max(0, Float.parseFloat(r[45].replaceAll("%", "")));
             sgst_total += Math.max(0, Float.parseFloat(r[40].replaceAll("%", "")));
             cgst_total += Math.max(0, Float.parseFloat(r[39].replaceAll("%", "")));
             Igst_total += Math.max(0, Float.parseFloat(r[38].replaceAll("%", "")));
             gross_total += Math.max(0, Float.parseFloat(r[41]));
         }
         if (custStateCode.matches(StateCode) || custStateCode.trim().isEmpty())
             Igst_total=0;
         else { cgst_total=0; sgst_total=0; }
     }

         /**
          * Draws the amount in words and the sales, previous-balance and net-amount lines. It
          * relies on gross_total as left by Navigation, on prev_bal and OldGoldValue_Total as set
          * in print, and on fm1 for right alignment.
          */
         public void footer(Graphics g, PageFormat pf)
{try{

      Font font = new Font("Serif", Font.BOLD, 10);
        g.getFontMetrics(font);

         g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            Font font1 = new Font("Serif", Font.PLAIN, 9);
            FontMetrics fm1 = g.getFontMetrics(font1);

           
            

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Amount in words : ", 15, 568);
           // For a gross_total of 12345.6, df gives "12345.60": rupees is 12345 and paise is 60. A
           // value such as "05" parses to 5 paise.
           String amt = df.format(gross_total);
            String str1 ="";
            String str2 = "";
            numberToWord w = new numberToWord();
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            // A whole-rupee amount skips the paise part, so the text ends "... Rupees  Only".
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
           g.setFont(new Font("Sans Serif", Font.BOLD, 9));
          

            String line3 =str1 + str2+ " Only";
            InfineLib_2.drawString(g, line3, 100, 568, 455);            
          g.setFont(new Font("Sans Serif", Font.BOLD, 8));
          g.drawString("SALES AMOUNT", 420, 585);

           g.drawString(":", 500, 585);
           g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                
                // The sales amount is right-aligned near x 560 using the 9-point Serif metrics in
                // fm1.
                int intgross_total=fm1.stringWidth(df.format(gross_total));
                 g.drawString( df.format(gross_total), 560-intgross_total,585);

        g.setFont(new Font("Sans Serif", Font.BOLD, 8));
          g.drawString("PREV BALANCE", 420, 600);

           g.drawString(":", 500, 600);
           g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                int intprev_bal=fm1.stringWidth(df.format(prev_bal));
                 g.drawString(df.format(prev_bal), 560-intprev_bal,600);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
        
            
            g.drawLine(510,635,566,635);
            
          g.setFont(new Font("Sans Serif", Font.PLAIN, 12));
          g.drawString("NET AMOUNT", 420, 650);
          g.setFont(new Font("Sans Serif", Font.BOLD, 12));
          g.drawString("(Payable)", 433, 662);          
          g.drawString(":", 500, 650);
          
          System.out.println("prev_bal="+prev_bal+" gross_total="+gross_total+" OldGoldValue_Total="+OldGoldValue_Total);
            // The net amount is the previous balance plus this bill, minus the old-gold value. For
            // example, 1000 + 5000 - 2000 = 4000.00.
            float CurrentBalance=(prev_bal+gross_total)-(Float.valueOf(OldGoldValue_Total));
            // gross_total is cleared after use. The next print call therefore depends on
            // Navigation filling it again before footer runs.
            gross_total=0.00f;
               int intCurrentBalance=fm1.stringWidth(df.format(Math.floor(CurrentBalance)));
               
                 g.drawString(df.format(CurrentBalance), 554-intCurrentBalance,650);
      
           
            

            Graphics2D g2d = (Graphics2D) g;
            // The same translate as in header, applied to this page's Graphics. With Autoprint's
            // page format it shifts by zero.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
     }      
 catch(Exception ex){
           JOptionPane.showMessageDialog(null, ex.getMessage());
        }
}

   /**
    * Sets the HSN summary query, prepares a full-paper page format, and starts the print job if
    * the user confirms the dialog. The job then calls print once or more for each page.
    */
   public void Autoprint()
   {
    // Groups the bill's rows by HSNCode, takes the maximum of each tax rate and the sum of the
    // taxable value and the tax amounts, and orders the groups by IGST rate.
    GroupBy_HSN= " SELECT max(HSNCode ) as HSNCode,max(IGST) as IGST,MAX(CGST) as CGST,MAX(SGST) as SGST,sum(cast(TaxableValue as float) ) as TaxableValue,"
                          + "sum(cast(IGSTA as float) ) as IGSTA,sum(cast(CGSTA as float) ) as CGSTA,sum(cast(SGSTA as float) ) as SGSTA "
       + "FROM VW_SALES_BATCH_REPORTS "
                              + " where BillNo=?  and FormType= ?  and CompanyId=?  and FinyearId=?"                                       
                               + "  GROUP BY HSNCode ORDER BY IGST asc ";
        PrinterJob job = PrinterJob.getPrinterJob();
         // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
         // printer's margins cut off the right-hand columns and the foot.
         PageFormat pageFormat = job.defaultPage();
         Paper pPaper = pageFormat.getPaper();
         pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
         pageFormat.setPaper(pPaper);
         job.setPrintable(this, pageFormat);
          // printDialog returns false when the user cancels, and then nothing is printed.
          boolean ok = job.printDialog();
          if (ok) {
               try {
                     // job.print drives the calls to print. An exception from a page is already
                     // reported inside print, so only job-level PrinterExceptions reach this
                     // catch.
                     job.print();
                } catch (PrinterException ex) {
                 /* The job did not successfully complete */
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
           }
  
      }
         /**
          * Prints one fixed bill number and form type. It builds every Global_2 query that print
          * and Navigation need, using the COM_ID and FIN_ID values already held in Global_2.
          */
         public static void main(String args[])
   {  
    UIManager.put("swing.boldMetal", Boolean.FALSE);
    InfineLib_2.DatabaseName = Global_2.DatabaseName;
       InfineLib_2.localhost = Global_2.localhost;
       InfineLib_2.DUName = Global_2.UName;
       InfineLib_2.DPwd = Global_2.UPwd;

       // This bill number also binds the previous-balance, old-gold and HSN queries, through
       // Global_2.BILL_NO.
       Global_2.BILL_NO = "ST/C/1";
       Global_2.Prn_FormTypeId="5";

     
   // The select order here fixes the column indices that Navigation and billTotals read from arr.
   // For example, SWt lands at 28 and HUID at 47, so inserting a column before them shifts every
   // index.
   Global_2.print_Salesdetails="select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,ISNULL(C.CustomerId,0) as CustomerId ,ISNULL(C.CustomerName,'') as CustomerName,SalesDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,VSR.HSNCode AS HSNCode,UnitName,ISNULL(JC.Carat,0) AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId ,CESS,CESSRs,VSR.Qty,VSR.HUID from VW_SALES_BATCH_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId inner join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE BillNo='"+Global_2.BILL_NO+"' and FormType='"+Global_2.Prn_FormTypeId+"' and VSR.FinYearId = '"+Global_2.FIN_ID+"' and VSR.Companyid = '"+Global_2.COM_ID+"' ";
     
    // print reads only SalesDate, CustomerName, CustomerId, Disc and BillType from the first row
    // of this query.
    Global_2.print_Sales="select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SalesDate,SlNo,ItemId,ItemCode,ItemName, HSNCode,Brand,Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId,CESS,CESSRs,VSR.Qty from VW_SALES_BATCH_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo='"+Global_2.BILL_NO+"' and FormType='"+Global_2.Prn_FormTypeId+"' and VSR.FinYearId = '"+Global_2.FIN_ID+"' and VSR.Companyid = '"+Global_2.COM_ID+"' ";
           
    Global_2.print_head="select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID+"'";
       
    Global_2.print_Bank="select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='"+Global_2.COM_ID+"'";

    Global_2.print_head="select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID+"'";
       
    Global_2.print_Bank="select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='"+Global_2.COM_ID+"'";
    
           // The constructor opens the connection and loads the thank-you text. Autoprint then
           // sets GroupBy_HSN and shows the print dialog.
           GST_A4_Jewellery_HSN_Stone_GST_Invoice Frm8 = new GST_A4_Jewellery_HSN_Stone_GST_Invoice();
           Frm8.Autoprint();
         
           
   }
   
}

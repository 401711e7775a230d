/*
 * Prints an A4 jewellery sales invoice through Java printing: company, bank, sale and customer
 * rows are read from SQL held in Global_2, and the invoice's item rows are laid out at most 13 to
 * a page. The printing system calls print once per page index. print runs header, then Navigation,
 * then footer, and they share state through fields. Navigation writes yAxisChar, which footer
 * reads to size the table box. The running totals that Navigation builds are drawn by footer.
 * pageBreaks and textLines are set on the first call and reused for every later page.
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
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The Printable implementation keeps all of its page state in mutable fields, so one instance
 * serves a single print job for the bill named by the Global_2 queries.
 */
public class GST_A4_Jewellery_AUTOMATIC implements Printable {
    
      SimpleDateFormat	sdf1			=new SimpleDateFormat("yyyy-MM-dd");
      SimpleDateFormat	sdf2			=new SimpleDateFormat("dd-MM-yyyy");
      /**
       * Two decimals with no grouping, so 1234.5 formats as "1234.50". footer relies on this form
       * when it splits the grand total at the dot into rupees and paise.
       */
      DecimalFormat 	df 			=new DecimalFormat("########0.00");
      
      DbConn con;
      
      private PrintService[] printService;
      private String text;
      int pageIndex;
      /**
       * Row indices at which each page after the first starts, for example {13, 26} for 30 rows.
       * It stays null until the first print call builds it.
       */
      int[] pageBreaks;
      /**
       * Sized to the number of detail rows and never filled. Only its length is read, as the total
       * row count.
       */
      String[] textLines;
      int rowCount =0;
      //Company setting
      String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website,GSTIN,FSSAINo,DLNo,CSTNo ,State,StateCode;
      String CustomerName="",custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="",custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="";
      String custEmail="",BankName="",Branch="",AcNo="",IFSC="";
      
      // sales Properties
      String AddDiscount,TaxableValue,Sdate,NetAmount;
      String SalesId,BillNo,FormType,FormName,BillTypeId,BillType,CustomerId,SalesDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,IGSTA,CGSTA,SGSTA,GTotal,CompanyId,FinyearId;
      
      /**
       * Per-row values and bill-wide totals. Navigation zeroes the totals at the start of every
       * page and rebuilds them over all rows, so a total never carries over from an earlier page.
       */
      float disc_total=0,disc=0,qty_total=0,qty=0,total_total=0,total=0,sgst_total=0,sgst=0,Igst=0,Igst_total=0,cgst_total=0,cgst=0,GST=0,gross_total=0,gross=0,MRP_total=0,MRP=0,
      MRP_GTotal=0,SaleRate_total=0,SaleRate=0,TaxableValue_total=0,GSTPer_total=0,GSTPer=0,GST_Total=0,
      GrossWeight=0,GrossWeight_total=0,GoldValue=0,GoldValue_total=0,DiamondValue=0,DiamondValue_total=0,SettingCharge=0,SettingCharge_total=0;
      /**
       * Baseline of the next item row. Navigation leaves it 20 points below the last row it drew,
       * and footer uses that value to size the item table's frame.
       */
      int yAxisChar;
      
    /**
     * The connection settings in Global_2 are copied into InfineLib_2 before the DbConn is built.
     * The constructor then loads the thank-you text and the list of installed print services.
     */
    public GST_A4_Jewellery_AUTOMATIC(){
        InfineLib_2.DatabaseName    = Global_2.DatabaseName;
        InfineLib_2.localhost       = Global_2.localhost;
        InfineLib_2.DUName          = Global_2.UName;
        InfineLib_2.DPwd            = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }
    /**
     * May be called more than once for the same page index. Every call re-runs the sale, company
     * and bank queries into fields before drawing. Any exception returns NO_SUCH_PAGE, which ends
     * the job at this page.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
       
            pageIndex = pIndex;
         // Get the font and font metrics
      Font font = new Font("Serif", Font.PLAIN, 10);
      FontMetrics metrics = g.getFontMetrics(font);
      // Determine the line height
      int lineHeight = metrics.getHeight();
      try{
          
         System.out.println("print_Sales "+ Global_2.print_Sales);
         ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
         
         if(rs_sales.next()){
             
             // The text is parsed and re-formatted with the same dd-MM-yyyy pattern. A value that
             // cannot be parsed throws, and the catch below reports it.
             String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("SalesDate")));
              System.out.println(ds2);
             
             Sdate = ds2;
             CustomerName=rs_sales.getString("CustomerName");
             CustomerId=rs_sales.getString("CustomerId");
              // The sale's discount text decides in footer whether the TOTAL DISC line is printed.
              AddDiscount=rs_sales.getString("Disc");
             
         }
         
          System.out.println("print_head " +Global_2.print_head);
          ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
          if(rs_Header.next())
          {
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
            // The label is stored with the code, so header prints it as is after the state name.
            StateCode="Code : " + rs_Header.getString("SCode");
          }
          
           System.out.println("print_Bank "+Global_2.print_Bank);
          ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
          if(rs_Bank.next())
          {
            BankName=rs_Bank.getString("BankName");
            Branch=rs_Bank.getString("Branch");
            AcNo=rs_Bank.getString("AcNo");
            IFSC=rs_Bank.getString("IFSC");
          }
          
          // A null or "0" customer id keeps the name from the sale row and leaves the address
          // fields at their empty defaults. Any other id is looked up by a parameterised query.
          if(CustomerId !=null && !CustomerId.equals("0"))
          {    
              String CustomerSql ="select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode "
                       + "from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
              System.out.println(CustomerSql);
              PreparedStatement ps_Customer = con.connection.prepareStatement(CustomerSql);
              ps_Customer.setString(1, CustomerId);
                ResultSet rs_Customer = ps_Customer.executeQuery();
              if(rs_Customer.next())
              {
                CustomerName=rs_Customer.getString("CustomerName");
                custAddress1=rs_Customer.getString("Address1");
                custAddress2=rs_Customer.getString("Address2");
                custPinCode=rs_Customer.getString("PinCode");
                 custMobile=rs_Customer.getString("Mobile");
                 custtelOffice=rs_Customer.getString("telOffice");
                custGSTIN=rs_Customer.getString("GSTIN");
                custDLNo=rs_Customer.getString("DLNo");
                custState=rs_Customer.getString("SName");
                custStateCode=rs_Customer.getString("SCode");
                custEmail=rs_Customer.getString("Email");
              }
          }
          
        // Pagination is computed once, from the row count found on the first call. Later page
        // calls reuse the same breaks even if the data changes.
        if (pageBreaks == null) {
            initTextLines(g);
            System.out.println("rowCount1-"+textLines.length);
             int linesPerPage = 13;
             // Example: 30 rows gives (30-1)/13 = 2 breaks at 13 and 26, so pages 0 to 2. Exactly
             // 13 rows gives 12/13 = 0 breaks, so one page. With 0 rows, Java's truncating
             // division gives -1/13 = 0, so one page is still printed.
             int numBreaks = (textLines.length-1) / linesPerPage;
             pageBreaks = new int[numBreaks];
             for (int b=0; b<numBreaks; b++) {
                 pageBreaks[b] = (b+1)*linesPerPage; 
             }
        }
        
        // With 2 breaks, index 3 is the first page index past the end, which tells the printing
        // system to stop.
        if (pageIndex > pageBreaks.length) {
            return NO_SUCH_PAGE;
        }
            // The order matters. header translates the origin first. Navigation then sets
            // yAxisChar and the totals, which footer reads.
            header(g,pf);
            
            Navigation(g,pf);

            footer(g,pf);
           
      }catch(Exception ex){
          // Reports the error in a dialog and then ends the job by returning NO_SUCH_PAGE.
          JOptionPane.showMessageDialog(null,ex.getMessage());
          return NO_SUCH_PAGE;
      } 
      
      return PAGE_EXISTS;
    }
    
     /**
      * Clamps negatives to zero, matching the greater-than-zero checks Navigation applies row by
      * row.
      */
     private float positive(float v){
         return v>0?v:0;
     }
    
     /**
      * Reads the thank-you line into Global_2.ThankYou. With several rows, the last row read wins.
      * A failure only shows a dialog and leaves the old value in place.
      */
     private void privilege(){
      try{
       InfineLib_2.sql="select Thankyou from privilege";
       ResultSet rs =con.stmt.executeQuery(InfineLib_2.sql);
       System.out.println("privilege "+InfineLib_2.sql);
       while(rs.next()){
       Global_2.ThankYou=rs.getString("Thankyou");
       }
      }catch(Exception e){
        JOptionPane.showMessageDialog(null,e.getMessage());        
      }
    }
    
    /**
     * Wraps text into chunks of 28 characters, 7 points apart. Starting 10 above y, the first
     * chunk lands at y-3.
     */
    private void drawString(Graphics g, String text, int x, int y) {        
         y=y-10;
         // The lookbehind on \G splits after every 28th character. Example: a 60-character string
         // becomes chunks of 28, 28 and 4, drawn at y-3, y+4 and y+11.
         for (String line : text.split("(?<=\\G.{28})"))
        {
            y+=7;
            g.drawString(line, x, y);
        }
    }
    
    /**
     * Draws the seller block, the invoice date and number, the form title, the buyer box, the
     * signature labels, the terms and the closing lines. Any failure is shown in a dialog and the
     * rest of the page is still drawn.
     */
    public void header(Graphics g,PageFormat pf){
        
       try
        {
            Font                font            = new Font("Serif", Font.PLAIN, 10);
            FontMetrics         fm              = g.getFontMetrics(font);
            
            // Move the origin to the imageable area of the page
            Graphics2D g2d= (Graphics2D)g;
            // Autoprint sets the imageable area to start at 0,0, so with that page format this
            // shift is zero.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            Global_2.GST=1;
            
        g.setFont(new Font("Sans Serif", Font.BOLD, 20));

        ImageIcon imgicon=new ImageIcon("D:\\AutoZoneLogoNob.PNG");
        Image img=imgicon.getImage();
        img.getScaledInstance(50, 100, 50);
        Image imgscale=img.getScaledInstance(50,50,Image.SCALE_AREA_AVERAGING);
        
       g.setFont(new Font("Sans Serif", Font.BOLD, 13));
       g.drawString(ComName, 15,70);
      g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
      g.drawString(Add1,15,80);
      g.drawString(Add2,15,90);
      g.drawString(Add3+", "+Pincode,15,100);
      g.drawString(State+" - "+StateCode,15,110);
      g.drawString("Email  :"+Email,15,120);
      g.drawString("Website  :"+Website,15,130);
      g.drawString("Tel  :"+PhOff,15,140);
      // GST is set to 1 just above, so the seller GSTIN line depends only on GSTIN being neither
      // empty nor "0". A null GSTIN throws and ends header at this point.
      if(Global_2.GST==1 && !GSTIN.isEmpty()&& !GSTIN.equalsIgnoreCase("0")){ 
        g.setFont(new Font("Sans Serif", Font.BOLD, 12));
        g.drawString("GSTIN  :"+GSTIN,15,152);
      }
      
      g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
      g.drawString("Gram Rate : ",450,142);
      g.setFont(new Font("Sans Serif", Font.BOLD, 11));
      g.drawString("Date :"+Sdate,450,152);
      g.drawString("Invoice No : "+Global_2.BILL_NO,450,162);
      
      g.setFont(new Font("Sans Serif", Font.BOLD, 11));
      
        g.setFont(new Font("Sans Serif", Font.BOLD, 11));
        Global_2.FormName=" CASH / CREDIT";
        InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),590,302, g);
        
        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString("Buyer",18,178);
        g.setFont(new Font("Sans Serif", Font.BOLD, 10));
        g.drawString(CustomerName,18,190);
         g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString(custAddress1,18,200);
        g.drawString(custAddress2+" - "+custPinCode,18,210);
        g.drawString("Tel: "+custtelOffice,18,220);
        g.drawString("Mobile: "+custMobile,18,230);
        g.drawString("Email: "+custEmail,18,240);
        
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        // A customer without a usable GSTIN still gets the state name and code on the same line.
        if(custGSTIN!=null && !custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")){//hide GST no
        g.drawString("GSTIN :"+custGSTIN+" "+custState+"  "+custStateCode,18,250);
        }else{
        g.drawString(custState+"  "+custStateCode,18,250);
        }
        
         g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
         // Frames the buyer block: 554 wide from x=12, so its right edge is at 566, the same right
         // edge the item table uses.
         g.drawRoundRect(12 ,168 , 554,85,10,10);
          g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
        g.setFont(new Font("Sans Serif", Font.BOLD, 10));
        String str1 ="For " +ComName;
        int wt=fm.stringWidth(str1+"");
       
        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
      g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
         g.drawString("Authorised Signatory",470,658);
         g.drawString("(with Status & Seal)",475,670);
         g.drawString("Customer Signature",18,670);
        
         Global_2.Terms=1;
         // Terms is set to 1 just above, so the terms block is always drawn. It is wrapped by
         // InfineLib_2.drawString within the width passed in.
         if(Global_2.Terms==1){
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        g.drawString("TERMS & CONDITIONS ",18,690);
        g.setFont(new Font("Sans Serif", Font.BOLD, 7));
        String line1="1. Interest @24% will be charged. It will remain up paid over 10 days after the delivery date. 2. Delivery Ex-Godown , Our risk and responsibility ceases after goods leave up godown. 3. We are not responsible for any loss or damage or leakage in travel as goods are dispatched on account and risk of the purchaser. 4. Any disputes against this subject to Ernakulum Jurisdiction only." ;
         InfineLib_2.drawString(g,line1,18,700,550);
         }

        g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
        InfineLib_2.drawCenteredString(Global_2.ThankYou,590,1500, g);
        InfineLib_2.drawCenteredString(Website,590,1520, g);
        
            }catch(Exception ex){
             JOptionPane.showMessageDialog(null,ex.getMessage());
        }
    }
    /**
     * Counts the detail rows once. It scrolls to the last row and reads its row number, then
     * allocates textLines of that length.
     */
    private void initTextLines(Graphics g) {
        
       try{
        if (textLines == null) {
            System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);
             // The shared connection is closed and replaced before a scrollable statement is
             // created. con.stmt then belongs to the new DbConn, which later queries on this page
             // use.
             con.connection.close();
             con = new DbConn();
         Statement	stmt            = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
         ResultSet   	rslt           	= stmt.executeQuery(Global_2.print_Salesdetails);
         int rowSize=0;
         // last() followed by getRow() gives the row count, for example 30 when the last row is
         // the 30th. An empty result gives 0.
         rslt.last();
         
        rowSize =rslt.getRow();
        rslt.beforeFirst();
            int numLines =rowSize;            
            textLines = new String[numLines];
            rslt.close(); stmt.close();
          System.out.println("textLines-"+textLines);
            }
        
       }catch(Exception ex){
             JOptionPane.showMessageDialog(null,ex.getMessage());
        }
    }
    /**
     * Loads every detail row into a string array and draws the rows for this page. It then sums
     * the totals over all rows and draws them on the total line at y=553.
     */
    public void Navigation(Graphics g,PageFormat pf){  
        
       try
        {
      int rowSize=0;
      Font font = new Font("Serif", Font.PLAIN, 8);
      FontMetrics fm = g.getFontMetrics(font);    
        // Determine the line height
      int lineHeight = fm.getHeight();
        // Mark the start and end lines for this page
      System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);     
      // Example with breaks {13, 26}: page 0 covers rows 0 to 12, page 1 covers rows 13 to 25, and
      // page 2 ends at textLines.length.
      int start = pageIndex==0?0:pageBreaks[pageIndex-1];
      int end   = pageIndex==pageBreaks.length?textLines.length:pageBreaks[pageIndex];
          // The details query is run again on a fresh connection. rowSize here is the current row
          // count, which the second loop uses. start and end still come from the count taken on
          // the first call.
          con.connection.close();
          con = new DbConn();
         Statement	stmt            = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
         ResultSet   	rslt           	= stmt.executeQuery(Global_2.print_Salesdetails);
        rslt.last();
         
        rowSize =rslt.getRow();
        rslt.beforeFirst();
        
        ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize= rsmd.getColumnCount();
         // Totals are zeroed so that every page call rebuilds them from scratch.
         GoldValue_total=0;DiamondValue_total=0;DiamondValue=0;GoldValue=0;cgst_total=0;sgst_total=0;GrossWeight_total=0;SettingCharge_total=0;total_total=0;disc_total=0;gross_total=0;
        
           // The rows are copied column by column from 1-based JDBC indices into 0-based array
           // slots. The loop stops when either the rows or the array run out.
           String[][] arr=new String[rowSize][columnSize];
            for (int i=0;rslt.next() && i<rowSize;i++) {
                for(int j=0;j<columnSize;j++) {
                    arr[i][j] = rslt.getString(j+1);
                }
            }         
            rslt.close(); stmt.close();
            // The first item row's baseline. Each later row is 20 points lower, so 13 rows end
            // with yAxisChar at 297 + 13*20 = 557.
            yAxisChar=297;
            g.setFont(new Font("Serif", Font.PLAIN, 9));
              for(int line=start;line<end;line++) {
                // The indices follow the column order of the details query built in main. Column 9
                // is SlNo, 12 is ItemName, 13 is UnitName and 14 is Carat. Values follow in 20
                // (GWt), 22 (GA), 23 (DWt), 25 (DA), 27 (MkgC), 29 (NetTotal), 31 (Disc), 34
                // (CGSTA), 35 (SGSTA) and 36 (GTotal).
                g.drawString(arr[line][9],15,yAxisChar);
               g.drawString(" ",50,yAxisChar);
                    
                String line1= arr[line][12].toString().toUpperCase();
                  InfineLib_2.drawString(g, line1,27, yAxisChar,180);
                  g.setFont(new Font("Serif", Font.PLAIN, 6));
                    g.setFont(new Font("Serif", Font.PLAIN, 9));
                    
                     g.drawString(arr[line][13],158,yAxisChar); //Unit
                    
                    // The gross weight shown is the gold weight plus the diamond weight. A null or
                    // non-numeric value throws, and that failure reaches print as the
                    // RuntimeException below.
                    float GWeight=Float.parseFloat(arr[line][20].toString()) + Float.parseFloat(arr[line][23].toString()); //GWeight
                     int intGrossWeight =fm.stringWidth((String.valueOf(GWeight))+"");
                    // Right-aligns the text by subtracting its width from the column's right edge.
                    // Example: a width of 20 starts the text at 183 so that it ends at 203.
                    g.drawString(String.valueOf(GWeight),203-intGrossWeight,yAxisChar);
                    // Only positive weights count toward the total. A negative row shows as
                    // printed but adds 0.
                    if(GWeight > 0)
                    {          
                    GrossWeight=GWeight;
                    }
                    else
                    {
                    GrossWeight=0;
                    }
                    GrossWeight_total = GrossWeight_total +GrossWeight;
                    
                    g.drawString(arr[line][14],235,yAxisChar); //Carat
                     
                int intGoldValue =fm.stringWidth(arr[line][22]);
                 g.drawString(arr[line][22],308-intGoldValue,yAxisChar); //Gold Value  
                  
                  if(Float.parseFloat(arr[line][22])>0)
                    {          
                    GoldValue=Float.parseFloat(arr[line][22]);
                    }
                    else
                    {
                    GoldValue=0;
                    }
                    GoldValue_total=GoldValue_total + GoldValue;
                    GoldValue=0;
                     
                    int intDiamondValue =fm.stringWidth(arr[line][25]);
                     g.drawString(arr[line][25],358-intDiamondValue,yAxisChar); // Dia VAlue
                     
                      if(Float.parseFloat(arr[line][25])>0)
                    {          
                    DiamondValue=Float.parseFloat(arr[line][25]);
                    }
                    else
                    {
                    DiamondValue=0;
                    }
                    DiamondValue_total=DiamondValue_total + DiamondValue;
                    DiamondValue=0;   
                     
                    int intSettingCharge =fm.stringWidth(arr[line][27]);
                     g.drawString(arr[line][27],401-intSettingCharge,yAxisChar); //Setting Charges
                      if(Float.parseFloat(arr[line][27])>0)
                    {          
                    SettingCharge=Float.parseFloat(arr[line][27]);
                    }
                    else
                    {
                    SettingCharge=0;
                    }
                    SettingCharge_total=SettingCharge_total + SettingCharge;
                    SettingCharge=0;  
                    
                    int intCGST =fm.stringWidth((arr[line][34].replaceAll("%",""))+"");
                     g.drawString((arr[line][34].replaceAll("%","")),455-intCGST,yAxisChar); //CGST
                   // The % is stripped only for display. The parse here uses the raw column, so a
                   // value that still contains % throws.
                   if(Float.parseFloat(arr[line][34])>0)
                    {          
                    cgst=Float.parseFloat(arr[line][34]);
                    }
                    else
                    {
                    cgst=0;
                    }
                    cgst_total=cgst_total + cgst;
                    
                    int intSGST =fm.stringWidth((arr[line][35].replaceAll("%",""))+"");
                     g.drawString((arr[line][35].replaceAll("%","")),500-intSGST,yAxisChar); // SGST
                    if(Float.parseFloat(arr[line][35])>0)
                    {          
                    sgst=Float.parseFloat(arr[line][35]);
                    }
                    else
                    {
                    sgst=0;
                    }
                    sgst_total=sgst_total + sgst;
                    
                    int intTotal =fm.stringWidth(arr[line][29]);
                    g.drawString(arr[line][29],557-intTotal,yAxisChar); //NetTotal
                    if(Float.parseFloat(arr[line][29])>0)
                    {          
                    total=Float.parseFloat(arr[line][29]);
                    }
                    else
                    {
                    total=0;
                    }
                    total_total=total_total + total;
                    qty=0;
                    total=0;       
                   
                  int intDisc =fm.stringWidth(arr[line][31]);
                    
     
                     if(Float.parseFloat(arr[line][31])>0)
                    {          
                    disc=Float.parseFloat(arr[line][31]);
                    }
                    else
                    {
                    disc=0;
                    }
                    disc_total=disc_total + disc;
                     disc=0;   
                    
                     int intGross =fm.stringWidth(arr[line][36]);                    
                     if(Float.parseFloat(arr[line][36])>0)
                    {          
                    gross=Float.parseFloat(arr[line][36]);
                    }
                    else
                    {
                    gross=0;
                    }
                    gross_total=gross_total + gross;
                     gross=0;
                     
               
                    GST=0;
                   yAxisChar=yAxisChar+20;
              }
            // Adds the rows outside this page with the same positive-only rule. Every page
            // therefore shows the bill-wide totals, not just its own rows.
            for(int line=0;line<rowSize;line++) {
                if(line>=start && line<end) continue;
                GrossWeight_total += positive(Float.parseFloat(arr[line][20]) + Float.parseFloat(arr[line][23]));
                GoldValue_total += positive(Float.parseFloat(arr[line][22]));
                DiamondValue_total += positive(Float.parseFloat(arr[line][25]));
                SettingCharge_total += positive(Float.parseFloat(arr[line][27]));
                cgst_total += positive(Float.parseFloat(arr[line][34]));
                sgst_total += positive(Float.parseFloat(arr[line][35]));
                total_total += positive(Float.parseFloat(arr[line][29]));
                disc_total += positive(Float.parseFloat(arr[line][31]));
                gross_total += positive(Float.parseFloat(arr[line][36]));
            }
            //Total
            int intGrossWeight_total =fm.stringWidth(df.format(GrossWeight_total));
            // The totals line sits at a fixed y of 553 and uses the same right edges as the item
            // columns above it.
            g.drawString(df.format(GrossWeight_total),203-intGrossWeight_total,553);
            
            int intGoldValue_total =fm.stringWidth(df.format(GoldValue_total));
            g.drawString(df.format(GoldValue_total),308-intGoldValue_total,553);
            
            int intDiamondValue_total =fm.stringWidth(df.format(DiamondValue_total));
                     g.drawString(df.format(DiamondValue_total),358-intDiamondValue_total,553); // Dia VAlue
                     
            int intSettingCharge_total =fm.stringWidth(df.format(SettingCharge_total));
            g.drawString(df.format(SettingCharge_total),401-intSettingCharge_total,553);
            
            int intcgst_total =fm.stringWidth(df.format(cgst_total));
            g.drawString(df.format(cgst_total),455-intcgst_total,553);
            
            int intsgst_total =fm.stringWidth(df.format(sgst_total));
            g.drawString(df.format(sgst_total),500-intsgst_total,553);
            
            int inttotal_total =fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total),557-inttotal_total,553);

             }catch(Exception ex){
                 // Rethrown unchecked, so print's catch shows the message and ends the job,
                 // instead of drawing a page with partial totals.
                 throw new RuntimeException(ex.getMessage(), ex);
            }  
}
     
    /**
     * Draws the column headings, the table frame and dividers, and the tax, discount and grand
     * total lines, plus the amount in words. It depends on Navigation having already set yAxisChar
     * and the totals for this page.
     */
    public void footer(Graphics g,PageFormat pf){
        
        try
        {
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("S.",13,270);
            g.drawString("N",13,280);
            g.drawString("Item Name",55,277);
            g.drawString("Nos",153,270);
            g.drawString("Item",153,280);
            g.drawString("Gross",185,270);
            g.drawString("Weight",183,280);
            g.drawString("Carat",228,277);
            g.drawString("Gold",279,270);
            g.drawString("Value",277,280);
            g.drawString("Diamond",318,270);
            g.drawString("Value",324,280);
            g.drawString("Setting",374,270);
            g.drawString("Charge",373,280);

              g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString("CGST",426,270);
            // The rate labels under CGST and SGST are fixed text and are not read from the row
            // data.
            g.drawString("1.5 %",428,280);
            g.drawString("SGST",475,270);
            g.drawString("1.5 %",476,280);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Total",522,270);
            g.drawString("Amount",518,280);
        
            g.drawLine(12,287,566,287);
            
            // The frame height follows the last row. Example: 3 rows leave yAxisChar at 357,
            // giving height 100, dividers down to 367 and a closing line at 353.
            int height=(yAxisChar-257);
            int endline = 267+height;
            int endlinesm=253+height;
            g.drawRoundRect(12 , 257,554,height, 10, 10);
            // The serial-number divider stops at the closing line, while the other dividers run 14
            // points further down.
            g.drawLine(25,257,25,endlinesm);
            g.drawLine(150,257,150,endline);
            g.drawLine(177,257,177,endline);
            g.drawLine(222,257,222,endline);
            g.drawLine(263,257,263,endline);
            g.drawLine(315,257,315,endline);
            g.drawLine(364,257,364,endline);
            g.drawLine(414,257,414,endline);
            g.drawLine(462,257,462,endline);
            g.drawLine(508,257,508,endline);
            g.drawLine(12,endlinesm,566,endlinesm);
            
        //Total Amount
            Font font1 = new Font("Serif", Font.PLAIN, 10);
            FontMetrics metrics1 = g.getFontMetrics(font1);
                     
            g.drawString("CGST",401,575);
            g.drawString(":",455,575);

            g.drawString("SGST",401,590);
            g.drawString(":",455,590);  
            
            // The CGST and SGST summary lines reuse the bill-wide totals from Navigation,
            // right-aligned to 557.
            int intgrossCGST =metrics1.stringWidth(df.format(cgst_total));
            g.drawString(df.format(cgst_total),557-intgrossCGST,575);
            
            int intgrossSGST =metrics1.stringWidth(df.format(sgst_total));
            g.drawString(df.format(sgst_total),557-intgrossSGST,590);
            
             int intdisc_total =metrics1.stringWidth(df.format(disc_total));
      // The total discount prints only when the sale's discount text is not empty, "0" or "0.00".
      // The check reads the sale row's Disc, while the printed amount is the sum of the row
      // discounts.
      if(!AddDiscount.isEmpty()&& !AddDiscount.equalsIgnoreCase("0.00")&& !AddDiscount.equalsIgnoreCase("0"))
            {        
            g.drawString(df.format(disc_total),557-intdisc_total,605);
            g.drawString("TOTAL DISC",401,605); 
            g.drawString(":",455,605); 
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("TOTAL",401,620); 
            g.drawString(":",455,620); 
              Font font = new Font("Serif", Font.BOLD, 10);
            FontMetrics fm = g.getFontMetrics(font);
            // The grand total is the sum of the positive GTotal values, right-aligned to 562 in a
            // bold font.
            int intgross =fm.stringWidth(df.format(gross_total));
            g.drawString(df.format(gross_total),562-intgross,620);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Amount in words : ",18,575);
            
               // Example: a grand total of 1234.5 formats as "1234.50". That splits into rupees
               // 1234 and paise 50, giving the words for 1234, then "Rupees and", the words for
               // 50, "Paise Only".
               String str =df.format(gross_total);
               String str2="";
     
             numberToWord w = new numberToWord();
            int rupees = Integer.parseInt(str.split("\\.")[0]);
            String str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
             
             int paise = Integer.parseInt(str.split("\\.")[1]);
            // When the paise part is zero the phrase is omitted, so the words end "Rupees  Only".
            if(paise != 0){
                 str2 = str2 + " and";
                 
                 str2 = str2 + " " + w.convert(paise);
                 str2 = str2 + " Paise";
                 
             }
                g.setFont(new Font("Sans Serif",Font.ITALIC, 10));
                 String line3 = str1 + str2 +" Only";
               InfineLib_2.drawString(g,line3, 19, 590, 270);
               
            // With the page format from Autoprint, whose imageable origin is 0,0, this translation
            // moves nothing.
            Graphics2D g2d= (Graphics2D)g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
        
           } catch(Exception ex){
                 JOptionPane.showMessageDialog(null,ex.getMessage());
            }
    }
    
   /**
    * Sets up the page format, registers this object as the printable, and prints only if the user
    * confirms the print dialog.
    */
   public void Autoprint(){
      PrinterJob job = PrinterJob.getPrinterJob();
          // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
          // printer's margins cut off the right-hand columns and the foot.
          PageFormat pageFormat = job.defaultPage();
          Paper pPaper = pageFormat.getPaper();
          pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
          pageFormat.setPaper(pPaper);
          job.setPrintable(this, pageFormat);
          // If the dialog is cancelled, nothing is printed and print is never called.
          boolean ok = job.printDialog();
          if (ok) {
            try {
                // Blocks while the job runs, calling print for each page index until it returns
                // NO_SUCH_PAGE.
                job.print();
                  
              } catch (PrinterException ex){
                   JOptionPane.showMessageDialog(null,ex.getMessage());
              }
      }
     }
    /**
     * Builds the sample bill's queries in Global_2 and prints it. BILL_NO and the form type are
     * assigned first because their values are concatenated into the SQL text at the moment each
     * query is built.
     */
    public static void main(String[] args) {
    UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO="GS/C1";
        Global_2.Prn_FormTypeId = "2";
    // The SELECT order fixes the column indices Navigation reads. Walk-in sales get CustomerId '0'
    // through ISNULL.
    Global_2.print_Salesdetails ="select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,"
        +"ISNULL(C.CustomerId,'0') as CustomerId ,ISNULL(C.CustomerName,'') as CustomerName,SalesDate,SlNo,VSR.ItemId AS ItemId"
         +",VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category"
        +",IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,"
        +"VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId " 
        +" from VW_SALES_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId "                                                                
        + " inner join jwl_Item JI ON JI.ItemId=VSR.ItemId inner join jwl_Unit JU ON JU.UnitId=JI.Unit inner join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE BillNo='"+Global_2.BILL_NO+"' and FormType='"+Global_2.Prn_FormTypeId+"' and VSR.FinYearId = '"+Global_2.FIN_ID+"' and VSR.Companyid = '"+Global_2.COM_ID+"' ";
                      
    Global_2.print_Sales ="select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,"
        +"CustomerId as CustomerId ,CustomerName as CustomerName,SalesDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category"
        +",IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,"
         +"VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_SALES_REPORTS VSR  WHERE BillNo='"+Global_2.BILL_NO+"' and FormType='"+Global_2.Prn_FormTypeId+"' and VSR.FinYearId = '"+Global_2.FIN_ID+"' and VSR.Companyid = '"+Global_2.COM_ID+"' ";
      Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID+"'";
      Global_2.print_Bank ="select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='"+Global_2.COM_ID+"'";
        // The constructor connects and loads the thank-you text. The queries above are only read
        // later, when print runs.
        GST_A4_Jewellery_AUTOMATIC Frm8 = new GST_A4_Jewellery_AUTOMATIC();
       Frm8.Autoprint();
    }
}

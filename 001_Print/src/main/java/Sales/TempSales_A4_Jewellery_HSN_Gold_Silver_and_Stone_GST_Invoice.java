/*
 * Prints an A4 jewellery sales invoice with GST for one bill held in the SQL Server global
 * temporary table ##TempSales, followed by a tax summary grouped by HSN code. Autoprint builds the
 * queries into shared Global_2 fields and the static GroupBy_HSN, then passes this Printable to a
 * PrinterJob. The print system then calls print once or more for each page index. Each call
 * reloads the bill, company, bank, customer, previous balance and old-gold figures into fields,
 * then draws the header, the item rows through Navigation and the totals through footer, in that
 * order. Page breaks are worked out once, at 13 item rows per page.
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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Every drawn value lives in a field, so state set in print, Navigation and footer carries from
 * call to call on one instance. pageBreaks and textLines are filled on the first print call and
 * never cleared, so that first call fixes the page layout for the instance.
 */
public class TempSales_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice implements Printable {
    
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Money format with no grouping, at least one integer digit and exactly two decimals: 1234.5
     * prints as 1234.50, and 0.456 prints as 0.46 under DecimalFormat's default half-even
     * rounding. footer splits this text on '.' to get rupees and paise.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Three-decimal format for weights: 10.5 prints as 10.500.
     */
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");
    /**
     * Database connection. initTextLines and Navigation close it and put a new one in its place,
     * so later queries run on the newest connection.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Holds the start index of each page after the first, counted in detail rows. It is null until
     * the first print call fills it; for example, 30 rows give [13, 26].
     */
    int[] pageBreaks;
    int[] pageBreaks2;
    /**
     * Sized to the number of detail rows. Its entries stay null; only its length is used, as the
     * end of the last page.
     */
    String[] textLines;
    String[] textLines2; 
    int rowCount = 0;
    /**
     * HSN summary query. Autoprint sets it and Navigation runs it; because it is static, every
     * instance shares it.
     */
    static String GroupBy_HSN ="";
    
    String ComName, Add1, Add2, Add3, District, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", AadhaarNo = "", PAN = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "";
    String TERMS_CONDITIONS = "";
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    String AddDiscount, Sdate, NetAmount, SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo , ItemId,ItemCode , ItemName , Brand, Category, IGST , CGST, SGST, GWt , GR ,GA, DWt , DR , DA , MkgPerGram, MkgC,CertC,NetTotal,DiscPer , Disc,IGSTA,CGSTA,SGSTA,GTotal,CompanyId , FinyearId;
    /**
     * Holds the old-gold purchase total for this bill as two-decimal text, and the bill number of
     * the last old-gold group read. footer subtracts the total from the amount payable.
     */
    String OldGoldValue_Total ="0.00",OldGoldBillNo="";
    
    /**
     * Per-row holders and their running totals. Each per-row holder is set back to zero after it
     * is added in, so one row's value never carries into the next.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, kfc_total = 0, kfc = 0, GST = 0, gross_total = 0, gross = 0;
    /**
     * prev_bal holds the customer's previous balance, loaded in print. The *_total fields gather
     * this page's column sums in Navigation and are cleared there once drawn.
     */
    float MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, GSTPer_total = 0, GSTPer = 0, GST_Total = 0, GrossWeight = 0,GrossWeight_total = 0, GWeight_total = 0, NetWeight_total = 0, GoldValue = 0, GoldValue_total = 0, 
            DiamondValue = 0, DiamondValue_total = 0, SWeight_total = 0, StoneValue = 0, StoneValue_total = 0, SettingCharge = 0, SettingCharge_total = 0,
            VA = 0, VA_total = 0, TaxableValue = 0, TaxableValue_total = 0, Total_Taxable_value = 0, Taxable_value = 0, Total_I_Amount = 0, I_Amount = 0, Total_C_Amount = 0, C_Amount = 0, Total_S_Amount = 0, S_Amount = 0,
            Gtotal = 0, G_total = 0,prev_bal = 0;;
    /**
     * Detail rows copied from the query, indexed [row][column] in the select-list order of
     * print_Salesdetails: 9 is SlNo, 12 ItemName, 13 HSNCode, 21 GWt, 27 SWt, 36 TaxableValue, 40
     * GTotal and 45 HUID.
     */
    String[][] arr;

     // Constructor
    public TempSales_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice()
    {
        // The connection settings are copied from Global_2 into InfineLib_2 before DbConn is
        // created, so they are in place when the connection is made.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        
                
        // Loads the thank-you line into Global_2.ThankYou once per instance, ready for the header
        // to print.
        privilege();
        
        // Lists the print services known to the Java print system.
        printService = PrinterJob.lookupPrintServices();
    }


    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        
        Font font = new Font("Serif", Font.PLAIN, 10); 
        FontMetrics metrics = g.getFontMetrics(font); 
        int lineHeight = metrics.getHeight(); 
        try {

            System.out.println("print_Sales "+Global_2.print_Sales);
            // print_Sales holds the same detail query as print_Salesdetails. Only its first row is
            // read here, for bill-level values: date, customer, discount and payment mode.
            ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
            if (rs_sales.next()) {
                System.out.println("sdf2.parse(rs_sales.getString(SalesDate)="+sdf2.parse(rs_sales.getString("SalesDate")));
                // Parses SalesDate with the dd-MM-yyyy pattern and formats it back with the same
                // pattern. Text the pattern cannot parse throws ParseException, which the catch
                // turns into a dialog and NO_SUCH_PAGE.
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("SalesDate")));
                System.out.println(ds2);
                Sdate = ds2;
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
                
                BillType = rs_sales.getString("BillType");
            }
            System.out.println("print_head " + Global_2.print_head);
            // Reads the company header row for Global_2.COM_ID. StateCode is stored already
            // prefixed with "Code : " for the header line.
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
            // Reads the company's default bank account. If no row comes back, the bank fields keep
            // their earlier values, which start as empty strings.
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }

            // A null or "0" CustomerId marks a bill without a registered customer. In that case no
            // customer lookup is made, the customer fields keep their earlier values, and header
            // skips the buyer details.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                
                // SName, SCode, AadhaarNo and PAN pass through ISNULL, so those four never come
                // back null; the other columns can.
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode, ISNULL(AadhaarNo,'') AS AadhaarNo,ISNULL(PAN,'') AS PAN from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId='"+CustomerId+"'";
                System.out.println(CustomerSql);
                ResultSet rs_Customer = con.stmt.executeQuery(CustomerSql);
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
                    AadhaarNo =rs_Customer.getString("AadhaarNo");
                    PAN =rs_Customer.getString("PAN");
                }
            }
            
            
            // Reads the previous balance from the estimate report view, grouped by bill number.
            // The loop keeps the last row's value; with no rows, prev_bal keeps what it held
            // before, which starts at 0.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATE_REPORTS VER where VER.BillNo ='" + Global_2.BILL_NO +"' "
                        + "and VER.FormType= '"+Global_2.Prn_FormTypeId +"' and VER.CompanyId='"+Global_2.COM_ID +"' and VER.FinyearId='"+Global_2.FIN_ID +"' group by VER.BillNo ";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("prev balance "+InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            while (rs.next()) {
                // A null PrevBalance makes parseFloat throw a NullPointerException, which ends
                // this page through the catch.
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }
            
            /*------------------------------------------------------------------
             Old Gold Purchase Value get print if any 
            --------------------------------------------------------------------*/
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal from VW_OLD_PURCHASE_REPORTS where SalesBillNo ='" + Global_2.BILL_NO +"' "
                        + "and FormType= '14' and CompanyId='"+Global_2.COM_ID +"' and FinyearId='"+Global_2.FIN_ID +"' group by BillNo ";
            // Reads old-gold purchases with form type 14 whose sales bill number is this bill, one
            // group per old-gold bill, and sums their GTotal across the groups.
            ResultSet OLDGOLD_Rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("prev balance "+InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // oldGoldSum starts at zero on each call, so a repeated call for the same page does
            // not double the total. With no rows, OldGoldValue_Total keeps its earlier text, which
            // starts as 0.00.
            float oldGoldSum = 0;
            while (OLDGOLD_Rs.next()) {
                 OldGoldBillNo = OLDGOLD_Rs.getString("BillNo").toString();
                 oldGoldSum = oldGoldSum + Float.parseFloat(OLDGOLD_Rs.getString("GTotal"));
                 // Example: groups of 1500.25 and 499.75 give oldGoldSum 2000.0 and the text
                 // 2000.00.
                 OldGoldValue_Total = df.format(oldGoldSum);
            }
            // header runs first because it moves the Graphics origin to the imageable corner, and
            // the coordinates in Navigation and footer are measured from there.
            header(g, pf);
            System.out.println("header");
            // Page breaks are built only on the first call, from the detail row count at that
            // moment. Later calls, including repeats for the same page, reuse them.
            if (pageBreaks == null) {
                int linesPerPage = 13;
                initTextLines(g);
                System.out.println("rowCount1-"+textLines.length);
                // Integer division gives one break for each full 13 rows beyond the first page.
                // For example, 30 rows give 29 / 13 = 2 breaks, at 13 and 26, so three pages. 13
                // rows give 0 breaks and one page. 0 rows give -1 / 13 = 0, since Java truncates
                // toward zero, so one page with no item rows.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            
            // Valid indexes run from 0 to pageBreaks.length, one more than the number of breaks.
            // The first index past that tells the print system the document has ended.
            if (pageIndex > pageBreaks.length) {
                return Printable.NO_SUCH_PAGE;
            }
            // Navigation fills gross_total for the whole bill before footer reads it for the
            // amount in words and the net amount.
            Navigation(g, pf);
            System.out.println("Navigation");
            footer(g, pf);
        } catch (Exception ex) {
            // Any failure, including a RuntimeException rethrown from Navigation, is shown in a
            // dialog and the page is reported as missing.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return Printable.NO_SUCH_PAGE;
        }
        return Printable.PAGE_EXISTS;
    }

    /**
     * Reads the Thankyou column of the privilege table into the shared Global_2.ThankYou. With
     * several rows the last one wins; with none, the global keeps its earlier value.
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
     * Draws text in pieces of 28 characters, 7 units apart, with the first piece at y - 3.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y=y-10;
        // The lookbehind on \G splits after every 28th character, counted from the end of the
        // previous piece. A 60-character string gives pieces of 28, 28 and 4 characters, drawn at
        // y-3, y+4 and y+11.
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }


    /**
     * Draws the parts of the page that do not depend on item rows: the company block, invoice
     * details, buyer box, item table grid, bank box, terms and closing lines. If an exception
     * occurs, such as a null company or customer field reaching isEmpty, it is shown in a dialog
     * and the rest of the header is skipped; print still goes on to the rows and the footer.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10); 
            FontMetrics fm = g.getFontMetrics(font); 

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the imageable corner. Autoprint sets that corner to (0, 0), so
            // there this shifts nothing. All coordinates below are in points from that origin.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // GST is set to 1 here, so the test below depends only on the company's GSTIN text.
            Global_2.GST = 1;
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            g.drawString(ComName, 15, 70);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 80);
            g.drawString(Add2, 15, 90);
            g.drawString(District + ", Pin: " + Pincode, 15, 100);
            
            // Contact, email and website lines are left out when empty. The lines below stay at
            // their fixed heights and do not move up.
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
                // A GSTIN of "0" is treated like an empty one and is not printed.
                if (!GSTIN.isEmpty()) {
                    if (!GSTIN.equalsIgnoreCase("0")) {
                        g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                        g.drawString("GSTIN  :" + GSTIN, 15, 152);
                    }
                }
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Gram Rate ", 420, 120);
            g.drawString("Invoice No", 420, 132);
            g.drawString("Invoice Date", 420, 144);
            g.drawString("Payment Mode", 420, 156);
            // The values start at x 500, clear of the longest label, "Payment Mode", which starts
            // at 420.
            g.drawString(": " + Global_2.GoldRate, 500, 120);
            g.drawString(": " + Global_2.BILL_NO, 500, 132);
            g.drawString(": " + Sdate, 500, 144);
            g.drawString(": " + BillType, 500, 156);

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("TAXABLE INVOICE", 590, 275, g);
            // Global_2.FormName is overwritten on every header call, so the printed subtitle is
            // CASH / CREDIT whatever the bill type.
            Global_2.FormName = " CASH / CREDIT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 302, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.drawString("Buyer", 18, 178);
            // Buyer details are drawn only for a registered customer; otherwise the box holds only
            // the "Buyer" label.
            if (CustomerId != null && !"0".equals(CustomerId)) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2+ " - " + custPinCode, 18, 210);

                g.drawString("Contact: " + custMobile, 18, 220);
               
                // The PAN and Aadhaar labels print even when their values are empty, so the buyer
                // box keeps the same layout.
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
                // The customer GSTIN is printed before the state only when it is non-empty and not
                // "0". Both other branches print only the state and its code.
                if (!custGSTIN.isEmpty()) {
                    if (!custGSTIN.equalsIgnoreCase("0")) {
                        g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                    } else {
                        g.drawString(custState + "  " + custStateCode, 18, 250);
                    }
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Frame of the buyer box, from y 168 to 253.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Column headings sit between y 270 and 280, above the rule at 287. Each column's
            // figures are later right-aligned a few units left of the next divider.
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
            // The item table frame runs from y 257 to 557. The divider at x 25 stops at the rule
            // at 543, so the TOTAL label can span the serial and item-name columns.
            g.drawRoundRect(12, 257, 554, 300, 10, 10);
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

            // This rule separates the item rows from the totals row, whose figures Navigation
            // draws at y 553.
            g.drawLine(12, 543, 566, 543);


            // footer
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            fm.stringWidth("For " + ComName);

            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The signature text and the bank box below are placed near the foot of the page; the
            // bank box spans x 12 to 200 and y 690 to 755.
            g.drawString("Authorised Signatory",470, 750);
            g.drawString("(with Status & Seal)",475, 762);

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
            // Terms is forced to 1, so the terms block depends only on the length of
            // TERMS_CONDITIONS.
            Global_2.Terms = 1;
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                // Terms text of six characters or fewer is not printed. A null value throws and
                // ends the header through the catch.
                if (TERMS_CONDITIONS.length() > 6) {
                    g.drawString("TERMS & CONDITIONS ", 18, 768); 
                    g.setFont(new Font("Sans Serif", Font.BOLD, 7));
                    InfineLib_2.drawString(g, TERMS_CONDITIONS, 18, 778, 556);
                }

            }
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            
            // The thank-you line, the website and the trade line are placed through the library's
            // centring helper.
            InfineLib_2.drawCenteredString(Global_2.ThankYou, 590, 1560, g);
            InfineLib_2.drawCenteredString(Website, 590, 1580, g);
            InfineLib_2.drawCenteredString("GOLD - DIAMONDS - SILVER".toUpperCase(), 590, 1600, g);
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Counts the detail rows and sizes textLines once; later calls find textLines already set and
     * do nothing. It closes the current connection and opens a new one, so con refers to the new
     * connection afterwards.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);
                con.connection.close();
                con = new DbConn();
                // A scroll-insensitive result set lets last() jump to the final row so that
                // getRow() returns the row count, for example 30 for 30 rows. beforeFirst()
                // rewinds the cursor, though no rows are read here.
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();
                stmt.close();
                // allocate textLines.
                int numLines = (rowSize);
                textLines = new String[numLines];
                System.out.println("textLines-"+textLines);
            }
        } catch (Exception ex) {
            // On failure textLines stays null. The page-break code in print then throws when it
            // reads the length, and print's catch reports it.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws the item rows of the current page and their column totals, then the HSN tax summary
     * for the whole bill. On each call it reads every detail row into arr and sums the GTotal of
     * all rows into gross_total for footer. It draws only rows start to end - 1, at y 297, 317,
     * 337 and onward. Failures are rethrown as RuntimeException so that print reports them.
     */
    public void Navigation(Graphics g, PageFormat pf){
        try {
            Font font = new Font("Serif", Font.PLAIN, 8); 
            FontMetrics fm = g.getFontMetrics(font); 
            int h = fm.getHeight();
            System.out.println("print_Salesdetails "+Global_2.print_Salesdetails);

            int i, j;
            // Row range for this page. With breaks [13, 26], page 0 covers rows 0 to 12, page 1
            // covers 13 to 25, and page 2 covers 26 up to textLines.length.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];

            // The connection is replaced again, and the HSN query further down runs on this new
            // one.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            // Column count of the detail query: 46 for the select list built in Autoprint.
            int columnSize = rsmd.getColumnCount();            
             
        // The running totals start from zero because the print system may call this more than once
        // for the same page. Totals not cleared here, such as SWeight_total, disc_total and
        // TaxableValue_total, are cleared at the end of the method.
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
        
        arr = (String[][]) null;
        // One array row per result row and one entry per column, filled from 1-based JDBC indexes.
        // The row count taken before reading also caps the loop.
        arr = new String[rowSize][columnSize];
       
        for (i = 0; rslt.next() && i < rowSize; i++) {
            for (j = 0; j < columnSize; j++) {            
                    arr[i][j] = rslt.getString(j + 1);
            }
            // Column 40 is GTotal, and only positive values add to gross_total. The sum covers
            // every row of the bill, not only this page's rows, so every page's footer shows the
            // full bill amount.
            if (Float.parseFloat(arr[i][40]) > 0) {
                gross_total = gross_total + Float.parseFloat(arr[i][40]);
            }
        }
        stmt.close();
        int line;
        // Baseline of the first item row, just below the heading rule at 287. Rows step 20 units,
        // so a page's 13th row lands at 297 + 12 × 20 = 537, above the totals rule at 543.
        int yAxisChar = 297;
        g.setFont(new Font("Serif", Font.PLAIN, 9));
        for(line=start;line<end;line++){                           
            // Serial number from column 9.
            g.drawString(arr[line][9],15,yAxisChar);
            /*-----------------------------------------------------------
            Item Name with HUID
            ----------------------------------------------------------*/
             
             String HUID = arr[line][45] == null ? "" : arr[line][45].toString().toUpperCase();
             System.out.println("HUID="+HUID);
             // The HUID from column 45 is added after the item name as " (UID=...)" only when it
             // has more than five characters. Shorter or null values add nothing.
             if (HUID.length()>5)
             {
                 HUID = " (UID="+HUID+")";
             }
             else
             {
                 HUID ="";
             }
                 String line1 = arr[line][12].toString().toUpperCase()+HUID;
                 // The item name, with any HUID, is drawn through the library helper starting at x
                 // 27.
                 InfineLib_2.drawString(g, line1, 27, yAxisChar,124);
                    g.setFont(new Font("Serif", Font.PLAIN, 9));
                    /*-----------------------------------------------------------
                       HSN CODE
                    ----------------------------------------------------------*/
                    g.drawString(arr[line][13], 152, yAxisChar);
                    /*-----------------------------------------------------------
                       GST in Percentage
                    ----------------------------------------------------------*/
                    g.drawString(arr[line][18], 178, yAxisChar);
                    
                    /*-----------------------------------------------------------
                       GROSS WT
                    ----------------------------------------------------------*/
                     float GrossWeight = Float.parseFloat(arr[line][21].toString()) + Float.parseFloat(arr[line][27].toString());
                    // GrossWeight, declared just above as a local that shadows the field, is
                    // column 21 (GWt) plus column 27 (SWt): 10.000 + 0.500 = 10.500.
                    System.out.println("GrossWeight = "+GrossWeight);
                    int intGrossWeight = fm.stringWidth(String.valueOf(df_3Dec.format(GrossWeight)));
                    // Figures are right-aligned by subtracting their width, measured with the
                    // 8-point metrics in fm, from the column's right edge, which is 234 here.
                    g.drawString(String.valueOf(df_3Dec.format(GrossWeight)), 234 - intGrossWeight, yAxisChar);
                    // Only positive weights add to the gross total; zero or negative weights count
                    // as zero.
                    if (GrossWeight > 0) {
                        GrossWeight = GrossWeight;
                    } else {
                        GrossWeight = 0;
                    }
                    GrossWeight_total = GrossWeight_total + GrossWeight;
                    
                    /*-----------------------------------------------------------
                       Stone WT
                    ----------------------------------------------------------*/
                    float SWeight = Float.parseFloat(arr[line][27].toString());
                    // Stone weight from column 27 is drawn ending at x 272 and, when positive,
                    // added to SWeight_total.
                    System.out.println("SWeight = "+SWeight);                    
                    int intSWeight = fm.stringWidth(String.valueOf(df_3Dec.format(SWeight)));
                    g.drawString(String.valueOf(df_3Dec.format(SWeight)), 272 - intSWeight, yAxisChar);
                    if (Float.parseFloat(arr[line][27]) > 0) {
                        SWeight = Float.parseFloat(arr[line][27]);
                    } else {
                        SWeight = 0;
                    }
                    SWeight_total = SWeight_total + SWeight;
                    
                    /*-----------------------------------------------------------
                       Gold WT
                    ----------------------------------------------------------*/
                    float GWeight = Float.parseFloat(arr[line][21].toString());
                    System.out.println("GWeight = "+GWeight);
                    int intGWeight = fm.stringWidth(df_3Dec.format(GWeight));
                    
                    /*-----------------------------------------------------------
                       Net WT
                    ----------------------------------------------------------*/
                    //Gross Weight - Stone Weight
                    float NetWeight = GrossWeight-SWeight;
                    // Net weight is the gross weight minus the clamped stone weight. With 10.500
                    // and 0.500 it is 10.000, the GWt value. A negative stone weight is clamped to
                    // zero, which leaves net equal to gross.
                    System.out.println("NetWeight = "+NetWeight);
                    GrossWeight = 0;
                    int intNetWeight = fm.stringWidth(df_3Dec.format(NetWeight));
                    g.drawString(df_3Dec.format(NetWeight), 312 - intNetWeight, yAxisChar);
                    // Net weights add to NetWeight_total without clamping, so a negative net
                    // lowers the total.
                    NetWeight_total = NetWeight_total + NetWeight;
                    
                    if (NetWeight > 0) {
                        GrossWeight = NetWeight;
                    } else {
                        GrossWeight = 0;
                    }
                    
                    
                    
                    
                    /*-----------------------------------------------------------
                       Gold Rate & Gold Value
                    ----------------------------------------------------------*/
                    int intGoldRate = fm.stringWidth(df.format(Float.valueOf(arr[line][22]
                            .toString())));
                    // The Rate column shows GR from column 22, ending at x 352. Its positive
                    // values are summed into GoldValue_total, which the totals row prints under
                    // the rate column.
                    g.drawString(df.format(Float.valueOf(arr[line][22].toString())), 352 - intGoldRate,
                            yAxisChar);
                    if (Float.parseFloat(arr[line][22]) > 0) {
                        GoldValue = Float.parseFloat(arr[line][22]);
                    } else {
                        GoldValue = 0;
                    }
                    GoldValue_total = GoldValue_total + GoldValue;
                    GoldValue = 0;
                     /*-----------------------------------------------------------
                       Diamond Rate & Diamond Value
                    ----------------------------------------------------------*/
                    int intDiamondRate = fm.stringWidth(df.format(Float.valueOf(arr[line][26]
                            .toString())));
                    // The diamond amount DA from column 26, clamped at zero, goes only into
                    // DiamondValue_total.
                    if (Float.parseFloat(arr[line][26]) > 0) {
                        DiamondValue = Float.parseFloat(arr[line][26]);
                    } else {
                        DiamondValue = 0;
                    }
                    DiamondValue_total = DiamondValue_total + DiamondValue;
                    DiamondValue = 0;
                    System.out.println("DiamondValue_total -"+DiamondValue_total);
                    
                     /*-----------------------------------------------------------
                       Stone Rate & Stone Value
                    ----------------------------------------------------------*/
                    
                    int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line][29]
                            .toString())));
                    // Stone Price shows SA from column 29, the stone weight times the stone rate
                    // worked out in the query: for example, 0.500 × 2000 = 1000.00.
                    g.drawString(df.format(Float.valueOf(arr[line][29].toString())), 392 - intStoneRate,
                            yAxisChar);
                    if (Float.parseFloat(arr[line][29]) > 0) {
                        StoneValue = Float.parseFloat(arr[line][29]);
                    } else {
                        StoneValue = 0;
                    }
                    StoneValue_total = StoneValue_total + StoneValue;
                    StoneValue = 0;
                    System.out.println("StoneValue_total -"+StoneValue_total);
                    /*-----------------------------------------------------------
                       V.A
                    ----------------------------------------------------------*/
                    int intVA = fm.stringWidth(df.format(Float.valueOf(arr[line][31]
                            .toString())));
                    // V.A shows the making charge MkgC from column 31, which the query rounds to
                    // two decimals.
                    g.drawString(df.format(Float.valueOf(arr[line][31])), 429 - intVA,
                            yAxisChar);
                    if (Float.parseFloat(arr[line][31]) > 0) {
                        VA = Float.parseFloat(arr[line][31]);
                    } else {
                        VA = 0;
                    }
                    VA_total = VA_total + VA;
                    VA = 0;
                    System.out.println("VA_total - "+VA_total);

                    /*-----------------------------------------------------------
                       IGST
                    ----------------------------------------------------------*/
                    int intIGST = fm.stringWidth(df.format(Float.valueOf(arr[line][38].replaceAll("%", ""))));
                    // The tax sums use IGSTA, CGSTA and SGSTA from columns 37, 38 and 39, with any
                    // "%" sign removed before parsing.
                    if (Float.parseFloat(arr[line][37].replaceAll("%", "")) > 0) {
                        Igst = Float.parseFloat(arr[line][37].replaceAll("%", ""));
                    } else {
                        Igst = 0;
                    }
                    Igst_total = Igst_total + Igst;
                    Igst = 0;

                    /*-----------------------------------------------------------
                       CGST
                    ----------------------------------------------------------*/
                    if (Float.parseFloat(arr[line][38].replaceAll("%", "")) > 0) {
                        cgst = Float.parseFloat(arr[line][38].replaceAll("%", ""));
                    } else {
                        cgst = 0;
                    }
                    cgst_total = cgst_total + cgst;
                    cgst = 0;
                    System.out.println("cgst_total =" + cgst_total);
                    /*-----------------------------------------------------------
                       SGST
                    ----------------------------------------------------------*/
                    int intSGST = fm.stringWidth(arr[line][39].replaceAll("%", ""));
                    if (Float.parseFloat(arr[line][39].replaceAll("%", "")) > 0) {
                        sgst = Float.parseFloat(arr[line][39].replaceAll("%", ""));
                    } else {
                        sgst = 0;
                    }
                    sgst_total = sgst_total + sgst;
                    sgst = 0;
                    System.out.println("sgst_total -" + sgst_total);
                    /*-----------------------------------------------------------
                       KFC
                    ----------------------------------------------------------*/
                    if (Float.parseFloat(arr[line][44].replaceAll("%", "")) > 0) {
                        // Column 44 is CessRs, the cess amount from the query, summed into
                        // kfc_total when positive.
                        kfc = Float.parseFloat(arr[line][44].replaceAll("%", ""));
                    } else {
                        kfc = 0;
                    }
                    kfc_total = kfc_total + kfc;
                    kfc = 0;
                    System.out.println("kfc_total =" + kfc_total);
                    /*-----------------------------------------------------------
                       TOTAL
                    ----------------------------------------------------------*/
                    int intTotal = fm.stringWidth(df.format(Float.valueOf(arr[line][33]
                            .toString())));
                    // Amount shows NetTotal from column 33: the gold, diamond and stone amounts
                    // plus the making and certificate charges, before discount. For example,
                    // 10.000 × 5000 + 0 + 1000 + 3000 + 0 = 54000.00.
                    g.drawString(df.format(Float.valueOf(arr[line][33])), 473 - intTotal,
                            yAxisChar);
                    if (Float.parseFloat(arr[line][33]) > 0) {
                        total = Float.parseFloat(arr[line][33]);
                    } else {
                        total = 0;
                    }
                    total_total = total_total + total;
                    System.out.println("total_total -" + total_total);

                    total = 0;
                    /*-----------------------------------------------------------
                       Discount
                    ----------------------------------------------------------*/
                    int intDisc = fm.stringWidth(df.format(Float.valueOf(arr[line][35]
                            .toString())));
                    // Discount shows Disc from column 35, ending at x 517.
                    g.drawString(df.format(Float.valueOf(arr[line][35])), 517 - intDisc,
                            yAxisChar);
                    if (Float.parseFloat(arr[line][35]) > 0) {
                        disc = Float.parseFloat(arr[line][35]);
                    } else {
                        disc = 0;
                    }
                    disc_total = disc_total + disc;
                    disc = 0;
                     /*-----------------------------------------------------------
                       Taxable Value
                    ----------------------------------------------------------*/
                    int intTaxableValue = fm.stringWidth(df.format(Float.valueOf(arr[line][36]
                            .toString())));
                    // Taxable Value shows column 36, which the query works out as NetTotal less
                    // discount, rounded to two places: 54000.00 − 500.00 = 53500.00.
                    g.drawString(df.format(Float.valueOf(arr[line][36])), 560 - intTaxableValue,
                            yAxisChar);
                    if (Float.parseFloat(arr[line][36]) > 0) {
                        TaxableValue = Float.parseFloat(arr[line][36]);
                    } else {
                        TaxableValue = 0;
                    }
                     TaxableValue_total = TaxableValue_total + TaxableValue;
                    TaxableValue = 0;
                    
                    /*-----------------------------------------------------------
                       Gross
                    ----------------------------------------------------------*/
                    int intGross = fm.stringWidth(arr[line][40]);
                    // Column 40, GTotal, is parsed again here only as a per-row value; the bill
                    // total was already taken when the rows were read.
                    if (Float.parseFloat(arr[line][40]) > 0) {
                        gross = Float.parseFloat(arr[line][40]);
                    } else {
                        gross = 0;
                    }
                    System.out.println("gross_total- " + gross_total);
                    gross = 0;
                    GST = 0;
                    
                    
                // The next row goes 20 units lower.
                yAxisChar = yAxisChar + 20;
                System.out.println("aaaaa- "+rowCount);
                 
           
        }
            // The totals row at y 553 holds the sums of this page's rows only, right-aligned a few
            // units left of the row figures.
            int intGrossWeight_total = fm.stringWidth( df.format(GrossWeight_total));
                g.drawString(df_3Dec.format(GrossWeight_total), 231 - intGrossWeight_total, 553);
                
                int intSWeight_total = fm.stringWidth( df.format(SWeight_total));
                g.drawString(df_3Dec.format(SWeight_total), 269 - intSWeight_total, 553);
                
                int intNetWeight_total = fm.stringWidth( df.format(NetWeight_total));
                g.drawString(df_3Dec.format(NetWeight_total), 309 - intNetWeight_total, 553);
                
                
                int intGoldValue_total = fm.stringWidth( df.format(GoldValue_total));
                g.drawString(df.format(GoldValue_total), 352 - intGoldValue_total, 553);
                
                int intStoneValue_total = fm.stringWidth( df.format(StoneValue_total));
                g.drawString(df.format(StoneValue_total), 392 - intStoneValue_total, 553);
                
                 int intVA_total = fm.stringWidth( df.format(VA_total));
                g.drawString(df.format(VA_total), 429 - intVA_total, 553);
                
                int inttotal_total = fm.stringWidth( df.format(total_total));
                g.drawString(df.format(total_total), 473 - inttotal_total, 553);
                
                int intdisc_total = fm.stringWidth( df.format(disc_total));
                g.drawString(df.format(disc_total), 517 - intdisc_total, 553);
                
                // TOTAL and the taxable total are measured with bold metrics, so the wider bold
                // text still ends at x 560.
                font = new Font("Serif", Font.BOLD, 10);
                fm = g.getFontMetrics(font);
                g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                int intTaxableValue_total = fm.stringWidth( df.format(TaxableValue_total));
                g.drawString("TOTAL", 74, 553);
                  g.drawString(":", 130, 553);
                g.drawString(df.format(TaxableValue_total), 560 - intTaxableValue_total, 553);
           
             
            // Total value
            disc_total = 0;
            // Every per-page total and per-row holder is cleared, so the next call, whether for
            // this page again or the next one, starts from zero.
            GrossWeight = 0;
            GoldValue = 0;
            DiamondValue = 0;
            StoneValue = 0;
            SettingCharge = 0;
            kfc = 0;

            GrossWeight_total = 0;
            SWeight_total = 0;;
            NetWeight_total = 0;
            GoldValue_total = 0;
            DiamondValue_total = 0;
            StoneValue_total = 0;
            SettingCharge_total = 0;
            TaxableValue_total =0;
            disc_total = 0;
            total_total = 0;
            Igst_total = 0;
            sgst_total = 0;
            cgst_total =0;
            VA_total = 0;
            sgst_total = 0;
            cgst_total = 0;
            kfc_total = 0;
            total_total = 0;
             System.out.println("#   HSN   #");
            start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            
            
            Statement stmt1 = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            System.out.println("GroupBy_HSN "+GroupBy_HSN );
            // The HSN query groups the bill's rows by HSN code and sums the taxable value and each
            // tax amount, so the summary covers the whole bill on every page.
            ResultSet rs_HSN = stmt1.executeQuery(GroupBy_HSN);
            ResultSetMetaData rsmd_HSN = rs_HSN.getMetaData();
            columnSize = rsmd_HSN.getColumnCount();
            
            String[][] arr_HSN;
            arr_HSN = new String[rowSize][columnSize];

            // The row count is read through last(), and beforeFirst() puts the cursor back before
            // the first row for the loop below.
            rs_HSN.last();
            rowSize = rs_HSN.getRow();
            rs_HSN.beforeFirst();
            
            
            // HSN summary grid: headings between y 575 and 605, rows from 618, and the totals line
            // at 680, between the rules at 670 and 685.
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
            // Rows step 10 units from 618, so the sixth HSN group lands at 668, just above the
            // rule at 670 where the totals band starts.
            yAxisChar = 618;
             while (rs_HSN.next()) {
                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(rs_HSN.getString("HSNCode"), 18, yAxisChar);
                System.out.println("rs_HSN.getString(HSNCode)"+rs_HSN.getString("HSNCode"));
               
                // The taxable value text is drawn as the query returns it, right-aligned at x 140.
                // Only positive values add to Total_Taxable_value.
                int intTax = fm.stringWidth(rs_HSN.getString("TaxableValue"));
                    g.drawString(rs_HSN.getString("TaxableValue"), 140 - intTax,
                            yAxisChar);
                    if (Float.parseFloat(rs_HSN.getString("TaxableValue")) > 0) {
                        Taxable_value = Float.parseFloat(rs_HSN.getString("TaxableValue").toString().trim());
                    } else {
                        Taxable_value = 0;
                    }
                    Total_Taxable_value = Total_Taxable_value + Taxable_value;
                    Taxable_value = 0;
                   
                  
                      int intI_Rate = fm.stringWidth(rs_HSN.getString("IGST"));
                    g.drawString(rs_HSN.getString("IGST"), 165 - intI_Rate, yAxisChar);
                    //IGST
                    int intI_Amt = fm.stringWidth(rs_HSN.getString("IGSTA").toString().trim());
                    g.drawString(rs_HSN.getString("IGSTA"), 210 - intI_Amt, yAxisChar);
                    
                    if (Float.parseFloat(rs_HSN.getString("IGSTA")) > 0) {
                        I_Amount = Float.parseFloat(rs_HSN.getString("IGSTA").toString().trim());
                    } else {
                        I_Amount = 0;
                    }
                    Total_I_Amount = Total_I_Amount + I_Amount;
                    
                    //CGST
                    int intC_Rate = fm.stringWidth(rs_HSN.getString("CGST"));
                    g.drawString(rs_HSN.getString("CGST"), 235 - intC_Rate, yAxisChar);
                    int intC_Amt = fm.stringWidth(rs_HSN.getString("CGSTA").toString().trim());
                    g.drawString(rs_HSN.getString("CGSTA"), 280 - intC_Amt, yAxisChar);
                    
                      if (Float.parseFloat(rs_HSN.getString("CGSTA")) > 0) {
                        C_Amount = Float.parseFloat(rs_HSN.getString("CGSTA").toString().trim());
                    } else {
                        C_Amount = 0;
                    }
                    Total_C_Amount = Total_C_Amount + C_Amount;
                    
                  //SGST
                    
                    int intS_Rate = fm.stringWidth(rs_HSN.getString("SGST"));
                    g.drawString(rs_HSN.getString("SGST"), 305 - intS_Rate, yAxisChar);
                    int intS_Amt = fm.stringWidth(rs_HSN.getString("SGSTA"));
                    g.drawString(rs_HSN.getString("SGSTA"), 350 - intS_Amt, yAxisChar);
                    
                    if (Float.parseFloat(rs_HSN.getString("SGSTA").toString().trim()) > 0) {
                        S_Amount = Float.parseFloat(rs_HSN.getString("SGSTA"));
                    } else {
                        S_Amount = 0;
                    }
                    Total_S_Amount = Total_S_Amount + S_Amount;
                    
                    
                   
                    // An HSN row's total tax is its IGST amount when that is non-zero, otherwise
                    // CGST plus SGST. With CGSTA 150.00, SGSTA 150.00 and IGSTA 0, it is 300.0,
                    // drawn through String.valueOf instead of the two-decimal format.
                    if (I_Amount == 0) {
                        Gtotal = S_Amount + C_Amount;
                    } else {
                        Gtotal = I_Amount;
                    }
                      I_Amount = 0;
                     S_Amount = 0;
                     C_Amount = 0;
                    System.out.println("Gtotal="+Gtotal);
                    int intGTotal = fm.stringWidth(String.valueOf(Gtotal).toString().trim());
                    g.drawString(String.valueOf(Gtotal), 415 - intGTotal, yAxisChar);
                    // G_total gathers these per-row tax totals for the summary's totals line.
                    G_total = G_total + Gtotal;
                    Gtotal = 0;
                    yAxisChar += 10;
            }
            stmt1.close();
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            
            yAxisChar = 0;
             g.setFont(new Font("Serif", Font.PLAIN, 9));
            System.out.println("HSN Footer Values");
            // The summary totals go on the line at y 680, and each is cleared afterwards so the
            // next call does not add onto it.
            int intTaxable_Value = fm.stringWidth(df.format(Total_Taxable_value));
                 g.drawString(df.format(Total_Taxable_value), 140 - intTaxable_Value, 680);
                 Total_Taxable_value = 0;
                 int intTotal_I_Amount = fm.stringWidth(df.format(Total_I_Amount));
                 g.drawString(df.format(Total_I_Amount), 210 - intTotal_I_Amount, 680);
                 int intTotal_C_Amount = fm.stringWidth(df.format(Total_C_Amount));
                 g.drawString(df.format(Total_C_Amount), 280 - intTotal_C_Amount, 680);
                  int intTotal_S_Amount = fm.stringWidth(df.format(Total_S_Amount));
                 g.drawString(df.format(Total_S_Amount), 350 - intTotal_S_Amount, 680);
                 
                 g.setFont(new Font("Serif", Font.PLAIN, 9));
                 Total_C_Amount = 0;
                 Total_S_Amount = 0;
                 Total_I_Amount = 0;
                 total_total = 0;
                      int intG_total = fm.stringWidth(df.format(G_total));
                 g.drawString(df.format(G_total), 415 - intG_total, 680);
                 G_total = 0;
        } catch (Exception ex) {
            // The wrapper keeps the cause and hands the failure to print's catch, which shows it
            // and returns NO_SUCH_PAGE.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Draws the amount in words and the settlement block: sales amount, previous balance and net
     * amount payable. It depends on gross_total, set by Navigation in the same call, and clears it
     * after use.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.BOLD, 10); 
            FontMetrics fm = g.getFontMetrics(font); 
           
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));

            Font font1 = new Font("Serif", Font.PLAIN, 9); 
            FontMetrics fm1 = g.getFontMetrics(font1); 
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Amount in words : ", 15, 568);
            // The bill total is formatted to two decimals and split on "." into rupees and paise,
            // which needs a default locale whose decimal separator is a period. For example,
            // 12345.60 gives 12345 and 60, printed as the words for 12345, " Rupees  and ", the
            // words for 60, and " Paise Only".
            String amt = df.format(gross_total);
            String str1;            
            String str2 = "";
            numberToWord w = new numberToWord();
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = (str1) + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            // Zero paise drops the paise part, so 500.00 reads as the words for 500 followed by "
            // Rupees  Only".
            if (paise != 0) {
                str2 = (str2) + " and";
                str2 = (str2) + " " + w.convert(paise);
                str2 = (str2) + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 100, 568, 455);
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("SALES AMOUNT", 420, 585);
             g.drawString(":", 500, 585);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            
            // Right-aligned at x 560, using widths from the 9-point plain metrics in fm1.
            int intgross_total = fm1.stringWidth(df.format(gross_total));
            g.drawString(df.format(gross_total), 560 - intgross_total, 585);
            
             g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("PREV BALANCE", 420, 600);
             g.drawString(":", 500, 600);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            int intprev_bal = fm1.stringWidth(df.format(prev_bal));
            g.drawString(df.format(prev_bal), 560 - intprev_bal, 600);
            
            
         
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawLine(510, 635, 566, 635);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 12));
            g.drawString("NET AMOUNT", 420, 650);
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            g.drawString("(Payable)", 433, 662);
            g.drawString(":", 500, 650);
            
            System.out.println("prev_bal="+prev_bal+" gross_total="+gross_total+" OldGoldValue_Total="+OldGoldValue_Total);
            // Net payable is the previous balance plus this bill, less old gold taken in: 500 +
            // 10000 − 2000.00 = 8500.00, drawn ending at x 554.
            float CurrentBalance = (prev_bal+gross_total)-(Float.valueOf(OldGoldValue_Total));
            // Cleared so that Navigation's bill sum on the next call starts from zero.
            gross_total = 0;
            int intCurrentBalance = fm1.stringWidth(df.format(CurrentBalance));
            g.drawString(df.format(CurrentBalance), 554 - intCurrentBalance, 650);
            
            
            
            Graphics2D g2d = (Graphics2D) g;
            // Shifts the origin again by the imageable offset; with Autoprint's page format that
            // offset is zero.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public void Autoprint() {
        // Builds the HSN summary query, which groups the bill's rows by HSN code. Each row's
        // taxable value is GWt×GR + DWt×DR + SWt×SR + MkgC + CertC − Disc, rounded to two places,
        // and each tax amount is that value times its rate over 100. The third ROUND argument of 1
        // makes SQL Server truncate instead of round, so 150.4567 becomes 150.45.
        GroupBy_HSN ="SELECT MAX(I.HSNCode) AS HSNCode,\n" +
                      "\n" +
                      "MAX(S.IGST) AS IGST,MAX(S.CGST) AS CGST,MAX(S.SGST) AS SGST,\n" +
                     "\n" +
                     "SUM(\n" +
                     "round(((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float)-cast(s.Disc as float)),2) ) AS TaxableValue,\n" +
                     "\n" +
                     "SUM(round(((((\n" +
                     "(cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float))-cast(s.Disc as float)) *cast(S.IGST as float)) /100),2,1)) as IGSTA,\n" +
                     "\n" +
                     "SUM(round((((((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float))-(cast(s.Disc as float))) *cast(S.CGST as float)) /100),2,1)) as CGSTA,\n" +
                     "\n" +
                     "SUM(round(((((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float)-(cast(s.Disc as float))) *cast(S.SGST as float)) /100),2,1)) as SGSTA\n" +
                     "\n" +
                     "\n" +
                     "FROM [##TempSales] S inner join jwl_Item_Batch IB on IB.BatchId=S.ItemId \n" +
                     "INNER JOIN jwl_Item I on I.ItemId=S.ItemId \n" +
                     "INNER JOIN FormType F on F.FormID=S.FormType \n" +
                     "INNER JOIN BillType BT ON BT.Id=S.BillType \n" +
                     "INNER JOIN   jwl_Unit U ON I.Unit = U.UnitID \n" +
                     "INNER JOIN   jwl_Unit SU ON I.StoneUOM = SU.UnitID \n" +
                     "left join jwl_Brand B on B.BrandId=i.Brand \n" +
                     "left join jwl_Category Ct on Ct.CategoryId=I.Category \n" +
                     "left join jwl_Carat JC ON JC.CaratId=I.Carat \n" +
                     "left join Customer C on C.CustomerId=s.CustomerId \n" +
                     "left join State st on st.StateId=C.State \n" +
                     "left join v_receipt VR ON VR.BillNo=s.BillNo \n" +
                     "INNER join Company Com ON Com.CompanyId=S.companyid \n" +
                     "Where S.BillNo='" + Global_2.BILL_NO + "'  and S.FormType= '" + Global_2.Prn_FormTypeId + "' and S.CompanyId='" + Global_2.COM_ID + "'  and S.FinyearId='" + Global_2.FIN_ID + "'  GROUP BY I.HSNCode ";

        // One detail query serves both print_Sales and print_Salesdetails. Its select order fixes
        // the arr column indexes used in Navigation; lines starting with -- are SQL comments and
        // add no columns. GTotal adds to the taxable value IGST when the company's state differs
        // from the customer's, otherwise CGST plus SGST, and then cess. A row with no customer
        // state counts as same-state. The result is cast to decimal(8,2), whose largest value is
        // 999999.99.
        Global_2.print_Sales = Global_2.print_Salesdetails = "SELECT S.SalesId,S.BillNo,S.FormType,F.FormName,S.BillType AS BillTypeId,BT.BillType,C.CustomerId as CustomerId ,c.CustomerName ,S.SalesDate as SalesDate, S.SlNo,S.ItemId,I.ItemCode,i.ItemName,I.HSNCode,u.UnitName,jc.Carat,b.B_Name as Brand,ct.C_Name as Category, S.IGST,S.CGST,S.SGST,\n"
                + "--CAST( cast(S.GWt as float)+cast(S.SWt as float) AS DECIMAL(18,3))   AS GrossWt,\n"
                + "S.GWt,S.GR ,cast(S.GWt as float)*cast(S.GR as float)  AS GA,\n"
                + "S.DWt,S.DR,cast(S.DWt as float)*cast(S.DR as float) AS DA,\n"
                + "S.SWt,S.SR,cast(S.SWt as float)*cast(S.SR as float) AS SA,\n"
                + "S.MkgPerGram,--S.MC_Per,\n"
                + "round(cast(S.MkgC as float),2) AS MkgC,\n"
                + "S.CertC,\n"
                   + "(cast(S.GWt as float)*cast(S.GR as float))+\n" +
                    "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                    "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                    "(cast(MkgC as float))+cast(S.CertC as float) AS NetTotal,\n"
                + "S.DiscPer,\n"
                + "S.Disc,\n"
                   +  "round(((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float)-cast(s.Disc as float)),2) AS TaxableValue,\n" +
                     "\n" +
                     "round(((((\n" +
                     "(cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float))-cast(s.Disc as float)) *cast(S.IGST as float)) /100),2,1) as IGSTA,\n" +
                     "\n" +
                     "round((((((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float))-(cast(s.Disc as float))) *cast(S.CGST as float)) /100),2,1) as CGSTA,\n" +
                     "\n" +
                     "round(((((cast(S.GWt as float)*cast(S.GR as float))+(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+(cast(MkgC as float))+cast(S.CertC as float)-(cast(s.Disc as float))) *cast(S.SGST as float)) /100),2,1) as SGSTA,\n" +
                     "\n" +
                     "-- START G TOTAL\n" +
                     "\n" +
                     "\n" +
                     "cast(((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float)-cast(s.Disc as float))+\n" +
                     "\n" +
                     "case  when CAST( Com.StateId AS INT)!=CAST(ISNULL(C.State,Com.StateId) AS INT) then \n" +
                     "--START IGSTA\n" +
                     "round(((((\n" +
                     "(cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float))-cast(s.Disc as float)) *cast(S.IGST as float)) /100) ,2,1)\n" +
                     "ELSE\n" +
                     "--START CGSTA\n" +
                     "(round(((((\n" +
                     "(cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float))-cast(s.Disc as float)) *cast(S.CGST as float)) /100) ,2,1)+\n" +
                     "--START SGSTA\n" +
                     "round(((((\n" +
                     "(cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))+\n" +
                     "(cast(MkgC as float))+cast(S.CertC as float))-cast(s.Disc as float)) *cast(S.SGST as float)) /100),2,1))\n" +
                     "END \n" +
                     "+\n" +
                     "--START CESS\n" +
                     "round(((((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))\n" +
                     "+(cast(MkgC as float))+cast(S.CertC as float)-(cast(s.Disc as float))) *cast(S.Cess as float)) /100),2,1) \n" +
                     "--START Roundoff\n" +
                     "--+cast(isnull(S.Roundoff,0) as float) \n" +
                     "as decimal(8,2))as GTotal, \n" +
                     "-- END G TOTAL \n" +
                     "\n" +
                     "S.CompanyId AS CompanyId,S.FinyearId AS FinyearId,S.CESS,\n" +
                     "round(((((cast(S.GWt as float)*cast(S.GR as float))+\n" +
                     "(cast(S.DWt as float)*cast(S.DR as float))+\n" +
                     "(cast(S.SWt as float)*cast(S.SR as float))\n" +
                     "+(cast(MkgC as float))+cast(S.CertC as float)-(cast(s.Disc as float))) *cast(S.Cess as float)) /100) , 2,1) as CessRs, \n" +
                     "i.HUID \n" +
                     "FROM [##TempSales] S inner join jwl_Item_Batch IB on IB.BatchId=S.ItemId \n" +
                     "INNER JOIN jwl_Item I on I.ItemId=S.ItemId \n" +
                     "INNER JOIN FormType F on F.FormID=S.FormType \n" +
                     "INNER JOIN BillType BT ON BT.Id=S.BillType \n" +
                     "INNER JOIN   jwl_Unit U ON I.Unit = U.UnitID \n" +
                     "INNER JOIN   jwl_Unit SU ON I.StoneUOM = SU.UnitID \n" +
                     "left join jwl_Brand B on B.BrandId=i.Brand \n" +
                     "left join jwl_Category Ct on Ct.CategoryId=I.Category \n" +
                     "left join jwl_Carat JC ON JC.CaratId=I.Carat \n" +
                     "left join Customer C on C.CustomerId=s.CustomerId \n" +
                     "left join State st on st.StateId=C.State \n" +
                     "left join v_receipt VR ON VR.BillNo=s.BillNo \n" +
                     "INNER join Company Com ON Com.CompanyId=S.companyid \n" +
                      "WHERE S.BillNo='" + Global_2.BILL_NO + "' and S.FormType='" + Global_2.Prn_FormTypeId + "' and S.FinYearId = '" + Global_2.FIN_ID + "' and S.Companyid = '" + Global_2.COM_ID + "' order by S.SlNo";

        // Company header query. It and the bank query below are keyed only by company.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID +"'";
        // The bank query picks the account flagged DefaultBnk = '1'; print reads only the first
        // row.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
        

        // The queries are built before the job, because print runs them only when the print system
        // calls it.
        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to the paper's edges: the whole paper is the printable area, or the
        // printer's margins cut off the right-hand columns and the foot.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight());
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // printDialog returns false when the user cancels, and then nothing is printed. Otherwise
        // job.print calls this object's print method page by page.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                // Printer errors are shown in a dialog here; errors while drawing a page are
                // handled inside print.
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }

    }

    /**
     * Entry point that prints bill GS/C1 of form type 2 for the company and financial year already
     * held in Global_2.
     */
    public static void main(String[] args) {
        // Turns off bold fonts in the Metal look and feel used by the dialogs.
        UIManager.put("swing.boldMetal", Boolean.FALSE);

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        Global_2.BILL_NO ="GS/C1";
        Global_2.Prn_FormTypeId ="2";
        // Autoprint builds these two queries again with the same text, so the values set here are
        // replaced.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID +"'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='"+Global_2.COM_ID +"'";
               
        // The constructor opens the connection and reads the thank-you line before Autoprint
        // builds the queries and starts the job.
        TempSales_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice Frm8 = new TempSales_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice();
        Frm8.Autoprint();
    }
}

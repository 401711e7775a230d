/*
 * Renders a one-page A4 jewellery bill through Java printing for the bill, company and financial
 * year held in Global_2. Autoprint builds the sales, detail, company and bank SQL into shared
 * Global_2 fields, sets up the page and starts the job. The print callback then loads the date,
 * customer, company and bank fields and calls header, which draws the whole page: company and
 * customer blocks, sold items, any old gold taken in against the same bill, the net of the two, a
 * payment summary and the closing text. State passes through instance fields and Global_2 statics,
 * so the queries must be in place before print runs. Every caught exception is shown in a dialog;
 * one inside header makes print return NO_SUCH_PAGE.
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

public class Compounding_A4_Jewellery_New_Old_Estimation implements Printable {

    /**
     * Print services found when the object is built; Autoprint picks one by
     * Global_2.PrintServiceId when printing without a dialog.
     */
    private PrintService[] printService;
    private String text;
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Two-decimal format used for every amount and weight, with no grouping separator, e.g. 1234.5
     * becomes 1234.50; DecimalFormat rounds half-even by default.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    int pageIndex;
    /**
     * yAxisChar is the baseline for the next text row; header starts it at 190 and moves it down
     * 20 points per printed row. rowCount and rowCount1 are bumped once per sale row and once per
     * old-gold row.
     */
    int yAxisChar = 0, yAxisLine = 0, rowCount = 1, rowCount1 = 1;
    /**
     * Becomes 1 once a sale row has bill type 1 and then selects the short summary layout; nothing
     * in this class sets it back to 0.
     */
    float bill = 0;
    /**
     * Set by header when drawing throws, so print can report that the page doesn't exist.
     */
    boolean headerFailed = false;
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "", BankName = "", Branch = "", AcNo = "", IFSC = "";
    /**
     * Of these, print fills AddDiscount, Sdate, CustomerId and CustomerName from the first sales
     * row; the text of AddDiscount decides whether discount lines appear in the summary.
     */
    String AddDiscount, TaxableValue, Sdate, NetAmount, SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category, IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId,gtot = "";
    /**
     * Running totals for the item sections; header resets them before each section because, as
     * fields, they keep their values from one call to the next.
     */
    float disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total_total1 = 0, grossamt = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, GST = 0, gross_total = 0, gross = 0, MRP_total = 0.0f, MRP = 0.0f, MRP_GTotal = 0.0f, SaleRate_total = 0.0f, SaleRate = 0.0f;
    /**
     * prev_bal and paid hold the previous balance and the rounded amount received used in the
     * BALANCE line; Gross_tot is the sales net total minus the old gold net total.
     */
    float TaxableValue_total = 0.0f, GSTPer_total = 0.0f, GSTPer = 0.0f, GST_Total = 0.0f, Gross_tot = 0.0f, prev_bal = 0.0f, paid = 0.0f,GrossWeight=0.0f,GrossWeight_total=0.0f,GoldValue=0.0f,GoldValue_total=0.0f,DiamondValue=0.0f,DiamondValue_total=0.0f,SettingCharge=0.0f,SettingCharge_total=0.0f;

    /**
     * Copies the connection settings from Global_2 into InfineLib_2 and only then creates the
     * DbConn, loads the thank-you line and caches the printers that direct printing picks from.
     */
    public Compounding_A4_Jewellery_New_Old_Estimation() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * Binds the bill number, company id and financial-year id, in that order, as parameters 1 to
     * 3, so it only suits queries whose placeholders run bill, company, year; the old-gold detail
     * query lists year before company and binds its own. String.valueOf turns a null global into
     * the text null.
     */
    private void setBillParams(PreparedStatement ps) throws SQLException {
        ps.setString(1, String.valueOf(Global_2.BILL_NO));
        ps.setString(2, String.valueOf(Global_2.COM_ID));
        ps.setString(3, String.valueOf(Global_2.FIN_ID));
    }

    /**
     * Makes a value fit inside a single-quoted SQL literal by doubling each quote, e.g. A'B
     * becomes A''B; Autoprint adds the surrounding quotes. A null value becomes the four letters
     * null.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Reads the thank-you line printed at the foot of the bill into Global_2.ThankYou. If the
     * table has several rows the last one read wins; with none the earlier value stays. Errors
     * only show a dialog, so construction still finishes.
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
     * Only page 0 exists. Data is loaded into fields first and drawn afterwards. A failure while
     * loading only shows a dialog and drawing still goes ahead with whatever the fields hold; a
     * failure while drawing makes the page report NO_SUCH_PAGE.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {

        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        try {

            // Only the first sales row is used here: it gives the date, the customer name and id,
            // and the Disc text. Each query runs on its own Statement, closed through getStatement
            // once its row is read.
            ResultSet rs_sales = con.connection.createStatement().executeQuery(Global_2.print_Sales);
            System.out.println("print_Sales " + Global_2.print_Sales);
            if (rs_sales.next()) {
                System.out.println("sasa" + sdf2.parse(rs_sales.getString("SalesDate")));
                // Parses and re-formats with the same day-month-year pattern, which normalises the
                // text, e.g. a single-digit day or month gains a leading zero. Text not in that
                // shape throws ParseException, which skips the company, bank and customer loading
                // below.
                String ds2 = sdf2.format(sdf2.parse((rs_sales.getString("SalesDate"))));
                System.out.println("safasf" + ds2);
                Sdate = ds2;
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
            }
            rs_sales.getStatement().close();

            System.out.println("print_head " + Global_2.print_head);
            ResultSet rs_Header = con.connection.createStatement().executeQuery(Global_2.print_head);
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
                // The label is stored with the code so header can print StateCode as it is.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }
            rs_Header.getStatement().close();
            System.out.println("print_Bank " + Global_2.print_Bank);
            ResultSet rs_Bank = con.connection.createStatement().executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            rs_Bank.getStatement().close();
            // A null id or 0 means no customer record; the block is then skipped here and header
            // hides the address under the same test. For a real id the customer row replaces the
            // name taken from the sales row.
            if (CustomerId != null && !CustomerId.equals("0")) {
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode "
                        + "from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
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
                ps_Customer.close();
            }
            System.out.println("header");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        // Drawing runs even when loading failed above, so fields may still be null or hold values
        // from an earlier call.
        header(g, pf);
        footer(g, pf);
        if (headerFailed) {
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Draws the whole bill, not only its top. Totals gather in fields per section, yAxisChar moves
     * down 20 points per row, and its final value places the grid rules, summary, signature and
     * terms, so the page grows with the item count. All steps share one try block: the first
     * exception stops drawing and sets headerFailed.
     */
    public void header(Graphics g, PageFormat pf) {
        // Cleared on each call so an earlier failure doesn't suppress a later page.
        headerFailed = false;
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the corner of the printable area; every coordinate below is
            // relative to it.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            Global_2.GST = 1;

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            imgicon.getImage();

            g.setFont(new Font("Sans Serif", Font.BOLD, 15));
            g.drawString(ComName, 20, 25);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 20, 37);
            g.drawString(Add2 + " " + Pincode, 20, 49);
            g.drawString("Tel :" + PhOff, 20, 61);

           // GSTIN must be non-null here; the company tax line shows only for a real number, not
           // for an empty value or 0.
           if (! GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {

                g.drawString("GSTIN :" + GSTIN + "   " + State + " - " + StateCode, 20, 73);
            }

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Gram Rate  ", 430, 20);

            g.drawString("Date ", 430, 35);

            g.drawString("Invoice No ", 430, 50);

            // The gold rate comes from Global_2, not from this bill's rows.
            g.drawString(": " + Global_2.GoldRate, 500, 20);

            g.drawString(": " + Sdate, 500, 35);

            g.drawString(": " + Global_2.BILL_NO, 500, 50);

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));

            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            Global_2.FormName = " BILL OF SUPPLY";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 35, g);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Name & Address of customer  :", 23, 90);
            // Same test as in print, so the address lines appear only when the customer row was
            // looked up.
            if (CustomerId != null && !CustomerId.equals("0")) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 23, 102);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
                g.drawString(custAddress1, 23, 112);
                g.drawString(custAddress2 + "  " + custPinCode, 23, 122);
                g.drawString("Tel: " + custtelOffice + " " + custMobile, 23, 132);
                if (custGSTIN != null && !custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                    g.setFont(new Font("Sans Serif", Font.PLAIN, 8));

                    g.drawString("GSTIN: " + custGSTIN + " " + custState + " " + custStateCode, 23, 140);
                }
            }

            // MAX grouped by bill returns at most one row, so the loop below runs once or not at
            // all; with no row no figure is drawn and prev_bal keeps whatever it held before.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_SALES_BATCH_REPORTS VER where VER.BillNo =? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
            PreparedStatement ps_Prev = con.connection.prepareStatement(InfineLib_2.sql);
            setBillParams(ps_Prev);
            ResultSet rs = ps_Prev.executeQuery();
            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));

            g.drawString("Previous Balance : ", 400, 102);
            while (rs.next()) {
                g.drawString(df.format(Float.parseFloat(rs.getString("PrevBalance"))), 500, 102);
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // Customer box spans x 17 to 571, the same right edge as the item grid, and y 80 to
            // 143.
            g.drawRoundRect(17, 80, 554, 63, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawLine(17, 147, 571, 147);

           
            // Column headings take two lines at y 160 and 170; their x positions fit between the
            // vertical rules drawn after the rows at 17, 30, 268, 320, 369, 419, 468, 513 and 571.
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
            // Scroll-insensitive, read-only cursor; the loop below only walks it forward.
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
            int rowSize = 0;
            // Totals are reset before the item loop because they are fields and would otherwise
            // carry over from a previous print call.
            GrossWeight=0;GrossWeight_total=0;
            GoldValue=0;GoldValue_total=0;
            DiamondValue=0;DiamondValue_total=0;
            SettingCharge=0;SettingCharge_total=0;
            sgst_total = 0;
            cgst_total = 0;
            total_total = 0;
            gross_total = 0;
            disc_total = 0;
            // First item baseline sits 13 points below the heading rule at 177.
            yAxisChar = 190;
            yAxisLine = 147;
            rowCount = 1;

            g.setFont(new Font("Serif", Font.PLAIN, 9));
            
            while (rslt.next()) {

                // Any row with bill type 1 sets bill, which picks the summary layout further down.
                // A null or non-numeric BillTypeId throws and aborts the page, as does a null in
                // any column passed to Float.parseFloat below.
                if (Float.parseFloat(rslt.getString("BillTypeId")) == 1) {
                    bill = 1;
                }
                g.setFont(new Font("Serif", Font.PLAIN, 11));
                g.drawString(rslt.getString("SlNo"),20,yAxisChar);
                g.drawString(" ",55,yAxisChar);
                String line1 = rslt.getString("ItemName").toString().toUpperCase();
                // Item names go through InfineLib_2.drawString with 180 as the last argument, the
                // same call used for the TOTAL labels.
                InfineLib_2.drawString(g,  line1,31,yAxisChar,180);
                g.drawString(rslt.getString("UnitName"),285,yAxisChar);               

                // Numbers are right-aligned: x is the column's right edge minus the text width,
                // e.g. a width of 30 against edge 363 starts the text at 333 so it ends on the
                // edge.
                int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("GWt").toString()))), 363 - intGWeight, yAxisChar);
                int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt.getString("DWt").toString()))), 460 - intSWeight, yAxisChar);
                intGWeight = 0;intSWeight = 0;
                // Gold plus stone weight; only a positive sum is added to GrossWeight_total.
                float GWeight = Float.parseFloat(rslt.getString("GWt").toString()) + Float.parseFloat(rslt.getString("DWt").toString());
                int intGrossWeight_total = fm.stringWidth(String.valueOf(GWeight));
               if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                GrossWeight = 0;
                // Gold value is printed right-aligned at 410, then clamped at zero before being
                // added to GoldValue_total, so a negative value prints but doesn't lower the
                // total.
                int intGoldValue  = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("GA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("GA"))), 410 - intGoldValue, yAxisChar);
                if (Float.parseFloat(rslt.getString("GA")) > 0) {
                    GoldValue = Float.parseFloat(rslt.getString("GA"));
                } else {
                    GoldValue = 0;
                }
                GoldValue_total += GoldValue;
                GoldValue = 0;
                
                int intDiamondValue  = fm.stringWidth(df.format(Float.parseFloat(rslt.getString("DA"))));
                g.drawString(df.format(Float.parseFloat(rslt.getString("DA"))), 505 - intDiamondValue, yAxisChar);
                if (Float.parseFloat(rslt.getString("DA")) > 0) {
                    DiamondValue = Float.parseFloat(rslt.getString("DA"));
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -" + DiamondValue_total);
                // Making charge is only totalled, never drawn on the row.
                int intSettingCharge  = fm.stringWidth(rslt.getString("MKgC"));
                if (Float.parseFloat(rslt.getString("MKgC")) > 0) {
                    SettingCharge = Float.parseFloat(rslt.getString("MKgC"));
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total += SettingCharge;
                SettingCharge = 0;
                System.out.println("SettingCharge_total - " + SettingCharge_total);
               
                System.out.println("sgst_total -" + sgst_total);

         
                // NetTotal is the printed line amount; positive values build total_total, which
                // becomes the sales TOTAL and the start of the net figure. Disc and GTotal below
                // are totalled the same way without being printed.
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
                int intDisc = fm.stringWidth(rslt.getString("Disc"));
                if (Float.parseFloat(rslt.getString("Disc")) > 0) {
                    disc = Float.parseFloat(rslt.getString("Disc"));
                } else {
                    disc = 0;
                }
                disc_total += disc;
                disc = 0;
                System.out.println("disc_total" + disc_total);
                int intGross = fm.stringWidth(rslt.getString("GTotal"));
                if (Float.parseFloat(rslt.getString("GTotal")) > 0) {
                    gross = Float.parseFloat(rslt.getString("GTotal"));
                } else {
                    gross = 0;
                }
                gross_total += gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;

                GST = 0.0f;
                // Each row advances both cursors 20 points, so n items leave yAxisChar at 190 +
                // 20n, e.g. 3 items leave it at 250 for the TOTAL row.
                yAxisChar += 20;
                yAxisLine += 20;
                rowCount++;
                System.out.println("aaaaa- " + rowCount);
            }
           
            // Only the line-amount column gets a TOTAL for the sold items.
            InfineLib_2.drawString(g,  "TOTAL",31,yAxisChar,180);
           int inttotal_total = fm.stringWidth(df.format(total_total));
            g.drawString(df.format(total_total), 562 - inttotal_total, yAxisChar);

            yAxisChar += 20;

            // Old gold taken in against this bill
            InfineLib_2.sql = "select * from VW_OLD_PURCHASE_BATCH_REPORTS where SalesBillNo=? and CompanyId = ? and FinYearID=? ";
            // This first pass only counts the old-purchase rows for the bill, binding bill,
            // company and year in setBillParams order; a count of zero skips the whole Old Gold
            // section.
            PreparedStatement ps_OldCount = con.connection.prepareStatement(InfineLib_2.sql);
            setBillParams(ps_OldCount);
            rs = ps_OldCount.executeQuery();
            System.out.println("count-" + InfineLib_2.sql);
           

            int resultsCounter = 0;
            while (rs.next()) {
                resultsCounter++;
            }
            if (resultsCounter != 0) {
               
                int Height = fm.getHeight();
                // Same column list as the sales detail query but read from the old-purchase view
                // and matched on SalesBillNo; its placeholders run bill, year, company, hence the
                // manual binding below.
                InfineLib_2.sql = "select BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,PurchaseDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,(VSR.qty+JU.UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_OLD_PURCHASE_BATCH_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId left join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE SalesBillNo=? and VSR.FinYearId = ? and VSR.Companyid = ? ";
                System.out.println("print old VW_OLD_PURCHASE_BATCH_REPORTS " +InfineLib_2.sql);
                // From here on, every statement in this method runs on this new connection instead
                // of the earlier one, which is closed first.
                con.connection.close();
                con = new DbConn();
                PreparedStatement ps_Old = con.connection.prepareStatement(InfineLib_2.sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ps_Old.setString(1, String.valueOf(Global_2.BILL_NO));
                ps_Old.setString(2, String.valueOf(Global_2.FIN_ID));
                ps_Old.setString(3, String.valueOf(Global_2.COM_ID));
                ResultSet rslt1 = ps_Old.executeQuery();

                 // Section totals restart at zero; total_total is left intact because the net
                 // figure needs it.
                 GrossWeight=0;GrossWeight_total=0;
          GoldValue=0;GoldValue_total=0;
          DiamondValue=0;DiamondValue_total=0;
          SettingCharge=0;SettingCharge_total=0;
          total_total1=0;
          gross_total = 0;
                // An extra 20-point gap separates the sales TOTAL from the Old Gold heading, and
                // another 20 points follow before its first row.
                yAxisChar += 20;
                yAxisLine += 20;
           g.setFont(new Font("Serif", Font.BOLD, 12));     
                InfineLib_2.drawString(g,  "Old Gold",31,yAxisChar,180);

                yAxisChar += 20;
                yAxisLine += 20;
                g.setFont(new Font("Serif", Font.PLAIN, 11));
               int line=0;
               
                // Rows are drawn exactly like sale rows, in the same columns, but line amounts
                // gather in total_total1 instead of total_total.
                while (rslt1.next()) {
                g.setFont(new Font("Serif", Font.PLAIN, 11));               
            
                g.drawString(rslt1.getString("SlNo"),20,yAxisChar);
                g.drawString(" ",55,yAxisChar);
                String line1 = rslt1.getString("ItemName").toString().toUpperCase();
                 InfineLib_2.drawString(g,line1,31,yAxisChar,180);
 
                g.drawString(rslt1.getString("UnitName"),285,yAxisChar);
                
                int intGWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt1.getString("GWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt1.getString("GWt").toString()))), 363 - intGWeight, yAxisChar);
                int intSWeight = fm.stringWidth(String.valueOf(df.format(Float.parseFloat(rslt1.getString("DWt").toString()))));
                g.drawString(String.valueOf(df.format(Float.parseFloat(rslt1.getString("DWt").toString()))), 460 - intSWeight, yAxisChar);
                
                float GWeight = Float.parseFloat(rslt1.getString("DWt").toString()) + Float.parseFloat(rslt1.getString("GWt").toString());
                int intGrossWeight_total = fm.stringWidth(String.valueOf(GWeight));
               if (GWeight > 0) {
                    GrossWeight = GWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                GrossWeight = 0;
                int intGoldValue  = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("GA"))));
                g.drawString(df.format(Float.parseFloat(rslt1.getString("GA"))), 410 - intGoldValue, yAxisChar);
                if (Float.parseFloat(rslt1.getString("GA")) > 0) {
                    GoldValue = Float.parseFloat(rslt1.getString("GA"));
                } else {
                    GoldValue = 0;
                }
                GoldValue_total += GoldValue;
                GoldValue = 0;
                int intDiamondValue  = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("DA"))));
                g.drawString(df.format(Float.parseFloat(rslt1.getString("DA"))), 505 - intDiamondValue, yAxisChar);
                if (Float.parseFloat(rslt1.getString("DA")) > 0) {
                    DiamondValue = Float.parseFloat(rslt1.getString("DA"));
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;
                DiamondValue = 0;
                System.out.println("DiamondValue_total -" + DiamondValue_total);
                int intSettingCharge  = fm.stringWidth(rslt1.getString("MKgC"));
                if (Float.parseFloat(rslt1.getString("MKgC")) > 0) {
                    SettingCharge = Float.parseFloat(rslt1.getString("MKgC"));
                } else {
                    SettingCharge = 0;
                }
                SettingCharge_total += SettingCharge;
                SettingCharge = 0;
                System.out.println("SettingCharge_total - " + SettingCharge_total);

         
                int intTotal = fm.stringWidth(df.format(Float.parseFloat(rslt1.getString("NetTotal"))));
                g.drawString(df.format(Float.parseFloat(rslt1.getString("NetTotal"))), 564 - intTotal, yAxisChar);
               if (Float.parseFloat(rslt1.getString("NetTotal")) > 0) {
                    total = Float.parseFloat(rslt1.getString("NetTotal"));
                } else {
                    total = 0;
                }
                total_total1 += total;
                System.out.println("total_total -" + total_total);
                total = 0;

                int intGross = fm.stringWidth(rslt1.getString("GTotal"));
                if (Float.parseFloat(rslt1.getString("GTotal")) > 0) {
                    gross = Float.parseFloat(rslt1.getString("GTotal"));
                } else {
                    gross = 0;
                }
                gross_total += gross;
                System.out.println("gross_total- " + gross_total);
                gross = 0;

                GST = 0.0f;
                yAxisChar += 20;
                yAxisLine += 20;
               
                System.out.println("cvxvxvx00");
                System.out.println("aaaaa- " + rowCount);
                System.out.println("cvxvxvx00");
                System.out.println("total_total1"+total_total);
                rowCount1 ++;
            }        
           
           
         
            System.out.println("total_total1"+total_total);
            // Old gold TOTAL shows total_total1 alone.
            InfineLib_2.drawString(g,  "TOTAL",31,yAxisChar,180);
           inttotal_total = fm.stringWidth(df.format(total_total1));
            g.drawString(df.format(total_total1), 563 - inttotal_total, yAxisChar);
          
     System.out.println("cvxvxvx11");
            
            yAxisChar += 20;
            } else {
                // No old gold: the deduction is zero, so the net figure equals the sales total.
                total_total1 = 0;
                System.out.println("cvxvxvx23");
            }
           // Net amount is sales total minus old gold total, drawn 5 points below the current
           // baseline inside the grid's closing band, e.g. 50000.00 minus 12000.00 prints
           // 38000.00. Gross_tot keeps the same value for the summary.
           inttotal_total = fm.stringWidth(df.format(total_total - total_total1));
            g.drawString(df.format(total_total - total_total1), 562 - inttotal_total, yAxisChar+5);
            

            System.out.println("cvxvxvx");
            System.out.println("total_total" + total_total);
            System.out.println("total_total1" + total_total1);
            Gross_tot = total_total - total_total1;
            System.out.println("Gross_tot" + Gross_tot);

            font = new Font("Serif", Font.PLAIN, 11);
            fm = g.getFontMetrics(font);
 
            int intCgst_total = fm.stringWidth(df.format(cgst_total));

            int intsgst_total = fm.stringWidth(df.format(sgst_total));

// Weight, value, tax and sales totals are cleared after use; disc_total and total_total1 are still
// needed below and kept.
GrossWeight=0;
          GrossWeight_total=0;
          GoldValue=0;
          GoldValue_total=0;
          DiamondValue=0;
          DiamondValue_total=0;
          SettingCharge=0;
          SettingCharge_total=0;
            sgst_total = 0.0f; cgst_total = 0.0f;
            total_total = 0.0f;

              // After adding 10, the rules at yAxisChar-15 and yAxisChar frame the net figure
              // drawn earlier at the old baseline plus 5. The serial-number rule stops at the
              // band's top, so the band's first two columns merge.
              yAxisChar += 10;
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
           
              
            // Summary lines start 15 points below the grid.
            yAxisChar +=  15;
            

            System.out.println("disc_totalsss" + disc_total);
            Font font1 = new Font("Serif", Font.PLAIN, 11);
            FontMetrics fm1 = g.getFontMetrics(font1);

            System.out.println("disc_totalfsdfs" + disc_total);
            // Aggregates the bill together with its old-purchase rows; only V_Amt is read, rounded
            // to whole units by the query, and only in the layout used when bill is not 1.
            InfineLib_2.sql = "select MAX(isnull(VER.BillNo,'')) AS BillNo,max(VER.SalesDate) as SalesDate,MAX(VER.FormType) as FormTypeId,MAX(VER.BillTypeId) as BillTypeId,MAX(VER.CustomerId) as CustomerId,round(MAX(isnull(VER.V_Amt,'0')),0) AS V_Amt,MAX(VER.CustomerName) as CustomerName,max(isnull(VER.PrevBalance,'0')) as PrevBalance,round(SUM(CAST(ISNULL(VER.NetTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.NetTotal,'0') AS FLOAT)),0) AS NetTotal,round(SUM(VER.Disc),0) AS Disc,round(CAST(SUM((CAST(ISNULL(VER.GTotal,'0') AS FLOAT)-CAST(ISNULL(VOR.GTotal,'0') AS FLOAT)+CAST(ISNULL(VER.PrevBalance,'0') AS FLOAT)-CAST(ISNULL(VER.V_Amt,'0') AS FLOAT))) AS FLOAT),0) AS 'GTotal'"
                    + " FROM VW_SALES_BATCH_REPORTS VER LEFT JOIN VW_OLD_PURCHASE_BATCH_REPORTS VOR ON VOR.SalesBillNo=VER.BillNo where VER.BillNo =? and VER.CompanyId=? and VER.FinyearId=? group by VER.BillNo ";
            PreparedStatement ps_Final = con.connection.prepareStatement(InfineLib_2.sql);
            setBillParams(ps_Final);
            ResultSet rs_Final = ps_Final.executeQuery();

            // Anchors the amount-in-words text beside the summary, before the bill-type-1 branch
            // shifts yAxisChar.
            int yAxisChar1 = yAxisChar;

            // Bill type 1 gets a short summary: TOTAL, an optional discount and RECEIVED, where
            // RECEIVED is rounded Gross_tot minus disc_total, e.g. 38000.40 and 400 give 37600.00.
            // The other layout adds previous balance, the amount received from V_Amt and a BALANCE
            // line.
            if (bill == 1) {

                g.drawString("TOTAL", 401, yAxisChar);
                g.drawString(":", 485, yAxisChar);
                int intGross_tot = fm1.stringWidth(df.format(Math.round(Gross_tot)));
                g.drawString(df.format(Math.round(Gross_tot)), 561 - intGross_tot, yAxisChar);

                // Discount lines show only when the first sales row's Disc text is not empty, 0 or
                // 0.00; otherwise disc_total is zeroed so it reduces neither RECEIVED nor BALANCE.
                // AddDiscount must be non-null here.
                if (!AddDiscount.isEmpty() && !AddDiscount.equalsIgnoreCase("0.00") && !AddDiscount.equalsIgnoreCase("0")) {
                    int intdisc_total = fm1.stringWidth(df.format(disc_total));
                    g.drawString(df.format(Math.round(disc_total)), 561 - intdisc_total, yAxisChar + 15);
                    g.drawString("TOTAL DISC", 401, yAxisChar + 15);
                    g.drawString(":", 485, yAxisChar + 15);
                } else {
                    disc_total = 0;
                }
                g.drawString("RECEIVED", 401, yAxisChar + 30);
                g.drawString(":", 485, yAxisChar + 30);
                int intgrs = fm1.stringWidth(df.format(Math.round(Gross_tot - disc_total)));
                g.drawString(df.format(Math.round(Gross_tot - disc_total)), 561 - intgrs, yAxisChar + 30);
                // grossamt feeds the amount in words.
                grossamt = Math.round(Gross_tot - disc_total);
                // This layout ends 30 points higher than the other, so moving up by 30 lifts the
                // signature, terms and footer to match.
                yAxisChar -= 30;
            } else {
                g.drawString("TOTAL", 401, yAxisChar);
                g.drawString(":", 485, yAxisChar);
                int intGross_tot = fm1.stringWidth(df.format(Gross_tot));
                g.drawString(df.format(Math.round(Gross_tot)), 561 - intGross_tot, yAxisChar);

                g.drawString("PREV BALANCE", 401, yAxisChar + 15);
                g.drawString(":", 485, yAxisChar + 15);
                int intprev_bal = fm1.stringWidth(df.format(Math.round(prev_bal)));
                g.drawString(df.format(prev_bal), 561 - intprev_bal, yAxisChar + 15);

                
                if (!AddDiscount.isEmpty() && !AddDiscount.equalsIgnoreCase("0.00") && !AddDiscount.equalsIgnoreCase("0")) {
                    int intdisc_total = fm1.stringWidth(df.format(Math.round(disc_total)));
                    g.drawString(df.format(Math.round(disc_total)), 561 - intdisc_total, yAxisChar + 30);
                    g.drawString("TOTAL DISC", 401, yAxisChar + 30);
                    g.drawString(":", 485, yAxisChar + 30);
                } else {
                    disc_total = 0;
                }

                g.drawString("RECEIVED", 401, yAxisChar + 45);
                g.drawString(":", 485, yAxisChar + 45);
                System.out.println("sql PRINT" + InfineLib_2.sql);
                // paid keeps its previous value when the query returns no row.
                if (rs_Final.next()) {
                    int intV_Amt = fm1.stringWidth(df.format(Float.parseFloat(rs_Final.getString("V_Amt"))));
                    g.drawString(df.format(Math.round(Float.parseFloat(rs_Final.getString("V_Amt")))), 561 - intV_Amt, yAxisChar + 45);
                    paid = Math.round(Float.parseFloat(rs_Final.getString("V_Amt")));
                }
                System.out.println("sql PRINT1" + InfineLib_2.sql);

                // Each receipt number found for the bill is drawn at the left of the RECEIVED
                // line; empty numbers are passed over by the check below.
                InfineLib_2.sql = "select V_No from v_receipt where BillNo=? and CompanyId=? and FinyearId=? ";
                PreparedStatement ps_Receipt = con.connection.prepareStatement(InfineLib_2.sql);
                setBillParams(ps_Receipt);
                rs = ps_Receipt.executeQuery();

                while (rs.next()) {

                    // Skip receipts without a number
                    if (rs.getString("V_No").isEmpty()) {
                    } else {
                        g.drawString("Advance Receipt No : " + rs.getString("V_No"), 18, yAxisChar + 45);
                    }
                }

                g.setFont(new Font("Sans Serif", Font.BOLD, 11));
                g.drawString("BALANCE", 401, yAxisChar + 60);
                g.drawString(":", 485, yAxisChar + 60);

                // BALANCE is net plus previous balance minus paid and discount, rounded, e.g.
                // 38000 + 2000 - 30000 - 0 gives 10000.00.
                int intgross = fm1.stringWidth(df.format(Math.round(Gross_tot + prev_bal - paid - disc_total)));
                g.drawString(df.format(Math.round((Gross_tot + prev_bal) - (paid + disc_total))), 558 - intgross, yAxisChar + 60);
                // In this layout the amount in words states what was paid, not the balance.
                grossamt = paid;
            }

            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("Amount in words : ", 18, yAxisChar1 + 5);
            // Absolute value, so a negative amount is spelt without a sign. Splitting on a dot
            // below needs df to produce a dot separator, which depends on the default locale. Both
            // layouts store a whole number in grossamt, so paise comes out 0 and the Paise clause
            // is left out.
            String amt = df.format(Math.abs((float) grossamt));

            gross_total = 0;
            String str2 = "";
            numberToWord w = new numberToWord();
            int rupees, paise;
            rupees = Integer.parseInt((amt.split("\\."))[0]);
            String str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            paise = Integer.parseInt((amt.split("\\."))[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }

            g.setFont(new Font("Sans Serif", Font.ITALIC, 11));
            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 19, yAxisChar1+20, 270); 
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            String line2 = "For " + ComName;
            int lenght2 = fm1.stringWidth(line2);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
           g.drawString("Authorised Signatory",470,yAxisChar+90);
            g.drawString("(with Status & Seal)", 475, yAxisChar+100);
         // Terms is set to 1 just before the test, so the terms block always prints.
         Global_2.Terms=1;
            if (Global_2.Terms == 1) {
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                g.drawString("TERMS & CONDITIONS ", 18, yAxisChar+115);
                g.setFont(new Font("Sans Serif", Font.BOLD, 7));
               String line1 = "1. Interest @24% will be charged. It will remain up paid over 10 days after the delivery date. 2. Delivery Ex-Godown , Our risk and responsibility ceases after goods leave up godown. 3. We are not responsible for any loss or damage or leakage in travel as goods are dispatched on account and risk of the purchaser. 4. Any disputes against this subject to Ernakulum Jurisdiction only.";
                  // The terms text goes through InfineLib_2.drawString with 550 as the last
                  // argument, starting 10 points below its heading.
                  InfineLib_2.drawString(g, line1, 18, yAxisChar+125, 550); 
            }

            // The tax-payer box and its two notes sit at fixed offsets from yAxisChar, below the
            // terms.
            g.drawRoundRect(17, yAxisChar+153, 533, 15, 10, 10);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 7));
            g.drawString("COMPOUNTED TAX PAYER. ", 19, yAxisChar+163);
            g.drawString("COMPOUNTED TAX PAYER NOT ELIGIBLE TO COLLECT TAX", 345, yAxisChar+163);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            // ThankYou was loaded by privilege at construction; Website is right-aligned at 560
            // using the Serif 11 metrics and must be non-null.
            g.drawString(Global_2.ThankYou, 19, yAxisChar+180);
            int intWebsite = fm.stringWidth(Website);
            g.drawString(Website, 560 - intWebsite, yAxisChar+180);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            rowCount = rowCount + rowCount1;
            rowCount *= 10;
        } catch (Exception ex) {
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
     * Prints the bill named by Global_2.BILL_NO, COM_ID and FIN_ID. It stores four queries with
     * those values embedded in Global_2, where print reads them, so it must run before the job
     * calls print. With DirectPrint 1 it prints straight to the chosen service; otherwise it shows
     * the print dialog and prints only if the user confirms.
     */
    public void Autoprint() {
        // Detail rows reach the item through jwl_Item_Batch because the view's ItemId is matched
        // against BatchId; UnitName joins the quantity and the unit name.
        Global_2.print_Salesdetails = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,ISNULL(C.CustomerId,'') as CustomerId ,ISNULL(C.CustomerName,'') as CustomerName,SalesDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,(VSR.qty+JU.UnitName) as UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_SALES_BATCH_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item_Batch JIB ON JIB.BatchId=VSR.ItemId inner join jwl_Item JI ON JI.ItemId=JIB.ItemId left join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE BillNo='" + sqlText(Global_2.BILL_NO) + "' and VSR.FinYearId = '" + sqlText(Global_2.FIN_ID) + "' and VSR.Companyid = '" + sqlText(Global_2.COM_ID) + "' ";
        Global_2.print_Sales = "select SalesId,BillNo,FormType,FormName,BillTypeId,BillType,ISNULL(C.CustomerId,'') as CustomerId ,ISNULL(C.CustomerName,'') as CustomerName, SalesDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,"
                + "DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_SALES_BATCH_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo='" + sqlText(Global_2.BILL_NO) + "' and VSR.FinYearId = '" + sqlText(Global_2.FIN_ID) + "' and VSR.Companyid = '" + sqlText(Global_2.COM_ID) + "' ";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + sqlText(Global_2.COM_ID) + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + sqlText(Global_2.COM_ID) + "'";

        PrinterJob job = PrinterJob.getPrinterJob();

        PageFormat pageFormat = new PageFormat();

        pageFormat.setOrientation(PageFormat.PORTRAIT);
        Paper pPaper = pageFormat.getPaper();
        // Portrait page whose printable area starts at the paper corner and covers the full width
        // and all but the last 2 points of height.
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2);
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        if (Global_2.DirectPrint == 1) {
            try {

                // PrintServiceId must be a valid index into the services cached by the
                // constructor.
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

    public static void main(String args[]) {
        // Turns off bold Metal fonts for any dialog, then prints one sample bill number.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "GS/C1";
        Global_2.Prn_FormTypeId = "2";
        Compounding_A4_Jewellery_New_Old_Estimation Frm8 = new Compounding_A4_Jewellery_New_Old_Estimation();
        Frm8.Autoprint();
    }
}

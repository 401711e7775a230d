/*
 * Prints a delivery challan for jewellery issued for hallmarking, using Java2D printing and SQL
 * queries held in Global_2 static strings. Autoprint builds those queries from the bill number,
 * form type, company and financial year, then gives this object to a PrinterJob, which calls print
 * for page 0, 1, 2 and so on. Each print call rereads the sale, company, bank and customer rows
 * into instance fields. It draws the fixed frame through header, computes page breaks once, draws
 * that page's item rows and totals through Navigation, and writes the amount in words through
 * footer. Navigation leaves TaxableValue_total set for footer, so the two must run in that order;
 * a failure in print or Navigation is shown in a dialog and ends the job at that page.
 */
package SolbeNor;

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

public class Jewellery_A4_HSN_Gold_Stone_BIS_Challan implements Printable {

    /**
     * sdf1 holds a year-month-day pattern; print parses and reformats SolbeNorDate with sdf2 only.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * df always prints at least one integer digit and exactly two decimals, so 1234.5 becomes
     * 1234.50 and 0.5 becomes 0.50; df_3Dec does the same with three decimals for weights, so 0.25
     * becomes 0.250.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DecimalFormat df_3Dec = new DecimalFormat("########0.000");
    /**
     * Connection opened in the constructor; its shared Statement runs the privilege, sale, header
     * and bank queries one after another, while Navigation and initTextLines open their own
     * connections for scrollable result sets.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    /**
     * Page index of the current print call, read by Navigation to pick its slice of rows.
     */
    int pageIndex;
    /**
     * pageBreaks holds the first row index of every page after page 0; it and textLines are built
     * on the first print call and kept for all later pages of the same instance.
     */
    int[] pageBreaks, pageBreaks2;
    String[] textLines, textLines2;
    int rowCount = 0;
    /**
     * Static summary query grouped by HSN code, rebuilt on each Autoprint call.
     */
    static String GroupBy_HSN = "";
    String ComName, Add1, Add2, Add3, District, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", AadhaarNo = "", PAN = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "", TERMS_CONDITIONS = "", BankName = "", Branch = "", AcNo = "", IFSC = ""; // Customer, terms and bank details
    String AddDiscount, Sdate, NetAmount, SalesId, BillNo, FormType,
            FormName, BillTypeId, BillType, CustomerId, SolbeNorDate,
            SlNo, ItemId, ItemCode, ItemName, Brand, Category, IGST, CGST,
            SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC,
            NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal, CompanyId, FinyearId;
    /**
     * Running values for the item table; Navigation clears them either before its row loop or
     * after drawing the totals, so each page's totals count only its own rows.
     */
    float
            disc_total = 0, disc = 0, qty_total = 0, qty = 0, total_total = 0, total = 0,
            sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, kfc_total = 0, kfc = 0, GST = 0,
            gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, GSTPer_total = 0, GSTPer = 0, GST_Total = 0;
    /**
     * prev_bal holds the previous balance read in print; it keeps its last value when the query
     * returns no row.
     */
    float Total_Taxable_value = 0, Taxable_value = 0, Total_C_Amount = 0, C_Amount = 0, Total_S_Amount = 0, S_Amount = 0, Gtotal = 0, G_total = 0, prev_bal = 0;
    float GrossWeight = 0, GWeight_total = 0, GrossWeight_total = 0, NetWeight_total = 0, SWeight_total = 0, GoldValue = 0, GoldValue_total = 0, DiamondValue = 0, DiamondValue_total = 0, StoneValue = 0, StoneValue_total = 0, SettingCharge = 0, SettingCharge_total = 0, VA = 0, VA_total = 0, TaxableValue = 0, TaxableValue_total = 0;

    /**
     * Old gold figures for this bill: print sets them from the last row of the old gold query and
     * keeps these defaults when no row matches.
     */
    String OldGoldValue_Total = "0.00";
    String OldGoldBillNo = "";

    /**
     * Sets InfineLib_2's connection fields from Global_2 first, then opens DbConn, reads the
     * thank-you text into Global_2.ThankYou and looks up the installed print services.
     */
    public Jewellery_A4_HSN_Gold_Stone_BIS_Challan() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    /**
     * The printing system may call this more than once for the same page index, so every call
     * reruns the queries and redraws the whole page from scratch. Example with 30 detail rows:
     * breaks are 13 and 26, pages 0 to 2 print, and page 3 returns NO_SUCH_PAGE, which ends the
     * job.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);
        int lineHeight = metrics.getHeight();

        try {
            System.out.println("print(Graphics g print_Sales " + Global_2.print_Sales);
            // Only the first row of the sale query is read; it supplies the date, customer name
            // and id, discount and bill type, and any further rows are ignored here.
            ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
            if (rs_sales.next()) {
                // If SolbeNorDate does not parse as dd-MM-yyyy, the ParseException ends this
                // call in the catch. Sdate still holds the column text as stored, and the parsed
                // form is only logged.
                System.out.println("sdf2.parse(rs_sales.getString(SolbeNorDate)=" + sdf2.parse(rs_sales.getString("SolbeNorDate")));
                String ds2 = sdf2.format(sdf2.parse(rs_sales.getString("SolbeNorDate")));
                System.out.println(ds2);

                Sdate = rs_sales.getString("SolbeNorDate").toString();
                CustomerName = rs_sales.getString("CustomerName");
                CustomerId = rs_sales.getString("CustomerId");
                AddDiscount = rs_sales.getString("Disc");
                BillType = rs_sales.getString("BillType");
            }
            System.out.println("print_head " + Global_2.print_head);
            // Running another query on con.stmt closes rs_sales, which is why every value needed
            // from it was copied into fields before this line.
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
                // StateCode keeps the "Code : " label in front of the code, so header prints the
                // state line as the name, a dash, then this labelled code.
                StateCode = "Code : " + rs_Header.getString("SCode");
                TERMS_CONDITIONS = rs_Header.getString("TERMS_CONDITIONS");
            }
            System.out.println("print_Bank " + Global_2.print_Bank);
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            // Customer details are looked up only for a real customer id; a null id or "0" leaves
            // the name from the sale row and the empty defaults in place, and header then skips
            // the consignee lines.
            if ((CustomerId != null) && (!CustomerId.equals("0"))) {
                // ISNULL turns missing Mobile, Aadhaar, GSTIN, PAN, DLNo and state values into a
                // single space, so header's isEmpty checks treat them as present and print the
                // label followed by a blank.
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Email "
                        + ",ISNULL(Mobile,' ') AS Mobile ,ISNULL(AadhaarNo,' ') AS AadhaarNo ,ISNULL(GSTIN,' ') AS GSTIN, "
                        + "ISNULL(PAN,' ') AS  PAN,ISNULL(DLNo,' ') AS  DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode from Customer C "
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
                    AadhaarNo = rs_Customer.getString("AadhaarNo");
                    PAN = rs_Customer.getString("PAN");
                    custGSTIN = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                    custEmail = rs_Customer.getString("Email");
                }
                ps_Customer.close();

            }
            // The statement text is kept in the shared InfineLib_2.sql field, then bound with the
            // bill number, form type, company and financial year, each converted to a string.
            InfineLib_2.sql = "SELECT max(VER.PrevBalance) as PrevBalance FROM VW_ESTIMATION_REPORTS VER where VER.BillNo =?"
                    + " and VER.FormType= ? and VER.CompanyId=?"
                    + " and VER.FinyearId=? group by VER.BillNo ";

            PreparedStatement ps_PrevBal = con.connection.prepareStatement(InfineLib_2.sql);
            ps_PrevBal.setString(1, String.valueOf(Global_2.BILL_NO));
            ps_PrevBal.setString(2, String.valueOf(Global_2.Prn_FormTypeId));
            ps_PrevBal.setString(3, String.valueOf(Global_2.COM_ID));
            ps_PrevBal.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = ps_PrevBal.executeQuery();

            System.out.println("prev balance " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            // Grouping by BillNo gives at most one row here; a NULL PrevBalance makes parseFloat
            // throw, and the catch below then ends the job at this page.
            while (rs.next()) {
                System.out.println("PrevBalance" + rs.getString("PrevBalance"));
                prev_bal = Float.parseFloat(rs.getString("PrevBalance"));
            }
            ps_PrevBal.close();

            // The old gold lookup always filters on form type 3 and on the sale bill number;
            // grouping by the old gold BillNo can give several rows, and the loop keeps only the
            // last one's number and total.
            InfineLib_2.sql = "select max(SalesBillNo) as SalesBillNo,max(BillNo) as  BillNo,sum(cast(GTotal as float)) as GTotal "
                    + "from VW_Old_GSDP_SALES_BATCH_REPORTS where SalesBillNo =? and FormType= '" + 3
                    + "' and CompanyId=?"
                    + " and FinyearId=? group by BillNo ";

            PreparedStatement ps_OldGold = con.connection.prepareStatement(InfineLib_2.sql);
            ps_OldGold.setString(1, String.valueOf(Global_2.BILL_NO));
            ps_OldGold.setString(2, String.valueOf(Global_2.COM_ID));
            ps_OldGold.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet OLDGOLD_Rs = ps_OldGold.executeQuery();
            System.out.println("Old_GSDP " + InfineLib_2.sql);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            while (OLDGOLD_Rs.next()) {
                System.out.println("Old_GSDP BillNo " + OLDGOLD_Rs.getString("BillNo").toString());
                OldGoldBillNo = OLDGOLD_Rs.getString("BillNo").toString();
                // GTotal is summed as float in SQL and reformatted to two decimals, so 1500
                // becomes 1500.00.
                OldGoldValue_Total = df.format(Float.valueOf(OLDGOLD_Rs.getString("GTotal").toString()));
            }
            ps_OldGold.close();

            // header translates g by the imageable origin, which is 0,0 for the format Autoprint
            // hands to the job, so all later coordinates are measured from the paper's corner.
            header(g, pf);
            System.out.println("header");
            // Breaks are computed on the first call only, 13 rows per page. 0 to 13 rows give no
            // break and one page, since (0 - 1) / 13 truncates to 0 in Java; 14 to 26 rows give
            // one break at 13; 27 rows give breaks at 13 and 26.
            if (pageBreaks == null) {
                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // With rows 20 units apart from baseline 297, the 13th row sits at 537, just above
                // the totals rule at 543.
                int linesPerPage = 13;
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];

                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // pageBreaks.length breaks give pageBreaks.length + 1 pages, with indexes 0 to
            // pageBreaks.length.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }

            Navigation(g, pf);

            System.out.println("Navigation");

            footer(g, pf);

        } catch (Exception ex) {
            // Any failure here, including the RuntimeException Navigation rethrows, is shown in a
            // dialog and returns NO_SUCH_PAGE, which stops the job at this page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * With several rows in privilege the last one's text wins, and with none Global_2.ThankYou
     * keeps its earlier value.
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
     * Wraps text into pieces of 28 characters: the lookbehind on \G splits after every 28th
     * character, and each piece is drawn 7 units below the one before, the first at y - 3. A
     * 60-character string gives pieces of 28, 28 and 4 at y - 3, y + 4 and y + 11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;
        for (String line : text.split("(?<=\\G.{28})")) {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    /**
     * Draws everything that does not depend on the page's rows: logo, company block, issue
     * details, titles, consignee box, table heading and grid, bank box, signatures and terms. It
     * also shifts g to the imageable origin for the drawing done later by Navigation and footer.
     * Any exception, such as one from a null GSTIN, PAN or TERMS_CONDITIONS, is shown in a dialog
     * and leaves the rest of the header undrawn while print carries on.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            Graphics2D g2d = (Graphics2D) g;

            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Global_2.GST is set to 1 here, so the GSTIN test below depends only on the company
            // GSTIN being non-empty and not "0".
            Global_2.GST = 1;

            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            // Image
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            java.awt.Image img = imgicon.getImage();
            // The logo is drawn at its natural size with its top-left corner at 400, 60.
            g.drawImage(img, 400, 60, null);

            // Company Name , Address
            g.setFont(new Font("Sans Serif", Font.BOLD, 15));
            g.drawString(ComName, 15, 55);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(Add1, 15, 70);
            g.drawString(Add2, 15, 80);
            g.drawString(District + ", Pin: " + Pincode, 15, 90);
            // Contact, email and website lines are skipped when null or empty, leaving a gap at
            // their fixed y rather than moving later lines up.
            if (PhOff != null && !PhOff.isEmpty()) {
                g.drawString("Contact  :" + PhOff, 15, 100);
            }
            if (Email != null && !Email.isEmpty()) {
                g.drawString("Email  :" + Email, 15, 110);
            }
            if (Website != null && !Website.isEmpty()) {
                g.drawString("Website  :" + Website, 15, 120);
            }
            g.drawString(State + " - " + StateCode, 15, 130);
            if ((Global_2.GST == 1) && (!GSTIN.isEmpty()) && (!GSTIN.equalsIgnoreCase("0"))) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 12));
                g.drawString("GSTIN  :" + GSTIN, 15, 142);
            }

            // Sdate , BillNo
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            g.drawString("Issue No", 370, 102);
            g.drawString("Issue Date", 370, 114);
            g.drawString("Issue Type", 370, 126);

            System.out.println("Global.BILL_NO = " + Global_2.BILL_NO);

            // The issue number comes straight from Global_2.BILL_NO, and the date is the
            // SolbeNorDate text as stored.
            g.drawString(": " + Global_2.BILL_NO, 450, 102);
            g.drawString(": " + Sdate, 450, 114);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString(": HALL MARK", 450, 126);

            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("DELIVERY CHALLAN".toUpperCase(), (int) 590, 298, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            // Global_2.FormName is overwritten with the challan wording, so later readers of that
            // shared field see this text.
            Global_2.FormName = "ISSUED TO HALL MARK (NOT AS SUPPLY)";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), (int) 590, 317, g);

            //Consignee
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Details Of Consignee", 18, 178);
            if ((CustomerId != null) && (!CustomerId.equals("0"))) {
                g.setFont(new Font("Sans Serif", Font.BOLD, 10));
                g.drawString(CustomerName, 18, 190);
                g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
                g.drawString(custAddress1, 18, 200);
                g.drawString(custAddress2 + " - " + custPinCode, 18, 210);
                g.drawString("Contact: " + custMobile, 18, 220);
                System.out.println("PAN: " + PAN);
                // PAN and Aadhaar come back as a single space when NULL in the database, which is
                // not empty, so the first branch runs and prints the label with a blank; the else
                // branch runs only for a stored empty string.
                if (!PAN.isEmpty()) {
                    g.drawString("PAN: " + PAN, 18, 230);
                } else {
                    g.drawString("PAN: ", 18, 230);
                }
                System.out.println("Aadhar No: " + AadhaarNo);
                if (!AadhaarNo.isEmpty()) {
                    g.drawString("Aadhar No: " + AadhaarNo, 18, 240);
                } else {
                    g.drawString("Aadhar No: ", 18, 240);
                }

                g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                // A customer GSTIN that is empty or "0" prints only the state name and code on
                // this line.
                if ((!custGSTIN.isEmpty()) && (!custGSTIN.equalsIgnoreCase("0"))) {
                    g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 18, 250);
                } else {
                    g.drawString(custState + "  " + custStateCode, 18, 250);
                }
                System.out.println("GSTIN :" + custGSTIN);
            }

            // Consignee box
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The consignee box spans x 12 to 566 and y 168 to 253, around the lines drawn from
            // 178 to 250.
            g.drawRoundRect(12, 168, 554, 85, 10, 10);

            // Table header
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            // Heading labels are placed by offsets from a column origin; the numbers under them
            // are right-aligned by Navigation just inside the separator lines drawn below.
            int columnno = 13;
            g.drawString("S.", columnno, 270);
            g.drawString("N", columnno, 280);
            g.drawString("Item Name", columnno + 42, 277);
            g.drawString("HSN", columnno + 152, 270);
            g.drawString("Code", columnno + 151, 280);
            g.drawString("QTY", columnno + 204, 275);
            g.drawString("", columnno + 169, 280);

            columnno = 260;
            g.drawString("Gross", columnno, 270);
            g.drawString("Weight", columnno - 1, 280);
            g.drawString("Stone", columnno + 53, 270);
            g.drawString("Weight", columnno + 51, 280);
            g.drawString("Net", columnno + 106, 270);
            g.drawString("Weight", columnno + 101, 280);
            g.drawString("Rate", columnno + 155, 275);
            g.drawString("Stone", columnno + 203, 270);
            g.drawString("Price", columnno + 203, 280);
            g.drawString("Value", columnno + 261, 275);

            g.drawLine(12, 287, 566, 287);

            // The table box runs from y 257 to 557; the rule at 287 closes the heading band and
            // the rule at 543 opens the totals band, where Navigation and footer write at y 553.
            g.drawRoundRect(12, 257, 554, 300, 10, 10);

            // Separators stand at x 25, 150, 200, 250, 300, 350, 400, 450 and 500. The first stops
            // at 543, so the totals label can run across the serial-number column, while the
            // others reach the box bottom at 557.
            columnno = 25;
            // Column separators
            g.drawLine(columnno, 257, columnno, 543);
            g.drawLine(125 + columnno, 257, 125 + columnno, 557);
            g.drawLine(175 + columnno, 257, 175 + columnno, 557);

            g.drawLine(225 + columnno, 257, 225 + columnno, 557);
            g.drawLine(275 + columnno, 257, 275 + columnno, 557);
            g.drawLine(325 + columnno, 257, 325 + columnno, 557);
            g.drawLine(375 + columnno, 257, 375 + columnno, 557);
            g.drawLine(425 + columnno, 257, 425 + columnno, 557);
            g.drawLine(475 + columnno, 257, 475 + columnno, 557);
            g.drawLine(12, 543, 566, 543);

            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));

            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int stringWidth = fm.stringWidth("For " + ComName);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Signature of Consignee", 270, 750);
            // The signature line uses Global_2.COM_Name, not the ComName read from the company
            // row.
            g.drawString("For " + Global_2.COM_Name, 450, 700);
            g.drawString("Authorised Signatory", 470, 750);
            g.drawString("(with Status & Seal)", 475, 762);

            // These four lines frame the bank details box from x 12 to 200 and y 690 to 755.
            g.drawLine(12, 690, 200, 690); //  h
            g.drawLine(12, 690, 12, 755); //    v
            g.drawLine(200, 690, 200, 755); //  v

            g.drawLine(12, 755, 200, 755); //  h 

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

            // Global_2.Terms is set to 1 here, so the terms print whenever TERMS_CONDITIONS is
            // longer than six characters, laid out by InfineLib_2.drawString from 18, 778.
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
            // The thank-you text from the privilege table and the website are centred with the
            // same helper as the titles.
            InfineLib_2.drawCenteredString(Global_2.ThankYou, (int) 590, 1600, g);
            // Website
            InfineLib_2.drawCenteredString(Website, (int) 590, 1620, g);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Counts the detail rows once: a scroll-insensitive statement lets last() and getRow() give
     * the row count, for example 30 after moving to row 30, and 0 for an empty result because
     * getRow has no current row. textLines is sized to that count and its entries stay null; only
     * its length is used, by the page-break loop and by Navigation for the end of the last page.
     * The private connection is closed before returning.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                DbConn dbConn = new DbConn();
                Statement stmt = dbConn.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();
                dbConn.connection.close();
                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    /**
     * Detail rows as strings, indexed [row][column] in the order of the select list built into
     * print_Salesdetails by Autoprint; Navigation refills it on every call.
     */
    String[][] arr;

    /**
     * Draws the item rows of the current page and the page totals beneath them. It takes rows
     * start to end from pageBreaks, reruns the detail query on its own connection, copies every
     * row into arr, then for each row prints its columns and adds positive values to running
     * totals. Only TaxableValue_total and gross_total keep their values after the call, and footer
     * reads TaxableValue_total for the amount in words.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {
            TaxableValue_total = 0;
            Font font = new Font("Serif", Font.PLAIN, 8);
            int i;
            FontMetrics fm = g.getFontMetrics(font);
            int lineHeight = fm.getHeight();
            //It will print Table cell Items

            System.out.println("Navigation print_Salesdetails " + Global_2.print_Salesdetails);
            int start, end;
            // Page 0 starts at row 0; page p starts at pageBreaks[p - 1] and ends before
            // pageBreaks[p], except the last page, which ends at textLines.length. With breaks 13
            // and 26 and 30 rows, page 1 draws rows 13 to 25 and page 2 rows 26 to 29.
            start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1];
            end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex];
            DbConn dbConn = new DbConn();
            Statement stmt = dbConn.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
            int rowSize = 0;
            rslt.last(); //Move the cursor to the last row
            rowSize = rslt.getRow();
            rslt.beforeFirst(); //Move the cursor to the top for Loop Below.
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            // Totals are cleared before the loop so that a repeated call for the same page does
            // not add its rows twice.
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
            TaxableValue_total =0;
            VA = 0; VA_total = 0;
            sgst=0;sgst_total=0;
            cgst=0;cgst_total=0;
            kfc=0;kfc_total=0;
            total_total=0;
            gross_total=0;
            //declare an 2 dimensional array
            arr = null;
            // arr is sized from this query's own row count and filled by position, with
            // getString(j + 1) because JDBC columns start at 1.
            arr = new String[rowSize][columnSize];
            for (i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            dbConn.connection.close();
            // Rows start at baseline 297 and move 20 units lower for each row.
            int yAxisChar = 297;

            g.setFont(new Font("Serif", Font.PLAIN, 9));

            for (int line = start; line < end; line++) {
                // Column indexes follow the select list built in Autoprint: 9 is SlNo, 12
                // ItemName, 13 HSNCode and 46 Qty.
                g.drawString(arr[line][9], 15, yAxisChar); // Sl No
                String line1 = arr[line][12].toString().toUpperCase();
                InfineLib_2.drawString(g, line1, 27, yAxisChar, 180); // Item name

                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(arr[line][13], 152, yAxisChar); //HSN Code
                g.drawString(arr[line][46], 202, yAxisChar);
                
                                                           
                // Index 21 is GrossWt and 28 is SWt, so the Gross Weight column shows their sum;
                // 10.500 and 0.250 print as 10.750. This local GrossWeight hides the field of the
                // same name.
                float GrossWeight = Float.parseFloat(arr[line][21].toString()) + Float.parseFloat(arr[line][28].toString());
                System.out.println("GrossWeight = " + GrossWeight);
                int intGrossWeight = fm.stringWidth(df_3Dec.format(GrossWeight));
                // Numbers are right-aligned by drawing at the column's right edge minus the text
                // width: a width of 30 at edge 297 starts the text at 267.
                g.drawString(df_3Dec.format(GrossWeight), (297) - intGrossWeight, yAxisChar); // GrossWeight            
                
                
                // Only positive sums count toward GrossWeight_total; zero or negative ones add
                // nothing.
                if (GrossWeight > 0) {
                    GrossWeight = GrossWeight;
                } else {
                    GrossWeight = 0;
                }
                GrossWeight_total += GrossWeight;
                
                
                float SWeight = Float.parseFloat(arr[line][28].toString());
                System.out.println("SWeight = " + SWeight);
                int intSWeight = fm.stringWidth(df_3Dec.format(SWeight));
                g.drawString(df_3Dec.format(SWeight), (347) - intSWeight, yAxisChar); // Stone weight
                
                // Null or non-numeric cells make parseFloat throw; print then shows the error and
                // ends the job.
                if (Float.parseFloat(arr[line][28]) > 0) {
                    SWeight = Float.parseFloat(arr[line][28]);
                } else {
                    SWeight = 0;
                }
                SWeight_total += SWeight;
                
                float GWeight = Float.parseFloat(arr[line][21].toString());
                System.out.println("GWeight = " + GWeight);
                int intGWeight = fm.stringWidth(df_3Dec.format(GWeight));
                
                // Net weight is the printed gross minus the clamped stone weight: with 10.500 and
                // 0.250 it is 10.750 - 0.250 = 10.500, the stored GrossWt, while a negative stone
                // weight is clamped to 0 and leaves GrossWt plus SWt. NetWeight_total adds this
                // value even when it is not positive.
                float NetWeight = GrossWeight - SWeight;
                System.out.println("NetWeight = " + NetWeight);
                GrossWeight = 0;
                int intNetWeight = fm.stringWidth(df_3Dec.format(NetWeight));
                g.drawString(df_3Dec.format(NetWeight), (397) - intNetWeight, yAxisChar); // Net weight
                NetWeight_total+=NetWeight;
                
                if (NetWeight> 0) {
                    GrossWeight = NetWeight;
                } else {
                    GrossWeight = 0;
                }
                                
                // Index 23 is GR, printed in the Rate column ending at 447 and summed into
                // GoldValue_total.
                int intGoldRate = fm.stringWidth(df.format(Float.valueOf(arr[line][23].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][23].toString())), (447) - intGoldRate, yAxisChar); // GoldRate
 
                if (Float.parseFloat(arr[line][23]) > 0) {
                    GoldValue = Float.parseFloat(arr[line][23]);
                } else {
                    GoldValue = 0;
                }
                GoldValue_total += GoldValue;
                GoldValue = 0;
                
                // Index 26 is DR; it is summed into DiamondValue_total but not printed.
                int intDiamondRate = fm.stringWidth(df.format(Float.valueOf(arr[line][26].toString())));
                if (Float.parseFloat(arr[line][26]) > 0) {
                    DiamondValue = Float.parseFloat(arr[line][26]);
                } else {
                    DiamondValue = 0;
                }
                DiamondValue_total += DiamondValue;
                DiamondValue = 0;                
                System.out.println("DiamondValue_total -" + DiamondValue_total);
                
                // Index 29 is SR, shown in the Stone Price column ending at 497 and summed into
                // StoneValue_total.
                int intStoneRate = fm.stringWidth(df.format(Float.valueOf(arr[line][29].toString())));
                g.drawString(df.format(Float.valueOf(arr[line][29].toString())), (497) - intStoneRate, yAxisChar); // Stone price
 
                if (Float.parseFloat(arr[line][29]) > 0) {
                    StoneValue = Float.parseFloat(arr[line][29]);
                } else {
                    StoneValue = 0;
                }
                StoneValue_total += StoneValue;
                StoneValue = 0;
                System.out.println("StoneValue_total -" + StoneValue_total);
                // From here to the taxable value, indexes 31 MkgPerGram, 38 IGSTA, 39 CGSTA, 44
                // CESS, 33 CertC and 35 DiscPer feed running totals that are not printed.
                int intVA = fm.stringWidth(arr[line][31]);
 
                if (Float.parseFloat(arr[line][31]) > 0) {
                    VA = Float.parseFloat(arr[line][31]);
                } else {
                    VA = 0;
                }
                VA_total += VA;
                VA = 0;
                System.out.println("VA_total - "+VA_total);
                // replaceAll drops every % sign before parsing, so a cell holding 9% parses as 9.
                int intCGSTP = fm.stringWidth(df.format(Float.valueOf(arr[line][38].replaceAll("%",""))));
 
                if (Float.parseFloat(arr[line][38].replaceAll("%","")) > 0) {
                    cgst = Float.parseFloat(arr[line][38].replaceAll("%",""));
                } else {
                    cgst = 0;
                }
                cgst_total += cgst;
                cgst = 0;
                System.out.println("cgst_total ="+cgst_total);
                int intSGSTP = fm.stringWidth(arr[line][39].replaceAll("%",""));
                
                if (Float.parseFloat(arr[line][39].replaceAll("%","")) > 0) {
                    sgst = Float.parseFloat(arr[line][39].replaceAll("%",""));
                } else {
                    sgst = 0;
                }
                sgst_total += sgst;
                sgst = 0;
                System.out.println("sgst_total -" + sgst_total);
                
                if (Float.parseFloat(arr[line][44].replaceAll("%","")) > 0) {
                    kfc = Float.parseFloat(arr[line][44].replaceAll("%",""));
                } else {
                    kfc = 0;
                }
                kfc_total += kfc;
                kfc = 0;
                System.out.println("kfc_total =" + kfc_total);
                int intTotal = fm.stringWidth(df.format(Float.valueOf(arr[line][33])));
 
                if (Float.parseFloat(arr[line][33]) > 0) {
                    total = Float.parseFloat(arr[line][33]);
                } else {
                    total = 0;
                }
                total_total += total;
                System.out.println("total_total -"+total_total);
                total = 0;
                int intDisc = fm.stringWidth(arr[line][35]);
 
                if (Float.parseFloat(arr[line][35]) > 0) {
                    disc = Float.parseFloat(arr[line][35]);
                } else {
                    disc = 0;
                }
                disc_total += disc;
                disc = 0;
                // Index 37 is TaxableValue, printed right-aligned at 560 inside the box edge at
                // 566 and summed into TaxableValue_total for the totals row and the amount in
                // words.
                int intTaxableValue = fm.stringWidth(df.format(Float.valueOf(arr[line][37])));
                g.drawString(df.format(Float.valueOf(arr[line][37])), (560) - intTaxableValue, yAxisChar); //TaxableValue
 
                if (Float.parseFloat(arr[line][37]) > 0) {
                    TaxableValue = Float.parseFloat(arr[line][37]);
                } else {
                    TaxableValue = 0;
                }
                TaxableValue_total += TaxableValue;
                TaxableValue = 0;
                
                // Index 40 is SGSTA; gross_total sums its positive values.
                int intgross = fm.stringWidth(arr[line][40]);
 
                if (Float.parseFloat(arr[line][40]) > 0) {
                    gross = Float.parseFloat(arr[line][40]);
                } else {
                    gross = 0;
                }
                gross_total = gross_total + gross;
                
                System.out.println("gross_total- " + gross_total);
                gross = 0;
                GST = 0;
                // Moves down one row of 20 units; with 13 rows the last baseline is 537.
                yAxisChar += 20;
                System.out.println("aaaaa- " + rowCount);
            }
                     
            // Page totals go in the totals band at y 553 under their columns, with the same right
            // edges as the rows above.
            int intGrossWeight_total = fm.stringWidth(df_3Dec.format(GrossWeight_total));
            g.drawString(df_3Dec.format(GrossWeight_total), (297) - intGrossWeight_total, 553); // Gross weight total
 
            int intSWeight_total = fm.stringWidth(df_3Dec.format(SWeight_total));
            g.drawString(df_3Dec.format(SWeight_total), (347) - intSWeight_total, 553); // Stone weight total
            
            int intNetWeight_total = fm.stringWidth(df_3Dec.format(NetWeight_total));
            g.drawString(df_3Dec.format(NetWeight_total), (397) - intNetWeight_total, 553); // Net weight total
 
            int intGoldValue_total = fm.stringWidth(df.format(GoldValue_total));
            g.drawString(df.format(GoldValue_total), (447) - intGoldValue_total, 553); // GoldRate
            
            int intStoneValue_total = fm.stringWidth(df.format(StoneValue_total));
            g.drawString(df.format(StoneValue_total), (497) - intStoneValue_total, 553); // Stone price total
                   
            int intVA_total = fm.stringWidth(df.format(VA_total));
                    
            int intTotal_total = fm.stringWidth(df.format(total_total));
                    
            int intDisc_total = fm.stringWidth(df.format(disc_total));
 
            // The taxable total is measured with 10-point bold Serif metrics and drawn in bold,
            // ending at 560.
            font = new Font("Serif", Font.BOLD, 10);
            fm = g.getFontMetrics(font);
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            int intTaxableValue_total = fm.stringWidth(df.format(TaxableValue_total));
            g.drawString(df.format(TaxableValue_total), (560) - intTaxableValue_total, 553); //TaxableValue
 
            // Most totals are cleared after drawing, but TaxableValue_total and gross_total are
            // kept because footer runs next and reads them; Navigation clears both at its start.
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
        } catch (Exception ex) {
            // Errors are rethrown unchecked with the original as cause, so print's catch shows the
            // message and ends the job.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Writes the totals label and this page's taxable total in words, reading TaxableValue_total
     * left by Navigation. The total is formatted with df, split at the dot into rupees and paise,
     * and each part is spelled out by numberToWord: 12345.50 gives the words for 12345, Rupees,
     * and, the words for 50, Paise, Only, while 0 paise leaves the paise part out. Failures, such
     * as a rupee part above Integer.MAX_VALUE, are shown in a dialog.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            Font font = new Font("Serif", Font.BOLD, 10);
            g.getFontMetrics(font);
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("TOTAL", 74, 553);
            g.drawString(":", 130, 553); 
            
            font = new Font("Serif", Font.PLAIN, 9);   
            FontMetrics fm1 = g.getFontMetrics(font);
            int intgross_total = fm1.stringWidth(df.format(gross_total));
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Amount in words : ", 15, 568);
            String amt;

            amt = df.format(TaxableValue_total);

            String str1 = "", str2 = "";
            numberToWord w = new numberToWord();
            int rupees = Integer.parseInt((amt.split("\\."))[0]);
            str1 = (w.convert(rupees)) + " Rupees ";
            int paise = Integer.parseInt((amt.split("\\."))[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            String line3 = str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 100, 568, 455);

            // Adds the imageable origin to g's transform again; with the zero origin Autoprint
            // sets, this moves nothing.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Turns any value into text for a quoted SQL literal by doubling each single quote, so ab'c
     * becomes ab''c; null becomes the text null.
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Builds every query print needs into Global_2's static strings, filtered by bill number, form
     * type, financial year and company, then opens the print dialog and runs the job with this
     * object as the Printable. It must run before print, which reads only those strings;
     * cancelling the dialog prints nothing, and printer errors are shown in a dialog.
     */
    public void Autoprint() {       
        
        GroupBy_HSN = " SELECT max(HSNCode ) as HSNCode,max(IGST) as IGST,MAX(CGST) as CGST,MAX(SGST) as SGST,sum(cast(TaxableValue as float) ) as TaxableValue,sum(cast(IGSTA as float) ) as IGSTA,sum(cast(CGSTA as float) ) as CGSTA,sum(cast(SGSTA as float) ) as SGSTA "
                + "FROM VW_SALES_REPORTS  where BillNo='" + sqlLiteral(Global_2.BILL_NO) + "'  and FormType= '" + sqlLiteral(Global_2.Prn_FormTypeId) + "'  and CompanyId='" + sqlLiteral(Global_2.COM_ID) + "'  and FinyearId='" + sqlLiteral(Global_2.FIN_ID) + "'  "
                + "GROUP BY HSNCode ORDER BY IGST asc ";

        // Navigation reads this query's columns by position, so adding, removing or reordering
        // select items shifts every arr index used there. The inner joins to item and unit leave
        // out detail rows whose item or unit has no match.
        Global_2.print_Salesdetails = "select SolbeNorId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SolbeNorDate,SlNo,"
                + "VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,VSR.HSNCode AS HSNCode,"
                + "UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,"
                + "DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId ,CESS,CESSRs,VSR.Qty "
                + "from VW_SolbeNor_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId "
                + "inner join jwl_Unit JU ON JU.UnitId=JI.Unit left join jwl_Carat JC ON JC.CaratId=JI.Carat "
                + "WHERE BillNo='" + sqlLiteral(Global_2.BILL_NO) + "' and FormType='" + sqlLiteral(Global_2.Prn_FormTypeId) + "' and VSR.FinYearId = '" + sqlLiteral(Global_2.FIN_ID) + "' and VSR.Companyid = '" + sqlLiteral(Global_2.COM_ID) + "' ";

        // Sale query with the same filters as the detail query; print reads only its first row.
        Global_2.print_Sales = "select SolbeNorId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,SolbeNorDate,SlNo,"
                + "ItemId,ItemCode,ItemName,"
                + " HSNCode,Brand,Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,"
                + "DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId,CESS,CESSRs,VSR.Qty "
                + "from VW_SolbeNor_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId "
                + "WHERE BillNo='" + sqlLiteral(Global_2.BILL_NO) + "' and FormType='" + sqlLiteral(Global_2.Prn_FormTypeId) + "' and VSR.FinYearId = '" + sqlLiteral(Global_2.FIN_ID) + "' and VSR.Companyid = '" + sqlLiteral(Global_2.COM_ID) + "' ";

        // Company header and default bank queries; main sets the same two strings before Autoprint
        // replaces them with these.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,PhOff,Mobile,PhRes,"
                + "Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + sqlLiteral(Global_2.COM_ID) + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + sqlLiteral(Global_2.COM_ID) + "'";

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
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Runs the challan on its own: sets the connection settings, a fixed bill number and form
     * type, then prints through Autoprint; the company and financial year come from whatever
     * Global_2 already holds.
     */
    public static void main(String args[]) {
        // Turns off bold Metal fonts for the Swing dialogs shown during printing.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        Global_2.BILL_NO = "GS/B1";
        Global_2.Prn_FormTypeId = "1";

        Global_2.print_head = "select ComName,Add1,Add2,Add3,District,Pincode,Email,"
                + "PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,TERMS_CONDITIONS,S.SName,S.SCode "
                + "from company C left join State S ON S.StateId=C.StateId where CompanyId='" + sqlLiteral(Global_2.COM_ID) + "'";
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + sqlLiteral(Global_2.COM_ID) + "'";

        Jewellery_A4_HSN_Gold_Stone_BIS_Challan Frm8 = new Jewellery_A4_HSN_Gold_Stone_BIS_Challan();
        Frm8.Autoprint();
    }
}

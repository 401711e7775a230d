/*
 * Prints a statement of customers with their advance and to-be-paid amounts, spread over as many
 * pages as the rows need, through the Java printing API. Autoprint sets a full-paper page format
 * and shows the print dialog, and the PrinterJob then calls print once or more for each page
 * index. On its first call print counts the rows of Global_2.print_Salesdetails into textLines and
 * works out pageBreaks; each call then reloads the company header from Global_2.print_head, has
 * header draw the frame and Navigation draw that page's rows and sums, and on the last page adds
 * overall totals. pageIndex, pageBreaks, textLines and the connection con are shared between these
 * methods, and both query strings in Global_2 must be set before printing starts.
 */
package Print;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class GST_A4_Jewellery_Deb_Cred_List implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Always two decimals and no grouping, so 1234.5 prints as "1234.50".
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    int[] pageBreaks, pageBreaks1;  // array of page break line positions.
    String[] textLines;
    String[] textLines1;
    int rowCount = 0;
    /**
     * Filled from the first row of Global_2.print_head on every print call; without a row they
     * keep their earlier values, null at first.
     */
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "", custEmail = "";
    String BankName = "", Branch = "", AcNo = "", IFSC = "";
    String AddDiscount, TaxableValue, Sdate, NetAmount, SalesId, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId, SalesDate, SlNo, ItemId, ItemCode, ItemName, Brand, Category, IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, MkgPerGram, MkgC, CertC, NetTotal, DiscPer, Disc, IGSTA, CGSTA, SGSTA, GTotal;
    String CompanyId,FinyearId;
    String gtot = "";
    float total_total = 0;
    float total_total1 = 0;
    double grnd = 0;
    double grnd1 = 0;
    float total1 = 0, total = 0;
    float Grand_Total = 0, Grand_Total1 = 0;
    /**
     * Every row and column of the sales-details query as strings, reloaded by Navigation for each
     * page.
     */
    String[][] arr;

    /**
     * Copies the Global_2 connection settings into InfineLib_2 before DbConn is built, then loads
     * the thank-you text.
     */
    public GST_A4_Jewellery_Deb_Cred_List() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();

        printService = PrinterJob.lookupPrintServices();
    }

    public int print(Graphics g, PageFormat pf, int pIndex)
            throws PrinterException {
        pageIndex = pIndex;

        Font font = new Font("Serif", Font.PLAIN, 10);
        FontMetrics metrics = g.getFontMetrics(font);  // get the height of a line of text in this font and render context
        int lineHeight = metrics.getHeight();

        try {
            System.out.println("print_head " + Global_2.print_head);
            // Runs on every call to print, so each page and each repeated call for the same page
            // queries the header again.
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);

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
                StateCode = "Code : " + rs_Header.getString("SCode");

            }
        System.out.println("ada");
            System.out.println("header");
            // Compute the page breaks only once.
            if (pageBreaks == null) {

                initTextLines(g);
                System.out.println("rowCount1-" + textLines.length);
                // how many lines can you fit on a page? 
                int linesPerPage = 31;
                // number of page breaks needed
                int numBreaks = (textLines.length - 1) / linesPerPage;
                // Row count n gives (n - 1) / 31 breaks, so 40 rows give one break at 31 and two
                // pages; 0 rows give no breaks and one page. The last page keeps 28 rows, as its
                // totals stand below them: 29 to 31 rows left over break once more after 28, so
                // 62 rows give breaks at 31 and 59.
                boolean full = textLines.length - numBreaks * linesPerPage > 28;
                pageBreaks = new int[full ? numBreaks + 1 : numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
                if (full) {
                    pageBreaks[numBreaks] = numBreaks * linesPerPage + 28;
                }
            }


            // Did user click off the end of the document? 
            if (pageIndex > pageBreaks.length) {
                // Pages run from 0 to pageBreaks.length, so one break gives pages 0 and 1.
                return Printable.NO_SUCH_PAGE;
            }

            header(g, pf);
            Navigation(g, pf);
            System.out.println("Navigation");
            if (pageIndex == pageBreaks.length) {
                double tot = 0,tot1=0;
                g.setFont(new Font("Sans Serif", Font.BOLD, 13));
                FontMetrics fm1 = g.getFontMetrics();
                // Reruns the whole query, not just this page's rows, so the sums cover the full
                // statement; unlike Navigation's page sums, which drop values not above zero,
                // every value is added here, negatives included.
                ResultSet rs1 = con.stmt.executeQuery(Global_2.print_Salesdetails);
                while (rs1.next()) {
                    tot1 = Double.parseDouble(rs1.getString("AdvAmt"));
                    grnd1 += tot1;
                    tot1 = 0;
                    tot = Double.parseDouble(rs1.getString("PendingAmt"));
                    grnd += tot;
                    tot = 0;
                }
                

                // Right-aligns at x = 540 by starting the text its own width to the left of that
                // edge.
                int intgrndtotal = fm1.stringWidth(df.format(grnd1));
                g.drawString("Adv Amount ", 380, 710);
                g.drawString(" : ", 460, 710);
                g.drawString(df.format(grnd1), 540 - intgrndtotal, 710);

                int intgrnd1total1 = fm1.stringWidth(df.format(grnd));
                g.drawString("To Be Paid  ", 380, 730);
                g.drawString(" : ", 460, 730);
                g.drawString(df.format(grnd), 540 - intgrnd1total1, 730);
                // Reset because the PrinterJob may call print more than once for the same page,
                // which would otherwise add the rows again.
                grnd1 = 0;
                grnd = 0;

            }
        } catch (Exception ex) {
            // A page within range is still reported as existing, so it prints with whatever was
            // drawn before the error.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            if (pageBreaks == null || pageIndex > pageBreaks.length) {
                return Printable.NO_SUCH_PAGE;
            }
        }
        // Tell the caller that this page is part of the printed document 
        return Printable.PAGE_EXISTS;
    }

    /**
     * Reads the thank-you text into Global_2.ThankYou; with several rows the last one wins, and an
     * error only shows a dialog while construction goes on.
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

    private void drawString(Graphics g, String text, int x, int y) {
        y -= 10;
        // \G anchors each match at the end of the previous one, so the text breaks after every 28
        // characters: 60 characters give lines of 28, 28 and 4, drawn 7 points apart starting at y
        // - 3.
        for (String line : text.split("(?<=\\G.{28})")) // length of text on single line
        {
            y += 7;
            g.drawString(line, x, y);
        }
    }

    public void header(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 10);
            g.getFontMetrics(font);

            // translate the origin to be at the imageable area corner 
            Graphics2D g2d = (Graphics2D) g;
            // With Autoprint's format the imageable corner is 0,0 and nothing moves; with another
            // format everything drawn later on this Graphics, rows and totals included, shifts by
            // the same amount.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            // Overwrites these Global_2 values on every page, so values set elsewhere before
            // printing are replaced here.
            Global_2.GST = 1;
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            Global_2.Logopath = "D:\\Logo\\orane.png";
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            g.drawImage(img, 400, 60, null);
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            InfineLib_2.drawCenteredString(ComName, 590, 30, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            InfineLib_2.drawCenteredString("Tel" + "" + "  :" + PhOff, 590, 70, g);
            InfineLib_2.drawCenteredString("Print Date" + " : " + InfineLib_2.convertUtilToSql(new Date()), 590, 95, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 13));
            Global_2.FormName = "STATEMENT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 590, 120, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 11));
            g.drawString("S." , 14, 80);
            g.drawString("N", 14, 90);
            g.drawString("Customer Name", 130, 85);
            g.drawString("Advance Amount", 335, 85);
            g.drawString("To Be Paid", 475, 85);
            // The last page's box ends at 690 with its sums row between 670 and 690, leaving room
            // below for the Adv Amount and To Be Paid lines at 710 and 730; other pages run to 740
            // with the sums row between 720 and 740. The lines at x = 28, 315 and 438 separate
            // serial number, name, advance and to-be-paid columns.
            if (pageIndex == pageBreaks.length) {
                g.drawRoundRect(12, 70, 554, 620, 10, 10);
                g.drawLine(12, 95, 566, 95);
                g.drawLine(28, 70, 28, 670);
                g.drawLine(315, 70, 315, 690);
                g.drawLine(438, 70, 438, 690);

                g.drawLine(12, 670, 566, 670);
            } else {
                g.drawRoundRect(12, 70, 554, 670, 10, 10);
                g.drawLine(12, 95, 566, 95);
                g.drawLine(28, 70, 28, 720);
                g.drawLine(315, 70, 315, 740);
                g.drawLine(438, 70, 438, 740);
                g.drawLine(12, 720, 566, 720);
            }
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            InfineLib_2.drawCenteredString(Global_2.ThankYou, 590, 1500, g);
            InfineLib_2.drawCenteredString(Website, 590, 1520, g);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Only the length of textLines is used, as the row count; its entries stay null. An empty
     * result leaves getRow at 0, giving a zero-length array and one page without rows.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
                // Replaces con with a fresh connection, which later calls on con also use; a
                // scroll-insensitive statement is needed so last() can reach the final row for the
                // count.
                this.con.connection.close();
                this.con = new DbConn();
                Statement stmt = this.con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();
                rslt.close();
                stmt.close();
                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public void Navigation(Graphics g, PageFormat pf) {
        try {
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            int lhe = fm.getHeight();
            System.out.println("print_Salesdetails " + Global_2.print_Salesdetails);
            // With breaks at 31 and 59 for 62 rows, page 1 draws rows 31 to 58 and page 2 draws
            // rows 59 to 61.
            int start = (pageIndex == 0) ? 0 : pageBreaks[pageIndex - 1]; // start line number for this page.
            int end = (pageIndex == pageBreaks.length) ? textLines.length : pageBreaks[pageIndex]; // end line number for this page.

            // Reconnects and reloads the full result on every page and every repeated call.
            con.connection.close();
            con = new DbConn();

            Statement stmt = this.con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_Salesdetails);
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            arr = null;
            arr = new String[rowSize][columnSize];
            // Stops at rowSize or at the end of the results, whichever comes first.
            for (int i = 0; rslt.next() && (i < rowSize); i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            rslt.close();
            stmt.close();

            int yAxisChar = 110;
            g.setFont(new Font("Serif", Font.PLAIN, 10));

            int sno = 1;

            // Rows start at y = 110 and step 20 points: 31 rows put the last at 710, above the 720
            // line, and the last page's 28 rows end at 650, above the 670 line.
            for (int line = start; line < end; line++) {
                // Column 7 goes in the serial column, 0 in the name column wrapped by
                // InfineLib_2.drawString, 5 right-aligned at x = 432 and 6 right-aligned at x =
                // 557.
                g.drawString(arr[line][7], 14, yAxisChar);
                g.drawString(" ", 50, yAxisChar);


                String line1 = arr[line][0].toString().toUpperCase();
                InfineLib_2.drawString(g, line1, 30, yAxisChar, 250);

                g.setFont(new Font("Serif", Font.PLAIN, 9));

                int intpend = fm.stringWidth(arr[line][5].toString());
                g.drawString(arr[line][5], 432 - intpend, yAxisChar);

                // Only positive values count toward the page total; a non-numeric value throws,
                // and print shows the error in place of the rest of the page and its totals.
                if (Float.parseFloat(arr[line][5]) > 0) {
                    total = Float.parseFloat(arr[line][5]);
                } else {
                    total = 0;
                }
                total_total += total;

                int intadv = fm.stringWidth(arr[line][6].toString());
                g.drawString(arr[line][6], 557 - intadv, yAxisChar);


                if (Float.parseFloat(arr[line][6]) > 0) {
                    total1 = Float.parseFloat(arr[line][6]);
                } else {
                    total1 = 0;
                }
                total_total1 += total1;
                
                
                yAxisChar += 20;
                sno++;
                System.out.println("aaaaa- " + rowCount);

            }

            // These keep adding across pages and are not reset in this class.
            Grand_Total += total_total;
            Grand_Total1 += total_total1;
            
            int inttotal_total = fm.stringWidth(df.format(total_total));
            int inttotal_total1 = fm.stringWidth(df.format(total_total1));
            // Page sums go in the boxed sums row, which sits higher on the last page.
            if (pageIndex == pageBreaks.length) {
                g.drawString(df.format(total_total), 432 - inttotal_total, 680);
                g.drawString(df.format(total_total1), 557 - inttotal_total1, 680);
            } else {
                g.drawString(df.format(total_total), 432 - inttotal_total, 730);
                g.drawString(df.format(total_total1), 557 - inttotal_total1, 730);
            }
            // Cleared so the next page, or a repeated call for this page, starts its sums from
            // zero.
            total_total = 0;
            total_total1 = 0;
            total = 0;
            total1 = 0;
            
        } catch (Exception ex) {
            // Rethrown so print's handler shows the message and decides whether the page still
            // exists.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Translations add up, so calling this after header would shift the origin by the imageable
     * offset a second time.
     */
    public void footer(Graphics g, PageFormat pf) {
        try {
            // translate the origin to be at the imageable area corner 
            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // The page is drawn out to x = 566 and y = 760 from the paper's corner: the whole paper is
        // the printable area, less 2 points at the bottom, or the printer's margins cut off the
        // To Be Paid column and the sums.
        PageFormat pageFormat = job.defaultPage();
        Paper pPaper = pageFormat.getPaper();
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2);
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);
        // A cancelled dialog returns false and nothing prints; otherwise job.print calls print for
        // page 0, 1 and onward until it returns NO_SUCH_PAGE.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    public static void main(String args[]) {

        // Stops the Metal look and feel from drawing dialog text in bold.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        // Sets the bill number and form type in Global_2, then builds the printer and opens the
        // print dialog.
        Global_2.BILL_NO = "6";
        Global_2.Prn_FormTypeId = "1";
        GST_A4_Jewellery_Deb_Cred_List Frm8 = new GST_A4_Jewellery_Deb_Cred_List();
        Frm8.Autoprint();

    }
}

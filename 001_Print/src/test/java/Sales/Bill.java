package Sales;

import Print.OnePage;
import java.awt.print.Printable;
import java.util.function.Supplier;
import testsupport.Dialogs;
import testsupport.TestDb;

/**
 * What the sales-side print tests share: a customer and items, a bill of two gold lines of one HSN
 * code put in by hand, old gold bought against it, and a print's own main run up to its print
 * dialog, which is cancelled.
 */
public final class Bill {

    /** What the A4 prints draw of the company, the customer, and the bank, terms and thanks. */
    public static final String COMPANY = "Sample Company Main Road Market Junction Thrissur, Pin: 680001 Contact"
            + " :0487-2420000 Email :info@samplecompany.in Website :www.samplecompany.in Kerala - Code : 32 GSTIN"
            + " :32AAAAA0000A1Z5";
    public static final String CUSTOMER = "Anil Kumar 12 Temple Road Thrissur - 680002 Contact: 9847000001 PAN:"
            + " ABCDE1234F Aadhar No: 123456789012";
    public static final String BANK = "Bank A/c No IFS Code : State Bank of India : 12345678901 : SBIN0000001 TERMS &"
            + " CONDITIONS Goods once sold will not be taken back. Subject to Thrissur jurisdiction. Thank You, Visit Again";
    /** The HSN summary of the two lines: CGST and SGST rates and sums, then the totals row. */
    public static final String HSN = "1.5 1803.01 1.5 1803.01 3606.02 120200.50 0.00 1803.01 1803.01 3606.02";
    public static final String WORDS = "Amount in words : One Lakh Twenty Three Thousand Eight Hundred Six Rupees and"
            + " Fifty Two Paise Only SALES AMOUNT : 123806.52 PREV BALANCE : 0.00";

    private Bill() {
    }

    /** A new database with a customer of the company's state and three items sold by the gram. */
    public static void items() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        TestDb.exec("INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, PAN, AadhaarNo,"
                + " telOffice, GSTIN, CompanyId) VALUES ('Anil Kumar', '12 Temple Road', 'Thrissur', '680002', 32,"
                + " '9847000001', 'ABCDE1234F', '123456789012', '0487-2331234', '', 1)",
                "INSERT INTO jwl_Item (ItemName, HSNCode, Unit, StoneUOM, HUID, CompanyId) VALUES ('Gold Ring', '7113', 1,"
                + " 3, 'AB12CD', 1), ('Gold Chain', '7113', 1, 3, '', 1), ('Old Chain', '7113', 1, 3, '', 1)",
                "INSERT INTO jwl_Item_Batch (BatchId, ItemId) VALUES (1, 1), (2, 2)");
    }

    /**
     * Two lines of bill on credit, on 01-04-2026, in table: a ring of 10 g at 6500 with 0.5 g of
     * stones (1000.00), making 1500.00 and discount 500.00, and a chain of 8 g with making 1200.50;
     * 1.5 % CGST and SGST each. Taxable 67000.00 + 53200.50, total 69010.00 + 54796.52 =
     * 123806.52. columns, first and second add the columns of that table and their values.
     */
    public static void lines(String table, String bill, int form, String columns, String first, String second)
            throws Exception {
        String head = ", '" + bill + "', " + form + ", 2, 'Credit', 1, ";
        TestDb.exec("INSERT INTO " + table + " (" + columns + ", BillNo, FormType, BillTypeId, BillType, CustomerId, SlNo,"
                + " ItemId, ItemName, HSNCode, IGST, CGST, SGST, GWt, GR, GA, DWt, DR, DA, SWt, SR, SA, MkgPerGram, MkgC,"
                + " CertC, NetTotal, DiscPer, Disc, TaxableValue, IGSTA, CGSTA, SGSTA, GTotal, CESS, CESSRs, CompanyId,"
                + " FinyearId) VALUES (" + first + head + "1, 1, 'Gold Ring', '7113', 3, 1.5, 1.5, 10, 6500, 65000, 0, 0,"
                + " 0, 0.5, 2000, 1000, 150, 1500, 0, 67500, 0, 500, 67000, 0, 1005, 1005, 69010, 0, 0, 1, 1), (" + second
                + head + "2, 2, 'Gold Chain', '7113', 3, 1.5, 1.5, 8, 6500, 52000, 0, 0, 0, 0, 0, 0, 150, 1200.5, 0,"
                + " 53200.5, 0, 0, 53200.5, 0, 798.01, 798.01, 54796.52, 0, 0, 1, 1)");
    }

    /** Old gold bought against bill (form 14, purchase bill 7): 5 g at 6000, 30000.00. */
    public static void oldGold(String bill) throws Exception {
        TestDb.exec("INSERT INTO Purchase (BillNo, FormType, BillTypeId, CustomerId, PurchaseDate, SlNo, ItemId, Qty,"
                + " IGST, CGST, SGST, GWt, GR, DWt, DR, MkgPerGram, MkgC, MC_Per, CertC, DiscPer, Disc, PrevBalance,"
                + " CompanyId, FinYearId, SalesBillNo) VALUES ('7', 14, 1, 1, '2026-04-01', 1, 3, 1, 0, 0, 0, 5, 6000, 0,"
                + " 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, '" + bill + "')");
    }

    /** The bill of two lines (the ring's HUID AB12CD) in table, with old gold bought against it. */
    public static void sale(String table, String bill) throws Exception {
        items();
        lines(table, bill, 2, "SalesDate, HUID", "'01-04-2026', 'AB12CD'", "'01-04-2026', ''");
        oldGold(bill);
    }

    /** What the gold invoices draw of bill above the lines. */
    public static String head(String bill) {
        return ": " + bill + " : 01-04-2026 : Credit TAXABLE INVOICE CASH / CREDIT Buyer " + CUSTOMER + " Kerala 32";
    }

    /** The gold invoices' two lines and their totals, with the stone price they show. */
    public static String rows(String stonePrice) {
        return "1 GOLD RING (UID=AB12CD) 7113 3.0 10.500 0.500 10.000 6500.00 " + stonePrice + " 1500.00 67500.00 500.00"
                + " 67000.00 2 GOLD CHAIN 7113 3.0 8.000 0.000 8.000 6500.00 0.00 1200.50 53200.50 0.00 53200.50 18.500"
                + " 0.500 18.000 13000.00 " + stonePrice + " 2700.50 120700.50 500.00 TOTAL : 120200.50";
    }

    /**
     * Runs a print's own main, which sets the queries (its print dialog is cancelled), then prints
     * page 0 of a new print and checks what it drew.
     */
    public static void assertPrinted(Runnable main, Supplier<Printable> print, String... drawn) throws Exception {
        main.run();
        Dialogs.messages.remove("No print service found."); // the dialog says so on a machine without printers
        OnePage.assertDrawn(print.get(), drawn);
    }
}

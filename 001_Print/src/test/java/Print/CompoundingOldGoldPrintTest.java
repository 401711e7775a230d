/*
 * Prints the compounding old-gold purchase invoice for the bill that OldPurchaseInvoicePrintTest
 * puts in a fresh database. The test checks the header, both lines, the totals row, the grand
 * total and the amount in words, and that the signature sits below the grand total.
 */
package Print;

import static org.junit.Assert.assertTrue;

import Purchase.OldPurchaseInvoicePrintTest;
import org.junit.BeforeClass;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.TestDb;

/** The compounding old-gold purchase invoice, read from VW_OLD_PURCHASE_REPORTS. */
public class CompoundingOldGoldPrintTest {

    /**
     * Runs once for the class, so the single test reads the bill put here.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        OldPurchaseInvoicePrintTest.putBill();
    }

    @Test
    public void printsTheBillWithItsLinesTotalsAndAmountInWords() throws Exception {
        GST_A4_Jewellery_Compounding_OldGold invoice = new GST_A4_Jewellery_Compounding_OldGold();
        PrintedPage page = OldPurchaseInvoicePrintTest.print(invoice, invoice::Autoprint, "Sample Company", "Date :02-04-2026",
                "Invoice No : 1", "PURCHASE INVOICE", "Ravi Gold Market Road Coimbatore - 641001 Tel: 0487-111 Mobile:"
                + " 9000000001 Email: Tamil Nadu 33 S. N Item Name Nos Item Gross Weight Carat Gold Value Diamond Value"
                + " Setting Charge Value Disc. Rs Total Amount",
                // S.N, item, nos, gross weight, carat, gold, diamond, setting charge, value, discount, total
                "1 OLD CHAIN 2 10.0 22K 65000.00 2500.00 0.00 67600.00 0.00 69628.00",
                "2 OLD RING 1 8.5 22K 55250.00 0.00 2550.50 57800.50 0.00 59535.00",
                "18.500 120250.00 2500.00 2550.50 125400.50 0.00 129163.00",
                "GRAND TOTAL : 129163.00",
                "One Lakh Twenty Nine Thousand One Hundred Sixty Three Rupees Only");
        // A larger y is further down the page, so the signature must come after the grand total;
        // 129163.00 is 69628.00 plus 59535.00, and the weight 18.500 is 10.0 plus 8.5.
        assertTrue(page.y.get("Authorised Signatory") > page.y.get("GRAND TOTAL"));
    }
}

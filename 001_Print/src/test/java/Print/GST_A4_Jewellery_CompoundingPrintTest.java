/*
 * Prints the compounding A4 bill of supply for a two-line sale put into VW_SALES_BATCH_REPORTS and
 * checks its lines, totals and words, and that the signature lands below the grand total.
 */
package Print;

import static Print.PrintBill.assertDrawn;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import testsupport.PrintedPage;

public class GST_A4_Jewellery_CompoundingPrintTest {

    /** Run as its main sets it up, the print draws the whole two-line bill, signatures below its rows from the first call. */
    @Test
    public void printsTheBillItsMainAsksFor() throws Exception {
        PrintBill.put("VW_SALES_BATCH_REPORTS", "SalesDate", "'24-08-2026'", "GS/C1", 2, true);
        assertDrawn(PrintBill.page(() -> GST_A4_Jewellery_Compounding.main(null), GST_A4_Jewellery_Compounding::new),
                "BILL OF SUPPLY", "Date :24-08-2026", "Invoice No : GS/C1",
                "GOLD RING\nGM\n10.0\n22K\n60000.00\n0.00\n3000.00\n63500.00\n0.00\n65405.00",
                "DIAMOND CHAIN\nGM\n5.2\n22K\n30000.00\n10000.00\n1500.00\n42000.00\n450.00\n42796.50",
                "15.20\n90000.00\n10000.00\n4500.00\n105500.00\n450.00\n108201.50",
                "GRAND TOTAL\n:\n108201.50",
                "One Lakh Eight Thousand Two Hundred One Rupees and Fifty Paise Only", "TERMS & CONDITIONS ");
        // A fresh instance renders page 0 once more so the signature is measured on its first
        // call; GRAND TOTAL 108201.50 is 65405.00 plus 42796.50.
        PrintedPage first = PrintedPage.of(new GST_A4_Jewellery_Compounding(), 0);
        assertTrue(first.y.get("Authorised Signatory") > first.y.get("GRAND TOTAL"));
    }
}

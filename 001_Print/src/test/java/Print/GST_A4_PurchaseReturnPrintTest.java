/*
 * Puts a two-line purchase return into VW_PurchaseReturn_REPORTS, runs GST_A4_PurchaseReturn.main
 * and checks the drawn page through PrintBill.
 */
package Print;

import static Print.PrintBill.assertDrawn;

import org.junit.Test;

public class GST_A4_PurchaseReturnPrintTest {

    /** Run as its main sets it up, the print draws the whole two-line bill. */
    @Test
    public void printsTheBillItsMainAsksFor() throws Exception {
        PrintBill.put("VW_PurchaseReturn_REPORTS", "PurchaseReturnDate", "DATE '2026-08-24'", "S6", 2, false);
        // The Diamond Chain line ends at 41550.00, and the totals row's 105050.00 is 63500.00 plus
        // 41550.00.
        assertDrawn(PrintBill.page(() -> GST_A4_PurchaseReturn.main(null), GST_A4_PurchaseReturn::new),
                "Date :24-08-2026", "Invoice No : S6",
                "1\n \nGOLD RING\nGM\n10.000\n22K\n60000.00\n0.00\n3000.0\n0.00\n0.0\n63500.00",
                "2\n \nDIAMOND CHAIN\nGM\n5.200\n22K\n30000.00\n10000.00\n1500.0\n0.00\n0.0\n41550.00",
                "15.20\n90000.00\n10000.00\n4500.00\n0.00\n0.00\n105050.00", "1050.50\nCGST", "450.00\nTOTAL DISC",
                "TOTAL\n:\n108201.50",
                "One Lakh Eight Thousand Two Hundred One Rupees and Fifty Paise Only", "TERMS & CONDITIONS ");
    }
}

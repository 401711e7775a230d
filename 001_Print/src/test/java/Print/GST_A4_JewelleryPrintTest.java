package Print;

import static Print.PrintBill.assertDrawn;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.TestDb;

public class GST_A4_JewelleryPrintTest {

    /** Run as its main sets it up, the print draws the whole two-line bill. */
    @Test
    public void printsTheBillItsMainAsksFor() throws Exception {
        PrintBill.put("VW_SALES_REPORTS", "SalesDate", "'24-08-2026'", "S6", 2, true);
        assertDrawn(PrintBill.page(() -> GST_A4_Jewellery.main(null), GST_A4_Jewellery::new),
                " CASH / CREDIT", "Date :24-08-2026", "Invoice No : S6",
                "GOLD RING\nGM\n10.000\n22K\n60000.00\n0.00\n3000.0\n0.00\n0.0\n63500.00",
                "DIAMOND CHAIN\nGM\n5.200\n22K\n30000.00\n10000.00\n1500.0\n0.00\n0.0\n42000.00",
                "15.20\n90000.00\n10000.00\n4500.00\n0.00\n0.00\n105500.00", "1050.50\nCGST", "450.00\nTOTAL DISC",
                "TOTAL\n:\n108201.50",
                "One Lakh Eight Thousand Two Hundred One Rupees and Fifty Paise Only", "TERMS & CONDITIONS ");
    }

    /** A customer with no GSTIN: the header goes on past the buyer, and no error is shown. */
    @Test
    public void aCustomerWithoutGstinGetsTheWholeHeader() throws Exception {
        PrintBill.put("VW_SALES_REPORTS", "SalesDate", "'24-08-2026'", "S6", 2, true);
        TestDb.exec("UPDATE customer SET GSTIN = NULL");
        EventQueue.invokeAndWait(() -> GST_A4_Jewellery.main(null));
        Dialogs.messages.remove("No print service found.");
        PrintedPage.of(new GST_A4_Jewellery(), 0).assertDrawn("Tamil Nadu 33", "Item Name", "Authorised Signatory", "TERMS & CONDITIONS");
        Dialogs.settle();
        assertEquals("[]", Dialogs.messages.toString());
    }

    /** A bill of 16 lines prints on two pages, and the first one's totals are the whole bill's. */
    @Test
    public void aBillOfTwoPagesTotalsEveryLine() throws Exception {
        PrintBill.put("VW_SALES_REPORTS", "SalesDate", "'24-08-2026'", "S6", 2, true);
        PrintBill.sixteenLines("VW_SALES_REPORTS");
        EventQueue.invokeAndWait(() -> GST_A4_Jewellery.main(null));
        PrintedPage.of(new GST_A4_Jewellery(), 0).assertDrawn("121.60 720000.00 80000.00 36000.00 0.00 0.00 844000.00",
                "3600.00 TOTAL DISC", "TOTAL : 865612.00", "Eight Lakh Sixty Five Thousand Six Hundred Twelve Rupees Only");
    }
}

package Print;

import static Print.PrintBill.assertDrawn;

import java.awt.EventQueue;
import org.junit.Test;
import testsupport.PrintedPage;

public class GST_A4_Jewellery_AUTOMATICPrintTest {

    /** Run as its main sets it up, the print draws the whole two-line bill. */
    @Test
    public void printsTheBillItsMainAsksFor() throws Exception {
        PrintBill.put("VW_SALES_REPORTS", "SalesDate", "'24-08-2026'", "GS/C1", 2, true);
        assertDrawn(PrintBill.page(() -> GST_A4_Jewellery_AUTOMATIC.main(null), GST_A4_Jewellery_AUTOMATIC::new),
                " CASH / CREDIT", "Date :24-08-2026", "Invoice No : GS/C1",
                "GOLD RING\nGM\n10.0\n22K\n60000.0\n0.0\n3000.0\n0.0\n0.0\n63500.0",
                "DIAMOND CHAIN\nGM\n5.2\n22K\n30000.0\n10000.0\n1500.0\n0.0\n0.0\n42000.0",
                "15.20\n90000.00\n10000.00\n4500.00\n0.00\n0.00\n105500.00", "450.00\nTOTAL DISC",
                "TOTAL\n:\n108201.50",
                "One Lakh Eight Thousand Two Hundred One Rupees and Fifty Paise Only", "TERMS & CONDITIONS ");
    }

    /** A bill of 16 lines prints on two pages, and the first one's totals are the whole bill's. */
    @Test
    public void aBillOfTwoPagesTotalsEveryLine() throws Exception {
        PrintBill.put("VW_SALES_REPORTS", "SalesDate", "'24-08-2026'", "GS/C1", 2, true);
        PrintBill.sixteenLines("VW_SALES_REPORTS");
        EventQueue.invokeAndWait(() -> GST_A4_Jewellery_AUTOMATIC.main(null));
        PrintedPage.of(new GST_A4_Jewellery_AUTOMATIC(), 0).assertDrawn("121.60 720000.00 80000.00 36000.00 0.00 0.00 844000.00", "TOTAL : 865612.00",
                "Eight Lakh Sixty Five Thousand Six Hundred Twelve Rupees Only");
    }
}

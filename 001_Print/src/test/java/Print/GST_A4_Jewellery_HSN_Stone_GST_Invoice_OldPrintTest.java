package Print;

import static Print.PrintBill.assertDrawn;

import java.awt.EventQueue;
import org.junit.Test;
import testsupport.PrintedPage;

public class GST_A4_Jewellery_HSN_Stone_GST_Invoice_OldPrintTest {

    /** Run as its main sets it up, the print draws the whole two-line bill. */
    @Test
    public void printsTheBillItsMainAsksFor() throws Exception {
        PrintBill.put("VW_SALES_REPORTS", "SalesDate", "'24-08-2026'", "S6", 2, true);
        assertDrawn(PrintBill.page(() -> GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old.main(null),
                GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old::new),
                " CASH / CREDIT", "Date          :24-08-2026", "Invoice No: S6",
                "GOLD RING\n7113\n3.0\n10.500\n0.500\n10.000\n6000.00\n1000.00\n3000.0\n63500.00\n0.0\n63500.0",
                "DIAMOND CHAIN\n7114\n3.0\n5.250\n0.250\n5.000\n6000.00\n2000.00\n1500.0\n42000.00\n450.0\n41550.0",
                "0.00\n0.00\n3151.50\n1050.50\nCGST", "TOTAL\n:\n108201.50",
                "One Lakh Eight Thousand Two Hundred One Rupees and Fifty Paise Only", "TERMS & CONDITIONS ");
    }

    /** A bill of 16 lines prints on two pages, and the first one's tax sums and total are the whole bill's. */
    @Test
    public void aBillOfTwoPagesTotalsEveryLine() throws Exception {
        PrintBill.put("VW_SALES_REPORTS", "SalesDate", "'24-08-2026'", "S6", 2, true);
        PrintBill.sixteenLines("VW_SALES_REPORTS");
        EventQueue.invokeAndWait(() -> GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old.main(null));
        PrintedPage.of(new GST_A4_Jewellery_HSN_Stone_GST_Invoice_Old(), 0).assertDrawn("0.00 0.00 25212.00 8404.00 CGST",
                "TOTAL : 865612.00", "Eight Lakh Sixty Five Thousand Six Hundred Twelve Rupees Only");
    }
}

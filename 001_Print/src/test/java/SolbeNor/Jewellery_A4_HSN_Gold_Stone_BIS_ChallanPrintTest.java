package SolbeNor;

import static org.junit.Assert.assertEquals;

import Sales.Bill;
import java.awt.print.Printable;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.TestDb;

public class Jewellery_A4_HSN_Gold_Stone_BIS_ChallanPrintTest {

    /**
     * The challan its main names, for two lines sent for hallmarking: the quantity, the gross
     * weight as gold plus stone weight, the stone weight, rates, value, their totals, and the
     * value in words.
     */
    @Test
    public void printsTheChallan() throws Exception {
        challan();
        Bill.assertPrinted(() -> Jewellery_A4_HSN_Gold_Stone_BIS_Challan.main(null), Jewellery_A4_HSN_Gold_Stone_BIS_Challan::new,
            Bill.COMPANY,
            ": GS/B1 : 01-04-2026 : HALL MARK DELIVERY CHALLAN ISSUED TO HALL MARK (NOT AS SUPPLY) Details Of Consignee "
            + Bill.CUSTOMER + " Kerala 32", Bill.BANK,
            "1 GOLD RING 7113 2 10.500 0.500 10.000 6500.00 2000.00 67000.00 2 GOLD CHAIN 7113 1 8.000 0.000 8.000 6500.00"
            + " 0.00 53200.50 18.500 0.500 18.000 13000.00 2000.00 120200.50 TOTAL : Amount in words : One Lakh Twenty"
            + " Thousand Two Hundred Rupees and Fifty Paise Only");
    }

    /** A line without a diamond rate ends the job with its error, instead of a page without the rest and the totals. */
    @Test
    public void aLineWithoutItsDiamondRateEndsTheJob() throws Exception {
        challan();
        TestDb.exec("UPDATE VW_SolbeNor_REPORTS SET DR = NULL WHERE SlNo = 1");
        Jewellery_A4_HSN_Gold_Stone_BIS_Challan.main(null);
        Dialogs.messages.remove("No print service found.");
        assertEquals(Printable.NO_SUCH_PAGE, PrintedPage.of(new Jewellery_A4_HSN_Gold_Stone_BIS_Challan(), 0).result);
        Dialogs.settle();
        assertEquals(1, Dialogs.messages.size());
    }

    /** Two lines of challan GS/B1 sent for hallmarking. */
    private static void challan() throws Exception {
        Bill.items();
        Bill.lines("VW_SolbeNor_REPORTS", "GS/B1", 1, "SolbeNorDate, Qty, GrossWt", "'01-04-2026', '2', 10",
            "'01-04-2026', '1', 8");
    }
}

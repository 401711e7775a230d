package Print;

import Global.Global_2;
import Sales.Bill;
import org.junit.Test;
import testsupport.TestDb;

public class Compounding_A4_Jewellery_New_Old_EstimationPrintTest {

    /**
     * The cash bill of supply its main names, with old gold taken in: the customer, the two lines,
     * the old gold, the net, the discount, the amount received and its words.
     */
    @Test
    public void printsTheBillLessItsOldGold() throws Exception {
        Bill.items();
        Bill.lines("VW_SALES_BATCH_REPORTS", "GS/C1", 2, "SalesDate, Qty, PrevBalance", "'01-04-2026', '2', 0",
            "'01-04-2026', '1', 0");
        TestDb.exec("UPDATE VW_SALES_BATCH_REPORTS SET BillTypeId = 1, BillType = 'Cash'");
        Bill.oldGold("GS/C1");
        Global_2.DirectPrint = 0; // the dialog, as its main shows it (other print tests set 1)
        Bill.assertPrinted(() -> Compounding_A4_Jewellery_New_Old_Estimation.main(null),
            Compounding_A4_Jewellery_New_Old_Estimation::new,
            "Sample Company Main Road Market Junction 680001 Tel :0487-2420000 GSTIN :32AAAAA0000A1Z5 Kerala - Code : 32",
            ": 01-04-2026 : GS/C1 BILL OF SUPPLY", "Anil Kumar 12 Temple Road Thrissur 680002 Tel: 0487-2331234 9847000001",
            "1 GOLD RING 2GM 10.00 0.00 65000.00 0.00 67500.00 2 GOLD CHAIN 1GM 8.00 0.00 52000.00 0.00 53200.50 TOTAL"
            + " 120700.50 Old Gold 1 OLD CHAIN 1GM 5.00 0.00 30000.00 0.00 30000.00 TOTAL 30000.00 90700.50",
            "TOTAL : 90701.00 500.00 TOTAL DISC : RECEIVED : 90201.00 Amount in words : Ninety Thousand Two Hundred One"
            + " Rupees Only", "Thank You, Visit Again www.samplecompany.in");
    }
}

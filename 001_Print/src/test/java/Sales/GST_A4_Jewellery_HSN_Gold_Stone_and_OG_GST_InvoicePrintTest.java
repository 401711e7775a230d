package Sales;

import Print.PrintBill;
import org.junit.Test;

public class GST_A4_Jewellery_HSN_Gold_Stone_and_OG_GST_InvoicePrintTest {

    /**
     * The invoice its main names, whose lines take their unit from the item: the two lines (V.A
     * and discount as read), the HSN summary, the words with "and", the old gold and the net
     * amount rounded to the rupee.
     */
    @Test
    public void printsTheInvoiceWithItsOldGold() throws Exception {
        Bill.sale("VW_SALES_BATCH_REPORTS", "GS/C5");
        Bill.assertPrinted(() -> GST_A4_Jewellery_HSN_Gold_Stone_and_OG_GST_Invoice.main(null),
            GST_A4_Jewellery_HSN_Gold_Stone_and_OG_GST_Invoice::new, Bill.COMPANY, Bill.head("GS/C5"), Bill.BANK,
            "1 GOLD RING (UID=AB12CD) 7113 3.0 10.500 0.500 10.000 6500.00 2000.00 1500.0 67500.00 500.0 67000.00"
            + " 2 GOLD CHAIN 7113 3.0 8.000 0.000 8.000 6500.00 0.00 1200.5 53200.50 0.0 53200.50",
            "2000.00 2700.50 120700.50 500.00 TOTAL : 120200.50", "7113 120200.5 3.0", Bill.HSN,
            Bill.WORDS + " OLD PUR. AMOUNT : 30000.00 (Inv. No : 7) NET AMOUNT (Payable) : 93807.00");
    }

    /** A bill of 16 lines prints on two pages, and the first one's footer is the whole bill's. */
    @Test
    public void aBillOfTwoPagesTotalsEveryLine() throws Exception {
        Bill.sale("VW_SALES_BATCH_REPORTS", "GS/C5");
        PrintBill.sixteenLines("VW_SALES_BATCH_REPORTS");
        Bill.assertPrinted(() -> GST_A4_Jewellery_HSN_Gold_Stone_and_OG_GST_Invoice.main(null),
            GST_A4_Jewellery_HSN_Gold_Stone_and_OG_GST_Invoice::new,
            "Nine Lakh Ninety Thousand Four Hundred Fifty Two Rupees", "NET AMOUNT (Payable) : 960452.00");
    }
}

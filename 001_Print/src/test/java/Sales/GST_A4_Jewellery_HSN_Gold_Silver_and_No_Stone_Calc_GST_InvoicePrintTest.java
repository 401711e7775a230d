package Sales;

import org.junit.Test;

public class GST_A4_Jewellery_HSN_Gold_Silver_and_No_Stone_Calc_GST_InvoicePrintTest {

    /**
     * The invoice its main names, whose detail query reads the unit: the two lines (stone price is
     * the stone rate), the HSN summary, the words, and the old gold with its bill in the net.
     */
    @Test
    public void printsTheInvoiceWithItsOldGold() throws Exception {
        Bill.sale("VW_SALES_BATCH_No_Stone_Calc_REPORTS", "GS/C5");
        Bill.assertPrinted(() -> GST_A4_Jewellery_HSN_Gold_Silver_and_No_Stone_Calc_GST_Invoice.main(null),
            GST_A4_Jewellery_HSN_Gold_Silver_and_No_Stone_Calc_GST_Invoice::new, Bill.COMPANY, Bill.head("GS/C5"),
            Bill.BANK, Bill.rows("2000.00"), "7113 120200.5 3.0", Bill.HSN,
            Bill.WORDS + " OLD PUR. AMOUNT : 30000.00 (Inv. No : 7) NET AMOUNT (Payable) : 93806.52");
    }
}

package Sales;

import org.junit.Test;

public class GST_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_InvoicePrintTest {

    /**
     * The invoice its main names, with old gold taken in: header, buyer, the two lines (stone
     * price is the stone amount), the HSN summary summed over both lines, the words with their
     * paise, and the net amount less the old gold.
     */
    @Test
    public void printsTheInvoiceOfTwoLinesOfOneHsnCode() throws Exception {
        Bill.sale("VW_SALES_REPORTS", "GS/C1");
        Bill.assertPrinted(() -> GST_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice.main(null),
            GST_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice::new, Bill.COMPANY, Bill.head("GS/C1"), Bill.BANK,
            Bill.rows("1000.00"), "7113 120200.5 3.0", Bill.HSN, Bill.WORDS + " NET AMOUNT (Payable) : 93806.52");
    }
}

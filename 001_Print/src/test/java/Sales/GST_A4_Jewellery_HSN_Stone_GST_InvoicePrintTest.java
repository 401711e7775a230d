/*
 * Prints the stone invoice for a buyer whose state differs from the company's, so the tax goes
 * wholly to IGST and the CGST and SGST columns print 0.00. Two stones sold by the carat are put
 * straight into the report view. The page must show each line, the totals, the HSN summary and the
 * amount in words.
 */
package Sales;

import org.junit.Test;
import testsupport.TestDb;

public class GST_A4_Jewellery_HSN_Stone_GST_InvoicePrintTest {

    /**
     * The stone invoice its main names, for a buyer of another state: each line's HUID, carats,
     * unit, rate, value, discount, taxable value, IGST amount and total, their totals, the HSN
     * summary summed over both lines, and the words.
     */
    @Test
    public void printsTheInvoiceWithIgstForAnotherState() throws Exception {
        Bill.items();
        // Moving the customer to state 33 makes the buyer's state differ from the company's 32.
        TestDb.exec("UPDATE customer SET State = 33",
                "INSERT INTO jwl_Item (ItemName, HSNCode, Unit, CompanyId) VALUES ('Ruby', '7103', 3, 1), ('Emerald', '7103', 3, 1)",
                "INSERT INTO VW_SALES_BATCH_REPORTS (SalesDate, BillNo, FormType, BillTypeId, BillType, CustomerId, SlNo, ItemId,"
                + " ItemName, HSNCode, HUID, Qty, IGST, CGST, SGST, SWt, SR, SA, Disc, TaxableValue, IGSTA, CGSTA, SGSTA, GTotal,"
                + " CESSRs, CompanyId, FinyearId) VALUES ('01-04-2026', 'ST/C/1', 5, 1, 'Cash', 1, 1, 4, 'Ruby', '7103', 'RB1234',"
                + " '3', 3, 1.5, 1.5, 2.5, 4000, 10000, 200.5, 9799.5, 293.99, 0, 0, 10093.49, 0, 1, 1), ('01-04-2026', 'ST/C/1', 5,"
                + " 1, 'Cash', 1, 2, 5, 'Emerald', '7103', '', '2', 3, 1.5, 1.5, 1.25, 8000, 10000, 0, 10000, 300, 0, 0, 10300, 0,"
                + " 1, 1)");
        // Ruby: 2.5 ct at 4000 is 10000.00, less 200.50 gives 9799.50, and 3 % IGST on that is
        // 293.99, so the line is 10093.49. The Emerald adds 10300.00, which makes 20393.49 in all.
        Bill.assertPrinted(() -> GST_A4_Jewellery_HSN_Stone_GST_Invoice.main(null), GST_A4_Jewellery_HSN_Stone_GST_Invoice::new,
            Bill.COMPANY,
            ": ST/C/1 : 01-04-2026 : Cash TAXABLE INVOICE CASH / CREDIT (STONES) Buyer " + Bill.CUSTOMER + " Tamil Nadu 33",
            Bill.BANK, "1 RUBY (UID=RB1234) 7103 3.0 2.5 CT 4000.00 10000.00 200.50 9799.50 0.00 0.00 293.99 10093.49"
            + " 2 EMERALD 7103 3.0 1.25 CT 8000.00 10000.00 0.00 10000.00 0.00 0.00 300.00 10300.00"
            + " 3.75 20000.00 200.50 19799.50 0.00 0.00 593.99 20393.49 TOTAL",
            "7103 19799.5 3.0 593.99 1.5", "593.99 19799.50 593.99 0.00 0.00 593.99",
            "Amount in words : Twenty Thousand Three Hundred Ninety Three Rupees and Forty Nine Paise Only SALES AMOUNT"
            + " : 20393.49 PREV BALANCE : 0.00 NET AMOUNT (Payable) : 20393.49");
    }
}

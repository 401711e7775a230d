package Sales;

import org.junit.Test;
import testsupport.TestDb;

public class TempSales_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_InvoicePrintTest {

    /**
     * The unsaved bill in the sales screen's [##TempSales] (a plain table here), which the print's
     * own query prices (tax truncated to the paisa): the two lines, the HSN summary summed over
     * both, the words and the net amount less the old gold.
     */
    @Test
    public void printsTheUnsavedBill() throws Exception {
        Bill.items();
        Bill.oldGold("GS/C1");
        TestDb.exec("CREATE TABLE [##TempSales] (SalesId INT, BillNo VARCHAR, FormType INT, BillType INT,"
                + " CustomerId INT, SalesDate VARCHAR(10), SlNo INT, ItemId INT, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT,"
                + " GR FLOAT, DWt FLOAT, DR FLOAT, SWt FLOAT, SR FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, DiscPer FLOAT,"
                + " Disc FLOAT, Cess FLOAT, CompanyId INT, FinyearId INT)",
                "INSERT INTO [##TempSales] VALUES (1, 'GS/C1', 2, 2, 1, '01-04-2026', 1, 1, 3, 1.5, 1.5, 10, 6500, 0, 0, 0.5, 2000,"
                + " 150, 1500, 0, 0, 500, 0, 1, 1), (1, 'GS/C1', 2, 2, 1, '01-04-2026', 2, 2, 3, 1.5, 1.5, 8, 6500, 0, 0, 0, 0, 150,"
                + " 1200.5, 0, 0, 0, 0, 1, 1)");
        Bill.assertPrinted(() -> TempSales_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice.main(null),
            TempSales_A4_Jewellery_HSN_Gold_Silver_and_Stone_GST_Invoice::new, Bill.COMPANY, Bill.head("GS/C1"), Bill.BANK,
            Bill.rows("1000.00"), "7113 120200.5 3.0",
            "3606.01 120200.50 3606.01 1803.00 1803.00 3606.01", "Amount in words : One Lakh Twenty Three Thousand Eight"
            + " Hundred Six Rupees and Fifty Paise Only SALES AMOUNT : 123806.50 PREV BALANCE : 0.00 NET AMOUNT (Payable) : 93806.50");
    }
}

/*
 * Seeds a fresh database with a customer, three items, a two-line estimate for bill GS/C1, one
 * old-gold line and an advance receipt. It selects the bill through Global_2 and lets Autoprint
 * set its queries without printing. It then checks the texts drawn on page 0 and that no message
 * was shown.
 */
package Print;

import Global.Global_2;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class GST_A4_Jewellery_New_Old_EstimationPrintTest {

    /**
     * An estimate of two lines on credit with old gold taken in: the lines, the old gold, the net,
     * and the summary's received amount, balance and words, which its query reads from the
     * estimate.
     */
    @Test
    public void printsTheEstimateWithOldGoldAndItsBalance() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // The estimate's V_Amt and the v_receipt row both hold 30000, and the receipt row carries
        // R7, which the summary prints as the advance receipt number.
        TestDb.exec("INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, telOffice, Email, CompanyId)"
                + " VALUES ('Anil Kumar', '12 Temple Road', 'Thrissur', '680002', 32, '9847000001', '0487-2331234', 'anil@example.in', 1)",
                "INSERT INTO jwl_Item (ItemName, Unit, CompanyId) VALUES ('Gold Ring', 1, 1), ('Diamond Pendant', 2, 1), ('Old Chain', 1, 1)",
                "INSERT INTO VW_ESTIMATE_REPORTS (EstimateId, EstimateDate, PrevBalance, V_Amt, BillNo, FormType, BillTypeId,"
                + " CustomerId, CustomerName, SlNo, ItemId, ItemName, Qty, GWt, GA, DWt, DA, MkgC, NetTotal, Disc, GTotal,"
                + " CompanyId, FinyearId) VALUES (1, '2026-04-01', 2000, 30000, 'GS/C1', 2, 2, 1, 'Anil Kumar', 1, 1, 'Gold Ring',"
                + " '2', 10, 65000, 0, 0, 1500, 66500, 0, 68495, 1, 1), (1, '2026-04-01', 2000, 30000, 'GS/C1', 2, 2, 1,"
                + " 'Anil Kumar', 2, 2, 'Diamond Pendant', '1', 5, 32500, 0.5, 25000, 1000, 58500, 0, 60255, 1, 1)",
                "INSERT INTO Old_Estimate VALUES ('GS/C1', 1, 1)",
                "INSERT INTO VW_Old_GSDP_ESTIMATE_REPORTS (EstimateId, BillNo, SlNo, ItemId, ItemName, Qty, GWt, GA, DWt, DA,"
                + " MkgC, NetTotal, Disc, GTotal, CompanyId, FinyearId) VALUES (1, 'GS/C1', 1, 3, 'Old Chain', '1', 8, 48000,"
                + " 0, 0, 0, 48000, 0, 48000, 1, 1)",
                "INSERT INTO v_receipt VALUES ('R7', 'GS/C1', 30000, 1, 1)");
        // These select the estimate to print and equal the inserted BillNo 'GS/C1' and FormType 2.
        Global_2.BILL_NO = "GS/C1";
        Global_2.Prn_FormTypeId = "2";
        GST_A4_Jewellery_New_Old_Estimation print = new GST_A4_Jewellery_New_Old_Estimation();
        // Autoprint runs against a printer id that does not exist; its queries are set before it
        // fails, and assertDrawn then renders page 0 from them.
        OnePage.queriesSet(print::Autoprint);
        // Worked numbers: the lines give 66500 + 58500 = 125000, and less old gold 48000 that is
        // 77000. The balance 49000 is 77000 - 30000 received + 2000 previous, while the words
        // spell the received 30000.
        OnePage.assertDrawn(print, "Date :01-04-2026 Invoice No : GS/C1 ESTIMATION",
            "Anil Kumar 12 Temple Road Thrissur - 680002 Tel: 0487-2331234 Mobile: 9847000001 Email: anil@example.in",
            "Previous Balance : 2000.00", "GOLD RING 2GM 10.00 0.00 65000.00 0.00 66500.00",
            "DIAMOND PENDANT 1PCS 5.00 0.50 32500.00 25000.00 58500.00 TOTAL 125000.00 Old Gold",
            "OLD CHAIN 1GM 8.00 0.00 48000.00 0.00 48000.00 TOTAL 48000.00 77000.00 TOTAL : 77000.00",
            "RECEIVED : 30000.00 Advance Receipt No : R7 BALANCE : 49000.00",
            "Amount in words : Thirty Thousand Rupees Only Authorised Signatory", "THANK YOU !!! VISIT AGAIN");
    }
}

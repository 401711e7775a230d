/*
 * Seeds a fresh database with a customer, two items and a two-line old-gold bill B1. It selects
 * the bill through Global_2 and lets Autoprint set its queries without printing. It then checks
 * the texts drawn on page 0 and that no message was shown.
 */
package Print;

import Global.Global_2;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class GST_A4_Jewellery_Old_GSDPPrintTest {

    /**
     * Old gold of two lines taken in on credit: the lines, and the total rounded, in figures and
     * in words.
     */
    @Test
    public void printsTheOldGoldBillWithItsTotalInWords() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // The expected lines show Unit 1 printed as GM and Unit 2 as PCS, for Old Necklace and Old
        // Stud.
        TestDb.exec("INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, telOffice, Email, CompanyId)"
                + " VALUES ('Chandran P', 'Near Bus Stand', 'Chalakudy', '680307', 32, '9847000003', '0480-2701234', 'chandran@example.in', 1)",
                "INSERT INTO jwl_Item (ItemName, Unit, CompanyId) VALUES ('Old Necklace', 1, 1), ('Old Stud', 2, 1)",
                "INSERT INTO VW_Old_GSDP_SALES_REPORTS (SalesId, SalesBillNo, SalesDate, BillNo, FormType, BillTypeId, CustomerId,"
                + " SlNo, ItemId, ItemName, Qty, GWt, GA, DWt, DA, MkgC, NetTotal, Disc, GTotal, CompanyId, FinyearId)"
                + " VALUES (4, 'GS/C5', '2026-04-03', 'B1', 1, 2, 1, 1, 1, 'Old Necklace', '1', 15, 90000.25, 0, 0, 0, 90000.25,"
                + " 0, 90000.25, 1, 1), (4, 'GS/C5', '2026-04-03', 'B1', 1, 2, 1, 2, 2, 'Old Stud', '2', 3, 18000, 0.1, 2000,"
                + " 0, 20000, 0, 20000, 1, 1)");
        // These match the inserted BillNo 'B1' and FormType 1.
        Global_2.BILL_NO = "B1";
        Global_2.Prn_FormTypeId = "1";
        GST_A4_Jewellery_Old_GSDP print = new GST_A4_Jewellery_Old_GSDP();
        OnePage.queriesSet(print::Autoprint);
        // Worked numbers: the lines give 90000.25 + 20000 = 110000.25, which the summary rounds to
        // 110000.00 and spells as One Lakh Ten Thousand.
        OnePage.assertDrawn(print, "Date :03-04-2026 Invoice No : B1 OLD GOLD ",
            "Chandran P Near Bus Stand Chalakudy - 680307 Tel: 0480-2701234 Mobile: 9847000003",
            "OLD NECKLACE 1GM 15.00 0.00 90000.25 0.00 90000.25",
            "OLD STUD 2PCS 3.00 0.10 18000.00 2000.00 20000.00 TOTAL 110000.25 110000.25",
            "TOTAL : 110000.00 Amount in words : One Lakh Ten Thousand Rupees Only",
            "Authorised Signatory", "THANK YOU !!! VISIT AGAIN");
    }
}

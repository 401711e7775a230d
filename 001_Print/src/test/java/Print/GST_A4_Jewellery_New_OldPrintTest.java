/*
 * Seeds a fresh database with a customer, a carat, three items, an estimation of two lines and one
 * old-gold line, all for bill 6. It selects that bill through Global_2 and calls Autoprint
 * directly, then checks the texts drawn on page 0 and that no message is left.
 */
package Print;

import Global.Global_2;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class GST_A4_Jewellery_New_OldPrintTest {

    /**
     * An estimation of two lines with old gold taken in (the print dialog cancelled): the company
     * header, customer, lines, old gold, net, paid, balance and the balance in words.
     */
    @Test
    public void printsTheEstimationWithOldGoldAndItsBalance() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // Both estimation rows carry BillNo '6' and FormType 1, matching the globals set below,
        // and the old-gold row in VW_Old_GSDP_ESTIMATION_REPORTS carries the same bill and form
        // type.
        TestDb.exec("INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, telOffice, Email, GSTIN, CompanyId)"
                + " VALUES ('Elias George', 'Church Lane', 'Kottayam', '686001', 32, '9847000005', '0481-2561234', 'elias@example.in', '', 1)",
                "INSERT INTO jwl_Carat (Carat) VALUES ('22K')",
                "INSERT INTO jwl_Item (ItemName, Unit, Carat, CompanyId) VALUES ('Gold Chain', 1, 1, 1), ('Diamond Ring', 2, 1, 1),"
                + " ('Old Bangle', 1, 1, 1)",
                "INSERT INTO VW_ESTIMATION_REPORTS (SalesId, SalesDate, PrevBalance, V_Amt, BillNo, FormType, BillTypeId, CustomerId,"
                + " CustomerName, SlNo, ItemId, ItemName, Qty, GWt, GA, DWt, DA, MkgC, NetTotal, Disc, CGSTA, SGSTA, GTotal, CompanyId,"
                + " FinyearId) VALUES (6, '2026-04-05', 1000, 20000, '6', 1, 2, 1, 'Elias George', 1, 1, 'Gold Chain', '1', 16, 104000,"
                + " 0, 0, 3000, 107000, 0, 1605, 1605, 110210, 1, 1), (6, '2026-04-05', 1000, 20000, '6', 1, 2, 1, 'Elias George', 2,"
                + " 2, 'Diamond Ring', '1', 4, 26000, 0.25, 12500.5, 1000, 39500.5, 0, 592.51, 592.51, 40685.52, 1, 1)",
                "INSERT INTO Old_GSDP_Estimation VALUES ('6', 1, 1, 1)",
                "INSERT INTO VW_Old_GSDP_ESTIMATION_REPORTS (SalesId, BillNo, FormType, SlNo, ItemId, ItemName, Qty, GWt, GA, DWt,"
                + " DA, MkgC, NetTotal, Disc, CGSTA, SGSTA, GTotal, CompanyId, FinyearId) VALUES (6, '6', 1, 1, 3, 'Old Bangle', '1',"
                + " 10, 60000, 0, 0, 0, 60000, 0, 0, 0, 60000, 1, 1)");
        // BILL_NO and Prn_FormTypeId pick the rows to print, so they equal the inserted BillNo and
        // FormType.
        Global_2.BILL_NO = "6";
        Global_2.Prn_FormTypeId = "1";
        GST_A4_Jewellery_New_Old print = new GST_A4_Jewellery_New_Old();
        // Called directly rather than through OnePage.queriesSet, so DirectPrint and
        // PrintServiceId keep whatever values they already had.
        print.Autoprint();
        Dialogs.messages.remove("No print service found."); // the dialog says so on a machine without printers
        // Worked numbers: the Diamond Ring weight 4.25 is GWt 4 plus DWt 0.25. The lines total
        // 107000 + 39500.5 = 146500.50, and less old gold 60000 that gives 86500.50. The balance
        // 67500.50 is 86500.50 - 20000 paid + 1000 previous.
        OnePage.assertDrawn(print, "Sample Company Main Road Market Junction Thrissur, 680001 Kerala - Code : 32",
            "GSTIN :32AAAAA0000A1Z5", "Date :05-04-2026 Invoice No : 6 ESTIMATION",
            "Elias George Church Lane Kottayam - 686001 Tel: 0481-2561234 Mobile: 9847000005", "Previous Balance : 1000.0",
            "GOLD CHAIN 1GM 16.0 22K 104000.0 0.0 3000.0 1605.0 1605.0 107000.0",
            "DIAMOND RING 1PCS 4.25 22K 26000.0 12500.5 1000.0 592.51 592.51 39500.5 TOTAL 146500.50 Old Gold",
            "OLD BANGLE 1GM 10.0 22K 60000.0 0.0 0.0 0.0 0.0 60000.0 TOTAL 60000.00 86500.50",
            "PAID : 20000.00 TOTAL : 86500.50 PREV BALANCE : 1000.00 Balance : 67500.50",
            "Amount in words : Sixty Seven Thousand Five Hundred Rupees and Fifty Paise Only",
            "TERMS & CONDITIONS", "Thank You, Visit Again www.samplecompany.in");
    }
}

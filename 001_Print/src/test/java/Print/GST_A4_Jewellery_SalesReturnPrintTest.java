/*
 * Seeds a fresh database with a customer, two items and a two-line sales return numbered 1. It
 * selects the return through Global_2 and lets Autoprint set its queries without printing. It then
 * checks the texts drawn on page 0 and that no message was shown.
 */
package Print;

import Global.Global_2;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class GST_A4_Jewellery_SalesReturnPrintTest {

    /**
     * A sales return of two lines on credit: the lines, and the rounded total in figures and in
     * words.
     */
    @Test
    public void printsTheReturnWithItsTotalInWords() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // Each row's last printed figure is its NetTotal, not its GTotal: 80000.50 and 600.00 are
        // expected, while 82400.52 and 618 are not.
        TestDb.exec("INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, telOffice, Email, CompanyId)"
                + " VALUES ('Devi Menon', 'Lake View', 'Alappuzha', '688001', 32, '9847000004', '0477-2251234', 'devi@example.in', 1)",
                "INSERT INTO jwl_Item (ItemName, Unit, CompanyId) VALUES ('Gold Anklet', 1, 1), ('Silver Toe Ring', 2, 1)",
                "INSERT INTO VW_SALESRETURN_REPORTS (SalesReturnId, SalesReturnDate, BillNo, FormType, BillTypeId, CustomerId,"
                + " SlNo, ItemId, ItemName, Qty, GWt, GA, DWt, DA, MkgC, NetTotal, Disc, GTotal, CompanyId, FinyearId)"
                + " VALUES (1, '2026-04-04', '1', 1, 2, 1, 1, 1, 'Gold Anklet', '1', 12, 78000, 0, 0, 2000, 80000.5, 0, 82400.52,"
                + " 1, 1), (1, '2026-04-04', '1', 1, 2, 1, 2, 2, 'Silver Toe Ring', '2', 6, 480, 0, 0, 120, 600, 0, 618, 1, 1)");
        // These match the inserted BillNo '1' and FormType 1.
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";
        GST_A4_Jewellery_SalesReturn print = new GST_A4_Jewellery_SalesReturn();
        OnePage.queriesSet(print::Autoprint);
        // Worked numbers: 80000.50 + 600 = 80600.50, rounded to 80601.00 for the total and spelled
        // as Eighty Thousand Six Hundred One.
        OnePage.assertDrawn(print, "Date :04-04-2026 Invoice No : 1 SALES RETURN ",
            "Devi Menon Lake View Alappuzha - 688001 Tel: 0477-2251234 Mobile: 9847000004 Email: devi@example.in",
            "GOLD ANKLET 1GM 12.00 0.00 78000.00 0.00 80000.50",
            "SILVER TOE RING 2PCS 6.00 0.00 480.00 0.00 600.00 TOTAL 80600.50 80600.50",
            "TOTAL : 80601.00 Amount in words : Eighty Thousand Six Hundred One Rupees Only",
            "Authorised Signatory", "THANK YOU !!! VISIT AGAIN");
    }
}

/*
 * Prints the repair receive and delivery challans for bills written through the database's insert
 * procedures, then checks the drawn page. Before each test, a fresh database gets two items and
 * one customer. Each test inserts its lines with CALL statements built by call, sets Global_2's
 * bill number and form type, and runs the challan's set_PrintSql before printing page 0 through
 * PrintedPage. printed compares the drawn pieces in order and also checks that there is no second
 * page and no dialog message.
 */
package Repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import java.awt.print.Printable;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.TestDb;

/** The repair challans print a bill of two lines held in the database. */
public class ServiceChallanTest {

    @Before
    public void customerAndItems() throws Exception {
        // A fresh database for each test keeps the lines of one bill out of the next test.
        TestDb.fresh();
        TestDb.exec("INSERT INTO jwl_Item (ItemCode, ItemName, HSNCode, Unit, CompanyId) VALUES ('R1', 'Ring', '7113', 1, 1), "
                + "('C1', 'Chain', '7117', 1, 1)",
                "INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, PAN, AadhaarNo, GSTIN, CompanyId) "
                + "VALUES ('Asha Menon', 'Rose Villa', 'Ollur', '680306', 32, '9447000001', 'ABCDE1234F', '', '', 1)");
        Dialogs.start();
    }

    /** Header, customer, each line under its heading, totals and the amount in words. */
    @Test
    public void receiveChallanPrintsTheReceipt() throws Exception {
        // The head text ends with a quote after RR-1 because call opens that quote itself. The
        // line total 89499.50 plus the chain's 52000.00 gives the bill total 141499.50.
        TestDb.exec(call("ReceiveRepair", "RR-1', 1, 1, 1, DATE '2026-04-05', 1, 1", "'10', '6500', '0.5', '50000'", "'500', '0', '1000.5'"),
                call("ReceiveRepair", "RR-1', 1, 1, 1, DATE '2026-04-05', 2, 2", "'8', '6500', '0', '0'", "'0', '0', '0'"));
        // Ring: 10 g x 6500 + 0.5 x 50000 + certificate 500 - discount 1000.50; Chain: 8 g x 6500
        printed(new Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan(), "RR-1", ": 05-04-2026", "SERVICE / REPAIR", "1|RING|7113|1"
                + "|10.000|0.000|10.000|6500.00|0.00|89499.50|2|CHAIN|7117|1|8.000|0.000|8.000|6500.00|0.00|52000.00|18.000|0.000|18.000"
                + "|13000.00|0.00|141499.50", "One Lakh Forty One Thousand Four Hundred Ninety Nine Rupees  and Fifty Paise Only");
    }

    /** A receipt of 16 lines prints on two pages, and the first one's TOTAL row and words are the whole receipt's. */
    @Test
    public void aReceiptOfTwoPagesTotalsEveryLine() throws Exception {
        TestDb.exec(call("ReceiveRepair", "RR-1', 1, 1, 1, DATE '2026-04-05', 1, 1", "'10', '6500', '0.5', '50000'", "'500', '0', '1000.5'"),
                call("ReceiveRepair", "RR-1', 1, 1, 1, DATE '2026-04-05', 2, 2", "'8', '6500', '0', '0'", "'0', '0', '0'"));
        String columns = "BillNo, FormType, BillTypeId, CustomerId, ReceiveDate, SlNo, ItemId, IGST, CGST, SGST, GWt, GR, DWt,"
                + " DR, MkgPerGram, MkgC, CertC, DiscPer, Disc, UserId, CompanyId, FinYearId";
        // Each pass copies every row of the table into it, so the 2 lines become 4, then 8, then
        // 16. The same column list is used on both sides, so the copies keep bill RR-1.
        for (int i = 0; i < 3; i++) {
            TestDb.exec("INSERT INTO ReceiveRepair (" + columns + ") SELECT " + columns + " FROM ReceiveRepair");
        }
        // Only page 0's totals are checked here, so the setup that printed does is repeated
        // without its line checks.
        Global_2.BILL_NO = "RR-1";
        Global_2.Prn_FormTypeId = "1";
        Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan.set_PrintSql();
        // Eight copies of each line: 18 g x 8 = 144 g, rate 13000 x 8 = 104000, and amount
        // 141499.50 x 8 = 1131996.00.
        PrintedPage.of(new Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan(), 0).assertDrawn(
                "144.000 0.000 144.000 104000.00 0.00 1131996.00", "Eleven Lakh Thirty One Thousand Nine Hundred Ninety Six Rupees Only");
    }

    /** The delivery's weights and amounts count the added gold and diamond in. */
    @Test
    public void deliveryChallanPrintsTheDelivery() throws Exception {
        // The delivery's tail ends with 'RR-1, and the quote that call appends closes it.
        TestDb.exec(call("DeliveryRepair", "RD-1', 1, 1, 1, DATE '2026-04-10', 1, 1", "'10', '1.5', '6500', '0.5', '0.1', '50000'", "'0', '0', '0', 1, 1, 1, 'RR-1"),
                call("DeliveryRepair", "RD-1', 1, 1, 1, DATE '2026-04-10', 2, 2", "'8', '0', '6500', '0', '0', '0'", "'0', '0', '0', 1, 1, 1, 'RR-1"));
        // Ring: (10 + 1.5) g x 6500 + (0.5 + 0.1) x 50000; Chain: 8 g x 6500
        printed(new Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan(), "RD-1", ": 10-04-2026", "DELIVERY CHALLAN",
                "1|RING|7113|1|11.500|0.000|11.500|6500.00|0.00|104750.00|2|CHAIN|7117|1|8.000|0.000|8.000|6500.00|0.00|52000.00"
                + "|19.500|0.000|19.500|13000.00|0.00|156750.00", "One Lakh Fifty Six Thousand Seven Hundred Fifty Rupees  Only");
    }

    /**
     * ReceiveRepair ends with three more 1s and 'Insert'. The delivery ends by closing the quoted
     * last value of tail before 'Insert'. The weights sit between fixed '0' arguments.
     */
    private static String call(String table, String head, String weights, String tail) {
        String end = table.equals("ReceiveRepair") ? ", 1, 1, 1, 'Insert')" : "', 'Insert')";
        return "CALL Pro_insertUpdate_" + table + "('" + head + ", '0', '0', '0', " + weights + ", '0', '0', " + tail + end;
    }

    /**
     * Prints page 0 of the bill as the challan's main sets it up and checks the header, the
     * customer, the two lines and the totals (in drawing order) and the amount in words.
     */
    private static void printed(Printable challan, String billNo, String date, String title, String rows, String words)
            throws Exception {
        Global_2.BILL_NO = billNo;
        Global_2.Prn_FormTypeId = "1";
        // Each challan has its own static set_PrintSql, so the one matching the challan's type is
        // run.
        if (challan instanceof Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan) {
            Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan.set_PrintSql();
        } else {
            Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan.set_PrintSql();
        }
        PrintedPage page = PrintedPage.of(challan, 0);
        assertEquals(Printable.PAGE_EXISTS, page.result);
        // Splitting on | gives 26 pieces: 10 for each of the two lines, then 6 totals.
        List<String> expected = List.of(rows.split("\\|"));
        // first points one piece before RING, at its serial number 1. totals points at the first
        // drawn piece equal to the gross weight total.
        int first = page.text.indexOf("RING") - 1, totals = page.text.indexOf(expected.get(20));
        assertEquals(expected.subList(0, 20), page.text.subList(first, first + 20));
        assertEquals(expected.subList(20, 26), page.text.subList(totals, totals + 6));
        assertEquals(Printable.NO_SUCH_PAGE, PrintedPage.of(challan, 1).result);
        assertEquals(List.of(), Dialogs.messages);
        String all = page.all();
        // A trailing newline makes the match end where a drawn piece ends, since all() puts each
        // piece on its own line.
        assertTrue(all, all.contains("Sample Company\n") && all.contains(": " + billNo + "\n") && all.contains(date + "\n")
                && all.contains(title) && all.contains("Asha Menon\n") && all.contains("PAN: ABCDE1234F")
                && all.contains("TOTAL") && all.contains(words));
    }
}

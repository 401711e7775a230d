/*
 * Checks the GSTR-3B screen's sales and purchase grids for a date range. Sales rows go straight
 * into the sales view and purchase lines into the Purchase table. The dates are picked as a user
 * would, and each grid is read whole, header and group rows included. The sales test also exports
 * the grid and resets it.
 */
package Reports;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.click;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.grid;
import static testsupport.Screens.run;
import static testsupport.Screens.sheet;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.swing.JTable;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class GSTR3BReportsTest {

    /**
     * The same cgst value fills both CGSTA and SGSTA. State and type are inserted as written, so
     * callers pass quoted text or null.
     */
    static String sale(String date, String state, String type, int customerType, int taxable, double igst, double cgst) {
        return "insert into VW_SALES_BATCH_REPORTS (SalesDate, StateId, Type, CustomerType, TaxableValue, IGSTA, CGSTA, SGSTA)"
                + " values ('" + date + "'," + state + "," + type + "," + customerType + "," + taxable + "," + igst + "," + cgst + "," + cgst + ")";
    }

    /** Picks the date in the picker as a user does: types it and presses Enter. */
    static void pick(JXDatePicker picker, String date) throws Exception {
        // The typed text takes effect only when the picker's commit action runs, as it does on
        // Enter.
        run(() -> {
            picker.getEditor().setText(date);
            picker.getActionMap().get(JXDatePicker.COMMIT_KEY).actionPerformed(null);
        });
    }

    /** Sales in the range are summed per invoice type under intra-state, inter-state, UT and export. */
    @Test
    public void salesOfTheRangeAreSummedPerGroup() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // In range: 1000 + 500 + 200 = 1700 consumer sales with CGST 15 + 7.5 + 3 = 25.5,
        // including the row with null state and type. The 06-04 and 31-03 rows with 9999 lie
        // outside the range.
        TestDb.exec(sale("01-04-2021", "32", "'STATE'", 1, 1000, 0, 15), sale("01-04-2021", "32", "'STATE'", 1, 500, 0, 7.5),
                sale("02-04-2021", "null", "null", 1, 200, 0, 3), sale("03-04-2021", "33", "'STATE'", 2, 2000, 60, 0),
                sale("04-04-2021", "34", "'UT'", 4, 300, 9, 0), sale("05-04-2021", "96", "'OTHER'", 1, 400, 0, 0),
                sale("06-04-2021", "32", "'STATE'", 1, 9999, 0, 1), sale("31-03-2021", "33", "'STATE'", 2, 9999, 1, 0));
        Jwl_GSTR_3B_Reports screen = edt(Jwl_GSTR_3B_Reports::new);
        JTable table = get(screen, "tbl_GSTR_3B_Sales_INTRA");
        pick(get(screen, "dtp_GSTR_3B_From"), "01-04-2021");
        pick(get(screen, "dtp_GSTR_3B_To"), "05-04-2021");

        List<List<String>> expected = Arrays.asList(
                Arrays.asList("Slno", "Invoice Type", "Taxable Value", "IGST", "CGST", "SGST", "Cess Amount"),
                Arrays.asList("1", "Consumer", "1700.00", "0.0", "25.5", "25.5", ""),
                Arrays.asList("INTER-", "-", "-", "-", "-", "-", "-"),
                Arrays.asList("1", "Regular", "2000.00", "60.0", "0.0", "0.0", ""),
                Arrays.asList("UT-", "-", "-", "-", "-", "-", "-"),
                Arrays.asList("1", "UnRegistered", "300.00", "9.0", "0.0", "0.0", ""),
                Arrays.asList("EXPORT-", "-", "-", "-", "-", "-", "-"),
                Arrays.asList("1", "Consumer", "400.00", "0.0", "0.0", "0.0", ""));
        assertEquals(expected, grid(table));

        click(screen, "btnEdit");
        click(screen, "btnExport");
        // The file name carries the range as ISO dates, and the sheet equals the grid.
        assertEquals(expected, sheet(new File("GSTR_3B_Sales_FROM_2021-04-01_TO_2021-04-05_Reports.xls")));

        click(screen, "btnReset");
        // Reset keeps only the header and the three group marker rows.
        assertEquals(Arrays.asList(expected.get(0), expected.get(2), expected.get(4), expected.get(6)), grid(table));
    }

    /**
     * Each bill is one line of 1 g at 1000 with 3% IGST or 1.5% + 1.5%. Each row below sums to a
     * taxable 1000.00 per bill.
     */
    static String purchase(String bill, String date, int customer) {
        return "insert into Purchase (BillNo, FormType, BillTypeId, CustomerId, PurchaseDate, SlNo, ItemId, Qty, IGST, CGST, SGST,"
                + " GWt, GR, DWt, DR, MkgPerGram, MkgC, MC_Per, CertC, DiscPer, Disc, PrevBalance, UserId, CompanyId, FinYearId)"
                + " values ('" + bill + "',3,1," + customer + ",'" + date + "',1,1,1,3,1.5,1.5,1,1000,0,0,0,0,0,0,0,0,0,1,1,1)";
    }

    /** Purchases of the range are summed under intra-state, inter-state, UT and import. */
    @Test
    public void purchasesOfTheRangeAreSummedPerGroup() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // Home (state 32) bills 1 and 2 sum to 2000 with CGST 15 + 15 = 30. Chennai's bill 6 on
        // 2021-04-06 lies outside the range. Puducherry (34) falls under UT and Dubai (96) under
        // import, each with 30 IGST.
        TestDb.exec("insert into jwl_Item (ItemCode, ItemName, Unit) values ('G1', 'Old Gold', 1)",
                "insert into customer (CustomerName, State, CustomerType, CompanyId, Finyearid) values"
                        + " ('Home', 32, 2, 1, 1), ('Chennai', 33, 2, 1, 1), ('Puducherry', 34, 4, 1, 1), ('Dubai', 96, 1, 1, 1)",
                purchase("1", "2021-04-01", 1), purchase("2", "2021-04-02", 1), purchase("3", "2021-04-03", 2),
                purchase("4", "2021-04-04", 3), purchase("5", "2021-04-05", 4), purchase("6", "2021-04-06", 2));
        Jwl_GSTR_3B_Reports screen = edt(Jwl_GSTR_3B_Reports::new);
        pick(get(screen, "dtp_GSTR_3B_Pur_From"), "01-04-2021");
        pick(get(screen, "dtp_GSTR_3B_Pur_To"), "05-04-2021");
        assertEquals(Arrays.asList(
                Arrays.asList("Slno", "Invoice Type", "Taxable Value", "IGST", "CGST", "SGST", "Cess Amount"),
                Arrays.asList("INTRA-", "-", "-", "-", "-", "-", "-"),
                Arrays.asList("1", "Regular", "2000.00", "0.0", "30.0", "30.0", "0"),
                Arrays.asList("INTER-", "-", "-", "-", "-", "-", "-"),
                Arrays.asList("1", "Regular", "1000.00", "30.0", "0.0", "0.0", "0"),
                Arrays.asList("UT-", "-", "-", "-", "-", "-", "-"),
                Arrays.asList("1", "UnRegistered", "1000.00", "30.0", "0.0", "0.0", "0"),
                Arrays.asList("IMPORT-", "-", "-", "-", "-", "-", "-"),
                Arrays.asList("1", "Consumer", "1000.00", "30.0", "0.0", "0.0", "0")), grid(get(screen, "tbl_GSTR_3B_Pur_INTRA")));
        assertEquals(List.of(), Dialogs.messages);
    }
}

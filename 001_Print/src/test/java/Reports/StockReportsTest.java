/*
 * Checks the two-tab stock report screen: the net tab reads one view and the old gold tab another,
 * and each grid shows a header, its lines and a total row. Typing in a box narrows the grid it
 * belongs to. Reset and export act on whichever tab is selected, so the test switches tabs before
 * using them, and send writes the net grid.
 */
package Reports;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.click;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.grid;
import static testsupport.Screens.run;
import static testsupport.Screens.sheet;
import static testsupport.Screens.text;
import static testsupport.Screens.type;

import java.io.File;
import java.util.List;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class StockReportsTest {

    /**
     * The views the net and old gold tabs read; stock() fills either one.
     */
    static final String NET = "VW_JWL_STOCK_VIEW_WithOut_OldGold_GROUP_BY_AND_BAL_RPT";
    static final String OLD = "VW_JWL_STOCK_VIEW_Old_Gold_GROUP_BY_AND_BAL_RPT";

    /** A stock line whose k-th weight (1..27) is base + k. */
    static String stock(String table, int id, String item, String brand, String category, String huid, int base) {
        // The values run id, a code of C plus the id, item, brand, category, a fixed 22K and the
        // HUID, then the weights. stock(NET, 1, ..., 0) therefore gives weights 1 to 27.
        StringBuilder sql = new StringBuilder("insert into " + table + " values (" + id + ",'C" + id + "','" + item
                + "','" + brand + "','" + category + "','22K','" + huid + "'");
        for (int k = 1; k <= 27; k++) {
            sql.append(',').append(base + k);
        }
        return sql.append(')').toString();
    }

    /** The total line of stock lines with bases 0 and 100: weight k sums to 100 + 2k, from column 8. */
    static void assertTotals(List<String> total) {
        // Column 7 + k holds weight k: for k = 1 the total is 100 + 2 = "102.000", and for k = 27
        // it is "154.000".
        for (int k = 1; k <= 27; k++) {
            assertEquals(String.format("%.3f", 100.0 + 2 * k), total.get(7 + k));
        }
    }

    /** Both tabs list their stock with totals; typing narrows, reset reloads, export and send write the grid. */
    @Test
    public void netAndOldGoldTabsListFilterResetAndExport() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        TestDb.exec(stock(NET, 1, "Gold Ring", "Malabar", "Ring", "HU1", 0), stock(NET, 2, "Chain", "Joy", "Chain", "HU2", 100),
                stock(OLD, 3, "Old Bangle", "Joy", "Bangle", "HU3", 0), stock(OLD, 4, "Old Chain", "Joy", "Chain", "HU4", 100));
        Stock_Reports screen = edt(Stock_Reports::new);
        JTable net = get(screen, "tbl_Stock"), old = get(screen, "tbl_OldStock");

        List<List<String>> lines = grid(net);
        // The header, two lines and the total row.
        assertEquals(4, lines.size());
        assertEquals("BAL_DWt", lines.get(0).get(34));
        assertEquals("Gold Ring", lines.get(1).get(3));
        assertTotals(lines.get(3));
        assertTotals(grid(old).get(3));

        // Lower-case "chain" still finds Chain, leaving one line whose weight 1 total is 100 + 1.
        type(get(screen, "txt_ItemName"), "chain");
        lines = grid(net);
        assertEquals(3, lines.size());
        assertEquals("HU2", lines.get(1).get(7));
        assertEquals("101.000", lines.get(2).get(8));
        type(get(screen, "txt_OldHUID"), "HU3");
        assertEquals("Old Bangle", grid(old).get(1).get(3));
        assertEquals(3, grid(old).size());

        JTabbedPane tabs = get(screen, "tab_Stock");
        // The old gold tab is chosen first so that reset and export act on it; reset clears its
        // HUID box and brings back both old lines.
        run(() -> tabs.setSelectedIndex(1));
        click(screen, "btnReset");
        assertEquals("", text(screen, "txt_OldHUID"));
        assertEquals(4, grid(old).size());

        click(screen, "btnExport");
        assertEquals(grid(old), sheet(new File("Old_GSDP_Stock_Reports.xls")));
        // Back on the net tab, reset drops the "chain" filter, so both net lines appear in the
        // sheet that send writes.
        run(() -> tabs.setSelectedIndex(0));
        click(screen, "btnReset");
        click(screen, "btn_Send");
        assertEquals(4, grid(net).size());
        assertEquals(grid(net), sheet(new File("Stock_Reports.xls")));
    }
}

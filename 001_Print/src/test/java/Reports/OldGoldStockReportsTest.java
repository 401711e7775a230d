/*
 * Checks the old gold stock report screen against three stock lines put straight into its view.
 * The grid reads as a header, one row per stock line and a total row. The HUID, category and brand
 * boxes narrow it together, and reset clears them. The export is then compared cell by cell with
 * the sheet it writes.
 */
package Reports;

import static Reports.StockReportsTest.stock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Screens.click;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.grid;
import static testsupport.Screens.sheet;
import static testsupport.Screens.text;
import static testsupport.Screens.type;

import java.io.File;
import java.util.List;
import javax.swing.JTable;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class OldGoldStockReportsTest {

    /** The stock list with totals; typing HUID, or category and brand, with or without a HUID, narrows it, reset clears the filters, export writes it. */
    @Test
    public void listsFiltersResetsAndExports() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        String all = "VW_JWL_STOCK_VIEW_GROUP_BY_AND_BAL_RPT";
        // Bases 0, 100 and 50 make weight k of the three lines k, 100 + k and 50 + k, so each
        // weight totals 150 + 3k.
        TestDb.exec(stock(all, 1, "Gold Ring", "Malabar", "Ring", "HU1", 0), stock(all, 2, "Chain", "Joy", "Chain", "HU2", 100),
                stock(all, 3, "Old Ring", "Joy", "Ring", "HU3", 50));
        Jwl_Old_Gold_Stock_Reports screen = edt(Jwl_Old_Gold_Stock_Reports::new);
        JTable table = get(screen, "tbl_OldStock");

        List<List<String>> lines = grid(table);
        assertEquals(5, lines.size());
        assertEquals("Old Ring", lines.get(3).get(3));
        // Weight 1 sits at column 8 and weight 27 at column 34: 150 + 3 and 150 + 81.
        assertEquals("153.000", lines.get(4).get(8));
        assertEquals("231.000", lines.get(4).get(34));
        assertFalse(table.isCellEditable(0, 8));

        type(get(screen, "txt_HUID"), "HU3");
        assertEquals(3, grid(table).size());
        click(screen, "btnReset");
        assertEquals(5, grid(table).size());
        type(get(screen, "txt_Category"), "ring");
        // Matching ignores case: "ring" keeps Gold Ring and Old Ring, which gives the header, two
        // lines and the total.
        assertEquals(4, grid(table).size());
        type(get(screen, "txt_BrandName"), "joy");
        lines = grid(table);
        assertEquals(3, lines.size());
        assertEquals("HU3", lines.get(1).get(7));
        assertEquals("51.000", lines.get(2).get(8));
        // A partial HUID still matches HU3, so with brand and category still set the grid keeps
        // its one line.
        type(get(screen, "txt_HUID"), "HU");
        assertEquals(3, grid(table).size());

        click(screen, "btnReset");
        click(screen, "btnExport");
        assertEquals("", text(screen, "txt_BrandName"));
        assertEquals(5, grid(table).size());
        assertEquals(grid(table), sheet(new File("Stock_Reports.xls")));
    }
}

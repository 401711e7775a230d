/*
 * Drives the repair receive and delivery screens through their own buttons, boxes and grids, then
 * checks the tables behind them. Each test starts from a new database with three items. The
 * helpers all act on the screen field, so a test sets it before calling them. Lines are priced at
 * 6500 a gram of gold and 50000 per unit of diamond weight, and the expected totals below are
 * built from those figures. Bills are numbered per series, and a delivery takes its receipt off
 * the pending list until the delivery is deleted.
 */
package jewellery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.click;
import static testsupport.Screens.edit;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.key;
import static testsupport.Screens.run;
import static testsupport.Screens.setText;
import static testsupport.Screens.sheet;
import static testsupport.Screens.text;

import Global.Global_2;
import Repair.Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan;
import Repair.Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import org.junit.Before;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.Screens;
import testsupport.TestDb;

/** The repair receive and delivery screens, driven as a user drives them. */
public class Jwl_Repair_OldTest {

    /**
     * The screen under test; load, addItem, exported and printed all read it.
     */
    private Object screen;

    @Before
    public void items() throws Exception {
        TestDb.fresh();
        // Item 1 is a Ring of 10 g with 0.5 of diamond, 2 a Chain of 8 g and 3 a Bangle of 12 g;
        // the receipts and procedure calls below use these ids.
        TestDb.exec("INSERT INTO jwl_Item (ItemCode, ItemName, HSNCode, Unit, GWeight, DWeight, CompanyId) VALUES "
                + "('R1', 'Ring', '7113', 1, 10, 0.5, 1), ('C1', 'Chain', '7113', 1, 8, 0, 1), ('B1', 'Bangle', '7114', 1, 12, 0, 1)");
        Dialogs.start();
    }

    /** Numbering per series, items, recompute, save, load, update, reports, export, print, delete. */
    @Test
    public void receiveJob() throws Exception {
        screen = edt(Jwl_Repair_Receive_Old::new);
        JTable grid = get(screen, "tbl_ReceiveRepair");
        assertEquals("1", text(screen, "txt_BillNo"));
        addItem("tbl_ReceiveRepair", 0, "Ring");
        addItem("tbl_ReceiveRepair", 1, "Chain");
        // Together the two lines give 90000 + 62000, the net total checked next.
        edit(grid, 1, 11, "0.2"); // Dia Wt.: 65000 + 25000 and 52000 + 10000
        assertEquals("152000.00", text(screen, "txt_NetTotal"));
        setText(screen, "txt_BillTo", "Asha");
        click(screen, "btnSave");
        // Save clears the form and moves to the next number of the series.
        assertEquals("", text(screen, "txt_BillTo"));
        assertEquals("2", text(screen, "txt_BillNo"));
        // The second series numbers its bills separately, starting from 1.
        run(() -> Screens.<JComboBox<?>>get(screen, "cboFormType").setSelectedIndex(1));
        assertEquals("1", text(screen, "txt_BillNo"));
        addItem("tbl_ReceiveRepair", 0, "Bangle");
        click(screen, "btnSave");
        // Series 1 bill 1 holds both lines with their diamond weights, while the Bangle alone went
        // to series 2.
        assertEquals("2|0.5/0.2|1", TestDb.value("SELECT COUNT(*) || '|' || LISTAGG(DWt, '/') WITHIN GROUP (ORDER BY SlNo) || '|' || "
                + "(SELECT COUNT(*) FROM ReceiveRepair WHERE FormType = 2) FROM ReceiveRepair WHERE FormType = 1 AND BillNo = '1'"));

        // The load finds series 1's bill 1, as Ring and Chain show; the third row has no item.
        load("1");
        assertEquals("Ring|Chain|null", column(grid, 4));
        assertEquals("152000.00", text(screen, "txt_NetTotal"));
        assertTrue(Screens.<AbstractButton>get(screen, "btnSave").isEnabled());
        // A gross weight of 11 adds 1 x 6500, which gives 158500.
        edit(grid, 0, 8, "11");
        assertEquals("158500.00", text(screen, "txt_NetTotal"));
        click(screen, "btnSave");
        // The update replaces the lines rather than adding to them: there are still two rows, and
        // series 2 keeps its 78000 (12 x 6500).
        assertEquals("2|11.0|158500.00|78000.00", TestDb.value("SELECT COUNT(*) || '|' || MAX(GWt) || '|' || SUM(NetTotal) || '|' || "
                + "(SELECT SUM(NetTotal) FROM VW_ReceiveRepair_REPORTS WHERE FormType = 2) FROM VW_ReceiveRepair_REPORTS WHERE FormType = 1"));

        assertEquals(3, Screens.<JTable>get(screen, "tbl_ReceiveRepair_ItemWise_Reports").getRowCount());
        assertEquals(2, Screens.<JTable>get(screen, "tbl_ReceiveRepair_Reports").getRowCount()); // bill 1 of each series
        // 158500 + 78000 over the two bills.
        assertEquals(236500.0, sum(get(screen, "tbl_ReceiveRepair_Reports"), 6), 0.001);
        List<List<String>> sheet = exported("btnExport", "tab_ReceiveRepair", "ReceiveRepair_Reports.xls");
        assertEquals("NetTotal", sheet.get(0).get(6));

        load("1");
        // Only the loaded bill prints, so the Bangle of series 2 stays off the page.
        String page = printed("btnPrint", new Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan());
        assertTrue(page, page.contains("RING") && page.contains("CHAIN") && !page.contains("BANGLE"));
        click(screen, "btnDelete");
        assertTrue(Dialogs.messages.contains("Deleted Successfully"));
        // Delete removes series 1's bill and leaves series 2 untouched.
        assertEquals("0|1", TestDb.value("SELECT (SELECT COUNT(*) FROM ReceiveRepair WHERE FormType = 1) || '|' || COUNT(*) "
                + "FROM ReceiveRepair WHERE FormType = 2"));
    }

    /** Pending receipts by number and by double-click, added weights, save, load, update, export, print, delete. */
    @Test
    public void deliveryJob() throws Exception {
        // Receipt 1 has two lines; receipts 2 and 3 each hold a Bangle, and receipt 3 has 0.2 of
        // diamond.
        receipt("1", "2026-04-10", 1, 1, 10, 0.5);
        receipt("1", "2026-04-10", 2, 2, 8, 0);
        receipt("2", "2026-04-05", 1, 3, 12, 0);
        receipt("3", "2026-04-07", 1, 3, 6, 0.2);
        screen = edt(Jwl_Repair_Delivery_Old::new);
        JTable grid = get(screen, "tbl_DeliveryRepair");
        JTable pending = get(screen, "tbl_ReceiveRepair_Reports");
        // Column 1 of the pending grid lists receipt numbers.
        assertEquals("2|3|1", column(pending, 1));
        assertEquals("1", text(screen, "txt_BillNo"));

        setText(screen, "txt_ReceiveNo", "1");
        // The key press with the number typed brings in receipt 1's lines, with no added weight
        // and a gold rate of 6500.
        key(get(screen, "txt_ReceiveNo"), KeyEvent.KEY_PRESSED, KeyEvent.VK_1, KeyEvent.CHAR_UNDEFINED);
        assertEquals("0|6500.0|0", grid.getValueAt(0, 9) + "|" + grid.getValueAt(0, 10) + "|" + grid.getValueAt(0, 13));
        edit(grid, 0, 9, "1.5"); // Ad. G Wt.: (10 + 1.5) x 6500
        edit(grid, 0, 13, "0.1"); // Ad. D Wt.: (0.5 + 0.1) x 50000
        // 74750 + 30000 for the Ring plus 52000 for the Chain.
        assertEquals("156750.00", text(screen, "txt_NetTotal"));
        click(screen, "btnSave");
        // A delivered receipt leaves the pending list.
        assertEquals("2|3", column(pending, 1));

        run(() -> pending.setRowSelectionInterval(1, 1));
        // The double-click goes to every mouse listener of the pending grid while row 1, receipt
        // 3, is selected.
        for (MouseListener l : pending.getMouseListeners()) {
            run(() -> l.mouseClicked(new MouseEvent(pending, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
        }
        assertEquals("Bangle|", column(grid, 4));
        edit(grid, 0, 14, "60000"); // Dia Rate: 0.2 x 60000
        // 6 x 6500 = 39000 plus 12000.
        assertEquals("51000.00", text(screen, "txt_NetTotal"));
        edit(grid, 0, 9, "0.5"); // (6 + 0.5) x 6500
        assertEquals("54250.00", text(screen, "txt_NetTotal"));
        click(screen, "btnSave");
        assertEquals("2", column(pending, 1));
        assertEquals("156750.00|54250.00", TestDb.value("SELECT LISTAGG(N, '|') WITHIN GROUP (ORDER BY B) FROM "
                + "(SELECT BillNo B, SUM(NetTotal) N FROM VW_DeliveryRepair_REPORTS GROUP BY BillNo)"));

        load("1");
        assertEquals("Ring|Chain|null", column(grid, 4));
        assertEquals("156750.00", text(screen, "txt_NetTotal"));
        edit(grid, 1, 9, "0.5"); // 52000 + 3250
        click(screen, "btnSave");
        // The update keeps receipt 1 and the first line's 1.5: 74750 + 30000 + 55250 = 160000.
        assertEquals("1.5|0.5;160000.00;1", TestDb.value("SELECT LISTAGG(AddGWt, '|') WITHIN GROUP (ORDER BY SlNo) || ';' || "
                + "SUM(NetTotal) || ';' || MAX(ReceiveNo) FROM VW_DeliveryRepair_REPORTS WHERE BillNo = '1'"));

        List<List<String>> sheet = exported("btnExport", "tab_DeliveryRepair", "DeliveryRepair_Reports.xls");
        assertEquals("BillNo|1|2", sheet.get(0).get(1) + "|" + sheet.get(1).get(1) + "|" + sheet.get(2).get(1));

        load("1");
        String page = printed("btnPrint", new Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan());
        assertTrue(page, page.contains("RING") && page.contains("CHAIN") && page.contains("160000.00"));
        click(screen, "btnDelete");
        assertTrue(Dialogs.messages.contains("Deleted Successfully"));
        // Deleting delivery 1 puts receipt 1 back on the pending list.
        assertEquals("2|1", column(pending, 1));
        assertEquals("0", TestDb.value("SELECT COUNT(*) FROM DeliveryRepair WHERE BillNo = '1'"));
    }

    /** Delivery bill 1 in each series: the bill-wise report lists both, a load shows its own. */
    @Test
    public void deliveryBillsOfBothSeriesStayApart() throws Exception {
        for (int series = 1; series <= 2; series++) {
            // Delivery bill 1 is written straight into series 1 and 2, with items 1 and 2, each 10
            // g at 6500.
            TestDb.exec("CALL Pro_insertUpdate_DeliveryRepair('1', " + series + ", 1, 0, DATE '2026-04-10', 1, " + series
                    + ", '0', '0', '0', '10', '0', '6500', '0', '0', '50000', '0', '0', '0', '0', '0', 1, 1, 1, '', 'Insert')");
        }
        screen = edt(Jwl_Repair_Delivery_Old::new);
        assertEquals(2, Screens.<JTable>get(screen, "tbl_DeliveryRepair_Reports").getRowCount());
        load("1");
        // The load shows only series 1's Ring, at 10 x 6500.
        assertEquals("Ring|null", column(get(screen, "tbl_DeliveryRepair"), 4));
        assertEquals("65000.00", text(screen, "txt_NetTotal"));
    }

    private static void receipt(String billNo, String date, int slNo, int itemId, double gWt, double dWt) throws Exception {
        // Form type 1 only, with the gold rate 6500 and diamond rate 50000 fixed.
        TestDb.exec("CALL Pro_insertUpdate_ReceiveRepair('" + billNo + "', 1, 1, 0, DATE '" + date + "', " + slNo + ", " + itemId
                + ", '0', '0', '0', '" + gWt + "', '6500', '" + dWt + "', '50000', '0', '0', '0', '0', '0', 1, 1, 1, 'Insert')");
    }

    /** Loads a saved bill of the selected series: Edit, its number, Enter, the first row picked. */
    private void load(String billNo) throws Exception {
        click(screen, "btnEdit");
        setText(screen, "txt_BillNo", billNo);
        key(get(screen, "txt_BillNo"), KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED);
    }

    /** Types the name in Item Name and presses Enter; the search picks the first item found. */
    private void addItem(String table, int row, String name) throws Exception {
        JTable grid = get(screen, table);
        run(() -> {
            // The cell is selected before the value is set, so the Enter released on the grid
            // searches that row's Item Name.
            grid.changeSelection(row, 4, false, false);
            grid.setValueAt(name, row, 4);
        });
        key(grid, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED);
    }

    /** Exports the Reports tab and reads the sheet back. */
    private List<List<String>> exported(String button, String tabs, String file) throws Exception {
        // Tab 2 holds the reports the export writes; returning to tab 0 leaves the screen on its
        // entry tab for the steps that follow.
        run(() -> Screens.<JTabbedPane>get(screen, tabs).setSelectedIndex(2));
        click(screen, button);
        run(() -> Screens.<JTabbedPane>get(screen, tabs).setSelectedIndex(0));
        return sheet(new File(file));
    }

    /** Prints from the screen (the print dialog is cancelled), then draws the page it set up. */
    private String printed(String button, Printable challan) throws Exception {
        // Cleared first, so the check below proves that this click set it.
        Global_2.print_Sales = null;
        click(screen, button);
        assertFalse(Global_2.print_Sales == null);
        return PrintedPage.of(challan, 0).all();
    }

    private static String column(JTable t, int col) {
        List<String> values = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            // String.valueOf turns an empty cell into "null", as the expected strings show.
            values.add(String.valueOf(t.getValueAt(r, col)));
        }
        return String.join("|", values);
    }

    private static double sum(JTable t, int col) {
        double s = 0;
        for (int r = 0; r < t.getRowCount(); r++) {
            // Every row must hold a number here, because an empty cell throws.
            s += Double.parseDouble(t.getValueAt(r, col).toString());
        }
        return s;
    }
}

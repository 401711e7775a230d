package jewellery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import Repair.Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan;
import Repair.Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.TestDb;

/** T2 and T3: the repair receive and delivery screens, driven as a user drives them. */
public class Jwl_Repair_OldTest {

    private Object screen;

    @Before
    public void items() throws Exception {
        TestDb.fresh();
        TestDb.exec("INSERT INTO jwl_Item (ItemCode, ItemName, HSNCode, Unit, GWeight, DWeight, CompanyId) VALUES "
                + "('R1', 'Ring', '7113', 1, 10, 0.5, 1), ('C1', 'Chain', '7113', 1, 8, 0, 1), ('B1', 'Bangle', '7114', 1, 12, 0, 1)");
        Dialogs.start();
    }

    /** T2: numbering per series, items, recompute, save, load, update, reports, export, print, delete. */
    @Test
    public void receiveJob() throws Exception {
        edt(() -> screen = new Jwl_Repair_Receive_Old());
        JTable grid = get("tbl_ReceiveRepair");
        assertEquals("1", text("txt_BillNo"));
        addItem("tbl_ReceiveRepair", 0, "Ring");
        addItem("tbl_ReceiveRepair", 1, "Chain");
        edit(grid, 1, 11, "0.2"); // Dia Wt.: 65000 + 25000 and 52000 + 10000
        assertEquals("152000.00", text("txt_NetTotal"));
        edt(() -> this.<JTextField>get("txt_BillTo").setText("Asha"));
        click("btnSave");
        assertEquals("", text("txt_BillTo"));
        assertEquals("2", text("txt_BillNo"));
        edt(() -> this.<JComboBox<?>>get("cboFormType").setSelectedIndex(1));
        assertEquals("1", text("txt_BillNo"));
        addItem("tbl_ReceiveRepair", 0, "Bangle");
        click("btnSave");
        assertEquals("2|0.5/0.2|1", TestDb.value("SELECT COUNT(*) || '|' || LISTAGG(DWt, '/') WITHIN GROUP (ORDER BY SlNo) || '|' || "
                + "(SELECT COUNT(*) FROM ReceiveRepair WHERE FormType = 2) FROM ReceiveRepair WHERE FormType = 1 AND BillNo = '1'"));

        load("1");
        assertEquals("Ring|Chain|null", column(grid, 4));
        assertEquals("152000.00", text("txt_NetTotal"));
        assertTrue(this.<AbstractButton>get("btnSave").isEnabled());
        edit(grid, 0, 8, "11");
        assertEquals("158500.00", text("txt_NetTotal"));
        click("btnSave");
        assertEquals("2|11.0|158500.00|78000.00", TestDb.value("SELECT COUNT(*) || '|' || MAX(GWt) || '|' || SUM(NetTotal) || '|' || "
                + "(SELECT SUM(NetTotal) FROM VW_ReceiveRepair_REPORTS WHERE FormType = 2) FROM VW_ReceiveRepair_REPORTS WHERE FormType = 1"));

        assertEquals(3, this.<JTable>get("tbl_ReceiveRepair_ItemWise_Reports").getRowCount());
        assertEquals(236500.0, sum(get("tbl_ReceiveRepair_Reports"), 6), 0.001);
        Sheet sheet = exported("btnExport", "tab_ReceiveRepair", "ReceiveRepair_Reports.xls");
        assertEquals("NetTotal", sheet.getRow(0).getCell(6).toString());

        load("1");
        String page = printed("btnPrint", new Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan());
        assertTrue(page, page.contains("RING") && page.contains("CHAIN") && !page.contains("BANGLE"));
        click("btnDelete");
        assertTrue(Dialogs.messages.contains("Deleted Successfully"));
        assertEquals("0|1", TestDb.value("SELECT (SELECT COUNT(*) FROM ReceiveRepair WHERE FormType = 1) || '|' || COUNT(*) "
                + "FROM ReceiveRepair WHERE FormType = 2"));
    }

    /** T3: pending receipts by number and by double-click, added weights, save, load, update, export, print, delete. */
    @Test
    public void deliveryJob() throws Exception {
        receipt("1", "2026-04-10", 1, 1, 10, 0.5);
        receipt("1", "2026-04-10", 2, 2, 8, 0);
        receipt("2", "2026-04-05", 1, 3, 12, 0);
        receipt("3", "2026-04-07", 1, 3, 6, 0.2);
        edt(() -> screen = new Jwl_Repair_Delivery_Old());
        JTable grid = get("tbl_DeliveryRepair");
        JTable pending = get("tbl_ReceiveRepair_Reports");
        assertEquals("2|3|1", column(pending, 1));
        assertEquals("1", text("txt_BillNo"));

        edt(() -> this.<JTextField>get("txt_ReceiveNo").setText("1"));
        key("txt_ReceiveNo", KeyEvent.KEY_PRESSED, KeyEvent.VK_1);
        assertEquals("0|6500.0|0", grid.getValueAt(0, 9) + "|" + grid.getValueAt(0, 10) + "|" + grid.getValueAt(0, 13));
        edit(grid, 0, 9, "1.5"); // Ad. G Wt.: (10 + 1.5) x 6500
        edit(grid, 0, 13, "0.1"); // Ad. D Wt.: (0.5 + 0.1) x 50000
        assertEquals("156750.00", text("txt_NetTotal"));
        click("btnSave");
        assertEquals("2|3", column(pending, 1));

        edt(() -> pending.setRowSelectionInterval(1, 1));
        for (MouseListener l : pending.getMouseListeners()) {
            edt(() -> l.mouseClicked(new MouseEvent(pending, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
        }
        assertEquals("Bangle|", column(grid, 4));
        edit(grid, 0, 14, "60000"); // Dia Rate: 0.2 x 60000
        assertEquals("51000.00", text("txt_NetTotal"));
        edit(grid, 0, 9, "0.5"); // (6 + 0.5) x 6500
        assertEquals("54250.00", text("txt_NetTotal"));
        click("btnSave");
        assertEquals("2", column(pending, 1));
        assertEquals("156750.00|54250.00", TestDb.value("SELECT LISTAGG(N, '|') WITHIN GROUP (ORDER BY B) FROM "
                + "(SELECT BillNo B, SUM(NetTotal) N FROM VW_DeliveryRepair_REPORTS GROUP BY BillNo)"));

        load("1");
        assertEquals("Ring|Chain|null", column(grid, 4));
        assertEquals("156750.00", text("txt_NetTotal"));
        edit(grid, 1, 9, "0.5"); // 52000 + 3250
        click("btnSave");
        assertEquals("1.5|0.5;160000.00;1", TestDb.value("SELECT LISTAGG(AddGWt, '|') WITHIN GROUP (ORDER BY SlNo) || ';' || "
                + "SUM(NetTotal) || ';' || MAX(ReceiveNo) FROM VW_DeliveryRepair_REPORTS WHERE BillNo = '1'"));

        Sheet sheet = exported("btnExport", "tab_DeliveryRepair", "DeliveryRepair_Reports.xls");
        assertEquals("BillNo|1|2", sheet.getRow(0).getCell(1) + "|" + sheet.getRow(1).getCell(1) + "|" + sheet.getRow(2).getCell(1));

        load("1");
        String page = printed("btnPrint", new Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan());
        assertTrue(page, page.contains("RING") && page.contains("CHAIN") && page.contains("160000.00"));
        click("btnDelete");
        assertTrue(Dialogs.messages.contains("Deleted Successfully"));
        assertEquals("2|1", column(pending, 1));
        assertEquals("0", TestDb.value("SELECT COUNT(*) FROM DeliveryRepair WHERE BillNo = '1'"));
    }

    private static void receipt(String billNo, String date, int slNo, int itemId, double gWt, double dWt) throws Exception {
        TestDb.exec("CALL Pro_insertUpdate_ReceiveRepair('" + billNo + "', 1, 1, 0, DATE '" + date + "', " + slNo + ", " + itemId
                + ", '0', '0', '0', '" + gWt + "', '6500', '" + dWt + "', '50000', '0', '0', '0', '0', '0', 1, 1, 1, 'Insert')");
    }

    /** Loads a saved bill of the selected series: Edit, its number, Enter, the first row picked. */
    private void load(String billNo) throws Exception {
        click("btnEdit");
        edt(() -> this.<JTextField>get("txt_BillNo").setText(billNo));
        key("txt_BillNo", KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
    }

    /** Types the name in Item Name and presses Enter; the search picks the first item found. */
    private void addItem(String table, int row, String name) throws Exception {
        JTable grid = get(table);
        edt(() -> {
            grid.changeSelection(row, 4, false, false);
            grid.setValueAt(name, row, 4);
        });
        key(table, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER);
    }

    /** Types the text in a cell's editor and ends the edit, as the recompute listeners need. */
    private static void edit(JTable grid, int row, int col, String text) throws Exception {
        edt(() -> grid.editCellAt(row, col));
        edt(() -> {
            ((JTextField) grid.getEditorComponent()).setText(text);
            grid.getCellEditor().stopCellEditing();
        });
    }

    /** Exports the Reports tab and reads the sheet back. */
    private Sheet exported(String button, String tabs, String file) throws Exception {
        edt(() -> this.<JTabbedPane>get(tabs).setSelectedIndex(2));
        click(button);
        edt(() -> this.<JTabbedPane>get(tabs).setSelectedIndex(0));
        File f = new File(file);
        try (FileInputStream in = new FileInputStream(f); HSSFWorkbook book = new HSSFWorkbook(in)) {
            return book.getSheetAt(0);
        } finally {
            assertTrue(f.delete());
        }
    }

    /** Prints from the screen (the print dialog is cancelled), then draws the page it set up. */
    private String printed(String button, Printable challan) throws Exception {
        Global_2.print_Sales = null;
        click(button);
        assertFalse(Global_2.print_Sales == null);
        return PrintedPage.of(challan, 0).all();
    }

    private void click(String button) throws Exception {
        edt(() -> this.<AbstractButton>get(button).doClick());
    }

    /** A key on a component that has not the focus: its key listeners get it, as they would. */
    private void key(String field, int id, int code) throws Exception {
        Component c = get(field);
        KeyEvent e = new KeyEvent(c, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            edt(() -> {
                if (id == KeyEvent.KEY_PRESSED) {
                    l.keyPressed(e);
                } else {
                    l.keyReleased(e);
                }
            });
        }
    }

    private String text(String field) throws Exception {
        return this.<JTextField>get(field).getText();
    }

    private static String column(JTable t, int col) {
        List<String> values = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            values.add(String.valueOf(t.getValueAt(r, col)));
        }
        return String.join("|", values);
    }

    private static double sum(JTable t, int col) {
        double s = 0;
        for (int r = 0; r < t.getRowCount(); r++) {
            s += Double.parseDouble(t.getValueAt(r, col).toString());
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String name) throws Exception {
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(screen);
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs the step on the event thread; a modal dialog it opens is answered before it returns. */
    private static void edt(Step step) throws Exception {
        Exception[] failed = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        if (failed[0] != null) {
            throw failed[0];
        }
    }
}

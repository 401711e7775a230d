/*
 * Works the carat, shape, item type and daily rate screens through their buttons, fields and grids
 * on a fresh database. Every message the screens show is recorded in Dialogs.messages. The three
 * name masters share one scenario, master, whose steps depend on each other. Two saves give codes
 * 1 and 2, so the next code offered is 3. The second row is loaded from the grid and the first by
 * code, the first is updated and then deleted, and the exported sheet must match the grid.
 * Components are looked up by their field-name strings, so renaming a field on a screen breaks
 * these tests.
 */
package ItemMaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.click;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.grid;
import static testsupport.Screens.key;
import static testsupport.Screens.run;
import static testsupport.Screens.setText;
import static testsupport.Screens.sheet;
import static testsupport.Screens.text;

import Global.Global_2;
import Login.MDIFormTP_Jewellery;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.Before;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

/** The four item masters, each worked through its own screen as a user would. */
public class MastersTest {

    @Before
    public void setUp() {
        // A new database and an empty message record for each test keep counts such as "2" after
        // two saves exact.
        TestDb.fresh();
        Dialogs.start();
    }

    static void date(Object screen, String picker, String date) throws Exception {
        // Dates are given as dd-MM-yyyy text, the same form the grids show.
        run(() -> ((JXDatePicker) get(screen, picker)).setDate(new SimpleDateFormat("dd-MM-yyyy").parse(date)));
    }

    /** Clicks a grid row's last cell with the mouse: pressed, released, clicked. */
    static void clickRow(Object screen, String table, int row) throws Exception {
        run(() -> {
            JTable t = get(screen, table);
            // The click lands 5 pixels inside the row's last cell.
            Rectangle cell = t.getCellRect(row, t.getColumnCount() - 1, false);
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                // A click count of 1 makes this a single click, so a double-click handler would
                // not fire.
                t.dispatchEvent(new MouseEvent(t, id, 0, MouseEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** Exports the grid; the sheet written holds a header row and the grid's rows. */
    static void exportMatchesGrid(Object screen, String table, String file) throws Exception {
        File xls = new File(file);
        // Deleting any earlier file first ensures the sheet read back was written by this export.
        xls.delete();
        Dialogs.messages.clear();
        click(screen, "btn_Export");
        List<List<String>> cells = grid(get(screen, table)), rows = sheet(xls);
        assertEquals(cells.size(), rows.size());
        // Both lists start with the header row, which is compared only by count; every data row
        // must match cell for cell as text.
        assertEquals(cells.subList(1, cells.size()), rows.subList(1, rows.size()));
    }

    /**
     * Save two rows (an empty name refused first), load one from the grid and one by the code
     * search, update (stamped with the day of the edit), delete, reset, export.
     */
    private void master(Object screen, String table, String dbTable, String name, String empty) throws Exception {
        String count = "select count(*) from " + dbTable;
        // Saving with the name still empty shows the screen's warning and writes no row.
        click(screen, "btn_Save");
        assertEquals(List.of(empty), Dialogs.messages);
        assertEquals("0", TestDb.value(count));
        for (String value : new String[]{"First", "Second"}) {
            setText(screen, name, value);
            click(screen, "btn_Save");
        }
        // The success texts end with a space, and the list must match exactly, in order.
        assertEquals(List.of(empty, "Do you want to Save?", "Successfully Saved ", "Do you want to Save?", "Successfully Saved "), Dialogs.messages);
        assertEquals("2", TestDb.value(count));
        // After the saves the code field already offers the next code, 3.
        assertEquals("3", text(screen, "txt_Code"));
        JTable grid = get(screen, table);
        assertEquals(2, grid.getRowCount());
        // Column 3 holds the name, column 1 is the id column the update check queries by name, and
        // column 4 holds the date.
        assertEquals("Second", grid.getValueAt(1, 3));

        // edit mode: the grid loads the second row, the code search (Enter) the first
        click(screen, "btnEdit");
        // In edit mode a click on the second grid row loads it into the fields.
        clickRow(screen, table, 1);
        assertEquals("2", text(screen, "txt_Code"));
        assertEquals("Second", text(screen, name));
        setText(screen, "txt_Code", "1");
        // the panel is in no window, so the key goes straight to the screen's key listener
        key(get(screen, "txt_Code"), KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, '\n');
        assertEquals("First", text(screen, name));
        // The id of the loaded first row locates it in the table after the update.
        String id = text(screen, "txt_Id");

        Dialogs.messages.clear();
        setText(screen, name, "Changed");
        // The picked date shows in the grid, while EditUserDate is stamped with the day the test
        // runs.
        date(screen, "dtp_Date", "05-06-2026");
        click(screen, "btn_Save");
        assertEquals(List.of("Do you want to Update?", "Successfully Updated "), Dialogs.messages);
        String idColumn = grid.getColumnName(1);
        // substring(4) drops the "txt_" prefix, so txt_Carat reads the Carat column.
        assertEquals("Changed", TestDb.value("select " + name.substring(4) + " from " + dbTable + " where " + idColumn + "=" + id));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                TestDb.value("select EditUserDate from " + dbTable + " where " + idColumn + "=" + id));
        // After an update the form is cleared and Edit is enabled again.
        assertEquals("", text(screen, "txt_Id"));
        assertTrue(((AbstractButton) get(screen, "btnEdit")).isEnabled());

        click(screen, "btnEdit");
        clickRow(screen, table, 0);
        assertEquals("Changed", text(screen, name));
        assertEquals("05-06-2026", String.valueOf(grid.getValueAt(0, 4)));
        Dialogs.messages.clear();
        click(screen, "btn_Delete");
        assertEquals(List.of("Do you want to Delete?", "Successfully Delete"), Dialogs.messages);
        assertEquals("1", TestDb.value(count));
        // Only the second row is left after the delete.
        assertEquals(1, grid.getRowCount());

        setText(screen, name, "left over");
        click(screen, "btn_Reset");
        assertEquals("", text(screen, name));
        // With one row left the code still offers 3, so the next code does not come from the row
        // count.
        assertEquals("3", text(screen, "txt_Code"));
        // The export file is named after the screen's class and written in the working directory.
        exportMatchesGrid(screen, table, screen.getClass().getSimpleName() + ".xls");
    }

    @Test
    public void carat() throws Exception {
        jwl_Carat screen = edt(jwl_Carat::new);
        JTable grid = get(screen, "tbl_Carat");
        // Only the carat grid's date heading is checked here; the scenario reads column 4's values
        // on every screen.
        assertEquals("Creation Date", grid.getColumnName(4));
        master(screen, "tbl_Carat", "jwl_Carat", "txt_Carat", "Please Enter Carat..");
    }

    @Test
    public void shape() throws Exception {
        master(edt(jwl_Shape::new), "tbl_Shape", "jwl_Shape", "txt_Shape", "Please Fill Shape..");
    }

    @Test
    public void itemType() throws Exception {
        master(edt(jwl_Item_Type::new), "tbl_Item_Type", "Jwl_Item_Type", "txt_Item_Type", "Please Fill Item_Type..");
    }

    /**
     * Daily rate: a new rate goes through Pro_Rate_InsertUpdate and the newest rate to Global_2
     * and the main window's rate items; a second rate for a date is refused, also when an update
     * moves a rate onto it, while an update keeping its own date is saved; a grid click loads a
     * row only in edit mode.
     */
    @Test
    public void dailyRate() throws Exception {
        jwl_DailyRate screen = edt(jwl_DailyRate::new);
        // Before any save, the menu shows the schema's first rate, 6500.00.
        assertEquals("GOLD RATE: 6500.00", MDIFormTP_Jewellery.JMI_GoldRate.getText());
        String count = "select count(*) from jwl_Rate";
        date(screen, "dtp_RateDate", "10-05-2026");
        setText(screen, "txt_GoldRate", "7000");
        setText(screen, "txt_SilverRate", "95");
        click(screen, "btn_Save");
        // A new rate shows only the question, with no success message.
        assertEquals(List.of("Do you want to Save?"), Dialogs.messages);
        // Two rows means the schema's rate plus the new one.
        assertEquals("2", TestDb.value(count));
        // Rates are stored with two decimals, so the entered 7000 comes back as 7000.00, and
        // Global_2 and the menu take that stored text.
        assertEquals("7000.00", Global_2.GoldRate);
        assertEquals("95.00", Global_2.SilverRate);
        assertEquals("GOLD RATE: 7000.00", MDIFormTP_Jewellery.JMI_GoldRate.getText());
        assertEquals("SILVER RATE: 95.00", MDIFormTP_Jewellery.JMI_SilverRate.getText());

        date(screen, "dtp_RateDate", "10-05-2026");
        click(screen, "btn_Save");
        // A second rate for the same date is refused with an empty message, and the count stays at
        // 2.
        assertEquals(List.of("Do you want to Save?", ""), Dialogs.messages);
        assertEquals("2", TestDb.value(count));
        clickRow(screen, "tbl_Rate", 1);
        // Outside edit mode a grid click loads nothing, so the id stays empty.
        assertEquals("", text(screen, "txt_Id"));

        Dialogs.messages.clear();
        click(screen, "btnEdit");
        clickRow(screen, "tbl_Rate", 1);
        assertEquals("7000.00", text(screen, "txt_GoldRate"));
        setText(screen, "txt_GoldRate", "7200");
        click(screen, "btn_Save");
        assertEquals(List.of("Do you want to Update?"), Dialogs.messages);
        // The update keeps its own date and is saved, and the menu follows the new gold rate.
        assertEquals("7200.00", TestDb.value("select GoldRate from jwl_Rate where RateDate='10-05-2026'"));
        assertEquals("GOLD RATE: 7200.00", MDIFormTP_Jewellery.JMI_GoldRate.getText());

        click(screen, "btnEdit");
        clickRow(screen, "tbl_Rate", 1);
        // Moving the rate onto the date the other row already has is refused with the empty
        // message, and the rate keeps its date.
        date(screen, "dtp_RateDate", "01-04-2026");
        click(screen, "btn_Save");
        assertEquals(List.of("Do you want to Update?", ""), Dialogs.messages);
        assertEquals("1", TestDb.value("select count(*) from jwl_Rate where RateDate='10-05-2026'"));
        // The rate still loaded is deleted, and the menu falls back to the remaining 6500.00.
        click(screen, "btn_Delete");
        assertEquals(List.of("Do you want to Update?", "", "Do you want to Delete?", "Successfully Delete"), Dialogs.messages);
        assertEquals("1", TestDb.value(count));
        assertEquals("GOLD RATE: 6500.00", MDIFormTP_Jewellery.JMI_GoldRate.getText());

        setText(screen, "txt_GoldRate", "1");
        click(screen, "btn_Reset");
        // Reset puts the rate fields back to 0.00.
        assertEquals("0.00", text(screen, "txt_GoldRate"));
        exportMatchesGrid(screen, "tbl_Rate", "jwl_DailyRate.xls");
    }
}

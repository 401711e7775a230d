/*
 * Opens the width settings screen, edits two cells of its grid and saves, then reads the table
 * back to see each value land in its own row and field. Reset must drop unsaved edits, and a moved
 * column must still save under its own field.
 */
package Settings;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.click;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.run;

import java.util.List;
import javax.swing.JTable;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class tbl_WidthTest {

    /**
     * The widths of rows 7 and 8 are listed, an edited cell is saved to its row, reset reloads,
     * and a dragged column still saves to its own field.
     */
    @Test
    public void editedWidthsAreSaved() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        tbl_Width screen = edt(tbl_Width::new);
        JTable grid = get(screen, "tbl_Width_2");
        assertEquals(2, grid.getRowCount());
        // Field tbl_k shows at column k + 2, so column 33 is tbl_31.
        assertEquals("tbl_3", grid.getColumnName(5));
        assertEquals("Purchase maximum", grid.getValueAt(1, 1));
        run(() -> {
            grid.setValueAt("55", 0, 5);
            grid.setValueAt("300", 1, 33);
        });
        click(screen, "btnSave");
        assertEquals(List.of("Updated..."), Dialogs.messages);
        assertEquals("55", TestDb.value("select tbl_3 from tbl_Width where tblId=7"));
        assertEquals("60", TestDb.value("select tbl_3 from tbl_Width where tblId=8"));
        assertEquals("300", TestDb.value("select tbl_31 from tbl_Width where tblId=8"));
        // This edit is never saved, so reset reloads the stored 55.
        run(() -> grid.setValueAt("1", 0, 5));
        click(screen, "btnReset");
        assertEquals("55", grid.getValueAt(0, 5));
        // Save has to map by field, not by where the column now shows, so tbl_0 keeps its 40.
        run(() -> grid.moveColumn(5, 2)); // tbl_3 dragged before tbl_0
        click(screen, "btnSave");
        assertEquals("40|55", TestDb.value("select tbl_0 || '|' || tbl_3 from tbl_Width where tblId=7"));
    }
}

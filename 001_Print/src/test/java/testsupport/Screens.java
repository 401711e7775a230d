package testsupport;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

/**
 * Drives a screen as a user does, on the event thread, with no need to show it: its private
 * parts, its buttons, fields, keys and grid cells, and the grid and the .xls it exports as text.
 */
public final class Screens {

    /** A step that gives nothing back. */
    public interface Step {
        void run() throws Exception;
    }

    private Screens() {
    }

    /**
     * Runs the work on the event thread, as the program does, and gives back what it made; what it
     * throws is thrown here. A modal dialog it opens is answered (see {@link Dialogs}) before it
     * returns, and what it left queued on the event thread is done too.
     */
    @SuppressWarnings("unchecked")
    public static <T> T edt(Callable<T> work) throws Exception {
        Object[] out = new Object[1];
        Exception[] err = new Exception[1];
        EventQueue.invokeAndWait(() -> {
            try {
                out[0] = work.call();
            } catch (Exception e) {
                err[0] = e;
            }
        });
        EventQueue.invokeAndWait(() -> {
        });
        if (err[0] != null) {
            throw err[0];
        }
        return (T) out[0];
    }

    /** Runs the step on the event thread, as {@link #edt} does. */
    public static void run(Step step) throws Exception {
        edt(() -> {
            step.run();
            return null;
        });
    }

    /** A private field of the screen. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object screen, String name) throws Exception {
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(screen);
    }

    /** Clicks the screen's button of that field name. */
    public static void click(Object screen, String button) throws Exception {
        run(() -> Screens.<AbstractButton>get(screen, button).doClick());
    }

    /** Puts the text in the screen's text field, as a paste would: no key is heard. */
    public static void setText(Object screen, String field, String text) throws Exception {
        run(() -> Screens.<JTextComponent>get(screen, field).setText(text));
    }

    /** The text of the screen's text field. */
    public static String text(Object screen, String field) throws Exception {
        return edt(() -> Screens.<JTextComponent>get(screen, field).getText());
    }

    /** Types the text in a cell's editor and ends the edit, as the listeners that recompute need. */
    public static void edit(JTable grid, int row, int col, String text) throws Exception {
        run(() -> grid.editCellAt(row, col));
        run(() -> {
            ((JTextComponent) grid.getEditorComponent()).setText(text);
            grid.getCellEditor().stopCellEditing();
        });
    }

    /**
     * A key event (KEY_PRESSED or KEY_RELEASED) for the component's key listeners, as they hear it
     * when it has the focus; the screen need not be shown.
     */
    public static void key(Component c, int id, int code, char ch) throws Exception {
        run(() -> hear(c, id, code, ch));
    }

    /** Types the text key by key at the end of the field: each key pressed, its character added, released. */
    public static void type(JTextField field, String text) throws Exception {
        for (char ch : text.toCharArray()) {
            int code = KeyEvent.getExtendedKeyCodeForChar(ch);
            run(() -> {
                hear(field, KeyEvent.KEY_PRESSED, code, ch);
                field.setText(field.getText() + ch);
                hear(field, KeyEvent.KEY_RELEASED, code, ch);
            });
        }
    }

    private static void hear(Component c, int id, int code, char ch) {
        KeyEvent e = new KeyEvent(c, id, System.currentTimeMillis(), 0, code, ch);
        for (KeyListener l : c.getKeyListeners()) {
            if (id == KeyEvent.KEY_PRESSED) {
                l.keyPressed(e);
            } else {
                l.keyReleased(e);
            }
        }
    }

    /** The grid's header and cells as text (an empty cell as ""), one list per line. */
    public static List<List<String>> grid(JTable table) throws Exception {
        return edt(() -> {
            List<List<String>> lines = new ArrayList<>();
            List<String> head = new ArrayList<>();
            for (int c = 0; c < table.getColumnCount(); c++) {
                head.add(table.getColumnName(c));
            }
            lines.add(head);
            for (int r = 0; r < table.getRowCount(); r++) {
                List<String> line = new ArrayList<>();
                for (int c = 0; c < table.getColumnCount(); c++) {
                    Object v = table.getValueAt(r, c);
                    line.add(v == null ? "" : v.toString());
                }
                lines.add(line);
            }
            return lines;
        });
    }

    /** The text cells of the first sheet of the .xls, one list per row; the file is then deleted. */
    public static List<List<String>> sheet(File file) throws Exception {
        List<List<String>> lines = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            for (Row row : book.getSheetAt(0)) {
                List<String> line = new ArrayList<>();
                row.forEach(cell -> line.add(cell.getStringCellValue()));
                lines.add(line);
            }
        } catch (Exception e) {
            file.delete();
            throw e;
        }
        if (!file.delete()) {
            throw new AssertionError("not deleted: " + file);
        }
        return lines;
    }
}

package Reports;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/** Drives a report screen as a user does: its private parts, typing, the grid and its .xls. */
final class Screen {

    private Screen() {
    }

    /** Runs on the event thread, as the program does, and gives back what it made. */
    static <T> T edt(Callable<T> work) throws Exception {
        Object[] out = new Object[1];
        Exception[] err = new Exception[1];
        EventQueue.invokeAndWait(() -> {
            try {
                out[0] = work.call();
            } catch (Exception e) {
                err[0] = e;
            }
        });
        if (err[0] != null) {
            throw err[0];
        }
        return (T) out[0];
    }

    /** A private field of the screen. */
    static <T> T get(Object screen, String name) throws Exception {
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(screen);
    }

    /** Types the text key by key at the end of the field (the screen is not shown, so no focus). */
    static void type(JTextField field, String text) throws Exception {
        for (char c : text.toCharArray()) {
            key(field, KeyEvent.getExtendedKeyCodeForChar(c), c);
        }
    }

    /** Presses a key in the field: its key listeners hear it pressed, the character, released. */
    static void key(JTextField field, int code, char c) throws Exception {
        edt(() -> {
            KeyEvent e = new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, c);
            for (KeyListener l : field.getKeyListeners()) {
                l.keyPressed(e);
            }
            if (c != '\n') {
                field.setText(field.getText() + c);
            }
            e = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, c);
            for (KeyListener l : field.getKeyListeners()) {
                l.keyReleased(e);
            }
            return null;
        });
    }

    /** The grid's header and cells as text, one list per line. */
    static List<List<String>> grid(JTable table) throws Exception {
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

    /** The first sheet of the .xls, which is then deleted. */
    static List<List<String>> sheet(File file) throws Exception {
        List<List<String>> lines = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheetAt(0);
            for (Row row : sheet) {
                List<String> line = new ArrayList<>();
                row.forEach(cell -> line.add(cell.getStringCellValue()));
                lines.add(line);
            }
        } finally {
            file.delete();
        }
        return lines;
    }
}

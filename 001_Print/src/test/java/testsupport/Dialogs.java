package testsupport;

import InfineLib.SearchDlgForm;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Answers every modal dialog the code under test opens, so none is left waiting: a message is
 * recorded and closed, a question gets {@link #answer}, a search window picks row
 * {@link #searchRow} (none when it is -1), and any other dialog is cancelled.
 */
public final class Dialogs {

    public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    public static volatile int answer = JOptionPane.YES_OPTION;
    public static volatile int searchRow = 0;
    private static Thread watcher;
    /** Dialogs seen showing on the last pass: one is answered a pass after it shows, once its modal loop runs. */
    private static final Set<Window> seen = new HashSet<>();

    private Dialogs() {
    }

    /** Starts answering, and forgets earlier messages and answers. */
    public static synchronized void start() {
        messages.clear();
        answer = JOptionPane.YES_OPTION;
        searchRow = 0;
        if (watcher == null) {
            watcher = new Thread(() -> {
                while (true) {
                    try {
                        Thread.sleep(100);
                        EventQueue.invokeAndWait(Dialogs::answerAll);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "dialog answerer");
            watcher.setDaemon(true);
            watcher.start();
        }
    }

    private static void answerAll() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isShowing() || seen.add(w)) {
                continue;
            }
            seen.remove(w);
            JDialog d = (JDialog) w;
            JOptionPane pane = find(d, JOptionPane.class);
            JTable table = find(d, JTable.class);
            if (pane != null) {
                messages.add(String.valueOf(pane.getMessage()));
                pane.setValue(pane.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION : answer);
            } else if (d instanceof SearchDlgForm && searchRow >= 0 && searchRow < table.getRowCount()) {
                table.setRowSelectionInterval(searchRow, searchRow);
                table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_ENTER, '\n'));
            } else {
                AbstractButton cancel = button(d, "Cancel");
                if (cancel != null) {
                    cancel.doClick();
                } else {
                    d.dispose();
                }
            }
        }
    }

    /** Waits until the event thread has done what is queued on it, dialogs included. */
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            EventQueue.invokeAndWait(() -> {
            });
        }
    }

    public static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equalsIgnoreCase(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

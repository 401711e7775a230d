/*
 * Shows a query's rows in a read-only grid under a label naming the search, and hands back the
 * first column of the row the user picks. setTable has to run before a modal dialog is shown,
 * since showing it blocks. setTable fills the grid and selects row 0, so Enter picks the top row
 * at once. Enter and double-click both go through pick, which sets IdValue1 and closes the window.
 * Escape or the close box leaves IdValue1 at "0", which the caller reads once the modal show
 * returns.
 */
package InfineLib;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Modal search window: shows the rows of the query it is given. Enter or a double-click picks a
 * row and closes it; IdValue1 is then the first column of that row, and "0" when none was picked.
 */
public class SearchDlgForm extends JDialog {

    public String IdValue1 = "0";
    /**
     * Because cells never edit, a double-click or typed key reaches the listeners below instead of
     * opening an editor.
     */
    protected final JTable table = new JTable() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JLabel lbl_Search = new JLabel();

    public SearchDlgForm(Frame parent, boolean modal) {
        super(parent, modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(lbl_Search, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming Enter stops JTable's own Enter binding from moving the selection
                    // down a row.
                    e.consume();
                    pick();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    pick();
                }
            }
        });
    }

    private void pick() {
        int row = table.getSelectedRow();
        // With no selected row, for example after an empty result, the dialog stays open and
        // IdValue1 is unchanged.
        if (row >= 0) {
            Object value = table.getValueAt(row, 0);
            // A null key cell reads as "0", the same as no pick.
            IdValue1 = value == null ? "0" : value.toString();
            dispose();
        }
    }

    /**
     * Runs the query on a connection of its own and shows its rows, the first one selected.
     */
    public void setTable(String searchText, String sql) {
        lbl_Search.setText(" Search : " + searchText);
        DbConn con = new DbConn();
        // Closing the connection and the result set here ends this dialog's use of the database
        // once the grid is filled.
        try (java.sql.Connection c = con.connection; ResultSet rs = c.createStatement().executeQuery(sql)) {
            ResultSetMetaData md = rs.getMetaData();
            Vector<String> columns = new Vector<>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                // Labels are used, so an alias in the SQL becomes the column heading.
                columns.add(md.getColumnLabel(i));
            }
            Vector<Vector<Object>> rows = new Vector<>();
            while (rs.next()) {
                Vector<Object> row = new Vector<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    // Every cell is read with getString, so the grid holds text or null whatever
                    // the column's SQL type.
                    row.add(rs.getString(i));
                }
                rows.add(row);
            }
            table.setModel(new DefaultTableModel(rows, columns));
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        // This check also runs after a failed query, when the grid keeps whatever model it had.
        if (table.getRowCount() > 0) {
            table.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * The standard widths: a narrow key column, the others wider.
     */
    public void table_ColumnWidth() {
        for (int i = 0; i < table.getColumnCount(); i++) {
            // Column 0 gets 60 pixels and every other column 150. These are preferred widths,
            // which the table's auto-resize mode can still change.
            table.getColumnModel().getColumn(i).setPreferredWidth(i == 0 ? 60 : 150);
        }
    }
}

package InfineLib;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.FileOutputStream;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Connection settings that DbConn reads, shared scratch fields, and drawing and table helpers.
 */
public class InfineLib_2 {

    public static String localhost, DatabaseName, DUName, DPwd, sql, FilePath;
    public static byte[] fileBytes;
    public static FileOutputStream targetFile;

    /**
     * Draws the text at (x, y), wrapped at word breaks to the width; further lines go below.
     */
    public static void drawString(Graphics g, String text, int x, int y, int width) {
        FontMetrics fm = g.getFontMetrics();
        String line = "";
        for (String word : text.split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && fm.stringWidth(next) > width) {
                g.drawString(line, x, y);
                y += fm.getHeight();
                line = word;
            } else {
                line = next;
            }
        }
        g.drawString(line, x, y);
    }

    /**
     * Draws the text centred in the box from (0, 0) to (w, h).
     */
    public static void drawCenteredString(String s, int w, int h, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int x = (w - fm.stringWidth(s)) / 2;
        int y = (fm.getAscent() + (h - (fm.getAscent() + fm.getDescent())) / 2);
        g.drawString(s, x, y);
    }

    public static void tbl_Align_Column_Right(JTable table, int column) {
        DefaultTableCellRenderer right = new DefaultTableCellRenderer();
        right.setHorizontalAlignment(SwingConstants.RIGHT);
        table.getColumnModel().getColumn(column).setCellRenderer(right);
    }

    /**
     * The screens' table header look: bold and taller.
     */
    public static void setNewTableHead(JTable table) {
        table.getTableHeader().setFont(new Font("sans serif", Font.BOLD, 14));
        table.getTableHeader().setPreferredSize(new java.awt.Dimension(0, 30));
    }

    /**
     * Centres every column's header text.
     */
    public static void HeaderRenderer_Align(JTable table) {
        TableCellRenderer header = table.getTableHeader().getDefaultRenderer();
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setHeaderRenderer((t, value, selected, focus, row, col) -> {
                Component c = header.getTableCellRendererComponent(t, value, selected, focus, row, col);
                if (c instanceof DefaultTableCellRenderer) {
                    ((DefaultTableCellRenderer) c).setHorizontalAlignment(SwingConstants.CENTER);
                }
                return c;
            });
        }
    }

    /**
     * Selects the ComboItem with this id; the selection stays as it is when none has it.
     */
    public static void setSelectedValue(JComboBox combo, int id) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object item = combo.getItemAt(i);
            if (item instanceof ComboItem && ((ComboItem) item).getid().trim().equals(String.valueOf(id))) {
                combo.setSelectedIndex(i);
                return;
            }
        }
    }

    public static java.sql.Date convertUtilToSql(java.util.Date date) {
        return new java.sql.Date(date.getTime());
    }
}

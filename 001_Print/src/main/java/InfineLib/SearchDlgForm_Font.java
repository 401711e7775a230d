package InfineLib;

import java.awt.Font;
import java.awt.Frame;
import javax.swing.table.TableColumn;

/**
 * The item search window: SearchDlgForm with the grid's font and set column widths.
 */
public class SearchDlgForm_Font extends SearchDlgForm {

    public SearchDlgForm_Font(Frame parent, boolean modal) {
        super(parent, modal);
    }

    public void setTable(String searchText, String sql, Font font) {
        table.setFont(font);
        table.setRowHeight(font.getSize() + 10);
        setTable(searchText, sql);
    }

    /**
     * Item search preset: columns keep the widths set, with no resizing to fit the window.
     */
    public void table_ColumnWidth_ItemSearch() {
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    }

    /**
     * Widths of the first columns in query order; 0 hides a column. Columns past the widths given
     * keep theirs.
     */
    public void setTable_ColumnWidth(int... widths) {
        for (int i = 0; i < widths.length && i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            column.setMinWidth(0);
            column.setMaxWidth(widths[i] == 0 ? 0 : Integer.MAX_VALUE);
            column.setPreferredWidth(widths[i]);
        }
    }
}

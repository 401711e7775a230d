package jewellery;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Calls the action, with this listener as the source, after the user finishes editing a cell of
 * the column and has changed its value. Values the code sets are not edits and are not reported.
 */
public class TableCellListener implements PropertyChangeListener {

    private final JTable table;
    private final Action action;
    private final int column;
    private int row = -1, editColumn = -1;
    private Object oldValue, newValue;

    public TableCellListener(JTable table, Action action, int column) {
        this.table = table;
        this.action = action;
        this.column = column;
        table.addPropertyChangeListener("tableCellEditor", this);
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return editColumn;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        if (table.isEditing()) {
            // JTable sets the editing row and column just after the editor.
            SwingUtilities.invokeLater(this::editingStarted);
        } else if (editColumn == column && row >= 0) {
            newValue = table.getModel().getValueAt(row, editColumn);
            if (!Objects.equals(oldValue, newValue)) {
                action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
            }
            row = -1;
        }
    }

    private void editingStarted() {
        if (table.isEditing()) {
            row = table.convertRowIndexToModel(table.getEditingRow());
            editColumn = table.convertColumnIndexToModel(table.getEditingColumn());
            oldValue = table.getModel().getValueAt(row, editColumn);
        }
    }
}

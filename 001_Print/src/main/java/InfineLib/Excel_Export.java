/*
 * Builds an .xls workbook in memory with one sheet, writes it to the file and closes both. The
 * table's column names go in sheet row 0 and table row r goes in sheet row r + 1. Every cell is
 * written as text, and an empty cell becomes an empty string.
 */
package InfineLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.swing.JTable;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Writes a table's header and rows to an .xls workbook.
 */
public class Excel_Export {

    public void exportTable(JTable table, File file) throws IOException {
        // The stream opens here, so the file is created or emptied before any cell is set. Both
        // resources close when the block ends, also when a write fails.
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            Row head = sheet.createRow(0);
            for (int c = 0; c < table.getColumnCount(); c++) {
                head.createCell(c).setCellValue(table.getColumnName(c));
            }
            for (int r = 0; r < table.getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < table.getColumnCount(); c++) {
                    Object value = table.getValueAt(r, c);
                    row.createCell(c).setCellValue(value == null ? "" : value.toString());
                }
            }
            book.write(out);
        }
    }
}

/*
 * Drives the old-gold purchase screen end to end inside a shown JFrame, the way a user would. The
 * class setup seeds one supplier and two items once; each test then starts with an empty Purchase
 * table and a new screen, and tearDown disposes the frame. Fields, grid cells and buttons are set
 * on the event thread through the Screens helpers, and Enter key events are dispatched to
 * components so the screen reacts to them. Results are checked on the screen, in the Purchase
 * table and its report views, and in the list of dialog messages that Dialogs collects.
 */
package Purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.click;
import static testsupport.Screens.edit;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.run;
import static testsupport.Screens.setText;
import static testsupport.Screens.sheet;
import static testsupport.Screens.text;

import Global.Global_2;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.Screens;
import testsupport.TestDb;

/** The old-gold purchase screen, driven through its fields, grid keys and buttons. */
public class PurchaseScreenTest {

    /**
     * A new screen is built for each test in setUp, so no entered lines carry over between tests.
     */
    private Jwl_Purchase_Old_24082021 screen;
    private JFrame frame;

    @BeforeClass
    public static void setUpDb() throws Exception {
        // Runs once for the class. Supplier Ravi Gold is in state 33, which the tests treat as
        // another state, so its bills get IGST. C1 has 10 g with 0.05 diamond and no making; R1
        // has 8.5 g with making 300; both carry 3% IGST or 1.5% + 1.5%.
        TestDb.fresh();
        TestDb.exec("INSERT INTO customer (customercode, CustomerName, GroupUnder, Address1, State, Mobile, CustomerType,"
                + " CompanyId, Finyearid) VALUES ('1', 'Ravi Gold', 32, 'Coimbatore', 33, '9000000001', 2, 1, 1)",
                "INSERT INTO jwl_Item (ItemCode, ItemName, HSNCode, Unit, GWeight, DWeight, MakingCharge, SIGST, SCGST,"
                + " SSGST, Barcode, CompanyId) VALUES ('C1', 'Old Chain', '7113', 1, 10, 0.05, 0, 3, 1.5, 1.5, 'BC-C1', 1),"
                + " ('R1', 'Old Ring', '7113', 1, 8.5, 0, 300, 3, 1.5, 1.5, 'BC-R1', 1)");
    }

    @Before
    public void setUp() throws Exception {
        // Only purchase rows are cleared before each test. Customer rows stay, so a supplier saved
        // by one test remains in the table for the next.
        TestDb.exec("DELETE FROM Purchase");
        Dialogs.start();
        // The screen and frame are constructed through edt so that the Swing components are made
        // on the event thread.
        screen = edt(Jwl_Purchase_Old_24082021::new);
        frame = edt(JFrame::new);
        // The frame is packed and shown so that the dispatched Enter keys reach a displayed
        // screen.
        run(() -> {
            frame.add(screen);
            frame.pack();
            frame.setVisible(true);
        });
    }

    @After
    public void tearDown() throws Exception {
        run(frame::dispose);
    }

    @Test
    public void aBillIsSavedFoundChangedPrintedReportedExportedAndDeleted() throws Exception {
        // a supplier of another state, one item by search and one by barcode, a bill discount
        JTextField billTo = get(screen, "txt_BillTo");
        // A partial name followed by Enter (KEY_PRESSED) fills in the full supplier name.
        run(() -> billTo.setText("Ravi"));
        key(billTo, KeyEvent.KEY_PRESSED);
        assertEquals("Ravi Gold", billTo.getText());
        // The first line's item is found by name search in column 4; the second line's item is
        // found by barcode in column 2.
        enterItem(0, 4, "Chain");
        enterItem(1, 2, "BC-R1");
        assertEquals("125300.00", text(screen, "txt_NetTotal"));
        // 3% of the net total 125300.00 gives 3759.00. After the bill discount of 300, the tax is
        // 3% of 125000, which gives 3750.00.
        assertEquals("3759.00", text(screen, "txt_GSTTotal"));
        JTextField addDisc = get(screen, "txt_AddDisc");
        run(() -> addDisc.setText("300"));
        key(addDisc, KeyEvent.KEY_RELEASED);
        assertEquals("3750.00", text(screen, "txt_GSTTotal"));
        click(screen, "btnSave");
        assertEquals("2", TestDb.value("select count(*) from Purchase where BillNo='1' and FormType=3"));
        // Worked through: taxable 125300 - 300 = 125000, plus IGST 3750 gives a grand total of
        // 128750. CGST and SGST stay 0 for this supplier.
        assertEquals("300.00 3750.00 0 128750", TestDb.value("select SUM(Disc)||' '||SUM(IGSTA)||' '||SUM(CGSTA+SGSTA)"
                + "||' '||SUM(GTotal) from VW_PURCHASE_REPORTS where BillNo='1'"));
        // GSTR-3B reads it as an inter-state purchase
        assertEquals("3750.00", TestDb.value("select SUM(IGSTA) from VW_PURCHASE_BATCH_REPORTS where ISNULL(StateId,'')"
                + " NOT IN ('',32) and Type='STATE' and CONVERT(varchar(10),CONVERT(date, PurchaseDate,105),23) >= '2000-01-01'"));
        // After the save, the bill number field moves on to the next number.
        assertEquals("2", text(screen, "txt_BillNo"));

        // both report tabs, and the bill-wise one exported
        assertEquals(1, Screens.<JTable>get(screen, "tbl_PurchaseReports").getRowCount());
        // The bill-wise report holds one row, for bill 1; the item-wise report holds one row per
        // saved line.
        assertEquals("1", Screens.<JTable>get(screen, "tbl_PurchaseReports").getValueAt(0, 1));
        assertEquals(2, Screens.<JTable>get(screen, "tbl_Purchase_ItemWise_Reports").getRowCount());
        run(() -> Screens.<JTabbedPane>get(screen, "tab_Purchase").setSelectedIndex(2));
        click(screen, "btnExport");
        // Export writes the tab selected at index 2. In the sheet, row 1, cell 10 holds the bill's
        // grand total.
        assertEquals("128750", sheet(new File("Sales_Reports.xls")).get(1).get(10));
        run(() -> Screens.<JTabbedPane>get(screen, "tab_Purchase").setSelectedIndex(0));

        // found again by number, changed (certificate charge; a cleared cell counts as 0) and updated;
        // the supplier's state still gives IGST
        load("1");
        assertEquals("Ravi Gold", billTo.getText());
        JTable lines = get(screen, "tbl_Purchase");
        // The reloaded grid shows three rows for the two saved lines.
        assertEquals(3, lines.getRowCount());
        // The messages are cleared here so the next check sees only dialogs raised by the edits.
        // Neither a 500 nor a cleared cell may raise one.
        Dialogs.messages.clear();
        edit(lines, 0, 23, "500");
        edit(lines, 1, 23, "");
        assertTrue(Dialogs.messages.toString(), Dialogs.messages.isEmpty());
        assertEquals("0.00 0.00", lines.getValueAt(0, 29) + " " + lines.getValueAt(1, 30));
        click(screen, "btnSave");
        // The certificate charge of 500 on the first line lifts the net total from 125300.00 to
        // 125800.00.
        assertEquals("2 500.00 125800.00", TestDb.value("select count(*)||' '||SUM(CertC)||' '||SUM(NetTotal)"
                + " from VW_PURCHASE_REPORTS where BillNo='1'"));

        // printed from the screen through the purchase invoice
        load("1");
        // These print values are nulled first, so that the invoice printed next can only draw what
        // the Print click sets up.
        Global_2.print_Sales = Global_2.print_Salesdetails = null;
        click(screen, "btnPrint");
        // The click sets the print's form type to 3, the form type the bill was saved under.
        assertEquals("3", Global_2.Prn_FormTypeId);
        String page = PrintedPage.of(new Jewellery_A4_Old_Purchase_Invoice(), 0).all();
        assertTrue(page, page.contains("Ravi Gold") && page.contains("OLD CHAIN") && page.contains("OLD RING"));
        Dialogs.messages.remove("No print service found."); // the dialog says so on a machine without printers
        // Since the clear above, the only prompt left is the update confirmation from the second
        // save.
        assertEquals("[Do you want to Update?]", Dialogs.messages.toString());
        Dialogs.messages.clear();
        click(screen, "btnDelete");
        assertTrue(Dialogs.messages.contains("Deleted Successfully"));
        // Delete removes both lines of bill 1.
        assertEquals("0", TestDb.value("select count(*) from Purchase"));
    }

    @Test
    public void aNewHomeStateSupplierIsSavedAsACustomerWithCgstAndSgstAndAnEmptyBillSavesNothing() throws Exception {
        // Saving with no lines still asks the save question, yet it writes nothing.
        click(screen, "btnSave");
        assertEquals("0", TestDb.value("select count(*) from Purchase"));
        assertEquals("[Do you want to Save?]", Dialogs.messages.toString());

        // Customer type index 1 combined with a typed name, mobile and address makes the save add
        // a new supplier.
        run(() -> Screens.<JComboBox>get(screen, "cboCustType").setSelectedIndex(1));
        setText(screen, "txt_BillTo", "Suresh");
        setText(screen, "txtPartyMob", "9847000000");
        setText(screen, "txtPartyAddr1", "Thrissur");
        // An unknown barcode leaves the line's item column empty.
        enterItem(0, 2, "NO-SUCH");
        assertEquals("", Screens.<JTable>get(screen, "tbl_Purchase").getValueAt(0, 1));
        enterItem(0, 2, "BC-R1");
        click(screen, "btnSave");
        // The new supplier is stored with GroupUnder 32 and State 32, which is the home state.
        String id = TestDb.value("select CustomerId from customer where CustomerName='Suresh' and Mobile='9847000000'"
                + " and GroupUnder=32 and State=32");
        // Worked through: CGST + SGST of 1734.00 is 3% of 57800, so the grand total is 57800 +
        // 1734 = 59534, with no IGST. The bill's only customer id is the new supplier's.
        assertEquals(id + " 0 1734.00 59534", TestDb.value("select MAX(CustomerId)||' '||SUM(IGSTA)||' '||"
                + "SUM(CGSTA+SGSTA)||' '||SUM(GTotal) from VW_PURCHASE_REPORTS"));
        // There is one save prompt for the empty bill and one for the real bill.
        assertEquals("[Do you want to Save?, Do you want to Save?]", Dialogs.messages.toString());
    }

    /**
     * Puts text into a grid cell, selects that cell and sends Enter, so the screen's lookup runs
     * on that cell.
     */
    private void enterItem(int row, int col, String text) throws Exception {
        JTable table = get(screen, "tbl_Purchase");
        run(() -> {
            // as a click on the cell would, the open cell is closed first
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            table.setValueAt(text, row, col);
            // The cell is selected so that the Enter key arrives with it as the selected cell.
            table.changeSelection(row, col, false, false);
        });
        key(table, KeyEvent.KEY_RELEASED);
    }

    /**
     * Edit, then a bill number and Enter, loads that bill back into the screen.
     */
    private void load(String billNo) throws Exception {
        click(screen, "btnEdit");
        JTextField no = get(screen, "txt_BillNo");
        run(() -> no.setText(billNo));
        key(no, KeyEvent.KEY_PRESSED);
    }

    /** Enter through the shown screen: its key bindings act on it as well as its key listeners. */
    private static void key(Component c, int id) throws Exception {
        // An Enter key with modifiers 0 and the newline character is dispatched to the component
        // on the event thread.
        run(() -> c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
    }
}

/*
 * Checks the debtor and creditor balance screen and its printed statements against ledger rows put
 * straight into the view tables. open builds a fresh database with five parties and returns the
 * screen, constructed on the event thread. The first test reads both grids and total labels,
 * narrows the list by a typed name, picks a party with Enter, then resets and exports. The second
 * test clicks Print on each tab and prints a new GST_A4_Jewellery_Deb_Cred_List, which draws what
 * the click set up, including the extra page for a 29th debtor.
 */
package Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.click;
import static testsupport.Screens.edt;
import static testsupport.Screens.get;
import static testsupport.Screens.grid;
import static testsupport.Screens.key;
import static testsupport.Screens.run;
import static testsupport.Screens.sheet;
import static testsupport.Screens.type;

import Print.GST_A4_Jewellery_Deb_Cred_List;
import java.awt.event.KeyEvent;
import java.awt.print.Printable;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.Screens;
import testsupport.TestDb;

public class DebitorCreditorListTest {

    /** Debtors Anil (600 to be paid) and Babu (500 advance), a settled Chandran; creditors Devi and Eldho. */
    static Debitor_Creditor_List open() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        // Debtors have GroupId 33. Devi is a creditor through GroupUnder 32 and Eldho through
        // GroupId 32. Anil: 1000 - 400 = 600 to be paid. Babu: 100 - 600 = 500 advance. Chandran:
        // 300 - 300 = 0.
        TestDb.exec("insert into customer (CustomerName, GroupUnder) values ('Anil',33),('Babu',33),('Chandran',33),('Devi',32),('Eldho',32)",
                "insert into VW_Combined_Ledger (CustomerId, CustomerName, Address1, Mobile, dr, cr, GroupId, GroupUnder) values"
                + " (1,'Anil','Main Road','91',1000,0,33,0), (1,'Anil','Main Road','91',0,400,33,0), (2,'Babu','Hill Lane','92',100,600,33,0),"
                + " (3,'Chandran','Park','93',300,300,33,0), (4,'Devi','Market','94',0,2500,40,32), (5,'Eldho','Bazar','95',700,200,32,0)",
                "insert into VW_Inventory_Ledger (CustomerId, CustomerName, V_Date, VNo, Voucher, dr, cr, GroupName) values"
                + " (2,'Babu','2021-04-01','V1','Sales',100,0,'Sundry Debtors'), (2,'Babu','2021-04-02','V2','Receipt',0,600,'Sundry Debtors')");
        return edt(Debitor_Creditor_List::new);
    }

    /**
     * Builds one grid row for comparison with grid's rows.
     */
    static List<String> line(String... cells) {
        return Arrays.asList(cells);
    }

    /**
     * Reads a JLabel's text; Screens.text is used for text fields instead.
     */
    static String text(Object screen, String label) throws Exception {
        return ((JLabel) get(screen, label)).getText();
    }

    /** Both tabs list the open balances with totals; typing and the search narrow, reset reloads, export writes. */
    @Test
    public void listsBalancesFiltersSearchesResetsAndExports() throws Exception {
        Debitor_Creditor_List screen = open();
        JTable debtors = get(screen, "tbl_Debitor"), creditors = get(screen, "tbl_Creditor");
        // The balance column runs down the list: Anil leaves 600.00, and Babu's -500 brings it to
        // 100.00. The last two columns split each party into to be paid and advance.
        List<String> anil = line("1", "", "", "Anil, Main Road", "", "1000.00", "400.00", "600.00", "600.00", "0.00");
        List<String> babu = line("2", "", "", "Babu, Hill Lane", "", "100.00", "600.00", "100.00", "0.00", "500.00");
        assertEquals(Arrays.asList(anil, babu), grid(debtors).subList(1, 3));
        // The header and two rows: Chandran's zero balance is not listed.
        assertEquals(3, grid(debtors).size());
        assertEquals(Arrays.asList("1100.00", "1000.00", "100.00", "Pending Amount :600.00", "Adv Amount : 500.00"),
                Arrays.asList(text(screen, "lbl_TotalDebitAmt_Debitor"), text(screen, "lbl_TotalCreditAmt_Debitor"),
                        text(screen, "lbl_Balance_Debitor"), text(screen, "lbl_pend_debtor"), text(screen, "lbl_adv_debtor")));
        // For creditors the running balance is 0 - 2500 = -2500.00, then -2500 + 500 = -2000.00,
        // which the balance label shows.
        assertEquals(Arrays.asList(line("1", "", "", "Devi, Market", "", "0.00", "2500.00", "-2500.00", "0.00", "2500.00"),
                line("2", "", "", "Eldho, Bazar", "", "700.00", "200.00", "-2000.00", "500.00", "0.00")), grid(creditors).subList(1, 3));
        assertEquals("-2000.00", text(screen, "lbl_Balance_Creditor"));

        JTextField name = get(screen, "txt_Led_Name_Debitor");
        type(name, "bab");
        // With Babu listed alone, the running balance starts from him and shows -500.00.
        assertEquals(line("1", "", "", "Babu, Hill Lane", "", "100.00", "600.00", "-500.00", "0.00", "500.00"), grid(debtors).get(1));
        assertEquals(2, grid(debtors).size());
        assertEquals("Adv Amount : 500.00", text(screen, "lbl_adv_debtor"));
        // Enter pressed and released on the name field picks the listed party, filling in id 2 and
        // the full name.
        key(name, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
        key(name, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, '\n');
        assertEquals("2", Screens.text(screen, "txt_CustId_Debitor"));
        assertEquals("Babu", name.getText());

        JTabbedPane tabs = get(screen, "Tab_deb_cred");
        click(screen, "btnReset");
        run(() -> tabs.setSelectedIndex(tabs.indexOfTab("   Debitor   ")));
        click(screen, "btnExport");
        // Reset clears the name and reloads the full list. The exported sheet then equals the
        // grid, header row included.
        assertEquals("", name.getText());
        assertEquals(Arrays.asList(anil, babu), grid(debtors).subList(1, 3));
        assertEquals(grid(debtors), sheet(new File("Debitor_Reports.xls")));
    }

    /** Clicks Print on the tab (the print dialog is cancelled) and gives the statement it set up. */
    static GST_A4_Jewellery_Deb_Cred_List print(Object screen, String tab) throws Exception {
        JTabbedPane tabs = get(screen, "Tab_deb_cred");
        // Print acts on the selected tab, so the tab is chosen by its padded title first.
        run(() -> tabs.setSelectedIndex(tabs.indexOfTab(tab)));
        click(screen, "btnPrint");
        return new GST_A4_Jewellery_Deb_Cred_List();
    }

    /** The print: each tab's statement draws the listed parties with advance and amount to be paid, then the sums. */
    @Test
    public void statementsPrintTheListedBalances() throws Exception {
        Debitor_Creditor_List screen = open();
        // Each party prints as serial, blank, upper-cased name and address, advance, and to be
        // paid, followed by the sums and the two labelled totals.
        List<String> debtors = line("1", " ", "ANIL, MAIN ROAD", "0.0", "600.0", "2", " ", "BABU, HILL LANE", "500.0", "0.0",
                "500.00", "600.00", "Adv Amount ", " : ", "500.00", "To Be Paid  ", " : ", "600.00");
        // indexOfSubList above 0 means these pieces appear together, in this order, after the
        // start of the page.
        assertTrue(Collections.indexOfSubList(PrintedPage.of(print(screen, "   Debitor   "), 0).text, debtors) > 0);
        List<String> creditors = line("1", " ", "DEVI, MARKET", "2500.0", "0.0", "2", " ", "ELDHO, BAZAR", "0.0", "500.0",
                "2500.00", "500.00", "Adv Amount ", " : ", "2500.00", "To Be Paid  ", " : ", "500.00");
        GST_A4_Jewellery_Deb_Cred_List statement = print(screen, "   Creditor   ");
        assertTrue(Collections.indexOfSubList(PrintedPage.of(statement, 0).text, creditors) > 0);
        assertEquals(Printable.NO_SUCH_PAGE, PrintedPage.of(statement, 1).result);

        // 29 debtors: the 29th would be drawn over the last page's sums, so it goes to a page of its own
        for (int i = 10; i < 37; i++) {
            // Adds 27 debtors, Z10 to Z36, with 10 each to be paid, making 29 debtors and 600 +
            // 270 = 870 to be paid.
            TestDb.exec("insert into VW_Combined_Ledger (CustomerId, CustomerName, Address1, dr, GroupId) values (" + i + ",'Z" + i + "','Lane',10,33)");
        }
        statement = print(screen, "   Debitor   ");
        List<String> first = PrintedPage.of(statement, 0).text, last = PrintedPage.of(statement, 1).text;
        // The first page ends with Z35 and carries no sums.
        assertTrue(first.contains("Z35, LANE") && !first.contains("Adv Amount "));
        // The 29th debtor, Z36, opens the second page, followed by the sums.
        assertTrue(Collections.indexOfSubList(last, line("29", " ", "Z36, LANE", "0.0", "10.0")) > 0);
        assertEquals(line("Adv Amount ", " : ", "500.00", "To Be Paid  ", " : ", "870.00"), last.subList(last.size() - 6, last.size()));
        assertEquals(Printable.NO_SUCH_PAGE, PrintedPage.of(statement, 2).result);
    }
}

/*
 * Starts the application on a fresh test database, finds the showing main window and checks the
 * gold and silver rates in its menu bar. It then clicks every item of every menu in turn. Each
 * click must open an internal frame titled like the item. The classes of the views inside those
 * frames, in menu order, must match the twelve expected screens, and no message may be shown along
 * the way.
 */
package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class StartTest {

    /** The start opens the main window, which shows the rates and opens every screen. */
    @Test
    public void mainWindowOpensEveryScreen() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        NewMain_Login.main(new String[0]);
        Dialogs.settle();
        // If more than one showing frame is a MDIFormTP_Jewellery, the last one that
        // Frame.getFrames returns wins.
        MDIFormTP_Jewellery main = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof MDIFormTP_Jewellery && f.isShowing()) {
                main = (MDIFormTP_Jewellery) f;
            }
        }
        assertNotNull(main);
        assertEquals("GOLD RATE: 6500.00", MDIFormTP_Jewellery.JMI_GoldRate.getText());
        assertEquals("SILVER RATE: 80.00", MDIFormTP_Jewellery.JMI_SilverRate.getText());
        JMenuBar bar = main.getJMenuBar();
        List<String> opened = new ArrayList<>();
        for (int m = 0; m < bar.getMenuCount(); m++) {
            JMenu menu = bar.getMenu(m);
            // JMenuBar.getMenu gives null for a bar component that is not a JMenu, so such entries
            // are skipped.
            for (int i = 0; menu != null && i < menu.getItemCount(); i++) {
                JMenuItem item = menu.getItem(i);
                // The click runs on the event thread and is waited for, then settled, so the frame
                // the item opens exists before it is looked up.
                SwingUtilities.invokeAndWait(item::doClick);
                Dialogs.settle();
                JInternalFrame front = main.getContentPane() instanceof javax.swing.JDesktopPane
                        ? ((javax.swing.JDesktopPane) main.getContentPane()).getAllFrames()[0] : null;
                assertEquals(item.getText(), front.getTitle());
                // The class recorded is that of the view inside the first component of the frame,
                // which is a scroll pane.
                opened.add(((javax.swing.JScrollPane) front.getContentPane().getComponent(0)).getViewport().getView().getClass().getName());
            }
        }
        assertEquals(List.of("ItemMaster.jwl_Carat", "ItemMaster.jwl_Shape", "ItemMaster.jwl_Item_Type",
                "ItemMaster.jwl_DailyRate", "Settings.tbl_Width", "Purchase.Jwl_Purchase_Old_24082021",
                "jewellery.Jwl_Repair_Receive_Old", "jewellery.Jwl_Repair_Delivery_Old", "Reports.Stock_Reports",
                "Reports.Jwl_Old_Gold_Stock_Reports", "Reports.Debitor_Creditor_List", "Reports.Jwl_GSTR_3B_Reports"), opened);
        assertEquals(List.of(), Dialogs.messages);
        SwingUtilities.invokeAndWait(main::dispose);
    }
}

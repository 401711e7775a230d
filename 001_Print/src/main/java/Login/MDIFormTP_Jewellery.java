/*
 * Builds the main window: a desktop with three menus, plus the current gold and silver rates on
 * the menu bar. It first copies the connection settings from Global_2 into InfineLib_2, where
 * DbConn reads them, then loads the latest rate into Global_2 and the two rate items. Each click
 * on a menu item makes a new screen from its supplier and shows it in its own internal frame, so
 * opening a screen twice gives two independent windows. The rate items are static, so code without
 * a reference to this frame can read and change their text.
 */
package Login;

import Global.Global_2;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.function.Supplier;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * The main window: a desktop whose menus open each screen in a window of its own, and the
 * current gold and silver rates on the menu bar.
 */
public class MDIFormTP_Jewellery extends JFrame {

    public static JMenuItem JMI_GoldRate = new JMenuItem(), JMI_SilverRate = new JMenuItem();
    private final JDesktopPane desktop = new JDesktopPane();

    public MDIFormTP_Jewellery() {
        super("Jewellery");
        // These copies must come before setRates, whose DbConn reads only the InfineLib_2 fields.
        // Changing Global_2 afterwards has no effect on connections made later unless it is copied
        // again.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        JMenuBar bar = new JMenuBar();
        JMenu masters = new JMenu("Masters"), transactions = new JMenu("Transactions"), reports = new JMenu("Reports");
        screen(masters, "Carat", ItemMaster.jwl_Carat::new);
        screen(masters, "Shape", ItemMaster.jwl_Shape::new);
        screen(masters, "Item Type", ItemMaster.jwl_Item_Type::new);
        screen(masters, "Daily Rate", ItemMaster.jwl_DailyRate::new);
        screen(masters, "Table Width", Settings.tbl_Width::new);
        screen(transactions, "Old Gold Purchase", Purchase.Jwl_Purchase_Old_24082021::new);
        screen(transactions, "Repair Receive", jewellery.Jwl_Repair_Receive_Old::new);
        screen(transactions, "Repair Delivery", jewellery.Jwl_Repair_Delivery_Old::new);
        screen(reports, "Stock", Reports.Stock_Reports::new);
        screen(reports, "Old Gold Stock", Reports.Jwl_Old_Gold_Stock_Reports::new);
        screen(reports, "Debtors / Creditors", Reports.Debitor_Creditor_List::new);
        screen(reports, "GSTR-3B", Reports.Jwl_GSTR_3B_Reports::new);
        bar.add(masters);
        bar.add(transactions);
        bar.add(reports);
        // The rate items sit directly on the bar, next to the menus, and show the rate text there.
        bar.add(JMI_GoldRate);
        bar.add(JMI_SilverRate);
        setJMenuBar(bar);
        setContentPane(desktop);
        setSize(1300, 800);
        setExtendedState(MAXIMIZED_BOTH);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setRates();
    }

    private void screen(JMenu menu, String title, Supplier<JComponent> screen) {
        JMenuItem item = new JMenuItem(title);
        item.addActionListener(e -> {
            // The four flags make the window resizable, closable, maximizable and iconifiable.
            JInternalFrame frame = new JInternalFrame(title, true, true, true, true);
            // The scroll pane keeps a screen larger than the desktop reachable after the frame is
            // clipped below.
            frame.add(new JScrollPane(screen.get()));
            frame.pack();
            // pack gives the screen's preferred size, and each side is then capped at the
            // desktop's size. For example, a 1500 by 700 screen on a 1280 by 720 desktop opens at
            // 1280 by 700.
            frame.setSize(Math.min(frame.getWidth(), desktop.getWidth()), Math.min(frame.getHeight(), desktop.getHeight()));
            desktop.add(frame);
            frame.setVisible(true);
        });
        menu.add(item);
    }

    /**
     * Shows the rates of the latest jwl_Rate row and makes them the current rates.
     */
    private void setRates() {
        // The statement, its connection and the result set all close when the block ends. If the
        // table has no rows, the rates keep their previous values and the items still show them.
        try (Statement st = new DbConn().stmt;
             Connection con = st.getConnection();
             ResultSet rs = st.executeQuery("select TOP 1 GoldRate,DiamondRate,SilverRate,StoneRate from jwl_Rate order by RateId desc")) {
            if (rs.next()) {
                Global_2.GoldRate = rs.getString("GoldRate");
                Global_2.DiamondRate = rs.getString("DiamondRate");
                Global_2.SilverRate = rs.getString("SilverRate");
                Global_2.StoneRate = rs.getString("StoneRate");
            }
            JMI_GoldRate.setText("GOLD RATE: " + Global_2.GoldRate);
            JMI_SilverRate.setText("SILVER RATE: " + Global_2.SilverRate);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
}

package Login;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

/**
 * The main window.
 */
public class MDIFormTP_Jewellery extends JFrame {

    public static JMenuItem JMI_GoldRate = new JMenuItem(), JMI_SilverRate = new JMenuItem();
}

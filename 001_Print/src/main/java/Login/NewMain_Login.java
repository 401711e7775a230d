package Login;

import Global.Global_2;
import InfineLib.InfineLib_2;

public class NewMain_Login {
    /**
     * Opens the main window on the event thread, with the Global_2 connection settings in place.
     */
    public static void main(String[] args) {
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        java.awt.EventQueue.invokeLater(() -> new MDIFormTP_Jewellery().setVisible(true));
    }
}

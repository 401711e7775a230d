package Login;

public class NewMain_Login {
    /**
     * Opens the main window on the event thread; it puts the Global_2 connection settings in place.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(() -> new MDIFormTP_Jewellery().setVisible(true));
    }
}

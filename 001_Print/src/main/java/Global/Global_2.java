package Global;

import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import java.awt.Color;
import java.io.File;
import javax.swing.JButton;
import javax.swing.JTable;

/**
 * Session state and settings shared by every screen and print. The starting values point at the
 * database on this machine and at the company, year, user and state of the schema's fixed rows.
 */
public class Global_2 {

    // Database: this machine; DbConn reads the InfineLib_2 copies of these four.
    public static String localhost = "localhost", DatabaseName = "Jewellery", UName = "sa", UPwd = "";
    // Company, financial year, user and the company's state (StateId 32 is the home state).
    public static int COM_ID = 1, FIN_ID = 1, USR_ID = 1, StateId = 32;
    public static String COM_Name = "Sample Company";
    public static Color light_blue = new Color(214, 234, 248);
    // "1" draws the CGST/SGST/IGST summary block of the sales invoices.
    public static String Grade = "1";
    // Current rates as numeric text; the rate screens reload them from jwl_Rate.
    public static String GoldRate = "0", DiamondRate = "0", SilverRate = "0", StoneRate = "0", Head;
    // Form, bill and paper type defaults: form 3 is the purchase form, 1 the repair Own series,
    // bill type 1 cash, paper 1 A4.
    public static String FormTypeId = "3", FormTypeGetId = "1";
    public static int FormType = 1, BillType = 1, SalesType = 1, P_FormId = 0, Reports_Id = 0, Com_Type_Id = 0;
    // 1 prints straight to the PrintServiceId-th printer; anything else shows the print dialog.
    public static int DirectPrint = 0, PrintServiceId = 0;
    // The bill being edited, and what the prints are given.
    public static int CustomerId = 0, Customer_StateId = 0, Terms, GST;
    public static String BILL_NO, Prn_FormTypeId, print_Salesdetails, print_Sales, print_head, print_Bank,
            ThankYou, FormName, Logopath;

    /**
     * Sets the button's enabled state for the right named (Edit, Save, Delete, Print, ...).
     */
    public static void btn_Settings(JButton button, String right, int formId, boolean state) {
        button.setEnabled(state);
    }

    /**
     * Writes the table to the named .xls file and opens it.
     */
    public static void Export_to_Excel(JTable table, String fileName) throws Exception {
        File file = new File(fileName);
        new Excel_Export().exportTable(table, file);
        new Excel_Opener().openTable(file);
    }
}

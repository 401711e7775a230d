package Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.print.Printable;
import java.util.function.Supplier;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.TestDb;

/**
 * The bill the print tests put in by hand: a gold ring with stones and a diamond chain with a
 * discount, for a customer in another state (IGST), in a fresh database.
 */
public final class PrintBill {

    private PrintBill() {
    }

    /** Puts the bill in table under billNo; stones adds HSNCode, Qty and the stone columns. */
    public static void put(String table, String dateColumn, String date, String billNo, int formType, boolean stones)
            throws Exception {
        TestDb.fresh();
        Dialogs.start();
        String cols = "BillNo,FormType,FormName,BillTypeId,BillType,CustomerId,SlNo,ItemId,ItemCode,ItemName,Brand,"
                + "Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,"
                + "TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,CompanyId,FinyearId,CESS,CESSRs," + dateColumn
                + (stones ? ",HSNCode,Qty,SWt,SR,SA" : "");
        String bill = "'" + billNo + "'," + formType + ",'Own',2,'Credit',1,";
        TestDb.exec("INSERT INTO jwl_Carat (CaratCode, Carat) VALUES ('1', '22K')",
                "INSERT INTO jwl_Item (ItemCode, ItemName, HSNCode, Unit, Carat)"
                + " VALUES ('R1', 'Gold Ring', '7113', 1, 1), ('C1', 'Diamond Chain', '7114', 1, 1)",
                "INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, telOffice, Email,"
                + " GSTIN, PAN, AadhaarNo) VALUES ('Ravi Kumar', 'Temple Road', 'Coimbatore', '641001', 33,"
                + " '9847000001', '0422-2300000', 'ravi@example.in', '33ABCDE1234F1Z5', 'ABCDE1234F', '123456789012')",
                "INSERT INTO " + table + " (" + cols + ") VALUES (" + bill + "1,1,'R1','Gold Ring','B','Rings',3,"
                + "1.5,1.5,10,6000,60000,0,0,0,300,3000,0,63500,0,0,63500,1905,0,0,65405,1,1,1,635," + date
                + (stones ? ",'7113',3,0.5,1000,500" : "") + "), (" + bill + "2,2,'C1','Diamond Chain','B','Chains',3,"
                + "1.5,1.5,5,6000,30000,0.2,50000,10000,300,1500,0,42000,1.07,450,41550,1246.5,0,0,42796.5,1,1,1,"
                + "415.5," + date + (stones ? ",'7114',4,0.25,2000,500" : "") + ")");
    }

    /** Makes the bill in table 16 lines long, two pages, by doubling its lines three times. */
    public static void sixteenLines(String table) throws Exception {
        for (int i = 0; i < 3; i++) {
            TestDb.exec("INSERT INTO " + table + " SELECT * FROM " + table);
        }
    }

    /**
     * Runs the print's main on the event thread, as a user starts it, then prints page 0 of a new
     * print twice, as the print system does; checks that it shows the company, the customer and
     * the thank-you line, that the next page is NO_SUCH_PAGE and that no error was shown. Returns
     * the drawn strings, each framed by newlines.
     */
    public static String page(Runnable main, Supplier<Printable> print) throws Exception {
        EventQueue.invokeAndWait(main); // its print dialog is cancelled, or tells there is no printer
        Dialogs.messages.remove("No print service found.");
        Printable p = print.get();
        PrintedPage.of(p, 0);
        String text = "\n" + PrintedPage.of(p, 0).all() + "\n";
        assertEquals(Printable.NO_SUCH_PAGE, PrintedPage.of(p, 1).result);
        Dialogs.settle();
        assertEquals("[]", Dialogs.messages.toString());
        assertDrawn(text, "Sample Company", "Main Road", "GSTIN  :32AAAAA0000A1Z5", "Ravi Kumar", "Temple Road",
                "Coimbatore - 641001", "GSTIN :33ABCDE1234F1Z5 Tamil Nadu  33", "Thank You, Visit Again");
        return text;
    }

    /** Asserts that each string was drawn as one piece; words may wrap, so they are joined. */
    public static void assertDrawn(String text, String... expected) {
        for (String s : expected) {
            assertTrue(s + " not in" + text, text.contains("\n" + s + "\n")
                    || text.replaceAll("\\s+", " ").contains(" " + s + " "));
        }
    }
}

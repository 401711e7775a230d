package Purchase;

import static org.junit.Assert.assertEquals;

import Global.Global_2;
import java.awt.EventQueue;
import java.awt.print.Printable;
import org.junit.BeforeClass;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.PrintedPage;
import testsupport.TestDb;

/** The old-gold purchase invoice of a bill held in the database. */
public class OldPurchaseInvoicePrintTest {

    /**
     * Purchase bill 1 (form 3) of a supplier of another state, two lines: the first with
     * diamond and a certificate charge, the second with making. Taxable 67600.00 + 57800.50,
     * grand totals 69628 + 59535 (3% IGST).
     */
    public static void putBill() throws Exception {
        TestDb.exec("INSERT INTO customer (customercode, CustomerName, GroupUnder, Address1, Address2, PinCode, State,"
                + " Mobile, telOffice, CSTNO, PAN, AadhaarNo, Email, GSTIN, CustomerType, CompanyId, Finyearid) VALUES ('1',"
                + " 'Ravi Gold', 32, 'Market Road', 'Coimbatore', '641001', 33, '9000000001', '0487-111', 'CST-9',"
                + " 'ABCDE1234F', '1234 5678 9012', '', '', 2, 1, 1)",
                "INSERT INTO jwl_Carat (CaratCode, Carat, CompanyId, FinYearId) VALUES ('1', '22K', 1, 1)",
                "INSERT INTO jwl_Item (ItemCode, ItemName, HSNCode, Unit, Carat, CompanyId) VALUES"
                + " ('C1', 'Old Chain', '7113', 1, 1, 1), ('R1', 'Old Ring', '7114', 1, 1, 1)",
                "INSERT INTO Purchase (BillNo, FormType, BillTypeId, CustomerId, PurchaseDate, SlNo, ItemId, Qty, IGST,"
                + " CGST, SGST, GWt, GR, DWt, DR, MkgPerGram, MkgC, MC_Per, CertC, DiscPer, Disc, PrevBalance, UserId,"
                + " CompanyId, FinYearId) VALUES"
                + " ('1', 3, 1, 1, '2026-04-02', 1, 1, 2, 3, 1.5, 1.5, 10, 6500, 0.05, 50000, 0, 0, 0, 100, 0, 0, 0, 1, 1, 1),"
                + " ('1', 3, 1, 1, '2026-04-02', 2, 2, 1, 3, 1.5, 1.5, 8.5, 6500, 0, 0, 300.06, 2550.50, 0, 0, 0, 0, 0, 1, 1, 1)");
    }

    /**
     * Sets the print's queries as its Autoprint does (the print dialog is cancelled), prints page 0
     * and checks that it exists and that its text, lines joined by single spaces, holds each part.
     */
    public static PrintedPage print(Printable p, Runnable autoprint, String... parts) throws Exception {
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "3";
        EventQueue.invokeAndWait(autoprint);
        PrintedPage page = PrintedPage.of(p, 0);
        assertEquals(Printable.PAGE_EXISTS, page.result);
        page.assertDrawn(parts);
        return page;
    }

    @BeforeClass
    public static void setUp() throws Exception {
        TestDb.fresh();
        Dialogs.start();
        putBill();
    }

    @Test
    public void printsTheBillWithItsLinesTotalsAndAmountInWords() throws Exception {
        Jewellery_A4_Old_Purchase_Invoice invoice = new Jewellery_A4_Old_Purchase_Invoice();
        print(invoice, invoice::Autoprint, "Sample Company", "PURCHASE INVOICE", "Invoice No Invoice Date Invoice Type"
                + " : 1 : 02-04-2026", "Ravi Gold Market Road Coimbatore - 641001", "PAN: ABCDE1234F",
                "Aadhar No: 1234 5678 9012 Tamil Nadu 33 S. N Item Name HSN Code QTY Gross Weight Stone Weight Net Weight Rate"
                + " Stone Price Value",
                // S.N, item, HSN, QTY, gross, stone and net weight, rate, stone price, value
                "1 OLD CHAIN 7113 2 10.000 0.000 10.000 6500.00 0.00 67600.00",
                "2 OLD RING 7114 1 8.500 0.000 8.500 6500.00 0.00 57800.50",
                "18.500 0.000 18.500 13000.00 0.00 125400.50",
                "One Lakh Twenty Five Thousand Four Hundred Rupees and Fifty Paise Only");
        assertEquals(Printable.NO_SUCH_PAGE, PrintedPage.of(invoice, 1).result);
    }
}

/*
 * Checks the delivery challan print against a bill of two item lines, with the print set up
 * through its own main. The drawn page must hold the heading, the bill number, both item rows, the
 * weight totals and the grand total. The line amounts 63500.00 and 41550.00 add to the 105050.00
 * total, which is also spelled out in lakh and thousand.
 */
package ElroVo;

import static Print.PrintBill.assertDrawn;

import Print.PrintBill;
import org.junit.Test;

public class Jewellery_A4_HSN_Gold_Stone_Smith_ChallanPrintTest {

    /** Run as its main sets it up, the print draws the whole two-line bill. */
    @Test
    public void printsTheBillItsMainAsksFor() throws Exception {
        PrintBill.put("VW_ElroVo_REPORTS", "ElroVoDate", "'24-08-2026'", "GS/B1", 1, true);
        assertDrawn(PrintBill.page(() -> Jewellery_A4_HSN_Gold_Stone_Smith_Challan.main(null),
                Jewellery_A4_HSN_Gold_Stone_Smith_Challan::new),
                "DELIVERY CHALLAN", ": GS/B1", ": 24-08-2026", "PAN: ABCDE1234F",
                "QTY", "1\nGOLD RING\n7113\n3\n10.500\n0.500\n10.000\n6000.00\n1000.00\n63500.00",
                "2\nDIAMOND CHAIN\n7114\n4\n5.250\n0.250\n5.000\n6000.00\n2000.00\n41550.00",
                "15.750\n0.750\n15.000", "105050.00",
                "One Lakh Five Thousand Fifty Rupees Only", ": State Bank of India",
                "Goods once sold will not be taken back. Subject to Thrissur jurisdiction.");
    }
}

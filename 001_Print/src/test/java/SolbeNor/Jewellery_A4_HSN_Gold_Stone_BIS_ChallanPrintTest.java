package SolbeNor;

import Sales.Bill;
import org.junit.Test;

public class Jewellery_A4_HSN_Gold_Stone_BIS_ChallanPrintTest {

    /**
     * The challan its main names, for two lines sent for hallmarking: the quantity, the gross
     * weight as gold plus stone weight, the stone weight, rates, value, their totals, and the
     * value in words.
     */
    @Test
    public void printsTheChallan() throws Exception {
        Bill.items();
        Bill.lines("VW_SolbeNor_REPORTS", "GS/B1", 1, "SolbeNorDate, Qty, GrossWt", "'01-04-2026', '2', 10",
            "'01-04-2026', '1', 8");
        Bill.assertPrinted(() -> Jewellery_A4_HSN_Gold_Stone_BIS_Challan.main(null), Jewellery_A4_HSN_Gold_Stone_BIS_Challan::new,
            Bill.COMPANY,
            ": GS/B1 : 01-04-2026 : HALL MARK DELIVERY CHALLAN ISSUED TO HALL MARK (NOT AS SUPPLY) Details Of Consignee "
            + Bill.CUSTOMER + " Kerala 32", Bill.BANK,
            "1 GOLD RING 7113 2 10.500 0.500 10.000 6500.00 2000.00 67000.00 2 GOLD CHAIN 7113 1 8.000 0.000 8.000 6500.00"
            + " 0.00 53200.50 18.500 0.500 18.000 13000.00 2000.00 120200.50 TOTAL : Amount in words : One Lakh Twenty"
            + " Thousand Two Hundred Rupees and Fifty Paise Only");
    }
}

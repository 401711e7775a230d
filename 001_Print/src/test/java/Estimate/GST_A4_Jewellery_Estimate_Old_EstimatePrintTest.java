/*
 * Prints an estimate from rows inserted straight into the report views, with a customer, two sale
 * lines and one old-gold line. The page must show the sale lines' NetTotal figures, not their
 * GTotal. 134000.50 plus 32800.00 gives the 166800.50 sale total, and taking off the 37500.00 old
 * gold leaves 129300.50. That is printed rounded as 129301.00, and the amount in words spells that
 * rounded figure.
 */
package Estimate;

import Global.Global_2;
import Print.OnePage;
import org.junit.Test;
import testsupport.Dialogs;
import testsupport.TestDb;

public class GST_A4_Jewellery_Estimate_Old_EstimatePrintTest {

    /**
     * A cash estimate of two lines with old gold taken in (its stone in the stone columns): the
     * lines, the old gold, the net, and the received amount in figures and in words.
     */
    @Test
    public void printsTheCashEstimateLessTheOldGold() throws Exception {
        // The fresh database and the message capture come first, so the inserts below are the only
        // bill data present.
        TestDb.fresh();
        Dialogs.start();
        // The rows share the estimate number 3, bill E3, company 1 and year 1, and the print's
        // queries join on these.
        TestDb.exec("INSERT INTO customer (CustomerName, Address1, Address2, PinCode, State, Mobile, Email, CompanyId)"
                + " VALUES ('Beena Thomas', 'Rose Villa', 'Kochi', '682001', 32, '9847000002', 'beena@example.in', 1)",
                "INSERT INTO jwl_Item (ItemName, Unit, CompanyId) VALUES ('Gold Bangle', 1, 1), ('Ruby Earring', 2, 1), ('Old Ring', 1, 1)",
                "INSERT INTO VW_Estimate_Batch_REPORTS (EstimateId, EstimateDate, BillNo, FormType, BillTypeId, CustomerId, SlNo,"
                + " ItemId, ItemName, Qty, GWt, GA, SWt, SA, DWt, DA, MkgC, NetTotal, Disc, GTotal, CompanyId, FinyearId)"
                + " VALUES (3, '2026-04-02', 'E3', 12, 1, 1, 1, 1, 'Gold Bangle', '1', 20, 130000, 0, 0, 0, 0, 4000, 134000.5, 0,"
                + " 138020.52, 1, 1), (3, '2026-04-02', 'E3', 12, 1, 1, 2, 2, 'Ruby Earring', '2', 4, 26000, 0, 0, 0.4, 6000,"
                + " 800, 32800, 0, 33784, 1, 1)",
                "INSERT INTO VW_ESTIMATE_REPORTS (EstimateId, BillNo, PrevBalance, V_Amt, NetTotal, Disc, GTotal, CompanyId, FinyearId)"
                + " VALUES (3, 'E3', 0, 0, 166800.5, 0, 171804.52, 1, 1)",
                "INSERT INTO Old_Estimate VALUES ('E3', 1, 1)",
                "INSERT INTO VW_Old_ESTIMATE_REPORTS (EstimateId, BillNo, SlNo, ItemId, ItemName, Qty, GWt, GA, SWt, SA, DWt, DA,"
                + " MkgC, NetTotal, Disc, GTotal, CompanyId, FinyearId) VALUES (3, 'E3', 1, 3, 'Old Ring', '1', 6, 36000, 0.2,"
                + " 1500, 0, 0, 0, 37500, 0, 37500, 1, 1)");
        // The print selects its bill through these two globals, so they must be set before
        // Autoprint runs.
        Global_2.BILL_NO = "E3";
        Global_2.Prn_FormTypeId = "12";
        GST_A4_Jewellery_Estimate_Old_Estimate print = new GST_A4_Jewellery_Estimate_Old_Estimate();
        OnePage.queriesSet(print::Autoprint);
        // The stone columns show the old ring's 0.20 weight and 1500.00 amount. For the earring
        // they show the DWt and DA values, 0.40 and 6000.00.
        OnePage.assertDrawn(print, "Date :2026-04-02 Invoice No : E3 ESTIMATE",
            "Beena Thomas Rose Villa Kochi - 682001 Mobile: 9847000002 Email: beena@example.in",
            "GOLD BANGLE 1GM 20.00 0.00 130000.00 0.00 134000.50",
            "RUBY EARRING 2PCS 4.00 0.40 26000.00 6000.00 32800.00 TOTAL 166800.50 Old Gold",
            "OLD RING 1GM 6.00 0.20 36000.00 1500.00 37500.00 TOTAL 37500.00 129300.50 TOTAL : 129301.00",
            "RECEIVED : 129301.00 Amount in words : One Lakh Twenty Nine Thousand Three Hundred One Rupees Only",
            "Authorised Signatory", "THANK YOU !!! VISIT AGAIN");
    }
}

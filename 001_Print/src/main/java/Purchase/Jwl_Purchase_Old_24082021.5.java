package Purchase;

import Global.Global_2;
import java.text.DecimalFormat;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Purchase item grid. Each edit recalculates one row of tbl_Purchase, writes the results back into
 * that row, and then refreshes the footer totals from every row but the last.
 */
public class Jwl_Purchase_Old_24082021 extends JPanel{


    /**
     * These patterns have no grouping separator, so the strings written into cells can be read
     * back by Float.parseFloat.
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    DecimalFormat df_3dec = new DecimalFormat("##########0.000");
    /**
     * Cess amount of the row being calculated. It is reset after each row.
     */
    float CessRs = 0;
    String IGST, CGST, SGST;
    String GWt, GR, GA, DWt, DR, DA, GrossWt, SWt, SR, SA;
    String MakingPerGram, MkgC, MC_Per, CertC, DiscPer, Disc, IGSTA, CGSTA, SGSTA, AddDisc, TaxTotal, NetTotal, GTotal;
    String AdvAmt = "";
    private JTable tbl_Purchase;
    private JTextField txt_GSTTotal;
    private JTextField txt_GTotal;
    private JTextField txt_NetTotal;

    /**
     * This variant bases making on Global_2.GoldRate rather than the row's gold rate. It has no
     * stone or cess columns and rounds only the CGST/SGST grand total.
     */
    private void cell_Functions_old(int row, int col) {
        try {
            float DTotal = 0, MkgCRs = 0, MkgRs = 0, MkgPer = 0, NTotal = 0, TaxableRs = 0, GTotal = 0, IGSTRs = 0, CGSTRs = 0, SGSTRs = 0;
            float DiscPer = 0, Disc = 0;
            System.out.println("row-" + row);
            System.out.println("col-" + col);
            GWt = "0";
            GR = "0";
            GA = "0";
            DWt = "0";
            DR = "0";
            DA = "0";
            MakingPerGram = "0";
            MkgC = "0";
            MC_Per = "0";
            CertC = "0";
            //GA

            if (tbl_Purchase.getValueAt(row, 11) == null && tbl_Purchase.getValueAt(row, 11).toString().isEmpty()) {
                GWt = "0";
            } else {
                GWt = tbl_Purchase.getValueAt(row, 11).toString();
            }
            if (tbl_Purchase.getValueAt(row, 12) == null && tbl_Purchase.getValueAt(row, 12).toString().isEmpty()) {
                GR = "0";
            } else {
                GR = tbl_Purchase.getValueAt(row, 12).toString();
            }
            GTotal = Float.parseFloat(GWt) * Float.parseFloat(GR);
            tbl_Purchase.setValueAt(GTotal, row, 13);

            if (tbl_Purchase.getValueAt(row, 14) == null && tbl_Purchase.getValueAt(row, 14).toString().isEmpty()) {
                DWt = "0";
            } else {
                DWt = tbl_Purchase.getValueAt(row, 14).toString();
            }
            if (tbl_Purchase.getValueAt(row, 15) == null && tbl_Purchase.getValueAt(row, 15).toString().isEmpty()) {
                DR = "0";
            } else {
                DR = tbl_Purchase.getValueAt(row, 15).toString();
            }
            DTotal = Float.parseFloat(DWt) * Float.parseFloat(DR);
            tbl_Purchase.setValueAt(DTotal, row, 16);

            //MC
            if (Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) > 0) {
                tbl_Purchase.setValueAt(Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()), row, 21);
                // GWt cancels out, so MKG equals the per-gram making charge. A zero gold weight
                // gives 0/0.
                float MKG = (Float.parseFloat(GWt) * Float.parseFloat(Global_2.GoldRate) * Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) / 100) / Float.parseFloat(GWt);
                System.out.println("MKG" + MKG);
                MkgCRs = (Float.parseFloat(GWt) * Float.parseFloat(Global_2.GoldRate) * Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) / 100);
                float makingpgrm = (Float.parseFloat(Global_2.GoldRate) * Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) / 100);
                tbl_Purchase.setValueAt(makingpgrm, row, 20);
            } else {
                tbl_Purchase.setValueAt(Float.parseFloat(tbl_Purchase.getValueAt(row, 20).toString()), row, 20);
                MkgCRs = Float.parseFloat(tbl_Purchase.getValueAt(row, 20).toString()) * Float.parseFloat(GWt);
                float mcper = (Float.parseFloat(tbl_Purchase.getValueAt(row, 20).toString()) * 100) / Float.parseFloat(Global_2.GoldRate);
                tbl_Purchase.setValueAt(mcper, row, 21);

            }
            tbl_Purchase.setValueAt(String.valueOf(MkgCRs), row, 22);

            //COSt
            if (tbl_Purchase.getValueAt(row, 23) == null && tbl_Purchase.getValueAt(row, 23).toString().isEmpty()) {
                CertC = "0";
            } else {
                CertC = tbl_Purchase.getValueAt(row, 23).toString();
            }
            System.out.println("DTotal = " + DTotal + "GTotal = " + GTotal + "CertC = " + Float.parseFloat(CertC) + "MkgCRs = " + MkgCRs);
            NTotal = DTotal + GTotal + Float.parseFloat(CertC) + MkgCRs;
            tbl_Purchase.setValueAt(NTotal, row, 24);

            //Discount            
            if (tbl_Purchase.getValueAt(row, 26) == null && tbl_Purchase.getValueAt(row, 26).toString().isEmpty()) {
                Disc = 0;
            } else {
                Disc = Float.parseFloat(tbl_Purchase.getValueAt(row, 26).toString());
            }
            if (tbl_Purchase.getValueAt(row, 25) == null && tbl_Purchase.getValueAt(row, 25).toString().isEmpty()) {
                DiscPer = 0;
            } else {
                DiscPer = Float.parseFloat(tbl_Purchase.getValueAt(row, 25).toString());
            }

            if (DiscPer ==0 && Disc > 0) {
                DiscPer = (Disc * 100) / NTotal;
            } else if (DiscPer > 0 && Disc == 0) {
                Disc = (NTotal * DiscPer) / 100;
            }
            
            System.out.println("NTotal=" + NTotal + " Disc = " + Disc);
            TaxableRs = NTotal - Disc;
            tbl_Purchase.setValueAt(TaxableRs, row, 27);
            //IGST

            IGST = tbl_Purchase.getValueAt(row, 6).toString();
            CGST = tbl_Purchase.getValueAt(row, 7).toString();
            SGST = tbl_Purchase.getValueAt(row, 8).toString();
            if (Global_2.StateId != Global_2.Customer_StateId && Global_2.CustomerId > 0) {
                IGSTRs = (TaxableRs * Float.parseFloat(IGST)) / 100;
                CGSTRs = 0;
                SGSTRs = 0;
            } else {
                IGSTRs = 0;
                CGSTRs = (TaxableRs * Float.parseFloat(CGST)) / 100;
                SGSTRs = (TaxableRs * Float.parseFloat(SGST)) / 100;
            }

            if (IGSTRs > 0) {
                GTotal = IGSTRs + TaxableRs;
            } else {
                GTotal = Math.round(CGSTRs + SGSTRs + TaxableRs);
            }

            tbl_Purchase.setValueAt(Disc, row, 26);
            tbl_Purchase.setValueAt(DiscPer, row, 25);
            tbl_Purchase.setValueAt(IGSTRs, row, 28);
            tbl_Purchase.setValueAt(CGSTRs, row, 29);
            tbl_Purchase.setValueAt(SGSTRs, row, 30);
            tbl_Purchase.setValueAt(GTotal, row, 32);

            GTotal = 0;
            DTotal = 0;
            NTotal = 0;

            Footer_Functions();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    // Controls All Possible Calculation of  ITEM table
    private void cell_Functions(int row, int col) {

        try {

            // Weights are reconciled first so that gross = gold (col 11) + stone (col 17).
            // Whichever of the three is zero is filled from the other two.
            GrossWt = tbl_Purchase.getValueAt(row, 10).toString();
            GWt = tbl_Purchase.getValueAt(row, 11).toString();
            SWt = tbl_Purchase.getValueAt(row, 17).toString();

            System.out.println("GrossWt=" + GrossWt + " , GWt=" + GWt + " , SWt=" + SWt);

            if (Float.valueOf(GrossWt) > 0 && Float.valueOf(GWt) == 0 && Float.valueOf(SWt) == 0) {

                GWt = df_3dec.format(Float.valueOf(GrossWt));
                tbl_Purchase.setValueAt(GWt, row, 11);

            } else if (Float.valueOf(GrossWt) > 0 && Float.valueOf(GWt) > 0 && Float.valueOf(SWt) == 0) {

                SWt = df_3dec.format(Float.valueOf(GrossWt) - Float.valueOf(GWt));
                tbl_Purchase.setValueAt(SWt, row, 17);

            } else if (Float.valueOf(GrossWt) > 0 && Float.valueOf(GWt) == 0 && Float.valueOf(SWt) > 0) {

                GWt = df_3dec.format(Float.valueOf(GrossWt) - Float.valueOf(SWt));
                tbl_Purchase.setValueAt(GWt, row, 11);

            } else if (Float.valueOf(GrossWt) > 0 && Float.valueOf(GWt) > 0 && Float.valueOf(SWt) > 0) {

                GWt = df_3dec.format(Float.valueOf(GrossWt) - Float.valueOf(SWt));
                tbl_Purchase.setValueAt(GWt, row, 11);

            } else if (Float.valueOf(GrossWt) == 0 && Float.valueOf(GWt) > 0 && Float.valueOf(SWt) > 0) {

                GrossWt = df_3dec.format(Float.valueOf(GWt) + Float.valueOf(SWt));
                tbl_Purchase.setValueAt(GrossWt, row, 10);

            } else if (Float.valueOf(GrossWt) == 0 && Float.valueOf(GWt) > 0 && Float.valueOf(SWt) == 0) {

                GrossWt = df_3dec.format(Float.valueOf(GWt) + Float.valueOf(SWt));
                tbl_Purchase.setValueAt(GrossWt, row, 10);

            } else if (Float.valueOf(GrossWt) == 0 && Float.valueOf(GWt) == 0 && Float.valueOf(SWt) > 0) {

                GrossWt = df_3dec.format(Float.valueOf(GWt) + Float.valueOf(SWt));
                tbl_Purchase.setValueAt(GrossWt, row, 10);

            }

            float STotal = 0, DTotal = 0, MkgCRs = 0, MkgRs = 0, MkgPer = 0, NTotal = 0, TaxableRs = 0, GTotal = 0, IGSTRs = 0, CGSTRs = 0, SGSTRs = 0;
            float DiscPer = 0, Disc = 0;
            System.out.println("row-" + row);
            System.out.println("col-" + col);
            // The fields are reset and reread from the cells, so the weights written by the
            // reconciliation above are the ones used below.
            GrossWt = "0";
            GWt = "0";
            GR = "0";
            GA = "0";
            DWt = "0";
            DR = "0";
            DA = "0";
            SWt = "0";
            SR = "0";
            SA = "0";
            MakingPerGram = "0";
            MkgC = "0";
            MC_Per = "0";
            CertC = "0";

            //GA
            if (tbl_Purchase.getValueAt(row, 11) == null && tbl_Purchase.getValueAt(row, 11).toString().isEmpty()) {

                GWt = "0";

            } else {

                GWt = tbl_Purchase.getValueAt(row, 11).toString();

            }

            if (tbl_Purchase.getValueAt(row, 12) == null && tbl_Purchase.getValueAt(row, 12).toString().isEmpty()) {

                GR = "0";

            } else {

                GR = tbl_Purchase.getValueAt(row, 12).toString();

            }

            // This is the gold amount (col 13). GTotal is reused later for the row grand total, so
            // NTotal must be summed before that overwrite.
            GTotal = Float.parseFloat(GWt) * Float.parseFloat(GR);
            tbl_Purchase.setValueAt(df.format(GTotal), row, 13);

            if (tbl_Purchase.getValueAt(row, 14) == null && tbl_Purchase.getValueAt(row, 14).toString().isEmpty()) {

                DWt = "0";

            } else {

                DWt = tbl_Purchase.getValueAt(row, 14).toString();

            }

            if (tbl_Purchase.getValueAt(row, 15) == null && tbl_Purchase.getValueAt(row, 15).toString().isEmpty()) {

                DR = "0";

            } else {

                DR = tbl_Purchase.getValueAt(row, 15).toString();

            }

            DTotal = Float.parseFloat(DWt) * Float.parseFloat(DR);
            tbl_Purchase.setValueAt(df.format(DTotal), row, 16);

            //Stone Rate and Total
            if (tbl_Purchase.getValueAt(row, 17) == null && tbl_Purchase.getValueAt(row, 17).toString().isEmpty()) {

                SWt = "0";

            } else {

                SWt = tbl_Purchase.getValueAt(row, 17).toString();

            }

            if (tbl_Purchase.getValueAt(row, 18) == null && tbl_Purchase.getValueAt(row, 18).toString().isEmpty()) {

                SR = "0";

            } else {

                SR = tbl_Purchase.getValueAt(row, 18).toString();

            }

            STotal = Float.parseFloat(SWt) * Float.parseFloat(SR);
            tbl_Purchase.setValueAt(df.format(STotal), row, 19);

            //MC
            if (tbl_Purchase.getValueAt(row, 13) == null && tbl_Purchase.getValueAt(row, 13).toString().isEmpty()) {
                GA = "0";
            } else {
                GA = tbl_Purchase.getValueAt(row, 13).toString();
            }

            if (tbl_Purchase.getValueAt(row, 20) == null && tbl_Purchase.getValueAt(row, 20).toString().isEmpty()) {
                MakingPerGram = "0";
            } else {
                MakingPerGram = tbl_Purchase.getValueAt(row, 20).toString();
            }

            // A making percentage in col 21 takes priority. Per-gram making is then derived from
            // the row's gold rate. For example, rate 5000 at 10% gives 500 per gram, and with 8.5
            // g that makes 4250.
            if (Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) > 0) {

                MkgCRs = Float.parseFloat(GWt) * Float.parseFloat(GR) * Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) / 100;
                float makingpgrm = (Float.parseFloat(GR) * Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) / 100);
                System.out.println("makingpgrm = " + makingpgrm);
                if (String.valueOf(makingpgrm) == "NaN") {
                    makingpgrm = 0;
                }
                tbl_Purchase.setValueAt(df.format(makingpgrm), row, 20);

            } else {

                // With no percentage, per-gram making (col 20) drives the charge and the
                // percentage is derived back from it. For example, 500 per gram at rate 5000 gives
                // 10%.
                MkgCRs = (Float.parseFloat(tbl_Purchase.getValueAt(row, 20).toString()) * Float.parseFloat(GWt));
                float mcper = (Float.parseFloat(MakingPerGram) * 100) / Float.parseFloat(GR);

                System.out.println("mcper = " + mcper);

                // With a zero gold rate and zero per-gram making, 0/0 gives NaN, which is written
                // as 0.
                if (String.valueOf(mcper).matches("NaN")) {
                    mcper = 0;
                }

                tbl_Purchase.setValueAt(df.format(mcper), row, 21);

            }

            System.out.println("MkgCRs = " + MkgCRs);
            tbl_Purchase.setValueAt(df.format(MkgCRs), row, 22);

            //COSt
            if (tbl_Purchase.getValueAt(row, 23) == null && tbl_Purchase.getValueAt(row, 23).toString().isEmpty()) {
                CertC = "0";
            } else {
                CertC = tbl_Purchase.getValueAt(row, 23).toString();
            }

            System.out.println("STotal = " + STotal + ", DTotal = " + DTotal + ", GTotal = " + GTotal + ", CertC = " + Float.parseFloat(CertC) + ", MkgCRs = " + MkgCRs);
            // Net value is gold, diamond and stone amounts plus certification and making charges.
            NTotal = STotal + DTotal + GTotal + Float.parseFloat(CertC) + MkgCRs;
            System.out.println("NTotal = " + NTotal);
            tbl_Purchase.setValueAt(df.format(NTotal), row, 24);

            //Discount            
            if (tbl_Purchase.getValueAt(row, 26) == null && tbl_Purchase.getValueAt(row, 26).toString().isEmpty()) {
                Disc = 0;
            } else {
                Disc = Float.parseFloat(tbl_Purchase.getValueAt(row, 26).toString());
            }

            if (tbl_Purchase.getValueAt(row, 25) == null && tbl_Purchase.getValueAt(row, 25).toString().isEmpty()) {
                DiscPer = 0;
            } else {
                DiscPer = Float.parseFloat(tbl_Purchase.getValueAt(row, 25).toString());
            }

            // Only one of discount amount or percent needs entering, and the other is derived from
            // NTotal. For example, 2500 off 50000 gives 5%. If both are non-zero, both are kept as
            // entered.
            if (DiscPer == 0 && Disc > 0) {
                DiscPer = (Disc * 100) / NTotal;
            } else if (DiscPer > 0 && Disc == 0) {
                Disc = (NTotal * DiscPer) / 100;
            }

            System.out.println("NTotal=" + NTotal + " Disc = " + Disc);
            TaxableRs = NTotal - Disc;
            tbl_Purchase.setValueAt(df.format(TaxableRs), row, 27);
            //IGST
            IGST = tbl_Purchase.getValueAt(row, 6).toString();
            CGST = tbl_Purchase.getValueAt(row, 7).toString();
            SGST = tbl_Purchase.getValueAt(row, 8).toString();

            // IGST applies only when a customer is chosen and their state differs from StateId.
            // Otherwise CGST and SGST apply. Columns 6–8 hold percentage rates.
            if (Global_2.StateId != Global_2.Customer_StateId && Global_2.CustomerId > 0) {

                IGSTRs = (TaxableRs * Float.parseFloat(IGST)) / 100;
                CGSTRs = 0;
                SGSTRs = 0;

            } else {
                IGSTRs = 0;
                CGSTRs = (TaxableRs * Float.parseFloat(CGST)) / 100;
                SGSTRs = (TaxableRs * Float.parseFloat(SGST)) / 100;

            }
            
            // The cess rate cell may carry a "%" sign, so it is stripped before parsing.
            float CESS = Float.parseFloat(tbl_Purchase.getValueAt(row, 9).toString().replaceAll("%", ""));
            CessRs = 0;
            CessRs = (TaxableRs * CESS) / 100;

            // The row grand total is rounded to a whole number. For example, taxable 10000.40 with
            // 3% IGST (300.01) gives 10300.
            if (IGSTRs > 0) {

                GTotal = Math.round(IGSTRs + TaxableRs + CessRs);

            } else {

                GTotal = Math.round(CGSTRs + SGSTRs + TaxableRs + CessRs);

            }

            System.out.println("CGSTRs=" + CGSTRs + " , SGSTRs=" + SGSTRs + " , IGSTRs=" + IGSTRs + " , CESS=" + CESS);
            System.out.println("GTotal=" + GTotal);

            // All results are stored as two-decimal strings, which later reads parse back with
            // parseFloat.
            tbl_Purchase.setValueAt(df.format(Disc), row, 26);
            tbl_Purchase.setValueAt(df.format(DiscPer), row, 25);
            tbl_Purchase.setValueAt(df.format(IGSTRs), row, 28);
            tbl_Purchase.setValueAt(df.format(CGSTRs), row, 29);
            tbl_Purchase.setValueAt(df.format(SGSTRs), row, 30);
            tbl_Purchase.setValueAt(df.format(CessRs), row, 31);
            tbl_Purchase.setValueAt(df.format(GTotal), row, 32);

            GTotal = 0;
            DTotal = 0;
            NTotal = 0;
            CessRs = 0;

            Footer_Functions();

        } catch (Exception ex) {

            JOptionPane.showMessageDialog(this, ex.getMessage());

        }

    }

    /**
     * Rebuilds the footer totals from every row's net value, discount and tax columns.
     */
    private void Footer_Functions() {

        try {

            float add = 0, AddDisc = 0, NetTotal = 0, TaxTotal = 0;
            float IGSTA = 0, CGSTA = 0, SGSTA = 0;

            // The last row of the table is not included in the totals.
            for (int i = 0; i < tbl_Purchase.getRowCount() - 1; i++) {

                add = Float.parseFloat(tbl_Purchase.getValueAt(i, 24).toString());
                NetTotal += add;
                add = 0;

                add = Float.parseFloat(tbl_Purchase.getValueAt(i, 26).toString());
                AddDisc += add;
                add = 0;

                // A row contributes its IGST if that is positive, otherwise CGST + SGST. This
                // mirrors the either/or split made per row.
                IGSTA = Float.parseFloat(tbl_Purchase.getValueAt(i, 28).toString());
                if (IGSTA > 0) {

                    TaxTotal += Float.parseFloat(tbl_Purchase.getValueAt(i, 28).toString());

                } else {

                    CGSTA = Float.parseFloat(tbl_Purchase.getValueAt(i, 29).toString());
                    SGSTA = Float.parseFloat(tbl_Purchase.getValueAt(i, 30).toString());
                    TaxTotal += (CGSTA + SGSTA);

                }

            }

            AdvAmt = "0.00";
            txt_GSTTotal.setText(df.format(Math.round(TaxTotal)));
            txt_NetTotal.setText(df.format(NetTotal));
            // Tax is rounded before being added, and the sum is rounded again. For example, net
            // 50000.40, discount 500 and tax 1485.60 give 49500.40 + 1486 = 50986.
            txt_GTotal.setText(df.format(Math.round(NetTotal - AddDisc + Math.round(TaxTotal))));

        } catch (Exception ex) {

            JOptionPane.showMessageDialog(this, ex.getMessage());

        }

    }

}

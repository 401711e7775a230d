package Purchase;

import Global.Global_2;
import InfineLib.DbConn;
import InfineLib.SearchDlgForm_Font;
import java.awt.Font;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class Jwl_Purchase_Old_24082021 extends JPanel {

    DecimalFormat df = new DecimalFormat("##########0.00");
    DecimalFormat df_3dec = new DecimalFormat("##########0.000");
    DbConn con;
    String sql = "", CustomerId;
    String ItemId;
    String Barcode;
    String GrossWt;
    boolean toggle = false, extend = false;
    int rowCount = 0;
    private JTable tbl_Purchase;
    private JTextField txt_CustomerId;

    private void Set_SalesTable() {
        try {
            CustomerId = txt_CustomerId.getText();
            tbl_Purchase.getValueAt(tbl_Purchase.getSelectedRow(), tbl_Purchase.getSelectedColumn()).toString();

            int Column = tbl_Purchase.getSelectedColumn();
            int row = tbl_Purchase.getSelectedRow();
            System.out.println("Column-row-" + Column + "-" + row);
            rowCount = row + 1;
            StringBuilder str;

            str = new StringBuilder();
            String strSearch;
            strSearch = tbl_Purchase.getValueAt(tbl_Purchase.getSelectedRow(), tbl_Purchase.getSelectedColumn()).toString();
            str.append(strSearch);
            strSearch = "";
            System.out.println(strSearch);
            if (tbl_Purchase.getSelectedColumn() == 4) {
                // single quotes doubled so the search text stays inside the SQL string literal
                String strSql = str.toString().replace("'", "''");
                sql = ("SELECT  Item.ItemId,Item.ItemCode,Item.ItemName,ISNULL(C.C_Name,'') AS Category,ISNULL(B.B_Name,'') AS Brand , Item.SIGST,Item.HSNCode "
                        + " FROM  jwl_Item Item INNER JOIN   jwl_Unit U ON Item.Unit = U.UnitID left join jwl_Brand B on b.BrandId=Item.Brand LEFT JOIN  jwl_Category C ON C.CategoryId =Item.Category where   Item.ItemName LIKE '%" + strSql + "%' and Item.CompanyId='" + Global_2.COM_ID + "' "
                        + "or  Item.ItemCode LIKE '%" + strSql + "%'  and  Item.CompanyId='" + Global_2.COM_ID + "' ");
                System.out.println("Item-" + sql);
                SearchDlgForm_Font sdf = new SearchDlgForm_Font(null, true);
                sdf.setTable(str.toString(), sql, new java.awt.Font("Serif", Font.PLAIN, 15));
                sdf.setTitle("Search Window");
                sdf.table_ColumnWidth_ItemSearch();

                sdf.setTable_ColumnWidth(50, 0, 350, 100, 100, 100);
                sdf.setLocation(100, 200);
                sdf.setSize(850, 200);
                sdf.setVisible(true);
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    sql = ("SELECT ItemId,ItemNo,ItemCode,ItemName,HSNCode,MakingCharge,MC_Per,Brand,Category,Unit,MinLevel,ISNULL(ItemImage,'') AS ItemImage,Carat,NoOfDiamonds,GWeight,DWeight,StoneWeight,StoneSaleRate,Color,Clarity,Shape,SIGST,PIGST,SCGST,PCGST,SSGST,PSGST,PCESS,SCESS,IB.Qty,IB.OpenDate,Barcode "
                            + "FROM jwl_Item I INNER JOIN   jwl_Unit U ON I.Unit = U.UnitID left join jwl_Brand B on b.BrandId=I.Brand LEFT JOIN  jwl_Category C ON C.CategoryId =I.Category  where   i.Itemid ='" + sdf.IdValue1 + "'   and i.CompanyId='" + Global_2.COM_ID + "' ");

                    System.out.println("Item Fill- " + sql);
                    ResultSet rs1;
                    rs1 = con.stmt.executeQuery(sql);
                    while (rs1.next()) {
                        tbl_Purchase.setValueAt(rowCount, row, 0);
                        tbl_Purchase.setValueAt(rs1.getString("ItemId"), row, 1);
                        tbl_Purchase.setValueAt("", row, 2);
                        tbl_Purchase.setValueAt(rs1.getString("ItemCode"), row, 3);
                        tbl_Purchase.setValueAt(rs1.getString("ItemName"), row, 4);

                        tbl_Purchase.setValueAt(rs1.getString("SIGST"), row, 6);
                        tbl_Purchase.setValueAt(rs1.getString("SCGST"), row, 7);
                        tbl_Purchase.setValueAt(rs1.getString("SSGST"), row, 8);

                        tbl_Purchase.setValueAt(rs1.getString("SCESS"), row, 9);

                        float GrossWt = (Float.valueOf(rs1.getString("GWeight").toString())
                                + Float.valueOf(rs1.getString("StoneWeight").toString()));
                        tbl_Purchase.setValueAt(df_3dec.format(GrossWt), row, 10);

                        tbl_Purchase.setValueAt(rs1.getString("GWeight"), row, 11);

                        tbl_Purchase.setValueAt(Global_2.GoldRate, row, 12);
                        float GoldAmt = (Float.parseFloat(rs1.getString("GWeight")) * Float.parseFloat(Global_2.GoldRate));
                        tbl_Purchase.setValueAt(String.valueOf(GoldAmt), row, 13);

                        tbl_Purchase.setValueAt(rs1.getString("DWeight"), row, 14);
                        tbl_Purchase.setValueAt(Global_2.DiamondRate, row, 15);
                        float DiamondAmt = (Float.parseFloat(rs1.getString("DWeight")) * Float.parseFloat(Global_2.DiamondRate));
                        tbl_Purchase.setValueAt(String.valueOf(DiamondAmt), row, 16);

                        tbl_Purchase.setValueAt(rs1.getString("StoneWeight"), row, 17);
                        tbl_Purchase.setValueAt(Global_2.StoneRate, row, 18);

                        float StoneAmt = (Float.parseFloat(rs1.getString("StoneWeight")) * Float.parseFloat(Global_2.StoneRate));
                        tbl_Purchase.setValueAt(df.format(StoneAmt), row, 19);

                        float MkgCRs = 0;
                        if (Float.parseFloat(rs1.getString("MC_Per")) > 0) {
                            tbl_Purchase.setValueAt(rs1.getString("MC_Per"), row, 21);
                            float MKG = (((GoldAmt * Float.parseFloat(rs1.getString("MC_Per"))) / 100) / Float.parseFloat(rs1.getString("GWeight")));
                            System.out.println("MKG" + MKG);
                            MkgCRs = (GoldAmt * Float.parseFloat(rs1.getString("MC_Per"))) / 100;
                            float makingpgrm = (Float.parseFloat(Global_2.GoldRate) * Float.parseFloat(rs1.getString("MC_Per"))) / 100;
                            tbl_Purchase.setValueAt(df.format(makingpgrm), row, 20);

                        } else {
                            tbl_Purchase.setValueAt(rs1.getString("MakingCharge"), row, 20);
                            MkgCRs = (Float.parseFloat(rs1.getString("MakingCharge")) * Float.parseFloat(rs1.getString("GWeight")));
                            float mcper = (Float.parseFloat(rs1.getString("MakingCharge")) * 100) / Float.parseFloat(Global_2.GoldRate);
                            tbl_Purchase.setValueAt(df.format(mcper), row, 21);
                        }

                        tbl_Purchase.setValueAt("1", row, 5);
                        tbl_Purchase.setValueAt(String.valueOf(MkgCRs), row, 22);
                        tbl_Purchase.setValueAt("0.00", row, 23);
                        tbl_Purchase.setValueAt("0.00", row, 24);
                        tbl_Purchase.setValueAt("0.00", row, 25);
                        tbl_Purchase.setValueAt("0.00", row, 26);
                        tbl_Purchase.setValueAt("0.00", row, 27);
                        tbl_Purchase.setValueAt("0.00", row, 28);
                        tbl_Purchase.setValueAt("0.00", row, 29);
                        tbl_Purchase.setValueAt("0.00", row, 30);
                        tbl_Purchase.setValueAt("0.00", row, 31);
                        tbl_Purchase.setValueAt("0.00", row, 32);

                        cell_Functions(row, Column);
                    }
                }
                tbl_Purchase.requestFocus();
                tbl_Purchase.editCellAt(row, 11);
                tbl_Purchase.transferFocus();
                boolean toggle = false;
                boolean extend = false;
                tbl_Purchase.changeSelection(row, 11, toggle, extend);

                int RowCount = tbl_Purchase.getRowCount() - 1;
                if (tbl_Purchase.getValueAt(RowCount, 1) != null) {
                    System.out.println("RowCount" + RowCount);
                    Object row1[] = {"", null, "", "", "",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00"};
                    DefaultTableModel model = (DefaultTableModel) tbl_Purchase.getModel();
                    model.addRow(row1);
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    private void Set_SalesTable_Barcode() {
        try {
            CustomerId = txt_CustomerId.getText();
            tbl_Purchase.getValueAt(tbl_Purchase.getSelectedRow(), tbl_Purchase.getSelectedColumn()).toString();

            int Column = tbl_Purchase.getSelectedColumn();
            int row = tbl_Purchase.getSelectedRow();
            System.out.println("Column-row-" + Column + "-" + row);
            rowCount = row + 1;
            StringBuilder str;

            str = new StringBuilder();
            String strSearch;
            strSearch = tbl_Purchase.getValueAt(tbl_Purchase.getSelectedRow(), tbl_Purchase.getSelectedColumn()).toString();
            str.append(strSearch);
            strSearch = "";
            System.out.println(strSearch);
            if (tbl_Purchase.getSelectedColumn() == 2) {
                // single quotes doubled so the barcode stays inside the SQL string literal
                String strSql = str.toString().replace("'", "''");
                sql = ("SELECT  Item.ItemId,Item.ItemCode,Item.ItemName,ISNULL(C.C_Name,'') AS Category,ISNULL(B.B_Name,'') AS Brand , Item.SIGST,Item.HSNCode,Item.BarCode "
                        + " FROM  jwl_Item Item INNER JOIN   jwl_Unit U ON Item.Unit = U.UnitID left join jwl_Brand B on b.BrandId=Item.Brand LEFT JOIN  jwl_Category C ON C.CategoryId =Item.Category "
                        + "where   Item.BarCode = '" + strSql + "' and Item.CompanyId='" + Global_2.COM_ID + "'  ");
                System.out.println(sql);
                ResultSet rs;
                rs = con.stmt.executeQuery(sql);
                while (rs.next()) {
                    Barcode = rs.getString("BarCode").trim();
                    ItemId = rs.getString("ItemId").trim();
                }
                if (!Barcode.isEmpty() && !ItemId.isEmpty()) {
                    sql = ("SELECT ItemId,ItemNo,ItemCode,ItemName,HSNCode,MakingCharge,Brand,Category,Unit,MinLevel,ISNULL(ItemImage,'') AS ItemImage,Carat,NoOfDiamonds,GWeight,DWeight,Color,Clarity,Shape,SIGST,PIGST,SCGST,PCGST,SSGST,PSGST,IB.Qty,IB.OpenDate,Barcode "
                            + "FROM jwl_Item I INNER JOIN   jwl_Unit U ON I.Unit = U.UnitID left join jwl_Brand B on b.BrandId=I.Brand LEFT JOIN  jwl_Category C ON C.CategoryId =I.Category  where   i.Itemid ='" + ItemId + "'   and i.CompanyId='" + Global_2.COM_ID + "' ");

                    System.out.println("Item Fill- " + sql);
                    ResultSet rs1;
                    rs1 = con.stmt.executeQuery(sql);
                    while (rs1.next()) {
                        tbl_Purchase.setValueAt(rowCount, row, 0);
                        tbl_Purchase.setValueAt(rs1.getString("ItemId"), row, 1);
                        tbl_Purchase.setValueAt("", row, 2);
                        tbl_Purchase.setValueAt(rs1.getString("ItemCode"), row, 3);
                        tbl_Purchase.setValueAt(rs1.getString("ItemName"), row, 4);

                        tbl_Purchase.setValueAt(rs1.getString("SIGST"), row, 6);
                        tbl_Purchase.setValueAt(rs1.getString("SCGST"), row, 7);
                        tbl_Purchase.setValueAt(rs1.getString("SSGST"), row, 8);

                        tbl_Purchase.setValueAt(rs1.getString("GWeight"), row, 11);

                        tbl_Purchase.setValueAt(Global_2.GoldRate, row, 12);
                        float GoldAmt = (Float.parseFloat(rs1.getString("GWeight")) * Float.parseFloat(Global_2.GoldRate));
                        tbl_Purchase.setValueAt(String.valueOf(GoldAmt), row, 13);

                        tbl_Purchase.setValueAt(rs1.getString("DWeight"), row, 14);
                        tbl_Purchase.setValueAt(Global_2.DiamondRate, row, 15);
                        float DiamondAmt = (Float.parseFloat(rs1.getString("DWeight")) * Float.parseFloat(Global_2.DiamondRate));
                        tbl_Purchase.setValueAt(String.valueOf(DiamondAmt), row, 16);

                        float MkgCRs = 0;
                        if (Float.parseFloat(rs1.getString("MC_Per")) > 0) {
                            tbl_Purchase.setValueAt(rs1.getString("MC_Per"), row, 21);
                            float MKG = (((GoldAmt * Float.parseFloat(rs1.getString("MC_Per"))) / 100) / Float.parseFloat(rs1.getString("GWeight")));
                            System.out.println("MKG" + MKG);
                            MkgCRs = (GoldAmt * Float.parseFloat(rs1.getString("MC_Per"))) / 100;
                            float makingpgrm = (Float.parseFloat(Global_2.GoldRate) * Float.parseFloat(rs1.getString("MC_Per"))) / 100;
                            tbl_Purchase.setValueAt(makingpgrm, row, 20);

                        } else {
                            tbl_Purchase.setValueAt(rs1.getString("MakingCharge"), row, 20);
                            MkgCRs = (Float.parseFloat(rs1.getString("MakingCharge")) * Float.parseFloat(rs1.getString("GWeight")));
                            float mcper = (Float.parseFloat(rs1.getString("MakingCharge")) * 100) / Float.parseFloat(Global_2.GoldRate);
                            tbl_Purchase.setValueAt(mcper, row, 21);
                        }

                        tbl_Purchase.setValueAt(String.valueOf(MkgCRs), row, 22);
                        tbl_Purchase.setValueAt("0.00", row, 23);
                        tbl_Purchase.setValueAt("0.00", row, 24);
                        tbl_Purchase.setValueAt("0.00", row, 25);
                        tbl_Purchase.setValueAt("0.00", row, 26);
                        tbl_Purchase.setValueAt("0.00", row, 27);
                        tbl_Purchase.setValueAt("0.00", row, 28);
                        tbl_Purchase.setValueAt("0.00", row, 29);
                        tbl_Purchase.setValueAt("0.00", row, 30);
                        tbl_Purchase.setValueAt("0.00", row, 32);
                        tbl_Purchase.setValueAt("1", row, 5);
                        cell_Functions(row, Column);
                    }
                }
                tbl_Purchase.requestFocus();
                tbl_Purchase.editCellAt(row, 11);
                tbl_Purchase.transferFocus();
                boolean toggle = false;
                boolean extend = false;
                tbl_Purchase.changeSelection(row, 11, toggle, extend);

                int RowCount = tbl_Purchase.getRowCount() - 1;
                if (tbl_Purchase.getValueAt(RowCount, 1) != null) {
                    System.out.println("RowCount" + RowCount);
                    Object row1[] = {"", null, "", "", "",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00"};
                    DefaultTableModel model = (DefaultTableModel) tbl_Purchase.getModel();
                    model.addRow(row1);
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

}

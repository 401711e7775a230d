package Purchase;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.SearchDlgForm;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Purchase panel that looks up bills and customers by partial text, reloads a bill's lines and
 * totals into the form, and lists purchase reports. Database errors are shown in a message dialog
 * and are not rethrown.
 */
public class Jwl_Purchase_Old_24082021 extends JPanel{
    
    /**
     * Always two decimals with at least one integer digit: 5 gives "5.00", 0.5 gives "0.50".
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    DbConn con;
    String sql = "";
    boolean toggle = false;
    boolean extend = false;
    
    int rowCount = 0;
    
    String FormTypeId = "3";
    
    String SalesDate;
    
    private JButton btnEdit;
    private JComboBox cboBillType;
    private JComboBox cboCopyFrom;
    private JComboBox cboFormType;
    private JXDatePicker dtp_SalesDate;
    private JLabel lbl_BillNo;
    private JTable tbl_Purchase;
    private JTable tbl_PurchaseReports;
    private JTable tbl_Purchase_ItemWise_Reports;
    private JTextField txt_AddDisc;
    private JTextField txt_BillNo;
    private JTextField txt_BillTo;
    private JTextField txt_CustomerId;
    private JTextField txt_GSTTotal;
    private JTextField txt_GTotal;
    private JTextField txt_NetTotal;

    
    private void search_BillNo()
    {
      
        try
        {
            // The search runs only while btnEdit is disabled; otherwise the method does nothing.
            if (!btnEdit.isEnabled()) {
                ComboItem FormType = (ComboItem)this.cboFormType.getSelectedItem();
                // The chosen form type is stored both here and in Global_2 before the query, since
                // the line query binds this.FormTypeId.
                this.FormTypeId = (Global_2.FormTypeId = FormType.getid());
                
                StringBuilder str = new StringBuilder();
                String strSearch=txt_BillNo.getText();

                str.append(strSearch);

                strSearch = "";
                // quotes in the typed text are doubled so they stay inside the SQL literal
                String strLike = str.toString().replace("'", "''");
                this.sql = ("select MAX(isnull(BillNo,'')) AS BillNo,max(PurchaseDate) as PurchaseDate,MAX(BillNo) as BillNo,MAX(CustomerName) as CustomerName,SUM(IGSTA) AS GST,SUM(GTotal) AS 'G.Total' FROM VW_PURCHASE_REPORTS  where BillNo LIKE '%" + strLike + "%' and CompanyId='" + Global_2.COM_ID + "' and FinyearId='" + Global_2.FIN_ID + "' group by BillNo order by PurchaseDate  ");
                System.out.println("sql" + this.sql);

                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), this.sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);
                sdf.setSize(600, 250);
                sdf.setVisible(true);

                // IdValue1 is read once setVisible returns. Null or empty means no bill was
                // chosen, and the grid is left as it was.
                if ((sdf.IdValue1 != null) && (!sdf.IdValue1.isEmpty())) {
                    this.sql = ("SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,PrevBalance,V_Amt,PurchaseDate,SlNo,ItemId,ItemCode,ItemName,Qty,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,MC_Per,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM VW_PURCHASE_REPORTS  where BillNo=? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ");
                    // Only this second query reaches prepareStatement, because the first
                    // assignment is overwritten. Its four placeholders are bound below in this
                    // order: the picked bill number, the form type, the company and the financial
                    // year.
                    this.sql = ("SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,SalesDate,SlNo,ItemId,ItemCode,ItemName,Qty,Brand,Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM VW_Old_GSDP_SALES_REPORTS  where SalesBillNo=? and FormType= ? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ");
                    System.out.println("sql-- "+this.sql);

                    PreparedStatement ps = this.con.connection.prepareStatement(this.sql);
                    ps.setString(1, sdf.IdValue1);
                    ps.setString(2, this.FormTypeId);
                    // The company and financial year ids are bound as strings.
                    ps.setString(3, String.valueOf(Global_2.COM_ID));
                    ps.setString(4, String.valueOf(Global_2.FIN_ID));
                    ResultSet rs = ps.executeQuery();

                    DefaultTableModel dm = (DefaultTableModel)this.tbl_Purchase.getModel();
                    int tbl_rowCount = dm.getRowCount();
                    // Rows are removed from last to first so each removal leaves the lower indexes
                    // unchanged.
                    for (int i = tbl_rowCount - 1; i >= 0; i--) {
                        dm.removeRow(i);
                    }
                    ResultSetMetaData md = rs.getMetaData();
                    int cols = md.getColumnCount();

                    Vector row1 = new Vector(cols);
                    while (rs.next())
                    {
                        Vector row = new Vector(cols);
                        for (int i = 1; i <= cols; i++)
                        {
                            // Values are placed by position, so this order must match the columns
                            // of tbl_Purchase. The "" and "0.00" entries fill columns the view
                            // does not supply.
                            row.addElement(rs.getString("SlNo"));
                            row.addElement(rs.getString("ItemId"));
                            row.addElement("");
                            row.addElement(rs.getString("ItemCode"));
                            row.addElement(rs.getString("ItemName"));
                            row.addElement(rs.getString("Qty"));
                            row.addElement(rs.getString("IGST"));
                            row.addElement(rs.getString("CGST"));
                            row.addElement(rs.getString("SGST"));
                            row.addElement("0.00");
                            row.addElement(rs.getString("GrossWt"));
                            row.addElement(rs.getString("GWt"));
                            row.addElement(rs.getString("GR"));
                            row.addElement(rs.getString("GA"));
                            row.addElement(rs.getString("DWt"));
                            row.addElement(rs.getString("DR"));
                            row.addElement(rs.getString("DA"));
                            row.addElement(rs.getString("SWt"));
                            row.addElement(rs.getString("SR"));
                            row.addElement(rs.getString("SA"));
                            row.addElement(rs.getString("MkgPerGram"));
                            row.addElement(rs.getString("MC_Per"));
                            row.addElement(rs.getString("MkgC"));
                            row.addElement(rs.getString("CertC"));
                            row.addElement(rs.getString("NetTotal"));
                            row.addElement(rs.getString("DiscPer"));
                            row.addElement(rs.getString("Disc"));
                            row.addElement(rs.getString("TaxableValue"));
                            row.addElement(rs.getString("IGSTA"));
                            row.addElement(rs.getString("CGSTA"));
                            row.addElement(rs.getString("SGSTA"));
                            row.addElement("0.00");
                            row.addElement(rs.getString("GTotal"));
                        }
                        dm.addRow(row);
                    }
                    // An empty row is added after the loaded lines.
                    dm.addRow(row1);
                }
                // Runs whether or not a bill was picked in the dialog.
                set_Header_Footer(sdf.IdValue1);
                sdf.IdValue1 = "0";
            }
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    
    
    private void set_Header_Footer(String BillNo)
    {
        try
        {
            // Grouping by the bound BillNo gives at most one row, with totals summed over all
            // lines of the bill. GST here is the sum of IGSTA only.
            this.sql = ("select MAX(isnull(BillNo,'')) AS BillNo,max(PurchaseDate) as PurchaseDate,MAX(FormType) as FormTypeId,MAX(BillTypeId) as BillTypeId,MAX(CustomerId) as CustomerId,MAX(V_Amt) AS V_Amt,MAX(CustomerName) as CustomerName,max(PrevBalance) as PrevBalance,SUM(NetTotal) AS NetTotal,SUM(IGSTA) AS GST,SUM(Disc) AS Disc,SUM(GTotal) AS 'GTotal' FROM VW_PURCHASE_REPORTS  where BillNo =? and CompanyId=? and FinyearId=? group by BillNo order by PurchaseDate  ");
            System.out.println("sql-head-" + this.sql);

            PreparedStatement ps = this.con.connection.prepareStatement(this.sql);
            ps.setString(1, BillNo);
            ps.setString(2, String.valueOf(Global_2.COM_ID));
            ps.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet rs1 = ps.executeQuery();
            while (rs1.next())
            {
                // A null BillTypeId makes parseInt throw, which skips every field set after it.
                InfineLib_2.setSelectedValue(this.cboBillType, Integer.parseInt(rs1.getString("BillTypeId")));
                this.SalesDate = rs1.getString("PurchaseDate");
                // parse reads only the leading yyyy-MM-dd, so a value with a time part after it
                // still parses. A null or shorter value throws, and the text fields below are then
                // left as they were.
                Date Sale_date = new SimpleDateFormat("yyyy-MM-dd").parse(this.SalesDate);
                this.dtp_SalesDate.setDate(Sale_date);
           
                this.txt_BillNo.setText(rs1.getString("BillNo"));
                this.lbl_BillNo.setText(rs1.getString("BillNo"));
                this.txt_CustomerId.setText(rs1.getString("CustomerId"));
                this.txt_BillTo.setText(rs1.getString("CustomerName"));
                this.txt_NetTotal.setText(rs1.getString("NetTotal"));
                this.txt_GSTTotal.setText(rs1.getString("GST"));
                this.txt_AddDisc.setText(rs1.getString("Disc"));
                this.txt_GTotal.setText(rs1.getString("GTotal"));
            }
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    /**
     * Fills the header and footer from another bill the way set_Header_Footer does, but leaves
     * txt_BillNo and lbl_BillNo alone so the current bill number is kept.
     */
    private void SetTable_Copy_HeaderFooter(String BillNo)
    {
        try
        {
            this.sql = ("select MAX(isnull(BillNo,'')) AS BillNo,max(PurchaseDate) as PurchaseDate,MAX(FormType) as FormTypeId,MAX(BillTypeId) as BillTypeId,MAX(CustomerId) as CustomerId,MAX(CustomerName) as CustomerName,max(PrevBalance) as PrevBalance,SUM(NetTotal) AS NetTotal,SUM(IGSTA) AS GST,SUM(Disc) AS Disc,SUM(GTotal) AS 'GTotal' FROM VW_PURCHASE_REPORTS  where BillNo =? and CompanyId=? and FinyearId=? group by BillNo order by PurchaseDate  ");
            System.out.println("sql-head-" + this.sql);

            PreparedStatement ps = this.con.connection.prepareStatement(this.sql);
            ps.setString(1, BillNo);
            ps.setString(2, String.valueOf(Global_2.COM_ID));
            ps.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet rs1 = ps.executeQuery();
            while (rs1.next())
            {
                InfineLib_2.setSelectedValue(this.cboBillType, Integer.parseInt(rs1.getString("BillTypeId")));
                this.SalesDate = rs1.getString("PurchaseDate");
                Date Sale_date = new SimpleDateFormat("yyyy-MM-dd").parse(this.SalesDate);
                this.dtp_SalesDate.setDate(Sale_date);
         
                this.txt_CustomerId.setText(rs1.getString("CustomerId"));
                this.txt_BillTo.setText(rs1.getString("CustomerName"));
                this.txt_NetTotal.setText(rs1.getString("NetTotal"));
                this.txt_GSTTotal.setText(rs1.getString("GST"));
                this.txt_AddDisc.setText(rs1.getString("Disc"));
                this.txt_GTotal.setText(rs1.getString("GTotal"));
            }
            // Runs only after the total fields are filled. If anything above throws, this call and
            // the reset of cboCopyFrom are both skipped.
            Footer_Functions();

            InfineLib_2.setSelectedValue(this.cboCopyFrom, 0);
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    
    
    
    
    private void Sales_ItemWise_Reports()
    {
        try
        {
            // Reads every row of the view with no company or financial-year filter, unlike the
            // bill search.
            this.sql = ("select BillNo,PurchaseDate,ItemName,Brand,Category,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,TaxableValue,IGST as GST,GTotal from vw_PURCHASE_Reports");

            ResultSet rs = this.con.connection.createStatement().executeQuery(this.sql);
            
            DefaultTableModel dm = (DefaultTableModel)this.tbl_Purchase_ItemWise_Reports.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            Vector<String> columnNames = new Vector();

            int columnCount = md.getColumnCount();

            columnNames.add("Slno");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            // rowCount numbers the rows from 1 in the Slno column and is reset to 1 afterwards.
            // Sales_Reports uses the same field.
            this.rowCount = 1;
            Vector<Vector<Object>> data = new Vector();
            while (rs.next())
            {
                Vector row = new Vector(cols);
                row.addElement(Integer.valueOf(this.rowCount));
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
      
                this.rowCount += 1;
            }
            // setDataVector replaces the columns as well as the rows. With the table's default
            // auto-created columns, any renderer or width set earlier is dropped, so the alignment
            // and widths below must stay after this call.
            dm.setDataVector(data, columnNames);
            
            this.rowCount = 1;
            String data1 = "";
            Object[] row1 = {data1};
            
            // These indexes count the leading Slno column, so index k is query column k. The 19
            // selected columns plus Slno give indexes 0 to 19, and 6 to 19 right-align GWt through
            // GTotal.
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 6);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 7);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 8);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 9);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 10);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 11);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 12);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 13);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 14);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 15);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 16);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 17);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 18); 
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase_ItemWise_Reports, 19);
        
            tbl_Purchase_ItemWise_Reports.setRowHeight(25);
            // Style 0 is Font.PLAIN.
            tbl_Purchase_ItemWise_Reports.setFont(new Font("Serif", 0, 15));
   
             InfineLib_2.setNewTableHead(tbl_Purchase_ItemWise_Reports);
         
             InfineLib_2.HeaderRenderer_Align(tbl_Purchase_ItemWise_Reports);
             // Fixes Slno, BillNo and PurchaseDate at 40, 60 and 70 pixels wide.
             tbl_Purchase_ItemWise_Reports.getColumnModel().getColumn(0).setMinWidth(40);
             tbl_Purchase_ItemWise_Reports.getColumnModel().getColumn(0).setMaxWidth(40);

             tbl_Purchase_ItemWise_Reports.getColumnModel().getColumn(1).setMinWidth(60);
             tbl_Purchase_ItemWise_Reports.getColumnModel().getColumn(1).setMaxWidth(60);

             tbl_Purchase_ItemWise_Reports.getColumnModel().getColumn(2).setMinWidth(70);
             tbl_Purchase_ItemWise_Reports.getColumnModel().getColumn(2).setMaxWidth(70);
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    
    
    private void Sales_Reports()
    {
        try
        {
            // Totals are summed per BillNo over the whole view, with no company or financial-year
            // filter.
            this.sql = ("select MAX(isnull(BillNo,'')) AS BillNo,max(PurchaseDate) as PurchaseDate,MAX(FormName) as FormType,MAX(BillType) as BillType,MAX(CustomerName) as CustomerName,SUM(NetTotal) AS NetTotal,SUM(Disc) AS Disc,SUM(TaxableValue) AS TaxableValue,SUM(IGSTA) AS GST,SUM(GTotal) AS 'GTotal' FROM VW_PURCHASE_REPORTS  group by BillNo order by PurchaseDate  ");

            ResultSet rs = this.con.connection.createStatement().executeQuery(this.sql);
            
            DefaultTableModel dm = (DefaultTableModel)this.tbl_PurchaseReports.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            Vector<String> columnNames = new Vector();

            int columnCount = md.getColumnCount();

            columnNames.add("Slno");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            this.rowCount = 1;
            Vector<Vector<Object>> data = new Vector();
            while (rs.next())
            {
                Vector row = new Vector(cols);
                row.addElement(Integer.valueOf(this.rowCount));
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
      
                this.rowCount += 1;
            }
            dm.setDataVector(data, columnNames);
            
            this.rowCount = 1;
            String data1 = "";
            Object[] row1 = {data1};
            
            // With Slno first, the 10 selected columns sit at indexes 1 to 10. Indexes 6 to 10
            // right-align NetTotal, Disc, TaxableValue, GST and GTotal.
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 6);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 7);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 8);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 9);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 10);
      
        
            tbl_PurchaseReports.setRowHeight(25);
            tbl_PurchaseReports.setFont(new Font("Serif", 0, 15));
   
             InfineLib_2.setNewTableHead(tbl_PurchaseReports);
         
             InfineLib_2.HeaderRenderer_Align(tbl_PurchaseReports);
             // Fixes Slno, BillNo and PurchaseDate at 40, 60 and 70 pixels wide.
             tbl_PurchaseReports.getColumnModel().getColumn(0).setMinWidth(40);
             tbl_PurchaseReports.getColumnModel().getColumn(0).setMaxWidth(40);

             tbl_PurchaseReports.getColumnModel().getColumn(1).setMinWidth(60);
             tbl_PurchaseReports.getColumnModel().getColumn(1).setMaxWidth(60);

             tbl_PurchaseReports.getColumnModel().getColumn(2).setMinWidth(70);
             tbl_PurchaseReports.getColumnModel().getColumn(2).setMaxWidth(70);
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    
    
    
    
    
    private void search_Customer()
    {
        try
        {
            StringBuilder str = new StringBuilder();
            String strSearch=txt_BillTo.getText();
            
            str.append(strSearch);
            strSearch = "";
            System.out.println(strSearch);

            // quotes in the typed text are doubled so they stay inside the SQL literal
            String strLike = str.toString().replace("'", "''");
            sql="SELECT  CustomerId ,customercode,CustomerName,Address1 ,Mobile FROM  Customer where CustomerName LIKE '%"+strLike+"%' and GroupUnder='32' or Address1 LIKE '%"+strLike+"%' and GroupUnder='32'  ";
            // AND binds tighter than OR, so each OR branch carries its own GroupUnder='32' test. A
            // customer matches on name, first address line, mobile or code, and only within that
            // group. On SQL Server a NULL in Address1, Address2 or PinCode makes the whole Address
            // NULL.
            sql="SELECT  C.CustomerId ,C.CustomerName,C.customercode AS Code,C.Address1 +', '+C.Address2 +', '+C.PinCode as Address,ISNULL(C.Mobile,'') as Mobile,ISNULL(S.SName,'') AS State FROM Customer C LEFT join State S on S.StateId=C.State where C.CustomerName LIKE '%"+strLike+"%' and C.GroupUnder='32' or C.Address1 LIKE '%"+strLike+"%' and C.GroupUnder='32'  or C.Mobile LIKE '%"+strLike+"%' and C.GroupUnder='32'  or C.customercode LIKE '%"+strLike+"%' and C.GroupUnder='32'  ";

            
            SearchDlgForm df = new SearchDlgForm(null,true); 
            df.setTable(str.toString(), sql);

            df.setTitle("Search Window");
            df.table_ColumnWidth(); 

            df.setLocation(100,250);
            df.setSize(500,150);
            df.setVisible(true);

            // parseInt throws on a null or non-numeric IdValue1, and the catch shows its message.
            // A value of 0 skips both the lookup and the focus move.
            if (Integer.parseInt(df.IdValue1)!=0)
            {
                String sql1="Select CustomerId ,customercode,CustomerName,Mobile from Customer where  CustomerId=? and GroupUnder='32' ";
                
                // ISNULL gives StateId '0' when the customer has no matching State row, so the
                // parseInt below yields 0 instead of failing.
                sql="SELECT  C.CustomerId ,C.CustomerName,C.customercode AS Code,C.Address1 +', '+C.Address2 +', '+C.PinCode as Address,ISNULL(C.Mobile,'') as Mobile,ISNULL(S.SName,'') AS State,ISNULL(S.StateId,'0') AS StateId FROM Customer C LEFT join State S on S.StateId=C.State where CustomerId=? and GroupUnder='32' ";

                System.out.println(sql);

                PreparedStatement ps=con.connection.prepareStatement(sql);
                ps.setString(1, df.IdValue1);
                ResultSet rs1=ps.executeQuery();
                while(rs1.next())
                {
                    this.txt_CustomerId.setText("");
                    this.txt_CustomerId.setText(rs1.getString("CustomerId"));
                    this.txt_BillTo.setText("");
                    this.txt_BillTo.setText(rs1.getString("CustomerName"));
                    // Both globals are set from the fetched row, not from the dialog's id.
                    Global_2.CustomerId=Integer.parseInt(rs1.getString("CustomerId").toString());
                    Global_2.Customer_StateId=Integer.parseInt(rs1.getString("StateId").toString());
                }

            // The locals toggle and extend hide the fields of the same names. With both false,
            // changeSelection selects just the one cell. editCellAt returns false without editing
            // when the table has no row 0.
            tbl_Purchase.editCellAt(0, 4);     tbl_Purchase.transferFocus(); boolean toggle=false;  boolean extend=false;
            int row = 0, column = 4;
            tbl_Purchase.changeSelection(row, column, toggle, extend);
           }
       }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

  
    
    
   
}

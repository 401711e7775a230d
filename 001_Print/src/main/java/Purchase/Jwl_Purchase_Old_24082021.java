package Purchase;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jewellery.TableCellListener;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Purchase entry panel. Rows of tbl_Purchase are addressed by the column constants below, and an
 * edit in a watched column recalculates that row.
 */
public class Jwl_Purchase_Old_24082021 extends javax.swing.JPanel {
      
    /**
     * Amounts show two decimals and weights (df_3dec) show three, with at least one integer digit,
     * so 0.5 shows as "0.50" and "0.500".
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    DecimalFormat df_3dec = new DecimalFormat("##########0.000");
    /**
     * sql_DF is year first for database values; sdf1 is day first, matching the date picker's
     * display format.
     */
    SimpleDateFormat sql_DF = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
    DbConn con;
    PreparedStatement pst=null;
    
    CallableStatement callableStatement=null;
    JPopupMenu popup;
    JTextField GWt_TextField;
    JTextField GR_TextField;
    JTextField DWt_TextField;
    JTextField DR_TextField;
    JTextField MkgC_TextField;
        JTextField CertC_TextField;
        JTextField DiscPer_TextField;
        JTextField Disc_TextField;
      Color light_blue=Global_2.light_blue;
    
    /**
     * Column indexes of tbl_Purchase, 0 to 32. The cell listeners in the constructor watch columns
     * by these numbers, so they must follow the table's column order.
     */
    final int SlNo_Field =0;
            final   int ItemId_Field =1;
             final  int Barcode_Field =2;
              final int Code_Field =3; 
              final int ItemName_Field =4;
               final int  Qty_Field=5;
                final int IGST_Field =6;
                final int CGST_Field =7;
                 final int SGST_Field =8;
                 final int Cess_Field =9;
                final int GrossWt_Field =10;
                final int GWt_Field=11;
                 final int GR_Field=12;
                 final int GA_Field =13;
                final  int  DWt_Field=14;
                 final int  DR_Field=15;
                final  int   DA_Field =16;
                final  int SWt_Field=17;
                final  int SR_Field=18;
                final int SA_Field =19;
               final  int MakingPerGram_Field=20;
              final   int MC_Per_Field =21;
                final int MkgC_Field=22;
               final  int CertC_Field=23;
              final   int Net_Field =24;
               final  int DiscPer_Field =25;
                final int Disc_Field=26;
               final  int TaxAbleValue_Field=27;
                final int IGSTA_Field =28;
                 final int CGSTA_Field =29;
                  final  int SGSTA_Field =30;
                   final int  CessRs_Field =31;
                   final int Grand_Field =32;

    float CessRs= 0, CessTotal= 0;
    String sql = "", sql1 = "", sql2 = "", sql3 = "";
    boolean ctrl, alt, shift;
    String keyHit;
    boolean toggle = false, extend = false;
    int rowCount = 0;
/**
 * FormTypeId starts at "3", the same id the constructor selects in cboFormType.
 */
String FormTypeId="3",FormTypeGetId="3",CopyFromGetId="",CustTypeGetId="",CopyForm="",CustName,CustMob,CustAddr1,CustAddr2,CustTest;
    String BillTypeId,SalesDate,CustomerId,FormBillNo="",BillNo;
    String Old_GSDP_Sales_BillNo;
    String SlNo,Qty,ItemId,Barcode,Code,ItemName,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,GrossWt,SWt,SR,SA,MakingPerGram,MkgC,MC_Per,CertC,Net,DiscPer,Disc,TaxAbleValue,IGSTA,CGSTA,SGSTA,Grand,AddDisc,TaxTotal,NetTotal,GTotal,PrevBalance,Insert_Update,OldBillNo;
    String AdvAmt = "", BillTypeGetId = "";
    public String searchBillNo;

    /**
     * Keeps BillTypeGetId in step with the chosen bill type. Only SELECTED events count, because a
     * combo also fires DESELECTED for the item it leaves.
     */
    class BillTypeListener implements ItemListener {

        public void itemStateChanged(ItemEvent event) {
            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem BillType1 = (ComboItem) cboBillType.getSelectedItem();
                BillTypeGetId = BillType1.getid();
                System.out.println("BillTypeGetId" + BillTypeGetId);

            }
        }
    }
    /**
     * Running totals for the grid, held as float.
     */
    float GST_Tot = 0;
        float GWt_Tot = 0;
            float GA_Tot = 0;
            float DWt_Tot = 0;
            float  DA_Tot= 0;
            float MkgC_Tot= 0;
            float CertC_Tot= 0;
            float TaxAbleValue_Tot= 0;
            float SGSTA_Tot= 0;
            float CGSTA_Tot= 0;
            float Grand_Tot= 0;
            
            //Minimum
    int   Min_0=0;
  int  Min_1=0;
    int Min_2=0;
    int Min_3=0;
    int Min_4=0;
    int Min_5=0;
    int Min_6=0;
  int  Min_7=0;
    int Min_8=0;
    int Min_9=0;
        int Min_10=0;
int Min_11=0;
int Min_12=0;
int Min_13=0;
int Min_14=0;
int Min_15=0;
int Min_16=0;
int Min_17=0;
int Min_18=0;
int Min_19=0;
int Min_20=0;
int Min_21=0;
int Min_22=0;
int Min_23=0;
int Min_24=0;
int Min_25=0;
int Min_26=0;
int Min_27=0;
int Min_28=0;
int Min_29=0;
int Min_30=0;
int Min_31=0;
int Min_32=0;

    //Maximum

    int   Max_0=0;
  int  Max_1=0;
    int Max_2=0;
    int Max_3=0;
    int Max_4=0;
    int Max_5=0;
    int Max_6=0;
  int  Max_7=0;
    int Max_8=0;
    int Max_9=0;
        int Max_10=0;
int Max_11=0;
int Max_12=0;
int Max_13=0;
int Max_14=0;
int Max_15=0;
int Max_16=0;
int Max_17=0;
int Max_18=0;
int Max_19=0;
int Max_20=0;
int Max_21=0;
int Max_22=0;
int Max_23=0;
int Max_24=0;
int Max_25=0;
int Max_26=0;
int Max_27=0;
int Max_28=0;
int Max_29=0;
int Max_30=0;
int Max_31=0;
int Max_32=0;

    private JPanel PanelAcHead;
    private JButton btnDelete;
    private JButton btnEdit;
    private JButton btnExport;
    private JButton btnPrint;
    private JButton btnReset;
    private JButton btnSave;
    private JComboBox cboBillType;
    private JComboBox cboCopyFrom;
    private JComboBox cboCustType;
    private JComboBox cboFormType;
    private JComboBox cbo_PaperSize;
    private JXDatePicker dtp_SalesDate;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JLabel lbl_BillNo;
    private JLabel lbl_BillTo;
    private JTabbedPane tab_Purchase;
    private JTable tbl_Purchase;
    private JTable tbl_PurchaseReports;
    private JTable tbl_Purchase_ItemWise_Reports;
    private JTextArea txtA_Narration;
    private JTextField txtPartyAddr1;
    private JTextField txtPartyAddr2;
    private JTextField txtPartyMob;
    private JTextField txt_AddDisc;
    private JTextField txt_BillNo;
    private JTextField txt_BillTo;
    private JTextField txt_CustomerId;
    private JTextField txt_GSTTotal;
    private JTextField txt_GTotal;
    private JTextField txt_NetTotal;
    private JTextField txt_SalesId;

    /**
     * Creates new form Jwl_Purchase_Old_24082021
     */
    public Jwl_Purchase_Old_24082021() {
        // Components must exist before any of the setup below touches them.
        initComponents();
       // The connection settings are copied before the DbConn below is built.
       InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // These id fields stay hidden but still hold values for the form's own use.
        txt_CustomerId.setVisible(false);
        txt_SalesId.setVisible(false);
        jLabel35.setVisible(false);
         cboCopyFrom.setVisible(false);
        txt_NetTotal.setEditable(false);
        txt_GSTTotal.setEditable(false);
        txt_GTotal.setEditable(false);

// The purchase date defaults to the current date.
dtp_SalesDate.setDate(Calendar.getInstance().getTime());

dtp_SalesDate.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});      

// Runs after an edit in a watched column and recalculates that row through cell_Functions.
Action action = new AbstractAction() {
    public void actionPerformed(ActionEvent e) {
        TableCellListener tcl = (TableCellListener)e.getSource();
        System.out.println("Row   : " + tcl.getRow());
        System.out.println("Column: " + tcl.getColumn());
        System.out.println("Old   : " + tcl.getOldValue());
        System.out.println("New   : " + tcl.getNewValue());
        cell_Functions(tcl.getRow(),tcl.getColumn());

    }
};
// recalculate the row when an editable amount column changes
new TableCellListener(tbl_Purchase, action,GWt_Field);
new TableCellListener(tbl_Purchase, action,GR_Field);
new TableCellListener(tbl_Purchase, action,MakingPerGram_Field);
new TableCellListener(tbl_Purchase, action,MkgC_Field);
new TableCellListener(tbl_Purchase, action,MC_Per_Field);
new TableCellListener(tbl_Purchase, action,CertC_Field);
new TableCellListener(tbl_Purchase, action,Disc_Field);
new TableCellListener(tbl_Purchase, action,DiscPer_Field);

 // The combos are filled before their listeners are attached. Adding the first item to an empty
 // combo selects it and fires an item event, which would otherwise run a listener during setup.
 BillType_loadcombo();
 FormType_loadcombo();
PaperSize_loadcombo();
CopyFrom_loadcombo();
CustType_loadcombo();
cboCopyFrom.addItemListener(new CopyFromListener());
cboCustType.addItemListener(new CustTypeListener());
 cboBillType.addItemListener(new BillTypeListener());

 // mobile number accepts digits, backspace and delete only
 txtPartyMob.addKeyListener(new KeyAdapter()
{
 // Only digits, backspace and delete get through. The key constants compare as chars here, 8 and
 // 127.
 public void keyTyped(KeyEvent e)
 {
 char c = e.getKeyChar();
 if (!((Character.isDigit(c) ||
 (c == KeyEvent.VK_BACK_SPACE) ||
 (c == KeyEvent.VK_DELETE))))
 {
 e.consume();
 }
 }
});
 // Form type id 3 is selected to match FormTypeId.
 InfineLib_2.setSelectedValue(cboFormType,3);
Style_Form();
Sales_BillNo();
set_GlobalRate();
 btnResetActionPerformed(null);

    }
 /**
  * When a source is picked, opens a search over that source's bills and loads the chosen bill's
  * lines into the grid. Id "0" is the "Select" entry and does nothing. Only ids "0" and "1" are
  * loaded, so "1" with VW_ESTIMATION_REPORTS is the only source that can be reached.
  */
 class CopyFromListener implements ItemListener {

        public void itemStateChanged(ItemEvent event) {
            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem CopyFrom = (ComboItem) cboCopyFrom.getSelectedItem();
                CopyFromGetId = CopyFrom.getid();
// Cleared first so an earlier choice cannot carry over to this one.
CopyForm="";
if(CopyFromGetId=="0"){return;}

            if (CopyFromGetId == "1") {
                        CopyForm = "VW_ESTIMATION_REPORTS";
                    } else if (CopyFromGetId == "2") {
                        CopyForm = "Quotation";
                    } else if (CopyFromGetId == "3") {
                        CopyForm = "Dummy";
                    }
             StringBuilder str = new StringBuilder();
                    str.append(CopyForm);
                    System.out.println(CopyForm);
            // The search list holds only bills of the current company and financial year.
            sql = "SELECT so.BillNo,so.SalesDate, customer.CustomerName, so.GTotal FROM "
                                + CopyForm + " so left JOIN customer ON customer.customerId = so.customerId  where so.companyid = '"+Global_2.COM_ID+"' and  so.FinYearId= '"+Global_2.FIN_ID+"'  ";
                    System.out.println("BillNo-" + sql);
                    SearchDlgForm df = new SearchDlgForm(null, true);
                    df.setTable(str.toString(), sql);
                    df.setTitle("Search Window");
                    df.setLocation(100, 150);
                    df.setSize(500, 150);
                    df.setVisible(true);
                    if (df.IdValue1 != null || !(df.IdValue1.isEmpty()) || Integer.parseInt(df.IdValue1) != 0) {
                  
                       
                        try {
                            // Lines come back in SlNo order, so the grid keeps the source bill's
                            // line order.
                            sql = "SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,PrevBalance,SalesDate,SlNo,ItemId,ItemCode,ItemName,Qty,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,MC_Per,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM " + CopyForm + "  where BillNo=? and CompanyId='"+Global_2.COM_ID+"' and FinyearId='"+Global_2.FIN_ID+"' ORDER BY SlNo asc ";
                            System.out.println("sql1 wts this" + sql);
                            System.out.println("sql-- " + sql);
                            pst = con.stmt.getConnection().prepareStatement(sql);
                            pst.setString(1, df.IdValue1);
                            ResultSet rs = pst.executeQuery();
                            DefaultTableModel dm = (DefaultTableModel) tbl_Purchase.getModel();

                            // Rows are removed from last to first, so removing one never shifts
                            // the index of a row still to be removed.
                            int tbl_rowCount = dm.getRowCount();
                            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                                dm.removeRow(i);
                            }
                            ResultSetMetaData md = rs.getMetaData();
                            int cols = md.getColumnCount();
                            
                             // row1 stays empty. It is added after the copied lines and the table
                             // model pads it to full width, which leaves one blank row for a new
                             // entry.
                             Vector row1 = new Vector(cols);
                           
                            while (rs.next()) {
                                Vector row = new Vector(cols);
                                for (int i = 1; i <= cols; i++) {
                                    row.addElement(rs.getString("SlNo"));
                                    row.addElement(rs.getString("ItemId"));
                                    row.addElement("");
                                    row.addElement(rs.getString("ItemCode"));
                                    row.addElement(rs.getString("ItemName"));
                                    row.addElement(rs.getString("Qty"));
                                    row.addElement(rs.getString("IGST"));
                                    row.addElement(rs.getString("CGST"));
                                    row.addElement(rs.getString("SGST"));
                                    row.addElement(rs.getString("GWt"));
                                    row.addElement(rs.getString("GR"));
                                    row.addElement(rs.getString("GA"));
                                    row.addElement(rs.getString("DWt"));
                                    row.addElement(rs.getString("DR"));
                                    row.addElement(rs.getString("DA"));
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
                                    row.addElement(rs.getString("GTotal"));

                                }
                                dm.addRow(row);
                                txt_BillNo.setText("");
                                // After the loop this holds the bill number of the last row read.
                                searchBillNo = rs.getString("BillNo");
                            }
                            dm.addRow(row1);
                           
                             Sales_BillNo();
                        } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
                    }
                // Copies the header and footer of the chosen bill. IdValue1 is then set back to
                // "0" for the next search.
                SetTable_Copy_HeaderFooter(df.IdValue1);
                df.IdValue1 = "0";
            }
        }

    }
 /**
  * Customer type "1" (Old) locks the mobile and address fields, and any other type unlocks them.
  */
 class CustTypeListener implements ItemListener {

        public void itemStateChanged(ItemEvent event) {
            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem CustType = (ComboItem) cboCustType.getSelectedItem();
                CustTypeGetId = CustType.getid();
 CopyForm="";  
            if (CustTypeGetId == "1") {
                  txtPartyMob.setEnabled(false);
                  txtPartyAddr1.setEnabled(false);
                     txtPartyAddr2.setEnabled(false);
            }else{
                txtPartyMob.setEnabled(true);
                txtPartyAddr1.setEnabled(true);
                     txtPartyAddr2.setEnabled(true);
                
            }
            }
        }

    }
 
    /**
     * Paper size ids run from 1 to 7 in the order added.
     */
    private void PaperSize_loadcombo() {
        try {
            cbo_PaperSize.removeAllItems();
            cbo_PaperSize.removeAllItems();
            cbo_PaperSize.addItem(new ComboItem("1", "A4"));
            cbo_PaperSize.addItem(new ComboItem("2", "A4-Half"));
             cbo_PaperSize.addItem(new ComboItem("3", "3-Inches"));
            cbo_PaperSize.addItem(new ComboItem("4", "6-Inches"));
            cbo_PaperSize.addItem(new ComboItem("5", "8-Inches"));
            cbo_PaperSize.addItem(new ComboItem("6", "A5"));
            cbo_PaperSize.addItem(new ComboItem("7", "A4-Half Full"));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
/**
 * "0" is the placeholder that the copy listener ignores.
 */
private void CopyFrom_loadcombo() {
        try {
            cboCopyFrom.removeAllItems();
            cboCopyFrom.addItem(new ComboItem("0", "Select"));
            cboCopyFrom.addItem(new ComboItem("1", "Estimate"));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
private void CustType_loadcombo() {
        try {
            cboCustType.removeAllItems();
            cboCustType.addItem(new ComboItem("1", "Old"));
            cboCustType.addItem(new ComboItem("2", "New"));
         

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
/**
 * Loads the gold and diamond rates into Global_2. Each row overwrites the last, so the row with
 * the highest RateId wins: with RateIds 1, 2 and 5, the rates from RateId 5 are kept. An empty
 * table leaves the earlier globals unchanged.
 */
public void set_GlobalRate() {

        try {
            sql = "select RateId,RateCode,GoldRate,DiamondRate,RateDate from jwl_Rate order by RateId asc";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
               Global_2.GoldRate= rs.getString("GoldRate").toString();
               Global_2.DiamondRate= rs.getString("DiamondRate").toString();
            }
           
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
   
}

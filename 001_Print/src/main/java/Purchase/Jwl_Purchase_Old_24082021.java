/*
 * Drives a Swing purchase-bill screen for jewellery items: a 33-column line grid, header fields
 * for the bill and customer, footer totals, and two report tabs read from VW_PURCHASE_REPORTS.
 * Construction builds the widgets, fills the combos, loads gold and diamond rates into Global_2
 * and resets to a new bill with one blank line. Enter in the barcode or item-name cell looks an
 * item up and fills its row; cell_Functions then derives that row's weights, amounts, making
 * charge, discount, taxes and grand total, and Footer_Functions totals every row except the
 * trailing blank one. Save batches those rows into the Pro_insertUpdate_Purchase procedure, as an
 * insert for a new bill or as an update after Edit and a bill search. Much state is shared through
 * fields and Global_2 statics, so call order matters: the customer's state must be in Global_2
 * before rows are computed, because it decides between IGST and CGST plus SGST.
 */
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
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import java.util.Date;
import InfineLib.SearchDlgForm_Font;
import java.sql.SQLException;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import java.awt.EventQueue;
import java.io.File;
import javax.swing.JFrame;


public class Jwl_Purchase_Old_24082021 extends javax.swing.JPanel {
      
    /**
     * Formats money to two decimals for the amount cells and footer totals, e.g. 27000 becomes
     * "27000.00"; DecimalFormat rounds half-even by default, so 0.125 gives "0.12".
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    /**
     * Formats weights to three decimals; cell_Functions writes reconciled weights through it, e.g.
     * a gold weight of 4.5 plus a stone weight of 0.25 is written as "4.750".
     */
    DecimalFormat df_3dec = new DecimalFormat("##########0.000");
    /**
     * Gives the yyyy-MM-dd text that Save_SalesDetails formats and parses back, which leaves a
     * Date at midnight of the picked day before it is bound.
     */
    SimpleDateFormat sql_DF = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Database wrapper created in the constructor once the connection settings are copied into
     * InfineLib_2; plain queries go through its stmt and prepared or callable ones through its
     * connection. Save_SalesDetails replaces it with a fresh DbConn before building the batch.
     */
    DbConn con;
    /**
     * One shared listener instance, so btnResetActionPerformed can remove and re-add the same
     * object and leave exactly one registration on cboFormType however many resets run.
     */
    ItemChangeListener formTypeListener = new ItemChangeListener();
    /**
     * Statement for the copy-from line query; it is reassigned on each copy.
     */
    PreparedStatement pst=null;
    
    /**
     * Holds the Pro_insertUpdate_Purchase call prepared in Save_SalesDetails; every line is added
     * to its batch, then the batch is executed and the statement closed.
     */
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
      /**
       * Background colour copied from Global_2 when the panel is built; Style_Form paints the
       * panels, scroll viewports and table headers with it.
       */
      Color light_blue=Global_2.light_blue;
    
    /**
     * Column positions in tbl_Purchase, matching the header array in initComponents, from SlNo at
     * 0 to Grand Total at 32. The TableCellListener registrations use these names while most other
     * methods use the same numbers as literals, so moving a column means changing both.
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
                   /**
                    * The grid therefore has 33 columns; the starter row built on reset and the
                    * rows built by search_BillNo have 33 cells each to match.
                    */
                   final int Grand_Field =32;

    /**
     * CessRs carries the cess amount of the row cell_Functions is computing and is set back to 0
     * once that row is written.
     */
    float CessRs= 0, CessTotal= 0;
    /**
     * Shared SQL buffer overwritten by nearly every query method, so a method that builds a query
     * has to run it before calling another method that sets sql again; FormBill, for one,
     * overwrites it.
     */
    String sql = "", sql1 = "", sql2 = "", sql3 = "";
    boolean ctrl, alt, shift;
    String keyHit;
    /**
     * Both stay false and are passed to changeSelection in the key handler, so each move selects
     * the single target cell rather than toggling or extending the selection.
     */
    boolean toggle = false, extend = false;
    /**
     * Shared counter: Set_SalesTable stores the selected row plus one in it as the line's serial
     * number, and the report loaders use it as a running serial from 1, setting it back to 1
     * afterwards.
     */
    int rowCount = 0;
/**
 * FormTypeId starts as "3", the only form id FormType_loadcombo asks for. Each ...GetId field
 * holds the id last chosen in its combo; CopyForm holds the table or view the copy listener reads;
 * CustTest becomes "1" when the user declines to reuse a customer whose mobile number already
 * exists.
 */
String FormTypeId="3",FormTypeGetId="3",CopyFromGetId="",CustTypeGetId="",CopyForm="",CustName,CustMob,CustAddr1,CustAddr2,CustTest;
    /**
     * Header values assembled at save time: BillTypeId from the bill-type combo, SalesDate as
     * yyyy-MM-dd text, CustomerId as the id sent with every line, and FormBillNo as the prefix
     * that FormBill reads and Sales_BillNo puts in front of the numeric part.
     */
    String BillTypeId,SalesDate,CustomerId,FormBillNo="",BillNo;
    String Old_GSDP_Sales_BillNo;
    /**
     * Per-line strings that cell_Functions and the save loop fill from grid cells, so each holds
     * whatever line was handled last. Insert_Update is "Insert" or "Update" and goes to the
     * procedure as its last argument; btnSaveActionPerformed clears it after every attempt.
     */
    String SlNo,Qty,ItemId,Barcode,Code,ItemName,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,GrossWt,SWt,SR,SA,MakingPerGram,MkgC,MC_Per,CertC,Net,DiscPer,Disc,TaxAbleValue,IGSTA,CGSTA,SGSTA,Grand,AddDisc,TaxTotal,NetTotal,GTotal,PrevBalance,Insert_Update,OldBillNo;
    /**
     * AdvAmt is set to "0.00" by Footer_Functions; BillTypeGetId mirrors the bill type picked in
     * cboBillType.
     */
    String AdvAmt = "", BillTypeGetId = "";
    /**
     * Bill number of the last line copied in through the copy-from source.
     */
    public String searchBillNo;

    /**
     * Records the id of the newly selected bill type; only SELECTED events count, so the
     * DESELECTED event for the previous entry changes nothing.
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
  /**
   * Min_n and Max_n are the minimum and maximum widths of grid column n. They stay 0 until
   * tbl_ColumnWidth reads them, and a column given 0 for both bounds is hidden.
   */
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
  /**
   * Maximum widths; for column 23 tbl_ColumnWidth uses Max_23 as both bounds, so that column has a
   * fixed width whenever it is shown.
   */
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
    /**
     * Shows the number of a bill loaded by search_BillNo; Reset_Sales empties it, and
     * btnSaveActionPerformed only offers an update while it holds text.
     */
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
    /**
     * Hidden field carrying the chosen customer id: search_Customer, Cust_Save and the two header
     * loaders write it, and Save_SalesDetails reads it for an existing customer.
     */
    private JTextField txt_CustomerId;
    private JTextField txt_GSTTotal;
    private JTextField txt_GTotal;
    private JTextField txt_NetTotal;
    /**
     * Hidden and only cleared by Reset_Sales.
     */
    private JTextField txt_SalesId;

    /**
     * Creates new form Jwl_Purchase_Old_24082021
     */
    public Jwl_Purchase_Old_24082021() {
        // Builds every widget first; each later statement in the constructor works on components
        // created here.
        initComponents();
       // The connection settings go from Global_2 into InfineLib_2 before con is built a few lines
       // down, so the DbConn is constructed only after they are in place.
       InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // Hides the id holders and the copy-from combo with its label. The three totals are
        // read-only because Footer_Functions fills them.
        txt_CustomerId.setVisible(false);
        txt_SalesId.setVisible(false);
        jLabel35.setVisible(false);
         cboCopyFrom.setVisible(false);
        txt_NetTotal.setEditable(false);
        txt_GSTTotal.setEditable(false);
        txt_GTotal.setEditable(false);

// The picker starts on today and shows dates as dd-MM-yyyy; Save_SalesDetails turns the picked
// date into yyyy-MM-dd itself, so the display format does not affect what is stored.
dtp_SalesDate.setDate(Calendar.getInstance().getTime());

dtp_SalesDate.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});      

// Runs when TableCellListener reports an edit in one of the watched columns; the listener is the
// event source and gives the edited row, which cell_Functions recomputes before re-totalling the
// footer.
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
// Both discount columns are watched; cell_Functions fills whichever of the two is zero from the
// other, so a typed amount yields a percent and a typed percent yields an amount.
new TableCellListener(tbl_Purchase, action,DiscPer_Field);

 // The combos are filled before their item listeners are attached below, so filling them fires no
 // copy, customer-type or bill-type handling.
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
 public void keyTyped(KeyEvent e)
 {
 char c = e.getKeyChar();
 if (!((Character.isDigit(c) ||
 (c == KeyEvent.VK_BACK_SPACE) ||
 (c == KeyEvent.VK_DELETE))))
 {
 // Consuming the event is what stops the character reaching the field; text pasted in does not
 // pass through keyTyped and is not filtered here.
 e.consume();
 }
 }
});
 // Selects form id 3, the only one FormType_loadcombo loads for the company.
 InfineLib_2.setSelectedValue(cboFormType,3);
// Styling, bill number and rates come first; the reset then repeats the bill-number and rate loads
// and also attaches formTypeListener, so form-type changes are only handled from that call on.
Style_Form();
Sales_BillNo();
set_GlobalRate();
 btnResetActionPerformed(null);

    }
 /**
  * Handles picking a copy source: the id is mapped to a table or view name, the user chooses one
  * of its bills in a search dialog, the grid is replaced by that bill's lines plus an empty
  * trailing row, a new bill number is proposed and the header is filled by
  * SetTable_Copy_HeaderFooter. Id "0" is the Select entry and stops at once.
  */
 class CopyFromListener implements ItemListener {

        public void itemStateChanged(ItemEvent event) {
            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem CopyFrom = (ComboItem) cboCopyFrom.getSelectedItem();
                CopyFromGetId = CopyFrom.getid();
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
            // Lists bill number, date, customer name and grand total of the source bills for the
            // current company and financial year; the left join keeps bills whose customer row is
            // missing.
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
                            // Loads the chosen bill's lines in SlNo order; the bill number is
                            // bound as a parameter while the source name, company and year are
                            // joined into the text.
                            sql = "SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,PrevBalance,SalesDate,SlNo,ItemId,ItemCode,ItemName,Qty,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,MC_Per,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM " + CopyForm + "  where BillNo=? and CompanyId='"+Global_2.COM_ID+"' and FinyearId='"+Global_2.FIN_ID+"' ORDER BY SlNo asc ";
                            System.out.println("sql1 wts this" + sql);
                            System.out.println("sql-- " + sql);
                            pst = con.stmt.getConnection().prepareStatement(sql);
                            pst.setString(1, df.IdValue1);
                            ResultSet rs = pst.executeQuery();
                            DefaultTableModel dm = (DefaultTableModel) tbl_Purchase.getModel();

                            int tbl_rowCount = dm.getRowCount();
                            // Rows are removed from last to first so each index is still valid
                            // when its row is removed.
                            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                                dm.removeRow(i);
                            }
                            ResultSetMetaData md = rs.getMetaData();
                            int cols = md.getColumnCount();
                            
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
                                searchBillNo = rs.getString("BillNo");
                            }
                            // row1 is an empty Vector, which DefaultTableModel pads with nulls to
                            // the column count, leaving the blank trailing row that the footer and
                            // save loops skip.
                            dm.addRow(row1);
                           
                             // The copied bill is treated as new: txt_BillNo was cleared for each
                             // line and a fresh number is proposed here.
                             Sales_BillNo();
                        } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
                    }
                // The header is filled after the lines, so its Footer_Functions call totals the
                // rows just added.
                SetTable_Copy_HeaderFooter(df.IdValue1);
                df.IdValue1 = "0";
            }
        }

    }
 /**
  * Customer type "1" picks an existing customer through the Bill To search, so the mobile and
  * address fields are disabled; any other type enables them for a new customer that Cust_Save
  * inserts at save time.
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
     * Fixed paper-size list with ids 1 to 7; Reset_Sales selects the entry whose id matches
     * Global_2.SalesType.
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
 * Id "0" is the Select placeholder that CopyFromListener ignores; "1" reads bills from
 * VW_ESTIMATION_REPORTS.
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
/**
 * Id "1" is an existing customer and "2" a new one; only "2" makes Save_SalesDetails call
 * Cust_Save.
 */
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
 * Reads every rate row in RateId order and keeps the values of the last one, so the row with the
 * highest RateId sets Global_2.GoldRate and DiamondRate. An empty table leaves the previous
 * values, and a null rate throws on toString with the catch showing the message. The rates are
 * kept as text and parsed where rows are filled.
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
    /**
     * Applies the light-blue theme, rounded borders and fonts; the bill number and the totals get
     * a bold 15-point Serif face, the number centred and the totals right-aligned.
     */
    private void Style_Form() {
        jScrollPane1.getViewport().setBackground(light_blue);
        jScrollPane1.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
        tbl_Purchase.getTableHeader().setBackground(light_blue);
        tbl_Purchase.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
        tbl_Purchase_ItemWise_Reports.getTableHeader().setBackground(light_blue);
        tbl_Purchase_ItemWise_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
        tbl_PurchaseReports.getTableHeader().setBackground(light_blue);
        tbl_PurchaseReports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        txt_BillNo.setBorder(new InfineLib.RoundedCornerBorder());
        txt_BillNo.setFont(new Font("Serif", Font.BOLD, 15));
        txt_BillTo.setBorder(new InfineLib.RoundedCornerBorder());
        txt_AddDisc.setBorder(new InfineLib.RoundedCornerBorder());
        txt_GSTTotal.setBorder(new InfineLib.RoundedCornerBorder());
        txt_NetTotal.setBorder(new InfineLib.RoundedCornerBorder());
        txt_GTotal.setBorder(new InfineLib.RoundedCornerBorder());
        txtPartyMob.setBorder(new InfineLib.RoundedCornerBorder());
        txtPartyAddr1.setBorder(new InfineLib.RoundedCornerBorder());
        txtPartyAddr2.setBorder(new InfineLib.RoundedCornerBorder());
        txt_NetTotal.setFont(new Font("Serif", Font.BOLD, 15));
        txt_AddDisc.setFont(new Font("Serif", Font.BOLD, 15));
        txt_GSTTotal.setFont(new Font("Serif", Font.BOLD, 15));
        txt_GTotal.setFont(new Font("Serif", Font.BOLD, 15));
        lbl_BillTo.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_BillNo.setHorizontalAlignment(SwingConstants.CENTER);
        txt_AddDisc.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_GSTTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_NetTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_GTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        PanelAcHead.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel3.setBackground(light_blue);
        jPanel4.setBackground(light_blue);
        jPanel5.setBackground(light_blue);
        jPanel6.setBackground(light_blue);
        jPanel7.setBackground(light_blue);
        jPanel11.setBackground(light_blue);
        jPanel12.setBackground(light_blue);
        InfineLib.InfineLib_2.setNewTableHead(tbl_Purchase);

          
          InfineLib.InfineLib_2.HeaderRenderer_Align(tbl_Purchase);
          
        btnToolsTipText();
        
        txtA_Narration.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 16));
        txtA_Narration.setColumns(20);
        txtA_Narration.setLineWrap(true);
        txtA_Narration.setWrapStyleWord(true);
    }

    /**
     * Sets HTML tooltips for Save, Delete and Edit and plain ones for the rest, and strips border,
     * fill, focus ring and opacity from all six buttons so only their icons show.
     */
    private void btnToolsTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");
        btnSave.setBorderPainted(false);
        btnSave.setContentAreaFilled(false);
        btnSave.setFocusPainted(false);
        btnSave.setOpaque(false);

        btnDelete.setBorderPainted(false);
        btnDelete.setContentAreaFilled(false);
        btnDelete.setFocusPainted(false);
        btnDelete.setOpaque(false);

        btnEdit.setBorderPainted(false);
        btnEdit.setContentAreaFilled(false);
        btnEdit.setFocusPainted(false);
        btnEdit.setOpaque(false);

        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);

        btnPrint.setBorderPainted(false);
        btnPrint.setContentAreaFilled(false);
        btnPrint.setFocusPainted(false);
        btnPrint.setOpaque(false);
        
        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false);
    }
    
    /**
     * Puts the buttons in new-bill mode through Global_2.btn_Settings, passing true for Edit,
     * Save, Export and Reset and false for Delete and Print. Elsewhere btnEdit.isEnabled() serves
     * as the mode flag: enabled is treated as a new bill, disabled as a loaded bill being edited.
     */
    private void btn_Reset() {
        try {
            Global.Global_2.btn_Settings(btnEdit, "Edit", Global.Global_2.P_FormId, true);
            Global.Global_2.btn_Settings(btnSave, "Save", Global.Global_2.P_FormId, true);
            Global.Global_2.btn_Settings(btnDelete, "Delete", Global.Global_2.P_FormId, false);
            Global.Global_2.btn_Settings(btnPrint, "Print", Global.Global_2.P_FormId, false);
            Global.Global_2.btn_Settings(btnExport, "Export to Excel", Global.Global_2.P_FormId, true);
            Global.Global_2.btn_Settings(btnReset, "Reset", Global.Global_2.P_FormId, true);
            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    // Loads the saved minimum (tblId 7) and maximum (tblId 8) column widths and applies them to tbl_Purchase.
    private void tbl_ColumnWidth() {
        try {
            System.out.println("***tbl_ColumnWidth***");

            // Only the first row for each tblId is read; if one is missing, the widths from the
            // previous call, or 0, stay in force. Each width is parsed as an integer, so a null or
            // non-numeric value throws and the catch reports it before any width is applied.
            sql = "SELECT * FROM tbl_Width where tblId='7'";
            ResultSet rs = con.stmt.executeQuery(sql);
            if (rs.next()) {
                Min_0 = Integer.parseInt(rs.getString("tbl_0"));
                Min_1 = Integer.parseInt(rs.getString("tbl_1"));
                Min_2 = Integer.parseInt(rs.getString("tbl_2"));
                Min_3 = Integer.parseInt(rs.getString("tbl_3"));
                Min_4 = Integer.parseInt(rs.getString("tbl_4"));
                Min_5 = Integer.parseInt(rs.getString("tbl_5"));
                Min_6 = Integer.parseInt(rs.getString("tbl_6"));
                Min_7 = Integer.parseInt(rs.getString("tbl_7"));
                Min_8 = Integer.parseInt(rs.getString("tbl_8"));
                Min_9 = Integer.parseInt(rs.getString("tbl_9"));
                Min_10 = Integer.parseInt(rs.getString("tbl_10"));
                Min_11 = Integer.parseInt(rs.getString("tbl_11"));
                Min_12 = Integer.parseInt(rs.getString("tbl_12"));
                Min_13 = Integer.parseInt(rs.getString("tbl_13"));
                Min_14 = Integer.parseInt(rs.getString("tbl_14"));
                Min_15 = Integer.parseInt(rs.getString("tbl_15"));
                Min_16 = Integer.parseInt(rs.getString("tbl_16"));
                Min_17 = Integer.parseInt(rs.getString("tbl_17"));
                Min_18 = Integer.parseInt(rs.getString("tbl_18"));
                Min_19 = Integer.parseInt(rs.getString("tbl_19"));
                Min_20 = Integer.parseInt(rs.getString("tbl_20"));
                Min_21 = Integer.parseInt(rs.getString("tbl_21"));
                Min_22 = Integer.parseInt(rs.getString("tbl_22"));
                Min_23 = Integer.parseInt(rs.getString("tbl_23"));
                Min_24 = Integer.parseInt(rs.getString("tbl_24"));
                Min_25 = Integer.parseInt(rs.getString("tbl_25"));
                Min_26 = Integer.parseInt(rs.getString("tbl_26"));
                Min_27 = Integer.parseInt(rs.getString("tbl_27"));
                Min_28 = Integer.parseInt(rs.getString("tbl_28"));
                Min_29 = Integer.parseInt(rs.getString("tbl_29"));
                Min_30 = Integer.parseInt(rs.getString("tbl_30"));
                Min_31 = Integer.parseInt(rs.getString("tbl_31"));
                Min_32 = Integer.parseInt(rs.getString("tbl_32"));
            }

            sql = "SELECT * FROM tbl_Width where tblId='8'";
            rs = con.stmt.executeQuery(sql);
            if (rs.next()) {
                Max_0 = Integer.parseInt(rs.getString("tbl_0"));
                Max_1 = Integer.parseInt(rs.getString("tbl_1"));
                Max_2 = Integer.parseInt(rs.getString("tbl_2"));
                Max_3 = Integer.parseInt(rs.getString("tbl_3"));
                Max_4 = Integer.parseInt(rs.getString("tbl_4"));
                Max_5 = Integer.parseInt(rs.getString("tbl_5"));
                Max_6 = Integer.parseInt(rs.getString("tbl_6"));
                Max_7 = Integer.parseInt(rs.getString("tbl_7"));
                Max_8 = Integer.parseInt(rs.getString("tbl_8"));
                Max_9 = Integer.parseInt(rs.getString("tbl_9"));
                Max_10 = Integer.parseInt(rs.getString("tbl_10"));
                Max_11 = Integer.parseInt(rs.getString("tbl_11"));
                Max_12 = Integer.parseInt(rs.getString("tbl_12"));
                Max_13 = Integer.parseInt(rs.getString("tbl_13"));
                Max_14 = Integer.parseInt(rs.getString("tbl_14"));
                Max_15 = Integer.parseInt(rs.getString("tbl_15"));
                Max_16 = Integer.parseInt(rs.getString("tbl_16"));
                Max_17 = Integer.parseInt(rs.getString("tbl_17"));
                Max_18 = Integer.parseInt(rs.getString("tbl_18"));
                Max_19 = Integer.parseInt(rs.getString("tbl_19"));
                Max_20 = Integer.parseInt(rs.getString("tbl_20"));
                Max_21 = Integer.parseInt(rs.getString("tbl_21"));
                Max_22 = Integer.parseInt(rs.getString("tbl_22"));
                Max_23 = Integer.parseInt(rs.getString("tbl_23"));
                Max_24 = Integer.parseInt(rs.getString("tbl_24"));
                Max_25 = Integer.parseInt(rs.getString("tbl_25"));
                Max_26 = Integer.parseInt(rs.getString("tbl_26"));
                Max_27 = Integer.parseInt(rs.getString("tbl_27"));
                Max_28 = Integer.parseInt(rs.getString("tbl_28"));
                Max_29 = Integer.parseInt(rs.getString("tbl_29"));
                Max_30 = Integer.parseInt(rs.getString("tbl_30"));
                Max_31 = Integer.parseInt(rs.getString("tbl_31"));
                Max_32 = Integer.parseInt(rs.getString("tbl_32"));
            }

            // Columns 5 and 10 to 16 get 0 for both bounds whatever tbl_Width holds, which hides
            // them; the other columns take their stored pair.
            tbl_Purchase.getColumnModel().getColumn(0).setMinWidth(Min_0);
            tbl_Purchase.getColumnModel().getColumn(0).setMaxWidth(Max_0);
            tbl_Purchase.getColumnModel().getColumn(1).setMinWidth(Min_1);
            tbl_Purchase.getColumnModel().getColumn(1).setMaxWidth(Max_1);
            tbl_Purchase.getColumnModel().getColumn(2).setMinWidth(Min_2);
            tbl_Purchase.getColumnModel().getColumn(2).setMaxWidth(Max_2);
            tbl_Purchase.getColumnModel().getColumn(3).setMinWidth(Min_3);
            tbl_Purchase.getColumnModel().getColumn(3).setMaxWidth(Max_3);
            tbl_Purchase.getColumnModel().getColumn(4).setMinWidth(Min_4);
            tbl_Purchase.getColumnModel().getColumn(4).setMaxWidth(Max_4);
            tbl_Purchase.getColumnModel().getColumn(5).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(5).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(6).setMinWidth(Min_6);
            tbl_Purchase.getColumnModel().getColumn(6).setMaxWidth(Max_6);
            tbl_Purchase.getColumnModel().getColumn(7).setMinWidth(Min_7);
            tbl_Purchase.getColumnModel().getColumn(7).setMaxWidth(Max_7);
            tbl_Purchase.getColumnModel().getColumn(8).setMinWidth(Min_8);
            tbl_Purchase.getColumnModel().getColumn(8).setMaxWidth(Max_8);
            tbl_Purchase.getColumnModel().getColumn(9).setMinWidth(Min_9);
            tbl_Purchase.getColumnModel().getColumn(9).setMaxWidth(Max_9);
            tbl_Purchase.getColumnModel().getColumn(10).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(10).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(11).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(11).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(12).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(12).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(13).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(13).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(14).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(14).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(15).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(15).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(16).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(16).setMaxWidth(0);
            tbl_Purchase.getColumnModel().getColumn(17).setMinWidth(Min_17);
            tbl_Purchase.getColumnModel().getColumn(17).setMaxWidth(Max_17);
            tbl_Purchase.getColumnModel().getColumn(18).setMinWidth(Min_18);
            tbl_Purchase.getColumnModel().getColumn(18).setMaxWidth(Max_18);
            tbl_Purchase.getColumnModel().getColumn(19).setMinWidth(Min_19);
            tbl_Purchase.getColumnModel().getColumn(19).setMaxWidth(Max_19);
            tbl_Purchase.getColumnModel().getColumn(20).setMinWidth(Min_20);
            tbl_Purchase.getColumnModel().getColumn(20).setMaxWidth(Max_20);
            tbl_Purchase.getColumnModel().getColumn(21).setMinWidth(Min_21);
            tbl_Purchase.getColumnModel().getColumn(21).setMaxWidth(Max_21);
            tbl_Purchase.getColumnModel().getColumn(22).setMinWidth(Min_22);
            tbl_Purchase.getColumnModel().getColumn(22).setMaxWidth(Max_22);
            // Column 23 is only shown for form type "1"
            if (Global.Global_2.FormTypeId.matches("1")) {
                // Max_23 is used for both bounds, fixing the column at its stored maximum.
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(Max_23);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(Max_23);
            } else {
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(0);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(0);
            }
            tbl_Purchase.getColumnModel().getColumn(24).setMinWidth(Min_24);
            tbl_Purchase.getColumnModel().getColumn(24).setMaxWidth(Max_24);
            tbl_Purchase.getColumnModel().getColumn(25).setMinWidth(Min_25);
            tbl_Purchase.getColumnModel().getColumn(25).setMaxWidth(Max_25);
            tbl_Purchase.getColumnModel().getColumn(26).setMinWidth(Min_26);
            tbl_Purchase.getColumnModel().getColumn(26).setMaxWidth(Max_26);
            tbl_Purchase.getColumnModel().getColumn(27).setMinWidth(Min_27);
            tbl_Purchase.getColumnModel().getColumn(27).setMaxWidth(Max_27);
            tbl_Purchase.getColumnModel().getColumn(28).setMinWidth(Min_28);
            tbl_Purchase.getColumnModel().getColumn(28).setMaxWidth(Max_28);
            tbl_Purchase.getColumnModel().getColumn(29).setMinWidth(Min_29);
            tbl_Purchase.getColumnModel().getColumn(29).setMaxWidth(Max_29);
            tbl_Purchase.getColumnModel().getColumn(30).setMinWidth(Min_30);
            tbl_Purchase.getColumnModel().getColumn(30).setMaxWidth(Max_30);
            tbl_Purchase.getColumnModel().getColumn(31).setMinWidth(Min_31);
            tbl_Purchase.getColumnModel().getColumn(31).setMaxWidth(Max_31);
            tbl_Purchase.getColumnModel().getColumn(32).setMinWidth(Min_32);
            tbl_Purchase.getColumnModel().getColumn(32).setMaxWidth(Max_32);
            
            
            
             // Right-aligns column 5 and every column from 9 to 32; the tax percentages in columns
             // 6 to 8 keep the default alignment.
             InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 28);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 29);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 30);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 9);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 5);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 10);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 11);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 12);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 13);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 14);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 15);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 16);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 17);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 18);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 19);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 20);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 22);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 21);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 23);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 24);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 25);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 26);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 27);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 31);
            InfineLib.InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 32);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }


private void tbl_ColumnWidth1() {

        try {
            int minWidth = 80;
            int maxWidth = 150;

            int GST = 0;
            int GSTA = 0;
            int Disc = 0;

           
            tbl_Purchase.setRowHeight(25);
            tbl_Purchase.setFont(new Font("Serif", Font.PLAIN, 15));
            tbl_Purchase.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(0).setMaxWidth(40);

            tbl_Purchase.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_Purchase.getColumnModel().getColumn(1).setMaxWidth(0);

            tbl_Purchase.getColumnModel().getColumn(2).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(2).setMaxWidth(40);

            tbl_Purchase.getColumnModel().getColumn(3).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(3).setMaxWidth(60);

            tbl_Purchase.getColumnModel().getColumn(4).setMinWidth(150);
            tbl_Purchase.getColumnModel().getColumn(5).setMinWidth(40);
            tbl_Purchase.getColumnModel().getColumn(5).setMaxWidth(40);

            tbl_Purchase.getColumnModel().getColumn(6).setMinWidth(GST);
            tbl_Purchase.getColumnModel().getColumn(6).setMaxWidth(GST);

            tbl_Purchase.getColumnModel().getColumn(7).setMinWidth(GST);
            tbl_Purchase.getColumnModel().getColumn(7).setMaxWidth(GST);

            tbl_Purchase.getColumnModel().getColumn(8).setMinWidth(GST);
            tbl_Purchase.getColumnModel().getColumn(8).setMaxWidth(GST);

            tbl_Purchase.getColumnModel().getColumn(11).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(11).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(11).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(11).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(12).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(12).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(13).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(13).setMaxWidth(maxWidth);

            tbl_Purchase.getColumnModel().getColumn(14).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(14).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(15).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(15).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(16).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(16).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(20).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(20).setMaxWidth(maxWidth);
            
            tbl_Purchase.getColumnModel().getColumn(22).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(22).setMaxWidth(maxWidth);

            tbl_Purchase.getColumnModel().getColumn(21).setMinWidth(minWidth);
            tbl_Purchase.getColumnModel().getColumn(21).setMaxWidth(maxWidth);

            if (Global_2.FormTypeId.matches("1")) {
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(0);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(0);

            } else {
                tbl_Purchase.getColumnModel().getColumn(23).setMinWidth(0);
                tbl_Purchase.getColumnModel().getColumn(23).setMaxWidth(0);
            }

            tbl_Purchase.getColumnModel().getColumn(24).setMinWidth(minWidth);

            tbl_Purchase.getColumnModel().getColumn(25).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(25).setMaxWidth(Disc);

            tbl_Purchase.getColumnModel().getColumn(26).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(26).setMaxWidth(Disc);

            tbl_Purchase.getColumnModel().getColumn(27).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(27).setMaxWidth(Disc);

            tbl_Purchase.getColumnModel().getColumn(28).setMinWidth(GSTA);
            tbl_Purchase.getColumnModel().getColumn(28).setMaxWidth(GSTA);

            tbl_Purchase.getColumnModel().getColumn(29).setMinWidth(GSTA);
            tbl_Purchase.getColumnModel().getColumn(29).setMaxWidth(GSTA);

            tbl_Purchase.getColumnModel().getColumn(30).setMinWidth(GSTA);
            tbl_Purchase.getColumnModel().getColumn(30).setMaxWidth(GSTA);

            tbl_Purchase.getColumnModel().getColumn(32).setMinWidth(Disc);
            tbl_Purchase.getColumnModel().getColumn(32).setMaxWidth(Disc);

            // JTable right align
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 11);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 12);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 13);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 14);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 15);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 16);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 5);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 20);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 22);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 21);

            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 23);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 24);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 25);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 26);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 27);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 28);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 29);
            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 30);

            InfineLib_2.tbl_Align_Column_Right(tbl_Purchase, 32);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

     /**
      * Loads only form id '3' for the current company, so the combo normally holds a single entry;
      * with no matching row it stays empty and FormBill's getid call on the missing selection
      * throws, which its catch reports.
      */
     private void FormType_loadcombo() {
        try {
            cboFormType.removeAllItems();
            sql = "SELECT FormID,FormName FROM Formtype where FormID='3' and CompanyId='" + Global_2.COM_ID + "' ORDER BY FormID ASC";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                String id = rs.getString("FormID");
                String name = rs.getString("FormName");
                ComboItem comboItem = new ComboItem(id, name);
                cboFormType.addItem(comboItem);

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }

    // Bill Type combo source
    private void BillType_loadcombo() {
        // Fills the bill types in Id order, keeping each row's Id as the ComboItem id that
        // BillTypeListener and Save_SalesDetails read.
        try {
            cboBillType.removeAllItems();
            sql = "SELECT Id ,BillType FROM BillType ORDER BY Id ASC";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                String id = rs.getString("Id");
                String name = rs.getString("BillType");
                ComboItem comboItem = new ComboItem(id, name);
                cboBillType.addItem(comboItem);

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
    
    
     /**
      * Clears the header and totals to a new-bill state: totals back to "0.00", today's date,
      * default picks from Global_2.BillType and SalesType, customer type Old and copy-from Select.
      * It zeroes Global_2.CustomerId and Customer_StateId, so lines computed before a customer is
      * picked take the CGST plus SGST branch. Finally it proposes the next bill number and reloads
      * both report tabs.
      */
     private void Reset_Sales() {
        try {
            txt_CustomerId.setText(null);
            txt_BillTo.setText("");
            txt_SalesId.setText(null);
            txt_BillNo.setText("");
            lbl_BillNo.setText(null);
            txt_GSTTotal.setText("0.00");
            txt_AddDisc.setText("0.00");
            txt_GTotal.setText("0.00");
            txt_NetTotal.setText("0.00");
            txtA_Narration.setText(null);

            dtp_SalesDate.setDate(new Date());
            cboCopyFrom.setEnabled(true);
            InfineLib_2.setSelectedValue(cboBillType, Global_2.BillType);
            InfineLib_2.setSelectedValue(cboFormType, 3);
             InfineLib_2.setSelectedValue(cbo_PaperSize, Global_2.SalesType);
             InfineLib_2.setSelectedValue(cboCustType, 1);
            InfineLib_2.setSelectedValue(cboCopyFrom, 0);
            txtPartyMob.setText("");
            txtPartyAddr1.setText("");
            txtPartyAddr2.setText("");
            Global_2.Customer_StateId=0;
            Global_2.CustomerId=0;
            tbl_Purchase.setRowHeight(25);
            tbl_Purchase.setFont(new Font("Arial", Font.PLAIN, 15));
            Sales_BillNo();
            Sales_Reports();
            Sales_ItemWise_Reports();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }
    
    // Form Type item change listener
    class ItemChangeListener implements ItemListener {

        /**
         * Runs when a form type is selected once reset has attached it: stores the id in this
         * panel and in Global_2, clears both bill-number displays, proposes the next number and,
         * through Sales_BillNo(String), cuts the grid to one row, after which tbl_ColumnWidth
         * reapplies the widths.
         */
        @Override
        public void itemStateChanged(ItemEvent event) {

            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                Global_2.FormTypeId = FormTypeId = FormType.getid();

                // Same maximum-number query that Sales_BillNo builds; passing it to the overload
                // also clears the grid.
                sql = "SELECT COALESCE(MAX(cast(BillNo as int)), 0) as maxBillNo,'' as FormBillNo FROM Purchase where companyid='" + Global_2.COM_ID + "' and FinYearId= '" + Global_2.FIN_ID + "'";
                System.out.println(sql);
                lbl_BillNo.setText(null);
                txt_BillNo.setText(null);
                Sales_BillNo(sql);
                tbl_ColumnWidth();
            }
        }
    }

    /**
     * Proposes the next bill number: FormBill first sets the prefix, then the highest numeric
     * BillNo in Purchase for this company and year is read, with COALESCE giving 0 when none
     * exist. With a prefix "P" and a maximum of 57 the field shows "P58"; with no bills the
     * maximum is 0, the local BillNo of 1 is larger, and the field shows "P1".
     */
    private void Sales_BillNo() {
        int BillNo = 1;
        try {
            FormBill();
            sql = "SELECT COALESCE(MAX(cast(BillNo as int)), 0) as maxBillNo,'' as FormBillNo FROM Purchase where companyid='" + Global_2.COM_ID + "' and FinYearId= '" + Global_2.FIN_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
              int maxBillNo = Integer.parseInt(rs.getString("maxBillNo"));
                if (BillNo <= maxBillNo) {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(maxBillNo + 1).toString());
                    txt_BillNo.setText(FormBillNo+ String.valueOf(maxBillNo + 1).toString());
                } else {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(BillNo).toString());
                    txt_BillNo.setText(FormBillNo+String.valueOf(BillNo).toString());
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
        /**
         * Same numbering but on the caller's query text; the parameter hides the sql field, so
         * FormBill rewriting that field does not alter the query run here. Afterwards the grid is
         * cut to one all-null row, and fireTableStructureChanged makes the JTable rebuild its
         * columns from the model, discarding their widths.
         */
        private void Sales_BillNo(String sql) {
        int BillNo = 1;
        try {
            FormBill();
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                int maxBillNo = Integer.parseInt(rs.getString("maxBillNo"));
                if (BillNo <= maxBillNo) {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(maxBillNo + 1).toString());
                    txt_BillNo.setText(FormBillNo +String.valueOf(maxBillNo + 1).toString());
                } else {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(BillNo).toString());
                    txt_BillNo.setText(FormBillNo+ String.valueOf(BillNo).toString());
                }
            }
            DefaultTableModel model = (DefaultTableModel) tbl_Purchase.getModel();
            model.setRowCount(0);
            model.setRowCount(1);
            model.fireTableStructureChanged();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Reads the bill-number prefix of the selected form type and also copies the form id into
     * FormTypeId and Global_2.FormTypeId. A null or empty prefix becomes "", several rows leave
     * the last one's value, and no row keeps whatever prefix was read before.
     */
    private void FormBill() {
        try {
            ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
            Global_2.FormTypeId = FormTypeId = FormType.getid();

            sql = "SELECT FormBillNo from FormType where FormId='" + FormTypeId + "'";
            System.out.println("sql- " + sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                FormBillNo = rs.getString("FormBillNo");
                System.out.println("FormBillNo" + FormBillNo);
                if (FormBillNo == null || FormBillNo.isEmpty()) {
                    FormBillNo = "";
                } else {
                    FormBillNo = FormBillNo;
                }
            }
            System.out.println("FormBillNo=" + FormBillNo);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Handles Enter in the item-name cell: the cell text is the search term, the user picks an
     * item in a search dialog, and the row is filled from jwl_Item with current rates before
     * cell_Functions recomputes it. Focus then moves to gold weight, and a blank row is appended
     * if the last row now holds an item id. A null selected cell throws on toString and the catch
     * shows the message, so nothing is searched.
     */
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
                // AND binds tighter than OR in SQL, so each of the two LIKE branches carries its
                // own company filter; dropping either repeat would let matches from other
                // companies through.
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
                // The picked item id is parsed as an integer; 0 means no item was chosen and the
                // row is left as it was.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    // Reads the full item by its id within the current company; each row found
                    // rewrites the same grid row.
                    sql = ("SELECT ItemId,ItemNo,ItemCode,ItemName,HSNCode,MakingCharge,MC_Per,Brand,Category,Unit,MinLevel,ISNULL(ItemImage,'') AS ItemImage,Carat,NoOfDiamonds,GWeight,DWeight,StoneWeight,StoneSaleRate,Color,Clarity,Shape,SIGST,PIGST,SCGST,PCGST,SSGST,PSGST,PCESS,SCESS,Quantity,OpeningDate,Barcode "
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

                        // Gross weight is gold weight plus stone weight at three decimals, e.g.
                        // 4.5 + 0.25 gives "4.750".
                        float GrossWt = (Float.valueOf(rs1.getString("GWeight").toString())
                                + Float.valueOf(rs1.getString("StoneWeight").toString()));
                        tbl_Purchase.setValueAt(df_3dec.format(GrossWt), row, 10);

                        tbl_Purchase.setValueAt(rs1.getString("GWeight"), row, 11);

                        // The gold rate comes from Global_2.GoldRate, loaded by set_GlobalRate;
                        // the amount is weight times rate, e.g. 4.5 g at 6000 gives 27000.0,
                        // written unformatted until cell_Functions reformats it.
                        tbl_Purchase.setValueAt(Global_2.GoldRate, row, 12);
                        float GoldAmt = (Float.parseFloat(rs1.getString("GWeight")) * Float.parseFloat(Global_2.GoldRate));
                        tbl_Purchase.setValueAt(String.valueOf(GoldAmt), row, 13);

                        tbl_Purchase.setValueAt(rs1.getString("DWeight"), row, 14);
                        // Column 15 takes the diamond rate and column 16 the weight times it.
                        tbl_Purchase.setValueAt(Global_2.DiamondRate, row, 15);
                        float DiamondAmt = (Float.parseFloat(rs1.getString("DWeight")) * Float.parseFloat(Global_2.DiamondRate));
                        tbl_Purchase.setValueAt(String.valueOf(DiamondAmt), row, 16);

                        tbl_Purchase.setValueAt(rs1.getString("StoneWeight"), row, 17);
                        // Global_2.StoneRate is not set by set_GlobalRate; whatever the rest of
                        // the program left there is parsed, and a null or non-numeric value throws
                        // before the row is finished.
                        tbl_Purchase.setValueAt(Global_2.StoneRate, row, 18);

                        float StoneAmt = (Float.parseFloat(rs1.getString("StoneWeight")) * Float.parseFloat(Global_2.StoneRate));
                        tbl_Purchase.setValueAt(df.format(StoneAmt), row, 19);

                        float MkgCRs = 0;
                        // A positive making percent means the charge is that percent of the gold
                        // amount and the per-gram figure is rate times percent over 100: at 6000
                        // per gram, 12% and 4.5 g, the charge is 3240 and the per-gram figure 720.
                        // MKG reaches the same 720 by dividing the charge by the weight and is
                        // only printed.
                        if (Float.parseFloat(rs1.getString("MC_Per")) > 0) {
                            tbl_Purchase.setValueAt(rs1.getString("MC_Per"), row, 21);
                            float MKG = (((GoldAmt * Float.parseFloat(rs1.getString("MC_Per"))) / 100) / Float.parseFloat(rs1.getString("GWeight")));
                            System.out.println("MKG" + MKG);
                            MkgCRs = (GoldAmt * Float.parseFloat(rs1.getString("MC_Per"))) / 100;
                            float makingpgrm = (Float.parseFloat(Global_2.GoldRate) * Float.parseFloat(rs1.getString("MC_Per"))) / 100;
                            tbl_Purchase.setValueAt(df.format(makingpgrm), row, 20);

                        } else {
                            // Otherwise the item's per-gram making charge is used: charge equals
                            // per-gram times weight and percent equals per-gram times 100 over
                            // rate, so 500 per gram on 4.5 g at 6000 gives 2250 and "8.33".
                            tbl_Purchase.setValueAt(rs1.getString("MakingCharge"), row, 20);
                            MkgCRs = (Float.parseFloat(rs1.getString("MakingCharge")) * Float.parseFloat(rs1.getString("GWeight")));
                            float mcper = (Float.parseFloat(rs1.getString("MakingCharge")) * 100) / Float.parseFloat(Global_2.GoldRate);
                            tbl_Purchase.setValueAt(df.format(mcper), row, 21);
                        }

                        // Quantity 1 and the zero cells after it are starting values only;
                        // cell_Functions, called next, overwrites the amounts from the row's
                        // inputs.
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
                // Focus lands on the gold weight cell so the weight is the next entry.
                tbl_Purchase.requestFocus();
                tbl_Purchase.editCellAt(row, 11);
                tbl_Purchase.transferFocus();
                boolean toggle = false;
                boolean extend = false;
                tbl_Purchase.changeSelection(row, 11, toggle, extend);

                // The grid keeps one empty line at the bottom: when the last row has an item id, a
                // fresh blank row is added below it.
                int RowCount = tbl_Purchase.getRowCount() - 1;
                if (tbl_Purchase.getValueAt(RowCount, 1) != null) {
                    System.out.println("RowCount" + RowCount);
                    Object row1[] = {"", null, "", "", "",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00"};
                    DefaultTableModel model = (DefaultTableModel) tbl_Purchase.getModel();
                    model.addRow(row1);
                    // The filled row is no longer the last, so the footer now counts it.
                    Footer_Functions();
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Barcode counterpart of Set_SalesTable for Enter in column 2: the exact barcode is looked up
     * without a dialog and, if found, its item fills the row. Unlike the name search it writes no
     * gross weight, stone or cess cells, so those keep what the row already held when
     * cell_Functions runs.
     */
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
                Barcode = "";
                ItemId = "";
                // When several items share the barcode the last row read wins; no match leaves
                // both strings empty and the row untouched.
                while (rs.next()) {
                    Barcode = rs.getString("BarCode").trim();
                    ItemId = rs.getString("ItemId").trim();
                }
                if (!Barcode.isEmpty() && !ItemId.isEmpty()) {
                    sql = ("SELECT ItemId,ItemNo,ItemCode,ItemName,HSNCode,MakingCharge,MC_Per,Brand,Category,Unit,MinLevel,ISNULL(ItemImage,'') AS ItemImage,Carat,NoOfDiamonds,GWeight,DWeight,Color,Clarity,Shape,SIGST,PIGST,SCGST,PCGST,SSGST,PSGST,Quantity,OpeningDate,Barcode "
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
                            // Here the per-gram figure and percent go in as Float objects rather
                            // than formatted text; cell_Functions later rewrites them through df.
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
                        // Quantity is set to 1 after the amounts, just before the row is
                        // recomputed.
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
                    // The filled row is no longer the last, so the footer now counts it.
                    Footer_Functions();
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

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

        // Recomputes one grid row in place and then the footer: weights are reconciled, each
        // amount is weight times rate, then making charge, net, discount, taxable value, GST, cess
        // and grand total follow, and every result goes back as two-decimal text. col is only
        // printed. A null in column 6, 7, 8, 9, 10, 11, 17 or 21, or any text that does not parse,
        // throws and the catch shows the message with the row partly written.
        try {

            GrossWt = tbl_Purchase.getValueAt(row, 10).toString();
            GWt = tbl_Purchase.getValueAt(row, 11).toString();
            SWt = tbl_Purchase.getValueAt(row, 17).toString();

            System.out.println("GrossWt=" + GrossWt + " , GWt=" + GWt + " , SWt=" + SWt);

            // Reconciles gross (10), gold (11) and stone (17) weights: gross 10 with the others 0
            // makes gold 10.000; gross 10 and gold 8 gives stone 2.000; gross 10 and stone 1.5
            // gives gold 8.500; with all three set, gold is reset to gross minus stone; with gross
            // 0, gross becomes gold plus stone. All three zero changes nothing.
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

                // With all three weights present gold is the one recomputed, so a typed gold
                // weight is replaced by gross minus stone; gross or stone has to change to move
                // it.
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

            // The locals and fields are reset and every cell is read again, so the weights written
            // just above take part in the amounts below.
            float STotal = 0, DTotal = 0, MkgCRs = 0, MkgRs = 0, MkgPer = 0, NTotal = 0, TaxableRs = 0, GTotal = 0, IGSTRs = 0, CGSTRs = 0, SGSTRs = 0;
            float DiscPer = 0, Disc = 0;
            System.out.println("row-" + row);
            System.out.println("col-" + col);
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
            if (tbl_Purchase.getValueAt(row, 11) == null || tbl_Purchase.getValueAt(row, 11).toString().isEmpty()) {

                GWt = "0";

            } else {

                GWt = tbl_Purchase.getValueAt(row, 11).toString();

            }

            if (tbl_Purchase.getValueAt(row, 12) == null || tbl_Purchase.getValueAt(row, 12).toString().isEmpty()) {

                GR = "0";

            } else {

                GR = tbl_Purchase.getValueAt(row, 12).toString();

            }

            // Gold amount is gold weight times gold rate, e.g. 8.5 g at 6000 gives "51000.00".
            GTotal = Float.parseFloat(GWt) * Float.parseFloat(GR);
            tbl_Purchase.setValueAt(df.format(GTotal), row, 13);

            if (tbl_Purchase.getValueAt(row, 14) == null || tbl_Purchase.getValueAt(row, 14).toString().isEmpty()) {

                DWt = "0";

            } else {

                DWt = tbl_Purchase.getValueAt(row, 14).toString();

            }

            if (tbl_Purchase.getValueAt(row, 15) == null || tbl_Purchase.getValueAt(row, 15).toString().isEmpty()) {

                DR = "0";

            } else {

                DR = tbl_Purchase.getValueAt(row, 15).toString();

            }

            // Column 16 is column 14 times column 15; column 19 below is column 17 times column
            // 18, the stone weight and rate.
            DTotal = Float.parseFloat(DWt) * Float.parseFloat(DR);
            tbl_Purchase.setValueAt(df.format(DTotal), row, 16);

            //Stone Rate and Total
            if (tbl_Purchase.getValueAt(row, 17) == null || tbl_Purchase.getValueAt(row, 17).toString().isEmpty()) {

                SWt = "0";

            } else {

                SWt = tbl_Purchase.getValueAt(row, 17).toString();

            }

            if (tbl_Purchase.getValueAt(row, 18) == null || tbl_Purchase.getValueAt(row, 18).toString().isEmpty()) {

                SR = "0";

            } else {

                SR = tbl_Purchase.getValueAt(row, 18).toString();

            }

            STotal = Float.parseFloat(SWt) * Float.parseFloat(SR);
            tbl_Purchase.setValueAt(df.format(STotal), row, 19);

            //MC
            if (tbl_Purchase.getValueAt(row, 13) == null || tbl_Purchase.getValueAt(row, 13).toString().isEmpty()) {
                GA = "0";
            } else {
                GA = tbl_Purchase.getValueAt(row, 13).toString();
            }

            if (tbl_Purchase.getValueAt(row, 20) == null || tbl_Purchase.getValueAt(row, 20).toString().isEmpty()) {
                MakingPerGram = "0";
            } else {
                MakingPerGram = tbl_Purchase.getValueAt(row, 20).toString();
            }

            // A positive making percent drives the charge as weight times rate times percent over
            // 100, e.g. 8.5 g at 6000 and 10% gives 5100 and the per-gram cell becomes 600.
            // Otherwise the per-gram cell drives it and the percent is derived.
            if (Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) > 0) {

                MkgCRs = Float.parseFloat(GWt) * Float.parseFloat(GR) * Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) / 100;
                float makingpgrm = (Float.parseFloat(GR) * Float.parseFloat(tbl_Purchase.getValueAt(row, 21).toString()) / 100);
                System.out.println("makingpgrm = " + makingpgrm);
                if (String.valueOf(makingpgrm) == "NaN") {
                    makingpgrm = 0;
                }
                tbl_Purchase.setValueAt(df.format(makingpgrm), row, 20);

            } else {

                // Per-gram drives here: 500 per gram on 8.5 g gives 4250, and the percent is 500
                // times 100 over 6000, "8.33". A zero rate with a zero per-gram charge gives 0/0,
                // which is NaN, so the check below writes 0 instead.
                MkgCRs = (Float.parseFloat(MakingPerGram) * Float.parseFloat(GWt));
                float mcper = (Float.parseFloat(MakingPerGram) * 100) / Float.parseFloat(GR);

                System.out.println("mcper = " + mcper);

                if (String.valueOf(mcper).matches("NaN")) {
                    mcper = 0;
                }

                tbl_Purchase.setValueAt(df.format(mcper), row, 21);

            }

            System.out.println("MkgCRs = " + MkgCRs);
            tbl_Purchase.setValueAt(df.format(MkgCRs), row, 22);

            //COSt
            if (tbl_Purchase.getValueAt(row, 23) == null || tbl_Purchase.getValueAt(row, 23).toString().isEmpty()) {
                CertC = "0";
            } else {
                CertC = tbl_Purchase.getValueAt(row, 23).toString();
            }

            System.out.println("STotal = " + STotal + ", DTotal = " + DTotal + ", GTotal = " + GTotal + ", CertC = " + Float.parseFloat(CertC) + ", MkgCRs = " + MkgCRs);
            // Net total adds the stone, column-16 and gold amounts, the certificate charge and the
            // making charge: 0 + 0 + 51000 + 0 + 5100 gives 56100.00.
            NTotal = STotal + DTotal + GTotal + Float.parseFloat(CertC) + MkgCRs;
            System.out.println("NTotal = " + NTotal);
            tbl_Purchase.setValueAt(df.format(NTotal), row, 24);

            //Discount            
            if (tbl_Purchase.getValueAt(row, 26) == null || tbl_Purchase.getValueAt(row, 26).toString().isEmpty()) {
                Disc = 0;
            } else {
                Disc = Float.parseFloat(tbl_Purchase.getValueAt(row, 26).toString());
            }

            if (tbl_Purchase.getValueAt(row, 25) == null || tbl_Purchase.getValueAt(row, 25).toString().isEmpty()) {
                DiscPer = 0;
            } else {
                DiscPer = Float.parseFloat(tbl_Purchase.getValueAt(row, 25).toString());
            }

            // Whichever discount field is zero is derived from the other: on a net of 56100 an
            // amount of 561 gives 1.00%, and 2% gives 1122. When both are non-zero both are kept
            // as typed; when both are zero no discount applies.
            if (DiscPer == 0 && Disc > 0) {
                DiscPer = (Disc * 100) / NTotal;
            } else if (DiscPer > 0 && Disc == 0) {
                Disc = (NTotal * DiscPer) / 100;
            }

            System.out.println("NTotal=" + NTotal + " Disc = " + Disc);
            // Taxable value is net minus discount, e.g. 56100 minus 1122 gives 54978.
            TaxableRs = NTotal - Disc;
            tbl_Purchase.setValueAt(df.format(TaxableRs), row, 27);
            //IGST
            IGST = tbl_Purchase.getValueAt(row, 6).toString();
            CGST = tbl_Purchase.getValueAt(row, 7).toString();
            SGST = tbl_Purchase.getValueAt(row, 8).toString();

            // IGST applies only once a customer is chosen (Global_2.CustomerId above 0) whose
            // state differs from the company's; otherwise CGST and SGST apply, so with no customer
            // the line is taxed as within the state. At 3% IGST 54978 gives 1649.34; at 1.5% each,
            // CGST and SGST are 824.67 apiece.
            if (Global_2.StateId != Global_2.Customer_StateId && Global_2.CustomerId > 0) {

                IGSTRs = (TaxableRs * Float.parseFloat(IGST)) / 100;
                CGSTRs = 0;
                SGSTRs = 0;

            } else {
                IGSTRs = 0;
                CGSTRs = (TaxableRs * Float.parseFloat(CGST)) / 100;
                SGSTRs = (TaxableRs * Float.parseFloat(SGST)) / 100;

            }
            
            // The cess percent comes from column 9 with any % sign removed, so "1%" and "1" read
            // the same; the cess amount is taxable value times it over 100.
            float CESS = Float.parseFloat(tbl_Purchase.getValueAt(row, 9).toString().replaceAll("%", ""));
            CessRs = 0;
            CessRs = (TaxableRs * CESS) / 100;

            // The grand total is rounded to a whole amount: 54978 + 824.67 + 824.67 + 0 is
            // 56627.34, stored as "56627.00".
            if (IGSTRs > 0) {

                GTotal = Math.round(IGSTRs + TaxableRs + CessRs);

            } else {

                GTotal = Math.round(CGSTRs + SGSTRs + TaxableRs + CessRs);

            }

            System.out.println("CGSTRs=" + CGSTRs + " , SGSTRs=" + SGSTRs + " , IGSTRs=" + IGSTRs + " , CESS=" + CESS);
            System.out.println("GTotal=" + GTotal);

            tbl_Purchase.setValueAt(df.format(Disc), row, 26);
            tbl_Purchase.setValueAt(df.format(DiscPer), row, 25);
            tbl_Purchase.setValueAt(df.format(IGSTRs), row, 28);
            tbl_Purchase.setValueAt(df.format(CGSTRs), row, 29);
            tbl_Purchase.setValueAt(df.format(SGSTRs), row, 30);
            tbl_Purchase.setValueAt(df.format(CessRs), row, 31);
            tbl_Purchase.setValueAt(df.format(GTotal), row, 32);

            // CessRs is a field, so it is cleared here to leave no value behind for the next row.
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
     * Totals every row except the last, which is the blank entry row: net from column 24, discount
     * from 26, and GST as IGST when column 28 is positive, otherwise CGST plus SGST. GST is
     * rounded to a whole amount and the grand total is the rounded value of net minus discount
     * plus rounded GST; cess is not part of it. Nets 60000 and 40000, discounts 1200 and 0 and GST
     * 1764 and 1200 give 2964.00, 100000.00 and 101764.00. A null summed cell throws and the
     * totals keep their old text.
     */
    private void Footer_Functions() {

        try {

            float add = 0, AddDisc = 0, NetTotal = 0, TaxTotal = 0;
            float IGSTA = 0, CGSTA = 0, SGSTA = 0;

            for (int i = 0; i < tbl_Purchase.getRowCount() - 1; i++) {

                add = Float.parseFloat(tbl_Purchase.getValueAt(i, 24).toString());
                NetTotal += add;
                add = 0;

                add = Float.parseFloat(tbl_Purchase.getValueAt(i, 26).toString());
                AddDisc += add;
                add = 0;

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
            txt_GTotal.setText(df.format(Math.round(NetTotal - AddDisc + Math.round(TaxTotal))));

        } catch (Exception ex) {

            JOptionPane.showMessageDialog(this, ex.getMessage());

        }

    }
        
     /**
      * Spreads the bill-level discount in txt_AddDisc over the lines in proportion to each line's
      * net: the ratio is discount over the footer's net total, so 1000 on 100000 is 0.01 and a
      * line with net 60000 gets 600 and 1.00%. Each line's taxable value, GST and grand total are
      * recomputed and the footer re-totalled. Because the footer's net total excludes discount,
      * each call starts from the same base instead of piling discounts up.
      */
     private void Disc_Cal() {
    try{
               
        float NetTotal = 0;
        float AddDisc = 0;
        float Total = 0;
        float TaxableRs = 0;
        float GTotal = 0;
        float Disc = 0;
        float DiscAmt = 0;
        float DiscPer = 0;
        float IGSTRs = 0;
        float CGSTRs = 0;
        float SGSTRs = 0;
                
        // An empty field counts as 0; text that is not a number throws and the catch reports it.
        if(txt_AddDisc.getText().isEmpty()){ AddDisc = 0; } else 
        {AddDisc = Float.parseFloat(txt_AddDisc.getText());}
        
        if(txt_NetTotal.getText().isEmpty()){ NetTotal = 0; } else         
        {NetTotal = Float.parseFloat(txt_NetTotal.getText());} 
        
        Disc = (AddDisc / NetTotal);
        
        // With a net total of 0 a positive discount gives Infinity, which is reset to 0 here so no
        // discount is spread.
        if (Float.isInfinite(Disc)){            
            Disc = (0);
        }
  System.out.println("Disc="+Disc+" NetTotal="+NetTotal);
        int tbl_RowCount = tbl_Purchase.getRowCount()-1;      
        for(int i=0;i < tbl_RowCount;i++){
         if(tbl_Purchase.getValueAt(i, 24)==null){
                        Total = 0;
                        tbl_Purchase.setValueAt("0.00", i, 26);
                    }
                    else{                    
        Total = 0;
                        NetTotal = Float.parseFloat(tbl_Purchase.getValueAt(i, 24).toString());
                    DiscAmt = NetTotal * Disc;
                    System.out.println("Total="+Total+" DiscAmt-"+DiscAmt);
                     // The percent is only recomputed when the ratio is positive; otherwise 0 is
                     // written for every line.
                     if (Disc > 0){
                      DiscPer = ((DiscAmt * 100) / NetTotal);}
                     tbl_Purchase.setValueAt(df.format(DiscAmt), i, 26);
                     tbl_Purchase.setValueAt(df.format(DiscPer), i, 25);
                     
                     TaxableRs = NetTotal - DiscAmt;
                     tbl_Purchase.setValueAt(TaxableRs, i, 27);
                     IGST = tbl_Purchase.getValueAt(i, 6).toString();
                     CGST = tbl_Purchase.getValueAt(i, 7).toString();
                     SGST = tbl_Purchase.getValueAt(i, 8).toString();
                     
            System.out.println("DiscAmt-"+DiscAmt+"NetTotal-"+NetTotal+"TaxableRs-"+TaxableRs+"IGST - "+IGST+" CGST-"+CGST+" SGST-"+SGST);

                    // Same tax rule as cell_Functions, but cess is left out here and only the CGST
                    // plus SGST total is rounded.
                    if(Global_2.StateId != Global_2.Customer_StateId && Global_2.CustomerId > 0){
                                IGSTRs = ((TaxableRs * Float.parseFloat(IGST)) / 100);
                                CGSTRs = 0;
                                SGSTRs = 0;                           
                    }else{
                                IGSTRs = 0;
                                CGSTRs = ((TaxableRs * Float.parseFloat(CGST)) / 100);
                                SGSTRs = ((TaxableRs * Float.parseFloat(SGST)) / 100);
                    }
                            if(IGSTRs > 0){                            
                    GTotal = (IGSTRs + TaxableRs);
                                         }
                            else{
                    GTotal = Math.round((CGSTRs + SGSTRs) + TaxableRs);             
                                }
                     // The tax and total cells get raw float values here rather than two-decimal
                     // text.
                     tbl_Purchase.setValueAt(IGSTRs, i, 28);
                     tbl_Purchase.setValueAt(CGSTRs, i, 29);
                     tbl_Purchase.setValueAt(SGSTRs, i, 30);              
                     tbl_Purchase.setValueAt(GTotal, i, 32);              
                            }
                            } 
        
      DiscAmt=0;
      DiscPer=0;

         Footer_Functions();  
    }catch(Exception ex){
            JOptionPane.showMessageDialog(null,ex.getMessage());}
    }
     
   /**
    * Saves the grid as one bill through Pro_insertUpdate_Purchase, one call per line in a single
    * batch. A new customer is inserted first when type "New" is chosen; header values are gathered
    * once and repeated on every line; after the commit the screen resets for the next bill. Any
    * failure shows its message and leaves the grid as it was.
    */
   private void Save_SalesDetails(){
     try{
          tbl_Purchase.requestFocus();
          tbl_Purchase.editCellAt(0, 0);
          tbl_Purchase.transferFocus();
          boolean toggle = false;
          boolean extend = false;
          tbl_Purchase.changeSelection(0, 0, toggle, extend); 
          // btnSaveActionPerformed has just stored the bill number in Global_2.BILL_NO, so this
          // writes the same number back into the field.
          txt_BillNo.setText(Global_2.BILL_NO);
          txt_BillTo.transferFocus();      
          txt_BillTo.requestFocus();

          ComboItem CustType=(ComboItem) cboCustType.getSelectedItem();
          CustTypeGetId = CustType.getid(); 
          // The new customer is saved before the lines so its id is in CustomerId when the batch
          // is built.
          if ( CustTypeGetId == "2" ){
              Cust_Save();
          }
         // CustTest "1" means the user declined to reuse an existing customer with this mobile
         // number; the save stops with focus on the mobile field so another number can be entered.
         if(CustTypeGetId=="2" && txt_CustomerId.getText().isEmpty() && CustTest =="1"){                  
                    txtPartyMob.requestFocus();
                    return;
                    }
         
          Global_2.BILL_NO = txt_BillNo.getText().trim();

          ComboItem FormType=(ComboItem) cboFormType.getSelectedItem();
           String s=FormType.getid();
           FormTypeId=s;
           Global_2.FormTypeId=s;
           Global_2.Prn_FormTypeId=s;

           ComboItem BillType=(ComboItem) cboBillType.getSelectedItem();
           BillTypeId=BillType.getid();

           SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
           SalesDate=dateFormat.format(dtp_SalesDate.getDate());
          
           // For an existing customer the id comes from the hidden field, or "0" when none was
           // picked.
           if(CustTypeGetId=="1")
           {
            if(!txt_CustomerId.getText().isEmpty() && txt_CustomerId.getText()!="0" && txt_CustomerId.getText()!=null)
                 {
                 CustomerId = txt_CustomerId.getText();
                 PrevBalance = "0.00";
                 }  
             else
              {
                 CustomerId = "0";
                 PrevBalance = "0.00";
               }
           }
          // The 26 placeholders are bound below in this order: bill number, form, bill type,
          // customer, date, the line's serial, item, quantity, IGST, CGST and SGST rates, GWt, GR,
          // DWt, DR, making per gram, making charge and percent, certificate charge, discount
          // percent and amount, previous balance, user, company, year and the insert-or-update
          // flag.
          String updateStoreProc = "{call Pro_insertUpdate_Purchase(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
            // A fresh DbConn is opened for the batch and stays as con for the rest of the panel's
            // life.
            con = new DbConn();
            callableStatement = con.connection.prepareCall(updateStoreProc);
            int i;
          // One batch entry per line, skipping the last row, which is the blank entry row.
          for(i=0;i < tbl_Purchase.getRowCount()-1;i++){
              // Null cells are sent as "0"; the serial, item id and quantity must hold
              // whole-number text or parseInt throws before anything is executed.
              if(tbl_Purchase.getValueAt(i, 0)==null){
                        SlNo="0";
                    }
                    else
                        SlNo=tbl_Purchase.getValueAt(i, 0).toString();
                    if(tbl_Purchase.getValueAt(i, 1)==null){
                        ItemId="0";
                    }
                    else
                        ItemId=tbl_Purchase.getValueAt(i, 1).toString();
                    if(tbl_Purchase.getValueAt(i, 5)==null){
                        Qty="0";
                    }
                    else
                        Qty=tbl_Purchase.getValueAt(i, 5).toString();  
//______IGST_________
             if(tbl_Purchase.getValueAt(i, 6)==null){
                       IGST="0";
                    }
                    else
                        IGST=tbl_Purchase.getValueAt(i, 6).toString();
//______CGST_________
             if(tbl_Purchase.getValueAt(i, 7)==null){
                        CGST="0";
                    }
                    else
                        CGST=tbl_Purchase.getValueAt(i, 7).toString();
//______SGST_________
             if(tbl_Purchase.getValueAt(i, 8)==null){
                       SGST="0";
                    }
                    else
                        SGST=tbl_Purchase.getValueAt(i, 8).toString();
//-------------------
            if(tbl_Purchase.getValueAt(i, 11)==null){
                        GWt="0";
                    }
                    else
                        GWt=tbl_Purchase.getValueAt(i, 11).toString();
           
            if(tbl_Purchase.getValueAt(i, 12)==null){
                        GR="0";
                    }
                    else
                        GR=tbl_Purchase.getValueAt(i, 12).toString();
            
                   
            if(tbl_Purchase.getValueAt(i, 13)==null){
                        GA="0";
                    }
                    else
                        GA=tbl_Purchase.getValueAt(i, 13).toString();
                   
            if(tbl_Purchase.getValueAt(i, 14)==null){
                        DWt="0";
                    }
                    else
                        DWt=tbl_Purchase.getValueAt(i, 14).toString();
                    
            if(tbl_Purchase.getValueAt(i, 15)==null){
                        DR="0";
                    }
                    else
                        DR=tbl_Purchase.getValueAt(i, 15).toString();
                    
            if(tbl_Purchase.getValueAt(i, 16)==null){
                        DA="0";
                    }
                    else
                        DA=tbl_Purchase.getValueAt(i, 16).toString();
                    
            if(tbl_Purchase.getValueAt(i, 20)==null){
                        MakingPerGram="0";
                    }
                    else
                        MakingPerGram=tbl_Purchase.getValueAt(i, 20).toString();
                    
            if(tbl_Purchase.getValueAt(i, 22)==null){
                        MkgC="0";
                    }
                    else
                        MkgC=tbl_Purchase.getValueAt(i, 22).toString();
                    
            if(tbl_Purchase.getValueAt(i, 21)==null){
                        MC_Per="0";
                    }
                    else
                        MC_Per=tbl_Purchase.getValueAt(i, 21).toString();
                    
            if(tbl_Purchase.getValueAt(i, 23)==null){
                        CertC="0";
                    }
                    else
                        CertC=tbl_Purchase.getValueAt(i, 23).toString();
                    
            if(tbl_Purchase.getValueAt(i, 24)==null){
                        Net="0";
                    }
                    else
                        Net=tbl_Purchase.getValueAt(i, 24).toString();
                 
              if(tbl_Purchase.getValueAt(i, 25)==null){
                        DiscPer="0";
                    }
                    else
                        DiscPer=tbl_Purchase.getValueAt(i, 25).toString();
            
             if(tbl_Purchase.getValueAt(i, 26)==null){
                        Disc="0";
                    }
                    else
                        Disc=tbl_Purchase.getValueAt(i, 26).toString();
 
              if(tbl_Purchase.getValueAt(i, 27)==null){
                        TaxAbleValue="0";
                    }
                    else
                        TaxAbleValue=tbl_Purchase.getValueAt(i, 27).toString();
                
             if(tbl_Purchase.getValueAt(i, 28)==null){
                        IGSTA="0";
                    }
                    else
                        IGSTA=tbl_Purchase.getValueAt(i, 28).toString();

             if(tbl_Purchase.getValueAt(i, 29)==null){
                        CGSTA="0";
                    }
                    else
                        CGSTA=tbl_Purchase.getValueAt(i, 29).toString();
             
             if(tbl_Purchase.getValueAt(i, 30)==null){
                        SGSTA="0";
                    }
                    else
                        SGSTA=tbl_Purchase.getValueAt(i, 30).toString();
             
             if(tbl_Purchase.getValueAt(i, 32)==null){
                        Grand="0";
                    }
                    else
                        Grand=tbl_Purchase.getValueAt(i, 32).toString();  
                                          
                        // Formatting and reparsing the picked date drops its time of day, so the
                        // procedure receives the day only.
                        Date date = sql_DF.parse(sql_DF.format(dtp_SalesDate.getDate()));
                      System.out.println("GWt - "+GWt);
                        
                        callableStatement.setString(1, Global_2.BILL_NO);
                        callableStatement.setInt(2, Integer.parseInt(FormTypeId));
                        callableStatement.setInt(3, Integer.parseInt(BillTypeId));
                        callableStatement.setInt(4, Integer.parseInt(CustomerId));
                        callableStatement.setDate(5, InfineLib_2.convertUtilToSql(date));
                        callableStatement.setInt(6, Integer.parseInt(SlNo));
                        callableStatement.setInt(7, Integer.parseInt(ItemId));
                        callableStatement.setInt(8, Integer.parseInt(Qty));
                        callableStatement.setFloat(9, Float.parseFloat(IGST));
                        callableStatement.setFloat(10, Float.parseFloat(CGST));
                        callableStatement.setFloat(11, Float.parseFloat(SGST));
                        callableStatement.setFloat(12, Float.parseFloat(GWt));
                        callableStatement.setFloat(13, Float.parseFloat(GR));
                        callableStatement.setFloat(14, Float.parseFloat(DWt));
                        callableStatement.setFloat(15, Float.parseFloat(DR));
                        callableStatement.setFloat(16, Float.parseFloat(MakingPerGram));
                        callableStatement.setFloat(17, Float.parseFloat(MkgC));
                        callableStatement.setFloat(18, Float.parseFloat(MC_Per));
                        callableStatement.setFloat(19, Float.parseFloat(CertC));
                        callableStatement.setFloat(20, Float.parseFloat(DiscPer));
                        callableStatement.setFloat(21, Float.parseFloat(Disc));
                        callableStatement.setFloat(22, Float.parseFloat(PrevBalance));
                        callableStatement.setInt(23, Global_2.USR_ID);
                        callableStatement.setInt(24, Global_2.COM_ID);
                        callableStatement.setInt(25, Global_2.FIN_ID);
                        callableStatement.setString(26, Insert_Update);
                        callableStatement.addBatch();        
            }
             System.out.println("Record is UPDATED to Purchase table!"); 
            // The whole batch runs and is committed together; the reset that follows only happens
            // when both succeed.
            callableStatement.executeBatch();
            con.connection.commit();
            callableStatement.close();
        btnResetActionPerformed(null);

     }
     catch(Exception ex){
            JOptionPane.showMessageDialog(this,ex.getMessage());
     }
   }
   
   /**
    * Resolves the customer for a "New" bill by mobile number within this company and year. If the
    * number exists, the user chooses: Yes reuses that customer's id, No clears the id and sets
    * CustTest to "1". If it is new, the next numeric customer code is taken, the customer is
    * inserted and its id is read back by mobile. SQL errors propagate to Save_SalesDetails, whose
    * catch reports them.
    */
   private void Cust_Save() throws SQLException{
        CustName=txt_BillTo.getText();
        CustMob=txtPartyMob.getText();
        CustAddr1=txtPartyAddr1.getText();
        CustAddr2=txtPartyAddr2.getText();
        CustTest = "0";
        sql="select * from customer where Mobile=? and CompanyId = ? and FinYearID=? ";
        PreparedStatement ps = con.connection.prepareStatement(sql);
        ps.setString(1, CustMob);
        ps.setString(2, String.valueOf(Global_2.COM_ID));
        ps.setString(3, String.valueOf(Global_2.FIN_ID));
        ResultSet rs = ps.executeQuery();
        System.out.println("count-"+sql);
        int resultsCounter = 0;
        while(rs.next()){
            resultsCounter += 1;
        }
        if(resultsCounter!=0){
        int Cust_response = JOptionPane.showConfirmDialog(null,
        "The Mobile No already used...use existing ? ", "Confirm",
        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);        
        // 0 is JOptionPane.YES_OPTION.
        if (Cust_response == 0) {
                 sql="select CustomerId from customer where Mobile=? and CompanyId = ? and FinYearID=? ";
                 ps = con.connection.prepareStatement(sql);
                 ps.setString(1, CustMob);
                 ps.setString(2, String.valueOf(Global_2.COM_ID));
                 ps.setString(3, String.valueOf(Global_2.FIN_ID));
                 rs = ps.executeQuery();
                 while(rs.next()){
                    CustomerId = rs.getString("CustomerId");
                 }    
              PrevBalance = "0.00";
             } else {
                      CustomerId = "";
                      CustTest = "1";
                      PrevBalance = "0.00";
             }
        txt_CustomerId.setText(CustomerId);
        }else 
        {
            // The next customer code is the highest numeric code plus one, or 1 when none exist: a
            // maximum of 120 gives "121", and ISNULL turns an empty table into 0.
            sql = "SELECT ISNULL(MAX(CAST(CustomerCode AS INT) ),0) as maxCustCode FROM customer WHERE companyid='"+Global_2.COM_ID+"' and FinYearId='"+Global_2.FIN_ID+"'";
            rs = con.stmt.executeQuery(sql);
            int CustCode,maxCustCode;
            String customercode="";
            while(rs.next()){
            maxCustCode = Integer.parseInt(rs.getString("maxCustCode"));
            CustCode = 1;

            if(CustCode<= maxCustCode) {
                customercode = String.valueOf(maxCustCode+1).toString();
            }else{
                customercode = String.valueOf(CustCode).toString();
            }
           }
        // Only code, name, the two address lines, mobile, company and year are bound; every other
        // column gets a fixed literal or NULL in the statement text.
        sql = "insert into customer(customercode,CustomerName,GroupUnder,Address1,Address2,Address3,PinCode,District,State,Mobile,telOffice,Fax,Email,ContactPerson,CPMobile"
               + ",PresidentName,PrsdntNo,SecretryName,ScrtyNo,Remarks,url,CustomerType,GSTIN,CSTNO,DLNo,Grade,DOB,Sex,FatherName,Counter,Village,Thaluk,Kara,BRANCH,Qual"
               + ",BloodGroup,Job,Userid,EditFlag,EditUserId,Editdate,CompanyId,Finyearid) values(?,?,'32',?,?,"
               + "NULL,'',NULL,'32',?,'',NULL,'','','',NULL,NULL,NULL,NULL,NULL,'','1','','','','0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL"
               + ",'1',NULL,'0',NULL,?,?)";
        ps = con.connection.prepareStatement(sql);
        ps.setString(1, customercode);
        ps.setString(2, CustName);
        ps.setString(3, CustAddr1);
        ps.setString(4, CustAddr2);
        ps.setString(5, CustMob);
        ps.setString(6, String.valueOf(Global_2.COM_ID));
        ps.setString(7, String.valueOf(Global_2.FIN_ID));
        ps.executeUpdate();System.out.println("insert cust"+sql);

          // The id is read back by mobile number; if several customers share it, the last row
          // returned is used.
          sql="select CustomerId from customer where Mobile=? and CompanyId = ? and FinYearID=? ";
          ps = con.connection.prepareStatement(sql);
          ps.setString(1, CustMob);
          ps.setString(2, String.valueOf(Global_2.COM_ID));
          ps.setString(3, String.valueOf(Global_2.FIN_ID));
          rs = ps.executeQuery();
          while(rs.next()){
                CustomerId = rs.getString("CustomerId");
             }
            txt_CustomerId.setText(CustomerId);
           PrevBalance = "0.00";
        }     
   }
   
private void print() {
    try{
    Global_2.print_Salesdetails = "select PurchaseId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,PurchaseDate,SlNo,VSR.ItemId AS ItemId,VSR.ItemCode AS ItemCode,VSR.ItemName AS ItemName,UnitName,JC.Carat AS Carat,VSR.Brand AS Brand,VSR.Category AS Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId  from VW_PURCHASE_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId  inner join jwl_Item JI ON JI.ItemId=VSR.ItemId inner join jwl_Unit JU ON JU.UnitId=JI.Unit inner join jwl_Carat JC ON JC.CaratId=JI.Carat WHERE BillNo='" + Global_2.BILL_NO + "' and VSR.FinYearId = '"+Global_2.FIN_ID+"' and VSR.Companyid = '"+Global_2.COM_ID+"' "; 
    Global_2.print_Sales = "select PurchaseId,BillNo,FormType,FormName,BillTypeId,BillType,C.CustomerId as CustomerId ,C.CustomerName as CustomerName,PurchaseDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal,VSR.CompanyId AS CompanyId,VSR.FinyearId AS FinyearId from VW_PURCHASE_REPORTS VSR LEFT join customer C ON C.CustomerId=VSR.CustomerId WHERE BillNo='" + Global_2.BILL_NO + "' and VSR.FinYearId = '"+Global_2.FIN_ID+"' and VSR.Companyid = '"+Global_2.COM_ID+"' ";
    Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID+"'";
    Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='"+Global_2.COM_ID+"'";
   }catch(Exception ex){
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
  
}

    
    /**
     * Loads a saved bill for editing and acts only while btnEdit is disabled, that is after Edit
     * was pressed. The typed bill number is matched with LIKE in a search dialog, the chosen
     * bill's lines for the current form type replace the grid with a blank row after them, and
     * set_Header_Footer fills the header and totals.
     */
    private void search_BillNo()
    {
      
        try
        {
            if (!btnEdit.isEnabled()) {
                ComboItem FormType = (ComboItem)this.cboFormType.getSelectedItem();
                this.FormTypeId = (Global_2.FormTypeId = FormType.getid());
                
                StringBuilder str = new StringBuilder();
                String strSearch=txt_BillNo.getText();

                str.append(strSearch);

                strSearch = "";
                // quotes in the typed text are doubled so they stay inside the SQL literal
                String strLike = str.toString().replace("'", "''");
                // One row per bill number, with the latest date, the customer name and the summed
                // IGST amount and grand total, ordered by date.
                this.sql = ("select MAX(isnull(BillNo,'')) AS BillNo,max(PurchaseDate) as PurchaseDate,MAX(BillNo) as BillNo,MAX(CustomerName) as CustomerName,SUM(IGSTA) AS GST,SUM(GTotal) AS 'G.Total' FROM VW_PURCHASE_REPORTS  where BillNo LIKE '%" + strLike + "%' and CompanyId='" + Global_2.COM_ID + "' and FinyearId='" + Global_2.FIN_ID + "' group by BillNo order by PurchaseDate  ");
                System.out.println("sql" + this.sql);

                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), this.sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);
                sdf.setSize(600, 250);
                sdf.setVisible(true);

                // IdValue1 is read once setVisible returns. "0" means no bill was chosen, and the
                // grid is left as it was.
                if ((sdf.IdValue1 != null) && (!sdf.IdValue1.isEmpty()) && (!sdf.IdValue1.equals("0"))) {
                    this.sql = ("SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,PrevBalance,V_Amt,PurchaseDate,SlNo,ItemId,ItemCode,ItemName,Qty,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,MC_Per,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM VW_PURCHASE_REPORTS  where BillNo=? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ");
                    // Lines are matched on form type as well as bill number, company and year, so
                    // a bill saved under another form type is not loaded.
                    this.sql = ("SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,PurchaseDate,SlNo,ItemId,ItemCode,ItemName,Qty,Brand,Category,IGST,CGST,SGST,GrossWt,GWt,GR,GA,DWt,DR,DA,SWt,SR,SA,MkgPerGram,MkgC,MC_Per,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM VW_PURCHASE_REPORTS  where BillNo=? and FormType= ? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ");
                    System.out.println("sql-- "+this.sql);

                    PreparedStatement ps = this.con.connection.prepareStatement(this.sql);
                    ps.setString(1, sdf.IdValue1);
                    ps.setString(2, this.FormTypeId);
                    ps.setString(3, String.valueOf(Global_2.COM_ID));
                    ps.setString(4, String.valueOf(Global_2.FIN_ID));
                    ResultSet rs = ps.executeQuery();

                    DefaultTableModel dm = (DefaultTableModel)this.tbl_Purchase.getModel();
                    int tbl_rowCount = dm.getRowCount();
                    // Rows are removed from last to first so each index is still valid when its
                    // row is removed.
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
                            row.addElement(rs.getString("SlNo"));
                            row.addElement(rs.getString("ItemId"));
                            row.addElement("");
                            row.addElement(rs.getString("ItemCode"));
                            row.addElement(rs.getString("ItemName"));
                            row.addElement(rs.getString("Qty"));
                            row.addElement(rs.getString("IGST"));
                            row.addElement(rs.getString("CGST"));
                            row.addElement(rs.getString("SGST"));
                            // The query selects no cess percent or cess amount, so both load as
                            // "0.00"; each row has 33 cells in grid-column order.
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
                    dm.addRow(row1);
                }
                // Called even when no bill was picked; a bill number of "0" finds no row and the
                // header stays as it was.
                set_Header_Footer(sdf.IdValue1);
                sdf.IdValue1 = "0";
            }
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    
    
    /**
     * Fills the header and totals of a loaded bill from VW_PURCHASE_REPORTS, then looks up the
     * customer's state. The totals come straight from the view rather than from Footer_Functions.
     */
    private void set_Header_Footer(String BillNo)
    {
        try
        {
            // Each line row repeats its bill's header values, so MAX picks them up once per bill
            // while SUM adds the amounts.
            this.sql = ("select MAX(isnull(BillNo,'')) AS BillNo,max(PurchaseDate) as PurchaseDate,MAX(FormType) as FormTypeId,MAX(BillTypeId) as BillTypeId,MAX(CustomerId) as CustomerId,MAX(V_Amt) AS V_Amt,MAX(CustomerName) as CustomerName,max(PrevBalance) as PrevBalance,SUM(NetTotal) AS NetTotal,SUM(IGSTA) AS GST,SUM(Disc) AS Disc,SUM(GTotal) AS 'GTotal' FROM VW_PURCHASE_REPORTS  where BillNo =? and CompanyId=? and FinyearId=? group by BillNo order by PurchaseDate  ");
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
                // parse reads the leading year-month-day and ignores any time text after it.
                Date Sale_date = new SimpleDateFormat("yyyy-MM-dd").parse(this.SalesDate);
                this.dtp_SalesDate.setDate(Sale_date);
           
                this.txt_BillNo.setText(rs1.getString("BillNo"));
                // Putting the number in lbl_BillNo marks the bill as loaded, which lets
                // btnSaveActionPerformed run an update.
                this.lbl_BillNo.setText(rs1.getString("BillNo"));
                this.txt_CustomerId.setText(rs1.getString("CustomerId"));
                this.txt_BillTo.setText(rs1.getString("CustomerName"));
                this.txt_NetTotal.setText(rs1.getString("NetTotal"));
                this.txt_GSTTotal.setText(rs1.getString("GST"));
                this.txt_AddDisc.setText(rs1.getString("Disc"));
                this.txt_GTotal.setText(rs1.getString("GTotal"));
                // The loaded bill recomputes with its supplier's state, as when the supplier is picked.
                Global_2.CustomerId = rs1.getInt("CustomerId");
                PreparedStatement st = this.con.connection.prepareStatement("select ISNULL(S.StateId,0) from Customer C left join State S on S.StateId=C.State where C.CustomerId=?");
                st.setInt(1, Global_2.CustomerId);
                ResultSet rs2 = st.executeQuery();
                // No state row leaves Customer_StateId at 0.
                Global_2.Customer_StateId = rs2.next() ? rs2.getInt(1) : 0;
            }
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    /**
     * Copy counterpart of set_Header_Footer: it fills date, bill type, customer and totals but not
     * the bill number, so the new number proposed for the copy stays. Footer_Functions then
     * recomputes the totals from the copied lines, and the copy-from combo goes back to its Select
     * entry.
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
            Footer_Functions();

            InfineLib_2.setSelectedValue(this.cboCopyFrom, 0);
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    
    
    
    
    /**
     * Fills the item-wise tab with every line in the view, each preceded by a serial number; the
     * column names come from the result's metadata after a leading "Slno". setDataVector replaces
     * the table's columns, so alignment, header style and widths are applied only after it.
     */
    private void Sales_ItemWise_Reports()
    {
        try
        {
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
            tbl_Purchase_ItemWise_Reports.setFont(new Font("Serif", 0, 15));
   
             InfineLib_2.setNewTableHead(tbl_Purchase_ItemWise_Reports);
         
             InfineLib_2.HeaderRenderer_Align(tbl_Purchase_ItemWise_Reports);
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
    
    
    
    /**
     * Same pattern for the bill-wise tab: one row per bill, bill-level text by MAX and amounts by
     * SUM, ordered by date.
     */
    private void Sales_Reports()
    {
        try
        {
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
            
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 6);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 7);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 8);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 9);
            InfineLib_2.tbl_Align_Column_Right(tbl_PurchaseReports, 10);
      
        
            tbl_PurchaseReports.setRowHeight(25);
            tbl_PurchaseReports.setFont(new Font("Serif", 0, 15));
   
             InfineLib_2.setNewTableHead(tbl_PurchaseReports);
         
             InfineLib_2.HeaderRenderer_Align(tbl_PurchaseReports);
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
    
    
    
    
    
    
    /**
     * Looks up a customer by name, first address line, mobile or code among GroupUnder '32'
     * records and, once one is picked, fills the hidden id and Bill To name and sets
     * Global_2.CustomerId and Customer_StateId. Those two values choose the GST branch in
     * cell_Functions, so lines already entered keep their old split until they are recomputed.
     */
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
            // AND binds tighter than OR, so each LIKE condition carries its own GroupUnder filter.
            sql="SELECT  C.CustomerId ,C.CustomerName,C.customercode AS Code,C.Address1 +', '+C.Address2 +', '+C.PinCode as Address,ISNULL(C.Mobile,'') as Mobile,ISNULL(S.SName,'') AS State FROM Customer C LEFT join State S on S.StateId=C.State where C.CustomerName LIKE '%"+strLike+"%' and C.GroupUnder='32' or C.Address1 LIKE '%"+strLike+"%' and C.GroupUnder='32'  or C.Mobile LIKE '%"+strLike+"%' and C.GroupUnder='32'  or C.customercode LIKE '%"+strLike+"%' and C.GroupUnder='32'  ";

            
            SearchDlgForm df = new SearchDlgForm(null,true); 
            df.setTable(str.toString(), sql);

            df.setTitle("Search Window");
            df.table_ColumnWidth(); 

            df.setLocation(100,250);
            df.setSize(500,150);
            df.setVisible(true);

            if (Integer.parseInt(df.IdValue1)!=0)
            {
                String sql1="Select CustomerId ,customercode,CustomerName,Mobile from Customer where  CustomerId=? and GroupUnder='32' ";
                
                // ISNULL returns '0' as the state id when the customer has no state, so the GST
                // test then compares the company's state with 0.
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
                    Global_2.CustomerId=Integer.parseInt(rs1.getString("CustomerId").toString());
                    Global_2.Customer_StateId=Integer.parseInt(rs1.getString("StateId").toString());
                }

            // Focus moves to the first row's item name so line entry can start there.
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


    /**
     * Builds the widgets and layouts; the grid model, column types and editable flags set here fix
     * the 33-column shape the rest of the class indexes by number.
     */
    private void initComponents() {

        tab_Purchase = new JTabbedPane();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbl_Purchase = new JTable();
        jPanel2 = new JPanel();
        txt_GTotal = new JTextField();
        jLabel2 = new JLabel();
        txt_NetTotal = new JTextField();
        jLabel3 = new JLabel();
        txt_AddDisc = new JTextField();
        jLabel5 = new JLabel();
        txt_GSTTotal = new JTextField();
        jLabel7 = new JLabel();
        jScrollPane4 = new JScrollPane();
        txtA_Narration = new JTextArea();
        jPanel1 = new JPanel();
        txt_BillNo = new JTextField();
        jLabel1 = new JLabel();
        jPanel11 = new JPanel();
        jLabel36 = new JLabel();
        jLabel37 = new JLabel();
        txtPartyAddr1 = new JTextField();
        txtPartyAddr2 = new JTextField();
        txt_BillTo = new JTextField();
        txtPartyMob = new JTextField();
        jLabel38 = new JLabel();
        lbl_BillTo = new JLabel();
        cboCustType = new JComboBox<>();
        jPanel12 = new JPanel();
        cboBillType = new JComboBox<>();
        cboFormType = new JComboBox<>();
        dtp_SalesDate = new JXDatePicker();
        cboCopyFrom = new JComboBox<>();
        jLabel35 = new JLabel();
        cbo_PaperSize = new JComboBox<>();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tbl_Purchase_ItemWise_Reports = new JTable();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        tbl_PurchaseReports = new JTable();
        jPanel7 = new JPanel();
        PanelAcHead = new JPanel();
        btnSave = new JButton();
        btnEdit = new JButton();
        btnReset = new JButton();
        btnDelete = new JButton();
        btnPrint = new JButton();
        btnExport = new JButton();
        txt_SalesId = new JTextField();
        txt_CustomerId = new JTextField();
        lbl_BillNo = new JLabel();

        // The grid starts with one all-null row under the 33 column titles, whose order is the
        // order of the *_Field constants.
        tbl_Purchase.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null,
                 null, null, null, null, null, null, null, null, null, null,
                 null, null, null, null, null, null, null, null, null, null,
                 null, null, null}
            },
            new String [] {
                "SlNo", "ItemId", "Barcode", "Code", "Item Name", "Qty", "IGST %", "CGST %", "SGST %", "Cess %", "Gross Wt.", "Gold Wt.", "Gold Rate", "Gold Amt", "Stone Wt.", "Stone Rate", "Stone Amt", "Diamond Wt.", "Diamond Rate", "Diamond Amt", "Mkg / grm", "Mkg Per", "Mkg Chg", "Cert Chg", "Net Total", "Disc Per", "Disc Amt", "Taxable Value", "IGST Amt", "CGST Amt", "SGST Amt", "Cess Rs", "Grand Total"
            }
        ) {
            // Columns typed Float get JTable's number editor, which turns typed text into a Float
            // and refuses text that does not parse; the other columns edit as plain text.
            Class[] types = new Class [] {
                Object.class, Object.class, Object.class, Object.class, String.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Object.class, Object.class, Object.class, Float.class, Object.class, Float.class, Float.class, Float.class, Float.class, Float.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class
            };
            // Editable columns are 2, 3, 4, 5, 10, 11, 12, 17, 18, 20, 21, 22, 23, 26 and 32; the
            // rest are filled by code only.
            boolean[] canEdit = new boolean [] {
                false, false, true, true, true, true, false, false, false, false, true, true, true, false, false, false, false, true, true, false, true, true, true, true, false, false, true, false, false, false, false, false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Column selection with single-selection columns makes getSelectedRow and
        // getSelectedColumn name one cell, which the Enter handler and the lookup methods rely on.
        tbl_Purchase.setColumnSelectionAllowed(true);
        tbl_Purchase.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tbl_PurchaseKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                tbl_PurchaseKeyTyped(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_Purchase);
        tbl_Purchase.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (tbl_Purchase.getColumnModel().getColumnCount() > 0) {
            tbl_Purchase.getColumnModel().getColumn(9).setResizable(false);
            tbl_Purchase.getColumnModel().getColumn(14).setResizable(false);
        }

        txt_GTotal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_GTotalActionPerformed(evt);
            }
        });

        jLabel2.setText("Grand Total");

        jLabel3.setText("Net Total");

        txt_AddDisc.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_AddDiscKeyReleased(evt);
            }
        });

        jLabel5.setText("Discount");

        jLabel7.setText("GST Total");

        txtA_Narration.setColumns(20);
        txtA_Narration.setRows(5);

        jScrollPane4.setViewportView(txtA_Narration);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(461, 461, 461)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jLabel7))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txt_AddDisc, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_GSTTotal, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(txt_GTotal, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(txt_NetTotal))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, 32767)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(txt_NetTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_AddDisc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_GSTTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel7)
                            .addComponent(txt_GTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2))))
                .addGap(60, 60, 60))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        txt_BillNo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_BillNoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txt_BillNoKeyReleased(evt);
            }
        });

        jLabel1.setText("Bill No");

        jLabel36.setText("Add1");

        jLabel37.setText("Addr2");

        txtPartyAddr1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        txtPartyAddr1.setMaximumSize(new Dimension(2147483647, 23));
        txtPartyAddr1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtPartyAddr1ActionPerformed(evt);
            }
        });
        txtPartyAddr1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPartyAddr1KeyPressed(evt);
            }
        });

        txtPartyAddr2.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        txtPartyAddr2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPartyAddr2KeyPressed(evt);
            }
        });

        txt_BillTo.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        txt_BillTo.setMaximumSize(new Dimension(2147483647, 23));
        txt_BillTo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_BillToActionPerformed(evt);
            }
        });
        txt_BillTo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txt_BillToKeyPressed(evt);
            }
        });

        txtPartyMob.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        txtPartyMob.setMaximumSize(new Dimension(2147483647, 23));
        txtPartyMob.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtPartyMobActionPerformed(evt);
            }
        });
        txtPartyMob.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPartyMobKeyPressed(evt);
            }
        });

        jLabel38.setText("Mob");

        lbl_BillTo.setText("Bill To");

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(lbl_BillTo, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                    .addComponent(jLabel38, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(10, 10, 10)
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(txt_BillTo, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                    .addComponent(txtPartyMob, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txtPartyAddr2, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtPartyAddr1, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(txtPartyAddr1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel36)
                    .addComponent(txt_BillTo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_BillTo))
                .addGap(9, 9, 9)
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txtPartyAddr2)
                    .addComponent(txtPartyMob, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel37)
                    .addComponent(jLabel38)))
        );

        cboCustType.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        cboCustType.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cboCustType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboCustTypeActionPerformed(evt);
            }
        });

        cboBillType.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        cboBillType.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cboBillType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboBillTypeActionPerformed(evt);
            }
        });

        cboFormType.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        cboFormType.setModel(new DefaultComboBoxModel<>(new String[] { "Form8Ha" }));
        cboFormType.setPreferredSize(new Dimension(85, 23));
        cboFormType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboFormTypeActionPerformed(evt);
            }
        });

        dtp_SalesDate.setFont(new Font("Tahoma", 0, 14)); // NOI18N

        cboCopyFrom.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        cboCopyFrom.setModel(new DefaultComboBoxModel<>(new String[] { "Form8Ha" }));
        cboCopyFrom.setPreferredSize(new Dimension(85, 23));
        cboCopyFrom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboCopyFromActionPerformed(evt);
            }
        });

        jLabel35.setText("Copy From");

        cbo_PaperSize.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        cbo_PaperSize.setModel(new DefaultComboBoxModel<>(new String[] { "Inter Sate" }));

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cboBillType, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                .addGap(27, 27, 27)
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cboFormType, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cboCopyFrom, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(dtp_SalesDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cbo_PaperSize, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(dtp_SalesDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cboFormType, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cboBillType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jLabel35, Alignment.TRAILING)
                    .addComponent(cboCopyFrom, GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
                    .addComponent(cbo_PaperSize))
                )
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                .addGap(32, 32, 32)
                .addComponent(txt_BillNo, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(cboCustType, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(34, 34, 34))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(jPanel11, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(Alignment.LEADING, jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(txt_BillNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)
                        .addComponent(cboCustType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel12, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jScrollPane1)
                    .addComponent(jPanel2, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 309, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                .addGap(54, 54, 54))
        );

        // The tab titles, padding spaces included, are compared literally in
        // btnResetActionPerformed and btnExportActionPerformed, so renaming a tab changes what
        // those methods do.
        tab_Purchase.addTab("   Purchase   ", jPanel3);

        tbl_Purchase_ItemWise_Reports.setModel(new DefaultTableModel(
            new Object [][] {
                {null}
            },
            new String [] {
                "Title 1"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbl_Purchase_ItemWise_Reports.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tbl_Purchase_ItemWise_ReportsKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                tbl_Purchase_ItemWise_ReportsKeyTyped(evt);
            }
        });
        jScrollPane2.setViewportView(tbl_Purchase_ItemWise_Reports);
        tbl_Purchase_ItemWise_Reports.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 54, Short.MAX_VALUE)
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 1104, Short.MAX_VALUE)
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane2)
                .addContainerGap())
        );

        tab_Purchase.addTab("   Item Wise Reports   ", jPanel4);

        tbl_PurchaseReports.setModel(new DefaultTableModel(
            new Object [][] {
                {null}
            },
            new String [] {
                "Title 1"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbl_PurchaseReports.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tbl_PurchaseReportsKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                tbl_PurchaseReportsKeyTyped(evt);
            }
        });
        jScrollPane3.setViewportView(tbl_PurchaseReports);
        tbl_PurchaseReports.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 56, Short.MAX_VALUE)
        );

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 1104, Short.MAX_VALUE)
                    .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 461, Short.MAX_VALUE)
                .addContainerGap())
        );

        tab_Purchase.addTab("   Reports   ", jPanel6);

        PanelAcHead.setBackground(new Color(255, 255, 255));

        btnSave.setBackground(new Color(255, 255, 255));
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnEdit.setIcon(new ImageIcon(getClass().getResource("/Images/edit.png")));
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png")));
        btnReset.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/Images/Delete.png")));
        // Delete and Print start disabled; btnEditActionPerformed passes true for them through
        // Global_2.btn_Settings.
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png")));
        btnPrint.setEnabled(false);
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        btnExport.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png")));
        btnExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });


        lbl_BillNo.setText("Bill No");

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txt_SalesId, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(txt_CustomerId, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(lbl_BillNo)
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6))
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(PanelAcHeadLayout.createSequentialGroup()
                .addGroup(PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnReset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnPrint, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnExport, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addGroup(PanelAcHeadLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(txt_SalesId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_CustomerId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbl_BillNo)))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(tab_Purchase)
                    .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tab_Purchase))
        );
    }


    /**
     * In new-bill mode (Edit enabled) a confirmed save takes a fresh bill number and inserts; in
     * edit mode it updates, but only once a bill has been loaded into lbl_BillNo. Insert_Update is
     * cleared at the end either way.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (btnEdit.isEnabled()) {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    Insert_Update = "Insert";
                    // The number is recomputed just before saving so bills saved since the screen
                    // opened are counted.
                    Sales_BillNo();
                    Global_2.BILL_NO = txt_BillNo.getText().trim();
                    Save_SalesDetails();
                }
            } else if (!btnEdit.isEnabled()) {
                if (!lbl_BillNo.getText().isEmpty()) {
                    int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (Update_response == JOptionPane.YES_OPTION) {
                        Insert_Update = "Update";
                        String id = lbl_BillNo.getText();
                        Global_2.BILL_NO = txt_BillNo.getText();
                        Save_SalesDetails();
                    }
                }
            }
            Insert_Update = "";
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Error" + ex.getMessage());
        }

    }

    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {
        // Enters edit mode: the bill-number field takes a typed number, which Enter sends to
        // search_BillNo, and copying is turned off.
        try {
            txt_BillNo.setVisible(true);
            txt_BillNo.setEnabled(true);
            txt_BillNo.requestFocus();
            cboCopyFrom.setEnabled(false);

            // Edit, Save, Delete and Print are set through Global_2 with the form id. Edit is
            // passed false; Save (the Update button in edit mode), Delete and Print true.
            Global_2.btn_Settings(btnEdit, "Edit", Global_2.P_FormId, false);
            Global_2.btn_Settings(btnSave, "Save", Global_2.P_FormId, true);
            Global_2.btn_Settings(btnDelete, "Delete", Global_2.P_FormId, true);
            Global_2.btn_Settings(btnPrint, "Print", Global_2.P_FormId, true);

            btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the screen to a new bill: buttons, header, rates and, on the Purchase tab, the grid
     * with a single starter row. tbl_ColumnWidth also runs at the end on any tab, so on the
     * Purchase tab it runs twice.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {
        try {

            btn_Reset();
            Reset_Sales();
            set_GlobalRate();
            if (tab_Purchase.getTitleAt(tab_Purchase.getSelectedIndex()).equals("   Purchase   ")) {
                txt_BillNo.setEnabled(false);
                // Removing before adding leaves exactly one registration however often reset runs.
                cboFormType.removeItemListener(formTypeListener);
                cboFormType.addItemListener(formTypeListener);
                DefaultTableModel model = (DefaultTableModel) tbl_Purchase.getModel();
                int tbl_rowCount = model.getRowCount();
                for (int i = tbl_rowCount - 1; i >= 0; i--) {
                    model.removeRow(i);
                }
                // This starter row has 33 cells to match the table columns: five empty strings,
                // then 1 in column 5 and zeros after it. Keep its length in step with the table
                // model.
                Object[] row1 = {"", "", "", "", "", 1, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                model.addRow(row1);
                tbl_ColumnWidth();

            } else if (tab_Purchase.getTitleAt(tab_Purchase.getSelectedIndex()).equals("   Reports   ")) {

                btnExport.setEnabled(false);

            }
            tbl_ColumnWidth();

        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());

        }

    }

    /**
     * Deletes every Purchase row with the shown bill number in this company and year, only in edit
     * mode; zero affected rows shows the not-deleted message.
     */
    private void btnDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        try {

            if (!btnEdit.isEnabled() && !txt_BillNo.getText().isEmpty()) {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {

                    Global_2.BILL_NO = txt_BillNo.getText().trim();
                    sql = "DELETE FROM Purchase WHERE BillNo=? and CompanyId = ?  and FinYearID=? ";
                    int result;
                    // try-with-resources closes the statement whether or not the delete succeeds.
                    try (PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql)) {
                        ps.setString(1, Global_2.BILL_NO);
                        ps.setString(2, String.valueOf(Global_2.COM_ID));
                        ps.setString(3, String.valueOf(Global_2.FIN_ID));
                        result = ps.executeUpdate();
                    }
                    if (result > 0) {
                        JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                        btnResetActionPerformed(null);

                    } else {
                        JOptionPane.showMessageDialog(null, "Sorry Can't delete, its being used by another section....!", "Not Deleted", JOptionPane.ERROR_MESSAGE);
                    }

                }
            } else {
                JOptionPane.showMessageDialog(null, "Please Select Bill No", "Bill No", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btnPrintActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (!txt_BillNo.getText().trim().isEmpty() && txt_BillNo.getText().trim() != null) {
                // Printing needs edit mode, so it only runs for a bill that was opened through
                // Edit. The bill number and form type id go to Global_2, and the purchase invoice
                // prints that bill.
                if (!btnEdit.isEnabled()) {
                    if (btnPrint.isEnabled()) {
                        Global_2.BILL_NO = txt_BillNo.getText();
                        ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                        Global_2.Prn_FormTypeId = FormType.getid();
                        new Jewellery_A4_Old_Purchase_Invoice().Autoprint();

                    }
                }
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }

    }

    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (tab_Purchase.getTitleAt(tab_Purchase.getSelectedIndex()).equals("   Reports   ")) {
                Excel_Export exp = new Excel_Export();
                // The file name is relative, so the workbook is written under the working
                // directory and then opened from there.
                File file = new File("Sales_Reports.xls");
                exp.exportTable(tbl_PurchaseReports, file);
                System.out.println("file " + file);
                Excel_Opener opn = new Excel_Opener();
                opn.openTable(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * On Enter, fills or recomputes the current line and moves to the next input: barcode or item
     * name runs a lookup and goes to gold weight; column 10 goes to 11, 11 to 12, 12 to 17, 14 to
     * 15, 15 to 17 and 17 to 18; columns 18, 20 and 21 recompute and jump to the next row's item
     * name; any other column jumps there without recomputing.
     */
    private void tbl_PurchaseKeyReleased(java.awt.event.KeyEvent evt) {
        try {
            int row = tbl_Purchase.getSelectedRow();
            int col = tbl_Purchase.getSelectedColumn();
            System.out.println("SalesKeyReleased");
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

                //Barcode
                if (col == 2) {
                    Set_SalesTable_Barcode();
                    tbl_Purchase.editCellAt(row, 11);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 11, toggle, extend);
                } else if (col == 4) {
                    Set_SalesTable();

                    tbl_Purchase.editCellAt(row, 11);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 11, toggle, extend);
                    //Jwellerly Calculations
                } else if (col == 10) {
                    cell_Functions(row, 10);
                    tbl_Purchase.editCellAt(row, 11);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 11, toggle, extend);
                } else if (col == 11) {
                    cell_Functions(row, 11);
                    tbl_Purchase.editCellAt(row, 12);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 12, toggle, extend);
                } else if (col == 12) {
                    cell_Functions(row, 12);
                    tbl_Purchase.editCellAt(row, 17);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 17, toggle, extend);
                } else if (col == 14) {
                    cell_Functions(row, 14);
                    tbl_Purchase.editCellAt(row, 15);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 15, toggle, extend);
                } else if (col == 15) {
                    cell_Functions(row, 15);
                    tbl_Purchase.editCellAt(row, 17);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 17, toggle, extend);
                } else if (col == 17) {
                    cell_Functions(row, 17);
                    tbl_Purchase.editCellAt(row, 18);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row, 18, toggle, extend);
                } else if (col == 18) {
                    cell_Functions(row, 18);
                    //Itemname
                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);

                } else if (col == 21) {
                    cell_Functions(row, 21);
                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);

                } else if (col == 20) {
                    cell_Functions(row, 20);
                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);
                } else {

                    tbl_Purchase.editCellAt(row + 1, 4);
                    tbl_Purchase.transferFocus();
                    tbl_Purchase.changeSelection(row + 1, 4, toggle, extend);
                }

            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private void tbl_PurchaseKeyTyped(java.awt.event.KeyEvent evt) {
        int row = tbl_Purchase.getSelectedRow();
        int col = tbl_Purchase.getSelectedColumn();
        System.out.println("SalesKeyTyped row-" + row + " col-" + col);
    }

    private void tbl_Purchase_ItemWise_ReportsKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void tbl_Purchase_ItemWise_ReportsKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txt_BillNoKeyReleased(java.awt.event.KeyEvent evt) {

    }

    /**
     * Enter runs search_BillNo, which does nothing unless Edit has been pressed.
     */
    private void txt_BillNoKeyPressed(java.awt.event.KeyEvent evt) {
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                search_BillNo();
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void tbl_PurchaseReportsKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void tbl_PurchaseReportsKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txtPartyAddr1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPartyAddr1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtPartyAddr2KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txt_BillToActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Enter runs the customer search on the Bill To text.
     */
    private void txt_BillToKeyPressed(java.awt.event.KeyEvent evt) {
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                search_Customer();
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void txtPartyMobActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPartyMobKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void cboCustTypeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cboBillTypeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cboFormTypeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cboCopyFromActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Every key release re-spreads the discount, so partial input such as "1" before "10" is
     * applied and then replaced.
     */
    private void txt_AddDiscKeyReleased(java.awt.event.KeyEvent evt) {
        Disc_Cal();
    }

    private void txt_GTotalActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Runs the panel alone in a frame on the event thread; its constructor queries the database
     * with whatever Global_2 holds at that moment.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                JFrame f = new JFrame();
                Jwl_Purchase_Old_24082021 p = new Jwl_Purchase_Old_24082021();
                f.getContentPane().add(p);
                f.setSize(1085, 530);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
   
}

/*
 * Records jewellery repair deliveries in a Swing panel: a 27-column item grid with gold, diamond,
 * making, certification, discount and GST amounts, a header, footer totals and three report tabs.
 * Rows come from the item search, from a pending repair receipt (by search or double-click), or
 * from a saved delivery loaded in edit mode. Edits run cell_Functions, which recomputes the row
 * and then Footer_Functions. Save sends the rows to a stored procedure in one batch and resets.
 * Instance fields (sql, the row strings, rowCount, FormTypeId) and Global_2 statics are shared
 * across methods, so call order matters.
 */
package jewellery;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.Excel_Export;
import InfineLib.Excel_Opener;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;
import InfineLib.SearchDlgForm_Font;

import Repair.Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The grid's last row is kept as a blank entry row. Footer_Functions, Disc_Cal and
 * Save_DeliveryRepairDetails each loop only to getRowCount() - 1, so whatever sits in that row is
 * never totalled or saved. The code that fills or loads rows therefore always ends by appending a
 * fresh blank row.
 */
public class Jwl_Repair_Delivery_Old extends javax.swing.JPanel {

     /**
      * Prints at least one integer digit and exactly two decimals, so 1829.5 shows as 1829.50. It
      * is used for the footer text fields and the discount cells. In Set_DeliveryRepairTable a
      * local search dialog also named df hides this field.
      */
     DecimalFormat df = new DecimalFormat("##########0.00");
     /**
      * Used only in save to drop the time of day from the picked date: formatting to
      * year-month-day and parsing it back gives midnight of that date.
      */
     SimpleDateFormat sql_DF = new SimpleDateFormat("yyyy-MM-dd");
     /**
      * Queries use either its shared con.stmt or con.connection. Save_DeliveryRepairDetails closes
      * it and replaces it, so a reference kept from before a save would point at a closed
      * connection.
      */
     DbConn con;
     PreparedStatement pst = null;
     /**
      * Holds the stored-procedure call for the save batch. It is re-prepared on every save and
      * closed after the batch commits.
      */
     CallableStatement callableStatement = null;
   
     JPopupMenu popup;   
     JTextField GWt_TextField;
     JTextField GR_TextField;
     JTextField DWt_TextField;
     JTextField DR_TextField;
     JTextField MkgC_TextField;
     JTextField CertC_TextField;
     JTextField DiscPer_TextField;
     JTextField Disc_TextField;
     
     Color light_blue = Global_2.light_blue;
     /**
      * Column indexes into tbl_DeliveryRepair's model. They must match the order of the 27 column
      * names in initComponents (0 SlNo through 26 Grand Total). The types and canEdit arrays there
      * are indexed by the same numbers, so adding or moving a column means changing all three
      * places together.
      */
     final int SlNo_Field = 0;
     final int ItemId_Field = 1;
     final int Barcode_Field =2;
     final int Code_Field = 3;
     final int ItemName_Field = 4;
     final int IGST_Field = 5;
     final int CGST_Field = 6;
     final int SGST_Field = 7;
     final int GWt_Field = 8;
     final int Add_GWt_Field = 9;
     final int GR_Field = 10;
     final int GA_Field = 11;
     final int DWt_Field = 12;
     final int Add_DWt_Field = 13;
     final int DR_Field = 14;
     final int DA_Field = 15;
     final int MakingPerGram_Field = 16;
     final int MkgC_Field = 17;
     final int CertC_Field = 18;
     final int Net_Field = 19;
     final int DiscPer_Field = 20;
     final int Disc_Field = 21;
     final int TaxAbleValue_Field =22;
     final int IGSTA_Field = 23;
     final int CGSTA_Field = 24;
     final int SGSTA_Field = 25;
     final int Grand_Field = 26;
     /**
      * Scratch text for the most recent query. Most methods overwrite it before use, so it carries
      * nothing from one call to the next except in ItemChangeListener, which builds it and hands
      * it straight to DeliveryRepair_BillNo(String).
      */
     String sql = "";
     String sql1 = "";
     String sql2 = "";
     String sql3 = "";
     boolean ctrl;
     boolean alt;
     boolean shift;
     String keyHit;
     boolean toggle = false;
     boolean extend = false;
     
     
     /**
      * Set to the selected row + 1 just before an item fill, where it becomes that row's serial
      * number. The three report loaders also use it as their 1-based line counter and leave it at
      * 1.
      */
     int rowCount = 0;
     /**
      * Starts from Global_2.FormTypeGetId but is overwritten from cboFormType by FormBill, the
      * bill search, save and the form-type listener. The numbering query, the bill search and the
      * header query all filter on it.
      */
     String FormTypeId = Global_2.FormTypeGetId;
    
     /**
      * Header values captured by Save_DeliveryRepairDetails and passed once per row to the stored
      * procedure. DeliveryDate is also reused by set_Header_Footer to hold the loaded date text.
      */
     String BillTypeId, DeliveryDate,CustomerId;
     /**
      * FormBillNo is the number prefix of the selected form type, as set by FormBill. It starts
      * empty, so bill numbers are plain integers until a prefix is found.
      */
     String FormBillNo="";String BillNo, ReceiveNo;
    
     /**
      * Per-row scratch strings, refilled by cell_Functions and by the save loop for every row.
      * Their values after a call describe only the last row processed.
      */
     String SlNo, ItemId, Barcode, Code, ItemName, IGST, CGST, SGST,GWt,AddGWt,GR,GA,DWt,AddDWt,DR,DA,MakingPerGram,MkgC,CertC;
     String Net, DiscPer, Disc, TaxAbleValue, IGSTA, CGSTA, SGSTA,  Grand;
     String AddDisc,TaxTotal,NetTotal,GTotal;//Delivery total   
     String Insert_Update; // Insert or Update
     /**
      * A single shared instance, so btnResetActionPerformed can remove it and add it again and
      * still leave exactly one registration on cboFormType.
      */
     ItemChangeListener formTypeListener = new ItemChangeListener();

    /**
     * Builds the components, opens the database connection and wires the grid's edit listeners. It
     * then loads the combos and rates, numbers the bill and resets the form, in an order the later
     * calls depend on.
     */
    public Jwl_Repair_Delivery_Old() {
        initComponents();
        // Global_2's database name, host, user and password are copied into InfineLib_2 first.
        // DbConn is constructed only after all four are set.
        InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.localhost=Global_2.localhost;
        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd=Global_2.UPwd;
        con = new DbConn();
         
        // Both text fields stay hidden but still carry values. txt_CustomerId is filled by the
        // header loaders and read by save as the customer id. txt_DeliveryRepairId is only cleared
        // on reset.
        txt_CustomerId.setVisible(false);
        txt_DeliveryRepairId.setVisible(false);
       
        // The bill-type combo is hidden, but its selection is still read by save as BillTypeId.
        // Reset sets it from Global_2.BillType, and a loaded bill sets it from its stored id.
        cboBillType.setVisible(false);
        // These totals are written by Footer_Functions and by the header loaders, so they are
        // read-only. txt_AddDisc stays editable because Disc_Cal takes its input from it.
        txt_NetTotal.setEditable(false);
        txt_GSTTotal.setEditable(false);
        txt_GTotal.setEditable(false);
        
        // Defaults to today and shows day-month-year. Save converts the date to year-month-day on
        // its own, so the display format does not affect what is stored.
        dtp_DeliveryDate.setDate(Calendar.getInstance().getTime());
        dtp_DeliveryDate.setFormats(new SimpleDateFormat("dd-MM-yyyy"));
           
        // One action shared by every cell listener. It logs the change, then recomputes only the
        // row that was edited, using the row and column the listener reports as its source.
        Action action = new AbstractAction()        
        {
            @Override        
            public void actionPerformed(ActionEvent e)        
            {
                TableCellListener tcl = (TableCellListener)e.getSource();
                System.out.println("Row   : " + tcl.getRow()   );
                System.out.println("Column: " + tcl.getColumn());
                System.out.println("Old   : " + tcl.getOldValue());
                System.out.println("New   : " + tcl.getNewValue());

                cell_Functions(tcl.getRow(),tcl.getColumn());// Cell functions 
                
            }        
        };        
        // A listener is registered for each of nine columns: Ad. G Wt., Gold Rate, Ad. D Wt., Dia
        // Rate, Mkg / grm, Mkg Chg, Cert Chg, Disc Amt and Disc Per. A change reported for any of
        // them runs cell_Functions on that row. Gold and diamond weight get no listener and are
        // read-only in the model.
        new TableCellListener(tbl_DeliveryRepair,action,Add_GWt_Field);
        new TableCellListener(tbl_DeliveryRepair,action,GR_Field);
        new TableCellListener(tbl_DeliveryRepair,action,Add_DWt_Field);
        new TableCellListener(tbl_DeliveryRepair,action,DR_Field);
        new TableCellListener(tbl_DeliveryRepair,action,MakingPerGram_Field);
        new TableCellListener(tbl_DeliveryRepair,action,MkgC_Field);
        new TableCellListener(tbl_DeliveryRepair,action,CertC_Field);
        new TableCellListener(tbl_DeliveryRepair,action,Disc_Field);
        new TableCellListener(tbl_DeliveryRepair,action,DiscPer_Field);
        
        // FormType_loadcombo must run before DeliveryRepair_BillNo. FormBill casts the selected
        // form type to ComboItem, and until this load the combo holds only the plain String "Form"
        // from initComponents, which would fail that cast.
        BillType_loadcombo();     
        FormType_loadcombo();
        Style_Form();
      
        DeliveryRepair_BillNo();// Bill No auto generate
        set_GlobalRate();
        // Reset runs last. On the delivery tab it is also the first place formTypeListener is
        // added, so the item events fired while the combos were loading above reach no listener.
        btnResetActionPerformed(null);// Reset
       
        
    }
    
   
  //Global rate table
    private void set_GlobalRate()
    {
        // Reads every rate row in ascending RateId order and overwrites Global_2.GoldRate and
        // DiamondRate each time, so the row with the highest RateId wins. With no rows the globals
        // keep whatever they held before. New grid rows take these rates in
        // Set_DeliveryRepairTable.
        try
        {           
            
            sql = "select RateId,RateCode,GoldRate,DiamondRate,RateDate from jwl_Rate order by RateId asc";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next())
            {                 
                Global_2.GoldRate = rs.getString("GoldRate").toString();
                Global_2.DiamondRate = rs.getString("DiamondRate").toString();
               
            }
        }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    //Style_Form()
    private void Style_Form() {
       
        // Gives every scroll pane a light-blue viewport and a one-pixel white border, so empty
        // table areas match the panels coloured below.
        jScrollPane1.getViewport().setBackground(light_blue);
        jScrollPane1.setBorder(new LineBorder(Color.WHITE, 1));
        
        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new LineBorder(Color.WHITE, 1));
        
         jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new LineBorder(Color.WHITE, 1));
        
         jScrollPane4.getViewport().setBackground(light_blue);
        jScrollPane4.setBorder(new LineBorder(Color.WHITE, 1));
        
        jScrollPane5.getViewport().setBackground(light_blue);
        jScrollPane5.setBorder(new LineBorder(Color.WHITE, 1));
        
       
       
        tbl_DeliveryRepair.getTableHeader().setBackground(light_blue);
        tbl_DeliveryRepair.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
         
        tbl_ReceiveRepair_Reports.getTableHeader().setBackground(light_blue);
        tbl_ReceiveRepair_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
         
         
        tbl_DeliveryRepair_ItemWise_Reports.getTableHeader().setBackground(light_blue);
        tbl_DeliveryRepair_ItemWise_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
         
        tbl_DeliveryRepair_Reports.getTableHeader().setBackground(light_blue);
        tbl_DeliveryRepair_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
      
        txt_BillNo.setBorder(new RoundedCornerBorder());
        txt_BillNo.setFont(new java.awt.Font("Serif", Font.BOLD, 15));
         txt_ReceiveNo.setBorder(new RoundedCornerBorder());
        txt_ReceiveNo.setFont(new java.awt.Font("Serif", Font.BOLD, 15));
        txt_From.setBorder(new RoundedCornerBorder());
        txt_AddDisc.setBorder(new RoundedCornerBorder());
        txt_GSTTotal.setBorder(new RoundedCornerBorder());
        txt_NetTotal.setBorder(new RoundedCornerBorder()); 
        txt_GTotal.setBorder(new RoundedCornerBorder()); 

        txt_NetTotal.setFont(new java.awt.Font("Serif", Font.BOLD, 15));
        txt_AddDisc.setFont(new java.awt.Font("Serif", Font.BOLD, 15));
        txt_GSTTotal.setFont(new java.awt.Font("Serif", Font.BOLD, 15));
        txt_GTotal.setFont(new java.awt.Font("Serif", Font.BOLD, 15));
       
          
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
        
        // The grid header styling is applied once here. tbl_ColumnWidth is the place that
        // re-applies column sizes after the model rebuilds its columns.
        InfineLib_2.setNewTableHead(tbl_DeliveryRepair);
        InfineLib_2.HeaderRenderer_Align(tbl_DeliveryRepair);
       btnToolsTipText();
        
        txtA_Narration.setFont(new java.awt.Font("Serif",Font.PLAIN, 16));
        txtA_Narration.setColumns(20);
        txtA_Narration.setLineWrap(true);
        txtA_Narration.setWrapStyleWord(true);
    }    
    
    /**
     * Sets the tooltips and draws the six toolbar buttons with no border, fill or focus ring, so
     * only their icons show.
     */
    private void btnToolsTipText() {
        // Set tool tip text
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");
        // Set button as Text as Button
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
     * Puts the toolbar back into normal (non-edit) mode: the flag passed is false for Delete and
     * Print and true for the rest, and btnEditActionPerformed passes the opposite for Edit, Delete
     * and Print. It also restores the save icon in place of the update icon.
     */
    private void btn_Reset() {

        try {
        Global_2.btn_Settings(btnEdit, "Edit", Global_2.P_FormId, true);
        Global_2.btn_Settings(btnSave, "Save", Global_2.P_FormId, true);
        Global_2.btn_Settings(btnDelete, "Delete", Global_2.P_FormId, false);
        Global_2.btn_Settings(btnPrint, "Print", Global_2.P_FormId, false);
        Global_2.btn_Settings(btnExport, "Export to Excel", Global_2.P_FormId, true);
        Global_2.btn_Settings(btnReset, "Reset", Global_2.P_FormId, true);
        
        
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Sizes and aligns the grid's columns. It must run again whenever the model fires a structure
     * change, because the table then rebuilds its columns and loses these settings.
     */
    private void tbl_ColumnWidth() {
        try {
            int minWidth = 80;
            int maxWidth = 150;

            // A width of 0 as both minimum and maximum hides a column while keeping its data. GST
            // hides the three rate columns, GSTA the three tax-amount columns, and Disc hides Net,
            // Disc Per, Disc Amt and Taxable Value. All of these are still computed and saved.
            int GST = 0; // GST Col
            int GSTA = 0; // GST Amt Col
            int Disc = 0;

            tbl_DeliveryRepair.setRowHeight(25);
            tbl_DeliveryRepair.setFont(new java.awt.Font("Serif", 0, 15));
            //SlNo,ItemId
            tbl_DeliveryRepair.getColumnModel().getColumn(SlNo_Field).setMinWidth(40);
            tbl_DeliveryRepair.getColumnModel().getColumn(SlNo_Field).setMaxWidth(40);
            // ItemId is hidden the same way. It still holds the item's id, and a null in it is how
            // Set_DeliveryRepairTable recognises the blank entry row.
            tbl_DeliveryRepair.getColumnModel().getColumn(ItemId_Field).setMinWidth(0);
            tbl_DeliveryRepair.getColumnModel().getColumn(ItemId_Field).setMaxWidth(0);
    //BarCode      
            tbl_DeliveryRepair.getColumnModel().getColumn(Barcode_Field).setMinWidth(40);
            tbl_DeliveryRepair.getColumnModel().getColumn(Barcode_Field).setMaxWidth(40);
    //Code        
            tbl_DeliveryRepair.getColumnModel().getColumn(Code_Field).setMinWidth(40);
            tbl_DeliveryRepair.getColumnModel().getColumn(Code_Field).setMaxWidth(60);
    //Item Name        
            tbl_DeliveryRepair.getColumnModel().getColumn(ItemName_Field).setMinWidth(150);
    //IGST       
            tbl_DeliveryRepair.getColumnModel().getColumn(IGST_Field).setMinWidth(GST);
            tbl_DeliveryRepair.getColumnModel().getColumn(IGST_Field).setMaxWidth(GST);
    //CGST        
            tbl_DeliveryRepair.getColumnModel().getColumn(CGST_Field).setMinWidth(GST);
            tbl_DeliveryRepair.getColumnModel().getColumn(CGST_Field).setMaxWidth(GST);
    //SGST            
            tbl_DeliveryRepair.getColumnModel().getColumn(SGST_Field).setMinWidth(GST);
            tbl_DeliveryRepair.getColumnModel().getColumn(SGST_Field).setMaxWidth(GST);
    //GWt        
            tbl_DeliveryRepair.getColumnModel().getColumn(GWt_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(GWt_Field).setMaxWidth(maxWidth);
    // Add GWt        
            tbl_DeliveryRepair.getColumnModel().getColumn(Add_GWt_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(Add_GWt_Field).setMaxWidth(maxWidth);
    //GR        
            tbl_DeliveryRepair.getColumnModel().getColumn(GR_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(GR_Field).setMaxWidth(maxWidth);
    // GA        
            tbl_DeliveryRepair.getColumnModel().getColumn(GA_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(GA_Field).setMaxWidth(maxWidth);
    //DWt        
            tbl_DeliveryRepair.getColumnModel().getColumn(DWt_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(DWt_Field).setMaxWidth(maxWidth);
    // Add DWt        
            tbl_DeliveryRepair.getColumnModel().getColumn(Add_DWt_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(Add_DWt_Field).setMaxWidth(maxWidth);
    //DR        
            tbl_DeliveryRepair.getColumnModel().getColumn(DR_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(DR_Field).setMaxWidth(maxWidth);
    //DA        
            tbl_DeliveryRepair.getColumnModel().getColumn(DA_Field).setMinWidth(minWidth);
            tbl_DeliveryRepair.getColumnModel().getColumn(DA_Field).setMaxWidth(maxWidth);    
    // MkgPer Gram        
            tbl_DeliveryRepair.getColumnModel().getColumn(MakingPerGram_Field).setMinWidth(0);
            tbl_DeliveryRepair.getColumnModel().getColumn(MakingPerGram_Field).setMaxWidth(0);        
    // Making Charge      
            tbl_DeliveryRepair.getColumnModel().getColumn(MkgC_Field).setMinWidth(0);
            tbl_DeliveryRepair.getColumnModel().getColumn(MkgC_Field).setMaxWidth(0);
    //Cert Charge/Hall Mark     
            tbl_DeliveryRepair.getColumnModel().getColumn(CertC_Field).setMinWidth(0);
            tbl_DeliveryRepair.getColumnModel().getColumn(CertC_Field).setMaxWidth(0);
    //Net        
            tbl_DeliveryRepair.getColumnModel().getColumn(Net_Field).setMinWidth(Disc);
            tbl_DeliveryRepair.getColumnModel().getColumn(Net_Field).setMaxWidth(Disc);
    // DiscPer        
            tbl_DeliveryRepair.getColumnModel().getColumn(DiscPer_Field).setMinWidth(Disc);
            tbl_DeliveryRepair.getColumnModel().getColumn(DiscPer_Field).setMaxWidth(Disc);
    //Disc        
            tbl_DeliveryRepair.getColumnModel().getColumn(Disc_Field).setMinWidth(Disc);
            tbl_DeliveryRepair.getColumnModel().getColumn(Disc_Field).setMaxWidth(Disc);
    //TaxAbleValue       
            tbl_DeliveryRepair.getColumnModel().getColumn(TaxAbleValue_Field).setMinWidth(Disc);
            tbl_DeliveryRepair.getColumnModel().getColumn(TaxAbleValue_Field).setMaxWidth(Disc);
    //IGSTA        
            tbl_DeliveryRepair.getColumnModel().getColumn(IGSTA_Field).setMinWidth(GSTA);
            tbl_DeliveryRepair.getColumnModel().getColumn(IGSTA_Field).setMaxWidth(GSTA);
    //CGSTA        
            tbl_DeliveryRepair.getColumnModel().getColumn(CGSTA_Field).setMinWidth(GSTA);
            tbl_DeliveryRepair.getColumnModel().getColumn(CGSTA_Field).setMaxWidth(GSTA);
    //SGSTA            
            tbl_DeliveryRepair.getColumnModel().getColumn(SGSTA_Field).setMinWidth(GSTA);
            tbl_DeliveryRepair.getColumnModel().getColumn(SGSTA_Field).setMaxWidth(GSTA);
    //Grand Total
            tbl_DeliveryRepair.getColumnModel().getColumn(Grand_Field).setMinWidth(minWidth);
            
            // Alignment Right format 
            
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, GWt_Field); 
            // Every numeric column from Gold Wt. to Grand Total is right-aligned, including the
            // hidden ones, so a column can be made visible by changing only its width.
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, Add_GWt_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, GR_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, GA_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, DWt_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, Add_DWt_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, DR_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, DA_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, MakingPerGram_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, MkgC_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, CertC_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, Net_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, DiscPer_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, Disc_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, TaxAbleValue_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, IGSTA_Field);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, CGSTA_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, SGSTA_Field); 
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair, Grand_Field); 

         
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
// FormType_loadcombo()
    private void FormType_loadcombo() {
        // Fills the form-type combo with two ComboItems with ids "1" and "2". Every later read
        // casts the selected item to ComboItem and uses its id as the FormType filter.
        try {
            cboFormType.removeAllItems();

            cboFormType.addItem(new ComboItem("1", "Own"));
            cboFormType.addItem(new ComboItem("2", "Others"));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
    }
    //BillType_loadcombo
    private void BillType_loadcombo() {
        // Replaces the placeholder bill types with ComboItems built from the BillType table in Id
        // order. Save later sends the selected item's id as the bill type.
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
     * Clears the header, totals and narration and zeroes the customer globals. It then renumbers
     * the bill and reloads all three report tabs. The grid itself is cleared by the caller,
     * btnResetActionPerformed.
     */
    private void Reset_DeliveryRepair() {
        try {
            txt_CustomerId.setText(null);
            txt_From.setText(null);
            txt_DeliveryRepairId.setText(null);
      
            txt_BillNo.setText("");
            lbl_BillNo.setText(null);
            txt_ReceiveNo.setText("");
          
            txt_GSTTotal.setText("0.00");
            txt_AddDisc.setText("0.00");
            txt_GTotal.setText("0.00");

            txt_NetTotal.setText("0.00");
            txtA_Narration.setText(null);
            dtp_DeliveryDate.setDate(new Date());
            // Restores the default bill and form type from Global_2. If formTypeListener is
            // already registered and the form type actually changes, the listener also renumbers
            // and blanks the grid.
            InfineLib_2.setSelectedValue(cboBillType, Global_2.BillType);
            InfineLib_2.setSelectedValue(cboFormType, Global_2.FormType);
            // With Customer_StateId and CustomerId both 0, the tax test in cell_Functions and
            // Disc_Cal picks the CGST plus SGST split. This panel only ever sets these two globals
            // to 0.
            Global_2.Customer_StateId = 0;
            Global_2.CustomerId=0;
           
            tbl_DeliveryRepair.setRowHeight(25);
            tbl_DeliveryRepair.setFont(new java.awt.Font("Arial", 0, 15));
            DeliveryRepair_BillNo();
            DeliveryRepair_Reports();
            DeliveryRepair_ItemWise_Reports();
            ReceiveRepair_Reports();
           
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    // Form type selection: regenerate the bill number for the selected form type
    class ItemChangeListener implements ItemListener
    {

        /**
         * Reacts to a new form type by rebuilding the next-number query with the new FormTypeId
         * and passing it to DeliveryRepair_BillNo(String), which also blanks the grid.
         */
        @Override
        public void itemStateChanged(ItemEvent event) {
            // A combo selection change fires one event for the item deselected and one for the
            // item selected. Filtering on SELECTED makes the renumbering run once per change.
            if (event.getStateChange() == ItemEvent.SELECTED) {
                event.getItem();
                ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                FormTypeId = FormType.getid();

                sql = "SELECT COALESCE(MAX(CAST(REPLACE(BillNo, isnull(F.FormBillNo,''), '')AS INT) ), 0) as maxBillNo,isnull(MAX(isnull(F.FormBillNo,'')),'') AS FormBillNo FROM DeliveryRepair inner join "
                        + "  FormType F ON F.FormID=DeliveryRepair.FormType WHERE  DeliveryRepair.FormType='" + FormTypeId + "'  and DeliveryRepair.companyid='" + Global_2.COM_ID + "' and DeliveryRepair.FinYearId='" + Global_2.FIN_ID + "'";
                System.out.println(sql);
                DeliveryRepair_BillNo(sql);
               
            }
        }

    }

    /**
     * Shows the next delivery number for the selected form type, company and financial year as
     * prefix + (highest existing number + 1). The aggregate query has no GROUP BY, so it returns
     * exactly one row even when there are no bills, and the loop body runs once.
     */
    private void DeliveryRepair_BillNo() {
        try {
            int BillNo = 1;
            FormBill();
            // REPLACE strips the form's prefix from each bill number before casting the rest to
            // INT. With prefix "DR" and bills DR1 to DR12 the maximum is 12. COALESCE turns "no
            // bills" into 0.
            sql = "SELECT COALESCE(MAX(CAST(REPLACE(BillNo, isnull(F.FormBillNo,''), '')AS INT) ), 0) as maxBillNo,isnull(MAX(isnull(F.FormBillNo,'')),'') AS FormBillNo FROM DeliveryRepair inner join "
                    + "  FormType F ON F.FormID=DeliveryRepair.FormType WHERE  DeliveryRepair.FormType='" + FormTypeId + "'  and DeliveryRepair.companyid='" + Global_2.COM_ID + "' and DeliveryRepair.FinYearId='" + Global_2.FIN_ID + "'";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                int maxBillNo = Integer.parseInt(rs.getString("maxBillNo"));
                // BillNo starts at 1, so a maximum of 0 gives "prefix1" and a maximum of 12 gives
                // "prefix13". For any maximum of 0 or more, the result equals maximum + 1.
                if (BillNo <= maxBillNo) {

                    System.out.println("BillNo: " + FormBillNo + String.valueOf(maxBillNo + 1).toString());
                    txt_BillNo.setText(FormBillNo + String.valueOf(maxBillNo + 1).toString());

                } else {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(BillNo).toString());
                    txt_BillNo.setText(FormBillNo + String.valueOf(BillNo).toString());

                }
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Same numbering as the no-argument version, but it runs the query it is given. It is called
     * from the form-type listener, and after numbering it also empties the grid.
     */
    private void DeliveryRepair_BillNo(String sql) {
        try {

            int BillNo = 1;
            FormBill();

            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                int maxBillNo = Integer.parseInt(rs.getString("maxBillNo"));
                if (BillNo <= maxBillNo) {

                    System.out.println("BillNo: " + FormBillNo + String.valueOf(maxBillNo + 1).toString());
                    txt_BillNo.setText(FormBillNo + String.valueOf(maxBillNo + 1).toString());

                } else {
                    System.out.println("BillNo: " + FormBillNo + String.valueOf(BillNo).toString());
                    txt_BillNo.setText(FormBillNo + String.valueOf(BillNo).toString());

                }
            }

            // Choosing another form type also empties the grid to a single all-null row.
            // fireTableStructureChanged makes JTable rebuild its columns from the model, since
            // autoCreateColumnsFromModel defaults to true. That drops the column settings made in
            // tbl_ColumnWidth, so it runs again.
            DefaultTableModel model = ((DefaultTableModel) tbl_DeliveryRepair.getModel());
            model.setRowCount(0);
            model.setRowCount(1);
            model.fireTableStructureChanged();
            tbl_ColumnWidth();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Looks up the number prefix of the selected form type and keeps it in FormBillNo. A null or
     * empty prefix becomes "", which gives plain numeric bills. If no FormType row matches,
     * FormBillNo keeps its previous value.
     */
    private void FormBill() {
        try {
            ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
            FormTypeId = FormType.getid();

            sql = "SELECT   FormBillNo from FormType where FormId='" + FormTypeId + "'";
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

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }
    //Set_DeliveryRepairTable
    private void Set_DeliveryRepairTable() {
        // Runs when Enter is pressed in the grid. It acts only when the selected cell is in Item
        // Name: it searches items by that cell's text, fills the row from the chosen item,
        // recomputes it, moves the selection to Gold Wt. and adds a blank entry row if needed.
        try {
                 
             CustomerId=txt_CustomerId.getText();          
            
            // Calling toString on the selected cell throws when the cell is null. The catch below
            // then shows the error text, so Enter on a null cell searches nothing.
            tbl_DeliveryRepair.getValueAt(tbl_DeliveryRepair.getSelectedRow(), tbl_DeliveryRepair.getSelectedColumn()).toString();            
            int Column = tbl_DeliveryRepair.getSelectedColumn();
            int row = tbl_DeliveryRepair.getSelectedRow();
            System.out.println("Column-row-"+ Column+"-"+row);
            // The serial number is the view row + 1. A fill on row 2 writes 3 into SlNo.
            rowCount = row + 1;

            StringBuilder str = new StringBuilder();
           
            String strSearch = tbl_DeliveryRepair.getValueAt(tbl_DeliveryRepair.getSelectedRow(), tbl_DeliveryRepair.getSelectedColumn()).toString();
            str.append(strSearch);
            strSearch = "";
            System.out.println(strSearch);
            
            if (tbl_DeliveryRepair.getSelectedColumn() == ItemName_Field) {
                // Matches the typed text anywhere in the item name or code. AND binds tighter than
                // OR, so both alternatives keep their own company filter. Each apostrophe is
                // doubled so the typed text stays inside the SQL literal.
                sql = "SELECT  Item.ItemId,Item.ItemCode,Item.ItemName,ISNULL(C.C_Name,'') AS Category,ISNULL(B.B_Name,'') AS Brand , Item.HSNCode "
                        + " FROM  jwl_Item Item INNER JOIN   jwl_Unit U ON Item.Unit = U.UnitID left join jwl_Brand B on b.BrandId=Item.Brand LEFT JOIN  jwl_Category C ON C.CategoryId =Item.Category where "
                        + "   Item.ItemName LIKE '%" + str.toString().replace("'", "''") + "%' and Item.CompanyId='" + Global_2.COM_ID + "' "
                        + "or  Item.ItemCode LIKE '%" + str.toString().replace("'", "''") + "%'  and  Item.CompanyId='" + Global_2.COM_ID + "' ";
                System.out.println("Item-" + sql);
            

            SearchDlgForm_Font df = new SearchDlgForm_Font(null, true);
            df.setTable(str.toString(), sql, (new java.awt.Font("Serif",0, 15)));
            df.setTitle("Search Window");
            df.table_ColumnWidth_ItemSearch();
            df.setTable_ColumnWidth( 50,0, 350, 100, 100, 100);
            
            df.setLocation(100, 200);
            df.setSize(850, 200);
            df.setVisible(true);
            // The chosen item id comes back in IdValue1. A value of 0 leaves the row untouched,
            // and a non-numeric value throws into the catch.
            if (Integer.parseInt(df.IdValue1) != 0) {

                // Reads the chosen item by id within the company. The making charge and all six
                // tax rates are literal '0' in the query, so a row filled here starts with 0%
                // IGST, CGST and SGST and no making per gram. Those can then be typed in the grid.
                sql = "SELECT ItemId,ItemNo,ItemCode,ItemName,HSNCode,'0' as MakingCharge,Brand,Category,Unit,MinLevel,ISNULL(ItemImage,'') AS ItemImage,Carat,NoOfDiamonds,GWeight,DWeight,Color,Clarity,Shape,'0' as SIGST,'0' as PIGST,'0' as SCGST,'0' as PCGST,'0' as SSGST,'0' as PSGST,Quantity,OpeningDate,Barcode FROM jwl_Item I "
                        + "INNER JOIN   jwl_Unit U ON I.Unit = U.UnitID left join jwl_Brand B on b.BrandId=I.Brand LEFT JOIN  "
                        + "jwl_Category C ON C.CategoryId =I.Category  where   i.Itemid =?"
                        + "   and i.CompanyId=? ";

                System.out.println("Item Fill- " + sql);
                PreparedStatement itemStmt = con.connection.prepareStatement(sql);
                itemStmt.setString(1, df.IdValue1);
                itemStmt.setString(2, String.valueOf(Global_2.COM_ID));
                ResultSet rs1 = itemStmt.executeQuery();
                while (rs1.next()) {

                    // Only weights and descriptions come from the item. The gold and diamond rates
                    // come from Global_2, as loaded by set_GlobalRate.
                    tbl_DeliveryRepair.setValueAt(rowCount, row, SlNo_Field); // Slno
                    tbl_DeliveryRepair.setValueAt(rs1.getString("ItemId"), row, ItemId_Field); // ItemId
                    tbl_DeliveryRepair.setValueAt("", row, Barcode_Field); // Barcode              
                    tbl_DeliveryRepair.setValueAt(rs1.getString("ItemCode"), row, Code_Field); // Code 
                    tbl_DeliveryRepair.setValueAt(rs1.getString("ItemName"), row, ItemName_Field); // ItemName
                    tbl_DeliveryRepair.setValueAt(rs1.getString("SIGST"), row, IGST_Field); // IGST
                    tbl_DeliveryRepair.setValueAt(rs1.getString("SCGST"), row, CGST_Field); // CGST
                    tbl_DeliveryRepair.setValueAt(rs1.getString("SSGST"), row, SGST_Field); // SGST                
                    tbl_DeliveryRepair.setValueAt(rs1.getString("GWeight"), row,  GWt_Field); // Gold Weight              
                    tbl_DeliveryRepair.setValueAt(Global_2.GoldRate, row,  GR_Field); // Gold Rate 
                    //Cal Gold                  
                    float GoldAmt=Float.parseFloat(rs1.getString("GWeight")) * Float.parseFloat(Global_2.GoldRate);
                    // Gold amount is the item weight times the global rate, for example 10 g ×
                    // 5000 = 50000. cell_Functions recomputes it a few lines later, adding in Ad.
                    // G Wt.
                    tbl_DeliveryRepair.setValueAt(String.valueOf(GoldAmt), row, GA_Field); // GoldAmount
                    tbl_DeliveryRepair.setValueAt(rs1.getString("DWeight"), row,  DWt_Field); // Dia Weight                             
                    tbl_DeliveryRepair.setValueAt(Global_2.DiamondRate, row,  DR_Field); // Dia Rate 
                    //Cal Dia
                    float DiamondAmt=Float.parseFloat(rs1.getString("DWeight")) * Float.parseFloat(Global_2.DiamondRate);
                    // Diamond amount is worked out the same way, for example 0.2 × 40000 = 8000.
                    // cell_Functions also recomputes this one.
                    tbl_DeliveryRepair.setValueAt(String.valueOf(DiamondAmt), row, DA_Field); // Dia Amt
                     //MakingCharge 
                    tbl_DeliveryRepair.setValueAt(rs1.getString("MakingCharge"), row, MakingPerGram_Field); // Making Per Gram       
                    // Because the query returns a making charge of '0', this product is 0.
                    // cell_Functions then replaces it with (Gold Wt + Ad. G Wt) × Mkg / grm.
                    float MkgCRs = Float.parseFloat(rs1.getString("MakingCharge")) * Float.parseFloat(Global_2.GoldRate);
                    tbl_DeliveryRepair.setValueAt(String.valueOf(MkgCRs), row, MkgC_Field); // Mkg Charge
                    tbl_DeliveryRepair.setValueAt("0.00", row, CertC_Field); // CertC                     
                    tbl_DeliveryRepair.setValueAt("0.00", row, Net_Field); // Net
                    tbl_DeliveryRepair.setValueAt("0.00", row, DiscPer_Field); // Disc Per                     
                    tbl_DeliveryRepair.setValueAt("0.00", row, Disc_Field); // Disc
                    tbl_DeliveryRepair.setValueAt("0.00", row, TaxAbleValue_Field); // TaxAbleValue                     
                    tbl_DeliveryRepair.setValueAt("0.00", row, IGSTA_Field); // IGSTA               
                    tbl_DeliveryRepair.setValueAt("0.00", row, CGSTA_Field); // CGSTA               
                    tbl_DeliveryRepair.setValueAt("0.00", row, SGSTA_Field); // SGSTA                      
                    tbl_DeliveryRepair.setValueAt("0.00", row, Grand_Field); // GrandTotal  
                    // Recomputes this row from the cells just written and refreshes the footer.
                    // The rates and weights above are the only inputs the computation needs.
                    cell_Functions(row,Column);
                }
                itemStmt.close();
            }
            // Focus and selection move to the row's Gold Wt. column. Gold Wt. is read-only, so
            // editCellAt starts no editor there and only the selection moves.
            tbl_DeliveryRepair.requestFocus();
            tbl_DeliveryRepair.editCellAt(row,GWt_Field); 
            tbl_DeliveryRepair.transferFocus();
            boolean toggle = false;
            boolean extend = false;
            tbl_DeliveryRepair.changeSelection(row,GWt_Field, toggle, extend);

            int RowCount = tbl_DeliveryRepair.getRowCount() - 1;
            // A null ItemId in the last row marks the blank entry row. Once the last row holds an
            // item, a new blank row is added. It has 35 values against 27 columns, and addRow
            // trims the row to the column count, leaving ItemId null.
            if (tbl_DeliveryRepair.getValueAt(RowCount, ItemId_Field) != null) {

                System.out.println("RowCount"+RowCount);

                Object[] Row = {"", null, "", "", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                        "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0.00", "0.00", "0.00", "0.00", "0.00",
                        "0.00", "0.00", "0.00"};

                DefaultTableModel model = (DefaultTableModel) tbl_DeliveryRepair.getModel();
                model.addRow(Row);
                // The filled row is no longer the last, so the footer now counts it.
                Footer_Functions();

            }

        }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    //cell_Functions()
    private void cell_Functions(int row, int col) {
        // Recomputes one row from its inputs, counting a null or empty cell as 0. Gold amount =
        // (Gold Wt + Ad. G Wt) × Gold Rate, diamond amount is found the same way, making charge =
        // (Gold Wt + Ad. G Wt) × Mkg / grm, and Net = gold + diamond + making + certification.
        // Discount, taxable value, GST and grand total follow, then the footer.
        try {

            float DTotal = 0;
            float MkgCRs = 0;
            float NTotal = 0;
            float TaxableRs = 0;
            float GTotal = 0;

            float IGSTRs = 0;
            float CGSTRs = 0;
            float SGSTRs = 0;

            float DiscPer = 0;
            float Disc = 0;
            
            
            System.out.println("row-"+row);
            System.out.println("col-"+col);
           
                // The shared row strings are set back to "0" first, so no value from a previous
                // row can leak into this one.
                AddGWt = "0";GWt = "0";GR = "0";GA = "0";AddDWt = "0";DWt = "0";DR = "0";DA = "0";MakingPerGram = "0";MkgC = "0";CertC = "0";                    
                   
                if(tbl_DeliveryRepair.getValueAt(row, GWt_Field) == null || tbl_DeliveryRepair.getValueAt(row, GWt_Field).toString().isEmpty()){
                    GWt = "0";
                }else{
                    GWt=tbl_DeliveryRepair.getValueAt(row,  GWt_Field).toString();
                }
                
                 if(tbl_DeliveryRepair.getValueAt(row, Add_GWt_Field) == null || tbl_DeliveryRepair.getValueAt(row, Add_GWt_Field).toString().isEmpty()){
                    AddGWt = "0";
                }else{
                    AddGWt=tbl_DeliveryRepair.getValueAt(row,  Add_GWt_Field).toString();
                }
                  if(tbl_DeliveryRepair.getValueAt(row, GR_Field) == null || tbl_DeliveryRepair.getValueAt(row, GR_Field).toString().isEmpty()){
                    GR = "0";
                }else{
                    GR=tbl_DeliveryRepair.getValueAt(row,  GR_Field).toString();
                }
               
              // GTotal holds the gold amount here and is reused for the grand total further down.
              // Example: (10 + 0.5) × 5000 = 52500.
              GTotal=(Float.parseFloat(GWt)+Float.parseFloat(AddGWt))*Float.parseFloat(GR);
             tbl_DeliveryRepair.setValueAt(GTotal, row, GA_Field);
                  //DA
                if(tbl_DeliveryRepair.getValueAt(row, DWt_Field) == null || tbl_DeliveryRepair.getValueAt(row, DWt_Field).toString().isEmpty()){
                    DWt = "0";
                }else{
                    DWt=tbl_DeliveryRepair.getValueAt(row,  DWt_Field).toString();
                }
                if(tbl_DeliveryRepair.getValueAt(row, Add_DWt_Field) == null || tbl_DeliveryRepair.getValueAt(row, Add_DWt_Field).toString().isEmpty()){
                    AddDWt = "0";
                }else{
                    AddDWt=tbl_DeliveryRepair.getValueAt(row,  Add_DWt_Field).toString();
                }
                  if(tbl_DeliveryRepair.getValueAt(row, DR_Field) == null || tbl_DeliveryRepair.getValueAt(row, DR_Field).toString().isEmpty()){
                    DR = "0";
                }else{
                    DR=tbl_DeliveryRepair.getValueAt(row,  DR_Field).toString();
                }
               
              // Example: (0.2 + 0) × 40000 = 8000.
              DTotal=(Float.parseFloat(DWt)+Float.parseFloat(AddDWt))*Float.parseFloat(DR);
             tbl_DeliveryRepair.setValueAt(DTotal, row, DA_Field);
               
             //MaKing Charge
             if(tbl_DeliveryRepair.getValueAt(row, MakingPerGram_Field) == null || tbl_DeliveryRepair.getValueAt(row, MakingPerGram_Field).toString().isEmpty()){
                    MakingPerGram = "0";
                }else{
                    MakingPerGram=tbl_DeliveryRepair.getValueAt(row,  MakingPerGram_Field).toString();
                }
            
              // Making charge uses gold weight only. Example: 10.5 g × 100 per gram = 1050.
              MkgCRs=(Float.parseFloat(GWt)+Float.parseFloat(AddGWt))*Float.parseFloat(MakingPerGram);
             tbl_DeliveryRepair.setValueAt(MkgCRs, row, MkgC_Field);
            // Cert Charge editable
            if(tbl_DeliveryRepair.getValueAt(row, CertC_Field) == null || tbl_DeliveryRepair.getValueAt(row, CertC_Field).toString().isEmpty()){
                    CertC = "0";
                }else{
                    CertC=tbl_DeliveryRepair.getValueAt(row,  CertC_Field).toString();
                }
             
            //NetTotal
              NTotal=DTotal + GTotal+Float.parseFloat(CertC) + MkgCRs;
             // Example: 8000 + 52500 + 50 certification + 1050 making = 61600.
             tbl_DeliveryRepair.setValueAt(NTotal, row, Net_Field);
            
            //Discount Editable  
            if(tbl_DeliveryRepair.getValueAt(row, Disc_Field) == null || tbl_DeliveryRepair.getValueAt(row, Disc_Field).toString().isEmpty()){
                    // Disc Amt and Disc Per are read as numbers. An empty cell counts as 0, and a
                    // non-numeric value throws into the catch.
                    Disc = 0;
            }else {
                    Disc=Float.parseFloat(tbl_DeliveryRepair.getValueAt(row,  Disc_Field).toString());
            }
               
            if(tbl_DeliveryRepair.getValueAt(row, DiscPer_Field) == null || tbl_DeliveryRepair.getValueAt(row, DiscPer_Field).toString().isEmpty()){
                    DiscPer = 0;
            }else{
                     DiscPer=Float.parseFloat(tbl_DeliveryRepair.getValueAt(row,  DiscPer_Field).toString());
            }
            // Whichever discount field is filled derives the other. If only the amount is set, 616
            // on 61600 gives 1%. If only the percent is set, 1% of 61600 gives 616. When both are
            // non-zero the amount is kept as entered and the percent is not recomputed.
            if(DiscPer == 0 && Disc > 0) {
                DiscPer = (Disc*100)/NTotal;
            }
            
            else if(DiscPer > 0 && Disc == 0) {
                 Disc = (NTotal*DiscPer)/100;
            }
             // Taxable value is net minus the discount amount. Example: 61600 − 616 = 60984.
             TaxableRs = NTotal - Disc;         
            
            
            tbl_DeliveryRepair.setValueAt(TaxableRs, row, TaxAbleValue_Field);  
            // Update Tax AMt
            IGST = tbl_DeliveryRepair.getValueAt(row,  IGST_Field).toString();
            // The three GST rates are taken from the row as text and read with toString, so for
            // these columns null is not turned into 0.
            CGST = tbl_DeliveryRepair.getValueAt(row, CGST_Field).toString();
            SGST = tbl_DeliveryRepair.getValueAt(row, SGST_Field).toString();
            // IGST applies only when the company's state differs from the customer's state and a
            // customer is set. Otherwise CGST and SGST apply. Example: 60984 × 1.5 / 100 = 914.76
            // for each, or 60984 × 3 / 100 = 1829.52 as IGST.
            if (Global_2.StateId != Global_2.Customer_StateId && Global_2.CustomerId > 0) {
                IGSTRs = (TaxableRs * Float.parseFloat(IGST)) / 100;
                CGSTRs = 0;
                SGSTRs = 0;

            } else {
                IGSTRs = 0;
                CGSTRs = (TaxableRs * Float.parseFloat(CGST)) / 100;
                SGSTRs = (TaxableRs * Float.parseFloat(SGST)) / 100;

            }
            // An IGST total is left unrounded, for example 60984 + 1829.52 = 62813.52. The CGST
            // plus SGST total is rounded to a whole number: 914.76 + 914.76 + 60984 = 62813.52
            // becomes 62814. A zero IGST rate falls into the rounded branch.
            if (IGSTRs > 0) {
                GTotal = IGSTRs + TaxableRs;
                
            } else {
                GTotal = Math.round(CGSTRs + SGSTRs + TaxableRs);
            }

            // Both discount fields are written back, so whichever one was derived above now shows
            // in the grid.
            tbl_DeliveryRepair.setValueAt(Disc, row, Disc_Field);
            tbl_DeliveryRepair.setValueAt(DiscPer, row, DiscPer_Field);
            tbl_DeliveryRepair.setValueAt(IGSTRs, row, IGSTA_Field);  
           
            tbl_DeliveryRepair.setValueAt(CGSTRs, row, CGSTA_Field);
            tbl_DeliveryRepair.setValueAt(SGSTRs, row, SGSTA_Field);
            tbl_DeliveryRepair.setValueAt(GTotal, row, Grand_Field);
             
            GTotal = 0;
            DTotal = 0;
           
            NTotal = 0;
           
            // The footer is rebuilt from every row except the last, so a change to this row
            // appears in the totals at once.
            Footer_Functions();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }
    //Footer_Functions()
    private void Footer_Functions() {
        // Sums Net, Disc Amt and GST over all rows except the blank last one and writes the
        // footer. Per row, GST is the IGST amount when it is positive, otherwise CGST + SGST. Any
        // cell that cannot be parsed throws into the catch, and the footer then keeps its old
        // values.
        try {
            float add = 0;
            float AddDisc = 0;
            float NetTotal = 0;
            float TaxTotal = 0;
            // IGST Amt
            float IGSTA = 0;
            // CGST Amt
            float CGSTA = 0;
            // SGST Amt
            float SGSTA = 0;
           

            // The bound stops before the blank entry row, whose cells may be empty or null.
            for (int i = 0; i < tbl_DeliveryRepair.getRowCount() - 1; i++) {
                add = Float.parseFloat(tbl_DeliveryRepair.getValueAt(i, Net_Field).toString());
                NetTotal += add;

                add = 0;
               
                add = Float.parseFloat(tbl_DeliveryRepair.getValueAt(i, Disc_Field).toString());
                AddDisc += add;
                
                 add = 0;
                 // This per-row choice follows the same rule cell_Functions uses when it splits
                 // the tax, so IGST and the CGST/SGST pair are never added together for one row.
                 IGSTA = Float.parseFloat(tbl_DeliveryRepair.getValueAt(i, IGSTA_Field).toString());
                if (IGSTA > 0) {
                    TaxTotal += Float.parseFloat(tbl_DeliveryRepair.getValueAt(i, IGSTA_Field).toString());
                } else {
                    CGSTA = Float.parseFloat(tbl_DeliveryRepair.getValueAt(i, CGSTA_Field).toString());
                    SGSTA = Float.parseFloat(tbl_DeliveryRepair.getValueAt(i, SGSTA_Field).toString());

                    TaxTotal += CGSTA + SGSTA;
                    
                }
            }
            
            // GST is rounded to whole rupees before display. The grand total is net − summed
            // discount + rounded GST, itself rounded. Example: 61600 − 616 + 1830 = 62814, shown
            // as 62814.00.
            txt_GSTTotal.setText(df.format(Math.round(TaxTotal)));
             txt_NetTotal.setText(df.format(NetTotal));
            txt_GTotal.setText(df.format(Math.round(NetTotal - AddDisc+Math.round(TaxTotal))));

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }
    //Disc_Cal()
     private void Disc_Cal() {
            // Spreads the amount typed in the Discount field over the rows in proportion to each
            // row's net. It then recomputes each row's taxable value, GST and grand total, and
            // finally the footer.
            try { 
                float NetTotal = 0; 
                float AddDisc=0;
                float Total = 0;
                 float TaxableRs = 0;
                 float GTotal =0;
                 
                float Disc = 0;
                float DiscAmt = 0;
                float DiscPer = 0;
                float IGSTRs = 0;
                float CGSTRs = 0;
                float SGSTRs = 0;
               
                // An empty field counts as 0. Text that is not a number, such as a lone ".",
                // throws and is reported by the catch at the end.
                if (txt_AddDisc.getText().isEmpty()) {
                AddDisc = 0;
                } else {
                AddDisc = Float.parseFloat(txt_AddDisc.getText());
                }
                if (txt_NetTotal.getText().isEmpty()) {
                NetTotal = 0;
                } else {
                NetTotal = Float.parseFloat(txt_NetTotal.getText());                
                }
                
                // The discount is turned into a ratio of the footer net. Example: 616 / 61600 =
                // 0.01. Only a non-zero discount over a zero net gives infinity, and that is reset
                // to 0.
                Disc = AddDisc / NetTotal;
                if(Float.isInfinite(Disc)) {
                    Disc = 0;
                }
                System.out.println("Disc="+Disc+" NetTotal="+NetTotal);
               // The last row, the blank entry row, is excluded, as in the footer and in save.
               int tbl_RowCount = tbl_DeliveryRepair.getRowCount() - 1;
               
               
                for (int i = 0; i < tbl_RowCount; i++) {
                    // A row with no net gets a 0.00 discount and is otherwise left as it is.
                    if(tbl_DeliveryRepair.getValueAt(i, Net_Field) == null){
                        Total = 0;
                        tbl_DeliveryRepair.setValueAt("0.00", i, Disc_Field);
                    }else{
                     Total=0;  
                      NetTotal= Float.parseFloat(tbl_DeliveryRepair.getValueAt(i, Net_Field).toString());                                 
                      // Each row's share is its net times the ratio. With nets of 40000 and 21600
                      // and a ratio of 0.01, the rows get 400 and 216.
                      DiscAmt=NetTotal*Disc;
                    
                    System.out.println("Total="+Total+" DiscAmt-" + DiscAmt);                           
                     if(Disc>0){
                         // The percent is ratio × 100, so every row shows the same figure, 1.00 in
                         // the example. With a zero ratio the percent stays at 0.
                         DiscPer = (DiscAmt*100)/NetTotal;
                     }
                    
                    // Both discount cells are stored as two-decimal text, so save passes them to
                    // the procedure exactly as displayed.
                    tbl_DeliveryRepair.setValueAt(df.format(DiscAmt), i, Disc_Field);          
                    tbl_DeliveryRepair.setValueAt(df.format(DiscPer), i, DiscPer_Field);
                    TaxableRs = NetTotal - DiscAmt;
                    
                    tbl_DeliveryRepair.setValueAt(TaxableRs, i, TaxAbleValue_Field);
                    IGST = tbl_DeliveryRepair.getValueAt(i, IGST_Field).toString();
                    CGST = tbl_DeliveryRepair.getValueAt(i, CGST_Field).toString();
                    SGST = tbl_DeliveryRepair.getValueAt(i, SGST_Field).toString();
                    System.out.println("DiscAmt-" + DiscAmt+"NetTotal-" + NetTotal+"TaxableRs-" + TaxableRs+"IGST - " + IGST+" CGST-" + CGST+" SGST-" + SGST);
                    
                    // The same state test and rounding as cell_Functions decide between IGST and
                    // the CGST plus SGST split, and whether the row's grand total is rounded.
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
                         GTotal = IGSTRs +  TaxableRs;
                   } else {
                         GTotal = Math.round(CGSTRs + SGSTRs + TaxableRs);
                     }
                    tbl_DeliveryRepair.setValueAt(IGSTRs, i, IGSTA_Field);  
                    tbl_DeliveryRepair.setValueAt(CGSTRs, i, CGSTA_Field);
                    tbl_DeliveryRepair.setValueAt(SGSTRs, i, SGSTA_Field);
                    tbl_DeliveryRepair.setValueAt(GTotal, i, Grand_Field);
                    
                    }
                }
               DiscAmt = 0;
               DiscPer = 0;
               // The footer net stays the sum of row nets. Its grand total now subtracts the
               // spread discounts, which add up to the typed amount apart from rounding.
               Footer_Functions();
             } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }
    //Save_DeliveryRepairDetails();
    private void Save_DeliveryRepairDetails() {

        try {
            // The header values are read once here and then bound to every row of the batch.
            Global_2.BILL_NO = txt_BillNo.getText().trim();
            ReceiveNo = txt_ReceiveNo.getText().trim();
            ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
            FormTypeId = FormType.getid();

            ComboItem BillType = (ComboItem) cboBillType.getSelectedItem();
            BillTypeId = BillType.getid();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DeliveryDate = dateFormat.format(dtp_DeliveryDate.getDate());
           
            // An empty customer id field is sent as customer 0.
            if (!txt_CustomerId.getText().isEmpty() && txt_CustomerId.getText() != "0" && txt_CustomerId.getText() != null) {
                 CustomerId = txt_CustomerId.getText();
            } else {
                    CustomerId = "0";                            
            }  
            
            // The 26 placeholders match the 26 parameters bound below. Adding a parameter means
            // changing both the placeholders and the bindings.
            String updateStoreProc = "{call Pro_insertUpdate_DeliveryRepair(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
            // The previous connection is closed and the field is replaced by a new one, and every
            // later query in this panel runs on it.
            con.connection.close();
            // Everything from here on, including the commit and the queries that run during the
            // reset afterwards, uses this new connection.
            con = new DbConn();
            callableStatement = con.connection.prepareCall(updateStoreProc);

            // Only item rows are sent. The blank entry row at the end is excluded.
            for (int i = 0; i < tbl_DeliveryRepair.getRowCount() - 1; i++) {
               
                 // A null cell is sent as "0". An empty string goes through unchanged, so SlNo and
                 // ItemId must hold numbers, or parseInt below throws and nothing is sent.
                 if (tbl_DeliveryRepair.getValueAt(i,SlNo_Field) == null) {// SlNo_Field
                    SlNo = "0";
                } else {
                    SlNo = tbl_DeliveryRepair.getValueAt(i,SlNo_Field).toString();
                }
                
                if (tbl_DeliveryRepair.getValueAt(i, ItemId_Field) == null) {
                    ItemId = "0";
                } else {
                    ItemId = tbl_DeliveryRepair.getValueAt(i, ItemId_Field).toString();
                }              
              
                if (tbl_DeliveryRepair.getValueAt(i, IGST_Field) == null) {
                    IGST = "0";
                } else {
                    IGST = tbl_DeliveryRepair.getValueAt(i, IGST_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, CGST_Field) == null) {
                    CGST = "0";
                } else {
                    CGST = tbl_DeliveryRepair.getValueAt(i, CGST_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, SGST_Field) == null) {
                    SGST = "0";
                } else {
                    SGST = tbl_DeliveryRepair.getValueAt(i, SGST_Field).toString();
                }                
                                
                if (tbl_DeliveryRepair.getValueAt(i, GWt_Field) == null) {
                    GWt = "0";
                } else {
                    GWt = tbl_DeliveryRepair.getValueAt(i, GWt_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, Add_GWt_Field) == null) {
                    AddGWt = "0";
                } else {
                    AddGWt = tbl_DeliveryRepair.getValueAt(i, Add_GWt_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, GR_Field) == null) {
                    GR = "0";
                } else {
                    GR = tbl_DeliveryRepair.getValueAt(i, GR_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, GA_Field) == null) {
                    GA = "0";
                } else {
                    GA = tbl_DeliveryRepair.getValueAt(i, GA_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, DWt_Field) == null) {
                    DWt = "0";
                } else {
                    DWt = tbl_DeliveryRepair.getValueAt(i, DWt_Field).toString();
                }                
                 if (tbl_DeliveryRepair.getValueAt(i, Add_DWt_Field) == null) {
                    AddDWt = "0";
                } else {
                    AddDWt = tbl_DeliveryRepair.getValueAt(i, Add_DWt_Field).toString();
                }
                 if (tbl_DeliveryRepair.getValueAt(i, DR_Field) == null) {
                    DR = "0";
                } else {
                    DR = tbl_DeliveryRepair.getValueAt(i, DR_Field).toString();
                }
                 if (tbl_DeliveryRepair.getValueAt(i, DA_Field) == null) {
                    DA = "0";
                } else {
                    DA = tbl_DeliveryRepair.getValueAt(i, DA_Field).toString();
                }
                 if (tbl_DeliveryRepair.getValueAt(i, MakingPerGram_Field) == null) {
                    MakingPerGram = "0";
                } else {
                    MakingPerGram = tbl_DeliveryRepair.getValueAt(i, MakingPerGram_Field).toString();
                }
                 if (tbl_DeliveryRepair.getValueAt(i, MkgC_Field) == null) {
                    MkgC = "0";
                } else {
                    MkgC = tbl_DeliveryRepair.getValueAt(i, MkgC_Field).toString();
                }
                 if (tbl_DeliveryRepair.getValueAt(i, CertC_Field) == null) {
                    CertC = "0";
                } else {
                    CertC = tbl_DeliveryRepair.getValueAt(i, CertC_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, Net_Field) == null) {
                    Net = "0";
                } else {
                    Net = tbl_DeliveryRepair.getValueAt(i, Net_Field).toString();
                }                
                if (tbl_DeliveryRepair.getValueAt(i, DiscPer_Field) == null) {
                    DiscPer = "0";
                } else {
                    DiscPer = tbl_DeliveryRepair.getValueAt(i, DiscPer_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, Disc_Field) == null) {
                    Disc = "0";
                } else {
                    Disc = tbl_DeliveryRepair.getValueAt(i, Disc_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, TaxAbleValue_Field) == null) {
                    TaxAbleValue = "0";
                } else {
                    TaxAbleValue = tbl_DeliveryRepair.getValueAt(i, TaxAbleValue_Field).toString();
                }                
                if (tbl_DeliveryRepair.getValueAt(i, IGSTA_Field) == null) {
                    IGSTA = "0";
                } else {
                    IGSTA = tbl_DeliveryRepair.getValueAt(i, IGSTA_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, CGSTA_Field) == null) {
                    CGSTA = "0";
                } else {
                    CGSTA = tbl_DeliveryRepair.getValueAt(i, CGSTA_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, SGSTA_Field) == null) {
                    SGSTA = "0";
                } else {
                    SGSTA = tbl_DeliveryRepair.getValueAt(i, SGSTA_Field).toString();
                }
                if (tbl_DeliveryRepair.getValueAt(i, Grand_Field) == null) {
                    Grand = "0";
                } else {
                    Grand = tbl_DeliveryRepair.getValueAt(i, Grand_Field).toString();
                }
                
                // Format-then-parse gives the picked day at midnight. The value is the same for
                // every row.
                Date date1 = sql_DF.parse(sql_DF.format(dtp_DeliveryDate.getDate()));

                // Parameters 1 to 5 are the header (bill number, form type, bill type, customer,
                // date). Parameters 6 to 21 are this row's serial number, item, rates, weights,
                // making, certification and discount. Then come user, company and financial year,
                // the repair number, and "Insert" or "Update" as set by btnSaveActionPerformed.
                callableStatement.setString(1, Global_2.BILL_NO); // BillNo
                callableStatement.setInt(2, Integer.parseInt(FormTypeId)); //FormTypeId
                callableStatement.setInt(3, Integer.parseInt(BillTypeId)); //BillTypeId               
                callableStatement.setInt(4, Integer.parseInt(CustomerId)); // CustomerId
                callableStatement.setDate(5, InfineLib_2.convertUtilToSql(date1)); //DeliveryDate
                callableStatement.setInt(6, Integer.parseInt(SlNo));//SlNo 
                callableStatement.setInt(7, Integer.parseInt(ItemId));  //ItemId                 
                callableStatement.setString(8, IGST);// IGST
                callableStatement.setString(9, CGST);//CGST
                callableStatement.setString(10, SGST);//SGST
                callableStatement.setString(11, GWt);//GWt
                callableStatement.setString(12, AddGWt); //AddGWt              
                callableStatement.setString(13, GR);//GR
                callableStatement.setString(14, DWt);//DWt
                callableStatement.setString(15, AddDWt); //AddDWt               
                callableStatement.setString(16, DR);//DR
                callableStatement.setString(17, MakingPerGram);//MakingPerGram
                callableStatement.setString(18, MkgC); //MkgChrg          
                callableStatement.setString(19, CertC);//CertC
                callableStatement.setString(20, DiscPer); //DiscPer 
                callableStatement.setString(21, Disc);//Disc               
              
                callableStatement.setInt(22, Global_2.USR_ID); // UserId  
                callableStatement.setInt(23, Global_2.COM_ID); // CompanyId 
                callableStatement.setInt(24, Global_2.FIN_ID); // FinyearId
                callableStatement.setString(25, ReceiveNo);// ReceiveNo
                callableStatement.setString(26, Insert_Update); // Save or Update                    
                // Rows are only queued here. Nothing reaches the database until executeBatch, so
                // an exception in any row leaves the whole bill unsent.
                callableStatement.addBatch();
            }

            System.out.println("Record is UPDATED to DeliveryRepair table!");
           
            // The batch runs and is then committed on the new connection. Any failure jumps to the
            // message dialog and skips the reset, so the grid stays filled for another try.
            callableStatement.executeBatch(); // ToDb
            con.connection.commit();
            callableStatement.close();
           
            // After a successful save the reset clears the form, assigns the next bill number and
            // refreshes the reports, so the saved repair receipt drops out of the pending list.
            btnResetActionPerformed(null);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
     //search_BillNo()
    private void search_BillNo() {
        // Searches saved deliveries by the typed bill number and loads the chosen one into the
        // grid and header. It acts only in edit mode, that is while Edit is disabled.
        try {
           
            if (!btnEdit.isEnabled()) {
                
                ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                FormTypeId = FormType.getid();  
                
                StringBuilder str = new StringBuilder();
                String strSearch = txt_BillNo.getText();
                str.append(strSearch);
                strSearch = "";

               // Lines in the delivery report view are grouped into one search row per bill
               // number, within the selected form type, company and financial year. A typed
               // apostrophe is doubled before it goes into the LIKE pattern.
               sql = "select MAX(isnull(BillNo,'')) AS BillNo,max(DeliveryDate) as DeliveryDate,MAX(BillNo) as BillNo,MAX(CustomerName) as CustomerName,SUM(IGSTA) AS GST,SUM(GTotal) AS 'G.Total'"
                    + " FROM VW_DeliveryRepair_REPORTS  where BillNo LIKE '%"+str.toString().replace("'", "''")+"%' and FormType= '"+FormTypeId+"' and CompanyId='" + Global_2.COM_ID + "' and FinyearId='" + Global_2.FIN_ID + "' "
                    + "group by BillNo order by DeliveryDate  ";                              
                        
                System.out.println("sql"+sql);
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);
                sdf.setSize(600, 250);
                sdf.setVisible(true);
                // A null, empty or "0" choice means the dialog returned no bill, so the grid is
                // left as it was.
                if (sdf.IdValue1 != null && !sdf.IdValue1.isEmpty() && !sdf.IdValue1.equals("0")) {
                    
                    // Reads the bill's lines in serial-number order with the same four filters as
                    // the search, bound as parameters.
                    sql = "SELECT BillNo,ReceiveNo,FormType,BillTypeId,CustomerId,CustomerName,DeliveryDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,AddGWt,GR,GA,DWt,AddDWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM VW_DeliveryRepair_REPORTS  "
                    + "where BillNo=? and FormType=? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ";
                    System.out.println("sql-- "+sql);
                    PreparedStatement billStmt = con.connection.prepareStatement(sql);
                    billStmt.setString(1, sdf.IdValue1);
                    billStmt.setString(2, FormTypeId);
                    billStmt.setString(3, String.valueOf(Global_2.COM_ID));
                    billStmt.setString(4, String.valueOf(Global_2.FIN_ID));
                    ResultSet rs = billStmt.executeQuery();
                     //Clear tbl_DeliveryRepair 
                    DefaultTableModel dm = (DefaultTableModel) tbl_DeliveryRepair.getModel();
                    int tbl_rowCount = dm.getRowCount();
                    // Rows are removed from the end so the indexes still to be removed do not
                    // shift.
                    for (int i = tbl_rowCount - 1; i >= 0; i--) {
                        dm.removeRow(i);
                    }
                    ResultSetMetaData md = rs.getMetaData();
                    int cols = md.getColumnCount();
                    Vector row1 = new Vector(cols);
                    while (rs.next()) {
                        Vector row = new Vector(cols);
                        // addRow sizes each vector to the model's 27 columns. The row keeps the
                        // first 27 values in column order: SlNo, ItemId, a blank barcode, code,
                        // name, the three rates, then the weights, amounts and totals.
                        for (int i = 1; i <= cols; i++) {
                            row.addElement(rs.getString("SlNo"));
                            row.addElement(rs.getString("ItemId"));
                            row.addElement("");                          
                            row.addElement(rs.getString("ItemCode"));
                            row.addElement(rs.getString("ItemName"));                   
                            row.addElement(rs.getString("IGST"));
                            row.addElement(rs.getString("CGST"));
                            row.addElement(rs.getString("SGST"));
                            row.addElement(rs.getString("GWt"));
                            row.addElement(rs.getString("AddGWt"));
                            row.addElement(rs.getString("GR"));
                            row.addElement(rs.getString("GA"));
                            row.addElement(rs.getString("DWt"));
                            row.addElement(rs.getString("AddDWt"));
                            row.addElement(rs.getString("DR"));
                            row.addElement(rs.getString("DA"));                  
                            row.addElement(rs.getString("MkgPerGram"));                       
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
                        // The saved amounts are shown as stored. Nothing is recomputed until a
                        // watched cell is edited.
                        dm.addRow(row);
                    }
                    billStmt.close();
                    // The empty vector becomes a row of 27 nulls. Its null ItemId marks it as the
                    // blank entry row.
                    dm.addRow(row1);

                }
                // This runs even when nothing was chosen, and then the header query finds no bill.
                // After a real choice it sets lbl_BillNo, and a non-empty lbl_BillNo is what lets
                // Save take the Update path.
                set_Header_Footer(sdf.IdValue1); //Call Header
                sdf.IdValue1 = "0";
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    //set_Header_Footer()
    private void set_Header_Footer(String BillNo) {

        try {
            // Header values are aggregated over all rows of the bill within form type, company and
            // financial year, as in the bill search.
            sql = "select MAX(isnull(BillNo,'')) AS BillNo,MAX(isnull(ReceiveNo,''))  as ReceiveNo,max(DeliveryDate) as DeliveryDate,MAX(FormType) as FormTypeId,MAX(BillTypeId) as BillTypeId,MAX(CustomerId) as CustomerId,"
                    + "MAX(CustomerName) as CustomerName,SUM(NetTotal) AS NetTotal,SUM(IGSTA) AS GST,SUM(Disc) AS Disc,SUM(GTotal) AS 'GTotal' FROM VW_DeliveryRepair_REPORTS  "
                    + "where BillNo =? and FormType=? and CompanyId=? and FinyearId=? group by BillNo order by DeliveryDate  ";
             // The statement is prepared on the current connection and closed after the one result
             // row is read.
             System.out.println("sql-head-" + sql);
            PreparedStatement headStmt = con.connection.prepareStatement(sql);
            headStmt.setString(1, BillNo);
            headStmt.setString(2, FormTypeId);
            headStmt.setString(3, String.valueOf(Global_2.COM_ID));
            headStmt.setString(4, String.valueOf(Global_2.FIN_ID));
            ResultSet rs1 = headStmt.executeQuery();
            while (rs1.next()) {   
                 // The bill type is selected by its stored id. Form type is not changed, because
                 // the search already used the selected one.
                 InfineLib_2.setSelectedValue(cboBillType, Integer.parseInt(rs1.getString("BillTypeId")));
                 
                 DeliveryDate = rs1.getString("DeliveryDate");             
                 // parse reads the leading year-month-day and need not consume the whole text, so
                 // a value with a time after it still parses.
                 Date Receive_date = new SimpleDateFormat("yyyy-MM-dd").parse(DeliveryDate);
                 dtp_DeliveryDate.setDate(Receive_date);
                 
                 txt_BillNo.setText(rs1.getString("BillNo"));
                 // lbl_BillNo holding the loaded number is the marker btnSaveActionPerformed
                 // checks before it allows an update.
                 lbl_BillNo.setText(rs1.getString("BillNo"));
                 txt_ReceiveNo.setText(rs1.getString("ReceiveNo"));
                 // The hidden customer id is filled here so that an update saves the bill under
                 // the same customer.
                 txt_CustomerId.setText(rs1.getString("CustomerId"));
                 txt_From.setText(rs1.getString("CustomerName"));
                 txt_NetTotal.setText(rs1.getString("NetTotal"));
                 txt_GSTTotal.setText(rs1.getString("GST"));
                 txt_AddDisc.setText(rs1.getString("Disc"));
                 txt_GTotal.setText(rs1.getString("GTotal"));
               
            }
            headStmt.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
      //DeliveryRepair_ItemWise_Reports()
    private void DeliveryRepair_ItemWise_Reports() {
        // Lists the delivery lines from the view with bill, date, item and amounts. The model's
        // data and columns are replaced, with a running line number as the first column.
        try {  
            sql = "select BillNo,DeliveryDate,ItemName,Brand,Category,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,TaxableValue,IGST as GST,GTotal from vw_DeliveryRepair_Reports";
            // The statement is created just for this query and is closed through the result set
            // once the rows are read.
            ResultSet rs = con.connection.createStatement().executeQuery(sql);

            // Remove all rows for Reset button clicked
            DefaultTableModel dm = (DefaultTableModel) tbl_DeliveryRepair_ItemWise_Reports.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int columnCount = md.getColumnCount();
            // Column 0 of the model is the added "Slno" counter, so each result column sits one
            // index to the right of its position in the query.
            columnNames.add("Slno");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }

             //set column name
            dm.setDataVector(data, columnNames);

            // Counter restored to 1 so the next report starts its numbering from 1.
            rowCount = 1;
            String data1 = "";
            Object[] Row1 = {data1};
            
            rs.getStatement().close();
            // Indexes 6 to 19 are GWt through GTotal, because column 0 is the counter and BillNo,
            // date, item, brand and category fill 1 to 5.
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 6);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 7);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 8);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 9);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 10);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 11);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 12);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 13);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 14);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 15);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 16);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 17);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 18);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_ItemWise_Reports, 19);
           
            tbl_DeliveryRepair_ItemWise_Reports.setRowHeight(25);
            tbl_DeliveryRepair_ItemWise_Reports.setFont(new java.awt.Font("Serif", 0, 15));
            InfineLib_2.setNewTableHead(tbl_DeliveryRepair_ItemWise_Reports);
            InfineLib_2.HeaderRenderer_Align(tbl_DeliveryRepair_ItemWise_Reports);
            // setDataVector rebuilt the columns, so widths are set after it: 40 for Slno, 60 for
            // BillNo, 70 for the date.
            tbl_DeliveryRepair_ItemWise_Reports.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_DeliveryRepair_ItemWise_Reports.getColumnModel().getColumn(0).setMaxWidth(40);          
          
            tbl_DeliveryRepair_ItemWise_Reports.getColumnModel().getColumn(1).setMinWidth(60);
            tbl_DeliveryRepair_ItemWise_Reports.getColumnModel().getColumn(1).setMaxWidth(60);

            tbl_DeliveryRepair_ItemWise_Reports.getColumnModel().getColumn(2).setMinWidth(70);
            tbl_DeliveryRepair_ItemWise_Reports.getColumnModel().getColumn(2).setMaxWidth(70);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    //DeliveryRepair_Reports()
    private void DeliveryRepair_Reports() {
        // One report line per bill, keyed by bill number and form type, within the company and
        // financial year. The amounts are summed over the bill's lines and the bills are ordered
        // by delivery date.
        try { 
        // The bill-wise report has one line per bill of this company and year, a bill being its
        // number and form type, with its amounts summed over the bill's rows.
        sql = "select MAX(isnull(BillNo,'')) AS BillNo,max(DeliveryDate) as DeliveryDate,MAX(FormName) as FormType,MAX(BillType) as BillType,MAX(CustomerName) as CustomerName,"
                + "SUM(NetTotal) AS NetTotal,SUM(Disc) AS Disc,SUM(TaxableValue) AS TaxableValue,SUM(IGSTA) AS GST,SUM(GTotal) AS 'GTotal' "
                + "FROM VW_DeliveryRepair_REPORTS  where CompanyId=? and FinyearId=? group by BillNo, FormType order by DeliveryDate  ";
            PreparedStatement reportStmt = con.connection.prepareStatement(sql);
            reportStmt.setString(1, String.valueOf(Global_2.COM_ID));
            reportStmt.setString(2, String.valueOf(Global_2.FIN_ID));
            ResultSet rs = reportStmt.executeQuery();
            // Remove all rows for Reset button clicked
            DefaultTableModel dm = (DefaultTableModel) tbl_DeliveryRepair_Reports.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            // As in the item-wise report, the model's columns are replaced by "Slno" plus the
            // query's columns.
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int columnCount = md.getColumnCount();
            columnNames.add("Slno");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            // Line numbers start at 1 and the counter is set back to 1 afterwards.
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
             //set column name
            dm.setDataVector(data, columnNames);

            rowCount = 1;
            String data1 = "";
            Object[] Row1 = {data1};
            //Column Right Align      
            rs.getStatement().close();
            // Indexes 6 to 10 are NetTotal, Disc, TaxableValue, GST and GTotal. Column 0 is the
            // counter, and bill, date, form, bill type and customer fill 1 to 5.
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_Reports, 6);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_Reports, 7);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_Reports, 8);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_Reports, 9);
            InfineLib_2.tbl_Align_Column_Right(tbl_DeliveryRepair_Reports, 10);
           
            tbl_DeliveryRepair_Reports.setRowHeight(25);
            tbl_DeliveryRepair_Reports.setFont(new java.awt.Font("Serif", 0, 15));
            InfineLib_2.setNewTableHead(tbl_DeliveryRepair_Reports);
            InfineLib_2.HeaderRenderer_Align(tbl_DeliveryRepair_Reports);
            // Widths are set after setDataVector has rebuilt the columns: 40 for Slno, 60 for
            // BillNo, 70 for the date.
            tbl_DeliveryRepair_Reports.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_DeliveryRepair_Reports.getColumnModel().getColumn(0).setMaxWidth(40);  
            tbl_DeliveryRepair_Reports.getColumnModel().getColumn(1).setMinWidth(60);
            tbl_DeliveryRepair_Reports.getColumnModel().getColumn(1).setMaxWidth(60);
            tbl_DeliveryRepair_Reports.getColumnModel().getColumn(2).setMinWidth(70);
            tbl_DeliveryRepair_Reports.getColumnModel().getColumn(2).setMaxWidth(70);
               
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    //search_Receive_Repair_BillNo()
    private void search_Receive_Repair_BillNo() {
        // Searches pending repair receipts by the text typed in Repair No and loads the chosen
        // receipt's lines into the grid as a new delivery. Added gold and diamond weights start at
        // 0.
        try {
           
            StringBuilder str = new StringBuilder();
            String strSearch = txt_ReceiveNo.getText();
            str.append(strSearch);
            strSearch = "";

               // Receipts are grouped by number. The list leaves out any receipt whose number
               // already appears as a ReceiveNo in the delivery view, so a receipt that has been
               // delivered stops showing here.
               sql = "select MAX(isnull(BillNo,'')) AS ReceiveNo,max(ReceiveDate) as 'Receive Date',MAX(BillNo) as 'Receive No',MAX(CustomerName) as 'Customer Name',MAX(ITEMNAME) AS 'Item Name',MAX(CATEGORY) AS Category ,MAX(BRAND) AS Brand , MAX(GWt) AS 'Gold Weight' "
                    + " FROM VW_ReceiveRepair_REPORTS  where BillNo LIKE '%"+str.toString().replace("'", "''")+"%'"
                    + "and BillNo not in(select ReceiveNo from  VW_DeliveryRepair_REPORTS ) "
                    + "and  CompanyId='" + Global_2.COM_ID + "' and FinyearId='" + Global_2.FIN_ID + "' "
                    + "group by BillNo order by 'Receive Date'  ";                              
                        
                System.out.println("sql"+sql);
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);
                sdf.setSize(750, 250);
                sdf.setVisible(true);
                // No choice, or "0", leaves the grid as it was.
                if (sdf.IdValue1 != null && !sdf.IdValue1.isEmpty() && !sdf.IdValue1.equals("0")) {
                    
                    // The chosen receipt's lines are read in serial-number order, with company and
                    // year bound as parameters.
                    sql = "SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,ReceiveDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM VW_ReceiveRepair_REPORTS  "
                    + "where BillNo=? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ";
                    System.out.println("sql-- "+sql);
                    PreparedStatement receiveStmt = con.connection.prepareStatement(sql);
                    receiveStmt.setString(1, sdf.IdValue1);
                    receiveStmt.setString(2, String.valueOf(Global_2.COM_ID));
                    receiveStmt.setString(3, String.valueOf(Global_2.FIN_ID));
                    ResultSet rs = receiveStmt.executeQuery();
                     //Clear tbl_DeliveryRepair 
                    DefaultTableModel dm = (DefaultTableModel) tbl_DeliveryRepair.getModel();
                    int tbl_rowCount = dm.getRowCount();
                    for (int i = tbl_rowCount - 1; i >= 0; i--) {
                        dm.removeRow(i);
                    }
                    ResultSetMetaData md = rs.getMetaData();
                    int cols = md.getColumnCount();
                    Vector row1 = new Vector(cols);
                    while (rs.next()) {
                        Vector row = new Vector(cols);
                        // addRow trims each vector to 27 values, so the row keeps one value per
                        // column, taken from the first pass of this loop.
                        for (int i = 1; i <= cols; i++) {
                            row.addElement(rs.getString("SlNo"));
                            row.addElement(rs.getString("ItemId"));
                            row.addElement("");                          
                            row.addElement(rs.getString("ItemCode"));
                            row.addElement(rs.getString("ItemName"));                   
                            row.addElement(rs.getString("IGST"));
                            row.addElement(rs.getString("CGST"));
                            row.addElement(rs.getString("SGST"));
                            row.addElement(rs.getString("GWt"));
                            // Ad. G Wt. and Ad. D Wt. start at 0, as on a double-click
                            row.addElement("0");
                            row.addElement(rs.getString("GR"));
                            row.addElement(rs.getString("GA"));
                            row.addElement(rs.getString("DWt"));
                            row.addElement("0");
                            row.addElement(rs.getString("DR"));
                            row.addElement(rs.getString("DA"));                  
                            row.addElement(rs.getString("MkgPerGram"));                       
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
                        // The receipt's stored amounts are shown as they are. A row is recomputed
                        // only when one of its watched cells is edited.
                        dm.addRow(row);
                    }
                    
                    receiveStmt.close();
                    // 37 values against 27 columns. addRow trims the row, and its null ItemId
                    // marks it as the blank entry row.
                    Object[] row = {"", null, "", "", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0.00", "0.00", "0.00", "0.00", "0.00",
                            "0.00", "0.00", "0.00"};
                    dm.addRow(row);
                }
                // This runs even when nothing was chosen. It fills Repair No, customer and totals
                // from the receipt.
                set_Receive_Header_Footer(sdf.IdValue1); //Call Header
                sdf.IdValue1 = "0";
           

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    //set_Receive_Header_Footer()
    private void set_Receive_Header_Footer(String BillNo) {
         
        try {
            // Sums the receipt's lines into one header row. Delivery number, date and bill type
            // are left as they were, so the new delivery keeps its own number.
            sql = "select MAX(isnull(BillNo,'')) AS BillNo,max(ReceiveDate) as ReceiveDate,MAX(FormType) as FormTypeId,MAX(BillTypeId) as BillTypeId,MAX(CustomerId) as CustomerId,"
                    + "MAX(CustomerName) as CustomerName,SUM(NetTotal) AS NetTotal,SUM(IGSTA) AS GST,SUM(Disc) AS Disc,SUM(GTotal) AS 'GTotal' FROM VW_ReceiveRepair_REPORTS  "
                    + "where BillNo =? and CompanyId=? and FinyearId=? group by BillNo order by ReceiveDate  ";
             System.out.println("sql-head-" + sql);
            PreparedStatement headStmt = con.connection.prepareStatement(sql);
            headStmt.setString(1, BillNo);
            headStmt.setString(2, String.valueOf(Global_2.COM_ID));
            headStmt.setString(3, String.valueOf(Global_2.FIN_ID));
            ResultSet rs1 = headStmt.executeQuery();
            while (rs1.next()) {   
                 // The Repair No field gets the receipt number, and save sends it as ReceiveNo.
                 // That is what later removes the receipt from the pending list.
                 txt_ReceiveNo.setText(rs1.getString("BillNo"));
                 txt_CustomerId.setText(rs1.getString("CustomerId"));
                 txt_From.setText(rs1.getString("CustomerName"));
                 txt_NetTotal.setText(rs1.getString("NetTotal"));
                 txt_GSTTotal.setText(rs1.getString("GST"));
                 txt_AddDisc.setText(rs1.getString("Disc"));
                 txt_GTotal.setText(rs1.getString("GTotal"));
               
            }
            headStmt.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    //ReceiveRepair_Reports()
    
    private void ReceiveRepair_Reports() {
        try { 
        // Lists receipts whose number is not yet the ReceiveNo of any DeliveryRepair row, one line
        // per receipt, with date, customer, item, brand, category and gold weight.
        sql = "select MAX(isnull(BillNo,'')) AS 'Receive No',max(ReceiveDate) as 'Receive Date',MAX(CustomerName) as 'Customer Name',MAX(ITEMNAME) AS 'Item Name',MAX(BRAND) AS Brand , MAX(CATEGORY) AS Category,MAX(GWt) AS 'Gold Weight' "
                + "FROM VW_ReceiveRepair_REPORTS  where BillNo not in(SELECT ReceiveNo FROM DeliveryRepair )  group by BillNo order by 'RECEIVE DATE'  ";
        
            System.out.println("sql= "+sql);
            // This statement is closed through the result set after the rows are read.
            ResultSet rs = con.connection.createStatement().executeQuery(sql);
            // Remove all rows for Reset button clicked
            DefaultTableModel dm = (DefaultTableModel) tbl_ReceiveRepair_Reports.getModel();
            int tbl_rowCount = dm.getRowCount();
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int columnCount = md.getColumnCount();
            // The counter column makes "Receive No" index 1. The double-click handler reads the
            // receipt number from that index.
            columnNames.add("SlNo");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector row = new Vector(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
             //set column name
            dm.setDataVector(data, columnNames);

            // The counter is set back to 1 so the next report numbers from 1.
            rowCount = 1;
            String data1 = "";
            Object[] Row1 = {data1};
                    
            rs.getStatement().close();
            tbl_ReceiveRepair_Reports.setRowHeight(25);
            tbl_ReceiveRepair_Reports.setFont(new java.awt.Font("Serif", 0, 15));
            InfineLib_2.setNewTableHead(tbl_ReceiveRepair_Reports);
            InfineLib_2.HeaderRenderer_Align(tbl_ReceiveRepair_Reports);
            // Widths after setDataVector: 60 for the counter, 100 for Receive No, 120 for Receive
            // Date.
            tbl_ReceiveRepair_Reports.getColumnModel().getColumn(0).setMinWidth(60);
            tbl_ReceiveRepair_Reports.getColumnModel().getColumn(0).setMaxWidth(60);  
            tbl_ReceiveRepair_Reports.getColumnModel().getColumn(1).setMinWidth(100);
            tbl_ReceiveRepair_Reports.getColumnModel().getColumn(1).setMaxWidth(100);
            tbl_ReceiveRepair_Reports.getColumnModel().getColumn(2).setMinWidth(120);
            tbl_ReceiveRepair_Reports.getColumnModel().getColumn(2).setMaxWidth(120);
               
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    
     @SuppressWarnings("unchecked")
     private void initComponents() {

          tab_DeliveryRepair = new JTabbedPane();
          jPanel3 = new JPanel();
          jScrollPane1 = new JScrollPane();
          tbl_DeliveryRepair = new JTable();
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
          dtp_DeliveryDate = new JXDatePicker();
          cboBillType = new JComboBox();
          cboFormType = new JComboBox();
          txt_From = new JTextField();
          lbl_BillTo = new JLabel();
          txt_ReceiveNo = new JTextField();
          jLabel4 = new JLabel();
          jScrollPane5 = new JScrollPane();
          tbl_ReceiveRepair_Reports = new JTable();
          jPanel4 = new JPanel();
          jScrollPane2 = new JScrollPane();
          tbl_DeliveryRepair_ItemWise_Reports = new JTable();
          jPanel5 = new JPanel();
          jPanel6 = new JPanel();
          jScrollPane3 = new JScrollPane();
          tbl_DeliveryRepair_Reports = new JTable();
          jPanel7 = new JPanel();
          PanelAcHead = new JPanel();
          btnSave = new JButton();
          btnEdit = new JButton();
          btnReset = new JButton();
          btnDelete = new JButton();
          btnPrint = new JButton();
          btnExport = new JButton();
          txt_DeliveryRepairId = new JTextField();
          txt_CustomerId = new JTextField();
          lbl_BillNo = new JLabel();

          // The grid starts with one all-null row of the 27 columns. The constructor's reset
          // replaces it with the blank entry row.
          tbl_DeliveryRepair.setModel(new DefaultTableModel(
               new Object [][] {
                    {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
               },
               new String [] {
                    "SlNo", "ItemId", "Barcode", "Code", "Item Name", "IGST %", "CGST %", "SGST %", "Gold Wt.", "Ad. G Wt.", "Gold Rate", "Gold Amt", "Dia Wt.", "Ad. D Wt.", "Dia Rate", "Dia Amt", "Mkg / grm", "Mkg Chg", "Cert Chg", "Net Total", "Disc Per", "Disc Amt", "Taxable Value", "IGST Amt", "CGST Amt", "SGST Amt", "Grand Total"
               }
          ) {
               // Columns typed Float get JTable's number editor and renderer, so Gold Rate, Dia
               // Rate, charges and Disc Amt accept only numbers. The added-weight columns are
               // Object and take whatever text is typed; cell_Functions parses it later.
               Class[] types = new Class [] {
                    Object.class, Object.class, Object.class, Object.class, String.class, Object.class, Object.class, Object.class, Float.class, Object.class, Float.class, Float.class, Float.class, Object.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Object.class, Object.class, Object.class, Object.class, Object.class
               };
               // The editable columns are Barcode, Code, Item Name, Ad. G Wt., Gold Rate, Ad. D
               // Wt., Dia Rate, Mkg / grm, Mkg Chg, Cert Chg, Disc Amt and Grand Total. Weights,
               // the derived amounts, tax and Disc Per cannot be typed into, but code can still
               // set them.
               boolean[] canEdit = new boolean [] {
                    false, false, true, true, true, false, false, false, false, true, true, false, false, true, true, false, true, true, true, false, false, true, false, false, false, false, true
               };

               public Class getColumnClass(int columnIndex) {
                    return types [columnIndex];
               }

               public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
               }
          });
          // Cell selection is needed because the Enter handler and the item fill both use
          // getSelectedColumn to decide what to do.
          tbl_DeliveryRepair.setColumnSelectionAllowed(true);
          // Key release drives the Enter handling (item search and moving between rows). Key typed
          // only logs.
          tbl_DeliveryRepair.addKeyListener(new KeyAdapter() {
               public void keyReleased(KeyEvent evt) {
                    tbl_DeliveryRepairKeyReleased(evt);
               }
               public void keyTyped(KeyEvent evt) {
                    tbl_DeliveryRepairKeyTyped(evt);
               }
          });
          jScrollPane1.setViewportView(tbl_DeliveryRepair);
          tbl_DeliveryRepair.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

          txt_GTotal.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent evt) {
                    txt_GTotalActionPerformed(evt);
               }
          });

          jLabel2.setText("Grand Total");

          jLabel3.setText("Net Total");

          // Disc_Cal runs on every key release in the Discount field, so the rows are re-spread
          // after each character typed.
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
                    .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                         .addComponent(jLabel3)
                         .addComponent(jLabel5))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING, false)
                         .addComponent(txt_AddDisc, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                         .addComponent(txt_NetTotal))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                         .addComponent(jLabel2)
                         .addComponent(jLabel7))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                         .addComponent(txt_GTotal, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                         .addComponent(txt_GSTTotal, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
          );
          jPanel2Layout.setVerticalGroup(
               jPanel2Layout.createParallelGroup(Alignment.LEADING)
               .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap(-1, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                         .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                              .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                   .addComponent(txt_NetTotal, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                   .addComponent(jLabel3))
                              .addGap(3, 3, 3)
                              .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                   .addComponent(txt_AddDisc, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                   .addComponent(jLabel5)))
                         .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                              .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                   .addComponent(txt_GSTTotal, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                   .addComponent(jLabel7))
                              .addPreferredGap(ComponentPlacement.RELATED)
                              .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                   .addComponent(txt_GTotal, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                   .addComponent(jLabel2)))
                         .addComponent(jScrollPane4, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
          );

          // Enter in the delivery number field opens the bill search. The field is enabled only in
          // edit mode, and the search itself checks for edit mode as well.
          txt_BillNo.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent evt) {
                    txt_BillNoKeyPressed(evt);
               }
               public void keyReleased(KeyEvent evt) {
                    txt_BillNoKeyReleased(evt);
               }
          });

          jLabel1.setText("Delivery No");

          cboBillType.setFont(new Font("Tahoma", 0, 14));
          cboBillType.setModel(new DefaultComboBoxModel(new String[] {"Cash", "Credit", "Card", "Pytm"}));

          cboFormType.setFont(new Font("Tahoma", 0, 14));
          // This one-string placeholder is replaced by ComboItems in FormType_loadcombo. Every
          // cast of the selected item to ComboItem depends on that replacement having happened.
          cboFormType.setModel(new DefaultComboBoxModel(new String[] {"Form"}));

          // Enter in the customer field opens the same bill search as the delivery number field.
          txt_From.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent evt) {
                    txt_FromKeyPressed(evt);
               }
          });

          lbl_BillTo.setText("From");

          // Any key pressed in Repair No, not only Enter, opens the pending-receipt search.
          txt_ReceiveNo.addKeyListener(new KeyAdapter() {
               public void keyPressed(KeyEvent evt) {
                    txt_ReceiveNoKeyPressed(evt);
               }
          });

          jLabel4.setText("Repair No");

          GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
          jPanel1.setLayout(jPanel1Layout);
          jPanel1Layout.setHorizontalGroup(
               jPanel1Layout.createParallelGroup(Alignment.LEADING)
               .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addGap(8, 8, 8)
                    .addComponent(txt_BillNo, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, 6, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addGap(18, 18, 18)
                    .addComponent(txt_ReceiveNo, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(lbl_BillTo, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(txt_From, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGap(135, 135, 135)
                    .addComponent(cboBillType, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(cboFormType, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(dtp_DeliveryDate, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
          );
          jPanel1Layout.setVerticalGroup(
               jPanel1Layout.createParallelGroup(Alignment.LEADING)
               .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                         .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                              .addComponent(cboFormType, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                              .addComponent(cboBillType, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                              .addComponent(txt_From, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                              .addComponent(lbl_BillTo)
                              .addComponent(txt_ReceiveNo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                         .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                              .addComponent(txt_BillNo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                              .addComponent(jLabel1)
                              .addComponent(dtp_DeliveryDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                              .addComponent(jLabel4)))
                    .addContainerGap(-1, Short.MAX_VALUE))
          );

          tbl_ReceiveRepair_Reports.setModel(new DefaultTableModel(
               new Object [][] {
                    {null, null, null, null, null, null, null, null}
               },
               new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4", "null", "null", "null", "Title 8"
               }
          ) {
               // ReceiveRepair_Reports replaces this model's data with eight columns, the counter
               // plus seven. These flags therefore still line up, and column 7, Gold Weight, is
               // editable.
               boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, false, false, true
               };

               public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
               }
          });
          tbl_ReceiveRepair_Reports.getTableHeader().setReorderingAllowed(false);
          // A double-click on a pending receipt loads it into the grid, the same way as choosing
          // it in the receipt search.
          tbl_ReceiveRepair_Reports.addMouseListener(new MouseAdapter() {
               public void mouseClicked(MouseEvent evt) {
                    tbl_ReceiveRepair_ReportsMouseClicked(evt);
               }
          });
          tbl_ReceiveRepair_Reports.addKeyListener(new KeyAdapter() {
               public void keyReleased(KeyEvent evt) {
                    tbl_ReceiveRepair_ReportsKeyReleased(evt);
               }
               public void keyTyped(KeyEvent evt) {
                    tbl_ReceiveRepair_ReportsKeyTyped(evt);
               }
          });
          jScrollPane5.setViewportView(tbl_ReceiveRepair_Reports);

          GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
          jPanel3.setLayout(jPanel3Layout);
          jPanel3Layout.setHorizontalGroup(
               jPanel3Layout.createParallelGroup(Alignment.LEADING)
               .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                         .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                         .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                         .addComponent(jScrollPane1, Alignment.TRAILING)
                         .addComponent(jScrollPane5))
                    .addContainerGap())
          );
          jPanel3Layout.setVerticalGroup(
               jPanel3Layout.createParallelGroup(Alignment.LEADING)
               .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                    .addContainerGap())
          );

          // Tab titles include their padding spaces. btnResetActionPerformed and
          // btnExportActionPerformed compare them exactly, so a title change must be copied into
          // those comparisons.
          tab_DeliveryRepair.addTab("   Delivery Repair   ", jPanel3);

          tbl_DeliveryRepair_ItemWise_Reports.setModel(new DefaultTableModel(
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
          tbl_DeliveryRepair_ItemWise_Reports.addKeyListener(new KeyAdapter() {
               public void keyReleased(KeyEvent evt) {
                    tbl_DeliveryRepair_ItemWise_ReportsKeyReleased(evt);
               }
               public void keyTyped(KeyEvent evt) {
                    tbl_DeliveryRepair_ItemWise_ReportsKeyTyped(evt);
               }
          });
          jScrollPane2.setViewportView(tbl_DeliveryRepair_ItemWise_Reports);
          tbl_DeliveryRepair_ItemWise_Reports.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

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
                         .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 1098, Short.MAX_VALUE)
                         .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                    .addContainerGap())
          );
          jPanel4Layout.setVerticalGroup(
               jPanel4Layout.createParallelGroup(Alignment.LEADING)
               .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE)
                    .addContainerGap())
          );

          tab_DeliveryRepair.addTab("   Item Wise Reports   ", jPanel4);

          tbl_DeliveryRepair_Reports.setModel(new DefaultTableModel(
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
          tbl_DeliveryRepair_Reports.addKeyListener(new KeyAdapter() {
               public void keyReleased(KeyEvent evt) {
                    tbl_DeliveryRepair_ReportsKeyReleased(evt);
               }
               public void keyTyped(KeyEvent evt) {
                    tbl_DeliveryRepair_ReportsKeyTyped(evt);
               }
          });
          jScrollPane3.setViewportView(tbl_DeliveryRepair_Reports);
          tbl_DeliveryRepair_Reports.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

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
                         .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 1098, Short.MAX_VALUE)
                         .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                    .addContainerGap())
          );
          jPanel6Layout.setVerticalGroup(
               jPanel6Layout.createParallelGroup(Alignment.LEADING)
               .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE)
                    .addContainerGap())
          );

          tab_DeliveryRepair.addTab("   Reports   ", jPanel6);

          PanelAcHead.setBackground(new Color(255, 255, 255));

          btnSave.setBackground(new Color(255, 255, 255));
          // Save shows this icon in normal mode. Edit switches it to an update icon and btn_Reset
          // switches it back, so the icon shows which save path the button will take.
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
          // Delete and Print start disabled and are enabled by Edit, matching the actions they
          // take, which need a loaded bill.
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

          // This placeholder text is cleared by the first reset. After that the label is non-empty
          // only once a bill has been loaded.
          lbl_BillNo.setText("Bill No");

          GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
          PanelAcHead.setLayout(PanelAcHeadLayout);
          PanelAcHeadLayout.setHorizontalGroup(
               PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
               .addGroup(Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(txt_DeliveryRepairId, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(txt_CustomerId, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(lbl_BillNo)
                    .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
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
                              .addComponent(txt_DeliveryRepairId, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                              .addComponent(txt_CustomerId, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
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
                         .addComponent(tab_DeliveryRepair)
                         .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                    .addContainerGap())
          );
          layout.setVerticalGroup(
               layout.createParallelGroup(Alignment.LEADING)
               .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(tab_DeliveryRepair)
                    .addContainerGap())
          );
     }

     private void txt_GTotalActionPerformed(ActionEvent evt) {
     }
      
    /**
     * The save path depends on the Edit button. While Edit is enabled the grid is inserted as a
     * new bill. While it is disabled (edit mode), an update is done only if a bill was loaded,
     * which set lbl_BillNo. Edit mode with nothing loaded does nothing.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        try {           
            
            if (btnEdit.isEnabled()) {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    // The mode string becomes the last procedure parameter. It is set just before
                    // each save and cleared afterwards.
                    Insert_Update = "Insert";
                    Global_2.BILL_NO = txt_BillNo.getText().trim();  
                    Save_DeliveryRepairDetails();
                }

            } else if (!btnEdit.isEnabled() && !lbl_BillNo.getText().isEmpty()) {
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == JOptionPane.YES_OPTION) {
                    Insert_Update = "Update";
                    lbl_BillNo.getText();
                    Global_2.BILL_NO=txt_BillNo.getText();
                    Save_DeliveryRepairDetails(); 
                }
            }
            // Cleared after either path, so the next save has to choose its mode again.
            Insert_Update = ""; 

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Error" + ex.getMessage());
        }
    }

    /**
     * Switches to edit mode. Edit is disabled, Save becomes Update and Delete and Print are
     * enabled. The delivery number field is opened so Enter can search for a saved bill.
     */
    private void btnEditActionPerformed(ActionEvent evt) {
        
       try {
           txt_BillNo.setVisible(true);
           txt_BillNo.setEnabled(true);
            txt_BillNo.requestFocus();
            // Edit is disabled here on purpose: search_BillNo, the update path in Save, Delete and
            // Print all test for !btnEdit.isEnabled() to recognise edit mode.
            Global_2.btn_Settings(btnEdit, "Edit", Global_2.P_FormId, false);
            // Save stays on: in edit mode it is the Update button.
            Global_2.btn_Settings(btnSave, "Save", Global_2.P_FormId, true);
            Global_2.btn_Settings(btnDelete, "Delete", Global_2.P_FormId, true);
            Global_2.btn_Settings(btnPrint, "Print", Global_2.P_FormId, true);
       
          // The update icon marks that Save now updates the loaded bill instead of inserting a new
          // one.
          btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
        } catch (Exception e){
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
    private void btnResetMouseClicked(MouseEvent evt) {
        try {
            btnResetActionPerformed(null); 
           
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }  
    }
    /**
     * Resets in this order: toolbar and mode, then header, totals, numbering and reports, then the
     * rates. On the delivery tab it also rebuilds the grid with one blank row.
     */
    private void btnResetActionPerformed(ActionEvent evt) {
       try {
           
            btn_Reset();
           Reset_DeliveryRepair();
           set_GlobalRate();
           // The title is compared with its padding spaces, exactly as it was added to the tabbed
           // pane.
           if (tab_DeliveryRepair.getTitleAt(tab_DeliveryRepair.getSelectedIndex()).equals("   Delivery Repair   ")) {
              txt_BillNo.setEnabled(false);
              // Removing before adding keeps exactly one registration however many resets run.
              // Removing a listener that is not registered does nothing.
              cboFormType.removeItemListener(formTypeListener);
              cboFormType.addItemListener(formTypeListener);
              DefaultTableModel model = ((DefaultTableModel) tbl_DeliveryRepair.getModel());
              int tbl_rowCount = model.getRowCount(); // tbl_rowCount
              for (int i = tbl_rowCount - 1; i >= 0; i--) {
                   model.removeRow(i);
              }              

            //Clear tbl_DeliveryRepair rows and add a new empty row
              Object[] Row = {"","",  "", "",  "", 0,0,0,0,0,0,0,0,0,0,  0,0,0,0,0, 0,0,0,0,0};
              // The 25 values are padded with nulls to 27 columns. ItemId here is "" rather than
              // null, and the rates are 0, so cell_Functions can compute on this row.
              model.addRow(Row); // new Row add
           
              // Column widths are re-applied, since a form-type change during the reset may have
              // rebuilt the grid's columns.
              tbl_ColumnWidth();    
            
           } else if (tab_DeliveryRepair.getTitleAt(tab_DeliveryRepair.getSelectedIndex()).equals("   Reports   ")) {
               // On the Reports tab the reset disables Export after btn_Reset has set it.
               btnExport.setEnabled(false);
           }
       } catch (Exception e) {
           JOptionPane.showMessageDialog(this, e.getMessage());
       }
}
    private void btnDeleteActionPerformed(ActionEvent evt) {
        try {
            // Delete acts only in edit mode with a bill number present and once confirmed. It deletes
            // that bill's lines in the selected form type, company and financial year (each series
            // numbers from 1), which makes its receipt pending again, and resets.
            if (!btnEdit.isEnabled() && !txt_BillNo.getText().isEmpty()) {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    Global_2.BILL_NO = txt_BillNo.getText().trim();
                    ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                    // The delete is limited to the selected form type, company and financial year,
                    // because the same bill number can exist in each of those series.
                    PreparedStatement deleteStmt = con.connection.prepareStatement("DELETE FROM DeliveryRepair WHERE BillNo=? and FormType=? and CompanyId=? and FinYearID=?");
                    deleteStmt.setString(1, Global_2.BILL_NO);
                    deleteStmt.setString(2, FormType.getid());
                    deleteStmt.setString(3, String.valueOf(Global_2.COM_ID));
                    deleteStmt.setString(4, String.valueOf(Global_2.FIN_ID));
                    int deleted = deleteStmt.executeUpdate();
                    deleteStmt.close();
                    // A count of zero means the number matches no bill here.
                    if (deleted > 0) {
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
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void btnPrintActionPerformed(ActionEvent evt) {
        try {
            // Print needs edit mode, an enabled Print button and a bill number. It then publishes
            // the bill number and form type in Global_2 and prints that bill through the delivery
            // challan, whose queries read them.
            if (!txt_BillNo.getText().trim().isEmpty() && txt_BillNo.getText().trim() != null && !btnEdit.isEnabled() && btnPrint.isEnabled()) {
                Global_2.BILL_NO = txt_BillNo.getText();
                ComboItem FormType = (ComboItem) cboFormType.getSelectedItem();
                Global_2.Prn_FormTypeId = FormType.getid();
                // set_PrintSql is called before a new challan is created and printed. Both steps
                // run after the two Global_2 values above are set.
                Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan.set_PrintSql();
                new Jewellery_A4_HSN_Gold_Stone_Service_Delivery_Challan().Autoprint();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
       
    }

    /**
     * Exports the bill-wise report to an .xls file and opens it. This happens only while the
     * Reports tab is selected, and any other tab does nothing.
     */
    private void btnExportActionPerformed(ActionEvent evt) {
        try {
            if (tab_DeliveryRepair.getTitleAt(tab_DeliveryRepair.getSelectedIndex()).equals("   Reports   ")) {
                    Excel_Export exp = new Excel_Export();
                    // A relative name, so the file is written to the process's current working
                    // directory. Each export replaces the same file.
                    File file = new File("DeliveryRepair_Reports.xls");
                    exp.exportTable(tbl_DeliveryRepair_Reports, file);
                    System.out.println("file " + file);
                    Excel_Opener opn = new Excel_Opener();
                    opn.openTable(file); 
                }

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
       
    }

    /**
     * Enter handling in the grid. On Item Name it runs the item search and fill. On Gold Rate it
     * moves to Item Name on the next row. Barcode is left out.
     */
    private void tbl_DeliveryRepairKeyReleased(KeyEvent evt) {
        try {
            
                // The row and column are read on key release, so they are whatever selection the
                // table holds after its own handling of the key.
                int row = tbl_DeliveryRepair.getSelectedRow();
                int col = tbl_DeliveryRepair.getSelectedColumn();
                System.out.println("DeliveryRepairKeyReleased");
               

                if (evt.getKeyCode() == KeyEvent.VK_ENTER && col != Barcode_Field)
                {
                    if(col == ItemName_Field){
                        Set_DeliveryRepairTable(); 
                        // An editor is opened on Ad. G Wt. for the filled row, while the selection
                        // is placed on Gold Wt.
                        tbl_DeliveryRepair.editCellAt(row, Add_GWt_Field);
                        tbl_DeliveryRepair.transferFocus();
                            boolean toggle = false;
                            boolean extend = false;
                            tbl_DeliveryRepair.changeSelection(row, GWt_Field,toggle, extend);
                           
                    }else if(col == GR_Field){
                        // Set_DeliveryRepairTable searches only when the selected column is Item
                        // Name. From Gold Rate its search part does not run.
                        Set_DeliveryRepairTable(); 
                        // Moves to Item Name on the row below, ready for the next item.
                        int currentRow = row + 1;
                        tbl_DeliveryRepair.editCellAt(currentRow, ItemName_Field);
                        tbl_DeliveryRepair.transferFocus();
                             boolean toggle = false;
                            boolean extend = false;
                            tbl_DeliveryRepair.changeSelection(currentRow, ItemName_Field,toggle, extend);
                          
                    }
               }
               
        } catch (Exception ex){
        JOptionPane.showMessageDialog(null,ex.getMessage());
    }
    }

    /**
     * Only logs the selected cell. All the grid's key handling is in the key-released handler.
     */
    private void tbl_DeliveryRepairKeyTyped(KeyEvent evt) {
       int row = tbl_DeliveryRepair.getSelectedRow();
       int col = tbl_DeliveryRepair.getSelectedColumn();
         System.out.println("DeliveryRepairKeyTyped"+" row-"+row+" col-"+col);
    }

    private void tbl_DeliveryRepair_ItemWise_ReportsKeyReleased(KeyEvent evt) {
       
    }

    private void tbl_DeliveryRepair_ItemWise_ReportsKeyTyped(KeyEvent evt) {
       
    }

    /**
     * The calculation runs after every key release, so the rows always reflect the discount text
     * as typed so far.
     */
    private void txt_AddDiscKeyReleased(KeyEvent evt) {
       Disc_Cal();
       
    }

    private void txt_BillNoKeyReleased(KeyEvent evt) {
        
    }

    /**
     * Only Enter starts the search. search_BillNo then does nothing unless the panel is in edit
     * mode.
     */
    private void txt_BillNoKeyPressed(KeyEvent evt) {
      try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                search_BillNo(); 
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
         
    }

    private void tbl_DeliveryRepair_ReportsKeyReleased(KeyEvent evt) {
       
    }

    private void tbl_DeliveryRepair_ReportsKeyTyped(KeyEvent evt) {
        
    }

    /**
     * Enter in the customer field runs the same bill search, so it too acts only in edit mode.
     */
    private void txt_FromKeyPressed(KeyEvent evt) {
        try {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                search_BillNo(); 
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void tbl_ReceiveRepair_ReportsKeyReleased(KeyEvent evt) {
       
    }

    private void tbl_ReceiveRepair_ReportsKeyTyped(KeyEvent evt) {
        
    }

    /**
     * Runs on every key press, including Enter and arrow keys, and each one opens the receipt
     * search.
     */
    private void txt_ReceiveNoKeyPressed(KeyEvent evt) {
        try {
                search_Receive_Repair_BillNo(); 
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * A double-click on a pending receipt clears the grid, loads that receipt's lines with added
     * weights at 0, adds a blank entry row and fills the header from the receipt.
     */
    private void tbl_ReceiveRepair_ReportsMouseClicked(MouseEvent evt) { 
          try {      
          
            if (evt.getClickCount() == 2) {                
                
               int SelectedRow = tbl_ReceiveRepair_Reports.getSelectedRow();              
               // Column 1 of the report is Receive No, because column 0 is the counter added by
               // ReceiveRepair_Reports.
               ReceiveNo = tbl_ReceiveRepair_Reports.getValueAt(SelectedRow,1).toString(); //Receive No     
              
            if (!ReceiveNo.isEmpty() || ReceiveNo != null){ 
               
               sql = "SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,ReceiveDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal FROM VW_ReceiveRepair_REPORTS  "
                    + "where BillNo=? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ";
                    System.out.println("sql-- "+sql);
                    PreparedStatement receiveStmt = con.connection.prepareStatement(sql);
                    receiveStmt.setString(1, ReceiveNo);
                    receiveStmt.setString(2, String.valueOf(Global_2.COM_ID));
                    receiveStmt.setString(3, String.valueOf(Global_2.FIN_ID));
                    ResultSet rs = receiveStmt.executeQuery();
                     //Clear tbl_DeliveryRepair 
                    DefaultTableModel dm = (DefaultTableModel) tbl_DeliveryRepair.getModel();
                    int tbl_rowCount = dm.getRowCount();
                    for (int i = tbl_rowCount - 1; i >= 0; i--) {
                        dm.removeRow(i);
                    }
                    ResultSetMetaData md = rs.getMetaData();
                    int cols = md.getColumnCount();
                    Vector row1 = new Vector(cols);
                    while (rs.next()) {
                        Vector row = new Vector(cols);
                        for (int i = 1; i <= cols; i++) {
                            // As in the receipt search, addRow trims each row to the 27 columns.
                            // The two "0" values set Ad. G Wt. and Ad. D Wt.
                            row.addElement(rs.getString("SlNo"));
                            row.addElement(rs.getString("ItemId"));
                            row.addElement("");                          
                            row.addElement(rs.getString("ItemCode"));
                            row.addElement(rs.getString("ItemName"));                   
                            row.addElement(rs.getString("IGST"));
                            row.addElement(rs.getString("CGST"));
                            row.addElement(rs.getString("SGST"));
                            row.addElement(rs.getString("GWt"));
                            row.addElement("0");
                            row.addElement(rs.getString("GR"));
                            row.addElement(rs.getString("GA"));
                            row.addElement(rs.getString("DWt"));
                            row.addElement("0");
                            row.addElement(rs.getString("DR"));
                            row.addElement(rs.getString("DA"));                  
                            row.addElement(rs.getString("MkgPerGram"));                       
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
                    }
                    
                    receiveStmt.close();
                    // 37 values trimmed to 27. The null ItemId marks this row as the blank entry
                    // row.
                    Object[] row = {"", null, "", "", "", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0.00", "0.00", "0.00", "0.00",
                            "0.00", "0.00", "0.00", "0.00"};
                    dm.addRow(row); 
                   
                    // The header comes from the receipt. Delivery number, date and bill type keep
                    // their current values.
                    set_Receive_Header_Footer(ReceiveNo);//ReceiveNo
                }                
                // ReceiveNo is a shared field, so it is set to "0" here. Save reads the repair
                // number from the text field instead.
                ReceiveNo = "0";
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs the panel alone in a frame, created on the event dispatch thread. The constructor
     * connects and queries using Global_2's settings, so those must be set before it runs.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                JFrame f = new JFrame();
                Jwl_Repair_Delivery_Old p = new Jwl_Repair_Delivery_Old();
                f.getContentPane().add(p);
                f.setSize(1085, 530);
                // Closing the window disposes only this frame.
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify
     private JPanel PanelAcHead;
     private JButton btnDelete;
     /**
      * Its enabled state is the panel's mode flag: enabled means new entry, disabled means edit
      * mode.
      */
     private JButton btnEdit;
     private JButton btnExport;
     private JButton btnPrint;
     private JButton btnReset;
     private JButton btnSave;
     private JComboBox cboBillType;
     /**
      * Holds ComboItems after FormType_loadcombo. Its selected id is the FormType used by
      * numbering, search, save, delete and print.
      */
     private JComboBox cboFormType;
     private JXDatePicker dtp_DeliveryDate;
     private JLabel jLabel1;
     private JLabel jLabel2;
     private JLabel jLabel3;
     private JLabel jLabel4;
     private JLabel jLabel5;
     private JLabel jLabel7;
     private JPanel jPanel1;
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
     private JScrollPane jScrollPane5;
     /**
      * Non-empty only after a saved bill is loaded. Save uses it to allow the Update path.
      */
     private JLabel lbl_BillNo;
     private JLabel lbl_BillTo;
     private JTabbedPane tab_DeliveryRepair;
     private JTable tbl_DeliveryRepair;
     private JTable tbl_DeliveryRepair_ItemWise_Reports;
     private JTable tbl_DeliveryRepair_Reports;
     private JTable tbl_ReceiveRepair_Reports;
     private JTextArea txtA_Narration;
     /**
      * Input for Disc_Cal. Totals loaded from a bill or receipt also write the summed discount
      * into it.
      */
     private JTextField txt_AddDisc;
     private JTextField txt_BillNo;
     /**
      * Hidden. It carries the customer id from a loaded bill or receipt into save, and an empty
      * value is saved as 0.
      */
     private JTextField txt_CustomerId;
     private JTextField txt_DeliveryRepairId;
     private JTextField txt_From;
     private JTextField txt_GSTTotal;
     private JTextField txt_GTotal;
     private JTextField txt_NetTotal;
     /**
      * Receives the repair receipt number. Save sends its text as ReceiveNo, and any key press in
      * it opens the receipt search.
      */
     private JTextField txt_ReceiveNo;
     // End of variables declaration
}

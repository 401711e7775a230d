/*
 * Records jewellery repair receipts in a 25-column grid. Each row's gold, diamond, making,
 * certificate, discount and GST amounts are recomputed, totalled in the footer and saved as one
 * JDBC batch through a stored procedure. Rows come from an item search on Item Name or from
 * loading a saved bill by number. btnEdit's enabled state is the mode flag: when it is enabled,
 * Save inserts; when it is disabled, the bill number field searches and Save updates. Methods
 * share overwritten instance fields and Global_2 statics for rates, state, company and financial
 * year, and every grid loop skips the last row, which is kept blank for input.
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

import Repair.Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan;

import java.awt.Color;
import java.awt.Dimension;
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

public class Jwl_Repair_Receive_Old extends JPanel {
    /**
     * Formats totals and per-row discount cells with at least one integer digit and exactly two
     * decimals, so 1234.5 becomes "1234.50" and an int from Math.round such as 2161 becomes
     * "2161.00". Set_ReceiveRepairTable declares a local search dialog with the same name, which
     * hides this field inside that method.
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    /**
     * Used only by the save loop, which formats the picked date and parses it back so that the
     * time of day is dropped before the value goes to the stored procedure.
     */
    SimpleDateFormat sql_DF = new SimpleDateFormat("yyyy-MM-dd");  // Sql format
    /**
     * Shared connection wrapper: its stmt field serves the plain string queries, and its
     * connection field prepares statements and the stored-procedure call.
     * Save_ReceiveRepairDetails replaces it with a new DbConn each time it runs, so every later
     * query goes through that newer instance.
     */
    DbConn con;
    ItemChangeListener formTypeListener = new ItemChangeListener();
    PreparedStatement pst=null;
    /**
     * Holds the batched procedure call between the per-row addBatch calls and the single
     * executeBatch in Save_ReceiveRepairDetails; it is closed after the commit.
     */
    CallableStatement callableStatement=null;
    
    JPopupMenu popup;
    JTextField GWt_TextField,GR_TextField,DWt_TextField,DR_TextField,
            MkgC_TextField,CertC_TextField,DiscPer_TextField,Disc_TextField;
        
    /**
     * Background colour applied in Style_Form to every panel, scroll viewport and table header,
     * replacing the white set on PanelAcHead while the components are built.
     */
    Color light_blue=Global_2.light_blue;
    
    /**
     * Model column indexes of tbl_ReceiveRepair. They must stay in the same order as the 25 column
     * titles given to its DefaultTableModel in initComponents, and as the element order
     * search_BillNo uses when it rebuilds rows. Inputs are the weights, rates, making per gram,
     * certificate charge and discount. GA, DA, MkgC, Net, TaxAbleValue, the three GST amounts and
     * Grand are written back by cell_Functions and Disc_Cal.
     */
    final int SlNo_Field=0,ItemId_Field=1,Barcode_Field=2,Code_Field=3,ItemName_Field=4,
            IGST_Field=5,CGST_Field=6, SGST_Field=7,GWt_Field=8,GR_Field=9,GA_Field=10,DWt_Field=11,DR_Field=12,DA_Field=13,
            MakingPerGram_Field=14, MkgC_Field=15, CertC_Field=16,Net_Field=17,DiscPer_Field=18,Disc_Field=19,
            TaxAbleValue_Field=20,IGSTA_Field=21,CGSTA_Field=22,SGSTA_Field=23,Grand_Field=24;                

    /**
     * Single query buffer shared by every method; each one assigns it just before use, so a value
     * left by one method must not be relied on by another. ItemChangeListener builds its text here
     * and hands it straight to ReceiveRepair_BillNo(String).
     */
    String sql="",sql1="",sql2="",sql3="";
    boolean ctrl,alt,shift;
    String keyHit;
    /**
     * Both false when passed to changeSelection, which then selects exactly one cell and clears
     * any other selection instead of toggling or extending it.
     */
    boolean toggle = false,extend = false;
    
    /**
     * Serial number for the grid row being filled: the selected row plus one, written into SlNo.
     * The two report loaders also use it as their running row counter and set it back to 1 when
     * they finish.
     */
    int rowCount=0;
    
    /**
     * Per-row scratch values: cell_Functions and the save loop overwrite them for each row, so
     * they only describe the row most recently processed. FormTypeId starts from
     * Global_2.FormTypeGetId and is replaced with the selected form-type id whenever FormBill,
     * ItemChangeListener, search_BillNo or the save reads cboFormType. Insert_Update holds
     * "Insert" or "Update" during a save and is emptied afterwards.
     */
    String FormTypeId=Global_2.FormTypeGetId,BillTypeId,
            ReceiveDate,CustomerId,FormBillNo="",
            BillNo,
            SlNo,ItemId,Barcode,Code,ItemName,IGST,CGST,SGST,
            GWt,GR,GA,DWt,DR,DA,MakingPerGram,
            MkgC,CertC,Net,DiscPer,Disc,TaxAbleValue,IGSTA,CGSTA,SGSTA,Grand,
            AddDisc,TaxTotal,NetTotal,GTotal,
            Insert_Update;
    
    /**
     * Creates new form Jwl_Repair_Receive_Old
     */
    public Jwl_Repair_Receive_Old() {
        // Every later step touches these components, so the layout is built first.
        initComponents();
        // Copies the database name, host, user and password from Global_2 into InfineLib_2's
        // statics ahead of creating the DbConn that every query in this panel uses.
        InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.localhost=Global_2.localhost;
        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd=Global_2.UPwd;
        con=new DbConn();
        
        // The two id fields stay invisible but still carry values: txt_CustomerId is read by the
        // save and filled when a saved bill is loaded, and the hidden bill-type combo still
        // supplies BillTypeId. The three footer totals are read-only because Footer_Functions and
        // set_Header_Footer write them.
        txt_CustomerId.setVisible(false);
        txt_ReceiveRepairId.setVisible(false);
        cboBillType.setVisible(false);
        txt_NetTotal.setEditable(false);
        txt_GSTTotal.setEditable(false);
        txt_GTotal.setEditable(false);
        
        // Opens on today's date and shows it as day-month-year; the save and the bill loader
        // convert to and from year-month-day separately.
        dtp_ReceiveDate.setDate(Calendar.getInstance().getTime());
        dtp_ReceiveDate.setFormats(new SimpleDateFormat("dd-MM-yyyy"));
        
        // One action is shared by all seven column listeners. When it fires, the event source is
        // the TableCellListener itself, which reports the edited row, column, old value and new
        // value. Only the row and column are used: they rerun the row calculation, and through it
        // the footer totals.
        Action action = new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
		// Get the TableCellListener object from the event source
                TableCellListener tcl = (TableCellListener)e.getSource();
                // Diagnostic output of the edit on standard out; it has no effect on the
                // calculation.
                System.out.println("Row   : " + tcl.getRow());
                System.out.println("Column: " + tcl.getColumn());
                System.out.println("Old   : " + tcl.getOldValue());
                System.out.println("New   : " + tcl.getNewValue());                
                
                // Recalculate the amounts, discount and totals of the row
                cell_Functions(tcl.getRow(),tcl.getColumn());
                     
            }
        };

        // Add a Cell Listener of Column
        new TableCellListener(tbl_ReceiveRepair, action,GWt_Field);
        // Listeners cover gold weight, gold rate, diamond weight, diamond rate, making per gram,
        // making charge, certificate charge, discount amount and discount percent. An edit to the
        // making charge also reruns cell_Functions, which rewrites that cell as gold weight times
        // making per gram.
        new TableCellListener(tbl_ReceiveRepair, action,GR_Field);
        new TableCellListener(tbl_ReceiveRepair, action,DWt_Field);
        new TableCellListener(tbl_ReceiveRepair, action,DR_Field);
        new TableCellListener(tbl_ReceiveRepair, action,MakingPerGram_Field);
        new TableCellListener(tbl_ReceiveRepair, action,MkgC_Field);
        new TableCellListener(tbl_ReceiveRepair, action,CertC_Field);
        new TableCellListener(tbl_ReceiveRepair, action,Disc_Field);
        new TableCellListener(tbl_ReceiveRepair, action,DiscPer_Field);
                        
        // Both combos are refilled with ComboItem entries before ReceiveRepair_BillNo runs.
        // FormBill casts cboFormType's selection to ComboItem, and the String placeholder left by
        // initComponents would fail that cast.
        BillType_loadcombo();
        FormType_loadcombo();
        
        // Sets colours, borders, fonts and toolbar styling once; the reset that follows clears the
        // form and rebuilds the grid rows.
        Style_Form();
                    
        // Shows the next bill number straight away; the reset below computes it again after
        // clearing the fields.
        ReceiveRepair_BillNo();
         
        // Loads the current gold and diamond rates into Global_2 before any item can be added,
        // since the item fill multiplies weights by these strings.
        set_GlobalRate();
        // Passing null is enough because btnResetActionPerformed never reads its event.
        btnResetActionPerformed(null);
    }
    
     /**
      * Reads every rate row in ascending RateId order and keeps overwriting Global_2's rates, so
      * the row with the highest RateId wins: with RateIds 1, 2 and 3, the values of row 3 remain.
      * With no rows the previous Global_2 rates stay as they were. A null rate column fails at
      * toString and only produces the message dialog.
      */
     private void set_GlobalRate() {
        try {
            sql = "select RateId,RateCode,GoldRate,DiamondRate,RateDate from jwl_Rate order by RateId asc";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                Global_2.GoldRate = rs.getString("GoldRate").toString();
                Global_2.DiamondRate= rs.getString("DiamondRate").toString();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Applies the light blue theme, white one-pixel borders, rounded text field borders and bold
     * 15-point Serif in the header and footer fields. Only the entry grid gets InfineLib_2's
     * header setup here. The two report tables get it after each data load, once setDataVector has
     * rebuilt their columns.
     */
    private void Style_Form(){
        // Scrollpane Style
        jScrollPane1.getViewport().setBackground(light_blue);
        jScrollPane1.setBorder(new LineBorder(Color.WHITE,1));
        
        // Table Style
        tbl_ReceiveRepair.getTableHeader().setBackground(light_blue);
        tbl_ReceiveRepair.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        
        // Scrollpane Style
        jScrollPane2.getViewport().setBackground(light_blue);
        jScrollPane2.setBorder(new LineBorder(Color.WHITE,1));
        
        // Table Style2
        tbl_ReceiveRepair_ItemWise_Reports.getTableHeader().setBackground(light_blue);
        tbl_ReceiveRepair_ItemWise_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        
        // Scrollpane Style
        jScrollPane3.getViewport().setBackground(light_blue);
        jScrollPane3.setBorder(new LineBorder(Color.WHITE,1));
        
        // Table Style2
        tbl_ReceiveRepair_Reports.getTableHeader().setBackground(light_blue);
        tbl_ReceiveRepair_Reports.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
        
        // textFields Style
        txt_BillNo.setBorder( new RoundedCornerBorder() );
        txt_BillNo.setFont(new Font("Serif" , Font.BOLD,15));
        txt_BillTo.setBorder(new RoundedCornerBorder());
        txt_AddDisc.setBorder(new RoundedCornerBorder());
        txt_GSTTotal.setBorder(new RoundedCornerBorder());
        txt_NetTotal.setBorder(new RoundedCornerBorder());
        txt_GTotal.setBorder(new RoundedCornerBorder());
        txt_NetTotal.setFont(new Font("Serif" , Font.BOLD,15));
        txt_AddDisc.setFont(new Font("Serif" , Font.BOLD,15));
        txt_GSTTotal.setFont(new Font("Serif" , Font.BOLD,15));
        txt_GTotal.setFont(new Font("Serif" , Font.BOLD,15));
        lbl_BillTo.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_BillNo.setHorizontalAlignment(SwingConstants.CENTER);
        txt_AddDisc.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_GSTTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_NetTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txt_GTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        
        // Panel And TabPanel Styles
        PanelAcHead.setBackground(light_blue);
        jPanel1.setBackground(light_blue);
        jPanel2.setBackground(light_blue);
        jPanel3.setBackground(light_blue);
        jPanel4.setBackground(light_blue);
        jPanel5.setBackground(light_blue);
        jPanel6.setBackground(light_blue);
        jPanel7.setBackground(light_blue);
        
        // Table Propertis Settessing
        InfineLib_2.setNewTableHead(tbl_ReceiveRepair);
        InfineLib_2.HeaderRenderer_Align(tbl_ReceiveRepair);
        
        // Tooltips and flat icon-only styling for the toolbar buttons.
        btnToolsTipText();
        
        // The narration area wraps at word boundaries in 16-point Serif and is cleared on every
        // reset.
        txtA_Narration.setFont(new Font("Serif", Font.PLAIN, 16));
        txtA_Narration.setColumns(20);
        txtA_Narration.setLineWrap(true);
        txtA_Narration.setWrapStyleWord(true);
        
    }
        
    /**
     * Tooltips use HTML so Save, Delete and Edit show coloured bold labels; the remaining buttons
     * get plain text.
     */
    private void btnToolsTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");

        //Button Propoerty        
        btnSave.setBorderPainted(false);
        // With border, content area, focus ring and opacity turned off, each button paints only
        // its icon over the panel background.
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
    
    // Button Function // button Setting with Auth
     private void btn_Reset(){
        try {
            Global_2.btn_Settings(btnEdit,"Edit", Global_2.P_FormId, true);
            Global_2.btn_Settings(btnSave,"Save", Global_2.P_FormId,true);
            Global_2.btn_Settings(btnDelete, "Delete", Global_2.P_FormId, false);
            Global_2.btn_Settings(btnPrint,"Print", Global_2.P_FormId, false);
            Global_2.btn_Settings(btnExport, "Export to Excel", Global_2.P_FormId, true);         
            Global_2.btn_Settings(btnReset, "Reset", Global_2.P_FormId, true);
                        
            // Puts back the save icon that btnEditActionPerformed swaps for the update icon.
            btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png")));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }       
    }
     
    /**
     * Sets row height, font, column widths and right alignment on the entry grid. A column whose
     * minimum and maximum width are both zero is hidden but keeps its value in the model, where
     * cell_Functions, Footer_Functions and the save still read it. That applies to ItemId, the GST
     * rates, making, certificate, net, both discount columns, taxable value and the GST amounts.
     * The GST, GSTA and Disc locals are zero; giving one a positive width shows its group of
     * columns again.
     */
    private void tbl_ColumnWidth(){
        try{
            // Table Column Width Settings
            int minWidth=80,maxWidth=150,GST=0,GSTA=0,Disc=0; 
            tbl_ReceiveRepair.setRowHeight(25);
            tbl_ReceiveRepair.setFont(new Font("Serif",Font.PLAIN, 15));
            // SlNo and Barcode are fixed at 40 pixels, Code ranges from 40 to 60, and Item Name is
            // at least 150 pixels wide.
            tbl_ReceiveRepair.getColumnModel().getColumn(0).setMinWidth(40);
            tbl_ReceiveRepair.getColumnModel().getColumn(0).setMaxWidth(40);
            tbl_ReceiveRepair.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(1).setMaxWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(2).setMinWidth(40);
            tbl_ReceiveRepair.getColumnModel().getColumn(2).setMaxWidth(40);
            tbl_ReceiveRepair.getColumnModel().getColumn(3).setMinWidth(40);
            tbl_ReceiveRepair.getColumnModel().getColumn(3).setMaxWidth(60);
            tbl_ReceiveRepair.getColumnModel().getColumn(4).setMinWidth(150);
            
            tbl_ReceiveRepair.getColumnModel().getColumn(5).setMinWidth(GST);
            tbl_ReceiveRepair.getColumnModel().getColumn(5).setMaxWidth(GST);
            tbl_ReceiveRepair.getColumnModel().getColumn(6).setMinWidth(GST);
            tbl_ReceiveRepair.getColumnModel().getColumn(6).setMaxWidth(GST);
            tbl_ReceiveRepair.getColumnModel().getColumn(7).setMinWidth(GST);
            tbl_ReceiveRepair.getColumnModel().getColumn(7).setMaxWidth(GST);
            
            // Weight, rate and amount columns for gold and diamond range from 80 to 150 pixels.
            tbl_ReceiveRepair.getColumnModel().getColumn(8).setMinWidth(minWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(8).setMaxWidth(maxWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(8).setMinWidth(minWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(8).setMaxWidth(maxWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(9).setMinWidth(minWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(9).setMaxWidth(maxWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(10).setMinWidth(minWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(10).setMaxWidth(maxWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(11).setMinWidth(minWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(11).setMaxWidth(maxWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(12).setMinWidth(minWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(12).setMaxWidth(maxWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(13).setMinWidth(minWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(13).setMaxWidth(maxWidth);
            tbl_ReceiveRepair.getColumnModel().getColumn(14).setMinWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(14).setMaxWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(15).setMinWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(15).setMaxWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(16).setMinWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(16).setMaxWidth(0);
            tbl_ReceiveRepair.getColumnModel().getColumn(17).setMinWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(17).setMaxWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(18).setMinWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(18).setMaxWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(19).setMinWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(19).setMaxWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(20).setMinWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(20).setMaxWidth(Disc);
            tbl_ReceiveRepair.getColumnModel().getColumn(21).setMinWidth(GSTA);
            tbl_ReceiveRepair.getColumnModel().getColumn(21).setMaxWidth(GSTA);
            tbl_ReceiveRepair.getColumnModel().getColumn(22).setMinWidth(GSTA);
            tbl_ReceiveRepair.getColumnModel().getColumn(22).setMaxWidth(GSTA);
            tbl_ReceiveRepair.getColumnModel().getColumn(23).setMinWidth(GSTA);
            tbl_ReceiveRepair.getColumnModel().getColumn(23).setMaxWidth(GSTA);
            tbl_ReceiveRepair.getColumnModel().getColumn(24).setMinWidth(minWidth); 
            
            // Numeric columns from gold weight to grand total are right-aligned by model index, so
            // these indexes follow the same order as the field constants.
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 8);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 9);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 10);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 11);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 12);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 13);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 14);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 15);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 16);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 17);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 18);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 19);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 20);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 21);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 22);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 23);
            InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair, 24);

        }catch(Exception ex){
           JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Form type choices are fixed in code: id "1" for Own and id "2" for Others. On an empty combo
     * the first added item becomes the selection, so Own stays selected until Reset_ReceiveRepair
     * applies Global_2.FormType.
     */
    private void FormType_loadcombo(){
        try {
                        
            cboFormType.removeAllItems();

            cboFormType.addItem(new ComboItem("1","Own"));
            cboFormType.addItem(new ComboItem("2","Others"));
            
           
    }
    catch(Exception e)
    {
        JOptionPane.showMessageDialog(this, "Error"+e.getMessage());
    }
    }
    
    /**
     * Replaces the placeholder strings from initComponents with one ComboItem per BillType row in
     * Id order. The save later parses the selected id with Integer.parseInt, so ids must be
     * numeric text. An empty table leaves the combo with no selection, and the save then fails at
     * getid and shows its error.
     */
    private void BillType_loadcombo(){
        try {
            cboBillType.removeAllItems();
            
            sql="SELECT Id ,BillType FROM BillType ORDER BY Id ASC";              
            ResultSet rs = con.stmt.executeQuery(sql);
            while(rs.next())
            {
                String id = rs.getString("Id");
                String name = rs.getString("BillType");
                ComboItem comboItem=new ComboItem(id,name);
               cboBillType.addItem(comboItem);
            }        
    }
    catch(Exception e)
    {
        JOptionPane.showMessageDialog(this, "Error"+e.getMessage());
    }
    }
    
     /**
      * Clears the bill header and footer, sets the combos to Global_2's default bill and form
      * types, then recomputes the next bill number and reloads both report tabs. Zeroing
      * Global_2.CustomerId and Customer_StateId makes cell_Functions and Disc_Cal take the CGST
      * plus SGST branch, because IGST needs a customer id above zero.
      */
     private void Reset_ReceiveRepair() {
        try {
            
            
            txt_CustomerId.setText(null);
            txt_BillTo.setText(null);
            txt_ReceiveRepairId.setText(null);
            txt_BillNo.setText("");
            // Clearing lbl_BillNo matters: btnSaveActionPerformed only runs an update while that
            // label holds the number of a loaded bill.
            lbl_BillNo.setText(null);
            // Footer fields restart at "0.00", the same text df produces for zero, so Disc_Cal and
            // Footer_Functions can parse them.
            txt_GSTTotal.setText("0.00");
            txt_AddDisc.setText("0.00");
            txt_GTotal.setText("0.00");
            txt_NetTotal.setText("0.00");
            txtA_Narration.setText(null);
            dtp_ReceiveDate.setDate(new java.util.Date());
            InfineLib_2.setSelectedValue(cboBillType, Global_2.BillType);
            InfineLib_2.setSelectedValue(cboFormType, Global_2.FormType);
            Global_2.Customer_StateId=0;
            Global_2.CustomerId=0;
            
            // btnResetActionPerformed calls tbl_ColumnWidth after this method when the entry tab
            // is selected, so its 15-point Serif replaces this Arial font there.
            tbl_ReceiveRepair.setRowHeight(25);
            tbl_ReceiveRepair.setFont(new Font("Arial",Font.PLAIN, 15));
            
            // Recomputes the next bill number from the refreshed form type, then rebuilds the
            // summary and item-wise reports from the database.
            ReceiveRepair_BillNo();
            ReceiveRepair_Reports();
            ReceiveRepair_ItemWise_Reports();                     

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Recomputes the bill number when a different form type is picked. A JComboBox reports a
     * deselection and then a selection for each change, and only the selection is handled, so the
     * query runs once per change.
     */
    class ItemChangeListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
           if (event.getStateChange() == ItemEvent.SELECTED) {
              Object item = event.getItem();
              // The id is read from the combo's current selection rather than from the event item;
              // for a selection event both refer to the new choice.
              ComboItem FormType=(ComboItem)cboFormType.getSelectedItem();
              FormTypeId=FormType.getid();
              
              // Strips the form type's FormBillNo prefix from each stored bill number, casts the
              // rest to an integer and takes the maximum, limited to this form type, company and
              // financial year. COALESCE turns an empty result into 0. With prefix "X" and stored
              // numbers "X7" and "X12", maxBillNo is 12 and the next number shown is 13.
              sql="SELECT COALESCE(MAX(CAST(REPLACE(BillNo, isnull(F.FormBillNo,''), '')AS INT) ), 0) as maxBillNo,isnull(MAX(isnull(F.FormBillNo,'')),'') AS FormBillNo "
                        + "FROM ReceiveRepair inner join  FormType F ON F.FormID=ReceiveRepair.FormType "
                        + "WHERE  ReceiveRepair.FormType='"+FormTypeId+"'  and ReceiveRepair.companyid='"+Global_2.COM_ID+"' and ReceiveRepair.FinYearId='"+Global_2.FIN_ID+"'";
                System.out.println(sql);
                // Unlike the no-argument overload, this one also clears the grid to a single empty
                // row, so switching form type discards any lines already entered.
                ReceiveRepair_BillNo(sql);
           }
        }        
     }
     
    /**
     * Shows the next bill number for the selected form type. FormBill refreshes FormTypeId and
     * FormBillNo first, then the maximum numeric part is read and increased by one. FormBill
     * finishes with con.stmt before the query below reuses it; a Statement keeps only one open
     * ResultSet, so the two must not overlap.
     */
    private void ReceiveRepair_BillNo() {
        try {      
            
            FormBill();
            // Bill No
            sql = "SELECT COALESCE(MAX(CAST(REPLACE(BillNo, isnull(F.FormBillNo,''), '')AS INT) ), 0) as maxBillNo,isnull(MAX(isnull(F.FormBillNo,'')),'') AS FormBillNo "
                        + "FROM ReceiveRepair inner join  FormType F ON F.FormID=ReceiveRepair.FormType "
                        + "WHERE  ReceiveRepair.FormType='"+FormTypeId+"'  and ReceiveRepair.companyid='"+Global_2.COM_ID+"' and ReceiveRepair.FinYearId='"+Global_2.FIN_ID+"'";
                
                System.out.println(sql);
                ResultSet rs = con.stmt.executeQuery(sql);               
                while (rs.next()){
                    
                    // maxBillNo comes back as text and is parsed; it is 0 when the form type has
                    // no bills yet.
                    int maxBillNo =Integer.parseInt(rs.getString("maxBillNo"));
                    int BillNo=1;
                     
                    // BillNo here is the constant 1, so any maximum of 1 or more gives maximum
                    // plus one (41 gives 42), while 0 gives 1. Only the number goes into
                    // txt_BillNo; the FormBillNo prefix appears in the console output alone.
                    if(BillNo<=maxBillNo){
                        System.out.println("BillNo: "+FormBillNo+String.valueOf(maxBillNo+1).toString());
                         txt_BillNo.setText(String.valueOf(maxBillNo + 1).toString());
                    }else{
                        System.out.println("BillNo: "+FormBillNo+String.valueOf(BillNo).toString());
                        txt_BillNo.setText(String.valueOf(BillNo).toString());
                    }                   
                }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Same numbering as the overload above, but with a query built by the caller and followed by a
     * grid reset.
     */
    private void ReceiveRepair_BillNo(String sql) {
        try {      
            
            // FormBill runs before the caller's query, so its result set on con.stmt is finished
            // before this one opens.
            FormBill();
            // Bill No
                ResultSet rs = con.stmt.executeQuery(sql);               
                while (rs.next()){
                    
                    int maxBillNo =Integer.parseInt(rs.getString("maxBillNo"));
                    int BillNo=1;
                     
                    if(BillNo<=maxBillNo){
                        System.out.println("BillNo: "+FormBillNo+String.valueOf(maxBillNo+1).toString());
                         txt_BillNo.setText(String.valueOf(maxBillNo + 1).toString());
                    }else{
                        System.out.println("BillNo: "+FormBillNo+String.valueOf(BillNo).toString());
                        txt_BillNo.setText(String.valueOf(BillNo).toString());
                    }                   
                }
              
                // setRowCount(0) removes every line and setRowCount(1) adds one row whose cells
                // are all null. The structure-changed event then makes the JTable recreate its
                // columns from the model, discarding column widths and renderers set earlier, so
                // tbl_ColumnWidth applies them again.
                DefaultTableModel model = (DefaultTableModel) tbl_ReceiveRepair.getModel();
                model.setRowCount(0);
                model.setRowCount(1);
                model.fireTableStructureChanged();
                tbl_ColumnWidth();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Reads the selected form type id into FormTypeId and its bill-number prefix into FormBillNo.
     * A null or empty prefix becomes an empty string. When no FormType row matches, FormBillNo
     * keeps whatever the last call left in it. A selection that is not a ComboItem, or none at
     * all, fails here and only shows the message dialog.
     */
    private void FormBill(){
        try{
              ComboItem FormType=(ComboItem)cboFormType.getSelectedItem();
              FormTypeId=FormType.getid();
              
             sql="SELECT   FormBillNo from FormType where FormId='"+FormTypeId+"'";            
             System.out.println("sql- "+sql);        
             ResultSet rs = con.stmt.executeQuery(sql);               
                while (rs.next()){
                    
                    FormBillNo =rs.getString("FormBillNo");
                    System.out.println("FormBillNo"+FormBillNo);
                    if(FormBillNo==null || FormBillNo.isEmpty()){
                        FormBillNo="";
                    }else{
                        FormBillNo=FormBillNo;
                    }
                }
       
        }catch(Exception ex){
        JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    
    }
      
    /**
     * Handles Enter on the Item Name column. The typed text is searched among items, and the
     * chosen item fills the current row with its weights and the current rates. cell_Functions
     * then prices the row, focus moves to gold weight, and a blank row is appended when needed.
     * For any other column only the selected cell is read and nothing changes.
     */
    private void Set_ReceiveRepairTable(){
        try {           
            
            
            CustomerId=txt_CustomerId.getText();
            // The selected cell must hold a value; a null cell fails at toString and only shows
            // the error dialog.
            String strSearch = tbl_ReceiveRepair.getValueAt(tbl_ReceiveRepair.getSelectedRow(), tbl_ReceiveRepair.getSelectedColumn()).toString();           
            int Column=tbl_ReceiveRepair.getSelectedColumn();
            int row=tbl_ReceiveRepair.getSelectedRow();
            System.out.println("Column-row-"+Column+"-"+row);
            // The serial written to SlNo is the grid position plus one, so row index 2 gets serial
            // 3 whatever order items were entered in.
            rowCount=row+1;
            StringBuilder str = new StringBuilder();           
            strSearch= tbl_ReceiveRepair.getValueAt(tbl_ReceiveRepair.getSelectedRow(), tbl_ReceiveRepair.getSelectedColumn()).toString();
            str.append(strSearch);
            strSearch="";
            System.out.println(strSearch);
            
            // ItemName Search
            if(tbl_ReceiveRepair.getSelectedColumn() == 4){
                // Quotes doubled so the search text stays a literal
                String search=str.toString().replace("'", "''");
                // SQL binds AND tighter than OR, so the condition reads as a name match within
                // this company or a code match within this company; that is why CompanyId appears
                // in both halves. The text matches anywhere in the name or code, so "ring" also
                // finds "earrings".
                sql = "SELECT  Item.ItemId,Item.ItemCode,Item.ItemName,ISNULL(C.C_Name,'') AS Category,ISNULL(B.B_Name,'') AS Brand , Item.HSNCode  "
                        + "FROM  jwl_Item Item "
                        + "INNER JOIN   jwl_Unit U ON Item.Unit = U.UnitID "
                        + "left join jwl_Brand B on b.BrandId=Item.Brand "
                        + "LEFT JOIN  jwl_Category C ON C.CategoryId =Item.Category "
                        + "where   Item.ItemName LIKE '%" + search + "%' and Item.CompanyId='"+Global_2.COM_ID+"' "
                        + "or  Item.ItemCode LIKE '%" + search + "%'  and  Item.CompanyId='"+Global_2.COM_ID+"' ";
                System.out.println("Item-"+sql);      

            // This local df is the search dialog and hides the DecimalFormat field of the same
            // name for the rest of the method. IdValue1 is read as soon as setVisible returns, so
            // the code depends on the dialog blocking until the user picks a row or closes it.
            SearchDlgForm_Font df = new SearchDlgForm_Font(null, true);
            df.setTable(str.toString(), sql,new Font("Serif", Font.PLAIN, 15));

            df.setTitle("Search Window");
            
            df.table_ColumnWidth_ItemSearch();               
            // Widths are given in the same order as the six columns of the search query: id, code,
            // name, category, brand and HSN code.
            df.setTable_ColumnWidth(50, 0, 350, 100, 100,100);              
            df.setLocation(100, 200);
            df.setSize(850, 200);
            df.setVisible(true);
            
            
            // IdValue1 holds the chosen item's id as text. A value of "0" skips the fill and
            // leaves the row untouched, and non-numeric text fails parseInt and shows the error
            // dialog.
            if(Integer.parseInt(df.IdValue1)!=0){
            // Item Selection
                sql="SELECT ItemId,ItemNo,ItemCode,ItemName,HSNCode,'0' as MakingCharge,Brand,Category,"
        + "Unit,MinLevel,ISNULL(ItemImage,'') AS ItemImage,Carat,NoOfDiamonds,GWeight,DWeight,Color,"
        + "Clarity,Shape,'0' as SIGST,'0' as PIGST,'0' as SCGST,'0' as PCGST,'0' as SSGST,'0' as PSGST,Quantity,OpeningDate,Barcode "
        + "FROM jwl_Item I "
        + "INNER JOIN   jwl_Unit U ON I.Unit = U.UnitID "
        + "left join jwl_Brand B on b.BrandId=I.Brand "
        + "LEFT JOIN  jwl_Category C ON C.CategoryId =I.Category  "
        + "where   i.Itemid =?   and i.CompanyId=? ";

                System.out.println("Item Fill- "+sql);

                // Unlike the search, this lookup binds the item id and company as parameters. The
                // query supplies '0' as a literal for the making charge and for every GST rate. A
                // row filled here therefore starts with zero making per gram and zero GST rates,
                // and the grid does not let the GST rate cells be edited.
                PreparedStatement itemPst = con.connection.prepareStatement(sql);
                itemPst.setString(1, df.IdValue1);
                itemPst.setInt(2, Global_2.COM_ID);
                ResultSet rs1 = itemPst.executeQuery();
                while (rs1.next()) {
                // Cells are written in model order: serial, item id, empty barcode, code and name,
                // then the three GST rates taken from the sale-side columns.
                tbl_ReceiveRepair.setValueAt(rowCount, row, 0);
                tbl_ReceiveRepair.setValueAt(rs1.getString("ItemId"),row,1);
                tbl_ReceiveRepair.setValueAt("",row, 2);
                tbl_ReceiveRepair.setValueAt(rs1.getString("ItemCode"),row,3);
                tbl_ReceiveRepair.setValueAt(rs1.getString("ItemName"),row,4);
                
                tbl_ReceiveRepair.setValueAt(rs1.getString("SIGST"),row,5);
                tbl_ReceiveRepair.setValueAt(rs1.getString("SCGST"),row,6);
                tbl_ReceiveRepair.setValueAt(rs1.getString("SSGST"),row,7);
                
                // Gold amount is weight times the global gold rate, both parsed as floats: 10.5
                // grams at rate 6000 gives 63000.0. A null or non-numeric GWeight or rate fails
                // here and leaves the row partly filled.
                tbl_ReceiveRepair.setValueAt(rs1.getString("GWeight"),row,8);
                tbl_ReceiveRepair.setValueAt(Global_2.GoldRate,row,9);
                float GoldAmt=Float.parseFloat(rs1.getString("GWeight"))*Float.parseFloat(Global_2.GoldRate);
                tbl_ReceiveRepair.setValueAt(String.valueOf(GoldAmt),row, 10);
                
                // Diamond amount is worked out the same way from DWeight and Global_2.DiamondRate:
                // 0.25 at 40000 gives 10000.0.
                tbl_ReceiveRepair.setValueAt(rs1.getString("DWeight"),row, 11);
                tbl_ReceiveRepair.setValueAt(Global_2.DiamondRate,row, 12);
                float DiamondAmt=Float.parseFloat(rs1.getString("DWeight"))*Float.parseFloat(Global_2.DiamondRate);
                tbl_ReceiveRepair.setValueAt(String.valueOf(DiamondAmt),row, 13);
                
                // The making charge is the literal '0' from the query, so the making amount
                // computed here is always 0 whatever the gold rate.
                tbl_ReceiveRepair.setValueAt(rs1.getString("MakingCharge"),row, 14);
                float MkgCRs=Float.parseFloat(rs1.getString("MakingCharge"))*Float.parseFloat(Global_2.GoldRate);
                tbl_ReceiveRepair.setValueAt(String.valueOf(MkgCRs),row, 15);
                // Certificate charge, net, discount, taxable value, GST amounts and grand total
                // start at "0.00"; cell_Functions recomputes every amount column from the inputs
                // straight after.
                tbl_ReceiveRepair.setValueAt("0.00",row, 16);
                tbl_ReceiveRepair.setValueAt("0.00",row, 17);
                tbl_ReceiveRepair.setValueAt("0.00",row, 18);
                tbl_ReceiveRepair.setValueAt("0.00",row, 19);
                tbl_ReceiveRepair.setValueAt("0.00",row, 20);
                tbl_ReceiveRepair.setValueAt("0.00",row, 21);
                tbl_ReceiveRepair.setValueAt("0.00",row, 22);
                tbl_ReceiveRepair.setValueAt("0.00",row, 23);
                tbl_ReceiveRepair.setValueAt("0.00",row, 24);
                
                // Table Cell functtion Entry
                cell_Functions(row,Column);
                }
                
            }
            
            // Starts editing the gold weight cell of the same row and selects it, so the next
            // keystroke goes to the weight.
            tbl_ReceiveRepair.requestFocus();
                tbl_ReceiveRepair.editCellAt(row,GWt_Field);
                tbl_ReceiveRepair.transferFocus();
                boolean toggle = false;
                boolean extend = false;
                tbl_ReceiveRepair.changeSelection(row,GWt_Field, toggle, extend);  

                // Keeps a blank row at the bottom by appending one when the last row now holds an
                // item id. Footer_Functions, Disc_Cal and the save all stop before the last row,
                // so this row is never totalled or saved. The array has more entries than the
                // model's 25 columns, and DefaultTableModel trims a new row to its column count.
                // The null ItemId keeps this check false until an item fills that row.
                int RowCount = tbl_ReceiveRepair.getRowCount()-1;
                if(tbl_ReceiveRepair.getValueAt(RowCount, ItemId_Field)!=null){
                    System.out.println("RowCount"+RowCount);
                    Object[] row1 = { "",null,"","","","0","0","0","0","0","0","0","0","0","0","0","0",
                            "0","0","0","0","0","0","0","0","0","0","0.00","0.00","0.00","0.00","0.00",
                            "0.00","0.00","0.00" };   
                    DefaultTableModel model = (DefaultTableModel) tbl_ReceiveRepair.getModel();
                    model.addRow(row1);   
                    // The filled row is no longer the last, so the footer now counts it.
                    Footer_Functions();
                }
                
             }        
                    
        }catch(Exception ex){
        JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    /**
     * Recalculates one grid row, then the footer. Gold amount is weight times rate, diamond amount
     * likewise, and making charge is gold weight times making per gram; the net adds these and the
     * certificate charge. Taxable value is net less discount, GST goes on top, and each result is
     * written back as a Float. Example: 10 g at 5000, 0.5 at 40000, 300 per gram and 500
     * certificate give 50000 + 20000 + 3000 + 500 = 73500. The col argument is only printed.
     */
    private void cell_Functions(int row,int col){
        
        try {
            
            float DTotal=0,MkgCRs=0,NTotal=0,TaxableRs=0,GTotal=0,IGSTRs=0,CGSTRs=0,SGSTRs=0,DiscPer=0,Disc=0;
            
            System.out.println("row-"+row);
            System.out.println("col-"+col);
           
            // Inputs default to "0" so that empty or null cells count as zero in the products
            // below.
            GWt="0"; GR="0"; GA="0"; DWt="0"; DR="0"; DA="0"; MakingPerGram="0"; 
            MkgC="0";  CertC="0"; 
                    
            /*********Row Selection*******************/
                if(tbl_ReceiveRepair.getValueAt(row, GWt_Field)==null || tbl_ReceiveRepair.getValueAt(row, GWt_Field).toString().isEmpty()){
                    GWt="0";
                }else{
                    GWt=tbl_ReceiveRepair.getValueAt(row, GWt_Field).toString();
                }    

                if(tbl_ReceiveRepair.getValueAt(row, GR_Field)==null || tbl_ReceiveRepair.getValueAt(row, GR_Field).toString().isEmpty()){
                    GR="0";
                }else{
                    GR=tbl_ReceiveRepair.getValueAt(row, GR_Field).toString();
                }
                
                // GTotal first holds the gold amount and is reused further down for the grand
                // total.
                GTotal=Float.parseFloat(GWt)*Float.parseFloat(GR);
                tbl_ReceiveRepair.setValueAt(GTotal,row,GA_Field);

                if(tbl_ReceiveRepair.getValueAt(row, DWt_Field)==null || tbl_ReceiveRepair.getValueAt(row, DWt_Field).toString().isEmpty()){
                    DWt="0";
                }else{
                    DWt=tbl_ReceiveRepair.getValueAt(row, DWt_Field).toString();
                }
                if(tbl_ReceiveRepair.getValueAt(row, DR_Field)==null || tbl_ReceiveRepair.getValueAt(row, DR_Field).toString().isEmpty()){
                    DR="0";
                }else{
                    DR=tbl_ReceiveRepair.getValueAt(row, DR_Field).toString();
                }
                
                DTotal=Float.parseFloat(DWt)*Float.parseFloat(DR);
                tbl_ReceiveRepair.setValueAt(DTotal,row,DA_Field);
                
                if(tbl_ReceiveRepair.getValueAt(row, MakingPerGram_Field)==null || tbl_ReceiveRepair.getValueAt(row, MakingPerGram_Field).toString().isEmpty()){
                    MakingPerGram="0";
                }else{
                    MakingPerGram=tbl_ReceiveRepair.getValueAt(row, MakingPerGram_Field).toString();
                }
                
                // The making charge cell is always derived, so any value typed into it is replaced
                // by gold weight times making per gram: 10 g at 300 gives 3000.
                MkgCRs=Float.parseFloat(GWt)*Float.parseFloat(MakingPerGram);
                tbl_ReceiveRepair.setValueAt(MkgCRs,row,MkgC_Field);
                
                if(tbl_ReceiveRepair.getValueAt(row, CertC_Field)==null || tbl_ReceiveRepair.getValueAt(row, CertC_Field).toString().isEmpty()){
                    CertC="0";
                }else{
                    CertC=tbl_ReceiveRepair.getValueAt(row, CertC_Field).toString();
                }
                                                
                // Net is diamond plus gold plus certificate plus making; for the example above,
                // 20000 + 50000 + 500 + 3000 = 73500.
                NTotal=DTotal+GTotal+Float.parseFloat(CertC)+MkgCRs;
                tbl_ReceiveRepair.setValueAt(NTotal,row,Net_Field);
                
                if(tbl_ReceiveRepair.getValueAt(row,Disc_Field)==null || tbl_ReceiveRepair.getValueAt(row,Disc_Field).toString().isEmpty()){
                    Disc=0;
                }else{
                    Disc=Float.parseFloat(tbl_ReceiveRepair.getValueAt(row,Disc_Field).toString());
               
                }
                
                if(tbl_ReceiveRepair.getValueAt(row,DiscPer_Field)==null || tbl_ReceiveRepair.getValueAt(row,DiscPer_Field).toString().isEmpty()){
                    DiscPer=0;
                }else{
                    DiscPer=Float.parseFloat(tbl_ReceiveRepair.getValueAt(row,DiscPer_Field).toString());
               
                }
                
                // Whichever discount input is non-zero while the other is zero fills in the other.
                // With a net of 73500, an amount of 735 alone gives 1.0 percent, and 2 percent
                // alone gives 1470. When both are non-zero, both are kept as they stand, so later
                // weight or rate changes leave the discount amount unchanged.
                if(DiscPer==0 && Disc>0)
                {
                    DiscPer=(Disc*100)/NTotal;
                }else if(DiscPer>0 && Disc==0)
                {
                    Disc=(NTotal*DiscPer)/100;
                }
              
                // Taxable value always uses the discount amount rather than the percentage: 73500
                // less 1470 gives 72030.
                TaxableRs=NTotal-Disc;
                tbl_ReceiveRepair.setValueAt(TaxableRs,row,TaxAbleValue_Field); 
                
                // The rate cells must be non-null; a null rate fails at toString and only shows
                // the error dialog, leaving the remaining cells of the row as they were.
                IGST=tbl_ReceiveRepair.getValueAt(row,IGST_Field).toString();
                CGST=tbl_ReceiveRepair.getValueAt(row,CGST_Field).toString();
                SGST=tbl_ReceiveRepair.getValueAt(row,SGST_Field).toString();
                                
                // IGST applies only when a customer is set (CustomerId above 0) and that
                // customer's state differs from Global_2.StateId; otherwise the tax is split into
                // CGST and SGST. A reset sets CustomerId to 0, so after a reset the CGST and SGST
                // branch is taken.
                if(Global_2.StateId!=Global_2.Customer_StateId && Global_2.CustomerId>0){
                    IGSTRs=(TaxableRs*Float.parseFloat(IGST)/100);
                    CGSTRs=0;
                    SGSTRs=0;
                }else{
                    IGSTRs=0;
                    CGSTRs=(TaxableRs*Float.parseFloat(CGST)/100);
                    SGSTRs=(TaxableRs*Float.parseFloat(SGST)/100);
                }
                
                // With CGST and SGST the grand total is rounded to a whole number; with IGST it is
                // not. Example: 72030 taxable at 1.5 percent each gives 1080.45 twice, and 72030 +
                // 2160.9 = 74190.9 rounds to 74191.
                if (IGSTRs>0){
                    GTotal=IGSTRs+TaxableRs;
                }else{
                    GTotal=Math.round(CGSTRs+SGSTRs+TaxableRs);
                }                                           
                
                // Both discount cells are written back, so the derived one now holds a value and
                // the row counts as having both on its next edit.
                tbl_ReceiveRepair.setValueAt(Disc,row,Disc_Field);
                tbl_ReceiveRepair.setValueAt(DiscPer,row,DiscPer_Field);
                tbl_ReceiveRepair.setValueAt(IGSTRs,row,IGSTA_Field);
                tbl_ReceiveRepair.setValueAt(CGSTRs,row,CGSTA_Field);
                tbl_ReceiveRepair.setValueAt(SGSTRs,row,SGSTA_Field);
                tbl_ReceiveRepair.setValueAt(GTotal,row,Grand_Field);
                
                GTotal=0;DTotal=0;NTotal=0;
                
                Footer_Functions();  
             
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Sums every row except the trailing blank one: net, discount amount, and GST. GST is the IGST
     * amount when above zero, otherwise CGST plus SGST. The GST total is rounded to whole units
     * and the net total is not. The grand total is net less discount plus rounded GST, rounded
     * again: net 73500, discount 1470 and GST 2160.9 show 2161.00, 73500.00 and 74191.00.
     * txt_AddDisc is not written here.
     */
    private void Footer_Functions(){
        try {
            
            float add=0,AddDisc=0,NetTotal=0,TaxTotal=0,IGSTA=0,CGSTA=0,SGSTA=0;
            
            for(int i=0;i<tbl_ReceiveRepair.getRowCount()-1;i++)
            {
                // Every summed cell must hold parseable text; a null or blank cell stops the loop
                // and only shows the error, leaving the footer as it was.
                add=0;add=Float.parseFloat(tbl_ReceiveRepair.getValueAt(i,Net_Field).toString());
                NetTotal=NetTotal+add;
                
                add=0;add=Float.parseFloat(tbl_ReceiveRepair.getValueAt(i,Disc_Field).toString());
                AddDisc=AddDisc+add;     
                
                add=0;
                IGSTA=Float.parseFloat(tbl_ReceiveRepair.getValueAt(i,IGSTA_Field).toString());
                
                // A row counts either its IGST or its CGST and SGST, never both, matching the
                // branch cell_Functions used for that row.
                if(IGSTA>0){
                    TaxTotal=TaxTotal+Float.parseFloat(tbl_ReceiveRepair.getValueAt(i,IGSTA_Field).toString());
                }else{
                    CGSTA=Float.parseFloat(tbl_ReceiveRepair.getValueAt(i,CGSTA_Field).toString());
                    SGSTA=Float.parseFloat(tbl_ReceiveRepair.getValueAt(i,SGSTA_Field).toString());
                    TaxTotal=TaxTotal+CGSTA+SGSTA;
                }                
            }  
            
            // Math.round on a float gives an int, which df formats with two zero decimals.
            txt_GSTTotal.setText(df.format(Math.round(TaxTotal)));
            txt_NetTotal.setText(df.format(NetTotal));
            txt_GTotal.setText(df.format(Math.round((NetTotal-AddDisc)+Math.round(TaxTotal))));
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Spreads the bill-level discount typed in txt_AddDisc across the rows in proportion to their
     * nets, then re-taxes each row and refreshes the footer. The ratio is the discount divided by
     * the footer net total: 1000 against 50000 gives 0.02, so a row netting 20000 gets 400 and
     * 2.00 percent. A blank discount or net counts as 0. Text that does not parse, such as a lone
     * minus sign, shows the error dialog.
     */
    private void Disc_Cal(){
        try {
            
            float NetTotal=0,AddDisc=0,Total=0,TaxableRs=0,GTotal=0,Disc=0,DiscAmt=0,DiscPer=0,IGSTRs=0,CGSTRs=0,SGSTRs=0;
            
            if(txt_AddDisc.getText().isEmpty()){
                AddDisc=0;
            }else{
                AddDisc=Float.parseFloat(txt_AddDisc.getText());
            }
            
            if(txt_NetTotal.getText().isEmpty()){
                NetTotal=0;
            }else{
                NetTotal=Float.parseFloat(txt_NetTotal.getText());
            }
            // Float division by zero yields infinity or NaN rather than throwing, so the check
            // below is what turns a zero net total into a zero ratio and zero discounts.
            Disc=AddDisc/NetTotal;
            // No discount ratio when the net total is zero
            if(Float.isInfinite(Disc) || Float.isNaN(Disc)){
                Disc=0;
            }
            System.out.println("Disc="+Disc+" NetTotal="+NetTotal);
                for(int i=0;i<tbl_ReceiveRepair.getRowCount()-1;i++)
                {
                    // Column 17 is the net column; a row without a net gets a 0.00 discount amount
                    // and no tax update.
                    if(tbl_ReceiveRepair.getValueAt(i, 17)==null){
                        Total=0;
                        tbl_ReceiveRepair.setValueAt("0.00",i, 19);
                    }else{
                        Total=0;
                        // NetTotal is reused for the row's net; the ratio was already computed
                        // from the footer value before the loop.
                        NetTotal=Float.parseFloat(tbl_ReceiveRepair.getValueAt(i, Net_Field).toString());
                        DiscAmt=NetTotal*Disc;
                        System.out.println("Total="+Total+" DiscAmt-"+DiscAmt);
                        // The percentage is only recomputed for a positive ratio. With a zero
                        // ratio it keeps its initial 0, so every row shows 0.00.
                        if(Disc>0){
                        DiscPer=(DiscAmt*100)/NetTotal;
                        }
                        // Discount cells are stored here as two-decimal strings, whereas
                        // cell_Functions stores Floats; Footer_Functions and the save read both
                        // through toString.
                        tbl_ReceiveRepair.setValueAt(df.format(DiscAmt),i,Disc_Field);
                        tbl_ReceiveRepair.setValueAt(df.format(DiscPer),i,DiscPer_Field);
                        
                        // From here the row's tax and grand total follow the same rules as
                        // cell_Functions: IGST for an out-of-state customer, otherwise CGST and
                        // SGST with the grand total rounded.
                        TaxableRs=NetTotal-DiscAmt;
                        tbl_ReceiveRepair.setValueAt(TaxableRs,i,TaxAbleValue_Field);
                        
                        IGST=tbl_ReceiveRepair.getValueAt(i,IGST_Field).toString();
                        CGST=tbl_ReceiveRepair.getValueAt(i,CGST_Field).toString();
                        SGST=tbl_ReceiveRepair.getValueAt(i,SGST_Field).toString();
                        System.out.println("DiscAmt-"+DiscAmt+"NetTotal-"+NetTotal+"TaxableRs-"+TaxableRs+"IGST - " +IGST+
                                " CGST-"+CGST+" SGST-"+SGST);
                        if(Global_2.StateId!=Global_2.Customer_StateId && Global_2.CustomerId>0){
                            IGSTRs=(TaxableRs*Float.parseFloat(IGST)/100);
                            CGSTRs=0;
                            SGSTRs=0;
                        }else{
                            IGSTRs=0;
                            CGSTRs=(TaxableRs*Float.parseFloat(CGST)/100);
                            SGSTRs=(TaxableRs*Float.parseFloat(SGST)/100);
                        }
                        
                        if (IGSTRs>0){
                            GTotal=IGSTRs+TaxableRs;
                        }else{
                            GTotal=Math.round(CGSTRs+SGSTRs+TaxableRs);
                        } 
                        
                        tbl_ReceiveRepair.setValueAt(IGSTRs,i,IGSTA_Field);
                        tbl_ReceiveRepair.setValueAt(CGSTRs,i,CGSTA_Field);
                        tbl_ReceiveRepair.setValueAt(SGSTRs,i,SGSTA_Field);
                        tbl_ReceiveRepair.setValueAt(GTotal,i,Grand_Field);
                    }
                    
                } 
            DiscAmt=0;DiscPer=0;
            // total Calculation
            Footer_Functions();
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,ex.getMessage());
        }
    }
    
    /**
     * Saves the grid as one bill. Each row except the trailing blank one becomes a call to
     * Pro_insertUpdate_ReceiveRepair carrying the bill header, the row's inputs and Insert_Update.
     * The calls are collected in a batch, executed once and committed. Any parse failure before
     * executeBatch aborts the whole save, so nothing is sent; for example, an empty SlNo or ItemId
     * fails Integer.parseInt. After a commit the form is reset and the next bill number shown.
     */
    private void Save_ReceiveRepairDetails(){
        try{
            
            // Moves focus through the grid and on to the bill-to field before the model is read,
            // ending with the selection on the first cell.
            tbl_ReceiveRepair.requestFocus();
            tbl_ReceiveRepair.editCellAt(0, 0);
            tbl_ReceiveRepair.transferFocus();
            boolean toggle = false;
            boolean extend = false;
            tbl_ReceiveRepair.changeSelection(0,0, toggle, extend);
            txt_BillTo.transferFocus();
            txt_BillTo.requestFocus();
            
            // The bill number is taken trimmed from the field and sent as the first parameter of
            // every row.
            Global_2.BILL_NO=txt_BillNo.getText().trim();
            ComboItem FormType=(ComboItem)cboFormType.getSelectedItem();
            FormTypeId=FormType.getid();
            // The hidden bill-type combo still supplies the id, so it needs a ComboItem selected
            // even though it is not shown.
            ComboItem BillType=(ComboItem)cboBillType.getSelectedItem();
            BillTypeId=BillType.getid();            
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            ReceiveDate = dateFormat.format(dtp_ReceiveDate.getDate());
            
            // An empty customer id field is sent as customer 0.
            if((!txt_CustomerId.getText().isEmpty() && txt_CustomerId.getText()!="0" && txt_CustomerId.getText()!=null)){
                CustomerId =txt_CustomerId.getText();
            }else{
                CustomerId="0";
            }
            
             // Twenty-three parameters, bound by position below; adding or reordering one means
             // changing both this string and the setter indexes.
             String updateStoreProc = "{call Pro_insertUpdate_ReceiveRepair(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

            // A fresh DbConn replaces the shared one, and the call is prepared on its connection.
            con=new DbConn();
            callableStatement = con.connection.prepareCall(updateStoreProc);

             // Null cells become "0" so the procedure receives a value for every column; empty
             // strings pass through unchanged.
             for(int i=0;i<tbl_ReceiveRepair.getRowCount()-1;i++)
            {
                // SlNo
                if (tbl_ReceiveRepair.getValueAt(i,SlNo_Field) == null) {
                SlNo = "0";
                } else {
                    SlNo = tbl_ReceiveRepair.getValueAt(i,SlNo_Field).toString();
                }

                // ItemId
                if (tbl_ReceiveRepair.getValueAt(i,ItemId_Field) == null) {
                ItemId = "0";
                } else {
                    ItemId = tbl_ReceiveRepair.getValueAt(i,ItemId_Field).toString();
                }

                // IGST
                  if (tbl_ReceiveRepair.getValueAt(i, IGST_Field) == null) {
                IGST= "0";
                } else {
                    IGST = tbl_ReceiveRepair.getValueAt(i, IGST_Field).toString();
                }

                // CGST
                if (tbl_ReceiveRepair.getValueAt(i, CGST_Field) == null) {
                CGST = "0";
                } else {
                    CGST = tbl_ReceiveRepair.getValueAt(i, CGST_Field).toString();
                }

                // SGST
                 if (tbl_ReceiveRepair.getValueAt(i, SGST_Field) == null) {
                SGST = "0";
                } else {
                    SGST = tbl_ReceiveRepair.getValueAt(i, SGST_Field).toString();
                }
                 
                 // GWt
                if (tbl_ReceiveRepair.getValueAt(i, GWt_Field) == null) {
                    GWt = "0";
                } else {
                    GWt = tbl_ReceiveRepair.getValueAt(i, GWt_Field).toString();
                }
                
                // GR
                if (tbl_ReceiveRepair.getValueAt(i, GR_Field) == null) {
                    GR= "0";
                } else {
                    GR = tbl_ReceiveRepair.getValueAt(i, GR_Field).toString();
                }
                
                // GA
                if (tbl_ReceiveRepair.getValueAt(i, GA_Field) == null) {
                    GA = "0";
                } else {
                    GA = tbl_ReceiveRepair.getValueAt(i, GA_Field).toString();
                }

                // DWt
                if (tbl_ReceiveRepair.getValueAt(i, DWt_Field) == null) {
                    DWt = "0";
                } else {
                    DWt = tbl_ReceiveRepair.getValueAt(i, DWt_Field).toString();
                }

                // DR
                  if (tbl_ReceiveRepair.getValueAt(i, DR_Field) == null) {
                      DR="0";
                } else {
                    DR = tbl_ReceiveRepair.getValueAt(i, DR_Field).toString();
                }

                // DA
                  if (tbl_ReceiveRepair.getValueAt(i, DA_Field) == null) {
                    DA = "0";
                } else {
                    DA = tbl_ReceiveRepair.getValueAt(i, DA_Field).toString();
                }

                // MakingPerGram
                if (tbl_ReceiveRepair.getValueAt(i, MakingPerGram_Field) == null) {
                    MakingPerGram = "0"; 
                } else {
                    MakingPerGram = tbl_ReceiveRepair.getValueAt(i,MakingPerGram_Field).toString();
                }
                
                // MkgC
                if (tbl_ReceiveRepair.getValueAt(i, MkgC_Field) == null) {
                    MkgC = "0";
                } else {
                    MkgC = tbl_ReceiveRepair.getValueAt(i, MkgC_Field).toString();
                }

                // CertC
                  if (tbl_ReceiveRepair.getValueAt(i,CertC_Field) == null) {
                    CertC = "0";
                } else {
                    CertC = tbl_ReceiveRepair.getValueAt(i, CertC_Field).toString();
                }
                
                // Net
                if (tbl_ReceiveRepair.getValueAt(i, Net_Field) == null) {
                    Net = "0";
                } else {
                    Net = tbl_ReceiveRepair.getValueAt(i, Net_Field).toString();
                }
                
                // DiscPer
                if (tbl_ReceiveRepair.getValueAt(i, DiscPer_Field) == null) {
                    DiscPer = "0";
                } else {
                    DiscPer = tbl_ReceiveRepair.getValueAt(i,DiscPer_Field).toString();
                }
                
                //DiscAmt
                if (tbl_ReceiveRepair.getValueAt(i,Disc_Field) == null) {
                    Disc= "0";
                } else {
                    Disc = tbl_ReceiveRepair.getValueAt(i, Disc_Field).toString();
                }

                // TaxAbleValue
                  if (tbl_ReceiveRepair.getValueAt(i,TaxAbleValue_Field) == null) {
                      TaxAbleValue = "0";
                } else {
                    TaxAbleValue = tbl_ReceiveRepair.getValueAt(i, TaxAbleValue_Field).toString();
                }

                // IGSTA
                 if (tbl_ReceiveRepair.getValueAt(i, IGSTA_Field) == null) {
                    IGSTA = "0";
                } else {
                    IGSTA = tbl_ReceiveRepair.getValueAt(i, IGSTA_Field).toString();
                }

                 //  CGSTA
                if (tbl_ReceiveRepair.getValueAt(i, CGSTA_Field) == null) {
                CGSTA = "0";
                } else {
                    CGSTA = tbl_ReceiveRepair.getValueAt(i, CGSTA_Field).toString();
                }
                // SGSTA
                if (tbl_ReceiveRepair.getValueAt(i, SGSTA_Field) == null) {
                SGSTA = "0";
                } else {
                    SGSTA = tbl_ReceiveRepair.getValueAt(i, SGSTA_Field).toString();
                }

                // Grand
                if (tbl_ReceiveRepair.getValueAt(i, Grand_Field) == null) {
                Grand = "0";
                } else {
                    Grand = tbl_ReceiveRepair.getValueAt(i, Grand_Field).toString();
                }
                
                // Formatting and parsing through sql_DF keeps only the date, giving midnight of
                // the picked day.
                java.util.Date date = sql_DF.parse(sql_DF.format(dtp_ReceiveDate.getDate()));
                             
                // Parameters 1 to 5 repeat the bill header on every row: bill number, form type,
                // bill type, customer and date. The ids are parsed as ints, so they must be
                // numeric text.
                callableStatement.setString(1, Global_2.BILL_NO);
                callableStatement.setInt(2, Integer.parseInt(FormTypeId));
                callableStatement.setInt(3, Integer.parseInt(BillTypeId));
                callableStatement.setInt(4, Integer.parseInt(CustomerId));
                callableStatement.setDate(5, InfineLib_2.convertUtilToSql(date));
                // Each line sends its serial, item, GST rates, weights, rates, making, certificate
                // charge and discount, followed by user, company, financial year and the
                // insert-or-update flag.
                callableStatement.setInt(6, Integer.parseInt(SlNo));
                callableStatement.setInt(7,Integer.parseInt(ItemId));
                callableStatement.setString(8,IGST);
                callableStatement.setString(9,CGST);
                callableStatement.setString(10,SGST);
                callableStatement.setString(11, GWt);
                callableStatement.setString(12,GR);
                callableStatement.setString(13, DWt);
                callableStatement.setString(14, DR);
                callableStatement.setString(15, MakingPerGram);
                callableStatement.setString(16, MkgC);
                callableStatement.setString(17, CertC);
                callableStatement.setString(18, DiscPer);
                callableStatement.setString(19, Disc);
                callableStatement.setInt(20, Global_2.USR_ID);
                callableStatement.setInt(21, Global_2.COM_ID);
                callableStatement.setInt(22, Global_2.FIN_ID);
                callableStatement.setString(23, Insert_Update);
                // Rows are queued rather than executed one by one, so either all of them reach
                // executeBatch or, if a later row fails to parse, none do.
                callableStatement.addBatch();
                              
                
            }            
            System.out.println("Record is UPDATED to ReceiveRepair table!");
            // The batch runs after the loop and is committed explicitly. An error from the
            // database skips the commit and the reset and shows its message.
            callableStatement.executeBatch();
            con.connection.commit();
            callableStatement.close();
            btnResetActionPerformed(null);            
        }catch(Exception ex){
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    /**
     * Loads a saved bill into the grid, but only in edit mode (btnEdit disabled). The typed text
     * is matched anywhere in the bill numbers of the selected form type, company and financial
     * year, one line per bill. The chosen bill's lines are then read with bound parameters. The
     * grid is emptied and refilled in column order, a blank row is added, and set_Header_Footer
     * fills the header and totals.
     */
    private void search_BillNo(){
        try {		
            if(!btnEdit.isEnabled()){
                ComboItem FormType=(ComboItem)cboFormType.getSelectedItem();
                FormTypeId=FormType.getid();
                
                StringBuilder str = new StringBuilder();           
                String strSearch=txt_BillNo.getText();
                str.append(strSearch);
                strSearch="";
                // Quotes doubled so the search text stays a literal
                String search=str.toString().replace("'", "''");
                // Bill No Search
                sql="select MAX(isnull(BillNo,'')) AS BillNo,max(ReceiveDate) as ReceiveDate,MAX(BillNo) as BillNo,MAX(CustomerName) as CustomerName,SUM(IGSTA) AS GST,SUM(GTotal) AS 'G.Total' "
                        + "FROM VW_ReceiveRepair_REPORTS  where BillNo LIKE '%"+search+"%' and FormType= '"+FormTypeId+"' and CompanyId='"+Global_2.COM_ID+"' and FinyearId='"+Global_2.FIN_ID+"' "
                        +"group by BillNo order by ReceiveDate  ";
                System.out.println("sql"+sql);               
                // The dialog gets the raw typed text and the grouped query; the chosen bill number
                // is read back from IdValue1 once setVisible returns.
                SearchDlgForm sdf=new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                
                sdf.table_ColumnWidth();
                
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);
                sdf.setSize(600, 250);

                sdf.setVisible(true);
               
                if (sdf.IdValue1 != null && !sdf.IdValue1.isEmpty() && !sdf.IdValue1.equals("0")) {
                    sql="SELECT BillNo,FormType,BillTypeId,CustomerId,CustomerName,ReceiveDate,SlNo,ItemId,ItemCode,ItemName,Brand,Category,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,"
                            + "MkgPerGram,MkgC,CertC,NetTotal,DiscPer,Disc,TaxableValue,IGSTA,CGSTA,SGSTA,GTotal "
                            + "FROM VW_ReceiveRepair_REPORTS  where BillNo=? "
                            +"and FormType= ? and CompanyId=? and FinyearId=? ORDER BY SlNo asc ";

                    System.out.println("sql-- "+sql);
                    // Bill number, form type, company and financial year are bound as parameters,
                    // and the lines come back in SlNo order.
                    PreparedStatement billPst = con.connection.prepareStatement(sql);
                    billPst.setString(1, sdf.IdValue1);
                    billPst.setString(2, FormTypeId);
                    billPst.setInt(3, Global_2.COM_ID);
                    billPst.setInt(4, Global_2.FIN_ID);
                    ResultSet rs = billPst.executeQuery();
                    DefaultTableModel dm = (DefaultTableModel) tbl_ReceiveRepair.getModel();			

                    int tbl_rowCount = dm.getRowCount();
                    // Rows are removed from the bottom up, so each removal leaves the indexes
                    // still to be removed unchanged.
                    for (int i = tbl_rowCount - 1; i >= 0; i--){
                        dm.removeRow(i);
                    }

                ResultSetMetaData md = rs.getMetaData();
                int cols = md.getColumnCount();
                Vector row1 = new Vector(cols);
                while(rs.next())
                {
                    // Elements are added in the grid's model order, SlNo first and GTotal last.
                    // This order must match the field constants, because cell_Functions and the
                    // save read cells by those indexes. Values arrive as strings, which the
                    // calculations parse.
                    Vector row = new Vector(cols);
                    for (int i = 1; i <= cols; i++){
                        row.addElement(rs.getString("SlNo"));
                        row.addElement(rs.getString("ItemId"));
                        row.addElement("");
                        row.addElement(rs.getString("ItemCode"));
                        row.addElement(rs.getString("ItemName"));
                        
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
                // The model trims each added row to its 25 columns.
                dm.addRow(row);
                }	                        
                // row1 is empty, so the model pads it with nulls; it becomes the trailing blank
                // row that the totals and the save skip.
                dm.addRow(row1);
                    
                }
                // Header and totals are filled from the same bill, and IdValue1 is set back to "0"
                // afterwards.
                set_Header_Footer(sdf.IdValue1);
                sdf.IdValue1="0";
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }
    
    /**
     * Fills the header and footer of a loaded bill from the grouped view query. It sets bill type,
     * date, bill number and customer, plus the summed net, IGST amount, discount and grand total.
     * lbl_BillNo gets the bill number here, which is what later lets Save run as an update. Totals
     * are shown as the database returns them, not through df.
     */
    private void set_Header_Footer(String BillNo){
    try{
        sql="select MAX(isnull(BillNo,'')) AS BillNo,max(ReceiveDate) as ReceiveDate,MAX(FormType) as FormTypeId,"
                + "MAX(BillTypeId) as BillTypeId,MAX(CustomerId) as CustomerId,MAX(CustomerName) as CustomerName,SUM(NetTotal) AS NetTotal,SUM(IGSTA) AS GST,SUM(Disc) AS Disc,SUM(GTotal) AS 'GTotal' "
                + "FROM VW_ReceiveRepair_REPORTS  where BillNo =? and FormType= ?"
                + " and CompanyId=? and FinyearId=? "
                +"group by BillNo order by ReceiveDate  ";

        System.out.println("sql-head-"+sql);
        PreparedStatement headPst = con.connection.prepareStatement(sql);
        headPst.setString(1, BillNo);
        headPst.setString(2, FormTypeId);
        headPst.setInt(3, Global_2.COM_ID);
        headPst.setInt(4, Global_2.FIN_ID);
        ResultSet rs1 = headPst.executeQuery();
        while (rs1.next()) {

                      InfineLib_2.setSelectedValue(cboBillType,Integer.parseInt(rs1.getString("BillTypeId")));
                      // ReceiveDate is parsed with a year-month-day pattern. SimpleDateFormat
                      // reads from the start of the text and ignores anything after the date, so a
                      // value with a time part still parses.
                      ReceiveDate=rs1.getString("ReceiveDate");
                      SimpleDateFormat Invoice_sf = new SimpleDateFormat("yyyy-MM-dd");
                      java.util.Date Receive_date = Invoice_sf.parse(ReceiveDate);
                      dtp_ReceiveDate.setDate(Receive_date);  
                      
                      txt_BillNo.setText(rs1.getString("BillNo"));
                      lbl_BillNo.setText(rs1.getString("BillNo"));
                      // The customer id goes into the hidden field so that an update sends the
                      // same customer again.
                      txt_CustomerId.setText(rs1.getString("CustomerId"));
                      txt_BillTo.setText(rs1.getString("CustomerName"));
                      txt_NetTotal.setText(rs1.getString("NetTotal"));
                      txt_GSTTotal.setText(rs1.getString("GST"));
                      txt_AddDisc.setText(rs1.getString("Disc"));
                      txt_GTotal.setText(rs1.getString("GTotal"));
                      
        }
    }catch(Exception ex){
        JOptionPane.showMessageDialog(this,ex.getMessage());
    }
    
    
    }
    
    /**
     * Rebuilds the item-wise tab from every line in vw_ReceiveRepair_Reports. Column names come
     * from the result set, with a leading "Slno" column. Each row starts with its serial (1, 2, 3
     * and so on), and all values are kept as strings. setDataVector replaces both data and
     * columns, so alignment, header setup and widths are applied afterwards.
     */
    private void ReceiveRepair_ItemWise_Reports(){
        try {
            sql="select BillNo,ReceiveDate,ItemName,Brand,Category,GWt,GR,GA,DWt,DR,DA,MkgPerGram,MkgC,CertC,"
                    + "NetTotal,DiscPer,TaxableValue,IGST as GST,GTotal from vw_ReceiveRepair_Reports";
            
            // A new Statement is used rather than con.stmt, so this ResultSet stays open
            // independently of the queries run through con.stmt.
            ResultSet rs = con.connection.createStatement().executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_ReceiveRepair_ItemWise_Reports.getModel();			

                int tbl_rowCount = dm.getRowCount();
                for (int i = tbl_rowCount - 1; i >= 0; i--){
                    dm.removeRow(i);
                }

                ResultSetMetaData md = rs.getMetaData();
                int cols = md.getColumnCount();
                Vector<String> columnNames = new Vector<String>();
                int columnCount = md.getColumnCount();
                columnNames.add("Slno");
                // "Slno" sits at model index 0, so result column n lands at model column n; GWt,
                // result column 6, is model column 6.
                for (int column = 1; column <= columnCount; column++) {
                    columnNames.add(md.getColumnName(column));
                }    
                // rowCount doubles as the serial here and is set back to 1 afterwards.
                rowCount=1;
                Vector<Vector<Object>> data = new Vector<Vector<Object>>();

                while(rs.next())
                {
                    Vector row = new Vector(cols);
                    row.addElement(rowCount);
                    for (int i = 1; i <= cols; i++){                        
                        row.addElement(rs.getString(i));
                    }
                data.add(row);
                rowCount=rowCount+1;
                }
                dm.setDataVector(data, columnNames);
                rowCount=1;

                String data1="";
                Object[] row1={data1};                    
                            
                // Indexes count the Slno column, so 6 is GWt and 19 is GTotal: the right-aligned
                // range covers the weights through the grand total.
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,6);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,7);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,8);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,9);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,10);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,11);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,12);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,13);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,14);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,15);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,16);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports, 17);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,18);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_ItemWise_Reports,19);
                                
                tbl_ReceiveRepair_ItemWise_Reports.setRowHeight(25);
                tbl_ReceiveRepair_ItemWise_Reports.setFont(new Font("Serif",Font.PLAIN, 15));
                
                // Table Propertis Settessing
                InfineLib_2.setNewTableHead(tbl_ReceiveRepair_ItemWise_Reports);
                InfineLib_2.HeaderRenderer_Align(tbl_ReceiveRepair_ItemWise_Reports);
                
                // Slno is fixed at 40 pixels, bill number at 60 and receive date at 70.
                tbl_ReceiveRepair_ItemWise_Reports.getColumnModel().getColumn(0).setMinWidth(40);
                tbl_ReceiveRepair_ItemWise_Reports.getColumnModel().getColumn(0).setMaxWidth(40);
                tbl_ReceiveRepair_ItemWise_Reports.getColumnModel().getColumn(1).setMinWidth(60);
                tbl_ReceiveRepair_ItemWise_Reports.getColumnModel().getColumn(1).setMaxWidth(60);
                tbl_ReceiveRepair_ItemWise_Reports.getColumnModel().getColumn(2).setMinWidth(70);
                tbl_ReceiveRepair_ItemWise_Reports.getColumnModel().getColumn(2).setMaxWidth(70);
                
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage()); 
        }
    }
    
    /**
     * Rebuilds the summary tab with one row per bill (number and form type) of this company and
     * year. Each row holds the form, bill type and customer names, plus the summed net, discount,
     * taxable value, IGST amount and grand total. The rest follows the same steps as the item-wise
     * loader.
     */
    private void ReceiveRepair_Reports(){
        try {
            sql="select MAX(isnull(BillNo,'')) AS BillNo,max(ReceiveDate) as ReceiveDate,MAX(FormName) as FormType,MAX(BillType) as BillType,MAX(CustomerName) as CustomerName,SUM(NetTotal) AS NetTotal,SUM(Disc) AS Disc,SUM(TaxableValue) AS TaxableValue,SUM(IGSTA) AS GST,SUM(GTotal) AS 'GTotal' "
                + "FROM VW_ReceiveRepair_REPORTS  where CompanyId=? and FinyearId=? group by BillNo, FormType order by ReceiveDate  ";
            
            PreparedStatement reportPst = con.connection.prepareStatement(sql);
            reportPst.setInt(1, Global_2.COM_ID);
            reportPst.setInt(2, Global_2.FIN_ID);
            ResultSet rs = reportPst.executeQuery();
            DefaultTableModel dm = (DefaultTableModel) tbl_ReceiveRepair_Reports.getModel();			

                int tbl_rowCount = dm.getRowCount();
                for (int i = tbl_rowCount - 1; i >= 0; i--){
                    dm.removeRow(i);
                }

                ResultSetMetaData md = rs.getMetaData();
                int cols = md.getColumnCount();
                Vector<String> columnNames = new Vector<String>();
                int columnCount = md.getColumnCount();
                columnNames.add("Slno");
                for (int column = 1; column <= columnCount; column++) {
                    columnNames.add(md.getColumnName(column));
                }    
                rowCount=1;
                Vector<Vector<Object>> data = new Vector<Vector<Object>>();

                while(rs.next())
                {
                    Vector row = new Vector(cols);
                    row.addElement(rowCount);
                    for (int i = 1; i <= cols; i++){                        
                        row.addElement(rs.getString(i));
                    }
                data.add(row);
                rowCount=rowCount+1;
                }
                dm.setDataVector(data, columnNames);
                rowCount=1;

                String data1="";
                Object[] row1={data1};                    
                            
                // With Slno at index 0, indexes 6 to 10 are NetTotal, Disc, TaxableValue, GST and
                // GTotal.
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_Reports,6);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_Reports,7);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_Reports,8);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_Reports,9);
                InfineLib_2.tbl_Align_Column_Right(tbl_ReceiveRepair_Reports,10);
                                
                tbl_ReceiveRepair_Reports.setRowHeight(25);
                tbl_ReceiveRepair_Reports.setFont(new Font("Serif",Font.PLAIN, 15));
                
                // Table Propertis Settessing
                InfineLib_2.setNewTableHead(tbl_ReceiveRepair_Reports);
                InfineLib_2.HeaderRenderer_Align(tbl_ReceiveRepair_Reports);
                
                tbl_ReceiveRepair_Reports.getColumnModel().getColumn(0).setMinWidth(40);
                tbl_ReceiveRepair_Reports.getColumnModel().getColumn(0).setMaxWidth(40);
                tbl_ReceiveRepair_Reports.getColumnModel().getColumn(1).setMinWidth(60);
                tbl_ReceiveRepair_Reports.getColumnModel().getColumn(1).setMaxWidth(60);
                tbl_ReceiveRepair_Reports.getColumnModel().getColumn(2).setMinWidth(70);
                tbl_ReceiveRepair_Reports.getColumnModel().getColumn(2).setMaxWidth(70);
                
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage()); 
        }
    }
   
    /**
     * Builds the three tabs, the toolbar and their GroupLayouts and wires each control to its
     * handler. Other methods rely on the tab titles and the order of the grid's column titles.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tab_ReceiveRepair = new JTabbedPane();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbl_ReceiveRepair = new JTable();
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
        dtp_ReceiveDate = new JXDatePicker();
        cboBillType = new JComboBox<>();
        cboFormType = new JComboBox<>();
        txt_BillTo = new JTextField();
        lbl_BillTo = new JLabel();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tbl_ReceiveRepair_ItemWise_Reports = new JTable();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        tbl_ReceiveRepair_Reports = new JTable();
        jPanel7 = new JPanel();
        PanelAcHead = new JPanel();
        btnSave = new JButton();
        btnEdit = new JButton();
        btnReset = new JButton();
        btnDelete = new JButton();
        btnPrint = new JButton();
        btnExport = new JButton();
        txt_ReceiveRepairId = new JTextField();
        txt_CustomerId = new JTextField();
        lbl_BillNo = new JLabel();

        // The entry grid starts with one all-null row and 25 columns whose titles follow the field
        // constants. getColumnClass makes JTable edit gold weight as Double and columns 9 to 19 as
        // Float, so typed text there must parse as a number before it is accepted. canEdit leaves
        // barcode, code, name, weights, rates, making, certificate charge, discount amount and
        // grand total editable; discount percent and the derived amounts are not.
        tbl_ReceiveRepair.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "SlNo", "ItemId", "Barcode", "Code", "Item Name", "IGST %", "CGST %", "SGST %", "Gold Wt.", "Gold Rate", "Gold Amt", "Dia Wt.", "Dia Rate", "Dia Amt", "Mkg / grm", "Mkg Chg", "Cert Chg", "Net Total", "Disc Per", "Disc Amt", "Taxable Value", "IGST Amt", "CGST Amt", "SGST Amt", "Grand Total"
            }
        ) {
            Class[] types = new Class [] {
                Object.class, Object.class, Object.class, Object.class, String.class, Object.class, Object.class, Object.class, Double.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Object.class, Object.class, Object.class, Object.class, Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, true, true, true, false, false, false, true, true, false, true, true, false, true, true, true, false, false, true, false, false, false, false, true
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // With column selection allowed, one cell is selected at a time, which lets the key
        // handler and Set_ReceiveRepairTable read getSelectedColumn.
        tbl_ReceiveRepair.setColumnSelectionAllowed(true);
        // Enter is handled on key release; key typed only logs.
        tbl_ReceiveRepair.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                tbl_ReceiveRepairKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                tbl_ReceiveRepairKeyTyped(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_ReceiveRepair);
        tbl_ReceiveRepair.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        txt_GTotal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                txt_GTotalActionPerformed(evt);
            }
        });

        jLabel2.setText("Grand Total");

        jLabel3.setText("Net Total");

        // Every key released in the discount field reruns Disc_Cal, so the discount is spread
        // again after each character.
        txt_AddDisc.addKeyListener(new KeyAdapter() {
            @Override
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
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel5)
                    .addComponent(jLabel7))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(txt_AddDisc, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                        .addComponent(txt_GTotal)
                        .addComponent(txt_NetTotal))
                    .addComponent(txt_GSTTotal, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_NetTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))
                        .addGap(3, 3, 3)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_AddDisc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_GSTTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel7))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(txt_GTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2)))
                    .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Enter in the bill number field starts the bill search; a reset on the entry tab disables
        // the field, and only Edit enables it again.
        txt_BillNo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txt_BillNoKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txt_BillNoKeyReleased(evt);
            }
        });

        jLabel1.setText("Repair No");

        cboBillType.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // Placeholder entries; BillType_loadcombo replaces them with ComboItems during
        // construction.
        cboBillType.setModel(new DefaultComboBoxModel<>(new String[] { "Cash", "Credit", "Card", "Pytm"}));

        cboFormType.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // "Form" is a placeholder string that FormType_loadcombo replaces.
        cboFormType.setModel(new DefaultComboBoxModel<>(new String[] { "Form"}));

        lbl_BillTo.setText("From");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(8, 8, 8)
                .addComponent(txt_BillNo, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(lbl_BillTo, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(txt_BillTo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 314, Short.MAX_VALUE)
                .addComponent(cboBillType, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(cboFormType, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(dtp_ReceiveDate, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cboFormType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cboBillType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(txt_BillTo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbl_BillTo))
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(txt_BillNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)
                        .addComponent(dtp_ReceiveDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane1, Alignment.TRAILING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The padded tab titles are compared literally in btnResetActionPerformed and
        // btnExportActionPerformed, so a change to their spacing or wording stops those branches
        // from matching.
        tab_ReceiveRepair.addTab("   Receive Repair   ", jPanel3);

        // One-column placeholder model; ReceiveRepair_ItemWise_Reports replaces its data and
        // columns through setDataVector and keeps this model object.
        tbl_ReceiveRepair_ItemWise_Reports.setModel(new DefaultTableModel(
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

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbl_ReceiveRepair_ItemWise_Reports.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                tbl_ReceiveRepair_ItemWise_ReportsKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                tbl_ReceiveRepair_ItemWise_ReportsKeyTyped(evt);
            }
        });
        jScrollPane2.setViewportView(tbl_ReceiveRepair_ItemWise_Reports);
        tbl_ReceiveRepair_ItemWise_Reports.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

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
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE)
                .addContainerGap())
        );

        tab_ReceiveRepair.addTab("   Item Wise Reports   ", jPanel4);

        // Placeholder for the summary tab, filled the same way by ReceiveRepair_Reports.
        tbl_ReceiveRepair_Reports.setModel(new DefaultTableModel(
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

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbl_ReceiveRepair_Reports.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                tbl_ReceiveRepair_ReportsKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                tbl_ReceiveRepair_ReportsKeyTyped(evt);
            }
        });
        jScrollPane3.setViewportView(tbl_ReceiveRepair_Reports);
        tbl_ReceiveRepair_Reports.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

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
                    .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE)
                .addContainerGap())
        );

        tab_ReceiveRepair.addTab("   Reports   ", jPanel6);

        // Style_Form later replaces this white with light_blue.
        PanelAcHead.setBackground(new Color(255, 255, 255));

        btnSave.setBackground(new Color(255, 255, 255));
        btnSave.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png"))); // NOI18N
        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnEdit.setIcon(new ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // Reset listens for both mouse clicks and actions, and both paths call
        // btnResetActionPerformed.
        btnReset.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        // Delete and Print start disabled; Edit mode enables them.
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setEnabled(false);
        btnPrint.setMaximumSize(new Dimension(75, 23));
        btnPrint.setMinimumSize(new Dimension(75, 23));
        btnPrint.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        btnExport.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        // Every reset clears this placeholder text; afterwards the label only shows a number once
        // a bill is loaded.
        lbl_BillNo.setText("Bill No");

        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txt_ReceiveRepairId, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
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
                        .addComponent(txt_ReceiveRepairId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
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
                    .addComponent(tab_ReceiveRepair)
                    .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tab_ReceiveRepair)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void txt_GTotalActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txt_GTotalActionPerformed
    }//GEN-LAST:event_txt_GTotalActionPerformed

    /**
     * Chooses insert or update from the mode flag. With Edit enabled (new-bill mode), a confirmed
     * save inserts. With Edit disabled it updates, but only when lbl_BillNo holds a number, which
     * set_Header_Footer writes after a bill is loaded. With Edit disabled and no loaded bill,
     * nothing happens. Insert_Update is emptied at the end, so it only holds a value for the
     * duration of the save.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        try {
            if(btnEdit.isEnabled()){
                // Save
                int Save_response=JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
                if(Save_response==JOptionPane.YES_OPTION)
                {
                    Insert_Update="Insert";
                    Global_2.BILL_NO=txt_BillNo.getText().trim();
                    Save_ReceiveRepairDetails();
                }
            }else if((!btnEdit.isEnabled() && !lbl_BillNo.getText().isEmpty())){
                // Update
                int Update_response=JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
                if(Update_response==JOptionPane.YES_OPTION)
                {
                    Insert_Update="Update";
                    lbl_BillNo.getText();
                    Global_2.BILL_NO=txt_BillNo.getText();
                    Save_ReceiveRepairDetails();
                }
            }
             Insert_Update="";

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,"Error"+ex.getMessage());
        }
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Switches to edit mode: the bill number field is enabled for searching, Edit goes off and
     * Delete and Print on, and Save stays on as the Update button. search_BillNo and
     * btnSaveActionPerformed test this mode through btnEdit. The save button shows the update icon
     * until the next reset.
     */
    private void btnEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            txt_BillNo.setVisible(true);
            txt_BillNo.setEnabled(true);
            txt_BillNo.requestFocus();
            
            Global_2.btn_Settings(btnEdit, "Edit", Global_2.P_FormId, false);
            Global_2.btn_Settings(btnSave,"Save", Global_2.P_FormId,true);
            Global_2.btn_Settings(btnDelete, "Delete", Global_2.P_FormId, true);
            Global_2.btn_Settings(btnPrint,"Print", Global_2.P_FormId, true); 
            btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/update30x30.png")));
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,e.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnEditActionPerformed

    private void btnResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,e.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Returns the panel to new-bill mode: button flags, cleared header and footer, next bill
     * number, reloaded reports and current rates. On the entry tab it also disables the bill
     * number field and registers an ItemChangeListener on the form-type combo. It then replaces
     * every grid row with one row of empty text and zeros before applying column widths. On the
     * Reports tab it disables Export.
     */
    private void btnResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            btn_Reset();
            Reset_ReceiveRepair();
            set_GlobalRate();
            if(tab_ReceiveRepair.getTitleAt(tab_ReceiveRepair.getSelectedIndex()).equals("   Receive Repair   ")){
                txt_BillNo.setEnabled(false);
                
                cboFormType.removeItemListener(formTypeListener);
                cboFormType.addItemListener(formTypeListener);
                DefaultTableModel model = (DefaultTableModel) tbl_ReceiveRepair.getModel();

                   int tbl_rowCount = model.getRowCount();
                   for (int i = tbl_rowCount - 1; i >= 0; i--){
                       model.removeRow(i);
                   }
                   // Twenty-five values, one per column. SlNo and ItemId are empty text, which the
                   // save could not parse, but as the only and therefore last row this one is
                   // never saved.
                   Object[] row1 = { "","","","","",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 };   
                   model.addRow(row1);
                tbl_ColumnWidth();                
            }else if(tab_ReceiveRepair.getTitleAt(tab_ReceiveRepair.getSelectedIndex()).equals("   Reports   ")) {
                btnExport.setEnabled(false);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    /**
     * In edit mode with a bill number, and once confirmed, deletes that bill's lines in the
     * selected form type, company and financial year, then resets; otherwise asks the user to pick
     * a bill first. The form type is part of the key because each series numbers from 1.
     */
    private void btnDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        try {
            if(!btnEdit.isEnabled() && !txt_BillNo.getText().isEmpty()){
                int Delete_response=JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                if(Delete_response==JOptionPane.YES_OPTION)
                {
                    Global_2.BILL_NO=txt_BillNo.getText().trim();
                    ComboItem FormType=(ComboItem)cboFormType.getSelectedItem();
                    PreparedStatement deletePst = con.connection.prepareStatement("DELETE FROM ReceiveRepair WHERE BillNo=? and FormType=? and CompanyId=? and FinYearID=?");
                    deletePst.setString(1, Global_2.BILL_NO);
                    deletePst.setString(2, FormType.getid());
                    deletePst.setInt(3, Global_2.COM_ID);
                    deletePst.setInt(4, Global_2.FIN_ID);
                    // No line deleted means the number matches no bill here
                    if(deletePst.executeUpdate()>0){
                        JOptionPane.showMessageDialog(null,"Deleted Successfully","Delete",JOptionPane.INFORMATION_MESSAGE);
                        btnResetActionPerformed(null);
                    }else{
                        JOptionPane.showMessageDialog(null,"Sorry Can't delete, its being used by another section....!","Not Deleted",JOptionPane.ERROR_MESSAGE);
                    }
                }
            }else{
                JOptionPane.showMessageDialog(null,"Please Select Bill No","Bill No",JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,e.getMessage());  
        }
    }//GEN-LAST:event_btnDeleteActionPerformed

    /**
     * Prints the loaded receipt through the receive challan when a bill number is present, edit
     * mode is on and Print is enabled: the bill number and form type id go to Global_2, which the
     * challan's queries read. Otherwise nothing happens.
     */
    private void btnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        try {
            if((!txt_BillNo.getText().trim().isEmpty() && txt_BillNo.getText().trim()!=null) && btnEdit.isEnabled()==false && btnPrint.isEnabled()){
                Global_2.BILL_NO=txt_BillNo.getText();
                ComboItem FormType=(ComboItem)cboFormType.getSelectedItem();
                Global_2.Prn_FormTypeId=FormType.getid();
                Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan.set_PrintSql();
                new Jewellery_A4_HSN_Gold_Stone_Service_Receive_Challan().Autoprint();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,e.getMessage());
        }
    }//GEN-LAST:event_btnPrintActionPerformed

    /**
     * Acts only on the Reports tab. It writes the summary table to ReceiveRepair_Reports.xls, a
     * relative path resolved against the working directory, then opens the file. On other tabs the
     * button does nothing.
     */
    private void btnExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            if(tab_ReceiveRepair.getTitleAt(tab_ReceiveRepair.getSelectedIndex()).equals("   Reports   ")){  
                Excel_Export exp=new Excel_Export();
                File file =new File("ReceiveRepair_Reports.xls");
                exp.exportTable(tbl_ReceiveRepair_Reports, file);
                System.out.println("file "+file);                                  
                Excel_Opener opn=new Excel_Opener();
                opn.openTable(file);

            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,e.getMessage());
        }
    }//GEN-LAST:event_btnExportActionPerformed

    /**
     * Enter on any column but barcode is handled here. On Item Name it runs the item search and
     * fill, then moves editing to gold weight on the same row. On gold rate it moves editing to
     * Item Name on the next row. Enter on other columns is ignored by this handler.
     */
    private void tbl_ReceiveRepairKeyReleased(KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiveRepairKeyReleased
        try {
            int row=tbl_ReceiveRepair.getSelectedRow();
            int col=tbl_ReceiveRepair.getSelectedColumn();
            System.out.println("ReceiveRepairKeyReleased");
            if(evt.getKeyCode()==KeyEvent.VK_ENTER && col!=2){
                if(col==4){
                    Set_ReceiveRepairTable();
                    tbl_ReceiveRepair.editCellAt(row, 8);
                    tbl_ReceiveRepair.transferFocus();
                    tbl_ReceiveRepair.changeSelection(row,8, toggle, extend);
                }else if(col==9){
                    // For column 9, Set_ReceiveRepairTable only reads the selected cell, since its
                    // search branch needs column 4.
                    Set_ReceiveRepairTable();
                    tbl_ReceiveRepair.editCellAt(row+1, 4);
                    tbl_ReceiveRepair.transferFocus();
                    tbl_ReceiveRepair.changeSelection(row+1,4, toggle, extend);
                }        
            }
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,ex.getMessage());
        }
    }//GEN-LAST:event_tbl_ReceiveRepairKeyReleased

    private void tbl_ReceiveRepairKeyTyped(KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiveRepairKeyTyped
        int row=tbl_ReceiveRepair.getSelectedRow();
        int col=tbl_ReceiveRepair.getSelectedColumn();
        System.out.println("ReceiveRepairKeyTyped row-"+row+" col-"+col);
    }//GEN-LAST:event_tbl_ReceiveRepairKeyTyped

    private void tbl_ReceiveRepair_ItemWise_ReportsKeyReleased(KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiveRepair_ItemWise_ReportsKeyReleased
        
    }//GEN-LAST:event_tbl_ReceiveRepair_ItemWise_ReportsKeyReleased

    private void tbl_ReceiveRepair_ItemWise_ReportsKeyTyped(KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiveRepair_ItemWise_ReportsKeyTyped
        
    }//GEN-LAST:event_tbl_ReceiveRepair_ItemWise_ReportsKeyTyped

    /**
     * Disc_Cal catches its own parse and calculation errors, so this handler only triggers it.
     */
    private void txt_AddDiscKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_AddDiscKeyReleased
        // discAmt
        Disc_Cal();
    }//GEN-LAST:event_txt_AddDiscKeyReleased

    private void txt_BillNoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txt_BillNoKeyReleased
        
    }//GEN-LAST:event_txt_BillNoKeyReleased

    /**
     * search_BillNo checks the edit mode itself, so Enter does nothing in new-bill mode.
     */
    private void txt_BillNoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txt_BillNoKeyPressed
        try {
            if(evt.getKeyCode()==KeyEvent.VK_ENTER){
                search_BillNo();             
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }//GEN-LAST:event_txt_BillNoKeyPressed

    private void tbl_ReceiveRepair_ReportsKeyReleased(KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiveRepair_ReportsKeyReleased
        
    }//GEN-LAST:event_tbl_ReceiveRepair_ReportsKeyReleased

    private void tbl_ReceiveRepair_ReportsKeyTyped(KeyEvent evt) {//GEN-FIRST:event_tbl_ReceiveRepair_ReportsKeyTyped
        
    }//GEN-LAST:event_tbl_ReceiveRepair_ReportsKeyTyped

    
   
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher: builds the panel on the event dispatch thread inside a plain frame,
        // with Global_2 holding whatever values it has at startup.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame f=new JFrame();            
                Jwl_Repair_Receive_Old p=new Jwl_Repair_Receive_Old();
                f.getContentPane().add(p);
                f.setSize(1085, 530);
                f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelAcHead;
    private JButton btnDelete;
    private JButton btnEdit;
    private JButton btnExport;
    private JButton btnPrint;
    private JButton btnReset;
    private JButton btnSave;
    /**
     * Hidden in the constructor, yet the save still reads its selection as the bill type id.
     */
    private JComboBox cboBillType;
    private JComboBox cboFormType;
    private JXDatePicker dtp_ReceiveDate;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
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
    /**
     * Marker of a loaded bill: btnSaveActionPerformed checks that it is non-empty before running
     * an update.
     */
    private JLabel lbl_BillNo;
    private JLabel lbl_BillTo;
    private JTabbedPane tab_ReceiveRepair;
    private JTable tbl_ReceiveRepair;
    private JTable tbl_ReceiveRepair_ItemWise_Reports;
    private JTable tbl_ReceiveRepair_Reports;
    private JTextArea txtA_Narration;
    private JTextField txt_AddDisc;
    private JTextField txt_BillNo;
    private JTextField txt_BillTo;
    /**
     * Filled only when a saved bill is loaded; in new-bill mode it stays empty, so the save sends
     * customer 0.
     */
    private JTextField txt_CustomerId;
    private JTextField txt_GSTTotal;
    private JTextField txt_GTotal;
    private JTextField txt_NetTotal;
    private JTextField txt_ReceiveRepairId;
    // End of variables declaration//GEN-END:variables
}

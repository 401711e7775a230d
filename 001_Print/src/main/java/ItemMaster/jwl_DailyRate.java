/*
 * Maintains the rows of the jwl_Rate table through one Swing form with a list below it; each row
 * is a dated set of gold, diamond, silver and stone rates. The constructor opens a DbConn and
 * calls btn_Reset. btn_Reset clears the inputs, proposes the next numeric code, reloads the list,
 * and copies the latest row's rates into Global_2 and the main window's rate menu items. Saving
 * first scans existing rows for the same date, then runs the Pro_Rate_InsertUpdate procedure
 * through Insert_Update and resets again. Delete removes the loaded row by RateId and resets, and
 * clicking a list row reads that row back into the inputs.
 */
package ItemMaster;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import Login.MDIFormTP_Jewellery;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * No field holds insert or update mode. It is read from btnEdit's enabled flag together with
 * whether the hidden txt_Id holds a RateId. Enabled with an empty id means a new record. After the
 * edit button, btnEdit is disabled, table clicks load a row into txt_Id, and save and delete then
 * act on that row.
 */
public class jwl_DailyRate extends javax.swing.JPanel {

    /**
     * Shared by every query in the panel, both through con.stmt and through con.connection.
     * Insert_Update replaces it with a fresh DbConn, so later calls use whichever instance is
     * current.
     */
    DbConn con;

    /**
     * Text copied from the inputs just before the procedure call in Insert_Update; RateId becomes
     * "0" when no row is loaded.
     */
    String RateId;
    String RateCode;
    String GoldRate;
    String DiamondRate;
    String SilverRate;
    String StoneRate;
    /**
     * Holds "Insert" or "Update". The save handler sets it right before calling the method of the
     * same name, which passes it as the procedure's eleventh parameter.
     */
    String Insert_Update;
    /**
     * RateDate is the picked date as dd-MM-yyyy text; RateDate2 holds each stored date while the
     * save handler checks for duplicates.
     */
    String RateDate;
    String RateDate2;
    /**
     * Reused for the text of whichever query ran last; it is printed to the console before most
     * executions.
     */
    String sql;
    /**
     * Serial number written into the SlNo column by Fill_tbl_rpt; it starts at 1 for each fill and
     * is set back to 1 afterwards.
     */
    int rowCount = 0;
    /**
     * sql_df parses a stored RateDate back into a Date when a row is loaded, so stored dates must
     * follow dd-MM-yyyy. dtpFormat formats the picked date in the same pattern for the duplicate
     * check, so both sides compare as equal strings.
     */
    SimpleDateFormat sql_df = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat dtpFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Kept as a field but opened and closed within a single Insert_Update call.
     */
    CallableStatement callablestmt;

    /**
     * initComponents must run first so the widgets exist before any method below touches them. The
     * InfineLib_2 statics are filled from Global_2 before con is built.
     */
    public jwl_DailyRate() {
        initComponents();
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // The picker starts on today and shows dates as dd-MM-yyyy.
        dtp_RateDate.setDate(Calendar.getInstance().getTime());
        dtp_RateDate.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        tbl_Rate.setRowHeight(25);
        tbl_Rate.setFont(new Font("sans serif", 0, 15));
        // The list is filled here and again inside btn_Reset on the next line.
        Fill_tbl_rpt();
        btn_Reset();
        // Header styling runs after the fill because setDataVector in Fill_tbl_rpt replaces the
        // table's columns.
        InfineLib_2.setNewTableHead(tbl_Rate);
        /*JTable Align*/
        InfineLib_2.HeaderRenderer_Align(tbl_Rate);

    }

    /**
     * Restyles the inputs, panels and table header; btn_Reset calls it on every reset. Any
     * exception is shown in a message dialog.
     */
    private void Text_Style() {
        try {
            // txt_Id only carries the RateId of the loaded row. An empty value tells the save and
            // delete code that no row is loaded.
            txt_Id.setVisible(false);
            txt_Code.setBorder(new RoundedCornerBorder());
            txt_DiamondRate.setBorder(new RoundedCornerBorder());
            txt_GoldRate.setBorder(new RoundedCornerBorder());
            txt_SilverRate.setBorder(new RoundedCornerBorder());
            txt_StoneRate.setBorder(new RoundedCornerBorder());

            PanelAcHead.setBackground(Global_2.light_blue);
            jPanel1.setBackground(Global_2.light_blue);
            jPanel2.setBackground(Global_2.light_blue);
            jPanel3.setBackground(Global_2.light_blue);
            jPanel4.setBackground(Global_2.light_blue);
            jScrollPane1.getViewport().setBackground(Global_2.light_blue);
            jScrollPane1.setBorder(new LineBorder(Color.white, 1));
            tbl_Rate.getTableHeader().setBackground(Global_2.light_blue);
            tbl_Rate.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Gives the six toolbar buttons tooltips and strips their borders, fill and focus paint so
     * only the icons show. btn_Reset calls it after it sets the "Save" tooltip, so the HTML
     * tooltip here is the one that stays.
     */
    public void btnToolsTipText() {
        try {
            btn_Save.setToolTipText("<html><b><font color=green>Save</font></b></html>");
            btn_Delete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
            btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
            btn_Print.setToolTipText("Print");
            btn_Reset.setToolTipText("Reset");
            btn_Export.setToolTipText("Export");

            btn_Save.setBorderPainted(false);
            btn_Save.setContentAreaFilled(false);
            btn_Save.setFocusPainted(false);
            btn_Save.setOpaque(false);

            btn_Delete.setBorderPainted(false);
            btn_Delete.setContentAreaFilled(false);
            btn_Delete.setFocusPainted(false);
            btn_Delete.setOpaque(false);

            btnEdit.setBorderPainted(false);
            btnEdit.setContentAreaFilled(false);
            btnEdit.setFocusPainted(false);
            btnEdit.setOpaque(false);

            btn_Reset.setBorderPainted(false);
            btn_Reset.setContentAreaFilled(false);
            btn_Reset.setFocusPainted(false);
            btn_Reset.setOpaque(false);

            btn_Print.setBorderPainted(false);
            btn_Print.setContentAreaFilled(false);
            btn_Print.setFocusPainted(false);
            btn_Print.setOpaque(false);

            btn_Export.setBorderPainted(false);
            btn_Export.setContentAreaFilled(false);
            btn_Export.setFocusPainted(false);
            btn_Export.setOpaque(false);



        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());

        }

    }

    /**
     * Proposes the next RateCode as one more than the largest code read as an integer. For
     * example, stored codes 1, 2 and 7 give MAX 7, and the field shows 8.
     */
    private void set_Code() {

        try {
            //set the next Rate Code
            sql = "SELECT COALESCE(MAX(cast(RateCode as int)), 0) as maxCaratCode FROM jwl_Rate ";
            System.out.println("sql" + sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            // Starts at 1 so an empty table proposes code 1. With max 0, the test 1 <= 0 fails and
            // CaratCode keeps its value.
            int CaratCode = 1;
            while (rs.next()) {
                int maxEntryBookingCode = Integer.parseInt(rs.getString("maxCaratCode"));
                System.out.println(rs.getString("maxCaratCode"));
                if (CaratCode <= maxEntryBookingCode) {
                    CaratCode = maxEntryBookingCode + 1;
                    System.out.println("a" + CaratCode);
                }
            }
            // Any failure in the query or the parse leaves txt_Code empty and shows the message.
            txt_Code.setText(String.valueOf(CaratCode));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());

        }

    }

    /**
     * Puts the form back into new-record mode: save icon, btnEdit enabled, no RateId, read-only
     * code, zero rates and today's date. It then refreshes the proposed code, the list and the
     * global rates. btn_Delete's enabled state is left as it is; Delete checks the mode itself.
     */
    private void btn_Reset() {
        btn_Save.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btn_Save.setToolTipText("Save");
        btnEdit.setEnabled(true);
        txt_Id.setVisible(false);
        // The code can be typed over only after the edit button makes the field editable.
        txt_Code.setEditable(false);
        txt_Id.setText("");
        txt_Code.setText("");
        txt_DiamondRate.setText("0.00");
        txt_GoldRate.setText("0.00");
        txt_SilverRate.setText("0.00");
        txt_StoneRate.setText("0.00");
        dtp_RateDate.setDate(Calendar.getInstance().getTime());
        Text_Style();
        // Runs after txt_Code is cleared so the freshly computed code fills it.
        set_Code();
        Fill_tbl_rpt();
        btnToolsTipText();
        // Runs last so that Global_2 and the menu items reflect any row just saved or deleted.
        set_GlobalRate();


    }

    /**
     * Sends the form's values to Pro_Rate_InsertUpdate, with the mode taken from the Insert_Update
     * field. RateId and RateCode are parsed as integers, so a non-numeric code typed in edit mode
     * raises NumberFormatException. That exception is shown in a dialog and nothing is saved. The
     * rates go over as the raw text of their fields.
     */
    private void Insert_Update() {
        try {
            RateCode = txt_Code.getText();
            RateId = txt_Id.getText();
            // No loaded row means an insert, which sends RateId 0.
            if (RateId.isEmpty()) {
                RateId = "0";
            }
            GoldRate = txt_GoldRate.getText();
            DiamondRate = txt_DiamondRate.getText();
            SilverRate = txt_SilverRate.getText();
            StoneRate = txt_StoneRate.getText();
            SimpleDateFormat CaratDate1 = new SimpleDateFormat("dd-MM-yyyy");
            // Sends the date in the same dd-MM-yyyy text that sql_df later parses when a row is
            // loaded.
            RateDate = CaratDate1.format(dtp_RateDate.getDate());

            String strCalableStmt = "{call Pro_Rate_InsertUpdate(?,?,?,?,?,?,?,?,?,?,?)}";
            // A new DbConn is built before the old connection is closed. From here on, every
            // method, including the reset at the end, reads through the new instance.
            DbConn oldCon = con;
            con = new DbConn();
            oldCon.connection.close();
            callablestmt = con.connection.prepareCall(strCalableStmt);
            callablestmt.setInt(1, Integer.parseInt(RateId));
            callablestmt.setInt(2, Integer.parseInt(RateCode));
            callablestmt.setString(3, GoldRate);
            callablestmt.setString(4, DiamondRate);
            callablestmt.setString(5, SilverRate);
            callablestmt.setString(6, StoneRate);
            callablestmt.setString(7, RateDate);
            // Parameters 8 to 10 come from the session values Global_2.USR_ID, COM_ID and FIN_ID.
            callablestmt.setInt(8, Global_2.USR_ID);
            callablestmt.setInt(9, Global_2.COM_ID);
            callablestmt.setInt(10, Global_2.FIN_ID);
            callablestmt.setString(11, Insert_Update);
            // The single call is run as a one-entry batch.
            callablestmt.addBatch();
            callablestmt.executeBatch();
            // Committed explicitly on the new connection before the reset reloads the list.
            con.connection.commit();
            callablestmt.close();
            // Reached only on success; after an exception, the form keeps the typed values.
            btn_ResetActionPerformed(null);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Deletes the loaded row, but only in edit mode (btnEdit disabled) with a RateId present;
     * otherwise the click does nothing. A YES answer runs the delete. When at least one row is
     * removed, it reports success and resets the form; when no row matched, nothing is shown.
     */
    private void Delete() {

        try {
            RateId = txt_Id.getText();
            if (!btnEdit.isEnabled() && !RateId.isEmpty()) {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    sql = "Delete jwl_Rate where  RateId=?";
                    System.out.println(sql);
                    PreparedStatement pst = con.connection.prepareStatement(sql);
                    // The id is bound as a string, taken straight from the hidden txt_Id.
                    pst.setString(1, RateId);
                    int result = pst.executeUpdate();
                    if (result > 0) {
                        JOptionPane.showMessageDialog(this, "Successfully Delete");
                        btn_ResetActionPerformed(null);
                    }

                }

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Rebuilds the list from every jwl_Rate row. The columns are "SlNo" followed by the query's
     * seven column names, so there are 8 in total. Each row is the serial number followed by the
     * seven values read as strings. For example, three stored rows give SlNo 1, 2 and 3.
     */
    private void Fill_tbl_rpt() {

        try {

            sql = "select RateId,RateCode,GoldRate,DiamondRate,SilverRate,StoneRate,RateDate from jwl_Rate";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_Rate.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Removes rows from the last index down so the remaining indexes do not shift during
            // removal.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            final int columnCount = md.getColumnCount();
            columnNames.add("SlNo");
            for (int column = 1; column <= columnCount; column++) {
                // The headers are the database column names as the driver reports them.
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
            // setDataVector replaces both rows and columns. The 8 columns here match the 8 entries
            // of canEdit in the model's isCellEditable.
            dm.setDataVector(data, columnNames);
            rowCount = 1;
            // Column 1 is RateId. Its width is set to zero to hide it, but it stays in the model
            // because tbl_RateMouseClicked reads the id from it.
            tbl_Rate.getColumnModel().getColumn(1).setMinWidth(0);
            tbl_Rate.getColumnModel().getColumn(1).setMaxWidth(0);


        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());


        }



    }

    /**
     * Publishes the latest rates program-wide. Rows come in ascending RateId order and each one
     * overwrites the Global_2 values, so the row with the highest RateId wins. With no rows, the
     * globals keep their earlier values. A NULL rate column makes toString fail; the dialog
     * reports that, and Head is not rebuilt.
     */
    public void set_GlobalRate() {
        try {

            sql = "select RateId,RateCode,GoldRate,SilverRate,DiamondRate,StoneRate,RateDate from jwl_Rate order by RateId asc";
            System.out.println("jwl_Rate " + sql);
            ResultSet rs = con.stmt.executeQuery(sql);

            while (rs.next()) {
                Global_2.GoldRate = rs.getString("GoldRate").toString();
                Global_2.DiamondRate = rs.getString("DiamondRate").toString();
                Global_2.SilverRate = rs.getString("SilverRate").toString();
                Global_2.StoneRate = rs.getString("StoneRate").toString();

                // Updates the gold and silver menu items on the main window through static fields
                // of MDIFormTP_Jewellery; diamond and stone appear only in Head.
                MDIFormTP_Jewellery.JMI_GoldRate.setText("GOLD RATE: " + Global_2.GoldRate);
                MDIFormTP_Jewellery.JMI_SilverRate.setText("SILVER RATE: " + Global_2.SilverRate);

            }

            // Built after the loop from whatever gold and diamond values Global_2 now holds.
            Global_2.Head = "Sample Company    GOLD Rate : " + Global_2.GoldRate + "     Diamond Rate : " + Global_2.DiamondRate;
            System.out.println("Global.Head : " + Global_2.Head);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelAcHead = new JPanel();
        btn_Save = new JButton();
        btnEdit = new JButton();
        btn_Reset = new JButton();
        btn_Delete = new JButton();
        btn_Print = new JButton();
        txt_Id = new JTextField();
        btn_Export = new JButton();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        txt_Code = new JTextField();
        dtp_RateDate = new JXDatePicker();
        jLabel4 = new JLabel();
        jPanel3 = new JPanel();
        txt_GoldRate = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        txt_DiamondRate = new JTextField();
        jPanel4 = new JPanel();
        txt_SilverRate = new JTextField();
        jLabel5 = new JLabel();
        txt_StoneRate = new JTextField();
        jLabel6 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tbl_Rate = new JTable();

        // The generated setup below creates the toolbar, the three input panels and the list, and
        // wires each control to its handler method.
        PanelAcHead.setBackground(new Color(255, 255, 255));

        btn_Save.setBackground(new Color(255, 255, 255));
        btn_Save.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png"))); // NOI18N
        btn_Save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_SaveActionPerformed(evt);
            }
        });

        btnEdit.setIcon(new ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btn_Reset.setIcon(new ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // The mouse listener's handler is empty; the reset itself runs through the action listener
        // that follows.
        btn_Reset.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                btn_ResetMouseClicked(evt);
            }
        });
        btn_Reset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_ResetActionPerformed(evt);
            }
        });

        btn_Delete.setIcon(new ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        // Starts disabled; the edit button enables it, and Delete still checks the mode before
        // acting.
        btn_Delete.setEnabled(false);
        btn_Delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_DeleteActionPerformed(evt);
            }
        });

        btn_Print.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        // Starts disabled, and its handler is empty.
        btn_Print.setEnabled(false);
        btn_Print.setMaximumSize(new Dimension(75, 23));
        btn_Print.setMinimumSize(new Dimension(75, 23));
        btn_Print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_PrintActionPerformed(evt);
            }
        });

        btn_Export.setIcon(new ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btn_Export.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_ExportActionPerformed(evt);
            }
        });

        // Toolbar row: the tiny txt_Id sits at the left, a stretching gap follows, and then the
        // six fixed-width icon buttons.
        GroupLayout PanelAcHeadLayout = new GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txt_Id, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btn_Save, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btn_Reset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btn_Delete, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn_Print, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btn_Export, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6))
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(PanelAcHeadLayout.createSequentialGroup()
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btn_Save, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Reset, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Delete, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Print, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Export, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_Id, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 4, Short.MAX_VALUE))
        );

        // The code and date inputs go in jPanel2, the gold and diamond rates in jPanel3, and the
        // silver and stone rates in jPanel4.
        jLabel1.setText("Code");

        dtp_RateDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dtp_RateDateActionPerformed(evt);
            }
        });

        jLabel4.setText("Date");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 85, Short.MAX_VALUE)
                        .addComponent(txt_Code, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(dtp_RateDate, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txt_Code, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(dtp_RateDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel2.setText("Gold Rate (grm)");

        jLabel3.setText("Diamond Rate (grm)");


        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(txt_DiamondRate, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(txt_GoldRate))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_GoldRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txt_DiamondRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel5.setText("Silver Rate (grm)");

        jLabel6.setText("Stone Rate (grm)");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(txt_StoneRate, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                    .addComponent(txt_SilverRate)))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_SilverRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_StoneRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The 4x4 placeholder model is replaced by Fill_tbl_rpt before the panel is shown. The
        // subclass stays, so every cell is read-only.
        tbl_Rate.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            // Indexed by column number, so a model with more than eight columns would throw
            // ArrayIndexOutOfBoundsException on an edit check.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Clicking a row loads it into the inputs, subject to the mode test in the handler.
        tbl_Rate.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbl_RateMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_Rate);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The three input panels sit side by side above the list, and the list spans the full
        // width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Chooses insert or update from the mode. For insert, btnEdit is enabled and txt_Id is empty;
     * for update, btnEdit is disabled and txt_Id holds a row's id. Any other combination does
     * nothing, for example edit mode with no row loaded. Each branch rejects a date already
     * stored, asks for confirmation, and then calls Insert_Update with the mode set.
     */
    private void btn_SaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_SaveActionPerformed

        try {

            if (btnEdit.isEnabled() && txt_Id.getText().isEmpty()) {
                System.out.println("abc123");
                // Formats the picked date with the pattern that stored dates use, so the
                // comparison below is text against text.
                RateDate = dtpFormat.format(dtp_RateDate.getDate());
                sql = "select RateCode,GoldRate,DiamondRate,SilverRate,StoneRate,RateDate from jwl_Rate";
                Statement st = con.connection.createStatement();
                ResultSet rs = st.executeQuery(sql);
                while (rs.next()) {
                    System.out.println("qq");
                    RateDate2 = rs.getString("RateDate");
                    // String.matches treats the stored RateDate as a regular expression that must
                    // match the whole picked date, formatted as the stored dd-MM-yyyy. A match on
                    // any row stops the save before the confirm dialog.
                    if (RateDate.matches(RateDate2)) {
                        System.out.println("ww");
                        // The error dialog carries an empty message and reports the duplicate only
                        // through its title.
                        JOptionPane.showMessageDialog(null, "", "Alredy Existing", JOptionPane.ERROR_MESSAGE);
                        st.close();
                        return;
                    }
                }
                // The statement is closed before the confirm dialog, so no query stays open while
                // the user decides.
                st.close();
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == JOptionPane.YES_OPTION) {
                    // The mode must be set before the call because Insert_Update passes this field
                    // as the procedure's last parameter.
                    Insert_Update = "Insert";
                    Insert_Update();
                }

            } else {
                if (!btnEdit.isEnabled() && !txt_Id.getText().isEmpty()) {
                    RateDate = dtpFormat.format(dtp_RateDate.getDate());
                    // Only RateId and RateDate are read from this query; the rate columns it lists
                    // are not used.
                    sql = "select RateId,RateCode,GoldRate,DiamondRate,StoneRate,RateDate from jwl_Rate";
                    Statement st = con.connection.createStatement();
                    ResultSet rs = st.executeQuery(sql);
                    while (rs.next()) {
                        System.out.println("qq");
                        RateDate2 = rs.getString("RateDate");
                        // The same whole-string regular-expression match against every stored
                        // RateDate as in the insert branch, except the loaded row's own date.
                        if (RateDate.matches(RateDate2) && !rs.getString("RateId").equals(txt_Id.getText())) {
                            System.out.println("ww");
                            JOptionPane.showMessageDialog(null, "", "Alredy Existing", JOptionPane.ERROR_MESSAGE);
                            st.close();
                            return;
                        }
                    }
                    st.close();
                    // A NO answer leaves the form in edit mode with the row still loaded.
                    int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (Update_response == JOptionPane.YES_OPTION) {
                        Insert_Update = "Update";
                        Insert_Update();
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_btn_SaveActionPerformed

    /**
     * Switches to edit mode: the code becomes editable, save shows the update icon and tooltip,
     * and delete is enabled. Disabling btnEdit is what lets table clicks load rows and lets save
     * and delete take their edit paths.
     */
    private void btnEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed

        try {
            txt_Code.setEditable(true);
            btn_Save.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btn_Save.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btn_Delete.setEnabled(true);
        } catch (Exception e) {
        }
    }//GEN-LAST:event_btnEditActionPerformed

    /**
     * Empty handler kept by the form editor.
     */
    private void btn_ResetMouseClicked(MouseEvent evt) {//GEN-FIRST:event_btn_ResetMouseClicked
        // TODO add your handling code here:
    }//GEN-LAST:event_btn_ResetMouseClicked

    /**
     * Also called with a null event from Insert_Update and Delete after a successful write.
     */
    private void btn_ResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_ResetActionPerformed
        btn_Reset();
    }//GEN-LAST:event_btn_ResetActionPerformed

    private void btn_DeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_DeleteActionPerformed
        Delete();
    }//GEN-LAST:event_btn_DeleteActionPerformed

    private void btn_PrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_PrintActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_btn_PrintActionPerformed

    /**
     * Hands the list table and the file name jwl_DailyRate.xls to Global_2.Export_to_Excel; any
     * error it raises is shown in a dialog.
     */
    private void btn_ExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btn_ExportActionPerformed
        try {
            Global_2.Export_to_Excel(tbl_Rate, "jwl_DailyRate.xls");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_btn_ExportActionPerformed

    /**
     * Reads the clicked row's RateId from hidden column 1 and fills every input from a fresh query
     * on that id. With no row selected, getSelectedRow returns -1, and the exception from
     * getValueAt is shown in a dialog.
     */
    private void tbl_RateMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tbl_RateMouseClicked
        try {
            // Loads a row only in edit mode or when a record is already loaded.
            if (!btnEdit.isEnabled() || !txt_Id.getText().isEmpty()) {
                int SelectedRow = tbl_Rate.getSelectedRow();
                String Id = tbl_Rate.getValueAt(SelectedRow, 1).toString();
                sql = "select RateId,RateCode,GoldRate,DiamondRate,SilverRate,StoneRate,RateDate from jwl_Rate where RateId=? ";
                System.out.println("sql" + sql);
                PreparedStatement pst = con.connection.prepareStatement(sql);
                // The id is bound as a parameter, so the value from the table is never pasted into
                // the SQL text.
                pst.setString(1, Id);
                ResultSet rs = pst.executeQuery();
                while (rs.next()) {
                    txt_Id.setText(rs.getString("RateId"));
                    txt_Code.setText(rs.getString("RateCode"));
                    txt_GoldRate.setText(rs.getString("GoldRate"));
                    txt_DiamondRate.setText(rs.getString("DiamondRate"));
                    txt_SilverRate.setText(rs.getString("SilverRate"));
                    txt_StoneRate.setText(rs.getString("StoneRate"));
                    // A stored date not in dd-MM-yyyy form throws ParseException here, after the
                    // other fields have already been filled, and the message is shown.
                    Date pDate = sql_df.parse(rs.getString("RateDate"));
                    dtp_RateDate.setDate(pDate);
                }
                pst.close();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_tbl_RateMouseClicked

    /**
     * Empty handler kept by the form editor.
     */
    private void dtp_RateDateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dtp_RateDateActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_dtp_RateDateActionPerformed

    /**
     * Opens the panel alone in a frame on the event dispatch thread. The frame is disposed when it
     * is closed.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frm = new JFrame();
                frm.add(new jwl_DailyRate());
                frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frm.pack();
                frm.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelAcHead;
    /**
     * Its enabled flag doubles as the insert-or-edit mode read by save, delete and the table click
     * handler.
     */
    private JButton btnEdit;
    private JButton btn_Delete;
    private JButton btn_Export;
    private JButton btn_Print;
    private JButton btn_Reset;
    private JButton btn_Save;
    /**
     * Holds the rate date; it is reset to today on every reset and set from the stored text when a
     * row is loaded.
     */
    private JXDatePicker dtp_RateDate;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    /**
     * Lists every jwl_Rate row, with RateId in a zero-width column 1.
     */
    private JTable tbl_Rate;
    private JTextField txt_Code;
    private JTextField txt_DiamondRate;
    private JTextField txt_GoldRate;
    /**
     * Hidden holder of the loaded row's RateId; it is empty when no row is loaded.
     */
    private JTextField txt_Id;
    private JTextField txt_SilverRate;
    private JTextField txt_StoneRate;
    // End of variables declaration//GEN-END:variables
}

/*
 * Swing panel that maintains the rows of the jwl_Carat table. It lists every row in a read-only
 * grid, proposes the next numeric code, and inserts, updates or deletes one record using the Code,
 * Carat and Date inputs. All SQL runs through the single DbConn created in the constructor. The
 * hidden txt_Id field and the enabled state of the Edit button together set the mode: Save inserts
 * unless Edit is disabled and an id is loaded, and Delete acts only in that loaded edit state. A
 * record is loaded in edit mode by pressing Enter in the code field, which opens a search dialog,
 * or by clicking a grid row. Each successful write runs the reset path, which clears the inputs,
 * recomputes the code and reloads the grid.
 */
package ItemMaster;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Save and Delete refill the String fields below from the text fields on each call, so earlier
 * values never carry over between actions.
 */
public class jwl_Carat extends javax.swing.JPanel {

    /**
     * Single connection wrapper; every plain query and every prepared statement in this panel is
     * obtained through its stmt field, so all of the panel's SQL shares one connection.
     */
    DbConn con;
    /**
     * CaratId mirrors the hidden txt_Id field and is empty while no stored record is loaded;
     * CaratDate holds the picker date already formatted as day-month-year text.
     */
    String CaratId, CaratCode, Carat, CaratDate;
    /**
     * Shared SQL text buffer that each query method overwrites; the insert branch of Save declares
     * its own local sql instead of using this one.
     */
    String sql;
    /**
     * Serial number written into the SlNo column while Fill_tbl_rpt builds rows; it is set to 1
     * before and after each fill.
     */
    int rowCount = 0;
    /**
     * Parses the CaratDate text read back from the table; its pattern matches the one Save formats
     * with, so a stored value returns to the date picker unchanged.
     */
    SimpleDateFormat sql_df = new SimpleDateFormat("dd-MM-yyyy");

    public jwl_Carat() {
        initComponents();
        // These shared settings are assigned before new DbConn() runs, so the connection object is
        // only created once they hold the Global_2 values.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        this.con = new DbConn();
        // The picker starts on today's date and displays it day-month-year, the same pattern Save
        // uses when it writes the date as text.
        dtp_Date.setDate(Calendar.getInstance().getTime());
        dtp_Date.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});
        tbl_Carat.setRowHeight(25);
        tbl_Carat.setFont(new java.awt.Font("sans serif", 0, 15));
        Fill_tbl_rpt();
        // btn_Reset fills the grid again and also computes the proposed code, so construction ends
        // with the panel in insert mode.
        btn_Reset();
        // Header styling runs after btn_Reset, when the grid already holds its final five columns.
        InfineLib_2.setNewTableHead(tbl_Carat);
        InfineLib_2.HeaderRenderer_Align(tbl_Carat);

    }

    /**
     * Reapplied on every reset. It keeps txt_Id hidden, because that field only carries the
     * database key of the loaded record for the code to read.
     */
    private void Text_Style() {
        try {
            txt_Id.setVisible(false);
            txt_Code.setBorder(new RoundedCornerBorder());
            txt_Carat.setBorder(new RoundedCornerBorder());
            jPanel5.setBackground(Global_2.light_blue);
            PanelAcHead.setBackground(Global_2.light_blue);
            jPanel5.setBorder(new LineBorder(Color.WHITE, 1));
            jScrollPane1.getViewport().setBackground(Global_2.light_blue);
            jScrollPane1.setBorder(new LineBorder(Color.white, 1));
            tbl_Carat.getTableHeader().setBackground(Global_2.light_blue);
            tbl_Carat.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
            jScrollPane1.getViewport().setBackground(Global_2.light_blue);
            jScrollPane1.setBorder(new LineBorder(Color.white, 1));
            tbl_Carat.getTableHeader().setBackground(Global_2.light_blue);
            tbl_Carat.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
            PanelAcHead.setBorder(new LineBorder(Color.WHITE, 1));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * The HTML tooltips show bold colored labels. Because btn_Reset calls this last, they replace
     * the plain "Save" tooltip set earlier in that method.
     */
    public void btnToolsTipText() {
        try {
            btn_Save.setToolTipText("<html><b><font color=green>Save</font></b></html>");
            btn_Delete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
            btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
            btn_Print.setToolTipText("Print");
            btn_Reset.setToolTipText("Reset");
            btn_Export.setToolTipText("Export");

            // Turning off the border, fill, focus ring and opacity leaves only each button's icon
            // drawn over the panel background.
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
     * Puts the next free numeric code into txt_Code. It reads the largest stored code and adds
     * one, and it starts from 1 when the table is empty.
     */
    private void set_Code() {

        try {
            // COALESCE turns the MAX of an empty table into 0, and the cast makes MAX compare
            // numbers, so code 10 ranks above code 9.
            sql = "SELECT COALESCE(MAX(cast(CaratCode as int)), 0) as maxCaratCode FROM jwl_Carat ";

            System.out.println("sql" + sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            // The code starts at 1 and is only raised past the stored maximum. With no rows the
            // query yields 0, 1 <= 0 is false and the code stays 1. With a maximum of 7 the code
            // becomes 8.
            int CaratCode = 1;
            while (rs.next()) {
                int maxEntryBookingCode = Integer.parseInt(rs.getString("maxCaratCode"));
                System.out.println(rs.getString("maxCaratCode"));
                if (CaratCode <= maxEntryBookingCode) {
                    CaratCode = maxEntryBookingCode + 1;
                    System.out.println("a" + CaratCode);
                }
            }
            // In insert mode txt_Code is not editable, so this proposed value is what Save inserts
            // unless Edit is pressed first.
            txt_Code.setText(String.valueOf(CaratCode));

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Returns the panel to insert mode: Save shows the save icon, Edit is enabled and all inputs
     * are cleared. It then restyles the panel, fetches the next code and reloads the grid, which
     * is why every successful write calls it.
     */
    private void btn_Reset() {
        btn_Save.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btn_Save.setToolTipText("Save");
        btnEdit.setEnabled(true);
        txt_Id.setVisible(false);
        txt_Code.setEditable(false);
        // Clearing txt_Id drops any loaded record, because Save, Delete and the grid click all
        // test this field for emptiness.
        txt_Id.setText("");
        txt_Code.setText("");
        txt_Carat.setText("");
        dtp_Date.setDate(Calendar.getInstance().getTime());
        Text_Style();
        // set_Code runs after txt_Code is cleared, so the freshly computed code is the value left
        // in the field.
        set_Code();
        Fill_tbl_rpt();
        btnToolsTipText();
        System.out.println("dfhdsjfh");
    }

    /**
     * Reads the inputs and rejects an empty Carat. It then formats the picker date as text and,
     * after a yes/no confirmation, either inserts a new row or updates the loaded one.
     */
    private void Save() {
        try {
            CaratId = txt_Id.getText();
            CaratCode = txt_Code.getText();
            Carat = txt_Carat.getText();
            // Carat is the only input checked. When it is empty the method returns before any
            // dialog or SQL runs and moves focus to the Carat field.
            if (Carat == null || Carat.isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please Enter Carat..");
                txt_Carat.requestFocus();
                return;
            }

            SimpleDateFormat CaratDate1 = new SimpleDateFormat("dd-MM-yyyy");
            // The date is stored as day-month-year text, the same pattern sql_df parses when a
            // record is loaded back.
            CaratDate = CaratDate1.format(dtp_Date.getDate());
            // Update only in edit mode with a loaded record; otherwise insert
            if (btnEdit.isEnabled() || CaratId.isEmpty()) {
                // showConfirmDialog returns 0 for Yes (YES_OPTION), so answering No or closing the
                // dialog skips the write entirely.
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == 0) {
                    // CaratId is not in the column list, so the database supplies it. The creating
                    // user, financial year and company come from Global_2, and EditUserId and
                    // EditUserDate start as "0" until an update fills them.
                    String sql = "insert into jwl_Carat (CaratCode,Carat,CaratDate,UserId,EditUserId,EditUserDate,FinYearId,CompanyId) values("
                            + "?,?,?,?,?,?,?,?)";
                    System.out.println(sql);

                    PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                    ps.setString(1, CaratCode);
                    ps.setString(2, Carat);
                    ps.setString(3, CaratDate);
                    ps.setString(4, String.valueOf(Global_2.USR_ID));
                    ps.setString(5, "0");
                    ps.setString(6, "0");
                    ps.setString(7, String.valueOf(Global_2.FIN_ID));
                    ps.setString(8, String.valueOf(Global_2.COM_ID));
                    int result = ps.executeUpdate();
                    if (result > 0) {
                        JOptionPane.showMessageDialog(this, "Successfully Saved ");
                        // On success the reset path clears the form and reloads the grid, so the
                        // new row and the following proposed code appear at once.
                        btn_ResetActionPerformed(null);
                    }
                }
            } else if (!btnEdit.isEnabled() || !CaratId.isEmpty()) {

                // Reached only when Edit is disabled and an id is loaded, because the first test
                // failed. The update leaves UserId, FinYearId and CompanyId as they were.
                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Update_response == 0) {
                    sql = "update  jwl_Carat set "
                            + "CaratCode=?,"
                            + "Carat=?,"
                            + "CaratDate=? ,"
                            + "EditUserId=? , "
                            + "EditUserDate=? "
                            + "where CaratId=?";
                    System.out.println(sql);
                    PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                    ps.setString(1, CaratCode);
                    ps.setString(2, Carat);
                    ps.setString(3, CaratDate);
                    ps.setString(4, String.valueOf(Global_2.USR_ID));
                    // EditUserDate receives today's date in the same day-month-year text form, and
                    // EditUserId records the current user.
                    ps.setString(5, CaratDate1.format(Calendar.getInstance().getTime()));
                    // The row is found by the key in txt_Id rather than by code, so the code can
                    // be changed in edit mode without losing the row being updated.
                    ps.setString(6, CaratId);
                    int result = ps.executeUpdate();
                    if (result > 0) {
                        JOptionPane.showMessageDialog(this, "Successfully Updated ");
                        btn_ResetActionPerformed(null);
                    }
                }
            }

        } catch (Exception ex) {
            // The exception object itself is passed here, so the dialog shows its toString, with
            // the exception class name in front of the message.
            JOptionPane.showMessageDialog(this, ex);
        }
    }

    /**
     * Deletes the loaded record, but only in edit mode with a non-empty id; in any other state it
     * returns without a message. After a confirmed delete the reset path clears txt_Id, so a later
     * Save cannot target the removed id.
     */
    private void Delete() {
        try {
            CaratId = txt_Id.getText();

            if (!btnEdit.isEnabled() && !CaratId.isEmpty()) {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Delete_response == 0) {
                    sql = "Delete jwl_Carat where  CaratId=?";
                    System.out.println(sql);
                    PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                    ps.setString(1, CaratId);
                    int result = ps.executeUpdate();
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
     * Rebuilds the grid from every row of jwl_Carat. Existing rows are removed, then the model's
     * data and column names are replaced together by one setDataVector call.
     */
    private void Fill_tbl_rpt() {
        try {
            // The columns come back in the order CaratId, Code, Carat, Creation Date. With SlNo
            // added in front, CaratId sits at column 1, which tbl_CaratMouseClicked reads as the
            // record key.
            sql = "select CaratId,CaratCode as Code,Carat as Carat,CaratDate as 'Creation Date'  from jwl_Carat";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_Carat.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Rows are removed from the last index downward, so each removal leaves the indexes
            // still to be removed unchanged.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();

            //set the table column names
            Vector<String> columnNames = new Vector<>();
            int columnCount = md.getColumnCount();
            // Adding SlNo ahead of the four result columns gives five columns, matching the five
            // entries of the model's canEdit array.
            columnNames.add("SlNo");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            this.rowCount = 1;
            Vector<Vector<Object>> data = new Vector<>();
            //add the values to table

            while (rs.next()) {
                // Each row is the running serial number followed by every column read as a string.
                // For three stored rows the SlNo values are 1, 2 and 3.
                Vector row = new Vector<>(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            dm.setDataVector(data, columnNames);
            // Putting the counter back to 1 means the field holds 1 between fills.
            rowCount = 1; //reset to initial value
            // hide the CaratId column
            tbl_Carat.getColumnModel().getColumn(1).setMinWidth(0);
            // Both width limits are set after setDataVector, because with JTable's default
            // automatic column creation that call rebuilds the column model and would drop earlier
            // widths. The value stays readable through getValueAt.
            tbl_Carat.getColumnModel().getColumn(1).setMaxWidth(0);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Builds the button bar, the input row and the grid, and wires each control to its handler
     * method below. Delete and Print start disabled.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        PanelAcHead = new javax.swing.JPanel();
        btn_Save = new javax.swing.JButton();
        btnEdit = new javax.swing.JButton();
        btn_Reset = new javax.swing.JButton();
        btn_Delete = new javax.swing.JButton();
        btn_Print = new javax.swing.JButton();
        txt_Id = new javax.swing.JTextField();
        btn_Export = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        lbl_Code = new javax.swing.JLabel();
        txt_Code = new javax.swing.JTextField();
        lbl_Name = new javax.swing.JLabel();
        txt_Carat = new javax.swing.JTextField();
        lbl_Code1 = new javax.swing.JLabel();
        dtp_Date = new org.jdesktop.swingx.JXDatePicker();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbl_Carat = new javax.swing.JTable();

        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));

        btn_Save.setBackground(new java.awt.Color(255, 255, 255));
        btn_Save.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png"))); // NOI18N
        btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_SaveActionPerformed(evt);
            }
        });

        btnEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btn_Reset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        btn_Reset.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btn_ResetMouseClicked(evt);
            }
        });
        btn_Reset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_ResetActionPerformed(evt);
            }
        });

        btn_Delete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        // Delete stays disabled until the Edit handler enables it.
        btn_Delete.setEnabled(false);
        btn_Delete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_DeleteActionPerformed(evt);
            }
        });

        btn_Print.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btn_Print.setEnabled(false);
        btn_Print.setMaximumSize(new java.awt.Dimension(75, 23));
        btn_Print.setMinimumSize(new java.awt.Dimension(75, 23));
        btn_Print.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_PrintActionPerformed(evt);
            }
        });

        btn_Export.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btn_Export.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_ExportActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout PanelAcHeadLayout = new javax.swing.GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txt_Id, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btn_Save, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btn_Reset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btn_Delete, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn_Print, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btn_Export, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6))
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(PanelAcHeadLayout.createSequentialGroup()
                .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btn_Save, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Reset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Delete, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Print, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_Export, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_Id, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 4, Short.MAX_VALUE))
        );

        lbl_Code.setText(" Code");

        // Listens for key releases in the code field; the handler acts only on Enter while in edit
        // mode.
        txt_Code.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_CodeKeyReleased(evt);
            }
        });

        lbl_Name.setText("Carat");

        lbl_Code1.setText("Date");

        dtp_Date.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dtp_DateActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_Code, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_Code, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(67, 67, 67)
                .addComponent(lbl_Name, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txt_Carat, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lbl_Code1, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(dtp_Date, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_Code, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_Code)
                    .addComponent(lbl_Name)
                    .addComponent(txt_Carat, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtp_Date, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_Code1))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placeholder four-row model. Fill_tbl_rpt replaces its data and columns through
        // setDataVector, so only the read-only rule of this anonymous subclass survives.
        tbl_Carat.setModel(new javax.swing.table.DefaultTableModel(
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
            // The five entries cover SlNo plus the four selected columns, and all are false, so no
            // grid cell can be edited and clicks only select rows.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A row click may load that record into the inputs, depending on the mode test in
        // tbl_CaratMouseClicked.
        tbl_Carat.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_CaratMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_Carat);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
                    .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>                        

    private void btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {                                         
        Save();
    }                                        

    /**
     * Switches to edit mode: the code becomes editable, Save shows the update icon and tooltip,
     * Edit is disabled and Delete is enabled. The disabled Edit button is the flag that Save,
     * Delete and the code search test, and only btn_Reset enables it again.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {                                        
        try {
            txt_Code.setEditable(true);
            btn_Save.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btn_Save.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btn_Delete.setEnabled(true);
        } catch (Exception e) {
        }

    }                                       

    private void btn_ResetMouseClicked(java.awt.event.MouseEvent evt) {                                       
    }                                      

    private void btn_ResetActionPerformed(java.awt.event.ActionEvent evt) {                                          
        btn_Reset();
    }                                         

    private void btn_DeleteActionPerformed(java.awt.event.ActionEvent evt) {                                           
        Delete();
    }                                          

    private void btn_PrintActionPerformed(java.awt.event.ActionEvent evt) {                                          
    }                                         

    /**
     * Hands the grid and the file name to Global_2.Export_to_Excel; any exception it throws is
     * shown as a message.
     */
    private void btn_ExportActionPerformed(java.awt.event.ActionEvent evt) {                                           
        try {
            Global_2.Export_to_Excel(tbl_Carat, "jwl_Carat.xls");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                          

    /**
     * In edit mode, Enter in the code field searches by code and loads the chosen record into the
     * inputs. Any other key, or insert mode, does nothing.
     */
    private void txt_CodeKeyReleased(java.awt.event.KeyEvent evt) {                                     

        try {
            if (!btnEdit.isEnabled() && evt.getKeyCode() == KeyEvent.VK_ENTER) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_Code.getText();
                str.append(strSearch);
                strSearch = "";
                // With a wildcard on both sides, LIKE matches any code containing the typed text,
                // so typing 1 lists codes 1, 10 and 21. Doubling single quotes keeps the typed
                // text inside the string literal.
                sql = " select CaratId,CaratCode,Carat,CaratDate from jwl_Carat where CaratCode LIKE '%" + str.toString().replace("'", "''") + "%'  order by CaratId ";
                System.out.println("sql" + sql);
                // The dialog receives both the raw text and the query. The chosen record's CaratId
                // is read from its IdValue1 field once setVisible returns.
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);
                sdf.setSize(600, 250);
                sdf.setVisible(true);
                // An IdValue1 of 0 means nothing is loaded. A value that is not an integer makes
                // parseInt throw, and the catch below reports it.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    // The chosen record is fetched again by its key. This fills txt_Id, so a
                    // following Save updates instead of inserting.
                    sql = " select CaratId,CaratCode,Carat,CaratDate from jwl_Carat where CaratId=?  ";
                    PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                    ps.setString(1, sdf.IdValue1);
                    ResultSet rs = ps.executeQuery();
                    while (rs.next()) {
                        txt_Id.setText(rs.getString("CaratId"));
                        txt_Code.setText(rs.getString("CaratCode"));
                        txt_Carat.setText(rs.getString("Carat"));
                        // The text date is parsed with the same day-month-year pattern Save
                        // writes. A stored value in another form throws ParseException, whose
                        // message the catch displays.
                        java.util.Date pDate = sql_df.parse(rs.getString("CaratDate"));
                        dtp_Date.setDate(pDate);

                    }
                }
                // IdValue1 is set back to "0" on this dialog instance after the lookup.
                sdf.IdValue1 = "0";
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }                                    

    private void dtp_DateActionPerformed(java.awt.event.ActionEvent evt) {                                         
    }                                        

    /**
     * Loads the clicked row into the inputs, using the hidden CaratId in view column 1. This
     * happens in edit mode or when a record is already loaded; in plain insert mode with an empty
     * txt_Id a click changes nothing.
     */
    private void tbl_CaratMouseClicked(java.awt.event.MouseEvent evt) {                                       
        try {
            CaratId = txt_Id.getText();
            if (!btnEdit.isEnabled() || !CaratId.isEmpty()) {
                int SelectedRow = tbl_Carat.getSelectedRow();
                // With no selected row, getSelectedRow returns -1 and getValueAt throws; the empty
                // catch then leaves the inputs as they were.
                String Id = tbl_Carat.getValueAt(SelectedRow, 1).toString();
                sql = "select CaratId,CaratCode,Carat,CaratDate from jwl_Carat where CaratId=? ";
                System.out.println("sql" + sql);
                PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                ps.setString(1, Id);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    txt_Id.setText(rs.getString("CaratId"));
                    txt_Code.setText(rs.getString("CaratCode"));
                    txt_Carat.setText(rs.getString("Carat"));
                    // The id, code and Carat fields are already set when this parse runs, so if it
                    // throws they keep the new values while the picker keeps its old date.
                    java.util.Date pDate = sql_df.parse(rs.getString("CaratDate"));
                    dtp_Date.setDate(pDate);

                }
            }
        } catch (Exception e) {
        }

    }                                      

    /**
     * Standalone entry point that puts the panel in a frame on the event dispatch thread.
     * DISPOSE_ON_CLOSE releases the frame's window when it is closed.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                final JFrame frm = new JFrame();
                frm.add(new jwl_Carat());
                frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frm.pack();
                frm.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btn_Delete;
    private javax.swing.JButton btn_Export;
    private javax.swing.JButton btn_Print;
    private javax.swing.JButton btn_Reset;
    private javax.swing.JButton btn_Save;
    private org.jdesktop.swingx.JXDatePicker dtp_Date;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbl_Code;
    private javax.swing.JLabel lbl_Code1;
    private javax.swing.JLabel lbl_Name;
    private javax.swing.JTable tbl_Carat;
    private javax.swing.JTextField txt_Carat;
    private javax.swing.JTextField txt_Code;
    private javax.swing.JTextField txt_Id;
    // End of variables declaration                   
}

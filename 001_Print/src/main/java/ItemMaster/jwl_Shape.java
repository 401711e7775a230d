/*
 * Maintains the jwl_Shape table from a Swing panel. It lists every row in a read-only table,
 * inserts new rows with an auto-numbered code, and lets the user load, update or delete an
 * existing row. The panel has two modes, shown by whether the Edit button is enabled. Pressing
 * Edit disables that button, and Save, Delete, the Code field's Enter-key search and table clicks
 * all read that state to decide what to do. A loaded row's key sits in the hidden txt_Id field,
 * and Save and Delete read it to pick the row to change. After each successful insert, update or
 * delete, the reset routine clears the form, proposes the next code and reloads the table.
 */
package ItemMaster;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

public class jwl_Shape extends javax.swing.JPanel {

    /**
     * Database handle opened in the constructor. Queries run on its stmt directly, and prepared
     * statements are created from that statement's connection.
     */
    DbConn con;
    /**
     * ShapeId, ShapeCode, Shape and ShapeDate hold the form values read at the start of Save() and
     * Delete(). sql is shared by every method and holds whichever query text was built most
     * recently.
     */
    String ShapeId, ShapeCode, Shape, ShapeDate, sql;
    /**
     * Serial counter used by Fill_tbl_rpt() to number table rows from 1. It is set back to 1 after
     * each load.
     */
    int rowCount = 0;
    /**
     * Parses dates read back from the ShapeDate column. Its dd-MM-yyyy pattern is the same one
     * Save() uses to write the column, so a stored value parses back into the date picker.
     */
    SimpleDateFormat sql_df = new SimpleDateFormat("dd-MM-yyyy");
    
    public jwl_Shape() {
        initComponents();
        
        // These settings are copied from Global_2 into InfineLib_2 before new DbConn() runs, so
        // any settings the connection reads from InfineLib_2 are already in place when it is
        // built.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        
        // Defaults the picker to today and displays it in the same dd-MM-yyyy form that Save()
        // stores.
        dtp_Date.setDate(Calendar.getInstance().getTime());
        dtp_Date.setFormats(new SimpleDateFormat("dd-MM-yyyy"));
        tbl_Shape.setRowHeight(25); // All table Row heigth
        tbl_Shape.setFont(new java.awt.Font("sans serif", Font.PLAIN, 15));
        
        // Fills the table and puts the form into insert mode with a freshly proposed code, before
        // the header styling below is applied to tbl_Shape.
        Fill_tbl_rpt(); btn_Reset();
        
        InfineLib_2.setNewTableHead(tbl_Shape);
        InfineLib_2.HeaderRenderer_Align(tbl_Shape);
        
    }

   /**
    * Applies colours and borders to the panels, scroll pane and table header, and hides txt_Id,
    * which only carries the key of a loaded row. It runs on every reset. A failure is shown in a
    * dialog instead of being thrown.
    */
   private void Text_Style() {
        try {
            txt_Id.setVisible(false);
            txt_Code.setBorder(new RoundedCornerBorder());
            txt_Shape.setBorder(new RoundedCornerBorder());

            jPanel1.setBackground(Global_2.light_blue);
            PanelAcHead.setBackground(Global_2.light_blue);
            jPanel1.setBorder(new LineBorder(Color.WHITE, 1));

            jScrollPane1.getViewport().setBackground(Global_2.light_blue);
            jScrollPane1.setBorder(new LineBorder(Color.white, 1));
            tbl_Shape.getTableHeader().setBackground(Global_2.light_blue);
            tbl_Shape.getTableHeader().setBorder(BorderFactory.createEmptyBorder());

            jScrollPane1.getViewport().setBackground(Global_2.light_blue);
            jScrollPane1.setBorder(new LineBorder(Color.white, 1));
            tbl_Shape.getTableHeader().setBackground(Global_2.light_blue);
            tbl_Shape.getTableHeader().setBorder(BorderFactory.createEmptyBorder());
            
            PanelAcHead.setBorder(new LineBorder(Color.WHITE, 1));

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Sets the toolbar tooltips and makes each of the six buttons show only its icon by turning
     * off border, fill, focus ring and opacity. It runs at the end of btn_Reset(), so its HTML
     * Save tooltip replaces the plain one set there. The Update tooltip set by the Edit handler
     * lasts until the next reset.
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
     * Proposes the next code for a new row as one more than the highest numeric ShapeCode. The
     * cast to int compares codes as numbers. For example, codes 3 and 12 give a maximum of 12 and
     * a next code of 13, where a text comparison would pick 3. COALESCE turns the NULL maximum of
     * an empty table into 0.
     */
    private void set_Code() {
        try {
            sql = "SELECT COALESCE(MAX(cast(ShapeCode as int)), 0) as maxShapeCode FROM jwl_Shape "; 
            System.out.println("sql" + sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            // Starting at 1 keeps the proposal at 1 or more, and it moves up only when the stored
            // maximum is at least 1. A maximum of 0 leaves 1, and a maximum of 7 gives 8.
            int ShapeCode = 1;
            // The aggregate query returns a single row, so this loop body runs once.
            while (rs.next()) {
                int maxEntryBookingCode = Integer.parseInt(rs.getString("maxShapeCode"));
                System.out.println(rs.getString("maxShapeCode"));
                if (ShapeCode <= maxEntryBookingCode) {
                    ShapeCode = maxEntryBookingCode + 1;
                    System.out.println("a" + ShapeCode);
                }
            }
            txt_Code.setText(String.valueOf(ShapeCode));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    /**
     * Returns the form to insert mode: Save gets its save icon, Edit is re-enabled, the code
     * becomes read-only and the fields are cleared. It then proposes a new code, reloads the table
     * and restores the tooltips. The update branch of Save() and all of Delete() require Edit to
     * be disabled, so after a reset neither acts on a row until Edit is pressed again.
     */
    private void btn_Reset() {
        btn_Save.setIcon(new ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btn_Save.setToolTipText("Save");
        
        // Re-enabling Edit is what switches Save(), Delete(), the code search and table clicks
        // back to insert-mode behaviour.
        btnEdit.setEnabled(true);
        
        txt_Id.setVisible(false);
        // In insert mode the code comes from set_Code(), so the field is read-only. Only edit mode
        // makes it typeable, for the Enter-key search.
        txt_Code.setEditable(false);
        
        txt_Id.setText("");
        txt_Code.setText("");
        txt_Shape.setText("");

        dtp_Date.setDate(Calendar.getInstance().getTime());
        Text_Style();
        set_Code();
        Fill_tbl_rpt();
        btnToolsTipText();
        System.out.println("dfhdsjfh");
        
    }

    /**
     * Reads the form and requires a non-empty Shape. It formats the picker's date as dd-MM-yyyy
     * text, then either updates the loaded row or inserts a new one, each after a Yes/No
     * confirmation. Choosing No leaves the form unchanged.
     */
    private void Save() {
        try {
            ShapeId = txt_Id.getText();
            ShapeCode = txt_Code.getText();
            Shape = txt_Shape.getText();
            
            // An empty Shape stops the save before any dialog or query, and focus goes back to the
            // Shape field.
            if (Shape == null || Shape.isEmpty()) {
                JOptionPane.showMessageDialog(this, "Please Fill Shape..");
                txt_Shape.requestFocus();
                return;
            }
            SimpleDateFormat ShapeDate1 = new SimpleDateFormat("dd-MM-yyyy");
            ShapeDate = ShapeDate1.format(dtp_Date.getDate());
            

            // The update runs only in edit mode (Edit disabled) with a row key in txt_Id. Edit
            // mode without a loaded row falls through to the insert branch, as does every Save in
            // insert mode.
            if (!btnEdit.isEnabled() && ShapeId.isEmpty() == false) {
                if (!btnEdit.isEnabled() || ShapeId.isEmpty() == false) {
                    int Update_response = 0;

                    Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?",
                            "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                    if (Update_response == JOptionPane.YES_OPTION) {
                        // Rewrites the code, shape and date of the row whose key is in txt_Id, and
                        // stamps the current user and today as its editor.
                        this.sql = "update  jwl_Shape set ShapeCode=?,Shape=?,ShapeDate=?"
                                + " ,EditUserId=? , EditUserDate=? "
                                + "where ShapeId=?";
                        System.out.println(this.sql);
                        int result;
                        // Try-with-resources closes the prepared statement even when executeUpdate
                        // throws. The exception then reaches the outer catch and is shown in a
                        // dialog.
                        try (PreparedStatement ps = con.stmt.getConnection().prepareStatement(this.sql)) {
                            ps.setString(1, ShapeCode);
                            ps.setString(2, Shape);
                            ps.setString(3, ShapeDate);
                            ps.setString(4, String.valueOf(Global_2.USR_ID));
                            // EditUserDate holds only the day, with no time, because it uses the
                            // same dd-MM-yyyy formatter as ShapeDate.
                            ps.setString(5, ShapeDate1.format(new Date()));
                            ps.setString(6, ShapeId);
                            result = ps.executeUpdate();
                        }

                        // The form resets only when at least one row changed. If no row matched
                        // the key, the form stays as it is and no message appears.
                        if (result > 0) {
                            JOptionPane.showMessageDialog(this, "Successfully Updated ");
                            btn_ResetActionPerformed(null);
                        }

                    }
                }
            } else {
                int Save_response = 0;

                Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?",
                        "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                if (Save_response == JOptionPane.YES_OPTION) {

                    // New rows record the creating user, financial year and company from Global_2.
                    // The edit columns are set to '0' until the first update.
                    String sql = "insert into jwl_Shape (ShapeCode,Shape,ShapeDate,UserId,EditUserId,EditUserDate,FinYearId,CompanyId) "
                            + "values(?,?,?,?,'0','0',?,?)";

                    System.out.println(sql);
                    int result;
                    try (PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql)) {
                        ps.setString(1, ShapeCode);
                        ps.setString(2, Shape);
                        ps.setString(3, ShapeDate);
                        ps.setString(4, String.valueOf(Global_2.USR_ID));
                        ps.setString(5, String.valueOf(Global_2.FIN_ID));
                        ps.setString(6, String.valueOf(Global_2.COM_ID));
                        result = ps.executeUpdate();
                    }
                    // On success the reset clears the form and proposes the next code, so repeated
                    // saves get consecutive codes.
                    if (result > 0) {
                        JOptionPane.showMessageDialog(this, "Successfully Saved ");
                        btn_ResetActionPerformed(null);
                    }

                }
            }

        } catch (Exception ex) {
            // The exception object itself is passed to the dialog, so its type is shown along with
            // its message.
            JOptionPane.showMessageDialog(this, ex);
        }

    }

    /**
     * Deletes the loaded row after confirmation. It acts only in edit mode with a key in txt_Id;
     * in any other state the button press does nothing and shows nothing.
     */
    private void Delete() {
        try {
            int Delete_response;
            ShapeId = txt_Id.getText();
            if (!btnEdit.isEnabled() && ShapeId.isEmpty() == false) {

                Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?",
                        "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    // Deletes by the hidden key rather than the visible code, so the row removed
                    // is the one last loaded, even if the code field has been edited since.
                    sql = "Delete jwl_Shape where  ShapeId=?";
                    System.out.println(sql);
                    int result;
                    try (PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql)) {
                        ps.setString(1, ShapeId);
                        result = ps.executeUpdate();
                    }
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
     * Rebuilds the table from every jwl_Shape row. The columns are SlNo followed by the query's
     * four columns, and each row is its serial number followed by the column values as strings.
     * For example, with three stored shapes the table shows SlNo 1, 2 and 3 across five columns,
     * and column 1 (ShapeId) is then hidden.
     */
    private void Fill_tbl_rpt() {
        try {

            sql = "select ShapeId,ShapeCode as Code,Shape as Shape,ShapeDate as 'Creation Date'  from jwl_Shape";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            DefaultTableModel dm = (DefaultTableModel) tbl_Shape.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Rows are removed from last to first so that each removal leaves the lower indices
            // unchanged.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector<String> columnNames = new Vector<String>();
            int columnCount = md.getColumnCount();
            // Adding SlNo first shifts every database column right by one. That puts ShapeId at
            // index 1, which is the index tbl_ShapeMouseClicked reads.
            columnNames.add("SlNo");// add first column Sl No

            for (int column = 1; column <= columnCount; column++) {// Fetching colums from DB
                columnNames.add(md.getColumnName(column));

            }
            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                // Each row starts with the running serial, followed by one string per selected
                // column in query order.
                Vector row = new Vector(cols);
                row.addElement(rowCount);// add first colum as slno

                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                rowCount++;
            }
            // setDataVector replaces both the rows and the column set, which discards the four
            // placeholder columns of the designer model.
            dm.setDataVector(data, columnNames);
            rowCount = 1;
            // hide the ShapeId column
            tbl_Shape.getColumnModel().getColumn(1).setMinWidth(0);
            // The column keeps its data in the model, so getValueAt(row, 1) still reads the key
            // even though the column takes no width on screen.
            tbl_Shape.getColumnModel().getColumn(1).setMaxWidth(0);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Builds the toolbar and form controls, wires each listener to its handler and lays everything
     * out with GroupLayout. Delete and Print start disabled. The table's four placeholder rows and
     * columns last only until Fill_tbl_rpt() runs in the constructor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelAcHead = new javax.swing.JPanel();
        btn_Save = new javax.swing.JButton();
        btnEdit = new javax.swing.JButton();
        btn_Reset = new javax.swing.JButton();
        btn_Delete = new javax.swing.JButton();
        btn_Print = new javax.swing.JButton();
        txt_Id = new javax.swing.JTextField();
        btn_Export = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        lbl_Code = new javax.swing.JLabel();
        txt_Code = new javax.swing.JTextField();
        lbl_Name = new javax.swing.JLabel();
        txt_Shape = new javax.swing.JTextField();
        lbl_Code1 = new javax.swing.JLabel();
        dtp_Date = new org.jdesktop.swingx.JXDatePicker();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbl_Shape = new javax.swing.JTable();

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
        // Delete starts disabled, and the Edit handler enables it.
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
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txt_Id, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(btn_Save, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnEdit, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(btn_Reset, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(btn_Delete, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(btn_Print, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(btn_Export, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );

        lbl_Code.setText(" Code");

        // Key releases in the code field drive the Enter-key search in txt_CodeKeyReleased.
        txt_Code.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_CodeKeyReleased(evt);
            }
        });

        lbl_Name.setText("Shape");

        lbl_Code1.setText("Date");

        dtp_Date.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dtp_DateActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_Code, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(txt_Code, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 58, Short.MAX_VALUE)
                .addComponent(lbl_Name, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(txt_Shape, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(65, 65, 65)
                .addComponent(lbl_Code1, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(36, 36, 36)
                .addComponent(dtp_Date, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(dtp_Date, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbl_Code1)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lbl_Code)
                            .addComponent(txt_Code, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbl_Name)
                            .addComponent(txt_Shape, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This anonymous model subclass stays as the table's model after each load, because
        // Fill_tbl_rpt() only calls setDataVector on it. Its isCellEditable override therefore
        // keeps applying to the reloaded columns.
        tbl_Shape.setModel(new javax.swing.table.DefaultTableModel(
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
            // The five entries match the SlNo column plus the four selected columns. Every cell is
            // read-only, so rows change only through the form fields and Save.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Clicking a row loads that record into the form through tbl_ShapeMouseClicked.
        tbl_Shape.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbl_ShapeMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_Shape);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(PanelAcHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(PanelAcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_SaveActionPerformed
        Save();
    }//GEN-LAST:event_btn_SaveActionPerformed

    /**
     * Switches to edit mode: the code field becomes editable for searching, Save turns into Update
     * and Delete is enabled. Edit itself is disabled, and that disabled state is the mode flag
     * tested by Save(), Delete(), the code search and table clicks.
     */
    private void btnEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEditActionPerformed
        try {
            txt_Code.setEditable(true);
            btn_Save.setIcon(new ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btn_Save.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btn_Delete.setEnabled(true);
        } catch (Exception e) {

        }
    }//GEN-LAST:event_btnEditActionPerformed

    private void btn_ResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btn_ResetMouseClicked
    }//GEN-LAST:event_btn_ResetMouseClicked

    /**
     * Save() and Delete() also call this with a null event after a successful change, which works
     * because btn_Reset() never reads the event.
     */
    private void btn_ResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_ResetActionPerformed
        btn_Reset();
    }//GEN-LAST:event_btn_ResetActionPerformed

    private void btn_DeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_DeleteActionPerformed
        Delete();
    }//GEN-LAST:event_btn_DeleteActionPerformed

    private void btn_PrintActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_PrintActionPerformed
    }//GEN-LAST:event_btn_PrintActionPerformed

    /**
     * Hands the table and the file name jwl_Shape.xls to Global_2.Export_to_Excel. A failure is
     * reported in a dialog.
     */
    private void btn_ExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_ExportActionPerformed
        try {
            Global_2.Export_to_Excel(tbl_Shape, "jwl_Shape.xls");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_btn_ExportActionPerformed

    /**
     * In edit mode, pressing Enter (key code 10, KeyEvent.VK_ENTER) in the code field opens a
     * modal search over codes containing the typed text. The chosen row is then loaded into the
     * form. Other keys, and Enter in insert mode, do nothing.
     */
    private void txt_CodeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txt_CodeKeyReleased

        try {
            // Enter key in edit mode opens the search dialog
            if (!btnEdit.isEnabled() && evt.getKeyCode() == 10) {
                StringBuilder str = new StringBuilder();
                String strSearch = txt_Code.getText();
                str.append(strSearch);
                strSearch = "";
                // Single quotes in the typed text are doubled so the text stays inside the quoted
                // LIKE pattern. An empty field gives the pattern %% and matches every code.
                sql = " select ShapeId,ShapeCode,Shape,ShapeDate from jwl_Shape "
                        + "where ShapeCode LIKE '%" + str.toString().replace("'", "''") + "%'  order by ShapeId ";
                System.out.println("sql" + sql);

                // The second argument makes the dialog modal, so setVisible(true) below blocks
                // until the user closes it. IdValue1 is read only after that.
                SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);
                sdf.setSize(600, 250);
                sdf.setVisible(true);
                // An IdValue1 of "0" means no row was picked, and the form is left unchanged.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    sql = " select ShapeId,ShapeCode,Shape,ShapeDate from jwl_Shape "
                            + "where ShapeId='" + sdf.IdValue1 + "'  ";

                    ResultSet rs = con.stmt.executeQuery(sql);
                    while (rs.next()) {
                        txt_Id.setText(rs.getString("ShapeId"));
                        txt_Code.setText(rs.getString("ShapeCode"));
                        txt_Shape.setText(rs.getString("Shape"));

                        // Save() stores ShapeDate as dd-MM-yyyy text, so sql_df parses it back
                        // into a Date for the picker.
                        Date pDate = sql_df.parse(rs.getString("ShapeDate"));
                        dtp_Date.setDate(pDate);
                    }
                }
                sdf.IdValue1 = "0";
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_txt_CodeKeyReleased

    private void dtp_DateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dtp_DateActionPerformed
    }//GEN-LAST:event_dtp_DateActionPerformed

    /**
     * Loads the clicked row's stored values into the form, but only in edit mode or when a row is
     * already loaded; in plain insert mode clicks are ignored. The key is read from the hidden
     * column 1, and the record is re-read from the database rather than taken from the table
     * cells.
     */
    private void tbl_ShapeMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbl_ShapeMouseClicked
        try {
            ShapeId = txt_Id.getText();
            if (!btnEdit.isEnabled() || ShapeId.isEmpty() == false) {

                int SelectedRow = tbl_Shape.getSelectedRow();
                // getSelectedRow() returns -1 when no row is selected. getValueAt then throws, and
                // the catch below ends the handler without a message.
                String Id = tbl_Shape.getValueAt(SelectedRow, 1).toString();

                sql = "select ShapeId,ShapeCode,Shape,ShapeDate from jwl_Shape "
                        + "where ShapeId='" + Id + "' ";
                System.out.println("sql" + sql);
                ResultSet rs = con.stmt.executeQuery(sql);

                while (rs.next()) {
                    txt_Id.setText(rs.getString("ShapeId"));
                    txt_Code.setText(rs.getString("ShapeCode"));
                    txt_Shape.setText(rs.getString("Shape"));

                    Date pDate = sql_df.parse(rs.getString("ShapeDate"));
                    dtp_Date.setDate(pDate);
                }
            }

        } catch (Exception e) {

        }
    }//GEN-LAST:event_tbl_ShapeMouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Shows the panel alone in a frame on the event dispatch thread. DISPOSE_ON_CLOSE
            // releases the frame when the user closes it.
            public void run() {
                javax.swing.JFrame frm = new javax.swing.JFrame();
                frm.add(new jwl_Shape());
                frm.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
                frm.pack();
                frm.setVisible(true);

            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PanelAcHead;
    /**
     * The enabled state of this button doubles as the form's mode: enabled means insert mode,
     * disabled means edit mode.
     */
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btn_Delete;
    private javax.swing.JButton btn_Export;
    private javax.swing.JButton btn_Print;
    private javax.swing.JButton btn_Reset;
    private javax.swing.JButton btn_Save;
    /**
     * SwingX date picker whose date Save() writes as dd-MM-yyyy text and the load handlers set
     * from parsed column values.
     */
    private org.jdesktop.swingx.JXDatePicker dtp_Date;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbl_Code;
    private javax.swing.JLabel lbl_Code1;
    private javax.swing.JLabel lbl_Name;
    private javax.swing.JTable tbl_Shape;
    private javax.swing.JTextField txt_Code;
    /**
     * Hidden field holding the ShapeId of the loaded row. It is empty when no row is loaded, and
     * Save() and Delete() test that emptiness.
     */
    private javax.swing.JTextField txt_Id;
    private javax.swing.JTextField txt_Shape;
    // End of variables declaration//GEN-END:variables

}

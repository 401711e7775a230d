/*
 * Lets the user view and edit the tbl_Width table in a grid and write changes back. Each row holds
 * an id, a name and 32 values, tbl_0 to tbl_31. The constructor connects and then calls Reset_Btn,
 * which styles the grid and calls Report to load every row. After loading, table_ColumnWidth hides
 * the id column and fixes the width of the name column. Save runs update_tbl_Width, which sends
 * one UPDATE per grid row keyed by tblId; Reset reloads the grid. The *_Field constants are model
 * column positions and must stay in step with the column order of Report's SELECT.
 */
package Settings;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.Color;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

public class tbl_Width extends javax.swing.JPanel {

    /**
     * Shared connection; Report queries through its stmt, and update_tbl_Width prepares statements
     * on its underlying Connection.
     */
    DbConn con;
    /**
     * Holds the statement for the current row so that the finally block in update_tbl_Width can
     * close the last one.
     */
    PreparedStatement pst = null;
    DecimalFormat df = new DecimalFormat("########0.00");
  
    /**
     * Counts loaded rows during Report, starting from 1, and is reset to 1 once the grid is
     * filled.
     */
    int rowCount = 0;
    SimpleDateFormat dtpFormat = new SimpleDateFormat("dd-MM-yyyy");
    String sql = "", sql1 = "", sql2 = "", sql3 = "";
    String ItemName;
    String FromDate;
    String ToDate;
 
    /**
     * Model column positions that follow the SELECT in Report: tblId is 0, tbl_Name is 1 and each
     * tbl_n is n+2, so tbl_31 is 33, the last of 34 columns.
     */
    final int tblId_Field = 0;
    final int tbl_Name_Field = 1;
    final int tbl_0_Field = 2;
    final int tbl_1_Field = 3;
    final int tbl_2_Field = 4;
    final int tbl_3_Field = 5;
    final int tbl_4_Field = 6;
    final int tbl_5_Field = 7;
    final int tbl_6_Field = 8;
    final int tbl_7_Field = 9;
    final int tbl_8_Field = 10;
    final int tbl_9_Field = 11;
    final int tbl_10_Field = 12;
    final int tbl_11_Field = 13;
    final int tbl_12_Field = 14;
    final int tbl_13_Field = 15;
    final int tbl_14_Field = 16;
    final int tbl_15_Field = 17;
    final int tbl_16_Field = 18;
    final int tbl_17_Field = 19;
    final int tbl_18_Field = 20;
    final int tbl_19_Field = 21;
    final int tbl_20_Field = 22;
    final int tbl_21_Field = 23;
    final int tbl_22_Field = 24;
    final int tbl_23_Field = 25;
    final int tbl_24_Field = 26;
    final int tbl_25_Field = 27;
    final int tbl_26_Field = 28;
    final int tbl_27_Field = 29;
    final int tbl_28_Field = 30;
    final int tbl_29_Field = 31; 
    final int tbl_30_Field = 32;
    final int tbl_31_Field = 33;




    /**
     * Order matters here. The widgets must exist before Reset_Btn styles them, and con must exist
     * because Reset_Btn calls Report. Auto-resize is turned off so each of the 34 columns keeps
     * its own width and the grid scrolls sideways.
     */
    public tbl_Width() {
        initComponents();
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        Reset_Btn();
        btnToolsTipText();
        tbl_Width_2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The preferred viewport size is set to the full screen size, so the panel asks for a
        // screen-sized scroll area when packed.
        tbl_Width_2.setPreferredScrollableViewportSize(java.awt.Toolkit.getDefaultToolkit().getScreenSize());
        // Report has already applied these widths through Reset_Btn; this call applies them again.
        table_ColumnWidth();
    }

    /**
     * Styles the save button and the grid, clears the model to a single empty row and then calls
     * Report, which replaces that row with the database contents. The "Save" tooltip set here is
     * replaced by btnToolsTipText in the constructor.
     */
    private void Reset_Btn() {
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        // Header styling is applied here and again in Report after setDataVector, because
        // rebuilding the model's columns makes the JTable create new column objects.
        InfineLib_2.setNewTableHead(tbl_Width_2);
        InfineLib_2.HeaderRenderer_Align(tbl_Width_2);
        PanelAcHead.setBackground(Global_2.light_blue);
        jScrollPane1.getViewport().setBackground(Global_2.light_blue);
        jScrollPane1.setBorder(new LineBorder(Color.WHITE, 1));

        tbl_Width_2.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 18));
        tbl_Width_2.setRowHeight(25);
        DefaultTableModel dm = null;
        dm = (DefaultTableModel) tbl_Width_2.getModel();
        // Setting the row count to 0 and then to 1 leaves exactly one blank row until Report fills
        // the grid.
        dm.setRowCount(0);
        dm.setRowCount(1);
        dm.fireTableStructureChanged();
        Report();
    }

    /**
     * Gives Save a bold green "Update" tooltip and Reset a plain one. Both buttons are drawn
     * without border, fill or focus ring, so only their icons show.
     */
    private void btnToolsTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Update</font></b></html>");
        btnReset.setToolTipText("Reset");
        btnSave.setBorderPainted(false);
        btnSave.setContentAreaFilled(false);
        btnSave.setFocusPainted(false);
        btnSave.setOpaque(false);
        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);
    }


    /**
     * Setting min and max width to 0 hides the id column on screen but keeps it in the model,
     * where update_tbl_Width reads it. The name column is fixed at 200 pixels. If the model has
     * fewer than two columns, getColumn throws and the message is shown in a dialog.
     */
    private void table_ColumnWidth() {
        try {
            tbl_Width_2.getColumnModel().getColumn(tblId_Field).setMinWidth(0);
            tbl_Width_2.getColumnModel().getColumn(tblId_Field).setMaxWidth(0);
           
            tbl_Width_2.getColumnModel().getColumn(tbl_Name_Field).setMinWidth(200);
            tbl_Width_2.getColumnModel().getColumn(tbl_Name_Field).setMaxWidth(200);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

   /**
    * Replaces the whole table with every row of tbl_Width. Column headers come from the result
    * set's column names. Each cell holds the column's trimmed getString value, so a NULL column
    * arrives as a null cell.
    */
   private void Report()  {
        try {
    
            sql = "SELECT tblId,tbl_Name,tbl_0,tbl_1,tbl_2,tbl_3,tbl_4,tbl_5,tbl_6,tbl_7,tbl_8,tbl_9,tbl_10,tbl_11,tbl_12,tbl_13,tbl_14,tbl_15,tbl_16,tbl_17,tbl_18,tbl_19,tbl_20,tbl_21,tbl_22,tbl_23,tbl_24,tbl_25,tbl_26,tbl_27,tbl_28,tbl_29,tbl_30,tbl_31 FROM tbl_Width   ";
       
            sql = sql;
            System.out.println("sql-" + sql);

            ResultSet rs = con.stmt.executeQuery(sql);


            javax.swing.table.DefaultTableModel dm =
                    (javax.swing.table.DefaultTableModel) tbl_Width_2.getModel();
            int tbl_rowCount = dm.getRowCount();
            // Rows are removed from last to first so the remaining indices stay valid while
            // removing. setDataVector below replaces the rows in any case.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            Vector columnNames = new Vector();
            // Get the column names
            int columnCount = md.getColumnCount();
            // JDBC column indices start at 1, so this loop collects all 34 names in SELECT order.
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }
            rowCount = 1;
            Vector data = new Vector();
            Vector row;
            float add = 0, Balance = 0;
            // Get all rows.
            while (rs.next()) {
                row = new Vector(cols);
                for (int i = 1; i <= cols; i++) {
                    String val = rs.getString(i);
                    row.addElement(val == null ? null : val.trim());

                }
                data.add(row);
                rowCount++;

            }
            // Replaces both the rows and the column set, so the model columns take the SELECT
            // order that the *_Field constants index.
            dm.setDataVector(data, columnNames);
            rowCount = 1;

            InfineLib_2.setNewTableHead(tbl_Width_2);
            InfineLib_2.HeaderRenderer_Align(tbl_Width_2);
            // The id column is first given 60 pixels, but table_ColumnWidth then sets it to 0, so
            // the net effect is a hidden id column.
            tbl_Width_2.getColumnModel().getColumn(tblId_Field).setMinWidth(60);
            tbl_Width_2.getColumnModel().getColumn(tblId_Field).setMaxWidth(60);
            table_ColumnWidth();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
   
   /**
    * For each grid row, reads the id and the 32 tbl_n values from the model and runs one UPDATE
    * that matches on tblId. tbl_Name is never written. If a cell is null, its toString call
    * throws, the loop stops at that row and the error message is shown instead of "Updated...".
    * Rows updated before that point were already executed.
    */
   private void update_tbl_Width()
   {
       try
       {
        // These values only hold the current row's cells; each iteration overwrites all of them
        // before binding.
        String str_tblId="0",str_tbl_0="0",str_tbl_1="0",str_tbl_2="0",str_tbl_3="0",str_tbl_4="0";
        String str_tbl_5="0",str_tbl_6="0",str_tbl_7="0",str_tbl_8="0",str_tbl_9="0",str_tbl_10="0";
        String str_tbl_11="0",str_tbl_12="0",str_tbl_13="0",str_tbl_14="0",str_tbl_15="0",str_tbl_16="0";
        String str_tbl_17="0",str_tbl_18="0",str_tbl_19="0",str_tbl_20="0",str_tbl_21="0",str_tbl_22="0";
        String str_tbl_23="0",str_tbl_24="0",str_tbl_25="0",str_tbl_26="0",str_tbl_27="0";
        String str_tbl_28="0",str_tbl_29="0",str_tbl_30="0",str_tbl_31="0",str_tbl_32="0";
        String str_tbl_33="0";
        
         // Values are read from the model, whose column indices match these model positions even
         // after the user drags columns into a new order.
         for(int i=0;i<tbl_Width_2.getRowCount();i++)
           {
               
                str_tblId=tbl_Width_2.getModel().getValueAt(i, tblId_Field).toString();
                str_tbl_0=tbl_Width_2.getModel().getValueAt(i, tbl_0_Field).toString();
                str_tbl_1=tbl_Width_2.getModel().getValueAt(i, tbl_1_Field).toString();
                str_tbl_2=tbl_Width_2.getModel().getValueAt(i, tbl_2_Field).toString();
                str_tbl_3=tbl_Width_2.getModel().getValueAt(i, tbl_3_Field).toString();
                str_tbl_4=tbl_Width_2.getModel().getValueAt(i, tbl_4_Field).toString();
                str_tbl_5=tbl_Width_2.getModel().getValueAt(i, tbl_5_Field).toString();
                str_tbl_6=tbl_Width_2.getModel().getValueAt(i, tbl_6_Field).toString();
                str_tbl_7=tbl_Width_2.getModel().getValueAt(i, tbl_7_Field).toString();
                str_tbl_8=tbl_Width_2.getModel().getValueAt(i, tbl_8_Field).toString();
                str_tbl_9=tbl_Width_2.getModel().getValueAt(i, tbl_9_Field).toString();
                str_tbl_10=tbl_Width_2.getModel().getValueAt(i, tbl_10_Field).toString();
                str_tbl_11=tbl_Width_2.getModel().getValueAt(i, tbl_11_Field).toString();
                str_tbl_12=tbl_Width_2.getModel().getValueAt(i, tbl_12_Field).toString();
                str_tbl_13=tbl_Width_2.getModel().getValueAt(i, tbl_13_Field).toString();
                str_tbl_14=tbl_Width_2.getModel().getValueAt(i, tbl_14_Field).toString();
                str_tbl_15=tbl_Width_2.getModel().getValueAt(i, tbl_15_Field).toString();
                str_tbl_16=tbl_Width_2.getModel().getValueAt(i, tbl_16_Field).toString();
                str_tbl_17=tbl_Width_2.getModel().getValueAt(i, tbl_17_Field).toString();
                str_tbl_18=tbl_Width_2.getModel().getValueAt(i, tbl_18_Field).toString();
                str_tbl_19=tbl_Width_2.getModel().getValueAt(i, tbl_19_Field).toString();
                str_tbl_20=tbl_Width_2.getModel().getValueAt(i, tbl_20_Field).toString();
                str_tbl_21=tbl_Width_2.getModel().getValueAt(i, tbl_21_Field).toString();
                str_tbl_22=tbl_Width_2.getModel().getValueAt(i, tbl_22_Field).toString();
                str_tbl_23=tbl_Width_2.getModel().getValueAt(i, tbl_23_Field).toString();
                str_tbl_24=tbl_Width_2.getModel().getValueAt(i, tbl_24_Field).toString();
                str_tbl_25=tbl_Width_2.getModel().getValueAt(i, tbl_25_Field).toString();
                str_tbl_26=tbl_Width_2.getModel().getValueAt(i, tbl_26_Field).toString();
                str_tbl_27=tbl_Width_2.getModel().getValueAt(i, tbl_27_Field).toString();
                str_tbl_28=tbl_Width_2.getModel().getValueAt(i, tbl_28_Field).toString();
                str_tbl_29=tbl_Width_2.getModel().getValueAt(i, tbl_29_Field).toString();
                str_tbl_30=tbl_Width_2.getModel().getValueAt(i, tbl_30_Field).toString();
                str_tbl_31=tbl_Width_2.getModel().getValueAt(i, tbl_31_Field).toString();
                // The SQL text is the same on every iteration: 32 SET parameters and then the id
                // as parameter 33.
                sql = " update tbl_width set tbl_0=?,tbl_1=?,tbl_2=?,tbl_3=?,tbl_4=?,tbl_5=?,tbl_6=?,tbl_7=?,tbl_8=?,tbl_9=?,tbl_10=?,tbl_11=?,tbl_12=?,tbl_13=?,tbl_14=?,tbl_15=?,tbl_16=?,tbl_17=?,tbl_18=?,tbl_19=?,tbl_20=?,tbl_21=?,tbl_22=?,tbl_23=?,tbl_24=?,tbl_25=?,tbl_26=?,tbl_27=?,tbl_28=?,tbl_29=?,tbl_30=?,tbl_31=?"
                        + " where tblId=?";
        System.out.println(sql);
        // Cell values are bound as parameters, each stored with a single trailing space
        pst = con.stmt.getConnection().prepareStatement(sql);
        // A cell holding "45" is stored as "45 ". Report trims values when reading, so the grid
        // shows "45" again after a reload.
        pst.setString(1, str_tbl_0 + " ");
        pst.setString(2, str_tbl_1 + " ");
        pst.setString(3, str_tbl_2 + " ");
        pst.setString(4, str_tbl_3 + " ");
        pst.setString(5, str_tbl_4 + " ");
        pst.setString(6, str_tbl_5 + " ");
        pst.setString(7, str_tbl_6 + " ");
        pst.setString(8, str_tbl_7 + " ");
        pst.setString(9, str_tbl_8 + " ");
        pst.setString(10, str_tbl_9 + " ");
        pst.setString(11, str_tbl_10 + " ");
        pst.setString(12, str_tbl_11 + " ");
        pst.setString(13, str_tbl_12 + " ");
        pst.setString(14, str_tbl_13 + " ");
        pst.setString(15, str_tbl_14 + " ");
        pst.setString(16, str_tbl_15 + " ");
        pst.setString(17, str_tbl_16 + " ");
        pst.setString(18, str_tbl_17 + " ");
        pst.setString(19, str_tbl_18 + " ");
        pst.setString(20, str_tbl_19 + " ");
        pst.setString(21, str_tbl_20 + " ");
        pst.setString(22, str_tbl_21 + " ");
        pst.setString(23, str_tbl_22 + " ");
        pst.setString(24, str_tbl_23 + " ");
        pst.setString(25, str_tbl_24 + " ");
        pst.setString(26, str_tbl_25 + " ");
        pst.setString(27, str_tbl_26 + " ");
        pst.setString(28, str_tbl_27 + " ");
        pst.setString(29, str_tbl_28 + " ");
        pst.setString(30, str_tbl_29 + " ");
        pst.setString(31, str_tbl_30 + " ");
        pst.setString(32, str_tbl_31 + " ");
        // The row's id fills parameter 33, the tblId in the WHERE clause.
        pst.setString(33, str_tblId + " ");
        pst.executeUpdate();
        // Each row's statement is closed before the next one is prepared. The finally block closes
        // the last one again, which JDBC allows on an already closed statement.
        pst.close();
         }
               // Shown once after all rows have been sent; a null parent centres the dialog on the
               // screen.
               JOptionPane.showMessageDialog(null, "Updated...");
       }
       catch(Exception ex)
       {
            JOptionPane.showMessageDialog(this, ex.getMessage());
       }
       finally
       {
           // Errors from the final close are ignored, so they cannot replace the message already
           // shown.
           try { if (pst != null) pst.close(); } catch (Exception e) { }
       }
   }

    /**
     * Designer-built layout: a 32-pixel header strip holding the save and reset buttons, above the
     * scrolling grid.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelAcHead = new javax.swing.JPanel();
        btnReset = new javax.swing.JButton();
        btnSave = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        lbl_ShapeId = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbl_Width_2 = new javax.swing.JTable();

        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new java.awt.Dimension(32767, 32));
        PanelAcHead.setMinimumSize(new java.awt.Dimension(0, 32));
        PanelAcHead.setName(""); // NOI18N

        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // The mouseClicked handler is empty; the button's work happens in the action listener
        // below.
        btnReset.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        // Runs btnResetActionPerformed when the button is pressed by mouse or by keyboard.
        btnReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnSave.setBackground(new java.awt.Color(255, 255, 255));
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/update30x30.png"))); // NOI18N
        btnSave.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnSaveMouseClicked(evt);
            }
        });
        // Runs btnSaveActionPerformed, which writes the grid back to the database.
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout PanelAcHeadLayout = new javax.swing.GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(lbl_ShapeId)
                .addGap(14, 14, 14)
                .addComponent(jLabel6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 758, Short.MAX_VALUE)
                .addComponent(btnSave, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(btnReset, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(PanelAcHeadLayout.createSequentialGroup()
                .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(PanelAcHeadLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel6)
                            .addComponent(lbl_ShapeId)))
                    .addComponent(btnSave, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1))
        );

        // This 4x4 placeholder model is replaced in the constructor, first by Reset_Btn's single
        // blank row and then by Report's data.
        tbl_Width_2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(tbl_Width_2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1))
                .addContainerGap())
        );
        // The grid takes all remaining vertical space, with at least 260 pixels, below the header
        // strip.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
    }//GEN-LAST:event_btnResetMouseClicked

    /**
     * Reset_Btn already ends by calling Report, so one click queries the table twice; the second
     * load replaces the first. Any unsaved edits in the grid are discarded.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {
            Reset_Btn();
            Report();
         }
        catch(Exception ex)
        {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    private void btnSaveMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnSaveMouseClicked
    }//GEN-LAST:event_btnSaveMouseClicked

    /**
     * update_tbl_Width catches its own exceptions, so this outer handler only sees errors raised
     * outside that method.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSaveActionPerformed
        try {
           update_tbl_Width();
       }
       catch(Exception ex)
       {
            JOptionPane.showMessageDialog(null, ex.getMessage());
       }
    }//GEN-LAST:event_btnSaveActionPerformed

    /**
     * Method for running the demo
     * @param args command line arguments
     */
    public static void main(String args[]) {
        //Create and display the form
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs on the Swing event thread. The new panel connects with whatever Global_2
            // settings are current, and DISPOSE_ON_CLOSE frees only this frame when it is closed.
            public void run() {
                javax.swing.JFrame frm = new javax.swing.JFrame();

                frm.add(new tbl_Width());
                 frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                 frm.pack();
                frm.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btnSave;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbl_ShapeId;
    /**
     * The editable grid; its model columns follow Report's SELECT order, which the *_Field
     * constants index.
     */
    private javax.swing.JTable tbl_Width_2;
    // End of variables declaration//GEN-END:variables
}

/*
 * Maintains the item-type records of table Jwl_Item_Type through a Swing panel: a form with a
 * code, a name and a date, a grid listing every row, and buttons to save, update, delete and
 * export. The constructor copies connection settings into InfineLib_2, opens a DbConn, builds the
 * widgets and then calls btn_Reset, which fills the grid and proposes the next code. Two pieces of
 * widget state act as the panel's mode. The hidden txt_Id holds the key of the loaded record.
 * btnEdit's enabled flag means new-record mode when enabled and edit mode when disabled. Save,
 * Delete, the code-field search and the grid click all read both of them.
 */
package ItemMaster;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;
import InfineLib.SearchDlgForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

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
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * A self-contained panel that can be added to any container; main shows it alone in a frame. Every
 * database action runs on the Swing event thread through the single shared DbConn, and every
 * failure is reported in a message dialog instead of being thrown.
 */
public class jwl_Item_Type extends javax.swing.JPanel {

    /**
     * Created once in the constructor and never replaced. Its stmt runs the plain queries, and its
     * underlying connection prepares every parameterised statement.
     */
    DbConn con;
    /**
     * Scratch values that Save, Delete and the grid click overwrite on each call. Nothing carries
     * meaning between calls except sql, which always holds the text of the last statement built.
     */
    String Item_TypeId, Item_TypeCode, Item_Type, Item_TypeDate, sql;
    /**
     * Running serial number for the SlNo column while Fill_tbl_rpt builds rows. It is set back to
     * 1 after each load, so it starts at 1 again next time.
     */
    int rowCount = 0;
    /**
     * Parses the stored Item_TypeDate text back into a Date. It uses the same two-digit day,
     * two-digit month, four-digit year pattern that Save writes, so a saved date reloads
     * unchanged.
     */
    SimpleDateFormat sql_df = new SimpleDateFormat("dd-MM-yyyy");

    
    public jwl_Item_Type() {
        // Must run before anything else here, because every later step touches the widgets it
        // creates.
        initComponents();
        
        // The server, database and credentials are copied from Global_2 into InfineLib_2's static
        // fields before the DbConn below is constructed.
        InfineLib_2.localhost=Global_2.localhost;
        InfineLib_2.DatabaseName=Global_2.DatabaseName;

        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd=Global_2.UPwd;

        
        con=new DbConn();

     // Defaults the picker to the current date and shows it in the same pattern used for storage.
     dtp_Date.setDate(Calendar.getInstance().getTime());

        dtp_Date.setFormats(new DateFormat[]{new SimpleDateFormat("dd-MM-yyyy")});

        tbl_Item_Type.setRowHeight(25);

       tbl_Item_Type.setFont(new Font("sans serif", Font.TRUETYPE_FONT, 15));
        // The grid is loaded here and then loaded again inside btn_Reset, which also clears the
        // form and computes the next code.
        Fill_tbl_rpt();
        btn_Reset();

        // Header styling is applied after the data load, so it acts on the final five columns, not
        // on the four placeholder columns that initComponents creates.
        InfineLib_2. setNewTableHead(tbl_Item_Type);
        InfineLib_2.HeaderRenderer_Align(tbl_Item_Type);

    }

    /**
     * Applies rounded borders, light-blue backgrounds and white line borders to the form, the
     * button bar and the grid. It hides txt_Id, which must stay invisible because it only carries
     * the record key. It is called from every btn_Reset, and any exception is shown in a dialog.
     */
    private void Text_Style()
    {
        try{
            txt_Id.setVisible(false);

            txt_Code.setBorder(new RoundedCornerBorder());
            txt_Item_Type.setBorder(new RoundedCornerBorder());

            jPanel1.setBackground(Global_2.light_blue);
            PanelAcHead.setBackground(Global_2.light_blue);

            jPanel1.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));

            jScrollPane1.getViewport().setBackground(Global_2.light_blue);
            jScrollPane1.setBorder(new javax.swing.border.LineBorder(Color.white, 1));

            tbl_Item_Type.getTableHeader().setBackground(Global_2.light_blue);
            tbl_Item_Type.getTableHeader().setBorder(javax.swing.BorderFactory.createEmptyBorder());

            jScrollPane1.getViewport().setBackground(Global_2.light_blue);
            jScrollPane1.setBorder(new javax.swing.border.LineBorder(Color.white, 1));

            tbl_Item_Type.getTableHeader().setBackground(Global_2.light_blue);
            tbl_Item_Type.getTableHeader().setBorder(javax.swing.BorderFactory.createEmptyBorder());

           PanelAcHead.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));
        }
        catch(Exception ex)
        {
            javax.swing.JOptionPane.showMessageDialog(this,ex.getMessage());
        }

    }
    /**
     * Gives each button a tooltip, coloured HTML for Save, Delete and Edit and plain text for the
     * rest. It makes all six buttons icon-only by turning off border, fill, focus painting and
     * opacity. It runs last in btn_Reset, so its Save tooltip replaces the plain one set earlier
     * in that method.
     */
    public void btnToolsTipText()
    {
        try{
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

            
        }
        catch(Exception ex){
             javax.swing.JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }

    /**
     * Proposes the next code: one more than the largest numeric Item_TypeCode in the table.
     * COALESCE turns an empty table into 0, so the first code is 1. If the table holds 7 as its
     * largest code, the field shows 8. The cast makes every stored code be numeric text; otherwise
     * the query fails, the error is shown, and txt_Code stays empty because btn_Reset has already
     * cleared it.
     */
    private void set_Code() {
        try {

        // This local hides the field of the same name. It starts at 1, which is the result
        // whenever the maximum is 0.
        int Item_TypeCode=1;
                
        sql = "SELECT COALESCE(MAX(cast(Item_TypeCode as int)), 0) as maxItem_TypeCode FROM Jwl_Item_Type ";
        System.out.println("sql" + sql);

        ResultSet rs = con.stmt.executeQuery(sql);

        while (rs.next()) {
            int maxEntryBookingCode = Integer.parseInt(rs.getString("maxItem_TypeCode"));
            System.out.println(rs.getString("maxItem_TypeCode"));

             // With a maximum of 0 the value stays 1. With any maximum of 1 or more it becomes
             // maximum + 1.
             if (Item_TypeCode <= maxEntryBookingCode) {
                Item_TypeCode = maxEntryBookingCode + 1;
                System.out.println("a"+ Item_TypeCode);
            }
        }

               // The code is shown read-only in new-record mode, so Save inserts exactly this
               // value.
               txt_Code.setText(String.valueOf(Item_TypeCode));
        }
        catch(Exception ex)
        {
           javax.swing.JOptionPane.showMessageDialog(this,ex.getMessage());
        }
    }

    /**
     * Returns the panel to new-record mode. It restores the Save icon, re-enables Edit so that
     * Save inserts, locks the code field, clears the key and the name, and sets today's date. It
     * then restyles, computes the next code, reloads the grid and sets the tooltips. Every
     * successful save, update and delete calls it through btn_ResetActionPerformed.
     */
    private void btn_Reset() {
        btn_Save.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btn_Save.setToolTipText("Save");
        btnEdit.setEnabled(true);
        // txt_Id must be emptied below as well as hidden. An empty key is what sends the next Save
        // down the insert path.
        txt_Id.setVisible(false);
        txt_Code.setEditable(false);

        txt_Id.setText("");
        txt_Code.setText("");

        txt_Item_Type.setText("");

        dtp_Date.setDate(Calendar.getInstance().getTime());

        Text_Style();
        set_Code();
        Fill_tbl_rpt();
        btnToolsTipText();
System.out.println("dfhdsjfh");
    }

    /**
     * Writes the form to the database. Edit mode with a loaded key updates that row; every other
     * case inserts a new row, including edit mode with no record loaded. A blank name stops with a
     * prompt before any confirmation is asked. Each write asks Yes/No first, and a write that
     * changes at least one row resets the form. Errors show the exception object itself, not just
     * its message.
     */
    private void Save() {
        try {

            Item_TypeId = txt_Id.getText();
            Item_TypeCode = txt_Code.getText();
            Item_Type = txt_Item_Type.getText();

            // Only an empty string is rejected. A name made only of spaces passes this check.
            if (Item_Type == null || Item_Type.isEmpty() )
             {
                JOptionPane.showMessageDialog(this, "Please Fill Item_Type..");
                txt_Item_Type.requestFocus();
                return;
            }

           // The date is stored as text in this pattern, which sql_df and the picker format both
           // expect when the row is read back.
           SimpleDateFormat Item_TypeDate1 = new SimpleDateFormat("dd-MM-yyyy");
           Item_TypeDate = Item_TypeDate1.format(dtp_Date.getDate());

            // Both conditions are needed for an update. The key comes from a search or grid click
            // in edit mode, and edit mode is entered through the Edit button.
            if (!btnEdit.isEnabled() && !Item_TypeId.isEmpty()) {
                if (!btnEdit.isEnabled() || !Item_TypeId.isEmpty()) {
                    int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Update?", "Update", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    // 0 is JOptionPane.YES_OPTION. Answering No or closing the dialog leaves the
                    // form as it is.
                    if (Update_response == 0) {
                        // The parameters are, in order: code, name, date, editing user, today's
                        // edit date in the storage pattern, and the row key from txt_Id. The code
                        // may have been retyped, because Edit makes the code field editable.
                        sql = "update  Jwl_Item_Type set Item_TypeCode=?,Item_Type=?,Item_TypeDate=? ,EditUserId=?"
                                + " , EditUserDate=? where Item_TypeId=?";
                        System.out.println(sql);
                        PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                        ps.setString(1, Item_TypeCode);
                        ps.setString(2, Item_Type);
                        ps.setString(3, Item_TypeDate);
                        ps.setString(4, String.valueOf(Global_2.USR_ID));
                        ps.setString(5, Item_TypeDate1.format(new Date()));
                        ps.setString(6, Item_TypeId);
                        int result = ps.executeUpdate();
                        ps.close();
                        if (result > 0) {
                            JOptionPane.showMessageDialog(this, "Successfully Updated ");
                            btn_ResetActionPerformed(null);
                        }
                    }
                }
            } else {
                int Save_response = JOptionPane.showConfirmDialog(null, "Do you want to Save?", "Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Save_response == 0) {
                  // A local sql is used here, so the field keeps its old text. EditUserId and
                  // EditUserDate start as the literal '0' for a new row. The year and company come
                  // from Global_2, and the table generates the Item_TypeId key.
                  String sql = "insert into Jwl_Item_Type (Item_TypeCode,Item_Type,Item_TypeDate,UserId,EditUserId,EditUserDate,FinYearId,CompanyId) values(?,?,?,?,'0','0',?,?)";
                    System.out.println(sql);
                    PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                    ps.setString(1, Item_TypeCode);
                    ps.setString(2, Item_Type);
                    ps.setString(3, Item_TypeDate);
                    ps.setString(4, String.valueOf(Global_2.USR_ID));
                    ps.setString(5, String.valueOf(Global_2.FIN_ID));
                    ps.setString(6, String.valueOf(Global_2.COM_ID));
                    int result = ps.executeUpdate();
                    ps.close();
                    if (result > 0) {
                        JOptionPane.showMessageDialog(this, "Successfully Saved ");
                        btn_ResetActionPerformed(null);
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }

    }

    /**
     * Deletes the loaded record, but only in edit mode with a non-empty key; otherwise it returns
     * without a message. It asks Yes/No first, and a delete that removes a row resets the form and
     * reloads the grid.
     */
    private void Delete() {
        try {
            Item_TypeId = txt_Id.getText();

            if (!btnEdit.isEnabled() && !Item_TypeId.isEmpty()) {
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete?", "Delete", JOptionPane.YES_NO_OPTION, (int) JOptionPane.QUESTION_MESSAGE);
                if (Delete_response == 0) {
                    sql = "Delete Jwl_Item_Type where  Item_TypeId=?";
                    System.out.println(sql);
                    PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                    ps.setString(1, Item_TypeId);
                    int result = ps.executeUpdate();
                    ps.close();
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
 * Reloads the grid from every row of Jwl_Item_Type. It clears the model, reads the column names
 * from the result metadata with SlNo put first, and builds one row per record: a 1-based serial
 * number followed by each column as a string. Three records give SlNo values 1, 2 and 3.
 * setDataVector then replaces both data and columns.
 */
private void Fill_tbl_rpt() {
        try {

            sql = "select Item_TypeId,Item_TypeCode as Code,Item_Type as Item_Type,Item_TypeDate as 'Creation Date'  from Jwl_Item_Type";
            System.out.println(sql);
            ResultSet rs = con.stmt.executeQuery(sql);

              DefaultTableModel dm = (DefaultTableModel) tbl_Item_Type.getModel();
            int tbl_rowCount = dm.getRowCount();

            // Rows are removed from the last index down, so each removal leaves the remaining
            // indices valid.
            for (int i = tbl_rowCount - 1; i >= 0; i--) {
                dm.removeRow(i);
            }

            ResultSetMetaData md = rs.getMetaData();

            int cols = md.getColumnCount();

            Vector<String> columnNames = new Vector<String>();
            int columnCount = md.getColumnCount();
            columnNames.add("SlNo");
            for (int column = 1; column <= columnCount; column++) {
                columnNames.add(md.getColumnName(column));
            }

            rowCount = 1;
            Vector<Vector<Object>> data = new Vector<Vector<Object>>();
            while (rs.next()) {
                Vector row = new Vector<Object>(cols);
                row.addElement(rowCount);
                for (int i = 1; i <= cols; i++) {
                    row.addElement(rs.getString(i));
                }
                data.add(row);
                ++rowCount;
            }

            // Model column 0 is SlNo and column 1 is Item_TypeId. The grid click reads the key
            // from column 1, so this column order must hold.
            dm.setDataVector(data, columnNames);
            rowCount = 1;
            // hide the Item_TypeId column
            tbl_Item_Type.getColumnModel().getColumn(1).setMinWidth(0);
            // A minimum and maximum width of 0 keep the key column in the model, where the click
            // handler can read it, while it never takes visible space.
            tbl_Item_Type.getColumnModel().getColumn(1).setMaxWidth(0);




        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }


  /**
   * Builds the widgets, wires their listeners and lays them out in three bands: button bar, form,
   * then scrolling grid. Delete and Print start disabled; the Edit button's handler is what
   * enables Delete.
   */
  @SuppressWarnings("unchecked")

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
        lbl_Code = new JLabel();
        txt_Code = new JTextField();
        lbl_Name = new JLabel();
        txt_Item_Type = new JTextField();
        lbl_Code1 = new JLabel();
        dtp_Date = new JXDatePicker();
        jScrollPane1 = new JScrollPane();
        tbl_Item_Type = new JTable();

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
        btn_Delete.setEnabled(false);
        btn_Delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_DeleteActionPerformed(evt);
            }
        });

        btn_Print.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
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
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(txt_Id, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(PanelAcHeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(btn_Save, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addComponent(btnEdit, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addComponent(btn_Reset, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addComponent(btn_Delete, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addComponent(btn_Print, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addComponent(btn_Export, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))))
        );

        lbl_Code.setText(" Code");

        // Key releases in the code field drive the search in txt_CodeKeyReleased, which acts only
        // on Enter in edit mode.
        txt_Code.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txt_CodeKeyReleased(evt);
            }
        });

        lbl_Name.setText("Item Type");

        lbl_Code1.setText("Date");

        dtp_Date.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dtp_DateActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_Code, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(txt_Code, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 58, Short.MAX_VALUE)
                .addComponent(lbl_Name, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(txt_Item_Type, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(65, 65, 65)
                .addComponent(lbl_Code1, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addGap(36, 36, 36)
                .addComponent(dtp_Date, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(dtp_Date, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lbl_Code1))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lbl_Code)
                .addComponent(txt_Code, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lbl_Name)
                .addComponent(txt_Item_Type, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        tbl_Item_Type.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            // Five entries, one for each column after Fill_tbl_rpt: SlNo plus the four queried
            // columns. Every cell is read-only, so a click only selects the row.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // A click on a row loads that record into the form through tbl_Item_TypeMouseClicked.
        tbl_Item_Type.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbl_Item_TypeMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_Item_Type);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(PanelAcHead, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(jScrollPane1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

  /**
   * Every save and update runs through Save, which chooses between the two from the current mode.
   */
  private void btn_SaveActionPerformed(ActionEvent evt) {
       Save();
  }

    /**
     * Switches to edit mode. The code field becomes editable so that Enter can search, Save shows
     * the update icon and tooltip, Edit is disabled, and Delete is enabled. Any exception is
     * ignored, so a failure part way leaves the mode partly switched.
     */
    private void btnEditActionPerformed(ActionEvent evt) {
  try {
            txt_Code.setEditable(true);
                btn_Save.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/update30x30.png")));
                btn_Save.setToolTipText("Update");
                btnEdit.setEnabled(false);
                btn_Delete.setEnabled(true);
                
        } catch (Exception e) {

        }

    }

    /**
     * Does nothing. The reset runs from the action listener, so a click does not reset twice.
     */
    private void btn_ResetMouseClicked(MouseEvent evt) {
       
    }

    /**
     * Also called directly with a null event after each successful write; the event is never read.
     */
    private void btn_ResetActionPerformed(ActionEvent evt) {
       btn_Reset();
    }

    private void btn_DeleteActionPerformed(ActionEvent evt) {
   Delete();
    }

   private void btn_PrintActionPerformed(ActionEvent evt) {
    
    }

   /**
    * Hands the grid, including its hidden key column in the model, to Global_2.Export_to_Excel
    * under the file name given. Failures are shown in a dialog.
    */
   private void btn_ExportActionPerformed(ActionEvent evt) {
        try {
            Global_2.Export_to_Excel(tbl_Item_Type, "jwl_Item_Type.xls");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

   /**
    * Acts only in edit mode on key code 10, which is Enter. It opens a search window listing
    * records whose code contains the typed text, with single quotes doubled for the SQL literal.
    * After the window closes, the chosen Item_TypeId is used to load that record into the form.
    */
   private void txt_CodeKeyReleased(KeyEvent evt) {
         try {
            if (!btnEdit.isEnabled() && evt.getKeyCode() == 10) {

                StringBuilder str = new StringBuilder();
                String strSearch;
                strSearch = txt_Code.getText();
                str.append(strSearch);

                strSearch = "";

                sql = " select Item_TypeId,Item_TypeCode,Item_Type,Item_TypeDate from Jwl_Item_Type where Item_TypeCode LIKE '%" + str.toString().replace("'", "''") + "%'  order by Item_TypeId ";
                System.out.println("sql" + sql);
                 SearchDlgForm sdf = new SearchDlgForm(null, true);
                sdf.setTable(str.toString(), sql);
                sdf.table_ColumnWidth();
                sdf.setTitle("Search window");
                sdf.setLocation(250, 200);

                sdf.setSize(600, 250);

                // The next line reads IdValue1 as soon as setVisible returns, so the window must
                // block until the user chooses or closes it.
                sdf.setVisible(true);

                // A value of 0 means nothing was chosen. A value that is not a number throws, and
                // the error is shown.
                if (Integer.parseInt(sdf.IdValue1) != 0) {
                    sql = " select Item_TypeId,Item_TypeCode,Item_Type,Item_TypeDate from Jwl_Item_Type where Item_TypeId=?  ";
                     PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                     ps.setString(1, sdf.IdValue1);
                     ResultSet rs = ps.executeQuery();

                    while (rs.next()) {

                        txt_Id.setText(rs.getString("Item_TypeId"));
                        txt_Code.setText(rs.getString("Item_TypeCode"));

                        txt_Item_Type.setText(rs.getString("Item_Type"));

                        // The stored text must match the storage pattern. If parsing fails, the
                        // key, code and name are already filled but the date keeps its old value.
                        Date pDate = sql_df.parse(rs.getString("Item_TypeDate"));
                        dtp_Date.setDate(pDate);

                       

                    }
                    rs.close();
                    ps.close();
                }
                sdf.IdValue1="0";
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }


    private void dtp_DateActionPerformed(ActionEvent evt) {
    }

    /**
     * Loads the clicked grid row into the form. It acts when in edit mode or when a key is already
     * loaded; in new-record mode after a reset neither holds, so clicks are ignored. The key comes
     * from hidden column 1 of the selected row, and clicking with no row selected gives index -1
     * and an error dialog.
     */
    private void tbl_Item_TypeMouseClicked(MouseEvent evt) {
try {
            Item_TypeId = txt_Id.getText();
            if (!btnEdit.isEnabled() || !Item_TypeId.isEmpty()) {
                int SelectedRow = tbl_Item_Type.getSelectedRow();
                // No sorter is installed, so the view row index is also the model row index.
                String Id = tbl_Item_Type.getValueAt(SelectedRow, 1).toString();
                sql = "select Item_TypeId,Item_TypeCode,Item_Type,Item_TypeDate from Jwl_Item_Type where Item_TypeId=? ";
                System.out.println("sql" + sql);

                PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
                ps.setString(1, Id);
                ResultSet rs = ps.executeQuery();

                while (rs.next()) {
                    txt_Id.setText(rs.getString("Item_TypeId"));
                    txt_Code.setText(rs.getString("Item_TypeCode"));

                    txt_Item_Type.setText(rs.getString("Item_Type"));

                     Date pDate = sql_df.parse(rs.getString("Item_TypeDate"));
                        dtp_Date.setDate(pDate);

                    

                }
                rs.close();
                ps.close();
            }

        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Runs the panel alone in a frame built on the Swing event thread. Closing the frame disposes
     * only that window.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frm = new JFrame();
                frm.add(new jwl_Item_Type());
                frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frm.pack();
                frm.setVisible(true);
            }
        });
    }
    
    private JPanel PanelAcHead;
    private JButton btnEdit;
    private JButton btn_Delete;
    private JButton btn_Export;
    private JButton btn_Print;
    private JButton btn_Reset;
    private JButton btn_Save;
    /**
     * Its value is formatted to text for storage and parsed back when a record loads.
     */
    private JXDatePicker dtp_Date;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lbl_Code;
    private JLabel lbl_Code1;
    private JLabel lbl_Name;
    private JTable tbl_Item_Type;
    /**
     * Read-only in new-record mode and editable in edit mode, where Enter here opens the search.
     */
    private JTextField txt_Code;
    /**
     * Hidden, and holds the key of the record last loaded by search or grid click. Empty means no
     * record is loaded, which makes Save insert and Delete do nothing.
     */
    private JTextField txt_Id;
    private JTextField txt_Item_Type;
}

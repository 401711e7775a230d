package Purchase;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

public class Jwl_Purchase_Old_24082021 extends javax.swing.JPanel {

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
     * Creates every component before any layout or listener refers to it, then wires each listener
     * to a handler method of this class and sets each panel's GroupLayout. If an icon resource is
     * not found, getResource returns null and new ImageIcon throws NullPointerException on the
     * null URL, so a missing image aborts the whole method.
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

        // The header array, the starting row, types and canEdit run in parallel, with exactly 33
        // entries each, one per column, in the same order. Adding, removing or moving a column
        // means changing all four together. Otherwise the lookups below return the wrong class or
        // flag, or throw ArrayIndexOutOfBoundsException. The table starts with one row of 33
        // nulls, so it shows a single empty line to type into.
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
            // Float columns (indices 11 to 16, 20 and 22 to 26, counting SlNo as 0) get JTable's
            // number renderer and editor. Values are right-aligned, and typed text must parse as a
            // Float before the edit is accepted; clearing such a cell stores null. Object columns
            // keep whatever is typed as a String, so code reading them has to parse the text
            // itself.
            Class[] types = new Class [] {
                Object.class, Object.class, Object.class, Object.class, String.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Float.class, Float.class, Float.class, Float.class, Float.class, Float.class, Object.class, Object.class, Object.class, Float.class, Object.class, Float.class, Float.class, Float.class, Float.class, Float.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class
            };
            // Editable columns are 2 to 5 (Barcode, Code, Item Name, Qty), 10 to 12 (Gross Wt.,
            // Gold Wt., Gold Rate), 17 and 18 (Diamond Wt., Diamond Rate), 20 to 23 (Mkg / grm,
            // Mkg Per, Mkg Chg, Cert Chg), 26 (Disc Amt) and 32 (Grand Total). The rest are closed
            // to user editing but can still be filled through setValueAt.
            boolean[] canEdit = new boolean [] {
                false, false, true, true, true, true, false, false, false, false, true, true, true, false, false, false, false, true, true, false, true, true, true, true, false, false, true, false, false, false, false, false, true
            };

            // columnIndex must be 0 to 32; every row of a column shares the same class.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            // Editability depends only on the column and ignores rowIndex, so rows added later
            // follow the same pattern.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Combined with JTable's default row selection, this turns on single-cell selection, so
        // the selected row and column can be read separately.
        tbl_Purchase.setColumnSelectionAllowed(true);
        // keyTyped fires only for keys that produce a character, not for arrows or function keys,
        // while keyReleased fires for every key.
        tbl_Purchase.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tbl_PurchaseKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                tbl_PurchaseKeyTyped(evt);
            }
        });
        jScrollPane1.setViewportView(tbl_Purchase);
        // Only one column can be selected at a time; the row selection mode is left at its
        // default.
        tbl_Purchase.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // setModel has already built 33 columns here. The check keeps the two getColumn calls from
        // running on an empty column model, where they would throw.
        if (tbl_Purchase.getColumnModel().getColumnCount() > 0) {
            // Column 9 is Cess % and column 14 is Stone Wt., so these fixed-width calls depend on
            // the column order above.
            tbl_Purchase.getColumnModel().getColumn(9).setResizable(false);
            tbl_Purchase.getColumnModel().getColumn(14).setResizable(false);
        }

        // Fires when Enter is pressed in the field, not on each edit.
        txt_GTotal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txt_GTotalActionPerformed(evt);
            }
        });

        jLabel2.setText("Grand Total");

        jLabel3.setText("Net Total");

        // keyReleased arrives after the typed character is already in the field, so the handler
        // sees the updated text.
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

        // Narration sits on the left, then a fixed 461-pixel gap, then the Discount and GST Total
        // pair, then the Grand Total and Net Total pair. The discount fields are fixed at 151
        // pixels, and the two right-hand fields share one width because their group is not
        // resizable.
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
        // The top gap can stretch to 32767 (Short.MAX_VALUE), which pushes the totals down against
        // the fixed 60-pixel bottom gap. Net Total lines up with Discount in the first row, and
        // Grand Total with GST Total in the second. The narration box is 77 high and top-aligned.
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

        // One key stroke reaches both handlers, keyPressed first and keyReleased after it.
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

        // Style 0 is Font.PLAIN at 14 points; the fields and boxes below use the same font.
        txtPartyAddr1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // Caps the height at 23 pixels while leaving the width unbounded (2147483647 is
        // Integer.MAX_VALUE).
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

        // Two rows: Bill To and Add1 on the first, Mob and Addr2 on the second, with a fixed
        // 9-pixel gap between them.
        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        // The leading container gap can grow without limit, so extra width goes to the left and
        // the fields stay packed to the right.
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
        // The listener is added after setModel, so filling the model with these four strings does
        // not call the handler; only later selection changes do.
        cboCustType.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cboCustType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboCustTypeActionPerformed(evt);
            }
        });

        cboBillType.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // As with cboCustType, the listener comes after setModel, so loading these items triggers
        // no action.
        cboBillType.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cboBillType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboBillTypeActionPerformed(evt);
            }
        });

        cboFormType.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // The single item becomes the selection without calling cboFormTypeActionPerformed,
        // because the listener is registered afterwards.
        cboFormType.setModel(new DefaultComboBoxModel<>(new String[] { "Form8Ha" }));
        // The preferred width of 85 is overridden by the fixed 83 set in jPanel12's layout.
        cboFormType.setPreferredSize(new Dimension(85, 23));
        cboFormType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboFormTypeActionPerformed(evt);
            }
        });

        dtp_SalesDate.setFont(new Font("Tahoma", 0, 14)); // NOI18N

        cboCopyFrom.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // The listener is added after the model, so the initial selection does not reach
        // cboCopyFromActionPerformed.
        cboCopyFrom.setModel(new DefaultComboBoxModel<>(new String[] { "Form8Ha" }));
        cboCopyFrom.setPreferredSize(new Dimension(85, 23));
        cboCopyFrom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboCopyFromActionPerformed(evt);
            }
        });

        jLabel35.setText("Copy From");

        cbo_PaperSize.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // No listener is attached, so changing this selection triggers nothing here.
        cbo_PaperSize.setModel(new DefaultComboBoxModel<>(new String[] { "Inter Sate" }));

        // Three columns: bill type over the Copy From label, form type over copy-from, and date
        // over paper size. The RELATED gap (preferred 28, unbounded maximum) is the only part that
        // stretches, so extra width opens up before the date column.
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
        // Date, form type and bill type share the first row. The second row holds the label,
        // cboCopyFrom (preferred height 24) and paper size.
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
        // Bill No label (37) and field (110), customer type box (85), the party panel, a
        // stretchable gap, then the date panel ending 34 pixels from the right edge.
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
        // The group is not resizable, so the row takes the height of the tallest of the party
        // panel, the bill-number baseline row and the date panel.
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
        // Header panel at its preferred height, item table preferring 309 pixels and the only part
        // that grows, then the totals panel fixed at 77 with 54 pixels below it.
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

        // Tabs are added in this order, so this one is index 0, the item-wise report 1 and the
        // report 2. The padding spaces widen each tab.
        tab_Purchase.addTab("   Purchase   ", jPanel3);

        // Only column 0 has an entry in canEdit, so this model may hold just one column;
        // isCellEditable throws ArrayIndexOutOfBoundsException for any higher index. With no
        // getColumnClass override every column is Object, and the one null row gives an empty
        // first line.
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

        // An empty spacer with no width of its own and a preferred height of 54, so the report
        // table starts 54 pixels lower.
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
        // The table's scroll pane prefers 1104 pixels of width and grows beyond that.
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

        // Same single-column model as the item-wise table. canEdit covers index 0 only, so the
        // column count must stay at one for isCellEditable to work.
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

        // An empty spacer with a preferred height of 56 above the report table.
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
        // The report table prefers 461 pixels of height and takes any extra.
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

        // A mouse click on this button fires both mouseClicked and actionPerformed, so both
        // handlers run for one click. Activating it from the keyboard fires only actionPerformed.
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
        // Starts disabled, so it cannot be clicked until other code calls setEnabled(true).
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/Images/print_3030.png")));
        // Starts disabled as well. The 75 by 23 minimum and maximum below have no effect in
        // PanelAcHead, whose layout gives explicit sizes of 33 by 31.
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
        // txt_SalesId (19 wide) and txt_CustomerId (29 wide) sit on the left, followed by
        // lbl_BillNo. The unbounded gap pushes the six buttons against the right edge, 6 pixels
        // in.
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
        // All buttons are 31 high, and the outer layout fixes this whole bar at 34, so any added
        // content must fit within that height.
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
        // The button bar is fixed at 34 pixels on top, and the tab pane takes all the remaining
        // height with no gap below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tab_Purchase))
        );
    }
}

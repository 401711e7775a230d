/*
 * Shows one item's stored picture from the database, scaled to 250 by 250 pixels, in the panel's
 * single label. The constructor copies the database name, host, user and password from Global_2
 * into InfineLib_2's shared static fields and then builds the connection. A caller then passes an
 * item id to set_label. That method queries the item for the current company, writes the picture
 * bytes to a local file, reloads the file as an image and sets the scaled icon.
 */
package Sales;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class Img_View extends javax.swing.JPanel {
    /**
     * Connection built once in the constructor; set_label runs its query through this connection's
     * stmt.
     */
    DbConn con;
    String sql="";
    public Img_View() {
        initComponents();
         // The four connection settings are placed in InfineLib_2's static fields before the
         // DbConn is created below.
         InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.localhost=Global_2.localhost;
        InfineLib_2.DUName=Global_2.UName;
        InfineLib_2.DPwd= Global_2.UPwd;
         con = new DbConn();
    }
    /**
     * Looks up the item by id and Global_2.COM_ID, both quoted into the SQL text. If no row
     * matches, the label keeps whatever icon it had before. If several rows match, each one
     * rewrites the file and the icon, so the last row wins.
     */
    public void set_label(int ItemId)
    {
        try
        {
            sql="SELECT ItemId,ItemNo,ItemCode,ItemName,HSNCode,MakingCharge,MC_Per,Brand,Category,Unit,MinLevel,ISNULL(ItemImage,'') AS Image,"
                    + "Carat,NoOfDiamonds,GWeight,DWeight,Color,Clarity,Shape,SIGST,PIGST,SCGST,PCGST,SSGST,PSGST,Quantity,OpeningDate,Barcode "
                    + "FROM jwl_Item I INNER JOIN   jwl_Unit U ON I.Unit = U.UnitID left join jwl_Brand B on b.BrandId=I.Brand LEFT JOIN  jwl_Category C ON C.CategoryId =I.Category  where   i.Itemid ='"+ItemId+"'"
                    + "   and i.CompanyId='"+Global_2.COM_ID+"' "; 
	         System.out.println("set_label- "+sql);
            // The try-with-resources closes the result set after the loop, even when a row throws.
            try (ResultSet rs1= con.stmt.executeQuery(sql)) {
               while(rs1.next())
                {
                    InfineLib_2.fileBytes = rs1.getBytes("Image");
                    InfineLib_2.FilePath = "A.jpg".trim();
                    // Every call overwrites the same A.jpg in the working directory, and the bytes
                    // stay in InfineLib_2's shared static fields after the call.
                    InfineLib_2.targetFile = new FileOutputStream(InfineLib_2.FilePath);
                    InfineLib_2.targetFile.write(InfineLib_2.fileBytes);
                    InfineLib_2.targetFile.close();
                        // The image is read back from the file just written, not from the byte
                        // array.
                        ImageIcon image=new ImageIcon(Toolkit.getDefaultToolkit().createImage(InfineLib_2.FilePath));
                        Image im=image.getImage();
                        // Width and height are both forced to 250, so a picture that is not square
                        // is stretched: a 500x250 picture shrinks to half width at full height.
                        Image myImg=im.getScaledInstance(250, 250, Image.SCALE_SMOOTH);
                        ImageIcon newImage =new ImageIcon(myImg);
                         lbl_Img.setIcon(newImage);
                        
                }
            }
           

        }
        catch(Exception ex)
        {
            // Any failure is shown as a dialog with the exception's message, whether it comes from
            // the query, the file write or the image load; the label is left as it was.
            JOptionPane.showMessageDialog(this,ex.getMessage());
        }
         
    }
  
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The label's preferred size is 250 in both directions, which matches the scaled icon
        // size.
        lbl_Img = new javax.swing.JLabel();

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lbl_Img, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lbl_Img, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel lbl_Img;
    // End of variables declaration//GEN-END:variables
}

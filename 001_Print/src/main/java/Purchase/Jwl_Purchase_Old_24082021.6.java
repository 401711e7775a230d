package Purchase;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

public class Jwl_Purchase_Old_24082021 extends JPanel {
        DecimalFormat df = new DecimalFormat("##########0.00");
    SimpleDateFormat sql_DF = new SimpleDateFormat("yyyy-MM-dd");
    DbConn con;
    CallableStatement callableStatement = null;
    String sql = "";
    boolean toggle = false;
    boolean extend = false;
     String CustTypeGetId="";
    String CustName,CustMob,CustAddr1,CustAddr2,CustTest;
    
    String FormTypeId="3", BillTypeId, SalesDate,CustomerId,SlNo,Qty,ItemId,IGST,CGST,SGST,GWt,GR,GA,DWt,DR,DA,MakingPerGram,MkgC,MC_Per
    ,CertC,Net,DiscPer,Disc,TaxAbleValue,IGSTA,CGSTA,SGSTA,Grand,AddDisc,NetTotal,GTotal,PrevBalance,Insert_Update;
    
    private JComboBox cboBillType;
    private JComboBox cboCustType;
    private JComboBox cboFormType;
    private JXDatePicker dtp_SalesDate;
    private JTable tbl_Purchase;
    private JTextField txtPartyAddr1;
    private JTextField txtPartyAddr2;
    private JTextField txtPartyMob;
    private JTextField txt_AddDisc;
    private JTextField txt_BillNo;
    private JTextField txt_BillTo;
    private JTextField txt_CustomerId;
    private JTextField txt_NetTotal;
        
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
                
        if(txt_AddDisc.getText().isEmpty()){ AddDisc = 0; } else 
        {AddDisc = Float.parseFloat(txt_AddDisc.getText());}
        
        if(txt_NetTotal.getText().isEmpty()){ NetTotal = 0; } else         
        {NetTotal = Float.parseFloat(txt_NetTotal.getText());} 
        
        Disc = (AddDisc / NetTotal);
        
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
     
   private void Save_SalesDetails(){
     try{
          tbl_Purchase.requestFocus();
          tbl_Purchase.editCellAt(0, 0);
          tbl_Purchase.transferFocus();
          boolean toggle = false;
          boolean extend = false;
          tbl_Purchase.changeSelection(0, 0, toggle, extend); 
          txt_BillNo.setText(Global_2.BILL_NO);
          txt_BillTo.transferFocus();      
          txt_BillTo.requestFocus();

          ComboItem CustType=(ComboItem) cboCustType.getSelectedItem();
          CustTypeGetId = CustType.getid(); 
          if ( CustTypeGetId == "2" ){
              Cust_Save();
          }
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
          String updateStoreProc = "{call Pro_insertUpdate_Purchase(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
            con = new DbConn();
            callableStatement = con.connection.prepareCall(updateStoreProc);
            int i;
          for(i=0;i < tbl_Purchase.getRowCount()-1;i++){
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
                                          
                        Date date = sql_DF.parse(sql_DF.format(dtp_SalesDate.getDate()));
                      System.out.println("GWt - "+GWt);
                        
                        callableStatement.setString(1, Global_2.BILL_NO);
                        callableStatement.setInt(2, 1);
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
            callableStatement.executeBatch();
            con.connection.commit();
            callableStatement.close();
        btnResetActionPerformed(null);

     }
     catch(Exception ex){
            JOptionPane.showMessageDialog(this,ex.getMessage());
     }
   }
   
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
  
}

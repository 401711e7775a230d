-- Repair receive and delivery: lines, procedures and views

-- One row a bill line, as the screens send them: the header repeats on every line. A receipt's
-- BillNo is the plain number; a delivery's is its series prefix and number, and ReceiveNo the
-- receipt it delivers ('' for none).
CREATE TABLE ReceiveRepair (ReceiveRepairId INT IDENTITY PRIMARY KEY, BillNo VARCHAR, FormType INT, BillTypeId INT,
  CustomerId INT, ReceiveDate DATE, SlNo INT, ItemId INT, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT,
  DWt FLOAT, DR FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, DiscPer FLOAT, Disc FLOAT, UserId INT,
  CompanyId INT, FinYearId INT);
CREATE TABLE DeliveryRepair (DeliveryRepairId INT IDENTITY PRIMARY KEY, BillNo VARCHAR, FormType INT,
  BillTypeId INT, CustomerId INT, DeliveryDate DATE, SlNo INT, ItemId INT, IGST FLOAT, CGST FLOAT, SGST FLOAT,
  GWt FLOAT, AddGWt FLOAT, GR FLOAT, DWt FLOAT, AddDWt FLOAT, DR FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT,
  DiscPer FLOAT, Disc FLOAT, UserId INT, CompanyId INT, FinYearId INT, ReceiveNo VARCHAR DEFAULT '' NOT NULL);

-- One call a grid row, in grid order, 'Insert' or 'Update' last. On 'Update' the row replaces the
-- bill's lines from its SlNo on, so the bill's old lines give way to the ones sent. Amounts come as
-- text such as "73500.0" or "1.2345679E7"; the FLOAT columns take it as it is.
CREATE ALIAS Pro_insertUpdate_ReceiveRepair AS $$
void f(java.sql.Connection c, String billNo, int formType, int billTypeId, int customerId, java.sql.Date receiveDate,
        int slNo, int itemId, String igst, String cgst, String sgst, String gWt, String gr, String dWt, String dr,
        String mkgPerGram, String mkgC, String certC, String discPer, String disc, int userId, int companyId,
        int finYearId, String mode) throws java.sql.SQLException {
    if (mode.equals("Update")) {
        try (java.sql.PreparedStatement d = c.prepareStatement("DELETE FROM ReceiveRepair WHERE BillNo=? AND FormType=? AND SlNo>=? AND CompanyId=? AND FinYearId=?")) {
            d.setString(1, billNo); d.setInt(2, formType); d.setInt(3, slNo); d.setInt(4, companyId); d.setInt(5, finYearId);
            d.executeUpdate();
        }
    }
    Object[] v = {billNo, formType, billTypeId, customerId, receiveDate, slNo, itemId, igst, cgst, sgst, gWt, gr, dWt,
        dr, mkgPerGram, mkgC, certC, discPer, disc, userId, companyId, finYearId};
    try (java.sql.PreparedStatement i = c.prepareStatement("INSERT INTO ReceiveRepair (BillNo, FormType, BillTypeId, CustomerId, ReceiveDate, SlNo, ItemId, IGST, CGST, SGST, GWt, GR, DWt, DR, MkgPerGram, MkgC, CertC, DiscPer, Disc, UserId, CompanyId, FinYearId) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
        for (int k = 0; k < v.length; k++) {
            i.setObject(k + 1, v[k]);
        }
        i.executeUpdate();
    }
}
$$;

CREATE ALIAS Pro_insertUpdate_DeliveryRepair AS $$
void f(java.sql.Connection c, String billNo, int formType, int billTypeId, int customerId, java.sql.Date deliveryDate,
        int slNo, int itemId, String igst, String cgst, String sgst, String gWt, String addGWt, String gr, String dWt,
        String addDWt, String dr, String mkgPerGram, String mkgC, String certC, String discPer, String disc, int userId,
        int companyId, int finYearId, String receiveNo, String mode) throws java.sql.SQLException {
    if (mode.equals("Update")) {
        try (java.sql.PreparedStatement d = c.prepareStatement("DELETE FROM DeliveryRepair WHERE BillNo=? AND FormType=? AND SlNo>=? AND CompanyId=? AND FinYearId=?")) {
            d.setString(1, billNo); d.setInt(2, formType); d.setInt(3, slNo); d.setInt(4, companyId); d.setInt(5, finYearId);
            d.executeUpdate();
        }
    }
    Object[] v = {billNo, formType, billTypeId, customerId, deliveryDate, slNo, itemId, igst, cgst, sgst, gWt, addGWt, gr,
        dWt, addDWt, dr, mkgPerGram, mkgC, certC, discPer, disc, userId, companyId, finYearId, receiveNo};
    try (java.sql.PreparedStatement i = c.prepareStatement("INSERT INTO DeliveryRepair (BillNo, FormType, BillTypeId, CustomerId, DeliveryDate, SlNo, ItemId, IGST, CGST, SGST, GWt, AddGWt, GR, DWt, AddDWt, DR, MkgPerGram, MkgC, CertC, DiscPer, Disc, UserId, CompanyId, FinYearId, ReceiveNo) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
        for (int k = 0; k < v.length; k++) {
            i.setObject(k + 1, v[k]);
        }
        i.executeUpdate();
    }
}
$$;

-- Every receipt and delivery line (Kind R or D) with the names and the amounts the screens work
-- out and do not store, by the screens' formulas: gold amount = (gold weight + added gold weight)
-- x rate, diamond amount likewise (only a delivery adds weight), net = gold + diamond + making +
-- certificate, taxable = net - discount; IGST when the customer is one (id above 0) from another
-- state than the company, else CGST + SGST; grand total = taxable + IGST, or taxable + CGST + SGST
-- rounded to the rupee. Amounts are in rupees and paise.
CREATE VIEW VW_Repair_Lines AS
SELECT Kind, LineId, BillNo, ReceiveNo, FormType, FormName, BillTypeId, BillType, CustomerId, CustomerName, BillDate,
  SlNo, ItemId, ItemCode, ItemName, HSNCode, Brand, Category, IGST, CGST, SGST, GWt, AddGWt, GR,
  CAST(GA AS DECIMAL(18,2)) AS GA, DWt, AddDWt, DR, CAST(DA AS DECIMAL(18,2)) AS DA, MkgPerGram, MkgC, CertC,
  CAST(NetTotal AS DECIMAL(18,2)) AS NetTotal, DiscPer, CAST(Disc AS DECIMAL(18,2)) AS Disc,
  CAST(TaxableValue AS DECIMAL(18,2)) AS TaxableValue, CAST(IGSTA AS DECIMAL(18,2)) AS IGSTA,
  CAST(CGSTA AS DECIMAL(18,2)) AS CGSTA, CAST(SGSTA AS DECIMAL(18,2)) AS SGSTA,
  CAST(CASE WHEN IGSTA > 0 THEN TaxableValue + IGSTA ELSE ROUND(TaxableValue + CGSTA + SGSTA, 0) END AS DECIMAL(18,2))
    AS GTotal, UserId, CompanyId, FinYearId
FROM (SELECT L.*, L.NetTotal - L.Disc AS TaxableValue, (L.NetTotal - L.Disc) * L.IGST / 100 * L.Inter AS IGSTA,
        (L.NetTotal - L.Disc) * L.CGST / 100 * (1 - L.Inter) AS CGSTA,
        (L.NetTotal - L.Disc) * L.SGST / 100 * (1 - L.Inter) AS SGSTA
      FROM (SELECT T.*, F.FormName, BT.BillType, C.CustomerName, I.ItemCode, I.ItemName, I.HSNCode,
              ISNULL(B.B_Name, '') AS Brand, ISNULL(CT.C_Name, '') AS Category, (T.GWt + T.AddGWt) * T.GR AS GA,
              (T.DWt + T.AddDWt) * T.DR AS DA,
              (T.GWt + T.AddGWt) * T.GR + (T.DWt + T.AddDWt) * T.DR + T.MkgC + T.CertC AS NetTotal,
              CASE WHEN T.CustomerId > 0 AND ISNULL(C.State, 0) <> Co.StateId THEN 1 ELSE 0 END AS Inter
            FROM (SELECT 'R' AS Kind, ReceiveRepairId AS LineId, BillNo, '' AS ReceiveNo, FormType, BillTypeId, CustomerId,
                    ReceiveDate AS BillDate, SlNo, ItemId, IGST, CGST, SGST, GWt, 0 AS AddGWt, GR, DWt, 0 AS AddDWt, DR,
                    MkgPerGram, MkgC, CertC, DiscPer, Disc, UserId, CompanyId, FinYearId FROM ReceiveRepair
                  UNION ALL
                  SELECT 'D', DeliveryRepairId, BillNo, ReceiveNo, FormType, BillTypeId, CustomerId, DeliveryDate, SlNo,
                    ItemId, IGST, CGST, SGST, GWt, AddGWt, GR, DWt, AddDWt, DR, MkgPerGram, MkgC, CertC, DiscPer, Disc,
                    UserId, CompanyId, FinYearId FROM DeliveryRepair) T
            LEFT JOIN FormType F ON F.FormID = T.FormType LEFT JOIN BillType BT ON BT.Id = T.BillTypeId
            LEFT JOIN customer C ON C.CustomerId = T.CustomerId LEFT JOIN company Co ON Co.CompanyId = T.CompanyId
            LEFT JOIN jwl_Item I ON I.ItemId = T.ItemId LEFT JOIN jwl_Brand B ON B.BrandId = I.Brand
            LEFT JOIN jwl_Category CT ON CT.CategoryId = I.Category) L) G;

CREATE VIEW VW_ReceiveRepair_REPORTS AS
SELECT LineId AS ReceiveRepairId, BillDate AS ReceiveDate, V.* FROM VW_Repair_Lines V WHERE Kind = 'R';

-- Repair_DeliveryDate: the date as the delivery challan prints it
CREATE VIEW VW_DeliveryRepair_REPORTS AS
SELECT LineId AS DeliveryRepairId, BillDate AS DeliveryDate, FORMATDATETIME(BillDate, 'dd-MM-yyyy') AS Repair_DeliveryDate,
  V.* FROM VW_Repair_Lines V WHERE Kind = 'D';

-- The receipt lines under the name the receive challan reads, with its dd-MM-yyyy date and the
-- columns a repair does not have (stone, cess) at 0: one piece a line, gross weight the gold weight.
CREATE VIEW VW_Repair_Receive_REPORTS AS
SELECT V.*, ReceiveRepairId AS Repair_ReceiveId, FORMATDATETIME(ReceiveDate, 'dd-MM-yyyy') AS Repair_ReceiveDate,
  GWt AS GrossWt, 0 AS SWt, 0 AS SR, 0 AS SA, 0 AS CESS, 0 AS CESSRs, '1' AS Qty
FROM VW_ReceiveRepair_REPORTS V;

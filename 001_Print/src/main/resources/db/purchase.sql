-- Old-gold purchase: lines, procedure and views

-- One row per bill line, as Pro_insertUpdate_Purchase writes them. BillNo holds a plain number
-- (the next number casts every BillNo of the company and year to int). MC_Per is kept as sent:
-- the screen derives the making charge from it again when a loaded line is edited. SalesBillNo is
-- the sale that old gold was taken in against (form 14, from the sales screen, which is not in
-- this code); the purchase screen leaves it empty.
CREATE TABLE Purchase (PurchaseId INT IDENTITY PRIMARY KEY, BillNo VARCHAR, FormType INT, BillTypeId INT,
  CustomerId INT, PurchaseDate DATE, SlNo INT, ItemId INT, Qty INT, IGST DECIMAL(18,2), CGST DECIMAL(18,2),
  SGST DECIMAL(18,2), GWt DECIMAL(18,3), GR DECIMAL(18,2), DWt DECIMAL(18,3), DR DECIMAL(18,2),
  MkgPerGram DECIMAL(18,2), MkgC DECIMAL(18,2), MC_Per REAL, CertC DECIMAL(18,2),
  DiscPer DECIMAL(18,2), Disc DECIMAL(18,2), PrevBalance DECIMAL(18,2), UserId INT, CompanyId INT,
  FinYearId INT, SalesBillNo VARCHAR);

-- Called once per grid row in one batch. 'Update' replaces the bill's lines: its first line
-- (SlNo 1) removes the old ones.
CREATE ALIAS Pro_insertUpdate_Purchase AS $$
void insertUpdate(java.sql.Connection c, String billNo, int formType, int billTypeId, int customerId,
        java.sql.Date purchaseDate, int slNo, int itemId, int qty, float igst, float cgst, float sgst, float gwt,
        float gr, float dwt, float dr, float mkgPerGram, float mkgC, float mcPer, float certC, float discPer,
        float disc, float prevBalance, int userId, int companyId, int finYearId, String insertUpdate)
        throws java.sql.SQLException {
    if ("Update".equals(insertUpdate) && slNo == 1) {
        try (java.sql.PreparedStatement ps = c.prepareStatement(
                "DELETE FROM Purchase WHERE BillNo=? AND CompanyId=? AND FinYearId=?")) {
            ps.setString(1, billNo);
            ps.setInt(2, companyId);
            ps.setInt(3, finYearId);
            ps.executeUpdate();
        }
    }
    try (java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO Purchase (BillNo, FormType, BillTypeId,"
            + " CustomerId, PurchaseDate, SlNo, ItemId, Qty, IGST, CGST, SGST, GWt, GR, DWt, DR, MkgPerGram, MkgC,"
            + " MC_Per, CertC, DiscPer, Disc, PrevBalance, UserId, CompanyId, FinYearId)"
            + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
        Object[] values = {billNo, formType, billTypeId, customerId, purchaseDate, slNo, itemId, qty, igst, cgst,
            sgst, gwt, gr, dwt, dr, mkgPerGram, mkgC, mcPer, certC, discPer, disc, prevBalance, userId,
            companyId, finYearId};
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
        ps.executeUpdate();
    }
}
$$;

-- The bill lines with what the screen computes and does not store, by its own formulas
-- (cell_Functions): gold, diamond and stone amounts, net, taxable value, IGST when the supplier
-- is of another state than the company (CGST + SGST otherwise, and for no supplier), and the
-- grand total rounded to the rupee. The screen sends no stone weight, stone rate or cess, so
-- those are 0. PurchaseDate is a date.
CREATE VIEW VW_PURCHASE_REPORTS AS
SELECT L.*, ROUND(TaxableValue + IGSTA + CGSTA + SGSTA + CESSRs, 0) AS GTotal FROM (
  SELECT T.*, CASE WHEN Inter = 1 THEN ROUND(TaxableValue * IGST / 100, 2) ELSE 0 END AS IGSTA,
    CASE WHEN Inter = 1 THEN 0 ELSE ROUND(TaxableValue * CGST / 100, 2) END AS CGSTA,
    CASE WHEN Inter = 1 THEN 0 ELSE ROUND(TaxableValue * SGST / 100, 2) END AS SGSTA,
    0 AS CESS, 0 AS CESSRs FROM (
    SELECT N.*, NetTotal - Disc AS TaxableValue FROM (
      SELECT A.*, GA + DA + SA + CertC + MkgC AS NetTotal FROM (
        SELECT P.PurchaseId, P.BillNo, P.SalesBillNo, P.FormType, F.FormName, P.BillTypeId, BT.BillType,
          P.CustomerId, C.CustomerName, P.PurchaseDate, P.SlNo, P.ItemId, I.ItemCode, I.ItemName, I.HSNCode,
          B.B_Name AS Brand, CG.C_Name AS Category, P.Qty, P.IGST, P.CGST, P.SGST, P.GWt AS GrossWt, P.GWt,
          P.GR, ROUND(P.GWt * P.GR, 2) AS GA, P.DWt, P.DR, ROUND(P.DWt * P.DR, 2) AS DA, 0 AS SWt, 0 AS SR,
          0 AS SA, P.MkgPerGram, P.MkgC, P.MC_Per, P.CertC, P.DiscPer, P.Disc, P.PrevBalance, 0 AS V_Amt,
          P.CompanyId, P.FinYearId,
          CASE WHEN P.CustomerId > 0 AND COALESCE(S.StateId, 0) <> Com.StateId THEN 1 ELSE 0 END AS Inter
        FROM Purchase P LEFT JOIN FormType F ON F.FormID = P.FormType AND F.CompanyId = P.CompanyId
          LEFT JOIN BillType BT ON BT.Id = P.BillTypeId LEFT JOIN customer C ON C.CustomerId = P.CustomerId
          LEFT JOIN State S ON S.StateId = C.State LEFT JOIN company Com ON Com.CompanyId = P.CompanyId
          LEFT JOIN jwl_Item I ON I.ItemId = P.ItemId LEFT JOIN jwl_Brand B ON B.BrandId = I.Brand
          LEFT JOIN jwl_Category CG ON CG.CategoryId = I.Category) A) N) T) L;

-- For GSTR-3B: the supplier's type, state and state type; PurchaseDate as dd-MM-yyyy text.
CREATE VIEW VW_PURCHASE_BATCH_REPORTS AS
SELECT R.PurchaseId, R.BillNo, R.FormType, R.CustomerId, R.CustomerName, C.CustomerType, S.StateId, S.Type,
  FORMATDATETIME(R.PurchaseDate, 'dd-MM-yyyy') AS PurchaseDate, R.NetTotal, R.Disc, R.TaxableValue, R.IGSTA,
  R.CGSTA, R.SGSTA, R.GTotal, R.CompanyId, R.FinYearId
FROM VW_PURCHASE_REPORTS R LEFT JOIN customer C ON C.CustomerId = R.CustomerId LEFT JOIN State S ON S.StateId = C.State;

-- For the old-gold prints and the sales invoices: PurchaseDate as dd-MM-yyyy text, Qty as text.
-- No CustomerName or UnitName: the prints join customer and jwl_Unit and name those unqualified.
CREATE VIEW VW_OLD_PURCHASE_REPORTS AS
SELECT PurchaseId, SalesBillNo, BillNo, FormType, FormName, BillTypeId, BillType, CustomerId,
  FORMATDATETIME(PurchaseDate, 'dd-MM-yyyy') AS PurchaseDate, SlNo, ItemId, ItemCode, ItemName, HSNCode, Brand,
  Category, CAST(Qty AS VARCHAR) AS Qty, IGST, CGST, SGST, GrossWt, GWt, GR, GA, DWt, DR, DA, SWt, SR, SA,
  MkgPerGram, MkgC, MC_Per, CertC, NetTotal, DiscPer, Disc, TaxableValue, IGSTA, CGSTA, SGSTA, CESS, CESSRs,
  GTotal, PrevBalance, CompanyId, FinYearId
FROM VW_PURCHASE_REPORTS;

-- The same with the supplier's name and the item's unit (UOM).
CREATE VIEW VW_OLD_PURCHASE_BATCH_REPORTS AS
SELECT O.*, C.CustomerName, U.UnitName AS UOM FROM VW_OLD_PURCHASE_REPORTS O
  LEFT JOIN customer C ON C.CustomerId = O.CustomerId LEFT JOIN jwl_Item I ON I.ItemId = O.ItemId
  LEFT JOIN jwl_Unit U ON U.UnitID = I.Unit;

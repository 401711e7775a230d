-- The jewellery shop's database, in the form the SQL Server stand-in (stubs/) runs when it
-- creates a database: H2 in MSSQLServer mode. Dates the screens keep as dd-MM-yyyy text are
-- VARCHAR(10); procedures are Java aliases.

-- Company, its default bank, states and the footer line of every print
CREATE TABLE company (CompanyId INT PRIMARY KEY, ComName VARCHAR, Add1 VARCHAR, Add2 VARCHAR, Add3 VARCHAR,
  District VARCHAR, Pincode VARCHAR, Email VARCHAR, PhOff VARCHAR, Mobile VARCHAR, PhRes VARCHAR, Website VARCHAR,
  GSTIN VARCHAR, DLNo VARCHAR, CSTNo VARCHAR, FSSAINo VARCHAR, TERMS_CONDITIONS VARCHAR, StateId INT);
CREATE TABLE bank (BankId INT IDENTITY PRIMARY KEY, BankName VARCHAR, Branch VARCHAR, AcNo VARCHAR, IFSC VARCHAR,
  DefaultBnk VARCHAR(1), CompanyId INT);
CREATE TABLE State (StateId INT PRIMARY KEY, SName VARCHAR, SCode VARCHAR, Type VARCHAR);
CREATE TABLE privilege (Thankyou VARCHAR);

-- Bill series (FormBillNo: the bill number's prefix) and payment types
CREATE TABLE FormType (FormID INT, FormName VARCHAR, FormBillNo VARCHAR, CompanyId INT);
CREATE TABLE BillType (Id INT PRIMARY KEY, BillType VARCHAR);

-- Parties: GroupUnder 32 suppliers and creditors, 33 debtors
CREATE TABLE customer (CustomerId INT IDENTITY PRIMARY KEY, customercode VARCHAR, CustomerName VARCHAR,
  GroupUnder INT, Address1 VARCHAR, Address2 VARCHAR, Address3 VARCHAR, PinCode VARCHAR, District VARCHAR,
  State INT, Mobile VARCHAR, telOffice VARCHAR, Fax VARCHAR, Email VARCHAR, ContactPerson VARCHAR, CPMobile VARCHAR,
  PresidentName VARCHAR, PrsdntNo VARCHAR, SecretryName VARCHAR, ScrtyNo VARCHAR, Remarks VARCHAR, url VARCHAR,
  CustomerType INT, GSTIN VARCHAR, CSTNO VARCHAR, DLNo VARCHAR, Grade VARCHAR, DOB VARCHAR, Sex VARCHAR,
  FatherName VARCHAR, Counter VARCHAR, Village VARCHAR, Thaluk VARCHAR, Kara VARCHAR, BRANCH VARCHAR, Qual VARCHAR,
  BloodGroup VARCHAR, Job VARCHAR, Userid INT, EditFlag VARCHAR, EditUserId VARCHAR, Editdate VARCHAR,
  CompanyId INT, Finyearid INT, PAN VARCHAR, AadhaarNo VARCHAR);

-- Items and their masters
CREATE TABLE jwl_Unit (UnitID INT PRIMARY KEY, UnitName VARCHAR);
CREATE TABLE jwl_Brand (BrandId INT PRIMARY KEY, B_Name VARCHAR);
CREATE TABLE jwl_Category (CategoryId INT PRIMARY KEY, C_Name VARCHAR);
CREATE TABLE jwl_Carat (CaratId INT IDENTITY PRIMARY KEY, CaratCode VARCHAR, Carat VARCHAR, CaratDate VARCHAR(10),
  UserId INT, EditUserId VARCHAR, EditUserDate VARCHAR, FinYearId INT, CompanyId INT);
CREATE TABLE jwl_Shape (ShapeId INT IDENTITY PRIMARY KEY, ShapeCode VARCHAR, Shape VARCHAR, ShapeDate VARCHAR(10),
  UserId INT, EditUserId VARCHAR, EditUserDate VARCHAR, FinYearId INT, CompanyId INT);
CREATE TABLE Jwl_Item_Type (Item_TypeId INT IDENTITY PRIMARY KEY, Item_TypeCode VARCHAR, Item_Type VARCHAR,
  Item_TypeDate VARCHAR(10), UserId INT, EditUserId VARCHAR, EditUserDate VARCHAR, FinYearId INT, CompanyId INT);
CREATE TABLE jwl_Item (ItemId INT IDENTITY PRIMARY KEY, ItemNo VARCHAR, ItemCode VARCHAR, ItemName VARCHAR,
  HSNCode VARCHAR, MakingCharge FLOAT DEFAULT 0, MC_Per FLOAT DEFAULT 0, Brand INT, Category INT, Unit INT,
  StoneUOM INT, MinLevel FLOAT DEFAULT 0, ItemImage VARBINARY, Carat INT, NoOfDiamonds INT DEFAULT 0,
  GWeight FLOAT DEFAULT 0 NOT NULL, DWeight FLOAT DEFAULT 0 NOT NULL, StoneWeight FLOAT DEFAULT 0 NOT NULL,
  StoneSaleRate FLOAT DEFAULT 0, Color VARCHAR, Clarity VARCHAR, Shape VARCHAR,
  SIGST FLOAT DEFAULT 0, PIGST FLOAT DEFAULT 0, SCGST FLOAT DEFAULT 0, PCGST FLOAT DEFAULT 0, SSGST FLOAT DEFAULT 0,
  PSGST FLOAT DEFAULT 0, PCESS FLOAT DEFAULT 0, SCESS FLOAT DEFAULT 0, Quantity FLOAT DEFAULT 0,
  OpeningDate VARCHAR(10), Barcode VARCHAR, HUID VARCHAR, CompanyId INT);
CREATE TABLE jwl_Item_Batch (BatchId INT PRIMARY KEY, ItemId INT, Qty FLOAT, OpenDate VARCHAR(10));

-- Advance receipts against bills (V_No '' when none)
CREATE TABLE v_receipt (V_No VARCHAR DEFAULT '' NOT NULL, BillNo VARCHAR, V_Amt FLOAT DEFAULT 0, CompanyId INT, FinyearId INT);

-- Sales bill lines as the sales screen (not in this code) leaves them, with the amounts computed;
-- read by the sales GSTR-3B and the sales prints. SalesDate is dd-MM-yyyy.
CREATE TABLE VW_SALES_BATCH_REPORTS (SalesId INT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT,
  BillType VARCHAR, CustomerId INT, CustomerName VARCHAR, CustomerType INT, StateId INT, Type VARCHAR,
  SalesDate VARCHAR(10), SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, HSNCode VARCHAR, Brand VARCHAR,
  Category VARCHAR, Carat VARCHAR, HUID VARCHAR, Qty VARCHAR, GrossWt FLOAT, IGST FLOAT, CGST FLOAT, SGST FLOAT,
  GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, SWt FLOAT, SR FLOAT, SA FLOAT, MkgPerGram FLOAT,
  MkgC FLOAT, MC_Per FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT,
  CGSTA FLOAT, SGSTA FLOAT, CESS FLOAT, CESSRs FLOAT, GTotal FLOAT, PrevBalance FLOAT, V_Amt FLOAT, CompanyId INT,
  FinyearId INT);

-- Daily rates; the last row is the current rate
CREATE TABLE jwl_Rate (RateId INT IDENTITY PRIMARY KEY, RateCode INT, GoldRate DECIMAL(18,2) NOT NULL,
  DiamondRate DECIMAL(18,2) NOT NULL, SilverRate DECIMAL(18,2) NOT NULL, StoneRate DECIMAL(18,2) NOT NULL,
  RateDate VARCHAR(10), UserId INT, CompanyId INT, FinYearId INT);

-- Grid column widths: row 7 the purchase grid's minimum widths, row 8 its maximum widths
CREATE TABLE tbl_Width (tblId INT PRIMARY KEY, tbl_Name VARCHAR, tbl_0 INT DEFAULT 0 NOT NULL, tbl_1 INT DEFAULT 0
  NOT NULL, tbl_2 INT DEFAULT 0 NOT NULL, tbl_3 INT DEFAULT 0 NOT NULL, tbl_4 INT DEFAULT 0 NOT NULL, tbl_5 INT
  DEFAULT 0 NOT NULL, tbl_6 INT DEFAULT 0 NOT NULL, tbl_7 INT DEFAULT 0 NOT NULL, tbl_8 INT DEFAULT 0 NOT NULL, tbl_9
  INT DEFAULT 0 NOT NULL, tbl_10 INT DEFAULT 0 NOT NULL, tbl_11 INT DEFAULT 0 NOT NULL, tbl_12 INT DEFAULT 0 NOT NULL,
  tbl_13 INT DEFAULT 0 NOT NULL, tbl_14 INT DEFAULT 0 NOT NULL, tbl_15 INT DEFAULT 0 NOT NULL, tbl_16 INT DEFAULT 0
  NOT NULL, tbl_17 INT DEFAULT 0 NOT NULL, tbl_18 INT DEFAULT 0 NOT NULL, tbl_19 INT DEFAULT 0 NOT NULL, tbl_20 INT
  DEFAULT 0 NOT NULL, tbl_21 INT DEFAULT 0 NOT NULL, tbl_22 INT DEFAULT 0 NOT NULL, tbl_23 INT DEFAULT 0 NOT NULL,
  tbl_24 INT DEFAULT 0 NOT NULL, tbl_25 INT DEFAULT 0 NOT NULL, tbl_26 INT DEFAULT 0 NOT NULL, tbl_27 INT DEFAULT 0
  NOT NULL, tbl_28 INT DEFAULT 0 NOT NULL, tbl_29 INT DEFAULT 0 NOT NULL, tbl_30 INT DEFAULT 0 NOT NULL, tbl_31 INT
  DEFAULT 0 NOT NULL, tbl_32 INT DEFAULT 0 NOT NULL);

INSERT INTO company VALUES (1, 'Sample Company', 'Main Road', 'Market Junction', 'Thrissur', 'Thrissur', '680001',
  'info@samplecompany.in', '0487-2420000', '9400000000', '0487-2420001', 'www.samplecompany.in', '32AAAAA0000A1Z5',
  'DL-1', 'CST-1', 'FSSAI-1', 'Goods once sold will not be taken back. Subject to Thrissur jurisdiction.', 32);
INSERT INTO bank (BankName, Branch, AcNo, IFSC, DefaultBnk, CompanyId) VALUES ('State Bank of India', 'Thrissur', '12345678901', 'SBIN0000001', '1', 1);
INSERT INTO State VALUES (32, 'Kerala', '32', 'STATE'), (33, 'Tamil Nadu', '33', 'STATE'), (29, 'Karnataka', '29', 'STATE'),
  (34, 'Puducherry', '34', 'UT'), (4, 'Chandigarh', '04', 'UT'), (96, 'Other Country', '96', 'OTHER');
INSERT INTO privilege VALUES ('Thank You, Visit Again');
INSERT INTO FormType VALUES (1, 'Own', NULL, 1), (2, 'Others', NULL, 1), (3, 'Purchase', NULL, 1);
INSERT INTO BillType VALUES (1, 'Cash'), (2, 'Credit'), (3, 'Card'), (4, 'Pytm');
INSERT INTO jwl_Unit VALUES (1, 'GM'), (2, 'PCS'), (3, 'CT');
INSERT INTO jwl_Rate (RateCode, GoldRate, DiamondRate, SilverRate, StoneRate, RateDate, UserId, CompanyId, FinYearId)
  VALUES (1, 6500, 50000, 80, 0, '01-04-2026', 1, 1, 1);
INSERT INTO tbl_Width VALUES (7, 'Purchase minimum', 40, 0, 40, 40, 150, 0, 0, 0, 0, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60), (8, 'Purchase maximum', 40, 0, 120, 60, 400, 0, 0, 0, 0, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150, 150);

-- Masters: daily rate procedure
-- Pro_Rate_InsertUpdate(RateId, RateCode, GoldRate, DiamondRate, SilverRate, StoneRate, RateDate,
-- UserId, CompanyId, FinYearId, 'Insert'/'Update') as jwl_DailyRate sets them: RateId 0 inserts a
-- new rate, any other RateId updates that row.
CREATE ALIAS Pro_Rate_InsertUpdate AS $$
void rate(java.sql.Connection c, int rateId, int rateCode, String gold, String diamond, String silver, String stone,
        String rateDate, int userId, int companyId, int finYearId, String mode) throws java.sql.SQLException {
    try (java.sql.PreparedStatement ps = c.prepareStatement(rateId == 0
            ? "INSERT INTO jwl_Rate (RateCode,GoldRate,DiamondRate,SilverRate,StoneRate,RateDate,UserId,CompanyId,FinYearId) VALUES (?,?,?,?,?,?,?,?,?)"
            : "UPDATE jwl_Rate SET RateCode=?,GoldRate=?,DiamondRate=?,SilverRate=?,StoneRate=?,RateDate=?,UserId=?,CompanyId=?,FinYearId=? WHERE RateId=?")) {
        ps.setInt(1, rateCode);
        ps.setString(2, gold);
        ps.setString(3, diamond);
        ps.setString(4, silver);
        ps.setString(5, stone);
        ps.setString(6, rateDate);
        ps.setInt(7, userId);
        ps.setInt(8, companyId);
        ps.setInt(9, finYearId);
        if (rateId != 0) {
            ps.setInt(10, rateId);
        }
        ps.executeUpdate();
    }
}
$$;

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

-- Reports: stock, ledgers
-- Their rows come from screens that are not in this code (sales, BIS and smith challans, ledgers,
-- receipts), so each is a table of that name with the columns the reports read.

-- Stock balances per item (read with SELECT *): seven descriptive columns, then the 27 weights in
-- this order, each a number in every row (the reports sum them). OP opening, S sales, P purchase,
-- OGP old-gold purchase, BISD/BISR hallmark challan out/in, SmithD/SmithR smith challan out/in,
-- BAL balance; GWt gold, SWt stone, DWt diamond.
CREATE TABLE VW_JWL_STOCK_VIEW_GROUP_BY_AND_BAL_RPT (BatchId INT, ItemCode VARCHAR, ItemName VARCHAR,
  Brand VARCHAR, Category VARCHAR, Carat VARCHAR, HUID VARCHAR,
  OPGWt FLOAT, SGWt FLOAT, PGWt FLOAT, OGPGWt FLOAT, BISD_GWt FLOAT, BISR_GWt FLOAT, SmithD_GWt FLOAT,
  SmithR_GWt FLOAT, BAL_GWt FLOAT, OPSWt FLOAT, SSWt FLOAT, PSWt FLOAT, OGPSWt FLOAT, BISD_SWt FLOAT,
  BISR_SWt FLOAT, SmithD_SWt FLOAT, SmithR_SWt FLOAT, BAL_SWt FLOAT, OPDWt FLOAT, SDWt FLOAT, PDWt FLOAT,
  OGPDWt FLOAT, BISD_DWt FLOAT, BISR_DWt FLOAT, SmithD_DWt FLOAT, SmithR_DWt FLOAT, BAL_DWt FLOAT);
-- The same balances without the old gold, and the old gold alone
CREATE TABLE VW_JWL_STOCK_VIEW_WithOut_OldGold_GROUP_BY_AND_BAL_RPT AS
  SELECT * FROM VW_JWL_STOCK_VIEW_GROUP_BY_AND_BAL_RPT WITH NO DATA;
CREATE TABLE VW_JWL_STOCK_VIEW_Old_Gold_GROUP_BY_AND_BAL_RPT AS
  SELECT * FROM VW_JWL_STOCK_VIEW_GROUP_BY_AND_BAL_RPT WITH NO DATA;

-- Ledger postings per party (dr/cr), with the party's account group (GroupId) and the group that
-- one sits under: 32 creditors, 33 debtors
CREATE TABLE VW_Combined_Ledger (CustomerId INT, CustomerName VARCHAR, Address1 VARCHAR, Address2 VARCHAR,
  Pincode VARCHAR, Mobile VARCHAR, Email VARCHAR, VNo VARCHAR, dr FLOAT DEFAULT 0 NOT NULL,
  cr FLOAT DEFAULT 0 NOT NULL, GroupId INT, GroupUnder INT);
-- Vouchers per party, for the customer search of the debtor/creditor list
CREATE TABLE VW_Inventory_Ledger (CustomerId INT, CustomerName VARCHAR, V_Date DATE, VNo VARCHAR,
  Voucher VARCHAR, dr FLOAT DEFAULT 0 NOT NULL, cr FLOAT DEFAULT 0 NOT NULL, GroupName VARCHAR);

-- Prints: the sales, estimate and old-gold data that several prints read. Their rows come from
-- screens that are not in this code (sales, estimates), so each is a table of that name with the
-- columns the prints read; a run or a test puts the rows in. Sales dates in VW_SALES_REPORTS are
-- dd-MM-yyyy text, the others dates. None has UnitName: the prints take it from jwl_Unit.

CREATE TABLE VW_SALES_REPORTS (SalesId INT, SalesDate VARCHAR(10), HSNCode VARCHAR, HUID VARCHAR,
  SWt FLOAT, SR FLOAT, SA FLOAT, CESS FLOAT, CESSRs FLOAT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId
  INT, BillType VARCHAR, CustomerId INT, CustomerName VARCHAR, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName
  VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA
  FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc
  FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
CREATE TABLE VW_ESTIMATION_REPORTS (SalesId INT, SalesDate DATE, PrevBalance FLOAT, V_Amt FLOAT, MC_Per FLOAT,
  BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, CustomerName
  VARCHAR, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR,
  IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT,
  MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT,
  SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
CREATE TABLE VW_ESTIMATE_REPORTS (EstimateId INT, EstimateDate DATE, PrevBalance FLOAT, V_Amt FLOAT, BillNo VARCHAR,
  FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, CustomerName VARCHAR, SlNo INT,
  ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST
  FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC
  FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal
  FLOAT, CompanyId INT, FinyearId INT);
-- Old gold taken in against a sale (FormType 3); SalesBillNo is the sale's bill
CREATE TABLE VW_Old_GSDP_SALES_REPORTS (SalesId INT, SalesBillNo VARCHAR, SalesDate DATE, GrossWt FLOAT,
  SWt FLOAT, SR FLOAT, SA FLOAT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR,
  CustomerId INT, CustomerName VARCHAR, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, Brand VARCHAR,
  Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR
  FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue
  FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
CREATE TABLE VW_Old_GSDP_SALES_BATCH_REPORTS (SalesBillNo VARCHAR, BillNo VARCHAR, GTotal FLOAT, FormType INT,
  CompanyId INT, FinyearId INT);

-- Prints: Smith challans, cash/credit bills, compounding bill, purchase and sales returns

-- Gold and stone issued to a smith (ElroVo) and received back from him, and goods returned to a
-- supplier: lines as their screens (not in this code) leave them, with the amounts computed. The
-- challan dates are dd-MM-yyyy text, the return's a date. None has UnitName or CustomerName: the
-- prints take them from jwl_Unit and customer.
CREATE TABLE VW_ElroVo_REPORTS (ElroVoId INT, ElroVoDate VARCHAR(10), BillNo VARCHAR, FormType INT, FormName VARCHAR,
  BillTypeId INT, BillType VARCHAR, CustomerId INT, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR,
  HSNCode VARCHAR, Brand VARCHAR, Category VARCHAR, Qty INT, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT,
  GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, SWt FLOAT, SR FLOAT, SA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT,
  NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT,
  CompanyId INT, FinyearId INT, CESS FLOAT, CESSRs FLOAT);
CREATE TABLE VW_ElroVo_Receive_REPORTS (ElroVo_ReceiveId INT, ElroVo_ReceiveDate VARCHAR(10), BillNo VARCHAR,
  FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, SlNo INT, ItemId INT,
  ItemCode VARCHAR, ItemName VARCHAR, HSNCode VARCHAR, Brand VARCHAR, Category VARCHAR, Qty INT, IGST FLOAT, CGST FLOAT,
  SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, SWt FLOAT, SR FLOAT, SA FLOAT,
  MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT,
  CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT, CESS FLOAT, CESSRs FLOAT);
CREATE TABLE VW_PurchaseReturn_REPORTS (PurchaseReturnId INT, PurchaseReturnDate DATE, BillNo VARCHAR, FormType INT,
  FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, SlNo INT, ItemId INT, ItemCode VARCHAR,
  ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT,
  DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT,
  TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT, CESS FLOAT,
  CESSRs FLOAT);

-- Prints: Sales invoices, BIS challan, compounding estimation
-- Their rows come from the sales screen and the BIS hallmark challan, which are not in this code:
-- plain tables with the columns these prints read. Dates are dd-MM-yyyy text (the prints parse
-- them so); Qty is text. None has UnitName: the prints take it from jwl_Unit.

-- Sales lines of the invoice that does not add the stone amount into the taxable value
CREATE TABLE VW_SALES_BATCH_No_Stone_Calc_REPORTS (SalesId INT, BillNo VARCHAR, FormType INT, FormName VARCHAR,
  BillTypeId INT, BillType VARCHAR, CustomerId INT, SalesDate VARCHAR(10), SlNo INT, ItemId INT, ItemCode VARCHAR,
  ItemName VARCHAR, HSNCode VARCHAR, Brand VARCHAR, Category VARCHAR, HUID VARCHAR, IGST FLOAT, CGST FLOAT,
  SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, SWt FLOAT, SR FLOAT, SA FLOAT,
  MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT,
  IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CESS FLOAT, CESSRs FLOAT, Roundoff FLOAT, Narration VARCHAR,
  CompanyId INT, FinyearId INT);

-- Goods issued to the hallmarking centre (BIS challan), one row per line
CREATE TABLE VW_SolbeNor_REPORTS (SolbeNorId INT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT,
  BillType VARCHAR, CustomerId INT, SolbeNorDate VARCHAR(10), SlNo INT, ItemId INT, ItemCode VARCHAR,
  ItemName VARCHAR, HSNCode VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT,
  SGST FLOAT, GrossWt FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, SWt FLOAT, SR FLOAT,
  SA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT,
  TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CESS FLOAT, CESSRs FLOAT,
  CompanyId INT, FinyearId INT);

-- Prints: Estimates and estimations, old gold against a sale, sales return
-- Their rows come from the estimate, estimation and sales-return screens, which are not in this
-- code: plain tables with the columns these prints read. Qty is text (the prints write
-- VSR.qty+UnitName); dates are dates (read as yyyy-MM-dd).

-- Estimate lines, and the old gold taken in against an estimate (BillNo = the estimate). The
-- estimate print reads Disc as text and takes "0.00" for no discount.
CREATE TABLE VW_Estimate_Batch_REPORTS (EstimateId INT, EstimateDate DATE, BillNo VARCHAR, FormType INT,
  FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, SlNo INT, ItemId INT, ItemCode VARCHAR,
  ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT,
  GR FLOAT, GA FLOAT, SWt FLOAT, SR FLOAT, SA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT,
  CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc DECIMAL(18,2), TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT,
  SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
CREATE TABLE VW_Old_ESTIMATE_REPORTS AS SELECT * FROM VW_Estimate_Batch_REPORTS WITH NO DATA;
-- Old gold against an estimate as the estimation print reads it (no stone columns); old gold
-- against an estimation (BillNo = the estimation); sales return lines: the same columns
CREATE TABLE VW_Old_GSDP_ESTIMATE_REPORTS AS SELECT * FROM VW_Estimate_Batch_REPORTS WITH NO DATA;
ALTER TABLE VW_Old_GSDP_ESTIMATE_REPORTS DROP COLUMN SWt, SR, SA;
CREATE TABLE VW_Old_GSDP_ESTIMATION_REPORTS AS SELECT * FROM VW_Old_GSDP_ESTIMATE_REPORTS WITH NO DATA;
ALTER TABLE VW_Old_GSDP_ESTIMATION_REPORTS ALTER COLUMN EstimateId RENAME TO SalesId;
ALTER TABLE VW_Old_GSDP_ESTIMATION_REPORTS ALTER COLUMN EstimateDate RENAME TO SalesDate;
CREATE TABLE VW_SALESRETURN_REPORTS AS SELECT * FROM VW_Old_GSDP_ESTIMATE_REPORTS WITH NO DATA;
ALTER TABLE VW_SALESRETURN_REPORTS ALTER COLUMN EstimateId RENAME TO SalesReturnId;
ALTER TABLE VW_SALESRETURN_REPORTS ALTER COLUMN EstimateDate RENAME TO SalesReturnDate;
-- The old-gold bills themselves; the prints only ask whether a bill has any
CREATE TABLE Old_Estimate (BillNo VARCHAR, CompanyId INT, FinYearId INT);
CREATE TABLE Old_GSDP_Estimation (SalesBillNo VARCHAR, FormType INT, CompanyId INT, FinYearId INT);

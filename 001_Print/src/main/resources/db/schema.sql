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
CREATE TABLE tbl_Width (tblId INT PRIMARY KEY, tbl_Name VARCHAR, tbl_0 INT DEFAULT 0 NOT NULL, tbl_1 INT DEFAULT 0 NOT NULL, tbl_2 INT DEFAULT 0 NOT NULL, tbl_3 INT DEFAULT 0 NOT NULL, tbl_4 INT DEFAULT 0 NOT NULL, tbl_5 INT DEFAULT 0 NOT NULL, tbl_6 INT DEFAULT 0 NOT NULL, tbl_7 INT DEFAULT 0 NOT NULL, tbl_8 INT DEFAULT 0 NOT NULL, tbl_9 INT DEFAULT 0 NOT NULL, tbl_10 INT DEFAULT 0 NOT NULL, tbl_11 INT DEFAULT 0 NOT NULL, tbl_12 INT DEFAULT 0 NOT NULL, tbl_13 INT DEFAULT 0 NOT NULL, tbl_14 INT DEFAULT 0 NOT NULL, tbl_15 INT DEFAULT 0 NOT NULL, tbl_16 INT DEFAULT 0 NOT NULL, tbl_17 INT DEFAULT 0 NOT NULL, tbl_18 INT DEFAULT 0 NOT NULL, tbl_19 INT DEFAULT 0 NOT NULL, tbl_20 INT DEFAULT 0 NOT NULL, tbl_21 INT DEFAULT 0 NOT NULL, tbl_22 INT DEFAULT 0 NOT NULL, tbl_23 INT DEFAULT 0 NOT NULL, tbl_24 INT DEFAULT 0 NOT NULL, tbl_25 INT DEFAULT 0 NOT NULL, tbl_26 INT DEFAULT 0 NOT NULL, tbl_27 INT DEFAULT 0 NOT NULL, tbl_28 INT DEFAULT 0 NOT NULL, tbl_29 INT DEFAULT 0 NOT NULL, tbl_30 INT DEFAULT 0 NOT NULL, tbl_31 INT DEFAULT 0 NOT NULL, tbl_32 INT DEFAULT 0 NOT NULL);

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

-- The objects of each part of the program
RUNSCRIPT FROM 'classpath:db/masters.sql';
RUNSCRIPT FROM 'classpath:db/purchase.sql';
RUNSCRIPT FROM 'classpath:db/repair.sql';
RUNSCRIPT FROM 'classpath:db/reports.sql';
RUNSCRIPT FROM 'classpath:db/prints.sql';

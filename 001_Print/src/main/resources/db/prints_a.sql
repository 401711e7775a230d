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

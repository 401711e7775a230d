-- Prints: the sales, estimate and old-gold data that several prints read. Their rows come from
-- screens that are not in this code (sales, estimates), so each is a table of that name with the
-- columns the prints read; a run or a test puts the rows in. Sales dates in VW_SALES_REPORTS are
-- dd-MM-yyyy text, the others dates. None has UnitName: the prints take it from jwl_Unit.

CREATE TABLE VW_SALES_REPORTS (SalesId INT, SalesDate VARCHAR(10), HSNCode VARCHAR, HUID VARCHAR,
  SWt FLOAT, SR FLOAT, SA FLOAT, CESS FLOAT, CESSRs FLOAT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, CustomerName VARCHAR, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
CREATE TABLE VW_ESTIMATION_REPORTS (SalesId INT, SalesDate DATE, PrevBalance FLOAT, V_Amt FLOAT, MC_Per FLOAT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, CustomerName VARCHAR, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
CREATE TABLE VW_ESTIMATE_REPORTS (EstimateId INT, EstimateDate DATE, PrevBalance FLOAT, V_Amt FLOAT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, CustomerName VARCHAR, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
-- Old gold taken in against a sale (FormType 3); SalesBillNo is the sale's bill
CREATE TABLE VW_Old_GSDP_SALES_REPORTS (SalesId INT, SalesBillNo VARCHAR, SalesDate DATE, GrossWt FLOAT,
  SWt FLOAT, SR FLOAT, SA FLOAT, BillNo VARCHAR, FormType INT, FormName VARCHAR, BillTypeId INT, BillType VARCHAR, CustomerId INT, CustomerName VARCHAR, SlNo INT, ItemId INT, ItemCode VARCHAR, ItemName VARCHAR, Brand VARCHAR, Category VARCHAR, Qty VARCHAR, IGST FLOAT, CGST FLOAT, SGST FLOAT, GWt FLOAT, GR FLOAT, GA FLOAT, DWt FLOAT, DR FLOAT, DA FLOAT, MkgPerGram FLOAT, MkgC FLOAT, CertC FLOAT, NetTotal FLOAT, DiscPer FLOAT, Disc FLOAT, TaxableValue FLOAT, IGSTA FLOAT, CGSTA FLOAT, SGSTA FLOAT, GTotal FLOAT, CompanyId INT, FinyearId INT);
CREATE TABLE VW_Old_GSDP_SALES_BATCH_REPORTS (SalesBillNo VARCHAR, BillNo VARCHAR, GTotal FLOAT, FormType INT,
  CompanyId INT, FinyearId INT);

RUNSCRIPT FROM 'classpath:db/prints_a.sql';
RUNSCRIPT FROM 'classpath:db/prints_b.sql';
RUNSCRIPT FROM 'classpath:db/prints_c.sql';

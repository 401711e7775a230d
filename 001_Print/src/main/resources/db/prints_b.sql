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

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

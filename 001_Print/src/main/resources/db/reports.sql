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

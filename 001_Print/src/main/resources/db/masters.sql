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

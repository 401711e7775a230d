/*
 * Checks that a newly built database holds the rows the defaults in Global_2 point at. These are
 * the company and its home state, one default bank, form 3 named Purchase with no bill number,
 * bill type 1 as Cash, the width rows 7 and 8, a first rate of 6500.00, and state 34 of type UT.
 * It also checks that the connection auto-commits.
 */
package InfineLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import java.sql.ResultSet;
import org.junit.Test;
import testsupport.TestDb;

public class DbConnTest {

    /** A new database is made from the schema script, with the fixed rows the code relies on. */
    @Test
    public void freshDatabaseHoldsTheFixedRows() throws Exception {
        TestDb.fresh();
        DbConn con = new DbConn();
        assertTrue(con.connection.getAutoCommit());
        con.connection.commit();
        // The left join keeps the company row even when its state is missing; then Type is null
        // and the STATE check fails.
        ResultSet rs = con.stmt.executeQuery("select C.ComName, S.SName, S.Type from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'");
        assertTrue(rs.next());
        assertEquals(Global_2.COM_Name, rs.getString("ComName"));
        assertEquals(String.valueOf(Global_2.StateId), TestDb.value("select StateId from company"));
        assertEquals("STATE", rs.getString("Type"));
        assertEquals("1", TestDb.value("select count(*) from bank where DefaultBnk='1' and CompanyId=" + Global_2.COM_ID));
        assertEquals("Purchase", TestDb.value("SELECT FormName FROM Formtype where FormID='3' and CompanyId=" + Global_2.COM_ID));
        assertNull(TestDb.value("SELECT FormBillNo from FormType where FormId='3'"));
        assertEquals("Cash", TestDb.value("SELECT BillType FROM BillType where Id=" + Global_2.BillType));
        assertEquals("2", TestDb.value("SELECT count(*) FROM tbl_Width where tblId in (7,8)"));
        // Ascending order picks the oldest rate, the 6500.00 that the daily rate test expects on
        // the menu before any save.
        assertEquals("6500.00", TestDb.value("select GoldRate from jwl_Rate order by RateId asc"));
        assertEquals("UT", TestDb.value("select Type from State where StateId=34"));
    }
}

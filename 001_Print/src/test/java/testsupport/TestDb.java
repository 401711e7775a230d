package testsupport;

import Global.Global_2;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import java.sql.ResultSet;
import java.sql.Statement;

/** A new database from the schema script for each test class, and SQL run through DbConn. */
public final class TestDb {

    private TestDb() {
    }

    /** Points Global_2 and InfineLib_2 at a database that does not exist yet. */
    public static void fresh() {
        Global_2.DatabaseName = "T" + System.nanoTime();
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
    }

    /** Puts data in by hand. */
    public static void exec(String... sql) throws Exception {
        try (Statement st = new DbConn().connection.createStatement()) {
            for (String s : sql) {
                st.execute(s);
            }
        }
    }

    /** The first column of the first row, or null when there is none. */
    public static String value(String sql) throws Exception {
        try (Statement st = new DbConn().connection.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}

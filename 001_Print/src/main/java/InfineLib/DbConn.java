package InfineLib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import javax.swing.JOptionPane;

/**
 * A connection to the SQL Server database named by the InfineLib_2 settings, with one shared
 * Statement. Auto-commit is on.
 */
public class DbConn {

    public Connection connection;
    public Statement stmt;

    public DbConn() {
        try {
            connection = DriverManager.getConnection("jdbc:sqlserver://" + InfineLib_2.localhost + ";databaseName="
                    + InfineLib_2.DatabaseName, InfineLib_2.DUName, InfineLib_2.DPwd);
            connection.setAutoCommit(true);
            stmt = connection.createStatement();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Database connection failed: " + ex.getMessage());
        }
    }
}

package sqlserverstub;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.h2.tools.RunScript;

/**
 * STAND-IN for Microsoft SQL Server and its JDBC driver, which can't be had here.
 *
 * A JDBC driver for jdbc:sqlserver://HOST;databaseName=NAME URLs that hands the work to an
 * embedded H2 database in MSSQLServer mode, one file per database name in the folder that the
 * system property "sqlserver.stub.data" names (default: ~/.jewellery-db). The host is not used:
 * the database is always on this machine. A database that does not exist yet is created by
 * running the schema script db/schema.sql from the class path (it ships with 001_Print).
 * Statements pass through unchanged except the few T-SQL forms H2 cannot run (see rewrite).
 */
public class SqlServerDriver implements Driver {

    static {
        try {
            DriverManager.registerDriver(new SqlServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static final String PREFIX = "jdbc:sqlserver:";
    private static final Pattern DATABASE = Pattern.compile("(?i);databaseName=([^;]+)");

    /** T-SQL form, then its H2 equivalent. */
    private static final String[][] REWRITES = {
        // CONVERT(varchar(10), CONVERT(date, X, 105), 23): dd-mm-yyyy text to yyyy-mm-dd text
        {"(?i)CONVERT\\s*\\(\\s*varchar\\s*\\(\\s*10\\s*\\)\\s*,\\s*CONVERT\\s*\\(\\s*date\\s*,\\s*([\\w.]+)\\s*,\\s*105\\s*\\)\\s*,\\s*23\\s*\\)",
            "FORMATDATETIME(PARSEDATETIME($1,'dd-MM-yyyy'),'yyyy-MM-dd')"},
        // single-quoted column aliases: AS 'Taxable Value'
        {"(?i)\\bAS\\s+'([^']*)'", "AS \"$1\""},
        // ORDER BY 'Receive Date': T-SQL orders by the column of that alias, H2 by a constant
        {"(?i)(ORDER\\s+BY\\s+)'([^']*)'", "$1\"$2\""},
        // ISNULL(int,'') IN ('',32): T-SQL turns '' into 0 for an int, H2 can't convert it
        {"(?i)ISNULL\\s*\\(\\s*([\\w.]+)\\s*,\\s*''\\s*\\)\\s*(NOT\\s+)?IN\\s*\\(\\s*''\\s*,", "COALESCE($1,0) $2IN(0,"},
    };
    private static final Pattern ROUND = Pattern.compile("(?i)\\bROUND\\s*\\(");
    /** FROM table [alias] [WHERE ...] GROUP BY columns, the columns not qualified. */
    private static final Pattern GROUP_BY = Pattern.compile("(?is)\\bFROM\\s+(\\w+)(\\s+(?!(?:WHERE|GROUP|ORDER|LEFT|RIGHT|INNER|JOIN)\\b)\\w+)?"
            + "\\s+(?:WHERE\\b.*?)?GROUP\\s+BY\\s+(\\w+(?:\\s*,\\s*\\w+)*)\\b(?!\\s*[.(])");

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public synchronized Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Matcher m = DATABASE.matcher(url);
        if (!m.find()) {
            throw new SQLException("No databaseName in " + url);
        }
        File dir = new File(System.getProperty("sqlserver.stub.data", System.getProperty("user.home") + "/.jewellery-db"));
        File file = new File(dir, m.group(1));
        boolean create = !new File(file.getPath() + ".mv.db").exists();
        String user = info.getProperty("user", "sa"), password = info.getProperty("password", "");
        Connection h2 = DriverManager.getConnection("jdbc:h2:" + file.getAbsolutePath()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE",
                user, password);
        if (create) {
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("db/schema.sql")) {
                if (in == null) {
                    throw new SQLException("db/schema.sql is not on the class path");
                }
                RunScript.execute(h2, new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (Exception e) {
                h2.close();
                new File(file.getPath() + ".mv.db").delete();
                throw e instanceof SQLException ? (SQLException) e : new SQLException(e);
            }
        }
        return wrap(h2, Connection.class, null);
    }

    /** H2's form of a T-SQL statement. */
    public static String rewrite(String sql) {
        for (String[] r : REWRITES) {
            sql = sql.replaceAll(r[0], r[1]);
        }
        // GROUP BY BillNo with MAX(BillNo) AS BillNo selected: T-SQL groups by the column, H2 takes
        // the alias (an aggregate). Qualified with the table, it is the column in H2 too.
        Matcher g = GROUP_BY.matcher(sql);
        if (g.find()) {
            String table = g.group(2) != null ? g.group(2).trim() : g.group(1), select = sql.substring(0, g.start());
            String columns = Pattern.compile("\\w+").matcher(g.group(3)).replaceAll(c -> Matcher.quoteReplacement(
                    Pattern.compile("(?i)\\bAS\\s+\"?" + c.group() + "\\b").matcher(select).find() ? table + "." + c.group() : c.group()));
            sql = sql.substring(0, g.start(3)) + columns + sql.substring(g.end(3));
        }
        // ROUND(x, n, 1) truncates in T-SQL; H2's ROUND takes two arguments. Innermost last.
        java.util.List<Integer> starts = new java.util.ArrayList<>();
        for (Matcher m = ROUND.matcher(sql); m.find(); ) {
            starts.add(m.start());
        }
        for (int k = starts.size() - 1; k >= 0; k--) {
            int start = starts.get(k), open = sql.indexOf('(', start), depth = 0, args = 1, last = -1, close = -1;
            for (int i = open; close < 0 && i < sql.length(); i++) {
                char c = sql.charAt(i);
                if (c == '(') {
                    depth++;
                } else if (c == ')' && --depth == 0) {
                    close = i;
                } else if (c == ',' && depth == 1) {
                    args++;
                    last = i;
                }
            }
            if (args == 3 && close > 0 && !sql.substring(last + 1, close).trim().equals("0")) {
                sql = sql.substring(0, start) + "TRUNCATE" + sql.substring(open, last) + sql.substring(close);
            }
        }
        return sql;
    }

    /**
     * Wraps a connection or statement so that every SQL text it is given is rewritten, and so that
     * a statement's getConnection gives back the wrapped connection.
     */
    private static <T> T wrap(T target, Class<T> type, Object connection) {
        Object[] self = new Object[1];
        self[0] = Proxy.newProxyInstance(SqlServerDriver.class.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            if (args != null && args.length > 0 && args[0] instanceof String && !method.getName().startsWith("get")
                    && !method.getName().startsWith("set")) {
                args[0] = rewrite((String) args[0]);
            }
            if (method.getName().equals("getConnection") && connection != null) {
                return connection;
            }
            try {
                Object result = method.invoke(target, args);
                if (result instanceof ResultSet) {
                    return floatSums((ResultSet) result);
                }
                if (result instanceof Statement && connection == null) {
                    Class<?> kind = result instanceof java.sql.CallableStatement ? java.sql.CallableStatement.class
                            : result instanceof java.sql.PreparedStatement ? java.sql.PreparedStatement.class : Statement.class;
                    return wrap(result, (Class) kind, self[0]);
                }
                return result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        return type.cast(self[0]);
    }

    /**
     * H2 sums and averages floats as DECFLOAT, read back as "1.8E+2"; T-SQL gives a float, read
     * back as "180.0".
     */
    private static ResultSet floatSums(ResultSet rs) {
        return (ResultSet) Proxy.newProxyInstance(SqlServerDriver.class.getClassLoader(), new Class<?>[]{ResultSet.class}, (p, method, args) -> {
            try {
                if (method.getName().equals("getString")) {
                    int column = args[0] instanceof String ? rs.findColumn((String) args[0]) : (Integer) args[0];
                    if ("DECFLOAT".equals(rs.getMetaData().getColumnTypeName(column))) {
                        double value = rs.getDouble(column);
                        return rs.wasNull() ? null : String.valueOf(value);
                    }
                }
                return method.invoke(rs, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}

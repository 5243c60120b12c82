/*
 * Runs parameterized SQL queries over a caller-supplied JDBC Connection and reshapes the results
 * into row maps, string or object lists with a header row, a single row, a single column, or a row
 * count. Each query method follows the same sequence: pass the SQL to debug, take a value from
 * Lg.p(), prepare the statement, bind params to placeholders in order, read rows, then close the
 * result set and statement in finally. Lg.perf is called with that value only when no SQLException
 * occurred. Column keys and headers come from lookupColumnName, which lowercases them unless
 * matchcase is true; the overloads without matchcase pass false. The Connection is never closed
 * here and stays the caller's to manage.
 */
package com.hh.frame.common.util.db;

import com.hh.frame.lg.Lg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own; every method works only on its arguments and relies on debug and
 * close reached through SqlUtil.
 */
public class SelectUtil extends SqlUtil {
    /**
     * Overload that passes matchcase false, so map keys are lowercased column labels.
     */
    public static List<Map<String, Object>> select(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.select(false, conn, formatSql, params);
    }

    /**
     * Returns one map per row, in result-set order; an empty result gives an empty list, not null.
     * Each map is built by getMap, so timestamp columns come back as strings and a column whose
     * getObject fails falls back to getString.
     */
    public static List<Map<String, Object>> select(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            // JDBC parameter indexes are 1-based, hence i + 1; params must line up one-to-one with
            // the ? placeholders, and a mismatch is left to the driver to reject.
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                results.add(SelectUtil.getMap(rs, matchcase));
            }
        } catch (SQLException e) {
            // Remembering the exception lets finally skip the perf entry for a failed query; the
            // exception is rethrown unchanged after logging its message followed by the SQL.
            // Exceptions other than SQLException are not caught, so sqlE stays null for them and
            // perf is still logged.
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            // Runs on success, failure and early return alike, so the result set and statement are
            // released on every path.
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "select", formatSql);
            }
        }
        return results;
    }

    public static List<Map<String, String>> selectStrMapList(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.selectStrMapList(false, conn, formatSql, params);
    }

    /**
     * Same flow as select, but getStrMap reads every value with getString and keeps keys in
     * select-list order.
     */
    public static List<Map<String, String>> selectStrMapList(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<Map<String, String>> results = new ArrayList<Map<String, String>>();
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                results.add(SelectUtil.getStrMap(rs, matchcase));
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectStrMapList", formatSql);
            }
        }
        return results;
    }

    /**
     * On success the result always has exactly two entries: index 0 the column names, index 1 the
     * first row's values as strings. Rows after the first are never read.
     */
    public static List<List<String>> selectColumnNameAndOneRowData(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<List<String>> results = new ArrayList<List<String>>();
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            List<String> columnList = new ArrayList<String>();
            ResultSetMetaData rsmd = rs.getMetaData();
            for (int i = 0; i < rsmd.getColumnCount(); ++i) {
                columnList.add(SelectUtil.lookupColumnName(rsmd, i + 1, matchcase));
            }
            results.add(columnList);
            if (rs.next()) {
                List<String> rowList = new ArrayList<String>(columnList.size());
                for (int i = 0; i < columnList.size(); ++i) {
                    rowList.add(rs.getString(i + 1));
                }
                results.add(rowList);
            } else if (results.size() == 1) {
                results.add(new ArrayList(columnList.size()));
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectColumnNameAndOneRowData", formatSql);
            }
        }
        return results;
    }

    public static List<List<String>> selectStrList(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        // Passing -1 to selectLinesStrList means no row limit, so every row is returned after the
        // header.
        return SelectUtil.selectLinesStrList(matchcase, conn, formatSql, -1, params);
    }

    /**
     * Returns the header row followed by at most lines data rows as strings: 0 returns only the
     * header, and any negative value reads every row.
     */
    public static List<List<String>> selectLinesStrList(boolean matchcase, Connection conn, String formatSql, int lines, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<List<String>> results = new ArrayList<List<String>>();
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            List<String> columnList = new ArrayList<String>();
            ResultSetMetaData rsmd = rs.getMetaData();
            for (int i = 0; i < rsmd.getColumnCount(); ++i) {
                columnList.add(SelectUtil.lookupColumnName(rsmd, i + 1, matchcase));
            }
            results.add(columnList);
            // Returning from inside try still runs finally, so resources are closed and perf is
            // logged for the header-only case too.
            if (lines == 0) {
                return results;
            }
            int curCount = 1;
            // rs.next() is evaluated before the limit test, so the cursor can advance one row past
            // the last one kept. Trace with lines = 2: curCount 1 keeps row 1, curCount 2 keeps
            // row 2, then next() moves to row 3 but 2 >= 3 is false and the loop ends with two
            // data rows.
            while (rs.next() && (lines <= 0 || lines >= curCount)) {
                List<String> rowList = new ArrayList<String>(columnList.size());
                for (int i = 0; i < columnList.size(); ++i) {
                    rowList.add(rs.getString(i + 1));
                }
                results.add(rowList);
                ++curCount;
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectLinesStrList", formatSql);
            }
        }
        return results;
    }

    public static List<List<String>> selectStrList(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.selectStrList(false, conn, formatSql, params);
    }

    /**
     * Index 0 holds column names, index 1 the database type names from getColumnTypeName, and data
     * rows as strings start at index 2; with no rows the result has exactly two entries.
     */
    public static List<List<String>> selectStrListWithType(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<List<String>> results = new ArrayList<List<String>>();
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            List<String> columnList = new ArrayList<String>();
            List<String> typeList = new ArrayList<String>();
            ResultSetMetaData rsmd = rs.getMetaData();
            for (int i = 0; i < rsmd.getColumnCount(); ++i) {
                columnList.add(SelectUtil.lookupColumnName(rsmd, i + 1, matchcase));
                typeList.add(rsmd.getColumnTypeName(i + 1));
            }
            results.add(columnList);
            results.add(typeList);
            while (rs.next()) {
                List<String> rowList = new ArrayList<String>(columnList.size());
                for (int i = 0; i < columnList.size(); ++i) {
                    rowList.add(rs.getString(i + 1));
                }
                results.add(rowList);
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectStrListWithType", formatSql);
            }
        }
        return results;
    }

    public static List<List<String>> selectStrListWithType(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.selectStrListWithType(false, conn, formatSql, params);
    }

    /**
     * Index 0 holds column names as strings and each later entry is a row of driver-typed values
     * from getObject.
     */
    public static List<List<Object>> selectList(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<List<Object>> results = new ArrayList<List<Object>>();
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            List<Object> columnList = new ArrayList<Object>();
            ResultSetMetaData rsmd = rs.getMetaData();
            for (int i = 0; i < rsmd.getColumnCount(); ++i) {
                columnList.add(SelectUtil.lookupColumnName(rsmd, i + 1, matchcase));
            }
            results.add(columnList);
            while (rs.next()) {
                List<Object> rowList = new ArrayList<Object>(columnList.size());
                for (int i = 0; i < columnList.size(); ++i) {
                    // Any exception from getObject stores the same column's getString value
                    // instead. An exception from getString itself escapes the loop and fails the
                    // whole query.
                    try {
                        rowList.add(rs.getObject(i + 1));
                    } catch (Exception e) {
                        rowList.add(rs.getString(i + 1));
                    }
                }
                results.add(rowList);
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectList", formatSql);
            }
        }
        return results;
    }

    public static List<List<Object>> selectList(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.selectList(false, conn, formatSql, params);
    }

    /**
     * Combines the layouts above: names at index 0, type names at index 1, then rows of getObject
     * values with the same getString fallback.
     */
    public static List<List<Object>> selectColumnAndDataList(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<List<Object>> results = new ArrayList<List<Object>>();
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            List<Object> columnList = new ArrayList<Object>();
            List<Object> columnTypeList = new ArrayList<Object>();
            ResultSetMetaData rsmd = rs.getMetaData();
            for (int i = 0; i < rsmd.getColumnCount(); ++i) {
                columnList.add(SelectUtil.lookupColumnName(rsmd, i + 1, matchcase));
                columnTypeList.add(rsmd.getColumnTypeName(i + 1));
            }
            results.add(columnList);
            results.add(columnTypeList);
            while (rs.next()) {
                List<Object> rowList = new ArrayList<Object>(columnList.size());
                for (int i = 0; i < columnList.size(); ++i) {
                    try {
                        rowList.add(rs.getObject(i + 1));
                    } catch (Exception e) {
                        rowList.add(rs.getString(i + 1));
                    }
                }
                results.add(rowList);
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectColumnAndDataList", formatSql);
            }
        }
        return results;
    }

    /**
     * Works on a result set the caller already produced, so there is no SQL to pass to debug and
     * no params to bind. The result set is closed here in finally, but the statement behind it is
     * not and remains the caller's to close. Rows already consumed by the caller are not
     * revisited.
     */
    public static List<List<Object>> selectColumnAndDataList(boolean matchcase, ResultSet rs) throws SQLException {
        List<List<Object>> results = new ArrayList<List<Object>>();
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            List<Object> columnList = new ArrayList<Object>();
            List<Object> columnTypeList = new ArrayList<Object>();
            ResultSetMetaData rsmd = rs.getMetaData();
            for (int i = 0; i < rsmd.getColumnCount(); ++i) {
                columnList.add(SelectUtil.lookupColumnName(rsmd, i + 1, matchcase));
                columnTypeList.add(rsmd.getColumnTypeName(i + 1));
            }
            results.add(columnList);
            results.add(columnTypeList);
            while (rs.next()) {
                List<Object> rowList = new ArrayList<Object>(columnList.size());
                for (int i = 0; i < columnList.size(); ++i) {
                    try {
                        rowList.add(rs.getObject(i + 1));
                    } catch (Exception e) {
                        rowList.add(rs.getString(i + 1));
                    }
                }
                results.add(rowList);
            }
        } catch (SQLException e) {
            sqlE = e;
            // The result set's toString is logged where the other methods log the SQL text.
            Lg.error(SelectUtil.class, e.getMessage() + rs.toString());
            throw e;
        } finally {
            if (rs != null) {
                rs.close();
                if (sqlE == null) {
                    // The distinct label keeps perf entries for this overload apart from the
                    // Connection-based one.
                    Lg.perf(SelectUtil.class, p, "selectColumnAndDataList_2", rs.toString());
                }
            }
        }
        return results;
    }

    public static List<List<Object>> selectColumnAndDataList(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.selectColumnAndDataList(false, conn, formatSql, params);
    }

    /**
     * Returns the first row as a map built by getMap, or a new empty HashMap when no row matches;
     * never null. Any further rows are ignored.
     */
    public static Map<String, Object> selectOne(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            if (rs.next()) {
                return SelectUtil.getMap(rs, matchcase);
            }
            return new HashMap<String, Object>();
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectOne", formatSql);
            }
        }
    }

    public static Map<String, Object> selectOne(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.selectOne(false, conn, formatSql, params);
    }

    /**
     * Like selectOne, but values are read with getString and keys keep select-list order.
     */
    public static Map<String, String> selectOneStrMap(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            if (rs.next()) {
                return SelectUtil.getStrMap(rs, matchcase);
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectOneStrMap", formatSql);
            }
        }
        // Reached only when the query returned no row; by then finally has already closed the
        // statement and result set.
        return new HashMap<String, String>();
    }

    public static Map<String, String> selectOneStrMap(Connection conn, String formatSql, Object... params) throws SQLException {
        return SelectUtil.selectOneStrMap(false, conn, formatSql, params);
    }

    /**
     * Performs exactly the same steps as selectOneStrMap, including a prepared statement with
     * bound params; only the perf label differs.
     */
    public static Map<String, String> selectOneStrMapByStat(boolean matchcase, Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            if (rs.next()) {
                return SelectUtil.getStrMap(rs, matchcase);
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectOneStrMapByStat", formatSql);
            }
        }
        return new HashMap<String, String>();
    }

    /**
     * Collects the first column of every row as a string, in result-set order; other columns are
     * ignored and no rows give an empty list.
     */
    public static List<String> selectOneColumn(Connection conn, String formatSql, Object... params) throws SQLException {
        List<String> list = new ArrayList<String>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        SelectUtil.debug(formatSql);
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(formatSql);
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                list.add(rs.getString(1));
            }
        } catch (SQLException e) {
            sqlE = e;
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "selectOneColumn", formatSql);
            }
        }
        return list;
    }

    /**
     * Parses the count text from getCountStr. A count above Integer.MAX_VALUE makes parseInt throw
     * NumberFormatException, which getLongCountSql avoids; a null count, which occurs when the
     * count query returns no row, also throws NumberFormatException.
     */
    public static int getCountSql(Connection conn, String formatSql, Object... params) throws SQLException {
        String count = SelectUtil.getCountStr(conn, formatSql, params);
        return Integer.parseInt(count);
    }

    public static long getLongCountSql(Connection conn, String formatSql, Object... params) throws SQLException {
        String count = SelectUtil.getCountStr(conn, formatSql, params);
        return Long.parseLong(count);
    }

    /**
     * Counts every matching row through the wrapped count query and then compares with zero, so it
     * carries the same int range limit as getCountSql.
     */
    public static boolean existData(Connection conn, String formatSql, Object... params) throws SQLException {
        int count = SelectUtil.getCountSql(conn, formatSql, params);
        return count > 0;
    }

    /**
     * Wraps the caller's query as a derived table and returns the count as text, or null if the
     * count query returns no row.
     */
    private static String getCountStr(Connection conn, String formatSql, Object... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        StringBuilder sb = new StringBuilder();
        // Example: "select id from t where a = ?" becomes "select count(1) from (\nselect id from
        // t where a = ?\n) t1_". The wrapper adds no placeholders, so params bind to the same
        // positions as in the inner query.
        sb.append("select count(1) from (\n");
        sb.append(formatSql);
        // The derived table is given the alias t1_ because some databases reject a subquery in
        // FROM without an alias.
        sb.append("\n) t1_");
        SelectUtil.debug(sb.toString());
        long p = Lg.p();
        SQLException sqlE = null;
        try {
            ps = conn.prepareStatement(sb.toString());
            for (int i = 0; i < params.length; ++i) {
                ps.setObject(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getString(1);
            }
            return null;
        } catch (SQLException e) {
            sqlE = e;
            // The inner query is logged, not the wrapped count query that actually ran.
            Lg.error(SelectUtil.class, e.getMessage() + formatSql);
            throw e;
        } finally {
            SqlUtil.close(rs, ps);
            if (sqlE == null) {
                Lg.perf(SelectUtil.class, p, "getCountStr", formatSql);
            }
        }
    }

    /**
     * Prints every key-value pair of every row to standard output, with no separator between rows.
     * Maps from select are HashMaps, so their key order is unspecified.
     */
    @Deprecated
    public static void printResultList(List<Map<String, Object>> rsList) {
        for (int i = 0; i < rsList.size(); ++i) {
            Map<String, Object> map = rsList.get(i);
            Iterator<String> keyIt = map.keySet().iterator();
            while (keyIt.hasNext()) {
                String key = keyIt.next();
                System.out.println(String.format("%s-------------%s", key, map.get(key)));
            }
        }
    }

    /**
     * Builds one row map from the current cursor position, keyed by lookupColumnName. A HashMap
     * gives no column order, and when two columns resolve to the same key the later column's value
     * replaces the earlier one.
     */
    private static Map<String, Object> getMap(ResultSet rs, boolean matchcase) throws SQLException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        ResultSetMetaData rsmd = rs.getMetaData();
        for (int i = 0; i < rsmd.getColumnCount(); ++i) {
            int index = i + 1;
            try {
                String typeName = rsmd.getColumnTypeName(index);
                // getObject runs before the type check, so a column whose getObject throws takes
                // the catch path even if it is a timestamp.
                Object obj = rs.getObject(index);
                // The comparison is exact and case-sensitive, so only a driver reporting the type
                // name as lowercase "timestamp" gets the string value; other spellings keep the
                // getObject result.
                if (typeName.equals("timestamp")) {
                    obj = rs.getString(index);
                }
                map.put(SelectUtil.lookupColumnName(rsmd, index, matchcase), obj);
            } catch (Exception e) {
                // Any exception for this column, including one from getColumnTypeName, stores the
                // getString value under the same key instead.
                map.put(SelectUtil.lookupColumnName(rsmd, index, matchcase), rs.getString(index));
            }
        }
        return map;
    }

    /**
     * A LinkedHashMap keeps keys in select-list order; with duplicate names the key keeps its
     * first position but holds the last column's value.
     */
    private static Map<String, String> getStrMap(ResultSet rs, boolean matchcase) throws SQLException {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        ResultSetMetaData rsmd = rs.getMetaData();
        for (int i = 0; i < rsmd.getColumnCount(); ++i) {
            map.put(SelectUtil.lookupColumnName(rsmd, i + 1, matchcase), rs.getString(i + 1));
        }
        return map;
    }

    /**
     * Prefers the column label, which reflects an AS alias, and falls back to the column name when
     * the label is null or empty. Example: "select USER_ID as Uid" gives label "Uid", returned as
     * "uid" unless matchcase is true. toLowerCase uses the default locale, and a null column name
     * would throw NullPointerException when lowercased.
     */
    private static String lookupColumnName(ResultSetMetaData resultSetMetaData, int columnIndex, boolean matchcase) throws SQLException {
        String name = resultSetMetaData.getColumnLabel(columnIndex);
        if (name == null || name.length() == 0) {
            name = resultSetMetaData.getColumnName(columnIndex);
        }
        if (matchcase) {
            return name;
        }
        return name.toLowerCase();
    }
}

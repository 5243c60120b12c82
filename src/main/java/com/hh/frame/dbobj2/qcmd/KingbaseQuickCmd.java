/*
 * Answers quick descriptive commands against a database that has pg_catalog system tables. Each
 * command becomes one or more CmdRs results, each holding a title, rows of strings and an optional
 * description text. Every *_data override builds a catalog query and may narrow it by the
 * command's pattern: * becomes the LIKE wildcard % and single quotes are doubled. It runs the
 * query through SqlQueryUtil with a row limit and puts the text of any SQLException into a
 * result's description rather than throwing it. The listings of tables, indexes, sequences,
 * functions and views fall back to the current schema, read once in the constructor, when no
 * pattern is given. d_data with a pattern is the deepest path: it lists matching tables, views,
 * indexes and sequences, then calls the private helpers for each one to fetch columns, index
 * details, constraints or sequence settings.
 */
package com.hh.frame.dbobj2.qcmd;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.db_sql.TableSqlUtil;
import com.hh.frame.db_sql.pg.info.PgSelIdxInfoBean;
import com.hh.frame.dbobj2.kingbase.tab.KingbaseTable;
import com.hh.frame.dbobj2.qcmd.core.CmdRs;
import com.hh.frame.dbobj2.qcmd.core.QuickCmdEnum;
import com.hh.frame.dbobj2.qcmd.core.QuickCmdUtil;
import com.hh.frame.lg.Lg;
import com.hh.frame.sqlwin.util.SqlWinUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * The connection and parsed command are used through the base class members conn and cmdbean; this
 * class adds the current schema and the catalog queries for each command.
 */
public class KingbaseQuickCmd extends BaseQuickCmd {

    /**
     * Current schema as found at construction. dt, di, ds, df and dv filter on it when the pattern
     * is empty. It is never refreshed, so a later schema change on the same connection is not
     * seen.
     */
    private final String schema;

    /**
     * The base class is set up first, so conn must already be usable when SqlWinUtil resolves the
     * current schema; anything thrown there leaves the object unbuilt.
     */
    public KingbaseQuickCmd(Connection conn, String cmd) throws Exception {
        super(conn, cmd);
        schema = SqlWinUtil.getCurrSchema(DBTypeEnum.kingbase, null, conn);
    }

    /**
     * Describes relations. A blank pattern (null, empty or only whitespace, per isBlank) yields a
     * single "List of relations" result. Any other pattern yields one result per matching table,
     * view, index or sequence, each filled by the helper for its kind.
     */
    @Override
    protected List<CmdRs> d_data(int maxRow, int maxSet) {
        List<CmdRs> list = new ArrayList<>();
        //无参数模式
        if (StringUtils.isBlank(cmdbean.getPattern())) {
            // Lists tables, partitioned tables, views, materialized views, sequences and foreign
            // tables visible through the search path (pg_table_is_visible). ORDER BY 3, 1, 2 sorts
            // by Owner, then Name, then Type, and partitioned ('p') rows are labelled table.
            String sql = "SELECT c.relname as \"Name\",\r\n" +
                    "  CASE c.relkind WHEN 'r' THEN 'table' WHEN 'v' THEN 'view' WHEN 'm' THEN 'materialized view' WHEN 'i' THEN 'index' WHEN 'S' THEN 'sequence' WHEN 's' THEN 'special' WHEN 'f' THEN 'foreign table' WHEN 'p' THEN 'table' WHEN 'I' THEN 'index' END as \"Type\",\r\n" +
                    "  pg_catalog.pg_get_userbyid(c.relowner) as \"Owner\",\r\n" +
                    "  pg_catalog.pg_size_pretty(pg_catalog.pg_table_size(c.oid)) as \"Size\",\r\n" +
                    "  pg_catalog.obj_description(c.oid, 'pg_class') as \"Description\", n.nspname as \"Schema\"\n" +
                    "FROM pg_catalog.pg_class c\r\n" +
                    "     LEFT JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\r\n" +
                    "WHERE c.relkind IN ('r','p','v','m','S','f','')\r\n" +
                    "AND pg_catalog.pg_table_is_visible(c.oid)\r\n" +
                    "ORDER BY 3, 1, 2;";
            CmdRs cmdrs = new CmdRs();
            cmdrs.setTitle("List of relations");
            try {
                // In this branch a query error is not logged: it only becomes the result's
                // description, and the result is still added to the list.
                cmdrs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
            } catch (SQLException e) {
                cmdrs.setDes(e.toString());
            }
            list.add(cmdrs);

        } else {
            //pattern，参数模式
            String sql = "SELECT c.oid as oid, n.nspname as \"Schema\",\r\n" +
                    "  c.relname as \"Name\",\r\n" +
                    "  CASE c.relkind WHEN 'r' THEN 'r' WHEN 'v' THEN 'v' WHEN 'i' THEN 'i' WHEN 'S' THEN 's' END as \"Type\",\r\n" +
                    "  pg_catalog.pg_get_userbyid(c.relowner) as \"Owner\",\r\n" +
                    "  pg_catalog.pg_size_pretty(pg_catalog.pg_table_size(c.oid)) as \"Size\",\r\n" +
                    "  pg_catalog.obj_description(c.oid, 'pg_class') as \"Description\"\r\n" +
                    "FROM pg_catalog.pg_class c\r\n" +
                    "     LEFT JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\r\n" +
                    "WHERE c.relkind IN ('r','v','S','i')\r\n" +
                    "%s \r\n";
            // The query keeps a %s slot in its WHERE clause for the name filter. Type is cut to
            // one letter, with sequence 'S' turned into lower-case 's' to match the switch below.
            // The columns are oid, Schema, Name and Type in that order, and the loop reads them by
            // index.
            try {
                String pattern = cmdbean.getPattern();
                pattern = pattern.replace("*", "%").replace("'", "''");
                // Example: the pattern emp* becomes emp%, giving the clause " and c.relname like
                // 'emp%'". O'x becomes O''x, so the quote stays inside the literal.
                String realPattern = "*".equals(pattern) ? "" : " and c.relname like '" + pattern + "'\n";
                // ORDER BY is appended after the slot, so it ends up behind the filter once
                // String.format fills %s. Column 3 here is Name, so objects sort by name, then
                // oid, then schema.
                sql = sql + "ORDER BY 3, 1, 2";
                // maxSet caps how many objects are described, while maxRow caps the rows inside
                // each object's own result.
                List<List<String>> resList = SqlQueryUtil.selectLinesStrList(true, conn, String.format(sql, realPattern), maxSet);
                // Reading starts at index 1, so entry 0 of the returned list is never treated as
                // an object.
                for (int i = 1; i < resList.size(); i++) {
                    List<String> item = resList.get(i);
                    String oid = item.get(0);
                    String schemaName = item.get(1);
                    String objName = item.get(2);
                    String type = item.get(3);
                    CmdRs cmdRs = new CmdRs();
                    cmdRs.setTitle(this.getTitle(type, schemaName, objName));
                    switch (type) {
                        case "r":
                            // Table columns come from KingbaseTable.getAllColumn and are turned
                            // into rows by QuickCmdUtil, limited to maxRow. The description then
                            // adds the table's indexes and constraints.
                            cmdRs.setData(QuickCmdUtil.mapStrToList(new KingbaseTable(null, conn, schemaName, objName).getAllColumn(), maxRow));
                            cmdRs.setDes(getTableDes(conn, schemaName, objName));
                            break;
                        case "v":
                            // Views are looked up by oid alone, so the schema name is not needed
                            // for their columns.
                            cmdRs.setData(getViewColumn(conn, oid, maxRow));
                            break;
                        case "i":
                            // An index row does not name its table, so the owning table is first
                            // read from pg_index.indrelid for this index oid. Both the column
                            // lookup and the access-method text need that table name.
                            String tableName = SqlQueryUtil.selectOneStrMap(conn, String.format("select c.relname\n" +
                                    "from pg_index i\n" +
                                    "         left join pg_class c on c.oid = indrelid\nwhere i.indexrelid = '%s'", oid)).get("relname");
                            cmdRs.setData(getIndexColumn(conn, oid, schemaName, tableName, maxRow));
                            cmdRs.setDes(getIndexDes(conn, schemaName, tableName, oid));
                            break;
                        case "s":
                            // The sequence is looked up by its schema and name.
                            cmdRs.setData(getSequenceInfo(conn, schemaName, objName, maxRow));
                            break;
                        // The query's WHERE clause lets no other type through. An unmatched type
                        // would still add a result, with an empty title from getTitle and no data.
                        default:
                            break;
                    }
                    list.add(cmdRs);
                }
            } catch (SQLException e) {
                // A failure on any object ends the loop. Objects already added are returned, then
                // one result whose description is the error; later ones are dropped.
                Lg.error(this.getClass(), e);
                // The error result carries no title and no data.
                CmdRs errRs = new CmdRs();
                errRs.setDes(e.toString());
                list.add(errRs);
            }
        }
        // The list is empty when the pattern matches no object.
        return list;
    }

    /**
     * Lists schemas whose names do not start with pg_, with owner, access entries joined by
     * newlines, and comment. The pattern is checked with isNotEmpty, so a pattern of only spaces
     * still becomes a LIKE filter. Example: sys* filters with like 'sys%'.
     */
    @Override
    protected CmdRs dn_data(int maxRow) {
        String sql = "SELECT n.nspname                                         AS \"Schema_Name\",\n" +
                "       pg_catalog.pg_get_userbyid(n.nspowner)            AS \"Owner\",\n" +
                "       pg_catalog.array_to_string(n.nspacl, E'\\n')       AS \"Access privileges\",\n" +
                "       pg_catalog.obj_description(n.oid, 'pg_namespace') AS \"Description\"\n" +
                "FROM pg_catalog.pg_namespace n\n" +
                "WHERE n.nspname !~ '^pg_'\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isNotEmpty(pattern)) {
            sql += " and n.nspname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1";

        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.dn));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }

        return cmdRs;
    }

    /**
     * Lists tablespaces with owner, location, access entries, options, pretty-printed size and
     * comment. The base query has no WHERE, so the pattern clause starts one itself, and rows sort
     * by name.
     */
    @Override
    protected CmdRs db_data(int maxRow) {
        String sql = "SELECT spcname AS \"Space_Name\",\n" +
                "  pg_catalog.pg_get_userbyid(spcowner) AS \"Owner\",\n" +
                "  pg_catalog.pg_tablespace_location(oid) AS \"Location\",\n" +
                "  pg_catalog.array_to_string(spcacl, E'\\n') AS \"Access privileges\",\n" +
                "  spcoptions AS \"Options\",\n" +
                "  pg_catalog.pg_size_pretty(pg_catalog.pg_tablespace_size(oid)) AS \"Size\",\n" +
                "  pg_catalog.shobj_description(oid, 'pg_tablespace') AS \"Description\"\n" +
                "FROM pg_catalog.pg_tablespace\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isNotEmpty(pattern)) {
            sql += " where spcname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.db));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }

    /**
     * Lists databases, each joined to its default tablespace. Size is computed only where the
     * current user holds CONNECT on that database and reads 'No Access' otherwise, so
     * pg_database_size is not called without that privilege.
     */
    @Override
    protected CmdRs l_data(int maxRow) {
        String sql = "SELECT d.datname as \"Database_Name\",\n" +
                "       pg_catalog.pg_get_userbyid(d.datdba) as \"Owner\",\n" +
                "       pg_catalog.pg_encoding_to_char(d.encoding) as \"Encoding\",\n" +
                "       d.datcollate as \"Collate\",\n" +
                "    d.datctype as \"Ctype\",\n" +
                "    pg_catalog.array_to_string(d.datacl, E'\\n') AS \"Access privileges\",\n" +
                "       CASE WHEN pg_catalog.has_database_privilege(d.datname, 'CONNECT')\n" +
                "            THEN pg_catalog.pg_size_pretty(pg_catalog.pg_database_size(d.datname))\n" +
                "            ELSE 'No Access'\n" +
                "       END as \"Size\",\n" +
                "  t.spcname as \"Tablespace\",\n" +
                "       pg_catalog.shobj_description(d.oid, 'pg_database') as \"Description\"\n" +
                "FROM pg_catalog.pg_database d\n" +
                "  JOIN pg_catalog.pg_tablespace t on d.dattablespace = t.oid\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isNotEmpty(pattern)) {
            sql += " where d.datname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.l));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }

    /**
     * Lists roles, skipping names that start with pg_, together with their role attributes.
     * memberof is an array of the role names this role belongs to, gathered from pg_auth_members
     * joined to pg_roles.
     */
    @Override
    protected CmdRs du_data(int maxRow) {
        String sql = "SELECT r.rolname \"User_Name\", r.rolsuper, r.rolinherit,\n" +
                "  r.rolcreaterole, r.rolcreatedb, r.rolcanlogin,\n" +
                "  r.rolconnlimit, r.rolvaliduntil,\n" +
                "  ARRAY(SELECT b.rolname\n" +
                "        FROM pg_catalog.pg_auth_members m\n" +
                "        JOIN pg_catalog.pg_roles b ON (m.roleid = b.oid)\n" +
                "        WHERE m.member = r.oid) as memberof\n" +
                ", pg_catalog.shobj_description(r.oid, 'pg_authid') AS description\n" +
                ", r.rolreplication\n" +
                ", r.rolbypassrls\n" +
                "FROM pg_catalog.pg_roles r\n" +
                "WHERE r.rolname !~ '^pg_'\n";

        String pattern = cmdbean.getPattern();
        if (StringUtils.isNotEmpty(pattern)) {
            sql += " and r.rolname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.du));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }

    /**
     * Lists ordinary and partitioned tables. With no pattern only the current schema is searched.
     * With a pattern the schema filter is dropped, so matching names from every schema are
     * returned.
     */
    @Override
    protected CmdRs dt_data(int maxRow) {
        String sql = "SELECT c.relname as \"Table_Name\",\n" +
                "  CASE c.relkind WHEN 'r' THEN 'table' WHEN 'v' THEN 'view' WHEN 'm' THEN 'materialized view' WHEN 'i' THEN 'index' WHEN 'S' THEN 'sequence' WHEN 's' THEN 'special' WHEN 'f' THEN 'foreign table' WHEN 'p' THEN 'table' WHEN 'I' THEN 'index' END as \"Type\",\n" +
                "  pg_catalog.pg_get_userbyid(c.relowner) as \"Owner\",\n" +
                "  pg_catalog.pg_size_pretty(pg_catalog.pg_table_size(c.oid)) as \"Size\",\n" +
                "  pg_catalog.obj_description(c.oid, 'pg_class') as \"Description\"\n" +
                ", n.nspname as \"Schema\"\n" +
                "FROM pg_catalog.pg_class c\n" +
                "     LEFT JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\n" +
                "WHERE c.relkind IN ('r','p','')\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isEmpty(pattern)) {
            sql += "AND n.nspname = '" + schema + "'\n";
        } else {
            sql += "AND c.relname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.dt));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }

    /**
     * Lists indexes together with the table each belongs to: pg_index links the index by
     * indexrelid and its table by indrelid through the second pg_class alias c2. Schema and
     * pattern filtering follow the same rule as dt_data.
     */
    @Override
    protected CmdRs di_data(int maxRow) {
        String sql = "SELECT c.relname as \"Index_Name\",\n" +
                "  CASE c.relkind WHEN 'r' THEN 'table' WHEN 'v' THEN 'view' WHEN 'm' THEN 'materialized view' WHEN 'i' THEN 'index' WHEN 'S' THEN 'sequence' WHEN 's' THEN 'special' WHEN 'f' THEN 'foreign table' WHEN 'p' THEN 'table' WHEN 'I' THEN 'index' END as \"Type\",\n" +
                "  pg_catalog.pg_get_userbyid(c.relowner) as \"Owner\",\n" +
                " c2.relname as \"Table\",\n" +
                "  pg_catalog.pg_size_pretty(pg_catalog.pg_table_size(c.oid)) as \"Size\",\n" +
                "  pg_catalog.obj_description(c.oid, 'pg_class') as \"Description\"\n" +
                ", n.nspname as \"Schema\"\n" +
                "FROM pg_catalog.pg_class c\n" +
                "     LEFT JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\n" +
                "     LEFT JOIN pg_catalog.pg_index i ON i.indexrelid = c.oid\n" +
                "     LEFT JOIN pg_catalog.pg_class c2 ON i.indrelid = c2.oid\n" +
                "WHERE c.relkind IN ('i','I','')\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isEmpty(pattern)) {
            sql += "AND n.nspname = '" + schema + "'\n";
        } else {
            sql += "AND c.relname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.di));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }

    /**
     * Lists sequences (relkind 'S'), from the current schema by default or by name pattern across
     * all schemas, sorted by name and then type.
     */
    @Override
    protected CmdRs ds_data(int maxRow) {
        String sql = "SELECT c.relname as \"Sequence_Name\",\n" +
                "  CASE c.relkind WHEN 'r' THEN 'table' WHEN 'v' THEN 'view' WHEN 'm' THEN 'materialized view' WHEN 'i' THEN 'index' WHEN 'S' THEN 'sequence' WHEN 's' THEN 'special' WHEN 'f' THEN 'foreign table' WHEN 'p' THEN 'table' WHEN 'I' THEN 'index' END as \"Type\",\n" +
                "  pg_catalog.pg_get_userbyid(c.relowner) as \"Owner\",\n" +
                "  pg_catalog.pg_size_pretty(pg_catalog.pg_table_size(c.oid)) as \"Size\",\n" +
                "  pg_catalog.obj_description(c.oid, 'pg_class') as \"Description\"\n" +
                ", n.nspname as \"Schema\"\n" +
                "FROM pg_catalog.pg_class c\n" +
                "     LEFT JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\n" +
                "WHERE c.relkind IN ('S','')\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isEmpty(pattern)) {
            sql += "AND n.nspname = '" + schema + "'\n";
        } else {
            sql += "AND c.relname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1,2";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.ds));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }

    /**
     * Lists functions from pg_proc with result and argument types, volatility, parallel mode,
     * security mode, access entries, language, source text and comment. Security reads definer
     * when prosecdef is true. The base query ends without WHERE, so both branches open the filter
     * with where. Rows sort by name, result type, then volatility.
     */
    @Override
    protected CmdRs df_data(int maxRow) {
        String sql = "SELECT p.proname as \"Function_Name\",\n" +
                "  pg_catalog.pg_get_function_result(p.oid) as \"Result data type\",\n" +
                "  pg_catalog.pg_get_function_arguments(p.oid) as \"Argument data types\",\n" +
                " CASE WHEN p.provolatile = 'i' THEN 'immutable'\n" +
                "  WHEN p.provolatile = 's' THEN 'stable'\n" +
                "  WHEN p.provolatile = 'v' THEN 'volatile'\n" +
                " END as \"Volatility\",\n" +
                " CASE\n" +
                "  WHEN p.proparallel = 'r' THEN 'restricted'\n" +
                "  WHEN p.proparallel = 's' THEN 'safe'\n" +
                "  WHEN p.proparallel = 'u' THEN 'unsafe'\n" +
                " END as \"Parallel\",\n" +
                " pg_catalog.pg_get_userbyid(p.proowner) as \"Owner\",\n" +
                " CASE WHEN prosecdef THEN 'definer' ELSE 'invoker' END AS \"Security\",\n" +
                " pg_catalog.array_to_string(p.proacl, E'\\n') AS \"Access privileges\",\n" +
                " l.lanname as \"Language\",\n" +
                " p.prosrc as \"Source code\",\n" +
                " pg_catalog.obj_description(p.oid, 'pg_proc') as \"Description\"\n" +
                ",n.nspname as \"Schema\"\n" +
                "FROM pg_catalog.pg_proc p\n" +
                "     LEFT JOIN pg_catalog.pg_namespace n ON n.oid = p.pronamespace\n" +
                "     LEFT JOIN pg_catalog.pg_language l ON l.oid = p.prolang\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isEmpty(pattern)) {
            sql += "where n.nspname = '" + schema + "'\n";
        } else {
            sql += "where p.proname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1, 2, 4";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.df));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }

    /**
     * Lists views with the same schema-or-pattern rule as dt_data, sorted by name then type.
     */
    @Override
    protected CmdRs dv_data(int maxRow) {
        String sql = "SELECT c.relname as \"View_Name\",\n" +
                "  CASE c.relkind WHEN 'r' THEN 'table' WHEN 'v' THEN 'view' WHEN 'm' THEN 'materialized view' WHEN 'i' THEN 'index' WHEN 'S' THEN 'sequence' WHEN 's' THEN 'special' WHEN 'f' THEN 'foreign table' WHEN 'p' THEN 'table' WHEN 'I' THEN 'index' END as \"Type\",\n" +
                "  pg_catalog.pg_get_userbyid(c.relowner) as \"Owner\",\n" +
                "  pg_catalog.pg_size_pretty(pg_catalog.pg_table_size(c.oid)) as \"Size\",\n" +
                "  pg_catalog.obj_description(c.oid, 'pg_class') as \"Description\"\n" +
                ",n.nspname as \"Schema\"\n" +
                "FROM pg_catalog.pg_class c\n" +
                "     LEFT JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\n" +
                "WHERE c.relkind IN ('v','')\n";
        String pattern = cmdbean.getPattern();
        if (StringUtils.isEmpty(pattern)) {
            sql += "and n.nspname = '" + schema + "'\n";
        } else {
            sql += "and c.relname like '" + pattern.replace("*", "%").replace("'", "''") + "'\n";
        }
        sql += "ORDER BY 1, 2";
        CmdRs cmdRs = new CmdRs();
        cmdRs.setTitle(this.getTitle(QuickCmdEnum.dv));
        try {
            cmdRs.setData(SqlQueryUtil.selectLinesStrList(true, conn, sql, maxRow));
        } catch (SQLException e) {
            cmdRs.setDes(e.toString());
        }
        return cmdRs;
    }


    /**
     * Reads the index's access method name from pg_am through pg_class.relam and joins it with the
     * table. Example: amname btree, schema public and table emp give: btree, for table
     * "public.emp". The oid is passed as a quoted literal that the server converts.
     */
    private String getIndexDes(Connection conn, String schemaName, String tableName, String oid) throws SQLException {
        String indexTypeSql = "select am.amname\n" +
                "from pg_class pc\n" +
                "   left join pg_am am on pc.relam = am.oid\n" +
                "where pc.oid = '%s'";
        String type = SqlQueryUtil.selectOneStrMap(conn, String.format(indexTypeSql, oid)).get("amname");
        return String.format("%s, for table \"%s.%s\"", type, schemaName, tableName);
    }

    /**
     * Reads the view's user columns in attribute order: attnum > 0 leaves out system columns and
     * NOT attisdropped leaves out removed ones. The column labelled nullable carries attnotnull,
     * so true means NOT NULL, and default carries attidentity. Collation is filled in only when it
     * differs from the type's default collation.
     */
    private List<List<String>> getViewColumn(Connection conn, String oid, int maxRow) throws SQLException {
        String sql = "SELECT a.attname as \"column_name\",\n" +
                "       pg_catalog.format_type(a.atttypid, a.atttypmod) as \"type\",\n" +
                "       a.attnotnull as \"nullable\",\n" +
                "       (SELECT c.collname\n" +
                " FROM pg_catalog.pg_collation c,\n" +
                "             pg_catalog.pg_type t\n" +
                "        WHERE c.oid = a.attcollation\n" +
                "          AND t.oid = a.atttypid\n" +
                "          AND a.attcollation <> t.typcollation) AS \"collation\",\n" +
                "       a.attidentity as \"default\"\n" +
                "FROM pg_catalog.pg_attribute a\n" +
                "WHERE a.attrelid = '%s'\n" +
                "  AND a.attnum > 0\n" +
                "  AND NOT a.attisdropped\n" +
                "ORDER BY a.attnum";
        return SqlQueryUtil.selectLinesStrList(true, conn, String.format(sql, oid), maxRow);
    }

    /**
     * Returns one row per indexed table column: name, data type, and the name again as definition.
     * Each key equal to -2 adds a row of three "oid" strings. Key numbers are matched to the
     * table's ordinal positions, so column rows come out in table order rather than index key
     * order.
     */
    private List<List<String>> getIndexColumn(Connection conn, String oid, String schemaName, String tableName, int maxRow) throws SQLException {
        List<List<String>> tempList = new ArrayList<>();
        // indkey 的列号以空格分隔
        String columnIdSql = "select cast(unnest(string_to_array(cast(c.indkey as varchar), ' ')) as int) as indkey\n" +
                "    from pg_AM B\n" +
                "             left join pg_CLASS F on B.OID = F.RELAM\n" +
                "             left join pg_STAT_ALL_INDEXES E on F.OID = E.INDEXRELID\n" +
                "             left join pg_INDEX C on E.INDEXRELID = C.INDEXRELID\n" +
                "             left join pg_class pc on c.indexrelid = pc.oid\n" +
                "             left outer join pg_DESCRIPTION D on C.INDEXRELID = D.OBJOID,\n" +
                "         pg_INDEXES A\n" +
                " where A.SCHEMANAME = E.SCHEMANAME\n" +
                "      and A.TABLENAME = E.RELNAME\n" +
                " and A.INDEXNAME = E.INDEXRELNAME\n" +
                "      and E.SCHEMANAME = '%s'\n" +
                " and c.indexrelid = '%s';";
        // Each row of this query is one key number taken from indkey; for example indkey '3 1'
        // yields rows 3 and 1. The lookup is keyed by both schema name and index oid.
        List<Map<String, String>> columnIds = SqlQueryUtil.selectStrMapList(conn, String.format(columnIdSql, schemaName, oid));
        StringBuilder columnIdStr = new StringBuilder();
        for (Map<String, String> columnIdMap : columnIds) {
            String columnKey = columnIdMap.get("indkey");
            // A key of -2 gets a literal oid row, which is appended after the column rows at the
            // end.
            if ("-2".equals(columnKey)) {
                tempList.add(new ArrayList<String>(){
                    private static final long serialVersionUID = 1L;
                    {
                        add("oid");
                        add("oid");
                        add("oid");
                    }
                });
            }
            // Every key, -2 included, goes into the comma list; a number with no matching
            // ordinal_position simply yields no row.
            columnIdStr.append(columnKey).append(",");
        }
        // Removes the trailing comma, so keys 3 and 1 become "3,1".
        columnIdStr.delete(columnIdStr.length() - 1, columnIdStr.length());

        String allColumnInfoSql = "select column_name as \"column_name\",\n" +
                "       data_type   as \"type\",\n" +
                "       column_name as \"definition\"\n" +
                "from information_schema.columns\n" +
                "where table_schema = '%s'\n" +
                "  and table_name = '%s'\n" +
                "  and ordinal_position in (%s) order by ordinal_position";

        // Passes false as the first flag, unlike the other queries in this class; getTableDes
        // later removes entry 0 of the list this method returns.
        List<List<String>> resList = SqlQueryUtil.selectLinesStrList(false, conn,
                String.format(allColumnInfoSql, schemaName, tableName, columnIdStr), maxRow);
        // The -2 rows are added after the limited query, so the list can hold more than maxRow
        // entries.
        resList.addAll(tempList);
        return resList;
    }


    /**
     * Maps the one-letter type to a heading. For example type r with schema public and name emp
     * gives Table "public.emp". Unknown types give an empty string, and a null type makes the
     * switch throw NullPointerException.
     */
    private String getTitle(String type, String schemaName, String objName) {
        String suffix = schemaName + "." + objName + "\"";
        switch (type) {
            case "r":
                return "Table \"" + suffix;
            case "v":
                return "View \"" + suffix;
            case "i":
                return "Index \"" + suffix;
            case "s":
                return "Sequence \"" + suffix;
            default:
                break;
        }
        return "";
    }

    /**
     * Builds a multi-line text with up to three sections: Indexes, Check constraints and
     * Foreign-key constraints. Each section is added only when it has entries, so an empty string
     * means none were found.
     */
    private String getTableDes(Connection conn, String schemaName, String tableName) throws SQLException {
        KingbaseTable kingbaseTable = new KingbaseTable(null, conn, schemaName, tableName);
        // Indexes
        PgSelIdxInfoBean info = new PgSelIdxInfoBean(tableName);
        info.setSchemaName(schemaName);
        // The index listing query comes from TableSqlUtil for this schema and table, and its rows
        // are keyed by the PgIdxInfo enum.
        String sql = TableSqlUtil.getSelIndexsInfoSql(DBTypeEnum.kingbase, null, info);
        List<Map<PgSelIdxInfoBean.PgIdxInfo, String>> allIndex = SqlQueryUtil.selectStrMapList(conn, sql, PgSelIdxInfoBean.PgIdxInfo.class);
        StringBuilder res = new StringBuilder();
        if (allIndex.size() > 0) {
            res.append("Indexes:\n");
            for (Map<PgSelIdxInfoBean.PgIdxInfo, String> item : allIndex) {
                // Each index line reads like "emp_pk"  PRIMARY KEY, <function> (id, name). The
                // PRIMARY KEY and UNIQUE CONSTRAINT tags appear only when their flags equal t.
                res.append("    \"").append(item.get(PgSelIdxInfoBean.PgIdxInfo.INDEX_NAME)).append("\"").append("  ")
                        .append("t".equals(item.get(PgSelIdxInfoBean.PgIdxInfo.IS_PRIMARY)) ? "PRIMARY KEY, " : "")
                        .append("t".equals(item.get(PgSelIdxInfoBean.PgIdxInfo.IS_UNIQUE)) ? "UNIQUE CONSTRAINT, " : "")
                        .append(item.get(PgSelIdxInfoBean.PgIdxInfo.INDEX_FUNCTION)).append(" (");
                // Column names come from getIndexColumn with a fixed limit of 1000. Entry 0 is
                // removed before the first value of each remaining row is joined.
                List<List<String>> columnList = getIndexColumn(conn, item.get(PgSelIdxInfoBean.PgIdxInfo.OID), schemaName, tableName, 1000);
                columnList.remove(0);
                columnList.forEach(columnItem -> res.append(columnItem.get(0)).append(", "));
                // Cuts the last ", " before closing the parenthesis and ending the line.
                res.delete(res.length() - 2, res.length()).append(")\n");
            }
        }
        // check constraint
        {
            // Check constraints are the entries whose contype is c; each line shows the quoted
            // name followed by the definition text.
            List<Map<String, String>> checkConstraints = kingbaseTable.getAllConstraint().stream().filter(item -> "c".equals(item.get("contype"))).collect(Collectors.toList());
            if (checkConstraints.size() > 0) {
                res.append("Check constraints:\n");
                for (Map<String, String> item : checkConstraints) {
                    res.append("    \"").append(item.get("constraint_name")).append("\" ");
                    res.append(item.get("constraint_definition")).append("\n");
                }
            }
        }
        // FOREIGN KEY
        {
            // getAllConstraint is called again here, so the constraint list is fetched a second
            // time. Foreign keys are the entries whose contype is f.
            List<Map<String, String>> foreConstraints = kingbaseTable.getAllConstraint().stream().filter(item -> "f".equals(item.get("contype"))).collect(Collectors.toList());
            if (foreConstraints.size() > 0) {
                res.append("Foreign-key constraints:\n");
                for (Map<String, String> item : foreConstraints) {
                    res.append("    \"").append(item.get("constraint_name")).append("\" ").append(item.get("constraint_definition")).append("\n");
                }
            }
        }
        return res.toString();
    }

    /**
     * Reads the start, increment, min, max, cache and cycle settings for the sequence of the given
     * schema and name.
     */
    private List<List<String>> getSequenceInfo(Connection conn, String schemaName, String seqName, int maxRow) throws SQLException {
        String sql = "SELECT\n" +
                "\tc.relname, s.seqstart, s.seqincrement, s.seqmin,\n" +
                "\ts.seqmax,s.seqcache,s.seqcycle\n" +
                "FROM\n" +
                "\tpg_class c,pg_sequence s\n" +
                "WHERE\n" +
                "\tc.oid=s.seqrelid and c.relnamespace = (select oid from pg_namespace where nspname = ?) and c.relname = '%s';";
        // The schema is bound to the ? placeholder through the trailing argument, while seqName is
        // put into the SQL text by String.format. Rows are limited to maxRow.
        return SqlQueryUtil.selectLinesStrList(true, conn, String.format(sql, seqName), maxRow, schemaName);
    }

}

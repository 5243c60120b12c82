/*
 * Static helpers for a database-object browser tree, built on the `TreeMrType` node types. They
 * check and filter node types, map group nodes to their child type, and translate between tree
 * types and the object-type enums through the shared constant table `TREE_DB_ARR`. They also build
 * ordered context-menu maps and pick icon names. Other helpers run per-database queries or
 * statements over a caller-supplied JDBC connection: an Oracle DBA check, a PL/SQL debug-info
 * check, database or schema listing and materialized view refresh. No mutable state is kept, so
 * calls need no particular order.
 */
package com.hh.frame.create_dbobj.treeMr;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.common.util.DriverUtil;
import com.hh.frame.common.util.JUrlUtil;
import com.hh.frame.common.util.db.SqlExeUtil;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.create_dbobj.treeMr.base.EventType;
import com.hh.frame.create_dbobj.treeMr.base.TreeMrNode;
import com.hh.frame.create_dbobj.treeMr.base.TreeMrType;
import com.hh.frame.db_sql.InstanceSqlUtil;
import com.hh.frame.dbobj2.db2.Db2Database;
import com.hh.frame.dbobj2.dm.DmSchema;
import com.hh.frame.dbobj2.other.OtherDbUtil;
import com.hh.frame.dbobj3.AllDbObjType;
import com.hh.frame.dbobj3.TabObjType;
import com.hh.frame.dbobj3.mysql.MysqlInstanceObj;
import com.hh.frame.lang2.LangType;
import com.hh.frame.lg.Lg;
import com.hh.frame.redis.base.RedisUtil;
import com.hh.frame.redis.cs.RedisServer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TreeMrUtil {

    /**
     * Compares by enum identity against each listed type and returns true on the first match; with
     * no types given the loop never runs and the result is false.
     */
    public static boolean inTypes(TreeMrNode node, TreeMrType... types) {
        for (TreeMrType t : types) if (node.getType() == t) return true;
        return false;
    }

    /**
     * Same membership test as the node overload, but on a bare type value, so callers can test a
     * type before any node exists.
     */
    public static boolean inTypes(TreeMrType type, TreeMrType... types) {
        for (TreeMrType t : types) if (type == t) return true;
        return false;
    }

    public static void rmByType(List<TreeMrNode> nodes, TreeMrType... types) {
        // Walks the list from the end so that removing index i only shifts entries already
        // visited. For example, removing both matches from [A, X, X] takes out index 2 and then
        // index 1 without skipping either; a forward loop would skip the second X.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            TreeMrNode node = nodes.get(i);
            if (inTypes(node, types)) {//去掉这些类型
                nodes.remove(i);
            }
        }
    }

    /**
     * 生成菜单项，分隔符的键后加序号以免重复
     */
    public static Map<String, EventType> createMenuList(LangType lang, EventType... eventTypeArr) {
        // An empty argument list yields a new empty map rather than null, so callers can always
        // iterate the result.
        if (eventTypeArr.length == 0) return new LinkedHashMap<>();
        LinkedHashMap<String, EventType> resMap = new LinkedHashMap<>();
        int sepNum = 0;
        for (EventType eventType : eventTypeArr) {
            // The visible label becomes the map key, and `LinkedHashMap` keeps the menu entries in
            // argument order.
            String key = EventType.getLang(eventType, lang);
            boolean isSep = eventType.equals(EventType.SEP);
            // Separators all share one label, so each one gets the running count appended. For (A,
            // SEP, B, SEP) the keys are the A label, the separator label plus "0", the B label,
            // and the separator label plus "1". Two equal non-separator labels would still
            // collapse into one entry that keeps the first position.
            resMap.put(isSep ? key + sepNum : key, eventType);
            // The counter only advances after a separator is stored, so numbering starts at 0.
            sepNum = sepNum + (isSep ? 1 : 0);
        }
        return resMap;
    }

    //获取子节点的类型
    public static TreeMrType getSubType(TreeMrType groupType) {
        // Maps a group node to the type of the child nodes listed under it. `PACKAGE_BODY` and the
        // recycle-bin child types have no group here.
        switch (groupType) {
            case VIEW_GROUP:
                return TreeMrType.VIEW;
            case FUNCTION_GROUP:
                return TreeMrType.FUNCTION;
            case PROCEDURE_GROUP:
                return TreeMrType.PROCEDURE;
            case M_VIEW_GROUP:
                return TreeMrType.M_VIEW;
            case SYS_VIEW_GROUP:
                return TreeMrType.SYS_VIEW;
            case SEQUENCE_GROUP:
                return TreeMrType.SEQUENCE;
            case M_VIEW_LOG_GROUP:
                return TreeMrType.M_VIEW_LOG;
            case TYPE_GROUP:
                return TreeMrType.TYPE;
            case TYPE_BODY_GROUP:
                return TreeMrType.TYPE_BODY;
            case TRIGGER_GROUP:
                return TreeMrType.TRIGGER;
            case PACKAGE_GROUP:
                return TreeMrType.PACKAGE;
            case SYNONYM_GROUP:
                return TreeMrType.SYNONYM;
            case CLUSTER_GROUP:
                return TreeMrType.CLUSTER;
            case SCHEDULE_GROUP:
                return TreeMrType.SCHEDULE;
            case PROGRAM_GROUP:
                return TreeMrType.PROGRAM;
            case CHAIN_GROUP:
                return TreeMrType.CHAIN;
            case JOB_CLASS_GROUP:
                return TreeMrType.JOB_CLASS;
            case WINDOWS_GROUP:
                return TreeMrType.WINDOWS;
            case WINDOW_GROUP:
                return TreeMrType.WINDOW;
            case JOB_GROUP:
                return TreeMrType.JOB;
            case DBMS_JOB_GROUP:
                return TreeMrType.DBMS_JOB;
            case DBLINK_GROUP:
                return TreeMrType.DBLINK;
            case DATABASE_GROUP:
                return TreeMrType.DATABASE;
            case SCHEMA_GROUP:
                return TreeMrType.SCHEMA;
            case TABLE_GROUP:
                return TreeMrType.TABLE;
            case SYS_TABLE_GROUP:
                return TreeMrType.SYS_TABLE;
            case PARTITION_GROUP:
                return TreeMrType.PARTITION;
            case PAR_TABLE_GROUP:
                return TreeMrType.PAR_TABLE;
            case COLUMN_GROUP:
                return TreeMrType.COLUMN;
            case FOREIGN_KEY_GROUP:
                return TreeMrType.FOREIGN_KEY;
            case UNIQUE_KEY_GROUP:
                return TreeMrType.UNIQUE_KEY;
            case CHECK_KEY_GROUP:
                return TreeMrType.CHECK_KEY;
            case PRIMARY_KEY_GROUP:
                return TreeMrType.PRIMARY_KEY;
            case INDEX_GROUP:
                return TreeMrType.INDEX;
            case RULE_GROUP:
                return TreeMrType.RULE;
            case PACKAGE_FUNCTION_GROUP:
                return TreeMrType.PACKAGE_FUNCTION;
            case PACKAGE_PROCEDURE_GROUP:
                return TreeMrType.PACKAGE_PROCEDURE;
            case PACKAGE_TYPE_GROUP:
                return TreeMrType.PACKAGE_TYPE;
            case SQLSERVER_DEFAULT_GROUP:
                return TreeMrType.SQLSERVER_DEFAULT;
            case RECYCLE_BIN_GROUP:
                return TreeMrType.RECYCLE_BIN;
            case EXTENSION_GROUP:
                return TreeMrType.EXTENSION;
            case TABLE_SPACE_GROUP:
                return TreeMrType.TABLE_SPACE;
            case SUPER_ROLE_GROUP:
                return TreeMrType.SUPER_ROLE;
            case DATABASE_ROLE_GROUP:
                return TreeMrType.DATABASE_ROLE;
            case AUTHORIZER_ROLE_GROUP:
                return TreeMrType.AUTHORIZER_ROLE;
            case DISABLE_ROLE_GROUP:
                return TreeMrType.DISABLE_ROLE;
            case CUSTOM_ROLE_GROUP:
                return TreeMrType.CUSTOM_ROLE;
            case USER_GROUP:
                return TreeMrType.USER;
            case ROLE_GROUP:
                return TreeMrType.ROLE;
            // Non-group types, and groups not listed, yield null instead of an exception, unlike
            // `getTabSubType`.
            default:
                return null;
        }
    }

    /**
     * Pairs of (tree type, object type) read in both directions by `toDbObjType` and `toTreeType`.
     * The scan is linear and the first matching row wins. `TreeMrType.JOB` pairs with
     * `SCHEDULE_JOB`, while `AllDbObjType.JOB` pairs with `DBMS_JOB`, so the two job kinds do not
     * map to like-named constants.
     */
    private static final Enum<?>[][] TREE_DB_ARR = {
            {TreeMrType.TABLE, AllDbObjType.TABLE},
            {TreeMrType.SYS_TABLE, AllDbObjType.SYS_TABLE},
            {TreeMrType.PAR_TABLE, AllDbObjType.PAR_TABLE},
            {TreeMrType.VIEW, AllDbObjType.VIEW},
            {TreeMrType.FUNCTION, AllDbObjType.FUNCTION},
            {TreeMrType.PROCEDURE, AllDbObjType.PROCEDURE},
            {TreeMrType.M_VIEW, AllDbObjType.MVIEW},
            {TreeMrType.SEQUENCE, AllDbObjType.SEQUENCE},
            {TreeMrType.M_VIEW_LOG, AllDbObjType.MVIEWLOG},
            {TreeMrType.TYPE, AllDbObjType.TYPE},
            {TreeMrType.TYPE_BODY, AllDbObjType.TYPEBODY},
            {TreeMrType.TRIGGER, AllDbObjType.TRIGGER},
            {TreeMrType.PACKAGE, AllDbObjType.PACK},
            {TreeMrType.PACKAGE_BODY, AllDbObjType.PACKBODY},
            {TreeMrType.RULE, AllDbObjType.RULE},
            {TreeMrType.SYNONYM, AllDbObjType.SYNONYM},
            {TreeMrType.CLUSTER, AllDbObjType.CLUSTER},
            {TreeMrType.SCHEDULE, AllDbObjType.SCHEDULE},
            {TreeMrType.PROGRAM, AllDbObjType.PROGRAM},
            {TreeMrType.WINDOWS, AllDbObjType.WINDOWS},
            {TreeMrType.WINDOW, AllDbObjType.WINDOW},
            {TreeMrType.JOB, AllDbObjType.SCHEDULE_JOB},
            {TreeMrType.DBMS_JOB, AllDbObjType.JOB},
            {TreeMrType.DBLINK, AllDbObjType.DBLINK},
            {TreeMrType.PROGRAM, AllDbObjType.PROGRAM},
            {TreeMrType.JOB_CLASS, AllDbObjType.JOB_CLASS},
            {TreeMrType.CHAIN, AllDbObjType.CHAIN},///链
            {TreeMrType.DATABASE, AllDbObjType.DATABASE},
            {TreeMrType.USER, AllDbObjType.USER},
            {TreeMrType.ROLE, AllDbObjType.ROLE},
            {TreeMrType.TABLE_SPACE, AllDbObjType.TAB_SPACE},
            {TreeMrType.EXTENSION, AllDbObjType.EXTENSION},//扩展
            {TreeMrType.SCHEMA, AllDbObjType.SCHEMA},
            {TreeMrType.SQLSERVER_DEFAULT, AllDbObjType.DEF},
            {TreeMrType.SYS_VIEW, AllDbObjType.SYS_VIEW},
    };

    public static AllDbObjType toDbObjType(TreeMrType nodeType) {
        // Matches on column 0 and returns column 1. Table-level types such as `COLUMN` or `INDEX`
        // have no row and give null; `toTableObjType` covers those.
        for (Enum<?>[] treeDbArr : TREE_DB_ARR) {
            if (nodeType == treeDbArr[0]) return (AllDbObjType) treeDbArr[1];
        }
        return null;
    }

    /**
     * Reverse lookup on column 1. An object type absent from the table, or null, returns null.
     */
    public static TreeMrType toTreeType(AllDbObjType dbObjType) {
        for (Enum<?>[] treeDbArr : TREE_DB_ARR) {
            if (dbObjType == treeDbArr[1]) return (TreeMrType) treeDbArr[0];
        }
        return null;
    }

    /**
     * Covers only the groups that sit under a table, so a schema-level group such as `VIEW_GROUP`
     * fails here even though `getSubType` accepts it.
     */
    public static TreeMrType getTabSubType(TreeMrType groupType) {
        switch (groupType) {
            case TRIGGER_GROUP:
                return TreeMrType.TRIGGER;
            case PARTITION_GROUP:
                return TreeMrType.PARTITION;
            case COLUMN_GROUP:
                return TreeMrType.COLUMN;
            case FOREIGN_KEY_GROUP:
                return TreeMrType.FOREIGN_KEY;
            case UNIQUE_KEY_GROUP:
                return TreeMrType.UNIQUE_KEY;
            case CHECK_KEY_GROUP:
                return TreeMrType.CHECK_KEY;
            case PRIMARY_KEY_GROUP:
                return TreeMrType.PRIMARY_KEY;
            case INDEX_GROUP:
                return TreeMrType.INDEX;
            // Throws rather than returning null, so callers must only pass table child groups.
            default:
                throw new RuntimeException("No TabObjType match for " + groupType);
        }
    }

    /**
     * Converts a table child node type into the table-object enum used for column, constraint,
     * index, trigger and partition operations. Any other type throws.
     */
    public static TabObjType toTableObjType(TreeMrType nodeType) {
        switch (nodeType) {
            case COLUMN:
                return TabObjType.COLUMN;
            case CHECK_KEY:
                return TabObjType.CK;
            case PRIMARY_KEY:
                return TabObjType.PK;
            case FOREIGN_KEY:
                return TabObjType.FK;
            case UNIQUE_KEY:
                return TabObjType.UK;
            case INDEX:
                return TabObjType.INDEX;
            case TRIGGER:
                return TabObjType.TRIGGER;
            case PARTITION:
                return TabObjType.PARTITION;
            default:
                throw new RuntimeException("No TabObjType match for " + nodeType);

        }
    }

    /**
     * Asks Oracle whether the session connected with DBA privilege, via the `USERENV` function on
     * the one-row `DUAL` table.
     */
    public static boolean idOracleDba(Connection conn) {
        try {
            String sql = "select userenv('isdba') isdba from dual";
            String result = SqlQueryUtil.selectOneStrMap(conn, sql).get("isdba");
            // `Boolean.parseBoolean` ignores case, so "TRUE" gives true; a null or any other text
            // gives false.
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            // Any failure, such as a non-Oracle connection, is logged and treated as not DBA.
            Lg.error(TreeMrUtil.class, e);
        }
        return false;
    }

    /**
     * 查询 PACKAGE BODY、PACKAGE、FUNCTION、PROCEDURE 等对象是否已加调试信息
     */
    public static boolean checkOraFuncOrProcedureIsAddedDebugInfo(Connection conn, TreeMrType mrType, String name) {
        // The enum name is used as the dictionary object type. `PACKAGE_BODY` must become "PACKAGE
        // BODY" because Oracle writes that type with a space.
        String type = mrType.name();
        if (mrType == TreeMrType.PACKAGE_BODY) type = "PACKAGE BODY";
        // Single quotes in the object name are doubled so the name stays inside the SQL string
        // literal. The match against the dictionary is exact and case-sensitive, and only objects
        // owned by the current user are visible in the `USER_` view.
        String checkDebugInfoSql = "select plsql_debug from user_plsql_object_settings where " +
                "type='" + type + "' and name='" + StringUtils.replace(name, "'", "''") + "'";
        try {
            Map<String, String> res = SqlQueryUtil.selectOneStrMap(conn, checkDebugInfoSql);
            // A missing row or null column means no debug setting is recorded, which is reported
            // as false. Query errors are logged and also give false.
            if (res.get("plsql_debug") == null) return false;
            return Boolean.parseBoolean(res.get("plsql_debug"));
        } catch (Exception e) {
            Lg.error(TreeMrUtil.class, e);
        }
        return false;
    }

    /**
     * Database types whose tree has a database level above schemas. This set differs from
     * `swithDbModel` only by also including `dm` and `derby`.
     */
    public static boolean isDatabaseModel(DBTypeEnum dbtype) {
        switch (dbtype) {
            case sqlserver:
            case pgsql:
            case highgo:
            case hhdb:
            case gaussdb:
            case kingbase:
            case dm:
            case derby:
            case databricks:
            case tdsql4pg:
            case hana:
                return true;
            default:
                return false;
        }
    }

    /**
     * 有没有切换表 选择
     */
    public static boolean hasSwitchTab(JdbcBean jdbc) {
        // Redis offers a table switch only when the URL says `cluster=false`; every other Redis
        // URL, including one with no cluster flag, gives false.
        DBTypeEnum dbtype = DriverUtil.getDbType(jdbc);
        if (dbtype == DBTypeEnum.redis)
            return jdbc.getDbUrl().contains("cluster=false");

        // The listed types report no table switch; any other type, including ones added later to
        // the enum, reports true.
        switch (dbtype) {
            case mongodb:  //对象无切换表
            case dm:
            case sqlite:
            case sybase:
            case derby:
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns the names shown at the top level for a connection: databases or schemas depending on
     * the type.
     */
    public static List<String> getDbOrSchemaNames(DBTypeEnum dbtype, DBTypeEnum.Version ver, Connection conn) throws SQLException {
        String sql = null;
        // MySQL is answered by its instance object before any SQL lookup.
        if (dbtype == DBTypeEnum.mysql)
            return new MysqlInstanceObj(ver, conn).getObjNames(AllDbObjType.DATABASE);

        // A user-name query takes precedence; the database-name query is only tried when none
        // exists for this type and version.
        sql = InstanceSqlUtil.getUserNamesSql(dbtype, ver);
        if (sql == null)
            sql = InstanceSqlUtil.getDbNamesSql(dbtype, ver);

        // DM always uses its own schema listing, whatever SQL was found above.
        if (dbtype == DBTypeEnum.dm) return DmSchema.getAllNames(conn);

        // A non-blank SQL text is run and its first column returned. Redis and DB2 reach their own
        // branches only when no SQL was found.
        if (StringUtils.isNotBlank(sql))
            return SqlQueryUtil.selectOneColumn(conn, sql);
        else if (dbtype == DBTypeEnum.redis) {
            // A cluster Redis connection lists no databases here and drops to the generic fallback
            // below.
            if (!RedisUtil.toRedisConn(conn).isCluster())//非集群模式才展示这个
                return new RedisServer(conn).getDbList();
        } else if (dbtype == DBTypeEnum.db2) {
            return new Db2Database(conn).getAllSchemaNames();
        }

        // Fallback for every type not answered above, including a clustered Redis connection.
        return OtherDbUtil.getSchemaNames(conn);
    }

    /**
     * Types where switching the current database is supported; same list as `isDatabaseModel`
     * minus `dm` and `derby`.
     */
    public static boolean swithDbModel(DBTypeEnum dbtype) {
        switch (dbtype) {
            case sqlserver:
            case pgsql:
            case highgo:
            case hhdb:
            case gaussdb:
            case kingbase:
            case tdsql4pg:
            case databricks:
            case hana:
                return true;
            default:
                return false;
        }
    }

    /**
     * Refreshes a materialized view with the statement form each supported database needs. Any
     * other database type throws `IllegalStateException`.
     */
    public static void refreshData(DBTypeEnum dbTypeEnum, Connection conn, String schema, String name) throws Exception {
        switch (dbTypeEnum) {
            case hhdb:
            case pgsql:
            case highgo:
            case kingbase:
            case greenplum:
                // The PostgreSQL-style family quotes both schema and view name with double quotes,
                // so the names are used exactly as given, case included. `WITH DATA` repopulates
                // the view.
                SqlExeUtil.executeUpdate(conn, String.format(
                        "REFRESH  Materialized view \"%s\".\"%s\"  WITH DATA", schema, name));
                break;
            case oracle:
                // Oracle gets only the view name, wrapped in double quotes inside the string
                // literal so its case is kept. The schema argument is not used, so the view is
                // resolved in the session's default schema.
                SqlExeUtil.executeUpdate(conn, String.format(
                        "BEGIN DBMS_MVIEW.REFRESH('\"%s\"'); END;", name)
                );
                break;
            case dm:
                SqlExeUtil.executeUpdate(conn, String.format(
                        "refresh  materialized view \"%s\".\"%s\" ", schema, name));
                break;
            // Oracle-compatible or other types not listed land here, so callers should only offer
            // refresh for the types above.
            default:
                throw new IllegalStateException("Unexpected value: " + dbTypeEnum);
        }
    }

    /**
     * Returns the icon name for a tree node type; groups usually share the icon of their members.
     * Any type not listed throws, so a new `TreeMrType` constant needs a case here before it can
     * be drawn.
     */
    public static String getIconName(TreeMrType treeMrType) {
        switch (treeMrType) {
            case USER_GROUP:
                return "users";
            case SCHEMA:
                return "folder";
            case VIEW_GROUP:
            case VIEW:
            case SYS_VIEW_GROUP:
            case SYS_VIEW:
                return "view";
            case FUNCTION_GROUP:
            case FUNCTION:
            case AGGREGATE_FUNCTION:
                return "function";
            case PROCEDURE_GROUP:
            case PROCEDURE:
                return "procedure";
            case M_VIEW_GROUP:
            case M_VIEW:
                return "mview";
            case SEQUENCE_GROUP:
                return "seq-group";
            case SEQUENCE:
                return "sequence";
            case M_VIEW_LOG_GROUP:
            case M_VIEW_LOG:
                return "file-log";
            case TYPE_GROUP:
            case TYPE:
                return "type";
            case TYPE_BODY_GROUP:
            case TYPE_BODY:
                return "type_body";
            case TRIGGER_GROUP:
            case TRIGGER:
            case TRIGGER_FUNCTION:
                return "trigger";
            case PACKAGE_GROUP:
            case PACKAGE:
                return "package";
            case PACKAGE_HEAD:
                return "head";
            case PACKAGE_BODY:
                return "body";
            case SYNONYM_GROUP:
            case SYNONYM:
                return "synonym";
            case CLUSTER_GROUP:
            case CLUSTER:
                return "cluster";
            case SCHEDULE_GROUP:
            case SCHEDULE:
                return "schedule";
            case PROGRAM_GROUP:
            case PROGRAM:
                return "program";
            case CHAIN_GROUP:
            case CHAIN:
                return "chain";
            case JOB_CLASS_GROUP:
            case JOB_CLASS:
                return "job-class";
            case WINDOWS_GROUP:
            case WINDOW_GROUP:
                return "window-group";
            case JOB_GROUP:
            case JOB:
            case DBMS_JOB_GROUP:
            case DBMS_JOB:
                return "job";
            case DBLINK_GROUP:
            case DBLINK:
            case PACKAGE_HEAD_REFERENCES_GROUP:
            case PACKAGE_BODY_REFERENCES_GROUP:
            case PACKAGE_REFERENCES:
                return "link-ssh";
            case DATABASE_GROUP:
            case DATABASE:
            case ROOT_SCHEMA_OR_DB:
                return "database";
            case SCHEMA_GROUP:
                return "schemas";
            case TABLE_GROUP:
            case TABLE:
            case RECYCLE_BIN_TABLE:
            case SYS_TABLE_GROUP:
            case SYS_TABLE:
            case PAR_TABLE_GROUP:
            case PAR_TABLE:
            case PARTITION_GROUP:
            case PARTITION:
                return "table";
            case COLUMN:
                return "column";
            case COLUMN_GROUP:
                return "column-group";
            case CHECK_KEY:
            case PRIMARY_KEY:
            case FOREIGN_KEY:
            case UNIQUE_KEY:
            case FOREIGN_KEY_GROUP:
            case UNIQUE_KEY_GROUP:
            case CHECK_KEY_GROUP:
            case PRIMARY_KEY_GROUP:
            case CONSTRAINT_GROUP:
            case RECYCLE_BIN_INDEX:
            case SQLSERVER_DEFAULT_GROUP:
            case SQLSERVER_DEFAULT:
                return "width";
            case INDEX_GROUP:
            case INDEX:
                return "index";
            case RULE_GROUP:
            case RULE:
                return "rule";
            case PACKAGE_FUNCTION_GROUP:
            case PACKAGE_FUNCTION:
                return "function";
            case PACKAGE_PROCEDURE_GROUP:
            case PACKAGE_PROCEDURE:
                return "procedure";
            case PACKAGE_TYPE_GROUP:
            case PACKAGE_TYPE:
                return "type";
            case RECYCLE_BIN_GROUP:
            case RECYCLE_BIN:
                return "recycle";
            case EXTENSION_GROUP:
            case EXTENSION:
                return "star1";
            case TABLE_SPACE_GROUP:
            case TABLE_SPACE:
                return "tablespace";
            case SUPER_ROLE_GROUP:
            case DATABASE_ROLE_GROUP:
            case AUTHORIZER_ROLE_GROUP:
            case DISABLE_ROLE_GROUP:
            case CUSTOM_ROLE_GROUP:
            case USER:
            case ROLE_GROUP:
                return "user";
            case ROLE:
            case SUPER_ROLE:
            case DATABASE_ROLE:
            case AUTHORIZER_ROLE:
            case DISABLE_ROLE:
            case CUSTOM_ROLE:
                return "user-group";
            case WINDOWS:
            case WINDOW:
                return "window";
            case MORE:
                return "more";
            case STRING:
                return "string";
            case HASH:
                return "hash";
            case SET:
                return "set";
            case ZSET:
                return "zset";
            case LIST:
                return "list";
            case JSON:
                return "json";
            case UNSUPPORT:
                return "info";
            // Throwing here rather than returning a default surfaces an unmapped type as soon as
            // the node is rendered.
            default:
                throw new IllegalStateException("Unexpected value: " + treeMrType);
        }
    }

    /**
     * Works out the schema name to use for queries, with quotes removed according to the
     * database's identifier rules.
     */
    public static String getSchemaNameNoQuoteWithCase(DBTypeEnum dbtype, JdbcBean jdbc) {
        DBTypeEnum.Version ver = jdbc.getCurrentVersion();
        // Both schema and user are unquoted up front, so the Oracle-style branch can fall back
        // from one to the other without extra handling.
        String schema = SqlStrUtil.rmQuote4Sel(jdbc.getSchema(), dbtype, ver);
        String userName = SqlStrUtil.rmQuote4Sel(jdbc.getUser(), dbtype, ver);

        // Oracle-series, DB2 and HANA treat the login user as the default schema.
        if (DBTypeEnum.isOraSeries(dbtype, ver) || dbtype == DBTypeEnum.db2 || dbtype == DBTypeEnum.hana) {
            // For OceanBase the user text is cut before the first occurrence of the given
            // character, keeping only the part before it.
            if (dbtype == DBTypeEnum.oceanbase) userName = StringUtils.substringBefore(userName, String.valueOf((char) 64));
            // `indexOf(" ") > 0` requires a space after at least one character, so an Oracle login
            // written with a role suffix is detected.
            if (dbtype == DBTypeEnum.oracle && userName.indexOf(" ") > 0) {
                String[] names = StringUtils.split(userName);
                // Only the exact three-word form is reduced, e.g. "SYS as SYSDBA" splits to [SYS,
                // as, SYSDBA] and becomes "SYS". Other multi-word names are kept as they are.
                if (names.length == 3 && "as".equalsIgnoreCase(names[1]) && "sysdba".equalsIgnoreCase(names[2]))
                    userName = names[0];
            }
            // An explicit schema wins; a blank one falls back to the cleaned user name.
            return StringUtils.isBlank(schema) ? userName : schema;
        } else {
            // MySQL-like and listed other types take the database name from the JDBC URL instead,
            // since they have no separate schema setting.
            switch (dbtype) {
                case mysql:
                case gbase:
                case clickhouse:
                case mariadb:
                case gbase8a:
                case tdsql4mysql:
                case informix:
                    return JUrlUtil.getDbName(dbtype, ver, jdbc.getDbUrl());
                default:
                    // All remaining types return the unquoted schema, which may be blank when none
                    // was configured.
                    return schema;
            }
        }
    }
}

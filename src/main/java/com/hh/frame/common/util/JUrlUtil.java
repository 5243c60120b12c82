/*
 * Parses JDBC URLs into host, port, database name and parameter text for each DBTypeEnum type, and
 * builds URLs back from those parts. Static maps hold each type's URL prefix, a prefix that
 * overrides it for some versions, default ports and default parameter strings. Every parser first
 * cuts off the prefix by its length, using the version prefix when the version has one. It then
 * splits the rest with two per-type separators: getUrlDbSep between address and name, and
 * getUrlFirstParaSep between name and parameters. getUrl joins parts with the same separators, and
 * main rebuilds each type's template URL from its parsed parts and prints any that differ.
 */
package com.hh.frame.common.util;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.lg.Lg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 获得jdbcurl中的IP,PORT,DBNAME,PARAM
 */
public class JUrlUtil {
    /**
     * URL prefix per type, read by the parsers, getPrefix, getUrl and replaceDbName. The parsers
     * call length() on the looked-up value, so a type passed to them must have an entry here or
     * the lookup's null makes them throw.
     */
    private static Map<DBTypeEnum, String> dbTypeUrlPrefixMap = new HashMap<DBTypeEnum, String>();
    /**
     * Version-specific prefixes. Where a version has an entry, getIp, getPort, getDbName,
     * getDbParam and getUrl use it in place of the type prefix; replaceDbName does not consult
     * this map.
     */
    private static Map<DBTypeEnum.Version, String> dbVerionUrlPrefixMap = new HashMap<DBTypeEnum.Version, String>();
    /**
     * Default connection parameters, only for mysql and informix; getDefaultParam returns null for
     * every other type. getUrl does not add these by itself.
     */
    private static Map<DBTypeEnum, String> defParamMap = new HashMap<DBTypeEnum, String>();

    static {
        // The parsers strip this many characters without checking that the URL really starts with
        // the text, so a URL must begin with exactly its type's (or version's) prefix to be split
        // correctly.
        dbTypeUrlPrefixMap.put(DBTypeEnum.oracle, "jdbc:oracle:thin:@");
        dbTypeUrlPrefixMap.put(DBTypeEnum.hhdb, "jdbc:hhdbsql://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.highgo, "jdbc:highgo://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.hsql, "jdbc:hsqldb:hsql://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.mysql, "jdbc:mysql://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.pgsql, "jdbc:postgresql://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.sqlserver, "jdbc:sqlserver://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.db2, "jdbc:db2://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.mongodb, "jdbc:mongodb://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.hive, "jdbc:hive2://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.mariadb, "jdbc:mariadb://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.oscar, "jdbc:oscar://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.dm, "jdbc:dm://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.kingbase, "jdbc:kingbase8://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.sybase, "jdbc:sybase:Tds:");
        dbTypeUrlPrefixMap.put(DBTypeEnum.informix, "jdbc:informix-sqli://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.oceanbase, "jdbc:oceanbase://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.greenplum, "jdbc:pivotal:greenplum://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.redis, "jdbc:redis://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.gbase, "jdbc:gbasedbt-sqli://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.gbase8a, "jdbc:gbase://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.derby, "jdbc:derby://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.tdsql4mysql, "jdbc:tdsql-mysql://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.tdsql4pg, "jdbc:tdsql-pg://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.gaussdb, "jdbc:opengauss://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.cache, "jdbc:IRIS://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.sqlite, "jdbc:sqlite:");
        dbTypeUrlPrefixMap.put(DBTypeEnum.hana, "jdbc:sap://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.clickhouse, "jdbc:clickhouse://");
        dbTypeUrlPrefixMap.put(DBTypeEnum.databricks, "jdbc:databricks://");
        // others maps to the empty prefix, so getUrl for others starts the URL with the bare host;
        // the parsers return "" for others before any prefix is used.
        dbTypeUrlPrefixMap.put(DBTypeEnum.others, "");

        // An OceanBase URL in Oracle mode has its own prefix, which is longer than the plain
        // oceanbase one, so it must be stripped by its own length.
        dbVerionUrlPrefixMap.put(DBTypeEnum.Version.ob4ora, "jdbc:oceanbase:oracle://");

        defParamMap.put(DBTypeEnum.mysql, "zeroDateTimeBehavior=CONVERT_TO_NULL&rewriteBatchedStatements=true&useCursorFetch=true&serverTimezone=Asia/Shanghai&&useSSL=false");
        defParamMap.put(DBTypeEnum.informix, "informixserver=xxx;DELIMIDENT=Y;NEWCODESET=GB18030-2000,8859-1,819;DB_LOCALE=en_US.8859-1");
    }

    /**
     * Returns null for a type with no entry.
     */
    public static String getPrefix(DBTypeEnum dbtype) {
        return dbTypeUrlPrefixMap.get(dbtype);
    }

    /**
     * Default port per type. informix, sqlite and others are entered with null, so containsKey is
     * true for them but getDefaultPort still gives null, the same as for a type that is absent.
     */
    private static final Map<DBTypeEnum, Integer> defPortMap = new HashMap<DBTypeEnum, Integer>();

    static {
        defPortMap.put(DBTypeEnum.oracle, 1521);
        defPortMap.put(DBTypeEnum.hhdb, 1432);
        defPortMap.put(DBTypeEnum.highgo, 5866);
        defPortMap.put(DBTypeEnum.hsql, 9001);
        defPortMap.put(DBTypeEnum.mysql, 3306);
        defPortMap.put(DBTypeEnum.pgsql, 5432);
        defPortMap.put(DBTypeEnum.sqlserver, 1433);
        defPortMap.put(DBTypeEnum.db2, 50000);
        defPortMap.put(DBTypeEnum.mongodb, 27017);
        defPortMap.put(DBTypeEnum.hive, 10000);
        defPortMap.put(DBTypeEnum.mariadb, 3306);
        defPortMap.put(DBTypeEnum.oscar, 2003);
        defPortMap.put(DBTypeEnum.dm, 5236);
        defPortMap.put(DBTypeEnum.kingbase, 54321);
        defPortMap.put(DBTypeEnum.sybase, 5000);
        defPortMap.put(DBTypeEnum.informix, null);
        defPortMap.put(DBTypeEnum.oceanbase, 2881);
        defPortMap.put(DBTypeEnum.greenplum, 5432);
        defPortMap.put(DBTypeEnum.redis, 6379);
        defPortMap.put(DBTypeEnum.gbase, 9088);
        defPortMap.put(DBTypeEnum.gbase8a, 5258);
        defPortMap.put(DBTypeEnum.derby, 1527);
        defPortMap.put(DBTypeEnum.tdsql4mysql, 3306);
        defPortMap.put(DBTypeEnum.tdsql4pg, 5432);
        defPortMap.put(DBTypeEnum.gaussdb, 5432);
        defPortMap.put(DBTypeEnum.cache, 1972);
        defPortMap.put(DBTypeEnum.sqlite, null);
        defPortMap.put(DBTypeEnum.hana, 39013);
        defPortMap.put(DBTypeEnum.clickhouse, 8123);
        defPortMap.put(DBTypeEnum.databricks, 443);
        defPortMap.put(DBTypeEnum.others, null);
    }

    /**
     * Returns the map itself, not a copy, so a caller that changes it changes what getDefaultPort
     * returns from then on.
     */
    public static Map<DBTypeEnum, Integer> getDefPortMap() {
        return defPortMap;
    }

    public static Integer getDefaultPort(DBTypeEnum dbType) {
        return defPortMap.get(dbType);
    }

    public static String getDefaultParam(DBTypeEnum dbType) {
        return defParamMap.get(dbType);
    }

    public static String getIp(DBTypeEnum dbType, DBTypeEnum.Version ver, String url) {
        if (StringUtils.isBlank(url) || dbType == DBTypeEnum.others) {
            return "";
        }
        if (ver != null && dbVerionUrlPrefixMap.containsKey(ver)) {
            url = url.substring(dbVerionUrlPrefixMap.get(ver).length());
        } else {
            url = url.substring(dbTypeUrlPrefixMap.get(dbType).length());
        }

        String ip = "";
        String dbSepar = getUrlDbSep(dbType);
        // With no name separator the whole remainder is the address part, as in the ob4ora URL
        // "host:2883".
        if (url.indexOf(dbSepar) != -1) {
            url = url.substring(0, url.indexOf(dbSepar));
        }
        // Without a ":" there is no port, and the whole address part is the host.
        if (url.indexOf(":") != -1) {
            ip = url.substring(0, url.indexOf(":"));
        } else {
            ip = url;
        }
        return ip;
    }

    /**
     * Same prefix and separator steps as getIp, but keeps the text after the first ":". sqlserver
     * "localhost:1433;DatabaseName=x" is cut at ";" to "localhost:1433" and gives "1433". The port
     * is returned as text and is not checked to be numeric; no ":" gives "". sqlite is excluded
     * here as well as others.
     */
    public static String getPort(DBTypeEnum dbType, DBTypeEnum.Version ver, String url) {
        if (StringUtils.isBlank(url) || dbType == DBTypeEnum.others || dbType == DBTypeEnum.sqlite) {
            return "";
        }
        if (ver != null && dbVerionUrlPrefixMap.containsKey(ver)) {
            url = url.substring(dbVerionUrlPrefixMap.get(ver).length());
        } else {
            url = url.substring(dbTypeUrlPrefixMap.get(dbType).length());
        }

        // oracle's SID form "localhost:1521:orcl" must become "localhost:1521/orcl" first.
        // Otherwise there is no "/" to cut at, and the text after the first ":" would be
        // "1521:orcl".
        url = oraSidUrl(dbType, url);
        String port = "";
        String dbSepar = getUrlDbSep(dbType);
        if (url.indexOf(dbSepar) != -1) {
            url = url.substring(0, url.indexOf(dbSepar));
        }

        if (url.indexOf(":") != -1) {
            port = url.substring(url.indexOf(":") + 1);
        }
        return port;
    }

    /**
     * Returns the text after the type's name separator, either up to the first parameter separator
     * or, for types that keep the name as a key=value pair, the value of that pair. A blank URL,
     * others, sqlite, or a URL with no name separator gives "".
     */
    public static String getDbName(DBTypeEnum dbType, DBTypeEnum.Version ver, String url) {
        if (StringUtils.isBlank(url) || dbType == DBTypeEnum.others || dbType == DBTypeEnum.sqlite) {
            return "";
        }
        // The finally block below runs on every exit from the try, including the early returns
        // inside the loop.
        long p = Lg.p();
        try {
            if (ver != null && dbVerionUrlPrefixMap.containsKey(ver)) {
                url = url.substring(dbVerionUrlPrefixMap.get(ver).length());
            } else {
                url = url.substring(dbTypeUrlPrefixMap.get(dbType).length());
            }

            // Turns oracle's SID form into the "/" form so the SID is found after the "/" like a
            // service name.
            url = oraSidUrl(dbType, url);
            String dbSepar = getUrlDbSep(dbType);
            if (url.indexOf(dbSepar) == -1) {
                return "";
            }
            // The separator's own length is skipped, which matters for hana, whose separator "/?"
            // is two characters.
            url = url.substring(url.indexOf(dbSepar) + dbSepar.length());

            String dbName = "";
            // For these four types the name is a parameter pair. databricks: after "/" comes
            // "default;ConnCatalog=test_databricks;...", and splitting on ";" finds ConnCatalog
            // and returns "test_databricks". sqlserver: "DatabaseName=dbtest;User=u" gives
            // "dbtest". If no matching pair is found, "" is returned.
            if (dbType == DBTypeEnum.sqlserver || dbType == DBTypeEnum.greenplum || dbType == DBTypeEnum.databricks || dbType == DBTypeEnum.hana) {
                // split takes a regular expression; the separators used here, ";" and "&", have no
                // special meaning in one.
                String[] params = url.split(getUrlFirstParaSep(dbType));
                for (String param : params) {
                    String[] pv = param.split("=");
                    // Only pieces with exactly one "=" are looked at, so a pair whose value itself
                    // contains "=" is passed over.
                    if (pv.length == 2) {
                        // For databricks a ConnCatalog pair is returned as soon as it is met; a
                        // databasename pair also matches for databricks through the next branch.
                        if (dbType == DBTypeEnum.databricks && pv[0].equalsIgnoreCase("ConnCatalog")) {
                            dbName = pv[1].trim();
                            return dbName;
                        } else if (pv[0].equalsIgnoreCase("databasename")) {
                            dbName = pv[1].trim();
                            return dbName;
                        }
                    }
                }
            } else {
                // The name runs from the separator to the first parameter separator, or to the
                // end. mysql "mydb?user=u" gives "mydb", db2 "mydb111:user=u" gives "mydb111", and
                // hive "default;a=b" gives "default".
                String paramSepar = getUrlFirstParaSep(dbType);
                if (url.indexOf(paramSepar) != -1) {
                    dbName = url.substring(0, url.indexOf(paramSepar));
                } else {
                    dbName = url;
                }
            }
            return dbName;
        } finally {
            Lg.perf(JUrlUtil.class, p, "getDbName");
        }
    }

    /**
     * Rebuilds the URL with newDbName in place of the current name, keeping the address and
     * parameters. Only the type prefix is used, so the URL must start with it and versions with
     * their own prefix are not handled.
     */
    public static String replaceDbName(DBTypeEnum dbType, String url, String newDbName) {
        StringBuilder sb = new StringBuilder();
        sb.append(dbTypeUrlPrefixMap.get(dbType));
        // Drops exactly the prefix length that was just appended, leaving the address, name and
        // parameters.
        url = url.substring(sb.length());
        if (DBTypeEnum.isPgSeries(dbType, null) || dbType == DBTypeEnum.redis) {
            // Keeps everything up to the first "/" and then writes the new name. With no "/" in
            // the URL, substringBefore returns the whole text and substringAfter returns "", so
            // "host:5432" becomes "host:5432/newdb".
            sb.append(StringUtils.substringBefore(url, "/")).append("/");
            url = StringUtils.substringAfter(url, "/");
            sb.append(newDbName);
            // Any query after the old name is copied back after the new one; a URL with no "?"
            // simply loses nothing more.
            if (url.indexOf("?") > 0) {
                sb.append("?").append(StringUtils.substringAfter(url, "?"));
            }
        } else if (dbType == DBTypeEnum.sqlserver || dbType == DBTypeEnum.greenplum) {
            // Adds an empty DatabaseName pair when there is none, so the indexOf below always
            // finds one. The key is matched without regard to case.
            if (!StringUtils.containsIgnoreCase(url, "databasename=")) {
                url += ";DatabaseName=";
            }
            // Copies up to the old pair and writes it back as "DatabaseName=" with the new value,
            // normalising the key's case.
            sb.append(url, 0, url.toLowerCase().indexOf("databasename=")).append("DatabaseName=").append(newDbName);
            // str starts one character into the old pair, so its first ";" is the one that ends
            // the pair. "localhost:1433;DatabaseName=dbtest;User=u" with newDbName "n" becomes
            // "localhost:1433;DatabaseName=n;User=u". A pair at the end has no ";" after it, so
            // nothing more is appended.
            String str = url.substring(url.toLowerCase().indexOf("databasename=") + 1);
            if (str.length() > 1) {
                if (str.indexOf(";") > 0) {
                    sb.append(";").append(StringUtils.substringAfter(str, ";"));
                }
            }
        } else if (dbType == DBTypeEnum.databricks) {
            // An existing ConnCatalog pair is replaced and the text after its ending ";" is kept.
            // If the pair was last, the result ends with "ConnCatalog=new;".
            if (StringUtils.containsIgnoreCase(url, "conncatalog=")) {
                sb.append(url, 0, url.toLowerCase().indexOf("conncatalog=")).append("ConnCatalog=").append(newDbName).append(";");
                url = url.substring(url.toLowerCase().indexOf("conncatalog="));
                sb.append(StringUtils.substringAfter(url, ";"));
            } else {
                // Without a ConnCatalog pair, one is appended after a ";", adding the ";" only
                // when the URL does not already end with one.
                sb.append(url);
                if (!url.trim().endsWith(";")) {
                    sb.append(";");
                }
                sb.append("ConnCatalog=").append(newDbName);
            }
        } else if (dbType == DBTypeEnum.hana) {
            if (!StringUtils.containsIgnoreCase(url, "databasename=")) {
                // Without a databaseName pair one is added, opening the query with "/?" or joining
                // an existing "/?" query with "&".
                url += (url.contains("/?") ? "&" : "/?") + "databaseName=";
            }
            sb.append(url, 0, url.toLowerCase().indexOf("databasename=")).append("databaseName=").append(newDbName);
            // As in the sqlserver branch, str starts inside the old pair, so its first "&" ends
            // the pair. The hana check in main turns
            // "...30013/?databaseName=tdb1&user=SYSTEM&password=manager" with "tdb2" into the same
            // URL with tdb2.
            String str = url.substring(url.toLowerCase().indexOf("databasename=") + 1);
            if (str.length() > 1) {
                if (str.indexOf("&") > 0) {
                    sb.append("&").append(StringUtils.substringAfter(str, "&"));
                }
            }
        } else if (dbType != DBTypeEnum.sqlite && dbType != DBTypeEnum.others) {
            // The name follows the first "/" (the last ":" in oracle's host:port:SID form) and ends
            // at the type's first parameter separator, as in getDbName. A URL without a name gets
            // "/" and the new name.
            String paramSepar = getUrlFirstParaSep(dbType);
            // oraSidUrl changes a URL only when it is oracle's SID form, so a changed result means
            // the SID follows the last ":". Otherwise the name follows the first "/". mysql
            // "localhost:3306/mydb?useSSL=false" with "x" becomes "localhost:3306/x?useSSL=false".
            int pos = oraSidUrl(dbType, url).equals(url) ? url.indexOf("/") : url.lastIndexOf(":");
            if (pos == -1) {
                sb.append(url).append("/").append(newDbName);
            } else {
                sb.append(url, 0, pos + 1).append(newDbName);
                url = url.substring(pos + 1);
                if (url.indexOf(paramSepar) != -1) {
                    sb.append(paramSepar).append(StringUtils.substringAfter(url, paramSepar));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the parameter text after the name. Types whose name is a parameter pair get all
     * pairs except the databasename pair. A blank URL, others, sqlite, a URL without a name
     * separator, or, for the other types, no parameter separator gives "".
     */
    public static String getDbParam(DBTypeEnum dbType, DBTypeEnum.Version ver, String url) {
        if (StringUtils.isBlank(url) || dbType == DBTypeEnum.others || dbType == DBTypeEnum.sqlite) {
            return "";
        }
        // As in getDbName, the finally block runs on every return inside the try.
        long pp = Lg.p();
        try {
            if (ver != null && dbVerionUrlPrefixMap.containsKey(ver)) {
                url = url.substring(dbVerionUrlPrefixMap.get(ver).length());
            } else {
                url = url.substring(dbTypeUrlPrefixMap.get(dbType).length());
            }

            // oraSidUrl is not applied here, so oracle's "host:1521:orcl" has no "/" and yields
            // "".
            String dbSepar = getUrlDbSep(dbType);
            if (url.indexOf(dbSepar) == -1) {
                return "";
            }

            url = url.substring(url.indexOf(dbSepar) + dbSepar.length());
            String paramSepar = getUrlFirstParaSep(dbType);
            String param = "";
            // For these types the database name sits among the parameters, so all of the text is
            // kept and the "databasename" pair is removed below; getDbName reports it instead.
            // databricks is not filtered, so its ConnCatalog stays in the returned text.
            boolean nameInParam = dbType == DBTypeEnum.sqlserver || dbType == DBTypeEnum.greenplum || dbType == DBTypeEnum.hana;

            // For types outside nameInParam, a name with nothing after it, such as mysql "mydb",
            // has no parameters.
            if (!nameInParam && url.indexOf(paramSepar) == -1) {
                return "";
            }

            // For the other types everything up to the first parameter separator, the name, is
            // dropped. mysql "mydb?useSSL=false" becomes "useSSL=false" here.
            param = nameInParam ? url : url.substring(url.indexOf(paramSepar) + paramSepar.length());

            // Each piece split on the separator is kept in order unless it is a databasename pair
            // with exactly one "=". sqlserver "DatabaseName=dbtest;User=u;Password=p" becomes
            // "User=u;Password=p", and hana "databaseName=tdb1&user=SYSTEM" becomes "user=SYSTEM".
            if (nameInParam) {
                String[] params = param.split(paramSepar);
                if (params.length > 0) {
                    List<String> pList = new ArrayList<String>();
                    for (String p : params) {
                        String[] pv = p.split("=");
                        if (pv.length == 2 && pv[0].equalsIgnoreCase("databasename")) {
                        } else {
                            pList.add(p);
                        }
                    }
                    param = StringUtils.join(pList, paramSepar);
                }
            }
            return param;
        } finally {
            Lg.perf(JUrlUtil.class, pp, "getDbParam");
        }
    }

    public static String getUrl(DBTypeEnum dbType, DBTypeEnum.Version ver, String ip, String port, String dbname, String param) {
        String url = "";
        if (ver != null && dbVerionUrlPrefixMap.containsKey(ver)) {
            url = dbVerionUrlPrefixMap.get(ver) + ip;
        } else {
            url = dbTypeUrlPrefixMap.get(dbType) + ip;
        }
        if (StringUtils.isNotBlank(port)) {
            url += ":" + port;
        }
        if (StringUtils.isNotBlank(dbname)) {
            // The name is written in the form getDbName reads back: a ";DatabaseName=" pair for
            // sqlserver and greenplum, a "/?databaseName=" query for hana, and "/name" for every
            // other type, databricks included.
            if (dbType == DBTypeEnum.sqlserver || dbType == DBTypeEnum.greenplum) {
                url += ";DatabaseName=" + dbname;
            } else if (dbType == DBTypeEnum.hana) {
                url += "/?databaseName=" + dbname;
            } else {
                url += "/" + dbname;
            }
        }
        if (StringUtils.isNotBlank(param)) {
            // For the types listed in these branches, the separator matches
            // getUrlFirstParaSep, so a parameter string cut by getDbParam is rejoined with the
            // same character.
            if (dbType == DBTypeEnum.informix || dbType == DBTypeEnum.db2 || dbType == DBTypeEnum.gbase) {
                url += ":" + param;
            } else if (dbType == DBTypeEnum.hive || dbType == DBTypeEnum.sqlserver || dbType == DBTypeEnum.greenplum || dbType == DBTypeEnum.derby || dbType == DBTypeEnum.databricks) {
                url += ";" + param;
            } else if (dbType == DBTypeEnum.hana) {
                // For hana a written name has already opened the query with "/?", so parameters
                // join it with "&"; without a name they open it themselves.
                url += (StringUtils.isNotBlank(dbname) ? "&" : "/?") + param;
            } else {
                url += "?" + param;
            }
        }
        return url;
    }


    /**
     * Same as the full getUrl with no parameters.
     */
    public static String getUrl(DBTypeEnum dbType, DBTypeEnum.Version ver, String ip, String port, String dbname) {
        return getUrl(dbType, ver, ip, port, dbname, null);
    }


    /**
     * Same as getUrl with no name or parameters.
     */
    public static String getUrl(DBTypeEnum dbType, DBTypeEnum.Version ver, String ip, String port) {
        return getUrl(dbType, ver, ip, port, null);
    }

    /**
     * Same as getUrl with only the host, giving prefix plus host.
     */
    public static String getUrl(DBTypeEnum dbType, DBTypeEnum.Version ver, String ip) {
        return getUrl(dbType, ver, ip, null);
    }


    /**
     * Separator between the name and the first parameter: ":" for db2, informix and gbase, ";" for
     * hive, sqlserver, greenplum, derby and databricks, "&" for hana, and "?" for every other
     * type. getUrl uses the same characters when joining parameters.
     */
    private static String getUrlFirstParaSep(DBTypeEnum dbType) {
        String paramSepar = "?";
        if (dbType == DBTypeEnum.db2 || dbType == DBTypeEnum.informix || dbType == DBTypeEnum.gbase) {
            paramSepar = ":";
        } else if (dbType == DBTypeEnum.hive || dbType == DBTypeEnum.sqlserver || dbType == DBTypeEnum.greenplum || dbType == DBTypeEnum.derby || dbType == DBTypeEnum.databricks) {
            paramSepar = ";";
        } else if (dbType == DBTypeEnum.hana) {
            paramSepar = "&";
        }
        return paramSepar;
    }


    /**
     * oracle's host:port:SID form, as "localhost:1521:orcl", is given back as "localhost:1521/orcl",
     * so the SID is parsed as the database name. Any other URL is given back as it is.
     */
    private static String oraSidUrl(DBTypeEnum dbType, String url) {
        // Only oracle text with no "/" and exactly two ":" is changed, so "host:1521/orcl" and
        // "host:1521" pass through as they are.
        if (dbType == DBTypeEnum.oracle && url.indexOf("/") == -1 && StringUtils.countMatches(url, ":") == 2) {
            return url.substring(0, url.lastIndexOf(":")) + "/" + url.substring(url.lastIndexOf(":") + 1);
        }
        return url;
    }

    /**
     * Separator between the address and the name: ";" for sqlserver and greenplum, "/?" for hana,
     * and "/" for every other type. Callers skip its full length, because the hana separator has
     * two characters.
     */
    private static String getUrlDbSep(DBTypeEnum dbType) {
        String paramSepar = "/";
        if (dbType == DBTypeEnum.sqlserver || dbType == DBTypeEnum.greenplum) {
            paramSepar = ";";
        } else if (dbType == DBTypeEnum.hana) {
            paramSepar = "/?";
        }
        return paramSepar;
    }

    /**
     * For each type, and each of its versions, gets a URL from DriverUtil and splits it with the
     * four parsers. It rebuilds the URL with getUrl and prints the old and new forms when they
     * differ. After that, fixed sample URLs are checked part by part, and each check prints true
     * or false.
     */
    public static void main(String[] args) {
        for (DBTypeEnum dbType : DBTypeEnum.values()) {
            // A type with no versions, whether null or an empty set, is tried once with a null
            // version, so only the type prefix is used.
            Set<DBTypeEnum.Version> sets = DBTypeEnum.getVersions(dbType);
            if (sets != null && sets.size() > 0) {
                for (DBTypeEnum.Version v : sets) {
                    String url = DriverUtil.getDriverUrl(dbType, v);
                    if (StringUtils.isNotBlank(url)) {
                        String ip = JUrlUtil.getIp(dbType, v, url);
                        String port = JUrlUtil.getPort(dbType, v, url);
                        String dbname = JUrlUtil.getDbName(dbType, v, url);
                        String param = JUrlUtil.getDbParam(dbType, v, url);
                        String newurl = JUrlUtil.getUrl(dbType, v, ip, port, dbname, param);

                        // Only mismatches are printed, so a silent pass means every template URL
                        // was rebuilt character for character.
                        if (!url.equals(newurl)) {
                            System.out.println("old : " + url);
                            System.out.println("new : " + newurl);
                        }
                    }
                }
            } else {
                String url = DriverUtil.getDriverUrl(dbType, null);
                if (StringUtils.isNotBlank(url)) {
                    String ip = JUrlUtil.getIp(dbType, null, url);
                    String port = JUrlUtil.getPort(dbType, null, url);
                    String dbname = JUrlUtil.getDbName(dbType, null, url);
                    String param = JUrlUtil.getDbParam(dbType, null, url);
                    String newurl = JUrlUtil.getUrl(dbType, null, ip, port, dbname, param);

                    if (!url.equals(newurl)) {
                        System.out.println("old : " + url);
                        System.out.println("new : " + newurl);
                    }
                }
            }
        }
        System.out.println("--------------------db2------------------------------");
        // In db2 the parameters follow the name after ":", and the ";" inside them are not
        // separators, so the whole tail is one parameter string.
        String db2_url = "jdbc:db2://localhost:50000/mydb111:user=myusername;password=mypassword;databaseName=mydatabase";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.db2, null, db2_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.db2, null, db2_url).equals("50000"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.db2, null, db2_url).equals("mydb111"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.db2, null, db2_url).equals("user=myusername;password=mypassword;databaseName=mydatabase"));
        System.out.println("--------------------informix------------------------------");
        String informix_url = "jdbc:informix-sqli://localhost:34534/dbname111:INFORMIXSERVER=servername;user=username;password=password";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.informix, null, informix_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.informix, null, informix_url).equals("34534"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.informix, null, informix_url).equals("dbname111"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.informix, null, informix_url).equals("INFORMIXSERVER=servername;user=username;password=password"));
        System.out.println("--------------------sqlserver------------------------------");
        // In sqlserver the name is the DatabaseName pair after ";", and getDbParam returns the
        // pairs with that one removed.
        String sqlserver_url = "jdbc:sqlserver://localhost:1433;DatabaseName=dbtest;User=myusername;Password=mypassword;TrustedConnection=true";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.sqlserver, null, sqlserver_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.sqlserver, null, sqlserver_url).equals("1433"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.sqlserver, null, sqlserver_url).equals("dbtest"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.sqlserver, null, sqlserver_url).equals("User=myusername;Password=mypassword;TrustedConnection=true"));
        System.out.println("--------------------greenplum------------------------------");
        String greenplum_url = "jdbc:pivotal:greenplum://localhost:5432;DatabaseName=postgres;Parameter1=Value1;Parameter2=Value2";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.greenplum, null, greenplum_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.greenplum, null, greenplum_url).equals("5432"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.greenplum, null, greenplum_url).equals("postgres"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.greenplum, null, greenplum_url).equals("Parameter1=Value1;Parameter2=Value2"));
        System.out.println("--------------------hive------------------------------");
        String hive_url = "jdbc:hive2://localhost:10000/default;serviceDiscoveryMode=zooKeeper;zooKeeperNamespace=hiveserver2";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.hive, null, hive_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.hive, null, hive_url).equals("10000"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.hive, null, hive_url).equals("default"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.hive, null, hive_url).equals("serviceDiscoveryMode=zooKeeper;zooKeeperNamespace=hiveserver2"));
        System.out.println("--------------------mysql------------------------------");
        String mysql_url = "jdbc:mysql://localhost:3306/mydb?user=myusername&password=mypassword&useSSL=false";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.mysql, null, mysql_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.mysql, null, mysql_url).equals("3306"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.mysql, null, mysql_url).equals("mydb"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.mysql, null, mysql_url).equals("user=myusername&password=mypassword&useSSL=false"));
        System.out.println("--------------------oracle------------------------------");
        // Oracle service-name form with a "?" query: the name is the text between "/" and "?".
        String ora_url = "jdbc:oracle:thin:@localhost:1521/orcl?useUnicode=true&characterEncoding=UTF-8&useSSL=false&sessionTimeout=60000";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.oracle, null, ora_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.oracle, null, ora_url).equals("1521"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.oracle, null, ora_url).equals("orcl"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.oracle, null, ora_url).equals("useUnicode=true&characterEncoding=UTF-8&useSSL=false&sessionTimeout=60000"));
        System.out.println("--------------------ob4ora------------------------------");
        // The ob4ora version prefix is stripped instead of the oceanbase one. With no "/" the name
        // and the parameters are both "".
        String orb4ora_url = "jdbc:oceanbase:oracle://203.0.113.10:2883";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.oceanbase, DBTypeEnum.Version.ob4ora, orb4ora_url).equals("203.0.113.10"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.oceanbase, DBTypeEnum.Version.ob4ora, orb4ora_url).equals("2883"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.oceanbase, DBTypeEnum.Version.ob4ora, orb4ora_url).equals(""));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.oceanbase, DBTypeEnum.Version.ob4ora, orb4ora_url).equals(""));
        System.out.println("--------------------databricks------------------------------");
        // databricks takes its name from the ConnCatalog pair, not from the "default" segment
        // after "/"; its parameters are not checked here.
        String databrick_url = "jdbc:databricks://adb-workspace.example:443/default;ConnCatalog=test_databricks;transportMode=http;ssl=1;AuthMech=3;httpPath=/sql/1.0/warehouses/WAREHOUSE_ID;UID=token;PWD=DATABRICKS_TOKEN";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.databricks, null, databrick_url).equals("adb-workspace.example"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.databricks, null, databrick_url).equals("443"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.databricks, null, databrick_url).equals("test_databricks"));
        System.out.println("--------------------hana------------------------------");
        String hana_url = "jdbc:sap://localhost:30013/?databaseName=tdb1&user=SYSTEM&password=manager";
        System.out.println("getIp:" + JUrlUtil.getIp(DBTypeEnum.hana, null, hana_url).equals("localhost"));
        System.out.println("getPort:" + JUrlUtil.getPort(DBTypeEnum.hana, null, hana_url).equals("30013"));
        System.out.println("getDbName:" + JUrlUtil.getDbName(DBTypeEnum.hana, null, hana_url).equals("tdb1"));
        System.out.println("getDbParam:" + JUrlUtil.getDbParam(DBTypeEnum.hana, null, hana_url).equals("user=SYSTEM&password=manager"));
        // Checks replaceDbName on the hana URL, expecting only the databaseName value to change.
        System.out.println("getDbParam:" + replaceDbName(DBTypeEnum.hana, hana_url, "tdb2").equals("jdbc:sap://localhost:30013/?databaseName=tdb2&user=SYSTEM&password=manager"));
    }
}

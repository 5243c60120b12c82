package com.hh.frame.hhdb;

/**
 * 瀚高数据库驱动（jdbc:highgo:），由父类注册到DriverManager
 */
public class HighgoDriver extends com.highgo.jdbc.Driver {
}

package com.hh.frame.db_tabmg.beans;

/**
 * 表格编辑生成的SQL对象的标记接口
 */
public interface AbstractSqlBean {
}

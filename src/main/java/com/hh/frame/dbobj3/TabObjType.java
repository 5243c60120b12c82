/*
 * Kinds of child object a table can own, from columns and constraints to triggers and partitions.
 */
package com.hh.frame.dbobj3;

/**
 * 表的子对象类型
 */
public enum TabObjType {
	COLUMN, CK, PK, FK, UK, INDEX, TRIGGER, PARTITION
}

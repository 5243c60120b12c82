/*
 * A tree node that records only its TreeMrType, fixed at construction.
 */
package com.hh.frame.create_dbobj.treeMr.base;

/**
 * 对象树节点
 */
public class TreeMrNode {
	private final TreeMrType type;

	public TreeMrNode(TreeMrType type) {
		this.type = type;
	}

	public TreeMrType getType() {
		return type;
	}
}

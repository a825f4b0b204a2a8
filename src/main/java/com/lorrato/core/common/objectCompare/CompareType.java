/*
 * Names the three kinds of change a field comparison can report.
 */
package com.lorrato.core.common.objectCompare;

/**
 * 比较类型：新增、删除、修改
 */
public enum CompareType {
	ADD,
	DELETE,
	EDIT
}

/*
 * One change record per differing field, built by EntityCompareUtils: the field and its display
 * name, both rendered values, the compare time, and an ADD, DELETE or EDIT type.
 */
package com.lorrato.core.common.objectCompare;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class CompareLog implements Serializable{
	
	private static final long serialVersionUID = 1L;

	/**  属性名  */
    private String field;
	
    /**  属性名描述  */
    private String fieldName;
    
    /**  比较时间 */
    private Date compareTime;
    
    /**  比较值from */
    private Object  valueFrom;
    
    /**  比较值to  */
    private Object valueTo;
    
    /**  比较描述  */
    private String compareDescription;
    
    /**  比较类型  */
    private CompareType compareType;
}

package com.lorrato.core.common.objectCompare;

import com.lorrato.core.common.objectCompare.base.BaseEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 
 * 除注解于对象的属性，用于注解一个某个字段属性是否可比较，
 * 且该属性字段的专属比较名
 */

@Target({ElementType.METHOD,ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface CompareField {

	/**
	 * 比较字段显示名
	 */
	String name();
	
	/**
	 * 是否是枚举字段字段
	 * 枚举字段需要配合enumClass参数获取字段的汉化比较描述
	 */
	boolean isEnum()  default false;
	
	/**
	 * 枚举字段
	 * 枚举字段需要配合isEnum 为true 才能获取比较描述  默认为BaseEnum
	 */
	Class<? extends BaseEnum> enumClass()  default BaseEnum.class;
}

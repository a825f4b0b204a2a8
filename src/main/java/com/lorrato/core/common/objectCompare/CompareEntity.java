package com.lorrato.core.common.objectCompare;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 
 * 比较对象注解，用于注解一个对象可以进行比较
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CompareEntity {
	
	/**
	 * 对象名
	 */
	String name();
	 
	/**
	 * 对象显示
	 */
	boolean showable()  default false;

}

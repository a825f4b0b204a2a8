/*
 * Compares two objects of the same class field by field and returns one CompareLog for each field
 * whose values differ. The class must carry @CompareEntity, and only fields declared directly on
 * it with @CompareField are examined, so superclass fields are never read. Annotation values come
 * through AnnotationUtils and field values through ReflectionUtils; each differing pair is
 * rendered to text, classed as ADD, DELETE or EDIT, and given a description.
 */
package com.lorrato.core.common.objectCompare.utils;

import com.lorrato.core.common.objectCompare.CompareEntity;
import com.lorrato.core.common.objectCompare.CompareField;
import com.lorrato.core.common.objectCompare.CompareLog;
import com.lorrato.core.common.objectCompare.CompareType;
import com.lorrato.core.common.objectCompare.base.BaseEnum;
import com.lorrato.core.common.objectCompare.exception.CompareException;
import com.lorrato.core.utils.AnnotationUtils;
import com.lorrato.core.utils.DateUtils;
import com.lorrato.core.utils.ObjectUtils;
import com.lorrato.core.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 实体比较工具类
 * 
 */
public class EntityCompareUtils {
		
	public static <T> List<CompareLog> compareEntity(T from ,T to) {
		
		// Both arguments must be non-null and of exactly the same runtime class; a subclass
		// instance against its parent class is rejected here.
		if(!from.getClass().equals(to.getClass())){
			throw new CompareException("两个比较的对象类型不一致");
		}
		
		if (from instanceof Object) {
			List<CompareLog> compareLogList = new ArrayList<CompareLog>();
			//获取from对象字段属性列表
			if(from.getClass().getDeclaredAnnotation(CompareEntity.class)!=null){
				Field [] fieldList = from.getClass().getDeclaredFields();
				// showable decides whether the entity name prefixes every description; both values
				// are read once per call, before the field loop.
				Boolean showable = (Boolean) AnnotationUtils.getClassAnnotationValue(from.getClass(), CompareEntity.class,"showable");
				String entityName = (String) AnnotationUtils.getClassAnnotationValue(from.getClass(), CompareEntity.class,"name");
				for (Field field:fieldList) {
					if(field.getDeclaredAnnotation(CompareField.class)!=null){
						Object  oFieldName = AnnotationUtils.getPropertyAnnotationValue(from.getClass(), field.getName(), CompareField.class, "name");
						Boolean isEnum = (Boolean) AnnotationUtils.getPropertyAnnotationValue(from.getClass(), field.getName(), CompareField.class, "isEnum");
						Class<? extends BaseEnum> enumClass = (Class<? extends BaseEnum>) AnnotationUtils.getPropertyAnnotationValue(from.getClass(), field.getName(), CompareField.class, "enumClass");
						
						Object fromValue = ReflectionUtils.getFieldValue(from, field.getName());
						Object toValue = ReflectionUtils.getFieldValue(to, field.getName());
						// Unchanged fields produce no log, so two equal objects yield an empty
						// list.
						if(ObjectUtils.notEqual(fromValue,toValue)){
							CompareLog log = new CompareLog();
							log.setField(field.getName());
							log.setFieldName(oFieldName.toString());
							log.setCompareTime(DateUtils.getNow());
							String fValue = "";
							String tValue = "";
							// Enum fields must hold Short codes, rendered through get on the first
							// constant of enumClass; a null code stays null rather than becoming
							// an empty string.
							if (isEnum) {
								BaseEnum[] enums = enumClass.getEnumConstants();
								fValue = fromValue==null? null : enums[0].get((Short) fromValue);
								tValue = toValue==null? null : enums[0].get((Short) toValue);
							}else if(fromValue instanceof Date){
								fValue = DateUtils.formatYYYYMMDD((Date) fromValue);
								tValue = DateUtils.formatYYYYMMDD((Date) toValue);
							}else{
								// Other values use toString with null shown as empty; the raw
								// values, not these strings, decide the change type below.
								fValue = fromValue==null?"":fromValue.toString();
								tValue = toValue==null?"":toValue.toString();
							}
							log.setValueFrom(fValue);
							log.setValueTo(tValue);
							// Emptiness is as ObjectUtils.isEmpty judges it; e.g. from null to
							// "abc" on field 名称 gives ADD "新增[名称]信息：abc", with showable and entity
							// 用户 "用户新增[名称]信息：abc", and "a" to "b" gives EDIT "[名称]由[a]变为[b]".
							if(ObjectUtils.isEmpty(fromValue)){
								log.setCompareType(CompareType.ADD);
								if(showable){
									log.setCompareDescription(entityName+"新增["+oFieldName+"]信息："+tValue);	
								}else{
									log.setCompareDescription("新增["+oFieldName+"]信息："+tValue);
								}
							}else if(ObjectUtils.isEmpty(toValue)){
								log.setCompareType(CompareType.DELETE);
								if(showable){
									log.setCompareDescription(entityName+"删除["+oFieldName+"]信息："+fValue);
								}else{
									log.setCompareDescription("删除["+oFieldName+"]信息："+fValue);
								}
							}else{
								log.setCompareType(CompareType.EDIT);
								if(showable){
									log.setCompareDescription(entityName+"的["+oFieldName+"]由["+fValue+"]变为["+tValue+"]");
								}else {
									log.setCompareDescription("["+oFieldName+"]由["+fValue+"]变为["+tValue+"]");
								}
							}
							compareLogList.add(log);
						}
					}
				}
				return compareLogList;
			}else {
				throw new CompareException("比较的对象上必须加上@CompareEntity注解");
			}
		}else{
			throw new CompareException("只能对两个Object对象进行比较");
		}
	}
	
	
}

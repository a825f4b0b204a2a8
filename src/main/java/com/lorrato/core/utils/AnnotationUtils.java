package com.lorrato.core.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Spring's AnnotationUtils, plus lookups of one attribute value (its default included) on a class,
 * a field or a method; each gives null where the field, method or annotation is absent.
 */
public abstract class AnnotationUtils extends org.springframework.core.annotation.AnnotationUtils {

    /**
     * Spring's getAnnotation also finds the annotation when it is used as a meta-annotation, and
     * getValue of a null annotation gives null.
     */
    public static Object getClassAnnotationValue(Class<?> clazz, Class<? extends Annotation> annotationType, String attributeName) {
        return getValue(getAnnotation(clazz, annotationType), attributeName);
    }

    /**
     * Reads the field of that name declared in clazz itself.
     */
    public static Object getPropertyAnnotationValue(Class<?> clazz, String fieldName, Class<? extends Annotation> annotationType, String attributeName) {
        try {
            // getDeclaredField sees no inherited fields, so a field declared only on a superclass
            // gives null here.
            Field field = clazz.getDeclaredField(fieldName);
            return getValue(getAnnotation(field, annotationType), attributeName);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Takes the first method of that name that carries the annotation, so overloads are not told
     * apart.
     */
    public static Object getMethodAnnotationValue(Class<?> clazz, String methodName, Class<? extends Annotation> annotationType, String attributeName) {
        // getAllDeclaredMethods walks superclasses too, and findAnnotation also searches
        // interfaces and overridden methods, unlike the field lookup above.
        for (Method method : ReflectionUtils.getAllDeclaredMethods(clazz)) {
            Annotation annotation = method.getName().equals(methodName) ? findAnnotation(method, annotationType) : null;
            if (annotation != null) {
                return getValue(annotation, attributeName);
            }
        }
        return null;
    }
}

/*
 * Put on a configuration class to turn on AspectJ auto-proxying and register RetryAspect as a
 * bean, so @Retry methods on proxied beans receive the retry advice.
 */
package com.lorrato.core.common.retry;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@EnableAspectJAutoProxy(proxyTargetClass = false)
@Import(RetryAspect.class)
@Documented
public @interface EnableRetry {
	boolean proxyTargetClass() default false;
	
}

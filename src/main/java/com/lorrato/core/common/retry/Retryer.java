/*
 * Marks a method for RetryerAspect, which retries on any exception up to retryTimes attempts,
 * waits waitSeconds between them, and reports message in a BaseServiceException when all attempts
 * fail.
 */
package com.lorrato.core.common.retry;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Retryer {

    /**
     * 重试次数(含首次执行)
     */
    int retryTimes() default 3;

    /**
     * 重试间隔 s
     */
    int waitSeconds() default 5;
    
    /**
     * 重试失败消息
     */
    String message() default "重试操作失败，请稍后再试";
    
}

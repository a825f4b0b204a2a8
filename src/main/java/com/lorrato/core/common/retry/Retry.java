/*
 * Marks a method for RetryAspect: retryFor lists the exception classes that earn another attempt,
 * retryTimes counts every attempt including the first, and retryDelay is the pause in milliseconds
 * between attempts.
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
public @interface Retry {

    /**
     * 需要重试的异常类
     */
    Class<? extends Throwable>[] retryFor() default {};
    
    /**
     * 重试次数(含首次执行)
     */
    int retryTimes() default 3;

    /**
     * 重试间隔 ms
     */
    long retryDelay() default 0L;
}

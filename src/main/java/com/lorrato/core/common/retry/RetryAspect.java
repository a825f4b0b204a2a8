/*
 * Around advice for @Retry methods, registered through @EnableRetry rather than component
 * scanning. It reads retryFor, retryTimes and retryDelay, then calls the method with the same
 * argument array until a call returns, an exception outside retryFor escapes, or attempts run out,
 * when the last retryable exception is thrown.
 */
package com.lorrato.core.common.retry;

import com.lorrato.core.utils.AnnotationUtils;
import com.lorrato.core.utils.JsonUtils;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
public class RetryAspect {
	
	private final Logger logger = LoggerFactory.getLogger(RetryAspect.class);
	
	
	
	@Pointcut(value="@annotation(com.lorrato.core.common.retry.Retry)")
	public void pointcut() {}
	
	@Around("pointcut()")
	public Object retry(ProceedingJoinPoint joinPoint) throws Throwable {
		Object result = null;
		Object []  args = joinPoint.getArgs();
		String methodName = joinPoint.getSignature().getName();
		String declaringTypeName =  joinPoint.getSignature().getDeclaringTypeName();
		// Values are looked up by the target object's class and the method name, not from the
		// intercepted Method itself.
		Class<? extends Throwable>[] retryFor = (Class<? extends Throwable>[]) AnnotationUtils.getMethodAnnotationValue(joinPoint.getTarget().getClass(), methodName, Retry.class, "retryFor");
		List<Class<? extends Throwable>> retryForList = Arrays.asList(retryFor);
		int retryTimes = (Integer) AnnotationUtils.getMethodAnnotationValue(joinPoint.getTarget().getClass(), methodName, Retry.class, "retryTimes");
		long retryDelay = (Long) AnnotationUtils.getMethodAnnotationValue(joinPoint.getTarget().getClass(), methodName, Retry.class, "retryDelay");
		if(retryTimes<0){
			throw new IllegalArgumentException("retryTimes不能小于0");
		}
		if(retryDelay<0){
			throw new IllegalArgumentException("retryDelay不能小于0");
		}
		// Zero still runs the method once, with no retry handling.
		if(retryTimes == 0){
			try {
				logger.debug("开始执行retry切面，切面方法为：{}",declaringTypeName+"."+methodName);
				result = joinPoint.proceed(args);
				logger.debug("成功执行retry切面方法，结果是：{}",JsonUtils.toJsonString(result));
				return result;
			} catch (Throwable ex) {
				throw ex;
			}
		}else {
			Throwable resultException = null;
			for(int i=0;i<retryTimes;i++){
				try {
					logger.debug("开始执行第{}次retry切面，切面方法为：{}",i,declaringTypeName+"."+methodName);
					result = joinPoint.proceed(args);
					logger.debug("成功执行第{}次retry切面方法，结果是：{}",i,JsonUtils.toJsonString(result));
					return result;
		        } catch (Throwable ex) {
		            // Only an exact class match counts: a subclass of a listed exception is
		            // rethrown at once, as is every exception when retryFor is empty.
		            if (retryForList.contains(ex.getClass())) {
		                resultException = ex;
		                // No sleep follows the final attempt; e.g. retryTimes 3 and retryDelay 100
		                // sleep 200 ms in total before the third failure is thrown.
		                if(i<retryTimes-1){
		                	Thread.sleep(retryDelay);
		                }
		            } else {
		                throw ex;
		            }
		        }
			}
			throw resultException;
		}
		
	}

}

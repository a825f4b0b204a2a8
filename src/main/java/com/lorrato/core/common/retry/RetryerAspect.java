/*
 * Component-scanned aspect that runs @Retryer methods through a guava-retrying Retryer. The around
 * advice builds a retryer per call with a fixed wait and an attempt limit, turns each failing
 * attempt's exception into BaseServiceException code 2001 carrying the annotation's message, and
 * throws that same kind of exception when attempts run out or the retryer fails otherwise. A
 * separate after-throwing advice logs whatever finally leaves the method.
 */
package com.lorrato.core.common.retry;

import com.github.rholder.retry.RetryException;
import com.github.rholder.retry.RetryerBuilder;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;
import com.lorrato.core.exception.BaseServiceException;
import com.lorrato.core.utils.AnnotationUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class RetryerAspect {

	private static final Logger log = LoggerFactory.getLogger(RetryerAspect.class);



	@Pointcut(value="@annotation(com.lorrato.core.common.retry.Retryer)")
	public void pointcut() {}

	@AfterThrowing(value="@annotation(com.lorrato.core.common.retry.Retryer)",throwing="e")
	public void retryAfterThrowing(JoinPoint joinPoint,Throwable e){
		if(log.isErrorEnabled()){
			log.error("number of retries exceeded limit error",e);
		}
	}

	@Around("pointcut()")
	public Object retryAround(ProceedingJoinPoint joinPoint) throws Throwable {
		Object result = null;
		String methodName = joinPoint.getSignature().getName();
		// Values are read by the target object's class and method name, then parsed from their
		// string form.
		int retryTimes = Integer.parseInt(AnnotationUtils.getMethodAnnotationValue(joinPoint.getTarget().getClass(), methodName, Retryer.class, "retryTimes").toString());
		int waitSeconds = Integer.parseInt(AnnotationUtils.getMethodAnnotationValue(joinPoint.getTarget().getClass(), methodName, Retryer.class, "waitSeconds").toString());
		String message = AnnotationUtils.getMethodAnnotationValue(joinPoint.getTarget().getClass(), methodName, Retryer.class, "message").toString();
		final Object[] args = joinPoint.getArgs();
		log.debug("start args = {}",args);

		// retryIfException retries on any Exception from the callable; e.g. retryTimes 3 and
		// waitSeconds 5 give at most three calls with 5 s between them.
		com.github.rholder.retry.Retryer<Object> retryer = RetryerBuilder.newBuilder()
				.withWaitStrategy(WaitStrategies.fixedWait(waitSeconds, TimeUnit.SECONDS))
				.withStopStrategy(StopStrategies.stopAfterAttempt(retryTimes))
				.retryIfException().build();
		try {
			result = retryer.call(new Callable<Object>() {
				
				// Counter used only for logging; it lives in the anonymous callable, so it
				// restarts at zero on each advised call.
				int count = 0;
				@Override
				public Object call() throws Exception {
					try {
						log.debug("retry method count = {}",++count);
						return joinPoint.proceed(args);
					}catch(Exception e){
						log.error("retry method errorMsg = {}",e.getMessage(),e);
						throw new BaseServiceException(2001,message);
					} catch (Throwable e) {
						log.error("retry method errorMsg = {}",e.getMessage(),e);
						if (e instanceof Error) {
							throw (Error) e;
						}
					}
					return null;
				}
			});
		}catch(RetryException re){
			log.error("retry method execute failed errorMsg = {}",re.getMessage(),re);
			throw new BaseServiceException(2001,message);
		}catch (Exception e){
			log.error("retry method throw unknow exception errorMsg = {}",e.getMessage(),e);
			throw new BaseServiceException(2001,message);
		}
		log.debug("end result = {}",result);
		return result;
	}
}

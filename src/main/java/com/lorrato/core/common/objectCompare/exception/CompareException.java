package com.lorrato.core.common.objectCompare.exception;

/**
 * 比较异常类
 */

public class CompareException extends RuntimeException{

	/**
	 * Fixed serial version for serialized exceptions.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 比较异常类，可向上抛出异常
	 * @param msg 消息主体
	 */
	 public CompareException(String msg){
		 // Unchecked, so compare failures need no throws clause at call sites.
		 super(msg);
	 }
	 
	 /**
	  * 比较异常类，可向上抛出异常
	  * @param e Throwable
	  */
	 public CompareException(Throwable e){
	        super(e);
	    }
	 
	 /**
	  * 比较异常类，可向上抛出异常
	  * @param message
	  * @param e
	  */
	 public CompareException(String message, Throwable e){
	        super(message, e);
	    }
	 
}

/*
 * Unchecked exception that carries a numeric error code beside its message, so callers can branch
 * on the code instead of parsing text.
 */
package com.lorrato.core.exception;

import com.lorrato.core.message.ErrorMessage;

/**
 * 事务异常
 *
 * @ClassName: TransactionException
 * @Description: 事务异常
 */
public class TransactionException extends RuntimeException {

    private static final long serialVersionUID = -8085995155770310892L;

    /**
     * Each constructor below overwrites this value with the code it is given.
     */
    private int errorCode = -99999;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public TransactionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * `super(e)` makes the message the cause's `toString()` when the cause is not null, as
     * RuntimeException defines.
     */
    public TransactionException(int errorCode, Throwable e) {
        super(e);
        this.errorCode = errorCode;
    }

    public TransactionException(int errorCode, String message, Throwable e) {
        super(message, e);
        this.errorCode = errorCode;
    }

    /**
     * Copies both the code and the text from the ErrorMessage, unlike IdempotenceException, which
     * keeps only the text.
     */
    public TransactionException(ErrorMessage errorMessage, Throwable e) {
        super(errorMessage.getMessage(), e);
        this.errorCode = errorMessage.getErrorCode();
    }

    public TransactionException(ErrorMessage errorMessage) {
        super(errorMessage.getMessage());
        this.errorCode = errorMessage.getErrorCode();
    }

}

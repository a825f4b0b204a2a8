/*
 * Unchecked exception for a write that found its record already changed, with a default text
 * asking the user to refresh and retry.
 */
package com.lorrato.core.exception;

import com.lorrato.core.message.ErrorMessage;

/**
 * 记录已被更新
 *
 * @ClassName: IdempotenceException
 */
public class IdempotenceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public IdempotenceException() {
        super("数据已更新，请刷新后再试");
    }

    public IdempotenceException(String message, Throwable e) {
        super(message, e);
    }

    /**
     * Only the message is taken from the ErrorMessage; its error code is not kept by this
     * exception.
     */
    public IdempotenceException(ErrorMessage errorMessage, Throwable e) {
        super(errorMessage.getMessage(), e);
    }

    public IdempotenceException(ErrorMessage errorMessage) {
        super(errorMessage.getMessage());
    }

}

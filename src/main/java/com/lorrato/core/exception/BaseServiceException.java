package com.lorrato.core.exception;

import com.lorrato.core.message.ErrorMessage;

/**
 * 业务异常
 *
 * @ClassName: BaseServiceException
 * @Description: 业务异常
 */
public class BaseServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Carried beside the message so callers can report a numeric code, for example 10 for E10 and
     * 512 for E512.
     */
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The text goes to getMessage(); the code is kept as given, with no range check.
     */
    public BaseServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Copies both the text and the numeric code from the ErrorMessage.
     */
    public BaseServiceException(ErrorMessage errorMessage) {
        super(errorMessage.getMessage());
        this.errorCode = errorMessage.getErrorCode();
    }

}

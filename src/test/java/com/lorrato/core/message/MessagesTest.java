/*
 * Checks the JsonResult factories and the exceptions that carry an ErrorMessage. A success result
 * has code 200 and its payload. An error result takes its code and message from an ErrorMessage or
 * from a given code and throwable. Exceptions built from an ErrorMessage must expose its numeric
 * code and its text.
 */
package com.lorrato.core.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrato.core.exception.BaseServiceException;
import com.lorrato.core.exception.IdempotenceException;
import com.lorrato.core.exception.TransactionException;

import org.junit.jupiter.api.Test;

class MessagesTest {

    /**
     * Each predefined error result carries the ErrorMessage's code and text with no payload, and
     * reports failed rather than success.
     */
    private static void assertError(ErrorMessage expected, JsonResult<?> result) {
        assertEquals(expected.getErrorCode(), result.getCode());
        assertEquals(expected.getMessage(), result.getMessage());
        assertNull(result.getResult());
        assertTrue(result.failed());
        assertFalse(result.success());
    }

    @Test
    void jsonResultFactories() {
        JsonResult<String> ok = JsonResult.ok("r");
        assertEquals(200, ok.getCode());
        assertEquals("r", ok.getResult());
        assertTrue(ok.success());
        assertFalse(ok.failed());

        IllegalStateException boom = new IllegalStateException("boom");
        // error(code, throwable) uses the throwable's message as the message and keeps that same
        // instance as the result.
        JsonResult<? extends Throwable> error = JsonResult.error(502, boom);
        assertEquals(502, error.getCode());
        assertEquals("boom", error.getMessage());
        assertSame(boom, error.getResult());
        assertTrue(error.failed());

        // Each shortcut maps to one ErrorMessage: server error to E500, bad argument to E10, block
        // to E510, degrade to E511 and unauthorized to E401.
        assertError(ErrorMessage.E500, JsonResult.errorServer());
        assertError(ErrorMessage.E10, JsonResult.errorArgument());
        assertError(ErrorMessage.E510, JsonResult.errorBlock());
        assertError(ErrorMessage.E511, JsonResult.errorDegrade());
        assertError(ErrorMessage.E401, JsonResult.errorUnAuthorized());
    }

    @Test
    void unauthorizedAndAccessDenyCarryTheirOwnCodes() {
        // The Message code constants must agree with the ErrorMessage entries: 401 for
        // unauthorized and CODE_ACCESS_DENY for E403.
        assertEquals(Message.CODE_UNAUTHORIZED, JsonResult.errorUnAuthorized().getCode());
        assertEquals(401, ErrorMessage.E401.getErrorCode());
        assertEquals(Message.CODE_ACCESS_DENY, ErrorMessage.E403.getErrorCode());
    }

    @Test
    void exceptionsCarryTheErrorMessage() {
        RuntimeException cause = new RuntimeException();
        // TransactionException also keeps the cause it was given.
        TransactionException transaction = new TransactionException(ErrorMessage.E514, cause);
        assertEquals(514, transaction.getErrorCode());
        assertEquals(ErrorMessage.E514.getMessage(), transaction.getMessage());
        assertSame(cause, transaction.getCause());
        assertEquals(ErrorMessage.E513.getMessage(), new IdempotenceException(ErrorMessage.E513).getMessage());
        BaseServiceException service = new BaseServiceException(ErrorMessage.E512);
        assertEquals(512, service.getErrorCode());
        assertEquals(ErrorMessage.E512.getMessage(), service.getMessage());
    }
}

/*
 * Drives the @Retry and @Retryer aspects through a Spring bean whose methods count their calls.
 * @Retry re-invokes a method only for the listed exception type, up to retryTimes calls in all,
 * pausing retryDelay milliseconds between calls, and then rethrows the exception. Negative
 * settings are refused before the first call. When @Retryer runs out of tries, it throws a
 * BaseServiceException with code 2001 and its message.
 */
package com.lorrato.core.common.retry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrato.core.exception.BaseServiceException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.stereotype.Component;

@SpringBootTest
@Import(RetryAspectsTest.Caller.class)
class RetryAspectsTest {

    /** Plays the calling service and counts its calls. */
    @Component
    static class Caller {
        /**
         * Static, so the test can read it and reset it without going through the proxy; resetCalls
         * zeroes it before each test.
         */
        static int calls;

        @Retry(retryFor = IllegalStateException.class, retryTimes = 3, retryDelay = 20)
        public String alwaysFails() {
            calls++;
            throw new IllegalStateException("down");
        }

        @Retry(retryFor = IllegalStateException.class)
        public String failsUnlisted() {
            calls++;
            throw new UnsupportedOperationException();
        }

        @Retry(retryFor = IllegalStateException.class, retryTimes = 3)
        public String failsOnce() {
            if (++calls == 1) {
                throw new IllegalStateException();
            }
            return "done";
        }

        /**
         * A retryTimes of 0 still makes the one call, with no retry.
         */
        @Retry(retryFor = IllegalStateException.class, retryTimes = 0)
        public String zeroTimes() {
            calls++;
            throw new IllegalStateException();
        }

        @Retry(retryTimes = -1)
        public void negativeTimes() {
            calls++;
        }

        @Retry(retryDelay = -1)
        public void negativeDelay() {
            calls++;
        }

        /**
         * A waitSeconds of 0 keeps the test fast; after three failed calls the caller sees code
         * 2001 with this message.
         */
        @Retryer(retryTimes = 3, waitSeconds = 0, message = "try later")
        public String retryerAlwaysFails() {
            calls++;
            throw new IllegalStateException();
        }

        @Retryer(retryTimes = 3, waitSeconds = 0)
        public String retryerFailsOnce() {
            if (++calls == 1) {
                throw new IllegalStateException();
            }
            return "done";
        }
    }

    @Autowired
    private Caller caller;

    @BeforeEach
    void resetCalls() {
        Caller.calls = 0;
    }

    @Test
    void retryCallsRetryTimesApartThenThrowsTheListedException() {
        long start = System.currentTimeMillis();
        assertEquals("down", assertThrows(IllegalStateException.class, caller::alwaysFails).getMessage());
        assertEquals(3, Caller.calls);
        // Three calls leave two pauses of 20 ms, so at least 40 ms must pass.
        assertTrue(System.currentTimeMillis() - start >= 40);
    }

    @Test
    void retryRules() {
        // An exception outside retryFor is thrown at once, after a single call.
        assertThrows(UnsupportedOperationException.class, caller::failsUnlisted);
        assertEquals(1, Caller.calls);

        Caller.calls = 0;
        assertEquals("done", caller.failsOnce());
        assertEquals(2, Caller.calls);

        Caller.calls = 0;
        assertThrows(IllegalStateException.class, caller::zeroTimes);
        assertEquals(1, Caller.calls);

        Caller.calls = 0;
        // A negative retryTimes or retryDelay throws IllegalArgumentException before the method
        // runs, so calls stays 0.
        assertThrows(IllegalArgumentException.class, caller::negativeTimes);
        assertThrows(IllegalArgumentException.class, caller::negativeDelay);
        assertEquals(0, Caller.calls);
    }

    @Test
    void retryerGivesUpWithCode2001AndTheMessage() {
        BaseServiceException e = assertThrows(BaseServiceException.class, caller::retryerAlwaysFails);
        assertEquals(2001, e.getErrorCode());
        assertEquals("try later", e.getMessage());
        assertEquals(3, Caller.calls);
    }

    @Test
    void retryerReturnsTheValueOfALaterCall() {
        // A success on the second call returns its value and ends the retries.
        assertEquals("done", caller.retryerFailsOnce());
        assertEquals(2, Caller.calls);
    }
}

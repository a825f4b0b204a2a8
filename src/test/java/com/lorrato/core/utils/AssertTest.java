/*
 * Checks Assert's guards in both forms. In the text form, a failed check throws
 * IllegalArgumentException carrying that text. In the ErrorMessage form, it throws
 * BaseServiceException carrying the message's code and text. The checks cover formats, length,
 * null, empty and blank.
 */
package com.lorrato.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorrato.core.exception.BaseServiceException;
import com.lorrato.core.message.ErrorMessage;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class AssertTest {

    private static final ErrorMessage E10 = ErrorMessage.E10;

    @Test
    void eachCheckPassesGoodInput() {
        Assert.isEmail("a.b@mail.example.com", "bad");
        Assert.isNumeric("0123", E10);
        Assert.isNumber("-12.5", "bad");
        Assert.isNumber("7", E10);
        Assert.isMobile("13812345678", "bad");
        Assert.isTelephone("010-12345678", "bad");
        // The area code may appear without the hyphen, or be left out entirely, as in 1234567.
        Assert.isTelephone("07551234567", E10);
        Assert.isTelephone("1234567", E10);
        Assert.lengthOf("abc", 3, "bad");
        // Whitespace is not empty, so notEmpty passes it and isEmpty accepts it, while notBlank
        // rejects it.
        Assert.notEmpty("  ", "bad");
        Assert.notEmpty("  ", E10);
        Assert.notBlank("a", "bad");
        Assert.isNull(null, E10);
        // notNull accepts an empty string; only null fails.
        Assert.notNull("", E10);
        Assert.isEmpty("  ", E10);
    }

    @Test
    void textFormThrowsIllegalArgumentWithTheText() {
        // Each case just misses its rule: a@b lacks a dotted domain, 1.5 has a point, 1. has no
        // fraction digits, 12812345678 has 2 as its second digit, 010-123456 has only six digits,
        // and a null text fails lengthOf.
        for (Executable check : Arrays.<Executable>asList(
                () -> Assert.isEmail("a@b", "bad"),
                () -> Assert.isNumeric("1.5", "bad"),
                () -> Assert.isNumber("1.", "bad"),
                () -> Assert.isMobile("12812345678", "bad"),
                () -> Assert.isTelephone("010-123456", "bad"),
                () -> Assert.lengthOf("abcd", 3, "bad"),
                () -> Assert.lengthOf(null, 3, "bad"),
                () -> Assert.notEmpty("", "bad"),
                () -> Assert.notBlank(" ", "bad"))) {
            assertEquals("bad", assertThrows(IllegalArgumentException.class, check).getMessage());
        }
    }

    @Test
    void errorMessageFormThrowsBaseServiceWithItsCodeAndText() {
        for (Executable check : Arrays.<Executable>asList(
                () -> Assert.isEmail(null, E10),
                () -> Assert.isNumeric("", E10),
                () -> Assert.isNumber("-", E10),
                () -> Assert.isMobile("1381234567", E10),
                () -> Assert.isTelephone("12-1234567", E10),
                () -> Assert.lengthOf(null, 3, E10),
                () -> Assert.lengthOf("abcd", 3, E10),
                () -> Assert.isNull("x", E10),
                () -> Assert.notNull(null, E10),
                () -> Assert.notEmpty(null, E10),
                () -> Assert.notBlank("  ", E10),
                () -> Assert.isEmpty("x", E10))) {
            BaseServiceException e = assertThrows(BaseServiceException.class, check);
            // E10's code is 10.
            assertEquals(10, e.getErrorCode());
            assertEquals(E10.getMessage(), e.getMessage());
        }
    }
}

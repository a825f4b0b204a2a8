/*
 * Checks the bean-validation rules on EnterpriseQueryParam: a blank enterprise number and unset
 * user and flow ids each yield one violation with its own message, and filling all three yields
 * none.
 */
package com.lorrato.core.view.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class EnterpriseQueryParamTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    @Test
    void eachMissingFieldIsReportedWithItsMessage() {
        EnterpriseQueryParam param = new EnterpriseQueryParam();
        // A single space must count as missing, so this shows the enterprise number rule rejects
        // blank text and not only null.
        param.setEnterpriseNo(" ");
        // Messages are gathered into a set, so the order in which the validator reports violations
        // does not matter.
        assertEquals(new HashSet<>(Arrays.asList("统一社会信用代码不能为空", "userId不能为空", "业务流水号不能为空")),
                validator.validate(param).stream().map(ConstraintViolation::getMessage).collect(Collectors.toSet()));

        param.setEnterpriseNo("91310000MA1");
        param.setUserId(1L);
        param.setFlowId(2L);
        assertTrue(validator.validate(param).isEmpty());
    }
}

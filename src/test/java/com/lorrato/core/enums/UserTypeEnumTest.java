/*
 * Checks that UserTypeEnum.get maps codes 1, 10 and 20 to C, G and PLAT. Codes with no constant
 * give null, including 0, negatives and the gap value 5.
 */
package com.lorrato.core.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class UserTypeEnumTest {

    @Test
    void getFindsTheConstantByValue() {
        assertEquals(UserTypeEnum.C, UserTypeEnum.get((short) 1));
        assertEquals(UserTypeEnum.G, UserTypeEnum.get((short) 10));
        assertEquals(UserTypeEnum.PLAT, UserTypeEnum.get((short) 20));
        assertNull(UserTypeEnum.get((short) 0));
        assertNull(UserTypeEnum.get((short) -1));
        assertNull(UserTypeEnum.get((short) 5));
    }
}

/*
 * Maps user types to a display name and a short numeric code, and `get` looks a type up by that
 * code.
 */
package com.lorrato.core.enums;

/**
 * 用户类型枚举类
 *
 * @ClassName: UserTypeEnum
 */
public enum UserTypeEnum {

    C("C端", (short) 1),

    B("企业端", (short) 2),

    F("金融机构", (short) 3),

    G2("政府", (short) 4),

    G("G端", (short) 10),

    PLAT("平台运营端", (short) 20);

    private String name;
    /**
     * Codes are not contiguous: 1 to 4, then 10 and 20.
     */
    private Short value;

    UserTypeEnum(String name, Short value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Short getValue() {
        return value;
    }

    public void setValue(Short value) {
        this.value = value;
    }

    /**
     * Zero and negative codes skip the scan and return null. A positive code with no match also
     * returns null; for example, 5 finds nothing and gives null, while 10 returns G.
     */
    public static UserTypeEnum get(short value) {
        if (value > 0) {
            for (UserTypeEnum userType : values()) {
                if (value == userType.getValue()) {
                    return userType;
                }
            }
        }

        return null;
    }
}

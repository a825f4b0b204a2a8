package com.lorrato.core.utils.desensitize;

/**
 * @enumName：SensitiveTypeEnum
 * @enumDesc：脱敏类型枚举
 */
public enum SensitiveTypeEnum {
    /** 中文名 */
    CHINESE_NAME,
    /** 身份证号 */
    ID_CARD,
    /** 座机号 */
    FIXED_PHONE,
    /** 手机号 */
    MOBILE_PHONE,
    /** 地址 */
    ADDRESS,
    /** 电子邮件 */
    EMAIL,
    /** 银行卡 */
    BANK_CARD,
    /** 密码 */
    PASSWORD,
    /** 车牌号 */
    CARNUMBER,
    /** 组织机构代码 */
    ORG_CODE
}

/*
 * Base for the response and error types: it holds a message text and the shared integer status
 * codes used by ErrorMessage and JsonResult. Most codes follow HTTP numbers (200, 400, 401, 403,
 * 500, 502), while others are local: 10 for a bad argument, 510 to 514 for throttling,
 * degradation, file errors and a missing version, and -2000 for an external system error.
 */
package com.lorrato.core.message;

import java.io.Serializable;

/**
 * 消息对象
 *
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 3380822664258460007L;

    // 成功
    public static final int   CODE_SUCCESS = 200;

    /**
     * 内部服务器错误
     */
    public static final int   CODE_INTERNAL_SERVER_ERROR = 500;
    
    /**
     * 外部系统错误
     */
    public static final int   CODE_OUTERNAL_SERVER_ERROR = -2000;

    /**
     * 错误的请求：这个当请求参数值不合法或者有必须参数没有传递时返回
     */
    public static final int   CODE_BAD_REQUEST = 400;

    /**
     * ACCESS DENY
     */
    public static final int   CODE_ACCESS_DENY = 403;

    /**
     * 未授权
     */
    public static final int   CODE_UNAUTHORIZED = 401;

    /**
     * 错误的网关
     */
    public static final int   CODE_BAD_GATEWAY = 502;

    /**
     * 参数有误
     */
    public static final int   CODE_ILLEGAL_ARGUMENT = 10;

    /**
     * 表示请求被限流
     */
    public static final int   CODE_BLOCK_ERROR = 510;

    /**
     * 表示请求被降级
     */
    public static final int   CODE_DEGRADE_ERROR = 511;

    // 文件大小超出限制
    public static final int   CODE_FILE_SIZE_LIMIT = 512;

    // 文件上传错误
    public static final int   FILE_UPLOAD_ERROR = 513;

    // 数据版本号不能为空
    public static final int   NO_VERSION_ERROR = 514;

    /**
     * Protected so that subclasses can assign it directly in their constructors and overridden
     * accessors.
     */
    protected String          message;

    public Message() {
    }

    public Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    
}

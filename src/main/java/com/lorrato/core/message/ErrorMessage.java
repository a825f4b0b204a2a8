/*
 * Extends Message with a numeric error code and provides shared static instances that pair a code
 * from Message's constants with a user-facing text. Other classes refer to these instances, for
 * example as assertion messages and as the source of error results in JsonResult.
 */
package com.lorrato.core.message;

/**
 * 错误消息对象
 *
 */
public class ErrorMessage extends Message {

    private static final long serialVersionUID = -326588159520705012L;

    /**
     * Holds values from Message's constant table, such as 403 for E403 or 10 for E10.
     */
    protected int             errorCode;

    public ErrorMessage() {
    }

    public ErrorMessage(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    // 服务器忙
    public static ErrorMessage E500 = new ErrorMessage(CODE_INTERNAL_SERVER_ERROR, "服务器忙，请稍后再试");

    // 未登陆
    public static ErrorMessage E401 = new ErrorMessage(CODE_UNAUTHORIZED, "请登陆后操作");

    // 没有权限访问该内容
    public static ErrorMessage E403 = new ErrorMessage(CODE_ACCESS_DENY, "您并未被授权访问该内容");

    // 服务异常
    public static ErrorMessage E502 = new ErrorMessage(CODE_BAD_GATEWAY, "服务异常，请重试");

    // 参数不合法
    public static ErrorMessage E10 = new ErrorMessage(CODE_ILLEGAL_ARGUMENT, "参数不合法，请确认");

    // 被限流
    public static ErrorMessage E510 = new ErrorMessage(CODE_BLOCK_ERROR, "服务器繁忙，被限流，请稍后再试");

    // 被降级
    public static ErrorMessage E511 = new ErrorMessage(CODE_DEGRADE_ERROR, "服务器繁忙，服务降级，请稍后再试");

    // 文件过大
    public static ErrorMessage E512 = new ErrorMessage(CODE_FILE_SIZE_LIMIT, "上传文件过大");

    // 文件上传失败
    public static ErrorMessage E513 = new ErrorMessage(FILE_UPLOAD_ERROR, "文件上传失败");

    // 数据版本号不能为空
    public static ErrorMessage E514 = new ErrorMessage(NO_VERSION_ERROR, "数据版本号不能为空");
}

package com.lorrato.core.message;

/**
 * 错误消息对象
 *
 */
public class ErrorMessage extends Message {

    private static final long serialVersionUID = -326588159520705012L;

    protected int             errorCode;

    public ErrorMessage() {
    }

    public ErrorMessage(int errorCode, String message) {
        // Message holds the text field; this class only adds the numeric code.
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
    public static ErrorMessage E500 = new ErrorMessage(500, "服务器忙，请稍后再试");

    // 未登陆
    public static ErrorMessage E401 = new ErrorMessage(401, "请登陆后操作");

    // 没有权限访问该内容
    public static ErrorMessage E403 = new ErrorMessage(403, "您并未被授权访问该内容");

    // 服务异常
    public static ErrorMessage E502 = new ErrorMessage(502, "服务异常，请重试");

    // 参数不合法
    public static ErrorMessage E10 = new ErrorMessage(10, "参数不合法，请确认");

    // 被限流
    public static ErrorMessage E510 = new ErrorMessage(510, "服务器繁忙，被限流，请稍后再试");

    // 被降级
    public static ErrorMessage E511 = new ErrorMessage(511, "服务器繁忙，服务降级，请稍后再试");

    // 文件过大
    public static ErrorMessage E512 = new ErrorMessage(512, "上传文件过大");

    // 文件上传失败
    public static ErrorMessage E513 = new ErrorMessage(513, "文件上传失败");

    // 数据版本号不能为空
    public static ErrorMessage E514 = new ErrorMessage(514, "数据版本号不能为空");
}

/*
 * Generic response wrapper with a status code, a message and an optional payload. Static factories
 * build success or error results. The error factories copy code and text from the shared
 * ErrorMessage instances, and `success`/`failed` compare the code with CODE_SUCCESS.
 */
package com.lorrato.core.message;

/**
 * http请求结果对象
 *
 */
public class JsonResult<T> extends Message {

    private static final long serialVersionUID = 4460712409148172797L;

    /**
     * Compared only against CODE_SUCCESS (200); every other value, including 10 from E10, counts
     * as failed.
     */
    private int               code;

    private T                 result;

    /**
     * Success results made here have an empty message, while the no-argument constructor uses
     * "操作成功".
     */
    public static <T> JsonResult<T> ok(T t) {
        return new JsonResult<T>(CODE_SUCCESS, "", t);
    }

    /**
     * The exception itself becomes the payload, and its `getMessage()` (which may be null) becomes
     * the message.
     */
    public static JsonResult<? extends Throwable> error(int code, Throwable e) {
        return new JsonResult<Throwable>(code, e.getMessage(), e);
    }

    public static <T> JsonResult<T> errorServer() {
        return new JsonResult<T>(ErrorMessage.E500.getErrorCode(), ErrorMessage.E500.getMessage(), null);
    }

    public static <T> JsonResult<T> errorArgument() {
        return new JsonResult<T>(ErrorMessage.E10.getErrorCode(), ErrorMessage.E10.getMessage(), null);
    }

    /**
     * For example, this yields code 510 with the E510 text and no payload.
     */
    public static <T> JsonResult<T> errorBlock() {
        return new JsonResult<T>(ErrorMessage.E510.getErrorCode(), ErrorMessage.E510.getMessage(), null);
    }

    public static <T> JsonResult<T> errorDegrade() {
        return new JsonResult<T>(ErrorMessage.E511.getErrorCode(), ErrorMessage.E511.getMessage(), null);
    }

    /**
     * Takes its code from E401, which is 401.
     */
    public static <T> JsonResult<T> errorUnAuthorized() {
        return new JsonResult<T>(ErrorMessage.E401.getErrorCode(), ErrorMessage.E401.getMessage(), null);
    }

    public JsonResult() {
        this(CODE_SUCCESS, "操作成功");
    }

    public JsonResult(int code, String message) {
        this(code, message, null);
    }

    /**
     * Goes through the fluent setters. Because they return this, the three fields are set in one
     * chain.
     */
    public JsonResult(int code, String message, T result) {
        code(code).message(message).result(result);
    }

    private JsonResult<T> code(int code) {
        setCode(code);
        return this;
    }

    private JsonResult<T> message(String message) {
        setMessage(message);
        return this;
    }

    public JsonResult<T> result(T result) {
        setResult(result);
        return this;
    }

    /**
     * `success` and `failed` are exact opposites for any code.
     */
    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public boolean failed() {
        return code != CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "JsonResult(code=" + this.getCode() + ", message=" + this.getMessage() + ", result="
               + this.getResult() + ")";
    }

}

/*
 * Keeps the current HTTP request and response in per-thread slots so any code on the handling
 * thread can reach them without passing them around. `set` must run on a thread before any getter;
 * otherwise `request.get()` is null and every accessor throws a NullPointerException. `reset`
 * clears both slots for the next use of a pooled thread. Token, user and application id are stored
 * as request attributes, while the remaining getters read request headers directly. The strict
 * getters fail with the E403 message when a value is missing or of the wrong type, and the
 * "BySilence" variants return null instead.
 */
package com.lorrato.core.context;

import com.lorrato.core.message.ErrorMessage;
import com.lorrato.core.view.vo.UserCacheVO;
import com.lorrato.core.web.constants.RequestConstants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.Assert;

/**
 * RequestContext控制器
 *
 * @ClassName: RequestHolder
 * @Description: RequestContext控制器
 */
public class RequestHolder {

    /**
     * One slot per thread, filled by `set` and emptied by `reset`; each thread sees only the
     * request it stored itself.
     */
    private static ThreadLocal<HttpServletRequest>  request  = new ThreadLocal<HttpServletRequest>();

    private static ThreadLocal<HttpServletResponse> response = new ThreadLocal<HttpServletResponse>();

    /**
     * Both slots are written together, so the request and response returned later always come from
     * the same `set` call on this thread.
     */
    public static void set(HttpServletRequest request, HttpServletResponse response) {
        RequestHolder.request.set(request);
        RequestHolder.response.set(response);
    }

    /**
     * The context is built from whatever this thread currently holds, so a call before `set`
     * passes nulls to it.
     */
    public static RequestContext newRequestContext() {
        return new RequestContext(request.get(), response.get());
    }

    public static void setToken(String token) {
        RequestHolder.request.get().setAttribute(RequestConstants.SESSION_TOKEN, token);
    }

    public static void setUserVO(UserCacheVO userCacheVO) {
        RequestHolder.request.get().setAttribute(RequestConstants.SESSION_USERVO, userCacheVO);
    }

    /**
     * Stores a Long under the header name but as an attribute; `getApplicationId` reads this
     * value, while `getAppId` reads the actual header.
     */
    public static void setApplicationId(Long applicationId) {
        RequestHolder.request.get().setAttribute(RequestConstants.HEADER_APPLICATION_ID, applicationId);
    }

    public static String getToken() {
        Object object = RequestHolder.request.get().getAttribute(RequestConstants.SESSION_TOKEN);
        // Spring's `Assert.isTrue` throws IllegalArgumentException carrying the E403 text, so a
        // missing token is treated as an authorisation failure.
        Assert.isTrue(object != null && object instanceof String, ErrorMessage.E403.getMessage());
        return (String) object;
    }

    public static UserCacheVO getUserVO() {
        Object object = RequestHolder.request.get().getAttribute(RequestConstants.SESSION_USERVO);
        Assert.isTrue(object != null && object instanceof UserCacheVO, ErrorMessage.E403.getMessage());
        return (UserCacheVO) object;
    }

    public static Long getApplicationId() {
        Object object = RequestHolder.request.get().getAttribute(RequestConstants.HEADER_APPLICATION_ID);
        Assert.isTrue(object != null && object instanceof Long, ErrorMessage.E403.getMessage());
        return (Long) object;
    }

    public static Long getAppId() {
        // `getHeader` returns null when the header is absent, and the instanceof test below then
        // leaves appId null.
        Object object = RequestHolder.request.get().getHeader(RequestConstants.HEADER_APPLICATION_ID);
        // header values are strings, so the id has to be parsed
        Long appId = null;
        if (object instanceof String) {
            try {
                // Surrounding spaces are trimmed first. For example, " 42 " yields 42, while "abc"
                // throws NumberFormatException, leaves appId null and fails the assertion below.
                appId = Long.valueOf(((String) object).trim());
            } catch (NumberFormatException e) {
                appId = null;
            }
        }
        Assert.isTrue(appId != null, ErrorMessage.E403.getMessage());
        return appId;
    }

    /**
     * 获取应用名
     *
     * @return 应用名
     */
    public static String getApplicationName() {
        Object object = RequestHolder.request.get().getHeader(RequestConstants.HEADER_NAME_APPLICATION);
        Assert.isTrue(object != null && object instanceof String, ErrorMessage.E403.getMessage());
        return (String) object;
    }

    /**
     * Same lookup as `getToken`, but for callers that may run without a login: a missing or
     * non-String value gives null instead of an exception.
     */
    public static String getTokenBySilence() {
        Object object = RequestHolder.request.get().getAttribute(RequestConstants.SESSION_TOKEN);
        if (object != null && object instanceof String) {
            return (String) object;
        } else {
            return null;
        }
    }

    public static UserCacheVO getUserVOBySilence() {
        Object object = RequestHolder.request.get().getAttribute(RequestConstants.SESSION_USERVO);
        if (object != null && object instanceof UserCacheVO) {
            return (UserCacheVO) object;
        } else {
            return null;
        }
    }

    /**
     * `remove` drops the thread's entries rather than setting them to null, so nothing from a
     * finished request stays on a reused thread.
     */
    public static void reset() {
        RequestHolder.request.remove();
        RequestHolder.response.remove();
    }

    /**
     * 获取客户端类型.
     *
     * @return String
     */
    public static String getClientType() {
        // This getter and the header getters after it return null when the header is absent and do
        // no checking or parsing.
        return RequestHolder.request.get().getHeader(RequestConstants.HEADER_CLIENT_TYPE);
    }

    /**
     * 获取header中调用方的app-key
     */
    public static String getAppKey() {
        return request.get().getHeader(RequestConstants.X_APP_KEY);
    }

    public static String getxPlatform() {
        return request.get().getHeader(RequestConstants.X_PLATFORM);
    }

    public static String getOsVersion() {
        return request.get().getHeader(RequestConstants.X_OS_VER);
    }

    public static String getVersionCode() {
        return request.get().getHeader(RequestConstants.X_VER_CODE);
    }

    public static String getDeviceId() {
        return request.get().getHeader(RequestConstants.X_DEVICE_ID);
    }

    public static String getImei() {
        return request.get().getHeader(RequestConstants.X_IMEI);
    }

    public static String getChannel() {
        return request.get().getHeader(RequestConstants.X_CHANNEL);
    }

    public static String getNetworkType() {
        return request.get().getHeader(RequestConstants.X_NETWORK_TYPE);
    }

    public static String getScreen() {
        return request.get().getHeader(RequestConstants.X_SCREEN);
    }

    public static String getBrand() {
        return request.get().getHeader(RequestConstants.X_BRAND);
    }

    public static String getModel() {
        return request.get().getHeader(RequestConstants.X_MODEL);
    }

    public static HttpServletRequest getRequest() {
        return request.get();
    }

    public static HttpServletResponse getResponse() {
        return response.get();
    }
}

/*
 * Holds the string keys used for request headers, session attributes, the client name, the tenant
 * id and client device metadata headers.
 */
package com.lorrato.core.web.constants;

/**
 * Every key up to TENANT_ID is public static but not final, so an assignment anywhere changes the
 * value every later reader sees.
 */
public class RequestConstants {

    /**
     * 头部 token
     */
    public static String HEADER_NAME_TOKEN = "access-token";
    /**
     * 头部应用id
     */
    public static String HEADER_APPLICATION_ID = "application-id";
    /**
     * 头部 应用名称
     */
    public static String HEADER_NAME_APPLICATION = "application-name";
    /**
     * 头部 应用版本
     */
    public static String HEADER_NAME_VERSION = "application-version";

    /**
     * ServerWebExchange 路径
     */
    public static String SERVER_WEB_EXCHANGE_PATH = "ServerWebExchangePath";


    /**
     * session token
     */
    public static String SESSION_TOKEN = "_session-token";

    /**
     * session 用户信息
     */
    public static String SESSION_USERVO = "_session-uservo";

    /**
     * 客户端名称 client-name
     */
    public static String CLIENT_NAME = "client-name";

    /**
     * 租户ID tenantId
     */
    public static String TENANT_ID = "tenantId";
    /**
     * These final String constants are compile-time constants, so classes that use them copy the
     * value in when they are compiled.
     */
    public static final String HEADER_CLIENT_TYPE = "client-type";
    /**
     * Each x- prefixed header name describes the calling client, such as app key, platform, OS
     * version, device, channel, network, screen, brand and model.
     */
    public static final String X_APP_KEY = "x-app-key";
    public static final String X_PLATFORM = "x-platform";
    public static final String X_OS_VER = "x-os-ver";
    public static final String X_VER_CODE = "x-ver-code";
    public static final String X_DEVICE_ID = "x-device-id";
    public static final String X_IMEI = "x-imei";
    public static final String X_CHANNEL = "x-channel";
    public static final String X_NETWORK_TYPE = "x-network-type";
    public static final String X_SCREEN = "x-screen";
    public static final String X_BRAND = "x-brand";
    public static final String X_MODEL = "x-model";
}

/*
 * Holds the request and the response of one call as a fixed pair. Both fields are final and are
 * set only by the constructor, which takes either value, null included, without checking it.
 */
package com.lorrato.core.context;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The request and response of one request, as bound by RequestHolder.
 */
public class RequestContext {

    private final HttpServletRequest request;

    private final HttpServletResponse response;

    public RequestContext(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }
}

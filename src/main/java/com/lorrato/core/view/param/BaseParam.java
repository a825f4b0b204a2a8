/*
 * Serializable base for request parameters, carrying the cached user view of the handling user.
 */
package com.lorrato.core.view.param;

import com.lorrato.core.view.vo.UserCacheVO;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private UserCacheVO handler;

}

package com.lorrato.core.view.vo;

import java.io.Serializable;

/**
 * The logged-in user kept for the current request.
 */
public class UserCacheVO implements Serializable {

    /**
     * Keep at 1 unless old serialized forms should stop reading.
     */
    private static final long serialVersionUID = 1L;

}

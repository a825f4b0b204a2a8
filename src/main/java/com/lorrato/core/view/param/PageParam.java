package com.lorrato.core.view.param;

import java.io.Serializable;

/**
 * Base of the paged query params.
 */
public class PageParam extends BaseParam implements Serializable {

    /**
     * Keep at 1 unless old serialized forms should stop reading.
     */
    private static final long serialVersionUID = 1L;

}

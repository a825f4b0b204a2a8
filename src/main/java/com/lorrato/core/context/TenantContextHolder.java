/*
 * Holds the tenant id for the current flow of work in a single static slot. `setTenantId` stores a
 * checked value, `getTenantId` reads it (null if none is set on this thread), and `clear` removes
 * it.
 */
package com.lorrato.core.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.lorrato.core.message.ErrorMessage;
import com.lorrato.core.utils.Assert;

/**
 * tenant的上下文类
 *
 * @ClassName: TenantContextHolder
 * @Description: tenant的上下文类
 */
public final class TenantContextHolder {

    /**
     * A TransmittableThreadLocal, so the id can follow work handed to other threads instead of
     * staying only on the thread that set it.
     */
    private static final ThreadLocal<Long> THREAD_LOCAL_TENANT = new TransmittableThreadLocal<>();

    public static void setTenantId(Long tenantId) {
        // The project's Assert checks for null with the E10 message before anything is stored.
        Assert.notNull(tenantId, ErrorMessage.E10);

        THREAD_LOCAL_TENANT.set(tenantId);
    }

    public static Long getTenantId() {
        return THREAD_LOCAL_TENANT.get();
    }

    public static void clear() {
        THREAD_LOCAL_TENANT.remove();
    }

    private TenantContextHolder() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}

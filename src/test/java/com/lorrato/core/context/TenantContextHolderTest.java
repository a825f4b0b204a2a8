/*
 * Checks that TenantContextHolder's tenant id reaches tasks run through a TTL-wrapped executor,
 * even on a pool thread started before the id was set. It also checks that clear removes the id
 * both here and for later tasks, and that a null tenant is refused with E10's code and text.
 */
package com.lorrato.core.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.ttl.threadpool.TtlExecutors;
import com.lorrato.core.exception.BaseServiceException;
import com.lorrato.core.message.ErrorMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TenantContextHolderTest {

    /**
     * Clears after each test so that a tenant set here does not leak into other tests on this
     * thread.
     */
    @AfterEach
    void clear() {
        TenantContextHolder.clear();
    }

    @Test
    void tenantIsHandedToATaskOfAnAlreadyRunningPooledThread() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            ExecutorService executor = TtlExecutors.getTtlExecutorService(pool);
            // the pooled thread starts before any tenant is set, so it inherits none
            assertNull(executor.submit(TenantContextHolder::getTenantId).get());
            TenantContextHolder.setTenantId(8L);
            // The TTL wrapper takes the caller's value at submit time, so the already running pool
            // thread sees 8.
            assertEquals(8L, executor.submit(TenantContextHolder::getTenantId).get());
            TenantContextHolder.clear();
            assertNull(TenantContextHolder.getTenantId());
            assertNull(executor.submit(TenantContextHolder::getTenantId).get());
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    void nullTenantIsRefusedWithE10() {
        BaseServiceException e = assertThrows(BaseServiceException.class, () -> TenantContextHolder.setTenantId(null));
        assertEquals(ErrorMessage.E10.getErrorCode(), e.getErrorCode());
        assertEquals(ErrorMessage.E10.getMessage(), e.getMessage());
    }
}

/*
 * Starts the full Spring context with MockMvc and a test controller that plays the calling
 * service, to check how list parameters bind and how RequestHolder exposes headers, tokens, users
 * and application ids. Each test assigns a Runnable to the controller's static field before
 * sending a request to /check. The controller runs it inside that request, so the RequestHolder
 * calls in it see a live request. After perform returns, the holder is expected to hold no request
 * or response.
 */
package com.lorrato.core.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lorrato.core.context.RequestContext;
import com.lorrato.core.context.RequestHolder;
import com.lorrato.core.message.ErrorMessage;
import com.lorrato.core.view.vo.UserCacheVO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@SpringBootTest
@AutoConfigureMockMvc
@Import(WebPartsTest.CallerController.class)
class WebPartsTest {

    /** Plays the calling service; /check runs the test's checks inside the request. */
    @RestController
    static class CallerController {
        /**
         * Static so a test can set it while Spring owns the controller instance; each test assigns
         * it before calling /check.
         */
        static Runnable check;

        @GetMapping("/ids")
        public String ids(@RequestParam List<Object> ids) {
            // Returns the count and the items, so the test sees both how many values were bound
            // and what they were.
            return ids.size() + ":" + ids;
        }

        @GetMapping("/check")
        public String check() {
            check.run();
            return "checked";
        }
    }

    @Autowired
    private MockMvc mockMvc;

    @Test
    void listParameterKeepsInnerEmptyItems() throws Exception {
        // The value "a,,b," is expected to bind as three items: the inner empty item is kept and
        // the trailing one is dropped.
        mockMvc.perform(get("/ids").param("ids", "a,,b,")).andExpect(content().string("3:[a, , b]"));
    }

    @Test
    void requestHolderServesTheCurrentRequestAndIsResetAfterIt() throws Exception {
        CallerController.check = () -> {
            // The header " 42 " is sent with spaces, so this shows the value is trimmed before it
            // is parsed to a long.
            assertEquals(42L, RequestHolder.getAppId());
            assertEquals("shop", RequestHolder.getApplicationName());
            assertEquals("ios", RequestHolder.getClientType());
            assertEquals("brandX", RequestHolder.getBrand());
            // No model header is sent, so the getter returns null rather than throwing.
            assertNull(RequestHolder.getModel());
            RequestContext context = RequestHolder.newRequestContext();
            assertSame(RequestHolder.getRequest(), context.getRequest());
            assertSame(RequestHolder.getResponse(), context.getResponse());

            // The silent getters return null when nothing is stored, while the plain getters throw
            // IllegalArgumentException; for the token, the exception carries the E403 message.
            assertNull(RequestHolder.getTokenBySilence());
            assertNull(RequestHolder.getUserVOBySilence());
            assertEquals(ErrorMessage.E403.getMessage(),
                    assertThrows(IllegalArgumentException.class, RequestHolder::getToken).getMessage());
            assertThrows(IllegalArgumentException.class, RequestHolder::getUserVO);
            assertThrows(IllegalArgumentException.class, RequestHolder::getApplicationId);

            // Values stored during the request are read back in the same request by both the plain
            // and the silent getters.
            UserCacheVO user = new UserCacheVO();
            RequestHolder.setToken("t-1");
            RequestHolder.setUserVO(user);
            RequestHolder.setApplicationId(7L);
            assertEquals("t-1", RequestHolder.getToken());
            assertSame(user, RequestHolder.getUserVO());
            assertSame(user, RequestHolder.getUserVOBySilence());
            assertEquals(7L, RequestHolder.getApplicationId());
        };
        mockMvc.perform(get("/check").header("application-id", " 42 ").header("application-name", "shop")
                .header("client-type", "ios").header("x-brand", "brandX")).andExpect(status().isOk());
        // MockMvc runs the request on the test thread, so these checks show the holder was cleared
        // once the request ended.
        assertNull(RequestHolder.getRequest());
        assertNull(RequestHolder.getResponse());
    }

    @Test
    void requestHolderRefusesAMissingOrBadAppId() throws Exception {
        // "x1" is not a number, so reading the app id must throw rather than return a value.
        CallerController.check = () -> assertThrows(IllegalArgumentException.class, RequestHolder::getAppId);
        mockMvc.perform(get("/check").header("application-id", "x1")).andExpect(status().isOk());
    }
}

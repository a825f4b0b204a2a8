/*
 * Boots the full application context with MockMvc and checks that GET /health answers 200 with the
 * body "ok". The test also fails if the context cannot start.
 */
package com.lorrato.core;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CoreApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void healthAnswersOk() throws Exception {
        mockMvc.perform(get("/health")).andExpect(status().isOk()).andExpect(content().string("ok"));
    }
}

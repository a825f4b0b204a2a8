/*
 * Answers GET /health with the plain text body ok, usable as a simple liveness probe.
 */
package com.lorrato.core.web.controller;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HealthController {

    @GetMapping("/health")
    public String health() {
        return "ok";
    }
}

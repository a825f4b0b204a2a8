package com.lorrato.core;

import com.lorrato.core.common.retry.EnableRetry;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the core as a small Spring Boot service.
 */
@SpringBootApplication
@EnableRetry
public class CoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(CoreApplication.class, args);
    }
}

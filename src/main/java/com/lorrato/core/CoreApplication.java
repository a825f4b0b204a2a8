package com.lorrato.core;

import com.lorrato.core.common.retry.EnableRetry;
import com.lorrato.core.context.RequestHolder;
import com.lorrato.core.web.converter.StringToListConverter;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the core as a small Spring Boot service.
 */
@SpringBootApplication
@EnableRetry
public class CoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(CoreApplication.class, args);
    }

    /**
     * Spring MVC takes Converter beans into its conversion service, for list request parameters.
     */
    @Bean
    public StringToListConverter stringToListConverter() {
        return new StringToListConverter();
    }

    /**
     * Binds each request to RequestHolder on its handling thread, and unbinds it when it ends.
     */
    @Bean
    public Filter requestHolderFilter() {
        return (request, response, chain) -> {
            // Bound before the chain runs, so any code the request reaches can read it through
            // RequestHolder.
            RequestHolder.set((HttpServletRequest) request, (HttpServletResponse) response);
            try {
                chain.doFilter(request, response);
            } finally {
                // In finally, so a pooled servlet thread never carries this request into the next
                // one, even when the chain throws.
                RequestHolder.reset();
            }
        };
    }
}

/*
 * Process-wide singleton that holds a Spring annotation context with ExperimentTrackingService
 * registered, so that autowire can inject that context's beans into objects created outside
 * Spring.
 */
package com.daltetra.dip.server;

import com.daltetra.dip.experimenttracking.ExperimentTrackingService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class SpringUtils {
    private static final SpringUtils INSTANCE = new SpringUtils();

    /**
     * This context is built eagerly when the class loads, because INSTANCE is created in the
     * static initializer.
     */
    private final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ExperimentTrackingService.class);

    public static SpringUtils getInstance() {
        return INSTANCE;
    }

    public void autowire(Object bean) {
        context.getAutowireCapableBeanFactory().autowireBean(bean);
    }
}

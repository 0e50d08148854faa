/*
 * One holder for the whole process; the provider is null until it is set.
 */
package com.obsavia.library.rxbus.annotation.accept;

/**
 * Holds the app's ExecutorProvider for the bus.
 */
public class ExecutorConfig {

    private static final ExecutorConfig instance = new ExecutorConfig();

    /**
     * Volatile so a provider set on one thread is seen by deliveries on other threads.
     */
    private volatile ExecutorProvider executorProvider;

    public static ExecutorConfig getInstance() {
        return instance;
    }

    public void setExecutorProvider(ExecutorProvider executorProvider) {
        this.executorProvider = executorProvider;
    }

    public ExecutorProvider getExecutorProvider() {
        return executorProvider;
    }
}

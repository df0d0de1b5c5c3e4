/*
 * Holds the timeouts, their time units and the interceptor list that a ConfigBuilder collected,
 * and leaves creating calls and supplying a dispatcher to subclasses.
 */
package net.jalvovia.core;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 配置
 */
public abstract class ClientConfig {

    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;

    public TimeUnit connectTimeUnit;
    public TimeUnit readTimeUnit;
    public TimeUnit writeTimeUnit;

    /**
     * This is the builder's own list rather than a copy, so interceptors added to that builder
     * after construction also appear here.
     */
    public List<Interceptor> interceptors;

    public ClientConfig(ConfigBuilder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.interceptors = builder.interceptors;
        this.connectTimeUnit = builder.connectTimeUnit;
        this.readTimeUnit = builder.readTimeUnit;
        this.writeTimeUnit = builder.writeTimeUnit;
    }

    public abstract Call newCall(Request request);
    public abstract Dispatcher dispatcher();

    public ConfigBuilder toBuilder() {
        return new ConfigBuilder(this);
    }
}

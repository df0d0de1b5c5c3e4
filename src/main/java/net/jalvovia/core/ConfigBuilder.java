package net.jalvovia.core;

import net.jalvovia.core.factory.ClientFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * to build ClientConfig
 */
public final class ConfigBuilder {

    /**
     * Each constructor without a config sets 10 * 1000 = 10000 here, and the units start as
     * MILLISECONDS, so every timeout defaults to 10 seconds.
     */
    public long connectTimeout ;
    public long readTimeout;
    public long writeTimeout;

    public TimeUnit connectTimeUnit = TimeUnit.MILLISECONDS;
    public TimeUnit readTimeUnit = TimeUnit.MILLISECONDS;
    public TimeUnit writeTimeUnit = TimeUnit.MILLISECONDS;

    public final List<Interceptor> interceptors = new ArrayList<>();

    public ConfigBuilder() {
        this.connectTimeout = 10 * 1000;
        this.readTimeout = 10 * 1000;
        this.writeTimeout = 10 * 1000;
    }

    /**
     * The tag argument is not stored. This sets the same defaults as the no-argument constructor.
     */
    public ConfigBuilder(String tag) {
        this.connectTimeout = 10 * 1000;
        this.readTimeout = 10 * 1000;
        this.writeTimeout = 10 * 1000;
    }

    /**
     * Starts from the timeouts, their units and the interceptors as held by an existing config.
     */
    public ConfigBuilder(ClientConfig config) {
        this.connectTimeout = config.connectTimeout;
        this.connectTimeUnit = config.connectTimeUnit;
        this.readTimeout = config.readTimeout;
        this.readTimeUnit = config.readTimeUnit;
        this.writeTimeout = config.writeTimeout;
        this.writeTimeUnit = config.writeTimeUnit;
        this.interceptors.addAll(config.interceptors);
    }

    /**
     * set connect time out
     * @param timeout Time
     * @param unit TimeUnit
     * @return ConfigBuilder
     */
    public ConfigBuilder connectTimeout(long timeout, TimeUnit unit) {
        // Timeout and unit are stored separately. RealCall converts them with toMillis and casts
        // the result to int when it opens the connection.
        connectTimeout = timeout;
        connectTimeUnit = unit;
        return this;
    }


    /**
     * set reader time out
     * @param timeout Time
     * @param unit  TimeUnit
     * @return ConfigBuilder
     */
    public ConfigBuilder readTimeout(long timeout, TimeUnit unit) {
        readTimeout = timeout;
        readTimeUnit = unit;
        return this;
    }

    /**
     * set writer time out
     * @param timeout Time
     * @param unit  TimeUnit
     * @return ConfigBuilder
     */
    public ConfigBuilder writeTimeout(long timeout, TimeUnit unit) {
        writeTimeout = timeout;
        writeTimeUnit = unit;
        return this;
    }

    /**
     *  add an interceptor to intercept net requests
     *  @param interceptor Interceptor
     *  @return {@link ConfigBuilder}
     */
    public ConfigBuilder addInterceptor(Interceptor interceptor){
        // Interceptors run in the order they were added, ahead of the step that actually sends the
        // request.
        interceptors.add(interceptor);
        return this;
    }

    /**
     *  create a ClientConfig
     *  @return {@link ClientConfig}
     */
    public ClientConfig build() {
        // This always yields a DefaultConfig backed by HttpURLConnection, and each one has its own
        // new Dispatcher.
        return ClientFactory.create(this);
    }
}

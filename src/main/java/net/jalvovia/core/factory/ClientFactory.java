/*
 * Turns a ConfigBuilder into a ClientConfig, which ConfigBuilder.build() relies on; every config
 * made here is a DefaultConfig whose calls run over HttpURLConnection.
 */
package net.jalvovia.core.factory;

import net.jalvovia.core.ClientConfig;
import net.jalvovia.core.ConfigBuilder;
import net.jalvovia.core.factory.urlconnection.DefaultConfig;

/**
 * creat ClientConfig
 * 
 */
public abstract class ClientFactory {

    /**
     * create ClientConfig
     * @param builder ConfigBuilder 
     * @return ClientConfig
     */
    public static ClientConfig create(ConfigBuilder builder) {
        ClientConfig config = new DefaultConfig(builder);
        return config;
    }
}

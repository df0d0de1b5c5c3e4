/*
 * Collects HTTP client settings through chained setters and turns them into a Client whose
 * httpClient comes from a ConfigBuilder. Timeouts are kept as whole milliseconds, each starting at
 * 10000, and the three timeout setters all convert through toTimeoutMillis. build() reads the
 * fields once, so every setter call must come before it. With retryOnConnectionFailure set, a
 * NetworkInterceptor is added ahead of the interceptors held in the list.
 */
package app.ui.util;

import net.jalvovia.core.ConfigBuilder;
import app.ui.net.http.Interceptor;
import app.ui.util.network.NetworkInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ClientBuilder {
    public boolean retryOnConnectionFailure = true;
    public final ArrayList interceptors = new ArrayList();
    public int connectTimeout;
    public int writeTimeout;
    public int readTimeout;
    public ClientBuilder() {
        this.connectTimeout = 10000;
        this.writeTimeout = 10000;
        this.readTimeout = 10000;
    }
    public ClientBuilder setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        return this;
    }
    public ClientBuilder setWriteTimeout(long timeout, TimeUnit unit) {
        this.writeTimeout = toTimeoutMillis(timeout, unit);
        return this;
    }
    public ClientBuilder setReadTimeout(long timeout, TimeUnit unit) {
        this.readTimeout = toTimeoutMillis(timeout, unit);
        return this;
    }
    public ClientBuilder setConnectTimeout(long timeout, TimeUnit unit) {
        this.connectTimeout = toTimeoutMillis(timeout, unit);
        return this;
    }
    /**
     * Rejects negatives and null units, then converts to milliseconds. A result above
     * Integer.MAX_VALUE fails, and so does a positive timeout that rounds down to zero: 500
     * MICROSECONDS throws, while 0 of any unit gives 0.
     */
    public static int toTimeoutMillis(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            long millis = unit.toMillis(timeout);
            if (millis > (long) Integer.MAX_VALUE) {
                throw new IllegalArgumentException("timeout too large.");
            } else if (millis == 0L && timeout > 0L) {
                throw new IllegalArgumentException("timeout too small.");
            } else {
                return (int) millis;
            }
        }
    }
    public Client build() {
        Client client = new Client();
        ConfigBuilder builder = new ConfigBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        if(retryOnConnectionFailure){
            // The default interceptor is stored on the client and also added to the builder, so it
            // comes first in the chain.
            client.defaultInterceptor = new NetworkInterceptor();
            builder.addInterceptor(client.defaultInterceptor);
        }
        if(interceptors != null && interceptors.size()>0){
            // interceptors is a raw list, so each element is cast to Interceptor only here.
            for(Interceptor interceptor : (ArrayList<Interceptor>) interceptors){
                builder.addInterceptor(interceptor);
            }
        }
        client.httpClient = builder.build();
        return client;
    }
}

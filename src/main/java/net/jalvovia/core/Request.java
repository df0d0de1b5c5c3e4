package net.jalvovia.core;

import java.util.List;
import java.util.Map;

/**
 * Read-only view of a request. ClientConfig.newCall sets config, which supplies the timeouts and
 * interceptors when the call runs.
 */
public abstract class Request {

    public ClientConfig config;

    public abstract HttpUrl url() ;
    public abstract String method() ;
    public abstract Headers headers() ;
    public abstract Object tag() ;
    public abstract RequestBody body() ;

    public abstract Map<String, List<String>> headerMap();

    public void setConfig(ClientConfig config) {
        this.config = config;
    }

    /**
     * RequestBuilder(0) leaves headerMap unset so that the map from headerMap() is taken as is.
     * With BuilderRequest, addHeader then changes both requests.
     */
    public RequestBuilder toBuilder() {
        RequestBuilder builder = new RequestBuilder(0);
        builder.url = url();
        builder.method = method();
        builder.headerMap = headerMap();
        builder.tag = tag();
        builder.body = body();
        builder.headers = headers();
        return builder;
    }
}

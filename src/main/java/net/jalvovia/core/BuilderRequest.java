/*
 * Exposes a RequestBuilder as a Request by reading each property straight from the builder
 * whenever it is asked for, so nothing is copied when build() runs.
 */
package net.jalvovia.core;

import java.util.Map;

public final class BuilderRequest extends Request {

    /**
     * Changes made to the builder after build() show up in this request, because every accessor
     * reads the builder's current field.
     */
    public final RequestBuilder mBuilder;

    public BuilderRequest(RequestBuilder builder) {
        this.mBuilder = builder;
    }

    @Override
    public HttpUrl url() {
        return mBuilder.url;
    }

    @Override
    public String method() {
        return mBuilder.method;
    }

    @Override
    public Headers headers() {
        return mBuilder.headers;
    }

    @Override
    public Object tag() {
        return mBuilder.tag;
    }

    @Override
    public RequestBody body() {
        return mBuilder.body;
    }

    @Override
    public Map headerMap() {
        return mBuilder.headerMap;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        return stringBuilder.toString();
    }
}

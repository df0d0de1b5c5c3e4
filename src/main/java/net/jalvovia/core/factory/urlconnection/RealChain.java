/*
 * Cursor over the interceptor list built by RealCall.execute: proceed stores the request it is
 * given, which may be a replacement, then advances index and invokes the next interceptor.
 */
package net.jalvovia.core.factory.urlconnection;

import net.jalvovia.core.Interceptor;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;

import java.io.IOException;
import java.util.List;

/**
 * RealChain
 * 
 */
public final class RealChain implements Interceptor.Chain {

    public Request request;

    public List interceptors;

    public int index = 0;

    public RealChain(){
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        this.request = request;
        index++;
        // Calling proceed from the last interceptor runs past the end and returns null instead of
        // throwing.
        if (index >= interceptors.size()){
            return null;
        }
        return ((Interceptor)interceptors.get(index)).intercept(this);
    }
}

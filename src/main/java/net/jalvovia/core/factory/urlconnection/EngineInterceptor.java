/*
 * The last link of the interceptor chain: it takes the request as left by the earlier interceptors
 * and sends it through RealCall.executeRequest.
 */
package net.jalvovia.core.factory.urlconnection;

import net.jalvovia.core.Interceptor;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;

import java.io.IOException;

/**
 * Interceptor
 */
public final class EngineInterceptor implements Interceptor {
    public final RealCall call;

    public EngineInterceptor(RealCall call) {
        this.call = call;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Assumes the chain is a RealChain; any other Chain type throws ClassCastException.
        Request realRequest = ((RealChain) chain).request();
        return call.executeRequest(realRequest);
    }
}

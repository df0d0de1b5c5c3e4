/*
 * A ClientConfig whose calls run over HttpURLConnection; each instance owns its own Dispatcher,
 * and newCall registers calls with it.
 */
package net.jalvovia.core.factory.urlconnection;

import net.jalvovia.core.Call;
import net.jalvovia.core.ClientConfig;
import net.jalvovia.core.ConfigBuilder;
import net.jalvovia.core.Dispatcher;
import net.jalvovia.core.Request;

import android.text.TextUtils;

/**
 * creat a DefaultConfig
 * 
 */
public final class DefaultConfig extends ClientConfig {

    public Dispatcher dispatcher;

    public DefaultConfig(ConfigBuilder builder) {
        super(builder);
        dispatcher = new Dispatcher();
    }

    @Override
    public Call newCall(Request request) {
        request.setConfig(this);
        // A request with no URL, no URI or an empty URI string gets no call, and newCall returns
        // null, so callers must check the result.
        if (request.url() != null && request.url().uri() != null && !TextUtils.isEmpty(request.url().uri().toString()) ){
            Call call = new RealCall(request, dispatcher);
            dispatcher.readyAsyncCalls().add(call);
            return call;
        }
        return null;
    }

    @Override
    public Dispatcher dispatcher() {
        return dispatcher;
    }
}

/*
 * Runs a RealCall's blocking execute() on a dispatcher thread and reports the outcome to the
 * callback: a non-null response goes to onResponse, while a null result or an IOException goes to
 * onFailure.
 */
package net.jalvovia.core.factory.urlconnection;

import net.jalvovia.core.Callback;
import net.jalvovia.core.Response;

import java.io.IOException;

/**
 * AsyncCall
 * 
 */
public final class AsyncCall implements Runnable {
    public final Callback callback;
    public final RealCall call;

    public AsyncCall(RealCall call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Callback responseCallback = callback;
        final RealCall call = this.call;
        try {
            Response response = call.execute();
            // execute() returns null when the call is canceled or the dispatcher is over its
            // request limit, so that case is reported as a failure.
            if (response == null){
                responseCallback.onFailure(call,new IOException("response is null"));
            }else {
                responseCallback.onResponse(call,response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            responseCallback.onFailure(call,e);
        }
    }
}

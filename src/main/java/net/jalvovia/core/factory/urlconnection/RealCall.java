/*
 * Executes one Request over HttpURLConnection while tracking itself in the dispatcher's ready and
 * running collections. execute() moves the call from ready to running and checks the dispatcher's
 * request limit and the cancel flag. It then either sends the request directly or runs it through
 * the configured interceptors, with EngineInterceptor appended last. enqueue() runs the same path
 * on the dispatcher's executor through AsyncCall.
 */
package net.jalvovia.core.factory.urlconnection;

import net.jalvovia.core.BodyType;
import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Dispatcher;
import net.jalvovia.core.Interceptor;
import net.jalvovia.core.Request;
import net.jalvovia.core.RequestBody;
import net.jalvovia.core.Response;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RealCall
 * 
 */
public final class RealCall implements Call{

    public final Request request;
    public final Dispatcher dispatcher;
    /**
     * Checked before sending and again after the status arrives; when the flag is set, the call
     * returns null.
     */
    public final AtomicBoolean canceled = new AtomicBoolean(false);

    public RealCall(Request request, Dispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    /**
     * True only for a POST whose body has the byte-array type and holds at least one byte; a GET
     * or an empty array writes nothing.
     */
    public final boolean hasByteArrayBody(RequestBody requestBody) {
        if ((requestBody == null) || (request == null)) {
            return false;
        }
        if (!"POST".equalsIgnoreCase(request.method())) {
            return false;
        }
        if (requestBody.type != BodyType.BYTE_ARRAY_TYPE) {
            return false;
        }
        if (requestBody.bytes != null && requestBody.bytes.length > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasStringBody(RequestBody requestBody) {
        if ((requestBody == null) || (request == null)) {
            return false;
        }
        if (!"POST".equalsIgnoreCase(request.method())) {
            return false;
        }
        if (requestBody.type != BodyType.STRING_TYPE) {
            return false;
        }
        if (TextUtils.isEmpty(requestBody.content)) {
            return false;
        }
        return true;
    }

    @Override
    public void enqueue(Callback callback) {
        dispatcher.executorService().submit(new AsyncCall(this, callback));
    }

    @Override
    public Response execute() throws IOException {
        final Request request1 = request;
        final Dispatcher dispatcher1 = dispatcher;
        dispatcher1.readyAsyncCalls().remove(this);
        dispatcher1.runningAsyncCalls().add(this);
        // Counts both collections after this call has moved itself to running; for example, with
        // maxRequests at 64, a 65th tracked call gets null instead of a response.
        int ql = dispatcher1.readyAsyncCalls().size() + dispatcher1.runningAsyncCalls().size();
        if (ql > dispatcher1.maxRequests()) {
            dispatcher1.runningAsyncCalls().remove(this);
            return null;
        }

        if (canceled.get()) {
            dispatcher1.runningAsyncCalls().remove(this);
            return null;
        }

        try {
            // With no interceptors configured, or no config at all, the chain is skipped and the
            // request is sent directly.
            if (request1.config != null && request1.config.interceptors != null && request1.config.interceptors.size() > 0){
                List<Interceptor> interceptors1 = new ArrayList<>(request.config.interceptors);
                interceptors1.add(new EngineInterceptor(this));
                RealChain realChain = new RealChain();
                realChain.index = 0;
                realChain.interceptors = interceptors1;
                realChain.request = request1;
                // Only the first interceptor is invoked here; each one reaches the next through
                // chain.proceed, and EngineInterceptor at the end performs the request.
                Interceptor interceptor = interceptors1.get(realChain.index);
                return interceptor.intercept(realChain);
            }else {
                return executeRequest(request1);
            }
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        } finally {
            // Runs on every exit, so the call leaves the running collection however execute ends.
            dispatcher1.runningAsyncCalls().remove(this);
        }
    }

    /**
     * Sends the request over HttpURLConnection; also called by EngineInterceptor at the end of the chain.
     */
    public Response executeRequest(Request request) throws IOException {
        final Dispatcher dispatcher1 = dispatcher;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection)new URL(request.url().uri().toString()).openConnection();
            // Each value of a multi-valued header is added separately, so a name with values a and
            // b sends two request properties.
            if (request.headerMap() != null && request.headerMap().size() > 0) {
                for (Map.Entry<String, List<String>> entry : request.headerMap().entrySet()) {
                    List<String> valueList = entry.getValue();
                    for (String v : valueList) {
                        connection.addRequestProperty(entry.getKey(), v);
                    }
                }
            }
            if (request.config != null){
                if (request.config.connectTimeUnit != null){
                    // Timeouts are converted to milliseconds and cast to int, so the builder
                    // default of 10000 ms stays 10000; when a unit is null, the connection keeps
                    // its own timeout.
                    connection.setConnectTimeout((int)request.config.connectTimeUnit.toMillis(request.config.connectTimeout));
                }
                if (request.config.readTimeUnit != null){
                    connection.setReadTimeout((int)request.config.readTimeUnit.toMillis(request.config.readTimeout));
                }
            }
            // A null body forces GET whatever method() says; otherwise method() is used as given.
            if (request.body() == null) {
                connection.setRequestMethod("GET");
            } else {
                // A Content-Type taken from the body's media type is added only when the header
                // map has no exact "Content-Type" key; a key with different casing still counts as
                // absent.
                if (!(request.headerMap() != null && request.headerMap().containsKey("Content-Type")) && request.body().contentType != null) {
                    connection.addRequestProperty("Content-Type", request.body().contentType.value());
                }
                connection.setRequestMethod(request.method());
                if ("POST".equalsIgnoreCase(request.method())) {
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        if (hasByteArrayBody(request.body())) {
                            outputStream.write(request.body().bytes);
                        } else if (hasStringBody(request.body())) {
                            outputStream.write(request.body().content.getBytes());
                        }
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                }
            }
            connection.connect();
            connection.getResponseCode();

            if (canceled.get()) {
                connection.disconnect();
                return null;
            }
            return new ConnectionResponse(connection, request);
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw new IOException(e.getMessage());
        } finally {
            // executeRequest also removes the call from running, so when it is reached through the
            // chain the call is already out of running before the interceptors see the response.
            dispatcher1.runningAsyncCalls().remove(this);
        }
    }

    @Override
    public Call clone() {
        // The copy shares the request and dispatcher, but it starts uncanceled and is not
        // registered as ready.
        return new RealCall(request, dispatcher);
    }
}

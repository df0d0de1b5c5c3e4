/*
 * Adapts a connected HttpURLConnection to the Response API. Status, message and headers are read
 * from the connection each time they are asked for, and body() wraps the connection's input stream
 * so that closing the body also disconnects. The Request passed to the constructor is not stored.
 */
package net.jalvovia.core.factory.urlconnection;

import net.jalvovia.core.HeaderList;
import net.jalvovia.core.Protocol;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.ResponseBody;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ConnectionResponse
 */
public final class ConnectionResponse extends Response{

    public final HttpURLConnection connection;

    public ConnectionResponse(HttpURLConnection connection, Request request) {
        this.connection = connection;
    }

    @Override
    public int code() {
        // Any failure while reading the status is turned into -1, which isSuccessful() treats as
        // unsuccessful.
        try {
            return connection.getResponseCode();
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public String message() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public boolean isSuccessful() {
        // Accepts 200 through 299; for example, 204 passes, while 304 and -1 fail.
        return code() >= 200 && code() <300;
    }

    public String header(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public String header(String name, String defaultValue) {
        String result = null;
        // A missing header (null) and an empty value both fall back to defaultValue.
        if (!TextUtils.isEmpty(header(name))) {
            result = header(name);
        } else {
            result = defaultValue;
        }
        return result;
    }

    @Override
    public HeaderList headers() {
        List<String> l = new ArrayList<>();
        // Flattens the map into alternating name and value entries, one pair per value: a header
        // with values a and b yields name, a, name, b.
        for (Map.Entry<String,List<String>> entry : connection.getHeaderFields().entrySet()) {
            List<String> values = entry.getValue();
            for (String value : values) {
                // Content-Range is left out of partial content (206) responses
                if ("Content-Range".equalsIgnoreCase(entry.getKey()) && code() == 206){
                    continue;
                }
                l.add(entry.getKey());
                l.add(value);
            }
        }
        
        String[] result = new String[l.size()];
        result = l.toArray(result);
        HeaderList headers = new HeaderList(result);
        return headers;
    }

    @Override
    public Protocol protocol() {
        // Always reports HTTP/1.1, whatever the server actually used.
        return Protocol.HTTP_1_1;
    }

    @Override
    public long sentRequestAtMillis() {
        // No timing is recorded here or in receivedResponseAtMillis(), so both return 0.
        return 0;
    }

    @Override
    public long receivedResponseAtMillis() {
        return 0;
    }

    @Override
    public ResponseBody body() {
        // Each call opens a new wrapper around getInputStream(); when that throws, as
        // HttpURLConnection does for error statuses, the exception is dropped and null is
        // returned.
        ResponseBody responseBody = null;
        try {
            HttpURLConnection connection1 = connection;
            ConnectionResponseBody body = new ConnectionResponseBody();
            body.connection = connection1;
            InputStream inputStream = connection1.getInputStream();
            ConnectionInputStream connectionInputStream = new ConnectionInputStream(inputStream, connection1);
            body.stream = connectionInputStream;
            responseBody = body;
        } catch (Exception e) {
        }
        return responseBody;
    }

    /**
     * body() builds a fresh wrapper, which is then closed along with the connection. Without a
     * body the connection is disconnected directly. Failures are swallowed.
     */
    @Override
    public void close() {
        try {
            ResponseBody responseBody = body();
            if (responseBody != null) {
                responseBody.close();
            } else {
                connection.disconnect();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        return stringBuilder.toString();
    }
}

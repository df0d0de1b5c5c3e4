/*
 * Passes every InputStream operation through to the wrapped response stream and ties its lifetime
 * to the HttpURLConnection it came from, so a single close both releases the stream and
 * disconnects.
 */
package net.jalvovia.core.factory.urlconnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * ConnectionInputStream
 * 
 */
public final class ConnectionInputStream extends InputStream {

    /**
     * Wraps the response stream so that closing it also disconnects the connection. After close,
     * every method does nothing and returns 0 or false, except read, which returns -1.
     */
    public InputStream stream;
    public HttpURLConnection connection;

    public ConnectionInputStream(InputStream inputStream, HttpURLConnection connection) {
        this.stream = inputStream;
        this.connection = connection;
    }

    @Override
    public int available() throws IOException {
        int a = 0;
        if (stream != null) {
            a = stream.available();
        }
        return a;
    }

    @Override
    public void close() throws IOException {
        // Each reference is cleared after use, so a second close does nothing and later reads see
        // end of stream.
        if (stream != null) {
            stream.close();
            stream = null;
        }
        // The disconnect only happens after the stream is closed; if stream.close() throws, the
        // exception propagates before this point and the connection stays connected.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        if (stream != null) {
            stream.mark(readlimit);
        }
    }

    @Override
    public boolean markSupported() {
        boolean b = false;
        if (stream != null) {
             b = stream.markSupported();
        }
        return b;
    }

    @Override
    public int read() throws IOException {
        // Starting at -1 makes a closed wrapper report end of stream; the array reads below do the
        // same.
        int a = -1;
        if (stream != null) {
            a = stream.read();
        }
        return a;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int a = -1;
        if (stream != null) {
            a = stream.read(b);
        }
        return a;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int a = -1;
        if (stream != null) {
            a = stream.read(b, off, len);
        }
        return a;
    }

    @Override
    public void reset() throws IOException {
        // After close, reset is ignored instead of throwing.
        if (stream != null) {
            stream.reset();
        }
    }

    @Override
    public long skip(long n) throws IOException {
        long a = 0;
        if (stream != null) {
            a = stream.skip(n);
        }
        return a;
    }
}

/*
 * Response body over a ConnectionInputStream, which ConnectionResponse.body() sets together with
 * the connection; string() reads the body and closes it, while bytes() reads it and leaves it
 * open.
 */
package net.jalvovia.core.factory.urlconnection;

import net.jalvovia.core.ResponseBody;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * ConnectionResponseBody
 * 
 */
public final class ConnectionResponseBody extends ResponseBody {

    public HttpURLConnection connection;
    public ConnectionInputStream stream;

    @Override
    public long contentLength() {
        // HttpURLConnection reports -1 when the length is unknown; an exception here yields 0
        // instead.
        int a = 0;
        try {
            a = connection.getContentLength();
        } catch (Exception e) {
        }
        return a;
    }

    @Override
    public void close()  {
        try {
            ConnectionInputStream in = stream;
            // Closing the wrapper also disconnects the same connection; any exception here is
            // swallowed.
            in.close();
            connection.disconnect();
        } catch (Exception e) {
        }
    }

    @Override
    public InputStream byteStream() {
        return  stream;
    }

    /**
     * Decodes with the platform default charset and appends "\n" to every line. The result
     * therefore ends in a newline, and "\r\n" becomes "\n". The body is closed either way; failure
     * returns "".
     */
    @Override
    public String string() {
        String result = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String temp;
            StringBuffer stringBuffer = new StringBuffer();
            // readLine strips the line terminator, which is why each line gets a newline appended
            // back.
            while ((temp = reader.readLine())!= null){
                stringBuffer.append(temp + "\n");
            }
            result = stringBuffer.toString();
        } catch (Exception e) {
            result = "";
        } finally {
            close();
        }
        return result;
    }

    @Override
    public byte[] bytes(){
        byte[] r = null;
        try {
            // Copies in 1024-byte chunks until read returns -1; a failure partway through discards
            // what was copied and returns an empty array, and the stream is left open.
            byte[] b = new byte[1024];
            int len = 0;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while ((len = stream.read(b)) != -1) {
                out.write(b, 0, len);
            }
            r = out.toByteArray();
        } catch (Exception e) {
            r = new byte[0];
        }
        return r;
    }
}

// Stand-in for the Flutter embedding (host SDK, not served): method calls and result envelopes over StandardMessageCodec.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Frames method calls and envelopes as StandardMessageCodec values; unlike Flutter's class it
 * implements no MethodCodec, and its envelope flag is an encoded Integer, not one raw byte.
 */
public class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);
    private final StandardMessageCodec codec;

    public StandardMethodCodec(StandardMessageCodec codec) { this.codec = codec; }

    public ByteBuffer encodeMethodCall(MethodCall call) { return encode(call.method, call.arguments); }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = codec.readValue(message);
        Object arguments = codec.readValue(message);
        if (!(method instanceof String) || message.hasRemaining()) throw new IllegalArgumentException("Method call corrupted");
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) { return encode(0, result); }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) { return encode(1, code, message, details); }

    /** The result of a success envelope; an error envelope is thrown as FlutterException. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        Object flag = codec.readValue(envelope);
        // Any other flag is read as an error, and trailing bytes go unchecked.
        if (Integer.valueOf(0).equals(flag)) return codec.readValue(envelope);
        Object code = codec.readValue(envelope), message = codec.readValue(envelope), details = codec.readValue(envelope);
        throw new FlutterException((String) code, (String) message, details);
    }

    private ByteBuffer encode(Object... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object v : values) codec.writeValue(out, v);
        return ByteBuffer.wrap(out.toByteArray());
    }
}

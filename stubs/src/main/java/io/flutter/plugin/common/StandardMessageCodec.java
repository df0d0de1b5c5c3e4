// Stand-in for the Flutter embedding (host SDK, not served): the standard codec for null, Boolean, Integer, Long, Double (and
// Float), String, byte[], List and Map; any other value is refused. (The stand-in's own byte layout.)
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes each value as a tag byte plus a little-endian payload, recursing into lists and maps, and
 * reads it back the same way, refusing trailing bytes.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7, BYTES = 8, LIST = 12, MAP = 13;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) return null;
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        if (message.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        return value;
    }

    protected void writeValue(ByteArrayOutputStream out, Object v) {
        if (v == null) out.write(NULL);
        else if (v instanceof Boolean) out.write((Boolean) v ? TRUE : FALSE);
        else if (v instanceof Integer || v instanceof Short || v instanceof Byte) { out.write(INT); put(out, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(((Number) v).intValue())); }
        else if (v instanceof Long) { out.write(LONG); put(out, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong((Long) v)); }
        else if (v instanceof Float || v instanceof Double) { out.write(DOUBLE); put(out, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(((Number) v).doubleValue())); }
        else if (v instanceof CharSequence) { out.write(STRING); bytes(out, v.toString().getBytes(StandardCharsets.UTF_8)); }
        else if (v instanceof byte[]) { out.write(BYTES); bytes(out, (byte[]) v); }
        else if (v instanceof List) { out.write(LIST); size(out, ((List<?>) v).size()); for (Object o : (List<?>) v) writeValue(out, o); }
        else if (v instanceof Map) {
            out.write(MAP);
            size(out, ((Map<?, ?>) v).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) { writeValue(out, e.getKey()); writeValue(out, e.getValue()); }
        } else throw new IllegalArgumentException("Unsupported value: '" + v + "' of type '" + v.getClass() + "'");
    }

    protected Object readValue(ByteBuffer in) {
        if (!in.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
        byte type = in.get();
        switch (type) {
            case NULL: return null;
            case TRUE: return true;
            case FALSE: return false;
            case INT: return in.getInt();
            case LONG: return in.getLong();
            case DOUBLE: return in.getDouble();
            case STRING: return new String(readBytes(in), StandardCharsets.UTF_8);
            case BYTES: return readBytes(in);
            case LIST: { int n = in.getInt(); List<Object> l = new ArrayList<>(n); for (int i = 0; i < n; i++) l.add(readValue(in)); return l; }
            case MAP: { int n = in.getInt(); Map<Object, Object> m = new HashMap<>(); for (int i = 0; i < n; i++) m.put(readValue(in), readValue(in)); return m; }
            default: throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static void put(ByteArrayOutputStream out, ByteBuffer b) { out.write(b.array(), 0, b.capacity()); }

    /**
     * Every size is a fixed four-byte int, and eight-byte values get no alignment padding, unlike
     * Flutter's codec, which writes sizes in one, three or five bytes and aligns them.
     */
    private static void size(ByteArrayOutputStream out, int n) { put(out, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n)); }

    private static void bytes(ByteArrayOutputStream out, byte[] b) { size(out, b.length); out.write(b, 0, b.length); }

    private static byte[] readBytes(ByteBuffer in) { byte[] b = new byte[in.getInt()]; in.get(b); return b; }
}

// Stand-in for the Flutter embedding (host SDK, not served): sends binary messages on named channels to the other side (Dart or
// platform) and hears the replies; see io.flutter.embedding.engine.FlutterEngine.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        /** null means no handler / not implemented. */
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}

// Stand-in for the Flutter embedding (host SDK, not served): the engine that hosts plugins. It has two ends,
// the platform side (getDartExecutor(), handed to plugins) and the Dart side (dartMessenger(), for the example
// or test that plays the Dart app). A message sent on a channel name from one end goes, posted to the main
// Looper, to the handler the other end set for that name, and its reply comes back the same way (null when
// no handler is set). createPlatformView does what a Dart AndroidView does; attachToActivity what the host
// FlutterActivity does.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterEngine {
    private final Context context;
    private final End platform = new End(), dart = new End();
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private Activity activity;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
        platform.other = dart;
        dart.other = platform;
        binding = new FlutterPlugin.FlutterPluginBinding(this.context, platform,
                (type, factory) -> factories.putIfAbsent(type, factory) == null);
    }

    /** The platform side's messenger. */
    public BinaryMessenger getDartExecutor() { return platform; }

    /** The Dart side's messenger (stand-in only). */
    public BinaryMessenger dartMessenger() { return dart; }

    public PluginRegistry getPlugins() {
        return plugin -> {
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
            if (activity != null && plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
        };
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        for (FlutterPlugin p : plugins) if (p instanceof ActivityAware) ((ActivityAware) p).onAttachedToActivity(() -> activity);
    }

    public void detachFromActivity() {
        for (FlutterPlugin p : plugins) if (p instanceof ActivityAware) ((ActivityAware) p).onDetachedFromActivity();
        activity = null;
    }

    /** Builds the platform view of a registered type, its creation params passed through the factory's codec. */
    public PlatformView createPlatformView(String viewType, int viewId, Object creationParams) {
        PlatformViewFactory f = factories.get(viewType);
        if (f == null) throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        Object args = creationParams == null ? null : f.getCreateArgsCodec().decodeMessage(f.getCreateArgsCodec().encodeMessage(creationParams));
        return f.create(activity != null ? activity : context, viewId, args);
    }

    public void destroy() {
        detachFromActivity();
        for (FlutterPlugin p : plugins) p.onDetachedFromEngine(binding);
        plugins.clear();
    }

    private static final class End implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        End other;

        @Override
        public void send(String channel, ByteBuffer message) { send(channel, message, null); }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                BinaryMessageHandler h;
                synchronized (other.handlers) { h = other.handlers.get(channel); }
                if (h == null) { if (callback != null) main.post(() -> callback.reply(null)); return; }
                h.onMessage(message, reply -> {
                    if (callback != null) main.post(() -> callback.reply(reply));
                });
            });
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            synchronized (handlers) { if (handler == null) handlers.remove(channel); else handlers.put(channel, handler); }
        }
    }
}

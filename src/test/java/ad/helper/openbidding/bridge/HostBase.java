package ad.helper.openbidding.bridge;

import ad.helper.openbidding.AdFreeInformation;
import ad.helper.openbidding.FlutterCommonPlugin;
import ad.helper.openbidding.interstitial.BaseInterstitial;
import ad.helper.openbidding.reward.BaseReward;
import com.prilatec.sdk.AdFrequency;
import com.prilatec.sdk.SdkTestBase;
import com.unity3d.player.UnityPlayer;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;

/** Shared by the host examples and tests: server stand-in and Activity (SdkTestBase), and what each engine does to reach the SDK. */
public abstract class HostBase extends SdkTestBase {
    protected FlutterEngine engine;

    @Before @After public void newEngine() throws Exception { // each run is a new game: the bridges' objects start (and end) empty
        setStatic(BaseInterstitial.class, "mInstanceMap", new HashMap<>());
        setStatic(BaseReward.class, "mInstanceMap", new HashMap<>());
        setStatic(AdFreeInformation.class, "adFreeInformation", null);
        AdFrequency.instance = null;
        UnityPlayer.clearMessages();
    }

    static void say(String s) { System.out.println("[host] " + s); }

    /** What JNI or C# reflection does: calls a method (static when on is a Class) whatever its access. */
    static Object call(Object on, String name, Object... args) throws Exception {
        boolean isStatic = on instanceof Class;
        for (Class<?> c = isStatic ? (Class<?>) on : on.getClass(); c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(isStatic ? null : on, args);
                }
        throw new NoSuchMethodException(name);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** What a Flutter app's start does: the engine with the SDK's plugin, on this Activity. */
    protected void flutter() {
        engine = new FlutterEngine(activity);
        engine.getPlugins().add(new FlutterCommonPlugin());
        engine.attachToActivity(activity);
    }

    /** A Dart-side channel: each call the SDK makes on it is heard as tag + method (+ " " + argument). */
    protected MethodChannel dart(String name, String tag) {
        MethodChannel c = new MethodChannel(engine.dartMessenger(), name);
        c.setMethodCallHandler((call, r) -> {
            String s = tag + call.method + (call.arguments == null ? "" : " " + call.arguments);
            say("Dart heard " + s);
            ev.add(s);
            r.success(null);
        });
        return c;
    }

    /** Invokes a method from Dart and waits for its reply ("error …" / "notImplemented" / "no reply" otherwise). */
    protected Object invoke(MethodChannel c, String method, Object args) {
        Object[] out = {"no reply"};
        boolean[] done = {false};
        c.invokeMethod(method, args, new MethodChannel.Result() {
            public void success(Object r) { out[0] = r; done[0] = true; }
            public void error(String code, String msg, Object d) { out[0] = "error " + code + ": " + msg; done[0] = true; }
            public void notImplemented() { out[0] = "notImplemented"; done[0] = true; }
        });
        waitFor(() -> done[0], 5000);
        say("Dart " + method + (args == null ? "" : " " + args) + " -> " + out[0]);
        return out[0];
    }

    /** Waits for a UnitySendMessage to BidmadManager of method with text. */
    protected boolean unity(String method, String text) {
        return waitFor(() -> UnityPlayer.sentMessages().stream().anyMatch(m -> m[0].equals("BidmadManager") && m[1].equals(method) && m[2].equals(text)), 8000);
    }

    /** Waits for the native library to record line. */
    protected static boolean natively(String line) {
        return waitFor(() -> NativeHost.recorded().contains(line + "\n"), 8000);
    }
}

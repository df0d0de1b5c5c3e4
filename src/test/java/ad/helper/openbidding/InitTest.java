/*
 * Checks SDK start-up against a local server that records the requests and logs it receives. A bad
 * key fails, while a good one registers the adapter tags and sends a key check. Two overlapping
 * inits share one result and one check. With the adapter package hidden from the class loader,
 * init reports false without a key check. send_Log posts a JSON event built from the entry's
 * fields.
 */
package ad.helper.openbidding;

import static org.junit.Assert.*;

import android.content.Context;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.SdkTestBase;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterUtil;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import org.json.JSONObject;
import org.junit.Test;

/** SDK init against the server stand-in, and the event-log POST. */
public class InitTest extends SdkTestBase {

    @Test public void initChecksKeyWithServerAndFindsAdapters() throws Exception {
        // A malformed key makes init report false. ev is cleared so those events do not mix with
        // the next run.
        assertFalse("a malformed key fails", init("not-a-key", true));
        ev.clear();
        assertTrue(init(KEY, true));
        // Each of these tags must be a key of Adapter.adaptedMap after a successful init.
        for (String tag : new String[]{"ce56da00-1a18-11e9-9ed2-02c31b446301", "41350b05-4415-44b2-8e17-b5fe52d1bd6e",
                "e0d7c94e-d391-11e9-9e1d-02c31b446301", "d34710de-0e82-11ee-bb90-026864a21938", "ec4a2c71-58c8-11ed-a117-026864a21938",
                "2e88609b-d916-11e9-9e1d-02c31b446301", "1e1947d2-eff2-11e9-9e1d-02c31b446301", "640ab9f2-d8b8-11eb-8e02-021baddf8c08"})
            assertTrue(tag, Adapter.adaptedMap.containsKey(tag));
        assertTrue(new JSONObject(AdapterUtil.getVersions()).has("Google AdMob"));
        // The key check is a GET that carries the key as sid. It is polled for up to 5 s because
        // the request can still be in flight after init returns.
        assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /api/authCheck.php?sid=" + KEY)), 5000));
    }

    /** A second init while the first still runs hears the first one's result; the key is checked once. */
    @Test public void initDuringAnotherInitHearsItsResult() throws Exception {
        // Clears BaseAuthTask's static isInit by reflection, so this test starts uninitialized
        // whatever ran before it.
        setStatic(Class.forName("ad.helper.openbidding.initialize.BaseAuthTask"), "isInit", false);
        // Counts the key-check requests the server has seen so far.
        java.util.function.LongSupplier keyChecks = () -> server.requests().stream().filter(r -> r.contains("authCheck")).count();
        long checked = keyChecks.getAsLong();
        BidmadCommon.initializeSdk(activity, KEY, ok -> ev.add("first " + ok));
        // Called before the first init has reported, so this second call overlaps the first one.
        BidmadCommon.initializeSdk(activity, KEY, ok -> ev.add("second " + ok));
        hear("first true");
        hear("second true");
        assertTrue(waitFor(() -> keyChecks.getAsLong() > checked, 5000));
        // Waits another 2 s so that a second key check, if one were sent, would be counted.
        advance(2000);
        assertEquals(checked + 1, keyChecks.getAsLong());
        // Both listeners hear true, with the first one first.
        assertEquals("[first true, second true]", ev.toString());
    }

    /** The same init where no adapter class exists: the listener hears false, nothing throws. */
    @Test public void initWithoutAdaptersReportsFailure() throws Exception {
        // Hides every class in the adapter package and defines the SDK and test classes afresh in
        // this loader. Everything else is delegated to the parent, so init runs as if no adapter
        // were bundled.
        ClassLoader hidden = new ClassLoader(getClass().getClassLoader()) {
            @Override protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (n.startsWith("com.prilatec.sdk.adapter.")) throw new ClassNotFoundException(n);
                if (!n.startsWith("com.prilatec.sdk.") && !n.startsWith("ad.helper.openbidding.")) return super.loadClass(n, resolve);
                // A loader may define a class only once, so a class already defined here is
                // returned instead.
                synchronized (getClassLoadingLock(n)) {
                    Class<?> c = findLoadedClass(n);
                    if (c != null) return c;
                    // Reads the class bytes from the parent's resources; a missing file is
                    // reported as an absent class.
                    try (InputStream in = getParent().getResourceAsStream(n.replace('.', '/') + ".class")) {
                        if (in == null) throw new ClassNotFoundException(n);
                        byte[] b = in.readAllBytes();
                        return defineClass(n, b, 0, b.length);
                    } catch (java.io.IOException e) { throw new ClassNotFoundException(n, e); }
                }
            }
        };
        // The listener interface must come from the hidden loader, or the proxy would not match
        // the parameter type of the initializeSdk loaded there.
        Class<?> l = hidden.loadClass("ad.helper.openbidding.initialize.BidmadInitializeListener");
        // Records the first argument of any call on the listener as "init <value>".
        Object listener = Proxy.newProxyInstance(hidden, new Class<?>[]{l}, (p, m, a) -> ev.add("init " + a[0]));
        // Called by reflection because this BidmadCommon is a different class from the one this
        // test imports.
        hidden.loadClass("ad.helper.openbidding.BidmadCommon").getMethod("initializeSdk", Context.class, String.class, l)
                .invoke(null, activity, KEY, listener);
        hear("init false");
        // By the time false is heard, no key check has been sent.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("authCheck")));
    }

    @Test public void eventLogIsPostedToServer() throws Exception {
        AdEntry e = new AdEntry("local-banner-50");
        e.setAdtype("ce56da00-1a18-11e9-9ed2-02c31b446301");
        e.setAreaidx("1001");
        ConnectionUtil.send_Log(activity, "banner", "click", e);
        // The log is posted asynchronously, so the test polls up to 8 s for it.
        assertTrue(waitFor(() -> !server.logs().isEmpty(), 8000));
        JSONObject log = new JSONObject(server.logs().get(0));
        assertEquals("click", log.getString("logType"));
        assertEquals("banner", log.getString("adType"));
        assertEquals("1001", log.getString("areaIdx"));
        // No network name is set on the entry, yet the posted log must carry one.
        assertEquals("Google AdMob", log.getString("networkNm"));
        assertFalse(log.getString("id").isEmpty());
    }
}

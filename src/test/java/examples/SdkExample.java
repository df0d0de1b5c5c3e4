/*
 * Runs SdkExampleActivity against a local SdkServer and the StandIn helpers, then prints the
 * callbacks the screen heard and the requests the server got. run starts the server, initialises
 * ProcessLifecycleOwner, and waits for all four ads to load. It then shows the interstitial and
 * the reward ad, closing each through StandIn.closeShowing, and finally sends the screen to the
 * background and back so that the app-open ad shows. Every wait goes through waitFor, which also
 * advances the main Looper, since the screen moves its work onto the main thread.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.prilatec.stub.SdkServer;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import standin.StandIn;

/**
 * Runs the example app's screen (SdkExampleActivity) under Robolectric on the SDK server stand-in and the network
 * stand-ins, taps its buttons, closes the full-screen ads as a user would, and prints the callbacks it heard.
 * Run: mvn -pl app surefire:test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkExample {

    /**
     * Polls ok until it holds or ms of wall time have passed, and returns its final value. Each
     * round sleeps 20 ms and then runs main-Looper tasks due within the next 20 ms, so callbacks
     * posted to the main thread make progress while the test thread waits. With ms = 5000 there
     * are at most about 250 rounds.
     */
    static boolean waitFor(BooleanSupplier ok, long ms) {
        for (long end = System.currentTimeMillis() + ms; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // An interrupt ends the wait early and reports false.
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return ok.getAsBoolean();
    }

    @Test public void run() throws Exception {
        SdkServer server = null;
        // Retries every 500 ms while the port is taken. The BindException is rethrown once i
        // passes 300, that is on the 302nd failed attempt, after about 150 s of waiting.
        for (int i = 0; server == null; i++) // the manifest names port 18443; wait while another run holds it
            try { server = SdkServer.start(SdkServer.DEFAULT_PORT); } catch (java.net.BindException e) { if (i > 300) throw e; Thread.sleep(500); }
        SdkServer.installTrust();
        // what lifecycle-process's start-up provider does when the app starts
        Method init = ProcessLifecycleOwner.class.getDeclaredMethod("init", Context.class);
        init.setAccessible(true);
        // init is static, so it is invoked with a null receiver. It makes the process lifecycle
        // follow the activities, which the app-open ad's foreground loading depends on.
        init.invoke(null, org.robolectric.RuntimeEnvironment.getApplication());
        try {
            ActivityController<SdkExampleActivity> screen = Robolectric.buildActivity(SdkExampleActivity.class).setup();
            SdkExampleActivity app = screen.get();
            // The test goes on after 20 s even if not every load has been heard.
            waitFor(() -> app.heard.containsAll(java.util.Arrays.asList("banner load", "native load", "interstitial load", "reward load")), 20000);

            app.showInterstitial.performClick();
            waitFor(() -> app.heard.contains("interstitial show"), 5000);
            // closeShowing is retried until it reports true, that is, until a full-screen ad was
            // there to close.
            waitFor(StandIn::closeShowing, 5000);
            waitFor(() -> app.heard.contains("interstitial close"), 5000);

            app.showReward.performClick();
            waitFor(() -> app.heard.contains("reward show"), 5000);
            // Moves the main Looper past StandIn.REWARD_DELAY_MS so the reward ad has been shown
            // long enough to count as completed before it is closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandIn.REWARD_DELAY_MS + 100));
            waitFor(() -> app.heard.stream().anyMatch(s -> s.startsWith("reward complete")), 5000);
            waitFor(StandIn::closeShowing, 5000);
            waitFor(() -> app.heard.contains("reward close"), 5000);

            // the user leaves the app and comes back: the app-open ad loads and shows
            screen.pause().stop();
            // ProcessLifecycleOwner reports the app as stopped only after a short delay of its
            // own; idling two seconds lets that report happen, so coming back counts as a new
            // start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen.restart().start().resume();
            waitFor(() -> app.heard.contains("appopen show"), 10000);
            waitFor(StandIn::closeShowing, 5000);
            waitFor(() -> app.heard.contains("appopen close"), 5000);
            // A waiting pause of one second that keeps the Looper running, so late callbacks are
            // heard before printing.
            waitFor(() -> false, 1000);

            System.out.println("\n=== SdkExample: callbacks heard ===");
            for (String s : app.heard) System.out.println("  " + s);
            System.out.println("=== SDK server stand-in: " + server.requests().size() + " requests, " + server.logs().size() + " event logs ===");
            // The event-log posts are only counted above; every other request is printed.
            for (String r : server.requests()) if (!r.contains("/api/log.php")) System.out.println("  " + r);
            screen.pause().stop().destroy();
        } finally {
            // server is always set here, because the start loop only ends with a server or by
            // throwing before the try.
            server.stop();
        }
    }
}

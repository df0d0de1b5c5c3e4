package com.syvinor.privacy;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import com.prilatec.stub.SdkServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Tests of the app as it starts from its manifest (MainApplication): the SDK server stand-in runs on this
 * machine, JDK TLS is used (Conscrypt off), and Koin and WorkManager, which are global, are stopped after each test.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected static SdkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SdkServer.start(SdkServer.DEFAULT_PORT);
        SdkServer.installTrust();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    @After
    public void stopKoin() throws ReflectiveOperationException {
        GlobalContext.INSTANCE.stop();
        // WorkManager keeps its instance in statics: each test's app starts its own, as each process would.
        WorkManagerImpl.setDelegate(null);
        Trackers.setInstance(null);
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** As a device online: the host's default network has internet and is validated (work with a network constraint runs). */
    protected static void validatedNetwork() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper for the given time while background (Rx, Room) work goes on. */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Taps the view where it is drawn, as a finger would: what is drawn on top there takes the tap. */
    protected static void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        idle(100);
    }

    /** Enters the digits on the keypad under root, each key tapped where it is drawn. */
    protected static void pin(View root, String digits) throws InterruptedException {
        int[] keys = {R.id.text_view_0, R.id.text_view_1, R.id.text_view_2, R.id.text_view_3, R.id.text_view_4,
                R.id.text_view_5, R.id.text_view_6, R.id.text_view_7, R.id.text_view_8, R.id.text_view_9};
        for (char digit : digits.toCharArray()) tap(root.findViewById(keys[digit - '0']));
    }
}

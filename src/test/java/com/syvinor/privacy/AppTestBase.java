package com.syvinor.privacy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilatec.stub.SdkServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * Tests of the app as it starts from its manifest (MainApplication): the SDK server stand-in runs on this
 * machine, JDK TLS is used (Conscrypt off), and Koin, which is global, is stopped after each test.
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
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    /** Runs the main looper for the given time while background (Rx, Room) work goes on. */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}

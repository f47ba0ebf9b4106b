package testsupport;

import android.os.Looper;

import com.dravator.basic.common.http.ServerSetting;

import java.util.function.BooleanSupplier;

import server.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/** The news server stand-in, started once per test JVM, with the app's server setting pointed at it. */
public final class TestServer {
    private static NewsServer server;

    private TestServer() {
    }

    public static synchronized NewsServer get() {
        if (server == null) {
            server = new NewsServer();
            System.setProperty(ServerSetting.PROPERTY, server.start());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, while requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

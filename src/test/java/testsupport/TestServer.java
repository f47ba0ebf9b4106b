package testsupport;

import android.os.Looper;

import com.dravator.basic.common.http.ServerSetting;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /** The server's answer to a GET of this path, as a string. */
    public static String fetch(String path) {
        try (InputStream in = new URL(get().getUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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

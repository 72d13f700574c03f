package com.ixverex.wifi_fast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.activity.tracker.AppConfig;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;

/** The app's servers for tests: MockWebServer on loopback answering the start-up calls. */
public final class AppServer {
    public final MockWebServer server = new MockWebServer();
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public volatile boolean switchOn = true;
    public volatile boolean vip = false;
    /** The lock screen and pop-up config (DiDiConfigBean's JSON) that config-app/list answers, if set. */
    public volatile String lockConfig;

    public AppServer start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                paths.add(path);
                if (path.endsWith("ooaq.json")) {
                    return new MockResponse().setBody(aes("[{\"sv_pkg\":\"com.ixverex.wifi_fast\",\"sv_wa\":1,\"switch_wa\":" + switchOn + "}]"));
                }
                if (path.endsWith("config-app/list") && lockConfig != null) {
                    return new MockResponse().setBody(aes("{\"dataKey\":{\"switchs\":{\"model15\":{\"txt\":" + JSONObject.quote(lockConfig) + "}}}}"));
                }
                if (path.endsWith("cnvip")) {
                    return new MockResponse().setBody("{\"code\":0,\"vip\":" + vip + "}");
                }
                return new MockResponse().setBody("{\"id\":\"1\",\"type\":\"0\"}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        AppConfig.server = server.url("/").toString();
        return this;
    }

    // What the server does: AES/ECB/PKCS5 under the app's key (empty text, zero-padded), Base64
    private static String aes(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean served(String pathEnd) {
        for (String path : paths) {
            if (path.endsWith(pathEnd)) return true;
        }
        return false;
    }

    /** Runs the main looper until done (network answers come from OkHttp's threads), at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers that may still come arrive (0.5 s). */
    public static void settle() throws InterruptedException {
        await(new BooleanSupplier() {
            int rounds;

            @Override
            public boolean getAsBoolean() {
                return ++rounds > 25;
            }
        });
    }
}

/*
 * Tests DiDiLSViewModel's config fetch and ConfigManager's stored settings. A local MockWebServer
 * on loopback is written into AppConfig.server, fetch calls getConfigList with callbacks that fill
 * one of two references, and AppServer.await blocks until either fires. aes builds the encrypted,
 * Base64 body the view model decodes; inside it the config is wrapped twice, an envelope JSON
 * whose txt field is itself JSON. The last test reads settings straight from ConfigManager with no
 * server involved.
 */
package com.vivo.didils.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.activity.tracker.AdEvent;
import com.activity.tracker.AppConfig;
import com.ixverex.wifi_fast.AppServer;
import com.vivo.didils.bean.DiDiConfigBean;
import com.vivo.didils.config.ConfigManager;
import com.vivo.didils.config.DiDiLSConfigManager;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiDiLSViewModelTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Callbacks may arrive on a worker thread, so results cross to the test thread through atomic
     * references.
     */
    private final AtomicReference<DiDiConfigBean> success = new AtomicReference<>();
    private final AtomicReference<AdEvent> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Binding to the loopback address with port 0 picks a free local port.
        server.start(InetAddress.getLoopbackAddress(), 0);
        // The base URL ends with "/", and the view model's request path is added to it.
        AppConfig.server = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void fetch() throws Exception {
        // Both lambdas return Unit.INSTANCE because they implement Kotlin function types that
        // return Unit.
        new DiDiLSViewModel(RuntimeEnvironment.getApplication()).getConfigList(bean -> {
            success.set(bean);
            return Unit.INSTANCE;
        }, event -> {
            error.set(event);
            return Unit.INSTANCE;
        });
        // Returns once either callback has set its reference, so the assertions see a finished
        // fetch.
        AppServer.await(() -> success.get() != null || error.get() != null);
    }

    // The server's body: the envelope, AES/ECB/PKCS5 under the app's key (empty text, zero-padded), Base64
    private static String aes(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
        // Base64 turns the ciphertext into text so it can go into a response body.
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void configFromServerLandsInBeansAndManager() throws Exception {
        String inner = "{\"lock\":{\"interval\":30,\"new_protect\":1},\"lock2\":{\"new_protect\":1,\"day_limit\":5,\"style\":4},"
                + "\"outside\":{\"day_limit\":{\"electricity\":2,\"junk\":3,\"memory\":4},\"interval\":10,\"new_protect\":1}}";
        // The nesting dataKey, switchs, model15 and txt is the path to the config, which sits
        // there as a string and is parsed a second time.
        JSONObject data = new JSONObject().put("switchs", new JSONObject().put("model15", new JSONObject().put("txt", inner)));
        server.enqueue(new MockResponse().setBody(aes(new JSONObject().put("dataKey", data).toString())));

        fetch();

        assertNull(error.get());
        DiDiConfigBean bean = success.get();
        // style 4 and junk 3 come from the inner string, so both the decryption and the second
        // parse must have worked.
        assertEquals(4, bean.getLock2().getStyle());
        assertEquals(3, bean.getOutside().getDay_limit().getJunk());
        // The same object, not a copy, is both handed to the callback and cached in
        // DiDiLSConfigManager.
        assertSame(bean, DiDiLSConfigManager.getDiDiConfig());
        // The fetch goes to a path containing config-app/list.
        assertTrue(server.takeRequest().getPath().contains("config-app/list"));
    }

    @Test
    public void errorStatusReachesErrorCallback() throws Exception {
        // A 500, even with a JSON body, goes to the error callback and never to success.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        fetch();
        assertNotNull(error.get());
        assertNull(success.get());
    }

    @Test
    public void settingsKeepDefaultsAndValues() {
        // Before anything is set, the lock screen reads as on and news info as off.
        assertTrue(ConfigManager.getLockScreenOpenOrNot());
        assertFalse(ConfigManager.getKeyConfigLockNewsInfoisOpen());
        ConfigManager.setKeyConfigLockScreenLastShowTime(123L);
        ConfigManager.setKeyConfigLockNewsInfoisOpen(true);
        // Both intervals read back 60000 ms here, since the test never sets either.
        assertEquals(60000L, ConfigManager.getKeyConfigLockScreenIntervalTimeMills());
        assertEquals(60000L, ConfigManager.getKeyConfigLockNewsInfoIntervalTimeMillsSafe());
        assertEquals(123L, ConfigManager.getKeyConfigLockScreenLastShowTime());
        assertTrue(ConfigManager.getLockScreenOpenOrNot());
        assertTrue(ConfigManager.getKeyConfigLockNewsInfoisOpen());
    }
}

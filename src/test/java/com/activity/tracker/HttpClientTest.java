package com.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        AppConfig.server = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // Calls a Retrofit suspend method from Java and runs the main looper until it answers
    @SuppressWarnings("unchecked")
    private static Response<ResponseBody> await(Function<Continuation<Object>, Object> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Object direct = call.apply(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
            }
        });
        if (direct != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result.set(direct);
        }
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        kotlin.ResultKt.throwOnFailure(result.get());
        return (Response<ResponseBody>) result.get();
    }

    @Test
    public void configListIsFetchedFromTheServerWithItsBodyIntact() throws Exception {
        String body = new String(new char[5000]).replace('\0', 'x');
        server.enqueue(new MockResponse().setBody(body));
        ConfigApi api = ApiClient.INSTANCE.getService();
        Response<ResponseBody> response = await(c -> api.fetchConfigList("pkg", "7", c));
        assertEquals(body, response.body().string());
        assertEquals("/config-app/list?package=pkg&version=7", server.takeRequest().getPath());
    }

    @Test
    public void adServiceHostsAreSentToTheConfiguredServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        AdService service = ApiClient.INSTANCE.getAuthService();
        Response<ResponseBody> response = await(c -> service.checkCnVip("pkg", "aid", c));
        assertTrue(response.isSuccessful());
        assertEquals("/cnvip?package_name=pkg&androidid=aid", server.takeRequest().getPath());
    }

    @Test
    public void offlineRequestIsAnsweredFromTheCache() throws Exception {
        server.enqueue(new MockResponse().setBody("cached"));
        ConfigApi api = ApiClient.INSTANCE.getService();
        assertEquals("cached", await(c -> api.fetchConfigList("off", "1", c)).body().string());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("cached", await(c -> api.fetchConfigList("off", "1", c)).body().string());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void progressListenerHearsTheWholeBody() throws Exception {
        server.enqueue(new MockResponse().setBody("0123456789"));
        long[] last = new long[3];
        OkHttpClient client = HttpClients.INSTANCE.withInterceptor(new OkHttpClient(), (read, length, done) -> {
            last[0] = read;
            last[1] = length;
            last[2] = done ? 1 : 0;
        });
        String text = client.newCall(new Request.Builder().url(server.url("/file")).build()).execute().body().string();
        assertEquals("0123456789", text);
        assertEquals(10, last[0]);
        assertEquals(10, last[1]);
        assertEquals(1, last[2]);
    }
}

/*
 * Sends GET requests through KK with an empty parameter map, and blocks until a callback stores
 * its response in the shared answer field. Each anonymous DefaultCallBack calls the superclass
 * handler before it records the response, so DefaultCallBack's own handling has already run when
 * the test asserts. One test parses a category list from the fixture server. The other aims
 * requests at a local server that answers 500 and then at a refused port, and checks the failure
 * messages.
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.dalsavel.app.config.AppInitConfig;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;

/** KK through Kalle, JsonConverter and DefaultCallBack, as AppInitConfig joins them, on a loopback server. */
public class NetTest extends AppTest {

    /**
     * Only the callbacks set this, and get() waits for it to become non-null. It must therefore be
     * null before each request, which is why the error test clears it before its second call.
     */
    private SimpleResponse<?, String> answer;

    private <T> void get(String url, DefaultCallBack<T> callBack) {
        KK.Get(url, new HashMap<>(), callBack);
        waitUntil(() -> answer != null);
    }

    /**
     * Configures networking on the Robolectric application first. This has to happen before any KK
     * request; the built activity becomes the callbacks' context.
     */
    private Activity context() {
        AppInitConfig.initNetConfig(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void successIsParsedIntoTheCallbackType() {
        get(Repo.CategoryLists, new DefaultCallBack<List<Category>>(context()) {
            @Override
            public void onResponse(SimpleResponse<List<Category>, String> response) {
                super.onResponse(response);
                answer = response;
                assertEquals("小学", response.succeed().get(0).getCatname());
            }
        });
        assertNull(answer.failed());
    }

    @Test
    public void serverErrorAndRefusedConnectionReachTheCallbackAsMessages() throws Exception {
        Activity context = context();
        // Port 0 lets the system pick a free loopback port, which is read back from getAddress()
        // for the URL.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        try {
            get("http://127.0.0.1:" + broken.getAddress().getPort() + "/api/x", new DefaultCallBack<String>(context) {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    answer = response;
                }
            });
            assertEquals("服务器开小差啦", answer.failed());
            assertEquals(true, toasted("服务器开小差啦"));
        } finally {
            broken.stop(0);
        }

        int closed;
        // The socket is bound and then closed by try-with-resources, so nothing listens on this
        // port and the connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        answer = null;
        get("http://127.0.0.1:" + closed + "/api/x", new DefaultCallBack<String>(context) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                answer = response;
            }
        });
        assertEquals("网络不可用", answer.failed());
    }
}

package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.FileBinary;
import com.yanzhenjie.kalle.FormBody;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestBody;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;
import com.yanzhenjie.kalle.exception.ParseError;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request being built by Kalle.get(url) / Kalle.post(url).
 * GET: the params go into the query string. POST: with body(...) the params go into the query string and the
 * body is sent as given; otherwise the params (and the files added with file(...)) are sent as a form body,
 * url-encoded, or multipart/form-data when there is a file.
 * perform(callback) runs the request on a background thread and calls the callback on the main looper.
 */
public class SimpleRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Kalle");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger RUNNING = new AtomicInteger();

    /** Requests performed whose call and conversion have not finished yet (the tests wait for them). */
    public static int running() {
        return RUNNING.get();
    }

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, FileBinary> files = new LinkedHashMap<>();
    private final Headers headers = new Headers();
    private RequestBody body;

    public SimpleRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public SimpleRequest param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public SimpleRequest setHeader(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public SimpleRequest body(RequestBody body) {
        this.body = body;
        return this;
    }

    public SimpleRequest file(String key, File file) {
        files.put(key, new FileBinary(file));
        return this;
    }

    public <S, F> void perform(final Callback<S, F> callback) {
        final KalleConfig config = Kalle.getConfig();
        final Converter converter = config.getConverter();
        final List<Interceptor> interceptors = config.getInterceptors();
        final Request request = buildRequest();
        final Handler main = new Handler(Looper.getMainLooper());

        main.post(callback::onStart);
        RUNNING.incrementAndGet();
        EXECUTOR.execute(() -> {
            try {
                Response response = new Chain(interceptors, 0, request).proceed(request);
                SimpleResponse<S, F> result;
                try {
                    // fromCache is always false: this stub has no cache, unlike Kalle, which can
                    // answer a request from its cache by CacheMode.
                    result = converter.convert(callback.getSucceed(), callback.getFailed(), response, false);
                } catch (Exception e) {
                    throw new ParseError("Cannot convert the response of " + request.url(), e);
                }
                main.post(() -> callback.onResponse(result));
            } catch (Exception e) {
                main.post(() -> callback.onException(e));
            }
            main.post(callback::onEnd);
            RUNNING.decrementAndGet();
        });
    }

    private Request buildRequest() {
        String fullUrl = url;
        RequestBody requestBody = body;
        if (method == RequestMethod.GET || body != null) {
            if (!params.isEmpty()) {
                fullUrl = url + (url.contains("?") ? "&" : "?") + FormBody.encode(params);
            }
        } else {
            requestBody = new FormBody(params, files);
        }
        Headers requestHeaders = new Headers();
        requestHeaders.putAll(headers);
        if (requestBody != null) {
            requestHeaders.set("Content-Type", requestBody.contentType());
        }
        return new Request(fullUrl, method, requestHeaders, requestBody);
    }
}

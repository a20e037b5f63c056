/*
 * Kalle interceptor that, when enabled, logs each request's URL, method and headers under the
 * given tag before passing it down the chain, then logs the response code and headers on the way
 * back. When disabled it only forwards the request. The response is returned unchanged and its
 * body is not read here, so logging leaves the body for the converter.
 */
package com.dalsavel.app.net;

import android.util.Log;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;
import java.util.Map;

public class LoggerInterceptor implements Interceptor {

    private final String mTag;

    private final boolean isEnable;
    public LoggerInterceptor(String tag, boolean enable) {
        this.mTag = tag;
        this.isEnable = enable;
    }



    @Override
    public Response intercept(Chain chain) throws IOException  {
        Request request = chain.request();
        if (isEnable) {
            Log.i(mTag, "Print Request.");
            Log.i(mTag, String.format("Url: %1$s.", request.url().toString()));
            Log.i(mTag, String.format("Method: %1$s.", request.method().name()));
            for (Map.Entry entry : request.headers().entrySet()) {
                Log.i(mTag, String.format("%1$s: %2$s.", entry.getKey(), entry.getValue()));
            }
            // proceed runs the rest of the chain; if it throws IOException, that propagates after
            // the request lines are logged and no response lines appear.
            Response response = chain.proceed(request);
            Log.i(mTag, "Print Response.");
            Log.i(mTag, String.format("Code: %1$d", response.code()));
            for (Map.Entry entry : response.headers().entrySet()) {
                Log.i(mTag, String.format("%1$s: %2$s.", entry.getKey(), entry.getValue()));
            }
            return response;
        } else {
            return chain.proceed(request);
        }
    }
}

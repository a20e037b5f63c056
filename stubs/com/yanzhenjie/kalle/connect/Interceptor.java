package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

/**
 * Wraps the network call: gets the request from the chain and returns chain.proceed(request)
 * (or its own Response).
 */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;
}

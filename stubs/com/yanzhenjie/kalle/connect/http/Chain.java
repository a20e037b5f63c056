package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;
import java.util.List;

/**
 * One step of the interceptor chain. proceed() hands the request to the next interceptor, and after the
 * last one to the network.
 */
public class Chain {

    private final List<Interceptor> interceptors;
    private final int index;
    private final Request request;

    public Chain(List<Interceptor> interceptors, int index, Request request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    public Request request() {
        return request;
    }

    public Response proceed(Request request) throws IOException {
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new Chain(interceptors, index + 1, request));
        }
        return HttpCall.execute(request);
    }
}

package com.yanzhenjie.kalle;

/**
 * A request as it goes through the interceptors to the network: the full url (query included),
 * the method, the headers and the body (null for GET).
 */
public class Request {

    private final String url;
    private final RequestMethod method;
    private final Headers headers;
    private final RequestBody body;

    public Request(String url, RequestMethod method, Headers headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public String url() {
        return url;
    }

    public RequestMethod method() {
        return method;
    }

    public Headers headers() {
        return headers;
    }

    public RequestBody body() {
        return body;
    }
}

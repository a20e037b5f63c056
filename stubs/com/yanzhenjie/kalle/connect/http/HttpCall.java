package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestBody;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.ResponseBody;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

/**
 * The network call over HttpURLConnection. Each fault is thrown as the matching kalle exception:
 * malformed url -> URLError, unknown host -> HostError, connect timeout -> ConnectTimeoutError,
 * other connect failures (refused, unreachable) -> NetworkError, failure sending the body -> WriteException,
 * read timeout -> ReadTimeoutError.
 */
final class HttpCall {

    private HttpCall() {
    }

    static Response execute(Request request) throws IOException {
        URL url;
        try {
            url = new URL(request.url());
        } catch (MalformedURLException e) {
            throw new URLError("Malformed url: " + request.url(), e);
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(KalleConfig.CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(KalleConfig.READ_TIMEOUT_MS);
            connection.setRequestMethod(request.method().name());
            for (Map.Entry<String, List<String>> entry : request.headers().entrySet()) {
                for (String value : entry.getValue()) {
                    connection.addRequestProperty(entry.getKey(), value);
                }
            }
            RequestBody body = request.body();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length());
            }

            try {
                connection.connect();
            } catch (SocketTimeoutException e) {
                throw new ConnectTimeoutError("Connect timeout: " + url, e);
            } catch (UnknownHostException e) {
                throw new HostError("Unknown host: " + url.getHost(), e);
            } catch (IOException e) {
                throw new NetworkError("Cannot connect to " + url, e);
            }

            if (body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    body.writeTo(out);
                } catch (IOException e) {
                    throw new WriteException("Cannot send the body to " + url, e);
                }
            }

            try {
                int code = connection.getResponseCode();
                Headers headers = new Headers();
                for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                    if (entry.getKey() != null) {
                        for (String value : entry.getValue()) {
                            headers.add(entry.getKey(), value);
                        }
                    }
                }
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] bytes = in == null ? new byte[0] : readAll(in);
                return new Response(code, headers, new ResponseBody(headers.getFirst("Content-Type"), bytes));
            } catch (SocketTimeoutException e) {
                throw new ReadTimeoutError("Read timeout: " + url, e);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

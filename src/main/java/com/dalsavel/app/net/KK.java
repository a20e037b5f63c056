/*
 * Sends all HTTP requests through Kalle as GET, form POST, JSON POST or multipart upload. Each
 * builds a request, adds its parameters, then passes it to withToken, which adds the login token
 * as a header and a parameter when one is present, before performing it with the caller's
 * callback. Token is read from the shared Consts.Token at send time, so a request made before
 * login goes without it.
 */
package com.dalsavel.app.net;

import com.alibaba.fastjson.JSON;
import com.dalsavel.app.config.Consts;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleRequest;

import java.io.File;
import java.util.Map;

/**
 * 请求入口（基于 Kalle）。登录后每个请求都带上 Token：请求头 "token" 和参数 "tk"。值为 null 的参数不发送。
 */
public class KK {

    /*GET，参数放在查询串*/
    public static void Get(String url, Map<String, String> paras, DefaultCallBack<?> callBack) {
        SimpleRequest request = Kalle.get(url);
        addParams(request, paras);
        // Token is added after the caller's parameters, so a caller-supplied "tk" is sent along
        // with the token's "tk" rather than replaced by it.
        withToken(request).perform(callBack);
    }

    /*POST 表单*/
    public static void Post(String url, Map<String, String> paras, DefaultCallBack<?> callBack) {
        SimpleRequest request = Kalle.post(url);
        addParams(request, paras);
        withToken(request).perform(callBack);
    }

    /*POST JSON 请求体（fastjson 默认不输出 null 值）*/
    public static void PostJson(String url, Map<String, Object> paras, DefaultCallBack<?> callBack) {
        // Skips addParams and sends the map as a JSON body; the token is still added as a header
        // and a "tk" parameter by withToken.
        SimpleRequest request = Kalle.post(url).body(new JsonBody(JSON.toJSONString(paras)));
        withToken(request).perform(callBack);
    }

    /*上传文件：multipart，字段 "file" 和 "type"*/
    public static void Upload(String url, String type, File file, DefaultCallBack<?> callBack) {
        SimpleRequest request = Kalle.post(url)
                .param("type", type)
                .file("file", file);
        withToken(request).perform(callBack);
    }

    private static void addParams(SimpleRequest request, Map<String, String> paras) {
        // Entries with a null value are skipped, so they are not sent at all; a null map itself
        // throws NullPointerException on entrySet.
        for (Map.Entry<String, String> entry : paras.entrySet()) {
            if (entry.getValue() != null) {
                request.param(entry.getKey(), entry.getValue());
            }
        }
    }

    private static SimpleRequest withToken(SimpleRequest request) {
        // A null or empty token sends the request unauthenticated; a non-empty token is added both
        // as the "token" header and as the "tk" parameter.
        if (Consts.Token != null && !Consts.Token.isEmpty()) {
            request.setHeader("token", Consts.Token).param("tk", Consts.Token);
        }
        return request;
    }
}

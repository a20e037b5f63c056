/*
 * Converts each Kalle response into a SimpleResponse by unwrapping the server's Resp envelope. For
 * 2xx HTTP codes the body is parsed into Resp: envelope code 0 means success and data is converted
 * to the requested success type, while any other code makes msg the failure message, and -1 also
 * posts a sticky LoginOutEvent. Non-2xx codes map to fixed messages. The returned code is the
 * envelope code for 2xx replies and the HTTP code otherwise.
 */
package com.dalsavel.app.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xaop.logger.XLogger;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.events.LoginOutEvent;
import com.dalsavel.app.net.entitys.Resp;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class JsonConverter implements Converter {
    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception {
        // 解析服务器返回的 Resp 包装数据。

        int responseCode = response.code();
        // Default failure text; it stays when success-path conversion throws, so a bad data field
        // still gives a failed response.
        String message="服务器数据格式异常";
        // The body is read once, before any status check, so it is logged for every status code.
        String body =response.body().string();
        XLogger.e(body);
        Object result=null ;
        if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            Resp wrapper =null;
            try {
                // requireNonNull turns a null parse result into an exception, so both a missing
                // and a malformed envelope fall into the synthetic -6 wrapper below.
                wrapper = Objects.requireNonNull(JSON.parseObject(body, Resp.class));
            }catch (Exception ex){
                wrapper= new Resp();
                wrapper.code=-6;
                wrapper.msg="服务器数据格式异常";
            }
            // From here responseCode is the envelope code, not the HTTP status, and the returned
            // response reports it.
            responseCode = wrapper.code;
            if ( wrapper.code ==0 ){
                try {
                    result = wrapper.data;
                    // Scalar types are parsed from the data string: with Integer.class, data "42"
                    // gives 42, while "4x" throws, leaving result null and the default message
                    // set. String passes data through unchanged, JSONObject is parsed by fastjson,
                    // and any other type is bound by JSON.parseObject.
                    if (succeed == Integer.class) {
                        result = Integer.parseInt( wrapper.data);
                    } else if (succeed == Long.class) {
                        result = Long.parseLong( wrapper.data);
                    } else if (succeed == String.class) {

                    } else if (succeed == Boolean.class) {
                        result = Boolean.parseBoolean( wrapper.data);
                    } else if (succeed == JSONObject.class) {
                        result = JSONObject.parseObject( wrapper.data);
                    }else{
                        result = JSON.parseObject(wrapper.data, succeed);
                    }
                    // Clearing the message only after conversion succeeds is what marks the
                    // response as successful.
                    message=null;
                } catch (Exception e) {
                    result = null;
                }
            }else{
                // -1 表示登录失效
                if( wrapper.code==-1 ){
                   // A sticky post lets a subscriber that registers after this point still receive
                   // the logout event.
                   EventBus.getDefault().postSticky(new LoginOutEvent());
                }
                message= wrapper.msg;
            }
        } else if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST && responseCode < HttpURLConnection.HTTP_INTERNAL_ERROR) {
            message = "发生未知异常";
        } else if (responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
            message = "服务器开小差啦";
        } else {
            // Covers 1xx and 3xx codes: no message and a null result.
            message = null;
        }

        return SimpleResponse.<S, F>newBuilder()
                .code(responseCode)                 // http code.
                .headers(response.headers())        // response headers.
                .fromCache(fromCache)               // Is it a caching data.
                .succeed((S) result)  // Parsed data.
                .failed((F)message)   // Failed result.
                .build();
    }
}

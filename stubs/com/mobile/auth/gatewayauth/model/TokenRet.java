/*
 * Stand-in for the Aliyun number authentication SDK: the JSON answer of getLoginToken ({"code","msg","token"}); only code and token are read.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String token;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = o.optString("code", null);
            ret.token = o.optString("token", null);
            return ret;
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Stand-in for the Aliyun number authentication SDK (one-key login through the carrier), which can't be had here.
 * Whether this device has a mobile network is a setting: the system property "dalsavel.mobile.network"
 * ("true"/"false", default false). Without one, checkEnvAvailable() is false, as on a phone with no SIM, and
 * getLoginToken() fails with code 600008. With one, getLoginToken() hands the listener a carrier token made here
 * (code 600000), as the SDK does once the person taps the login button on its page. There is no login page: the UI
 * settings are only held. Answers come on the main looper.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhoneNumberAuthHelper {

    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_NO_MOBILE_NETWORK = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

    private PhoneNumberAuthHelper() {
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public boolean checkEnvAvailable() {
        return Boolean.parseBoolean(System.getProperty("dalsavel.mobile.network", "false"));
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener target = listener;
        if (checkEnvAvailable()) {
            String json = toJson(CODE_SUCCESS, "获取token成功", UUID.randomUUID().toString().replace("-", ""));
            main.post(() -> target.onTokenSuccess(json));
        } else {
            String json = toJson(CODE_NO_MOBILE_NETWORK, "移动网络未开启", null);
            main.post(() -> target.onTokenFailed(json));
        }
    }

    /* the login page of the real SDK: there is none here */
    public void hideLoginLoading() {
    }

    /* the login page of the real SDK: there is none here */
    public void quitLoginPage() {
    }

    private static String toJson(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject();
            o.put("code", code);
            o.put("msg", msg);
            if (token != null) {
                o.put("token", token);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for the JiGuang JShare SDK (QQ / WeChat sign-in and sharing), which can't be had here. It answers as the
 * platform would once the person agrees:
 *  - authorize() gives an access_token and an openid, made once per install and platform (kept in SharedPreferences,
 *    as a real platform keeps answering the same openid and a still valid token);
 *  - share() reports success when the content is complete for its share type, an error otherwise.
 * Callbacks are delivered on the main looper. init(Context) must be called first (the App does).
 */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

import cn.jiguang.share.android.model.BaseResponseInfo;

public class JShareInterface {

    private static final String PREFS = "jshare_standin";
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;
    private static final int ERROR_SHARE_CONTENT = 40009;

    private static Context appContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void authorize(String platName, AuthListener listener) {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openid = prefs.getString(platName + "_openid", null);
        String token = prefs.getString(platName + "_access_token", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString(platName + "_openid", openid).putString(platName + "_access_token", token).apply();
        }
        JSONObject origin = new JSONObject();
        try {
            origin.put("access_token", token);
            origin.put("openid", openid);
            origin.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Platform platform = new Platform(platName);
        BaseResponseInfo info = new BaseResponseInfo(origin.toString());
        // Only onComplete is ever called here. The real SDK also reports onError or onCancel when
        // sign-in fails or is cancelled.
        MAIN.post(() -> listener.onComplete(platform, ACTION_AUTHORIZING, info));
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platName);
        if (params.hasContent()) {
            MAIN.post(() -> listener.onComplete(platform, ACTION_SHARE, new HashMap<>()));
        } else {
            MAIN.post(() -> listener.onError(platform, ACTION_SHARE, ERROR_SHARE_CONTENT,
                    new IllegalArgumentException("share content incomplete for share type " + params.getShareType())));
        }
    }
}

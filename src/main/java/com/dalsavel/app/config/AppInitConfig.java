/*
 * Static setup steps that each take the Application: login interception for XAOP, the Kalle HTTP
 * client configuration, night mode, restoring the token, the LitePal database, and the share and
 * push SDKs. The steps share state through Consts. initUI reads Consts.NIGHT_MODE, and
 * initStaticVar writes Consts.Token, which the initAOP interceptor reads on each intercepted call.
 * The class only provides the steps; it neither calls them nor enforces an order among them.
 */
package com.dalsavel.app.config;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.events.UserPermission;
import com.dalsavel.app.net.JsonConverter;
import com.dalsavel.app.net.LoggerInterceptor;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.utils.ECache;
import com.xuexiang.xaop.XAOP;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;

import org.litepal.LitePal;

import cn.jiguang.share.android.api.JShareInterface;

/**
 * 用户同意协议后才做的初始化（SplashActivity / UserAgreementActivity 调用）。
 */
public class AppInitConfig {

    /*@Intercept(UserPermission.LOGIN)：未登录时打开登录页，不执行被拦截的方法*/
    public static void initAOP(Application application) {
        XAOP.init(application);
        XAOP.setInterceptor((type, joinPoint) -> {
            // The token is checked on every intercepted call, not once at init. A token restored
            // later by initStaticVar, or cleared on logout, therefore takes effect at once. An
            // empty token counts as signed out. Any other permission type, or a present token,
            // returns false and lets the method run.
            if (type == UserPermission.LOGIN && (Consts.Token == null || Consts.Token.isEmpty())) {
                Intent intent = new Intent(application, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
                return true;
            }
            return false;
        });
    }

    /*网络：统一的 Resp 解析；调试包打印请求日志*/
    public static void initNetConfig(Application application) {
        // FLAG_DEBUGGABLE is one bit in the flags mask, so it is tested with a bitwise and. The
        // resulting boolean is passed to LoggerInterceptor.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Kalle.setConfig(KalleConfig.newBuilder()
                .converter(new JsonConverter())
                .addInterceptor(new LoggerInterceptor("Kalle", debuggable))
                .build());
    }

    /*界面跟随应用内的夜间模式开关，而不是系统设置*/
    public static void initUI(Application application) {
        // The mode is read once here, so a later change to Consts.NIGHT_MODE has no effect until
        // this runs again.
        AppCompatDelegate.setDefaultNightMode(Consts.NIGHT_MODE
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /*从缓存的登录用户恢复 Token*/
    public static void initStaticVar(Application application) {
        User user = (User) ECache.get(application).getAsObject("user");
        // Same lookup as AppViewModel.getToken. With no cached user the token becomes null.
        Consts.Token = user != null ? user.getToken() : null;
    }

    public static void initDB(Application application) {
        LitePal.initialize(application);
    }

    /*分享/第三方登录、推送*/
    public static void initSDK(Application application) {
        JShareInterface.init(application);
        PushServiceFactory.init(application);
    }
}

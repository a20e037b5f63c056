package com.xuexiang.xaop;

import android.app.Application;

import com.xuexiang.xaop.checker.Interceptor;

/**
 * Holds the application and the interceptor consulted for @Intercept methods.
 */
public final class XAOP {

    private static Application sContext;
    private static Interceptor sInterceptor;

    private XAOP() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Application getContext() {
        return sContext;
    }

    public static void setInterceptor(Interceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static Interceptor getInterceptor() {
        return sInterceptor;
    }
}

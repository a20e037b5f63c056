/*
 * Stand-in for the Aliyun push Xiaomi channel, which can't be had here: the channel is never available,
 * so register() answers false (not registered).
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {

    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}

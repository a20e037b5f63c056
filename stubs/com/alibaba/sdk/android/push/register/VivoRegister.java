/*
 * Stand-in for the Aliyun push vivo channel, which can't be had here: the channel is never available,
 * so register() answers false (not registered).
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {

    public static boolean register(Context context) {
        return false;
    }
}

/*
 * Stand-in for the Aliyun push Huawei channel (HMS), which can't be had here: the channel is never available,
 * so register() answers false (not registered) and pushes keep going through the main channel stand-in.
 */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static boolean register(Application application) {
        return false;
    }
}

/*
 * Stand-in for the Aliyun (Alibaba Cloud) push SDK, which can't be had here: registration always succeeds locally
 * and the device id is a random id made once per install (kept in SharedPreferences). No messages are ever pushed.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();
}

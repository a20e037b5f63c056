/*
 * Stand-in for the Aliyun number authentication SDK: clicks on the SDK's login page (there is no page in the stand-in).
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}

/*
 * Stand-in for the Aliyun number authentication SDK: told when a custom layout of the login page is created
 * (the stand-in has no login page).
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}

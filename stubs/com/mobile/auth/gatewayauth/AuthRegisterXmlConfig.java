/*
 * Stand-in for the Aliyun number authentication SDK: a custom layout to add to the SDK's login page. It only holds
 * the values (the stand-in has no login page).
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {

    private final int layoutId;
    private final AbstractPnsViewDelegate delegate;

    private AuthRegisterXmlConfig(int layoutId, AbstractPnsViewDelegate delegate) {
        this.layoutId = layoutId;
        this.delegate = delegate;
    }

    public static class Builder {

        private int layoutId;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(layoutId, delegate);
        }
    }
}

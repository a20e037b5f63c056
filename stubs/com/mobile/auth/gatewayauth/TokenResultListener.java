/*
 * Stand-in for the Aliyun number authentication SDK: answer of PhoneNumberAuthHelper.getLoginToken (JSON, see TokenRet).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String response);

    void onTokenFailed(String response);
}

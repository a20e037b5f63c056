/*
 * Stand-in for the Aliyun number authentication SDK: the look of the SDK's login page. It only holds the values
 * (the stand-in has no login page).
 */
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();

        public Builder setNavText(String value) {
            values.put("navText", value);
            return this;
        }

        public Builder setNavTextColor(int value) {
            values.put("navTextColor", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            values.put("webNavTextColor", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            values.put("navReturnImgPath", value);
            return this;
        }

        public Builder setNavColor(int value) {
            values.put("navColor", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            values.put("webNavColor", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            values.put("statusBarColor", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            values.put("lightColor", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("logoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("logoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("logoOffsetY", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            values.put("logoImgPath", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            values.put("switchAccText", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            values.put("switchAccTextColor", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            values.put("logBtnBackgroundPath", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("logBtnOffsetY", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            values.put("switchOffsetY", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            values.put("logBtnToastHidden", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("appPrivacyOne", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("appPrivacyTwo", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyThree(String name, String url) {
            values.put("appPrivacyThree", new String[]{name, url});
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}

package com.dalsavel.app.entity;

/**
 * 第三方登录类型，getType() 是 UserThirdLogin / UserThirdUnbind 的 type 参数
 */
public enum ThirdLoginType {
    QQ("qq"),
    /**
     * Sends "wechat". The constant spelling WEChAT is what Java code refers to.
     */
    WEChAT("wechat");

    private final String type;

    ThirdLoginType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

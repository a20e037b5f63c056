/*
 * Stand-in for the JiGuang JShare SDK: the platform ("QQ", "QZone", "Wechat", "WechatMoments") an answer comes from.
 */
package cn.jiguang.share.android.api;

public class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

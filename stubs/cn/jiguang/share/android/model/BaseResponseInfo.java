/*
 * Stand-in for the JiGuang JShare SDK: the platform's answer to an authorization, as the platform's raw JSON.
 */
package cn.jiguang.share.android.model;

public class BaseResponseInfo {

    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}

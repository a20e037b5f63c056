/*
 * Holds version update details: version string, description, download URL and an int prompt type.
 */
package com.dalsavel.app.entity;

/**
 * 版本更新信息
 */
public class UpdateInfo {
    private String version;
    private String desc;
    private String download_url;
    /** 0 不提示, 1 可选更新, 2 强制更新 */
    private int type;

    public UpdateInfo() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

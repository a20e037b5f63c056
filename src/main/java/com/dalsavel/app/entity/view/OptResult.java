/*
 * Notification that an operation finished, named by its tag string.
 */
package com.dalsavel.app.entity.view;

/**
 * 操作结果通知，tag 标明是哪个操作（如 "userInfoEdit"）
 */
public class OptResult {
    private String tag;

    public OptResult() {
    }

    public OptResult(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

/*
 * Maps each daily task event to the lowercase string getType returns, such as READ to "read".
 */
package com.dalsavel.app.entity;

/**
 * 每日任务事件，getType() 是 ExecuteTask 的 event 参数
 */
public enum TaskEvent {
    READ("read"),
    SHARE("share"),
    COMMENT("comment"),
    LIKE("like");

    private final String type;

    TaskEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

/*
 * Plain bean for one entry in the bean history: reason, creation time and change value, all kept
 * as Strings.
 */
package com.dalsavel.app.entity;

/**
 * 作文豆明细
 */
public class Bean {
    private String reason;
    private String create_time;
    /** 变动值，如 "-100"、"5" */
    private String val;

    public Bean() {
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The value is text with its sign included, so callers must parse it before any arithmetic.
     */
    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}

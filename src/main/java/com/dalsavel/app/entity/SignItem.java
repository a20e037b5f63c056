/*
 * Immutable list item for one sign-in background: its index, the days needed to unlock it, and
 * whether it is unlocked.
 */
package com.dalsavel.app.entity;

/**
 * 打卡背景列表项
 */
public class SignItem {
    private final int index;
    /** 解锁所需天数 */
    private final int day;
    private final boolean opened;

    /**
     * Takes Integer and Boolean and unboxes them into primitives, so passing null for day or
     * opened throws NullPointerException.
     */
    public SignItem(int index, Integer day, Boolean opened) {
        this.index = index;
        this.day = day;
        this.opened = opened;
    }

    public int getIndex() {
        return index;
    }

    public int getDay() {
        return day;
    }

    public boolean getOpened() {
        return opened;
    }
}

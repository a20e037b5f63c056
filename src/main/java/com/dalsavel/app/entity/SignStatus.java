/*
 * Holds the user's total sign-in days and whether today has already been signed.
 */
package com.dalsavel.app.entity;

/**
 * 打卡状态
 */
public class SignStatus {
    /** 累计打卡天数 */
    private Integer total;
    /**
     * Primitive boolean, so it reads as false when never set.
     */
    private boolean today_is_sign;

    public SignStatus() {
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public boolean getToday_is_sign() {
        return today_is_sign;
    }

    public void setToday_is_sign(boolean today_is_sign) {
        this.today_is_sign = today_is_sign;
    }
}

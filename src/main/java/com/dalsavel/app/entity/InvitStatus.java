/*
 * Holds a user's invitation summary: beans earned from invites, how many people were invited, and
 * the link to share. It is a plain bean whose setters and getters only store and return the
 * fields.
 */
package com.dalsavel.app.entity;

/**
 * 邀请统计
 */
public class InvitStatus {
    /** 邀请获得的作文豆 */
    private Integer total;
    /** 邀请人数 */
    private Integer count;
    /** 邀请链接 */
    private String share_url;

    public InvitStatus() {
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}

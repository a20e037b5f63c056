/*
 * Records one red packet that has already been opened: its id, the inviter-side nickname it came
 * from, the beans it held, why it was granted, and when it was opened. Fields are stored and
 * returned as given.
 */
package com.dalsavel.app.entity;

/**
 * 已领取的邀请红包
 */
public class Packet {
    private Integer id;
    private String from_nickname;
    private Integer beans;
    /** 0 被邀请人注册, 1 被邀请人发表作文 */
    private Integer type;
    /** 领取时间（unix 秒） */
    private long open_time;

    public Packet() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public Integer getBeans() {
        return beans;
    }

    public void setBeans(Integer beans) {
        this.beans = beans;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public long getOpen_time() {
        return open_time;
    }

    public void setOpen_time(long open_time) {
        this.open_time = open_time;
    }
}

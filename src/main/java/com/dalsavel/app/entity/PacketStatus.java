/*
 * Carries one red packet as shown in the packet popup, with its bean amount, reason type, opened
 * state, title, body text and sender nickname. Its id is the value passed back when the user opens
 * the packet. All fields are boxed or reference types, so any of them may be null when not
 * supplied.
 */
package com.dalsavel.app.entity;

/**
 * 用户的红包（未拆的在前），由红包弹窗展示，id 用于拆红包
 */
public class PacketStatus {
    private Integer id;
    private Integer beans;
    /** 0 被邀请人注册, 1 被邀请人发表作文 */
    private Integer type;
    /** 0 未拆, 1 已拆 */
    private Integer status;
    /**
     * Title and content are display text only; this class does not build them from beans or type.
     */
    private String title;
    private String content;
    private String from_nickname;

    public PacketStatus() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }
}

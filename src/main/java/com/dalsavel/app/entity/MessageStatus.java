/*
 * Summarises four message boxes (notice, system, like, comment), each as an unread count paired
 * with the text of its latest message. Fields pair by name, so notice goes with notice_content,
 * sys with sys_content, and so on. The class only stores values and does not check that a count
 * and its content agree.
 */
package com.dalsavel.app.entity;

/**
 * 各消息箱的未读数和最新一条内容
 */
public class MessageStatus {
    /**
     * Counts are Integer, so a box with no count stays null; comparing or adding them as int
     * unboxes and throws on null, so check first.
     */
    private Integer notice;
    private Integer sys;
    private Integer like;
    private Integer comment;
    /**
     * Latest-message text for the box of the same name; it may be null even when the matching
     * count is above zero, since nothing here links the two.
     */
    private String notice_content;
    private String sys_content;
    private String like_content;
    private String comment_content;

    public MessageStatus() {
    }

    public Integer getNotice() {
        return notice;
    }

    public void setNotice(Integer notice) {
        this.notice = notice;
    }

    public Integer getSys() {
        return sys;
    }

    public void setSys(Integer sys) {
        this.sys = sys;
    }

    public Integer getLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Integer getComment() {
        return comment;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public String getSys_content() {
        return sys_content;
    }

    public void setSys_content(String sys_content) {
        this.sys_content = sys_content;
    }

    public String getLike_content() {
        return like_content;
    }

    public void setLike_content(String like_content) {
        this.like_content = like_content;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }
}

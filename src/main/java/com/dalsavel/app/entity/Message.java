/*
 * Holds one inbox message: its id, subject, body, creation time as text, a new flag, and optional
 * links to a red packet and an article. All state is plain fields set and read through accessors.
 */
package com.dalsavel.app.entity;

/**
 * 消息
 */
public class Message {
    private Integer id;
    private String subject;
    private String content;
    private String create_time;
    /**
     * Primitive boolean, so a message whose new flag is never set reads as not new; the getter is
     * named getIs_new rather than isIs_new.
     */
    private boolean is_new;
    /**
     * Both links are Integer rather than int, so a message that points to no packet or article
     * leaves them null; unboxing them without a check throws NullPointerException.
     */
    private Integer packet_id;
    private Integer article_id;

    public Message() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean getIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public Integer getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(Integer packet_id) {
        this.packet_id = packet_id;
    }

    public Integer getArticle_id() {
        return article_id;
    }

    public void setArticle_id(Integer article_id) {
        this.article_id = article_id;
    }
}

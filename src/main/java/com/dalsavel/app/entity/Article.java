/*
 * Bean for one row of an article list: author, title, description and summary, counters, the
 * viewer's like and favourite flags, and review status with a reason text. Most fields are
 * snake_case, such as is_like and reason_text, and the accessors are generated from those names.
 */
package com.dalsavel.app.entity;

/**
 * 文章列表项
 */
public class Article {
    private Integer id;
    private Integer uid;
    private String username;
    private String avatar;
    private String title;
    private String description;
    private String shortDesc;
    private Integer words;
    private Integer comments;
    private Integer like;
    private Integer hits;
    /**
     * Primitive, so it is false when unset, whereas the Integer counters stay null.
     */
    private boolean is_like;
    private boolean is_fav;
    /** 0 审核中, 1 已发布, -1 未通过 */
    private Integer status;
    private String reason_text;

    public Article() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** 摘要；服务端未单独给出时用 description */
    public String getShortDesc() {
        // Falls back only on null. An empty shortDesc is returned as is, and if both fields are
        // null the result is null.
        return shortDesc != null ? shortDesc : description;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public Integer getWords() {
        return words;
    }

    public void setWords(Integer words) {
        this.words = words;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public Integer getLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Integer getHits() {
        return hits;
    }

    public void setHits(Integer hits) {
        this.hits = hits;
    }

    /**
     * The accessor name follows the field name, which gives isIs_like. ArticleDetail uses
     * getIs_like for the same kind of field, so code written for one bean will not compile against
     * the other.
     */
    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean isIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReason_text() {
        return reason_text;
    }

    public void setReason_text(String reason_text) {
        this.reason_text = reason_text;
    }
}

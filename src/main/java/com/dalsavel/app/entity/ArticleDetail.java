/*
 * Bean for a single article's full view: author and follow state, an HTML body plus a plain-text
 * copy, the posting time, counters, the viewer's like and favourite flags, related articles and a
 * share link. It repeats several Article fields but uses get-prefixed accessors for its booleans.
 * total_fans is a String, while hits, comments and like are Integer.
 */
package com.dalsavel.app.entity;

import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetail {
    private Integer id;
    private Integer uid;
    private String username;
    private String avatar;
    private String total_fans;
    /**
     * Primitive, as are is_like and is_fav, so all three read false when never set.
     */
    private boolean is_follow;
    private String title;
    /** HTML */
    private String content;
    /** 复制用的纯文本 */
    private String content_copy;
    /**
     * Kept as raw text; nothing here parses it as a date.
     */
    private String inputtime;
    private Integer hits;
    private Integer comments;
    private Integer like;
    private boolean is_like;
    private boolean is_fav;
    /**
     * Null until set, so callers that iterate it need a null check.
     */
    private List<ArticleRelated> related;
    private String share_link;

    public ArticleDetail() {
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

    public String getTotal_fans() {
        return total_fans;
    }

    public void setTotal_fans(String total_fans) {
        this.total_fans = total_fans;
    }

    /**
     * The getIs_ prefix differs from Article's isIs_ style for the same flags.
     */
    public boolean getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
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

    public String getContent_copy() {
        return content_copy;
    }

    public void setContent_copy(String content_copy) {
        this.content_copy = content_copy;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public Integer getHits() {
        return hits;
    }

    public void setHits(Integer hits) {
        this.hits = hits;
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

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public List<ArticleRelated> getRelated() {
        return related;
    }

    public void setRelated(List<ArticleRelated> related) {
        this.related = related;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }
}

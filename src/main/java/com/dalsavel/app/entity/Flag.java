/*
 * Bean for one saved excerpt: its id, the source article id, the id, avatar and nickname of the
 * member it came from, the excerpt text and the article title. Unlike Comment it is not
 * Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.dalsavel.app.entity;

/**
 * 我的标记（文章摘录）
 */
public class Flag {
    private Integer id;
    private Integer article_id;
    /**
     * Together with avatar and nickname, this identifies the member the excerpt came from.
     */
    private Integer from_member_id;
    private String avatar;
    private String nickname;
    private String content;
    private String title;

    public Flag() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getArticle_id() {
        return article_id;
    }

    public void setArticle_id(Integer article_id) {
        this.article_id = article_id;
    }

    public Integer getFrom_member_id() {
        return from_member_id;
    }

    public void setFrom_member_id(Integer from_member_id) {
        this.from_member_id = from_member_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Serializable bean for a comment or reply: member and article ids, author nickname and avatar,
 * body, time, like count and like state, reply count, a delete permission, the article title shown
 * in the user's own comment list, and nested author replies. Boolean accessors are get-prefixed,
 * and serializing the nested list depends on AuthorReply being Serializable.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评论 / 回复
 */
public class Comment implements Serializable {
    private Integer id;
    private Integer member_id;
    private Integer article_id;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * Raw time text; nothing here formats it.
     */
    private String create_time;
    /**
     * The Integer counts stay null when missing, while is_like and canDelete default to false.
     */
    private Integer like_count;
    private boolean is_like;
    private Integer reply_count;
    private boolean canDelete;
    /** 文章标题（我的评论） */
    private String title;
    /**
     * Null until set, so callers that iterate it need a null check.
     */
    private List<AuthorReply> author_reply_lists;

    public Comment() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMember_id() {
        return member_id;
    }

    public void setMember_id(Integer member_id) {
        this.member_id = member_id;
    }

    public Integer getArticle_id() {
        return article_id;
    }

    public void setArticle_id(Integer article_id) {
        this.article_id = article_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public Integer getLike_count() {
        return like_count;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public Integer getReply_count() {
        return reply_count;
    }

    public void setReply_count(Integer reply_count) {
        this.reply_count = reply_count;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AuthorReply> getAuthor_reply_lists() {
        return author_reply_lists;
    }

    public void setAuthor_reply_lists(List<AuthorReply> author_reply_lists) {
        this.author_reply_lists = author_reply_lists;
    }
}

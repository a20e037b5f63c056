/*
 * LitePal-stored local draft holding the linked server article id, owner id, title and body.
 * getShortDesc builds the list preview from the body.
 */
package com.dalsavel.app.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 本地草稿（草稿箱），LitePal 保存
 */
public class CGXArticle extends LitePalSupport {
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long id;
    /** 对应的服务端文章 id，新建草稿时为 null */
    private Long articleId;
    private Long userId;
    private String title;
    private String content;

    public CGXArticle() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    /** 列表里显示的摘要：正文去掉换行后的前 100 个字 */
    public String getShortDesc() {
        if (content == null) {
            return "";
        }
        // Every run of whitespace, newlines and tabs included, collapses to one space before
        // trimming, so "a\n\n b" becomes "a b".
        String text = content.replaceAll("\\s+", " ").trim();
        // Length counts UTF-16 units. A 150-char text gives its first 100 chars plus "...", while
        // a text of exactly 100 chars is returned whole.
        return text.length() > 100 ? text.substring(0, 100) + "..." : text;
    }
}

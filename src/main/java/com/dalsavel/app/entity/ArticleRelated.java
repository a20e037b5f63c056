/*
 * Minimal bean for a related article, holding only the id and title kept in ArticleDetail.related.
 */
package com.dalsavel.app.entity;

/**
 * 相关文章
 */
public class ArticleRelated {
    private Integer id;
    private String title;

    public ArticleRelated() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

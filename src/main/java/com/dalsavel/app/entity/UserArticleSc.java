/*
 * Holds a favourited article's title and the name of its author as shown in the favourites list.
 */
package com.dalsavel.app.entity;

/**
 * 收藏的文章
 */
public class UserArticleSc {
    private String title;
    private String username;

    public UserArticleSc() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Serializable bean with a replying author's nickname and text. Comment, which is also
 * Serializable, holds a list of these, so serializing a Comment with a non-empty list needs this
 * type to be Serializable.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;

/**
 * 作者回复（挂在评论下）
 */
public class AuthorReply implements Serializable {
    private String nickname;
    private String content;

    public AuthorReply() {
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
}

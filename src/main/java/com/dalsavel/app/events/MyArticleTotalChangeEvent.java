/*
 * Immutable event carrying new article and comment counts, each set once in the constructor.
 */
package com.dalsavel.app.events;

//我的作文 / 评论总数变化，为 null 的一项不变

public class MyArticleTotalChangeEvent {
    private final Integer articleNum;
    private final Integer commentNum;

    public MyArticleTotalChangeEvent(Integer articleNum, Integer commentNum) {
        this.articleNum = articleNum;
        this.commentNum = commentNum;
    }

    public Integer getArticleNum() {
        return articleNum;
    }

    public Integer getCommentNum() {
        return commentNum;
    }
}

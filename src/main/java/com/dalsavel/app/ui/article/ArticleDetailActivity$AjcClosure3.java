package com.dalsavel.app.ui.article;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleDetailActivity$AjcClosure3 extends AroundClosure {

    public  ArticleDetailActivity$AjcClosure3 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ArticleDetailActivity.onLikeArticle_aroundBody2((ArticleDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}

package com.dalsavel.app.ui.article;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleDetailActivity$AjcClosure5 extends AroundClosure {

    public  ArticleDetailActivity$AjcClosure5 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ArticleDetailActivity.onFoucs_aroundBody4((ArticleDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

}

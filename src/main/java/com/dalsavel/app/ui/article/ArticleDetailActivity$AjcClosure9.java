package com.dalsavel.app.ui.article;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleDetailActivity$AjcClosure9 extends AroundClosure {

    public  ArticleDetailActivity$AjcClosure9 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ArticleDetailActivity.check_aroundBody8((ArticleDetailActivity) state[0], (Integer) state[1], (JoinPoint) state[2]);
        return null;
    }

}

package com.dalsavel.app.ui.article;

import com.dalsavel.app.events.FavEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleDetailActivity$AjcClosure1 extends AroundClosure {

    public  ArticleDetailActivity$AjcClosure1 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ArticleDetailActivity.onSouchangEvent_aroundBody0((ArticleDetailActivity) state[0], (FavEvent) state[1], (JoinPoint) state[2]);
        return null;
    }
}

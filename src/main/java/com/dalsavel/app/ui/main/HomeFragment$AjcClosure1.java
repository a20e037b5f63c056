package com.dalsavel.app.ui.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        HomeFragment.toMessageActivity_aroundBody0((HomeFragment) state2[0], (JoinPoint) state2[1]);
        return null;
    }

    public HomeFragment$AjcClosure1(Object[] state) {
        super(state);
    }
}

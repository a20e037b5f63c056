package com.xuexiang.xaop.checker;

import org.aspectj.lang.JoinPoint;

/**
 * Decides whether an @Intercept method may run.
 */
public interface Interceptor {

    /**
     * @param type      one of the values of the method's @Intercept
     * @param joinPoint the intercepted method execution
     * @return true to intercept (the method does not run), false to let it run
     */
    boolean intercept(int type, JoinPoint joinPoint) throws Throwable;
}

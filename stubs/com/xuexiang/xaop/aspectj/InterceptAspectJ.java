package com.xuexiang.xaop.aspectj;

import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xaop.checker.Interceptor;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The around advice of @Intercept methods (called by hand-woven code; nothing weaves in this build).
 */
public class InterceptAspectJ {

    private static final InterceptAspectJ INSTANCE = new InterceptAspectJ();

    public static InterceptAspectJ aspectOf() {
        return INSTANCE;
    }

    /**
     * Asks the interceptor about each type of the annotation: if it intercepts one, the method does not run
     * and null is returned; otherwise (also when no interceptor is set) the method runs.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Intercept intercept) throws Throwable {
        Interceptor interceptor = XAOP.getInterceptor();
        if (interceptor != null) {
            for (int type : intercept.value()) {
                if (interceptor.intercept(type, joinPoint)) {
                    return null;
                }
            }
        }
        return joinPoint.proceed();
    }
}

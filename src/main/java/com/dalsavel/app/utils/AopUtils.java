package com.dalsavel.app.utils;

import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xaop.aspectj.InterceptAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

/**
 * Runs an @Intercept method through the aspect by hand, the way HomeFragment.toMessageActivity is woven:
 * the closure gets {target, args..., joinPoint} and runs the method's body when the aspect lets it proceed.
 */
public class AopUtils {

    public interface ClosureFactory {
        AroundClosure create(Object[] state);
    }

    public static void intercept(Object target, String method, ClosureFactory closure, Object... args) {
        try {
            Method m = null;
            for (Method d : target.getClass().getDeclaredMethods()) {
                if (d.getName().equals(method) && d.isAnnotationPresent(Intercept.class)) m = d;
            }
            Factory factory = new Factory(target.getClass().getSimpleName() + ".java", target.getClass());
            JoinPoint.StaticPart part = factory.makeSJP("method-execution", factory.makeMethodSig(Integer.toHexString(m.getModifiers()),
                    method, target.getClass().getName(), "", "", "", "void"), 0);
            Object[] state = new Object[args.length + 2];
            state[0] = target;
            System.arraycopy(args, 0, state, 1, args.length);
            state[state.length - 1] = Factory.makeJP(part, target, target, args);
            InterceptAspectJ.aspectOf().aroundJoinPoint(closure.create(state).linkClosureAndJoinPoint(69648), m.getAnnotation(Intercept.class));
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
